/*
 * A local entity-bean view that hands each attribute read to the bean instance bound to the
 * caller's transaction and returns the value unchanged. Every method opens a request context with
 * preInvoke, runs its work inside a try, and always closes the context with postInvoke in a
 * finally block, so the two calls stay paired on every path. Unchecked failures are recorded on
 * the request context and surfaced as EJBException. remove flags the instance context instead of
 * calling the bean, and the primary key is converted from a PName through the home, cast to Coder.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.SourceNotAvailable;

/**
 * The local interface for the WfCreateWorkItemEventAudit entity bean.
 */
public class JOnASWfCreateWorkItemEventAudit_680321365Local 
                         extends JEntityLocal 
                         implements PObject, WfCreateWorkItemEventAuditLocal {

  /**
   * Construct a local interface.
   */
  public JOnASWfCreateWorkItemEventAudit_680321365Local(final JEntityFactory bs) {
    // Passes the factory straight to JEntityLocal; none of the methods below reference it by that
    // parameter name.
    super(bs);
  }

  /**
   * Return the value of the attribute time_stamp.
   */
  public UtcT time_stamp()
         throws BaseException {
    // Each accessor follows the same sequence: trace, build an EJBInvocation with no arguments,
    // open the request context, fetch the instance, check security, mark the bean call, then
    // delegate. This accessor is the reference example for the others.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    // An empty array rather than null, because none of these accessors take parameters.
    invoc.arguments = new Object[0];
    // The context returned here is what postInvoke receives in the finally block. It is opened
    // before the try, so if preInvoke itself throws, postInvoke never runs.
    final RequestCtx rctx = preInvoke(2);
    try {
       // getICtx is called with the current transaction and true; remove calls it with false. The
       // cast assumes the context's instance is this bean class, and a mismatch raises
       // ClassCastException, which the RuntimeException branch wraps.
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       // Security is checked after invoc.bean is set, so the check sees the actual instance.
       checkSecurity(invoc);
       // Set only after checkSecurity returns, so a call rejected by the security check reaches
       // postInvoke with the flag still unset.
       rctx.bmcalled = true;
       // BaseException from the bean is not caught by any branch below. It propagates to the
       // caller unchanged, with sysExc left unset, although postInvoke still runs.
       final UtcT ref = bean.time_stamp();
       return ref;
    } catch (EJBException e) {
       // Storing the exception on the context before rethrowing matters because the finally block
       // runs after this catch, and postInvoke reads the context then.
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       // An unchecked exception other than EJBException is wrapped with the original as its cause.
       // For example, a NullPointerException inside the bean reaches the caller as an EJBException
       // whose getCause() is that NullPointerException.
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       // The Error is kept in sysExc but only joined into the message text here, so the thrown
       // EJBException carries no cause object.
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       // A RemoteException is checked, so it is converted to the unchecked EJBException to fit
       // this local interface's signature.
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute event_type.
   */
  public java.lang.String event_type()
         throws BaseException {
    // Same sequence as time_stamp, delegating to the bean's event_type; a null from the bean is
    // returned as null.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    // Opened once per call, so two accessor calls in a row each get their own preInvoke/postInvoke
    // pair.
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       checkSecurity(invoc);
       rctx.bmcalled = true;
       // The bean's own BaseException passes through uncaught here, as in every accessor that
       // declares it.
       final java.lang.String ref = bean.event_type();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute activity_key.
   */
  public java.lang.String activity_key()
         throws BaseException {
    // Same delegation pattern, returning the bean's activity_key.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       // A security failure thrown here is handled by whichever catch matches its type, and that
       // happens before bmcalled is set.
       checkSecurity(invoc);
       rctx.bmcalled = true;
       final java.lang.String ref = bean.activity_key();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute activity_name.
   */
  public java.lang.String activity_name()
         throws BaseException {
    // Same delegation pattern, returning the bean's activity_name.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       checkSecurity(invoc);
       rctx.bmcalled = true;
       // The returned String reference is the bean's own value; the wrapper does not copy or
       // transform it.
       final java.lang.String ref = bean.activity_name();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute process_key.
   */
  public java.lang.String process_key()
         throws BaseException {
    // Same delegation pattern, returning the bean's process_key.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       checkSecurity(invoc);
       rctx.bmcalled = true;
       // Only this one call differs between the accessors; the surrounding context handling is
       // identical.
       final java.lang.String ref = bean.process_key();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute process_name.
   */
  public java.lang.String process_name()
         throws BaseException {
    // Same delegation pattern, returning the bean's process_name.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       checkSecurity(invoc);
       rctx.bmcalled = true;
       final java.lang.String ref = bean.process_name();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute process_mgr_name.
   */
  public java.lang.String process_mgr_name()
         throws BaseException {
    // Same delegation pattern, returning the bean's process_mgr_name.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       checkSecurity(invoc);
       rctx.bmcalled = true;
       final java.lang.String ref = bean.process_mgr_name();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute process_mgr_version.
   */
  public java.lang.String process_mgr_version()
         throws BaseException {
    // Same delegation pattern, returning the bean's process_mgr_version.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       checkSecurity(invoc);
       rctx.bmcalled = true;
       // Because postInvoke runs in the finally, it runs after this value is computed and before
       // the caller receives it.
       final java.lang.String ref = bean.process_mgr_version();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute source_local.
   */
  public WfExecutionObject source_local()
         throws BaseException, SourceNotAvailable {
    // Returns the package-local WfExecutionObject type, whereas source further down returns the
    // org.omg.WorkflowModel type. Both delegate to separate bean methods.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       checkSecurity(invoc);
       rctx.bmcalled = true;
       // SourceNotAvailable, like BaseException, is a declared checked exception. It is not caught
       // and so reaches the caller unwrapped, without being recorded in sysExc.
       final WfExecutionObject ref = bean.source_local();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute IdWfCreateWorkItemEventAudit.
   */
  public java.lang.String getIdWfCreateWorkItemEventAudit() {
    // Declares no checked exceptions, so every failure here surfaces as EJBException through one
    // of the four catch branches.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       checkSecurity(invoc);
       rctx.bmcalled = true;
       // Delegates to the bean's getter for the identifier attribute; the wrapper adds no caching.
       final java.lang.String ref = bean.getIdWfCreateWorkItemEventAudit();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute task_id.
   */
  public java.lang.String getTask_id() {
    // Same pattern as the identifier getter: no checked exceptions are declared, so every failure
    // surfaces as EJBException.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       checkSecurity(invoc);
       rctx.bmcalled = true;
       // A null task id from the bean is returned to the caller as null.
       final java.lang.String ref = bean.getTask_id();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute user_id.
   */
  public java.lang.String getUser_id() {
    // Same no-checked-exception pattern, returning the bean's user id.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       checkSecurity(invoc);
       rctx.bmcalled = true;
       // Each call re-fetches the instance through getICtx, so the value reflects the instance
       // bound to the current transaction.
       final java.lang.String ref = bean.getUser_id();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }



  /**
   * Return the value of the attribute source.
   */
  public org.omg.WorkflowModel.WfExecutionObject source()
         throws BaseException, SourceNotAvailable {
    // Same pattern as source_local but for the org.omg interface type. Callers needing the
    // package-local type should use source_local instead.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = ""; 
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    try {
       final JOnASWfCreateWorkItemEventAudit_680321365Bean bean = 
                              (JOnASWfCreateWorkItemEventAudit_680321365Bean)
                                    bs.getICtx(rctx.currTx,true).getInstance();
       invoc.bean = bean;
       checkSecurity(invoc);
       rctx.bmcalled = true;
       // Any SourceNotAvailable thrown by the bean passes straight through this wrapper.
       final org.omg.WorkflowModel.WfExecutionObject ref = bean.source();
       return ref;
    } catch (EJBException e) {
       rctx.sysExc = e; 
       throw e;
    } catch (RuntimeException e) {
       rctx.sysExc = e; 
       throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
       rctx.sysExc = e;
       throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
       rctx.sysExc = e;
       throw new EJBException("Remote Exception raised:",e);
    } finally {
       postInvoke(rctx); 
    }
  }

  /**
   * Remove this entity bean.
   * @exception RemoveException The bean may not be removed.
   */
  public void remove()
	throws RemoveException {
    // Unlike the accessors, removal never calls a bean method; it only marks the instance context.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    final EJBInvocation invoc = new EJBInvocation(); 
    invoc.methodPermissionSignature = "";
    // The invocation carries no arguments, and invoc.bean is never set in this method.
    invoc.arguments = new Object[0];
    final RequestCtx rctx = preInvoke(2);
    // The security check runs first inside the try, without a bean instance set on the
    // invocation, unlike the getters, which check only after fetching the instance.
    try {
      checkSecurity(invoc);
      // Passing false here, where the accessors pass true, is the only difference in how the
      // context is obtained. The returned context is used directly rather than through
      // getInstance.
      final JEntityContext ictx = bs.getICtx(rctx.currTx, false);
      // Set before setRemoved, so postInvoke sees the flag even if setRemoved throws.
      rctx.bmcalled = true;
      // Marks the context as removed; nothing further happens to the instance within this method.
      ictx.setRemoved();
    } catch (EJBException e) {
      // Failures are recorded and mapped exactly as in the accessors. RemoveException, though
      // declared, is never thrown by the code in this body.
      rctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      rctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",e);
    } catch (Error e) {
      rctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean"+e);
    } catch (RemoteException e) {
      rctx.sysExc = e;
      throw new EJBException("Remote Exception raised:",e);
    } finally {
      // Runs whether the removal flag was set or an exception escaped.
      postInvoke(rctx);
    }
  }

  /**
   * Converts the key held by JEntityLocal, which the cast requires to be a PName, into the
   * external form produced by the home acting as a Coder.
   */
  @Override
  public Object getPrimaryKey() {
    // The broad catch covers a failed cast to Coder or PName as well as any exception from encode.
    // Each of these is logged at ERROR level and rethrown as EJBException with the original as its
    // cause.
    try {
      return ((Coder)getEJBLocalHome()).encode((PName)super.getPrimaryKey());
    } catch (Exception e) {
      TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName" +
                               " in Primary key", e);
      throw new EJBException("Impossible to translate the PName in Primary key",
                             e);
    }
  }

  /**
   * Returns the raw PName held by the superclass with no encoding step, which is what the PObject
   * side of this class uses. It has no try block, so a failed cast propagates as a bare
   * ClassCastException.
   */
  public PName getPName() {
    return (PName) super.getPrimaryKey();
  }


}
