package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PName;

/**
 * Accessor of the persistent fields of the class jorm.WfAssignment. The binding
 * (jorm.rdb.WfAssignmentBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfAssignmentSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 * A reference field is handed over as a PName; the second argument is the
 * context (mapping, coder or connection) that the implementation uses to
 * build or decode it.
 */
public interface WfAssignmentAccessor extends PAccessor {
  /**
   * Three of the four fields are references to other persistent objects. Only idWfAssignment is a
   * plain String, so its accessors are the only ones that may throw the wider PException.
   */
  void paSetActivity(PName src, Object mapping) throws PExceptionIO;
  PName paGetActivity(Object mapping) throws PExceptionIO;
  void paSetAssignee(PName src, Object mapping) throws PExceptionIO;
  PName paGetAssignee(Object mapping) throws PExceptionIO;
  void paSetIdWfAssignment(String value) throws PException;
  String paGetIdWfAssignment() throws PException;
  void paSetTask(PName src, Object mapping) throws PExceptionIO;
  PName paGetTask(Object mapping) throws PExceptionIO;
}
