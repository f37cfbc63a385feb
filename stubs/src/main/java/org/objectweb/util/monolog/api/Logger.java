// Stand-in for the EJB server's logging layer (logger), written from what the project's classes call.
package org.objectweb.util.monolog.api;

/**
 * A named logger; levels are the BasicLevel values.
 */
public interface Logger {
    boolean isLoggable(int level);

    void log(int level, Object message);

    void log(int level, Object message, Throwable t);
}
