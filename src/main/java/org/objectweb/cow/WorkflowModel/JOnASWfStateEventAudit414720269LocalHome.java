/*
 * Creates, finds and removes WfStateEventAudit entity instances by running each bean call inside
 * the container's invocation protocol. preInvoke opens a request context, a pooled JEntityContext
 * and its bean instance are taken, security is checked, the bean does the persistence work, and
 * the context is bound to a JEntitySwitch for the current transaction. Each path records a system
 * exception in the request context and wraps it in EJBException, releases the context when it was
 * not bound, and calls postInvoke in finally. As Coder it turns string keys into JORM PNames and
 * back through the factory's binder; as PObjectHome it resolves a PName to its local object.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * LocalHome object for EJB: WfStateEventAudit.
 * This is a JOnAS class.
 */

public class JOnASWfStateEventAudit414720269LocalHome
    extends JEntityLocalHome
    implements Coder, PObjectHome, WfStateEventAuditLocalHome {

    public final static String JONAS_VERSION = "4.3.3";

    /**
     * The descriptor and factory go to the superclass, and every method below reads the factory
     * back as this.bf.
     */
    public JOnASWfStateEventAudit414720269LocalHome(EntityDesc bd, JEntityFactory bf) {
	super(bd, bf);
    }

    /**
     * The bean exports a new identity and returns its PName. The factory registers a switch under
     * that key, and the bean writes its state in ejbPostCreate. The context is then bound to the
     * caller's transaction, and the switch's local object is returned.
     */
    public WfStateEventAuditLocal create(String wfProcessId, String netInstanceId, WfExecutionObject queue, String title, String oldStateName, String newStateName, String oldStateId, String newStateId, String resourceId, String time)
              throws javax.ejb.CreateException
    {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
	EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
	// Slot order matches parameter order, so index 2 holds the queue and index 9 holds the time.
	Object[] args = new Object[10];
	args[0] = wfProcessId;
	args[1] = netInstanceId;
	args[2] = queue;
	args[3] = title;
	args[4] = oldStateName;
	args[5] = newStateName;
	args[6] = oldStateId;
	args[7] = newStateId;
	args[8] = resourceId;
	args[9] = time;
	ejbInv.arguments = args;
	// This must come before any bean access. The returned context supplies currTx and collects
	// sysExc, and postInvoke in finally closes it on every exit.
	RequestCtx rctx = preInvoke(2);
	Object res = null;
	JOnASWfStateEventAudit414720269Bean ejbBean = null;
	JEntityFactory bf = (JEntityFactory) this.bf;
	JEntityContext ctx = null;
	JEntitySwitch es = null;
	boolean ok = false;
	try {
	    // The new identity gets a fresh switch, attached to the context before the instance is
	    // fetched so the bean already sees its switch.
	    es = bf.getJEntitySwitch();
	    ctx = (JEntityContext) bf.getJContext(es);
	    ctx.setEntitySwitch(es);
	    ejbBean = (JOnASWfStateEventAudit414720269Bean) ctx.getInstance();
	    ejbInv.bean = ejbBean;
	    // Security is checked once the bean is attached to the invocation. An AccessLocalException
	    // from here is turned into an EJBException with a security message.
	    checkSecurity(ejbInv);
	    // The returned key is the PName under which the new instance is registered.
	    PName key = ejbBean._ejbCreate(wfProcessId, netInstanceId, queue, title, oldStateName, newStateName, oldStateId, newStateId, resourceId, time);
	    ctx.setState(2);
	    // The result decides whether the key is removed from the factory again if ejbPostCreate
	    // fails.
	    boolean bmcall = bf.rebindEJB(rctx.currTx, ctx, key);
	    rctx.bmcalled = true;
	    try {
		// If this throws EJBException, a registration made by rebindEJB is undone before
		// rethrowing, so the factory does not keep a key for an instance that was never written.
		ejbBean.ejbPostCreate(wfProcessId, netInstanceId, queue, title, oldStateName, newStateName, oldStateId, newStateId, resourceId, time);
	    } catch (EJBException e) {
		if (bmcall) bf.removeEJB(key);
		throw e;
	    }
	    // ok is set only after this binding, so any failure before this point makes finally return
	    // the context to the pool.
	    es.bindICtx(rctx.currTx, ctx);
	    ok = true;
	    ctx.setNewInstance();
	} catch (javax.ejb.AccessLocalException ae) {
	    throw new EJBException("Security Exception thrown by an enterprise Bean", ae);
	} catch (EJBException e) {
	    rctx.sysExc = e;
	    throw e;
        } catch (RuntimeException e) {
	    rctx.sysExc = e;
	    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
	} catch (java.lang.Error er) {
	    rctx.sysExc = er;
	    throw new EJBException("Error thrown by an enterprise Bean" + er);
	} catch (java.rmi.RemoteException re) {
	    rctx.sysExc = re;
	    throw new EJBException("Remote Exception raised:", re);
	} finally {
	    // A bound context now belongs to the switch and must not be released.
	    if (!ok && ctx != null) bf.releaseJContext(ctx);
	    postInvoke(rctx);
	}
	// This is reached only on success, because every handler above rethrows.
	return (WfStateEventAuditLocal) es.getLocal();
    }

    /**
     * An already registered switch for the decoded key is reused. Otherwise the bean checks that
     * the row exists and the fresh switch is registered under the key. Two finds of the same key
     * therefore return the local object of one switch.
     */
    public WfStateEventAuditLocal findByPrimaryKey(java.lang.String pk)
              throws javax.ejb.FinderException
    {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
	EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
	Object[] args = new Object[1];
	args[0] = pk;
	ejbInv.arguments = args;
	RequestCtx rctx = preInvoke(2);
	Object res = null;
	JOnASWfStateEventAudit414720269Bean ejbBean = null;
	JEntityFactory bf = (JEntityFactory) this.bf;
	JEntityContext ctx = null;
	JEntitySwitch es = null;
	boolean found = false;
	try {
	    // No switch is passed yet, because the identity is unknown until the key is decoded.
	    ctx = (JEntityContext) bf.getJContext(null);
	    ejbBean = (JOnASWfStateEventAudit414720269Bean) ctx.getInstance();
	    ejbInv.bean = ejbBean;
	    checkSecurity(ejbInv);
	    es = bf.getJEntitySwitch();
	    ctx.setEntitySwitch(es);
	    ctx.setState(4);
	    rctx.bmcalled = true;
	    // A malformed key raises PException, which is reported as "decoding PK failed".
	    PName key = (PName)decode(pk);
	    ctx.setState(2);
	    JEntitySwitch es2 = (JEntitySwitch) bf.existEJB(key);
	    if (es2 != null) {
		es = es2;
		ctx.setEntitySwitch(es);
	    } else {
		// A missing row throws ObjectNotFoundException. None of the handlers catch it, so it
		// reaches the caller as the declared FinderException, and finally releases the context.
		PName localPK = ejbBean.ejbFindByPrimaryKey(pk);
		bf.bindEJB(localPK, es);
	    }
	    // If the context cannot be bound, it is released in finally, but the switch's local object
	    // is still returned.
	    found = es.tryBindICtx(rctx.currTx, ctx);
	} catch (EJBException e) {
	    rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
	    rctx.sysExc = e;
	    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
	} catch (java.lang.Error er) {
	    rctx.sysExc = er;
	    throw new EJBException("Error thrown by an enterprise Bean" + er);
	} catch (java.rmi.RemoteException re) {
	    rctx.sysExc = re;
	    throw new EJBException("Remote Exception raised:", re);
	} catch (PException pe) {
	    rctx.sysExc = pe;
	    throw new EJBException("decoding PK failed", pe);
	} finally {
	    if (!found && ctx != null) bf.releaseJContext(ctx);
	    postInvoke(rctx);
	}
	return (WfStateEventAuditLocal) es.getLocal();
    }

    /**
     * The instance is located by the decoded key, its existence is confirmed through the bean's
     * finder, and the context bound to the current transaction is marked removed. A
     * FinderException is reported as an EJBException carrying its text.
     */
    public void remove(Object pk)
              throws javax.ejb.RemoveException, EJBException
    {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
	EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
	Object[] args = new Object[1];
	args[0] = pk;
	ejbInv.arguments = args;
	RequestCtx rctx = preInvoke(2);
	Object res = null;
	JOnASWfStateEventAudit414720269Bean ejbBean = null;
	JEntityFactory bf = (JEntityFactory) this.bf;
        JEntityContext ctx = null;
	boolean found = false;
	try {
	    bf.dummyFinderException(true);
	    ctx = (JEntityContext) bf.getJContext(null);
	    ejbBean = (JOnASWfStateEventAudit414720269Bean) ctx.getInstance();
	    ejbInv.bean = ejbBean;
	    checkSecurity(ejbInv);
	    // The key must be a String. Any other type fails the cast, and the RuntimeException
	    // handler wraps that failure.
	    PName key = (PName)decode((String) pk);
	    JEntitySwitch es = (JEntitySwitch) bf.getEJB(key);
	    ctx.setEntitySwitch(es);
	    Object localPK = ejbBean.ejbFindByPrimaryKey(key);
	    // The switch may hand back a different context than the pooled one. found is set right
	    // after, so neither context is released in finally.
	    ctx = (JEntityContext) es.getICtx(rctx.currTx, ctx);
	    found = true;
	    rctx.bmcalled = true;
	    ctx.setRemoved();
	} catch (EJBException e) {
	    rctx.sysExc = e;
	    throw e;
        } catch (RuntimeException e) {
	    rctx.sysExc = e;
	    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
	} catch (java.lang.Error er) {
	    rctx.sysExc = er;
	    throw new EJBException("Error thrown by an enterprise Bean" + er);
	} catch (java.rmi.RemoteException re) {
	    rctx.sysExc = re;
	    throw new EJBException("Remote Exception raised:", re);
	} catch (PException pe) {
	    rctx.sysExc = pe;
	    throw new EJBException("JORM PException thrown", pe);
        } catch (javax.ejb.FinderException fe) {
            rctx.sysExc = fe;
            throw new EJBException(fe.toString());
	} finally {
	    if (!found && ctx != null) bf.releaseJContext(ctx);
	    postInvoke(rctx);
	}
    }

    /**
     * The new local object is tied to this home's factory.
     */
    public JEntityLocal createLocalObject() {
	return new JOnASWfStateEventAudit414720269Local((JEntityFactory) bf);
    }

    //-------------------------------------------------------------------------
    // Coder interface: encode and decode methods
    //-------------------------------------------------------------------------

    public org.objectweb.jorm.naming.api.PName decode(Object input) 
	throws org.objectweb.jorm.api.PException, UnsupportedOperationException {
	// A null input maps to the binder's null PName instead of failing. Any other input must be a
	// String for the cast to succeed.
	if (input == null) {
	    return ((PClassMapping) bf).getPBinder().getNull();
	} else {
	    return ((PClassMapping) bf).getPBinder().decodeString((java.lang.String) input);
	}
    }

    public java.lang.Object encode(org.objectweb.jorm.naming.api.PName pname) 
	throws org.objectweb.jorm.api.PException, UnsupportedOperationException {
	// This is the inverse of decode: a null reference or a null PName gives null, and anything
	// else is encoded to its string form.
	if (pname == null || pname.isNull()) return null;
	else return (java.lang.String)((PClassMapping) bf).getPBinder().encodeString(pname);
    }

    //-------------------------------------------------------------------------
    // PObjectHome interface: get PObject method
    //-------------------------------------------------------------------------

    public PObject getPObject(PName pname) {
	// The switch registered for the PName is looked up, and its local object is returned as the
	// PObject.
	return (PObject) ((JEntityFactory) bf).getEJB(pname).getLocal();

    }
}
