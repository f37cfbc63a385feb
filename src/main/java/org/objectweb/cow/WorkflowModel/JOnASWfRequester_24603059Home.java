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
import org.omg.WorkflowModel.JOnASWfRequester_24603059Remote;
import org.omg.WorkflowModel.WfRequester;

/**
 * Home for EJB: WfRequester.
 * The base class for this Home is: org.objectweb.jonas_ejb.container.JEntityHome.
 */

public class JOnASWfRequester_24603059Home extends JEntityHome implements Coder, PObjectHome, WfRequesterHome {

	/**
	 * Every operation below has the same shape. preInvoke opens the request context, the security
	 * check runs on a pooled instance, the work happens, and postInvoke always runs in finally.
	 * System failures are stored in ctx.sysExc before they are rethrown, so postInvoke, which runs
	 * afterwards, sees them.
	 */
	static public final String JONAS_VERSION =  "4.3.3";
	/**
     * Creates an instance of this Home (factory constructor).
     * @param edesc Home XML info object used to get context params.
     * @param bf The BeanFactory object associated to this Home.
     * @exception RemoteException Factory exception during creation.
     */
    public JOnASWfRequester_24603059Home(EntityDesc edesc, JEntityFactory bf) throws RemoteException {
        super(edesc, bf);
    }

