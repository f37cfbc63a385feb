/*
 * Remote-side wrapper that serves one workflow data-event audit entity bean to clients over RMI.
 * Each business method follows the same sequence: it builds an EJBInvocation with an empty
 * permission signature and no arguments, and calls preInvoke(2) to get a RequestCtx. It then
 * fetches the bean instance for the request's transaction, runs checkSecurity, sets bmcalled,
 * delegates to the bean's same-named getter, and calls postInvoke in a finally block. Failures are
 * mapped onto RMI exceptions, with RuntimeException and Error recorded in rctx.sysExc. Primary
 * keys are held as PName values and are encoded for clients through the home, which is cast to
 * Coder.
 */
package org.omg.WorkflowModel;

import java.rmi.AccessException;
import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.cow.WorkflowModel.JOnASWfDataEventAudit1079284607Bean;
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
import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;

/**
 * Implements WfDataEventAudit so remote callers see the audit interface. It also implements
 * PObject, whose getPName is at the bottom. The audit data itself comes from the bean instance;
 * this object only brackets each call with container bookkeeping inherited from JEntityRemote.
 */
public class JOnASWfDataEventAudit1079284607Remote
    extends JEntityRemote
    implements PObject, WfDataEventAudit
{
    /**
     * Hands the factory to JEntityRemote. The constructor adds no state of its own, so every
     * request-time field it uses is inherited.
     */
    public JOnASWfDataEventAudit1079284607Remote(JEntityFactory jef)
        throws RemoteException {
        super(jef);
    }

    /**
     * Picks the handle class from the RMI protocol currently selected in the Carol configuration.
     * For example, a current name of "iiop" yields a JHandleIIOP, and any other name, such as
     * "jrmp", yields this bean's own handle class.
     */
    public Handle getHandle() {
        String protocol = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
        TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + protocol);
        if (protocol.equals("iiop")) {
            return new JHandleIIOP(this);
        }
        return new JOnASWfDataEventAudit1079284607Handle(this);
    }

/**
 * This method carries the full call pattern that every getter below repeats. BaseException and
 * SourceNotAvailable from the bean match none of the inner catches unless they extend one of the
 * caught types. In that case they leave after postInvoke runs, with sysExc untouched.
 */
