// Stand-in for the EJB server's container (home giving objects by name), written from what the project's classes call.
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.naming.api.PName;

/**
 * A home of an entity bean, giving its local (or remote) object of a persistent name.
 */
public interface PObjectHome {

    PObject getPObject(PName pn);
}
