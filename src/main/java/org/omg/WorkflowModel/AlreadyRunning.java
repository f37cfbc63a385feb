package org.omg.WorkflowModel;

/**
 * Thrown by start when the execution object is already running.
 */
public final class AlreadyRunning extends java.lang.Exception {

    public AlreadyRunning() {
    }

    /**
     * The message is the one getMessage returns.
     */
    public AlreadyRunning(String message) {
        super(message);
    }
}
