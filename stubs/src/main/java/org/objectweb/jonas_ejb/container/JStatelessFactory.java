// Stand-in for the EJB server's stateless session container, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;

/**
 * Stateless session bean: one session object and one instance serve every client (requests run
 * one at a time).
 */
public class JStatelessFactory extends JSessionFactory {
    private JSessionSwitch sw = null;

    public synchronized JSessionSwitch createEJB() {
        if (sw == null) {
            sw = new JSessionSwitch(this);
        }
        return sw;
    }

    /** A new instance, created (ejbCreate) and ready for calls. */
    public JSessionContext getJContext(JSessionSwitch ss) {
        JSessionContext ctx = super.getJContext(ss);
        try {
            beanClass.getMethod("ejbCreate").invoke(ctx.getInstance());
        } catch (java.lang.reflect.InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new EJBException("ejbCreate of " + beanClass.getName() + " failed", e);
        } catch (Exception e) {
            throw new EJBException("ejbCreate of " + beanClass.getName() + " failed", e);
        }
        return ctx;
    }

    protected JSessionContext newContext(JSessionSwitch ss, SessionBean bean) {
        return new JSessionContext(this, bean, ss);
    }
}
