/*
 * Client-side RMI stub for the process home. Every home or EJBHome call goes to the remote object
 * through the RemoteRef held by RemoteStub, which names the target by a reflected Method and a
 * long method hash. The static initializer resolves all fourteen Method objects before any call
 * can run, using class$ and the static Class fields to load each interface by name and reuse it.
 * Arguments are packed into an Object array, with primitives boxed, and the result is cast to the
 * declared return type. Runtime, remote and declared application exceptions pass through
 * unchanged, while any other checked exception is wrapped in UnexpectedException.
 */
package org.objectweb.cow.WorkflowModel;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import org.omg.WorkflowModel.WfProcess;

/**
 * The class is final and extends RemoteStub, so an instance carries only the remote reference.
 * Implementing WfProcessHome and EJBHome lets callers use it wherever those home interfaces are
 * expected.
 */
public final class JOnASWfProcess_1867395539Home_Stub extends RemoteStub
    implements WfProcessHome, Remote, EJBHome {

    /**
     * Stub instances are serialized when passed between JVMs, so changing this value makes stubs
     * serialized with the old value incompatible with this class.
     */
    private static final long serialVersionUID = 2L;

    /**
     * These are the reflected targets for ref.invoke, each set once by the static block below. The
     * numeric suffix keeps overloads apart, as with the two remove entries that differ only by
     * parameter type.
     */
    private static Method $method_create_0;
    private static Method $method_findAll_1;
    private static Method $method_findByPrimaryKey_2;
    private static Method $method_findByWfProcessMgr_3;
    private static Method $method_findByWfRequester_4;
    private static Method $method_findFinishedEarlier_5;
    private static Method $method_findFinishedTooLate_6;
    private static Method $method_findNotFinishedOnTime_7;
    private static Method $method_findNotStartedOnTime_8;
    private static Method $method_findRoot_9;
    private static Method $method_getEJBMetaData_10;
    private static Method $method_getHomeHandle_11;
    private static Method $method_remove_12;
    private static Method $method_remove_13;

    // Lazily resolved class literals
    static Class class$org$objectweb$cow$WorkflowModel$WfProcessHome;
    /**
     * Like the field above, these Class caches start null and are filled by class$ the first time
     * the static block needs that type, so later lookups in the block reuse the loaded class.
     */
    static Class class$org$objectweb$cow$WorkflowModel$WfRequesterLocal;
    static Class class$org$objectweb$cow$WorkflowModel$WfProcessMgrLocal;
    static Class class$java$lang$String;
    static Class class$javax$ejb$EJBHome;
    static Class class$java$lang$Object;
    static Class class$javax$ejb$Handle;

    // Constructors
    public JOnASWfProcess_1867395539Home_Stub(RemoteRef ref) { super(ref); }

    // Static block to initialize methods from remote interface
    static {
        try {
            // The parameter list must match the interface declaration exactly, including
            // Boolean.TYPE for the primitive boolean. Any mismatch makes getMethod throw
            // NoSuchMethodException and aborts class initialization.
            $method_create_0= (class$org$objectweb$cow$WorkflowModel$WfProcessHome != null ? class$org$objectweb$cow$WorkflowModel$WfProcessHome : (class$org$objectweb$cow$WorkflowModel$WfProcessHome = class$("org.objectweb.cow.WorkflowModel.WfProcessHome"))).getMethod("create", new Class[] {(class$org$objectweb$cow$WorkflowModel$WfRequesterLocal != null ? class$org$objectweb$cow$WorkflowModel$WfRequesterLocal : (class$org$objectweb$cow$WorkflowModel$WfRequesterLocal = class$("org.objectweb.cow.WorkflowModel.WfRequesterLocal"))),(class$org$objectweb$cow$WorkflowModel$WfProcessMgrLocal != null ? class$org$objectweb$cow$WorkflowModel$WfProcessMgrLocal : (class$org$objectweb$cow$WorkflowModel$WfProcessMgrLocal = class$("org.objectweb.cow.WorkflowModel.WfProcessMgrLocal"))),(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))),java.lang.Boolean.TYPE});
            // An empty Class array selects the no-argument method.
            $method_findAll_1= (class$org$objectweb$cow$WorkflowModel$WfProcessHome != null ? class$org$objectweb$cow$WorkflowModel$WfProcessHome : (class$org$objectweb$cow$WorkflowModel$WfProcessHome = class$("org.objectweb.cow.WorkflowModel.WfProcessHome"))).getMethod("findAll", new Class[] {});
            $method_findByPrimaryKey_2= (class$org$objectweb$cow$WorkflowModel$WfProcessHome != null ? class$org$objectweb$cow$WorkflowModel$WfProcessHome : (class$org$objectweb$cow$WorkflowModel$WfProcessHome = class$("org.objectweb.cow.WorkflowModel.WfProcessHome"))).getMethod("findByPrimaryKey", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_findByWfProcessMgr_3= (class$org$objectweb$cow$WorkflowModel$WfProcessHome != null ? class$org$objectweb$cow$WorkflowModel$WfProcessHome : (class$org$objectweb$cow$WorkflowModel$WfProcessHome = class$("org.objectweb.cow.WorkflowModel.WfProcessHome"))).getMethod("findByWfProcessMgr", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            $method_findByWfRequester_4= (class$org$objectweb$cow$WorkflowModel$WfProcessHome != null ? class$org$objectweb$cow$WorkflowModel$WfProcessHome : (class$org$objectweb$cow$WorkflowModel$WfProcessHome = class$("org.objectweb.cow.WorkflowModel.WfProcessHome"))).getMethod("findByWfRequester", new Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String")))});
            // Long.TYPE selects the primitive long parameter; the boxed Long class would not match
            // the declared signature.
            $method_findFinishedEarlier_5= (class$org$objectweb$cow$WorkflowModel$WfProcessHome != null ? class$org$objectweb$cow$WorkflowModel$WfProcessHome : (class$org$objectweb$cow$WorkflowModel$WfProcessHome = class$("org.objectweb.cow.WorkflowModel.WfProcessHome"))).getMethod("findFinishedEarlier", new Class[] {java.lang.Long.TYPE});
            $method_findFinishedTooLate_6= (class$org$objectweb$cow$WorkflowModel$WfProcessHome != null ? class$org$objectweb$cow$WorkflowModel$WfProcessHome : (class$org$objectweb$cow$WorkflowModel$WfProcessHome = class$("org.objectweb.cow.WorkflowModel.WfProcessHome"))).getMethod("findFinishedTooLate", new Class[] {java.lang.Long.TYPE});
            $method_findNotFinishedOnTime_7= (class$org$objectweb$cow$WorkflowModel$WfProcessHome != null ? class$org$objectweb$cow$WorkflowModel$WfProcessHome : (class$org$objectweb$cow$WorkflowModel$WfProcessHome = class$("org.objectweb.cow.WorkflowModel.WfProcessHome"))).getMethod("findNotFinishedOnTime", new Class[] {java.lang.Long.TYPE});
            $method_findNotStartedOnTime_8= (class$org$objectweb$cow$WorkflowModel$WfProcessHome != null ? class$org$objectweb$cow$WorkflowModel$WfProcessHome : (class$org$objectweb$cow$WorkflowModel$WfProcessHome = class$("org.objectweb.cow.WorkflowModel.WfProcessHome"))).getMethod("findNotStartedOnTime", new Class[] {java.lang.Long.TYPE});
            $method_findRoot_9= (class$org$objectweb$cow$WorkflowModel$WfProcessHome != null ? class$org$objectweb$cow$WorkflowModel$WfProcessHome : (class$org$objectweb$cow$WorkflowModel$WfProcessHome = class$("org.objectweb.cow.WorkflowModel.WfProcessHome"))).getMethod("findRoot", new Class[] {});
            // The generic home operations from here down are looked up on javax.ejb.EJBHome, which
            // declares them.
            $method_getEJBMetaData_10= (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new Class[] {});
            $method_getHomeHandle_11= (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new Class[] {});
            // The two remove overloads are told apart only by parameter type, Object here and
            // Handle below, so each stub method must use its matching field.
            $method_remove_12= (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("remove", new Class[] {(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object")))});
            $method_remove_13= (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("remove", new Class[] {(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle")))});
        } catch (NoSuchMethodException ex) {
            // Rethrowing as an Error makes class initialization fail, so the stub class cannot be
            // used at all instead of later calling invoke with a null Method.
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    /**
     * Loads a class by name for the static block. A missing class becomes an unchecked
     * NoClassDefFoundError carrying the original message, and because it is thrown during
     * initialization it also leaves the stub unusable.
     */
    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    // Remote implementations

    // Implementation of create
    public WfProcess create(WfRequesterLocal _requester,WfProcessMgrLocal _processMgr,String _wfPName,boolean _isImplicit) throws RemoteException,CreateException {
        try {
            // The boolean is boxed because invoke takes an Object array, and the argument order
            // must follow the Method's parameter order. The long value is the method hash argument
            // of RemoteRef.invoke, so it belongs to this exact signature.
            Object $result = ref.invoke(this, $method_create_0, new Object[] {_requester,_processMgr,_wfPName,new java.lang.Boolean(_isImplicit)}, -5212751671020994022L);
            // The cast sits inside the try, so a ClassCastException from an unexpected result type
            // is caught as a RuntimeException and rethrown unwrapped.
            return ((WfProcess) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (CreateException ex) {
            throw ex;
        } catch (Exception ex) {
            // Catch order matters here. RuntimeException and the declared RemoteException and
            // CreateException are caught before Exception so that they reach the caller unchanged.
            // Only undeclared checked exceptions end up here, wrapped in UnexpectedException to
            // fit the throws clause.
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of findAll
    public Collection findAll() throws RemoteException,FinderException {
        try {
            // This no-argument operation passes null instead of an argument array.
            Object $result = ref.invoke(this, $method_findAll_1, null, -4609096605735334920L);
            // The raw Collection is returned exactly as the remote call produced it, and its
            // element types are not checked here.
            return ((Collection) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (FinderException ex) {
            // FinderException takes the place of CreateException as the application exception
            // passed through by each finder.
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of findByPrimaryKey
    public WfProcess findByPrimaryKey(String _pKey) throws RemoteException,FinderException {
        try {
            // The key is sent as given, so a null key is not rejected here and is left to the
            // remote side.
            Object $result = ref.invoke(this, $method_findByPrimaryKey_2, new Object[] {_pKey}, -5733016153740402187L);
            return ((WfProcess) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (FinderException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of findByWfProcessMgr
    public Collection findByWfProcessMgr(String _processMgr) throws RemoteException,FinderException {
        try {
            // The manager is identified by a String here, not by the local manager type that
            // create takes.
            Object $result = ref.invoke(this, $method_findByWfProcessMgr_3, new Object[] {_processMgr}, -1763485308356715797L);
            return ((Collection) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (FinderException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of findByWfRequester
    public Collection findByWfRequester(String _doer) throws RemoteException,FinderException {
        try {
            // The requester is likewise passed as a plain String identifier.
            Object $result = ref.invoke(this, $method_findByWfRequester_4, new Object[] {_doer}, -5669532530486515241L);
            return ((Collection) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (FinderException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of findFinishedEarlier
    public Collection findFinishedEarlier(long _deadLine) throws RemoteException,FinderException {
        try {
            // Long.valueOf boxes the primitive deadline, since the argument array holds only
            // objects.
            Object $result = ref.invoke(this, $method_findFinishedEarlier_5, new Object[] {java.lang.Long.valueOf(_deadLine)}, -3398163157350687448L);
            return ((Collection) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (FinderException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of findFinishedTooLate
    public Collection findFinishedTooLate(long _deadLine) throws RemoteException,FinderException {
        try {
            // This follows the same deadline pattern as findFinishedEarlier and differs only in
            // its Method field and hash.
            Object $result = ref.invoke(this, $method_findFinishedTooLate_6, new Object[] {java.lang.Long.valueOf(_deadLine)}, 3104897862077052285L);
            return ((Collection) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (FinderException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of findNotFinishedOnTime
    public Collection findNotFinishedOnTime(long _deadLine) throws RemoteException,FinderException {
        try {
            // This takes the same deadline argument as the other time-based finders; only the
            // Method and hash select a different query.
            Object $result = ref.invoke(this, $method_findNotFinishedOnTime_7, new Object[] {java.lang.Long.valueOf(_deadLine)}, -3052294047431725107L);
            return ((Collection) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (FinderException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of findNotStartedOnTime
    public Collection findNotStartedOnTime(long _deadLine) throws RemoteException,FinderException {
        try {
            // The boxing and exception handling are identical to the other deadline finders.
            Object $result = ref.invoke(this, $method_findNotStartedOnTime_8, new Object[] {java.lang.Long.valueOf(_deadLine)}, 3175064103454478267L);
            return ((Collection) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (FinderException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of findRoot
    public Collection findRoot() throws RemoteException,FinderException {
        try {
            // Like findAll, this parameterless finder sends null arguments with its own hash.
            Object $result = ref.invoke(this, $method_findRoot_9, null, -2327972951401348959L);
            return ((Collection) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (FinderException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of getEJBMetaData
    public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            // EJBHome declares only RemoteException for this method, so there is no
            // application-exception branch, and every other checked exception is wrapped.
            Object $result = ref.invoke(this, $method_getEJBMetaData_10, null, 6217030353865232067L);
            return ((javax.ejb.EJBMetaData) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of getHomeHandle
    public javax.ejb.HomeHandle getHomeHandle() throws RemoteException {
        try {
            // The returned HomeHandle is cast from whatever object the remote call produced, and a
            // wrong type surfaces as a rethrown ClassCastException.
            Object $result = ref.invoke(this, $method_getHomeHandle_11, null, -8748260460775500658L);
            return ((javax.ejb.HomeHandle) $result);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of remove
    public void remove(Object primaryKey) throws RemoteException,RemoveException {
        try {
            // The result of invoke is discarded because remove returns nothing; success shows only
            // as the absence of an exception.
            ref.invoke(this, $method_remove_12, new Object[] {primaryKey}, 4460578865329725433L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (RemoveException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }

    // Implementation of remove
    public void remove(Handle handle) throws RemoteException,RemoveException {
        try {
            // This uses the Method and hash resolved for the Handle overload, kept separate from
            // the primary-key remove above.
            ref.invoke(this, $method_remove_13, new Object[] {handle}, 1121126102706750000L);
        } catch (RuntimeException ex) {
            throw ex;
        } catch (RemoteException ex) {
            throw ex;
        } catch (RemoveException ex) {
            throw ex;
        } catch (Exception ex) {
            throw new UnexpectedException("undeclared checked exception", ex);
        }
    }
}
