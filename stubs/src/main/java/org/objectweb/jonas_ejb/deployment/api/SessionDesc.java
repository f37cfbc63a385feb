// Stand-in for the EJB server's session bean descriptor, written from what the project's classes call.
package org.objectweb.jonas_ejb.deployment.api;

/**
 * What the deployment descriptors say about one session bean.
 */
public class SessionDesc extends BeanDesc {
    boolean stateful;

    public boolean isStateful() {
        return stateful;
    }
}
