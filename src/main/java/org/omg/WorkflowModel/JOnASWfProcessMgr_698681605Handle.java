/*
 * Rebuilds a remote reference to a workflow process manager entity bean: the constructor stores
 * the bean's String primary key, and getEJBObject narrows the inherited home handle's home to
 * WfProcessMgrHome and finds the bean by that key.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JEntityHandle;

/**
 * Handle types for generated Enterprise Beans.
 * It's a helper wrapping another handle.
 *
 */

public class JOnASWfProcessMgr_698681605Handle
    extends JEntityHandle
{

    public JOnASWfProcessMgr_698681605Handle (JOnASWfProcessMgr_698681605Remote obj) {
	super(obj);

	// A failed key lookup leaves pk null instead of failing construction.
	try {
	    // If fail: no exception but finder not available...
	    pk = (String) obj.getPrimaryKey();
	}
	catch (Exception e) {
	    pk = null;
	}
    }


    public javax.ejb.EJBObject getEJBObject()
        throws java.rmi.RemoteException
    {
	EJBObject eo = null;
        try {
            try {
                Object home = PortableRemoteObject.narrow(homehandle.getEJBHome(), org.objectweb.cow.WorkflowModel.WfProcessMgrHome.class);
                eo = ((org.objectweb.cow.WorkflowModel.WfProcessMgrHome)home).findByPrimaryKey((String)pk);
            }
            catch (Exception e) {
                // Narrow, cast and finder failures all become one RemoteException.
                throw new java.rmi.RemoteException("JOnASWfProcessMgr_698681605Handle.getEJBObject(): " + e, e);
            }
	}
	catch (RemoteException e) {
	    // If this helper returns, the original exception is thrown.
	    RmiUtility.rethrowRmiException(e);
	    throw e;
	}
	return eo;
    }

}
