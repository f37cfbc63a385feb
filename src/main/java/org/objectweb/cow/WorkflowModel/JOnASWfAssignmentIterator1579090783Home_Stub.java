/*
 * Client-side RMI stub for the WfAssignmentIterator home. Each of its five remote methods forwards
 * through RemoteRef.invoke, passing a cached Method object, the arguments and a fixed long
 * operation number, and casts the returned object to the declared type. The Method objects are
 * resolved once, in the static initializer, and the Class fields cache the classes that the
 * lookups load. RuntimeException and each method's declared checked exceptions pass straight
 * through to the caller, and any other checked exception is wrapped in UnexpectedException.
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

import org.omg.WorkflowModel.WfAssignmentIterator;

public final class JOnASWfAssignmentIterator1579090783Home_Stub
  extends RemoteStub
  implements org.objectweb.cow.WorkflowModel.WfAssignmentIteratorHome, Remote, EJBHome
{

  private static final long serialVersionUID = 2;

  private static Method $method_create_0;

  private static Method $method_getEJBMetaData_1;

  private static Method $method_getHomeHandle_2;

  private static Method $method_remove_3;

  private static Method $method_remove_4;



  /**
   * Class caches are filled lazily by the static initializer, which calls loadClass only when a
   * field is still null.
   */
  static Class wfAssignmentIteratorHomeClass;

    static Class stringClass;

    static Class ejbHomeClass;

    static Class objectClass;

    static Class handleClass;



    static {
    try {
      // Overloads are told apart by their parameter types: the two remove methods resolve to
      // different Method objects, one for Object and one for Handle. If any lookup fails, class
      // initialization stops with NoSuchMethodError.
      $method_create_0 = (wfAssignmentIteratorHomeClass != null ? wfAssignmentIteratorHomeClass : (wfAssignmentIteratorHomeClass = loadClass("org.objectweb.cow.WorkflowModel.WfAssignmentIteratorHome"))).getMethod("create", new Class[] {(stringClass != null ? stringClass : (stringClass = loadClass("java.lang.String")))});
      $method_getEJBMetaData_1 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new Class[] {});
      $method_getHomeHandle_2 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new Class[] {});
      $method_remove_3 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("remove", new Class[] {(objectClass != null ? objectClass : (objectClass = loadClass("java.lang.Object")))});
      $method_remove_4 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = loadClass("javax.ejb.EJBHome"))).getMethod("remove", new Class[] {(handleClass != null ? handleClass : (handleClass = loadClass("javax.ejb.Handle")))});
    } catch (NoSuchMethodException e) {
      // Only the message is kept; the NoSuchMethodException is not attached as a cause.
      throw new NoSuchMethodError(
        "stub class initialization failed");
    }
  }



  public JOnASWfAssignmentIterator1579090783Home_Stub(RemoteRef ref) {

    super(ref);

  }



    /**
     * A missing class becomes a NoClassDefFoundError that keeps only the original message.
     */
    static Class loadClass(String className) {

    try {

        return Class.forName(className);

    } catch (ClassNotFoundException e) {

        throw new NoClassDefFoundError(e.getMessage());

    }

  }



  public WfAssignmentIterator create(String $param_String_1)
    throws
      RemoteException,
      CreateException
  {

    try {

      // The long value passed to RemoteRef.invoke identifies this operation, and each stub method
      // uses its own value, so it must stay paired with its Method.
      Object $result = ref.invoke(this, $method_create_0, new Object[] {$param_String_1}, 3609504456801759498L);

      return ((WfAssignmentIterator) $result);

    } catch (RuntimeException e) {

      throw e;

    } catch (RemoteException e) {

      throw e;

    } catch (CreateException e) {

      throw e;

    } catch (Exception e) {

      // Checked exceptions that the interface does not declare, such as one raised while
      // unmarshalling, reach the caller only wrapped in this exception.
      throw
        new UnexpectedException(
          "undeclared checked exception",
          e);

    }

  }



  public EJBMetaData getEJBMetaData()
    throws
      RemoteException
  {

    try {

      // Methods that take no parameters pass null instead of an empty argument array.
      Object $result = ref.invoke(this, $method_getEJBMetaData_1, null, 6217030353865232067L);

      return ((EJBMetaData) $result);

    } catch (RuntimeException e) {

      throw e;

    } catch (RemoteException e) {

      throw e;

    } catch (Exception e) {

      throw
        new UnexpectedException(
          "undeclared checked exception",
          e);

    }

  }



  public HomeHandle getHomeHandle()
    throws
      RemoteException
  {

    try {

      Object $result = ref.invoke(this, $method_getHomeHandle_2, null, -8748260460775500658L);

      return ((HomeHandle) $result);

    } catch (RuntimeException e) {

      throw e;

    } catch (RemoteException e) {

      throw e;

    } catch (Exception e) {

      throw
        new UnexpectedException(
          "undeclared checked exception",
          e);

    }

  }



  public void remove(Object $param_Object_1)
    throws
      RemoteException,
      RemoveException
  {

    try {

      // The return value of invoke is ignored because remove is void.
      ref.invoke(this, $method_remove_3, new Object[] {$param_Object_1}, 4460578865329725433L);

    } catch (RuntimeException e) {

      throw e;

    } catch (RemoteException e) {

      throw e;

    } catch (RemoveException e) {

      throw e;

    } catch (Exception e) {

      throw
        new UnexpectedException(
          "undeclared checked exception",
          e);

    }

  }



  public void remove(Handle $param_Handle_1)
    throws
      RemoteException,
      RemoveException
  {

    try {

      // Reaches the server's remove(Handle) rather than remove(Object) because it uses the
      // Handle-typed Method and its own operation number.
      ref.invoke(this, $method_remove_4, new Object[] {$param_Handle_1}, 1121126102706750000L);

    } catch (RuntimeException e) {

      throw e;

    } catch (RemoteException e) {

      throw e;

    } catch (RemoveException e) {

      throw e;

    } catch (Exception e) {

      throw
        new UnexpectedException(
          "undeclared checked exception",
          e);

    }

  }


}
