package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 ** This is the Local Home Interface for the "WfCreateWorkItemEventAudit" 
 ** Enterprise Bean.
 ** The "WfCreateWorkItemEventAudit" Enterprise Bean allows a client to 
 ** instantiate an instance of WfCreateWorkItemEventAudit or to return collection
 ** of existing "WfCreateWorkItemEventAudit" instances.
 **/
public interface WfCreateWorkItemEventAuditLocalHome extends EJBLocalHome {
  /**
   ** The source reference.
   **/
  static final String COMP_NAME="java:comp/env/ejb/WfCreateWorkItemEventAuditLocal";
  /**
   ** The JNDI name used by Bean Deployers to bind the home to JNDI.
   **/
  static final String JNDI_NAME="wfCreateWorkItemEventAuditHome_L";
  
  
  /** Local Interface Methods **/
  /**
   ** create method Signature
   ** This method provides the same signature as create method for a session bean.
   ** This method is not part of the Interface but may be required in order to
   ** define a standardized create method signature. 
   **/
  public WfCreateWorkItemEventAuditLocal create(org.omg.WorkflowModel.WfExecutionObject source,
                                                String activity_key,
                                                String activity_name,
                                                String process_key,
                                                String process_name,
                                                String process_mgr_name,
                                                String process_mgr_version,
                                                String event_type,
                                                String user_id)
                                         throws CreateException;
  
  /**
   ** The findAll finder method returns a collection of Entity Bean instances
   ** based on selection criteria. 
   **/
  public Collection findAll() throws FinderException;
  
  /**
   ** The findByPrimaryKey finder method returns a single Entity Bean instance
   ** based on the Primary Key value. 
   **/
  public WfCreateWorkItemEventAuditLocal findByPrimaryKey(String primaryKey)
                                                     throws FinderException;

  /**
   ** The findBySource finder method returns the records written for the
   ** execution object whose primary key is idSource, oldest first.
   **/
  public Collection findBySource(String idSource) throws FinderException;
}
