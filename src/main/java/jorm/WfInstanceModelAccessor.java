package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;

/**
 * Accessor of the persistent fields of the class jorm.WfInstanceModel. The binding
 * (jorm.rdb.WfInstanceModelBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfInstanceModelSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 */
public interface WfInstanceModelAccessor extends PAccessor {
  /**
   * These are the same three String fields as in WfProcessModelAccessor and
   * WfActivityModelAccessor, but with no reference field.
   */
  void paSetAncestor(String value) throws PException;
  String paGetAncestor() throws PException;
  void paSetKey(String value) throws PException;
  String paGetKey() throws PException;
  void paSetModel(String value) throws PException;
  String paGetModel() throws PException;
}
