// Stand-in for the EJB server's container (relation collection listener), written from what the project's classes call.
package org.objectweb.jonas_ejb.container.jorm;

/**
 * Told about the changes of a Set, to keep the other side of the relation coherent (the
 * generated *Listener classes).
 */
public interface GenClassListener {

    /** Throws IllegalArgumentException when the element cannot be in the collection. */
    void isLegalElement(GenClassElement gce) throws IllegalArgumentException;

    void gcAdd(GenClassElement gce);

    void gcRemove(GenClassElement gce, boolean cmr);
}