    /**
     * Create an EJB instance and returns its remote.
     * @param primaryKey primary key of the EJB to be created.
     * @return A component interface to the Bean.
     * @exception CreateException The entity Bean could not be created.
     * @exception RemoteException Create method failed.
     */
    public WfRequester create(String primaryKey)
        throws CreateException, RemoteException
    {
		// The outer try passes every RemoteException to RmiUtility.rethrowRmiException first. The
		// plain rethrow after it covers the case where that call returns normally.
		try {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        PName fbPK = null;
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { primaryKey };
        // setup the RequestContext
        RequestCtx ctx = preInvoke(2); 
        JEntityContext ic = null;
        JEntityFactory factory = (JEntityFactory)bf;
        JEntitySwitch jes = null;
        boolean success = false;
        try {
            jes = factory.getJEntitySwitch();
            // call new bean
            ic = factory.getJContext(jes);
            ic.setEntitySwitch(jes);
            // Security is checked on this instance before ejbCreate runs, so a denied caller never
            // reaches the bean's create logic.
            JOnASWfRequester_24603059Bean ejbi = (JOnASWfRequester_24603059Bean) ic.getInstance();
            inv.bean = ejbi;
            //check security
            checkSecurity(inv);
            // invoke ejbCreate and ejbPostCreate 
            fbPK = ejbi._ejbCreate(primaryKey);
            ic.setState(2);
            // rebindEJB reports whether fbPK was newly registered. A failed ejbPostCreate
            // unregisters it only then, so a key that was already bound stays bound.
            boolean newEJB = factory.rebindEJB(ctx.currTx, ic, fbPK);
            ctx.bmcalled = true;
            try {
              ejbi.ejbPostCreate(primaryKey);
            } catch (EJBException e) {
              if (newEJB) {
                factory.removeEJB(fbPK);
              }
              throw e;
            }
            jes.bindICtx(ctx.currTx, ic); 
            // success becomes true only after bindICtx, so any failure before this point returns
            // the context to the factory in finally.
            success = true;
            ic.setNewInstance();
        } catch (AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
        } catch (java.lang.RuntimeException rex) {
        ctx.sysExc = rex;
        throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
        ctx.sysExc = er;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", er);
        } catch (java.rmi.RemoteException ex) {
        ctx.sysExc = ex;
            throw ex;
        } finally {
            if (!success && ic != null) factory.releaseJContext(ic);
            postInvoke(ctx);
        }
        // Reached only when the try block completed, so jes is set here.
        return (WfRequester)jes.getRemote();
		} catch (RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
    }


    /**
     * Get a remote object.
     * @param primaryKey primary key of the EJB.
     * @return A component interface to the Bean.
     * @exception FinderException Couldn't find such a EJB.
     * @exception RemoteException Client rmi excpetion.
     */
    public WfRequester findByPrimaryKey(String primaryKey)
        throws FinderException, RemoteException
    {
        try {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[]{ primaryKey };
        // setup the RequestContext
        RequestCtx ctx = preInvoke(2);
        JEntityContext ic = null;
        JEntityFactory factory = (JEntityFactory)bf;
        JEntitySwitch jes = null;
        boolean success = false;
        try {
            // No switch is attached yet; this instance serves only the security check and the
            // finder call.
            ic = factory.getJContext(null);
            JOnASWfRequester_24603059Bean ejbi = (JOnASWfRequester_24603059Bean) ic.getInstance();
            inv.bean = ejbi;
            checkSecurity(inv);
            // load jes
            jes = factory.getJEntitySwitch();
            ic.setEntitySwitch(jes);
            ic.setState(4);
            ctx.bmcalled = true;
            // A malformed key fails here as a PException, reported below as "decoding PK failed".
            PName fbPK = decode(primaryKey);
            ic.setState(2);
            // check if an EJB with the same key is
            // already in the shared list of EJB
            JEntitySwitch existjes = factory.existEJB(fbPK);
            if (existjes != null) {
                jes = existjes;
                ic.setEntitySwitch(jes);
            } else {
                // call ejbFindByPrimaryKey
                PName pk = ejbi.ejbFindByPrimaryKey(primaryKey);
                factory.bindEJB(pk, jes);
            }
            ic.setState(2);
            // When tryBindICtx refuses the context, finally releases it, but the switch's remote
            // is still returned.
            success = jes.tryBindICtx(ctx.currTx, ic);
        } catch (AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
        } catch (java.lang.RuntimeException rex) {
        ctx.sysExc = rex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
        ctx.sysExc = er;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", er);
        } catch (java.rmi.RemoteException ex) {
        ctx.sysExc = ex;
            throw ex;
        } catch (org.objectweb.jorm.api.PException je) {
        ctx.sysExc = je;
            throw new java.rmi.RemoteException("decoding PK failed", je);
        } finally {
            if (!success && ic != null) factory.releaseJContext(ic);
            postInvoke(ctx);
        }
        return (WfRequester)jes.getRemote();
		} catch (RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
    }

    /**
     * Remove an EJB using its remote given as a handle.
     * @param handle A remote interface EJB handle.
     * @exception RemoteException Couldn't find such a EJB or client rmi exception.
     */
    public void remove(Handle handle) throws RemoteException, RemoveException {
		try {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {handle};
        // setup the RequestContext
        RequestCtx ctx = preInvoke(2); 
        JEntityContext ic = null;
        JEntityFactory factory = (JEntityFactory)bf;
        try {
            ic = factory.getJContext(null);
            inv.bean = (JOnASWfRequester_24603059Bean) ic.getInstance();
        checkSecurity(inv);
            // the primary key is read from the handle according to the current protocol
            PName fbPK = null;
            // The handle class follows the active RMI protocol: a JHandleIIOP under iiop,
            // otherwise a JEntityHandle. Either way the key inside must be a String. A handle of
            // the other kind fails with ClassCastException and surfaces as a RemoteException.
            String protocol = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
            TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + protocol);
            if (protocol.equals("iiop")) {
              fbPK = decode((String)((JHandleIIOP)handle).getEJBObject().getPrimaryKey());
              } else {
    	          fbPK = decode((String)((JEntityHandle)handle).getPK());
    	        }
            // The pooled context is handed in and replaced by the one held by the key's switch,
            // and setRemoved applies to that one.
            ic = factory.getEJB(fbPK).getICtx(ctx.currTx, ic);
            ctx.bmcalled = true;

            ic.setRemoved();
        } catch (AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
        } catch (java.lang.RuntimeException rex) {
        ctx.sysExc = rex;
            throw new java.rmi.RemoteException(rex.getMessage());
        } catch (java.lang.Error er) {
        ctx.sysExc = er;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", er);
        } catch (java.rmi.RemoteException ex) {
        ctx.sysExc = ex;
            throw ex;
        } catch (org.objectweb.jorm.api.PException je) {
        ctx.sysExc = je;
            throw new java.rmi.RemoteException("JORM PException thrown", je);
        } finally {
            postInvoke(ctx);
        }
		} catch (RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
    }
    /**
     * Remove an EJB with a given key.
     * @param primaryKey key of the EJB
     */
    public void remove(Object primaryKey)
    throws RemoteException, RemoveException
    {
		try {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {primaryKey};
        // setup the RequestContext
        RequestCtx ctx = preInvoke(2); 
        JEntityContext ic = null;
        JEntityFactory factory = (JEntityFactory)bf;
        JEntitySwitch jes = null;
        boolean success = false;
        try {
    	      factory.dummyFinderException(true);
            ic = factory.getJContext(null);
            JOnASWfRequester_24603059Bean ejbi = (JOnASWfRequester_24603059Bean) ic.getInstance();
            inv.bean = ejbi;
        checkSecurity(inv);

            // The key must be a String. A null key decodes to the binder's null PName instead of
            // failing here.
            PName fbPK = decode((String)primaryKey);
            jes = factory.getEJB(fbPK);
            ic.setEntitySwitch(jes);
            // call ejbFindByPrimaryKey
            ejbi.ejbFindByPrimaryKey(fbPK);
            ic = jes.getICtx(ctx.currTx, ic);
            // success is set once getICtx has replaced ic, so finally releases the pooled context
            // only when a step before this one failed.
            success = true;
            ctx.bmcalled = true;

            ic.setRemoved();
        } catch (AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
        } catch (java.lang.RuntimeException rex) {
        ctx.sysExc = rex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
        ctx.sysExc = er;
        throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", er);
        } catch (java.rmi.RemoteException ex) {
        ctx.sysExc = ex;
            throw ex;
        } catch (org.objectweb.jorm.api.PException je) {
        ctx.sysExc = je;
            throw new java.rmi.RemoteException("JORM PException thrown", je);
        } catch (FinderException fe) {
        ctx.sysExc = fe;
            throw new java.rmi.RemoteException(fe.toString());
        } finally {
            if (!success && ic != null) factory.releaseJContext(ic);
            postInvoke(ctx);
        }
		} catch (RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
    }

    /**
     * Create a remote object.
     * @return A remote object.
     * @exception RemoteException;
     */
    public JEntityRemote createRemoteObject()
        throws RemoteException
    {
		try {
        // Each call builds a new remote tied to this home's factory.
        return new JOnASWfRequester_24603059Remote((JEntityFactory)bf);
		} catch (RemoteException re) {
			RmiUtility.rethrowRmiException(re);
			throw re;
		}
    }

    /**
     * Create a PName object from the PK object passed
     * @param pk the primary key to decode
     * @return the corresponding PName, or the null PName if pk is null.
     */
    public PName decode(Object pk)
      throws org.objectweb.jorm.api.PException, java.lang.UnsupportedOperationException {
      // A null key maps to the binder's null PName. Any other value must be a String, or the cast
      // throws ClassCastException.
      if (pk == null)
        return ((PClassMapping)bf).getPBinder().getNull();
      return (PName)((PClassMapping)bf).getPBinder().decodeString((String)pk);
    }

    /**
     * Reconstructs a PK object from a PName object passed
     * @param fbpk the PName object as returned by the FactoryBuffer
     * @return the reconstructed PK object
     */
    public Object encode(PName fbpk) throws org.objectweb.jorm.api.PException, java.lang.UnsupportedOperationException {
      // Inverse of decode. Both a null reference and the null PName give null, so
      // decode(encode(n)) yields the null PName again.
      if (fbpk == null || fbpk.isNull())
        return null;
      return ((PClassMapping)bf).getPBinder().encodeString(fbpk);
    }
    
    /**
     * Reconstructs the remote EJB from a PName
     *
     * @param fbpk the PName object as returned by the FactoryBuffer
     * @return the corresponding remote EJB
     */
    public PObject getPObject(PName fbpk) {
      // The switch's remote must implement PObject, or this cast fails.
      return (PObject)(((JEntityFactory)bf).getEJB(fbpk).getRemote());
    }  
}
