/*
 * Serves remote calls on one assignment entity by passing each call to the bean instance the
 * container binds to the current transaction. Remote business methods share one bracket:
 * preInvoke(2) opens a request context, the instance is fetched and security is checked, the bean
 * method runs, and postInvoke closes the context in a finally block. Bean failures become
 * RemoteException types for the remote caller. The jonasGet/jonasSet relationship accessors use a
 * lighter bracket with preInvoke(3) and no security check, and they report every failure as an
 * unchecked EJBException. The primary key is held as a PName and is converted to an external form
 * through the home, which is used as a Coder.
 */
package org.omg.WorkflowModel;

import java.rmi.AccessException;
import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.cow.WorkflowModel.JOnASWfActivityCoherenceHelper;
import org.objectweb.cow.WorkflowModel.JOnASWfAssignment1431772227Bean;
import org.objectweb.cow.WorkflowModel.JOnASWfAssignmentCoherenceHelper;
import org.objectweb.cow.WorkflowModel.JOnASWfResourceCoherenceHelper;
import org.objectweb.cow.WorkflowModel.JOnASWfTaskCoherenceHelper;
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
import org.omg.WfBase.BaseException;

public class JOnASWfAssignment1431772227Remote extends JEntityRemote
    implements PObject, WfAssignment,
        JOnASWfAssignmentCoherenceHelper
{

    public JOnASWfAssignment1431772227Remote(JEntityFactory factory)
        throws RemoteException
    {
        super(factory);
    }

    public Handle getHandle()
    {
        // The handle type depends on the RMI protocol Carol reports for this thread. The name
        // "iiop" gives a JHandleIIOP, and any other protocol name gives the generated handle
        // class.
        String protocol =
            CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
        TraceEjb.interp.log(BasicLevel.DEBUG,
                            "Current protocol=" + protocol);
        if (protocol.equals("iiop"))
            return new JHandleIIOP(this);
        else
            return new JOnASWfAssignment1431772227Handle(this);
    }

    public WfActivity activity()
        throws BaseException, RemoteException
    {
        // Remote business methods all follow this bracket. Declared application exceptions such as
        // BaseException pass through every catch unchanged and are not stored in ctx.sysExc.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // The outer try catches every RemoteException that leaves the inner block, including those
        // built by the inner catches. It passes the exception to RmiUtility.rethrowRmiException
        // and then rethrows it in case that call returns.
        try {
            // The invocation record carries the bean instance and the arguments to checkSecurity.
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature =
                "";
            inv.arguments = new Object[0];
            // preInvoke starts the request context that the finally block hands back to
            // postInvoke. Remote business methods pass 2 here, while the relationship accessors
            // pass 3.
            RequestCtx ctx = preInvoke(2);
            try {
              // Business methods pass true to getICtx, while the relationship accessors pass
              // false.
              JEntityContext iCtx = bs.getICtx(ctx.currTx, true);
              JOnASWfAssignment1431772227Bean ejb = (JOnASWfAssignment1431772227Bean)iCtx.getInstance();
              inv.bean = ejb;
              // Security is checked only after the instance has been recorded in inv.bean. remove
              // checks before it looks up any instance.
              checkSecurity(inv);
              // This line is reached only after the security check passes, so a denied call
              // reaches postInvoke without this method having set bmcalled.
              ctx.bmcalled = true;
              return ejb.activity();
            } catch (AccessLocalException lre) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", lre);
            } catch (RuntimeException re) {
                // System failures are stored in ctx.sysExc before they are wrapped, so postInvoke,
                // which runs in finally, receives them.
                ctx.sysExc = re;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", er);
            } catch (java.rmi.RemoteException jre) {
                // A RemoteException from the bean is recorded and rethrown unchanged. An
                // AccessException built by the first catch does not arrive here, because sibling
                // catch clauses never catch each other's throws.
                ctx.sysExc = jre;
                throw jre;
            } finally {
                postInvoke(ctx);
            }
        } catch (java.rmi.RemoteException jre1) {
            RmiUtility.rethrowRmiException(jre1);
            throw jre1;
        }
    }

    public WfResource assignee()
        throws BaseException, RemoteException
    {
        // This uses the same bracket as activity and returns the bean's assignee.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature =
                "";
            inv.arguments = new Object[0];
            RequestCtx ctx = preInvoke(2);
            try {
              JEntityContext iCtx = bs.getICtx(ctx.currTx, true);
              JOnASWfAssignment1431772227Bean ejb = (JOnASWfAssignment1431772227Bean)iCtx.getInstance();
              inv.bean = ejb;
              checkSecurity(inv);
              ctx.bmcalled = true;
              return ejb.assignee();
            } catch (AccessLocalException lre) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", lre);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", er);
            } catch (java.rmi.RemoteException jre) {
                ctx.sysExc = jre;
                throw jre;
            } finally {
                postInvoke(ctx);
            }
        } catch (java.rmi.RemoteException jre1) {
            RmiUtility.rethrowRmiException(jre1);
            throw jre1;
        }
    }

    public void set_assignee( org.omg.WorkflowModel.WfResource assignee )
        throws BaseException, InvalidResource, RemoteException
    {
        // This uses the same bracket as activity. The new assignee goes into inv.arguments so the
        // security check can see it, and InvalidResource raised by the bean propagates unchanged.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature =
                "";
            inv.arguments = new Object[]{assignee
            };
            RequestCtx ctx = preInvoke(2);
            try {
              JEntityContext iCtx = bs.getICtx(ctx.currTx, true);
              JOnASWfAssignment1431772227Bean ejb = (JOnASWfAssignment1431772227Bean)iCtx.getInstance();
              inv.bean = ejb;
              checkSecurity(inv);
              ctx.bmcalled = true;
              ejb.set_assignee(assignee);
            } catch (AccessLocalException lre) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", lre);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", er);
            } catch (java.rmi.RemoteException jre) {
                ctx.sysExc = jre;
                throw jre;
            } finally {
                postInvoke(ctx);
            }
            return;
        } catch (java.rmi.RemoteException jre1) {
            RmiUtility.rethrowRmiException(jre1);
            throw jre1;
        }
    }

    public void remove()
        throws RemoteException, RemoveException
    {
        // Unlike the other business methods, remove never calls a bean method. It marks the
        // context fetched for the current transaction as removed and leaves inv.bean unset.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature =
                "";
            inv.arguments = new Object[0];
            RequestCtx ctx = preInvoke(2);
            // A security failure here happens inside the inner try, so it goes through the catches
            // and postInvoke like any other.
            try {
              checkSecurity(inv);
              JEntityContext iCtx = bs.getICtx(ctx.currTx, true);
              ctx.bmcalled = true;
              iCtx.setRemoved();
            } catch (AccessLocalException lre) {
                throw new AccessException("Security Exception thrown by an enterprise Bean", lre);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", er);
            } catch (java.rmi.RemoteException jre) {
                ctx.sysExc = jre;
                throw jre;
            } finally {
                postInvoke(ctx);
            }
            return;
        } catch (java.rmi.RemoteException jre1) {
            RmiUtility.rethrowRmiException(jre1);
            throw jre1;
        }
    }

    /** Returns the primary key in 'external form' */
    @Override
    public Object getPrimaryKey()
    {
      // The home returned by getEJBHome must implement Coder. Any failure, including a failed cast
      // or encode error, is logged and rethrown as EJBException.
      try {
          return ((Coder) getEJBHome()).encode((PName) super.getPrimaryKey());
      } catch (Exception exc) {
          TraceEjb.interp.log(BasicLevel.ERROR,
              "Impossible to translate the PName in Primary key",
              exc);
          throw new EJBException(
              "Impossible to translate the PName in Primary key", exc);
      }
    }

    /** Returns the primary key as a PName */
    public PName getPName()
    {
      // Returns the internal key unconverted, and is the counterpart of getPrimaryKey.
      return (PName)super.getPrimaryKey();
    }

    /**
     * Returns the value of the 'task' CMR field.
     */
    public org.objectweb.cow.WorkflowModel.JOnASWfTaskCoherenceHelper jonasGetTask() {
        // The relationship accessors follow this pattern: there is no EJBInvocation or security
        // check, and getICtx is passed false. Because the methods declare no checked exceptions,
        // each failure leaves as an EJBException.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JOnASWfTaskCoherenceHelper val = null;
        JEntityContext iCtx = null;
        RequestCtx ctx;
        // preInvoke runs outside the main try, so if it fails, postInvoke is never called for this
        // request.
        try {
            ctx = preInvoke(3);
        } catch (RemoteException re) {
            throw new EJBException("Remote Exception raised:", re);
        }

        try {
            // Delegate to Bean Class
            iCtx = bs.getICtx(ctx.currTx, false);
            JOnASWfAssignment1431772227Bean ejb = (JOnASWfAssignment1431772227Bean) iCtx.getInstance();
            ctx.bmcalled = true;
            val = ejb.jonasGetTask();
            return val;
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            // RuntimeException thrown by the bean class
            ctx.sysExc = re;
            throw new EJBException(
                    "RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            ctx.sysExc = er;
            // Unlike the RuntimeException case, the Error is joined into the message text and not
            // attached as a cause.
            throw new EJBException(
                    "Error thrown by an enterprise Bean" + er);
        } catch (RemoteException jre) {
            // RemoteException thrown by the bean class
            ctx.sysExc = jre;
            throw new EJBException("Remote Exception raised:", jre);
        } finally {
            // An EJBException thrown from this finally block replaces any exception the try or
            // catches were already throwing.
            try {
                postInvoke(ctx);
            } catch (RemoteException re) {
                throw new EJBException("Remote Exception raised:", re);
            }
        }
    }
    /**
     * Sets the value of the 'task' CMR field.
     */
    public void jonasSetTask(org.objectweb.cow.WorkflowModel.JOnASWfTaskCoherenceHelper val) {
        // This uses the same pattern as jonasGetTask but stores the given value through the bean
        // and returns nothing.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx ctx;
        try {
            ctx = preInvoke(3);
        } catch (RemoteException re) {
            throw new EJBException("Remote Exception raised:", re);
        }

        try {
            // Delegate to Bean Class
            iCtx = bs.getICtx(ctx.currTx, false);
            JOnASWfAssignment1431772227Bean ejb = (JOnASWfAssignment1431772227Bean) iCtx.getInstance();
            ctx.bmcalled = true;
            ejb.jonasSetTask(val);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            // RuntimeException thrown by the bean class
            ctx.sysExc = re;
            throw new EJBException(
                "RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException(
                    "Error thrown by an enterprise Bean" + er);
        } catch (RemoteException jre) {
            // RemoteException thrown by the bean class
            ctx.sysExc = jre;
            throw new EJBException("Remote Exception raised:", jre);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException re) {
                throw new EJBException("Remote Exception raised:", re);
            }
        }
    }
        /**
     * Returns the value of the 'assignee' CMR field.
     */
    public org.objectweb.cow.WorkflowModel.JOnASWfResourceCoherenceHelper jonasGetAssignee() {
        // This uses the same pattern as jonasGetTask and reads the assignee relationship from the
        // bean.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JOnASWfResourceCoherenceHelper val = null;
        JEntityContext iCtx = null;
        RequestCtx ctx;
        try {
            ctx = preInvoke(3);
        } catch (RemoteException re) {
            throw new EJBException("Remote Exception raised:", re);
        }

        try {
            // Delegate to Bean Class
            iCtx = bs.getICtx(ctx.currTx, false);
            JOnASWfAssignment1431772227Bean ejb = (JOnASWfAssignment1431772227Bean) iCtx.getInstance();
            ctx.bmcalled = true;
            val = ejb.jonasGetAssignee();
            return val;
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            // RuntimeException thrown by the bean class
            ctx.sysExc = re;
            throw new EJBException(
                    "RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException(
                    "Error thrown by an enterprise Bean" + er);
        } catch (RemoteException jre) {
            // RemoteException thrown by the bean class
            ctx.sysExc = jre;
            throw new EJBException("Remote Exception raised:", jre);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException re) {
                throw new EJBException("Remote Exception raised:", re);
            }
        }
    }

    /**
     * Sets the value of the 'assignee' CMR field.
     */
    public void jonasSetAssignee(org.objectweb.cow.WorkflowModel.JOnASWfResourceCoherenceHelper val) {
        // This uses the same pattern as jonasSetTask and writes the assignee relationship through
        // the bean.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx ctx;
        try {
            ctx = preInvoke(3);
        } catch (RemoteException re) {
            throw new EJBException("Remote Exception raised:", re);
        }

        try {
            // Delegate to Bean Class
            iCtx = bs.getICtx(ctx.currTx, false);
            JOnASWfAssignment1431772227Bean ejb = (JOnASWfAssignment1431772227Bean) iCtx.getInstance();
            ctx.bmcalled = true;
            ejb.jonasSetAssignee(val);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            // RuntimeException thrown by the bean class
            ctx.sysExc = re;
            throw new EJBException(
                    "RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException(
                    "Error thrown by an enterprise Bean" + er);
        } catch (RemoteException jre) {
            // RemoteException thrown by the bean class
            ctx.sysExc = jre;
            throw new EJBException("Remote Exception raised:", jre);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException re) {
                throw new EJBException("Remote Exception raised:", re);
            }
        }
    }

    /**
     * Returns the value of the 'activity' CMR field.
     */
    public org.objectweb.cow.WorkflowModel.JOnASWfActivityCoherenceHelper jonasGetActivity() {
        // This uses the same pattern as jonasGetTask and reads the activity relationship from the
        // bean.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JOnASWfActivityCoherenceHelper val = null;
        JEntityContext iCtx = null;
        RequestCtx ctx;
        try {
            ctx = preInvoke(3);
        } catch (RemoteException re) {
            throw new EJBException("Remote Exception raised:", re);
        }

        try {
            // Delegate to Bean Class
            iCtx = bs.getICtx(ctx.currTx, false);
            JOnASWfAssignment1431772227Bean ejb = (JOnASWfAssignment1431772227Bean) iCtx.getInstance();
            ctx.bmcalled = true;
            val = ejb.jonasGetActivity();
            return val;
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            // RuntimeException thrown by the bean class
            ctx.sysExc = re;
            throw new EJBException(
                    "RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException(
                    "Error thrown by an enterprise Bean" + er);
        } catch (RemoteException jre) {
            // RemoteException thrown by the bean class
            ctx.sysExc = jre;
            throw new EJBException("Remote Exception raised:", jre);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException re) {
                throw new EJBException("Remote Exception raised:", re);
            }
        }
    }

    /**
     * Sets the value of the 'activity' CMR field.
     */
    public void jonasSetActivity(org.objectweb.cow.WorkflowModel.JOnASWfActivityCoherenceHelper val) {
        // This uses the same pattern as jonasSetTask and writes the activity relationship through
        // the bean.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        JEntityContext iCtx = null;
        RequestCtx ctx;
        try {
            ctx = preInvoke(3);
        } catch (RemoteException re) {
            throw new EJBException("Remote Exception raised:", re);
        }

        try {
            // Delegate to Bean Class
            iCtx = bs.getICtx(ctx.currTx, false);
            JOnASWfAssignment1431772227Bean ejb = (JOnASWfAssignment1431772227Bean) iCtx.getInstance();
            ctx.bmcalled = true;
            ejb.jonasSetActivity(val);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            // RuntimeException thrown by the bean class
            ctx.sysExc = re;
            throw new EJBException(
                    "RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException(
                    "Error thrown by an enterprise Bean" + er);
        } catch (RemoteException jre) {
            // RemoteException thrown by the bean class
            ctx.sysExc = jre;
            throw new EJBException("Remote Exception raised:", jre);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException re) {
                throw new EJBException("Remote Exception raised:", re);
            }
        }
    }

}
