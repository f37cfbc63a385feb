package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;

/**
 * Remote view of an audit event: what it happened to, when, and the process, activity and
 * process manager it belongs to. The kinds of event add their own details.
 */
public interface WfEventAudit extends EJBObject
{
    /**
     * Alone among these getters it declares SourceNotAvailable. The key and name getters below
     * identify the source without returning it.
     */
    public WfExecutionObject source()
        throws BaseException, SourceNotAvailable, RemoteException;

    /**
     * Every event carries its time, whatever its kind.
     */
    public UtcT time_stamp()
        throws BaseException, RemoteException;

    public String event_type()
        throws BaseException, RemoteException;

    public String activity_key()
        throws BaseException, RemoteException;

    public String activity_name()
        throws BaseException, RemoteException;

    public String process_key()
        throws BaseException, RemoteException;

    public String process_name()
        throws BaseException, RemoteException;

    public String process_mgr_name()
        throws BaseException, RemoteException;

    public String process_mgr_version()
        throws BaseException, RemoteException;
}
