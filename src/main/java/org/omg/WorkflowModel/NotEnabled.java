package org.omg.WorkflowModel;

/**
 * Thrown by create_process when the process manager is disabled.
 */
public final class NotEnabled extends java.lang.Exception {
}
