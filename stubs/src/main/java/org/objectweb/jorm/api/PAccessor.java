// Stand-in for the EJB server's persistence layer (accessor), written from what the project's classes call.
package org.objectweb.jorm.api;

/**
 * The object whose fields a binding reads and writes (the concrete bean).
 */
public interface PAccessor {

    Object getMemoryInstance();
}
