/*
 * Client-facing entity object that forwards each read of a workflow create-process audit event to
 * the bean instance the container binds to the caller's transaction. Every business method runs
 * the same bracket: it builds an EJBInvocation record and opens a RequestCtx with preInvoke. It
 * then fetches the instance through bs, runs checkSecurity, sets bmcalled and delegates, and
 * postInvoke always closes the context in a finally block. Failures are mapped on the way out:
 * access failures become java.rmi.AccessException, while runtime exceptions and errors are stored
 * in the context and wrapped in RemoteException. getHandle picks a handle class from the active
 * RMI protocol, and the two key methods expose the persistent name either encoded through the home
 * or raw.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.Handle;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.cow.WorkflowModel.JOnASWfCreateProcessEventAudit1032208973Bean;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;

/**
 * Implements PObject so container code can read the persistent name directly, and
 * WfCreateProcessEventAudit so remote clients see the audit getters; all request state lives in
 * the local RequestCtx and EJBInvocation of each call, not in fields of this class.
 */
public class JOnASWfCreateProcessEventAudit1032208973Remote extends JEntityRemote implements PObject, WfCreateProcessEventAudit {
  /**
   * The factory is handed to JEntityRemote unchanged; the inherited preInvoke, postInvoke,
   * checkSecurity and bs used by every method below come from that superclass.
   */
  public JOnASWfCreateProcessEventAudit1032208973Remote(JEntityFactory factory) throws RemoteException {
    super(factory);
  }

  /**
   * The handle type depends on the protocol active for the calling thread at the moment of the
   * call, not on how this object was first exported.
   */
  public Handle getHandle(){
    String prot = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
    TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + prot);
    // The comparison is exact and case-sensitive, so only the name "iiop" yields a JHandleIIOP;
    // any other protocol name falls through to the class-specific handle.
    if (prot.equals("iiop")) return new JHandleIIOP(this);
    return new JOnASWfCreateProcessEventAudit1032208973Handle(this);
  }

  /**
   * Template for every getter below: SourceNotAvailable and BaseException from the bean are not
   * caught here, so they reach the caller unchanged once the finally block has run postInvoke.
   */
  public WfExecutionObject source()
  throws BaseException, SourceNotAvailable, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
