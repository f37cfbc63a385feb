/*
 * Maps the workflow audit bean's twelve fields onto a JORM persistence binding and handles create,
 * find, load, store and remove against the store. Public setters mark the entity context dirty,
 * and the pa-prefixed accessors give the binding field access that leaves the flag alone. Each
 * lifecycle method takes a connection from the MedorFactory cached in setEntityContext, works
 * through the entity switch cast to PBinding, and releases the connection in a finally block.
 * Creation runs in order: _ejbCreate exports the primary key and returns its PName, then
 * ejbPostCreate writes the full field set. Finders either check that a bound name exists or run
 * numbered queries that return names.
 */
package org.objectweb.cow.WorkflowModel;

import jorm.WfCreateWorkItemEventAuditAccessor;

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
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * JORM-backed persistence layer for the WfCreateWorkItemEventAudit entity bean.
 */
public class JOnASWfCreateWorkItemEventAudit_680321365Bean extends WfCreateWorkItemEventAuditBean implements PAccessor, WfCreateWorkItemEventAuditAccessor {

    /**
     * Primary key value, handed to the binding's export in _ejbCreate; it can only be changed
     * while setPkAllowed is true.
     */
    private String idWfCreateWorkItemEventAudit;
    public java.lang.String getIdWfCreateWorkItemEventAudit(){
        return this.idWfCreateWorkItemEventAudit;
    }

    public void setIdWfCreateWorkItemEventAudit(java.lang.String arg){
        // setPkAllowed is true only around the superclass ejbCreate call, so calling this setter
        // at any other time throws IllegalStateException instead of changing the key.
        if( !setPkAllowed ) throw new java.lang.IllegalStateException("Must not reset a primary key value(idWfCreateWorkItemEventAudit field)");
        // Marking the context dirty is what makes ejbStore write the bean; a change made without
        // this flag would not reach the store.
        ejbContext.setDirty(true);
        this.idWfCreateWorkItemEventAudit=arg;
    }
    /**
     * The pa accessors skip the dirty flag, so field values copied in from the store don't make a
     * freshly loaded bean look modified.
     */
    public String paGetIdWfCreateWorkItemEventAudit() {
        return this.idWfCreateWorkItemEventAudit;
    }

    public void paSetIdWfCreateWorkItemEventAudit(String arg) {
        this.idWfCreateWorkItemEventAudit=arg;
    }
    private String user_id;
    public java.lang.String getUser_id(){
        return this.user_id;
    }

    /**
     * Like every public setter in this class, this one flags the context dirty before assigning,
     * so the change is picked up by the next ejbStore.
     */
    public void setUser_id(java.lang.String arg){
        ejbContext.setDirty(true);
        this.user_id=arg;
    }
    public String paGetUser_id() {
        return this.user_id;
    }

    public void paSetUser_id(String arg) {
        this.user_id=arg;
    }
    private String process_mgr_version;
    public java.lang.String getProcess_mgr_version(){
        return this.process_mgr_version;
    }

    public void setProcess_mgr_version(java.lang.String arg){
        ejbContext.setDirty(true);
        this.process_mgr_version=arg;
    }
    public String paGetProcess_mgr_version() {
        return this.process_mgr_version;
    }

    public void paSetProcess_mgr_version(String arg) {
        this.process_mgr_version=arg;
    }
    private String task_id;
    public java.lang.String getTask_id(){
        return this.task_id;
    }

    public void setTask_id(java.lang.String arg){
        ejbContext.setDirty(true);
        this.task_id=arg;
    }
    public String paGetTask_id() {
        return this.task_id;
    }

    public void paSetTask_id(String arg) {
        this.task_id=arg;
    }
    /**
     * Primitive long, so unlike the String fields it cannot be null; _ejbCreate resets it to 0.
     */
    private long time;
    public long getTime(){
        return this.time;
    }

    public void setTime(long arg){
        ejbContext.setDirty(true);
        this.time=arg;
    }
    public long paGetTime() {
        return this.time;
    }

    public void paSetTime(long arg) {
        this.time=arg;
    }
    private String activity_name;
    public java.lang.String getActivity_name(){
        return this.activity_name;
    }

    public void setActivity_name(java.lang.String arg){
        ejbContext.setDirty(true);
        this.activity_name=arg;
    }
    public String paGetActivity_name() {
        return this.activity_name;
    }

    public void paSetActivity_name(String arg) {
        this.activity_name=arg;
    }
    private String event_type;
    public java.lang.String getEvent_type(){
        return this.event_type;
    }

