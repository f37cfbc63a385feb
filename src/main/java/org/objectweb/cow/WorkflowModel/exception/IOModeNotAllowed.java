package org.objectweb.cow.WorkflowModel.exception;

/**
 * <B>IOModeNotAllowed</B> est l'exception levée lors d'une opération qui n'est
 * pas autorisée pour le paramètre de l'étape donnée, en raison de sa direction d' E /
 *S.
 */
public final class IOModeNotAllowed extends java.lang.Exception {
}
