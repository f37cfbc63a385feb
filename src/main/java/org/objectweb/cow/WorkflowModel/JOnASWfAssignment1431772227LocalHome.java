/*
 * Implements the home methods on top of the JEntityFactory held in bf. Each method follows the
 * same path. It records its arguments in an EJBInvocation, then calls preInvoke. It takes a
 * context and bean instance from the factory and runs checkSecurity. It then calls the bean's
 * create, finder or lookup method and ties the context to an entity switch. ctx_transfer records
 * whether a switch took the context over: if none did, finally returns the context to the factory
 * before postInvoke. Each exception is stored in minfo.sysExc before being rethrown, so postInvoke
 * sees the failure.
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
 * Local home of the WfAssignment entity bean. Every home method runs between preInvoke and
 * postInvoke and reports bean failures as EJBException. As Coder it maps String primary keys to
 * PName and back.
 */
public class JOnASWfAssignment1431772227LocalHome
    extends JEntityLocalHome
    implements Coder, PObjectHome, WfAssignmentLocalHome
{
    public JOnASWfAssignment1431772227LocalHome(EntityDesc ed, JEntityFactory ef) {
        super(ed, ef);
    }

    /**
     * Creation runs in this order: new switch and context, security check, _ejbCreate to get the
     * entity's PName, rebindEJB to map that name to the switch, then ejbPostCreate. If
     * ejbPostCreate throws EJBException, the name mapping is undone when rebindEJB made one.
     * Because ctx_transfer is still false, finally then releases the context.
     */
    public WfAssignmentLocal create(WfResourceLocal resource, WfActivityLocal activity)
          throws CreateException 
    {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
       EJBInvocation ctx = new EJBInvocation();
         ctx.methodPermissionSignature = "";
         // The arguments are recorded for checkSecurity, which needs to see the call being
         // checked.
         Object[] param = new Object[2];
         param[0] = resource;
         param[1] = activity;
         ctx.arguments = param;
        // minfo carries the current transaction (currTx) used for binding, and sysExc, which
        // postInvoke receives after a failure.
        RequestCtx minfo = preInvoke(2); 

        JEntityFactory ef = (JEntityFactory) bf;

        JEntityContext context = null;
        boolean ctx_transfer = false;
        JEntitySwitch esw;
        try {
            esw = (JEntitySwitch)ef.getJEntitySwitch();
            context = (JEntityContext)ef.getJContext(esw);
            // The context must know its switch before the bean runs, because the bean reaches the
            // switch through the context.
            context.setEntitySwitch(esw);

            JOnASWfAssignment1431772227Bean bi = (JOnASWfAssignment1431772227Bean)context.getInstance();
    ctx.bean = bi;         checkSecurity(ctx);
            // ejbCreate call, returns its associated name 
            PName name = bi._ejbCreate(resource,activity);
            context.setState(2);
            // update pobject->name association 
            boolean rebind = ef.rebindEJB(minfo.currTx, context, name);
            minfo.bmcalled = true;
            try {
                bi.ejbPostCreate(resource,activity);
            } catch (EJBException e) {
                // undo the binding made by rebindEJB
                if (rebind) 
                    ef.removeEJB(name); 
                throw e;
            } 
            // Hands the context to the switch for the current transaction. From here on the switch
            // owns it, so finally must not release it.
            esw.bindICtx(minfo.currTx, context); 
            ctx_transfer = true;
            context.setNewInstance();
        } 
        catch(AccessLocalException secEx) {
            // A security refusal from checkSecurity is caught here first and wrapped. Unlike the
            // other failures, it is not stored in minfo.sysExc.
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
            // Releases the context only when no switch took ownership. Otherwise the context would
            // be returned to the pool while still in use.
            if (!ctx_transfer && context!=null) 
                ef.releaseJContext(context);
            postInvoke(minfo); 
        } 
        return (WfAssignmentLocal)esw.getLocal();
    }

    /**
     * Same sequence as the activity variant, with the task passed to _ejbCreate and ejbPostCreate.
     */
    public WfAssignmentLocal create(WfResourceLocal resource, WfTaskLocal task)
          throws CreateException 
    {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
       EJBInvocation ctx = new EJBInvocation();
         ctx.methodPermissionSignature = "";
         Object[] param = new Object[2];
         param[0] = resource;
         param[1] = task;
         ctx.arguments = param;
        RequestCtx minfo = preInvoke(2); 

        JEntityFactory ef = (JEntityFactory) bf;

        JEntityContext context = null;
        boolean ctx_transfer = false;
        JEntitySwitch esw;
        try {
            esw = (JEntitySwitch)ef.getJEntitySwitch();
            context = (JEntityContext)ef.getJContext(esw);
            context.setEntitySwitch(esw);

            JOnASWfAssignment1431772227Bean bi = (JOnASWfAssignment1431772227Bean)context.getInstance();
    ctx.bean = bi;         checkSecurity(ctx);
            // ejbCreate call, returns its associated name 
            PName name = bi._ejbCreate(resource,task);
            context.setState(2);
            // update pobject->name association 
            boolean rebind = ef.rebindEJB(minfo.currTx, context, name);
            minfo.bmcalled = true;
            try {
                bi.ejbPostCreate(resource,task);
            } catch (EJBException e) {
                // undo the binding made by rebindEJB
                if (rebind) 
                    ef.removeEJB(name); 
                throw e;
            } 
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
            if (!ctx_transfer && context!=null) 
                ef.releaseJContext(context);
            postInvoke(minfo); 
        } 
        return (WfAssignmentLocal)esw.getLocal();
    }

    /**
     * The context comes from getJContext(null), not yet tied to any switch. The string key is
     * decoded to a PName. If a switch is already bound to that name, it is reused. Otherwise, the
     * fresh switch is bound to the name returned by the bean's finder, so a missing row ends in
     * FinderException before any binding.
     */
    public WfAssignmentLocal findByPrimaryKey(String arg)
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
            JOnASWfAssignment1431772227Bean bi = (JOnASWfAssignment1431772227Bean)context.getInstance();
    ctx.bean = bi;         checkSecurity(ctx);
            esw = ef.getJEntitySwitch();
            context.setEntitySwitch(esw);
            context.setState(4);
            minfo.bmcalled = true;
            // A null key decodes to the binder's null name. A PException from decoding is reported
            // below as "decoding PK failed".
            PName name = decode(arg);
            context.setState(2);
            // reuse the entity switch already bound to this name, if any
            JEntitySwitch oesw = ef.existEJB(name);  
            if (oesw!=null)
                context.setEntitySwitch(esw = oesw); 
            else
                ef.bindEJB(bi.ejbFindByPrimaryKey((String)arg), esw);
            // The switch may refuse the context. In that case ctx_transfer stays false and finally
            // releases it.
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
            throw new EJBException("decoding PK failed", dex);
        } finally {
            if (!ctx_transfer && context!=null) 
                ef.releaseJContext(context);
            postInvoke(minfo); 
        }
        return (WfAssignmentLocal)esw.getLocal();
    }

    /**
     * Returns one local object per name found by the bean finder, in finder order. A null or
     * null-valued name yields a null entry. The context is offered to each switch until one
     * accepts it, and later switches are not offered it. For example, names [n1, null, n2] give
     * [local(n1), null, local(n2)]. If n1's switch accepts the context, n2's switch is never
     * asked. If the result is empty or no switch accepts, finally releases the context.
     */
    public java.util.Collection findByWfActivity(java.lang.String activity_key)
      throws FinderException
    {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        Vector col = new Vector();
        boolean ctx_transfer = false;
       EJBInvocation ctx = new EJBInvocation();
         ctx.methodPermissionSignature = "";
         Object[] param = new Object[1];
         param[0] = activity_key;
         ctx.arguments = param;
        RequestCtx minfo = preInvoke(2);
        Object res = null;
        JEntityFactory ef = (JEntityFactory)bf;
        JEntityContext context = null;
        try {
            // Runs with the current transaction before the bean query is evaluated.
            ef.syncForFind(minfo.currTx);
            context = (JEntityContext)ef.getJContext(null);
            JOnASWfAssignment1431772227Bean bi = (JOnASWfAssignment1431772227Bean)context.getInstance();
    ctx.bean = bi;         checkSecurity(ctx);
            context.setState(4);
            minfo.bmcalled = true;
            Collection ids = (Collection)bi.ejbFindByWfActivity(activity_key);
            context.setState(2);
            JEntitySwitch esw = null;
            Iterator it0 = ids.iterator();
                while (it0.hasNext()){
                    Object elt = it0.next();
                    PName name = (PName)elt; 
                    // dummy entry if null or empty row
                    if (name==null || name.isNull()) {
                        col.addElement(null);
                        continue;
                    }
                    // Looks up the switch for this name. The returned local object is added to the
                    // result.
                    esw = ef.getEJB(elt);
                if (!ctx_transfer) 
                    ctx_transfer = esw.tryBindICtx(minfo.currTx, context);
                col.addElement(esw.getLocal());
            }
             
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
     * Same flow as findByWfActivity, with the bean's resource finder producing the names.
     */
    public java.util.Collection findByWfResource(java.lang.String resource_key)
      throws FinderException
    {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        Vector col = new Vector();
        boolean ctx_transfer = false;
       EJBInvocation ctx = new EJBInvocation();
         ctx.methodPermissionSignature = "";
         Object[] param = new Object[1];
         param[0] = resource_key;
         ctx.arguments = param;
        RequestCtx minfo = preInvoke(2);
        Object res = null;
        JEntityFactory ef = (JEntityFactory)bf;
        JEntityContext context = null;
        try {
            ef.syncForFind(minfo.currTx);
            context = (JEntityContext)ef.getJContext(null);
            JOnASWfAssignment1431772227Bean bi = (JOnASWfAssignment1431772227Bean)context.getInstance();
    ctx.bean = bi;         checkSecurity(ctx);
            context.setState(4);
            minfo.bmcalled = true;
            Collection ids = (Collection)bi.ejbFindByWfResource(resource_key);
            context.setState(2);
            JEntitySwitch esw = null;
            Iterator it0 = ids.iterator();
                while (it0.hasNext()){
                    Object elt = it0.next();
                    PName name = (PName)elt; 
                    // dummy entry if null or empty row
                    if (name==null || name.isNull()) {
                        col.addElement(null);
                        continue;
                    }
                    esw = ef.getEJB(elt);
                if (!ctx_transfer) 
                    ctx_transfer = esw.tryBindICtx(minfo.currTx, context);
                col.addElement(esw.getLocal());
            }
             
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
     * Same flow as findByWfActivity, with the bean's task finder producing the names.
     */
    public java.util.Collection findByWfTask(java.lang.String task_key)
      throws FinderException
    {

        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        Vector col = new Vector();
        boolean ctx_transfer = false;
       EJBInvocation ctx = new EJBInvocation();
         ctx.methodPermissionSignature = "";
         Object[] param = new Object[1];
         param[0] = task_key;
         ctx.arguments = param;
        RequestCtx minfo = preInvoke(2);
        Object res = null;
        JEntityFactory ef = (JEntityFactory)bf;
        JEntityContext context = null;
        try {
            ef.syncForFind(minfo.currTx);
            context = (JEntityContext)ef.getJContext(null);
            JOnASWfAssignment1431772227Bean bi = (JOnASWfAssignment1431772227Bean)context.getInstance();
    ctx.bean = bi;         checkSecurity(ctx);
            context.setState(4);
            minfo.bmcalled = true;
            Collection ids = (Collection)bi.ejbFindByWfTask(task_key);
            context.setState(2);
            JEntitySwitch esw = null;
            Iterator it0 = ids.iterator();
                while (it0.hasNext()){
                    Object elt = it0.next();
                    PName name = (PName)elt; 
                    // dummy entry if null or empty row
                    if (name==null || name.isNull()) {
                        col.addElement(null);
                        continue;
                    }
                    esw = ef.getEJB(elt);
                if (!ctx_transfer) 
                    ctx_transfer = esw.tryBindICtx(minfo.currTx, context);
                col.addElement(esw.getLocal());
            }
             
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
     * The key must be a String: any other type fails the cast and is reported as EJBException. The
     * bean's finder confirms the row exists. A missing row surfaces as EJBException carrying the
     * FinderException text, not as RemoveException.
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
            JOnASWfAssignment1431772227Bean bi = (JOnASWfAssignment1431772227Bean)context.getInstance();
    ctx.bean = bi;         checkSecurity(ctx);

            PName name = decode((String)key);
            JEntitySwitch esw = ef.getEJB(name);
            context.setEntitySwitch(esw); 
            // Confirms the entity exists.
            bi.ejbFindByPrimaryKey((PName)name); 
            // Exchanges the pooled context for the switch's context in this transaction. From then
            // on the switch owns it, so finally does not release it.
            context = (JEntityContext)esw.getICtx(minfo.currTx, context);
            ctx_transfer = true;
            minfo.bmcalled = true;
            // Marks the entity as removed through its context. This method does not call ejbRemove
            // itself.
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
     * A new local object is built on each call, bound to this home's factory.
     */
    public JEntityLocal createLocalObject() {
        return new JOnASWfAssignment1431772227Local((JEntityFactory)bf);
    }

    /**
     * The inverse of encode. null maps to the binder's null name. Any other value must be a
     * String, or the cast fails.
     */
    public PName decode(Object name) throws PException, UnsupportedOperationException {
        // return dummy name when null 
        if (name==null) 
            return (PName) ((PClassMapping)bf).getPBinder().getNull();
        else  
            return (PName) ((PClassMapping)bf).getPBinder().decodeString((String)name);
    }

    /**
     * Both a null reference and a null-valued name encode to null. So decode(encode(nullName))
     * returns the binder's null name again.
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
        JEntityFactory ef = (JEntityFactory)bf;
            return  ( (PObject) (ef.getEJB(pname)).getLocal()); 
    } 
}
