/*
 * Client-side RMI proxy for a workflow requester entity bean that forwards each EJBObject and
 * WfRequester call to the server object through the inherited RemoteRef. A static initializer
 * looks up the reflective Method handles once, loading the interface classes through findClass and
 * caching them in the static Class fields. Each forwarding method passes its Method, its arguments
 * boxed in an Object array (or null when there are none) and a fixed long operation number to
 * ref.invoke, then casts the result back to the declared type. Runtime, remote and declared
 * checked exceptions pass through unchanged, and any other checked exception is wrapped in
 * UnexpectedException.
 */
package org.omg.WorkflowModel;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBObject;
import javax.ejb.RemoveException;

public final class JOnASWfRequester_24603059Remote_Stub extends RemoteStub
   implements WfRequester, Remote, EJBObject
{
   /**
    * Fixed so that a stub serialized on one side deserializes on the other while the class shape
    * stays compatible.
    */
   private static final long serialVersionUID = 2L;
   /**
    * These Method handles are filled by the static initializer before any instance exists, and
    * ref.invoke uses them to identify which operation to run remotely.
    */
   private static Method getEJBHomeMethod;
   private static Method getHandleMethod;
   private static Method getPrimaryKeyMethod;
   private static Method getIteratorPerformerMethod;
   private static Method getSequencePerformerMethod;
   private static Method howManyPerformerMethod;
   private static Method isIdenticalMethod;
   private static Method isMemberOfPerformerMethod;
   private static Method receiveEventMethod;
   private static Method removeMethod;
   // EJBObject Remote interface type
   static Class ejbObjectClass;
   // business remote interface and parameter types
   static Class wfRequesterClass;
   /**
    * Parameter type for is_member_of_performer, resolved on first use inside the static
    * initializer.
    */
   static Class wfProcessClass;
   /**
    * Parameter type for receive_event, resolved the same way.
    */
   static Class wfEventAuditClass;
   static { 
      // If any lookup fails, class initialization fails and the stub cannot be used at all;
      // NoSuchMethodException surfaces as NoSuchMethodError and a missing class as
      // NoClassDefFoundError from findClass.
      try {                                                                           
         // EJBObject Remote interface Methods
         getEJBHomeMethod = (ejbObjectClass==null?ejbObjectClass=findClass("javax.ejb.EJBObject"):ejbObjectClass).getMethod("getEJBHome", new Class[] {});                       
         getHandleMethod = (ejbObjectClass==null?ejbObjectClass=findClass("javax.ejb.EJBObject"):ejbObjectClass).getMethod("getHandle", new Class[] {});                       
         getPrimaryKeyMethod = (ejbObjectClass==null?ejbObjectClass=findClass("javax.ejb.EJBObject"):ejbObjectClass).getMethod("getPrimaryKey", new Class[] {});
         removeMethod = (ejbObjectClass==null?ejbObjectClass=findClass("javax.ejb.EJBObject"):ejbObjectClass).getMethod("remove", new Class[] {});
         // isIdentical takes an EJBObject, so the same cached class serves both as the declaring
         // type and as the parameter type.
         isIdenticalMethod = (ejbObjectClass==null?ejbObjectClass=findClass("javax.ejb.EJBObject"):ejbObjectClass).getMethod("isIdentical", new Class[] {(ejbObjectClass==null?ejbObjectClass=findClass("javax.ejb.EJBObject"):ejbObjectClass)});

         getIteratorPerformerMethod = (wfRequesterClass==null?wfRequesterClass=findClass("org.omg.WorkflowModel.WfRequester"):wfRequesterClass).getMethod("get_iterator_performer", new Class[] {});
         // The parameter type must be the primitive long.class to match the declared signature;
         // Long.class would not find the method.
         getSequencePerformerMethod = (wfRequesterClass==null?wfRequesterClass=findClass("org.omg.WorkflowModel.WfRequester"):wfRequesterClass).getMethod("get_sequence_performer", new Class[] {long.class});
         howManyPerformerMethod = (wfRequesterClass==null?wfRequesterClass=findClass("org.omg.WorkflowModel.WfRequester"):wfRequesterClass).getMethod("how_many_performer", new Class[] {});
         isMemberOfPerformerMethod = (wfRequesterClass==null?wfRequesterClass=findClass("org.omg.WorkflowModel.WfRequester"):wfRequesterClass).getMethod("is_member_of_performer", new Class[] {(wfProcessClass==null?wfProcessClass=findClass("org.omg.WorkflowModel.WfProcess"):wfProcessClass)});
         receiveEventMethod = (wfRequesterClass==null?wfRequesterClass=findClass("org.omg.WorkflowModel.WfRequester"):wfRequesterClass).getMethod("receive_event", new Class[] {(wfEventAuditClass==null?wfEventAuditClass=findClass("org.omg.WorkflowModel.WfEventAudit"):wfEventAuditClass)});
      } catch (NoSuchMethodException e) {                                                   
         throw new NoSuchMethodError("stub class initialization failed");
      }                                                                               
}
   // Constructors
   public JOnASWfRequester_24603059Remote_Stub(RemoteRef ref) {
      // RemoteStub keeps this reference in the ref field that every forwarding method
      // dereferences, so the stub cannot work without it.
      super(ref);
   }
   
   /**
    * Turns the checked ClassNotFoundException into an Error, because a static initializer may only
    * throw unchecked exceptions.
    */
   static Class findClass(String classname) {
      try {
         return Class.forName(classname);
      } catch (ClassNotFoundException e) { 
         throw new NoClassDefFoundError(e.getMessage());
      }
   }

   // EJBObject Remote interface mapping
   public  javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
      // getEJBHome takes no arguments, so the params array passed to invoke is null.
      try {
         // call remote method
         Object ret = ref.invoke(this, getEJBHomeMethod, 
            null, 3163754803894080547L);
         return (javax.ejb.EJBHome) ret;
      } catch ( RuntimeException e) {
         // RuntimeException is caught first so that it is rethrown as is instead of falling into
         // the final Exception handler and being wrapped.
         throw e;
      } catch ( RemoteException e) {
         throw e;
      } catch ( Exception e) {
         // Any checked exception the interface does not declare is wrapped, because this method
         // may only throw RemoteException.
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public  javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
      try {
         // call remote method
         Object ret = ref.invoke(this, getHandleMethod, 
            null, -1299374689989208114L);
         return (javax.ejb.Handle) ret;
      } catch ( RuntimeException e) {
         throw e;
      } catch ( RemoteException e) {
         throw e;
      } catch ( Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public  java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
      try {
         // call remote method
         Object ret = ref.invoke(this, getPrimaryKeyMethod, 
            null, 4840115071604865751L);
         return (java.lang.Object) ret;
      } catch ( RuntimeException e) {
         throw e;
      } catch ( RemoteException e) {
         throw e;
      } catch ( Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * Nothing is returned; the server's RemoveException is declared here and so is rethrown
    * unchanged.
    */
   public  void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
      try {
         // call remote method
         Object ret = ref.invoke(this, removeMethod, 
            null, -5013858639939630501L);
      } catch ( RuntimeException e) {
         throw e;
      } catch ( RemoteException e) {
         throw e;
      } catch ( RemoveException e) {
         throw e;
      } catch ( Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public  boolean isIdentical(javax.ejb.EJBObject arg0) throws java.rmi.RemoteException {
      try {
         // call remote method
         Object ret = ref.invoke(this, isIdenticalMethod, new Object[]{arg0}, -5909123752501984271L);
         // The server sends the boolean back boxed as a Boolean. A null result would make the
         // unboxing throw NullPointerException, which the RuntimeException handler passes through.
         return ((Boolean)ret).booleanValue();
      } catch ( RuntimeException e) {
         throw e;
      } catch ( RemoteException e) {
         throw e;
      } catch ( Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   //  Bean Remote interface mapping
   public  org.omg.WorkflowModel.WfProcessIterator get_iterator_performer() throws java.rmi.RemoteException,org.omg.WfBase.BaseException {
      // The WfRequester calls may also fail with BaseException, so each one rethrows it before the
      // generic wrapping handler.
      try {
         // call remote method
         Object ret = ref.invoke(this, getIteratorPerformerMethod, 
            null, 8437282210143100478L);
         return (org.omg.WorkflowModel.WfProcessIterator) ret;
      } catch ( RuntimeException e) {
         throw e;
      } catch ( RemoteException e) {
         throw e;
      } catch ( org.omg.WfBase.BaseException e) {
         throw e;
      } catch ( Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public  org.omg.WorkflowModel.WfProcess[] get_sequence_performer(long arg0) throws java.rmi.RemoteException,org.omg.WfBase.BaseException {
      try {
         // call remote method
         Object ret = ref.invoke(this, getSequencePerformerMethod, new Object[]{new Long(arg0)}, 4323933593203049252L);
         return (org.omg.WorkflowModel.WfProcess[]) ret;
      } catch ( RuntimeException e) {
         throw e;
      } catch ( RemoteException e) {
         throw e;
      } catch ( org.omg.WfBase.BaseException e) {
         throw e;
      } catch ( Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public  long how_many_performer() throws java.rmi.RemoteException,org.omg.WfBase.BaseException {
      try {
         // call remote method
         Object ret = ref.invoke(this, howManyPerformerMethod, 
            null, 994295684857646660L);
         // The count comes back as a Long and is unboxed to the primitive return type.
         return ((Long)ret).longValue();
      } catch ( RuntimeException e) {
         throw e;
      } catch ( RemoteException e) {
         throw e;
      } catch ( org.omg.WfBase.BaseException e) {
         throw e;
      } catch ( Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   public  boolean is_member_of_performer(org.omg.WorkflowModel.WfProcess arg0) throws java.rmi.RemoteException,org.omg.WfBase.BaseException {
      try {
         // call remote method
         Object ret = ref.invoke(this, isMemberOfPerformerMethod, new Object[]{arg0}, -7013798184103655944L);
         // The WfProcess argument is sent as the single element of the params array.
         return ((Boolean)ret).booleanValue();
      } catch ( RuntimeException e) {
         throw e;
      } catch ( RemoteException e) {
         throw e;
      } catch ( org.omg.WfBase.BaseException e) {
         throw e;
      } catch ( Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

   /**
    * receive_event declares three checked exceptions, and each one has its own pass-through
    * handler.
    */
   public  void receive_event(org.omg.WorkflowModel.WfEventAudit arg0) throws java.rmi.RemoteException,org.omg.WfBase.BaseException,org.omg.WorkflowModel.InvalidPerformer {
      try {
         // call remote method
         Object ret = ref.invoke(this, receiveEventMethod, new Object[]{arg0}, 4646360104581978408L);
      } catch ( RuntimeException e) {
         throw e;
      } catch ( RemoteException e) {
         throw e;
      } catch ( org.omg.WfBase.BaseException e) {
         throw e;
      } catch ( org.omg.WorkflowModel.InvalidPerformer e) {
         // InvalidPerformer must be caught before Exception, or it would be wrapped in
         // UnexpectedException instead of reaching the caller with its own type.
         throw e;
      } catch ( Exception e) {
         throw new UnexpectedException("undeclared checked exception", e);
      }
   }

}
