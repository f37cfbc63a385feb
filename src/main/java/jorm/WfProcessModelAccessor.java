package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PName;

/**
 * Accessor of the persistent fields of the class jorm.WfProcessModel. The binding
 * (jorm.rdb.WfProcessModelBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfProcessModelSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 * A reference field is handed over as a PName; the second argument is the
 * context (mapping, coder or connection) that the implementation uses to
 * build or decode it.
 */
public interface WfProcessModelAccessor extends PAccessor {
  /**
   * ancestor, key and model are plain Strings and may be null.
   */
  void paSetAncestor(String value) throws PException;
  String paGetAncestor() throws PException;
  /**
   * This reference accessor keeps its long name as it stands. Renaming it requires changing every
   * implementer and caller together.
   */
  void paSetJonasCMRWfProcessMgr_to_WfProcessModel(PName pName, Object caller) throws PExceptionIO;
  PName paGetJonasCMRWfProcessMgr_to_WfProcessModel(Object caller) throws PExceptionIO;
  void paSetKey(String value) throws PException;
  String paGetKey() throws PException;
  void paSetModel(String value) throws PException;
  String paGetModel() throws PException;
}
