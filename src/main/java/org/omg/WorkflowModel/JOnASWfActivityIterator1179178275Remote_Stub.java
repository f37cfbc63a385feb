/*
 * Client-side RMI proxy for a remote activity iterator that is also an EJB object. Each interface
 * method forwards its call through the inherited RemoteRef `ref` to the server and casts the
 * returned Object back to the declared type. A static initializer first resolves one reflective
 * Method per operation from javax.ejb.EJBObject, WfActivityIterator or BaseIterator, and every
 * later call passes that Method plus a fixed long operation hash to ref.invoke. Each method
 * rethrows runtime, remote and its declared checked exceptions unchanged, and wraps any other
 * checked exception in UnexpectedException.
 */
package org.omg.WorkflowModel;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.GrammarNotSupported;
import org.omg.WfBase.InvalidQuery;
import org.omg.WfBase.NameMismatch;
import org.omg.WfBase.NameValue;

/**
 * Instances hold no state of their own beyond the RemoteRef given to the constructor, so every
 * call costs one remote round trip and the iterator's position lives on the server.
 */
public final class JOnASWfActivityIterator1179178275Remote_Stub extends RemoteStub implements WfActivityIterator, Remote, EJBObject
{

  private static final long serialVersionUID = 2;
  /**
   * Reflective handles for each remote operation, set once by the static initializer and shared by
   * all instances; ref.invoke needs them to name the operation being called.
   */
  private static java.lang.reflect.Method $method_getEJBHome_0;
  private static java.lang.reflect.Method $method_getHandle_1;
  private static java.lang.reflect.Method $method_getPrimaryKey_2;
  private static java.lang.reflect.Method $method_get_next_n_sequence_3;
  private static java.lang.reflect.Method $method_get_next_object_4;
  private static java.lang.reflect.Method $method_get_previous_n_sequence_5;
  private static java.lang.reflect.Method $method_get_previous_object_6;
  private static java.lang.reflect.Method $method_goto_end_7;
  private static java.lang.reflect.Method $method_goto_start_8;
  private static java.lang.reflect.Method $method_how_many_9;
  private static java.lang.reflect.Method $method_isIdentical_10;
  private static java.lang.reflect.Method $method_names_in_expression_11;
  private static java.lang.reflect.Method $method_query_expression_12;
  private static java.lang.reflect.Method $method_query_grammar_13;
  private static java.lang.reflect.Method $method_remove_14;
  private static java.lang.reflect.Method $method_set_names_in_expression_15;
  private static java.lang.reflect.Method $method_set_query_expression_16;
  private static java.lang.reflect.Method $method_set_query_grammar_17;

  /**
   * Class objects cached after the first lookup by name, so each class is loaded at most once
   * while the static initializer runs.
   */
  static Class class$javax$ejb$EJBObject;
  static Class class$org$omg$WorkflowModel$WfActivityIterator;
  static Class class$org$omg$WfBase$BaseIterator;
  static Class array$Lorg$omg$WfBase$NameValue;
  static Class class$java$lang$String;

