package org.objectweb.cow.facade;

import java.rmi.AccessException;
import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;
import org.w3c.dom.Element;

/**
 * Remote-side wrapper that runs each ActivityManager call on an ActivityManagerBean instance
 * inside the JOnAS session container. Every business method follows the same sequence: build the
 * invocation, call preInvoke, look up the instance, check security, call the bean, then
 * postInvoke. Keep that order when adding a method.
 */
public class JOnASActivityManager1483435181Remote extends JSessionRemote implements ActivityManager
{

	/**
	 * The factory is handed unchanged to JSessionRemote. Construction can fail with
	 * RemoteException, for example when the object cannot be exported.
	 */
	public JOnASActivityManager1483435181Remote(
			JSessionFactory jSessionFactory) throws RemoteException {
		super(jSessionFactory);
	}

	/**
	 * Allows to resume an ActivityInstance object
	 * This wraps the real businessMethod call
	 * @param idAI the identifier of the caller executable activity instance
	 */
	public boolean resumeActivityInstance(java.lang.String idAI)
	throws java.rmi.RemoteException
	{
		// Every method logs an empty DEBUG message on entry, so the trace records the call but not
		// its arguments.
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		// The outer try covers preInvoke, the bean call and postInvoke. Any RemoteException from
		// them goes through RmiUtility before it reaches the caller.
		try {
			// The invocation object carries the arguments and the bean instance to checkSecurity.
			// It must be filled in before checkSecurity runs.
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			// The argument array must list the parameters in the same order as the bean method
			// takes them.
			inv.arguments = new Object[]{idAI};

			JOnASActivityManager1483435181Remote someRef = this;
			// preInvoke is called outside the inner try. If it throws, postInvoke is never run,
			// because the finally block only pairs with a request context that was actually
			// obtained.
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				// The instance is looked up with the transaction that preInvoke recorded in the
				// request context, so this must come after preInvoke.
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				// The security check needs inv.bean, so the instance is looked up first. A refusal
				// arrives as AccessLocalException and is handled by the first catch below.
				someRef.checkSecurity(inv);
				// bmcalled becomes true only after the security check passes. A refused call
				// therefore reaches postInvoke with the flag still false.
				rctx.bmcalled = true;
				
				return someInst.resumeActivityInstance(idAI);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				// sysExc is set before throwing so that postInvoke, which runs in the finally
				// block afterwards, sees the failure. The unchecked exception is then wrapped
				// because remote callers only receive RemoteException.
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				// Errors are recorded and wrapped in the same way as RuntimeExceptions, so even an
				// Error reaches the remote client as a RemoteException.
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				// A RemoteException from the bean is recorded for postInvoke but rethrown as it
				// is, without a second wrapper.
				rctx.sysExc = re;
				throw re;
			} finally {
				// postInvoke runs on every path after a successful preInvoke: normal return,
				// security refusal and system failure. It receives sysExc and bmcalled as set
				// above.
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			// The RMI utility may throw its own exception in place of e. If it returns normally,
			// the original exception is thrown on the next line, so the method never falls through
			// without a result.
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	
	/**
	 * Allows to suspend an ActivityInstance object
	 * This wraps the real businessMethod call
	 * @param idAI the identifier of the caller executable activity instance
	 */
	public boolean suspendActivityInstance(java.lang.String idAI)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new Object[]{idAI};
			
			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// Same sequence as resumeActivityInstance. Only the delegated bean method differs.
				// The boolean comes straight from the bean.
				return someInst.suspendActivityInstance(idAI);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	
	/**
	 * Allows to terminate an ActivityInstance object
	 * This wraps the real businessMethod call
	 * @param idAI the identifier of the caller executable activity instance
	 */
	public boolean terminateActivityInstance(java.lang.String idAI)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new Object[]{idAI};

			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// Same sequence as resumeActivityInstance. The boolean result is the bean's own
				// answer and is passed through unchanged.
				return someInst.terminateActivityInstance(idAI);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	
	/**
	 * Allows to complete an ActivityInstance object
	 * This wraps the real businessMethod call
	 * @param idAI the identifier of the caller executable activity instance
	 */
	public boolean completeActivityInstance(java.lang.String idAI)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new Object[]{idAI};

			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// Same sequence as resumeActivityInstance. The boolean result comes from the bean.
				return someInst.completeActivityInstance(idAI);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	
	/**
	 * Allows to abort an ActivityInstance object
	 * This wraps the real businessMethod call
	 * @param idAI the identifier of the caller executable activity instance
	 */
	public boolean abortActivityInstance(java.lang.String idAI)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new Object[]{idAI};

			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// Same sequence as resumeActivityInstance. The boolean result comes from the bean.
				return someInst.abortActivityInstance(idAI);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	
	/**
	 * Allows to get the state of an activity instance
	 * This wraps the real businessMethod call
	 * @param idActInst the identifier of the caller executable activity instance
	 */
	public java.lang.String getActivityInstanceState(java.lang.String idActInst)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new Object[]{idActInst};
			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// The state string comes from the bean and is returned as is, including null if
				// the bean returns null.
				return someInst.getActivityInstanceState(idActInst);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	/**
	 * Allows to get a complete description of an activity instance
	 * This wraps the real businessMethod call
	 * @param idActInst the identifier of the caller executable activity instance
	 */
	public org.w3c.dom.Element getActivityInstanceInformations(java.lang.String idActInst)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new Object[]{idActInst};

			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// The DOM Element is returned as the bean built it. It crosses the remote boundary
				// only as far as RMI can marshal it.
				return someInst.getActivityInstanceInformations(idActInst);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	/**
	 * Allows to send an event to an activity instance
	 * This wraps the real businessMethod call
	 * @param idAI the identifier of the target activity instance
	 * @param evt the event to send
	 */
	public boolean sendEvent2ActivityInstance(java.lang.String idAI, org.w3c.dom.Element evt)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			// Two arguments are listed in call order: the instance id first, then the event
			// element.
			inv.arguments = new Object[]{idAI, evt};

			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				
				// The event element is passed to the bean as received. This wrapper does not
				// validate its content.
				return someInst.sendEvent2ActivityInstance(idAI, evt);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * Allows to get the priority of an Activity Instance
	 * This wraps the real businessMethod call
	 * @param idAI the identifier of the caller executable activity instance
	 */
	public short getActivityInstancePriority(java.lang.String idAI)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new Object[]{idAI};

			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// A primitive short is returned. If the call fails, no value is produced and a
				// RemoteException is thrown in its place.
				return someInst.getActivityInstancePriority(idAI);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * Allows to set the priority of an Activity Instance
	 * This wraps the real businessMethod call
	 * @param idAI the identifier of the called activity instance
	 * @param fromPriority first priority value passed to the bean
	 * @param toPriority second priority value passed to the bean
	 */
	public boolean setActivityInstancePriority(java.lang.String idAI, short fromPriority, short toPriority)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			// inv.arguments holds Objects, so both short priorities are boxed explicitly. The
			// order fromPriority, toPriority matches the bean call below.
			inv.arguments = new Object[]{idAI,new Short(fromPriority), new Short(toPriority)};
			
			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;

				// The primitive shorts, not the boxed copies, go to the bean. The boxed values
				// exist only for the security check.
				return someInst.setActivityInstancePriority(idAI, fromPriority, toPriority);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}	
	
	/**
	 * Allows to get the content of an Activity Instance's attribute given by its identifier
	 * This wraps the real businessMethod call
	 * @param idActInst the identifier of the caller executable activity instance
	 * @param attributeId the identifier of the desired attribute
	 */
	public org.w3c.dom.Element getActivityInstanceAttributeById(java.lang.String idActInst, java.lang.String attributeId)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			// The order idActInst, attributeId matches the bean method signature.
			inv.arguments = new Object[]{idActInst, attributeId};
			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				return someInst.getActivityInstanceAttributeById(idActInst,attributeId);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	/**
	 * Allows to set the content of an Activity Instance's attribute given by its identifier
	 * This wraps the real businessMethod call
	 * @param idActInst the identifier of the caller executable activity instance
	 * @param attributeId the identifier of the attribute to be updated
	 * @param value the string value that must be set to the attribute
	 */
	public boolean changeActivityInstanceAttributeValue(java.lang.String idActInst,java.lang.String attributeId,java.lang.String value)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			// Three strings are passed in the order idActInst, attributeId, value. Value may be
			// any string the caller gives, and no check happens here.
			inv.arguments = new Object[]{idActInst, attributeId, value};
			
			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;

				// The boolean result comes from the bean and is returned unchanged.
				return someInst.changeActivityInstanceAttributeValue(idActInst, attributeId, value);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}	

