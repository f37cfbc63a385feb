// Stand-in for the EJB server's container (persistent bean reference), written from what the project's classes call.
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.naming.api.PName;

/**
 * A local or remote object of an entity bean, which knows its persistent name.
 */
public interface PObject {

    PName getPName();
}