public WfExecutionObject source()
     throws BaseException,SourceNotAvailable, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

            // The getters take no parameters, so the invocation has an empty argument array. It is
            // this object, not the method call itself, that checkSecurity receives.
            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            // preInvoke must come before any bean access, because the returned context supplies
            // currTx for the instance lookup. Once it has returned, the finally block below is
            // guaranteed to hand it back to postInvoke.
            RequestCtx rctx = preInvoke( 2 );
            try {
                // Takes the bean instance from the instance context for rctx.currTx. If the
                // context held another bean class, the cast would throw ClassCastException, which
                // the RuntimeException catch turns into a RemoteException.
                JOnASWfDataEventAudit1079284607Bean bean =
                    (JOnASWfDataEventAudit1079284607Bean)
                    bs.getICtx(rctx.currTx, true).getInstance();
                // jInv.bean is filled in before checkSecurity, so the check receives the target
                // instance along with the empty signature and arguments.
                jInv.bean = bean;
                checkSecurity(jInv);

                // bmcalled changes only after the security check passes. A request rejected by
                // checkSecurity therefore reaches postInvoke with the flag as preInvoke left it.
                rctx.bmcalled = true;
                return bean.source();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            // Every RemoteException leaving the method first passes through
            // RmiUtility.rethrowRmiException. If that call returns normally, the same exception is
            // rethrown.
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

/**
 * Same sequence as source, returning the bean's UtcT. Unlike source, the declared exceptions do
 * not include SourceNotAvailable.
 */
public UtcT time_stamp()
    throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            RequestCtx rctx = preInvoke( 2 );
            try {
                JOnASWfDataEventAudit1079284607Bean bean =
                    (JOnASWfDataEventAudit1079284607Bean)
                    bs.getICtx(rctx.currTx, true).getInstance();
                jInv.bean = bean;
                checkSecurity(jInv);

                rctx.bmcalled = true;
                return bean.time_stamp();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

/**
 * Same sequence, returning the bean's event type string exactly as the bean gives it. Nothing here
 * checks it for null or empty.
 */
public String event_type()
    throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            RequestCtx rctx = preInvoke( 2 );
            try {
                JOnASWfDataEventAudit1079284607Bean bean =
                    (JOnASWfDataEventAudit1079284607Bean)
                    bs.getICtx(rctx.currTx, true).getInstance();
                jInv.bean = bean;
                checkSecurity(jInv);

                rctx.bmcalled = true;
                return bean.event_type();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

/**
 * Same sequence, delegating to bean.activity_key(). The result goes back unchanged, so the key
 * format is decided entirely by the bean.
 */
public String activity_key()
    throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            RequestCtx rctx = preInvoke( 2 );
            try {
                JOnASWfDataEventAudit1079284607Bean bean =
                    (JOnASWfDataEventAudit1079284607Bean)
                    bs.getICtx(rctx.currTx, true).getInstance();
                jInv.bean = bean;
                checkSecurity(jInv);

                rctx.bmcalled = true;
                return bean.activity_key();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

/**
 * Same sequence, delegating to bean.activity_name(). As with the other getters, a failure after
 * preInvoke still reaches postInvoke.
 */
public String activity_name()
    throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            RequestCtx rctx = preInvoke( 2 );
            try {
                JOnASWfDataEventAudit1079284607Bean bean =
                    (JOnASWfDataEventAudit1079284607Bean)
                    bs.getICtx(rctx.currTx, true).getInstance();
                jInv.bean = bean;
                checkSecurity(jInv);

                rctx.bmcalled = true;
                return bean.activity_name();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

/**
 * Same sequence, delegating to bean.process_key(). It shares the permission signature, argument
 * array and preInvoke constant used by every other method here.
 */
public String process_key()
    throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            RequestCtx rctx = preInvoke( 2 );
            try {
                JOnASWfDataEventAudit1079284607Bean bean =
                    (JOnASWfDataEventAudit1079284607Bean)
                    bs.getICtx(rctx.currTx, true).getInstance();
                jInv.bean = bean;
                checkSecurity(jInv);

                rctx.bmcalled = true;
                return bean.process_key();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

/**
 * Same sequence, delegating to bean.process_name(). It has the same exception mapping as the other
 * getters.
 */
public String process_name()
    throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            RequestCtx rctx = preInvoke( 2 );
            try {
                JOnASWfDataEventAudit1079284607Bean bean =
                    (JOnASWfDataEventAudit1079284607Bean)
                    bs.getICtx(rctx.currTx, true).getInstance();
                jInv.bean = bean;
                checkSecurity(jInv);

                rctx.bmcalled = true;
                return bean.process_name();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

/**
 * Same sequence, delegating to bean.process_mgr_name(). The value returns without inspection.
 */
public String process_mgr_name()
    throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            RequestCtx rctx = preInvoke( 2 );
            try {
                JOnASWfDataEventAudit1079284607Bean bean =
                    (JOnASWfDataEventAudit1079284607Bean)
                    bs.getICtx(rctx.currTx, true).getInstance();
                jInv.bean = bean;
                checkSecurity(jInv);

                rctx.bmcalled = true;
                return bean.process_mgr_name();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

/**
 * Same sequence, delegating to bean.process_mgr_version(). The string passes through unchanged.
 */
public String process_mgr_version()
    throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            RequestCtx rctx = preInvoke( 2 );
            try {
                JOnASWfDataEventAudit1079284607Bean bean =
                    (JOnASWfDataEventAudit1079284607Bean)
                    bs.getICtx(rctx.currTx, true).getInstance();
                jInv.bean = bean;
                checkSecurity(jInv);

                rctx.bmcalled = true;
                return bean.process_mgr_version();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

/**
 * Same sequence, returning the bean's NameValue array. An empty or null result is passed on as is,
 * because this wrapper never inspects it.
 */
public NameValue[] old_data()
    throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            RequestCtx rctx = preInvoke( 2 );
            try {
                JOnASWfDataEventAudit1079284607Bean bean =
                    (JOnASWfDataEventAudit1079284607Bean)
                    bs.getICtx(rctx.currTx, true).getInstance();
                jInv.bean = bean;
                checkSecurity(jInv);

                rctx.bmcalled = true;
                return bean.old_data();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

/**
 * Same sequence as old_data, returning the bean's new_data array unchanged. It has the same
 * exception mapping and postInvoke guarantee.
 */
public NameValue[] new_data()
    throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {

            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            RequestCtx rctx = preInvoke( 2 );
            try {
                JOnASWfDataEventAudit1079284607Bean bean =
                    (JOnASWfDataEventAudit1079284607Bean)
                    bs.getICtx(rctx.currTx, true).getInstance();
                jInv.bean = bean;
                checkSecurity(jInv);

                rctx.bmcalled = true;
                return bean.new_data();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

    /**
     * Removal has the same bracket and exception mapping as the getters. However, it flags the
     * instance context instead of calling a bean method. The RemoveException it declares can only
     * come from the calls it makes.
     */
    public void remove()
        throws java.rmi.RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation jInv = new EJBInvocation();
            jInv.methodPermissionSignature = "";
            jInv.arguments = new Object[] {  };

            RequestCtx rctx = preInvoke( 2 );
            // Unlike the business methods, jInv.bean is not set when the security check runs here.
            try {
                // The security check runs before the context is fetched. A denied caller therefore
                // never triggers getICtx or setRemoved.
                checkSecurity(jInv);

                JEntityContext ctx = bs.getICtx(rctx.currTx, true);
                // bmcalled is set only after the context lookup succeeds. A lookup failure leaves
                // it as preInvoke returned it.
                rctx.bmcalled = true;
                // The entity is marked as removed on its context. No bean method is called
                // directly from this path.
                ctx.setRemoved();
            } catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException re) {
                rctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException re) {
                rctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(rctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }

    /**
     * Converts the container's internal PName into the key form clients see, using the home as the
     * encoder.
     */
    public Object getPrimaryKey() {
        try {
            // If the home is not a Coder, the cast fails. The broad catch below handles that
            // failure along with any encoding error.
            Coder coder =
                (Coder)getEJBHome();
            return coder.encode((PName)super.getPrimaryKey());
        } catch (Exception e) {
            // Any failure is logged at ERROR level and rethrown as an unchecked EJBException. For
            // that reason the method declares no checked exceptions.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    /**
     * Returns the raw PName held by the superclass, without the Coder step. Callers therefore get
     * the internal name, not the encoded key that getPrimaryKey returns.
     */
    public PName getPName() {
        return (PName)super.getPrimaryKey();
    }
}
