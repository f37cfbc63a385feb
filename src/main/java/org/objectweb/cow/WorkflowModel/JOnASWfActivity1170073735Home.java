/*
 * Serves as the remote home of the activity entity bean: it creates instances, runs the finders,
 * removes beans, and converts primary-key strings to and from persistent names (PName). Each
 * business method follows the same path. preInvoke opens a request context, a pooled bean context
 * is taken from the factory, and security is checked against an EJBInvocation that carries the
 * arguments. The bean's create or finder method then runs, and the persistent name it yields is
 * bound to an entity switch whose remote reference goes back to the caller. The inherited field bf
 * is shared by all methods, cast to JEntityFactory or PClassMapping as needed; a finally block
 * returns any unbound context to the factory and then calls postInvoke, and the outer catch passes
 * each RemoteException through RmiUtility.rethrowRmiException before rethrowing it.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.FinderException;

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
import org.omg.WorkflowModel.JOnASWfActivity1170073735Remote;
import org.omg.WorkflowModel.WfActivity;

/**
 * Implements Coder (decode/encode) and PObjectHome (getPObject) alongside the bean's home
 * interface, so the persistence side can use this same object to map keys and to reach instances
 * by name.
 */
public class JOnASWfActivity1170073735Home extends JEntityHome implements Coder, PObjectHome, WfActivityHome {

  public final static String JONAS_VERSION = "4.3.3";
  
  /**
   * Constructor of the home for EntityBeans.
   * @param ed deployment descriptor for the Entity bean
   * @param bf Bean factory of the Entity bean
   */
  public JOnASWfActivity1170073735Home(EntityDesc ed, JEntityFactory bf) throws RemoteException {
    // The superclass keeps bf, which every method below casts to JEntityFactory, and decode/encode
    // cast to PClassMapping, so the factory passed here must support both.
    super(ed, bf);
  }

