package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

import org.omg.WorkflowModel.WfProcessMgr;

/**
 * Remote home for process managers; every call may throw RemoteException. WfProcessMgrUtil.getHome
 * looks it up under JNDI_NAME.
 */
public interface WfProcessMgrHome extends EJBHome
{

	/**
	 * COMP_NAME is the reference inside a component's environment. JNDI_NAME is the global name
	 * that remote clients look up.
	 */
	public final static String COMP_NAME = "java:comp/env/ejb/WfProcessMgr";
	public final static String JNDI_NAME = "wfProcessMgrHome";

	/**
	 * The parameters are those of WfProcessMgrLocalHome.create, in the same order.
	 */
	public WfProcessMgr create(String name, String description, String category, String version)
		throws CreateException, RemoteException;

	/**
	 * The primary key of a process manager is a String.
	 */
	public WfProcessMgr findByPrimaryKey(String key) throws FinderException, RemoteException;

	/**
	 * Like findAll, a multi-object finder returns an empty collection rather than throwing when
	 * nothing matches.
	 */
	public Collection findByName(String name) throws FinderException, RemoteException;

	public Collection findAll() throws FinderException, RemoteException;

}
