// Stand-in for the EJB server's persistence layer (string name), written from what the project's classes call.
package org.objectweb.jorm.naming.lib;

import java.io.Serializable;

import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameManager;

/**
 * A name made of its encoded string; a null string is the null name. Two names are equal when
 * their strings are.
 */
public class BasicPName implements PName, Serializable {

    private final String value;
    private final transient PNameManager manager;

    public BasicPName(String value, PNameManager manager) {
        this.value = value;
        this.manager = manager;
    }

    public boolean isNull() {
        return value == null;
    }

    public String encodeString() throws PExceptionNaming {
        return value;
    }

    public boolean codingSupported(int coding) {
        return true;
    }

    public PNameManager getPNameManager() {
        return manager;
    }

    public boolean equals(Object o) {
        if (!(o instanceof BasicPName)) {
            return false;
        }
        String v = ((BasicPName) o).value;
        return value == null ? v == null : value.equals(v);
    }

    public int hashCode() {
        return value == null ? 0 : value.hashCode();
    }

    public String toString() {
        return value == null ? "<null name>" : value;
    }
}
