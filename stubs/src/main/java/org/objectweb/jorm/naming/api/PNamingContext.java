// Stand-in for the EJB server's persistence layer (naming context), written from what the project's classes call.
package org.objectweb.jorm.naming.api;

import org.objectweb.jorm.api.PException;

/**
 * A name manager that can give a binding a name. The hints say which name: the primary key of
 * a new object, or the name of the bean that owns a relation collection.
 */
public interface PNamingContext extends PNameManager {

    PName export(Object conn, Object binding, Object hints) throws PException;
}
