/*
 * Holds the persistent state of a jorm.WfProcess object in plain form, so the mapping layer can
 * move it to and from an accessor. Reference fields (_manager, requester, steps) are kept as
 * encoded strings: their setters encode a PName, and their getters decode it again with a coder
 * taken from the caller's argument. read pushes every field from this object into a
 * WfProcessAccessor, and write pulls them back in the same order. The object's own identity is
 * stored in pName through setPName and recovered with getPName.
 */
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

public class WfProcessSerializable
  implements PSerializable, WfProcessAccessor {

  /**
   * Encoded string form of this object's own name, written by setPName and decoded by getPName; it
   * holds the text "null" when the name cannot be coded as a string.
   */
  protected String pName;

  /**
   * Stored as the encoded string of a PName rather than as the name object, like requester and
   * steps; every other field is a plain value copied as it is.
   */
  protected String _manager;
  protected long creation_time;
  protected String description;
  protected long duration;
  protected long end_deadline;
  protected boolean end_deadline_checked;
  protected long end_time;
  protected int how_closed;
  protected String idInstance;
  protected String idWfProcess;
  protected String key;
  protected long last_state_time;
  protected long max_time;
  protected boolean max_time_checked;
  protected long min_time;
  protected String name;
  protected short priority;
  protected String requester;
  protected boolean root;
  protected long start_deadline;
  protected boolean start_deadline_checked;
  protected long start_time;
  protected String state;
  protected String steps;
  protected int while_open;
  protected int why_not_running;
  protected int workflow_state;

  /**
   * Encodes only when the name reports support for coding flag 1024, otherwise stores the literal
   * text "null". If encodeString throws, the exception is dropped and the field keeps its previous
   * value. Whatever the field then holds is returned.
   */
  public String setPName(PName pName) {
    if (pName.codingSupported(1024))
      try {
        this.pName = pName.encodeString();
      } catch (Exception _e_) {
      }
    else
      this.pName = "null";
    return this.pName;
  }

  /**
   * Turns the stored string back into a PName through the given binder. Any failure, including one
   * raised by the binder itself, is rethrown as PExceptionNaming carrying the cause's message.
   */
  public PName getPName(PBinder binder)
    throws PExceptionNaming {
    try {
      return binder.decodeString(pName);
    } catch (Exception _e_) {
      throw new PExceptionNaming("Cannot decode to a PName: " + _e_.getMessage());
    }
  }

  /**
   * Fixed class name reported to the mapping layer; it is a literal and does not follow this Java
   * class's own name.
   */
  public String getClassName() {
    return "jorm.WfProcess";
  }

  /**
   * The cm argument is ignored. Encoding follows the same rule as setPName: a name without string
   * coding becomes "null", and an encoding failure leaves the field unchanged.
   */
  public void paSet_manager(PName _manager_, Object cm) {
    if (_manager_.codingSupported(1024))
      try {
        this._manager = _manager_.encodeString();
      } catch (Exception _e_) {
      }
    else
      this._manager = "null";
  }

  /**
   * Chooses the decoder from cm. A PClassMapping supplies the coder registered for the "_manager"
   * field, and a PNameCoder is used directly. Anything else, null included, makes the method
   * return null. A PException during decoding also yields null instead of propagating.
   */
  public PName paGet_manager(Object cm) {
    PNameCoder coder = null;
    if (cm instanceof PClassMapping)
      coder = ((PClassMapping) cm).getPNameCoder("_manager");
    else if (cm instanceof PNameCoder)
      coder = (PNameCoder) cm;
    else
      return null;
    try {
      return coder.decodeString(_manager);
    } catch (PException _e_) {
      return null;
    }
  }

  public void paSetCreation_time(long creation_time) {
    this.creation_time = creation_time;
  }

  public long paGetCreation_time() {
    return creation_time;
  }

  public void paSetDescription(String description) {
    this.description = description;
  }

  public String paGetDescription() {
    return description;
  }

  public void paSetDuration(long duration) {
    this.duration = duration;
  }

  public long paGetDuration() {
    return duration;
  }

  public void paSetEnd_deadline(long end_deadline) {
    this.end_deadline = end_deadline;
  }

  public long paGetEnd_deadline() {
    return end_deadline;
  }

  public void paSetEnd_deadline_checked(boolean end_deadline_checked) {
    this.end_deadline_checked = end_deadline_checked;
  }

  public boolean paGetEnd_deadline_checked() {
    return end_deadline_checked;
  }

  public void paSetEnd_time(long end_time) {
    this.end_time = end_time;
  }

  public long paGetEnd_time() {
    return end_time;
  }

  public void paSetHow_closed(int how_closed) {
    this.how_closed = how_closed;
  }

  public int paGetHow_closed() {
    return how_closed;
  }

  public void paSetIdInstance(String idInstance) {
    this.idInstance = idInstance;
  }

  public String paGetIdInstance() {
    return idInstance;
  }

  public void paSetIdWfProcess(String idWfProcess) {
    this.idWfProcess = idWfProcess;
  }

  public String paGetIdWfProcess() {
    return idWfProcess;
  }

  public void paSetKey(String key) {
    this.key = key;
  }

  public String paGetKey() {
    return key;
  }

  public void paSetLast_state_time(long last_state_time) {
    this.last_state_time = last_state_time;
  }

  public long paGetLast_state_time() {
    return last_state_time;
  }

  public void paSetMax_time(long max_time) {
    this.max_time = max_time;
  }

  public long paGetMax_time() {
    return max_time;
  }

  public void paSetMax_time_checked(boolean max_time_checked) {
    this.max_time_checked = max_time_checked;
  }

  public boolean paGetMax_time_checked() {
    return max_time_checked;
  }

  public void paSetMin_time(long min_time) {
    this.min_time = min_time;
  }

  public long paGetMin_time() {
    return min_time;
  }

  public void paSetName(String name) {
    this.name = name;
  }

  public String paGetName() {
    return name;
  }

  public void paSetPriority(short priority) {
    this.priority = priority;
  }

  public short paGetPriority() {
    return priority;
  }

  /**
   * Same encoding rule as paSet_manager; cm is not read.
   */
  public void paSetRequester(PName requester, Object cm) {
    if (requester.codingSupported(1024))
      try {
        this.requester = requester.encodeString();
      } catch (Exception _e_) {
      }
    else
      this.requester = "null";
  }

  /**
   * Same coder selection as paGet_manager, except that a PClassMapping is asked for the coder
   * registered under "requester".
   */
  public PName paGetRequester(Object cm) {
    PNameCoder coder = null;
    if (cm instanceof PClassMapping)
      coder = ((PClassMapping) cm).getPNameCoder("requester");
    else if (cm instanceof PNameCoder)
      coder = (PNameCoder) cm;
    else
      return null;
    try {
      return coder.decodeString(requester);
    } catch (PException _e_) {
      return null;
    }
  }

  public void paSetRoot(boolean root) {
    this.root = root;
  }

  public boolean paGetRoot() {
    return root;
  }

  public void paSetStart_deadline(long start_deadline) {
    this.start_deadline = start_deadline;
  }

  public long paGetStart_deadline() {
    return start_deadline;
  }

  public void paSetStart_deadline_checked(boolean start_deadline_checked) {
    this.start_deadline_checked = start_deadline_checked;
  }

  public boolean paGetStart_deadline_checked() {
    return start_deadline_checked;
  }

  public void paSetStart_time(long start_time) {
    this.start_time = start_time;
  }

  public long paGetStart_time() {
    return start_time;
  }

  public void paSetState(String state) {
    this.state = state;
  }

  public String paGetState() {
    return state;
  }

  /**
   * Same encoding rule as paSet_manager, writing the steps field.
   */
  public void paSetSteps(PName steps, Object cm) {
    if (steps.codingSupported(1024))
      try {
        this.steps = steps.encodeString();
      } catch (Exception _e_) {
      }
    else
      this.steps = "null";
  }

  /**
   * Same coder selection as paGet_manager, keyed on "steps" when cm is a PClassMapping.
   */
  public PName paGetSteps(Object cm) {
    PNameCoder coder = null;
    if (cm instanceof PClassMapping)
      coder = ((PClassMapping) cm).getPNameCoder("steps");
    else if (cm instanceof PNameCoder)
      coder = (PNameCoder) cm;
    else
      return null;
    try {
      return coder.decodeString(steps);
    } catch (PException _e_) {
      return null;
    }
  }

  public void paSetWhile_open(int while_open) {
    this.while_open = while_open;
  }

  public int paGetWhile_open() {
    return while_open;
  }

  public void paSetWhy_not_running(int why_not_running) {
    this.why_not_running = why_not_running;
  }

  public int paGetWhy_not_running() {
    return why_not_running;
  }

  public void paSetWorkflow_state(int workflow_state) {
    this.workflow_state = workflow_state;
  }

  public int paGetWorkflow_state() {
    return workflow_state;
  }

  /**
   * This object serves as its own in-memory instance.
   */
  public Object getMemoryInstance() {
    return this;
  }

  /**
   * Lists every field in declaration order, separated by a comma and two spaces, with pName last.
   * Unset strings print as null, so a fresh instance starts "data(null,  0,  null,  0,  0,
   * false,".
   */
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("data(");
    buff.append(_manager + ",  ");
    buff.append(creation_time + ",  ");
    buff.append(description + ",  ");
    buff.append(duration + ",  ");
    buff.append(end_deadline + ",  ");
    buff.append(end_deadline_checked + ",  ");
    buff.append(end_time + ",  ");
    buff.append(how_closed + ",  ");
    buff.append(idInstance + ",  ");
    buff.append(idWfProcess + ",  ");
    buff.append(key + ",  ");
    buff.append(last_state_time + ",  ");
    buff.append(max_time + ",  ");
    buff.append(max_time_checked + ",  ");
    buff.append(min_time + ",  ");
    buff.append(name + ",  ");
    buff.append(priority + ",  ");
    buff.append(requester + ",  ");
    buff.append(root + ",  ");
    buff.append(start_deadline + ",  ");
    buff.append(start_deadline_checked + ",  ");
    buff.append(start_time + ",  ");
    buff.append(state + ",  ");
    buff.append(steps + ",  ");
    buff.append(while_open + ",  ");
    buff.append(why_not_running + ",  ");
    buff.append(workflow_state + ",  ");
    buff.append(pName + ")");
    return buff.toString();
  }

  /**
   * Copies this object's state out into the given accessor, field by field.
   */
  public void read(PClassMapping cm, PAccessor a)
    throws PException {
    WfProcessAccessor accessor = null;
    Object __context = null;
    // A null accessor is rejected before anything is copied.
    if (a == null)
      throw new PException("Accessor must not be null");
    // An accessor that is a PAccessorGen but not a WfProcessAccessor passes this check but leaves
    // accessor null, so nothing is copied and no error is raised. Any other type is rejected.
    if (a instanceof WfProcessAccessor)
      accessor = (WfProcessAccessor) a;
    else if (!(a instanceof PAccessorGen))
      throw new PException("Wrong type of accessor: " + a);
    try {
      if (accessor != null) {
        // Each reference is decoded here with the coder chosen from cm and then re-encoded by the
        // accessor's setter. __context is always null, and this class's setters do not read that
        // argument.
        accessor.paSet_manager(paGet_manager(cm), __context);
        accessor.paSetCreation_time(paGetCreation_time());
        accessor.paSetDescription(paGetDescription());
        accessor.paSetDuration(paGetDuration());
        accessor.paSetEnd_deadline(paGetEnd_deadline());
        accessor.paSetEnd_deadline_checked(paGetEnd_deadline_checked());
        accessor.paSetEnd_time(paGetEnd_time());
        accessor.paSetHow_closed(paGetHow_closed());
        accessor.paSetIdInstance(paGetIdInstance());
        accessor.paSetIdWfProcess(paGetIdWfProcess());
        accessor.paSetKey(paGetKey());
        accessor.paSetLast_state_time(paGetLast_state_time());
        accessor.paSetMax_time(paGetMax_time());
        accessor.paSetMax_time_checked(paGetMax_time_checked());
        accessor.paSetMin_time(paGetMin_time());
        accessor.paSetName(paGetName());
        accessor.paSetPriority(paGetPriority());
        accessor.paSetRequester(paGetRequester(cm), __context);
        accessor.paSetRoot(paGetRoot());
        accessor.paSetStart_deadline(paGetStart_deadline());
        accessor.paSetStart_deadline_checked(paGetStart_deadline_checked());
        accessor.paSetStart_time(paGetStart_time());
        accessor.paSetState(paGetState());
        accessor.paSetSteps(paGetSteps(cm), __context);
        accessor.paSetWhile_open(paGetWhile_open());
        accessor.paSetWhy_not_running(paGetWhy_not_running());
        accessor.paSetWorkflow_state(paGetWorkflow_state());
      }
    } catch (PException _ex_) {
      // A PException propagates unchanged. Any other exception, such as a runtime error from the
      // accessor, is wrapped in a new PException that holds its toString text.
      throw _ex_;
    } catch (Exception _ex_) {
      throw new PException(_ex_.toString());
    }
  }

  /**
   * Mirror of read: each field is pulled from the accessor into this object in the same order,
   * using the accessor's getters and this class's setters.
   */
  public void write(PClassMapping cm, PAccessor a)
    throws PException {
    WfProcessAccessor accessor = null;
    Object __context = null;
    // The rejections here throw PExceptionProtocol, whereas read throws plain PException for the
    // same two cases.
    if (a == null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (a instanceof WfProcessAccessor)
      accessor = (WfProcessAccessor) a;
    else if (!(a instanceof PAccessorGen))
      throw new PExceptionProtocol("Wrong type of accessor: " + a);
    try {
      if (accessor != null) {
        // The accessor decodes each reference using cm, and the resulting PName is re-encoded into
        // this object's string field.
        paSet_manager(accessor.paGet_manager(cm), __context);
        paSetCreation_time(accessor.paGetCreation_time());
        paSetDescription(accessor.paGetDescription());
        paSetDuration(accessor.paGetDuration());
        paSetEnd_deadline(accessor.paGetEnd_deadline());
        paSetEnd_deadline_checked(accessor.paGetEnd_deadline_checked());
        paSetEnd_time(accessor.paGetEnd_time());
        paSetHow_closed(accessor.paGetHow_closed());
        paSetIdInstance(accessor.paGetIdInstance());
        paSetIdWfProcess(accessor.paGetIdWfProcess());
        paSetKey(accessor.paGetKey());
        paSetLast_state_time(accessor.paGetLast_state_time());
        paSetMax_time(accessor.paGetMax_time());
        paSetMax_time_checked(accessor.paGetMax_time_checked());
        paSetMin_time(accessor.paGetMin_time());
        paSetName(accessor.paGetName());
        paSetPriority(accessor.paGetPriority());
        paSetRequester(accessor.paGetRequester(cm), __context);
        paSetRoot(accessor.paGetRoot());
        paSetStart_deadline(accessor.paGetStart_deadline());
        paSetStart_deadline_checked(accessor.paGetStart_deadline_checked());
        paSetStart_time(accessor.paGetStart_time());
        paSetState(accessor.paGetState());
        paSetSteps(accessor.paGetSteps(cm), __context);
        paSetWhile_open(accessor.paGetWhile_open());
        paSetWhy_not_running(accessor.paGetWhy_not_running());
        paSetWorkflow_state(accessor.paGetWorkflow_state());
      }
    } catch (PException _ex_) {
      // Error handling matches read: a PException passes through, and any other exception is
      // wrapped.
      throw _ex_;
    } catch (Exception _ex_) {
      throw new PException(_ex_.toString());
    }
  }
}
