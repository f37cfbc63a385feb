package org.objectweb.cow.WorkflowModel;

/**
 * This is the home class for the WfCreateProcessEventAudit.
 * Home interface for WorkflowModel::WfCreateProcessEventAudit remote bean
 */
public interface WfCreateProcessEventAuditHome
    extends javax.ejb.EJBHome
{

   /**
    * The name under which component environments reference this home through an ejb-ref.
    */
   String COMP_NAME="java:comp/env/ejb/WfCreateProcessEventAudit";

   /**
    * Must match the bean's jndi-name tag, which WfCreateProcessEventAuditUtil.getHome relies on.
    */
   String JNDI_NAME="wfCreateProcessEventAuditHome";

	/**
	 * @param primaryKey java.lang.String
	 * @throws javax.ejb.FinderException
	 * @throws java.rmi.RemoteException
	 */
	org.omg.WorkflowModel.WfCreateProcessEventAudit findByPrimaryKey(java.lang.String primaryKey) throws javax.ejb.FinderException, java.rmi.RemoteException;

	/**
	 * The records written for the execution object whose primary key is idSource, oldest first.
	 * @param idSource java.lang.String
	 * @throws javax.ejb.FinderException
	 * @throws java.rmi.RemoteException
	 */
	java.util.Collection findBySource(java.lang.String idSource) throws javax.ejb.FinderException, java.rmi.RemoteException;

    /**
     * The parameters must match the bean's ejbCreate in order and type. The result is the remote
     * view built from the new entity.
     */
    org.omg.WorkflowModel.WfCreateProcessEventAudit create(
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
            javax.ejb.CreateException
        , java.rmi.RemoteException;

}
