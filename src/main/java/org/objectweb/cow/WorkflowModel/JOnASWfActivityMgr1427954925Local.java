/*
 * Wraps each call on one entity bean behind a local interface. Every business method logs, fills
 * an EJBInvocation with the call's arguments, opens a RequestCtx with preInvoke, fetches the bean
 * instance bound to the current transaction, runs checkSecurity, delegates to the bean and closes
 * with postInvoke in a finally block. Failures are recorded in ctx.sysExc before they leave as
 * EJBException. The jonas* relationship accessors use the same wrapping, with preInvoke(3) and a
 * false flag to getICtx. remove marks the context removed rather than calling the bean, while
 * getPrimaryKey and getPName expose the stored key in encoded and in raw PName form.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.WorkflowModel.WfActivity;

/**
 * Declares no fields of its own. preInvoke, postInvoke, checkSecurity, getEJBLocalHome and the bs
 * field used in every method are all inherited from JEntityLocal, so any state shared between
 * calls lives in that superclass, the request context or the bean instance.
 */
public class JOnASWfActivityMgr1427954925Local extends org.objectweb.jonas_ejb.container.JEntityLocal implements org.objectweb.jonas_ejb.container.jorm.PObject, org.objectweb.cow.WorkflowModel.WfActivityMgrLocal, org.objectweb.cow.WorkflowModel.JOnASWfActivityMgrCoherenceHelper {

    
    /**
     * Only hands the factory to the superclass; nothing else is set up here, so an instance can be
     * used as soon as it is built.
     */
    public JOnASWfActivityMgr1427954925Local(org.objectweb.jonas_ejb.container.JEntityFactory pmFactory) {
        super(pmFactory);
    }

    /**
     * Shows the pattern every business method below repeats. It builds the invocation, calls
     * preInvoke(2), gets the bean instance for ctx.currTx, checks security, marks the bean as
     * called and delegates. postInvoke runs on every exit, including the normal return.
     */
    public String name() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        // The invocation record must be complete, with its bean set, before checkSecurity sees it.
        // An empty arguments array matches this method's empty parameter list.
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {};

