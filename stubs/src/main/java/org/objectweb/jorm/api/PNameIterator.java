// Stand-in for the EJB server's persistence layer (name iterator), written from what the project's classes call.
package org.objectweb.jorm.api;

import java.util.Iterator;

/**
 * Iterates over names read from the data store.
 */
public interface PNameIterator extends Iterator {

    void close();
}
