package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.jms.JMSException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.objectweb.cow.WorkflowModel.event.COWPublisher;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.SourceNotAvailable;

/**
 ** The Bean implementation class for the "WfCreateWorkItemEventAudit" 
 ** Enterprise Bean. The "WfCreateWorkItemEventAudit"  
 ** Enterprise Bean stores the audit information after an Work Item is created.
 **/
public abstract class WfCreateWorkItemEventAuditBean 
  extends WfEventAuditImpl implements EntityBean {
  
  /**
   * Stored by setEntityContext and cleared by unsetEntityContext; nothing else in this class reads
   * it.
   */
  private EntityContext ctx;
  
  /**
   ** Logger
   **/
  private Logger logger = null;
  
  // Flag to activate debug methods
  private static final boolean DEBUG_ON = true;
  
  /**
   * Builds a new audit record for a created work item; the GUID is assigned first so the instance
   * has its key before any other field is written. Returns null, as a container-managed entity
   * create does, so the key comes from the persistent field.
   */
  public String ejbCreate(org.omg.WorkflowModel.WfExecutionObject source,
                          String activity_key,
                          String activity_name,
                          String process_key,
                          String process_name,
                          String process_mgr_name,
                          String process_mgr_version,
                          String event_type,
                          String user_id)
                          throws CreateException {
    
    // Create the Logger
    LoggerFactory loggerFactory = new MonologLoggerFactory();
    // The logger is built here and again in ejbActivate, because ejbPassivate drops it; any method
    // reached before either of these would find it null.
    logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfCreateWorkItemEventAuditBean");
    
    if (logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "ejbCreate");
    }
    
    // Create the GUID for this invent.
    setIdWfCreateWorkItemEventAudit(WfCreateWorkItemEventAuditUtil.generateGUID(this));
    
    // Set some of the field data.
    setActivity_key(activity_key);
    setActivity_name(activity_name);
    setProcess_key(process_key);
    setProcess_name(process_name);
    setProcess_mgr_name(process_mgr_name);
    setProcess_mgr_version(process_mgr_version);
    setEvent_type(event_type);
    setUser_id(user_id);
    
    // Get the Primary Key of the Source Work Item
    try {
      // The cast assumes the source's primary key is a String; any other key type fails with
      // ClassCastException rather than CreateException.
      setTask_id((String) source.getPrimaryKey());
      
      // Set the IdSource field for the EventAudit (inherited).
      setIdSource(getTask_id());
    } catch (RemoteException remoteException) {
      // A failed remote call to the source aborts creation, so no record is kept without a task
      // id.
      logger.log(BasicLevel.ERROR, "getPrimaryKey : RemoteException");
      throw new CreateException();
    }
    
    // Set the time of the event
    setTime(System.currentTimeMillis());
    
    return null;
    
  }
  
  /**
   * Must keep the same parameter list as ejbCreate for the container to pair them; publishes the
   * event of the new record.
   */
  public void ejbPostCreate(org.omg.WorkflowModel.WfExecutionObject source,
                          	String activity_key,
                            String activity_name,
                            String process_key,
                            String process_name,
                            String process_mgr_name,
                            String process_mgr_version,
                            String event_type,
                            String user_id) {
    publish_event();
  }
  
  
  /******************************************
     WfEventAudit interface implemetations
   *****************************************/
  
  /**
   ** Resolve the source of this audit event.
   ** This method attempts to resolve the source of this audit event,
   ** returning a Work Item object corresponding to creation event.
   **/
  public org.omg.WorkflowModel.WfExecutionObject source()
                                              throws BaseException,
                                                     SourceNotAvailable {
    
    // Create the source field.
    org.omg.WorkflowModel.WfExecutionObject source = null;
    // Looked up by the plain name "wfTaskHome_L" and cast directly as a local home, so no remote
    // narrowing is done.
    WfTaskLocalHome wfTHome = null;
    
    // Get a handle to the Task Local Home.
    try {
      Context initial = new InitialContext();
      Object lookedUp_Home = initial.lookup("wfTaskHome_L");
      wfTHome = (WfTaskLocalHome) lookedUp_Home ;
    } catch (NamingException namingException) {
      logger.log(BasicLevel.ERROR, "source : NamingException");
      throw new BaseException();
    }
    
    // Get a handle to the source task referenced by this instance.
    try {
      // Task id set at creation is the lookup key; a missing task becomes SourceNotAvailable,
      // while a naming failure above becomes BaseException.
      source = (org.omg.WorkflowModel.WfExecutionObject) wfTHome.findByPrimaryKey(getTask_id());
    } catch (FinderException finderException) {
      logger.log(BasicLevel.ERROR, "source : FinderException");
      throw new SourceNotAvailable();
    }
    
    // return the source of the event's handle to the calling Workflow Engine.
    return source;
  }
  
  /****************BEAN SPECIFIC FIELDS AND METHODS********************/
  /***********************
      CONTAINER METHODS
   **********************/
  // Abstract fields of the Entity Bean instance.
  public abstract String getIdWfCreateWorkItemEventAudit();
  public abstract void setIdWfCreateWorkItemEventAudit(String idWfCreateWorkItemEventAudit);
  
  public abstract String getTask_id();
  public abstract void setTask_id(String task_id);
  
  public abstract String getUser_id();
  public abstract void setUser_id(String user_id);
  
  
  /***********************
      HELPER METHODS
   **********************/
  private void publish_event() {
    
    // The publisher is closed only when publish succeeds; if publish throws, close is skipped. JMS
    // and naming failures are logged and swallowed, so callers never see them.
    try
    {
      
      // Instantiate new publisher and publish the message containing the state change.
      COWPublisher publisher = new COWPublisher();
      publisher.publish(getTask_id(),
      	"WORKITEM",
      	"WfCreateWorkItemEventAudit",
        getIdWfCreateWorkItemEventAudit(), getUser_id());
      publisher.close();
      
    } catch (JMSException ex) {
      logger.log(BasicLevel.ERROR, "publish_event : JMSException", ex);
    } catch (NamingException ex) {
      logger.log(BasicLevel.ERROR, "publish_event : NamingException", ex);
    }
    
    return;
    
  }
  /***************************************
      BEAN MANAGEMENT SPECIFIC METHODS
   ***************************************/
  // Standard Bean Access Methods
  public void ejbRemove() throws RemoveException {
  }
  
  public void setEntityContext(EntityContext ctx) {
    this.ctx = ctx;
  }
  
  public void unsetEntityContext() {
    this.ctx = null;
  }
  
  /**
   * Recreates the logger that ejbPassivate released; logging after passivation and before
   * activation would hit a null logger.
   */
  public void ejbActivate() {
    // Create the Logger
    LoggerFactory loggerFactory = new MonologLoggerFactory();
    logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfCreateWorkItemEventAuditBean");
  }
  
  public void ejbPassivate() {
    // Set the Logger to null
    logger = null;
  }
  
  // Notifications from EJB Container
  public void ejbLoad() {
  }
  
  public void ejbStore() {
  }
  
}
