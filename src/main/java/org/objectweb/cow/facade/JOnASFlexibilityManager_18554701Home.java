/*
 * Container-side home for the flexibility manager session bean, built on JSessionHome. create and
 * remove(Handle) both wrap their work between preInvoke and a postInvoke in finally, run the
 * security check first, and report failures as RemoteException. New beans come from the factory
 * bf, whose createEJB result supplies the remote FlexibilityManager, while createRemoteObject
 * makes the remote wrapper for a bean.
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

public class JOnASFlexibilityManager_18554701Home extends JSessionHome implements FlexibilityManagerHome {
  public static final String JONAS_VERSION = "4.3.3";
  public JOnASFlexibilityManager_18554701Home(final SessionDesc desc, JSessionFactory factory) throws RemoteException {
    super(desc, factory);
  }

  // Implementation of FlexibilityManagerHome operations

  public FlexibilityManager create() throws CreateException, RemoteException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation invocation = new EJBInvocation();
      // The invocation carries an empty permission signature and no arguments; checkSecurity
      // receives it before any bean is created, so a refused call creates nothing.
      invocation.methodPermissionSignature = "";
      invocation.arguments = new Object[]{};
      RequestCtx ctx = preInvoke(0);
      Object res = null;
      JSessionSwitch sref = null;
      try {
        checkSecurity(invocation);
        // bmcalled is set just before the factory is entered, so it becomes true only when the
        // security check has passed.
        ctx.bmcalled = true;
        sref = (JSessionSwitch) ((JSessionFactory) bf).createEJB();
      } catch (AccessLocalException e) {
        throw new RemoteException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) {
        // Runtime exceptions and errors are stored in sysExc for postInvoke and reach the caller
        // wrapped in a RemoteException, while a RemoteException keeps its own type.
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
      res = sref.getRemote();
      return (FlexibilityManager) res;
    } catch (RemoteException e) {
      // Every RemoteException, including the wrapped ones, passes through
      // RmiUtility.rethrowRmiException; if that call returns, the same exception is thrown.
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

  public void remove(Handle handle) throws RemoteException, RemoveException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      EJBInvocation invocation = new EJBInvocation();
      invocation.methodPermissionSignature = "";
      // The handle is the only argument; it is resolved to its EJBObject and removed inside the
      // same context, and a null handle surfaces as a wrapped NullPointerException.
      invocation.arguments = new Object[]{handle};
      RequestCtx ctx = preInvoke(0);
      Object res = null;
      try {
        checkSecurity(invocation);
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
      return new JOnASFlexibilityManager_18554701Remote((JStatelessFactory)bf);
    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }
 
 }
