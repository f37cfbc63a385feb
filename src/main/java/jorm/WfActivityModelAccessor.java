package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PName;

/**
 * Accessor of the persistent fields of the class jorm.WfActivityModel. The binding
 * (jorm.rdb.WfActivityModelBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfActivityModelSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 * A reference field is handed over as a PName; the second argument is the
 * context (mapping, coder or connection) that the implementation uses to
 * build or decode it.
 */
public interface WfActivityModelAccessor extends PAccessor {
  /**
   * ancestor, key and model are plain Strings and may be null.
   */
  void paSetAncestor(String ancestor) throws PException;
  String paGetAncestor() throws PException;
  /**
   * This reference accessor keeps its long name as it stands. Renaming it means changing every
   * implementer and every caller together, because each implementing class must match it exactly.
   */
  void paSetJonasCMRWfActivityMgr_to_WfActivityModel(PName jonasCMRWfActivityMgr_to_WfActivityModel, Object mapping) throws PExceptionIO;
  PName paGetJonasCMRWfActivityMgr_to_WfActivityModel(Object mapping) throws PExceptionIO;
  void paSetKey(String key) throws PException;
  String paGetKey() throws PException;
  void paSetModel(String model) throws PException;
  String paGetModel() throws PException;
}