    public void setEvent_type(java.lang.String arg){
        ejbContext.setDirty(true);
        this.event_type=arg;
    }
    public String paGetEvent_type() {
        return this.event_type;
    }

    public void paSetEvent_type(String arg) {
        this.event_type=arg;
    }
    private String idSource;
    public java.lang.String getIdSource(){
        return this.idSource;
    }

    public void setIdSource(java.lang.String arg){
        ejbContext.setDirty(true);
        this.idSource=arg;
    }
    public String paGetIdSource() {
        return this.idSource;
    }

    public void paSetIdSource(String arg) {
        this.idSource=arg;
    }
    private String process_key;
    public java.lang.String getProcess_key(){
        return this.process_key;
    }

    public void setProcess_key(java.lang.String arg){
        ejbContext.setDirty(true);
        this.process_key=arg;
    }
    public String paGetProcess_key() {
        return this.process_key;
    }

    public void paSetProcess_key(String arg) {
        this.process_key=arg;
    }
    private String activity_key;
    public java.lang.String getActivity_key(){
        return this.activity_key;
    }

    public void setActivity_key(java.lang.String arg){
        ejbContext.setDirty(true);
        this.activity_key=arg;
    }
    public String paGetActivity_key() {
        return this.activity_key;
    }

    public void paSetActivity_key(String arg) {
        this.activity_key=arg;
    }
    private String process_mgr_name;
    public java.lang.String getProcess_mgr_name(){
        return this.process_mgr_name;
    }

    public void setProcess_mgr_name(java.lang.String arg){
        ejbContext.setDirty(true);
        this.process_mgr_name=arg;
    }
    public String paGetProcess_mgr_name() {
        return this.process_mgr_name;
    }

    public void paSetProcess_mgr_name(String arg) {
        this.process_mgr_name=arg;
    }
    private String process_name;
    public java.lang.String getProcess_name(){
        return this.process_name;
    }

    public void setProcess_name(java.lang.String arg){
        ejbContext.setDirty(true);
        this.process_name=arg;
    }
    public String paGetProcess_name() {
        return this.process_name;
    }

    public void paSetProcess_name(String arg) {
        this.process_name=arg;
    }
    /**
     * Set in setEntityContext and used by every lifecycle method for the dirty flag, the entity
     * switch and the entity factory.
     */
    protected JEntityContext ejbContext = null;
    /**
     * Fetched from the context only when still null, then reused for connections, numbered queries
     * and the transaction manager.
     */
    private MedorFactory factory = null;
    /**
     * Guard for the primary key setter; it is reset to false in setEntityContext and ejbActivate
     * and opened only during creation.
     */
    private boolean setPkAllowed = false;

