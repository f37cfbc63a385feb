/*
 * Container-managed persistence layer over WfStateEventAuditBean. Each lifecycle callback passes
 * straight to the superclass and adds no behaviour. The abstract accessors list every persistent
 * field the container must implement: the id, the old and new state, the source key, the time, the
 * event type, the activity, process and manager details.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * CMP class for WfStateEventAudit
**/

public abstract class WfStateEventAuditCMP
extends WfStateEventAuditBean
  implements EntityBean
{

  public void ejbLoad()
  {
    super.ejbLoad();
  }

  public void ejbStore()
  {
    super.ejbStore();
  }

  public void ejbActivate()
  {
    super.ejbActivate();
  }

  public void ejbPassivate()
  {
    super.ejbPassivate();
  }

  public void setEntityContext(EntityContext ctx)
  {
    super.setEntityContext(ctx);
  }

  public void unsetEntityContext()
  {
    super.unsetEntityContext();
  }

  public void ejbRemove()
    throws RemoveException
  {
    super.ejbRemove();
  }

  /**
   * Primary key, set once from generateGUID during ejbCreate.
   */
  public abstract String getIdWfStateEventAudit();
  public abstract void setIdWfStateEventAudit(String idWfStateEventAudit);
  public abstract String getOld_state();
  public abstract void setOld_state(String old_state);
  public abstract String getNew_state();
  public abstract void setNew_state(String new_state);
  /**
   * Holds the primary key of the execution object that raised the event, not a reference to it.
   */
  public abstract String getIdSource();
  public abstract void setIdSource(String idSource);
  /**
   * Milliseconds since the epoch, taken from System.currentTimeMillis at creation.
   */
  public abstract long getTime();
  public abstract void setTime(long time);
  public abstract String getEvent_type();
  public abstract void setEvent_type(String event_type);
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

}
