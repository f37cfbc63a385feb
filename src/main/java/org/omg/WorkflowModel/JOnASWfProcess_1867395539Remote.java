/*
 * Exposes a workflow process entity bean to remote callers. Each WfProcess method opens a
 * container request with preInvoke, fetches the bean instance bound to that request's transaction,
 * checks the caller's permission and forwards the call, turning runtime failures into
 * RemoteException. The jonas-prefixed methods forward to the same instance without a security
 * check and report failures as unchecked EJBException, since their signatures declare no checked
 * exception. getHandle picks a handle class from the RMI protocol active at call time, and
 * getPrimaryKey encodes the stored PName through the home. Once a bean-calling block is entered,
 * postInvoke closes the request in its finally clause.
 */
package org.omg.WorkflowModel;

import javax.ejb.EJBException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * The remote stub.
 */

public class JOnASWfProcess_1867395539Remote
    extends org.objectweb.jonas_ejb.container.JEntityRemote
    implements org.objectweb.jonas_ejb.container.jorm.PObject,
               org.omg.WorkflowModel.WfProcess,
               org.objectweb.cow.WorkflowModel.JOnASWfProcessCoherenceHelper
{
    /**
     * Constructor.
     */
    public JOnASWfProcess_1867395539Remote (org.objectweb.jonas_ejb.container.JEntityFactory rcs)
         throws java.rmi.RemoteException
    {
        // The factory goes to the superclass. preInvoke, postInvoke, checkSecurity, getEJBHome and
        // the superclass getPrimaryKey used below are not defined in this class and come through
        // that inheritance chain, so a change to their behaviour changes every forwarding method
        // here at once.
        super (rcs);
    }

 
    /** 
     *  Returns a handle on this entity.
     *  @return an IIOP handle when the current protocol is iiop, the bean's own handle otherwise
     */
    public javax.ejb.Handle getHandle ()
    {
        // Read on every call rather than cached in a field, so the handle type follows whichever
        // RMI protocol the current configuration reports when the handle is requested, not one
        // fixed when this object was built.
        String currentRMIName = CarolCurrentConfiguration.getCurrent ().getCurrentRMIName ();

        // Logs the protocol name at DEBUG so the branch taken below can be traced from the log
        // when a client receives an unexpected handle type.
        TraceEjb.interp.log (BasicLevel.DEBUG, "Current protocol=" + currentRMIName);

        // return an RMI IIOP Handle for the iiop protocol
        if (currentRMIName.equals ("iiop")) {
            // The match is exact and case-sensitive: only the name iiop yields an IIOP handle. Any
            // other name, for example IIOP in upper case, falls through to the else branch and
            // gets the bean-specific handle.
            return new JHandleIIOP (this);
        } else {
            // The bean-specific handle class is given this remote object, the same one the IIOP
            // branch passes to its handle.
            return new JOnASWfProcess_1867395539Handle (this);
        }
    }

    /**
     * @return a value of type 'String'
     */
    public java.lang.String name ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Every WfProcess method down to get_activities_in_state repeats this sequence: describe
        // the call in an EJBInvocation, open a container request with preInvoke, fetch the bean
        // instance for the request's transaction, run the security check, call the bean, and close
        // the request with postInvoke whatever the outcome. The trace entry carries an empty
        // message, so the log records only that a call arrived.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        // Declared before the try so it exists before the request is opened; it is filled in step
        // by step and handed whole to checkSecurity.
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        // Stays null unless the bean call returns; on any exception the method leaves by throwing,
        // so this initial value is never returned in place of a real answer.
        String result = null;

        try {
            // A new invocation per call keeps the description of this call apart from any other
            // call running on the same remote object at the same time.
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            // No parameters, so the array is empty; methods that take parameters list them here in
            // declaration order, boxing primitives, so the invocation given to checkSecurity
            // carries them.
            invocation.arguments = new Object[] {};
            // preInvoke sits outside the inner try, so if it throws RemoteException no request was
            // opened, postInvoke is not called, and the exception goes straight to the outer
            // handler. The value 2 is passed by every WfProcess method here; the jonas-prefixed
            // methods pass 3.
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         // The instance comes from the context bound to rctx.currTx and is cast to the concrete
         // bean class so its business method can be called directly. The lookup sits inside the
         // inner try, so a failure there, such as a ClassCastException, reaches the handlers and
         // postInvoke.
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  // Attaching the bean before checkSecurity lets the check see the target instance
                  // as well as the arguments.
                  invocation.bean = bm;
                  // Runs after the instance is fetched but before bmcalled is set and before the
                  // bean method, so a refused caller never reaches the bean, while the finally
                  // clause still closes the request.
                  checkSecurity (invocation);
                  // Recorded on the request context that postInvoke receives, and set only once
                  // the check has passed; any failure before this line leaves it false.
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.name ();
                } catch (javax.ejb.AccessLocalException alex) {
                    // AccessLocalException is a subclass of EJBException and so of
                    // RuntimeException, so this clause must come before the RuntimeException
                    // clause to be reachable. It becomes java.rmi.AccessException and, unlike the
                    // failures below, is not stored in sysExc.
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    // Storing the failure in sysExc before throwing lets postInvoke, which runs
                    // next in the finally clause, see that the call ended with a system exception.
                    rctx.sysExc = ex;
                    // A remote client receives a RemoteException with the original as its cause;
                    // for example a NullPointerException inside the bean's name() arrives as
                    // RemoteException whose cause is that NullPointerException.
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    // Errors take the same path as runtime exceptions: stored in sysExc, then
                    // wrapped in RemoteException with the Error as cause.
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    // A RemoteException is stored and rethrown unchanged. Checked application
                    // exceptions such as BaseException match none of these clauses, so they are
                    // not stored in sysExc and reach the caller as thrown, after postInvoke.
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    // Runs on success, on each failure above and on application exceptions,
                    // closing the request that preInvoke opened.
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            // Catches RemoteException from preInvoke and every RemoteException thrown by the inner
            // clauses, including AccessException and the wrapped runtime failures, because a catch
            // clause never handles exceptions thrown by its sibling clauses. RmiUtility gets the
            // first chance to rethrow it.
            RmiUtility.rethrowRmiException(ex);
            // If rethrowRmiException returns normally, the original exception is thrown on
            // unchanged.
            throw ex;
        }
        // Reached only when the bean call returned; the bean's value, null included, goes back as
        // is.
        return result;
    }

    /**
     * @return a value of type 'short'
     */
    public short priority ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Same sequence as name(), with a primitive short result copied straight from the bean.
        // Trace of a failure: if the bean's priority() throws IllegalStateException, the
        // RuntimeException clause stores it in sysExc and wraps it, postInvoke runs, and the outer
        // clause passes the RemoteException to RmiUtility before it reaches the caller.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        // A primitive cannot be null, so 0 is the starting value; it is returned only after the
        // bean call completes, by which time it holds the bean's value, so a caller sees 0 only
        // when the bean returned 0.
        short result = 0;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            // Opened outside the inner try like every business method here; a failure to open
            // reaches the outer handler without a matching postInvoke.
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  // A caller refused here gets java.rmi.AccessException through the outer handler
                  // and never a priority value.
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.priority ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * No result: the bean's start is called for its effect. CannotStart and AlreadyRunning are
     * checked exceptions that no clause catches, so they reach the caller unchanged, after
     * postInvoke has closed the request and without being stored in sysExc, which keeps them apart
     * from system failures.
     */
    public void start ()
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotStart, org.omg.WorkflowModel.AlreadyRunning, java.rmi.RemoteException
    {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            // start takes no arguments, so the invocation carries an empty argument array into the
            // security check.
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  // From here on the request context passed to postInvoke has bmcalled set, even
                  // if start then throws one of its workflow exceptions.
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  bm.start ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * Forwards to the bean's resume. CannotResume, NotRunning and NotSuspended come from the bean
     * and pass through untouched, while a runtime failure inside resume is stored in sysExc and
     * wrapped in RemoteException as in name().
     */
    public void resume ()
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotResume, org.omg.WorkflowModel.NotRunning, org.omg.WorkflowModel.NotSuspended, java.rmi.RemoteException
    {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            // The request must be open before the context is looked up for rctx.currTx, which is
            // why preInvoke comes before the inner try and the bean lookup.
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  bm.resume ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * Mirror of resume for the opposite transition: CannotSuspend, NotRunning and AlreadySuspended
     * propagate unchanged, each after postInvoke has run, and no state check is made here before
     * the bean is called.
     */
    public void suspend ()
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotSuspend, org.omg.WorkflowModel.NotRunning, org.omg.WorkflowModel.AlreadySuspended, java.rmi.RemoteException
    {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  // A refusal here means the bean's suspend is never entered, so the process is
                  // left as it was and bmcalled stays false.
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  bm.suspend ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * @return a value of type 'String'
     */
    public java.lang.String key ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Returns the bean's key string through the same guarded call. A null from the bean is
        // passed to the caller unchanged, and a failure never yields a partial value because every
        // handler ends by throwing.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        String result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            // Every read accessor opens its own request; nothing fetched here is kept for later
            // calls on this object.
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.key ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'String'
     */
    public java.lang.String state ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Returns the bean's state string; this read goes through the same security check and
        // transaction-bound lookup as the calls that change state, so reading state can also be
        // refused.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        String result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.state ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'NameValue[]'
     */
    public org.omg.WfBase.NameValue[] result ()
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.ResultNotAvailable, java.rmi.RemoteException
    {
        // ResultNotAvailable is thrown by the bean, not here, and reaches the caller as is. The
        // NameValue array is returned as the bean gave it, with no check on its length or on null.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WfBase.NameValue[] result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.result ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    // The message names the failure kind only; the bean's own exception travels as
                    // the cause of the RemoteException.
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'WfProcessMgr'
     */
    public org.omg.WorkflowModel.WfProcessMgr manager ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Returns whatever WfProcessMgr reference the bean provides; no conversion is applied
        // here, so a null manager reaches the caller as null.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WorkflowModel.WfProcessMgr result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.manager ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'String'
     */
    public java.lang.String description ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Read counterpart of set_description; each call opens and closes its own request, so no
        // state is carried between the two in this class.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        String result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.description ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'String[]'
     */
    public java.lang.String[] valid_states ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Returns the bean's String array as is; this class does not check that a value later
        // passed to change_state appears in it, so that test, if any, rests with the bean.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        String[] result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.valid_states ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * The requested state is forwarded unchecked: InvalidState and TransitionNotAllowed come only
     * from the bean and pass through after postInvoke. A null new_state is placed in the arguments
     * and passed on as null.
     */
    public void change_state (java.lang.String new_state)
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.InvalidState, org.omg.WorkflowModel.TransitionNotAllowed, java.rmi.RemoteException
    {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            // The argument is stored before preInvoke so the invocation is complete by the time
            // checkSecurity runs.
            invocation.arguments = new Object[] {
          new_state // a 'String'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  bm.change_state (new_state);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * @return a value of type 'NameValue[]'
     */
    public org.omg.WfBase.NameValue[] process_context ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Returns the bean's NameValue array unchanged; an empty array and null are both passed
        // through without inspection.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WfBase.NameValue[] result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.process_context ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * InvalidData and UpdateNotAllowed are raised by the bean and reach the caller unchanged; no
     * check on value is made here, so an empty array or null reaches the bean as given.
     */
    public void set_process_context (org.omg.WfBase.NameValue[] value)
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.InvalidData, org.omg.WorkflowModel.UpdateNotAllowed, java.rmi.RemoteException
    {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            // The array itself, not its elements, is the single entry of the argument list, so a
            // three-entry context still gives an argument list of length one.
            invocation.arguments = new Object[] {
          value // a 'NameValue[]'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  bm.set_process_context (value);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * terminate and abort share a signature and exception list, CannotStop and NotRunning; this
     * class handles them alike and leaves any difference in effect to the bean.
     */
    public void terminate ()
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotStop, org.omg.WorkflowModel.NotRunning, java.rmi.RemoteException
    {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  bm.terminate ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * Same guarded path as terminate; the two differ only in which bean method is called.
     */
    public void abort ()
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotStop, org.omg.WorkflowModel.NotRunning, java.rmi.RemoteException
    {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  bm.abort ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * @return a value of type 'workflow_stateType'
     */
    public org.omg.WorkflowModel.workflow_stateType workflow_state ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // The four state-type getters that follow, from workflow_state to how_closed, are
        // identical apart from the bean method they call and the result type they return.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WorkflowModel.workflow_stateType result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.workflow_state ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'while_openType'
     */
    public org.omg.WorkflowModel.while_openType while_open ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Returns the bean's while_openType value unchanged; a null result is passed on as null.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WorkflowModel.while_openType result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.while_open ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'why_not_runningType'
     */
    public org.omg.WorkflowModel.why_not_runningType why_not_running ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Returns the bean's why_not_runningType value; like the other getters, it needs the
        // security check to pass before the bean is read.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WorkflowModel.why_not_runningType result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.why_not_running ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'how_closedType'
     */
    public org.omg.WorkflowModel.how_closedType how_closed ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Last of the state-type getters; the how_closedType value goes back exactly as the bean
        // returned it.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WorkflowModel.how_closedType result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.how_closed ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * Forwards new_name to the bean's set_name. Only BaseException and RemoteException are
     * declared, so a refused update can only surface as one of those two types through this
     * method.
     */
    public void set_name (java.lang.String new_name)
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {
          new_name // a 'String'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  bm.set_name (new_name);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * Same guarded path as set_name, forwarding new_description; a null description is passed to
     * the bean as null.
     */
    public void set_description (java.lang.String new_description)
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {
          new_description // a 'String'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  bm.set_description (new_description);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * InvalidPriority and UpdateNotAllowed come from the bean; no range check is made on
     * new_priority here, so any short value, for example -1 or 32767, reaches the bean as given.
     */
    public void set_priority (short new_priority)
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.InvalidPriority, org.omg.WorkflowModel.UpdateNotAllowed, java.rmi.RemoteException
    {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            // The primitive is boxed because the argument array holds objects; the bean itself
            // still receives the primitive, so a priority of 5 is recorded as Short 5 and passed
            // to set_priority as 5.
            invocation.arguments = new Object[] {
          new Short (new_priority) // a 'short'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  bm.set_priority (new_priority);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * @return a value of type 'long'
     */
    public long how_many_history ()
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.HistoryNotAvailable, java.rmi.RemoteException
    {
        // Returns the bean's count as a primitive long; HistoryNotAvailable from the bean passes
        // through unchanged, and the initial 0 is then never returned.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        long result = 0;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.how_many_history ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'WfEventAuditIterator'
     */
    public org.omg.WorkflowModel.WfEventAuditIterator get_iterator_history (java.lang.String result_type, org.omg.WfBase.NameValue[] criteria)
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.HistoryNotAvailable, java.rmi.RemoteException
    {
        // Both parameters are forwarded to the bean in declared order; the iterator returned is
        // the bean's own object, with no wrapping here.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WorkflowModel.WfEventAuditIterator result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            // result_type comes first and criteria second, matching the parameter order, so the
            // argument list lines up with the bean call below.
            invocation.arguments = new Object[] {
          result_type, // a 'String'
          criteria // a 'NameValue[]'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.get_iterator_history (result_type, criteria);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'WfEventAudit[]'
     */
    public org.omg.WorkflowModel.WfEventAudit[] get_sequence_history (long no_events)
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.HistoryNotAvailable, java.rmi.RemoteException
    {
        // Returns the bean's WfEventAudit array for the requested count; no bound is applied to
        // no_events here, so 0 or a negative value goes to the bean as given.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WorkflowModel.WfEventAudit[] result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            // no_events is boxed to Long for the argument array while the bean receives the
            // primitive long.
            invocation.arguments = new Object[] {
          new Long (no_events) // a 'long'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.get_sequence_history (no_events);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'boolean'
     */
    public boolean is_member_of_history (org.omg.WorkflowModel.WfExecutionObject history_entry)
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Membership is decided by the bean; history_entry is forwarded as given, null included.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        // false stands until the bean answers; on any failure the method throws, so this default
        // never reaches a caller as an answer.
        boolean result = false;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {
          history_entry // a 'WfExecutionObject'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.is_member_of_history (history_entry);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'UtcT'
     */
    public org.omg.TimeBase.UtcT last_state_time ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Returns the bean's UtcT value unchanged, through the same checked, transaction-bound
        // path as the other getters.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.TimeBase.UtcT result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.last_state_time ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'String'
     * @exception RemoteException
     */
    public java.lang.String getModelInstance ()
        throws java.rmi.RemoteException
    {
        // Its signature declares only RemoteException, unlike the other forwarding methods, so no
        // workflow exception type can reach the caller through it.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        String result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.getModelInstance ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'WfRequester'
     */
    public org.omg.WorkflowModel.WfRequester requester ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Returns the bean's WfRequester reference as the bean gives it; set_requester below is
        // its write counterpart.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WorkflowModel.WfRequester result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.requester ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * CannotChangeRequester is raised only by the bean and passes through unchanged after
     * postInvoke; new_requester is recorded in the arguments before the request opens.
     */
    public void set_requester (org.omg.WorkflowModel.WfRequester new_requester)
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotChangeRequester, java.rmi.RemoteException
    {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {
          new_requester // a 'WfRequester'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  bm.set_requester (new_requester);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    /**
     * @return a value of type 'long'
     */
    public long how_many_step ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Unlike how_many_history, no narrower exception is declared, so a bean failure reaches
        // the caller either as BaseException or as one of the RemoteException forms built by the
        // handlers.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        long result = 0;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.how_many_step ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'WfActivityIterator'
     */
    public org.omg.WorkflowModel.WfActivityIterator get_iterator_step ()
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Returns the bean's WfActivityIterator; no element is read or checked here.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WorkflowModel.WfActivityIterator result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.get_iterator_step ();
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'WfActivity[]'
     */
    public org.omg.WorkflowModel.WfActivity[] get_sequence_step (long no_acts)
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // Like get_sequence_history, no_acts is forwarded without a bound check and is boxed to
        // Long only for the argument array.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WorkflowModel.WfActivity[] result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {
          new Long (no_acts) // a 'long'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.get_sequence_step (no_acts);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'boolean'
     */
    public boolean is_member_of_step (org.omg.WorkflowModel.WfActivity act)
        throws org.omg.WfBase.BaseException, java.rmi.RemoteException
    {
        // act is forwarded as given and the bean's boolean is returned; the false default is never
        // returned on failure because each handler throws.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        boolean result = false;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {
          act // a 'WfActivity'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.is_member_of_step (act);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * @return a value of type 'WfActivityIterator'
     */
    public org.omg.WorkflowModel.WfActivityIterator get_activities_in_state (java.lang.String state)
        throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.InvalidState, java.rmi.RemoteException
    {
        // The state string is passed unchecked; InvalidState for an unknown state comes from the
        // bean and reaches the caller unchanged.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        org.omg.WorkflowModel.WfActivityIterator result = null;

        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {
          state // a 'String'
            };
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);

            try {
         org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm =
                (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, true).getInstance ();
                  invocation.bean = bm;
                  checkSecurity (invocation);
                  rctx.bmcalled = true;
                  // Invoke the bean method
                  result = bm.get_activities_in_state (state);
                } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
        return result;
    }

    /**
     * Removal is requested by marking the context, not by calling a bean method: no bean instance
     * is fetched, so invocation.bean stays null during the security check.
     */
    public void remove () throws java.rmi.RemoteException, javax.ejb.RemoveException {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation invocation = null;
        
        try {
            invocation = new org.objectweb.jonas_ejb.lib.EJBInvocation ();
            invocation.methodPermissionSignature =
            "";
            invocation.arguments = new Object[] {};
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (2);
        // Here the security check runs right after preInvoke, outside the inner try, rather than
        // after the instance lookup as in the business methods.
        checkSecurity (invocation);

            try {
          // Only the context is needed, since setRemoved is called on it rather than on the bean.
          JEntityContext ictx = bs.getICtx (rctx.currTx, true);
        // Set before the context is marked, just as the business methods set it right before their
        // bean call.
        rctx.bmcalled = true;

      // Tell the entity container that the instance has to be removed
     ictx.setRemoved ();
            } catch (javax.ejb.AccessLocalException alex) {
                    throw new java.rmi.AccessException ("Security Exception thrown by an enterprise Bean", alex);
                } catch (RuntimeException ex) {
                    rctx.sysExc = ex;
                    throw new java.rmi.RemoteException ("RuntimeException thrown by an enterprise Bean", ex);
                } catch (Error err) {
                    rctx.sysExc = err;
                    throw new java.rmi.RemoteException ("Error thrown by an enterprise Bean", err);
                } catch (java.rmi.RemoteException e) {
                    rctx.sysExc = e;
                    throw e;
                } finally {
                    postInvoke (rctx);
                }
            } catch (java.rmi.RemoteException ex) {
            // Only RemoteException is handled here; a RemoveException, declared by the signature,
            // matches no clause and passes through unchanged.
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }

    //-------------------------------------------------------------------------
    // Specific methods (PObject and co)
    //-------------------------------------------------------------------------

    /**
     * Returns the encoded primary key.
     */
    @Override
    public Object getPrimaryKey () {
    // The superclass holds the key as a PName; callers get the form produced by the home's encode,
    // which requires the home to implement Coder.
    try {
      // The cast to Coder and the cast to PName both sit inside the try, so a ClassCastException
      // from either is reported like any encoding failure.
      return ((Coder)getEJBHome ()).encode (
                                (PName)super.getPrimaryKey ());
    }
    catch (Exception e) {
      // The failure is logged at ERROR with its cause before the exception leaves the method.
      TraceEjb.interp.log (BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
      // EJBException is unchecked, so this method keeps a signature with no checked exception
      // while still carrying the original failure as cause.
      throw new EJBException ("Impossible to translate the PName in Primary key", e);
    }
  }

  /**
   * Returns the PName of the entity.
   */
  public PName getPName () {
    // Returns the raw PName from the superclass without encoding, in contrast to getPrimaryKey;
    // the cast fails with ClassCastException if the stored key is not a PName.
    return (PName) super.getPrimaryKey ();
  }

    //-------------------------------------------------------------------------
  // Specific methods (cmr and co)
  //-------------------------------------------------------------------------
    public org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper jonasGet_manager() {
        // Every jonas-prefixed method below repeats this sequence: open a request with
        // preInvoke(3), fetch the instance with false as the second getICtx argument, set bmcalled
        // and call the bean. No EJBInvocation is built and checkSecurity is not called, and
        // failures leave as unchecked EJBException because the signatures declare no checked
        // exception.
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper result = null;
        // Invoke the  method of the bean
        try {
            // If preInvoke fails no request exists, so the outer handler wraps the RemoteException
            // in EJBException without calling postInvoke.
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (3);
            try {
                // Same transaction-bound lookup as the business methods but with false as the
                // second argument; the cast targets the concrete bean class so its jonas-prefixed
                // method can be called.
                org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, false).getInstance ();
                // Set right after the lookup, since no security check stands between fetching the
                // instance and calling it.
                rctx.bmcalled = true;
                result = bm.jonasGet_manager();
            } catch (javax.ejb.EJBException ex) {
                // An EJBException, AccessLocalException included, is stored in sysExc and rethrown
                // as is; this clause precedes the RuntimeException one because EJBException is
                // itself a RuntimeException.
                rctx.sysExc = ex;
                throw ex;
            } catch (RuntimeException ex) {
                // Other runtime exceptions are stored and then wrapped in EJBException with the
                // original as cause.
                rctx.sysExc = ex;
                throw new javax.ejb.EJBException ("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error err) {
                rctx.sysExc = err;
                // The Error is stored in sysExc and its text is appended to the message of the new
                // EJBException; it is not attached as the cause.
                throw new javax.ejb.EJBException ("Error thrown by an enterprise Bean" + err);
            } catch (java.rmi.RemoteException e) {
                rctx.sysExc = e;
                // A RemoteException from the lookup or the bean is stored and wrapped in
                // EJBException; that wrapper is unchecked and is not caught by the outer
                // RemoteException clause.
                throw new javax.ejb.EJBException ("Remote Exception raised:", e);
            } finally {
                // Closes the request on every path once the inner try is entered.
                postInvoke (rctx);
            }
        } catch (java.rmi.RemoteException e) {
            // Only preInvoke can raise a RemoteException outside the inner try, so this clause
            // handles a request that could not be opened.
            throw new javax.ejb.EJBException ("Remote Exception raised:", e);
        }
        // Returns the helper the bean returned, null included.
        return result;
    }

    /**
     * Write counterpart of jonasGet_manager with the same request handling; helper goes straight
     * to the bean and nothing is returned.
     */
    public void jonasSet_manager(org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper helper) {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        
        // Invoke the  method of the bean
        try {
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (3);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, false).getInstance ();
                rctx.bmcalled = true;
                // helper is passed as given, null included; no invocation record is built for it
                // because this path has no security check.
                bm.jonasSet_manager(helper);
            } catch (javax.ejb.EJBException ex) {
                rctx.sysExc = ex;
                throw ex;
            } catch (RuntimeException ex) {
                rctx.sysExc = ex;
                throw new javax.ejb.EJBException ("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error err) {
                rctx.sysExc = err;
                throw new javax.ejb.EJBException ("Error thrown by an enterprise Bean" + err);
            } catch (java.rmi.RemoteException e) {
                rctx.sysExc = e;
                throw new javax.ejb.EJBException ("Remote Exception raised:", e);
            } finally {
                postInvoke (rctx);
            }
        } catch (java.rmi.RemoteException e) {
            throw new javax.ejb.EJBException ("Remote Exception raised:", e);
        }
    }

    /**
     * Returns the bean's Collection object itself; this class neither copies nor wraps it.
     */
    public java.util.Collection jonasGetSteps() {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        java.util.Collection result = null;
        // Invoke the  method of the bean
        try {
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (3);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, false).getInstance ();
                rctx.bmcalled = true;
                // result is assigned only if the bean call returns; every handler throws, so the
                // initial null is never returned because of a failure.
                result = bm.jonasGetSteps();
            } catch (javax.ejb.EJBException ex) {
                rctx.sysExc = ex;
                throw ex;
            } catch (RuntimeException ex) {
                rctx.sysExc = ex;
                throw new javax.ejb.EJBException ("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error err) {
                rctx.sysExc = err;
                throw new javax.ejb.EJBException ("Error thrown by an enterprise Bean" + err);
            } catch (java.rmi.RemoteException e) {
                rctx.sysExc = e;
                throw new javax.ejb.EJBException ("Remote Exception raised:", e);
            } finally {
                postInvoke (rctx);
            }
        } catch (java.rmi.RemoteException e) {
            throw new javax.ejb.EJBException ("Remote Exception raised:", e);
        }
        return result;
    }

    /**
     * Passes coll to the bean unchanged, using the same request handling as the other
     * jonas-prefixed methods.
     */
    public void jonasSetSteps(java.util.Collection coll) {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        
        // Invoke the  method of the bean
        try {
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (3);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, false).getInstance ();
                rctx.bmcalled = true;
                // No copy is taken here, so the bean receives the caller's collection object.
                bm.jonasSetSteps(coll);
            } catch (javax.ejb.EJBException ex) {
                rctx.sysExc = ex;
                throw ex;
            } catch (RuntimeException ex) {
                rctx.sysExc = ex;
                throw new javax.ejb.EJBException ("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error err) {
                rctx.sysExc = err;
                throw new javax.ejb.EJBException ("Error thrown by an enterprise Bean" + err);
            } catch (java.rmi.RemoteException e) {
                rctx.sysExc = e;
                throw new javax.ejb.EJBException ("Remote Exception raised:", e);
            } finally {
                postInvoke (rctx);
            }
        } catch (java.rmi.RemoteException e) {
            throw new javax.ejb.EJBException ("Remote Exception raised:", e);
        }
    }

    /**
     * Adds one value through the bean; a duplicate or null value is passed on exactly as given,
     * since this class applies no check.
     */
    public void jonasAddSteps(org.objectweb.cow.WorkflowModel.JOnASWfActivityCoherenceHelper value) {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        
        // Invoke the  method of the bean
        try {
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (3);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, false).getInstance ();
                rctx.bmcalled = true;
                bm.jonasAddSteps(value);
            } catch (javax.ejb.EJBException ex) {
                rctx.sysExc = ex;
                throw ex;
            } catch (RuntimeException ex) {
                rctx.sysExc = ex;
                throw new javax.ejb.EJBException ("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error err) {
                rctx.sysExc = err;
                throw new javax.ejb.EJBException ("Error thrown by an enterprise Bean" + err);
            } catch (java.rmi.RemoteException e) {
                rctx.sysExc = e;
                throw new javax.ejb.EJBException ("Remote Exception raised:", e);
            } finally {
                postInvoke (rctx);
            }
        } catch (java.rmi.RemoteException e) {
            throw new javax.ejb.EJBException ("Remote Exception raised:", e);
        }
    }

    /**
     * Counterpart of jonasAddSteps with the same request handling; whether value was present is
     * not reported, as the method returns nothing.
     */
    public void jonasRemoveSteps(org.objectweb.cow.WorkflowModel.JOnASWfActivityCoherenceHelper value) {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        
        // Invoke the  method of the bean
        try {
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (3);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, false).getInstance ();
                rctx.bmcalled = true;
                bm.jonasRemoveSteps(value);
            } catch (javax.ejb.EJBException ex) {
                rctx.sysExc = ex;
                throw ex;
            } catch (RuntimeException ex) {
                rctx.sysExc = ex;
                throw new javax.ejb.EJBException ("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error err) {
                rctx.sysExc = err;
                throw new javax.ejb.EJBException ("Error thrown by an enterprise Bean" + err);
            } catch (java.rmi.RemoteException e) {
                rctx.sysExc = e;
                throw new javax.ejb.EJBException ("Remote Exception raised:", e);
            } finally {
                postInvoke (rctx);
            }
        } catch (java.rmi.RemoteException e) {
            throw new javax.ejb.EJBException ("Remote Exception raised:", e);
        }
    }

    /**
     * Returns the bean's requester helper, null included; the request is opened and closed around
     * the single bean call like the other jonas-prefixed getters.
     */
    public org.objectweb.cow.WorkflowModel.JOnASWfRequesterCoherenceHelper jonasGetRequester() {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        org.objectweb.cow.WorkflowModel.JOnASWfRequesterCoherenceHelper result = null;
        // Invoke the  method of the bean
        try {
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (3);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, false).getInstance ();
                rctx.bmcalled = true;
                result = bm.jonasGetRequester();
            } catch (javax.ejb.EJBException ex) {
                rctx.sysExc = ex;
                throw ex;
            } catch (RuntimeException ex) {
                rctx.sysExc = ex;
                throw new javax.ejb.EJBException ("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error err) {
                rctx.sysExc = err;
                throw new javax.ejb.EJBException ("Error thrown by an enterprise Bean" + err);
            } catch (java.rmi.RemoteException e) {
                rctx.sysExc = e;
                throw new javax.ejb.EJBException ("Remote Exception raised:", e);
            } finally {
                postInvoke (rctx);
            }
        } catch (java.rmi.RemoteException e) {
            throw new javax.ejb.EJBException ("Remote Exception raised:", e);
        }
        return result;
    }

    /**
     * Last of the jonas-prefixed setters; helper is forwarded as given, and any failure leaves as
     * EJBException after postInvoke has run.
     */
    public void jonasSetRequester(org.objectweb.cow.WorkflowModel.JOnASWfRequesterCoherenceHelper helper) {
        TraceEjb.interp.log (BasicLevel.DEBUG, "");
        
        // Invoke the  method of the bean
        try {
            org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke (3);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfProcess_1867395539Bean)bs.getICtx (rctx.currTx, false).getInstance ();
                rctx.bmcalled = true;
                bm.jonasSetRequester(helper);
            } catch (javax.ejb.EJBException ex) {
                rctx.sysExc = ex;
                throw ex;
            } catch (RuntimeException ex) {
                rctx.sysExc = ex;
                throw new javax.ejb.EJBException ("RuntimeException thrown by an enterprise Bean", ex);
            } catch (Error err) {
                rctx.sysExc = err;
                throw new javax.ejb.EJBException ("Error thrown by an enterprise Bean" + err);
            } catch (java.rmi.RemoteException e) {
                rctx.sysExc = e;
                throw new javax.ejb.EJBException ("Remote Exception raised:", e);
            } finally {
                // Runs before any EJBException built above propagates, so the request is closed
                // first.
                postInvoke (rctx);
            }
        } catch (java.rmi.RemoteException e) {
            throw new javax.ejb.EJBException ("Remote Exception raised:", e);
        }
    }


}
