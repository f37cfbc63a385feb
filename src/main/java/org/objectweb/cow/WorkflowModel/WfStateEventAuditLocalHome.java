/*
 * Local home used to create state-change audit records and to find them by their string primary
 * key, with two naming constants for locating it.
 */
package org.objectweb.cow.WorkflowModel;

/**
 * Home interface for WfStateEventAuditCMP
**/

public interface WfStateEventAuditLocalHome
  extends javax.ejb.EJBLocalHome
{
  /**
   * Name relative to the component environment.
   */
  public static final String COMP_NAME="java:comp/env/ejb/WfStateEventAuditLocal";
  /**
   * The same global name that WfStateEventAuditUtil.getLocalHome looks up.
   */
  public static final String JNDI_NAME="wfStateEventAuditHome_L";

  /**
   * The arguments are passed in this order to WfStateEventAuditBean.ejbCreate.
   */
  public WfStateEventAuditLocal create(
      String old_state1,
      String new_state1,
      WfExecutionObject source1,
      String activity_key1,
      String activity_name1,
      String process_key1,
      String process_name1,
      String process_mgr_name1,
      String process_mgr_version1,
      String event_type1 )
    throws javax.ejb.CreateException;

  /**
   * Takes the 32-digit id produced by generateGUID.
   */
  public WfStateEventAuditLocal findByPrimaryKey(java.lang.String idWfState_NS)
    throws javax.ejb.FinderException;

}
