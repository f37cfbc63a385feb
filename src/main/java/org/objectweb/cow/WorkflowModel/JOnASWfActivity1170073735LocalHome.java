/*
 * Acts as the container-side local home for the WfActivity entity: each public home method wraps
 * one bean call in the container's invocation protocol and returns local objects. Each home method
 * follows the same path: preInvoke opens a request context, the factory supplies an entity context
 * and bean instance, the security check runs, the bean method runs, and each resulting persistent
 * name is tied to an entity switch whose local object is handed back. A context that never gets
 * bound to the caller's transaction is released in finally, and postInvoke closes the request on
 * every exit. The catch blocks record system failures in the request context and rethrow them as
 * EJBException. The Coder and PObjectHome methods at the end convert between string keys and JORM
 * names and look up persistent objects by name.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Besides the local home methods, this class implements Coder and PObjectHome, so the persistence
 * layer also uses it to encode keys and find objects. The methods keep no per-call state in
 * fields; they reach the factory through the inherited bf, casting it to JEntityFactory for entity
 * handling and to PClassMapping for key binding, so that one object must support both types.
 */
public class JOnASWfActivity1170073735LocalHome extends JEntityLocalHome implements Coder, PObjectHome, WfActivityLocalHome {
    public static final String JONAS_VERSION = "4.3.3";

    // Constructors

    public JOnASWfActivity1170073735LocalHome(EntityDesc ed, JEntityFactory bf) {
        // The descriptor and factory go to the superclass. The cast methods below therefore
        // require a factory that is a JEntityFactory, and also a PClassMapping for decode and
        // encode, or they fail with ClassCastException.
        super(ed, bf);
    }

    // Home interface methods

    public org.objectweb.cow.WorkflowModel.WfActivityLocal create
        (org.objectweb.cow.WorkflowModel.WfProcessLocal process
, java.lang.String key
, org.objectweb.cow.WorkflowModel.WfActivityMgrLocal activityMgr
, java.lang.String mgrKey
        )
        throws javax.ejb.CreateException {
        // Creation order: get a new switch and context, run the security check on the fresh bean,
        // run _ejbCreate to get the new persistent name, rebind the context to that name, run
        // ejbPostCreate, then bind the switch to the transaction. The returned local object comes
        // from that switch, so a later findByPrimaryKey for the same key can reuse it through
        // existEJB.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv       = new EJBInvocation();

        ejbInv.methodPermissionSignature  = "";
        // The arguments are listed in create's parameter order, so checkSecurity sees the same
        // call the caller made.
        ejbInv.arguments = new Object[] {
process
, key
, activityMgr
, mgrKey
        };
        // Each preInvoke is paired with the postInvoke in finally, so the request context closes
        // on success, on thrown exceptions, and on early returns alike.
        RequestCtx ctx = preInvoke( 2 );
        JEntityFactory     bfl = (JEntityFactory)bf;
        JEntityContext     iCtx = null;
        JEntitySwitch      es;
        // entityExists holds rebindEJB's answer and decides whether a failed ejbPostCreate removes
        // the new entity. ctxBound decides whether finally gives the context back to the factory.
        boolean            entityExists = false;
        boolean            ctxBound = false;
        try {
            /*
             * Create badly initialized JonasEntityContext
             */
            es = bfl.getJEntitySwitch();
            // Here the context is obtained for the new switch and attached to it right away. The
            // finders instead ask for a context with no switch and attach one later.
            iCtx = bfl.getJContext(es);
            iCtx.setEntitySwitch(es);
            /*
             * Create Bean Instance
             */
            JOnASWfActivity1170073735Bean bi = (JOnASWfActivity1170073735Bean)iCtx.getInstance() ;
            ejbInv.bean = bi ;
            // The security check runs after the bean is placed in the invocation and before any
            // bean code runs. A denial that surfaces as AccessLocalException is rewrapped by the
            // first catch below.
            checkSecurity(ejbInv);
            /*
             * Call ejbCreate method of Bean Instance
             */
            PName eKey = bi._ejbCreate
(process
, key
, activityMgr
, mgrKey
);
            /*
             * Mark as created
             */
            iCtx.setState(2);
            /*
             * Bind instance context to the new key
             */
            entityExists = bfl.rebindEJB(ctx.currTx, iCtx, eKey);
            /*
             * Call ejbPostCreate method of Bean Instance
             */
            ctx.bmcalled = true;
            // ejbPostCreate has its own try so that an EJBException here can undo the rebind
            // before it reaches the outer catch. Other exception types from ejbPostCreate skip
            // that undo step and go straight to the outer handlers.
            try {
                bi.ejbPostCreate
(process
, key
, activityMgr
, mgrKey
);
            } catch (EJBException ee) {
                // removeEJB is called only when rebindEJB returned true. When it returned false,
                // nothing is removed before the exception is rethrown.
                if (entityExists) {
                    bfl.removeEJB(eKey);
                }
                throw ee;
            }
            /*
             * bind entityswitch with transaction
             */
            es.bindICtx(ctx.currTx, iCtx);
            // Once the switch holds the context for the transaction, finally must not release it.
            // Releasing it too would return a context to the factory that the switch still uses.
            ctxBound = true;
            // reset the is-new flag
            iCtx.setNewInstance();
        } catch (AccessLocalException iex) {
            // Unlike the other catches, this one leaves ctx.sysExc unset, so postInvoke sees a
            // security denial differently from a system failure.
            throw new EJBException("Security Exception thrown by an enterprise Bean", iex);
        } catch (EJBException jex) {
            // An EJBException is recorded and rethrown unchanged. This also covers the one
            // rethrown from the ejbPostCreate guard after removeEJB.
            ctx.sysExc = jex;
            throw jex;
        } catch (java.lang.RuntimeException rex) {
            // Unchecked exceptions from the bean or the container calls are recorded and wrapped
            // with their cause kept.
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException rExc) {
            // A RemoteException from the bean methods is recorded and wrapped as an EJBException
            // carrying the original as its cause.
            ctx.sysExc = rExc;
            throw new EJBException("Remote Exception raised:",rExc);
        } finally {
            // The release depends only on ctxBound. Any failure before bindICtx, including one
            // after a successful rebind, returns the context to the factory.
            if (!ctxBound && iCtx != null) {
                // we didn't bind the entity context to a transaction
                // release it
                bfl.releaseJContext(iCtx);
            }
            // postInvoke runs after the release, so the request context is closed last on every
            // path.
            postInvoke(ctx);
        }
        // es is assigned only on the success path. Every failure throws before this point, so the
        // return never reads an unset switch.
        return (WfActivityLocal)es.getLocal();
    }

