/*
 * Declares the container-local view of a single workflow activity: its execution state and
 * transitions, its context and result data, its assignments and event history, its timing limits,
 * and its links to the owning process and to the activity manager. Instances are made through
 * WfActivityLocalHome.create. WfActivityMgrBean.create_activity calls it with the process, the
 * activity key, the manager's own local object and an instance id. Many attributes are declared
 * twice, once in snake_case and once in camelCase, so an implementation must supply both forms.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import org.omg.TimeBase.UtcT;
import org.omg.WorkflowModel.WfAssignment;

/**
 * This is the local interface of the EJB for workflow activities.
 * A workflow activity represents a single step in a running workflow 
 * process.
 *
 */
public interface WfActivityLocal extends WfExecutionObject {
    
    String[] valid_states() throws org.omg.WfBase.BaseException ;

    /**
     * Besides BaseException, callers must handle both InvalidState and TransitionNotAllowed.
     */
    void    change_state(String new_state) throws org.omg.WfBase.BaseException
, org.omg.WorkflowModel.InvalidState, org.omg.WorkflowModel.TransitionNotAllowed ;

    /**
     * idInstance, getIdInstance and set_idInstance are three separate members for the instance id,
     * which is also an argument of WfActivityLocalHome.create.
     */
    String idInstance() ;

    /**
     * Context data is an array of name/value pairs. The manager's context_signature lists the
     * names and types built from its IN and INOUT formal parameters.
     */
    org.omg.WfBase.NameValue[] process_context() throws org.omg.WfBase.BaseException ;

    void    set_process_context(org.omg.WfBase.NameValue[] process_context) throws org.omg.WfBase.BaseException
, org.omg.WorkflowModel.InvalidData, org.omg.WorkflowModel.UpdateNotAllowed ;

    /**
     * WfActivityMgrBean.create_activity passes its own local object as the manager at creation,
     * and setManager lets the link be replaced later.
     */
    WfActivityMgrLocal getManager() ;
    
    void setManager(WfActivityMgrLocal mgr) ;

    /**
     * resume and suspend each declare three state exceptions besides BaseException, so callers
     * must handle the not-running, not-suspended and already-suspended cases separately.
     */
    void   resume() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotResume, org.omg.WorkflowModel.NotRunning, org.omg.WorkflowModel.NotSuspended ;

    void   suspend() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotSuspend, org.omg.WorkflowModel.NotRunning, org.omg.WorkflowModel.AlreadySuspended ;

    /**
     * waiting is the only transition here whose specific exception, AlreadyWaiting, comes from the
     * cow exception package rather than the OMG one.
     */
    void   waiting() throws org.omg.WfBase.BaseException, org.objectweb.cow.WorkflowModel.exception.AlreadyWaiting ;

    void   terminate() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotStop, org.omg.WorkflowModel.NotRunning ;

    void   abort() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotStop, org.omg.WorkflowModel.NotRunning ;

    void set_idInstance(String idInstance);
 
    long      how_many_assignment() throws org.omg.WfBase.BaseException ;

    boolean   is_member_of_assignment(WfAssignment a_wfassignment) throws org.omg.WfBase.BaseException ;

    /**
     * The manager's result_signature, built from OUT and INOUT formal parameters, lists the names
     * and types that go with this result array.
     */
    org.omg.WfBase.NameValue[] result() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.ResultNotAvailable ;

    void    set_result(org.omg.WfBase.NameValue[] result) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.InvalidData ;

    void    complete() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.CannotComplete ;

    /** 
     * This method returns the subprocess which is launched by the activity instance, 
     * if it is a route.
     * All the launched activity are regrouped within the return collection.
     */
    Collection getSubProcess() throws org.omg.WfBase.BaseException ;

    void startSubProcess() throws org.omg.WfBase.BaseException ;

    /** 
     * Does the activity launch sub processes ?
     */
    boolean hasSubflow();

    /** 
     * is it a route?
     */
    boolean isRoute();

    void receive_event(org.objectweb.cow.WorkflowModel.WfEventAudit e) ;

    void addUser(String completionInfo, String actorId) ;
    
    /**
     *Action to do when the deadline is reached
     */
    void deadLineReached();
    /**
     *Action to do when the max time is reached
     */
    void maxTimeReached();
	
    /**
     * For each work item the end deadline is a long and each strategy is a String. The home's
     * time-based finders likewise take a long date.
     */
    long getWorkItemEndDeadLine(String workItem);

    String getWorkItemStartDeadLineStrategy(String workItem);

    String getWorkItemEndDeadLineStrategy(String workItem);

    String getWorkItemMinTimeStrategy(String workItem);

    String getWorkItemMaxTimeStrategy(String workItem);

	String getIdInstance();
	
    /**
     * Returns the reference to the parent workflow process
     */
    WfProcessLocal getContainer() ;

    /**
     * Returns the collection of tasks associated with this activity
     */
    Collection getTasks();

    
    /**
     * get_creation_time, get_start_time, get_end_deadline and get_min_time duplicate camelCase
     * getters below, so both forms must be implemented together.
     */
    long get_creation_time();
	
	long get_start_time();
	
	void set_start_deadline(long deadline);
	
	void set_end_deadline(long deadline);
	
	long get_end_deadline();
	
	long get_min_time();
    
    long getDuration();
	
	long getMin_time();
	
	long getMax_time();
	
	long getCreation_time();
	
	long getStart_time();
	
	long getEnd_time();
	
	long getStart_deadline();
	
	long getEnd_deadline();
	
	/**
	 * Checked flags exist only for the start deadline, the end deadline and the max time; min time
	 * has none.
	 */
	boolean getStart_deadline_checked();
	
	boolean getEnd_deadline_checked();
	
	boolean getMax_time_checked();

    // Attributes from WfExecutionObject

    org.omg.WorkflowModel.workflow_stateType workflow_state() throws org.omg.WfBase.BaseException ;

    org.omg.WorkflowModel.while_openType while_open() throws org.omg.WfBase.BaseException ;

    org.omg.WorkflowModel.why_not_runningType why_not_running() throws org.omg.WfBase.BaseException ;

    org.omg.WorkflowModel.how_closedType how_closed() throws org.omg.WfBase.BaseException ;

    java.lang.String state() throws org.omg.WfBase.BaseException ;

    java.lang.String name() throws org.omg.WfBase.BaseException ;

    void    set_name(java.lang.String name) throws org.omg.WfBase.BaseException ;

    java.lang.String key() throws org.omg.WfBase.BaseException ;

    java.lang.String description() throws org.omg.WfBase.BaseException ;

    void    set_description(java.lang.String description) throws org.omg.WfBase.BaseException ;

    short   priority() throws org.omg.WfBase.BaseException ;

    void   set_priority(short priority) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.InvalidPriority, org.omg.WorkflowModel.UpdateNotAllowed ;

    long      how_many_history() throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.HistoryNotAvailable ;

    org.omg.WorkflowModel.WfEventAuditIterator get_iterator_history(java.lang.String and_or_or, org.omg.WfBase.NameValue[] where) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.HistoryNotAvailable ;

    org.omg.WorkflowModel.WfEventAudit[] get_sequence_history(long how_many) throws org.omg.WfBase.BaseException, org.omg.WorkflowModel.HistoryNotAvailable ;

    boolean   is_member_of_history(org.omg.WorkflowModel.WfExecutionObject an_exec_ob) throws org.omg.WfBase.BaseException ;

    UtcT    last_state_time() throws org.omg.WfBase.BaseException ;

}
