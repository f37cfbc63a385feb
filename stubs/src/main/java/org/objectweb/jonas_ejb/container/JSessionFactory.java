// Stand-in for the EJB server's session container, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

/**
 * The container of one session bean: its home and the creation of its instances.
 */
public abstract class JSessionFactory {
    protected SessionDesc dd;
    protected JSessionHome home;
    protected Class beanClass;

    /**
     * Deploys the bean: loads its class and creates its home.
     */
    public void init(SessionDesc dd) throws Exception {
        this.dd = dd;
        beanClass = Class.forName(dd.getEjbClassName());
        // A remote home class is always required here, so a bean with only a local home fails,
        // unlike on the server.
        home = (JSessionHome) Class.forName(dd.getHomeClassName())
            .getConstructor(SessionDesc.class, JSessionFactory.class).newInstance(dd, this);
    }

    public SessionDesc getSessionDesc() {
        return dd;
    }

    public JSessionHome getHome() {
        return home;
    }

    /** A switch for a new session object. */
    public abstract JSessionSwitch createEJB() throws RemoteException;

    /** A new bean instance with its context. */
    public JSessionContext getJContext(JSessionSwitch ss) {
        SessionBean bean;
        try {
            bean = (SessionBean) beanClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new EJBException("cannot instantiate " + beanClass.getName(), e);
        }
        JSessionContext ctx = newContext(ss, bean);
        try {
            bean.setSessionContext(ctx);
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
        return ctx;
    }

    protected abstract JSessionContext newContext(JSessionSwitch ss, SessionBean bean);
}
