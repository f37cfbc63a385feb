/*
 * Creates, finds and removes WfCreateWorkItemEventAudit entities for local callers and hands back
 * the local object of each entity's JEntitySwitch. Each method borrows an instance context from
 * the factory, sets ctx.bean to that pooled bean and only then runs checkSecurity. It then binds
 * the outcome to a switch. The borrowed context stays with a switch only when ctx_transfer becomes
 * true; otherwise the finally block returns it to the factory. decode and encode convert between
 * String keys and the binder's PName, and the key-based finder and remove rely on decode.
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
 * Local home of the WfCreateWorkItemEventAudit entity bean. Every home method runs between preInvoke and
 * postInvoke and reports bean failures as EJBException. As Coder it maps String primary keys to
 * PName and back.
 */
public class JOnASWfCreateWorkItemEventAudit_680321365LocalHome
    extends JEntityLocalHome
    implements Coder, PObjectHome, WfCreateWorkItemEventAuditLocalHome
{
    public JOnASWfCreateWorkItemEventAudit_680321365LocalHome(EntityDesc ed, JEntityFactory ef) {
        super(ed, ef);
    }

    /**
     * Calls _ejbCreate, which returns the new entity's PName, then rebindEJB, ejbPostCreate and
     * bindICtx in that order. If ejbPostCreate throws EJBException, the name binding is undone,
     * but only when rebindEJB reported that it made one.
     */
    public WfCreateWorkItemEventAuditLocal create(org.omg.WorkflowModel.WfExecutionObject source, java.lang.String activity_key, java.lang.String activity_name, java.lang.String process_key, java.lang.String process_name, java.lang.String process_mgr_name, java.lang.String process_mgr_version, java.lang.String event_type, java.lang.String user_id)
          throws CreateException 
    {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
       EJBInvocation ctx = new EJBInvocation();
         ctx.methodPermissionSignature = "";
         // The nine slots follow the parameter order, so ctx.arguments lines up with the create
         // signature that checkSecurity sees.
         Object[] param = new Object[9];
         param[0] = source;
         param[1] = activity_key;
         param[2] = activity_name;
         param[3] = process_key;
         param[4] = process_name;
         param[5] = process_mgr_name;
         param[6] = process_mgr_version;
         param[7] = event_type;
         param[8] = user_id;
         ctx.arguments = param;
        // minfo carries the caller's transaction (currTx) and, through sysExc and bmcalled, tells
        // postInvoke how the call ended.
        RequestCtx minfo = preInvoke(2); 

        JEntityFactory ef = (JEntityFactory) bf;

        JEntityContext context = null;
        boolean ctx_transfer = false;
        JEntitySwitch esw;
        try {
            // A new switch is requested because the entity has no name yet; ejbCreate supplies the
            // name afterwards.
            esw = (JEntitySwitch)ef.getJEntitySwitch();
            context = (JEntityContext)ef.getJContext(esw);
            context.setEntitySwitch(esw);

            JOnASWfCreateWorkItemEventAudit_680321365Bean bi = (JOnASWfCreateWorkItemEventAudit_680321365Bean)context.getInstance();
    // checkSecurity needs ctx.bean, so a bean instance must be taken from the context first. Here
    // AccessLocalException is caught ahead of EJBException and rewrapped without being recorded in
    // minfo.sysExc.
    ctx.bean = bi;         checkSecurity(ctx);
            // ejbCreate call, returns its associated name 
            PName name = bi._ejbCreate(source,activity_key,activity_name,process_key,process_name,process_mgr_name,process_mgr_version,event_type,user_id);
            // The state changes only after _ejbCreate returns, so a failed create never reaches
            // this state.
            context.setState(2);
            // update pobject->name association 
            boolean rebind = ef.rebindEJB(minfo.currTx, context, name);
            // bmcalled is set before ejbPostCreate, so postInvoke learns that bean code ran even
            // when post-create fails.
            minfo.bmcalled = true;
            try {
                bi.ejbPostCreate(source,activity_key,activity_name,process_key,process_name,process_mgr_name,process_mgr_version,event_type,user_id);
            } catch (EJBException e) {
                // undo the binding made by rebindEJB
                if (rebind) 
                    ef.removeEJB(name); 
                throw e;
            } 
            // After bindICtx the switch owns the context, and ctx_transfer keeps the finally block
            // from releasing it a second time.
            esw.bindICtx(minfo.currTx, context); 
            ctx_transfer = true;
            context.setNewInstance();
        } 
        catch(AccessLocalException secEx) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", secEx);
        } catch (EJBException eex) {
            minfo.sysExc = eex;
            throw eex;
        } catch (RuntimeException rt) {
            minfo.sysExc = rt;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rt);
        } catch (Error err) {
            minfo.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException rex) {
            minfo.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } finally {
            // Only a context that was never handed to a switch goes back to the factory; this also
            // covers failures before a context was obtained.
            if (!ctx_transfer && context!=null) 
                ef.releaseJContext(context);
            postInvoke(minfo); 
        } 
        // esw is always assigned by this point, because every failure in the try block throws
        // before the return.
        return (WfCreateWorkItemEventAuditLocal)esw.getLocal();
    }

    /**
     * Decodes the String key, then reuses the switch already bound to that name or runs
     * ejbFindByPrimaryKey and binds its result to a fresh switch. No AccessLocalException handler
     * exists here, so a security failure goes through the EJBException branch and is rethrown
     * unchanged with sysExc set.
     */
    public WfCreateWorkItemEventAuditLocal findByPrimaryKey(String arg)
      throws FinderException
    {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
       EJBInvocation ctx = new EJBInvocation();
         ctx.methodPermissionSignature = "";
         Object[] param = new Object[1];
         param[0] = arg;
         ctx.arguments = param;
        RequestCtx minfo = preInvoke(2); 
        JEntityFactory ef = (JEntityFactory)bf; 
        JEntityContext context = null;
        boolean ctx_transfer = false;
        JEntitySwitch esw;
        try {
            context = (JEntityContext)ef.getJContext(null);
            JOnASWfCreateWorkItemEventAudit_680321365Bean bi = (JOnASWfCreateWorkItemEventAudit_680321365Bean)context.getInstance();
    ctx.bean = bi;         checkSecurity(ctx);
            esw = ef.getJEntitySwitch();
            context.setEntitySwitch(esw);
            context.setState(4);
            minfo.bmcalled = true;
            // A null arg decodes to the binder's null name, not to Java null.
            PName name = decode(arg);
            context.setState(2);
            // reuse the entity switch already bound to this name, if any
            JEntitySwitch oesw = ef.existEJB(name);  
            // When a switch already exists, the freshly obtained esw is dropped and the context is
            // pointed at the existing one, so a single switch serves each name.
            if (oesw!=null)
                context.setEntitySwitch(esw = oesw); 
            else
                ef.bindEJB(bi.ejbFindByPrimaryKey((String)arg), esw);
            // tryBindICtx may refuse the context; in that case ctx_transfer stays false and the
            // context is released in finally while the found entity is still returned.
            ctx_transfer = esw.tryBindICtx(minfo.currTx, context); 
        } catch (EJBException eex) {
            minfo.sysExc = eex; 
            throw eex;
        } catch (RuntimeException rt) {
            minfo.sysExc = rt;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rt);
        } catch (Error err) {
            minfo.sysExc = err; 
            throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException rex) {
            minfo.sysExc = rex;  
            throw new EJBException("Remote Exception raised:", rex);
        } catch (PException dex) { 
            minfo.sysExc = dex;  
            // A key the binder cannot parse surfaces as EJBException with the PException as its
            // cause.
            throw new EJBException("decoding PK failed", dex);
        } finally {
            if (!ctx_transfer && context!=null) 
                ef.releaseJContext(context);
            postInvoke(minfo); 
        }
        return (WfCreateWorkItemEventAuditLocal)esw.getLocal();
    }

    /**
     * Runs ejbFindAll and turns each returned PName into a local object, keeping the finder's
     * order in a Vector.
     */
    public java.util.Collection findAll()
      throws FinderException
    {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        Vector col = new Vector();
        boolean ctx_transfer = false;
       EJBInvocation ctx = new EJBInvocation();
         ctx.methodPermissionSignature = "";
         Object[] param = new Object[0];
         ctx.arguments = param;
        RequestCtx minfo = preInvoke(2);
        Object res = null;
        JEntityFactory ef = (JEntityFactory)bf;
        JEntityContext context = null;
        try {
            // syncForFind is called with the current transaction before the finder query runs.
            ef.syncForFind(minfo.currTx);
            context = (JEntityContext)ef.getJContext(null);
            JOnASWfCreateWorkItemEventAudit_680321365Bean bi = (JOnASWfCreateWorkItemEventAudit_680321365Bean)context.getInstance();
    ctx.bean = bi;         checkSecurity(ctx);
            context.setState(4);
            minfo.bmcalled = true;
            Collection ids = (Collection)bi.ejbFindAll();
            context.setState(2);
            JEntitySwitch esw = null;
            Iterator it0 = ids.iterator();
                // The context is offered to each switch in turn until one accepts it; after that
                // no further switch tries to bind it.
                while (it0.hasNext()){
                    Object elt = it0.next();
                    PName name = (PName)elt; 
                    // dummy entry if null or empty row
                    if (name==null || name.isNull()) {
                        // A null or null-valued name becomes a null entry rather than being
                        // skipped, so the result has one slot per finder row. For example, names
                        // [a, null, b] give [localA, null, localB].
                        col.addElement(null);
                        continue;
                    }
                    esw = ef.getEJB(elt);
                if (!ctx_transfer) 
                    ctx_transfer = esw.tryBindICtx(minfo.currTx, context);
                col.addElement(esw.getLocal());
            }
             
            // res is set only on success; every failure path throws before the return.
            res = col;
        } catch(AccessLocalException secEx) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", secEx);
        } catch (EJBException eex) { 
            minfo.sysExc = eex;  
            throw eex;
        } catch (RuntimeException rt) {
            minfo.sysExc = rt;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rt);
        } catch (Error err) {
            minfo.sysExc = err; 
            throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException rex) {
            minfo.sysExc = rex; 
            throw new EJBException("Remote Exception raised:", rex);
        } finally { 
            if (!ctx_transfer && context!=null) 
                ef.releaseJContext(context);
            postInvoke(minfo); 
        }
        return (java.util.Collection)res; 
    }

    /**
     * Follows the same steps as findAll, except that the Vector is returned directly and the
     * finder is filtered by idSource.
     */
    public java.util.Collection findBySource(String idSource)
      throws FinderException
    {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        Vector col = new Vector();
        boolean ctx_transfer = false;
       EJBInvocation ctx = new EJBInvocation();
         ctx.methodPermissionSignature = "";
         Object[] param = new Object[1];
         param[0] = idSource;
         ctx.arguments = param;
        RequestCtx minfo = preInvoke(2);
        JEntityFactory ef = (JEntityFactory)bf;
        JEntityContext context = null;
        try {
            ef.syncForFind(minfo.currTx);
            context = (JEntityContext)ef.getJContext(null);
            JOnASWfCreateWorkItemEventAudit_680321365Bean bi = (JOnASWfCreateWorkItemEventAudit_680321365Bean)context.getInstance();
    ctx.bean = bi;         checkSecurity(ctx);
            context.setState(4);
            minfo.bmcalled = true;
            // The finder's Collection is iterated directly; a null return would fail here as a
            // RuntimeException and be wrapped in EJBException.
            Iterator it0 = bi.ejbFindBySource(idSource).iterator();
            context.setState(2);
            while (it0.hasNext()){
                PName name = (PName)it0.next();
                if (name==null || name.isNull()) {
                    col.addElement(null);
                    continue;
                }
                JEntitySwitch esw = ef.getEJB(name);
                if (!ctx_transfer) 
                    ctx_transfer = esw.tryBindICtx(minfo.currTx, context);
                col.addElement(esw.getLocal());
            }
        } catch(AccessLocalException secEx) {
            throw new EJBException("Security Exception thrown by an enterprise Bean", secEx);
        } catch (EJBException eex) { 
            minfo.sysExc = eex;  
            throw eex;
        } catch (RuntimeException rt) {
            minfo.sysExc = rt;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rt);
        } catch (Error err) {
            minfo.sysExc = err; 
            throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException rex) {
            minfo.sysExc = rex; 
            throw new EJBException("Remote Exception raised:", rex);
        } finally { 
            if (!ctx_transfer && context!=null) 
                ef.releaseJContext(context);
            postInvoke(minfo); 
        }
        return col; 
    }

    /**
     * Decodes the key, finds its switch, confirms that the entity exists, then marks the context
     * supplied by the switch as removed. A key that is not a String fails at the cast and reaches
     * the caller as EJBException.
     */
    public void remove(Object key)
        throws RemoveException, EJBException 
    {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
       EJBInvocation ctx = new EJBInvocation();
         ctx.methodPermissionSignature = "";
         Object[] param = new Object[1];
         param[0] = key;
         ctx.arguments = param;
        RequestCtx minfo =  preInvoke(2); 

        JEntityFactory ef = (JEntityFactory) bf;

        JEntityContext context = null;
        boolean ctx_transfer = false;
        try {
            ef.dummyFinderException(true); 
            context = (JEntityContext)ef.getJContext(null);
            JOnASWfCreateWorkItemEventAudit_680321365Bean bi = (JOnASWfCreateWorkItemEventAudit_680321365Bean)context.getInstance();
    ctx.bean = bi;         checkSecurity(ctx);

            // A null key decodes to the binder's null name, and that name is still looked up
            // through getEJB.
            PName name = decode((String)key);
            JEntitySwitch esw = ef.getEJB(name);
            context.setEntitySwitch(esw); 
            // Confirms the entity exists.
            bi.ejbFindByPrimaryKey((PName)name); 
            // The switch may return a different context than the borrowed one. From here on the
            // switch owns it, which is why ctx_transfer is set immediately.
            context = (JEntityContext)esw.getICtx(minfo.currTx, context);
            ctx_transfer = true;
            minfo.bmcalled = true;
            context.setRemoved();
        } catch (EJBException eex) {
            minfo.sysExc = eex;
            throw eex;
        } catch (RuntimeException rt) {
            minfo.sysExc = rt;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", rt);
        } catch (Error err) {
            minfo.sysExc = err;
            throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException rex) {
            minfo.sysExc = rex;
            throw new EJBException("Remote Exception raised:", rex);
        } catch (PException dex) {
            minfo.sysExc = dex;
            throw new EJBException("JORM PException thrown", dex); 
        } catch (FinderException fnd) { 
            minfo.sysExc = fnd;
            throw new EJBException(fnd.toString()); 
        } finally {
            if (!ctx_transfer && context!=null) 
                ef.releaseJContext(context);
            postInvoke(minfo); 
        }
    }

    /**
     * Each call builds a new local object on the factory; the switches use these objects for
     * getLocal.
     */
    public JEntityLocal createLocalObject() {
        return new JOnASWfCreateWorkItemEventAudit_680321365Local((JEntityFactory)bf);
    }

    /**
     * Inverse of encode: null maps to the binder's null name, and any other value must be a String
     * or the cast fails.
     */
    public PName decode(Object name) throws PException, UnsupportedOperationException {
        // return dummy name when null 
        if (name==null) 
            return (PName) ((PClassMapping)bf).getPBinder().getNull();
        else  
            return (PName) ((PClassMapping)bf).getPBinder().decodeString((String)name);
    }

    /**
     * Both Java null and the binder's null name encode to null, so decode(encode(x)) returns the
     * null name for either.
     */
    public Object encode(PName name) throws PException, UnsupportedOperationException {
        // return dummy null name 
        if (name==null || name.isNull())  
           return null; 
        else  
            return ((PClassMapping)bf).getPBinder().encodeString(name);
    }

    /**
     * Returns the local object of the switch bound to pname.
     */
    public PObject getPObject(PName pname) {
        // getEJB looks up the switch for pname, and the switch's local object is cast to PObject.
        JEntityFactory ef = (JEntityFactory)bf;
            return  ( (PObject) (ef.getEJB(pname)).getLocal()); 
    } 
}
