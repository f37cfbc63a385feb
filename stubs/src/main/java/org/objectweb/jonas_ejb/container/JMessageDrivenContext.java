// Stand-in for the EJB server's message-driven context, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.MessageDrivenContext;

/**
 * Context of a message-driven bean instance.
 */
public class JMessageDrivenContext extends JContext implements MessageDrivenContext {

    public EJBHome getEJBHome() {
        throw new IllegalStateException("a message-driven bean has no home");
    }

    public EJBLocalHome getEJBLocalHome() {
        throw new IllegalStateException("a message-driven bean has no home");
    }
}
