/*
 * Entity bean logic for audit records of a state change. ejbCreate obtains a logger, takes a new
 * id from WfStateEventAuditUtil.generateGUID, copies every argument into abstract persistent
 * properties, and records the source's primary key and the current time. old_state and new_state
 * read those stored values back. The logger exists only between creation or activation and
 * passivation, and the entity context is held between setEntityContext and unsetEntityContext.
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
 * WfStateEventAudit
**/

public abstract class WfStateEventAuditBean
extends WfEventAuditImpl
  implements EntityBean
{
  /**
   * Null until ejbCreate or ejbActivate runs; ejbPassivate sets it back to null.
   */
  private Logger logger = null;


  private static final boolean DEBUG_ON = true;
  
  private EntityContext ctx;

  public String ejbCreate(
      String old_state1,
      String new_state1,
      WfExecutionObject source1,
      String activity_key1,
      String activity_name1,
      String process_key1,
      String process_name1,
      String process_mgr_name1,
      String process_mgr_version1,
      String event_type1 )
    throws CreateException 
  {   
    LoggerFactory loggerFactory = new MonologLoggerFactory();
    logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfStateEventAuditBean");

    if(logger.isLoggable(BasicLevel.DEBUG)) {
       logger.log(BasicLevel.DEBUG,"ejbCreate");
    }

    // Passing this makes the identity-hash part differ per bean instance. If the local host cannot
    // be resolved, generateGUID returns null and the id is stored as null.
    setIdWfStateEventAudit (WfStateEventAuditUtil.generateGUID (this));
    setOld_state (old_state1);
    setNew_state (new_state1);
    setActivity_key (activity_key1);
    setActivity_name (activity_name1);
    setProcess_key (process_key1);
    setProcess_name (process_name1);
    setProcess_mgr_name (process_mgr_name1);
    setProcess_mgr_version (process_mgr_version1);
    setEvent_type (event_type1);
    // source1 must be non-null and its primary key must be a String; otherwise this line throws
    // NullPointerException or ClassCastException.
    setIdSource((String)source1.getPrimaryKey());
    setTime(System.currentTimeMillis());

    // Under container-managed persistence ejbCreate returns null, and the container takes the key
    // from the persistent id field set above.
    return null;

  }

  /**
   * Left empty, but it must keep the same parameter list as ejbCreate for the container to match
   * the two.
   */
  public void ejbPostCreate(
      String old_state1,
      String new_state1,
      WfExecutionObject source1,
      String activity_key1,
      String activity_name1,
      String process_key1,
      String process_name1,
      String process_mgr_name1,
      String process_mgr_version1,
      String event_type1 ) {

  }

  public String old_state()
    throws BaseException
  {
    return getOld_state();
  }

  public String new_state()
    throws BaseException
  {
    return getNew_state();
  }
  public abstract String getIdWfStateEventAudit();
  public abstract void setIdWfStateEventAudit(String idWfStateEventAudit);
  public abstract String getOld_state();
  public abstract void setOld_state(String old_state);
  public abstract String getNew_state();
  public abstract void setNew_state(String new_state);

  private void publish_event()
  {
  }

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

  /**
   * Recreates the logger that passivation discarded.
   */
  public void ejbActivate()
  {
    LoggerFactory loggerFactory = new MonologLoggerFactory();
    logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfStateEventAuditBean");
  }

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
