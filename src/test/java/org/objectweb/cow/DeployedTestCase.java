package org.objectweb.cow;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.objectweb.jonas_ejb.svc.Server;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Deploys the application once per test JVM, as the start does, on an in-memory database, with a
 * GreenMail SMTP server behind java:/Mail; tests reach it as a remote client over RMI.
 */
public abstract class DeployedTestCase {

    protected static Server server;
    protected static GreenMail mail;
    private static Context client;

    @BeforeClass
    public static void deploy() throws Exception {
        if (server != null) {
            return;
        }
        mail = new GreenMail(new ServerSetup(freePort(), "localhost", ServerSetup.PROTOCOL_SMTP));
        mail.start();
        Properties settings = new Properties();
        settings.setProperty("cow.jdbc.url", "jdbc:h2:mem:cow;DB_CLOSE_DELAY=-1");
        settings.setProperty("cow.rmi.port", String.valueOf(freePort()));
        settings.setProperty("cow.jms.url", "vm://cow");
        settings.setProperty("cow.smtp.host", "localhost");
        settings.setProperty("cow.smtp.port", String.valueOf(mail.getSmtp().getPort()));
        server = Server.start(settings);
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.objectweb.carol.jndi.spi.JrmpContextFactory");
        env.put(Context.PROVIDER_URL, "rmi://localhost:" + settings.getProperty("cow.rmi.port"));
        client = new InitialContext(env);
    }

    /** A remote home as a client of the back end gets it. */
    protected static <T> T home(String jndiName, Class<T> type) throws Exception {
        return type.cast(PortableRemoteObject.narrow(client.lookup(jndiName), type));
    }

    /** The XPDL example of the README, with its ids prefixed so that each test imports its own. */
    protected static String exampleXpdl(String prefix) throws Exception {
        try (InputStream in = DeployedTestCase.class.getResourceAsStream("/example.xpdl")) {
            String xpdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return xpdl.replaceAll("(Id|From|To)=\"(Article|Write|Review|Publish|T1|T2)\"", "$1=\"" + prefix + "$2\"");
        }
    }

    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
