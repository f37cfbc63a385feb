/*
 * Forwards each WfActivityIterator call from a remote client to a WfActivityIteratorBean instance
 * under container control. Every business method copies its arguments into an EJBInvocation, opens
 * a RequestCtx with preInvoke, takes the bean from the context that bs.getICtx returns for
 * infos.currTx, runs checkSecurity, then calls the bean method of the same name. The RequestCtx is
 * the only state carried through a call: bmcalled is set once the bean method is about to run, and
 * sysExc holds a system failure, both before postInvoke receives the context in the finally block.
 * An outer catch passes every RemoteException raised in the call through RmiUtility before it
 * reaches the caller, and remove flags the context instead of calling a bean method.
 */
package org.omg.WorkflowModel;

import java.rmi.AccessException;
import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.cow.WorkflowModel.WfActivityIteratorBean;
import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.GrammarNotSupported;
import org.omg.WfBase.InvalidQuery;
import org.omg.WfBase.NameMismatch;
import org.omg.WfBase.NameValue;

/**
 * Remote view of one WfActivityIterator stateful session bean (an iterator over activities), using the same
 * call bracket as the other remote objects: preInvoke, instance lookup by transaction, security
 * check, bean call, postInvoke. Application exceptions declared by WfActivityIterator leave the bean
 * unchanged; only system failures are turned into RemoteException.
 */
