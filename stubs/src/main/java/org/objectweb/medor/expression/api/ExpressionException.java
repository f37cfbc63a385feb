// Stand-in for the EJB server's query layer (expression failure), written from what the project's classes call.
package org.objectweb.medor.expression.api;

import org.objectweb.medor.api.MedorException;

/**
 * A query expression that could not be built.
 */
public class ExpressionException extends MedorException {

    public ExpressionException(String msg) {
        super(msg);
    }
}