    public org.objectweb.cow.WorkflowModel.WfActivityLocal findByPrimaryKey(java.lang.String key)
        throws javax.ejb.FinderException {
        // Looks up one entity by its string key. The key is decoded to a persistent name and
        // checked against the entities this container already holds. On a hit, the existing switch
        // is reused and the bean's finder is skipped. On a miss, the bean's ejbFindByPrimaryKey
        // result is bound to a fresh switch. Unlike the other finders, this one does not call
        // syncForFind first.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv       = new EJBInvocation();

        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[] { key };
        RequestCtx ctx = preInvoke( 2 );
        JEntityFactory     bfl = (JEntityFactory)bf;
        JEntityContext     iCtx       = null;
        boolean            entityBound = false;
        PName              eKey        = null;
        JEntitySwitch      es;
        try {
            /*
             * Create JonasEntityContext
             */
            iCtx = bfl.getJContext(null);
            /*
             * Create Bean Instance
             */
            JOnASWfActivity1170073735Bean bi = (JOnASWfActivity1170073735Bean)iCtx.getInstance() ;
            ejbInv.bean = bi ;
            checkSecurity(ejbInv);
            /*
             * Create EntitySwitch
             */
            es = bfl.getJEntitySwitch();
            iCtx.setEntitySwitch(es);
            /*
             * Mark as "In an ejbMethod"
             */
            iCtx.setState(4);
            /*
             * Call ejbFindByPrimaryKey method of Bean Instance
             */
            ctx.bmcalled = true;
            // A null key decodes to the binder's null name, not to null. A key the binder cannot
            // decode raises PException, which the last catch turns into a "decoding PK failed"
            // EJBException.
            eKey = decode(key);
            // If this container already knows the entity, reuse its switch;
            // otherwise call ejbFindByPrimaryKey()
            iCtx.setState(2);
            // existEJB returns the switch already registered for eKey, or null when this container
            // holds none.
            JEntitySwitch entityExists = bfl.existEJB(eKey);
            if (entityExists != null) {
                //the requested EJB exists in the current container
                //no need to release the old JEntitySwitch since it
                //was not associated with a JContext
                es = entityExists;
                iCtx.setEntitySwitch(es);
            } else {
                //bind the switch to the key found by the bean
                bfl.bindEJB(bi.ejbFindByPrimaryKey
(key)
                                          ,es);
            }
            /*
             * bind entityswitch with transaction
             */
            entityBound = es.tryBindICtx(ctx.currTx, iCtx);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (java.lang.RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException rExc) {
            ctx.sysExc = rExc;
            throw new EJBException("Remote Exception raised:",rExc);
        } catch (PException pe) {
            ctx.sysExc = pe;
            throw new EJBException("decoding PK failed", pe);
        } finally {
            if (!entityBound && iCtx != null) {
                // we didn't bind the entity context to a transaction
                // release it
                bfl.releaseJContext(iCtx);
            }
            postInvoke(ctx);
        }
        // es is reached only when the try block finishes normally, because every catch rethrows.
        // It is either the cached switch or the freshly bound one.
        return (WfActivityLocal)es.getLocal();
    }

    /**
     * Multi-result finder: syncForFind runs first, the bean's query returns persistent names, and
     * each name is mapped to its switch's local object. The context is handed to the first switch
     * that accepts it for the transaction. If no switch does, including when the result is empty,
     * finally releases the context. An empty query gives an empty Vector. A FinderException from
     * the bean passes through uncaught.
     */
    public java.util.Collection findByWfProcess(java.lang.String WfProcessKey)
        throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        // The Vector follows the bean's iteration order one-for-one, duplicates included. It is
        // returned directly, not copied.
        java.util.Vector        ev = new java.util.Vector();
        boolean                 ctxBound = false;
        EJBInvocation           ejbInv       = new EJBInvocation();

        ejbInv.methodPermissionSignature  = "";
        ejbInv.arguments = new Object[] { WfProcessKey };
        RequestCtx ctx = preInvoke( 2 );
        JEntityFactory          bfl = (JEntityFactory)bf;
        JEntityContext          iCtx    = null;
        PName                   eKey;
        JEntitySwitch           es;
        try {
            /*
             * Synchronize the factory with current transaction
             */
            bfl.syncForFind(ctx.currTx);
            /*
             * Create JonasEntityContext
             */
            iCtx = bfl.getJContext(null);
            /*
             * Create Bean Instance
             */
            JOnASWfActivity1170073735Bean bi = (JOnASWfActivity1170073735Bean)iCtx.getInstance() ;
            ejbInv.bean = bi ;
            checkSecurity(ejbInv);
            /*
             * Mark as "In an ejbMethod"
             */
            iCtx.setState(4);
            /*
             * Call ejbFindByWfProcess method of Bean Instance
             */
            ctx.bmcalled = true;
            // Each element is cast to PName in the loop. A bean returning other element types
            // causes a ClassCastException, which the RuntimeException catch wraps.
            java.util.Collection rc = bi.ejbFindByWfProcess
(WfProcessKey
);
            /*
             * get EJBLocalObjects
             */
            iCtx.setState(2);
            for (java.util.Iterator it = rc.iterator(); it.hasNext();) {
                eKey = (PName)it.next();
                // Null and null-named entries keep their place as null. Example: rc = [n1, null,
                // n2] gives ev = [local(n1), null, local(n2)], size 3.
                if (eKey == null || eKey.isNull()) {
                    ev.addElement(null);
                } else {
                    es = bfl.getEJB(eKey);
                    // Binding is tried element by element until one switch accepts. Example: if
                    // n1's switch returns false and n2's returns true, the context stays with n2's
                    // switch and later elements skip the attempt.
                    if (!ctxBound) {
                        ctxBound = es.tryBindICtx(ctx.currTx, iCtx);
                    }
                    ev.addElement(es.getLocal());
                }
            }
        } catch (AccessLocalException iex) {
            // A security denial is rewrapped without being recorded in ctx.sysExc.
            throw new EJBException("Security Exception thrown by an enterprise Bean", iex);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (java.lang.RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException rExc) {
            ctx.sysExc = rExc;
            throw new EJBException("Remote Exception raised:",rExc);
        } finally {
            // The context is released only when no switch in the result took it.
            if (!ctxBound && iCtx != null) {
                // we didn't bind the entity context to a transaction
                // release it
                bfl.releaseJContext(iCtx);
            }
            postInvoke(ctx);
        }
        return ev;
    }

    /**
     * Same mechanics as findByWfProcess. The bean's ejbFindByWfActivityMgr query receives the
     * manager key as its only argument.
     */
    public java.util.Collection findByWfActivityMgr(java.lang.String activityMgrKey)
        throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        java.util.Vector        ev = new java.util.Vector();
        boolean                 ctxBound = false;
        EJBInvocation           ejbInv       = new EJBInvocation();

        ejbInv.methodPermissionSignature  = "";
        ejbInv.arguments = new Object[] { activityMgrKey };
        // The single key is the only invocation argument, matching this finder's parameter list
        // for the security check.
        RequestCtx ctx = preInvoke( 2 );
        JEntityFactory          bfl = (JEntityFactory)bf;
        JEntityContext          iCtx    = null;
        PName                   eKey;
        JEntitySwitch           es;
        try {
            /*
             * Synchronize the factory with current transaction
             */
            bfl.syncForFind(ctx.currTx);
            /*
             * Create JonasEntityContext
             */
            iCtx = bfl.getJContext(null);
            /*
             * Create Bean Instance
             */
            JOnASWfActivity1170073735Bean bi = (JOnASWfActivity1170073735Bean)iCtx.getInstance() ;
            ejbInv.bean = bi ;
            checkSecurity(ejbInv);
            /*
             * Mark as "In an ejbMethod"
             */
            iCtx.setState(4);
            /*
             * Call ejbFindByWfActivityMgr method of Bean Instance
             */
            ctx.bmcalled = true;
            // The element and null handling below match findByWfProcess: each entry must be a
            // PName, and null names stay as null entries.
            java.util.Collection rc = bi.ejbFindByWfActivityMgr
(activityMgrKey
);
            /*
             * get EJBLocalObjects
             */
            iCtx.setState(2);
            for (java.util.Iterator it = rc.iterator(); it.hasNext();) {
                eKey = (PName)it.next();
                if (eKey == null || eKey.isNull()) {
                    ev.addElement(null);
                } else {
                    es = bfl.getEJB(eKey);
                    if (!ctxBound) {
                        ctxBound = es.tryBindICtx(ctx.currTx, iCtx);
                    }
                    ev.addElement(es.getLocal());
                }
            }
        } catch (AccessLocalException iex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", iex);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (java.lang.RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException rExc) {
            ctx.sysExc = rExc;
            throw new EJBException("Remote Exception raised:",rExc);
        } finally {
            if (!ctxBound && iCtx != null) {
                // we didn't bind the entity context to a transaction
                // release it
                bfl.releaseJContext(iCtx);
            }
            postInvoke(ctx);
        }
        return ev;
    }

