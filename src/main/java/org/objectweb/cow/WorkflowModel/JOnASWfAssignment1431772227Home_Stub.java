/*
 * Client-side RMI proxy for the assignment home. Each home operation is forwarded as one
 * `ref.invoke` call on the `RemoteRef` held by `RemoteStub`: the two create overloads, the four
 * finders, and the four `EJBHome` methods. Each call carries a reflective `Method`, an argument
 * array and a per-method long. The `Method` objects are resolved once in the static initializer
 * and shared by every instance, while the constructor only stores the reference. Each forwarding
 * method rethrows runtime and remote exceptions, plus the EJB exception it declares, unchanged. It
 * wraps every other checked exception in `UnexpectedException` and casts the returned `Object` to
 * its declared return type.
 */
package org.objectweb.cow.WorkflowModel;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;

public final class JOnASWfAssignment1431772227Home_Stub extends RemoteStub implements WfAssignmentHome, Remote, EJBHome {

    /**
     * A fixed serial version keeps the stream identity of serialized stubs stable; a computed one
     * would change with the class shape and break deserialization between builds.
     */
    private static final long serialVersionUID = 2;

    /**
     * These are static and shared by all stubs. They are set once in the static initializer, and
     * if any lookup fails the class never finishes initializing, so they are non-null whenever a
     * method runs.
     */
    private static Method $method_create_1;
    private static Method $method_create_2;
    private static Method $method_findByPrimaryKey_3;
    private static Method $method_findByWfActivity_4;
    private static Method $method_findByWfResource_5;
    private static Method $method_findByWfTask_6;
    private static Method $method_getEJBMetaData_7;
    private static Method $method_getHomeHandle_8;
    private static Method $method_remove_9;
    private static Method $method_remove_10;

    static {
        // `Class.getMethod` matches the public name and the exact parameter types. Renaming or
        // retyping a method in `WfAssignmentHome` or `EJBHome` makes the lookup throw here instead
        // of failing at call time.
        try {
            // The two create overloads share a name and a first parameter, so the second `Class`
            // entry is all that tells them apart. `WfActivityLocal` here pairs with the activity
            // variant of `create` below.
            $method_create_1 = org.objectweb.cow.WorkflowModel.WfAssignmentHome.class.getMethod
                    ("create", new Class[] {
                        org.objectweb.cow.WorkflowModel.WfResourceLocal.class,
                        org.objectweb.cow.WorkflowModel.WfActivityLocal.class });
            $method_create_2 = org.objectweb.cow.WorkflowModel.WfAssignmentHome.class.getMethod
                    ("create", new Class[] {
                        org.objectweb.cow.WorkflowModel.WfResourceLocal.class,
                        org.objectweb.cow.WorkflowModel.WfTaskLocal.class });
            // The four finders all take a single `String`, so each is found by name alone.
            $method_findByPrimaryKey_3 = org.objectweb.cow.WorkflowModel.WfAssignmentHome.class.getMethod
                    ("findByPrimaryKey", new Class[] {
                        java.lang.String.class });
            $method_findByWfActivity_4 = org.objectweb.cow.WorkflowModel.WfAssignmentHome.class.getMethod
                    ("findByWfActivity", new Class[] {
                        java.lang.String.class });
            $method_findByWfResource_5 = org.objectweb.cow.WorkflowModel.WfAssignmentHome.class.getMethod
                    ("findByWfResource", new Class[] {
                        java.lang.String.class });
            $method_findByWfTask_6 = org.objectweb.cow.WorkflowModel.WfAssignmentHome.class.getMethod
                    ("findByWfTask", new Class[] {
                        java.lang.String.class });
            // The empty `Class[]` selects the no-argument forms of `getEJBMetaData` and
            // `getHomeHandle`.
            $method_getEJBMetaData_7 = javax.ejb.EJBHome.class.getMethod
                    ("getEJBMetaData", new Class[] {
                        });
            $method_getHomeHandle_8 = javax.ejb.EJBHome.class.getMethod
                    ("getHomeHandle", new Class[] {
                        });
            // The two remove overloads are told apart by parameter type: `Object` (a key) here,
            // `Handle` in the next lookup.
            $method_remove_9 = javax.ejb.EJBHome.class.getMethod
                    ("remove", new Class[] {
                        java.lang.Object.class });
            $method_remove_10 = javax.ejb.EJBHome.class.getMethod
                    ("remove", new Class[] {
                        javax.ejb.Handle.class });
        } catch (NoSuchMethodException e) {
            // `NoSuchMethodError` is an `Error`, so it leaves class initialization as is, and
            // later uses of the class fail with `NoClassDefFoundError`. The original
            // `NoSuchMethodException` is not attached as a cause.
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }}

    /**
     * The reference is kept by `RemoteStub` as `ref`, and every forwarding method below sends its
     * call through it.
     */
    public JOnASWfAssignment1431772227Home_Stub(RemoteRef ref) {
    super(ref);
}


