package org.omg.WorkflowModel;

/**
 * Thrown when the requester of a process may not be replaced.
 */
public final class CannotChangeRequester extends java.lang.Exception {
}
