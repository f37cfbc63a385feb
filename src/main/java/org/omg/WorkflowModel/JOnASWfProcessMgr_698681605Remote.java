/*
 * Remote-side entry point for one workflow process-manager entity bean, forwarding each call to
 * the bean instance that the container binds to the caller's transaction. Every business method
 * follows the same sequence: record its arguments in an EJBInvocation, call preInvoke, fetch the
 * bean from the entity context, run checkSecurity, set ctx.bmcalled, delegate, and then run
 * postInvoke in a finally block. Bean failures are translated into RMI exceptions, and every
 * RemoteException passes through Carol's RmiUtility before it reaches the caller. The jonas*
 * coherence-helper methods use the same bracket but skip the security check, pass a different
 * argument to preInvoke and getICtx, and report failures as unchecked EJBExceptions. getHandle
 * picks the handle type from the RMI protocol that Carol reports as current.
 */
package org.omg.WorkflowModel;

import javax.ejb.Handle;

import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper;
import org.objectweb.cow.WorkflowModel.JOnASWfProcessMgr_698681605Bean;
import org.objectweb.cow.WorkflowModel.JOnASWfProcessModelCoherenceHelper;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.WfBase.BaseException;

/**
 * Holds no fields of its own; preInvoke, postInvoke, checkSecurity and getICtx all come from
 * JEntityRemote, so the per-call RequestCtx is the only state a method threads through its steps.
 */
