package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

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
 * Local home for this entity; it also converts between the client String key and the PName used by
 * the persistence layer.
 */
public class JOnASWfActivityModel2043171725LocalHome extends JEntityLocalHome implements Coder, PObjectHome, WfActivityModelLocalHome {
        
//    Implementation version 
    public static final String JONAS_VERSION = "4.3.3";

    /**
     * Creates an EJB Local Home Object of type JOnASWfActivityModel2043171725.
     * Stores the value of the Bean, that the factory will use for the creation
     * of the bean objects.
     */
    public JOnASWfActivityModel2043171725LocalHome(EntityDesc bd, JEntityFactory jef) {
        super(bd, jef);
    }

		
        
	/** 
	 * Method create : 
	 * the method of the bean objects whose name is create.
	 * Logs the call at debug level.
	 * Specify the type of the transaction for that method.
	 * Launches the method ejbCreate on the good bean instance.
	 * Checks the security for that access.
	 * Stores the EJB in the bean switch.
	 * And, in case of an exception, it decodes the exception to launch it.
	 *
	 * @param key the parameter String
	 * @param model the parameter String
	 * @param ancestor the parameter String
	 * @return the result of the method create 
	 */
	public WfActivityModelLocal create(String key, String model, String ancestor) throws CreateException {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{key, model, ancestor};
        RequestCtx currCtx = preInvoke(2);
        PName pKey = null;
        JEntityContext iCtx = null;
        boolean done = false;
        // bf is the bean factory held by the base class; every method here assumes it is a
        // JEntityFactory.
        JEntityFactory jef = (JEntityFactory) bf;
        JEntitySwitch jes = null;
        try {
	    jes = jef.getJEntitySwitch();
	    iCtx = jef.getJContext(jes);
	    iCtx.setEntitySwitch(jes);
	    JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) iCtx.getInstance();
	    ejbInv.bean = instance;
	    checkSecurity(ejbInv);
	    //create the bean and its primary key
	    pKey = instance._ejbCreate(key, model, ancestor);
	    iCtx.setState(2);
	    // Bind the referenced EJB with the exiting EJB Switch
	    boolean toRemove = jef.rebindEJB(currCtx.currTx, iCtx, pKey);
	    currCtx.bmcalled = true;
	    try {
		// Only an EJBException from ejbPostCreate undoes the binding; other failures reach the
		// outer handlers without removeEJB.
		instance.ejbPostCreate(key, model, ancestor);
	    } catch (EJBException e) {
		if (toRemove) {
		    jef.removeEJB(pKey);
		}
		throw e;
	    }
	    // The context is bound to the switch for this transaction only after postCreate succeeds;
	    // done then stops the finally block from releasing it.
	    jes.bindICtx(currCtx.currTx, iCtx);
	    done = true;
	    // The jOnASWfActivityModel2043171725Bean must not be reused!
	    iCtx.setNewInstance();
        } catch (AccessLocalException e) {
            // A refused security check is rethrown without setting sysExc, so postInvoke does not
            // treat it as a bean failure.
            throw new EJBException("Security Exception thrown by an enterprise Bean", e);
        } catch (EJBException e) {
	    currCtx.sysExc = e;
	    throw e;
        } catch (RuntimeException  e) {
	    currCtx.sysExc = e;
	    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
	    currCtx.sysExc = e;
	    throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
	    currCtx.sysExc = e;
	    throw new EJBException("Remote Exception raised:", e);
        } finally {
	    if (!done && (iCtx != null)) {
		// discard created JEntityContext
		jef.releaseJContext(iCtx);
	    }
	    postInvoke(currCtx);
        }
	// no problem for the cast while creating
	return (WfActivityModelLocal) jes.getLocal();
	}
	

	/**
	 * Method findByPrimaryKey ;
	 * the method of the bean objects whose name is findByPrimaryKey.
	 * Logs the call at debug level.
	 * Specify the type of the transaction for that method.
	 * Launches the method findByPrimaryKey on the good bean instance.
	 * Checks the security for that access.
	 * And, in case of an exception, it decodes the exception to launch it.
	 *
	 * @param key the parameter String
	 * @return the result of the method findByPrimaryKey
	 */
	public WfActivityModelLocal findByPrimaryKey(String key) throws FinderException {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{key};
        RequestCtx currCtx = preInvoke(2);
        JEntityContext iCtx = null;
        JEntitySwitch jes = null;
        boolean ctxBinded = false;
        JEntityFactory jef = (JEntityFactory) bf;
        try {
	    // The instance does not represent any entity at the moment
	    iCtx = jef.getJContext(null);
	    JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) iCtx.getInstance();
	    ejbInv.bean = instance;
	    checkSecurity(ejbInv);
	    jes = jef.getJEntitySwitch();
	    iCtx.setEntitySwitch(jes);
	    // State 4 covers the bean call and key decoding; state 2 is set once they pass.
	    iCtx.setState(4);
	    currCtx.bmcalled = true;
	    // A key that cannot be decoded raises PException, caught below as "decoding PK failed".
	    PName pkey = decode(key);
	    iCtx.setState(2);
	    //If the EJB already exists, use the reference to the EJB in the EJB Switch
	    JEntitySwitch existing = jef.existEJB(pkey);
	    if (existing != null) {
		jes = existing;
		iCtx.setEntitySwitch(jes);
	    } else {
		Object ok = instance.ejbFindByPrimaryKey(key);
		jef.bindEJB(ok, jes);
	    }
	    // tryBindICtx may refuse the context, for example when the switch already has one for this
	    // transaction; then finally releases it.
	    ctxBinded = jes.tryBindICtx(currCtx.currTx, iCtx);
        } catch (EJBException e) {
	    currCtx.sysExc = e;
	    throw e;
        } catch (RuntimeException  e) {
	    currCtx.sysExc = e;
	    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
	    currCtx.sysExc = e;
	    throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
	    currCtx.sysExc = e;
	    throw new EJBException("Remote Exception raised:", e);
	} catch (org.objectweb.jorm.api.PException e) {
	    currCtx.sysExc = e;
	    throw new EJBException("decoding PK failed", e);
	} finally {
	    if (!ctxBinded && (iCtx != null)) {
		// discard Ctx if it was not binded
		jef.releaseJContext(iCtx);
	    }
	    postInvoke(currCtx);
	}
	// No problem for the cast
	return (WfActivityModelLocal) jes.getLocal();
	}
	


    /**
     * Method findAll : 
     * the method of the bean objects whose name is findAll.
     * Logs the call at debug level.
     * Specify the type of the transaction for that method.
     * Launches the method findAll on the good bean instance.
     * Checks the security for that access.
     * And, in case of an exception, it decodes the exception to launch it.
     *
     * @return the result of the method findAll
     */
   public Collection findAll() throws FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    Vector mcoll = new Vector();
    boolean ctxBinded = false;
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[]{};
    RequestCtx currCtx = preInvoke(2);
    JEntityContext ctx = null;
    JEntityFactory jef = (JEntityFactory) bf;
    try {
	// Pending changes in this transaction are synced first so the query sees them.
	jef.syncForFind(currCtx.currTx);
	// The instance does not represent any entity
	ctx = jef.getJContext(null);
	JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) ctx.getInstance();
	ejbInv.bean = instance;
	checkSecurity(ejbInv);
	// One context serves the finder query; it is then bound to the first result that accepts it,
	// or released if none does.
	ctx.setState(4);
	currCtx.bmcalled = true;
	Collection el = (Collection) instance.ejbFindAll();
	ctx.setState(2);
	Iterator it = el.iterator();        		
	PName pk = null;        		
	while (it.hasNext()) {
	    pk = (PName) it.next();
	    // A null or null-valued PName is kept as a null element, so the result keeps the finder's
	    // size and order.
	    if (pk == null || pk.isNull()) {
		mcoll.addElement(null);
	    } else {
		// getEJB returns the switch for pk; the code uses it without a null check.
		JEntitySwitch es = jef.getEJB(pk);
		if (! ctxBinded) {
		    ctxBinded = es.tryBindICtx(currCtx.currTx, ctx);
		}
		mcoll.addElement(es.getLocal());
	    }
	}
    } catch (AccessLocalException e) {
        throw new EJBException("Security Exception thrown by an enterprise Bean", e);
    } catch (EJBException e) {
	currCtx.sysExc = e;
	throw e;
    } catch (RuntimeException  e) {
	currCtx.sysExc = e;
	throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
	currCtx.sysExc = e;
	throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
	currCtx.sysExc = e;
	throw new EJBException("Remote Exception raised:", e);
    } finally {
	    // discard Ctx if it was not binded
	if (!ctxBinded && (ctx != null)) {
	    jef.releaseJContext(ctx);
	}
	postInvoke(currCtx);
    }
    return mcoll;
    }
        
	/**
	* Method findByAncestor : 
	* the method of the bean objects whose name is findByAncestor.
	* Logs the call at debug level.
	* Specify the type of the transaction for that method.
	* Launches the method findByAncestor on the good bean instance.
	* Checks the security for that access.
	* And, in case of an exception, it decodes the exception to launch it.
	*
	 * @param ancestor the parameter String
	 * @return the result of the method findByAncestor
	 */
	public Collection findByAncestor(String ancestor) throws FinderException {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");        Vector mcoll = new Vector();        boolean ctxBinded = false;
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{ancestor};
        RequestCtx currCtx = preInvoke(2);        
        JEntityContext ctx = null;          
        JEntityFactory jef = (JEntityFactory) bf;
        try {
	    // Synced before the query so entities changed in this transaction match by their current
	    // ancestor.
	    jef.syncForFind(currCtx.currTx);
	    // The instance does not represent any entity
	    ctx = jef.getJContext(null);
	    JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) ctx.getInstance();
	    ejbInv.bean = instance;
	    checkSecurity(ejbInv);
	    ctx.setState(4);
	    currCtx.bmcalled = true;
	    Collection el = (Collection) instance.ejbFindByAncestor(ancestor);
	    ctx.setState(2);
	    Iterator it = el.iterator();        		
	    PName pk = null;        		
	    while (it.hasNext()) {
		pk = (PName) it.next();
		// Null keys stay as null entries, as in findAll.
		if (pk == null || pk.isNull()) {
		    mcoll.addElement(null);
		} else {
		    JEntitySwitch es = jef.getEJB(pk);
		    if (! ctxBinded) {
			ctxBinded = es.tryBindICtx(currCtx.currTx, ctx);
		    }
		    mcoll.addElement(es.getLocal());
		}
	    }
        } catch (AccessLocalException e) {
        	throw new EJBException("Security Exception thrown by an enterprise Bean", e);
        } catch (EJBException e) {
	    currCtx.sysExc = e;
	    throw e;
        } catch (RuntimeException  e) {
	    currCtx.sysExc = e;
	    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
	    currCtx.sysExc = e;
	    throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
	    currCtx.sysExc = e;
	    throw new EJBException("Remote Exception raised:", e);
	} finally {
	    // discard Ctx if it was not binded
	    if (!ctxBinded && (ctx != null)) {
		jef.releaseJContext(ctx);
	    }
	    postInvoke(currCtx);
	}
	return mcoll;
	}
	


	/**
	* Method remove(Object) : 
	* the method of the bean objects whose name is remove.
	* Logs the call at debug level.
	* Specify the type of the transaction for that method.
	* Launches the method findByPrimaryKey to retrieve the EJB,
	*     then marks its context as removed.
	* Checks the security for that access.
	* And, in case of an exception, it decodes the exception to launch it.
	*
	 * @param key the parameter Object
	 */
        public void remove(Object key) throws RemoveException, EJBException {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{key};
        RequestCtx currCtx = preInvoke(2);        
        JEntitySwitch jes = null;
        JEntityContext ctx = null;
        JEntityFactory jef = (JEntityFactory) bf;
	boolean done = false;
        try {
	    // The flag passed to dummyFinderException is set before the lookup; its effect lies in the
	    // factory.
	    jef.dummyFinderException(true);
	    // Create a dummy Ctx to call ejbFindByPrimaryKey()
	    ctx = jef.getJContext(null);
	    JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) ctx.getInstance();
	    ejbInv.bean = instance;
	    checkSecurity(ejbInv);
	    // key must be a String; any other type fails the cast and becomes an EJBException.
	    PName pkey = decode((String) key);
	    jes = jef.getEJB(pkey);
	    ctx.setEntitySwitch(jes);
	    // Search if the EJB exists
	    instance.ejbFindByPrimaryKey((PName) pkey);
	    // get the real Ctx (may be the same as the dummy one) and
	    // remove the JOnASWfActivityModel2043171725
	    ctx = jes.getICtx(currCtx.currTx, ctx);
	    done = true;
	    currCtx.bmcalled = true;
            ctx.setRemoved();
        } catch (EJBException e) {
	    currCtx.sysExc = e;
	    throw e;
        } catch (RuntimeException  e) {
	    currCtx.sysExc = e;
	    throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
	    currCtx.sysExc = e;
	    throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
	    currCtx.sysExc = e;
	    throw new EJBException("Remote Exception raised:", e);
	} catch (PException e) {
            currCtx.sysExc = e;
	    throw new EJBException("JORM PException thrown", e);
	} catch (FinderException e) {
            currCtx.sysExc = e;
	    // Only the message of the FinderException is kept; its stack trace is lost.
	    throw new EJBException(e.toString());
    	} finally {
	    if (!done && (ctx != null)) {
		jef.releaseJContext(ctx);
	    }
	    postInvoke(currCtx);
	}
        }



	/**
	* Method createLocalObject      
	*  the method creates a new Local Object
	*/
	public JEntityLocal createLocalObject() {
	return new JOnASWfActivityModel2043171725Local((JEntityFactory) bf);
	}



    /////////////////////////////////////////
    //////////                     //////////
    //////////    Jorm Primitives  //////////
    //////////                     //////////
    /////////////////////////////////////////

    
    /**
     *
     * <p>This method will create a PName from the primary key object.
     * A null key gives the null PName.</p>
     * 
     * <p><em>All primary keys must be objects</em>.</p> 
     *
     * @see org.objectweb.jonas_ejb.container.jorm.Coder
     * @see org.objectweb.jorm.naming.api.PName
     */    
    public PName decode(Object key)
	throws PException, UnsupportedOperationException {
        // A null key maps to the binder's null PName instead of failing, and encode maps it back
        // to null.
        if (key == null) {
	    return ((PClassMapping) bf).getPBinder().getNull();
        } else {
	    // The key must be a String; any other type fails with ClassCastException.
	    return ((PClassMapping) bf).getPBinder().decodeString((String)key);
        }
    }

    /**
     *
     * <p>This method will extract info from the PName to pass it to the client
     * object to manipulate
     * during object lifetime.</p>
     * 
     * <p><em>All primary keys must be objects</em>.</p> 
     *
     * <p>The pk transfered to the client as an object is a String;
     * a null or null-valued PName gives null.</p>
     *
     * @see org.objectweb.jonas_ejb.container.jorm.Coder
     * @see org.objectweb.jorm.naming.api.PName
     */    
    public Object encode(PName pName) 
	throws PException, UnsupportedOperationException {
        // Both a null reference and a null-valued PName encode to null, so callers never get an
        // encoded null name.
        if (pName == null || pName.isNull()) {
	    return null;
        } else {
	    return ((PClassMapping) bf).getPBinder().encodeString(pName);
        }
    }

    /**
     *
     * <p> This method will get a local reference to a JEntityLocal from 
     * a PName</p>
     *
     * @see org.objectweb.jonas_ejb.container.jorm.PObject
     * @see org.objectweb.jonas_ejb.container.jorm.PObjectHome
     */
    public PObject getPObject(PName pName) {
        // getEJB is used without a null check on its result.
        return((PObject)((JEntityFactory)bf).getEJB(pName).getLocal());
    }

        
}
