package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.InvalidResource;
import org.omg.WorkflowModel.WfActivity;
import org.omg.WorkflowModel.WfResource;

/**
 * WfAssignment Entity Bean implementation.
 * An assignment links an activity, or a work item (task), to the resource that performs it.
 */

public abstract class WfAssignmentBean implements EntityBean {

  private WfActivityHome wfAHome;
  private WfAssignmentEventAuditLocalHome wfAEALocalHome;

  private EntityContext ctx;
  private Logger logger = null;

//***************************** create and ejbCreate commands *********************************

  /**
   * Assignment of an activity. Only the generated key is set here; the relations may only be set
   * in ejbPostCreate. The resource may be null.
   */
  public String ejbCreate(WfResourceLocal assignee, WfActivityLocal activity)
    throws CreateException {
      initLogger();
      if (logger.isLoggable(BasicLevel.DEBUG))
	  logger.log(BasicLevel.DEBUG, "ejbCreate(activity)");
      // The key is the only CMP field set here; a work item assignment gets its key the same way.
      setIdWfAssignment(WfResourceUtil.generateGUID(this));
      // For CMP the container takes the key from the CMP field, so null is returned.
      return null;
  }

  public void ejbPostCreate(WfResourceLocal assignee, WfActivityLocal activity) {
      setAssignee(assignee);
      setActivity(activity);
  }

  /**
   * Assignment of a work item.
   */
  public String ejbCreate(WfResourceLocal assignee, WfTaskLocal task)
    throws CreateException {
      initLogger();
      if (logger.isLoggable(BasicLevel.DEBUG))
	  logger.log(BasicLevel.DEBUG, "ejbCreate(task)");
      setIdWfAssignment(WfResourceUtil.generateGUID(this));
      return null;
  }

  public void ejbPostCreate(WfResourceLocal assignee, WfTaskLocal task) {
      setAssignee(assignee);
      setTask(task);
  }

//***************************** Business methods *********************************

    /**
     * task
     * @return the work item of this assignment, null for an activity assignment
     */
    public WfTaskLocal task()
	throws BaseException {
	return getTask();
    }

    /**
     * The remote view of the assigned activity; for a work item, the activity that holds it.
     */
    public WfActivity activity()
	throws BaseException {
	// No activity means a work item assignment; with neither set there is nothing to return.
	if (getActivity() == null) {
	    if (getTask() == null)
		return null;
	    // The work item's container is already a remote activity view, so no lookup is needed.
	    return getTask().container();
	}
	try {
	    // Any failure, including a missing activity, is reported as BaseException.
	    return getActivityHome().findByPrimaryKey((String) getActivity().getPrimaryKey());
	} catch (Exception e) {
	    logger.log(BasicLevel.ERROR, "activity: " + e);
	    throw new BaseException();
	}
    }

    /**
     * The remote view of the assigned resource, null when there is none.
     */
    public WfResource assignee()
	throws BaseException {
	if (getAssignee() == null)
	    return null;
	try {
	    // As in activity(), any lookup failure becomes BaseException.
	    return WfResourceUtil.getHome().findByPrimaryKey((String) getAssignee().getPrimaryKey());
	} catch (Exception e) {
	    logger.log(BasicLevel.ERROR, "assignee: " + e);
	    throw new BaseException();
	}
    }

