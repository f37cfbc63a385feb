// Stand-in for the EJB server's persistence layer (type), written from what the project's classes call.
package org.objectweb.jorm.type.api;

/**
 * A field or class type: a type code for primitive types, a JORM class name for classes and
 * collections. No class here has sub types.
 */
public class PType {

    private final int typeCode;
    private final String jormName;

    PType(int typeCode, String jormName) {
        this.typeCode = typeCode;
        this.jormName = jormName;
    }

    public int getTypeCode() {
        return typeCode;
    }

    public String getJormName() {
        return jormName;
    }

    public PType[] getDirectSubTypes() {
        return new PType[0];
    }
}
