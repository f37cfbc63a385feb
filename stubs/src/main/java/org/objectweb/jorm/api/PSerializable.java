// Stand-in for the EJB server's persistence layer (serializable state), written from what the project's classes call.
package org.objectweb.jorm.api;

/**
 * A detached copy of a persistent object's state (the jorm.*Serializable classes).
 */
public interface PSerializable {
}
