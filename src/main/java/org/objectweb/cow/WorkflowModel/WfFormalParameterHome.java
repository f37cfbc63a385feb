package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

import org.objectweb.cow.WorkflowModel.metamodel.FormalParameter;

/**
 * Remote home for formal parameters; every call may throw RemoteException. It mirrors
 * WfFormalParameterLocalHome and returns remote views. WfFormalParameterUtil.getHome looks it up
 * under JNDI_NAME.
 */
public interface WfFormalParameterHome extends EJBHome
{

	/**
	 * Remote names carry no _L suffix, unlike the names of the local home.
	 */
	public final static String COMP_NAME = "java:comp/env/ejb/WfFormalParameter";
	public final static String JNDI_NAME = "wfFormalParameterHome";

	public WfFormalParameter create(String container, String id, String name, boolean isArray,
		String dataType, String accessRight, String user, Object value, int length,
		String description, String containerType)
		throws CreateException, RemoteException;

	/**
	 * Builds the bean from a metamodel FormalParameter and attaches it to the container.
	 */
	public WfFormalParameter create(FormalParameter fp, String container)
		throws CreateException, RemoteException;

	/**
	 * Throws FinderException when no parameter has this key.
	 */
	public WfFormalParameter findByPrimaryKey(String key) throws FinderException, RemoteException;

	/**
	 * This single-object finder throws FinderException when the container and id match nothing.
	 */
	public WfFormalParameter findByContainerAndAttributeId(String container, String attribute_id)
		throws FinderException, RemoteException;

	public Collection findByContainer(String container) throws FinderException, RemoteException;

	/**
	 * ioMode is matched against the direction that getIOMode returns: "IN", "OUT" or "INOUT".
	 */
	public Collection findByContainerAndIOMode(String container, String ioMode)
		throws FinderException, RemoteException;

}
