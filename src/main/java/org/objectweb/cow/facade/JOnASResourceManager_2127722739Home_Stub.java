/*
 * Client-side RMI proxy for the ResourceManager home that forwards each home method through the
 * RemoteRef passed to its constructor. A static block resolves the five remote methods once:
 * create from ResourceManagerHome and the rest from EJBHome, with the two remove overloads kept
 * apart by parameter type. Every call passes its Method, arguments and a fixed hash to
 * RemoteRef.invoke, then casts and returns the reply. Runtime, remote and declared checked
 * exceptions are rethrown as is, and any other checked exception becomes an UnexpectedException.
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

public final class JOnASResourceManager_2127722739Home_Stub extends RemoteStub implements ResourceManagerHome, Remote, EJBHome {
    /**
     * Fixed serialVersionUID; the stub is serialized when handed to a client, so both class copies
     * must carry this value.
     */
    private static final long serialVersionUID = 2;
    /**
     * Written only by the static block; create belongs to ResourceManagerHome, and the two remove
     * handles are both EJBHome.remove with Object and Handle parameters.
     */
    private static Method $method_create_0;
    private static Method $method_getEJBMetaData_1;
    private static Method $method_getHomeHandle_2;
    private static Method $method_remove_3;
    private static Method $method_remove_4;
    /**
     * Class caches filled on first need by loadClass and reused afterwards, so the four EJBHome
     * lookups load that interface only once.
     */
    static Class class$org$objectweb$cow$facade$ResourceManagerHome;
    static Class class$javax$ejb$EJBHome;
    static Class class$java$lang$Object;
    static Class class$javax$ejb$Handle;
    
    // Resolves the remote methods once; the classes are loaded lazily and cached.
    static {
        try {
            $method_create_0 = (JOnASResourceManager_2127722739Home_Stub.class$org$objectweb$cow$facade$ResourceManagerHome == null ? (JOnASResourceManager_2127722739Home_Stub.class$org$objectweb$cow$facade$ResourceManagerHome = JOnASResourceManager_2127722739Home_Stub.loadClass("org.objectweb.cow.facade.ResourceManagerHome")) : JOnASResourceManager_2127722739Home_Stub.class$org$objectweb$cow$facade$ResourceManagerHome).getMethod("create", new Class[0]);
            $method_getEJBMetaData_1 = (JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome = JOnASResourceManager_2127722739Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome).getMethod("getEJBMetaData", new Class[0]);
            $method_getHomeHandle_2 = (JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome = JOnASResourceManager_2127722739Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome).getMethod("getHomeHandle", new Class[0]);
            $method_remove_3 = (JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome = JOnASResourceManager_2127722739Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome).getMethod("remove", new Class[] { (JOnASResourceManager_2127722739Home_Stub.class$java$lang$Object == null ? (JOnASResourceManager_2127722739Home_Stub.class$java$lang$Object = JOnASResourceManager_2127722739Home_Stub.loadClass("java.lang.Object")) : JOnASResourceManager_2127722739Home_Stub.class$java$lang$Object) });
            $method_remove_4 = (JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome = JOnASResourceManager_2127722739Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$EJBHome).getMethod("remove", new Class[] { (JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$Handle == null ? (JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$Handle = JOnASResourceManager_2127722739Home_Stub.loadClass("javax.ejb.Handle")) : JOnASResourceManager_2127722739Home_Stub.class$javax$ejb$Handle) });
        }
        catch (NoSuchMethodException e) {
            // A lookup failure ends class initialization with this Error, which leaves the
            // initializer unchanged and makes later uses of the class fail.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
    
    /**
     * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError with the same message, so
     * the static block can call it inline without handling checked exceptions.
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
     * RemoteStub stores the reference as ref, and it performs the transport for every method
     * below.
     */
    public JOnASResourceManager_2127722739Home_Stub(final RemoteRef ref) {
        super(ref);
    }
    
    public ResourceManager create() throws RemoteException, CreateException {
        try {
            // Sends a null parameter array because create has no arguments; this hash is the only
            // one in the stub specific to ResourceManagerHome, and the remaining four equal those
            // in the other home stubs.
            final Object $result = this.ref.invoke(this, JOnASResourceManager_2127722739Home_Stub.$method_create_0, null, -5811693670684886761L);
            // If the reply is not a ResourceManager, the ClassCastException is passed on unchanged
            // by the RuntimeException clause.
            return (ResourceManager)$result;
        }
        catch (RuntimeException e) {
            // Placed before the Exception catch-all so that unchecked exceptions, including those
            // raised on the server side, are not wrapped.
            throw e;
        }
        catch (RemoteException e2) {
            throw e2;
        }
        catch (CreateException e3) {
            throw e3;
        }
        catch (Exception e4) {
            // Only a checked exception outside the declared RemoteException and CreateException
            // reaches this clause, and wrapping it keeps the method's throws clause valid.
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }
    
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            // Same pattern as create, with no application exception declared; a null reply passes
            // the cast and is returned as null.
            final Object $result = this.ref.invoke(this, JOnASResourceManager_2127722739Home_Stub.$method_getEJBMetaData_1, null, 6217030353865232067L);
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
            // Returns the reply cast to HomeHandle; this EJBHome hash is the same in every home
            // stub here.
            final Object $result = this.ref.invoke(this, JOnASResourceManager_2127722739Home_Stub.$method_getHomeHandle_2, null, -8748260460775500658L);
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
            // Primary-key overload of EJBHome.remove; the key, even null, is sent in a one-element
            // array and no result is read.
            this.ref.invoke(this, JOnASResourceManager_2127722739Home_Stub.$method_remove_3, new Object[] { object }, 4460578865329725433L);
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
            // Same as the Object overload, but with the Handle-parameter Method and its own hash,
            // which is how the two overloads stay distinct on the server side.
            this.ref.invoke(this, JOnASResourceManager_2127722739Home_Stub.$method_remove_4, new Object[] { handle }, 1121126102706750000L);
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