    /**
     * Creates an assignment from a resource and an activity by passing both arguments, in declared
     * order, to the remote side.
     */
    public org.omg.WorkflowModel.WfAssignment create(
        final org.objectweb.cow.WorkflowModel.WfResourceLocal $param_WfResourceLocal_1,
        final org.objectweb.cow.WorkflowModel.WfActivityLocal $param_WfActivityLocal_2) throws java.rmi.RemoteException, javax.ejb.CreateException {
        final Object $result;
        // The long after the argument array is the operation number `RemoteRef.invoke` takes with
        // the `Method`. Each forwarding method has its own, and it must stay paired with its
        // `Method` field.
        try { $result =
            ref.invoke(this, $method_create_1, new Object[] {
                $param_WfResourceLocal_1,
                $param_WfActivityLocal_2 }, -6961984527161506949L);
        } catch (RuntimeException e) {
            // Unchecked exceptions are caught first so they are rethrown as they are, rather than
            // falling into the `Exception` clause and being wrapped.
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.ejb.CreateException e) {
            throw e;
        } catch (Exception e) {
            // Only checked exceptions the method does not declare reach here. For example, a
            // `FinderException` coming back from this create call would be wrapped with the
            // message "undeclared checked exception" and kept as the cause.
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
        // The cast sits outside the try, so a result of the wrong type surfaces as an unwrapped
        // `ClassCastException`.
        return ((org.omg.WorkflowModel.WfAssignment) $result);
    }


    /**
     * Same forwarding as the activity variant, but the second argument is a task. It is sent with
     * the `Method` for the task overload and its own operation number.
     */
    public org.omg.WorkflowModel.WfAssignment create(
        final org.objectweb.cow.WorkflowModel.WfResourceLocal $param_WfResourceLocal_1,
        final org.objectweb.cow.WorkflowModel.WfTaskLocal $param_WfTaskLocal_2) throws java.rmi.RemoteException, javax.ejb.CreateException {
        final Object $result;
        try { $result =
            ref.invoke(this, $method_create_2, new Object[] {
                $param_WfResourceLocal_1,
                $param_WfTaskLocal_2 }, 83591909300254975L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.ejb.CreateException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
        return ((org.omg.WorkflowModel.WfAssignment) $result);
    }


    /**
     * Looks up one assignment by its `String` key. A `FinderException` from the remote side passes
     * through unchanged.
     */
    public org.omg.WorkflowModel.WfAssignment findByPrimaryKey(
        final java.lang.String $param_String_1) throws java.rmi.RemoteException, javax.ejb.FinderException {
        final Object $result;
        try { $result =
            ref.invoke(this, $method_findByPrimaryKey_3, new Object[] {
                $param_String_1 }, -7901688215657282188L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.ejb.FinderException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
        return ((org.omg.WorkflowModel.WfAssignment) $result);
    }


    /**
     * The collection finders return the raw `Collection` from the remote side; element types are
     * not checked here.
     */
    public java.util.Collection findByWfActivity(
        final java.lang.String $param_String_1) throws java.rmi.RemoteException, javax.ejb.FinderException {
        final Object $result;
        try { $result =
            ref.invoke(this, $method_findByWfActivity_4, new Object[] {
                $param_String_1 }, -3384560222010373307L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.ejb.FinderException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
        return ((java.util.Collection) $result);
    }


    /**
     * Same pattern as `findByWfActivity`, with the resource finder's `Method` and operation
     * number.
     */
    public java.util.Collection findByWfResource(
        final java.lang.String $param_String_1) throws java.rmi.RemoteException, javax.ejb.FinderException {
        final Object $result;
        try { $result =
            ref.invoke(this, $method_findByWfResource_5, new Object[] {
                $param_String_1 }, -6371336468675469639L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.ejb.FinderException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
        return ((java.util.Collection) $result);
    }


    /**
     * Same pattern again, for the task finder.
     */
    public java.util.Collection findByWfTask(
        final java.lang.String $param_String_1) throws java.rmi.RemoteException, javax.ejb.FinderException {
        final Object $result;
        try { $result =
            ref.invoke(this, $method_findByWfTask_6, new Object[] {
                $param_String_1 }, 3904362440115207407L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.ejb.FinderException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
        return ((java.util.Collection) $result);
    }


    /**
     * No-argument calls pass `null` rather than an empty array. This method declares only
     * `RemoteException`, so any other checked exception, including EJB ones, comes out as
     * `UnexpectedException`.
     */
    public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
        final Object $result;
        try { $result =
            ref.invoke(this, $method_getEJBMetaData_7, null, 6217030353865232067L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
        return ((javax.ejb.EJBMetaData) $result);
    }


    /**
     * Forwarded like `getEJBMetaData`; the result is cast to `HomeHandle`.
     */
    public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
        final Object $result;
        try { $result =
            ref.invoke(this, $method_getHomeHandle_8, null, -8748260460775500658L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
        return ((javax.ejb.HomeHandle) $result);
    }


    /**
     * Removes by key. The value returned by `invoke` is ignored because the method is `void`, and
     * a `RemoveException` passes through unchanged.
     */
    public void remove(final java.lang.Object $param_Object_1) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try { ref.invoke(this, $method_remove_9, new Object[] {
            $param_Object_1 }, 4460578865329725433L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.ejb.RemoveException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }


    /**
     * Removes by `Handle`. The overload is chosen by the static parameter type at the caller, not
     * by the object's runtime class.
     */
    public void remove(final javax.ejb.Handle $param_Handle_1) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try { ref.invoke(this, $method_remove_10, new Object[] {
            $param_Handle_1 }, 1121126102706750000L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (javax.ejb.RemoveException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException(
                "undeclared checked exception", e);
        }
    }

}
