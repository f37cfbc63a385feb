package org.objectweb.cow.facade;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Remote-side entry point for ProcessManager calls on a session bean. Every business method below
 * runs the same steps in the same order: build an EJBInvocation, call preInvoke, fetch the bean
 * instance for the request's transaction, run checkSecurity, call the bean, and always call
 * postInvoke. A change to that sequence or to the exception mapping in one method should be made
 * in all of them, or clients will see different failure behaviour depending on which method they
 * call.
 */
public class JOnASProcessManager_460447609Remote extends JSessionRemote implements ProcessManager  {

	/** Constructor. Just needed to give the factory to the superclass. */
	public JOnASProcessManager_460447609Remote(JSessionFactory factory)
		throws java.rmi.RemoteException	{
		super(factory);
	}

	/**
	 * Implementation of the method named searchActivity(String p0, String p1);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String searchActivity(java.lang.String p0, java.lang.String p1)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		// The outer try makes every RemoteException that leaves this method pass through
		// RmiUtility.rethrowRmiException. That covers one thrown by preInvoke, by the bean, by
		// postInvoke in the finally block, or created by the inner handlers.
		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// Arguments go in parameter order, so index i holds parameter pi. Keep this in step
			// with the signature if a parameter is added or reordered.
			ejbInv.arguments = new Object []{p0, p1};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			// preInvoke runs before this try, so postInvoke runs only when preInvoke has returned
			// a context. If preInvoke throws, nothing is posted and the exception goes straight to
			// the outer catch.
			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				// The instance is stored before checkSecurity, so the check gets the instance and
				// the arguments of this very call.
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// bmcalled is set only after getICtx, the cast and checkSecurity have all
				// succeeded. A failure in any of them reaches postInvoke without this call having
				// set the flag.
				java.lang.String ret = beanInstance.searchActivity(p0, p1);


				// The value is computed before the finally block runs postInvoke. If postInvoke
				// throws, that exception replaces the return, and the caller never gets ret.
				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				// AccessLocalException is a subclass of RuntimeException, so this handler must
				// stay above the RuntimeException one, or the code will not compile. It is the
				// only handler that leaves ctx.sysExc unset. The AccessException it throws is a
				// RemoteException, so the outer catch sees it after the finally block.
				// RuntimeException and Error are wrapped in RemoteException, and a RemoteException
				// from the bean is rethrown unchanged; all three are first stored in ctx.sysExc so
				// postInvoke can see them.
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// This runs on every way out of the inner try: the normal return and each
				// handler's throw. It runs before the outer catch gets any exception.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			// This is the single point where remote failures are passed on to the client.
			RmiUtility.rethrowRmiException(e);
			// The compiler cannot tell that the call above always throws. If it returns normally,
			// the original exception is thrown here, so the method never falls through without a
			// value.
			throw e;
		}


	}

	/**
	 * Implementation of the method named deleteForcedProcessInstance(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean deleteForcedProcessInstance(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		// The outer try does the same as in searchActivity: every RemoteException goes through
		// rethrowRmiException.
		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// This array has a single element, {p0}.
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			// The order of steps and the exception mapping match searchActivity. Only the bean
			// method called and the primitive return type are different.
			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				boolean ret = beanInstance.deleteForcedProcessInstance(p0);


				// The boolean result is held until postInvoke has run in the finally block. An
				// exception from postInvoke takes its place.
				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on success and on every handled failure of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getAllActivities(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.util.Collection getAllActivities(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		// Same outer RemoteException routing as in the other methods.
		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The bean's Collection goes to the caller as it is; this method builds no result
				// of its own.
				java.util.Collection ret = beanInstance.getAllActivities(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Always runs after the bean call, including when the Collection has already been
				// obtained.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named createProcessInstance(String p0, String p1, String p2, boolean p3);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String createProcessInstance(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// The boolean p3 has to be boxed to fit the Object array. For example,
			// createProcessInstance("a", "b", "c", true) gives a four-element array whose index 3
			// holds a Boolean with value true.
			ejbInv.arguments = new Object []{p0, p1, p2, new Boolean(p3)};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			// Same steps as searchActivity. The array above holds the boxed p3, but the bean call
			// below passes the primitive p3 directly.
			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The bean receives all four parameters in declaration order, matching the array
				// built above.
				java.lang.String ret = beanInstance.createProcessInstance(p0, p1, p2, p3);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs after the bean call, or after the exception handlers, for every path out of
				// the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named startProcessInstance(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean startProcessInstance(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// This array has a single element, {p0}.
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The primitive boolean from the bean is returned unchanged once postInvoke has
				// run.
				boolean ret = beanInstance.startProcessInstance(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named resumeProcessInstance(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean resumeProcessInstance(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The bean's boolean is returned after postInvoke has run. If postInvoke throws,
				// the caller gets that exception instead.
				boolean ret = beanInstance.resumeProcessInstance(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named suspendProcessInstance(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean suspendProcessInstance(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The result is returned only after the finally block has run postInvoke.
				boolean ret = beanInstance.suspendProcessInstance(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named abortProcessInstance(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean abortProcessInstance(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The result is returned only after the finally block has run postInvoke.
				boolean ret = beanInstance.abortProcessInstance(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named terminateProcessInstance(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean terminateProcessInstance(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The result is returned only after the finally block has run postInvoke.
				boolean ret = beanInstance.terminateProcessInstance(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceInitiator(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String getProcessInstanceInitiator(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The String from the bean, null included, is passed back unchanged after
				// postInvoke.
				java.lang.String ret = beanInstance.getProcessInstanceInitiator(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named setProcessInstanceInitiator(String p0, String p1, String p2);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean setProcessInstanceInitiator(java.lang.String p0, java.lang.String p1, java.lang.String p2)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// Three elements in parameter order: {p0, p1, p2}.
			ejbInv.arguments = new Object []{p0, p1, p2};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The bean gets the same three parameters, in the same order as the array.
				boolean ret = beanInstance.setProcessInstanceInitiator(p0, p1, p2);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceInstance(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String getProcessInstanceInstance(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The String from the bean is passed back unchanged after postInvoke.
				java.lang.String ret = beanInstance.getProcessInstanceInstance(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceInformations(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String getProcessInstanceInformations(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The String from the bean is passed back unchanged after postInvoke.
				java.lang.String ret = beanInstance.getProcessInstanceInformations(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceState(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String getProcessInstanceState(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The String from the bean is passed back unchanged after postInvoke.
				java.lang.String ret = beanInstance.getProcessInstanceState(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceName(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String getProcessInstanceName(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The String from the bean is passed back unchanged after postInvoke.
				java.lang.String ret = beanInstance.getProcessInstanceName(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named setProcessInstanceName(String p0, String p1, String p2);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean setProcessInstanceName(java.lang.String p0, java.lang.String p1, java.lang.String p2)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// Three elements in parameter order: {p0, p1, p2}.
			ejbInv.arguments = new Object []{p0, p1, p2};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The bean gets the same three parameters, in the same order as the array.
				boolean ret = beanInstance.setProcessInstanceName(p0, p1, p2);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceDescription(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String getProcessInstanceDescription(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				java.lang.String ret = beanInstance.getProcessInstanceDescription(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named setProcessInstanceDescription(String p0, String p1);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean setProcessInstanceDescription(java.lang.String p0, java.lang.String p1)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// Two elements in parameter order: {p0, p1}.
			ejbInv.arguments = new Object []{p0, p1};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The bean gets p0 and p1 in the same order as the array.
				boolean ret = beanInstance.setProcessInstanceDescription(p0, p1);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstancePriority(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public short getProcessInstancePriority(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The primitive short from the bean is held here and returned only after
				// postInvoke has run.
				short ret = beanInstance.getProcessInstancePriority(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try, including after a short result has been
				// computed.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named setProcessInstancePriority(String p0, short p1, short p2);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean setProcessInstancePriority(java.lang.String p0, short p1, short p2)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// Both short parameters are boxed as Short to fit the Object array. For example,
			// setProcessInstancePriority("x", 5, 7) gives {"x", Short 5, Short 7}.
			ejbInv.arguments = new Object []{p0, new Short(p1), new Short(p2)};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			// Same steps as searchActivity. The array holds the boxed shorts, but the bean call
			// below passes the primitive p1 and p2.
			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The primitive shorts go to the bean directly, in the same order as the array.
				boolean ret = beanInstance.setProcessInstancePriority(p0, p1, p2);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceAttributeList(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String getProcessInstanceAttributeList(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The String from the bean is passed back unchanged after postInvoke.
				java.lang.String ret = beanInstance.getProcessInstanceAttributeList(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceAttributeById(String p0, String p1);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String getProcessInstanceAttributeById(java.lang.String p0, java.lang.String p1)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// Two elements in parameter order: {p0, p1}.
			ejbInv.arguments = new Object []{p0, p1};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The bean gets p0 and p1 in the same order as the array.
				java.lang.String ret = beanInstance.getProcessInstanceAttributeById(p0, p1);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named changeProcessInstanceAttributeValue(String p0, String p1, String p2);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean changeProcessInstanceAttributeValue(java.lang.String p0, java.lang.String p1, java.lang.String p2)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// Three elements in parameter order: {p0, p1, p2}.
			ejbInv.arguments = new Object []{p0, p1, p2};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The bean gets the same three parameters, in the same order as the array.
				boolean ret = beanInstance.changeProcessInstanceAttributeValue(p0, p1, p2);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named addProcessInstanceAttribute(String p0, String p1, String p2, boolean p3, String p4, String p5, String p6, String p7, int p8, String p9);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean addProcessInstanceAttribute(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, java.lang.String p4, java.lang.String p5, java.lang.String p6, java.lang.String p7, int p8, java.lang.String p9)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// This is a ten-element array with p3 boxed as Boolean at index 3 and p8 boxed as
			// Integer at index 8. For example, with p3 false and p8 3, arguments.length is 10,
			// arguments[3] is Boolean false and arguments[8] is Integer 3.
			ejbInv.arguments = new Object []{p0, p1, p2, new Boolean(p3), p4, p5, p6, p7, new Integer(p8), p9};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// Java picks the overload at compile time from declared types. With p7 declared as
				// String, this call binds to the most specific bean method that accepts a String
				// in that position.
				boolean ret = beanInstance.addProcessInstanceAttribute(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named addProcessInstanceAttribute(String p0, String p1, String p2, boolean p3, String p4, String p5, String p6, Object p7, int p8, String p9);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean addProcessInstanceAttribute(java.lang.String p0, java.lang.String p1, java.lang.String p2, boolean p3, java.lang.String p4, java.lang.String p5, java.lang.String p6, java.lang.Object p7, int p8, java.lang.String p9)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// The array has the same ten-slot layout as the overload above, with the same boxing
			// at indexes 3 and 8. Only the declared type of p7 is different.
			ejbInv.arguments = new Object []{p0, p1, p2, new Boolean(p3), p4, p5, p6, p7, new Integer(p8), p9};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// Here p7 is declared as Object, so this call binds to a bean method that takes
				// Object in that position. That holds even when the caller passes a String at run
				// time, because overloads are not chosen again from the runtime class.
				boolean ret = beanInstance.addProcessInstanceAttribute(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceIDListByInitiator(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.util.Vector getProcessInstanceIDListByInitiator(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The Vector from the bean is passed back unchanged after postInvoke.
				java.util.Vector ret = beanInstance.getProcessInstanceIDListByInitiator(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceListByInitiator(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String getProcessInstanceListByInitiator(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The String from the bean is passed back unchanged after postInvoke.
				java.lang.String ret = beanInstance.getProcessInstanceListByInitiator(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getAllProcessInstance();
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.util.Collection getAllProcessInstance()
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// A method with no parameters still gets an array, which is empty with length 0, so
			// ejbInv.arguments is never null here.
			ejbInv.arguments = new Object []{};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The Collection from the bean is passed back unchanged after postInvoke.
				java.util.Collection ret = beanInstance.getAllProcessInstance();


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceRoot();
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.util.Collection getProcessInstanceRoot()
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// An empty array, not null, because the method has no parameters.
			ejbInv.arguments = new Object []{};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The Collection from the bean is passed back unchanged after postInvoke.
				java.util.Collection ret = beanInstance.getProcessInstanceRoot();


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getProcessInstanceRootId();
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.util.Collection getProcessInstanceRootId()
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// An empty array, not null, because the method has no parameters.
			ejbInv.arguments = new Object []{};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The Collection from the bean is passed back unchanged after postInvoke.
				java.util.Collection ret = beanInstance.getProcessInstanceRootId();


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named deleteProcessInstance(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public boolean deleteProcessInstance(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// This array has a single element, {p0}.
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The boolean from the bean is returned after postInvoke has run.
				boolean ret = beanInstance.deleteProcessInstance(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getStartActivity(String p0);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.lang.String getStartActivity(java.lang.String p0)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			ejbInv.arguments = new Object []{p0};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The String from the bean is passed back unchanged after postInvoke.
				java.lang.String ret = beanInstance.getStartActivity(p0);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getAllFollowingTransitions(String p0, String p1);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.util.Collection getAllFollowingTransitions(java.lang.String p0, java.lang.String p1)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// Two elements in parameter order: {p0, p1}.
			ejbInv.arguments = new Object []{p0, p1};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The bean gets p0 and p1 in the same order as the array.
				java.util.Collection ret = beanInstance.getAllFollowingTransitions(p0, p1);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Implementation of the method named getSubProcessOrWorkItem(String p0, String p1);
	 *
	 * This delegates to EJB container.
	 *
	 * @exception java.rmi.RemoteException Container errors.
	 */
	public java.util.Collection getSubProcessOrWorkItem(java.lang.String p0, java.lang.String p1)
		throws java.rmi.RemoteException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// Two elements in parameter order: {p0, p1}.
			ejbInv.arguments = new Object []{p0, p1};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			try  {
				// Get the bean instance
				ProcessManagerBean beanInstance =
					(ProcessManagerBean)bs.getICtx(ctx.currTx).getInstance();
				ejbInv.bean = beanInstance;

				// Check permission
				checkSecurity(ejbInv);

				// Do the invocation
				ctx.bmcalled = true;
				// The bean gets p0 and p1 in the same order as the array.
				java.util.Collection ret = beanInstance.getSubProcessOrWorkItem(p0, p1);


				return ret;


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs on every path out of the inner try.
				postInvoke(ctx);
			}


		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}


	}

	/**
	 * Removes the remote reference.
	 * This delegates to EJB container.
	 */
	public void remove()
		throws java.rmi.RemoteException, javax.ejb.RemoveException
	{
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		// The outer try routes RemoteExceptions exactly as the business methods do. A
		// RemoteException from preInvoke, from the handlers or from postInvoke goes through
		// rethrowRmiException. Any RemoveException passes straight out, because only
		// RemoteException is caught.
		try {

			// Set the EJBInvocation object
			EJBInvocation ejbInv = new EJBInvocation();
			ejbInv.methodPermissionSignature = new String();
			// An empty array, not null, because remove takes no arguments.
			ejbInv.arguments = new Object []{};

			// Do the preInvoke
			RequestCtx ctx = preInvoke(2);

			// No business instance is fetched here. Only the session context for the request's
			// transaction is needed, so the inner try has no cast that could fail.
			try  {
				// Check permission
				checkSecurity(ejbInv);
				// Get the session context
				JSessionContext bctx = bs.getICtx(ctx.currTx);


				// Do the invocation
				ctx.bmcalled = true;
				// The context is marked as removed only after bmcalled is set. postInvoke then
				// runs in the finally block on this same context.
				bctx.setRemoved();


			} 	catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the Runtime Exception (RemoteException to the client)
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
				// Save error for postInvoke()
				ctx.sysExc = e;
				// Remote the error (RemoteException to the client)
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
				// Save exception for postInvoke()
				ctx.sysExc = e;
				// Remote the exception
				throw e;
			} finally {
				// Runs whether setRemoved succeeds or one of the handlers throws.
				postInvoke(ctx);
			}

		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			// If rethrowRmiException returns normally, the original exception is thrown here, so
			// remove never completes quietly after a remote failure.
			throw e;
		}
	}
}