// Filled in before the bean is known; checkSecurity reads this record, so its bean field must be
// set before that call.
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
// A zero-length array rather than null, since none of these getters takes parameters.
__ctx.arguments=new java.lang.Object[0];
    // Opened outside the inner try, so if preInvoke itself throws there is no context to close and
    // postInvoke is skipped; the outer catch still sees any RemoteException it raises.
    RequestCtx ctx = preInvoke(2);
    try {
      // The instance comes from the context tied to ctx.currTx, so two calls in the same
      // transaction reach the same context, and each getter reads whatever state that instance
      // holds.
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
// Runs after the instance lookup because the record it inspects carries the bean; if it throws,
// the bean method is never reached.
checkSecurity(__ctx);
      // Set only after the security check passes and just before delegation, so postInvoke can
      // tell a call that reached the bean from one rejected earlier.
      ctx.bmcalled = true;
      return instance.source();
    } catch (javax.ejb.AccessLocalException ex) {
      // Unlike the branches below, this one does not store the failure in ctx.sysExc;
      // java.rmi.AccessException is itself a RemoteException, so it also passes through the outer
      // handler.
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      // Recording the throwable lets postInvoke treat the call as failed; without it the context
      // would be closed as if the call had succeeded.
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      // Errors get the same handling as runtime exceptions: recorded first, then wrapped so the
      // remote caller only ever sees a RemoteException.
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      // A RemoteException raised during lookup or delegation is recorded but rethrown as is,
      // keeping its original type and message.
      ctx.sysExc = e;
      throw e;
    } finally {
      // Runs on every path, including security failures and checked business exceptions, so the
      // request context opened by preInvoke is always released.
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      // Every RemoteException leaving the inner block, whether wrapped, rethrown or an
      // AccessException, passes through RmiUtility before it escapes; if that call returns
      // normally, the same exception is thrown below.
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source, returning the bean's UtcT timestamp; only BaseException is declared
   * besides RemoteException.
   */
  public UtcT time_stamp()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      // The UtcT is returned as the bean hands it back; this wrapper neither copies nor checks it.
      return instance.time_stamp();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source; the event type string comes straight from the bean instance.
   */
  public java.lang.String event_type()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.event_type();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source, delegating to the bean's activity_key; a null result is passed through
   * untouched.
   */
  public java.lang.String activity_key()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.activity_key();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source, delegating to activity_name on the transaction-bound instance.
   */
  public java.lang.String activity_name()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.activity_name();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source; process_key is read from the same transaction-bound instance as the
   * activity getters.
   */
  public java.lang.String process_key()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.process_key();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source, delegating to process_name.
   */
  public java.lang.String process_name()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.process_name();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source, delegating to process_mgr_name.
   */
  public java.lang.String process_mgr_name()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.process_mgr_name();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source, delegating to process_mgr_version.
   */
  public java.lang.String process_mgr_version()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.process_mgr_version();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source; this getter and the p_ getters after it each read their own bean
   * method, distinct from the unprefixed getters above.
   */
  public java.lang.String p_activity_key()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.p_activity_key();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source, delegating to p_process_key.
   */
  public java.lang.String p_process_key()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.p_process_key();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source, delegating to p_process_name.
   */
  public java.lang.String p_process_name()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.p_process_name();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source, delegating to p_process_mgr_name.
   */
  public java.lang.String p_process_mgr_name()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.p_process_mgr_name();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Same bracket as source, delegating to p_process_mgr_version; like the others it takes a fresh
   * request context per call.
   */
  public java.lang.String p_process_mgr_version()
  throws BaseException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfCreateProcessEventAudit1032208973Bean instance = (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
__ctx.bean=instance;
checkSecurity(__ctx);
      ctx.bmcalled = true;
      return instance.p_process_mgr_version();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }


/**
 * Follows the getter bracket but in a different order: security is checked before the entity
 * context is fetched, and the invocation record carries no bean.
 */
public void remove() throws RemoteException, javax.ejb.RemoveException{
   TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
EJBInvocation __ctx=new EJBInvocation();
__ctx.methodPermissionSignature="";
__ctx.arguments=new java.lang.Object[0];
    RequestCtx ctx = preInvoke(2);
    JEntityContext ictx;
    try {
      // Here the check runs with __ctx.bean left unset, because no instance has been fetched yet;
      // a rejection therefore happens before any context lookup.
      checkSecurity(__ctx);
      // The context is fetched for the current transaction exactly as in the getters, so removal
      // applies to the instance that transaction already uses.
      ictx = bs.getICtx(ctx.currTx, true);
      ctx.bmcalled = true;
      // The context is only flagged here; the bean is not called directly.
      ictx.setRemoved();
    } catch (javax.ejb.AccessLocalException ex) {
      throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch(RuntimeException e) {
      // A runtime failure while flagging removal is recorded in ctx.sysExc like in the getters, so
      // postInvoke sees the call as failed.
      ctx.sysExc = e;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new RemoteException("Error thrown by an enterprise Bean",e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      // As in the getters, the request context is closed whether or not the context was flagged; a
      // javax.ejb.RemoveException is not caught by this method.
      postInvoke(ctx);
    }    } catch(RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      RemoteException ex=e;
      throw ex;
    }  }

  /**
   * Overrides the inherited key, which holds a PName, to give clients a key value produced by the
   * home's Coder instead.
   */
  @Override
  public Object getPrimaryKey(){
  try{
    // The home must implement Coder and the inherited key must be a PName; a failed cast or a
    // failure inside encode both end in the catch below.
    return ((Coder) getEJBHome()).encode((PName) super.getPrimaryKey());
  } catch (Exception e) {
    // Every exception is logged at error level before being rethrown, so the failure is visible on
    // the server even if the client discards it.
    TraceEjb.interp.log(BasicLevel.ERROR,"Impossible to translate the PName in Primary key", e);
    // Wrapped in the unchecked EJBException because getPrimaryKey declares no checked exceptions;
    // the original exception is kept as the cause.
    throw new EJBException("Impossible to translate the PName in Primary key", e);
  }
}

  /**
   * Returns the raw persistent name kept by the superclass, with no home lookup or encoding, so
   * unlike getPrimaryKey it has no error path of its own.
   */
  public PName getPName(){
  return (PName) super.getPrimaryKey();
}

}
