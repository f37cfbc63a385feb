// Stand-in for the EJB server's persistence layer (I/O failure), written from what the project's classes call.
package org.objectweb.jorm.api;

/** The data store could not be read or written. */
public class PExceptionIO extends PException {

    public PExceptionIO(String msg) {
        super(msg);
    }

    public PExceptionIO(Exception nested) {
        super(nested);
    }

    public PExceptionIO(Exception nested, String msg) {
        super(nested, msg);
    }
}
