/*
 * Serves as the remote home of an entity bean whose persistent identity is a JORM PName. It turns
 * create, find and remove calls into calls on a pooled JOnASWfProcess_1867395539Bean instance.
 * Each of these methods has the same shape: preInvoke opens a RequestCtx, the factory bf lends a
 * JEntityContext holding a bean, checkSecurity vets an EJBInvocation, the bean method runs, and
 * the result is tied to a JEntitySwitch. Where a completed flag exists, it decides in finally
 * whether the borrowed context goes back to the factory, and postInvoke always closes the request.
 * decode and encode convert String keys to and from PNames through the factory's binder, and
 * primary-key lookups and removals rely on decode.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.AccessException;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityHandle;
import org.objectweb.jonas_ejb.container.JEntityHome;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.WorkflowModel.JOnASWfProcess_1867395539Remote;
import org.omg.WorkflowModel.WfProcess;

/**
 * Extends JEntityHome for the request and security plumbing used below (preInvoke, checkSecurity,
 * postInvoke). It also implements Coder through decode and encode, and PObjectHome through
 * getPObject, so key conversion and stub lookup go through this same object.
 */
public  class JOnASWfProcess_1867395539Home extends JEntityHome implements Coder, PObjectHome, WfProcessHome {

	public static final String JONAS_VERSION = "4.3.3";

	/**
	 * The factory passed here is read back as this.bf in every method and cast to JEntityFactory,
	 * or to PClassMapping in the Coder methods, so it must implement both types.
	 */
	public JOnASWfProcess_1867395539Home(EntityDesc ed, JEntityFactory bf) throws RemoteException {
		super(ed, bf);
	}

