package org.omg.WorkflowModel;

/**
 * Thrown when a suspended execution object cannot be resumed.
 */
public final class CannotResume extends java.lang.Exception {
}
