// Stand-in for the EJB server's query layer (prefetch cache), written from what the project's classes call.
package org.objectweb.medor.eval.prefetch.api;

import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.tuple.api.Tuple;

/**
 * Rows read ahead, by name. No mapper here has one (getPrefetchCache() is null).
 */
public interface PrefetchCache {

    Tuple getPrefetchTuple(PName pn, PClassMapping pcm, Object txContext) throws MedorException;
}
