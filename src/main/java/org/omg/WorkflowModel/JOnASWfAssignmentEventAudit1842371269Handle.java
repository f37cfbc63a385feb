/*
 * Entity bean handle that records the bean's String primary key when built, then later rebuilds a
 * remote reference by narrowing the home obtained from homehandle and looking the bean up with
 * findByPrimaryKey.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.cow.WorkflowModel.WfAssignmentEventAuditHome;
import org.objectweb.jonas_ejb.container.JEntityHandle;

public class JOnASWfAssignmentEventAudit1842371269Handle extends JEntityHandle {

  public JOnASWfAssignmentEventAudit1842371269Handle(JOnASWfAssignmentEventAudit1842371269Remote obj) {
    super(obj);
    try {
      pk = (String) obj.getPrimaryKey();
    } catch(Exception ignored) {
      // If reading the key fails, pk stays null and getEJBObject later passes null to the finder.
      pk = null;
    }
  }

  public EJBObject getEJBObject() throws RemoteException {
    try {

      EJBObject o = null;
      try {
        WfAssignmentEventAuditHome h = (WfAssignmentEventAuditHome) PortableRemoteObject.narrow(homehandle.getEJBHome(), 
		      org.objectweb.cow.WorkflowModel.WfAssignmentEventAuditHome.class);
        o = h.findByPrimaryKey((String) pk);
      } catch (Exception ex) {
        // Every failure, whether from narrowing or from the finder, is wrapped with its cause
        // kept.
        throw new RemoteException("JOnASWfAssignmentEventAudit1842371269Handle.getEJBObject(): " + ex, ex);
      }
      return o;
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      // This throw is reached only if rethrowRmiException returns normally.
      throw e;
    }
  }
}
