package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

import org.omg.WorkflowModel.WfAssignmentIterator;

/**
 * Remote home of the WfAssignmentIterator session bean. Each create gives a new iterator
 * over the result of the query; the beans that hand out iterators look it up under JNDI_NAME.
 */
public interface WfAssignmentIteratorHome extends EJBHome
{
	/**
	 * Reference name inside a component environment; JNDI_NAME is the global name used outside
	 * one.
	 */
	public final static String COMP_NAME="java:comp/env/ejb/WfAssignmentIterator";
	public final static String JNDI_NAME="wfAssignmentIteratorHome";

	/**
	 * The query selects the objects to iterate over, e.g. "WfProcess = " followed by a key.
	 */
	public WfAssignmentIterator create(String query) throws CreateException, RemoteException;
}
