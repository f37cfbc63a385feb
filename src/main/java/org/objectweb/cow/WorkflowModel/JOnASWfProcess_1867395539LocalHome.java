/*
 * Serves as the local home for the workflow process entity: it creates, finds and removes entities
 * by handing each call to a bean instance drawn from the inherited container factory bf. Every
 * public operation builds an EJBInvocation from its arguments, opens a RequestCtx with preInvoke,
 * checks security, runs the bean's create or finder method, and closes the request with postInvoke
 * in a finally block. Bean methods return PName identifiers, which the factory maps to
 * JEntitySwitch objects whose getLocal() is what callers receive. A pooled JEntityContext goes
 * back to the factory only when the flag allright stays false, meaning no switch took ownership of
 * it. decode and encode convert between String keys and PName through the binder of bf cast to
 * PClassMapping, so bf must be both a JEntityFactory and a PClassMapping.
 */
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
 * Besides the WfProcessLocalHome operations, the class implements Coder through decode and encode
 * and PObjectHome through getPObject, all backed by the same factory bf.
 */
public class JOnASWfProcess_1867395539LocalHome extends JEntityLocalHome implements Coder,PObjectHome,WfProcessLocalHome {
  public static final String JONAS_VERSION = "4.3.3";
	/**
	 * Build a JOnASWfProcess_1867395539LocalHome instance
	 * @param edesc  the entity descriptor
	 * @param bf   the container factory
	 */
	public JOnASWfProcess_1867395539LocalHome(EntityDesc edesc,JEntityFactory bf) {
                // The descriptor and factory go to JEntityLocalHome; every method below reads the
                // factory back as bf and casts it to JEntityFactory or PClassMapping.
                super(edesc,bf);
	}


	/**
	 * Creates an instance with the supplied attribute values
	 * @param requester - attribute value
	 * @param processMgr - attribute value
	 * @param processKey - attribute value
	 * @param workflowLevel - attribute value
	 * @return the new entity object
	 * @exception javax.ejb.CreateException if the method fails
	 */
	public WfProcessLocal create(WfRequesterLocal requester, WfProcessMgrLocal processMgr, String processKey, boolean workflowLevel)
	            throws CreateException {

		// Creation runs in a fixed order: take a new switch and context, check security, call
		// _ejbCreate to get the PName, register it with rebindEJB, run ejbPostCreate, then bind
		// the context to the transaction with bindICtx. The local proxy is read from the switch
		// only after postInvoke has closed the request.
		TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation ej_inv = new EJBInvocation();
        // The boolean is boxed with Boolean.valueOf because the argument array holds objects;
        // checkSecurity sees these values through ej_inv.
        Object[] ej_args = { requester, processMgr, processKey, Boolean.valueOf(workflowLevel)};
        ej_inv.methodPermissionSignature = "";
        ej_inv.arguments = ej_args;
	        // The RequestCtx returned here carries currTx, bmcalled and sysExc, which the body
	        // reads and sets; the finally block passes it to postInvoke on every path, including
	        // failures.
	        RequestCtx rctx = preInvoke(2);

   JEntityFactory disp; 
      disp = (JEntityFactory) bf;
      PName res;
      JEntityContext ctx;
      JEntitySwitch jentsw;
	  ctx = null;
      boolean allright = false;
      try {
         // A new switch is taken before the key exists, and the context is attached to it before
         // getInstance so the bean instance already belongs to that switch.
         jentsw = disp.getJEntitySwitch();
         ctx = disp.getJContext(jentsw);
         ctx.setEntitySwitch(jentsw);
   
         JOnASWfProcess_1867395539Bean beanSF = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
         ej_inv.bean = beanSF;
            // The check runs before any bean code; an AccessLocalException it raises is caught
            // below and wrapped in an EJBException.
            checkSecurity(ej_inv); 

         
              // call the create method on the implem
         res = beanSF._ejbCreate( requester , processMgr , processKey ,workflowLevel );
   
         // The context moves to state 2 once the bean has produced its key, before the key is
         // registered with the factory.
         ctx.setState(2);
   
         boolean created = 
            disp.rebindEJB(rctx.currTx, ctx, res);
         rctx.bmcalled = true;
         try {
            beanSF.ejbPostCreate( requester , processMgr , processKey ,workflowLevel );
         } catch (EJBException ex) {
            // If ejbPostCreate fails, the registration is removed only when rebindEJB reported
            // one, and the same exception is rethrown. The outer EJBException handler then stores
            // it in rctx.sysExc, and the finally block releases the context.
            if (created) {
               disp.removeEJB(res);
            }
            // rethrow the exception
            throw ex;
         }
   
         // now, bind the bean to the tx.
         jentsw.bindICtx(rctx.currTx, ctx);
         // allright turns true only after bindICtx has attached the context to the switch; from
         // this point the finally block leaves the context with the switch instead of returning it
         // to the pool.
         allright = true;
          ctx.setNewInstance();
            
         
      }  catch (AccessLocalException ex) {
         // Security failures are wrapped with the original as cause, and this handler does not set
         // rctx.sysExc, unlike the others.
         throw new EJBException("Security Exception thrown by an enterprise Bean",ex);
   
      } catch (EJBException ex) {
         rctx.sysExc = ex;
         throw ex;
   
      }  catch (RuntimeException ex) {
         rctx.sysExc = ex;
         // Other runtime exceptions are stored in rctx.sysExc and wrapped with their cause, so
         // callers of the home see only EJBException.
         throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);
   
      }  catch (Error ex) {
         rctx.sysExc = ex;
         // The Error is turned into part of the message text rather than passed as the cause.
         throw new EJBException("Error thrown by an enterprise Bean"+ex);
   
      }  catch (RemoteException ex) {
         // this should never happend here, but...
         rctx.sysExc = ex;
         // Some call in the try block declares RemoteException, so it must be caught; it is stored
         // and wrapped like the runtime cases.
         throw new EJBException("Remote Exception raised:", ex);
   
      }finally {
         // The context goes back to the pool only if it was never bound; releasing a bound context
         // would take it away from the switch that now owns it.
         if (!allright) {
            if (ctx != null) {
               disp.releaseJContext(ctx);
            }
         }
         // postInvoke runs whether the body returned or threw, so every preInvoke has a matching
         // close.
         postInvoke(rctx);
      }

