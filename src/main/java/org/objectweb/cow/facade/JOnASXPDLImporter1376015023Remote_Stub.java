/*
 * Client-side RMI stub for the XPDL importer EJB object: each method forwards through the
 * inherited RemoteRef, passing a java.lang.reflect.Method resolved once at class load and a fixed
 * method hash. Results come back as Object and are cast to the declared return type. Runtime
 * exceptions, remote exceptions and the declared RemoveException pass through unchanged, and any
 * other checked exception is wrapped in UnexpectedException. Class initialization fails with
 * NoSuchMethodError if any of the six methods cannot be found on EJBObject or XPDLImporter.
 */
package org.objectweb.cow.facade;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public final class JOnASXPDLImporter1376015023Remote_Stub extends RemoteStub implements XPDLImporter, Remote, EJBObject {
  /**
   * Resolved in the static initializer and shared by all stub instances.
   */
  private static java.lang.reflect.Method $method_getEJBHome_0;
  private static java.lang.reflect.Method $method_getHandle_1;
  private static java.lang.reflect.Method $method_getPrimaryKey_2;
  private static java.lang.reflect.Method $method_importXPDL_3;
  private static java.lang.reflect.Method $method_isIdentical_4;
  private static java.lang.reflect.Method $method_remove_5;
    /**
     * Class objects cached lazily: each is null until first needed, then filled by classForName
     * and reused by the later lookups in the initializer.
     */
    static java.lang.Class class$javax$ejb$EJBObject;
    static java.lang.Class class$org$objectweb$cow$facade$XPDLImporter;
    static java.lang.Class class$java$lang$String;

  static {
      // getMethod throws NoSuchMethodException if an interface lacks a method with the exact name
      // and parameter types; the catch turns that into an Error, so the stub class cannot
      // initialize.
      try {
	  $method_getEJBHome_0 = ((class$javax$ejb$EJBObject != null) ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject"))).getMethod("getEJBHome", new java.lang.Class[] {});
	  $method_getHandle_1 = ((class$javax$ejb$EJBObject != null) ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject"))).getMethod("getHandle", new java.lang.Class[] {});
	  $method_getPrimaryKey_2 = ((class$javax$ejb$EJBObject != null) ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject"))).getMethod("getPrimaryKey", new java.lang.Class[] {});
	  // importXPDL is resolved on XPDLImporter with two String parameters, matching
	  // importXPDL(String, String) on the server-side class above.
	  $method_importXPDL_3 = ((class$org$objectweb$cow$facade$XPDLImporter != null) ? class$org$objectweb$cow$facade$XPDLImporter : (class$org$objectweb$cow$facade$XPDLImporter = classForName("org.objectweb.cow.facade.XPDLImporter"))).getMethod("importXPDL", new java.lang.Class[] {((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String"))),((class$java$lang$String != null) ? class$java$lang$String : (class$java$lang$String = classForName("java.lang.String")))});
	  // isIdentical takes an EJBObject parameter, so the same cached EJBObject class serves as
	  // both the target and the parameter type.
	  $method_isIdentical_4 = ((class$javax$ejb$EJBObject != null) ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject"))).getMethod("isIdentical", new java.lang.Class[] {((class$javax$ejb$EJBObject != null) ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject")))});
	  $method_remove_5 = ((class$javax$ejb$EJBObject != null) ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = classForName("javax.ejb.EJBObject"))).getMethod("remove", new java.lang.Class[] {});
      } catch (NoSuchMethodException e) {
	  throw new NoSuchMethodError(
	      "stub class initialization failed");
      }
  }

    // constructors
    public JOnASXPDLImporter1376015023Remote_Stub(RemoteRef ref) {
  	// RemoteStub stores the RemoteRef passed in, and every method below uses it as ref.
  	super(ref);
    }

    // methods from remote interfaces
    
    // Implementation of methods from javax.ejb.EJBObject
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
	try {
	    // A null argument array is passed for a method with no parameters; the long is the method
	    // hash that RemoteRef.invoke takes alongside the Method.
	    Object $result = ref.invoke(this, $method_getEJBHome_0, null, 3163754803894080547L);
	    return ((javax.ejb.EJBHome) $result);
	} catch (RuntimeException e) {
	    // RuntimeException is caught first so that the final catch of Exception does not wrap it.
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // A checked exception the method does not declare cannot be rethrown as is, so it is
	    // wrapped, with the original kept as the cause.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
	try {
	    Object $result = ref.invoke(this, $method_getHandle_1, null, -1299374689989208114L);
	    return ((javax.ejb.Handle) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
	try {
	    Object $result = ref.invoke(this, $method_getPrimaryKey_2, null, 4840115071604865751L);
	    return ((java.lang.Object) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    
    // Implementation of method from org.objectweb.cow.facade.XPDLImporter
    public void importXPDL(java.lang.String $param_String_1, java.lang.String $param_String_2) throws java.rmi.RemoteException {
	try {
	    // Arguments go in parameter order, matching the two String types in $method_importXPDL_3;
	    // the void result is ignored.
	    ref.invoke(this, $method_importXPDL_3, new java.lang.Object[] {$param_String_1, $param_String_2}, 5172869103166556811L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    
    // Implementation of methods from javax.ejb.EJBObject
    public boolean isIdentical(javax.ejb.EJBObject $param_EJBObject_1) throws java.rmi.RemoteException {
	try {
	    Object $result = ref.invoke(this, $method_isIdentical_4, new java.lang.Object[] {$param_EJBObject_1}, -5909123752501984271L);
	    // The boolean travels as a Boolean object and is unboxed here; a null result would throw
	    // NullPointerException.
	    return ((java.lang.Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
	try {
	    ref.invoke(this, $method_remove_5, null, -5013858639939630501L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (javax.ejb.RemoveException e) {
	    // remove declares RemoveException, so it is caught before Exception and rethrown as is
	    // rather than wrapped.
	    throw e;
	} catch (Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // class utility methods
    static java.lang.Class classForName(java.lang.String name) {
	try {
	    // A missing class becomes NoClassDefFoundError, an Error, so it can escape the static
	    // initializer, which only catches NoSuchMethodException.
	    return java.lang.Class.forName(name);
	} catch (ClassNotFoundException ex) {
	    throw new NoClassDefFoundError(ex.getMessage());
	}
    }

    

    /**
     * Fixed serial version for the stub's serialized form.
     */
    private static final long serialVersionUID = 2;
}
