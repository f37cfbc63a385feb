// Stand-in for the EJB server's home handle, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBHome;
import javax.ejb.HomeHandle;

/**
 * Holds the home itself; sent over RMI it carries the home's stub.
 */
public class JHomeHandle implements HomeHandle {
    private static final long serialVersionUID = 1L;
    private final EJBHome home;

    public JHomeHandle(EJBHome home) {
        this.home = home;
    }

    public EJBHome getEJBHome() {
        return home;
    }
}
