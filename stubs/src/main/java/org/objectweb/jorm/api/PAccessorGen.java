// Stand-in for the EJB server's persistence layer (generic accessor), written from what the project's classes call.
package org.objectweb.jorm.api;

import java.io.Serializable;

import org.objectweb.jorm.naming.api.PName;

/**
 * An accessor reaching the fields by name, for objects without a generated accessor interface.
 */
public interface PAccessorGen extends PAccessor {

    boolean paGetBooleanField(String fn) throws PException;

    void paSetBooleanField(String fn, boolean v) throws PException;

    short paGetShortField(String fn) throws PException;

    void paSetShortField(String fn, short v) throws PException;

    int paGetIntField(String fn) throws PException;

    void paSetIntField(String fn, int v) throws PException;

    long paGetLongField(String fn) throws PException;

    void paSetLongField(String fn, long v) throws PException;

    String paGetStringField(String fn) throws PException;

    void paSetStringField(String fn, String v) throws PException;

    Serializable paGetSerializedField(String fn) throws PException;

    void paSetSerializedField(String fn, Serializable v) throws PException;

    PName paGetRefField(String fn, Object conn) throws PException;

    void paSetRefField(String fn, PName v, Object conn) throws PException;
}
