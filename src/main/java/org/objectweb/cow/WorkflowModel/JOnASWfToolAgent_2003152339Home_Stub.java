/*
 * Client-side proxy for WfToolAgentHome over Java RMI. Each of its six methods sends its arguments
 * through the RemoteRef given to the constructor, together with a reflected Method and a fixed
 * long that RemoteRef.invoke uses to name the remote method. Results are cast to the declared
 * return type. Runtime, remote and declared checked exceptions pass through unchanged, while any
 * other checked exception is wrapped in UnexpectedException.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.FinderException;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

public final class JOnASWfToolAgent_2003152339Home_Stub
	extends RemoteStub
	implements WfToolAgentHome, Remote, EJBHome
{

	/**
	 * A fixed serialVersionUID gives serialized stubs a stable stream identity, since RemoteStub
	 * is Serializable.
	 */
	private static final long serialVersionUID = 2;

	/**
	 * These Method fields are resolved once in the static block below and shared by every stub
	 * instance.
	 */
	private static java.lang.reflect.Method $method_create_0;

	private static java.lang.reflect.Method $method_findByPrimaryKey_1;

	private static java.lang.reflect.Method $method_getEJBMetaData_2;

	private static java.lang.reflect.Method $method_getHomeHandle_3;

	private static java.lang.reflect.Method $method_remove_4;

	private static java.lang.reflect.Method $method_remove_5;

	static {
		// create and findByPrimaryKey are looked up on WfToolAgentHome, and the other four on
		// EJBHome, where they are declared. The two remove overloads differ only in parameter
		// type.
		try {
			$method_create_0 =
				WfToolAgentHome.class.getMethod(
					"create",
					new java.lang.Class[] {
					java.lang.String.class,
						java.lang.String.class,
						java.lang.String.class,
						java.lang.String.class });
			$method_findByPrimaryKey_1 =
				WfToolAgentHome.class.getMethod(
					"findByPrimaryKey",
					new java.lang.Class[] { java.lang.String.class });
			$method_getEJBMetaData_2 =
				javax.ejb.EJBHome.class.getMethod(
					"getEJBMetaData",
					new java.lang.Class[] {
				});
			$method_getHomeHandle_3 =
				javax.ejb.EJBHome.class.getMethod(
					"getHomeHandle",
					new java.lang.Class[] {
				});
			$method_remove_4 =
				javax.ejb.EJBHome.class.getMethod("remove", new java.lang.Class[] { java.lang.Object.class });
			$method_remove_5 =
				javax.ejb.EJBHome.class.getMethod("remove", new java.lang.Class[] { javax.ejb.Handle.class });
		} catch (java.lang.NoSuchMethodException $noSuchMethodException) {
			// If any lookup fails, class initialization fails with NoSuchMethodError, so no stub
			// of this class can be built.
			throw new java.lang.NoSuchMethodError(
				"stub class initialization " + "failed");
		}
	}

	// constructor
	public JOnASWfToolAgent_2003152339Home_Stub(RemoteRef ref) {
		// Every call goes through the RemoteRef held by RemoteStub as ref.
		super(ref);
	}

	// methods from remote interfaces

	// implementation of create(String, String, String, String)
	public WfToolAgent create(
		String $param_String_1,
		String $param_String_2,
		String $param_String_3,
		String $param_String_4)
		throws RemoteException, CreateException {
		try {
			// The four Strings are sent in declaration order, and the long identifies this method
			// to the receiving side.
			Object $result =
				ref.invoke(
					this,
					$method_create_0,
					new java.lang.Object[] {
						$param_String_1,
						$param_String_2,
						$param_String_3,
						$param_String_4},
					-1013075969215048407L);
			return ((WfToolAgent) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (CreateException e) {
			throw e;
		} catch (Exception e) {
			// Only exceptions not caught above arrive here, so checked exceptions the interface
			// does not declare become UnexpectedException.
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of findByPrimaryKey(String)
	public WfToolAgent findByPrimaryKey(String $param_String_1)
		throws RemoteException, FinderException {
		try {
			Object $result =
				ref.invoke(
					this,
					$method_findByPrimaryKey_1,
					new java.lang.Object[] { $param_String_1 },
					5222117770904452912L);
			return ((WfToolAgent) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (FinderException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of getEJBMetaData()
	public javax.ejb.EJBMetaData getEJBMetaData() throws RemoteException {
		try {
			// Methods without parameters pass null as the argument array.
			Object $result =
				ref.invoke(
					this,
					$method_getEJBMetaData_2,
					null,
					6217030353865232067L);
			return ((javax.ejb.EJBMetaData) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of getHomeHandle()
	public javax.ejb.HomeHandle getHomeHandle() throws RemoteException {
		try {
			Object $result =
				ref.invoke(
					this,
					$method_getHomeHandle_3,
					null,
					-8748260460775500658L);
			return ((javax.ejb.HomeHandle) $result);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of remove(Object)
	public void remove(Object $param_Object_1)
		throws RemoteException, RemoveException {
		try {
			// remove returns nothing, so the result of invoke is discarded.
			ref.invoke(
				this,
				$method_remove_4,
				new java.lang.Object[] { $param_Object_1 },
				4460578865329725433L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (RemoveException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

	// implementation of remove(Handle)
	public void remove(Handle $param_Handle_1)
		throws RemoteException, RemoveException {
		try {
			// This call has the same shape as remove(Object), but it carries the Handle overload's
			// own Method and long, so the receiving side can tell the two apart.
			ref.invoke(
				this,
				$method_remove_5,
				new java.lang.Object[] { $param_Handle_1 },
				1121126102706750000L);
		} catch (RuntimeException e) {
			throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (RemoveException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException("undeclared checked exception", e);
		}
	}

}
