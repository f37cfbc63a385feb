package org.omg.WfBase;

import java.io.Serializable;

/**
 * One named value of a process context or an activity result. It travels in remote calls, so it
 * is serializable, and its value should be too.
 */
public final class NameValue implements Serializable {

    public String the_name;

    /**
     * Remote calls serialize it, so a value that cannot be serialized makes the call fail.
     */
    public Object the_value;

    public NameValue(String the_name, Object the_value) {
        this.the_name = the_name;
        this.the_value = the_value;
    }
}
