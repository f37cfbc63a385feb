// Stand-in for the EJB server itself (deployer and start), written from what the project's classes call.
package org.objectweb.jonas_ejb.svc;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CountDownLatch;

import javax.ejb.MessageDrivenBean;
import javax.jms.Connection;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.naming.Context;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQTopic;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.objectweb.carol.rmi.jrmp.JrmpPortableRemoteObject;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JMessageDrivenContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JStatefulFactory;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.jorm.RdbFactory;
import org.objectweb.jonas_ejb.deployment.api.BeanDesc;
import org.objectweb.jonas_ejb.deployment.api.DeploymentDesc;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.deployment.api.MessageDrivenDesc;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;

/**
 * The stand-in EJB server: deploys the beans of META-INF/ejb-jar.xml and
 * META-INF/jonas-ejb-jar.xml and serves them until stopped.
 * <p>
 * Settings (system properties for main, the given Properties for start):
 * cow.jdbc.url (default jdbc:h2:./cow-db/cow), cow.rmi.port (RMI registry, default 1199),
 * cow.jms.url (the broker's connector, default tcp://localhost:61616; a vm: URL opens none),
 * cow.smtp.host (default localhost), cow.smtp.port (default 25), cow.jnp.port (the JNP naming
 * service of COWTimerPublisher, default 1099), cow.log.level (log4j level when no log4j
 * configuration is given, default WARN).
 */
public class Server {
    private static final Logger log = Logger.getLogger(Server.class);

    private final Properties settings;
    private final CountDownLatch stopped = new CountDownLatch(1);
    private final List<Remote> exported = new ArrayList<Remote>();
    private PMapperRdb mapper;
    private Registry registry;
    private BrokerService broker;
    private Connection jms;
    private org.jnp.server.Main jnp;
    private int deployed = 0;

    private Server(Properties settings) {
        this.settings = settings;
    }

    public static void main(String[] args) throws Exception {
        final Server server = start(System.getProperties());
        Runtime.getRuntime().addShutdownHook(new Thread() {
            public void run() {
                server.stop();
            }
        });
        server.stopped.await();
    }

    /**
     * Deploys every bean and starts serving; main does the same with the system properties.
     */
    public static Server start(Properties settings) throws Exception {
        Server server = new Server(settings);
        try {
            server.deploy();
        } catch (Exception e) {
            server.stop();
            throw e;
        }
        return server;
    }

    private String setting(String name, String def) {
        String v = settings.getProperty(name);
        return v == null ? def : v;
    }

    private void deploy() throws Exception {
        if (!Logger.getRootLogger().getAllAppenders().hasMoreElements()) {
            BasicConfigurator.configure();
            Logger.getRootLogger().setLevel(Level.toLevel(setting("cow.log.level", "WARN")));
        }
        JrmpPortableRemoteObject.install();
        if (System.getProperty(Context.INITIAL_CONTEXT_FACTORY) == null) {
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, ServerNaming.class.getName());
        }

        ClassLoader cl = Thread.currentThread().getContextClassLoader();
        DeploymentDesc dd;
        try (InputStream std = cl.getResourceAsStream("META-INF/ejb-jar.xml");
             InputStream jonas = cl.getResourceAsStream("META-INF/jonas-ejb-jar.xml")) {
            if (std == null || jonas == null) {
                throw new IllegalStateException("META-INF/ejb-jar.xml or META-INF/jonas-ejb-jar.xml not found");
            }
            dd = DeploymentDesc.read(std, jonas);
        }

        // persistence, then the entity beans (each mapping is its bean's factory)
        mapper = new PMapperRdb(setting("cow.jdbc.url", "jdbc:h2:./cow-db/cow"));
        mapper.start();
        List<JEntityFactory> entities = new ArrayList<JEntityFactory>();
        for (EntityDesc ed : dd.getEntities()) {
            try {
                JEntityFactory f = (JEntityFactory) Class.forName(ed.getMappingClassName())
                    .getDeclaredConstructor().newInstance();
                f.init(ed);
                ((RdbFactory) f).setMapper(mapper);
                entities.add(f);
            } catch (Exception | LinkageError e) {
                log.warn("entity bean " + ed.getEjbName() + " not deployed: " + e, e);
            }
        }
        mapper.configureAll();

