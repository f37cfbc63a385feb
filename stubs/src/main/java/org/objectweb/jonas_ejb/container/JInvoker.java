// Stand-in for the EJB server's container (RMI export helpers), written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.server.ExportException;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;

import javax.ejb.EJBException;

/**
 * Export of the container's remote objects over JRMP.
 */
final class JInvoker {

    private JInvoker() {
    }

    /** Makes a remote object reachable over JRMP (its *_Stub class is used when there is one). */
    static void export(Remote obj) {
        try {
            UnicastRemoteObject.exportObject(obj, 0);
        } catch (ExportException e) {
            // already exported
        } catch (java.rmi.RemoteException e) {
            throw new EJBException("cannot export " + obj.getClass().getName(), e);
        }
    }

    static void unexport(Remote obj) {
        try {
            UnicastRemoteObject.unexportObject(obj, true);
        } catch (NoSuchObjectException e) {
            // not exported
        }
    }

    /** True when o is obj itself or a stub of it. */
    static boolean same(Remote obj, Object o) {
        if (o == obj) {
            return true;
        }
        try {
            return o != null && RemoteObject.toStub(obj).equals(o);
        } catch (NoSuchObjectException e) {
            return false;
        }
    }
}
