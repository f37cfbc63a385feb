package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import org.omg.WfBase.BaseException;

/**
 * Audit event of an assignment change: the resource before and after.
 */
public interface WfAssignmentEventAudit extends WfEventAudit
{
    /**
     * Keys and names come back through separate getters, and each getter can fail on its own.
     */
    public String old_resource_key()
        throws BaseException, RemoteException;

    public String old_resource_name()
        throws BaseException, RemoteException;

    public String new_resource_key()
        throws BaseException, RemoteException;

    public String new_resource_name()
        throws BaseException, RemoteException;
}
