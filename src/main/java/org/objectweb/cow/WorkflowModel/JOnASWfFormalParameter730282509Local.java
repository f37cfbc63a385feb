/*
 * Exposes an entity bean's properties to local callers by routing every property getter and setter
 * through the JOnAS container instead of calling the bean directly. Each of those methods follows
 * one sequence: describe the call in an EJBInvocation, open a request context with preInvoke,
 * fetch the bean instance bound to the request's current transaction, run the security check, mark
 * the bean method as called, delegate, and hand the context to postInvoke in a finally block.
 * Failures are recorded in the context and surfaced as EJBException. Removal marks the instance
 * context as removed rather than calling the bean, and the stored primary key is a persistence
 * name that getPrimaryKey encodes through the home.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Local Object for the given enterprise Bean
 */
public class JOnASWfFormalParameter730282509Local extends JEntityLocal
  implements PObject, WfFormalParameterLocal {

  /**
   * Creates a new Local Object for this enterprise Bean.
   * @param   factory  The factory that manages this Local Object.
   */
  public JOnASWfFormalParameter730282509Local(JEntityFactory factory) {
    // The factory is handed to JEntityLocal, which supplies the bs field and the preInvoke,
    // checkSecurity and postInvoke helpers used throughout this class.
    super(factory);
  }

  /**
   * Reads the name property through the container. The steps below are shared by every property
   * getter and setter in this class, so a change to one, such as where the security check sits,
   * normally belongs in all of them.
   */
  public String getName() {
    // Trace entry at DEBUG level; the message text is the same in every method, so the log line
    // alone does not tell which property was accessed.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // The invocation object describes this call to checkSecurity; its bean field is filled in only
    // after the instance has been looked up.
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    // A getter takes no arguments, so the array is empty; the setters place their parameter here,
    // boxed where it is primitive.
    inv.arguments = new Object[] {  };
    // Called before the try so that postInvoke in the finally block always receives a context; if
    // preInvoke itself throws, nothing here reaches postInvoke.
    RequestCtx ctx = preInvoke(2);
    try {
      // Looks up the instance context tied to the request's current transaction and casts its
      // instance to the concrete bean class; a failed cast throws ClassCastException, which the
      // RuntimeException handler below wraps.
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      // The bean is attached before the security check, so the invocation handed to checkSecurity
      // names the target instance together with the arguments.
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      // Set only after checkSecurity returns, so a call rejected by the security check never sets
      // this flag on its way to postInvoke.
      ctx.bmcalled = true;
      // The return expression is evaluated inside try, so postInvoke in finally runs after the
      // bean has produced its value and before the caller receives it.
      return __bean.getName(  );
    } catch(EJBException e) {
      // EJBException extends RuntimeException, so this handler has to stay ahead of the
      // RuntimeException one; it records the failure in the context and rethrows the same
      // exception unwrapped.
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      // Any other unchecked exception from the container or the bean is recorded and then wrapped,
      // keeping the original as the cause.
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      // An Error is recorded as well, but the new EJBException carries only its string form
      // appended to the message, with no cause attached.
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      // RemoteException is checked and this method declares no exceptions, so it is recorded and
      // wrapped in the unchecked EJBException with the original as cause.
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      // Runs on success and on every handled failure; on failure paths sysExc has already been set
      // on the context it receives.
      postInvoke(ctx);
    }
  }

  /**
   * Same container sequence as getName, returning the bean's value property as a plain Object; the
   * wrapper itself neither copies nor converts what the bean returns.
   */
  public Object getValue() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      return __bean.getValue(  );
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Returns the id property through the container; getPrimaryKey near the end of the class is a
   * separate path that uses neither preInvoke nor the bean instance.
   */
  public String getId() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      return __bean.getId(  );
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Writes the name property; the new value goes into the invocation arguments as well as to the
   * bean, so the invocation passed to checkSecurity carries the value being written.
   */
  public void setName(String name) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] { name };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      // No value is returned; a successful write still ends in postInvoke through finally, just as
      // the getters do.
      __bean.setName( name);
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Writes the length property through the same sequence as the other setters.
   */
  public void setLength(int length) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    // The primitive int is boxed because the arguments array holds Objects; for example
    // setLength(5) records an Integer holding 5 while the bean receives the plain int 5.
    inv.arguments = new Object[] { new Integer(length) };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      __bean.setLength( length);
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Writes the value property; the Object is placed into the arguments array and passed to the
   * bean exactly as given, null included.
   */
  public void setValue(Object value) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] { value };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      __bean.setValue( value);
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Reads length as a primitive int, so the bean's result is returned to the caller without
   * boxing.
   */
  public int getLength() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      return __bean.getLength(  );
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Writes the description text, which becomes the single entry in the invocation arguments.
   */
  public void setDescription(String description) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] { description };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      __bean.setDescription( description);
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Reads the description text through the container; the result is the bean's String, possibly
   * null.
   */
  public String getDescription() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      return __bean.getDescription(  );
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Reads the container property; setContainer further down writes the same property.
   */
  public String getContainer() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      return __bean.getContainer(  );
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Reads the data type string; setDataType is the matching writer.
   */
  public String getDataType() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      return __bean.getDataType(  );
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Reads the I/O mode string through the same container sequence as the other getters.
   */
  public String getIOMode() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      return __bean.getIOMode(  );
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Reads the array flag as a primitive boolean, returned without boxing.
   */
  public boolean getIsArray() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      return __bean.getIsArray(  );
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Writes the array flag through the container.
   */
  public void setIsArray(boolean isArray) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    // The flag is boxed by picking the shared Boolean.TRUE or Boolean.FALSE constant;
    // setIsArray(true) records Boolean.TRUE, setIsArray(false) records Boolean.FALSE.
    inv.arguments = new Object[] { isArray ? Boolean.TRUE : Boolean.FALSE };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      __bean.setIsArray( isArray);
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Writes the data type string that getDataType reads back.
   */
  public void setDataType(String dataType) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] { dataType };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      __bean.setDataType( dataType);
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Reads the access right string through the container.
   */
  public String getAccessRight() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      return __bean.getAccessRight(  );
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Writes the access right string; the new value is recorded in the invocation arguments before
   * the security check.
   */
  public void setAccessRight(String accessRight) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] { accessRight };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      __bean.setAccessRight( accessRight);
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Reads the user string through the container.
   */
  public String getUser() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      return __bean.getUser(  );
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Writes the user string; the value appears in the invocation arguments seen by checkSecurity.
   */
  public void setUser(String user) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] { user };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      __bean.setUser( user);
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Reads the container type string through the container.
   */
  public String getContainerType() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      return __bean.getContainerType(  );
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Writes the container type string that getContainerType returns.
   */
  public void setContainerType(String containerType) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] { containerType };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      __bean.setContainerType( containerType);
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Writes the container string that getContainer returns.
   */
  public void setContainer(String container) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] { container };
    RequestCtx ctx = preInvoke(2);
    try {
      JOnASWfFormalParameter730282509Bean __bean = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
      inv.bean = __bean;
      // Security call if needed
      checkSecurity(inv);
      ctx.bmcalled = true;
      __bean.setContainer( container);
    } catch(EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * Removes the bean.
   */
  public void remove()
    throws RemoveException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // Unlike the property methods, this invocation never gets its bean field set, because no bean
    // instance is fetched during removal.
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[] {  };
    RequestCtx ctx = preInvoke(2);
    // Security call
    try {
      // Here the security check runs before any instance context is looked up, the reverse of the
      // property methods, so a rejected removal never touches the context.
      checkSecurity(inv);
      // Passes false where the property methods pass true, and the instance is neither fetched nor
      // cast; removal works on the context itself.
      JEntityContext iCtx = bs.getICtx(ctx.currTx, false);
      ctx.bmcalled = true;
      // Marks the instance context as removed instead of calling a bean method; bmcalled is set
      // just before, so postInvoke receives the context with the flag set.
      iCtx.setRemoved();
    } catch(EJBException e) {
      // Failure handling mirrors the property methods, so a failed removal also reaches postInvoke
      // with sysExc recorded.
      ctx.sysExc = e;
      throw e;
    } catch(RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
	  	                     e);
    } catch(Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch(RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      postInvoke(ctx);
    }
  }

  /**
   * @return The primary key of the current bean.
   */
  @Override
  public Object getPrimaryKey() {
    try {
      // The superclass returns the key as a PName; the local home is cast to Coder and its encode
      // turns that PName into the key object callers receive. A ClassCastException from either
      // cast, or any exception from encode, falls into the handler below.
      return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
    } catch(Exception e) {
      // The failure is logged at ERROR with the exception before being wrapped, so checked
      // exceptions from encode leave this method as the unchecked EJBException with the original
      // as cause.
      TraceEjb.interp.log(BasicLevel.ERROR,
	                  "Impossible to translate the PName in Primary key", e);
      throw new EJBException(
	  "Impossible to translate the PName in Primary key", e);
    }
  }

  /**
   * @return The associated PName.
   */
  public PName getPName() {
    // Returns the raw persistence name, the same object getPrimaryKey passes to encode, without
    // going through the home; the cast throws ClassCastException if the stored key is not a PName.
    return (PName) super.getPrimaryKey();
  }

}
