/*
 * Gives remote clients container-managed access to an entity bean whose instance is looked up anew
 * on each call. Every business method follows one path. It builds an EJBInvocation with no
 * arguments, opens a RequestCtx with preInvoke(2), and fetches the instance bound to ctx.currTx.
 * It then runs checkSecurity, sets ctx.bmcalled and delegates to the bean method of the same name.
 * Failures are turned into RMI exceptions, system failures are recorded in ctx.sysExc, and
 * postInvoke closes every request that preInvoke opened. Handles and primary keys are built from
 * the current RMI protocol and the persistent name kept by the superclass.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.cow.WorkflowModel.JOnASWfCreateActivityEventAudit846854145Bean;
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

/**
 * Acts both as the remote view of the workflow audit interface and as the PObject that carries the
 * persistent name. Instance lookup and the preInvoke/postInvoke hooks come from JEntityRemote.
 */
public class JOnASWfCreateActivityEventAudit846854145Remote extends JEntityRemote implements PObject, WfCreateActivityEventAudit {
  
  /**
   * Keeps no state of its own, so each method reaches the bean only through what JEntityRemote
   * sets up from this factory.
   */
  public JOnASWfCreateActivityEventAudit846854145Remote (JEntityFactory factory) throws RemoteException {
    super(factory);
  }
  
  /**
   * Picks the handle class from the RMI name in the current Carol configuration. Both handle types
   * wrap this remote object, so a handle leads back to the same entity.
   */
  public javax.ejb.Handle getHandle() {
    String rmiFactory = CarolCurrentConfiguration .getCurrent().getCurrentRMIName();
    TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + rmiFactory);
    // This is an exact, case-sensitive match, so a name such as "IIOP" falls through to the
    // bean-specific handle.
    if( rmiFactory.equals("iiop") )
      return new JHandleIIOP(this);
    
