/*
 * Local home for activity models, which WfActivityMgrBean looks up under JNDI_NAME.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * This is the local home interface of the EJB used for persistentness.
 *
 */
public interface WfActivityModelLocalHome extends EJBLocalHome {

	public static String COMP_NAME="java:comp/env/ejb/WfActivityModelLocal";
	/**
	 * Matches the local-jndi-name declared on WfActivityModelBean.
	 */
	public static String JNDI_NAME="wfActivityModelHome_L";
    
    public WfActivityModelLocal create(String key, String model, String ancestor)
    throws CreateException ;

    public Collection findAll() throws FinderException ;

    public Collection findByAncestor(String idActivityMgr) throws FinderException ;

    /**
     * WfActivityMgrBean calls this with its own name and throws EJBException when no model is
     * found.
     */
    public WfActivityModelLocal findByPrimaryKey(String someKey) throws FinderException ;

}
