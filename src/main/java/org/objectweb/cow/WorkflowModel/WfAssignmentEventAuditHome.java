package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBHome;
import javax.ejb.FinderException;

import org.omg.WorkflowModel.WfAssignmentEventAudit;

/**
 * Remote home interface for the assignment audit records. WfEventAuditIteratorBean looks it up
 * under JNDI_NAME; the records are created through WfAssignmentEventAuditLocalHome.
 */
public interface WfAssignmentEventAuditHome extends EJBHome
{
  public static final String COMP_NAME="java:comp/env/ejb/WfAssignmentEventAudit";
  /**
   * Lookup name of the remote home; records are created only through the local home
   * "wfAssignmentEventAuditHome_L".
   */
  public static final String JNDI_NAME="wfAssignmentEventAuditHome";

  /**
   * Single-object finder: no match throws FinderException.
   */
  public WfAssignmentEventAudit findByPrimaryKey(String primaryKey)
    throws FinderException, RemoteException;

  /**
   * The records written for the execution object whose primary key is idSource, oldest first.
   */
  public Collection findBySource(String idSource)
    throws FinderException, RemoteException;

}
