// Stand-in for the EJB server's persistence layer (base exception), written from what the project's classes call.
package org.objectweb.jorm.api;

/**
 * Persistence failure, possibly wrapping the exception that caused it.
 */
public class PException extends Exception {

    private Exception nested;

    public PException(String msg) {
        super(msg);
    }

    public PException(Exception nested) {
        super(nested == null ? null : nested.toString(), nested);
        this.nested = nested;
    }

    public PException(Exception nested, String msg) {
        super(msg, nested);
        this.nested = nested;
    }

    public Exception getNestedException() {
        return nested;
    }
}
