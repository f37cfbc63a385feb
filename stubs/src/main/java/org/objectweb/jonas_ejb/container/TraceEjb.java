// Stand-in for the EJB server's container traces, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;

/**
 * The container's loggers: calls (interp), relations (coherence) and failures (logger).
 */
public class TraceEjb {
    public static final Logger interp;
    public static final Logger coherence;
    public static final Logger logger;

    static {
        MonologLoggerFactory lf = new MonologLoggerFactory();
        interp = lf.getLogger("org.objectweb.jonas_ejb.container.interp");
        coherence = lf.getLogger("org.objectweb.jonas_ejb.container.coherence");
        logger = lf.getLogger("org.objectweb.jonas_ejb.container");
    }
}
