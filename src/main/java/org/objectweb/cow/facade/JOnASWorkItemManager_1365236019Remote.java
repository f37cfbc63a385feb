/*
 * Exposes the WorkItemManager operations to remote callers by running each call through the
 * container and forwarding it to a WorkItemManagerBean instance. Each business method follows the
 * same sequence: log at debug level, build an EJBInvocation holding the arguments, open a
 * RequestCtx with preInvoke, fetch the session context for the request's current transaction from
 * the inherited bs, take the bean from that context, hand the invocation to checkSecurity, set
 * bmcalled and call the bean method with the same arguments. Once preInvoke has returned,
 * postInvoke runs in a finally block. Failures leave as RemoteException or its subclass
 * AccessException, after first being handed to RmiUtility.rethrowRmiException. remove uses the
 * same frame but calls setRemoved on the context instead of a bean method.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Declares no fields of its own, so the state of each call lives in that method's local
 * EJBInvocation and RequestCtx. Beyond those locals, the only state the class touches is what
 * JSessionRemote provides: the bs field and the preInvoke, checkSecurity and postInvoke helpers.
 */
public class JOnASWorkItemManager_1365236019Remote extends JSessionRemote
implements WorkItemManager {

    /**
     * Only passes the factory to the JSessionRemote constructor; a RemoteException thrown there
     * reaches the caller unchanged.
     */
    public JOnASWorkItemManager_1365236019Remote(JSessionFactory bd)
        throws RemoteException {
        // Must be the first statement, as Java requires, so no setup of this class can run before
        // the superclass is built.
        super(bd);
    }

    /**
     * Forwards the three strings, in the same order, to the bean's changeWorkItemAttributeValue
     * and returns its boolean unchanged. The same values are also copied into the invocation
     * record, so the record and the call must be kept in step if the signature changes.
     */
    public boolean changeWorkItemAttributeValue(java.lang.String workItemId,
                                                java.lang.String attr1,
                                                java.lang.String attr2)
        throws RemoteException {
        // Logs an empty debug message before any other work, so the log call happens even when
        // preInvoke later fails.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // This outer try catches only RemoteException, so any RemoteException leaving the method,
        // whether from preInvoke, the inner catches or the bean path, passes through
        // rethrowRmiException. An unchecked exception from preInvoke itself is not caught and
        // escapes as is.
        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            // The record is fully assembled, signature and arguments, before preInvoke runs. The
            // bean reference is the only part added later.
            _ejb_inv.methodPermissionSignature = "";
            // Arguments are stored in parameter order (workItemId, attr1, attr2), matching the
            // order of the bean call below.
            _ejb_inv.arguments =
                new Object[]{workItemId, attr1, attr2};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // The inner try starts after preInvoke has returned. postInvoke in its finally
            // therefore runs only for a request whose RequestCtx exists, and a throw from
            // preInvoke is followed by no postInvoke.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                // The context is looked up by _rctx.currTx, the transaction held on this request.
                // If the instance is not a WorkItemManagerBean, the cast throws
                // ClassCastException, which the RuntimeException catch below turns into a
                // RemoteException.
                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                // The bean is attached before checkSecurity is called, so the record passed to it
                // carries both the target instance and the arguments.
                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // bmcalled is set only after the lookup and the security check have returned, so
                // the RequestCtx handed to postInvoke marks whether the call reached the bean.
                // Because the return sits inside try/finally, postInvoke runs after the bean
                // returns but before the boolean reaches the caller.
                return bean.changeWorkItemAttributeValue(workItemId, attr1, attr2);
            } catch (javax.ejb.AccessLocalException e) {
                // AccessLocalException extends RuntimeException, so this catch must stay above the
                // RuntimeException one or it could never be reached. It becomes
                // java.rmi.AccessException, a RemoteException subclass, and unlike the other
                // catches it stores nothing in sysExc.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                // Any other unchecked exception, from the lookup, the cast, the security check or
                // the bean, is recorded on the RequestCtx that postInvoke receives.
                _rctx.sysExc = e;
                // The wrapper keeps the original as its cause, so the bean's stack trace is still
                // available to whoever unwraps it.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                // Errors are caught as well, so even a JVM Error raised during the call reaches
                // the remote caller as a RemoteException instead of escaping unchecked.
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                // Only a RemoteException raised inside the inner try lands here. The
                // AccessException and the wrappers thrown by the catches above skip it, because a
                // catch clause never handles what a sibling catch throws.
                _rctx.sysExc = e;
                // The exception is rethrown as the same object, after being recorded, so its type
                // and message reach the outer catch unchanged.
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // By the time control gets here, postInvoke has already run. The exception goes to the
            // utility first, and the throw that follows makes the method still end with e if the
            // utility returns normally.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * One-argument pass-through: param1 goes into a one-element array and unchanged to the bean's
     * completeWorkItem, whose boolean is returned after postInvoke.
     */
    public boolean completeWorkItem(java.lang.String param1)
        throws RemoteException {
        // As in every method here, logging comes before preInvoke, so it is not covered by any
        // catch in this method.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            // The record holds exactly one argument, param1. A null param1 is not checked here and
            // travels to the bean as null.
            _ejb_inv.methodPermissionSignature = "";
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // A failure in the lookup below, or in the cast to WorkItemManagerBean, still ends as
            // a RemoteException rather than an unchecked exception.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                // The bean is attached before the security check, matching the order used by every
                // business method in this class.
                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // If checkSecurity throws, this line is never reached and bmcalled stays as
                // preInvoke left it.
                return bean.completeWorkItem(param1);
            } catch (javax.ejb.AccessLocalException e) {
                // A security rejection is reported as AccessException with the original as its
                // cause, and sysExc is not set for it.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of completeWorkItem, reached after postInvoke
            // has run.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * First of three addWorkItemAttribute overloads; here attr8 is a String. A caller whose eighth
     * argument is statically a String binds to this version, while any other eighth argument type
     * binds to the Object version below. The bean's String result is returned unchanged.
     */
    public java.lang.String addWorkItemAttribute(java.lang.String attr1,
                                                 java.lang.String attr2,
                                                 java.lang.String attr3,
                                                 boolean attr4,
                                                 java.lang.String attr5,
                                                 java.lang.String attr6,
                                                 java.lang.String attr7,
                                                 java.lang.String attr8,
                                                 int attr9,
                                                 java.lang.String attr10)
        throws RemoteException {
        // The debug message carries no method name, so log lines from the two ten-argument
        // overloads look alike.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // The int attr9 is boxed with new Integer, while the boolean attr4 is boxed
            // automatically by the array initializer. The record therefore holds ten objects in
            // parameter order, for example true becomes Boolean.TRUE and 3 becomes an Integer of
            // 3.
            _ejb_inv.arguments =
                new Object[]{attr1, attr2, attr3, attr4, attr5, attr6, attr7, attr8, new Integer(attr9), attr10};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // Nothing is validated before the bean call; all ten values reach the bean exactly as
            // the caller passed them.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // All ten parameters are passed in the order they were stored in the array, and
                // the bean still receives the primitive attr4 and attr9 rather than the boxed
                // copies. Reordering one list without the other would make the record no longer
                // match the call.
                return bean.addWorkItemAttribute(attr1, attr2, attr3, attr4, attr5, attr6, attr7, attr8, attr9, attr10);
            } catch (javax.ejb.AccessLocalException e) {
                // AccessException here keeps the same message text used throughout the class, so
                // callers cannot tell from the message which method was rejected.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of this overload, reached after postInvoke.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Object variant of addWorkItemAttribute: attr8 is declared as Object. A caller passing, for
     * instance, an Integer or a DOM node as the eighth argument lands here, while a String picks
     * the overload above. Apart from that parameter type, the body is the same.
     */
    public java.lang.String addWorkItemAttribute(java.lang.String attr1,
                                                 java.lang.String attr2,
                                                 java.lang.String attr3,
                                                 boolean attr4,
                                                 java.lang.String attr5,
                                                 java.lang.String attr6,
                                                 java.lang.String attr7,
                                                 java.lang.Object attr8,
                                                 int attr9,
                                                 java.lang.String attr10)
        throws RemoteException {
        // Entry logging happens before any container work, as in the String overload.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // attr8 is stored as given, so a null attr8 is simply a null element. Only attr9 is
            // boxed by an explicit constructor call.
            _ejb_inv.arguments =
                new Object[]{attr1, attr2, attr3, attr4, attr5, attr6, attr7, attr8, new Integer(attr9), attr10};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // The context lookup uses the same current transaction as the other methods; this
            // overload has no handling of its own for attr8.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // Because attr8 is statically Object here, this call resolves to the bean overload
                // that accepts Object in the eighth position, never to the String one.
                return bean.addWorkItemAttribute(attr1, attr2, attr3, attr4, attr5, attr6, attr7, attr8, attr9, attr10);
            } catch (javax.ejb.AccessLocalException e) {
                // A security failure still leaves as AccessException; sysExc is left untouched in
                // that case.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of the Object overload.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Two-argument addWorkItemAttribute taking an id string and a metamodel Attribute. Both are
     * stored as objects and forwarded as is, and the bean's String result is returned.
     */
    public java.lang.String addWorkItemAttribute(java.lang.String attr1,
                                                 org.objectweb.cow.WorkflowModel.metamodel.Attribute attr2)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // The Attribute object itself goes into the array, not any value taken from it, so the
            // record refers to the same instance the bean receives.
            _ejb_inv.arguments =
                new Object[]{attr1, attr2};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // No check is made on attr2; a null Attribute reaches the bean unchanged.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The two-parameter signature makes this call bind to the bean's two-argument
                // addWorkItemAttribute, independent of the ten-argument versions.
                return bean.addWorkItemAttribute(attr1, attr2);
            } catch (javax.ejb.AccessLocalException e) {
                // As elsewhere, a security rejection becomes AccessException and nothing is stored
                // in sysExc.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of this overload.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Forwards attr1 to the bean's getWorkList and returns its String unchanged. A null attr1 is
     * not checked and reaches the bean as null.
     */
    public java.lang.String getWorkList(java.lang.String attr1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // The record carries just attr1, the only value the bean call below receives.
            _ejb_inv.arguments =
                new Object[]{attr1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // The bean is found through the current transaction's session context, so calls made
            // in different transactions may reach different contexts.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The String result is returned from inside try, so it reaches the caller only
                // after postInvoke completes. If postInvoke throws, that exception replaces the
                // result.
                return bean.getWorkList(attr1);
            } catch (javax.ejb.AccessLocalException e) {
                // A security rejection surfaces as AccessException, not as the wrapped
                // RemoteException used for other unchecked exceptions.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkList.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Forwards attr1 to the bean's getWorkItemValidationList and returns its String as is, with
     * the usual container steps around the call.
     */
    public java.lang.String getWorkItemValidationList(java.lang.String attr1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // One argument is recorded, attr1, in the same position it takes in the bean call.
            _ejb_inv.arguments =
                new Object[]{attr1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // The lookup, cast and security check are all inside the inner try, so any unchecked
            // failure among them is recorded in sysExc and wrapped.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // bmcalled was set just before this call, so a RuntimeException thrown by the bean
                // is recorded with bmcalled already true.
                return bean.getWorkItemValidationList(attr1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // The wrapper message names only the exception kind, not this method; the cause
                // holds the detail.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkItemValidationList.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Forwards param1 to the bean's getWorkItemsValidatedByUser and returns the String the bean
     * gives back.
     */
    public java.lang.String getWorkItemsValidatedByUser(java.lang.String param1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // param1 is the only recorded argument; no value from this class is added to it.
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // A missing or wrong-typed instance from the context surfaces below as a wrapped
            // RemoteException.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The result passes straight through; this method neither inspects nor alters it.
                return bean.getWorkItemsValidatedByUser(param1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // An unchecked failure from the bean is both recorded in sysExc and wrapped, so
                // the caller and postInvoke see the same exception.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkItemsValidatedByUser.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Passes param1 and param2, in that order, to the bean's isWorkItemValidatedByUser and returns
     * its boolean. Swapping the two strings at a call site is not detected here.
     */
    public boolean isWorkItemValidatedByUser(java.lang.String param1,
                                             java.lang.String param2)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // The two strings are recorded in the same order they are passed to the bean.
            _ejb_inv.arguments =
                new Object[]{param1, param2};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // As in the other methods, postInvoke in the finally below runs whether the bean
            // returns or throws.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The primitive boolean is returned directly; there is no boxing on the way out.
                return bean.isWorkItemValidatedByUser(param1, param2);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // A RuntimeException from the bean becomes a RemoteException with the original
                // kept as its cause.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of isWorkItemValidatedByUser.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Returns the org.w3c.dom.Element the bean produces for param1. This method passes the
     * reference on without copying or inspecting it.
     */
    public org.w3c.dom.Element getWorkItemById(java.lang.String param1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // Only the id is recorded; the Element is a result, so it never appears in the record.
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // The session context is taken for the current transaction before the bean is read
            // from it, so it must exist before the cast below.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // A null Element from the bean is returned as null; nothing here treats it as an
                // error.
                return bean.getWorkItemById(param1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // Any unchecked failure from building the element inside the bean reaches the
                // caller as a RemoteException.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkItemById.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Forwards param1 to the bean's startWorkItem and returns its boolean unchanged.
     */
    public boolean startWorkItem(java.lang.String param1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // The record holds the single id; the argument layout matches the bean call exactly.
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // The lookup occurs after preInvoke, so it runs within whatever transaction preInvoke
            // left on _rctx.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // Any exception the bean throws passes through the catches below before postInvoke
                // runs in the finally.
                return bean.startWorkItem(param1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // sysExc is set before the wrapper is thrown, so it is already in place when the
                // finally calls postInvoke.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of startWorkItem.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Forwards param1 to the bean's suspendWorkItem and returns its boolean.
     */
    public boolean suspendWorkItem(java.lang.String param1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // Same single-argument record as startWorkItem and resumeWorkItem.
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // No state is shared with earlier calls except what the container holds; each call
            // repeats the full lookup.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The bean result is returned as is; this class adds no rule about which states
                // allow suspension.
                return bean.suspendWorkItem(param1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // A failed suspension that throws unchecked is reported as RemoteException with
                // its cause attached.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of suspendWorkItem.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Forwards param1 to the bean's resumeWorkItem and returns its boolean.
     */
    public boolean resumeWorkItem(java.lang.String param1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // A one-element array, as in the other single-id methods.
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // The context lookup can fail with an unchecked exception, which is wrapped below like
            // any bean failure.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // Calls to suspend and resume are independent here; any ordering between them is
                // left to the bean.
                return bean.resumeWorkItem(param1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // A RuntimeException becomes RemoteException; a bean RemoteException is passed on
                // unwrapped by the later catch.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of resumeWorkItem.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Forwards the three strings, in order, to the bean's reassignWorkItem and returns its
     * boolean.
     */
    public boolean reassignWorkItem(java.lang.String attr1,
                                    java.lang.String attr2,
                                    java.lang.String attr3)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // attr1, attr2 and attr3 are recorded in parameter order; none is checked for null or
            // emptiness here.
            _ejb_inv.arguments =
                new Object[]{attr1, attr2, attr3};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // The bean is obtained fresh for this call from the current transaction's context.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The call repeats the stored order exactly; reordering the parameters must update
                // both the array and this call.
                return bean.reassignWorkItem(attr1, attr2, attr3);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // Unchecked failures during reassignment are recorded and wrapped like those of
                // every other method.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of reassignWorkItem.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Returns the primitive short that the bean's getWorkItemPriority gives for param1, with no
     * conversion.
     */
    public short getWorkItemPriority(java.lang.String param1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // Only the id is recorded; the priority is a result and is not part of the record.
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // A lookup failure here means the bean is never called and no priority is returned.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The short is returned inside try/finally, so postInvoke runs before the caller
                // gets the value.
                return bean.getWorkItemPriority(param1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // Unchecked failures become RemoteException; there is no default priority returned
                // on error.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkItemPriority.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Forwards an id and two short values to the bean's setWorkItemPriority and returns its
     * boolean.
     */
    public boolean setWorkItemPriority(java.lang.String attr1,
                                       short attr2,
                                       short attr3)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // Both shorts are boxed with new Short for the object array. For example, ("w1", 3, 5)
            // is recorded as {"w1", Short 3, Short 5}, while the bean still receives the
            // primitives 3 and 5.
            _ejb_inv.arguments =
                new Object[]{attr1, new Short(attr2), new Short(attr3)};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // No range check is applied to either short here; any value from -32768 to 32767 is
            // passed on.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The primitives attr2 and attr3 are passed directly, not the boxed copies held in
                // the record.
                return bean.setWorkItemPriority(attr1, attr2, attr3);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // A RuntimeException from the bean, for instance on a rejected value, arrives as a
                // wrapped RemoteException.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of setWorkItemPriority.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Returns the DOM Element that the bean's getWorkItemAttributeList builds for param1,
     * unchanged.
     */
    public org.w3c.dom.Element getWorkItemAttributeList(java.lang.String param1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // One recorded argument, the id passed to the bean.
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // Lookup and cast follow the same order as every business method, ahead of the
            // security check.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The Element is handed back as the bean returned it; a null result stays null.
                return bean.getWorkItemAttributeList(param1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // Unchecked failures from the bean are recorded in sysExc and wrapped.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkItemAttributeList.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Passes attr1 and attr2 to the bean's getWorkItemAttributeById and returns the Element it
     * gives back.
     */
    public org.w3c.dom.Element getWorkItemAttributeById(java.lang.String attr1,
                                                        java.lang.String attr2)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // Both identifiers are recorded in call order.
            _ejb_inv.arguments =
                new Object[]{attr1, attr2};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // As elsewhere, failure at this point skips the bean call but still runs postInvoke.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // No lookup or filtering happens in this class; the bean alone decides which
                // element matches the two ids.
                return bean.getWorkItemAttributeById(attr1, attr2);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // Wrapped RemoteException with the original as its cause.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkItemAttributeById.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Passes attr1 and attr2 to the bean's getWorkItemAttributeValueById and returns its String.
     */
    public java.lang.String getWorkItemAttributeValueById(java.lang.String attr1,
                                                          java.lang.String attr2)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // The two ids are recorded in the same order they are passed on.
            _ejb_inv.arguments =
                new Object[]{attr1, attr2};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // The bean instance comes from the current transaction's context, as in the
            // element-returning variant above.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The String is returned unchanged, so a null from the bean reaches the caller as
                // null.
                return bean.getWorkItemAttributeValueById(attr1, attr2);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // A RuntimeException during value lookup becomes RemoteException.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkItemAttributeValueById.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Returns the String the bean's getWorkItemState reports for param1.
     */
    public java.lang.String getWorkItemState(java.lang.String param1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // Single-argument record, as with the other id-based queries.
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // Lookup failures are wrapped below and never produce a default state string.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The state value is passed through without any parsing or mapping here.
                return bean.getWorkItemState(param1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // Unchecked failures are recorded and wrapped as in every other method.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkItemState.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Returns the DOM Element that the bean's getWorkItemTools gives for param1.
     */
    public org.w3c.dom.Element getWorkItemTools(java.lang.String param1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // The id is the only recorded argument.
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // Same lookup-then-check order as the other business methods.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The Element reference is returned as the bean produced it.
                return bean.getWorkItemTools(param1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // Unchecked failures become a RemoteException with the cause kept.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkItemTools.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Returns the DOM Element that the bean's getWorkItemListByActivityInstance builds for param1.
     */
    public org.w3c.dom.Element getWorkItemListByActivityInstance(java.lang.String param1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // One recorded argument, forwarded unchanged.
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // The bean is looked up per call; no result is cached between calls.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // Whatever Element the bean assembles, or null, is returned without change.
                return bean.getWorkItemListByActivityInstance(param1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // A failure while building the list reaches the caller as RemoteException.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkItemListByActivityInstance.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Returns the String that the bean's getWorkItemContainerId gives for param1.
     */
    public java.lang.String getWorkItemContainerId(java.lang.String param1)
        throws RemoteException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // Single-argument record holding the id.
            _ejb_inv.arguments =
                new Object[]{param1};

            // Context
            RequestCtx _rctx = preInvoke(2);
            // BeanContext
            JSessionContext _ctx = null;
            // Same frame as every other single-id method in this class.
            try {
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                WorkItemManagerBean bean = (WorkItemManagerBean)
                    _ctx.getInstance();

                _ejb_inv.bean = (Object )bean;

                // JACC
                checkSecurity(_ejb_inv);

                // Call the corresponding bean method
                _rctx.bmcalled = true;
                // The container id String is returned unchanged.
                return bean.getWorkItemContainerId(param1);
            } catch (javax.ejb.AccessLocalException e) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // Unchecked failures are recorded in sysExc and wrapped.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of getWorkItemContainerId.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

    /**
     * Removes the instance object.
     */
    public void remove()
        throws RemoteException, RemoveException {
        // Unlike the business methods, removal never touches a bean instance; it acts only on the
        // session context.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        try {
            // Prepare EJBInvocation
            EJBInvocation _ejb_inv = new EJBInvocation();
            _ejb_inv.methodPermissionSignature = "";
            // The argument array is empty and the bean field of the record is never set, because
            // no bean method is called.
            _ejb_inv.arguments =
                new Object[]{};

            // Context
            RequestCtx _rctx = preInvoke(2);

            // BeanContext
            JSessionContext _ctx = null;
            // Here checkSecurity runs before the context lookup, the reverse of the business
            // methods, so a rejected removal never fetches the context.
            try {
                // JACC
                checkSecurity(_ejb_inv);
                // local invocation
                _ctx = ((JSessionContext)bs.getICtx(_rctx.currTx));

                // bmcalled is set even though no bean method runs, marking that the removal step
                // itself was reached.
                _rctx.bmcalled = true;
                // setRemoved on the context is the only removal action in this method; postInvoke
                // in the finally still runs afterward with the same RequestCtx.
                _ctx.setRemoved();
            } catch (javax.ejb.AccessLocalException e) {
                // A security rejection of remove is reported as AccessException, exactly as for
                // the business methods.
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
            } catch (RuntimeException e) {
                _rctx.sysExc = e;
                // An unchecked failure in the lookup or in setRemoved is recorded and wrapped, so
                // removal never ends with an unchecked exception.
                throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
            } catch (java.lang.Error e) {
                _rctx.sysExc = e;
                throw new RemoteException("Error thrown by an enterprise Bean", e);
            } catch (RemoteException e) {
                _rctx.sysExc = e;
                throw e;
            } finally {
                // Post invoke processing.
                postInvoke(_rctx);
            }
        } catch (RemoteException e) {
            // Shared exit for every RemoteException of remove, reached after postInvoke has run.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e;
        }
    }

}
