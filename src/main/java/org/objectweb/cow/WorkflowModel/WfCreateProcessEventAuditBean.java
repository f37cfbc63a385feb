/*
 * Container-managed entity bean that holds one audit record of a created process. ejbCreate stores
 * the given activity and process keys, names and process-manager name and version, the fixed type
 * CreateProcess, the source object's key and the current time. Its own primary key comes from
 * WfCreateProcessEventAuditUtil.generateGUID. The p_ methods read those stored fields back. A
 * logger is created in ejbCreate and ejbActivate and dropped in ejbPassivate.
 */
package org.objectweb.cow.WorkflowModel;

import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;

/** WfCreateProcessEventAudit Business methods.
 *
 * @ejb.bean
 *    name="WfCreateProcessEventAudit"
 *    display-name="WfCreateProcessEventAudit Bean"
 *    description="/* COW Specific Interface*\n WorkflowModel::WfCreateProcessEventAudit"
 *    jndi-name="wfCreateProcessEventAuditHome"
 *    local-jndi-name="wfCreateProcessEventAuditHome_L"
 *    type="CMP"
 *    reentrant="false"
 *    cmp-version="2.x"
 *    view-type="remote"
 */

public abstract class WfCreateProcessEventAuditBean extends org.objectweb.cow.WorkflowModel.WfEventAuditImpl implements javax.ejb.EntityBean{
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
        java.lang.String process_mgr_version) throws javax.ejb.CreateException
    {        
        // Initialization of the logger of the Entity Bean
        LoggerFactory loggerFactory = new MonologLoggerFactory();
        // The logger is created here as well as in ejbActivate, because an instance that goes
        // through ejbCreate enters the ready state without ejbActivate being called.
        logger = loggerFactory.getLogger(
                "org.objectweb.cow.WorkflowModel.WfCreateProcessEventAuditBean");      
        
        if (logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "ejbCreate");
        }


		// The key is built from this instance's identity hash. If the local host cannot be
		// resolved, generateGUID returns null and that null is stored as the key.
		setIdWfCreateProcessEventAudit(WfCreateProcessEventAuditUtil.generateGUID(this));
		setActivity_key(activity_key);
		setActivity_name(activity_name);
		setProcess_key(process_key);
		setProcess_name(process_name);
		setProcess_mgr_name(process_mgr_name);
		setProcess_mgr_version(process_mgr_version);
		// Fixed tag for this record type; the create-activity bean writes CreateActivity instead.
		setEvent_type("CreateProcess");
		// The source's primary key must be a String, or this throws ClassCastException. A null
		// source throws NullPointerException here, before the time is set.
		setIdSource((String)source.getPrimaryKey());
		// The creation moment is stored as milliseconds since the epoch.
		setTime(System.currentTimeMillis());
        // A CMP 2.x ejbCreate returns null; the container takes the key from the primary-key field
        // set above.
        return null;
    }
    
    /**
     * The container calls this after ejbCreate with the same arguments; the record needs no
     * further work once its key exists.
     */
    public void ejbPostCreate(
        org.objectweb.cow.WorkflowModel.WfExecutionObject source,
        java.lang.String activity_key,
        java.lang.String activity_name,
        java.lang.String process_key,
        java.lang.String process_name,
        java.lang.String process_mgr_name,
        java.lang.String process_mgr_version)
    {
    }

        /**
         * Each p_ method returns its stored field straight from the container-managed getter. They
         * declare BaseException but do not raise it themselves.
         */
        public java.lang.String p_activity_key()
             throws 
                org.omg.WfBase.BaseException
        {
	    return getActivity_key();
        }

        public java.lang.String p_process_key()
             throws 
                org.omg.WfBase.BaseException
        {
	    return getProcess_key();
        }

        public java.lang.String p_process_name()
             throws 
                org.omg.WfBase.BaseException
        {
	    return getProcess_name();
        }

        public java.lang.String p_process_mgr_name()
             throws 
                org.omg.WfBase.BaseException
        {
	    return getProcess_mgr_name();
        }

        public java.lang.String p_process_mgr_version()
             throws 
                org.omg.WfBase.BaseException
        {
	    return getProcess_mgr_version();
        }

	/**
	 * @ejb.interface-method
	 * @ejb.pk
	 */
	public abstract String getIdWfCreateProcessEventAudit();
	public abstract void setIdWfCreateProcessEventAudit(String newIdWfCreateProcessEventAudit);

	private void publish_event()
	{
		//get the JMS connection
		//publish the message
		//clean
		return;
	}

    /**
     * @see javax.ejb.EntityBean#ejbRemove
     */
    public void ejbRemove()throws javax.ejb.RemoveException{
    }

    /**
     * @see javax.ejb.EntityBean#setEntityContext
     */
    public void setEntityContext(javax.ejb.EntityContext ctx){
        this.ctx = ctx;
    }

    /**
     * @see javax.ejb.EntityBean#unsetEntityContext
     */
    public void unsetEntityContext(){
        this.ctx = null;
    }

    /**
     * @see javax.ejb.EntityBean#ejbActivate
     */
    public void ejbActivate(){
        // Initialization of the logger of the Entity Bean
        LoggerFactory loggerFactory = new MonologLoggerFactory();
        // Runs when the container moves a pooled instance to the ready state. An instance that was
        // not just created has no logger yet, and ejbPassivate sets it back to null.
        logger = loggerFactory.getLogger(
                "org.objectweb.cow.WorkflowModel.WfCreateProcessEventAuditBean");
    }

    /**
     * @see javax.ejb.EntityBean#ejbPassivate
     */
    public void ejbPassivate(){
        // Destruction of the logger of the Entity Bean
        logger = null;
    }

    /**
     * @see javax.ejb.EntityBean#ejbLoad
     */
    public void ejbLoad(){
    }

    /**
     * @see javax.ejb.EntityBean#ejbStore
     */
    public void ejbStore(){
    }

}
