/*
 * Serves as the local object through which callers in the same container reach one requester
 * entity bean. Each business and relationship method wraps a call to the bean instance bound to
 * the caller's transaction. Each wrapper logs, builds an EJBInvocation, calls preInvoke, fetches
 * the instance context for the current transaction and runs checkSecurity. It then marks the bean
 * method as reached, delegates, and ends with postInvoke in a finally block. Unchecked failures
 * and RemoteException are recorded on the request context and reach the caller as EJBException.
 * Keys are held internally as PName values and translated for callers through the home, which acts
 * as the Coder.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.InvalidPerformer;
import org.omg.WorkflowModel.WfProcess;

public class JOnASWfRequester_24603059Local extends JEntityLocal implements org.objectweb.jonas_ejb.container.jorm.PObject, org.objectweb.cow.WorkflowModel.WfRequesterLocal, org.objectweb.cow.WorkflowModel.JOnASWfRequesterCoherenceHelper {

    /**
     * Holds no state of its own; bs, preInvoke, postInvoke and checkSecurity used below all come
     * from JEntityLocal.
     */
    public JOnASWfRequester_24603059Local(JEntityFactory ejbFact) {
        super(ejbFact);
    }

    public void receive_event(WfEventAudit audit_data)
        throws BaseException, InvalidPerformer {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{audit_data};
        // The request context obtained here is paired with the postInvoke in the finally block on
        // every path, including when getICtx or checkSecurity throws.
        org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke(2);
        try {
            // Gets the instance context for the current transaction and then the bean instance
            // from it. Business methods pass true here, while remove and the relationship
            // accessors pass false.
            JEntityContext jec = bs.getICtx(rctx.currTx, true);
            JOnASWfRequester_24603059Bean ejb = (JOnASWfRequester_24603059Bean) jec.getInstance();
            ejbInv.bean = ejb;
            // checkSecurity reads the bean and arguments already placed on ejbInv, so those must
            // be set first. A refusal leaves the method before bmcalled is set.
            checkSecurity(ejbInv);
            // Marks on the request context that the bean method is being entered; any failure
            // before this line leaves the flag false.
            rctx.bmcalled = true;
            // BaseException and InvalidPerformer thrown by the bean are not caught below and reach
            // the caller unchanged.
            ejb.receive_event(audit_data);
        } catch (javax.ejb.EJBException ex) {
            // An EJBException is recorded on the request context and rethrown as is. The handlers
            // below record other unchecked failures and RemoteException and wrap them in a new
            // EJBException.
            rctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rctx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Uses the same wrapper as receive_event with an empty argument array. The long is returned
     * from inside the try, and postInvoke still runs before the caller receives it.
     */
    public long how_many_performer()
        throws BaseException {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};
        org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke(2);
        try {
            JEntityContext jec = bs.getICtx(rctx.currTx, true);
            JOnASWfRequester_24603059Bean ejb = (JOnASWfRequester_24603059Bean) jec.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            rctx.bmcalled = true;
            return ejb.how_many_performer();
        } catch (javax.ejb.EJBException ex) {
            rctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rctx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
    /**
     * Passes the process to the bean unchanged and returns the bean's boolean as is.
     */
    public boolean is_member_of_performer(final WfProcess process)
        throws BaseException {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{process};
        org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke(2);
        try {
            JEntityContext jec = bs.getICtx(rctx.currTx, true);
            JOnASWfRequester_24603059Bean ejb = (JOnASWfRequester_24603059Bean) jec.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            rctx.bmcalled = true;
            return ejb.is_member_of_performer(process);
        } catch (javax.ejb.EJBException ex) {
            rctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rctx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }

    /**
     * Removes the concrete entity identified by this EJB Local Object
     */

    public void remove()
        throws javax.ejb.RemoveException {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};
        // Unlike the business methods, this checks security before the instance context is
        // fetched. No bean method runs here: removal is expressed only by flagging the context.
        org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke(2);
        try {
            checkSecurity(ejbInv);
            // get the instance context of this entity
            JEntityContext jec = bs.getICtx(rctx.currTx, false);
            rctx.bmcalled = true;
            // Only marks the context as removed; this method calls no method on the bean instance.
            jec.setRemoved();
        } catch (javax.ejb.EJBException ex) {
            rctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rctx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }

    /**
     * Obtains the javax.ejb.EJBLocalObject's primary key of the JOnASWfRequester_24603059 concrete
     * entity identified by this local object reference.
     * @return the javax.ejb.EJBLocalObject's primary key.
     */
    @Override
    public Object getPrimaryKey() {
        try {
            // The stored key is a PName, and the home acting as Coder turns it into the caller's
            // key. A null or null-valued PName becomes null; otherwise the result is the binder's
            // string form.
            return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception e) {
            // Any failure of the translation, checked or unchecked, is logged at error level and
            // rethrown as EJBException.
            org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.ERROR,
                                    "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    public PName getPName() {
        // Returns the raw PName with no translation and without preInvoke or a security check,
        // unlike getPrimaryKey.
        return (PName) super.getPrimaryKey();
    }

    /**
     * Relationship accessor for performers. It passes a different preInvoke argument than the
     * business methods. It sets only the bean on the invocation, not methodPermissionSignature or
     * arguments, before checkSecurity.
     */
    public java.util.Collection jonasGet_performers() {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.DEBUG, "");
        Object ret = null;
        org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke(3);
        try {
            JEntityContext jec = bs.getICtx(rctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfRequester_24603059Bean ejb = (JOnASWfRequester_24603059Bean) jec.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            rctx.bmcalled = true;
            // Returns the collection exactly as the bean's accessor gives it; postInvoke runs
            // before it reaches the caller.
            return ejb.jonasGet_performers();
        } catch (javax.ejb.EJBException ex) {
            rctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rctx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }

    /**
     * Hands the whole replacement collection to the bean, under the same wrapper as
     * jonasGet_performers.
     */
    public void jonasSet_performers(java.util.Collection todef) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke(3);
        try {
            JEntityContext jec = bs.getICtx(rctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfRequester_24603059Bean ejb = (JOnASWfRequester_24603059Bean) jec.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            rctx.bmcalled = true;
            ejb.jonasSet_performers(todef);
        } catch (javax.ejb.EJBException ex) {
            rctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rctx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }

    /**
     * Adds a single entry to the bean's performers. The entry is typed as the process-side
     * coherence helper rather than as a process interface.
     */
    public void jonasAdd_performers(org.objectweb.cow.WorkflowModel.JOnASWfProcessCoherenceHelper arole) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke(3);
        try {
            JEntityContext jec = bs.getICtx(rctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfRequester_24603059Bean ejb = (JOnASWfRequester_24603059Bean) jec.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            rctx.bmcalled = true;
            ejb.jonasAdd_performers(arole);
        } catch (javax.ejb.EJBException ex) {
            rctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rctx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }

    /**
     * Mirror of jonasAdd_performers: passes one process-side helper to the bean for removal from
     * performers, under the same wrapper.
     */
    public void jonasRemove_performers(org.objectweb.cow.WorkflowModel.JOnASWfProcessCoherenceHelper arole) {
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.DEBUG, "");
        org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke(3);
        try {
            JEntityContext jec = bs.getICtx(rctx.currTx, false);
            EJBInvocation ejbInv = new EJBInvocation();
            JOnASWfRequester_24603059Bean ejb = (JOnASWfRequester_24603059Bean) jec.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            rctx.bmcalled = true;
            ejb.jonasRemove_performers(arole);
        } catch (javax.ejb.EJBException ex) {
            rctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException ex) {
            rctx.sysExc = ex;
            throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
        } catch (java.lang.Error e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
        } catch (java.rmi.RemoteException e) {
            rctx.sysExc = e;
            throw new javax.ejb.EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
}
