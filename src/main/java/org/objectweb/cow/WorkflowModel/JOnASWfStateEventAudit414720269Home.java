package org.objectweb.cow.WorkflowModel;

import java.rmi.AccessException;
import java.rmi.RemoteException;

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
import org.omg.WorkflowModel.JOnASWfStateEventAudit414720269Remote;
import org.omg.WorkflowModel.WfStateEventAudit;

/**
 * Container class extending the JOnAS class handling the home interface of the
 * generated Entity Bean via JORM (according to WfStateEventAuditHome).
 */
public class JOnASWfStateEventAudit414720269Home extends JEntityHome implements Coder, PObjectHome,
  WfStateEventAuditHome {
  public static final String JONAS_VERSION = "4.3.3";
  /**
   * Public build of the container class extending the JOnAS class handling the
   * home interface of the generated Entity Bean via JORM (according to
   * WfStateEventAuditHome).
   * 
   * @param desc The description object.
   * @param factory The factory responsible for this bean.
   */
  public JOnASWfStateEventAudit414720269Home(EntityDesc desc, JEntityFactory factory) throws RemoteException {
    super(desc, factory);
  }

  /**
   * Public access to the create method defined in home interface of the
   * generated Entity Bean. The call is forwarded to the associated bean
   * (bean._ejbCreate and bean.ejbPostCreate) inside the request context.
   * 
   * @param param0 java.lang.String
   * @param param1 java.lang.String
   * @param param2 WfExecutionObject
   * @param param3 java.lang.String
   * @param param4 java.lang.String
   * @param param5 java.lang.String
   * @param param6 java.lang.String
   * @param param7 java.lang.String
   * @param param8 java.lang.String
   * @param param9 java.lang.String
   * @return WfStateEventAudit The Remote interface
   * @exception javax.ejb.CreateException error during creation
   */
  public WfStateEventAudit create(String param0, String param1, WfExecutionObject param2, String param3,
    String param4, String param5, String param6, String param7, String param8, String param9)
    throws CreateException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
	try {
    EJBInvocation ejbInvocation = new EJBInvocation();
    ejbInvocation.methodPermissionSignature = 
      "";
    ejbInvocation.arguments = new Object[] {
      param0, param1, param2, param3, param4, param5, param6, param7, param8, param9};
    RequestCtx rctx = null;
    // Every operation in this home opens the request with preInvoke(2) and closes it with
    // postInvoke in a finally block, so each path that reaches preInvoke also reaches postInvoke,
    // even when the call throws.
    rctx = preInvoke(2);
    PName pn = null;
    // The factory field is cast through Object because its declared type is not directly
    // assignable to JEntityFactory; the same double cast recurs in the other methods.
    JEntityFactory jbf = (JEntityFactory)(Object)bf;
    JEntityContext bmctx = null;
    JEntitySwitch jes = null;
	boolean isok = false;
	try {
        /*
        * Instanciate a new JContext.
        */
        jes = jbf.getJEntitySwitch();
     
        bmctx = jbf.getJContext(jes);

        /*
        * associate the new context to the new JEntity
        */
        bmctx.setEntitySwitch(jes);

        /*
        * Instanciate a new Bean business method.
        */
        JOnASWfStateEventAudit414720269Bean tbean = (JOnASWfStateEventAudit414720269Bean) bmctx.getInstance();
        ejbInvocation.bean = tbean;

      	/*
       	 * Check the security for the EJB method
       	 */
      	checkSecurity(ejbInvocation);

        /*
        * Create the new instance and get its PName.
        */
        pn = tbean._ejbCreate(param0, param1, param2, param3, param4, 
          param5, param6, param7, param8, param9);
        
        /*
        * Change state to: (ready only for business mehthods)
        */
        bmctx.setState(2);

        // Binding happens before ejbPostCreate so that the new PName is already known to the
        // factory while post-create runs; allBind records whether this call did the binding.
        boolean allBind = jbf.rebindEJB(rctx.currTx, bmctx, pn);

        /*
        * Call the method ejbPostCreate of the newly created Bean,
        */
        rctx.bmcalled = true;
        try {
          tbean.ejbPostCreate(param0, param1, param2, param3, param4, 
          																param5, param6, param7, param8, param9);
        } catch (EJBException e) {
          // Only a binding made by this call is undone, so an entity that was already bound under
          // the same PName is left in place when ejbPostCreate fails.
          if (allBind) jbf.removeEJB(pn);
          throw e;	
        }
   		// The context is tied to the current transaction only after post-create has succeeded, so
   		// a failed creation never leaves a bound instance context behind.
   		jes.bindICtx(rctx.currTx, bmctx);

        isok = true;

		// isok is set before this call, so if it throws, the context is not handed back to the
		// factory by the finally block.
		bmctx.setNewInstance();
		
     } catch (AccessLocalException ex) {
        throw new AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch (RuntimeException ex) {
        // Recording the failure in the request context lets postInvoke handle the system
        // exception; the caller then gets a RemoteException that wraps the original cause.
        rctx.sysExc = ex;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", ex);
    } catch (Error err) {
        rctx.sysExc = err;
        throw new RemoteException("Error thrown by an enterprise Bean", err);
    } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
    } finally {
    	/*
    	* release the context if the creation did not complete
    	*/
    	if (!isok && (bmctx != null)) {
    		jbf.releaseJContext(bmctx);
    	}
    	postInvoke(rctx);
        }

    // jes is assigned at the top of the try block, so this is reached only after a successful
    // create and never reads a null switch.
    return (WfStateEventAudit) jes.getRemote();
	} catch (RemoteException e) {
		// Every RemoteException goes through the RMI utility before it leaves the method; the
		// rethrow after it only runs if that call returns normally.
		RmiUtility.rethrowRmiException(e);
		throw e; // to satisfy compiler
	}
  }
  
  
  /**
   * Public access to the findByPrimaryKey method defined in home interface of
   * the generated Entity Bean. An already known entity is reused, otherwise the
   * call is forwarded to the associated bean (bean.ejbFindByPrimaryKey).
   * 
   * @param primkey the primary key that identifies the desired EJB object
   * @return the remote interface of the bean specified by the primary key
   * @throws javax.ejb.FinderException error during the search of the bean
   */
  public WfStateEventAudit findByPrimaryKey(String primkey) throws FinderException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
	try {
    EJBInvocation ejbInvocation = new EJBInvocation();
    ejbInvocation.methodPermissionSignature = 
      "";
    ejbInvocation.arguments = new Object[] {
      primkey};
    RequestCtx rctx = null;
    rctx = preInvoke(2);
    PName pn = null;
    JEntityFactory jbf = (JEntityFactory)(Object)bf;
    JEntitySwitch jes = null;
    JEntityContext bmctx = null;
    boolean isok = false;
    try {
		/*
		* Allocate a new context for the Bean.
		*/
		bmctx = jbf.getJContext(null);
		/*
		* Instantiate a new Bean business method.
		*/
		JOnASWfStateEventAudit414720269Bean tbean = (JOnASWfStateEventAudit414720269Bean) bmctx.getInstance();
        ejbInvocation.bean = tbean;

	  /*
	   * Check the security for the EJB method
	   */
	  checkSecurity(ejbInvocation);

        /*
        * Instantiate a new Bean JEntity
        */
        jes = jbf.getJEntitySwitch();

        /*
        * associate the new JEntity to the new context
        */
        bmctx.setEntitySwitch(jes);

        /*
        * Ask the bean for its Primary Key
        */
        bmctx.setState(4);
        /*
        * Call the finder method,
        */
        rctx.bmcalled = true;
		// The PName is derived from the key string itself, not from a database lookup, so a
		// malformed key fails here with a PException, before any finder is called.
		pn = decode(primkey);
        bmctx.setState(2);

		// reuse the entity if it is already known, otherwise bind the found one
		JEntitySwitch jesTmp = jbf.existEJB(pn);
		if (jesTmp != null) {
			jes = jesTmp;
			// The context must be moved to the existing switch, because the one obtained earlier
			// is not used on this path.
			bmctx.setEntitySwitch(jes);
		} else {
			// The finder runs only for an entity that is not yet known; its result is bound to the
			// new switch allocated above.
			jbf.bindEJB(tbean.ejbFindByPrimaryKey(primkey), jes);
		}
        bmctx.setState(2);

		// The context counts as in use only if the switch accepted it for this transaction;
		// otherwise the finally block releases it, while the caller still receives the remote of
		// jes.
		isok = jes.tryBindICtx(rctx.currTx, bmctx);
	} catch (AccessLocalException ex) {
		throw new AccessException("Security Exception thrown by an enterprise Bean", ex);
	} catch (RuntimeException ex) {
		rctx.sysExc = ex;
		throw new RemoteException("RuntimeException thrown by an enterprise Bean", ex);
	} catch (Error err) {
		rctx.sysExc = err;
		throw new RemoteException("Error thrown by an enterprise Bean", err);
	} catch (RemoteException e) {
		rctx.sysExc = e;
		throw e;
	} catch (PException e) {
		rctx.sysExc = e;
		// A key that cannot be decoded is reported as a RemoteException, not as a FinderException.
		throw new RemoteException("decoding PK failed", e);
	} finally {
		/*
		* If the context was not bound, release it.
		*/
    	if (!isok && (bmctx != null)) {
    		jbf.releaseJContext(bmctx);
    	}
    	postInvoke(rctx);
    }
    return (WfStateEventAudit) jes.getRemote();
	} catch (RemoteException e) {
		RmiUtility.rethrowRmiException(e);
		throw e; // to satisfy compiler
	}
  }

  /**
   * Public access to the findBySource method defined in home interface of the
   * generated Entity Bean. The call is forwarded to the associated bean
   * (bean.ejbFindBySource) and each key found gives its remote interface.
   * 
   * @param idSource the primary key of the source of the records
   * @return the remote interfaces of the records, in the order of the finder
   * @throws javax.ejb.FinderException error during the search of the beans
   */
  public java.util.Collection findBySource(String idSource) throws FinderException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
	try {
    EJBInvocation ejbInvocation = new EJBInvocation();
    ejbInvocation.methodPermissionSignature = 
      "";
    ejbInvocation.arguments = new Object[] {
      idSource};
    RequestCtx rctx = null;
    rctx = preInvoke(2);
    java.util.Vector result = new java.util.Vector();
    JEntityFactory jbf = (JEntityFactory)(Object)bf;
    JEntityContext bmctx = null;
    boolean isok = false;
    try {
		jbf.syncForFind(rctx.currTx);
		/*
		* Allocate a new context for the Bean.
		*/
		bmctx = jbf.getJContext(null);
		JOnASWfStateEventAudit414720269Bean tbean = (JOnASWfStateEventAudit414720269Bean) bmctx.getInstance();
        ejbInvocation.bean = tbean;

	  /*
	   * Check the security for the EJB method
	   */
	  checkSecurity(ejbInvocation);

        bmctx.setState(4);
        /*
        * Call the finder method,
        */
        rctx.bmcalled = true;
		java.util.Iterator it = tbean.ejbFindBySource(idSource).iterator();
        bmctx.setState(2);
		while (it.hasNext()) {
			PName pn = (PName) it.next();
			if (pn == null || pn.isNull()) {
				result.addElement(null);
			} else {
				JEntitySwitch jes = jbf.getEJB(pn);
				if (!isok) {
					isok = jes.tryBindICtx(rctx.currTx, bmctx);
				}
				result.addElement(jes.getRemote());
			}
		}
	} catch (AccessLocalException ex) {
		throw new AccessException("Security Exception thrown by an enterprise Bean", ex);
	} catch (RuntimeException ex) {
		rctx.sysExc = ex;
		throw new RemoteException("RuntimeException thrown by an enterprise Bean", ex);
	} catch (Error err) {
		rctx.sysExc = err;
		throw new RemoteException("Error thrown by an enterprise Bean", err);
	} catch (RemoteException e) {
		rctx.sysExc = e;
		throw e;
	} finally {
		/*
		* If the context was not bound, release it.
		*/
    	if (!isok && (bmctx != null)) {
    		jbf.releaseJContext(bmctx);
    	}
    	postInvoke(rctx);
    }
    return result;
	} catch (RemoteException e) {
		RmiUtility.rethrowRmiException(e);
		throw e; // to satisfy compiler
	}
  }
  
  
  /**
   * Public access to the remove method defined in the home interface for a
   * Handle of the generated Entity Bean. The target context is looked up from
   * the primary key of the handle and marked as removed.
   * 
   * @param handle A Handle for an EJBObject to be removed.
   * @exception java.rmi.RemoteException system-level failure
   * @exception javax.ejb.RemoveException failure of deletion of the bean
   */
  public void remove(Handle handle) throws RemoteException, RemoveException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");

	try {
	  EJBInvocation ejbInvocation = new EJBInvocation();
	  ejbInvocation.methodPermissionSignature = "";
	  ejbInvocation.arguments = new Object[] {
	    handle
	  };
	  RequestCtx rctx = null;
	  rctx = preInvoke(2);

        PName pn = null;
        JEntityFactory jbf = (JEntityFactory) (Object)bf;
        
        JEntityContext bmctx = null;
		try {
			bmctx = jbf.getJContext(null);
			ejbInvocation.bean = (JOnASWfStateEventAudit414720269Bean) bmctx.getInstance();
      
	  		/*
	   	  	* Check the security for the EJB method
	   	  	*/
	  		checkSecurity(ejbInvocation);

            // The handle type depends on the active RMI protocol: under IIOP the key is read from
            // the handle's EJBObject, otherwise from the JEntityHandle directly, and both paths
            // cast the key to String.
            String protocol = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
            TraceEjb.interp.log(BasicLevel.DEBUG,"Current protocol="+protocol);
            // the primary key is read differently from IIOP handles
            if (protocol.equals("iiop")) {
                JHandleIIOP jhIIOP = (JHandleIIOP)handle;
                String pk = (String) ((javax.ejb.EJBObject)jhIIOP.getEJBObject()).getPrimaryKey();
                pn = decode(pk);
            } else {
                pn = decode((String) ((JEntityHandle)handle).getPK());
            }
			// getICtx may give back a different context from bmctx, and removal is marked on the
			// context it returns. In this method bmctx is never released explicitly.
			JEntityContext targetCtx = jbf.getEJB(pn).getICtx(rctx.currTx, bmctx);
			/*
			 * Call the method ejbRemove of the found Bean.
			 */
    		rctx.bmcalled = true;
			targetCtx.setRemoved();
		} catch (AccessLocalException ex) {
			throw new AccessException("Security Exception thrown by an enterprise Bean", ex);
		} catch (RuntimeException ex) {
			rctx.sysExc = ex;
			// Unlike the other methods, only the message is kept here, and the original exception
			// is not attached as the cause.
			throw new RemoteException(ex.getMessage());
		} catch (Error err) {
			rctx.sysExc = err;
			throw new RemoteException("Error thrown by an enterprise Bean", err);
		} catch (RemoteException e) {
			rctx.sysExc = e;
			throw e;
		} catch (PException e) {
			rctx.sysExc = e;
			throw new RemoteException("JORM PException thrown", e);
		} finally {
			postInvoke(rctx);
    	}
		} catch (RemoteException e) {
			RmiUtility.rethrowRmiException(e);
			throw e; // to satisfy compiler
		}
  }
  
  
  /**
   * Public access to the remove method defined in the home interface for 
   * primary key of the generated Entity Bean. The target context is looked up
   * from the primary key and marked as removed.
   * 
   * @param primkey The primary key identifying the Entity Bean to be removed.
   * @exception java.rmi.RemoteException system-level failure
   * @exception javax.ejb.RemoveException failure of deletion of the bean
   */
  public void remove(Object primkey) throws RemoteException, RemoveException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
	try {
    EJBInvocation ejbInvocation = new EJBInvocation();
    ejbInvocation.methodPermissionSignature = 
      "";
    ejbInvocation.arguments = new Object[] {
      primkey};
    RequestCtx rctx = null;
    rctx = preInvoke(2);
    PName pn = null;
    JEntityFactory jbf = (JEntityFactory)(Object)bf;
	JEntityContext bmctx = null;
    boolean isok = false;
    try {
	// This call runs before the finder below, which is the only step in this method that can raise
	// the FinderException caught further down.
	jbf.dummyFinderException(true);

      /*
       * Allocate a new context for the Bean.
       */
       bmctx = jbf.getJContext(null);

      /*
       * Instanciate a new Bean business method.
       */
	  JOnASWfStateEventAudit414720269Bean tbean = (JOnASWfStateEventAudit414720269Bean) bmctx.getInstance();
        ejbInvocation.bean = tbean;

      /*
       * Check the security for the EJB method
       */
      checkSecurity(ejbInvocation);

      // The key must be a String or null; any other type fails this cast with a
      // ClassCastException, which is reported as a RemoteException.
      pn = decode((String) primkey);

      JEntitySwitch jes = jbf.getEJB(pn);
      bmctx.setEntitySwitch(jes);
      tbean.ejbFindByPrimaryKey(pn);
      // get the target context of the entity
      bmctx = jes.getICtx(rctx.currTx, bmctx);
	  isok = true;

    rctx.bmcalled = true;
      /*
       * Call the method ejbRemove of the found Bean.
       */
	  bmctx.setRemoved();

    } catch (AccessLocalException ex) {
        throw new AccessException("Security Exception thrown by an enterprise Bean", ex);
    } catch (RuntimeException ex) {
        rctx.sysExc = ex;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", ex);
    } catch (Error err) {
        rctx.sysExc = err;
        throw new RemoteException("Error thrown by an enterprise Bean", err);
    } catch (RemoteException e) {
        rctx.sysExc = e;
        throw e;
    } catch (PException e) {
        rctx.sysExc = e;
        throw new RemoteException("JORM PException thrown", e);
    } catch (FinderException e) {
        rctx.sysExc = e;
        // A finder failure is converted to a RemoteException carrying only its text, so callers
        // never see a FinderException from this remove.
        throw new RemoteException(e.toString());
    } finally {
    	/*
    	* If the target context was not obtained, release the allocated one.
    	*/
        if (!isok && (bmctx != null)) jbf.releaseJContext(bmctx);
    	postInvoke(rctx);
    }
	} catch (RemoteException e) {
		RmiUtility.rethrowRmiException(e);
		throw e; // to satisfy compiler
	}
  }
  
  

  /**
   * Create the remote object for the generated Entity Bean (to redifine
   * createRemoteObject of JEntityHome)
   * 
   * @return The JORM creation of the remote object (JEntityRemote).
   */
  public JEntityRemote createRemoteObject() throws RemoteException {
			try {
			return  new JOnASWfStateEventAudit414720269Remote((JEntityFactory)(Object) bf);
			} catch (RemoteException e) {
				RmiUtility.rethrowRmiException(e);
				throw e; // to satisfy compiler
			}
  }
  
  
  /**
   * Convert the primary key of the generated Entity Bean into a PName
   * (according to the implementation of the persistence managemment via JORM).
   * 
   * @param arg The primary key ID of the Entity Bean.
   * @return The conversion of the primary key thanks to a PBinder.
   */
  public PName decode(Object arg) throws PException, UnsupportedOperationException {
    if (arg == null) {
      // A null key maps to the binder's null PName, not to an exception, so decode(null) and
      // encode of a null PName round-trip to null.
      return ((PClassMapping)bf).getPBinder().getNull();
    }
    // Any non-null key must be a String; other types fail with a ClassCastException.
    return ((PClassMapping)bf).getPBinder().decodeString((String)arg);
  }
  
  
  /**
   * Provide the encoding method for conversins Pname in Primary Keys (see the
   * call to decode()).
   * 
   * @param arg The PName to be encoded.
   * @return The conversion of the PName into a primary key
   */
  public Object encode(PName arg) throws PException, UnsupportedOperationException {
    // Both a missing PName and a null PName encode to a null key.
    if ((arg == null) || (arg.isNull())) {
      return null;
    }
    return ((PClassMapping)bf).getPBinder().encodeString(arg);
  }
  
  
  /**
   * Build the PObject representing the Entity Bean associated to the given PName.
   * 
   * @param pk The PName to be given for building the PObject.
   * @return The PObject attahced to the Entity Bean (identified via the given
   *         PName)
   */
  public PObject getPObject(PName pk) {
    // getEJB is given the PName directly, and the entity's remote object is used as its PObject.
    return  (PObject) ((JEntityFactory)(Object) bf).getEJB(pk).getRemote();
  }
  
}
