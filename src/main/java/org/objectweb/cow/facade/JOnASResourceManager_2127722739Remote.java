/*
 * Server-side remote object for a session bean that offers four business calls and remove(). Each
 * call runs inside the container's preInvoke/postInvoke bracket: it fetches the bean instance
 * bound to the current transaction, records the call in an EJBInvocation, runs the security check,
 * then delegates to the bean. The RequestCtx returned by preInvoke(2) carries the transaction, the
 * bmcalled flag and any system exception to postInvoke, which runs in a finally block on every
 * exit once preInvoke has returned. Failures become RMI exceptions: security refusals become
 * AccessException, runtime exceptions and errors become RemoteException, and each RemoteException
 * then passes through RmiUtility.rethrowRmiException.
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

/**
 * Declares no fields of its own, so the only per-call state is the local EJBInvocation and
 * RequestCtx; concurrent calls share only what the superclass holds.
 */
public class JOnASResourceManager_2127722739Remote extends JSessionRemote
	      implements ResourceManager {

	    /**
	     * A RemoteException from the JSessionRemote constructor propagates to whoever builds this
	     * object.
	     */
	    public JOnASResourceManager_2127722739Remote ( JSessionFactory factory )
		throws RemoteException {
		super(factory);
	    }

	    // method declared into the java interface

	    /**
	     * @nonEJB()
	     * @see org.objectweb.cow.facade.ResourceManager#getResource(String )
	     */
	    public org.w3c.dom.Element  getResource ( java.lang.String p0 ) 
		throws RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    // The invocation record is filled before the bean is fetched, but it is only complete,
		    // and only checked, once inv.bean is set below.
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    // The array mirrors the parameter list in order, here one element.
		    inv.arguments = new Object[] {p0};

		    // preInvoke sits outside the inner try: if it throws, no RequestCtx exists, postInvoke
		    // is skipped, and its RemoteException goes straight to the outer catch.
		    RequestCtx infos = preInvoke(2);
		    try { 
			// The instance is fetched before checkSecurity because inv.bean must be set for the
			// check; a ClassCastException from the cast is a RuntimeException and is recorded as a
			// system exception.
			ResourceManagerBean bean =
			(ResourceManagerBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			// Set only after checkSecurity returns, so a refused call reaches postInvoke without
			// this flag having been set here.
			infos.bmcalled = true;

			// The bean's result is returned as it is, but the finally block runs postInvoke before
			// the value reaches the caller.
			return bean.getResource(p0);

		    } catch ( AccessLocalException  t ) {
		      // AccessLocalException extends RuntimeException, so this catch must come before the
		      // RuntimeException one; it leaves infos.sysExc unset, so a refusal is not handed to
		      // postInvoke as a system exception. The AccessException thrown here is itself a
		      // RemoteException and also goes through the outer catch.
		      throw new AccessException(
		        "Security Exception thrown by an enterprise Bean", t);		
		    } catch (RuntimeException t) {
			    // System exception (inconsistent bean instance etc)
			    infos.sysExc = t;
	                    // Stored in infos before wrapping, so postInvoke, which runs next in the
	                    // finally block, receives the original cause.
	                    throw new RemoteException("RuntimeException thrown by an enterprise Bean", t);
			} catch (Error t) {
			    infos.sysExc = t;
	                    // Errors are recorded and wrapped the same way, so the caller gets a
	                    // RemoteException rather than the raw Error.
	                    throw new RemoteException("Error thrown by an enterprise Bean", t);
		    } catch (RemoteException re) {
			    // A RemoteException raised inside the call is recorded but rethrown without
			    // wrapping.
			    infos.sysExc = re;
			    throw re;
		    } finally {
			postInvoke(infos); // postInvoke
           	    } // finally
		} catch (RemoteException re) {
		    // Reached by a RemoteException from preInvoke or from any inner handler, including the
		    // wrapped ones; if rethrowRmiException returns normally, the same exception object is
		    // rethrown.
		    RmiUtility.rethrowRmiException(re);
		    throw re;
		}
	    }

	    /**
	     * @nonEJB()
	     * @see org.objectweb.cow.facade.ResourceManager#createResource(String ,String ,String )
	     */
	    public java.lang.String  createResource ( java.lang.String p0 , java.lang.String p1 , java.lang.String p2 ) 
		throws RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    // Three arguments are stored in parameter order, the same order in which they are
		    // passed to the bean.
		    inv.arguments = new Object[] {p0 , p1 , p2};

		    RequestCtx infos = preInvoke(2);
		    try { 
			ResourceManagerBean bean =
			(ResourceManagerBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			return bean.createResource(p0 , p1 , p2);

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

	    /**
	     * @nonEJB()
	     * @see org.objectweb.cow.facade.ResourceManager#removeResource(String )
	     */
	    public int  removeResource ( java.lang.String p0 ) 
		throws RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    inv.arguments = new Object[] {p0};

		    RequestCtx infos = preInvoke(2);
		    try { 
			ResourceManagerBean bean =
			(ResourceManagerBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			// The int from the bean is returned unchanged; this method adds no checks on p0.
			return bean.removeResource(p0);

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

	    /**
	     * @nonEJB()
	     * @see org.objectweb.cow.facade.ResourceManager#setResourceName(String ,String )
	     */
	    public int  setResourceName ( java.lang.String p0 , java.lang.String p1 ) 
		throws RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    // Two arguments, stored in the order they are passed to setResourceName.
		    inv.arguments = new Object[] {p0 , p1};

		    RequestCtx infos = preInvoke(2);
		    try { 
			ResourceManagerBean bean =
			(ResourceManagerBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			return bean.setResourceName(p0 , p1);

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

	    // method declared into the javax.ejb.EJBObject
	    public void remove () 
		throws RemoteException, javax.ejb.RemoveException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    inv.arguments = new Object[] {};

		    // Here the security check runs inside the inner try, as in the business methods, so a
		    // refusal gets the AccessException mapping and the finally block.
		    RequestCtx infos = preInvoke(2);
		    // Check in EJB2.0 the security
		    try {
			// Unlike the business methods, no bean instance is fetched, so inv.bean is not
			// assigned before this check.
			checkSecurity(inv);
			JSessionContext iCtx = bs.getICtx(infos.currTx);
			infos.bmcalled = true;
			// The context is flagged as removed instead of calling a bean method; bmcalled is
			// already true if setRemoved throws.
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