    /**
     * Same collection pattern, with two string arguments passed to the bean query in declared
     * order: activity id first, then instance id.
     */
    public java.util.Collection findByIdInstanceAndByWfProcessAndNotFinished
(java.lang.String idActivity, java.lang.String idInstance)
        throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        java.util.Vector        ev = new java.util.Vector();
        boolean                 ctxBound = false;
        EJBInvocation           ejbInv       = new EJBInvocation();

        ejbInv.methodPermissionSignature  = "";
        // Both ids go into the invocation in the same order as the parameters.
        ejbInv.arguments = new Object[] { idActivity, idInstance };
        RequestCtx ctx = preInvoke( 2 );
        JEntityFactory          bfl = (JEntityFactory)bf;
        JEntityContext          iCtx    = null;
        PName                   eKey;
        JEntitySwitch           es;
        try {
            /*
             * Synchronize the factory with current transaction
             */
            bfl.syncForFind(ctx.currTx);
            /*
             * Create JonasEntityContext
             */
            iCtx = bfl.getJContext(null);
            /*
             * Create Bean Instance
             */
            JOnASWfActivity1170073735Bean bi = (JOnASWfActivity1170073735Bean)iCtx.getInstance() ;
            ejbInv.bean = bi ;
            checkSecurity(ejbInv);
            /*
             * Mark as "In an ejbMethod"
             */
            iCtx.setState(4);
            /*
             * Call ejbFindByIdInstanceAndByWfProcessAndNotFinished method of Bean Instance
             */
            ctx.bmcalled = true;
            // The bean query's names are converted one by one. The first switch that accepts the
            // context for the transaction keeps it.
            java.util.Collection rc = bi.ejbFindByIdInstanceAndByWfProcessAndNotFinished
(idActivity, idInstance
);
            /*
             * get EJBLocalObjects
             */
            iCtx.setState(2);
            for (java.util.Iterator it = rc.iterator(); it.hasNext();) {
                eKey = (PName)it.next();
                if (eKey == null || eKey.isNull()) {
                    ev.addElement(null);
                } else {
                    es = bfl.getEJB(eKey);
                    if (!ctxBound) {
                        ctxBound = es.tryBindICtx(ctx.currTx, iCtx);
                    }
                    ev.addElement(es.getLocal());
                }
            }
        } catch (AccessLocalException iex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", iex);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (java.lang.RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException rExc) {
            ctx.sysExc = rExc;
            throw new EJBException("Remote Exception raised:",rExc);
        } finally {
            if (!ctxBound && iCtx != null) {
                // we didn't bind the entity context to a transaction
                // release it
                bfl.releaseJContext(iCtx);
            }
            postInvoke(ctx);
        }
        return ev;
    }

    /**
     * Single-result finder that, unlike findByPrimaryKey, runs the bean query first and then
     * checks the container's entities with the name it returned. On a hit the existing switch is
     * reused; on a miss the fresh switch is bound to that name. A null or null-named result makes
     * the method return null.
     */
    public org.objectweb.cow.WorkflowModel.WfActivityLocal findByWfProcessAndByKey
