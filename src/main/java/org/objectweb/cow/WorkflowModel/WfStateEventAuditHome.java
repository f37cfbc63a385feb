package org.objectweb.cow.WorkflowModel;

/**
 * Remote home interface for WfStateEventAuditCMP
**/
public interface WfStateEventAuditHome
  extends javax.ejb.EJBHome
{
  /**
   * The name under the component environment, used instead of JNDI_NAME from inside a component.
   */
  public static final String COMP_NAME="java:comp/env/ejb/WfStateEventAudit";
  /**
   * This is the global name for remote lookups made outside a component's environment.
   */
  public static final String JNDI_NAME="wfStateEventAuditHome";

  /**
   * The arguments are those of WfStateEventAuditLocalHome.create; the result is the remote view.
   */
  public org.omg.WorkflowModel.WfStateEventAudit create(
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
    throws javax.ejb.CreateException, java.rmi.RemoteException;

  /**
   * It throws ObjectNotFoundException when no record has this key. findBySource instead returns an
   * empty collection when there is no match.
   */
  public org.omg.WorkflowModel.WfStateEventAudit findByPrimaryKey(java.lang.String idWfState_NS)
    throws javax.ejb.FinderException, java.rmi.RemoteException;

  /**
   * The records written for the execution object whose primary key is idSource, oldest first.
   */
  public java.util.Collection findBySource(java.lang.String idSource)
    throws javax.ejb.FinderException, java.rmi.RemoteException;

}
