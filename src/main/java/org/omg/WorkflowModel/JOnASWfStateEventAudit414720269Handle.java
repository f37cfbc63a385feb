/*
 * Keeps a String primary key taken from an entity's remote reference, and later finds the entity
 * again: it narrows the home obtained from the inherited homehandle and calls findByPrimaryKey
 * with that key.
 */
package org.omg.WorkflowModel;

public class JOnASWfStateEventAudit414720269Handle extends org.objectweb.jonas_ejb.container.JEntityHandle {
    public JOnASWfStateEventAudit414720269Handle(JOnASWfStateEventAudit414720269Remote remote) {
        super(remote);
        try {
            pk = (java.lang.String) remote.getPrimaryKey();
        } catch (Exception e) {
            // Any failure while reading the key leaves pk null, and getEJBObject then passes that
            // null to findByPrimaryKey.
            pk = null;
        }
    }

    public javax.ejb.EJBObject getEJBObject()
        throws java.rmi.RemoteException {
        try {

            try {
                    return
   ((org.objectweb.cow.WorkflowModel.WfStateEventAuditHome) javax.rmi.PortableRemoteObject.narrow
        (homehandle.getEJBHome(), org.objectweb.cow.WorkflowModel.WfStateEventAuditHome.class)).findByPrimaryKey((java.lang.String)pk);
            } catch (Exception e) {
                    throw new java.rmi.RemoteException
                              ("JOnASWfStateEventAudit414720269Handle.getEJBObject(): " + e, e);
            }

        } catch (java.rmi.RemoteException e) {
            // Every failure, including the one wrapped just above, goes through RmiUtility before
            // being rethrown.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
}
