package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home for resources. WfResourceUtil.getLocalHome looks it up under JNDI_NAME; COMP_NAME is
 * the component-environment reference.
 */
public interface WfResourceLocalHome extends EJBLocalHome
{

	public final static String COMP_NAME = "java:comp/env/ejb/WfResourceLocal";
	/**
	 * The "_L" suffix marks the local name. The remote home is bound as "wfResourceHome".
	 */
	public final static String JNDI_NAME = "wfResourceHome_L";

	/**
	 * The key becomes the primary key; the type is e.g. "USER" or "TOOL_AGENT".
	 */
	public WfResourceLocal create(String resource_key, String resource_type, String resource_name)
		throws CreateException;

	/**
	 * It throws ObjectNotFoundException, a FinderException, when no resource has this key.
	 */
	public WfResourceLocal findByPrimaryKey(String resource_key) throws FinderException;

}
