// Stand-in for the EJB server's persistence layer (class meta information), written from what the project's classes call.
package org.objectweb.jorm.metainfo.api;

/**
 * Meta information of a persistent class.
 */
public interface Class extends MetaObject {
}
