/*
 * Declares, as an EJB local interface, the operations of a workflow execution object. These cover
 * reading and changing its state and four state categories, its name, key, description, context
 * and priority, suspending, resuming, terminating or aborting it, and querying its audit history.
 * Every operation can throw BaseException, and several also declare a specific workflow exception
 * for the refused case.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;
import org.omg.WorkflowModel.AlreadySuspended;
import org.omg.WorkflowModel.CannotResume;
import org.omg.WorkflowModel.CannotStop;
import org.omg.WorkflowModel.CannotSuspend;
import org.omg.WorkflowModel.HistoryNotAvailable;
import org.omg.WorkflowModel.InvalidData;
import org.omg.WorkflowModel.InvalidPriority;
import org.omg.WorkflowModel.InvalidState;
import org.omg.WorkflowModel.NotRunning;
import org.omg.WorkflowModel.NotSuspended;
import org.omg.WorkflowModel.TransitionNotAllowed;
import org.omg.WorkflowModel.UpdateNotAllowed;
import org.omg.WorkflowModel.WfEventAuditIterator;
import org.omg.WorkflowModel.how_closedType;
import org.omg.WorkflowModel.while_openType;
import org.omg.WorkflowModel.why_not_runningType;
import org.omg.WorkflowModel.workflow_stateType;

public interface WfExecutionObject extends EJBLocalObject
{
    public workflow_stateType workflow_state()
        throws BaseException;

    public while_openType while_open()
        throws BaseException;

    public why_not_runningType why_not_running()
        throws BaseException;

    public how_closedType how_closed()
        throws BaseException;

    public String[] valid_states()
        throws BaseException;

    public String state()
        throws BaseException;

    /**
     * Two refusals are declared apart from BaseException, InvalidState and TransitionNotAllowed,
     * so callers can tell them from a general failure.
     */
    public void change_state
        (String new_value)
        throws BaseException,
        InvalidState,
        TransitionNotAllowed;

    public String name()
        throws BaseException;

    public void set_name
        (String new_value)
        throws BaseException;

    public String key()
        throws BaseException;

    public String description()
        throws BaseException;

    public void set_description
        (String new_value)
        throws BaseException;

    public NameValue[] process_context()
        throws BaseException;

    public void set_process_context
        (NameValue[] new_value)
        throws BaseException,
        InvalidData,
        UpdateNotAllowed;

    public short priority()
        throws BaseException;

    /**
     * The version in WfExecutionObjectImpl stores only values 1 through 5 and throws
     * InvalidPriority for any other.
     */
    public void set_priority
        (short new_value)
        throws BaseException,
        InvalidPriority,
        UpdateNotAllowed;

    public void resume()
        throws BaseException,
        CannotResume,
        NotRunning,
        NotSuspended;

    public void suspend()
        throws BaseException,
        CannotSuspend,
        NotRunning,
        AlreadySuspended;

    public void terminate()
        throws BaseException,
        CannotStop,
        NotRunning;

    public void abort()
        throws BaseException,
        CannotStop,
        NotRunning;

    /**
     * The version in WfExecutionObjectImpl throws HistoryNotAvailable when the count is zero,
     * rather than returning 0.
     */
    public long how_many_history()
        throws BaseException,
        HistoryNotAvailable;

    /**
     * This method have to call create iterator method on Iterator Beans
     */
    public WfEventAuditIterator get_iterator_history
        (String query, NameValue[] names_in_query)
        throws BaseException,
        HistoryNotAvailable;

    /**
     * This method have to call create iterator method on Iterator Beans
     */
    public org.omg.WorkflowModel.WfEventAudit[] get_sequence_history
        (long max_number)
        throws BaseException,
        HistoryNotAvailable;

    /**
     * The parameter is the org.omg WfExecutionObject type, not this local interface.
     */
    public boolean is_member_of_history
        (org.omg.WorkflowModel.WfExecutionObject member)
        throws BaseException;


    /**
     * The time comes back as an OMG TimeBase UtcT value.
     */
    public UtcT last_state_time()
        throws BaseException;

}
