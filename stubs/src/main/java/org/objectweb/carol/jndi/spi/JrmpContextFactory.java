// Stand-in for the EJB server's RMI glue (client naming), written from what the project's classes call.
package org.objectweb.carol.jndi.spi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.naming.spi.InitialContextFactory;

import org.objectweb.carol.rmi.jrmp.JrmpPortableRemoteObject;

/**
 * For a client in another JVM: the server's RMI registry as a JNDI context (provider URL
 * rmi://host:port, default rmi://localhost:${cow.rmi.port}), with javax.rmi.PortableRemoteObject
 * set to work over JRMP.
 */
public class JrmpContextFactory implements InitialContextFactory {

    public Context getInitialContext(Hashtable environment) throws NamingException {
        JrmpPortableRemoteObject.install();
        Hashtable env = environment == null ? new Hashtable() : (Hashtable) environment.clone();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.rmi.registry.RegistryContextFactory");
        if (env.get(Context.PROVIDER_URL) == null) {
            env.put(Context.PROVIDER_URL, "rmi://localhost:" + System.getProperty("cow.rmi.port", "1199"));
        }
        return new InitialContext(env);
    }
}
