// Stand-in for the EJB server's query layer (query parameter), written from what the project's classes call.
package org.objectweb.medor.expression.lib;

import org.objectweb.jorm.type.api.PType;
import org.objectweb.medor.expression.api.ParameterOperand;

/**
 * A typed, named query parameter ("?1", "?2" ...). Parameters are bound in the order of the array
 * handed to MedorFactory.evaluate; the name is not used.
 */
public class BasicParameterOperand implements ParameterOperand {

    private final Object value;

    public BasicParameterOperand(PType type, String name, String value) {
        this.value = value;
    }

    public BasicParameterOperand(PType type, String name, long value) {
        this.value = Long.valueOf(value);
    }

    public Object getValue() {
        return value;
    }
}
