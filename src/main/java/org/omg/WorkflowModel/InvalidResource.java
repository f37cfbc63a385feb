package org.omg.WorkflowModel;

/**
 * Thrown when a resource cannot be assigned.
 */
public final class InvalidResource extends java.lang.Exception {
}
