/*
 * Server-side home for the WfActivityIterator stateful session bean, built on JSessionHome and a
 * JSessionFactory. create obtains a new bean instance and context, binds it to the current
 * transaction, checks security, runs ejbCreate and returns the bean's remote object. remove
 * resolves the EJB object from a Handle and removes it. Both bracket their work with preInvoke and
 * postInvoke. They turn runtime failures and Errors into RemoteException, and record them in the
 * request context before passing every RemoteException to RmiUtility.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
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
import org.omg.WorkflowModel.JOnASWfActivityIterator1179178275Remote;
import org.omg.WorkflowModel.WfActivityIterator;

public class JOnASWfActivityIterator1179178275Home extends JSessionHome implements WfActivityIteratorHome {

    public static final String JONAS_VERSION = "4.3.3";


    public JOnASWfActivityIterator1179178275Home(SessionDesc desc, JSessionFactory bf)
                throws RemoteException {
        super(desc, bf);
    }


    /**
     * A failure at any step inside the inner try skips the rest; postInvoke still runs, and the
     * caller sees only a RemoteException.
     */
    public WfActivityIterator create(String key) throws CreateException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] args = new Object[1];
            args[0] = key;
            inv.arguments = args;
            JStatefulContext ejbContext = null;
            // preInvoke opens the request context that the finally block hands to postInvoke, so
            // the context is closed whether the creation succeeds or throws.
            RequestCtx rc = preInvoke(0);
            Object arg = null;
            JSessionFactory ejbfactory = (JSessionFactory) bf;
            JStatefulSwitch bSwitch = null;
            try {
                bSwitch = (JStatefulSwitch) ejbfactory.createEJB();
                ejbContext = (JStatefulContext) ejbfactory.getJContext(bSwitch);
                // set the rc
                rc.ejbContext = ejbContext;
                //register with the new transaction
                bSwitch.bindICtx(rc.currTx, ejbContext);
                WfActivityIteratorBean ejb = (WfActivityIteratorBean)ejbContext.getInstance();
                inv.bean = ejb;
                // Security is checked only after inv.bean is filled and before ejbCreate, so a
                // denied caller never runs the bean's create logic.
                checkSecurity(inv);
                rc.bmcalled = true;
                ejb.ejbCreate(key);
                // bean is now ready for business methods
                ejbContext.setState(2);
            } catch (AccessLocalException pe) {
                // A security denial is wrapped but not stored in rc.sysExc, unlike the runtime
                // failures below.
                RemoteException e =
                    new RemoteException("Security Exception thrown by an enterprise Bean", pe);
                throw e;
            } catch (RuntimeException re) {
                // The failure is kept in rc.sysExc before wrapping, so postInvoke, which runs next
                // in the finally block, has it available.
                rc.sysExc = re;
                RemoteException e =
                    new RemoteException("RuntimeException thrown by an enterprise Bean", re);
                throw e;
            } catch (Error re) {
                rc.sysExc = re;
                RemoteException e = new RemoteException("Error thrown by an enterprise Bean", re);
                throw e;
            } catch (RemoteException re) {
                rc.sysExc = re;
                throw re;
            } finally {
                postInvoke(rc);
            }
            // Reached only when the inner try finished normally, so bSwitch has been assigned and
            // ejbCreate has succeeded.
            return (WfActivityIterator) bSwitch.getRemote();
        } catch (RemoteException e) {
            // RmiUtility.rethrowRmiException sees every RemoteException first; if it returns, e
            // itself is thrown.
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }


    /**
     * No bean instance is involved here: the EJB object is looked up from the handle and removed
     * directly, inside the same pre- and post-invoke bracket as create.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] args = new Object[1];
            args[0] = handle;
            inv.arguments = args;
            RequestCtx rc = preInvoke(0);
            Object arg = null;
            try {
                checkSecurity(inv);
                // A null handle gives a NullPointerException here, after the security check; the
                // RuntimeException branch then reports it as a RemoteException.
                EJBObject obj = handle.getEJBObject();
                rc.bmcalled = true;
                obj.remove();
            } catch (AccessLocalException pe) {
                RemoteException e =
                    new RemoteException("Security Exception thrown by an enterprise Bean", pe);
                throw e;
            } catch (RuntimeException re) {
                rc.sysExc = re;
                RemoteException e =
                    new RemoteException("RuntimeException thrown by an enterprise Bean", re);
                throw e;
            } catch (Error re) {
                rc.sysExc = re;
                RemoteException e = new RemoteException("Error thrown by an enterprise Bean", re);
                throw e;
            } catch (RemoteException re) {
                rc.sysExc = re;
                throw re;
            } finally {
                postInvoke(rc);
            }
            return;
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }


    public JSessionRemote createRemoteObject() throws RemoteException{
        try {
            // bf is cast to JStatefulFactory, so a factory of another type fails with
            // ClassCastException rather than RemoteException; only RemoteException is passed to
            // RmiUtility.
            return new JOnASWfActivityIterator1179178275Remote((JStatefulFactory) bf);
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
}