(java.lang.String idWfProcess, java.lang.String key)
        throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv       = new EJBInvocation();

        ejbInv.methodPermissionSignature  = "";
        ejbInv.arguments = new Object[] { idWfProcess, key };
        RequestCtx ctx = preInvoke( 2 );
        JEntityFactory     bfl = (JEntityFactory)bf;
        JEntityContext     iCtx       = null;
        PName              eKey       = null;
        JEntitySwitch      es;
        boolean            entityBound = false;
        try {
            /*
             * Synchronize the factory with current transaction
             */
            bfl.syncForFind(ctx.currTx);
            /*
             * Create JonasEntityContext
             */
            iCtx = bfl.getJContext(null);
            /*
             * Create Bean Instance
             */
            JOnASWfActivity1170073735Bean bi = (JOnASWfActivity1170073735Bean)iCtx.getInstance() ;
            ejbInv.bean = bi ;
            checkSecurity(ejbInv);
            /*
             * Create EntitySwitch
             */
            es = bfl.getJEntitySwitch();
            iCtx.setEntitySwitch(es);
            /*
             * Mark as "In an ejbMethod"
             */
            iCtx.setState(4);
            /*
             * Call ejbFindByWfProcessAndByKey method of Bean Instance
             */
            ctx.bmcalled = true;
            eKey = bi.ejbFindByWfProcessAndByKey
(idWfProcess, key
);
            /*
             * Get EJBLocalObject
             */
            if (eKey == null || eKey.isNull()) {
                // The early return still runs finally. Because entityBound is false at this point,
                // the context is released and postInvoke runs.
                return null;
            }
            iCtx.setState(2);
            // If this container already knows the entity, reuse its switch;
            // otherwise bind the new switch to the found key
            JEntitySwitch entityExists = bfl.existEJB(eKey);
            if (entityExists != null) {
                //the requested EJB exists in the current container
                //no need to release the old JEntitySwitch since it
                //was not associated with a JContext
                es = entityExists;
                // The fresh switch taken above is dropped on this path, and the context now points
                // at the reused switch.
                iCtx.setEntitySwitch(es);
            } else {
                // Binding registers the fresh switch under eKey, so later existEJB calls for the
                // same name find it.
                bfl.bindEJB(eKey, es);
            }
            /*
             * bind entityswitch with transaction
             */
            entityBound = es.tryBindICtx(ctx.currTx, iCtx);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (java.lang.RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException rExc) {
            ctx.sysExc = rExc;
            throw new EJBException("Remote Exception raised:",rExc);
        } finally {
            if (!entityBound && iCtx != null) {
                // we didn't bind the entity context to a transaction
                // release it
                bfl.releaseJContext(iCtx);
            }
            postInvoke(ctx);
        }
        // The local object comes from whichever switch the name was resolved to.
        return (WfActivityLocal)es.getLocal();
    }

    /**
     * Collection finder with a numeric argument. The long is boxed into a Long only for the
     * invocation record, and the bean query receives the primitive value.
     */
    public java.util.Collection findNotFinishedOnTime
