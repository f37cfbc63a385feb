/*
 * Client-side RMI stub for a remote WfResource entity bean. Each method of javax.ejb.EJBObject and
 * of WfResource packs its arguments into an Object array (null when there are none). It passes
 * that array, a reflected Method and a long constant to the inherited RemoteRef's invoke, then
 * casts or unboxes the returned Object. The static initializer resolves every reflected Method
 * once, when the class is initialized, and loads the interface classes and String into static
 * fields the first time they are needed. Each method lets RuntimeException, RemoteException and
 * its own declared checked exceptions through unchanged, and wraps any other checked exception in
 * UnexpectedException.
 */
package org.omg.WorkflowModel;

import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Built on RemoteStub, so every call goes through the RemoteRef given to the constructor; it
 * implements WfResource, Remote and EJBObject so client code can hold it as any of these types.
 */
final public class JOnASWfResource252385733Remote_Stub extends RemoteStub implements org.omg.WorkflowModel.WfResource, java.rmi.Remote, javax.ejb.EJBObject {

    private static final long serialVersionUID = 2L;

    // Constructor
    public JOnASWfResource252385733Remote_Stub(RemoteRef ref) {
        // RemoteStub keeps this reference, and every method below reads it as the inherited ref
        // field, so a null ref makes every call fail.
        super(ref);
    }

    // Reflected methods of the remote interface, used as invocation targets

    private static java.lang.reflect.Method getEJBHomeMethod;
    private static java.lang.reflect.Method getHandleMethod;
    private static java.lang.reflect.Method getPrimaryKeyMethod;
    private static java.lang.reflect.Method getIteratorWorkItemMethod;
    private static java.lang.reflect.Method getSequenceWorkItemMethod;
    private static java.lang.reflect.Method howManyWorkItemMethod;
    private static java.lang.reflect.Method isIdenticalMethod;
    private static java.lang.reflect.Method isMemberOfWorkItemsMethod;
    private static java.lang.reflect.Method releaseMethod;
    private static java.lang.reflect.Method removeMethod;
    private static java.lang.reflect.Method resourceTypeMethod;
    private static java.lang.reflect.Method resourceKeyMethod;
    private static java.lang.reflect.Method resourceNameMethod;
    /**
     * Holds resource_type, a separate interface method from resourceType in resourceTypeMethod;
     * swapping the two fields would route calls to the wrong remote operation.
     */
    private static java.lang.reflect.Method resourceTypeNameMethod;
    private static java.lang.reflect.Method setResourceNameMethod;

    // Lazily resolved classes owning the reflected methods
    static java.lang.Class ejbObjectClass;
    /**
     * These class fields stay null until the static initializer's first lookup assigns them, and
     * later lookups reuse the stored Class instead of calling classForName again.
     */
    static java.lang.Class wfResourceClass;
    static java.lang.Class wfAssignmentClass;
    static java.lang.Class stringClass;


