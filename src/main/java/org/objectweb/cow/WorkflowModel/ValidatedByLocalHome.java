package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for the ValidatedBy records. Lookups by name use JNDI_NAME; COMP_NAME is the
 * component-environment reference.
 */
public interface ValidatedByLocalHome extends EJBLocalHome
{

	public final static String COMP_NAME = "java:comp/env/ejb/ValidatedByLocal";
	/**
	 * Name for a plain InitialContext lookup; COMP_NAME resolves only inside a component that
	 * declares the ejb reference.
	 */
	public final static String JNDI_NAME = "validatedByHome_L";

	/**
	 * Records that the resource may validate the activity or work item id; type is "ACTIVITY"
	 * or "WORKITEM".
	 */
	public ValidatedByLocal create(String id, String resource_name, String type)
		throws CreateException;

	public ValidatedByLocal findByPrimaryKey(String key) throws FinderException;

	public Collection findAll() throws FinderException;

	/**
	 * The records of an activity, or of a work item, by its key.
	 */
	public Collection findByWfActivity(String activity_key) throws FinderException;

	public Collection findByWfTask(String task_key) throws FinderException;

	/**
	 * The records of a resource for one type, e.g. all the work items a user may validate.
	 */
	public Collection findByResourceNameAndByType(String resource_name, String type)
		throws FinderException;

	/**
	 * Single-object finder: when nothing matches it throws FinderException
	 * (ObjectNotFoundException) instead of returning null.
	 */
	public ValidatedByLocal findByResourceNameAndByWfTask(String resource_name, String task_key)
		throws FinderException;

}
