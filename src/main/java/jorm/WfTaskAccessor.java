package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PName;

/**
 * Accessor of the persistent fields of the class jorm.WfTask. The binding
 * (jorm.rdb.WfTaskBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfTaskSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 * A reference field is handed over as a PName; the second argument is the
 * context (mapping, coder or connection) that the implementation uses to
 * build or decode it.
 */
public interface WfTaskAccessor extends PAccessor {
  /**
   * The two reference accessors declare only PExceptionIO, which is narrower than the PException
   * of the plain fields. The getter's Object argument plays the same context role as the setter's.
   */
  void paSetAssignedResources(PName n, Object coder) throws PExceptionIO;
  PName paGetAssignedResources(Object position) throws PExceptionIO;
  void paSetContainer(PName n, Object coder) throws PExceptionIO;
  PName paGetContainer(Object position) throws PExceptionIO;
  /**
   * Times, deadlines and durations are primitive longs, so they are never null.
   */
  void paSetCreation_time(long creation_time) throws PException;
  long paGetCreation_time() throws PException;
  void paSetDescription(String description) throws PException;
  String paGetDescription() throws PException;
  void paSetDuration(long duration) throws PException;
  long paGetDuration() throws PException;
  void paSetEnd_deadline(long end_deadline) throws PException;
  long paGetEnd_deadline() throws PException;
  /**
   * Each deadline and time bound has its own boolean _checked field, which is set and read
   * separately from the long it goes with.
   */
  void paSetEnd_deadline_checked(boolean end_deadline_checked) throws PException;
  boolean paGetEnd_deadline_checked() throws PException;
  void paSetEnd_time(long end_time) throws PException;
  long paGetEnd_time() throws PException;
  void paSetHow_closed(int how_closed) throws PException;
  int paGetHow_closed() throws PException;
  void paSetIdWfTask(String idWfTask) throws PException;
  String paGetIdWfTask() throws PException;
  void paSetKey(String key) throws PException;
  String paGetKey() throws PException;
  void paSetLast_state_time(long last_state_time) throws PException;
  long paGetLast_state_time() throws PException;
  void paSetMax_time(long max_time) throws PException;
  long paGetMax_time() throws PException;
  void paSetMax_time_checked(boolean max_time_checked) throws PException;
  boolean paGetMax_time_checked() throws PException;
  void paSetMin_time(long min_time) throws PException;
  long paGetMin_time() throws PException;
  void paSetName(String name) throws PException;
  String paGetName() throws PException;
  /**
   * priority is the only short field, so a caller holding an int must narrow it before this call.
   */
  void paSetPriority(short priority) throws PException;
  short paGetPriority() throws PException;
  void paSetStart_deadline(long start_deadline) throws PException;
  long paGetStart_deadline() throws PException;
  void paSetStart_deadline_checked(boolean start_deadline_checked) throws PException;
  boolean paGetStart_deadline_checked() throws PException;
  void paSetStart_time(long start_time) throws PException;
  long paGetStart_time() throws PException;
  void paSetState(String state) throws PException;
  String paGetState() throws PException;
  void paSetWhile_open(int while_open) throws PException;
  int paGetWhile_open() throws PException;
  void paSetWhy_not_running(int why_not_running) throws PException;
  int paGetWhy_not_running() throws PException;
  void paSetWorkflow_state(int workflow_state) throws PException;
  int paGetWorkflow_state() throws PException;
}
