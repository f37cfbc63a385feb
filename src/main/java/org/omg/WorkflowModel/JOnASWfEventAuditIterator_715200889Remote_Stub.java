/*
 * Forwards every call made on a client-side workflow event-audit iterator to a remote object
 * through Java RMI. Each public method passes four things to RemoteRef.invoke on the reference
 * given to the constructor: its reflected Method, its arguments boxed in an Object array, and a
 * fixed long method hash. It then casts or unboxes the reply. The static initializer must resolve
 * all eighteen Method objects before any call, because the methods read them without null checks.
 * Returned exceptions are rethrown when they are unchecked, a RemoteException or listed in the
 * method's throws clause; any other checked exception is wrapped in UnexpectedException.
 */
package org.omg.WorkflowModel;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.GrammarNotSupported;
import org.omg.WfBase.InvalidQuery;
import org.omg.WfBase.NameMismatch;
import org.omg.WfBase.NameValue;

/**
 * Implements both the workflow iterator interface and EJBObject, so a client can use the same
 * reference for iteration and for bean life-cycle calls such as remove.
 */
public final class JOnASWfEventAuditIterator_715200889Remote_Stub
    extends RemoteStub
    implements WfEventAuditIterator, Remote, EJBObject
{
    /**
     * RemoteStub is serializable, so this stub travels to clients in serialized form; the value
     * must match the class loaded on the receiving side or deserialization fails with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Resolved once in the static initializer and shared by all instances; each Method is looked
     * up on the interface that declares it (EJBObject, WfEventAuditIterator or BaseIterator), and
     * the long hash passed with it identifies the method to the remote side.
     */
    private static java.lang.reflect.Method $method_getEJBHome_0;
    private static java.lang.reflect.Method $method_getHandle_1;
    private static java.lang.reflect.Method $method_getPrimaryKey_2;
    private static java.lang.reflect.Method $method_get_next_n_sequence_3;
    private static java.lang.reflect.Method $method_get_next_object_4;
    private static java.lang.reflect.Method $method_get_previous_n_sequence_5;
    private static java.lang.reflect.Method $method_get_previous_object_6;
    private static java.lang.reflect.Method $method_goto_end_7;
    private static java.lang.reflect.Method $method_goto_start_8;
    private static java.lang.reflect.Method $method_how_many_9;
    private static java.lang.reflect.Method $method_isIdentical_10;
    private static java.lang.reflect.Method $method_names_in_expression_11;
    private static java.lang.reflect.Method $method_query_expression_12;
    private static java.lang.reflect.Method $method_query_grammar_13;
    private static java.lang.reflect.Method $method_remove_14;
    private static java.lang.reflect.Method $method_set_names_in_expression_15;
    private static java.lang.reflect.Method $method_set_query_expression_16;
    private static java.lang.reflect.Method $method_set_query_grammar_17;
    
    /**
     * Lazily filled caches of interface and parameter classes, null until the initializer first
     * needs them; each use checks for null, so every class is loaded through classForName only
     * once.
     */
    static Class ejbObjectClass;
    static Class wfEventAuditIteratorClass;
    static Class baseIteratorClass;
    static Class nameValueArrayClass;
    static Class stringClass;
    
    static {
	// A missing method aborts class initialization with NoSuchMethodError, and a class that cannot
	// be loaded does the same through classForName, so a stub whose interfaces do not match cannot
	// be used at all.
	try {
	    // The EJBObject lookups here take no parameters, so an empty Class array selects the
	    // no-argument overload.
	    $method_getEJBHome_0 = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getEJBHome", new Class[] {});
	    $method_getHandle_1 = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getHandle", new Class[] {});
	    $method_getPrimaryKey_2 = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("getPrimaryKey", new Class[] {});
	    // The long.class parameter matches the primitive count argument; at call time the value is
	    // boxed as a Long because invoke only accepts objects.
	    $method_get_next_n_sequence_3 = (wfEventAuditIteratorClass != null ? wfEventAuditIteratorClass : (wfEventAuditIteratorClass = classForName("org.omg.WorkflowModel.WfEventAuditIterator"))).getMethod("get_next_n_sequence", new Class[] {long.class});
	    $method_get_next_object_4 = (wfEventAuditIteratorClass != null ? wfEventAuditIteratorClass : (wfEventAuditIteratorClass = classForName("org.omg.WorkflowModel.WfEventAuditIterator"))).getMethod("get_next_object", new Class[] {});
	    $method_get_previous_n_sequence_5 = (wfEventAuditIteratorClass != null ? wfEventAuditIteratorClass : (wfEventAuditIteratorClass = classForName("org.omg.WorkflowModel.WfEventAuditIterator"))).getMethod("get_previous_n_sequence", new Class[] {long.class});
	    $method_get_previous_object_6 = (wfEventAuditIteratorClass != null ? wfEventAuditIteratorClass : (wfEventAuditIteratorClass = classForName("org.omg.WorkflowModel.WfEventAuditIterator"))).getMethod("get_previous_object", new Class[] {});
	    $method_goto_end_7 = (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = classForName("org.omg.WfBase.BaseIterator"))).getMethod("goto_end", new Class[] {});
	    $method_goto_start_8 = (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = classForName("org.omg.WfBase.BaseIterator"))).getMethod("goto_start", new Class[] {});
	    $method_how_many_9 = (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = classForName("org.omg.WfBase.BaseIterator"))).getMethod("how_many", new Class[] {});
	    // isIdentical takes an EJBObject, so the same cached class serves both as the declaring
	    // type and as the parameter type.
	    $method_isIdentical_10 = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("isIdentical", new Class[] {ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))});
	    $method_names_in_expression_11 = (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = classForName("org.omg.WfBase.BaseIterator"))).getMethod("names_in_expression", new Class[] {});
	    $method_query_expression_12 = (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = classForName("org.omg.WfBase.BaseIterator"))).getMethod("query_expression", new Class[] {});
	    $method_query_grammar_13 = (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = classForName("org.omg.WfBase.BaseIterator"))).getMethod("query_grammar", new Class[] {});
	    $method_remove_14 = (ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject"))).getMethod("remove", new Class[] {});
	    // The JVM binary name of NameValue[] is used because an array class has to be loaded by
	    // this descriptor form, not by the element's plain name.
	    $method_set_names_in_expression_15 = (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = classForName("org.omg.WfBase.BaseIterator"))).getMethod("set_names_in_expression", new Class[] {nameValueArrayClass != null ? nameValueArrayClass : (nameValueArrayClass = classForName("[Lorg.omg.WfBase.NameValue;"))});
	    // Both query setters take one String; stringClass is filled by the first of the two
	    // lookups and reused by the second.
	    $method_set_query_expression_16 = (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = classForName("org.omg.WfBase.BaseIterator"))).getMethod("set_query_expression", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))});
	    $method_set_query_grammar_17 = (baseIteratorClass != null ? baseIteratorClass : (baseIteratorClass = classForName("org.omg.WfBase.BaseIterator"))).getMethod("set_query_grammar", new Class[] {stringClass != null ? stringClass : (stringClass = classForName("java.lang.String"))});
	} catch (java.lang.NoSuchMethodException e) {
	    // This Error replaces the checked exception because a static initializer cannot throw
	    // checked exceptions; the original exception's detail is not kept.
	    throw new java.lang.NoSuchMethodError("stub class initialization failed");
	}
    }

    /**
     * The reference carries the remote object's location and transport; every forwarded method
     * calls through the inherited ref field set here.
     */
    public JOnASWfEventAuditIterator_715200889Remote_Stub(RemoteRef ref) {
	super(ref);
    }

    /**
     * Turns ClassNotFoundException into an unchecked Error so the lookup can sit inline in the
     * initializer's expressions; the original message is kept but not the cause.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new java.lang.NoClassDefFoundError(e.getMessage());
	}
    }
    
    public EJBHome getEJBHome()
	throws RemoteException
    {
	// Catch order matters: RuntimeException and RemoteException pass through unchanged first, so
	// only checked exceptions missing from the throws clause reach the last clause and get wrapped
	// in UnexpectedException.
	try {
	    // A null argument array means a no-argument call; a reply of the wrong type fails the cast
	    // with ClassCastException, which the RuntimeException clause rethrows as is.
	    return (EJBHome) ref.invoke(this, $method_getEJBHome_0, null, 3163754803894080547L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Same no-argument forwarding as getEJBHome; only the Method, the hash and the cast of the
     * reply differ.
     */
    public Handle getHandle()
	throws RemoteException
    {
	try {
	    return (Handle) ref.invoke(this, $method_getHandle_1, null, -1299374689989208114L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public java.lang.Object getPrimaryKey()
	throws RemoteException
    {
	try {
	    // The reply is returned as a plain Object with no cast, so any key type the server sends,
	    // including null, reaches the caller unchanged.
	    return ref.invoke(this, $method_getPrimaryKey_2, null, 4840115071604865751L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * BaseException is rethrown unchanged between RemoteException and the wrapping clause, so
     * workflow failures reach the caller with their own type.
     */
    public WfEventAudit[] get_next_n_sequence(long count)
	throws RemoteException, BaseException
    {
	try {
	    // count is boxed as a Long because invoke takes an Object array; no local check is made on
	    // its range, and the returned array is only cast to WfEventAudit[].
	    return (WfEventAudit[]) ref.invoke(this, $method_get_next_n_sequence_3, new java.lang.Object[] {new Long(count)}, 6518995560185751074L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public WfEventAudit get_next_object()
	throws RemoteException, BaseException
    {
	try {
	    // A null reply is passed on as null, since casting null always succeeds.
	    return (WfEventAudit) ref.invoke(this, $method_get_next_object_4, null, 4827193403475115515L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    /**
     * Mirrors get_next_n_sequence with its own Method and hash; a zero or negative count is sent
     * as is.
     */
    public WfEventAudit[] get_previous_n_sequence(long count)
	throws RemoteException, BaseException
    {
	try {
	    return (WfEventAudit[]) ref.invoke(this, $method_get_previous_n_sequence_5, new java.lang.Object[] {new Long(count)}, -1512568066240275050L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public WfEventAudit get_previous_object()
	throws RemoteException, BaseException
    {
	try {
	    // Like get_next_object, the single result is only cast, so null reaches the caller
	    // unchanged.
	    return (WfEventAudit) ref.invoke(this, $method_get_previous_object_6, null, -1925468310899459408L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void goto_end()
	throws RemoteException, BaseException
    {
	try {
	    // The reply of a void remote method is ignored; only exceptions carry information back to
	    // the caller.
	    ref.invoke(this, $method_goto_end_7, null, 9062419635012569552L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void goto_start()
	throws RemoteException, BaseException
    {
	try {
	    // A no-argument call whose result is discarded, exactly as in goto_end apart from the
	    // Method and hash.
	    ref.invoke(this, $method_goto_start_8, null, 102136364155715288L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public long how_many()
	throws RemoteException, BaseException
    {
	try {
	    // The primitive long comes back boxed as a Long and is unboxed here; a null reply would
	    // raise NullPointerException, which the RuntimeException clause rethrows unchanged.
	    return ((Long) ref.invoke(this, $method_how_many_9, null, -7673838500564542511L)).longValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public boolean isIdentical(EJBObject object)
	throws RemoteException
    {
	try {
	    // The argument is sent in a one-element array and the Boolean reply is unboxed, so the
	    // answer comes from the remote call rather than from comparing stubs locally.
	    return ((Boolean) ref.invoke(this, $method_isIdentical_10, new java.lang.Object[] {object}, -5909123752501984271L)).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public NameValue[] names_in_expression()
	throws RemoteException, BaseException
    {
	try {
	    // Returns the name-value array as received after the cast; a null reply passes through.
	    return (NameValue[]) ref.invoke(this, $method_names_in_expression_11, null, -568375669706784376L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String query_expression()
	throws RemoteException, BaseException
    {
	try {
	    // The expression string is returned exactly as the remote call yields it, null included.
	    return (String) ref.invoke(this, $method_query_expression_12, null, 1730606249997313840L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public String query_grammar()
	throws RemoteException, BaseException
    {
	try {
	    // Same pattern as query_expression, with its own Method and hash.
	    return (String) ref.invoke(this, $method_query_grammar_13, null, -2284639556468458490L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void remove()
	throws RemoteException, RemoveException
    {
	try {
	    ref.invoke(this, $method_remove_14, null, -5013858639939630501L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    // RemoveException is passed through unchanged, so a refused removal reaches the caller
	    // with its own type rather than wrapped.
	    throw e;
	} catch (RemoveException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void set_names_in_expression(NameValue[] values)
	throws RemoteException, BaseException, NameMismatch
    {
	try {
	    // The array is wrapped in a new one-element Object array; passing it directly would make
	    // invoke treat its elements as separate arguments, since NameValue[] is itself an
	    // Object[].
	    ref.invoke(this, $method_set_names_in_expression_15, new java.lang.Object[] {values}, -9102372950616834936L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (NameMismatch e) {
	    // NameMismatch has its own clause after BaseException, so it also reaches the caller
	    // unwrapped.
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void set_query_expression(String expression)
	throws RemoteException, BaseException, InvalidQuery
    {
	try {
	    // A null expression is sent as a null argument with no local validation; InvalidQuery is
	    // rethrown unchanged below.
	    ref.invoke(this, $method_set_query_expression_16, new java.lang.Object[] {expression}, 1645846782707293403L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (InvalidQuery e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
    
    public void set_query_grammar(String grammar)
	throws RemoteException, BaseException, GrammarNotSupported
    {
	try {
	    // Same pattern as set_query_expression, with GrammarNotSupported as the extra declared
	    // exception passed through unchanged.
	    ref.invoke(this, $method_set_query_grammar_17, new java.lang.Object[] {grammar}, -8544380253609261080L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (BaseException e) {
	    throw e;
	} catch (GrammarNotSupported e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
