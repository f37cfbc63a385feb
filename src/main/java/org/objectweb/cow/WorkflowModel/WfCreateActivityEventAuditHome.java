package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import org.omg.WorkflowModel.WfCreateActivityEventAudit;

/**
 * This is the home class for the WfCreateActivityEventAudit.
 * Home interface for WorkflowModel::WfCreateActivityEventAudit remote bean
 */
public interface WfCreateActivityEventAuditHome
    extends javax.ejb.EJBHome
{

   /**
    * The name under which component environments reference this home through an ejb-ref.
    */
   String COMP_NAME="java:comp/env/ejb/WfCreateActivityEventAudit";

   /**
    * Must match the bean's jndi-name tag. Only WfCreateActivityEventAuditUtil.getHome looks it up
    * by this value.
    */
   String JNDI_NAME="wfCreateActivityEventAuditHome";

	/**
	 * @throws javax.ejb.FinderException
	 * @throws java.rmi.RemoteException
	 */
	Collection findAll() throws javax.ejb.FinderException, java.rmi.RemoteException;

	/**
	 * @param primaryKey java.lang.String
	 * @throws javax.ejb.FinderException
	 * @throws java.rmi.RemoteException
	 */
	WfCreateActivityEventAudit findByPrimaryKey(java.lang.String primaryKey) throws javax.ejb.FinderException, java.rmi.RemoteException;

	/**
	 * The records written for the execution object whose primary key is idSource, oldest first.
	 * @param idSource java.lang.String
	 * @throws javax.ejb.FinderException
	 * @throws java.rmi.RemoteException
	 */
	Collection findBySource(java.lang.String idSource) throws javax.ejb.FinderException, java.rmi.RemoteException;

    /**
     * The parameters must match the bean's ejbCreate in order and type. The result is the remote
     * view built from the new entity.
     */
    org.omg.WorkflowModel.WfCreateActivityEventAudit create(
	 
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
            javax.ejb.CreateException
        , java.rmi.RemoteException;

}
