/*
 * Persists one workflow assignment entity, its String key plus three single-valued relations to a
 * task, a resource (assignee) and an activity, by subclassing WfAssignmentBean and exposing pa*
 * accessors that the persistence binding reads and fills. The binding is the entity switch taken
 * from the context set in setEntityContext, which must run first because every other method uses
 * ejbContext and factory. Each create, load, store, remove and finder opens a connection from
 * factory and releases it in a finally block. Each relation is held either as a local object or as
 * a persistent name: setters clear the name, the binding's pa-setters clear the object, and the
 * missing form is rebuilt lazily. Any change marks the context dirty, and ejbStore writes only
 * while it is dirty.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import jorm.WfAssignmentAccessor;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Implements PAccessor and WfAssignmentAccessor so the binding can read and write state through
 * the pa* methods, while bean code and clients use the get/set methods, which also keep the other
 * side of each relation in step.
 */
public class JOnASWfAssignment1431772227Bean extends WfAssignmentBean  implements PAccessor, WfAssignmentAccessor  {

  /**
   * Primary key value; it is set through setIdWfAssignment only while setPkAllowed is true, or
   * directly by paSetIdWfAssignment.
   */
  private String    idWfAssignment;

  // Reference to the local object
  private WfTaskLocal task = null;
  /**
   * Persistent name of the task; null means not yet computed. Only one of task and taskPName needs
   * to be set, since paGetTask and loadCMRTask rebuild the other on demand.
   */
  private PName taskPName = null;         
  /**
   * Cached local object of the assignee; null until loadCMRAssignee resolves assigneePName or a
   * setter assigns it.
   */
  private WfResourceLocal assignee = null;
  /**
   * Persistent name of the assignee; cleared by every setter so paGetAssignee recomputes it from
   * the object.
   */
  private PName assigneePName = null;         
  /**
   * Cached local object of the activity; null until loadCMRActivity resolves activityPName or a
   * setter assigns it.
   */
  private WfActivityLocal activity = null;
  /**
   * Persistent name of the activity; cleared by every setter and replaced by paSetActivity on
   * load.
   */
  private PName activityPName = null;         

  /**
   * Set by setEntityContext; it gives the entity switch used as PBinding, the dirty flag and this
   * bean's local object.
   */
  protected JEntityContext ejbContext = null;
  /**
   * Fetched once from the context's entity factory; it supplies connections, name coders, finder
   * queries and the transaction manager.
   */
  private MedorFactory factory = null;
  /**
   * Guard for setIdWfAssignment; it is true only across the call to super.ejbCreate and is reset
   * in setEntityContext and ejbActivate.
   */
  private boolean setPkAllowed = false;

