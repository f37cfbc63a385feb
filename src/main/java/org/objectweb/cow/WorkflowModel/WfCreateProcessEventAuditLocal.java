/*
 * Local view of a create-process audit record, for callers in the same JVM. It gives read
 * accessors for the source execution object, the time stamp, the event type, and the activity and
 * process keys, names and manager data. Every accessor declares BaseException.
 */
package org.objectweb.cow.WorkflowModel;

public interface WfCreateProcessEventAuditLocal
    extends org.objectweb.cow.WorkflowModel.WfEventAudit 
{

            /**
             * The p_ accessors are served by the bean's p_ methods, which return the persisted
             * activity key and the process key, name and manager fields as stored at creation.
             */
            java.lang.String p_activity_key() 
	        throws 
	            org.omg.WfBase.BaseException;


            java.lang.String p_process_key() 
	        throws 
	            org.omg.WfBase.BaseException;


            java.lang.String p_process_name() 
	        throws 
	            org.omg.WfBase.BaseException;


            java.lang.String p_process_mgr_name() 
	        throws 
	            org.omg.WfBase.BaseException;


            java.lang.String p_process_mgr_version() 
	        throws 
	            org.omg.WfBase.BaseException;

	 /**
	  * Along with BaseException, this declares SourceNotAvailable, so callers must handle the case
	  * where no source object comes back.
	  */
	 org.objectweb.cow.WorkflowModel.WfExecutionObject source_local() 
			throws 
				org.omg.WfBase.BaseException, 
				org.omg.WorkflowModel.SourceNotAvailable;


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
