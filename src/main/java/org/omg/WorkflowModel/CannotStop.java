package org.omg.WorkflowModel;

/**
 * Thrown by terminate and abort when the execution object cannot be stopped.
 */
public final class CannotStop extends java.lang.Exception {
}
