package org.omg.WorkflowModel;

/**
 * Thrown when the execution object cannot be suspended.
 */
public final class CannotSuspend extends java.lang.Exception {
}