        List<JSessionFactory> sessions = new ArrayList<JSessionFactory>();
        for (SessionDesc sd : dd.getSessions()) {
            try {
                JSessionFactory f = sd.isStateful() ? new JStatefulFactory() : new JStatelessFactory();
                f.init(sd);
                sessions.add(f);
            } catch (Exception | LinkageError e) {
                log.warn("session bean " + sd.getEjbName() + " not deployed: " + e, e);
            }
        }

        // names: the server's own naming, and the remote homes in the RMI registry
        int port = Integer.parseInt(setting("cow.rmi.port", "1199"));
        registry = LocateRegistry.createRegistry(port);
        for (JEntityFactory f : entities) {
            bind(f.getEntityDesc().getJndiName(), f.getHome());
            if (f.getEntityDesc().getJndiLocalName() != null && f.getLocalHome() != null) {
                ServerNaming.bindName(f.getEntityDesc().getJndiLocalName(), f.getLocalHome());
            }
        }
        for (JSessionFactory f : sessions) {
            bind(f.getSessionDesc().getJndiName(), f.getHome());
        }
        List<BeanDesc> all = new ArrayList<BeanDesc>(dd.getEntities());
        all.addAll(dd.getSessions());
        all.addAll(dd.getMessageDrivens());
        for (BeanDesc bd : all) {
            for (Map.Entry<String, String> ref : bd.getEjbRefs().entrySet()) {
                ServerNaming.bindLink(ref.getKey(), ref.getValue());
            }
        }

        // mail
        Properties mail = new Properties();
        mail.setProperty("mail.transport.protocol", "smtp");
        mail.setProperty("mail.smtp.host", setting("cow.smtp.host", "localhost"));
        mail.setProperty("mail.smtp.port", setting("cow.smtp.port", "25"));
        javax.mail.Session mailSession = javax.mail.Session.getInstance(mail);
        for (String name : dd.getMailNames()) {
            ServerNaming.bindName(name, mailSession);
        }

        // messaging: an embedded broker, its topics, and the message-driven beans
        broker = new BrokerService();
        broker.setBrokerName("cow");
        broker.setPersistent(false);
        broker.setUseJmx(false);
        broker.setUseShutdownHook(false);
        String jmsUrl = setting("cow.jms.url", "tcp://localhost:61616");
        if (!jmsUrl.startsWith("vm:")) {
            broker.addConnector(jmsUrl);
        }
        broker.start();
        ActiveMQConnectionFactory cf = new ActiveMQConnectionFactory("vm://cow?create=false");
        cf.setTrustAllPackages(true);
        for (String name : dd.getConnectionFactoryNames()) {
            ServerNaming.bindName(name, cf);
        }
        jms = cf.createConnection();
        int mdbs = 0;
        for (MessageDrivenDesc md : dd.getMessageDrivens()) {
            try {
                listen(md);
                mdbs++;
            } catch (Exception | LinkageError e) {
                log.warn("message-driven bean " + md.getEjbName() + " not deployed: " + e, e);
            }
        }
        jms.start();
        serveJnp(jmsUrl.startsWith("vm:") ? cf : new ActiveMQConnectionFactory(jmsUrl), dd);

