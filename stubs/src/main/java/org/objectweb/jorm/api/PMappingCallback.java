// Stand-in for the EJB server's persistence layer (mapper given to init), written from what the project's classes call.
package org.objectweb.jorm.api;

/**
 * The mapper as a class mapping's init sees it.
 */
public interface PMappingCallback extends PMapper {
}
