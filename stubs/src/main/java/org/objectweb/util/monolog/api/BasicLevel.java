// Stand-in for the EJB server's logging layer (levels), written from what the project's classes call.
package org.objectweb.util.monolog.api;

/**
 * Logging levels, as int values comparable to log4j's.
 */
public class BasicLevel {
    public static final int DEBUG = 10000;
    public static final int INFO = 20000;
    public static final int WARN = 30000;
    public static final int ERROR = 40000;
    public static final int FATAL = 50000;
}
