/*
 * Local home for the WfActivityMgr entity bean. Each home method records its arguments in an
 * EJBInvocation and opens a request context with preInvoke. It then borrows an instance context
 * from the factory, checks security against the bean instance, and runs the bean's create or
 * finder code. Finally it binds the context to an entity switch and returns that switch's local
 * object. A handled flag records whether the context was bound; if it was not, finally returns the
 * context to the factory, and postInvoke always runs. Failures are stored in cpi.sysExc and
 * rethrown as EJBException. As a Coder, the class also converts String primary keys to JORM PNames
 * and back.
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

public class JOnASWfActivityMgr1427954925LocalHome extends JEntityLocalHome implements Coder, PObjectHome, WfActivityMgrLocalHome {

    public static final String JONAS_VERSION = "4.3.3";

    // constructors
    public JOnASWfActivityMgr1427954925LocalHome(EntityDesc ed, JEntityFactory jef) {
        super(ed, jef);
    }

    // methods
    public WfActivityMgrLocal create(String name, String description, String behaviourClassName, String currentWorkflowProcess_id) throws CreateException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[4];
        inv.arguments[0] = name;
        inv.arguments[1] = description;
        inv.arguments[2] = behaviourClassName;
        inv.arguments[3] = currentWorkflowProcess_id;
        // preInvoke is paired with postInvoke in finally; the returned context supplies the
        // transaction currTx and the sysExc and bmcalled slots that the steps below fill in.
        RequestCtx cpi = preInvoke(2);

        Object result = null;

        JEntitySwitch ejb = null;
        JEntityContext ictx = null;

        JOnASWfActivityMgr1427954925Bean ejbInstance = null;

        // Has the context been bound? Otherwise it is released in finally.
        boolean handled = false;

        // bf is cast once here, and the same factory supplies the switch, the context and the key
        // binding.
        JEntityFactory fact = (JEntityFactory) this.bf;

        try {
            PName pk;

            // create takes a fresh switch before any key exists; the key returned by _ejbCreate is
            // attached to that switch only after the bean code has run.
            ejb = fact.getJEntitySwitch();
            ictx = fact.getJContext(ejb);
            ictx.setEntitySwitch(ejb);

            ejbInstance = (JOnASWfActivityMgr1427954925Bean) ictx.getInstance();

            inv.bean = ejbInstance;
            // inv.bean is set before the check, so no bean code runs until security has passed.
            checkSecurity(inv);
            pk = ejbInstance._ejbCreate(name, description, behaviourClassName, currentWorkflowProcess_id);

            // The new instance is created.
            ictx.setState(2);

            // Bind ejb in fact.
            boolean inserted = fact.rebindEJB(cpi.currTx, ictx, pk);

            // bmcalled is set just before ejbPostCreate, after the key has been bound by
            // rebindEJB.
            cpi.bmcalled = true;
            try {
                ejbInstance.ejbPostCreate(name, description, behaviourClassName, currentWorkflowProcess_id);
            } catch (EJBException eex) {
                // If rebindEJB reported inserting the key, an EJBException from ejbPostCreate
                // removes that binding again before rethrowing.
                if (inserted) {
                    fact.removeEJB(pk);
                }
                throw eex;
            }

            // Bind the context to the entity switch.
            ejb.bindICtx(cpi.currTx, ictx);

            // handled turns true only after bindICtx succeeds, so a failure at any earlier step
            // leaves the context to be released in finally.
            handled = true;
            ictx.setNewInstance();

        } catch (AccessLocalException ale) {
            // An AccessLocalException is wrapped here without being stored in cpi.sysExc, unlike
            // the other branches.
            throw new EJBException("Security Exception thrown by an enterprise Bean", ale);
        } catch (EJBException ex) {
            cpi.sysExc = ex;
            throw ex;
        } catch (RuntimeException rex) {
            cpi.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (Error rex) {
            cpi.sysExc = rex;
            throw new EJBException("Error thrown by an enterprise Bean" + rex);
        } catch (RemoteException rex) {
            cpi.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } finally {
            if (!handled && (ictx != null)) {
                // release the unbound context.
                fact.releaseJContext(ictx);
            }
            postInvoke(cpi);
        }
        // ejb is non-null here, because a failure before it was assigned would already have
        // thrown.
        return (WfActivityMgrLocal) ejb.getLocal();

    }

    public WfActivityMgrLocal findByPrimaryKey(String primaryKey)
        throws FinderException {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[1];
        inv.arguments[0] = primaryKey;
        RequestCtx cpi = preInvoke(2);

        WfActivityMgrLocal result = null;

        JOnASWfActivityMgr1427954925Bean ejbInstance = null;

        // Has the context been bound? Otherwise it is released in finally.
        boolean handled = false;

        JEntityFactory fact = (JEntityFactory) this.bf;

        JEntitySwitch ejb = null;
        JEntityContext ictx = null;
        try {
            // get the new JEntityXXX instance to delegate business methods
            ictx = fact.getJContext(null);
            ejbInstance = (JOnASWfActivityMgr1427954925Bean) ictx.getInstance();
            inv.bean = ejbInstance;
            checkSecurity(inv);

            ejb = fact.getJEntitySwitch();
            ictx.setEntitySwitch(ejb);

            // It's a Home method.
            ictx.setState(4);
            cpi.bmcalled = true;

            // decode the primary key
            PName pk = decode(primaryKey);

            // Service the request.
            ictx.setState(2);

            // If a switch already exists for the decoded key, it replaces the fresh one, and the
            // bean finder is not called. Otherwise the bean's ejbFindByPrimaryKey result is bound
            // to the fresh switch, and a FinderException from it propagates to the caller. For
            // example, a second findByPrimaryKey("a1") reuses the switch bound by the first call.
            JEntitySwitch ejbAvail = fact.existEJB(pk);
            if (ejbAvail != null) {
                ejb = ejbAvail;
                ictx.setEntitySwitch(ejb);
            } else {
                fact.bindEJB(ejbInstance.ejbFindByPrimaryKey(primaryKey), ejb);
            }
            // bind ictx to ejb.
            handled = ejb.tryBindICtx(cpi.currTx, ictx);
        } catch (EJBException ex) {
            cpi.sysExc = ex;
            throw ex;
        } catch (RuntimeException rex) {
            cpi.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (Error rex) {
            cpi.sysExc = rex;
            throw new EJBException("Error thrown by an enterprise Bean" + rex);
        } catch (RemoteException rex) {
            cpi.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } catch (PException e) {
            cpi.sysExc = e;
            // A PException can only come from decode here, so it is reported as a key-decoding
            // failure.
            throw new EJBException("decoding PK failed", e);
        } finally {
            if (!handled && (ictx != null)) {
                fact.releaseJContext(ictx);
            }
            postInvoke(cpi);
        }

        // If tryBindICtx returned false, the context has already been released, but the switch's
        // local object is still returned.
        result = (WfActivityMgrLocal) ejb.getLocal();
        return result;
    }

    public Collection findByName(String name) throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // return this collection
        Vector v = new Vector();

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[1];
        inv.arguments[0] = name;
        RequestCtx cpi = preInvoke(2);

        // Has the context been bound? Otherwise it is released in finally.
        boolean handled = false;

        JEntityFactory fact = (JEntityFactory) this.bf;

        JEntityContext ictx = null;
        try {

            // syncForFind runs with the current transaction before the finder query is made.
            fact.syncForFind(cpi.currTx);

            // get the new JEntityXXX instance to delegate business methods
            ictx = fact.getJContext(null);
            JOnASWfActivityMgr1427954925Bean ejbInstance = (JOnASWfActivityMgr1427954925Bean) ictx.getInstance();
            inv.bean = ejbInstance;
            checkSecurity(inv);

            // It's a Home method.
            ictx.setState(4);

            cpi.bmcalled = true;

            // call the real finder method
            Collection coll = ejbInstance.ejbFindByName(name);

            // Service the request.
            ictx.setState(2);

            // Copy coll in v with the local objects of the found beans.
            Iterator i = coll.iterator();
            while (i.hasNext()) {

                Object o = i.next();
                // Each element must be a PName; any other type raises ClassCastException, which is
                // wrapped as EJBException below.
                PName pk = (PName) o;

                // A null or null-valued key becomes a null entry, so v keeps the order and length
                // of coll; keys [k1, null, k2] give [local1, null, local2].
                if ((pk == null) || pk.isNull()) {
                    v.addElement(null);
                } else {
                    JEntitySwitch ejb = fact.getEJB(o);
                    // The borrowed context is offered to each entity in turn until one tryBindICtx
                    // succeeds; if none succeeds, including for an empty result, finally releases
                    // it.
                    if (!handled) {
                        // bind the context to the first entity only.
                        handled = ejb.tryBindICtx(cpi.currTx, ictx);
                    }
                    v.addElement(ejb.getLocal());
                }
            }
        } catch (AccessLocalException ale) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ale);
        } catch (EJBException ex) {
            cpi.sysExc = ex;
            throw ex;
        } catch (RuntimeException rex) {
            cpi.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (Error rex) {
            cpi.sysExc = rex;
            throw new EJBException("Error thrown by an enterprise Bean" + rex);
        } catch (RemoteException rex) {
            cpi.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } finally {
            if (!handled && (ictx != null)) {
                fact.releaseJContext(ictx);
            }
            postInvoke(cpi);
        }

        // The Vector can be empty and can hold null entries.
        return v;
    }

    public Collection findAll() throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // return this collection.
        Vector v = new Vector();

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[0];
        RequestCtx cpi = preInvoke(2);

        // Has the context been bound? Otherwise it is released in finally.
        boolean handled = false;

        JEntityFactory fact = (JEntityFactory) this.bf;

        JEntityContext ictx = null;
        try {

            // findAll follows the same steps as findByName, but without a query argument.
            fact.syncForFind(cpi.currTx);

            // get the new JEntityXXX instance to delegate business methods
            ictx = fact.getJContext(null);
            JOnASWfActivityMgr1427954925Bean ejbInstance = (JOnASWfActivityMgr1427954925Bean) ictx.getInstance();
            inv.bean = ejbInstance;
            checkSecurity(inv);

            // It's a Home method.
            ictx.setState(4);

            cpi.bmcalled = true;

            // call the real finder method
            Collection coll = ejbInstance.ejbFindAll();

            // Service the request.
            ictx.setState(2);

            // Copy coll in v with the local objects of the found beans.
            Iterator i = coll.iterator();
            while (i.hasNext()) {
                Object o = i.next();
                PName pk = (PName) o;

                // Null keys map to null entries, and the context binds to the first entity that
                // accepts it, as in findByName.
                if ((pk == null) || pk.isNull()) {
                    v.addElement(null);
                } else {
                    JEntitySwitch ejb = fact.getEJB(o);
                    if (!handled) {
                        // bind the context to the first entity only.
                        handled = ejb.tryBindICtx(cpi.currTx, ictx);
                    }
                    v.addElement(ejb.getLocal());
                }
            }
        } catch (AccessLocalException ale) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ale);
        } catch (EJBException ex) {
            cpi.sysExc = ex;
            throw ex;
        } catch (RuntimeException rex) {
            cpi.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (Error rex) {
            cpi.sysExc = rex;
            throw new EJBException("Error thrown by an enterprise Bean" + rex);
        } catch (RemoteException rex) {
            cpi.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } finally {
            if (!handled && (ictx != null)) {
                fact.releaseJContext(ictx);
            }
            postInvoke(cpi);
        }

        return v;
    }

    public void remove(final Object primaryKey) throws RemoveException, EJBException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[1];
        inv.arguments[0] = primaryKey;
        RequestCtx cpi = preInvoke(2);

        // Has the context been taken over? Otherwise it is released in finally.
        boolean handled = false;

        JEntityFactory fact = (JEntityFactory) this.bf;

        JEntityContext ictx = null;
        try {
            // Called with true before any context is borrowed for the removal.
            fact.dummyFinderException(true);
            // get the new JEntityXXX instance to delegate business methods
            ictx = fact.getJContext(null);
            JOnASWfActivityMgr1427954925Bean ejbInstance = (JOnASWfActivityMgr1427954925Bean) ictx.getInstance();
            inv.bean = ejbInstance;
            checkSecurity(inv);

            // Manage the remove.
            PName pk = decode((String) primaryKey);
            // The key is cast to String before decoding, so a key of any other type ends as a
            // ClassCastException wrapped in EJBException.
            JEntitySwitch ejb = fact.getEJB(pk);
            ictx.setEntitySwitch(ejb);

            // The finder's return value is ignored; the call is made only for its check, and a
            // FinderException it throws is rethrown below as an EJBException carrying only its
            // message text.
            ejbInstance.ejbFindByPrimaryKey(pk);
            // The context returned by getICtx replaces the borrowed one, and handled becomes true,
            // so finally does not release it.
            ictx = ejb.getICtx(cpi.currTx, ictx);
            handled = true;

            cpi.bmcalled = true;

            // Tell the ictx that the remove is called.
            ictx.setRemoved();

        } catch (EJBException ex) {
            cpi.sysExc = ex;
            throw ex;
        } catch (RuntimeException rex) {
            cpi.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (Error rex) {
            cpi.sysExc = rex;
            throw new EJBException("Error thrown by an enterprise Bean" + rex);
        } catch (RemoteException rex) {
            cpi.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } catch (PException pex) {
            cpi.sysExc = pex;
            throw new EJBException("JORM PException thrown", pex);
        } catch (FinderException e) {
            cpi.sysExc = e;
            throw new EJBException(e.toString());
        } finally {
            if (!handled && (ictx != null)) {
                fact.releaseJContext(ictx);
            }
            postInvoke(cpi);
        }

    }

    /**
     * Each local object is built over the same factory as this home.
     */
    public JEntityLocal createLocalObject() {
        return new JOnASWfActivityMgr1427954925Local((JEntityFactory) bf);
    }

    public PName decode(Object ejbPK) throws PException, UnsupportedOperationException {
        // A null key maps to the binder's null PName; any other key must be a String and is
        // decoded by the PBinder of bf.
        return (ejbPK == null) ? ((PClassMapping) bf).getPBinder().getNull() : ((PClassMapping) bf).getPBinder().decodeString((String) ejbPK);
    }

    public Object encode(PName jormPK) throws PException, UnsupportedOperationException {
        // This reverses decode: a null or null-valued PName gives null, and any other PName is
        // encoded back to its String form.
        return (jormPK == null || jormPK.isNull()) ? null : ((PClassMapping) bf).getPBinder().encodeString(jormPK);
    }

    public PObject getPObject(PName name) {
        // The local object of the key's switch is returned as the persistent object for that name.
        return (PObject) ((JEntityFactory) bf).getEJB(name).getLocal();
    }

}
