package org.omg.WorkflowModel;

import java.io.Serializable;

/**
* Java enum class.
* The beans store the code: 0 not started, 1 suspended, 2 waiting (the state a
* task enters before its minimum time has elapsed).
*/
public final
class why_not_runningType
        implements Serializable
{

    /* idl values */

    private static why_not_runningType[] values_ = new why_not_runningType[3];

    private int value_;

    public static final int _not_started = 0;

    public static final why_not_runningType not_started = new why_not_runningType(_not_started);

    public static final int _suspended = 1;

    public static final why_not_runningType suspended = new why_not_runningType(_suspended);

    public static final int _waiting = 2;

    public static final why_not_runningType waiting = new why_not_runningType(_waiting);


    /**
     * values_ must stay declared above the constants, since static fields initialize in textual
     * order.
     */
    protected why_not_runningType(int value) {

        values_[value] = this;

        value_ = value;
    }

    public int value() {
        return value_;
    }

    /**
     * A code outside 0..2 throws ArrayIndexOutOfBoundsException rather than returning null, unlike
     * how_closedType.from_int.
     */
    public static why_not_runningType from_int(int value) {
        return values_[value];
    }


}
