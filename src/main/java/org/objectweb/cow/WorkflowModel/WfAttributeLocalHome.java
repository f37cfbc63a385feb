package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

import org.objectweb.cow.WorkflowModel.metamodel.Attribute;

/**
 * Local home for attributes. Lookups by name use JNDI_NAME; COMP_NAME is the component-environment
 * reference.
 */
public interface WfAttributeLocalHome extends EJBLocalHome
{

	/**
	 * Local names carry the _L suffix, which keeps them apart from the remote homes.
	 */
	public final static String COMP_NAME = "java:comp/env/ejb/WfAttributeLocal";
	public final static String JNDI_NAME = "wfAttributeHome_L";

	/**
	 * Creates the attribute attribute_id of the container; containerType says what the container
	 * is ("PROCESS", "ACTIVITY", ...).
	 */
	public WfAttributeLocal create(String container, String attribute_id, String name,
		boolean isArray, String dataType, String accessRight, String user, Object value,
		int length, String description, String containerType)
		throws CreateException;

	/**
	 * Builds the bean from a metamodel Attribute and attaches it to the container.
	 */
	public WfAttributeLocal create(Attribute attribute, String container)
		throws CreateException;

	/**
	 * Throws FinderException when no attribute has this key. The key is the generated GUID, not
	 * the attribute id.
	 */
	public WfAttributeLocal findByPrimaryKey(String key) throws FinderException;

	/**
	 * This single-object finder throws FinderException when nothing matches, rather than returning
	 * null.
	 */
	public WfAttributeLocal findByContainerAndAttributeId(String container, String attribute_id)
		throws FinderException;

	/**
	 * Returns every attribute of one container, whatever its containerType is.
	 */
	public Collection findByContainer(String container) throws FinderException;

}
