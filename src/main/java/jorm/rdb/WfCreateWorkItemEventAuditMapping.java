/*
 * Maps objects of class jorm.WfCreateWorkItemEventAudit onto the single relational table
 * WfCreateWorkItemEventAudit, through an RDB mapper and its adapter. A binder must be set first,
 * because the PType is stored on it. init then declares twelve columns, builds the read, extent
 * and prefetched-extent SQL strings from the adapter, and marks the class defined.
 * getPNameIterator runs one of the extent queries over a JDBC connection taken from the context
 * and hands the result set to the companion result iterator, which calls decode to turn the
 * identifier column into a PName. When asked for, subclass extents are chained behind that
 * iterator.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
import java.util.Iterator;

import org.objectweb.jonas_ejb.container.jorm.RdbFactory;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PClassMappingCtrl;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.lib.MultiplePNameIterator;
import org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException;
import org.objectweb.jorm.mapper.rdb.lib.PClassMappingDecoder;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ExpressionException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

/**
 * Implements PClassMappingDecoder as well as the class-mapping contract, so the result iterator
 * can call decode on this object to build each PName.
 */
public class WfCreateWorkItemEventAuditMapping extends RdbFactory implements
        PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {

    protected static final String MAPPER_NAME = "rdb";
    protected static final String PROJECT_NAME = "jonas";
    protected static final String activity_key_NAME = "activity_key";
    protected static final String activity_name_NAME = "activity_name";
    protected static final String event_type_NAME = "event_type";
    protected static final String idSource_NAME = "idSource";
    protected static final String idWfCreateWorkItemEventAudit_NAME = "idWfCreateWorkItemEventAudit";
    protected static final String process_key_NAME = "process_key";
    protected static final String process_mgr_name_NAME = "process_mgr_name";
    protected static final String process_mgr_version_NAME = "process_mgr_version";
    protected static final String process_name_NAME = "process_name";
    protected static final String task_id_NAME = "task_id";
    protected static final String time_NAME = "time";
    protected static final String user_id_NAME = "user_id";
    /**
     * Empty, so the PType created in init has no parents and getSuperClassNames returns an empty
     * array.
     */
    private static final String[][] SUPER_TYPES = new String[][] {
                                                                  };
    protected static final String JORM_CLASS_NAME = "jorm.WfCreateWorkItemEventAudit";
    /**
     * Holds the PType as well as decoding names. getPType and setPType dereference it, so
     * setPBinder must run before init.
     */
    private PBinder binder;
    private PNameCoder classPNC;
    private org.objectweb.jorm.metainfo.api.Class moc;
    private PMapper mapper;
    /**
     * Mappings of the direct subtypes, filled lazily by getPNameIterator and rebuilt whenever the
     * subtype count changes.
     */
    private PClassMapping[] subPCMs = null;

    public Logger logger;

    public LoggerFactory loggerFactory;

    public RdbAdapter adapter;


    /**
     * Throws on every call: the class has no generic-class names, and every gen-class or
     * reference-field coder accessor in this class throws the same way.
     */
    public void setPNameCoder(PNameCoder classPNC)
            throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException(
                                                "This class is not a gen class");
    }

    public void setPNameCoder(String field, PNameCoder pc)
            throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException(
                                                "This class does'nt contain field reference: "
                                                        + field);
    }

    public void setGenClassMapping(PClassMapping pcm)
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
                                                "This class is not a gen class");
    }

    public void setGenClassMapping(String field, PClassMapping pcm)
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
                                                "This class does not contain references to generic class");
    }

    /**
     * Ignores the name; getProjectName returns the fixed PROJECT_NAME regardless.
     */
    public void setProjectName(String name){
    }

    /**
     * Must run once, after setPBinder. A mapper that is not a PMapperRdb fails at the cast inside
     * the try block and is reported as a mapping initialization error.
     */
    public void init(PMappingCallback mapper, MetaObject moc)
            throws PException {
        if ((logger != null) && (logger.isLoggable(BasicLevel.DEBUG))) {
            logger.log(BasicLevel.DEBUG, "");
        }
        this.mapper = mapper;
        this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;
        // Registers the type with no super types. setPType stores it on the binder, so a null
        // binder fails here.
        PType pType = this.mapper.getPTypeSpace().createPType(
                JORM_CLASS_NAME, SUPER_TYPES);
        setPType(pType);

        try {
            // The adapter supplies both the SQL column types and the query text, so nothing after
            // this can work without it and its absence is reported at once.
            adapter = ((PMapperRdb) this.mapper).getRdbAdapter();
            if (adapter == null) {
                throw new PException("No rdb adapter found on the mapper: "
                        + this.mapper);
            }
            this.mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);
            RdbPMappingStructuresManager pmsm = (RdbPMappingStructuresManager) 
                    this.mapper.getPMappingStructuresManager();
            // Each column gets the adapter's SQL type for its JORM type: string for all except
            // _time, which is long. The identifier column is the only one passing true to
            // getSqlType's second argument and to the two following addTableColumn flags.
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_idSource", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_activity_name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_process_key", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_process_name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_idWfCreateWorkItemEventAudit", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1), true, true, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_activity_key", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_time", adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_task_id", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_process_mgr_name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_event_type", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_process_mgr_version", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateWorkItemEventAudit", "_user_id", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
        } catch (Exception e) {
            // Adapter errors and any other exception here abort init before the query building
            // below.
            if (e instanceof RdbAdapterException) {
                throw new PException(e, "Column type computing error: ");
            }
            throw new PException(e, "Mapping initialization error: ");
        }

        // The three query builders use adapter, which is assigned only in the try block above, so
        // they must come after it.
        computeReadQuery();

        try {
            computeExtentQuery();
        } catch (ExpressionException e) {
            throw new PException(e);
        }

        computePrefetchedExtentQuery();

        // Reported last, once the columns and queries exist.
        classDefined();

    }

    protected void classDefined() throws PException {
        mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
    }

    public PMapper getPMapper() {
        return mapper;
    }

    public PBinder getPBinder() {
        return binder;
    }

    public PNameCoder getClassPNameCoder() {
        return classPNC;
    }

    public PNameCoder getPNameCoder()
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
                                                "This class is not a gen class");
    }

    public PNameCoder getPNameCoder(String fieldName)
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
                                                "This class does'nt contain field reference "
                                                        + fieldName);
    }

    public String getClassName() {
        return JORM_CLASS_NAME;
    }

    public PClassMapping getGenClassMapping()
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
                                                "This class is not a gen class");
    }

    public PClassMapping getGenClassMapping(String field)
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
                                                "This class does not contain references to generic class");
    }

    /**
     * Prefix match: a mapper name such as "rdb.sub" conforms, while one not starting with "rdb"
     * does not.
     */
    public boolean isConform(String mapperName) {
        return mapperName.startsWith(MAPPER_NAME);
    }

    public String getProjectName() {
        return PROJECT_NAME;
    }

    public MetaObject getMetaInfo() {
        return moc;
    }

    public String[][] getSuperClassNames() {
        return SUPER_TYPES;
    }

    public void setPBinder(PBinder pb) {
        binder = pb;
    }

    public void setClassPNameCoder(PNameCoder pc) throws PException {
        classPNC = pc;
    }

    /**
     * Returns a fresh binding on each call, initialised against this mapping.
     */
    public PBinding createPBinding() throws PException {
        if ((logger != null) && (logger.isLoggable(BasicLevel.DEBUG))) {
            logger.log(BasicLevel.DEBUG, "");
        }
        PBinding b = new WfCreateWorkItemEventAuditBinding();
        b.init(this);
        return b;
    }

    /**
     * Plain iteration: no subclasses, no prefetching, no prefetch context.
     */
    public Iterator getPNameIterator(Object context)
            throws PException {
        return getPNameIterator(context, false, false, null);
    }

    /**
     * The context must be something RdbConnectionWrapper can narrow to a JDBC Connection. The
     * statement and its result set pass to the returned iterator, which closes them when the rows
     * run out or on close. SQL and Medor failures while preparing or executing become
     * PExceptionIO.
     */
    public PNameIterator getPNameIterator(Object context,
                                          boolean subclasses, boolean prefetch, Object pcontext)
            throws PException {
        PNameIterator pi = null;
        PreparedStatement ps = null;

        Connection connection = RdbConnectionWrapper.narrow2SQL(context);

        try {
            ps = connection.prepareStatement(prefetch?prefetchedExtentQuery:extentQuery);
            // 13 is where the identifier sits in the prefetched query, which repeats
            // _idWfCreateWorkItemEventAudit as column 13 after the twelve fields. The iterator
            // ignores this value when not prefetching and uses column 1, since the extent query
            // selects only the identifier.
            pi = new WfCreateWorkItemEventAuditResultIterator(pcontext, ps, ps.executeQuery(), binder, prefetch, logger, 13, this);
        } catch (SQLException e) {
            throw new PExceptionIO(
                                   e,
                                   "SQL problem while computing the PName Iterator: class <WfCreateWorkItemEventAudit>.");
        } catch (MedorException e) {
            throw new PExceptionIO(
                                   e,
                                   "Medor problem while initializing the PName Iterator: class <WfCreateWorkItemEventAudit>.");
        }
        if (!subclasses) {
            return pi;
        }

        PType pType = getPType();
        if (pType == null) {
            throw new PException(
                                 "No PType defined for the PClassMapping of the class"
                                         + JORM_CLASS_NAME);
        }

        PType[] subTypes = pType.getDirectSubTypes();
        if ((subTypes == null) || (subTypes.length == 0)) {
            return pi;
        }

        // Looked up once and cached, then rebuilt only if the number of direct subtypes differs
        // from the cached array, for example 2 cached against 3 now.
        if ((subPCMs == null) || (subPCMs.length != subTypes.length)) {
            PMapper m = getPMapper();
            subPCMs = new PClassMapping[subTypes.length];
            for (int i = 0; i < subTypes.length; i++) {
                subPCMs[i] = m.lookup(subTypes[i].getJormName());
            }
        }

        // An empty own extent is left out, so the combined iterator starts on the subclass
        // extents.
        return (pi.hasNext()) ? new MultiplePNameIterator(subPCMs,
                                                          pi, context, prefetch, pcontext) : new MultiplePNameIterator(subPCMs,
                                                                                                                       context, prefetch, pcontext);
    }

    /**
     * No reference fields, so there is nothing to configure.
     */
    public void configureRefFields(ReferenceConfigurator rc)
            throws PException, UnsupportedOperationException {
    }

    /**
     * Both accessors delegate to the binder; the PType lives there, not in this mapping.
     */
    public PType getPType() {
        return binder.getPType();
    }

    public void setPType(PType pt) {
        binder.setPType(pt);
    }

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public void setLoggerFactory(LoggerFactory loggerFactory) {
        this.loggerFactory = loggerFactory;
    }

    public Logger getLogger() {
        return this.logger;
    }

    public LoggerFactory getLoggerFactory() {
        return this.loggerFactory;
    }

    /**
     * Filled by init through the compute methods below; null until then.
     */
    public String readQuery = null;
    public String prefetchedExtentQuery = null;
    public String extentQuery = null;
    
    /**
     * A fresh JoinedTable per query: every query reads the one table with nothing joined to it.
     */
    private JoinedTable getJoinedTable() {
        JoinedTable jt = new JoinedTable("WfCreateWorkItemEventAudit");
        return jt;
    }

    /**
     * Builds the single-row read: all twelve columns in name order, filtered by one ? parameter
     * for the identifier, with the row range 0 to Integer.MAX_VALUE.
     */
    public void computeReadQuery() {
        String sel_param = "" +
                "WfCreateWorkItemEventAudit._activity_key, " +
                "WfCreateWorkItemEventAudit._activity_name, " +
                "WfCreateWorkItemEventAudit._event_type, " +
                "WfCreateWorkItemEventAudit._idSource, " +
                "WfCreateWorkItemEventAudit._idWfCreateWorkItemEventAudit, " +
                "WfCreateWorkItemEventAudit._process_key, " +
                "WfCreateWorkItemEventAudit._process_mgr_name, " +
                "WfCreateWorkItemEventAudit._process_mgr_version, " +
                "WfCreateWorkItemEventAudit._process_name, " +
                "WfCreateWorkItemEventAudit._task_id, " +
                "WfCreateWorkItemEventAudit._time, " +
                "WfCreateWorkItemEventAudit._user_id";
        readQuery = adapter.getQuery(sel_param, Collections.singletonList(getJoinedTable()), "WfCreateWorkItemEventAudit._idWfCreateWorkItemEventAudit = ?", 0, Integer.MAX_VALUE);
    }
    
    /**
     * Selects only identifiers and has no where clause, so it lists the whole extent. init wraps
     * the declared ExpressionException in a PException.
     */
    public void computeExtentQuery() throws ExpressionException {
        String sel_param = "WfCreateWorkItemEventAudit._idWfCreateWorkItemEventAudit";
        extentQuery = adapter.getQuery(sel_param, Collections.singletonList(getJoinedTable()), null, 0, Integer.MAX_VALUE);
    }

    /**
     * Holds the same twelve columns as the read query, plus the identifier again as column 13, the
     * index getPNameIterator passes when prefetching. Keep that argument in step if columns are
     * added or reordered.
     */
    public void computePrefetchedExtentQuery() {
        String sel_param = "" +
        "WfCreateWorkItemEventAudit._activity_key, " +
        "WfCreateWorkItemEventAudit._activity_name, " +
        "WfCreateWorkItemEventAudit._event_type, " +
        "WfCreateWorkItemEventAudit._idSource, " +
        "WfCreateWorkItemEventAudit._idWfCreateWorkItemEventAudit, " +
        "WfCreateWorkItemEventAudit._process_key, " +
        "WfCreateWorkItemEventAudit._process_mgr_name, " +
        "WfCreateWorkItemEventAudit._process_mgr_version, " +
        "WfCreateWorkItemEventAudit._process_name, " +
        "WfCreateWorkItemEventAudit._task_id, " +
        "WfCreateWorkItemEventAudit._time, " +
        "WfCreateWorkItemEventAudit._user_id, " +
        "WfCreateWorkItemEventAudit._idWfCreateWorkItemEventAudit";
        prefetchedExtentQuery = adapter.getQuery(sel_param, Collections.singletonList(getJoinedTable()), null, 0, Integer.MAX_VALUE);
    }

    /**
     * Reads the string at index through the adapter and lets the binder turn it into a PName.
     * index is 13 for prefetched result sets and 1 for plain extent ones, and context is not used.
     */
    public PName decode(final ResultSet rs, final int index, Object context) throws IOException, SQLException, PException {
        return binder.decodeString(adapter.getString(rs, index, null));
    }

}
