/*
 * Exposes one workflow activity entity through a local interface, where each public method wraps
 * exactly one call on the JOnASWfActivity1170073735Bean instance bound to the caller's
 * transaction. Every call follows the same path. preInvoke opens a RequestCtx, and bs supplies the
 * instance context for ctx.currTx. The instance is attached to a fresh EJBInvocation and passed to
 * checkSecurity, ctx.bmcalled is set, the bean method runs, and postInvoke closes the request in a
 * finally block. Failures are recorded in ctx.sysExc and surface as EJBException. The methods
 * under the coherence heading use the same protocol with a different preInvoke value to read and
 * write the manager, container, assignment and task links. getPrimaryKey encodes the persistent
 * name through the home, and getPName returns it raw.
 */
package org.objectweb.cow.WorkflowModel;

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

/**
 * Inherits bs, preInvoke, postInvoke, checkSecurity and the raw primary key from JEntityLocal and
 * declares no fields of its own. All per-call state therefore lives in the RequestCtx and
 * EJBInvocation that each method creates and drops, and two concurrent calls share nothing held in
 * this class.
 */
public class JOnASWfActivity1170073735Local extends JEntityLocal implements PObject, WfActivityLocal , JOnASWfActivityCoherenceHelper
{
    // Constructor
    public JOnASWfActivity1170073735Local(JEntityFactory ejbf)
    {
        // The factory goes to JEntityLocal unchanged. No other initialisation happens here, so
        // every later call depends only on state kept by the superclass.
        super(ejbf);
    }


    // Business Methods
    public String name() throws org.omg.WfBase.BaseException
    {
        // Returns bean.name() through the delegation sequence that every business method below
        // repeats. Those methods differ only in the argument array and in the bean method they
        // call, so the steps are explained once, here. The debug trace carries an empty message,
        // so it records only that some call happened.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // A new EJBInvocation is built for each call to carry the permission signature, the
        // argument values and, once fetched, the target instance to checkSecurity. No invocation
        // object is kept or reused between calls.
        EJBInvocation ejbInv = new EJBInvocation();
        // The signature is the empty string here and in every other method that assigns it, so
        // this field holds no per-method text.
        ejbInv.methodPermissionSignature = "";
        // name takes no parameters, so the argument array is empty (length 0) rather than null.
        // Code that reads arguments can index it without a null check.
        ejbInv.arguments = new Object[]{};

        // preInvoke is called before the try. If it throws, no catch clause records anything and
        // no postInvoke runs. Once it returns, the finally block below pairs every exit with
        // exactly one postInvoke on this ctx.
        RequestCtx ctx = preInvoke(2);
        try
        {
            // The instance context is looked up for the transaction that preInvoke recorded in
            // ctx.currTx. Every business method passes true as the second argument, whereas remove
            // and the coherence methods pass false.
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            // The context returns the instance as a plain object, and the cast to the concrete
            // bean class lets the business method be called directly. A context holding any other
            // type raises ClassCastException, which the RuntimeException clause wraps.
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            // The instance has to be attached before the security check, because the invocation
            // object is the only thing checkSecurity receives.
            ejbInv.bean = bean;
            // checkSecurity stands between fetching the instance and running its code. If it
            // throws, bean.name() is never entered and the exception goes through the same catch
            // clauses as a bean failure.
            checkSecurity(ejbInv);

            // bmcalled is set only after checkSecurity returns. A failure in getICtx, in the cast
            // or in the security check therefore leaves it false when postInvoke runs.
            ctx.bmcalled = true;
            // The value is returned from inside the try. Java still runs the finally block after
            // bean.name() has produced the string and before the caller receives it, so postInvoke
            // always sees the completed call.
            return bean.name();
        }
        catch (javax.ejb.EJBException se)
        {
            // EJBException is caught ahead of RuntimeException, its superclass, so it is recorded
            // and rethrown as the same object instead of being wrapped again. Swapping the two
            // clauses would not compile, because the second would be unreachable.
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            // Any other unchecked exception is stored in ctx.sysExc and surfaces as an
            // EJBException with the original as cause. For example, an IllegalStateException from
            // the bean produces the message "RuntimeException thrown by an enterprise Bean".
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            // An Error is concatenated into the message instead of being passed as cause. An
            // OutOfMemoryError, for instance, yields "Error thrown by an enterprise
            // Beanjava.lang.OutOfMemoryError", and the Error object itself stays reachable only
            // through ctx.sysExc.
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            // A RemoteException from any call in the try becomes an unchecked EJBException that
            // carries it as cause, so callers of this local interface never have to declare
            // RemoteException.
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            // postInvoke runs on every exit once preInvoke has succeeded, whether the call
            // returned or threw. ctx.sysExc is set only if one of the four catch clauses fired, so
            // an exception that none of them matches reaches postInvoke with it unset.
            postInvoke(ctx);
        }
    }


