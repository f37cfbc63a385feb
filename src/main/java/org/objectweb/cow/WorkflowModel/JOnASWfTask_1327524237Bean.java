/*
 * Persists a workflow task entity bean through JORM. The inherited WfTaskBean logic works through
 * the plain get/set accessors here: each keeps a persistent field in a private field and marks the
 * entity context dirty. The pa-prefixed accessors let the persistence binding read and write those
 * same fields without marking anything. Two relations are kept alongside: a single container
 * activity, held as a resolved local object or as a persistent name resolved on first use, and an
 * assignedResources set loaded lazily from its own persistent name. Creation runs _ejbCreate to
 * reset state, let the superclass fill it in and export the key, then ejbPostCreate writes the
 * state once. ejbLoad reads it, ejbStore writes only what changed, ejbRemove unlinks both
 * relations before unexporting, and finders bind parameters to numbered queries of the
 * MedorFactory.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;

/**
 * Implements PAccessor so the JORM binding can move field values in and out of this instance
 * directly; getMemoryInstance hands the binding this same object, which it reads from and writes
 * into during create, load, store and remove.
 */
public class JOnASWfTask_1327524237Bean extends org.objectweb.cow.WorkflowModel.WfTaskBean implements org.objectweb.jorm.api.PAccessor, jorm.WfTaskAccessor 
{
  /**
   * In-memory values of the persistent fields; every _ejbCreate resets them to zero, false or
   * null, so a reused instance carries no values left over from an earlier entity.
   */
  private long max_time;
  private int while_open;
  private long end_deadline;
  private long last_state_time;
  private int why_not_running;
  private boolean max_time_checked;
  private int workflow_state;
  private int how_closed;
  private long start_deadline;
  private String key;
  private long end_time;
  private boolean start_deadline_checked;
  private String description;
  private String state;
  private String idWfTask;
  private short priority;
  private String name;
  private long creation_time;
  private long start_time;
  private long duration;
  private boolean end_deadline_checked;
  private long min_time;
  /**
   * Resolved local object of the container relation; it is null both when there is no container
   * and when only containerPName is known and not yet resolved, so readers go through
   * loadCMRContainer first.
   */
  private WfActivityLocal container = null;
  /**
   * Persistent name of the container, supplied by paSetContainer during a read and cleared
   * whenever container is assigned in memory; whichever of the two was set last is authoritative
   * and the other is derived on demand.
   */
  private PName containerPName = null;
  /**
   * In-memory set for the multivalued assignedResources relation, built once in setEntityContext
   * with its class mapping, listener and binding, then reused for every entity this instance later
   * represents.
   */
  private org.objectweb.jonas_ejb.container.jorm.Set assignedResources = null;
  /**
   * True once the set has been read for the current entity state; ejbLoad clears it so the next
   * access rereads from assignedResourcesPName instead of serving members of an earlier load.
   */
  private boolean assignedResourcesloaded = false;
  /**
   * Persistent name under which the set is stored; null until a read supplies it or it is exported
   * from the bean's own PName in paGetAssignedResources, ejbStore or ejbRemove.
   */
  private PName assignedResourcesPName = null;
  /**
   * Context cast to the JOnAS type; it supplies the entity switch that doubles as PBinding, the
   * dirty flag every setter raises, the entity factory and the bean's own local object.
   */
  protected JEntityContext ejbContext = null;
  /**
   * Entity factory viewed as MedorFactory, the source of connections, name coders, the transaction
   * manager and query evaluation; it is assigned only while null, so setEntityContext sets it up
   * at most once per instance.
   */
  private MedorFactory factory = null;
  /**
   * Gate for setIdWfTask: true only while super.ejbCreate runs inside _ejbCreate, and set false by
   * setEntityContext, ejbActivate and the end of creation, so business code cannot change the key
   * of an existing entity.
   */
  private boolean setPkAllowed = false;


  /**
   * Accessors come in pairs per field: the plain getter and setter serve the inherited bean logic,
   * and each plain setter raises the context's dirty flag so the next ejbStore writes the bean.
   */
  public long getMax_time(){
    return max_time;
  }
  /**
   * The dirty flag is raised before the assignment even when the value is unchanged, so any call
   * leads to a write at the next ejbStore.
   */
  public void setMax_time(long max_time){
    ejbContext.setDirty(true);
    this.max_time = max_time;
  }
  /**
   * The pa accessors are what the persistence binding calls while reading or writing this
   * instance; they bypass the dirty flag so that filling the bean from the store does not itself
   * count as a change.
   */
  public long paGetMax_time(){
    return max_time;
  }
  /**
   * Called while the binding fills the instance in ejbLoad; raising the dirty flag here would make
   * every freshly loaded bean look modified and be written back.
   */
  public void paSetMax_time(long max_time) {
    this.max_time = max_time;
  }

  public int getWhile_open() {
    return while_open;
  }
  public void setWhile_open(int while_open) {
    ejbContext.setDirty(true);
    this.while_open = while_open;
  }
  public int paGetWhile_open(){
    return while_open;
  }
  public void paSetWhile_open(int while_open) {
    this.while_open = while_open;
  }

  public long getEnd_deadline() {
    return end_deadline;
  }
  public void setEnd_deadline(long end_deadline) {
    ejbContext.setDirty(true);
    this.end_deadline = end_deadline;
  }
  public long paGetEnd_deadline() {
    return end_deadline;
  }
  public void paSetEnd_deadline(long end_deadline) {
    this.end_deadline = end_deadline;
  }

  public long getLast_state_time() {
    return last_state_time;
  }
  public void setLast_state_time(long last_state_time) {
    ejbContext.setDirty(true);
    this.last_state_time = last_state_time;
  }
  public long paGetLast_state_time() {
    return last_state_time;
  }
  public void paSetLast_state_time(long last_state_time) {
    this.last_state_time = last_state_time;
  }

  public int getWhy_not_running() {
    return why_not_running;
  }
  public void setWhy_not_running(int why_not_running) {
    ejbContext.setDirty(true);
    this.why_not_running = why_not_running;
  }
  public int paGetWhy_not_running() {
    return why_not_running;
  }
  public void paSetWhy_not_running(int why_not_running) {
    this.why_not_running = why_not_running;
  }

  public boolean getMax_time_checked() {
    return max_time_checked;
  }
  public void setMax_time_checked(boolean max_time_checked) {
    ejbContext.setDirty(true);
    this.max_time_checked = max_time_checked;
  }
  public boolean paGetMax_time_checked() {
    return max_time_checked;
  }
  public void paSetMax_time_checked(boolean max_time_checked) {
    this.max_time_checked = max_time_checked;
  }

