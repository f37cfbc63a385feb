package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for requesters. Lookups by name use JNDI_NAME; COMP_NAME is the component-environment
 * reference.
 */
public interface WfRequesterLocalHome extends EJBLocalHome
{

	public final static String COMP_NAME = "java:comp/env/ejb/WfRequesterLocal";
	/**
	 * The "_L" suffix marks the local home's name. The remote home is bound as "wfRequesterHome".
	 */
	public final static String JNDI_NAME = "wfRequesterHome_L";

	/**
	 * The key becomes the requester's primary key.
	 */
	public WfRequesterLocal create(String key) throws CreateException;

	/**
	 * It throws ObjectNotFoundException, a FinderException, when no requester has this key.
	 */
	public WfRequesterLocal findByPrimaryKey(String key) throws FinderException;

}
