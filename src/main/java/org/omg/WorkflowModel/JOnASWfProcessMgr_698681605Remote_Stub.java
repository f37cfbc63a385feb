/*
 * Client-side proxy that forwards each WfProcessMgr and EJBObject call over Java RMI through the
 * inherited RemoteRef. Each public method packs its arguments into an Object array, boxing
 * primitives, then calls ref.invoke with a cached reflective Method and a fixed long operation
 * number, and finally casts or unboxes the reply. The static initializer must finish before any
 * call can run, because it fills the twenty Method fields that the calls pass to invoke; the
 * _class$ fields cache the Class objects it looks up. Exceptions the interface declares pass
 * through unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package org.omg.WorkflowModel;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValueInfo;

/**
 * Final and implementing both WfProcessMgr and EJBObject, so a caller holding either interface
 * type can use the stub directly; its only instance state is the inherited RemoteRef.
 */
public final class JOnASWfProcessMgr_698681605Remote_Stub extends RemoteStub implements WfProcessMgr, Remote, EJBObject {

    /**
     * Kept fixed so serialized copies of the stub stay compatible for as long as the value is
     * unchanged.
     */
    private static final long serialVersionUID = 2;

    /**
     * One reflective handle per remote operation, set once by the static initializer and shared by
     * all instances; the suffixes 0 to 19 follow the ASCII order of the method names, so a new
     * operation needs a new field and a matching lookup below.
     */
    private static Method $method_category_0;
    private static Method $method_context_signature_1;
    private static Method $method_create_process_2;
    private static Method $method_description_3;
    private static Method $method_getEJBHome_4;
    private static Method $method_getHandle_5;
    private static Method $method_getModel_6;
    private static Method $method_getPrimaryKey_7;
    private static Method $method_get_iterator_process_8;
    private static Method $method_get_processes_9;
    private static Method $method_get_sequence_process_10;
    private static Method $method_how_many_process_11;
    private static Method $method_isIdentical_12;
    private static Method $method_is_member_of_process_13;
    private static Method $method_name_14;
    private static Method $method_process_mgr_state_15;
    private static Method $method_remove_16;
    private static Method $method_result_signature_17;
    private static Method $method_set_process_mgr_state_18;
    private static Method $method_version_19;
    /**
     * Class caches that stay null until the static initializer first needs that type; after that
     * the cached Class is reused instead of calling class$ again.
     */
    static Class _class$org$omg$WorkflowModel$WfProcessMgr;
    static Class _class$java$lang$String;
    static Class _class$javax$ejb$EJBObject;
    static Class _class$org$omg$WorkflowModel$WfProcess;
    static Class _class$org$omg$WorkflowModel$WfRequester;
    static Class _class$org$omg$WorkflowModel$process_mgr_stateType;

