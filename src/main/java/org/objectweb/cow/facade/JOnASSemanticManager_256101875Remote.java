/*
 * Server-side remote object for a session bean with one business call, completeWorkItemWithAction,
 * plus remove(). Both open a RequestCtx with preInvoke(2), fetch the context for the current
 * transaction, run the security check, and close the context with postInvoke in a finally block on
 * every path once preInvoke has returned.
 */
package org.objectweb.cow.facade;

import java.rmi.AccessException;
import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASSemanticManager_256101875Remote extends JSessionRemote
	      implements SemanticManager {

	    public JOnASSemanticManager_256101875Remote ( JSessionFactory factory )
		throws RemoteException {
		super(factory);
	    }

	    // method declared into the java interface

	    /**
	     * @nonEJB()
	     * @see org.objectweb.cow.facade.SemanticManager#completeWorkItemWithAction(String ,String )
	     */
	    public boolean  completeWorkItemWithAction ( java.lang.String p0 , java.lang.String p1 ) 
		throws RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    inv.arguments = new Object[] {p0 , p1};

		    RequestCtx infos = preInvoke(2);
		    try { 
			// The cast must match the instance returned for infos.currTx; a mismatch throws
			// ClassCastException, which is recorded as a system exception.
			SemanticManagerBean bean =
			(SemanticManagerBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			// bmcalled is set only once checkSecurity has passed, immediately before the bean
			// call.
			infos.bmcalled = true;

			// The boolean comes straight from the bean; postInvoke still runs before it is
			// returned.
			return bean.completeWorkItemWithAction(p0 , p1);

		    } catch ( AccessLocalException  t ) {
		      // This catch must come before the RuntimeException catch, since AccessLocalException
		      // extends RuntimeException; a refusal leaves infos.sysExc unset.
		      throw new AccessException(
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
		    // The AccessException above is also a RemoteException, so refusals pass through here
		    // too before being rethrown.
		    RmiUtility.rethrowRmiException(re);
		    throw re;
		}
	    }

	    // method declared into the javax.ejb.EJBObject
	    public void remove () 
		throws RemoteException, javax.ejb.RemoveException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    inv.arguments = new Object[] {};

		    // The security check sits inside the inner try, as in the business methods, so a
		    // refusal still reaches postInvoke.
		    RequestCtx infos = preInvoke(2);
		    // Check in EJB2.0 the security
		    try {
			// checkSecurity runs with inv.bean not assigned, since no bean instance is fetched for
			// removal.
			checkSecurity(inv);
			JSessionContext iCtx = bs.getICtx(infos.currTx);
			infos.bmcalled = true;
			// bmcalled is already set when setRemoved runs, so it stays true even if setRemoved
			// throws.
			iCtx.setRemoved ();

		    } catch ( AccessLocalException  t ) {
		      throw new AccessException(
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
	}
