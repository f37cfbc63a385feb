package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PName;

/**
 * Accessor of the persistent fields of the class jorm.WfRequester. The binding
 * (jorm.rdb.WfRequesterBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfRequesterSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 * A reference field is handed over as a PName; the second argument is the
 * context (mapping, coder or connection) that the implementation uses to
 * build or decode it.
 */
public interface WfRequesterAccessor extends PAccessor {
  /**
   * _performers is the only reference field. It takes the context argument and fails only with
   * PExceptionIO.
   */
  void paSet_performers(PName _performers_, Object cm) throws PExceptionIO;
  PName paGet_performers(Object cm) throws PExceptionIO;
  /**
   * idWfRequester is a plain String and may throw the wider PException.
   */
  void paSetIdWfRequester(String idWfRequester) throws PException;
  String paGetIdWfRequester() throws PException;
}
