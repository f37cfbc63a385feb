package org.omg.WorkflowModel;

/**
 * Thrown by release when the resource does not hold the assignment.
 */
public final class NotAssigned extends java.lang.Exception {
}
