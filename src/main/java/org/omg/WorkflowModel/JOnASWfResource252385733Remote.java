/*
 * Exposes one workflow resource entity bean to remote clients through the WfResource interface.
 * Each business method follows the same path: it records its arguments in an EJBInvocation, opens
 * a RequestCtx with preInvoke, and takes the bean instance from the context that getICtx returns
 * for the request's transaction. It then runs checkSecurity, calls the bean method of the same
 * name, and closes the request with postInvoke on every exit. Bean failures are stored on the
 * request context and reach the client as RemoteException or AccessException, after RmiUtility has
 * seen them. The assignment-collection methods take a shorter path with no security check and
 * report failures as EJBException. The primary-key methods convert between the PName held by the
 * superclass and the key the home encodes.
 */
package org.omg.WorkflowModel;

import java.rmi.AccessException;
import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.cow.WorkflowModel.JOnASWfAssignmentCoherenceHelper;
import org.objectweb.cow.WorkflowModel.JOnASWfResource252385733Bean;
import org.objectweb.cow.WorkflowModel.JOnASWfResourceCoherenceHelper;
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

/**
 * Declares no fields of its own and relies only on state inherited from JEntityRemote. Each method
 * builds a fresh RequestCtx, and an EJBInvocation where it needs one, so no call passes
 * per-request data to another through this class.
 */
public class JOnASWfResource252385733Remote extends JEntityRemote implements PObject, WfResource, JOnASWfResourceCoherenceHelper {

    //Constructor calling super constructor.
    public JOnASWfResource252385733Remote(JEntityFactory factory) throws java.rmi.RemoteException {
        // The factory is passed straight to JEntityRemote, and this class adds no setup of its
        // own. A RemoteException from the superclass constructor reaches the caller unchanged.
        super(factory);
    }

    public Handle getHandle() {
	// Reads the RMI protocol name from the current Carol configuration. The same remote object
	// therefore hands out a different handle type depending on which protocol is active when the
	// handle is asked for.
	String carolProtocol = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
	TraceEjb.interp.log( BasicLevel.DEBUG,"Current protocol=" + carolProtocol);
	// Only the exact name "iiop" selects the IIOP handle. The comparison is case-sensitive, so any
	// other name falls through to the bean-specific handle below.
	if (carolProtocol.equals("iiop")) {
	    return new JHandleIIOP(this);
	}
	// The default handle is the bean-specific handle class, built around this remote object.
	return new JOnASWfResource252385733Handle(this);
    }



