// Stand-in for the EJB server's persistence layer (missing row), written from what the project's classes call.
package org.objectweb.jorm.api;

/** No row holds the identifier. */
public class PExceptionNoDSI extends PException {

    public PExceptionNoDSI(String msg) {
        super(msg);
    }

    public PExceptionNoDSI(Exception nested) {
        super(nested);
    }

    public PExceptionNoDSI(Exception nested, String msg) {
        super(nested, msg);
    }
}
