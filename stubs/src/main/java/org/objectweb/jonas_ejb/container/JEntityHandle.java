// Stand-in for the EJB server's entity handle, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

/**
 * Base of the generated entity handles: the home's handle and the primary key, from which the
 * subclass finds the object again.
 */
public abstract class JEntityHandle implements Handle {
    protected HomeHandle homehandle;
    protected Object pk;

    public JEntityHandle(EJBObject remote) {
        try {
            homehandle = remote.getEJBHome().getHomeHandle();
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    public Object getPK() {
        return pk;
    }
}
