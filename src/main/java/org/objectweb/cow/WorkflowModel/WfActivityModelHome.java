/*
 * Remote home for activity models, and every method also declares RemoteException.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * This is the home interface of the EJB used for persistentness.
 *
 * @ejb:home
 */
public interface WfActivityModelHome extends EJBHome {

	public static String COMP_NAME="java:comp/env/ejb/WfActivityModel";
	/**
	 * Differs from the local home's name, wfActivityModelHome_L, which is the one
	 * WfActivityMgrBean looks up.
	 */
	public static String JNDI_NAME="WfActivityModel";

	public WfActivityModel create(String key, String model, String ancestor) throws CreateException, RemoteException;

	public Collection findAll() throws FinderException, RemoteException;

	/**
	 * Finds models by the ancestor value given at create.
	 */
	public Collection findByAncestor(String ancestor) throws FinderException, RemoteException;

	public WfActivityModel findByPrimaryKey(String primaryKey) throws FinderException, RemoteException;

}
