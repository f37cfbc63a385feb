package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PName;

/**
 * Accessor of the persistent fields of the class jorm.WfProcessMgr. The binding
 * (jorm.rdb.WfProcessMgrBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfProcessMgrSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 * A reference field is handed over as a PName; the second argument is the
 * context (mapping, coder or connection) that the implementation uses to
 * build or decode it.
 */
public interface WfProcessMgrAccessor extends PAccessor {
  /**
   * _processes and wfProcessModel are reference fields: a PName crosses the accessor, with the
   * Object argument as the context used to build or decode it.
   */
  void paSet_processes(PName pName, Object caller) throws PExceptionIO;
  PName paGet_processes(Object caller) throws PExceptionIO;
  void paSetCategory(String value) throws PException;
  String paGetCategory() throws PException;
  void paSetDescription(String value) throws PException;
  String paGetDescription() throws PException;
  void paSetIdWfProcessMgr(String value) throws PException;
  String paGetIdWfProcessMgr() throws PException;
  void paSetName(String value) throws PException;
  String paGetName() throws PException;
  /**
   * process_mgr_state is the only primitive field and cannot be null. Every other plain field is a
   * String.
   */
  void paSetProcess_mgr_state(int value) throws PException;
  int paGetProcess_mgr_state() throws PException;
  void paSetVersion(String value) throws PException;
  String paGetVersion() throws PException;
  void paSetWfProcessModel(PName pName, Object caller) throws PExceptionIO;
  PName paGetWfProcessModel(Object caller) throws PExceptionIO;
}
