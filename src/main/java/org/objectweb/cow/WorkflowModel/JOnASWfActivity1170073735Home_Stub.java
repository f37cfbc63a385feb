/*
 * Client-side RMI stub for the WfActivity home: every home operation, whether create, the finders
 * or the EJBHome methods, is sent through the inherited RemoteRef to the server. The static
 * initializer looks up one reflective Method per operation, once, when the class loads. Each
 * public method packs its arguments into an Object array and calls ref.invoke with that Method and
 * a fixed hash. It then casts the result, or returns nothing for remove. Runtime, remote and
 * declared checked exceptions reach the caller unchanged, and any other checked exception is
 * wrapped in UnexpectedException.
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

import org.omg.WorkflowModel.WfActivity;

public final class JOnASWfActivity1170073735Home_Stub extends RemoteStub implements WfActivityHome, Remote, EJBHome {

  /**
   * Stubs are serialized when handed to clients, so a fixed serialVersionUID keeps a stored or
   * shipped stub readable without depending on a computed value.
   */
  private static final long serialVersionUID = 2;

  /**
   * Each $method_ field holds the reflective handle for one remote operation; it is set once in
   * the static initializer and then only read by the matching public method.
   */
  private static java.lang.reflect.Method $method_create_0;

  private static java.lang.reflect.Method $method_findByIdInstanceAndByWfProcessAndNotFinished_1;

  private static java.lang.reflect.Method $method_findByPrimaryKey_2;

  private static java.lang.reflect.Method $method_findByWfActivityMgr_3;

  private static java.lang.reflect.Method $method_findByWfProcess_4;

  private static java.lang.reflect.Method $method_findByWfProcessAndByKey_5;

  private static java.lang.reflect.Method $method_findFinishedBeforeMinTime_6;

  private static java.lang.reflect.Method $method_findFinishedEarlier_7;

  private static java.lang.reflect.Method $method_findFinishedTooLate_8;

  private static java.lang.reflect.Method $method_findNotFinishedOnTime_9;

  private static java.lang.reflect.Method $method_getEJBMetaData_10;

  private static java.lang.reflect.Method $method_getHomeHandle_11;

  /**
   * Two remove overloads exist, so two Method handles are kept: this one is resolved with an
   * Object parameter and the next with a Handle parameter.
   */
  private static java.lang.reflect.Method $method_remove_12;

  private static java.lang.reflect.Method $method_remove_13;

  /**
   * Class objects cached lazily: each is null until the static initializer first needs it, then
   * class$ fills it, so a name such as java.lang.String is looked up only once however often it
   * appears.
   */
  static Class class$org$objectweb$cow$WorkflowModel$WfActivityHome;

  static Class class$org$objectweb$cow$WorkflowModel$WfProcessLocal;

  static Class class$java$lang$String;

  static Class class$org$objectweb$cow$WorkflowModel$WfActivityMgrLocal;

  static Class class$javax$ejb$EJBHome;

  static Class class$java$lang$Object;

  static Class class$javax$ejb$Handle;
  static {
    try {
      // getMethod matches on the exact parameter list, so the order (WfProcessLocal, String,
      // WfActivityMgrLocal, String) must mirror the interface's create signature, or a
      // NoSuchMethodException aborts initialization.
      $method_create_0 = (class$org$objectweb$cow$WorkflowModel$WfActivityHome != null ? class$org$objectweb$cow$WorkflowModel$WfActivityHome : (class$org$objectweb$cow$WorkflowModel$WfActivityHome = class$("org.objectweb.cow.WorkflowModel.WfActivityHome"))).getMethod("create", new Class[] { (class$org$objectweb$cow$WorkflowModel$WfProcessLocal != null ? class$org$objectweb$cow$WorkflowModel$WfProcessLocal : (class$org$objectweb$cow$WorkflowModel$WfProcessLocal = class$("org.objectweb.cow.WorkflowModel.WfProcessLocal"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$org$objectweb$cow$WorkflowModel$WfActivityMgrLocal != null ? class$org$objectweb$cow$WorkflowModel$WfActivityMgrLocal : (class$org$objectweb$cow$WorkflowModel$WfActivityMgrLocal = class$("org.objectweb.cow.WorkflowModel.WfActivityMgrLocal"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
      $method_findByIdInstanceAndByWfProcessAndNotFinished_1 = (class$org$objectweb$cow$WorkflowModel$WfActivityHome != null ? class$org$objectweb$cow$WorkflowModel$WfActivityHome : (class$org$objectweb$cow$WorkflowModel$WfActivityHome = class$("org.objectweb.cow.WorkflowModel.WfActivityHome"))).getMethod("findByIdInstanceAndByWfProcessAndNotFinished", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
      $method_findByPrimaryKey_2 = (class$org$objectweb$cow$WorkflowModel$WfActivityHome != null ? class$org$objectweb$cow$WorkflowModel$WfActivityHome : (class$org$objectweb$cow$WorkflowModel$WfActivityHome = class$("org.objectweb.cow.WorkflowModel.WfActivityHome"))).getMethod("findByPrimaryKey", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
      $method_findByWfActivityMgr_3 = (class$org$objectweb$cow$WorkflowModel$WfActivityHome != null ? class$org$objectweb$cow$WorkflowModel$WfActivityHome : (class$org$objectweb$cow$WorkflowModel$WfActivityHome = class$("org.objectweb.cow.WorkflowModel.WfActivityHome"))).getMethod("findByWfActivityMgr", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
      $method_findByWfProcess_4 = (class$org$objectweb$cow$WorkflowModel$WfActivityHome != null ? class$org$objectweb$cow$WorkflowModel$WfActivityHome : (class$org$objectweb$cow$WorkflowModel$WfActivityHome = class$("org.objectweb.cow.WorkflowModel.WfActivityHome"))).getMethod("findByWfProcess", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
      $method_findByWfProcessAndByKey_5 = (class$org$objectweb$cow$WorkflowModel$WfActivityHome != null ? class$org$objectweb$cow$WorkflowModel$WfActivityHome : (class$org$objectweb$cow$WorkflowModel$WfActivityHome = class$("org.objectweb.cow.WorkflowModel.WfActivityHome"))).getMethod("findByWfProcessAndByKey", new Class[] { (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))), (class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = class$("java.lang.String"))) });
      // The primitive long parameter is named with long.class directly, so it needs no cache field
      // or class$ lookup.
      $method_findFinishedBeforeMinTime_6 = (class$org$objectweb$cow$WorkflowModel$WfActivityHome != null ? class$org$objectweb$cow$WorkflowModel$WfActivityHome : (class$org$objectweb$cow$WorkflowModel$WfActivityHome = class$("org.objectweb.cow.WorkflowModel.WfActivityHome"))).getMethod("findFinishedBeforeMinTime", new Class[] { long.class });
      $method_findFinishedEarlier_7 = (class$org$objectweb$cow$WorkflowModel$WfActivityHome != null ? class$org$objectweb$cow$WorkflowModel$WfActivityHome : (class$org$objectweb$cow$WorkflowModel$WfActivityHome = class$("org.objectweb.cow.WorkflowModel.WfActivityHome"))).getMethod("findFinishedEarlier", new Class[] { long.class });
      $method_findFinishedTooLate_8 = (class$org$objectweb$cow$WorkflowModel$WfActivityHome != null ? class$org$objectweb$cow$WorkflowModel$WfActivityHome : (class$org$objectweb$cow$WorkflowModel$WfActivityHome = class$("org.objectweb.cow.WorkflowModel.WfActivityHome"))).getMethod("findFinishedTooLate", new Class[] { long.class });
      $method_findNotFinishedOnTime_9 = (class$org$objectweb$cow$WorkflowModel$WfActivityHome != null ? class$org$objectweb$cow$WorkflowModel$WfActivityHome : (class$org$objectweb$cow$WorkflowModel$WfActivityHome = class$("org.objectweb.cow.WorkflowModel.WfActivityHome"))).getMethod("findNotFinishedOnTime", new Class[] { long.class });
      // getEJBMetaData, getHomeHandle and both remove methods are resolved on javax.ejb.EJBHome,
      // which declares them, rather than on WfActivityHome.
      $method_getEJBMetaData_10 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new Class[] {});
      $method_getHomeHandle_11 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new Class[] {});
      $method_remove_12 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("remove", new Class[] { (class$java$lang$Object != null ? class$java$lang$Object : (class$java$lang$Object = class$("java.lang.Object"))) });
      $method_remove_13 = (class$javax$ejb$EJBHome != null ? class$javax$ejb$EJBHome : (class$javax$ejb$EJBHome = class$("javax.ejb.EJBHome"))).getMethod("remove", new Class[] { (class$javax$ejb$Handle != null ? class$javax$ejb$Handle : (class$javax$ejb$Handle = class$("javax.ejb.Handle"))) });
    } catch (NoSuchMethodException e) {
      // An Error thrown from a static initializer propagates as is, so the class becomes unusable
      // and later uses of it fail with NoClassDefFoundError instead of calling with a null Method.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }

  /**
   * The RemoteRef passed here becomes the inherited ref field; every method below routes its call
   * through it, so the stub keeps no other state.
   */
  public JOnASWfActivity1170073735Home_Stub(RemoteRef ref) {
    super(ref);
  }

  /**
   * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
   * lookup can sit inside the long field expressions of the static initializer without its own try
   * blocks.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public WfActivity create(WfProcessLocal process, String key, WfActivityMgrLocal manager, String name)
                    throws RemoteException, CreateException {
    try {
      // Arguments go into the array in declared order, and the long is the method hash that
      // RemoteRef.invoke takes as its last parameter, so it pairs with $method_create_0.
      Object $result = ref.invoke(this, $method_create_0, new Object[] { process, key, manager, name }, -4450836107225191733L);
      // The cast sits inside the try, so a result of the wrong type raises ClassCastException,
      // which leaves through the RuntimeException branch unchanged.
      return ((WfActivity)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (CreateException e) {
      throw e;
    } catch (Exception e) {
      // A checked exception that create does not declare cannot be thrown as is, so it is wrapped
      // in java.rmi.UnexpectedException, which is a RemoteException, with the original as cause.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Collection findByIdInstanceAndByWfProcessAndNotFinished(String idInstance, String process)
                    throws RemoteException, FinderException {
    try {
      // Both String arguments are sent in the order idInstance, process; swapping them would still
      // type-check but would send the values in the wrong positions.
      Object $result = ref.invoke(this, $method_findByIdInstanceAndByWfProcessAndNotFinished_1, new Object[] { idInstance, process }, 4066600009065691636L);
      // Finder methods that return many results come back as a Collection; no element type is
      // checked here, so callers cast each element themselves.
      return ((Collection)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (FinderException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public WfActivity findByPrimaryKey(String primaryKey) throws RemoteException, FinderException {
    try {
      // A single-entity finder: the result is cast to WfActivity, and a FinderException raised
      // remotely, including a subclass such as ObjectNotFoundException, reaches the caller
      // unchanged.
      Object $result = ref.invoke(this, $method_findByPrimaryKey_2, new Object[] { primaryKey }, -3489992206747254073L);
      return ((WfActivity)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (FinderException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Collection findByWfActivityMgr(String manager) throws RemoteException, FinderException {
    try {
      // Same pattern as the other String finders; only the Method handle and the hash differ, and
      // they are what the server uses to tell these operations apart.
      Object $result = ref.invoke(this, $method_findByWfActivityMgr_3, new Object[] { manager }, 5274844227976460619L);
      return ((Collection)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (FinderException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Collection findByWfProcess(String process) throws RemoteException, FinderException {
    try {
      Object $result = ref.invoke(this, $method_findByWfProcess_4, new Object[] { process }, -148511116207366183L);
      return ((Collection)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (FinderException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public WfActivity findByWfProcessAndByKey(String process, String key) throws RemoteException, FinderException {
    try {
      // Returns a single WfActivity rather than a Collection, though it takes two String arguments
      // like findByIdInstanceAndByWfProcessAndNotFinished.
      Object $result = ref.invoke(this, $method_findByWfProcessAndByKey_5, new Object[] { process, key }, 8914864211697239931L);
      return ((WfActivity)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (FinderException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Collection findFinishedBeforeMinTime(long time) throws RemoteException, FinderException {
    try {
      // invoke takes an Object array, so the primitive time is boxed as a Long; for example time
      // 5000 travels as Long.valueOf-equivalent new Long(5000).
      Object $result = ref.invoke(this, $method_findFinishedBeforeMinTime_6, new Object[] { new Long(time) }, -2423532702257771174L);
      return ((Collection)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (FinderException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Collection findFinishedEarlier(long time) throws RemoteException, FinderException {
    try {
      // The same boxing of the long argument applies to the three other time-based finders below.
      Object $result = ref.invoke(this, $method_findFinishedEarlier_7, new Object[] { new Long(time) }, -3398163157350687448L);
      return ((Collection)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (FinderException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Collection findFinishedTooLate(long time) throws RemoteException, FinderException {
    try {
      Object $result = ref.invoke(this, $method_findFinishedTooLate_8, new Object[] { new Long(time) }, 3104897862077052285L);
      return ((Collection)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (FinderException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Collection findNotFinishedOnTime(long time) throws RemoteException, FinderException {
    try {
      Object $result = ref.invoke(this, $method_findNotFinishedOnTime_9, new Object[] { new Long(time) }, -3052294047431725107L);
      return ((Collection)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (FinderException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * EJBHome methods declare only RemoteException, so just two exception types pass through
   * unchanged and every other checked exception is wrapped.
   */
  public EJBMetaData getEJBMetaData() throws RemoteException {
    try {
      // With no parameters, null is passed as the argument array rather than an empty array.
      Object $result = ref.invoke(this, $method_getEJBMetaData_10, null, 6217030353865232067L);
      return ((EJBMetaData)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public HomeHandle getHomeHandle() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getHomeHandle_11, null, -8748260460775500658L);
      return ((HomeHandle)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void remove(Object primaryKey) throws RemoteException, RemoveException {
    try {
      // remove returns nothing, so the value from invoke is ignored; success means only that no
      // exception came back.
      ref.invoke(this, $method_remove_12, new Object[] { primaryKey }, 4460578865329725433L);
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

  public void remove(Handle handle) throws RemoteException, RemoveException {
    try {
      // It differs from the overload above only in the Method handle and the hash, and those let
      // the remote side run the Handle variant rather than the primary-key one.
      ref.invoke(this, $method_remove_13, new Object[] { handle }, 1121126102706750000L);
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
