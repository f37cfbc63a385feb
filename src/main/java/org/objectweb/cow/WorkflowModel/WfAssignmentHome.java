/*
 * Declares remote creation and lookup of assignment entities: one create for each kind of target,
 * activity or task, plus finders by primary key and by the key of the activity, resource or task,
 * the last three returning collections.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

import org.omg.WorkflowModel.WfAssignment;

/**
 * Remote home for assignments; every call may throw RemoteException. It mirrors
 * WfAssignmentLocalHome and returns remote views.
 */
public interface WfAssignmentHome extends EJBHome
{

	public final static String COMP_NAME = "java:comp/env/ejb/WfAssignment";
	/**
	 * WfAssignmentIteratorBean looks this name up as a literal string, so the two must change
	 * together.
	 */
	public final static String JNDI_NAME = "wfAssignmentHome";

	public WfAssignment create(WfResourceLocal resource, WfActivityLocal activity)
		throws CreateException, RemoteException;

	public WfAssignment create(WfResourceLocal resource, WfTaskLocal task)
		throws CreateException, RemoteException;

	public WfAssignment findByPrimaryKey(String key) throws FinderException, RemoteException;

	public Collection findByWfActivity(String activity_key) throws FinderException, RemoteException;

	public Collection findByWfResource(String resource_key) throws FinderException, RemoteException;

	public Collection findByWfTask(String task_key) throws FinderException, RemoteException;

}