  /** equivalent to the ejbCreate method */
  public PName _ejbCreate(WfResourceLocal assignee, WfActivityLocal activity) throws javax.ejb.CreateException {
    // Clears the key and all three relations before the bean's ejbCreate runs, so the create
    // starts with no key and no related objects; jonasSet* are used so no other bean is notified
    // of the reset.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // set primary key fields of this bean
    idWfAssignment = null;    
    jonasSetTask( null );
    jonasSetAssignee( null );
    jonasSetActivity( null );
    // Opening the guard just around super.ejbCreate lets the bean's ejbCreate set the key; any
    // later setIdWfAssignment call throws IllegalStateException.
    setPkAllowed = true;    
    super.ejbCreate(assignee, activity);    
    setPkAllowed = false;    
    // The entity switch of this instance is also its PBinding, so export, read and write all go
    // through it.
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      // Registers the new key with the binding; the returned PName is what the container uses to
      // identify the new instance.
      pb.export(connection, JavaType.toObject(getIdWfAssignment()));    
      TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
      return pb.getPName();
    }
    catch (PExceptionExistingDSI e) {
      throw new DuplicateKeyException(e.getMessage());
    }			
    catch (PExceptionExistingName e) {
      throw new DuplicateKeyException(e.getMessage());
    }			
    catch (PExceptionNaming e) {
      // Any other naming failure is reported as an uninitialized key, for example when ejbCreate
      // left idWfAssignment null.
      throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfAssignment");
    }			
    catch (Exception e) {
      // Other failures are unwrapped with getInnerException so the log and message show the
      // deepest cause.
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",  getInnerException(e));
      throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
      // Runs on success and failure; a release error is only logged so it neither hides the
      // returned name nor replaces the thrown exception.
      try {
        if (connection != null)
          factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }

  /** equivalent to the ejbPostCreate method */
  public void ejbPostCreate(WfResourceLocal assignee, WfActivityLocal activity) {
    // The write waits until after super.ejbPostCreate so relation changes made there go out in the
    // same write; clearing dirty afterwards keeps ejbStore from writing the same state again.
    TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
    super.ejbPostCreate(assignee, activity);
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      // Passing this as the accessor makes the binding pull field values through the pa* methods
      // of this class.
      pb.write(connection, this);
      ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",  getInnerException(e));
      throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
      try {
        if (connection != null)
          factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }

  /** returns the content of the bean primary key */
  public String  getIdWfAssignment () {
    return idWfAssignment;
  }

  /** sets the content of the bean primary key */
  public void setIdWfAssignment ( String idWfAssignment ) {
    // Blocks key changes outside create, because the key is already registered with the binding
    // through export.
    if (setPkAllowed == false) {
      throw new IllegalStateException("Must not reset a primary key value" 
                                      + "(idWfAssignment field)");
    }
    // Marking dirty makes the next ejbStore write the new key value.
    ejbContext.setDirty(true);
    this.idWfAssignment = idWfAssignment;
  }

  /** impl of "public String paGetIdWfAssignment" (PAccessor) */
  public String  paGetIdWfAssignment () {
    // Accessor for the binding; it returns the same field as getIdWfAssignment.
    return idWfAssignment;
  }

  /** impl of "public void paSetIdWfAssignment" (PAccessor) */
  public void paSetIdWfAssignment ( String idWfAssignment) {
    // Unlike setIdWfAssignment, this neither checks setPkAllowed nor touches the dirty flag, so
    // the binding can fill the key at any time.
    this.idWfAssignment =  idWfAssignment;
  }

  /*------------------ CMR ------------------*/
  /** Loads the CMR task from database if it is not already reachable. Can raise an EJBException.  */
  private void loadCMRTask() 
  {
    
    // Resolves the task only when no object is cached; getPObject returns null for a null or
    // null-valued name, so a missing task stays null and the lookup is tried again on the next
    // call.
    if (task == null) {
      try {
        task = (WfTaskLocal) getPObject(taskPName, true);
      } catch (PException e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", e);
       throw new EJBException("Impossible to load the reference", e);
      }
    }
  }
  
  /** Sets the CMR task to null. Can raise an EJBException during the database recovery. */
  private void clearTask()  throws RemoveException
  {
    
   // Loads the task first so its inverse collection can be emptied before both fields here are
   // dropped.
   loadCMRTask();
    if (task != null) {
      ((JOnASWfTaskCoherenceHelper) task).jonasSetAssignedResources(null);
    }
    ejbContext.setDirty(true);
    taskPName = null;
    task = null;
  }

  public WfTaskLocal getTask() {
    TraceEjb.coherence.log(BasicLevel.DEBUG, "task=" + task); 
    TraceEjb.coherence.log(BasicLevel.DEBUG, "taskPName=" + taskPName); 
    if (taskPName != null)
      TraceEjb.interp.log(BasicLevel.DEBUG, "taskPName.isNull(): " + taskPName.isNull()); 
    // Lazily resolves taskPName, so the first call after a load may reach the store through the
    // local home.
    loadCMRTask();
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + task); 
    return (WfTaskLocal) task;
  }

  public void setTask(WfTaskLocal newTask) {
    // Loading first gives the current task for the equality check and for removing this assignment
    // from it.
    loadCMRTask();
    // nothing to do if the reference is unchanged
    if (newTask == null || !newTask.equals(this.task)) {
      try {
        // This bean's local object is what the task holds in its collection, so it is the value
        // added and removed there.
        JOnASWfAssignmentCoherenceHelper helper = (JOnASWfAssignmentCoherenceHelper) ejbContext.get2EJBLocalObject();
        // Removing from the old task before adding to the new one keeps each task's collection
        // consistent; a null newTask always passes the check, so even an unchanged null still
        // marks the bean dirty.
        if (this.task != null) {
          ((JOnASWfTaskCoherenceHelper) this.task).jonasRemoveAssignedResources(helper);
        }
        if (newTask != null) {
          ((JOnASWfTaskCoherenceHelper) newTask).jonasAddAssignedResources(helper);
        }
      }
      catch (NoSuchObjectLocalException e) {
        // A missing local object for this bean is rethrown as IllegalArgumentException.
        throw new IllegalArgumentException(e.getMessage());
      }      
      ejbContext.setDirty(true);
      // Dropping the name makes paGetTask derive it from the new object on the next write.
      taskPName = null;
      this.task = newTask;        
    }        
    TraceEjb.coherence.log(BasicLevel.DEBUG, "end: task=" + this.task); 
    TraceEjb.coherence.log(BasicLevel.DEBUG, "end: taskPName=" + taskPName); 
  }

  /**
   * Returns the cached name, else the name of the cached object, else the null name from the
   * "task" coder, so the binding always gets a non-null PName; after setTask(null) the result is
   * that null name.
   */
  public PName paGetTask(Object obj) throws PExceptionIO {
    TraceEjb.coherence.log(BasicLevel.DEBUG, "taskPName=" + taskPName); 
    TraceEjb.coherence.log(BasicLevel.DEBUG, "task=" + task); 
    if (taskPName == null) {
      if (task != null) {
        taskPName = ((PObject) task).getPName();
      } else {
        taskPName = factory.getPNameCoder("task").getNull();
      }
    }
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + taskPName); 
    return taskPName;
  }
  
