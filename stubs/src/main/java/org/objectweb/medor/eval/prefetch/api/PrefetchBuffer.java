// Stand-in for the EJB server's query layer (prefetch buffer), written from what the project's classes call.
package org.objectweb.medor.eval.prefetch.api;

import org.objectweb.medor.api.MedorException;

/**
 * Keeps the current row of a prefetching query for later reads.
 */
public interface PrefetchBuffer {

    void addPrefetchTuple() throws MedorException;
}
