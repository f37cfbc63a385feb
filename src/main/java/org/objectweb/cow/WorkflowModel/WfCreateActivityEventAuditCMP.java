package org.objectweb.cow.WorkflowModel;

/**
 * WfCreateActivityEventAudit : CMP.
 *
 * @ejb.bean
 *    name="WfCreateActivityEventAudit"
 *    display-name="WfCreateActivityEventAudit CMP Bean"
 *    description="WfCreateActivityEventAudit CMP bean "
 *    jndi-name="wfCreateActivityEventAuditHome"
 *    local-jndi-name="wfCreateActivityEventAuditHome_L"
 *    type="CMP"
 *    reentrant="false"
 *    cmp-version="2.x"
 *    view-type="remote"
 *
 *
 * @ejb.finder
 *    signature="java.util.Collection findAll()"
 *    query="SELECT OBJECT(a) FROM WfCreateActivityEventAudit a"
 *
 * @ejb.value-object name="WfCreateActivityEventAudit" match="none"
 */
 
public abstract class WfCreateActivityEventAuditCMP extends WfCreateActivityEventAuditBean implements javax.ejb.EntityBean {
    
    /**
     * @see javax.ejb.EntityBean#ejbLoad
     */
    public void ejbLoad() {
        // The container has already loaded the CMP fields before this callback, so the bean's hook
        // only sees stored values.
        super.ejbLoad();
    }

    /**
     * @see javax.ejb.EntityBean#ejbStore
     */
    public void ejbStore() {
        // Runs before the container writes the CMP fields, so changes made in the bean's hook are
        // persisted.
        super.ejbStore();
    }

    /**
     * @see javax.ejb.EntityBean#ejbActivate
     */
    public void ejbActivate() {
        // The parent rebuilds its logger here. Skipping this call would leave it null after
        // passivation.
        super.ejbActivate();
    }

    /**
     * @see javax.ejb.EntityBean#ejbPassivate
     */
    public void ejbPassivate() {
        // The parent drops its logger here. ejbActivate recreates it.
        super.ejbPassivate();
    }
    
    /**
     * @see javax.ejb.EntityBean#setEntityContext
     */
    public void setEntityContext(javax.ejb.EntityContext ctx) {
        // The context is kept in the parent's private field. This class has no direct access to
        // it.
        super.setEntityContext(ctx);
    }
    
    /**
     * @see javax.ejb.EntityBean#unsetEntityContext
     */
    public void unsetEntityContext() {
        // Clears the parent's context reference before the instance is discarded.
        super.unsetEntityContext();
    }

    /**
     * @see javax.ejb.EntityBean#ejbRemove
     */
    public void ejbRemove() throws javax.ejb.RemoveException {
        // The parent does nothing on removal. The container deletes the persisted row after this
        // returns.
        super.ejbRemove();
    }

	/**
	 * @ejb.interface-method view-type="remote"
	 * @ejb.pk
	 * @ejb.persistence column-name="IdWfCreateActivityEventAudit"
	 * @ejb.pk-field 
	 */
	public abstract String getIdWfCreateActivityEventAudit();
	/**
	 * The persistence tags on the getter above map this field to the IdWfCreateActivityEventAudit
	 * column. It is only set during ejbCreate.
	 */
	public abstract void setIdWfCreateActivityEventAudit(String newIdWfCreateActivityEventAudit);


	/**
	 * @ejb.interface-method view-type="remote"
	 * @ejb.persistence column-name="Activity_mgr_name"
	 */
	public abstract String getActivity_mgr_name();

	/**
	 * @ejb.interface-method view-type="remote"
	 * @ejb.persistence column-name="Activity_mgr_name"
	 */
	public abstract void setActivity_mgr_name(String activity_mgr_name);


	/**
	 * @ejb.interface-method view-type="remote"
	 * @ejb.persistence column-name="Activity_mgr_version"
	 */
	public abstract String getActivity_mgr_version();

	/**
	 * @ejb.interface-method view-type="remote"
	 * @ejb.persistence column-name="Activity_mgr_version"
	 */
	public abstract void setActivity_mgr_version(String activity_mgr_version);


	   /**
     * @ejb.interface-method view-type="remote"
     * @ejb.persistence column-name="IdSource"
     */
    public abstract String getIdSource();
    
    /**
     * @ejb.interface-method view-type="remote"
     */    
    public abstract void setIdSource(String idSource);

    /**
     * @ejb.interface-method view-type="remote"
     * @ejb.persistence column-name="Time"
     */
    public abstract long getTime();
    
    /**
     * @ejb.interface-method view-type="remote"
     */    
    public abstract void setTime(long time);

    /**
     * @ejb.interface-method view-type="remote"
     * @ejb.persistence column-name="Event_type"
     */ 
    public abstract String getEvent_type();
    
    /**
     * @ejb.interface-method view-type="remote"
     */    
    public abstract void setEvent_type(String event_type);

    /**
     * @ejb.interface-method view-type="remote"
     * @ejb.persistence column-name="Activity_key"
     */ 
    public abstract String getActivity_key();
    
    /**
     * @ejb.interface-method view-type="remote"
     */    
    public abstract void setActivity_key(String activity_key);

    /**
     * @ejb.interface-method view-type="remote"
     * @ejb.persistence column-name="Activity_name"
     */ 
    public abstract String getActivity_name();
    
    /**
     * @ejb.interface-method view-type="remote"
     */    
    public abstract void setActivity_name(String activity_name);

    /**
     * @ejb.interface-method view-type="remote"
     * @ejb.persistence column-name="Process_key"
     */ 
    public abstract String getProcess_key();
    
    /**
     * @ejb.interface-method view-type="remote"
     */    
    public abstract void setProcess_key(String process_key);

    /**
     * @ejb.interface-method view-type="remote"
     * @ejb.persistence column-name="Process_name"
     */ 
    public abstract String getProcess_name();
    
    /**
     * @ejb.interface-method view-type="remote"
     */    
    public abstract void setProcess_name(String process_name);

    /**
     * @ejb.interface-method view-type="remote"
     * @ejb.persistence column-name="Process_mgr_name"
     */ 
    public abstract String getProcess_mgr_name();
    
    /**
     * @ejb.interface-method view-type="remote"
     */    
    public abstract void setProcess_mgr_name(String process_mgr_name);

    /**
     * @ejb.interface-method view-type="remote"
     * @ejb.persistence column-name="Process_mgr_version"
     */ 
    public abstract String getProcess_mgr_version();
    
    /**
     * @ejb.interface-method view-type="remote"
     */
    public abstract void setProcess_mgr_version(String process_mgr_version);
}
