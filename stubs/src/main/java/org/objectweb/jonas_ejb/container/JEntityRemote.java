// Stand-in for the EJB server's entity remote object, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;

import org.objectweb.jonas_ejb.lib.EJBInvocation;

/**
 * Base of the generated entity remote objects: one per identity, exported over JRMP.
 */
public abstract class JEntityRemote implements EJBObject {
    protected JEntityFactory bf;
    protected JEntitySwitch bs;

    public JEntityRemote(JEntityFactory bf) throws RemoteException {
        this.bf = bf;
    }

    public void setEntitySwitch(JEntitySwitch bs) {
        this.bs = bs;
    }

    public EJBHome getEJBHome() {
        return bf.getHome();
    }

    /** The identity's PName (the generated subclass encodes it). */
    public Object getPrimaryKey() {
        return bs.getPrimaryKey();
    }

    public boolean isIdentical(EJBObject o) {
        return JInvoker.same(this, o);
    }

    public RequestCtx preInvoke(int txattr) throws RemoteException {
        // txattr is ignored here; the server demarcates transactions from it.
        return RequestCtx.begin();
    }

    public void postInvoke(RequestCtx rctx) throws RemoteException {
        RequestCtx.end(rctx);
    }

    /** Every call is allowed. */
    public void checkSecurity(EJBInvocation ejbInv) {
    }
}
