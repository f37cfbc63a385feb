/*
 * Maps the persistent class jorm.WfCreateActivityEventAudit onto the single table
 * WfCreateActivityEventAudit for an rdb mapper. init stores the mapper and meta-object, registers
 * the class PType through the binder, gets the RdbAdapter and declares twelve columns with
 * adapter-computed SQL types. It then builds the read, extent and prefetched extent SQL strings
 * and reports the class as defined. getPNameIterator runs one of the extent queries and wraps its
 * ResultSet in WfCreateActivityEventAuditResultIterator, which calls back decode to turn each
 * identifier column into a PName; the binder must be set with setPBinder before init, since the
 * PType is kept in the binder.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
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
 * The class has no generic-class or reference fields, so every name-coder and gen-class setter and
 * getter below throws UnsupportedOperationException, and configureRefFields does nothing.
 */
public class WfCreateActivityEventAuditMapping
      extends RdbFactory
      implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {

  /**
   * Mapper's name.
   */
  protected final static String MAPPER_NAME = "rdb";
  /**
   * Returned by getProjectName whatever was passed to setProjectName, which discards its argument.
   */
  protected final static String PROJECT_NAME = "jonas";


  /**
   * Attribute names of the class; each table column declared in init is the same name with a
   * leading underscore, for example time maps to _time.
   */
  protected static final String
    activity_key_NAME = "activity_key",
    activity_mgr_name_NAME = "activity_mgr_name",
    activity_mgr_version_NAME = "activity_mgr_version",
    activity_name_NAME = "activity_name",
    event_type_NAME = "event_type",
    idSource_NAME = "idSource",
    idWfCreateActivityEventAudit_NAME = "idWfCreateActivityEventAudit",
    process_key_NAME = "process_key",
    process_mgr_name_NAME = "process_mgr_name",
    process_mgr_version_NAME = "process_mgr_version",
    process_name_NAME = "process_name",
    time_NAME = "time";

  /**
   * Empty, so the created PType has no super types and getSuperClassNames returns an empty array.
   */
  private static final String[][] SUPER_TYPES = new String[][] {

  };
  protected static final String JORM_CLASS_NAME = "jorm.WfCreateActivityEventAudit";

  /**
   * Holds the class PType: getPType and setPType only delegate here, so init fails if this is
   * still null.
   */
  private PBinder binder;
  private PNameCoder classPNC;
  private org.objectweb.jorm.metainfo.api.Class moc;
  private PMapper mapper;
  /**
   * Cache of the mappings of direct subtypes, built lazily by getPNameIterator and rebuilt when
   * the number of direct subtypes differs from the cached length.
   */
  private PClassMapping[] subPCMs = null;

  // ------------------------------------------------------------------
  // Code de contrôle
  // ------------------------------------------------------------------

  public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  public void setPNameCoder(String fieldName, PNameCoder pnc) throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldName);
  }
  public void setGenClassMapping(PClassMapping pClassMapping) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  public void setGenClassMapping(String fieldName, PClassMapping pClassMapping) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }

  public void setProjectName(String name) {
  }

  /**
   * Needs the binder already set; the adapter has to be assigned before the three compute methods
   * run, because each builds its SQL through adapter.getQuery.
   */
  public void init(PMappingCallback mapper,
                   MetaObject moc)
      throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    // These casts require the callback to be a PMapper and the meta-object a metainfo Class; the
    // later cast to PMapperRdb further requires a relational mapper.
    this.mapper = (PMapper) mapper;
    this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;
    // Creates the type
    setPType(this.mapper.getPTypeSpace().createPType("jorm.WfCreateActivityEventAudit", SUPER_TYPES));
    try {
      adapter = ((PMapperRdb) this.mapper).getRdbAdapter();
      if (adapter == null) {
        throw new PException("No rdb adapter found on the mapper: " + this.mapper);
      }
      // The class is declared to the structures manager before any of its columns are added, and
      // classDefined closes the declaration at the end of init.
      this.mapper.getPMappingStructuresManager().declareClass("jorm.WfCreateActivityEventAudit");
      RdbPMappingStructuresManager pMappingStructuresManager = (RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager();
      // Adds all tables'columns to the metadata.
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_idSource", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      // Every column except the identifier is registered with the same flags; only _time uses the
      // LONG type code, the others are strings.
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_activity_name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_process_key", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_process_name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_activity_mgr_version", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_activity_key", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_time", adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), false, false, true);
      // The identifier column, the one the read query filters on and the extent query lists, is
      // the only column registered with true for the second getSqlType argument and for the two
      // boolean addTableColumn arguments that follow the type.
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_idWfCreateActivityEventAudit", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1), true, true, true);
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_process_mgr_name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_event_type", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_process_mgr_version", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pMappingStructuresManager.addTableColumn(
          "jorm.WfCreateActivityEventAudit", "WfCreateActivityEventAudit", "_activity_mgr_name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
    } catch (Exception e) {
      // Adapter type errors and any other failure end initialisation, so the query computations
      // below never run on a partial state.
      if (e instanceof RdbAdapterException) {
        throw new PException(e, "Column type computing error: ");
      }
      throw new PException(e, "Mapping initialization error: ");
    }
    // Reached only after the adapter has been checked to be non-null.
    computeReadQuery();
    try {
      computeExtentQuery();
    } catch (ExpressionException e) {
      throw new PException(e);
    } computePrefetchedExtentQuery();
    classDefined();
  }

  protected void classDefined()
      throws PException {
    // Tells the mapper that the class is defined
    mapper.getPMappingStructuresManager().classDefined(
        "jorm.WfCreateActivityEventAudit");
  }

  public org.objectweb.jorm.api.PMapper getPMapper() {
    return mapper;
  }
  public org.objectweb.jorm.naming.api.PBinder getPBinder() {
    return binder;
  }

  public org.objectweb.jorm.naming.api.PNameCoder getClassPNameCoder() {
    return classPNC;
  }
  public org.objectweb.jorm.naming.api.PNameCoder getPNameCoder() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  public org.objectweb.jorm.naming.api.PNameCoder getPNameCoder(String fieldName) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldName);
  }


  public String getClassName() {
    return "jorm.WfCreateActivityEventAudit";
  }

  public org.objectweb.jorm.api.PClassMapping getGenClassMapping() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  public org.objectweb.jorm.api.PClassMapping getGenClassMapping(String fieldName) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }

  public boolean isConform(String mapperName) {
    // The check is on the prefix "rdb" only, so any mapper name starting with those letters counts
    // as conforming.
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

  public void setPBinder(PBinder pBinder) {
    this.binder = pBinder;
  }

  public void setClassPNameCoder(PNameCoder pPNC) throws PException {
    this.classPNC = pPNC;
  }

  /**
   * Each call creates a fresh binding and initialises it with this mapping, so bindings are not
   * shared between callers.
   */
  public PBinding createPBinding() throws org.objectweb.jorm.api.PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    WfCreateActivityEventAuditBinding binding = new WfCreateActivityEventAuditBinding();
    binding.init(this);
    return binding;
  }

  /**
   * Plain extent of this class only: no subclasses, no prefetching and no context.
   */
  public Iterator getPNameIterator(Object connection) throws org.objectweb.jorm.api.PException {
    return getPNameIterator(connection, false, false, null);
  }

  /**
   * Runs the extent query on the given connection; with hierarchy set and direct subtypes present,
   * it chains the results with those of the subtype mappings through MultiplePNameIterator. The
   * statement and result set are handed to the returned iterator, which closes them.
   */
  public PNameIterator getPNameIterator(Object connection, boolean hierarchy, boolean prefetch, Object context) throws PException {
    PreparedStatement ps = null;
    ResultSet rs = null;
    Connection con = RdbConnectionWrapper.narrow2SQL(connection);
    PNameIterator ret;
    try {
      // The prefetched query returns whole rows so the iterator can feed a prefetch buffer; the
      // plain one returns only identifiers.
      ps = con.prepareStatement(prefetch ? prefetchedExtentQuery : extentQuery);
      rs = ps.executeQuery();
      // 13 is the position of the trailing identifier column in prefetchedExtentQuery's select
      // list; the iterator uses it only when prefetching and reads column 1 otherwise.
      ret = new WfCreateActivityEventAuditResultIterator(context, ps, rs, binder, prefetch, logger, 13, this);
    } catch (SQLException e) {
      throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <WfCreateActivityEventAudit>.");
    } catch (MedorException e) {
      throw new PExceptionIO(e, "Medor problem while initializing the PName Iterator: class <WfCreateActivityEventAudit>.");
    }
    // Without hierarchy the subtype lookup, and its need for a PType, is skipped.
    if (!hierarchy) {
      return ret;
    }
    org.objectweb.jorm.type.api.PType t = getPType();
    if (t == null) {
      throw new PException("No PType defined for the PClassMapping of the class"
                           + "jorm.WfCreateActivityEventAudit");
    }
    org.objectweb.jorm.type.api.PType[] sub = t.getDirectSubTypes();
    if (sub == null ||
        sub.length == 0) {
      return ret;
    }
    // For example a class with two direct subtypes fills a two-slot array on the first call and
    // reuses it until the subtype count changes.
    if (subPCMs == null ||
        subPCMs.length != sub.length) {
      PMapper ppm = getPMapper();
      subPCMs = new PClassMapping[sub.length];
      for (int i = 0; i < sub.length; i++) {
        subPCMs[i] = ppm.lookup(sub[i].getJormName());
      }
    }
    // An empty own extent is dropped: hasNext returning false has already closed its statement and
    // result set, so only the subtype extents are iterated.
    if (!ret.hasNext()) {
      ret = new MultiplePNameIterator(subPCMs, connection, prefetch, context);
    } else {
      ret = new MultiplePNameIterator(subPCMs, ret, connection, prefetch, context);
    }
    return ret;
  }

  public void configureRefFields(ReferenceConfigurator refConfig) throws PException, UnsupportedOperationException {
  }
  /**
   * Delegates to the binder, so calling it before setPBinder throws NullPointerException.
   */
  public PType getPType() {
    return binder.getPType();
  }

  public void setPType(PType type) {
    binder.setPType(type);
  }


  // ------------------------------------------------------------------
  // Code spécifique pour MonoLog
  // ------------------------------------------------------------------

  public Logger logger;
  public LoggerFactory loggerFactory;
  public void setLogger(Logger logger) {
    this.logger = logger;
  }
  public void setLoggerFactory(LoggerFactory loggerFactory) {
    this.loggerFactory = loggerFactory;
  }
  public Logger getLogger() {
    return logger;
  }
  public LoggerFactory getLoggerFactory() {
    return loggerFactory;
  }


  // ------------------------------------------------------------------
  // Code spécifique pour prise en compte des adaptateurs RDB
  // ------------------------------------------------------------------

  public RdbAdapter adapter;
  public String readQuery = null;
  public String prefetchedExtentQuery = null;
  public String extentQuery = null;

  /**
   * Describes the single table the queries read from; no joins are added.
   */
  private JoinedTable getJoinedTable() {
    JoinedTable join = new JoinedTable("WfCreateActivityEventAudit");
    ArrayList joins = null;
    return join;
  }

  /**
   * Builds the single-object read: all twelve columns in attribute-name order, selected by one
   * bound identifier parameter.
   */
  public void computeReadQuery() {
    String selectClause =
        "WfCreateActivityEventAudit._activity_key, WfCreateActivityEventAudit._activity_mgr_name, " +
        "WfCreateActivityEventAudit._activity_mgr_version, WfCreateActivityEventAudit._activity_name, " +
        "WfCreateActivityEventAudit._event_type, WfCreateActivityEventAudit._idSource, " +
        "WfCreateActivityEventAudit._idWfCreateActivityEventAudit, WfCreateActivityEventAudit._process_key, " +
        "WfCreateActivityEventAudit._process_mgr_name, WfCreateActivityEventAudit._process_mgr_version, " +
        "WfCreateActivityEventAudit._process_name, WfCreateActivityEventAudit._time";
    String whereClause = "WfCreateActivityEventAudit._idWfCreateActivityEventAudit = ?";
    readQuery = adapter.getQuery(selectClause, Collections.singletonList(getJoinedTable()),
                                 whereClause, 0, Integer.MAX_VALUE);
  }

  public void computeExtentQuery()
      throws ExpressionException {
    // No where clause, so the query lists the identifier of every row in the table.
    String selectClause = "WfCreateActivityEventAudit._idWfCreateActivityEventAudit";
    extentQuery = adapter.getQuery(selectClause, Collections.singletonList(getJoinedTable()),
                                   null, 0, Integer.MAX_VALUE);
  }

  public void computePrefetchedExtentQuery() {
    // Same twelve columns as readQuery with the identifier repeated as column 13, the index
    // getPNameIterator passes to the iterator for decoding.
    String selectClause =
        "WfCreateActivityEventAudit._activity_key, WfCreateActivityEventAudit._activity_mgr_name, " +
        "WfCreateActivityEventAudit._activity_mgr_version, WfCreateActivityEventAudit._activity_name, " +
        "WfCreateActivityEventAudit._event_type, WfCreateActivityEventAudit._idSource, " +
        "WfCreateActivityEventAudit._idWfCreateActivityEventAudit, WfCreateActivityEventAudit._process_key, " +
        "WfCreateActivityEventAudit._process_mgr_name, WfCreateActivityEventAudit._process_mgr_version, " +
        "WfCreateActivityEventAudit._process_name, WfCreateActivityEventAudit._time, " +
         "WfCreateActivityEventAudit._idWfCreateActivityEventAudit";
    prefetchedExtentQuery = adapter.getQuery(selectClause, Collections.singletonList(getJoinedTable()),
                                             null, 0, Integer.MAX_VALUE);
  }

  /**
   * Reads column i as a string through the adapter and lets the binder decode it into a PName; for
   * the plain extent query i is 1, the only selected column.
   */
  public PName decode(ResultSet rs, int i, Object context)
      throws IOException, SQLException, PException {
    PName pname = binder.decodeString(adapter.getString(rs, i ++, null));
    return pname;
  }
}