public class JOnASWfActivityIterator1179178275Remote extends JSessionRemote
	      implements WfActivityIterator {

	    /**
	     * Hands the factory straight to JSessionRemote; this class declares no fields, so every
	     * method below works only through inherited members such as preInvoke, bs, checkSecurity
	     * and postInvoke.
	     */
	    public JOnASWfActivityIterator1179178275Remote ( JSessionFactory factory )
		throws RemoteException {
		super(factory);
	    }

	    // method declared into the java interface

	    /**
	     * @see org.omg.WorkflowModel.WfActivityIterator#get_next_n_sequence(long)
	     */
	    public WfActivity[]  get_next_n_sequence ( long p0 ) 
		throws RemoteException, BaseException {
		// Traces entry before any container work, so the entry is logged even when preInvoke later
		// fails.
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    // The invocation is built before preInvoke so that checkSecurity later receives the
		    // arguments and, once assigned, the bean in one object.
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    // The long argument is autoboxed into the Object array, so get_next_n_sequence(5)
		    // records a one-element array holding Long.valueOf(5).
		    inv.arguments = new Object[] {p0};

		    // preInvoke sits outside the inner try, so if it throws, no context exists, postInvoke
		    // is skipped, and a RemoteException goes straight to the outer catch.
		    RequestCtx infos = preInvoke(2);
		    try { 
			// The lookup must follow preInvoke because it reads infos.currTx from the returned
			// context; an instance of another class would fail the cast with ClassCastException,
			// handled below as a RuntimeException.
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			// Set after checkSecurity and before the bean call, so a security refusal never
			// reaches this assignment while any failure inside the bean method happens with it
			// already true.
			infos.bmcalled = true;

			// The returned array is evaluated first and held while the finally block runs
			// postInvoke; the caller gets it only if postInvoke completes without throwing.
			return bean.get_next_n_sequence(p0);

		    } catch ( AccessLocalException  t ) {
		      // This catch must precede the RuntimeException one, since AccessLocalException
		      // extends EJBException, a RuntimeException; the AccessException thrown here is a
		      // RemoteException, but Java never hands it to the sibling catches, so sysExc stays
		      // unset and only the outer catch sees it.
		      throw new AccessException(
		        "Security Exception thrown by an enterprise Bean", t);		
		    } catch (RuntimeException t) {
			    // System exception (inconsistent bean instance etc)
			    infos.sysExc = t;
	                    // Recording the original failure before wrapping it means the context
	                    // handed to postInvoke in the finally block carries the RuntimeException
	                    // itself, not the RemoteException wrapper.
	                    throw new RemoteException("RuntimeException thrown by an enterprise Bean", t);
			} catch (Error t) {
			    infos.sysExc = t;
	                    // Errors are wrapped as well, so a remote caller never receives a raw
	                    // Error from this method; the original stays in sysExc.
	                    throw new RemoteException("Error thrown by an enterprise Bean", t);
		    } catch (RemoteException re) {
			    infos.sysExc = re;
			    // A RemoteException raised inside this try is recorded and rethrown unchanged,
			    // unlike the two wrapped cases above.
			    throw re;
		    } finally {
			// Runs on every exit once preInvoke has returned, including exceptions no catch here
			// matches, so each successful preInvoke is paired with exactly one postInvoke.
			postInvoke(infos); // postInvoke
           	    } // finally
		} catch (RemoteException re) {
		    // Any RemoteException from the outer try, whether from preInvoke, the security
		    // conversion, the bean or postInvoke, goes through rethrowRmiException first; the next
		    // throw applies only if that call returns normally.
		    RmiUtility.rethrowRmiException(re);
		    throw re;
		}
	    }

	    /**
	     * @see org.omg.WorkflowModel.WfActivityIterator#get_next_object()
	     */
	    public WfActivity  get_next_object (  ) 
		throws RemoteException, BaseException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    // With no arguments an empty array is stored rather than null, so the invocation
		    // always has an arguments array.
		    inv.arguments = new Object[] {};

		    // The infos reference returned here is the same one later passed to postInvoke, which
		    // is why the system-exception catches write into it.
		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			// The bean's result is passed back without any conversion in this method; a bean
			// failure leaves it through the catches below.
			return bean.get_next_object();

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
		    // Because this catch encloses the finally block, a RemoteException raised by
		    // postInvoke itself also passes through RmiUtility.
		    RmiUtility.rethrowRmiException(re);
		    throw re;
		}
	    }

	    /**
	     * @see org.omg.WorkflowModel.WfActivityIterator#get_previous_n_sequence(long)
	     */
	    public WfActivity[]  get_previous_n_sequence ( long p0 ) 
		throws RemoteException, BaseException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    // The count is only boxed, never checked here: get_previous_n_sequence(0) stores
		    // Long.valueOf(0), and zero, negative or very large counts reach the bean unchanged.
		    inv.arguments = new Object[] {p0};

		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			// Same ordering as the forward sequence call: the security check has already passed
			// when this flag is set, so a refused caller never reaches the bean method.
			infos.bmcalled = true;

			// Moves backwards through the bean's sequence; any cursor state lives in the bean
			// instance selected for infos.currTx, not in this remote object.
			return bean.get_previous_n_sequence(p0);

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
	     * @see org.omg.WorkflowModel.WfActivityIterator#get_previous_object()
	     */
	    public WfActivity  get_previous_object (  ) 
		throws RemoteException, BaseException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    inv.arguments = new Object[] {};

		    // preInvoke(2) is called identically by every method here, including remove.
		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			// A null from the bean is returned to the caller as null; this layer adds no check for
			// an exhausted iterator.
			return bean.get_previous_object();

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
	     * @see org.omg.WorkflowModel.WfActivityIterator#goto_end()
	     */
	    public void  goto_end (  ) 
		throws RemoteException, BaseException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    inv.arguments = new Object[] {};

		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			// With a void bean call, success leaves the try by falling through, and postInvoke
			// still runs before the method returns.
			bean.goto_end();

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
			// A failed goto_end also reaches postInvoke here, with sysExc set only when the
			// failure was a RuntimeException, Error or RemoteException.
			postInvoke(infos); // postInvoke
           	    } // finally
		} catch (RemoteException re) {
		    RmiUtility.rethrowRmiException(re);
		    throw re;
		}
	    }

	    /**
	     * @see org.omg.WorkflowModel.WfActivityIterator#goto_start()
	     */
	    public void  goto_start (  ) 
		throws RemoteException, BaseException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    inv.arguments = new Object[] {};

		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			// Positioning calls like this one set the flag just as the data calls do, since the
			// bean method is reached the same way.
			infos.bmcalled = true;

			// The cursor change happens inside the bean; repeated goto_start calls are forwarded
			// each time without any check here.
			bean.goto_start();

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
	     * @see org.omg.WorkflowModel.WfActivityIterator#how_many()
	     */
	    public long  how_many (  ) 
		throws RemoteException, BaseException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    inv.arguments = new Object[] {};

		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			// The primitive long result is copied before the finally block runs, so postInvoke
			// cannot alter the count the caller receives, only replace it with an exception.
			return bean.how_many();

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
	     * @see org.omg.WorkflowModel.WfActivityIterator#names_in_expression()
	     */
	    public NameValue[]  names_in_expression (  ) 
		throws RemoteException, BaseException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    inv.arguments = new Object[] {};

		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			// Returns whatever NameValue array the bean holds; whether it is shared with the bean
			// is decided by the bean, not by this method.
			return bean.names_in_expression();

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
	     * @see org.omg.WorkflowModel.WfActivityIterator#query_expression()
	     */
	    public java.lang.String  query_expression (  ) 
		throws RemoteException, BaseException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    inv.arguments = new Object[] {};

		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			// The query string comes from the bean instance selected for infos.currTx, so a call
			// in another transaction may read another instance.
			return bean.query_expression();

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
	     * @see org.omg.WorkflowModel.WfActivityIterator#query_grammar()
	     */
	    public java.lang.String  query_grammar (  ) 
		throws RemoteException, BaseException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    inv.arguments = new Object[] {};

		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			// As with the other getters, only exceptions from the catches above are converted; a
			// grammar read otherwise returns the bean's value directly.
			return bean.query_grammar();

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
	     * @see org.omg.WorkflowModel.WfActivityIterator#set_names_in_expression(NameValue[])
	     */
	    public void  set_names_in_expression ( NameValue[] p0 ) 
		throws RemoteException, BaseException, NameMismatch {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    // The array reference itself is stored as one element; a null array still gives an
		    // arguments array of length 1 holding null.
		    inv.arguments = new Object[] {p0};

		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			// A NameMismatch from the bean, unless its type matches one of the catches below,
			// passes through them unchanged after postInvoke runs.
			bean.set_names_in_expression(p0);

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
	     * @see org.omg.WorkflowModel.WfActivityIterator#set_query_expression(java.lang.String)
	     */
	    public void  set_query_expression ( java.lang.String p0 ) 
		throws RemoteException, BaseException, InvalidQuery {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    // A null query string is stored as a single null element; this method passes it on
		    // without validation.
		    inv.arguments = new Object[] {p0};

		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			// An InvalidQuery raised by the bean leaves sysExc unset unless its type matches one
			// of the catches below, while the finally block still calls postInvoke.
			bean.set_query_expression(p0);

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
	     * @see org.omg.WorkflowModel.WfActivityIterator#set_query_grammar(java.lang.String)
	     */
	    public void  set_query_grammar ( java.lang.String p0 ) 
		throws RemoteException, BaseException, GrammarNotSupported {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		try {
		    EJBInvocation inv = new EJBInvocation();
		    inv.methodPermissionSignature = "";
		    // The grammar name travels unchanged from the caller to checkSecurity and then to the
		    // bean.
		    inv.arguments = new Object[] {p0};

		    RequestCtx infos = preInvoke(2);
		    try { 
			WfActivityIteratorBean bean =
			(WfActivityIteratorBean) bs.getICtx(infos.currTx).getInstance();
			// Update EJB Invocation values for security
			inv.bean = bean;

			// Check in EJB2.0 the security
			checkSecurity(inv);
			infos.bmcalled = true;

			// A grammar the bean refuses surfaces as GrammarNotSupported from the bean call, not
			// from anything checked in this method.
			bean.set_query_grammar(p0);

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

		    // remove opens the call exactly like the business methods, so it also depends on a
		    // successful preInvoke before postInvoke is owed.
		    RequestCtx infos = preInvoke(2);
		    // Check in EJB2.0 the security
		    try {
			// Here the check runs before the instance context is fetched, so the invocation
			// carries no bean, only an empty argument array.
			checkSecurity(inv);
			// Only the context is taken, not the bean instance, because removal acts on the
			// context and calls no bean method.
			JSessionContext iCtx = bs.getICtx(infos.currTx);
			// Set before setRemoved, so a failure inside setRemoved occurs with bmcalled already
			// true.
			infos.bmcalled = true;
			// Removal only flags the context; the stateful instance is dropped by the
			// container after postInvoke.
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
		    // RemoveException is declared but not raised in this method body, so only
		    // RemoteException failures take this route.
		    RmiUtility.rethrowRmiException(re);
		    throw re;
		}
	    }
	}
