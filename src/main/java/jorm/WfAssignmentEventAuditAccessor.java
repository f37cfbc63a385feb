package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;

/**
 * Accessor of the persistent fields of the class jorm.WfAssignmentEventAudit. The binding
 * (jorm.rdb.WfAssignmentEventAuditBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfAssignmentEventAuditSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 */
public interface WfAssignmentEventAuditAccessor extends PAccessor {
  /**
   * No accessor here takes a PName. The keys and names of process, activity and resources are held
   * as plain Strings, so nothing in this interface ties them to stored objects.
   */
  void paSetActivity_key(String value) throws PException;
  String paGetActivity_key() throws PException;
  void paSetActivity_name(String value) throws PException;
  String paGetActivity_name() throws PException;
  void paSetEvent_type(String value) throws PException;
  String paGetEvent_type() throws PException;
  void paSetIdSource(String value) throws PException;
  String paGetIdSource() throws PException;
  void paSetIdWfAssignmentEventAudit(String value) throws PException;
  String paGetIdWfAssignmentEventAudit() throws PException;
  /**
   * The old and new resource fields form two key/name pairs, each set and read separately. Nothing
   * here keeps a pair consistent.
   */
  void paSetNew_resource_key(String value) throws PException;
  String paGetNew_resource_key() throws PException;
  void paSetNew_resource_name(String value) throws PException;
  String paGetNew_resource_name() throws PException;
  void paSetOld_resource_key(String value) throws PException;
  String paGetOld_resource_key() throws PException;
  void paSetOld_resource_name(String value) throws PException;
  String paGetOld_resource_name() throws PException;
  void paSetProcess_key(String value) throws PException;
  String paGetProcess_key() throws PException;
  void paSetProcess_mgr_name(String value) throws PException;
  String paGetProcess_mgr_name() throws PException;
  void paSetProcess_mgr_version(String value) throws PException;
  String paGetProcess_mgr_version() throws PException;
  void paSetProcess_name(String value) throws PException;
  String paGetProcess_name() throws PException;
  /**
   * time is the only primitive field. It is a long with no null state.
   */
  void paSetTime(long value) throws PException;
  long paGetTime() throws PException;
}