  public int getWorkflow_state() {
    return workflow_state;
  }
  public void setWorkflow_state(int workflow_state) {
    ejbContext.setDirty(true);
    this.workflow_state = workflow_state;
  }
  public int paGetWorkflow_state() {
    return workflow_state;
  }
  public void paSetWorkflow_state(int workflow_state) {
    this.workflow_state = workflow_state;
  }

  public int getHow_closed() {
    return how_closed;
  }
  public void setHow_closed(int how_closed) {
    ejbContext.setDirty(true);
    this.how_closed = how_closed;
  }
  public int paGetHow_closed() {
    return how_closed;
  }
  public void paSetHow_closed(int how_closed) {
    this.how_closed = how_closed;
  }

  public long getStart_deadline() {
    return start_deadline;
  }
  public void setStart_deadline(long start_deadline) {
    ejbContext.setDirty(true);
    this.start_deadline = start_deadline;
  }
  public long paGetStart_deadline() {
    return start_deadline;
  }
  public void paSetStart_deadline(long start_deadline) {
    this.start_deadline = start_deadline;
  }

  public String getKey() {
    return key;
  }
  public void setKey(String key) {
    ejbContext.setDirty(true);
    this.key = key;
  }
  public String paGetKey() {
    return key;
  }
  public void paSetKey(String key) {
    this.key = key;
  }

  public long getEnd_time() {
    return end_time;
  }
  public void setEnd_time(long end_time) {
    ejbContext.setDirty(true);
    this.end_time = end_time;
  }
  public long paGetEnd_time() {
    return end_time;
  }
  public void paSetEnd_time(long end_time) {
    this.end_time = end_time;
  }

  public boolean getStart_deadline_checked() {
    return start_deadline_checked;
  }
  public void setStart_deadline_checked(boolean start_deadline_checked) {
    ejbContext.setDirty(true);
    this.start_deadline_checked = start_deadline_checked;
  }
  public boolean paGetStart_deadline_checked() {
    return start_deadline_checked;
  }
  public void paSetStart_deadline_checked(boolean start_deadline_checked) {
    this.start_deadline_checked = start_deadline_checked;
  }

  public String getDescription() {
    return description;
  }
  public void setDescription(String description) {
    ejbContext.setDirty(true);
    this.description = description;
  }
  public String paGetDescription() {
    return description;
  }
  public void paSetDescription(String description) {
    this.description = description;
  }

  public String getState() {
    return state;
  }
  public void setState(String state) {
    ejbContext.setDirty(true);
    this.state = state;
  }
  public String paGetState() {
    return state;
  }
  public void paSetState(String state) {
    this.state = state;
  }

  public String getIdWfTask() {
    return idWfTask;
  }
  /**
   * Primary key setter: it throws IllegalStateException unless setPkAllowed is true, which holds
   * only during super.ejbCreate; a call from a business method after creation fails before the
   * dirty flag is touched.
   */
  public void setIdWfTask(String idWfTask) {
    if (!setPkAllowed) {
      throw new IllegalStateException("Must not reset a primary key value(idWfTask field)");
    }
    ejbContext.setDirty(true);
    this.idWfTask = idWfTask;
  }
  public String paGetIdWfTask() {
    return idWfTask;
  }
  /**
   * No key gate here, because the binding has to place the stored key into the instance whenever
   * it reads an existing entity.
   */
  public void paSetIdWfTask(String idWfTask) {
    this.idWfTask = idWfTask;
  }

  public short getPriority() {
    return priority;
  }
  public void setPriority(short priority) {
    ejbContext.setDirty(true);
    this.priority = priority;
  }
  public short paGetPriority() {
    return priority;
  }
  public void paSetPriority(short priority) {
    this.priority = priority;
  }

  public String getName() {
    return name;
  }
  public void setName(String name) {
    ejbContext.setDirty(true);
    this.name = name;
  }
  public String paGetName() {
    return name;
  }
  public void paSetName(String name) {
    this.name = name;
  }

  public long getCreation_time() {
    return creation_time;
  }
  public void setCreation_time(long creation_time) {
    ejbContext.setDirty(true);
    this.creation_time = creation_time;
  }
  public long paGetCreation_time() {
    return creation_time;
  }
  public void paSetCreation_time(long creation_time) {
    this.creation_time = creation_time;
  }

  public long getStart_time() {
    return start_time;
  }
  public void setStart_time(long start_time) {
    ejbContext.setDirty(true);
    this.start_time = start_time;
  }
  public long paGetStart_time() {
    return start_time;
  }
  public void paSetStart_time(long start_time) {
    this.start_time = start_time;
  }

  public long getDuration() {
    return duration;
  }
  public void setDuration(long duration) {
    ejbContext.setDirty(true);
    this.duration = duration;
  }
  public long paGetDuration() {
    return duration;
  }
  public void paSetDuration(long duration) {
    this.duration = duration;
  }

  public boolean getEnd_deadline_checked() {
    return end_deadline_checked;
  }
  public void setEnd_deadline_checked(boolean end_deadline_checked) {
    ejbContext.setDirty(true);
    this.end_deadline_checked = end_deadline_checked;
  }
  public boolean paGetEnd_deadline_checked() {
    return end_deadline_checked;
  }
  public void paSetEnd_deadline_checked(boolean end_deadline_checked) {
    this.end_deadline_checked = end_deadline_checked;
  }

  public long getMin_time() {
    return min_time;
  }
  public void setMin_time(long min_time) {
    ejbContext.setDirty(true);
    this.min_time = min_time;
  }
  public long paGetMin_time() {
    return min_time;
  }
  public void paSetMin_time(long min_time) {
    this.min_time = min_time;
  }


