/*
 * Remote home whose create hands out XPDLImporter objects; its two constants give the
 * java:comp/env reference and a plain lookup name.
 */
package org.objectweb.cow.facade;

/**
 * Interface implementation for the XPDLImporter Bean
 * 
 */
public interface XPDLImporterHome extends javax.ejb.EJBHome {

  final java.lang.String COMP_NAME="java:comp/env/ejb/XPDLImporter";
  final java.lang.String JNDI_NAME="xpdlImporterHome";

  XPDLImporter create() throws javax.ejb.CreateException, java.rmi.RemoteException;
}