        deployed = entities.size() + sessions.size() + mdbs;
        int total = dd.getEntities().size() + dd.getSessions().size() + dd.getMessageDrivens().size();
        System.out.println("Server ready: " + deployed + " beans deployed (of " + total
            + "), RMI registry on port " + port);
    }

    /** Exports a remote home and binds it in the server's naming and in the RMI registry. */
    private void bind(String name, Remote home) throws Exception {
        if (home == null) {
            return;
        }
        UnicastRemoteObject.exportObject(home, 0);
        exported.add(home);
        if (name != null) {
            ServerNaming.bindName(name, home);
            registry.rebind(name, home);
        }
    }

    /** Hands the messages of the bean's topic to one instance of it, one request at a time. */
    private void listen(MessageDrivenDesc md) throws Exception {
        String dest = md.getDestinationJndiName();
        ActiveMQTopic topic = new ActiveMQTopic(dest.substring(dest.lastIndexOf('/') + 1));
        ServerNaming.bindName(dest, topic);
        final Object bean = Class.forName(md.getEjbClassName()).getDeclaredConstructor().newInstance();
        ((MessageDrivenBean) bean).setMessageDrivenContext(new JMessageDrivenContext());
        try {
            bean.getClass().getMethod("ejbCreate").invoke(bean);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
        Session session = jms.createSession(false, Session.AUTO_ACKNOWLEDGE);
        final String name = md.getEjbName();
        session.createConsumer(topic).setMessageListener(new MessageListener() {
            public void onMessage(Message message) {
                RequestCtx rc = RequestCtx.begin();
                try {
                    ((MessageListener) bean).onMessage(message);
                } catch (RuntimeException | Error e) {
                    log.error(name + ".onMessage failed", e);
                } finally {
                    try {
                        RequestCtx.end(rc);
                    } catch (RuntimeException e) {
                        log.error(name + ": storing failed", e);
                    }
                }
            }
        });
    }

    /**
     * Serves the connection factory and the message-driven beans' topics to clients of the JNP naming
     * service (COWTimerPublisher) at the port of cow.jnp.port; the server runs on without it when
     * that port is taken.
     */
    private void serveJnp(ActiveMQConnectionFactory cf, DeploymentDesc dd) {
        try {
            final org.jnp.server.NamingServer names = new org.jnp.server.NamingServer();
            org.jnp.interfaces.NamingParser parser = new org.jnp.interfaces.NamingParser();
            for (String name : dd.getConnectionFactoryNames()) {
                names.bind(parser.parse(name), cf, cf.getClass().getName());
            }
            for (MessageDrivenDesc md : dd.getMessageDrivens()) {
                javax.naming.Name name = parser.parse(md.getDestinationJndiName());
                for (int i = 1; i < name.size(); i++) {
                    try {
                        names.createSubcontext(name.getPrefix(i));
                    } catch (javax.naming.NameAlreadyBoundException e) {
                        // made for an earlier topic
                    }
                }
                names.rebind(name, new ActiveMQTopic(name.get(name.size() - 1)), ActiveMQTopic.class.getName());
            }
            jnp = new org.jnp.server.Main();
            jnp.setNamingInfo(new org.jnp.server.NamingBean() {
                public org.jnp.interfaces.Naming getNamingInstance() {
                    return names;
                }
            });
            jnp.setPort(Integer.parseInt(setting("cow.jnp.port", "1099")));
            jnp.start();
        } catch (Exception | LinkageError e) {
            log.warn("JNP naming service not started: " + e);
            jnp = null;
        }
    }

    public int getDeployedCount() {
        return deployed;
    }

    /** Stops serving and forgets what was deployed. */
    public synchronized void stop() {
        if (stopped.getCount() == 0) {
            return;
        }
        try {
            if (jnp != null) {
                jnp.stop();
            }
            if (jms != null) {
                jms.close();
            }
            if (broker != null) {
                broker.stop();
                broker.waitUntilStopped();
            }
        } catch (Exception e) {
            log.warn("stopping messaging: " + e);
        }
        for (Remote r : exported) {
            try {
                UnicastRemoteObject.unexportObject(r, true);
            } catch (Exception e) {
                // already gone
            }
        }
        if (registry != null) {
            try {
                UnicastRemoteObject.unexportObject(registry, true);
            } catch (Exception e) {
                // already gone
            }
        }
        if (mapper != null) {
            try {
                mapper.close();
            } catch (Exception e) {
                log.warn("closing the database: " + e);
            }
        }
        ServerNaming.clear();
        JEntityFactory.undeployAll();
        stopped.countDown();
    }
}
