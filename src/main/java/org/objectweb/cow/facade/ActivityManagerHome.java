/*
 * Remote home for ActivityManager beans; create yields a remote ActivityManager, found under the
 * JNDI or java:comp/env name below.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface ActivityManagerHome extends EJBHome{

	public static final String JNDI_NAME = "activityManagerHome";
	public static final String COMP_NAME = "java:comp/env/ejb/ActivityManager";

	ActivityManager create() throws CreateException, RemoteException;
	  
}
