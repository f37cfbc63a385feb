/*
 * Client-side RMI stub for the iterator home: each call is forwarded through the RemoteRef given
 * at construction, naming its target by a reflected Method. The static initializer resolves the
 * five Method objects once, when the class loads, from EJBHome and WfProcessIteratorHome. Each
 * method casts the remote result to its declared type. It rethrows runtime, remote and declared
 * EJB exceptions unchanged and wraps any other checked exception in UnexpectedException.
 */
package org.objectweb.cow.WorkflowModel;

import java.lang.reflect.Method;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.EJBHome;

import org.omg.WorkflowModel.WfProcessIterator;

/**
 * RMI client stub for a WfProcessIteratorHome remote object.
 **/
public final class JOnASWfProcessIterator_1188548115Home_Stub
    extends RemoteStub
    implements WfProcessIteratorHome, Remote, EJBHome
{
    private static final long serialVersionUID = 2;
    
    private static Method $method_getEJBMetaData_0;
    private static Method $method_getHomeHandle_1;
    private static Method $method_remove_2;
    private static Method $method_remove_3;
    private static Method $method_create_4;

    // Classes looked up lazily by the static initializer
    static Class homeClass;
    /**
     * Class references are cached in these fields, starting as null, so the initializer loads each
     * name once through the ternaries below.
     */
    static Class stringClass;
    static Class ejbHomeClass;
    static Class objectClass;
    static Class handleClass;

    static {
        try {
            // The first lookup fills ejbHomeClass, and the next three reuse it instead of loading
            // javax.ejb.EJBHome again.
            $method_getEJBMetaData_0 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getEJBMetaData", new Class[] {});
            $method_getHomeHandle_1 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("getHomeHandle", new Class[] {});
            $method_remove_2 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove", new Class[] { ((objectClass != null ? objectClass : (objectClass = classForName("java.lang.Object")))) });
            $method_remove_3 = (ejbHomeClass != null ? ejbHomeClass : (ejbHomeClass = classForName("javax.ejb.EJBHome"))).getMethod("remove", new Class[] { ((handleClass != null ? handleClass : (handleClass = classForName("javax.ejb.Handle")))) });

            // create is looked up on WfProcessIteratorHome with a single String parameter,
            // matching create(String iter_id) below.
            $method_create_4 = (homeClass != null ? homeClass : (homeClass = classForName("org.objectweb.cow.WorkflowModel.WfProcessIteratorHome"))).getMethod("create", new Class[] { stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")) });
	} catch (NoSuchMethodException e) {
            // If any named method is absent, class initialization fails with NoSuchMethodError, so
            // the stub cannot be used at all.
            throw new NoSuchMethodError(
                "stub class initialization failed");
	}
    }
    
    // Constructors
    
    public JOnASWfProcessIterator_1188548115Home_Stub(RemoteRef ref) {
	super(ref);
    }
    
    static Class classForName(String className) {
        try {
            // A missing class becomes NoClassDefFoundError, an unchecked Error, because a static
            // initializer cannot throw checked exceptions.
            return Class.forName(className);
        }
        catch(ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }        
    }

    // Method implementations

    public WfProcessIterator create(String iter_id)
    throws RemoteException, javax.ejb.CreateException {

	try {
            
            // The arguments go as an array in declared order, and the long is the method-hash
            // parameter of RemoteRef.invoke.
            Object $result = ref.invoke(this, $method_create_4, new Object[] {iter_id}, 6253706512521280256L);
            return (WfProcessIterator) $result;
            
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
        } catch (javax.ejb.CreateException e) {
	    throw e;
	} catch (Exception e) {
	    // Checked exceptions that create does not declare reach the caller wrapped in
	    // UnexpectedException.
	    throw new UnexpectedException("undeclared checked exception", e);
	}
        
    }

    public javax.ejb.EJBMetaData getEJBMetaData()
	throws RemoteException {
	try {
	    // Calls without parameters pass null as the argument array.
	    Object $result = ref.invoke(this, $method_getEJBMetaData_0, null, 6217030353865232067L);
	    return ((javax.ejb.EJBMetaData)$result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public javax.ejb.HomeHandle getHomeHandle()
	throws RemoteException {
	try {
	    Object $result = ref.invoke(this, $method_getHomeHandle_1, null, -8748260460775500658L);
            return ((javax.ejb.HomeHandle)$result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}       
    }

    public void remove(Object pkey)
        throws RemoteException, javax.ejb.RemoveException {
	try {
            // The two remove overloads share a name on the remote side and are told apart by their
            // Method objects, resolved with Object or Handle as parameter type.
            ref.invoke(this, $method_remove_2, new Object[] {pkey}, 4460578865329725433L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (javax.ejb.RemoveException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    public void remove(javax.ejb.Handle handle)
	throws RemoteException, javax.ejb.RemoveException {
	try {
            ref.invoke(this, $method_remove_3, new Object[] {handle}, 1121126102706750000L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (RemoteException e) {
	    throw e;
	} catch (javax.ejb.RemoveException e) {
	    throw e;
	} catch (Exception e) {
	    throw new UnexpectedException("undeclared checked exception", e);
	}
    }

    
}
