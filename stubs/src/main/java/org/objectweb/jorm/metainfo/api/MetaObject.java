// Stand-in for the EJB server's persistence layer (meta information), written from what the project's classes call.
package org.objectweb.jorm.metainfo.api;

/**
 * Meta information handed to a mapping's init; none is kept here (init gets null).
 */
public interface MetaObject {
}
