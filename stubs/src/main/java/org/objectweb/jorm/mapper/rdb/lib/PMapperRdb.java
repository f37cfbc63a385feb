// Stand-in for the EJB server's persistence layer (mapper over JDBC), written from what the project's classes call.
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PClassMappingCtrl;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassMapping;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;

/**
 * The mapper of one JDBC database (H2 here): holds the class mappings by JORM class name and
 * the one connection, in autocommit, that every request uses.
 *
 * Deployment: new PMapperRdb(url), start(), RdbFactory.setMapper(mapper) for each entity
 * bean's mapping, then configureAll().
 */
public class PMapperRdb implements PMappingCallback {

    private final String url;
    private Connection connection;
    private final Map mappings = new LinkedHashMap();
    /** "jormClassName/fieldName" -> the gen class of that collection field. */
    private final Map genClasses = new HashMap();
    private final RdbAdapter adapter = new RdbAdapter();
    private final PTypeSpace typeSpace = new PTypeSpace();
    private final RdbPMappingStructuresManager structures = new RdbPMappingStructuresManager();
    private final Logger logger = new MonologLoggerFactory().getLogger("org.objectweb.jorm");

    public PMapperRdb(String jdbcUrl) {
        this.url = jdbcUrl;
    }

    /** Opens the connection. */
    public synchronized void start() throws PException {
        try {
            connection = DriverManager.getConnection(url);
            connection.setAutoCommit(true);
        } catch (SQLException e) {
            throw new PExceptionIO(e, "Cannot connect to " + url);
        }
    }

    public synchronized void close() throws PException {
        try {
            if (connection != null) {
                connection.close();
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e, "Cannot close the connection to " + url);
        } finally {
            connection = null;
        }
    }

    public synchronized Connection getConnection() throws PException {
        if (connection == null) {
            throw new PExceptionIO("The mapper of " + url + " is not started");
        }
        return connection;
    }

    /** Registers a class mapping under its JORM class name. */
    public synchronized void map(PClassMapping pcm) {
        mappings.put(pcm.getClassName(), pcm);
    }

    public synchronized PClassMapping lookup(String jormClassName) {
        return (PClassMapping) mappings.get(jormClassName);
    }

    public RdbAdapter getRdbAdapter() {
        return adapter;
    }

    public PTypeSpace getPTypeSpace() {
        return typeSpace;
    }

    public RdbPMappingStructuresManager getPMappingStructuresManager() {
        return structures;
    }

    public PrefetchCache getPrefetchCache() {
        return null;
    }

    /**
     * Once every mapping is registered: gives each its reference coders and gen classes, its
     * logger, runs its init (which declares its columns), then creates the missing tables.
     */
    public synchronized void configureAll() throws PException {
        PClassMapping.ReferenceConfigurator rc = new Configurator();
        for (Iterator it = mappings.values().iterator(); it.hasNext();) {
            ((PClassMappingCtrl) it.next()).configureRefFields(rc);
        }
        for (Iterator it = mappings.values().iterator(); it.hasNext();) {
            ((Loggable) it.next()).setLogger(logger);
        }
        for (Iterator it = mappings.values().iterator(); it.hasNext();) {
            ((PClassMapping) it.next()).init(this, null);
        }
        try {
            structures.createTables(getConnection());
        } catch (SQLException e) {
            throw new PExceptionIO(e, "Cannot create the tables");
        }
    }

    private RdbGenClassMapping genClass(String className, String fieldName) {
        String key = className + "/" + fieldName;
        RdbGenClassMapping gcm = (RdbGenClassMapping) genClasses.get(key);
        if (gcm == null) {
            gcm = new RdbGenClassMapping(key);
            genClasses.put(key, gcm);
        }
        return gcm;
    }

    /**
     * A reference to a class is coded by that class's binder; a collection is coded by its gen
     * class, which names it after its owner.
     */
    private class Configurator implements PClassMapping.ReferenceConfigurator {

        public PNameCoder getPNameCoder(String className, String fieldName, String referencedClass)
            throws PException {
            PClassMapping target = lookup(referencedClass);
            if (target == null) {
                throw new PException("No mapping of " + referencedClass + ", referenced by "
                                     + className + "." + fieldName);
            }
            return target.getPBinder();
        }

        public PNameCoder getPNameCoder(String className, String fieldName, String[] collectionTypes) {
            return genClass(className, fieldName);
        }

        public PClassMapping getGenClassMapping(String className, String fieldName,
                                                String[] collectionTypes, String elemClass) {
            RdbGenClassMapping gcm = genClass(className, fieldName);
            gcm.setElemClassName(elemClass);
            return gcm;
        }
    }
}
