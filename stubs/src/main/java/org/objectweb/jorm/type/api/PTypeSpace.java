// Stand-in for the EJB server's persistence layer (type space), written from what the project's classes call.
package org.objectweb.jorm.type.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The primitive types, and the class types that the mappings create by name.
 */
public class PTypeSpace {

    public static final int TYPECODE_BOOLEAN = 0;
    public static final int TYPECODE_SHORT = 1;
    public static final int TYPECODE_INT = 2;
    public static final int TYPECODE_LONG = 3;
    public static final int TYPECODE_STRING = 4;
    public static final int TYPECODE_SERIALIZED = 5;
    public static final int TYPECODE_REFERENCE = 6;

    public static final PType BOOLEAN = new PType(TYPECODE_BOOLEAN, "boolean");
    public static final PType SHORT = new PType(TYPECODE_SHORT, "short");
    public static final PType INT = new PType(TYPECODE_INT, "int");
    public static final PType LONG = new PType(TYPECODE_LONG, "long");
    public static final PType STRING = new PType(TYPECODE_STRING, "string");
    public static final PType SERIALIZED = new PType(TYPECODE_SERIALIZED, "serialized");
    public static final PType REFTOP = new PType(TYPECODE_REFERENCE, "reference");

    private final Map types = new HashMap();

    /** The type of a persistent class; the super types are always empty here. */
    public synchronized PType createPType(String jormName, String[][] superTypes) {
        PType t = (PType) types.get(jormName);
        if (t == null) {
            t = new PType(TYPECODE_REFERENCE, jormName);
            types.put(jormName, t);
        }
        return t;
    }

    /** The type of a collection (e.g. java.util.Collection) of elemClass objects. */
    public PType createPType(String[] collectionTypes, String elemClass, String[][] superTypes) {
        return createPType(collectionTypes[0] + "<" + elemClass + ">", superTypes);
    }
}
