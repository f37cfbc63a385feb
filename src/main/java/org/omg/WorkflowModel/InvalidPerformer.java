package org.omg.WorkflowModel;

/**
 * Thrown by a requester when an event comes from a process it does not know.
 */
public final class InvalidPerformer extends java.lang.Exception {
}
