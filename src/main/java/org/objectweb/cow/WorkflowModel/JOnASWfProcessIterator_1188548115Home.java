/*
 * Remote home for a stateful session bean serving WfProcessIterator objects. create takes a new
 * stateful switch from the factory and binds a fresh context to it for the current transaction. It
 * then runs the security check and the bean's ejbCreate, and returns the switch's remote object.
 * remove(Handle) checks security, resolves the handle and removes the object it names. Both run
 * between preInvoke and postInvoke and wrap bean runtime exceptions and Errors in RemoteException.
 * Any RemoteException that escapes goes through RmiUtility.rethrowRmiException before leaving.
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
import org.omg.WorkflowModel.JOnASWfProcessIterator_1188548115Remote;
import org.omg.WorkflowModel.WfProcessIterator;

public  class JOnASWfProcessIterator_1188548115Home extends JSessionHome
    implements WfProcessIteratorHome
{

    public static final String JONAS_VERSION = "4.3.3";

    // Constructor
    // ----------------------------------------------------
    public JOnASWfProcessIterator_1188548115Home(SessionDesc classDesc, JSessionFactory bf) throws RemoteException {
        super(classDesc, bf);
    }


    // Home methods
    // ----------------------------------------------------

    public WfProcessIterator create(String iter_id) throws CreateException, RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        try {
            EJBInvocation ejbInv = new EJBInvocation();
            ejbInv.methodPermissionSignature = "";
            ejbInv.arguments = new Object[]{iter_id};
            RequestCtx rctx =preInvoke(0);
            WfProcessIteratorBean inst = null;
            JSessionFactory f = (JSessionFactory)bf;
            JStatefulSwitch jss = null;
            try {
                jss = (JStatefulSwitch) f.createEJB();
                JSessionContext ctx = (JSessionContext) f.getJContext(jss);
                // The context is recorded in the request context before binding, so the request
                // carries the context of the instance serving it.
                rctx.ejbContext = ctx;
                // Unlike the entity create, the context is bound to the switch before ejbCreate,
                // so the instance is already attached when checkSecurity and ejbCreate run.
                jss.bindICtx(rctx.currTx, (JStatefulContext) ctx);
                inst = (WfProcessIteratorBean)ctx.getInstance();
                ejbInv.bean = inst; 
                checkSecurity(ejbInv);
                rctx.bmcalled = true;
                inst.ejbCreate(iter_id);
                // The state is set only once ejbCreate has returned; any failure above skips it.
                ctx.setState(2);
            } catch (AccessLocalException se) {
                // Here, the method call was forbidden
                throw new RemoteException("Security Exception thrown by an enterprise Bean", se);
            } catch (RuntimeException e) {
                rctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                rctx.sysExc = e;
                throw e;
            } finally {
                postInvoke(rctx);
            }
            // jss cannot be null here, because a failure in createEJB leaves the method through an
            // exception before this line.
            return (WfProcessIterator)(jss.getRemote());
        } catch(RemoteException e){
            RmiUtility.rethrowRmiException(e);
            // we'll never go out of this try without an exception, so
            // this statement will never be executed !
            throw e;
        }
    }

    public void remove(Handle handle) throws RemoteException, RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        try {
            EJBInvocation ejbInv = new EJBInvocation();
            ejbInv.methodPermissionSignature = "";
            ejbInv.arguments = new Object[]{handle};
            RequestCtx rctx = preInvoke(0);
            try {
                checkSecurity(ejbInv);
                // The handle is resolved to its EJBObject, and remove is called on that object,
                // not on this home.
                EJBObject ejb = handle.getEJBObject();
                rctx.bmcalled = true;
                ejb.remove();
            } catch (AccessLocalException se) {
                // Here, the method call was forbidden
                throw new RemoteException("Security Exception thrown by an enterprise Bean", se);
            } catch (RuntimeException e) {
                rctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                rctx.sysExc = e;
                throw e;
            } finally{
                postInvoke(rctx);
            }
        } catch (RemoteException e) {
            // RmiUtility.rethrowRmiException is called on the way out; the rethrow after it covers
            // the case where that call returns.
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }


    /**
     * Each call builds a new remote object on the stateful factory, and a RemoteException from its
     * constructor passes through RmiUtility.rethrowRmiException.
     */
    public JSessionRemote createRemoteObject() throws RemoteException {
        JOnASWfProcessIterator_1188548115Remote jRemote = null;
        try {
            jRemote = new JOnASWfProcessIterator_1188548115Remote ((JStatefulFactory)bf);
        } catch(RemoteException e){
            RmiUtility.rethrowRmiException(e);
            throw e;
        }
        return jRemote;
    }
}
