/*
 * Client-side RMI stub that forwards each SenderMail and EJBObject call through the RemoteRef
 * given to its constructor. The static initializer resolves one reflective Method per remote
 * operation, caching the Class objects it loads in static fields. Each method passes its Method,
 * its arguments and a fixed hash to ref.invoke, then casts the result. Runtime and remote
 * exceptions pass through unchanged, while any other checked exception is wrapped in
 * UnexpectedException.
 */
package org.objectweb.cow.mail;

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
 * Stub for JOnAS
 */
public final class JOnASSenderMail_1154807773Remote_Stub extends RemoteStub
    implements org.objectweb.cow.mail.SenderMail, Remote, EJBObject {


    /**
     * Method handles resolved once in the static initializer and shared by all instances; each is
     * passed to RemoteRef.invoke to name the operation being called.
     */
    private static Method $method_getEJBHome_0;
    private static Method $method_getHandle_1;
    private static Method $method_getPrimaryKey_2;
    private static Method $method_isIdentical_3;
    private static Method $method_remove_4;
    private static Method $method_sendMail_5;
    /**
     * Class objects loaded lazily by loadClass the first time an initializer expression needs
     * them, so each class name is looked up at most once.
     */
    static Class ejbObjectClass;
    static Class senderMailClass;
    static Class stringClass;

    static {
        // A missing method becomes NoSuchMethodError and a missing class becomes
        // NoClassDefFoundError from loadClass, so class initialization fails and the stub cannot
        // be used.
        try {
            $method_getEJBHome_0 = (
                (ejbObjectClass != null) ? ejbObjectClass : (
                    ejbObjectClass = loadClass("javax.ejb.EJBObject")
                )
            ).getMethod("getEJBHome");
            $method_getHandle_1 = (
                (ejbObjectClass != null) ? ejbObjectClass : (
                    ejbObjectClass = loadClass("javax.ejb.EJBObject")
                )
            ).getMethod("getHandle");
            $method_getPrimaryKey_2 = (
                (ejbObjectClass != null) ? ejbObjectClass : (
                    ejbObjectClass = loadClass("javax.ejb.EJBObject")
                )
            ).getMethod("getPrimaryKey");
            // isIdentical takes an EJBObject argument, so the same cached class serves as both the
            // declaring type and the parameter type.
            $method_isIdentical_3 = (
                (ejbObjectClass != null) ? ejbObjectClass : (
                    ejbObjectClass = loadClass("javax.ejb.EJBObject")
                )
            ).getMethod(
                    "isIdentical",
                    new Class[]{
                        (ejbObjectClass != null) ? ejbObjectClass : (
                            ejbObjectClass = loadClass("javax.ejb.EJBObject")
                        )
                    });
            $method_remove_4 = (
                (ejbObjectClass != null) ? ejbObjectClass : (
                    ejbObjectClass = loadClass("javax.ejb.EJBObject")
                )
            ).getMethod("remove");
            // sendMail is looked up on SenderMail with two String parameters, matching the
            // (String, String) signature of the method below.
            $method_sendMail_5 = (
                (senderMailClass != null) ? senderMailClass : (
                    senderMailClass = loadClass("org.objectweb.cow.mail.SenderMail")
                )
            ).getMethod(
                    "sendMail",
                    new Class[]{
                        (stringClass != null) ? stringClass : (
                            stringClass = loadClass("java.lang.String")
                        ),
                        (stringClass != null) ? stringClass : (
                            stringClass = loadClass("java.lang.String")
                        )
                    });
        } catch (NoSuchMethodException nosuchmethodexception) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public JOnASSenderMail_1154807773Remote_Stub(RemoteRef remoteref) {
      super(remoteref);
    }

    // methods from remote interfaces

    // Implementation of EJBObject(EJBObject)
    public EJBHome getEJBHome() throws RemoteException {
        try {
            // A null argument array stands for a call with no parameters; the long is the method
            // hash the remote side uses to select the operation.
            Object _result = ref.invoke(this, $method_getEJBHome_0, (Object[]) (Object[]) null, 3163754803894080547L);
            return (EJBHome) (EJBHome)_result;
        } catch (RuntimeException e) {
            // Runtime and RemoteException are rethrown as they are because callers may already
            // expect them; the last catch wraps any other checked exception that invoke declares.
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Handle getHandle() throws RemoteException {
        try {
            Object _result = ref.invoke(this, $method_getHandle_1, (Object[]) (Object[]) null, -1299374689989208114L);
            return (Handle) (Handle)_result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public Object getPrimaryKey() throws RemoteException {
        try {
            Object _result = ref.invoke(this, $method_getPrimaryKey_2, (Object[]) (Object[]) null, 4840115071604865751L);
            return (Object) _result;
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public boolean isIdentical(EJBObject ejbobject) throws RemoteException {
        try {
            Object _result = ref.invoke(this, $method_isIdentical_3, new Object[]{ejbobject}, -5909123752501984271L);
            // The remote boolean result arrives boxed as a Boolean and is unboxed here.
            return ((Boolean) _result).booleanValue();
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    public void remove() throws RemoteException, RemoveException {
        try {
            // The result is ignored since remove is void.
            ref.invoke(this, $method_remove_4, (Object[]) (Object[]) null, -5013858639939630501L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (RemoveException e) {
            // RemoveException is declared by EJBObject.remove, so it reaches the caller as is
            // instead of being wrapped.
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // Implementation of SenderMail(SenderMail)
    public void sendMail(String s, String s1) throws RemoteException {
        try {
            // Both strings are sent in declaration order: recipient first, then body.
            ref.invoke(this, $method_sendMail_5, new Object[]{s,s1}, -2644380389189609676L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch(Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    // serialVersionUID
    private static final long serialVersionUID = 2;

    // load a class by name (used by the static initializer)
    static Class loadClass(String s) {
            // ClassNotFoundException is turned into NoClassDefFoundError, an Error, because a
            // static initializer cannot throw checked exceptions.
            try {
                return Class.forName(s);
            } catch (ClassNotFoundException classnotfoundexception) {
                throw new NoClassDefFoundError(classnotfoundexception.getMessage());
            }
    }
}
