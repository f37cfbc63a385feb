/*
 * Remote interface for managing resources by string key. Create returns a key String, remove and
 * rename return an int status, and getResource returns a DOM Element.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.w3c.dom.Element;

/**
 *   The ResourceManager enterprise Bean
 *   Remote interface
 */
public interface ResourceManager extends EJBObject
{
	public String createResource(java.lang.String resourceKey, java.lang.String resourceType, java.lang.String resourceName)throws RemoteException;

	/**
	 * In ResourceManagerBean, 0 means success and -1 means a caught failure.
	 */
	public int removeResource(java.lang.String resourceKey)throws RemoteException;

	public int setResourceName(java.lang.String resourceKey, java.lang.String newResourceName)throws RemoteException;

	public Element getResource(java.lang.String resourceKey)throws RemoteException;
}
