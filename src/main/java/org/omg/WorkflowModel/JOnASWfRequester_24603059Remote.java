/*
 * Forwards each call on one remote requester entity to the bean instance the container holds for
 * the current transaction. Business methods build an EJBInvocation, open a RequestCtx with
 * preInvoke, fetch the instance through bs.getICtx, run checkSecurity and call the bean, and the
 * finally block always closes the context with postInvoke. remove follows the same bracketing but
 * only flags the context as removed. Bean failures are recorded in context.sysExc and reach remote
 * callers as RemoteException or AccessException. The jonas*_performers helpers use the same
 * bracketing without a permission check and report failures as unchecked EJBException.
 */
package org.omg.WorkflowModel;

import java.rmi.AccessException;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.cow.WorkflowModel.JOnASWfProcessCoherenceHelper;
import org.objectweb.cow.WorkflowModel.JOnASWfRequesterCoherenceHelper;
import org.objectweb.cow.WorkflowModel.JOnASWfRequester_24603059Bean;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.WfBase.BaseException;

/**
 * Besides WfRequester, it implements PObject, whose getPName below exposes the stored persistent
 * name, and JOnASWfRequesterCoherenceHelper, whose jonas*_performers methods delegate to the bean
 * without checkSecurity.
 */
public class JOnASWfRequester_24603059Remote extends JEntityRemote implements PObject, WfRequester, JOnASWfRequesterCoherenceHelper {

    //----------------------------------------------------------------------
    // Constructors
    //----------------------------------------------------------------------

    public JOnASWfRequester_24603059Remote(JEntityFactory f)
            throws RemoteException
    {
            // The factory goes straight to JEntityRemote; bs, preInvoke, postInvoke and
            // checkSecurity used below are inherited, not declared here.
            super(f);
    }


    // ---------------------------------------------------------------------
    // ejb Methods
    // ---------------------------------------------------------------------

