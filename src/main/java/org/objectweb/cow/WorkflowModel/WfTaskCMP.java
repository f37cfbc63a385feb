/*
 * Gives WfTaskBean its container-managed persistent fields as abstract accessor pairs for the EJB
 * container to implement, and its lifecycle overrides do nothing but call WfTaskBean. The task
 * state machine there keeps its whole record in these fields.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

public abstract class WfTaskCMP extends WfTaskBean
    implements EntityBean
{

    /**
     * Super must run: it rebuilds the query string and reloads this task's attributes by id,
     * leaving them null if the finder fails.
     */
    public void ejbLoad() {

        super.ejbLoad();
    }

    public void ejbStore() {

        super.ejbStore();
    }

    /**
     * Super recreates the logger that passivation clears and redoes the JNDI lookups, which
     * business methods rely on.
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

    public void ejbRemove()
        throws javax.ejb.RemoveException
    {
        super.ejbRemove();
    }

    // Cmp field method
    public abstract String getIdWfTask();
    public abstract void setIdWfTask(String idWfTask);

    /**
     * Running time in milliseconds, grown by now minus last_state_time each time a running task
     * leaves running; e.g. 2000 plus 5000 ms since the last change gives 7000.
     */
    public abstract long getDuration();
    public abstract void setDuration(long duration);
    
    public abstract long getMin_time();
    public abstract void setMin_time(long min_time);

    public abstract long getMax_time();
    public abstract void setMax_time(long max_time);

    public abstract long getCreation_time();
    public abstract void setCreation_time(long creation_time);

    public abstract long getStart_time();
    public abstract void setStart_time(long start_time);

    public abstract long getEnd_time();
    public abstract void setEnd_time(long end_time);

    public abstract long getStart_deadline();
    public abstract void setStart_deadline(long start_deadline);

    public abstract long getEnd_deadline();
    public abstract void setEnd_deadline(long end_deadline);

    public abstract boolean getStart_deadline_checked();
    public abstract void setStart_deadline_checked(boolean start_deadline_checked);

    public abstract boolean getEnd_deadline_checked();
    public abstract void setEnd_deadline_checked(boolean end_deadline_checked);

    public abstract boolean getMax_time_checked();
    public abstract void setMax_time_checked(boolean max_time_checked);

    /**
     * Codes written by WfTaskBean: workflow_state 0 open, 1 closed; while_open 1 running, 0 not;
     * why_not_running 1 suspended, 2 waiting; how_closed 0 completed, 1 terminated, 2 aborted, 3
     * at creation.
     */
    public abstract int getWorkflow_state();
    public abstract void setWorkflow_state(int workflow_state);

    public abstract int getWhile_open();
    public abstract void setWhile_open(int while_open);

    public abstract int getWhy_not_running();
    public abstract void setWhy_not_running(int why_not_running);

    public abstract int getHow_closed();
    public abstract void setHow_closed(int how_closed);

    public abstract String getState();
    public abstract void setState(String state);

    public abstract String getName();
    public abstract void setName(String name);

    /**
     * WfTaskBean cuts the key at its first underscore to look up strategies, so a key with no
     * underscore makes substring throw.
     */
    public abstract String getKey();
    public abstract void setKey(String key);

    public abstract String getDescription();
    public abstract void setDescription(String description);

    public abstract short getPriority();
    public abstract void setPriority(short priority);

    public abstract long getLast_state_time();
    public abstract void setLast_state_time(long last_state_time);
}
