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
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import org.omg.WorkflowModel.WfRequester;

/*
 * Stubs are objects that present the same remote interfaces as remote objects,
 * and support remote method invocation by forwarding method invocations
 * to remote objects using RMI.
 */

public final class JOnASWfRequester_24603059Home_Stub
  extends java.rmi.server.RemoteStub
  implements org.objectweb.cow.WorkflowModel.WfRequesterHome, java.rmi.Remote, javax.ejb.EJBHome
{
  /**
   * Kept fixed so that serialized stubs stay compatible; changing it breaks deserialization of
   * stubs already handed out.
   */
  private static final long serialVersionUID = 2;
  
  // Method array 
  private static java.lang.reflect.Method $method_create_0;
  /**
   * Resolved once in the static block. Each remote call hands one of these to RemoteRef.invoke.
   */
  private static java.lang.reflect.Method $method_findByPrimaryKey_1;
  private static java.lang.reflect.Method $method_getEJBMetaData_2;
  private static java.lang.reflect.Method $method_getHomeHandle_3;
  private static java.lang.reflect.Method $method_remove_4;
  private static java.lang.reflect.Method $method_remove_5;

  // Lazily resolved classes
  static java.lang.Class class$org$objectweb$cow$WorkflowModel$WfRequesterHome;
  /**
   * Classes are looked up by name on first use and cached in these fields, so a missing class
   * fails while the stub initializes, not at call time.
   */
  static java.lang.Class class$java$lang$String;
  static java.lang.Class class$javax$ejb$EJBHome;
  static java.lang.Class class$java$lang$Object;
  static java.lang.Class class$javax$ejb$Handle;
  
  /**
   * If any signature is absent from its interface, class initialization fails with
   * NoSuchMethodError, and the stub cannot be used at all.
   */
  static
  {
    try
    {
      // create and findByPrimaryKey come from WfRequesterHome and the rest from EJBHome. Parameter
      // lists must match those interfaces exactly.
      JOnASWfRequester_24603059Home_Stub.$method_create_0 = (class$org$objectweb$cow$WorkflowModel$WfRequesterHome != null ? class$org$objectweb$cow$WorkflowModel$WfRequesterHome : (class$org$objectweb$cow$WorkflowModel$WfRequesterHome = JOnASWfRequester_24603059Home_Stub.class$("org.objectweb.cow.WorkflowModel.WfRequesterHome"))).getMethod("create", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = JOnASWfRequester_24603059Home_Stub.class$("java.lang.String")))});
      JOnASWfRequester_24603059Home_Stub.$method_findByPrimaryKey_1 = (class$org$objectweb$cow$WorkflowModel$WfRequesterHome != null ? class$org$objectweb$cow$WorkflowModel$WfRequesterHome : (class$org$objectweb$cow$WorkflowModel$WfRequesterHome = JOnASWfRequester_24603059Home_Stub.class$("org.objectweb.cow.WorkflowModel.WfRequesterHome"))).getMethod("findByPrimaryKey", new java.lang.Class[] {(class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = JOnASWfRequester_24603059Home_Stub.class$("java.lang.String")))});
      JOnASWfRequester_24603059Home_Stub.$method_getEJBMetaData_2 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = JOnASWfRequester_24603059Home_Stub.class$("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new java.lang.Class[] {});
      JOnASWfRequester_24603059Home_Stub.$method_getHomeHandle_3 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = JOnASWfRequester_24603059Home_Stub.class$("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new java.lang.Class[] {});
      // The two remove overloads differ only in parameter type, so the Class array alone selects
      // between them.
      JOnASWfRequester_24603059Home_Stub.$method_remove_4 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = JOnASWfRequester_24603059Home_Stub.class$("javax.ejb.EJBHome"))).getMethod("remove", new java.lang.Class[] {(class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = JOnASWfRequester_24603059Home_Stub.class$("java.lang.Object")))});
      JOnASWfRequester_24603059Home_Stub.$method_remove_5 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = JOnASWfRequester_24603059Home_Stub.class$("javax.ejb.EJBHome"))).getMethod("remove", new java.lang.Class[] {(class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = JOnASWfRequester_24603059Home_Stub.class$("javax.ejb.Handle")))});
      
    }
    catch(java.lang.NoSuchMethodException e)
    {
      throw new java.lang.NoSuchMethodError
        ("stub class initialization failed");
    }
  }
  
  // Constructors
  
  public JOnASWfRequester_24603059Home_Stub(java.rmi.server.RemoteRef ref) 
  {
    super(ref);
  }
  
  /**
   * Turns the checked ClassNotFoundException into an Error so it can leave the static initializer,
   * which cannot throw checked exceptions.
   */
  static java.lang.Class class$(final java.lang.String x0)
  {
    java.lang.Class ret;
    try
    {
       ret = java.lang.Class.forName(x0);
    }
    catch(java.lang.ClassNotFoundException x)
    {
      throw new java.lang.NoClassDefFoundError(x.getMessage());
    }
    return ret;
  }
  
  // Methods from org.objectweb.cow.WorkflowModel.WfRequesterHome
  
  /**
   *  Creates a new instance of the <code>WfRequester</code> EJB and returns a
   * reference to the remote
   *  interface(<code>WfRequester</code>) of the new EJB object. 
   *  @exception javax.ejb.CreateException Occurs when the attempt to create 
   * the EJB object failed.
   *  @exception java.rmi.RemoteException A system error occurred.
   *  @return WfRequester A new EJB object.
   */
  public WfRequester create(java.lang.String $param_String_1) throws javax.ejb.CreateException, java.rmi.RemoteException
  {
    java.lang.Object $result;
    try
    {
      // The long argument is paired with create(String) on the server side and changes only with
      // that signature. Runtime and declared exceptions are rethrown unchanged, and their clauses
      // must precede the Exception clause or they would be wrapped too.
      $result = super.ref.invoke
        (this, JOnASWfRequester_24603059Home_Stub.$method_create_0, new java.lang.Object[] {$param_String_1}, 5517246287340329427L);
    }
    catch(java.lang.RuntimeException e)
    {
      throw e;
    }
    catch(java.rmi.RemoteException e)
    {
      throw e;
    }
    catch(javax.ejb.CreateException e)
    {
      throw e;
    }
    catch(java.lang.Exception e)
    {
      // A checked exception not in the throws clause cannot pass through, so it is wrapped in
      // UnexpectedException, itself a RemoteException.
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
    // The cast relies on the server returning a WfRequester; anything else fails here with
    // ClassCastException.
    return (WfRequester) $result;
  }
  
  /**
   *  Find a EJB object given a primary key.
   *  @param $param_String_1 A primary key.
   *  @exception javax.ejb.FinderException Occurs when the attempt to find 
   * the EJB object failed.
   *  @exception java.rmi.RemoteException A system error occurred.
   *  @return WfRequester An EJB object corresponding to the primary key.
   */
  public WfRequester findByPrimaryKey(java.lang.String $param_String_1) throws javax.ejb.FinderException, java.rmi.RemoteException
  {
    java.lang.Object $result;
    try
    {
      $result = super.ref.invoke
        (this, JOnASWfRequester_24603059Home_Stub.$method_findByPrimaryKey_1, new java.lang.Object[] {$param_String_1}, 7254929501646439397L);
    }
    catch(java.lang.RuntimeException e)
    {
      throw e;
    }
    catch(java.rmi.RemoteException e)
    {
      throw e;
    }
    catch(javax.ejb.FinderException e)
    {
      throw e;
    }
    catch(java.lang.Exception e)
    {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
    return (WfRequester) $result;
  }
  
  // Methods from javax.ejb.EJBHome
  
  /**
   * Obtain the Enterprise JavaBeans component's bean-specific meta-data.
   *
   * @return The EJBMetaData instance of this home's component.
   */
  public javax.ejb.EJBMetaData getEJBMetaData() throws java.rmi.RemoteException
  {
    java.lang.Object $result;
    try
    {
      // No parameters, so null is passed instead of an argument array.
      $result = super.ref.invoke
        (this, JOnASWfRequester_24603059Home_Stub.$method_getEJBMetaData_2, null, 6217030353865232067L);
    }
    catch(java.lang.RuntimeException e)
    {
      throw e;
    }
    catch(java.rmi.RemoteException e)
    {
      throw e;
    }
    catch(java.lang.Exception e)
    {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
    return (javax.ejb.EJBMetaData) $result;
  }
  
  /**
   * Obtain the home handle for the component's home interface.
   *
   * @return The HomeHandle for the component's home interface.
   */
  public javax.ejb.HomeHandle getHomeHandle() throws java.rmi.RemoteException
  {
    java.lang.Object $result;
    try
    {
      $result = super.ref.invoke
        (this, JOnASWfRequester_24603059Home_Stub.$method_getHomeHandle_3, null, -8748260460775500658L);
    }
    catch(java.lang.RuntimeException e)
    {
      throw e;
    }
    catch(java.rmi.RemoteException e)
    {
      throw e;
    }
    catch(java.lang.Exception e)
    {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
    return (javax.ejb.HomeHandle) $result;
  }
  
  /**
   * Remove an enterprise Bean identified by its primary key.
   * 
   * @param $param_Object_1 The enterprise Bean's primary key.
   * @exception RemoteException On communication failure for Enterprise JavaBeans 
   * clients.
   * @exception RemoveException On failure to remove an enterprise 
   * Bean instance.
   */
  public void remove(java.lang.Object $param_Object_1) throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    try
    {
      // Nothing is returned; only the exception mapping matters here.
      super.ref.invoke
        (this, JOnASWfRequester_24603059Home_Stub.$method_remove_4, new java.lang.Object[] {$param_Object_1}, 4460578865329725433L);
    }
    catch(java.lang.RuntimeException e)
    {
      throw e;
    }
    catch(java.rmi.RemoteException e)
    {
      throw e;
    }
    catch(javax.ejb.RemoveException e)
    {
      throw e;
    }
    catch(java.lang.Exception e)
    {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
  
  /**
   * Remove an enterprise Bean identified by its Handle.
   * 
   * @param $param_Handle_1 The enterprise Bean Handle instance.
   * @exception RemoteException On communication failure for Enterprise JavaBeans 
   * clients.
   * @exception RemoveException On failure to remove an enterprise 
   * Bean instance.
   */
  public void remove(final javax.ejb.Handle $param_Handle_1) throws java.rmi.RemoteException, javax.ejb.RemoveException
  {
    try
    {
      // Handle is Serializable, so the handle is sent to the server by value.
      super.ref.invoke
        (this, JOnASWfRequester_24603059Home_Stub.$method_remove_5, new java.lang.Object[] {$param_Handle_1}, 1121126102706750000L);
    }
    catch(java.lang.RuntimeException e)
    {
      throw e;
    }
    catch(java.rmi.RemoteException e)
    {
      throw e;
    }
    catch(javax.ejb.RemoveException e)
    {
      throw e;
    }
    catch(java.lang.Exception e)
    {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
}
