/*
 * Serves remote calls on a workflow activity entity bean by forwarding each one to the bean
 * instance that the container binds to the request's current transaction. Each WfActivity method
 * except remove follows the same order: build an EJBInvocation holding the arguments, call
 * preInvoke, fetch the context and instance, store the instance in the invocation, call
 * checkSecurity, set ctx.bmcalled, call the bean, and run postInvoke in a finally block. Runtime
 * failures and errors become RemoteException, and permission failures become AccessException. The
 * jonas-prefixed helper methods skip the invocation and the security check, and turn every failure
 * into EJBException.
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
import org.objectweb.cow.WorkflowModel.JOnASWfActivity1170073735Bean;
import org.objectweb.cow.WorkflowModel.JOnASWfActivityCoherenceHelper;
import org.objectweb.cow.WorkflowModel.JOnASWfActivityMgrCoherenceHelper;
import org.objectweb.cow.WorkflowModel.JOnASWfAssignmentCoherenceHelper;
import org.objectweb.cow.WorkflowModel.JOnASWfProcessCoherenceHelper;
import org.objectweb.cow.WorkflowModel.JOnASWfTaskCoherenceHelper;
import org.objectweb.cow.WorkflowModel.exception.AlreadyWaiting;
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
import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;

/**
 * Extends the container's JEntityRemote, from which the bs field and the preInvoke, postInvoke and
 * checkSecurity calls used throughout are inherited. It implements WfActivity for remote clients,
 * and also PObject and JOnASWfActivityCoherenceHelper, so one object answers both client calls and
 * the helper calls at the end of the class.
 */