    /**
     * Moves the assignment to another resource and records the change in a
     * WfAssignmentEventAudit. InvalidResource when the resource is not known here.
     */
    public void set_assignee(WfResource new_value)
	throws BaseException, InvalidResource {
	// A null resource is reported as InvalidResource, not as BaseException.
	if (new_value == null)
	    throw new InvalidResource();
	WfResourceLocal newResource;
	try {
	    // The remote resource is mapped to its local view by primary key; FinderException means no
	    // such resource exists here.
	    newResource = WfResourceUtil.getLocalHome().findByPrimaryKey((String) new_value.getPrimaryKey());
	} catch (FinderException e) {
	    throw new InvalidResource();
	} catch (RemoteException e) {
	    throw new BaseException();
	} catch (NamingException e) {
	    logger.log(BasicLevel.ERROR, "set_assignee: NamingException", e);
	    throw new BaseException();
	}
	// Read before the change so the audit can record both the old and the new resource.
	WfResourceLocal oldResource = getAssignee();
	setAssignee(newResource);

	// The source of the audit is the assigned activity, or the work item.
	WfExecutionObject source = getActivity();
	// Empty strings, not null; a work item assignment always records an empty process key and
	// name.
	String processKey = "";
	String processName = "";
	if (source != null) {
	    WfProcessLocal process = getActivity().getContainer();
	    if (process != null) {
		processKey = process.key();
		processName = process.name();
	    }
	} else {
	    source = getTask();
	}
	// With neither an activity nor a work item, the assignee is still changed but no audit is
	// written.
	if (source == null)
	    return;
	try {
	    // Process manager name and version are always written as empty strings; the old resource
	    // fields are empty on a first assignment.
	    getAssignmentEventAuditLocalHome().create(source,
		source.key(), source.name(), processKey, processName, "", "",
		oldResource == null ? "" : oldResource.resource_key(),
		oldResource == null ? "" : oldResource.resource_name(),
		newResource.resource_key(), newResource.resource_name());
	} catch (CreateException e) {
	    logger.log(BasicLevel.ERROR, "set_assignee: CreateException", e);
	    throw new BaseException();
	} catch (NamingException e) {
	    logger.log(BasicLevel.ERROR, "set_assignee: NamingException", e);
	    throw new BaseException();
	}
    }

//***************************** CMP and CMR fields *********************************

    public abstract String getIdWfAssignment();
    public abstract void setIdWfAssignment(String idWfAssignment);

    public abstract WfTaskLocal getTask();
    public abstract void setTask(WfTaskLocal task);

    public abstract WfResourceLocal getAssignee();
    public abstract void setAssignee(WfResourceLocal assignee);

    public abstract WfActivityLocal getActivity();
    public abstract void setActivity(WfActivityLocal activity);

    /**
     * Homes are looked up on first use; remote homes are narrowed, local homes are cast.
     */
    private WfActivityHome getActivityHome() throws NamingException {
	// Kept until ejbPassivate clears it, then looked up again on next use.
	if (wfAHome == null) {
	    Context initial = new InitialContext();
	    wfAHome = (WfActivityHome)
		PortableRemoteObject.narrow(initial.lookup("wfActivityHome"), WfActivityHome.class);
	}
	return wfAHome;
    }

    private WfAssignmentEventAuditLocalHome getAssignmentEventAuditLocalHome() throws NamingException {
	if (wfAEALocalHome == null) {
	    Context initial = new InitialContext();
	    // A local home needs no narrow; a plain cast is enough.
	    wfAEALocalHome = (WfAssignmentEventAuditLocalHome) initial.lookup("wfAssignmentEventAuditHome_L");
	}
	return wfAEALocalHome;
    }

    private void initLogger() {
	LoggerFactory loggerFactory = new MonologLoggerFactory();
	logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfAssignment");
    }

    public void setEntityContext(EntityContext ctx) {
	this.ctx = ctx;
	// The logger is also rebuilt in ejbCreate and ejbActivate, so every path into a business
	// method has one.
	initLogger();
    }

    public void unsetEntityContext() {
	this.ctx = null;
    }

    public void ejbActivate() {
	initLogger();
    }

    public void ejbPassivate() {
	// Homes cleared here are looked up again on first use after activation.
	logger = null;
	wfAHome = null;
	wfAEALocalHome = null;
    }

    public void ejbLoad() { }

    public void ejbStore() { }

    public void ejbRemove() throws RemoveException { }
}
