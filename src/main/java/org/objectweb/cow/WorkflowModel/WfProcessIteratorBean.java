/*
 * A session bean that walks a list of WfProcess references chosen by a text query. ejbCreate looks
 * up the remote WfProcessHome, parses the query into a target kind and an id, and loads the
 * matching processes into the list with the cursor at zero. The get_next and get_previous methods
 * then move that cursor forward or back through the list. ejbActivate repeats the home lookup.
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
import org.omg.WorkflowModel.WfProcess;

public class WfProcessIteratorBean 
	extends BaseIterator
	implements SessionBean
{

	private String target;		// name of target (WfProcessMgr, WfRequester or WfActivity)
	private String idTarget;	// id of target
	
	/**
	 * getList queries through this reference, so getBeanReferences must run before it.
	 */
	private WfProcessHome wfPHome;
	private SessionContext ctx;

	private Logger logger = null;

	// change DEBUG_ON to true for outputting debug messages
	private static final boolean DEBUG_ON = true; 
	
	public void ejbCreate( String query)
		throws CreateException
	{
		LoggerFactory loggerFactory = new MonologLoggerFactory();
		logger = loggerFactory.getLogger( "org.objectweb.cow.WorkflowModel.WfProcessIterator");

		if (logger.isLoggable( BasicLevel.DEBUG))
		{
			logger.log( BasicLevel.DEBUG, "ejbCreate");
		}
		this.query = query;
		
		// get references to beans
		try
		{
			// Must run before getList, which calls finders on wfPHome.
			getBeanReferences();
		}
		catch (NamingException ne)
		{
			logger.log( BasicLevel.ERROR, "ejbCreate : NamingException");
			throw new CreateException();
		}
		
		// we have a query that looks something like:
		//		WfProcessMgr where id = 0123...
		// so we extract the target (WfProcessMgr, WfRequester, WfActivity)
		// and the ID of the target (in this case the ID of process mgr)
		//
		try
		{
			// The order matters: getTargetAndId sets target and idTarget, and getList reads both.
			getTargetAndId( query);
			getList();
		}
		catch( BaseException be)
		{
			throw new CreateException();
		}
	}


	public WfProcess get_next_object()
		throws BaseException
	{
		WfProcess next_object = null;
		
		// The cursor is the index of the next element and ranges from 0 to size; at size there is
		// nothing left to return.
		if (listIterator == list.size())
		{
			logger.log( BasicLevel.ERROR, "get_next_object : end of list reached");
			throw new BaseException();
		}
		
		next_object = (WfProcess)list.get( listIterator);
		listIterator++;
		
		return next_object;
	}


	public WfProcess get_previous_object()
		throws BaseException
	{
		WfProcess previous_object = null;
		
		if (listIterator == 0)
		{
			logger.log( BasicLevel.ERROR, "get_previous_object : start of list");
			throw new BaseException();
		}
		
		// Stepping back before reading returns the element just before the cursor, so next
		// followed by previous returns the same process twice.
		listIterator--;
		
		previous_object = (WfProcess)list.get( listIterator);
		
		return previous_object;
	}


	public WfProcess[] get_next_n_sequence( long max_number)
		throws BaseException
	{
		WfProcess[] wfProcessSequence = null;
		
		// The whole request is checked before any element is taken, so a failure leaves the cursor
		// unmoved. For example, with 5 elements and the cursor at 3, a request for 2 succeeds and
		// a request for 3 throws.
		if ((int)max_number > list.size() - listIterator)
		{
			logger.log( BasicLevel.ERROR, "get_next_n_sequence : sequence beyond end of list");
			throw new BaseException();
		}
		
		wfProcessSequence = new WfProcess [(int)max_number];
		
		for (int i=0; i<(int)max_number; i++)
		{
			wfProcessSequence[i] = get_next_object();
		}
		
		return wfProcessSequence;
	}
	

	public WfProcess[] get_previous_n_sequence( long max_number) 
		throws BaseException
	{
		WfProcess[] wfProcessSequence = null;
		
		if ((int)max_number > listIterator)
		{
			logger.log( BasicLevel.ERROR, "get_previous_n_sequence : sequence beyond start of list");
			throw new BaseException();
		}
		
		wfProcessSequence = new WfProcess [(int)max_number];
		
		// Filling from the end keeps list order. For example, with the cursor at 4 and max_number
		// 2, index 3 goes to slot 1 and index 2 to slot 0, leaving the cursor at 2.
		for (int i=(int)max_number-1; i>=0; i--)
		{
			wfProcessSequence[i] = get_previous_object();
		}

		return wfProcessSequence;
	}
	
	
	private void getBeanReferences()
		throws NamingException
	{
		// obtain reference to process home object
		Context initial = new InitialContext();
		// The remote home is looked up by its plain name through the default naming context and
		// then narrowed, because a remote reference needs narrowing.
		Object homeRef = initial.lookup( "wfProcessHome");
		Class homeClass = wfProcessHomeClassCache;
		
		if (homeClass == null)
		{
			try
			{
				homeClass = Class.forName( "org.objectweb.cow.WorkflowModel.WfProcessHome");
			}
			catch (ClassNotFoundException e)
			{
				throw new NoClassDefFoundError( e.getMessage());
			}
			wfProcessHomeClassCache = homeClass;
		}
		wfPHome = (WfProcessHome)PortableRemoteObject.narrow( homeRef, homeClass);
	}


	protected void getTargetAndId( String query)
		throws BaseException
	{
		// For "WfProcessMgr where id = 0123" the target becomes WfProcessMgr. The query must begin
		// with the target name, so leading spaces fall through to the unknown-target branch.
		if (query.startsWith( "WfProcessMgr"))
		{
			target = "WfProcessMgr";
		}
		else if (query.startsWith( "WfRequester"))
		{
			target = "WfRequester";
		}
		else if (query.startsWith( "WfActivity"))
		{
			target = "WfActivity";
		}
		else
		{
			logger.log( BasicLevel.ERROR, "getTargetAndId : unknown target");
			throw new BaseException();
		}
		
		// The id is everything after the last '=', trimmed, which gives "0123" for the example.
		// With no '=' at all, lastIndexOf returns -1 and the whole query becomes the id.
		int idx = query.lastIndexOf( '=');
		idTarget = query.substring( idx+1);
		idTarget = idTarget.trim();	// remove surrounding whitespace
	}


	protected void getList()
		throws BaseException
	{
		Collection collection = null;
		
		if (target.equals( "WfProcessMgr"))
		{
			try
			{
				// A FinderException means no processes matched and yields an empty list, while a
				// RemoteException is logged and rethrown as a BaseException.
				collection = wfPHome.findByWfProcessMgr( idTarget);
			}
			catch (RemoteException re)
			{
				logger.log( BasicLevel.ERROR, "getList : findByWfProcessMgr : RemoteException");
				throw new BaseException();
			}
			catch (FinderException fe)
			{
				// no processes: create an empty list
				list = new Vector<>();
				listIterator = 0;
				return;
			}
		}
		else if (target.equals( "WfActivity"))
		{
			try
			{
				collection = wfPHome.findByWfRequester( idTarget);
			}
			catch (RemoteException re)
			{
				logger.log( BasicLevel.ERROR, "getList : findByWfRequester : RemoteException"); 
				throw new BaseException();
			}
			catch (FinderException fe)
			{
				// no processes: create an empty list
				list = new Vector<>();
				listIterator = 0;
				return;
			}
		}
		else if (target.equals( "WfRequester"))
		{
			try
			{
				collection = wfPHome.findByWfRequester( idTarget);
			}
			catch (RemoteException re)
			{
				logger.log( BasicLevel.ERROR, "getList : findByWfRequester : RemoteException");
				throw new BaseException();
			}
			catch (FinderException fe)
			{
				// no processes: create an empty list
				list = new Vector<>();
				listIterator = 0;
				return;
			}
		}
		// Copies the found collection into a new Vector and resets the cursor, so each call to
		// getList restarts iteration from the first element.
		list = new Vector<>( collection);
		listIterator = 0;
	}

	public void ejbRemove()
	{
	}

	public void ejbActivate()
	{
		LoggerFactory loggerFactory = new MonologLoggerFactory();
		logger = loggerFactory.getLogger( "org.objectweb.cow.WorkflowModel.WfProcessIterator");
		try
		{
			// The home reference is looked up again after activation, and a naming failure is
			// turned into an EJBException.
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

	static Class wfProcessHomeClassCache;
}
//EOF WfProcessIteratorBean.java
