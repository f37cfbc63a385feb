package jorm;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PException;

/**
 * Accessor of the persistent fields of the class jorm.WfToolAgent. The binding
 * (jorm.rdb.WfToolAgentBinding) moves the fields between the database and an
 * object implementing this interface: the entity bean, or a WfToolAgentSerializable.
 * Every accessor may throw PException (a reference one PExceptionIO); the
 * entity bean gives its plain fields without failing.
 */
public interface WfToolAgentAccessor extends PAccessor {
  /**
   * All four fields are Strings, so each getter may return null and each setter may receive it.
   */
  void paSetParameters(String parameters) throws PException;
  String paGetParameters() throws PException;
  void paSetToolAgentCategory(String toolAgentCategory) throws PException;
  String paGetToolAgentCategory() throws PException;
  void paSetToolAgentSessionId(String toolAgentSessionId) throws PException;
  String paGetToolAgentSessionId() throws PException;
  void paSetToolAgentType(String toolAgentType) throws PException;
  String paGetToolAgentType() throws PException;
}
