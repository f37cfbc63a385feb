// Stand-in for the EJB server's query layer (base exception), written from what the project's classes call.
package org.objectweb.medor.api;

/**
 * Query failure, possibly wrapping the exception that caused it.
 */
public class MedorException extends Exception {

    private Exception nested;

    public MedorException(String msg) {
        super(msg);
    }

    public MedorException(Exception nested) {
        super(nested == null ? null : nested.toString(), nested);
        this.nested = nested;
    }

    public MedorException(String msg, Exception nested) {
        super(msg, nested);
        this.nested = nested;
    }

    public Exception getNestedException() {
        return nested;
    }
}