  /**
   * Called with the stored name; dropping the object forces getTask to resolve it again through
   * loadCMRTask.
   */
  public void paSetTask(PName pname, Object obj) throws PExceptionIO {
    TraceEjb.coherence.log(BasicLevel.DEBUG, "");
    this.task = null;
    taskPName = pname;
    TraceEjb.coherence.log(BasicLevel.DEBUG, "taskPName: " + taskPName);
    if (taskPName != null)
      TraceEjb.coherence.log(BasicLevel.DEBUG, "taskPName.isNull(): " + taskPName.isNull());
  }

/** internal method, used by JOnASWfTask with direct way coherence mechanism. 
  return the reference of the target instance or null. if the target instance is not still involved in the
  relation, then it is initialized. */
  public JOnASWfTaskCoherenceHelper jonasGetTask() {
    // Loads the task first, so a name set by paSetTask becomes an object before it is returned.
    loadCMRTask();
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + task); 
    return (JOnASWfTaskCoherenceHelper) task;
  }
  
  /** set the reference of the target instance */
  public void jonasSetTask(JOnASWfTaskCoherenceHelper newObj) {
    // Unlike setTask, this changes only this instance's fields and calls nothing on the task side;
    // the dirty flag is set only when the reference changes or newObj is null.
    TraceEjb.coherence.log(BasicLevel.DEBUG, ""); 
    if (newObj == null || !newObj.equals(this.task)) {
      ejbContext.setDirty(true);
      taskPName = null;
      this.task = (WfTaskLocal) newObj; 
    }
  }

  
  /*------------------ CMR ------------------*/
  /** Loads the CMR assignee from database if it is not already reachable. Can raise an EJBException.  */
  private void loadCMRAssignee() 
  {
    
    // Resolves the assignee only when no object is cached; a null or null-valued assigneePName
    // leaves it null.
    if (assignee == null) {
      try {
        assignee = (WfResourceLocal) getPObject(assigneePName, true);
      } catch (PException e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", e);
       throw new EJBException("Impossible to load the reference", e);
      }
    }
  }
  
  /** Sets the CMR assignee to null. Can raise an EJBException during the database recovery. */
  private void clearAssignee()  throws RemoveException
  {
    
   // Loads the assignee so its assignments collection can be set to null before both fields here
   // are cleared.
   loadCMRAssignee();
    if (assignee != null) {
      ((JOnASWfResourceCoherenceHelper) assignee).jonasSetAssignments(null);
    }
    ejbContext.setDirty(true);
    assigneePName = null;
    assignee = null;
  }

  public WfResourceLocal getAssignee() {
    TraceEjb.coherence.log(BasicLevel.DEBUG, "assignee=" + assignee); 
    TraceEjb.coherence.log(BasicLevel.DEBUG, "assigneePName=" + assigneePName); 
    if (assigneePName != null)
      TraceEjb.interp.log(BasicLevel.DEBUG, "assigneePName.isNull(): " + assigneePName.isNull()); 
    // Lazy resolution, as for the task, may reach the store on first access.
    loadCMRAssignee();
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + assignee); 
    return (WfResourceLocal) assignee;
  }

  public void setAssignee(WfResourceLocal newAssignee) {
    // Loading first gives the current assignee for the comparison and for removing this assignment
    // from its collection.
    loadCMRAssignee();
    // nothing to do if the reference is unchanged
    if (newAssignee == null || !newAssignee.equals(this.assignee)) {
      try {
        // The helper is this bean's local object, the value kept in the resource's assignments
        // collection.
        JOnASWfAssignmentCoherenceHelper helper = (JOnASWfAssignmentCoherenceHelper) ejbContext.get2EJBLocalObject();
        // Removes from the old resource and then adds to the new one; a null argument always
        // passes the check.
        if (this.assignee != null) {
          ((JOnASWfResourceCoherenceHelper) this.assignee).jonasRemoveAssignments(helper);
        }
        if (newAssignee != null) {
          ((JOnASWfResourceCoherenceHelper) newAssignee).jonasAddAssignments(helper);
        }
      }
      catch (NoSuchObjectLocalException e) {
        // A missing local object for this bean becomes IllegalArgumentException.
        throw new IllegalArgumentException(e.getMessage());
      }      
      ejbContext.setDirty(true);
      // Dropping the name makes paGetAssignee recompute it from the new object.
      assigneePName = null;
      this.assignee = newAssignee;        
    }        
    TraceEjb.coherence.log(BasicLevel.DEBUG, "end: assignee=" + this.assignee); 
    TraceEjb.coherence.log(BasicLevel.DEBUG, "end: assigneePName=" + assigneePName); 
  }

  /**
   * Falls back from cached name to the object's name to the null name of the "assignee" coder, so
   * the binding never receives null.
   */
  public PName paGetAssignee(Object obj) throws PExceptionIO {
    TraceEjb.coherence.log(BasicLevel.DEBUG, "assigneePName=" + assigneePName); 
    TraceEjb.coherence.log(BasicLevel.DEBUG, "assignee=" + assignee); 
    if (assigneePName == null) {
      if (assignee != null) {
        assigneePName = ((PObject) assignee).getPName();
      } else {
        assigneePName = factory.getPNameCoder("assignee").getNull();
      }
    }
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + assigneePName); 
    return assigneePName;
  }
  
  /**
   * Takes the stored name and drops the object, so the next getAssignee resolves it again.
   */
  public void paSetAssignee(PName pname, Object obj) throws PExceptionIO {
    TraceEjb.coherence.log(BasicLevel.DEBUG, "");
    this.assignee = null;
    assigneePName = pname;
    TraceEjb.coherence.log(BasicLevel.DEBUG, "assigneePName: " + assigneePName);
    if (assigneePName != null)
      TraceEjb.coherence.log(BasicLevel.DEBUG, "assigneePName.isNull(): " + assigneePName.isNull());
  }

