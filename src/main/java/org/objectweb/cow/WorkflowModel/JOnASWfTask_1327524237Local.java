/*
 * Acts as the local-interface object for one workflow task entity: each business call goes through
 * the container and then to the method of the same name on the bean instance tied to the caller's
 * transaction. Every business method uses the same frame. preInvoke returns a RequestCtx, getICtx
 * yields the JEntityContext for requestCtx.currTx, and the instance is cast to
 * JOnASWfTask_1327524237Bean. The EJBInvocation carrying that bean then goes through
 * checkSecurity, bmcalled is set, the bean method runs, and postInvoke closes the frame in
 * finally. System failures are recorded in requestCtx.sysExc and surface as EJBException, while
 * exceptions outside the four caught kinds reach the caller unchanged. The primary-key methods
 * translate the stored PName through the home's Coder, and the coherence-helper methods at the end
 * reuse the frame with preInvoke(3).
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.cow.WorkflowModel.exception.AlreadyWaiting;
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
import org.omg.WorkflowModel.CannotComplete;
import org.omg.WorkflowModel.CannotResume;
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
 * The deprecation suppression applies at least to the new Short and new Long constructors used
 * below to box primitive arguments into inv.arguments.
 */
@SuppressWarnings({"deprecation", "unchecked"})
public class JOnASWfTask_1327524237Local
        extends JEntityLocal
        implements WfTaskLocal, PObject, JOnASWfTaskCoherenceHelper {
    
    // The factory goes straight to JEntityLocal. The class declares no fields of its own, so all
    // per-call state lives in the RequestCtx, context and invocation that each method creates
    // locally; nothing is cached between calls.
    public JOnASWfTask_1327524237Local (JEntityFactory factory) {
        super(factory);
    }
    
    // Returns the task's name from the bean's name(), adding only the container frame around that
    // call. Declared exceptions that are not RuntimeExceptions are matched by none of the catch
    // blocks, so they leave unchanged after postInvoke has run and without sysExc being set.
    public String name()
            throws BaseException {
        
        // Tracing comes before preInvoke, so the entry is logged even when preInvoke or a later
        // step throws.
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        // Declared before the try and assigned inside it; the catch and finally blocks never read
        // it, so it only serves the body.
        JEntityContext iCtx = null;
        // The invocation is filled in two stages: the arguments now, the bean instance only after
        // getICtx. This way checkSecurity receives it complete.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // name() takes no parameters, so the argument array is empty rather than null.
        inv.arguments    = new Object[] {};
        
        // Opens the request frame. Every path after this point, normal or exceptional, reaches
        // postInvoke(requestCtx) in the finally block, so the pair stays balanced. If preInvoke
        // itself throws, no postInvoke follows.
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            // The context's instance is cast to the concrete bean class. An instance of any other
            // type raises ClassCastException, which the RuntimeException handler below turns into
            // an EJBException.
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            // The bean is attached before checkSecurity, so the invocation handed to the check
            // already names the target instance as well as the arguments.
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:name@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            // Set only after checkSecurity returns, so a call rejected there leaves bmcalled
            // untouched by this method. The flag lives on requestCtx, which postInvoke receives in
            // finally.
            requestCtx.bmcalled = true;
            // The return value is computed before the finally block runs postInvoke, so the caller
            // gets the bean's result only after the frame has been closed.
            return bmi.name();
            /*
             * @CMPcall-end:name@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            // EJBException is itself a RuntimeException, so this handler must stay ahead of the
            // next one; rethrowing it unchanged avoids wrapping it a second time. sysExc is stored
            // first, so it is already set when finally hands requestCtx to postInvoke.
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            // Any other unchecked exception from getICtx, the cast, checkSecurity or the bean is
            // recorded and rewrapped with its cause kept.
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            // An Error is recorded as is but rethrown as an EJBException whose message has the
            // Error's text appended and no cause set. For a StackOverflowError the message reads
            // Error thrown by an enterprise Beanjava.lang.StackOverflowError.
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            // A RemoteException raised inside the try is recorded and converted to an unchecked
            // EJBException with the original as cause, because name() does not declare
            // RemoteException.
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's priority() through the same frame as name(). The short comes straight
    // back from the bean call unboxed; only the inv.arguments side ever boxes primitives, as
    // set_priority does further down.
    public short priority()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        // preInvoke stands outside the try. If it throws, this method makes no matching postInvoke
        // call and records no sysExc.
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:priority@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            // The flag is raised immediately before the bean call, after both the instance cast
            // and checkSecurity have succeeded.
            requestCtx.bmcalled = true;
            return bmi.priority();
            /*
             * @CMPcall-end:priority@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            // Unchecked failures from the bean, such as a NullPointerException inside priority(),
            // reach the caller as an EJBException with the original kept as cause.
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Starts the task by delegating to the bean's start(). If AlreadyRunning is a checked
    // exception, no catch matches it and it leaves directly; finally still runs postInvoke, and
    // sysExc stays unset by this method.
    public void start()
            throws AlreadyRunning {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        // The RequestCtx returned here is the one object every later step reads or writes: currTx
        // for getICtx, bmcalled before the bean call, sysExc in the handlers, and postInvoke at
        // the end.
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:start@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            // No value is returned. On normal completion control leaves the try and postInvoke
            // runs once.
            bmi.start();
            /*
             * @CMPcall-end:start@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            // An Error never escapes as an Error. It is converted to EJBException, but unlike the
            // RuntimeException case the original is only appended to the message text.
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Resumes the task through the bean's resume(). The proxy makes no state test of its own, so
    // the choice between CannotResume, NotRunning and NotSuspended is left entirely to the bean.
    public void resume()
            throws BaseException, CannotResume, NotRunning, NotSuspended {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            // getICtx is called with requestCtx.currTx, so the instance used here is the one tied
            // to the transaction held in the RequestCtx that preInvoke returned.
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:resume@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            // Reached only after checkSecurity has returned normally; a failure there keeps the
            // bean's resume() from running at all.
            bmi.resume();
            /*
             * @CMPcall-end:resume@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            // The RuntimeException branch comes after the EJBException branch, so only unchecked
            // exceptions that are not already EJBException get wrapped.
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Suspends the task through the bean's suspend(). A suspend followed by resume() is two
    // independent container calls, each with its own preInvoke/postInvoke pair, so nothing here
    // ties them into one unit.
    public void suspend()
            throws BaseException, AlreadySuspended, CannotSuspend, NotRunning {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            // inv.bean is assigned after getICtx and before checkSecurity. Moving it after the
            // check would hand checkSecurity an invocation with no target bean.
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:suspend@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.suspend();
            /*
             * @CMPcall-end:suspend@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            // If the bean throws, for example, an IllegalStateException, sysExc holds that
            // original exception while the caller receives the EJBException wrapper.
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's own key() string. This differs from getPrimaryKey near the end, which
    // never calls the bean and instead encodes the container's PName through the home.
    public String key()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        // Every business method here passes 2; only the coherence-helper methods at the end pass
        // 3.
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:key@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            // The returned string is whatever the bean produced, including null; nothing in this
            // method checks it.
            return bmi.key();
            /*
             * @CMPcall-end:key@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            // Rethrowing the same EJBException object keeps its message and cause exactly as they
            // were created.
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's state() string. Reading the state and changing it (change_state,
    // valid_states) are separate calls, so a read followed by a change spans two request frames
    // and two security checks.
    public String state()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            // A ClassCastException here would mean the context held an instance of another class.
            // It is caught by the RuntimeException branch like any bean failure.
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:state@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.state();
            /*
             * @CMPcall-end:state@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            // RemoteException is the only checked exception converted here; any other checked
            // exception that state() declares passes through as is.
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's NameValue array. This method neither copies nor inspects it, so the
    // caller gets the very reference the bean returned. ResultNotAvailable, if checked, passes
    // straight through.
    public NameValue[] result()
            throws BaseException, ResultNotAvailable {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        // preInvoke comes before the try. Should it fail, iCtx and inv are simply discarded,
        // because neither has yet been handed to any container call.
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:result@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.result();
            /*
             * @CMPcall-end:result@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            // String concatenation turns the Error into its toString() text inside the message, so
            // this constructor attaches no stack trace of the original Error to the EJBException.
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Completes the task through the bean's complete(). As with the other state operations, the
    // bean decides on CannotComplete, and this frame only adds the container steps around it.
    public void complete()
            throws BaseException, CannotComplete {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            // The invocation is finished here: the arguments were fixed before preInvoke, and the
            // bean is the last field filled in before checkSecurity receives inv.
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:complete@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.complete();
            /*
             * @CMPcall-end:complete@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            // sysExc is written before the rethrow. Because finally runs after the catch,
            // postInvoke receives requestCtx with sysExc already set on this path.
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's description() string in the standard frame, with no processing of the
    // value.
    public String description()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        // Read-only accessors use the same preInvoke(2) and getICtx flag as writing methods such
        // as set_description, so this proxy itself makes no read/write distinction.
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:description@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.description();
            /*
             * @CMPcall-end:description@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            // Wrapping keeps the original as cause, so getCause() on the thrown EJBException
            // returns exactly the RuntimeException that was raised.
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's valid_states() array unchanged. Nothing is cached in this proxy, so each
    // call reaches the bean.
    public String[] valid_states()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:valid_states@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            // bmcalled is set for reads as well as writes, always just before the bean call.
            requestCtx.bmcalled = true;
            return bmi.valid_states();
            /*
             * @CMPcall-end:valid_states@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            // RemoteException gets its own message prefix, so getMessage() tells which branch
            // converted the failure.
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Passes the requested state string to the bean's change_state. This proxy checks nothing
    // about the string, not even null, so InvalidState and TransitionNotAllowed can only come from
    // the bean.
    public void change_state(String state)
            throws BaseException, InvalidState, TransitionNotAllowed {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The single argument is recorded in inv before preInvoke, so checkSecurity receives the
        // same state string the bean will later get.
        inv.arguments    = new Object[] { state };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:change_state@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.change_state(state);
            /*
             * @CMPcall-end:change_state@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            // If the bean dereferences a null state and throws NullPointerException, the caller
            // gets an EJBException wrapping it, not InvalidState.
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's process_context() NameValue array. Its counterpart set_process_context is
    // a separate call with its own frame.
    public NameValue[] process_context()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:process_context@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.process_context();
            /*
             * @CMPcall-end:process_context@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            // The wrapper message is the same in every method and does not name the operation; the
            // stack trace shows which wrapper threw it.
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Hands the caller's NameValue array to the bean's set_process_context. The same array
    // reference is placed in inv.arguments and passed to the bean, so no copy is made between the
    // two.
    public void set_process_context(NameValue[] process_context)
            throws BaseException, InvalidData, UpdateNotAllowed {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The NameValue array becomes one element of the Object array, not spread out; for a
        // three-entry context inv.arguments still has length 1.
        inv.arguments    = new Object[] { process_context };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:set_process_context@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.set_process_context(process_context);
            /*
             * @CMPcall-end:set_process_context@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            // InvalidData and UpdateNotAllowed, if checked, skip all four handlers, so a refused
            // update leaves sysExc unset by this method.
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Delegates to the bean's waiting(). Its throws clause is the only one here naming
    // AlreadyWaiting, from the project's own exception package; like NotRunning, it is raised by
    // the bean and not by this proxy.
    public void waiting()
            throws AlreadyWaiting, NotRunning {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:waiting@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.waiting();
            /*
             * @CMPcall-end:waiting@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            // waiting() declares no BaseException, but the frame is the same: the same four
            // system-level types are caught.
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Terminates the task through the bean's terminate(). abort() just below has the same throws
    // clause and frame, so any difference between the two lies only in the bean.
    public void terminate()
            throws BaseException, CannotStop, NotRunning {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            // No test of the current state comes before the cast or the call; CannotStop and
            // NotRunning are decided wholly inside the bean.
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:terminate@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.terminate();
            /*
             * @CMPcall-end:terminate@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Aborts through the bean's abort(), in the same shape as terminate(). A successful abort
    // returns normally and postInvoke then closes the frame.
    public void abort()
            throws BaseException, CannotStop, NotRunning {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:abort@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.abort();
            /*
             * @CMPcall-end:abort@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            // The Error itself is recorded in sysExc, even though the caller receives an
            // EJBException built from its text.
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's container() as a WfActivity. jonasGetContainer near the end returns a
    // JOnASWfActivityCoherenceHelper instead, using preInvoke(3) and getICtx with false, so the
    // two run in different frames.
    public WfActivity container()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:container@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.container();
            /*
             * @CMPcall-end:container@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Passes the NameValue result array to the bean's set_result; result() above reads it back in
    // a separate frame. The proxy does not look at the entries, so InvalidData can only come from
    // the bean.
    public void set_result(NameValue[] result)
            throws BaseException, InvalidData {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // As in set_process_context, the array is wrapped as one element, so for a two-entry
        // result inv.arguments has length 1.
        inv.arguments    = new Object[] { result };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:set_result@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.set_result(result);
            /*
             * @CMPcall-end:set_result@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's workflow_stateType value. This method, while_open, why_not_running and
    // how_closed are four separate delegations with no combining logic here.
    public workflow_stateType workflow_state()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:workflow_state@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.workflow_state();
            /*
             * @CMPcall-end:workflow_state@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's while_openType unchanged.
    public while_openType while_open()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        // Each of these state accessors opens its own frame, so reading all four makes four
        // preInvoke/postInvoke pairs.
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:while_open@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.while_open();
            /*
             * @CMPcall-end:while_open@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's why_not_runningType unchanged; this proxy adds no interpretation.
    public why_not_runningType why_not_running()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:why_not_running@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.why_not_running();
            /*
             * @CMPcall-end:why_not_running@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            // The RuntimeException is kept both in sysExc and as the wrapper's cause, so the
            // original can be reached from either side.
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's how_closedType unchanged in the standard frame.
    public how_closedType how_closed()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:how_closed@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            // Keep this assignment directly before the delegation: moving it earlier would set the
            // flag even when checkSecurity throws.
            requestCtx.bmcalled = true;
            return bmi.how_closed();
            /*
             * @CMPcall-end:how_closed@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Stores a new name through the bean's set_name. The string reaches the bean unchanged, with
    // no trimming or null check here.
    public void set_name(String name)
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The name goes into inv.arguments at the same position it has in the parameter list,
        // keeping the invocation's argument order in line with the bean call.
        inv.arguments    = new Object[] { name };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:set_name@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.set_name(name);
            /*
             * @CMPcall-end:set_name@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Stores a new description through the bean's set_description; description() above reads it in
    // its own container call.
    public void set_description(String description)
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] { description };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:set_description@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.set_description(description);
            /*
             * @CMPcall-end:set_description@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            // Every handler ends in a throw, so after any catch the method leaves through finally
            // and never returns normally.
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Passes the new short priority to the bean's set_priority. This proxy forwards the value
    // untouched, so any range check leading to InvalidPriority or UpdateNotAllowed belongs to the
    // bean.
    public void set_priority(short priority)
            throws BaseException, InvalidPriority, UpdateNotAllowed {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The primitive short is boxed with new Short because inv.arguments is an Object array.
        // For priority 3 the array holds Short(3), while the bean call below still receives the
        // primitive 3.
        inv.arguments    = new Object[] { new Short(priority) };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:set_priority@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.set_priority(priority);
            /*
             * @CMPcall-end:set_priority@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's long count from how_many_history(). HistoryNotAvailable, if checked,
    // passes through without being recorded in sysExc.
    public long how_many_history()
            throws BaseException, HistoryNotAvailable {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            // A failed cast here is caught as a RuntimeException and wrapped before checkSecurity
            // or the bean is reached.
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:how_many_history@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.how_many_history();
            /*
             * @CMPcall-end:how_many_history@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Forwards order and filter to the bean's get_iterator_history and returns the
    // WfEventAuditIterator it yields. Both values reach the bean unchanged and in their declared
    // order.
    public WfEventAuditIterator get_iterator_history(String order, NameValue[] filter)
            throws BaseException, HistoryNotAvailable {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // Both parameters are stored in parameter order: inv.arguments[0] is order and
        // inv.arguments[1] is the filter array, kept as one element.
        inv.arguments    = new Object[] { order , filter };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:get_iterator_history@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.get_iterator_history(order , filter);
            /*
             * @CMPcall-end:get_iterator_history@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's WfEventAudit array for the given long procedureReference.
    public org.omg.WorkflowModel.WfEventAudit[] get_sequence_history(long procedureReference)
            throws BaseException, HistoryNotAvailable {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The long is boxed with new Long for inv.arguments; a procedureReference of 42 is stored
        // as Long(42), while the bean receives the primitive 42.
        inv.arguments    = new Object[] { new Long(procedureReference) };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:get_sequence_history@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.get_sequence_history(procedureReference);
            /*
             * @CMPcall-end:get_sequence_history@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's is_member_of_history answer for the given WfExecutionObject. The
    // reference, null included, goes to the bean exactly as received.
    public boolean is_member_of_history(org.omg.WorkflowModel.WfExecutionObject process)
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] { process };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:is_member_of_history@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.is_member_of_history(process);
            /*
             * @CMPcall-end:is_member_of_history@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's UtcT value from last_state_time() as the bean returned it.
    public UtcT last_state_time()
            throws BaseException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        // A read of a single value still opens a full frame, so each call passes through
        // preInvoke, getICtx, checkSecurity and postInvoke.
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:last_state_time@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.last_state_time();
            /*
             * @CMPcall-end:last_state_time@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's get_start_time() long. With no throws clause, the only ways out besides a
    // normal return are unchecked exceptions such as those produced by the handlers below.
    public long get_start_time() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:get_start_time@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.get_start_time();
            /*
             * @CMPcall-end:get_start_time@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            // Even here a RemoteException from inside the try is converted, because a method
            // declaring nothing can only let unchecked exceptions out.
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Stores an end deadline through the bean's set_end_deadline. get_end_deadline and
    // getEnd_deadline below read through two separate bean methods, and this proxy does not relate
    // them.
    public void set_end_deadline(long deadline) {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // Boxes the long deadline for inv.arguments; a deadline of 5000 is stored as Long(5000),
        // while the bean receives the primitive.
        inv.arguments    = new Object[] { new Long(deadline) };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:set_end_deadline@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.set_end_deadline(deadline);
            /*
             * @CMPcall-end:set_end_deadline@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's get_creation_time(). getCreation_time further down is a separate method
    // forwarded to a separate bean method; whether they agree depends on the bean.
    public long get_creation_time() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:get_creation_time@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.get_creation_time();
            /*
             * @CMPcall-end:get_creation_time@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Stores a start deadline through the bean's set_start_deadline, in the same way as
    // set_end_deadline; getStart_deadline reads the bean's value back in a separate frame.
    public void set_start_deadline(long deadline) {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // Same boxing as set_end_deadline: a deadline of 1200 becomes a Long(1200) element.
        inv.arguments    = new Object[] { new Long(deadline) };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:set_start_deadline@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.set_start_deadline(deadline);
            /*
             * @CMPcall-end:set_start_deadline@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's getCreation_time() long, forwarded apart from get_creation_time above.
    public long getCreation_time() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:getCreation_time@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.getCreation_time();
            /*
             * @CMPcall-end:getCreation_time@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's getStart_time() long; get_start_time above reaches a different bean
    // method.
    public long getStart_time() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:getStart_time@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.getStart_time();
            /*
             * @CMPcall-end:getStart_time@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Passes a workitem key string to the bean's set_workitem_key. The method declares no checked
    // exceptions, so any failure reaches the caller as an unchecked exception, in most cases an
    // EJBException.
    public void set_workitem_key(String workitemKey) {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The key string is stored as the only argument, null included, since nothing checks it
        // first.
        inv.arguments    = new Object[] { workitemKey };
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:set_workitem_key@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.set_workitem_key(workitemKey);
            /*
             * @CMPcall-end:set_workitem_key@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Delegates to the bean's maxTimeReached() with no arguments and no result. The same frame
    // applies whoever calls it, so it goes through preInvoke, getICtx and checkSecurity like any
    // caller-facing operation.
    public void maxTimeReached() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:maxTimeReached@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.maxTimeReached();
            /*
             * @CMPcall-end:maxTimeReached@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's get_end_deadline() long; getEnd_deadline lower down forwards to a
    // different bean method.
    public long get_end_deadline() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:get_end_deadline@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.get_end_deadline();
            /*
             * @CMPcall-end:get_end_deadline@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's get_min_time(); getMin_time further down forwards to a separate bean
    // method of its own.
    public long get_min_time() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:get_min_time@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.get_min_time();
            /*
             * @CMPcall-end:get_min_time@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's getDuration() long. Nothing here computes it from the start and end times
    // available through other methods.
    public long getDuration() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        // Because every accessor opens its own frame, values read by consecutive calls such as
        // getStart_time and getEnd_time come from separate frames, each under the transaction its
        // own call carries.
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:getDuration@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.getDuration();
            /*
             * @CMPcall-end:getDuration@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's getMin_time() long.
    public long getMin_time() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:getMin_time@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.getMin_time();
            /*
             * @CMPcall-end:getMin_time@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's getMax_time(); getMax_time_checked below is the matching boolean
    // accessor, also a separate call.
    public long getMax_time() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:getMax_time@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.getMax_time();
            /*
             * @CMPcall-end:getMax_time@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's getEnd_time() long in the standard frame.
    public long getEnd_time() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:getEnd_time@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.getEnd_time();
            /*
             * @CMPcall-end:getEnd_time@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's getStart_deadline(), the read side of set_start_deadline, each in its own
    // frame.
    public long getStart_deadline() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:getStart_deadline@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.getStart_deadline();
            /*
             * @CMPcall-end:getStart_deadline@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's getEnd_deadline() long.
    public long getEnd_deadline() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:getEnd_deadline@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.getEnd_deadline();
            /*
             * @CMPcall-end:getEnd_deadline@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's getStart_deadline_checked() flag. The three _checked accessors are
    // independent delegations with no shared state in this proxy.
    public boolean getStart_deadline_checked() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:getStart_deadline_checked@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.getStart_deadline_checked();
            /*
             * @CMPcall-end:getStart_deadline_checked@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's getEnd_deadline_checked() flag unchanged.
    public boolean getEnd_deadline_checked() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:getEnd_deadline_checked@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.getEnd_deadline_checked();
            /*
             * @CMPcall-end:getEnd_deadline_checked@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Returns the bean's getMax_time_checked() flag unchanged.
    public boolean getMax_time_checked() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:getMax_time_checked@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            return bmi.getMax_time_checked();
            /*
             * @CMPcall-end:getMax_time_checked@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Delegates to the bean's startDeadLineReached() with no arguments. It passes through
    // checkSecurity like every other method here, so whichever component calls it goes through the
    // same security step as ordinary callers.
    public void startDeadLineReached() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:startDeadLineReached@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.startDeadLineReached();
            /*
             * @CMPcall-end:startDeadLineReached@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Delegates to the bean's endDeadLineReached(), the end-deadline counterpart of
    // startDeadLineReached, in the same frame.
    public void endDeadLineReached() {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, true);
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            /* ----------------------------------------------------------------
             * @CMPcall-start:endDeadLineReached@
             * @CMP-attribute:findByPrimaryKey = false@
             * @CMP-attribute:remove = false@
             */
            checkSecurity(inv);
            
            requestCtx.bmcalled = true;
            bmi.endDeadLineReached();
            /*
             * @CMPcall-end:endDeadLineReached@
             * ---------------------------------------------------------------*/
            
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // Marks the entity as removed through its context instead of calling a bean method. The frame
    // differs from the business methods: checkSecurity runs first, with an invocation that holds
    // no bean, and getICtx is called with false.
    public void remove()
            throws RemoveException {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        JEntityContext iCtx = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments    = new Object[] {};
        
        RequestCtx requestCtx = preInvoke(2);
        try {
            // The security check comes before getICtx here, so a rejected remove never obtains a
            // context.
            checkSecurity(inv);
            // Set the transaction
            iCtx = bs.getICtx(requestCtx.currTx, false);
            // bmcalled is set even though no bean method follows; the only action is the
            // setRemoved call on the context.
            requestCtx.bmcalled = true;
            // The entity is flagged on iCtx, and the method returns normally once the flag is set.
            iCtx.setRemoved();
            
        // ----------------------------------------------------------------
        // @CMP@  - exceptions handling
        // ----------------------------------------------------------------
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Release the server.
            postInvoke(requestCtx);
        }
        
        
    }
    
    // ---------------------------------------------------------------------
    // @CMP@    Methods for the primary key
    // ---------------------------------------------------------------------
    
    public Object getPrimaryKey()
    {
        // Converts the container's PName into the primary-key object callers see by casting the
        // local home to Coder and calling encode on the inherited key. No preInvoke/postInvoke
        // frame or security check surrounds this.
        try 
        {    
            return ((Coder)getEJBLocalHome()).encode((PName)
                                                      super.getPrimaryKey());
        } catch (Exception e) 
        {
            // Any Exception, including a ClassCastException when the home is not a Coder or the
            // key is not a PName, is logged at ERROR with its stack trace before being rethrown.
            TraceEjb.interp.log(BasicLevel.ERROR, 
                               "Impossible to translate the PName " +
                               "in Primary key", e);
            // The failure becomes an EJBException with the original as cause, so callers of this
            // method, which declares nothing, only see an unchecked exception.
            throw new EJBException("Impossible to translate the " 
                                      + "PName in Primary key",e);
        }
    }
    
    // Returns the inherited key cast to PName, with no encoding and no catch, so a cast failure
    // surfaces as a plain ClassCastException rather than the EJBException that getPrimaryKey
    // throws.
    public PName getPName()
    {
        return (PName)super.getPrimaryKey();
    }
    
    
    
    // Returns the bean's coherence-helper view of its containing activity. The frame differs from
    // the business methods: preInvoke receives 3, getICtx receives false, and the invocation
    // carries only the bean, with no arguments set.
    public JOnASWfActivityCoherenceHelper jonasGetContainer() {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        Object tmp = null;
        // Every coherence-helper method passes 3 here, against 2 for the business methods above.
        RequestCtx requestCtx = preInvoke(3);
        try {
            
            JEntityContext iCtx = bs.getICtx(requestCtx.currTx, false);
            // inv is built after getICtx and never given arguments, so for this call checkSecurity
            // receives only the target bean.
            EJBInvocation inv = new EJBInvocation();
            // Get the bean instance corresponding.
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            // checkSecurity comes after the instance is fetched, the same order as the business
            // methods and the reverse of remove().
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            JOnASWfActivityCoherenceHelper tt =
                    bmi.jonasGetContainer();
            
            
            // The helper is returned as the bean gave it; the catch blocks below match those of
            // the business methods.
            return tt;
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }
    
    // Passes a JOnASWfActivityCoherenceHelper to the bean's jonasSetContainer, the write side of
    // jonasGetContainer. The argument is not placed in inv, so checkSecurity never receives it.
    public void jonasSetContainer(JOnASWfActivityCoherenceHelper c) {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx requestCtx = preInvoke(3);
        try {
            
            JEntityContext iCtx = bs.getICtx(requestCtx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            // Get the bean instance corresponding.
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            
            // The argument, null included, is forwarded as is; this proxy does not check it.
            bmi.jonasSetContainer(c);
            
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // postInvoke runs in finally even though the method returns nothing, closing the frame
            // opened with preInvoke(3).
            postInvoke(requestCtx);
        }
    }
    
    // Returns the bean's raw Collection of assigned resources without copying or wrapping it, so
    // the caller holds the same reference the bean returned.
    public Collection jonasGetAssignedResources(){
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        Object tmp = null;
        RequestCtx requestCtx = preInvoke(3);
        try {
            
            // getICtx gets false here, as in the other coherence-helper methods and remove(),
            // while the business methods pass true.
            JEntityContext iCtx = bs.getICtx(requestCtx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            // Get the bean instance corresponding.
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            
            Collection rtt =
                    bmi.jonasGetAssignedResources();

            return rtt;
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }
        
    // Hands the given Collection to the bean's jonasSetAssignedResources. The raw reference
    // reaches the bean unchanged, and its elements are not inspected here.
    public void jonasSetAssignedResources(Collection coll){
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx requestCtx = preInvoke(3);
        try {
            
            JEntityContext iCtx = bs.getICtx(requestCtx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            // Get the bean instance corresponding.
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            
            bmi.jonasSetAssignedResources(coll);
            
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }

	// Passes one JOnASWfAssignmentCoherenceHelper to the bean's jonasAddAssignedResources. Add and
	// remove are separate frames, so adding and then removing the same entry makes two
	// preInvoke/postInvoke pairs.
	public void jonasAddAssignedResources(JOnASWfAssignmentCoherenceHelper a){
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx requestCtx = preInvoke(3);
        try {
            
            JEntityContext iCtx = bs.getICtx(requestCtx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            // Get the bean instance corresponding.
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            
            bmi.jonasAddAssignedResources(a);
            
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
	}


    // Passes one JOnASWfAssignmentCoherenceHelper to the bean's jonasRemoveAssignedResources, in
    // the same frame as the add method above; any effect on the collection happens in the bean.
    public void jonasRemoveAssignedResources(JOnASWfAssignmentCoherenceHelper a){
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        RequestCtx requestCtx = preInvoke(3);
        try {
            
            JEntityContext iCtx = bs.getICtx(requestCtx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            // Get the bean instance corresponding.
            JOnASWfTask_1327524237Bean bmi = (JOnASWfTask_1327524237Bean)
                    iCtx.getInstance();
            inv.bean = bmi;
            checkSecurity(inv);
            requestCtx.bmcalled = true;
            
            bmi.jonasRemoveAssignedResources(a);
            
        } catch (EJBException e) {
            requestCtx.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            requestCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by "
                    + "an enterprise Bean", e);
        } catch (java.lang.Error e) {
            requestCtx.sysExc = e;
            throw new EJBException("Error thrown by "
                    + "an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            // As everywhere in this class, a RemoteException from inside the try is converted, so
            // a method declaring nothing lets out only unchecked exceptions.
            requestCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(requestCtx);
        }
    }
}