(long now)
        throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        java.util.Vector        ev = new java.util.Vector();
        boolean                 ctxBound = false;
        EJBInvocation           ejbInv       = new EJBInvocation();

        ejbInv.methodPermissionSignature  = "";
        // The arguments array holds objects only, so the primitive is boxed here for the security
        // check.
        ejbInv.arguments = new Object[] { new Long(now) };
        RequestCtx ctx = preInvoke( 2 );
        JEntityFactory          bfl = (JEntityFactory)bf;
        JEntityContext          iCtx    = null;
        PName                   eKey;
        JEntitySwitch           es;
        try {
            /*
             * Synchronize the factory with current transaction
             */
            bfl.syncForFind(ctx.currTx);
            /*
             * Create JonasEntityContext
             */
            iCtx = bfl.getJContext(null);
            /*
             * Create Bean Instance
             */
            JOnASWfActivity1170073735Bean bi = (JOnASWfActivity1170073735Bean)iCtx.getInstance() ;
            ejbInv.bean = bi ;
            checkSecurity(ejbInv);
            /*
             * Mark as "In an ejbMethod"
             */
            iCtx.setState(4);
            /*
             * Call ejbFindNotFinishedOnTime method of Bean Instance
             */
            ctx.bmcalled = true;
            // Each returned name is resolved to a local object in order. Null names become null
            // entries, and only the first accepting switch keeps the context.
            java.util.Collection rc = bi.ejbFindNotFinishedOnTime
(now
);
            /*
             * get EJBLocalObjects
             */
            iCtx.setState(2);
            for (java.util.Iterator it = rc.iterator(); it.hasNext();) {
                eKey = (PName)it.next();
                if (eKey == null || eKey.isNull()) {
                    ev.addElement(null);
                } else {
                    es = bfl.getEJB(eKey);
                    if (!ctxBound) {
                        ctxBound = es.tryBindICtx(ctx.currTx, iCtx);
                    }
                    ev.addElement(es.getLocal());
                }
            }
        } catch (AccessLocalException iex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", iex);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (java.lang.RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException rExc) {
            ctx.sysExc = rExc;
            throw new EJBException("Remote Exception raised:",rExc);
        } finally {
            if (!ctxBound && iCtx != null) {
                // we didn't bind the entity context to a transaction
                // release it
                bfl.releaseJContext(iCtx);
            }
            postInvoke(ctx);
        }
        return ev;
    }

    /**
     * Same collection pattern as findNotFinishedOnTime, with minusDelay passed straight to
     * ejbFindFinishedEarlier.
     */
    public java.util.Collection findFinishedEarlier(long minusDelay)
        throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        java.util.Vector        ev = new java.util.Vector();
        boolean                 ctxBound = false;
        EJBInvocation           ejbInv       = new EJBInvocation();

        ejbInv.methodPermissionSignature  = "";
        ejbInv.arguments = new Object[] { new Long(minusDelay) };
        RequestCtx ctx = preInvoke( 2 );
        JEntityFactory          bfl = (JEntityFactory)bf;
        JEntityContext          iCtx    = null;
        PName                   eKey;
        JEntitySwitch           es;
        try {
            /*
             * Synchronize the factory with current transaction
             */
            bfl.syncForFind(ctx.currTx);
            /*
             * Create JonasEntityContext
             */
            iCtx = bfl.getJContext(null);
            /*
             * Create Bean Instance
             */
            JOnASWfActivity1170073735Bean bi = (JOnASWfActivity1170073735Bean)iCtx.getInstance() ;
            ejbInv.bean = bi ;
            checkSecurity(ejbInv);
            /*
             * Mark as "In an ejbMethod"
             */
            iCtx.setState(4);
            /*
             * Call ejbFindFinishedEarlier method of Bean Instance
             */
            ctx.bmcalled = true;
            // The bean query's collection is walked once. An empty result leaves ev empty and the
            // context is released in finally.
            java.util.Collection rc = bi.ejbFindFinishedEarlier
(minusDelay
);
            /*
             * get EJBLocalObjects
             */
            iCtx.setState(2);
            for (java.util.Iterator it = rc.iterator(); it.hasNext();) {
                eKey = (PName)it.next();
                if (eKey == null || eKey.isNull()) {
                    ev.addElement(null);
                } else {
                    es = bfl.getEJB(eKey);
                    if (!ctxBound) {
                        ctxBound = es.tryBindICtx(ctx.currTx, iCtx);
                    }
                    ev.addElement(es.getLocal());
                }
            }
        } catch (AccessLocalException iex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", iex);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (java.lang.RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException rExc) {
            ctx.sysExc = rExc;
            throw new EJBException("Remote Exception raised:",rExc);
        } finally {
            if (!ctxBound && iCtx != null) {
                // we didn't bind the entity context to a transaction
                // release it
                bfl.releaseJContext(iCtx);
            }
            postInvoke(ctx);
        }
        return ev;
    }

    /**
     * Same collection pattern. The long argument is boxed for the invocation record and passed to
     * ejbFindFinishedTooLate unchanged.
     */
    public java.util.Collection findFinishedTooLate
