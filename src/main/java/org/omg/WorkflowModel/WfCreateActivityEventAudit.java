package org.omg.WorkflowModel;

/**
 * Audit event of an activity creation. It adds nothing to WfEventAudit.
 */
public interface WfCreateActivityEventAudit extends WfEventAudit
{
}
