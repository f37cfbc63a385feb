// Stand-in for the EJB server's session remote object, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;

/**
 * Base of the generated session remote objects, exported over JRMP.
 */
public abstract class JSessionRemote implements EJBObject {
    protected JSessionFactory bf;
    protected JSessionSwitch bs;

    public JSessionRemote(JSessionFactory bf) throws RemoteException {
        this.bf = bf;
    }

    public void setSessionSwitch(JSessionSwitch bs) {
        this.bs = bs;
    }

    public EJBHome getEJBHome() {
        return bf.getHome();
    }

    public Handle getHandle() {
        return new JHandleIIOP(this);
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("a session object has no primary key");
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
