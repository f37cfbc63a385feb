/*
 * Local entity-object view of a workflow data-event audit record, where each accessor forwards a
 * no-argument call to the bean instance bound to the caller's transaction and returns the bean's
 * value. Every business method runs the same sequence: log, build an EJBInvocation with no
 * arguments, call preInvoke to get a RequestCtx, fetch the instance context with getICtx for that
 * transaction, cast its instance to the bean class, run checkSecurity, set bmcalled, then
 * delegate. Unchecked and remote failures are stored in the context's sysExc and reach the caller
 * as EJBException. postInvoke runs in a finally block for every call that got past preInvoke.
 * remove flags the instance context instead of delegating, and the primary-key methods expose the
 * stored persistent name either raw or encoded through the local home.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;
import org.omg.WorkflowModel.SourceNotAvailable;

/**
 * The superclass supplies preInvoke, postInvoke, checkSecurity, the bs field and the raw primary
 * key used throughout; this class declares no fields of its own.
 */
public class JOnASWfDataEventAudit1079284607Local
        extends org.objectweb.jonas_ejb.container.JEntityLocal
        implements org.objectweb.jonas_ejb.container.jorm.PObject,
        WfDataEventAuditLocal
{
    /**
     * Returns the bean's time stamp as an OMG UtcT. BaseException is an IDL user exception and so
     * a checked type that none of the catches match. It reaches the caller unwrapped with sysExc
     * unset, while postInvoke still runs.
     */
    public UtcT time_stamp() throws BaseException
    {
        // Trace entry is logged before any container work, so it appears even when preInvoke later
        // fails.
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        // The invocation record is filled before preInvoke so checkSecurity can receive it; its
        // bean field is attached only once the instance is known.
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // Zero-length array because the method takes no parameters; checkSecurity sees it through
        // inv.
        inv.arguments = new java.lang.Object [0];
        // preInvoke is called outside the try, so if it throws, no catch records the failure and
        // postInvoke is skipped; postInvoke is paired only with calls that obtained a context.
        ctx = preInvoke( 2 );
        try {
            // The instance context is looked up for the transaction recorded in ctx.currTx; every
            // accessor passes true here, while remove passes false.
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            // The cast assumes the context holds this bean class; a mismatch raises
            // ClassCastException, which the RuntimeException catch wraps as EJBException.
            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            // Checked only after the instance is attached to inv, so a denied call has already
            // looked up the context but never runs bean code.
            checkSecurity( inv );
            // Set immediately before delegation, so the flag is true only when lookup, cast and
            // security check all succeeded; a failure in any of them leaves it false in the ctx
            // handed to postInvoke.
            ctx.bmcalled = true;
            // The bean's value is returned as is; the finally block runs postInvoke after the
            // value is computed and before it reaches the caller.
            return ejbInstance.time_stamp();
        }
        catch (EJBException e) {
            // EJBException is itself a RuntimeException, so this catch must come before the
            // RuntimeException catch or it would be unreachable and fail to compile; it is
            // rethrown unchanged so it is not wrapped twice.
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            // Example: a NullPointerException from the bean is saved in sysExc, wrapped as an
            // EJBException with it as cause, and postInvoke then runs with the saved exception in
            // the context.
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            // Errors are recorded like other system failures but reach the caller as EJBException,
            // whose message text carries the Error's string form.
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            // RemoteException is checked, so it is converted here and callers of this local view
            // never have to declare it.
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            // Runs on success and on every failure path after preInvoke, always with the same ctx
            // it returned.
            postInvoke(ctx);
        }
    }

    /**
     * Returns the bean's event type string; the body matches time_stamp except for the bean method
     * called and the return type.
     */
    public String event_type() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        ctx = preInvoke( 2 );
        try {
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            checkSecurity( inv );
            ctx.bmcalled = true;
            // Like every accessor, the string comes straight from the bean with no check, so a
            // null is returned unchanged.
            return ejbInstance.event_type();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            postInvoke(ctx);
        }
    }

    /**
     * Activity key accessor. Any exception raised inside the try passes through the same four
     * catches, so the caller sees BaseException, EJBException or nothing else.
     */
    public String activity_key() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        ctx = preInvoke( 2 );
        try {
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            checkSecurity( inv );
            ctx.bmcalled = true;
            return ejbInstance.activity_key();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            postInvoke(ctx);
        }
    }

    /**
     * Activity name accessor; its result is not cached, so repeated calls each pay for a full
     * preInvoke, lookup, security check and postInvoke.
     */
    public String activity_name() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        ctx = preInvoke( 2 );
        try {
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            checkSecurity( inv );
            ctx.bmcalled = true;
            return ejbInstance.activity_name();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            postInvoke(ctx);
        }
    }

    /**
     * Process key accessor, delegating through the same container sequence with the same exception
     * mapping.
     */
    public String process_key() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        ctx = preInvoke( 2 );
        try {
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            checkSecurity( inv );
            ctx.bmcalled = true;
            return ejbInstance.process_key();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            postInvoke(ctx);
        }
    }

    /**
     * Process name accessor; nothing is kept between calls, so each call fetches the context anew
     * for whatever transaction ctx.currTx holds at that moment.
     */
    public String process_name() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        ctx = preInvoke( 2 );
        try {
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            checkSecurity( inv );
            ctx.bmcalled = true;
            return ejbInstance.process_name();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            postInvoke(ctx);
        }
    }

    /**
     * Process manager name accessor; like process_mgr_version below, it hands back the bean's
     * plain string without conversion.
     */
    public String process_mgr_name() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        ctx = preInvoke( 2 );
        try {
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            checkSecurity( inv );
            ctx.bmcalled = true;
            return ejbInstance.process_mgr_name();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            postInvoke(ctx);
        }
    }

    /**
     * Version string of the process manager; a wrapped failure reaches the caller as EJBException,
     * never as RemoteException.
     */
    public String process_mgr_version() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        ctx = preInvoke( 2 );
        try {
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            checkSecurity( inv );
            ctx.bmcalled = true;
            return ejbInstance.process_mgr_version();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the source execution object typed as this package's local WfExecutionObject, and
     * also declares SourceNotAvailable.
     */
    public WfExecutionObject source_local() throws BaseException,SourceNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        ctx = preInvoke( 2 );
        try {
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            checkSecurity( inv );
            ctx.bmcalled = true;
            // SourceNotAvailable raised by the bean passes out from here without being stored in
            // sysExc, since none of the catches below matches it; postInvoke still runs.
            return ejbInstance.source_local();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            postInvoke(ctx);
        }
    }

    /**
     * Returns the bean's old_data array of NameValue pairs; this wrapper neither copies nor
     * inspects it, so an empty or null array reaches the caller as the bean gave it.
     */
    public NameValue[] old_data() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        ctx = preInvoke( 2 );
        try {
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            checkSecurity( inv );
            ctx.bmcalled = true;
            return ejbInstance.old_data();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            postInvoke(ctx);
        }
    }

    /**
     * Counterpart of old_data for the new_data array; the two are fetched in separate calls, so
     * each gets its own preInvoke and postInvoke pair and its own security check.
     */
    public NameValue[] new_data() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        ctx = preInvoke( 2 );
        try {
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            checkSecurity( inv );
            ctx.bmcalled = true;
            return ejbInstance.new_data();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            postInvoke(ctx);
        }
    }

    /**
     * Same source lookup as source_local but typed as the OMG WfExecutionObject interface; the
     * bean supplies each form through its own method, and this class converts neither into the
     * other.
     */
    public org.omg.WorkflowModel.WfExecutionObject source() throws BaseException,SourceNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        ctx = preInvoke( 2 );
        try {
            JEntityContext ic =  bs.getICtx( ctx.currTx, true );

            JOnASWfDataEventAudit1079284607Bean ejbInstance = (JOnASWfDataEventAudit1079284607Bean)ic.getInstance();
            inv.bean = ejbInstance;
            checkSecurity( inv );
            ctx.bmcalled = true;
            // The OMG-typed reference is returned exactly as the bean produced it.
            return ejbInstance.source();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            postInvoke(ctx);
        }
    }

    // -------------------------------------------------------------------------
    // Constructors
    // -------------------------------------------------------------------------

    /**
     * Constructs a JOnASWfDataEventAudit1079284607Local object.
     */
    public JOnASWfDataEventAudit1079284607Local(JEntityFactory fact)
    {
        // The factory is handed unchanged to the superclass, where all per-object state of this
        // view lives.
        super(fact);
    }

    // -------------------------------------------------------------------------
    // Methods specific to javax.ejb.EJBLocalObject interface implementation.
    // -------------------------------------------------------------------------
    public void remove() throws javax.ejb.RemoveException
    {
        // Removal logs, builds an empty invocation and runs preInvoke as the accessors do, but
        // never fetches a bean instance, so inv.bean stays null when checkSecurity runs.
        TraceEjb.interp.log(BasicLevel.DEBUG,
                         "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new java.lang.Object [0];
        // Security is checked inside the try, as in the business methods, so a denied caller
        // goes through these catches and postInvoke.
        ctx = preInvoke( 2 );
        try {
            // Unlike the accessors, the check comes before getICtx, so a refused caller never
            // triggers the instance lookup.
            checkSecurity( inv );
            // false is passed here where every accessor passes true; the returned context is only
            // flagged, not read.
            JEntityContext ic =  bs.getICtx( ctx.currTx, false );
            // Set after both the security check and the lookup succeed, so a refused or failed
            // removal leaves it false.
            ctx.bmcalled = true;
            // The context is only flagged as removed here; no bean method runs in this call.
            ic.setRemoved();
        }
        catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        }
        catch (java.lang.RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException( "RuntimeException thrown by an enterprise Bean", e );
        }
        catch (java.lang.Error dummyError) {
            ctx.sysExc = dummyError;
            throw new EJBException( "Error thrown by an enterprise Bean" + dummyError );
        }
        catch (java.rmi.RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException( "Remote Exception raised:", e );
        }
        finally {
            // Runs whether or not setRemoved succeeded, matching the pairing used by the
            // accessors.
            postInvoke(ctx);
        }
    }

    /**
     * Get the primary key.
     * The key is held as a PName and is encoded by the home.
     */
    @Override
    public java.lang.Object getPrimaryKey()
    {
        // Runs without preInvoke, security check or postInvoke. The raw key kept by the superclass
        // is a PName, and the local home, cast to Coder, encodes it into the key object callers
        // see.
        try {
            return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        }
        catch (Exception e) {
            // Any failure, including either cast, is logged at ERROR and rethrown as EJBException,
            // so callers never get a checked exception from this method.
            TraceEjb.interp.log(BasicLevel.ERROR,
                             "Impossible to translate the PName in Primary key",
                             e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    /**
     * Returns the same stored PName that getPrimaryKey encodes, but raw and without any home
     * lookup or container call.
     */
    public PName getPName()
    {
        return (PName) super.getPrimaryKey();
    }
}