/** internal method, used by JOnASWfResource with direct way coherence mechanism. 
  return the reference of the target instance or null. if the target instance is not still involved in the
  relation, then it is initialized. */
  public JOnASWfResourceCoherenceHelper jonasGetAssignee() {
    // Loads first so a name-only reference is turned into an object before it is returned.
    loadCMRAssignee();
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + assignee); 
    return (JOnASWfResourceCoherenceHelper) assignee;
  }
  
  /** set the reference of the target instance */
  public void jonasSetAssignee(JOnASWfResourceCoherenceHelper newObj) {
    // Changes only this side of the relation, with no call on the resource; _ejbCreate uses it
    // with null to reset.
    TraceEjb.coherence.log(BasicLevel.DEBUG, ""); 
    if (newObj == null || !newObj.equals(this.assignee)) {
      ejbContext.setDirty(true);
      assigneePName = null;
      this.assignee = (WfResourceLocal) newObj; 
    }
  }

  
  /*------------------ CMR ------------------*/
  /** Loads the CMR activity from database if it is not already reachable. Can raise an EJBException.  */
  private void loadCMRActivity() 
  {
    
    // Resolves the activity only when no object is cached; a null or null-valued activityPName
    // leaves it null.
    if (activity == null) {
      try {
        activity = (WfActivityLocal) getPObject(activityPName, true);
      } catch (PException e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", e);
       throw new EJBException("Impossible to load the reference", e);
      }
    }
  }
  
  /** Sets the CMR activity to null. Can raise an EJBException during the database recovery. */
  private void clearActivity()  throws RemoveException
  {
    
   // Loads the activity so its assignments collection can be set to null before both fields here
   // are cleared.
   loadCMRActivity();
    if (activity != null) {
      ((JOnASWfActivityCoherenceHelper) activity).jonasSetAssignments(null);
    }
    ejbContext.setDirty(true);
    activityPName = null;
    activity = null;
  }

  public WfActivityLocal getActivity() {
    TraceEjb.coherence.log(BasicLevel.DEBUG, "activity=" + activity); 
    TraceEjb.coherence.log(BasicLevel.DEBUG, "activityPName=" + activityPName); 
    if (activityPName != null)
      TraceEjb.interp.log(BasicLevel.DEBUG, "activityPName.isNull(): " + activityPName.isNull()); 
    // Lazy resolution may reach the store on first access after a load.
    loadCMRActivity();
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + activity); 
    return (WfActivityLocal) activity;
  }

  public void setActivity(WfActivityLocal newActivity) {
    // Loading first gives the current activity for the comparison and for removing this assignment
    // from it.
    loadCMRActivity();
    // nothing to do if the reference is unchanged
    if (newActivity == null || !newActivity.equals(this.activity)) {
      try {
        // The helper is this bean's local object, the value kept in the activity's assignments
        // collection.
        JOnASWfAssignmentCoherenceHelper helper = (JOnASWfAssignmentCoherenceHelper) ejbContext.get2EJBLocalObject();
        // Removes from the old activity and then adds to the new one, keeping both sides
        // consistent.
        if (this.activity != null) {
          ((JOnASWfActivityCoherenceHelper) this.activity).jonasRemoveAssignments(helper);
        }
        if (newActivity != null) {
          ((JOnASWfActivityCoherenceHelper) newActivity).jonasAddAssignments(helper);
        }
      }
      catch (NoSuchObjectLocalException e) {
        // A missing local object for this bean becomes IllegalArgumentException.
        throw new IllegalArgumentException(e.getMessage());
      }      
      ejbContext.setDirty(true);
      // Dropping the name makes paGetActivity recompute it from the new object.
      activityPName = null;
      this.activity = newActivity;        
    }        
    TraceEjb.coherence.log(BasicLevel.DEBUG, "end: activity=" + this.activity); 
    TraceEjb.coherence.log(BasicLevel.DEBUG, "end: activityPName=" + activityPName); 
  }

  /**
   * Falls back from cached name to the object's name to the null name of the "activity" coder, so
   * the binding never receives null.
   */
  public PName paGetActivity(Object obj) throws PExceptionIO {
    TraceEjb.coherence.log(BasicLevel.DEBUG, "activityPName=" + activityPName); 
    TraceEjb.coherence.log(BasicLevel.DEBUG, "activity=" + activity); 
    if (activityPName == null) {
      if (activity != null) {
        activityPName = ((PObject) activity).getPName();
      } else {
        activityPName = factory.getPNameCoder("activity").getNull();
      }
    }
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + activityPName); 
    return activityPName;
  }
  
  /**
   * Takes the stored name and drops the object, so the next getActivity resolves it again.
   */
  public void paSetActivity(PName pname, Object obj) throws PExceptionIO {
    TraceEjb.coherence.log(BasicLevel.DEBUG, "");
    this.activity = null;
    activityPName = pname;
    TraceEjb.coherence.log(BasicLevel.DEBUG, "activityPName: " + activityPName);
    if (activityPName != null)
      TraceEjb.coherence.log(BasicLevel.DEBUG, "activityPName.isNull(): " + activityPName.isNull());
  }

