// Stand-in for the EJB server's session home, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/**
 * Base of the generated session homes.
 */
public abstract class JSessionHome implements EJBHome {
    protected SessionDesc dd;
    protected JSessionFactory bf;

    public JSessionHome(SessionDesc dd, JSessionFactory bf) throws RemoteException {
        this.dd = dd;
        this.bf = bf;
    }

    public abstract JSessionRemote createRemoteObject() throws RemoteException;

    public EJBMetaData getEJBMetaData() throws RemoteException {
        throw new RemoteException("EJBMetaData is not supported");
    }

    public HomeHandle getHomeHandle() {
        return new JHomeHandle(this);
    }

    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        throw new RemoveException("a session bean has no primary key");
    }

    /**
     * In this stub txattr is ignored and only the global request lock is taken, unlike the EJB
     * container, which starts or joins a transaction by that attribute.
     */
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