    /**
     * Second creation step: after the superclass post-create logic runs, the whole bean is written
     * through the binding that _ejbCreate already exported under its key.
     */
    public void ejbPostCreate(org.omg.WorkflowModel.WfExecutionObject executionObject, java.lang.String newUser_id, java.lang.String newProcess_mgr_version, java.lang.String newTask_id, java.lang.String newActivity_name, java.lang.String newEvent_type, java.lang.String newIdSource, java.lang.String newProcess_key, java.lang.String newActivity_key ){
        TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
        super.ejbPostCreate(executionObject,newUser_id,newProcess_mgr_version,newTask_id,newActivity_name,newEvent_type,newIdSource,newProcess_key,newActivity_key);
        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        Object connection = null;
        try {
            connection = factory.getConnection(null);
            pb.write(connection, this);
            // Clearing the flag after the write means a later ejbStore in the same unit of work
            // finds the bean clean and does not write the same values again.
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Failed to create bean: ", getInnerException(e));
            // Failures are unwrapped with getInnerException so the message carries the root cause
            // and not a wrapper's text.
            throw new javax.ejb.EJBException("Failed to create bean: " + getInnerException(e).getMessage());
        }finally {
            try {
                if(connection !=null)
                    factory.releaseConnection(connection);
            } catch (Exception ex) {
                TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",ex);
            }
        }
    }
    /**
     * First creation step: runs the superclass ejbCreate to fill the fields, then exports the
     * primary key through the binding and returns the resulting PName as the bean's identity.
     */
    public PName _ejbCreate(org.omg.WorkflowModel.WfExecutionObject executionObject, java.lang.String newUser_id, java.lang.String newProcess_mgr_version, java.lang.String newTask_id, java.lang.String newActivity_name, java.lang.String newEvent_type, java.lang.String newIdSource, java.lang.String newProcess_key, java.lang.String newActivity_key )throws javax.ejb.CreateException{
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        // All fields go back to their defaults so values from an earlier use of this instance
        // can't be carried into the new record.
        idWfCreateWorkItemEventAudit = null;
        user_id = null;
        process_mgr_version = null;
        task_id = null;
        time = 0;
        activity_name = null;
        event_type = null;
        idSource = null;
        process_key = null;
        activity_key = null;
        process_mgr_name = null;
        process_name = null;
         // The key setter is allowed only for the length of the superclass ejbCreate call, the
         // only place where the id may be assigned.
         setPkAllowed = true;
        super.ejbCreate(executionObject,newUser_id,newProcess_mgr_version,newTask_id,newActivity_name,newEvent_type,newIdSource,newProcess_key,newActivity_key);
         setPkAllowed = false;
        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        TraceEjb.interp.log(BasicLevel.DEBUG, "pb="+pb);
        Object connection = null;
        try {
            connection = factory.getConnection(null);
            // The String key is wrapped by JavaType.toObject before export; export both reserves
            // the name in the store and binds the switch to it.
            pb.export(connection, JavaType.toObject(getIdWfCreateWorkItemEventAudit()));
            TraceEjb.interp.log(BasicLevel.DEBUG, "PName="+pb.getPName());
            return pb.getPName();
        }catch(org.objectweb.jorm.api.PExceptionExistingDSI e1) {
            throw new javax.ejb.DuplicateKeyException(e1.getMessage());
        }catch(org.objectweb.jorm.naming.api.PExceptionExistingName e2) {
            throw new javax.ejb.DuplicateKeyException(e2.getMessage());
        }catch(org.objectweb.jorm.naming.api.PExceptionNaming e3) {
            // A naming failure is reported as an uninitialised key, for example when the
            // superclass ejbCreate left idWfCreateWorkItemEventAudit null.
            throw new javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfCreateWorkItemEventAudit");
        }catch(Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Failed to create bean: ", getInnerException(e));
            throw new javax.ejb.CreateException("Failed to create bean: " + getInnerException(e).getMessage());
        }finally {
            try {
                if(connection !=null)
                    factory.releaseConnection(connection);
            } catch (Exception ex) {
                TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",ex);
            }
        }
    }

