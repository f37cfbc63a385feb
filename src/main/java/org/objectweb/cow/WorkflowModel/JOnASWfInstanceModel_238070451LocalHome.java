/*
 * Local home for an entity bean whose create takes three strings. It creates instances, finds them
 * by primary key, by ancestor or all together, and removes them by key. The create, find and
 * remove methods share one pattern. Each builds an EJBInvocation, opens a request context with
 * preInvoke and borrows a JEntityContext from the factory bf. It lets checkSecurity judge the call
 * against the bean instance, then runs the bean's own create or finder method. Finally it binds
 * the context to an entity switch for the current transaction. A context that is not bound is
 * handed back with releaseJContext, and postInvoke closes the request in every case. Primary keys
 * travel as strings and become PName values and back through decode and encode, which delegate to
 * the factory's PBinder.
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

/**
 * Besides being the entity local home, the class acts as the Coder and PObjectHome, so key
 * conversion and PObject lookup go through the same factory bf.
 */
public class JOnASWfInstanceModel_238070451LocalHome
   extends JEntityLocalHome
   implements Coder, PObjectHome, WfInstanceModelLocalHome
{

    public static final String JONAS_VERSION = "4.3.3";



    // Constructor
    // -----------------------------------------------------------

    public JOnASWfInstanceModel_238070451LocalHome(EntityDesc classDesc,
        JEntityFactory bf)
    {
        super(classDesc,bf);
    }


    // Create methods
    // -----------------------------------------------------------
    public WfInstanceModelLocal create (String wfi_id_1, String wfi_orgEntity_2, String wfi_orgRole_3)
        throws CreateException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        // The invocation record carries the call's arguments, and the bean instance is attached to
        // it before checkSecurity runs.
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[] {wfi_id_1, wfi_orgEntity_2, wfi_orgRole_3};

        JEntityLocal ret = null;
        JOnASWfInstanceModel_238070451Bean inst = null;
        // The request context opened here is closed by postInvoke in the inner finally block,
        // whether the call succeeds or fails.
        RequestCtx rctx = preInvoke(2);
        try {
            JEntityFactory f = (JEntityFactory)bf;
            JEntitySwitch ejb = null;
            JEntityContext ctx = null;
            boolean finish = false;
            try {

                // A fresh switch is taken before the context because the context is tied to it,
                // while the new key is only known once _ejbCreate returns.
                ejb = f.getJEntitySwitch();
                ctx = (JEntityContext) f.getJContext(ejb);
                ctx.setEntitySwitch(ejb);

                    inst = (JOnASWfInstanceModel_238070451Bean) ctx.getInstance();
                ejbInv.bean = inst;
                checkSecurity(ejbInv);
                // _ejbCreate yields the new key as a PName, and rebindEJB attaches it to the
                // switch in the factory before ejbPostCreate runs.
                PName newPK = inst._ejbCreate ( wfi_id_1, wfi_orgEntity_2, wfi_orgRole_3);
                ctx.setState(2);
                // The flag returned by rebindEJB decides whether a failing ejbPostCreate must undo
                // the binding with removeEJB; when it is false the binding is left in place.
                boolean firstCreate = f.rebindEJB(rctx.currTx, ctx, newPK);
                rctx.bmcalled = true;
                try {
                    inst.ejbPostCreate ( wfi_id_1, wfi_orgEntity_2, wfi_orgRole_3);
                } catch (EJBException ex) {
                    if (firstCreate)
                        f.removeEJB(newPK);
                    throw ex;
                }
                // The context is bound to the switch for the transaction only after ejbPostCreate
                // succeeds, and finish then tells the finally block not to release it.
                ejb.bindICtx(rctx.currTx, ctx);
                finish = true;
                ctx.setNewInstance();
            } catch (AccessLocalException se) {
                // Here, the method call was forbidden
                throw new EJBException("Security Exception thrown by an enterprise Bean", se);
            } catch (EJBException e) {
                // Each failure is stored in rctx.sysExc before it leaves, so postInvoke sees it.
                // An EJBException passes through unchanged, while runtime exceptions, Errors and
                // RemoteExceptions are wrapped in a new EJBException.
                rctx.sysExc = e;
                // Let's re-throw the original EJBException without modification
                throw e; 
            } catch (RuntimeException e) {
                rctx.sysExc = e;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new EJBException("Error thrown by an enterprise Bean"+e);
            } catch (RemoteException e) {
                rctx.sysExc = e;
                throw new EJBException("Remote Exception raised:", e);
            } finally {
                // A context that never reached bindICtx goes back to the factory; once bound, it
                // stays with the switch.
                if (!finish) {
                    if (ctx != null)
                        f.releaseJContext(ctx);
                }
                postInvoke(rctx);
            }
            // The local object is read from the switch after postInvoke has closed the request,
            // and the caller receives it as WfInstanceModelLocal.
            ret = (JEntityLocal) ejb.getLocal();
        } finally {
        }
        return (WfInstanceModelLocal)ret;
    }


    // Finders
    // -----------------------------------------------------------
    public WfInstanceModelLocal findByPrimaryKey (String pkey)
        throws javax.ejb.FinderException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[] {pkey};

        JEntityLocal ret = null;
        JOnASWfInstanceModel_238070451Bean inst = null;
        RequestCtx rctx = preInvoke(2);
        try {
            JEntityFactory f = (JEntityFactory)bf;
            JEntitySwitch ejb = null;
            JEntityContext ctx = null;
            boolean iBind = false;
            try {
                // The context is borrowed without a switch, since which switch serves this key is
                // not known yet.
                ctx = (JEntityContext ) f.getJContext(null);

                inst = (JOnASWfInstanceModel_238070451Bean) ctx.getInstance();
                ejbInv.bean = inst;
                checkSecurity(ejbInv);
                // A spare switch is prepared here in case the key is not yet bound in the factory.
                ejb = f.getJEntitySwitch();
                ctx.setEntitySwitch(ejb);
                ctx.setState(4);
                rctx.bmcalled = true;
                // The string key is decoded first so existEJB can look it up. A PException from
                // decoding leaves as an EJBException with the text "decoding PK failed".
                PName pk = decode(pkey);
                ctx.setState(2);
                // If the factory already holds a switch for the key, it replaces the spare and the
                // bean finder is skipped. Otherwise ejbFindByPrimaryKey locates the entity, and
                // the spare switch is bound under the key it returns.
                JEntitySwitch ejb2 = f.existEJB(pk);
                if (ejb2 != null) {
                    ejb = ejb2;
                    ctx.setEntitySwitch(ejb);
                } else {
                    PName newPK = inst.ejbFindByPrimaryKey(pkey);
                    f.bindEJB(newPK, ejb);
                }
                // tryBindICtx may decline the context. iBind then stays false, so the finally
                // block releases the context, yet the switch still supplies the local object
                // returned below.
                iBind = ejb.tryBindICtx(rctx.currTx, ctx);
            } catch (EJBException e) {
                rctx.sysExc = e;
                // Let's re-throw the original EJBException without modification
                throw e; 
            } catch (RuntimeException e) {
                rctx.sysExc = e;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new EJBException("Error thrown by an enterprise Bean"+e);
            } catch (RemoteException e) {
                rctx.sysExc = e;
                throw new EJBException("Remote Exception raised:", e);
            } catch (PException e) {
                rctx.sysExc = e;
                throw new EJBException("decoding PK failed", e);
            } finally {
                if (!iBind && ctx != null) {
                    f.releaseJContext(ctx);
                }
                postInvoke(rctx);
            }
            ret = (JEntityLocal) ejb.getLocal();
        } finally {
        }
        return (WfInstanceModelLocal)ret;
    }

    public java.util.Collection findAll ()
        throws javax.ejb.FinderException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation ejbInv = new EJBInvocation();
        // Results are collected in the order the bean finder returns its keys.
        Vector res = new Vector();
        boolean iBind = false;
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[] {};
        RequestCtx rctx = preInvoke(2);
        try {
            JEntityFactory f = (JEntityFactory) bf;
            JEntityContext ctx = null;
            try {
                f.syncForFind( rctx.currTx);
                ctx = (JEntityContext) f.getJContext(null);
                JOnASWfInstanceModel_238070451Bean inst = (JOnASWfInstanceModel_238070451Bean) ctx.getInstance();
                ejbInv.bean = inst;
                checkSecurity(ejbInv);
                ctx.setState(4);
                rctx.bmcalled = true;
                // ejbFindAll returns PName keys; each is turned into a local object through the
                // factory switch registered for it.
                Collection pks = inst.ejbFindAll();
                ctx.setState(2);
                for (Iterator it = pks.iterator(); it.hasNext(); ) {
                    PName k = (PName) (it.next());
                    // some pk may be null: keep a null entry for them
                    if (k == null || k.isNull()) {
                        // For example, keys [a, null, b] give [local(a), null, local(b)], so the
                        // result keeps the finder's length.
                        res.addElement (null);
                        continue;
                    }
                    JEntitySwitch ejb = f.getEJB(k);
                    // Switches are offered the borrowed context in turn until one tryBindICtx
                    // accepts it, and later keys are not offered it. If none accepts, which
                    // includes an empty result, the finally block releases it.
                    if (!iBind) 
                        iBind = ejb.tryBindICtx(rctx.currTx, ctx);
                    res.addElement ( ejb.getLocal());
                }
            } catch (AccessLocalException se) {
                // Here, the method call was forbidden
                throw new EJBException("Security Exception thrown by an enterprise Bean", se);
            } catch (EJBException e) {
                rctx.sysExc = e;
                // Let's re-throw the previously thrown EJBException without modification
                throw e; 
            } catch (RuntimeException e) {
                rctx.sysExc = e;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new EJBException("Error thrown by an enterprise Bean"+e);
            } catch (RemoteException e) {
                rctx.sysExc = e;
                throw new EJBException("Remote Exception raised:", e);
            } finally {
                if (!iBind && ctx != null) {
                    f.releaseJContext(ctx);
                    // release useless context
                }
                postInvoke(rctx);
            }
        } finally {
        }
        return res;
    }

    public java.util.Collection findByAncestor (String anc)
        throws javax.ejb.FinderException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation ejbInv = new EJBInvocation();
        Vector res = new Vector();
        boolean iBind = false;
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[] {anc};
        RequestCtx rctx = preInvoke(2);
        try {
            JEntityFactory f = (JEntityFactory) bf;
            JEntityContext ctx = null;
            try {
                f.syncForFind( rctx.currTx);
                ctx = (JEntityContext) f.getJContext(null);
                JOnASWfInstanceModel_238070451Bean inst = (JOnASWfInstanceModel_238070451Bean) ctx.getInstance();
                ejbInv.bean = inst;
                checkSecurity(ejbInv);
                ctx.setState(4);
                rctx.bmcalled = true;
                // This follows the same flow as findAll, with the ancestor string handed to the
                // bean finder. Null or null-valued keys again give null entries, and the context
                // goes to the first switch that accepts it.
                Collection pks = inst.ejbFindByAncestor (anc);
                ctx.setState(2);
                for (Iterator it = pks.iterator(); it.hasNext(); ) {
                    PName k = (PName) (it.next());
                    // some pk may be null: keep a null entry for them
                    if (k == null || k.isNull()) {
                        res.addElement (null);
                        continue;
                    }
                    JEntitySwitch ejb = f.getEJB(k);
                    if (!iBind) 
                        iBind = ejb.tryBindICtx(rctx.currTx, ctx);
                    res.addElement ( ejb.getLocal());
                }
            } catch (AccessLocalException se) {
                // Here, the method call was forbidden
                throw new EJBException("Security Exception thrown by an enterprise Bean", se);
            } catch (EJBException e) {
                rctx.sysExc = e;
                // Let's re-throw the previously thrown EJBException without modification
                throw e; 
            } catch (RuntimeException e) {
                rctx.sysExc = e;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new EJBException("Error thrown by an enterprise Bean"+e);
            } catch (RemoteException e) {
                rctx.sysExc = e;
                throw new EJBException("Remote Exception raised:", e);
            } finally {
                if (!iBind && ctx != null) {
                    f.releaseJContext(ctx);
                    // release useless context
                }
                postInvoke(rctx);
            }
        } finally {
        }
        return res;
    }


    // Other business methods
    // -----------------------------------------------------------

    public void remove (Object pk)
        throws RemoveException, EJBException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[] {pk};
        RequestCtx rctx = preInvoke(2);
        try {
            JEntityFactory f = (JEntityFactory)bf;
            JEntityContext ctx = null;
            boolean finish = false;
            try {
                f.dummyFinderException(true);
                ctx = (JEntityContext) f.getJContext(null);
                JOnASWfInstanceModel_238070451Bean inst = (JOnASWfInstanceModel_238070451Bean) ctx.getInstance();
                ejbInv.bean = inst;
                checkSecurity(ejbInv);
                // pk must be a String. Any other type fails the cast with a ClassCastException,
                // which is caught as a RuntimeException and wrapped in an EJBException. The
                // decoded key then selects its switch in the factory.
                PName k = decode((String)pk);
                JEntitySwitch ejb = f.getEJB(k);
                ctx.setEntitySwitch(ejb);
                // The bean finder is run for the key first. A FinderException from it reaches the
                // caller as an EJBException carrying only its text.
                inst.ejbFindByPrimaryKey(k);
                // The switch hands back the context for this transaction, which replaces the
                // borrowed one. From here the switch owns it, so finish keeps the finally block
                // from releasing it, and setRemoved marks the instance removed.
                ctx = (JEntityContext) ejb.getICtx(rctx.currTx, ctx);
                finish = true;
                rctx.bmcalled = true;
                ctx.setRemoved();
            } catch (EJBException e) {
                rctx.sysExc = e;
                // Let's re-throw the previously thrown EJBException without modification
                throw e; 
            } catch (RuntimeException e) {
                rctx.sysExc = e;
                throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
            } catch (Error e) {
                rctx.sysExc = e;
                throw new EJBException("Error thrown by an enterprise Bean"+e);
            } catch (RemoteException e) {
                rctx.sysExc = e;
                throw new EJBException("Remote Exception raised:", e);
            } catch (org.objectweb.jorm.api.PException e) {
                rctx.sysExc = e;
                throw new EJBException("JORM PException thrown", e);
            } catch (FinderException e) {
                rctx.sysExc = e;
                throw new EJBException(e.toString());
            } finally {
                if (!finish && ctx != null)
                    f.releaseJContext(ctx);
                postInvoke(rctx);
            }
        } finally {
        }
    }


    /**
     * Each call builds a new local object wired to the same factory bf.
     */
    public JEntityLocal createLocalObject() {
        JOnASWfInstanceModel_238070451Local lob = null;
        lob = new JOnASWfInstanceModel_238070451Local ((JEntityFactory)bf);
        return lob;
    }

    // Coder implementation
    // --------------------------------------------------------
    
    /**
     * Decodes a primary key string into a PName.
     */
    public PName decode(Object src)
        throws PException, UnsupportedOperationException {
        // A null source maps to the binder's null name rather than to null; any non-String source
        // fails the cast.
        if (src == null)
            return ((PClassMapping)bf).getPBinder().getNull();
        return ((PClassMapping)bf).getPBinder().decodeString((String)src);
    }
    
    /**
     * Encodes a PName into its string form.
     */
    public Object encode(PName pkey)
        throws PException, UnsupportedOperationException {
        // Both a null reference and a null-valued name encode to null, the reverse of decode's
        // handling of null.
        if (pkey == null || pkey.isNull())
            return null;
        return ((PClassMapping)bf).getPBinder().encodeString(pkey);
    }

    public PObject getPObject(PName pkey) {
        // The key's switch is fetched from the factory, and its local object must also be a
        // PObject for the cast to succeed.
        return  (PObject)(((JEntityFactory)bf).getEJB(pkey).getLocal());
    }



}
