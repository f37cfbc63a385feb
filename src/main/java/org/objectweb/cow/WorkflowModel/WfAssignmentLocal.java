package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

import org.omg.WfBase.BaseException;

/**
 * This is the local interface of the EJB for workflow assignments.
 * An assignment links an activity or a work item (task) to the resource
 * that is assigned to it.
 *
 */
public interface WfAssignmentLocal extends EJBLocalObject {

    /**
     * The work item of this assignment; null when the assignment is made for an activity.
     */
    WfTaskLocal task() throws BaseException ;

    /**
     * The resource assigned; it may be null.
     */
    WfResourceLocal getAssignee() ;

    /**
     * Moves the assignment to another resource, as the remote WfAssignment does.
     */
    void set_assignee(org.omg.WorkflowModel.WfResource new_value) throws BaseException, org.omg.WorkflowModel.InvalidResource ;

}
