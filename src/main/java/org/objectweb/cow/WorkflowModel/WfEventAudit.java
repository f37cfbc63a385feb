package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.SourceNotAvailable;

/**
 ** The Local Interface for the "WfEventAudit" Enterprise Bean Base.
 ** This bean interface defines the essential contract of the basis for the
 ** "WfEventAudit" Enterprise Bean.
 ** This is the top level Enterprise Bean Interface. It is effectively a base 
 ** interface in Java terms, since EJB's do not support interface inheritance.
 **/
public interface WfEventAudit extends EJBLocalObject {
	/**
	 ** {From OMG Workflow Reference Model}
	 ** The Workflow Engine uses this operation to determine the source of an
	 ** audit event.
	 ** If the audit event is related to a Work Item (e.g. creation or state-change
	 ** of a work item) this operation returns the corresponding WfActivity object
	 ** representing the activity.
	 ** If the audit event is related to a Process Object (e.g. creation or 
	 ** state-chage) this operation returns the corresponding WfProcess object.
	 ** If the audit event is related to a data transaction this operation
	 ** returns a Work Item object corresponding to the creation, state-change
	 ** event.
	 ** If the audit event is related to an Assignment component (e.g. assignment
	 ** list update) this operation returns the Activity Object corresponding to
	 ** the associated activity.
	 **/
	public org.omg.WorkflowModel.WfExecutionObject source()
		throws BaseException, SourceNotAvailable;
	/**
	 ** This is a local version of the <code>source</code> method for local access.
	 **/
	public WfExecutionObject source_local()
		throws BaseException, SourceNotAvailable;
	/**
	 ** {From OMG Workflow Reference Model}
	 ** The Workflow Engine uses this operation to obtain the time at which 
	 ** the audit event was stored in the audit trail store.
	 **/
	public UtcT time_stamp() throws BaseException;
	/**
	 ** {From OMG Workflow Reference Model}
	 ** The Workflow Engine uses this operation to obtain the type of the
	 ** audit event.
	 ** This information may be used to obtain further information from the 
	 ** audit log component. It also allows a client Workflow Engine to 
	 ** differentiate between different types of event with a common source 
	 ** (e.g. a "process state-change" from a "process data transaction".)
	 **/
	public String event_type() throws BaseException;
	/**
	 ** {From OMG Workflow Reference Model}
	 ** The Workflow Engine uses this operation to obtain the activity 
	 ** key associated with the audit event. This identifies the activity
	 ** instance with which the audit event is associated.
	 **/
	public String activity_key() throws BaseException;
	/**
	 ** {From OMG Workflow Reference Model}
	 ** The Workflow Engine uses this operation to obtain the activity 
	 ** name associated with the audit event.
	 ** This is the name as assigned by the Workflow Designer.
	 **/
	public String activity_name() throws BaseException;
	/**
	 ** {From OMG Workflow Reference Model}
	 ** The Workflow Engine uses this operation to obtain the process 
	 ** key associated with the audit event. This identifies the process
	 ** instance with which the audit event is associatd.
	 **/
	public String process_key() throws BaseException;
	/**
	 ** {From OMG Workflow Reference Model}
	 ** The Workflow engine uses this operation to obtain the process 
	 ** name associated with the audit event. This identifies the process
	 ** instance with which the audit event is associated.
	 **/
	public String process_name() throws BaseException;
	/**
	 ** {From OMG Workflow Reference Model}
	 ** The process manager name identifies the process manager through which
	 ** the information appended to the audit log can ba traced.
	 **/
	public String process_mgr_name() throws BaseException;
	/**
	 ** {From OMG Workflow Reference Model}
	 ** The process manager version identifies the process manager through which
	 ** the information appended to the audit log can be traced.
	 **/
	public String process_mgr_version() throws BaseException;
}
