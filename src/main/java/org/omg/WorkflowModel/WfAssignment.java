package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.omg.WfBase.BaseException;

/**
 * Remote view of an assignment: the link between an activity and the resource that performs it.
 */
public interface WfAssignment extends EJBObject
{
    /**
     * The interface extends EJBObject directly, so every call here is a remote invocation that can
     * throw RemoteException.
     */
    public WfActivity activity()
        throws BaseException, RemoteException;

    public WfResource assignee()
        throws BaseException, RemoteException;

    public void set_assignee(WfResource new_value)
        throws BaseException, InvalidResource, RemoteException;
}
