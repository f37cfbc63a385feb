package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PAccessorGen;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PSerializable;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;

/**
 * This Serializable implements the jorm core mechanism for java objects.
 *
 */
public class WfTaskSerializable implements PSerializable, WfTaskAccessor {

  /**
   * Jorm attributes
   */
  protected String   pName; // JORM PName

  /**
   * Persistent data
   */
  protected String   assignedResources;
  protected String   container;
  protected long     creation_time;
  protected String   description;
  protected long     duration;
  protected long     end_deadline;
  protected boolean  end_deadline_checked;
  protected long     end_time;
  protected int      how_closed;
  protected String   idWfTask;
  protected String   key;
  protected long     last_state_time;
  protected long     max_time;
  protected boolean  max_time_checked;
  protected long     min_time;
  protected String   name;
  protected short    priority;
  protected long     start_deadline;
  protected boolean  start_deadline_checked;
  protected long     start_time;
  protected String   state;
  protected int      while_open;
  protected int      why_not_running;
  protected int      workflow_state;


  /**
   * Constructor for null transient instances of WfTaskSerializable.
   */
  public WfTaskSerializable() {
  }

  /**
   * Method setPName
   *
   * @param n a PName 
   * @return the encoded name
   */
  public String setPName(PName n) {
    // The same encoding rule applies as for the other serializables. A throw from encodeString
    // leaves pName unchanged, and names without string coding become the text "null".
    if (n.codingSupported(1024)) {
      try {
        pName = n.encodeString();
      } catch (Exception ignored) {} 
    } else {
      pName = "null";
    }
    return pName;
  }

  /**
   * Method getPName.
   *
   * @param binder a PBinder
   * @return PName            
   * @exception PExceptionNaming if the name cannot be decoded
   */
  public PName getPName(PBinder binder)
    throws PExceptionNaming {
    try {
      // This decodes the stored string. Any failure becomes PExceptionNaming carrying the cause's
      // message.
      return binder.decodeString(pName);
    } catch (Exception e) {
      throw new PExceptionNaming("Cannot decode to a PName: " + e.getMessage());
    }
  }

  public String getClassName() {
    // This must match the class name known to the mapping.
    return "jorm.WfTask";
  }

  /**
   * Method paSetAssignedResources.
   *
   * @param n a PName
   * @param coder unused
   */
  public void paSetAssignedResources(PName n, Object coder) {
    // The reference is stored as its encoded string, not as the PName object. The coder argument
    // is not used here.
    if (n.codingSupported(1024)) {
      try {
        // If encoding throws, assignedResources keeps its earlier value.
        assignedResources = n.encodeString();
      } catch (Exception ignored) {} 
    } else {
      // A reference without string coding is kept as the text "null". It is handed back to the
      // coder on read.
      assignedResources = "null";
    }
  }

  /**
   * Method paGetAssignedResources.
   *
   * @param position a PClassMapping or a PNameCoder
   * @return the decoded PName, or null if it cannot be decoded
   */
  public PName paGetAssignedResources(Object position) {
    // The coder comes from the mapping's entry for the field "assignedResources", or it is
    // supplied directly.
    PNameCoder coder = null;
    if (position instanceof PClassMapping) {
      coder = ((PClassMapping) position).getPNameCoder("assignedResources");
    } else if (position instanceof PNameCoder) {
      coder = (PNameCoder) position;
    } else {
      // A position of any other type, including null, yields null rather than an exception.
      return null;
    }
    try {
      // Only PException is turned into null. A runtime exception from the coder, or a null coder
      // returned by the mapping, will propagate instead.
      return coder.decodeString(assignedResources);
    } catch (PException e) {
      return null;
    }
  }

  /**
   * Method paSetContainer.
   *
   * @param n a PName
   * @param coder unused
   */
  public void paSetContainer(PName n, Object coder) {
    // The container reference uses the same string encoding as assignedResources. On an encoding
    // failure the old value stays.
    if (n.codingSupported(1024)) {
      try {
        container = n.encodeString();
      } catch (Exception ignored) {} 
    } else {
      container = "null";
    }
  }

  /**
   * Method paGetContainer.
   *
   * @param position a PClassMapping or a PNameCoder
   * @return the decoded PName, or null if it cannot be decoded
   */
  public PName paGetContainer(Object position) {
    PNameCoder coder = null;
    if (position instanceof PClassMapping) {
      // The coder is looked up under the field name "container". That name must match the
      // mapping's field name.
      coder = ((PClassMapping) position).getPNameCoder("container");
    } else if (position instanceof PNameCoder) {
      coder = (PNameCoder) position;
    } else {
      // An unrecognised position gives null, so read then passes a null PName on to the accessor.
      return null;
    }
    try {
      // The stored encoded string is decoded. A PException yields null.
      return coder.decodeString(container);
    } catch (PException e) {
      return null;
    }
  }