        // Called before the try, so if preInvoke itself throws, the finally block is never entered
        // and postInvoke is not called for a context that was never returned.
        RequestCtx ctx = preInvoke(2);
        try {
            // Looks up the context for the caller's transaction with the flag true, then casts
            // twice: once to JEntityContext and once from getInstance to the bean class. A failed
            // cast is a RuntimeException and is wrapped by the second catch clause below.
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            // Must follow the assignment of inv.bean. If the check throws, the bmcalled assignment
            // below is never reached.
            checkSecurity(inv);
            // Set only after the security check has passed, just before the delegation, so
            // postInvoke can tell whether control got as far as the bean.
            ctx.bmcalled = true;
            // A BaseException from the bean, unless it is a RuntimeException, matches none of the
            // catch clauses. It reaches the caller unchanged with ctx.sysExc not set, though
            // postInvoke still runs.
            return bm.name();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            // Runs on the normal return and on every exception path alike. It pairs with the
            // preInvoke above, so each request context opened by this method is handed back
            // exactly once.
            postInvoke(ctx);
        }
    }
    /**
     * Declares no checked exceptions, so the bean's getId cannot throw BaseException here. Apart
     * from that it follows the same path as name.
     */
    public String getId() {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            // The returned String is passed back as the bean gives it; no copy or conversion
            // happens in this layer.
            return bm.getId();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * Same wrapping as name. Only the delegated bean method differs, and BaseException is again
     * left to pass through untouched.
     */
    public String version() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            return bm.version();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * Same wrapping as name, delegating to the bean's category.
     */
    public String category() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            return bm.category();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * Same wrapping as name, delegating to the bean's description.
     */
    public String description() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            return bm.description();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * Declares no checked exceptions, like getId. Its result comes straight from the bean.
     */
    public String getModel() {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            return bm.getModel();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * The one business method with several parameters. It also declares NotEnabled, which, like
     * BaseException, is not caught here unless it is unchecked.
     */
    public org.objectweb.cow.WorkflowModel.WfActivityLocal create_activity(org.objectweb.cow.WorkflowModel.WfProcessLocal process, java.lang.String activity_id, java.lang.String name) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.NotEnabled {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        // Arguments are stored in parameter order, so index 0 is process, 1 is activity_id and 2
        // is name, as checkSecurity receives them.
        inv.arguments = new Object[] {process, activity_id, name};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            // The returned WfActivityLocal is whatever the bean creates; this wrapper does not
            // check it for null or register it anywhere itself.
            return bm.create_activity(process, activity_id, name);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * Returns the bean's NameValueInfo array directly. Any change a caller makes to the array is
     * not isolated by this layer.
     */
    public org.omg.WfBase.NameValueInfo[] context_signature() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            return bm.context_signature();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * Mirrors context_signature, delegating to the bean's result_signature through the same steps.
     */
    public org.omg.WfBase.NameValueInfo[] result_signature() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            return bm.result_signature();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * The long count is returned by value from the bean, so there is no null case, only whatever
     * value the bean computes.
     */
    public long how_many_activity() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            return bm.how_many_activity();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * Takes the imported WfActivity type rather than a local interface. The single parameter is
     * also the single element of inv.arguments.
     */
    public boolean is_member_of_activity(WfActivity activity) throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {activity};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            return bm.is_member_of_activity(activity);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * Reads the state object from the bean through the standard wrapping, with no conversion of
     * the returned activity_mgr_stateType.
     */
    public activity_mgr_stateType activity_mgr_state() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            return bm.activity_mgr_state();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * Void setter. The new state is put into inv.arguments before the security check, and
     * TransitionNotAllowed from the bean passes through the same way BaseException does.
     */
    public void set_activity_mgr_state(activity_mgr_stateType state) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.TransitionNotAllowed {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {state};

        RequestCtx ctx = preInvoke(2);
        try {
            org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean bm = (org.objectweb.cow.WorkflowModel.JOnASWfActivityMgr1427954925Bean) ((org.objectweb.jonas_ejb.container.JEntityContext)bs.getICtx(ctx.currTx, true)).getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            // With no return value, control falls through to the finally block once the bean's
            // setter returns normally.
            bm.set_activity_mgr_state(state);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    /**
     * Ends the entity's life in this transaction without calling any bean method. RemoveException
     * is declared, but nothing in this body throws it directly.
     */
    public void remove() throws javax.ejb.RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        
        String mName = "";
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = mName;
        inv.arguments = new Object[] {};

        // Uses the same preInvoke(2) as the business methods, so removal runs under the same kind
        // of request setup.
        RequestCtx ctx = preInvoke(2);
        // The security check runs inside the try, as in the business methods, so a failure
        // there goes through the sysExc bookkeeping and postInvoke.
        try {
            checkSecurity(inv);

            // Fetched with the flag false, unlike the business methods. Only the context is needed
            // here, because removal acts on it rather than on a bean instance.
            JEntityContext ctxi = (JEntityContext) bs.getICtx(ctx.currTx, false);
            ctx.bmcalled = true;
            // Marks the context as removed. Setting bmcalled just before this lets postInvoke
            // treat the removal like a completed bean call.
            ctxi.setRemoved();

        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * Turns the internal key into the form callers expect. It casts the local home to Coder and
     * encodes the PName held by the superclass.
     */
    @Override
    public Object getPrimaryKey() {
        try {
            // Two casts and an encode happen in one expression. If the home is not a Coder, the
            // stored key is not a PName or encode fails, the catch below handles it.
            return ((org.objectweb.jonas_ejb.container.jorm.Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        }
        catch (Exception e) {
            TraceEjb.interp.log(BasicLevel.ERROR,"Impossible to translate the PName in Primary key",e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    /**
     * Returns the raw persistence name without encoding and without the request wrapping. A stored
     * key that is not a PName fails with ClassCastException here, since nothing catches it.
     */
    public PName getPName() {
        return (PName) super.getPrimaryKey();
    }

    /**
     * Relationship getter that uses preInvoke(3) instead of 2. As with remove, it fetches the
     * context with the flag false, then takes the bean instance from that context.
     */
    public JOnASWfActivityModelCoherenceHelper jonasGetWfActivityModel() {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctxi = (JEntityContext) bs.getICtx(ctx.currTx, false);
            // Created inside the try, unlike in the business methods. inv.arguments is never set
            // for these accessors, so checkSecurity receives only the bean.
            EJBInvocation inv = new EJBInvocation();
            JOnASWfActivityMgr1427954925Bean bm = (JOnASWfActivityMgr1427954925Bean)ctxi.getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            // The coherence helper is returned as the bean holds it; this wrapper adds nothing to
            // the reference.
            return bm.jonasGetWfActivityModel();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    
    /**
     * Setter counterpart of jonasGetWfActivityModel. The incoming helper reference goes straight
     * to the bean and is not recorded in the invocation.
     */
    public void jonasSetWfActivityModel(JOnASWfActivityModelCoherenceHelper chRef) {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctxi = (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASWfActivityMgr1427954925Bean bm = (JOnASWfActivityMgr1427954925Bean)ctxi.getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            // A null chRef is passed on unchanged; what happens with it is up to the bean.
            bm.jonasSetWfActivityModel(chRef);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    
    /**
     * Returns the bean's raw Collection of related activities. Callers share whatever collection
     * object the bean gives back.
     */
    public Collection jonasGet_activities() {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctxi = (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASWfActivityMgr1427954925Bean bm = (JOnASWfActivityMgr1427954925Bean)ctxi.getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            return bm.jonasGet_activities();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    
    /**
     * Replaces the whole related collection through the bean in one call, under the same
     * preInvoke(3), security check and postInvoke steps.
     */
    public void jonasSet_activities(Collection chRef) {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctxi = (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASWfActivityMgr1427954925Bean bm = (JOnASWfActivityMgr1427954925Bean)ctxi.getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            bm.jonasSet_activities(chRef);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    
    
    /**
     * Adds a single related activity, given by its coherence helper. Adding twice, or adding null,
     * is handled only by the bean's own logic.
     */
    public void jonasAdd_activities(JOnASWfActivityCoherenceHelper chRef) {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctxi = (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASWfActivityMgr1427954925Bean bm = (JOnASWfActivityMgr1427954925Bean)ctxi.getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            bm.jonasAdd_activities(chRef);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    
    /**
     * Removes a single related activity by its helper. It is the counterpart of
     * jonasAdd_activities and follows the same steps in the same order.
     */
    public void jonasRemove_activities(JOnASWfActivityCoherenceHelper chRef) {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        RequestCtx ctx = preInvoke(3);
        try {
            JEntityContext ctxi = (JEntityContext) bs.getICtx(ctx.currTx, false);
            EJBInvocation inv = new EJBInvocation();
            JOnASWfActivityMgr1427954925Bean bm = (JOnASWfActivityMgr1427954925Bean)ctxi.getInstance();
            inv.bean = bm;

            checkSecurity(inv);
            ctx.bmcalled = true;
            // Returns nothing. If the bean throws, the failure is recorded in ctx.sysExc and
            // translated as in every other method before postInvoke closes the request.
            bm.jonasRemove_activities(chRef);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:", re);
        } finally {
            postInvoke(ctx);
        }
    }
    
}
