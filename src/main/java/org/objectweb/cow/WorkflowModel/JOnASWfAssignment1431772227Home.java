/*
 * Serves the remote home interface for WfAssignment entities by running every create, find and
 * remove call through the container's entity factory in one fixed order. Each call builds an
 * EJBInvocation, opens a request context with preInvoke, borrows a JEntityContext and its bean
 * instance, checks security and does the work. In finally, it returns the context to the factory
 * unless an entity switch kept it, then calls postInvoke. Primary keys travel as strings and are
 * turned into PName values by decode, and back by encode, through the persistence binder. Failures
 * are stored on the request context, surface as RemoteException, and are handed to RmiUtility
 * before being rethrown.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Iterator;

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
import org.omg.WorkflowModel.JOnASWfAssignment1431772227Remote;
import org.omg.WorkflowModel.WfAssignment;

/**
 * Plays three roles at once: entity home for remote clients, Coder between string keys and PName
 * values, and PObjectHome resolving a PName to its remote object.
 */
public class JOnASWfAssignment1431772227Home extends JEntityHome implements Coder, PObjectHome, WfAssignmentHome {
	public static final String JONAS_VERSION = "4.3.3";

	//Constructors.

	/**
	 * Create a JOnASWfAssignment1431772227Home object.
	 */
	public JOnASWfAssignment1431772227Home(EntityDesc desc, JEntityFactory factory) throws RemoteException {
		// No state of its own is added; the descriptor and factory are kept by the superclass.
		super(desc, factory);
	}

