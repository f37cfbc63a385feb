/*
 * Implements the local home for the process-model entity: it creates and finds entities and
 * removes them by primary key, and it converts between the String key and JORM's PName. Each
 * operation takes a pooled JEntityContext from the factory held in bf, runs checkSecurity, calls
 * the bean's create or finder method with the context in a given state, and then ties the
 * resulting PName to a JEntitySwitch whose getLocal() is returned to the caller. A context that
 * was not bound to a switch by the end is returned to the factory in finally, and postInvoke
 * closes the request on every path. decode and encode are the Coder half, and the local objects
 * made by createLocalObject use encode to report their primary key.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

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

public class JOnASWfProcessModel2042037149LocalHome extends JEntityLocalHome implements Coder, PObjectHome, WfProcessModelLocalHome {
    /**
     * Exposed as a public constant string; nothing in this class reads it.
     */
    public static final String JONAS_VERSION = "4.3.3";

    /**
     * JOnAS-generated parametrized constructor
     */
    public JOnASWfProcessModel2042037149LocalHome(EntityDesc ed, JEntityFactory ctrl) {
        // The entity descriptor and the factory are handed to JEntityLocalHome; bf is later cast
        // to JEntityFactory and PClassMapping.
        super(ed, ctrl);
    }

    //=========================================
    // Local home interface method definition
    //=========================================

    /**
     * JOnAS generated method create -> create
     */
    public org.objectweb.cow.WorkflowModel.WfProcessModelLocal create(java.lang.String key, java.lang.String ancestor, java.lang.String model) throws javax.ejb.CreateException {
        // Creates one entity and returns its local object, which the switch provides only after
        // the new context is bound.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        JEntityContext ictx = null;
        JEntityFactory ctrl = (JEntityFactory) bf;
        WfProcessModelLocal ref = null;
        JEntitySwitch es = null;
        JOnASWfProcessModel2042037149Bean entity = null;
        boolean entityHasBindICtx = false;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { key, ancestor, model };
        ctx = preInvoke(2);
        try {
            // A new switch and a context attached to it are taken before the bean runs, so the
            // create method already has the identity holder it will fill.
            es = ctrl.getJEntitySwitch();
            ictx = ctrl.getJContext(es);
            ictx.setEntitySwitch(es);
            entity = (JOnASWfProcessModel2042037149Bean) ictx.getInstance();
            inv.bean = entity;
            checkSecurity(inv);
            PName pName = null;
            // _ejbCreate returns the PName of the new row, and the context state is then changed
            // before the entity is registered.
            pName = entity._ejbCreate(key, ancestor, model);
            ictx.setState(2);
            // Register the new EJB into the caches.
            boolean rebound = ctrl.rebindEJB(ctx.currTx, ictx, pName);
            ctx.bmcalled = true;
            try {
                // A post-create failure of type EJBException first removes the cache entry just
                // added and is then rethrown; other exceptions skip that removal.
                entity.ejbPostCreate(key, ancestor, model);
            } catch (EJBException _ex) {
                if (rebound) {
                    ctrl.removeEJB(pName);
                }
                throw _ex;
            }
            // Once the context is bound to the switch, it belongs to the switch, so the flag stops
            // finally from releasing it.
            es.bindICtx(ctx.currTx, ictx);
            entityHasBindICtx = true;
            ictx.setNewInstance();
        } catch (javax.ejb.AccessLocalException se) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", se);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            // The context is released only if it was obtained but never bound, for example when
            // checkSecurity or _ejbCreate threw.
            if ((!entityHasBindICtx) && (ictx != null)) {
                ctrl.releaseJContext(ictx);
            }
            postInvoke(ctx);
        }
        // Reached only if the try finished normally, because every catch clause rethrows.
        ref = (WfProcessModelLocal) es.getLocal();
        return ref;
    }

    /**
     * JOnAS generated method findByPrimaryKey -> findByPrimaryKey
     */
    public org.objectweb.cow.WorkflowModel.WfProcessModelLocal findByPrimaryKey(java.lang.String key) throws javax.ejb.FinderException {
        // Resolves a String key to a local object and reuses the switch already cached for that
        // PName if there is one.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        JEntityFactory ctrl = (JEntityFactory) bf;
        JEntityContext ictx = null;
        JEntitySwitch es = null;
        WfProcessModelLocal ref = null;
        JOnASWfProcessModel2042037149Bean entity = null;
        boolean entityHasBindICtx = false;
        JEntitySwitch newEs = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { key };
        ctx = preInvoke(2);
        try {
            // The context is taken with no switch; a fresh switch is attached after the security
            // check, in case the key is not cached.
            ictx = ctrl.getJContext(null);
            entity = (JOnASWfProcessModel2042037149Bean) ictx.getInstance();
            inv.bean = entity;
            checkSecurity(inv);
            es = ctrl.getJEntitySwitch();
            ictx.setEntitySwitch(es);
            ictx.setState(4);
            ctx.bmcalled = true;
            // A key that cannot be decoded raises PException, which the clause below turns into an
            // EJBException marked as a failed PK decode.
            PName pName = decode(key);
            ictx.setState(2);
            // On a cache hit the cached switch replaces the fresh one and the bean finder is not
            // called; on a miss the finder's PName is bound to the fresh switch.
            newEs = ctrl.existEJB(pName);
            if (newEs != null) {
                es = newEs;
                ictx.setEntitySwitch(es);
            } else {
                ctrl.bindEJB(entity.ejbFindByPrimaryKey(key), es);
            }
            // tryBindICtx reports whether the switch kept this context; if it did not, finally
            // returns the context to the pool.
            entityHasBindICtx = es.tryBindICtx(ctx.currTx, ictx);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } catch (PException _pex) {
            ctx.sysExc = _pex;
            throw new EJBException("decoding PK failed", _pex);
        } finally {
            if ((!entityHasBindICtx) && (ictx != null)) {
                ctrl.releaseJContext(ictx);
            }
            postInvoke(ctx);
        }
        ref = (WfProcessModelLocal) es.getLocal();
        return ref;
    }

    /**
     * JOnAS generated method findAll -> findAll
     */
    public java.util.Collection findAll() throws javax.ejb.FinderException {
        // Returns a Vector of local objects, one per element of the bean finder's result, in the
        // same order.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        Collection pkList = null;
        boolean entityHasBindICtx = false;
        Vector localList = new Vector();
        JEntityFactory ctrl = (JEntityFactory) bf;
        JEntityContext ictx = null;
        JOnASWfProcessModel2042037149Bean entity = null;
        JEntitySwitch es = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        ctx = preInvoke(2);
        try {
            // syncForFind is called with the current transaction before the query runs, so the
            // finder runs after that step.
            ctrl.syncForFind(ctx.currTx);
            ictx = ctrl.getJContext(null);
            entity = (JOnASWfProcessModel2042037149Bean) ictx.getInstance();
            inv.bean = entity;
            checkSecurity(inv);
            ictx.setState(4);
            ctx.bmcalled = true;
            // The bean finder returns a collection of PName values, not local objects.
            pkList = entity.ejbFindAll();
            ictx.setState(2);
            Iterator it = pkList.iterator();
            while (it.hasNext()) {
                PName pn = (PName) it.next();
                // Each valid PName is mapped to its switch; null and null-valued names become null
                // elements, so [A, null, B] yields [localA, null, localB].
                if ((pn != null) && (!pn.isNull())) {
                    es = ctrl.getEJB(pn);
                    // The pooled context can be bound to at most one switch, so after the first
                    // one accepts it, later switches are not offered it.
                    if (!entityHasBindICtx) {
                        entityHasBindICtx = es.tryBindICtx(ctx.currTx, ictx);
                    }
                    localList.addElement(es.getLocal());
                } else {
                    // keep a null entry for a null primary key
                    localList.addElement(null);
                }
            }
        } catch (javax.ejb.AccessLocalException se) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", se);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            // An empty result binds nothing, so the context goes back to the pool and an empty
            // Vector is returned.
            if ((!entityHasBindICtx) && (ictx != null)) {
                ctrl.releaseJContext(ictx);
            }
            postInvoke(ctx);
        }
        return localList;
    }

    /**
     * JOnAS generated method findByAncestor -> findByAncestor
     */
    public java.util.Collection findByAncestor(java.lang.String ancestor) throws javax.ejb.FinderException {
        // Runs the same steps as findAll, but the bean finder is filtered by the ancestor value
        // given.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        Collection pkList = null;
        boolean entityHasBindICtx = false;
        Vector localList = new Vector();
        JEntityFactory ctrl = (JEntityFactory) bf;
        JEntityContext ictx = null;
        JOnASWfProcessModel2042037149Bean entity = null;
        JEntitySwitch es = null;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { ancestor };
        ctx = preInvoke(2);
        try {
            ctrl.syncForFind(ctx.currTx);
            ictx = ctrl.getJContext(null);
            entity = (JOnASWfProcessModel2042037149Bean) ictx.getInstance();
            inv.bean = entity;
            checkSecurity(inv);
            ictx.setState(4);
            ctx.bmcalled = true;
            // The ancestor string is passed to the bean finder unchanged, and a null value is not
            // checked here.
            pkList = entity.ejbFindByAncestor(ancestor);
            ictx.setState(2);
            Iterator it = pkList.iterator();
            while (it.hasNext()) {
                PName pn = (PName) it.next();
                if ((pn != null) && (!pn.isNull())) {
                    es = ctrl.getEJB(pn);
                    if (!entityHasBindICtx) {
                        entityHasBindICtx = es.tryBindICtx(ctx.currTx, ictx);
                    }
                    localList.addElement(es.getLocal());
                } else {
                    // keep a null entry for a null primary key
                    localList.addElement(null);
                }
            }
        } catch (javax.ejb.AccessLocalException se) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", se);
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } finally {
            if ((!entityHasBindICtx) && (ictx != null)) {
                ctrl.releaseJContext(ictx);
            }
            postInvoke(ctx);
        }
        return localList;
    }

    /**
     * JOnAS generated method remove -> remove
     */
    public void remove(java.lang.Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException {
        // Removes an entity by key without a local object: it checks that the key exists, takes
        // the entity's context and marks it removed.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        RequestCtx ctx = null;
        EJBInvocation inv = null;
        JEntitySwitch ctxEs = null;
        JEntityFactory ctrl = (JEntityFactory) bf;
        JEntityContext sctx = null;
        JOnASWfProcessModel2042037149Bean stateless = null;
        boolean entityHasBindICtx = false;
        inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { primaryKey };
        ctx = preInvoke(2);
        try {
            // dummyFinderException is called with true before any lookup takes place.
            ctrl.dummyFinderException(true);
            sctx = ctrl.getJContext(null);
            stateless = (JOnASWfProcessModel2042037149Bean) sctx.getInstance();
            inv.bean = stateless;
            checkSecurity(inv);
            // The key is cast to String before decoding, so a key of any other type fails with a
            // ClassCastException, which is wrapped below; a null key decodes to the null PName.
            PName pname = decode((java.lang.String) primaryKey);
            // Get the entity switch responsible for the PK
            ctxEs = ctrl.getEJB(pname);
            sctx.setEntitySwitch(ctxEs);
            // The bean finder serves as an existence check here; its FinderException comes out as
            // an EJBException that carries only the text of that exception.
            stateless.ejbFindByPrimaryKey((PName) pname);
            // sctx now refers to the context held by the entity's switch, and the flag set next
            // keeps finally from releasing it.
            sctx = (JEntityContext) ctxEs.getICtx(ctx.currTx, sctx);
            entityHasBindICtx = true;
            ctx.bmcalled = true;
            sctx.setRemoved();
        } catch (EJBException ex) {
            ctx.sysExc = ex;
            throw ex;
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error er) {
            ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException ex) {
            ctx.sysExc = ex;
            throw new EJBException("Remote Exception raised:", ex);
        } catch (PException ex) {
            ctx.sysExc = ex;
            throw new EJBException("JORM PException thrown", ex);
        } catch (FinderException e) {
            ctx.sysExc = e;
            throw new EJBException(e.toString());
        } finally {
            if ((!entityHasBindICtx) && (sctx != null)) {
                ctrl.releaseJContext(sctx);
            }
            postInvoke(ctx);
        }
    }

    /**
     * JOnAS's method for internal use.  Creates the local
     * implementation object.
     */
    public JEntityLocal createLocalObject() {
        // Each local object wraps the same factory as this home, and its getPrimaryKey and
        // getPName calls resolve through it.
        WfProcessModelLocal l = new JOnASWfProcessModel2042037149Local((JEntityFactory) bf);
        return (JEntityLocal) l;
    }

    //========================================================
    // Coder interface
    //========================================================
    /**
     * Translate the primary key <code>pk</code> from a String to a PName.
     *
     * @param pk key to be translated.
     * @return the PName, or the null PName if <code>pk</code> is null.
     * @exception PException thrown by decodeString
     * @exception UnsupportedOperationException thrown only if object is not in
     *  external format (incompatible PJC).
     */
    public PName decode(java.lang.Object pk) throws PException, java.lang.UnsupportedOperationException {
        // A null key gives the binder's null PName rather than Java null; any other value must be
        // a String and is parsed by decodeString.
        return pk == null ? ((PClassMapping) this.bf).getPBinder().getNull() : ((PClassMapping) this.bf).getPBinder().decodeString((java.lang.String) pk);
    }

    public java.lang.Object encode(PName pn) throws PException, java.lang.UnsupportedOperationException {
        // Inverse of decode: both Java null and a null-valued PName give null, so
        // decode(encode(p)) returns the null PName for those inputs.
        return pn == null || pn.isNull() ? null : ((PClassMapping) this.bf).getPBinder().encodeString(pn);
    }

    public PObject getPObject(PName pn) {
        // Looks up or creates the switch for pn through the factory and returns its local object,
        // which implements PObject.
        return (PObject) ((JEntityFactory) this.bf).getEJB(pn).getLocal();
    }

}
