// Stand-in for the EJB server's persistence layer (name manager), written from what the project's classes call.
package org.objectweb.jorm.naming.api;

/**
 * The coder that made a name (PName.getPNameManager()).
 */
public interface PNameManager extends PNameCoder {
}
