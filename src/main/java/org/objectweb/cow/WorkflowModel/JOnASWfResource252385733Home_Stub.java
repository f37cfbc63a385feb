/*
 * Client-side RMI stub for the same home interface: each method sends its arguments through the
 * RemoteRef as a call on one reflected Method and casts the result. The six Method objects are
 * looked up once in the static initializer. class$ loads each Class by name, and the class$ fields
 * cache them so each is loaded at most once. Runtime exceptions, RemoteException and the method's
 * declared EJB exception reach the caller unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;

/**
 * Extends RemoteStub, so the ref given to the constructor is the remote reference behind every
 * call below.
 */
public final class JOnASWfResource252385733Home_Stub
    extends RemoteStub
    implements WfResourceHome, Remote, EJBHome {
    /**
     * Pins the serialization version of this stub, which is serializable through RemoteStub.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Each Method field names the interface method that ref.invoke calls; the two remove fields
     * differ only by parameter type, Object versus Handle.
     */
    private static java.lang.reflect.Method $method_create_0;
    
    private static java.lang.reflect.Method $method_findByPrimaryKey_1;
    
    private static java.lang.reflect.Method $method_getEJBMetaData_2;
    
    private static java.lang.reflect.Method $method_getHomeHandle_3;
    
    private static java.lang.reflect.Method $method_remove_4;
    
    private static java.lang.reflect.Method $method_remove_5;
    
    /**
     * Class caches, each filled on first use by class$ and reused by the later lookups in the
     * static block.
     */
    static java.lang.Class class$org$objectweb$cow$WorkflowModel$WfResourceHome;
    static java.lang.Class class$java$lang$String;
    static java.lang.Class class$javax$ejb$EJBHome;
    static java.lang.Class class$java$lang$Object;
    static java.lang.Class class$javax$ejb$Handle;
    
    static {
        try {
            // create is looked up on WfResourceHome with three String parameters, and the cached
            // String class serves all three.
            $method_create_0 = (class$org$objectweb$cow$WorkflowModel$WfResourceHome!=null?class$org$objectweb$cow$WorkflowModel$WfResourceHome:(class$org$objectweb$cow$WorkflowModel$WfResourceHome = class$("org.objectweb.cow.WorkflowModel.WfResourceHome"))).getMethod("create", new java.lang.Class[] {(class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String"))),(class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String"))),(class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")))});
            $method_findByPrimaryKey_1 = (class$org$objectweb$cow$WorkflowModel$WfResourceHome!=null?class$org$objectweb$cow$WorkflowModel$WfResourceHome:(class$org$objectweb$cow$WorkflowModel$WfResourceHome = class$("org.objectweb.cow.WorkflowModel.WfResourceHome"))).getMethod("findByPrimaryKey", new java.lang.Class[] {(class$java$lang$String!=null?class$java$lang$String:(class$java$lang$String = class$("java.lang.String")))});
            // The metadata, handle and both remove lookups use EJBHome, since those methods are
            // declared there rather than on WfResourceHome.
            $method_getEJBMetaData_2 = (class$javax$ejb$EJBHome!=null?class$javax$ejb$EJBHome:(class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new java.lang.Class[] {});
            $method_getHomeHandle_3 = (class$javax$ejb$EJBHome!=null?class$javax$ejb$EJBHome:(class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new java.lang.Class[] {});
            $method_remove_4 = (class$javax$ejb$EJBHome!=null?class$javax$ejb$EJBHome:(class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("remove", new java.lang.Class[] {(class$java$lang$Object!=null?class$java$lang$Object:(class$java$lang$Object = class$("java.lang.Object")))});
            $method_remove_5 = (class$javax$ejb$EJBHome!=null?class$javax$ejb$EJBHome:(class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("remove", new java.lang.Class[] {(class$javax$ejb$Handle!=null?class$javax$ejb$Handle:(class$javax$ejb$Handle = class$("javax.ejb.Handle")))});
        } catch(java.lang.NoSuchMethodException e) {
            // A missing method makes class initialization fail with NoSuchMethodError, so the stub
            // cannot be loaded at all.
            throw new java.lang.NoSuchMethodError("stub class initialization failed");
        }
    }
    
    public JOnASWfResource252385733Home_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }
    
    /** Implementation of the EJBHome create<METHOD> method defined in 'org.objectweb.cow.WorkflowModel.WfResourceHome' */
    public org.omg.WorkflowModel.WfResource create(java.lang.String argument0, java.lang.String argument1, java.lang.String argument2)
    throws java.rmi.RemoteException, javax.ejb.CreateException {
        try {
            // The last argument is the method hash RemoteRef.invoke uses to identify the
            // operation, and the server side must expect the same hash for this method.
            return (org.omg.WorkflowModel.WfResource)ref.invoke(this, $method_create_0, new java.lang.Object[] {argument0, argument1, argument2}, 1699563102984489179L);
        } catch(java.lang.RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(javax.ejb.CreateException e) {
            throw e;
        } catch(java.lang.Exception e) {
            // RuntimeException, RemoteException and CreateException are caught first, so only
            // undeclared checked exceptions reach this wrapper.
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /** Implementation of the EJBHome find<METHOD> method defined in 'org.objectweb.cow.WorkflowModel.WfResourceHome' */
    public org.omg.WorkflowModel.WfResource findByPrimaryKey(java.lang.String argument0)
    throws java.rmi.RemoteException, javax.ejb.FinderException {
        try {
            return (org.omg.WorkflowModel.WfResource)ref.invoke(this, $method_findByPrimaryKey_1, new java.lang.Object[] {argument0}, 1878511891167057242L);
        } catch(java.lang.RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(javax.ejb.FinderException e) {
            throw e;
        } catch(java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /** Implementation of the EJBHome getEJBMetaData method defined in 'javax.ejb.EJBHome' */
    public javax.ejb.EJBMetaData getEJBMetaData()
    throws java.rmi.RemoteException {
        try {
            // A null argument array is passed because the method takes no parameters.
            return (javax.ejb.EJBMetaData)ref.invoke(this, $method_getEJBMetaData_2, null, 6217030353865232067L);
        } catch(java.lang.RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /** Implementation of the EJBHome getHomeHandle method defined in 'javax.ejb.EJBHome' */
    public javax.ejb.HomeHandle getHomeHandle()
    throws java.rmi.RemoteException {
        try {
            return (javax.ejb.HomeHandle)ref.invoke(this, $method_getHomeHandle_3, null, -8748260460775500658L);
        } catch(java.lang.RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /** Implementation of the EJBHome remove method defined in 'javax.ejb.EJBHome' */
    public void remove(java.lang.Object argument0)
    throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            // The value returned by invoke is ignored because remove returns void.
            ref.invoke(this, $method_remove_4, new java.lang.Object[] {argument0}, 4460578865329725433L);
        } catch(java.lang.RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(javax.ejb.RemoveException e) {
            throw e;
        } catch(java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /** Implementation of the EJBHome remove method defined in 'javax.ejb.EJBHome' */
    public void remove(javax.ejb.Handle argument0)
    throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            ref.invoke(this, $method_remove_5, new java.lang.Object[] {argument0}, 1121126102706750000L);
        } catch(java.lang.RuntimeException e) {
            throw e;
        } catch(java.rmi.RemoteException e) {
            throw e;
        } catch(javax.ejb.RemoveException e) {
            throw e;
        } catch(java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    /** Obtain the various classes */
    static java.lang.Class class$(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch(java.lang.ClassNotFoundException classNotFoundException) {
            // turn into NoClassDefFoundError
            throw new java.lang.NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
    
}
