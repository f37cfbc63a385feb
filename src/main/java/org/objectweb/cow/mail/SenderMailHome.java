package org.objectweb.cow.mail;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 *   The SenderMail enterprise Bean
 *   Home interface
 *
 */
public interface SenderMailHome extends EJBHome
{
	/**
	 * COMP_NAME is the environment reference COWExceptionListener looks up, and JNDI_NAME is the
	 * global name.
	 */
	public final static String COMP_NAME="java:comp/env/ejb/senderMailHome";
	public final static String JNDI_NAME="senderMailHome";

	/**
	 * A failure to create the bean surfaces as CreateException, and a communication failure as
	 * RemoteException.
	 */
	public SenderMail create() throws CreateException, RemoteException;
}
