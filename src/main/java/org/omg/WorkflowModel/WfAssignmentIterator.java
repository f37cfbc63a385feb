/*
 * Declares typed iteration over WfAssignment values, forward or backward, one object per call or
 * an array per call, with the array size requested through max_number; every call may throw
 * BaseException or RemoteException.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.BaseIterator;

/**
 * Remote iterator over assignments.
 */
public interface WfAssignmentIterator extends BaseIterator
{
    public WfAssignment get_next_object()
        throws BaseException, RemoteException;

    public WfAssignment get_previous_object()
        throws BaseException, RemoteException;

    public WfAssignment[] get_next_n_sequence(long max_number)
        throws BaseException, RemoteException;

    public WfAssignment[] get_previous_n_sequence(long max_number)
        throws BaseException, RemoteException;
}
