/*
 * An entity bean for instance model records, each holding a key, a model and an ancestor, with the
 * abstract accessors inherited from WfModel. ejbCreate stores the three values through those
 * setters. The logger is built in ejbCreate and ejbActivate and cleared in ejbPassivate, while the
 * other callbacks only hold or drop the entity context.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;

public abstract class WfInstanceModelBean 
	extends WfModel
	implements EntityBean 
{

	private EntityContext ctx;

	private Logger logger = null;

	// change DEBUG_ON to true for outputting debug messages
	private static final boolean DEBUG_ON = true; 
	
	
	public String ejbCreate(
		String key,
		String model,
		String ancestor)
		throws CreateException 
	{

		LoggerFactory loggerFactory = new MonologLoggerFactory();
		logger = loggerFactory.getLogger( "org.objectweb.cow.WorkflowModel.WfInstanceModelBean");

		if (logger.isLoggable( BasicLevel.DEBUG))
		{
			logger.log( BasicLevel.DEBUG, "ejbCreate");
		}
		this.setKey( key);
		this.setModel( model);
		this.setAncestor( ancestor);

		// Returning null leaves the primary key to the container, which derives it from the key
		// field set above.
		return null;
	}
	
	public void ejbPostCreate(
		String key,
		String model,
		String ancestor) 
	{

	}


	public void ejbRemove() 
		throws RemoveException 
	{
		
	}	
	
	
	public void setEntityContext( EntityContext ctx)
	{
		this.ctx = ctx;
	}

	public void unsetEntityContext() 
	{
		this.ctx = null;;
	}

	/**
	 * @see javax.ejb.EntityBean#ejbActivate()
	 */
	public void ejbActivate() 
	{
		LoggerFactory loggerFactory = new MonologLoggerFactory();
		logger = loggerFactory.getLogger( "org.objectweb.cow.WorkflowModel.WfInstanceModelBean");
	}

	/**
	 * @see javax.ejb.EntityBean#ejbPassivate()
	 */
	public void ejbPassivate()
	{
		// A passivated instance has no logger until ejbActivate creates a new one.
		logger = null;
	}

	public void ejbLoad()
	{
	}

	public void ejbStore()
	{
	}
	
}
//EOF WfInstanceModelBean.java
