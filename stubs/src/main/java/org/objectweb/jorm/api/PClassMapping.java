// Stand-in for the EJB server's persistence layer (class mapping), written from what the project's classes call.
package org.objectweb.jorm.api;

import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;

/**
 * The mapping of a persistent class (the generated jorm.rdb.*Mapping) or of a relation
 * collection (a gen class) to its tables.
 */
public interface PClassMapping {

    String getClassName();

    PMapper getPMapper();

    PBinder getPBinder();

    PBinding createPBinding() throws PException;

    /** The coder of the references held in a field. */
    PNameCoder getPNameCoder(String fieldName);

    /** The gen class holding a collection field. */
    PClassMapping getGenClassMapping(String fieldName);

    void init(PMappingCallback mapper, MetaObject mo) throws PException;

    PNameIterator getPNameIterator(Object conn, boolean withSubTypes, boolean prefetching, Object ctx) throws PException;

    /**
     * What a mapping asks the mapper in configureRefFields: the coders of its reference fields
     * (a class name, or a collection type) and the gen classes of its collection fields.
     */
    interface ReferenceConfigurator {

        PNameCoder getPNameCoder(String className, String fieldName, String referencedClass) throws PException;

        PNameCoder getPNameCoder(String className, String fieldName, String[] collectionTypes) throws PException;

        PClassMapping getGenClassMapping(String className, String fieldName, String[] collectionTypes, String elemClass) throws PException;
    }
}
