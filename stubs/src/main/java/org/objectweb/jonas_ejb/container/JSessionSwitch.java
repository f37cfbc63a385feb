// Stand-in for the EJB server's session object switch, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.transaction.Transaction;

/**
 * One session object: its remote object and the instance context serving it.
 */
public class JSessionSwitch {
    protected JSessionFactory bf;
    protected JSessionContext ictx = null;
    private JSessionRemote remote = null;
    protected boolean removed = false;

    public JSessionSwitch(JSessionFactory bf) {
        this.bf = bf;
    }

    /**
     * In this stub tx is ignored, unlike the EJB container, which ties a stateful instance to the
     * caller's transaction.
     */
    public synchronized JSessionContext getICtx(Transaction tx) throws RemoteException {
        if (removed) {
            throw new NoSuchObjectException("session object was removed");
        }
        if (ictx == null) {
            ictx = bf.getJContext(this);
        }
        return ictx;
    }

    public synchronized JSessionRemote getRemote() {
        if (remote == null && !removed) {
            try {
                remote = bf.getHome().createRemoteObject();
            } catch (RemoteException e) {
                throw new EJBException(e);
            }
            remote.setSessionSwitch(this);
            JInvoker.export(remote);
        }
        return remote;
    }

    synchronized void removed() {
        removed = true;
        ictx = null;
        if (remote != null) {
            JInvoker.unexport(remote);
        }
    }
}
