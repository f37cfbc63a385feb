// Stand-in for the EJB server's persistence layer (logger holder), written from what the project's classes call.
package org.objectweb.jorm.util.api;

import org.objectweb.util.monolog.api.Logger;

/**
 * An object that logs to the logger it is given.
 */
public interface Loggable {

    void setLogger(Logger logger);
}
