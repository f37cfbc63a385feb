/*
 * Server-side home for the ResourceManager session bean, which wraps create and remove in the
 * container's request handling. Each call builds an EJBInvocation, opens a RequestCtx with
 * preInvoke, runs checkSecurity, does its work, and always calls postInvoke in a finally block.
 * Failures other than a security denial are stored in the context's sysExc, and non-remote ones
 * are wrapped in RemoteException. createRemoteObject builds the remote object that the container
 * uses for this home, from the inherited factory as a JStatelessFactory.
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

public class JOnASResourceManager_2127722739Home extends JSessionHome implements ResourceManagerHome {
    public static final String JONAS_VERSION = "4.3.3";
    
    public JOnASResourceManager_2127722739Home(final SessionDesc sd, final JSessionFactory bc) throws RemoteException {
        super(sd, bc);
    }
    
    public ResourceManager create() throws CreateException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            final EJBInvocation ejbInv = new EJBInvocation();
            ejbInv.methodPermissionSignature = "";
            ejbInv.arguments = new Object[0];
            // The security check runs first inside the inner try, so postInvoke is also called
            // for a security failure.
            final RequestCtx info = this.preInvoke(0);
            Object t = null;
            JSessionSwitch jss;
            try {
                this.checkSecurity(ejbInv);
                // bmcalled is set only once checkSecurity has passed; the new session is then
                // taken from the inherited bf factory, cast to JSessionFactory.
                info.bmcalled = true;
                jss = ((JSessionFactory)this.bf).createEJB();
            }
            catch (AccessLocalException e2) {
                throw new RemoteException("Security Exception thrown by an enterprise Bean", e2);
            }
            catch (RuntimeException e3) {
                // The failure is stored in the context before postInvoke sees it in the finally
                // block, then wrapped so callers receive a RemoteException.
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
            // Runs after postInvoke, so getRemote is outside the request context and a failure in
            // it goes only through the outer catch.
            return (ResourceManager)jss.getRemote();
        }
        catch (RemoteException e6) {
            // Each RemoteException is first passed to RmiUtility.rethrowRmiException, and if that
            // returns, the same exception is thrown.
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
                // A null handle fails here with NullPointerException, which is recorded in sysExc
                // and reaches the caller wrapped in RemoteException; bmcalled stays untouched
                // until getEJBObject has returned.
                final EJBObject ret = handle.getEJBObject();
                info.bmcalled = true;
                // The RemoveException this can throw is not caught by the inner clauses, so it
                // leaves the method unchanged after postInvoke has run.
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
            // The inherited factory must be a JStatelessFactory here, which is stricter than the
            // JSessionFactory cast in create; a mismatch throws ClassCastException uncaught.
            return new JOnASResourceManager_2127722739Remote((JStatelessFactory)this.bf);
        }
        catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
}
