/*
 * Container-side home for the activity manager session bean, built on JSessionHome. create and
 * remove(Handle) follow one pattern: open a request context with preInvoke, check security, do the
 * work, then always close the context with postInvoke, and report bean failures as
 * RemoteException. createRemoteObject builds the remote object for a bean from the same factory bf
 * that create uses.
 */
package org.objectweb.cow.facade;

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

public class JOnASActivityManager1483435181Home extends JSessionHome implements ActivityManagerHome {
  public static final String JONAS_VERSION = "4.3.3";
  public JOnASActivityManager1483435181Home(final SessionDesc desc, JSessionFactory factory) throws RemoteException {
    super(desc, factory);
  }

  // Implementation of ActivityManagerHome operations

  public ActivityManager create() throws CreateException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation invocation = new EJBInvocation();
      invocation.methodPermissionSignature = "";
      invocation.arguments = new Object[]{};
      // From here until postInvoke in the finally block, ctx is the single request context for
      // this call; catch clauses run before finally, so any sysExc they set is already on ctx when
      // postInvoke receives it.
      RequestCtx ctx = preInvoke(0);
      Object res = null;
      JSessionSwitch sref = null;
      try {
        checkSecurity(invocation);
        ctx.bmcalled = true;
        sref = (JSessionSwitch) ((JSessionFactory) bf).createEJB();
      } catch (AccessLocalException e) {
        // AccessLocalException is a RuntimeException subclass, so this clause must stay before the
        // RuntimeException one; a security refusal is wrapped without being recorded as a system
        // exception.
        throw new RemoteException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) {
        ctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(ctx);
      }
      // This runs only after postInvoke and only if createEJB returned normally; the remote view
      // of the new session is what the caller receives.
      res = sref.getRemote();
      return (ActivityManager) res;
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public void remove(Handle handle) throws RemoteException, RemoveException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation invocation = new EJBInvocation();
      invocation.methodPermissionSignature = "";
      invocation.arguments = new Object[]{handle};
      RequestCtx ctx = preInvoke(0);
      Object res = null;
      try {
        checkSecurity(invocation);
        // A null handle makes this line throw NullPointerException, which the RuntimeException
        // clause records and wraps in a RemoteException.
        EJBObject eo = handle.getEJBObject();
        ctx.bmcalled = true;
        eo.remove();
      } catch (AccessLocalException e) {
        throw new RemoteException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) {
        ctx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
      } catch (Error e) {
        ctx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean", e);
      } catch (RemoteException e) {
        ctx.sysExc = e;
        throw e;
      } finally {
        postInvoke(ctx);
      }
      return ;
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public JSessionRemote createRemoteObject() throws RemoteException {
    try {
      // bf must be a JStatelessFactory here; any other factory causes a ClassCastException, which
      // this catch does not intercept.
      return new JOnASActivityManager1483435181Remote((JStatelessFactory)bf);
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }
 
 }
