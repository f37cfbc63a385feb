package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.cow.WorkflowModel.WfCreateProcessEventAuditHome;
import org.objectweb.jonas_ejb.container.JEntityHandle;

public class JOnASWfCreateProcessEventAudit1032208973Handle 
  extends JEntityHandle {


  /**
   *  Handle constructor
   * @param ejbobject the Ejb object
   */
  public JOnASWfCreateProcessEventAudit1032208973Handle(JOnASWfCreateProcessEventAudit1032208973Remote ejbobject) { 
    // The key is read once, when the handle is built, so later lookups need no live remote object.
    super(ejbobject); 
    try {
      pk = (String) ejbobject.getPrimaryKey();
    } catch (Exception e) {	
      pk = null;
    }
  }


  /**
   * Finds the EJB object through the home handle by its primary key.
   * @return EJB Object
   * @exception RemoteException if the lookup fails
   */
  public javax.ejb.EJBObject getEJBObject() throws RemoteException{
    try {
      Object obj = null;
      WfCreateProcessEventAuditHome home = null;
      try {
        // The home is narrowed instead of cast, so it works whatever stub type getEJBHome returns.
        home = (WfCreateProcessEventAuditHome) PortableRemoteObject.narrow(homehandle.getEJBHome(),WfCreateProcessEventAuditHome.class);
        obj = home.findByPrimaryKey((String) pk);
      } catch (Exception e) {
        // Every lookup failure becomes a RemoteException, since getEJBObject declares only that.
        throw new RemoteException("JOnASWfCreateProcessEventAudit1032208973Handle.getEJBObject(): " + e, e);
      }
      return (javax.ejb.EJBObject) obj;
  
    } catch (RemoteException e) {
      // The RemoteException is first passed to RmiUtility, then rethrown unchanged if that call
      // returns.
      RmiUtility.rethrowRmiException (e);
      throw e;
    }
  }

}
