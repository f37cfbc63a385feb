package org.omg.WorkflowModel;

/**
 * Thrown when an activity cannot be completed.
 */
public final class CannotComplete extends java.lang.Exception {
}
