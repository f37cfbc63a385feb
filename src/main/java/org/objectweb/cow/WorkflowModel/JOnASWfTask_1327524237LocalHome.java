package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Iterator;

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
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASWfTask_1327524237LocalHome extends JEntityLocalHome
                                                                         implements org.objectweb.jonas_ejb.container.jorm.Coder,
                                                                                    org.objectweb.jonas_ejb.container.jorm.PObjectHome,
                                                                                    WfTaskLocalHome {

    /**
     * JONAS VERSION. This string is here to identify the version of JONAS used to
     * generate EJBs. It can be used to prevent binary incompatibilities.
     */
    public static final String JONAS_VERSION = "4.3.3";

    //-------------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------------

    public JOnASWfTask_1327524237LocalHome(EntityDesc ed, JEntityFactory bf) {

        super(ed, bf);
    }

    //-------------------------------------------------------------------------
    // Create
    //-------------------------------------------------------------------------

    /**
     * Call at home level during a user create() call
     */

    public WfTaskLocal create( WfActivityLocal arg1, String arg2, long arg3, long arg4, long arg5) throws CreateException {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
               EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { arg1, arg2, new Long(arg3), new Long(arg4), new Long(arg5)};
        // preInvoke and postInvoke are always paired: every path, including thrown exceptions,
        // reaches postInvoke(sc) in the finally block.
        RequestCtx sc = preInvoke(2);
        PName name = null;
        JEntitySwitch pcs = null;
        JEntityFactory mybf = (JEntityFactory) bf;
        JEntityContext ctx = null;
        boolean leaveCtx = false;
        try {
            pcs = mybf.getJEntitySwitch();
            ctx = mybf.getJContext(pcs);
            ctx.setEntitySwitch(pcs);

            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean =  bean;
            checkSecurity(inv);
            // Call ejb.create(...)
            name = bean._ejbCreate( arg1, arg2, arg3, arg4, arg5);

           // Rebind in bf using the new name
            ctx.setState(2);
            boolean isBound = mybf.rebindEJB(sc.currTx, ctx, name);

            // bmcalled is set only once the bean has been created and bound, so postInvoke sees
            // whether bean code ran before a failure.
            sc.bmcalled = true;
            try {
                bean.ejbPostCreate( arg1, arg2, arg3, arg4, arg5 );
            } catch (javax.ejb.EJBException e) {
                // isBound true means the name came from the bean, not from the container, so the
                // binding made by rebindEJB is undone before the exception is rethrown; a
                // container-made name is left alone.
                if (isBound) {
                    // Since isBound == true, name has not been created by
                    // container. It has been given by the EJB developer.
                   mybf.removeEJB(name);
                }
                throw e;
            }

            pcs.bindICtx(sc.currTx, ctx);
            // Set only after bindICtx succeeds, so any earlier failure lets the finally block
            // release the context; setting it sooner would leak the context on error.
            leaveCtx = true;
            ctx.setNewInstance();

        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            // The cause is appended to the message as text rather than chained, so its stack trace
            // is not carried on the new exception.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }

        // pcs is non-null here because every failure above throws; the local object is taken from
        // the switch, not from the bean.
        return (WfTaskLocal) pcs.getLocal();
    }

    /**
     * Call at home level during a user create() call
     */

    public WfTaskLocal create( WfActivityLocal arg1, long arg2, long arg3, long arg4) throws CreateException {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
               EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { arg1, new Long(arg2), new Long(arg3), new Long(arg4)};
        RequestCtx sc = preInvoke(2);
        PName name = null;
        JEntitySwitch pcs = null;
        JEntityFactory mybf = (JEntityFactory) bf;
        JEntityContext ctx = null;
        boolean leaveCtx = false;
        try {
            pcs = mybf.getJEntitySwitch();
            ctx = mybf.getJContext(pcs);
            ctx.setEntitySwitch(pcs);

            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean =  bean;
            checkSecurity(inv);
            // Call ejb.create(...)
            name = bean._ejbCreate( arg1, arg2, arg3, arg4);

           // Rebind in bf using the new name
            ctx.setState(2);
            boolean isBound = mybf.rebindEJB(sc.currTx, ctx, name);

            sc.bmcalled = true;
            try {
                bean.ejbPostCreate( arg1, arg2, arg3, arg4 );
            } catch (javax.ejb.EJBException e) {
                // Same cleanup as the other create: only a name given by the bean is removed from
                // the factory when ejbPostCreate fails.
                if (isBound) {
                    // Since isBound == true, name has not been created by
                    // container. It has been given by the EJB developer.
                   mybf.removeEJB(name);
                }
                throw e;
            }

            pcs.bindICtx(sc.currTx, ctx);
            // Must stay after bindICtx: once the context is bound to the switch, the switch owns
            // it and the finally block must not release it.
            leaveCtx = true;
            ctx.setNewInstance();

        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }

        return (WfTaskLocal) pcs.getLocal();
    }

    //-------------------------------------------------------------------------
    // Home interfaces
    //-------------------------------------------------------------------------

    /**
     * Call at home level during a user findByPrimaryKey call
     */
     public WfTaskLocal findByPrimaryKey( String primaryKey) throws FinderException {
           TraceEjb.interp.log(BasicLevel.DEBUG, "");
           EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { primaryKey};
        RequestCtx sc = preInvoke(2);
        JEntitySwitch pcs = null;
        JEntityFactory mybf = (JEntityFactory) bf;
        JEntityContext ctx = null;
        boolean leaveCtx = false;
        try {
            // Create a read-only context that is passed to ejbFindByPrimaryKey
            // If this record is already in a read transaction,
            // the existing context will not be used.
            ctx = mybf.getJContext(null);
            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean =  bean;
            checkSecurity(inv);

            pcs = mybf.getJEntitySwitch();
            ctx.setEntitySwitch(pcs);

            // WARNING: from now, in case of error, delete context from bf2ctx

            ctx.setState(4);
            sc.bmcalled = true;

            // A null key decodes to the binder's null name rather than failing; any other key must
            // be a String.
            PName name =  decode(primaryKey);
            ctx.setState(2);
            JEntitySwitch pcs2 = mybf.existEJB(name);
            // If the factory already holds a switch for this name, it is reused and the bean
            // finder is not called, so a cached entity is found without touching storage.
            if (pcs2 != null) {
                // Already exist, use it
                pcs = pcs2;
                ctx.setEntitySwitch(pcs);
            } else {
                // AsK for the concrete PK
                Object pk = bean.ejbFindByPrimaryKey((String) primaryKey);
                // and bind it
                mybf.bindEJB(pk, pcs);
            }

            // Put in ictx if this context is not used by the previous bean
            leaveCtx = pcs.tryBindICtx(sc.currTx,ctx);
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } catch (PException e) {
            sc.sysExc = e;
            throw new EJBException("decoding PK failed", e);
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }

        return (WfTaskLocal) pcs.getLocal();
    }

    /**
     * Call at home level during a user findBy...() call
     */
      public java.util.Collection findByWfActivity( String arg1) throws FinderException {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            java.util.Vector res = new java.util.Vector();
           EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { arg1};
        RequestCtx sc = preInvoke(2);
        JEntityFactory mybf = (JEntityFactory) bf;
        JEntityContext ctx = null;
        boolean leaveCtx = false;
        try {
            // Write modified fields to persistent storage
            mybf.syncForFind(sc.currTx);

            // Create a read-only context that is passed to ejbFindByWfActivity
            // If this record is already in a read transaction,
            // the existing context will not be used.
            ctx = mybf.getJContext(null);
            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean =  bean;
            checkSecurity(inv);

            ctx.setState(4);
            sc.bmcalled = true;
            Object resBM = bean.ejbFindByWfActivity( arg1);
            ctx.setState(2);

            // javax ejb specification indicates a findBy() call cannot return a null collection
            // So we can assume resBM is not null
            Iterator resIt = ((java.util.Collection)resBM).iterator();
            while (resIt.hasNext()) {
                PName name = (PName) resIt.next();
                JEntitySwitch jes = null;
                // A null or null-valued name becomes a null element, so the result can hold nulls
                // and keeps the order and size of the bean's collection.
                if (name == null || name.isNull()) {
                    res.addElement(null);
                } else {
                    jes = mybf.getEJB(name);
                    // Put in ictx if this context is not used by the previous bean
                    if (!leaveCtx) { leaveCtx = jes.tryBindICtx(sc.currTx, ctx); }
                    res.addElement(jes.getLocal());
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }
        // An empty bean result gives an empty Vector and the unused context is released.
        return res;
    }

    public java.util.Collection findByWfActivityAndByKey( String arg1, String arg2) throws FinderException {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            java.util.Vector res = new java.util.Vector();
           EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { arg1,arg2};
        RequestCtx sc = preInvoke(2);
        JEntityFactory mybf = (JEntityFactory) bf;
        JEntityContext ctx = null;
        boolean leaveCtx = false;
        try {
            // Write modified fields to persistent storage
            mybf.syncForFind(sc.currTx);

            // Create a read-only context that is passed to ejbFindByWfActivityAndByKey
            // If this record is already in a read transaction,
            // the existing context will not be used.
            ctx = mybf.getJContext(null);
            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean =  bean;
            checkSecurity(inv);

            ctx.setState(4);
            sc.bmcalled = true;
            Object resBM = bean.ejbFindByWfActivityAndByKey( arg1,arg2);
            ctx.setState(2);

            // javax ejb specification indicates a findBy() call cannot return a null collection
            // So we can assume resBM is not null
            Iterator resIt = ((java.util.Collection)resBM).iterator();
            while (resIt.hasNext()) {
                PName name = (PName) resIt.next();
                JEntitySwitch jes = null;
                // Nulls are kept in place, as in findByWfActivity.
                if (name == null || name.isNull()) {
                    res.addElement(null);
                } else {
                    jes = mybf.getEJB(name);
                    // Put in ictx if this context is not used by the previous bean
                    if (!leaveCtx) { leaveCtx = jes.tryBindICtx(sc.currTx, ctx); }
                    res.addElement(jes.getLocal());
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }
        return res;
    }

    public java.util.Collection findByUser( String arg1) throws FinderException {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            java.util.Vector res = new java.util.Vector();
           EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { arg1};
        RequestCtx sc = preInvoke(2);
        JEntityFactory mybf = (JEntityFactory) bf;
        JEntityContext ctx = null;
        boolean leaveCtx = false;
        try {
            // Write modified fields to persistent storage
            mybf.syncForFind(sc.currTx);

            // Create a read-only context that is passed to ejbFindByUser
            // If this record is already in a read transaction,
            // the existing context will not be used.
            ctx = mybf.getJContext(null);
            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean =  bean;
            checkSecurity(inv);

            ctx.setState(4);
            sc.bmcalled = true;
            Object resBM = bean.ejbFindByUser( arg1);
            ctx.setState(2);

            // javax ejb specification indicates a findBy() call cannot return a null collection
            // So we can assume resBM is not null
            Iterator resIt = ((java.util.Collection)resBM).iterator();
            while (resIt.hasNext()) {
                PName name = (PName) resIt.next();
                JEntitySwitch jes = null;
                // Null names map to null entries, keeping the result aligned with the bean's
                // collection.
                if (name == null || name.isNull()) {
                    res.addElement(null);
                } else {
                    jes = mybf.getEJB(name);
                    // Put in ictx if this context is not used by the previous bean
                    if (!leaveCtx) { leaveCtx = jes.tryBindICtx(sc.currTx, ctx); }
                    res.addElement(jes.getLocal());
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }
        return res;
    }

    public java.util.Collection findNotStartedOnTime( long arg1) throws FinderException {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            java.util.Vector res = new java.util.Vector();
           EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { new Long(arg1)};
        RequestCtx sc = preInvoke(2);
        JEntityFactory mybf = (JEntityFactory) bf;
        JEntityContext ctx = null;
        boolean leaveCtx = false;
        try {
            // Write modified fields to persistent storage
            mybf.syncForFind(sc.currTx);

            // Create a read-only context that is passed to ejbFindNotStartedOnTime
            // If this record is already in a read transaction,
            // the existing context will not be used.
            ctx = mybf.getJContext(null);
            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean =  bean;
            checkSecurity(inv);

            ctx.setState(4);
            sc.bmcalled = true;
            Object resBM = bean.ejbFindNotStartedOnTime( arg1);
            ctx.setState(2);

            // javax ejb specification indicates a findBy() call cannot return a null collection
            // So we can assume resBM is not null
            Iterator resIt = ((java.util.Collection)resBM).iterator();
            while (resIt.hasNext()) {
                PName name = (PName) resIt.next();
                JEntitySwitch jes = null;
                // Null names give null entries; the time argument is passed to the bean finder
                // unchanged.
                if (name == null || name.isNull()) {
                    res.addElement(null);
                } else {
                    jes = mybf.getEJB(name);
                    // Put in ictx if this context is not used by the previous bean
                    if (!leaveCtx) { leaveCtx = jes.tryBindICtx(sc.currTx, ctx); }
                    res.addElement(jes.getLocal());
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }
        return res;
    }

    public java.util.Collection findNotFinishedOnTime( long arg1) throws FinderException {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            java.util.Vector res = new java.util.Vector();
           EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { new Long(arg1)};
        RequestCtx sc = preInvoke(2);
        JEntityFactory mybf = (JEntityFactory) bf;
        JEntityContext ctx = null;
        boolean leaveCtx = false;
        try {
            // Write modified fields to persistent storage
            mybf.syncForFind(sc.currTx);

            // Create a read-only context that is passed to ejbFindNotFinishedOnTime
            // If this record is already in a read transaction,
            // the existing context will not be used.
            ctx = mybf.getJContext(null);
            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean =  bean;
            checkSecurity(inv);

            ctx.setState(4);
            sc.bmcalled = true;
            Object resBM = bean.ejbFindNotFinishedOnTime( arg1);
            ctx.setState(2);

            // javax ejb specification indicates a findBy() call cannot return a null collection
            // So we can assume resBM is not null
            Iterator resIt = ((java.util.Collection)resBM).iterator();
            while (resIt.hasNext()) {
                PName name = (PName) resIt.next();
                JEntitySwitch jes = null;
                // Null names give null entries, as in the other collection finders.
                if (name == null || name.isNull()) {
                    res.addElement(null);
                } else {
                    jes = mybf.getEJB(name);
                    // Put in ictx if this context is not used by the previous bean
                    if (!leaveCtx) { leaveCtx = jes.tryBindICtx(sc.currTx, ctx); }
                    res.addElement(jes.getLocal());
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }
        return res;
    }

    public java.util.Collection findFinishedEarlier( long arg1) throws FinderException {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            java.util.Vector res = new java.util.Vector();
           EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { new Long(arg1)};
        RequestCtx sc = preInvoke(2);
        JEntityFactory mybf = (JEntityFactory) bf;
        JEntityContext ctx = null;
        boolean leaveCtx = false;
        try {
            // Write modified fields to persistent storage
            mybf.syncForFind(sc.currTx);

            // Create a read-only context that is passed to ejbFindFinishedEarlier
            // If this record is already in a read transaction,
            // the existing context will not be used.
            ctx = mybf.getJContext(null);
            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean =  bean;
            checkSecurity(inv);

            ctx.setState(4);
            sc.bmcalled = true;
            Object resBM = bean.ejbFindFinishedEarlier( arg1);
            ctx.setState(2);

            // javax ejb specification indicates a findBy() call cannot return a null collection
            // So we can assume resBM is not null
            Iterator resIt = ((java.util.Collection)resBM).iterator();
            while (resIt.hasNext()) {
                PName name = (PName) resIt.next();
                JEntitySwitch jes = null;
                // Null names give null entries, as in the other collection finders.
                if (name == null || name.isNull()) {
                    res.addElement(null);
                } else {
                    jes = mybf.getEJB(name);
                    // Put in ictx if this context is not used by the previous bean
                    if (!leaveCtx) { leaveCtx = jes.tryBindICtx(sc.currTx, ctx); }
                    res.addElement(jes.getLocal());
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }
        return res;
    }

    public java.util.Collection findFinishedTooLate( long arg1) throws FinderException {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            java.util.Vector res = new java.util.Vector();
           EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { new Long(arg1)};
        RequestCtx sc = preInvoke(2);
        JEntityFactory mybf = (JEntityFactory) bf;
        JEntityContext ctx = null;
        boolean leaveCtx = false;
        try {
            // Write modified fields to persistent storage
            mybf.syncForFind(sc.currTx);

            // Create a read-only context that is passed to ejbFindFinishedTooLate
            // If this record is already in a read transaction,
            // the existing context will not be used.
            ctx = mybf.getJContext(null);
            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean =  bean;
            checkSecurity(inv);

            ctx.setState(4);
            sc.bmcalled = true;
            Object resBM = bean.ejbFindFinishedTooLate( arg1);
            ctx.setState(2);

            // javax ejb specification indicates a findBy() call cannot return a null collection
            // So we can assume resBM is not null
            Iterator resIt = ((java.util.Collection)resBM).iterator();
            while (resIt.hasNext()) {
                PName name = (PName) resIt.next();
                JEntitySwitch jes = null;
                // Null names give null entries, as in the other collection finders.
                if (name == null || name.isNull()) {
                    res.addElement(null);
                } else {
                    jes = mybf.getEJB(name);
                    // Put in ictx if this context is not used by the previous bean
                    if (!leaveCtx) { leaveCtx = jes.tryBindICtx(sc.currTx, ctx); }
                    res.addElement(jes.getLocal());
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }
        return res;
    }

    public java.util.Collection findByContainerAndByName( String arg1, String arg2) throws FinderException {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            java.util.Vector res = new java.util.Vector();
           EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { arg1,arg2};
        RequestCtx sc = preInvoke(2);
        JEntityFactory mybf = (JEntityFactory) bf;
        JEntityContext ctx = null;
        boolean leaveCtx = false;
        try {
            // Write modified fields to persistent storage
            mybf.syncForFind(sc.currTx);

            // Create a read-only context that is passed to ejbFindByContainerAndByName
            // If this record is already in a read transaction,
            // the existing context will not be used.
            ctx = mybf.getJContext(null);
            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean =  bean;
            checkSecurity(inv);

            ctx.setState(4);
            sc.bmcalled = true;
            Object resBM = bean.ejbFindByContainerAndByName( arg1,arg2);
            ctx.setState(2);

            // javax ejb specification indicates a findBy() call cannot return a null collection
            // So we can assume resBM is not null
            Iterator resIt = ((java.util.Collection)resBM).iterator();
            while (resIt.hasNext()) {
                PName name = (PName) resIt.next();
                JEntitySwitch jes = null;
                // Null names give null entries, as in the other collection finders.
                if (name == null || name.isNull()) {
                    res.addElement(null);
                } else {
                    jes = mybf.getEJB(name);
                    // Put in ictx if this context is not used by the previous bean
                    if (!leaveCtx) { leaveCtx = jes.tryBindICtx(sc.currTx, ctx); }
                    res.addElement(jes.getLocal());
                }
            }
        } catch (AccessLocalException ex) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }
        return res;
    }

    //-------------------------------------------------------------------------
    // Remove from HOME
    //-------------------------------------------------------------------------

    public void remove(Object primaryKey) throws RemoveException, javax.ejb.EJBException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] { primaryKey };
        RequestCtx sc = preInvoke(2);
        boolean leaveCtx = false;
        JEntityContext ctx = null;
        JEntityFactory mybf = (JEntityFactory) bf;
        try {
       // The argument true is passed to the factory before the finder runs; this method catches
       // FinderException from the steps below, so a missing key ends as an EJBException, not a
       // FinderException.
       mybf.dummyFinderException(true);
            // Fake a context to pass to ejbFindByPrimaryKey
            ctx = mybf.getJContext(null); 
            JOnASWfTask_1327524237Bean bean = (JOnASWfTask_1327524237Bean) ctx.getInstance();
            inv.bean = bean;
                checkSecurity(inv);

            // The cast means a primary key that is not a String fails with ClassCastException,
            // which is rethrown wrapped in an EJBException like any other runtime failure.
            PName name = decode((String) primaryKey);
            JEntitySwitch ejbw = mybf.getEJB(name);
            ctx.setEntitySwitch(ejbw);
            // Called only for its check that the key exists; the returned value is ignored because
            // the switch was already taken from the factory by name.
            bean.ejbFindByPrimaryKey((PName)name);
            // From here the context comes from the entity switch for this transaction, so leaveCtx
            // is set and the finally block will not release it; ctx.setRemoved then acts on that
            // bound context.
            ctx = ejbw.getICtx(sc.currTx, ctx);
            leaveCtx = true;

            // Delete context : preInvoke has started a transaction if none was already running
            // Il will be comited by postInvoke()
            sc.bmcalled = true;
            // The delete is only marked on the context here; postInvoke(sc) in the finally block
            // is where it is committed if preInvoke started the transaction.
            ctx.setRemoved();
        } catch (EJBException e) {
            sc.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            sc.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            sc.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            sc.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } catch (PException e) {
            sc.sysExc = e;
            throw new EJBException("JORM PException thrown", e);
        } catch (FinderException e) {
        	sc.sysExc = e;
            throw new EJBException(e.toString());
        } finally {
            if (!leaveCtx && ctx != null) {
                mybf.releaseJContext(ctx);
            }
            postInvoke(sc);
        }
    }

    //-------------------------------------------------------------------------
    // Create the object returned by EJBLocalHome.getEJBLocalObject()
    //-------------------------------------------------------------------------

    public JEntityLocal createLocalObject( ) {
        return (JEntityLocal) new JOnASWfTask_1327524237Local((JEntityFactory)bf);
    }

    //-------------------------------------------------------------------------
    // Coder
    //-------------------------------------------------------------------------

    /**
     * decode PK objects
     */
    public PName decode(Object pk) throws PException, java.lang.UnsupportedOperationException {

        PName name;
        // A null key maps to the binder's null name; encode maps that null name back to null.
        if (pk == null) {
            name = ((PClassMapping) bf).getPBinder().getNull();
        } else {
            // Non-null keys must be Strings; any other type fails with ClassCastException.
            name = ((PClassMapping) bf).getPBinder().decodeString((String)pk);
        }
        return name;
    }

    /**
     * encode PK objects
     */
    public Object encode(PName pc) throws PException, java.lang.UnsupportedOperationException {
        Object res = null;
        // Both a null reference and a null-valued name encode to null, so encode(decode(null))
        // gives null.
        if (pc != null && !pc.isNull()) {
            res = ((PClassMapping) bf).getPBinder().encodeString(pc);
        }
        return res;
    }

    //-------------------------------------------------------------------------
    // PObjectGetter
    //-------------------------------------------------------------------------
    public PObject getPObject(PName name) {
        // Resolves through the factory by name; the local object of the switch is the persistent
        // object.
        JEntitySwitch entitySwitch = ((JEntityFactory) bf).getEJB(name);
        return (PObject)entitySwitch.getLocal();
    }
}
