/*
 * Acts as the container-side home for the formal-parameter entity. Each create, finder and remove
 * method follows the same steps. It packs its arguments into an EJBInvocation for the permission
 * check, then brackets the work between preInvoke and postInvoke. Inside, it borrows an instance
 * context from the factory, drives the bean's create or finder method, and maps the PName keys to
 * remote references through the factory's entity switches. Keys are turned to and from Strings by
 * decode and encode through the factory's binder. Runtime exceptions and errors are recorded in
 * ctx.sysExc so postInvoke sees them, and each RemoteException is passed to RmiUtility before it
 * leaves a method.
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
import org.objectweb.cow.WorkflowModel.metamodel.FormalParameter;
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

/**
 * Implements Coder and PObjectHome through decode, encode and getPObject, which reach the
 * persistence binder or the entity switches by casting bf.
 */
public class JOnASWfFormalParameter730282509Home extends JEntityHome
	implements Coder, PObjectHome, WfFormalParameterHome{

	public static final String JONAS_VERSION = "4.3.3";

	/**
	 * constructor
	 */
	public JOnASWfFormalParameter730282509Home (EntityDesc ed,
				JEntityFactory bf) 
				throws RemoteException {
			super(ed,bf);
	}

	/**
	 * bean creation
	 */

	public WfFormalParameter create (String p,String p1,String p2,boolean p3,String p4,String p5,String p6,Object p7,int p8,String containerId,String attributeId)
				throws CreateException, RemoteException {

		WfFormalParameter ejbRemote;
		RequestCtx ctx;
		PName pk;
		EJBInvocation ejbInv = new EJBInvocation();
		JEntityContext bc = null;
		JEntityFactory factory = (JEntityFactory)bf;
		JOnASWfFormalParameter730282509Bean instance = null;
		JEntitySwitch ejbactive = null;
		boolean doRebind = true;
		boolean noException = false;

				TraceEjb.interp.log(BasicLevel.DEBUG,"");
				ejbRemote = null;
				ctx = null;
				pk = null;
		try {
			ejbInv.methodPermissionSignature ="";
			// The eleven arguments are copied in declaration order, so checkSecurity sees exactly
			// what the bean will receive; p3 and p8 are autoboxed to Boolean and Integer.
			ejbInv.arguments = new Object[11];
			ejbInv.arguments[0] = p;
			ejbInv.arguments[1] = p1;
			ejbInv.arguments[2] = p2;
			ejbInv.arguments[3] = p3;
			ejbInv.arguments[4] = p4;
			ejbInv.arguments[5] = p5;
			ejbInv.arguments[6] = p6;
			ejbInv.arguments[7] = p7;
			ejbInv.arguments[8] = p8;
			ejbInv.arguments[9] = containerId;
			ejbInv.arguments[10] = attributeId;
		          
			// Once preInvoke returns, every exit from the inner try reaches postInvoke(ctx) in its
			// finally, so the two calls always pair.
			ctx = preInvoke(2);
				

			try {
				// A fresh switch is taken before the context so the context can be tied to it;
				// this switch later yields the remote reference returned at the end.
				ejbactive = factory.getJEntitySwitch();
				bc = factory.getJContext(ejbactive);
				bc.setEntitySwitch(ejbactive);
				instance = (JOnASWfFormalParameter730282509Bean)bc.getInstance();
				ejbInv.bean = instance;
				// Permission is checked only after ejbInv.bean is set and before _ejbCreate, so a
				// refused caller runs no bean code; the refusal becomes AccessException without
				// setting ctx.sysExc.
				checkSecurity (ejbInv);
				// _ejbCreate returns the new PName key; rebindEJB registers the switch under it in
				// the current transaction, and its boolean decides whether a failing ejbPostCreate
				// must undo that registration.
				pk = instance._ejbCreate (p,p1,p2,p3,p4,p5,p6,p7,p8,containerId,attributeId);
				bc.setState(2);
				doRebind = factory.rebindEJB(ctx.currTx,bc,pk);
				ctx.bmcalled = true;
				try {
					instance.ejbPostCreate (p,p1,p2,p3,p4,p5,p6,p7,p8,containerId,attributeId);
                } catch (javax.ejb.EJBException e){
                    // The key is unregistered only when rebindEJB reported a binding, so a failed
                    // post-create leaves no entry under pk; the EJBException then reaches the
                    // RuntimeException handler below.
                    if (doRebind) {
                        factory.removeEJB(pk);
                    }
                    throw e;
                }
				// Binding the context to the switch for this transaction hands bc over to the
				// switch; noException is set right after, so the finally no longer releases it.
				ejbactive.bindICtx(ctx.currTx,bc);
				/* catch all standard exceptions thrown by the bean and set
				the ctx.sysExc to notify postInvoke */
				noException = true;
				bc.setNewInstance();
			} catch (AccessLocalException ge){
				throw new AccessException("Security Exception thrown by an enterprise Bean",ge);
			} catch (RuntimeException re){
				ctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
			} catch (Error rr){
				ctx.sysExc = rr;
				throw new RemoteException("Error thrown by an enterprise Bean",rr);
			} catch (java.rmi.RemoteException re) {
				ctx.sysExc = re;
				throw re;
			}  finally {
				// Contexts go back to the factory only when the create failed; bc is null only if
				// getJContext itself threw.
				if (!noException && bc != null) {
					factory.releaseJContext(bc);
				}
				postInvoke(ctx);
			}
		// Runs after postInvoke, outside the request bracket; ejbactive is non-null here because
		// any failure before it was set has already thrown.
		ejbRemote = (WfFormalParameter)ejbactive.getRemote();
			return ejbRemote;
		} catch (java.rmi.RemoteException e) {
			// The exception is handed to RmiUtility.rethrowRmiException and, if that returns,
			// rethrown unchanged.
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * bean creation
	 */

	public WfFormalParameter create (FormalParameter p,String p1)
				throws CreateException, RemoteException {

		WfFormalParameter ejbRemote;
		RequestCtx ctx;
		PName pk;
		EJBInvocation ejbInv = new EJBInvocation();
		JEntityContext bc = null;
		JEntityFactory factory = (JEntityFactory)bf;
		JOnASWfFormalParameter730282509Bean instance = null;
		JEntitySwitch ejbactive = null;
		boolean doRebind = true;
		boolean noException = false;

				TraceEjb.interp.log(BasicLevel.DEBUG,"");
				ejbRemote = null;
				ctx = null;
				pk = null;
		try {
			ejbInv.methodPermissionSignature ="";
			// Same sequence as the eleven-argument create; here the bean builds its state from a
			// FormalParameter model object and one String.
			ejbInv.arguments = new Object[2];
			ejbInv.arguments[0] = p;
			ejbInv.arguments[1] = p1;
		          
			ctx = preInvoke(2);
				

			try {
				ejbactive = factory.getJEntitySwitch();
				bc = factory.getJContext(ejbactive);
				bc.setEntitySwitch(ejbactive);
				instance = (JOnASWfFormalParameter730282509Bean)bc.getInstance();
				ejbInv.bean = instance;
				checkSecurity (ejbInv);
				pk = instance._ejbCreate (p,p1);
				bc.setState(2);
				doRebind = factory.rebindEJB(ctx.currTx,bc,pk);
				ctx.bmcalled = true;
				try {
					instance.ejbPostCreate (p,p1);
                } catch (javax.ejb.EJBException e){
                    // As above, a registration made by rebindEJB is undone before the EJBException
                    // propagates.
                    if (doRebind) {
                        factory.removeEJB(pk);
                    }
                    throw e;
                }
				ejbactive.bindICtx(ctx.currTx,bc);
				/* catch all standard exceptions thrown by the bean and set
				the ctx.sysExc to notify postInvoke */
				noException = true;
				bc.setNewInstance();
			} catch (AccessLocalException ge){
				throw new AccessException("Security Exception thrown by an enterprise Bean",ge);
			} catch (RuntimeException re){
				ctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
			} catch (Error rr){
				ctx.sysExc = rr;
				throw new RemoteException("Error thrown by an enterprise Bean",rr);
			} catch (java.rmi.RemoteException re) {
				ctx.sysExc = re;
				throw re;
			}  finally {
				if (!noException && bc != null) {
					factory.releaseJContext(bc);
				}
				postInvoke(ctx);
			}
		ejbRemote = (WfFormalParameter)ejbactive.getRemote();
			return ejbRemote;
		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	public WfFormalParameter findByPrimaryKey(String p)
		throws FinderException, RemoteException {
		JEntityFactory factory = (JEntityFactory)bf;
		JOnASWfFormalParameter730282509Bean instance = null;
		JEntityContext bc = null;
		JEntitySwitch ejbactive = null;
		WfFormalParameter ejbRemote;
		RequestCtx ctx;
		PName pk;
		EJBInvocation ejbInv = new EJBInvocation();
		boolean ok = false;
		
				TraceEjb.interp.log(BasicLevel.DEBUG,"");
				ejbactive = null;
				ctx = null;
		try {
			ejbInv.methodPermissionSignature ="";
			ejbInv.arguments = new Object[1];
			ejbInv.arguments[0] = p;
			ctx = preInvoke(2);
			try {
				// getting the context
				bc = factory.getJContext(null);
				instance = (JOnASWfFormalParameter730282509Bean)bc.getInstance();
				ejbInv.bean = instance;
				checkSecurity (ejbInv);
				// get a new entity switch
				ejbactive = factory.getJEntitySwitch();
				// associate this object with its context
				bc.setEntitySwitch(ejbactive);
				bc.setState(4);
				ctx.bmcalled = true;
				// decode the primary key
				pk = decode(p);
				bc.setState(2);
				// existEJB reuses a switch already registered for the decoded key, so callers
				// share one identity; only when there is none does the bean's finder run on the
				// raw string, and the key it returns is bound to the fresh switch.
				JEntitySwitch ejb = factory.existEJB(pk);
				if (ejb != null) {
					ejbactive = ejb;
					// associate this object with its context
					bc.setEntitySwitch(ejbactive);
				} else {
					factory.bindEJB(instance.ejbFindByPrimaryKey(p),ejbactive);
				}
				bc.setState(2);
				// tryBindICtx settles ownership: true means the switch keeps bc, false means the
				// finally returns it to the factory. Either way the remote of ejbactive is
				// returned.
				ok = ejbactive.tryBindICtx(ctx.currTx,bc);
			} catch (AccessLocalException ge){
				throw new AccessException("Security Exception thrown by an enterprise Bean",ge);
			} catch (RuntimeException re){
				ctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
			} catch (Error rr){
				ctx.sysExc = rr;
				throw new RemoteException("Error thrown by an enterprise Bean",rr);
			} catch (java.rmi.RemoteException re) {
				ctx.sysExc = re;
				throw re;
			}  catch (PException e) {
				ctx.sysExc = e;
				// A key string the binder cannot decode is reported as RemoteException, not
				// FinderException.
				throw new RemoteException("decoding PK failed",e);
			} finally {
				if (!ok) {
					if (bc != null) {
						factory.releaseJContext(bc);
					}
				}
				postInvoke(ctx);
			}
		ejbRemote = (WfFormalParameter)ejbactive.getRemote();
			return ejbRemote;
		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	public WfFormalParameter findByContainerAndAttributeId(String p,String p1)
		throws FinderException, RemoteException {
		JEntityFactory factory = (JEntityFactory)bf;
		JOnASWfFormalParameter730282509Bean instance = null;
		JEntityContext bc = null;
		JEntitySwitch ejbactive = null;
		WfFormalParameter ejbRemote;
		RequestCtx ctx;
		PName pk,pk2;
		EJBInvocation ejbInv = new EJBInvocation();
		boolean ok = false;
		
				TraceEjb.interp.log(BasicLevel.DEBUG,"");
				ejbactive = null;
				ctx = null;
		try {
			ejbInv.methodPermissionSignature ="";
			ejbInv.arguments = new Object[2];
			ejbInv.arguments[0] = p;
			ejbInv.arguments[1] = p1;
			ctx = preInvoke(2);
			try {
				// Called before the bean's finder; findByPrimaryKey does not make this call.
				factory.syncForFind(ctx.currTx);
				// getting the context
				bc = factory.getJContext(null);
				instance = (JOnASWfFormalParameter730282509Bean)bc.getInstance();
				ejbInv.bean = instance;
				checkSecurity (ejbInv);
				// get a new entity switch
				ejbactive = factory.getJEntitySwitch();
				// associate this object with its context
				bc.setEntitySwitch(ejbactive);
				bc.setState(4);
				ctx.bmcalled = true;
				// call the finder method in the bean
				pk = instance.ejbFindByContainerAndAttributeId(p,p1);
				pk2 = pk;
				// A null or null-valued key means no match, and the method returns null instead of
				// throwing; the finally still runs, releasing bc since ok is false, and calling
				// postInvoke.
				if (pk2 == null || pk2.isNull()) {
					return null;
				}
				bc.setState(2);
				JEntitySwitch ejb = factory.existEJB(pk);
				if (ejb != null) {
					ejbactive = ejb;
					// associate this object with its context
					bc.setEntitySwitch(ejbactive);
				} else {
					// The finder already yields a PName, so it is bound directly with no decode
					// step.
					factory.bindEJB(pk,ejbactive);
				}
				bc.setState(2);
				ok = ejbactive.tryBindICtx(ctx.currTx,bc);
			} catch (AccessLocalException ge){
				throw new AccessException("Security Exception thrown by an enterprise Bean",ge);
			} catch (RuntimeException re){
				ctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
			} catch (Error rr){
				ctx.sysExc = rr;
				throw new RemoteException("Error thrown by an enterprise Bean",rr);
			} catch (java.rmi.RemoteException re) {
				ctx.sysExc = re;
				throw re;
			} finally {
				if (!ok) {
					if (bc != null) {
						factory.releaseJContext(bc);
					}
				}
				postInvoke(ctx);
			}
		ejbRemote = (WfFormalParameter)ejbactive.getRemote();
			return ejbRemote;
		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	public Collection findByContainer(String p1)
		throws FinderException, RemoteException {
		// Gets one remote per finder key in iteration order, with a null entry for each null or
		// null-valued key, so its size equals the finder collection's size.
		Vector remotes = new Vector();
		JEntityFactory factory = (JEntityFactory)bf;
		JOnASWfFormalParameter730282509Bean instance = null;
		JEntityContext bc = null;
		JEntitySwitch ejbactive = null;
		RequestCtx ctx;
		Collection coll ;
		Iterator it;
		PName pk ;
		EJBInvocation ejbInv = new EJBInvocation();
		boolean ok = false;
		
				TraceEjb.interp.log(BasicLevel.DEBUG,"");
				ejbactive = null;
				ctx = null;
		try {
			ejbInv.methodPermissionSignature ="";
			ejbInv.arguments = new Object[1];
			ejbInv.arguments[0] = p1;
			ctx = preInvoke(2);
			try {
				factory.syncForFind(ctx.currTx);
				// getting the context
				bc = factory.getJContext(null);
				instance = (JOnASWfFormalParameter730282509Bean)bc.getInstance();
				ejbInv.bean = instance;
				checkSecurity (ejbInv);
				// No switch is attached to bc before the finder; switches come per key from getEJB
				// in the loop below.
				bc.setState(4);
				ctx.bmcalled = true;
				// call the finder method in the bean
				coll = instance.ejbFindByContainer(p1);
				bc.setState(2);
				it = coll.iterator();
				while (it.hasNext()) {
					// Each element must be a PName; any other type throws ClassCastException,
					// which is reported as RemoteException.
					pk = (PName)it.next();
					if (pk != null && !pk.isNull()) {
						ejbactive = factory.getEJB(pk);
						// Only the first successful tryBindICtx hands bc to a switch; after that
						// ok stays true and later keys get no context. Example: keys [k1, k2]
						// where k1 binds gives bc to k1's switch and two remotes. If the
						// collection is empty or no bind succeeds, the finally releases bc.
						if (!ok) {
							ok = ejbactive.tryBindICtx(ctx.currTx,bc);
						}
						remotes.addElement(ejbactive.getRemote());
					} else {
						remotes.addElement(null);
					}
				}
			} catch (AccessLocalException ge){
				throw new AccessException("Security Exception thrown by an enterprise Bean",ge);
			} catch (RuntimeException re){
				ctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
			} catch (Error rr){
				ctx.sysExc = rr;
				throw new RemoteException("Error thrown by an enterprise Bean",rr);
			} catch (java.rmi.RemoteException re) {
				ctx.sysExc = re;
				throw re;
			} finally {
				if (!ok) {
					if (bc != null) {
						factory.releaseJContext(bc);
					}
				}
				postInvoke(ctx);
			}
			return remotes;
		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	public Collection findByContainerAndIOMode(String p1,String p2)
		throws FinderException, RemoteException {
		// Same per-key mapping, null entries and context handling as findByContainer, using the
		// bean's two-argument finder.
		Vector remotes = new Vector();
		JEntityFactory factory = (JEntityFactory)bf;
		JOnASWfFormalParameter730282509Bean instance = null;
		JEntityContext bc = null;
		JEntitySwitch ejbactive = null;
		RequestCtx ctx;
		Collection coll ;
		Iterator it;
		PName pk ;
		EJBInvocation ejbInv = new EJBInvocation();
		boolean ok = false;
		
				TraceEjb.interp.log(BasicLevel.DEBUG,"");
				ejbactive = null;
				ctx = null;
		try {
			ejbInv.methodPermissionSignature ="";
			ejbInv.arguments = new Object[2];
			ejbInv.arguments[0] = p1;
			ejbInv.arguments[1] = p2;
			ctx = preInvoke(2);
			try {
				factory.syncForFind(ctx.currTx);
				// getting the context
				bc = factory.getJContext(null);
				instance = (JOnASWfFormalParameter730282509Bean)bc.getInstance();
				ejbInv.bean = instance;
				checkSecurity (ejbInv);
				bc.setState(4);
				ctx.bmcalled = true;
				// call the finder method in the bean
				coll = instance.ejbFindByContainerAndIOMode(p1,p2);
				bc.setState(2);
				it = coll.iterator();
				while (it.hasNext()) {
					pk = (PName)it.next();
					// Null and null-valued keys still add a null entry, keeping positions aligned
					// with the finder's collection.
					if (pk != null && !pk.isNull()) {
						ejbactive = factory.getEJB(pk);
						if (!ok) {
							ok = ejbactive.tryBindICtx(ctx.currTx,bc);
						}
						remotes.addElement(ejbactive.getRemote());
					} else {
						remotes.addElement(null);
					}
				}
			} catch (AccessLocalException ge){
				throw new AccessException("Security Exception thrown by an enterprise Bean",ge);
			} catch (RuntimeException re){
				ctx.sysExc = re;
				throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
			} catch (Error rr){
				ctx.sysExc = rr;
				throw new RemoteException("Error thrown by an enterprise Bean",rr);
			} catch (java.rmi.RemoteException re) {
				ctx.sysExc = re;
				throw re;
			} finally {
				if (!ok) {
					if (bc != null) {
						factory.releaseJContext(bc);
					}
				}
				postInvoke(ctx);
			}
			return remotes;
		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}


	public void remove (Handle h)
		throws RemoteException,RemoveException {

		JEntityFactory factory = (JEntityFactory)bf;
		EJBInvocation ejbInv = new EJBInvocation();
		RequestCtx ctx;
		JEntityContext bc = null;
				TraceEjb.interp.log(BasicLevel.DEBUG,"");
				ctx = null;
		try {
			ejbInv.methodPermissionSignature ="";
			ejbInv.arguments = new Object[1];
			ejbInv.arguments[0] = h;
			ctx = preInvoke(2);
			try {
				// This context serves the permission check and is offered to getICtx below; this
				// method's finally does not release it.
				bc = factory.getJContext(null);
				ejbInv.bean = (JOnASWfFormalParameter730282509Bean)bc.getInstance();
				Object id = null;
				// check method permissions
				checkSecurity (ejbInv);
				// get the primary key from the handle, depending on the protocol
				String currentProtocol = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
				TraceEjb.interp.log(BasicLevel.DEBUG,"Current protocol="+currentProtocol);
				PName pk;
				// Under the "iiop" protocol the handle must be a JHandleIIOP whose EJB object
				// supplies the key; otherwise it must be a JEntityHandle carrying the key. Either
				// key must be a String; a wrong handle or key type throws ClassCastException,
				// reported as RemoteException.
				if (currentProtocol.equals("iiop")){
					Object o = ((JHandleIIOP)h).getEJBObject().getPrimaryKey();
					pk = decode((String)o);
				} else {
					id=((JEntityHandle)h).getPK();
					pk = decode((String)id);
				}
				// getEJB supplies the switch for pk, and getICtx returns its context for this
				// transaction, offered bc. setRemoved is called on the returned context, which may
				// differ from bc.
				JEntityContext beanCtx = (factory.getEJB(pk)).getICtx(ctx.currTx,bc);
				ctx.bmcalled = true;
				beanCtx.setRemoved();
			} catch (AccessLocalException ge){
				throw new  AccessException("Security Exception thrown by an enterprise Bean",ge);
			} catch (RuntimeException re){
				ctx.sysExc = re;
				// Here a runtime failure becomes a RemoteException carrying only its message, with
				// no cause attached.
				throw new java.rmi.RemoteException(re.getMessage());
			} catch (Error rr){
				ctx.sysExc = rr;
				throw new RemoteException("Error thrown by an enterprise Bean",rr);
			} catch (java.rmi.RemoteException re) {
				ctx.sysExc = re;
				throw re;
			} catch (PException jo) {
				// JORM exception
				ctx.sysExc = jo;
				throw new java.rmi.RemoteException("JORM PException thrown",jo);
			} finally {
				postInvoke(ctx);
			}
		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}	

	public void remove (Object pk0)
		throws RemoteException, RemoveException {

		EJBInvocation ejbInv = new EJBInvocation();
		JEntityContext bc = null;
		boolean clear = false;
		JEntityFactory factory = (JEntityFactory)bf;
		JEntitySwitch eswitch;

		TraceEjb.interp.log(BasicLevel.DEBUG,"");
		RequestCtx ctx = null;

		try {
			ejbInv.methodPermissionSignature ="";
			ejbInv.arguments = new Object[1];
			ejbInv.arguments[0] = pk0;
			// create a new context
			ctx = preInvoke(2);
				// verify that the EJB really exists
				try {
					// getting the context
					factory.dummyFinderException (true);
					bc = factory.getJContext(null);
					ejbInv.bean = (JOnASWfFormalParameter730282509Bean)bc.getInstance();
					checkSecurity (ejbInv);
					// pk0 must be a String key; decode maps it to a PName, and getEJB supplies the
					// switch that bc is tied to before the bean's finder checks that the entity
					// exists.
					PName pk = decode((String)pk0);
					eswitch = factory.getEJB(pk);
					bc.setEntitySwitch(eswitch);
					((JOnASWfFormalParameter730282509Bean)ejbInv.bean).ejbFindByPrimaryKey((PName)pk);
					// get the instance context
					bc = (eswitch.getICtx(ctx.currTx,bc));
					// From here bc names the context returned by getICtx, which the switch holds,
					// so the finally must not release it.
					clear = true;
					// call the ejbRemove of the bean
					ctx.bmcalled = true;
					bc.setRemoved();
				} catch (AccessLocalException ge){
				throw new AccessException("Security Exception thrown by an enterprise Bean",ge);
				} catch (RuntimeException re){
					ctx.sysExc = re;
					throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
				} catch (Error rr){
					ctx.sysExc = rr;
					throw new RemoteException("Error thrown by an enterprise Bean",rr);
				} catch (java.rmi.RemoteException re) {
					ctx.sysExc = re;
					throw re;
				} catch (PException jo) {
					// JORM exception
					ctx.sysExc = jo;
					throw new java.rmi.RemoteException("JORM PException thrown",jo);
				}  catch (FinderException ge) {
					// catch the FinderExceptions
					ctx.sysExc = ge;
					// A missing entity surfaces as RemoteException carrying only the
					// FinderException's text, so no FinderException leaves this method.
					throw new RemoteException(ge.toString());
				} finally {
					if (!clear && bc != null) {
						factory.releaseJContext(bc);
					}
					postInvoke(ctx);
				}
		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}	

	/**
	 * creates a remote object
	 */
	public JEntityRemote createRemoteObject()
		throws RemoteException {
		try {
			// Each call builds a new remote object on the same factory; a RemoteException from its
			// construction passes through RmiUtility before it is rethrown.
			return new JOnASWfFormalParameter730282509Remote((JEntityFactory)bf);
		} catch (java.rmi.RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e;
		}
	}

	/**
	 * decode the primary key object in a PName
	 */
	public PName decode (Object obj)
		throws PException,UnsupportedOperationException  {

			// A null key maps to the binder's null PName instead of a null reference; any non-null
			// key must be a String, or the cast throws ClassCastException.
			if (obj==null) {
				PName pn = ((PClassMapping)bf).getPBinder().getNull();
				return pn;
			}
			return ((PClassMapping)bf).getPBinder().decodeString((String)obj);
	}

	/**
	 * encode the PName in a primary key object
	 */
	public Object encode (PName obj)
		throws PException,UnsupportedOperationException  {

			// Both a null reference and a null-valued PName yield null, so encode and decode
			// round-trip the null case: decode(encode(n)) for a null name returns the binder's
			// null PName.
			if (obj== null || obj.isNull())
				return null;
			return ((PClassMapping)bf).getPBinder().encodeString(obj);
	}

	/**
	 * get the PObject from the PName argument
	 */
	public PObject getPObject(PName pObj){
		// Looks up the switch for the key through the factory and returns its remote, which must
		// implement PObject for the cast to succeed.
		return (PObject)((JEntityFactory)bf).getEJB(pObj).getRemote();
	}

}
