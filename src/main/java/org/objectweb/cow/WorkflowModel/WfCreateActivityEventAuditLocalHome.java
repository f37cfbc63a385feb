package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

/**
 * This is the local home class for the WfCreateActivityEventAudit.
 * Home interface for WorkflowModel::WfCreateActivityEventAudit local bean
 */
public interface WfCreateActivityEventAuditLocalHome
    extends javax.ejb.EJBLocalHome
{

   /**
    * The environment reference name used for the local view, distinct from the remote one.
    */
   String COMP_NAME="java:comp/env/ejb/WfCreateActivityEventAuditLocal";

   /**
    * Must match the bean's local-jndi-name tag. WfCreateActivityEventAuditUtil.getLocalHome looks
    * it up by this value.
    */
   String JNDI_NAME="wfCreateActivityEventAuditHome_L";
	/**
	 * @throws javax.ejb.FinderException
	 */
	Collection findAll() throws javax.ejb.FinderException;

        /**
	 * @param primaryKey java.lang.String
	 * @throws javax.ejb.FinderException
	 */
	WfCreateActivityEventAuditLocal findByPrimaryKey(java.lang.String primaryKey) throws javax.ejb.FinderException;
    /**
     * The same parameters as the remote create, but this returns the local interface and throws no
     * RemoteException.
     */
    org.objectweb.cow.WorkflowModel.WfCreateActivityEventAuditLocal create(
	 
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
	,
	 
	 
	java.lang.String activity_mgr_name
	,
	 
	 
	java.lang.String activity_mgr_version
	
	)
         throws 
            javax.ejb.CreateException;

}
