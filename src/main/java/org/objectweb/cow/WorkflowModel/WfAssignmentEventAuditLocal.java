/*
 * Declares the local operations of an assignment audit record. These are the four resource fields,
 * which WfAssignmentEventAuditBean implements directly, plus the common event-audit fields:
 * source, time stamp, event type, and the activity, process and process-manager keys and names.
 */
package org.objectweb.cow.WorkflowModel;

/**
 * Local interface for the assignment audit records: the WfEventAudit operations plus the old and
 * the new resource of the assignment.
**/
public interface WfAssignmentEventAuditLocal
  extends WfEventAudit
{
  public java.lang.String old_resource_key()
    throws org.omg.WfBase.BaseException;

  public java.lang.String old_resource_name()
    throws org.omg.WfBase.BaseException;

  public java.lang.String new_resource_key()
    throws org.omg.WfBase.BaseException;

  public java.lang.String new_resource_name()
    throws org.omg.WfBase.BaseException;

  /**
   * This form returns the local view of the source; the source() form returns the remote one, and
   * both can throw SourceNotAvailable.
   */
  public org.objectweb.cow.WorkflowModel.WfExecutionObject source_local()
    throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.SourceNotAvailable;

  public org.omg.WorkflowModel.WfExecutionObject source()
    throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.SourceNotAvailable;

  public org.omg.TimeBase.UtcT time_stamp()
    throws org.omg.WfBase.BaseException;

  public java.lang.String event_type()
    throws org.omg.WfBase.BaseException;

  public java.lang.String activity_key()
    throws org.omg.WfBase.BaseException;

  public java.lang.String activity_name()
    throws org.omg.WfBase.BaseException;

  public java.lang.String process_key()
    throws org.omg.WfBase.BaseException;

  public java.lang.String process_name()
    throws org.omg.WfBase.BaseException;

  /**
   * The manager name and version hold whatever ejbCreate received.
   */
  public java.lang.String process_mgr_name()
    throws org.omg.WfBase.BaseException;

  public java.lang.String process_mgr_version()
    throws org.omg.WfBase.BaseException;
}
