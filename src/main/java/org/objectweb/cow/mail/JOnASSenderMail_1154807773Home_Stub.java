/*
 * Client-side RMI stub for SenderMailHome. A static initializer resolves the reflective Method
 * objects for create, getEJBMetaData, getHomeHandle and both remove overloads. Each instance holds
 * only the RemoteRef passed to its constructor. Every operation forwards to ref.invoke with its
 * Method, an argument array and a long constant, then casts the result to the declared return
 * type. Exceptions are filtered so callers see only what each method declares: RuntimeException
 * and the declared checked exceptions pass through unchanged, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package org.objectweb.cow.mail;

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

/**
 * Stub class for SenderMailHome interface
 *
 */
public final class JOnASSenderMail_1154807773Home_Stub
  extends RemoteStub
  implements SenderMailHome, Remote, EJBHome
{

  /**
   * A fixed serialVersionUID stops serialization from computing the stub's identity from the shape
   * of the class.
   */
  private static final long serialVersionUID = 2L;

  /**
   * These Method objects are resolved once in the static block and reused on every call. Each one
   * tells ref.invoke which home operation to run.
   */
  private static Method $method_create_0;
  private static Method $method_getEJBMetaData_1;
  private static Method $method_getHomeHandle_2;
  private static Method $method_remove_3;
  private static Method $method_remove_4;
  /**
   * The ternaries in the static block fill these Class caches lazily, so each name passes through
   * classForName at most once.
   */
  static Class senderMailHomeClass;
  static Class ejbHomeClass;
  static Class objectClass;
  static Class handleClass;


  /**
   * The RemoteRef handed to the superclass is the only per-instance state, and every operation
   * goes through it.
   */
  public JOnASSenderMail_1154807773Home_Stub(RemoteRef ref)
  {
    super(ref);
  }

  /**
   * A missing class becomes NoClassDefFoundError, an Error, so the static initializer can fail
   * class loading without declaring a checked exception.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static {
    // Any NoSuchMethodException aborts initialization of the whole stub class. The two remove
    // lookups are told apart only by their parameter class, Object or Handle.
    try {
      $method_create_0 = (senderMailHomeClass != null ? senderMailHomeClass : (senderMailHomeClass = classForName("org.objectweb.cow.mail.SenderMailHome"))).getMethod("create",
                                                                                                                                                              new Class[] {

                                                                                                                                                              });
      $method_getEJBMetaData_1 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getEJBMetaData",
                                                                                                                                      new Class[] {

                                                                                                                                      });
      $method_getHomeHandle_2 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getHomeHandle",
                                                                                                                                    new Class[] {

                                                                                                                                    });
      $method_remove_3 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove",
                                                                                                                              new Class[] {
                                                                                                                                (objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")))
                                                                                                                              });
      $method_remove_4 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove",
                                                                                                                              new Class[] {
                                                                                                                                (handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")))
                                                                                                                              });
    } catch (NoSuchMethodException e) {
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }


  //--------------------------------------------------------------------------
  // Implementation of operations defined in class SenderMailHome
  //--------------------------------------------------------------------------

  public SenderMail create()
    throws RemoteException, CreateException
  {
    try {
      // No argument array is passed because create takes no parameters. The long constant fills
      // the operation parameter of RemoteRef.invoke alongside the Method object.
      Object $result = ref.invoke(this, $method_create_0, null, -5862974014268814068L);
      return ((SenderMail)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (CreateException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Obtain the EJBMetaData interface for this EJB.
   *
   * @return the EJBMetaData
   */
  public EJBMetaData getEJBMetaData()
    throws RemoteException
  {
    try {
      // This follows the same pattern as create, with no arguments. Only RemoteException is
      // declared, so any other checked exception gets wrapped.
      Object $result = ref.invoke(this, $method_getEJBMetaData_1, null, 6217030353865232067L);
      return ((EJBMetaData)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Obtain a handle for the EJB's Home.
   *
   * @return the HomeHandle
   */
  public HomeHandle getHomeHandle()
    throws RemoteException
  {
    try {
      // The cast assumes the server answers with a HomeHandle. Any other type throws
      // ClassCastException, which passes through as a RuntimeException.
      Object $result = ref.invoke(this, $method_getHomeHandle_2, null, -8748260460775500658L);
      return ((HomeHandle)$result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Remove an object using its Primary Key.
   *
   * @param arg0 The Primary Key.
   */
  public void remove(Object arg0)
    throws RemoteException, RemoveException
  {
    try {
      // The key is wrapped as the single element of an Object array to match the one-parameter
      // Method. A null key is still sent as that one element.
      ref.invoke(this, $method_remove_3, new java.lang.Object[] { arg0 }, 4460578865329725433L);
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

  /**
   * Remove an object using its EJB Handle.
   *
   * @param arg0 The Handle for the EJBObject.
   */
  public void remove(Handle arg0)
    throws RemoteException, RemoveException
  {
    try {
      // The operation name is the same as the previous overload, but the Method and the constant
      // differ, so this call reaches the Handle form of remove.
      ref.invoke(this, $method_remove_4, new java.lang.Object[] { arg0 }, 1121126102706750000L);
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
