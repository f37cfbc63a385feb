/*
 * Declares the remote operations of a resource: counting, listing and testing its work items as
 * assignments, reading its key, name and type, renaming it, and releasing one of its assignments.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.omg.WfBase.BaseException;

/**
 * Remote view of a resource (a user or a role) and the work items assigned to it.
 */
public interface WfResource extends EJBObject
{
    public long how_many_work_item()
        throws BaseException, RemoteException;

    public WfAssignmentIterator get_iterator_work_item()
        throws BaseException, RemoteException;

    public WfAssignment[] get_sequence_work_item(long max_number)
        throws BaseException, RemoteException;

    public boolean is_member_of_work_items(WfAssignment member)
        throws BaseException, RemoteException;

    public String resource_key()
        throws BaseException, RemoteException;

    public String resource_name()
        throws BaseException, RemoteException;

    /**
     * Renaming declares only RemoteException, while the getters also declare BaseException.
     */
    public void set_resource_name(String name)
        throws RemoteException;

    public String resource_type()
        throws BaseException, RemoteException;

    public String resourceType()
        throws BaseException, RemoteException;

    /**
     * Release names the assignment and a free-text info string, and declares NotAssigned as its
     * refusal.
     */
    public void release(WfAssignment from_assignment, String release_info)
        throws BaseException, NotAssigned, RemoteException;
}
