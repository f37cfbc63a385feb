package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import org.omg.WfBase.BaseException;

/**
 * Audit event of a state change: the state before and after.
 */
public interface WfStateEventAudit extends WfEventAudit
{
    /**
     * Use the inherited source() and time_stamp() to tell which object changed state and when.
     */
    public String old_state()
        throws BaseException, RemoteException;

    public String new_state()
        throws BaseException, RemoteException;
}
