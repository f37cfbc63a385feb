package org.objectweb.cow.WorkflowModel;

/**
 * Local home interface for the assignment audit records.
**/
public interface WfAssignmentEventAuditLocalHome
  extends javax.ejb.EJBLocalHome
{
  /**
   * The name under the component environment, used instead of JNDI_NAME from inside a component.
   */
  public static final String COMP_NAME="java:comp/env/ejb/WfAssignmentEventAuditLocal";
  /**
   * The global name. Local homes in this package end in _L, which keeps them apart from the remote
   * names. Code outside a component environment looks the home up under this name.
   */
  public static final String JNDI_NAME="wfAssignmentEventAuditHome_L";

  /**
   * Records that the assignment of the source moved from the old resource to the new one. The
   * event type is set by the bean.
   */
  public WfAssignmentEventAuditLocal create(
      WfExecutionObject source,
      String activity_key,
      String activity_name,
      String process_key,
      String process_name,
      String process_mgr_name,
      String process_mgr_version,
      String old_resource_key,
      String old_resource_name,
      String new_resource_key,
      String new_resource_name )
    throws javax.ejb.CreateException;

  /**
   * Throws FinderException when no audit record has this key.
   */
  public WfAssignmentEventAuditLocal findByPrimaryKey(java.lang.String primaryKey)
    throws javax.ejb.FinderException;

}