    /***
     * Resolves the reflected methods once when the stub class is loaded.
     */
    static {
        // Runs once at class initialization, before any instance method can call ref.invoke, so
        // every Method field is set by then; if any lookup fails, the class cannot be initialized
        // at all.
        try {

            // Each expression uses the cached Class if it is set, and otherwise loads it by name
            // and stores it; for example, ejbObjectClass is loaded here and reused by the next two
            // lookups and by later ones such as isIdentical and remove.
            getEJBHomeMethod = (ejbObjectClass != null ? ejbObjectClass :
                         (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getEJBHome", new Class[0]);
            getHandleMethod = (ejbObjectClass != null ? ejbObjectClass :
                         (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getHandle", new Class[0]);
            getPrimaryKeyMethod = (ejbObjectClass != null ? ejbObjectClass :
                         (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getPrimaryKey", new Class[0]);
            getIteratorWorkItemMethod = (wfResourceClass != null ? wfResourceClass :
                         (wfResourceClass = classForName("org.omg.WorkflowModel.WfResource"))).getMethod("get_iterator_work_item", new Class[0]);
            // getMethod matches parameter types exactly, so the primitive long.class is required
            // here; Long.class would not find get_sequence_work_item(long).
            getSequenceWorkItemMethod = (wfResourceClass != null ? wfResourceClass :
                         (wfResourceClass = classForName("org.omg.WorkflowModel.WfResource"))).getMethod("get_sequence_work_item", new Class[] {long.class});
            howManyWorkItemMethod  = (wfResourceClass != null ? wfResourceClass :
                         (wfResourceClass = classForName("org.omg.WorkflowModel.WfResource"))).getMethod("how_many_work_item", new Class[0]);
            // isIdentical takes an EJBObject, so the same cached ejbObjectClass serves as both the
            // declaring class and the single parameter type.
            isIdenticalMethod = (ejbObjectClass != null ? ejbObjectClass :
                         (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("isIdentical", new Class[] {(ejbObjectClass != null ? ejbObjectClass :
                         (ejbObjectClass = classForName("javax.ejb.EJBObject")))});
            isMemberOfWorkItemsMethod = (wfResourceClass != null ? wfResourceClass :
                         (wfResourceClass = classForName("org.omg.WorkflowModel.WfResource"))).getMethod("is_member_of_work_items", new Class[] {(wfAssignmentClass != null ? wfAssignmentClass :
                         (wfAssignmentClass = classForName("org.omg.WorkflowModel.WfAssignment")))});
            // The parameter array must list WfAssignment and then String, in the order release
            // declares them, or getMethod throws NoSuchMethodException.
            releaseMethod = (wfResourceClass != null ? wfResourceClass :
                         (wfResourceClass = classForName("org.omg.WorkflowModel.WfResource"))).getMethod("release", new Class[] {(wfAssignmentClass != null ? wfAssignmentClass :
                         (wfAssignmentClass = classForName("org.omg.WorkflowModel.WfAssignment"))), (stringClass != null ? stringClass :
                         (stringClass = classForName("java.lang.String")))});
            removeMethod = (ejbObjectClass != null ? ejbObjectClass :
                         (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("remove", new Class[0]);
            resourceTypeMethod = (wfResourceClass != null ? wfResourceClass :
                         (wfResourceClass = classForName("org.omg.WorkflowModel.WfResource"))).getMethod("resourceType", new Class[0]);
            resourceKeyMethod = (wfResourceClass != null ? wfResourceClass :
                         (wfResourceClass = classForName("org.omg.WorkflowModel.WfResource"))).getMethod("resource_key", new Class[0]);
            resourceNameMethod = (wfResourceClass != null ? wfResourceClass :
                         (wfResourceClass = classForName("org.omg.WorkflowModel.WfResource"))).getMethod("resource_name", new Class[0]);
            resourceTypeNameMethod = (wfResourceClass != null ? wfResourceClass :
                         (wfResourceClass = classForName("org.omg.WorkflowModel.WfResource"))).getMethod("resource_type", new Class[0]);
            setResourceNameMethod = (wfResourceClass != null ? wfResourceClass :
                         (wfResourceClass = classForName("org.omg.WorkflowModel.WfResource"))).getMethod("set_resource_name", new Class[] {(stringClass != null ? stringClass :
                         (stringClass = classForName("java.lang.String")))});
        } catch (NoSuchMethodException ex) {
            // NoSuchMethodError is an Error, so it leaves the static initializer as it is instead
            // of being wrapped in ExceptionInInitializerError; the message does not name the
            // missing method.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /***
     * Loads a class by name, turning a missing class into NoClassDefFoundError.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            // Uses the class loader of this stub class, so the named interfaces must be visible to
            // it.
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException ex) {
            // Converting the failure to an Error lets the static initializer call this without
            // catching ClassNotFoundException; only the message of the original exception is kept.
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }

    /***
     * Methods of javax.ejb.EJBObject.
     */
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException  {
        try {
            // Passes null as the argument array because getEJBHome takes no parameters; the long
            // constant fills the method-hash parameter of RemoteRef.invoke, and each method below
            // passes its own.
            Object result = ref.invoke(this, getEJBHomeMethod, null, 3163754803894080547L);
            return ((javax.ejb.EJBHome)result);
        } catch (RuntimeException ex) {
            // RuntimeException is caught first, so unchecked failures pass through untouched
            // instead of reaching the generic Exception handler and being wrapped.
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            // Any checked exception that getEJBHome does not declare ends up here and is wrapped,
            // with the original kept as the cause.
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException  {
        try {
            Object result = ref.invoke(this, getHandleMethod, null, -1299374689989208114L);
            return ((javax.ejb.Handle)result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
        try {
            // The key is returned as the plain Object received, with no narrowing cast.
            Object result = ref.invoke(this, getPrimaryKeyMethod, null, 4840115071604865751L);
            return ((java.lang.Object)result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    /***
     * remote methods implementations.
     */
    public org.omg.WorkflowModel.WfAssignmentIterator get_iterator_work_item() throws java.rmi.RemoteException, org.omg.WfBase.BaseException {
        try {
            // The returned Object is cast to WfAssignmentIterator; a value of another type fails
            // with ClassCastException, which the RuntimeException handler passes through.
            Object result = ref.invoke(this, getIteratorWorkItemMethod, null, 5084876471912201501L);
            return ((org.omg.WorkflowModel.WfAssignmentIterator)result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (org.omg.WfBase.BaseException ex) {
            // BaseException is declared by this method, so it is rethrown as it is rather than
            // wrapped.
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public org.omg.WorkflowModel.WfAssignment[] get_sequence_work_item(long param0) throws java.rmi.RemoteException, org.omg.WfBase.BaseException {
        try {
            // invoke takes only an Object array, so the primitive is boxed; a call with 5 sends an
            // array holding Long 5.
            Object result = ref.invoke(this, getSequenceWorkItemMethod, new java.lang.Object[] { new java.lang.Long(param0)}, 6346442168147243432L);
            return ((org.omg.WorkflowModel.WfAssignment[])result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (org.omg.WfBase.BaseException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public long how_many_work_item() throws java.rmi.RemoteException, org.omg.WfBase.BaseException {
        try {
            Object result = ref.invoke(this, howManyWorkItemMethod, null, -4671936080957917815L);
            // The result arrives boxed and is unboxed with longValue; a null result would raise
            // NullPointerException here, which passes through as a RuntimeException.
            return ((java.lang.Long)result).longValue();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (org.omg.WfBase.BaseException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public boolean isIdentical(javax.ejb.EJBObject param0) throws java.rmi.RemoteException {
        try {
            Object result = ref.invoke(this, isIdenticalMethod, new java.lang.Object[] { param0}, -5909123752501984271L);
            // The boolean result comes back as a Boolean and is unboxed the same way.
            return ((java.lang.Boolean)result).booleanValue();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public boolean is_member_of_work_items(org.omg.WorkflowModel.WfAssignment param0) throws java.rmi.RemoteException, org.omg.WfBase.BaseException {
        try {
            Object result = ref.invoke(this, isMemberOfWorkItemsMethod, new java.lang.Object[] { param0}, -603335337899583964L);
            return ((java.lang.Boolean)result).booleanValue();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (org.omg.WfBase.BaseException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public void release(org.omg.WorkflowModel.WfAssignment param0, java.lang.String param1) throws java.rmi.RemoteException, org.omg.WfBase.BaseException, org.omg.WorkflowModel.NotAssigned {
        try {
            // release returns void, so the invoke result is ignored and only a thrown exception
            // reports failure.
            ref.invoke(this, releaseMethod, new java.lang.Object[] { param0, param1}, -3817224779218886157L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (org.omg.WfBase.BaseException ex) {
            throw ex;
        } catch (org.omg.WorkflowModel.NotAssigned ex) {
            // Among these methods only release declares NotAssigned, so only this method rethrows
            // it directly.
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            ref.invoke(this, removeMethod, null, -5013858639939630501L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (javax.ejb.RemoveException ex) {
            // RemoveException, declared by EJBObject.remove, is rethrown unchanged.
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public java.lang.String resourceType() throws java.rmi.RemoteException, org.omg.WfBase.BaseException {
        try {
            // Calls resourceType through resourceTypeMethod, not resource_type below, although
            // both return a String.
            Object result = ref.invoke(this, resourceTypeMethod, null, -3530628472586118883L);
            return ((java.lang.String)result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (org.omg.WfBase.BaseException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public java.lang.String resource_key() throws java.rmi.RemoteException, org.omg.WfBase.BaseException {
        try {
            Object result = ref.invoke(this, resourceKeyMethod, null, 284060413605266180L);
            return ((java.lang.String)result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (org.omg.WfBase.BaseException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public java.lang.String resource_name() throws java.rmi.RemoteException, org.omg.WfBase.BaseException {
        try {
            Object result = ref.invoke(this, resourceNameMethod, null, -1617015259457858302L);
            return ((java.lang.String)result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (org.omg.WfBase.BaseException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public java.lang.String resource_type() throws java.rmi.RemoteException, org.omg.WfBase.BaseException {
        try {
            // Uses resourceTypeNameMethod, which was resolved from resource_type.
            Object result = ref.invoke(this, resourceTypeNameMethod, null, -1635245067904650944L);
            return ((java.lang.String)result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (org.omg.WfBase.BaseException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    public void set_resource_name(java.lang.String param0) throws java.rmi.RemoteException {
        try {
            // This method declares only RemoteException, so a BaseException or any other checked
            // exception from the remote side is wrapped in UnexpectedException.
            ref.invoke(this, setResourceNameMethod, new java.lang.Object[] { param0}, 2428972073239550437L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

}