  /**
   * Method paSetCreation_time.
   *
   * @param creation_time a long
   */
  public void paSetCreation_time(long creation_time) {
    this.creation_time = creation_time;
  }

  /**
   * Method paGetCreation_time.
   *
   * @return long       
   */
  public long paGetCreation_time() {
    return this.creation_time;
  }

  /**
   * Method paSetDescription.
   *
   * @param description a String
   */
  public void paSetDescription(String description) {
    this.description = description;
  }

  /**
   * Method paGetDescription.
   *
   * @return String       
   */
  public String paGetDescription() {
    return this.description;
  }

  /**
   * Method paSetDuration.
   *
   * @param duration a long
   */
  public void paSetDuration(long duration) {
    this.duration = duration;
  }

  /**
   * Method paGetDuration.
   *
   * @return long       
   */
  public long paGetDuration() {
    return this.duration;
  }

  /**
   * Method paSetEnd_deadline.
   *
   * @param end_deadline a long
   */
  public void paSetEnd_deadline(long end_deadline) {
    this.end_deadline = end_deadline;
  }

  /**
   * Method paGetEnd_deadline.
   *
   * @return long       
   */
  public long paGetEnd_deadline() {
    return this.end_deadline;
  }

  /**
   * Method paSetEnd_deadline_checked.
   *
   * @param end_deadline_checked a boolean
   */
  public void paSetEnd_deadline_checked(boolean end_deadline_checked) {
    this.end_deadline_checked = end_deadline_checked;
  }

  /**
   * Method paGetEnd_deadline_checked.
   *
   * @return boolean       
   */
  public boolean paGetEnd_deadline_checked() {
    return this.end_deadline_checked;
  }

  /**
   * Method paSetEnd_time.
   *
   * @param end_time a long
   */
  public void paSetEnd_time(long end_time) {
    this.end_time = end_time;
  }

  /**
   * Method paGetEnd_time.
   *
   * @return long       
   */
  public long paGetEnd_time() {
    return this.end_time;
  }

  /**
   * Method paSetHow_closed.
   *
   * @param how_closed a int
   */
  public void paSetHow_closed(int how_closed) {
    this.how_closed = how_closed;
  }

  /**
   * Method paGetHow_closed.
   *
   * @return int       
   */
  public int paGetHow_closed() {
    return this.how_closed;
  }

  /**
   * Method paSetIdWfTask.
   *
   * @param idWfTask a String
   */
  public void paSetIdWfTask(String idWfTask) {
    this.idWfTask = idWfTask;
  }

  /**
   * Method paGetIdWfTask.
   *
   * @return String       
   */
  public String paGetIdWfTask() {
    return this.idWfTask;
  }

  /**
   * Method paSetKey.
   *
   * @param key a String
   */
  public void paSetKey(String key) {
    this.key = key;
  }

  /**
   * Method paGetKey.
   *
   * @return String       
   */
  public String paGetKey() {
    return this.key;
  }

  /**
   * Method paSetLast_state_time.
   *
   * @param last_state_time a long
   */
  public void paSetLast_state_time(long last_state_time) {
    this.last_state_time = last_state_time;
  }

  /**
   * Method paGetLast_state_time.
   *
   * @return long       
   */
  public long paGetLast_state_time() {
    return this.last_state_time;
  }

  /**
   * Method paSetMax_time.
   *
   * @param max_time a long
   */
  public void paSetMax_time(long max_time) {
    this.max_time = max_time;
  }

  /**
   * Method paGetMax_time.
   *
   * @return long       
   */
  public long paGetMax_time() {
    return this.max_time;
  }

  /**
   * Method paSetMax_time_checked.
   *
   * @param max_time_checked a boolean
   */
  public void paSetMax_time_checked(boolean max_time_checked) {
    this.max_time_checked = max_time_checked;
  }

  /**
   * Method paGetMax_time_checked.
   *
   * @return boolean       
   */
  public boolean paGetMax_time_checked() {
    return this.max_time_checked;
  }

  /**
   * Method paSetMin_time.
   *
   * @param min_time a long
   */
  public void paSetMin_time(long min_time) {
    this.min_time = min_time;
  }

  /**
   * Method paGetMin_time.
   *
   * @return long       
   */
  public long paGetMin_time() {
    return this.min_time;
  }

  /**
   * Method paSetName.
   *
   * @param name a String
   */
  public void paSetName(String name) {
    this.name = name;
  }

  /**
   * Method paGetName.
   *
   * @return String       
   */
  public String paGetName() {
    return this.name;
  }

  /**
   * Method paSetPriority.
   *
   * @param priority a short
   */
  public void paSetPriority(short priority) {
    this.priority = priority;
  }

