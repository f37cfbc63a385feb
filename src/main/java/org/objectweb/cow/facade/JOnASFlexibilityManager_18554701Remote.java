/*
 * Server-side remote object for the flexibility manager session bean; every business method wraps
 * its bean call in the container's request protocol. A call records its arguments in an
 * EJBInvocation and opens a RequestCtx with preInvoke. It then takes the bean instance from the
 * session context for ctx.currTx, stores the bean in the invocation, runs checkSecurity, and only
 * then delegates. Failures are translated into remote exceptions, system failures are recorded in
 * ctx.sysExc, and postInvoke runs in a finally block around the bean call. The no-argument remove
 * marks the session context removed instead of calling the bean.
 */
package org.objectweb.cow.facade;

import java.rmi.AccessException;
import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.cow.WorkflowModel.WfActivityLocal;
import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Extends JSessionRemote, which supplies the bs, preInvoke, checkSecurity and postInvoke members
 * used below, and implements FlexibilityManager with one wrapper per business method.
 */
public class JOnASFlexibilityManager_18554701Remote
    extends JSessionRemote 
    implements FlexibilityManager 
{
    /**
     * The factory is handed to the superclass. This class has no fields of its own, so all
     * per-call data lives in the local RequestCtx and EJBInvocation.
     */
    public JOnASFlexibilityManager_18554701Remote (JSessionFactory bf)
        throws RemoteException {
        super(bf);
    }

	public String modifyInstance (String  $param_String_1)
			throws RemoteException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");

		try {
	    	// The invocation object carries what checkSecurity is given: the permission signature,
	    	// the arguments and, once fetched, the bean instance.
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    		m.arguments = new Object[] { $param_String_1 };
			// preInvoke is called before the inner try, so postInvoke runs only for a context that
			// preInvoke actually returned. If preInvoke throws a RemoteException, it goes straight
			// to the outer handler.
			RequestCtx ctx = preInvoke (2);
			try {
	    		// The session context is looked up with the transaction held in ctx.currTx, and
	    		// the bean instance is taken from that context.
	    		JSessionContext ictx = bs.getICtx (ctx.currTx);
			FlexibilityManagerBean bean = (FlexibilityManagerBean) ictx.getInstance ();
			// m is completed with the bean before it is handed to checkSecurity.
			m.bean = bean;
	    		checkSecurity (m);
		    	// bmcalled is set only after checkSecurity returns, so a rejected call leaves
		    	// bmcalled as preInvoke left it.
		    	ctx.bmcalled = true;
		    	return bean.modifyInstance ($param_String_1);
			} catch (AccessLocalException e) {
    			throw new AccessException( "Security Exception thrown by an enterprise Bean", e);
			}  catch (RuntimeException e) {
    			// Example: a NullPointerException from the bean lands here. It is stored in
    			// ctx.sysExc and wrapped in a RemoteException, postInvoke runs with sysExc set,
    			// and the wrapped exception then reaches the outer handler.
    			ctx.sysExc = e;
    			throw new RemoteException( "RuntimeException thrown by an enterprise Bean", e);
			} catch (Error e) {
	    		ctx.sysExc = e;
			    throw new RemoteException( "Error thrown by an enterprise Bean", e);
			} catch (RemoteException e) {
	    		ctx.sysExc = e;
    			throw e;
			} finally {
	    		// Runs on success and on every failure after preInvoke returned, including the
	    		// security refusal above.
	    		postInvoke (ctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
    }

	public void addWorkItem2Activity (WfActivityLocal  $param_WfActivityLocal_1, String $param_String_2)
			throws RemoteException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");

		try {
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    		// The arguments are stored in parameter order, so m.arguments[0] is the activity and
    		// m.arguments[1] is the string.
    		m.arguments = new Object[] { $param_WfActivityLocal_1, $param_String_2 };
			RequestCtx ctx = preInvoke (2);
			try {
	    		JSessionContext ictx = bs.getICtx (ctx.currTx);
			FlexibilityManagerBean bean = (FlexibilityManagerBean) ictx.getInstance ();
			m.bean = bean;
	    		checkSecurity (m);
		    	ctx.bmcalled = true;
		    	// For this void call, success falls out of the try, postInvoke runs, and the
		    	// method returns normally.
		    	bean.addWorkItem2Activity ($param_WfActivityLocal_1, $param_String_2);
			} catch (AccessLocalException e) {
    			throw new AccessException( "Security Exception thrown by an enterprise Bean", e);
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

	public void addNewWorkItem2Activity (String  $param_String_1, String $param_String_2, String $param_String_3)
			throws RemoteException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");

		try {
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    		// The three strings are kept in order at indexes 0 to 2 of the argument array.
    		m.arguments = new Object[] { $param_String_1, $param_String_2, $param_String_3 };
			RequestCtx ctx = preInvoke (2);
			try {
	    		JSessionContext ictx = bs.getICtx (ctx.currTx);
			FlexibilityManagerBean bean = (FlexibilityManagerBean) ictx.getInstance ();
			m.bean = bean;
	    		checkSecurity (m);
		    	ctx.bmcalled = true;
		    	bean.addNewWorkItem2Activity ($param_String_1, $param_String_2, $param_String_3);
			} catch (AccessLocalException e) {
    			throw new AccessException( "Security Exception thrown by an enterprise Bean", e);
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

	public String modifyModel (String  $param_String_1)
			throws RemoteException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");

		try {
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    		m.arguments = new Object[] { $param_String_1 };
			RequestCtx ctx = preInvoke (2);
			try {
	    		JSessionContext ictx = bs.getICtx (ctx.currTx);
			FlexibilityManagerBean bean = (FlexibilityManagerBean) ictx.getInstance ();
			m.bean = bean;
	    		checkSecurity (m);
		    	ctx.bmcalled = true;
		    	// The bean's return value is computed first, then the finally block runs
		    	// postInvoke, and only then does the string reach the caller.
		    	return bean.modifyModel ($param_String_1);
			} catch (AccessLocalException e) {
    			throw new AccessException( "Security Exception thrown by an enterprise Bean", e);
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

	/**
	 * The activity deadline and adjusted-time changers differ only in the bean method they call;
	 * both pass their two strings through in order.
	 */
	public String changeActivityDeadLineStrategy (String  $param_String_1, String $param_String_2)
			throws RemoteException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");

		try {
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    		m.arguments = new Object[] { $param_String_1, $param_String_2 };
			RequestCtx ctx = preInvoke (2);
			try {
	    		JSessionContext ictx = bs.getICtx (ctx.currTx);
			FlexibilityManagerBean bean = (FlexibilityManagerBean) ictx.getInstance ();
			m.bean = bean;
	    		checkSecurity (m);
		    	ctx.bmcalled = true;
		    	return bean.changeActivityDeadLineStrategy ($param_String_1, $param_String_2);
			} catch (AccessLocalException e) {
    			throw new AccessException( "Security Exception thrown by an enterprise Bean", e);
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

	/**
	 * This handling is copied in every wrapper, so any change to the exception translation must be
	 * repeated in each of them.
	 */
	public String changeActivityAdjustedTimeStrategy (String  $param_String_1, String $param_String_2)
			throws RemoteException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");

		try {
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    		m.arguments = new Object[] { $param_String_1, $param_String_2 };
			RequestCtx ctx = preInvoke (2);
			try {
	    		JSessionContext ictx = bs.getICtx (ctx.currTx);
			FlexibilityManagerBean bean = (FlexibilityManagerBean) ictx.getInstance ();
			m.bean = bean;
	    		checkSecurity (m);
		    	ctx.bmcalled = true;
		    	return bean.changeActivityAdjustedTimeStrategy ($param_String_1, $param_String_2);
			} catch (AccessLocalException e) {
    			throw new AccessException( "Security Exception thrown by an enterprise Bean", e);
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

	/**
	 * The process-level changers take three strings each, stored and passed in the same order.
	 */
	public String changeProcessDeadLineStrategy (String  $param_String_1, String $param_String_2, String $param_String_3)
			throws RemoteException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");

		try {
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    		m.arguments = new Object[] { $param_String_1, $param_String_2, $param_String_3 };
			RequestCtx ctx = preInvoke (2);
			try {
	    		JSessionContext ictx = bs.getICtx (ctx.currTx);
			FlexibilityManagerBean bean = (FlexibilityManagerBean) ictx.getInstance ();
			m.bean = bean;
	    		checkSecurity (m);
		    	ctx.bmcalled = true;
		    	return bean.changeProcessDeadLineStrategy ($param_String_1, $param_String_2, $param_String_3);
			} catch (AccessLocalException e) {
    			throw new AccessException( "Security Exception thrown by an enterprise Bean", e);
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

	public String changeProcessAdjustedTimeStrategy (String  $param_String_1, String $param_String_2, String $param_String_3)
			throws RemoteException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");

		try {
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    		m.arguments = new Object[] { $param_String_1, $param_String_2, $param_String_3 };
			RequestCtx ctx = preInvoke (2);
			try {
	    		JSessionContext ictx = bs.getICtx (ctx.currTx);
			FlexibilityManagerBean bean = (FlexibilityManagerBean) ictx.getInstance ();
			m.bean = bean;
	    		checkSecurity (m);
		    	ctx.bmcalled = true;
		    	return bean.changeProcessAdjustedTimeStrategy ($param_String_1, $param_String_2, $param_String_3);
			} catch (AccessLocalException e) {
    			throw new AccessException( "Security Exception thrown by an enterprise Bean", e);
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

	public String changeWorkItemDeadLineStrategy (String  $param_String_1, String $param_String_2, String $param_String_3, String $param_String_4)
			throws RemoteException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");

		try {
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    		// m.arguments holds four elements, one per string, so checkSecurity sees the same
    		// values the bean receives.
    		m.arguments = new Object[] { $param_String_1, $param_String_2, $param_String_3, $param_String_4 };
			RequestCtx ctx = preInvoke (2);
			try {
	    		JSessionContext ictx = bs.getICtx (ctx.currTx);
			FlexibilityManagerBean bean = (FlexibilityManagerBean) ictx.getInstance ();
			m.bean = bean;
	    		checkSecurity (m);
		    	ctx.bmcalled = true;
		    	return bean.changeWorkItemDeadLineStrategy ($param_String_1, $param_String_2, $param_String_3, $param_String_4);
			} catch (AccessLocalException e) {
    			throw new AccessException( "Security Exception thrown by an enterprise Bean", e);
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

	public String changeWorkItemAdjustedTimeStrategy (String  $param_String_1, String $param_String_2, String $param_String_3, String $param_String_4)
			throws RemoteException {

		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");

		try {
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    		m.arguments = new Object[] { $param_String_1, $param_String_2, $param_String_3, $param_String_4 };
			RequestCtx ctx = preInvoke (2);
			try {
	    		JSessionContext ictx = bs.getICtx (ctx.currTx);
			FlexibilityManagerBean bean = (FlexibilityManagerBean) ictx.getInstance ();
			m.bean = bean;
	    		checkSecurity (m);
		    	ctx.bmcalled = true;
		    	return bean.changeWorkItemAdjustedTimeStrategy ($param_String_1, $param_String_2, $param_String_3, $param_String_4);
			} catch (AccessLocalException e) {
    			throw new AccessException( "Security Exception thrown by an enterprise Bean", e);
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

    /**
     * Ends the session instead of calling the bean. After preInvoke and checkSecurity, the context
     * for the current transaction is flagged with setRemoved, and exceptions are translated as in
     * the business methods.
     */
    public void remove ()
	throws RemoteException, RemoveException {
		org.objectweb.jonas_ejb.container.TraceEjb.interp.log (BasicLevel.DEBUG, "");
		try {
	    	EJBInvocation m = new EJBInvocation ();
	    	m.methodPermissionSignature = "";
    			m.arguments = new Object[] {};
			RequestCtx ctx = preInvoke (2);
	    		// Unlike the business methods, the check runs before the inner try, so the finally
	    		// below covers only getICtx and setRemoved.
	    		checkSecurity (m);
    		try {
	    		JSessionContext ictx = bs.getICtx (ctx.currTx);
		    	ctx.bmcalled = true;
	    		// No bean instance is fetched here; only the session context is flagged.
	    		ictx.setRemoved();
			} catch (AccessLocalException e) {
    			throw new AccessException( "Security Exception thrown by an enterprise Bean", e);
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
}
