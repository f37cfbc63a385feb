package org.omg.WorkflowModel;

/**
 * Thrown by set_priority for a priority outside the accepted range.
 */
public final class InvalidPriority extends java.lang.Exception {
}