  /**
   * Method paGetPriority.
   *
   * @return short       
   */
  public short paGetPriority() {
    return this.priority;
  }

  /**
   * Method paSetStart_deadline.
   *
   * @param start_deadline a long
   */
  public void paSetStart_deadline(long start_deadline) {
    this.start_deadline = start_deadline;
  }

  /**
   * Method paGetStart_deadline.
   *
   * @return long       
   */
  public long paGetStart_deadline() {
    return this.start_deadline;
  }

  /**
   * Method paSetStart_deadline_checked.
   *
   * @param start_deadline_checked a boolean
   */
  public void paSetStart_deadline_checked(boolean start_deadline_checked) {
    this.start_deadline_checked = start_deadline_checked;
  }

  /**
   * Method paGetStart_deadline_checked.
   *
   * @return boolean       
   */
  public boolean paGetStart_deadline_checked() {
    return this.start_deadline_checked;
  }

  /**
   * Method paSetStart_time.
   *
   * @param start_time a long
   */
  public void paSetStart_time(long start_time) {
    this.start_time = start_time;
  }

  /**
   * Method paGetStart_time.
   *
   * @return long       
   */
  public long paGetStart_time() {
    return this.start_time;
  }

  /**
   * Method paSetState.
   *
   * @param state a String
   */
  public void paSetState(String state) {
    this.state = state;
  }

  /**
   * Method paGetState.
   *
   * @return String       
   */
  public String paGetState() {
    return this.state;
  }

  /**
   * Method paSetWhile_open.
   *
   * @param while_open a int
   */
  public void paSetWhile_open(int while_open) {
    this.while_open = while_open;
  }

  /**
   * Method paGetWhile_open.
   *
   * @return int       
   */
  public int paGetWhile_open() {
    return this.while_open;
  }

  /**
   * Method paSetWhy_not_running.
   *
   * @param why_not_running a int
   */
  public void paSetWhy_not_running(int why_not_running) {
    this.why_not_running = why_not_running;
  }

  /**
   * Method paGetWhy_not_running.
   *
   * @return int       
   */
  public int paGetWhy_not_running() {
    return this.why_not_running;
  }

  /**
   * Method paSetWorkflow_state.
   *
   * @param workflow_state a int
   */
  public void paSetWorkflow_state(int workflow_state) {
    this.workflow_state = workflow_state;
  }

  /**
   * Method paGetWorkflow_state.
   *
   * @return int       
   */
  public int paGetWorkflow_state() {
    return this.workflow_state;
  }


  public Object getMemoryInstance() {
    return this;
  }

  public String toString() {
    // Fields are listed in declaration order, with the persistent name last. Reference fields show
    // their encoded strings.
    StringBuffer result = new StringBuffer();
    result.append("data(");
    result.append(this.assignedResources + ",  ");
    result.append(this.container + ",  ");
    result.append(this.creation_time + ",  ");
    result.append(this.description + ",  ");
    result.append(this.duration + ",  ");
    result.append(this.end_deadline + ",  ");
    result.append(this.end_deadline_checked + ",  ");
    result.append(this.end_time + ",  ");
    result.append(this.how_closed + ",  ");
    result.append(this.idWfTask + ",  ");
    result.append(this.key + ",  ");
    result.append(this.last_state_time + ",  ");
    result.append(this.max_time + ",  ");
    result.append(this.max_time_checked + ",  ");
    result.append(this.min_time + ",  ");
    result.append(this.name + ",  ");
    result.append(this.priority + ",  ");
    result.append(this.start_deadline + ",  ");
    result.append(this.start_deadline_checked + ",  ");
    result.append(this.start_time + ",  ");
    result.append(this.state + ",  ");
    result.append(this.while_open + ",  ");
    result.append(this.why_not_running + ",  ");
    result.append(this.workflow_state + ",  ");
    result.append(this.pName + ")");
    return result.toString();
  }


