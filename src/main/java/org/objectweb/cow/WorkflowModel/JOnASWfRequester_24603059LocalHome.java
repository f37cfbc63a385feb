/*
 * Acts as the local home for the requester entity: it creates, finds and removes entities, hands
 * out local objects, and converts between caller keys and the persistence binder's PName values.
 * create gets a fresh entity switch and context, lets the bean compute the PName, rebinds, runs
 * ejbPostCreate and binds the context. findByPrimaryKey reuses the switch already bound to the
 * decoded key, or asks the bean's finder and binds a new one. remove(Object) locates the switch
 * for the key and flags its context removed. In all three, a context left unbound is released in
 * the finally block before postInvoke.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASWfRequester_24603059LocalHome extends JEntityLocalHome implements Coder, PObjectHome, WfRequesterLocalHome {

    public static final String JONAS_VERSION="4.3.3";

    public JOnASWfRequester_24603059LocalHome(EntityDesc id, JEntityFactory ejbFact)
    {
	super(id, ejbFact);
    }
    /** @param Xid the primary key of the new entity
     * @return the local object of the created entity
     * @exception javax.ejb.CreateException
     */
    public org.objectweb.cow.WorkflowModel.WfRequesterLocal create(String Xid)
	throws javax.ejb.CreateException {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.DEBUG, "");
	EJBInvocation ejbInv = new EJBInvocation();
	ejbInv.methodPermissionSignature = "";
	ejbInv.arguments = new Object[]{Xid};
	org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke(2);
	JEntityContext ictx = null;
	JEntitySwitch jes = null;
	boolean bound = false;
	// bf, held by the superclass, is used here as the JEntityFactory that hands out switches and
	// contexts. decode and encode also cast it to PClassMapping, so it must be both.
	JEntityFactory jef = (JEntityFactory) bf;
	PName name = null;
	try {
	    jes = jef.getJEntitySwitch();
	    ictx = jef.getJContext(jes);
	    ictx.setEntitySwitch(jes);
	    org.objectweb.cow.WorkflowModel.JOnASWfRequester_24603059Bean ejb = (JOnASWfRequester_24603059Bean) ictx.getInstance();
	    ejbInv.bean = ejb;
	    checkSecurity(ejbInv);
	    // The bean's _ejbCreate returns the PName of the new entity, which is the name the switch
	    // is rebound under next.
	    name = ejb._ejbCreate(Xid);
	    ictx.setState(2);
	    // rebindEJB reports whether the switch was registered under the new name. Only in that
	    // case is the registration undone if ejbPostCreate throws EJBException.
	    boolean realEJBSet = jef.rebindEJB(rctx.currTx, ictx, name);
	    rctx.bmcalled = true;
	    try {
		// Only EJBException triggers the undo. Other exceptions from ejbPostCreate go to the outer
		// handlers with the registration left in place.
		ejb.ejbPostCreate(Xid);
	    }catch(EJBException ex) {
		if(realEJBSet) {
		    jef.removeEJB(name);
		}
		throw ex;
	    }
	    // After a successful bind, bound is set so the finally block does not release a context now
	    // owned by the entity switch.
	    jes.bindICtx(rctx.currTx, ictx);
	    bound = true;
	    ictx.setNewInstance();
	} catch(AccessLocalException ex) {
	    // A security refusal is wrapped without being recorded in rctx.sysExc, unlike the failures
	    // handled after it.
	    throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
	} catch (javax.ejb.EJBException ex) {
	    rctx.sysExc = ex;
	    throw ex;
	} catch (RuntimeException ex) {
	    rctx.sysExc = ex;
	    throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
	} catch (java.lang.Error e) {
	    rctx.sysExc = e;
	    throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
	} catch (java.rmi.RemoteException e) {
	    rctx.sysExc = e;
	    throw new javax.ejb.EJBException("Remote Exception raised:", e);
	} finally {
	    if(!bound && ictx != null) { //release the ctx if it was not bound
		jef.releaseJContext(ictx);
	    }
	    postInvoke(rctx);
	}
	// Reached only on success, because every catch rethrows; the switch fetched at the start
	// supplies the local object.
	WfRequesterLocal ret = (WfRequesterLocal) jes.getLocal();
	return ret;
    }
    /** @param Xid the primary key to look up
     * @throws javax.ejb.FinderException
     * @return the local object of the found entity
     */
    public WfRequesterLocal findByPrimaryKey(String Xid)
	throws javax.ejb.FinderException {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.DEBUG, "");
	EJBInvocation ejbInv = new EJBInvocation();
	ejbInv.methodPermissionSignature = "";
	ejbInv.arguments = new Object[]{Xid};
	org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke(2);
	JEntitySwitch jes = null;
	boolean bound = false;
	JEntityFactory jef = (JEntityFactory) bf;
	JEntityContext ictx = null;
	try {
	    // A context is taken before any switch exists, so that its bean instance can pass
	    // checkSecurity and, if needed, run the finder.
	    ictx = jef.getJContext(null);
	    org.objectweb.cow.WorkflowModel.JOnASWfRequester_24603059Bean ejb = (JOnASWfRequester_24603059Bean) ictx.getInstance();
	    ejbInv.bean = ejb;
	    checkSecurity(ejbInv);
	    jes = jef.getJEntitySwitch();
	    ictx.setEntitySwitch(jes);
	    ictx.setState(4);
	    rctx.bmcalled = true;
	    // Decoding first lets an entity already bound to this key be reused without calling the
	    // finder. A PException here becomes an EJBException with the decode message.
	    PName realpkey = decode(Xid);
	    ictx.setState(2);
	    // Example: if Xid decodes to a PName that already has a switch, that switch replaces the
	    // fresh one fetched above. Otherwise the bean's finder supplies the PName and the fresh
	    // switch is bound to it.
	    JEntitySwitch realJes = jef.existEJB(realpkey);
	    if(realJes != null) {
		jes = realJes;
		ictx.setEntitySwitch(jes);
	    }else {
		PName newPName = ejb.ejbFindByPrimaryKey(Xid);
		jef.bindEJB(newPName, jes);
	    }
	    // Binding can be refused. In that case bound stays false and the context is released in the
	    // finally block.
	    bound = jes.tryBindICtx(rctx.currTx, ictx);
	} catch (javax.ejb.EJBException ex) {
	    rctx.sysExc = ex;
	    throw ex;
	} catch (RuntimeException ex) {
	    rctx.sysExc = ex;
	    throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
	} catch (java.lang.Error e) {
	    rctx.sysExc = e;
	    throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
	} catch (java.rmi.RemoteException e) {
	    rctx.sysExc = e;
	    throw new javax.ejb.EJBException("Remote Exception raised:", e);
	} catch(PException e) {
	    rctx.sysExc = e;
	    throw new javax.ejb.EJBException("decoding PK failed", e);
	} finally {
	    if(!bound && ictx != null) { //release the ctx if it was not bound
		jef.releaseJContext(ictx);
	    }
	    postInvoke(rctx);
	}
	// Returns the chosen switch's local object even when tryBindICtx refused the context and it
	// was released.
	WfRequesterLocal ret = (WfRequesterLocal) jes.getLocal();
	return ret;
    }
    /**
     * @param primaryKey the primary key of the entity to remove
     * @throws javax.ejb.RemoveException
     * @throws javax.ejb.EJBException
     */
    public void remove(Object primaryKey)
	throws javax.ejb.RemoveException,
	    javax.ejb.EJBException {
	org.objectweb.jonas_ejb.container.TraceEjb.interp.log(BasicLevel.DEBUG, "");
	EJBInvocation ejbInv = new EJBInvocation();
	ejbInv.methodPermissionSignature = "";
	ejbInv.arguments = new Object[]{primaryKey};
	org.objectweb.jonas_ejb.container.RequestCtx rctx = preInvoke(2);
	JEntityContext ictx = null;
	JEntityFactory jef = (JEntityFactory) bf;
	boolean bound = false;
	try {
	    jef.dummyFinderException(true);
	    ictx = jef.getJContext(null);
	    org.objectweb.cow.WorkflowModel.JOnASWfRequester_24603059Bean ejb = (JOnASWfRequester_24603059Bean) ictx.getInstance();
	    ejbInv.bean = ejb;
	    checkSecurity(ejbInv);
	    // The key must be a String; any other type fails the cast and surfaces as an EJBException.
	    // A null key decodes to the binder's null PName.
	    PName pkey = decode((String) primaryKey);
	    JEntitySwitch jes = jef.getEJB(pkey);
	    ictx.setEntitySwitch(jes);
	    // The finder must confirm the entity. A FinderException becomes an EJBException carrying
	    // only its text, with no cause attached.
	    ejb.ejbFindByPrimaryKey(pkey);
	    // The switch may return a different context than the one passed in. From here that context
	    // belongs to the switch, so bound stops the finally block from releasing it.
	    ictx = jes.getICtx(rctx.currTx, ictx);
	    bound = true;
	    rctx.bmcalled = true;
	    // As in the local object's remove, removal is only flagged on the context.
	    ictx.setRemoved();
	} catch (javax.ejb.EJBException ex) {
	    rctx.sysExc = ex;
	    throw ex;
	} catch (RuntimeException ex) {
	    rctx.sysExc = ex;
	    throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", ex);
	} catch (java.lang.Error e) {
	    rctx.sysExc = e;
	    throw new javax.ejb.EJBException("Error thrown by an enterprise Bean" + e);
	} catch (java.rmi.RemoteException e) {
	    rctx.sysExc = e;
	    throw new javax.ejb.EJBException("Remote Exception raised:", e);
	} catch(PException e) {
	    rctx.sysExc = e;
	    throw new javax.ejb.EJBException("JORM PException thrown", e);
	} catch(javax.ejb.FinderException e) {
	    rctx.sysExc = e;
	    throw new EJBException(e.toString());
	} finally {
	    if(!bound && ictx != null) {
		jef.releaseJContext(ictx);
	    }
	    postInvoke(rctx);
	}
    }

    public JEntityLocal createLocalObject(){
        // Each call builds a new local object on this home's factory.
        return new JOnASWfRequester_24603059Local ((JEntityFactory) bf);
    }

    /**
     * decode and encode are inverse for null as well. Example: decode(null) gives the binder's
     * null PName, and encode of that PName returns null. Non-null keys are cast to String before
     * decoding.
     */
    public PName decode(Object key) throws PException, UnsupportedOperationException {
	if(key == null) {
	    return ((PClassMapping) bf).getPBinder().getNull();
	}
	return ((PClassMapping) bf).getPBinder().decodeString((String) key);
    }

    public Object encode(PName pkey) throws PException, UnsupportedOperationException {
	// Both a missing PName and one whose isNull is true map to null rather than to a string.
	if(pkey == null || pkey.isNull()) {
	    return null;
	}
	return ((PClassMapping) bf).getPBinder().encodeString(pkey);
    }

    public PObject getPObject(PName pkey) {
	// Relies on the switch's local object being a PObject, as JOnASWfRequester_24603059Local is.
	// The PName is passed to getEJB without decoding.
	return (PObject) ((JEntityFactory)bf).getEJB(pkey).getLocal();
    }
}
