/*
 * Home object for the model manager session bean. create asks the session factory for a new
 * JSessionSwitch between preInvoke and postInvoke and returns that switch's remote view.
 * remove(Handle) resolves the handle to its EJBObject and removes it, and createRemoteObject
 * builds the matching remote wrapper. Exceptions are translated as in the flexibility manager
 * wrapper, except that security refusals become plain RemoteExceptions instead of
 * AccessExceptions.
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

public class JOnASModelManager1945723603Home 
    extends JSessionHome 
    implements ModelManagerHome 
{

    public static final String JONAS_VERSION = "4.3.3";

    public JOnASModelManager1945723603Home (SessionDesc sd, JSessionFactory bf)
        throws RemoteException {
        super(sd, bf);
    }

    public ModelManager create ()
	throws CreateException, RemoteException {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");
	try {
	    EJBInvocation m = new EJBInvocation ();
	    m.methodPermissionSignature = "";
	    m.arguments = new Object[] {};
	    // checkSecurity runs before the inner try, so the finally block brackets only the
	    // createEJB call.
	    RequestCtx ctx = preInvoke (0);
	    checkSecurity (m);
	    JSessionSwitch bswitch = null;
	    try {
		ctx.bmcalled = true;
		bswitch = ((JSessionFactory) bf).createEJB();
	    } catch (AccessLocalException e) {
		throw new RemoteException( "Security Exception thrown by an enterprise Bean", e);
	    }  catch (RuntimeException e) {
		ctx.sysExc = e;
		throw new RemoteException( "RuntimeException thrown by an enterprise Bean", e);
	    } catch (Error e) {
		ctx.sysExc = e;
		throw new RemoteException( "Error thrown by an enterprise Bean", e);
	    } catch (RemoteException e) {
		ctx.sysExc = e;
		throw e;
	    } finally {
		postInvoke (ctx);
	    }
	    // This line runs after postInvoke and is reached only when createEJB returned, so bswitch
	    // is non-null here unless createEJB itself returned null.
	    ModelManager r = (ModelManager) bswitch.getRemote();
	    return r;
	} catch (RemoteException e) {
	    RmiUtility.rethrowRmiException(e);
	    throw e;
	}
    }

    public void remove (Handle arg0)
	throws RemoteException, RemoveException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");

		try {
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    		m.arguments = new Object[] { arg0 };
			RequestCtx ctx = preInvoke (0);
	    		checkSecurity (m);
    		try {
		    	// The handle is resolved inside the try. A failure, including the
		    	// NullPointerException from a null handle, goes through the RuntimeException
		    	// clause, is recorded in ctx.sysExc, and is wrapped in a RemoteException.
		    	EJBObject ejbObject = arg0.getEJBObject ();
		    	ctx.bmcalled = true;
		    	ejbObject.remove ();
			} catch (AccessLocalException e) {
    			throw new RemoteException( "Security Exception thrown by an enterprise Bean", e);
			}  catch (RuntimeException e) {
    			ctx.sysExc = e;
    			throw new RemoteException( "RuntimeException thrown by an enterprise Bean", e);
			} catch (Error e) {
	    		ctx.sysExc = e;
			    throw new RemoteException( "Error thrown by an enterprise Bean", e);
			} catch (RemoteException e) {
	    		ctx.sysExc = e;
    			throw e;
			} finally {
	    		postInvoke (ctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
    }

    public JSessionRemote createRemoteObject()
        throws RemoteException {
        try {
            // Requires bf to be a JStatelessFactory; any other factory type gives a
            // ClassCastException, which is not caught here.
            return new JOnASModelManager1945723603Remote ((JStatelessFactory) bf);
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
}
