package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for assignments. Lookups by name use JNDI_NAME; COMP_NAME is the
 * component-environment reference.
 */
public interface WfAssignmentLocalHome extends EJBLocalHome
{

	/**
	 * Reference name inside a component environment; JNDI_NAME is the global name used outside
	 * one.
	 */
	public final static String COMP_NAME = "java:comp/env/ejb/WfAssignmentLocal";
	public final static String JNDI_NAME = "wfAssignmentHome_L";

	/**
	 * Assigns the resource to an activity.
	 */
	public WfAssignmentLocal create(WfResourceLocal resource, WfActivityLocal activity)
		throws CreateException;

	/**
	 * Assigns the resource to a work item.
	 */
	public WfAssignmentLocal create(WfResourceLocal resource, WfTaskLocal task)
		throws CreateException;

	/**
	 * Throws FinderException when no assignment has this key.
	 */
	public WfAssignmentLocal findByPrimaryKey(String key) throws FinderException;

	/**
	 * The finders take the key of the activity, resource or task and return WfAssignmentLocal
	 * objects.
	 */
	public Collection findByWfActivity(String activity_key) throws FinderException;

	/**
	 * This finder returns the assignments of one resource. Its remote twin serves "WfResource =
	 * key" queries in WfAssignmentIteratorBean.
	 */
	public Collection findByWfResource(String resource_key) throws FinderException;

	public Collection findByWfTask(String task_key) throws FinderException;

}
