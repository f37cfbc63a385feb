/*
 * Declares typed iteration over WfEventAudit values, moving forward or backward, one object or an
 * array at a time, with max_number giving the requested array size; each call may throw
 * BaseException or RemoteException.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.BaseIterator;

/**
 * Remote iterator over audit events.
 */
public interface WfEventAuditIterator extends BaseIterator
{
    public WfEventAudit get_next_object()
        throws BaseException, RemoteException;

    public WfEventAudit get_previous_object()
        throws BaseException, RemoteException;

    public WfEventAudit[] get_next_n_sequence(long max_number)
        throws BaseException, RemoteException;

    public WfEventAudit[] get_previous_n_sequence(long max_number)
        throws BaseException, RemoteException;
}
