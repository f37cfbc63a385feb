// Stand-in for the EJB server's logging layer (log4j wrapper), written from what the project's classes call.
package org.objectweb.util.monolog.wrapper.log4j;

import org.apache.log4j.Level;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

/**
 * Loggers handed on to log4j 1.2 loggers of the same name.
 */
public class MonologLoggerFactory implements LoggerFactory {

    public Logger getLogger(String name) {
        return new Log4jLogger(org.apache.log4j.Logger.getLogger(name));
    }

    static Level toLevel(int level) {
        if (level >= BasicLevel.FATAL) {
            return Level.FATAL;
        }
        if (level >= BasicLevel.ERROR) {
            return Level.ERROR;
        }
        if (level >= BasicLevel.WARN) {
            return Level.WARN;
        }
        if (level >= BasicLevel.INFO) {
            return Level.INFO;
        }
        return Level.DEBUG;
    }

    static class Log4jLogger implements Logger {
        private final org.apache.log4j.Logger log;

        Log4jLogger(org.apache.log4j.Logger log) {
            this.log = log;
        }

        public boolean isLoggable(int level) {
            return log.isEnabledFor(toLevel(level));
        }

        public void log(int level, Object message) {
            log.log(toLevel(level), message);
        }

        public void log(int level, Object message, Throwable t) {
            log.log(toLevel(level), message, t);
        }
    }
}
