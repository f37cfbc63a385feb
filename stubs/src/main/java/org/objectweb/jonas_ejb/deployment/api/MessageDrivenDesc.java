// Stand-in for the EJB server's message-driven bean descriptor, written from what the project's classes call.
package org.objectweb.jonas_ejb.deployment.api;

/**
 * What the deployment descriptors say about one message-driven bean.
 */
public class MessageDrivenDesc extends BeanDesc {
    String destinationJndiName;

    /** JNDI name of the topic it listens to, e.g. "topic/COWTimerTopic". */
    public String getDestinationJndiName() {
        return destinationJndiName;
    }
}
