// Stand-in for the EJB server's persistence layer (SQL adapter failure), written from what the project's classes call.
package org.objectweb.jorm.mapper.rdb.adapter.api;

/**
 * A type without an SQL counterpart, or a value that could not be converted.
 */
public class RdbAdapterException extends Exception {

    public RdbAdapterException(String msg) {
        super(msg);
    }
}
