package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.cow.WorkflowModel.JOnASWfAssignmentEventAudit1842371269Bean;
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
 * Remote stub for one audit entity. Each getter checks security, fetches the bean bound to the
 * current transaction, calls it, and always runs postInvoke.
 */
public class JOnASWfAssignmentEventAudit1842371269Remote extends JEntityRemote
  implements  PObject
  , WfAssignmentEventAudit 
{

 // Constructor

 public JOnASWfAssignmentEventAudit1842371269Remote(JEntityFactory factory) throws RemoteException {
    super(factory);
  }

  // Methods from javax.ejb.EJBObject

  public Handle getHandle() {
    // Handle type follows the active RMI protocol: only the name "iiop" gets an IIOP handle, every
    // other protocol gets the String-key handle.
    String protocol = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
    TraceEjb.interp.log(BasicLevel.DEBUG,  "Current protocol=" + protocol);
    if (protocol.equals("iiop")) {
      return new JHandleIIOP(this);
    } else {
      return new JOnASWfAssignmentEventAudit1842371269Handle(this);
    }
  }



  /* Overriding from JEntityRemote to make Primary Key of the proper type
   */

  @Override
  public Object getPrimaryKey() {

    // The container holds a PName as key; the home, used as a Coder, turns it into the String key
    // that clients and the handle expect.
    try {
      //Translate the PName into the Primary Key class of the EntityBean
      return ((Coder) getEJBHome()).encode((PName) super.getPrimaryKey());
    } catch (Exception e) {
      // Any translation failure becomes an unchecked EJBException, so callers of getPrimaryKey
      // never see a checked exception.
      TraceEjb.interp.log(BasicLevel.ERROR,  "Impossible to translate the PName in Primary key", e);
      throw new EJBException("Impossible to translate the PName in Primary key", e);
    }
    
  }

  // PObject interface

  public PName getPName() {
  
    // Returns the raw PName without encoding; used by the persistence layer, not by clients.
    return (PName) super.getPrimaryKey();

  }


  //
  // From interface methods
  //

  public WfExecutionObject source() throws BaseException, SourceNotAvailable, RemoteException {

    // Every business method below has the same fixed order: preInvoke, get instance,
    // checkSecurity, set bmcalled, call bean, postInvoke in finally.
    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // preInvoke starts the request context; postInvoke in the finally must run on every path,
      // including a failed security check.
      RequestCtx rctx = preInvoke(2);
      try {

        // The instance is bound to the transaction in rctx, so calls in one transaction reach the
        // same bean state.
        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        // The bean goes into the invocation before checkSecurity, which receives the full
        // invocation.
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        // Set only after security passes, so postInvoke can tell whether the bean method was
        // actually reached.
        rctx.bmcalled = true;
        return bean.source();
      } catch (AccessLocalException e) {
        // A local access exception is turned into the RMI AccessException so remote clients get a
        // remote-typed security error.
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        // Recording the system exception in rctx lets postInvoke treat the call as failed; without
        // it the failure would go unreported to the container.
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      // Outer catch covers preInvoke too; rethrowRmiException may throw a protocol-specific form,
      // otherwise the same exception is rethrown.
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public UtcT time_stamp() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); only the bean method and the return type differ.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.time_stamp();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public String event_type() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); a bean RuntimeException or Error reaches the client as
      // RemoteException with the cause kept.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.event_type();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public String activity_key() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); checkSecurity runs after the instance is loaded, so loading can
      // fail before any access check.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.activity_key();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public String activity_name() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); the empty method permission signature is what checkSecurity
      // receives for every getter here.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.activity_name();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public String process_key() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); the arguments array is empty because the getter takes no
      // parameters.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.process_key();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public String process_name() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); postInvoke runs whether the bean returns, throws, or the
      // security check fails.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.process_name();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public String process_mgr_name() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); bmcalled stays false if the instance lookup or security check
      // throws.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.process_mgr_name();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public String process_mgr_version() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); the value returned is whatever the transaction-bound bean
      // holds.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.process_mgr_version();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public String old_resource_key() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); the old resource data comes from the same instance as the other
      // getters in one transaction.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.old_resource_key();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public String old_resource_name() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); only a RemoteException, RuntimeException or Error is recorded
      // in rctx.sysExc.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.old_resource_name();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public String new_resource_key() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); the bean is looked up again on every call, never cached in this
      // stub.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.new_resource_key();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public String new_resource_name() throws BaseException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      // Same sequence as source(); the outer catch also covers a RemoteException thrown by
      // preInvoke itself.
      RequestCtx rctx = preInvoke(2);
      try {

        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // From the Tx context get the Instance to be used
        JOnASWfAssignmentEventAudit1842371269Bean bean =
          (JOnASWfAssignmentEventAudit1842371269Bean) ictx.getInstance();
        ejbInvocation.bean = bean;
        checkSecurity(ejbInvocation);
        rctx.bmcalled = true;
        return bean.new_resource_name();
      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  /**
   * Marks the entity removed inside the current transaction instead of calling a bean method; the
   * actual deletion is left to the container.
   */
  public void remove() throws  RemoteException, RemoveException {

    TraceEjb.interp.log(BasicLevel.DEBUG,  "");

    try {

      EJBInvocation ejbInvocation = new EJBInvocation();

      /*
       * Prepare call to the container
       */
      ejbInvocation.methodPermissionSignature = "";ejbInvocation.arguments = new Object[]{};

      RequestCtx rctx = preInvoke(2);
      // Here checkSecurity runs first inside the inner try, as in the business methods, so a
      // security failure gets the AccessException mapping and postInvoke runs for it.
      try {
        checkSecurity(ejbInvocation);

        // From the Tx context get the Instance to be used
        JEntityContext ictx = bs.getICtx(rctx.currTx, true);
        // Set before setRemoved so postInvoke treats the call as reaching the bean even though no
        // bean method is called.
        rctx.bmcalled = true;

        // Indicate that the persistent object is removed.
        ictx.setRemoved();

      } catch (AccessLocalException e) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) { // Transmit a runtime exc as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) { // Transmit an Error as a java.rmi.RemoteException
        rctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(rctx);
      }
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }
}
