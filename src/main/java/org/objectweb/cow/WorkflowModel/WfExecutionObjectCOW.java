/*
 * Adds the timing data of an execution object to WfExecutionObjectImpl: creation, start and end
 * times, start and end deadlines, minimum and maximum time, a duration, and three checked flags.
 * Each is an abstract get/set pair for a subclass or the container to supply. The few concrete
 * methods are snake_case wrappers that delegate straight to those accessors.
 */
package org.objectweb.cow.WorkflowModel;

/**
 * A generic implementation class of WfExecutionObject interface used so
 * as to share implementation between several Cow EJB Bean.
 */


public abstract class WfExecutionObjectCOW extends WfExecutionObjectImpl
{

    public long get_creation_time() {
        return getCreation_time();
    }

    public long get_start_time() {
        return getStart_time();
    }

    /**
     * The value is stored as given; nothing here checks it against the creation or start time.
     */
    public void set_start_deadline(long l) {
        setStart_deadline(l);
    }

    public void set_end_deadline(long l) {
        setEnd_deadline(l);
    }

    public long get_end_deadline() {
        return getEnd_deadline();
    }

    public long get_min_time() {
        return getMin_time();
    }

    public abstract long getDuration();
    public abstract void setDuration(long l);

    public abstract long getMin_time();
    public abstract void setMin_time(long l);

    public abstract long getMax_time();
    public abstract void setMax_time(long l);

    public abstract long getCreation_time() ;
    public abstract void setCreation_time(long l);


    public abstract long getStart_time();
    public abstract void setStart_time(long l);


    public abstract long getEnd_time();
    public abstract void setEnd_time(long l);


    public abstract long getStart_deadline();
    public abstract void setStart_deadline(long l);


    public abstract long getEnd_deadline();
    public abstract void setEnd_deadline(long l);


    public abstract boolean getStart_deadline_checked();
    public abstract void setStart_deadline_checked(boolean b);

    public abstract boolean getEnd_deadline_checked();
    public abstract void setEnd_deadline_checked(boolean b);


    public abstract boolean getMax_time_checked();
    public abstract void setMax_time_checked(boolean b);

}
