package org.objectweb.cow.WorkflowModel;

import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;
import org.omg.WorkflowModel.SourceNotAvailable;

/**
 ** The Local Interface for the "WfDataEventAudit" Enterprise Bean.
 ** The "WfDataEventAudit" Enterprise Bean stores the audit information when a workflow object is modified.
 **/
public interface WfDataEventAuditLocal extends WfEventAudit {
  /* WfEventAudit interface */
  public NameValue[] old_data() throws BaseException;
  /**
   * Returns the values after the change; like old_data, these are not container-managed fields.
   */
  public NameValue[] new_data() throws BaseException;
  
  /**
   * Comes from WfEventAuditImpl, which tries the process key and then the activity key.
   */
  public WfExecutionObject source_local() throws BaseException,
												 SourceNotAvailable;
  public UtcT time_stamp() throws BaseException;
  public java.lang.String event_type() throws BaseException;
  public java.lang.String activity_key() throws BaseException;
  public java.lang.String activity_name() throws BaseException;
  public java.lang.String process_key() throws BaseException;
  public java.lang.String process_name() throws BaseException;
  public java.lang.String process_mgr_name() throws BaseException;
  public java.lang.String process_mgr_version() throws BaseException;
}
