/*
 * Entity bean for one assignment-change audit record. ejbCreate fills every CMP field at once,
 * stamps the current time and the event type, and stores only the primary key of the source
 * execution object. The four old/new resource accessors return the stored values. The remaining
 * WfEventAudit operations come from WfEventAuditImpl. WfAssignmentBean.set_assignee is the shown
 * caller; it passes empty strings for both process-manager fields, and also for the process fields
 * when the source is a work item.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;

/** 
 * WfAssignmentEventAudit: the audit record of a change of the resource assigned to an activity
 * or a work item.
**/

public abstract class WfAssignmentEventAuditBean
extends WfEventAuditImpl
  implements EntityBean
{
  /**
   * Created in ejbCreate and ejbActivate and cleared on passivation.
   */
  private Logger logger = null;


  /**
   * Stored by the container callbacks but not read in this class.
   */
  private EntityContext ctx;

  /**
   * Fills every CMP field for a new audit record; the key is a generated GUID, the time is taken
   * now and the event type is activityAssignmentChanged.
   */
  public String ejbCreate(
      WfExecutionObject source1,
      String activity_key1,
      String activity_name1,
      String process_key1,
      String process_name1,
      String process_mgr_name1,
      String process_mgr_version1,
      String old_resource_key1,
      String old_resource_name1,
      String new_resource_key1,
      String new_resource_name1 )
    throws CreateException 
  {   
    LoggerFactory loggerFactory = new MonologLoggerFactory();
    logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfAssignmentEventAuditBean");

    if(logger.isLoggable(BasicLevel.DEBUG)) {
       logger.log(BasicLevel.DEBUG,"ejbCreate");
    }

    // The key comes from the state-audit utility's GUID generator, not from one of its own.
    setIdWfAssignmentEventAudit (WfStateEventAuditUtil.generateGUID (this));
    setActivity_key (activity_key1);
    setActivity_name (activity_name1);
    setProcess_key (process_key1);
    setProcess_name (process_name1);
    setProcess_mgr_name (process_mgr_name1);
    setProcess_mgr_version (process_mgr_version1);
    setOld_resource_key (old_resource_key1);
    setOld_resource_name (old_resource_name1);
    setNew_resource_key (new_resource_key1);
    setNew_resource_name (new_resource_name1);
    // The event type is fixed, whatever the caller passed, because every record of this bean
    // describes an assignment change.
    setEvent_type (activityAssignmentChanged);
    // Only the key of the source is kept, and it is what findBySource matches, so source1 must not
    // be null or ejbCreate fails with a NullPointerException.
    setIdSource((String)source1.getPrimaryKey());
    // Milliseconds since the epoch, taken when the record is created rather than when the change
    // was requested.
    setTime(System.currentTimeMillis());

    // A CMP ejbCreate returns null; the container takes the key from the idWfAssignmentEventAudit
    // field set above.
    return null;

  }

  /**
   * There is nothing to set here, because the source is held as a key field and not as a
   * relationship.
   */
  public void ejbPostCreate(
      WfExecutionObject source1,
      String activity_key1,
      String activity_name1,
      String process_key1,
      String process_name1,
      String process_mgr_name1,
      String process_mgr_version1,
      String old_resource_key1,
      String old_resource_name1,
      String new_resource_key1,
      String new_resource_name1 ) {

  }

  public String old_resource_key()
    throws BaseException
  {
    return getOld_resource_key();
  }

  public String old_resource_name()
    throws BaseException
  {
    return getOld_resource_name();
  }

  public String new_resource_key()
    throws BaseException
  {
    return getNew_resource_key();
  }

  public String new_resource_name()
    throws BaseException
  {
    return getNew_resource_name();
  }

  /**
   * The container implements these CMP accessors; ejbCreate sets each field once, and no business
   * method here changes them.
   */
  public abstract String getIdWfAssignmentEventAudit();
  public abstract void setIdWfAssignmentEventAudit(String idWfAssignmentEventAudit);
  public abstract String getOld_resource_key();
  public abstract void setOld_resource_key(String old_resource_key);
  public abstract String getOld_resource_name();
  public abstract void setOld_resource_name(String old_resource_name);
  public abstract String getNew_resource_key();
  public abstract void setNew_resource_key(String new_resource_key);
  public abstract String getNew_resource_name();
  public abstract void setNew_resource_name(String new_resource_name);

  public void ejbRemove()
    throws RemoveException
  {
  }

  public void setEntityContext(EntityContext ctx)
  {
    this.ctx = ctx;
  }

  public void unsetEntityContext()
  {
    this.ctx = null;
  }

  public void ejbActivate()
  {
    LoggerFactory loggerFactory = new MonologLoggerFactory();
    logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfAssignmentEventAuditBean");
  }

  /**
   * The logger is dropped on passivation and created again in ejbActivate.
   */
  public void ejbPassivate()
  {
    logger = null;
  }

  public void ejbLoad()
  {
  }

  public void ejbStore()
  {
  }

}
