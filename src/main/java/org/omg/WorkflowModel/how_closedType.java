package org.omg.WorkflowModel;

import java.io.Serializable;

/**
* Java enum class.
* The beans store the code: 0 completed, 1 terminated, 2 aborted.
*/
public final
class how_closedType
        implements Serializable
{

    /* idl values */

    private static how_closedType[] values_ = new how_closedType[3];

    private int value_;

    public static final int _completed = 0;

    public static final how_closedType completed = new how_closedType(_completed);

    public static final int _terminated = 1;

    public static final how_closedType terminated = new how_closedType(_terminated);

    public static final int _aborted = 2;

    public static final how_closedType aborted = new how_closedType(_aborted);


    /**
     * values_ is declared above the constants. Static fields initialize in textual order, so
     * moving it below them would make the constructor throw NullPointerException.
     */
    protected how_closedType(int value) {

        // The array must hold one slot per constant; adding a constant needs a larger array.
        values_[value] = this;

        value_ = value;
    }

    public int value() {
        return value_;
    }

    public static how_closedType from_int(int value) {
        // An object that is still open keeps the stored code 3, which names no way of closing:
        // it reads as null rather than failing.
        if (value < 0 || value >= values_.length) {
            return null;
        }
        // Each code maps to a single shared instance, so results can be compared with ==.
        return values_[value];
    }


}
