/*
 * Session bean that snapshots the activities of one process into a list when created and lets the
 * client walk it in both directions. ejbCreate looks up the activity home, parses the query into a
 * process key and an optional state, then fills the list through findByWfProcess, keeping only
 * activities whose state matches. The single cursor listIterator is shared by all four navigation
 * methods, and the sequence methods move it through the single-step ones.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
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
import org.omg.WorkflowModel.WfActivity;

/**
 * Stateful iterator over the activities of a process. The query looks like
 * "WfProcess = 0123...", optionally followed by "AND state = open.running" to keep only the
 * activities in that state. listIterator indexes the next element and runs from 0 to
 * list.size().
 */
public class WfActivityIteratorBean 
	extends BaseIterator
	implements SessionBean
{

	/**
	 * Set by getTargetAndId; getList keeps every activity when it is null.
	 */
	private String state;		// state filter, null for none
	
	/**
	 * Needed by getList, so it must be set before the list is built; ejbActivate sets it again
	 * after passivation.
	 */
	private WfActivityHome wfAHome;
	private SessionContext ctx;

	/**
	 * Rebuilt in ejbCreate and ejbActivate.
	 */
	private Logger logger = null;
	
	/**
	 * A parse failure or a failed home lookup surfaces as CreateException.
	 */
	public void ejbCreate( String query)
		throws CreateException
	{
		LoggerFactory loggerFactory = new MonologLoggerFactory();
		logger = loggerFactory.getLogger( "org.objectweb.cow.WorkflowModel.WfActivityIterator");

		if (logger.isLoggable( BasicLevel.DEBUG))
		{
			logger.log( BasicLevel.DEBUG, "ejbCreate " + query);
		}
		this.query = query;
		
		try
		{
			// The home lookup comes first because getList calls findByWfProcess on wfAHome.
			getBeanReferences();
		}
		catch (NamingException ne)
		{
			logger.log( BasicLevel.ERROR, "ejbCreate : NamingException");
			throw new CreateException();
		}
		
		try
		{
			// Parsing must run before getList, which reads idTarget and state.
			getTargetAndId( query);
			getList();
		}
		catch( BaseException be)
		{
			throw new CreateException();
		}
	}


	public WfActivity get_next_object()
		throws BaseException
	{
		// The cursor is the index of the next element, so it equals size once everything has been
		// returned.
		if (listIterator == list.size())
		{
			logger.log( BasicLevel.ERROR, "get_next_object : end of list reached");
			throw new BaseException();
		}
		
		WfActivity next_object = (WfActivity)list.get( listIterator);
		listIterator++;
		
		return next_object;
	}


	public WfActivity get_previous_object()
		throws BaseException
	{
		if (listIterator == 0)
		{
			logger.log( BasicLevel.ERROR, "get_previous_object : start of list");
			throw new BaseException();
		}
		
		// Stepping back first and then reading returns the element just before the cursor, which
		// is the one get_next_object returned last.
		listIterator--;
		
		return (WfActivity)list.get( listIterator);
	}


	public WfActivity[] get_next_n_sequence( long max_number)
		throws BaseException
	{
		// The whole count is checked before any step, so a failing request leaves the cursor where
		// it was. Example: size 5, cursor 3, request 2 returns elements 3 and 4 and leaves the
		// cursor at 5, while a request of 3 throws.
		if ((int)max_number > list.size() - listIterator)
		{
			logger.log( BasicLevel.ERROR, "get_next_n_sequence : sequence beyond end of list");
			throw new BaseException();
		}
		
		WfActivity[] wfActivitySequence = new WfActivity [(int)max_number];
		
		for (int i=0; i<(int)max_number; i++)
		{
			wfActivitySequence[i] = get_next_object();
		}
		
		return wfActivitySequence;
	}
	

	public WfActivity[] get_previous_n_sequence( long max_number) 
		throws BaseException
	{
		// With the cursor at 3, a request of 2 returns elements 1 and 2 in that order and leaves
		// the cursor at 1.
		if ((int)max_number > listIterator)
		{
			logger.log( BasicLevel.ERROR, "get_previous_n_sequence : sequence beyond start of list");
			throw new BaseException();
		}
		
		WfActivity[] wfActivitySequence = new WfActivity [(int)max_number];
		
		// Filled from the end so the array keeps list order.
		for (int i=(int)max_number-1; i>=0; i--)
		{
			wfActivitySequence[i] = get_previous_object();
		}

		return wfActivitySequence;
	}
	
	
	/**
	 * Also run from ejbActivate, so wfAHome is set again after passivation.
	 */
	private void getBeanReferences()
		throws NamingException
	{
		Context initial = new InitialContext();
		// The same name as WfActivityHome.JNDI_NAME, and a remote home, hence the narrow.
		Object homeRef = initial.lookup( "wfActivityHome");
		wfAHome = (WfActivityHome)PortableRemoteObject.narrow( homeRef, WfActivityHome.class);
	}


	/**
	 * The id runs from the first '=' to an optional "AND"; the state, when there is one, is the
	 * text after the last '='. Example: "WfProcess = 0123AND state = open.running".
	 */
	protected void getTargetAndId( String query)
		throws BaseException
	{
		if (query.startsWith( "WfProcess"))
		{
			target = "WfProcess";
		}
		else
		{
			logger.log( BasicLevel.ERROR, "getTargetAndId : unknown target");
			throw new BaseException();
		}
		
		// The id search starts after the first '=', so an "AND" in the text before it is not
		// matched. For "WfProcess = 42 AND state = closed.completed", idTarget is "42" and state
		// is "closed.completed".
		int idx = query.indexOf( '=');
		int and = query.indexOf( "AND", idx+1);
		if (and < 0)
		{
			idTarget = query.substring( idx+1).trim();
			state = null;
		}
		else
		{
			idTarget = query.substring( idx+1, and).trim();
			// State comes from the last '=' rather than the first, so it skips the '=' that
			// precedes the id.
			state = query.substring( query.lastIndexOf( '=')+1).trim();
		}
	}


	protected void getList()
		throws BaseException
	{
		Collection collection = null;
		
		try
		{
			// The collection holds every activity of the process; any state filter is applied
			// while copying it.
			collection = wfAHome.findByWfProcess( idTarget);
		}
		catch (RemoteException re)
		{
			logger.log( BasicLevel.ERROR, "getList : findByWfProcess : RemoteException");
			throw new BaseException();
		}
		catch (FinderException fe)
		{
			// no activities: create an empty list
			list = new Vector();
			listIterator = 0;
			return;
		}

		// A new Vector replaces the old list, and the cursor is reset at the end, so the contents
		// and position always start fresh together.
		list = new Vector();
		Iterator it = collection.iterator();
		while (it.hasNext())
		{
			WfActivity activity = (WfActivity) it.next();
			try
			{
				// Each state() call is a remote call, and any failure aborts the whole list build
				// with BaseException.
				if (state == null || state.equals( activity.state()))
					list.add( activity);
			}
			catch (RemoteException re)
			{
				logger.log( BasicLevel.ERROR, "getList : state : RemoteException");
				throw new BaseException();
			}
		}
		listIterator = 0;
	}

	public void ejbRemove()
	{
	}

	public void ejbActivate()
	{
		LoggerFactory loggerFactory = new MonologLoggerFactory();
		logger = loggerFactory.getLogger( "org.objectweb.cow.WorkflowModel.WfActivityIterator");
		try
		{
			getBeanReferences();
		}
		catch (NamingException ex)
		{
			logger.log( BasicLevel.ERROR, "ejbActivate: NamingException", ex);
			// Without the home, getList cannot run, so activation fails with an EJBException.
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
//EOF WfActivityIteratorBean.java
