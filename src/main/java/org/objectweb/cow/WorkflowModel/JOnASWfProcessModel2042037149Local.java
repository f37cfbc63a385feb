/*
 * Provides the local object for one process-model entity, so that callers reach the bean only
 * through a container request. Each accessor follows the same order: describe the call in an
 * EJBInvocation, open a RequestCtx with preInvoke, get the JEntityContext for ctx.currTx from
 * getICtx, take the bean instance from it, run checkSecurity, set ctx.bmcalled and delegate to the
 * bean. A failure is stored in ctx.sysExc and leaves as an EJBException, and postInvoke in finally
 * closes the request on every path. Internally the identity is a JORM PName, which getPrimaryKey
 * turns into the String key through the local home acting as Coder.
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

/**
 * Besides the local business interface, this class implements PObject so JORM can work with it by
 * PName, and the coherence helper so the relationship field can be read and written through the
 * same wrapped path.
 */
public class JOnASWfProcessModel2042037149Local extends JEntityLocal implements PObject, WfProcessModelLocal, JOnASWfProcessModelCoherenceHelper {
    /**
     * JOnAS generated parametrized constructor
     */
    public JOnASWfProcessModel2042037149Local(JEntityFactory ctrl) {
        // The factory is passed up to JEntityLocal, and getPrimaryKey later casts
        // getEJBLocalHome() to Coder.
        super(ctrl);
    }

    /**
     * JOnAS generated method getKey -> getKey
     */
    public java.lang.String getKey() {
        // Read accessor for the key field; the other single-field accessors below repeat this
        // pattern and differ only in the bean method called and the arguments recorded.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext ictx;
        EJBInvocation inv;
        RequestCtx ctx = null;
        JOnASWfProcessModel2042037149Bean entity = null;
        inv = new EJBInvocation();
        // The empty signature and the argument array travel with the invocation into
        // checkSecurity; a call with no parameters records a zero-length array, not null.
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        // preInvoke comes before the try, so if it throws there is no request for postInvoke to
        // close.
        ctx = preInvoke(2);
        try {
            // The context is looked up for the transaction that preInvoke attached to ctx, so the
            // bean read here is the instance bound to that transaction.
            ictx = bs.getICtx(ctx.currTx, true);
            entity = (JOnASWfProcessModel2042037149Bean) ictx.getInstance();
            inv.bean = entity;
            // The security check runs only after inv.bean is set, because the invocation must name
            // the target instance before the check.
            checkSecurity(inv);
            // bmcalled is set only once every container step has passed, so it records whether the
            // bean method itself was reached.
            ctx.bmcalled = true;
            return entity.getKey();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            // postInvoke runs whether the call returned or threw, and it receives ctx with any
            // sysExc set above.
            postInvoke(ctx);
        }
    }

