/*
 * Gives local clients read access to a create-activity event audit entity, running every call
 * through the same container wrapper. Each accessor starts with preInvoke, finds the bean instance
 * for the current transaction through bs, runs the security check, then calls the bean method of
 * the same name. Any system failure is stored in the request context and rethrown as an
 * EJBException, and postInvoke always runs in finally, so preInvoke and postInvoke stay paired on
 * every path. remove only flags the context and never calls the bean, and the primary key is
 * available either encoded through the home or as the raw PName.
 */
package org.objectweb.cow.WorkflowModel;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Declares no fields of its own. It implements PObject through getPName and the local business
 * interface through delegating accessors, and reaches its bean instances through the inherited bs.
 */
public class JOnASWfCreateActivityEventAudit846854145Local extends org.objectweb.jonas_ejb.container.JEntityLocal
  implements org.objectweb.jonas_ejb.container.jorm.PObject,
             org.objectweb.cow.WorkflowModel.WfCreateActivityEventAuditLocal
{
  /**
   * Passes the factory to JEntityLocal. The wrappers below use only the state inherited from that
   * base.
   */
  public JOnASWfCreateActivityEventAudit846854145Local(JEntityFactory f) {
    super(f);
  }

  public org.omg.TimeBase.UtcT time_stamp() throws org.omg.WfBase.BaseException {
    // Debug trace on entry, made before the request context exists, so it is logged even if
    // preInvoke fails.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    // The accessor takes no parameters, so the invocation carries an empty argument array into the
    // security check.
    ejbInv.arguments = new Object[0];
    // Everything after this line is inside try, so postInvoke always receives this same reqCtx,
    // whether the call returns or throws.
    RequestCtx reqCtx = preInvoke(2);
    try {
// Picks the instance context bound to the transaction that preInvoke recorded in reqCtx.currTx,
// then takes its bean instance. A failure here is caught below like any bean failure.
JOnASWfCreateActivityEventAudit846854145Bean bean = (JOnASWfCreateActivityEventAudit846854145Bean) this.bs.getICtx(reqCtx.currTx, true).getInstance();
      ejbInv.bean = bean;
      // Runs with the bean already attached to ejbInv and before any business code, so a refused
      // caller never reaches bean.time_stamp.
      checkSecurity(ejbInv);
      // Set only after the lookup and the security check succeed, so if either of them throws,
      // postInvoke sees bmcalled still false.
      reqCtx.bmcalled = true;
      // A BaseException from the bean is a declared checked exception and matches none of the
      // catches, so it reaches the caller unchanged and sysExc stays unset.
      return bean.time_stamp(
);
    } catch (javax.ejb.EJBException e) {
      reqCtx.sysExc = e;
      throw e;
    } catch (java.lang.RuntimeException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (java.lang.Error e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
    } catch (java.rmi.RemoteException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:", e);
    } finally {
      // Receives the context with sysExc and bmcalled exactly as the steps above left them.
      postInvoke(reqCtx);
    }
  }

  /**
   * Same wrapper as time_stamp, returning the bean's event_type string.
   */
  public java.lang.String event_type() throws org.omg.WfBase.BaseException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[0];
    RequestCtx reqCtx = preInvoke(2);
    try {
JOnASWfCreateActivityEventAudit846854145Bean bean = (JOnASWfCreateActivityEventAudit846854145Bean) this.bs.getICtx(reqCtx.currTx, true).getInstance();
      ejbInv.bean = bean;
      checkSecurity(ejbInv);
      reqCtx.bmcalled = true;
      return bean.event_type(
);
    } catch (javax.ejb.EJBException e) {
      reqCtx.sysExc = e;
      throw e;
    } catch (java.lang.RuntimeException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (java.lang.Error e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
    } catch (java.rmi.RemoteException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(reqCtx);
    }
  }

  /**
   * Same wrapper, returning the bean's activity_key.
   */
  public java.lang.String activity_key() throws org.omg.WfBase.BaseException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[0];
    RequestCtx reqCtx = preInvoke(2);
    try {
JOnASWfCreateActivityEventAudit846854145Bean bean = (JOnASWfCreateActivityEventAudit846854145Bean) this.bs.getICtx(reqCtx.currTx, true).getInstance();
      ejbInv.bean = bean;
      checkSecurity(ejbInv);
      reqCtx.bmcalled = true;
      return bean.activity_key(
);
    } catch (javax.ejb.EJBException e) {
      reqCtx.sysExc = e;
      throw e;
    } catch (java.lang.RuntimeException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (java.lang.Error e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
    } catch (java.rmi.RemoteException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(reqCtx);
    }
  }

  /**
   * Same wrapper, returning the bean's activity_name.
   */
  public java.lang.String activity_name() throws org.omg.WfBase.BaseException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[0];
    RequestCtx reqCtx = preInvoke(2);
    try {
JOnASWfCreateActivityEventAudit846854145Bean bean = (JOnASWfCreateActivityEventAudit846854145Bean) this.bs.getICtx(reqCtx.currTx, true).getInstance();
      ejbInv.bean = bean;
      checkSecurity(ejbInv);
      reqCtx.bmcalled = true;
      return bean.activity_name(
);
    } catch (javax.ejb.EJBException e) {
      reqCtx.sysExc = e;
      throw e;
    } catch (java.lang.RuntimeException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (java.lang.Error e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
    } catch (java.rmi.RemoteException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(reqCtx);
    }
  }

  /**
   * Same wrapper, returning the bean's process_key.
   */
  public java.lang.String process_key() throws org.omg.WfBase.BaseException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[0];
    RequestCtx reqCtx = preInvoke(2);
    try {
JOnASWfCreateActivityEventAudit846854145Bean bean = (JOnASWfCreateActivityEventAudit846854145Bean) this.bs.getICtx(reqCtx.currTx, true).getInstance();
      ejbInv.bean = bean;
      checkSecurity(ejbInv);
      reqCtx.bmcalled = true;
      return bean.process_key(
);
    } catch (javax.ejb.EJBException e) {
      reqCtx.sysExc = e;
      throw e;
    } catch (java.lang.RuntimeException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (java.lang.Error e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
    } catch (java.rmi.RemoteException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(reqCtx);
    }
  }

  /**
   * Same wrapper, returning the bean's process_name.
   */
  public java.lang.String process_name() throws org.omg.WfBase.BaseException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[0];
    RequestCtx reqCtx = preInvoke(2);
    try {
JOnASWfCreateActivityEventAudit846854145Bean bean = (JOnASWfCreateActivityEventAudit846854145Bean) this.bs.getICtx(reqCtx.currTx, true).getInstance();
      ejbInv.bean = bean;
      checkSecurity(ejbInv);
      reqCtx.bmcalled = true;
      return bean.process_name(
);
    } catch (javax.ejb.EJBException e) {
      reqCtx.sysExc = e;
      throw e;
    } catch (java.lang.RuntimeException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (java.lang.Error e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
    } catch (java.rmi.RemoteException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(reqCtx);
    }
  }

  /**
   * Same wrapper, returning the bean's process_mgr_name.
   */
  public java.lang.String process_mgr_name() throws org.omg.WfBase.BaseException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[0];
    RequestCtx reqCtx = preInvoke(2);
    try {
JOnASWfCreateActivityEventAudit846854145Bean bean = (JOnASWfCreateActivityEventAudit846854145Bean) this.bs.getICtx(reqCtx.currTx, true).getInstance();
      ejbInv.bean = bean;
      checkSecurity(ejbInv);
      reqCtx.bmcalled = true;
      return bean.process_mgr_name(
);
    } catch (javax.ejb.EJBException e) {
      reqCtx.sysExc = e;
      throw e;
    } catch (java.lang.RuntimeException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (java.lang.Error e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
    } catch (java.rmi.RemoteException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(reqCtx);
    }
  }

  /**
   * Same wrapper, returning the bean's process_mgr_version.
   */
  public java.lang.String process_mgr_version() throws org.omg.WfBase.BaseException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[0];
    RequestCtx reqCtx = preInvoke(2);
    try {
JOnASWfCreateActivityEventAudit846854145Bean bean = (JOnASWfCreateActivityEventAudit846854145Bean) this.bs.getICtx(reqCtx.currTx, true).getInstance();
      ejbInv.bean = bean;
      checkSecurity(ejbInv);
      reqCtx.bmcalled = true;
      return bean.process_mgr_version(
);
    } catch (javax.ejb.EJBException e) {
      reqCtx.sysExc = e;
      throw e;
    } catch (java.lang.RuntimeException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (java.lang.Error e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
    } catch (java.rmi.RemoteException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(reqCtx);
    }
  }

  /**
   * Same wrapper, returning the source as the local WfExecutionObject type. SourceNotAvailable,
   * like BaseException, matches no catch and passes straight to the caller.
   */
  public org.objectweb.cow.WorkflowModel.WfExecutionObject source_local() throws org.omg.WfBase.BaseException,org.omg.WorkflowModel.SourceNotAvailable {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[0];
    RequestCtx reqCtx = preInvoke(2);
    try {
JOnASWfCreateActivityEventAudit846854145Bean bean = (JOnASWfCreateActivityEventAudit846854145Bean) this.bs.getICtx(reqCtx.currTx, true).getInstance();
      ejbInv.bean = bean;
      checkSecurity(ejbInv);
      reqCtx.bmcalled = true;
      return bean.source_local(
);
    } catch (javax.ejb.EJBException e) {
      reqCtx.sysExc = e;
      throw e;
    } catch (java.lang.RuntimeException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (java.lang.Error e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
    } catch (java.rmi.RemoteException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(reqCtx);
    }
  }

  /**
   * Same wrapper as source_local, but returns the org.omg WfExecutionObject type instead.
   * SourceNotAvailable also passes through uncaught.
   */
  public org.omg.WorkflowModel.WfExecutionObject source() throws org.omg.WfBase.BaseException,org.omg.WorkflowModel.SourceNotAvailable {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[0];
    RequestCtx reqCtx = preInvoke(2);
    try {
JOnASWfCreateActivityEventAudit846854145Bean bean = (JOnASWfCreateActivityEventAudit846854145Bean) this.bs.getICtx(reqCtx.currTx, true).getInstance();
      ejbInv.bean = bean;
      checkSecurity(ejbInv);
      reqCtx.bmcalled = true;
      return bean.source(
);
    } catch (javax.ejb.EJBException e) {
      reqCtx.sysExc = e;
      throw e;
    } catch (java.lang.RuntimeException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (java.lang.Error e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
    } catch (java.rmi.RemoteException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(reqCtx);
    }
  }

  /**
   * Removal only marks the context as removed.
   */
  public void remove() throws javax.ejb.RemoveException {
    // Unlike the accessors, the security check runs before any context lookup, and ejbInv never
    // gets a bean attached.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[0];
    RequestCtx reqCtx = preInvoke(2);
    try {
      checkSecurity(ejbInv);
      // Passes false rather than true and does not call getInstance, because only the context is
      // needed to mark the removal.
      JEntityContext ctx = this.bs.getICtx(reqCtx.currTx, false);
      // Set before setRemoved, so postInvoke treats a failure inside setRemoved as happening after
      // the bean method was called.
      reqCtx.bmcalled = true;
      // No bean code runs during removal. The exception handling below matches the accessors.
      ctx.setRemoved();
    } catch (javax.ejb.EJBException e) {
      reqCtx.sysExc = e;
      throw e;
    } catch (java.lang.RuntimeException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (java.lang.Error e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
    } catch (java.rmi.RemoteException e) {
      reqCtx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(reqCtx);
    }
  }

  /**
   * Encodes the PName held by the base class into a client-facing key, using the local home cast
   * to Coder. The cast, the encoding or the base lookup may fail; any such exception is logged at
   * ERROR and rethrown as an EJBException with the original as cause.
   */
  @Override
  public Object getPrimaryKey()  {
    try {
      return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
    } catch (Exception e) {
      TraceEjb.interp.log(BasicLevel.ERROR,"Impossible to translate the PName in Primary key", e);
      throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", e);
    }
  }

  /**
   * Returns the raw PName from the base class with no encoding, satisfying PObject. Unlike
   * getPrimaryKey, it neither logs nor wraps a failed cast.
   */
  public PName getPName() {
    return (PName) super.getPrimaryKey();
  }


}
