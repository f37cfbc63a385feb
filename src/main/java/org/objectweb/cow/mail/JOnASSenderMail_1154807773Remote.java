/*
 * Server-side remote object for SenderMail sessions. sendMail takes the bean instance bound to the
 * request's current transaction, attaches it to the invocation, checks security and calls
 * SenderMailBean.sendMail. remove calls no bean method and only marks the session context as
 * removed. Both calls open a RequestCtx with preInvoke, close it with postInvoke in a finally
 * block, and map bean failures to RemoteException.
 */
package org.objectweb.cow.mail;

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

public class JOnASSenderMail_1154807773Remote
  extends JSessionRemote
  implements SenderMail
{

  public JOnASSenderMail_1154807773Remote(JSessionFactory jsessionfactory)
    throws RemoteException
  {
    super(jsessionfactory);
  }

  public void sendMail(String param1, String param2)
    throws RemoteException
  {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";

      inv.arguments = new Object[] {param1, param2};

      RequestCtx rctx = preInvoke(2);

      try {
        // The instance is looked up for the request's current transaction and attached to inv
        // before checkSecurity runs.
        SenderMailBean sm = (SenderMailBean) bs.getICtx(rctx.currTx).getInstance();
        inv.bean = sm;
        checkSecurity(inv);
        rctx.bmcalled = true;
        sm.sendMail(param1, param2);
      } catch(AccessLocalException _ex) {
        // Security failures become java.rmi.AccessException here, a RemoteException subclass, so
        // the outer catch still handles them. The home class uses plain RemoteException instead.
        throw new AccessException("Security Exception thrown by an enterprise Bean", _ex);
      } catch(RuntimeException _ex) {
        // Runtime exceptions and Errors are stored in rctx.sysExc before being wrapped, so
        // postInvoke in the finally block sees the original cause.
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
      // Every RemoteException, whether wrapped above or thrown by the bean, passes through
      // RmiUtility.rethrowRmiException before the plain rethrow.
      RmiUtility.rethrowRmiException (e);
      throw e;
    }

  }

  public void remove()
    throws RemoteException, RemoveException
  {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";

      inv.arguments = new Object[0];

      RequestCtx rctx = preInvoke(2);

      try {
        checkSecurity(inv);
        JSessionContext ictx = bs.getICtx(rctx.currTx);
        rctx.bmcalled = true;
        // Marks the context removed without calling into the bean instance. Security is still
        // checked first.
        ictx.setRemoved();
      } catch(AccessLocalException _ex) {
        throw new AccessException("Security Exception thrown by an enterprise Bean", _ex);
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

}
