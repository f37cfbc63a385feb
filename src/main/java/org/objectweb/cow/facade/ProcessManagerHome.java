/*
 * Home interface that creates ProcessManager EJB objects. Clients reach it by JNDI_NAME or, inside
 * a component, by COMP_NAME.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 *   The ProcessManager enterprise Bean
 *   Home interface
 * 
 */
public interface ProcessManagerHome extends EJBHome
{
	public final static String COMP_NAME="java:comp/env/ejb/ProcessManager";
	public final static String JNDI_NAME="processManagerHome";

	public ProcessManager create()throws CreateException,RemoteException;
}
