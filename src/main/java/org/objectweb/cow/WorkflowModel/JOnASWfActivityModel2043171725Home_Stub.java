/*
 * Client-side Java RMI stub for the WfActivityModel home. Each method forwards to the server
 * through RemoteRef.invoke, passing the matching reflective Method, an argument array and a long
 * method hash, and then casts the result. The static initializer resolves all eight Method objects
 * once, when the class is initialized. RuntimeException, RemoteException and each method's
 * declared EJB exception are rethrown unchanged; any other checked exception is wrapped in
 * UnexpectedException.
 */
package org.objectweb.cow.WorkflowModel;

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

/**
 * Implements the remote home interface as well as EJBHome, so home methods and inherited EJBHome
 * methods share the same call path.
 */
public final class JOnASWfActivityModel2043171725Home_Stub
  extends RemoteStub
  implements WfActivityModelHome, Remote, EJBHome
{
  /**
   * A fixed value, so that a serialized stub deserializes against this class.
   */
  private static final long serialVersionUID = 2;
  
  /**
   * Method handles are looked up on WfActivityModelHome for the application methods and on EJBHome
   * for the inherited ones, and are numbered in declaration order.
   */
  private static java.lang.reflect.Method $method_create_0;
  
  private static java.lang.reflect.Method $method_findAll_1;
  
  private static java.lang.reflect.Method $method_findByAncestor_2;
  
  private static java.lang.reflect.Method $method_findByPrimaryKey_3;
  
  private static java.lang.reflect.Method $method_getEJBMetaData_4;
  
  private static java.lang.reflect.Method $method_getHomeHandle_5;
  
  private static java.lang.reflect.Method $method_remove_6;
  
  private static java.lang.reflect.Method $method_remove_7;
  
  /**
   * The Class fields start null and are filled on first use by the conditional lookups in the
   * static block.
   */
  static Class class$org$objectweb$cow$WorkflowModel$WfActivityModelHome;
  
  static Class class$java$lang$String;
  
  static Class class$javax$ejb$EJBHome;
  
  static Class class$java$lang$Object;
  
  static Class class$javax$ejb$Handle;
  
  static
  {
    try
    {
      // create is resolved with three String parameters to match the home signature.
      $method_create_0 = ((class$org$objectweb$cow$WorkflowModel$WfActivityModelHome == null ? (class$org$objectweb$cow$WorkflowModel$WfActivityModelHome = class$("org.objectweb.cow.WorkflowModel.WfActivityModelHome")) : class$org$objectweb$cow$WorkflowModel$WfActivityModelHome).getMethod("create", new java.lang.Class[] {
        (class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String), (class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String), (class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String) }));
      $method_findAll_1 = ((class$org$objectweb$cow$WorkflowModel$WfActivityModelHome == null ? (class$org$objectweb$cow$WorkflowModel$WfActivityModelHome = class$("org.objectweb.cow.WorkflowModel.WfActivityModelHome")) : class$org$objectweb$cow$WorkflowModel$WfActivityModelHome).getMethod("findAll", new java.lang.Class[] {}));
      $method_findByAncestor_2 = ((class$org$objectweb$cow$WorkflowModel$WfActivityModelHome == null ? (class$org$objectweb$cow$WorkflowModel$WfActivityModelHome = class$("org.objectweb.cow.WorkflowModel.WfActivityModelHome")) : class$org$objectweb$cow$WorkflowModel$WfActivityModelHome).getMethod("findByAncestor", new java.lang.Class[] {
        (class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String) }));
      $method_findByPrimaryKey_3 = ((class$org$objectweb$cow$WorkflowModel$WfActivityModelHome == null ? (class$org$objectweb$cow$WorkflowModel$WfActivityModelHome = class$("org.objectweb.cow.WorkflowModel.WfActivityModelHome")) : class$org$objectweb$cow$WorkflowModel$WfActivityModelHome).getMethod("findByPrimaryKey", new java.lang.Class[] {
        (class$java$lang$String == null ? (class$java$lang$String = class$("java.lang.String")) : class$java$lang$String) }));
      // getEJBMetaData, getHomeHandle and both remove overloads are resolved on EJBHome, where
      // they are declared.
      $method_getEJBMetaData_4 = ((class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome).getMethod("getEJBMetaData", new java.lang.Class[] {}));
      $method_getHomeHandle_5 = ((class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome).getMethod("getHomeHandle", new java.lang.Class[] {}));
      $method_remove_6 = ((class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome).getMethod("remove", new java.lang.Class[] {
        (class$java$lang$Object == null ? (class$java$lang$Object = class$("java.lang.Object")) : class$java$lang$Object) }));
      // The two remove overloads are told apart only by parameter type, Object or Handle.
      $method_remove_7 = ((class$javax$ejb$EJBHome == null ? (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome")) : class$javax$ejb$EJBHome).getMethod("remove", new java.lang.Class[] {
        (class$javax$ejb$Handle == null ? (class$javax$ejb$Handle = class$("javax.ejb.Handle")) : class$javax$ejb$Handle) }));
    }
    catch (NoSuchMethodException e)
    {
      // Any missing method makes class initialization fail with NoSuchMethodError, and the stub
      // cannot be used.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }
  
  public JOnASWfActivityModel2043171725Home_Stub(RemoteRef remoteRef)
  {
    // RemoteStub keeps remoteRef as ref, which every method below invokes.
    super(remoteRef);
  }
  
  /**
   * Loads a class by name; ClassNotFoundException becomes NoClassDefFoundError, keeping only its
   * message.
   */
  static Class class$(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  
  /**
   * Sends the three arguments in signature order; the long is the method hash that identifies
   * create to the server.
   */
  public WfActivityModel create(String uuid, String name, String definitionid)
    throws RemoteException, CreateException
  {
    try
    {
      Object result = ref.invoke(this, $method_create_0, new Object[] {
        uuid, name, definitionid }, -1733953859635022622L);
      // The server's result is cast to the remote interface, so any other type raises
      // ClassCastException on the client.
      return (WfActivityModel)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (CreateException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      // Only the declared exceptions reach callers as they are; anything else arrives wrapped.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  public Collection findAll()
    throws RemoteException, FinderException
  {
    try
    {
      // No-argument methods pass null instead of an empty array.
      Object result = ref.invoke(this, $method_findAll_1, null, -4609096605735334920L);
      return (Collection)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (FinderException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  public Collection findByAncestor(String ancestor)
    throws RemoteException, FinderException
  {
    try
    {
      // Same pattern as findAll, with ancestor as the only argument.
      Object result = ref.invoke(this, $method_findByAncestor_2, new Object[] { ancestor }, -6044617187483482753L);
      return (Collection)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (FinderException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  public WfActivityModel findByPrimaryKey(String pk)
    throws RemoteException, FinderException
  {
    try
    {
      // A FinderException raised on the server is rethrown here unchanged.
      Object result = ref.invoke(this, $method_findByPrimaryKey_3, new Object[] { pk }, -2735554020333021811L);
      return (WfActivityModel)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (FinderException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  public EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    try
    {
      // Declares only RemoteException, so a server-side checked exception arrives as
      // UnexpectedException.
      Object result = ref.invoke(this, $method_getEJBMetaData_4, null, 6217030353865232067L);
      return (EJBMetaData)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  public HomeHandle getHomeHandle()
    throws RemoteException
  {
    try
    {
      Object result = ref.invoke(this, $method_getHomeHandle_5, null, -8748260460775500658L);
      return (HomeHandle)result;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  public void remove(Object primaryKey)
    throws RemoteException, RemoveException
  {
    try
    {
      // The invoke result is discarded because remove returns nothing.
      ref.invoke(this, $method_remove_6, new Object[] {
        primaryKey }, 4460578865329725433L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (RemoveException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
  
  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {
    try
    {
      // The Handle travels as a call argument and is handled on the server by the home's
      // remove(Handle).
      ref.invoke(this, $method_remove_7, new Object[] {
        handle }, 1121126102706750000L);
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (RemoteException e)
    {
      throw e;
    }
    catch (RemoveException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
}
