// Stand-in for the EJB server's session context, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.xml.rpc.handler.MessageContext;

/**
 * One session bean instance and the session object it serves.
 */
public class JSessionContext extends JContext implements SessionContext {
    protected final JSessionFactory bf;
    protected final SessionBean instance;
    protected final JSessionSwitch bs;

    public JSessionContext(JSessionFactory bf, SessionBean instance, JSessionSwitch bs) {
        this.bf = bf;
        this.instance = instance;
        this.bs = bs;
    }

    public SessionBean getInstance() {
        return instance;
    }

    /** remove() on a stateless session object: nothing to do. */
    public void setRemoved() throws RemoteException, RemoveException {
    }

    public EJBHome getEJBHome() {
        return bf.getHome();
    }

    public EJBLocalHome getEJBLocalHome() {
        // Always throws here, even for a bean with a local home, which the server would return.
        throw new IllegalStateException("no local home");
    }

    public EJBLocalObject getEJBLocalObject() throws IllegalStateException {
        throw new IllegalStateException("no local object");
    }

    public EJBObject getEJBObject() throws IllegalStateException {
        return bs.getRemote();
    }

    public MessageContext getMessageContext() throws IllegalStateException {
        throw new IllegalStateException("not a web service call");
    }
}