    /**
     * Every call below goes through this ref, which carries the link to the server object.
     */
    public JOnASWfProcessMgr_698681605Remote_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * @throws BaseException
     */
    public String category() throws RemoteException, BaseException {
        try {
            // A call with no arguments passes null as the argument array; the reply object is
            // whatever the server's category() returned.
            Object result = ref.invoke(this, $method_category_0, null, 332022671797246542L);
            // A reply of any other type fails here with ClassCastException, which the first catch
            // lets through unwrapped.
            return (String) result;
        } catch(RuntimeException e) {
            // Unchecked exceptions, including ones raised by the cast, propagate as they are; this
            // clause must stay ahead of catch(Exception) or they would be wrapped.
            throw e;
        } catch(java.rmi.RemoteException e) {
            // RemoteException is checked, so without this clause the final catch would wrap
            // transport failures in UnexpectedException.
            throw e;
        } catch(BaseException e) {
            // BaseException is declared by category(), so it reaches the caller unchanged.
            throw e;
        } catch(Exception e) {
            // Any other checked exception is not in the signature, so it is wrapped in order to be
            // thrown.
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     */
    public NameValueInfo[] context_signature() throws RemoteException, BaseException {
        try {
            // Same pattern as category(); the reply is cast to NameValueInfo[], and a null reply
            // is returned as null.
            Object result = ref.invoke(this, $method_context_signature_1, null, 172299051183881475L);
            return (NameValueInfo[]) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     * @throws InvalidRequester
     * @throws NotEnabled
     * @throws RequesterRequired
     */
    public WfProcess create_process(WfRequester requester, String text, boolean flag) throws RemoteException, BaseException, InvalidRequester, NotEnabled, RequesterRequired {
        try {
            // The arguments go in declaration order, and the boolean is boxed into a Boolean
            // because invoke takes only objects; the order must match the parameter types used to
            // look up $method_create_process_2.
            Object result = ref.invoke(this, $method_create_process_2, new Object[] {requester, text, new Boolean(flag)}, -3531553289140298995L);
            return (WfProcess) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(InvalidRequester e) {
            // Each of the four declared exceptions has its own clause; a new exception added to
            // the signature needs a clause here, ahead of catch(Exception), or it would arrive
            // wrapped in UnexpectedException.
            throw e;
        } catch(NotEnabled e) {
            throw e;
        } catch(RequesterRequired e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     */
    public String description() throws RemoteException, BaseException {
        try {
            // Plain getter call forwarded with no arguments; the reply is cast to String.
            Object result = ref.invoke(this, $method_description_3, null, 5255511444942432241L);
            return (String) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public EJBHome getEJBHome() throws RemoteException {
        try {
            // This and the other EJBObject operations use Method objects looked up on EJBObject,
            // not WfProcessMgr, and declare only RemoteException, so every other checked exception
            // is wrapped.
            Object result = ref.invoke(this, $method_getEJBHome_4, null, 3163754803894080547L);
            return (EJBHome) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Handle getHandle() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getHandle_5, null, -1299374689989208114L);
            return (Handle) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public String getModel() throws RemoteException {
        try {
            // getModel is looked up on WfProcessMgr but declares no BaseException, so only
            // RemoteException passes through unwrapped.
            Object result = ref.invoke(this, $method_getModel_6, null, -3433441545378878353L);
            return (String) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getPrimaryKey_7, null, 4840115071604865751L);
            // The key is returned uncast, as a plain Object.
            return result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     */
    public WfProcessIterator get_iterator_process() throws RemoteException, BaseException {
        try {
            Object result = ref.invoke(this, $method_get_iterator_process_8, null, -5549024668023290438L);
            return (WfProcessIterator) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Collection get_processes() throws RemoteException {
        try {
            // The reply is cast to the raw Collection type; the element types are not checked
            // here.
            Object result = ref.invoke(this, $method_get_processes_9, null, -8408334453073985683L);
            return (Collection) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     */
    public WfProcess[] get_sequence_process(long maxNumber) throws RemoteException, BaseException {
        try {
            // maxNumber is boxed into a Long, while the lookup in the static block uses Long.TYPE,
            // so the Method still describes a primitive long parameter; for example,
            // get_sequence_process(5) sends new Object[] {Long(5)}.
            Object result = ref.invoke(this, $method_get_sequence_process_10, new Object[] {new Long(maxNumber)}, -7733530352445823152L);
            return (WfProcess[]) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     */
    public long how_many_process() throws RemoteException, BaseException {
        try {
            Object result = ref.invoke(this, $method_how_many_process_11, null, 2137351206096807492L);
            // The count arrives boxed as a Long and is unboxed here; a null reply throws
            // NullPointerException, which leaves through the RuntimeException clause.
            return ((Long) result).longValue();
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isIdentical(EJBObject object) throws RemoteException {
        try {
            // The other EJBObject is sent as the only argument, so the identity test is made by
            // the receiving side, not locally.
            Object result = ref.invoke(this, $method_isIdentical_12, new Object[] {object}, -5909123752501984271L);
            // The Boolean reply is unboxed; a null reply fails the same way as in
            // how_many_process.
            return ((Boolean) result).booleanValue();
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     */
    public boolean is_member_of_process(WfProcess process) throws RemoteException, BaseException {
        try {
            // The process reference is forwarded as given, including null.
            Object result = ref.invoke(this, $method_is_member_of_process_13, new Object[] {process}, 4023702270304933858L);
            return ((Boolean) result).booleanValue();
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     */
    public String name() throws RemoteException, BaseException {
        try {
            // Forwarded with no arguments; the reply is cast to String.
            Object result = ref.invoke(this, $method_name_14, null, -1972199368556355414L);
            return (String) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     */
    public process_mgr_stateType process_mgr_state() throws RemoteException, BaseException {
        try {
            Object result = ref.invoke(this, $method_process_mgr_state_15, null, 8607276138990761623L);
            // The state object returned by the server is cast to process_mgr_stateType.
            return (process_mgr_stateType) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void remove() throws RemoteException, RemoveException {
        try {
            // No reply value is used; a normal return means the remote remove raised no exception.
            ref.invoke(this, $method_remove_16, null, -5013858639939630501L);
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(RemoveException e) {
            // RemoveException is declared by remove(), so it reaches the caller unchanged.
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     */
    public NameValueInfo[] result_signature() throws RemoteException, BaseException {
        try {
            // Same pattern as context_signature(), returning the result description as
            // NameValueInfo[].
            Object result = ref.invoke(this, $method_result_signature_17, null, -8599462563087319763L);
            return (NameValueInfo[]) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     * @throws TransitionNotAllowed
     */
    public void set_process_mgr_state(process_mgr_stateType state) throws RemoteException, BaseException, TransitionNotAllowed {
        try {
            // The new state is the only argument, and any reply is discarded.
            ref.invoke(this, $method_set_process_mgr_state_18, new Object[] {state}, 4308523951920399919L);
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(TransitionNotAllowed e) {
            // TransitionNotAllowed passes through unchanged, so callers can tell a refused state
            // change from a transport failure.
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    /**
     * @throws BaseException
     */
    public String version() throws RemoteException, BaseException {
        try {
            // Forwarded with no arguments; the reply is cast to String.
            Object result = ref.invoke(this, $method_version_19, null, 2183303236836839879L);
            return (String) result;
        } catch(RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(BaseException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    static {
        // Runs once at class load, before any instance can call invoke; each lookup names the
        // interface that declares the method, and the parameter types must match that declaration
        // exactly, or getMethod throws.
        try {
            // Each ternary uses the cached Class if set, or else loads it through class$ and
            // stores it, so WfProcessMgr is loaded at most once here.
            $method_category_0 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("category", new Class[] {
            });
            $method_context_signature_1 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("context_signature", new Class[] {
            });
            // The types WfRequester, String and Boolean.TYPE match create_process(WfRequester,
            // String, boolean); the primitive boolean must be given as Boolean.TYPE, not
            // Boolean.class.
            $method_create_process_2 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("create_process", new Class[] {_class$org$omg$WorkflowModel$WfRequester != null ? _class$org$omg$WorkflowModel$WfRequester : (_class$org$omg$WorkflowModel$WfRequester = class$("org.omg.WorkflowModel.WfRequester")), _class$java$lang$String != null ? _class$java$lang$String : (_class$java$lang$String = class$("java.lang.String")), Boolean.TYPE});
            $method_description_3 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("description", new Class[] {
            });
            $method_getEJBHome_4 = (_class$javax$ejb$EJBObject != null ? _class$javax$ejb$EJBObject : (_class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))).getMethod("getEJBHome", new Class[] {
            });
            $method_getHandle_5 = (_class$javax$ejb$EJBObject != null ? _class$javax$ejb$EJBObject : (_class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))).getMethod("getHandle", new Class[] {
            });
            $method_getModel_6 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("getModel", new Class[] {
            });
            $method_getPrimaryKey_7 = (_class$javax$ejb$EJBObject != null ? _class$javax$ejb$EJBObject : (_class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))).getMethod("getPrimaryKey", new Class[] {
            });
            $method_get_iterator_process_8 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("get_iterator_process", new Class[] {
            });
            $method_get_processes_9 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("get_processes", new Class[] {
            });
            $method_get_sequence_process_10 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("get_sequence_process", new Class[] {Long.TYPE});
            $method_how_many_process_11 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("how_many_process", new Class[] {
            });
            // isIdentical is looked up on EJBObject, with EJBObject as its single parameter type.
            $method_isIdentical_12 = (_class$javax$ejb$EJBObject != null ? _class$javax$ejb$EJBObject : (_class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))).getMethod("isIdentical", new Class[] {_class$javax$ejb$EJBObject != null ? _class$javax$ejb$EJBObject : (_class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))});
            $method_is_member_of_process_13 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("is_member_of_process", new Class[] {_class$org$omg$WorkflowModel$WfProcess != null ? _class$org$omg$WorkflowModel$WfProcess : (_class$org$omg$WorkflowModel$WfProcess = class$("org.omg.WorkflowModel.WfProcess"))});
            $method_name_14 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("name", new Class[] {
            });
            $method_process_mgr_state_15 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("process_mgr_state", new Class[] {
            });
            $method_remove_16 = (_class$javax$ejb$EJBObject != null ? _class$javax$ejb$EJBObject : (_class$javax$ejb$EJBObject = class$("javax.ejb.EJBObject"))).getMethod("remove", new Class[] {
            });
            $method_result_signature_17 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("result_signature", new Class[] {
            });
            // The parameter type comes from the process_mgr_stateType cache, filled on first use
            // here.
            $method_set_process_mgr_state_18 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("set_process_mgr_state", new Class[] {_class$org$omg$WorkflowModel$process_mgr_stateType != null ? _class$org$omg$WorkflowModel$process_mgr_stateType : (_class$org$omg$WorkflowModel$process_mgr_stateType = class$("org.omg.WorkflowModel.process_mgr_stateType"))});
            $method_version_19 = (_class$org$omg$WorkflowModel$WfProcessMgr != null ? _class$org$omg$WorkflowModel$WfProcessMgr : (_class$org$omg$WorkflowModel$WfProcessMgr = class$("org.omg.WorkflowModel.WfProcessMgr"))).getMethod("version", new Class[] {
            });
        } catch (NoSuchMethodException e) {
            // A missing method becomes NoSuchMethodError, so class initialization fails and no
            // stub of this class can be used; the original exception is not attached.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * Loads a class by name and turns the checked ClassNotFoundException into
     * NoClassDefFoundError, so it can be thrown from the static initializer.
     */
    static Class class$(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // Only the message of the original exception is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
