/*
 * Exposes one entity bean's workflow state-change audit data to remote clients by forwarding each
 * WfStateEventAudit accessor to the bean instance bound to the caller's transaction. Each business
 * method and remove() follow the same sequence: build an EJBInvocation, open a RequestCtx with
 * preInvoke, fetch the instance context through bs.getICtx, run checkSecurity, set bmcalled, act,
 * and close the request with postInvoke in a finally block. Failures are recorded in the
 * RequestCtx and reach the client as java.rmi exceptions. getHandle picks a handle type from the
 * active RMI protocol, and getPrimaryKey turns the stored PName into a key through the home's
 * Coder.
 */
package org.omg.WorkflowModel;

import javax.ejb.Handle;

import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.cow.WorkflowModel.JOnASWfStateEventAudit414720269Bean;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * The bs field, preInvoke, postInvoke, checkSecurity and getEJBHome all come from JEntityRemote;
 * this class declares no fields, so each call reaches the bean only through the per-request
 * context. Besides the remote interface it implements PObject, and getPName exposes the PName held
 * as the primary key.
 */
public class JOnASWfStateEventAudit414720269Remote extends JEntityRemote implements
        PObject, WfStateEventAudit {

    // Constructors

    public JOnASWfStateEventAudit414720269Remote(JEntityFactory factory) throws java.rmi.RemoteException {
        // Only passes the factory up; the constructor adds no state, so the declared
        // RemoteException can only come from the superclass constructor.
        super(factory);
    }

    /**
     * Returns a javax.ejb.Handle, which is serializable, so a client can store it and reach this
     * object again; the concrete kind depends on the protocol name Carol reports as current.
     */
    public Handle getHandle() {
	//check the current protocol
	String prot = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
	// The protocol name is logged at DEBUG before the choice, so traces show which branch was
	// taken.
	TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + prot);

	//treat in a different way when iiop is used
	if (prot.equals("iiop")) {
	    // The test is an exact, case-sensitive string match, so only the name iiop selects
	    // JHandleIIOP; a name such as IIOP in upper case falls through to the bean-specific handle
	    // below.
	    return new JHandleIIOP(this);
	}

        // Default path for every protocol name other than iiop; the handle is built around this
        // remote object itself.
        return new JOnASWfStateEventAudit414720269Handle(this);
    }

    /**
     * Forwards to the bean's source() and returns its WfExecutionObject. It also declares
     * SourceNotAvailable; unless that type is a RuntimeException or RemoteException, no handler
     * below catches it, so it reaches the client unchanged after postInvoke has run.
     */
    public WfExecutionObject source()
        throws org.omg.WfBase.BaseException,
               SourceNotAvailable,
               java.rmi.RemoteException {
        // Empty DEBUG message: the log only marks entry into the call.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                // The invocation object is the only argument passed to checkSecurity, so its
                // fields must be filled in before that call.
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                // The array is empty because source() takes no parameters.
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                // preInvoke runs outside this try, so if it throws, no RequestCtx exists,
                // postInvoke is skipped, and only the outer catch can see a RemoteException from
                // it; once preInvoke returns, the finally below pairs postInvoke with the same
                // reqCtx.
                try {
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    // The context is looked up for reqCtx.currTx, the transaction carried by this
                    // request; the cast to the bean class would raise a ClassCastException if the
                    // instance were of another type, and that is handled below as a
                    // RuntimeException.
                    JOnASWfStateEventAudit414720269Bean bean =
(JOnASWfStateEventAudit414720269Bean) ic.getInstance();
                    // The bean is attached before checkSecurity, so the check runs with the target
                    // instance known.
                    ejbInvocation.bean = bean;
                    checkSecurity(ejbInvocation);
                    // bmcalled is set only after the security check passes, so a request refused
                    // by checkSecurity reaches postInvoke without this flag being set by this call
                    // and without the bean method having run.
                    reqCtx.bmcalled = true;
                    // Returns straight from the bean; the finally block still runs postInvoke
                    // before the value leaves this method.
                    return bean.source();


                }
                catch (javax.ejb.AccessLocalException ple) {
                    // AccessLocalException extends EJBException, itself a RuntimeException, so
                    // this handler must stay ahead of the RuntimeException one or the code would
                    // not compile. A security refusal becomes java.rmi.AccessException without
                    // setting sysExc, and because an exception thrown in a catch clause is not
                    // caught by its sibling clauses, it goes to the finally and then to the outer
                    // catch.
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    // Recording the cause in sysExc before throwing lets postInvoke, which runs
                    // next in the finally, see that the request failed. For example, a
                    // NullPointerException inside bean.source() arrives at the client as a
                    // RemoteException whose cause is that NullPointerException.
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    // Errors such as OutOfMemoryError get the same treatment as runtime
                    // exceptions: stored in sysExc and wrapped, so the client only sees a
                    // RemoteException for them.
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    // The same object is rethrown unwrapped after being stored, so its original
                    // type and message reach the caller.
                    throw e;
                }
                finally {
                    // Runs on every exit after preInvoke returned: normal return, each rethrow
                    // above, and exceptions that no handler matches.
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
            // Catches each RemoteException leaving the inner block, including those built by the
            // inner handlers and any from preInvoke, and hands it to Carol's RmiUtility first.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            // If rethrowRmiException returns without throwing, the same exception is thrown from
            // here, so this path never completes normally.
            throw e;
        }
    
    }

    /**
     * Same call sequence as source(), returning the bean's time_stamp() as an
     * org.omg.TimeBase.UtcT; it declares only BaseException and RemoteException.
     */
    public org.omg.TimeBase.UtcT time_stamp()
        throws org.omg.WfBase.BaseException,
               java.rmi.RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                try {
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    JOnASWfStateEventAudit414720269Bean bean =
(JOnASWfStateEventAudit414720269Bean) ic.getInstance();
                    ejbInvocation.bean = bean;
                    checkSecurity(ejbInvocation);
                    // As in source(), bmcalled is set only once the cast and the security check
                    // have both succeeded.
                    reqCtx.bmcalled = true;
                    return bean.time_stamp();


                }
                catch (javax.ejb.AccessLocalException ple) {
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    throw e;
                }
                finally {
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    
    }

    /**
     * Delegates to the bean's event_type(); whatever String the bean returns, null included, is
     * passed back as is, since no step here inspects the value.
     */
    public java.lang.String event_type()
        throws org.omg.WfBase.BaseException,
               java.rmi.RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                try {
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    JOnASWfStateEventAudit414720269Bean bean =
(JOnASWfStateEventAudit414720269Bean) ic.getInstance();
                    ejbInvocation.bean = bean;
                    // Security is checked on every call here; no result is cached or shared
                    // between the accessors of this object.
                    checkSecurity(ejbInvocation);
                    reqCtx.bmcalled = true;
                    return bean.event_type();


                }
                catch (javax.ejb.AccessLocalException ple) {
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    throw e;
                }
                finally {
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    
    }

    /**
     * Returns the bean's activity_key(); the wrapping and exception mapping match source() line
     * for line, so a change to that pattern must be repeated in each accessor and in remove().
     */
    public java.lang.String activity_key()
        throws org.omg.WfBase.BaseException,
               java.rmi.RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                try {
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    JOnASWfStateEventAudit414720269Bean bean =
(JOnASWfStateEventAudit414720269Bean) ic.getInstance();
                    ejbInvocation.bean = bean;
                    checkSecurity(ejbInvocation);
                    reqCtx.bmcalled = true;
                    return bean.activity_key();


                }
                catch (javax.ejb.AccessLocalException ple) {
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    throw e;
                }
                finally {
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    
    }

    /**
     * Forwards to the bean's activity_name() under the same preInvoke and postInvoke pairing.
     */
    public java.lang.String activity_name()
        throws org.omg.WfBase.BaseException,
               java.rmi.RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                try {
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    JOnASWfStateEventAudit414720269Bean bean =
(JOnASWfStateEventAudit414720269Bean) ic.getInstance();
                    ejbInvocation.bean = bean;
                    checkSecurity(ejbInvocation);
                    reqCtx.bmcalled = true;
                    // The bean call is the last step inside the try, so any exception it raises is
                    // mapped by the handlers below.
                    return bean.activity_name();


                }
                catch (javax.ejb.AccessLocalException ple) {
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    throw e;
                }
                finally {
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    
    }

    /**
     * Returns the bean's process_key() through the same request wrapping.
     */
    public java.lang.String process_key()
        throws org.omg.WfBase.BaseException,
               java.rmi.RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                try {
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    JOnASWfStateEventAudit414720269Bean bean =
(JOnASWfStateEventAudit414720269Bean) ic.getInstance();
                    ejbInvocation.bean = bean;
                    checkSecurity(ejbInvocation);
                    reqCtx.bmcalled = true;
                    return bean.process_key();


                }
                catch (javax.ejb.AccessLocalException ple) {
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    throw e;
                }
                finally {
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    
    }

    /**
     * Returns the bean's process_name(); no argument is passed, so the argument array stays empty.
     */
    public java.lang.String process_name()
        throws org.omg.WfBase.BaseException,
               java.rmi.RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                try {
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    JOnASWfStateEventAudit414720269Bean bean =
(JOnASWfStateEventAudit414720269Bean) ic.getInstance();
                    ejbInvocation.bean = bean;
                    checkSecurity(ejbInvocation);
                    reqCtx.bmcalled = true;
                    return bean.process_name();


                }
                catch (javax.ejb.AccessLocalException ple) {
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    throw e;
                }
                finally {
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    
    }

    /**
     * Returns the bean's process_mgr_name() through the same request wrapping.
     */
    public java.lang.String process_mgr_name()
        throws org.omg.WfBase.BaseException,
               java.rmi.RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                try {
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    JOnASWfStateEventAudit414720269Bean bean =
(JOnASWfStateEventAudit414720269Bean) ic.getInstance();
                    ejbInvocation.bean = bean;
                    checkSecurity(ejbInvocation);
                    reqCtx.bmcalled = true;
                    return bean.process_mgr_name();


                }
                catch (javax.ejb.AccessLocalException ple) {
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    throw e;
                }
                finally {
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    
    }

    /**
     * Returns the bean's process_mgr_version(); the value is not checked or transformed here.
     */
    public java.lang.String process_mgr_version()
        throws org.omg.WfBase.BaseException,
               java.rmi.RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                try {
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    JOnASWfStateEventAudit414720269Bean bean =
(JOnASWfStateEventAudit414720269Bean) ic.getInstance();
                    ejbInvocation.bean = bean;
                    checkSecurity(ejbInvocation);
                    reqCtx.bmcalled = true;
                    return bean.process_mgr_version();


                }
                catch (javax.ejb.AccessLocalException ple) {
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    throw e;
                }
                finally {
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    
    }

    /**
     * Returns the bean's old_state() string.
     */
    public java.lang.String old_state()
        throws org.omg.WfBase.BaseException,
               java.rmi.RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                try {
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    JOnASWfStateEventAudit414720269Bean bean =
(JOnASWfStateEventAudit414720269Bean) ic.getInstance();
                    ejbInvocation.bean = bean;
                    checkSecurity(ejbInvocation);
                    reqCtx.bmcalled = true;
                    return bean.old_state();


                }
                catch (javax.ejb.AccessLocalException ple) {
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    throw e;
                }
                finally {
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    
    }

    /**
     * Returns the bean's new_state() string, the counterpart read alongside old_state().
     */
    public java.lang.String new_state()
        throws org.omg.WfBase.BaseException,
               java.rmi.RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                try {
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    JOnASWfStateEventAudit414720269Bean bean =
(JOnASWfStateEventAudit414720269Bean) ic.getInstance();
                    ejbInvocation.bean = bean;
                    checkSecurity(ejbInvocation);
                    reqCtx.bmcalled = true;
                    return bean.new_state();


                }
                catch (javax.ejb.AccessLocalException ple) {
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    throw e;
                }
                finally {
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    
    }


    /**
     * Marks the entity as removed through its context instead of calling a bean method, so no bean
     * instance is fetched and the invocation given to checkSecurity carries no bean.
     */
    public void remove()
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
                EJBInvocation ejbInvocation = new EJBInvocation();
                ejbInvocation.methodPermissionSignature = "";
                Object[] args = new Object[0];
                ejbInvocation.arguments = args;
                // Start a RequestCtx
                RequestCtx reqCtx = preInvoke(2);
                // check security
                // In this method the security check runs first inside this try block. An exception
                // from that check therefore passes through these catch blocks and this finally.
                try {
                    checkSecurity(ejbInvocation);
                    // Obtains the bean instance
                    JEntityContext ic = bs.getICtx(reqCtx.currTx, true);
                    // bmcalled is set before setRemoved, matching the business methods, which set
                    // it just before their bean call.
                    reqCtx.bmcalled = true;
                    // Only the context is changed here; this method calls nothing else on the
                    // entity after flagging it.
                    ic.setRemoved();

                }
                catch (javax.ejb.AccessLocalException ple) {
                    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ple);
                }
                catch (RuntimeException sysEx) {
                    // throw a system exception
                    reqCtx.sysExc = sysEx;
                    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", sysEx);
                }
                catch (Error sysErr) {
                    // unexpected errors are treated as system exception
                    reqCtx.sysExc = sysErr;
                    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", sysErr);
                }
                catch (java.rmi.RemoteException e) {
                    // This is also a system exception which may have been caused by a lower RemoteException.
                    reqCtx.sysExc = e;
                    throw e;
                }
                finally {
                    // postInvoke follows setRemoved in the same request, and it also runs when the
                    // security check fails before any context is fetched.
                    postInvoke(reqCtx);
                }
        }
        catch (java.rmi.RemoteException e) {
           org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
           throw e;
        }
    
    }
    
    /**
     * Callers get the encoded key, not the stored PName: super.getPrimaryKey() is cast to PName
     * and passed to encode on the home, which is cast to Coder.
     */
    @Override
    public Object getPrimaryKey() {
        try {
            // Any failure here, whether a ClassCastException from either cast or an exception from
            // encode, goes to the single catch below.
            return ((org.objectweb.jonas_ejb.container.jorm.Coder)getEJBHome()).encode((PName)super.getPrimaryKey());
        } catch (Exception e) {
            // The failure is logged at ERROR and then rethrown as EJBException with the original
            // cause kept.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", e);
        }
    }
    
    /**
     * Returns the raw PName from super.getPrimaryKey() without the Coder step used by
     * getPrimaryKey; if the stored key is not a PName, the cast throws ClassCastException, which
     * is not caught here.
     */
    public PName getPName() {
        return (PName) super.getPrimaryKey();
    }

}
