package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;

/**
 * Accessor of the persistent fields of the class jorm.ValidatedBy. The binding
 * (jorm.rdb.ValidatedByBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a ValidatedBySerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 */
public interface ValidatedByAccessor extends PAccessor {
  /**
   * All four fields are Strings, so null can pass in either direction. No accessor here takes a
   * PName, so no reference context is needed.
   */
  void paSetId(String id) throws PException;
  String paGetId() throws PException;
  void paSetIdValidatedBy(String idValidatedBy) throws PException;
  String paGetIdValidatedBy() throws PException;
  void paSetResource_name(String resource_name) throws PException;
  String paGetResource_name() throws PException;
  void paSetType(String type) throws PException;
  String paGetType() throws PException;
}
