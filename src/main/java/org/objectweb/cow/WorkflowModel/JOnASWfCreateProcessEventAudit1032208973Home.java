/*
 * Serves as the remote home for WfCreateProcessEventAudit entity beans in the JOnAS EJB container,
 * with persistence through JORM names. Each home method follows the same frame. It records its
 * arguments in an EJBInvocation, opens a request with preInvoke, takes a bean context from the
 * shared factory bf and runs checkSecurity. It then calls the bean's create, finder or remove step
 * and attaches the context to an entity switch, whose remote view is handed back. Primary keys
 * cross the interface as strings and become PName values through decode, which uses the factory's
 * binder. Most failures are stored in the request's sysExc and wrapped as RemoteException, and
 * postInvoke closes the request in a finally block.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityHandle;
import org.objectweb.jonas_ejb.container.JEntityHome;
import org.objectweb.jonas_ejb.container.JEntityRemote;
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
import org.omg.WorkflowModel.JOnASWfCreateProcessEventAudit1032208973Remote;
import org.omg.WorkflowModel.WfCreateProcessEventAudit;

/**
 * Combines the generic entity home with the Coder role (string and PName key conversion) and the
 * PObjectHome role (lookup of persistent objects by name), all resting on the factory bf, which is
 * cast to JEntityFactory or PClassMapping as each call needs.
 */
public class JOnASWfCreateProcessEventAudit1032208973Home extends JEntityHome implements Coder, PObjectHome, WfCreateProcessEventAuditHome {
    public static final String JONAS_VERSION = "4.3.3";


    public JOnASWfCreateProcessEventAudit1032208973Home(EntityDesc conf, JEntityFactory factory) throws java.rmi.RemoteException {
        super(conf, factory);
    }

