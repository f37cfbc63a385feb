// Stand-in for the EJB server's logging layer (logger factory), written from what the project's classes call.
package org.objectweb.util.monolog.api;

/**
 * Gives the logger of a name.
 */
public interface LoggerFactory {
    Logger getLogger(String name);
}
