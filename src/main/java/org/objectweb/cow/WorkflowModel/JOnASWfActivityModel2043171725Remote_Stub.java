/*
 * Client-side proxy for the workflow-activity entity: every WfActivityModel and EJBObject method
 * is forwarded over Java RMI through the inherited RemoteRef. Each method's reflective Method is
 * looked up once in a static initializer and kept in a static field, then passed to ref.invoke
 * with the arguments (null when there are none) and a fixed long method hash. Results come back as
 * Object and are cast or unboxed to the declared type. RuntimeException and RemoteException pass
 * through unchanged, remove also lets RemoveException through, and any other checked exception is
 * wrapped in UnexpectedException.
 */
package org.objectweb.cow.WorkflowModel;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

/**
 * Its only constructor takes a RemoteRef, and it implements the same WfActivityModel interface as
 * the server object, so clients can call either through that type.
 */
public final class JOnASWfActivityModel2043171725Remote_Stub
    extends RemoteStub
    implements WfActivityModel, Remote, EJBObject
{
    /**
     * A fixed serialization id, so a stub written on one side reads back on the other as long as
     * this value matches.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * Filled once when the class loads; every getAncestor call reuses it instead of looking the
     * method up again.
     */
    private static java.lang.reflect.Method $method_getAncestor_0;

    static {
        try {
            // Looked up on the interface, not on this class, so the Method names the remote
            // interface's declaration; the empty Class array selects the no-argument form.
            $method_getAncestor_0 = org.objectweb.cow.WorkflowModel.WfActivityModel.class.getMethod("getAncestor", new java.lang.Class[] {});
        } catch (NoSuchMethodException e) {
            // A missing method aborts class initialization with NoSuchMethodError, so the stub
            // class cannot be used at all instead of failing later on a single call.
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // constructors
    public JOnASWfActivityModel2043171725Remote_Stub(RemoteRef ref) {
	super(ref);
    }

    // methods from remote interfaces

    // implementation of getAncestor()
    public String getAncestor()
	throws RemoteException
    {
	try {
	    // null stands for no arguments; the long is the method hash that RemoteRef.invoke takes to
	    // identify the operation to the server.
	    Object $result = ref.invoke(this, $method_getAncestor_0, null, -4979010767321017721L);
	    // A null result casts to null; any other non-String result would throw ClassCastException
	    // here.
	    return ((String) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    // Checked exceptions other than RemoteException are not declared by getAncestor, so they
	    // arrive wrapped in UnexpectedException, which is itself a RemoteException.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    private static java.lang.reflect.Method $method_getEJBHome_1;

    static {
        try {
            // getEJBHome, getHandle, getPrimaryKey, isIdentical and remove are resolved on
            // javax.ejb.EJBObject rather than WfActivityModel.
            $method_getEJBHome_1 = javax.ejb.EJBObject.class.getMethod("getEJBHome", new java.lang.Class[] {});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // implementation of getEJBHome()
    public EJBHome getEJBHome()
	throws RemoteException
    {
	try {
	    // The home is whatever object the server sent back, cast to EJBHome.
	    Object $result = ref.invoke(this, $method_getEJBHome_1, null, 3163754803894080547L);
	    return ((EJBHome) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    private static java.lang.reflect.Method $method_getHandle_2;

    static {
        try {
            $method_getHandle_2 = javax.ejb.EJBObject.class.getMethod("getHandle", new java.lang.Class[] {});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // implementation of getHandle()
    public Handle getHandle()
	throws RemoteException
    {
	try {
	    // The handle is produced by the server object, so its concrete type is decided there, not
	    // in this stub.
	    Object $result = ref.invoke(this, $method_getHandle_2, null, -1299374689989208114L);
	    return ((Handle) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    private static java.lang.reflect.Method $method_getKey_3;

    static {
        try {
            $method_getKey_3 = org.objectweb.cow.WorkflowModel.WfActivityModel.class.getMethod("getKey", new java.lang.Class[] {});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // implementation of getKey()
    public String getKey()
	throws RemoteException
    {
	try {
	    // Same pattern as getAncestor, with its own Method and hash.
	    Object $result = ref.invoke(this, $method_getKey_3, null, -2120189679580693355L);
	    return ((String) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    private static java.lang.reflect.Method $method_getModel_4;

    static {
        try {
            $method_getModel_4 = org.objectweb.cow.WorkflowModel.WfActivityModel.class.getMethod("getModel", new java.lang.Class[] {});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // implementation of getModel()
    public String getModel()
	throws RemoteException
    {
	try {
	    // Same pattern as getAncestor, with its own Method and hash.
	    Object $result = ref.invoke(this, $method_getModel_4, null, -3433441545378878353L);
	    return ((String) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    private static java.lang.reflect.Method $method_getPrimaryKey_5;

    static {
        try {
            $method_getPrimaryKey_5 = javax.ejb.EJBObject.class.getMethod("getPrimaryKey", new java.lang.Class[] {});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // implementation of getPrimaryKey()
    public Object getPrimaryKey()
	throws RemoteException
    {
	try {
	    // The cast to Object changes nothing; the key is returned exactly as the server produced
	    // it.
	    Object $result = ref.invoke(this, $method_getPrimaryKey_5, null, 4840115071604865751L);
	    return ((Object) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    private static java.lang.reflect.Method $method_isIdentical_6;

    static {
        try {
            $method_isIdentical_6 = javax.ejb.EJBObject.class.getMethod("isIdentical", new java.lang.Class[] {javax.ejb.EJBObject.class});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // implementation of isIdentical(EJBObject)
    public boolean isIdentical(EJBObject $param_EJBObject_1)
	throws RemoteException
    {
	try {
	    // The single EJBObject argument travels in a one-element array, so the comparison is made
	    // on the server, not locally.
	    Object $result = ref.invoke(this, $method_isIdentical_6, new java.lang.Object[] {$param_EJBObject_1}, -5909123752501984271L);
	    // The boolean comes back boxed; unboxing a null result would throw NullPointerException.
	    return ((Boolean) $result).booleanValue();
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    private static java.lang.reflect.Method $method_remove_7;

    static {
        try {
            $method_remove_7 = javax.ejb.EJBObject.class.getMethod("remove", new java.lang.Class[] {});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // implementation of remove()
    public void remove()
	throws RemoteException, RemoveException
    {
	try {
	    // void, so the invoke result is ignored.
	    ref.invoke(this, $method_remove_7, null, -5013858639939630501L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (RemoveException e) {
	    // remove declares RemoveException, so it is rethrown as is; this catch must come before
	    // the general Exception catch, since Java rejects a catch for a subtype after its
	    // supertype.
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    private static java.lang.reflect.Method $method_setAncestor_8;

    static {
        try {
            $method_setAncestor_8 = org.objectweb.cow.WorkflowModel.WfActivityModel.class.getMethod("setAncestor", new java.lang.Class[] {java.lang.String.class});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // implementation of setAncestor(String)
    public void setAncestor(String $param_String_1)
	throws RemoteException
    {
	try {
	    // The new value is sent as a one-element array, so setAncestor(null) sends {null}.
	    ref.invoke(this, $method_setAncestor_8, new java.lang.Object[] {$param_String_1}, 5848345610403800003L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    private static java.lang.reflect.Method $method_setModel_9;

    static {
        try {
            $method_setModel_9 = org.objectweb.cow.WorkflowModel.WfActivityModel.class.getMethod("setModel", new java.lang.Class[] {java.lang.String.class});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError(
                "stub class initialization failed");
        }
    }

    // implementation of setModel(String)
    public void setModel(String $param_String_1)
	throws RemoteException
    {
	try {
	    // Same as setAncestor, but with setModel's Method and hash.
	    ref.invoke(this, $method_setModel_9, new java.lang.Object[] {$param_String_1}, -3319963862823817473L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }
}
