/*
 * Home interface that creates ResourceManager EJB objects. Clients find it by JNDI_NAME or, inside
 * a component, by COMP_NAME.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 *   The ResourceManager enterprise Bean
 *   Home interface
 */
public interface ResourceManagerHome extends EJBHome
{
	public final static String COMP_NAME="java:comp/env/ejb/ResourceManager";
	public final static String JNDI_NAME="resourceManagerHome";

	public ResourceManager create()throws CreateException,RemoteException;
}
