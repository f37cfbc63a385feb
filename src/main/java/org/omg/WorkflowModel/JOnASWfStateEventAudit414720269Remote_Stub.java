/*
 * Client-side proxy that forwards each WfStateEventAudit and EJBObject call to a remote object
 * through the RemoteRef inherited from RemoteStub, then casts the returned object to the declared
 * type. The static initializer resolves one reflective Method per operation from WfEventAudit,
 * WfStateEventAudit or EJBObject into static fields that every call reuses, so the class is
 * unusable if any lookup fails. Each method rethrows runtime, remote and its declared application
 * exceptions unchanged and wraps any other checked exception in UnexpectedException, so callers
 * only ever see the declared types.
 */
package org.omg.WorkflowModel;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBObject;

import org.omg.WfBase.BaseException;

/*
 * Stub interface implementation for remote EJB : WfStateEventAudit
 */
public final class JOnASWfStateEventAudit414720269Remote_Stub extends RemoteStub implements WfStateEventAudit, Remote, EJBObject {
  /**
   * RemoteStub is serializable, so this fixed UID keeps stubs serialized by one build readable by
   * another as long as the serial form stays compatible.
   */
  private static final long serialVersionUID = 2;

  /**
   * Each Method field is set once by the static initializer and passed to RemoteRef.invoke to name
   * the operation; the numeric suffix only keeps names unique.
   */
  private static Method $method_activity_key_0;
  private static Method $method_activity_name_1;
  private static Method $method_event_type_2;
  private static Method $method_getEJBHome_3;
  private static Method $method_getHandle_4;
  private static Method $method_getPrimaryKey_5;
  private static Method $method_isIdentical_6;
  /**
   * new_state and old_state are the only two methods looked up on WfStateEventAudit; the other
   * fourteen come from WfEventAudit (nine) or EJBObject (five).
   */
  private static Method $method_new_state_7;
  private static Method $method_old_state_8;
  private static Method $method_process_key_9;
  private static Method $method_process_mgr_name_10;
  private static Method $method_process_mgr_version_11;
  private static Method $method_process_name_12;
  private static Method $method_remove_13;
  private static Method $method_source_14;
  private static Method $method_time_stamp_15;

  // Lazily resolved interface classes used to look up the remote methods
  static Class wfEventAuditClass;
  /**
   * Null until the first lookup that needs it in the static initializer, then reused for every
   * later lookup on the same interface.
   */
  static Class ejbObjectClass;
  static Class wfStateEventAuditClass;

