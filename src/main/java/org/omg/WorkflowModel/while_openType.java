/*
 * Fixed set of two open sub-states, each an int code paired with one constant; from_int turns a
 * stored code back into that constant.
 */
package org.omg.WorkflowModel;

import java.io.Serializable;

/**
* Java enum class.
* The beans store the code: 0 not running, 1 running.
*/
public final
class while_openType
        implements Serializable
{

    /* idl values */

    private static while_openType[] values_ = new while_openType[2];

    private int value_;

    public static final int _not_running = 0;

    public static final while_openType not_running = new while_openType(_not_running);

    public static final int _running = 1;

    public static final while_openType running = new while_openType(_running);


    /**
     * Registration in values_ at the code relies on values_ being initialized before the
     * constants, which its earlier declaration ensures.
     */
    protected while_openType(int value) {

        values_[value] = this;

        value_ = value;
    }

    public int value() {
        return value_;
    }

    /**
     * No range check: a code outside 0 and 1 throws ArrayIndexOutOfBoundsException instead of
     * giving null.
     */
    public static while_openType from_int(int value) {
        return values_[value];
    }


}
