package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

import org.omg.WorkflowModel.WfProcess;

/**
 * Remote home for processes; every call may throw RemoteException. The finders mirror those of
 * WfProcessLocalHome and return remote views.
 */
public interface WfProcessHome extends EJBHome
{

	/**
	 * Reference name inside a component environment; JNDI_NAME is the global name used outside
	 * one.
	 */
	public final static String COMP_NAME = "java:comp/env/ejb/WfProcess";
	public final static String JNDI_NAME = "wfProcessHome";

	/**
	 * Creates a process linked to its requester and manager. is_root marks whether it is a root
	 * process.
	 */
	public WfProcess create(WfRequesterLocal requester, WfProcessMgrLocal processMgr,
		String key, boolean is_root) throws CreateException, RemoteException;

	/**
	 * Throws FinderException when no process has this key.
	 */
	public WfProcess findByPrimaryKey(String key) throws FinderException, RemoteException;

	public Collection findByWfProcessMgr(String processMgr) throws FinderException, RemoteException;

	public Collection findByWfRequester(String requester) throws FinderException, RemoteException;

	/**
	 * findAll returns every process. findRoot returns only the root processes, marked by is_root
	 * when they are created.
	 */
	public Collection findAll() throws FinderException, RemoteException;

	public Collection findRoot() throws FinderException, RemoteException;

	/**
	 * The date finders take a long timestamp and compare it with the stored process times.
	 */
	public Collection findNotStartedOnTime(long date) throws FinderException, RemoteException;

	public Collection findNotFinishedOnTime(long date) throws FinderException, RemoteException;

	public Collection findFinishedEarlier(long date) throws FinderException, RemoteException;

	public Collection findFinishedTooLate(long date) throws FinderException, RemoteException;

}
