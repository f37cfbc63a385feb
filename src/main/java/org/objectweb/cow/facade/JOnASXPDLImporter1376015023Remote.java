/*
 * Runs remote calls on the XPDL importer session bean inside the container. Each method builds an
 * EJBInvocation, calls preInvoke to get a request context, fetches the instance context for the
 * current transaction, checks security and then does the work, with postInvoke run in a finally
 * block. Runtime exceptions and errors are recorded in the context's sysExc before postInvoke and
 * are rethrown wrapped in RemoteException, while security failures become AccessException. Every
 * RemoteException leaving a method passes through RmiUtility.rethrowRmiException first.
 */
package org.objectweb.cow.facade;

import java.rmi.AccessException;
import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

// Remote method invocation outside JVM
public class JOnASXPDLImporter1376015023Remote extends JSessionRemote implements XPDLImporter {
  /**
   * Construct a remote EJBObject for the given session factory.
   *
   * @param factory  My session factory.
   *
   * @exception java.rmi.RemoteException rmi exception
   */
  public JOnASXPDLImporter1376015023Remote(JSessionFactory factory) throws RemoteException {
    // The factory goes to JSessionRemote; preInvoke, postInvoke, checkSecurity and the bs field
    // used below are inherited, not declared here.
    super(factory);
  }

  public void importXPDL(java.lang.String theString1, java.lang.String theString2) throws RemoteException{
    TraceEjb.interp.log(BasicLevel.DEBUG,"");
    try
    {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] { theString1, theString2 };
      RequestCtx rctx = null;
      // preInvoke runs outside the inner try, so if it throws, postInvoke is not called and the
      // exception goes straight to the outer catch.
      rctx = preInvoke(2);
      try
      {
        JSessionContext iCtx = bs.getICtx(rctx.currTx);
        XPDLImporterBean beanInstance = (XPDLImporterBean) iCtx.getInstance();
        // inv.bean is set before checkSecurity(inv) runs; in remove the check comes before the
        // context lookup and inv.bean is never set.
        inv.bean = beanInstance;
        checkSecurity(inv);
        // Set only once the security check has passed, so a denied call reaches postInvoke without
        // this method having set it.
        rctx.bmcalled = true;
        beanInstance.importXPDL(theString1, theString2);
      }
      catch (AccessLocalException e)
      {
        // AccessException is a RemoteException, so it also leaves through the outer catch; sysExc
        // is not set for this case.
        throw new AccessException("Security Exception thrown by an enterprise Bean", e);
      }
      catch(RuntimeException re)
      {
        // sysExc is filled before the finally block runs, so postInvoke sees the recorded failure.
        rctx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      }
      catch(Error err)
      {
        rctx.sysExc = err;
        throw new RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch(RemoteException rex)
      {
        rctx.sysExc = rex;
        throw rex;
      }
      finally
      {
        // Runs once per call, on success and on every exception path of the inner try.
        postInvoke(rctx);
      }
    }
    catch (RemoteException rex)
    {
      // The exception is handed to RmiUtility first; if that returns normally, the same exception
      // is rethrown.
      RmiUtility.rethrowRmiException(rex);
      throw rex;
    }
  }

  public void remove() throws RemoteException,RemoveException {
    TraceEjb.interp.log(BasicLevel.DEBUG,"");
    try
    {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] { };
      RequestCtx rctx = null;
      rctx = preInvoke(2);
      // As in importXPDL, the security check runs inside the try, so an access failure is turned
      // into an AccessException and does not set sysExc.
      try
      {
        checkSecurity(inv);
        JSessionContext iCtx = bs.getICtx(rctx.currTx);
        rctx.bmcalled = true;
        // Removal only marks the instance context; no bean instance is fetched and no business
        // method is called.
        iCtx.setRemoved();
      }
      catch (AccessLocalException e)
      {
        throw new AccessException("Security Exception thrown by an enterprise Bean", e);
      }
      catch(RuntimeException re)
      {
        rctx.sysExc = re;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", re);
      }
      catch(Error err)
      {
        rctx.sysExc = err;
        throw new RemoteException("Error thrown by an enterprise Bean", err);
      }
      catch(RemoteException rex)
      {
        rctx.sysExc = rex;
        throw rex;
      }
      finally
      {
        postInvoke(rctx);
      }
    }
    catch (RemoteException rex)
    {
      RmiUtility.rethrowRmiException(rex);
      throw rex;
    }
  }
}
