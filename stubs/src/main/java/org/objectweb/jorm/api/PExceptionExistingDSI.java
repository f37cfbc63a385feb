// Stand-in for the EJB server's persistence layer (existing row), written from what the project's classes call.
package org.objectweb.jorm.api;

/** A row already holds the identifier. */
public class PExceptionExistingDSI extends PException {

    public PExceptionExistingDSI(String msg) {
        super(msg);
    }

    public PExceptionExistingDSI(Exception nested) {
        super(nested);
    }

    public PExceptionExistingDSI(Exception nested, String msg) {
        super(nested, msg);
    }
}
