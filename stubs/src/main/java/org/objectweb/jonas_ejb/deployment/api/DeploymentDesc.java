// Stand-in for the EJB server's deployment descriptor reader, written from what the project's classes call.
package org.objectweb.jonas_ejb.deployment.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The beans of META-INF/ejb-jar.xml completed with META-INF/jonas-ejb-jar.xml.
 */
public class DeploymentDesc {
    private final List<EntityDesc> entities = new ArrayList<EntityDesc>();
    private final List<SessionDesc> sessions = new ArrayList<SessionDesc>();
    private final List<MessageDrivenDesc> messageDrivens = new ArrayList<MessageDrivenDesc>();
    private final List<String> mailNames = new ArrayList<String>();
    private final List<String> connectionFactoryNames = new ArrayList<String>();

    public List<EntityDesc> getEntities() {
        return entities;
    }

    public List<SessionDesc> getSessions() {
        return sessions;
    }

    public List<MessageDrivenDesc> getMessageDrivens() {
        return messageDrivens;
    }

    /** JNDI names of the mail session. */
    public List<String> getMailNames() {
        return mailNames;
    }

    /** JNDI names of the JMS connection factory. */
    public List<String> getConnectionFactoryNames() {
        return connectionFactoryNames;
    }

    public static DeploymentDesc read(InputStream ejbJar, InputStream jonasEjbJar) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setValidating(false);
        dbf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        DocumentBuilder db = dbf.newDocumentBuilder();
        Document std = db.parse(ejbJar);
        Document jonas = db.parse(jonasEjbJar);

        DeploymentDesc dd = new DeploymentDesc();
        Map<String, BeanDesc> byName = new LinkedHashMap<String, BeanDesc>();
        // ejb-ref-name to ejb-link, and whether the reference is local, per bean
        Map<BeanDesc, Map<String, String[]>> links = new HashMap<BeanDesc, Map<String, String[]>>();

        for (Element beans : children(std.getDocumentElement(), "enterprise-beans")) {
            for (Element b : children(beans, null)) {
                String kind = name(b);
                BeanDesc bd;
                if (kind.equals("entity")) {
                    bd = new EntityDesc();
                    dd.entities.add((EntityDesc) bd);
                } else if (kind.equals("session")) {
                    SessionDesc sd = new SessionDesc();
                    sd.stateful = "Stateful".equalsIgnoreCase(text(b, "session-type"));
                    dd.sessions.add(sd);
                    bd = sd;
                } else if (kind.equals("message-driven")) {
                    bd = new MessageDrivenDesc();
                    dd.messageDrivens.add((MessageDrivenDesc) bd);
                } else {
                    continue;
                }
                bd.ejbName = text(b, "ejb-name");
                bd.ejbClassName = text(b, "ejb-class");
                byName.put(bd.ejbName, bd);
                Map<String, String[]> l = new LinkedHashMap<String, String[]>();
                for (Element r : children(b, "ejb-ref")) {
                    l.put(text(r, "ejb-ref-name"), new String[] {text(r, "ejb-link"), "remote"});
                }
                for (Element r : children(b, "ejb-local-ref")) {
                    l.put(text(r, "ejb-ref-name"), new String[] {text(r, "ejb-link"), "local"});
                }
                links.put(bd, l);
            }
        }

        Element root = jonas.getDocumentElement();
        for (Element b : children(root, null)) {
            String kind = name(b);
            if (kind.equals("mail-session")) {
                dd.mailNames.add(text(b, "jndi-name"));
                continue;
            }
            if (kind.equals("connection-factory")) {
                dd.connectionFactoryNames.add(text(b, "jndi-name"));
                continue;
            }
            BeanDesc bd = byName.get(text(b, "ejb-name"));
            if (bd == null) {
                continue;
            }
            bd.jndiName = text(b, "jndi-name");
            bd.jndiLocalName = text(b, "jndi-local-name");
            bd.homeClassName = text(b, "home-class");
            bd.localHomeClassName = text(b, "local-home-class");
            for (Element r : children(b, "jonas-ejb-ref")) {
                bd.ejbRefs.put(text(r, "ejb-ref-name"), text(r, "jndi-name"));
            }
            if (bd instanceof EntityDesc) {
                EntityDesc ed = (EntityDesc) bd;
                ed.beanClassName = text(b, "bean-class");
                ed.mappingClassName = text(b, "mapping-class");
                for (Element q : children(b, "query")) {
                    int n = Integer.parseInt(text(q, "number"));
                    ed.querySql.put(n, text(q, "sql"));
                    ed.queryResult.put(n, text(q, "result-ejb-name"));
                }
            } else if (bd instanceof MessageDrivenDesc) {
                ((MessageDrivenDesc) bd).destinationJndiName = text(b, "destination-jndi-name");
            }
        }

        // references with no jonas-ejb-ref: the JNDI name of the bean they link to
        for (Map.Entry<BeanDesc, Map<String, String[]>> e : links.entrySet()) {
            for (Map.Entry<String, String[]> r : e.getValue().entrySet()) {
                BeanDesc target = r.getValue()[0] == null ? null : byName.get(r.getValue()[0]);
                if (!e.getKey().ejbRefs.containsKey(r.getKey()) && target != null) {
                    String jndi = r.getValue()[1].equals("local") ? target.jndiLocalName : target.jndiName;
                    if (jndi != null) {
                        e.getKey().ejbRefs.put(r.getKey(), jndi);
                    }
                }
            }
        }
        return dd;
    }

    private static String name(Element e) {
        String n = e.getTagName();
        return n.substring(n.indexOf(':') + 1);
    }

    /** Child elements with that name (any name when null). */
    private static List<Element> children(Element parent, String tag) {
        List<Element> l = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (tag == null || name((Element) n).equals(tag))) {
                l.add((Element) n);
            }
        }
        return l;
    }

    /** Trimmed text of the first child element with that name, or null. */
    private static String text(Element parent, String tag) {
        List<Element> l = children(parent, tag);
        if (l.isEmpty()) {
            return null;
        }
        String s = l.get(0).getTextContent().trim();
        return s.length() == 0 ? null : s;
    }
}
