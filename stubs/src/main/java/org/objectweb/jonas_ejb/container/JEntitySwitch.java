// Stand-in for the EJB server's entity identity switch, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.transaction.Transaction;

/**
 * One entity identity (one row): its primary key (a PName), the instance context bound to it,
 * and its local and remote objects. The generated jorm.rdb.*Binding classes extend it, so the
 * switch is also the identity's persistence binding.
 */
public class JEntitySwitch {
    protected JEntityFactory bf;
    private Object pk;
    private JEntityContext ictx = null;
    private JEntityLocal local = null;
    private JEntityRemote remote = null;
    private boolean removed = false;

    void init(JEntityFactory bf) {
        this.bf = bf;
    }

    public Object getPrimaryKey() {
        return pk;
    }

    void setPrimaryKey(Object pk) {
        this.pk = pk;
    }

    private void check() throws RemoteException {
        if (removed) {
            throw new NoSuchObjectException("entity " + bf.getEntityDesc().getEjbName() + " " + pk + " was removed");
        }
    }

    /** The instance context of this identity, loaded for the current request. */
    public synchronized JEntityContext getICtx(Transaction tx, boolean checkr) throws RemoteException {
        check();
        if (ictx == null) {
            JEntityContext c = bf.getJContext(this);
            c.activate();
            ictx = c;
        }
        ictx.load();
        return ictx;
    }

    /**
     * Same, binding bctx to this identity when no instance is bound yet; otherwise bctx goes
     * back to the pool.
     */
    public synchronized JEntityContext getICtx(Transaction tx, JEntityContext bctx) throws RemoteException {
        check();
        if (ictx == null) {
            bctx.setEntitySwitch(this);
            bctx.activate();
            ictx = bctx;
        } else if (bctx != ictx) {
            bf.releaseJContext(bctx);
        }
        ictx.load();
        return ictx;
    }

    /**
     * Binds bctx (a finder's instance) to this identity when none is bound.
     * @return true when bctx is now bound here
     */
    public synchronized boolean tryBindICtx(Transaction tx, JEntityContext bctx) throws RemoteException {
        check();
        if (ictx != null) {
            return ictx == bctx;
        }
        bctx.setEntitySwitch(this);
        bctx.activate();
        ictx = bctx;
        return true;
    }

    /** Binds the instance that has just created this identity. */
    public synchronized void bindICtx(Transaction tx, JEntityContext bctx) throws RemoteException {
        check();
        bctx.setEntitySwitch(this);
        ictx = bctx;
    }

    /** Binds the instance that is creating this identity; its state is the current one. */
    synchronized void bindNewICtx(JEntityContext bctx) {
        ictx = bctx;
        bctx.setNewInstance();
    }

    /** The identity is dropped: its instance is not stored at the end of the request. */
    synchronized void forgetICtx() {
        if (ictx != null) {
            RequestCtx.forget(ictx);
        }
    }

    public synchronized JEntityLocal getLocal() {
        if (local == null && bf.getLocalHome() != null) {
            local = bf.getLocalHome().createLocalObject();
            local.setEntitySwitch(this);
        }
        return local;
    }

    public synchronized JEntityRemote getRemote() {
        if (remote == null && bf.getHome() != null) {
            try {
                remote = bf.getHome().createRemoteObject();
            } catch (RemoteException e) {
                throw new EJBException(e);
            }
            remote.setEntitySwitch(this);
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
