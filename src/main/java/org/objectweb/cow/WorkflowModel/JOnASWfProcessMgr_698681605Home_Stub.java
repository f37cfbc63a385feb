/*
 * Client-side RMI stub for the workflow process manager home interface. Each public method
 * forwards its call through the inherited RemoteRef, passing a reflected Method, an argument array
 * and a long operation hash, and then casts whatever the remote side returns. The static
 * initializer resolves all of the Method objects once, and the static Class fields cache the class
 * lookups it needs. RuntimeException, RemoteException and each method's declared checked
 * exceptions pass through unchanged. Any other checked exception is wrapped in
 * UnexpectedException. The constructor's RemoteRef is the only state a caller must supply before
 * invoking anything.
 */
package org.objectweb.cow.WorkflowModel;

public final class JOnASWfProcessMgr_698681605Home_Stub
    extends java.rmi.server.RemoteStub
    implements org.objectweb.cow.WorkflowModel.WfProcessMgrHome, java.rmi.Remote, javax.ejb.EJBHome
{
    /**
     * Declared explicitly so the serialized form's version is fixed rather than computed from the
     * class shape.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Filled once by the static initializer and handed to ref.invoke; the numeric suffixes only
     * keep the names distinct, so the two remove handles differ by parameter type (Object versus
     * Handle), not by name.
     */
    private static java.lang.reflect.Method $method_create_0;
    private static java.lang.reflect.Method $method_findAll_1;
    private static java.lang.reflect.Method $method_findByName_2;
    private static java.lang.reflect.Method $method_findByPrimaryKey_3;
    private static java.lang.reflect.Method $method_getEJBMetaData_4;
    private static java.lang.reflect.Method $method_getHomeHandle_5;
    private static java.lang.reflect.Method $method_remove_6;
    private static java.lang.reflect.Method $method_remove_7;
    
    // lazily resolved classes used to look up the remote methods
    static java.lang.Class wfProcessMgrHomeClass;
    static java.lang.Class stringClass;
    static java.lang.Class ejbHomeClass;
    static java.lang.Class objectClass;
    static java.lang.Class handleClass;
    
    static {
	// Each class field is tested before classForName runs, so String is loaded on its first use
	// and reused for the other three create parameters and the finder parameters.
	try {
	    $method_create_0 = (wfProcessMgrHomeClass != null ? wfProcessMgrHomeClass : (wfProcessMgrHomeClass = classForName("org.objectweb.cow.WorkflowModel.WfProcessMgrHome"))).getMethod("create", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))), (stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    $method_findAll_1 = (wfProcessMgrHomeClass != null ? wfProcessMgrHomeClass : (wfProcessMgrHomeClass = classForName("org.objectweb.cow.WorkflowModel.WfProcessMgrHome"))).getMethod("findAll", new java.lang.Class[] {});
	    $method_findByName_2 = (wfProcessMgrHomeClass != null ? wfProcessMgrHomeClass : (wfProcessMgrHomeClass = classForName("org.objectweb.cow.WorkflowModel.WfProcessMgrHome"))).getMethod("findByName", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    $method_findByPrimaryKey_3 = (wfProcessMgrHomeClass != null ? wfProcessMgrHomeClass : (wfProcessMgrHomeClass = classForName("org.objectweb.cow.WorkflowModel.WfProcessMgrHome"))).getMethod("findByPrimaryKey", new java.lang.Class[] {(stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")))});
	    // The four standard home operations are resolved on javax.ejb.EJBHome itself, while create
	    // and the finders come from the workflow home interface.
	    $method_getEJBMetaData_4 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new java.lang.Class[] {});
	    $method_getHomeHandle_5 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new java.lang.Class[] {});
	    $method_remove_6 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove", new java.lang.Class[] {(objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")))});
	    $method_remove_7 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove", new java.lang.Class[] {(handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")))});
	}
	catch (java.lang.NoSuchMethodException e) {
	    throw new java.lang.NoSuchMethodError("stub class initialization failed");
	}
    }
    
    /**
     * RemoteStub keeps this reference as the protected ref field that every method below calls
     * invoke on.
     */
    public JOnASWfProcessMgr_698681605Home_Stub(java.rmi.server.RemoteRef ref) {
	super(ref);
    }
    
    /**
     * Converts ClassNotFoundException into an unchecked Error so the static initializer only has
     * to handle NoSuchMethodException.
     */
    static java.lang.Class classForName(java.lang.String name) {
	try {
	    return java.lang.Class.forName(name);
	}
	catch (java.lang.ClassNotFoundException e) {
	    throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
    }
    
    public org.omg.WorkflowModel.WfProcessMgr create(java.lang.String $param_arg1_1, java.lang.String $param_arg2_2, java.lang.String $param_arg3_3, java.lang.String $param_arg4_4)
	throws java.rmi.RemoteException, javax.ejb.CreateException
    {
	try {
	    // The long argument is the operation hash RemoteRef.invoke sends with the Method; it must
	    // match the hash the server expects for this exact signature, or the call will not
	    // dispatch.
	    java.lang.Object $result = ref.invoke(this,
						  $method_create_0,
						  new java.lang.Object[] {
						      $param_arg1_1, $param_arg2_2,
						      $param_arg3_3, $param_arg4_4
						  },
						  -599339406087531255L);
	    // If the server returns some other type, the ClassCastException is raised inside the try
	    // and leaves through the RuntimeException clause unchanged.
	    return ((org.omg.WorkflowModel.WfProcessMgr) $result);
	}
	catch (java.lang.RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (javax.ejb.CreateException e) {
	    throw e;
	}
	catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException
		("undeclared checked exception", e);
	}
    }
    
    public java.util.Collection findAll()
	throws java.rmi.RemoteException, javax.ejb.FinderException
    {
	try {
	    // A null argument array stands for a method with no parameters, as in getEJBMetaData and
	    // getHomeHandle below.
	    java.lang.Object $result = ref.invoke(this,
						  $method_findAll_1, null,
						  -4609096605735334920L);
	    // Only the Collection type is checked here; the element types are whatever the remote
	    // finder put in it.
	    return ((java.util.Collection) $result);
	}
	catch (java.lang.RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (javax.ejb.FinderException e) {
	    throw e;
	}
	catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException
		("undeclared checked exception", e);
	}
    }
    
    public java.util.Collection findByName
	(java.lang.String $param_arg1_1)
	throws java.rmi.RemoteException, javax.ejb.FinderException
    {
	try {
	    java.lang.Object $result = ref.invoke(this,
						  $method_findByName_2,
						  new java.lang.Object[] {
						      $param_arg1_1
						  },
						  -7685908241757738083L);
	    // As with findAll, the result may hold any number of elements, and nothing here checks
	    // their type.
	    return ((java.util.Collection) $result);
	}
	catch (java.lang.RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (javax.ejb.FinderException e) {
	    throw e;
	}
	catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException
		("undeclared checked exception", e);
	}
    }
    
    public org.omg.WorkflowModel.WfProcessMgr findByPrimaryKey
	(java.lang.String $param_arg1_1)
	throws java.rmi.RemoteException, javax.ejb.FinderException
    {
	try {
	    java.lang.Object $result = ref.invoke(this,
						  $method_findByPrimaryKey_3,
						  new java.lang.Object[] {
						      $param_arg1_1
						  },
						  2000180908502533324L);
	    // A single-entity finder, so the result is cast straight to the manager interface rather
	    // than to a collection.
	    return ((org.omg.WorkflowModel.WfProcessMgr) $result);
	}
	catch (java.lang.RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (javax.ejb.FinderException e) {
	    throw e;
	}
	catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException
		("undeclared checked exception", e);
	}
    }
    
    public javax.ejb.EJBMetaData getEJBMetaData()
	throws java.rmi.RemoteException
    {
	try {
	    java.lang.Object $result = ref.invoke(this,
						  $method_getEJBMetaData_4,
						  null,
						  6217030353865232067L);
	    return ((javax.ejb.EJBMetaData) $result);
	}
	catch (java.lang.RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException
		("undeclared checked exception", e);
	}
    }
    
    public javax.ejb.HomeHandle getHomeHandle()
	throws java.rmi.RemoteException
    {
	try {
	    java.lang.Object $result = ref.invoke(this,
						  $method_getHomeHandle_5,
						  null,
						  -8748260460775500658L);
	    return ((javax.ejb.HomeHandle) $result);
	}
	catch (java.lang.RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException
		("undeclared checked exception", e);
	}
    }
    
    public void remove(java.lang.Object $param_arg1_1)
	throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
	try {
	    // The return value of invoke is discarded because remove is void; only exceptions tell the
	    // caller about failure.
	    ref.invoke(this,
		       $method_remove_6,
		       new java.lang.Object[] {
			   $param_arg1_1
		       },
		       4460578865329725433L);
	}
	catch (java.lang.RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (javax.ejb.RemoveException e) {
	    throw e;
	}
	catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException
		("undeclared checked exception", e);
	}
    }
    
    /**
     * Java picks the overload from the static argument type, so a Handle held in an Object
     * variable goes to remove(Object) and the other Method handle rather than to this one.
     */
    public void remove(javax.ejb.Handle $param_arg1_1)
	throws java.rmi.RemoteException, javax.ejb.RemoveException
    {
	try {
	    ref.invoke(this,
		       $method_remove_7,
		       new java.lang.Object[] {
			   $param_arg1_1
		       },
		       1121126102706750000L);
	}
	catch (java.lang.RuntimeException e) {
	    throw e;
	}
	catch (java.rmi.RemoteException e) {
	    throw e;
	}
	catch (javax.ejb.RemoveException e) {
	    throw e;
	}
	catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException
		("undeclared checked exception", e);
	}
    }
}
