// Stand-in for the EJB server's persistence layer (name coder), written from what the project's classes call.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.type.api.PType;

/**
 * Turns names into strings and back. decodeString(null) and getNull() give the null name;
 * encodeString of a null name gives null.
 */
public interface PNameCoder {

    PName decodeString(String en) throws PExceptionNaming;

    String encodeString(PName pn) throws PExceptionNaming;

    PName getNull();

    PType getPType();

    void setPType(PType pt);
}
