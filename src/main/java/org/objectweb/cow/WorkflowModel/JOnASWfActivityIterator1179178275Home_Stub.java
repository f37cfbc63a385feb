/*
 * Client-side RMI stub for the activity-iterator home. Each home method puts its arguments into an
 * Object array and passes them to the inherited RemoteRef's invoke, along with a cached reflective
 * Method and a long method identifier, then casts the result to the declared return type. The
 * static initializer resolves all five Method objects once at class load, and every call depends
 * on them being set. Exceptions the interface method declares are rethrown unchanged, and any
 * other checked exception is wrapped in UnexpectedException.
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

import org.omg.WorkflowModel.WfActivityIterator;

public final class JOnASWfActivityIterator1179178275Home_Stub extends RemoteStub implements WfActivityIteratorHome, Remote, EJBHome {

    private static final long serialVersionUID = 2;

    /**
     * Cached Method objects filled in by the static block; the numeric suffixes keep the two
     * remove overloads apart.
     */
    private static Method $method_create_0;
    private static Method $method_getEJBMetaData_1;
    private static Method $method_getHomeHandle_2;
    private static Method $method_remove_3;
    private static Method $method_remove_4;

    static {
        try {
            $method_create_0 = (org.objectweb.cow.WorkflowModel.WfActivityIteratorHome.class).getMethod("create", new java.lang.Class[] {java.lang.String.class});
            $method_getEJBMetaData_1 = (javax.ejb.EJBHome.class).getMethod("getEJBMetaData", new java.lang.Class[] {});
            $method_getHomeHandle_2 = (javax.ejb.EJBHome.class).getMethod("getHomeHandle", new java.lang.Class[] {});
            // The two remove overloads differ only in parameter type: Object for a primary key and
            // Handle for a bean handle.
            $method_remove_3 = (javax.ejb.EJBHome.class).getMethod("remove", new java.lang.Class[] {java.lang.Object.class});
            $method_remove_4 = (javax.ejb.EJBHome.class).getMethod("remove", new java.lang.Class[] {javax.ejb.Handle.class});
        } catch (java.lang.NoSuchMethodException e) {
            // If a lookup fails, class loading ends with an Error, so no call can later run with a
            // null Method.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public JOnASWfActivityIterator1179178275Home_Stub(RemoteRef ref) {
        // RemoteStub keeps this reference as ref, and every method below sends its call through
        // it.
        super(ref);
    }

    // methods from remote interfaces

    // implementation of create(String)
    public WfActivityIterator create(String wfProcess) throws RemoteException, CreateException {
        try {
            // The long identifies create(String) to the remote reference, and it must match what
            // the server side expects for this method.
            Object result = ref.invoke(this, $method_create_0, new java.lang.Object[] {wfProcess}, 5608863959288408238L);
            return ((WfActivityIterator)result);
        } catch (RuntimeException e) {
            // Runtime, remote and create exceptions pass through as they are; only the last branch
            // catches checked exceptions that create does not declare, and it wraps them.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (CreateException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getEJBMetaData()
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            // A no-argument method passes null instead of an empty argument array.
            Object result = ref.invoke(this, $method_getEJBMetaData_1, null, 6217030353865232067L);
            return ((EJBMetaData)result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of getHomeHandle()
    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            Object result = ref.invoke(this, $method_getHomeHandle_2, null, -8748260460775500658L);
            return ((HomeHandle)result);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of remove(Object)
    public void remove(Object primaryKey) throws RemoteException, RemoveException {
        try {
            // remove returns nothing, so the invoke result is discarded; a RemoveException from
            // the server reaches the caller unchanged.
            ref.invoke(this, $method_remove_3, new java.lang.Object[] {primaryKey}, 4460578865329725433L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // implementation of remove(Handle)
    public void remove(Handle handle) throws RemoteException, RemoveException {
        try {
            ref.invoke(this, $method_remove_4, new java.lang.Object[] {handle}, 1121126102706750000L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

}
