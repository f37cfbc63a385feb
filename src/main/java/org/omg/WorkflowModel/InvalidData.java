package org.omg.WorkflowModel;

/**
 * Thrown when context or result data do not fit the execution object.
 */
public final class InvalidData extends java.lang.Exception {
}
