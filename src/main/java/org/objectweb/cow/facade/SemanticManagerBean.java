/*
 * Session bean that completes a work item after recording an action on it. ejbCreate looks up the
 * homes through JNDI. Each completeWorkItemWithAction call creates a WorkItemManager, tries to
 * change the item's "Action" attribute, and completes the item only if that change succeeded. It
 * returns false on any failure.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.apache.log4j.Category;
import org.objectweb.cow.WorkflowModel.WfTaskLocalHome;

/**
 *   Semantic Manager Enterprise Bean
 *
 */
public class SemanticManagerBean implements SessionBean
{
    private WfTaskLocalHome wfTaskLocalHome;
    private WorkItemManagerHome workItemManagerHome;
    
    /**
     * Category pour les traces 
     */
    private Category log;
    
    public void ejbCreate()
    {
        // The log is set up before the lookups so that the catch block can use it.
        log = Category.getInstance("SemanticManagerBean");
	
        try
        {
            Context context = new InitialContext();
            Object tmpObject = context.lookup("wfTaskHome_L");
            // The local home is cast directly, while the remote workItemManagerHome goes through
            // PortableRemoteObject.narrow.
            wfTaskLocalHome = (WfTaskLocalHome) tmpObject;
            tmpObject = context.lookup("workItemManagerHome");
            workItemManagerHome = (WorkItemManagerHome) PortableRemoteObject.narrow(tmpObject,WorkItemManagerHome.class);
        }
        catch (NamingException ex)
        {
            log.error("ejbCreate: NamingException");
            ex.printStackTrace();
        }
    }
	
    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    public void ejbRemove()
    {
    }

    public void setSessionContext(SessionContext ctx)
    {
    }

    public boolean completeWorkItemWithAction(String _workItemId, String _action)
    {
        log.debug("completeWithAction: Debut");
        WorkItemManager workItemManager = null;
        try {
        	// A new WorkItemManager is created on every call; if creation fails, nothing is
        	// changed and false is returned.
        	workItemManager = workItemManagerHome.create();
        } catch (RemoteException ex) {
            log.error("completedWithAction: RemoteException");
            ex.printStackTrace();
        	return false;
        } catch (CreateException ex) {
            log.error("completedWithAction: CreateException");
            ex.printStackTrace();
        	return false;
        }
        try {
            // The item is completed only when changing the Action attribute reports true, and
            // completeWorkItem's result is returned as is.
            if (workItemManager.changeWorkItemAttributeValue(_workItemId,"Action",_action)==true) {
                //L'action a change
                log.debug("completeWithAction: Fin");
		return workItemManager.completeWorkItem(_workItemId);
            } else {
                //L'action ne peut pas etre modifiee completer_avec_action ne peut pas fonctionner
		workItemManager.addWorkItemAttribute(_workItemId,"Action","Action",false,"String","rwxrwxrwx","WFUSER",_action,1,"description action");
                log.debug("completeWithAction: Fin");
                return false;
            }
        } catch (RemoteException ex) {
            log.error("completeWithAction: RemoteException");
            ex.printStackTrace();
        	return false;
        }
    }
}
