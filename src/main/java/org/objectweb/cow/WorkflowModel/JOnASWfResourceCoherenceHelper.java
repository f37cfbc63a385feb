package org.objectweb.cow.WorkflowModel;

/**
 * Get, set, add and remove access to the assignments collection.
 */
public interface JOnASWfResourceCoherenceHelper {

    java.util.Collection jonasGetAssignments();
    void jonasSetAssignments(java.util.Collection jonasObj);
    /**
     * Add and remove take one assignment helper, while get and set exchange the whole collection.
     */
    void jonasAddAssignments(JOnASWfAssignmentCoherenceHelper jonasObj);
    void jonasRemoveAssignments(JOnASWfAssignmentCoherenceHelper jonasObj);

}
