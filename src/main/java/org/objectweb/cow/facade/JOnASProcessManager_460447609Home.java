/*
 * Server-side home for the ProcessManager session bean, which runs each call between the
 * container's preInvoke and postInvoke. create and remove both build an EJBInvocation, open a
 * RequestCtx with preInvoke, pass checkSecurity, do their work, and close the context in a finally
 * block. Runtime failures and Errors are recorded in the context's sysExc and wrapped in
 * RemoteException, and every RemoteException goes through RmiUtility before it is thrown.
 * createRemoteObject builds the remote object from the inherited factory as a JStatelessFactory.
 */
package org.objectweb.cow.facade;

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
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASProcessManager_460447609Home extends JSessionHome implements ProcessManagerHome {
    public static final String JONAS_VERSION = "4.3.3";
    
    public JOnASProcessManager_460447609Home(final SessionDesc sd, final JSessionFactory bc) throws RemoteException {
        super(sd, bc);
    }
    
    public ProcessManager create() throws CreateException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            final EJBInvocation ejbInv = new EJBInvocation();
            ejbInv.methodPermissionSignature = "";
            ejbInv.arguments = new Object[0];
            // preInvoke comes before the security check, which runs first inside the inner try,
            // so postInvoke below also runs for a failing checkSecurity.
            final RequestCtx info = this.preInvoke(0);
            Object t = null;
            JSessionSwitch jss;
            try {
                this.checkSecurity(ejbInv);
                info.bmcalled = true;
                // bmcalled is set only after the security check has passed, just before the
                // inherited bf factory, cast to JSessionFactory, creates the session.
                jss = ((JSessionFactory)this.bf).createEJB();
            }
            catch (AccessLocalException e2) {
                throw new RemoteException("Security Exception thrown by an enterprise Bean", e2);
            }
            catch (RuntimeException e3) {
                // Runtime failures and Errors are stored in the context before postInvoke reads it
                // in the finally block, and are then wrapped so the caller only sees
                // RemoteException.
                info.sysExc = e3;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e3);
            }
            catch (Error e4) {
                info.sysExc = e4;
                throw new RemoteException("Error thrown by an enterprise Bean", e4);
            }
            catch (RemoteException e) {
                info.sysExc = e;
                throw e;
            }
            finally {
                this.postInvoke(info);
            }
            // getRemote runs after postInvoke, outside the request context, so a RemoteException
            // from it reaches only the outer catch.
            return (ProcessManager)jss.getRemote();
        }
        catch (RemoteException e6) {
            // Every RemoteException, whether from the inner block or from getRemote, is first
            // handed to RmiUtility.rethrowRmiException; if that call returns, the same exception
            // is thrown.
            RmiUtility.rethrowRmiException(e6);
            throw e6;
        }
    }
    
    public void remove(final Handle handle) throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            final EJBInvocation ejbInv = new EJBInvocation();
            ejbInv.methodPermissionSignature = "";
            ejbInv.arguments = new Object[] { handle };
            final RequestCtx info = this.preInvoke(0);
            Object t = null;
            try {
                this.checkSecurity(ejbInv);
                // A null handle throws NullPointerException here, which takes the RuntimeException
                // path and reaches the caller as a RemoteException; bmcalled is set only once
                // getEJBObject has returned.
                final EJBObject ret = handle.getEJBObject();
                info.bmcalled = true;
                // The removal goes through the bean's own EJBObject, so its RemoveException is not
                // caught by the inner clauses and leaves the method after postInvoke has run.
                ret.remove();
            }
            catch (AccessLocalException e2) {
                throw new RemoteException("Security Exception thrown by an enterprise Bean", e2);
            }
            catch (RuntimeException e3) {
                info.sysExc = e3;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e3);
            }
            catch (Error e4) {
                info.sysExc = e4;
                throw new RemoteException("Error thrown by an enterprise Bean", e4);
            }
            catch (RemoteException e) {
                info.sysExc = e;
                throw e;
            }
            finally {
                this.postInvoke(info);
            }
        }
        catch (RemoteException e5) {
            RmiUtility.rethrowRmiException(e5);
            throw e5;
        }
    }
    
    public JSessionRemote createRemoteObject() throws RemoteException {
        try {
            // Needs the inherited factory to be a JStatelessFactory, while create only needs a
            // JSessionFactory; any other factory type gives a ClassCastException, which this
            // method does not catch.
            return new JOnASProcessManager_460447609Remote((JStatelessFactory)this.bf);
        }
        catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
}
