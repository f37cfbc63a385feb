/*
 * Serves a query-selected set of assignments as a cursor that the client moves forward or back,
 * one element or a run at a time. ejbCreate must succeed first: it finds the remote home, splits
 * the query into target and idTarget, and loads list through the matching finder. Those fields,
 * together with query and listIterator, come from BaseIterator. Navigation only reads list and
 * moves listIterator, logging each error before it throws BaseException.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.objectweb.cow.WfBase.BaseIterator;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.WfAssignment;

/**
 * Stateful iterator over assignments: those of an activity ("WfActivity = 0123...") or the work
 * items of a resource ("WfResource = key"). listIterator indexes the next element and runs from 0
 * to list.size().
 */
public class WfAssignmentIteratorBean 
	extends BaseIterator
	implements SessionBean
{

	/**
	 * Remote home that getList uses to run the finders; getBeanReferences sets it on create and
	 * again on activation.
	 */
	private WfAssignmentHome wfAsHome;
	private SessionContext ctx;

	/**
	 * Null until ejbCreate or ejbActivate builds it; the other methods log through it without a
	 * null check.
	 */
	private Logger logger = null;
	
	/**
	 * A parse failure or a failed home lookup surfaces as CreateException.
	 */
	public void ejbCreate( String query)
		throws CreateException
	{
		LoggerFactory loggerFactory = new MonologLoggerFactory();
		logger = loggerFactory.getLogger( "org.objectweb.cow.WorkflowModel.WfAssignmentIterator");

		if (logger.isLoggable( BasicLevel.DEBUG))
		{
			logger.log( BasicLevel.DEBUG, "ejbCreate " + query);
		}
		this.query = query;
		
		try
		{
			getBeanReferences();
		}
		catch (NamingException ne)
		{
			logger.log( BasicLevel.ERROR, "ejbCreate : NamingException");
			throw new CreateException();
		}
		
		try
		{
			getTargetAndId( query);
			getList();
		}
		catch( BaseException be)
		{
			throw new CreateException();
		}
	}


	public WfAssignment get_next_object()
		throws BaseException
	{
		// For a list of 3, three calls leave listIterator at 3, and a fourth call throws without
		// moving it.
		if (listIterator == list.size())
		{
			logger.log( BasicLevel.ERROR, "get_next_object : end of list reached");
			throw new BaseException();
		}
		
		WfAssignment next_object = (WfAssignment)list.get( listIterator);
		listIterator++;
		
		return next_object;
	}


	public WfAssignment get_previous_object()
		throws BaseException
	{
		if (listIterator == 0)
		{
			logger.log( BasicLevel.ERROR, "get_previous_object : start of list");
			throw new BaseException();
		}
		
		listIterator--;
		
		return (WfAssignment)list.get( listIterator);
	}


	public WfAssignment[] get_next_n_sequence( long max_number)
		throws BaseException
	{
		// The whole run is checked before any move, so a failure leaves the cursor where it was:
		// with 5 elements and listIterator 2, a count of 3 passes and a count of 4 throws.
		if ((int)max_number > list.size() - listIterator)
		{
			logger.log( BasicLevel.ERROR, "get_next_n_sequence : sequence beyond end of list");
			throw new BaseException();
		}
		
		WfAssignment[] wfAssignmentSequence = new WfAssignment [(int)max_number];
		
		for (int i=0; i<(int)max_number; i++)
		{
			// Each call advances listIterator by one, so after the loop it has moved max_number
			// places.
			wfAssignmentSequence[i] = get_next_object();
		}
		
		return wfAssignmentSequence;
	}
	

	public WfAssignment[] get_previous_n_sequence( long max_number) 
		throws BaseException
	{
		// listIterator equals the number of elements before the cursor; with listIterator 4, a
		// count of 4 passes and a count of 5 throws.
		if ((int)max_number > listIterator)
		{
			logger.log( BasicLevel.ERROR, "get_previous_n_sequence : sequence beyond start of list");
			throw new BaseException();
		}
		
		WfAssignment[] wfAssignmentSequence = new WfAssignment [(int)max_number];
		
		// Filled from the end so the array keeps list order.
		for (int i=(int)max_number-1; i>=0; i--)
		{
			// With listIterator 4 and a count of 2, index 1 gets element 3, index 0 gets element
			// 2, and listIterator ends at 2.
			wfAssignmentSequence[i] = get_previous_object();
		}

		return wfAssignmentSequence;
	}
	
	
	/**
	 * Also run from ejbActivate, so wfAsHome is set again after passivation.
	 */
	private void getBeanReferences()
		throws NamingException
	{
		Context initial = new InitialContext();
		// This literal equals WfAssignmentHome.JNDI_NAME; narrow turns the looked-up remote
		// reference into the typed home, where a plain cast may fail under RMI-IIOP.
		Object homeRef = initial.lookup( "wfAssignmentHome");
		wfAsHome = (WfAssignmentHome)PortableRemoteObject.narrow( homeRef, WfAssignmentHome.class);
	}


	protected void getTargetAndId( String query)
		throws BaseException
	{
		// Matched by prefix only.
		if (query.startsWith( "WfActivity"))
		{
			target = "WfActivity";
		}
		else if (query.startsWith( "WfResource"))
		{
			target = "WfResource";
		}
		else
		{
			logger.log( BasicLevel.ERROR, "getTargetAndId : unknown target");
			throw new BaseException();
		}
		
		// The id is the text after the last '='.
		int idx = query.lastIndexOf( '=');
		// With no '=' the index is -1 and the whole trimmed query is kept, so "WfActivity" alone
		// gives idTarget "WfActivity", while "WfResource = r7 " gives "r7".
		idTarget = query.substring( idx+1).trim();
	}


	protected void getList()
		throws BaseException
	{
		Collection collection = null;
		
		try
		{
			// After getTargetAndId, target holds one of only two values, so the else branch serves
			// WfResource.
			if (target.equals( "WfActivity"))
				collection = wfAsHome.findByWfActivity( idTarget);
			else
				collection = wfAsHome.findByWfResource( idTarget);
		}
		catch (RemoteException re)
		{
			logger.log( BasicLevel.ERROR, "getList : RemoteException");
			throw new BaseException();
		}
		catch (FinderException fe)
		{
			// no assignments: create an empty list
			list = new Vector();
			listIterator = 0;
			return;
		}
		// The Vector copies the finder result, and listIterator is reset so navigation starts
		// before the first element.
		list = new Vector( collection);
		listIterator = 0;
	}

	public void ejbRemove()
	{
	}

	public void ejbActivate()
	{
		LoggerFactory loggerFactory = new MonologLoggerFactory();
		logger = loggerFactory.getLogger( "org.objectweb.cow.WorkflowModel.WfAssignmentIterator");
		try
		{
			getBeanReferences();
		}
		catch (NamingException ex)
		{
			logger.log( BasicLevel.ERROR, "ejbActivate: NamingException", ex);
			throw new EJBException();
		}
	}

	public void ejbPassivate() 
	{

	}

	public void setSessionContext( SessionContext ctx) 
	{
		this.ctx = ctx;
	}
}
//EOF WfAssignmentIteratorBean.java
