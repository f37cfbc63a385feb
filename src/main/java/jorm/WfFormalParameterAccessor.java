package jorm;

import java.io.Serializable;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;

/**
 * Accessor of the persistent fields of the class jorm.WfFormalParameter. The binding
 * (jorm.rdb.WfFormalParameterBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfFormalParameterSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 */
public interface WfFormalParameterAccessor extends PAccessor {
  /**
   * _ioMode and _mandatory keep their leading underscore as they stand. The remaining fields
   * repeat those of WfAttributeAccessor with the same types.
   */
  void paSet_ioMode(String value) throws PException;
  String paGet_ioMode() throws PException;
  /**
   * _mandatory is a primitive boolean and has no null state.
   */
  void paSet_mandatory(boolean value) throws PException;
  boolean paGet_mandatory() throws PException;
  void paSetAccessRight(String value) throws PException;
  String paGetAccessRight() throws PException;
  void paSetContainer(String value) throws PException;
  String paGetContainer() throws PException;
  void paSetContainerType(String value) throws PException;
  String paGetContainerType() throws PException;
  void paSetDataType(String value) throws PException;
  String paGetDataType() throws PException;
  void paSetDescription(String value) throws PException;
  String paGetDescription() throws PException;
  void paSetId(String value) throws PException;
  String paGetId() throws PException;
  void paSetIsArray(boolean value) throws PException;
  boolean paGetIsArray() throws PException;
  void paSetKey(String value) throws PException;
  String paGetKey() throws PException;
  void paSetLength(int value) throws PException;
  int paGetLength() throws PException;
  void paSetName(String value) throws PException;
  String paGetName() throws PException;
  void paSetUser(String value) throws PException;
  String paGetUser() throws PException;
  /**
   * value is any Serializable, so its concrete class is known only at run time. A caller of
   * paGetValue must cast the result.
   */
  void paSetValue(Serializable value) throws PException;
  Serializable paGetValue() throws PException;
}