  /**
   * Creates a bean instance, binds it to a new entity switch and
   * returns its remote reference.
   */
  public WfActivity create(WfProcessLocal wfProcess, String title, WfActivityMgrLocal wfActivityMgr, String state)
         throws javax.ejb.CreateException, RemoteException{    
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      // The invocation object carries the call arguments and, once set below, the bean instance,
      // so that checkSecurity can judge the caller's permission for this method.
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      ejbInv.arguments = new Object[] { wfProcess, title, wfActivityMgr, state };
      // The request context opened here supplies currTx, the transaction used for every binding
      // below; its sysExc and bmcalled fields are filled in along the way and handed to postInvoke
      // in the finally block, which runs on every path.
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec =null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext c = null;
      // Becomes true only after the context has been bound to the switch; until then the finally
      // block treats the context as unowned and gives it back to the factory.
      boolean keyC = false;
    
      try {
        // A new switch is taken before the instance exists and attached to the context, so the
        // bean's create code already runs with a switch in place.
        es = bf.getJEntitySwitch();
        c = bf.getJContext(es);
        c.setEntitySwitch(es);
        
        JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)c.getInstance();
        ejbInv.bean = ctx;
        checkSecurity(ejbInv);
        // _ejbCreate returns the persistent name of the new instance; that name is the key under
        // which the switch and context are registered just below.
        PName e = ctx._ejbCreate(wfProcess, title, wfActivityMgr, state);
        c.setState(2);
        // The boolean result records whether rebindEJB made a binding; it decides whether a
        // failing ejbPostCreate must undo that binding with removeEJB.
        boolean rebound = bf.rebindEJB(reqCtx.currTx, c, e);
        // Set after the bean's create method has run, so postInvoke can tell that a bean method
        // was invoked in this request.
        reqCtx.bmcalled=true;
        try {
          // If ejbPostCreate throws EJBException, the binding made above is removed so no entry
          // remains for a half-built instance; EJBException is a RuntimeException, so after the
          // rethrow the handler below wraps it in a RemoteException.
          ctx.ejbPostCreate(wfProcess, title, wfActivityMgr, state);
        } catch(javax.ejb.EJBException ejbe) { 
          if(rebound)
            bf.removeEJB(e);
          throw ejbe;
        }
        // Binding the context to the switch in the current transaction hands ownership of the
        // context to the switch, which is why keyC is set right after and the finally block then
        // leaves the context alone.
        es.bindICtx(reqCtx.currTx, c);
        keyC = true;
        c.setNewInstance();
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        // Runtime exceptions and errors are recorded in sysExc before being wrapped, so postInvoke
        // sees the system failure even though the caller receives a RemoteException.
        reqCtx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } finally {
        // Gives the context back only when it was taken but never bound; a failure before
        // getJContext leaves c null and nothing to release.
        if(!keyC && c != null) 
          bf.releaseJContext(c);
          
        postInvoke(reqCtx);
      }    
      // es is non-null here because the try block either assigned it first thing or threw, in
      // which case this line is never reached.
      return (WfActivity)es.getRemote();
    } catch (RemoteException re) {
      // Every RemoteException leaving the method passes through rethrowRmiException first; the
      // plain rethrow after it is what runs when that call returns normally.
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Looks up the bean by its primary key and returns its remote reference.
   */
  public WfActivity findByPrimaryKey(String primaryKey) throws FinderException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      ejbInv.arguments = new Object[] { primaryKey};
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec =null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext context = null;
      boolean bound = false;
    
      try {
        // The context is taken without a switch because the instance's switch is only known once
        // the key has been decoded and looked up.
        context = bf.getJContext(null);
        JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)context.getInstance();
        ejbInv.bean = ctx;
        checkSecurity(ejbInv);
        
        // A fresh switch is prepared in case the name is not bound yet; if existEJB finds one
        // already, this fresh switch is dropped in favour of the existing one.
        es = bf.getJEntitySwitch();
        context.setEntitySwitch(es);
        context.setState(4);
        reqCtx.bmcalled = true;
        
        // decode turns the string into a persistent name: a null key gives the binder's null name,
        // and a key the binder cannot decode raises PException, reported below as "decoding PK
        // failed".
        PName e = decode(primaryKey);
        context.setState(2);
        // Reusing an existing switch keeps one switch per name; only when none exists does the
        // bean's finder run and the new switch get bound under the name it returns.
        JEntitySwitch existing = bf.existEJB(e);
        
        if (existing != null) {
          es = existing;
          context.setEntitySwitch(es);
        } else {
          // A FinderException from the bean's finder is not caught in this method; it leaves
          // unchanged after the finally block has released the context and called postInvoke.
          e = ctx.ejbFindByPrimaryKey((String)primaryKey);
          bf.bindEJB(e, es);
        }
        context.setState(2);
        // tryBindICtx may refuse the context; bound then stays false and the finally block
        // releases it, but the remote reference of the switch is still returned.
        bound = es.tryBindICtx(reqCtx.currTx, context);
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        reqCtx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } catch (org.objectweb.jorm.api.PException pe) {
        reqCtx.sysExc = pe;
        // PException can only come from decode here, so its wrapper message names the key
        // decoding.
        throw new RemoteException("decoding PK failed", pe);
      } finally {
        if(!bound && context != null) 
          bf.releaseJContext(context);
          
        postInvoke(reqCtx);
      }    
      return (WfActivity)es.getRemote();
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Runs the finder and returns the remote references of the found beans;
   * null primary keys give null entries.
   */
  public Collection findByWfProcess(String entityID) throws FinderException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      // Collects one entry per name the finder returns, in the finder's order.
      Vector v = new Vector();
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      ejbInv.arguments = new Object[] { entityID};
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec = null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext context = null;
      boolean gotAContext = false;
      
      try {
        // The factory is synchronised with the current transaction before a context is taken and
        // before the bean's query runs.
        bf.syncForFind(reqCtx.currTx);
        context = bf.getJContext(null);
        JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)context.getInstance();
        ejbInv.bean = ctx;
        checkSecurity(ejbInv);
        
        // The context is held in state 4 while the bean's finder runs and put back to state 2 once
        // it returns.
        context.setState(4);
        reqCtx.bmcalled = true;
        // The bean finder returns persistent names, not beans; each name is mapped to a remote
        // reference in the loop below.
        Collection collection = ctx.ejbFindByWfProcess((String)entityID);
        context.setState(2);
        Iterator it = collection.iterator();
        
        // Null or null-valued names are kept as null entries so the result has as many entries as
        // the finder's collection; for example names [a, null, b] give [remote(a), null,
        // remote(b)].
        while (it.hasNext()) {
          PName e = (PName)it.next();
            
          if (e == null || e.isNull()) {
            v.addElement(null);
          } else {
            // getEJB yields the switch for the name; unlike the single-result finders, no existEJB
            // check is made here.
            es = bf.getEJB(e);
            // Only the first switch that accepts the context keeps it; after that, later names
            // skip the bind. If the collection is empty, holds only null names, or no switch
            // accepts, the finally block releases the context.
            if(!gotAContext) 
              gotAContext = es.tryBindICtx(reqCtx.currTx, context);
            v.addElement(es.getRemote());
          }
        }
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        reqCtx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } finally {
        if(!gotAContext && context != null) 
          bf.releaseJContext(context);
          
        postInvoke(reqCtx);
      }    
      // An empty finder result gives an empty Vector rather than null.
      return v;
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Runs the finder and returns the remote references of the found beans;
   * null primary keys give null entries.
   */
  public Collection findByWfActivityMgr(String entityID) throws FinderException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      Vector v = new Vector();
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      ejbInv.arguments = new Object[] { entityID};
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec = null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext context = null;
      boolean gotAContext = false;
      
      try {
        bf.syncForFind(reqCtx.currTx);
        context = bf.getJContext(null);
        JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)context.getInstance();
        ejbInv.bean = ctx;
        checkSecurity(ejbInv);
        
        context.setState(4);
        reqCtx.bmcalled = true;
        // Same steps as findByWfProcess: sync, take a context, check security, run the bean finder
        // between states 4 and 2, then map each name to a remote reference or a null entry.
        Collection collection = ctx.ejbFindByWfActivityMgr((String)entityID);
        context.setState(2);
        Iterator it = collection.iterator();
        
        while (it.hasNext()) {
          PName e = (PName)it.next();
            
          if (e == null || e.isNull()) {
            v.addElement(null);
          } else {
            es = bf.getEJB(e);
            if(!gotAContext) 
              gotAContext = es.tryBindICtx(reqCtx.currTx, context);
            v.addElement(es.getRemote());
          }
        }
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        reqCtx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } finally {
        if(!gotAContext && context != null) 
          bf.releaseJContext(context);
          
        postInvoke(reqCtx);
      }    
      // The Vector holds remote references and null entries only, never raw names.
      return v;
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Runs the finder and returns the remote references of the found beans;
   * null primary keys give null entries.
   */
  public Collection findByIdInstanceAndByWfProcessAndNotFinished(String entityID1, String entityID2) throws FinderException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      Vector v = new Vector();
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      // Both string arguments go into the invocation for the security check and are then passed
      // unchanged to the bean's finder.
      ejbInv.arguments = new Object[] { entityID1, entityID2};
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec = null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext context = null;
      boolean gotAContext = false;
      
      try {
        bf.syncForFind(reqCtx.currTx);
        context = bf.getJContext(null);
        JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)context.getInstance();
        ejbInv.bean = ctx;
        checkSecurity(ejbInv);
        
        context.setState(4);
        reqCtx.bmcalled = true;
        // Only the finder called differs from findByWfProcess; the name-to-reference mapping and
        // context handling below are identical.
        Collection collection = ctx.ejbFindByIdInstanceAndByWfProcessAndNotFinished((String)entityID1, (String)entityID2);
        context.setState(2);
        Iterator it = collection.iterator();
        
        while (it.hasNext()) {
          PName e = (PName)it.next();
            
          if (e == null || e.isNull()) {
            v.addElement(null);
          } else {
            es = bf.getEJB(e);
            if(!gotAContext) 
              gotAContext = es.tryBindICtx(reqCtx.currTx, context);
            v.addElement(es.getRemote());
          }
        }
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        reqCtx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } finally {
        if(!gotAContext && context != null) 
          bf.releaseJContext(context);
          
        postInvoke(reqCtx);
      }    
      // The finder's order and null entries are kept as they are.
      return v;
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Runs the finder and returns the remote reference of the found bean,
   * or null when nothing was found.
   */
  public WfActivity findByWfProcessAndByKey(String entityID1, String entityID2) throws FinderException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      ejbInv.arguments = new Object[] { entityID1, entityID2};
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec =null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext context = null;
      boolean bound = false;
    
      try {
        // Unlike findByPrimaryKey, this finder synchronises with the transaction first, since it
        // runs a query rather than decoding a given key.
        bf.syncForFind(reqCtx.currTx);
        context = bf.getJContext(null);
        JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)context.getInstance();
        ejbInv.bean = ctx;
        checkSecurity(ejbInv);
        
        es = bf.getJEntitySwitch();
        context.setEntitySwitch(es);
        context.setState(4);
        reqCtx.bmcalled = true;
        
        // The single name returned by the bean's finder decides the result; no key decoding
        // happens in this method.
        PName e = ctx.ejbFindByWfProcessAndByKey((String)entityID1, (String)entityID2);
        
        // Returning inside the try still runs the finally block: bound is false, so the context is
        // released and postInvoke is called, and the caller gets null rather than an exception.
        if (e == null || e.isNull())
          return null;
          
        context.setState(2);
        // As in findByPrimaryKey, an existing switch for the name is reused and the prepared one
        // is bound only when none exists yet.
        JEntitySwitch existing = bf.existEJB(e);
        
        if (existing != null) {
          es = existing;
          context.setEntitySwitch(es);
        } else
          bf.bindEJB(e, es);
          
        context.setState(2);
        // If the switch refuses the context, the finally block releases it; the remote reference
        // is returned either way.
        bound = es.tryBindICtx(reqCtx.currTx, context);
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        reqCtx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } finally {
        if(!bound && context != null) 
          bf.releaseJContext(context);
          
        postInvoke(reqCtx);
      }    
      return (WfActivity)es.getRemote();
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Runs the finder and returns the remote references of the found beans;
   * null primary keys give null entries.
   */
  public Collection findNotFinishedOnTime(long entityID) throws FinderException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      Vector v = new Vector();
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      // The primitive argument is boxed into a Long because the argument array holds objects; the
      // bean finder below still receives the primitive.
      ejbInv.arguments = new Object[] { new Long(entityID)};
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec = null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext context = null;
      boolean gotAContext = false;
      
      try {
        bf.syncForFind(reqCtx.currTx);
        context = bf.getJContext(null);
        JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)context.getInstance();
        ejbInv.bean = ctx;
        checkSecurity(ejbInv);
        
        context.setState(4);
        reqCtx.bmcalled = true;
        // Same mapping as the other collection finders; only the finder and the long argument
        // differ.
        Collection collection = ctx.ejbFindNotFinishedOnTime((long)entityID);
        context.setState(2);
        Iterator it = collection.iterator();
        
        while (it.hasNext()) {
          PName e = (PName)it.next();
            
          if (e == null || e.isNull()) {
            v.addElement(null);
          } else {
            es = bf.getEJB(e);
            if(!gotAContext) 
              gotAContext = es.tryBindICtx(reqCtx.currTx, context);
            v.addElement(es.getRemote());
          }
        }
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        reqCtx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } finally {
        if(!gotAContext && context != null) 
          bf.releaseJContext(context);
          
        postInvoke(reqCtx);
      }    
      // A Vector with null entries for null names, or empty when the finder found nothing.
      return v;
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Runs the finder and returns the remote references of the found beans;
   * null primary keys give null entries.
   */
  public Collection findFinishedEarlier(long entityID) throws FinderException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      Vector v = new Vector();
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      // The long argument is boxed only for the invocation record; security checking sees the
      // Long.
      ejbInv.arguments = new Object[] { new Long(entityID)};
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec = null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext context = null;
      boolean gotAContext = false;
      
      try {
        bf.syncForFind(reqCtx.currTx);
        context = bf.getJContext(null);
        JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)context.getInstance();
        ejbInv.bean = ctx;
        checkSecurity(ejbInv);
        
        context.setState(4);
        reqCtx.bmcalled = true;
        // Finder results are mapped to remote references exactly as in findNotFinishedOnTime.
        Collection collection = ctx.ejbFindFinishedEarlier((long)entityID);
        context.setState(2);
        Iterator it = collection.iterator();
        
        while (it.hasNext()) {
          PName e = (PName)it.next();
            
          if (e == null || e.isNull()) {
            v.addElement(null);
          } else {
            es = bf.getEJB(e);
            if(!gotAContext) 
              gotAContext = es.tryBindICtx(reqCtx.currTx, context);
            v.addElement(es.getRemote());
          }
        }
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        reqCtx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } finally {
        if(!gotAContext && context != null) 
          bf.releaseJContext(context);
          
        postInvoke(reqCtx);
      }    
      // Entries follow the finder's order.
      return v;
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Runs the finder and returns the remote references of the found beans;
   * null primary keys give null entries.
   */
  public Collection findFinishedTooLate(long entityID) throws FinderException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      Vector v = new Vector();
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      // Boxed for the argument array, as in the other long-argument finders.
      ejbInv.arguments = new Object[] { new Long(entityID)};
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec = null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext context = null;
      boolean gotAContext = false;
      
      try {
        bf.syncForFind(reqCtx.currTx);
        context = bf.getJContext(null);
        JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)context.getInstance();
        ejbInv.bean = ctx;
        checkSecurity(ejbInv);
        
        context.setState(4);
        reqCtx.bmcalled = true;
        // Only the bean finder called differs from the other long-argument finders.
        Collection collection = ctx.ejbFindFinishedTooLate((long)entityID);
        context.setState(2);
        Iterator it = collection.iterator();
        
        while (it.hasNext()) {
          PName e = (PName)it.next();
            
          if (e == null || e.isNull()) {
            v.addElement(null);
          } else {
            es = bf.getEJB(e);
            if(!gotAContext) 
              gotAContext = es.tryBindICtx(reqCtx.currTx, context);
            v.addElement(es.getRemote());
          }
        }
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        reqCtx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } finally {
        if(!gotAContext && context != null) 
          bf.releaseJContext(context);
          
        postInvoke(reqCtx);
      }    
      // Null names appear as null entries in the returned Vector.
      return v;
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Runs the finder and returns the remote references of the found beans;
   * null primary keys give null entries.
   */
  public Collection findFinishedBeforeMinTime(long entityID) throws FinderException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      Vector v = new Vector();
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      // Boxed for the argument array, as in the other long-argument finders.
      ejbInv.arguments = new Object[] { new Long(entityID)};
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec = null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext context = null;
      boolean gotAContext = false;
      
      try {
        bf.syncForFind(reqCtx.currTx);
        context = bf.getJContext(null);
        JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)context.getInstance();
        ejbInv.bean = ctx;
        checkSecurity(ejbInv);
        
        context.setState(4);
        reqCtx.bmcalled = true;
        // Only the bean finder called differs; context and mapping handling are the same.
        Collection collection = ctx.ejbFindFinishedBeforeMinTime((long)entityID);
        context.setState(2);
        Iterator it = collection.iterator();
        
        while (it.hasNext()) {
          PName e = (PName)it.next();
            
          if (e == null || e.isNull()) {
            v.addElement(null);
          } else {
            es = bf.getEJB(e);
            if(!gotAContext) 
              gotAContext = es.tryBindICtx(reqCtx.currTx, context);
            v.addElement(es.getRemote());
          }
        }
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        reqCtx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } finally {
        if(!gotAContext && context != null) 
          bf.releaseJContext(context);
          
        postInvoke(reqCtx);
      }    
      // An empty finder result gives an empty Vector.
      return v;
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Marks the bean designated by the handle as removed; the primary key is
   * read from the handle according to the current RMI protocol.
   */
  public void remove(javax.ejb.Handle handle) throws RemoteException, javax.ejb.RemoveException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      ejbInv.arguments = new Object[] { handle };
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec = null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext context = null;
      
      try {
        // The context starts without a switch; the one actually marked removed is the one the
        // instance's switch hands back further down.
        context = bf.getJContext(null);
          
        JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)context.getInstance();
        ejbInv.bean = ctx;
        PName pk;
        checkSecurity(ejbInv);
        // The current RMI protocol name decides how the key is read: under "iiop" the handle is a
        // JHandleIIOP and the key comes from its EJBObject, otherwise it is a JEntityHandle read
        // with getPK. A handle of the other type fails its cast with a ClassCastException.
        String wcurrent = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
        TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol="+wcurrent);
        
        if (wcurrent.equals("iiop")){
          javax.ejb.EJBObject ejbo = ((JHandleIIOP)handle).getEJBObject();
          String oid = (String)ejbo.getPrimaryKey();
          // In both branches the key must be a String, since decode is given the key cast to
          // String.
          pk = decode(oid);
        } else {
          Object oid = ((JEntityHandle)handle).getPK();
          pk= decode((String)oid);
        }
        
        // getICtx on the switch for the decoded name, in the current transaction, returns the
        // context to use; it replaces the local variable before setRemoved marks it.
        context = bf.getEJB(pk).getICtx(reqCtx.currTx, context);
        reqCtx.bmcalled = true;
        context.setRemoved();
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        reqCtx.sysExc = re;
        // Unlike the other handlers, this one keeps only the message of the runtime exception, not
        // the exception itself as cause.
        throw new RemoteException(re.getMessage());
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } catch (org.objectweb.jorm.api.PException pe){
        reqCtx.sysExc = pe;
        // PException here comes from decoding the key read from the handle.
        throw new RemoteException("JORM PException thrown", pe);
      } finally {
        // This method has no release step in its finally block; only postInvoke runs there.
        postInvoke(reqCtx);
      }    
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Checks that the bean with the given primary key exists and marks it as removed.
   */
  public void remove(Object primaryKey) throws RemoteException, javax.ejb.RemoveException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      ejbInv.arguments = new Object[] { primaryKey};
      RequestCtx reqCtx = preInvoke(2);
      JEntityContext jec = null;
      JEntitySwitch es = null;
      JEntityFactory bf = (JEntityFactory) this.bf;
      JEntityContext context = null;
      boolean gotAnIContext = false;
      
      try {
          // Called on the factory first thing, before a context is taken.
          bf.dummyFinderException(true);
          context = bf.getJContext(null);
          
          JOnASWfActivity1170073735Bean ctx = (JOnASWfActivity1170073735Bean)context.getInstance();
    
          ejbInv.bean = ctx;
        
          checkSecurity(ejbInv);

          // The key must be a String; any other type fails the cast and is reported as a
          // RemoteException through the RuntimeException handler.
          PName pk = decode((String)primaryKey);
          // The switch is looked up by the decoded name and attached to the context before the
          // bean's finder runs.
          es = bf.getEJB(pk);
          context.setEntitySwitch(es);
          // The bean's finder confirms the instance exists; a FinderException from it is caught
          // below and turned into a RemoteException carrying its text, so callers see no
          // FinderException from this method.
          ctx.ejbFindByPrimaryKey(pk);
          // From here the context belongs to the switch, so gotAnIContext stops the finally block
          // from releasing it.
          context = es.getICtx(reqCtx.currTx, context);
          gotAnIContext = true;
          reqCtx.bmcalled=true;
          context.setRemoved();
      } catch (javax.ejb.AccessLocalException ale) {
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ale);
      } catch (java.lang.RuntimeException re) {
        reqCtx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      } catch (java.lang.Error er) {
        reqCtx.sysExc = er;
        throw new RemoteException("Error thrown by an enterprise Bean", er);
      } catch (RemoteException re) {
        reqCtx.sysExc = re;
        throw re;
      } catch (org.objectweb.jorm.api.PException pe){
        reqCtx.sysExc = pe;
        throw new RemoteException("JORM PException thrown", pe);
      } catch (javax.ejb.FinderException e) {
        reqCtx.sysExc = e;
        throw new RemoteException(e.toString());
      } finally {
        if(!gotAnIContext && context != null) 
          bf.releaseJContext(context);
          
        postInvoke(reqCtx);
      }    
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }


  
  /**
   * Builds a new remote object tied to the factory; a RemoteException from its constructor passes
   * through rethrowRmiException like the other methods.
   */
  public JEntityRemote createRemoteObject() throws RemoteException {
    try {
      return (new JOnASWfActivity1170073735Remote((JEntityFactory)bf));
    } catch (RemoteException re) {
      org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(re);
      throw re;
    }
  }
  
  /**
   * A null key maps to the binder's null name and any other key is cast to String and decoded, so
   * a non-String key fails with ClassCastException and a malformed string with PException.
   */
  public PName decode(Object key) throws PException, UnsupportedOperationException {
    return (key==null) ? ((PClassMapping) bf).getPBinder().getNull(): 
                         ((PClassMapping) bf).getPBinder().decodeString((String)key);
  }
  
  /**
   * Inverse of decode: a null name or one whose isNull is true gives null, so decode(encode(n))
   * yields the binder's null name again for any null-valued n.
   */
  public java.lang.Object encode(PName O) throws PException, UnsupportedOperationException {
    return (O==null || O.isNull()) ? null : ((PClassMapping) bf).getPBinder().encodeString(O);
  }
  
  /**
   * Looks up the switch for the name and returns its remote object; the cast requires that remote
   * object to be a PObject.
   */
  public PObject getPObject (PName  key){
    JEntityFactory bf = (JEntityFactory) this.bf;
    JEntitySwitch es = bf.getEJB(key);
    return (PObject)es.getRemote();
  }
}
