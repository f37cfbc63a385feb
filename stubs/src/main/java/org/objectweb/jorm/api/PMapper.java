// Stand-in for the EJB server's persistence layer (mapper), written from what the project's classes call.
package org.objectweb.jorm.api;

import org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;

/**
 * Holds the class mappings of one data store.
 */
public interface PMapper {

    PClassMapping lookup(String jormClassName);

    PTypeSpace getPTypeSpace();

    RdbPMappingStructuresManager getPMappingStructuresManager();

    /** Null here: nothing is prefetched. */
    PrefetchCache getPrefetchCache();
}
