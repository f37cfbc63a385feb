/*
 * Implements the home of an entity bean keyed by a single String. It creates, finds and removes
 * bean instances for remote callers, and converts keys between String form and persistent names
 * (PName) through the factory's binder. Each home method follows the same path: put the arguments
 * in an EJBInvocation, open a request context with preInvoke, take a bean context from the
 * factory, run checkSecurity against that context's bean, do the work, and call postInvoke in
 * finally. RuntimeExceptions and Errors are recorded in reqctx.sysExc and wrapped in
 * RemoteException, and each RemoteException passes through RmiUtility.rethrowRmiException before
 * being thrown.
 */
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

/**
 * Main Bean Home class.
 *
 */
public class JOnASWfToolAgent_2003152339Home extends JEntityHome implements Coder, PObjectHome, WfToolAgentHome {
public static final String JONAS_VERSION="4.3.3";	

    
    /**
    * constructor.
    */
    public JOnASWfToolAgent_2003152339Home(EntityDesc p, JEntityFactory bf)
        throws java.rmi.RemoteException {
        // Later methods reach the factory by casting the inherited field bf to JEntityFactory or
        // PClassMapping.
        super(p, bf);
    }
    
    // Home interface methods

    
    /**
     * Create methods
     *
     */
    
    public WfToolAgent create(String param0, String param1, String param2, String param3)
        throws CreateException, RemoteException {
        // Creates a bean from four Strings. A new switch and context come from the factory, and
        // the bean's _ejbCreate yields the persistent name. That name is bound before
        // ejbPostCreate runs, and the caller receives the switch's remote object.
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            // The arguments travel with the invocation, so checkSecurity sees them together with
            // the bean.
            inv.arguments = new Object[4];
            inv.arguments[0]=param0;
            inv.arguments[1]=param1;
            inv.arguments[2]=param2;
            inv.arguments[3]=param3;
            
            
            PName pn;
            JEntityContext ctx = null;
            JEntitySwitch ejb = null;
            boolean ok = false;
            // The request context opened here supplies currTx for binding, and the finally block
            // pairs it with postInvoke on every path.
            RequestCtx reqctx= preInvoke(2);
            Object oi=null;
            JEntityFactory obf=(JEntityFactory) bf;
            try {
                ejb = obf.getJEntitySwitch();
                // get a ctx from the bean factory
                ctx = obf.getJContext(ejb);
                // The fresh context is tied to the fresh switch, so the instance created below
                // belongs to that switch.
                ctx.setEntitySwitch(ejb);

                JOnASWfToolAgent_2003152339Bean bean=(JOnASWfToolAgent_2003152339Bean) ctx.getInstance();  
                inv.bean=bean;  
                // checkSecurity runs before any bean code. Its AccessLocalException is turned into
                // java.rmi.AccessException below.
                checkSecurity(inv);  
                
                // create the bean
                pn = bean._ejbCreate(param0, param1, param2, param3);
                
                ctx.setState(2);
                // rebindEJB binds pn within the current transaction, and its boolean result
                // records whether a binding was made that may need undoing.
                boolean rebound = obf.rebindEJB(reqctx.currTx, ctx, pn);
                reqctx.bmcalled = true;
                try {
                    bean.ejbPostCreate(param0, param1, param2, param3);
                } catch (EJBException e) {
                    // If ejbPostCreate fails with EJBException, the binding is removed so the name
                    // does not stay mapped to an unfinished bean. The exception, a
                    // RuntimeException, then reaches the handler below.
                    if (rebound) {
                        obf.removeEJB(pn);
                    }
                    throw e;
                }
                // register the transaction if one was created
                ejb.bindICtx(reqctx.currTx, ctx);
                // ok becomes true only after the context is bound to the switch. From then on,
                // finally keeps the context instead of releasing it.
                ok = true;
                ctx.setNewInstance();
                
            }
            catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",e);
            }
            catch (RuntimeException t) {
                reqctx.sysExc = t;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", t);
            }
            catch (java.lang.Error t) {
                reqctx.sysExc = t;
                throw new RemoteException("Error thrown by an enterprise Bean", t);
            }
            catch (java.rmi.RemoteException t) {
                // Was a system exception raised
                reqctx.sysExc = t;
                throw t;
            }
            finally {
                // A context taken from the factory but never bound is handed back on any failure.
                if (!ok && ctx != null) {
                    obf.releaseJContext(ctx);
                }
                postInvoke(reqctx);
            }
            return (WfToolAgent) ejb.getRemote();
        } catch (RemoteException e) {
            // rethrowRmiException gets the first chance to throw; if it returns, the original
            // exception is thrown.
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
 
    }

    /**
     * Find methods
     *
     */
    
    public WfToolAgent findByPrimaryKey(String param0)
        throws FinderException, RemoteException {
        // Finds a bean by its String key. If the factory already holds a switch for the decoded
        // name, that switch is reused. Otherwise the bean's ejbFindByPrimaryKey runs and its
        // result is bound to a fresh switch. The caller gets the chosen switch's remote object.
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[1];
            inv.arguments[0]=param0;
            
            boolean ok=false;
            // start or join tx
            RequestCtx reqctx= preInvoke(2);
            JEntityContext ctx = null;
            JEntitySwitch ejb = null;
            Object oi=null;
            JEntityFactory obf=(JEntityFactory) bf;
            try {
                // getJContext(null) yields a context not yet attached to a switch; one is attached
                // just below.
                ctx = obf.getJContext(null);
                JOnASWfToolAgent_2003152339Bean bean=(JOnASWfToolAgent_2003152339Bean) ctx.getInstance();  
                inv.bean=bean;  
                checkSecurity(inv);  
                ejb = obf.getJEntitySwitch();

                ctx.setEntitySwitch(ejb);
                // The context holds state 4 only while the key is decoded, and is set to 2 before
                // any lookup or binding.
                ctx.setState(4);
                reqctx.bmcalled = true;
                
                //derive pk from parameters
                PName pn = decode(param0);
                ctx.setState(2);
                // look for any bound ctx
                JEntitySwitch tmpEjb = obf.existEJB(pn);
                // if no existing bound ctx, register the PK -> new EJB
                if (tmpEjb != null) {
                    // An existing switch for this name is used, so repeated finds for one key
                    // share a switch.
                    ejb=tmpEjb;
                    ctx.setEntitySwitch(ejb);
                } else {
                    // ejbFindByPrimaryKey runs only on a miss, and the name it returns, not pn, is
                    // what gets bound.
                    obf.bindEJB(bean.ejbFindByPrimaryKey(param0), ejb);
                }
                ctx.setState(2);
                // tryBindICtx's result becomes ok. When it is false, the context is released in
                // finally, yet the remote object is still returned.
                ok = ejb.tryBindICtx(reqctx.currTx, ctx);
            
            }
            catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",e);
            }
            catch (RuntimeException t) {
                reqctx.sysExc = t;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", t);
            }
            catch (java.lang.Error t) {
                reqctx.sysExc = t;
                throw new RemoteException("Error thrown by an enterprise Bean", t);
            }
            catch (java.rmi.RemoteException t) {
                // Was a system exception raised
                reqctx.sysExc = t;
                throw t;
            } catch (PException e) {
                reqctx.sysExc = e;
                // A key the binder cannot decode reaches the caller as RemoteException, not
                // FinderException.
                throw new RemoteException("decoding PK failed", e);
            }
            finally {
                if (!ok && ctx != null) {
                    obf.releaseJContext(ctx);
                }
                postInvoke(reqctx);
            }
            return (WfToolAgent) ejb.getRemote();
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    
    // Home user interface methods

    
    /**
     * Remove methods
     */
    
    
    public void remove(Handle param0)
        throws RemoteException, RemoveException {
        // Removes the bean named by a handle. The key is read from the handle in a way that
        // depends on the current RMI protocol, then decoded to a name. The context bound to that
        // name's switch in the current transaction is marked removed.
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[1];
            inv.arguments[0]=param0;
            
            
            RequestCtx reqctx= preInvoke(2);
            JEntityContext ctx = null;
            
            JEntitySwitch ejb = null;
            Object oi=null;
            JEntityFactory obf=(JEntityFactory) bf;
            try {
                ctx = obf.getJContext(null);
                JOnASWfToolAgent_2003152339Bean bean=(JOnASWfToolAgent_2003152339Bean) ctx.getInstance();  
                inv.bean=bean;			
                checkSecurity(inv);

                PName pn;
                // obtain the Current Configuration
                CarolCurrentConfiguration cconf = CarolCurrentConfiguration.getCurrent();
                String protocol = cconf.getCurrentRMIName();
                TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + protocol);
                
                // depending on the protocol used, check if the remote object is an IIOP object
                // then get primary key depending of the type of remote object
                if (protocol.equals("iiop")) {
                    JHandleIIOP handle_iiop = (JHandleIIOP)param0;
                    oi = handle_iiop.getEJBObject().getPrimaryKey();
                    pn = decode((String) oi);
                } else {
                    // other than IIOP
                    JEntityHandle handle = (JEntityHandle) param0;
                    oi = handle.getPK();
                    pn = decode((String) oi);
                }

                // The switch for pn is fetched, and getICtx returns the context for the current
                // transaction, given the context taken above.
                ejb = obf.getEJB(pn);
                
                ctx = ejb.getICtx(reqctx.currTx, ctx);
                reqctx.bmcalled = true;
                ctx.setRemoved();
		
            }
            catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",e);
            }
            catch (RuntimeException t) {
                reqctx.sysExc = t;
                // Here only the RuntimeException's message is kept, not the exception itself as
                // cause.
                throw new RemoteException(t.getMessage());
            }
            catch (java.lang.Error t) {
                reqctx.sysExc = t;
                throw new RemoteException("Error thrown by an enterprise Bean", t);
            }
            catch (java.rmi.RemoteException t) {
                // Was a system exception raised
                reqctx.sysExc = t;
                throw t;
            } catch (PException e) {
                reqctx.sysExc = e;
                throw new RemoteException("JORM PException thrown", e);
            }
            finally {
                postInvoke(reqctx);
            }
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    
        
        
    
    public void remove(Object param0)
        throws RemoteException, RemoveException {
        // Removes the bean whose String key is given. The key is decoded and the switch for that
        // name fetched. The bean's ejbFindByPrimaryKey then runs with the decoded name, and the
        // transaction's context is marked removed.
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[1];
            inv.arguments[0]=param0;
            
            RequestCtx reqctx= preInvoke(2);
            JEntityContext ctx = null;
            JEntitySwitch ejb = null;
            // if no exception, really use ctx in done so set ok
            boolean ok=false;
            JEntityFactory obf=(JEntityFactory) bf;
            try {
                obf.dummyFinderException(true);
                ctx = obf.getJContext(null);
                
                JOnASWfToolAgent_2003152339Bean bean=(JOnASWfToolAgent_2003152339Bean) ctx.getInstance();  
                inv.bean=bean;	
                checkSecurity(inv);
                
                // A non-String key fails this cast and is reported as RemoteException by the
                // RuntimeException handler.
                PName pn = decode((String) param0);
                // look for any bound ctx
                ejb = obf.getEJB(pn);
                ctx.setEntitySwitch(ejb);
                
                bean.ejbFindByPrimaryKey(pn);
                ctx = ejb.getICtx(reqctx.currTx, ctx);
                // ok turns true once getICtx returns. The context it returned is therefore not
                // released in finally, even if setRemoved then throws.
                ok=true;
                reqctx.bmcalled = true;
                ctx.setRemoved();
                
            }
            catch (AccessLocalException e) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",e);
            }
            catch (RuntimeException t) {
                reqctx.sysExc = t;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", t);
            }
            catch (java.lang.Error t) {
                reqctx.sysExc = t;
                throw new RemoteException("Error thrown by an enterprise Bean", t);
            }
            catch (java.rmi.RemoteException t) {
                // Was a system exception raised
                reqctx.sysExc = t;
                throw t;
            } catch (PException e) {
                reqctx.sysExc = e;
                throw new RemoteException("JORM PException thrown", e);
            } catch (FinderException e) {
                reqctx.sysExc = e;
                // A FinderException from ejbFindByPrimaryKey becomes a RemoteException carrying
                // only its text.
                throw new RemoteException(e.toString());
            }
            finally {
                if (!ok && ctx != null) {
                    obf.releaseJContext(ctx);
                }
                postInvoke(reqctx);
            }
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    
    // JORM methods
    
    /**
     * Creates an instance of the remote interface of the EJB
     */
    public JEntityRemote createRemoteObject() throws RemoteException {
        // Each call constructs a new remote object on the factory. A RemoteException from the
        // constructor passes through RmiUtility as in the home methods.
        try {
            return new JOnASWfToolAgent_2003152339Remote((JEntityFactory)bf);
        } catch (RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    
    /**
     * Decode first PK field.
     * @param primaryKey encoded primary key
     * @return pname of this bean
     */    
    public PName decode(Object primaryKey)
            throws PException, UnsupportedOperationException {
        // A null key maps to the binder's null name instead of failing. Any other key must be a
        // String, which is decoded by decodeString.
        if (primaryKey == null) {
            return ((PClassMapping)bf).getPBinder().getNull();
        } else {
            return ((PClassMapping)bf).getPBinder().
                    decodeString((String)primaryKey);
        }
    }
    
    /**
     * Encode pk.
     * @param pn pname of this bean
     * @return first PK field
     * @exception PException
     * @exception UnsupportedOperationException
     */
    public Object encode(PName pn) throws PException,
            UnsupportedOperationException {
        // Both a Java null and a name whose isNull() is true encode to null, matching decode's
        // treatment of a null key.
        if (pn == null || pn.isNull()) {
            return null;
        } else {
            return ((PClassMapping)bf).getPBinder().encodeString(pn);
        }
    }
    
    /**
     * Internal: return the PObject
     * @param pn pname of the bean
     * @return the PObject bound to this pname
     */
    public PObject getPObject(PName pn) {
        // The switch's remote object for pn must itself be a PObject; otherwise this cast throws
        // ClassCastException.
        return (PObject) ((JEntityFactory)bf).getEJB(pn).getRemote();
    }
    
 
}
