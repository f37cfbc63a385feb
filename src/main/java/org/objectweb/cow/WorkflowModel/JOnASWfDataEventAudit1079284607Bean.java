package org.objectweb.cow.WorkflowModel;

import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import jorm.WfDataEventAuditAccessor;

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
import org.omg.WfBase.NameValue;

public class JOnASWfDataEventAudit1079284607Bean extends WfDataEventAuditBean
        implements PAccessor, WfDataEventAuditAccessor {
    
    protected JEntityContext ejbContext = null;
    
    private MedorFactory factory = null;
    
    // only true while the superclass ejbCreate may assign the primary key
    private boolean setPkAllowed = false;
    
    /**
     * Attribute 'process_mgr_version' of type 'String'
     */
    private String process_mgr_version;
    
    /**
     * Returns value of attribute process_mgr_version
     */
    public String getProcess_mgr_version() {
        return this.process_mgr_version;
    }
    
    /**
     * Defines the new value of the process_mgr_version
     */
    public void setProcess_mgr_version(String v) {
        // Every public setter marks the context dirty so ejbStore writes the change; the pa
        // setters below do not, because the mapping calls them while reading from the store.
        ejbContext.setDirty(true);
        this.process_mgr_version = v;
    }
    
    /**
     * Returns the value of attribute 'process_mgr_version' (when it is called by
     * the mapping - alias paGetFieldName().
     */
    public String paGetProcess_mgr_version() {
        return process_mgr_version;
    }
    
    /**
     * Defines the new value of the process_mgr_version when the mapping read
     * the new value in the database
     */
    public void paSetProcess_mgr_version(String v) {
        this.process_mgr_version = v;
    }
    
    /**
     * Attribute 'idWfDataEventAudit' of type 'String'
     */
    private String idWfDataEventAudit;
    
    /**
     * Returns value of attribute idWfDataEventAudit
     */
    public String getIdWfDataEventAudit() {
        return this.idWfDataEventAudit;
    }
    
    /**
     * Defines the new value of the idWfDataEventAudit
     */
    public void setIdWfDataEventAudit(String v) {
        // The primary key is fixed once created; only the window opened in _ejbCreate around the
        // superclass ejbCreate allows setting it.
        if (! setPkAllowed)
            throw new IllegalStateException("Must not reset a primary key value"
                                            + "(idWfDataEventAudit field)");
        ejbContext.setDirty(true);
        this.idWfDataEventAudit = v;
    }
    
    /**
     * Returns the value of attribute 'idWfDataEventAudit' (when it is called by
     * the mapping - alias paGetFieldName().
     */
    public String paGetIdWfDataEventAudit() {
        return idWfDataEventAudit;
    }
    
    /**
     * Defines the new value of the idWfDataEventAudit when the mapping read the
     * new value in the database
     */
    public void paSetIdWfDataEventAudit(String v) {
        this.idWfDataEventAudit = v;
    }
    
    /**
     * Attribute 'time' of type 'long'
     */
    private long time;
    
    /**
     * Returns value of attribute time
     */
    public long getTime() {
        return this.time;
    }
    
    /**
     * Defines the new value of the time
     */
    public void setTime(long v) {
        ejbContext.setDirty(true);
        this.time = v;
    }
    
    /**
     * Returns the value of attribute 'time' (when it is called by the mapping -
     * alias paGetFieldName().
     */
    public long paGetTime() {
        return time;
    }
    
    /**
     * Defines the new value of the time when the mapping read the new value in
     * the database
     */
    public void paSetTime(long v) {
        this.time = v;
    }
    
    /**
     * Attribute 'activity_name' of type 'String'
     */
    private String activity_name;
    
    /**
     * Returns value of attribute activity_name
     */
    public String getActivity_name() {
        return this.activity_name;
    }
    
    /**
     * Defines the new value of the activity_name
     */
    public void setActivity_name(String v) {
        ejbContext.setDirty(true);
        this.activity_name = v;
    }
    
    /**
     * Returns the value of attribute 'activity_name' (when it is called by the
     * mapping - alias paGetFieldName().
     */
    public String paGetActivity_name() {
        return activity_name;
    }
    
    /**
     * Defines the new value of the activity_name when the mapping read the new
     * value in the database
     */
    public void paSetActivity_name(String v) {
        this.activity_name = v;
    }
    
    /**
     * Attribute 'event_type' of type 'String'
     */
    private String event_type;
    
    /**
     * Returns value of attribute event_type
     */
    public String getEvent_type() {
        return this.event_type;
    }
    
    /**
     * Defines the new value of the event_type
     */
    public void setEvent_type(String v) {
        ejbContext.setDirty(true);
        this.event_type = v;
    }
    
    /**
     * Returns the value of attribute 'event_type' (when it is called by the
     * mapping - alias paGetFieldName().
     */
    public String paGetEvent_type() {
        return event_type;
    }
    
    /**
     * Defines the new value of the event_type when the mapping read the new
     * value in the database
     */
    public void paSetEvent_type(String v) {
        this.event_type = v;
    }
    
    /**
     * Attribute 'idSource' of type 'String'
     */
    private String idSource;
    
    /**
     * Returns value of attribute idSource
     */
    public String getIdSource() {
        return this.idSource;
    }
    
    /**
     * Defines the new value of the idSource
     */
    public void setIdSource(String v) {
        ejbContext.setDirty(true);
        this.idSource = v;
    }
    
    /**
     * Returns the value of attribute 'idSource' (when it is called by the
     * mapping - alias paGetFieldName().
     */
    public String paGetIdSource() {
        return idSource;
    }
    
    /**
     * Defines the new value of the idSource when the mapping read the new value
     * in the database
     */
    public void paSetIdSource(String v) {
        this.idSource = v;
    }
    
    /**
     * Attribute 'process_key' of type 'String'
     */
    private String process_key;
    
    /**
     * Returns value of attribute process_key
     */
    public String getProcess_key() {
        return this.process_key;
    }
    
    /**
     * Defines the new value of the process_key
     */
    public void setProcess_key(String v) {
        ejbContext.setDirty(true);
        this.process_key = v;
    }
    
    /**
     * Returns the value of attribute 'process_key' (when it is called by the
     * mapping - alias paGetFieldName().
     */
    public String paGetProcess_key() {
        return process_key;
    }
    
    /**
     * Defines the new value of the process_key when the mapping read the new
     * value in the database
     */
    public void paSetProcess_key(String v) {
        this.process_key = v;
    }
    
    /**
     * Attribute 'activity_key' of type 'String'
     */
    private String activity_key;
    
    /**
     * Returns value of attribute activity_key
     */
    public String getActivity_key() {
        return this.activity_key;
    }
    
    /**
     * Defines the new value of the activity_key
     */
    public void setActivity_key(String v) {
        ejbContext.setDirty(true);
        this.activity_key = v;
    }
    
    /**
     * Returns the value of attribute 'activity_key' (when it is called by the
     * mapping - alias paGetFieldName().
     */
    public String paGetActivity_key() {
        return activity_key;
    }
    
    /**
     * Defines the new value of the activity_key when the mapping read the new
     * value in the database
     */
    public void paSetActivity_key(String v) {
        this.activity_key = v;
    }
    
    /**
     * Attribute 'process_mgr_name' of type 'String'
     */
    private String process_mgr_name;
    
    /**
     * Returns value of attribute process_mgr_name
     */
    public String getProcess_mgr_name() {
        return this.process_mgr_name;
    }
    
    /**
     * Defines the new value of the process_mgr_name
     */
    public void setProcess_mgr_name(String v) {
        ejbContext.setDirty(true);
        this.process_mgr_name = v;
    }
    
    /**
     * Returns the value of attribute 'process_mgr_name' (when it is called by
     * the mapping - alias paGetFieldName().
     */
    public String paGetProcess_mgr_name() {
        return process_mgr_name;
    }
    
    /**
     * Defines the new value of the process_mgr_name when the mapping read the
     * new value in the database
     */
    public void paSetProcess_mgr_name(String v) {
        this.process_mgr_name = v;
    }
    
    /**
     * Attribute 'process_name' of type 'String'
     */
    private String process_name;
    
    /**
     * Returns value of attribute process_name
     */
    public String getProcess_name() {
        return this.process_name;
    }
    
    /**
     * Defines the new value of the process_name
     */
    public void setProcess_name(String v) {
        ejbContext.setDirty(true);
        this.process_name = v;
    }
    
    /**
     * Returns the value of attribute 'process_name' (when it is called by the
     * mapping - alias paGetFieldName().
     */
    public String paGetProcess_name() {
        return process_name;
    }
    
    /**
     * Defines the new value of the process_name when the mapping read the new
     * value in the database
     */
    public void paSetProcess_name(String v) {
        this.process_name = v;
    }
    
    // -------------------------------------------------------------
    // Methods
    // -------------------------------------------------------------
    
    public void ejbPostCreate(String eventType, WfExecutionObject source,
                              String activityKey, String activityName, String processKey, String processName, String processMgrName, String processMgrVersion, NameValue[] previousData,
                              NameValue[] currentData)
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
        // The superclass post-create may still change fields, so the full write to the store
        // happens only after it returns; this is the first time the new object's data is written,
        // since _ejbCreate only exported its name.
        super.ejbPostCreate(eventType, source, activityKey, activityName, processKey, processName, processMgrName, processMgrVersion,
                            previousData, currentData);
        
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            // write all data for all the parts of the PObject
            pb.write(conn, this);
            // The in-memory state now matches the store, so a following ejbStore finds nothing
            // dirty and skips a second write.
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Failed to create bean: ", getInnerException(e));
            throw new EJBException("Failed to create bean: " +
                                   getInnerException(e).getMessage());
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e1) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    e1);
            }
        }
    }
    
    public PName _ejbCreate(String eventType, WfExecutionObject source,
                            String activityKey, String activityName, String processKey, String processName, String processMgrName, String processMgrVersion, NameValue[] previousData,
                            NameValue[] currentData)
    throws CreateException
    {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        // Reinitialize the field values
        process_mgr_version = null;
        
        idWfDataEventAudit = null;
        
        time = 0;
        
        activity_name = null;
        
        event_type = null;
        
        idSource = null;
        
        process_key = null;
        
        activity_key = null;
        
        process_mgr_name = null;
        
        process_name = null;
        
        // The primary key setter throws IllegalStateException unless this flag is true, so the key
        // can be assigned only inside the superclass ejbCreate; the flag is cleared right after so
        // later calls to setIdWfDataEventAudit fail.
        setPkAllowed = true;
        super.ejbCreate(eventType, source, activityKey, activityName, processKey, processName, processMgrName, processMgrVersion, previousData,
                        currentData);
        // If the superclass ejbCreate throws, this line is skipped and the flag stays true until
        // the next setEntityContext or ejbActivate clears it.
        setPkAllowed = false;
        
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            // The key must be fully set by the superclass ejbCreate before this point; an unset
            // key surfaces as PExceptionNaming and becomes a CreateException, while a key already
            // present in the store maps to DuplicateKeyException.
            pb.export(conn, JavaType.toObject(getIdWfDataEventAudit()));
            TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
            return pb.getPName();
        } catch (PExceptionExistingDSI e) {
            throw new DuplicateKeyException(e.getMessage());
        } catch (PExceptionExistingName e) {
            throw new DuplicateKeyException(e.getMessage());
        } catch (PExceptionNaming e) {
            throw new CreateException(
                    "The pk fields has not been initialized the " +
                    "ejbCreate method of the bean WfDataEventAudit");
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Failed to create bean: ",
                                getInnerException(e));
            throw new CreateException("Failed to create bean: " +
                                      getInnerException(e).getMessage());
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e1) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    e1);
            }
        }
    }
    
    public PName ejbFindByPrimaryKey(String encodedPKey) throws FinderException {
        Coder remoteFactory =
                (Coder) ejbContext.getEntityFactory().getLocalHome();
        if (remoteFactory == null)
            remoteFactory =
                    (Coder) ejbContext.getEntityFactory().getHome();
        Object conn = null;
        PName decodedPKey = null;
        try {
            // The local home is preferred as the decoder and the remote home is used only when no
            // local home exists; any decoding failure becomes a FinderException.
            decodedPKey = remoteFactory.decode(encodedPKey);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Failed to decode the primary key:" + encodedPKey, e);
            throw new FinderException("Failed to decode the primary key:" +
                                      encodedPKey);
        }
        return ejbFindByPrimaryKey(decodedPKey);
    }
    
    public PName ejbFindByPrimaryKey(PName pname) throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, pname);
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            pb.bind(pname);
            
            // try to read if exist in the ds
            if (! pb.exist(conn)) {
                TraceEjb.interp.log(BasicLevel.DEBUG,
                                    "Object not found in database " +
                                    "(ejbFindByPrimaryKey(" + pname + "))");
                pb.unbind();
                throw new ObjectNotFoundException("Object not found in " +
                                                  "database (ejbFindByPrimaryKey(" + pname +
                                                  "))");
            }
            
            // the PObject was found in the database. This PName correspond to an
            // existing object so reference it.
            return pname;
        } catch (ObjectNotFoundException e) {
            throw e;
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Failed to find bean from database in " +
                                "ejbFindByPrimaryKey" + pname,
                                getInnerException(e));
            throw new FinderException("Failed to find bean from database " +
                                      "in ejbFindByPrimaryKey");
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e1) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    e1);
            }
        }
    }
    
    public Collection ejbFindAll() throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        TupleCollection tc = null;
        Object conn = null;
        try {
            BasicParameterOperand[] p = new BasicParameterOperand[0];
            conn = factory.getConnection(null);
            // Evaluates query number 6 of the factory with no parameters; an empty result yields
            // an empty list, not an exception.
            tc = factory.evaluate(conn, 6, p);
            ArrayList list = new ArrayList();
            if (! tc.isEmpty()) {
                // The tuple collection starts on its first row, so that row is taken before next()
                // is called; the object sits in the last column, whose index equals the metadata
                // size.
                list.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
                while (tc.next()) {
                    list.add(tc.getTuple().getObject(
                            tc.getMetaData().getSize()));
                }
            }
            return list;
        } catch (PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Problem during the evaluation of FindAll", e);
            throw new FinderException(
                    "An error is occured during the evaluation of " +
                    "the FindAll request:"+ e.getMessage());
        } catch (MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Problem during the evaluation of FindAll", e);
            throw new FinderException(
                    "An error is occured during the evaluation of " +
                    "the FindAll request:"+ e.getMessage());
        } finally {
            if (tc != null) {
                try {
                    tc.close();
                } catch (Exception e1) {
                    TraceEjb.interp.log(BasicLevel.ERROR,
                                        "failed to close the TupleCollection " +
                                        "in the finder method FindAll", e1);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e2) {
                    TraceEjb.logger.log(BasicLevel.ERROR,
                                        "impossible to close a connection", e2);
                }
            }
        }
    }
    
    public Collection ejbFindBySource(String idSource) throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        TupleCollection tc = null;
        Object conn = null;
        try {
            BasicParameterOperand[] p = new BasicParameterOperand[1];
            p[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", idSource);
            conn = factory.getConnection(null);
            // Evaluates query number 7 of the factory: the records of the source ?1, oldest
            // first.
            tc = factory.evaluate(conn, 7, p);
            ArrayList list = new ArrayList();
            if (! tc.isEmpty()) {
                list.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
                while (tc.next()) {
                    list.add(tc.getTuple().getObject(
                            tc.getMetaData().getSize()));
                }
            }
            return list;
        } catch (PException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Problem during the evaluation of FindBySource", e);
            throw new FinderException(
                    "An error is occured during the evaluation of " +
                    "the FindBySource request:"+ e.getMessage());
        } catch (MedorException e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Problem during the evaluation of FindBySource", e);
            throw new FinderException(
                    "An error is occured during the evaluation of " +
                    "the FindBySource request:"+ e.getMessage());
        } finally {
            if (tc != null) {
                try {
                    tc.close();
                } catch (Exception e1) {
                    TraceEjb.interp.log(BasicLevel.ERROR,
                                        "failed to close the TupleCollection " +
                                        "in the finder method FindBySource", e1);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e2) {
                    TraceEjb.logger.log(BasicLevel.ERROR,
                                        "impossible to close a connection", e2);
                }
            }
        }
    }
    
    public void setEntityContext(EntityContext ctx) {
        // Clears the key flag each time the instance gets a new context or is activated, so a key
        // setter can never run outside ejbCreate.
        setPkAllowed = false;
        ejbContext = (JEntityContext) ctx;
        // The factory is fetched only once per instance, on the first context given to it, and
        // reused for every later context.
        if (factory == null) {
            factory = (MedorFactory) ejbContext.getEntityFactory();
            Object conn = null;
        }
        super.setEntityContext(ctx);
    }
    
    public void ejbActivate() {
        setPkAllowed = false;
        super.ejbActivate();
    }
    
    /**
     * Reads the persistent fields through the pa setters, which do not mark the context dirty,
     * then clears the flag so a load alone never causes a write; the superclass ejbLoad runs last
     * so it sees the loaded values.
     */
    public void ejbLoad() {
        Object conn = null;
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        try {
            conn = factory.getConnection(null);
            pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());
            Transaction tx = null;
            try {
                // If the current transaction cannot be obtained the error is only logged and the
                // read goes ahead with a null transaction.
                tx = factory.getTransactionManager().getTransaction();
            } catch (SystemException e2) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Cannot get the current transaction to do the read:",
                                    e2);
            }
            pb.read(conn, this, tx);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Impossible to load", getInnerException(e));
            throw new EJBException(getInnerException(e));
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e1) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    e1);
            }
        }
        super.ejbLoad();
    }
    
    /**
     * The superclass ejbStore runs first because it may change fields through the setters, which
     * mark the context dirty and so make this call write them.
     */
    public void ejbStore() {
        super.ejbStore();
        if (ejbContext.isDirty()) {
            Object conn = null;
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            try {
                Object conn2 = null;
                // write
                // all data for all the parts of the PObject
                if (ejbContext.isDirty()) {
                    TraceEjb.interp.log(BasicLevel.DEBUG,
                                        "Store the bean");
                    conn = factory.getConnection(null);
                    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
                    pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());
                    pb.write(conn, this);
                    ejbContext.setDirty(false);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Impossible to store", getInnerException(e));
                throw new EJBException(e);
            } finally {
                try {
                    if (conn != null) {
                        factory.releaseConnection(conn);
                    }
                } catch (Exception e2) {
                    TraceEjb.logger.log(BasicLevel.ERROR,
                                        "Impossible to release connection",
                                        e2);
                }
            }
        }
    }
    
    // guards against reentrant calls of ejbRemove()
    private boolean ejbRemoveCalled = false;
    
    public void ejbRemove() throws javax.ejb.RemoveException {
        
        // The superclass ejbRemove may lead back into this method; the flag makes such a nested
        // call return at once, so the object is unexported only once.
        if (ejbRemoveCalled)
            return;
        ejbRemoveCalled = true;
        
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        super.ejbRemove();
        // The flag is reset before the store work so that a later removal of a reused instance is
        // not skipped.
        ejbRemoveCalled = false;
        
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            
            PName pnameRemoved = (PName) ((JEntitySwitch) pb).getPrimaryKey();
            
            TraceEjb.interp.log(BasicLevel.DEBUG,
                                "Remove the bean " + pnameRemoved);
            pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());
            // The name is unexported before the final write, and the dirty flag is cleared
            // afterwards so no store follows the removal.
            pb.unexport(conn);
            
            // write all data for all the parts of the PObject
            pb.write(conn, this);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
                                "Impossible to remove", getInnerException(e));
            throw new RemoveException(e.getMessage());
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e1) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                                    "Impossible to release connection",
                                    e1);
            }
        }
    }
    
    private Object getPObject(PName pname,
                              boolean localHomeFlag)
    throws PException
    {
        
        TraceEjb.interp.log(BasicLevel.DEBUG,
                            "Search PObject with the pnane:" + pname);
        
        // A null PName or one whose isNull() is true yields null instead of a lookup; otherwise
        // the home is taken from the binder's class mapping, local or remote as the flag asks.
        if (pname != null && ! pname.isNull()) {
            JEntityFactory jef = (JEntityFactory)
            ((PBinder) pname.getPNameManager()).getBinderClassMapping();
            
            if (localHomeFlag)
                return ((PObjectHome) jef.getLocalHome()).getPObject(pname);
            else
                return ((PObjectHome) jef.getHome()).getPObject(pname);
        } else
            return null;
    }
    
    public Object getMemoryInstance() {
        return this;
    } // getMemoryInstance
    
    /**
     * Unwraps nested PException, MedorException and EJBException causes repeatedly until one has
     * no nested cause, so logs and messages show the root error; an exception of another type is
     * returned unchanged.
     */
    static private Exception getInnerException(Exception e) {
        boolean noInnerException = false;
        Exception returnException = e;
        while (noInnerException == false) {
            if (returnException instanceof PException
                && ((PException) returnException).getNestedException() != null)
                returnException =
                        ((PException) returnException).getNestedException();
            else if (
                    returnException instanceof MedorException
                    && ((MedorException) returnException).getNestedException() !=
                    null)
                returnException =
                        ((MedorException) returnException).getNestedException();
            else if (
                    returnException instanceof javax.ejb.EJBException
                    && ((javax.ejb.EJBException) returnException).getCausedByException() !=
                    null)
                returnException =
                        ((javax.ejb.EJBException) returnException).getCausedByException();
            else
                noInnerException = true;
        }
        return returnException;
    }
    
}
