/*
 * Local home for process models, bound under JNDI_NAME, the name WfProcessMgrBean looks up;
 * findByPrimaryKey takes the key that the manager bean passes as its own name.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface WfProcessModelLocalHome extends EJBLocalHome {

    public final static String COMP_NAME = "java:comp/env/ejb/WfProcessModelLocal";
    public final static String JNDI_NAME = "wfProcessModelHome_L";

    public WfProcessModelLocal create(String key, String model,
				    String ancestor) throws CreateException;
    
    public Collection findAll() throws FinderException;
    
    public Collection findByAncestor(String ancestor) 
	throws FinderException;
    
    public WfProcessModelLocal findByPrimaryKey(String key) 
	throws FinderException;
}