    /**
     * Creates and registers a new entity. The bean's _ejbCreate returns its PName key, and
     * rebindEJB ties that key to the fresh switch in the current transaction. Only then does
     * ejbPostCreate run, so the post-create step sees an entity already known under its key.
     */
    public WfCreateProcessEventAudit create(WfExecutionObject source, java.lang.String activity_key, java.lang.String activity_name, java.lang.String process_key, java.lang.String process_name, java.lang.String process_mgr_name, java.lang.String process_mgr_version) throws javax.ejb.CreateException, java.rmi.RemoteException {
        RequestCtx ctx = null;
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        EJBInvocation inv = new EJBInvocation();
        try {
            inv.methodPermissionSignature = "";
            // The arguments are stored in inv before the request opens, and checkSecurity later
            // reads this same invocation together with the bean placed in inv.bean.
            inv.arguments = new Object[] { source,activity_key, activity_name, process_key, process_name, process_mgr_name, process_mgr_version};
            ctx = preInvoke(2);

            JOnASWfCreateProcessEventAudit1032208973Bean inst = null;
            PName pk = null;
            int bindStatus = 0;
            JEntityFactory bf = (JEntityFactory) this.bf;
            JEntitySwitch jswitch = null;
            JEntityContext ctx1 = null;

            try {
                // The switch is taken before the context so that getJContext can be given it;
                // create is the only method here that passes a switch instead of null.
                jswitch = bf.getJEntitySwitch();
                ctx1 = (JEntityContext) bf.getJContext(jswitch);
                ctx1.setEntitySwitch(jswitch);

                // create the instance
                inst = (JOnASWfCreateProcessEventAudit1032208973Bean) ctx1.getInstance();
                inv.bean = inst;

                // Security is checked after the instance is placed in inv.bean and before any bean
                // code runs; an AccessLocalException raised in this block becomes a
                // java.rmi.AccessException below.
                checkSecurity(inv);

                pk = (PName) inst._ejbCreate(source,activity_key, activity_name, process_key, process_name, process_mgr_name, process_mgr_version);
                ctx1.setState(2);

                // rebound records what rebindEJB reported; it decides below whether a failing
                // ejbPostCreate must remove the key from the factory again.
                boolean rebound = bf.rebindEJB(ctx.currTx, ctx1, pk);

                ctx.bmcalled = true;
                try {
                    inst.ejbPostCreate(source,activity_key, activity_name, process_key, process_name, process_mgr_name, process_mgr_version);
                } catch (javax.ejb.EJBException ejbe) {
                    if (rebound) {
                        // need rebind but an exception occurs during ejbPostCreate
                        // remove from cache again the bean
                        bf.removeEJB(pk);
                    }
                    throw ejbe;
                }
                // After bindICtx the switch holds ctx1, so bindStatus is set to 1 to stop the
                // finally block from releasing a context that is now in use.
                jswitch.bindICtx(ctx.currTx, ctx1);
                bindStatus = 1;
                ctx1.setNewInstance();

            } catch (AccessLocalException eex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", eex);
            } catch (RuntimeException eex) {
                ctx.sysExc = eex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", eex);
            } catch (java.rmi.RemoteException eex) {
                ctx.sysExc = eex;
                throw eex;
            } catch (Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);

            } finally {
                // Any failure before bindICtx leaves bindStatus at 0, and the unused context goes
                // back to the factory.
                if ((bindStatus != 1) && ctx1 != null) {
                    bf.releaseJContext(ctx1);
                }
                postInvoke(ctx);
            }

            // The returned reference is the remote view of the switch, not the bean instance, and
            // it is read after postInvoke has run.
            return (WfCreateProcessEventAudit) jswitch.getRemote();
        } catch (RemoteException e) {
            // rethrowRmiException lets the Carol layer handle the exception for the current RMI
            // protocol; the plain throw after it covers the case where that call returns.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e; // NoReturn
        }
    }

    /**
     * Finds one entity by its string key, reusing a switch already cached in the factory when
     * there is one. Example: for a key k that is already bound, existEJB returns its switch and
     * the bean finder is skipped; for an unknown k, ejbFindByPrimaryKey(k) runs and its result is
     * bound to the new switch taken beforehand.
     */
    public WfCreateProcessEventAudit findByPrimaryKey(java.lang.String k) throws javax.ejb.FinderException, java.rmi.RemoteException {
        RequestCtx ctx = null;
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        EJBInvocation inv = new EJBInvocation();
        try {
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[] {k};
            ctx = preInvoke(2);

            JOnASWfCreateProcessEventAudit1032208973Bean inst = null;
            PName pk = null;
            JEntitySwitch jswitch = null;
            boolean bindStatus = false;
            JEntityFactory bf = (JEntityFactory) this.bf;
            JEntityContext ctx1 = null;

            try {
                ctx1 = (JEntityContext) bf.getJContext(null);

                // create the instance
                inst = (JOnASWfCreateProcessEventAudit1032208973Bean) ctx1.getInstance();
                inv.bean = inst;

                checkSecurity(inv);

                // A new switch is taken before the cache lookup; if the key turns out to be
                // cached, this switch is left unused.
                jswitch = bf.getJEntitySwitch();
                ctx1.setEntitySwitch(jswitch);

                ctx1.setState(4);

                ctx.bmcalled = true;

                // decode PK
                pk = (PName) decode(k);

                JEntitySwitch jswitch2;
                ctx1.setState(2);
                jswitch2 = bf.existEJB(pk);
                if (jswitch2 != null) {
                    // get instance
                    jswitch = jswitch2;
                    ctx1.setEntitySwitch(jswitch);
                } else {
                    // entry doesn't exist in the cache, create a new one and call
                    // findByPrimaryKey on bean instance
                    Object foundPk = inst.ejbFindByPrimaryKey(k);
                    // bindEJB is given the key returned by the bean finder, not the decoded pk. A
                    // FinderException from the finder is not caught in this method and leaves it
                    // as declared.
                    bf.bindEJB(foundPk, jswitch);
                }
                ctx1.setState(2);
                // tryBindICtx reports whether the switch kept ctx1; when it did not, the finally
                // block returns the context to the factory.
                bindStatus = jswitch.tryBindICtx(ctx.currTx, ctx1);

            } catch (AccessLocalException eex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", eex);
            } catch (RuntimeException eex) {
                ctx.sysExc = eex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", eex);
            } catch (java.rmi.RemoteException eex) {
                ctx.sysExc = eex;
                throw eex;
            } catch (PException fex) {
                ctx.sysExc = fex;
                throw new java.rmi.RemoteException("decoding PK failed", fex);
            } catch (Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
            } finally {
                if (!bindStatus && ctx1 != null) {
                    bf.releaseJContext(ctx1);
                }
                postInvoke(ctx);
            }

            return (WfCreateProcessEventAudit) jswitch.getRemote();
        } catch (RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e; // NoReturn
        }
    }

    /**
     * Finds the records of the source idSource through the bean's finder; each key found is
     * bound to its switch and its remote view is returned, in the finder's order.
     */
    public java.util.Collection findBySource(java.lang.String idSource) throws javax.ejb.FinderException, java.rmi.RemoteException {
        RequestCtx ctx = null;
        TraceEjb.interp.log(BasicLevel.DEBUG,"");

        EJBInvocation inv = new EJBInvocation();
        try {
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[] {idSource};
            ctx = preInvoke(2);

            JOnASWfCreateProcessEventAudit1032208973Bean inst = null;
            java.util.Vector res = new java.util.Vector();
            boolean bindStatus = false;
            JEntityFactory bf = (JEntityFactory) this.bf;
            JEntityContext ctx1 = null;

            try {
                // The factory's syncForFind for the current transaction comes first, before any
                // context is taken or the bean finder is queried.
                bf.syncForFind(ctx.currTx);
                ctx1 = (JEntityContext) bf.getJContext(null);

                // create the instance
                inst = (JOnASWfCreateProcessEventAudit1032208973Bean) ctx1.getInstance();
                inv.bean = inst;

                checkSecurity(inv);

                ctx1.setState(4);

                ctx.bmcalled = true;
                java.util.Iterator it = inst.ejbFindBySource(idSource).iterator();
                ctx1.setState(2);
                while (it.hasNext()) {
                    PName pk = (PName) it.next();
                    // A null or null-valued key keeps its place as a null entry, so the result has
                    // one element per key the finder returned. Example: keys [null, a, b] give
                    // [null, remote of a, remote of b].
                    if (pk == null || pk.isNull()) {
                        res.addElement(null);
                    } else {
                        JEntitySwitch jswitch = bf.getEJB(pk);
                        // ctx1 is offered to switches until one keeps it. With keys a and b, if
                        // a's switch refuses, b's switch is tried; once one accepts, later keys
                        // are only looked up. If none accepts, the finally block releases ctx1.
                        if (!bindStatus) {
                            bindStatus = jswitch.tryBindICtx(ctx.currTx, ctx1);
                        }
                        res.addElement(jswitch.getRemote());
                    }
                }

            } catch (AccessLocalException eex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", eex);
            } catch (RuntimeException eex) {
                ctx.sysExc = eex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", eex);
            } catch (java.rmi.RemoteException eex) {
                ctx.sysExc = eex;
                throw eex;
            } catch (Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
            } finally {
                if (!bindStatus && ctx1 != null) {
                    bf.releaseJContext(ctx1);
                }
                postInvoke(ctx);
            }

            return res;
        } catch (RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e; // NoReturn
        }
    }

    /**
     * Removes the entity named by a handle; how the key is read depends on the RMI protocol
     * currently selected in the Carol configuration.
     */
    public void remove(javax.ejb.Handle handle) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        JEntityContext ctx1 = null;
        RequestCtx ctx = null;
        TraceEjb.interp.log(BasicLevel.DEBUG,"");


        EJBInvocation inv = new EJBInvocation();
        try {
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[] { handle };
            ctx = preInvoke(2);

            JEntityFactory bf = (JEntityFactory) this.bf;

            try {
                ctx1 = (JEntityContext) bf.getJContext(null);

                // create the instance
                JOnASWfCreateProcessEventAudit1032208973Bean inst = (JOnASWfCreateProcessEventAudit1032208973Bean)ctx1.getInstance();
                inv.bean = inst;
                PName pk = null;
                String pk2;

                checkSecurity(inv);

                String proto = org.objectweb.carol.util.configuration.CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
                TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + proto);

                // get ejbObject to allow calls on Handle methods
                if (proto.equals("iiop")) {
                    // Under "iiop" the handle must be a JHandleIIOP whose EJBObject supplies the
                    // key; under any other protocol it must be a JEntityHandle. In both branches
                    // the key must be a String for the cast and decode to succeed.
                    javax.ejb.EJBObject ejb = ((org.objectweb.jonas_ejb.svc.JHandleIIOP) handle).getEJBObject();
                    pk2 = (String) ejb.getPrimaryKey();
                    pk = (PName) decode(pk2);
                } else {
                    // a JOnAS handle carries the primary key directly
                    pk2 = (String) ((JEntityHandle) handle).getPK();
                    pk = (PName) decode(pk2);
                }

                JEntitySwitch jswitch = bf.getEJB(pk);
                // getICtx returns the context the switch holds for the current transaction, with
                // ctx1 handed in; the removal is marked on the returned context, not on ctx1.
                JEntityContext ctx2 = (JEntityContext) jswitch.getICtx(ctx.currTx, ctx1);

                ctx.bmcalled = true;
                ctx2.setRemoved();

            } catch (AccessLocalException eex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", eex);
            } catch (RuntimeException eex) {
                ctx.sysExc = eex;
                throw new java.rmi.RemoteException(eex.getMessage());
            } catch (java.rmi.RemoteException eex) {
                ctx.sysExc = eex;
                throw eex;
            } catch (PException pex) {
                ctx.sysExc = pex;
                throw new java.rmi.RemoteException("JORM PException thrown", pex);
            } catch (Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
            } finally {
                postInvoke(ctx);
            }
        } catch (RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e; // NoReturn
        }
    }

    /**
     * Removes the entity by its primary key, which must be the String form of a key. A non-String
     * k fails in the cast, and that RuntimeException is reported as a RemoteException.
     */
    public void remove(java.lang.Object k) throws java.rmi.RemoteException, javax.ejb.RemoveException {
        RequestCtx ctx = null;
        TraceEjb.interp.log(BasicLevel.DEBUG,"");


        EJBInvocation inv = new EJBInvocation();
        try {
            inv.methodPermissionSignature = "";
            inv.arguments = new Object[] { k };
            ctx = preInvoke(2);

            JOnASWfCreateProcessEventAudit1032208973Bean inst;
            PName pk;

            JEntityFactory bf = (JEntityFactory) this.bf;
            JEntityContext ctx2;
            boolean removeDone = false; // true once the switch has handed back its context
            JEntityContext ctx1 = null;

            try {
                bf.dummyFinderException(true);
                ctx1 = (JEntityContext) bf.getJContext(null);

                // create the instance
                inst = (JOnASWfCreateProcessEventAudit1032208973Bean) ctx1.getInstance();
                inv.bean = inst;

                checkSecurity(inv);

                pk = (PName) decode((String) k);
                JEntitySwitch jswitch = bf.getEJB(pk);
                ctx1.setEntitySwitch(jswitch);
                // The bean finder runs on the decoded key before the switch hands out a context. A
                // missing entity therefore ends in a FinderException, which this method reports as
                // a RemoteException carrying that exception's text.
                inst.ejbFindByPrimaryKey(pk);
                ctx2 = (JEntityContext) jswitch.getICtx(ctx.currTx, ctx1);
                removeDone = true;


                ctx.bmcalled = true;
                ctx2.setRemoved();

            } catch (AccessLocalException eex) {
                throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", eex);
            } catch (RuntimeException eex) {
                ctx.sysExc = eex;
                throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", eex);
            } catch (java.rmi.RemoteException eex) {
                ctx.sysExc = eex;
                throw eex;
            } catch (PException pex) {
                ctx.sysExc = pex;
                throw new java.rmi.RemoteException("JORM PException thrown", pex);
            } catch (javax.ejb.FinderException fex) {
                ctx.sysExc = fex;
                throw new java.rmi.RemoteException(fex.toString());
            } catch (Error err) {
                ctx.sysExc = err;
                throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", err);
            } finally {
                // ctx1 goes back to the factory only when getICtx was not reached.
                if (!removeDone && ctx1 != null) {
                    bf.releaseJContext(ctx1);
                }
                postInvoke(ctx);
            }
        } catch (RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e; // NoReturn
        }
    }

    public JEntityRemote createRemoteObject() throws RemoteException {
        try {
            // Each call builds a new remote object tied to this home's factory.
            return new JOnASWfCreateProcessEventAudit1032208973Remote((org.objectweb.jonas_ejb.container.JEntityFactory)bf);
        } catch (RemoteException e) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(e);
            throw e; // NoReturn
        }
    }

    // Implementation of Coder interface
    public PName decode(Object o) throws PException, UnsupportedOperationException {
        // A null argument maps to the binder's null name rather than to null. Any non-null value
        // must be a String, or the cast fails with ClassCastException.
        if (o == null) {
            return ((PClassMapping) bf).getPBinder().getNull();
        }
        return (PName) ((PClassMapping) bf).getPBinder().decodeString((String) o);
    }

    /**
     * Works in the reverse direction from decode: a null reference or a null-valued name becomes
     * null, and any other name becomes the string produced by the factory's binder.
     */
    public Object encode(PName pk) throws PException, UnsupportedOperationException {
        if (pk == null || pk.isNull()) {
            return null;
        }
        return ((PClassMapping) bf).getPBinder().encodeString(pk);
    }

    /**
     * Maps a persistent name to the remote view of its switch, looked up in the factory by getEJB.
     * That remote is cast to PObject, so the cast fails unless the remote class implements it.
     */
    public PObject getPObject(PName name) {
        return (PObject)((JEntityFactory)bf).getEJB(name).getRemote();
    }
}
