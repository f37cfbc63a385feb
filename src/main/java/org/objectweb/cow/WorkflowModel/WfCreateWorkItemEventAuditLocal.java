package org.objectweb.cow.WorkflowModel;

import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.SourceNotAvailable;

/**
 ** The Local Interface for the "WfCreateWorkItemEventAudit" Enterprise Bean.
 ** The "WfCreateWorkItemEventAudit" Enterprise Bean stores the audit information when a WorkItem is created.
 **/
public interface WfCreateWorkItemEventAuditLocal extends WfEventAudit {
  /**
   ** Get the Id for this Entity Bean instance.
   ** This method is equivilant to the EJB method 
   ** EJBLocalObject.getPrimaryKey(). It is specifically provided here so
   ** clients can directly access the value of the Id without having to narrow
   ** the type of the object.
   **/
  public String getIdWfCreateWorkItemEventAudit();
  /**
   ** Get the task id for this bean instance.
   */
  public String getTask_id();
  /**
   ** Get the user id for this bean instance.
   */
  public String getUser_id();
  
  /* WfEventAudit interface */
  public WfExecutionObject source_local() throws BaseException,
                                                 SourceNotAvailable;
  /**
   * Declared again beside the inherited WfEventAudit methods so this interface lists the full
   * audit contract; the signatures must stay identical to the parent's.
   */
  public UtcT time_stamp() throws BaseException;
  public java.lang.String event_type() throws BaseException;
  public java.lang.String activity_key() throws BaseException;
  public java.lang.String activity_name() throws BaseException;
  public java.lang.String process_key() throws BaseException;
  public java.lang.String process_name() throws BaseException;
  public java.lang.String process_mgr_name() throws BaseException;
  public java.lang.String process_mgr_version() throws BaseException;
}
