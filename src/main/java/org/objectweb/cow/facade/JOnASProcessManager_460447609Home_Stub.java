/*
 * Client-side RMI proxy for the ProcessManager home that sends each home call through the
 * RemoteRef it was built with. When the class is initialized, a static block resolves five Method
 * objects: create from ProcessManagerHome, and getEJBMetaData, getHomeHandle and both remove
 * overloads from EJBHome. Each method hands its Method, arguments and a fixed hash to
 * RemoteRef.invoke and casts the reply where one is expected. Runtime, remote and declared
 * exceptions reach the caller unchanged, and other checked exceptions are wrapped in
 * UnexpectedException.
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

public final class JOnASProcessManager_460447609Home_Stub extends RemoteStub implements ProcessManagerHome, Remote, EJBHome {
    /**
     * Fixed serialVersionUID, which must match on both sides because the stub is serialized when
     * it is handed to a client.
     */
    private static final long serialVersionUID = 2;
    /**
     * Set only in the static block and read-only afterwards; the suffix number orders the five
     * entries, and the two remove handles differ only in parameter type.
     */
    private static Method $method_create_0;
    private static Method $method_getEJBMetaData_1;
    private static Method $method_getHomeHandle_2;
    private static Method $method_remove_3;
    private static Method $method_remove_4;
    /**
     * Lazily filled Class caches: the static block loads each one only while it is still null, so
     * EJBHome is resolved once for its four lookups.
     */
    static Class class$org$objectweb$cow$facade$ProcessManagerHome;
    static Class class$javax$ejb$EJBHome;
    static Class class$java$lang$Object;
    static Class class$javax$ejb$Handle;
    
    // Resolves the remote methods once; the classes are loaded lazily and cached.
    static {
        try {
            $method_create_0 = (JOnASProcessManager_460447609Home_Stub.class$org$objectweb$cow$facade$ProcessManagerHome == null ? (JOnASProcessManager_460447609Home_Stub.class$org$objectweb$cow$facade$ProcessManagerHome = JOnASProcessManager_460447609Home_Stub.loadClass("org.objectweb.cow.facade.ProcessManagerHome")) : JOnASProcessManager_460447609Home_Stub.class$org$objectweb$cow$facade$ProcessManagerHome).getMethod("create", new Class[0]);
            $method_getEJBMetaData_1 = (JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome = JOnASProcessManager_460447609Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome).getMethod("getEJBMetaData", new Class[0]);
            $method_getHomeHandle_2 = (JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome = JOnASProcessManager_460447609Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome).getMethod("getHomeHandle", new Class[0]);
            $method_remove_3 = (JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome = JOnASProcessManager_460447609Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome).getMethod("remove", new Class[] { (JOnASProcessManager_460447609Home_Stub.class$java$lang$Object == null ? (JOnASProcessManager_460447609Home_Stub.class$java$lang$Object = JOnASProcessManager_460447609Home_Stub.loadClass("java.lang.Object")) : JOnASProcessManager_460447609Home_Stub.class$java$lang$Object) });
            $method_remove_4 = (JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome == null ? (JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome = JOnASProcessManager_460447609Home_Stub.loadClass("javax.ejb.EJBHome")) : JOnASProcessManager_460447609Home_Stub.class$javax$ejb$EJBHome).getMethod("remove", new Class[] { (JOnASProcessManager_460447609Home_Stub.class$javax$ejb$Handle == null ? (JOnASProcessManager_460447609Home_Stub.class$javax$ejb$Handle = JOnASProcessManager_460447609Home_Stub.loadClass("javax.ejb.Handle")) : JOnASProcessManager_460447609Home_Stub.class$javax$ejb$Handle) });
        }
        catch (NoSuchMethodException e) {
            // A missing method aborts class initialization; because this is an Error it propagates
            // as is, and the class cannot be used afterwards.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }
    
    /**
     * Loads a class by name and converts ClassNotFoundException into NoClassDefFoundError with the
     * same message, so the static block needs no checked-exception handling.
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
     * The reference is stored by RemoteStub in the ref field, and it carries every remote call
     * made below.
     */
    public JOnASProcessManager_460447609Home_Stub(final RemoteRef ref) {
        super(ref);
    }
    
    public ProcessManager create() throws RemoteException, CreateException {
        try {
            // No arguments, so null is sent as the parameter array; this create hash is the only
            // one here specific to ProcessManagerHome, while the others match the EJBHome hashes
            // in the other home stubs.
            final Object $result = this.ref.invoke(this, JOnASProcessManager_460447609Home_Stub.$method_create_0, null, 86484203984935581L);
            // A wrong reply type throws ClassCastException, which the RuntimeException clause
            // passes on as is.
            return (ProcessManager)$result;
        }
        catch (RuntimeException e) {
            // This clause comes before the Exception catch-all so that unchecked exceptions are
            // not wrapped in UnexpectedException.
            throw e;
        }
        catch (RemoteException e2) {
            throw e2;
        }
        catch (CreateException e3) {
            throw e3;
        }
        catch (Exception e4) {
            // Reached only by a checked exception that is neither RemoteException nor
            // CreateException; wrapping it keeps the declared throws clause true.
            throw new UnexpectedException("undeclared checked exception", e4);
        }
    }
    
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            // Same call pattern as create, without an application exception; the hash is shared
            // with the other home stubs because the method belongs to EJBHome.
            final Object $result = this.ref.invoke(this, JOnASProcessManager_460447609Home_Stub.$method_getEJBMetaData_1, null, 6217030353865232067L);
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
            // Like getEJBMetaData, but the reply is cast to HomeHandle; a null reply passes the
            // cast and is returned as null.
            final Object $result = this.ref.invoke(this, JOnASProcessManager_460447609Home_Stub.$method_getHomeHandle_2, null, -8748260460775500658L);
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
            // Primary-key overload of EJBHome.remove: the key travels in a one-element array, null
            // included, and nothing is returned.
            this.ref.invoke(this, JOnASProcessManager_460447609Home_Stub.$method_remove_3, new Object[] { object }, 4460578865329725433L);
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
            // Uses the Handle-parameter Method and its own hash, so the server can tell this
            // overload from remove(Object); RemoveException is rethrown unchanged.
            this.ref.invoke(this, JOnASProcessManager_460447609Home_Stub.$method_remove_4, new Object[] { handle }, 1121126102706750000L);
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
