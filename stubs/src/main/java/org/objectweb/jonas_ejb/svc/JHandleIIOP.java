// Stand-in for the EJB server's object handle, written from what the project's classes call.
package org.objectweb.jonas_ejb.svc;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

/**
 * Holds the object itself; sent over RMI it carries the object's stub.
 */
public class JHandleIIOP implements Handle {
    private static final long serialVersionUID = 1L;
    private final EJBObject obj;

    public JHandleIIOP(EJBObject obj) {
        this.obj = obj;
    }

    public EJBObject getEJBObject() {
        return obj;
    }
}
