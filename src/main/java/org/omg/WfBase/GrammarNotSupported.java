package org.omg.WfBase;

/**
 * Thrown by an iterator when the named query grammar is not one it understands.
 */
public final class GrammarNotSupported extends java.lang.Exception {
}
