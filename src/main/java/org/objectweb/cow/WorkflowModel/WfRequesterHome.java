/*
 * Lets remote clients create a requester or find one by its string key.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

import org.omg.WorkflowModel.WfRequester;

/**
 * Remote home for requesters; every call may throw RemoteException.
 */
public interface WfRequesterHome extends EJBHome
{

	public final static String COMP_NAME = "java:comp/env/ejb/WfRequester";
	public final static String JNDI_NAME = "wfRequesterHome";

	/**
	 * WfRequesterBean.ejbCreate stores this key as the primary key, which is the id of the asking
	 * user or subflow activity.
	 */
	public WfRequester create(String key) throws CreateException, RemoteException;

	public WfRequester findByPrimaryKey(String key) throws FinderException, RemoteException;

}