    /**
     * JOnAS generated method getModel -> getModel
     */
    public java.lang.String getModel() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext ictx;
        EJBInvocation inv;
        RequestCtx ctx = null;
        JOnASWfProcessModel2042037149Bean entity = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        ctx = preInvoke(2);
        try {
            ictx = bs.getICtx(ctx.currTx, true);
            entity = (JOnASWfProcessModel2042037149Bean) ictx.getInstance();
            inv.bean = entity;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return entity.getModel();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * JOnAS generated method setAncestor -> setAncestor
     */
    public void setAncestor(java.lang.String ancestor) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext ictx;
        EJBInvocation inv;
        RequestCtx ctx = null;
        JOnASWfProcessModel2042037149Bean entity = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The new value is recorded in the invocation so that checkSecurity sees the actual
        // argument.
        inv.arguments = new Object[] { ancestor };
        ctx = preInvoke(2);
        try {
            ictx = bs.getICtx(ctx.currTx, true);
            entity = (JOnASWfProcessModel2042037149Bean) ictx.getInstance();
            inv.bean = entity;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // Nothing is returned; any change to the stored field is made inside the bean method.
            entity.setAncestor(ancestor);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * JOnAS generated method setModel -> setModel
     */
    public void setModel(java.lang.String model) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext ictx;
        EJBInvocation inv;
        RequestCtx ctx = null;
        JOnASWfProcessModel2042037149Bean entity = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { model };
        ctx = preInvoke(2);
        try {
            ictx = bs.getICtx(ctx.currTx, true);
            entity = (JOnASWfProcessModel2042037149Bean) ictx.getInstance();
            inv.bean = entity;
            checkSecurity(inv);
            ctx.bmcalled = true;
            entity.setModel(model);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * JOnAS generated method getAncestor -> getAncestor
     */
    public java.lang.String getAncestor() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext ictx;
        EJBInvocation inv;
        RequestCtx ctx = null;
        JOnASWfProcessModel2042037149Bean entity = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        ctx = preInvoke(2);
        try {
            ictx = bs.getICtx(ctx.currTx, true);
            entity = (JOnASWfProcessModel2042037149Bean) ictx.getInstance();
            inv.bean = entity;
            checkSecurity(inv);
            ctx.bmcalled = true;
            return entity.getAncestor();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * JOnAS generated method remove -> remove
     */
    public void remove() throws javax.ejb.RemoveException {
        // Removes the entity this local object stands for, while the entity context stays open
        // until the request ends.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext ictx;
        EJBInvocation inv;
        RequestCtx ctx = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        ctx = preInvoke(2);
        try {
            // Here the security check runs before the context lookup, and inv.bean is never set,
            // so the check sees no bean instance.
            checkSecurity(inv);
            // Unlike the business accessors, this lookup passes false as the second argument of
            // getICtx.
            ictx = bs.getICtx(ctx.currTx, false);
            ctx.bmcalled = true;
            // The context is only marked as removed and no bean method is called; anything that
            // follows from the mark happens in container code.
            ictx.setRemoved();
            return;
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * JOnAS implementation of the getPrimaryKey() method.
     */
    public Object getPrimaryKey() {
        try {
            // super.getPrimaryKey() holds a PName, and the home's encode converts it to the String
            // key; a null or null-valued PName comes back as null.
            return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception pe) {
            // Any failure in the cast or in encoding is logged at ERROR level and then raised as
            // an EJBException that keeps the cause.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", pe);
            throw new EJBException("Impossible to translate the PName in Primary key", pe);
        }
    }

    /**
     * JOnAS's implementation of the getPName() method.
     */
    public org.objectweb.jorm.naming.api.PName getPName() {
        // Returns the stored PName with no encoding, which is the form JORM uses, unlike the
        // String that getPrimaryKey returns.
        return (PName) super.getPrimaryKey();
    }

    /**
     * JOnAS generated method jonasGetJonasCMRWfProcessMgr_to_WfProcessModel -> jonasGetJonasCMRWfProcessMgr_to_WfProcessModel
     */
    public org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper jonasGetJonasCMRWfProcessMgr_to_WfProcessModel() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext ictx;
        EJBInvocation inv;
        RequestCtx ctx = null;
        org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper ret = null;
        JOnASWfProcessModel2042037149Bean entity;
        // The relationship accessors pass 3 to preInvoke, where the field accessors pass 2, and
        // they build no method signature or argument array.
        ctx = preInvoke(3);
        try {
            // Like remove, this lookup passes false to getICtx.
            ictx = bs.getICtx(ctx.currTx, false);
            // The invocation is created inside the try, so only the bean reference is set on it
            // before the security check.
            inv = new EJBInvocation();
            entity = (JOnASWfProcessModel2042037149Bean) ictx.getInstance();
            inv.bean = entity;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // Returns the related process-manager helper as the bean holds it, and the container
            // request is still closed in finally.
            return entity.jonasGetJonasCMRWfProcessMgr_to_WfProcessModel();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }

    /**
     * JOnAS generated method jonasSetJonasCMRWfProcessMgr_to_WfProcessModel -> jonasSetJonasCMRWfProcessMgr_to_WfProcessModel
     */
    public void jonasSetJonasCMRWfProcessMgr_to_WfProcessModel(org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper jonasCMRField0) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext ictx;
        EJBInvocation inv;
        RequestCtx ctx = null;
        JOnASWfProcessModel2042037149Bean entity;
        ctx = preInvoke(3);
        try {
            ictx = bs.getICtx(ctx.currTx, false);
            inv = new EJBInvocation();
            entity = (JOnASWfProcessModel2042037149Bean) ictx.getInstance();
            inv.bean = entity;
            checkSecurity(inv);
            ctx.bmcalled = true;
            // The helper passed in is handed to the bean unchanged; no null check is made at this
            // level.
            entity.jonasSetJonasCMRWfProcessMgr_to_WfProcessModel(jonasCMRField0);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            postInvoke(ctx);
        }
    }

}
