/*
 * Declares the remote operations shared by execution objects. Callers can read the state as typed
 * values or as a string, and change it directly or through resume, suspend, terminate and abort.
 * They can read and set name, description, context and priority, and query the event history.
 * WfProcess extends this interface with process operations.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;

/**
 * Remote view of a workflow execution object, the common part of processes and activities.
 * Every operation may throw BaseException, and some also declare the specific refusals below.
 */
public interface WfExecutionObject extends EJBObject
{
    /**
     * The four typed state getters return values of workflow_stateType, while_openType,
     * why_not_runningType and how_closedType, whose int codes the beans store.
     */
    public workflow_stateType workflow_state()
        throws BaseException, RemoteException;

    public while_openType while_open()
        throws BaseException, RemoteException;

    public why_not_runningType why_not_running()
        throws BaseException, RemoteException;

    public how_closedType how_closed()
        throws BaseException, RemoteException;

    public String[] valid_states()
        throws BaseException, RemoteException;

    public String state()
        throws BaseException, RemoteException;

    /**
     * The target state is passed as a string, and two separate refusals are declared, InvalidState
     * and TransitionNotAllowed, so a caller handles them apart from BaseException.
     */
    public void change_state(String new_value)
        throws BaseException, InvalidState, TransitionNotAllowed, RemoteException;

    public String name()
        throws BaseException, RemoteException;

    public void set_name(String new_value)
        throws BaseException, RemoteException;

    public String key()
        throws BaseException, RemoteException;

    public String description()
        throws BaseException, RemoteException;

    public void set_description(String new_value)
        throws BaseException, RemoteException;

    public NameValue[] process_context()
        throws BaseException, RemoteException;

    /**
     * Setting the context or the priority can be refused for its input (InvalidData,
     * InvalidPriority) and also with UpdateNotAllowed.
     */
    public void set_process_context(NameValue[] new_value)
        throws BaseException, InvalidData, UpdateNotAllowed, RemoteException;

    public short priority()
        throws BaseException, RemoteException;

    public void set_priority(short new_value)
        throws BaseException, InvalidPriority, UpdateNotAllowed, RemoteException;

    /**
     * Resume, suspend, terminate and abort each declare NotRunning plus refusals of their own, so
     * a caller must expect them when the object is not in the state the call needs.
     */
    public void resume()
        throws BaseException, CannotResume, NotRunning, NotSuspended, RemoteException;

    public void suspend()
        throws BaseException, CannotSuspend, NotRunning, AlreadySuspended, RemoteException;

    public void terminate()
        throws BaseException, CannotStop, NotRunning, RemoteException;

    public void abort()
        throws BaseException, CannotStop, NotRunning, RemoteException;

    /**
     * Every history call except is_member_of_history declares HistoryNotAvailable; the iterator is
     * selected by a query string with its parameters given as name-value pairs.
     */
    public long how_many_history()
        throws BaseException, HistoryNotAvailable, RemoteException;

    public WfEventAuditIterator get_iterator_history(String query, NameValue[] names_in_query)
        throws BaseException, HistoryNotAvailable, RemoteException;

    public WfEventAudit[] get_sequence_history(long max_number)
        throws BaseException, HistoryNotAvailable, RemoteException;

    public boolean is_member_of_history(WfExecutionObject member)
        throws BaseException, RemoteException;

    public UtcT last_state_time()
        throws BaseException, RemoteException;
}
