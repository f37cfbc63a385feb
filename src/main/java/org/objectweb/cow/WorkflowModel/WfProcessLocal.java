package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import org.objectweb.cow.WorkflowModel.exception.AlreadyWaiting;
import org.objectweb.cow.WorkflowModel.metamodel.ModelManager2;
import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;
import org.omg.WorkflowModel.AlreadyRunning;
import org.omg.WorkflowModel.AlreadySuspended;
import org.omg.WorkflowModel.CannotChangeRequester;
import org.omg.WorkflowModel.CannotResume;
import org.omg.WorkflowModel.CannotStart;
import org.omg.WorkflowModel.CannotStop;
import org.omg.WorkflowModel.CannotSuspend;
import org.omg.WorkflowModel.HistoryNotAvailable;
import org.omg.WorkflowModel.InvalidData;
import org.omg.WorkflowModel.InvalidPriority;
import org.omg.WorkflowModel.InvalidState;
import org.omg.WorkflowModel.NotRunning;
import org.omg.WorkflowModel.NotSuspended;
import org.omg.WorkflowModel.ResultNotAvailable;
import org.omg.WorkflowModel.TransitionNotAllowed;
import org.omg.WorkflowModel.UpdateNotAllowed;
import org.omg.WorkflowModel.WfActivity;
import org.omg.WorkflowModel.WfEventAuditIterator;
import org.omg.WorkflowModel.how_closedType;
import org.omg.WorkflowModel.while_openType;
import org.omg.WorkflowModel.why_not_runningType;
import org.omg.WorkflowModel.workflow_stateType;

/**
 * This is the local interface of the EJB for workflow processes.
 * A workflow process is one running instance of a process model, created
 * by its manager for a requester; its steps are the activities.
 *
 */
public interface WfProcessLocal extends WfExecutionObject {

    /**
     * Starts the process; a process that is already running raises AlreadyRunning.
     */
    void start() throws BaseException, CannotStart, AlreadyRunning ;

    /**
     * Output values of the process; ResultNotAvailable is raised when none can be given yet.
     */
    NameValue[] result() throws BaseException, ResultNotAvailable ;

    /**
     * Puts the process into a waiting state; calling it again while already waiting raises
     * AlreadyWaiting.
     */
    void waiting() throws BaseException, AlreadyWaiting ;

    /**
     * Delivers an audit event to this process so it can react to it.
     */
    void receive_event(WfEventAudit event_audit) ;

    /**
     * The manager this process was created through.
     */
    WfProcessMgrLocal get_manager() ;

    void set_manager(WfProcessMgrLocal manager) ;

    ModelManager2 getModelManager() ;

    String idInstance() throws BaseException ;

    void set_idInstance(String idInstance) throws BaseException ;

    /**
     * The time getters return long values; get_creation_time and getCreation_time read the same
     * kind of timestamp under two naming styles.
     */
    long get_start_time() ;

    /**
     * Deadlines are set as long timestamps, in the same form as the time getters return.
     */
    void set_end_deadline(long end_deadline) ;

    long get_creation_time() ;

    void set_start_deadline(long start_deadline) ;

    long getCreation_time() ;

    long getStart_time() ;

    /**
     * Action to do when the max time is reached
     */
    void maxTimeReached() ;

    long get_end_deadline() ;

    long get_min_time() ;

    long getDuration() ;

    long getMin_time() ;

    long getMax_time() ;

    long getStart_deadline() ;

    long getEnd_deadline() ;

    /**
     * The instance model (XML) this process runs.
     */
    String getModelInstance() ;

    /**
     * Changes the requester; CannotChangeRequester is raised when the process refuses it.
     */
    void set_requester(WfRequesterLocal requester) throws BaseException, CannotChangeRequester ;

    long how_many_step() throws BaseException ;

    boolean is_member_of_step(WfActivity member) throws BaseException ;

    /**
     * Returns the collection of activities (WfActivityLocal) of this process.
     */
    Collection getSteps() ;

    /**
     * getRequester and setRequester carry no exceptions. set_requester is the method that can
     * refuse with CannotChangeRequester.
     */
    WfRequesterLocal getRequester() ;

    void setRequester(WfRequesterLocal requester) ;

    /**
     * Actions to do when the start or the end deadline is reached
     */
    void startDeadLineReached() ;

    /**
     * This is the end-deadline counterpart of startDeadLineReached.
     */
    void endDeadLineReached() ;

    /**
     * Is it a root process (not a sub process launched by an activity)?
     */
    boolean isRoot() ;

    // Attributes from WfExecutionObject

    workflow_stateType workflow_state() throws BaseException ;

    while_openType while_open() throws BaseException ;

    why_not_runningType why_not_running() throws BaseException ;

    how_closedType how_closed() throws BaseException ;

    /**
     * Following the OMG workflow model, these are the states that change_state accepts from the
     * current state.
     */
    String[] valid_states() throws BaseException ;

    String state() throws BaseException ;

    /**
     * The two exceptions separate an unknown state (InvalidState) from a move that the current
     * state does not allow (TransitionNotAllowed).
     */
    void change_state(String new_state) throws BaseException, InvalidState, TransitionNotAllowed ;

    String name() throws BaseException ;

    void set_name(String name) throws BaseException ;

    String key() throws BaseException ;

    String description() throws BaseException ;

    void set_description(String description) throws BaseException ;

    NameValue[] process_context() throws BaseException ;

    /**
     * InvalidData and UpdateNotAllowed separate a bad context from one that may not be changed in
     * the current state.
     */
    void set_process_context(NameValue[] process_context) throws BaseException, InvalidData, UpdateNotAllowed ;

    short priority() throws BaseException ;

    /**
     * InvalidPriority and UpdateNotAllowed separate a bad value from an update that is refused.
     */
    void set_priority(short priority) throws BaseException, InvalidPriority, UpdateNotAllowed ;

    /**
     * resume, suspend, terminate and abort each declare NotRunning, raised for a process that is
     * not running.
     */
    void resume() throws BaseException, CannotResume, NotRunning, NotSuspended ;

    void suspend() throws BaseException, CannotSuspend, NotRunning, AlreadySuspended ;

    void terminate() throws BaseException, CannotStop, NotRunning ;

    void abort() throws BaseException, CannotStop, NotRunning ;

    /**
     * Every history call may raise HistoryNotAvailable, and callers must handle it.
     */
    long how_many_history() throws BaseException, HistoryNotAvailable ;

    WfEventAuditIterator get_iterator_history(String query, NameValue[] names_in_query) throws BaseException, HistoryNotAvailable ;

    /**
     * Following the OMG workflow model, this returns at most max_number audit records.
     */
    org.omg.WorkflowModel.WfEventAudit[] get_sequence_history(long max_number) throws BaseException, HistoryNotAvailable ;

    boolean is_member_of_history(org.omg.WorkflowModel.WfExecutionObject member) throws BaseException ;

    /**
     * The last state change time comes back as a UtcT, unlike the long timestamps above.
     */
    UtcT last_state_time() throws BaseException ;

}
