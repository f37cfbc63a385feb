package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

import org.omg.WorkflowModel.WfResource;

/**
 * Remote home for resources; every call may throw RemoteException. WfResourceUtil.getHome and
 * ResourceManagerBean look it up under JNDI_NAME.
 */
public interface WfResourceHome extends EJBHome
{

	public final static String COMP_NAME = "java:comp/env/ejb/WfResource";
	public final static String JNDI_NAME = "wfResourceHome";

	/**
	 * The key becomes the primary key. Creating a second resource with an existing key fails with
	 * a CreateException.
	 */
	public WfResource create(String resource_key, String resource_type, String resource_name)
		throws CreateException, RemoteException;

	/**
	 * It throws ObjectNotFoundException, a FinderException, when no resource has this key.
	 */
	public WfResource findByPrimaryKey(String resource_key) throws FinderException, RemoteException;

}