  /**
   * Resolves containerPName into a local object only while container is null; a null or
   * null-valued name makes getPObject return null, so the field then stays null. A PException is
   * logged and turned into an unchecked EJBException.
   */
  private void loadCMRContainer() {
    if (container == null) {
      try {
        container 
          = (WfActivityLocal) 
          getPObject(containerPName, true);
      } catch (org.objectweb.jorm.api.PException e) {
        TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                            "impossible to load the reference", e);
        throw new javax.ejb.EJBException("Impossible to load the reference", e);
      }
    }
  }

  /**
   * Detaches this task from its activity: it calls jonasSetTasks(null) on the current container,
   * then drops both local references and marks the bean dirty so the empty relation is stored.
   */
  private void clearContainer() throws javax.ejb.RemoveException {
    loadCMRContainer();
    if (container != null) {
      ((JOnASWfActivityCoherenceHelper)container).jonasSetTasks(null);
    }
    ejbContext.setDirty(true);
    containerPName = null;
    container = null;
  }

  /**
   * Resolves the lazy reference before returning it; the debug lines show both the in-memory
   * object and the stored name, which tells whether the value came from memory or from a
   * resolution.
   */
  public WfActivityLocal getContainer(){
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "container=" + container);
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "containerPName=" + containerPName);
    if (containerPName != null) {
      TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                          "containerPName.isNull(): " + 
                          containerPName.isNull());
    }
    loadCMRContainer();
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "return " + container);
    return container;
  } 
  /**
   * Keeps both ends consistent: the old activity drops this task and the new one adds it through
   * the coherence helper calls on the activity side. Passing the current container again skips the
   * branch and changes nothing, while a null helper always enters it and marks the bean dirty even
   * when there was no container.
   */
  public void setContainer(WfActivityLocal helper){
    loadCMRContainer();
    if ((helper == null) || (!helper.equals(container))) {
      try {
        // This task's own local object is the element the activities add or remove; a
        // NoSuchObjectLocalException anywhere in this block becomes an IllegalArgumentException.
        JOnASWfTaskCoherenceHelper thisObj 
          = (JOnASWfTaskCoherenceHelper) ejbContext.get2EJBLocalObject();
        if (container != null) {
          ((JOnASWfActivityCoherenceHelper)container).jonasRemoveTasks(thisObj);
        }
        if (helper != null) {
          ((JOnASWfActivityCoherenceHelper)helper).jonasAddTasks(thisObj);
        }
      } catch (NoSuchObjectLocalException e) {
        throw new IllegalArgumentException(e.getMessage());
      }
      ejbContext.setDirty(true);
      // Clearing the stored name makes helper the only source; paGetContainer recomputes the name
      // from it when the binding next writes.
      containerPName = null;
      container = helper;
    }
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "end: container=" + container);
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "end: containerPName=" + containerPName);
  } 
  /**
   * Called by the binding when it writes: it returns the cached name or derives one from the
   * container object's PName, falling back to the coder's null name when there is no container, so
   * the binding never gets a Java null.
   */
  public PName paGetContainer(Object localTransaction) 
    throws org.objectweb.jorm.api.PExceptionIO {
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "containerPName=" + containerPName);
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "container=" + container); 
    if (containerPName == null) {
      if (container != null) {
        containerPName = ((PObject) container).getPName();
      } else {
        containerPName = factory.getPNameCoder("container").getNull();
      }
    }
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "return " + containerPName);
    return containerPName; 
  }
  /**
   * Called by the binding when it reads: it keeps the given name and drops any resolved object, so
   * the next access resolves against this name rather than stale state; the ejb argument is not
   * used.
   */
  public void paSetContainer(PName pname, Object ejb)
    throws org.objectweb.jorm.api.PExceptionIO {
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "");
    container = null;
    containerPName = pname;
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "containerPName: " + containerPName);
    if (containerPName != null) {
      TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                             "containerPName.isNull(): " + 
                             containerPName.isNull());
    }
  }
  /**
   * Returns the resolved container typed as the coherence helper, the form the activity side of
   * the relation works with.
   */
  public JOnASWfActivityCoherenceHelper jonasGetContainer() {
    loadCMRContainer();
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "return " + container);
    return (JOnASWfActivityCoherenceHelper)container;
  }
  /**
   * Inverse-side setter: unlike setContainer it changes only this end and calls nothing on the
   * activity, so a call that starts on the activity's side does not bounce back to it.
   */
  public void jonasSetContainer(JOnASWfActivityCoherenceHelper helper) {
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "");
    if ((helper == null) || (!helper.equals(container))) {
      ejbContext.setDirty(true);
      containerPName = null;
      container = (WfActivityLocal)helper;
    }
  }

  /**
   * Reads the set's members from assignedResourcesPName once per load; the flag is raised only
   * after a successful read, so a failed read is tried again on the next access, and a PException
   * becomes an EJBException.
   */
  private void loadGCAssignedResources() {
    if (!assignedResourcesloaded) {
      try {
        assignedResources.read(assignedResourcesPName, null);
        assignedResourcesloaded = true;
      } catch (PException e) {
        TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                            "impossible to load the CMR field", e);
        throw new javax.ejb.EJBException("Impossible to load the CMR field", e);
      }
    }
  } 

  /**
   * Returns the live set itself rather than a copy, after making sure it is loaded for the current
   * entity state.
   */
  public Collection getAssignedResources() {
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "assignedResources=" + assignedResources);
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "assignedResourcesPName=" + assignedResourcesPName);
    if (assignedResourcesPName != null) {
      TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                          "assignedResourcesPName.isNull(): " + 
                          assignedResourcesPName.isNull());
    }
    loadGCAssignedResources();
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "return " + assignedResources);
    return assignedResources;
  } 
  /**
   * Replaces the members with those of helpers through the one-argument add and rejects a null
   * argument. When helpers is the set itself the copy is skipped, since clearing first would empty
   * the source before it could be iterated.
   */
  public void setAssignedResources(Collection helpers) {
    Collection _helpers = helpers;
    if (helpers == null) {
      throw new IllegalArgumentException("Assign a null value to a multivalued relationship");
    }
    loadGCAssignedResources();
    if (_helpers != assignedResources) {
      ejbContext.setDirty(true);
      // Clear then re-add: an empty helpers collection leaves the relation empty, and each element
      // of helpers, duplicates included, is handed to add in turn.
      assignedResources.clear();
      Iterator iterator = _helpers.iterator();
      while (iterator.hasNext())
        assignedResources.add(iterator.next());
    }
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "end: assignedResources=" + assignedResources);
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "end: assignedResourcesPName=" + assignedResourcesPName);
  }
  /**
   * Derives the set's name on first request by exporting the set's binding in the naming context
   * for assignedResources, keyed by the bean's own PName from the entity switch; the result is
   * cached and returned unchanged afterwards.
   */
  public PName paGetAssignedResources(Object localTransaction) 
    throws org.objectweb.jorm.api.PExceptionIO {
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "assignedResourcesPName=" + assignedResourcesPName);
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "assignedResources=" + assignedResources); 
    if (assignedResourcesPName == null)
      try {
        PNamingContext pc = (
                             (PNamingContext)
                             factory.getPNameCoder("assignedResources"));
        assignedResourcesPName = (PName) 
          pc.export(localTransaction, 
                    assignedResources.gcGetPBinding(), 
                    ((PBinding)ejbContext.getEntitySwitch()).getPName());
      } catch (org.objectweb.jorm.api.PExceptionIO e) {
        // PExceptionIO passes through as is; any other PException is wrapped so the method keeps
        // its declared exception type.
        throw e;
      } catch (PException e) {
        throw new org.objectweb.jorm.api.PExceptionIO
          (e, "Impossible to fetch a PName of the 'assignedResources' field");
      }
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "return " + assignedResourcesPName);
    return assignedResourcesPName; 
  }
  /**
   * Stores the name supplied by the binding during a read; the members themselves are read only on
   * first access through loadGCAssignedResources.
   */
  public void paSetAssignedResources(PName pname, Object ejb)
    throws org.objectweb.jorm.api.PExceptionIO {
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "");
    assignedResourcesPName = pname;
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "assignedResourcesPName: " + assignedResourcesPName);
    if (assignedResourcesPName != null) {
      TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                             "assignedResourcesPName.isNull(): " + 
                             assignedResourcesPName.isNull());
    }
  }
  /**
   * Inverse-side access used by the assignment beans; it returns the same loaded live set as
   * getAssignedResources.
   */
  public Collection jonasGetAssignedResources() {
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "return " + assignedResources);
    loadGCAssignedResources();
    return assignedResources; 
  }
  /**
   * Inverse-side replacement: the same clear-and-copy as setAssignedResources and the same guard
   * against copying the set into itself, but each element goes through add with false, the form
   * the other inverse-side methods use.
   */
  public void jonasSetAssignedResources(Collection helpers) {
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           ""); 
    if (helpers == null) {
      throw new IllegalArgumentException("Assign a null value to a relationship");
    }
    loadGCAssignedResources();
    if (helpers != assignedResources) {
      ejbContext.setDirty(true);
      assignedResources.clear();
      Iterator iterator = helpers.iterator();
      while (iterator.hasNext())
        assignedResources.add(iterator.next(), false);
    }
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "END");
  }
  /**
   * Adds a single assignment from the other end of the relation; the set is loaded first so the
   * addition applies to the current members rather than an unread set.
   */
  public void jonasAddAssignedResources(JOnASWfAssignmentCoherenceHelper helper) {
    TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "");
    loadGCAssignedResources();
    assignedResources.add(helper, false);
  }
  /**
   * Removes a single assignment from the other end of the relation, loading first for the same
   * reason as the add.
   */
  public void 
    jonasRemoveAssignedResources(JOnASWfAssignmentCoherenceHelper helper) {
      TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                             "");
      loadGCAssignedResources();
      assignedResources.remove(helper, false);
    }
  /**
   * Deliberately empty: nothing happens here when an element of the set is written.
   */
  public void 
    jonasElemWrittenAssignedResources(JOnASWfAssignmentCoherenceHelper helper) {}
  
  /**
   * Second half of creation with an explicit id: after super.ejbPostCreate the full state is
   * written in one pass and the dirty flag is cleared, so the following ejbStore does not write
   * the same state again; any failure becomes an EJBException with the innermost cause's message.
   */
  public void ejbPostCreate(WfActivityLocal container, 
                            String idWfTask, 
                            long start_deadline, 
                            long end_deadline, 
                            long duration) {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "differed writing at create");
    super.ejbPostCreate(container, idWfTask, start_deadline, end_deadline, duration);
    PBinding pbind = (PBinding)ejbContext.getEntitySwitch();
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      // The write goes through this instance's pa accessors and so picks up values set by both
      // _ejbCreate and super.ejbPostCreate.
      pbind.write(connection, this);
      ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                          "Failed to create bean: ", getInnerException(e));
      throw new javax.ejb.EJBException("Failed to create bean: " + 
                                       getInnerException(e).getMessage());
    } finally {
      // A failure to release the connection is only logged, so it never hides the outcome of the
      // write.
      try {
        if (connection != null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                            "Impossible to release connection", e);
      }
    }
  }
  /**
   * First half of creation with an explicit id. It resets every field so nothing remains from an
   * earlier use of the instance, and lets the superclass set the state with the key setter
   * unlocked. It then exports the binding under the key and returns the new PName.
   */
  public PName _ejbCreate(WfActivityLocal activity, 
                          String id, 
                          long startDeadline, 
                          long endDeadline, 
                          long taskDuration) throws javax.ejb.CreateException
  {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "");
    max_time =  0;
    while_open =  0;
    end_deadline =  0;
    last_state_time =  0;
    why_not_running =  0;
    max_time_checked =  false;
    workflow_state =  0;
    how_closed =  0;
    start_deadline =  0;
    key =  null;
    end_time =  0;
    start_deadline_checked =  false;
    description =  null;
    state =  null;
    idWfTask =  null;
    priority =  0;
    name =  null;
    creation_time =  0;
    start_time =  0;
    duration =  0;
    end_deadline_checked =  false;
    min_time =  0;
    // jonasSetContainer(null) clears the relation without contacting any activity, and the set is
    // reset with its stored name dropped, so the new entity starts with no container and no
    // assignments.
    jonasSetContainer(null);
    assignedResources.reset();
    assignedResourcesPName = null;
    // The key setter is unlocked only around super.ejbCreate, the step expected to assign
    // idWfTask.
    setPkAllowed = true;
    super.ejbCreate(activity, id, startDeadline, endDeadline, taskDuration);
    setPkAllowed = false;
    PBinding pb = (PBinding)ejbContext.getEntitySwitch();
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "pb=" + pb);
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      // The key is wrapped by JavaType.toObject before export. An existing data-store identifier
      // or name maps to DuplicateKeyException, a naming failure to a CreateException about
      // uninitialized key fields, and anything else to a CreateException with the innermost
      // cause's message.
      pb.export(connection, JavaType.toObject(getIdWfTask()));
      TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                          "PName=" + pb.getPName());
      return pb.getPName();
    } catch (PExceptionExistingDSI e) {
      throw new javax.ejb.DuplicateKeyException(e.getMessage());
    } catch (PExceptionExistingName e) {
      throw new javax.ejb.DuplicateKeyException(e.getMessage());
    } catch (PExceptionNaming e) {
      throw new  
        javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfTask");
    } catch (Exception e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                          "Failed to create bean: ", getInnerException(e));
      throw new javax.ejb.CreateException("Failed to create bean: " + 
                                          getInnerException(e).getMessage());
    } finally {
      try {
        if (connection != null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                            "Impossible to release connection", e);
      }
    }
  }



  /**
   * Creation without an id argument; the same single deferred write as the other ejbPostCreate.
   */
  public void ejbPostCreate(WfActivityLocal container, 
                            long start_deadline, 
                            long end_deadline, 
                            long duration) {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "differed writing at create");
    super.ejbPostCreate(container, start_deadline, end_deadline, duration);
    PBinding pbind = (PBinding)ejbContext.getEntitySwitch();
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      pbind.write(connection, this);
      ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                          "Failed to create bean: ", getInnerException(e));
      throw new javax.ejb.EJBException("Failed to create bean: " + 
                                       getInnerException(e).getMessage());
    } finally {
      try {
        if (connection != null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                            "Impossible to release connection", e);
      }
    }
  }
  /**
   * Same steps as the other _ejbCreate, but no key is passed in: the export below uses whatever
   * getIdWfTask returns after super.ejbCreate, so the superclass is where the key gets assigned
   * through setIdWfTask while the gate is open.
   */
  public PName _ejbCreate(WfActivityLocal activity, 
                          long startDeadline, 
                          long endDeadline, 
                          long taskDuration) throws javax.ejb.CreateException
  {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "");
    max_time =  0;
    while_open =  0;
    end_deadline =  0;
    last_state_time =  0;
    why_not_running =  0;
    max_time_checked =  false;
    workflow_state =  0;
    how_closed =  0;
    start_deadline =  0;
    key =  null;
    end_time =  0;
    start_deadline_checked =  false;
    description =  null;
    state =  null;
    idWfTask =  null;
    priority =  0;
    name =  null;
    creation_time =  0;
    start_time =  0;
    duration =  0;
    end_deadline_checked =  false;
    min_time =  0;
    jonasSetContainer(null);
    assignedResources.reset();
    assignedResourcesPName = null;
    setPkAllowed = true;
    super.ejbCreate(activity, startDeadline, endDeadline, taskDuration);
    setPkAllowed = false;
    PBinding pb = (PBinding)ejbContext.getEntitySwitch();
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "pb=" + pb);
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      // A key already used by another task ends in DuplicateKeyException here, exactly as in the
      // variant with an explicit id.
      pb.export(connection, JavaType.toObject(getIdWfTask()));
      TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                          "PName=" + pb.getPName());
      return pb.getPName();
    } catch (PExceptionExistingDSI e) {
      throw new javax.ejb.DuplicateKeyException(e.getMessage());
    } catch (PExceptionExistingName e) {
      throw new javax.ejb.DuplicateKeyException(e.getMessage());
    } catch (PExceptionNaming e) {
      throw new  
        javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfTask");
    } catch (Exception e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                          "Failed to create bean: ", getInnerException(e));
      throw new javax.ejb.CreateException("Failed to create bean: " + 
                                          getInnerException(e).getMessage());
    } finally {
      try {
        if (connection != null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                            "Impossible to release connection", e);
      }
    }
  }

  /**
   * Finder taking the key as a string: it uses the local home as decoder when one exists,
   * otherwise the remote home, decodes the string into a PName and delegates to the PName finder;
   * a decode failure is logged and reported as FinderException.
   */
  public PName ejbFindByPrimaryKey(String id)
    throws javax.ejb.FinderException {
    Coder coder;
    if (((JEntityFactory)ejbContext.getEntityFactory()).getLocalHome() !=
        null)
      coder = (Coder) ((JEntityFactory)ejbContext.getEntityFactory()).
        getLocalHome();
    else 
      coder = (Coder) ((JEntityFactory)ejbContext.getEntityFactory()).
        getHome();
    PName pn = null;
    Object connection = null;
    try {
      pn = (PName) coder.decode(id);
    } catch (Exception e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Failed to decode the primary key:" + id, e);
      throw new javax.ejb.FinderException("Failed to decode the primary key:" +
                                          id); 
    }
    return ejbFindByPrimaryKey(pn);
  }   


  /**
   * Binds the entity binding to the name and asks the store whether the entity exists. On success
   * the same PName comes back as the found identity; otherwise the binding is unbound again before
   * ObjectNotFoundException is thrown.
   */
  public PName ejbFindByPrimaryKey(PName key)
    throws javax.ejb.FinderException
  {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, 
                        key);
    PBinding pb = (PBinding)ejbContext.getEntitySwitch();
    Object connection = null;
    try {
      connection = factory.getConnection(null);
      pb.bind(key);
      if (!pb.exist(connection)) {
        TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, 
                            "Object not found in database (ejbFindByPrimaryKey(" + key + "))");
        pb.unbind();
        throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey(" + key + "))");
      }
      return key;
    } catch (javax.ejb.ObjectNotFoundException e) {
      // Rethrown separately because ObjectNotFoundException would otherwise fall into the generic
      // catch below and be replaced by a plain FinderException, losing its specific type.
      throw e;
    } catch (Exception e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Failed to find bean from database in ejbFindByPrimaryKey" + 
                          key, 
                          getInnerException(e));
      throw new javax.ejb.FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {
      try {
        if (connection != null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                            "Impossible to release connection", e);
      }
    }
  }  
  /**
   * Runs this finder's prepared query with the activity identifier bound as string parameter ?1
   * and collects one entry per result tuple; an empty result gives an empty list, not an
   * exception.
   */
  public Collection ejbFindByWfActivity(String wfactivity) 
    throws javax.ejb.FinderException {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "");
    Object connection = null;
    Collection result = null;
    TupleCollection ts = null;
    try {
      final BasicParameterOperand[] params = new BasicParameterOperand[1];
      params[0] = new BasicParameterOperand(PTypeSpace.STRING,  "?1", wfactivity);
      connection = factory.getConnection(null);
      ts = (TupleCollection) factory.evaluate
        (connection, 
         59, 
         params);
      result = new ArrayList();
      // The loop reads the current tuple before calling next, relying on a non-empty collection to
      // start on its first tuple; each entry is the column indexed by the metadata size.
      if (!ts.isEmpty()) {
        do {
          result.add
            (ts.getTuple().getObject(ts.getMetaData().getSize()));
        } while (ts.next());
      }
      return result;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindByWfActivity", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfActivity request:" 
                                          + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindByWfActivity", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfActivity request:" 
                                          + e.getMessage());
    } finally {
      // The tuple collection is closed before the connection is released, each in its own try, so
      // a failure in the first still lets the second run.
      if (ts != null) {
        try {
          ts.close();
        } catch (Exception _e) {
          TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                              "failed to close the TupleCollection in the finder method FindByWfActivity", 
                              _e);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                              "impossible to close a connection", e);
        }
      }
    }
  }
  /**
   * Two string parameters are bound in order to ?1 for the activity and ?2 for the key, and the
   * result is collected exactly as in FindByWfActivity.
   */
  public Collection ejbFindByWfActivityAndByKey(String wfactivity,
                                                String key) 
    throws javax.ejb.FinderException {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "");
    Object connection = null;
    Collection result = null;
    TupleCollection ts = null;
    try {
      final BasicParameterOperand[] params = new BasicParameterOperand[2];
      params[0] = new BasicParameterOperand(PTypeSpace.STRING,  "?1", wfactivity);
      params[1] = new BasicParameterOperand(PTypeSpace.STRING,  "?2", key);
      connection = factory.getConnection(null);
      ts = (TupleCollection) factory.evaluate
        (connection, 
         60, 
         params);
      result = new ArrayList();
      if (!ts.isEmpty()) {
        do {
          result.add
            (ts.getTuple().getObject(ts.getMetaData().getSize()));
        } while (ts.next());
      }
      return result;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindByWfActivityAndByKey", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfActivityAndByKey request:" 
                                          + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindByWfActivityAndByKey", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByWfActivityAndByKey request:" 
                                          + e.getMessage());
    } finally {
      if (ts != null) {
        try {
          ts.close();
        } catch (Exception _e) {
          TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                              "failed to close the TupleCollection in the finder method FindByWfActivityAndByKey", 
                              _e);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                              "impossible to close a connection", e);
        }
      }
    }
  }
  /**
   * Same pattern with the user as the single string parameter; both PException and MedorException
   * become a FinderException carrying the cause's message.
   */
  public Collection ejbFindByUser(String user) 
    throws javax.ejb.FinderException {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "");
    Object connection = null;
    Collection result = null;
    TupleCollection ts = null;
    try {
      final BasicParameterOperand[] params = new BasicParameterOperand[1];
      params[0] = new BasicParameterOperand(PTypeSpace.STRING,  "?1", user);
      connection = factory.getConnection(null);
      ts = (TupleCollection) factory.evaluate
        (connection, 
         58, 
         params);
      result = new ArrayList();
      if (!ts.isEmpty()) {
        do {
          result.add
            (ts.getTuple().getObject(ts.getMetaData().getSize()));
        } while (ts.next());
      }
      return result;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindByUser", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByUser request:" 
                                          + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindByUser", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByUser request:" 
                                          + e.getMessage());
    } finally {
      if (ts != null) {
        try {
          ts.close();
        } catch (Exception _e) {
          TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                              "failed to close the TupleCollection in the finder method FindByUser", 
                              _e);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                              "impossible to close a connection", e);
        }
      }
    }
  }
  /**
   * Time-based finder: the time is bound as a LONG parameter rather than a string, and the
   * matching beans are collected as in the other finders.
   */
  public Collection ejbFindNotStartedOnTime(long time) 
    throws javax.ejb.FinderException {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "");
    Object connection = null;
    Collection result = null;
    TupleCollection ts = null;
    try {
      final BasicParameterOperand[] params = new BasicParameterOperand[1];
      params[0] = new BasicParameterOperand(PTypeSpace.LONG,  "?1", time);
      connection = factory.getConnection(null);
      ts = (TupleCollection) factory.evaluate
        (connection, 
         64, 
         params);
      result = new ArrayList();
      if (!ts.isEmpty()) {
        do {
          result.add
            (ts.getTuple().getObject(ts.getMetaData().getSize()));
        } while (ts.next());
      }
      return result;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindNotStartedOnTime", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindNotStartedOnTime request:" 
                                          + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindNotStartedOnTime", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindNotStartedOnTime request:" 
                                          + e.getMessage());
    } finally {
      if (ts != null) {
        try {
          ts.close();
        } catch (Exception _e) {
          TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                              "failed to close the TupleCollection in the finder method FindNotStartedOnTime", 
                              _e);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                              "impossible to close a connection", e);
        }
      }
    }
  }
  /**
   * Same as FindNotStartedOnTime except for the query index and the log text.
   */
  public Collection ejbFindNotFinishedOnTime(long time) 
    throws javax.ejb.FinderException {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "");
    Object connection = null;
    Collection result = null;
    TupleCollection ts = null;
    try {
      final BasicParameterOperand[] params = new BasicParameterOperand[1];
      params[0] = new BasicParameterOperand(PTypeSpace.LONG,  "?1", time);
      connection = factory.getConnection(null);
      ts = (TupleCollection) factory.evaluate
        (connection, 
         63, 
         params);
      result = new ArrayList();
      if (!ts.isEmpty()) {
        do {
          result.add
            (ts.getTuple().getObject(ts.getMetaData().getSize()));
        } while (ts.next());
      }
      return result;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindNotFinishedOnTime", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindNotFinishedOnTime request:" 
                                          + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindNotFinishedOnTime", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindNotFinishedOnTime request:" 
                                          + e.getMessage());
    } finally {
      if (ts != null) {
        try {
          ts.close();
        } catch (Exception _e) {
          TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                              "failed to close the TupleCollection in the finder method FindNotFinishedOnTime", 
                              _e);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                              "impossible to close a connection", e);
        }
      }
    }
  }
  /**
   * Another LONG-parameter finder; the tuple collection and the connection are released in the
   * same order and way as in the others.
   */
  public Collection ejbFindFinishedEarlier(long time) 
    throws javax.ejb.FinderException {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "");
    Object connection = null;
    Collection result = null;
    TupleCollection ts = null;
    try {
      final BasicParameterOperand[] params = new BasicParameterOperand[1];
      params[0] = new BasicParameterOperand(PTypeSpace.LONG,  "?1", time);
      connection = factory.getConnection(null);
      ts = (TupleCollection) factory.evaluate
        (connection, 
         61, 
         params);
      result = new ArrayList();
      if (!ts.isEmpty()) {
        do {
          result.add
            (ts.getTuple().getObject(ts.getMetaData().getSize()));
        } while (ts.next());
      }
      return result;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindFinishedEarlier", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedEarlier request:" 
                                          + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindFinishedEarlier", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedEarlier request:" 
                                          + e.getMessage());
    } finally {
      if (ts != null) {
        try {
          ts.close();
        } catch (Exception _e) {
          TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                              "failed to close the TupleCollection in the finder method FindFinishedEarlier", 
                              _e);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                              "impossible to close a connection", e);
        }
      }
    }
  }
  /**
   * Last of the time finders; an empty result yields an empty ArrayList.
   */
  public Collection ejbFindFinishedTooLate(long time) 
    throws javax.ejb.FinderException {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "");
    Object connection = null;
    Collection result = null;
    TupleCollection ts = null;
    try {
      final BasicParameterOperand[] params = new BasicParameterOperand[1];
      params[0] = new BasicParameterOperand(PTypeSpace.LONG,  "?1", time);
      connection = factory.getConnection(null);
      ts = (TupleCollection) factory.evaluate
        (connection, 
         62, 
         params);
      result = new ArrayList();
      if (!ts.isEmpty()) {
        do {
          result.add
            (ts.getTuple().getObject(ts.getMetaData().getSize()));
        } while (ts.next());
      }
      return result;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindFinishedTooLate", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedTooLate request:" 
                                          + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindFinishedTooLate", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindFinishedTooLate request:" 
                                          + e.getMessage());
    } finally {
      if (ts != null) {
        try {
          ts.close();
        } catch (Exception _e) {
          TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                              "failed to close the TupleCollection in the finder method FindFinishedTooLate", 
                              _e);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                              "impossible to close a connection", e);
        }
      }
    }
  }
  /**
   * Two string parameters, container then name, bound to ?1 and ?2.
   */
  public Collection ejbFindByContainerAndByName(String container,
                                                String name) 
    throws javax.ejb.FinderException {
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "");
    Object connection = null;
    Collection result = null;
    TupleCollection ts = null;
    try {
      final BasicParameterOperand[] params = new BasicParameterOperand[2];
      params[0] = new BasicParameterOperand(PTypeSpace.STRING,  "?1", container);
      params[1] = new BasicParameterOperand(PTypeSpace.STRING,  "?2", name);
      connection = factory.getConnection(null);
      ts = (TupleCollection) factory.evaluate
        (connection, 
         56, 
         params);
      result = new ArrayList();
      if (!ts.isEmpty()) {
        do {
          result.add
            (ts.getTuple().getObject(ts.getMetaData().getSize()));
        } while (ts.next());
      }
      return result;
    } catch (org.objectweb.jorm.api.PException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindByContainerAndByName", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByContainerAndByName request:" 
                                          + e.getMessage());
    } catch (org.objectweb.medor.api.MedorException e) {
      TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                          "Problem during the evaluation of FindByContainerAndByName", 
                          e);
      throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByContainerAndByName request:" 
                                          + e.getMessage());
    } finally {
      if (ts != null) {
        try {
          ts.close();
        } catch (Exception _e) {
          TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR, 
                              "failed to close the TupleCollection in the finder method FindByContainerAndByName", 
                              _e);
        }
      }
      if (connection != null) {
        try {
          factory.releaseConnection(connection);
        } catch (Exception e) {
          TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                              "impossible to close a connection", e);
        }
      }
    }
  }


   /**
    * Stores the context and, only on the first call for this instance, takes the factory and
    * builds the assignedResources set with its class mapping, listener and a fresh binding; later
    * calls keep that set. A failure to create the binding becomes an EJBException before
    * super.setEntityContext runs.
    */
   public void setEntityContext(EntityContext ec)
   {
     // The key setter is locked before anything else, so an instance entering service starts with
     // the gate closed.
     setPkAllowed = false;
     this.ejbContext = (JEntityContext) ec; 
     if (factory == null) {
       factory = 
         (MedorFactory) 
         ((JEntityFactory)ejbContext.getEntityFactory());
       Object connection = null;
       assignedResources 
         = new org.objectweb.jonas_ejb.container.jorm.Set();
       PClassMapping 
         gcas__assignedResources_pcm 
         = factory.getGenClassMapping("assignedResources");
       assignedResources.setPClassMapping(gcas__assignedResources_pcm);
       assignedResources.setListener(new assignedResourcesOfWfTaskListener(this));
       try {
         assignedResources.setPBinding((PBinding) gcas__assignedResources_pcm.createPBinding());
       } catch (PException e) {
         TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                             "Impossible to create a PBinding for the relation assignedResources", e);
         throw new javax.ejb.EJBException("Impossible to create a PBinding for the relation assignedResources", e);
       }
     }
     super.setEntityContext(ec);
   }

   /**
    * Closes the key gate again whenever the instance is activated for an entity.
    */
   public void ejbActivate() {
     setPkAllowed = false;
     super.ejbActivate();
   }
   
   /**
    * Binds the entity binding to this entity's key, reads all fields through the pa setters within
    * the current transaction, then lets the superclass run on loaded state; if the transaction
    * cannot be obtained the error is logged and the read goes ahead with a null transaction.
    */
   public void ejbLoad() {
     Object connection = null;
     PBinding pb = (PBinding)ejbContext.getEntitySwitch();
     try {
       connection = factory.getConnection(null);
       pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
       Transaction tx = null ; 
       try {
         tx = factory.getTransactionManager().getTransaction();
       } catch (SystemException e) {
         TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                             "Cannot get the current transaction to do the read:", e);
       }
       pb.read(connection, this, tx);
       // The set is marked unloaded rather than read now, so its members are fetched only if
       // accessed; the dirty flag is cleared because the fields now match the store.
       assignedResourcesloaded = false;
       ejbContext.setDirty(false);
     } catch (Exception e) {
       TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                           "Impossible to load", getInnerException(e));
       // Wraps the innermost cause, so the EJBException points at the underlying store error
       // rather than at the JORM wrapper around it.
       throw new javax.ejb.EJBException(getInnerException(e));
     } finally {
       try {
         if (connection != null) {
           factory.releaseConnection(connection);
         }
       } catch (Exception e) {
         TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                             "Impossible to release connection", e);
       }
     }
     super.ejbLoad();
   }

   /**
    * super.ejbStore runs first so any fields it changes are included. The bean's fields are
    * written only when dirty and the set only when modified; if neither changed, no connection is
    * opened.
    */
   public void ejbStore() {
     super.ejbStore();
     if (ejbContext.isDirty() || assignedResources.gcIsModified()) {
       Object connection = null;
       TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "");
       try {
         PName mypn = null;
         if (ejbContext.isDirty()) {
           PBinding pb = null;
           TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                               "Store the bean");
           connection = factory.getConnection(null);
           pb = (PBinding)ejbContext.getEntitySwitch();
           mypn = (PName)((JEntitySwitch)pb).getPrimaryKey();
           pb.bind(mypn);
           pb.write(connection, this);
           ejbContext.setDirty(false);
         }
         if (assignedResources.gcIsModified()) {
           if (assignedResourcesPName == null) {
             // When only the set changed the bean was not written and mypn is still null, so the
             // owner's name is fetched here to derive the set's name from it.
             if (mypn == null) {
               mypn = (PName) ejbContext.getEntitySwitch().getPrimaryKey();
             }
             try {
               PNamingContext pc 
                 = (PNamingContext)
                 factory.getPNameCoder("assignedResources");
               assignedResourcesPName 
                 = (PName)pc.export(connection, 
                                    assignedResources.gcGetPBinding(), 
                                    mypn);
             } catch (org.objectweb.jorm.api.PExceptionIO e) {
               throw e;
             } catch (PException e) {
               throw new org.objectweb.jorm.api.PExceptionIO
                 (e, "Impossible to fetch a PName of the 'assignedResources' field");
             }
           }
           TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                               "Store the gen class "
                               + "assignedResources");
           // The connection is opened here in the set-only case; if the bean was written, the
           // connection already opened for it is reused.
           if (connection == null) {
             connection = factory.getConnection(null);
           }
           assignedResources.write(assignedResourcesPName, connection);
         }
       } catch (Exception e) {
         TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                             "Impossible to store", getInnerException(e));
         // Unlike ejbLoad, the exception is wrapped as caught, not reduced to its innermost cause.
         throw new javax.ejb.EJBException (e);
       } finally {
         try {
           if (connection != null) {
             factory.releaseConnection(connection);
           }
         } catch (Exception e) {
           TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                               "Impossible to release connection", e);
         }
       }
     }
   }

  /**
   * Reentry guard for ejbRemove: raised while the relation cleanup runs, so a nested call to
   * ejbRemove on this instance during that cleanup returns at once.
   */
  private boolean ejbRemoveCalled = false;
   /**
    * Removes the entity: the superclass runs first, then the task leaves its activity on both
    * sides and the assignment set is loaded and cleared. Finally the bean binding and the set
    * binding are each unexported and written on one connection, with any failure reported as a
    * RemoveException carrying the original message.
    */
   public void ejbRemove() throws RemoveException {
     if (ejbRemoveCalled) {
       return;
     }
     ejbRemoveCalled = true;
     TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                         "");
     super.ejbRemove();
     setContainer(null);
     loadGCAssignedResources();
     assignedResources.gcClear(true); 
     // The guard is lowered right after the relation cleanup, so only the steps above are
     // protected against reentry.
     ejbRemoveCalled = false;
     PBinding pb = (PBinding)ejbContext.getEntitySwitch();
     Object connection = null;
     try {
       connection = factory.getConnection(null);
       PName pk = (PName)((JEntitySwitch)pb).getPrimaryKey();
       TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "Remove the bean " + pk);
       pb.bind((PName)((JEntitySwitch)pb).getPrimaryKey());
       pb.unexport(connection);
       pb.write(connection, this);
       TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                           "Remove the multivalued CMR assignedResources");
       // The set may never have received a name, for example if it was never stored; it is
       // exported from the bean's PName here so that there is a name to unexport.
       if (assignedResourcesPName == null) {
         PNamingContext pc = (
                              (PNamingContext)
                              factory.getPNameCoder("assignedResources"));
         assignedResourcesPName = (PName) 
           pc.export(connection, 
                     assignedResources.gcGetPBinding(), 
                     pk);
       }
       PBinding gcas_pb 
         = assignedResources.gcGetPBinding();
       gcas_pb.bind(assignedResourcesPName);
       gcas_pb.unexport(connection);
       assignedResources.write(assignedResourcesPName, 
                               connection);
       // Cleared so the removed state is no longer seen as pending changes.
       ejbContext.setDirty(false);
     } catch (Exception e) {
       TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                           "Impossible to remove", getInnerException(e));
       throw new RemoveException(e.getMessage());
     } finally {
       try {
         if (connection != null) {
           factory.releaseConnection(connection);
         }
       } catch (Exception e) {
         TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,
                             "Impossible to release connection", e);
       }
     }
   }
  // Resolves a PName to its bean through the local or the remote home
  private Object getPObject(PName pn, 
                            boolean isLocal) throws PException {
    // Returns null for a missing or null-valued name. Otherwise it finds the JEntityFactory behind
    // the name's binder and asks its local or remote home, as isLocal chooses, for the object;
    // loadCMRContainer uses only the local path.
    TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,
                        "Search PObject with the pnane:" + pn);
    if ((pn == null) || (pn.isNull())) {
      return null;
    } else {
      JEntityFactory jef =  
        ((JEntityFactory)((PBinder)pn.getPNameManager()).getBinderClassMapping());
      if (isLocal) {
        return ((PObjectHome)jef.
                getLocalHome()).getPObject(pn);
      } else {
        return ((PObjectHome)jef.
                getHome()).getPObject(pn);
      }
    }
  }
  /**
   * Gives the binding the object whose pa accessors it should call, which is the bean itself.
   */
  public Object getMemoryInstance() {
    return this;
  }
  /**
   * Unwraps nested exceptions through PException, MedorException and EJBException until one has no
   * nested cause. For example, an EJBException caused by a PException that nests an SQLException
   * returns the SQLException, since that type is none of the three. A null argument matches no
   * branch and comes back as null.
   */
  private static Exception getInnerException(Exception e) {
    boolean stop = false;
    Exception nestedException = e;
    while(!stop) {
      if ((nestedException instanceof PException) &&
          (((PException)nestedException).getNestedException() != null)) {
        nestedException = ((PException)nestedException).getNestedException();
      } else if ((nestedException instanceof MedorException) &&
                 (((MedorException)nestedException).getNestedException() != null)) {
        nestedException = ((MedorException)nestedException).getNestedException();
      } else if ((((Exception)nestedException) instanceof EJBException) &&
                 (((EJBException)(((Exception)nestedException))).getCausedByException()) != null) {
        nestedException = ((EJBException)(((Exception)nestedException))).getCausedByException();
      } else {
        stop = true;
      }
    }
    return nestedException;
  }
    
}
