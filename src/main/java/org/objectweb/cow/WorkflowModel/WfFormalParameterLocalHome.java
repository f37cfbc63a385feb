/*
 * The local home for formal parameter entities. It creates a parameter either from a metamodel
 * FormalParameter plus its parent key, or from each field given separately. It finds parameters by
 * key, by owning container, by container and I/O mode, or by container and attribute id.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

import org.objectweb.cow.WorkflowModel.metamodel.FormalParameter;

public interface WfFormalParameterLocalHome extends EJBLocalHome 
{
	
	public final static String COMP_NAME = "java:comp/env/ejb/WfFormalParameterLocal";
	/**
	 * WfFormalParameterUtil.getLocalHome looks the home up under this name, while COMP_NAME is the
	 * component environment reference form.
	 */
	public final static String JNDI_NAME = "wfFormalParameterHome_L";
	
	
	public WfFormalParameterLocal create( FormalParameter fp,
		String parent_key) 
		throws CreateException;


	public WfFormalParameterLocal create( String container, String id, String name, boolean isArray, 
		String dataType, String accessRight, String user, Object value, int length, 
		String description, String containerType) 
		throws CreateException;

		
	public Collection findByContainer( String container) 
		throws FinderException;
		
		
	public Collection findByContainerAndIOMode( String container, String ioMode) 
		throws FinderException;

		
	public WfFormalParameterLocal findByPrimaryKey( String _key) 
		throws FinderException;
		
		
	public WfFormalParameterLocal findByContainerAndAttributeId( String container, String attribute_id) 
		throws FinderException;
		      

}
