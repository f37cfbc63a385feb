// Stand-in for the EJB server's container (primary key coder), written from what the project's classes call.
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/**
 * Turns a bean's primary key into its persistent name and back (the generated homes).
 */
public interface Coder {

    PName decode(Object pk) throws PException, UnsupportedOperationException;

    Object encode(PName pn) throws PException, UnsupportedOperationException;
}