(long now)
        throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        java.util.Vector        ev = new java.util.Vector();
        boolean                 ctxBound = false;
        EJBInvocation           ejbInv       = new EJBInvocation();

        ejbInv.methodPermissionSignature  = "";
        ejbInv.arguments = new Object[] { new Long(now) };
        RequestCtx ctx = preInvoke( 2 );
        JEntityFactory          bfl = (JEntityFactory)bf;
        JEntityContext          iCtx    = null;
        PName                   eKey;
        JEntitySwitch           es;
        try {
            /*
             * Synchronize the factory with current transaction
             */
            bfl.syncForFind(ctx.currTx);
            /*
             * Create JonasEntityContext
             */
            iCtx = bfl.getJContext(null);
            /*
             * Create Bean Instance
             */
            JOnASWfActivity1170073735Bean bi = (JOnASWfActivity1170073735Bean)iCtx.getInstance() ;
            ejbInv.bean = bi ;
            checkSecurity(ejbInv);
            /*
             * Mark as "In an ejbMethod"
             */
            iCtx.setState(4);
            /*
             * Call ejbFindFinishedTooLate method of Bean Instance
             */
            ctx.bmcalled = true;
            // A bean result holding a non-PName element fails the cast in the loop and surfaces as
            // a wrapped RuntimeException.
            java.util.Collection rc = bi.ejbFindFinishedTooLate
(now
);
            /*
             * get EJBLocalObjects
             */
            iCtx.setState(2);
            for (java.util.Iterator it = rc.iterator(); it.hasNext();) {
                eKey = (PName)it.next();
                if (eKey == null || eKey.isNull()) {
                    ev.addElement(null);
                } else {
                    es = bfl.getEJB(eKey);
                    if (!ctxBound) {
                        ctxBound = es.tryBindICtx(ctx.currTx, iCtx);
                    }
                    ev.addElement(es.getLocal());
                }
            }
        } catch (AccessLocalException iex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", iex);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (java.lang.RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException rExc) {
            ctx.sysExc = rExc;
            throw new EJBException("Remote Exception raised:",rExc);
        } finally {
            if (!ctxBound && iCtx != null) {
                // we didn't bind the entity context to a transaction
                // release it
                bfl.releaseJContext(iCtx);
            }
            postInvoke(ctx);
        }
        return ev;
    }

    /**
     * Same collection pattern, delegating to ejbFindFinishedBeforeMinTime with minusDelay.
     */
    public java.util.Collection findFinishedBeforeMinTime
