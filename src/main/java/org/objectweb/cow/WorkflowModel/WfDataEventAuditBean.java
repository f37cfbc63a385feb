package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;

/**
 ** The Bean implementation class for the "WfDataEventAudit" Enterprise Bean.
 ** The "WfDataEventAudit" Enterprise Bean stores the audit information when data in an Assignment
 ** for Work Item is modified. 
 **/
public abstract class WfDataEventAuditBean
	extends WfEventAuditImpl implements EntityBean {

	/**
	 ** This field holds name/value pairs that were changed.
	 ** The name field in these name value pair is the name of the changed datum.
	 ** The value field should contain a Workflow::Any containing a string of 
	 ** the value of the data item before the change was made.
	 **/
	public NameValue[] _old_data;

	/**
	* This field holds name/value pairs that were changed.
	* The name field in these name value pair is the name of the changed datum.
	* The value field should contain a Workflow::Any containing a string of 
	* the value of the data item after the change was made.
	**/
	public NameValue[] _new_data;

	/**
	 * Held between setEntityContext and unsetEntityContext; not read elsewhere in this class.
	 */
	private EntityContext ctx;

	public WfDataEventAuditBean() {
	}

	/**
	 ** Logger
	 **/
	private Logger logger = null;

	// Flag to activate debug methods
	private static final boolean DEBUG_ON = true;

	/**
	 * Creates an audit record of a data change. The old and new value arrays go into plain fields,
	 * not container-managed ones, so they live only in this instance. Returns null, as for
	 * container-managed creation.
	 */
	public String ejbCreate(	String event_type, // event type
	WfExecutionObject source, // source
	String activity_key, // activity key
	String activity_name, // activity name
	String process_key, // process key
	String process_name, // process name
	String process_mgr_name, // process mgr name
	String process_mgr_version, // process mgr version
	NameValue[] old_data, // name value pairs of data before change
	NameValue[] new_data) // name value pairs of data after change
	throws CreateException {

		// Create the Logger
		LoggerFactory loggerFactory = new MonologLoggerFactory();
		// Also rebuilt in ejbActivate, since ejbPassivate sets it to null.
		logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfDataEventAuditBean");

		if (logger.isLoggable(BasicLevel.DEBUG)) {
			logger.log(BasicLevel.DEBUG, "ejbCreate");
		}

		// Create the GUID for this invent.
		setIdWfDataEventAudit(WfDataEventAuditUtil.generateGUID(this));

		// Set some of the field data.
		setEvent_type(event_type);
		setActivity_key(activity_key);
		setActivity_name(activity_name);
		setProcess_key(process_key);
		setProcess_name(process_name);
		setProcess_mgr_name(process_mgr_name);
		setProcess_mgr_version(process_mgr_version);

		// The caller's arrays are stored as given, so later changes by the caller show through
		// old_data and new_data.
		_old_data = old_data;
		_new_data = new_data;

		// Get the Primary Key of the Source 
		setIdSource((String) source.getPrimaryKey());

		// Set the time of the event
		setTime(System.currentTimeMillis());

		return null;
	}

	/**
	 * Must mirror ejbCreate's parameters so the container can match the pair.
	 */
	public void ejbPostCreate(	String event_type, // event type
	WfExecutionObject source, // source
	String activity_key, // activity key
	String activity_name, // activity name
	String process_key, // process key
	String process_name, // process name
	String process_mgr_name, // process mgr name
	String process_mgr_version, // process mgr version
	NameValue[] old_data, // name value pairs of data before change
	NameValue[] new_data) { // name value pairs of data after change
	}

	/******************************************
		WfDataEventAudit interface implemetations
	*****************************************/

	public NameValue[] old_data() throws BaseException {

		// May be null if created with null, and after passivation or reload unless the container
		// keeps the instance.
		return _old_data;
	}

	public NameValue[] new_data() throws BaseException {

		return _new_data;
	}

	/****************************BEAN SPECIFIC FIELDS AND METHODS********************/

	/**************************
		CONTAINER METHODS
	*************************/
	// Abstract fields of the Entity Bean instance.
	public abstract String getIdWfDataEventAudit();
	public abstract void setIdWfDataEventAudit(String idWfDataEventAudit);

	/**************************
		HELPER METHODS
	*************************/

	private void publish_event() {
		return;
	}


	/*****************************************
		BEAN MANAGEMENT SPECIFIC METHODS
	****************************************/
	// Standard Bean Access Methods
	public void ejbRemove() throws RemoveException {
	}

	public void setEntityContext(EntityContext ctx) {
		this.ctx = ctx;
	}

	public void unsetEntityContext() {
		this.ctx = null;
	}

	public void ejbActivate() {
		// Create the Logger
		LoggerFactory loggerFactory = new MonologLoggerFactory();
		logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfDataEventAuditBean");
	}

	public void ejbPassivate() {
		// Set the Logger to null
		logger = null;
	}

	// Notifications from EJB Container
	public void ejbLoad() {
	}

	public void ejbStore() {
	}

}