    public Handle getHandle() {
        // The handle class depends on the RMI protocol that the current Carol configuration
        // reports at call time, so the same object can hand out different handle types under
        // different protocols.
        String protocol = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
        TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + protocol);
        // Only the exact lowercase name iiop selects JHandleIIOP; any other protocol name gets the
        // class-specific handle below.
        if (protocol.equals("iiop")) {
            return new JHandleIIOP(this);
        }
        return new JOnASWfRequester_24603059Handle(this);
    }

    // ---------------------------------------------------------------------
    // Implementation of JonasWfRequester_24603059
    // ---------------------------------------------------------------------


    // -- Methodes de WorkflowModel_mm::Requester --


    public void
            receive_event(WfEventAudit audit)
            throws BaseException , InvalidPerformer , RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // inv carries the call's arguments to checkSecurity; methodPermissionSignature is left
            // empty, as in every method of this class.
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[] {audit};

            // If preInvoke throws a RemoteException, the inner try is never entered, so postInvoke
            // is skipped and only the outer catch handles it; past this line, the finally block
            // runs postInvoke exactly once.
            RequestCtx context = preInvoke(2);
            try {

                // The instance is looked up for the transaction held in context.currTx; the
                // business methods and remove pass true as the second argument, while the
                // coherence helpers pass false.
                JOnASWfRequester_24603059Bean instance = (JOnASWfRequester_24603059Bean)
                    bs.getICtx(context.currTx, true).getInstance();

                // check permission
                inv.bean = instance;
                // The permission check sees the fetched instance before any bean code runs; a
                // refusal arrives as AccessLocalException and this method does not set bmcalled.
                checkSecurity(inv);

                // Implement processing
                context.bmcalled = true;
                // bmcalled is set only after checkSecurity has returned, so it ends up true both
                // when the bean call succeeds and when it throws.
                instance.receive_event(audit);

            } catch (AccessLocalException acc) {
                // AccessLocalException is an EJBException and so a RuntimeException, so this catch
                // must stay ahead of the RuntimeException one; it becomes java.rmi.AccessException
                // without touching sysExc.
                throw new AccessException("Security Exception thrown by an "
                        + "enterprise Bean", acc);
            } catch (RuntimeException runtime) {
                // exception caused by the enterprise bean
                context.sysExc = runtime;
                // The failure is stored in sysExc before the finally block runs, so the context
                // handed to postInvoke carries it; the caller then gets a RemoteException wrapping
                // it.
                throw new RemoteException("RuntimeException thrown by an enterprise "
                        + "Bean", runtime);
            } catch (Error error) {
                // Error caused by the enterprise bean
                context.sysExc = error;
                throw new RemoteException("Error thrown by an enterprise Bean",
                        error);
            } catch (RemoteException re) {
                // exception caused by the jonas container
                context.sysExc = re;
                // Covers a RemoteException from getICtx or checkSecurity. Checked exceptions of
                // the bean method that match none of these catches pass through postInvoke without
                // setting sysExc.
                throw re;
            } finally {
                postInvoke(context);
            }
        } catch (RemoteException re) {
            // This catch also receives the AccessException and the wrapped exceptions thrown
            // above, since they are RemoteExceptions, as well as failures of preInvoke and
            // postInvoke; each goes to RmiUtility.rethrowRmiException and is rethrown unchanged if
            // that call returns.
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

    public long how_many_performer()
            throws BaseException , RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            // An empty array records that this method takes no arguments.
            inv.arguments = new Object[] {};

            RequestCtx context = preInvoke(2);
            try {

                JOnASWfRequester_24603059Bean instance = (JOnASWfRequester_24603059Bean)
                    bs.getICtx(context.currTx, true).getInstance();

                // check permission
                inv.bean = instance;
                checkSecurity(inv);

                // Implement processing
                context.bmcalled = true;
                // Returning from inside the try still runs postInvoke in the finally block before
                // the count reaches the caller.
                return instance.how_many_performer();

            } catch (AccessLocalException acc) {
                throw new AccessException("Security Exception thrown by an "
                        + "enterprise Bean", acc);
            } catch (RuntimeException runtime) {
                // exception caused by the enterprise bean
                context.sysExc = runtime;
                throw new RemoteException("RuntimeException thrown by an enterprise "
                        + "Bean", runtime);
            } catch (Error error) {
                // Error caused by the enterprise bean
                context.sysExc = error;
                throw new RemoteException("Error thrown by an enterprise Bean",
                        error);
            } catch (RemoteException re) {
                // exception caused by the jonas container
                context.sysExc = re;
                throw re;
            } finally {
                postInvoke(context);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

    public boolean is_member_of_performer(WfProcess process)
            throws BaseException , RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            // The process reference is stored as received; this layer does no null check.
            inv.arguments = new Object[] {process};

            RequestCtx context = preInvoke(2);
            try {

                JOnASWfRequester_24603059Bean instance = (JOnASWfRequester_24603059Bean)
                    bs.getICtx(context.currTx, true).getInstance();

                // check permission
                inv.bean = instance;
                checkSecurity(inv);

                // Implement processing
                context.bmcalled = true;
                // Whatever answer the bean gives for the given process is returned after
                // postInvoke completes.
                return instance.is_member_of_performer(process);

            } catch (AccessLocalException acc) {
                throw new AccessException("Security Exception thrown by an "
                        + "enterprise Bean", acc);
            } catch (RuntimeException runtime) {
                // exception caused by the enterprise bean
                context.sysExc = runtime;
                throw new RemoteException("RuntimeException thrown by an enterprise "
                        + "Bean", runtime);
            } catch (Error error) {
                // Error caused by the enterprise bean
                context.sysExc = error;
                throw new RemoteException("Error thrown by an enterprise Bean",
                        error);
            } catch (RemoteException re) {
                // exception caused by the jonas container
                context.sysExc = re;
                throw re;
            } finally {
                postInvoke(context);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

    public WfProcessIterator get_iterator_performer()
            throws BaseException , RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[] {};

            RequestCtx context = preInvoke(2);
            try {

                JOnASWfRequester_24603059Bean instance = (JOnASWfRequester_24603059Bean)
                    bs.getICtx(context.currTx, true).getInstance();

                // check permission
                inv.bean = instance;
                checkSecurity(inv);

                // Implement processing
                context.bmcalled = true;
                // The bean's result is handed back only after postInvoke completes; a failure in
                // postInvoke replaces the return with its RemoteException.
                return instance.get_iterator_performer();

            } catch (AccessLocalException acc) {
                throw new AccessException("Security Exception thrown by an "
                        + "enterprise Bean", acc);
            } catch (RuntimeException runtime) {
                // exception caused by the enterprise bean
                context.sysExc = runtime;
                throw new RemoteException("RuntimeException thrown by an enterprise "
                        + "Bean", runtime);
            } catch (Error error) {
                // Error caused by the enterprise bean
                context.sysExc = error;
                throw new RemoteException("Error thrown by an enterprise Bean",
                        error);
            } catch (RemoteException re) {
                // exception caused by the jonas container
                context.sysExc = re;
                throw re;
            } finally {
                postInvoke(context);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

    public WfProcess[] get_sequence_performer(long how_many)
            throws BaseException , RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            // The primitive count is boxed because the arguments array holds objects, e.g. 5L is
            // stored as a Long of 5, while the bean below still receives the primitive value.
            inv.arguments = new Object[] {new Long(how_many)};

            RequestCtx context = preInvoke(2);
            try {

                JOnASWfRequester_24603059Bean instance = (JOnASWfRequester_24603059Bean)
                    bs.getICtx(context.currTx, true).getInstance();

                // check permission
                inv.bean = instance;
                checkSecurity(inv);

                // Implement processing
                context.bmcalled = true;
                // how_many is passed on unchecked, so zero or negative values reach the bean
                // unchanged.
                return instance.get_sequence_performer(how_many);

            } catch (AccessLocalException acc) {
                throw new AccessException("Security Exception thrown by an "
                        + "enterprise Bean", acc);
            } catch (RuntimeException runtime) {
                // exception caused by the enterprise bean
                context.sysExc = runtime;
                throw new RemoteException("RuntimeException thrown by an enterprise "
                        + "Bean", runtime);
            } catch (Error error) {
                // Error caused by the enterprise bean
                context.sysExc = error;
                throw new RemoteException("Error thrown by an enterprise Bean",
                        error);
            } catch (RemoteException re) {
                // exception caused by the jonas container
                context.sysExc = re;
                throw re;
            } finally {
                postInvoke(context);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }


    // -- Methodes de l'interface EJBObject --

    public void remove()
            throws RemoteException, RemoveException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[] {};

            // Unlike the business methods, no bean instance is attached to inv for the permission
            // check here.
            RequestCtx context = preInvoke(2);

            // Implement processing
            try {
                // check permission
                checkSecurity(inv);

                // Here the permission check runs before the context is fetched, so a refused
                // caller never obtains it.
                JEntityContext ictx = bs.getICtx(context.currTx, true);
                // bmcalled is set before setRemoved, so it is true even if flagging the context
                // fails.
                context.bmcalled = true;

                // No bean method is called; removal at this level consists only of flagging the
                // context.
                ictx.setRemoved();

            } catch (AccessLocalException acc) {
                throw new AccessException("Security Exception thrown by an "
                        + "enterprise Bean", acc);
            } catch (RuntimeException runtime) {
                // exception caused by the enterprise bean
                context.sysExc = runtime;
                throw new RemoteException("RuntimeException thrown by an enterprise "
                        + "Bean", runtime);
            } catch (Error error) {
                // Error caused by the enterprise bean
                context.sysExc = error;
                throw new RemoteException("Error thrown by an enterprise Bean",
                        error);
            } catch (RemoteException re) {
                // exception caused by the jonas container
                context.sysExc = re;
                throw re;
            } finally {
                postInvoke(context);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

    @Override
    public Object getPrimaryKey() {
        try {
            // The superclass stores the key as a PName; the home, cast to Coder, encodes it into
            // the key callers see. Any failure, including a failed cast, is logged at ERROR and
            // rethrown as EJBException.
            return ((Coder) getEJBHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception e) {
            TraceEjb.interp.log(BasicLevel.ERROR,
                "Impossible to translate the PName in Primary key", e);
            throw new javax.ejb.EJBException(
                "Impossible to translate the PName in Primary key", e);
        }
    }

    public PName getPName() {
        // Returns the stored PName without the Coder encoding that getPrimaryKey applies.
        return (PName) super.getPrimaryKey();
    }

    // ---------------------------------------------------------------------
    // Implement JOnASWfRequesterCoherenceHelper
    // ---------------------------------------------------------------------

    public java.util.Collection jonasGet_performers()
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        java.util.Collection result = null;
        RequestCtx context;
        try {
            // The helpers pass 3 instead of 2 to preInvoke; because these methods declare no
            // checked exceptions, a RemoteException here is wrapped in EJBException and no
            // postInvoke follows.
            context = preInvoke(3);
        } catch (RemoteException re) {
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        }
        try {

            // Unlike the business methods, getICtx gets false, and no EJBInvocation or
            // checkSecurity step exists on this path.
            JOnASWfRequester_24603059Bean instance = (JOnASWfRequester_24603059Bean)
                bs.getICtx(context.currTx, false).getInstance();
            context.bmcalled = true;
            // result is assigned only here, so it holds whatever the bean returned, including
            // null.
            result = instance.jonasGet_performers();

        } catch (EJBException e) {
            // Exception caused by the enterprise bean
            context.sysExc = e;
            // This catch must precede the RuntimeException one, which would otherwise wrap a
            // bean's EJBException a second time.
            throw e;
        } catch (RuntimeException runtime) {
            // Exception caused by the enterprise bean
            context.sysExc = runtime;
            throw new javax.ejb.EJBException(
                "RuntimeException thrown by an enterprise "
                    + "Bean", runtime);
        } catch (Error error) {
            // Error caused by the enterprise bean
            context.sysExc = error;
            throw new javax.ejb.EJBException(
                "Error thrown by an enterprise Bean" + error);
        } catch (RemoteException re) {
            // exception caused by the jonas container
            context.sysExc = re;
            // Only getICtx can raise a RemoteException inside this try; it is recorded and
            // converted to the unchecked form.
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally {
            try {
                // If postInvoke fails, its wrapped EJBException replaces any exception already
                // leaving the try, as any throw from a finally block does.
                postInvoke(context);
            } catch (RemoteException re) {
                throw new javax.ejb.EJBException("Remote Exception raised:", re);
            }
        }
        // Reached only when the bean call and postInvoke both completed, since every catch above
        // throws.
        return result;
    }


    public void jonasSet_performers(java.util.Collection val)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx context;
        try {
            // Same unchecked wrapping of a preInvoke failure as in jonasGet_performers.
            context = preInvoke(3);
        } catch (RemoteException re) {
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        }
        try {

            JOnASWfRequester_24603059Bean instance = (JOnASWfRequester_24603059Bean)
                bs.getICtx(context.currTx, false).getInstance();
            context.bmcalled = true;
            // The collection is handed to the bean as given; this layer neither checks nor copies
            // it.
            instance.jonasSet_performers(val);

        } catch (EJBException e) {
            // Exception caused by the enterprise bean
            context.sysExc = e;
            throw e;
        } catch (RuntimeException runtime) {
            // Exception caused by the enterprise bean
            context.sysExc = runtime;
            throw new javax.ejb.EJBException(
                "RuntimeException thrown by an enterprise "
                    + "Bean", runtime);
        } catch (Error error) {
            // Error caused by the enterprise bean
            context.sysExc = error;
            throw new javax.ejb.EJBException(
                "Error thrown by an enterprise Bean" + error);
        } catch (RemoteException re) {
            // exception caused by the jonas container
            context.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally {
            try {
                // A postInvoke failure here also overrides any exception from the try block.
                postInvoke(context);
            } catch (RemoteException re) {
                throw new javax.ejb.EJBException("Remote Exception raised:", re);
            }
        }

    }


    public void jonasAdd_performers(JOnASWfProcessCoherenceHelper val)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx context;
        try {
            context = preInvoke(3);
        } catch (RemoteException re) {
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        }
        try {

            JOnASWfRequester_24603059Bean instance = (JOnASWfRequester_24603059Bean)
                bs.getICtx(context.currTx, false).getInstance();
            context.bmcalled = true;
            // Same bracketing as jonasSet_performers, with one JOnASWfProcessCoherenceHelper
            // passed to the bean instead of a collection.
            instance.jonasAdd_performers(val);

        } catch (EJBException e) {
            // Exception caused by the enterprise bean
            context.sysExc = e;
            throw e;
        } catch (RuntimeException runtime) {
            // Exception caused by the enterprise bean
            context.sysExc = runtime;
            throw new javax.ejb.EJBException(
                "RuntimeException thrown by an enterprise "
                    + "Bean", runtime);
        } catch (Error error) {
            // Error caused by the enterprise bean
            context.sysExc = error;
            throw new javax.ejb.EJBException(
                "Error thrown by an enterprise Bean" + error);
        } catch (RemoteException re) {
            // exception caused by the jonas container
            context.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally {
            try {
                // postInvoke runs whether or not the bean call threw, and its own failure surfaces
                // as EJBException.
                postInvoke(context);
            } catch (RemoteException re) {
                throw new javax.ejb.EJBException("Remote Exception raised:", re);
            }
        }
    }


    public void jonasRemove_performers(JOnASWfProcessCoherenceHelper val)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx context;
        try {
            context = preInvoke(3);
        } catch (RemoteException re) {
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        }
        try {

            JOnASWfRequester_24603059Bean instance = (JOnASWfRequester_24603059Bean)
                bs.getICtx(context.currTx, false).getInstance();
            context.bmcalled = true;
            // val is forwarded unchanged; a RuntimeException from the bean is recorded in sysExc
            // and comes back as EJBException.
            instance.jonasRemove_performers(val);

        } catch (EJBException e) {
            // Exception caused by the enterprise bean
            context.sysExc = e;
            throw e;
        } catch (RuntimeException runtime) {
            // Exception caused by the enterprise bean
            context.sysExc = runtime;
            throw new javax.ejb.EJBException(
                "RuntimeException thrown by an enterprise "
                    + "Bean", runtime);
        } catch (Error error) {
            // Error caused by the enterprise bean
            context.sysExc = error;
            throw new javax.ejb.EJBException(
                "Error thrown by an enterprise Bean" + error);
        } catch (RemoteException re) {
            // exception caused by the jonas container
            context.sysExc = re;
            throw new javax.ejb.EJBException("Remote Exception raised:", re);
        } finally {
            try {
                // As in the other helpers, a failing postInvoke turns into EJBException and takes
                // precedence over an exception already in flight.
                postInvoke(context);
            } catch (RemoteException re) {
                throw new javax.ejb.EJBException("Remote Exception raised:", re);
            }
        }
    }



}
