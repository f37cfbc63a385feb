/*
 * Creates and removes stateful WfAssignmentIterator session beans for remote clients. create asks
 * the factory for a new stateful switch, takes a pooled context for it, binds the context under
 * the current transaction, checks security, runs the bean's ejbCreate and returns the switch's
 * remote reference. remove(Handle) resolves the handle to its EJBObject and removes that. Both
 * bracket their work with preInvoke and postInvoke on one RequestCtx, store system failures in
 * ctx.sysExc and report them as RemoteException, which an outer catch sends through
 * RmiUtility.rethrowRmiException.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.JStatefulContext;
import org.objectweb.jonas_ejb.container.JStatefulFactory;
import org.objectweb.jonas_ejb.container.JStatefulSwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.WorkflowModel.JOnASWfAssignmentIterator1579090783Remote;
import org.omg.WorkflowModel.WfAssignmentIterator;

public class JOnASWfAssignmentIterator1579090783Home extends JSessionHome implements WfAssignmentIteratorHome {


  public static final String JONAS_VERSION = "4.3.3";

  /**
   * Constructor
   */
   public JOnASWfAssignmentIterator1579090783Home(SessionDesc ed, JSessionFactory bfact) throws RemoteException {
 super(ed, bfact);
  }


  /**
   * The steps run in a fixed order: the switch is created before the context can be taken for it,
   * and the context is bound before the bean instance is fetched from it.
   */
  public WfAssignmentIterator create(String arg0) throws CreateException, RemoteException{

    // Trace
    try {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    // Invocation context
    EJBInvocation invok = new EJBInvocation();
    invok.methodPermissionSignature = "";
    invok.arguments = new Object[] {arg0};

    // The finally block passes this request context to postInvoke whether create succeeds or
    // throws.
    RequestCtx ctx = preInvoke(0);

    JStatefulSwitch jss;
     JSessionFactory bf = (JSessionFactory) this.bf;


     try {

      // Call the factory createEJB
      jss = (JStatefulSwitch) bf.createEJB();

      // Get a free context from the pool.
      JSessionContext _ctx = bf.getJContext(jss);
      // Stores the context on the request context so that later stages of this call can reach it.
      ctx.ejbContext = _ctx;

      // Bind the context and get a free bean instance from the pool.
      jss.bindICtx(ctx.currTx, (JStatefulContext) _ctx);
      org.objectweb.cow.WorkflowModel.WfAssignmentIteratorBean jbean = (org.objectweb.cow.WorkflowModel.WfAssignmentIteratorBean) _ctx.getInstance();

      invok.bean = jbean;

      // Check access.
      checkSecurity(invok);

      // Bean method called
      ctx.bmcalled = true;

      // Call the EJB
      jbean.ejbCreate(arg0);


      // The state changes only after ejbCreate returns normally; if ejbCreate throws, this line is
      // skipped.
      _ctx.setState(2);

    } catch (AccessLocalException e) {
      // A security failure is turned into a RemoteException without being stored in ctx.sysExc,
      // unlike runtime errors and Errors.
      throw new RemoteException("Security Exception thrown by an enterprise Bean", (Exception)e);
    } catch (RuntimeException err) {
      ctx.sysExc = err;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", (Exception)err);
    } catch (Error err) {
      ctx.sysExc = err;
      throw  new RemoteException("Error thrown by an enterprise Bean" ,err);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      // Release context
      postInvoke(ctx);
    }

    // The return comes after the finally block, so postInvoke has already run when the remote
    // reference is handed back.
    return (WfAssignmentIterator)jss.getRemote();

    } catch (RemoteException e) {
        // This covers RemoteExceptions from the whole body, including those thrown by the inner
        // catch blocks; if rethrowRmiException returns normally, the original exception is
        // rethrown.
        RmiUtility.rethrowRmiException(e);
        throw e;
    }
}



  /**
   * Removal is delegated to the EJBObject behind the handle, and security is checked before the
   * handle is resolved.
   */
  public void remove(Handle handle)
    throws RemoteException, RemoveException {

    // Trace
    try {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    // Invocation context
    EJBInvocation invok = new EJBInvocation();
    invok.methodPermissionSignature = "";
    invok.arguments = new Object[] {handle};

    RequestCtx ctx = preInvoke(0);

    // Do the remove.
    Object eo = null;
    try {
      // Check security.
      checkSecurity(invok);
      eo = handle.getEJBObject();
      // The flag is set only after the handle has been resolved, just before the remove call.
      ctx.bmcalled = true;
      ((EJBObject) eo).remove();
    } catch (AccessLocalException e) {
      throw new RemoteException("Security Exception thrown by an enterprise Bean", (Exception)e);
    } catch (RuntimeException err) {
      ctx.sysExc = err;
      throw new RemoteException("RuntimeException thrown by an enterprise Bean", (Exception)err);
    } catch (Error err) {
      ctx.sysExc = err;
      throw  new RemoteException("Error thrown by an enterprise Bean" ,err);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw e;
    } finally {
      postInvoke(ctx);
    }

    return;

   } catch (RemoteException e) {
       RmiUtility.rethrowRmiException(e);
       throw e;
   }
  }

  public JSessionRemote createRemoteObject() throws RemoteException {
    try {

    // The cast requires the factory to be a JStatefulFactory.
    return new JOnASWfAssignmentIterator1579090783Remote((JStatefulFactory) this.bf);

    } catch (RemoteException e) {
        RmiUtility.rethrowRmiException(e);
        throw e;
    }
  }

}
