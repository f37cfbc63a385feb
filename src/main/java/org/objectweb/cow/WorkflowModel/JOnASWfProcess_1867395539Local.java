/*
 * Forwards each call made through the local WfProcessLocal view of one workflow process entity to
 * a JOnASWfProcess_1867395539Bean instance, wrapping every call in a container bracket. Each
 * method from name through setRequester follows the same path. preInvoke(2) yields a RequestCtx,
 * and getICtx on bs for ctx.currTx yields a JEntityContext whose instance is cast to the bean
 * class. checkSecurity then receives an EJBInvocation holding that bean and the call's arguments,
 * ctx.bmcalled is set, and only then does the bean method run. An EJBException, any other
 * RuntimeException, an Error or a RemoteException is stored in ctx.sysExc and reaches the caller
 * as an EJBException. postInvoke(ctx) ends every path once preInvoke has returned. The methods
 * after remove serve JOnASWfProcessCoherenceHelper with preInvoke(3) and getICtx(..., false), and
 * getPrimaryKey and getPName expose the entity's identity.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.cow.WorkflowModel.exception.AlreadyWaiting;
import org.objectweb.cow.WorkflowModel.metamodel.ModelManager2;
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
import org.omg.WfBase.NameValue;
import org.omg.WorkflowModel.AlreadyRunning;
import org.omg.WorkflowModel.AlreadySuspended;
import org.omg.WorkflowModel.CannotChangeRequester;
import org.omg.WorkflowModel.CannotResume;
import org.omg.WorkflowModel.CannotStart;
import org.omg.WorkflowModel.CannotStop;
import org.omg.WorkflowModel.CannotSuspend;
import org.omg.WorkflowModel.HistoryNotAvailable;
import org.omg.WorkflowModel.InvalidData;
import org.omg.WorkflowModel.InvalidPriority;
import org.omg.WorkflowModel.InvalidState;
import org.omg.WorkflowModel.NotRunning;
import org.omg.WorkflowModel.NotSuspended;
import org.omg.WorkflowModel.ResultNotAvailable;
import org.omg.WorkflowModel.TransitionNotAllowed;
import org.omg.WorkflowModel.UpdateNotAllowed;
import org.omg.WorkflowModel.WfActivity;
import org.omg.WorkflowModel.WfEventAuditIterator;
import org.omg.WorkflowModel.how_closedType;
import org.omg.WorkflowModel.while_openType;
import org.omg.WorkflowModel.why_not_runningType;
import org.omg.WorkflowModel.workflow_stateType;

/**
 * The class declares no fields of its own. All per-call state lives in the local RequestCtx and
 * EJBInvocation, and the bean instance is fetched again on every call rather than cached, so no
 * method keeps an instance from one call to the next. JEntityLocal supplies the container plumbing
 * and WfProcessLocal the workflow operations. PObject and JOnASWfProcessCoherenceHelper add
 * identity lookup and relationship upkeep.
 */
