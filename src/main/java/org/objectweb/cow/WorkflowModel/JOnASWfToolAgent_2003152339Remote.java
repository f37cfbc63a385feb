/*
 * Makes an entity bean's business methods callable from remote clients. Each call is forwarded to
 * the bean instance that the container provides for the caller's transaction. Every forwarding
 * method runs the same sequence. It records the arguments in an EJBInvocation, opens a request
 * context with preInvoke, and fetches the instance through the inherited bs field using that
 * context's transaction. It then runs checkSecurity, sets bmcalled, calls the bean, and closes
 * with postInvoke in a finally block. Failures reach the caller as RemoteException or its subclass
 * AccessException, passed through RmiUtility before being rethrown. Handles follow the current RMI
 * protocol, and primary keys go through the home's Coder.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.AccessException;
import java.rmi.RemoteException;
import java.util.Map;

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
import org.w3c.dom.Element;

/**
 * The EJBObject for JOnASWfToolAgent_2003152339 Bean
 *
 */
public class JOnASWfToolAgent_2003152339Remote extends      JEntityRemote 
                 implements PObject, WfToolAgent {

    /**
      * constructor
      **/
    public JOnASWfToolAgent_2003152339Remote (JEntityFactory ef) throws RemoteException {
        // Only the factory is passed on. The bs field, preInvoke, postInvoke and checkSecurity
        // used by every method below are all inherited from JEntityRemote rather than declared
        // here.
        super(ef); 
    }



    /**
     * Picks the handle class from the name of the RMI protocol that the Carol configuration
     * reports as current. An IIOP handle is returned for "iiop", and the bean-specific handle
     * class for any other name. Both kinds are built from this object, so the handle points back
     * to this remote reference.
     */
    public Handle getHandle() {
         // Looked up on every call and never cached, so two calls made under different current
         // protocols can return different handle types.
         String proto = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
         TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + proto);
         // String.equals is case-sensitive, so only the exact lowercase name selects JHandleIIOP;
         // any other spelling falls to the else branch.
         if (proto.equals("iiop")) {
            return new JHandleIIOP(this);
         } else { 
            return new JOnASWfToolAgent_2003152339Handle(this);
         }
    }



    
    /**
     * This is the template every business method below repeats. Because this method returns
     * nothing, a normal return simply means the bean call, the security check and postInvoke all
     * completed without throwing.
     */
    public void setParameters (String parameters) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         // A new EJBInvocation is built on each call, so no arguments or bean reference carry over
         // from one invocation to the next.
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         // The array mirrors the parameter list in order, so checkSecurity receives the same
         // values the bean will get.
         ei.arguments = new Object[] { parameters };
         // This must come first because it produces ctx, whose currTx selects the instance below.
         // It sits outside the inner try, so if it throws, postInvoke is skipped and the exception
         // goes straight to the outer catch. Every method passes the same argument 2.
         RequestCtx ctx = preInvoke(2);
         try {
            // The local bs (the bean) shadows the inherited field, hence this.bs. The context is
            // requested for the transaction in ctx.currTx, and its instance is cast to the
            // concrete bean class so its business methods can be called.
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            // The bean is attached before checkSecurity, so the check is given both the target
            // instance and the arguments.
            ei.bean = bs;
            checkSecurity(ei);
            // Set only after the security check has passed, immediately before entering the bean.
            // A call rejected by checkSecurity therefore reaches postInvoke without this method
            // having set bmcalled.
            ctx.bmcalled = true; 
            bs.setParameters ( parameters );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            // Runs on every exit from the inner try: normal completion, return, or any of the
            // throws above. Each preInvoke that returned is therefore paired with exactly one
            // postInvoke.
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            // RmiUtility sees the exception first. If that call returns normally, the next line
            // rethrows the original, so this path never ends without an exception.
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * Same sequence as setParameters but with an empty argument array. The bean's value is
     * computed inside the try, and postInvoke runs before the caller receives it.
     */
    public String getParameters () throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[] {  };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            // The returned value is evaluated before the finally clause, so postInvoke cannot
            // alter what is returned, though it could still replace it by throwing.
            return bs.getParameters (    );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * All four strings are forwarded in declared order, and the bean's int result is returned
     * untouched. A failure inside the bean never shows up as a special int value here; it arrives
     * as one of the exceptions above.
     */
    public int connectToolAgent (String applicationName, String username, String password, String processName) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         // Array positions 0 to 3 hold applicationName, username, password and processName,
         // matching the order of the bean call on the line that invokes it.
         ei.arguments = new Object[] { applicationName, username, password, processName };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.connectToolAgent ( applicationName, username, password, processName );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * Forwards one int to the bean and returns its int result, with the usual exception mapping
     * around it.
     */
    public int disconnectToolAgent (int AgentId) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         // EJBInvocation.arguments is an Object array, so the primitive is boxed. For AgentId 7
         // the array holds a single Integer(7), while the bean itself still receives the primitive
         // 7.
         ei.arguments = new Object[] { new Integer(AgentId) };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.disconnectToolAgent ( AgentId );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * The six-argument overload. The two ints are boxed and placed at the ends of the array, the
     * strings and the Map sit in between, and the bean receives the original primitives.
     */
    public String invokeApplication (int sessionId, String appName, String processId, String processInstanceId, Map params, int flags) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         // For sessionId 3 and flags 0 the array becomes Integer(3), appName, processId,
         // processInstanceId, params, Integer(0). The Map slot holds the same reference the caller
         // passed in.
         ei.arguments = new Object[] { new Integer(sessionId), appName, processId, processInstanceId, params, new Integer(flags) };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.invokeApplication ( sessionId, appName, processId, processInstanceId, params, flags );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * The no-argument overload dispatches to the bean's own no-argument invokeApplication. Here
     * ei.arguments is empty, whereas the overload above records six elements.
     */
    public String invokeApplication () throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[] {  };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.invokeApplication (    );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * The DOM Element produced by the bean is returned as received, after postInvoke has run.
     */
    public Element requestAppStatus (int sessionId, String processId, String applicationInstanceId) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         // sessionId is boxed at index 0, followed by processId and applicationInstanceId in
         // parameter order.
         ei.arguments = new Object[] { new Integer(sessionId), processId, applicationInstanceId };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.requestAppStatus ( sessionId, processId, applicationInstanceId );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * Same argument layout as requestAppStatus; only the bean method called and the int result
     * type differ.
     */
    public int terminateApp (int sessionId, String processId, String applicationInstanceId) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[] { new Integer(sessionId), processId, applicationInstanceId };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.terminateApp ( sessionId, processId, applicationInstanceId );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * The bean's boolean is returned as is. Any failure arrives as an exception rather than as
     * false, so a false result always comes from the bean itself.
     */
    public boolean sendEvent2ToolAgent (int sessionId, Element workflowProcessEvent) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         // The Element is stored by reference next to the boxed sessionId. For sessionId 12 the
         // array is Integer(12) followed by the event element.
         ei.arguments = new Object[] { new Integer(sessionId), workflowProcessEvent };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.sendEvent2ToolAgent ( sessionId, workflowProcessEvent );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * Takes a single boxed sessionId and returns the Element the bean builds, with the usual
     * request context wrapped around it.
     */
    public Element getToolAgentAttributeList (int sessionId) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[] { new Integer(sessionId) };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.getToolAgentAttributeList ( sessionId );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * Two arguments are recorded for checkSecurity: the boxed sessionId and the attributeId
     * string, in that order.
     */
    public Element getToolAgentAttributeById (int sessionId, String attributeId) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[] { new Integer(sessionId), attributeId };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.getToolAgentAttributeById ( sessionId, attributeId );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * Even this simple read goes through the full sequence of request context, transaction-bound
     * instance lookup and security check before reaching the bean.
     */
    public String getToolAgentType () throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[] {  };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.getToolAgentType (    );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * Setter counterpart of getToolAgentType. A normal return means the bean accepted the value
     * without throwing, and postInvoke has already run.
     */
    public void setToolAgentType (String value) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[] { value };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            bs.setToolAgentType ( value );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * Read accessor using the same routing as getToolAgentType, with an empty argument array.
     */
    public String getToolAgentCategory () throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[] {  };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.getToolAgentCategory (    );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * The single value is the only recorded argument; the method returns nothing, and all failures
     * surface as RemoteException or AccessException.
     */
    public void setToolAgentCategory (String value) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[] { value };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            bs.setToolAgentCategory ( value );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * Returns the bean's String as is. Unlike the int sessionId parameters of the methods above,
     * nothing here is boxed, because there are no arguments.
     */
    public String getToolAgentSessionId () throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[] {  };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            return bs.getToolAgentSessionId (    );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * Last of the property setters. It records value at index 0 and follows the same failure
     * mapping, so an exception from the bean leaves the caller with a RemoteException.
     */
    public void setToolAgentSessionId (String value) throws RemoteException {
      TraceEjb.interp.log(BasicLevel.DEBUG,"");
      JOnASWfToolAgent_2003152339Bean bs;
      EJBInvocation ei;       
      try {
         ei = new EJBInvocation();
         ei.methodPermissionSignature = "";
         ei.arguments = new Object[] { value };
         RequestCtx ctx = preInvoke(2);
         try {
            bs = (JOnASWfToolAgent_2003152339Bean) (this.bs.getICtx(ctx.currTx, true).getInstance());
            ei.bean = bs;
            checkSecurity(ei);
            ctx.bmcalled = true; 
            bs.setToolAgentSessionId ( value );
         } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
         } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
         } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
         } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;     
         } finally { 
            postInvoke(ctx);
         }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
      }
    }

    /**
     * Differs from the business methods in three ways. checkSecurity runs before any context is
     * fetched, ei.bean is never filled, and no bean method is called. Instead, the entity context
     * for the current transaction is flagged through setRemoved.
     */
    public void remove() throws RemoteException, RemoveException {
       TraceEjb.interp.log(BasicLevel.DEBUG,"");
       try {
          EJBInvocation ei = new EJBInvocation();
          ei.methodPermissionSignature = "";
          ei.arguments = new Object[] { };
          RequestCtx ctx = preInvoke(2);
          try {
            // Because ei.bean is not set here, the check has only the empty argument array to go
            // on.
            checkSecurity(ei);
            // No local bs exists in this method, so bs here is the inherited field. The cast to
            // JEntityContext is needed to reach setRemoved.
            JEntityContext jeCtx = ((JEntityContext)bs.getICtx(ctx.currTx, true));
            ctx.bmcalled = true;
            // The removal mark is placed on the context inside the request, and postInvoke(ctx)
            // still follows in the finally clause.
            jeCtx.setRemoved();
          } catch (AccessLocalException ex) {
            throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", ex);
          } catch (java.lang.RuntimeException ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", ex);
          } catch (java.lang.Error ex) {
            ctx.sysExc = ex;
            throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", ex);
          } catch (java.rmi.RemoteException ex) {
            ctx.sysExc = ex;
            throw ex;
          } finally {
            postInvoke(ctx);
          }
       } catch (java.rmi.RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
       }
    }

    /**
     * The superclass holds the key as a PName, and the home, cast to Coder, encodes it into the
     * key that callers see. Any failure, including a ClassCastException when the home is not a
     * Coder, is logged at ERROR and rethrown as the unchecked EJBException.
     */
    public Object getPrimaryKey() {
      try {
         return ((Coder) getEJBHome()).encode((PName)super.getPrimaryKey());
      } catch (Exception e) {
         TraceEjb.interp.log(BasicLevel.ERROR,"Impossible to translate the PName in Primary key",e);
      
         throw new javax.ejb.EJBException ("Impossible to translate the PName in Primary key",e);
      }
    }

    /**
     * Returns the stored PName directly, skipping the Coder encoding and the error handling of
     * getPrimaryKey. A key that is not a PName fails here with a plain ClassCastException.
     */
    public PName getPName() {
         return (PName)super.getPrimaryKey();
    }


}
