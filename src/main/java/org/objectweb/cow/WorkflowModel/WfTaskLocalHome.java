/*
 * Local home for task beans, offering two create methods that differ only by the explicit key
 * argument. It also offers finders by parent activity, name, user, primary key and timing
 * thresholds.
 */
package org.objectweb.cow.WorkflowModel;

/**
 * Home for Enterprise Bean: WfTask
 */
public interface WfTaskLocalHome extends javax.ejb.EJBLocalHome 
{
    /**
     * COMP_NAME is the component-environment reference a bean uses; JNDI_NAME is the global name
     * bound for this home.
     */
    public static final String COMP_NAME="java:comp/env/ejb/WfTaskLocal";
    public static final String JNDI_NAME="wfTaskHome_L";

    public WfTaskLocal create(WfActivityLocal container, String key, long tmin, long tmax, long due_date)
        throws javax.ejb.CreateException;

    public WfTaskLocal create(WfActivityLocal container, long tmin, long tmax, long due_date)
        throws javax.ejb.CreateException;

    /**
     * Multi-object finders return a Collection of local objects, which the EJB contract makes
     * empty rather than null when nothing matches.
     */
    public java.util.Collection findByWfActivity(String parentActivityKey)
    throws javax.ejb.FinderException;

    public java.util.Collection findByWfActivityAndByKey(String parentActivityKey, String taskKey)
    throws javax.ejb.FinderException;

    public java.util.Collection findByContainerAndByName(String container, String name)
    throws javax.ejb.FinderException;

    public java.util.Collection findNotStartedOnTime(long deadline)
    throws javax.ejb.FinderException;

    public java.util.Collection findNotFinishedOnTime(long deadline)
    throws javax.ejb.FinderException;

    public java.util.Collection findFinishedEarlier(long currentTime)
    throws javax.ejb.FinderException;

    public java.util.Collection findFinishedTooLate(long deadline)
    throws javax.ejb.FinderException;

    public java.util.Collection findByUser(String user)
    throws javax.ejb.FinderException;

    /**
     * Under the EJB contract a missing key raises ObjectNotFoundException, a FinderException
     * subtype.
     */
    public WfTaskLocal findByPrimaryKey(String primaryKey)
        throws javax.ejb.FinderException;

}
