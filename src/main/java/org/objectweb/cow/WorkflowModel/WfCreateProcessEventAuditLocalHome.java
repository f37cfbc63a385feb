package org.objectweb.cow.WorkflowModel;

/**
 * This is the local home class for the WfCreateProcessEventAudit.
 * Home interface for WorkflowModel::WfCreateProcessEventAudit local bean
 */
public interface WfCreateProcessEventAuditLocalHome
    extends javax.ejb.EJBLocalHome
{

   /**
    * The environment reference name for the local view of the process-creation audit.
    */
   String COMP_NAME="java:comp/env/ejb/WfCreateProcessEventAuditLocal";

   /**
    * Must match the bean's local-jndi-name tag, which WfCreateProcessEventAuditUtil.getLocalHome
    * relies on.
    */
   String JNDI_NAME="wfCreateProcessEventAuditHome_L";

	/**
	 * @param primaryKey java.lang.String
	 * @throws javax.ejb.FinderException
	 */
	WfCreateProcessEventAuditLocal findByPrimaryKey(java.lang.String primaryKey) throws javax.ejb.FinderException;

    /**
     * The parameters must match the bean's ejbCreate in order and type.
     */
    org.objectweb.cow.WorkflowModel.WfCreateProcessEventAuditLocal create(
	 
	org.objectweb.cow.WorkflowModel.WfExecutionObject source
	,
	 
	 
	java.lang.String activity_key
	,
	 
	 
	java.lang.String activity_name
	,
	 
	 
	java.lang.String process_key
	,
	 
	 
	java.lang.String process_name
	,
	 
	 
	java.lang.String process_mgr_name
	,
	 
	 
	java.lang.String process_mgr_version
	
	)
         throws 
            javax.ejb.CreateException;

}
