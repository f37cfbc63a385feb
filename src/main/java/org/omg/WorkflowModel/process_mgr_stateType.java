/*
 * Fixed set of two process manager states, each an int code paired with one constant; from_int
 * turns a stored code back into that constant.
 */
package org.omg.WorkflowModel;

import java.io.Serializable;

/**
* Java enum class.
* The beans store the code: 0 enabled, 1 disabled.
*/
public final
class process_mgr_stateType
        implements Serializable
{

    /* idl values */

    private static process_mgr_stateType[] values_ = new process_mgr_stateType[2];

    private int value_;

    public static final int _enabled = 0;

    public static final process_mgr_stateType enabled = new process_mgr_stateType(_enabled);

    public static final int _disabled = 1;

    public static final process_mgr_stateType disabled = new process_mgr_stateType(_disabled);


    /**
     * Each constant registers itself in values_ at its code; values_ is declared first, so it
     * already exists when the constants are built.
     */
    protected process_mgr_stateType(int value) {

        values_[value] = this;

        value_ = value;
    }

    public int value() {
        return value_;
    }

    /**
     * No range check: any code but 0 or 1 throws ArrayIndexOutOfBoundsException, where
     * how_closedType answers null.
     */
    public static process_mgr_stateType from_int(int value) {
        return values_[value];
    }


}
