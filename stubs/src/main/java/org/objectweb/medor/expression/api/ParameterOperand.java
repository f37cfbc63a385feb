// Stand-in for the EJB server's query layer (query parameter), written from what the project's classes call.
package org.objectweb.medor.expression.api;

/**
 * A value bound to a query's parameter.
 */
public interface ParameterOperand {

    /** The value (a String, or a Long for the long parameters). */
    Object getValue();
}
