package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;

/**
 * Remote home for Enterprise Bean: WfToolAgent. WfToolAgentUtil.getHome looks it up under
 * JNDI_NAME.
 */
public interface WfToolAgentHome extends EJBHome
{
    /**
     * COMP_NAME is the name in the caller's own component environment, and JNDI_NAME is the global
     * name.
     */
    public static final String COMP_NAME="java:comp/env/ejb/WfToolAgent";
    public static final String JNDI_NAME="wfToolAgentHome";

    /**
     * The arguments are those of WfToolAgentLocalHome.create, in the same order.
     */
    public WfToolAgent create(String toolAgentType,
			      String toolAgentCategory,
			      String toolAgentSessionId,
			      String parameters)
        throws CreateException, RemoteException;

    /**
     * A key with no tool agent gives a FinderException.
     */
    public WfToolAgent findByPrimaryKey(String primaryKey)
        throws FinderException, RemoteException;

}