    /**
     * String-key finder that decodes the key into a PName and delegates to the PName overload.
     */
    public PName ejbFindByPrimaryKey(String arg0)
        throws javax.ejb.FinderException {
        // The local home is preferred as the decoder; the remote home is used only when no local
        // home exists.
        Coder home = (Coder)ejbContext.getEntityFactory().getLocalHome();
        if (home == null) {
            home = (Coder)ejbContext.getEntityFactory().getHome();
        }
        Object connection = null;
        PName pk=null;
        try {
            pk = (PName)home.decode(arg0);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Failed to decode the primary key:"+arg0, e);
            // A key that can't be decoded becomes a FinderException naming the key, and no lookup
            // is attempted.
            throw new javax.ejb.FinderException("Failed to decode the primary key:"+arg0);
        }
        return ejbFindByPrimaryKey(pk);
    }
    /**
     * Confirms that the named object exists and returns the same PName; it does not load any
     * fields.
     */
    public PName ejbFindByPrimaryKey(PName arg0)
        throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, arg0);
        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        Object connection = null;
        try {
            connection = factory.getConnection(null);
            pb.bind(arg0);
            // Binds the switch to the name first, because the existence check runs against the
            // current binding.
            if(!pb.exist(connection)) {
                TraceEjb.interp.log(BasicLevel.DEBUG, "Object not found in database (ejbFindByPrimaryKey("+arg0+"))");
                // Unbinding before the throw keeps the switch from staying bound to a name with no
                // record behind it.
                pb.unbind();
                throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+arg0+"))");
            }
            return arg0;
        }catch(javax.ejb.ObjectNotFoundException e1) {
            throw e1;
        }catch(Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Failed to find bean from database in ejbFindByPrimaryKey"+arg0,
                    getInnerException(e));
            throw new javax.ejb.FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
        }finally {
            try {
                if(connection !=null)
                    factory.releaseConnection(connection);
            } catch (Exception ex) {
                TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",ex);
            }
        }
    }

    /**
     * Runs numbered query 15 with no parameters and gathers one value per result tuple into a
     * list; if the query returns no tuples, the list is empty.
     */
    public java.util.Collection ejbFindAll()
        throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        org.objectweb.medor.tuple.api.TupleCollection tc = null;
        Object connection = null;
        try {
            BasicParameterOperand[] inputParams = new BasicParameterOperand[0];
            connection = factory.getConnection(null);
            tc = (org.objectweb.medor.tuple.api.TupleCollection)factory.evaluate(connection,15, inputParams);
            java.util.ArrayList list = new java.util.ArrayList();
            // The cursor is tested with isEmpty before the do-while, so the first tuple is read
            // before the first call to next and an empty result never reads a tuple.
            if(!tc.isEmpty()) {
                do {
                    // Each entry is the tuple column whose index equals the column count; with
                    // three columns, column 3 is taken.
                    list.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
                }while(tc.next());
            }
            return list;
        }catch(org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindAll",e);
            throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindAll request:" + e.getMessage());
        }catch(org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindAll",e);
            throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindAll request:" + e.getMessage());
        }
        finally {
            // The tuple collection is closed before the connection is released, and each close
            // failure is only logged, so the result or the original exception still reaches the
            // caller.
            if(tc != null) {
                try {
                    tc.close();
                }catch( Exception e ) {
                    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindAll", e);
                }
            }
            if(connection != null) {
                try {
                    factory.releaseConnection(connection);
                }catch(Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
                }
            }
        }
    }

    /**
     * Same gathering loop as ejbFindAll, but query 16 receives idSource as its only parameter.
     */
    public java.util.Collection ejbFindBySource(java.lang.String idSource)
        throws javax.ejb.FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        org.objectweb.medor.tuple.api.TupleCollection tc = null;
        Object connection = null;
        try {
            BasicParameterOperand[] inputParams = new BasicParameterOperand[1];
            // Binds idSource as a STRING operand under the placeholder name ?1, matching the one
            // slot of the inputParams array.
            inputParams[0] = new BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING, "?1", idSource);
            connection = factory.getConnection(null);
            // Query number 16 gives the records of the source ?1, oldest first.
            tc = (org.objectweb.medor.tuple.api.TupleCollection)factory.evaluate(connection,16, inputParams);
            java.util.ArrayList list = new java.util.ArrayList();
            if(!tc.isEmpty()) {
                do {
                    list.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
                }while(tc.next());
            }
            return list;
        }catch(org.objectweb.jorm.api.PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindBySource",e);
            throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindBySource request:" + e.getMessage());
        }catch(org.objectweb.medor.api.MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindBySource",e);
            throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindBySource request:" + e.getMessage());
        }
        finally {
            if(tc != null) {
                try {
                    tc.close();
                }catch( Exception e ) {
                    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindBySource", e);
                }
            }
            if(connection != null) {
                try {
                    factory.releaseConnection(connection);
                }catch(Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
                }
            }
        }
    }
    /**
     * Stores the container context and resets the key guard before delegating to the superclass.
     */
    public void setEntityContext(javax.ejb.EntityContext arg0) {
        setPkAllowed = false;

        ejbContext= (JEntityContext) arg0;
        // The factory is cached on first call only, so later context assignments keep the factory
        // obtained the first time.
        if(factory == null){
            factory= (MedorFactory)ejbContext.getEntityFactory();
            Object c = null;
        }
        super.setEntityContext(arg0);
    }

    /**
     * Reactivation shuts the key guard again, so an instance taken from the pool can't change its
     * primary key.
     */
    public void ejbActivate() {
        setPkAllowed = false;
        super.ejbActivate();
    }

    /**
     * Binds the switch to the current primary key, reads every field from the store inside the
     * current transaction, then lets the superclass ejbLoad see the loaded values.
     */
    public void ejbLoad() {
        Object connection = null;
        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        try {
            connection = factory.getConnection(null);
            pb.bind((PName) ((JEntitySwitch)pb).getPrimaryKey());
            javax.transaction.Transaction tx = null;
            try {
                // If the transaction can't be obtained, the error is logged and tx stays null; the
                // read still runs with that null.
                tx = factory.getTransactionManager().getTransaction();
            } catch (javax.transaction.SystemException e) {
                TraceEjb.logger.log(BasicLevel.ERROR,"Cannot get the current transaction to do the read:",e);
            }
            pb.read(connection, this, tx);
            // The read fills fields through the pa accessors, and the flag is cleared explicitly
            // so the just-loaded state counts as unchanged.
            ejbContext.setDirty(false);
        }catch(Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to load",getInnerException(e));
            // Load failures reach the container as EJBException carrying the unwrapped root cause.
            throw new javax.ejb.EJBException(getInnerException(e));
        }finally {
            try {
                if(connection !=null)
                    factory.releaseConnection(connection);
            } catch (Exception ex) {
                TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection", ex);
            }
        }
        // Runs only after a successful read, because any failure above has already thrown.
        super.ejbLoad();
    }

    /**
     * Writes the bean only when some public setter has flagged it dirty since the last load or
     * write.
     */
    public void ejbStore() {
        // The superclass runs first, so fields it changes through setters during its own ejbStore
        // are included in this write.
        super.ejbStore();
        if (ejbContext.isDirty()) {
            Object connection=null;
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            try {
                Object transaction=null;
                if(ejbContext.isDirty()) {
                    TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
                    connection = factory.getConnection(null);
                    PBinding pb = (PBinding)ejbContext.getEntitySwitch();
                    pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
                    pb.write(connection, this);
                    // Clearing the flag after a successful write stops the next ejbStore from
                    // writing the same values again.
                    ejbContext.setDirty(false);
                }
            }catch(Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to store",getInnerException(e));
                throw new javax.ejb.EJBException(e);
            }finally {
                try {
                    if(connection !=null)
                        factory.releaseConnection(connection);
                } catch (Exception ex) {
                    TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",ex);
                }
            }
        }
    }

    /**
     * Re-entrancy guard for ejbRemove; it is true only while the superclass ejbRemove is running.
     */
    private boolean ejbRemoveCalled=false;

    public void ejbRemove() throws javax.ejb.RemoveException {
        // A nested ejbRemove made during the superclass call returns at once, so removal from the
        // store runs only for the outer call.
        if(ejbRemoveCalled) {
            return;
        }
        ejbRemoveCalled=true;
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        super.ejbRemove();

        // The guard is lowered before the store work, so a later call on this instance removes
        // again normally.
        ejbRemoveCalled=false;
        PBinding pb = (PBinding)ejbContext.getEntitySwitch();
        Object connection = null;
        try {
            connection = factory.getConnection(null);
            PName pk = (PName)((JEntitySwitch)pb).getPrimaryKey();
            TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean " + pk);
            pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
            // Unexports the bound name, then writes through the binding, all on one connection.
            pb.unexport(connection);
            pb.write(connection, this);
            ejbContext.setDirty(false);
        }catch(Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to remove",getInnerException(e));
            // Only the message of the original exception is carried into the RemoveException, not
            // the exception itself.
            throw new javax.ejb.RemoveException(e.getMessage());
        }finally {
            try {
                if(connection !=null)
                    factory.releaseConnection(connection);
            } catch (Exception ex) {
                TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",ex);
            }
        }
    }

    private Object getPObject(PName pn, boolean isLocal)
        throws org.objectweb.jorm.api.PException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "Search PObject with the pnane:"+pn);
        if(pn == null || pn.isNull()) return null;
        JEntityFactory ejbfactory = (JEntityFactory)((org.objectweb.jorm.naming.api.PBinder)pn.getPNameManager()).getBinderClassMapping();
        if(isLocal) {
            return ((PObjectHome)ejbfactory.getLocalHome()).getPObject(pn);
        }else {
            return ((PObjectHome)ejbfactory.getHome()).getPObject(pn);
        }
    }
    /**
     * Returns this instance as the in-memory object behind the binding.
     */
    public Object getMemoryInstance() {
        return this;
    }

    /**
     * Follows the nested-exception chain through PException, MedorException and EJBException links
     * and returns the first exception with no further link of those kinds.
     */
    private static Exception getInnerException(Exception e) {
        boolean find=false;
        Exception temp=e;
        while(!find) {
            // Example: an EJBException caused by a PException that nests an SQLException passes
            // through two steps and returns the SQLException.
            if(temp instanceof org.objectweb.jorm.api.PException && ((org.objectweb.jorm.api.PException)temp).getNestedException()!=null) {
                temp=((org.objectweb.jorm.api.PException)temp).getNestedException();
            }else if(temp instanceof org.objectweb.medor.api.MedorException && ((org.objectweb.medor.api.MedorException)temp).getNestedException()!=null) {
                temp=((org.objectweb.medor.api.MedorException)temp).getNestedException();
            }else if(temp instanceof javax.ejb.EJBException && ((javax.ejb.EJBException)temp).getCausedByException()!=null) {
                temp=((javax.ejb.EJBException)temp).getCausedByException();
            }else {
                // The loop stops when the current exception is none of the three kinds or has no
                // nested cause, and that exception is returned.
                find=true;
            }
        }
        return temp;
    }
}
