package org.objectweb.cow.WorkflowModel;

/**
 * Accessors for the container-managed relation to the process manager, used to keep both sides
 * consistent.
 */
public interface JOnASWfProcessModelCoherenceHelper {
    /**
     * Get the jonasCMRField0 cmr field.
     */
    public org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper jonasGetJonasCMRWfProcessMgr_to_WfProcessModel();

    /**
     * Set the jonasCMRField0 cmr field.
     */
    public void jonasSetJonasCMRWfProcessMgr_to_WfProcessModel(org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper jonasCMRField0);

}
