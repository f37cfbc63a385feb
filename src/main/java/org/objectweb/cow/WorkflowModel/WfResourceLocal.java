package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.NotAssigned;
import org.omg.WorkflowModel.WfAssignment;

/**
 * This is the local interface of the EJB for workflow resources.
 * A resource (a user, a role, a tool agent...) holds the assignments,
 * that is the work items, given to it.
 *
 */
public interface WfResourceLocal extends EJBLocalObject {

    /**
     * This is the primary key given at creation, and it never changes afterwards.
     */
    String resource_key() throws BaseException ;

    String resource_name() throws BaseException ;

    /**
     * Unlike the other accessors, this raises no BaseException. The new name is persisted.
     */
    void set_resource_name(String resource_name) ;

    /**
     * The type of the resource, e.g. "USER" or "TOOL_AGENT"; resourceType() reads the same value.
     */
    String resource_type() throws BaseException ;

    String resourceType() throws BaseException ;

    /**
     * This is the number of assignments naming this resource as assignee, zero when there are
     * none.
     */
    long how_many_work_item() throws BaseException ;

    /**
     * It returns false when the assignment is not a work item of this resource.
     */
    boolean is_member_of_work_items(WfAssignment assignment) throws BaseException ;

    /**
     * Releases the resource from the assignment; NotAssigned is raised when the assignment is not
     * one of its work items.
     */
    void release(WfAssignment assignment, String result) throws BaseException, NotAssigned ;

}
