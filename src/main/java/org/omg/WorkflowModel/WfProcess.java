/*
 * Declares the remote operations of a process instance on top of WfExecutionObject. They cover its
 * requester, its activities counted and listed as steps, its owning manager and its result. They
 * also start the instance, select activities by state and give the instance model as XML.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;

/**
 * Remote view of a process instance: its requester, its manager, its steps (the activities) and
 * its result.
 */
public interface WfProcess extends WfExecutionObject
{
    public WfRequester requester()
        throws BaseException, RemoteException;

    public void set_requester(WfRequester new_value)
        throws BaseException, CannotChangeRequester, RemoteException;

    public long how_many_step()
        throws BaseException, RemoteException;

    public WfActivityIterator get_iterator_step()
        throws BaseException, RemoteException;

    public WfActivity[] get_sequence_step(long max_number)
        throws BaseException, RemoteException;

    public boolean is_member_of_step(WfActivity member)
        throws BaseException, RemoteException;

    public WfProcessMgr manager()
        throws BaseException, RemoteException;

    /**
     * Both result and start can be refused beyond BaseException: ResultNotAvailable for the first,
     * CannotStart or AlreadyRunning for the second.
     */
    public NameValue[] result()
        throws BaseException, ResultNotAvailable, RemoteException;

    public void start()
        throws BaseException, CannotStart, AlreadyRunning, RemoteException;

    /**
     * The state is passed as a string, and one the process does not accept is refused with
     * InvalidState.
     */
    public WfActivityIterator get_activities_in_state(String state)
        throws BaseException, InvalidState, RemoteException;

    /**
     * The process instance model, as XML.
     */
    public String getModelInstance()
        throws RemoteException;
}
