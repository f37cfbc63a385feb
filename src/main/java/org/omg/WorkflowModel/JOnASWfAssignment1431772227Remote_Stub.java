/*
 * Acts on the client side as an RMI stub for the assignment entity, sending each WfAssignment and
 * EJBObject call through RemoteRef.invoke. Each call passes the Method object, the arguments, and
 * a fixed long that identifies the method to the server. The Method objects are resolved once in
 * the static initializer. Declared exceptions and runtime exceptions are rethrown unchanged, and
 * any other checked exception is wrapped in UnexpectedException.
 */
package org.omg.WorkflowModel;

import java.lang.reflect.Method;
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

public final class JOnASWfAssignment1431772227Remote_Stub
    extends RemoteStub
    implements WfAssignment, Remote, EJBObject
{
    private static final long serialVersionUID =  2L;

    public JOnASWfAssignment1431772227Remote_Stub(RemoteRef in0){
       super(in0);
    }


    public WfActivity activity() throws RemoteException,BaseException{
       try{
          // Methods that take no arguments pass null instead of an empty array. The long constant
          // must stay in step with the method identity the server side computes.
          return (WfActivity)ref.invoke(this, activityMethod, (java.lang.Object[])null, -516096708190351148L);}
       catch (RuntimeException ex1){ throw ex1;}
       catch (RemoteException ex1){ throw ex1;}
       catch (BaseException ex1){ throw ex1;}
       catch (Exception ex1){ throw new UnexpectedException("undeclared checked exception", ex1);}
    }


    public WfResource assignee() throws RemoteException,BaseException{
       try{
          // The result comes back as an Object and is cast to the interface type. Any cast failure
          // surfaces as a runtime exception.
          return (WfResource)ref.invoke(this, assigneeMethod, (java.lang.Object[])null, -726533914955627288L);}
       catch (RuntimeException ex1){ throw ex1;}
       catch (RemoteException ex1){ throw ex1;}
       catch (BaseException ex1){ throw ex1;}
       catch (Exception ex1){ throw new UnexpectedException("undeclared checked exception", ex1);}
    }


    /**
     * Turns a missing class into NoClassDefFoundError, so a lookup failure in the static
     * initializer stops class initialization.
     */
    static Class loadClass(String in0) {
       try{
          return Class.forName(in0);}
       catch (ClassNotFoundException cn){
          throw new NoClassDefFoundError(cn.getMessage());}
    }


    public void set_assignee(org.omg.WorkflowModel.WfResource in0)throws RemoteException,BaseException,InvalidResource{
       try{
          // Both declared application exceptions, BaseException and InvalidResource, are rethrown
          // unchanged before the generic wrap.
          ref.invoke(this, set_assigneeMethod, new Object[]{ in0 }, -8030294696751003319L);}
       catch (RuntimeException ex1){ throw ex1;}
       catch (RemoteException ex1){ throw ex1;}
       catch (BaseException ex1){ throw ex1;}
       catch (InvalidResource ex1){ throw ex1;}
       catch (Exception ex1){ throw new UnexpectedException("undeclared checked exception", ex1);}
    }


    public Object getPrimaryKey() throws RemoteException{
       try{
          // Returns whatever the server sends. The server-side object encodes the key into its
          // external form before returning it.
          return ref.invoke(this, getPrimaryKeyMethod, (java.lang.Object[])null, 4840115071604865751L);}
       catch (RuntimeException ex1){ throw ex1;}
       catch (RemoteException ex1){ throw ex1;}
       catch (Exception ex1){ throw new UnexpectedException("undeclared checked exception", ex1);}
    }


    public EJBHome getEJBHome() throws RemoteException{
       try{
          return (EJBHome)ref.invoke(this, getEJBHomeMethod, (java.lang.Object[])null, 3163754803894080547L);}
       catch (RuntimeException ex1){ throw ex1;}
       catch (RemoteException ex1){ throw ex1;}
       catch (Exception ex1){ throw new UnexpectedException("undeclared checked exception", ex1);}
    }


    public Handle getHandle() throws RemoteException{
       try{
          return (Handle)ref.invoke(this, getHandleMethod, (java.lang.Object[])null, -1299374689989208114L);}
       catch (RuntimeException ex1){ throw ex1;}
       catch (RemoteException ex1){ throw ex1;}
       catch (Exception ex1){ throw new UnexpectedException("undeclared checked exception", ex1);}
    }


    public boolean isIdentical(EJBObject in0) throws RemoteException{
       try{
          Object obj = ref.invoke(this, isIdenticalMethod, new Object[]{ in0 }, -5909123752501984271L);
          // The boolean result comes back boxed and is unboxed here.
          return ((Boolean)obj).booleanValue();}
       catch (RuntimeException ex1){ throw ex1;}
       catch (RemoteException ex1){ throw ex1;}
       catch (Exception ex1){ throw new UnexpectedException("undeclared checked exception", ex1);}
    }


    public void remove() throws RemoteException,RemoveException{
       try{
          // A RemoveException raised on the server is rethrown to the caller as is.
          ref.invoke(this, removeMethod, (java.lang.Object[])null, -5013858639939630501L);}
       catch (RuntimeException ex1){ throw ex1;}
       catch (RemoteException ex1){ throw ex1;}
       catch (RemoveException ex1){ throw ex1;}
       catch (Exception ex1){ throw new UnexpectedException("undeclared checked exception", ex1);}
    }


  /**
   * These Method fields are set once in the static initializer and passed to ref.invoke as method
   * identities.
   */
  private static Method activityMethod;
    private static Method assigneeMethod;
    private static Method set_assigneeMethod;
    private static Method getPrimaryKeyMethod;
    private static Method getEJBHomeMethod;
    private static Method getHandleMethod;
    private static Method isIdenticalMethod;
    private static Method removeMethod;

    /**
     * These cache the interface classes so that each one is loaded at most once while the static
     * initializer runs.
     */
    static Class wfAssignmentClass;
    static Class ejbObjectClass;
    static Class wfResourceClass;

    static{
       try{
  // The conditional expressions load each class on first use and reuse the cached Class afterward.
  activityMethod = (wfAssignmentClass != null ? wfAssignmentClass : (wfAssignmentClass = loadClass("org.omg.WorkflowModel.WfAssignment"))).getMethod("activity", new Class[] {});
    assigneeMethod = (wfAssignmentClass != null ? wfAssignmentClass : (wfAssignmentClass = loadClass("org.omg.WorkflowModel.WfAssignment"))).getMethod("assignee", new Class[] {});
          set_assigneeMethod = (wfAssignmentClass != null ? wfAssignmentClass : (wfAssignmentClass = loadClass("org.omg.WorkflowModel.WfAssignment"))).getMethod("set_assignee", new Class[] {(wfResourceClass != null ? wfResourceClass : (wfResourceClass = loadClass("org.omg.WorkflowModel.WfResource")))});
          getPrimaryKeyMethod =(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getPrimaryKey", new Class[] {});
          getEJBHomeMethod =(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getEJBHome", new Class[] {});
          getHandleMethod =(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getHandle", new Class[] {});
          isIdenticalMethod =(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("isIdentical", new Class[] {(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject")))});
          removeMethod =(ejbObjectClass != null ? ejbObjectClass : (ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("remove", new Class[] {});
          }
       catch (NoSuchMethodException e){
          // If any lookup fails, class initialization fails with NoSuchMethodError and the stub
          // cannot be used.
          throw new NoSuchMethodError("stub class initialization failed");}
    }
}
