/*
 * Server-side home for a session bean whose remote interface is WorkItemManager, built on the
 * JOnAS JSessionHome. create and remove(Handle) share one shape. Each logs and builds an
 * EJBInvocation for the security check, then opens a request context with preInvoke. The check and
 * the bean work run inside a try whose finally calls postInvoke on that context. Failures there,
 * apart from security denials, are stored in the context's sysExc and surface as RemoteException,
 * and any RemoteException is passed to the Carol RmiUtility before being rethrown.
 * createRemoteObject builds the matching remote object from the factory bf.
 */
package org.objectweb.cow.facade;

import org.objectweb.jonas_ejb.container.TraceEjb;

/**
 * WorkItemManagerHome implementation for JOnAS platform
 *
 */
public class JOnASWorkItemManager_1365236019Home
    extends org.objectweb.jonas_ejb.container.JSessionHome implements WorkItemManagerHome {
    public static final String JONAS_VERSION = "4.3.3";

    /**
     * ejbDesc and bf go straight to JSessionHome; bf is the factory later cast in create and
     * createRemoteObject.
     */
    public JOnASWorkItemManager_1365236019Home(
        org.objectweb.jonas_ejb.deployment.api.SessionDesc ejbDesc,
        org.objectweb.jonas_ejb.container.JSessionFactory bf) throws java.rmi.RemoteException {
        super(ejbDesc, bf);
    }

    public WorkItemManager create() throws
        javax.ejb.CreateException, java.rmi.RemoteException {
        // Logs at DEBUG through the TraceEjb logger on every call, before any security check.
        TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        try {
            org.objectweb.jonas_ejb.lib.EJBInvocation __ejbinv__ =
                new org.objectweb.jonas_ejb.lib.EJBInvocation();
            __ejbinv__.methodPermissionSignature = "";
            // create takes no parameters, so the invocation handed to checkSecurity carries an
            // empty argument array.
            __ejbinv__.arguments = new Object[] {  };

            WorkItemManager __res__ = null;
            org.objectweb.jonas_ejb.container.JSessionSwitch __jss__ =
                null;
            // preInvoke comes before checkSecurity, which runs first inside the inner try, so a
            // failed check still reaches its postInvoke.
            org.objectweb.jonas_ejb.container.RequestCtx __ctx__ = preInvoke(0);
            try {
                checkSecurity(__ejbinv__);
                // bmcalled is set only after checkSecurity returns, so a denied call reaches
                // postInvoke with the flag as preInvoke left it.
                __ctx__.bmcalled = true;
                // createEJB yields the session switch whose remote object is returned once
                // postInvoke has run.
                __jss__ = ((org.objectweb.jonas_ejb.container.JSessionFactory) bf).createEJB();
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.RemoteException("Security Exception thrown by an enterprise Bean",
                    e);
            } catch (java.lang.RuntimeException re) {
                // Storing the failure in sysExc lets postInvoke see that the call ended with a
                // system exception; for example an IllegalStateException from createEJB is kept
                // there and reaches the caller inside a RemoteException.
                __ctx__.sysExc = re;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",
                    re);
            } catch (java.lang.Error er) {
                __ctx__.sysExc = er;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", er);
            } catch (java.rmi.RemoteException rem) {
                __ctx__.sysExc = rem;
                throw rem;
            } finally {
                postInvoke(__ctx__);
            }
            // Reached only when the inner try completed normally, so the switch here is whatever
            // createEJB returned.
            return (WorkItemManager) __jss__.getRemote();
        } catch (java.rmi.RemoteException e) {
            // A RemoteException from the inner block or from getRemote goes through RmiUtility
            // first; if that call returns normally, the same exception is rethrown.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    public void remove(javax.ejb.Handle __handle__) throws
        java.rmi.RemoteException, javax.ejb.RemoveException {
        TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        try {
            org.objectweb.jonas_ejb.lib.EJBInvocation __ejbinv__ =
                new org.objectweb.jonas_ejb.lib.EJBInvocation();
            __ejbinv__.methodPermissionSignature = "";
            // The handle is the only argument recorded for the security check.
            __ejbinv__.arguments = new Object[] { __handle__ };

            org.objectweb.jonas_ejb.container.RequestCtx __ctx__ = preInvoke(0);
            try {
                checkSecurity(__ejbinv__);
                // A null handle throws NullPointerException here, which the RuntimeException
                // clause stores in sysExc and wraps.
                javax.ejb.EJBObject __bean__ =
                    (javax.ejb.EJBObject) __handle__.getEJBObject();
                // bmcalled is set only after the handle has resolved, so a failed lookup is
                // recorded with the flag still as preInvoke left it.
                __ctx__.bmcalled = true;
                // Removal is delegated to the EJBObject behind the handle; a RemoteException from
                // it is stored in sysExc and rethrown as is.
                __bean__.remove();
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.RemoteException("Security Exception thrown by an enterprise Bean",
                    e);
            } catch (java.lang.RuntimeException re) {
                __ctx__.sysExc = re;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean",
                    re);
            } catch (java.lang.Error er) {
                __ctx__.sysExc = er;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", er);
            } catch (java.rmi.RemoteException rem) {
                __ctx__.sysExc = rem;
                throw rem;
            } finally {
                postInvoke(__ctx__);
            }
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    public org.objectweb.jonas_ejb.container.JSessionRemote createRemoteObject() throws
        java.rmi.RemoteException {
        try {
            // The cast requires bf to be a JStatelessFactory; any other factory type throws
            // ClassCastException, which this method does not catch.
            return new JOnASWorkItemManager_1365236019Remote((org.objectweb.jonas_ejb.container.JStatelessFactory) bf);
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
}
