package org.objectweb.cow.facade;

import java.rmi.RemoteException;

/**
 * Interface implementation for the XPDLImporter Bean
 */
public interface XPDLImporter extends javax.ejb.EJBObject {
  /**
   * The second argument becomes the process model id in ModelManager.
   */
  public void importXPDL(String xpdl, String pId) throws RemoteException;
}
