package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PName;

/**
 * Accessor of the persistent fields of the class jorm.WfActivity. The binding
 * (jorm.rdb.WfActivityBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfActivitySerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 * A reference field is handed over as a PName; the second argument is the
 * context (mapping, coder or connection) that the implementation uses to
 * build or decode it.
 */
public interface WfActivityAccessor extends PAccessor {
  /**
   * Reference accessors declare only PExceptionIO, which is narrower than the PException of the
   * plain fields. The context is typed Object, so the compiler accepts any object and only the
   * implementation can reject a wrong kind.
   */
  void paSet_manager(PName value, Object pCoder) throws PExceptionIO;
  PName paGet_manager(Object pMapping) throws PExceptionIO;
  void paSetAssignments(PName value, Object pCoder) throws PExceptionIO;
  PName paGetAssignments(Object pMapping) throws PExceptionIO;
  void paSetContainer(PName value, Object pCoder) throws PExceptionIO;
  PName paGetContainer(Object pMapping) throws PExceptionIO;
  /**
   * Time fields are primitive longs, so they cannot express "no value" as null. Some actual number
   * is always read back.
   */
  void paSetCreation_time(long value) throws PException;
  long paGetCreation_time() throws PException;
  void paSetDescription(String value) throws PException;
  String paGetDescription() throws PException;
  void paSetDuration(long value) throws PException;
  long paGetDuration() throws PException;
  void paSetEnd_deadline(long value) throws PException;
  long paGetEnd_deadline() throws PException;
  /**
   * The boolean flags have no null state either; an unset flag reads as whatever the
   * implementation holds.
   */
  void paSetEnd_deadline_checked(boolean value) throws PException;
  boolean paGetEnd_deadline_checked() throws PException;
  void paSetEnd_time(long value) throws PException;
  long paGetEnd_time() throws PException;
  void paSetFinish(boolean value) throws PException;
  boolean paGetFinish() throws PException;
  /**
   * how_closed, while_open, why_not_running and workflow_state are plain ints, set and read as
   * numbers with no range checked here.
   */
  void paSetHow_closed(int value) throws PException;
  int paGetHow_closed() throws PException;
  void paSetIdInstance(String value) throws PException;
  String paGetIdInstance() throws PException;
  void paSetIdWfActivity(String value) throws PException;
  String paGetIdWfActivity() throws PException;
  void paSetKey(String value) throws PException;
  String paGetKey() throws PException;
  void paSetLast_state_time(long value) throws PException;
  long paGetLast_state_time() throws PException;
  void paSetMax_time(long value) throws PException;
  long paGetMax_time() throws PException;
  void paSetMax_time_checked(boolean value) throws PException;
  boolean paGetMax_time_checked() throws PException;
  void paSetMin_time(long value) throws PException;
  long paGetMin_time() throws PException;
  void paSetName(String value) throws PException;
  String paGetName() throws PException;
  /**
   * Priority is a short, so a caller holding an int must narrow it to the range -32768 to 32767
   * before setting it.
   */
  void paSetPriority(short value) throws PException;
  short paGetPriority() throws PException;
  void paSetStart_deadline(long value) throws PException;
  long paGetStart_deadline() throws PException;
  void paSetStart_deadline_checked(boolean value) throws PException;
  boolean paGetStart_deadline_checked() throws PException;
  void paSetStart_time(long value) throws PException;
  long paGetStart_time() throws PException;
  void paSetState(String value) throws PException;
  String paGetState() throws PException;
  /**
   * Tasks is a reference field like _manager, assignments and container. It takes the context
   * argument and fails only with PExceptionIO.
   */
  void paSetTasks(PName value, Object pCoder) throws PExceptionIO;
  PName paGetTasks(Object pMapping) throws PExceptionIO;
  void paSetWhile_open(int value) throws PException;
  int paGetWhile_open() throws PException;
  void paSetWhy_not_running(int value) throws PException;
  int paGetWhy_not_running() throws PException;
  void paSetWorkflow_state(int value) throws PException;
  int paGetWorkflow_state() throws PException;
}
