// Stand-in for the EJB server's persistence layer (protocol error), written from what the project's classes call.
package org.objectweb.jorm.api;

/** An operation not allowed in the binding's state, or a wrong argument. */
public class PExceptionProtocol extends PException {

    public PExceptionProtocol(String msg) {
        super(msg);
    }

    public PExceptionProtocol(Exception nested) {
        super(nested);
    }

    public PExceptionProtocol(Exception nested, String msg) {
        super(nested, msg);
    }
}