	// Home methods.
	public WfAssignment create(WfResourceLocal param0, WfActivityLocal param1) throws CreateException, RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {
			// Init the EJBInvocation
			EJBInvocation ei = new EJBInvocation();
			ei.methodPermissionSignature = "";
			// The arguments travel with the bean in the invocation object, which is what
			// checkSecurity receives.
			ei.arguments = new Object[] {param0, param1};
			// Start pre-invoke processing
			RequestCtx rctx = preInvoke(2);
			EJBInvocation old = null;
			JEntityFactory entityFactory = (JEntityFactory) bf;
			JEntityContext iCtx = null;
			// Stays false until the context has been bound to the entity switch; while false, the
			// finally block hands the context back to the factory so a failed create does not hold
			// it.
			boolean release = false;
			JEntitySwitch entitySwitch;
			try {
				// A fresh switch is taken first so the context can be tied to it before the bean
				// produces its key.
				entitySwitch = entityFactory.getJEntitySwitch();
				iCtx = entityFactory.getJContext(entitySwitch);
				iCtx.setEntitySwitch(entitySwitch);
				// Get the bean instance.
				JOnASWfAssignment1431772227Bean bean = (JOnASWfAssignment1431772227Bean) iCtx.getInstance(); 
				ei.bean = bean;
				checkSecurity(ei);
				// The returned persistent name becomes the key under which the new switch is
				// registered.
				PName pk = bean._ejbCreate(param0, param1); 
				iCtx.setState(2);
				// Records whether the factory bound the switch under this key; only then is that
				// binding undone if post-create fails.
				boolean rebound = entityFactory.rebindEJB(rctx.currTx, iCtx, pk);
				// Set before post-create, so it is already true on the request context if that
				// step throws.
				rctx.bmcalled = true;
				try {
					bean.ejbPostCreate(param0, param1);
				} catch (EJBException e) {
					// Removing the freshly bound key keeps a half-created entity out of the
					// factory. The EJBException is a RuntimeException, so it then lands in the
					// RuntimeException handler below.
					if (rebound) {
						entityFactory.removeEJB(pk);
					}
					throw e;
				}
				// Binding the context to the switch for the current transaction moves ownership to
				// the switch; release is set right after so finally no longer frees it.
				entitySwitch.bindICtx(rctx.currTx, iCtx);
				release = true;
				iCtx.setNewInstance();
			} catch (javax.ejb.AccessLocalException e) {
				// Access denials are translated to java.rmi.AccessException without being stored
				// on the request context, unlike the other failures.
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (RuntimeException e) {
				// The cause is stored on the request context before finally runs postInvoke, then
				// wrapped for the remote caller.
				rctx.sysExc = e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error err) {
				rctx.sysExc = err;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if ((!release) && (iCtx != null)) {
					entityFactory.releaseJContext(iCtx);
				}
				postInvoke(rctx);
			}
			// Reached only when the try block finished normally, so the switch is always assigned
			// here.
			return (WfAssignment) entitySwitch.getRemote();
		} catch (RemoteException e) {
			// RmiUtility may rethrow the exception in its own form; if it returns, the original is
			// rethrown unchanged.
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * Same sequence as the activity variant; only the second argument type differs, which selects
	 * the matching _ejbCreate and ejbPostCreate overloads on the bean.
	 */
	public WfAssignment create(WfResourceLocal param0, WfTaskLocal param1) throws CreateException, RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {
			// Init the EJBInvocation
			EJBInvocation ei = new EJBInvocation();
			ei.methodPermissionSignature = "";
			ei.arguments = new Object[] {param0, param1};
			// Start pre-invoke processing
			RequestCtx rctx = preInvoke(2);
			EJBInvocation old = null;
			JEntityFactory entityFactory = (JEntityFactory) bf;
			JEntityContext iCtx = null;
			boolean release = false;
			JEntitySwitch entitySwitch;
			try {
				entitySwitch = entityFactory.getJEntitySwitch();
				iCtx = entityFactory.getJContext(entitySwitch);
				iCtx.setEntitySwitch(entitySwitch);
				// Get the bean instance.
				JOnASWfAssignment1431772227Bean bean = (JOnASWfAssignment1431772227Bean) iCtx.getInstance(); 
				ei.bean = bean;
				checkSecurity(ei);
				PName pk = bean._ejbCreate(param0, param1); 
				iCtx.setState(2);
				boolean rebound = entityFactory.rebindEJB(rctx.currTx, iCtx, pk);
				rctx.bmcalled = true;
				try {
					bean.ejbPostCreate(param0, param1);
				} catch (EJBException e) {
					if (rebound) {
						entityFactory.removeEJB(pk);
					}
					throw e;
				}
				entitySwitch.bindICtx(rctx.currTx, iCtx);
				release = true;
				iCtx.setNewInstance();
			} catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (RuntimeException e) {
				rctx.sysExc = e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error err) {
				rctx.sysExc = err;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if ((!release) && (iCtx != null)) {
					entityFactory.releaseJContext(iCtx);
				}
				postInvoke(rctx);
			}
			return (WfAssignment) entitySwitch.getRemote();
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * Looks up one entity by its string key. It reuses a switch the factory already holds for that
	 * key; otherwise it runs the bean's finder and binds a new switch.
	 */
	public WfAssignment findByPrimaryKey(java.lang.String param0) throws FinderException, RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {
			// Init the EJBInvocation
			EJBInvocation ei = new EJBInvocation();
			ei.methodPermissionSignature = "";
			ei.arguments = new Object[] {param0};
			// Start pre-invoke processing
			RequestCtx rctx = preInvoke(2);
			EJBInvocation old = null;
			JEntityFactory entityFactory = (JEntityFactory) bf;
			JEntityContext iCtx = null;
			boolean release = false;
			JEntitySwitch entitySwitch;
			try {
				// JEntityContext obtained from the pool for calling the ejbFind method.
				iCtx = entityFactory.getJContext(null);
				JOnASWfAssignment1431772227Bean bean = (JOnASWfAssignment1431772227Bean) iCtx.getInstance(); 
				ei.bean = bean;
				checkSecurity(ei);
				// A new switch is prepared before the cache check and is dropped in favour of the
				// cached one when the key is already bound.
				entitySwitch = entityFactory.getJEntitySwitch();
				iCtx.setEntitySwitch(entitySwitch);
				// State 4 is held only across decoding the key, then the context goes back to
				// state 2.
				iCtx.setState(4);
				rctx.bmcalled = true;
				// A null string decodes to the binder's null name rather than failing.
				PName pk = decode(param0);
				iCtx.setState(2); 
				// check if bean is already in cache
				JEntitySwitch tmpEJB = entityFactory.existEJB(pk);
				// For example, a second lookup of the same key finds the switch bound by the first
				// and skips ejbFindByPrimaryKey entirely.
				if (tmpEJB != null) {
					entitySwitch = tmpEJB;
					iCtx.setEntitySwitch(entitySwitch);
				} else {
					// The finder's returned name replaces the decoded one and is the key the new
					// switch is bound under.
					pk = bean.ejbFindByPrimaryKey(param0); 
					entityFactory.bindEJB(pk, entitySwitch);
				}
				iCtx.setState(2);
				// When the switch declines the context, release stays false and finally gives the
				// context back to the factory.
				release = entitySwitch.tryBindICtx(rctx.currTx, iCtx);
			} catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (RuntimeException e) {
				rctx.sysExc = e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error err) {
				rctx.sysExc = err;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} catch (PException e) {
				rctx.sysExc = e;
				// Any PException from the try block is reported as a key-decoding failure,
				// whichever call raised it.
				throw new java.rmi.RemoteException("decoding PK failed", e);
			} finally {
				if ((!release) && (iCtx != null)){
					entityFactory.releaseJContext(iCtx);
				}
				postInvoke(rctx);
			}
			return (WfAssignment) entitySwitch.getRemote();
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * Runs the bean's activity finder and maps each returned PName to a remote object, keeping the
	 * finder's order in a new Vector.
	 */
	public java.util.Collection findByWfActivity(java.lang.String param0) throws FinderException, RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {
			java.util.Vector ve = new java.util.Vector();
			// Init the EJBInvocation
			EJBInvocation ei = new EJBInvocation();
			ei.methodPermissionSignature = "";
			ei.arguments = new Object[] {param0};
			// Start pre-invoke processing
			RequestCtx rctx = preInvoke(2);
			EJBInvocation old = null;
			JEntityFactory entityFactory = (JEntityFactory) bf;
			JEntityContext iCtx = null;
			boolean release = false;
			try {
				// Done only in the collection finders, before any context is borrowed.
				entityFactory.syncForFind(rctx.currTx);
				// JEntityContext obtained from the pool for calling the ejbFind method.
				iCtx = entityFactory.getJContext(null);
				JOnASWfAssignment1431772227Bean bean = (JOnASWfAssignment1431772227Bean) iCtx.getInstance(); 
				ei.bean = bean;
				checkSecurity(ei);
				// call the method ejbFind in the bean.
				iCtx.setState(4);
				rctx.bmcalled = true;
				java.util.Collection pks = bean.ejbFindByWfActivity(param0); 
				iCtx.setState(2); 
				Iterator it = pks.iterator();
				while (it.hasNext()) {
					PName pk = (PName) it.next();
					// Null or null-valued names become null entries, so the result has one element
					// per finder result; three names with the middle one null give remote, null,
					// remote.
					if (pk == null || pk.isNull()) {
						ve.addElement(null);
						continue;
					}
					JEntitySwitch entitySwitch = entityFactory.getEJB(pk);
					// Only the first switch that accepts the borrowed context keeps it; after
					// that, later switches are not offered it. With an empty result no switch is
					// offered, and finally returns the context.
					if (!release) {
						release = entitySwitch.tryBindICtx(rctx.currTx, iCtx);
					}
					ve.addElement(entitySwitch.getRemote());
				}
			} catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (RuntimeException e) {
				rctx.sysExc = e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error err) {
				rctx.sysExc = err;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if ((!release) && (iCtx != null))
					entityFactory.releaseJContext(iCtx);
				postInvoke(rctx);
			}
			return ve;
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * Same flow as the activity finder, with the bean's resource finder supplying the names.
	 */
	public java.util.Collection findByWfResource(java.lang.String param0) throws FinderException, RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {
			java.util.Vector ve = new java.util.Vector();
			// Init the EJBInvocation
			EJBInvocation ei = new EJBInvocation();
			ei.methodPermissionSignature = "";
			ei.arguments = new Object[] {param0};
			// Start pre-invoke processing
			RequestCtx rctx = preInvoke(2);
			EJBInvocation old = null;
			JEntityFactory entityFactory = (JEntityFactory) bf;
			JEntityContext iCtx = null;
			boolean release = false;
			try {
				entityFactory.syncForFind(rctx.currTx);
				// JEntityContext obtained from the pool for calling the ejbFind method.
				iCtx = entityFactory.getJContext(null);
				JOnASWfAssignment1431772227Bean bean = (JOnASWfAssignment1431772227Bean) iCtx.getInstance(); 
				ei.bean = bean;
				checkSecurity(ei);
				// call the method ejbFind in the bean.
				iCtx.setState(4);
				rctx.bmcalled = true;
				java.util.Collection pks = bean.ejbFindByWfResource(param0); 
				iCtx.setState(2); 
				Iterator it = pks.iterator();
				while (it.hasNext()) {
					PName pk = (PName) it.next();
					if (pk == null || pk.isNull()) {
						ve.addElement(null);
						continue;
					}
					JEntitySwitch entitySwitch = entityFactory.getEJB(pk);
					if (!release) {
						release = entitySwitch.tryBindICtx(rctx.currTx, iCtx);
					}
					ve.addElement(entitySwitch.getRemote());
				}
			} catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (RuntimeException e) {
				rctx.sysExc = e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error err) {
				rctx.sysExc = err;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if ((!release) && (iCtx != null))
					entityFactory.releaseJContext(iCtx);
				postInvoke(rctx);
			}
			return ve;
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * Same flow as the activity finder, with the bean's task finder supplying the names.
	 */
	public java.util.Collection findByWfTask(java.lang.String param0) throws FinderException, RemoteException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {
			java.util.Vector ve = new java.util.Vector();
			// Init the EJBInvocation
			EJBInvocation ei = new EJBInvocation();
			ei.methodPermissionSignature = "";
			ei.arguments = new Object[] {param0};
			// Start pre-invoke processing
			RequestCtx rctx = preInvoke(2);
			EJBInvocation old = null;
			JEntityFactory entityFactory = (JEntityFactory) bf;
			JEntityContext iCtx = null;
			boolean release = false;
			try {
				entityFactory.syncForFind(rctx.currTx);
				// JEntityContext obtained from the pool for calling the ejbFind method.
				iCtx = entityFactory.getJContext(null);
				JOnASWfAssignment1431772227Bean bean = (JOnASWfAssignment1431772227Bean) iCtx.getInstance(); 
				ei.bean = bean;
				checkSecurity(ei);
				// call the method ejbFind in the bean.
				iCtx.setState(4);
				rctx.bmcalled = true;
				java.util.Collection pks = bean.ejbFindByWfTask(param0); 
				iCtx.setState(2); 
				Iterator it = pks.iterator();
				while (it.hasNext()) {
					PName pk = (PName) it.next();
					if (pk == null || pk.isNull()) {
						ve.addElement(null);
						continue;
					}
					JEntitySwitch entitySwitch = entityFactory.getEJB(pk);
					if (!release) {
						release = entitySwitch.tryBindICtx(rctx.currTx, iCtx);
					}
					ve.addElement(entitySwitch.getRemote());
				}
			} catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (RuntimeException e) {
				rctx.sysExc = e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error err) {
				rctx.sysExc = err;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} finally {
				if ((!release) && (iCtx != null))
					entityFactory.releaseJContext(iCtx);
				postInvoke(rctx);
			}
			return ve;
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * Removes the entity behind a handle: the key is read in a way that depends on the active RMI
	 * protocol, then the entity's context for this transaction is marked removed.
	 */
	public void remove(Handle param0)throws RemoteException, RemoveException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {
			// Init the EJBInvocation
			EJBInvocation ei = new EJBInvocation();
			ei.methodPermissionSignature = "";
			ei.arguments = new Object[] {param0};
			// Start pre-invoke processing
			RequestCtx rctx = preInvoke(2);
			EJBInvocation old = null;
			JEntityFactory entityFactory = (JEntityFactory) bf;
			JEntityContext iCtx = null;
			try {
				iCtx = entityFactory.getJContext(null);
				JOnASWfAssignment1431772227Bean bean = (JOnASWfAssignment1431772227Bean) iCtx.getInstance();
				ei.bean = bean;
				checkSecurity(ei);
				String currentProtocol = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
				TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + currentProtocol);
				PName pk;
				// Under iiop the handle is a JHandleIIOP whose EJB object supplies the key; any
				// other protocol expects a JEntityHandle holding the key directly. A handle of the
				// other type fails the cast.
				if(currentProtocol.equals("iiop")){
					JHandleIIOP handle = (JHandleIIOP) param0;
					pk = decode((String) handle.getEJBObject().getPrimaryKey());
				}else{ 
					JEntityHandle handle = (JEntityHandle) param0;
					pk = decode((String) handle.getPK());
				}
				// The switch hands back the context it uses for this transaction, given the
				// borrowed one, and that returned context is the one marked removed.
				JEntityContext des = entityFactory.getEJB(pk).getICtx(rctx.currTx, iCtx);
				rctx.bmcalled = true;
				des.setRemoved();
			} catch (javax.ejb.AccessLocalException e) { // Security Exception
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (RuntimeException re) {
				rctx.sysExc = re;
				// Unlike the other methods, only the message is kept here; the original exception
				// is not attached as a cause.
				throw new java.rmi.RemoteException(re.getMessage());
			} catch (java.lang.Error err) {
				rctx.sysExc = err;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} catch (PException jpe) {
				rctx.sysExc = jpe;
				throw new java.rmi.RemoteException("JORM PException thrown", jpe);
			} finally {
				postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * Removes by primary key string. It decodes the key, fetches the switch, runs the finder
	 * against it, then marks the transaction's context removed.
	 */
	public void remove(Object param0)throws RemoteException, RemoveException {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");

		try {
			// Init the EJBInvocation
			EJBInvocation ei = new EJBInvocation();
			ei.methodPermissionSignature = "";
			ei.arguments = new Object[] {param0};
			// Start pre-invoke processing
			RequestCtx rctx = preInvoke(2);
			EJBInvocation old = null;
			JEntityFactory entityFactory = (JEntityFactory) bf;
			JEntityContext iCtx = null;
			boolean release = false;
			try {
				entityFactory.dummyFinderException(true);
				iCtx = entityFactory.getJContext(null);
				JOnASWfAssignment1431772227Bean bean = (JOnASWfAssignment1431772227Bean) iCtx.getInstance(); 
				ei.bean = bean;
				checkSecurity(ei);
				// A key that is not a String fails this cast and reaches the caller as a
				// RemoteException.
				PName pk = decode((java.lang.String) param0);
				JEntitySwitch entitySwitch = entityFactory.getEJB(pk);
				iCtx.setEntitySwitch(entitySwitch);
				// Called for its check only; the returned name is ignored, and a FinderException
				// from it ends the removal.
				bean.ejbFindByPrimaryKey((PName) pk); 
				JEntityContext ic = entitySwitch.getICtx(rctx.currTx, iCtx);
				// Set as soon as the switch has supplied its context and before setRemoved, so
				// finally does not return the borrowed context even if setRemoved throws.
				release = true;
				rctx.bmcalled = true;
				ic.setRemoved();
			} catch (javax.ejb.AccessLocalException e) {
				throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (RuntimeException e) {
				rctx.sysExc = e;
				throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error err) {
				rctx.sysExc = err;
				throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
			} catch (RemoteException re) {
				rctx.sysExc = re;
				throw re;
			} catch (PException jpe) {
				rctx.sysExc = jpe;
				throw new java.rmi.RemoteException("JORM PException thrown", jpe);
			} catch (FinderException fe) {
				rctx.sysExc = fe;
				// A FinderException reaches the caller as a RemoteException carrying its text, not
				// as a RemoveException.
				throw new java.rmi.RemoteException(fe.toString());
			} finally {
				if ((!release) && (iCtx != null)) {
					entityFactory.releaseJContext(iCtx);
				}
				postInvoke(rctx);
			}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	//Factory methods.
	public JEntityRemote createRemoteObject() throws RemoteException {
		// Each call builds a new remote object over the entity factory, with the same rethrow path
		// as the home methods.
		try {
			return new JOnASWfAssignment1431772227Remote((JEntityFactory) bf);
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}
	//PKs coder methods.
	public PName decode(Object o) throws PException, UnsupportedOperationException {
		// Null maps to the binder's null name, so callers always get a PName; any other value must
		// be a String or the cast throws ClassCastException.
		if (o == null) {
			return ((PClassMapping) bf).getPBinder().getNull();
		} else {
			return ((PClassMapping) bf).getPBinder().decodeString((String) o) ;
		}
	}
	//PKs coder methods.
	public Object encode(PName pn) throws PException, UnsupportedOperationException {
		// Reverses decode: a null or null-valued name encodes to null, so a null key decoded and
		// encoded again comes back as null.
		if (pn == null || pn.isNull())
			return null;
		return ((PClassMapping) bf).getPBinder().encodeString(pn);
	}
	//Misc methods.
	public PObject getPObject(PName pn) {
		// Resolves a name through the factory to its switch's remote object, which must also be a
		// PObject or the cast fails.
		return (PObject) ((JEntityFactory) bf).getEJB(pn).getRemote();
	}
}
