// Stand-in for the EJB server's query layer (row structure), written from what the project's classes call.
package org.objectweb.medor.api;

/**
 * The columns of a query's rows.
 */
public interface TupleStructure {

    int getSize();
}