/** internal method, used by JOnASWfActivity with direct way coherence mechanism. 
  return the reference of the target instance or null. if the target instance is not still involved in the
  relation, then it is initialized. */
  public JOnASWfActivityCoherenceHelper jonasGetActivity() {
    // Loads first so a name-only reference is turned into an object before it is returned.
    loadCMRActivity();
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + activity); 
    return (JOnASWfActivityCoherenceHelper) activity;
  }
  
  /** set the reference of the target instance */
  public void jonasSetActivity(JOnASWfActivityCoherenceHelper newObj) {
    // Changes only this side of the relation, with no call on the activity; _ejbCreate uses it
    // with null to reset.
    TraceEjb.coherence.log(BasicLevel.DEBUG, ""); 
    if (newObj == null || !newObj.equals(this.activity)) {
      ejbContext.setDirty(true);
      activityPName = null;
      this.activity = (WfActivityLocal) newObj; 
    }
  }


  /** equivalent to the ejbPostCreate method */
  public void ejbPostCreate(WfResourceLocal assignee, WfTaskLocal task) {
    // Post-create partner of _ejbCreate(assignee, task); it writes after the bean's own
    // ejbPostCreate and then clears dirty, the same as the activity variant.
    TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
    super.ejbPostCreate(assignee, task);
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      pb.write(connection, this);
      ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",  getInnerException(e));
      throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
      try {
        if (connection != null)
          factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }
  
  /** equivalent to the ejbCreate(assignee, task) method */
  public PName  _ejbCreate (WfResourceLocal assignee, WfTaskLocal task) throws javax.ejb.CreateException {
    // Same steps as the activity variant, with the key guard open only across
    // super.ejbCreate(assignee, task).
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    idWfAssignment = null;    
    jonasSetTask( null );
    jonasSetAssignee( null );
    jonasSetActivity( null );
    setPkAllowed = true;    
    super.ejbCreate(assignee, task);    
    setPkAllowed = false;
    // Export must follow ejbCreate because it uses the key that ejbCreate set.
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      pb.export(connection, JavaType.toObject(getIdWfAssignment()));    
      TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
      return (org.objectweb.jorm.naming.api.PName) pb.getPName();
    }
    catch (PExceptionExistingDSI e) {
      throw new DuplicateKeyException(e.getMessage());
    }			
    catch (PExceptionExistingName e) {
      throw new DuplicateKeyException(e.getMessage());
    }			
    catch (PExceptionNaming e) {
      // A naming failure is taken to mean the key was left unset by ejbCreate.
      throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfAssignment");
    }			
    catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",  getInnerException(e));
      throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
      // Release errors are logged only, so they do not replace the result or the thrown exception.
      try {
        if (connection != null)
          factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }
  
  
  
  /** equivalent to the finder by PrimaryKey */
  public PName ejbFindByPrimaryKey(String key) throws FinderException {
    // The home acts as a Coder that turns the string key into a PName; the local home is used when
    // present, the remote home otherwise.
    Coder coderHome = (Coder) ((JEntityFactory) ejbContext.getEntityFactory()).getLocalHome();
    if (coderHome == null) {
      coderHome = (Coder) ((JEntityFactory) ejbContext.getEntityFactory()).getHome();
    }
    PName pk = null;
    try {
      // A decode failure is logged and reported as FinderException naming the key; on success the
      // search goes on in the PName overload.
      pk = (PName) coderHome.decode(key);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + key, e);
      throw new FinderException("Failed to decode the primary key:" + key);
    }
    return ejbFindByPrimaryKey((org.objectweb.jorm.naming.api.PName) pk);
  }
  
  
  /** equivalent to the finder by PrimaryKey */
  public PName ejbFindByPrimaryKey(PName pk) throws FinderException {
    // Binds the switch to pk and asks the store whether it exists, returning the same pk when it
    // does.
    TraceEjb.interp.log(BasicLevel.DEBUG, pk);
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      pb.bind(pk);
      if (!pb.exist(connection)) {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                           "Object not found in database (ejbFindByPrimaryKey(" 
                           + pk + "))");
        // Unbinding before throwing keeps the switch from staying bound to a name with no stored
        // object.
        pb.unbind();     
        throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey(" + pk + "))");
      }
          
      return pk ;      
    }
    catch (javax.ejb.ObjectNotFoundException objectNotFoundException) {
      throw objectNotFoundException;
    }
    catch (Exception e) {
      // Every other failure is logged with its innermost cause and rethrown as FinderException.
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + pk , getInnerException(e));
      throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {
      try {
        if (connection != null)
          factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }


  /** equivalent to the finder named FindByWfActivity */
  public Collection ejbFindByWfActivity(java.lang.String idActivity) throws FinderException {
    // Runs one stored query with a single string parameter bound to idActivity and returns the
    // object read from each result tuple; no match gives an empty list.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    Object connection = null;
    TupleCollection res = null;    
    try {
      BasicParameterOperand[] medParams = new BasicParameterOperand[1];
      medParams[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", idActivity);            
      connection = factory.getConnection(null);
      // The connection comes from the same factory that evaluates the query and is released in
      // finally.
      res = factory.evaluate(connection, 8, medParams);
  
      ArrayList returned = new ArrayList();
      // The isEmpty check is needed because the do/while reads the current tuple before calling
      // next, which would fail on an empty result.
      if (!(res.isEmpty())) {
        // Each tuple is read at the index equal to its metadata size, taken once from the result's
        // metadata.
        int metadataSize = res.getMetaData().getSize();
        do {
          returned.add(res.getTuple().getObject(metadataSize));
        } while (res.next());
      }
      return returned;

    } catch (PException pe) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByWfActivity" , pe);
      throw new FinderException("An error is occured during the evaluation of the FindByWfActivity request:" + pe.getMessage());
    } catch (MedorException me) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByWfActivity" , me);      
      throw new FinderException("An error is occured during the evaluation of the FindByWfActivity request:" + me.getMessage());      
    } finally {
      // The tuple collection is closed before the connection is released, each in its own try so a
      // close error still lets the connection go.
      try {
        if (res != null) 
          res.close();
      } catch (Exception e)  {
        TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByWfActivity", e);
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection" , e);
        }
      }
    }
  }    


  /** equivalent to the finder named FindByWfResource */
  public Collection ejbFindByWfResource(java.lang.String idResource) throws FinderException {
    // Same pattern as the activity finder, with the parameter bound to idResource.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    Object connection = null;
    TupleCollection res = null;    
    try {
      BasicParameterOperand[] medParams = new BasicParameterOperand[1];
      medParams[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", idResource);            
      connection = factory.getConnection(null);
      res = factory.evaluate(connection, 9, medParams);
  
      ArrayList returned = new ArrayList();
      // Empty results skip the do/while, which would otherwise read a tuple that is not there.
      if (!(res.isEmpty())) {
        int metadataSize = res.getMetaData().getSize();
        do {
          returned.add(res.getTuple().getObject(metadataSize));
        } while (res.next());
      }
      return returned;

    } catch (PException pe) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByWfResource" , pe);
      throw new FinderException("An error is occured during the evaluation of the FindByWfResource request:" + pe.getMessage());
    } catch (MedorException me) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByWfResource" , me);      
      throw new FinderException("An error is occured during the evaluation of the FindByWfResource request:" + me.getMessage());      
    } finally {
      // Closes results and releases the connection separately, logging either failure.
      try {
        if (res != null) 
          res.close();
      } catch (Exception e)  {
        TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByWfResource", e);
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection" , e);
        }
      }
    }
  }    


  /** equivalent to the finder named FindByWfTask */
  public Collection ejbFindByWfTask(java.lang.String idTask) throws FinderException {
    // Same pattern again, with the parameter bound to idTask.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    Object connection = null;
    TupleCollection res = null;    
    try {
      BasicParameterOperand[] medParams = new BasicParameterOperand[1];
      medParams[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", idTask);            
      connection = factory.getConnection(null);
      res = factory.evaluate(connection, 10, medParams);
  
      ArrayList returned = new ArrayList();
      // Empty results skip the loop and return an empty list.
      if (!(res.isEmpty())) {
        int metadataSize = res.getMetaData().getSize();
        do {
          returned.add(res.getTuple().getObject(metadataSize));
        } while (res.next());
      }
      return returned;

    } catch (PException pe) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByWfTask" , pe);
      throw new FinderException("An error is occured during the evaluation of the FindByWfTask request:" + pe.getMessage());
    } catch (MedorException me) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByWfTask" , me);      
      throw new FinderException("An error is occured during the evaluation of the FindByWfTask request:" + me.getMessage());      
    } finally {
      // Cleanup runs on success and failure alike, results first and then the connection.
      try {
        if (res != null) 
          res.close();
      } catch (Exception e)  {
        TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByWfTask", e);
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection" , e);
        }
      }
    }
  }    


  /** equivalent to the setEntityContext method called by the container. */
  public void setEntityContext(EntityContext context) {
    // Resets the key guard and keeps the context; factory is fetched only once per instance, on
    // the first call.
    setPkAllowed = false;
    ejbContext = (JEntityContext) context;
    if (factory == null) {
      factory = (MedorFactory) ejbContext.getEntityFactory();
      Object f = null;
    }
    super.setEntityContext(context);
  }

  /** equivalent to the ejbActivate method called by the container. */
  public void ejbActivate() {
    // Resets the key guard so an activated instance cannot change its key.
    setPkAllowed = false;    
    super.ejbActivate();
  }

  /** equivalent to the ejbLoad method called by the container. */
  public void ejbLoad() {
    // Reads the stored state for the container's primary key into this instance through the
    // pa-setters, then clears dirty so an unchanged instance is not written back.
    Object connection = null;
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    try {
      connection = factory.getConnection(null);
      pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
      Transaction current=null;
      try {
        // If the current transaction can't be fetched, the error is logged and the read goes ahead
        // with a null transaction.
        current=((MedorFactory)factory).getTransactionManager().getTransaction();
      } catch (SystemException e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", e);
      }
      
      pb.read(connection, this, current);
      ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to load", getInnerException(e));
      // Load failures are unwrapped and rethrown as EJBException.
      throw new EJBException(getInnerException(e));
    } finally {
      try {
        if (connection != null)
          factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
    // The bean's own ejbLoad runs after the read, so it sees the freshly loaded fields.
    super.ejbLoad();   
    
  }
  /** equivalent to the ejbStore method called by the container. */
  public void ejbStore() {
    // Calling the bean's ejbStore first lets changes it makes mark the context dirty and be
    // written in this same call.
    super.ejbStore();   
    if (ejbContext.isDirty()) {
      Object connection = null;
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      try {
        PBinding pb = null;        
        if (ejbContext.isDirty()) {
          TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
          connection = factory.getConnection(null);
          pb = (PBinding) ejbContext.getEntitySwitch();
          // Rebinds to the container's primary key before writing, then clears dirty so a second
          // store writes nothing.
          pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
          pb.write(connection, this);
          ejbContext.setDirty(false);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
        // Store failures become EJBException; the connection is still released in finally.
        throw new EJBException(e);
      } finally {
        try {
          if (connection != null)
            factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
        }
      }
    }
  }

  /**
   * Re-entry guard: a nested ejbRemove made while the first call is in super.ejbRemove or the
   * relation resets returns at once.
   */
  private boolean ejbRemoveCalled = false;
  /** equivalent to the ejbRemove method called by the container. */
  public void ejbRemove() throws RemoveException {
    if(ejbRemoveCalled) return;
    ejbRemoveCalled = true;
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    super.ejbRemove();   
    // Setting each relation to null removes this assignment from the other side before the record
    // itself is removed.
    setTask( null );
    setAssignee( null );
    setActivity( null );
    ejbRemoveCalled = false;
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      // The key comes from the entity switch, not from idWfAssignment.
      PName pk = (PName)((JEntitySwitch)pb).getPrimaryKey();
      TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean " + pk);
      pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
      // Unexport followed by a write removes the instance through the binding; dirty is then
      // cleared so no later store writes it back.
      pb.unexport(connection);
      pb.write(connection, this);
      ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
      // Any failure here becomes RemoveException with the original message.
      throw new RemoveException(e.getMessage()); 
    } finally {
      try {
        if (connection != null)
          factory.releaseConnection(connection);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }

  /** internal method. It permits to load the reference of the persistent instance of the bean
    from a persistant name */
  private Object getPObject(PName pname, boolean local) throws PException {
    // Returns null for a null or null-valued name; otherwise it finds the entity factory through
    // the name's manager and asks its local or remote home for the object. Every call in this
    // class passes true, so the local home is used.
    TraceEjb.interp.log(BasicLevel.DEBUG, "Search PObject with the pnane:" + pname);       
    if (pname == null || pname.isNull()) {
      return null;
    }
    PBinder pm = (PBinder) pname.getPNameManager();
    JEntityFactory jef = (JEntityFactory) pm.getBinderClassMapping();
    if (local) {
      return ((PObjectHome) jef.getLocalHome()).getPObject(pname);
    } else {
      return ((PObjectHome) jef.getHome()).getPObject(pname);
    }
  }
 
  /**
   * The binding gets this instance itself as the in-memory object.
   */
  public Object getMemoryInstance(){
    return this;
  }



   /** get inner-most exception */
  private static Exception getInnerException(Exception e) {
    // Follows nested causes of PException, MedorException and EJBException until one has none; for
    // an EJBException wrapping a PException that wraps another exception, the innermost one is
    // returned. Any other type, or one with no cause, is returned as is.
    boolean ended = false;
    Exception current = e;
    while (!ended) {
      if (current instanceof PException && ((PException) current).getNestedException() != null) {
        current = ((PException) current).getNestedException();
      } else if (current instanceof MedorException && ((MedorException) current).getNestedException() != null) {
        current = ((MedorException) current).getNestedException();
      } else if (current instanceof EJBException && ((EJBException) current).getCausedByException() != null) {
        current = (Exception) (((EJBException) current).getCausedByException());
      } else {
        ended = true;
      }
    }
    return current;
  }

}