	/**
	 * Allows to get the list of activity instances of a specified process instance
	 * This wraps the real businessMethod call
	 * @param idProcInst the identifier of the process instance linked to the desired activity instances
	 */
	public org.w3c.dom.Element getActivityInstanceListByProcessInstance(java.lang.String idProcInst)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new Object[]{idProcInst};

			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;

				// The list is returned as a single DOM Element built by the bean.
				return someInst.getActivityInstanceListByProcessInstance(idProcInst);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	/**
	 * Enables to get the list of data elements defined for the specified activity instance
	 * This wraps the real businessMethod call
	 * @param idAI the identifier  the desired activity instance
	 * @return the data elements descriptions
	 */
	public org.w3c.dom.Element getActivityInstanceAttributeList(java.lang.String idAI)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new Object[]{idAI};

			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// The data element descriptions come back as one DOM Element from the bean.
				return someInst.getActivityInstanceAttributeList(idAI);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	/**
	 * Allows to add a data attribute to an activity instance
	 * This wraps the real businessMethod call
	 * @param idAI the identifier of the activity instance
	 * @param attributeName name of the created attribute under the considered activity instance
	 * @param dataType the type of the attribute represented as a string
	 * @param required indicates whether the attribute is a compulsory one
	 * @param defaultValue the default value of the data type
	 * @param category the string category of the attribute
	 * @param description the description of the attribute
	 * @param objectType the name of the class if the data type is a java object
	 * @param ord the integer ordinal of the attribute
	 * @param defaultValidation the default validation of the attribute
	 */
	public java.lang.String addActivityInstanceAttribute(java.lang.String idAI,java.lang.String attributeName,java.lang.String dataType,boolean required
			,java.lang.String defaultValue,java.lang.String category,java.lang.String description
			,java.lang.String objectType,int ord,java.lang.String defaultValidation)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			// The boolean required is autoboxed while ord is boxed by hand. Both become Objects in
			// the same position as the bean parameters, ten entries in all.
			inv.arguments = new Object[]{idAI,attributeName,dataType,required,defaultValue,category
					,description,objectType,new Integer(ord),defaultValidation};
			
			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// This overload takes objectType as a String. Java picks it at compile time over
				// the Object overload only when the static type of the eighth argument is String.
				return someInst.addActivityInstanceAttribute(idAI, attributeName, dataType, required, defaultValue, category
						, description, objectType, ord, defaultValidation);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	/**
	 * Allows to add a data attribute to an activity instance (real Object value)
	 * This wraps the real businessMethod call
	 * @param idAI the identifier of the activity instance
	 * @param attributeName name of the created attribute under the considered activity instance
	 * @param dataType the type of the attribute represented as a string
	 * @param required indicates whether the attribute is a compulsory one
	 * @param defaultValue the default value of the data type
	 * @param category the string category of the attribute
	 * @param description the description of the attribute
	 * @param containsData the object value of the attribute
	 * @param ord the integer ordinal of the attribute
	 * @param defaultValidation the default validation of the attribute
	 */
	public java.lang.String addActivityInstanceAttribute(java.lang.String idAI,java.lang.String attributeName,java.lang.String dataType,boolean required
			,java.lang.String defaultValue,java.lang.String category,java.lang.String description
			,java.lang.Object containsData,int ord,java.lang.String defaultValidation)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			// Same layout as the String overload, except that the eighth slot carries containsData
			// as an Object value. A null there is passed through unchanged.
			inv.arguments = new Object[]{idAI,attributeName,dataType,required,defaultValue,category
					,description,containsData,new Integer(ord),defaultValidation};
			
			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// This delegates to the bean overload that takes an Object. The choice between the
				// two is made by the declared argument types, not the runtime value.
				return someInst.addActivityInstanceAttribute(idAI, attributeName, dataType, required, defaultValue, category
						, description, containsData, ord, defaultValidation);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	
	/**
	 * Allows to get the identifier of an activity instance defined in a process definiton and created in a given process instance
	 * This wraps the real businessMethod call
	 * @param idProcInst Id of Process instance
	 * @param activName procdef name of activity
	 */
	public java.lang.String getActivityInstanceId(java.lang.String idProcInst,java.lang.String activName)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			// The order idProcInst, activName matches the bean method.
			inv.arguments = new Object[]{idProcInst, activName};
						
			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// The identifier string comes from the bean and is returned as is.
				return someInst.getActivityInstanceId(idProcInst, activName);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * Allows to get the list of formal parameters defined for an activity instance
	 * This wraps the real businessMethod call
	 * @param idAI Activity Instance Id
	 */
	public org.w3c.dom.Element getFormalParameterList(java.lang.String idAI)
	throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			// A single instance id is the only argument.
			inv.arguments = new Object[]{idAI};
			
