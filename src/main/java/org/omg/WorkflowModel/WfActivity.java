package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import org.objectweb.cow.WorkflowModel.exception.AlreadyWaiting;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;

/**
 * Remote view of an activity of a process: its assignments, its container process, its result,
 * and the moves to waiting and completed.
 */
public interface WfActivity extends WfExecutionObject
{
    public long how_many_assignment()
        throws BaseException, RemoteException;

    public WfAssignmentIterator get_iterator_assignment()
        throws BaseException, RemoteException;

    public WfAssignment[] get_sequence_assignment(long max_number)
        throws BaseException, RemoteException;

    public boolean is_member_of_assignment(WfAssignment member)
        throws BaseException, RemoteException;

    public WfProcess container()
        throws BaseException, RemoteException;

    public NameValue[] result()
        throws BaseException, ResultNotAvailable, RemoteException;

    public void set_result(NameValue[] result)
        throws BaseException, InvalidData, RemoteException;

    public void complete()
        throws BaseException, CannotComplete, RemoteException;

    /**
     * AlreadyWaiting comes from the cow exception package, unlike the other exceptions declared in
     * this interface.
     */
    public void waiting()
        throws BaseException, AlreadyWaiting, RemoteException;

    /**
     * hasSubflow and isRoute declare only RemoteException, so neither can report a BaseException.
     */
    public boolean hasSubflow()
        throws RemoteException;

    public boolean isRoute()
        throws RemoteException;

    /**
     * The parameter is the local audit event type of the cow package, not this package's
     * WfEventAudit.
     */
    public void receive_event(org.objectweb.cow.WorkflowModel.WfEventAudit event)
        throws RemoteException;
}
