// Stand-in for the EJB server's stateful session container, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import javax.ejb.SessionBean;

/**
 * Stateful session bean: one session object and one instance per create.
 */
public class JStatefulFactory extends JSessionFactory {

    public JSessionSwitch createEJB() {
        return new JStatefulSwitch(this);
    }

    protected JSessionContext newContext(JSessionSwitch ss, SessionBean bean) {
        return new JStatefulContext(this, bean, ss);
    }
}
