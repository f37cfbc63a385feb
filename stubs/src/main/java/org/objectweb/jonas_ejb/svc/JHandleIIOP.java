// Stand-in for the EJB server's object handle, written from what the project's classes call.
package org.objectweb.jonas_ejb.svc;

import java.rmi.RemoteException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import javax.ejb.EJBObject;
import javax.ejb.Handle;

/**
 * Holds the object itself; sent over RMI it carries the object's stub. Back in the server, the
 * stub gives the object again, so that a call made through it by the server itself (a home's
 * remove(Handle)) stays in the caller's request instead of waiting for it over RMI.
 */
public class JHandleIIOP implements Handle {
    private static final long serialVersionUID = 1L;
    private static final Map<EJBObject, Boolean> made = Collections.synchronizedMap(new WeakHashMap<EJBObject, Boolean>());
    private final EJBObject obj;

    public JHandleIIOP(EJBObject obj) {
        this.obj = obj;
        made.put(obj, Boolean.TRUE);
    }

    public EJBObject getEJBObject() {
        synchronized (made) {
            for (EJBObject o : made.keySet()) {
                try {
                    if (o.isIdentical(obj)) {
                        return o;
                    }
                } catch (RemoteException notThisOne) {
                }
            }
        }
        return obj;
    }
}
