package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.FinderException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.omg.TimeBase.UtcT;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.SourceNotAvailable;

/**
 ** The Bean implementation class for the "WfEventAudit" base Entity Bean.
 ** This Enterprise Bean contains all field definition that are shared between
 ** all types of Worfklow audit records.
 ** This is the bottom level Enterprise Bean Implementation. It is effectively a base 
 ** implementation in Java terms, since EJB's do not support 
 ** implementation inheritance.
 **/
public abstract class WfEventAuditImpl {

	// Enumeration of audit events.
	public static final String processCreated = "processCreated";
	/**
	 * Event type names stored in the event_type field.
	 */
	public static final String processStateChanged = "processStateChanged";
	public static final String processContextChanged = "processContextChanged";
	public static final String activityStateChanged = "activityStateChanged";
	public static final String activityContextChanged = "activityContextChanged";
	public static final String activityResultChanged = "activityResultChanged";
	public static final String activityAssignmentChanged =
		"activityAssignmentChanged";
	public static final String workitemStateChanged = "workitemStateChanged";
		
	/**************** EJB SPECIFIC FIELDS AND METHODS ********************/
	/***********************
		CONTAINER METHODS
	***********************/
	// Abstract fields of the Entity Bean instance.
	public abstract String getIdSource();
	public abstract void setIdSource(String idSource);

	public abstract long getTime();
	public abstract void setTime(long time);

	public abstract String getEvent_type();
	public abstract void setEvent_type(String event_type);

	public abstract String getActivity_key();
	public abstract void setActivity_key(String activity_key);

	public abstract String getActivity_name();
	public abstract void setActivity_name(String activity_name);

	public abstract String getProcess_key();
	public abstract void setProcess_key(String process_key);

	public abstract String getProcess_name();
	public abstract void setProcess_name(String process_name);

	public abstract String getProcess_mgr_name();
	public abstract void setProcess_mgr_name(String process_mgr_name);

	public abstract String getProcess_mgr_version();
	public abstract void setProcess_mgr_version(String process_mgr_version);

	/* Implementations for WfEventAudit interface methods. */
	public org.omg.WorkflowModel.WfExecutionObject source()
		throws BaseException, SourceNotAvailable {
		// Create the field to hold the results of this method.
		org.omg.WorkflowModel.WfExecutionObject source = null;

		// Determine if the source is a Process (its records hold no activity key)
		if ("".equals(getActivity_key())) {
			// Create the Process Home (Entry Point).
			WfProcessHome wfPHome = null;

			// Obtain the Home.
			try {
				// Only the process home is narrowed, being a remote home; lookup by component
				// environment name.
				Context initial = new InitialContext();
				Object lookedUp_Home = initial.lookup("java:comp/env/ejb/wfProcessHome");
	            Class clazz = processHomeClassCache;
	            if (clazz == null) {
	                try {
	                    clazz = Class.forName("org.objectweb.cow.WorkflowModel.WfProcessHome");
	                } catch (ClassNotFoundException e) {
	                    throw new NoClassDefFoundError(e.getMessage());
	                }
	                processHomeClassCache = clazz;
	            }
	            wfPHome = (WfProcessHome)PortableRemoteObject.narrow(lookedUp_Home, clazz);
			} catch (NamingException namingException) {
				throw new BaseException();
			}

			// Look up the bean using its primary key
			try {
				source = wfPHome.findByPrimaryKey(getIdSource());
			} catch (FinderException finderException) {
				throw new SourceNotAvailable();
			} catch (RemoteException remoteException) {
				throw new BaseException();
			}
		}

		// Determine if the source is a Activity
		if (!"".equals(getActivity_key())) {
			// Prep the Activity Home (Entry Point).
			WfActivityHome wfAHome = null;

			// Obtain the Home.
			try {
				Context initial = new InitialContext();
				Object lookedUp_Home = initial.lookup("java:comp/env/ejb/wfActivityHome");
	            Class clazz = activityHomeClassCache;
	            if (clazz == null) {
	                try {
	                    clazz = Class.forName("org.objectweb.cow.WorkflowModel.WfActivityHome");
	                } catch (ClassNotFoundException e) {
	                    throw new NoClassDefFoundError(e.getMessage());
	                }
	                activityHomeClassCache = clazz;
	            }	            
				wfAHome = (WfActivityHome)PortableRemoteObject.narrow(lookedUp_Home, clazz);
			} catch (NamingException namingException) {
				throw new BaseException();
			}

			// Look up the bean using its primary key
			try {
				// A missing activity raises BaseException, not SourceNotAvailable as for
				// processes.
				source = wfAHome.findByPrimaryKey(getIdSource());
			} catch (FinderException finderException) {
				throw new BaseException();
			} catch (RemoteException remoteException) {
				throw new BaseException();
			}
		}

		// return the source WfExecutionObject to the caller.
		return source;
	}

	/**
	 * Local variant: homes are cast directly and the activity key again wins over the process key.
	 * With neither key set the result is null.
	 */
	public WfExecutionObject source_local()
		throws BaseException, SourceNotAvailable {
		// Create the field to hold the results of this method.
		WfExecutionObject source = null;

		// Determine if the source is a Process
		if (getProcess_key() != null) {
			// Create the Process Local Home (Entry Point).
			WfProcessLocalHome wfPLocalHome = null;

			// Obtain the Local Home.
			try {
				Context initial = new InitialContext();
				Object lookedUp_Home = initial.lookup("java:comp/env/ejb/wfProcessLocalHome");
				wfPLocalHome = (WfProcessLocalHome) lookedUp_Home;
			} catch (NamingException namingException) {
				throw new BaseException();
			}

			// Look up the bean using its primary key
			try {
				source = wfPLocalHome.findByPrimaryKey(getProcess_key());
			} catch (FinderException finderException) {
				throw new SourceNotAvailable();
			}
		}

		// Determine if the source is a Activity
		if (getActivity_key() != null) {
			// Prep the Activity Local Home (Entry Point).
			WfActivityLocalHome wfALocalHome = null;

			// Obtain the Local Home.
			try {
				Context initial = new InitialContext();
				Object lookedUp_Home = initial.lookup("java:comp/env/ejb/wfActivityLocalHome");
				wfALocalHome = (WfActivityLocalHome) lookedUp_Home;
			} catch (NamingException namingException) {
				throw new BaseException();
			}

			// Look up the bean using its primary key
			try {
				source = wfALocalHome.findByPrimaryKey(getActivity_key());
			} catch (FinderException finderException) {
				throw new BaseException();
			}
		}

		// return the source WfExecutionObject to the caller.
		return source;
	}

	/**
	 * Only the millisecond time is filled; the remaining UtcT fields are always zero.
	 */
	public org.omg.TimeBase.UtcT time_stamp() throws BaseException {
		return new UtcT(
			getTime(),
			0, //calc
			(short) 0, //calc
			(short) 0); //calc
	}

	public String event_type() throws BaseException {
		return getEvent_type();
	}

	public String activity_key() throws BaseException {
		return getActivity_key();
	}

	public String activity_name() throws BaseException {
		return getActivity_name();
	}

	public String process_key() throws BaseException {
		return getProcess_key();
	}

	public String process_name() throws BaseException {
		return getProcess_name();
	}

	public String process_mgr_name() throws BaseException {
		return getProcess_mgr_name();
	}

	public String process_mgr_version() throws BaseException {
		return getProcess_mgr_version();
	}
    
    static Class processHomeClassCache;
    static Class activityHomeClassCache;
}
