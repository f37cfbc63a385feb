package org.omg.WfBase;

/**
 * Thrown by an iterator when the query expression it is given cannot be used.
 */
public final class InvalidQuery extends java.lang.Exception {
}
