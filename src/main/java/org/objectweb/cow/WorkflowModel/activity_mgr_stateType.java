/*
 * Defines a two-value serializable enum whose constants each store their int code in a shared
 * array, letting from_int map 0 or 1 back to a constant.
 */
package org.objectweb.cow.WorkflowModel;

import java.io.Serializable;

/**
* Java enum class.
*/
public final
class activity_mgr_stateType
        implements Serializable
{

    /* idl values */

    private static activity_mgr_stateType[] values_ = new activity_mgr_stateType[2];

    private int value_;

    public static final int _enabled = 0;

    public static final activity_mgr_stateType enabled = new activity_mgr_stateType(_enabled);

    public static final int _disabled = 1;

    public static final activity_mgr_stateType disabled = new activity_mgr_stateType(_disabled);


    protected activity_mgr_stateType(int value) {

        // This works only because values_ is declared before the constants and so is initialized
        // first; codes outside 0..1 throw ArrayIndexOutOfBoundsException here and in from_int.
        values_[value] = this;

        value_ = value;
    }

    public int value() {
        return value_;
    }

    public static activity_mgr_stateType from_int(int value) {
        return values_[value];
    }


}
