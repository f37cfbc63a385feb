// Stand-in for the EJB server's query layer (row), written from what the project's classes call.
package org.objectweb.medor.tuple.api;

import org.objectweb.medor.api.MedorException;

/**
 * One row of a query; columns are numbered from 1.
 */
public interface Tuple {

    Object getObject(int i) throws MedorException;

    String getString(int i) throws MedorException;

    long getLong(int i) throws MedorException;

    int getInt(int i) throws MedorException;

    short getShort(int i) throws MedorException;

    boolean getBoolean(int i) throws MedorException;

    /** False when the column is SQL NULL. */
    boolean isDefined(int i) throws MedorException;
}
