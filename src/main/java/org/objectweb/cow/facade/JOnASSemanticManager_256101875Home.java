/*
 * Home object for a session bean. create() asks the container's factory for a new session and
 * returns its remote view, and remove(Handle) resolves a handle and removes the object behind it.
 * createRemoteObject() builds the server-side remote object for this bean. Both client calls use
 * the preInvoke(0)/checkSecurity/postInvoke bracket, and every RemoteException passes through
 * RmiUtility.rethrowRmiException.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;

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

public class JOnASSemanticManager_256101875Home
    extends JSessionHome
    implements SemanticManagerHome {

    public static final String JONAS_VERSION = "4.3.3";

    /**
     * Constructor used by the container
     * @param desc container given bean descriptor
     * @param factory container given bean factory
     * @exception RemoteException
     */
    public JOnASSemanticManager_256101875Home
      (SessionDesc desc, JSessionFactory factory)
      throws RemoteException {
        super(desc, factory);
    }

    // methods declared into the java interface
    public org.objectweb.cow.facade.SemanticManager create ()
        throws javax.ejb.CreateException,
            RemoteException {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            // jss is declared outside the inner try so it can be used after postInvoke; every
            // catch below throws, so it is definitely assigned when the return is reached.
            JSessionSwitch jss;
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[] {};
            RequestCtx infos = preInvoke(0);
            // Check in EJB2.0 the security
	    try {
	        checkSecurity(inv);
	        infos.bmcalled = true;
                jss = ((JSessionFactory) bf).createEJB();
            } catch ( AccessLocalException  t ) {
              // Here a security refusal becomes a plain RemoteException, not an AccessException as
              // in the remote objects, and infos.sysExc is left unset.
              throw new RemoteException(
		        "Security Exception thrown by an enterprise Bean", t);		
	    } catch (RuntimeException t) {
		    // System exception (inconsistent bean instance etc)
		    infos.sysExc = t;
                    throw new RemoteException("RuntimeException thrown by an enterprise Bean", t);
		}
	 	catch (Error t) {
		    infos.sysExc = t;
                    throw new RemoteException("Error thrown by an enterprise Bean", t);
	    } catch (RemoteException re) {
		    infos.sysExc = re;
		    throw re;
	    } finally {
              postInvoke(infos); // postInvoke
            } // finally
            // getRemote runs after the finally block, so postInvoke has already completed; a
            // failure here skips the inner handlers and reaches only the outer catch.
            return (org.objectweb.cow.facade.SemanticManager) jss.getRemote();
        } catch (RemoteException re) {
	    RmiUtility.rethrowRmiException(re);
	    throw re;
	}
    }

    // method declared into the javax.ejb.EJBHome
    public void remove (javax.ejb.Handle handle)
        throws RemoteException,
            javax.ejb.RemoveException {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
            javax.ejb.EJBObject remoteObj;
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[] {handle};
	    RequestCtx infos = preInvoke(0);
            // Check in EJB2.0 the security
	    try {
                checkSecurity(inv);
                // Runs after the security check and before bmcalled is set; a null handle throws
                // NullPointerException, which the RuntimeException catch wraps as a
                // RemoteException.
                remoteObj = handle.getEJBObject();
	        infos.bmcalled = true;
                // No handler here catches a RemoveException from the target's remove: postInvoke
                // still runs, then the exception leaves the method unchanged.
                remoteObj.remove();
	    } catch ( AccessLocalException  t ) {
              throw new RemoteException(
		        "Security Exception thrown by an enterprise Bean", t);		
	    } catch (RuntimeException t) {
		    // System exception (inconsistent bean instance etc)
		    infos.sysExc = t;
                    throw new RemoteException("RuntimeException thrown by an enterprise Bean", t);
		} catch (Error t) {
		    infos.sysExc = t;
                    throw new RemoteException("Error thrown by an enterprise Bean", t);
	    } catch (RemoteException re) {
		    infos.sysExc = re;
		    throw re;
	    } finally {
              postInvoke(infos); // postInvoke
            } // finally
        } catch (RemoteException re) {
	    RmiUtility.rethrowRmiException(re);
	    throw re;
	}
    }

    /**
     * @return The remote Object (Stub or Skeleton).
     */
    public JSessionRemote createRemoteObject () throws RemoteException {
	try {
	   // bf must be a JStatelessFactory; any other type fails the cast with a ClassCastException
	   // that is not caught here.
	   return new JOnASSemanticManager_256101875Remote ( (JStatelessFactory)bf);
	} catch (RemoteException re) {
		RmiUtility.rethrowRmiException(re);
		throw re;
	}
    }

}
