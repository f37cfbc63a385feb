/*
 * Adds to the query and positioning operations inherited from BaseIterator the moves that step
 * forward or back through activities, singly or in batches.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.BaseIterator;

/**
 * Remote iterator over activities.
 */
public interface WfActivityIterator extends BaseIterator
{
    public WfActivity get_next_object()
        throws BaseException, RemoteException;

    public WfActivity get_previous_object()
        throws BaseException, RemoteException;

    /**
     * max_number caps how many activities this batch returns.
     */
    public WfActivity[] get_next_n_sequence(long max_number)
        throws BaseException, RemoteException;

    public WfActivity[] get_previous_n_sequence(long max_number)
        throws BaseException, RemoteException;
}