(long minusDelay)
        throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        java.util.Vector        ev = new java.util.Vector();
        boolean                 ctxBound = false;
        EJBInvocation           ejbInv       = new EJBInvocation();

        ejbInv.methodPermissionSignature  = "";
        ejbInv.arguments = new Object[] { new Long(minusDelay) };
        RequestCtx ctx = preInvoke( 2 );
        JEntityFactory          bfl = (JEntityFactory)bf;
        JEntityContext          iCtx    = null;
        PName                   eKey;
        JEntitySwitch           es;
        try {
            /*
             * Synchronize the factory with current transaction
             */
            bfl.syncForFind(ctx.currTx);
            /*
             * Create JonasEntityContext
             */
            iCtx = bfl.getJContext(null);
            /*
             * Create Bean Instance
             */
            JOnASWfActivity1170073735Bean bi = (JOnASWfActivity1170073735Bean)iCtx.getInstance() ;
            ejbInv.bean = bi ;
            checkSecurity(ejbInv);
            /*
             * Mark as "In an ejbMethod"
             */
            iCtx.setState(4);
            /*
             * Call ejbFindFinishedBeforeMinTime method of Bean Instance
             */
            ctx.bmcalled = true;
            // Results are converted in the bean's order, and null names keep their slot as null.
            java.util.Collection rc = bi.ejbFindFinishedBeforeMinTime
(minusDelay
);
            /*
             * get EJBLocalObjects
             */
            iCtx.setState(2);
            for (java.util.Iterator it = rc.iterator(); it.hasNext();) {
                eKey = (PName)it.next();
                if (eKey == null || eKey.isNull()) {
                    ev.addElement(null);
                } else {
                    es = bfl.getEJB(eKey);
                    if (!ctxBound) {
                        ctxBound = es.tryBindICtx(ctx.currTx, iCtx);
                    }
                    ev.addElement(es.getLocal());
                }
            }
        } catch (AccessLocalException iex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", iex);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (java.lang.RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException rExc) {
            ctx.sysExc = rExc;
            throw new EJBException("Remote Exception raised:",rExc);
        } finally {
            if (!ctxBound && iCtx != null) {
                // we didn't bind the entity context to a transaction
                // release it
                bfl.releaseJContext(iCtx);
            }
            postInvoke(ctx);
        }
        return ev;
    }

    /**
     * Removes by key: the key is decoded, the entity's switch is fetched, and the bean's
     * ejbFindByPrimaryKey is called with the decoded name, discarding its return value. The switch
     * then supplies the context that belongs to the current transaction, and that context is
     * marked removed.
     */
    public void remove(java.lang.Object key)
        throws javax.ejb.RemoveException, javax.ejb.EJBException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation    ejbInv = new EJBInvocation();

        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[] { key };
        RequestCtx       ctx  = preInvoke( 2 );
        JEntityFactory   bfl  = (JEntityFactory)bf;
        JEntityContext   iCtx = null;
        boolean          entityExists = false;
        try {
            // This is the first call of the method, made before any context or bean instance is
            // taken.
            bfl.dummyFinderException(true);

            /*
             * Create JonasEntityContext
             */
            iCtx = bfl.getJContext(null);
            /*
             * Create Bean Instance
             */
            JOnASWfActivity1170073735Bean bi = (JOnASWfActivity1170073735Bean)iCtx.getInstance() ;
            ejbInv.bean = bi ;
            checkSecurity(ejbInv);
            /*
             * Get EntitySwitch
             */
            PName pk           = decode((String)key);
            JEntitySwitch es  = bfl.getEJB(pk);
            iCtx.setEntitySwitch(es);
            /*
             * Call ejbFindByPrimaryKey method of Bean Instance
             */
            bi.ejbFindByPrimaryKey
(pk
);

            /*
             * Ensure the presence of the entity context in the current
             * transaction.
             */
            iCtx = es.getICtx(ctx.currTx, iCtx);
            // Setting entityExists before setRemoved keeps finally from releasing a context that
            // now belongs to the transaction.
            entityExists = true;
            ctx.bmcalled = true;
            iCtx.setRemoved();
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (java.lang.RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (java.lang.Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (java.rmi.RemoteException rExc) {
            ctx.sysExc = rExc;
            throw new EJBException("Remote Exception raised:",rExc);
        } catch (PException pe) {
            ctx.sysExc = pe;
            throw new EJBException("JORM PException thrown", pe);
        } catch (javax.ejb.FinderException fe) {
            ctx.sysExc = fe;
            throw new EJBException(fe.toString());
        } finally {
            // The release depends on entityExists. A failure anywhere before getICtx returns the
            // context to the factory.
            if (!entityExists && iCtx != null) {
                // release the entity context
                // unless it was bound to the transaction
                bfl.releaseJContext(iCtx);
            }
            postInvoke(ctx);
        }
    }

    // Extension methods
    public JEntityLocal createLocalObject() {
        // Each call builds a new local object tied to the factory.
        return new JOnASWfActivity1170073735Local((JEntityFactory)bf);
    }

    //-----------------------------------------
    // JORM Coder methods
    //-----------------------------------------

    public PName decode(Object boid)
        throws PException, UnsupportedOperationException {
        // A null key maps to the binder's null name, so decode never returns null for that case.
        // Callers such as remove receive a name whose isNull() they can test.
        if(boid == null) {
            return ((PClassMapping)bf).getPBinder().getNull();
        }
        // Non-null keys must be Strings. Anything else fails the cast, and malformed strings fail
        // in the binder with PException.
        return ((PClassMapping)bf).getPBinder().decodeString((String)boid);
    }

    public Object encode(PName pn)
        throws PException, UnsupportedOperationException {
        // Both a null reference and a null name encode to null. With decode, this gives the round
        // trip null key → null name → null key.
        if(pn != null && !pn.isNull()) {
            return ((PClassMapping)bf).getPBinder().encodeString(pn);
        }
        return null;
    }

    //-----------------------------------------
    // JORM PObjectHome methods
    //-----------------------------------------

    public PObject getPObject(PName key) {
        // The key is resolved through the factory's switch for that name. The switch's local
        // object must also implement PObject for the cast to succeed.
        JEntitySwitch es = ((JEntityFactory)bf).getEJB(key);
        return (PObject)es.getLocal();
    }

}
