/*
 * Client-side RMI proxy for the WorkItemManager home, offering create plus the standard EJBHome
 * operations. Every method calls invoke on the inherited RemoteRef with three things: a reflected
 * Method cached once by the static initializer, the arguments (null when there are none) and a
 * fixed long operation number. It then casts the reply to the declared return type. Runtime,
 * remote and declared application exceptions reach the caller unchanged, while any other checked
 * exception is wrapped in UnexpectedException. The two remove overloads each send one argument and
 * differ in the cached Method and operation number they pass.
 */
package org.objectweb.cow.facade;

import java.rmi.Remote;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;

public final class JOnASWorkItemManager_1365236019Home_Stub
   extends RemoteStub implements WorkItemManagerHome, Remote, EJBHome
{
   private static final long serialVersionUID = 2;
   
   /**
    * Static and shared by all instances; each is assigned once during class initialization and
    * read by exactly one public method.
    */
   private static java.lang.reflect.Method $method_create_0;
   private static java.lang.reflect.Method $method_getEJBMetaData_1;
   private static java.lang.reflect.Method $method_getHomeHandle_2;
   private static java.lang.reflect.Method $method_remove_3;
   private static java.lang.reflect.Method $method_remove_4;
   
   static {
      try {
         // create is looked up on WorkItemManagerHome and the rest on EJBHome, so a signature
         // change in either interface stops this class from initializing.
         $method_create_0 = Class.forName("org.objectweb.cow.facade.WorkItemManagerHome").getMethod("create", new java.lang.Class[] {});
         $method_getEJBMetaData_1 = Class.forName("javax.ejb.EJBHome").getMethod("getEJBMetaData", new java.lang.Class[] {});
         $method_getHomeHandle_2 = Class.forName("javax.ejb.EJBHome").getMethod("getHomeHandle", new java.lang.Class[] {});
         // The two remove lookups differ only in parameter type, Object for a primary key and
         // Handle for a handle.
         $method_remove_3 = Class.forName("javax.ejb.EJBHome").getMethod("remove", new java.lang.Class[] { Class.forName("java.lang.Object") });
         $method_remove_4 = Class.forName("javax.ejb.EJBHome").getMethod("remove", new java.lang.Class[] { Class.forName("javax.ejb.Handle") });
      } catch (java.lang.ClassNotFoundException e) {
         // A missing class becomes a NoClassDefFoundError carrying the original message, and the
         // class cannot be used afterwards.
         throw new java.lang.NoClassDefFoundError(e.getMessage());
      } catch (java.lang.NoSuchMethodException e) {
         throw new java.lang.NoSuchMethodError("stub class initialization failed");
      }
   }
   
   /**
    * The supplied RemoteRef is stored by RemoteStub and used by every invoke below.
    */
   public JOnASWorkItemManager_1365236019Home_Stub(java.rmi.server.RemoteRef ref) {
      super(ref);
   }

   public WorkItemManager create() throws java.rmi.RemoteException, javax.ejb.CreateException {
      try {
         // The reply is cast to WorkItemManager; a reply of another type throws
         // ClassCastException, which the RuntimeException clause rethrows unchanged.
         Object $result = ref.invoke(this, $method_create_0, null, -110049023540373882L);
         return ((WorkItemManager) $result);
      } catch (java.lang.RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (javax.ejb.CreateException e) {
         // CreateException is declared by create, so it reaches the caller as thrown instead of
         // being wrapped.
         throw e;
      } catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException {
      try {
         // The long is the operation number RemoteRef.invoke needs beside the Method; it must stay
         // paired with $method_getEJBMetaData_1.
         Object $result = ref.invoke(this, $method_getEJBMetaData_1, null, 6217030353865232067L);
         return ((javax.ejb.EJBMetaData) $result);
      } catch (java.lang.RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException {
      try {
         Object $result = ref.invoke(this, $method_getHomeHandle_2, null, -8748260460775500658L);
         return ((javax.ejb.HomeHandle) $result);
      } catch (java.lang.RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public void remove(java.lang.Object $param_Object_1) throws java.rmi.RemoteException, javax.ejb.RemoveException {
      try {
         // The key is sent as the single argument even when it is null, since no check is made on
         // this side.
         ref.invoke(this, $method_remove_3, new java.lang.Object[] {$param_Object_1}, 4460578865329725433L);
      } catch (java.lang.RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (javax.ejb.RemoveException e) {
         throw e;
      } catch (java.lang.Exception e) {
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
   
   public void remove(javax.ejb.Handle $param_Handle_1) throws java.rmi.RemoteException, javax.ejb.RemoveException {
      try {
         // Same shape as the key overload, but the Handle Method and its own operation number go
         // with the call, which is what distinguishes the two overloads on the wire.
         ref.invoke(this, $method_remove_4, new java.lang.Object[] {$param_Handle_1}, 1121126102706750000L);
      } catch (java.lang.RuntimeException e) {
         throw e;
      } catch (java.rmi.RemoteException e) {
         throw e;
      } catch (javax.ejb.RemoveException e) {
         throw e;
      } catch (java.lang.Exception e) {
         // Reached only by checked exceptions other than RemoteException and RemoveException; the
         // wrapper is itself a RemoteException, so the declared throws clause still holds.
         throw new java.rmi.UnexpectedException("undeclared checked exception", e);
      }
   }
}
