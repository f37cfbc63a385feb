package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PName;

/**
 * Accessor of the persistent fields of the class jorm.WfActivityMgr. The binding
 * (jorm.rdb.WfActivityMgrBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfActivityMgrSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 * A reference field is handed over as a PName; the second argument is the
 * context (mapping, coder or connection) that the implementation uses to
 * build or decode it.
 */
public interface WfActivityMgrAccessor extends PAccessor {
  /**
   * _activities and wfActivityModel are reference fields: a PName crosses the accessor, and the
   * Object argument is the context used to build or decode it. The compiler does not check that
   * context.
   */
  void paSet_activities(PName _activities, Object mapping) throws PExceptionIO;
  PName paGet_activities(Object mapping) throws PExceptionIO;
  /**
   * activity_mgr_state is the only primitive field and cannot be null. Every other plain field is
   * a String.
   */
  void paSetActivity_mgr_state(int activity_mgr_state) throws PException;
  int paGetActivity_mgr_state() throws PException;
  void paSetCategory(String category) throws PException;
  String paGetCategory() throws PException;
  void paSetDescription(String description) throws PException;
  String paGetDescription() throws PException;
  void paSetIdWfActivityMgr(String idWfActivityMgr) throws PException;
  String paGetIdWfActivityMgr() throws PException;
  void paSetName(String name) throws PException;
  String paGetName() throws PException;
  void paSetVersion(String version) throws PException;
  String paGetVersion() throws PException;
  void paSetWfActivityModel(PName wfActivityModel, Object mapping) throws PExceptionIO;
  PName paGetWfActivityModel(Object mapping) throws PExceptionIO;
}
