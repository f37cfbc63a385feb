package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.FinderException;

import org.omg.WorkflowModel.WfDataEventAudit;

/**
 ** The remote Home Interface for the "WfDataEventAudit" Enterprise Bean.
 ** WfDataEventAuditUtil.getHome looks it up under JNDI_NAME; the audit
 ** records are created through WfDataEventAuditLocalHome.
 **/
public interface WfDataEventAuditHome extends EJBHome {

  /**
   * Reference name inside a component environment; JNDI_NAME is the global name used outside one.
   */
  static final String COMP_NAME="java:comp/env/ejb/WfDataEventAudit";
  /**
   * No create method is declared here, so remote clients can only read these records.
   */
  static final String JNDI_NAME="wfDataEventAuditHome";

  /**
   ** The findByPrimaryKey finder method returns a single Entity Bean instance
   ** based on the Primary Key value.
   **/
  public WfDataEventAudit findByPrimaryKey(String primaryKey)
                                     throws FinderException, RemoteException;

  /**
   ** The findBySource finder method returns the records written for the
   ** execution object whose primary key is idSource, oldest first.
   **/
  public Collection findBySource(String idSource)
                                     throws FinderException, RemoteException;
}
