/*
 * Container-side home for the SenderMail session bean. create asks the factory for a new session
 * switch and returns that switch's remote, remove(Handle) resolves the handle and removes the
 * EJBObject behind it, and createRemoteObject builds the JOnASSenderMail_1154807773Remote class.
 * Both client calls follow one pattern: record the arguments in an EJBInvocation, open a
 * RequestCtx with preInvoke, check security, do the work, and close the request with postInvoke in
 * a finally block. Bean failures are turned into RemoteException.
 */
package org.objectweb.cow.mail;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASSenderMail_1154807773Home
  extends JSessionHome
  implements SenderMailHome
{

  final static public String JONAS_VERSION = "4.3.3";

  public JOnASSenderMail_1154807773Home(SessionDesc sessiondesc, JSessionFactory jsessionfactory)
    throws RemoteException
  {
    super(sessiondesc, jsessionfactory);
  }

  /**
   * Create a new EJBObject.
   */
  public SenderMail create()
    throws CreateException, RemoteException
  {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";

      inv.arguments = new Object[0];

      // The RequestCtx from preInvoke reaches postInvoke in the finally block, so the request is
      // closed on every exit path, whether normal or thrown.
      RequestCtx rctx = preInvoke(0);
      JSessionSwitch jss;
      try {
        checkSecurity(inv);
        // The flag is set only after checkSecurity passes, so a security failure leaves it unset.
        rctx.bmcalled = true;
        jss = ((JSessionFactory)bf).createEJB();
      } catch(AccessLocalException _ex) {
        // Security failures are wrapped without setting sysExc. The runtime, Error and remote
        // branches below store the cause in rctx before postInvoke sees it.
        throw new RemoteException("Security Exception thrown by an enterprise Bean", _ex);
      } catch(RuntimeException _ex) {
        rctx.sysExc = _ex;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", _ex);
      } catch(Error _ex) {
        rctx.sysExc = _ex;
        throw new RemoteException("Error thrown by an enterprise Bean", _ex);
      } catch(RemoteException _ex) {
        rctx.sysExc = _ex;
        throw _ex;
      } finally {
        postInvoke(rctx);
      }
      // Runs after postInvoke. The remote comes from the switch created above and is cast to the
      // SenderMail interface that clients use.
      return (SenderMail) jss.getRemote();

    } catch (RemoteException e) {
      // Each RemoteException from this method goes through RmiUtility.rethrowRmiException first.
      // The plain throw after it keeps the declared contract if that call returns.
      RmiUtility.rethrowRmiException (e);
      throw e;
    }

  }

  /**
   * remove the EJBObject with the given handle.
   */
  public void remove(Handle handle)
    throws RemoteException, RemoveException
  {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";

      inv.arguments = new Object[] {handle};

      RequestCtx rctx = preInvoke(0);

      try {
        checkSecurity(inv);
        // The handle is resolved inside the guarded block, so a failure to resolve it is mapped
        // like any other bean exception.
        EJBObject rc = handle.getEJBObject();
        rctx.bmcalled = true;
        rc.remove();
      } catch(AccessLocalException _ex) {
        throw new RemoteException("Security Exception thrown by an enterprise Bean", _ex);
      } catch(RuntimeException _ex) {
        rctx.sysExc = _ex;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", _ex);
      } catch(Error _ex) {
        rctx.sysExc = _ex;
        throw new RemoteException("Error thrown by an enterprise Bean", _ex);
      } catch(RemoteException _ex) {
        rctx.sysExc = _ex;
        throw _ex;
      } finally {
        postInvoke(rctx);
      }
      return;

    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException (e);
      throw e;
    }

  }

  public JSessionRemote createRemoteObject()
    throws RemoteException
  {

    try {
      // The cast to JStatelessFactory is not caught here, so a factory of another type surfaces as
      // ClassCastException rather than RemoteException.
      return new JOnASSenderMail_1154807773Remote((JStatelessFactory)bf);
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException (e);
      throw e;
    }

  }

}