public class JOnASWfActivity1170073735Remote extends JEntityRemote
    implements PObject, WfActivity, JOnASWfActivityCoherenceHelper
{
    /**
     * The factory goes straight to JEntityRemote. This class declares no fields of its own, so all
     * per-call state lives in the RequestCtx that each method obtains.
     */
    public JOnASWfActivity1170073735Remote(JEntityFactory ief) throws RemoteException {
	super(ief);
    }

    // Returns a remote handle for this bean, depending on the current protocol.
    public Handle getHandle()
    {
	// The protocol name is read from Carol's current configuration on every call rather than
	// cached, so each handle reflects whatever protocol is current when it is created.
	String carolProtocol = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
	TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol="+carolProtocol);
	Handle result = null;
	// The comparison is exact and case-sensitive: only the name "iiop" yields a JHandleIIOP, and
	// every other name falls through to the RMI handle class.
	if (carolProtocol.equals ("iiop")) {
	    // Create an IIOP handle for this Remote EJB object
	    result = new JHandleIIOP(this);
	} else {
	    // Create a default RMI handle 
	    result = new JOnASWfActivity1170073735Handle(this);
	}
	return result;
    }

    /**
     * Returns the bean's name through the full forwarding sequence. The comments in this method
     * explain each step, and the other WfActivity methods below repeat the sequence with a
     * different bean call and argument array.
     */
    public String name() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        // The invocation is built before preInvoke, so it already carries the arguments by the
        // time it is passed to checkSecurity.
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        // The argument array mirrors the parameter list. name takes no parameters, so the array is
        // empty.
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	// preInvoke sits outside the inner try. If it throws, postInvoke is never called for this
	// request, and the exception goes straight to the outer catch.
	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    // The cast assumes the context holds this bean class. A mismatch raises
 	    // ClassCastException, which the RuntimeException branch below records and wraps in
 	    // RemoteException.
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    // The instance must be stored before checkSecurity, because the check receives the
	    // invocation with this bean attached.
	    invocation.bean = activityBean;

	    // A failed check surfaces as AccessLocalException and is handled by the first catch below;
	    // the bean method is then never called.
	    checkSecurity(invocation);

            // This flag is set only after checkSecurity has returned, so a request rejected by the
            // check never reaches this assignment.
            ctx.bmcalled = true;
 	    // The value is handed back only after the finally block's postInvoke completes. If
 	    // postInvoke throws, that exception replaces the return.
 	    String result = activityBean.name();
 	    return result;
        } catch(AccessLocalException e) {
	    // AccessLocalException is itself a RuntimeException, so this branch must stay ahead of the
	    // RuntimeException branch to be reachable. The AccessException it throws is a
	    // RemoteException, so it also passes through the outer catch.
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
 	} catch (RuntimeException e) {
 	    // The original throwable is stored in ctx.sysExc before wrapping, so the postInvoke call
 	    // in the finally block receives the failure along with the context.
 	    ctx.sysExc = e;
	    throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
 	} catch (Error e) {
 	    // An Error is handled like a runtime exception: it is recorded, then wrapped as the cause
 	    // of a RemoteException.
 	    ctx.sysExc = e;
	    throw new RemoteException("Error thrown by an enterprise Bean", e);
 	} catch (RemoteException e) {  
 	    // A RemoteException raised by the calls in this block is recorded but rethrown as is,
 	    // without a second wrapper.
 	    ctx.sysExc = e;
            throw e;
        } finally {
 	    // This runs on every path once preInvoke has returned, including a security rejection, so
 	    // each successful preInvoke is paired with exactly one postInvoke.
 	    postInvoke(ctx);
        }
      }catch (RemoteException e) {
      // The outer catch receives RemoteExceptions from preInvoke, from the inner block and its
      // wrappers, and from postInvoke. It passes each to Carol's RmiUtility, then rethrows the
      // same exception if that call returns normally.
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the bean's priority as a primitive short. With no parameters, nothing needs boxing,
     * unlike set_priority further down.
     */
    public short priority() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	// The same preInvoke argument is used by every WfActivity method in this class; the
	// jonas-prefixed helpers pass a different one.
	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    short result = activityBean.priority();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards resume, which returns nothing. Declared exceptions from the bean, such as
     * CannotResume, reach the caller unwrapped after postInvoke runs, unless they are
     * RuntimeException, Error or RemoteException subclasses, which the matching branch below
     * handles instead.
     */
    public void resume()
        throws BaseException, CannotResume, NotRunning, NotSuspended, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    // With no result to return, control falls through to the finally block once the bean call
 	    // completes.
 	    activityBean.resume();
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards suspend. This wrapper never throws CannotSuspend, NotRunning or AlreadySuspended
     * itself; any such exception comes from the bean call and leaves after postInvoke has run.
     */
    public void suspend()
        throws BaseException, CannotSuspend, NotRunning, AlreadySuspended, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    // A security rejection stops the request before this line, so the bean is only asked to
 	    // suspend after checkSecurity has passed.
 	    activityBean.suspend();
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the string the bean's key method produces. It is read from the bean instance inside
     * a full invocation, not from the primary key held by this remote object.
     */
    public String key() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    String result = activityBean.key();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the state as a String, the same type that valid_states lists and change_state
     * accepts.
     */
    public String state() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    String result = activityBean.state();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the bean's NameValue array as the bean produced it. This method adds no copy and no
     * null check, so a null or empty array reaches the caller unchanged.
     */
    public NameValue[] result()
        throws BaseException, ResultNotAvailable, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            // The flag is set only for callers that passed the check, just before the bean
            // computes the result.
            ctx.bmcalled = true;
 	    NameValue[] result = activityBean.result();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards complete with no arguments. A security rejection ends as an AccessException before
     * the bean method is reached.
     */
    public void complete()
        throws BaseException, CannotComplete, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    // Any CannotComplete comes from this call and propagates past the catch list after
 	    // postInvoke, unless it is one of the handled exception kinds.
 	    activityBean.complete();
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the description string from the bean. set_description below forwards a new value
     * through the same sequence, using a one-element argument array.
     */
    public String description() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    String result = activityBean.description();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the bean's String array without copying or filtering it here.
     */
    public String[] valid_states() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    String[] result = activityBean.valid_states();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards a state change. new_state is placed in the argument array before preInvoke and
     * passed to the bean without any check here, so null or any other string reaches the bean
     * unchanged.
     */
    public void change_state(String new_state)
        throws BaseException, InvalidState, TransitionNotAllowed, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 1 ];
        // Slot order matches parameter order, and this is the form the invocation carries into
        // checkSecurity.
        args[ 0 ] = new_state;
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    // InvalidState and TransitionNotAllowed can only arise from this call or the container
 	    // calls above, never from code in this method.
 	    activityBean.change_state(new_state);
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the process context as the bean's NameValue array, passed back without a copy made
     * here.
     */
    public NameValue[] process_context() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    NameValue[] result = activityBean.process_context();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards a full replacement NameValue array. The same array reference is stored in the
     * invocation arguments and passed to the bean; no copy is made in between.
     */
    public void set_process_context(NameValue[] new_context)
        throws BaseException, InvalidData, UpdateNotAllowed, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 1 ];
        args[ 0 ] = new_context;
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    // Any InvalidData or UpdateNotAllowed raised by the bean passes through the catch list,
 	    // since neither is named there, and postInvoke still runs.
 	    activityBean.set_process_context(new_context);
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards waiting. AlreadyWaiting is the one declared exception imported from
     * org.objectweb.cow.WorkflowModel.exception; the unimported ones, such as CannotResume,
     * resolve in this package.
     */
    public void waiting()
        throws BaseException, AlreadyWaiting, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    activityBean.waiting();
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards terminate. It declares CannotStop and NotRunning, as abort does, and the two
     * methods differ only in which bean method they call.
     */
    public void terminate()
        throws BaseException, CannotStop, NotRunning, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    // Reached only after checkSecurity and the bmcalled flag; a rejected caller never triggers
 	    // termination.
 	    activityBean.terminate();
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * The same sequence as terminate, delegating to abort. Any CannotStop or NotRunning from the
     * bean leaves after postInvoke, unless it is a RuntimeException, which would be wrapped.
     */
    public void abort()
        throws BaseException, CannotStop, NotRunning, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    activityBean.abort();
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the bean's assignment count as a long, straight from the bean, with no bounds
     * applied here.
     */
    public long how_many_assignment() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    long result = activityBean.how_many_assignment();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the WfAssignmentIterator object from the bean as it is. Obtaining it is one
     * container call; any later use of the iterator happens outside this invocation's preInvoke
     * and postInvoke.
     */
    public WfAssignmentIterator get_iterator_assignment() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    WfAssignmentIterator result = activityBean.get_iterator_assignment();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards the requested count to the bean. Zero, negative or very large values are not
     * checked here.
     */
    public WfAssignment[] get_sequence_assignment(long how_many) throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 1 ];
        // The primitive is boxed as a Long because invocation.arguments is an Object array. The
        // bean still receives the primitive how_many.
        args[ 0 ] = new Long( how_many );
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    WfAssignment[] result = activityBean.get_sequence_assignment(how_many);
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards the membership test. The assignment reference, null included, goes into the
     * arguments and to the bean unchanged.
     */
    public boolean is_member_of_assignment(WfAssignment assignment_object)
        throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 1 ];
        args[ 0 ] = assignment_object;
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    // The answer comes back as a primitive boolean, so it cannot be null on the return path.
 	    boolean result = activityBean.is_member_of_assignment(assignment_object);
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the WfProcess the bean reports. The bean's jonasGetContainer is reached separately,
     * through the helper path near the end of this class, without a security check.
     */
    public WfProcess container() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    WfProcess result = activityBean.container();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards a NameValue array to the bean's set_result. The reference is passed as received,
     * with no null or length check here.
     */
    public void set_result(NameValue[] value)
        throws BaseException, InvalidData, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 1 ];
        args[ 0 ] = value;
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    activityBean.set_result(value);
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Declares only RemoteException, so any checked failure must arrive as one, AccessException
     * included. The bean's answer is returned as a primitive boolean.
     */
    public boolean hasSubflow() throws RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");  
      	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2);  
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;  
 	    // Only an unchecked exception or a RemoteException can come out of this call, since no
 	    // other checked exception is declared.
 	    boolean result = activityBean.hasSubflow();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Same shape as hasSubflow: only RemoteException is declared, and the bean's isRoute answer is
     * returned as a primitive boolean.
     */
    public boolean isRoute() throws RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");  
      	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2);  
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;  
 	    boolean result = activityBean.isRoute();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * The parameter is the COW WfEventAudit, written fully qualified because the unqualified
     * WfEventAudit in this file, used by get_sequence_history, resolves to the type in this
     * package.
     */
    public void receive_event(org.objectweb.cow.WorkflowModel.WfEventAudit event)
        throws RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 1 ];
        // The event reference is stored as given, so a null event reaches both the invocation and
        // the bean.
        args[ 0 ] = event;
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    activityBean.receive_event(event);
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the bean's workflow_stateType value unchanged. while_open, why_not_running and
     * how_closed below follow the same pattern for their own types.
     */
    public workflow_stateType workflow_state() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    workflow_stateType result = activityBean.workflow_state();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the bean's while_openType value, with no conversion or caching here.
     */
    public while_openType while_open() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    while_openType result = activityBean.while_open();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the bean's why_not_runningType value unchanged. A null from the bean comes back as
     * null.
     */
    public why_not_runningType why_not_running() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    why_not_runningType result = activityBean.why_not_running();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the bean's how_closedType value through the same wrapper as the other state
     * accessors.
     */
    public how_closedType how_closed() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    how_closedType result = activityBean.how_closed();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards a new name. inName may be null and is not checked before it reaches the bean.
     */
    public void set_name(String inName)
        throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 1 ];
        args[ 0 ] = inName;
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    activityBean.set_name(inName);
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards a new description using the same single-argument sequence as set_name.
     */
    public void set_description(String inDescription)
        throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 1 ];
        args[ 0 ] = inDescription;
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    activityBean.set_description(inDescription);
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards a new priority. No range check is made here, so any short value, including zero or
     * a negative one, reaches the bean.
     */
    public void set_priority(short inPriority)
        throws BaseException, InvalidPriority, UpdateNotAllowed, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 1 ];
        // Boxed as a Short only for the invocation's Object array; the bean receives the primitive
        // inPriority.
        args[ 0 ] = new Short( inPriority );
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    activityBean.set_priority(inPriority);
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the bean's history count as a long. Any HistoryNotAvailable from the bean propagates
     * after postInvoke runs.
     */
    public long how_many_history()
        throws BaseException, HistoryNotAvailable, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    long result = activityBean.how_many_history();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards both filter inputs. The argument array holds them in parameter order, history_mask
     * first and mask_data second.
     */
    public WfEventAuditIterator get_iterator_history(String history_mask, NameValue[] mask_data)
        throws BaseException, HistoryNotAvailable, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        // This is the only method here with two arguments, so the array length is 2.
        Object[] args = new Object[ 2 ];
        args[ 0 ] = history_mask;
        args[ 1 ] = mask_data;
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    WfEventAuditIterator result = activityBean.get_iterator_history(history_mask, mask_data);
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards how_many as given and returns the bean's array, with no check on either value here.
     */
    public WfEventAudit[] get_sequence_history(long how_many)
        throws BaseException, HistoryNotAvailable, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 1 ];
        // Boxed as a Long for the Object argument array, as in get_sequence_assignment.
        args[ 0 ] = new Long( how_many );
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    WfEventAudit[] result = activityBean.get_sequence_history(how_many);
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Forwards an execution object reference to the bean's history membership test, with no null
     * check here.
     */
    public boolean is_member_of_history(WfExecutionObject object_ref)
        throws BaseException, RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 1 ];
        args[ 0 ] = object_ref;
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    boolean result = activityBean.is_member_of_history(object_ref);
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Returns the bean's UtcT value as the bean produced it.
     */
    public UtcT last_state_time() throws BaseException,RemoteException 
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
 	try {
	    // Retrieve the context linked with the bean
	    JEntityContext jc = bs.getICtx(ctx.currTx, true);
 	    JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
	    invocation.bean = activityBean;

	    checkSecurity(invocation);

            ctx.bmcalled = true;
 	    UtcT result = activityBean.last_state_time();
 	    return result;
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }
    }

    /**
     * Removes the entity by marking its context as removed, not by calling a bean method. The
     * security check therefore runs first, before the context is fetched, and invocation.bean is
     * never assigned.
     */
    public void remove()
        throws RemoteException, RemoveException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
	
	try {
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        Object[] args = new Object[ 0 ];
        invocation.arguments = args;

	RequestCtx ctx = preInvoke(2); 
        try {
            // Security is checked before getICtx here, so a rejected caller never causes the
            // context to be fetched.
            checkSecurity(invocation);
            // Retrieve the context linked with the bean
            JEntityContext jc = bs.getICtx(ctx.currTx, true);
            // Set just before setRemoved, the only step that acts on the entity.
            ctx.bmcalled = true;
            // This flag on the context is the method's only effect on the entity. postInvoke in
            // the finally block still runs afterwards.
            jc.setRemoved();                  
        } catch(AccessLocalException e) {
	    throw new AccessException("Security Exception thrown by an enterprise Bean", e);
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
      }catch (RemoteException e) {
      RmiUtility.rethrowRmiException( e );
      throw e;
    }

    }

    /**
     * Overrides the inherited key so callers receive an encoded form. The inherited value is cast
     * to PName, and the home, cast to Coder, encodes it.
     */
    @Override
    public Object getPrimaryKey(){
      try{
        // Either cast can fail, as can the encode call itself; every such failure lands in the
        // single catch below.
        return ((Coder)getEJBHome()).encode((PName)super.getPrimaryKey());
      } catch (Exception e) {
        // Any exception is logged at ERROR and then wrapped in an unchecked EJBException, so this
        // method declares no checked exceptions.
        TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
        throw new EJBException("Impossible to translate the PName in Primary key", e);
      }
    }

    /**
     * Returns the inherited key as a raw PName, without the encoding that getPrimaryKey applies.
     * Like getPrimaryKey, it relies on the inherited key being a PName.
     */
    public PName getPName() {
      return (PName) super.getPrimaryKey();
    }
    /**
     * Reads the manager helper from the bean for the coherence helper path. Unlike the WfActivity
     * methods, it builds no EJBInvocation, calls no checkSecurity, and passes 3 to preInvoke and
     * false to getICtx. Because it declares no checked exceptions, every container RemoteException
     * becomes an EJBException.
     */
    public JOnASWfActivityMgrCoherenceHelper jonasGet_manager() 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            // preInvoke is outside the try below. Its RemoteException is wrapped here, and
            // postInvoke is not called for this request.
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        JOnASWfActivityMgrCoherenceHelper result = null;
        
        try {
            // The false argument differs from the true passed by the remote methods above; the
            // value goes straight to the container.
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            // A ClassCastException here is caught by the RuntimeException branch and wrapped in an
            // EJBException.
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();

            // Set before the bean call, with no security check in between.
            ctx.bmcalled = true;
            result = activityBean.jonasGet_manager();
        } catch (EJBException e) {
            ctx.sysExc = e;
            // EJBException is a RuntimeException, so catching it first lets it be recorded and
            // rethrown unwrapped. The next branch wraps only the other runtime exceptions.
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            // The Error is appended to the message text only; it is not passed as the cause of the
            // EJBException.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            // A RemoteException from the calls above is recorded, then wrapped, because this
            // method declares no checked exceptions.
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                // postInvoke runs on every path once preInvoke has returned. Its own
                // RemoteException is wrapped, and under Java's finally rules it replaces any
                // exception already propagating.
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
        // This is reached only after postInvoke has completed normally. result is null here only if the
        // bean returned null.
        return result;
    }
    
    /**
     * Writes a manager helper into the bean through the same unchecked sequence as
     * jonasGet_manager. The helper is passed as received, null included, and nothing is returned.
     */
    public void jonasSet_manager(JOnASWfActivityMgrCoherenceHelper helper) 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        
        try {
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
            
            ctx.bmcalled = true;
            // Like the other helper setters, this is a single bean call between preInvoke and
            // postInvoke, with no read-back afterwards.
            activityBean.jonasSet_manager(helper);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
    }
    
    /**
     * Reads the process helper from the bean through the unchecked helper sequence. A null from
     * the bean is returned as null.
     */
    public JOnASWfProcessCoherenceHelper jonasGetContainer() 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        JOnASWfProcessCoherenceHelper result = null;
        
        try {
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();

            ctx.bmcalled = true;
            result = activityBean.jonasGetContainer();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
        return result;
    }
    
    /**
     * Passes a process helper to the bean's jonasSetContainer. Failures are recorded in ctx.sysExc
     * and surface as EJBException, as in the other helpers.
     */
    public void jonasSetContainer(JOnASWfProcessCoherenceHelper helper) 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        
        try {
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
            
            ctx.bmcalled = true;
            activityBean.jonasSetContainer(helper);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
    }
    
    /**
     * Returns the bean's Collection directly. No copy is made here, so the caller receives
     * whatever reference the bean returned.
     */
    public Collection jonasGetAssignments() 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        Collection result = null;
        
        try {
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();

            ctx.bmcalled = true;
            result = activityBean.jonasGetAssignments();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
        return result;
    }
    
    /**
     * Hands a whole Collection to the bean as received. This method applies no element type check
     * and no null check.
     */
    public void jonasSetAssignments(Collection collection) 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        
        try {
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
            
            ctx.bmcalled = true;
            activityBean.jonasSetAssignments(collection);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
    }
    
    /**
     * Passes a single assignment helper to the bean's add method. Whether a duplicate is accepted
     * is not decided here.
     */
    public void jonasAddAssignments(JOnASWfAssignmentCoherenceHelper helper) 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        
        try {
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
            
            ctx.bmcalled = true;
            activityBean.jonasAddAssignments(helper);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
    }
    
    /**
     * Passes a single assignment helper to the bean's remove method. A helper the bean does not
     * hold is not detected here.
     */
    public void jonasRemoveAssignments(JOnASWfAssignmentCoherenceHelper helper) 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        
        try {
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
            
            ctx.bmcalled = true;
            activityBean.jonasRemoveAssignments(helper);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
    }
    
    /**
     * Returns the bean's task Collection directly, following the same unchecked sequence as
     * jonasGetAssignments.
     */
    public Collection jonasGetTasks() 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        Collection result = null;
        
        try {
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();

            ctx.bmcalled = true;
            result = activityBean.jonasGetTasks();
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
        return result;
    }
    
    /**
     * Hands a whole task Collection to the bean as received, with the same exception mapping as
     * the other helper setters.
     */
    public void jonasSetTasks(Collection collection) 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        
        try {
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
            
            ctx.bmcalled = true;
            activityBean.jonasSetTasks(collection);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
    }
    
    /**
     * Passes one task helper to the bean's add method; this method does no duplicate or null
     * check.
     */
    public void jonasAddTasks(JOnASWfTaskCoherenceHelper helper) 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        
        try {
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
            
            ctx.bmcalled = true;
            activityBean.jonasAddTasks(helper);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
    }
    
    /**
     * Passes one task helper to the bean's remove method. Any failure is recorded in ctx.sysExc
     * and rethrown as EJBException before postInvoke runs.
     */
    public void jonasRemoveTasks(JOnASWfTaskCoherenceHelper helper) 
    { 
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        RequestCtx ctx;
	try {
            ctx = preInvoke(3);
	} catch (RemoteException e) {
            throw new EJBException("Remote Exception raised:", e);
	}
        
        try {
            JEntityContext jc = bs.getICtx(ctx.currTx, false);
            JOnASWfActivity1170073735Bean activityBean = (JOnASWfActivity1170073735Bean)jc.getInstance();
            
            ctx.bmcalled = true;
            activityBean.jonasRemoveTasks(helper);
        } catch (EJBException e) {
            ctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {  
            ctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            try {
                postInvoke(ctx);
            } catch (RemoteException e) {
                throw new EJBException("Remote Exception raised:", e);
            }
        }
    }
    
}
