/*
 * Serves the local-interface view of one entity by forwarding each read-only accessor to the bean
 * instance that the container binds to the caller's transaction. Every business method runs the
 * same steps in the same order: log a trace line, build an EJBInvocation with no arguments, open a
 * request context with preInvoke, fetch the instance through the inherited bs store, run
 * checkSecurity, flag the business call, then delegate. Failures are stored in ctx.sysExc and
 * surface as EJBException, and postInvoke closes the context on every path that leaves the try
 * block. The entity's identity is a JORM PName: getPrimaryKey encodes it through the home, and
 * getPName returns it raw.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBException;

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

/**
 * <P>
 * EJB object implementing the management  in the
 * interface WorkflowModel::WfCreateProcessEventAuditLocal.
 * </P>
 **/

public class JOnASWfCreateProcessEventAudit1032208973Local extends JEntityLocal
    implements PObject, WfCreateProcessEventAuditLocal {

    /**
     * The factory is only passed on to JEntityLocal, and this class declares no fields, so all the
     * state used below, including bs, comes from the superclass.
     */
    public JOnASWfCreateProcessEventAudit1032208973Local(JEntityFactory jef) {
        super(jef);
    }

    /**
     * Returns the bean's time stamp. Its body is the pattern that every accessor below copies line
     * for line, so a change to the invocation steps must be repeated in each of them.
     */
    public org.omg.TimeBase.UtcT time_stamp() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The empty argument array matches the no-argument accessor. checkSecurity receives this
        // invocation as built, so the array must match the real call if a parameter is ever added.
        inv.arguments = new Object[0];
        // preInvoke opens the request context that carries the current transaction in ctx.currTx
        // and the outcome fields that postInvoke reads later. It is called before the try block,
        // so if preInvoke itself throws, the finally block, and with it postInvoke, is never
        // reached.
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            // The cast assumes the instance from getICtx(ctx.currTx, true) is this bean class; a
            // mismatch raises ClassCastException, which the RuntimeException clause wraps.
            // inv.bean is filled before checkSecurity, so the check receives the invocation with
            // its target instance already set.
            inv.bean = _bean;
            // If the security check throws, the method leaves before ctx.bmcalled is set to true
            // and before the bean runs, and the exception still goes through the catch clauses and
            // postInvoke.
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // The bean's value, null included, is returned unchanged, and postInvoke in the
            // finally block runs after the value is computed but before the caller receives it.
            return _bean.time_stamp();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            // EJBException is itself a RuntimeException, so this clause must come before the next
            // one; there the exception would be wrapped a second time. Here it is recorded and
            // rethrown as it is.
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            // Any other unchecked exception from the lookup, the cast, the security check or the
            // bean is recorded and wrapped, with the original kept as the cause.
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            // Errors also become EJBException. Here the error's text is appended to the message
            // instead of being passed as a cause.
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            // RemoteException is checked, so some call inside the try block declares it. It is
            // recorded and wrapped the same way as the cases above.
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            // Runs on a normal return and after each rethrow above, so postInvoke always sees the
            // final ctx.sysExc and ctx.bmcalled. Exceptions outside the four caught kinds pass
            // through unwrapped and are not stored in ctx.sysExc.
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's event_type with the same sequence as time_stamp. Nothing is cached
     * here, so each call does its own lookup and security check.
     */
    public java.lang.String event_type() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        // Each call opens a fresh request context; contexts are never shared between accessor
        // calls, even within one transaction.
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // The string comes straight from the bean, so an empty or null value reaches the
            // caller as is.
            return _bean.event_type();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's activity_key; the result depends only on the instance bound to
     * ctx.currTx at the time of the call.
     */
    public java.lang.String activity_key() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        // The request context is opened before the instance lookup, because getICtx needs
        // ctx.currTx from it.
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // The lookup, the security check and this call all happen inside one try block, so a
            // failure in any of them is handled by the same four clauses.
            return _bean.activity_key();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's activity_name with the same invocation sequence.
     */
    public java.lang.String activity_name() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // The bean call is the last step before the return, so ctx.bmcalled is already true if
            // the bean throws.
            return _bean.activity_name();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's process_key. The invocation object is built anew for each call and is
     * not kept after the method returns.
     */
    public java.lang.String process_key() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // The return inside try does not skip the finally block, so postInvoke always runs
            // after the bean has produced the key.
            return _bean.process_key();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's process_name with the same steps and the same exception handling.
     */
    public java.lang.String process_name() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // The value computed here stays pending while postInvoke runs; if postInvoke throws,
            // that exception replaces the return.
            return _bean.process_name();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's process_mgr_name; like the other string accessors, it declares only
     * BaseException.
     */
    public java.lang.String process_mgr_name() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // A failure raised here, after ctx.bmcalled was set, is what lets postInvoke tell a
            // bean failure from one that happened before the business method ran.
            return _bean.process_mgr_name();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's process_mgr_version with the same invocation sequence.
     */
    public java.lang.String process_mgr_version() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // The version string is handed back as the bean produces it, with no parsing or
            // checking here.
            return _bean.process_mgr_version();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the source execution object in this package's local form. Besides BaseException it
     * declares SourceNotAvailable, which reaches the caller as thrown unless it is one of the four
     * caught kinds.
     */
    public WfExecutionObject source_local() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.SourceNotAvailable {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // Returns the bean's reference directly, without wrapping or converting it.
            return _bean.source_local();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's p_activity_key, a separate bean method from activity_key; this class
     * does not relate the two values.
     */
    public java.lang.String p_activity_key() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // Like the unprefixed accessor, the result comes from the instance that getICtx
            // returned for the current transaction.
            return _bean.p_activity_key();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's p_process_key with the same invocation sequence.
     */
    public java.lang.String p_process_key() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // Returned unchanged; any check on the key's content is up to the bean.
            return _bean.p_process_key();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's p_process_name; the steps and the failure handling are the same as in
     * time_stamp.
     */
    public java.lang.String p_process_name() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // The same instance-lookup rule applies: a call outside a transaction uses whatever
            // instance getICtx binds to a null or absent ctx.currTx.
            return _bean.p_process_name();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's p_process_mgr_name with the same invocation sequence.
     */
    public java.lang.String p_process_mgr_name() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // Returned as the bean gives it; postInvoke runs afterwards in the finally block.
            return _bean.p_process_mgr_name();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Forwards to the bean's p_process_mgr_version, the last of the p_-prefixed accessors.
     */
    public java.lang.String p_process_mgr_version() throws org.omg.WfBase.BaseException {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // Returned directly from the bean; an exception here is recorded after ctx.bmcalled
            // was set.
            return _bean.p_process_mgr_version();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the org.omg.WorkflowModel form of the source, a different type from the
     * package-local one that source_local returns. Both come straight from the bean, and neither
     * is converted here.
     */
    public org.omg.WorkflowModel.WfExecutionObject source() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.SourceNotAvailable {
        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);

        // delegate to the instance
        //-----------------------------------------------------------
        try {
            // Get the EJB object
            JOnASWfCreateProcessEventAudit1032208973Bean _bean =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) bs.getICtx(ctx.currTx, true).getInstance();
            inv.bean = _bean;
            checkSecurity(inv);

            // Indicates that the business method is called
            ctx.bmcalled = true;

            // The OMG-typed reference is passed back exactly as the bean returns it.
            return _bean.source();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Marks the bean associated with this object as removed.
     **/
    public void remove()
        throws javax.ejb.RemoveException {

        // Info for the trace
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // EJBInvocation Management
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        // Unlike the accessors, remove runs checkSecurity before the context lookup, never sets
        // inv.bean, calls getICtx with false rather than true, and never fetches a bean instance.
        RequestCtx ctx = preInvoke(2);

        // delegate to BeanStore
        //-----------------------------------------------------------
        try {
            // check the security rules
            checkSecurity(inv);
            // get the context associated with this object
            JEntityContext ctxEntity = bs.getICtx(ctx.currTx, false);
            // Indicates that the business method is called
            ctx.bmcalled = true;
            // set this bean to removed
            ctxEntity.setRemoved();

        } catch (EJBException ex) {
            // system exception
            ctx.sysExc = ex;
            // A failure in the security check, the lookup or setRemoved is recorded and rethrown
            // as in the accessors. The declared RemoveException is not caught by any clause here
            // and would pass through unchanged.
            throw ex;
        } catch (RuntimeException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);

        } catch (Error err) {
            // system exception
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);

        } catch (RemoteException ex) {
            // system exception
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } finally {
            // postInvoke receives ctx with bmcalled true only if the lookup succeeded. This method
            // itself only flags the context and deletes nothing.
            postInvoke(ctx);
        }
    }

    /**
     * Overrides the superclass key, which is a PName, and returns its encoded form, so callers of
     * getPrimaryKey never see the internal name.
     */
    @Override
    public Object getPrimaryKey() {
        // The superclass key must be a PName and the local home must implement Coder. If either
        // cast fails, the ClassCastException is handled by the same catch clause as an encoding
        // failure.
        try {
            // encode turns the internal PName into the key value that this local view hands out;
            // getPName gives the same PName without this step.
            return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception e) {
            // The failure is logged at ERROR before the throw, so it is recorded even if a caller
            // swallows the EJBException.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            // The override declares no checked exceptions, so any failure, checked ones included,
            // must leave as the unchecked EJBException, with the original kept as the cause.
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    /**
     * Returns the same object that getPrimaryKey starts from, without encoding. It never touches
     * the home, so it cannot fail on the Coder and does no logging.
     */
    public PName getPName() {
        // Throws ClassCastException if the superclass key is not a PName; no catch clause turns
        // this into EJBException.
        return (PName) super.getPrimaryKey();
    }
}