    /**
     * Delegates priority() through the same sequence as name(). The bean's short is passed back as
     * a primitive with no boxing on the way out.
     */
    public short priority() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        // The argument array is empty because priority takes no parameters. Compare set_priority,
        // which has to box its short before storing it.
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // Because the return type is a primitive short, there is no null or default to fall
            // back on. Any failure reaches the caller as an exception rather than as a returned 0.
            return bean.priority();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Runs bean.resume() for the instance bound to the current transaction and returns nothing.
     * The inline phase comments in this method mark the same steps that name() takes without them.
     */
    public void resume() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotResume, org.omg.WorkflowModel.NotRunning, org.omg.WorkflowModel.NotSuspended
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        // The try opens only after preInvoke has returned, so the postInvoke in finally always
        // matches a request that was actually opened.
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // With nothing to return, control falls out of the try into finally. A declared
            // exception that no catch clause matches leaves ctx.sysExc unset but still passes
            // through postInvoke on its way to the caller.
            bean.resume();

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * The same void delegation as resume, ending in bean.suspend(). Only the exception types in
     * the throws clause differ, and any of them that none of the four catch clauses matches
     * reaches the caller exactly as the bean threw it.
     */
    public void suspend() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotSuspend, org.omg.WorkflowModel.NotRunning, org.omg.WorkflowModel.AlreadySuspended
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            // The invocation given to checkSecurity lists no arguments. With no parameters, the
            // instance is the only call-specific content the check receives.
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // bean.suspend() is the last statement in the try, so a failure anywhere before it
            // (context lookup, cast, security) means suspend is never called on the instance.
            bean.suspend();

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates key() and returns the bean's string unchanged, including null if the bean returns
     * null. This layer keeps no cache, so each call goes through preInvoke, the context lookup and
     * the security check again.
     */
    public String key() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The returned string is not inspected here. An empty key and a null key both reach
            // the caller exactly as the bean produced them.
            return bean.key();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns bean.state() as it stands. This layer does not check the string against valid_states
     * or any other list.
     */
    public String state() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // Because the return is inside the try, a RuntimeException raised while the bean
            // computes the state is still recorded in ctx.sysExc and wrapped before postInvoke
            // runs.
            return bean.state();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates result() and hands back the NameValue array the bean returns. This layer makes no
     * copy of it.
     */
    public org.omg.WfBase.NameValue[] result() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.ResultNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // An empty array and null both pass through untouched. Any exception raised while the
            // bean builds the result is still classified by the catch clauses below.
            return bean.result();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Void delegation of complete(). CannotComplete and BaseException are declared rather than
     * caught here, so if they are checked exceptions they reach the caller without being recorded
     * in ctx.sysExc.
     */
    public void complete() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotComplete
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // complete() is called only after the instance has been fetched and checkSecurity has
            // passed, which holds for every business method in the file.
            bean.complete();

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates description() exactly as name() delegates the name, with no argument and a String
     * result.
     */
    public String description() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // An exception thrown while the description is produced is matched against the catch
            // clauses in order: EJBException first, then RuntimeException, Error and
            // RemoteException. The first clause that matches decides whether it is rethrown as is
            // or wrapped.
            return bean.description();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the WfProcessLocal reported by the bean. The method declares no checked exceptions,
     * so the only checked exception the compiler lets the try raise is RemoteException, which the
     * last catch clause converts.
     */
    public WfProcessLocal getContainer()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The process reference is returned as the bean gives it, and null passes through.
            // Nothing here resolves or validates the reference.
            return bean.getContainer();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates valid_states() and returns the bean's array reference unchanged. An empty array
     * and null both pass through as produced.
     */
    public String[] valid_states() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The array is obtained inside the transaction context of ctx.currTx, and postInvoke
            // runs before the caller receives it.
            return bean.valid_states();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Forwards new_state to bean.change_state. The same reference is first stored in
     * ejbInv.arguments, so the security check sees the requested state alongside the instance.
     */
    public void change_state(String new_state) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.InvalidState, org.omg.WorkflowModel.TransitionNotAllowed
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // A null new_state becomes a one-element array holding null, so arguments.length is 1
        // either way, and the null reaches the bean unchanged. No check here compares the value
        // with valid_states.
        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{new_state};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // If the bean rejects the transition with one of the declared exceptions and that
            // exception is checked, none of the catch clauses matches, so it propagates while
            // postInvoke still runs.
            bean.change_state(new_state);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates process_context() with an empty argument array and returns the bean's NameValue
     * array as is.
     */
    public org.omg.WfBase.NameValue[] process_context() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The array is handed back by reference. Whether it is shared with the bean's own
            // state is decided by the bean, not by this layer.
            return bean.process_context();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Passes the caller's NameValue array to bean.set_process_context. The same reference goes
     * into the invocation's arguments and into the bean call, so no copy separates what the
     * security check saw from what is applied.
     */
    public void set_process_context(org.omg.WfBase.NameValue[] process_context) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.InvalidData, org.omg.WorkflowModel.UpdateNotAllowed
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // The invocation is created before preInvoke in the void methods too. Only preInvoke, not
        // the invocation, decides whether a postInvoke follows.
        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{process_context};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // A null or empty array is forwarded as it is. Rejecting unusable data is left to the
            // bean and its declared InvalidData and UpdateNotAllowed exceptions.
            bean.set_process_context(process_context);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Void delegation of waiting(). AlreadyWaiting is the one exception type imported from this
     * project's own exception package, and like the OMG types it is declared rather than caught.
     */
    public void waiting() throws org.omg.WfBase.BaseException, AlreadyWaiting
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // If AlreadyWaiting is a checked exception, it falls under none of the four catch
            // clauses and is therefore never wrapped in EJBException.
            bean.waiting();

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates terminate() with no arguments. Its structure is identical to abort(), which
     * differs only in the bean method it calls.
     */
    public void terminate() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotStop, org.omg.WorkflowModel.NotRunning
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The instance context was fetched for ctx.currTx, so terminate() runs in the same
            // transaction context as the security check that preceded it.
            bean.terminate();

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates abort() with no arguments. CannotStop and NotRunning appear in no catch clause, so
     * if they are checked exceptions postInvoke sees the call with ctx.sysExc unset when the bean
     * raises them.
     */
    public void abort() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotStop, org.omg.WorkflowModel.NotRunning
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // abort is called only after ctx.bmcalled has been set to true, so postInvoke can
            // distinguish a call that reached abort() from one that failed earlier.
            bean.abort();

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's long count directly. Because the result is a primitive, the caller never
     * receives null, and a failure surfaces only as an exception.
     */
    public long how_many_assignment() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The count is taken at the moment of the call inside the current transaction context.
            // No count is cached here.
            return bean.how_many_assignment();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Tests membership by passing the given assignment to the bean. The reference goes into the
     * argument array before the security check and is then forwarded as is, so a null assignment
     * is stored as a null element and passed on.
     */
    public boolean is_member_of_assignment(org.omg.WorkflowModel.WfAssignment assignment) throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        // One parameter gives an argument array of length 1, whatever the assignment's value.
        ejbInv.arguments = new Object[]{assignment};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The boolean is returned from inside the try, so postInvoke completes before the
            // caller sees true or false.
            return bean.is_member_of_assignment(assignment);
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Forwards the NameValue array to bean.set_result. As with set_process_context, a null array
     * becomes the single element of arguments and is passed on.
     */
    public void set_result(org.omg.WfBase.NameValue[] result) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.InvalidData
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{result};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The same array reference is stored and applied, and the bean is the only place where
            // InvalidData can be raised for it.
            bean.set_result(result);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns bean.hasSubflow() with no throws clause. The bean's answer is returned without
     * interpretation, and a failure becomes EJBException rather than a false result.
     */
    public boolean hasSubflow()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.hasSubflow();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            // RemoteException is the only checked exception this try may raise, since the method
            // declares none. Wrapping it is what lets the signature stay free of throws.
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Boolean delegation of isRoute(), with the same shape as hasSubflow: no parameters, no throws
     * clause and a primitive result.
     */
    public boolean isRoute()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The value comes straight from the bean instance fetched for ctx.currTx. No default
            // applies when the instance cannot be reached, because that case throws instead.
            return bean.isRoute();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Hands the WfEventAudit object to bean.receive_event. The event is also the only entry in the
     * argument array that checkSecurity receives.
     */
    public void receive_event(WfEventAudit event)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{event};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // No value comes back, so the only observable results are the bean's side effects or
            // an EJBException. The method has no throws clause, so checked failures from the bean
            // are not possible.
            bean.receive_event(event);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's workflow_stateType value unchanged. Like while_open, why_not_running and
     * how_closed, it has no parameters and differs from them only in the return type and the bean
     * method called.
     */
    public org.omg.WorkflowModel.workflow_stateType workflow_state() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The state object is passed back by reference, and this layer does not convert or
            // check it.
            return bean.workflow_state();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates while_open() and returns the bean's while_openType as produced.
     */
    public org.omg.WorkflowModel.while_openType while_open() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.while_open();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates why_not_running() and returns the bean's why_not_runningType. The wrapper does not
     * check whether the activity is actually not running.
     */
    public org.omg.WorkflowModel.why_not_runningType why_not_running() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.why_not_running();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates how_closed() and returns the bean's how_closedType. Calling it on an activity that
     * is still open is handled, if at all, by the bean.
     */
    public org.omg.WorkflowModel.how_closedType how_closed() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The value is returned inside the try, so an exception raised while it is computed is
            // still recorded in ctx.sysExc.
            return bean.how_closed();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Forwards objname to bean.set_name. The same reference is the single entry of the argument
     * array, so the check and the bean see the same value.
     */
    public void set_name(java.lang.String objname) throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{objname};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // No check for null or empty names happens at this layer. An empty string reaches the
            // bean as an ordinary value.
            bean.set_name(objname);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Forwards objdesc to bean.set_description, with exactly the same argument handling as
     * set_name.
     */
    public void set_description(java.lang.String objdesc) throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{objdesc};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            bean.set_description(objdesc);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Forwards objprio to bean.set_priority. InvalidPriority and UpdateNotAllowed come only from
     * the bean, because this layer applies no range check to the short.
     */
    public void set_priority(short objprio) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.InvalidPriority, org.omg.WorkflowModel.UpdateNotAllowed
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // The short is boxed into a Short for the argument array because arguments is an Object
        // array. For example, set_priority((short) 3) stores Short(3) there, while the bean still
        // receives the primitive 3.
        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{new java.lang.Short(objprio)};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The unboxed parameter is passed to the bean, not the Short held in arguments, so the
            // two values can never differ.
            bean.set_priority(objprio);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's history count as a primitive long. HistoryNotAvailable is declared rather
     * than caught, and the bean decides when it applies.
     */
    public long how_many_history() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.HistoryNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.how_many_history();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Forwards a filter expression and application data to bean.get_iterator_history and returns
     * the iterator the bean creates. This layer neither parses nor checks the expression.
     */
    public org.omg.WorkflowModel.WfEventAuditIterator get_iterator_history(java.lang.String boolean_exp, org.omg.WfBase.NameValue[] appdata) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.HistoryNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        // The two parameters are recorded in declaration order, boolean_exp and then appdata. A
        // call with expression "x" and an empty appdata array yields an argument array of length 2
        // whose second element is that empty array.
        ejbInv.arguments = new Object[]{boolean_exp, appdata};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The iterator reference is returned as is, and nothing here iterates it or closes it.
            return bean.get_iterator_history(boolean_exp, appdata);
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's WfEventAudit array for the requested count. This layer applies no bound
     * or sign check, so 0 or a negative how_many reaches the bean as given.
     */
    public org.omg.WorkflowModel.WfEventAudit[] get_sequence_history(long how_many) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.HistoryNotAvailable
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        // how_many is boxed into a Long for the argument array. For example,
        // get_sequence_history(10) records Long(10) and calls the bean with 10L.
        ejbInv.arguments = new Object[]{new java.lang.Long(how_many)};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The array the bean returns goes straight to the caller, and any length limit is
            // applied inside the bean if anywhere.
            return bean.get_sequence_history(how_many);
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Tests whether obj_ref is in the history by delegating to the bean. The reference is placed
     * in the single-element argument array first and is forwarded even when null.
     */
    public boolean is_member_of_history(org.omg.WorkflowModel.WfExecutionObject obj_ref) throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        // Like is_member_of_assignment, this fills arguments with the raw parameter, so the
        // security check sees exactly what the bean will test.
        ejbInv.arguments = new Object[]{obj_ref};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.is_member_of_history(obj_ref);
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's UtcT timestamp object unchanged. No conversion to another time unit
     * happens here.
     */
    public org.omg.TimeBase.UtcT last_state_time() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.last_state_time();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates idInstance() and returns the bean's string. getIdInstance further down calls a
     * separate bean method, and this layer does not relate the two.
     */
    public java.lang.String idInstance()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.idInstance();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Forwards id to bean.set_idInstance with no throws clause. Any checked failure from the calls
     * in the try can only be a RemoteException, which is wrapped.
     */
    public void set_idInstance(java.lang.String id)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{id};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The id is not checked against any existing value here, so a repeated or null id is
            // passed on as given.
            bean.set_idInstance(id);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Forwards id and user to bean.addUser in that order, and arguments records them in the same
     * order. Keeping the two orders aligned keeps the security check consistent with the call.
     */
    public void addUser(java.lang.String id, java.lang.String user)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{id, user};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // Adding the same user twice is neither detected nor prevented at this layer, because
            // both calls reach the bean unchanged.
            bean.addUser(id, user);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the WfActivityMgrLocal reported by the bean. It is a business-level getter and is
     * separate from the coherence getter jonasGet_manager, which uses the other preInvoke value.
     */
    public WfActivityMgrLocal getManager()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The manager reference passes through untouched, and null is possible if the bean
            // returns it.
            return bean.getManager();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Passes the given WfActivityMgrLocal to bean.setManager through the business protocol, with
     * the reference recorded as the only argument.
     */
    public void setManager(WfActivityMgrLocal local)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{local};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // Only the bean call is made. Nothing here invokes the coherence setter
            // jonasSet_manager.
            bean.setManager(local);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns bean.get_start_time() as a long. getStart_time below calls a separately named bean
     * method.
     */
    public long get_start_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.get_start_time();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Forwards the deadline to bean.set_end_deadline. This layer applies no check against the
     * current time or the start deadline.
     */
    public void set_end_deadline(long deadline)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // The long is boxed into a Long for the argument array. For example,
        // set_end_deadline(5000L) records Long(5000) and calls the bean with 5000L.
        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{new java.lang.Long(deadline)};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // If the bean raises an unchecked exception, such as one rejecting a negative
            // deadline, it is stored in ctx.sysExc and surfaces as EJBException.
            bean.set_end_deadline(deadline);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns bean.get_creation_time(). getCreation_time further down delegates to a distinct bean
     * method, even though the two names differ only in style.
     */
    public long get_creation_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.get_creation_time();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Forwards the deadline to bean.set_start_deadline, boxing it into a Long for arguments
     * exactly as set_end_deadline does.
     */
    public void set_start_deadline(long deadline)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{new java.lang.Long(deadline)};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The primitive value, not the boxed copy, is passed to the bean, so both always hold
            // the same number.
            bean.set_start_deadline(deadline);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates getCreation_time() and returns the bean's long. Compare get_creation_time above,
     * which calls a different bean method.
     */
    public long getCreation_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getCreation_time();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates getStart_time() and returns the bean's long unchanged.
     */
    public long getStart_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getStart_time();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Asks the bean for the end deadline tied to the given email. The email is recorded as the
     * only argument and is not validated here.
     */
    public long getWorkItemEndDeadLine(java.lang.String email)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        // A null email still gives an argument array of length 1, and the null is forwarded to
        // getWorkItemEndDeadLine.
        ejbInv.arguments = new Object[]{email};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getWorkItemEndDeadLine(email);
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the raw Collection the bean reports. This layer neither copies it nor checks the
     * types of its elements.
     */
    public java.util.Collection getSubProcess() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The collection is returned from inside the try, so postInvoke has finished before
            // the caller first iterates it.
            return bean.getSubProcess();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Void delegation of startSubProcess(). BaseException is declared rather than caught here,
     * while unchecked failures are wrapped as usual.
     */
    public void startSubProcess() throws org.omg.WfBase.BaseException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // Whether a subprocess exists is not checked here, so calling this when hasSubflow
            // would return false still reaches the bean.
            bean.startSubProcess();

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Void delegation of deadLineReached() with no parameters and no throws clause. Anything the
     * bean throws therefore arrives at the caller as EJBException.
     */
    public void deadLineReached()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The call runs against the instance fetched for ctx.currTx. The wrapper makes no time
            // comparison of its own.
            bean.deadLineReached();

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Void delegation of maxTimeReached(), with the same shape as deadLineReached: no arguments,
     * no declared exceptions and only EJBException on failure.
     */
    public void maxTimeReached()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();

