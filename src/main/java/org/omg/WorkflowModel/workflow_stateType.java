/*
 * Fixed set of two top-level states, open and closed, each an int code with one constant; from_int
 * turns a stored code back into that constant.
 */
package org.omg.WorkflowModel;

import java.io.Serializable;

/**
* Java enum class.
* The beans store the code: 0 open, 1 closed.
*/
public final
class workflow_stateType
        implements Serializable
{

    /* idl values */

    private static workflow_stateType[] values_ = new workflow_stateType[2];

    private int value_;

    public static final int _open = 0;

    public static final workflow_stateType open = new workflow_stateType(_open);

    public static final int _closed = 1;

    public static final workflow_stateType closed = new workflow_stateType(_closed);


    /**
     * The constant stores itself in values_ at its code, which needs values_ initialized first, as
     * its earlier declaration ensures.
     */
    protected workflow_stateType(int value) {

        values_[value] = this;

        value_ = value;
    }

    public int value() {
        return value_;
    }

    /**
     * No range check: from_int(1) gives closed, but a code such as 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static workflow_stateType from_int(int value) {
        return values_[value];
    }


}
