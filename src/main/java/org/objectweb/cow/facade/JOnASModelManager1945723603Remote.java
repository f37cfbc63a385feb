/*
 * Exposes the ModelManager operations to remote callers by running each one on a ModelManagerBean
 * inside a fixed container request cycle. Each business method follows the same steps. It records
 * its arguments in an EJBInvocation, opens a RequestCtx with preInvoke, fetches the bean instance
 * for the context's current transaction, runs checkSecurity, sets ctx.bmcalled and delegates to
 * the bean method of the same name. Failures are recorded in ctx.sysExc and turned into
 * RemoteException types. postInvoke(ctx) closes the request in a finally block. remove follows the
 * same cycle but marks the session context as removed instead of calling the bean.
 */
package org.objectweb.cow.facade;

import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Declares no fields of its own. Per-call state lives only in the local RequestCtx and
 * EJBInvocation objects, so calls share nothing beyond what the JSessionRemote superclass holds.
 */
public class JOnASModelManager1945723603Remote extends org.objectweb.jonas_ejb.container.JSessionRemote implements org.objectweb.cow.facade.ModelManager
{

    /**
     * Constructor.
     */
     public JOnASModelManager1945723603Remote(org.objectweb.jonas_ejb.container.JSessionFactory factory) throws java.rmi.RemoteException{
        // Passes the factory to JSessionRemote unchanged and does nothing else; a RemoteException
        // from the superclass constructor reaches the caller as is.
        super(factory);
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     *  @param arg1 String 
     *  @param arg2 String 
     *  @param arg3 String 
     *  @param arg4 String 
     *  @param arg5 String 
     */
    public java.lang.String addProcessModel(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5) throws java.rmi.RemoteException
    {
        // The trace call sits before the outer try, so it runs even if preInvoke or the bean later
        // fails; an exception raised by the logger itself would escape without being wrapped.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               // A new invocation record is built for each call and never stored in a field, so
               // concurrent calls cannot see each other's arguments or bean.
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // The six parameters are packed in declaration order, so arguments[0] is arg0 and
               // arguments[5] is arg5, length 6; null parameters stay as null elements, which
               // keeps each position matching its parameter number.
               _$inv.arguments = new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
               // preInvoke is outside the inner try, so if it throws, the finally block is never
               // entered and postInvoke is not run for this call; a RemoteException from it goes
               // straight to the outer handler.
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   // The instance comes from the session context looked up with ctx.currTx. If
                   // that instance is not a ModelManagerBean, the cast throws ClassCastException,
                   // which the RuntimeException branch below records and wraps.
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   // The bean is attached before checkSecurity, so the check receives the exact
                   // instance that will run the call along with its arguments.
                   _$inv.bean = instance;
                   // Security is checked after the instance lookup but before any business code,
                   // so a refused call still obtains the instance yet never executes
                   // addProcessModel on it.
                   checkSecurity(_$inv);
                   // The flag is set only after checkSecurity has returned, so a call rejected by
                   // the check never reaches this assignment.
                   ctx.bmcalled = true;
                   // The bean's string is computed before the finally block runs, so postInvoke
                   // runs after the business work is done and the caller then receives that string
                   // unchanged.
                   return instance.addProcessModel(arg0, arg1, arg2, arg3, arg4, arg5); }
               catch (javax.ejb.AccessLocalException $e) {
                   // AccessLocalException extends RuntimeException, so this catch must come before
                   // the RuntimeException one or the code does not compile. It leaves ctx.sysExc
                   // untouched, so a security refusal is not recorded as a system failure in the
                   // context given to postInvoke.
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   // The RuntimeException is stored before the wrapper is thrown. The wrapper is
                   // thrown from a catch block, so the sibling RemoteException catch does not
                   // catch it, and ctx.sysExc keeps the original exception rather than the
                   // wrapper.
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   // An Error gets the same handling as a runtime exception: it is kept in
                   // ctx.sysExc and wrapped as the cause, so the remote caller gets a
                   // RemoteException instead of a raw Error.
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   // A RemoteException from the bean already has the declared type, so it is
                   // recorded and rethrown as is, without a second wrapping layer.
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   // Runs on both a normal return and a thrown exception, after whichever catch
                   // branch has set ctx.sysExc, so each successful preInvoke is matched by one
                   // postInvoke on the same context.
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            // Every RemoteException that gets here is first passed to
            // RmiUtility.rethrowRmiException. This includes the AccessException and the wrappers
            // built above, because they are RemoteException subclasses. If that call returns
            // normally, the next line throws the same object.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            // Throws the caught object itself, so the type, message and cause chain the caller
            // sees match what the inner handlers produced.
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     *  @param arg1 String 
     *  @param arg2 String 
     *  @param arg3 String 
     *  @param arg4 String 
     *  @param arg5 String 
     */
    public java.lang.String addActivityModel(java.lang.String arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // Uses the same six-slot layout as addProcessModel: a call with six strings yields
               // an array of length 6 whose indexes match parameter numbers 0 to 5.
               _$inv.arguments = new Object[]{arg0, arg1, arg2, arg3, arg4, arg5};
               // Each call opens its own request context here; nothing is reused from an earlier
               // call, so two calls in a row produce two separate preInvoke and postInvoke pairs.
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   // The lookup reads ctx.currTx from the context preInvoke has just returned, so
                   // it can only happen after preInvoke, never before it.
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   // If checkSecurity throws AccessLocalException, the first catch turns it into
                   // java.rmi.AccessException, so a remote client sees an RMI access error.
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // All six strings go to the bean unchanged and in the order they were packed.
                   // The wrapper never checks them, so empty or null values reach the bean as
                   // given.
                   return instance.addActivityModel(arg0, arg1, arg2, arg3, arg4, arg5); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   // The message names the kind of failure, and the RuntimeException is kept as
                   // the cause, so a caller can reach the original error through getCause.
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   // postInvoke gets the same ctx object that preInvoke returned, with sysExc and
                   // bmcalled as set in this call.
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.lang.String deleteForcedProcessModel(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // The array holds a single element: arguments[0] is arg0 and its length is 1.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // The bean does the deletion and returns a string, which this method passes
                   // back. If the bean throws, no value is returned and the failure leaves through
                   // one of the catch branches.
                   return instance.deleteForcedProcessModel(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   // A failure on the delete path is stored in ctx.sysExc before the wrapper is
                   // thrown, because the finally block hands ctx to postInvoke only after this
                   // throw has begun.
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            // A delete refused by checkSecurity arrives here as java.rmi.AccessException and goes
            // through the same rethrow step as any other remote failure.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.lang.String getProcessModel(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // A single lookup key is carried in a one-element array, so the security check sees
               // the same identifier that the bean will receive.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   // Even a read goes through the full cycle: the instance is fetched for the
                   // current transaction and checked for security before the bean answers.
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Returns the bean's string as is, null included; this method adds no
                   // conversion or default value.
                   return instance.getProcessModel(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   // postInvoke runs in finally, so it runs after the return value has been
                   // computed but before that value reaches the caller.
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     *  @param arg1 String 
     */
    public java.lang.String setProcessModel(java.lang.String arg0, java.lang.String arg1) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // With two parameters, arguments is {arg0, arg1}, length 2: the first parameter is
               // in slot 0 and the second in slot 1.
               _$inv.arguments = new Object[]{arg0, arg1};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Both strings are passed in the same order they were packed into the
                   // invocation record, so the arguments checked and the arguments used are the
                   // same pair.
                   return instance.setProcessModel(arg0, arg1); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   // If the bean rejects the update with a runtime exception, the caller gets a
                   // RemoteException whose cause is that exception, and ctx.sysExc records it for
                   // postInvoke.
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     */
    public java.util.Collection getAllProcessModelId() throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // With no parameters, the invocation carries an empty array of length 0 rather than
               // null, so code reading arguments can take its length without a null check.
               _$inv.arguments = new Object[]{};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Returns the Collection reference the bean produced; this method does no
                   // copying or filtering of its own.
                   return instance.getAllProcessModelId(); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   // An Error thrown while the bean builds the collection is wrapped the same way
                   // as in the single-value methods, so a remote caller cannot tell the two cases
                   // apart by exception type.
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     */
    public java.util.Collection getAllProcessModelIdWithoutAncestor() throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // No parameters again, so the invocation record has a zero-length argument array.
               _$inv.arguments = new Object[]{};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   // bmcalled is set just before delegation. If checkSecurity throws on the line
                   // above, this assignment never runs and the bean method is not entered.
                   ctx.bmcalled = true;
                   // The filtering that this variant implies happens inside the bean; the wrapper
                   // runs the same cycle as getAllProcessModelId and returns the bean's collection
                   // unchanged.
                   return instance.getAllProcessModelIdWithoutAncestor(); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   // A RemoteException from the bean is not wrapped again; it still passes through
                   // the outer rethrowRmiException step before reaching the caller.
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.util.Collection getAllProcessModelIdWithAncestor(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // arg0 is the only argument, at index 0, and it reaches both checkSecurity and the
               // bean unchanged.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Returns the bean's Collection for the given arg0 as is; a null arg0 is not
                   // rejected here and goes to the bean.
                   return instance.getAllProcessModelIdWithAncestor(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   // ctx.sysExc is set before this throw so that postInvoke in the finally block
                   // runs with the failure already recorded.
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.lang.String getProcessModelAncestor(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // One-element argument array; an empty-string key is stored exactly as given,
               // because no check is made before the call.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // The single string the bean returns is passed through unchanged, with no
                   // lookup of its own in this method.
                   return instance.getProcessModelAncestor(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   // A ClassCastException from the instance cast above is handled here too, so a
                   // wrongly typed instance is reported as a RemoteException, not a raw cast
                   // error.
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     */
    public java.util.Collection getAllActivityModelIdWithoutAncestor() throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // Zero-length argument array, because this variant has no parameters.
               _$inv.arguments = new Object[]{};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Returns the bean's Collection without examining it; an empty collection is
                   // returned as is.
                   return instance.getAllActivityModelIdWithoutAncestor(); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   // The finally block runs here even when one of the catch branches is throwing,
                   // so the request context is closed before the exception leaves the inner try.
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.util.Collection getAllActivityModelIdWithAncestor(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // The single parameter goes into slot 0, giving a length of 1.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Passes arg0 to the bean and returns the resulting Collection.
                   return instance.getAllActivityModelIdWithAncestor(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   // A RemoteException is stored as the system exception and rethrown unchanged.
                   // Unlike runtime exceptions and errors, no new wrapper is created.
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.lang.String getActivityModelAncestor(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // Single-element argument array holding arg0.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // The ancestor lookup is done entirely in the bean; this method returns its
                   // string and adds no caching between calls.
                   return instance.getActivityModelAncestor(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            // A refused call reaches this step as java.rmi.AccessException. The rethrow helper
            // sees it before the plain throw on the next line.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     */
    public java.util.Collection getAllInstanceModelIdWithoutAncestor() throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // No parameters, so the argument array is empty, length 0.
               _$inv.arguments = new Object[]{};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // The bean's Collection is returned without a copy; the wrapper keeps no
                   // reference to it after the call.
                   return instance.getAllInstanceModelIdWithoutAncestor(); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   // A JVM Error raised inside the bean is stored in ctx.sysExc and passed on as
                   // the cause of the RemoteException.
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.util.Collection getAllInstanceModelIdWithAncestor(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // One argument in slot 0.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // arg0 is passed to the bean unchanged and the bean's Collection is returned.
                   return instance.getAllInstanceModelIdWithAncestor(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   // Pairs with the preInvoke above in this same method; the context never
                   // outlives the call.
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.lang.String getInstanceModelAncestor(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // arg0 alone forms the argument array, length 1.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Returns the bean's string for arg0, with no change.
                   return instance.getInstanceModelAncestor(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   // The AccessException is thrown from inside a catch block, so the later
                   // RemoteException catch of the same try does not see it; ctx.sysExc stays unset
                   // for security refusals.
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.lang.String deleteForcedActivityModel(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // A one-element array carries the identifier of the model to delete.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // The forced delete runs in the bean under the transaction context chosen from
                   // ctx.currTx; this method returns the bean's string result.
                   return instance.deleteForcedActivityModel(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   // A runtime failure during the forced delete is recorded before the
                   // RemoteException is thrown, so postInvoke runs with the failure known.
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.lang.String getActivityModel(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // Single argument, index 0.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Returns the bean's string for arg0 as is; a missing model is whatever the
                   // bean returns or throws, unchanged here.
                   return instance.getActivityModel(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   // postInvoke closes the request after the getActivityModel result is computed
                   // and before it is returned.
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.lang.String getActivityModelByIdWfActivityMgr(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // The one parameter is packed at index 0, length 1.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // The argument goes to the bean under the bean's own method name, and the
                   // bean's string is returned.
                   return instance.getActivityModelByIdWfActivityMgr(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   // Errors are reported with the same message format as elsewhere in the class,
                   // naming the failure kind and keeping the original as cause.
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     *  @param arg1 String 
     */
    public java.lang.String setActivityModel(java.lang.String arg0, java.lang.String arg1) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // Two-element argument array: arg0 in slot 0, arg1 in slot 1.
               _$inv.arguments = new Object[]{arg0, arg1};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Both parameters are passed in their original order; swapping them here would
                   // no longer match the order recorded for checkSecurity.
                   return instance.setActivityModel(arg0, arg1); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   // A runtime failure during the update is stored in ctx.sysExc before being
                   // wrapped.
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     */
    public java.util.Collection getAllActivityModelId() throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // Empty argument array for this parameterless call.
               _$inv.arguments = new Object[]{};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Returns the bean's Collection unchanged.
                   return instance.getAllActivityModelId(); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   // The inner finally ensures that postInvoke runs before the outer
                   // RemoteException handler sees any failure.
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     */
    public java.util.Collection getAllWfProcessMgrId() throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // No parameters; the argument array has length 0.
               _$inv.arguments = new Object[]{};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Returns the bean's Collection directly, with the same cycle as the other
                   // parameterless methods.
                   return instance.getAllWfProcessMgrId(); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            // Passes a RemoteException through the same rethrow helper as all the other methods
            // before throwing it.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     */
    public java.util.Collection getAllWfActivityMgrId() throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // A zero-length argument array, as in the other parameterless queries.
               _$inv.arguments = new Object[]{};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Returns the bean's Collection unchanged.
                   return instance.getAllWfActivityMgrId(); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   // A RemoteException from the bean is recorded and rethrown as is.
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     *  @param arg1 String 
     */
    public java.lang.String addInstanceModel(java.lang.String arg0, java.lang.String arg1) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // Two-element array: arguments[0] is arg0 and arguments[1] is arg1, length 2.
               _$inv.arguments = new Object[]{arg0, arg1};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Both strings reach the bean in order, and the bean's string result is
                   // returned.
                   return instance.addInstanceModel(arg0, arg1); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   // A runtime failure during the add is kept as the cause of the RemoteException
                   // and recorded in ctx.sysExc.
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.lang.String deleteInstanceModel(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // One-element array holding the identifier passed to the delete.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // The bean performs the delete and returns a string, which this method passes
                   // back unchanged.
                   return instance.deleteInstanceModel(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   // Closes the request even when the delete throws.
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     */
    public java.lang.String getInstanceModel(java.lang.String arg0) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // Single argument in slot 0.
               _$inv.arguments = new Object[]{arg0};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Returns the bean's string for arg0.
                   return instance.getInstanceModel(arg0); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   // postInvoke runs after the value is computed and before it reaches the caller.
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     *  @param arg0 String 
     *  @param arg1 String 
     */
    public java.lang.String setInstanceModel(java.lang.String arg0, java.lang.String arg1) throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // Two-element array in parameter order.
               _$inv.arguments = new Object[]{arg0, arg1};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Passes both strings in order and returns the bean's string.
                   return instance.setInstanceModel(arg0, arg1); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   // A runtime failure during the update is stored in ctx.sysExc and then wrapped.
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * Business method from ModelManager
     */
    public java.util.Collection getAllInstanceModelId() throws java.rmi.RemoteException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // Parameterless call, so the argument array is empty, length 0.
               _$inv.arguments = new Object[]{};
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   ModelManagerBean instance = (ModelManagerBean) bs.getICtx(ctx.currTx).getInstance();
                   _$inv.bean = instance;
                   checkSecurity(_$inv);
                   ctx.bmcalled = true;
                   // Returns the bean's Collection unchanged.
                   return instance.getAllInstanceModelId(); }
               catch (javax.ejb.AccessLocalException $e) {
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   // Pairs with the preInvoke in this method so that the request is closed on
                   // every path through the inner try.
                   postInvoke(ctx); } }
        catch (java.rmi.RemoteException $e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

    /**
     * remove method of the remote interface.
     * @throws RemoteException Communication-related exception that may occur during the
     * execution of a remote method call.
     * @throws RemoveException The Remove exception is thrown by the
     * enterprise Bean's container to the client.
     */
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        try {
               org.objectweb.jonas_ejb.lib.EJBInvocation _$inv = new org.objectweb.jonas_ejb.lib.EJBInvocation();
               _$inv.methodPermissionSignature = "";
               // remove takes no parameters, so the argument array is empty and _$inv.bean is
               // never set in this method.
               _$inv.arguments = new Object[]{};
               // The request context is opened in the same way as for a business call, so removal
               // passes through the same preInvoke, security check and postInvoke cycle.
               org.objectweb.jonas_ejb.container.RequestCtx ctx = preInvoke(2);
               try {
                   // Unlike the business methods, checkSecurity runs before the session context is
                   // fetched, so a refused removal never performs the getICtx lookup.
                   checkSecurity(_$inv);
                   // Fetches the session context for ctx.currTx instead of the bean instance;
                   // removal acts on that context and calls no ModelManagerBean method.
                   org.objectweb.jonas_ejb.container.JSessionContext s = bs.getICtx(ctx.currTx);
                   // bmcalled is set only after checkSecurity has returned, as in the business
                   // methods, and just before setRemoved is called.
                   ctx.bmcalled = true;
                   // Marks the context as removed rather than destroying anything directly here.
                   // No later line in this method uses s.
                   s.setRemoved(); }
               catch (javax.ejb.AccessLocalException $e) {
                   // A refused removal is turned into java.rmi.AccessException, with ctx.sysExc
                   // left unset.
                   throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", $e); }
               catch (java.lang.RuntimeException $e) {
                   ctx.sysExc = $e;
                   // The RuntimeException is stored in ctx.sysExc before wrapping so that the
                   // finally block passes it to postInvoke.
                   throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", $e); }
               catch (java.lang.Error $e) {
                   ctx.sysExc = $e;
                   throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", $e); }
               catch (java.rmi.RemoteException $e) {
                   ctx.sysExc = $e;
                   throw $e; }
               finally {
                   // postInvoke runs after setRemoved, or after a failure, closing the request
                   // that preInvoke opened above.
                   postInvoke(ctx); }
               // The explicit return follows the finally block. It runs only when no exception
               // escaped the inner try, because each catch branch throws.
               return; }
        catch (java.rmi.RemoteException $e) {
            // The rethrow helper runs here in the same way as for the business methods before the
            // exception is thrown to the caller.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException($e);
            throw $e; }
    }

}
