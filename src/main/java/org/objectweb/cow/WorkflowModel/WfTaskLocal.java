/*
 * Declares the local view of a workflow task bean: reading and changing its state, and moving it
 * through start, suspend, resume, waiting, terminate, abort and complete. It also exchanges
 * context and result as name-value arrays and exposes the task's timing figures and event history.
 * Most operations declare BaseException plus the OMG workflow exceptions for their specific
 * failures. Start, waiting, set_workitem_key and the timing and deadline methods declare no
 * BaseException.
 */
package org.objectweb.cow.WorkflowModel;

/**
 * Component interface for Enterprise Bean: WfTask
 */
public interface WfTaskLocal extends org.objectweb.cow.WorkflowModel.WfExecutionObject
{
    public String[] valid_states()
        throws org.omg.WfBase.BaseException;

    public org.omg.WfBase.NameValue[] process_context()
        throws org.omg.WfBase.BaseException;

    /**
     * Besides BaseException, callers must handle InvalidData and UpdateNotAllowed when setting the
     * process context.
     */
    public void set_process_context(org.omg.WfBase.NameValue[] additional_context)
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.InvalidData, 
               org.omg.WorkflowModel.UpdateNotAllowed;

    public String state()
        throws org.omg.WfBase.BaseException;

    /**
     * The target state is passed as a plain string, and a failed change is reported as either
     * InvalidState or TransitionNotAllowed.
     */
    public void change_state(String state)
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.InvalidState, 
               org.omg.WorkflowModel.TransitionNotAllowed;

    public void set_workitem_key(String wi_key);

    /**
     * Unlike the other lifecycle operations, start declares no BaseException, only AlreadyRunning.
     */
    public void start()
        throws org.omg.WorkflowModel.AlreadyRunning;

    public void resume()
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.CannotResume, 
               org.omg.WorkflowModel.NotRunning, 
               org.omg.WorkflowModel.NotSuspended;

    public void suspend()
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.AlreadySuspended, 
               org.omg.WorkflowModel.CannotSuspend, 
               org.omg.WorkflowModel.NotRunning;

    /**
     * The already-waiting case uses this project's own exception type rather than one from the OMG
     * workflow model.
     */
    public void waiting()
        throws org.objectweb.cow.WorkflowModel.exception.AlreadyWaiting, 
               org.omg.WorkflowModel.NotRunning;

    public void terminate()
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.CannotStop, 
               org.omg.WorkflowModel.NotRunning;

    public void abort()
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.CannotStop, 
               org.omg.WorkflowModel.NotRunning;

    public void complete()
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.CannotComplete;

    public org.omg.WorkflowModel.WfActivity container()
        throws org.omg.WfBase.BaseException;

    /**
     * Reading the result may fail with ResultNotAvailable, while set_result declares InvalidData
     * instead.
     */
    public org.omg.WfBase.NameValue[] result()
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.ResultNotAvailable;

    public void set_result(org.omg.WfBase.NameValue[] result)
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.InvalidData;

    /**
     * These three notifications take no arguments, return nothing and declare no checked
     * exceptions.
     */
    public void startDeadLineReached();

    public void endDeadLineReached();

    public void maxTimeReached();

   /**
    * Several timing values are declared under two names, such as get_start_time and getStart_time,
    * or get_min_time and getMin_time, so an implementation has to provide both forms.
    */
   public long get_creation_time();

   public long get_start_time();

   public void set_start_deadline(long time);

   public void set_end_deadline(long time);

   public long get_end_deadline();

   public long get_min_time();

   public long getDuration();
    public  long getMin_time();
    public  long getMax_time();
    public  long getCreation_time();
    public  long getStart_time();
    public  long getEnd_time();
    public  long getStart_deadline();
    public  long getEnd_deadline();
    public  boolean getStart_deadline_checked();
    public  boolean getEnd_deadline_checked();
    public  boolean getMax_time_checked();
    public org.omg.WorkflowModel.workflow_stateType workflow_state()
        throws org.omg.WfBase.BaseException;

    public org.omg.WorkflowModel.while_openType while_open()
        throws org.omg.WfBase.BaseException;

    public org.omg.WorkflowModel.why_not_runningType why_not_running()
        throws org.omg.WfBase.BaseException;

    public org.omg.WorkflowModel.how_closedType how_closed()
        throws org.omg.WfBase.BaseException;

    public String name()
        throws org.omg.WfBase.BaseException;

    public void set_name(String name)
        throws org.omg.WfBase.BaseException;

    public String key()
        throws org.omg.WfBase.BaseException;

    public String description()
        throws org.omg.WfBase.BaseException;

    public void set_description(String description)
        throws org.omg.WfBase.BaseException;

    public short priority()
        throws org.omg.WfBase.BaseException;

    public void set_priority(short priority)
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.InvalidPriority, 
               org.omg.WorkflowModel.UpdateNotAllowed;

    /**
     * The three history readers may fail with HistoryNotAvailable, whereas is_member_of_history
     * declares only BaseException.
     */
    public long how_many_history()
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.HistoryNotAvailable;

    public org.omg.WorkflowModel.WfEventAuditIterator get_iterator_history(String history_type, org.omg.WfBase.NameValue[] constraint)
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.HistoryNotAvailable;

    public org.omg.WorkflowModel.WfEventAudit[] get_sequence_history(long max)
        throws org.omg.WfBase.BaseException, 
               org.omg.WorkflowModel.HistoryNotAvailable;

    public boolean is_member_of_history(org.omg.WorkflowModel.WfExecutionObject execution_object)
        throws org.omg.WfBase.BaseException;

    /**
     * Unlike the long-valued timing accessors above, this one returns an OMG TimeBase UtcT.
     */
    public org.omg.TimeBase.UtcT last_state_time()
        throws org.omg.WfBase.BaseException;



}
