package org.omg.WorkflowModel;

/**
 * Thrown by resume when the execution object is not suspended.
 */
public final class NotSuspended extends java.lang.Exception {
}