		// jentsw is always assigned here, because any failure before its assignment leaves the
		// method by an exception.
		return (WfProcessLocal)jentsw.getLocal();
	}

	

	/**
	 * Find the entity with the specified key values
	 * @param processKey - attribute value
	 * @return the corresponding entity object
	 * @exception javax.ejb.FinderException if the method fails
	 */
	public WfProcessLocal findByPrimaryKey(String processKey)
	            throws FinderException {

		// Looks first for a switch the factory already holds for the decoded key and calls the
		// bean finder only when none exists; either way, it returns that switch's local object.
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ej_inv = new EJBInvocation();
		Object[] ej_args = { processKey };
		ej_inv.methodPermissionSignature = "";
        ej_inv.arguments = ej_args;
        RequestCtx rctx = preInvoke(2);

    JEntityFactory disp; 
    JEntityContext ctx;
    JEntitySwitch jentsw;
    PName obj;
    ctx = null;
    boolean allright = false;
    disp = (JEntityFactory) bf;
	try {
        // Unlike create, the context is taken with no switch, and a fresh switch is attached only
        // after the security check passes.
        ctx = disp.getJContext(null);

        JOnASWfProcess_1867395539Bean beanSF = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
        ej_inv.bean = beanSF;
        checkSecurity(ej_inv); 
 
      jentsw = disp.getJEntitySwitch();
      ctx.setEntitySwitch(jentsw);
      // The context is in state 4 while the key is decoded and looked up, then goes back to state
      // 2 before the factory is asked for an existing switch.
      ctx.setState(4);
      rctx.bmcalled = true;
      
      // decode turns the String into a PName through the factory's binder; a null key gives the
      // binder's null name, and a PException from decoding becomes the "decoding PK failed"
      // EJBException below.
      obj = decode(processKey);
      ctx.setState(2);
      // existEJB gives the switch already registered for obj, or null. For example, a second
      // lookup of the same key finds the first lookup's switch, so the bean finder is not called
      // and the fresh switch from above is dropped.
      JEntitySwitch mysw = disp.existEJB(obj);
      if (mysw != null) {
         jentsw = mysw;
         ctx.setEntitySwitch(jentsw);
      } else {
           
           // On a miss, the bean finder supplies the PName, which replaces the decoded one and is
           // then bound to the fresh switch so later lookups find it.
           obj = beanSF.ejbFindByPrimaryKey(processKey);
               
         // bind the new EJB
              disp.bindEJB(obj, jentsw);
      }
      // add the context to the jentsw
      allright = jentsw.tryBindICtx(rctx.currTx,ctx);
           
		 }catch (EJBException ex) {
			rctx.sysExc = ex;
			throw ex;

		 }  catch (RuntimeException ex) {
			 rctx.sysExc = ex;
			 throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);

      }  catch (Error ex) {
         rctx.sysExc = ex;
         throw new EJBException("Error thrown by an enterprise Bean"+ex);

      }  catch (RemoteException ex) {
         // this should never happend here, but...
         rctx.sysExc = ex;
         throw new EJBException("Remote Exception raised:", ex);
			 
      } catch (PException ex) {
         rctx.sysExc = ex;
         // this should never happend here, but...
         throw new EJBException("decoding PK failed", ex);

      } finally {
         if (!allright) {
            if (ctx != null) {
               disp.releaseJContext(ctx);
            }
         }
         postInvoke(rctx);
		}
     // The returned local belongs to whichever switch was chosen above, existing or new.
     return (WfProcessLocal)jentsw.getLocal(); 
    }


	/**
	 * Find the entities with the supplied parameters
	 * @param processMgr - parameter value
	 * @return the corresponding entity objects
	 * @exception javax.ejb.FinderException if the method fails
	 */
	public Collection findByWfProcessMgr(String processMgr) throws FinderException {
		// Collection finders share one pattern: synchronize the factory for the transaction, run
		// the bean's finder, and map each returned PName to its switch's local object, keeping the
		// finder's order in a Vector.
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		Vector result = new Vector();
        EJBInvocation ej_inv = new EJBInvocation();
		Object[] ej_args = { processMgr };
		boolean allright = false;
		ej_inv.methodPermissionSignature = "";
        ej_inv.arguments = ej_args;
        RequestCtx rctx = preInvoke(2);

          JEntityFactory disp;
          JEntityContext ctx;
          PName obj;
          ctx= null;
          JEntitySwitch jes;
          disp = (JEntityFactory) bf;
         
          
		try {
                
            // syncForFind is called with the current transaction before the query, ahead of taking
            // a context or running the finder.
            disp.syncForFind(rctx.currTx);
            ctx = disp.getJContext(null);

            JOnASWfProcess_1867395539Bean beanSF = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
            ej_inv.bean = beanSF;
            checkSecurity(ej_inv); 

         
            ctx.setState(4);
            // bmcalled is set on the request just before the bean finder, whose collection must
            // hold PName elements, since each is cast below.
            rctx.bmcalled = true; Collection col = beanSF.ejbFindByWfProcessMgr((String)processMgr);
         ctx.setState(2);
            
      for (Iterator it=col.iterator();it.hasNext();) {
         obj = (PName)it.next();
						// Null or null-valued names become null entries instead of being skipped,
						// so the result keeps one element per finder result in the same position.
						if (obj == null || obj.isNull()) {
							result.addElement(null);
						} else {
							// getEJB gives the switch for this name, and its getLocal() goes into
							// the result.
							jes = ((JEntityFactory)disp).getEJB(obj);  
							// The single context can be given to only one switch: binding is tried
							// entity by entity until one accepts. For example, with three names
							// where the first refuses and the second accepts, the third is not
							// offered the context. With an empty result no bind is tried, so the
							// context is released and an empty Vector returned.
							if(!allright) allright = jes.tryBindICtx(rctx.currTx, ctx);
							result.addElement(jes.getLocal()); 
						}
         }

  } catch (AccessLocalException ex) {
         throw new EJBException("Security Exception thrown by an enterprise Bean",ex);

  } catch (EJBException ex) {
         rctx.sysExc = ex;
         throw ex;

  } catch (RuntimeException ex) {
      rctx.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);

  } catch (Error ex) {
     rctx.sysExc = ex;
     throw new EJBException("Error thrown by an enterprise Bean"+ex);

  } catch (RemoteException ex) {
         // this should never happend here, but...
         rctx.sysExc = ex;
         throw new EJBException("Remote Exception raised:", ex);

  } finally {
         if (!allright)
             if (ctx != null) disp.releaseJContext(ctx);
  postInvoke(rctx);
        }
      // The Vector is returned only after postInvoke has run; any failure inside the loop throws
      // instead of returning a partial list.
      return result; 
    }

	/**
	 * Find the entities with the supplied parameters
	 * @param requester - parameter value
	 * @return the corresponding entity objects
	 * @exception javax.ejb.FinderException if the method fails
	 */
	public Collection findByWfRequester(String requester) throws FinderException {
		// Same flow as findByWfProcessMgr, with the requester string passed to
		// ejbFindByWfRequester.
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		Vector result = new Vector();
        EJBInvocation ej_inv = new EJBInvocation();
		Object[] ej_args = { requester };
		boolean allright = false;
		ej_inv.methodPermissionSignature = "";
        ej_inv.arguments = ej_args;
        RequestCtx rctx = preInvoke(2);

          JEntityFactory disp;
          JEntityContext ctx;
          PName obj;
          ctx= null;
          JEntitySwitch jes;
          disp = (JEntityFactory) bf;
         
          
		try {
                
            disp.syncForFind(rctx.currTx);
            ctx = disp.getJContext(null);

            JOnASWfProcess_1867395539Bean beanSF = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
            ej_inv.bean = beanSF;
            checkSecurity(ej_inv); 

         
            ctx.setState(4);
            // The cast to String matches the declared parameter type and changes nothing at run
            // time.
            rctx.bmcalled = true; Collection col = beanSF.ejbFindByWfRequester((String)requester);
         ctx.setState(2);
            
      for (Iterator it=col.iterator();it.hasNext();) {
         obj = (PName)it.next();
						if (obj == null || obj.isNull()) {
							result.addElement(null);
						} else {
							jes = ((JEntityFactory)disp).getEJB(obj);  
							if(!allright) allright = jes.tryBindICtx(rctx.currTx, ctx);
							result.addElement(jes.getLocal()); 
						}
         }

  } catch (AccessLocalException ex) {
         throw new EJBException("Security Exception thrown by an enterprise Bean",ex);

  } catch (EJBException ex) {
         rctx.sysExc = ex;
         throw ex;

  } catch (RuntimeException ex) {
      rctx.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);

  } catch (Error ex) {
     rctx.sysExc = ex;
     throw new EJBException("Error thrown by an enterprise Bean"+ex);

  } catch (RemoteException ex) {
         // this should never happend here, but...
         rctx.sysExc = ex;
         throw new EJBException("Remote Exception raised:", ex);

  } finally {
         if (!allright)
             if (ctx != null) disp.releaseJContext(ctx);
  postInvoke(rctx);
        }
      return result; 
    }

	/**
	 * Find the entities with the supplied parameters
	 * @return the corresponding entity objects
	 * @exception javax.ejb.FinderException if the method fails
	 */
	public Collection findAll() throws FinderException {
		// Same flow with no arguments; the empty argument array is still set on the invocation so
		// checkSecurity receives a full EJBInvocation.
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		Vector result = new Vector();
        EJBInvocation ej_inv = new EJBInvocation();
		Object[] ej_args = {  };
		boolean allright = false;
		ej_inv.methodPermissionSignature = "";
        ej_inv.arguments = ej_args;
        RequestCtx rctx = preInvoke(2);

          JEntityFactory disp;
          JEntityContext ctx;
          PName obj;
          ctx= null;
          JEntitySwitch jes;
          disp = (JEntityFactory) bf;
         
          
		try {
                
            disp.syncForFind(rctx.currTx);
            ctx = disp.getJContext(null);

            JOnASWfProcess_1867395539Bean beanSF = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
            ej_inv.bean = beanSF;
            checkSecurity(ej_inv); 

         
            ctx.setState(4);
            // Every entity the bean's findAll query reports goes through the switch mapping below,
            // so each one ends up with a switch registered in the factory.
            rctx.bmcalled = true; Collection col = beanSF.ejbFindAll();
         ctx.setState(2);
            
      for (Iterator it=col.iterator();it.hasNext();) {
         obj = (PName)it.next();
						if (obj == null || obj.isNull()) {
							result.addElement(null);
						} else {
							jes = ((JEntityFactory)disp).getEJB(obj);  
							if(!allright) allright = jes.tryBindICtx(rctx.currTx, ctx);
							result.addElement(jes.getLocal()); 
						}
         }

  } catch (AccessLocalException ex) {
         throw new EJBException("Security Exception thrown by an enterprise Bean",ex);

  } catch (EJBException ex) {
         rctx.sysExc = ex;
         throw ex;

  } catch (RuntimeException ex) {
      rctx.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);

  } catch (Error ex) {
     rctx.sysExc = ex;
     throw new EJBException("Error thrown by an enterprise Bean"+ex);

  } catch (RemoteException ex) {
         // this should never happend here, but...
         rctx.sysExc = ex;
         throw new EJBException("Remote Exception raised:", ex);

  } finally {
         if (!allright)
             if (ctx != null) disp.releaseJContext(ctx);
  postInvoke(rctx);
        }
      return result; 
    }

	/**
	 * Find the entities with the supplied parameters
	 * @return the corresponding entity objects
	 * @exception javax.ejb.FinderException if the method fails
	 */
	public Collection findRoot() throws FinderException {
		// Same no-argument flow as findAll, delegating to ejbFindRoot.
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		Vector result = new Vector();
        EJBInvocation ej_inv = new EJBInvocation();
		Object[] ej_args = {  };
		boolean allright = false;
		ej_inv.methodPermissionSignature = "";
        ej_inv.arguments = ej_args;
        RequestCtx rctx = preInvoke(2);

          JEntityFactory disp;
          JEntityContext ctx;
          PName obj;
          ctx= null;
          JEntitySwitch jes;
          disp = (JEntityFactory) bf;
         
          
		try {
                
            disp.syncForFind(rctx.currTx);
            ctx = disp.getJContext(null);

            JOnASWfProcess_1867395539Bean beanSF = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
            ej_inv.bean = beanSF;
            checkSecurity(ej_inv); 

         
            ctx.setState(4);
            rctx.bmcalled = true; Collection col = beanSF.ejbFindRoot();
         ctx.setState(2);
            
      for (Iterator it=col.iterator();it.hasNext();) {
         obj = (PName)it.next();
						if (obj == null || obj.isNull()) {
							result.addElement(null);
						} else {
							jes = ((JEntityFactory)disp).getEJB(obj);  
							if(!allright) allright = jes.tryBindICtx(rctx.currTx, ctx);
							result.addElement(jes.getLocal()); 
						}
         }

  } catch (AccessLocalException ex) {
         throw new EJBException("Security Exception thrown by an enterprise Bean",ex);

  } catch (EJBException ex) {
         rctx.sysExc = ex;
         throw ex;

  } catch (RuntimeException ex) {
      rctx.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);

  } catch (Error ex) {
     rctx.sysExc = ex;
     throw new EJBException("Error thrown by an enterprise Bean"+ex);

  } catch (RemoteException ex) {
         // this should never happend here, but...
         rctx.sysExc = ex;
         throw new EJBException("Remote Exception raised:", ex);

  } finally {
         if (!allright)
             if (ctx != null) disp.releaseJContext(ctx);
  postInvoke(rctx);
        }
      return result; 
    }

	/**
	 * Find the entities with the supplied parameters
	 * @param time - parameter value
	 * @return the corresponding entity objects
	 * @exception javax.ejb.FinderException if the method fails
	 */
	public Collection findNotStartedOnTime(long time) throws FinderException {
		// Same collection flow, with the time value passed on unchanged to the bean finder.
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		Vector result = new Vector();
        EJBInvocation ej_inv = new EJBInvocation();
		// The primitive time is boxed into a Long so it can sit in the Object argument array used
		// by the security check.
		Object[] ej_args = { new Long(time) };
		boolean allright = false;
		ej_inv.methodPermissionSignature = "";
        ej_inv.arguments = ej_args;
        RequestCtx rctx = preInvoke(2);

          JEntityFactory disp;
          JEntityContext ctx;
          PName obj;
          ctx= null;
          JEntitySwitch jes;
          disp = (JEntityFactory) bf;
         
          
		try {
                
            disp.syncForFind(rctx.currTx);
            ctx = disp.getJContext(null);

            JOnASWfProcess_1867395539Bean beanSF = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
            ej_inv.bean = beanSF;
            checkSecurity(ej_inv); 

         
            ctx.setState(4);
            rctx.bmcalled = true; Collection col = beanSF.ejbFindNotStartedOnTime((long)time);
         ctx.setState(2);
            
      for (Iterator it=col.iterator();it.hasNext();) {
         obj = (PName)it.next();
						if (obj == null || obj.isNull()) {
							result.addElement(null);
						} else {
							jes = ((JEntityFactory)disp).getEJB(obj);  
							if(!allright) allright = jes.tryBindICtx(rctx.currTx, ctx);
							result.addElement(jes.getLocal()); 
						}
         }

  } catch (AccessLocalException ex) {
         throw new EJBException("Security Exception thrown by an enterprise Bean",ex);

  } catch (EJBException ex) {
         rctx.sysExc = ex;
         throw ex;

  } catch (RuntimeException ex) {
      rctx.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);

  } catch (Error ex) {
     rctx.sysExc = ex;
     throw new EJBException("Error thrown by an enterprise Bean"+ex);

  } catch (RemoteException ex) {
         // this should never happend here, but...
         rctx.sysExc = ex;
         throw new EJBException("Remote Exception raised:", ex);

  } finally {
         if (!allright)
             if (ctx != null) disp.releaseJContext(ctx);
  postInvoke(rctx);
        }
      return result; 
    }

	/**
	 * Find the entities with the supplied parameters
	 * @param time - parameter value
	 * @return the corresponding entity objects
	 * @exception javax.ejb.FinderException if the method fails
	 */
	public Collection findNotFinishedOnTime(long time) throws FinderException {
		// Same collection flow as findNotStartedOnTime, delegating to ejbFindNotFinishedOnTime
		// with the same boxed time argument.
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		Vector result = new Vector();
        EJBInvocation ej_inv = new EJBInvocation();
		Object[] ej_args = { new Long(time) };
		boolean allright = false;
		ej_inv.methodPermissionSignature = "";
        ej_inv.arguments = ej_args;
        RequestCtx rctx = preInvoke(2);

          JEntityFactory disp;
          JEntityContext ctx;
          PName obj;
          ctx= null;
          JEntitySwitch jes;
          disp = (JEntityFactory) bf;
         
          
		try {
                
            disp.syncForFind(rctx.currTx);
            ctx = disp.getJContext(null);

            JOnASWfProcess_1867395539Bean beanSF = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
            ej_inv.bean = beanSF;
            checkSecurity(ej_inv); 

         
            ctx.setState(4);
            rctx.bmcalled = true; Collection col = beanSF.ejbFindNotFinishedOnTime((long)time);
         ctx.setState(2);
            
      for (Iterator it=col.iterator();it.hasNext();) {
         obj = (PName)it.next();
						if (obj == null || obj.isNull()) {
							result.addElement(null);
						} else {
							jes = ((JEntityFactory)disp).getEJB(obj);  
							if(!allright) allright = jes.tryBindICtx(rctx.currTx, ctx);
							result.addElement(jes.getLocal()); 
						}
         }

  } catch (AccessLocalException ex) {
         throw new EJBException("Security Exception thrown by an enterprise Bean",ex);

  } catch (EJBException ex) {
         rctx.sysExc = ex;
         throw ex;

  } catch (RuntimeException ex) {
      rctx.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);

  } catch (Error ex) {
     rctx.sysExc = ex;
     throw new EJBException("Error thrown by an enterprise Bean"+ex);

  } catch (RemoteException ex) {
         // this should never happend here, but...
         rctx.sysExc = ex;
         throw new EJBException("Remote Exception raised:", ex);

  } finally {
         if (!allright)
             if (ctx != null) disp.releaseJContext(ctx);
  postInvoke(rctx);
        }
      return result; 
    }

	/**
	 * Find the entities with the supplied parameters
	 * @param time - parameter value
	 * @return the corresponding entity objects
	 * @exception javax.ejb.FinderException if the method fails
	 */
	public Collection findFinishedEarlier(long time) throws FinderException {
		// Same collection flow, delegating to ejbFindFinishedEarlier with the boxed time argument.
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		Vector result = new Vector();
        EJBInvocation ej_inv = new EJBInvocation();
		Object[] ej_args = { new Long(time) };
		boolean allright = false;
		ej_inv.methodPermissionSignature = "";
        ej_inv.arguments = ej_args;
        RequestCtx rctx = preInvoke(2);

          JEntityFactory disp;
          JEntityContext ctx;
          PName obj;
          ctx= null;
          JEntitySwitch jes;
          disp = (JEntityFactory) bf;
         
          
		try {
                
            disp.syncForFind(rctx.currTx);
            ctx = disp.getJContext(null);

            JOnASWfProcess_1867395539Bean beanSF = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
            ej_inv.bean = beanSF;
            checkSecurity(ej_inv); 

         
            ctx.setState(4);
            rctx.bmcalled = true; Collection col = beanSF.ejbFindFinishedEarlier((long)time);
         ctx.setState(2);
            
      for (Iterator it=col.iterator();it.hasNext();) {
         obj = (PName)it.next();
						if (obj == null || obj.isNull()) {
							result.addElement(null);
						} else {
							jes = ((JEntityFactory)disp).getEJB(obj);  
							if(!allright) allright = jes.tryBindICtx(rctx.currTx, ctx);
							result.addElement(jes.getLocal()); 
						}
         }

  } catch (AccessLocalException ex) {
         throw new EJBException("Security Exception thrown by an enterprise Bean",ex);

  } catch (EJBException ex) {
         rctx.sysExc = ex;
         throw ex;

  } catch (RuntimeException ex) {
      rctx.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);

  } catch (Error ex) {
     rctx.sysExc = ex;
     throw new EJBException("Error thrown by an enterprise Bean"+ex);

  } catch (RemoteException ex) {
         // this should never happend here, but...
         rctx.sysExc = ex;
         throw new EJBException("Remote Exception raised:", ex);

  } finally {
         if (!allright)
             if (ctx != null) disp.releaseJContext(ctx);
  postInvoke(rctx);
        }
      return result; 
    }

	/**
	 * Find the entities with the supplied parameters
	 * @param time - parameter value
	 * @return the corresponding entity objects
	 * @exception javax.ejb.FinderException if the method fails
	 */
	public Collection findFinishedTooLate(long time) throws FinderException {
		// Same collection flow, delegating to ejbFindFinishedTooLate with the boxed time argument.
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		Vector result = new Vector();
        EJBInvocation ej_inv = new EJBInvocation();
		Object[] ej_args = { new Long(time) };
		boolean allright = false;
		ej_inv.methodPermissionSignature = "";
        ej_inv.arguments = ej_args;
        RequestCtx rctx = preInvoke(2);

          JEntityFactory disp;
          JEntityContext ctx;
          PName obj;
          ctx= null;
          JEntitySwitch jes;
          disp = (JEntityFactory) bf;
         
          
		try {
                
            disp.syncForFind(rctx.currTx);
            ctx = disp.getJContext(null);

            JOnASWfProcess_1867395539Bean beanSF = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
            ej_inv.bean = beanSF;
            checkSecurity(ej_inv); 

         
            ctx.setState(4);
            rctx.bmcalled = true; Collection col = beanSF.ejbFindFinishedTooLate((long)time);
         ctx.setState(2);
            
      for (Iterator it=col.iterator();it.hasNext();) {
         obj = (PName)it.next();
						if (obj == null || obj.isNull()) {
							result.addElement(null);
						} else {
							jes = ((JEntityFactory)disp).getEJB(obj);  
							if(!allright) allright = jes.tryBindICtx(rctx.currTx, ctx);
							result.addElement(jes.getLocal()); 
						}
         }

  } catch (AccessLocalException ex) {
         throw new EJBException("Security Exception thrown by an enterprise Bean",ex);

  } catch (EJBException ex) {
         rctx.sysExc = ex;
         throw ex;

  } catch (RuntimeException ex) {
      rctx.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);

  } catch (Error ex) {
     rctx.sysExc = ex;
     throw new EJBException("Error thrown by an enterprise Bean"+ex);

  } catch (RemoteException ex) {
         // this should never happend here, but...
         rctx.sysExc = ex;
         throw new EJBException("Remote Exception raised:", ex);

  } finally {
         if (!allright)
             if (ctx != null) disp.releaseJContext(ctx);
  postInvoke(rctx);
        }
      return result; 
    }

	/**
	 * Remove the entity with the specified primary key
	 * @param primaryKey the primary key
	 * @exception javax.ejb.RemoveException if the method fails
	 * @exception javax.ejb.EJBException on functional error when remove 
	 * the entity
	 */
	public void remove(Object primaryKey)
	    throws RemoveException, EJBException {

		// Removal decodes the key, looks up its switch, runs the bean's primary-key finder on the
		// decoded name, takes the context the switch holds for the current transaction, and marks
		// that context removed.
		TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation ej_inv = new EJBInvocation();
		Object[] ej_args = { primaryKey };
        ej_inv.methodPermissionSignature = "";
        ej_inv.arguments = ej_args;
        RequestCtx rctx = preInvoke(2);

        JEntityFactory disp;
        JEntityContext ctx;
		ctx= null;
        disp = (JEntityFactory) bf;
		boolean allright = false;
		PName pk;
        try {
            // This call on the factory comes first in the try block, before a context is taken.
            disp.dummyFinderException(true);
            ctx = disp.getJContext(null);

		    JOnASWfProcess_1867395539Bean beanSF = (JOnASWfProcess_1867395539Bean) ctx.getInstance();
		    ej_inv.bean = beanSF;
		    checkSecurity(ej_inv);

		    // get the object ...
		    pk = decode((String) primaryKey);
		    JEntitySwitch jentsw = disp.getEJB(pk);
		    ctx.setEntitySwitch(jentsw);
                    // The finder's result is not used; the call runs with the pooled instance
                    // attached to this key's switch.
                    beanSF.ejbFindByPrimaryKey( pk);
		    // ctx is replaced by the context the switch holds for the current transaction, so
		    // setRemoved below marks that one and not the pooled context taken earlier.
		    ctx = (JEntityContext) jentsw.getICtx(rctx.currTx,ctx);
                    // allright is set as soon as the switch supplies its context, so the finally
                    // block does not release the context now held in ctx.
                    allright = true;
                     rctx.bmcalled = true;
		    ctx.setRemoved();
            

        } catch (EJBException ex) {
            rctx.sysExc = ex;
            throw ex;

        }  catch (RuntimeException ex) {
            rctx.sysExc = ex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",ex);

        }  catch (Error ex) {
	         rctx.sysExc = ex;
	         throw new EJBException("Error thrown by an enterprise Bean"+ex);

        } catch (RemoteException ex) {
            // this should never happend here, but...
            rctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);

        } catch (PException ex) {
            rctx.sysExc = ex;
            // A PException from decoding the key is stored and wrapped with its cause.
            throw new EJBException("JORM PException thrown", ex);

	 		   } catch (FinderException ex) {
				   rctx.sysExc = ex;
				   // A FinderException raised in the try block is changed into an EJBException
				   // that keeps only its text, not the exception as cause.
				   throw new EJBException(ex.toString());
				   
        } finally {
            if (!allright) {
               if (ctx != null) {
                  disp.releaseJContext(ctx);
                }
            }
            postInvoke(rctx);
        }
    }
    
	/**
	 * Creates an uninitialized Local
	 * @return the Local
	 */
	public JEntityLocal createLocalObject() {
		// The new local object is tied to this home's factory; its fields are not set here.
		return new JOnASWfProcess_1867395539Local((JEntityFactory)bf);
	}



	
        /**
         * A null argument maps to the binder's null PName instead of failing, and any non-null
         * argument must be a String for decodeString.
         */
        public PName decode(Object obj)
                        throws PException, UnsupportedOperationException {
            if (obj == null) return ((PClassMapping)bf).getPBinder().getNull();
            return ((PClassMapping)bf).getPBinder().decodeString((String)obj);
        }

        /**
         * The reverse of decode: a missing or null-valued name encodes to null, and any other name
         * becomes its string form from the binder.
         */
        public Object encode(PName path)
                        throws PException, UnsupportedOperationException {
          if (path == null || path.isNull())return null;
            return ((PClassMapping)bf).getPBinder().encodeString(path);
        }

    /**
     * Looks up the switch for pk through the factory and returns its local object; the cast
     * requires that local object to be a PObject.
     */
    public PObject getPObject(PName pk) {
      return (PObject)((JEntityFactory)bf).getEJB(pk).getLocal();
    }

}