	/**
	 * Creates a new entity. The bean's _ejbCreate returns its PName, the factory binds that name
	 * to the switch, and ejbPostCreate runs. Only then is the context bound to the current
	 * transaction and marked new, and the caller receives the switch's remote stub as a WfProcess.
	 */
	public WfProcess create(WfRequesterLocal iRequester, WfProcessMgrLocal iProcessMgr, String theFormalProcessDefinition, boolean theSynchronous) throws CreateException, RemoteException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			boolean completed = false;
			RequestCtx rctx;
			JEntityContext ctx = null;
			JEntityFactory bf = (JEntityFactory) this.bf;
			JEntitySwitch es;
			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			// theSynchronous is autoboxed to Boolean so that all four create parameters can sit in
			// the invocation's Object array for the security check.
			i.arguments = new Object[] {iRequester, iProcessMgr, theFormalProcessDefinition, theSynchronous};
			// preInvoke runs outside the inner try, so if it throws, the finally block below never
			// runs and postInvoke is not called for a request that never started.
			rctx = preInvoke(2);
			try {
				// A fresh switch is taken before the context because getJContext receives it, and
				// the context is then pointed at that same switch.
				es = bf.getJEntitySwitch();
				ctx = bf.getJContext(es);
				ctx.setEntitySwitch(es);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
				// The bean is stored in the invocation before checkSecurity runs. That check
				// therefore happens before any bean method, so a rejected caller never reaches
				// _ejbCreate or creates a binding.
				i.bean = b;
				// make the security check
				checkSecurity(i);

				PName entityName = b._ejbCreate(iRequester, iProcessMgr, theFormalProcessDefinition, theSynchronous);
				ctx.setState(2);
				// rebindEJB reports whether it made a binding for the new name. That flag decides
				// whether the binding is undone if ejbPostCreate fails.
				boolean hasRebind = bf.rebindEJB(rctx.currTx, ctx, entityName);
				rctx.bmcalled = true;
				try {
					b.ejbPostCreate(iRequester, iProcessMgr, theFormalProcessDefinition, theSynchronous);
				} catch(EJBException e) {
					// Only an EJBException from ejbPostCreate undoes the binding, and only when
					// this call made it. The rethrown exception then lands in the outer handlers:
					// as an AccessException if it is an AccessLocalException, otherwise wrapped in
					// a RemoteException.
					if(hasRebind)
						bf.removeEJB(entityName);
					throw e;
				}
				// The context is bound to the transaction before completed is set. If bindICtx
				// throws, finally still returns the context to the factory; once completed is
				// true, finally leaves it alone.
				es.bindICtx(rctx.currTx, ctx);
				completed = true;
				ctx.setNewInstance();
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				// Storing the failure in rctx.sysExc makes it visible to postInvoke, which
				// receives rctx in finally. The caller gets a RemoteException with the original as
				// its cause.
				rctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				// A null ctx means getJContext failed, so there is nothing to release. A non-null
				// context is released only when the bind never completed.
				if(!completed && ctx != null)
					bf.releaseJContext(ctx);
				postInvoke(rctx);
			}
			// Reached only when the inner try finished normally, so es is the switch the context
			// was bound to.
			return (WfProcess) es.getRemote();
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Looks up one entity by its String key. If the factory already holds a switch for the decoded
	 * PName, that switch is reused; otherwise the bean's finder runs and its result is bound to a
	 * newly taken switch.
	 */
	public WfProcess findByPrimaryKey(String pk) throws FinderException, RemoteException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			boolean completed = false;
			RequestCtx rctx;
			JEntitySwitch es;
			JEntityContext pctx  = null;
			JEntityFactory bf = (JEntityFactory) this.bf;
			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			i.arguments = new Object[] {pk};
			rctx = preInvoke(2);
			try {
				// getJContext(null) lends a context with no switch. A switch is attached only
				// after the security check has passed.
				pctx = bf.getJContext(null);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) pctx.getInstance();
				i.bean = b;
				// make the security check
				checkSecurity(i);
				es = bf.getJEntitySwitch();
				pctx.setEntitySwitch(es);
				// The context holds state 4 only while the key is decoded, and is set to 2 again
				// before the factory lookup.
				pctx.setState(4);
				rctx.bmcalled = true;
				// decode turns a null key into the binder's null PName. A decoding failure raises
				// PException, which is reported below as a RemoteException with the message
				// "decoding PK failed".
				PName pname = decode(pk);
				pctx.setState(2);
				// existEJB returns null when no switch is bound to this name. In that case the
				// switch taken above is bound to whatever ejbFindByPrimaryKey returns; when a
				// switch is found, the one taken above is not used.
				JEntitySwitch find = bf.existEJB(pname);
				if (find != null) {
					es = find;
					pctx.setEntitySwitch(es);
				}
				else {
					bf.bindEJB(b.ejbFindByPrimaryKey(pk), es);
				}
				pctx.setState(2);
				// tryBindICtx reports whether the context was bound. When it returns false,
				// completed stays false and finally returns the context to the factory, yet the
				// switch's stub is still returned.
				completed =  es.tryBindICtx(rctx.currTx, pctx);
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} catch (PException pe) {
				rctx.sysExc = pe;
				throw new RemoteException("decoding PK failed", pe);
			} finally {
				if(!completed && pctx != null)
					bf.releaseJContext(pctx);
				postInvoke(rctx);
			}
			return (WfProcess) es.getRemote();
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Runs the bean's finder for a manager name and maps each returned PName to the remote stub of
	 * that entity's switch. Entries are kept in the finder's iteration order in a Vector.
	 */
	public Collection findByWfProcessMgr(String processMgr) throws FinderException, RemoteException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			boolean completed = false;
			RequestCtx rctx;
			JEntityContext pctx = null;
			JEntityFactory bf = (JEntityFactory) this.bf;
			JEntitySwitch es;
			Object el;
			Collection pnames;
			Collection ret = new Vector();

			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			i.arguments = new Object[] {processMgr};
			rctx = preInvoke(2);
			try {
				// syncForFind receives the current transaction before a context is taken or the
				// bean finder runs.
				bf.syncForFind(rctx.currTx);
				pctx = bf.getJContext(null);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) pctx.getInstance();
				i.bean = b;
				// make the security check
				checkSecurity(i);
				pctx.setState(4);
				rctx.bmcalled = true;
				// The finder's result is cast to Collection and each element to PName. Any other
				// element type fails with ClassCastException, which reaches the caller as a
				// RemoteException.
				pnames = (Collection) b.ejbFindByWfProcessMgr(processMgr);
				pctx.setState(2);
				for (Iterator it = pnames.iterator(); it.hasNext();) {
					el = (Object) it.next();
					PName pname = (PName) el;
					// A null PName, or one whose isNull() is true, adds a null entry instead of
					// being skipped. The result therefore has exactly as many entries as the
					// finder returned.
					if (pname != null && !pname.isNull()) {
						es = bf.getEJB(el);
						// Only the first entity whose tryBindICtx succeeds keeps the context.
						// Example: for names [a, b, c], if binding to a returns false and binding
						// to b returns true, completed becomes true at b and c is never tried; all
						// three stubs are still added.
						if (!completed)
							completed =  es.tryBindICtx(rctx.currTx, pctx);
						ret.add(es.getRemote());
					} else {
						ret.add(null);
					}
				}
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				// An empty finder result, or one where no bind succeeded, leaves completed false,
				// so the borrowed context goes back to the factory.
				if(!completed && pctx  != null)
					bf.releaseJContext(pctx );
				postInvoke(rctx);
			}
			return ret;
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Same flow as findByWfProcessMgr, with the requester name as both the finder argument and the
	 * only entry in the invocation's arguments.
	 */
	public Collection findByWfRequester(String requester) throws FinderException, RemoteException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			boolean completed = false;
			RequestCtx rctx;
			JEntityContext pctx = null;
			JEntityFactory bf = (JEntityFactory) this.bf;
			JEntitySwitch es;
			Object el;
			Collection pnames;
			Collection ret = new Vector();

			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			i.arguments = new Object[] {requester};
			rctx = preInvoke(2);
			try {
				bf.syncForFind(rctx.currTx);
				pctx = bf.getJContext(null);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) pctx.getInstance();
				i.bean = b;
				// make the security check
				checkSecurity(i);
				pctx.setState(4);
				rctx.bmcalled = true;
				pnames = (Collection) b.ejbFindByWfRequester(requester);
				pctx.setState(2);
				for (Iterator it = pnames.iterator(); it.hasNext();) {
					el = (Object) it.next();
					PName pname = (PName) el;
					// As in the other collection finders, null names yield null entries, so
					// callers must handle nulls in the returned Collection.
					if (pname != null && !pname.isNull()) {
						es = bf.getEJB(el);
						if (!completed)
							completed =  es.tryBindICtx(rctx.currTx, pctx);
						ret.add(es.getRemote());
					} else {
						ret.add(null);
					}
				}
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if(!completed && pctx  != null)
					bf.releaseJContext(pctx );
				postInvoke(rctx);
			}
			return ret;
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Takes no argument, so the invocation carries an empty argument array. The binding and
	 * release rules are those of the other collection finders.
	 */
	public Collection findAll() throws FinderException, RemoteException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			boolean completed = false;
			RequestCtx rctx;
			JEntityContext pctx = null;
			JEntityFactory bf = (JEntityFactory) this.bf;
			JEntitySwitch es;
			Object el;
			Collection pnames;
			Collection ret = new Vector();

			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			i.arguments = new Object[] {};
			rctx = preInvoke(2);
			try {
				// syncForFind is called here as well, before the finder runs, so every collection
				// finder gets the same preparation.
				bf.syncForFind(rctx.currTx);
				pctx = bf.getJContext(null);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) pctx.getInstance();
				i.bean = b;
				// make the security check
				checkSecurity(i);
				pctx.setState(4);
				rctx.bmcalled = true;
				pnames = (Collection) b.ejbFindAll();
				pctx.setState(2);
				for (Iterator it = pnames.iterator(); it.hasNext();) {
					el = (Object) it.next();
					PName pname = (PName) el;
					if (pname != null && !pname.isNull()) {
						es = bf.getEJB(el);
						if (!completed)
							completed =  es.tryBindICtx(rctx.currTx, pctx);
						ret.add(es.getRemote());
					} else {
						ret.add(null);
					}
				}
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if(!completed && pctx  != null)
					bf.releaseJContext(pctx );
				postInvoke(rctx);
			}
			return ret;
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Returns stubs for the entities that the bean's ejbFindRoot selects, with the same
	 * null-entry, first-bind and release rules as findAll.
	 */
	public Collection findRoot() throws FinderException, RemoteException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			boolean completed = false;
			RequestCtx rctx;
			JEntityContext pctx = null;
			JEntityFactory bf = (JEntityFactory) this.bf;
			JEntitySwitch es;
			Object el;
			Collection pnames;
			Collection ret = new Vector();

			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			i.arguments = new Object[] {};
			rctx = preInvoke(2);
			try {
				bf.syncForFind(rctx.currTx);
				pctx = bf.getJContext(null);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) pctx.getInstance();
				i.bean = b;
				// make the security check
				checkSecurity(i);
				pctx.setState(4);
				rctx.bmcalled = true;
				pnames = (Collection) b.ejbFindRoot();
				pctx.setState(2);
				for (Iterator it = pnames.iterator(); it.hasNext();) {
					el = (Object) it.next();
					PName pname = (PName) el;
					if (pname != null && !pname.isNull()) {
						es = bf.getEJB(el);
						if (!completed)
							completed =  es.tryBindICtx(rctx.currTx, pctx);
						ret.add(es.getRemote());
					} else {
						ret.add(null);
					}
				}
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if(!completed && pctx  != null)
					bf.releaseJContext(pctx );
				postInvoke(rctx);
			}
			return ret;
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Collection finder taking a long. theFrom reaches ejbFindNotStartedOnTime as a primitive and
	 * is boxed only for the invocation's arguments.
	 */
	public Collection findNotStartedOnTime(long theFrom) throws FinderException, RemoteException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			boolean completed = false;
			RequestCtx rctx;
			JEntityContext pctx = null;
			JEntityFactory bf = (JEntityFactory) this.bf;
			JEntitySwitch es;
			Object el;
			Collection pnames;
			Collection ret = new Vector();

			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			// theFrom is wrapped in a Long so that it can sit in the Object array handed to
			// checkSecurity.
			i.arguments = new Object[] {new Long(theFrom)};
			rctx = preInvoke(2);
			try {
				bf.syncForFind(rctx.currTx);
				pctx = bf.getJContext(null);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) pctx.getInstance();
				i.bean = b;
				// make the security check
				checkSecurity(i);
				pctx.setState(4);
				rctx.bmcalled = true;
				pnames = (Collection) b.ejbFindNotStartedOnTime(theFrom);
				pctx.setState(2);
				for (Iterator it = pnames.iterator(); it.hasNext();) {
					el = (Object) it.next();
					PName pname = (PName) el;
					if (pname != null && !pname.isNull()) {
						es = bf.getEJB(el);
						if (!completed)
							completed =  es.tryBindICtx(rctx.currTx, pctx);
						ret.add(es.getRemote());
					} else {
						ret.add(null);
					}
				}
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if(!completed && pctx  != null)
					bf.releaseJContext(pctx );
				postInvoke(rctx);
			}
			return ret;
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Same shape as findNotStartedOnTime; only the bean finder differs, here
	 * ejbFindNotFinishedOnTime, which receives theFrom unchanged.
	 */
	public Collection findNotFinishedOnTime(long theFrom) throws FinderException, RemoteException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			boolean completed = false;
			RequestCtx rctx;
			JEntityContext pctx = null;
			JEntityFactory bf = (JEntityFactory) this.bf;
			JEntitySwitch es;
			Object el;
			Collection pnames;
			Collection ret = new Vector();

			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			i.arguments = new Object[] {new Long(theFrom)};
			rctx = preInvoke(2);
			try {
				bf.syncForFind(rctx.currTx);
				pctx = bf.getJContext(null);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) pctx.getInstance();
				i.bean = b;
				// make the security check
				checkSecurity(i);
				pctx.setState(4);
				rctx.bmcalled = true;
				// Whatever ejbFindNotFinishedOnTime returns must be a Collection of PNames. An
				// empty one yields an empty Vector and releases the context.
				pnames = (Collection) b.ejbFindNotFinishedOnTime(theFrom);
				pctx.setState(2);
				for (Iterator it = pnames.iterator(); it.hasNext();) {
					el = (Object) it.next();
					PName pname = (PName) el;
					if (pname != null && !pname.isNull()) {
						es = bf.getEJB(el);
						if (!completed)
							completed =  es.tryBindICtx(rctx.currTx, pctx);
						ret.add(es.getRemote());
					} else {
						ret.add(null);
					}
				}
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if(!completed && pctx  != null)
					bf.releaseJContext(pctx );
				postInvoke(rctx);
			}
			return ret;
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Same shape as findNotStartedOnTime, delegating to ejbFindFinishedEarlier with theFrom passed
	 * through unchanged.
	 */
	public Collection findFinishedEarlier(long theFrom) throws FinderException, RemoteException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			boolean completed = false;
			RequestCtx rctx;
			JEntityContext pctx = null;
			JEntityFactory bf = (JEntityFactory) this.bf;
			JEntitySwitch es;
			Object el;
			Collection pnames;
			Collection ret = new Vector();

			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			i.arguments = new Object[] {new Long(theFrom)};
			rctx = preInvoke(2);
			try {
				bf.syncForFind(rctx.currTx);
				pctx = bf.getJContext(null);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) pctx.getInstance();
				i.bean = b;
				// make the security check
				checkSecurity(i);
				pctx.setState(4);
				rctx.bmcalled = true;
				pnames = (Collection) b.ejbFindFinishedEarlier(theFrom);
				pctx.setState(2);
				for (Iterator it = pnames.iterator(); it.hasNext();) {
					el = (Object) it.next();
					PName pname = (PName) el;
					if (pname != null && !pname.isNull()) {
						es = bf.getEJB(el);
						if (!completed)
							completed =  es.tryBindICtx(rctx.currTx, pctx);
						ret.add(es.getRemote());
					} else {
						ret.add(null);
					}
				}
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if(!completed && pctx  != null)
					bf.releaseJContext(pctx );
				postInvoke(rctx);
			}
			return ret;
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Same shape as findNotStartedOnTime, delegating to ejbFindFinishedTooLate with theFrom passed
	 * through unchanged.
	 */
	public Collection findFinishedTooLate(long theFrom) throws FinderException, RemoteException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			boolean completed = false;
			RequestCtx rctx;
			JEntityContext pctx = null;
			JEntityFactory bf = (JEntityFactory) this.bf;
			JEntitySwitch es;
			Object el;
			Collection pnames;
			Collection ret = new Vector();

			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			i.arguments = new Object[] {new Long(theFrom)};
			rctx = preInvoke(2);
			try {
				bf.syncForFind(rctx.currTx);
				pctx = bf.getJContext(null);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) pctx.getInstance();
				i.bean = b;
				// make the security check
				checkSecurity(i);
				pctx.setState(4);
				rctx.bmcalled = true;
				pnames = (Collection) b.ejbFindFinishedTooLate(theFrom);
				pctx.setState(2);
				for (Iterator it = pnames.iterator(); it.hasNext();) {
					el = (Object) it.next();
					PName pname = (PName) el;
					if (pname != null && !pname.isNull()) {
						es = bf.getEJB(el);
						// Once one bind succeeds, later names are only looked up with getEJB and
						// added as stubs, without further bind attempts.
						if (!completed)
							completed =  es.tryBindICtx(rctx.currTx, pctx);
						ret.add(es.getRemote());
					} else {
						ret.add(null);
					}
				}
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if(!completed && pctx  != null)
					bf.releaseJContext(pctx );
				postInvoke(rctx);
			}
			return ret;
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Removes the entity named by a handle. The primary key is read from the handle and decoded,
	 * and the context that the entity's switch yields for the current transaction is marked
	 * removed.
	 */
	public void remove (Handle handle) throws RemoteException, RemoveException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			RequestCtx rctx;

			JEntityFactory bf = (JEntityFactory) this.bf;
			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			i.arguments = new Object[] {handle};
			rctx = preInvoke(2);
			try {
				JEntityContext ctx = bf.getJContext(null);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
				i.bean = b;
				// make the security check
				checkSecurity(i);
				Object pk = null;
				// The handle implementation depends on the current protocol (jrmp or iiop).
				String modeName = (CarolCurrentConfiguration.getCurrent()).getCurrentRMIName();
				TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + modeName);
				// Only the exact protocol name "iiop" selects the JHandleIIOP path, which obtains
				// the key through the handle's EJB object. Any other name treats the handle as a
				// JEntityHandle, and a handle of the other kind fails with ClassCastException.
				if (modeName.equals("iiop")) {
					pk = ((JHandleIIOP) handle).getEJBObject().getPrimaryKey();
				}
				else {
					pk = ((JEntityHandle) handle).getPK();
				}
				// The key must be a String, because it is cast before decode. Any other key type
				// fails here, before any switch lookup.
				PName pname = decode((String) pk);
				JEntitySwitch es = bf.getEJB(pname);
				// getICtx receives the borrowed context and returns the one tied to this switch
				// and transaction. setRemoved is applied to that returned context.
				JEntityContext pctx = es.getICtx(rctx.currTx, ctx);
				rctx.bmcalled = true;
				pctx.setRemoved();
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				// Here a RuntimeException becomes a RemoteException carrying only its message,
				// without the original exception as cause.
				rctx.sysExc = re;
				throw new RemoteException(re.getMessage());
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} catch (PException pe) {
				rctx.sysExc = pe;
				throw new RemoteException("JORM PException thrown", pe);
			} finally {
				// This method has no completed flag, so finally only closes the request with
				// postInvoke.
				postInvoke(rctx);
			}
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Removes by primary key. The key is decoded and its switch fetched, then ejbFindByPrimaryKey
	 * runs with the decoded PName before the context for the current transaction is marked
	 * removed.
	 */
	public void remove (Object pk) throws RemoteException, RemoveException {
TraceEjb.interp.log(BasicLevel.DEBUG, "");
 		try {
			boolean completed = false;
			RequestCtx rctx;
			JEntityContext pctx  = null;
			JEntityFactory bf = (JEntityFactory) this.bf;
			EJBInvocation i = new EJBInvocation();
			i.methodPermissionSignature="";
			i.arguments = new Object[] {pk};
			rctx = preInvoke(2);
			try {
				bf.dummyFinderException(true);
				pctx  = bf.getJContext(null);
				JOnASWfProcess_1867395539Bean b = (JOnASWfProcess_1867395539Bean) pctx.getInstance();
				i.bean = b;
				// make the security check
				checkSecurity(i);
				// pk must be a String. A different type fails the cast and is reported as a
				// RemoteException wrapping the ClassCastException.
				PName pname = decode((String) pk);
				JEntitySwitch es = bf.getEJB(pname);
				pctx.setEntitySwitch(es);
				// A FinderException from this call stops the removal before setRemoved. It is
				// reported as a RemoteException whose message is the exception's toString.
				b.ejbFindByPrimaryKey((PName) pname);
				// pctx is replaced by the context getICtx returns, and completed is set right
				// after. From then on finally no longer releases anything, while a failure before
				// this point still releases the borrowed context.
				pctx = es.getICtx(rctx.currTx, pctx);
				completed = true;
				rctx.bmcalled = true;
				pctx.setRemoved();
			} catch (AccessLocalException ale) {
				throw new AccessException("Security Exception thrown by an enterprise Bean", ale);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
			} catch (Error er) {
				rctx.sysExc = er;
				throw new RemoteException("Error thrown by an enterprise Bean", er);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} catch (PException pe) {
				rctx.sysExc = pe;
				throw new RemoteException("JORM PException thrown", pe);
			} catch (FinderException fe) {
				rctx.sysExc = fe;
				throw new RemoteException(fe.toString());
			} finally {
				if(!completed && pctx  != null)
					bf.releaseJContext(pctx );
				postInvoke(rctx);
			}
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	/**
	 * Builds a new remote object tied to this home's factory. A RemoteException from its
	 * constructor goes through RmiUtility like the exceptions of the home methods.
	 */
	public JEntityRemote createRemoteObject() throws RemoteException {
		try {
			return new JOnASWfProcess_1867395539Remote((JEntityFactory) bf);
		} catch(RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
	}
	// ---------------------------------------------------------------------
	//  Coder interface
	// ---------------------------------------------------------------------
	/**
	 * Decode a pk (identity) to a PName.
	 * @param pk identity in user defined format
	 * @return PName identity in JORM PName format
	 */
	public PName decode(Object pk) throws PException, UnsupportedOperationException {
		// A null key decodes to the binder's null PName instead of reaching decodeString.
		if (pk == null) {
			return ((PClassMapping) bf).getPBinder().getNull();
		}
		// Any key that is not a String fails the cast with ClassCastException, which is neither
		// PException nor UnsupportedOperationException.
		return ((PClassMapping) bf).getPBinder().decodeString((String) pk);
	}
	/**
	 * Encode a PName to a pk (identity).
	 * @param o identity in JORM PName format
	 * @return identity in user defined format
	 */
	public Object encode(PName o) throws PException, UnsupportedOperationException {
		// Both a Java null and a PName whose isNull() is true encode to null. decode(encode(n))
		// for such a name therefore gives back the binder's null PName.
		if (o == null || o.isNull()) {
			return null;
	 	}
		return ((PClassMapping) bf).getPBinder().encodeString(o);
	}
	// ---------------------------------------------------------------------
	//  PObjectHome interface
	// ---------------------------------------------------------------------
	/**
	 * Get the stub of the EJB for given PName.
	 * @param pname Id of stub object
	 * @return the stub object
	 */
	public PObject getPObject(PName pname) {
		// Takes the stub from the factory's switch for this name and casts it to PObject. The cast
		// fails unless the remote objects of this home implement PObject.
		return (PObject) ((JEntityFactory) bf).getEJB(pname).getRemote();
	}
}
