// Stand-in for the EJB server's naming service, written from what the project's classes call.
package org.objectweb.jonas_ejb.svc;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

/**
 * The server's own naming: one in-memory table of names (homes, java:comp/env references,
 * java:/Mail, JMS objects) that `new InitialContext()` gives inside the server JVM, where the
 * server names this class as java.naming.factory.initial.
 * <p>
 * java:comp/env is one space shared by every bean; a name in it is a link to a JNDI name.
 */
public class ServerNaming implements Context, InitialContextFactory {
    public static final String ENV = "java:comp/env/";

    private static final Map<String, Object> names = new ConcurrentHashMap<String, Object>();

    /** A java:comp/env entry: the JNDI name it stands for. */
    private static final class Link {
        final String target;

        Link(String target) {
            this.target = target;
        }
    }

    public static void bindName(String name, Object obj) {
        names.put(name, obj);
    }

    /** Binds java:comp/env/refName to the object bound under jndiName. */
    public static void bindLink(String refName, String jndiName) {
        names.put(ENV + refName, new Link(jndiName));
    }

    public static void clear() {
        names.clear();
    }

    private static Object resolve(String name) {
        Object o = names.get(name);
        return o instanceof Link ? names.get(((Link) o).target) : o;
    }

    public Context getInitialContext(Hashtable environment) {
        return new ServerNaming();
    }

    public Object lookup(String name) throws NamingException {
        Object o = resolve(name);
        if (o == null) {
            throw new NameNotFoundException(name);
        }
        return o;
    }

    public Object lookup(Name name) throws NamingException {
        return lookup(name.toString());
    }

    /**
     * Unlike the javax.naming.Context contract, which throws NameAlreadyBoundException when the
     * name is already bound, this stub's bind quietly replaces the earlier object, just as rebind
     * does.
     */
    public void bind(String name, Object obj) throws NamingException {
        bindName(name, obj);
    }

    public void bind(Name name, Object obj) throws NamingException {
        bind(name.toString(), obj);
    }

    public void rebind(String name, Object obj) throws NamingException {
        bindName(name, obj);
    }

    public void rebind(Name name, Object obj) throws NamingException {
        rebind(name.toString(), obj);
    }

    public void unbind(String name) throws NamingException {
        names.remove(name);
    }

    public void unbind(Name name) throws NamingException {
        unbind(name.toString());
    }

    public void rename(Name oldName, Name newName) throws NamingException {
        throw new OperationNotSupportedException("rename");
    }

    public void rename(String oldName, String newName) throws NamingException {
        throw new OperationNotSupportedException("rename");
    }

    public NamingEnumeration list(Name name) throws NamingException {
        throw new OperationNotSupportedException("list");
    }

    public NamingEnumeration list(String name) throws NamingException {
        throw new OperationNotSupportedException("list");
    }

    public NamingEnumeration listBindings(Name name) throws NamingException {
        throw new OperationNotSupportedException("listBindings");
    }

    public NamingEnumeration listBindings(String name) throws NamingException {
        throw new OperationNotSupportedException("listBindings");
    }

    public void destroySubcontext(Name name) throws NamingException {
        throw new OperationNotSupportedException("destroySubcontext");
    }

    public void destroySubcontext(String name) throws NamingException {
        throw new OperationNotSupportedException("destroySubcontext");
    }

    public Context createSubcontext(Name name) throws NamingException {
        throw new OperationNotSupportedException("createSubcontext");
    }

    public Context createSubcontext(String name) throws NamingException {
        throw new OperationNotSupportedException("createSubcontext");
    }

    public Object lookupLink(Name name) throws NamingException {
        return lookup(name);
    }

    public Object lookupLink(String name) throws NamingException {
        return lookup(name);
    }

    public NameParser getNameParser(Name name) throws NamingException {
        throw new OperationNotSupportedException("getNameParser");
    }

    public NameParser getNameParser(String name) throws NamingException {
        throw new OperationNotSupportedException("getNameParser");
    }

    public Name composeName(Name name, Name prefix) throws NamingException {
        throw new OperationNotSupportedException("composeName");
    }

    public String composeName(String name, String prefix) throws NamingException {
        throw new OperationNotSupportedException("composeName");
    }

    /**
     * The property is dropped and null is returned, so getEnvironment stays empty; a
     * javax.naming.Context instead keeps added properties in its environment and returns the
     * property's previous value.
     */
    public Object addToEnvironment(String propName, Object propVal) {
        return null;
    }

    public Object removeFromEnvironment(String propName) {
        return null;
    }

    public Hashtable getEnvironment() {
        return new Hashtable();
    }

    public void close() {
    }

    public String getNameInNamespace() {
        return "";
    }
}
