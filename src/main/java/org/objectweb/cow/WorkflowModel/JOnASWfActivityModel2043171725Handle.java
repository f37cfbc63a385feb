/*
 * Handle for a WfActivityModel remote object. The constructor reads the primary key from the
 * remote interface and keeps it in pk. getEJBObject later narrows the home obtained from
 * homehandle and calls findByPrimaryKey with that key to get the object back.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JEntityHandle;

public class JOnASWfActivityModel2043171725Handle extends JEntityHandle {

    public JOnASWfActivityModel2043171725Handle(JOnASWfActivityModel2043171725Remote remote) {
        super(remote);
        // cache the primary key from a remote interface.
        try {
            pk = (String) remote.getPrimaryKey();
        } catch (Exception e) {
            // A failed getPrimaryKey does not stop construction; pk stays null, and the later
            // lookup is made with a null key.
            pk = null;
        }
    }

    public EJBObject getEJBObject() throws RemoteException {
        try {
            Class clazz = null;
            try {
                return ((WfActivityModelHome) PortableRemoteObject.narrow(homehandle.getEJBHome(), WfActivityModelHome.class))
                        .findByPrimaryKey((String) pk);
            } catch (Exception e) {
                // Any failure in the lookup, including one from the finder, becomes a
                // RemoteException. RmiUtility.rethrowRmiException handles it first, and if that
                // call returns, the same exception is thrown.
                throw new RemoteException("JOnASWfActivityModel2043171725Handle.getEJBObject(): " + e, e);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }
}
