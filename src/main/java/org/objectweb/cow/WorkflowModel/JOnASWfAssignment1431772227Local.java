/*
 * Local-view entity object for an assignment, running each call through the container. A call
 * opens a request context with `preInvoke`, fetches the bean instance for the request's
 * transaction from `bs`, and fills an `EJBInvocation` for `checkSecurity`. It then sets
 * `bmcalled`, calls the bean, and always ends with `postInvoke` in `finally`. Before an exception
 * leaves, it is stored in `ictx.sysExc`: an `EJBException` is rethrown as is, while other runtime
 * exceptions, Errors and `RemoteException`s are wrapped in `EJBException`. The
 * `jonasGet`/`jonasSet` methods move coherence-helper references to and from the bean.
 * `getPrimaryKey` turns the stored persistent name into an external key through the home.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBException;


public class JOnASWfAssignment1431772227Local
    extends  org.objectweb.jonas_ejb.container.JEntityLocal
    implements  org.objectweb.jonas_ejb.container.jorm.PObject,  org.objectweb.cow.WorkflowModel.WfAssignmentLocal, JOnASWfAssignmentCoherenceHelper
{

    /**
     * The factory goes to `JEntityLocal`, which supplies `bs`, `preInvoke`, `postInvoke` and
     * `checkSecurity` used below.
     */
    public JOnASWfAssignment1431772227Local(org.objectweb.jonas_ejb.container.JEntityFactory factory)
    {
        super(factory);
    }

    /**
     * `BaseException` is checked and not caught here, so it propagates untouched with
     * `ictx.sysExc` left unset, while `postInvoke` still runs.
     */
    public WfTaskLocal task()  throws org.omg.WfBase.BaseException {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "";
        // The argument array mirrors the method's parameters (none here) and is what
        // `checkSecurity` receives.
        inv.arguments = new Object[] { };
        // `preInvoke` runs before the try, so if it throws, `postInvoke` is skipped. Once it
        // returns, the `finally` guarantees exactly one `postInvoke` for this context.
        org.objectweb.jonas_ejb.container.RequestCtx ictx = preInvoke(2);
        try {
            // The instance context is looked up for the transaction recorded in `ictx`, and the
            // bean instance is taken from it.
            JOnASWfAssignment1431772227Bean bean = ( JOnASWfAssignment1431772227Bean) bs.getICtx(ictx.currTx, true).getInstance();
            inv.bean = bean;
            // `inv.bean` must be set before this check, which is why the bean is fetched first.
            checkSecurity(inv);
            // Set only after the security check passes, so a security failure leaves the flag as
            // it was.
            ictx.bmcalled = true;
            return bean.task();
        } catch (javax.ejb.EJBException eex) {
            ictx.sysExc = eex;
            throw eex;
        } catch (java.lang.RuntimeException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error err) {
            ictx.sysExc = err;
            // The `Error` is only appended to the message text; it is not chained as a cause.
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + err);
        } catch (java.rmi.RemoteException rex) {
            // Some call in the try declares `RemoteException`. Local callers never see it
            // directly; it arrives wrapped in `EJBException`.
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("Remote Exception raised:", rex);
        } finally {
            postInvoke(ictx);
        }
    }

    /**
     * Declares no checked exceptions, so every failure reaches the caller as an `EJBException`, or
     * as the bean's own `EJBException` unchanged.
     */
    public WfResourceLocal getAssignee() {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { };
        org.objectweb.jonas_ejb.container.RequestCtx ictx = preInvoke(2);
        try {
            JOnASWfAssignment1431772227Bean bean = ( JOnASWfAssignment1431772227Bean) bs.getICtx(ictx.currTx, true).getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            ictx.bmcalled = true;
            return bean.getAssignee();
        } catch (javax.ejb.EJBException eex) {
            ictx.sysExc = eex;
            throw eex;
        } catch (java.lang.RuntimeException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error err) {
            ictx.sysExc = err;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + err);
        } catch (java.rmi.RemoteException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("Remote Exception raised:", rex);
        } finally {
            postInvoke(ictx);
        }
    }

    /**
     * The new assignee is put into `inv.arguments` so the security check sees it. `BaseException`
     * and `InvalidResource` from the bean pass through without setting `ictx.sysExc`.
     */
    public void set_assignee(org.omg.WorkflowModel.WfResource assignee)  throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.InvalidResource {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { assignee };
        org.objectweb.jonas_ejb.container.RequestCtx ictx = preInvoke(2);
        try {
            JOnASWfAssignment1431772227Bean bean = ( JOnASWfAssignment1431772227Bean) bs.getICtx(ictx.currTx, true).getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            ictx.bmcalled = true;
            bean.set_assignee(assignee);
        } catch (javax.ejb.EJBException eex) {
            ictx.sysExc = eex;
            throw eex;
        } catch (java.lang.RuntimeException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error err) {
            ictx.sysExc = err;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + err);
        } catch (java.rmi.RemoteException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("Remote Exception raised:", rex);
        } finally {
            postInvoke(ictx);
        }
    }

    /**
     * No bean method is called: the context is fetched and marked removed. `checkSecurity` runs
     * with `inv.bean` unset, since no instance is loaded first.
     */
    public void remove() throws javax.ejb.RemoveException {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { };
        org.objectweb.jonas_ejb.container.RequestCtx ictx = preInvoke(2);
        try {
            checkSecurity(inv);
            org.objectweb.jonas_ejb.container.JEntityContext ctx_ = bs.getICtx(ictx.currTx, false);
            ictx.bmcalled = true;
            ctx_.setRemoved();
        } catch (javax.ejb.EJBException eex) {
            ictx.sysExc = eex;
            throw eex;
        } catch (java.lang.RuntimeException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error err) {
            ictx.sysExc = err;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + err);
        } catch (java.rmi.RemoteException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("Remote Exception raised:", rex);
        } finally {
            postInvoke(ictx);
        }
    }

    /**
     * The primary key kept by the superclass is a persistent name. The home is cast to `Coder` and
     * encodes it into the key callers see. Any failure, including a home that is not a `Coder`, is
     * logged at `ERROR` and rethrown as `EJBException`.
     */
    @Override
    public Object getPrimaryKey() {
        try {
            return ((org.objectweb.jonas_ejb.container.jorm.Coder) getEJBLocalHome()).encode((org.objectweb.jorm.naming.api.PName) (super.getPrimaryKey()));
        } catch (Exception ex1) {
            org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, "Impossible to translate the PName in Primary key", ex1);
            throw new EJBException("Impossible to translate the PName in Primary key", ex1);
        }
    }

    /**
     * Returns the persistent name as stored, without the `Coder` translation that `getPrimaryKey`
     * applies.
     */
    public org.objectweb.jorm.naming.api.PName getPName() {
        return (org.objectweb.jorm.naming.api.PName) (super.getPrimaryKey());
    }

    /**
     * Unlike the business methods, this builds `inv` inside the try and leaves its arguments and
     * permission signature unset. The local `bean` only serves to fill `inv.bean`.
     */
    public JOnASWfTaskCoherenceHelper jonasGetTask() {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        Object bean = null;
        // All six coherence accessors pass 3 to `preInvoke`, where the business methods above pass
        // 2.
        org.objectweb.jonas_ejb.container.RequestCtx ictx = preInvoke(3);
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx_ = bs.getICtx(ictx.currTx, false);
            org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            JOnASWfAssignment1431772227Bean do_ = ( JOnASWfAssignment1431772227Bean) ctx_.getInstance();
            bean = do_;
            inv.bean = bean;
            checkSecurity(inv);
            ictx.bmcalled = true;
            // The helper reference comes straight from the bean, with no conversion.
            JOnASWfTaskCoherenceHelper result = do_.jonasGetTask();
            return result;
        } catch (javax.ejb.EJBException eex) {
            ictx.sysExc = eex;
            throw eex;
        } catch (java.lang.RuntimeException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error err) {
            ictx.sysExc = err;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + err);
        } catch (java.rmi.RemoteException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("Remote Exception raised:", rex);
        } finally {
            postInvoke(ictx);
        }
    }

    /**
     * Hands the task helper to the bean under the same context, security and `postInvoke` handling
     * as the getters.
     */
    public void jonasSetTask(JOnASWfTaskCoherenceHelper task) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.container.RequestCtx ictx = preInvoke(3);
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx_ = bs.getICtx(ictx.currTx, false);
            org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            JOnASWfAssignment1431772227Bean do_ = ( JOnASWfAssignment1431772227Bean) ctx_.getInstance();
            inv.bean = do_;
            checkSecurity(inv);
            ictx.bmcalled = true;
            do_.jonasSetTask(task);
        } catch (javax.ejb.EJBException eex) {
            ictx.sysExc = eex;
            throw eex;
        } catch (java.lang.RuntimeException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error err) {
            ictx.sysExc = err;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + err);
        } catch (java.rmi.RemoteException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("Remote Exception raised:", rex);
        } finally {
            postInvoke(ictx);
        }
    }

    /**
     * Same steps as `jonasGetTask`, returning the bean's resource helper.
     */
    public JOnASWfResourceCoherenceHelper jonasGetAssignee() {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        Object bean = null;
        org.objectweb.jonas_ejb.container.RequestCtx ictx = preInvoke(3);
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx_ = bs.getICtx(ictx.currTx, false);
            org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            JOnASWfAssignment1431772227Bean do_ = ( JOnASWfAssignment1431772227Bean) ctx_.getInstance();
            bean = do_;
            inv.bean = bean;
            checkSecurity(inv);
            ictx.bmcalled = true;
            JOnASWfResourceCoherenceHelper result = do_.jonasGetAssignee();
            return result;
        } catch (javax.ejb.EJBException eex) {
            ictx.sysExc = eex;
            throw eex;
        } catch (java.lang.RuntimeException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error err) {
            ictx.sysExc = err;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + err);
        } catch (java.rmi.RemoteException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("Remote Exception raised:", rex);
        } finally {
            postInvoke(ictx);
        }
    }

    /**
     * Stores the resource helper through the bean, mirroring `jonasSetTask`.
     */
    public void jonasSetAssignee(JOnASWfResourceCoherenceHelper assignee) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.container.RequestCtx ictx = preInvoke(3);
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx_ = bs.getICtx(ictx.currTx, false);
            org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            JOnASWfAssignment1431772227Bean do_ = ( JOnASWfAssignment1431772227Bean) ctx_.getInstance();
            inv.bean = do_;
            checkSecurity(inv);
            ictx.bmcalled = true;
            do_.jonasSetAssignee(assignee);
        } catch (javax.ejb.EJBException eex) {
            ictx.sysExc = eex;
            throw eex;
        } catch (java.lang.RuntimeException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error err) {
            ictx.sysExc = err;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + err);
        } catch (java.rmi.RemoteException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("Remote Exception raised:", rex);
        } finally {
            postInvoke(ictx);
        }
    }

    /**
     * Same steps as `jonasGetTask`, returning the bean's activity helper.
     */
    public JOnASWfActivityCoherenceHelper jonasGetActivity() {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        Object bean = null;
        org.objectweb.jonas_ejb.container.RequestCtx ictx = preInvoke(3);
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx_ = bs.getICtx(ictx.currTx, false);
            org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            JOnASWfAssignment1431772227Bean do_ = ( JOnASWfAssignment1431772227Bean) ctx_.getInstance();
            bean = do_;
            inv.bean = bean;
            checkSecurity(inv);
            ictx.bmcalled = true;
            JOnASWfActivityCoherenceHelper result = do_.jonasGetActivity();
            return result;
        } catch (javax.ejb.EJBException eex) {
            ictx.sysExc = eex;
            throw eex;
        } catch (java.lang.RuntimeException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error err) {
            ictx.sysExc = err;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + err);
        } catch (java.rmi.RemoteException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("Remote Exception raised:", rex);
        } finally {
            postInvoke(ictx);
        }
    }

    /**
     * Stores the activity helper through the bean, with the same exception recording and wrapping
     * as the other accessors.
     */
    public void jonasSetActivity(JOnASWfActivityCoherenceHelper activity) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.container.RequestCtx ictx = preInvoke(3);
        try {
            org.objectweb.jonas_ejb.container.JEntityContext ctx_ = bs.getICtx(ictx.currTx, false);
            org.objectweb.jonas_ejb.lib.EJBInvocation inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            JOnASWfAssignment1431772227Bean do_ = ( JOnASWfAssignment1431772227Bean) ctx_.getInstance();
            inv.bean = do_;
            checkSecurity(inv);
            ictx.bmcalled = true;
            do_.jonasSetActivity(activity);
        } catch (javax.ejb.EJBException eex) {
            ictx.sysExc = eex;
            throw eex;
        } catch (java.lang.RuntimeException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error err) {
            ictx.sysExc = err;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + err);
        } catch (java.rmi.RemoteException rex) {
            ictx.sysExc = rex;
            throw new javax.ejb.EJBException("Remote Exception raised:", rex);
        } finally {
            // Runs on success and on every exception path, so the context opened by `preInvoke` is
            // always closed after the bean call or failure.
            postInvoke(ictx);
        }
    }

}
