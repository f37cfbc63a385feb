/*
 * Stores a workflow create-process audit record through JORM and MEDOR on top of
 * WfCreateProcessEventAuditBean, keeping its ten fields in memory and moving them to and from
 * storage through the PBinding held by the entity context. Public setters mark the context dirty;
 * ejbStore writes only when that flag is set, and ejbLoad, ejbPostCreate and ejbRemove clear it
 * after their read or write. Creation runs in two steps: _ejbCreate lets the parent set the key,
 * exports the binding and returns its PName, then ejbPostCreate writes the fields.
 * setEntityContext must run first, since it sets the context and the MedorFactory that supplies
 * connections and finder queries to every other method.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import jorm.WfCreateProcessEventAuditAccessor;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASWfCreateProcessEventAudit1032208973Bean extends WfCreateProcessEventAuditBean
    implements PAccessor, WfCreateProcessEventAuditAccessor {
    /**
     * Primary key field; its public setter refuses changes unless setPkAllowed is true, which
     * holds only while _ejbCreate runs the parent's ejbCreate.
     */
    private String idWfCreateProcessEventAudit;

    private String process_mgr_version;

    private long time;

    private String activity_name;

    private String event_type;

    private String idSource;

    private String process_key;

    private String activity_key;

    private String process_mgr_name;

    private String process_name;

    
    @Override
    public String getIdWfCreateProcessEventAudit(){
        return idWfCreateProcessEventAudit;
    }
    
    @Override
    public void setIdWfCreateProcessEventAudit(String idWfCreateProcessEventAudit){ 
            // Any call outside creation, including from ejbLoad or business code, fails here
            // before the dirty flag or the field is touched.
            if(!setPkAllowed) {
                throw new IllegalStateException(
                    "Must not reset a primary key value(idWfCreateProcessEventAudit field)");
            }
            ejbContext.setDirty(true);
        this.idWfCreateProcessEventAudit=idWfCreateProcessEventAudit;
    }
    
    /**
     * The pa accessors read and write the field without touching the dirty flag or the key guard,
     * so filling the bean through them does not by itself schedule another write.
     */
    public String paGetIdWfCreateProcessEventAudit(){
        return idWfCreateProcessEventAudit;
    }
    
    public void paSetIdWfCreateProcessEventAudit(String idWfCreateProcessEventAudit){
        this.idWfCreateProcessEventAudit=idWfCreateProcessEventAudit;
    }
    
    @Override
    public String getProcess_mgr_version(){
        return process_mgr_version;
    }
    
    @Override
    public void setProcess_mgr_version(String process_mgr_version){ 
            
            // Marking the context dirty is what makes the next ejbStore write this change; without
            // it the new value stays in memory only.
            ejbContext.setDirty(true);
        this.process_mgr_version=process_mgr_version;
    }
    
    public String paGetProcess_mgr_version(){
        return process_mgr_version;
    }
    
    public void paSetProcess_mgr_version(String process_mgr_version){
        this.process_mgr_version=process_mgr_version;
    }
    
    @Override
    public long getTime(){
        return time;
    }
    
    @Override
    public void setTime(long time){ 
            
            // The long field has no null state, so a fresh create resets it to 0 rather than null.
            ejbContext.setDirty(true);
        this.time=time;
    }
    
    public long paGetTime(){
        return time;
    }
    
    public void paSetTime(long time){
        this.time=time;
    }
    
    @Override
    public String getActivity_name(){
        return activity_name;
    }
    
    @Override
    public void setActivity_name(String activity_name){ 
            
            ejbContext.setDirty(true);
        this.activity_name=activity_name;
    }
    
    public String paGetActivity_name(){
        return activity_name;
    }
    
    public void paSetActivity_name(String activity_name){
        this.activity_name=activity_name;
    }
    
    @Override
    public String getEvent_type(){
        return event_type;
    }
    
    @Override
    public void setEvent_type(String event_type){ 
            
            ejbContext.setDirty(true);
        this.event_type=event_type;
    }
    
    public String paGetEvent_type(){
        return event_type;
    }
    
    public void paSetEvent_type(String event_type){
        this.event_type=event_type;
    }
    
    @Override
    public String getIdSource(){
        return idSource;
    }
    
    @Override
    public void setIdSource(String idSource){ 
            
            ejbContext.setDirty(true);
        this.idSource=idSource;
    }
    
    public String paGetIdSource(){
        return idSource;
    }
    
    public void paSetIdSource(String idSource){
        this.idSource=idSource;
    }
    
    @Override
    public String getProcess_key(){
        return process_key;
    }
    
    @Override
    public void setProcess_key(String process_key){ 
            
            ejbContext.setDirty(true);
        this.process_key=process_key;
    }
    
    public String paGetProcess_key(){
        return process_key;
    }
    
    public void paSetProcess_key(String process_key){
        this.process_key=process_key;
    }
    
    @Override
    public String getActivity_key(){
        return activity_key;
    }
    
    @Override
    public void setActivity_key(String activity_key){ 
            
            ejbContext.setDirty(true);
        this.activity_key=activity_key;
    }
    
    public String paGetActivity_key(){
        return activity_key;
    }
    
    public void paSetActivity_key(String activity_key){
        this.activity_key=activity_key;
    }
    
    @Override
    public String getProcess_mgr_name(){
        return process_mgr_name;
    }
    
    @Override
    public void setProcess_mgr_name(String process_mgr_name){ 
            
            ejbContext.setDirty(true);
        this.process_mgr_name=process_mgr_name;
    }
    
    public String paGetProcess_mgr_name(){
        return process_mgr_name;
    }
    
    public void paSetProcess_mgr_name(String process_mgr_name){
        this.process_mgr_name=process_mgr_name;
    }
    
    @Override
    public String getProcess_name(){
        return process_name;
    }
    
    @Override
    public void setProcess_name(String process_name){ 
            
            ejbContext.setDirty(true);
        this.process_name=process_name;
    }
    
    public String paGetProcess_name(){
        return process_name;
    }
    
    public void paSetProcess_name(String process_name){
        this.process_name=process_name;
    }
    
    
    @Override
    public void ejbPostCreate(org.objectweb.cow.WorkflowModel.WfExecutionObject executionObject,String value1,String value2,String value3,String value4,String value5,String value6){
        // The write is deferred to post-create so that fields the parent sets in ejbPostCreate are
        // included in the single write below.
        TraceEjb.interp.log(BasicLevel.DEBUG,"differed writing at create");
        super.ejbPostCreate(executionObject,value1,value2,value3,value4,value5,value6);
        PBinding pb=(PBinding)ejbContext.getEntitySwitch();
        Object con=null;
        // The whole bean is written even if nothing changed since create, and the dirty flag is
        // cleared only after the write succeeds.
        try{ con=factory.getConnection(null);pb.write(con,this); ejbContext.setDirty(false); }
        catch (Exception ex){
            TraceEjb.logger.log(BasicLevel.ERROR,"Failed to create bean: ", getInnerException(ex));
            // The message comes from the innermost nested exception, so a wrapped storage error is
            // reported by its own text rather than the wrapper's.
            throw new EJBException("Failed to create bean: "+getInnerException(ex).getMessage()); }
        finally { try{ if(con!=null) factory.releaseConnection(con); } catch(Exception e){ TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e); } }
            }

    public PName _ejbCreate(org.objectweb.cow.WorkflowModel.WfExecutionObject executionObject,String value1,String value2,String value3,String value4,String value5,String value6) throws CreateException{
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        // A pooled instance may still hold a previous entity's values, so every field is reset
        // before the parent fills them.
        idWfCreateProcessEventAudit=null;
        process_mgr_version=null;
        time=0;
        activity_name=null;
        event_type=null;
        idSource=null;
        process_key=null;
        activity_key=null;
        process_mgr_name=null;
        process_name=null;
        // The key setter is unlocked only around the parent's ejbCreate, so that call is the one
        // place the primary key can be assigned.
        setPkAllowed = true;
        super.ejbCreate(executionObject,value1,value2,value3,value4,value5,value6);
        setPkAllowed = false;
        PBinding pb=(PBinding)ejbContext.getEntitySwitch();
        TraceEjb.interp.log(BasicLevel.DEBUG,"pb="+pb);    
        // export in naming and DSI
        Object con=null;
        try {
            con=factory.getConnection(null);
            // Exporting registers the key in both the naming layer and the data store; the String
            // key is boxed through JavaType.toObject first.
            pb.export(con,JavaType.toObject(getIdWfCreateProcessEventAudit()));
            TraceEjb.interp.log(BasicLevel.DEBUG,"PName="+pb.getPName());    
            return pb.getPName();
        } catch (PExceptionExistingDSI e) {
            // An existing data store identifier or an existing name both mean the key is already
            // used, and both are reported as DuplicateKeyException.
            throw new DuplicateKeyException(e.getMessage());
        } catch (PExceptionExistingName e) {
            throw new DuplicateKeyException(e.getMessage());
        } catch (PExceptionNaming e) {
            // A naming failure is read as the parent having left the key unset, for example still
            // null from the reset above.
            throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfCreateProcessEventAudit");
        } catch (Exception ex) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Failed to create bean: ", getInnerException(ex));
            throw new CreateException("Failed to create bean: "+getInnerException(ex).getMessage());
        } finally { try{ if(con!=null) factory.releaseConnection(con); } catch(Exception e){ TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e); } }
    }

    /**
     * Decodes an encoded key string with the Coder of the local home, falling back to the remote
     * home when no local home exists, then delegates to the PName finder.
     */
    public PName ejbFindByPrimaryKey(String encodedKey) throws FinderException{
        Coder pobj = (Coder)ejbContext.getEntityFactory().getLocalHome();
        if (pobj==null) pobj = (Coder)ejbContext.getEntityFactory().getHome();
        Object pk = null;
        try{ pk = pobj.decode(encodedKey); }
        catch (Exception e){
            TraceEjb.logger.log(BasicLevel.ERROR,"Failed to decode the primary key:" + encodedKey,e);
            // Any decode failure becomes a FinderException naming the encoded key that could not
            // be decoded.
            throw new FinderException("Failed to decode the primary key:" + encodedKey); }
    
        return ejbFindByPrimaryKey((PName)pk);
    }

    public PName ejbFindByPrimaryKey(PName pname) throws FinderException{
        TraceEjb.interp.log(BasicLevel.DEBUG,pname);
        PBinding pb=(PBinding)ejbContext.getEntitySwitch();
        Object con=null;
        try{
            
            con=factory.getConnection(null);
            // The binding is attached to the name before the existence check, since exist() tests
            // whatever the binding currently refers to.
            pb.bind(pname);
            if(!pb.exist(con)){
                TraceEjb.interp.log(BasicLevel.DEBUG,"Object not found in database (ejbFindByPrimaryKey("+pname+"))");
                // Unbinding before the throw keeps the switch from staying attached to a name with
                // no stored object.
                pb.unbind();
                throw new ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+pname+"))");
                    }
            return pname;
                }catch (ObjectNotFoundException ex){
                    throw ex; }
                catch (Exception e){
                    TraceEjb.logger.log(BasicLevel.ERROR,"Failed to find bean from database in ejbFindByPrimaryKey"+pname, getInnerException(e));
                    throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
        } finally { try{ if(con!=null) factory.releaseConnection(con); } catch(Exception e){ TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e); } }
            }

    /**
     * Query 1 gives the records of the source ?1, oldest first; each key is in the last column.
     */
    public java.util.Collection ejbFindBySource(String idSource) throws FinderException{
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        TupleCollection tc=null;
        Object con=null;
        try{
            // The single parameter ?1 is typed as a string and carries the source id into query
            // number 1.
            BasicParameterOperand[] ops=new BasicParameterOperand[] {new BasicParameterOperand(PTypeSpace.STRING,"?1",idSource)};
            con=factory.getConnection(null);
            tc=factory.evaluate(con,1,ops);
            java.util.ArrayList res=new java.util.ArrayList();
            // The result is read from its current row before next() is called, so the emptiness
            // check keeps an empty result from being read; in that case an empty list is returned.
            if(!tc.isEmpty()){
                // getSize() is the column count, so with three columns the key read is column 3,
                // the last one.
                do{ res.add(tc.getTuple().getObject(tc.getMetaData().getSize())); } while(tc.next());
            }
            return res;
        }catch (PException e){
            TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindBySource",e);
            throw new FinderException("An error is occured during the evaluation of the FindBySource request:"+e.getMessage());
        }catch (MedorException e){
            TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindBySource",e);
            throw new FinderException("An error is occured during the evaluation of the FindBySource request:"+e.getMessage());
        } finally {
            // The tuple collection is closed before the connection is released, and a failure in
            // either is only logged so it cannot hide an earlier exception.
            try{ if(tc!=null) tc.close(); } catch(Exception e){ TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindBySource",e); }
            try{ if(con!=null) factory.releaseConnection(con); } catch(Exception e){ TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e); } }
    }

    // ----------------------------------------------------
    // EntityBean interface
    // ----------------------------------------------------
    private MedorFactory factory = null;
    /**
     * True only inside _ejbCreate around the parent's ejbCreate; setEntityContext and ejbActivate
     * set it back to false.
     */
    private boolean setPkAllowed = false;
    protected JEntityContext ejbContext = null;

    @Override
    public void setEntityContext(EntityContext ctx){
        setPkAllowed = false;
        ejbContext = (JEntityContext)ctx;
        // The factory is looked up once per instance and reused for every later context the
        // instance receives.
        if(factory==null){
            factory = (MedorFactory)(Object)ejbContext.getEntityFactory();
            Object xpath = null;
        }
        super.setEntityContext(ctx);
    }

    @Override
    public void ejbActivate(){
        setPkAllowed = false;
        super.ejbActivate();
    }

    @Override
    public void ejbLoad(){
        Object con = null;
        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        try{
            con = factory.getConnection(null);
            // The binding is reattached to the primary key kept in the entity switch before
            // reading, since the same switch may have been bound elsewhere.
            pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
            Transaction tx = null;
            // A failure to get the current transaction is only logged, and the read then proceeds
            // with a null transaction.
            try{ tx = factory.getTransactionManager().getTransaction(); }
            catch(SystemException e){ TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", e); }
            pb.read(con, this, tx);
            // Clearing the flag after the read means loaded values are not written back by the
            // next ejbStore unless a setter changes them.
            ejbContext.setDirty(false);
        }
        catch (Exception ex){
            TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to load",getInnerException(ex));
            throw new EJBException(getInnerException(ex));
        } finally { try{ if(con!=null) factory.releaseConnection(con); } catch(Exception e){ TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e); } }
        // The parent's ejbLoad runs only after the fields are filled, so it sees the stored
        // values.
        super.ejbLoad();
    }

    @Override
    public void ejbStore(){
        // The parent's ejbStore runs first so that any setter calls it makes mark the bean dirty
        // and are included in this write.
        super.ejbStore();
        if (ejbContext.isDirty()) { 
            Object con = null;
            TraceEjb.interp.log(BasicLevel.DEBUG,"");
            try{
                Object pobj = null;
                if (ejbContext.isDirty()) {
                    TraceEjb.interp.log(BasicLevel.DEBUG,"Store the bean");
                    con = factory.getConnection(null);
                    PBinding pb = (PBinding)ejbContext.getEntitySwitch();
                    pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
                    pb.write(con,this);
                    ejbContext.setDirty(false);
                }
            }
            catch (Exception ex){
                TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to store",getInnerException(ex));
                // Unlike the other paths, the original exception rather than its innermost cause
                // is wrapped in the EJBException.
                throw new EJBException(ex);
            } finally { try{ if(con!=null) factory.releaseConnection(con); } catch(Exception e){ TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e); } }
        } 
    }

    // Guards against re-entrant calls while the parent's ejbRemove() runs.
    private boolean ejbRemoveCalled = false;

    @Override
    public void ejbRemove() throws RemoveException{
        // A second entry while the parent's ejbRemove is still running returns at once, so the
        // removal steps below run once per outer call.
        if(ejbRemoveCalled) return;
        ejbRemoveCalled = true;
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        super.ejbRemove();
        ejbRemoveCalled = false;
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        Object con = null;
        try{
            con = factory.getConnection(null);
            PName pn = (PName)((JEntitySwitch)pb).getPrimaryKey();
            TraceEjb.interp.log(BasicLevel.DEBUG,"Remove the bean "+pn);
            pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
            // Unexporting removes the key from naming and the data store; the write that follows
            // pushes that removal out through the binding.
            pb.unexport(con);
            pb.write(con, this);
            ejbContext.setDirty(false);
        }
        catch (Exception ex){
            TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to remove",getInnerException(ex));
            // Any failure during removal surfaces as RemoveException carrying only the original
            // message.
            throw new RemoveException(ex.getMessage());
        } finally { try{ if(con!=null) factory.releaseConnection(con); } catch(Exception e){ TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e); } }
    }

    /**
     * Returns null for a null or null-valued name; otherwise resolves the binder's class mapping
     * to a JEntityFactory and asks its local or remote home for the persistent object.
     */
    private Object getPObject(PName pn, boolean localHome) throws PException{
        TraceEjb.interp.log(BasicLevel.DEBUG,"Search PObject with the pnane:"+pn);
        if(pn==null || pn.isNull()) return null;
        JEntityFactory jef = (JEntityFactory)((PBinder)pn.getPNameManager()).getBinderClassMapping();
        if(localHome) return((PObjectHome)jef.getLocalHome()).getPObject(pn); else return((PObjectHome)jef.getHome()).getPObject(pn);
    }

    // ----------------------------------------------------
    // additionnal methods for the implementation
    // ----------------------------------------------------
    public Object getMemoryInstance(){ return this; }

    /**
     * Unwraps nested PException, MedorException and EJBException causes until none is left; an
     * EJBException wrapping a PException wrapping an SQLException yields the SQLException, and an
     * exception with no nested cause is returned unchanged.
     */
    private static Exception getInnerException(Exception e){
        boolean inner = false;
        Exception toTest = e;
        while (!inner) {
            if ((toTest instanceof PException) && (((PException)toTest).getNestedException() != null))
                toTest = ((PException)toTest).getNestedException();
            else if ((toTest instanceof MedorException) && (((MedorException)toTest).getNestedException() != null))
                toTest = ((MedorException)toTest).getNestedException();
            else if ((toTest instanceof EJBException) && (((EJBException)toTest).getCausedByException() != null))
                toTest = ((EJBException)toTest).getCausedByException();
            else
                inner = true;
        }
        return toTest;
    }

}
