package org.omg.WorkflowModel;

/**
 * Thrown when the result of an execution object cannot be given yet.
 */
public final class ResultNotAvailable extends java.lang.Exception {
}
