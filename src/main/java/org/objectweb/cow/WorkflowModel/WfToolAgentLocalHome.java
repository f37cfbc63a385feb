/*
 * Local home that creates tool agent beans from four strings and finds them by string primary key.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Home for Enterprise Bean: WfToolAgent
 */
public interface WfToolAgentLocalHome extends EJBLocalHome 
{
    public static final String COMP_NAME="java:comp/env/ejb/WfToolAgentLocal";
    /**
     * This JNDI name is the one WfToolAgentUtil.getLocalHome looks up and caches.
     */
    public static final String JNDI_NAME="wfToolAgentHome_L";

    public WfToolAgentLocal create(String toolAgentType, 
				   String toolAgentCategory, 
				   String toolAgentSessionId,
				   String parameters)
        throws CreateException;

    public WfToolAgentLocal findByPrimaryKey(String primaryKey)
        throws FinderException;

}
