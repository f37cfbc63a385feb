/*
 * Holds the persistent state of a WfActivity as plain fields so it can be copied to and from a
 * WfActivityAccessor. Four fields (_manager, assignments, container, tasks) hold references as
 * encoded name strings. Their setters encode an incoming PName, and their getters decode the
 * string back through a coder chosen from the mapping argument. The object's own persistent name
 * is handled the same way by setPName and getPName. read pushes each of the 28 attribute fields
 * into a given accessor and write pulls them from one, so the pair moves a whole record in either
 * direction; pName is not part of either copy.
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

/**
 * Serializable for instances of WfActivity
 */
public class WfActivitySerializable
  implements PSerializable, WfActivityAccessor {

  /**
   * Encoded string form of this object's own persistent name, set by setPName. It holds the text
   * "null" when the name does not pass codingSupported(1024), and it is null until setPName runs.
   */
  protected String pName;

  /**
   * _manager, assignments, container and tasks keep references as encoded name strings rather than
   * PName objects; only the paSet/paGet pairs that take a PName and a coder or mapping write and
   * read them.
   */
  protected String _manager;
  protected String assignments;
  protected String container;
  protected long creation_time;
  protected String description;
  protected long duration;
  protected long end_deadline;
  protected boolean end_deadline_checked;
  protected long end_time;
  protected boolean finish;
  protected int how_closed;
  protected String idInstance;
  protected String idWfActivity;
  protected String key;
  protected long last_state_time;
  protected long max_time;
  protected boolean max_time_checked;
  protected long min_time;
  protected String name;
  protected short priority;
  protected long start_deadline;
  protected boolean start_deadline_checked;
  protected long start_time;
  protected String state;
  protected String tasks;
  protected int while_open;
  protected int why_not_running;
  protected int workflow_state;

  /**
   * Encodes the name only when codingSupported(1024) holds; otherwise the literal text "null" is
   * stored. Returns the stored field, so the caller gets back exactly the string that toString
   * prints and getPName later decodes.
   */
  public String setPName(PName pName) {
    if (pName.codingSupported(1024)) {
      try {
        this.pName = pName.encodeString();
      }
      catch (Exception e) {}
    }
    else
      this.pName = "null";
    return this.pName;
  }

  /**
   * Turns the stored string back into a PName through the caller's binder. Any failure is rethrown
   * as PExceptionNaming carrying the original exception's message.
   */
  public PName getPName(PBinder pb) throws PExceptionNaming {
    try {
      return pb.decodeString(pName);
    }
    catch (Exception e) {
      throw new PExceptionNaming("Cannot decode to a PName: "+e.getMessage());
    }
  }

  // Always returns the persistent class name jorm.WfActivity
  public String getClassName() {
    return "jorm.WfActivity";
  }
  /**
   * Same encoding rule as setPName: the encoded string is stored when codingSupported(1024) holds,
   * otherwise the text "null".
   */
  public void paSet_manager(PName value, Object pCoder) {
    if (value.codingSupported(1024)) {
      try {
        _manager = value.encodeString();
      }
      catch (Exception e) {}
    }
    else
      _manager = "null";
  }

  /**
   * Picks the decoder from pMapping. A PClassMapping supplies the coder registered under the key
   * "_manager", and a PNameCoder is used as is. Any other object, including null because
   * instanceof is false for null, yields null without decoding.
   */
  public PName paGet_manager(Object pMapping) {
    PNameCoder pCoder;
    if (pMapping instanceof PClassMapping)
      pCoder = ((PClassMapping) pMapping).getPNameCoder("_manager");
    else if (pMapping instanceof PNameCoder)
      pCoder = (PNameCoder) pMapping;
    else
      return null;
    try {
      return pCoder.decodeString(_manager);
    }
    catch (PException pExc) {
      // A decode failure is reported as a null result rather than an exception, so callers such as
      // read must cope with a null PName.
      return null;
    }
  }

  /**
   * Same encoding rule as paSet_manager, applied to the assignments reference.
   */
  public void paSetAssignments(PName value, Object pCoder) {
    if (value.codingSupported(1024)) {
      try {
        assignments = value.encodeString();
      }
      catch (Exception e) {}
    }
    else
      assignments = "null";
  }

  public PName paGetAssignments(Object pMapping) {
    PNameCoder pCoder;
    // Looks up the coder under the key "assignments". Each reference getter uses its own field
    // name as the key, so renaming a field means changing this string too.
    if (pMapping instanceof PClassMapping)
      pCoder = ((PClassMapping) pMapping).getPNameCoder("assignments");
    else if (pMapping instanceof PNameCoder)
      pCoder = (PNameCoder) pMapping;
    else
      return null;
    try {
      return pCoder.decodeString(assignments);
    }
    catch (PException pExc) {
      return null;
    }
  }

  /**
   * Same encoding rule as paSet_manager, applied to the container reference.
   */
  public void paSetContainer(PName value, Object pCoder) {
    if (value.codingSupported(1024)) {
      try {
        container = value.encodeString();
      }
      catch (Exception e) {}
    }
    else
      container = "null";
  }

  /**
   * Same coder choice and null-on-failure behaviour as paGet_manager, keyed by "container".
   */
  public PName paGetContainer(Object pMapping) {
    PNameCoder pCoder;
    if (pMapping instanceof PClassMapping)
      pCoder = ((PClassMapping) pMapping).getPNameCoder("container");
    else if (pMapping instanceof PNameCoder)
      pCoder = (PNameCoder) pMapping;
    else
      return null;
    try {
      return pCoder.decodeString(container);
    }
    catch (PException pExc) {
      return null;
    }
  }

  /**
   * The scalar attributes from here on are stored and returned unchanged, with no validation,
   * range check or conversion.
   */
  public void paSetCreation_time(long value) {
    creation_time = value;
  }

  public long paGetCreation_time() {
    return creation_time;
  }

  public void paSetDescription(String value) {
    description = value;
  }

  public String paGetDescription() {
    return description;
  }

  public void paSetDuration(long value) {
    duration = value;
  }

  public long paGetDuration() {
    return duration;
  }

  public void paSetEnd_deadline(long value) {
    end_deadline = value;
  }

  public long paGetEnd_deadline() {
    return end_deadline;
  }

  public void paSetEnd_deadline_checked(boolean value) {
    end_deadline_checked = value;
  }

  public boolean paGetEnd_deadline_checked() {
    return end_deadline_checked;
  }

  public void paSetEnd_time(long value) {
    end_time = value;
  }

  public long paGetEnd_time() {
    return end_time;
  }

  public void paSetFinish(boolean value) {
    finish = value;
  }

  public boolean paGetFinish() {
    return finish;
  }

  public void paSetHow_closed(int value) {
    how_closed = value;
  }

  public int paGetHow_closed() {
    return how_closed;
  }

  public void paSetIdInstance(String value) {
    idInstance = value;
  }

  public String paGetIdInstance() {
    return idInstance;
  }

  public void paSetIdWfActivity(String value) {
    idWfActivity = value;
  }

  public String paGetIdWfActivity() {
    return idWfActivity;
  }

  public void paSetKey(String value) {
    key = value;
  }

  public String paGetKey() {
    return key;
  }

  public void paSetLast_state_time(long value) {
    last_state_time = value;
  }

  public long paGetLast_state_time() {
    return last_state_time;
  }

  public void paSetMax_time(long value) {
    max_time = value;
  }

  public long paGetMax_time() {
    return max_time;
  }

  public void paSetMax_time_checked(boolean value) {
    max_time_checked = value;
  }

  public boolean paGetMax_time_checked() {
    return max_time_checked;
  }

  public void paSetMin_time(long value) {
    min_time = value;
  }

  public long paGetMin_time() {
    return min_time;
  }

  public void paSetName(String value) {
    name = value;
  }

  public String paGetName() {
    return name;
  }

  public void paSetPriority(short value) {
    priority = value;
  }

  public short paGetPriority() {
    return priority;
  }

  public void paSetStart_deadline(long value) {
    start_deadline = value;
  }

  public long paGetStart_deadline() {
    return start_deadline;
  }

  public void paSetStart_deadline_checked(boolean value) {
    start_deadline_checked = value;
  }

  public boolean paGetStart_deadline_checked() {
    return start_deadline_checked;
  }

  public void paSetStart_time(long value) {
    start_time = value;
  }

  public long paGetStart_time() {
    return start_time;
  }

  public void paSetState(String value) {
    state = value;
  }

  public String paGetState() {
    return state;
  }

  /**
   * Same encoding rule as paSet_manager, applied to the tasks reference.
   */
  public void paSetTasks(PName value, Object pCoder) {
    if (value.codingSupported(1024)) {
      try {
        tasks = value.encodeString();
      }
      catch (Exception e) {}
    }
    else
      tasks = "null";
  }

  /**
   * Same coder choice and null-on-failure behaviour as paGet_manager, keyed by "tasks".
   */
  public PName paGetTasks(Object pMapping) {
    PNameCoder pCoder;
    if (pMapping instanceof PClassMapping)
      pCoder = ((PClassMapping) pMapping).getPNameCoder("tasks");
    else if (pMapping instanceof PNameCoder)
      pCoder = (PNameCoder) pMapping;
    else
      return null;
    try {
      return pCoder.decodeString(tasks);
    }
    catch (PException pExc) {
      return null;
    }
  }

  public void paSetWhile_open(int value) {
    while_open = value;
  }

  public int paGetWhile_open() {
    return while_open;
  }

  public void paSetWhy_not_running(int value) {
    why_not_running = value;
  }

  public int paGetWhy_not_running() {
    return why_not_running;
  }

  public void paSetWorkflow_state(int value) {
    workflow_state = value;
  }

  public int paGetWorkflow_state() {
    return workflow_state;
  }

  /**
   * The serializable serves as its own in-memory instance, so callers get this same object back.
   */
  public Object getMemoryInstance() {
    return this;
  }

  /**
   * Lists the attributes in declaration order, each followed by a comma and two spaces, then the
   * encoded pName and a closing parenthesis. With every field at its default, the output starts
   * "data(null,  null,  null,  0,  null,  0," and ends "0,  null)".
   */
  public String toString() {
    StringBuffer strbuf = new StringBuffer();
    strbuf.append("data(");
    strbuf.append(_manager +",  ");
    strbuf.append(assignments +",  ");
    strbuf.append(container +",  ");
    strbuf.append(creation_time +",  ");
    strbuf.append(description +",  ");
    strbuf.append(duration +",  ");
    strbuf.append(end_deadline +",  ");
    strbuf.append(end_deadline_checked +",  ");
    strbuf.append(end_time +",  ");
    strbuf.append(finish +",  ");
    strbuf.append(how_closed +",  ");
    strbuf.append(idInstance +",  ");
    strbuf.append(idWfActivity +",  ");
    strbuf.append(key +",  ");
    strbuf.append(last_state_time +",  ");
    strbuf.append(max_time +",  ");
    strbuf.append(max_time_checked +",  ");
    strbuf.append(min_time +",  ");
    strbuf.append(name +",  ");
    strbuf.append(priority +",  ");
    strbuf.append(start_deadline +",  ");
    strbuf.append(start_deadline_checked +",  ");
    strbuf.append(start_time +",  ");
    strbuf.append(state +",  ");
    strbuf.append(tasks +",  ");
    strbuf.append(while_open +",  ");
    strbuf.append(why_not_running +",  ");
    strbuf.append(workflow_state +",  ");
    strbuf.append(pName +")");
    return strbuf.toString();
  }

  /**
   * Copies this object's state out into the accessor a. A null accessor, or one that is neither a
   * WfActivityAccessor nor a PAccessorGen, is rejected with PException before any field is
   * touched.
   */
  public void read(PClassMapping pMapping, PAccessor a) throws PException {
    WfActivityAccessor comp = null;
    PAccessorGen gen = null;

    if (a == null)
      throw new PException("Accessor must not be null");
    else if (a instanceof WfActivityAccessor) {
      comp = (WfActivityAccessor) a;
    }
    else if (a instanceof PAccessorGen) {
      gen = (PAccessorGen) a;
    }
    else {
      throw new PException("Wrong type of accessor: "+a);
    }

    try {
      // Reference fields make a decode-then-encode round trip: paGet_manager(pMapping) turns the
      // stored string into a PName using the mapping's coder, and the target's setter encodes it
      // again. Scalar fields are passed directly.
      if (comp != null) {
        comp.paSet_manager(paGet_manager(pMapping), null);
        comp.paSetAssignments(paGetAssignments(pMapping), null);
        comp.paSetContainer(paGetContainer(pMapping), null);
        comp.paSetCreation_time(paGetCreation_time());
        comp.paSetDescription(paGetDescription());
        comp.paSetDuration(paGetDuration());
        comp.paSetEnd_deadline(paGetEnd_deadline());
        comp.paSetEnd_deadline_checked(paGetEnd_deadline_checked());
        comp.paSetEnd_time(paGetEnd_time());
        comp.paSetFinish(paGetFinish());
        comp.paSetHow_closed(paGetHow_closed());
        comp.paSetIdInstance(paGetIdInstance());
        comp.paSetIdWfActivity(paGetIdWfActivity());
        comp.paSetKey(paGetKey());
        comp.paSetLast_state_time(paGetLast_state_time());
        comp.paSetMax_time(paGetMax_time());
        comp.paSetMax_time_checked(paGetMax_time_checked());
        comp.paSetMin_time(paGetMin_time());
        comp.paSetName(paGetName());
        comp.paSetPriority(paGetPriority());
        comp.paSetStart_deadline(paGetStart_deadline());
        comp.paSetStart_deadline_checked(paGetStart_deadline_checked());
        comp.paSetStart_time(paGetStart_time());
        comp.paSetState(paGetState());
        comp.paSetTasks(paGetTasks(pMapping), null);
        comp.paSetWhile_open(paGetWhile_open());
        comp.paSetWhy_not_running(paGetWhy_not_running());
        comp.paSetWorkflow_state(paGetWorkflow_state());
      }
    }
    catch (PException pExc) {
      // A PException from a decode or a setter is rethrown unchanged, so the general catch below
      // does not wrap it a second time.
      throw pExc;
    }
    catch (Exception e) {
      // Any other exception, such as a runtime error inside the target accessor, becomes a
      // PException holding its toString text, so read only ever throws PException.
      throw new PException(e.toString());
    }
  }

  /**
   * Mirror of read: fills this object's fields from the accessor a. A null or wrong-typed accessor
   * is rejected with PExceptionProtocol rather than plain PException.
   */
  public void write(PClassMapping pMapping, PAccessor a) throws PException {
    WfActivityAccessor comp = null;
    PAccessorGen gen = null;

    if (a == null)
      throw new PExceptionProtocol("Accessor must not be null");
    else if (a instanceof WfActivityAccessor) {
      comp = (WfActivityAccessor) a;
    }
    else if (a instanceof PAccessorGen) {
      gen = (PAccessorGen) a;
    }
    else {
      throw new PExceptionProtocol("Wrong type of accessor: "+a);
    }

    try {
      // Reference values arrive as PNames that the source accessor decodes with pMapping. The
      // local setters then re-encode them into this object's string fields, following the same
      // codingSupported(1024) rule.
      if (comp != null) {
        paSet_manager(comp.paGet_manager(pMapping), null);
        paSetAssignments(comp.paGetAssignments(pMapping), null);
        paSetContainer(comp.paGetContainer(pMapping), null);
        paSetCreation_time(comp.paGetCreation_time());
        paSetDescription(comp.paGetDescription());
        paSetDuration(comp.paGetDuration());
        paSetEnd_deadline(comp.paGetEnd_deadline());
        paSetEnd_deadline_checked(comp.paGetEnd_deadline_checked());
        paSetEnd_time(comp.paGetEnd_time());
        paSetFinish(comp.paGetFinish());
        paSetHow_closed(comp.paGetHow_closed());
        paSetIdInstance(comp.paGetIdInstance());
        paSetIdWfActivity(comp.paGetIdWfActivity());
        paSetKey(comp.paGetKey());
        paSetLast_state_time(comp.paGetLast_state_time());
        paSetMax_time(comp.paGetMax_time());
        paSetMax_time_checked(comp.paGetMax_time_checked());
        paSetMin_time(comp.paGetMin_time());
        paSetName(comp.paGetName());
        paSetPriority(comp.paGetPriority());
        paSetStart_deadline(comp.paGetStart_deadline());
        paSetStart_deadline_checked(comp.paGetStart_deadline_checked());
        paSetStart_time(comp.paGetStart_time());
        paSetState(comp.paGetState());
        paSetTasks(comp.paGetTasks(pMapping), null);
        paSetWhile_open(comp.paGetWhile_open());
        paSetWhy_not_running(comp.paGetWhy_not_running());
        paSetWorkflow_state(comp.paGetWorkflow_state());
      }
    }
    catch (PException pExc) {
      // Keeps PException and its subtypes as thrown, so the catch below does not wrap them again.
      throw pExc;
    }
    catch (Exception e) {
      // Other exceptions are wrapped in a PException holding their toString text.
      throw new PException(e.toString());
    }
  }
}
