/*
 * Exposes an entity bean to in-process callers through its EJB local interface by passing each
 * call through the container's invocation protocol before it reaches the bean instance. Every
 * business method follows the same sequence: it logs, builds an EJBInvocation, calls preInvoke,
 * fetches the instance context for the caller's current transaction, runs checkSecurity, sets
 * r.bmcalled, delegates to the bean, and calls postInvoke in a finally block. Unchecked failures
 * are recorded in r.sysExc and surfaced as EJBException. remove marks the context removed instead
 * of calling the bean. getPrimaryKey and getPName expose the persistence name, and the jonas*
 * methods serve the coherence-helper interface for the processes collection and the process-model
 * link.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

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
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValueInfo;
import org.omg.WorkflowModel.InvalidRequester;
import org.omg.WorkflowModel.NotEnabled;
import org.omg.WorkflowModel.RequesterRequired;
import org.omg.WorkflowModel.TransitionNotAllowed;
import org.omg.WorkflowModel.WfProcess;
import org.omg.WorkflowModel.process_mgr_stateType;

/**
 * EJB local Item class of the JOnAS server.
 */
public class JOnASWfProcessMgr_698681605Local
    extends JEntityLocal
    implements WfProcessMgrLocal, PObject, JOnASWfProcessMgrCoherenceHelper
{

    /**
     * Hands the factory to JEntityLocal. The class declares no fields, so all per-call state lives
     * in the RequestCtx and JEntityContext that each method obtains afresh.
     */
    public JOnASWfProcessMgr_698681605Local(JEntityFactory factory)
    {
        super(factory);
    }

    /**
     * Returns the bean's name. Its sequence is the template that every business method below
     * repeats: log, describe the call, preInvoke, resolve the instance for the current
     * transaction, check security, delegate, translate failures, and postInvoke. Checked
     * BaseException thrown by the bean is not caught, so it reaches the caller unchanged while the
     * finally block still runs postInvoke.
     */
    public String name() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // No parameters, so the argument array is empty but not null; checkSecurity receives this
        // invocation object.
        inv.arguments = new Object[0];
        // The returned RequestCtx carries the current transaction (currTx) and the failure and
        // bmcalled markers. It must be handed back to postInvoke, which is why postInvoke sits in
        // finally.
        RequestCtx r = preInvoke(2);
        try {
            // The instance context is looked up by the request's transaction, so the bean instance
            // used is the one bound to that transaction.
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            // The target bean is attached to the invocation before the security check, so
            // checkSecurity sees which instance is being called.
            inv.bean = (Object)bean;

            checkSecurity(inv);
            // The flag is set only after checkSecurity returns, so a rejected call leaves it unset
            // in the RequestCtx that postInvoke receives.
            r.bmcalled = true;
            return bean.name();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            // Runs on every path, including success, checked bean exceptions and the wrapped
            // failures above.
            postInvoke(r);
        }
    }

    /**
     * Returns the bean's version using the same wrapped sequence as name. BaseException from the
     * bean passes through unwrapped.
     */
    public String version() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.version();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Returns the bean's category. The transaction lookup, security check and exception
     * translation are identical to name.
     */
    public String category() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.category();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Returns the bean's description through the standard wrapped sequence.
     */
    public String description() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.description();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Returns the bean's model string. No checked exceptions are declared, so callers see only
     * EJBException or other unchecked failures.
     */
    public String getModel()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.getModel();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Forwards a new manager state to the bean inside the container protocol. A
     * TransitionNotAllowed or BaseException from the bean is not caught and reaches the caller as
     * thrown, after postInvoke.
     */
    public void set_process_mgr_state(process_mgr_stateType p0)
        throws BaseException, TransitionNotAllowed 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[1];
        // The new state is stored as the single invocation argument, so checkSecurity is given the
        // value being set.
        inv.arguments[0] = p0;
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            // There is no return value; a normal return from the bean simply falls through to the
            // finally block.
            bean.set_process_mgr_state(p0);
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Reads the manager's current state through the standard wrapped sequence.
     */
    public process_mgr_stateType process_mgr_state() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.process_mgr_state();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Delegates process creation to the bean and returns the bean's WfProcessLocal as is.
     * NotEnabled, InvalidRequester, RequesterRequired and BaseException all propagate unwrapped.
     */
    public WfProcessLocal create_process(WfRequesterLocal p0,
                                         String p1,
                                         boolean p2)
        throws BaseException, NotEnabled, InvalidRequester, RequesterRequired
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[3];
        // The three arguments are recorded in parameter order, so index 0 is the requester, 1 the
        // string and 2 the flag.
        inv.arguments[0] = p0;
        inv.arguments[1] = p1;
        // The arguments array holds objects, so the primitive flag is boxed to a shared constant;
        // for example, true is stored as Boolean.TRUE.
        inv.arguments[2] = p2 ? Boolean.TRUE : Boolean.FALSE;
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.create_process(p0, p1, p2);
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Returns the bean's process count as a long through the standard wrapped sequence.
     */
    public long how_many_process() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.how_many_process();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Asks the bean whether the given WfProcess belongs to this manager. The process reference is
     * recorded as the one argument for the security check.
     */
    public boolean is_member_of_process(WfProcess p0) throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[1];
        inv.arguments[0] = p0;
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.is_member_of_process(p0);
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Returns the bean's context signature array unchanged through the standard wrapped sequence.
     */
    public NameValueInfo[] context_signature() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.context_signature();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Returns the bean's result signature array through the same sequence as context_signature.
     */
    public NameValueInfo[] result_signature() throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.result_signature();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Returns the bean's processes collection. No checked exceptions are declared, so only
     * unchecked failures reach the caller.
     */
    public Collection get_processes()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.get_processes();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Returns the process model linked to this manager, as the bean reports it, through the
     * standard wrapped sequence.
     */
    public WfProcessModelLocal getWfProcessModel()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx r = preInvoke(2);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, true);
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            return bean.getWfProcessModel();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Removes the entity by marking its instance context as removed; no bean business method is
     * called.
     */
    public void remove() throws RemoveException
    {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx r = preInvoke(2);
        try {
            // In this method the security check runs first and inv.bean is never assigned before
            // it. The context is fetched only afterwards.
            checkSecurity(inv);
            // The second argument here is false, whereas the business methods above pass true.
            JEntityContext ec = bs.getICtx(r.currTx, false);
            r.bmcalled = true;
            // setRemoved is the only action taken on the entity; the surrounding catch and finally
            // handling matches the business methods.
            ec.setRemoved();
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Converts the container's internal key into the bean's EJB primary key by passing the PName
     * to the local home, which is cast to Coder for encoding.
     */
    public Object getPrimaryKey()
    {
        try {
            // translate PName into ejb Primary Key
            PName key = (PName)super.getPrimaryKey();
            // If the home is not a Coder, the cast throws ClassCastException. That failure, like
            // any other in the block, is caught below.
            return ((Coder)getEJBLocalHome()).encode(key);
        } catch (Exception ex) {
            // Every failure is logged at ERROR level with its stack, then rethrown as EJBException
            // with the same message and cause.
            TraceEjb.interp.log(BasicLevel.ERROR,
                                "Impossible to translate the PName in Primary key",
                                ex);
            throw new EJBException("Impossible to translate the PName in Primary key",
                                   ex);
        }
    }

    // Implementation of the PObject interface
    public PName getPName()
    {
        // Returns the raw PName from JEntityLocal without the Coder encoding that getPrimaryKey
        // applies; this is what PObject callers receive.
        return (PName)super.getPrimaryKey();
    }

    /**
     * Reads the processes collection for the coherence-helper interface. Unlike the business
     * methods, it passes 3 to preInvoke, false to getICtx, and sets neither a permission signature
     * nor arguments on the invocation.
     */
    public Collection jonasGet_processes ()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Starts as null but is always overwritten before the only return, so a null result comes
        // from the bean itself.
        Collection r0 = null;
        RequestCtx r = preInvoke(3);
        try {
            // obtain the instance context of the current transaction
            JEntityContext ec = bs.getICtx(r.currTx, false);
            // The invocation is built inside the try block and carries only the bean reference
            // into checkSecurity.
            EJBInvocation inv = new EJBInvocation();
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            r0 = bean.jonasGet_processes();
            // The value is returned as the collection the bean produced.
            return (Collection)r0;
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Replaces the processes collection on the bean for the coherence-helper interface, using the
     * same preInvoke(3) and getICtx(false) sequence as jonasGet_processes.
     */
    public void jonasSet_processes(Collection p0)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx r = preInvoke(3);
        try {
            JEntityContext ec = bs.getICtx(r.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            // The new collection is passed to the bean as received; it is not recorded on the
            // invocation.
            bean.jonasSet_processes(p0);
            return;
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Adds one process helper to the bean's processes relationship for the coherence-helper
     * interface, with the same exception translation and postInvoke as the other methods.
     */
    public void jonasAdd_processes(JOnASWfProcessCoherenceHelper p0)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx r = preInvoke(3);
        try {
            // obtain the instance context of the current transaction
            JEntityContext ec = bs.getICtx(r.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            // The helper reaches the bean directly; checkSecurity has already run without it as an
            // argument.
            bean.jonasAdd_processes(p0);
            return;

        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Removes one process helper from the bean's processes relationship. Its structure mirrors
     * jonasAdd_processes, and only the bean method differs.
     */
    public void jonasRemove_processes(JOnASWfProcessCoherenceHelper p0)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx r = preInvoke(3);
        try {
            // obtain the instance context of the current transaction
            JEntityContext ec = bs.getICtx(r.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            // Whether the helper was present is not reported; the method returns normally unless
            // the bean throws.
            bean.jonasRemove_processes(p0);
            return;
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Reads the process-model side of the relationship as a coherence helper, using the
     * preInvoke(3) and getICtx(false) sequence.
     */
    public JOnASWfProcessModelCoherenceHelper jonasGetWfProcessModel ()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        JOnASWfProcessModelCoherenceHelper r0 = null;
        RequestCtx r = preInvoke(3);
        try {
            // obtain the instance context of the current transaction
            JEntityContext ec = bs.getICtx(r.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            // The bean's result is held in r0 and returned directly; a null from the bean is
            // passed through as null.
            r0 = bean.jonasGetWfProcessModel();
            return (JOnASWfProcessModelCoherenceHelper)r0;
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }

    /**
     * Sets the process-model side of the relationship on the bean, wrapped like the other jonas*
     * methods.
     */
    public void jonasSetWfProcessModel(JOnASWfProcessModelCoherenceHelper p0)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx r = preInvoke(3);
        try {
            // obtain the instance context of the current transaction
            JEntityContext ec = bs.getICtx(r.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASWfProcessMgr_698681605Bean bean =
                (JOnASWfProcessMgr_698681605Bean)ec.getInstance();
            inv.bean = (Object)bean;

            checkSecurity(inv);
            r.bmcalled = true;
            // The bean receives the helper as passed. Any unchecked failure is recorded in
            // r.sysExc before postInvoke runs.
            bean.jonasSetWfProcessModel(p0);
            return;
        } catch (EJBException e) {
            r.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            r.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise "
                                   + "Bean", e);
        } catch (java.lang.Error e) {
            r.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            r.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(r);
        }
    }


}
