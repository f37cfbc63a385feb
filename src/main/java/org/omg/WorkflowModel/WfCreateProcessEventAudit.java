package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import org.omg.WfBase.BaseException;

/**
 * Audit event of a process creation. The p_ values name the requesting activity, its process
 * and that process's manager.
 */
public interface WfCreateProcessEventAudit extends WfEventAudit
{
    /**
     * These name the side that asked for the new process. The inherited process_ values name the
     * process the event belongs to.
     */
    public String p_activity_key()
        throws BaseException, RemoteException;

    public String p_process_key()
        throws BaseException, RemoteException;

    public String p_process_name()
        throws BaseException, RemoteException;

    public String p_process_mgr_name()
        throws BaseException, RemoteException;

    public String p_process_mgr_version()
        throws BaseException, RemoteException;
}
