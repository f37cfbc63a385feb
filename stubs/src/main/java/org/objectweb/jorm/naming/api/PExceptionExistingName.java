// Stand-in for the EJB server's persistence layer (existing name), written from what the project's classes call.
package org.objectweb.jorm.naming.api;

/** The name is already exported. */
public class PExceptionExistingName extends PExceptionNaming {

    public PExceptionExistingName(String msg) {
        super(msg);
    }

    public PExceptionExistingName(Exception nested) {
        super(nested);
    }

    public PExceptionExistingName(Exception nested, String msg) {
        super(nested, msg);
    }
}