			JOnASActivityManager1483435181Remote someRef = this;
			RequestCtx rctx = someRef.preInvoke(2);
			try {
				ActivityManagerBean someInst = (ActivityManagerBean) bs
						.getICtx(rctx.currTx).getInstance();
				inv.bean = (Object) someInst;
				someRef.checkSecurity(inv);
				rctx.bmcalled = true;
				
				// The formal parameter list comes back as one DOM Element produced by the bean.
				return someInst.getFormalParameterList(idAI);
			} catch (AccessLocalException se) {
				throw new AccessException(
						"Security Exception thrown by an enterprise Bean", se);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException(
						"RuntimeException thrown by an enterprise Bean", re);
			} catch (Error e) {
				rctx.sysExc = e;
				throw new RemoteException(
						"Error thrown by an enterprise Bean", e);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				someRef.postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * Ends the session object. No bean business method is called; the session context is only
	 * marked as removed.
	 */
	public void remove()
	throws java.rmi.RemoteException, javax.ejb.RemoveException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
			EJBInvocation inv = new EJBInvocation();                    
			inv.methodPermissionSignature = "";               
			// remove takes no arguments, so an empty array is passed to the security check rather
			// than null.
			inv.arguments = new Object[]{};               

			JOnASActivityManager1483435181Remote someRef = this;                
			RequestCtx rctx = someRef.preInvoke(2);                
			// Here inv.bean is never set, so the security check at the top of the inner try sees no
			// instance.
			try {                     
				someRef.checkSecurity(inv);
				// Only the session context is fetched, using the transaction recorded by
				// preInvoke. No bean instance is obtained.
				JSessionContext someCtx = bs.getICtx(rctx.currTx);                     
				rctx.bmcalled = true;                     
				// The context is marked as removed after bmcalled is set, so postInvoke sees both
				// the call flag and the removal.
				someCtx.setRemoved();                
			} catch (AccessLocalException se) {                     
				// A security refusal inside the try becomes java.rmi.AccessException without
				// touching sysExc, as in the business methods.
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean" , se);                
			} catch (RuntimeException re) {                     
				rctx.sysExc = re;                     
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean" , re);                
			} catch (Error e) {                     
				rctx.sysExc = e;                     
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean" , e);                
			} catch (java.rmi.RemoteException re) {                     
				rctx.sysExc = re;                     
				throw re;                
			} finally {                     
				// postInvoke runs after a successful preInvoke whether or not setRemoved
				// succeeded.
				someRef.postInvoke(rctx);                
			}        
		} catch (RemoteException e) {
			// The utility may replace the exception. Otherwise the original RemoteException is
			// rethrown. RemoveException is declared but is not raised anywhere in this method.
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

}
