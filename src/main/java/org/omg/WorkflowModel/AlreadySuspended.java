package org.omg.WorkflowModel;

/**
 * Thrown by suspend when the execution object is already suspended.
 */
public final class AlreadySuspended extends java.lang.Exception {
}