  /**
   * Method read.
   *
   * @param mapping a PClassMapping
   * @param accessor        a PAccessor 
   * @exception PException      
   */
  public void read(PClassMapping mapping, PAccessor accessor) 
    throws PException {

    // read pushes this object's fields into the accessor. A PAccessorGen is accepted, but nothing
    // is copied to it.
    WfTaskAccessor acWfTask = null;
    PAccessorGen acGen = null;
    if (accessor == null) {
      throw new PException("Accessor must not be null");
    }
    if (accessor instanceof WfTaskAccessor) {
      acWfTask = (WfTaskAccessor) accessor;
    }
    else if (accessor instanceof PAccessorGen) {
      acGen = (PAccessorGen) accessor;
    } else {
      // An accessor of an unknown type fails before any field moves.
      throw new PException("Wrong type of accessor: " + accessor);
    }
    try {
      if (acWfTask != null) {
        // Reference fields are decoded through the mapping before being handed over. If decoding
        // fails, the accessor receives a null PName.
        acWfTask.paSetAssignedResources(paGetAssignedResources(mapping), null);
        acWfTask.paSetContainer(paGetContainer(mapping), null);
        acWfTask.paSetCreation_time(paGetCreation_time());
        acWfTask.paSetDescription(paGetDescription());
        acWfTask.paSetDuration(paGetDuration());
        acWfTask.paSetEnd_deadline(paGetEnd_deadline());
        acWfTask.paSetEnd_deadline_checked(paGetEnd_deadline_checked());
        acWfTask.paSetEnd_time(paGetEnd_time());
        acWfTask.paSetHow_closed(paGetHow_closed());
        acWfTask.paSetIdWfTask(paGetIdWfTask());
        acWfTask.paSetKey(paGetKey());
        acWfTask.paSetLast_state_time(paGetLast_state_time());
        acWfTask.paSetMax_time(paGetMax_time());
        acWfTask.paSetMax_time_checked(paGetMax_time_checked());
        acWfTask.paSetMin_time(paGetMin_time());
        acWfTask.paSetName(paGetName());
        acWfTask.paSetPriority(paGetPriority());
        acWfTask.paSetStart_deadline(paGetStart_deadline());
        acWfTask.paSetStart_deadline_checked(paGetStart_deadline_checked());
        acWfTask.paSetStart_time(paGetStart_time());
        acWfTask.paSetState(paGetState());
        acWfTask.paSetWhile_open(paGetWhile_open());
        acWfTask.paSetWhy_not_running(paGetWhy_not_running());
        acWfTask.paSetWorkflow_state(paGetWorkflow_state());
      }
    } catch (PException ejme) {
      // A PException keeps its type. Other exceptions are wrapped with only their toString text.
      throw ejme;
    } catch (Exception e) {
      throw new PException(e.toString());
    }
  }

  /**
   * Method write.
   *
   * @param mapping a PClassMapping
   * @param accessor        a PAccessor 
   * @exception PException      
   */
  public void write(PClassMapping mapping, PAccessor accessor) 
    throws PException {

    WfTaskAccessor acWfTask = null;
    PAccessorGen acGen = null;
    if (accessor == null) {
      // The null and wrong-type accessor cases throw PExceptionProtocol in write.
      throw new PExceptionProtocol("Accessor must not be null");
    }
    if (accessor instanceof WfTaskAccessor) {
      acWfTask = (WfTaskAccessor) accessor;
    }
    else if (accessor instanceof PAccessorGen) {
      acGen = (PAccessorGen) accessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
    }
    try {
      if (acWfTask != null) {
        // The accessor decodes the reference with this mapping, and this object re-encodes it as a
        // string. A null PName here would make codingSupported throw, and that throw is wrapped as
        // a PException.
        paSetAssignedResources(acWfTask.paGetAssignedResources(mapping), null);
        paSetContainer(acWfTask.paGetContainer(mapping), null);
        paSetCreation_time(acWfTask.paGetCreation_time());
        paSetDescription(acWfTask.paGetDescription());
        paSetDuration(acWfTask.paGetDuration());
        paSetEnd_deadline(acWfTask.paGetEnd_deadline());
        paSetEnd_deadline_checked(acWfTask.paGetEnd_deadline_checked());
        paSetEnd_time(acWfTask.paGetEnd_time());
        paSetHow_closed(acWfTask.paGetHow_closed());
        paSetIdWfTask(acWfTask.paGetIdWfTask());
        paSetKey(acWfTask.paGetKey());
        paSetLast_state_time(acWfTask.paGetLast_state_time());
        paSetMax_time(acWfTask.paGetMax_time());
        paSetMax_time_checked(acWfTask.paGetMax_time_checked());
        paSetMin_time(acWfTask.paGetMin_time());
        paSetName(acWfTask.paGetName());
        paSetPriority(acWfTask.paGetPriority());
        paSetStart_deadline(acWfTask.paGetStart_deadline());
        paSetStart_deadline_checked(acWfTask.paGetStart_deadline_checked());
        paSetStart_time(acWfTask.paGetStart_time());
        paSetState(acWfTask.paGetState());
        paSetWhile_open(acWfTask.paGetWhile_open());
        paSetWhy_not_running(acWfTask.paGetWhy_not_running());
        paSetWorkflow_state(acWfTask.paGetWorkflow_state());
      }
    } catch (PException ejme) {
      // A PException is rethrown unchanged. Others are wrapped. Fields already copied stay
      // overwritten.
      throw ejme;
    } catch (Exception e) {
      throw new PException(e.toString());
    }
  }

}