    //Implementation of methods of Home and Remote interfaces
    public void release(WfAssignment p1,String p2) throws BaseException,NotAssigned,RemoteException{
        // Both arguments, the assignment and the string, go into the argument array so the
        // invocation record carries the whole call into checkSecurity. The same two values are
        // then passed unchanged to the bean's release method.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            // An empty permission signature is what this invocation record carries into
            // checkSecurity, together with the arguments and the bean set below.
            inv.methodPermissionSignature = "";
            Object[] params = new Object[2];
            params[0] = p1;
            params[1] = p2;
            inv.arguments =  params;
            // preInvoke sits inside the outer try but before the inner one. If it throws a
            // RemoteException, the outer catch handles it and postInvoke is never called, because
            // no context was returned.
            RequestCtx ctx = preInvoke(2);
            try {
                // The instance is looked up for the request's current transaction and cast to the
                // concrete bean class. The business call therefore goes straight to the bean's own
                // method.
                JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,true).getInstance());
                inv.bean = bm;
                // The security check runs after the instance is known and before any bean code. If
                // it throws AccessLocalException, the bean method has not been entered.
                checkSecurity(inv);
                // bmcalled becomes true only once the security check has passed. A security
                // failure leaves this method without setting it.
                ctx.bmcalled = true;
                bm.release(p1,p2);
            } catch (AccessLocalException ace) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",ace);
            } catch (RuntimeException re) {
                // Any other unchecked failure is stored in ctx.sysExc before postInvoke runs in
                // the finally block. It reaches the client wrapped in a RemoteException, with the
                // original kept as the cause.
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new RemoteException("Error thrown by an enterprise Bean",er);
            } catch (RemoteException re) {
                // A RemoteException from the bean or container is recorded and passed on
                // unchanged. The AccessException thrown above is not caught here, since one catch
                // clause never sees an exception thrown by a sibling clause.
                ctx.sysExc = re;
                throw re;
            } finally {
                // postInvoke runs on every exit path, the normal return included, and always
                // receives the ctx that preInvoke returned.
                postInvoke(ctx);
            }
        } catch (RemoteException re) {
            // Every RemoteException leaving the inner block goes to RmiUtility first, including
            // the AccessException and the wrapped failures. If that call returns normally, the
            // original exception is thrown as is.
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    } //end method release

    public String resourceType()throws BaseException,RemoteException{
        // The call takes no arguments, yet an empty array is still stored on the invocation. The
        // bean's string is returned from inside the try, and the finally block runs postInvoke
        // before the value reaches the caller.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] params = new Object[0];
            inv.arguments =  params;
            RequestCtx ctx = preInvoke(2);
            try {
                JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,true).getInstance());
                inv.bean = bm;
                checkSecurity(inv);
                ctx.bmcalled = true;
                return bm.resourceType();
            } catch (AccessLocalException ace) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",ace);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new RemoteException("Error thrown by an enterprise Bean",er);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    } //end method resourceType

    public void set_resource_name(String p1)throws RemoteException{
        // This setter declares only RemoteException, unlike the accessors. The bean's checked
        // failures must therefore be RemoteException types, or the delegating call would not
        // compile; unchecked ones are mapped as elsewhere.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] params = new Object[1];
            params[0] = p1;
            inv.arguments =  params;
            RequestCtx ctx = preInvoke(2);
            try {
                JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,true).getInstance());
                inv.bean = bm;
                checkSecurity(inv);
                ctx.bmcalled = true;
                bm.set_resource_name(p1);
            } catch (AccessLocalException ace) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",ace);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new RemoteException("Error thrown by an enterprise Bean",er);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    } //end method set_resource_name

    public String resource_key()throws BaseException,RemoteException{
        // The key string comes from the bean and is returned without any encoding by this class,
        // unlike getPrimaryKey, which encodes through the home.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] params = new Object[0];
            inv.arguments =  params;
            RequestCtx ctx = preInvoke(2);
            try {
                JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,true).getInstance());
                inv.bean = bm;
                checkSecurity(inv);
                ctx.bmcalled = true;
                return bm.resource_key();
            } catch (AccessLocalException ace) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",ace);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new RemoteException("Error thrown by an enterprise Bean",er);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    } //end method resource_key

    public String resource_name()throws BaseException,RemoteException{
        // Follows the same request path as the other getters and returns the bean's name string
        // directly.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] params = new Object[0];
            inv.arguments =  params;
            RequestCtx ctx = preInvoke(2);
            try {
                JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,true).getInstance());
                inv.bean = bm;
                checkSecurity(inv);
                ctx.bmcalled = true;
                return bm.resource_name();
            } catch (AccessLocalException ace) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",ace);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new RemoteException("Error thrown by an enterprise Bean",er);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    } //end method resource_name

    public String resource_type()throws BaseException,RemoteException{
        // This method is separate from resourceType above. Each delegates to the bean method of
        // its own name, and this class does not relate the two.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] params = new Object[0];
            inv.arguments =  params;
            RequestCtx ctx = preInvoke(2);
            try {
                JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,true).getInstance());
                inv.bean = bm;
                checkSecurity(inv);
                ctx.bmcalled = true;
                return bm.resource_type();
            } catch (AccessLocalException ace) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",ace);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new RemoteException("Error thrown by an enterprise Bean",er);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    } //end method resource_type


    public long how_many_work_item() throws BaseException,RemoteException {
        // With no arguments the invocation array is empty. The count comes back as the bean's
        // primitive long, with no boxing on the return path.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] params = new Object[0];
            inv.arguments =  params;
            RequestCtx ctx = preInvoke(2);
            try {
                JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,true).getInstance());
                inv.bean = bm;
                checkSecurity(inv);
                ctx.bmcalled = true;
                return bm.how_many_work_item();
            } catch (AccessLocalException ace) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",ace);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new RemoteException("Error thrown by an enterprise Bean",er);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    } //end method how_many_work_item
    public boolean is_member_of_work_items(WfAssignment p1) throws BaseException,RemoteException {
        // The assignment is stored as given in the argument array and forwarded to the bean. A
        // null p1 is not checked here and reaches both checkSecurity and the bean as null.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] params = new Object[1];
            params[0] = p1;
            inv.arguments =  params;
            RequestCtx ctx = preInvoke(2);
            try {
                JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,true).getInstance());
                inv.bean = bm;
                checkSecurity(inv);
                ctx.bmcalled = true;
                return bm.is_member_of_work_items(p1);
            } catch (AccessLocalException ace) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",ace);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new RemoteException("Error thrown by an enterprise Bean",er);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    } //end method is_member_of_work_items
    public WfAssignmentIterator get_iterator_work_item()  throws BaseException,RemoteException{
        // The iterator object the bean creates is handed back directly to the caller.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] params = new Object[0];
            inv.arguments =  params;
            RequestCtx ctx = preInvoke(2);
            try {
                JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,true).getInstance());
                inv.bean = bm;
                checkSecurity(inv);
                ctx.bmcalled = true;
                return bm.get_iterator_work_item();
            } catch (AccessLocalException ace) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",ace);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new RemoteException("Error thrown by an enterprise Bean",er);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    } //end method get_iterator_work_item
    public WfAssignment[] get_sequence_work_item(long p1) throws BaseException,RemoteException {
        // Here the argument is the only primitive among these methods, so it needs boxing before
        // it can be recorded.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] params = new Object[1];
            // The primitive long is boxed so it fits the Object[] argument array. For p1 = 5, the
            // array holds a Long of 5 while the bean still receives the primitive 5.
            params[0] = new Long(p1);
            inv.arguments =  params;
            RequestCtx ctx = preInvoke(2);
            try {
                JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,true).getInstance());
                inv.bean = bm;
                checkSecurity(inv);
                ctx.bmcalled = true;
                return bm.get_sequence_work_item(p1);
            } catch (AccessLocalException ace) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",ace);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new RemoteException("Error thrown by an enterprise Bean",er);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    } //end method get_sequence_work_item


    //Implementation of methods of the JEntityRemote interface
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        // No bean method is invoked here. remove only marks the instance context as removed, and
        // it neither fetches the bean instance nor sets it on inv.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        try {
            EJBInvocation inv = new EJBInvocation();
            inv.methodPermissionSignature = "";
            Object[] params = new Object[0];
            inv.arguments =  params;
            RequestCtx ctx = preInvoke(2);
            // Unlike the business methods, the security check here runs with no bean set on the
            // invocation record.
            try {
                // checkSecurity runs before getICtx here, so a denied caller never triggers the
                // context lookup.
                checkSecurity(inv);
                // The context itself is kept rather than its instance, because setRemoved is
                // called on the context.
                JEntityContext ictx = bs.getICtx(ctx.currTx,true);
                // mark it deleted in the current session
                ctx.bmcalled = true;
                ictx.setRemoved();
            } catch (AccessLocalException ace) {
                throw new AccessException("Security Exception thrown by an enterprise Bean",ace);
            } catch (RuntimeException re) {
                ctx.sysExc = re;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean",re);
            } catch (Error er) {
                ctx.sysExc = er;
                throw new RemoteException("Error thrown by an enterprise Bean",er);
            } catch (RemoteException re) {
                ctx.sysExc = re;
                throw re;
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException re) {
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    } //end method remove


    public Object getPrimaryKey() {
        try {
            // The superclass holds the key as a PName, and the home, cast to Coder, encodes it
            // into the key clients receive. Any failure, including a ClassCastException from
            // either cast, lands in the catch below.
            return ((Coder) getEJBHome()).encode( (PName) super.getPrimaryKey() );
        } catch (Exception e) {
            // The failure is logged at ERROR and then rethrown as an unchecked EJBException with
            // the cause kept, since this method declares no checked exceptions.
            TraceEjb.interp.log( BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    public PName getPName() {
        // Returns the stored PName itself and skips the encoding that getPrimaryKey applies.
        return (PName) super.getPrimaryKey();
    }

    public Collection jonasGetAssignments(){
        // This method builds no EJBInvocation and runs no security check. Every failure leaves as
        // an unchecked EJBException, because the method declares no checked exceptions.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        // res is set only by the bean call, and any exception skips the return. The method
        // therefore returns null only when the bean itself returns null.
        Collection res = null;
        RequestCtx ctx = null;
        try {
            // preInvoke is called outside the main try, with a different argument than the
            // business methods use. If it fails, the second try is never entered, so postInvoke is
            // never given the still-null ctx.
            ctx= preInvoke(3);
        } catch (RemoteException re) {
            throw new EJBException("Remote Exception raised:",re);
        }
        try {
            // The second getICtx argument is false here, where the business methods pass true.
            JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,false).getInstance());
            ctx.bmcalled = true;
            res = bm.jonasGetAssignments();
        } catch (EJBException ee) {
            ctx.sysExc = ee;
            throw ee;
        } catch (RuntimeException re) {
            ctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error er) {
            ctx.sysExc = er;
            // The Error's text is appended to the message string rather than passed as the cause.
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            try {
                // A RemoteException from postInvoke is converted here. Because it is thrown from a
                // finally block, it replaces any exception already on its way out.
                postInvoke(ctx);
            } catch (RemoteException re) {
                throw new EJBException("Remote Exception raised:",re);
            }
        }
        return res;
    }

    public void jonasSetAssignments(Collection p1){
        // Hands the given collection to the bean as is. The preInvoke, error mapping and
        // postInvoke handling are the same as in jonasGetAssignments.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        RequestCtx ctx = null;
        try {
            ctx= preInvoke(3);
        } catch (RemoteException re) {
            throw new EJBException("Remote Exception raised:",re);
        }
        try {
            JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,false).getInstance());
            ctx.bmcalled = true;
            bm.jonasSetAssignments(p1);
        } catch (EJBException ee) {
            ctx.sysExc = ee;
            throw ee;
        } catch (RuntimeException re) {
            ctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException re) {
                throw new EJBException("Remote Exception raised:",re);
            }
        }
    }

    public void jonasAddAssignments(JOnASWfAssignmentCoherenceHelper p1){
        // Passes one assignment helper to the bean's add method. It shares the error handling of
        // jonasGetAssignments and, like the rest of this group, runs no security check.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        RequestCtx ctx = null;
        try {
            ctx= preInvoke(3);
        } catch (RemoteException re) {
            throw new EJBException("Remote Exception raised:",re);
        }
        try {
            JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,false).getInstance());
            ctx.bmcalled = true;
            bm.jonasAddAssignments(p1);
        } catch (EJBException ee) {
            ctx.sysExc = ee;
            throw ee;
        } catch (RuntimeException re) {
            ctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException re) {
                throw new EJBException("Remote Exception raised:",re);
            }
        }
    }

    public void jonasRemoveAssignments(JOnASWfAssignmentCoherenceHelper p1){
        // Counterpart of jonasAddAssignments: it forwards p1 to the bean's remove method under the
        // same context handling.
        TraceEjb.interp.log( BasicLevel.DEBUG,"");
        RequestCtx ctx = null;
        try {
            ctx= preInvoke(3);
        } catch (RemoteException re) {
            throw new EJBException("Remote Exception raised:",re);
        }
        try {
            JOnASWfResource252385733Bean bm =(JOnASWfResource252385733Bean)(bs.getICtx(ctx.currTx,false).getInstance());
            ctx.bmcalled = true;
            bm.jonasRemoveAssignments(p1);
        } catch (EJBException ee) {
            ctx.sysExc = ee;
            throw ee;
        } catch (RuntimeException re) {
            ctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException re) {
            ctx.sysExc = re;
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException re) {
                throw new EJBException("Remote Exception raised:",re);
            }
        }
    }
}
