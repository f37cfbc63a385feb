package org.omg.WorkflowModel;

/**
 * Thrown when the value may not be changed.
 */
public final class UpdateNotAllowed extends java.lang.Exception {
}
