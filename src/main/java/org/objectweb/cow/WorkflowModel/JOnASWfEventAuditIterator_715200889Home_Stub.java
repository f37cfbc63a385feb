/*
 * Client-side RMI stub for the iterator home. Every home method forwards to the RemoteRef
 * inherited from RemoteStub and names the operation with a reflected Method plus a fixed long
 * method hash. The Method objects are resolved once in the static initializer, which fills the
 * Class fields lazily through classForName. Results are cast to the declared return type.
 * RuntimeException, RemoteException and each declared application exception reach the caller
 * unchanged, and any other checked exception is wrapped in UnexpectedException.
 */
package org.objectweb.cow.WorkflowModel;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import org.omg.WorkflowModel.WfEventAuditIterator;

public final class JOnASWfEventAuditIterator_715200889Home_Stub
        extends RemoteStub
        implements WfEventAuditIteratorHome, Remote, EJBHome {
    private static final long serialVersionUID = 2;
    private static Method $method_create_0;
    private static Method $method_getEJBMetaData_1;
    private static Method $method_getHomeHandle_2;
    private static Method $method_remove_3;
    private static Method $method_remove_4;
    /**
     * Class cache for the static initializer; each field is loaded on first use, so
     * javax.ejb.EJBHome is looked up once for four methods.
     */
    static Class wfEventAuditIteratorHomeClass;
    static Class stringClass;
    static Class ejbHomeClass;
    static Class objectClass;
    static Class handleClass;

    static {
        // A missing method becomes NoSuchMethodError, so the stub class fails to initialize
        // instead of failing later on a call.
        try {
            $method_create_0 =
                    ((wfEventAuditIteratorHomeClass != null) ? wfEventAuditIteratorHomeClass : (wfEventAuditIteratorHomeClass = classForName("org.objectweb.cow.WorkflowModel.WfEventAuditIteratorHome"))).getMethod("create", new Class[] {((stringClass != null) ? stringClass : (stringClass = classForName("java.lang.String")))});
            $method_getEJBMetaData_1 =
                    ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new Class[0]);
            $method_getHomeHandle_2 =
                    ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new Class[0]);
            $method_remove_3 =
                    ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove", new Class[] {((objectClass != null) ? objectClass : (objectClass = classForName("java.lang.Object")))});
            $method_remove_4 =
                    ((ejbHomeClass != null) ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove", new Class[] {((handleClass != null) ? handleClass : (handleClass = classForName("javax.ejb.Handle")))});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    public JOnASWfEventAuditIterator_715200889Home_Stub(RemoteRef ref) {
        super(ref);
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked error that the static
     * initializer can let escape.
     */
    static Class classForName(String paramString) {
        try {
            return Class.forName(paramString);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Sends the String as the only argument, together with the method hash that RemoteRef.invoke
     * takes to identify the operation, and casts the reply to the iterator type.
     */
    public WfEventAuditIterator create(String paramString) throws RemoteException, CreateException {
        try {
            Object localObject = ref.invoke(this,
                    $method_create_0,
                    new Object[] {paramString},
                    4078508994769472963L);
            return ((WfEventAuditIterator) localObject);
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (CreateException localCreateException) {
            throw localCreateException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Methods with no arguments pass null instead of an empty array.
     */
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            Object localObject = ref.
                    invoke(this,
                    $method_getEJBMetaData_1,
                    null,
                    6217030353865232067L);
            return ((EJBMetaData) localObject);
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            Object localObject = ref.
                    invoke(this,
                    $method_getHomeHandle_2,
                    null,
                    -8748260460775500658L);
            return ((HomeHandle) localObject);
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Mapped to EJBHome.remove(Object). Java picks between the two remove overloads by the
     * argument's static type, so a Handle held in an Object variable is sent through this one.
     */
    public void remove(Object paramObject) throws RemoteException, RemoveException {
        try {
            ref.invoke(this,
                    $method_remove_3,
                    new Object[] {paramObject},
                    4460578865329725433L);
            return;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (RemoveException localRemoveException) {
            throw localRemoveException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

    /**
     * Mapped to EJBHome.remove(Handle) and sent with its own Method object and hash.
     */
    public void remove(Handle paramHandle) throws RemoteException, RemoveException {
        try {
            ref.invoke(this,
                    $method_remove_4,
                    new Object[] {paramHandle},
                    1121126102706750000L);
            return;
        } catch (RuntimeException localRuntimeException) {
            throw localRuntimeException;
        } catch (RemoteException localRemoteException) {
            throw localRemoteException;
        } catch (RemoveException localRemoveException) {
            throw localRemoveException;
        } catch (Exception localException) {
            throw new UnexpectedException("undeclared checked exception", localException);
        }
    }

}
