/*
 * Exposes one workflow-activity entity to remote clients: each business call goes through the
 * container's preInvoke, fetches the bean instance for the request's transaction from bs, runs
 * checkSecurity, delegates to the bean, and ends with postInvoke once preInvoke has succeeded.
 * Failures are mapped onto RMI exceptions, with runtime faults and errors recorded in req.sysExc
 * before wrapping, and a final RmiUtility pass over any RemoteException. Handles are chosen by the
 * active Carol protocol, and the stored JORM PName is encoded into a client key through the home
 * acting as a Coder. The two relationship accessors take a lighter path with no access check and
 * report failures as EJBException.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.AccessException;
import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Joins the remote entity behaviour inherited from JEntityRemote with the WfActivityModel business
 * interface, the PObject identity accessors and the relationship helper interface, so the same
 * object answers remote business calls and the helper's relationship get and set.
 */
public class JOnASWfActivityModel2043171725Remote
   extends JEntityRemote
   
   implements PObject, WfActivityModel, JOnASWfActivityModelCoherenceHelper {
   //Contructor 
   public JOnASWfActivityModel2043171725Remote(JEntityFactory f)
         throws RemoteException {
      super(f);
   }

   /* 
   *      Returns the EJBObject reference type dependent handle value
    */
   public Handle getHandle() {
      //get the current protocol type 
      String currentProtocol = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
      TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol="+currentProtocol);
      // Exact, case-sensitive comparison: only the name "iiop" yields a JHandleIIOP, and every
      // other protocol name falls through to the class-specific handle.
      if (currentProtocol.equals("iiop")) {
         return new JHandleIIOP(this);
      } else {
         return new JOnASWfActivityModel2043171725Handle(this);
      }
   }

   /* 
   *      Business method key attribute getter
    */
   public String getKey()
         throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      try {
         // Create the EJB Invocation object  
         EJBInvocation ei = new EJBInvocation();
         // An empty permission signature and an empty argument array describe this no-argument
         // call; ei is built before the request so that checkSecurity later sees these fields
         // together with the bean.
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[]{};
         // Call the preInvoke() method
         RequestCtx req = preInvoke(2);
         // preInvoke sits outside this try, so if it throws, its RemoteException goes straight to
         // the outer catch and postInvoke never runs for a request that was not opened.
         try {
            // The context is looked up by the transaction preInvoke put in req.currTx; the true
            // flag here differs from the relationship accessors further down, which pass false.
            JOnASWfActivityModel2043171725Bean _bean = (JOnASWfActivityModel2043171725Bean) bs.
                  getICtx(req.currTx, true).
                  getInstance();
            // The bean is stored in ei before checkSecurity runs, so the check is made with the
            // target instance already attached.
            ei.bean = _bean;
            //call checkSecurity()
            checkSecurity(ei);
            //call setbmcalled()
            req.bmcalled = true;
            // Reached only when checkSecurity did not throw and after bmcalled was set, so
            // bmcalled is true only for calls that passed the check.
            return _bean.getKey();
         } catch (AccessLocalException rex) {
            // A throw from a catch clause skips its sibling catches, so this AccessException does
            // not reach the RemoteException handler below and sysExc stays unset; it still runs
            // finally and reaches the outer catch.
            throw new AccessException(
                  "Security Exception thrown by an enterprise Bean", rex);
         } catch (RuntimeException rex2) {
            // Unchecked bean failures are recorded in sysExc for postInvoke and wrapped in a
            // RemoteException, the type remote callers are declared to receive.
            req.sysExc = rex2;
            throw new java.rmi.RemoteException(
                  "RuntimeException thrown by an enterprise Bean", rex2);
         } catch (java.lang.Error er) {
            // Errors are handled the same way as runtime exceptions: recorded, then wrapped.
            req.sysExc = er;
            throw new java.rmi.RemoteException(
                  "Error thrown by an enterprise Bean", er);
         } catch (java.rmi.RemoteException rex2) {
            // A RemoteException is already the declared type, so it is only recorded and rethrown
            // unchanged.
            req.sysExc = rex2;
            throw rex2;
         } finally {
            // Runs on every exit from the inner try, including the throws above; a RemoteException
            // from postInvoke itself replaces any exception in flight and goes to the outer catch.
            postInvoke(req);
         }

      } catch (java.rmi.RemoteException er) {
         // Every RemoteException leaving the method, whether from preInvoke, the bean, the mapping
         // above or postInvoke, passes through RmiUtility.rethrowRmiException first; if that
         // returns normally, the original is rethrown.
         RmiUtility.rethrowRmiException(er);
         throw er;
      }

   }

   /* 
   *      Business method model attribute getter
    */
   public String getModel()
         throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      // Same container round trip as getKey, ending in the bean's getModel.
      try {
         // Create the EJB Invocation object  
         EJBInvocation ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[]{};
         // Call the preInvoke() method
         RequestCtx req = preInvoke(2);
         try {
            JOnASWfActivityModel2043171725Bean _bean = (JOnASWfActivityModel2043171725Bean) bs.
                  getICtx(req.currTx, true).
                  getInstance();
            ei.bean = _bean;
            //call checkSecurity()
            checkSecurity(ei);
            //call setbmcalled()
            req.bmcalled = true;
            return _bean.getModel();
         } catch (AccessLocalException rex) {
            throw new AccessException(
                  "Security Exception thrown by an enterprise Bean", rex);
         } catch (RuntimeException rex2) {
            req.sysExc = rex2;
            throw new java.rmi.RemoteException(
                  "RuntimeException thrown by an enterprise Bean", rex2);
         } catch (java.lang.Error er) {
            req.sysExc = er;
            throw new java.rmi.RemoteException(
                  "Error thrown by an enterprise Bean", er);
         } catch (java.rmi.RemoteException rex2) {
            req.sysExc = rex2;
            throw rex2;
         } finally {
            postInvoke(req);
         }

      } catch (java.rmi.RemoteException er) {
         RmiUtility.rethrowRmiException(er);
         throw er;
      }

   }

   /* 
   *      Business method ancestor attribute setter
    */
   public void setAncestor(java.lang.String ancestor)
         throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      try {
         // Create the EJB Invocation object  
         EJBInvocation ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         // Unlike the getters, the argument array carries the new value, so setAncestor("A1") is
         // described by arguments {"A1"}.
         ei.arguments = new Object[]{ancestor};
         // Call the preInvoke() method
         RequestCtx req = preInvoke(2);
         try {
            JOnASWfActivityModel2043171725Bean _bean = (JOnASWfActivityModel2043171725Bean) bs.
                  getICtx(req.currTx, true).
                  getInstance();
            ei.bean = _bean;
            //call checkSecurity()
            checkSecurity(ei);
            //call setbmcalled()
            req.bmcalled = true;
            // No return value: a successful call leaves the try normally, and postInvoke still
            // runs before the method returns.
            _bean.setAncestor(ancestor);
         } catch (AccessLocalException rex) {
            throw new AccessException(
                  "Security Exception thrown by an enterprise Bean", rex);
         } catch (RuntimeException rex2) {
            req.sysExc = rex2;
            throw new java.rmi.RemoteException(
                  "RuntimeException thrown by an enterprise Bean", rex2);
         } catch (java.lang.Error er) {
            req.sysExc = er;
            throw new java.rmi.RemoteException(
                  "Error thrown by an enterprise Bean", er);
         } catch (java.rmi.RemoteException rex2) {
            req.sysExc = rex2;
            throw rex2;
         } finally {
            postInvoke(req);
         }

      } catch (java.rmi.RemoteException er) {
         RmiUtility.rethrowRmiException(er);
         throw er;
      }

   }

   /* 
   *      Business method model attribute setter
    */
   public void setModel(java.lang.String model)
         throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      try {
         // Create the EJB Invocation object  
         EJBInvocation ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         // Wraps the new model value the same way setAncestor wraps its ancestor.
         ei.arguments = new Object[]{model};
         // Call the preInvoke() method
         RequestCtx req = preInvoke(2);
         try {
            JOnASWfActivityModel2043171725Bean _bean = (JOnASWfActivityModel2043171725Bean) bs.
                  getICtx(req.currTx, true).
                  getInstance();
            ei.bean = _bean;
            //call checkSecurity()
            checkSecurity(ei);
            //call setbmcalled()
            req.bmcalled = true;
            _bean.setModel(model);
         } catch (AccessLocalException rex) {
            throw new AccessException(
                  "Security Exception thrown by an enterprise Bean", rex);
         } catch (RuntimeException rex2) {
            req.sysExc = rex2;
            throw new java.rmi.RemoteException(
                  "RuntimeException thrown by an enterprise Bean", rex2);
         } catch (java.lang.Error er) {
            req.sysExc = er;
            throw new java.rmi.RemoteException(
                  "Error thrown by an enterprise Bean", er);
         } catch (java.rmi.RemoteException rex2) {
            req.sysExc = rex2;
            throw rex2;
         } finally {
            postInvoke(req);
         }

      } catch (java.rmi.RemoteException er) {
         RmiUtility.rethrowRmiException(er);
         throw er;
      }

   }

   /* 
   *      Business method ancestor attribute getter
    */
   public String getAncestor()
         throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      try {
         // Create the EJB Invocation object  
         EJBInvocation ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[]{};
         // Call the preInvoke() method
         RequestCtx req = preInvoke(2);
         try {
            JOnASWfActivityModel2043171725Bean _bean = (JOnASWfActivityModel2043171725Bean) bs.
                  getICtx(req.currTx, true).
                  getInstance();
            ei.bean = _bean;
            //call checkSecurity()
            checkSecurity(ei);
            //call setbmcalled()
            req.bmcalled = true;
            // Same sequence as getKey, ending in the bean's getAncestor.
            return _bean.getAncestor();
         } catch (AccessLocalException rex) {
            throw new AccessException(
                  "Security Exception thrown by an enterprise Bean", rex);
         } catch (RuntimeException rex2) {
            req.sysExc = rex2;
            throw new java.rmi.RemoteException(
                  "RuntimeException thrown by an enterprise Bean", rex2);
         } catch (java.lang.Error er) {
            req.sysExc = er;
            throw new java.rmi.RemoteException(
                  "Error thrown by an enterprise Bean", er);
         } catch (java.rmi.RemoteException rex2) {
            req.sysExc = rex2;
            throw rex2;
         } finally {
            postInvoke(req);
         }

      } catch (java.rmi.RemoteException er) {
         RmiUtility.rethrowRmiException(er);
         throw er;
      }

   }

   /* 
   *      Removes the entity
    */
   public void remove()
         throws RemoteException, RemoveException {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      try {
         // Create the EJB Invocation object  
         EJBInvocation ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[]{};
         // Call the preInvoke() method
         RequestCtx req = preInvoke(2);

         //method not holding the transaction but needs to check access rights
         try {
            // Unlike the business methods, the access check runs before the context is fetched and
            // ei.bean is never set; removal is then only flagged on the context through
            // setRemoved, inside the same preInvoke and postInvoke bracket.
            checkSecurity(ei);
            JEntityContext ctx = bs.getICtx(req.currTx, true);
            //call setbmcalled()
            req.bmcalled = true;
            //call set removed 
            ctx.setRemoved();
         } catch (AccessLocalException rex) {
            throw new AccessException(
                  "Security Exception thrown by an enterprise Bean", rex);
         } catch (RuntimeException rex2) {
            req.sysExc = rex2;
            throw new java.rmi.RemoteException(
                  "RuntimeException thrown by an enterprise Bean", rex2);
         } catch (java.lang.Error er) {
            req.sysExc = er;
            throw new java.rmi.RemoteException(
                  "Error thrown by an enterprise Bean", er);
         } catch (java.rmi.RemoteException rex2) {
            req.sysExc = rex2;
            throw rex2;
         } finally {
            postInvoke(req);
         }

      } catch (java.rmi.RemoteException er) {
         RmiUtility.rethrowRmiException(er);
         throw er;
      }

   }

   //----------------------------------------
   @Override
   public Object getPrimaryKey() {
      // The key is held as a JORM PName and the home, cast to Coder, encodes it into the value
      // clients see; any failure, including a failed cast, is logged at ERROR and rethrown as
      // EJBException.
      try {
         return ((Coder) getEJBHome()).
               encode((PName) super.getPrimaryKey());
      } catch (Exception e) {
         TraceEjb.interp.log(BasicLevel.ERROR,
                             "Impossible to translate the PName in Primary key",
                             e);
         throw new EJBException(
               "Impossible to translate the PName in Primary key", e);
      }
   }

   public PName getPName() {
      // Returns the stored PName as is, without the Coder encoding that getPrimaryKey applies.
      return (PName) super.getPrimaryKey();
   }

   //----------------------------------------


   public JOnASWfActivityMgrCoherenceHelper jonasGetJonasCMRWfActivityMgr_to_WfActivityModel() {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      RequestCtx req = null;
      JOnASWfActivityModel2043171725Bean bean;
      JOnASWfActivityMgrCoherenceHelper result = null;
      try {
         // There is no EJBInvocation or checkSecurity on this path, and a RemoteException from
         // preInvoke becomes an EJBException because the helper interface declares no checked
         // exceptions.
         req = preInvoke(3);
      } catch (RemoteException e) {
         throw new EJBException("Remote Exception raised:", e);
      }
      try {

         // req is non-null here, since a failed preInvoke has already left the method.
         bean = (JOnASWfActivityModel2043171725Bean) bs.getICtx(req.
               currTx, false).
               getInstance();
         req.bmcalled = true;
         result = bean.
               jonasGetJonasCMRWfActivityMgr_to_WfActivityModel();
      } catch (javax.ejb.EJBException rex) {
         // EJBException is a RuntimeException, so this catch must stay ahead of the
         // RuntimeException one, or it would be wrapped a second time.
         req.sysExc = rex;
         throw rex;
      } catch (RuntimeException rex) {
         req.sysExc = rex;
         throw new javax.ejb.EJBException(
               "RuntimeException thrown by an enterprise Bean", rex);
      } catch (java.lang.Error er) {
         req.sysExc = er;
         throw new javax.ejb.EJBException(
               "Error thrown by an enterprise Bean" + er);
      } catch (java.rmi.RemoteException rex) {
         req.sysExc = rex;
         throw new EJBException("Remote Exception raised:", rex);
      } finally {
         try {
            // A RemoteException from postInvoke becomes an EJBException and replaces any exception
            // already propagating from the catches above.
            postInvoke(req);
         } catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
         }
      }

      // Null only when the bean itself returned null; every failure leaves through an exception
      // before this line.
      return result;
   }

   public void jonasSetJonasCMRWfActivityMgr_to_WfActivityModel(JOnASWfActivityMgrCoherenceHelper value) {
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      RequestCtx req = null;
      JOnASWfActivityModel2043171725Bean bean;

      try {
         req = preInvoke(3);
      } catch (RemoteException e) {
         throw new EJBException("Remote Exception raised:", e);
      }
      try {

         bean = (JOnASWfActivityModel2043171725Bean) bs.getICtx(req.
               currTx, false).
               getInstance();
         req.bmcalled = true;
         // Mirrors the getter above, but passes value to the bean and returns nothing.
         bean.
               jonasSetJonasCMRWfActivityMgr_to_WfActivityModel(value);
      } catch (javax.ejb.EJBException rex) {
         req.sysExc = rex;
         throw rex;
      } catch (RuntimeException rex) {
         req.sysExc = rex;
         throw new javax.ejb.EJBException(
               "RuntimeException thrown by an enterprise Bean", rex);
      } catch (java.lang.Error er) {
         req.sysExc = er;
         throw new javax.ejb.EJBException(
               "Error thrown by an enterprise Bean" + er);
      } catch (java.rmi.RemoteException rex) {
         req.sysExc = rex;
         throw new EJBException("Remote Exception raised:", rex);
      } finally {
         try {
            postInvoke(req);
         } catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
         }
      }

   }

}
