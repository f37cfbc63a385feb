/*
 * Forwards SemanticManagerHome and EJBHome calls across RMI through the RemoteRef given at
 * construction, passing a reflected Method, the arguments and a fixed long, then casts the
 * returned object to the declared type. The Method objects are resolved once, in the static
 * initializer, and are shared by all instances. Runtime exceptions and the checked exceptions each
 * method declares are rethrown as received; any other checked exception is wrapped in
 * UnexpectedException.
 */
package org.objectweb.cow.facade;

import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Stubs for SemanticManagerHome
 */


public final
class JOnASSemanticManager_256101875Home_Stub extends RemoteStub
	implements SemanticManagerHome, Remote, javax.ejb.EJBHome {

    // Constructor
    public JOnASSemanticManager_256101875Home_Stub(RemoteRef ref) {
	super(ref);
    }

    // Static fields
    private static final long serialVersionUID = 2L;
    /**
     * There are five Method handles, one per remote operation; the two remove overloads are told
     * apart only by their parameter type in the lookup.
     */
    private static java.lang.reflect.Method $method_create_0;

    private static java.lang.reflect.Method $method_getEJBMetaData_1;

    private static java.lang.reflect.Method $method_getHomeHandle_2;

    private static java.lang.reflect.Method $method_remove_3;

    private static java.lang.reflect.Method $method_remove_4;

    /**
     * These fields cache classes loaded by name, so each class goes through loadClass at most
     * once; EJBHome is loaded on first use and reused for the next three lookups.
     */
    static java.lang.Class class$org$objectweb$cow$facade$SemanticManagerHome;

    static java.lang.Class class$javax$ejb$EJBHome;

    static java.lang.Class class$java$lang$Object;

    static java.lang.Class class$javax$ejb$Handle;

    static {
	try {
	    // Each lookup uses the cached Class if it is set, and otherwise loads it and stores it
	    // within the same expression.
	    $method_create_0 = (class$org$objectweb$cow$facade$SemanticManagerHome != null ? 
		class$org$objectweb$cow$facade$SemanticManagerHome : 
		(class$org$objectweb$cow$facade$SemanticManagerHome=loadClass("org.objectweb.cow.facade.SemanticManagerHome"))).getMethod("create", new java.lang.Class[] {});
	    $method_getEJBMetaData_1 = (class$javax$ejb$EJBHome != null ? 
		class$javax$ejb$EJBHome : 
		(class$javax$ejb$EJBHome=loadClass("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new java.lang.Class[] {});
	    $method_getHomeHandle_2 = (class$javax$ejb$EJBHome != null ? 
		class$javax$ejb$EJBHome : 
		(class$javax$ejb$EJBHome=loadClass("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new java.lang.Class[] {});
	    $method_remove_3 = (class$javax$ejb$EJBHome != null ? 
		class$javax$ejb$EJBHome : 
		(class$javax$ejb$EJBHome=loadClass("javax.ejb.EJBHome"))).getMethod("remove", new java.lang.Class[] {
		(class$java$lang$Object != null ? 
		class$java$lang$Object : 
		(class$java$lang$Object=loadClass("java.lang.Object")))});
	    $method_remove_4 = (class$javax$ejb$EJBHome != null ? 
		class$javax$ejb$EJBHome : 
		(class$javax$ejb$EJBHome=loadClass("javax.ejb.EJBHome"))).getMethod("remove", new java.lang.Class[] {
		(class$javax$ejb$Handle != null ? 
		class$javax$ejb$Handle : 
		(class$javax$ejb$Handle=loadClass("javax.ejb.Handle")))});
	} catch (java.lang.NoSuchMethodException e) {
	    // A missing method is turned into NoSuchMethodError, so class initialization fails and the
	    // stub class cannot be used.
	    throw new java.lang.NoSuchMethodError(
		"stub class initialization failed");
	}
    }

    // Stub call for EJBHome Interface
    public javax.ejb.EJBMetaData getEJBMetaData () throws java.rmi.RemoteException {
	try {
		    // No-argument calls pass null rather than an empty array; a result of the wrong type
		    // throws ClassCastException, which the RuntimeException catch rethrows.
		    Object result =  ref.invoke(this, $method_getEJBMetaData_1, null, 6217030353865232067L);
		    return ((javax.ejb.EJBMetaData)result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    // RuntimeException and RemoteException are caught first, so only other checked exceptions,
	    // which this method cannot declare, get wrapped.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    public javax.ejb.HomeHandle getHomeHandle () throws java.rmi.RemoteException {
	try {
		    Object result =  ref.invoke(this, $method_getHomeHandle_2, null, -8748260460775500658L);
		    return ((javax.ejb.HomeHandle)result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    public void remove (java.lang.Object p0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
	try {
	    // The Object overload sends its argument in a one-element array; RemoveException is
	    // declared here, so it passes through unwrapped.
	    ref.invoke(this, $method_remove_3, new java.lang.Object[] {p0}, 4460578865329725433L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (javax.ejb.RemoveException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    public void remove (javax.ejb.Handle p0) throws java.rmi.RemoteException, javax.ejb.RemoveException {
	try {
	    // Same shape as remove(Object), but bound to the Method of the Handle overload.
	    ref.invoke(this, $method_remove_4, new java.lang.Object[] {p0}, 1121126102706750000L);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (javax.ejb.RemoveException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // Stub call for SemanticManagerHome Interface
    public org.objectweb.cow.facade.SemanticManager create () throws java.rmi.RemoteException, javax.ejb.CreateException {
	try {
		    // create declares CreateException, so it is rethrown as is; only other checked
		    // exceptions become UnexpectedException.
		    Object result =  ref.invoke(this, $method_create_0, null, -6743128756323082023L);
		    return ((org.objectweb.cow.facade.SemanticManager)result);
	} catch (java.lang.RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (javax.ejb.CreateException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    static java.lang.Class loadClass (java.lang.String p0) {
	try {
	    // ClassNotFoundException becomes NoClassDefFoundError with the same message, an unchecked
	    // error, since the static initializer cannot throw checked exceptions.
	    return java.lang.Class.forName(p0);
	} catch (java.lang.ClassNotFoundException e) {
	    throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
    }

}
