/*
 * Remote home for FlexibilityManager beans; create yields a remote FlexibilityManager, found under
 * the JNDI or java:comp/env name below.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

public interface FlexibilityManagerHome extends EJBHome{

	public static final String JNDI_NAME = "flexibilityManagerHome";
	public static final String COMP_NAME = "java:comp/env/ejb/FlexibilityManager";

	FlexibilityManager create() throws CreateException, RemoteException;

}
