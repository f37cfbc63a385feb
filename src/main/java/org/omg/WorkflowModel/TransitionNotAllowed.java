package org.omg.WorkflowModel;

/**
 * Thrown when the object will not move to the requested state.
 */
public final class TransitionNotAllowed extends java.lang.Exception {
}
