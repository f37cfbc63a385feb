/*
 * Declares the remote operations of a process manager. They count, list and test membership of its
 * process instances, and read or change its state. They also describe the model with its context
 * and result signatures, create instances and give the model as XML.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValueInfo;

/**
 * Remote view of a process manager: the process model it creates instances of, and those
 * instances.
 */
public interface WfProcessMgr extends EJBObject
{
    public long how_many_process()
        throws BaseException, RemoteException;

    public WfProcessIterator get_iterator_process()
        throws BaseException, RemoteException;

    public WfProcess[] get_sequence_process(long max_number)
        throws BaseException, RemoteException;

    public boolean is_member_of_process(WfProcess member)
        throws BaseException, RemoteException;

    public process_mgr_stateType process_mgr_state()
        throws BaseException, RemoteException;

    /**
     * The new state is a process_mgr_stateType, enabled or disabled, and the change can be refused
     * with TransitionNotAllowed.
     */
    public void set_process_mgr_state(process_mgr_stateType new_state)
        throws BaseException, TransitionNotAllowed, RemoteException;

    public String name()
        throws BaseException, RemoteException;

    public String description()
        throws BaseException, RemoteException;

    public String category()
        throws BaseException, RemoteException;

    public String version()
        throws BaseException, RemoteException;

    public NameValueInfo[] context_signature()
        throws BaseException, RemoteException;

    public NameValueInfo[] result_signature()
        throws BaseException, RemoteException;

    /**
     * Creation takes the requester, an instance id string and a root flag, and can be refused with
     * NotEnabled, InvalidRequester or RequesterRequired.
     */
    public WfProcess create_process(WfRequester requester, String idInstance, boolean root)
        throws BaseException, NotEnabled, InvalidRequester, RequesterRequired, RemoteException;

    /**
     * The process model, as XML.
     */
    public String getModel()
        throws RemoteException;

    /**
     * Returns an untyped Collection and declares only RemoteException, unlike the other listing
     * calls.
     */
    public Collection get_processes()
        throws RemoteException;
}
