package org.omg.WorkflowModel;

/**
 * Thrown when a process cannot be started.
 */
public final class CannotStart extends java.lang.Exception {
}
