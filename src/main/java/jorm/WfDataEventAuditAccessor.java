package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;

/**
 * Accessor of the persistent fields of the class jorm.WfDataEventAudit. The binding
 * (jorm.rdb.WfDataEventAuditBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfDataEventAuditSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 */
public interface WfDataEventAuditAccessor extends PAccessor {
  /**
   * Every field is a String except time. No PName is involved, so these accessors take no context
   * argument.
   */
  void paSetActivity_key(String activity_key) throws PException;
  String paGetActivity_key() throws PException;
  void paSetActivity_name(String activity_name) throws PException;
  String paGetActivity_name() throws PException;
  void paSetEvent_type(String event_type) throws PException;
  String paGetEvent_type() throws PException;
  void paSetIdSource(String idSource) throws PException;
  String paGetIdSource() throws PException;
  void paSetIdWfDataEventAudit(String idWfDataEventAudit) throws PException;
  String paGetIdWfDataEventAudit() throws PException;
  void paSetProcess_key(String process_key) throws PException;
  String paGetProcess_key() throws PException;
  void paSetProcess_mgr_name(String process_mgr_name) throws PException;
  String paGetProcess_mgr_name() throws PException;
  void paSetProcess_mgr_version(String process_mgr_version) throws PException;
  String paGetProcess_mgr_version() throws PException;
  void paSetProcess_name(String process_name) throws PException;
  String paGetProcess_name() throws PException;
  /**
   * time is a primitive long, so it cannot be null.
   */
  void paSetTime(long time) throws PException;
  long paGetTime() throws PException;
}
