/*
 * Subclass of the work-item creation audit bean that passes each lifecycle callback straight to
 * the superclass and redeclares, as abstract, all nine persistent-field accessor pairs from
 * WfEventAuditImpl plus the bean's own three. The EJB container implements these accessors.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 ** The Bean implementation class for the "WfCreateWorkItemEventAudit" 
 ** Enterprise Bean. The "WfCreateWorkItemEventAudit"  
 ** Enterprise Bean stores the audit information after an Work Item is created.
 **/
public abstract class WfCreateWorkItemEventAuditCMP 
  extends WfCreateWorkItemEventAuditBean implements EntityBean {
  
  public void ejbLoad() {
    super.ejbLoad();
  }
  
  public void ejbStore() {
    super.ejbStore();
  }
  
  /**
   * Delegation matters here because the superclass rebuilds the logger that ejbPassivate nulls,
   * and source() and publish_event log through it.
   */
  public void ejbActivate() {
    super.ejbActivate();
  }
  
  public void ejbPassivate() {
    super.ejbPassivate(); 
  }
  
  public void setEntityContext(EntityContext ctx) {
    super.setEntityContext(ctx);
  }
  
  public void unsetEntityContext() {
    super.unsetEntityContext();
  }
  
  public void ejbRemove() throws RemoveException {
    super.ejbRemove();
  }
  
  // Abstract fields inherited from WfEventAuditImpl
  public abstract String getIdSource();
  /**
   * The bean's ejbCreate sets this from getTask_id, so idSource and task_id both hold the source
   * work item's primary key.
   */
  public abstract void setIdSource(String idSource);
  
  public abstract long getTime();
  public abstract void setTime(long time);
  
  public abstract String getEvent_type();
  public abstract void setEvent_type(String event_type);
  
  /**
   * WfEventAuditImpl.source treats an empty key as a process source; null or any non-empty key
   * takes its activity branch.
   */
  public abstract String getActivity_key();
  public abstract void setActivity_key(String activity_key);
  
  public abstract String getActivity_name();
  public abstract void setActivity_name(String activity_name);
  
  public abstract String getProcess_key();
  public abstract void setProcess_key(String process_key);
  
  public abstract String getProcess_name();
  public abstract void setProcess_name(String process_name);
  
  public abstract String getProcess_mgr_name();
  public abstract void setProcess_mgr_name(String process_mgr_name);
  
  public abstract String getProcess_mgr_version();
  public abstract void setProcess_mgr_version(String process_mgr_version);
  
  /****************BEAN SPECIFIC FIELDS AND METHODS********************/
  /***********************
      CONTAINER METHODS
   **********************/
  // Abstract fields of the Entity Bean instance.
  public abstract String getIdWfCreateWorkItemEventAudit();
  /**
   * Set once in ejbCreate to a generated GUID, which publish_event then sends together with the
   * task and user ids.
   */
  public abstract void setIdWfCreateWorkItemEventAudit(String idWfCreateWorkItemEventAudit);
  
  public abstract String getTask_id();
  public abstract void setTask_id(String task_id);
  
  public abstract String getUser_id();
  public abstract void setUser_id(String user_id);
}
