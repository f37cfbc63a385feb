/*
 * Serves the home interface of an entity bean with a String primary key. It runs create,
 * find-by-key and the two removes inside the container's request protocol, and maps keys to and
 * from persistent names. Each business method builds an EJBInvocation with its arguments, opens a
 * RequestCtx with preInvoke, takes an entity context and bean instance from the factory in bf,
 * passes checkSecurity, does its work, and closes the request with postInvoke in a finally block.
 * Failures are stored in req.sysExc before being rethrown as RemoteException, and each outer
 * handler passes that exception through RmiUtility.rethrowRmiException. decode and encode convert
 * between String keys and PName through bf, so that one object is used both as JEntityFactory and
 * as PClassMapping.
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
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.WorkflowModel.JOnASWfResource252385733Remote;
import org.omg.WorkflowModel.WfResource;

/**
 * Implements Coder and PObjectHome besides the bean's home interface, so the persistence layer can
 * reach decode, encode and getPObject through this home.
 */
public class JOnASWfResource252385733Home
    extends JEntityHome
    implements Coder,PObjectHome, org.objectweb.cow.WorkflowModel.WfResourceHome {
  public static final String JONAS_VERSION="4.3.3";

    
    /**
     * Hands the descriptor and factory to JEntityHome; every method below casts the inherited
     * field bf to JEntityFactory or PClassMapping.
     */
    public JOnASWfResource252385733Home(EntityDesc descEjb,
					JEntityFactory factory) 
        throws RemoteException {
        super(descEjb, factory);
    }
    
// Home methods
    
    public WfResource create( java.lang.String p0, java.lang.String p1, java.lang.String p2 )
        throws CreateException,RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try{
            JEntitySwitch es = null;
            JEntityContext jctx = null;
            RequestCtx req = null;
            org.objectweb.cow.WorkflowModel.JOnASWfResource252385733Bean bb = null;
            // The invocation carries the bean instance and the arguments so that checkSecurity can
            // judge the call; its permission signature is left empty.
            org.objectweb.jonas_ejb.lib.EJBInvocation inv =
                new org.objectweb.jonas_ejb.lib.EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[]{ p0,p1,p2 };
            
            // preInvoke must run before any factory work: its RequestCtx supplies the current
            // transaction and takes bmcalled and sysExc, and postInvoke in the finally block
            // closes it on every path.
            req = preInvoke(2);
            // completed tells the finally block whether the context still belongs to this call and
            // must be released.
            boolean completed = false;
            boolean newbinding = false;
            JEntityFactory fct = (JEntityFactory) bf;
            try{
// get or create an entity memento
                es = fct.getJEntitySwitch();
// create an entity context
                jctx = (JEntityContext) fct.getJContext(es);
                // The context is tied to the switch before the instance is taken from it, so the
                // bean and its entity switch are paired from the start.
                jctx.setEntitySwitch(es);
                bb = (org.objectweb.cow.WorkflowModel.JOnASWfResource252385733Bean) jctx.getInstance();
                inv.bean =  bb;
                checkSecurity(inv);
                
                 // _ejbCreate runs the bean's create logic and returns the persistent name under
                 // which the new switch is then bound.
                 PName pk = bb._ejbCreate(p0,p1,p2);
                jctx.setState(2);
                                // rebindEJB binds the switch under pk in the current transaction;
                                // newbinding records whether this call made that binding, which
                                // decides the cleanup if ejbPostCreate fails.
                                newbinding = fct.rebindEJB(req.currTx, jctx, pk);
                                req.bmcalled = true;
                try {
                  // An EJBException from ejbPostCreate removes the binding only if this call
                  // created it, then reaches the RuntimeException handler below as a
                  // RemoteException.
                  bb.ejbPostCreate(p0, p1, p2);
                } catch (EJBException exc) {
                  if (newbinding) {
                    fct.removeEJB(pk);
                  }
                  throw exc;
                }

                // bind the context to the entity switch of the newly created entity
                es.bindICtx(req.currTx, jctx);   
                completed = true;
                jctx.setNewInstance();
            } catch(AccessLocalException e) {
                // Security failures from checkSecurity become AccessException and, unlike the
                // system failures below, are not stored in req.sysExc.
                throw  new AccessException("Security Exception thrown by an enterprise Bean", e);

            } catch (RuntimeException e) {
                // Each system failure is stored in req.sysExc before wrapping, so the request
                // context handed to postInvoke carries it.
                req.sysExc = e;
                throw new RemoteException(
                "RuntimeException thrown by an enterprise Bean", e);
                
                        } catch (Error e) {
                req.sysExc = e;
                throw new RemoteException(
                "Error thrown by an enterprise Bean", e);
            } catch (RemoteException ex) {
                req.sysExc = ex;
                throw ex;
            } finally {
                                // if we didn't create the entity, then we need to release the jctx
                                if(!completed && jctx!=null) fct.releaseJContext(jctx);
                postInvoke(req);
            }
            // es is non-null here, because any failure before it was assigned has already thrown
            // out of the try block.
            return (WfResource) es.getRemote();
        } catch(RemoteException e) {
            // If rethrowRmiException returns without throwing, the original exception is rethrown
            // unchanged.
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    
    public WfResource findByPrimaryKey( java.lang.String p0 )
        throws FinderException,RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try{
            JEntitySwitch es = null;
            JEntityContext jctx = null;
            RequestCtx req = null;
            org.objectweb.cow.WorkflowModel.JOnASWfResource252385733Bean bb = null;
            org.objectweb.jonas_ejb.lib.EJBInvocation inv =
                new org.objectweb.jonas_ejb.lib.EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[]{ p0 };
            
            req = preInvoke(2);
            boolean newbinding = false;
            JEntityFactory fct = (JEntityFactory) bf;
            try{
// get or create an entity context
                jctx = (JEntityContext) fct.getJContext(null);
                bb = (org.objectweb.cow.WorkflowModel.JOnASWfResource252385733Bean) jctx.getInstance();
                inv.bean =  bb;
                checkSecurity(inv);
                // A fresh switch is prepared in case the key is not cached; it is replaced by the
                // cached switch if existEJB finds one.
                es = fct.getJEntitySwitch();
                jctx.setEntitySwitch(es);
                jctx.setState(4);
                req.bmcalled = true;
                
                 // get entity switch from cache
                PName pk = decode(p0);
                jctx.setState(2);
                // A cached switch for the key is reused, so repeated finds of one key get the same
                // switch; otherwise the bean's finder runs and its result is bound to the fresh
                // switch.
                JEntitySwitch tmpEs = fct.existEJB(pk);
                if (tmpEs != null) {
                    es = tmpEs;
                    jctx.setEntitySwitch(es);
                } else { // if not in the cache, bind the new one in cache
                    fct.bindEJB(bb.ejbFindByPrimaryKey(p0),es);
                }
                jctx.setState(2);
                // tryBindICtx reports whether the switch took this context; if it did not, or if
                // anything failed earlier, the finally block releases it.
                newbinding = es.tryBindICtx(req.currTx, jctx);
            } catch(AccessLocalException e) {
                throw  new AccessException("Security Exception thrown by an enterprise Bean", e);

            } catch (RuntimeException e) {
                req.sysExc = e;
                throw new RemoteException(
                "RuntimeException thrown by an enterprise Bean", e);


                        } catch (Error e) {
                req.sysExc = e;
                throw new RemoteException(
                "Error thrown by an enterprise Bean", e);


            } catch (RemoteException ex) {
                req.sysExc = ex;
                throw ex;
            } catch(PException e) {
                req.sysExc = e;
                throw new RemoteException("decoding PK failed",e);
            } finally {
                                // if we didn't bind the entity to the jctx, release it now.
                                if (!newbinding && jctx != null) {
                    fct.releaseJContext(jctx);
                }
                postInvoke(req);
            }
            return (WfResource) es.getRemote();
        } catch(RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    /**
     * Removes the EJB corresponding to the Handle.
     * @param p0 the Handle for the EJB
     */
    public void remove(Handle p0 )
        throws RemoteException,RemoveException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try{
            JEntityContext jctx = null;
            RequestCtx req = null;
            org.objectweb.cow.WorkflowModel.JOnASWfResource252385733Bean bb = null;
            org.objectweb.jonas_ejb.lib.EJBInvocation inv =
                new org.objectweb.jonas_ejb.lib.EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[]{ p0 };
            
            req = preInvoke(2);
            JEntityFactory fct = (JEntityFactory)bf;
            PName pk = null;
            try {
                jctx = (JEntityContext)fct.getJContext(null);
                Object remote = jctx.getInstance();
                bb = (org.objectweb.cow.WorkflowModel.JOnASWfResource252385733Bean) remote;
                inv.bean = bb;
                checkSecurity(inv);
              
                // The handle's concrete class depends on the active RMI protocol: under iiop it is
                // a JHandleIIOP whose EJB object yields the key, otherwise a JEntityHandle that
                // holds the key itself; either key is cast to String before decoding.
                String protocol = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
                TraceEjb.interp.log(BasicLevel.DEBUG,
                    "Current protocol=" + protocol);
                
                if (protocol.equals("iiop")) {
                    pk = decode((String)(((JHandleIIOP)p0).
                        getEJBObject().getPrimaryKey()));
                } else {
                    pk = decode((String)((JEntityHandle)p0).getPK());
                }
                
                // The switch for the key hands back the context bound to it in the current
                // transaction, and that context, not the lookup context jctx, is marked removed.
                JEntitySwitch  e = (JEntitySwitch) fct.getEJB(pk);
                JEntityContext e_jctx =(JEntityContext) e.getICtx(req.currTx,
                    jctx);
                req.bmcalled = true;
                e_jctx.setRemoved();
            } catch(AccessLocalException e) {
                throw  new AccessException("Security Exception thrown by an enterprise Bean", e);

            } catch (RuntimeException e) {
                req.sysExc = e;
                throw new RemoteException(e.getMessage());
            }            catch (Error e) {
                req.sysExc = e;
                throw new RemoteException(
                "Error thrown by an enterprise Bean", e);
            } catch (RemoteException ex) {
                req.sysExc = ex;
                throw ex;
            } catch(PException e) {
                req.sysExc = e;
                throw new RemoteException("JORM PException thrown",e);
            } finally {
                // do not release the context !
                postInvoke(req);
            }
        } catch(RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    
    public void remove(Object p0 )
        throws RemoteException,RemoveException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try{
            JEntityContext jctx = null;
            RequestCtx req = null;
            org.objectweb.cow.WorkflowModel.JOnASWfResource252385733Bean bb = null;
            org.objectweb.jonas_ejb.lib.EJBInvocation inv =
                new org.objectweb.jonas_ejb.lib.EJBInvocation();
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[]{ p0 };
            
            req = preInvoke(2);
            boolean completed = false;
            JEntityFactory fct = (JEntityFactory)bf;
            PName pk = null;
            try {
                // The factory is switched into this mode before the finder context is taken, ahead
                // of the lookup below.
                fct.dummyFinderException(true);
                jctx = (JEntityContext)fct.getJContext(null);
                Object remote = jctx.getInstance();
                bb = (org.objectweb.cow.WorkflowModel.JOnASWfResource252385733Bean) remote;
                inv.bean = bb;
                checkSecurity(inv);
                
                // The key must be a String or null; any other type fails the cast and is reported
                // through the RuntimeException handler.
                pk = decode((String) p0);
                JEntitySwitch e = fct.getEJB(pk);
                jctx.setEntitySwitch(e);
                // The bean's finder runs for the decoded key before the context is swapped; a
                // FinderException from it becomes a RemoteException carrying only its text.
                bb.ejbFindByPrimaryKey((PName)pk);
                // jctx now refers to the switch's own context for the transaction, so completed
                // keeps the finally block from releasing that entity context.
                jctx = (JEntityContext) e.getICtx(req.currTx, jctx);
                completed = true;
                req.bmcalled = true;
                jctx.setRemoved();
                
            } catch(AccessLocalException e) {
                throw  new AccessException("Security Exception thrown by an enterprise Bean", e);

            } catch (RuntimeException e) {
                req.sysExc = e;
                throw new RemoteException(
                "RuntimeException thrown by an enterprise Bean", e);

            } catch (Error e) {
                req.sysExc = e;
                throw new RemoteException(
                "Error thrown by an enterprise Bean", e);

            } catch (RemoteException ex) {
                req.sysExc = ex;
                throw ex;
            } catch(PException e) {
                req.sysExc = e;
                throw new RemoteException("JORM PException thrown",e);
            } catch(FinderException fe) {
							req.sysExc = fe;
		          throw new RemoteException(fe.toString());
					} finally {
        	        // if we did not generate an entity context, release the finder context
        	        if (!completed && jctx != null) fct.releaseJContext(jctx);
                postInvoke(req);
            }
        } catch(RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
    
    /**
     * Builds the remote object for an entity from the same factory; a RemoteException raised while
     * building it passes through rethrowRmiException first.
     */
    public JEntityRemote createRemoteObject () throws RemoteException {
        try {
            return new JOnASWfResource252385733Remote ((JEntityFactory) bf);
        } catch(RemoteException e) {
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }
        
        /**
         * A null key yields the binder's null name rather than reaching decodeString; any non-null
         * key must be a String or the cast throws.
         */
        public PName decode (Object pk) throws PException,UnsupportedOperationException {
          // The data type of primary key is java.lang.String
          if (pk == null) {
            return ((PClassMapping) bf).getPBinder().getNull();
          } else {
            return ((PClassMapping) bf).getPBinder().decodeString((String) pk);
          }
        }

        /**
         * Both a null reference and a null-valued name give null, the reverse of decode's null
         * case; other names become their String key.
         */
        public Object encode(PName pk) throws PException,UnsupportedOperationException {
          // The data type of primary key is java.lang.String
          if (pk == null || pk.isNull()) {
            return null;
          } else {
            return ((PClassMapping) bf).getPBinder().encodeString(pk);
          }
        }
        
        /**
         * Looks the name up in the factory and casts the switch's remote object to PObject, so the
         * persistence layer receives the entity's remote object for that name.
         */
        public PObject getPObject(PName name) {
          return (PObject) ((JEntityFactory) bf).getEJB(name).getRemote();
        }

    }
