/*
 * Implements a local EJB object for one audited workflow state-change entity: each read method
 * forwards a single call to the bean instance bound to the caller's transaction and returns its
 * result. Every delegate follows the same sequence. preInvoke yields a RequestCtx, the instance
 * context for ctx.currTx is fetched, an EJBInvocation record goes through checkSecurity, bmcalled
 * is set, and the bean method runs. Failures are stored in ctx.sysExc and rethrown as
 * EJBException, and postInvoke closes the context in a finally block. remove marks the context
 * removed instead of calling a bean method. The key methods return the superclass's PName either
 * encoded through the local home's Coder or unchanged.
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
import org.omg.WorkflowModel.SourceNotAvailable;

/**
 * The class declares no fields, so all shared state lives in JEntityLocal and in the per-call
 * objects each method creates.
 */
public class JOnASWfStateEventAudit414720269Local extends JEntityLocal implements PObject, WfStateEventAuditLocal {
    /**
     * Constructor
     */
    public JOnASWfStateEventAudit414720269Local(JEntityFactory f) {
        // The factory is handed unchanged to JEntityLocal and nothing else is initialised here.
        super(f);
    } 

    /**
     * Delegate method
     *
     */
    public org.omg.TimeBase.UtcT time_stamp()
        throws org.omg.WfBase.BaseException
    {
        // Logs at DEBUG on every entry, before any request context exists.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        // A fresh record per call holds what is passed to checkSecurity: the signature, the
        // argument array and, once found, the bean instance.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // Zero-length because time_stamp takes no parameters.
        inv.arguments = new Object[0];

        // Stays null only if the bean returns null; any exception leaves the method before the
        // return is reached.
        org.omg.TimeBase.UtcT result = null;
        // preInvoke sits outside the try so that the finally block always has a ctx for
        // postInvoke; if preInvoke itself throws, postInvoke is not called.
        RequestCtx ctx = preInvoke(2);
        try {
            // Looks up the instance context for the transaction recorded in ctx, so the bean read
            // below is the one bound to ctx.currTx.
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            // If the instance is of another type, the ClassCastException is a RuntimeException and
            // is wrapped by the second catch.
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            // Runs after inv.bean is set so the check receives the target instance; if it throws,
            // bmcalled stays untouched and the bean method never runs.
            checkSecurity(inv);
            // Set only once security has passed, so it is true in this method exactly when the
            // bean method is about to run.
            ctx.bmcalled = true;
            result = instance.time_stamp();
        } catch (EJBException e) {
            // Each branch records the throwable in ctx.sysExc before throwing, so it reaches
            // postInvoke through the same ctx object.
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Runs on every exit after preInvoke, whether the call returned or threw.
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Delegate method
     *
     */
    public java.lang.String event_type()
        throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];

        java.lang.String result = null;
        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // Same framing as time_stamp; only the bean method and the String result type differ.
            result = instance.event_type();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Delegate method
     *
     */
    public java.lang.String activity_key()
        throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];

        java.lang.String result = null;
        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // Whatever String the bean returns, null included, reaches the caller unchanged once
            // postInvoke has run.
            result = instance.activity_key();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Delegate method
     *
     */
    public java.lang.String activity_name()
        throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];

        java.lang.String result = null;
        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // Each delegate builds its own EJBInvocation and RequestCtx as locals, so two calls
            // never share these per-call objects.
            result = instance.activity_name();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Delegate method
     *
     */
    public java.lang.String process_key()
        throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];

        java.lang.String result = null;
        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // None of the catch branches matches BaseException, so if the bean throws the declared
            // BaseException it propagates unwrapped after postInvoke.
            result = instance.process_key();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Delegate method
     *
     */
    public java.lang.String process_name()
        throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];

        java.lang.String result = null;
        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // Identical sequence; only the forwarded bean method changes.
            result = instance.process_name();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Delegate method
     *
     */
    public java.lang.String process_mgr_name()
        throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];

        java.lang.String result = null;
        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // Same delegate pattern, forwarding to the bean's process_mgr_name.
            result = instance.process_mgr_name();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Delegate method
     *
     */
    public java.lang.String process_mgr_version()
        throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];

        java.lang.String result = null;
        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // Same delegate pattern, forwarding to the bean's process_mgr_version.
            result = instance.process_mgr_version();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Delegate method
     *
     */
    public java.lang.String old_state()
        throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];

        java.lang.String result = null;
        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // Same delegate pattern; the state text is whatever the bean returns.
            result = instance.old_state();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Delegate method
     *
     */
    public java.lang.String new_state()
        throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];

        java.lang.String result = null;
        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // Same delegate pattern as old_state, forwarding to new_state.
            result = instance.new_state();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Delegate method
     *
     */
    public WfExecutionObject source_local()
        throws org.omg.WfBase.BaseException, SourceNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];

        WfExecutionObject result = null;
        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // SourceNotAvailable, like BaseException, matches no catch branch, so if the bean
            // throws it the caller receives it directly after postInvoke.
            result = instance.source_local();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Delegate method
     *
     */
    public org.omg.WorkflowModel.WfExecutionObject source()
        throws org.omg.WfBase.BaseException, SourceNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];

        org.omg.WorkflowModel.WfExecutionObject result = null;
        RequestCtx ctx = preInvoke(2);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            JOnASWfStateEventAudit414720269Bean instance = (JOnASWfStateEventAudit414720269Bean) ictx.getInstance();
            inv.bean = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // Returns the org.omg WfExecutionObject type, whereas source_local returns this
            // package's WfExecutionObject; the framing is otherwise the same.
            result = instance.source();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
        return result ;
    }

    /**
     * Ends the entity by marking its context removed rather than calling a bean method; the
     * preInvoke and postInvoke framing and the exception mapping match the delegates.
     */
    public void remove() throws RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);
        try {
            // Unlike the delegates, security is checked before any context is fetched, and
            // inv.bean is never set.
            checkSecurity(inv);
            // Passes false where the read delegates pass true.
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);
            ctx.bmcalled = true;
            // Only flags the context; nothing on the bean instance is called from this method.
            ictx.setRemoved();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Clients get an encoded key instead of the PName that the superclass holds.
     */
    @Override
    public Object getPrimaryKey() {
        Object primaryKey;
        try {
            // The local home is cast to Coder to encode the PName; a failing cast or encoding
            // lands in the catch below.
            primaryKey = ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception e) {
            // Logged at ERROR, then rethrown as an EJBException with the same message and the
            // original exception as cause.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
        return primaryKey;
    }

    /**
     * Returns the PName as the superclass holds it, without the encoding that getPrimaryKey
     * applies.
     */
    public PName getPName() {
        return (PName) super.getPrimaryKey();
    }
}
