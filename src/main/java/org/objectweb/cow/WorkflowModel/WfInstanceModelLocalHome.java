/*
 * The local home that creates instance model records from a key, a model and an ancestor, and
 * finds them by key, by ancestor, or all at once.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface WfInstanceModelLocalHome extends EJBLocalHome
{

	public final static String COMP_NAME = "java:comp/env/ejb/WfInstanceModelLocal";
	/**
	 * The name under which the local home is bound, alongside the component environment reference
	 * held in COMP_NAME.
	 */
	public final static String JNDI_NAME = "wfInstanceModelHome_L";
	
	public Collection findByAncestor( String ancestor) 
		throws FinderException;
		
		
	public WfInstanceModelLocal findByPrimaryKey( String key) 
		throws FinderException;
		

	public Collection findAll() 
		throws FinderException; 

		
	public WfInstanceModelLocal create( String key, String model, String ancestor) 
		throws CreateException;

	
}

//EOF WfInstanceModelLocalHome.java
