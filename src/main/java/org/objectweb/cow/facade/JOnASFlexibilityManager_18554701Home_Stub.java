/*
 * Client-side RMI stub for the flexibility manager home interface: every home call is forwarded
 * through the inherited RemoteRef `ref` together with a reflective Method that is looked up once,
 * when the class initializes. The static block fills the Method fields and uses the Class fields
 * as a cache, so each interface class is loaded at most once. Any lookup failure becomes a linkage
 * error, so a broken stub fails while the class loads rather than on its first call. Each public
 * method invokes the remote side, casts or discards the result, and narrows exceptions to the
 * types its signature declares.
 */
package org.objectweb.cow.facade;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

public final class JOnASFlexibilityManager_18554701Home_Stub
    extends RemoteStub 
    implements FlexibilityManagerHome, Remote, EJBHome 
{
    /**
     * The serial version is set explicitly, so Java serialization compares this number instead of
     * one computed from the class shape.
     */
    private static final long serialVersionUID = 2;

    /**
     * The Method fields are filled once in the static block and shared by all stub instances. They
     * are non-null by the time any call runs, because a failed lookup aborts class initialization.
     */
    static private Method createMethod;
    static private Method getEJBMetaDataMethod;
    static private Method getHomeHandleMethod;
    static private Method removeByObjectMethod;
    static private Method removeByHandleMethod;

    // lazily loaded classes used to look up the remote methods
    static Class flexibilityManagerHomeClass;
    static Class ejbHomeClass;
    static Class objectClass;
    static Class handleClass;

    static {
        try {
            // Each lookup reuses the cached Class when it is set; otherwise it loads the class and
            // stores it in the field.
            createMethod = ((flexibilityManagerHomeClass != null ? flexibilityManagerHomeClass : (flexibilityManagerHomeClass = 
				loadClass ("org.objectweb.cow.facade.FlexibilityManagerHome"))).getMethod ("create", 
				new Class [] {}));
	    // javax.ejb.EJBHome is loaded by this lookup, and the cached Class is reused by the three
	    // EJBHome lookups that follow.
	    getEJBMetaDataMethod = ((ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = 
				loadClass ("javax.ejb.EJBHome"))).getMethod ("getEJBMetaData", 
				new Class [] {}));
	    getHomeHandleMethod = ((ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = 
				loadClass ("javax.ejb.EJBHome"))).getMethod ("getHomeHandle", 
				new Class [] {}));
	    // The two remove overloads are told apart only by their parameter type arrays: Object
	    // here, Handle below.
	    removeByObjectMethod = ((ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = 
				loadClass ("javax.ejb.EJBHome"))).getMethod ("remove", 
				new Class [] { (objectClass != null ? objectClass : (objectClass = 
				loadClass ("java.lang.Object"))) }));
	    removeByHandleMethod = ((ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = 
				loadClass ("javax.ejb.EJBHome"))).getMethod ("remove", 
				new Class [] { (handleClass != null ? handleClass : (handleClass = 
				loadClass ("javax.ejb.Handle"))) }));
        } catch (NoSuchMethodException e) {
            // An Error escapes a static initializer without being wrapped, so class loading fails
            // here, and any later use of the class sees NoClassDefFoundError.
            throw new NoSuchMethodError ("stub class initialization failed");
        }    
    }

    // constructors
    public JOnASFlexibilityManager_18554701Home_Stub (RemoteRef ref) {
		super (ref);
    }

    /**
     * Converts ClassNotFoundException into the unchecked NoClassDefFoundError and keeps its
     * message, so the static block needs no checked-exception handling for class loading.
     */
    static Class loadClass (String className) {
	try {
	    return Class.forName (className);
        } catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError (e.getMessage());
	}
    }

    public FlexibilityManager create ()
	throws RemoteException, CreateException {
		try {
	    // The argument array is null because create takes no parameters; the long constant goes to
	    // RemoteRef.invoke unchanged.
	    Object $result = ref.invoke (this, createMethod, null, 4248645373062465082L);
	    return ((FlexibilityManager) $result);
		} catch (RuntimeException e) {
	    throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (CreateException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException ("undeclared checked exception", e);
		}
    }

    public EJBMetaData getEJBMetaData ()
	throws RemoteException {
			try {
	    Object $result = ref.invoke (this, getEJBMetaDataMethod, null, 6217030353865232067L);
	    return ((EJBMetaData) $result);
		} catch (RuntimeException e) {
	    throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException ("undeclared checked exception", e);
		}
    }

    public HomeHandle getHomeHandle ()
	throws RemoteException {
			try {
	    Object $result = ref.invoke (this, getHomeHandleMethod, null, -8748260460775500658L);
	    return ((HomeHandle) $result);
		} catch (RuntimeException e) {
	    throw e;
		} catch (RemoteException e) {
			throw e;
		} catch (Exception e) {
			throw new UnexpectedException ("undeclared checked exception", e);
		}
    }

    public void remove (Object $param_Object_1)
	throws RemoteException, RemoveException {
			try {
	    // The result is ignored because remove returns void; the argument travels as the only
	    // element of the parameter array.
	    Object $result = ref.invoke (this, removeByObjectMethod, new java.lang.Object[] { $param_Object_1 }, 4460578865329725433L);
			} catch (RuntimeException e) {
	    throw e;
			} catch (RemoteException e) {
				throw e;
			} catch (RemoveException e) {
				throw e;
			} catch (Exception e) {
				throw new UnexpectedException ("undeclared checked exception", e);
			}
    }

    public void remove (Handle $param_Handle_1)
	throws RemoteException, RemoveException {
			try {
	    // Works like the Object overload, except that the Handle-typed Method is the one passed to
	    // invoke.
	    Object $result = ref.invoke (this, removeByHandleMethod, new java.lang.Object[] { $param_Handle_1 }, 1121126102706750000L);
			} catch (RuntimeException e) {
	    throw e;
			} catch (RemoteException e) {
				throw e;
			} catch (RemoveException e) {
				throw e;
			} catch (Exception e) {
				throw new UnexpectedException ("undeclared checked exception", e);
			}
    }
}
