package org.objectweb.cow.WorkflowModel.exception;

/**
 * <B>AlreadyWaiting</B> est l'exception levée par waiting() lorsque le processus,
 * l'activité ou la tâche est déjà dans l'état open.not_running.waiting.
 */
public final class AlreadyWaiting extends java.lang.Exception {
}