        // initialiaze methodPermissionSignature
        ejbInv.methodPermissionSignature = "";

        // initialize method arguments
        ejbInv.arguments = new Object[]{};

        //  preinvocation treatment
        RequestCtx ctx = preInvoke(2);

        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            bean.maxTimeReached();

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's strategy string for the given work item email. The email is the single
     * argument and is passed through unchecked.
     */
    public java.lang.String getWorkItemStartDeadLineStrategy(java.lang.String workItemEmail)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        // The parameter is recorded under the invocation before checkSecurity, as in the other
        // single-argument getters.
        ejbInv.arguments = new Object[]{workItemEmail};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getWorkItemStartDeadLineStrategy(workItemEmail);
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Same shape as getWorkItemStartDeadLineStrategy, calling the bean's end-deadline strategy
     * method instead.
     */
    public java.lang.String getWorkItemEndDeadLineStrategy(java.lang.String workItemEmail)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{workItemEmail};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getWorkItemEndDeadLineStrategy(workItemEmail);
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's minimum-time strategy string for workItemEmail. Null and empty strings
     * are forwarded without change.
     */
    public java.lang.String getWorkItemMinTimeStrategy(java.lang.String workItemEmail)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{workItemEmail};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getWorkItemMinTimeStrategy(workItemEmail);
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's maximum-time strategy string for workItemEmail, with the same argument
     * handling as the other three strategy getters.
     */
    public java.lang.String getWorkItemMaxTimeStrategy(java.lang.String workItemEmail)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{workItemEmail};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getWorkItemMaxTimeStrategy(workItemEmail);
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates getIdInstance(), which is a separate bean method from idInstance() above. Each
     * returns whatever its own bean method returns.
     */
    public java.lang.String getIdInstance()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getIdInstance();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's task Collection through the business protocol. jonasGetTasks reads the
     * tasks through the coherence protocol instead and calls a different bean method.
     */
    public java.util.Collection getTasks()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getTasks();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates get_end_deadline() and returns the bean's long. getEnd_deadline further down calls
     * a separately named bean method.
     */
    public long get_end_deadline()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.get_end_deadline();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns bean.get_min_time(). getMin_time below is a distinct delegation to a distinct bean
     * method.
     */
    public long get_min_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.get_min_time();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's duration as a long. This layer does not compute it from start and end
     * times.
     */
    public long getDuration()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getDuration();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates getMin_time() and returns the bean's long unchanged.
     */
    public long getMin_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getMin_time();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates getMax_time() and returns the bean's long unchanged. Whether it is compared
     * against anything is left to the bean and to getMax_time_checked.
     */
    public long getMax_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getMax_time();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates getEnd_time() and returns the bean's long. A value that has not been set comes
     * back as whatever the bean holds.
     */
    public long getEnd_time()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getEnd_time();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates getStart_deadline() and returns the bean's long. get_start_time and
     * set_start_deadline are separate calls with their own preInvoke/postInvoke cycles.
     */
    public long getStart_deadline()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getStart_deadline();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Delegates getEnd_deadline(), a separate bean method from get_end_deadline above.
     */
    public long getEnd_deadline()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getEnd_deadline();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's start-deadline flag as a primitive boolean. It is one of three flag
     * getters with the same shape, the others being the end-deadline and max-time flags.
     */
    public boolean getStart_deadline_checked()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getStart_deadline_checked();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's end-deadline flag. It is structurally identical to
     * getStart_deadline_checked and getMax_time_checked, differing only in the bean method called.
     */
    public boolean getEnd_deadline_checked()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getEnd_deadline_checked();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    /**
     * Returns the bean's max-time flag through the same business protocol as the other two flag
     * getters.
     */
    public boolean getMax_time_checked()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, true);

            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean) ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            return bean.getMax_time_checked();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            // This is the last business method. remove and the coherence methods that follow keep
            // the same catch and finally layout but change when and how the instance context is
            // fetched.
            postInvoke(ctx);
        }
    }




    // local remove
    public void remove() throws RemoveException
    {
        // Local removal calls no bean method. After the security check it marks the instance
        // context for the current transaction as removed, and the bean instance is never fetched
        // or cast.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};

        RequestCtx ctx = preInvoke(2);
        // The security check runs first inside the try, before any instance is fetched, so
        // ejbInv.bean is still unset when it is checked.
        try
        {
            checkSecurity(ejbInv);
            // Here getICtx receives false, as in the coherence methods, whereas every business
            // method passes true.
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            // bmcalled is set before setRemoved, so postInvoke treats the call as having reached
            // its target even if setRemoved itself throws.
            ctx.bmcalled = true;
            // The removal is recorded on the context object. Any persistent effect depends on what
            // postInvoke and the container do with that context after this method returns.
            ictx.setRemoved();
        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            // As in the business methods, postInvoke runs whether setRemoved succeeded or threw,
            // and it sees ctx.sysExc only for failures matched above.
            postInvoke(ctx);
        }
    }


    /************************ Coherence Methods ************************/

    @Override
    public Object getPrimaryKey()
    {
        // Overrides the inherited key. The raw value from JEntityLocal is cast to PName and
        // encoded by the local home acting as a Coder, so callers of getPrimaryKey see the encoded
        // form rather than the persistent name itself.
        try{
            // The home is obtained and cast on every call and never stored. A home that is not a
            // Coder fails here with ClassCastException, which the catch below handles.
            Coder coder = (Coder)this.getEJBLocalHome();
            return coder.encode((PName)super.getPrimaryKey());
        }catch(Exception e){
            // Any failure, whether a ClassCastException or an exception from encode, is logged at
            // ERROR with its stack and then rethrown as EJBException. The rethrown exception
            // carries the same message and the original as cause, so nothing is silently replaced
            // by a default key.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    /**
     * Returns the inherited key cast to PName with no encoding. The encoding step through the
     * home's Coder is the only difference from getPrimaryKey, and no preInvoke or security check
     * is involved in either.
     */
    public PName getPName()
    {
        return (PName)super.getPrimaryKey();
    }

    // Manager (Get)

    public JOnASWfActivityMgrCoherenceHelper jonasGet_manager()
    {
        // Coherence getter for the manager link. It follows the business protocol except that
        // preInvoke receives 3 and getICtx receives false. The EJBInvocation is built inside the
        // try with neither signature nor arguments assigned.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // ret starts as null, but every catch clause rethrows, so the return after finally is
        // reached only on success. It then holds whatever bean.jonasGet_manager returned.
        JOnASWfActivityMgrCoherenceHelper ret = null;
        // preInvoke still runs before the try, so the finally pairing with postInvoke is the same
        // as in the business methods. The value passed is 3 here and in every other coherence
        // method.
        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            // Only bean is assigned on this invocation object. Its methodPermissionSignature and
            // arguments keep whatever values EJBInvocation's constructor leaves, unlike the
            // business methods, which set both explicitly.
            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            ret = bean.jonasGet_manager();
        }

        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
        // Returning after finally means postInvoke has already run when the value is handed back.
        // This is the same order the business getters reach by returning inside the try.
        return ret;
    }


    // Manager (Set)
    public void jonasSet_manager(JOnASWfActivityMgrCoherenceHelper objref)
    {
        // Passes objref to bean.jonasSet_manager under the coherence protocol. objref is not
        // recorded in the invocation, so the security check receives only the instance.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // A null objref is forwarded unchanged. Any handling of an absent manager is done in
            // the bean.
            bean.jonasSet_manager(objref);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    // Container (Get)

    public JOnASWfProcessCoherenceHelper jonasGetContainer()
    {
        // Coherence getter for the container link, laid out like jonasGet_manager: the result is
        // held in ret and returned after postInvoke.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        JOnASWfProcessCoherenceHelper ret = null;
        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            ret = bean.jonasGetContainer();
        }

        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
        // ret is returned only on the success path, because each catch clause above throws before
        // control can reach this line.
        return ret;
    }


    // Container (Set)
    public void jonasSetContainer(JOnASWfProcessCoherenceHelper objref)
    {
        // Passes objref to bean.jonasSetContainer under the coherence protocol, with the
        // invocation carrying only the instance.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            bean.jonasSetContainer(objref);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    // Assignments (Get)

    public java.util.Collection jonasGetAssignments()
    {
        // Coherence getter for the assignments collection. The raw Collection from
        // bean.jonasGetAssignments is stored in ret and returned after postInvoke, with no copy
        // made here.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        java.util.Collection ret = null;
        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // Because the collection reference is returned unchanged, the caller holds the same
            // object the bean returned.
            ret = bean.jonasGetAssignments();
        }

        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
        return ret;
    }


    // Assignments (Set)
    public void jonasSetAssignments(java.util.Collection objref)
    {
        // Passes the whole assignments collection to bean.jonasSetAssignments. The collection is
        // not copied or checked here, and null is forwarded as is.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // The bean call is the only effect. No other relationship on this instance is touched
            // by this wrapper.
            bean.jonasSetAssignments(objref);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    // Assignments (add)

    public void jonasAddAssignments(JOnASWfAssignmentCoherenceHelper objref)
    {
        // Forwards a single assignment to bean.jonasAddAssignments under the coherence protocol.
        // Adding a reference that is already present is not detected at this layer.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            // objref is passed straight to the bean and is not placed in the invocation, so the
            // security check receives only the instance.
            bean.jonasAddAssignments(objref);
        }

        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    // Assignments (remove)
    public void jonasRemoveAssignments(JOnASWfAssignmentCoherenceHelper objref)
    {
        // Forwards a single assignment to bean.jonasRemoveAssignments. Removing a reference that
        // is absent is passed to the bean like any other, without a check here.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            bean.jonasRemoveAssignments(objref);
        }

        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    // Tasks (Get)

    public java.util.Collection jonasGetTasks()
    {
        // Coherence getter for the tasks collection. The raw Collection from bean.jonasGetTasks is
        // kept in ret and returned after postInvoke, which differs from getTasks only in protocol
        // and bean method.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        java.util.Collection ret = null;
        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            ret = bean.jonasGetTasks();
        }

        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
        return ret;
    }


    // Tasks (Set)
    public void jonasSetTasks(java.util.Collection objref)
    {
        // Passes a whole tasks collection to bean.jonasSetTasks, with the same coherence protocol
        // and lack of copying as jonasSetAssignments.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            bean.jonasSetTasks(objref);

        }
        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    // Tasks (add)

    public void jonasAddTasks(JOnASWfTaskCoherenceHelper objref)
    {
        // Forwards a single task to bean.jonasAddTasks. Duplicate or null references are passed on
        // without a check at this layer.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            bean.jonasAddTasks(objref);
        }

        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            postInvoke(ctx);
        }
    }


    // Tasks (remove)
    public void jonasRemoveTasks(JOnASWfTaskCoherenceHelper objref)
    {
        // Forwards a single task to bean.jonasRemoveTasks under the coherence protocol, mirroring
        // jonasRemoveAssignments.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx = preInvoke(3);
        try
        {
            JEntityContext ictx = bs.getICtx(ctx.currTx, false);

            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfActivity1170073735Bean bean = (JOnASWfActivity1170073735Bean)ictx.getInstance();

            ejbInv.bean = bean;
            checkSecurity(ejbInv);

            ctx.bmcalled = true;
            bean.jonasRemoveTasks(objref);
        }

        catch (javax.ejb.EJBException se)
        {
            ctx.sysExc = se;
            throw se;
        }
        catch (RuntimeException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("RuntimeException thrown by" + " an enterprise Bean", re);
        }
        catch (java.lang.Error er)
        {
            ctx.sysExc = er;
            throw new javax.ejb.EJBException("Error thrown by an" + " enterprise Bean" + er);
        }
        catch(java.rmi.RemoteException re)
        {
            ctx.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:",re);
        }
        finally
        {
            // As in every method above, postInvoke here closes the request opened by preInvoke. It
            // is the last step whether the removal succeeded or one of the catch clauses rethrew.
            postInvoke(ctx);
        }
    }


}
