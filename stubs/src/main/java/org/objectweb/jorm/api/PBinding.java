// Stand-in for the EJB server's persistence layer (binding), written from what the project's classes call.
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

/**
 * Ties one persistent object (read and written through its PAccessor) to its row. The conn
 * arguments are what MedorFactory.getConnection gives.
 */
public interface PBinding {

    void init(PClassMapping pcm) throws PException;

    void bind(PName pn) throws PException;

    void unbind() throws PException;

    PName export(Object conn) throws PException;

    PName export(Object conn, Object hints) throws PException;

    void unexport(Object conn) throws PException;

    boolean exist(Object conn) throws PException;

    void read(Object conn, PAccessor pa) throws PException;

    void read(Object conn, PAccessor pa, Object txContext) throws PException;

    void write(Object conn, PAccessor pa) throws PException;

    PName getPName();

    byte getStatus();

    PClassMapping getPClassMapping();
}
