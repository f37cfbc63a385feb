package org.omg.WorkflowModel;

/**
 * Thrown when the operation needs an open execution object and it is not.
 */
public final class NotRunning extends java.lang.Exception {
}
