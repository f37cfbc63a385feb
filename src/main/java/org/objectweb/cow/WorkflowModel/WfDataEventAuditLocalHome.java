package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

import org.omg.WfBase.NameValue;

/**
 ** This is the Local Home Interface for the "WfDataEventAudit" Enterprise Bean.
 ** The "WfDataEventAudit" Enterprise Bean allows a client to 
 ** instantiate an instance of WfDataEventAudit or to return collection of 
 ** existing "WfDataEventAudit" instances.
 **/
public interface WfDataEventAuditLocalHome extends EJBLocalHome {
  /**
   ** The source reference.
   **/
  static final String COMP_NAME="java:comp/env/ejb/WfDataEventAuditLocal";
  /**
   ** The JNDI name used by Bean Deployers to bind the home to JNDI.
   **/
  static final String JNDI_NAME="wfDataEventAuditHome_L";
    
  /** Local Interface Methods **/
  /**
   ** create method Signature
   ** This method provides the same signature as create method for a session bean.
   ** This method is not part of the Interface and is not required in order to
   ** define a standardized create method signature. 
   **/
  public WfDataEventAuditLocal create(
  	                        String event_type,
							WfExecutionObject source,
							String activity_key,
							String activity_name,
							String process_key,
							String process_name,
							String process_mgr_name,
							String process_mgr_version,
							NameValue[] old_data,
							NameValue[] new_data)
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
  public WfDataEventAuditLocal findByPrimaryKey(String primaryKey)
                                     throws FinderException;
}
