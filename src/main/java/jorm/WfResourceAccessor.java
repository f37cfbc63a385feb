package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PName;

/**
 * Accessor of the persistent fields of the class jorm.WfResource. The binding
 * (jorm.rdb.WfResourceBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfResourceSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 * A reference field is handed over as a PName; the second argument is the
 * context (mapping, coder or connection) that the implementation uses to
 * build or decode it.
 */
public interface WfResourceAccessor extends PAccessor {
  /**
   * assignments is the only reference field, passed as a PName with its context.
   */
  void paSetAssignments(PName assignments_, Object cm) throws PExceptionIO;
  PName paGetAssignments(Object cm) throws PExceptionIO;
  /**
   * The key, name and type are plain Strings and may be null.
   */
  void paSetResource_key(String resource_key) throws PException;
  String paGetResource_key() throws PException;
  void paSetResource_name(String resource_name) throws PException;
  String paGetResource_name() throws PException;
  void paSetResource_type(String resource_type) throws PException;
  String paGetResource_type() throws PException;
}
