/*
 * Puts one entity bean behind a local interface by running each business call through the same
 * container sequence around the bean instance. Each accessor logs, builds an EJBInvocation with no
 * arguments, opens a request context with preInvoke, and fetches the instance bound to that
 * context's transaction. It then passes the invocation to checkSecurity, marks the bean method as
 * called, delegates, and closes with postInvoke in a finally block. Runtime failures are recorded
 * on the request context and leave as EJBException. remove ends the entity through its context,
 * and getPrimaryKey and getPName expose the stored PName key, encoded or raw.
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
 * Keeps no fields of its own; the container plumbing used below (preInvoke, postInvoke,
 * checkSecurity, bs) is inherited from JEntityLocal, and each call's state lives only in its local
 * EJBInvocation and RequestCtx.
 */
public class JOnASWfAssignmentEventAudit1842371269Local
    extends JEntityLocal
    implements PObject, WfAssignmentEventAuditLocal
{

    /**
     * The factory goes unchanged to JEntityLocal; nothing else is set up here.
     */
    public JOnASWfAssignmentEventAudit1842371269Local(JEntityFactory jeFactory) {
        super(jeFactory);
    }

    /**
     * Returns the bean's time stamp as a CORBA UtcT value. The steps below are the template each
     * accessor in this class repeats; they differ only in the bean method called and the return
     * type.
     */
    public UtcT time_stamp()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        // The argument array is empty because the delegated bean method takes no parameters.
        ejbInv.arguments = new Object[0];
        // preInvoke runs before the try, so if it throws, neither the catch clauses nor postInvoke
        // run for this call.
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            // Looks up the context for the transaction held in reqCtx.currTx; remove passes false
            // here instead of true and never reads the instance.
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            // The cast to the concrete bean class lets the delegated call reach the bean's own
            // method directly.
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            // The bean is attached before checkSecurity so the check sees the target instance, not
            // just the method.
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            // Set only after checkSecurity returns, so a call that fails the check finishes with
            // bmcalled still unset.
            reqCtx.bmcalled = true;
            // The value is computed before the finally block runs, so postInvoke always follows
            // the bean call and never precedes it.
            return jeBean.time_stamp();
        } catch(EJBException e) {
            // Each clause stores the failure in sysExc before throwing, so the context handed to
            // postInvoke carries the cause of the failed call.
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            // Any other runtime failure from lookup, security or the bean is wrapped and kept as
            // the cause.
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            // The Error reaches the caller only as text appended to the message; unlike the other
            // clauses, it is not passed as the cause.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            // RemoteException is checked and may not leave a local call, so it is turned into the
            // unchecked EJBException with the original kept as the cause.
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Runs on success and on every failure path. This includes checked exceptions from the
            // throws clause, which have no catch here and so leave with sysExc unset.
            postInvoke(reqCtx);
        }
    }

    /**
     * Same wrapped sequence as time_stamp, delegating to the bean's event_type; the String result
     * is passed back unchanged.
     */
    public String event_type()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.event_type();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Wraps the bean's activity_key in the same preInvoke, security check and postInvoke sequence.
     */
    public String activity_key()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.activity_key();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Delegates to the bean's activity_name under the same context, security and exception
     * handling as the other accessors.
     */
    public String activity_name()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.activity_name();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Returns the bean's process_key through the shared template; a failed security check stops
     * the call before the bean is reached.
     */
    public String process_key()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.process_key();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Same sequence around the bean's process_name; runtime failures are recorded in sysExc and
     * rethrown as EJBException.
     */
    public String process_name()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.process_name();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Delegates to the bean's process_mgr_name; the instance comes from the context of the current
     * transaction, as in each accessor.
     */
    public String process_mgr_name()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.process_mgr_name();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Wraps the bean's process_mgr_version the same way; postInvoke runs whether the call returns
     * or throws.
     */
    public String process_mgr_version()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.process_mgr_version();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Also declares SourceNotAvailable. With no catch clause for it, a SourceNotAvailable raised
     * by the bean passes to the caller after postInvoke. The result is this package's local
     * WfExecutionObject type, unlike source.
     */
    public WfExecutionObject source_local()
        throws BaseException, SourceNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.source_local();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Delegates to the bean's old_resource_key through the same container sequence.
     */
    public String old_resource_key()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.old_resource_key();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Returns the bean's old_resource_name under the shared context, security and exception
     * handling.
     */
    public String old_resource_name()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.old_resource_name();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Same wrapped path around the bean's new_resource_key; only the delegated call differs from
     * its neighbours.
     */
    public String new_resource_key()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.new_resource_key();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Delegates to the bean's new_resource_name; like the other accessors, it marks bmcalled just
     * before calling the bean.
     */
    public String new_resource_name()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.new_resource_name();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Follows the same path as source_local, but returns the org.omg.WorkflowModel
     * WfExecutionObject from the bean's source method. SourceNotAvailable again passes through
     * uncaught.
     */
    public org.omg.WorkflowModel.WfExecutionObject source()
        throws BaseException, SourceNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        RequestCtx reqCtx = preInvoke(2);
        JOnASWfAssignmentEventAudit1842371269Bean jeBean = null;
        try {
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, true);
            jeBean = (JOnASWfAssignmentEventAudit1842371269Bean)jeCtx.getInstance();
            ejbInv.bean = jeBean;
            checkSecurity(ejbInv);
            reqCtx.bmcalled = true;
            return jeBean.source();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Ends the entity by flagging its context instead of delegating to a bean method. Failures are
     * handled exactly as in the accessors, with postInvoke always closing the request.
     */
    public void remove()
        throws RemoveException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[0];
        // The security check runs first inside the try, on an invocation with no bean attached,
        // so a failure in it goes through the catch clauses and the finally block.
        RequestCtx reqCtx = preInvoke(2);
        try {
            checkSecurity(ejbInv);
            // Passes false, unlike the accessors, and only the context itself is used; no bean
            // instance is fetched.
            JEntityContext jeCtx = (JEntityContext)bs.getICtx(reqCtx.currTx, false);
            // Set before setRemoved, so bmcalled is already true if setRemoved throws and
            // postInvoke receives both it and sysExc.
            reqCtx.bmcalled = true;
            // The removal itself is only a flag on the context; no bean code runs in this method.
            jeCtx.setRemoved();
        } catch(EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch(Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch(RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * The superclass stores the key as a PName; this override has the local home, cast to Coder,
     * encode it into the key object that callers see.
     */
    @Override
    public Object getPrimaryKey() {
        try {
            // Both casts and encode sit inside the try. A home that is not a Coder, a key that is
            // not a PName and a failed encoding therefore all end in the same logged EJBException.
            return ((Coder) getEJBLocalHome()).encode((PName)super.getPrimaryKey());
        } catch (Exception e) {
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    /**
     * Returns the stored PName as is, without the encoding getPrimaryKey applies; a superclass key
     * of another type fails with ClassCastException.
     */
    public PName getPName() {
        return (PName) super.getPrimaryKey();
    }
}
