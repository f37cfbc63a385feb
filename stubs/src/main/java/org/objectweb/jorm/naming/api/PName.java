// Stand-in for the EJB server's persistence layer (persistent name), written from what the project's classes call.
package org.objectweb.jorm.naming.api;

/**
 * The identity of a persistent object, or of a bean's relation collection: a string, coded by
 * the manager that made it. A null name stands for "no object".
 */
public interface PName {

    boolean isNull();

    String encodeString() throws PExceptionNaming;

    /** Only the string coding exists here. */
    boolean codingSupported(int coding);

    PNameManager getPNameManager();
}
