package org.omg.WorkflowModel;

/**
 * Thrown when the source of an audit event cannot be found.
 */
public final class SourceNotAvailable extends java.lang.Exception {
}
