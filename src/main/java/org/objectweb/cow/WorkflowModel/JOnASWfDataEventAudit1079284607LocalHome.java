/*
 * Local home of an entity bean whose instances are addressed by JORM names (PName). Each create,
 * finder and remove takes a pooled instance context from the JEntityFactory held in bf, puts the
 * bean in ejbInv for checkSecurity, calls the bean method and ties the context to a JEntitySwitch
 * for the resulting key. Every operation runs between preInvoke and postInvoke and stores system
 * failures in the RequestCtx before rethrowing them as EJBException. In finally it hands the
 * context back to the factory unless a switch took it over. decode and encode convert between
 * String primary keys and PName through the factory's binder, and getPObject turns a name back
 * into a live local object.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;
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
import org.omg.WfBase.NameValue;

public class JOnASWfDataEventAudit1079284607LocalHome extends JEntityLocalHome implements Coder, PObjectHome, WfDataEventAuditLocalHome {

    public static final String JONAS_VERSION = "4.3.3";

    public JOnASWfDataEventAudit1079284607LocalHome(EntityDesc _d, JEntityFactory _e) {
        super(_d, _e);
    }

    /**
     * Builds a new entity in this order: _ejbCreate returns the persistent name, rebindEJB
     * attaches the context to a switch for that name in the current transaction, ejbPostCreate
     * runs, and only then is the context bound to the switch. The arguments are copied into ejbInv
     * for checkSecurity; the bean receives them directly.
     */
    public WfDataEventAuditLocal create(String _p1, WfExecutionObject obj_2, String arg_3, String arg_4, String arg_5, String arg_6, String arg_7, String arg_8, NameValue[] values_9, NameValue[] values_10) throws CreateException {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        Object[] args = new Object[10];
        args[0] = _p1;
        args[1] = obj_2;
        args[2] = arg_3;
        args[3] = arg_4;
        args[4] = arg_5;
        args[5] = arg_6;
        args[6] = arg_7;
        args[7] = arg_8;
        args[8] = values_9;
        args[9] = values_10;
        ejbInv.arguments = args;
        RequestCtx ctx = preInvoke(2);
        JOnASWfDataEventAudit1079284607Bean ejb = null;
        JEntityFactory f = (JEntityFactory) bf;
        JEntityContext ictx = null;
        JEntitySwitch s = null;
        // success means the switch now owns ictx; while it is false, the finally block gives the
        // context back to the factory.
        boolean success = false;

        try {
            s = f.getJEntitySwitch();
            ictx = f.getJContext(s);
            ictx.setEntitySwitch(s);
            ejb = (JOnASWfDataEventAudit1079284607Bean) ictx.getInstance();
            ejbInv.bean = ejb;
            // Security is checked only after ejbInv.bean has been set from the fetched instance.
            checkSecurity(ejbInv);
            PName key = ejb._ejbCreate(_p1, obj_2, arg_3, arg_4, arg_5, arg_6, arg_7, arg_8, values_9, values_10);
            ictx.setState(2);
            // newkey records whether rebindEJB made a fresh binding, which decides below whether a
            // failed post-create may remove the key.
            boolean newkey = f.rebindEJB(ctx.currTx, ictx, key);
            ctx.bmcalled = true;
            try {
                ejb.ejbPostCreate(_p1, obj_2, arg_3, arg_4, arg_5, arg_6, arg_7, arg_8, values_9, values_10);
            } catch (EJBException ejbe) {
                // Only a binding this call created is removed, so an EJBException from
                // ejbPostCreate never unbinds a key that was already registered.
                if (newkey) {
                    f.removeEJB(key);
                }
                throw ejbe;
            }
            // The context is bound only after post-create succeeded, so a bean whose post-create
            // failed is never left attached to the switch.
            s.bindICtx(ctx.currTx, ictx);
            success = true;
            ictx.setNewInstance();
        } catch (AccessLocalException sec) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", sec);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (Error err) {
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException rex) {
            ctx.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } finally {
            // Any failure sends the unbound context back to the pool, and postInvoke runs on every
            // path so the request context is always closed.
            if (!success && ictx != null) {
                f.releaseJContext(ictx);
            }
            postInvoke(ctx);
        }
        // Reached only when the try block completed, so s is set here.
        return (WfDataEventAuditLocal) s.getLocal();
    }

    /**
     * Resolves a String key to a local object. The key is decoded to a PName; if the factory
     * already has a switch for it, that switch is reused without asking the bean. Otherwise
     * ejbFindByPrimaryKey checks the key and its result is bound to the fresh switch taken
     * earlier.
     */
    public WfDataEventAuditLocal findByPrimaryKey(String arg) throws FinderException {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        Object[] args = new Object[1];
        args[0] = arg;
        ejbInv.arguments = args;
        RequestCtx ctx = preInvoke(2);
        JOnASWfDataEventAudit1079284607Bean ejb = null;
        JEntityFactory f = (JEntityFactory) bf;
        JEntityContext ictx = null;
        JEntitySwitch s = null;
        boolean success = false;

        try {
            ictx = f.getJContext(null);
            ejb = (JOnASWfDataEventAudit1079284607Bean) ictx.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            s = f.getJEntitySwitch();
            ictx.setEntitySwitch(s);
            ictx.setState(4);
            ctx.bmcalled = true;
            // A null key decodes to the binder's null name, and a decoding failure raises
            // PException, reported below as "decoding PK failed".
            PName key = decode(arg);
            ictx.setState(2);
            JEntitySwitch s2 = f.existEJB(key);
            if (s2 != null) {
                s = s2;
                ictx.setEntitySwitch(s);
            } else {
                key = ejb.ejbFindByPrimaryKey(arg);
                f.bindEJB(key, s);
            }
            // tryBindICtx may refuse the context; success then stays false and finally releases
            // it, yet the found object is still returned.
            success = s.tryBindICtx(ctx.currTx, ictx);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (Error err) {
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException rex) {
            ctx.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } catch (PException pex) {
            ctx.sysExc = pex;
            throw new EJBException("decoding PK failed", pex);
        } finally {
            if (!success && ictx != null) {
                f.releaseJContext(ictx);
            }
            postInvoke(ctx);
        }
        return (WfDataEventAuditLocal) s.getLocal();
    }

    /**
     * Returns a Vector holding one local object per key from ejbFindAll, in the finder's order.
     * syncForFind is called with the current transaction before any context is taken or the finder
     * runs.
     */
    public Collection findAll() throws FinderException {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        Vector enum_entities = new Vector();
        boolean success = false;
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        Object[] args = new Object[0];
        ejbInv.arguments = args;
        RequestCtx ctx = preInvoke(2);
        JOnASWfDataEventAudit1079284607Bean ejb = null;
        JEntityFactory f = (JEntityFactory) bf;
        JEntityContext ictx = null;

        try {
            f.syncForFind(ctx.currTx);
            ictx = f.getJContext(null);
            ejb = (JOnASWfDataEventAudit1079284607Bean) ictx.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            ictx.setState(4);
            ctx.bmcalled = true;
            Collection keys = ejb.ejbFindAll();
            ictx.setState(2);
            java.util.Iterator it = keys.iterator();
            while (it.hasNext()) {
                Object _k = it.next();
                PName k = (PName) _k;
                // A null or null-valued name yields a null element rather than being skipped, so
                // the result size always equals the key count.
                if (k == null || k.isNull()) {
                    enum_entities.addElement(null);
                } else {
                    JEntitySwitch b = f.getEJB(_k);
                    // The single pooled context is offered to each switch in turn until one
                    // accepts it, and after that it is offered to no other switch. Example: keys
                    // [null, k1, k2] give [null, local(k1), local(k2)]; ictx goes to k1's switch,
                    // or to k2's if k1's switch refuses it.
                    if (!success) {
                        success = b.tryBindICtx(ctx.currTx, ictx);
                    }
                    enum_entities.addElement(b.getLocal());
                }
            }
        } catch (AccessLocalException sec) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", sec);
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (Error err) {
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException rex) {
            ctx.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } finally {
            // With no keys, only null keys, or every switch refusing, success stays false and the
            // context is released here.
            if (!success && ictx != null) {
                f.releaseJContext(ictx);
            }
            postInvoke(ctx);
        }
        return enum_entities;
    }

    /**
     * Removes the entity for a key that must be a String; any other type raises
     * ClassCastException, reported as EJBException. The key is decoded and its switch fetched.
     * ejbFindByPrimaryKey then confirms the entity exists, and its FinderException becomes an
     * EJBException carrying only the exception's text.
     */
    public void remove(Object key)
            throws RemoveException, EJBException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        Object[] args = new Object[1];
        args[0] = key;
        ejbInv.arguments = args;
        RequestCtx ctx = preInvoke(2);
        JOnASWfDataEventAudit1079284607Bean ejb = null;
        JEntityFactory f = (JEntityFactory) bf;
        JEntityContext ictx = null;
        JEntitySwitch s = null;
        boolean success = false;
        try {
            f.dummyFinderException(true);
            ictx = f.getJContext(null);
            ejb = (JOnASWfDataEventAudit1079284607Bean) ictx.getInstance();
            ejbInv.bean = ejb;
            checkSecurity(ejbInv);
            PName pn = (PName) decode((String) key);
            s = f.getEJB(pn);
            ictx.setEntitySwitch(s);
            ejb.ejbFindByPrimaryKey(pn);
            // ictx is replaced by the context the switch holds for this transaction, and success
            // is set right after so that this context is not returned to the pool in finally.
            ictx = s.getICtx(ctx.currTx, ictx);
            success = true;
            ctx.bmcalled = true;
            ictx.setRemoved();
        } catch (EJBException jex) {
            ctx.sysExc = jex;
            throw jex;
        } catch (RuntimeException rex) {
            ctx.sysExc = rex;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rex);
        } catch (Error err) {
            ctx.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException rex) {
            ctx.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } catch (PException pjorm) {
            ctx.sysExc = pjorm;
            throw new EJBException("JORM PException thrown", pjorm);
        } catch (FinderException ae) {
            ctx.sysExc = ae;
            throw new EJBException(ae.toString());
        } finally {
            if (!success && ictx != null) {
                f.releaseJContext(ictx);
            }
            postInvoke(ctx);
        }
    }

    /**
     * Each call makes a new local object bound to this home's factory.
     */
    public JEntityLocal createLocalObject() {
        return new JOnASWfDataEventAudit1079284607Local((JEntityFactory) bf);
    }

    /**
     * Uses the factory's PBinder: a String key is parsed by decodeString and null maps to the
     * binder's null name; a non-String key raises ClassCastException.
     */
    public PName decode(Object key)
            throws PException, UnsupportedOperationException {
        PName _pname = null;
        if (key != null) {
            _pname = ((PClassMapping) bf).getPBinder().decodeString((String) key);
        } else {
            _pname = ((PClassMapping) bf).getPBinder().getNull();
        }
        return _pname;
    }

    /**
     * The reverse of decode: a null reference or a null name gives null, and any other name gives
     * the binder's String form.
     */
    public Object encode(PName pname) throws PException, UnsupportedOperationException {
        if (pname == null || pname.isNull()) {
            return null;
        }
        return ((PClassMapping) bf).getPBinder().encodeString(pname);
    }

    /**
     * Finds the switch for the name through the factory and returns its local object as the
     * persistent object.
     */
    public PObject getPObject(PName pname) {
        return (PObject) ((JEntityFactory) bf).getEJB(pname).getLocal();
    }

}
