// Stand-in for the EJB server's persistence layer (naming error), written from what the project's classes call.
package org.objectweb.jorm.naming.api;

/** A name could not be coded, decoded or exported. */
public class PExceptionNaming extends org.objectweb.jorm.api.PException {

    public PExceptionNaming(String msg) {
        super(msg);
    }

    public PExceptionNaming(Exception nested) {
        super(nested);
    }

    public PExceptionNaming(Exception nested, String msg) {
        super(nested, msg);
    }
}
