package org.omg.WorkflowModel;

/**
 * Thrown when a state name is not one of the execution object's states.
 */
public final class InvalidState extends java.lang.Exception {
}
