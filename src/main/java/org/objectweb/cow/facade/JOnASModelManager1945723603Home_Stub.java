/*
 * Client-side RMI proxy for the ModelManager home: each home method forwards its call through the
 * RemoteRef given to the constructor and returns or rethrows what comes back. The static
 * initializer looks up the five reflective Method objects once, when the class is initialized.
 * Each call then passes the matching Method and a fixed long hash to RemoteRef.invoke. The Class
 * objects needed for those lookups are cached in static fields and loaded through loadClass.
 * Runtime, remote and declared checked exceptions pass through unchanged, and any other checked
 * exception is wrapped in UnexpectedException.
 */
package org.objectweb.cow.facade;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public final class JOnASModelManager1945723603Home_Stub extends RemoteStub implements ModelManagerHome, Remote, EJBHome {
    /**
     * Fixed serialVersionUID; a RemoteStub is Serializable, so the stub sent to a client and the
     * class on the client side must agree on this value.
     */
    private static final long serialVersionUID = 2;
    /**
     * Method handles filled once by the static block: create comes from ModelManagerHome and the
     * other four from EJBHome, with the two remove entries told apart by parameter type, Object
     * versus Handle.
     */
    private static Method $method_create_0;
    private static Method $method_getEJBMetaData_1;
    private static Method $method_getHomeHandle_2;
    private static Method $method_remove_3;
    private static Method $method_remove_4;
    /**
     * Class caches: each is set by loadClass the first time the static block finds it null and
     * reused after that, so EJBHome is loaded once although four lookups need it.
     */
    static Class class$org$objectweb$cow$facade$ModelManagerHome;
    static Class class$javax$ejb$EJBHome;
    static Class class$java$lang$Object;
    static Class class$javax$ejb$Handle;
    
    // Resolves the remote methods once; the classes are loaded lazily and cached.
    static {
        try {
            $method_create_0 = (JOnASModelManager1945723603Home_Stub.class$org$objectweb$cow$facade$ModelManagerHome == null ? (JOnASModelManager1945723603Home_Stub.class$org$objectweb$cow$facade$ModelManagerHome = JOnASModelManager1945723603Home_Stub.loadClass("org.objectweb.cow.facade.ModelManagerHome")) : JOnASModelManager1945723603Home_Stub.class$org$objectweb$cow$facade$ModelManagerHome).getMethod("create", new Class[0]);
            $method_getEJBMetaData_1 = (JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome = JOnASModelManager1945723603Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome).getMethod("getEJBMetaData", new Class[0]);
            $method_getHomeHandle_2 = (JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome = JOnASModelManager1945723603Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome).getMethod("getHomeHandle", new Class[0]);
            $method_remove_3 = (JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome = JOnASModelManager1945723603Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome).getMethod("remove", new Class[] { (JOnASModelManager1945723603Home_Stub.class$java$lang$Object == null ? (JOnASModelManager1945723603Home_Stub.class$java$lang$Object = JOnASModelManager1945723603Home_Stub.loadClass("java.lang.Object")) : JOnASModelManager1945723603Home_Stub.class$java$lang$Object) });
            $method_remove_4 = (JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome = JOnASModelManager1945723603Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASModelManager1945723603Home_Stub.class$javax$ejb$EJBHome).getMethod("remove", new Class[] { (JOnASModelManager1945723603Home_Stub.class$javax$ejb$Handle == null ? (JOnASModelManager1945723603Home_Stub.class$javax$ejb$Handle = JOnASModelManager1945723603Home_Stub.loadClass("javax.ejb.Handle")) : JOnASModelManager1945723603Home_Stub.class$javax$ejb$Handle) });
        }
        catch (NoSuchMethodException e) {
            // Thrown as an Error, this leaves the initializer unchanged and marks the class as
            // failed, so later uses of the stub fail with NoClassDefFoundError instead of running
            // with a null Method.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError and keeps
     * its message, so it can be called inline in the static initializer, which may not throw
     * checked exceptions.
     */
    static Class loadClass(final String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * RemoteStub keeps the reference as ref, and every method below sends its call through it.
     */
    public JOnASModelManager1945723603Home_Stub(final RemoteRef ref) {
        super(ref);
    }
    
    public ModelManager create() throws RemoteException, CreateException {
        try {
            // create takes no arguments, so the parameter array is null; the long is the hash
            // RemoteRef.invoke uses to name the method, and it is the only hash in this stub that
            // is tied to this home interface.
            final Object $result = this.ref.invoke(this, JOnASModelManager1945723603Home_Stub.$method_create_0, null, 8153692841109047515L);
            // A reply of another type fails this cast with ClassCastException, and the
            // RuntimeException clause passes that on unchanged.
            return (ModelManager)$result;
        }
        catch (RuntimeException e) {
            // Unchecked exceptions, including those raised on the server side, are rethrown as
            // they are; this clause must come before the Exception catch-all, or they would be
            // wrapped too.
            throw e;
        }
        catch (RemoteException e2) {
            throw e2;
        }
        catch (CreateException e3) {
            throw e3;
        }
        catch (Exception e4) {
            // Any checked exception other than RemoteException or CreateException ends up here and
            // is wrapped, so the declared throws clause still holds.
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }
    
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            // Same shape as create with no declared application exception; this hash is also used
            // by the other home stubs in this package, since the method comes from EJBHome.
            final Object $result = this.ref.invoke(this, JOnASModelManager1945723603Home_Stub.$method_getEJBMetaData_1, null, 6217030353865232067L);
            return (EJBMetaData)$result;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e2) {
            throw e2;
        }
        catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }
    
    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            final Object $result = this.ref.invoke(this, JOnASModelManager1945723603Home_Stub.$method_getHomeHandle_2, null, -8748260460775500658L);
            return (HomeHandle)$result;
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e2) {
            throw e2;
        }
        catch (Exception e3) {
            throw new UnexpectedException("undeclared checked exception", e3);
        }
    }
    
    public void remove(final Object object) throws RemoteException, RemoveException {
        try {
            // The primary-key overload of EJBHome.remove; its argument is sent in a one-element
            // array even when it is null, and RemoveException is passed through unchanged.
            this.ref.invoke(this, JOnASModelManager1945723603Home_Stub.$method_remove_3, new Object[] { object }, 4460578865329725433L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e2) {
            throw e2;
        }
        catch (RemoveException e3) {
            throw e3;
        }
        catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }
    
    public void remove(final Handle handle) throws RemoteException, RemoveException {
        try {
            // Same as the Object overload, but it uses the Handle-parameter Method and its own
            // hash, so the server can tell the two overloads apart.
            this.ref.invoke(this, JOnASModelManager1945723603Home_Stub.$method_remove_4, new Object[] { handle }, 1121126102706750000L);
        }
        catch (RuntimeException e) {
            throw e;
        }
        catch (RemoteException e2) {
            throw e2;
        }
        catch (RemoveException e3) {
            throw e3;
        }
        catch (Exception e4) {
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }
}
