// Stand-in for the EJB server's deployment descriptor classes (common part), written from what the project's classes call.
package org.objectweb.jonas_ejb.deployment.api;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What the two deployment descriptors say about one bean.
 */
public class BeanDesc {
    String ejbName;
    String ejbClassName;
    String jndiName;
    String jndiLocalName;
    String homeClassName;
    String localHomeClassName;
    /** ejb-ref-name to JNDI name, for java:comp/env. */
    final Map<String, String> ejbRefs = new LinkedHashMap<String, String>();

    public String getEjbName() {
        return ejbName;
    }

    /** The bean class of ejb-jar.xml. */
    public String getEjbClassName() {
        return ejbClassName;
    }

    /** JNDI name of the remote home, or null. */
    public String getJndiName() {
        return jndiName;
    }

    /** JNDI name of the local home, or null. */
    public String getJndiLocalName() {
        return jndiLocalName;
    }

    public String getHomeClassName() {
        return homeClassName;
    }

    public String getLocalHomeClassName() {
        return localHomeClassName;
    }

    /** ejb-ref-name (as in java:comp/env/ejb-ref-name) to the JNDI name it stands for. */
    public Map<String, String> getEjbRefs() {
        return ejbRefs;
    }
}
