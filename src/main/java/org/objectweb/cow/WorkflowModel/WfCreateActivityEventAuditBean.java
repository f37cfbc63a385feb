package org.objectweb.cow.WorkflowModel;

import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;

/** WfCreateActivityEventAudit Business methods.
 *
 * @ejb.bean
 *    name="WfCreateActivityEventAudit"
 *    display-name="WfCreateActivityEventAudit Bean"
 *    description="/* COW Specific Interface*\n WorkflowModel::WfCreateActivityEventAudit"
 *    jndi-name="wfCreateActivityEventAuditHome"
 *    local-jndi-name="wfCreateActivityEventAuditHome_L"
 *    type="CMP"
 *    reentrant="false"
 *    cmp-version="2.x"
 *    view-type="remote"
 */
public abstract class WfCreateActivityEventAuditBean extends org.objectweb.cow.WorkflowModel.WfEventAuditImpl implements javax.ejb.EntityBean{
	/**
	 * A reference to the EntityContext.
	 */
	private javax.ejb.EntityContext ctx;

    /** Logger the EntityBean. */
    private Logger logger = null;
    
    /** Activate DEBUG mode. */
    private final static boolean DEBUG_ON = true;

    /**
     * @ejb.interface-method
     * @ejb.create-method
     */
    public java.lang.String ejbCreate(
        org.objectweb.cow.WorkflowModel.WfExecutionObject source,
        java.lang.String activity_key,
        java.lang.String activity_name,
        java.lang.String process_key,
        java.lang.String process_name,
        java.lang.String process_mgr_name,
        java.lang.String process_mgr_version,
        java.lang.String activity_mgr_name,
        java.lang.String activity_mgr_version) throws javax.ejb.CreateException
    {        
        // Initialization of the logger of the Entity Bean
        LoggerFactory loggerFactory = new MonologLoggerFactory();
        // The logger is built here as well as in ejbActivate, because the container calls
        // ejbCreate on a pooled instance without activating it first, so logger would still be
        // null at the next check.
        logger = loggerFactory.getLogger(
                "org.objectweb.cow.WorkflowModel.WfCreateActivityEventAuditBean");      
        
        if (logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "ejbCreate");
        }

		// The primary key is set before any other field. generateGUID returns null when the local
		// host address cannot be resolved, and that null becomes the key.
		setIdWfCreateActivityEventAudit(WfCreateActivityEventAuditUtil.generateGUID(this));
		setActivity_key(activity_key);
		setActivity_name(activity_name);
		setProcess_key(process_key);
		setProcess_name(process_name);
		setProcess_mgr_name(process_mgr_name);
		setProcess_mgr_version(process_mgr_version);
		setActivity_mgr_name(activity_mgr_name);
		setActivity_mgr_version(activity_mgr_version);
		// A fixed tag marks this row as an activity-creation audit. The process variant writes
		// "CreateProcess" instead.
		setEvent_type("CreateActivity");
		// source must not be null, and its primary key must be a String, or this throws before the
		// entity is created.
		setIdSource((String)source.getPrimaryKey());
		// Milliseconds since the epoch, taken after the descriptive fields are set.
		setTime(System.currentTimeMillis());
        // A CMP 2.x ejbCreate returns null. The container takes the key from the primary-key field
        // set above.
        return null;
    }
    
    /**
     * Each ejbCreate needs a matching ejbPostCreate with the same parameters. The container calls
     * it once the entity exists, and it does nothing here.
     */
    public void ejbPostCreate(
        org.objectweb.cow.WorkflowModel.WfExecutionObject source,
        java.lang.String activity_key,
        java.lang.String activity_name,
        java.lang.String process_key,
        java.lang.String process_name,
        java.lang.String process_mgr_name,
        java.lang.String process_mgr_version,
        java.lang.String activity_mgr_name,
        java.lang.String activity_mgr_version)
    {
    }

	/**
	 * @ejb.interface-method
	 * @ejb.pk
	 */
	public abstract String getIdWfCreateActivityEventAudit();
	/**
	 * Called only from ejbCreate. A CMP primary key is not changed after the entity exists.
	 */
	public abstract void setIdWfCreateActivityEventAudit(String newIdWfCreateActivityEventAudit);

	/**
	 * @ejb.interface-method
	 */
	public abstract String getActivity_mgr_name();

	/**
	 * @ejb.interface-method
	 */
	public abstract void setActivity_mgr_name(String activity_mgr_name);


	/**
	 * @ejb.interface-method
	 */
	public abstract String getActivity_mgr_version();

	/**
	 * @ejb.interface-method
	 */
	public abstract void setActivity_mgr_version(String activity_mgr_version);


	private void publish_event()
	{
		//get the JMS connection
		//publish the message
		//clean
		return;
	}


    /**
     * Sets the associated entity context. The container invokes this method
     * on an instance after the instance has been created.
     *
     * @see javax.ejb.EntityBean#setEntityContext
     */
    public void setEntityContext(javax.ejb.EntityContext ctx){       
        // The context outlives any single entity identity, since the instance is pooled and
        // reused. unsetEntityContext drops it.
        this.ctx = ctx;
    }
    
    /**
     * Unsets the associated entity context. The container calls
     * this method before removing the instance.
     *
     * @see javax.ejb.EntityBean#unsetEntityContext
     */
    public void unsetEntityContext(){
        this.ctx = null;       
    }

    /**
     * The ejbRemove method
     * 
     * @see javax.ejb.EntityBean#ejbRemove
     */
    public void ejbRemove()throws javax.ejb.RemoveException{
    }
    
    /**
     * The container invokes this method when the instance is taken out
     * of the pool of available instances to become associated with a specific 
     * EJB object.  This method transitions the instance to the ready state.
     *
     * @see javax.ejb.EntityBean#ejbActivate
     */
    public void ejbActivate(){       
        // Initialization of the logger of the Entity Bean
        LoggerFactory loggerFactory = new MonologLoggerFactory();
        // Rebuilt on every activation because ejbPassivate sets the logger to null.
        logger = loggerFactory.getLogger(
                "org.objectweb.cow.WorkflowModel.WfCreateActivityEventAuditBean");
    }
    
    /**
     * The container invokes this method on an instance before the instance 
     * becomes disassociated with a specific EJB object.  After this method 
     * completes, the container will place the instance into the pool of 
     * available instances.
     *
     * @see javax.ejb.EntityBean#ejbPassivate
     */
    public void ejbPassivate(){       
        // Destruction of the logger of the Entity Bean
        logger = null;       
    }
    
    /**
     * The container invokes this method to instruct the instance to
     * synchronize its state by loading it state from the underlying 
     * database.
     * 
     * @see javax.ejb.EntityBean#ejbLoad
     */
    public void ejbLoad(){ 
    }
    
    /**
     * The container invokes this method to instruct the instance to
     * synchronize its state by storing it to the underlying database.
     *
     * @see javax.ejb.EntityBean#ejbStore
     */
    public void ejbStore(){ 
    }

}
