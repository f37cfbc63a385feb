package org.omg.WorkflowModel;

/**
 * Thrown when the history of an execution object cannot be given.
 */
public final class HistoryNotAvailable extends java.lang.Exception {
}
