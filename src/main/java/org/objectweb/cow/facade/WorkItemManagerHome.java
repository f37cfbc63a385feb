/*
 * Home interface whose create returns WorkItemManager remotes; the constants hold its
 * java:comp/env reference and a plain lookup name.
 */
package org.objectweb.cow.facade;

/**
 * Interface implementation for the WorkItemManager Bean
 */
public interface WorkItemManagerHome extends javax.ejb.EJBHome {
  final java.lang.String COMP_NAME="java:comp/env/ejb/WorkItemManager";
  final java.lang.String JNDI_NAME="workItemManagerHome";
  WorkItemManager create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
