/*
 * Client-side proxy for a remote workflow process. Each public method forwards its call over Java
 * RMI through the RemoteRef kept by RemoteStub, then turns the reply back into the declared return
 * type. The static initializer resolves one reflective Method per remote operation, taken from the
 * interface that declares it: WfExecutionObject, WfProcess or EJBObject. Each forwarding method
 * passes that Method, its boxed arguments and a fixed method hash to ref.invoke. All methods share
 * one exception rule: runtime, remote and declared exceptions pass through unchanged, and any
 * other checked exception is wrapped in UnexpectedException. Static initialization must complete
 * before any call, because every method reads the cached Method fields.
 */
package org.omg.WorkflowModel;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBObject;

/**
 * Declared final and implementing WfProcess, Remote and EJBObject, so a client can hold one
 * instance under any of those types. The RemoteRef supplied at construction is the only
 * per-instance state; all reflective data is static and shared by every instance.
 */
public final
class JOnASWfProcess_1867395539Remote_Stub
    extends RemoteStub
    implements org.omg.WorkflowModel.WfProcess, Remote, EJBObject
{
    /**
     * Fixed serialization version for stub instances. Serialized stubs stay readable only while
     * this value is unchanged.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Reflective handles for the remote operations, one field per operation. The numeric suffix
     * counts up from 0 in alphabetical order of the operation name and has no other role. Each
     * field is assigned once in the static initializer and only read after that.
     */
    private static java.lang.reflect.Method $method_abort_0;
    private static java.lang.reflect.Method $method_change_state_1;
    private static java.lang.reflect.Method $method_description_2;
    private static java.lang.reflect.Method $method_getEJBHome_3;
    private static java.lang.reflect.Method $method_getHandle_4;
    private static java.lang.reflect.Method $method_getModelInstance_5;
    private static java.lang.reflect.Method $method_getPrimaryKey_6;
    private static java.lang.reflect.Method $method_get_activities_in_state_7;
    private static java.lang.reflect.Method $method_get_iterator_history_8;
    private static java.lang.reflect.Method $method_get_iterator_step_9;
    private static java.lang.reflect.Method $method_get_sequence_history_10;
    private static java.lang.reflect.Method $method_get_sequence_step_11;
    private static java.lang.reflect.Method $method_how_closed_12;
    private static java.lang.reflect.Method $method_how_many_history_13;
    private static java.lang.reflect.Method $method_how_many_step_14;
    private static java.lang.reflect.Method $method_isIdentical_15;
    private static java.lang.reflect.Method $method_is_member_of_history_16;
    private static java.lang.reflect.Method $method_is_member_of_step_17;
    private static java.lang.reflect.Method $method_key_18;
    private static java.lang.reflect.Method $method_last_state_time_19;
    private static java.lang.reflect.Method $method_manager_20;
    private static java.lang.reflect.Method $method_name_21;
    private static java.lang.reflect.Method $method_priority_22;
    private static java.lang.reflect.Method $method_process_context_23;
    private static java.lang.reflect.Method $method_remove_24;
    private static java.lang.reflect.Method $method_requester_25;
    private static java.lang.reflect.Method $method_result_26;
    private static java.lang.reflect.Method $method_resume_27;
    private static java.lang.reflect.Method $method_set_description_28;
    private static java.lang.reflect.Method $method_set_name_29;
    private static java.lang.reflect.Method $method_set_priority_30;
    private static java.lang.reflect.Method $method_set_process_context_31;
    private static java.lang.reflect.Method $method_set_requester_32;
    private static java.lang.reflect.Method $method_start_33;
    private static java.lang.reflect.Method $method_state_34;
    private static java.lang.reflect.Method $method_suspend_35;
    private static java.lang.reflect.Method $method_terminate_36;
    private static java.lang.reflect.Method $method_valid_states_37;
    private static java.lang.reflect.Method $method_while_open_38;
    private static java.lang.reflect.Method $method_why_not_running_39;
    private static java.lang.reflect.Method $method_workflow_state_40;

    // Class expression for the java.lang.String class
    static Class stringClass;

    // Class expression for the javax.ejb.EJBObject class
    static Class ejbObjectClass;

    // Class expression for the org.omg.WorkflowModel.WfProcess class
    static Class wfProcessClass;

    // Class expression for the org.omg.WfBase.NameValue[] class
    static Class nameValueArrayClass;

    // Class expression for the org.omg.WorkflowModel.WfActivity class
    static Class wfActivityClass;

    // Class expression for the org.omg.WorkflowModel.WfExecutionObject class
    static Class wfExecutionObjectClass;

    // Class expression for the org.omg.WorkflowModel.WfRequester class
    static Class wfRequesterClass;
    
    static {
	// Runs once, while the JVM holds the class initialization lock, so the check-then-assign
	// caching of the Class fields needs no extra locking. Each expression reuses a Class already
	// loaded by an earlier line or loads it through classForName and stores it for the lines that
	// follow.
	try {

	    // getMethod is called on the interface that declares the operation, not on this class, so
	    // the Method names the interface operation. abort takes no parameters, hence the empty
	    // Class array.
	    $method_abort_0 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("abort", new Class[] {});
	    // Parameter types must match the interface signature exactly. change_state takes one
	    // String; a mismatch would raise NoSuchMethodException and make the whole class unusable.
	    $method_change_state_1 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("change_state", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))});
	    $method_description_2 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("description", new Class[] {});
	    $method_getEJBHome_3 = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getEJBHome", new Class[] {});
	    $method_getHandle_4 = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getHandle", new Class[] {});
	    $method_getModelInstance_5 = (wfProcessClass != null ? wfProcessClass : (wfProcessClass = classForName("org.omg.WorkflowModel.WfProcess"))).getMethod("getModelInstance", new Class[] {});
	    $method_getPrimaryKey_6 = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getPrimaryKey", new Class[] {});
	    $method_get_activities_in_state_7 = (wfProcessClass != null ? wfProcessClass : (wfProcessClass = classForName("org.omg.WorkflowModel.WfProcess"))).getMethod("get_activities_in_state", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))});
	    // The NameValue array type is loaded by its JVM binary array name, which Class.forName
	    // accepts. The result is cached in nameValueArrayClass and reused by the
	    // set_process_context lookup below.
	    $method_get_iterator_history_8 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("get_iterator_history", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), nameValueArrayClass != null ? nameValueArrayClass : (nameValueArrayClass = classForName("[Lorg.omg.WfBase.NameValue;"))});
	    $method_get_iterator_step_9 = (wfProcessClass != null ? wfProcessClass : (wfProcessClass = classForName("org.omg.WorkflowModel.WfProcess"))).getMethod("get_iterator_step", new Class[] {});
	    // Primitive parameter types use long.class directly, because Class.forName cannot load
	    // primitive types by name.
	    $method_get_sequence_history_10 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("get_sequence_history", new Class[] {long.class});
	    $method_get_sequence_step_11 = (wfProcessClass != null ? wfProcessClass : (wfProcessClass = classForName("org.omg.WorkflowModel.WfProcess"))).getMethod("get_sequence_step", new Class[] {long.class});
	    $method_how_closed_12 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("how_closed", new Class[] {});
	    $method_how_many_history_13 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("how_many_history", new Class[] {});
	    $method_how_many_step_14 = (wfProcessClass != null ? wfProcessClass : (wfProcessClass = classForName("org.omg.WorkflowModel.WfProcess"))).getMethod("how_many_step", new Class[] {});
	    // EJBObject is both the declaring interface and the parameter type of isIdentical, so one
	    // cached Class serves both roles in the same expression.
	    $method_isIdentical_15 = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("isIdentical", new Class[] {ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))});
	    // WfExecutionObject again serves as both declaring type and parameter type, this time for
	    // is_member_of_history.
	    $method_is_member_of_history_16 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("is_member_of_history", new Class[] {wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))});
	    // is_member_of_step is declared on WfProcess but takes a WfActivity. This is the only
	    // lookup that loads wfActivityClass.
	    $method_is_member_of_step_17 = (wfProcessClass != null ? wfProcessClass : (wfProcessClass = classForName("org.omg.WorkflowModel.WfProcess"))).getMethod("is_member_of_step", new Class[] {wfActivityClass != null ? wfActivityClass : (wfActivityClass = classForName("org.omg.WorkflowModel.WfActivity"))});
	    $method_key_18 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("key", new Class[] {});
	    $method_last_state_time_19 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("last_state_time", new Class[] {});
	    $method_manager_20 = (wfProcessClass != null ? wfProcessClass : (wfProcessClass = classForName("org.omg.WorkflowModel.WfProcess"))).getMethod("manager", new Class[] {});
	    $method_name_21 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("name", new Class[] {});
	    $method_priority_22 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("priority", new Class[] {});
	    $method_process_context_23 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("process_context", new Class[] {});
	    $method_remove_24 = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("remove", new Class[] {});
	    $method_requester_25 = (wfProcessClass != null ? wfProcessClass : (wfProcessClass = classForName("org.omg.WorkflowModel.WfProcess"))).getMethod("requester", new Class[] {});
	    $method_result_26 = (wfProcessClass != null ? wfProcessClass : (wfProcessClass = classForName("org.omg.WorkflowModel.WfProcess"))).getMethod("result", new Class[] {});
	    $method_resume_27 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("resume", new Class[] {});
	    $method_set_description_28 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("set_description", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))});
	    $method_set_name_29 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("set_name", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))});
	    $method_set_priority_30 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("set_priority", new Class[] {short.class});
	    // Reuses the NameValue array class cached when get_iterator_history was resolved, so the
	    // array class is loaded by name only once.
	    $method_set_process_context_31 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("set_process_context", new Class[] {nameValueArrayClass != null ? nameValueArrayClass : (nameValueArrayClass = classForName("[Lorg.omg.WfBase.NameValue;"))});
	    // set_requester is the only operation taking a WfRequester, so wfRequesterClass is loaded
	    // here and nowhere else.
	    $method_set_requester_32 = (wfProcessClass != null ? wfProcessClass : (wfProcessClass = classForName("org.omg.WorkflowModel.WfProcess"))).getMethod("set_requester", new Class[] {wfRequesterClass != null ? wfRequesterClass : (wfRequesterClass = classForName("org.omg.WorkflowModel.WfRequester"))});
	    $method_start_33 = (wfProcessClass != null ? wfProcessClass : (wfProcessClass = classForName("org.omg.WorkflowModel.WfProcess"))).getMethod("start", new Class[] {});
	    $method_state_34 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("state", new Class[] {});
	    $method_suspend_35 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("suspend", new Class[] {});
	    $method_terminate_36 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("terminate", new Class[] {});
	    $method_valid_states_37 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("valid_states", new Class[] {});
	    $method_while_open_38 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("while_open", new Class[] {});
	    $method_why_not_running_39 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("why_not_running", new Class[] {});
	    // workflow_state is the last lookup. If any earlier lookup fails, later fields stay null,
	    // but the class is already unusable by then.
	    $method_workflow_state_40 = (wfExecutionObjectClass != null ? wfExecutionObjectClass : (wfExecutionObjectClass = classForName("org.omg.WorkflowModel.WfExecutionObject"))).getMethod("workflow_state", new Class[] {});
	
	} catch (NoSuchMethodException ex) {
            // A missing method becomes NoSuchMethodError. Being an Error, it leaves the static
            // initializer unwrapped and marks the class as failed, so later attempts to use the
            // class get NoClassDefFoundError.
            throw new NoSuchMethodError("stub class initialization failed");
	}
    }

        /** constructor */
    public JOnASWfProcess_1867395539Remote_Stub(java.rmi.server.RemoteRef ref)
    {
	// RemoteStub stores the reference in the inherited ref field. Every forwarding method below
	// calls invoke on that field, so it is the single channel to the remote object.
	super(ref);
    }
    
    /**
     * Asks the remote object to abort. The method returns nothing, so the value from invoke is
     * ignored.
     */
    public  void abort
    ()throws
	org.omg.WfBase.BaseException,
	CannotStop
	,
	NotRunning
	,java.rmi.RemoteException
    {
        try {
            // An operation with no parameters passes null instead of an empty argument array. The
            // long is the method hash that RemoteRef.invoke takes to name the operation to the
            // remote side, so it must stay paired with this Method and its signature.
            ref.invoke(this, $method_abort_0, null, 3595063641135311172L);
        } catch (RuntimeException ex) {
            // RuntimeException is caught first so that unchecked failures reach the caller
            // unwrapped instead of falling into the final Exception handler.
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            // RemoteException covers transport and server-side system failures. It is declared on
            // every remote method, so it is rethrown as is.
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    // BaseException and the specific workflow exceptions below are declared by abort, so they
	    // pass to the caller unchanged.
	    throw ex;
        
	} catch (CannotStop ex) {
	    throw ex;
        
	} catch (NotRunning ex) {
	    throw ex;
	} catch (Exception ex) {
            // ref.invoke is declared to throw Exception. Anything not matched above is a checked
            // exception this method does not declare, so it is wrapped in UnexpectedException, a
            // RemoteException subclass that fits the throws clause, with the original as its
            // cause.
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    /**
     * Sends the requested state string to the remote object. Either InvalidState or
     * TransitionNotAllowed raised remotely reaches the caller under its own type.
     */
    public  void change_state
    (java.lang.String arg0)throws
	org.omg.WfBase.BaseException
	,
	InvalidState
	,
	TransitionNotAllowed
	,java.rmi.RemoteException
    {
        try {
            // Arguments travel as an Object array in parameter order. A null String is placed in
            // the array as null; the stub does no checking of its own.
            ref.invoke(this, $method_change_state_1, new java.lang.Object[] {arg0}, 9163124052171683323L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (InvalidState ex) {
	    throw ex;
        
	} catch (TransitionNotAllowed ex) {
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }

        /**
         * Find class with specified name.
         */
    static Class classForName(String name) {
        // Helper for the static initializer. It lets class loading appear inside the field
        // expressions even though the initializer's only catch handles NoSuchMethodException.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            // ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, which
            // aborts class initialization just as a missing method does.
            throw new NoClassDefFoundError(ex.getMessage());
        } // end of try-catch
    }

    /**
     * Returns the remote object's description as sent back by the server.
     */
    public  java.lang.String description
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            // The reply arrives as Object and is cast to String. A null reply returns null; a
            // reply of another type throws ClassCastException, which the RuntimeException handler
            // passes on.
            java.lang.Object $result = ref.invoke(this, $method_description_2, null, 5255511444942432241L);
	    return ((java.lang.String) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    /**
     * Obtains the enterprise bean's home interface.
     *
     * @return The enterprise bean's home interface.
     *
     * @exception java.rmi.RemoteException Thrown when a system exception occurs.
     */
    public  javax.ejb.EJBHome getEJBHome
    ()throws java.rmi.RemoteException
    {
        try {
            
            // The reply is cast to EJBHome. Only RemoteException is declared here besides runtime
            // failures, so any other checked exception from invoke is wrapped in
            // UnexpectedException.
            java.lang.Object $result = ref.invoke(this, $method_getEJBHome_3, null, 3163754803894080547L);
	    return ((javax.ejb.EJBHome) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    /**
     * Obtains a Handle for the enterprise bean's Remote Interface.
     *
     * @return A Handle for the enterprise bean's Remote Interface.
     *
     * @exception java.rmi.RemoteException Thrown when a system exception occurs.
     */
    public  javax.ejb.Handle getHandle
    ()throws java.rmi.RemoteException
    {
        try {
            
            // The reply is cast to Handle under the same rule: null comes back as null, and a
            // reply of another type throws ClassCastException, which passes on unwrapped.
            java.lang.Object $result = ref.invoke(this, $method_getHandle_4, null, -1299374689989208114L);
	    return ((javax.ejb.Handle) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    /**
     * Declared on WfProcess with only RemoteException in its throws clause, so it has no
     * application-exception handler, unlike most WfProcess operations here.
     */
    public  java.lang.String getModelInstance
    ()throws java.rmi.RemoteException
    {
        try {
            
            // Forwards with no arguments; the String cast follows the same null and
            // ClassCastException rules as description.
            java.lang.Object $result = ref.invoke(this, $method_getModelInstance_5, null, 2676900991201751272L);
	    return ((java.lang.String) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    /**
     * Returns the primary key object for this enterprise Bean.
     *
     * @return the primary key object.
     *
     * @exception java.rmi.RemoteException Thrown when a system exception occurs.
     */
    public  java.lang.Object getPrimaryKey
    ()throws java.rmi.RemoteException
    {
        try {
            
            // The primary key comes back as whatever object the server returns.
            java.lang.Object $result = ref.invoke(this, $method_getPrimaryKey_6, null, 4840115071604865751L);
	    // Returned without a cast because the declared return type is Object, so this call can
	    // never raise ClassCastException.
	    return $result;
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    /**
     * Sends a state string and returns the reply as a WfActivityIterator. The throws clause lists
     * RemoteException first, but the handlers below use the same order as every other method.
     */
    public  WfActivityIterator get_activities_in_state
    (java.lang.String arg0)throws
	java.rmi.RemoteException
	,
	org.omg.WfBase.BaseException
	,
	InvalidState
    {
        try {
            
            // The single String argument is wrapped in a one-element array. The iterator object
            // comes from the remote side.
            java.lang.Object $result = ref.invoke(this, $method_get_activities_in_state_7, new java.lang.Object[] {arg0}, 556990612121270124L);
	    return ((WfActivityIterator) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (InvalidState ex) {
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    /**
     * Takes a String and a NameValue array and returns the reply as a WfEventAuditIterator.
     * HistoryNotAvailable from the server passes on unchanged.
     */
    public  WfEventAuditIterator get_iterator_history
    (java.lang.String arg0, org.omg.WfBase.NameValue[] arg1)throws
	org.omg.WfBase.BaseException
	,
	HistoryNotAvailable
	,java.rmi.RemoteException
    {
        try {
            
            // Both arguments go in declaration order, first the String, then the array. The array
            // travels as one element, not spread into separate arguments.
            java.lang.Object $result = ref.invoke(this, $method_get_iterator_history_8, new java.lang.Object[] {arg0,arg1}, 8449351151652031961L);
	    return ((WfEventAuditIterator) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (HistoryNotAvailable ex) {
	    // HistoryNotAvailable is declared here, so it is rethrown rather than wrapped.
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    /**
     * Forwards with no arguments and returns the reply as a WfActivityIterator. Only BaseException
     * is declared besides RemoteException.
     */
    public  WfActivityIterator get_iterator_step
    ()throws
	java.rmi.RemoteException
	,
	org.omg.WfBase.BaseException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_get_iterator_step_9, null, 3720936343411714403L);
	    return ((WfActivityIterator) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  WfEventAudit[] get_sequence_history
    (long arg0)throws
	org.omg.WfBase.BaseException
	,
	HistoryNotAvailable
	,java.rmi.RemoteException
    {
        try {
            
            // invoke accepts only objects, so the long parameter is boxed into a Long. For
            // example, arg0 of 10 is sent as Long 10. The reply is cast to a WfEventAudit array.
            java.lang.Object $result = ref.invoke(this, $method_get_sequence_history_10, new java.lang.Object[] {new Long(arg0)}, -1456837662757350241L);
	    return ((WfEventAudit[]) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (HistoryNotAvailable ex) {
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  WfActivity[] get_sequence_step
    (long arg0)throws
	java.rmi.RemoteException
	,
	org.omg.WfBase.BaseException
    {
        try {
            
            // The long is boxed the same way. The reply must be a WfActivity array, or the cast
            // throws ClassCastException.
            java.lang.Object $result = ref.invoke(this, $method_get_sequence_step_11, new java.lang.Object[] {new Long(arg0)}, 2346108874510746798L);
	    return ((WfActivity[]) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    /**
     * Returns the reply cast to how_closedType; null passes through as null.
     */
    public  how_closedType how_closed
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_how_closed_12, null, -806963618746221540L);
	    return ((how_closedType) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  long how_many_history
    ()throws
	org.omg.WfBase.BaseException
	,
	HistoryNotAvailable
	,java.rmi.RemoteException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_how_many_history_13, null, -291895740717616710L);
	    // The reply must be a Long and is unboxed, so a reply of Long 7 returns 7. A null reply
	    // throws NullPointerException inside the try, and the RuntimeException handler passes it
	    // on unwrapped.
	    return ((java.lang.Long) $result).longValue();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (HistoryNotAvailable ex) {
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  long how_many_step
    ()throws
	java.rmi.RemoteException
	,
	org.omg.WfBase.BaseException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_how_many_step_14, null, 8078343701360653012L);
	    // The count is unboxed from a Long as in how_many_history, with the same
	    // NullPointerException outcome for a null reply.
	    return ((java.lang.Long) $result).longValue();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    /**
     * Checks if two enterprise beans are identical
     *
     * @param arg0 The other enterprise bean reference to check.
     *
     * @return True if <code>arg0</code> is the same as this enterprise bean
     *         reference.
     *
     * @exception java.rmi.RemoteException Thrown when a system exception occurs.
     */
    public  boolean isIdentical
    (javax.ejb.EJBObject arg0)throws
	java.rmi.RemoteException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_isIdentical_15, new java.lang.Object[] {arg0}, -5909123752501984271L);
	    // The other bean reference is sent as the argument, so the comparison happens on the
	    // remote side. The Boolean reply is unboxed, and a null reply throws NullPointerException.
	    return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  boolean is_member_of_history
    (org.omg.WorkflowModel.WfExecutionObject arg0)throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            // The candidate WfExecutionObject is sent to the remote side, and the Boolean reply is
            // unboxed into the result.
            java.lang.Object $result = ref.invoke(this, $method_is_member_of_history_16, new java.lang.Object[] {arg0}, 3228154183112953696L);
	    return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  boolean is_member_of_step
    (org.omg.WorkflowModel.WfActivity arg0)throws
	java.rmi.RemoteException
	,
	org.omg.WfBase.BaseException
    {
        try {
            
            // Same pattern as is_member_of_history, but the argument is a WfActivity and the
            // operation is declared on WfProcess.
            java.lang.Object $result = ref.invoke(this, $method_is_member_of_step_17, new java.lang.Object[] {arg0}, -5353827500200382478L);
	    return ((java.lang.Boolean) $result).booleanValue();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  java.lang.String key
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            // Returns the key string from the remote side. The cast follows the same rules as the
            // other String replies.
            java.lang.Object $result = ref.invoke(this, $method_key_18, null, -7273239238525895796L);
	    return ((java.lang.String) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  org.omg.TimeBase.UtcT last_state_time
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_last_state_time_19, null, -2996539166290693167L);
	    // Returns the reply cast to a UtcT value. No conversion is done here; the value is exactly
	    // what the server sent.
	    return ((org.omg.TimeBase.UtcT) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  org.omg.WorkflowModel.WfProcessMgr manager
    ()throws
	java.rmi.RemoteException
	,
	org.omg.WfBase.BaseException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_manager_20, null, -348595845134406326L);
	    // Returns the process manager reference from the remote side, cast to WfProcessMgr.
	    return ((org.omg.WorkflowModel.WfProcessMgr) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  java.lang.String name
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_name_21, null, -1972199368556355414L);
	    // Returns the name string sent by the server.
	    return ((java.lang.String) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  short priority
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_priority_22, null, 6450406881853271680L);
	    // The Short reply is unboxed, so Short 3 returns 3. Any other reply type throws
	    // ClassCastException.
	    return ((java.lang.Short) $result).shortValue();
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  org.omg.WfBase.NameValue[] process_context
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            // Returns the context as a NameValue array exactly as received; null passes through as
            // null.
            java.lang.Object $result = ref.invoke(this, $method_process_context_23, null, 5219259598379735685L);
	    return ((org.omg.WfBase.NameValue[]) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    /**
     * Removes the enterprise bean.
     *
     * @exception java.rmi.RemoteException Thrown when a system exception occurs.
     * @exception javax.ejb.RemoveException Thrown when the bean cannot be removed.
     */
    public  void remove
    ()throws
	java.rmi.RemoteException
	,javax.ejb.RemoveException
    {
        try {
            // remove declares RemoveException as its only application exception. It has no result,
            // so the value from invoke is ignored.
            ref.invoke(this, $method_remove_24, null, -5013858639939630501L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (javax.ejb.RemoveException ex) {
	    // RemoveException is rethrown unchanged, so the caller can tell a refused removal from a
	    // transport failure.
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  org.omg.WorkflowModel.WfRequester requester
    ()throws
	java.rmi.RemoteException
	,
	org.omg.WfBase.BaseException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_requester_25, null, 1337015737525139892L);
	    return ((org.omg.WorkflowModel.WfRequester) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  org.omg.WfBase.NameValue[] result
    ()throws
	java.rmi.RemoteException
	,
	org.omg.WfBase.BaseException
	,
	ResultNotAvailable
    {
        try {
            
            // Returns the reply cast to a NameValue array. ResultNotAvailable, declared by this
            // operation, passes on unchanged.
            java.lang.Object $result = ref.invoke(this, $method_result_26, null, -3926785875724861027L);
	    return ((org.omg.WfBase.NameValue[]) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (ResultNotAvailable ex) {
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  void resume
    ()throws
	org.omg.WfBase.BaseException
	,
	CannotResume
	,
	NotRunning
	,
	NotSuspended
	,java.rmi.RemoteException
    {
        try {
            // resume declares three specific exceptions besides BaseException: CannotResume,
            // NotRunning and NotSuspended. Each has its own handler so none of them is wrapped.
            ref.invoke(this, $method_resume_27, null, 4126995468303716546L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (CannotResume ex) {
	    throw ex;
        
	} catch (NotRunning ex) {
	    throw ex;
        
	} catch (NotSuspended ex) {
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  void set_description
    (java.lang.String arg0)throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            // The new description is sent as the single argument. Nothing is returned, and the
            // stub keeps no local copy.
            ref.invoke(this, $method_set_description_28, new java.lang.Object[] {arg0}, -1672894886876586947L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  void set_name
    (java.lang.String arg0)throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            // The new name is sent the same way as in set_description. Any value, including null,
            // is passed through unchecked.
            ref.invoke(this, $method_set_name_29, new java.lang.Object[] {arg0}, 3551158932455746707L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  void set_priority
    (short arg0)throws
	org.omg.WfBase.BaseException
	,
	InvalidPriority
	,
	UpdateNotAllowed
	,java.rmi.RemoteException
    {
        try {
            // The short is boxed into a Short for invoke. Any value, negatives included, is sent
            // as is; this method does no range check of its own.
            ref.invoke(this, $method_set_priority_30, new java.lang.Object[] {new Short(arg0)}, -1570236639318288091L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (InvalidPriority ex) {
	    throw ex;
        
	} catch (UpdateNotAllowed ex) {
	    // UpdateNotAllowed is declared by set_priority, so it reaches the caller unwrapped, as
	    // does InvalidPriority above.
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  void set_process_context
    (org.omg.WfBase.NameValue[] arg0)throws
	org.omg.WfBase.BaseException
	,
	InvalidData
	,
	UpdateNotAllowed
	,java.rmi.RemoteException
    {
        try {
            // The whole array is sent as one argument element. InvalidData and UpdateNotAllowed
            // are the declared failures besides BaseException.
            ref.invoke(this, $method_set_process_context_31, new java.lang.Object[] {arg0}, -6024139277115895516L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (InvalidData ex) {
	    throw ex;
        
	} catch (UpdateNotAllowed ex) {
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  void set_requester
    (org.omg.WorkflowModel.WfRequester arg0)throws
	java.rmi.RemoteException
	,
	org.omg.WfBase.BaseException
	,
	CannotChangeRequester
    {
        try {
            // The new requester reference is sent as the only argument. CannotChangeRequester from
            // the remote side passes on unchanged.
            ref.invoke(this, $method_set_requester_32, new java.lang.Object[] {arg0}, 7505828050495663067L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (CannotChangeRequester ex) {
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  void start
    ()throws
	java.rmi.RemoteException
	,
	org.omg.WfBase.BaseException
	,
	AlreadyRunning
	,
	CannotStart
    {
        try {
            // start sends no arguments and returns nothing. AlreadyRunning and CannotStart are
            // declared, so they are rethrown rather than wrapped.
            ref.invoke(this, $method_start_33, null, -8025343665958530775L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (AlreadyRunning ex) {
	    throw ex;
        
	} catch (CannotStart ex) {
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  java.lang.String state
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            // Returns the current state string as reported by the remote side.
            java.lang.Object $result = ref.invoke(this, $method_state_34, null, 5950285718443399468L);
	    return ((java.lang.String) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  void suspend
    ()throws
	org.omg.WfBase.BaseException
	,
	CannotSuspend
	,
	NotRunning
	,
	AlreadySuspended
	,java.rmi.RemoteException
    {
        try {
            // suspend declares CannotSuspend, NotRunning and AlreadySuspended besides
            // BaseException. Each gets its own handler before the catch-all wrapping.
            ref.invoke(this, $method_suspend_35, null, -943470860560931607L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (CannotSuspend ex) {
	    throw ex;
        
	} catch (NotRunning ex) {
	    throw ex;
        
	} catch (AlreadySuspended ex) {
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  void terminate
    ()throws
	org.omg.WfBase.BaseException
	,
	CannotStop
	,
	NotRunning
	,java.rmi.RemoteException
    {
        try {
            // terminate declares the same exceptions as abort and is forwarded in the same way,
            // with a null argument array.
            ref.invoke(this, $method_terminate_36, null, -4555015157637028329L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (CannotStop ex) {
	    throw ex;
        
	} catch (NotRunning ex) {
	    throw ex;
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  java.lang.String[] valid_states
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_valid_states_37, null, 2875209190422631730L);
	    // Returns the reply cast to a String array. An empty array from the server comes back
	    // empty, and null comes back as null.
	    return ((java.lang.String[]) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  while_openType while_open
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_while_open_38, null, -7942937092289139178L);
	    // Returns the reply cast to while_openType with the usual cast rules.
	    return ((while_openType) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  why_not_runningType why_not_running
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_why_not_running_39, null, -385525103147368384L);
	    // Returns the reply cast to why_not_runningType with the usual cast rules.
	    return ((why_not_runningType) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    public  workflow_stateType workflow_state
    ()throws
	org.omg.WfBase.BaseException
	,java.rmi.RemoteException
    {
        try {
            
            java.lang.Object $result = ref.invoke(this, $method_workflow_state_40, null, 5507794425764122193L);
	    // Returns the reply cast to workflow_stateType. Like every method here, it relies on the
	    // Method field resolved in the static initializer.
	    return ((workflow_stateType) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (java.rmi.RemoteException ex) {
            throw ex;
	} catch (org.omg.WfBase.BaseException ex) {
	    throw ex;
        
	} catch (Exception ex) {
            throw new java.rmi.UnexpectedException
                ("undeclared checked exception", ex);
        }
    }
    
    
     
}
