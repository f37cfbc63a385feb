package org.omg.WfBase;

/**
 * Thrown by an iterator when the names given for a query do not fit its expression.
 */
public final class NameMismatch extends java.lang.Exception {
}
