/*
 * Client-side RMI proxy for a remote object that offers the SemanticManager operation together
 * with the standard EJBObject operations. Each public method calls invoke on the inherited
 * RemoteRef and passes four things: the reflected Method cached by the static initializer, the
 * arguments boxed into an Object array (null when there are none), and a fixed long operation
 * number. It then casts or unboxes the reply. The Method fields are shared by all instances and
 * filled once when the class initializes, so every call depends on that initialization having
 * succeeded. Runtime, remote and declared application exceptions pass straight through, and any
 * other checked exception becomes an UnexpectedException.
 */
package org.objectweb.cow.facade;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBObject;

public final class JOnASSemanticManager_256101875Remote_Stub extends RemoteStub
    implements SemanticManager, Remote, EJBObject {
    private static final long serialVersionUID = 2L;
    /**
     * Reflected interface methods handed to RemoteRef.invoke; they are assigned only in the static
     * block below and read by every call on every instance.
     */
    private static java.lang.reflect.Method $method_completeWorkItemWithAction_0;
    private static java.lang.reflect.Method $method_getEJBHome_1;
    private static java.lang.reflect.Method $method_getHandle_2;
    private static java.lang.reflect.Method $method_getPrimaryKey_3;
    private static java.lang.reflect.Method $method_isIdentical_4;
    private static java.lang.reflect.Method $method_remove_5;

    static {
        // Each method is looked up by name and exact parameter types, so changing a signature on
        // SemanticManager or EJBObject makes getMethod fail and the class cannot be initialized.
        try {
            $method_completeWorkItemWithAction_0 =
                Class.forName("org.objectweb.cow.facade.SemanticManager")
                     .getMethod("completeWorkItemWithAction",
                    new java.lang.Class[] {
                        Class.forName("java.lang.String"),
                        Class.forName("java.lang.String")
                    });

            $method_getEJBHome_1 = Class.forName("javax.ejb.EJBObject").getMethod("getEJBHome",
                    new java.lang.Class[] {  });

            $method_getHandle_2 = Class.forName("javax.ejb.EJBObject").getMethod("getHandle",
                    new java.lang.Class[] {  });

            $method_getPrimaryKey_3 =
                Class.forName("javax.ejb.EJBObject").getMethod("getPrimaryKey",
                    new java.lang.Class[] {  });

            $method_isIdentical_4 = Class.forName("javax.ejb.EJBObject").getMethod("isIdentical",
                    new java.lang.Class[] { Class.forName("javax.ejb.EJBObject") });

            $method_remove_5 = Class.forName("javax.ejb.EJBObject").getMethod("remove",
                    new java.lang.Class[] {  });
        } catch (java.lang.ClassNotFoundException e) {
            // A missing class surfaces as a linkage error during class initialization, after which
            // no instance of this proxy can be built.
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        } catch (java.lang.NoSuchMethodException e) {
            // The name of the method that could not be found is not carried in this error.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * The RemoteRef given here becomes the inherited ref that every method below invokes through.
     */
    public JOnASSemanticManager_256101875Remote_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }

    public boolean completeWorkItemWithAction(java.lang.String $param_String_1,
        java.lang.String $param_String_2) throws java.rmi.RemoteException {
        try {
            // The two strings travel in declaration order; the long is the operation number
            // RemoteRef.invoke takes next to the Method and must stay paired with
            // $method_completeWorkItemWithAction_0.
            Object $result = ref.invoke(this, $method_completeWorkItemWithAction_0,
                    new java.lang.Object[] { $param_String_1, $param_String_2 },
                    -9209058412074939397L);
            // The reply is expected as a boxed Boolean; a null reply makes the unboxing throw
            // NullPointerException, which the next clause rethrows unchanged.
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            // Only checked exceptions that are neither RemoteException nor declared reach this
            // point, and wrapping them keeps the caller's view to a RemoteException subtype.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
        try {
            // Null stands in for the argument array because getEJBHome takes no parameters.
            Object $result = ref.invoke(this, $method_getEJBHome_1, null,
                    3163754803894080547L);
            return ((javax.ejb.EJBHome) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getHandle_2, null, -1299374689989208114L);
            return ((javax.ejb.Handle) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
        try {
            Object $result = ref.invoke(this, $method_getPrimaryKey_3, null,
                    4840115071604865751L);
            return ((java.lang.Object) $result);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isIdentical(javax.ejb.EJBObject $param_EJBObject_1)
        throws java.rmi.RemoteException {
        try {
            // The other EJBObject is sent as the single argument, so the identity test is answered
            // by the remote side rather than by comparing local proxies.
            Object $result = ref.invoke(this, $method_isIdentical_4,
                    new java.lang.Object[] { $param_EJBObject_1 }, -5909123752501984271L);
            return ((java.lang.Boolean) $result).booleanValue();
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }

    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            // No reply value is read; the call counts as successful when invoke returns without
            // throwing.
            ref.invoke(this, $method_remove_5, null, -5013858639939630501L);
        } catch (java.lang.RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.ejb.RemoveException e) {
            // RemoveException is declared by remove, so it passes through here instead of being
            // wrapped like other checked exceptions.
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
}
