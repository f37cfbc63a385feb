/*
 * Exposes a workflow resource entity bean through its local interface by routing each call through
 * the EJB container's invocation cycle before it reaches the bean instance. Every business method
 * and relationship accessor follows one fixed order: open a request context with preInvoke, look
 * up the instance context bound to that request's transaction, run a security check, mark the bean
 * method as called, delegate to the bean, then call postInvoke in a finally block. Any failure is
 * recorded on the request context and rethrown as an unchecked EJBException. Primary keys are kept
 * internally as persistence names and encoded into a caller-facing key only on request.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Local proxy for the resource bean: it holds no bean state, fetches the bean instance from the
 * container context on every call, and also serves as the persistence object and the
 * relationship-coherence endpoint for the assignments relationship.
 */
public class JOnASWfResource252385733Local extends org.objectweb.jonas_ejb.container.JEntityLocal implements org.objectweb.jonas_ejb.container.jorm.PObject, WfResourceLocal, JOnASWfResourceCoherenceHelper {

    /**
     * The factory is handed to the superclass, which supplies preInvoke, postInvoke, checkSecurity
     * and the instance lookup that every method below relies on.
     */
    public JOnASWfResource252385733Local(JEntityFactory f) {
        super(f);
    }

    /**
     * Delegates the release of an assignment to the bean, passing both arguments through
     * unchanged; the method's own checked exceptions propagate untouched because no catch clause
     * matches them.
     */
    public void release(org.omg.WorkflowModel.WfAssignment assignment, java.lang.String result) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.NotAssigned {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        // preInvoke runs outside the try, so if it throws, postInvoke is never called for a
        // request context that was never opened.
        RequestCtx reqCtx = preInvoke(2);
        try {
            // Binds the call to the instance context for the request's current transaction;
            // business methods pass true here, while remove and the relationship accessors pass
            // false.
            iCtx = bs.getICtx(reqCtx.currTx, true);
            EJBInvocation ejbInvocation = new EJBInvocation();
            ejbInvocation.methodPermissionSignature = "";
            // The arguments are packed in declaration order so the security check sees the same
            // values the bean will receive.
            ejbInvocation.arguments = new Object[] { assignment, result };
            // The cast assumes the context always holds this bean class; a ClassCastException
            // would be caught below as a RuntimeException and wrapped.
            JOnASWfResource252385733Bean inst = (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            // Security is checked before bmcalled is set, so a rejected call leaves bmcalled false
            // when postInvoke inspects the request context.
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
            inst.release(assignment, result);
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            // Storing the failure in sysExc lets postInvoke, which receives the same request
            // context in the finally block, see that the call failed.
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            // Errors are recorded and converted as well, so callers of the local interface see
            // only EJBException for system failures.
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            // Local interface methods do not declare RemoteException, so any raised inside the try
            // is rethrown unchecked with the original as its cause.
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            // Runs on success and on every failure path, closing the request context opened by
            // preInvoke.
            postInvoke(reqCtx);
        }
    }

    /**
     * Returns the bean's resourceType value; this goes to a different bean method from
     * resource_type below, and each keeps its own result.
     */
    public java.lang.String resourceType() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(2);
        try {
            iCtx = bs.getICtx(reqCtx.currTx, true);
            EJBInvocation ejbInvocation = new EJBInvocation();
            ejbInvocation.methodPermissionSignature = "";
            ejbInvocation.arguments = new Object[] { };
            JOnASWfResource252385733Bean inst = (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
                
            // The return happens inside the try, so postInvoke still runs after the value is
            // computed and before it reaches the caller.
            return inst.resourceType();
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Setter for the resource name; unlike the getters it declares no BaseException, so anything
     * the bean throws here must be unchecked and ends up wrapped or rethrown by the clauses below.
     */
    public void set_resource_name(java.lang.String resource_name) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(2);
        try {
            iCtx = bs.getICtx(reqCtx.currTx, true);
            EJBInvocation ejbInvocation = new EJBInvocation();
            ejbInvocation.methodPermissionSignature = "";
            // The new name is the single argument exposed to the security check.
            ejbInvocation.arguments = new Object[] { resource_name };
            JOnASWfResource252385733Bean inst = (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
            inst.set_resource_name(resource_name);
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Reads the resource key from the bean within the caller's transaction, using the same
     * invocation cycle as the other getters.
     */
    public java.lang.String resource_key() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(2);
        try {
            iCtx = bs.getICtx(reqCtx.currTx, true);
            EJBInvocation ejbInvocation = new EJBInvocation();
            ejbInvocation.methodPermissionSignature = "";
            ejbInvocation.arguments = new Object[] { };
            JOnASWfResource252385733Bean inst = (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
                
            return inst.resource_key();
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Reads the resource name; pairs with set_resource_name, both reaching the same bean instance
     * for a given transaction.
     */
    public java.lang.String resource_name() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(2);
        try {
            iCtx = bs.getICtx(reqCtx.currTx, true);
            EJBInvocation ejbInvocation = new EJBInvocation();
            ejbInvocation.methodPermissionSignature = "";
            ejbInvocation.arguments = new Object[] { };
            JOnASWfResource252385733Bean inst = (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
                
            return inst.resource_name();
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Returns the bean's resource_type value, separate from the resourceType method above.
     */
    public java.lang.String resource_type() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(2);
        try {
            iCtx = bs.getICtx(reqCtx.currTx, true);
            EJBInvocation ejbInvocation = new EJBInvocation();
            ejbInvocation.methodPermissionSignature = "";
            ejbInvocation.arguments = new Object[] { };
            JOnASWfResource252385733Bean inst = (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
                
            return inst.resource_type();
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Returns the bean's count as a long; the count itself comes from the bean and is passed
     * through unchanged.
     */
    public long how_many_work_item() throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(2);
        try {
            iCtx = bs.getICtx(reqCtx.currTx, true);
            EJBInvocation ejbInvocation = new EJBInvocation();
            ejbInvocation.methodPermissionSignature = "";
            ejbInvocation.arguments = new Object[] { };
            JOnASWfResource252385733Bean inst = (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
                
            return inst.how_many_work_item();
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Asks the bean whether the given assignment belongs to this resource's work items and returns
     * its boolean unchanged.
     */
    public boolean is_member_of_work_items(org.omg.WorkflowModel.WfAssignment assignment) throws org.omg.WfBase.BaseException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(2);
        try {
            iCtx = bs.getICtx(reqCtx.currTx, true);
            EJBInvocation ejbInvocation = new EJBInvocation();
            ejbInvocation.methodPermissionSignature = "";
            // The assignment is the only argument recorded for the security check.
            ejbInvocation.arguments = new Object[] { assignment };
            JOnASWfResource252385733Bean inst = (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
                
            return inst.is_member_of_work_items(assignment);
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Removal marks the instance context as removed instead of calling a method on the bean, so
     * any removal work happens when the container processes that flag.
     */
    public void remove() throws RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(2);
        // The invocation is built before the try, and no bean is attached to it, because no
        // instance is fetched for removal.
        EJBInvocation ejbInvocation = new EJBInvocation();
        ejbInvocation.methodPermissionSignature = "";
        ejbInvocation.arguments = new Object[] { };
        try {
            // Security is checked before the context lookup here, the reverse of the business
            // methods, so a rejected removal never looks up the instance context.
            checkSecurity(ejbInvocation);
            iCtx = bs.getICtx(reqCtx.currTx, false);
            reqCtx.bmcalled = true; 
                
            // Only flags the context; the actual deletion is left to the container once the
            // request completes.
            iCtx.setRemoved();
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

    /**
     * Converts the stored persistence name into the key handed to callers by using the local home
     * as the encoder.
     */
    public Object getPrimaryKey() {
        try {
            // Depends on the local home also acting as a Coder; a failed cast or a failed encoding
            // both land in the catch below.
            return ((Coder)getEJBLocalHome()).encode((PName)super.getPrimaryKey());
        } catch (Exception e) {
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    /**
     * Returns the raw persistence name without encoding, for callers inside the persistence layer
     * that work with names directly.
     */
    public PName getPName() {
        return (PName)super.getPrimaryKey();
    }

    // RELATIONSHIP 'assignments'
    public java.util.Collection jonasGetAssignments() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        Object value = null;
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(3);
        try {
            iCtx = bs.getICtx(reqCtx.currTx, false);
            // Unlike the business methods, the invocation carries no arguments or permission
            // signature, only the bean, when it reaches checkSecurity.
            EJBInvocation ejbInvocation = new EJBInvocation();
            JOnASWfResource252385733Bean inst = 
                (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
                
            // The collection returned is whatever object the bean provides; no copy is made at
            // this level.
            return inst.jonasGetAssignments();
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }
    /**
     * Replaces the assignments relationship on the bean with the given collection, which is passed
     * through as is.
     */
    public void jonasSetAssignments(java.util.Collection value)  {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(3);
        try {
            iCtx = bs.getICtx(reqCtx.currTx, false);
            EJBInvocation ejbInvocation = new EJBInvocation();
            JOnASWfResource252385733Bean inst = 
                (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
            // The bean receives the caller's collection object directly.
            inst.jonasSetAssignments(value);
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }
    /**
     * Adds one assignment to the relationship through its coherence helper, which keeps this side
     * in step when the other side changes.
     */
    public void jonasAddAssignments(JOnASWfAssignmentCoherenceHelper arg)  {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(3);
        try {
            iCtx = bs.getICtx(reqCtx.currTx, false);
            EJBInvocation ejbInvocation = new EJBInvocation();
            JOnASWfResource252385733Bean inst = 
                (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
            // Delegation is the only step after the common checks; any effect on the opposite side
            // of the relationship depends on the bean.
            inst.jonasAddAssignments(arg);
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }
    /**
     * Removes one assignment from the relationship through its coherence helper, with the same
     * checks and failure handling as the add method.
     */
    public void jonasRemoveAssignments(JOnASWfAssignmentCoherenceHelper arg)  {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx reqCtx = preInvoke(3);
        try {
            iCtx = bs.getICtx(reqCtx.currTx, false);
            EJBInvocation ejbInvocation = new EJBInvocation();
            JOnASWfResource252385733Bean inst = 
                (JOnASWfResource252385733Bean)iCtx.getInstance();
            ejbInvocation.bean = inst;
            checkSecurity(ejbInvocation);
            reqCtx.bmcalled = true; 
            // A failure here is recorded in sysExc like every other call, so postInvoke sees a
            // failed relationship update the same way it sees a failed business call.
            inst.jonasRemoveAssignments(arg);
                
        } catch (EJBException e) {
            reqCtx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            reqCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            reqCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            reqCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(reqCtx);
        }
    }

}
