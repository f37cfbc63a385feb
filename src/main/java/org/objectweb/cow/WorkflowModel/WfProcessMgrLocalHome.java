/*
 * Local home for process manager beans; create passes its four strings to the bean's ejbCreate,
 * which assigns a generated identifier as primary key, so findByPrimaryKey expects that identifier
 * and not the name.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface WfProcessMgrLocalHome extends EJBLocalHome {

    public final static String COMP_NAME = "java:comp/env/ejb/WfProcessMgrLocal";
    public final static String JNDI_NAME = "wfProcessMgrHome_L";

    public WfProcessMgrLocal create(String name, 
				    String description, 
				    String category, 
				    String version) 
	throws CreateException;
    
    public Collection findAll() throws FinderException;
    
    public Collection findByName(String name) throws FinderException;
    
    public WfProcessMgrLocal findByPrimaryKey(String id) 
	throws FinderException;
}
