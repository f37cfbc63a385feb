/*
 * The constructor records the entity's String primary key; getEJBObject later narrows the home
 * from homehandle to WfDataEventAuditHome and returns what findByPrimaryKey gives for that key.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.cow.WorkflowModel.WfDataEventAuditHome;
import org.objectweb.jonas_ejb.container.JEntityHandle;

/**
 * Serializable handle for one data event audit: keeps the String primary key so the entity can be
 * found again later through the home handle.
 */
public class JOnASWfDataEventAudit1079284607Handle extends JEntityHandle {

  public JOnASWfDataEventAudit1079284607Handle(JOnASWfDataEventAudit1079284607Remote obj) {
    super(obj);
    try {
      pk = (String) obj.getPrimaryKey();
    } catch(Exception ignored) {
      // A key that cannot be read leaves pk null, so getEJBObject then passes null to
      // findByPrimaryKey.
      pk = null;
    }
  }

  public EJBObject getEJBObject() throws RemoteException {
    try {

      EJBObject o = null;
      try {
        WfDataEventAuditHome h = (WfDataEventAuditHome) PortableRemoteObject.narrow(homehandle.getEJBHome(), 
		      org.objectweb.cow.WorkflowModel.WfDataEventAuditHome.class);
        o = h.findByPrimaryKey((String) pk);
      } catch (Exception ex) {
        // Any failure of the narrow or the lookup, checked or unchecked, reaches callers as a
        // RemoteException that wraps its cause.
        throw new RemoteException("JOnASWfDataEventAudit1079284607Handle.getEJBObject(): " + ex, ex);
      }
      return o;
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }
}
