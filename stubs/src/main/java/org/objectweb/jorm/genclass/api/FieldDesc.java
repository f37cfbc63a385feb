// Stand-in for the EJB server's persistence layer (gen class field description), written from what the project's classes call.
package org.objectweb.jorm.genclass.api;

/**
 * One field of a gen class: part of its identifier, index or element.
 */
public class FieldDesc {
}
