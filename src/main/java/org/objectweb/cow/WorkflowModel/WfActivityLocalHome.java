/*
 * Local home for activity beans. It creates an activity under a parent process and a manager, and
 * finds activities by process, manager, instance id or time limits.
 */
package org.objectweb.cow.WorkflowModel;

public interface WfActivityLocalHome extends javax.ejb.EJBLocalHome {

    public static String COMP_NAME="java:comp/env/ejb/WfActivityLocal";
    /**
     * WfActivityMgrBean.getBeanReferences looks up this name and casts the result directly to this
     * home.
     */
    public static String JNDI_NAME="wfActivityHome_L";
    
    public WfActivityLocal create(WfProcessLocal parent, String activity_key, WfActivityMgrLocal manager, String idInstance) throws javax.ejb.CreateException ;
    
    public java.util.Collection findByWfProcess(String process_key) throws javax.ejb.FinderException ;
    
    public java.util.Collection findByWfActivityMgr(String idMgr) throws javax.ejb.FinderException ;

    public WfActivityLocal findByWfProcessAndByKey(String process_key, String activity_key) throws javax.ejb.FinderException ;
    
    public java.util.Collection findByIdInstanceAndByWfProcessAndNotFinished(String idInstance, String key) throws javax.ejb.FinderException;

    /**
     * The time finders take a long date, matching the long timing values of WfActivityLocal.
     */
    public java.util.Collection findFinishedBeforeMinTime(long date) throws javax.ejb.FinderException ;

	public java.util.Collection findNotFinishedOnTime(long date) throws javax.ejb.FinderException;

    public java.util.Collection findFinishedEarlier(long date) throws javax.ejb.FinderException;

    public java.util.Collection findFinishedTooLate(long date) throws javax.ejb.FinderException;

    public WfActivityLocal findByPrimaryKey( java.lang.String someKey ) throws javax.ejb.FinderException;

}
