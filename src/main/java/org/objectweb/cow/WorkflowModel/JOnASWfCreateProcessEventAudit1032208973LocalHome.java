/*
 * Creates, finds and removes WfCreateProcessEventAudit entity instances through the container
 * factory held in bf, and converts primary keys between Strings and persistence names. The create,
 * findByPrimaryKey and remove methods share one pattern. Each fills an EJBInvocation for the
 * security check, opens a request context with preInvoke, takes a context instance from the
 * factory and drives the bean's lifecycle methods. In finally, each returns that context to the
 * factory if it was never bound, then calls postInvoke. The finder and remove use decode to turn
 * String keys into PName values, and encode and getPObject serve the persistence layer.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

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
 * Extends the container's local home base, from which bf, preInvoke, postInvoke and checkSecurity
 * are inherited. Implementing Coder and PObjectHome lets the persistence layer ask this home to
 * encode and decode keys and to resolve names to objects.
 */
public class JOnASWfCreateProcessEventAudit1032208973LocalHome
        extends JEntityLocalHome
        // EntityLocalHome specific interfaces
        implements Coder, PObjectHome, WfCreateProcessEventAuditLocalHome

{

    /**
     * JOnAS Version information
     */

    public final static String JONAS_VERSION = "4.3.3";

    /**
     * Constructor
     *
     * @param ed    deployment descriptor
     * @param bfact EjbFactory
     * @see EntityLocalHome
     * @see JOnASWfCreateProcessEventAudit1032208973LocalHome
     */

    public JOnASWfCreateProcessEventAudit1032208973LocalHome(EntityDesc ed,
                                                             JEntityFactory bfact) {
        // The factory passed here is later read back as bf and cast to both JEntityFactory and
        // PClassMapping, so it must implement both or those casts throw ClassCastException.
        super(ed, bfact);
    }

    // --------------------------------------------------------------
    // EJB SPEC
    // --------------------------------------------------------------

    /**
     * call the Bean Create methode and associate the EntityLocalObject To the
     * new PK.
     *
     * @param _WfExecutionObject
     * @param _Name
     * @param _Description
     * @param _PerformerID
     * @param _ProcessDefintionRUCompositeDescription
     * @param _ProcessDefintionRUCompositeID
     * @param _ProcessDefintionRUCompositeName
     * @return A new LocalObject
     * @exception javax.ejb.CreateException Failure during a Create operation
     * @see WfCreateProcessEventAuditLocalHome#create
     * @see JEntityLocalHome#createLocalObject
     */
    public WfCreateProcessEventAuditLocal
    create(
            WfExecutionObject _WfExecutionObject,
            String _Name,
            String _Description,
            String _PerformerID,
            String _ProcessDefintionRUCompositeDescription,
            String _ProcessDefintionRUCompositeID,
            String _ProcessDefintionRUCompositeName)
            throws CreateException {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The seven create arguments are packed in declared order, so the security check sees the
        // same values the bean later receives.
        inv.arguments = new Object[7];
        inv.arguments[0] = _WfExecutionObject;
        inv.arguments[1] = _Name;
        inv.arguments[2] = _Description;
        inv.arguments[3] = _PerformerID;
        inv.arguments[4] = _ProcessDefintionRUCompositeDescription;
        inv.arguments[5] = _ProcessDefintionRUCompositeID;
        inv.arguments[6] = _ProcessDefintionRUCompositeName;
        // The request context returned here supplies currTx for every bind below and collects any
        // failure in sysExc for postInvoke.
        RequestCtx _ctx = preInvoke(2);
        PName _pk = null;
        JEntityFactory _bfact = (JEntityFactory) bf;
        JEntityContext _ibctx = null;
        JEntitySwitch _ectx;
        boolean _bindCon = false;

        try {
            // A fresh entity switch is taken first and the context is linked to it, so the bean
            // instance already belongs to the identity it is about to create.
            _ectx = _bfact.getJEntitySwitch();
            _ibctx = (JEntityContext) _bfact.getJContext(_ectx);
            _ibctx.setEntitySwitch(_ectx);

            JOnASWfCreateProcessEventAudit1032208973Bean _bi =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) _ibctx.getInstance();
            inv.bean = _bi;
            // Security can only be checked once inv.bean is set. An AccessLocalException from it
            // is wrapped as an EJBException by the handler below.
            checkSecurity(inv);

            // The bean's create step returns the persistence name that becomes this entity's key.
            _pk = _bi._ejbCreate(_WfExecutionObject,
                    _Name, _Description, _PerformerID, _ProcessDefintionRUCompositeDescription,
                    _ProcessDefintionRUCompositeID, _ProcessDefintionRUCompositeName);

            _ibctx.setState(2);
            // rebindEJB's result records whether the key was bound by this call. The rollback
            // below removes the key only when that result is true.
            boolean _rb = _bfact.rebindEJB(_ctx.currTx, _ibctx, _pk);

            // bmcalled is set before ejbPostCreate runs, so it is already true if postCreate
            // fails.
            _ctx.bmcalled = true;
            try {
                _bi.ejbPostCreate(_WfExecutionObject,
                        _Name, _Description, _PerformerID, _ProcessDefintionRUCompositeDescription,
                        _ProcessDefintionRUCompositeID, _ProcessDefintionRUCompositeName);
            } catch (EJBException re) {
                // If ejbPostCreate throws, the key bound above is removed so the half-created
                // entity is not reachable by key. The same exception is then rethrown, and the
                // outer EJBException handler records it in sysExc.
                if (_rb)
                    _bfact.removeEJB(_pk);
                throw re;
            }

            // The context is bound to the switch for the current transaction only after postCreate
            // succeeds. Setting _bindCon afterwards tells finally to keep it.
            _ectx.bindICtx(_ctx.currTx, _ibctx);

            _bindCon = true;
            _ibctx.setNewInstance();
        } catch (AccessLocalException ace) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ace);

        } catch (EJBException e) {
            _ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            _ctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            _ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException rex) {
            _ctx.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } finally {
            // Any failure before _bindCon is set returns the context to the factory. postInvoke
            // runs on every path, including while an exception is propagating.
            if (!_bindCon && _ibctx != null)
                _bfact.releaseJContext(_ibctx);
            postInvoke(_ctx);
        }

        // _ectx is always assigned here, because every catch rethrows and the first statement of
        // the try assigns it.
        return (WfCreateProcessEventAuditLocal) _ectx.getLocal();
    }

    /**
     * Find the EntityObject By use A instance of the bean This methode is call
     * by multiple invocation of the same bean so, imput argument is a String
     *
     * @param valuePK the key of the entity bean
     * @return the corresponding LocalObject
     * @exception javax.ejb.FinderException no entity found for the current PK
     * @see WfCreateProcessEventAuditLocalHome#findByPrimaryKey
     */
    public WfCreateProcessEventAuditLocal findByPrimaryKey(String valuePK)
            throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[1];
        inv.arguments[0] = valuePK;

        RequestCtx _ctx = preInvoke(2);
        PName _pk = null;
        JEntityFactory _bfact = (JEntityFactory) bf;
        JEntityContext _ibctx = null;
        JEntitySwitch _cctx;
        boolean _bindCon = false;

        try {

            // Unlike create, the context is taken with no switch. A fresh switch is attached
            // afterwards and is kept only if the key is not already known.
            _ibctx = (JEntityContext) _bfact.getJContext(null);
            JOnASWfCreateProcessEventAudit1032208973Bean _jb =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) _ibctx.getInstance();
            inv.bean = _jb;
            checkSecurity(inv);
            _cctx = _bfact.getJEntitySwitch();
            _ibctx.setEntitySwitch(_cctx);
            _ibctx.setState(4);
            _ctx.bmcalled = true;

            // decode the PK by jorm
            _pk = decode(valuePK);

            _ibctx.setState(2);
            // existEJB looks for a switch already holding the decoded key. If one exists it
            // replaces the fresh switch; otherwise ejbFindByPrimaryKey runs and its result is
            // bound to the fresh switch. For example, two finds of key "42" in a row: the first
            // binds a new switch, and the second reuses it and returns the same local object.
            JEntitySwitch _ectx = _bfact.existEJB(_pk);
            if (_ectx != null) {
                _cctx = _ectx;
                _ibctx.setEntitySwitch(_cctx);
            } else
                _bfact.bindEJB(_jb.ejbFindByPrimaryKey(valuePK), _cctx);
            // The result of tryBindICtx decides whether this context is kept. When it is false the
            // context is released in finally, but the local object is still returned from _cctx.
            _bindCon = _cctx.tryBindICtx(_ctx.currTx, _ibctx);
        } catch (EJBException e) {
            _ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            _ctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            _ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException rex) {
            _ctx.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } catch (PException jpe) {
            _ctx.sysExc = jpe;
            // A PException can only come from decode here, so it is reported as a failed key
            // decode.
            throw new EJBException("decoding PK failed", jpe);
        } finally {
            if (!_bindCon && _ibctx != null)
                _bfact.releaseJContext(_ibctx);
            postInvoke(_ctx);
        }

        return (WfCreateProcessEventAuditLocal) _cctx.getLocal();
    }

    /**
     * Remove the entity identified by its primary key, using an instance of
     * the bean to look it up.
     *
     * @param obj The primary key of the bean to remove
     * @see WfCreateProcessEventAuditLocalHome#findByPrimaryKey
     */
    public void remove(Object obj)
            throws javax.ejb.RemoveException, EJBException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[1];
        inv.arguments[0] = obj;

        RequestCtx _ctx = preInvoke(2);
        PName _pk = null;
        JEntityFactory _bfact = (JEntityFactory) bf;
        JEntityContext _ibctx = null;
        boolean _bindCon = false;

        try {
            _bfact.dummyFinderException(true);

            _ibctx = (JEntityContext) _bfact.getJContext(null);
            JOnASWfCreateProcessEventAudit1032208973Bean _bi =
                    (JOnASWfCreateProcessEventAudit1032208973Bean) _ibctx.getInstance();
            inv.bean = _bi;

            // The security check runs before the key is decoded, so a refused caller never reaches
            // the lookup.
            checkSecurity(inv);
            // decode the PK by jorm
            _pk = decode((String) obj);
            // The cast of obj to String happens inside the try. A non-String key throws
            // ClassCastException, which the RuntimeException handler wraps as an EJBException.
            JEntitySwitch _ectx = _bfact.getEJB(
                    _pk);
            _ibctx.setEntitySwitch(_ectx);
            // Running the finder against the decoded key makes a missing entity raise
            // FinderException. That is reported below as an EJBException, not as a
            // RemoveException.
            _bi.ejbFindByPrimaryKey((PName) _pk);
            // getICtx returns the context to act on for the current transaction, and _ibctx is
            // replaced by it. _bindCon is then set so finally does not release that returned
            // context.
            _ibctx = _ectx.getICtx(_ctx.currTx, _ibctx);

            _bindCon = true;
            _ctx.bmcalled = true;
            _ibctx.setRemoved();
        } catch (EJBException e) {
            _ctx.sysExc = e;
            throw e;
        } catch (RuntimeException re) {
            _ctx.sysExc = re;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
        } catch (Error er) {
            _ctx.sysExc = er;
            throw new EJBException("Error thrown by an enterprise Bean" + er);
        } catch (RemoteException rex) {
            _ctx.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } catch (PException jpe) {
            _ctx.sysExc = jpe;
            throw new EJBException("JORM PException thrown", jpe);
        } catch (FinderException fe) {
            _ctx.sysExc = fe;
            // The FinderException is passed on only as text in the new EJBException, not as its
            // cause.
            throw new EJBException(fe.toString());
        } finally {
            if (!_bindCon && _ibctx != null)
                _bfact.releaseJContext(_ibctx);
            postInvoke(_ctx);
        }
    }

    // --------------------------------------------------------------
    // JONAS SPEC
    // --------------------------------------------------------------

    /**
     * Create a instance of EntityLocalObject
     *
     * @see JEntityFactory#getJEntity
     */
    public JEntityLocal createLocalObject() {
        // Each call builds a new local object over the same factory.
        return new JOnASWfCreateProcessEventAudit1032208973Local((JEntityFactory) bf);
    }

    // --------------------------------------------------------------
    // JORM SPEC
    // --------------------------------------------------------------

    /**
     * Decode a PK from a String, to a PName
     *
     * @param valuePK the key of the entity bean
     * @exception PException
     * @exception UnsupportedOperationException
     * @see org.objectweb.jorm.api.PClassMapping#getPBinder()
     * @see org.objectweb.jorm.naming.api.PBinder#decodeString(String codedPK)
     */
    public PName decode(Object valuePK)
        throws PException, UnsupportedOperationException {
        // A null key maps to the binder's null name, so decode never returns Java null. Any
        // non-null key must be a String, or the cast throws ClassCastException.
        if (valuePK == null) {
            return ((PClassMapping) bf).getPBinder().getNull();
        } else {
            return ((PClassMapping) bf).getPBinder().decodeString((String) valuePK);
        }
    }

    /**
     * Encode a PName to a String
     *
     * @param pk the name to encode
     * @exception PException
     * @exception UnsupportedOperationException
     * @see org.objectweb.jorm.api.PClassMapping#getPBinder()
     * @see org.objectweb.jorm.naming.api.PBinder#encodeString(PName)
     */
    public Object encode(PName pk)
        throws PException, UnsupportedOperationException {
        // A null reference and a null name both encode to null. So decoding the result of encoding
        // a null name gives back the binder's null name.
        if (pk == null || pk.isNull()) {
            return null;
        } else {
            return ((PClassMapping) bf).getPBinder().encodeString(pk);
        }
    }

    /**
     * Return the PObject bound to the given name
     *
     * @param name the name of the entity bean
     */

    public PObject getPObject(PName name) {
        JEntityFactory jntyFct = (JEntityFactory) bf;
        // Uses the same getEJB lookup as remove. The switch's local object is cast to PObject, so
        // that local class must implement PObject.
        JEntitySwitch es = jntyFct.getEJB(name);
        return (PObject) es.getLocal();
    }

}
