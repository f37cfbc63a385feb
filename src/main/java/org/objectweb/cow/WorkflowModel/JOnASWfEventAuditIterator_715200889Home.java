/*
 * Remote home of a stateful session bean that creates event audit iterators. create asks the
 * session factory for a new stateful switch, binds its context to the current transaction, checks
 * security and then runs ejbCreate with the caller's String. remove resolves a handle to its
 * EJBObject and removes that object. Both methods run between preInvoke and postInvoke and turn
 * bean failures into RemoteException. They pass every RemoteException through
 * RmiUtility.rethrowRmiException before throwing it again.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.JStatefulContext;
import org.objectweb.jonas_ejb.container.JStatefulFactory;
import org.objectweb.jonas_ejb.container.JStatefulSwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.WorkflowModel.JOnASWfEventAuditIterator_715200889Remote;
import org.omg.WorkflowModel.WfEventAuditIterator;

public class JOnASWfEventAuditIterator_715200889Home extends JSessionHome implements WfEventAuditIteratorHome {

    public static final String JONAS_VERSION = "4.3.3";

    public JOnASWfEventAuditIterator_715200889Home(SessionDesc _d, JSessionFactory _e)
            throws RemoteException {
        super(_d, _e);
    }

    /**
     * The context is stored in ctx.ejbContext and bound to the switch before ejbCreate, so the
     * bean runs inside this request's transaction context, and setState follows only a successful
     * create. The remote reference is read from the switch after postInvoke has run.
     */
    public WfEventAuditIterator create(String arg)
            throws CreateException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation ejbInv = new EJBInvocation();
            ejbInv.methodPermissionSignature = "";
            Object[] args = new Object[1];
            args[0] = arg;
            ejbInv.arguments = args;
            RequestCtx ctx = preInvoke(0);
            JStatefulSwitch s = null;
            WfEventAuditIteratorBean ejb = null;
            JSessionFactory f = (JSessionFactory) bf;

            try {
                s = (JStatefulSwitch) f.createEJB();
                JSessionContext ictx = f.getJContext(s);
                ctx.ejbContext = ictx;
                s.bindICtx(ctx.currTx, (JStatefulContext) ictx);
                ejb = (WfEventAuditIteratorBean) ictx.getInstance();
                ejbInv.bean = ejb;
                checkSecurity(ejbInv);
                ctx.bmcalled = true;
                ejb.ejbCreate(arg);
                ictx.setState(2);
            } catch (AccessLocalException sec) {
                throw new RemoteException("Security Exception thrown by an enterprise Bean", sec);
            } catch (RuntimeException rex) {
                ctx.sysExc = rex;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", rex);
            } catch (Error err) {
                ctx.sysExc = err;
                throw new RemoteException("Error thrown by an enterprise Bean", err);
            } catch (RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }
            return (WfEventAuditIterator) s.getRemote();
        } catch (RemoteException re2) {
            RmiUtility.rethrowRmiException(re2);
            throw re2;
        }
    }

    /**
     * No bean instance is fetched: security is checked with ejbInv.bean unset, and removal goes
     * through the EJBObject behind the handle. A null handle causes a NullPointerException, which
     * is reported as RemoteException.
     */
    public void remove(Handle handle)
            throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation ejbInv = new EJBInvocation();
            ejbInv.methodPermissionSignature = "";
            Object[] args = new Object[1];
            args[0] = handle;
            ejbInv.arguments = args;
            RequestCtx ctx = preInvoke(0);
            EJBObject ejbO = null;

            try {
                checkSecurity(ejbInv);
                ejbO = handle.getEJBObject();
                ctx.bmcalled = true;
                ejbO.remove();
            } catch (AccessLocalException sec) {
                throw new RemoteException("Security Exception thrown by an enterprise Bean", sec);
            } catch (RuntimeException rex) {
                ctx.sysExc = rex;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", rex);
            } catch (Error err) {
                ctx.sysExc = err;
                throw new RemoteException("Error thrown by an enterprise Bean", err);
            } catch (RemoteException e) {
                ctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException re2) {
            RmiUtility.rethrowRmiException(re2);
            throw re2;
        }
    }

    /**
     * Wraps the stateful factory in a new remote object; a RemoteException from that constructor
     * also passes through rethrowRmiException.
     */
    public JSessionRemote createRemoteObject()
            throws RemoteException {
        try {
            return new JOnASWfEventAuditIterator_715200889Remote((JStatefulFactory) bf);
        } catch (RemoteException re2) {
            RmiUtility.rethrowRmiException(re2);
            throw re2;
        }
    }

}
