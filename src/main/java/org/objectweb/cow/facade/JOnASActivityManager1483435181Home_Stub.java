/*
 * Client-side RMI stub for the activity manager home: each EJBHome and ActivityManagerHome method
 * forwards through the RemoteRef ref to the server and casts the returned object. The reflected
 * Method objects for the five operations are looked up once, when the class loads, and are shared
 * by every stub instance. Each call rethrows runtime, remote and declared exceptions unchanged and
 * wraps any other checked exception in UnexpectedException.
 */
package org.objectweb.cow.facade;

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

public final class JOnASActivityManager1483435181Home_Stub
  extends RemoteStub
  implements ActivityManagerHome, Remote, EJBHome
{
  private static final long serialVersionUID = 2;

  /**
   * These are filled in by the static initializer; remove_3 and remove_4 are the Object and Handle
   * overloads of remove, told apart by their parameter types.
   */
  private static Method $method_create_0;
  private static Method $method_getEJBMetaData_1;
  private static Method $method_getHomeHandle_2;
  private static Method $method_remove_3;
  private static Method $method_remove_4;

  /**
   * Class lookups are cached in these fields, so the initializer loads javax.ejb.EJBHome once and
   * reuses it for four getMethod calls.
   */
  static Class classActivityManagerHome = null;
  static Class classEJBHome = null;
  static Class classObject = null;
  static Class classHandle = null;

  static {
    try {
      $method_create_0 = (classActivityManagerHome != null ? classActivityManagerHome : (classActivityManagerHome = classForName("org.objectweb.cow.facade.ActivityManagerHome"))).getMethod("create", new Class[] {
      });
      $method_getEJBMetaData_1 = (classEJBHome != null ? classEJBHome : (classEJBHome = classForName("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new Class[] {
      });
      $method_getHomeHandle_2 = (classEJBHome != null ? classEJBHome : (classEJBHome = classForName("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new Class[] {
      });
      $method_remove_3 = (classEJBHome != null ? classEJBHome : (classEJBHome = classForName("javax.ejb.EJBHome"))).getMethod("remove", new Class[] {
        (classObject != null ? classObject : (classObject = classForName("java.lang.Object")))
      });
      $method_remove_4 = (classEJBHome != null ? classEJBHome : (classEJBHome = classForName("javax.ejb.EJBHome"))).getMethod("remove", new Class[] {
        (classHandle != null ? classHandle : (classHandle = classForName("javax.ejb.Handle")))
      });
    } catch (NoSuchMethodException e) {
      // A missing method would leave the stub unusable, so class loading fails here with
      // NoSuchMethodError instead of a later call failing.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }

  public JOnASActivityManager1483435181Home_Stub(RemoteRef ref) {
    super(ref);
  }

  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked ClassNotFoundException into an Error so that it can be thrown from the
      // static initializer.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Implementation of ActivityManagerHome operations

  public ActivityManager create() throws RemoteException, CreateException {
    try {
      // A call with no arguments passes null for the argument array, and the fixed long is the
      // operation hash that RemoteRef.invoke takes alongside the Method.
      Object $result = ref.invoke(this, $method_create_0, null, 8739838888387448050L);
      return ((ActivityManager) $result);
    } catch (RuntimeException e) {
      // RuntimeException is caught before the Exception clause, so it passes through unwrapped;
      // this includes a ClassCastException from the cast.
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (CreateException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public EJBMetaData getEJBMetaData() throws RemoteException {
    try {
      Object $result = ref.invoke(this, $method_getEJBMetaData_1, null, 6217030353865232067L);
      return ((EJBMetaData) $result);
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
      Object $result = ref.invoke(this, $method_getHomeHandle_2, null, -8748260460775500658L);
      return ((HomeHandle) $result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void remove(Object o) throws RemoteException, RemoveException {
    try {
      // The argument is wrapped in a one-element array, so a null o is still sent as a single null
      // argument.
      ref.invoke(this, $method_remove_3, new Object[] {o}, 4460578865329725433L);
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
      ref.invoke(this, $method_remove_4, new Object[] {handle}, 1121126102706750000L);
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
