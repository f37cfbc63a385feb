/*
 * Client-side RMI stub for a workflow event-audit bean: each call on the remote interface is
 * forwarded to the server through the RemoteRef inherited from RemoteStub. A static initializer
 * resolves every remote Method object once, from the WfEventAudit and EJBObject interfaces, before
 * any instance is used. Each method then passes its Method, an argument array (null when the call
 * takes none) and a fixed per-method hash to ref.invoke. It casts the returned Object to the
 * declared type and sorts thrown exceptions into rethrown or wrapped. The stub keeps no state of
 * its own besides the reference given to the constructor.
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

import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;

/**
 * This class  extends RemoteStub
 * and  implements WfCreateActivityEventAudit object (EJBObject)
 * It corresponds to Client-side stub.
 */
public final class JOnASWfCreateActivityEventAudit846854145Remote_Stub
    extends RemoteStub
    implements WfCreateActivityEventAudit, Remote, EJBObject {

  /**
   * Fixed serial version; a stub serialized with one value cannot be deserialized by a peer whose
   * class declares another.
   */
  private static final long serialVersionUID = 2;


  /**
   * Creates a <code>JOnASWfCreateActivityEventAudit846854145Remote_Stub</code>
   * @param ref Ref object
   */
  public JOnASWfCreateActivityEventAudit846854145Remote_Stub(RemoteRef ref) {
    // RemoteStub stores the reference in the protected field ref, which every remote method below
    // dispatches through.
    super(ref);
  }


  /**
   * activity_key desc
   * @return activity_key value
   */
  public String activity_key() 
  throws
    org.omg.WfBase.BaseException, 
    java.rmi.RemoteException {
    try {
      // The call takes no arguments, so null is passed as the parameter array. The long is the
      // operation hash the server uses to pick the method, so it must match the server's hash for
      // the same signature.
      Object result = ref.invoke(this, activityKeyMethod, null, -1998283619545714922L);
      // The cast assumes the server returned a String; any other type raises ClassCastException,
      // which escapes unchanged through the RuntimeException branch.
      return ((java.lang.String)result);
    } catch (RuntimeException e) {
      // RuntimeException is caught first so the final Exception branch does not wrap unchecked
      // failures in UnexpectedException.
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (org.omg.WfBase.BaseException e) {
      throw e;
    } catch (Exception e) {
      // Any checked exception the method does not declare is wrapped as UnexpectedException, a
      // RemoteException subtype, so callers only ever handle declared types.
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * activity_name desc
   * @return activity_name value
   */
  public String activity_name() 
  throws
    org.omg.WfBase.BaseException, 
    java.rmi.RemoteException {
    try {
      // Same dispatch pattern as activity_key; only the Method object and hash differ, and each
      // hash belongs to exactly one method.
      Object result = ref.invoke(this, activityNameMethod, null, 6411041784011836901L);
      return ((java.lang.String)result);
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (org.omg.WfBase.BaseException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }


  /**
   *  stub initialization
   */
  private static Method activityKeyMethod;
  private static Method activityNameMethod;
  private static Method eventTypeMethod;
  private static Method getEJBHomeMethod;
  private static Method getHandleMethod;
  private static Method getPrimaryKeyMethod;
  private static Method isIdenticalMethod;
  private static Method processKeyMethod;
  private static Method processMgrNameMethod;
  private static Method processMgrVersionMethod;
  private static Method processNameMethod;
  private static Method removeMethod;
  private static Method sourceMethod;
  private static Method timeStampMethod;
  /**
   * Caches the loaded WfEventAudit class. Static initializers run in textual order, so this null
   * assignment happens before the static block below fills the field.
   */
  static Class wfEventAuditClass = null;

  /**
   * Same cache for javax.ejb.EJBObject, used for the EJB lifecycle lookups and as the parameter
   * type of isIdentical.
   */
  static Class ejbObjectClass = null;


  /**
   * Load a class
   * @param className class name
   * @return class instance
   */
  static Class loadClass(String className) {
    try {
      // Class.forName resolves through the class loader that loaded this stub, so the named
      // interfaces must be visible to that loader.
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Converted to an Error so the lookup can run inside the static initializer without a
      // checked exception; only the message is kept.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }


  /**
   * Looks up the remote methods invoked by this stub.
   */
  static {
    try {
      // Each expression loads WfEventAudit on first use and reuses the cached Class afterwards, so
      // the interface is loaded at most once although the lookup is repeated per method.
      activityKeyMethod = (wfEventAuditClass!=null?wfEventAuditClass:(wfEventAuditClass = loadClass("org.omg.WorkflowModel.WfEventAudit"))).getMethod("activity_key");
      activityNameMethod = (wfEventAuditClass!=null?wfEventAuditClass:(wfEventAuditClass = loadClass("org.omg.WorkflowModel.WfEventAudit"))).getMethod("activity_name");
      eventTypeMethod = (wfEventAuditClass!=null?wfEventAuditClass:(wfEventAuditClass = loadClass("org.omg.WorkflowModel.WfEventAudit"))).getMethod("event_type");
      
      // These methods are looked up on javax.ejb.EJBObject itself; getMethod with no parameter
      // types matches only a no-argument method of that name.
      getEJBHomeMethod = (ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getEJBHome");
      getHandleMethod = (ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getHandle");
      getPrimaryKeyMethod = (ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("getPrimaryKey");
      // isIdentical is looked up with EJBObject as its single parameter type, matching the
      // signature of the stub method that passes one EJBObject argument.
      isIdenticalMethod = (ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("isIdentical",(ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject"))));

      processKeyMethod = (wfEventAuditClass!=null?wfEventAuditClass:(wfEventAuditClass = loadClass("org.omg.WorkflowModel.WfEventAudit"))).getMethod("process_key");
      processMgrNameMethod = (wfEventAuditClass!=null?wfEventAuditClass:(wfEventAuditClass = loadClass("org.omg.WorkflowModel.WfEventAudit"))).getMethod("process_mgr_name");
      processMgrVersionMethod = (wfEventAuditClass!=null?wfEventAuditClass:(wfEventAuditClass = loadClass("org.omg.WorkflowModel.WfEventAudit"))).getMethod("process_mgr_version");
      processNameMethod = (wfEventAuditClass!=null?wfEventAuditClass:(wfEventAuditClass = loadClass("org.omg.WorkflowModel.WfEventAudit"))).getMethod("process_name");
      
      removeMethod = (ejbObjectClass!=null?ejbObjectClass:(ejbObjectClass = loadClass("javax.ejb.EJBObject"))).getMethod("remove");

      sourceMethod = (wfEventAuditClass!=null?wfEventAuditClass:(wfEventAuditClass = loadClass("org.omg.WorkflowModel.WfEventAudit"))).getMethod("source");
      timeStampMethod = (wfEventAuditClass!=null?wfEventAuditClass:(wfEventAuditClass = loadClass("org.omg.WorkflowModel.WfEventAudit"))).getMethod("time_stamp");
    } catch (NoSuchMethodException e) {
      // Being an Error, this propagates from the initializer unwrapped. The class is then marked
      // unusable, and later attempts to use the stub fail with NoClassDefFoundError.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }


  /**
   * event_type desc
   * @return event_type value
   */
  public String event_type() 
  throws
    org.omg.WfBase.BaseException, 
    java.rmi.RemoteException {
    try {
      // The event type string is returned exactly as the server produced it, with no client-side
      // checks.
      Object result = ref.invoke(this, eventTypeMethod, null, 3866907646129067484L);
      return ((java.lang.String)result);
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (org.omg.WfBase.BaseException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Gets a home object for the Enterprise JavaBean.
   * @return the remote home object
   */
  public EJBHome getEJBHome() throws java.rmi.RemoteException {
    try {
      // getEJBHome declares no BaseException, so only RuntimeException and RemoteException pass
      // through and every other checked exception is wrapped.
      Object result = ref.invoke(this, getEJBHomeMethod, null, 3163754803894080547L);
      return ((javax.ejb.EJBHome)result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Gets the handle of a stub.
   * @return the remote handle
   */
  public Handle getHandle() throws java.rmi.RemoteException {
    try {
      Object result = ref.invoke(this, getHandleMethod, null, -1299374689989208114L);
      // The handle arrives from the server; unmarshalling it requires its class to be loadable on
      // the client.
      return ((javax.ejb.Handle)result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Gets an entity object primary key.
   * @return object primary key value
   */
  public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
    try {
      Object result = ref.invoke(this, getPrimaryKeyMethod, null, 4840115071604865751L);
      // The key's type is not fixed here; callers cast it to the bean's key class themselves.
      return ((java.lang.Object)result);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Tests if a stub object is identical to a param stub object.
   * @param obj The stub
   * @return true or false
   */
  public boolean isIdentical(EJBObject obj) throws java.rmi.RemoteException {
    try {
      // The argument is packed into a one-element array matching the EJBObject parameter and
      // marshalled to the server, which does the comparison; nothing is compared locally.
      Object result = ref.invoke(this, isIdenticalMethod, new java.lang.Object[] {obj}, -5909123752501984271L);
      // The boolean result comes back boxed and is unboxed from Boolean.
      return ((java.lang.Boolean)result).booleanValue();
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * process_key desc
   * @return process_key value
   */
  public java.lang.String process_key() 
  throws
    org.omg.WfBase.BaseException, 
    java.rmi.RemoteException {
    try {
      // Like the other WfEventAudit accessors, BaseException from the server is rethrown as is,
      // while undeclared checked exceptions are wrapped.
      Object result = ref.invoke(this, processKeyMethod, null, 6595248490323595035L);
      return ((java.lang.String)result);
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (org.omg.WfBase.BaseException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * process_mgr_name desc
   * @return process_mgr_name value
   */
  public java.lang.String process_mgr_name() 
  throws
    org.omg.WfBase.BaseException, 
    java.rmi.RemoteException {
    try {
      Object result = ref.invoke(this, processMgrNameMethod, null, -1538514662104256304L);
      return ((java.lang.String)result);
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (org.omg.WfBase.BaseException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * process_mgr_version desc
   * @return process_mgr_version value
   */
  public java.lang.String process_mgr_version() 
  throws
    org.omg.WfBase.BaseException, 
    java.rmi.RemoteException {
    try {
      // Returns the version string as a String, not a parsed number.
      Object result = ref.invoke(this, processMgrVersionMethod, null, 4962004636961402306L);
      return ((java.lang.String)result);
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (org.omg.WfBase.BaseException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * process_name desc
   * @return process_name value
   */
  public java.lang.String process_name() 
  throws
    org.omg.WfBase.BaseException, 
    java.rmi.RemoteException {
    try {
      Object result = ref.invoke(this, processNameMethod, null, -1939538478193783756L);
      return ((java.lang.String)result);
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (org.omg.WfBase.BaseException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Removes an entity object.
   */
  public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
    try {
      // remove is void, so the value returned by invoke is ignored. RemoveException from the
      // server is passed on alongside RemoteException.
      ref.invoke(this, removeMethod, null, -5013858639939630501L);
    } catch (RuntimeException e) {
      throw e;
    } catch (RemoteException e) {
      throw e;
    } catch (RemoveException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * source desc
   * @return object value
   */
  public org.omg.WorkflowModel.WfExecutionObject source()
  throws
      org.omg.WfBase.BaseException,
      org.omg.WorkflowModel.SourceNotAvailable,
      java.rmi.RemoteException {
    try {
      // The result is cast to WfExecutionObject.
      Object result = ref.invoke(this, sourceMethod, null, 894927931247620631L);
      return ((org.omg.WorkflowModel.WfExecutionObject)result);
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (org.omg.WfBase.BaseException e) {
      throw e;
    } catch (org.omg.WorkflowModel.SourceNotAvailable e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * time_stamp desc
   * @return time_stamp value
   */
  public org.omg.TimeBase.UtcT time_stamp()
  throws
      org.omg.WfBase.BaseException,
      java.rmi.RemoteException {
    try {
      // The result is cast to the TimeBase UtcT type; the same exception handling as the other
      // accessors applies.
      Object result = ref.invoke(this, timeStampMethod, null, -5922559870224748615L);
      return ((org.omg.TimeBase.UtcT)result);
    } catch (RuntimeException e) {
      throw e;
    } catch (java.rmi.RemoteException e) {
      throw e;
    } catch (org.omg.WfBase.BaseException e) {
      throw e;
    } catch (Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }
}
