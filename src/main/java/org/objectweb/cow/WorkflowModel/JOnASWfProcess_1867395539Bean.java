/*
 * Holds the persistent state of a workflow process entity bean and moves it to and from storage
 * through the JORM binding and MEDOR queries of the JOnAS container. Each field has two accessor
 * pairs. The public get/set pair is for bean code, and its setters mark the entity context dirty.
 * The pa pair works on the bare field and serves this object in its role as the accessor passed to
 * pb.read and pb.write. The manager and requester relations are held either as a loaded local
 * object or as a PName resolved on demand, and the steps relation is a Set read on first use. The
 * container drives the lifecycle: setEntityContext builds the factory and the Set, _ejbCreate
 * exports the key, ejbPostCreate writes the new row, ejbLoad reads and marks the bean clean,
 * ejbStore writes only what changed, and ejbRemove detaches the relations before unexporting.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;

import jorm.WfProcessAccessor;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.container.jorm.Set;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Adds storage to the business class WfProcessBean. The instance is itself the accessor handed to
 * its PBinding, so field values pass straight between these private fields and the data store with
 * no separate transfer object.
 */
public class JOnASWfProcess_1867395539Bean extends WfProcessBean
  implements PAccessor,WfProcessAccessor {

  /** field idInstance */
  private String idInstance ;

  /**
   * Get the value of the idInstance field
   * @return the value of idInstance
   */
  public String getIdInstance() {
    return idInstance ;
  }

  /**
   * Set the idInstance field
   */
  public void setIdInstance(String idInstance) {
    // The dirty mark is what makes ejbStore write the row. The paSet variants leave the flag
    // alone, so values pushed in by pb.read do not count as changes, and ejbLoad clears the flag
    // after reading in any case.
    ejbContext.setDirty(true) ;
    this.idInstance = idInstance ;
  }

  /**
   * Read by the binding when it writes this bean; returns the field as is and does not touch the
   * dirty flag.
   */
  public String paGetIdInstance() {
    return idInstance ;
  }

  /**
   * Filled in by the binding during a read; it skips setDirty, so a freshly loaded bean is not
   * written back unless business code changes it.
   */
  public void paSetIdInstance(String idInstance) {
    this.idInstance = idInstance ;
  }

  /** field max_time */
  private long max_time ;

  /**
   * Get the value of the max_time field
   * @return the value of max_time
   */
  public long getMax_time() {
    return max_time ;
  }

  /**
   * Set the max_time field
   */
  public void setMax_time(long max_time) {
    // Any long value is accepted with no range check; the setter only marks the bean dirty and
    // stores the value.
    ejbContext.setDirty(true) ;
    this.max_time = max_time ;
  }

  public long paGetMax_time() {
    return max_time ;
  }

  public void paSetMax_time(long max_time) {
    this.max_time = max_time ;
  }

  /** field while_open */
  private int while_open ;

  /**
   * Get the value of the while_open field
   * @return the value of while_open
   */
  public int getWhile_open() {
    return while_open ;
  }

  /**
   * Set the while_open field
   */
  public void setWhile_open(int while_open) {
    ejbContext.setDirty(true) ;
    this.while_open = while_open ;
  }

  public int paGetWhile_open() {
    return while_open ;
  }

  public void paSetWhile_open(int while_open) {
    this.while_open = while_open ;
  }

  /** field end_deadline */
  private long end_deadline ;

  /**
   * Get the value of the end_deadline field
   * @return the value of end_deadline
   */
  public long getEnd_deadline() {
    return end_deadline ;
  }

  /**
   * Set the end_deadline field
   */
  public void setEnd_deadline(long end_deadline) {
    ejbContext.setDirty(true) ;
    this.end_deadline = end_deadline ;
  }

  public long paGetEnd_deadline() {
    return end_deadline ;
  }

  public void paSetEnd_deadline(long end_deadline) {
    this.end_deadline = end_deadline ;
  }

  /** field last_state_time */
  private long last_state_time ;

  /**
   * Get the value of the last_state_time field
   * @return the value of last_state_time
   */
  public long getLast_state_time() {
    return last_state_time ;
  }

  /**
   * Set the last_state_time field
   */
  public void setLast_state_time(long last_state_time) {
    ejbContext.setDirty(true) ;
    this.last_state_time = last_state_time ;
  }

  public long paGetLast_state_time() {
    return last_state_time ;
  }

  public void paSetLast_state_time(long last_state_time) {
    this.last_state_time = last_state_time ;
  }

  /** field why_not_running */
  private int why_not_running ;

  /**
   * Get the value of the why_not_running field
   * @return the value of why_not_running
   */
  public int getWhy_not_running() {
    return why_not_running ;
  }

  /**
   * Set the why_not_running field
   */
  public void setWhy_not_running(int why_not_running) {
    ejbContext.setDirty(true) ;
    this.why_not_running = why_not_running ;
  }

  public int paGetWhy_not_running() {
    return why_not_running ;
  }

  public void paSetWhy_not_running(int why_not_running) {
    this.why_not_running = why_not_running ;
  }

  /** field workflow_state */
  private int workflow_state ;

  /**
   * Get the value of the workflow_state field
   * @return the value of workflow_state
   */
  public int getWorkflow_state() {
    return workflow_state ;
  }

  /**
   * Set the workflow_state field
   */
  public void setWorkflow_state(int workflow_state) {
    ejbContext.setDirty(true) ;
    this.workflow_state = workflow_state ;
  }

  public int paGetWorkflow_state() {
    return workflow_state ;
  }

  public void paSetWorkflow_state(int workflow_state) {
    this.workflow_state = workflow_state ;
  }

  /** field idWfProcess */
  private String idWfProcess ;

  /**
   * Get the value of the idWfProcess field
   * @return the value of idWfProcess
   */
  public String getIdWfProcess() {
    return idWfProcess ;
  }

  /**
   * Set the idWfProcess field
   */
  public void setIdWfProcess(String idWfProcess) {
    // The key can be assigned only while _ejbCreate runs the business ejbCreate, which is the one
    // place setPkAllowed is made true. A call at any other time throws IllegalStateException
    // before the field or the dirty flag changes.
    if (!setPkAllowed) {
      throw new IllegalStateException("Must not reset a primary key value" +
          "(idWfProcess field)");
    }
    ejbContext.setDirty(true) ;
    this.idWfProcess = idWfProcess ;
  }

  public String paGetIdWfProcess() {
    return idWfProcess ;
  }

  /**
   * Unlike setIdWfProcess, this skips both the setPkAllowed guard and the dirty flag, so the
   * binding can fill in the key of a loaded bean at any time.
   */
  public void paSetIdWfProcess(String idWfProcess) {
    this.idWfProcess = idWfProcess ;
  }

  /** field max_time_checked */
  private boolean max_time_checked ;

  /**
   * Get the value of the max_time_checked field
   * @return the value of max_time_checked
   */
  public boolean getMax_time_checked() {
    return max_time_checked ;
  }

  /**
   * Set the max_time_checked field
   */
  public void setMax_time_checked(boolean max_time_checked) {
    ejbContext.setDirty(true) ;
    // The boolean checked flags follow the same rule as the other fields: a change through this
    // setter is written at the next ejbStore.
    this.max_time_checked = max_time_checked ;
  }

  public boolean paGetMax_time_checked() {
    return max_time_checked ;
  }

  public void paSetMax_time_checked(boolean max_time_checked) {
    this.max_time_checked = max_time_checked ;
  }

  /** field how_closed */
  private int how_closed ;

  /**
   * Get the value of the how_closed field
   * @return the value of how_closed
   */
  public int getHow_closed() {
    return how_closed ;
  }

  /**
   * Set the how_closed field
   */
  public void setHow_closed(int how_closed) {
    ejbContext.setDirty(true) ;
    this.how_closed = how_closed ;
  }

  public int paGetHow_closed() {
    return how_closed ;
  }

  public void paSetHow_closed(int how_closed) {
    this.how_closed = how_closed ;
  }

  /** field start_deadline */
  private long start_deadline ;

  /**
   * Get the value of the start_deadline field
   * @return the value of start_deadline
   */
  public long getStart_deadline() {
    return start_deadline ;
  }

  /**
   * Set the start_deadline field
   */
  public void setStart_deadline(long start_deadline) {
    ejbContext.setDirty(true) ;
    this.start_deadline = start_deadline ;
  }

  public long paGetStart_deadline() {
    return start_deadline ;
  }

  public void paSetStart_deadline(long start_deadline) {
    this.start_deadline = start_deadline ;
  }

  /** field key */
  private String key ;

  /**
   * Get the value of the key field
   * @return the value of key
   */
  public String getKey() {
    return key ;
  }

  /**
   * Set the key field
   */
  public void setKey(String key) {
    ejbContext.setDirty(true) ;
    this.key = key ;
  }

  public String paGetKey() {
    return key ;
  }

  public void paSetKey(String key) {
    this.key = key ;
  }

  /** field end_time */
  private long end_time ;

  /**
   * Get the value of the end_time field
   * @return the value of end_time
   */
  public long getEnd_time() {
    return end_time ;
  }

  /**
   * Set the end_time field
   */
  public void setEnd_time(long end_time) {
    ejbContext.setDirty(true) ;
    this.end_time = end_time ;
  }

  public long paGetEnd_time() {
    return end_time ;
  }

  public void paSetEnd_time(long end_time) {
    this.end_time = end_time ;
  }

  /** field start_deadline_checked */
  private boolean start_deadline_checked ;

  /**
   * Get the value of the start_deadline_checked field
   * @return the value of start_deadline_checked
   */
  public boolean getStart_deadline_checked() {
    return start_deadline_checked ;
  }

  /**
   * Set the start_deadline_checked field
   */
  public void setStart_deadline_checked(boolean start_deadline_checked) {
    ejbContext.setDirty(true) ;
    this.start_deadline_checked = start_deadline_checked ;
  }

  public boolean paGetStart_deadline_checked() {
    return start_deadline_checked ;
  }

  public void paSetStart_deadline_checked(boolean start_deadline_checked) {
    this.start_deadline_checked = start_deadline_checked ;
  }

  /** field description */
  private String description ;

  /**
   * Get the value of the description field
   * @return the value of description
   */
  public String getDescription() {
    return description ;
  }

  /**
   * Set the description field
   */
  public void setDescription(String description) {
    ejbContext.setDirty(true) ;
    this.description = description ;
  }

  public String paGetDescription() {
    return description ;
  }

  public void paSetDescription(String description) {
    this.description = description ;
  }

  /** field state */
  private String state ;

  /**
   * Get the value of the state field
   * @return the value of state
   */
  public String getState() {
    return state ;
  }

  /**
   * Set the state field
   */
  public void setState(String state) {
    ejbContext.setDirty(true) ;
    this.state = state ;
  }

  public String paGetState() {
    return state ;
  }

  public void paSetState(String state) {
    this.state = state ;
  }

  /** field root */
  private boolean root ;

  /**
   * Get the value of the root field
   * @return the value of root
   */
  public boolean getRoot() {
    return root ;
  }

  /**
   * Set the root field
   */
  public void setRoot(boolean root) {
    ejbContext.setDirty(true) ;
    this.root = root ;
  }

  public boolean paGetRoot() {
    return root ;
  }

  public void paSetRoot(boolean root) {
    this.root = root ;
  }

  /** field priority */
  private short priority ;

  /**
   * Get the value of the priority field
   * @return the value of priority
   */
  public short getPriority() {
    return priority ;
  }

  /**
   * Set the priority field
   */
  public void setPriority(short priority) {
    ejbContext.setDirty(true) ;
    // The short field is stored as given; _ejbCreate resets it to 0 like the other numeric fields.
    this.priority = priority ;
  }

  public short paGetPriority() {
    return priority ;
  }

  public void paSetPriority(short priority) {
    this.priority = priority ;
  }

  /** field name */
  private String name ;

  /**
   * Get the value of the name field
   * @return the value of name
   */
  public String getName() {
    return name ;
  }

  /**
   * Set the name field
   */
  public void setName(String name) {
    ejbContext.setDirty(true) ;
    this.name = name ;
  }

  public String paGetName() {
    return name ;
  }

  public void paSetName(String name) {
    this.name = name ;
  }

  /** field creation_time */
  private long creation_time ;

  /**
   * Get the value of the creation_time field
   * @return the value of creation_time
   */
  public long getCreation_time() {
    return creation_time ;
  }

  /**
   * Set the creation_time field
   */
  public void setCreation_time(long creation_time) {
    ejbContext.setDirty(true) ;
    this.creation_time = creation_time ;
  }

  public long paGetCreation_time() {
    return creation_time ;
  }

  public void paSetCreation_time(long creation_time) {
    this.creation_time = creation_time ;
  }

  /** field start_time */
  private long start_time ;

  /**
   * Get the value of the start_time field
   * @return the value of start_time
   */
  public long getStart_time() {
    return start_time ;
  }

  /**
   * Set the start_time field
   */
  public void setStart_time(long start_time) {
    ejbContext.setDirty(true) ;
    this.start_time = start_time ;
  }

  public long paGetStart_time() {
    return start_time ;
  }

  public void paSetStart_time(long start_time) {
    this.start_time = start_time ;
  }

  /** field end_deadline_checked */
  private boolean end_deadline_checked ;

  /**
   * Get the value of the end_deadline_checked field
   * @return the value of end_deadline_checked
   */
  public boolean getEnd_deadline_checked() {
    return end_deadline_checked ;
  }

  /**
   * Set the end_deadline_checked field
   */
  public void setEnd_deadline_checked(boolean end_deadline_checked) {
    ejbContext.setDirty(true) ;
    this.end_deadline_checked = end_deadline_checked ;
  }

  public boolean paGetEnd_deadline_checked() {
    return end_deadline_checked ;
  }

  public void paSetEnd_deadline_checked(boolean end_deadline_checked) {
    this.end_deadline_checked = end_deadline_checked ;
  }

  /** field duration */
  private long duration ;

  /**
   * Get the value of the duration field
   * @return the value of duration
   */
  public long getDuration() {
    return duration ;
  }

  /**
   * Set the duration field
   */
  public void setDuration(long duration) {
    ejbContext.setDirty(true) ;
    this.duration = duration ;
  }

  public long paGetDuration() {
    return duration ;
  }

  public void paSetDuration(long duration) {
    this.duration = duration ;
  }

  /** field min_time */
  private long min_time ;

  /**
   * Get the value of the min_time field
   * @return the value of min_time
   */
  public long getMin_time() {
    return min_time ;
  }

  /**
   * Set the min_time field
   */
  public void setMin_time(long min_time) {
    ejbContext.setDirty(true) ;
    this.min_time = min_time ;
  }

  public long paGetMin_time() {
    return min_time ;
  }

  public void paSetMin_time(long min_time) {
    this.min_time = min_time ;
  }

  /**
   * The manager relation is held in one of two forms. paSet_manager keeps only the name and nulls
   * the object, while set_manager and jonasSet_manager keep only the object and null the name; the
   * missing form is rebuilt on demand by loadCMR_manager or paGet_manager.
   */
  private WfProcessMgrLocal _manager = null ;
  private PName _managerPName = null ;

  /**
   * Resolves _managerPName into a local object only when no object is cached. A null or
   * null-valued name leaves _manager null, because getPObject returns null for it, so an unset
   * relation is looked up again on every call. A PException is logged and rethrown wrapped in
   * EJBException.
   */
  private void loadCMR_manager() {
    if (_manager==null) {
      try {
        _manager = (WfProcessMgrLocal) getPObject(_managerPName,true) ;
      } catch (PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the reference",e) ;
        throw new EJBException("Impossible to load the reference",e) ;
      }
    }
  }

  private void clear_manager() throws javax.ejb.RemoveException {
    loadCMR_manager() ;
    if (_manager!=null) {
      ((JOnASWfProcessMgrCoherenceHelper)_manager).jonasSet_processes(null) ;
    }
    ejbContext.setDirty(true) ;

    _managerPName = null ;
    _manager = null ;
  }

  /**
   * Get the value of the _manager field
   * @return the value of _manager
   */
  public WfProcessMgrLocal get_manager() {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"_manager="+_manager) ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"_managerPName="+_managerPName) ;
    if (_managerPName!=null) {
      TraceEjb.interp.log(BasicLevel.DEBUG,"_managerPName.isNull(): "+_managerPName.isNull()) ;
    }

    // The relation is resolved only at this point, on first access after a load, not when the bean
    // is read.
    loadCMR_manager() ;

    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+_manager) ;
    return _manager ;
  }

  /**
   * Set the _manager field
   */
  public void set_manager(WfProcessMgrLocal _manager) {
    // Loads the current manager first so the old side can be told to drop this process. Passing
    // the manager already set changes nothing. Null always takes the update path: it detaches from
    // any current manager and marks the bean dirty, even when no manager was set.
    loadCMR_manager() ;
    if (_manager==null || !_manager.equals(this._manager)) {
      try {
        // The other side stores this helper view of the bean in its processes collection, so both
        // ends of the relation are updated within the same call.
        JOnASWfProcessCoherenceHelper thisHelper =
          (JOnASWfProcessCoherenceHelper) ejbContext.get2EJBLocalObject() ;
        // The process is removed from the old manager before being added to the new one, so it is
        // not left listed under both.
        if (this._manager!=null) {
          ((JOnASWfProcessMgrCoherenceHelper)this._manager)
            .jonasRemove_processes(thisHelper) ;
        }
        if (_manager!=null) {
          ((JOnASWfProcessMgrCoherenceHelper)_manager)
            .jonasAdd_processes(thisHelper) ;
        }
      } catch (NoSuchObjectLocalException e) {
        // A missing local object on either side is reported to the caller as an invalid argument,
        // carrying the original message.
        throw new IllegalArgumentException(e.getMessage()) ;
      }
      ejbContext.setDirty(true) ;

      // Clearing the name makes paGet_manager derive it again from the new object when the bean is
      // next written.
      _managerPName = null ;
      this._manager = _manager ;
    }

    TraceEjb.coherence.log(BasicLevel.DEBUG,"end: _manager="+this._manager) ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"end: _managerPName="+_managerPName) ;
  }
  
  /**
   * Hands the binding the manager's name: the cached PName if there is one, else the name of the
   * loaded object, else the null name from the coder registered for "_manager". The result is
   * cached, which is why every setter that replaces the object also clears the name.
   */
  public PName paGet_manager(Object caller) throws PExceptionIO {

    TraceEjb.coherence.log(BasicLevel.DEBUG,"_managerPName="+_managerPName) ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"_manager="+_manager) ;
  
    if (_managerPName==null) {
      if (_manager!=null) {
        _managerPName = ((PObject)_manager).getPName() ;
      } else {
        _managerPName = factory.getPNameCoder("_manager").getNull() ;
      }
    }
    
    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+_managerPName) ;
    return _managerPName ;
  }

  /**
   * Stores the name read from storage and drops any cached object, so the next get_manager
   * resolves this name afresh through loadCMR_manager.
   */
  public void paSet_manager(PName _manager,Object caller)
                                  throws PExceptionIO {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"") ;
    this._manager = null ;
    this._managerPName = _manager ;
    
    TraceEjb.coherence.log(BasicLevel.DEBUG,"_managerPName: "+this._managerPName) ;
    if (_managerPName!=null) {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"_managerPName.isNull(): "+this._managerPName.isNull()) ;
    }
  }

  /**
   * Same lazy load as get_manager, returned as the coherence helper type the manager side works
   * with.
   */
  public JOnASWfProcessMgrCoherenceHelper jonasGet_manager() {
    loadCMR_manager() ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+_manager) ;
    return (JOnASWfProcessMgrCoherenceHelper) _manager;
  }

  /**
   * Updates only this side of the relation: unlike set_manager, it neither removes this process
   * from the old manager nor adds it to the new one. _ejbCreate uses it with null to reset the
   * field. The cast assumes the helper object also implements WfProcessMgrLocal.
   */
  public void jonasSet_manager(JOnASWfProcessMgrCoherenceHelper _manager) {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"") ;
    if (_manager==null || !_manager.equals(this._manager)) {
      ejbContext.setDirty(true) ;
      
      _managerPName = null ;
      this._manager = (WfProcessMgrLocal) _manager;
    }
  }

  /**
   * The Set backing the steps relation. It is created once in setEntityContext with its own
   * PBinding and a listener bound to this bean, and its contents are read on demand from
   * stepsPName.
   */
  private Set steps = null ;

  /**
   * Made false by ejbLoad so that the next access re-reads the Set; loadGCSteps makes it true only
   * after a successful read.
   */
  private boolean stepsloaded = false ;
  private PName stepsPName = null ;

  /**
   * Reads the Set at most once per load. If the read throws, stepsloaded stays false, so the next
   * call tries again. steps must already exist, which setEntityContext ensures.
   */
  private void loadGCSteps() {
    if (!stepsloaded) {
      try {
        steps.read(stepsPName,null) ;
        stepsloaded = true ;
      } catch (PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the CMR field",e) ;
        throw new EJBException("Impossible to load the CMR field",e) ;
      }
    }
  }

  /**
   * Get the value of the steps field
   * @return the value of steps
   */
  public java.util.Collection getSteps() {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"steps="+steps) ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"stepsPName="+stepsPName) ;
    if (stepsPName!=null) {
      TraceEjb.interp.log(BasicLevel.DEBUG,"stepsPName.isNull(): "+stepsPName.isNull()) ;
    }

    loadGCSteps() ;

    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+steps) ;
    // Returns the bean's own Set, not a new collection, so a caller's changes go through that Set
    // and its listener.
    return steps ;
  }

  /**
   * Set the steps field
   */
  public void setSteps(java.util.Collection steps) {
    // Null is rejected because the relation is multivalued; passing an empty collection clears it
    // instead.
    if (steps==null) {
      throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
    }
    loadGCSteps() ;
    // Passing the bean's own Set back changes nothing. Otherwise the Set is emptied and refilled
    // one element at a time with the one-argument add, unlike jonasSetSteps, which passes false.
    if (steps!=this.steps) {
      ejbContext.setDirty(true) ;
      this.steps.clear() ;
      java.util.Iterator i = steps.iterator() ;
      while (i.hasNext()) {
        this.steps.add(i.next()) ;
      }
    }

    TraceEjb.coherence.log(BasicLevel.DEBUG,"end: steps="+this.steps) ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"end: stepsPName="+stepsPName) ;
  }
  

  /**
   * Unlike the single-valued relations, the name for steps is exported on demand through the
   * "steps" naming context, keyed by this bean's own PName, and then cached. A PExceptionIO passes
   * through unchanged; any other PException is wrapped so the method keeps its declared exception.
   */
  public PName paGetSteps(Object caller) throws PExceptionIO {

    TraceEjb.coherence.log(BasicLevel.DEBUG,"stepsPName="+stepsPName) ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"steps="+steps) ;
  
    if (stepsPName==null) {
      try {
        PNamingContext nm = (PNamingContext) factory.getPNameCoder("steps") ;
        stepsPName = nm.export(caller,steps.gcGetPBinding(),((PBinding)ejbContext.getEntitySwitch()).getPName()) ;
      } catch (PExceptionIO e) {
        throw e ;
      } catch (PException e) {
        throw new PExceptionIO(e,"Impossible to fetch a PName of the 'steps' field") ;
      }
    }
    
    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+stepsPName) ;
    return stepsPName ;
  }

  /**
   * Stores only the name and leaves stepsloaded as it is. ejbLoad clears stepsloaded after pb.read
   * returns, and that is what makes the next access read the Set through this name.
   */
  public void paSetSteps(PName steps,Object caller) throws PExceptionIO {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"") ;
    this.stepsPName = steps ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"stepsPName: "+this.stepsPName) ;
    if (stepsPName!=null) {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"stepsPName.isNull(): "+this.stepsPName.isNull()) ;
    }
  }

  /**
   * Same content as getSteps, without the tracing of the name, and typed for callers on the other
   * side of the relation.
   */
  public java.util.Collection jonasGetSteps() {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+steps) ;
    loadGCSteps() ;
    return steps ;
  }

  /**
   * Same as setSteps except that each element is added with the false flag, the form jonasAddSteps
   * and jonasRemoveSteps also use.
   */
  public void jonasSetSteps(java.util.Collection steps) {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"") ;
    if (steps==null) {
      throw new IllegalArgumentException("Assign a null value to a relationship");
    }
    loadGCSteps() ;
    if (steps!=this.steps ) {
      ejbContext.setDirty(true) ;
      this.steps.clear() ;
      java.util.Iterator i = steps.iterator() ;
      while (i.hasNext()) {
        this.steps.add(i.next(),false) ;
      }
    }
    TraceEjb.coherence.log(BasicLevel.DEBUG,"END") ;
  }

  /**
   * Changes only this side's Set and does not mark the bean dirty; ejbStore still writes the Set
   * through its gcIsModified check.
   */
  public void jonasAddSteps(JOnASWfActivityCoherenceHelper remote) {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"") ;
    loadGCSteps() ;
    steps.add(remote,false) ;
  }

  /**
   * Loads the Set before removing, so the removal applies to the stored contents and not to an
   * empty Set that has not been read.
   */
  public void jonasRemoveSteps(JOnASWfActivityCoherenceHelper remote) {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"") ;
    loadGCSteps() ;
    steps.remove(remote,false) ;
  }
  public void jonasElemWrittenSteps(JOnASWfActivityCoherenceHelper remote) {}

  /**
   * The requester relation uses the same two-form scheme as the manager: a loaded local object or
   * the PName it was read as, with only one of them set after any setter.
   */
  private WfRequesterLocal requester = null ;
  private PName requesterPName = null ;

  /**
   * Lazy resolution as in loadCMR_manager: nothing is cached for a null name, and a PException
   * becomes EJBException.
   */
  private void loadCMRRequester() {
    if (requester==null) {
      try {
        requester = (WfRequesterLocal) getPObject(requesterPName,true) ;
      } catch (PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"impossible to load the reference",e) ;
        throw new EJBException("Impossible to load the reference",e) ;
      }
    }
  }

  private void clearRequester() throws javax.ejb.RemoveException {
    loadCMRRequester() ;
    if (requester!=null) {
      ((JOnASWfRequesterCoherenceHelper)requester).jonasSet_performers(null) ;
    }
    ejbContext.setDirty(true) ;

    requesterPName = null ;
    requester = null ;
  }

  /**
   * Get the value of the requester field
   * @return the value of requester
   */
  public WfRequesterLocal getRequester() {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"requester="+requester) ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"requesterPName="+requesterPName) ;
    if (requesterPName!=null) {
      TraceEjb.interp.log(BasicLevel.DEBUG,"requesterPName.isNull(): "+requesterPName.isNull()) ;
    }

    // The requester is resolved only here, on first access after the name was set.
    loadCMRRequester() ;

    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+requester) ;
    return requester ;
  }

  /**
   * Set the requester field
   */
  public void setRequester(WfRequesterLocal requester) {
    // Mirrors set_manager for the requester. The requester's performers collection is updated
    // through jonasRemove_performers and jonasAdd_performers, old side first.
    loadCMRRequester() ;
    if (requester==null || !requester.equals(this.requester)) {
      try {
        // The requester side records this helper view of the process in its performers collection.
        JOnASWfProcessCoherenceHelper thisHelper =
          (JOnASWfProcessCoherenceHelper) ejbContext.get2EJBLocalObject() ;
        if (this.requester!=null) {
          ((JOnASWfRequesterCoherenceHelper)this.requester)
            .jonasRemove_performers(thisHelper) ;
        }
        if (requester!=null) {
          ((JOnASWfRequesterCoherenceHelper)requester)
            .jonasAdd_performers(thisHelper) ;
        }
      } catch (NoSuchObjectLocalException e) {
        // As in set_manager, a missing local object on either side becomes
        // IllegalArgumentException.
        throw new IllegalArgumentException(e.getMessage()) ;
      }
      ejbContext.setDirty(true) ;

      // Dropping the name makes paGetRequester derive it from the new object at the next write.
      requesterPName = null ;
      this.requester = requester ;
    }

    TraceEjb.coherence.log(BasicLevel.DEBUG,"end: requester="+this.requester) ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"end: requesterPName="+requesterPName) ;
  }
  
  /**
   * Same derivation as paGet_manager: cached name, else the loaded object's name, else the null
   * name from the coder for "requester".
   */
  public PName paGetRequester(Object caller) throws PExceptionIO {

    TraceEjb.coherence.log(BasicLevel.DEBUG,"requesterPName="+requesterPName) ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"requester="+requester) ;
  
    if (requesterPName==null) {
      if (requester!=null) {
        requesterPName = ((PObject)requester).getPName() ;
      } else {
        requesterPName = factory.getPNameCoder("requester").getNull() ;
      }
    }
    
    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+requesterPName) ;
    return requesterPName ;
  }

  /**
   * Stores the name read from storage and drops the cached object, so getRequester resolves it
   * afresh.
   */
  public void paSetRequester(PName requester,Object caller)
                                  throws PExceptionIO {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"") ;
    this.requester = null ;
    this.requesterPName = requester ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"requesterPName: "+this.requesterPName) ;
    if (requesterPName!=null) {
      TraceEjb.coherence.log(BasicLevel.DEBUG,"requesterPName.isNull(): "+this.requesterPName.isNull()) ;
    }
  }

  public JOnASWfRequesterCoherenceHelper jonasGetRequester() {
    loadCMRRequester() ;
    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+requester) ;
    return (JOnASWfRequesterCoherenceHelper) requester;
  }

  /**
   * Updates this side only, with no call to the requester; _ejbCreate uses it with null to reset
   * the field.
   */
  public void jonasSetRequester(JOnASWfRequesterCoherenceHelper requester) {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"") ;
    if (requester==null || !requester.equals(this.requester)) {
      ejbContext.setDirty(true) ;
      
      requesterPName = null ;
      this.requester = (WfRequesterLocal) requester;
    }
  }

  /** Cache of the EntityContext object associated to the bean */
  protected JEntityContext ejbContext = null ;
  
  /**
   * Overrides the WfProcessBean#ejbPostCreate method
   */
  @Override
  public void ejbPostCreate(WfRequesterLocal requester,WfProcessMgrLocal manager,java.lang.String key,boolean root) {
    // The business ejbPostCreate runs first, so any relation changes it makes are part of this
    // immediate write. The bean is then written through its binding and the dirty flag is cleared,
    // so the ejbStore at commit skips the row unless something else changes it.
    TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
    super.ejbPostCreate(requester,manager,key,root) ;
    PBinding pb = ((PBinding)ejbContext.getEntitySwitch()) ;
    
    Object connection = null ;
    try {
      connection = factory.getConnection(null) ;
      pb.write(connection ,this) ;
      // Cleared only after a successful write. On failure the EJBException carries the message of
      // the innermost cause found by getInnerException.
      ejbContext.setDirty(false) ;
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",
           getInnerException(e));
      throw new EJBException("Failed to create bean: "
           + getInnerException(e).getMessage());
    } finally {
      try {
        if (connection!= null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e) ;
      }
    }
  }

  /** Factory giving the connections, the queries and the name coders of the bean */
  private MedorFactory factory = null ;

  /**
   * Creates the bean through the WfProcessBean#ejbCreate method and exports its PName
   */
  public PName _ejbCreate(WfRequesterLocal requester,WfProcessMgrLocal manager,java.lang.String key,boolean root) throws CreateException {
    // Instances are reused from the pool, so every field is reset to its Java default before the
    // business ejbCreate runs; otherwise values from an earlier identity would be written with the
    // new row.
    TraceEjb.interp.log(BasicLevel.DEBUG,"");
    // First : Initialize the non fetched CMP field
    this.idInstance = null ;
    this.max_time = 0L;
    this.while_open = 0;
    this.end_deadline = 0L;
    this.last_state_time = 0L;
    this.why_not_running = 0;
    this.workflow_state = 0;
    this.idWfProcess = null ;
    this.max_time_checked = false ;
    this.how_closed = 0;
    this.start_deadline = 0L;
    this.key = null ;
    this.end_time = 0L;
    this.start_deadline_checked = false ;
    this.description = null ;
    this.state = null ;
    this.root = false ;
    this.priority = 0 ;
    this.name = null ;
    this.creation_time = 0L;
    this.start_time = 0L;
    this.end_deadline_checked = false ;
    this.duration = 0L;
    this.min_time = 0L;

    // Initialize the CMR field
    this.jonasSet_manager(null) ;
    
    // Empties the steps Set and drops its name, so paGetSteps or ejbStore exports a new name for
    // the new key.
    this.steps.reset() ;
    this.stepsPName = null ;
    
    this.jonasSetRequester(null) ;
    
    // setIdWfProcess accepts a value only between these two assignments, so the business ejbCreate
    // is where the key has to be set.
    this.setPkAllowed = true ;
    super.ejbCreate(requester,manager,key,root) ;
    this.setPkAllowed = false ;

    PBinding pb = ((PBinding)ejbContext.getEntitySwitch());
    TraceEjb.interp.log(BasicLevel.DEBUG, "pb="  + pb);

    Object connection = null ;
    try {
      connection = factory.getConnection(null) ;
      // Export registers the new key with the binding. An existing data-store identity or an
      // existing name is reported as DuplicateKeyException; any other naming failure is reported
      // as the key not having been initialized.
      pb.export(connection ,JavaType.toObject(getIdWfProcess()));
      TraceEjb.interp.log(BasicLevel.DEBUG, "PName="  + pb.getPName());
      
      // The exported PName becomes the entity's identity and is returned to the container.
      return pb.getPName();
    } catch (PExceptionExistingDSI e2) {
      throw new DuplicateKeyException(e2.getMessage()) ;
    } catch (PExceptionExistingName e2) {
      throw new DuplicateKeyException(e2.getMessage()) ;
    } catch (PExceptionNaming e2) {
      throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfProcess") ;
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",
           getInnerException(e));
      throw new CreateException("Failed to create bean: "
           + getInnerException(e).getMessage());
    } finally {
      try {
        if (connection!= null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e) ;
      }
    }
  }

  /**
   * The home acts as the PName coder: the local home is used if there is one, and the remote home
   * otherwise. The string key is decoded into a PName and the lookup continues in the PName
   * overload; a decode error becomes FinderException.
   */
  public PName ejbFindByPrimaryKey(String k)
          throws javax.ejb.FinderException {
    
    Coder pnc = (Coder) ((JEntityFactory)ejbContext.getEntityFactory()).getLocalHome();
    if (pnc == null) {
      pnc = (Coder) ((JEntityFactory)ejbContext.getEntityFactory()).getHome();
    }
    
    Object connection = null;
    PName pname = null;
    try {
      pname = (PName) pnc.decode(k);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
        "Failed to decode the primary key:" + k, e);
      throw new FinderException("Failed to decode the primary key:" + k);
    }
    return ejbFindByPrimaryKey(pname);
  }
  
  /**
   * Binds the entity switch to the name and asks the data store whether the object exists. If it
   * does, the same name is returned.
   */
  public PName ejbFindByPrimaryKey(PName pk)
          throws javax.ejb.FinderException {

    TraceEjb.interp.log(BasicLevel.DEBUG, pk);
    PBinding pb = ((PBinding)ejbContext.getEntitySwitch());
    
    Object connection = null ;
    try {
      connection = factory.getConnection(null) ;
      pb.bind(pk);
      // Test if the object is in the database
      if (!pb.exist(connection)) {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                 "Object not found in database (ejbFindByPrimaryKey(" + pk + "))");
        // The binding is undone before the miss is reported, so the switch is not left bound to a
        // name with no row.
        pb.unbind();
        throw new ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey(" + pk + "))");
      }
      return (PName) pk;
    } catch (ObjectNotFoundException e) {
      throw e ;
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + pk, 
          getInnerException(e));
      throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
    }  finally {
      try {
        if (connection!= null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e) ;
      }
    }
  }
  
  
  /**
   * Implements the FindByWfProcessMgr finder
   */
  public java.util.Collection ejbFindByWfProcessMgr(java.lang.String idWfProcessMgr) throws javax.ejb.FinderException {
    // Evaluates a prepared query chosen by index in the factory, with the manager id bound to
    // parameter ?1, and collects one value per result tuple, taken from the column at the position
    // given by the metadata size. A query with no rows yields an empty list, not an exception.
    TraceEjb.interp.log(BasicLevel.DEBUG,"") ;
    org.objectweb.medor.tuple.api.TupleCollection pobjs = null ;
    Object connection = null ;
    try {
      BasicParameterOperand[] ops = new BasicParameterOperand[1];
      ops[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", idWfProcessMgr);
      connection = factory.getConnection(null) ;
      pobjs = factory.evaluate(connection, 9, ops) ;
      java.util.ArrayList res = new java.util.ArrayList();
      // isEmpty is checked first because the do/while reads the current tuple before it advances
      // with next.
      if (!pobjs.isEmpty()) {
        do {
          org.objectweb.medor.tuple.api.Tuple tuple = pobjs.getTuple() ;
          res.add(tuple.getObject(pobjs.getMetaData().getSize())) ;
        } while (pobjs.next()) ;
      }
      return res;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByWfProcessMgr",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfProcessMgr request:"+e.getMessage()) ;
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByWfProcessMgr",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfProcessMgr request:"+e.getMessage()) ;
    } finally {
      if (pobjs!= null) {
        try {
          pobjs.close() ;
        } catch (Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByWfProcessMgr", e) ;
        }
      }
      if (connection!=null) {
        try {
          factory.releaseConnection(connection) ;
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e) ;
        }
      }
     }
   }
        
  /**
   * Implements the FindByWfRequester finder
   */
  public java.util.Collection ejbFindByWfRequester(java.lang.String idWfRequester) throws javax.ejb.FinderException {
    // Same scheme as ejbFindByWfProcessMgr, with the requester id bound as ?1 and a different
    // query index.
    TraceEjb.interp.log(BasicLevel.DEBUG,"") ;
    org.objectweb.medor.tuple.api.TupleCollection pobjs = null ;
    Object connection = null ;
    try {
      BasicParameterOperand[] ops = new BasicParameterOperand[1];
      ops[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", idWfRequester);
      connection = factory.getConnection(null) ;
      pobjs = factory.evaluate(connection, 10, ops) ;
      java.util.ArrayList res = new java.util.ArrayList();
      if (!pobjs.isEmpty()) {
        do {
          org.objectweb.medor.tuple.api.Tuple tuple = pobjs.getTuple() ;
          res.add(tuple.getObject(pobjs.getMetaData().getSize())) ;
        } while (pobjs.next()) ;
      }
      return res;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByWfRequester",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfRequester request:"+e.getMessage()) ;
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByWfRequester",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfRequester request:"+e.getMessage()) ;
    } finally {
      if (pobjs!= null) {
        try {
          pobjs.close() ;
        } catch (Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByWfRequester", e) ;
        }
      }
      if (connection!=null) {
        try {
          factory.releaseConnection(connection) ;
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e) ;
        }
      }
     }
   }
        
  /**
   * Implements the FindAll finder
   */
  public java.util.Collection ejbFindAll() throws javax.ejb.FinderException {
    // Takes no parameters, so the operand array is empty; each tuple still gives its value from
    // the column at the metadata size position.
    TraceEjb.interp.log(BasicLevel.DEBUG,"") ;
    org.objectweb.medor.tuple.api.TupleCollection pobjs = null ;
    Object connection = null ;
    try {
      BasicParameterOperand[] ops = new BasicParameterOperand[0];
      connection = factory.getConnection(null) ;
      pobjs = factory.evaluate(connection, 7, ops) ;
      java.util.ArrayList res = new java.util.ArrayList();
      if (!pobjs.isEmpty()) {
        do {
          org.objectweb.medor.tuple.api.Tuple tuple = pobjs.getTuple() ;
          res.add(tuple.getObject(pobjs.getMetaData().getSize())) ;
        } while (pobjs.next()) ;
      }
      return res;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindAll",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindAll request:"+e.getMessage()) ;
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindAll",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindAll request:"+e.getMessage()) ;
    } finally {
      if (pobjs!= null) {
        try {
          pobjs.close() ;
        } catch (Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindAll", e) ;
        }
      }
      if (connection!=null) {
        try {
          factory.releaseConnection(connection) ;
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e) ;
        }
      }
     }
   }
        
  /**
   * Implements the FindRoot finder
   */
  public java.util.Collection ejbFindRoot() throws javax.ejb.FinderException {
    // Same parameterless scheme as ejbFindAll with a different query index; the selection itself
    // is defined by that query.
    TraceEjb.interp.log(BasicLevel.DEBUG,"") ;
    org.objectweb.medor.tuple.api.TupleCollection pobjs = null ;
    Object connection = null ;
    try {
      BasicParameterOperand[] ops = new BasicParameterOperand[0];
      connection = factory.getConnection(null) ;
      pobjs = factory.evaluate(connection, 15, ops) ;
      java.util.ArrayList res = new java.util.ArrayList();
      if (!pobjs.isEmpty()) {
        do {
          org.objectweb.medor.tuple.api.Tuple tuple = pobjs.getTuple() ;
          res.add(tuple.getObject(pobjs.getMetaData().getSize())) ;
        } while (pobjs.next()) ;
      }
      return res;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindRoot",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindRoot request:"+e.getMessage()) ;
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindRoot",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindRoot request:"+e.getMessage()) ;
    } finally {
      if (pobjs!= null) {
        try {
          pobjs.close() ;
        } catch (Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindRoot", e) ;
        }
      }
      if (connection!=null) {
        try {
          factory.releaseConnection(connection) ;
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e) ;
        }
      }
     }
   }
        
  /**
   * Implements the FindNotStartedOnTime finder
   */
  public java.util.Collection ejbFindNotStartedOnTime(long time) throws javax.ejb.FinderException {
    // The time is bound as a LONG operand under ?1; the comparison it takes part in lives in the
    // prepared query.
    TraceEjb.interp.log(BasicLevel.DEBUG,"") ;
    org.objectweb.medor.tuple.api.TupleCollection pobjs = null ;
    Object connection = null ;
    try {
      BasicParameterOperand[] ops = new BasicParameterOperand[1];
      ops[0] = new BasicParameterOperand(PTypeSpace.LONG, "?1", time);
      connection = factory.getConnection(null) ;
      pobjs = factory.evaluate(connection, 14, ops) ;
      java.util.ArrayList res = new java.util.ArrayList();
      if (!pobjs.isEmpty()) {
        do {
          org.objectweb.medor.tuple.api.Tuple tuple = pobjs.getTuple() ;
          res.add(tuple.getObject(pobjs.getMetaData().getSize())) ;
        } while (pobjs.next()) ;
      }
      return res;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindNotStartedOnTime",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindNotStartedOnTime request:"+e.getMessage()) ;
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindNotStartedOnTime",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindNotStartedOnTime request:"+e.getMessage()) ;
    } finally {
      if (pobjs!= null) {
        try {
          pobjs.close() ;
        } catch (Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindNotStartedOnTime", e) ;
        }
      }
      if (connection!=null) {
        try {
          factory.releaseConnection(connection) ;
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e) ;
        }
      }
     }
   }
        
  /**
   * Implements the FindNotFinishedOnTime finder
   */
  public java.util.Collection ejbFindNotFinishedOnTime(long time) throws javax.ejb.FinderException {
    // Same time-parameter scheme as ejbFindNotStartedOnTime with another query index.
    TraceEjb.interp.log(BasicLevel.DEBUG,"") ;
    org.objectweb.medor.tuple.api.TupleCollection pobjs = null ;
    Object connection = null ;
    try {
      BasicParameterOperand[] ops = new BasicParameterOperand[1];
      ops[0] = new BasicParameterOperand(PTypeSpace.LONG, "?1", time);
      connection = factory.getConnection(null) ;
      pobjs = factory.evaluate(connection, 13, ops) ;
      java.util.ArrayList res = new java.util.ArrayList();
      if (!pobjs.isEmpty()) {
        do {
          org.objectweb.medor.tuple.api.Tuple tuple = pobjs.getTuple() ;
          res.add(tuple.getObject(pobjs.getMetaData().getSize())) ;
        } while (pobjs.next()) ;
      }
      return res;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindNotFinishedOnTime",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindNotFinishedOnTime request:"+e.getMessage()) ;
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindNotFinishedOnTime",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindNotFinishedOnTime request:"+e.getMessage()) ;
    } finally {
      if (pobjs!= null) {
        try {
          pobjs.close() ;
        } catch (Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindNotFinishedOnTime", e) ;
        }
      }
      if (connection!=null) {
        try {
          factory.releaseConnection(connection) ;
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e) ;
        }
      }
     }
   }
        
  /**
   * Implements the FindFinishedEarlier finder
   */
  public java.util.Collection ejbFindFinishedEarlier(long time) throws javax.ejb.FinderException {
    // Same time-parameter scheme again; only the query index differs.
    TraceEjb.interp.log(BasicLevel.DEBUG,"") ;
    org.objectweb.medor.tuple.api.TupleCollection pobjs = null ;
    Object connection = null ;
    try {
      BasicParameterOperand[] ops = new BasicParameterOperand[1];
      ops[0] = new BasicParameterOperand(PTypeSpace.LONG, "?1", time);
      connection = factory.getConnection(null) ;
      pobjs = factory.evaluate(connection, 11, ops) ;
      java.util.ArrayList res = new java.util.ArrayList();
      if (!pobjs.isEmpty()) {
        do {
          org.objectweb.medor.tuple.api.Tuple tuple = pobjs.getTuple() ;
          res.add(tuple.getObject(pobjs.getMetaData().getSize())) ;
        } while (pobjs.next()) ;
      }
      return res;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindFinishedEarlier",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedEarlier request:"+e.getMessage()) ;
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindFinishedEarlier",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedEarlier request:"+e.getMessage()) ;
    } finally {
      if (pobjs!= null) {
        try {
          pobjs.close() ;
        } catch (Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindFinishedEarlier", e) ;
        }
      }
      if (connection!=null) {
        try {
          factory.releaseConnection(connection) ;
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e) ;
        }
      }
     }
   }
        
  /**
   * Implements the FindFinishedTooLate finder
   */
  public java.util.Collection ejbFindFinishedTooLate(long time) throws javax.ejb.FinderException {
    // Last of the time-parameter finders; an empty result gives an empty list.
    TraceEjb.interp.log(BasicLevel.DEBUG,"") ;
    org.objectweb.medor.tuple.api.TupleCollection pobjs = null ;
    Object connection = null ;
    try {
      BasicParameterOperand[] ops = new BasicParameterOperand[1];
      ops[0] = new BasicParameterOperand(PTypeSpace.LONG, "?1", time);
      connection = factory.getConnection(null) ;
      pobjs = factory.evaluate(connection, 12, ops) ;
      java.util.ArrayList res = new java.util.ArrayList();
      if (!pobjs.isEmpty()) {
        do {
          org.objectweb.medor.tuple.api.Tuple tuple = pobjs.getTuple() ;
          res.add(tuple.getObject(pobjs.getMetaData().getSize())) ;
        } while (pobjs.next()) ;
      }
      return res;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindFinishedTooLate",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedTooLate request:"+e.getMessage()) ;
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindFinishedTooLate",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedTooLate request:"+e.getMessage()) ;
    } finally {
      if (pobjs!= null) {
        try {
          pobjs.close() ;
        } catch (Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindFinishedTooLate", e) ;
        }
      }
      if (connection!=null) {
        try {
          factory.releaseConnection(connection) ;
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e) ;
        }
      }
     }
   }
        
  /**
   * True only while _ejbCreate runs the business ejbCreate. setEntityContext and ejbActivate reset
   * it, so an instance taken from the pool starts with the key locked.
   */
  private boolean setPkAllowed = false ;

  /**
   * Overrides the WfProcessBean#setEntityContext method
   * @param ctx the EntityContext
   */
  public void setEntityContext(EntityContext ctx) {
    setPkAllowed = false ;
    this.ejbContext = ((JEntityContext)ctx) ;
    // The factory and the steps Set are built only the first time a context is set; later calls
    // only replace the context. The Set gets the generated class mapping for "steps", a listener
    // bound to this bean, and a new PBinding from that mapping.
    if (factory==null) {
      factory = ((MedorFactory)ejbContext.getEntityFactory()) ;
      Object connection = null ;
            
      steps = new Set() ; 

      PClassMapping pcm_steps = factory.getGenClassMapping("steps") ;
      steps.setPClassMapping(pcm_steps) ;
      steps.setListener(new stepsOfWfProcessListener(this)) ;
      try {
        steps.setPBinding(pcm_steps.createPBinding()) ;
      } catch (PException e) {
        TraceEjb.interp.log(BasicLevel.ERROR,"Impossible to create a PBinding for the relation steps",e) ;
        // Without a PBinding the steps relation could not be read or written, so the failure is
        // raised at once as EJBException.
        throw new EJBException("Impossible to create a PBinding for the relation steps",e) ;
      }
    }
    // The business class receives the context only after the steps Set exists.
    super.setEntityContext(ctx) ;
  }
  
  /**
   * Overrides the WfProcessBean#ejbActivate method
   */
  public void ejbActivate() {
    // An activated instance takes a new identity, so the key setter is locked again before the
    // business ejbActivate runs.
    setPkAllowed = false ;
    super.ejbActivate() ;
  }
  
  /**
   * Overrides the WfProcessBean#ejbLoad method
   */
  public void ejbLoad() {
    // Binds to the primary key held by the entity switch and reads every field through the pa
    // setters. The current transaction is passed to the read; if it cannot be obtained, the error
    // is logged and the read goes on with a null transaction.
    Object connection = null ;
    PBinding pb = ((PBinding)ejbContext.getEntitySwitch()) ;
    try {
      connection = factory.getConnection(null) ;
      pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
      // Read the bean
      javax.transaction.Transaction tx = null ;
      try {
        tx=factory.getTransactionManager().getTransaction();
      } catch (javax.transaction.SystemException e) {
        TraceEjb.logger.log(BasicLevel.ERROR,
            "Cannot get the current transaction to do the read:",e) ;
      }
      pb.read(connection,this,tx);
      // Mark the multivalued CMR fields as not loaded
      stepsloaded = false ;
      // State just read from storage is clean, so a store right after a load writes nothing unless
      // a setter runs.
      ejbContext.setDirty(false) ;
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to load",getInnerException(e)) ;
      throw new EJBException(getInnerException(e));
    } finally {
      try {
        if (connection!= null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e) ;
      }
    }
    // The business ejbLoad runs after the fields are filled and the connection has been released.
    super.ejbLoad() ;
  }

  /**
   * Overrides the WfProcessBean#ejbStore method
   */
  public void ejbStore() {
    // The business ejbStore runs first, so its changes are part of this store. The row and the
    // steps Set are written separately: the row only if the bean is dirty, the Set only if
    // gcIsModified. For example, after only jonasAddSteps the bean is not dirty, so no row is
    // written and a connection is opened just for the Set.
    super.ejbStore() ;
    if (ejbContext.isDirty() || steps.gcIsModified() ) {
      Object connection = null ;
      TraceEjb.interp.log(BasicLevel.DEBUG,"") ;
      try {
        PName pk = null ;
        if (ejbContext.isDirty()) {
          TraceEjb.interp.log(BasicLevel.DEBUG,"Store the bean") ;
          connection = factory.getConnection(null) ;
          PBinding pb = (PBinding) ejbContext.getEntitySwitch() ;
          pk=(PName)((JEntitySwitch)pb).getPrimaryKey() ;
          pb.bind(pk); 
          pb.write(connection,this) ;
          ejbContext.setDirty(false) ; 
        }
        if (steps.gcIsModified() ) {
          // A Set that has no name yet, as for a new bean, gets one exported from the primary key.
          // The key is taken from the switch when the row branch did not already fetch it.
          if (stepsPName==null) {
            if (pk==null) {
              pk=(PName) ejbContext.getEntitySwitch().getPrimaryKey() ;
            }
            try {
              PNamingContext nm = (PNamingContext) factory.getPNameCoder("steps") ;
              stepsPName = nm.export(connection,steps.gcGetPBinding(),pk) ;
            } catch (PExceptionIO e) {
              throw e ;
            } catch (PException e) {
              throw new PExceptionIO(e,"Impossible to fetch a PName of the 'steps' field") ;
            }
          }
          TraceEjb.interp.log(BasicLevel.DEBUG,"Store the gen class steps") ;
          // A connection is opened here only if the row branch did not open one; a single
          // connection then serves both writes.
          if (connection == null) connection = factory.getConnection(null);
          steps.write(stepsPName,connection) ;
        }
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", 
           getInnerException(e));
        // Any failure in either write becomes EJBException wrapping the outer exception, while the
        // log shows the innermost cause.
        throw new EJBException(e);
      } finally {
        try {
          if (connection != null) {
            factory.releaseConnection(connection);
          }
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
        }
      }
    }
  }
  
  /**
   * Reentry guard. It stays true while the relations are being detached, so a nested ejbRemove
   * made during that cleanup does nothing.
   */
  private boolean ejbRemoveCalled = false ;
  
  /**
   * Overrides the WfProcessBean#ejbRemove method
   */
  public void ejbRemove()
                  throws javax.ejb.RemoveException {
    if (!ejbRemoveCalled) {
      ejbRemoveCalled = true ;
      TraceEjb.interp.log(BasicLevel.DEBUG,"") ;
      super.ejbRemove() ;
      // Detaching through the normal setters also updates the other side: the manager and the
      // requester each drop this process. The steps Set is loaded before gcClear(true) is applied
      // to it.
      set_manager(null) ;
      loadGCSteps() ;
      steps.gcClear(true) ;
      setRequester(null) ;
      ejbRemoveCalled = false ;
    
      PBinding pb = (PBinding) ejbContext.getEntitySwitch() ;
      Object connection = null ;
      try {
        connection = factory.getConnection(null) ;
        PName pk=(PName)((JEntitySwitch)pb).getPrimaryKey() ;
        TraceEjb.interp.log(BasicLevel.DEBUG,"Remove the bean "+pk) ;
        pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
        // With the binding bound to the key, the row is unexported and then written through the
        // binding on the same connection.
        pb.unexport(connection) ;
        pb.write(connection,this) ;

        TraceEjb.interp.log(BasicLevel.DEBUG,"Remove the multivalued CMR steps") ;
        // The Set needs a name before it can be unexported, so steps that were never stored get
        // one exported here first.
        if (stepsPName==null) {
          PNamingContext nm = (PNamingContext) factory.getPNameCoder("steps") ;
          stepsPName = nm.export(connection,steps.gcGetPBinding(),pk) ;
        }
        PBinding binding = steps.gcGetPBinding() ;
        binding.bind(stepsPName) ;
        binding.unexport(connection) ;
        steps.write(stepsPName,connection) ;
        // Clearing the flag means the row branch of ejbStore is skipped for this removed bean.
        ejbContext.setDirty(false) ;
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to remove",getInnerException(e)) ;
        // Any failure becomes RemoveException with the outer exception's message, while the log
        // shows the innermost cause.
        throw new RemoveException(e.getMessage());
      } finally {
        try {
          if (connection!= null) {
             factory.releaseConnection(connection);
           }
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e) ;
        }
      }
    }
  }

  /**
   * Implements the ejbSelectIsMemberofStep method
   * @throws ObjectNotFoundException if no value was found in the support
   */
  @Override
  public WfActivityLocal ejbSelectIsMemberofStep(String requestParam0,String requestParam1) throws javax.ejb.FinderException {
    // Single-valued select. Both strings are bound as ?1 and ?2, a prepared query chosen by index
    // is evaluated, and the first tuple's PName is resolved to a local object. An empty result
    // throws ObjectNotFoundException, which passes through the handlers below unchanged.
    TraceEjb.interp.log(BasicLevel.DEBUG,"") ;
    org.objectweb.medor.tuple.api.TupleCollection pobjs = null ;
    Object connection = null ;
    try {
      BasicParameterOperand[] ops = new BasicParameterOperand[2];
      ops[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", requestParam0);
      ops[1] = new BasicParameterOperand(PTypeSpace.STRING, "?2", requestParam1);
      connection = factory.getConnection(null) ;
      pobjs = factory.evaluate(connection, 5, ops) ;
      if (pobjs.isEmpty()) {
        TraceEjb.interp.log(BasicLevel.DEBUG,"No value was not found in the support") ;
        throw new ObjectNotFoundException("No value was not found in the support");
      }
      org.objectweb.medor.tuple.api.Tuple tuple = pobjs.getTuple() ;
      Object pname = tuple.getObject(pobjs.getMetaData().getSize()) ;
      // getPObject returns null for a null-valued name, so the select can return null instead of
      // throwing.
      Object result = getPObject((PName)pname ,true) ;
      // More than one row is checked only after the first row has been resolved, and it fails with
      // FinderException.
      if (!pobjs.isLast()) {
        throw new FinderException("There is more than one value in response to the ejbSelectIsMemberofStep single-value ejbSelect") ;
      }
      return (WfActivityLocal)result ;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of the ejbSelect method ejbSelectIsMemberofStep",e) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the ejbSelectIsMemberofStep request:"+e.getMessage()) ;
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of the ejbSelect method ejbSelectIsMemberofStep",
          getInnerException(e)) ;
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the ejbSelectIsMemberofStep request:"+e.getMessage()) ;
    } finally {
      if (pobjs!= null) {
        try {
          pobjs.close() ;
        } catch (Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method ejbSelectIsMemberofStep", e) ;
        }
      }
      if (connection!=null) {
        try {
          factory.releaseConnection(connection) ;
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e) ;
        }
      }
    }
  }

  /**
   * Finds the home through the name itself: the PName's manager is a binder whose class mapping is
   * the entity factory, and that factory gives the local or remote home used as a PObjectHome. A
   * null name or a null-valued name gives null, which the relation loaders keep as an empty
   * relation.
   */
  private  Object getPObject(PName pname,boolean local) throws org.objectweb.jorm.api.PException  {
    TraceEjb.interp.log(BasicLevel.DEBUG,"Search PObject with the pnane:"+pname);
    if (pname!= null && !pname.isNull()) {
      JEntityFactory clm = (JEntityFactory)
         ((PBinder) ((org.objectweb.jorm.naming.api.PName) pname).getPNameManager()).getBinderClassMapping();
      if (local) {
        return ((PObjectHome)clm.getLocalHome()).
                                                    getPObject(pname);
      } else {
        return ((PObjectHome)clm.getHome()).
                                                  getPObject(pname);
      }
    }
    return null ;
  }

  /**
   * Returns the in-memory instance of the bean.
   * @return this bean
   */
  public Object getMemoryInstance() {
    // Lets code that holds this object through the container's interfaces reach the bean instance
    // itself.
    return this;
  }

  /**
   * Follows nested causes through PException, MedorException and EJBException until it reaches an
   * exception with no such cause, and returns that one. For example, an EJBException caused by a
   * PException that nests an SQLException yields the SQLException. An exception of any other type
   * is returned unchanged.
   */
  private static Exception getInnerException(Exception nested) {
    boolean over = false;
    Exception inner = nested;
    while (!over) {
      if ((inner instanceof PException) &&
          (((PException) inner).getNestedException() != null)) {
       inner = ((PException) inner).getNestedException();
      } else if ((inner instanceof MedorException) &&
         (((MedorException) inner).getNestedException() != null)) {
       inner = ((MedorException) inner).getNestedException();
      } else if ((inner instanceof javax.ejb.EJBException) &&
        (((javax.ejb.EJBException) inner).getCausedByException() != null)) {
          inner = ((javax.ejb.EJBException) inner).getCausedByException();
      } else {
          over = true;
      }
    }
    return inner;
  }
}
