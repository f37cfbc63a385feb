/*
 * Declares the remote home through which clients create and look up activities as remote
 * WfActivity views, so each call can also fail with RemoteException.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

import org.omg.WorkflowModel.WfActivity;

/**
 * Remote home for activities; every call may throw RemoteException. The finders mirror those of
 * WfActivityLocalHome and return remote views.
 */
public interface WfActivityHome extends EJBHome
{

	/**
	 * The environment-reference name; the shown beans look up the literal JNDI_NAME value directly
	 * instead.
	 */
	public final static String COMP_NAME = "java:comp/env/ejb/WfActivity";
	public final static String JNDI_NAME = "wfActivityHome";

	/**
	 * A new activity takes local views of its parent process and its manager, plus the activity
	 * key and the instance id.
	 */
	public WfActivity create(WfProcessLocal parent, String activity_key, WfActivityMgrLocal manager,
		String idInstance) throws CreateException, RemoteException;

	public WfActivity findByPrimaryKey(String key) throws FinderException, RemoteException;

	public Collection findByWfProcess(String process_key) throws FinderException, RemoteException;

	public Collection findByWfActivityMgr(String idMgr) throws FinderException, RemoteException;

	public Collection findByIdInstanceAndByWfProcessAndNotFinished(String idInstance, String key)
		throws FinderException, RemoteException;

	/**
	 * Selects at most one activity, by process key and activity key together, unlike the
	 * collection finders.
	 */
	public WfActivity findByWfProcessAndByKey(String process_key, String activity_key)
		throws FinderException, RemoteException;

	/**
	 * The four finders each take a date as a long and return a collection of remote activity
	 * views.
	 */
	public Collection findNotFinishedOnTime(long date) throws FinderException, RemoteException;

	public Collection findFinishedEarlier(long date) throws FinderException, RemoteException;

	public Collection findFinishedTooLate(long date) throws FinderException, RemoteException;

	public Collection findFinishedBeforeMinTime(long date) throws FinderException, RemoteException;

}
