// Stand-in for the EJB server's entity remote home, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/**
 * Base of the generated entity remote homes.
 */
public abstract class JEntityHome implements EJBHome {
    protected EntityDesc dd;
    protected JEntityFactory bf;

    public JEntityHome(EntityDesc dd, JEntityFactory bf) throws RemoteException {
        this.dd = dd;
        this.bf = bf;
    }

    public abstract JEntityRemote createRemoteObject() throws RemoteException;

    public EJBMetaData getEJBMetaData() throws RemoteException {
        // Always throws here; the server's home returns the bean's EJBMetaData.
        throw new RemoteException("EJBMetaData is not supported");
    }

    public HomeHandle getHomeHandle() {
        return new JHomeHandle(this);
    }

    public RequestCtx preInvoke(int txattr) throws RemoteException {
        return RequestCtx.begin();
    }

    public void postInvoke(RequestCtx rctx) throws RemoteException {
        RequestCtx.end(rctx);
    }

    /** Every call is allowed. */
    public void checkSecurity(EJBInvocation ejbInv) {
    }
}
