package org.objectweb.cow;

import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.junit.BeforeClass;
import org.objectweb.cow.WorkflowModel.WfProcessMgrHome;
import org.objectweb.cow.WorkflowModel.WfRequesterHome;
import org.objectweb.cow.facade.ModelManagerHome;
import org.objectweb.cow.facade.ProcessManager;
import org.objectweb.cow.facade.ProcessManagerHome;
import org.objectweb.cow.facade.ResourceManagerHome;
import org.objectweb.cow.facade.XPDLImporterHome;
import org.objectweb.jonas_ejb.svc.Server;
import org.omg.WorkflowModel.WfProcessMgr;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

/**
 * Deploys the application once per test JVM, as the start does, on an in-memory database, with a
 * GreenMail SMTP server behind java:/Mail; tests reach it as a remote client over RMI.
 */
public abstract class DeployedTestCase {

    /**
     * These are static so that a single deployment serves every test class in the JVM.
     */
    protected static Server server;
    protected static GreenMail mail;
    private static Context client;

    @BeforeClass
    public static void deploy() throws Exception {
        // @BeforeClass runs once per test class, and this guard skips every run after the first.
        if (server != null) {
            return;
        }
        // A free port avoids clashing with a mail server already on the default SMTP port.
        mail = new GreenMail(new ServerSetup(freePort(), "localhost", ServerSetup.PROTOCOL_SMTP));
        mail.start();
        Properties settings = new Properties();
        // DB_CLOSE_DELAY=-1 keeps the in-memory database alive while no connection is open.
        // storedDuration reaches the same database by the same name.
        settings.setProperty("cow.jdbc.url", "jdbc:h2:mem:cow;DB_CLOSE_DELAY=-1");
        settings.setProperty("cow.rmi.port", String.valueOf(freePort()));
        settings.setProperty("cow.jms.url", "vm://cow");
        settings.setProperty("cow.smtp.host", "localhost");
        settings.setProperty("cow.smtp.port", String.valueOf(mail.getSmtp().getPort()));
        server = Server.start(settings);
        Hashtable env = new Hashtable();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "org.objectweb.carol.jndi.spi.JrmpContextFactory");
        // The client connects on the RMI port that the server was started with.
        env.put(Context.PROVIDER_URL, "rmi://localhost:" + settings.getProperty("cow.rmi.port"));
        client = new InitialContext(env);
    }

    /** A remote home as a client of the back end gets it. */
    protected static <T> T home(String jndiName, Class<T> type) throws Exception {
        // narrow is the portable way to cast a remote stub, instead of a plain Java cast.
        return type.cast(PortableRemoteObject.narrow(client.lookup(jndiName), type));
    }

    /** The XPDL example of the README, with its ids prefixed so that each test imports its own. */
    protected static String exampleXpdl(String prefix) throws Exception {
        try (InputStream in = DeployedTestCase.class.getResourceAsStream("/example.xpdl")) {
            String xpdl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Only these whole attribute values get the prefix: with prefix "AJa", Id="T1" becomes
            // Id="AJaT1". START and END are left as they are.
            return xpdl.replaceAll("(Id|From|To)=\"(Article|Write|Review|Publish|T1|T2)\"", "$1=\"" + prefix + "$2\"");
        }
    }

    /**
     * Imports {@code xpdl}, the example under prefix p, as model p+"Article", with instance model p+"Article"
     * in which user {@code writer}, also made a resource, plays role writer; gives the model's process manager.
     */
    protected static WfProcessMgr importArticle(String p, String xpdl, String writer) throws Exception {
        home("xpdlImporterHome", XPDLImporterHome.class).create().importXPDL(xpdl, p + "Article");
        home("modelManagerHome", ModelManagerHome.class).create().addInstanceModel(p + "Article", "<WorkflowInstance><GeneralParticipantAssignment>"
                + "<Participant Id=\"writer\"><RealPerformer>" + writer + "</RealPerformer></Participant></GeneralParticipantAssignment></WorkflowInstance>");
        // The writer is also made a resource of type USER, so work items can be assigned to it.
        home("resourceManagerHome", ResourceManagerHome.class).create().createResource(writer, "USER", writer);
        // Takes the first manager found under that name; each test imports under its own prefix,
        // so one is expected.
        return (WfProcessMgr) home("wfProcessMgrHome", WfProcessMgrHome.class).findByName(p + "Article").iterator().next();
    }

    /** Creates requester p+"Init", and for it an instance of the manager on instance model p+"Article", started; gives its id. */
    protected static String startProcess(String p, WfProcessMgr mgr) throws Exception {
        home("wfRequesterHome", WfRequesterHome.class).create(p + "Init");
        ProcessManager processes = home("processManagerHome", ProcessManagerHome.class).create();
        // true is passed as create_process's root flag; the instance runs on instance model
        // p+"Article".
        String process = processes.createProcessInstance((String) mgr.getPrimaryKey(), p + "Article", p + "Init", true);
        assertTrue(processes.startProcessInstance(process));
        return process;
    }

    /** The duration stored for the row of {@code table} (WfProcess, WfTask, ...) whose id is {@code id}. */
    protected static long storedDuration(String table, String id) throws Exception {
        // The table name is put into the SQL twice: for WfProcess, the query reads _duration WHERE
        // _idWfProcess = ?.
        try (java.sql.Connection db = java.sql.DriverManager.getConnection("jdbc:h2:mem:cow");
             java.sql.PreparedStatement query = db.prepareStatement("SELECT _duration FROM " + table + " WHERE _id" + table + " = ?")) {
            query.setString(1, id);
            java.sql.ResultSet row = query.executeQuery();
            assertTrue(row.next());
            return row.getLong(1);
        }
    }

    /**
     * Port 0 lets the system choose a port. The socket is closed before returning, so the port can
     * then be bound.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
