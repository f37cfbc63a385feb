package org.objectweb.cow.mail;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 *   The SenderMail enterprise Bean
 *   Remote interface
 *
 */
public interface SenderMail extends EJBObject
{
	/**
	 * Sends the message msg by mail to the address user (see SenderMailBean).
	 */
	public void sendMail(String user, String msg) throws RemoteException;
}