  /**
   * All eighteen lookups run once, when the class is initialized; none can be retried later, so
   * one missing method makes the whole class unusable.
   */
  static
  {
    try
    {
      // The conditional reuses the cached Class when it is non-null and otherwise loads it and
      // stores it, so later lines that name EJBObject skip the load.
      $method_getEJBHome_0 = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("getEJBHome");
      $method_getHandle_1 = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("getHandle");
      $method_getPrimaryKey_2 = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("getPrimaryKey");
      // The parameter array must match the interface signature exactly, here a primitive long; a
      // boxed Long would make getMethod throw NoSuchMethodException.
      $method_get_next_n_sequence_3 = (class$org$omg$WorkflowModel$WfActivityIterator != null ? class$org$omg$WorkflowModel$WfActivityIterator : (class$org$omg$WorkflowModel$WfActivityIterator = loadClass("org.omg.WorkflowModel.WfActivityIterator"))).getMethod("get_next_n_sequence", new Class[] {long.class});
      $method_get_next_object_4 = (class$org$omg$WorkflowModel$WfActivityIterator != null ? class$org$omg$WorkflowModel$WfActivityIterator : (class$org$omg$WorkflowModel$WfActivityIterator = loadClass("org.omg.WorkflowModel.WfActivityIterator"))).getMethod("get_next_object");
      $method_get_previous_n_sequence_5 = (class$org$omg$WorkflowModel$WfActivityIterator != null ? class$org$omg$WorkflowModel$WfActivityIterator : (class$org$omg$WorkflowModel$WfActivityIterator = loadClass("org.omg.WorkflowModel.WfActivityIterator"))).getMethod("get_previous_n_sequence", new Class[] {long.class});
      $method_get_previous_object_6 = (class$org$omg$WorkflowModel$WfActivityIterator != null ? class$org$omg$WorkflowModel$WfActivityIterator : (class$org$omg$WorkflowModel$WfActivityIterator = loadClass("org.omg.WorkflowModel.WfActivityIterator"))).getMethod("get_previous_object");
      // goto_end, goto_start, how_many and the query accessors are looked up on BaseIterator
      // rather than WfActivityIterator, because getMethod must be given the type the Method object
      // will be reported for.
      $method_goto_end_7 = (class$org$omg$WfBase$BaseIterator != null ? class$org$omg$WfBase$BaseIterator : (class$org$omg$WfBase$BaseIterator = loadClass("org.omg.WfBase.BaseIterator"))).getMethod("goto_end");
      $method_goto_start_8 = (class$org$omg$WfBase$BaseIterator != null ? class$org$omg$WfBase$BaseIterator : (class$org$omg$WfBase$BaseIterator = loadClass("org.omg.WfBase.BaseIterator"))).getMethod("goto_start");
      $method_how_many_9 = (class$org$omg$WfBase$BaseIterator != null ? class$org$omg$WfBase$BaseIterator : (class$org$omg$WfBase$BaseIterator = loadClass("org.omg.WfBase.BaseIterator"))).getMethod("how_many");
      // isIdentical takes an EJBObject, so the same cached EJBObject class serves both as the
      // declaring type and as the parameter type.
      $method_isIdentical_10 = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("isIdentical", new Class[] {class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))});
      $method_names_in_expression_11 = (class$org$omg$WfBase$BaseIterator != null ? class$org$omg$WfBase$BaseIterator : (class$org$omg$WfBase$BaseIterator = loadClass("org.omg.WfBase.BaseIterator"))).getMethod("names_in_expression");
      $method_query_expression_12 = (class$org$omg$WfBase$BaseIterator != null ? class$org$omg$WfBase$BaseIterator : (class$org$omg$WfBase$BaseIterator = loadClass("org.omg.WfBase.BaseIterator"))).getMethod("query_expression");
      $method_query_grammar_13 = (class$org$omg$WfBase$BaseIterator != null ? class$org$omg$WfBase$BaseIterator : (class$org$omg$WfBase$BaseIterator = loadClass("org.omg.WfBase.BaseIterator"))).getMethod("query_grammar");
      $method_remove_14 = (class$javax$ejb$EJBObject != null ? class$javax$ejb$EJBObject : (class$javax$ejb$EJBObject = loadClass("javax.ejb.EJBObject"))).getMethod("remove");
      // The name uses the JVM array form, an L, the class name and a semicolon after a bracket, so
      // Class.forName returns the NameValue[] class that matches the method's array parameter.
      $method_set_names_in_expression_15 = (class$org$omg$WfBase$BaseIterator != null ? class$org$omg$WfBase$BaseIterator : (class$org$omg$WfBase$BaseIterator = loadClass("org.omg.WfBase.BaseIterator"))).getMethod("set_names_in_expression", new Class[] {array$Lorg$omg$WfBase$NameValue != null ? array$Lorg$omg$WfBase$NameValue : (array$Lorg$omg$WfBase$NameValue = loadClass("[Lorg.omg.WfBase.NameValue;"))});
      $method_set_query_expression_16 = (class$org$omg$WfBase$BaseIterator != null ? class$org$omg$WfBase$BaseIterator : (class$org$omg$WfBase$BaseIterator = loadClass("org.omg.WfBase.BaseIterator"))).getMethod("set_query_expression", new Class[] {class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))});
      $method_set_query_grammar_17 = (class$org$omg$WfBase$BaseIterator != null ? class$org$omg$WfBase$BaseIterator : (class$org$omg$WfBase$BaseIterator = loadClass("org.omg.WfBase.BaseIterator"))).getMethod("set_query_grammar", new Class[] {class$java$lang$String != null ? class$java$lang$String : (class$java$lang$String = loadClass("java.lang.String"))});
    }
    catch(NoSuchMethodException e)
    {
      // Converting the checked exception to an Error lets a static initializer fail; the JVM then
      // reports the class as failed to initialize and no instance can be created.
      throw new NoSuchMethodError("stub class initialization failed");
    }
  }

  /**
   * The RemoteRef carries the server's address and transport; every method below sends its call
   * through it as `ref`.
   */
  public JOnASWfActivityIterator1179178275Remote_Stub(RemoteRef remoteRef)
  {
    super(remoteRef);
  }

  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, so the static initializer
   * need only catch NoSuchMethodException.
   */
  static Class loadClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch(ClassNotFoundException e)
    {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public EJBHome getEJBHome() throws RemoteException
  {
    try
    {
      // A null argument array means the operation takes no parameters; the long is the operation
      // hash RemoteRef.invoke uses to identify the method on the server.
      Object $result = ref.invoke(this, $method_getEJBHome_0, null, 3163754803894080547L);
      // If the server returns another type, the cast throws ClassCastException, which the
      // RuntimeException clause below passes on unchanged.
      return ((EJBHome)$result);
    }
    catch(RuntimeException e)
    {
      // RuntimeException is caught first so unchecked failures are not wrapped by the final
      // catch-all clause.
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      // Exception checked types the interface does not declare cannot be thrown as they are, so
      // they are wrapped in UnexpectedException, a RemoteException subtype callers already handle.
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Handle getHandle() throws RemoteException
  {
    try
    {
      Object $result = ref.invoke(this, $method_getHandle_1, null, -1299374689989208114L);
      return ((Handle)$result);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public Object getPrimaryKey() throws RemoteException
  {
    try
    {
      Object $result = ref.invoke(this, $method_getPrimaryKey_2, null, 4840115071604865751L);
      return $result;
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public WfActivity[] get_next_n_sequence(long $param_int_1) throws RemoteException, BaseException
  {
    try
    {
      // ref.invoke takes Object[], so the primitive count is boxed into a Long before it is sent.
      Object $result = ref.invoke(this, $method_get_next_n_sequence_3, new Object[] {new Long($param_int_1)}, -3063326502156951448L);
      return ((WfActivity[])$result);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      // BaseException is declared by the interface, so it reaches the caller as the server threw
      // it instead of being wrapped.
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public WfActivity get_next_object()throws RemoteException, BaseException
  {
    try
    {
      Object $result = ref.invoke(this, $method_get_next_object_4, null, -9137028941549267875L);
      return ((WfActivity)$result);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public WfActivity[] get_previous_n_sequence(long $param_int_1) throws RemoteException, BaseException
  {
    try
    {
      Object $result = ref.invoke(this, $method_get_previous_n_sequence_5, new Object[] {new Long($param_int_1)}, 4984296529683257704L);
      return ((WfActivity[])$result);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public WfActivity get_previous_object() throws RemoteException, BaseException
  {
    try
    {
      Object $result = ref.invoke(this, $method_get_previous_object_6, null, 7448649672330545748L);
      return ((WfActivity)$result);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void goto_end() throws RemoteException, BaseException
  {
    try
    {
      // goto_end returns nothing, so the invoke result is ignored; only the server-side cursor
      // moves.
      ref.invoke(this, $method_goto_end_7, null, 9062419635012569552L);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void goto_start() throws RemoteException, BaseException
  {
    try
    {
      ref.invoke(this, $method_goto_start_8, null, 102136364155715288L);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public long how_many() throws RemoteException, BaseException
  {
    try
    {
      Object $result = ref.invoke(this, $method_how_many_9, null, -7673838500564542511L);
      // The primitive long comes back boxed; unboxing a null result here would throw
      // NullPointerException, which propagates as a RuntimeException.
      return ((Long)$result).longValue();
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public boolean isIdentical(EJBObject $param_EJBObject_1) throws RemoteException
  {
    try
    {
      Object $result = ref.invoke(this, $method_isIdentical_10, new Object[] {$param_EJBObject_1}, -5909123752501984271L);
      // The remote answer arrives as a Boolean and is unboxed to the primitive the EJBObject
      // contract requires.
      return ((Boolean)$result).booleanValue();
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public NameValue[] names_in_expression() throws RemoteException, BaseException
  {
    try
    {
      Object $result = ref.invoke(this, $method_names_in_expression_11, null, -568375669706784376L);
      return ((NameValue[])$result);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public String query_expression() throws RemoteException, BaseException
  {
    try
    {
      Object $result = ref.invoke(this, $method_query_expression_12, null, 1730606249997313840L);
      return ((String)$result);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public String query_grammar() throws RemoteException, BaseException
  {
    try
    {
      Object $result = ref.invoke(this, $method_query_grammar_13, null, -2284639556468458490L);
      return ((String)$result);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void remove() throws RemoteException, RemoveException
  {
    try
    {
      // Ends the server-side bean; after a successful call, further calls through this proxy reach
      // an object that no longer exists.
      ref.invoke(this, $method_remove_14, null, -5013858639939630501L);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(RemoveException e)
    {
      // RemoveException is the only declared checked exception of remove, so it is the only one,
      // besides RemoteException, passed on unchanged.
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void set_names_in_expression(NameValue[] $param_arrayOf_NameValue_1) throws RemoteException, BaseException, NameMismatch
  {
    try
    {
      // The array is wrapped as the single element of the argument array, so the server receives
      // one NameValue[] argument, not its elements spread out.
      ref.invoke(this, $method_set_names_in_expression_15, new Object[] {$param_arrayOf_NameValue_1}, -9102372950616834936L);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(NameMismatch e)
    {
      // This clause compiles after the BaseException clause only because NameMismatch is not a
      // subtype of BaseException, so it needs its own rethrow to avoid being wrapped.
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void set_query_expression(String $param_string_1) throws RemoteException, BaseException, InvalidQuery
  {
    try
    {
      ref.invoke(this, $method_set_query_expression_16, new Object[] {$param_string_1}, 1645846782707293403L);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(InvalidQuery e)
    {
      // As with NameMismatch, InvalidQuery is outside BaseException's hierarchy and is rethrown
      // here so callers see the declared type.
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }

  public void set_query_grammar(String $param_string_1) throws RemoteException, BaseException, GrammarNotSupported
  {
    try
    {
      ref.invoke(this, $method_set_query_grammar_17, new Object[] {$param_string_1}, -8544380253609261080L);
    }
    catch(RuntimeException e)
    {
      throw e;
    }
    catch(RemoteException e)
    {
      throw e;
    }
    catch(BaseException e)
    {
      throw e;
    }
    catch(GrammarNotSupported e)
    {
      // GrammarNotSupported likewise sits outside BaseException and gets its own clause; any other
      // checked exception still falls through to the wrap below.
      throw e;
    }
    catch(Exception e)
    {
      throw new UnexpectedException("undeclared checked exception", e);
    }
  }
}
