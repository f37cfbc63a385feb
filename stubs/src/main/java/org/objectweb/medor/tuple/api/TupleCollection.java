// Stand-in for the EJB server's query layer (query result), written from what the project's classes call.
package org.objectweb.medor.tuple.api;

import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.api.TupleStructure;

/**
 * The rows of a query. Unless it is empty, it starts on its first row; next() moves to the
 * following one and tells whether there is one.
 */
public interface TupleCollection {

    boolean isEmpty() throws MedorException;

    Tuple getTuple() throws MedorException;

    boolean next() throws MedorException;

    boolean isLast() throws MedorException;

    TupleStructure getMetaData() throws MedorException;

    void close() throws MedorException;
}
