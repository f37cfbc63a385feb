package org.omg.WorkflowModel;

/**
 * Thrown by create_process when no requester is given.
 */
public final class RequesterRequired extends java.lang.Exception {
}