  static {
    // Each ternary calls classForName only when the cached Class is still null, so each interface
    // is loaded at most once however many methods it supplies.
    try {
      $method_activity_key_0 = ((wfEventAuditClass != null) ? wfEventAuditClass : (wfEventAuditClass = classForName("org.omg.WorkflowModel.WfEventAudit")))
          .getMethod("activity_key");
      $method_activity_name_1 = ((wfEventAuditClass != null) ? wfEventAuditClass : (wfEventAuditClass = classForName("org.omg.WorkflowModel.WfEventAudit")))
          .getMethod("activity_name");
      $method_event_type_2 = ((wfEventAuditClass != null) ? wfEventAuditClass : (wfEventAuditClass = classForName("org.omg.WorkflowModel.WfEventAudit")))
          .getMethod("event_type");
      $method_getEJBHome_3 = ((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")))
          .getMethod("getEJBHome");
      $method_getHandle_4 = ((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")))
          .getMethod("getHandle");
      $method_getPrimaryKey_5 = ((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")))
          .getMethod("getPrimaryKey");
      // getMethod matches on parameter types too, so isIdentical needs EJBObject passed as its
      // single parameter type to find the right overload.
      $method_isIdentical_6 = ((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")))
          .getMethod("isIdentical", (ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")));
      $method_new_state_7 = ((wfStateEventAuditClass != null) ? wfStateEventAuditClass : (wfStateEventAuditClass = classForName("org.omg.WorkflowModel.WfStateEventAudit")))
          .getMethod("new_state");
      $method_old_state_8 = ((wfStateEventAuditClass != null) ? wfStateEventAuditClass : (wfStateEventAuditClass = classForName("org.omg.WorkflowModel.WfStateEventAudit")))
          .getMethod("old_state");
      $method_process_key_9 = ((wfEventAuditClass != null) ? wfEventAuditClass : (wfEventAuditClass = classForName("org.omg.WorkflowModel.WfEventAudit")))
          .getMethod("process_key");
      $method_process_mgr_name_10 = ((wfEventAuditClass != null) ? wfEventAuditClass : (wfEventAuditClass = classForName("org.omg.WorkflowModel.WfEventAudit")))
          .getMethod("process_mgr_name");
      $method_process_mgr_version_11 = ((wfEventAuditClass != null) ? wfEventAuditClass : (wfEventAuditClass = classForName("org.omg.WorkflowModel.WfEventAudit")))
          .getMethod("process_mgr_version");
      $method_process_name_12 = ((wfEventAuditClass != null) ? wfEventAuditClass : (wfEventAuditClass = classForName("org.omg.WorkflowModel.WfEventAudit")))
          .getMethod("process_name");
      $method_remove_13 = ((ejbObjectClass != null) ? ejbObjectClass : (ejbObjectClass = classForName("javax.ejb.EJBObject")))
          .getMethod("remove");
      $method_source_14 = ((wfEventAuditClass != null) ? wfEventAuditClass : (wfEventAuditClass = classForName("org.omg.WorkflowModel.WfEventAudit")))
          .getMethod("source");
      $method_time_stamp_15 = ((wfEventAuditClass != null) ? wfEventAuditClass : (wfEventAuditClass = classForName("org.omg.WorkflowModel.WfEventAudit")))
          .getMethod("time_stamp");
    } catch (NoSuchMethodException e) {
      // An Error thrown from a static initializer propagates unchanged and leaves the class in a
      // failed state, so any later use of the stub fails with NoClassDefFoundError instead of
      // calling with a null Method.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }

  /**
   * The RemoteRef is kept in the protected ref field of RemoteObject, which every method below
   * uses for the actual call.
   */
  public JOnASWfStateEventAudit414720269Remote_Stub(final RemoteRef ref) {
    super(ref);
  }

  public java.lang.String activity_key() throws BaseException, java.rmi.RemoteException {
    try {
      // No parameters, so null is passed as the argument array; the long is the method hash that
      // RemoteRef.invoke takes alongside the Method to identify the operation, and the return
      // value arrives as a plain Object.
      final Object $result = ref.invoke(this, $method_activity_key_0, null, -1998283619545714922L);
      // The cast sits inside the try, so a ClassCastException from a wrong result type leaves
      // through the RuntimeException clause unchanged.
      return ((java.lang.String) $result);
    } catch (final java.lang.RuntimeException e) {
      // RuntimeException must be caught ahead of the general Exception clause, otherwise unchecked
      // failures would be wrapped as UnexpectedException below.
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final org.omg.WfBase.BaseException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      // Only checked exceptions absent from the throws clause reach this point;
      // UnexpectedException is itself a RemoteException, so callers get a declared type with the
      // original cause attached.
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  public java.lang.String activity_name() throws BaseException, java.rmi.RemoteException {
    try {
      // Same call pattern as activity_key; only the Method and its hash differ.
      final Object $result = ref.invoke(this, $method_activity_name_1, null, 6411041784011836901L);
      return ((java.lang.String) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final org.omg.WfBase.BaseException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Turns the checked ClassNotFoundException into an Error so the lookups can run inside static
   * initializer expressions without their own try blocks.
   */
  static Class classForName (final String name) {
    try {
      return Class.forName(name);
    } catch (ClassNotFoundException e) {
      // Keeps the original message, which names the missing class, while dropping the checked
      // exception itself.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public java.lang.String event_type() throws BaseException, java.rmi.RemoteException {
    try {
      final Object $result = ref.invoke(this, $method_event_type_2, null, 3866907646129067484L);
      return ((java.lang.String) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final org.omg.WfBase.BaseException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * EJBObject operations declare no BaseException, so their catch chains omit that clause and any
   * BaseException would be wrapped as unexpected.
   */
  public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
    try {
      final Object $result = ref.invoke(this, $method_getEJBHome_3, null, 3163754803894080547L);
      return ((javax.ejb.EJBHome) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Returns the handle object produced remotely; the stub adds nothing beyond the cast.
   */
  public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
    try {
      final Object $result = ref.invoke(this, $method_getHandle_4, null, -1299374689989208114L);
      return ((javax.ejb.Handle) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
    try {
      // Object cast is a no-op; the primary key type is whatever the server returns.
      final Object $result = ref.invoke(this, $method_getPrimaryKey_5, null, 4840115071604865751L);
      return ((java.lang.Object) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  public boolean isIdentical(final javax.ejb.EJBObject object) throws java.rmi.RemoteException {
    try {
      // The single argument is wrapped in a one-element array in parameter order, matching the one
      // parameter type used when looking up isIdentical.
      final Object $result = ref.invoke(this, $method_isIdentical_6, new java.lang.Object[] {object}, -5909123752501984271L);
      // RMI carries primitive results boxed, so the Boolean is unwrapped here into the declared
      // boolean.
      return ((java.lang.Boolean) $result).booleanValue();
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * The throws clause lists its exceptions in a different order from the WfEventAudit methods, but
   * the catch order is the same and order in a throws clause has no effect.
   */
  public java.lang.String new_state() throws java.rmi.RemoteException, BaseException {
    try {
      final Object $result = ref.invoke(this, $method_new_state_7, null, -2506542532686821402L);
      return ((java.lang.String) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final org.omg.WfBase.BaseException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  /**
   * Same shape as new_state, using the Method resolved from WfStateEventAudit.
   */
  public java.lang.String old_state() throws java.rmi.RemoteException, BaseException {
    try {
      final Object $result = ref.invoke(this, $method_old_state_8, null, 7794294707169933833L);
      return ((java.lang.String) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final org.omg.WfBase.BaseException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  public java.lang.String process_key() throws BaseException, java.rmi.RemoteException {
    try {
      // The process_* getters differ only in Method and hash; each returns the remote String as
      // is.
      final Object $result = ref.invoke(this, $method_process_key_9, null, 6595248490323595035L);
      return ((java.lang.String) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final org.omg.WfBase.BaseException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  public java.lang.String process_mgr_name() throws BaseException, java.rmi.RemoteException {
    try {
      final Object $result = ref.invoke(this, $method_process_mgr_name_10, null, -1538514662104256304L);
      return ((java.lang.String) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final org.omg.WfBase.BaseException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  public java.lang.String process_mgr_version() throws BaseException, java.rmi.RemoteException {
    try {
      final Object $result = ref.invoke(this, $method_process_mgr_version_11, null, 4962004636961402306L);
      return ((java.lang.String) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final org.omg.WfBase.BaseException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  public java.lang.String process_name() throws BaseException, java.rmi.RemoteException {
    try {
      final Object $result = ref.invoke(this, $method_process_name_12, null, -1939538478193783756L);
      return ((java.lang.String) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final org.omg.WfBase.BaseException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
    try {
      // The call is made for its effect, so any returned value is ignored.
      ref.invoke(this, $method_remove_13, null, -5013858639939630501L);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final javax.ejb.RemoveException e) {
      // RemoveException is declared by remove, so it passes through unwrapped like
      // RemoteException.
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  public org.omg.WorkflowModel.WfExecutionObject source() throws BaseException, SourceNotAvailable, java.rmi.RemoteException {
    try {
      // source is the only method with a second application exception, SourceNotAvailable, which
      // gets its own pass-through clause before the general catch.
      final Object $result = ref.invoke(this, $method_source_14, null, 894927931247620631L);
      return ((org.omg.WorkflowModel.WfExecutionObject) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final org.omg.WfBase.BaseException e) {
      throw e;
    } catch (final org.omg.WorkflowModel.SourceNotAvailable e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

  public org.omg.TimeBase.UtcT time_stamp() throws BaseException, java.rmi.RemoteException {
    try {
      // The timestamp arrives as an already deserialized UtcT and is only cast here.
      final Object $result = ref.invoke(this, $method_time_stamp_15, null, -5922559870224748615L);
      return ((org.omg.TimeBase.UtcT) $result);
    } catch (final java.lang.RuntimeException e) {
      throw e;
    } catch (final java.rmi.RemoteException e) {
      throw e;
    } catch (final org.omg.WfBase.BaseException e) {
      throw e;
    } catch (final java.lang.Exception e) {
      throw new java.rmi.UnexpectedException("undeclared checked exception", e);
    }
  }

}
