// Stand-in for the EJB server's container (relation collection element), written from what the project's classes call.
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.naming.api.PName;

/**
 * An element of a Set: the related bean's local object and its persistent name.
 */
public class GenClassElement {

    public PName pname;
    public Object value;

    public GenClassElement(PName pname, Object value) {
        this.pname = pname;
        this.value = value;
    }
}
