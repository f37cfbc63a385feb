package org.omg.WfBase;

import java.io.Serializable;

/**
 * Describes one entry of a context or result signature: the attribute's name and the name of its
 * data type.
 */
public final class NameValueInfo implements Serializable {

    public String attribute_name;

    /**
     * Holds the type's name as text; nothing here checks it.
     */
    public String type_name;

    public NameValueInfo(String attribute_name, String type_name) {
        this.attribute_name = attribute_name;
        this.type_name = type_name;
    }
}