public
class JOnASWfProcess_1867395539Local
    extends JEntityLocal
    implements PObject, WfProcessLocal, JOnASWfProcessCoherenceHelper
{

    /**
     * The factory goes straight to JEntityLocal and this class adds no setup, so everything a call
     * needs comes from inherited state or from preInvoke.
     */
    public JOnASWfProcess_1867395539Local(JEntityFactory factory) {
        super(factory);
    }


    /**
     * Returns whatever name the bean holds. The step sequence below is the template every
     * forwarding method repeats, so a change to the order of lookup, security check and bean call
     * has to be made in each copy. A declared exception such as BaseException that matches none of
     * the catch clauses reaches the caller unchanged and is not stored in ctx.sysExc, though the
     * finally block still runs.
     */
    public String name()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // The invocation record is built fresh per call and collects what checkSecurity needs: the
        // arguments now and the target bean once it has been resolved.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // A zero-length array, not null, stands for a call without parameters. Methods that take
        // parameters place them here in declaration order.
        inv.arguments = new Object[0];
        // preInvoke must come first because its RequestCtx carries currTx, used for the context
        // lookup, and is the object postInvoke later receives. It sits outside the try, so if
        // preInvoke itself throws, the finally block with postInvoke is never entered for this
        // call.
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            // The context is chosen by the transaction recorded in ctx. Every business method
            // passes true here, while remove and the coherence methods pass false.
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            // The cast expects the context to hold this bean class. Any other instance type raises
            // ClassCastException, which the RuntimeException clause turns into an EJBException.
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            // The bean is stored before checkSecurity runs so that the check sees the target
            // instance together with the arguments.
            inv.bean     = instance;
            // The security check runs after the lookup but before any bean code. If it throws, the
            // bean method is never reached and bmcalled is not set on this path.
            checkSecurity(inv);
            // The flag is raised only after lookup and check have both succeeded, so in the ctx
            // handed to postInvoke it is true only on paths that reached the bean call.
            ctx.bmcalled = true;
            return instance.name();
        } catch (EJBException ex) {
            // The failure is recorded in the same ctx that the finally block passes to postInvoke,
            // so the system exception is visible there before the caller sees it.
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's short priority. Only arguments go into the invocation record, never
     * results, so nothing is boxed on this read path.
     */
    public short priority()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.priority();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * CannotStart and AlreadyRunning are declared but not caught here. If the bean raises them and
     * they match none of the four catch clauses, they bypass ctx.sysExc and reach the caller as
     * they are.
     */
    public void start()
        throws BaseException, CannotStart, AlreadyRunning
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // The call returns void, so success means simply leaving the try. Whatever start
            // changes happens inside the bean, not in this wrapper.
            instance.start();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * CannotResume, NotRunning and NotSuspended are all declared, but nothing here inspects the
     * current state or picks between them; which one arises, if any, is decided by the bean alone.
     */
    public void resume()
        throws BaseException, CannotResume, NotRunning, NotSuspended
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.resume();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * This is the counterpart of resume, with CannotSuspend and AlreadySuspended. A duplicate
     * suspend can be reported only by the bean, because this wrapper holds no state between calls.
     */
    public void suspend()
        throws BaseException, CannotSuspend, NotRunning, AlreadySuspended
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.suspend();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Reads the bean's key string. It is unrelated to getPrimaryKey below, which encodes the
     * container's PName and never calls the bean.
     */
    public String key()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.key();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the state as text. workflow_state, while_open, why_not_running and how_closed read
     * typed forms through separate calls, and each pays its own preInvoke and postInvoke pair.
     */
    public String state()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.state();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * ResultNotAvailable passes through like the other declared exceptions. The NameValue array is
     * returned exactly as the bean hands it back, with no copy made here.
     */
    public NameValue[] result()
        throws BaseException, ResultNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.result();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * This read puts nothing in inv.arguments, while set_description passes its new value, so
     * checkSecurity sees an empty argument list here.
     */
    public String description()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.description();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * The state names come straight from the bean. The security check runs before the call with no
     * arguments, and the result is not filtered afterwards.
     */
    public String[] valid_states()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.valid_states();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Nothing here compares new_state with valid_states. Rejection by InvalidState or
     * TransitionNotAllowed, where it happens, comes from the bean's change_state, and a null
     * new_state is forwarded as it is.
     */
    public void change_state(String new_state)
        throws BaseException, InvalidState, TransitionNotAllowed
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // With new_state equal to "closed", inv.arguments is {"closed"}, length 1. With null it
        // still has length 1, holding a null element.
        inv.arguments = new Object[] { new_state };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.change_state(new_state);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's current context pairs with no arguments recorded. Its counterpart
     * set_process_context below passes the whole array.
     */
    public NameValue[] process_context()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.process_context();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * InvalidData and UpdateNotAllowed, if raised, come from the bean's own checks on p. This
     * wrapper checks neither the length of p nor its contents.
     */
    public void set_process_context(NameValue[] p)
        throws BaseException, InvalidData, UpdateNotAllowed
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The array is wrapped rather than spread: when p holds three NameValue pairs,
        // inv.arguments has length 1 and its only element is p itself.
        inv.arguments = new Object[] { p };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.set_process_context(p);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * AlreadyWaiting comes from this program's own exception package rather than from org.omg, yet
     * it takes the same path as the other declared exceptions.
     */
    public void waiting()
        throws BaseException, AlreadyWaiting
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.waiting();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * terminate and abort both declare CannotStop and NotRunning and are forwarded the same way.
     * Any difference between them lies only in the bean methods they reach.
     */
    public void terminate()
        throws BaseException, CannotStop, NotRunning
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.terminate();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Same bracket as terminate. The wrapper adds no ordering rule, so calling abort after
     * terminate is handled entirely by the bean.
     */
    public void abort()
        throws BaseException, CannotStop, NotRunning
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.abort();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * There is no throws clause, so only unchecked exceptions leave this method. The unqualified
     * WfEventAudit parameter type resolves within this package, unlike the org.omg type named in
     * full by get_sequence_history.
     */
    public void receive_event(WfEventAudit event_audit) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { event_audit };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.receive_event(event_audit);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the typed workflow state produced by the bean. It is a separate call from state(),
     * so the two are read at different moments.
     */
    public workflow_stateType workflow_state()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.workflow_state();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the while_openType value from the bean with no mapping here.
     */
    public while_openType while_open()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.while_open();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the why_not_runningType value from the bean with no mapping here.
     */
    public why_not_runningType why_not_running()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.why_not_running();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the how_closedType value from the bean. Whether it is meaningful for a process that
     * is still open depends on the bean.
     */
    public how_closedType how_closed()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.how_closed();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * The new name is recorded as the single argument and forwarded. A null or empty name is not
     * checked here.
     */
    public void set_name(String _name)
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { _name };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.set_name(_name);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Records the description as the single argument and forwards it. There is no length or null
     * check at this layer.
     */
    public void set_description(String _description)
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { _description };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.set_description(_description);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * InvalidPriority and UpdateNotAllowed are declared. Any range check on _priority happens in
     * the bean, because the wrapper passes the value on as it is.
     */
    public void set_priority(short _priority)
        throws BaseException, InvalidPriority, UpdateNotAllowed
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The primitive is boxed because inv.arguments holds objects: set_priority((short) 3)
        // stores a Short of value 3, while the bean still receives the primitive 3.
        inv.arguments = new Object[] { new Short(_priority) };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.set_priority(_priority);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the count of history entries as a long. HistoryNotAvailable from the bean is not
     * caught here.
     */
    public long how_many_history()
        throws BaseException, HistoryNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.how_many_history();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Both parameters are recorded in declaration order, as {name, details}. The details array
     * stays nested as the second element rather than being flattened.
     */
    public WfEventAuditIterator get_iterator_history(String name, NameValue[] details)
        throws BaseException, HistoryNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { name, details };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.get_iterator_history(name, details);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * The return type is written in full to select the org.omg.WorkflowModel type, since the bare
     * WfEventAudit name in this file refers to this package's type.
     */
    public org.omg.WorkflowModel.WfEventAudit[] get_sequence_history(long max_events)
        throws BaseException, HistoryNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // max_events is boxed for the argument array: a request for 20 events stores a Long of
        // value 20. Limits on the value are left to the bean.
        inv.arguments = new Object[] { new Long(max_events) };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.get_sequence_history(max_events);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * The parameter type is written out in full and member is recorded and forwarded without any
     * check, so a null member reaches the bean.
     */
    public boolean is_member_of_history(org.omg.WorkflowModel.WfExecutionObject member)
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { member };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.is_member_of_history(member);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the UtcT timestamp of the last state change as the bean reports it, without
     * conversion.
     */
    public UtcT last_state_time()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.last_state_time();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * There is no throws clause. This returns the local manager view, while jonasGet_manager
     * further down returns the coherence helper through the other preInvoke mode.
     */
    public WfProcessMgrLocal get_manager()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.get_manager();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the ModelManager2 the bean exposes, through the same bracket as the workflow calls.
     */
    public ModelManager2 getModelManager()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.getModelManager();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Takes the business path: preInvoke(2), the argument recorded, and getICtx with true.
     * jonasSet_manager below takes the coherence path, so the two are not interchangeable at this
     * layer.
     */
    public void set_manager(WfProcessMgrLocal _manager)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { _manager };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.set_manager(_manager);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Reads the instance identifier string from the bean. It is separate from key() and from the
     * container's primary key.
     */
    public String idInstance()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.idInstance();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Records and forwards the new identifier. Nothing here prevents two processes from being
     * given the same value.
     */
    public void set_idInstance(String _idInstance)
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { _idInstance };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.set_idInstance(_idInstance);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * get_start_time and getStart_time, further down, are separate bean methods with separate
     * brackets. The wrapper does not make their results agree.
     */
    public long get_start_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.get_start_time();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * The long deadline is boxed for the argument array. For example, a deadline of 5000 is stored
     * as a Long of value 5000 and passed to the bean as the primitive.
     */
    public void set_end_deadline(long _end_deadline)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { new Long(_end_deadline) };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.set_end_deadline(_end_deadline);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * get_creation_time and getCreation_time each reach their own bean method, and this layer adds
     * no link between them.
     */
    public long get_creation_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.get_creation_time();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Boxes the start deadline into a Long exactly as set_end_deadline does, and forwards the
     * primitive to the bean.
     */
    public void set_start_deadline(long _start_deadline)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { new Long(_start_deadline) };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.set_start_deadline(_start_deadline);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Reads the creation time through the getter-style name. Its relation to get_creation_time is
     * up to the bean.
     */
    public long getCreation_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.getCreation_time();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Reads the start time through the getter-style name, as a separate call from get_start_time.
     */
    public long getStart_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.getStart_time();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * A void call without arguments and without a throws clause, so every failure in the bean
     * leaves as an EJBException and is recorded in ctx.sysExc.
     */
    public void maxTimeReached()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.maxTimeReached();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Has the same underscore naming as set_end_deadline, while getEnd_deadline further down is a
     * separate bean call.
     */
    public long get_end_deadline()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.get_end_deadline();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * get_min_time and getMin_time are forwarded independently, and each returns whatever its own
     * bean method computes.
     */
    public long get_min_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.get_min_time();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's duration value. Nothing here derives it from the start or end times.
     */
    public long getDuration()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.getDuration();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Reads the minimum time through the getter-style name, separately from get_min_time.
     */
    public long getMin_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.getMin_time();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the maximum time from the bean. There is no setter for it on this interface.
     */
    public long getMax_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.getMax_time();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Reads the start deadline that set_start_deadline stores, each through its own bracketed
     * call.
     */
    public long getStart_deadline()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.getStart_deadline();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Reads the end deadline through the getter-style name, a separate call from get_end_deadline.
     */
    public long getEnd_deadline()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.getEnd_deadline();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the model instance string from the bean with no arguments recorded.
     */
    public String getModelInstance()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.getModelInstance();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Declares CannotChangeRequester, which the bean may raise, whereas setRequester further down
     * declares nothing. Both record the requester as their single argument.
     */
    public void set_requester(WfRequesterLocal _requester)
        throws BaseException, CannotChangeRequester
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { _requester };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.set_requester(_requester);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the number of steps as a long, counted by the bean.
     */
    public long how_many_step()
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.how_many_step();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * WfActivity here is the imported org.omg type. member is forwarded without a null check.
     */
    public boolean is_member_of_step(WfActivity member)
        throws BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { member };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.is_member_of_step(member);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the raw Collection from the bean. Its element type is not checked here, and the same
     * collection reference is passed on.
     */
    public Collection getSteps()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.getSteps();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the local requester view. jonasGetRequester below gives the coherence-helper form
     * instead.
     */
    public WfRequesterLocal getRequester()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.getRequester();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * A notification without arguments. Like maxTimeReached, it has no throws clause, so bean
     * failures surface as EJBException.
     */
    public void startDeadLineReached()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.startDeadLineReached();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * The end-deadline counterpart of startDeadLineReached, bracketed the same way.
     */
    public void endDeadLineReached()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.endDeadLineReached();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's root flag. This wrapper computes nothing from the requester or the
     * manager.
     */
    public boolean isRoot()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return instance.isRoot();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Unlike set_requester, this declares no checked exceptions, so a refusal by the bean can
     * reach the caller only as an unchecked exception.
     */
    public void setRequester(WfRequesterLocal requester)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { requester };
        RequestCtx ctx       = preInvoke(2);
        try {
            JOnASWfProcess_1867395539Bean instance;
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.setRequester(requester);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * remove breaks the common order: the security check runs before the context is fetched, and
     * no bean method is called at all.
     */
    public void remove()
        throws RemoveException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx ctx       = preInvoke(2);
        try {
            // checkSecurity sees an invocation whose bean was never set and whose argument array
            // is empty, because it runs before any instance is resolved.
            checkSecurity(inv);
            // The false flag matches the coherence methods rather than the business ones.
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);
            ctx.bmcalled = true;
            // The context is marked removed here. Beyond this call, this wrapper performs no
            // deletion of its own.
            ictx.setRemoved();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    // ========== jonas coherence methods ===============

    public Object getPrimaryKey() {
        // super.getPrimaryKey() yields the container's PName, and the home, cast to Coder, encodes
        // it into the primary key object that callers see. There is no preInvoke bracket and no
        // security check.
        try {
            return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception e) {
            // Every exception, including a ClassCastException if the home is not a Coder, is
            // logged at ERROR and rethrown as an EJBException with the cause attached.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    /**
     * Returns the PName unencoded, skipping the Coder step that getPrimaryKey applies.
     */
    public PName getPName() {
        return (PName) super.getPrimaryKey();
    }

    /**
     * The coherence getter for the manager link returns the helper form rather than
     * WfProcessMgrLocal, and differs from get_manager in its preInvoke mode and context flag.
     */
    public JOnASWfProcessMgrCoherenceHelper jonasGet_manager()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Starts as null but is always assigned before the return on the success path. Every
        // failure path throws instead of returning it.
        JOnASWfProcessMgrCoherenceHelper result = null;
        // Neither arguments nor a permission signature are set, so checkSecurity sees an
        // invocation that holds only the bean.
        EJBInvocation inv = new EJBInvocation();
        // The coherence methods pass 3 where the business methods pass 2. The RequestCtx is used
        // afterwards exactly as in the business methods.
        RequestCtx ctx       = preInvoke(3);
        try {
            // Unlike the business methods, the lookup here runs first inside the try and passes
            // false, the same flag that remove uses.
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);
            JOnASWfProcess_1867395539Bean instance;
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            result = instance.jonasGet_manager();
            
            return result;
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Forwards a new manager helper to the bean. _manager, including null, is passed without a
     * check and is not recorded in inv.
     */
    public void jonasSet_manager(JOnASWfProcessMgrCoherenceHelper _manager)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        RequestCtx ctx       = preInvoke(3);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);
            JOnASWfProcess_1867395539Bean instance;
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.jonasSet_manager(_manager);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's collection of step helpers. The local result holds it only so that the
     * return comes after the call inside the try.
     */
    public Collection jonasGetSteps()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        Collection result = null;
        EJBInvocation inv = new EJBInvocation();
        RequestCtx ctx       = preInvoke(3);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);
            JOnASWfProcess_1867395539Bean instance;
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            result = instance.jonasGetSteps();
            
            return result;
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Hands the whole steps collection to the bean in a single call. Nothing here checks its
     * element types or copies it.
     */
    public void jonasSetSteps(Collection steps)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        RequestCtx ctx       = preInvoke(3);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);
            JOnASWfProcess_1867395539Bean instance;
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.jonasSetSteps(steps);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Adds one step helper via the bean. Repeating the same step is not checked at this layer.
     */
    public void jonasAddSteps(JOnASWfActivityCoherenceHelper step)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        RequestCtx ctx       = preInvoke(3);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);
            JOnASWfProcess_1867395539Bean instance;
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.jonasAddSteps(step);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Removes one step helper via the bean. The outcome for a step that is not present depends
     * only on the bean.
     */
    public void jonasRemoveSteps(JOnASWfActivityCoherenceHelper step)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        RequestCtx ctx       = preInvoke(3);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);
            JOnASWfProcess_1867395539Bean instance;
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.jonasRemoveSteps(step);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the requester helper, following the same coherence path as jonasGet_manager.
     */
    public JOnASWfRequesterCoherenceHelper jonasGetRequester()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        JOnASWfRequesterCoherenceHelper result = null;
        EJBInvocation inv = new EJBInvocation();
        RequestCtx ctx       = preInvoke(3);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);
            JOnASWfProcess_1867395539Bean instance;
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            result = instance.jonasGetRequester();
            
            return result;
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Passes the new requester helper, named owner, to the bean without recording it for
     * checkSecurity.
     */
    public void jonasSetRequester(JOnASWfRequesterCoherenceHelper owner)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        RequestCtx ctx       = preInvoke(3);
        try {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);
            JOnASWfProcess_1867395539Bean instance;
            instance = (JOnASWfProcess_1867395539Bean) ictx.getInstance();
            inv.bean     = instance;
            checkSecurity(inv);
            ctx.bmcalled = true;
            instance.jonasSetRequester(owner);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            ctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
        } catch (Error ex) {
            ctx.sysExc = ex;
            throw new EJBException("Error thrown by an enterprise Bean" + ex);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }


}
