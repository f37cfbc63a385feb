// Stand-in for the EJB server's persistence layer (prefetched rows), written from what the project's classes call.
package org.objectweb.jorm.api;

import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.eval.prefetch.api.PrefetchBuffer;

/**
 * The rows of a prefetching extent query.
 */
public interface PPrefetchTupleCollection {

    boolean next() throws MedorException;

    PrefetchBuffer getPrefetchBuffer();
}
