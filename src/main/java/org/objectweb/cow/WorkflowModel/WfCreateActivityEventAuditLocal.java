package org.objectweb.cow.WorkflowModel;

/**
 * The local view of the activity-creation audit. It adds source_local and the event accessors to
 * WfEventAudit.
 */
public interface WfCreateActivityEventAuditLocal
    extends org.objectweb.cow.WorkflowModel.WfEventAudit 
{

	 /**
	  * Returns the source as a local object. It throws SourceNotAvailable when the source cannot
	  * be supplied.
	  */
	 org.objectweb.cow.WorkflowModel.WfExecutionObject source_local() 
			throws 
				org.omg.WfBase.BaseException, 
				org.omg.WorkflowModel.SourceNotAvailable;


            /**
             * The entity stores the time as a long in milliseconds, and this method exposes it as
             * a UtcT.
             */
            org.omg.TimeBase.UtcT time_stamp() 
	        throws 
	            org.omg.WfBase.BaseException;


            java.lang.String event_type() 
	        throws 
	            org.omg.WfBase.BaseException;


            java.lang.String activity_key() 
	        throws 
	            org.omg.WfBase.BaseException;


            java.lang.String activity_name() 
	        throws 
	            org.omg.WfBase.BaseException;


            java.lang.String process_key() 
	        throws 
	            org.omg.WfBase.BaseException;


            java.lang.String process_name() 
	        throws 
	            org.omg.WfBase.BaseException;


            java.lang.String process_mgr_name() 
	        throws 
	            org.omg.WfBase.BaseException;


            java.lang.String process_mgr_version() 
	        throws 
	            org.omg.WfBase.BaseException;

}
