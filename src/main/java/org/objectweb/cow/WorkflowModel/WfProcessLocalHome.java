/*
 * The local home for process entities. create builds a process from its requester, its process
 * manager, an assignment id and a root flag. The finders return processes by key, by requester, by
 * process manager, all of them, only roots, or by timing tests against a time that the caller
 * supplies.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

public interface WfProcessLocalHome extends EJBLocalHome 
{
	
	public final static String COMP_NAME = "java:comp/env/ejb/WfProcessLocal";
	public final static String JNDI_NAME = "wfProcessHome_L";
		
		
	public Collection findAll() 
		throws FinderException;

	public WfProcessLocal create( WfRequesterLocal paReq,
    			     WfProcessMgrLocal wpm,
    				 String idWfAssignment, 
    				 boolean is_root) throws CreateException;      			    
    	
	public Collection findByWfRequester( String instanceId)
		throws FinderException;

	public Collection findByWfProcessMgr( String instanceId)
		throws FinderException;
		
	public Collection findRoot() 
		throws FinderException;
		
	/**
	 * Each timing finder takes the moment to test against as a long argument from the caller.
	 */
	public Collection findNotStartedOnTime(long now)
		throws FinderException;
		
	public Collection findNotFinishedOnTime(long now)
		throws FinderException;

	public Collection findFinishedEarlier(long now)
		throws FinderException;

	public Collection findFinishedTooLate(long now)
		throws FinderException;
		 
	public WfProcessLocal findByPrimaryKey( String instanceId) 
		throws FinderException;
}

//EOF WfProcessLocalHome.java
