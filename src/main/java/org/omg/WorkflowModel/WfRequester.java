package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.omg.WfBase.BaseException;

/**
 * Remote view of a requester: the processes it asked for (its performers), and the events they
 * send it.
 */
public interface WfRequester extends EJBObject
{
    /**
     * The performers are the processes of this requester, counted and listed like the other
     * collections here.
     */
    public long how_many_performer()
        throws BaseException, RemoteException;

    public WfProcessIterator get_iterator_performer()
        throws BaseException, RemoteException;

    public WfProcess[] get_sequence_performer(long max_number)
        throws BaseException, RemoteException;

    public boolean is_member_of_performer(WfProcess member)
        throws BaseException, RemoteException;

    /**
     * receive_event can refuse an event with InvalidPerformer.
     */
    public void receive_event(WfEventAudit event)
        throws BaseException, InvalidPerformer, RemoteException;
}
