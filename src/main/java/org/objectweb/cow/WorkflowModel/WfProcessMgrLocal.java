/*
 * Local EJB view of a process manager, used by beans in the same container without remote
 * narrowing. Besides counting, membership checks, state access and signatures, it offers the local
 * create_process, which throws NotEnabled when the manager is disabled and RequesterRequired when
 * the requester is null, and otherwise creates a process bound to this manager. get_processes and
 * getWfProcessModel return the container-managed relations directly.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.process_mgr_stateType;

/**
 * This is the interface of the WfProcessMgr, which is designated as a EJBLocal Component.
 */
public interface WfProcessMgrLocal extends EJBLocalObject {
  	public long how_many_process() throws org.omg.WfBase.BaseException;
  	public boolean is_member_of_process(org.omg.WorkflowModel.WfProcess member) throws org.omg.WfBase.BaseException;  	
  	public process_mgr_stateType process_mgr_state() throws org.omg.WfBase.BaseException;
  	public void set_process_mgr_state(process_mgr_stateType newState) throws org.omg.WfBase.BaseException,org.omg.WorkflowModel.TransitionNotAllowed;
  	public org.omg.WfBase.NameValueInfo[] context_signature() throws org.omg.WfBase.BaseException;
  	public org.omg.WfBase.NameValueInfo[] result_signature() throws org.omg.WfBase.BaseException;
  	WfProcessLocal create_process(WfRequesterLocal requester,
											 java.lang.String idInstance,
											 boolean root) throws org.omg.WfBase.BaseException,
											 org.omg.WorkflowModel.NotEnabled, 
											 org.omg.WorkflowModel.InvalidRequester, 
											 org.omg.WorkflowModel.RequesterRequired;
    String getModel();
    public java.util.Collection get_processes();
    WfProcessModelLocal getWfProcessModel();
	String name() throws BaseException;
	String description() throws BaseException;
	String category() throws BaseException;
	String version() throws BaseException;
}
