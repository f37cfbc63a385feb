package org.omg.WorkflowModel;

/**
 * Thrown by create_process when the requester cannot be used.
 */
public final class InvalidRequester extends java.lang.Exception {
}