public class JOnASWfProcessMgr_698681605Remote extends JEntityRemote implements PObject, WfProcessMgr, JOnASWfProcessMgrCoherenceHelper {
/**
 * Passes the factory to JEntityRemote unchanged and adds no set-up of its own.
 */
public JOnASWfProcessMgr_698681605Remote(JEntityFactory ef) throws java.rmi.RemoteException{
super(ef);
}
/**
 * Reads the protocol name at call time, not at construction, so the same remote object can return
 * different handle types as the current Carol configuration changes.
 */
public Handle getHandle() {
String currentRMIName = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol="+currentRMIName);
// The match is exact and case-sensitive; only "iiop" yields a JHandleIIOP, and every other
// protocol name falls through to the class-specific handle.
if(currentRMIName.equals("iiop")){
return new JHandleIIOP(this);
} else {
return new JOnASWfProcessMgr_698681605Handle(this);
}
}
//----------------------------implemented methods

public java.lang.String name() 
throws BaseException, java.rmi.RemoteException
{
// The debug message is empty, so the trace shows only that the call happened, not which method or
// arguments.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
// The invocation record is filled before preInvoke so that checkSecurity later sees the arguments
// and the bean together; name() takes no arguments, so the array has length zero.
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
// preInvoke sits outside the inner try, so if it throws, postInvoke is not run and ctx.sysExc is
// never set; the RemoteException goes straight to the outer catch.
RequestCtx ctx = preInvoke(2);
try {
// The context is looked up by the transaction that preInvoke placed in ctx.currTx, so the bean
// returned belongs to that transaction; the remote business methods pass true here, while the
// jonas* helpers below pass false.
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
// Runs after ei.bean is set, so the security check receives the actual instance together with the
// arguments; a denial surfaces as AccessLocalException before the bean is called.
checkSecurity(ei);
// Set only once the security check has passed and immediately before delegating, so a request
// rejected by checkSecurity reaches postInvoke without this flag having been set here.
ctx.bmcalled = true;
java.lang.String result = ejb.name();
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public java.lang.String version() 
throws BaseException, java.rmi.RemoteException
{
// version() repeats the bracket from name() step for step; only the delegated bean method differs.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
// preInvoke is again outside the inner try, so a failure here bypasses postInvoke.
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
java.lang.String result = ejb.version();
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public java.lang.String category() 
throws BaseException, java.rmi.RemoteException
{
// category() has the same zero-argument shape; its String result is returned exactly as the bean
// produced it.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
java.lang.String result = ejb.category();
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public java.lang.String description() 
throws BaseException, java.rmi.RemoteException
{
// description() follows the same bracket; exceptions declared as BaseException are not matched by
// these clauses unless they are runtime types.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
java.lang.String result = ejb.description();
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public java.lang.String getModel() 
throws java.rmi.RemoteException
{
// getModel declares only RemoteException, yet it is wrapped by the same security check and
// exception translation as the methods that also declare BaseException.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
java.lang.String result = ejb.getModel();
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public WfProcessIterator get_iterator_process() 
throws BaseException, java.rmi.RemoteException
{
// Returns the iterator object that the bean creates; this wrapper adds nothing to it.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
WfProcessIterator result = ejb.get_iterator_process();
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public void set_process_mgr_state(process_mgr_stateType the_state) 
throws BaseException, TransitionNotAllowed, java.rmi.RemoteException
{
// Same bracket, but with one argument and no result to return.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
// The requested state is recorded in the invocation so that checkSecurity sees it along with the
// bean.
Object[] oargs = new Object[1];
oargs[0] = the_state;
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
// A TransitionNotAllowed thrown by the bean is not caught by these handlers unless it is a runtime
// type, so it leaves ctx.sysExc unset and still passes through postInvoke.
ejb.set_process_mgr_state(the_state);
return ;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public process_mgr_stateType process_mgr_state() 
throws BaseException, java.rmi.RemoteException
{
// Read-only counterpart of set_process_mgr_state, built on the same bracket.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
process_mgr_stateType result = ejb.process_mgr_state();
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public WfProcess create_process(WfRequester initiating_agent, java.lang.String process_name, boolean callback) 
throws BaseException, NotEnabled, InvalidRequester, RequesterRequired, java.rmi.RemoteException
{
// create_process is the only three-argument method here, and its declared NotEnabled,
// InvalidRequester and RequesterRequired exceptions are not caught by these handlers unless they
// are runtime types.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[3];
oargs[0] = initiating_agent;
oargs[1] = process_name;
oargs[2] = (callback) ? Boolean.TRUE : Boolean.FALSE;
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
// The typed arguments go directly to the bean; the boxed copies in oargs are used only by the
// security check.
WfProcess result = ejb.create_process(initiating_agent, process_name, callback);
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public long how_many_process() 
throws BaseException, java.rmi.RemoteException
{
// how_many_process returns a primitive long, so the value is copied back and no bean-side object
// reaches the caller.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
long result = ejb.how_many_process();
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public boolean is_member_of_process(WfProcess process) 
throws BaseException, java.rmi.RemoteException
{
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
// The process argument is stored unchanged in slot 0 of the one-element array, even when it is
// null.
Object[] oargs = new Object[1];
oargs[0] = process;
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
// The membership test is decided entirely by the bean; this wrapper only forwards the boolean.
boolean result = ejb.is_member_of_process(process);
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public org.omg.WfBase.NameValueInfo[] context_signature() 
throws BaseException, java.rmi.RemoteException
{
// context_signature returns the bean's NameValueInfo array as the bean produced it, with no
// copying in this wrapper.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
org.omg.WfBase.NameValueInfo[] result = ejb.context_signature();
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public org.omg.WfBase.NameValueInfo[] result_signature() 
throws BaseException, java.rmi.RemoteException
{
// result_signature mirrors context_signature: the same bracket, and the array is returned as the
// bean produced it.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
org.omg.WfBase.NameValueInfo[] result = ejb.result_signature();
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

//----------------------------other methods (trivial implementation - call bean and return the result)
public java.util.Collection get_processes() 
throws java.rmi.RemoteException
{
// Declares only RemoteException, but goes through the same security check and exception
// translation as the business methods above.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
// The Collection is the one the bean returns, passed straight back to the caller.
java.util.Collection result = ejb.get_processes();
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public WfProcess[] get_sequence_process(long how_many) 
throws BaseException, java.rmi.RemoteException
{
// One-argument method whose argument is a primitive long.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[1];
// The count is boxed into a Long for the invocation record; for example, how_many=5 stores Long 5
// in slot 0, while the bean receives the primitive 5.
oargs[0] = new Long(how_many);
ei.arguments = oargs;
JOnASWfProcessMgr_698681605Bean ejb = null;
RequestCtx ctx = preInvoke(2);
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ei.bean = ejb;
checkSecurity(ei);
ctx.bmcalled = true;
WfProcess[] result = ejb.get_sequence_process(how_many);
return result;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException e) {
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
throw e;
}
}

public void remove()
throws java.rmi.RemoteException, javax.ejb.RemoveException {
// remove() uses the preInvoke/postInvoke bracket but never calls a bean business method.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
try {
EJBInvocation ei = new EJBInvocation();
ei.methodPermissionSignature = "";
Object[] oargs = new Object[0];
ei.arguments = oargs;
// ei.bean stays unset in this method, so checkSecurity sees only the empty argument array.
RequestCtx ctx = preInvoke(2);
try {
// Here the security check runs before the entity context is fetched, the reverse of the business
// methods, so a denied caller never triggers the context lookup.
checkSecurity(ei);
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,true);
ctx.bmcalled = true;
// Only marks the transaction's entity context as removed; nothing else in this method acts on that
// mark.
ctxEntity.setRemoved();
return ;
}
catch (javax.ejb.AccessLocalException e) {
throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
} catch(RuntimeException e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
}
catch (Error e) {
ctx.sysExc = e;
throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
}
catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw e;
}
finally {
postInvoke(ctx);
}
}
catch (java.rmi.RemoteException rExc) {
// A RemoveException is not caught by any clause here, so it leaves ctx.sysExc unset and propagates
// after postInvoke.
org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(rExc);
throw rExc;
}
}

/**
 * The stored key is a JORM PName, and the home is cast to a Coder to encode it into the
 * primary-key form that clients see.
 */
public java.lang.Object getPrimaryKey() {
try {
// use the stub to translate the PName into a Primary Key.
return ((org.objectweb.jonas_ejb.container.jorm.Coder)this.getEJBHome()).encode((PName)super.getPrimaryKey());
} catch (Exception e) {
// Any failure, whether a failed cast of the home or key or an exception from encode, is logged at
// ERROR and rethrown as the unchecked EJBException, because getPrimaryKey declares no checked
// exceptions.
TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
throw new javax.ejb.EJBException("Impossible to translate the PName in Primary key", e);
}
}

public org.objectweb.jorm.naming.api.PName getPName() {
// Returns the stored name without encoding it, unlike getPrimaryKey.
return (org.objectweb.jorm.naming.api.PName)super.getPrimaryKey();
}

//-----------------Implemented by JOnASWfProcessMgrCoherenceHelper
public java.util.Collection jonasGet_processes(){
// The jonas* helpers declare no checked exceptions, so every failure below is turned into an
// EJBException.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx ctx = null;
java.lang.Object res=null;
java.lang.Object oargs[] = null;
EJBInvocation ei = null;
JOnASWfProcessMgr_698681605Bean ejb = null;
try {
// A preInvoke failure is converted before the main try begins, so postInvoke is skipped and ctx is
// never used.
ctx = preInvoke(3);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
try {
// Passes false where the remote business methods pass true, and none of the helpers call
// checkSecurity.
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,false);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ctx.bmcalled = true;
res = ejb.jonasGet_processes();
}catch (javax.ejb.EJBException e) {
ctx.sysExc = e;
throw e;
}catch(RuntimeException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
}catch (Error e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+ e);
}catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
finally{
// If postInvoke throws, the resulting EJBException replaces any exception already leaving the try
// block.
try {
postInvoke(ctx);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
}
// res is typed Object, so the value is cast back to Collection here; a null from the bean is
// returned as null.
return (java.util.Collection) res;
}

public void jonasSet_processes(java.util.Collection pValue) {
// Setter counterpart of jonasGet_processes, with the same bracket and error mapping but no result.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx ctx = null;
java.lang.Object oargs[] = null;
EJBInvocation ei = null;
JOnASWfProcessMgr_698681605Bean ejb = null;
try {
ctx = preInvoke(3);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,false);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ctx.bmcalled = true;
// The Collection is handed to the bean unchanged.
ejb.jonasSet_processes(pValue);
}catch (javax.ejb.EJBException e) {
ctx.sysExc = e;
throw e;
}catch(RuntimeException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
}catch (Error e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+ e);
}catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
finally{
try {
postInvoke(ctx);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
}
return ;
}

public void jonasAdd_processes(org.objectweb.cow.WorkflowModel.JOnASWfProcessCoherenceHelper pValue) {
// Adds a single process helper through the bean's jonasAdd_processes; the pValue argument is not
// inspected here.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx ctx = null;
java.lang.Object oargs[] = null;
EJBInvocation ei = null;
JOnASWfProcessMgr_698681605Bean ejb = null;
try {
ctx = preInvoke(3);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,false);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ctx.bmcalled = true;
ejb.jonasAdd_processes(pValue);
}catch (javax.ejb.EJBException e) {
ctx.sysExc = e;
throw e;
}catch(RuntimeException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
}catch (Error e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+ e);
}catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
finally{
try {
postInvoke(ctx);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
}
return ;
}

public void jonasRemove_processes(org.objectweb.cow.WorkflowModel.JOnASWfProcessCoherenceHelper pValue) {
// Mirrors jonasAdd_processes, delegating to the bean's removal method instead.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx ctx = null;
java.lang.Object oargs[] = null;
EJBInvocation ei = null;
JOnASWfProcessMgr_698681605Bean ejb = null;
try {
ctx = preInvoke(3);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,false);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ctx.bmcalled = true;
// Whatever the bean does when pValue is absent from its set is passed back unchanged; this wrapper
// adds no check of its own.
ejb.jonasRemove_processes(pValue);
}catch (javax.ejb.EJBException e) {
ctx.sysExc = e;
throw e;
}catch(RuntimeException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
}catch (Error e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+ e);
}catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
finally{
try {
postInvoke(ctx);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
}
return ;
}

public JOnASWfProcessModelCoherenceHelper jonasGetWfProcessModel(){
// Same bracket as the other helpers, returning the bean's single process-model reference instead
// of a collection.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx ctx = null;
java.lang.Object res=null;
java.lang.Object oargs[] = null;
EJBInvocation ei = null;
JOnASWfProcessMgr_698681605Bean ejb = null;
try {
ctx = preInvoke(3);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,false);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ctx.bmcalled = true;
res = ejb.jonasGetWfProcessModel();
}catch (javax.ejb.EJBException e) {
ctx.sysExc = e;
throw e;
}catch(RuntimeException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
}catch (Error e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+ e);
}catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
finally{
try {
postInvoke(ctx);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
}
// Cast from Object back to the helper interface; a null from the bean is returned as null.
return (JOnASWfProcessModelCoherenceHelper) res;
}

public void jonasSetWfProcessModel(org.objectweb.cow.WorkflowModel.JOnASWfProcessModelCoherenceHelper pValue) {
// Setter counterpart of jonasGetWfProcessModel; pValue is passed to the bean without any check
// here.
TraceEjb.interp.log(BasicLevel.DEBUG, "");
RequestCtx ctx = null;
java.lang.Object oargs[] = null;
EJBInvocation ei = null;
JOnASWfProcessMgr_698681605Bean ejb = null;
try {
ctx = preInvoke(3);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
try {
JEntityContext ctxEntity = bs.getICtx(ctx.currTx,false);
ejb = (JOnASWfProcessMgr_698681605Bean) ctxEntity.getInstance();
ctx.bmcalled = true;
ejb.jonasSetWfProcessModel(pValue);
}catch (javax.ejb.EJBException e) {
ctx.sysExc = e;
throw e;
}catch(RuntimeException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("RuntimeException thrown by an enterprise Bean", e);
}catch (Error e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Error thrown by an enterprise Bean"+ e);
}catch (java.rmi.RemoteException e) {
ctx.sysExc = e;
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
finally{
try {
postInvoke(ctx);
}catch (java.rmi.RemoteException e) {
throw new javax.ejb.EJBException("Remote Exception raised:", e);
}
}
// Reached only if both the bean call and postInvoke completed without throwing.
return ;
}

}
