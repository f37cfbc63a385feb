// Stand-in for the EJB server's RMI glue (javax.rmi delegate), written from what the project's classes call.
package org.objectweb.carol.rmi.jrmp;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.ExportException;
import java.rmi.server.RemoteObject;
import java.rmi.server.UnicastRemoteObject;

import javax.rmi.CORBA.PortableRemoteObjectDelegate;

/**
 * Makes javax.rmi.PortableRemoteObject work over JRMP: objects are exported with
 * UnicastRemoteObject (a generated *_Stub class is used where one exists), narrow is a checked
 * cast. javax.rmi.PortableRemoteObject loads this class when the system property
 * javax.rmi.CORBA.PortableRemoteObjectClass names it; see {@link #install()}.
 */
public class JrmpPortableRemoteObject implements PortableRemoteObjectDelegate {

    /** The system property javax.rmi.PortableRemoteObject reads its delegate class from. */
    public static final String PROPERTY = "javax.rmi.CORBA.PortableRemoteObjectClass";

    /**
     * Names this class as the delegate, unless one is already named. Must run before
     * javax.rmi.PortableRemoteObject is first used in the JVM.
     */
    public static void install() {
        if (System.getProperty(PROPERTY) == null) {
            System.setProperty(PROPERTY, JrmpPortableRemoteObject.class.getName());
        }
    }

    public void exportObject(Remote obj) throws RemoteException {
        try {
            UnicastRemoteObject.exportObject(obj, 0);
        } catch (ExportException e) {
            // already exported: nothing to do
        }
    }

    public Remote toStub(Remote obj) throws NoSuchObjectException {
        return RemoteObject.toStub(obj);
    }

    public void unexportObject(Remote obj) throws NoSuchObjectException {
        UnicastRemoteObject.unexportObject(obj, true);
    }

    public Object narrow(Object obj, Class newClass) throws ClassCastException {
        if (obj == null || newClass.isInstance(obj)) {
            return obj;
        }
        throw new ClassCastException(obj.getClass().getName() + " is not a " + newClass.getName());
    }

    public void connect(Remote target, Remote source) throws RemoteException {
    }
}
