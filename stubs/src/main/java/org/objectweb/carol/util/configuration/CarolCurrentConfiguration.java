// Stand-in for the EJB server's RMI glue (protocol configuration), written from what the project's classes call.
package org.objectweb.carol.util.configuration;

/**
 * The one protocol of the stand-in server is JRMP.
 */
public class CarolCurrentConfiguration {
    private static final CarolCurrentConfiguration CURRENT = new CarolCurrentConfiguration();

    public static CarolCurrentConfiguration getCurrent() {
        return CURRENT;
    }

    public String getCurrentRMIName() {
        return "jrmp";
    }
}
