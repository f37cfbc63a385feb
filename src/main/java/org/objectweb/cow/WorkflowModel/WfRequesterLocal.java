package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.InvalidPerformer;
import org.omg.WorkflowModel.WfProcess;

/**
 * This is the local interface of the EJB for workflow requesters.
 * A requester asks for the processes it performs (its performers) and
 * receives the events of these processes.
 *
 */
public interface WfRequesterLocal extends EJBLocalObject {

    /**
     * Delivers an audit event of one of the performers; InvalidPerformer is raised when the
     * source is not a performer of this requester.
     */
    void receive_event(WfEventAudit audit_data) throws BaseException, InvalidPerformer ;

    /**
     * This is the size of the performers relation, zero when the requester has no process.
     */
    long how_many_performer() throws BaseException ;

    /**
     * It returns false when the process is not a performer. A remote failure reading its key
     * raises BaseException.
     */
    boolean is_member_of_performer(WfProcess process) throws BaseException ;

}
