// Stand-in for the EJB server's persistence layer (gen class properties), written from what the project's classes call.
package org.objectweb.jorm.genclass.api;

import org.objectweb.jorm.type.api.PType;

/**
 * What the owning class mapping says about one of its gen classes (a collection field): the
 * fields that identify the collection (the owner's key), index and hold its elements.
 */
public interface GenClassProp {

    void setIdentifierDesc(FieldDesc[] fds);

    void setIndexDesc(FieldDesc[] fds);

    void setElemDesc(FieldDesc[] fds);

    void setPType(PType type);
}