    return new JOnASWfCreateActivityEventAudit846854145Handle(this);
  }
  
  /**
   * This is the template for every accessor below: the inner try owns the RequestCtx, and the
   * outer try only post-processes RemoteExceptions. An exception of any type not named in the
   * catch clauses reaches the caller after postInvoke, with ctx.sysExc left unset.
   */
  public WfExecutionObject source() throws org.omg.WfBase.BaseException ,SourceNotAvailable ,java.rmi.RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      // The accessor takes no parameters, so the invocation handed to checkSecurity carries an
      // empty argument array.
      inv.arguments = new Object[] 	  	{};
      // The context is obtained before the inner try, so if preInvoke itself throws, no postInvoke
      // runs for it and the exception goes straight to the outer catch.
      RequestCtx ctx = preInvoke(2);
      try {
        // The instance is fetched before the security check so that inv.bean is filled in when
        // checkSecurity inspects the invocation. A refused caller therefore still causes the
        // instance lookup.
        JOnASWfCreateActivityEventAudit846854145Bean bi = (JOnASWfCreateActivityEventAudit846854145Bean) bs.getICtx(ctx.currTx, true).getInstance();
        inv.bean = bi;
        checkSecurity(inv);
        // This flag is set only once lookup and security have both succeeded, right before the
        // bean runs. It stays false when either of them throws.
        ctx.bmcalled = true;
        return bi.source();
      } catch (javax.ejb.AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (java.lang.RuntimeException e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (java.lang.Error e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
      } catch (java.rmi.RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        // Runs on every exit from the inner try, whether normal or exceptional, so the request
        // opened by preInvoke is always closed.
        postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException e) {
      // The exception goes to Carol's RmiUtility first. If that call returns normally, the same
      // exception is rethrown, so callers only ever see a RemoteException here.
      RmiUtility.rethrowRmiException(e);
      throw e;
    }  }
  
  /**
   * Same invocation path as source(), returning the bean's UtcT. Only BaseException and
   * RemoteException are declared.
   */
  public UtcT time_stamp() throws org.omg.WfBase.BaseException ,java.rmi.RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] 	  	{};
      RequestCtx ctx = preInvoke(2);
      try {
        JOnASWfCreateActivityEventAudit846854145Bean bi = (JOnASWfCreateActivityEventAudit846854145Bean) bs.getICtx(ctx.currTx, true).getInstance();
        inv.bean = bi;
        checkSecurity(inv);
        ctx.bmcalled = true;
        return bi.time_stamp();
      } catch (javax.ejb.AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (java.lang.RuntimeException e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (java.lang.Error e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
      } catch (java.rmi.RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }  }
  
  /**
   * Same invocation path as source(), delegating to the bean's event_type().
   */
  public java.lang.String event_type() throws org.omg.WfBase.BaseException ,java.rmi.RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] 	  	{};
      RequestCtx ctx = preInvoke(2);
      try {
        JOnASWfCreateActivityEventAudit846854145Bean bi = (JOnASWfCreateActivityEventAudit846854145Bean) bs.getICtx(ctx.currTx, true).getInstance();
        inv.bean = bi;
        checkSecurity(inv);
        ctx.bmcalled = true;
        return bi.event_type();
      } catch (javax.ejb.AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (java.lang.RuntimeException e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (java.lang.Error e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
      } catch (java.rmi.RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }  }
  
  /**
   * Same invocation path as source(), delegating to activity_key() on the transaction-bound
   * instance.
   */
  public java.lang.String activity_key() throws org.omg.WfBase.BaseException ,java.rmi.RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] 	  	{};
      RequestCtx ctx = preInvoke(2);
      try {
        JOnASWfCreateActivityEventAudit846854145Bean bi = (JOnASWfCreateActivityEventAudit846854145Bean) bs.getICtx(ctx.currTx, true).getInstance();
        inv.bean = bi;
        checkSecurity(inv);
        ctx.bmcalled = true;
        return bi.activity_key();
      } catch (javax.ejb.AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (java.lang.RuntimeException e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (java.lang.Error e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
      } catch (java.rmi.RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }  }
  
  /**
   * Same invocation path as source(), delegating to activity_name().
   */
  public java.lang.String activity_name() throws org.omg.WfBase.BaseException ,java.rmi.RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] 	  	{};
      RequestCtx ctx = preInvoke(2);
      try {
        JOnASWfCreateActivityEventAudit846854145Bean bi = (JOnASWfCreateActivityEventAudit846854145Bean) bs.getICtx(ctx.currTx, true).getInstance();
        inv.bean = bi;
        checkSecurity(inv);
        ctx.bmcalled = true;
        return bi.activity_name();
      } catch (javax.ejb.AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (java.lang.RuntimeException e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (java.lang.Error e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
      } catch (java.rmi.RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }  }
  
  /**
   * Same invocation path as source(), delegating to process_key().
   */
  public java.lang.String process_key() throws org.omg.WfBase.BaseException ,java.rmi.RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] 	  	{};
      RequestCtx ctx = preInvoke(2);
      try {
        JOnASWfCreateActivityEventAudit846854145Bean bi = (JOnASWfCreateActivityEventAudit846854145Bean) bs.getICtx(ctx.currTx, true).getInstance();
        inv.bean = bi;
        checkSecurity(inv);
        ctx.bmcalled = true;
        return bi.process_key();
      } catch (javax.ejb.AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (java.lang.RuntimeException e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (java.lang.Error e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
      } catch (java.rmi.RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }  }
  
  /**
   * Same invocation path as source(), delegating to process_name().
   */
  public java.lang.String process_name() throws org.omg.WfBase.BaseException ,java.rmi.RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] 	  	{};
      RequestCtx ctx = preInvoke(2);
      try {
        JOnASWfCreateActivityEventAudit846854145Bean bi = (JOnASWfCreateActivityEventAudit846854145Bean) bs.getICtx(ctx.currTx, true).getInstance();
        inv.bean = bi;
        checkSecurity(inv);
        ctx.bmcalled = true;
        return bi.process_name();
      } catch (javax.ejb.AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (java.lang.RuntimeException e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (java.lang.Error e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
      } catch (java.rmi.RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }  }
  
  /**
   * Same invocation path as source(), delegating to process_mgr_name().
   */
  public java.lang.String process_mgr_name() throws org.omg.WfBase.BaseException ,java.rmi.RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] 	  	{};
      RequestCtx ctx = preInvoke(2);
      try {
        JOnASWfCreateActivityEventAudit846854145Bean bi = (JOnASWfCreateActivityEventAudit846854145Bean) bs.getICtx(ctx.currTx, true).getInstance();
        inv.bean = bi;
        checkSecurity(inv);
        ctx.bmcalled = true;
        return bi.process_mgr_name();
      } catch (javax.ejb.AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (java.lang.RuntimeException e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (java.lang.Error e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
      } catch (java.rmi.RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }  }
  
  /**
   * Same invocation path as source(), delegating to process_mgr_version().
   */
  public java.lang.String process_mgr_version() throws org.omg.WfBase.BaseException ,java.rmi.RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] 	  	{};
      RequestCtx ctx = preInvoke(2);
      try {
        JOnASWfCreateActivityEventAudit846854145Bean bi = (JOnASWfCreateActivityEventAudit846854145Bean) bs.getICtx(ctx.currTx, true).getInstance();
        inv.bean = bi;
        checkSecurity(inv);
        ctx.bmcalled = true;
        return bi.process_mgr_version();
      } catch (javax.ejb.AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (java.lang.RuntimeException e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (java.lang.Error e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
      } catch (java.rmi.RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }  }
  
  /**
   * Removes the entity through its container context instead of calling the bean. inv.bean is
   * never filled in here, so checkSecurity sees an invocation without an instance.
   */
  public void remove() throws java.rmi.RemoteException ,javax.ejb.RemoveException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] 	  	{};
      // In remove the security check runs first inside the try block, as in the business methods,
      // so a failure there goes through the inner catch blocks and postInvoke.
      RequestCtx ctx = preInvoke(2);
      try {
        checkSecurity(inv);
        // No instance is fetched: the context bound to the current transaction is enough to mark
        // the removal.
        JEntityContext ictx = bs.getICtx(ctx.currTx, true);
        ctx.bmcalled = true;
        // The entity is only flagged as removed in the context; nothing in this method deletes it
        // directly.
        ictx.setRemoved();
      } catch (javax.ejb.AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (java.lang.RuntimeException e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (java.lang.Error e) {
        ctx.sysExc = e;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
      } catch (java.rmi.RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(ctx);
      }
    } catch (java.rmi.RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }  }
  
  @Override
  public Object getPrimaryKey() {
    try {
      // Both casts and the encoding happen in one expression, so a wrong home type, a key that is
      // not a PName, or an encoding failure all reach the same handler.
      return ((Coder)getEJBHome()).encode((PName)super.getPrimaryKey());
    } catch (Exception e) {
      // Any failure is logged at ERROR and rethrown as the unchecked EJBException, so callers of
      // getPrimaryKey get no checked exception.
      TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
      throw new EJBException("Impossible to translate the PName in Primary key", e);
    }
  }
  
  /**
   * Returns the raw persistent name kept by JEntityRemote, without the Coder translation that
   * getPrimaryKey applies.
   */
  public PName getPName() {
    return ((PName)super.getPrimaryKey());
  }
  
}
