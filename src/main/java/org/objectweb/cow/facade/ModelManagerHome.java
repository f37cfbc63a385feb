/*
 * Home interface that creates ModelManager EJB objects. Clients reach it by JNDI_NAME or, inside a
 * component, by COMP_NAME.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 *   The ModelManager enterprise Bean
 *   Home interface
 * 
 */
public interface ModelManagerHome extends EJBHome
{
	public final static String COMP_NAME="java:comp/env/ejb/ModelManager";
	public final static String JNDI_NAME="modelManagerHome";

	public ModelManager create()throws CreateException,RemoteException;
}
