/*
 * Server-side home for a session bean whose remote interface is XPDLImporter, layered on the JOnAS
 * JSessionHome. In create and remove(Handle), a request context from preInvoke wraps a security
 * check plus the bean work, and a finally block always hands that context to postInvoke. Runtime
 * exceptions, errors and remote exceptions from that work are recorded in the context's sysExc
 * before surfacing as RemoteException, while security denials are wrapped without being recorded.
 * Every RemoteException leaving either method first passes through the Carol RmiUtility.
 * createRemoteObject builds the remote object for this bean and needs the factory bf to be
 * stateless.
 */
package org.objectweb.cow.facade;

import org.objectweb.jonas_ejb.container.TraceEjb;

/**
 * XPDLImporterHome implementation for JOnAS platform
 *
 */
public class JOnASXPDLImporter1376015023Home
    extends org.objectweb.jonas_ejb.container.JSessionHome implements XPDLImporterHome {
    public static final String JONAS_VERSION = "4.3.3";

    /**
     * The descriptor and factory go straight to JSessionHome, and bf is read back in create and
     * createRemoteObject.
     */
    public JOnASXPDLImporter1376015023Home(org.objectweb.jonas_ejb.deployment.api.SessionDesc ejbDesc,
        org.objectweb.jonas_ejb.container.JSessionFactory bf)
        throws java.rmi.RemoteException {
        super(ejbDesc, bf);
    }

    public XPDLImporter create()
        throws javax.ejb.CreateException, java.rmi.RemoteException {
        // Logs at DEBUG through TraceEjb on every call, ahead of any security or container work.
        TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        try {
            org.objectweb.jonas_ejb.lib.EJBInvocation __ejbinv__ = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            __ejbinv__.methodPermissionSignature = "";
            // create has no parameters, so the invocation carries an empty argument array into
            // checkSecurity.
            __ejbinv__.arguments = new Object[] {  };

            XPDLImporter __res__ = null;
            org.objectweb.jonas_ejb.container.JSessionSwitch __jss__ = null;
            // The security check runs first inside the inner try, so postInvoke also runs for
            // this context when the check fails.
            org.objectweb.jonas_ejb.container.RequestCtx __ctx__ = preInvoke(0);
            try {
                checkSecurity(__ejbinv__);
                // bmcalled becomes true only after checkSecurity has passed, so postInvoke can
                // tell a refused call from one that reached the bean.
                __ctx__.bmcalled = true;
                // createEJB returns the session switch whose remote object create hands back once
                // postInvoke has finished.
                __jss__ = ((org.objectweb.jonas_ejb.container.JSessionFactory) bf).createEJB();
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.RemoteException("Security Exception thrown by an enterprise Bean",
                    e);
            } catch (java.lang.RuntimeException re) {
                // Recording the failure lets postInvoke treat the call as ended by a system
                // exception; for example a NullPointerException inside createEJB is kept in sysExc
                // and the caller gets a RemoteException wrapping it.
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
            // Runs only after the inner try finished without throwing, so the switch here is the
            // one createEJB returned.
            return (XPDLImporter) __jss__.getRemote();
        } catch (java.rmi.RemoteException e) {
            // RmiUtility sees every RemoteException from this method first; when it returns
            // normally the original exception is rethrown.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    public void remove(javax.ejb.Handle __handle__)
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
        TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
        try {
            org.objectweb.jonas_ejb.lib.EJBInvocation __ejbinv__ = new org.objectweb.jonas_ejb.lib.EJBInvocation();
            __ejbinv__.methodPermissionSignature = "";
            // The handle is the single argument recorded for the security check.
            __ejbinv__.arguments = new Object[] { __handle__ };

            org.objectweb.jonas_ejb.container.RequestCtx __ctx__ = preInvoke(0);
            try {
                checkSecurity(__ejbinv__);
                // getEJBObject already returns an EJBObject, and a null handle fails here with
                // NullPointerException, which is recorded in sysExc and wrapped.
                javax.ejb.EJBObject __bean__ = __handle__.getEJBObject();
                // Setting bmcalled after the lookup means a handle that cannot be resolved is
                // recorded with the flag still as preInvoke left it.
                __ctx__.bmcalled = true;
                // The bean is removed through the EJBObject behind the handle; a RemoteException
                // from it is stored in sysExc and rethrown unchanged.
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

    public org.objectweb.jonas_ejb.container.JSessionRemote createRemoteObject()
        throws java.rmi.RemoteException {
        try {
            // The cast requires bf to be a JStatelessFactory; any other factory type throws
            // ClassCastException, which is not caught here.
            return new JOnASXPDLImporter1376015023Remote((org.objectweb.jonas_ejb.container.JStatelessFactory) bf);
        } catch (java.rmi.RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
}
