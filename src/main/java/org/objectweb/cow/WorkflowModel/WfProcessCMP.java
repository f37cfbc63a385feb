/*
 * The container-managed form of the process entity. Each lifecycle callback forwards unchanged to
 * WfProcessBean. The abstract getter and setter pairs declare the persistent fields that the
 * container stores: identifiers and the root flag, times and deadlines as long values, state codes
 * as int values, and the textual state, name, key, description and priority.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

public abstract class WfProcessCMP 
	extends WfProcessBean 
	implements EntityBean
{
	
	// BMP Dependent methods

	public void ejbLoad() 
	{
		// These forwarding callbacks leave all behavior in WfProcessBean, so changes to loading,
		// storing, activation or removal belong there.
		super.ejbLoad();
	}


	public void ejbStore() 
	{
		super.ejbStore();
	}


	public void ejbActivate() 
	{
		super.ejbActivate();
	}


	public void ejbPassivate() 
	{
		super.ejbPassivate();
	}


	public void setEntityContext( EntityContext ctx)
	{
		super.setEntityContext( ctx);
	}


	public void unsetEntityContext() 
	{
		super.unsetEntityContext();
	}
	
	
	public void ejbRemove() throws RemoveException
	{
		super.ejbRemove();
	}

	/**
	 * CMP Dependent methods
	 */

	public abstract String getIdWfProcess();

	/**
	 * The parameter is named instanceId, but it sets the IdWfProcess field that getIdWfProcess
	 * reads. IdInstance is a separate field.
	 */
	public abstract void setIdWfProcess( String instanceId);


	public abstract boolean getRoot();

	public abstract void setRoot( boolean root);

	
	public abstract String getIdInstance();

	public abstract void setIdInstance( String idInstance);


	public abstract boolean getStart_deadline_checked();

	public abstract void setStart_deadline_checked( boolean start_deadline_checked);


	public abstract boolean getEnd_deadline_checked();

	public abstract void setEnd_deadline_checked( boolean end_deadline_checked);


	public abstract boolean getMax_time_checked();

	public abstract void setMax_time_checked( boolean max_time_checked);


	public abstract long getEnd_time();

	public abstract void setEnd_time( long end_time);


	public abstract long getDuration();

	public abstract void setDuration( long duration);


	public abstract long getMin_time();

	public abstract void setMin_time( long min_time);


	public abstract long getMax_time();

	public abstract void setMax_time( long max_time);


	public abstract long getCreation_time();

	public abstract void setCreation_time( long creation_time);


	public abstract long getStart_time();

	public abstract void setStart_time( long start_time);


	public abstract long getStart_deadline();

	public abstract void setStart_deadline( long start_deadline);


	public abstract long getEnd_deadline();

	public abstract void setEnd_deadline( long end_deadline);


	/**
	 * Workflow_state, While_open, Why_not_running and How_closed are stored as plain int codes
	 * next to the String state field. The container persists each one separately, and any
	 * agreement between them depends on the code that sets them.
	 */
	public abstract int getWorkflow_state();

	public abstract void setWorkflow_state( int workflow_state);


	public abstract int getWhile_open();

	public abstract void setWhile_open( int while_open);


	public abstract int getWhy_not_running();

	public abstract void setWhy_not_running( int why_not_running);


	public abstract int getHow_closed();

	public abstract void setHow_closed( int how_closed);


	public abstract String getState();

	public abstract void setState( String state);


	public abstract String getName();

	public abstract void setName( String name);


	public abstract String getKey();

	public abstract void setKey( String key);


	public abstract String getDescription();

	public abstract void setDescription( String description);


	/**
	 * Priority is a short, so only values from -32768 to 32767 can be stored.
	 */
	public abstract short getPriority();

	public abstract void setPriority( short priority);


	public abstract long getLast_state_time();

	public abstract void setLast_state_time( long last_state_time);

}

//EOF WfProcessCMP.java
