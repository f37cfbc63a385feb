/*
 * Gives remote callers access to one formal-parameter entity by running each business call through
 * the container's invocation steps before reaching the bean instance. Every getter and setter
 * follows the same order: log the call, build an EJBInvocation holding its arguments, call
 * preInvoke to get a RequestCtx, fetch the bean instance for the context's current transaction,
 * call checkSecurity, flag the context, delegate, and call postInvoke in a finally block. Failures
 * from the bean are recorded in the context and reach the caller as RemoteException or
 * AccessException, which an outer catch passes through the RMI exception utility. The handle type
 * depends on the active RMI protocol, and the primary key is available either encoded by the home
 * or as the raw persistent name.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.Handle;

import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Inherits preInvoke, postInvoke, checkSecurity, getEJBHome and the bs field from the container's
 * remote entity base, and implements PObject next to the business interface so the persistent name
 * can be read through getPName.
 */
public class JOnASWfFormalParameter730282509Remote extends JEntityRemote implements PObject, WfFormalParameter {

	/**
	 * Passes the factory straight to the base class and keeps no reference to it in this class.
	 */
	public JOnASWfFormalParameter730282509Remote(JEntityFactory factory) throws RemoteException {
		super(factory);
	}
	public Handle getHandle() {
		// The protocol name comes from the current RMI configuration when getHandle is called, so
		// the same object can return different handle types under different configurations.
		String proto = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
		TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" + proto);
		// The comparison is exact and case-sensitive: "iiop" gives a JHandleIIOP, while any other
		// name, such as "jrmp" or "IIOP", takes the else branch.
		if (proto.equals("iiop")) {
			return new JHandleIIOP(this);
		} else {
			// Every protocol other than iiop gets a handle built from this remote object itself.
			return (Handle)new JOnASWfFormalParameter730282509Handle(this);
		}
	}
	/**
	 * Reference pattern for every business method below: preInvoke opens the request context, the
	 * bean instance is fetched for ctx.currTx, security is checked against inv, the bean method
	 * runs, and postInvoke always closes the context.
	 */
	public  String getName() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			// The invocation record is filled before preInvoke so that checkSecurity can see both
			// the bean and its arguments; a getter passes an empty argument array.
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			// preInvoke runs first because every later step reads ctx, including the transaction
			// used to look up the instance and the fields that postInvoke inspects.
			RequestCtx ctx = preInvoke(2);
			try {  
			    // The instance is looked up through the current transaction's context, so two
			    // calls in the same transaction reach the same context, and the cast assumes the
			    // container stores this bean class.
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    // checkSecurity runs after inv.bean is set and before any bean code runs, so a
			    // refused call never reaches b.getName.
			    checkSecurity(inv);
			    // bmcalled is set only after checkSecurity returns, so a call refused by security
			    // leaves the flag unset when postInvoke runs.
			    ctx.bmcalled = true;
			    java.lang.String ret = b.getName();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    // Storing the failure in ctx.sysExc before wrapping it lets postInvoke see that
			    // the bean failed. The caller receives a RemoteException whose cause is the
			    // original exception.
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    // Errors are handled the same way as runtime exceptions: they are recorded in the
			    // context and wrapped, so a remote caller never receives a raw Error from the
			    // bean.
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    // A RemoteException from the lookup or the bean is recorded and rethrown unchanged
			    // instead of being wrapped again.
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            // postInvoke runs on success and on every failure path, including the
		            // AccessException path, so the request context opened by preInvoke is always
		            // closed.
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            // Catches the AccessException or RemoteException raised inside and passes it to the
            // RMI exception utility first. If that call returns, the original exception is thrown
            // on the next line.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            // This throw also lets the method compile, because the compiler cannot tell that the
            // utility call never returns normally.
            throw _ex;
		   }



	}
	/**
	 * Returns the stored value as an Object; whether the caller receives a copy or the same object
	 * depends on the remote transport.
	 */
	public  Object getValue() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    // The lookup and cast are the same as in every getter, so a change to the instance
			    // lookup must be repeated in each method.
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			    // The result is held in a local so the return happens inside the try; the finally
			    // block still runs postInvoke before the value reaches the caller.
			    java.lang.Object ret = b.getValue();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            // Same exception route as getName: the utility gets the exception first, then it is
            // rethrown as is.
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * Read-only accessor. The interface has no matching setter, so an id can only be read through
	 * this remote object.
	 */
	public  String getId() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			    // The bean's id is returned unchanged, with no conversion in this layer.
			    java.lang.String ret = b.getId();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * Setter pattern: the argument array has one slot that holds the incoming value, so
	 * checkSecurity sees exactly what the bean will receive.
	 */
	public  void setName(String name) throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[1];
			// The name is stored before preInvoke, so a null name is recorded as a null argument
			// and passed to the bean unchanged.
			inv.arguments[0] = name;
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			     // The setter returns nothing, so success simply falls through to the finally
			     // block and postInvoke.
			     b.setName(name);
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }




	}
	/**
	 * The int parameter must be boxed to fit the Object array used by the invocation record.
	 */
	public  void setLength(int length) throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[1];
			// Boxing with new Integer always creates a new object; for example, a length of 5
			// becomes an Integer holding 5 in arguments[0] while the bean still receives the
			// primitive 5.
			inv.arguments[0] = new java.lang.Integer(length);
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			     // The bean gets the original primitive, not the boxed copy kept for the security
			     // check.
			     b.setLength(length);
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }




	}
	/**
	 * The value is an arbitrary Object and is stored in the argument array as received, whatever
	 * its type.
	 */
	public  void setValue(Object value) throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[1];
			inv.arguments[0] = value;
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			     // Any RuntimeException the bean raises for an unsuitable value is recorded in
			     // ctx.sysExc and reaches the caller wrapped in a RemoteException.
			     b.setValue(value);
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * Returns the primitive length; no boxing is needed because the return path does not go
	 * through the invocation record.
	 */
	public  int getLength() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			    // A bean failure here produces no partial result: the catch blocks throw, and
			    // postInvoke still runs.
			    int ret = b.getLength();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * Same setter pattern as setName, with the description string as the only recorded argument.
	 */
	public  void setDescription(String description) throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[1];
			inv.arguments[0] = description;
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			     // The bean is updated only after checkSecurity has accepted the invocation built
			     // above.
			     b.setDescription(description);
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }




	}
	/**
	 * Plain getter that follows the shared pattern; only the delegated bean method differs.
	 */
	public  String getDescription() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			    java.lang.String ret = b.getDescription();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * Returns the container string stored on the bean, with no conversion in this layer.
	 */
	public  String getContainer() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			    java.lang.String ret = b.getContainer();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * Returns the data type string kept by the bean; the remote layer does not check or map it.
	 */
	public  String getDataType() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			    java.lang.String ret = b.getDataType();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * Read-only here: the interface has no setIOMode, so the IO mode cannot be changed through
	 * this remote object.
	 */
	public  String getIOMode() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			    java.lang.String ret = b.getIOMode();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * Returns a primitive boolean directly from the bean, so no boxing is needed.
	 */
	public  boolean getIsArray() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			    boolean ret = b.getIsArray();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * The boolean is boxed for the invocation record the same way setLength boxes its int.
	 */
	public  void setIsArray(boolean isArray) throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[1];
			// Boolean.valueOf returns a shared Boolean instance, for example Boolean.TRUE when
			// isArray is true, while the bean still receives the primitive.
			inv.arguments[0] = java.lang.Boolean.valueOf(isArray);
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			     b.setIsArray(isArray);
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }




	}
	/**
	 * Same setter pattern, with dataType as the only recorded argument.
	 */
	public  void setDataType(String dataType) throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[1];
			inv.arguments[0] = dataType;
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			     // The string reaches the bean unchanged; any checking of allowed type names would
			     // be in the bean, not here.
			     b.setDataType(dataType);
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }




	}
	/**
	 * Getter following the shared pattern; postInvoke runs after the value has been read.
	 */
	public  String getAccessRight() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			    java.lang.String ret = b.getAccessRight();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * The access right is recorded in inv.arguments before checkSecurity, so the security check
	 * sees the proposed new value.
	 */
	public  void setAccessRight(String accessRight) throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[1];
			inv.arguments[0] = accessRight;
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			     // A RuntimeException from the bean's setter is recorded in the context and
			     // wrapped, like every other setter.
			     b.setAccessRight(accessRight);
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }




	}
	/**
	 * Returns the stored user string as the bean holds it.
	 */
	public  String getUser() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			    java.lang.String ret = b.getUser();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * Setter for the user field, with the same argument recording and security ordering as the
	 * other setters.
	 */
	public  void setUser(String user) throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[1];
			inv.arguments[0] = user;
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			     b.setUser(user);
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }




	}
	/**
	 * Returns the container type string unchanged from the bean.
	 */
	public  String getContainerType() throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			    java.lang.String ret = b.getContainerType();
			    return ret;
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * Setter for the container type, with the same argument recording and security ordering as the
	 * other setters.
	 */
	public  void setContainerType(String containerType) throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[1];
			inv.arguments[0] = containerType;
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			     // The value goes straight to the bean; any link to the container string set by
			     // setContainer is the bean's concern.
			     b.setContainerType(containerType);
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }




	}
	/**
	 * Setter for the container string, with the same argument recording and security ordering as
	 * the other setters.
	 */
	public  void setContainer(String container) throws RemoteException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[1];
			inv.arguments[0] = container;
			RequestCtx ctx = preInvoke(2);
			try {  
			    JOnASWfFormalParameter730282509Bean b = (JOnASWfFormalParameter730282509Bean) bs.getICtx(ctx.currTx, true).getInstance();
			    inv.bean = b;
			    checkSecurity(inv);
			    ctx.bmcalled = true;
			     // This is the last business setter; like the others it returns nothing and
			     // depends on the finally block for postInvoke.
			     b.setContainer(container);
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }




	}
	/**
	 * Removal works on the entity context, not on a bean method, and adds RemoveException to the
	 * signature.
	 */
	public  void remove() throws RemoteException, javax.ejb.RemoveException {
		   TraceEjb.interp.log(BasicLevel.DEBUG, "");
		   try {   
			EJBInvocation inv = new EJBInvocation();
			inv.methodPermissionSignature = "";
			inv.arguments = new java.lang.Object[0];
			RequestCtx ctx = preInvoke(2);
			try {  
			    // Unlike the business methods, security is checked before the context is fetched,
			    // and inv.bean is never set, so checkSecurity sees only the empty argument array.
			    checkSecurity(inv);
			    // The context is not converted to a bean instance here, because removal is applied
			    // through the context's own setRemoved.
			    JEntityContext b = (JEntityContext) bs.getICtx(ctx.currTx, true);
			    ctx.bmcalled = true;
			    // setRemoved runs only after bmcalled is set, so postInvoke sees the call as
			    // having reached the context.
			    b.setRemoved();
			} catch (javax.ejb.AccessLocalException e) {
			    throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
			} catch (java.lang.RuntimeException e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("RuntimeException thrown by an enterprise Bean", e);
			} catch (java.lang.Error e) {
			    ctx.sysExc = e;
			    throw new java.rmi.RemoteException("Error thrown by an enterprise Bean", e);
			} catch (java.rmi.RemoteException e) {
			    ctx.sysExc = e;
			    throw e;
			} finally {
		            postInvoke(ctx);
			} 
					}
		   catch(java.rmi.RemoteException _ex) {
            org.objectweb.carol.rmi.exception.RmiUtility.rethrowRmiException(_ex);
            throw _ex;
		   }



	}
	/**
	 * Overrides the base key so callers receive the encoded form produced by the home rather than
	 * the raw PName.
	 */
	@Override
	public Object getPrimaryKey() {
	    try {
		// The base key is cast to PName and the home to Coder. Both casts, and encode, are inside
		// the try, so a failure in any of them is turned into an EJBException.
		return ((org.objectweb.jonas_ejb.container.jorm.Coder)getEJBHome()).encode((PName) super.getPrimaryKey());
	    } catch (Exception e) {
		// The failure is logged at ERROR level before it is thrown, so a trace remains even if the
		// caller discards the exception.
		TraceEjb.interp.log(BasicLevel.ERROR,
		       "Impossible to translate the PName in Primary key", e);
		// The cause is kept in the EJBException. Since EJBException is unchecked, the method
		// declares no checked exceptions.
		throw new EJBException(
		       "Impossible to translate the PName in Primary key", e);
	    }
	}

    /**
     * Returns the same base key that getPrimaryKey encodes, but unencoded, for callers that work
     * directly with persistent names.
     */
    public PName getPName() {
	return (PName)super.getPrimaryKey();
    }

}
