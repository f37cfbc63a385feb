/*
 * Maps the persistent class jorm.WfDataEventAudit onto the single relational table
 * WfDataEventAudit for the JORM rdb mapper. init takes the mapper callback, declares the class and
 * its ten columns, builds three SQL strings through the mapper's RdbAdapter and then marks the
 * class defined. getPNameIterator runs the extent query, or the prefetched extent query, on a JDBC
 * connection and wraps the result in WfDataEventAuditResultIterator, which calls decode back to
 * turn the id column into a PName. The PType is kept on the binder, so setPBinder must run before
 * init, and the adapter and query strings exist only once init has succeeded.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;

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
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ExpressionException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

/**
 * Serves both as the factory of WfDataEventAuditBinding objects and as the PClassMappingDecoder
 * the result iterator calls back; every generic-class and reference-field setter and getter throws
 * UnsupportedOperationException, and configureRefFields does nothing.
 */
public class WfDataEventAuditMapping extends RdbFactory
  implements PClassMapping, PClassMappingCtrl,
             org.objectweb.jorm.util.api.Loggable, PClassMappingDecoder {

  // PMappings

  /** Mapper name */
  protected static final String MAPPER_NAME = "rdb";

  // Project

  /** Project name */
  protected static final String PROJECT_NAME = "jonas";

  // Fields

  /** Activity id */
  protected static final String activity_key_NAME = "activity_key";

  /** Activity name */
  protected static final String activity_name_NAME = "activity_name";

  /** Event type */
  protected static final String event_type_NAME = "event_type";

  /** Audit entry source ID */
  protected static final String idSource_NAME = "idSource";

  /** Audit entry unique key */
  protected static final String idWfDataEventAudit_NAME = "idWfDataEventAudit";

  /** Process id */
  protected static final String process_key_NAME = "process_key";

  /** Process manager name */
  protected static final String process_mgr_name_NAME = "process_mgr_name";

  /** Process manager version */
  protected static final String process_mgr_version_NAME = "process_mgr_version";

  /** Process name */
  protected static final String process_name_NAME = "process_name";

  /** Time of data event */
  protected static final String time_NAME = "time";

  // JORM info

  /** Super types names */
  private static final String[][] SUPER_TYPES = {};
  
  /** Jorm name of the related class */
  protected static final String JORM_CLASS_NAME = "jorm.WfDataEventAudit";

  // attributes

  private PBinder binder;

  /**
   * Stored by setClassPNameCoder and returned unchanged by getClassPNameCoder; no other code here
   * reads it.
   */
  private PNameCoder classPNC;

  /**
   * Meta information passed to init, narrowed to a class description; a MetaObject of another kind
   * makes init throw ClassCastException before the adapter is looked up, since that cast is
   * outside the try block.
   */
  private org.objectweb.jorm.metainfo.api.Class moc;

  /**
   * Set from the callback in init; getPMapper returns null before that.
   */
  private PMapper mapper;

  /**
   * Cache of the mappings of the direct sub-types, filled by the first getPNameIterator call that
   * asks for sub-types and rebuilt only when the number of sub-types changes.
   */
  private PClassMapping[] subPCMs = null;

  /**
   * Logger for this Factory
   */
  public Logger logger;

  /**
   * Logger factory for the Binding
   */
  public LoggerFactory loggerFactory;

  /**
   * Adapter used by this Mapping
   */
  public RdbAdapter adapter;

  // business methods

  public void setPNameCoder(PNameCoder pnc) throws PException,
    UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public void setPNameCoder(String refName, PNameCoder pnc)
    throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException
      ("This class does'nt contain field reference: " + refName);
  }

  public void setGenClassMapping(PClassMapping pcm)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public void setGenClassMapping(String refName, PClassMapping pcm)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException
      ("This class does not contain references to generic class");
  }

  /**
   * Ignored: the project name always comes from PROJECT_NAME.
   */
  public void setProjectName(String projectName) { }


// Initialisates the Factory 
public void init(PMappingCallback callback, MetaObject moc) throws PException {
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) { 
           logger.log(BasicLevel.DEBUG, ""); 
        } 
    // The same callback instance is later used by classDefined and by the sub-type lookup in
    // getPNameIterator.
    this.mapper = callback; 
    this.moc = (org.objectweb.jorm.metainfo.api.Class) moc; 
    
    // Needs binder to be set already, because setPType stores the type on the binder and throws
    // NullPointerException otherwise; the type gets no super types since SUPER_TYPES is empty.
    setPType(mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));
    
    
        try {
            // The cast fails unless the callback mapper is a PMapperRdb; that ClassCastException
            // is caught below and ends init with a PException.
            adapter = ((PMapperRdb)(callback)).getRdbAdapter();
            if (adapter==null) {
                throw new PException("No rdb adapter found on the mapper: "+mapper);
            }
            // The class is declared before the manager is cast to RdbPMappingStructuresManager; a
            // manager of another kind fails the cast and init ends with a PException.
            callback.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);
            RdbPMappingStructuresManager structuresManager = 
                (RdbPMappingStructuresManager)(callback.getPMappingStructuresManager());
            // Each persistent field becomes a column of WfDataEventAudit named with a leading
            // underscore; _time uses the adapter's SQL type for longs, all other columns the type
            // for strings.
            structuresManager.addTableColumn(JORM_CLASS_NAME, "WfDataEventAudit", "_idSource",
                adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            structuresManager.addTableColumn(JORM_CLASS_NAME, "WfDataEventAudit", "_activity_name",
                adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            structuresManager.addTableColumn(JORM_CLASS_NAME, "WfDataEventAudit", "_process_key",
                adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            structuresManager.addTableColumn(JORM_CLASS_NAME, "WfDataEventAudit", "_process_name",
                adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            structuresManager.addTableColumn(JORM_CLASS_NAME, "WfDataEventAudit", "_activity_key",
                adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            structuresManager.addTableColumn(JORM_CLASS_NAME, "WfDataEventAudit", "_time",
                adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), false, false, true);
            // _idWfDataEventAudit is the only column whose getSqlType and addTableColumn flags are
            // all true; it is the column the read query filters on and the extent query lists.
            structuresManager.addTableColumn(JORM_CLASS_NAME, "WfDataEventAudit", "_idWfDataEventAudit",
                adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1), true, true, true);
            structuresManager.addTableColumn(JORM_CLASS_NAME, "WfDataEventAudit", "_process_mgr_name",
                adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            structuresManager.addTableColumn(JORM_CLASS_NAME, "WfDataEventAudit", "_event_type",
                adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
            structuresManager.addTableColumn(JORM_CLASS_NAME, "WfDataEventAudit", "_process_mgr_version",
                adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
        } catch (Exception ex) {
            // Adapter type errors and any other failure stop init, so the query builders never
            // run with adapter unset.
            if (ex instanceof RdbAdapterException) {
                // Keeps the adapter's own errors apart from other causes, such as a mapper that is
                // not a PMapperRdb.
                throw new PException(ex, "Column type computing error: ");
            } 
            throw new PException(ex, "Mapping initialization error: ");
        }
 

        // internal queries init
        computeReadQuery(); 
        // computeExtentQuery is the only builder declared to throw ExpressionException, which is
        // wrapped so init still fails with a PException.
        try {
            computeExtentQuery(); 
        } catch (ExpressionException e) {
            throw new PException(e);
        }
        computePrefetchedExtentQuery(); 

    // Runs only after all three queries exist, so a failure above leaves the class declared but
    // not defined.
    classDefined();
}



  /**
   * Tells the structures manager that the class and its columns are complete; init calls it as its
   * last step.
   */
  protected void classDefined() throws PException {
    mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
  }

  /** Return the PMapper for this PClass */
  public PMapper getPMapper() {
    return mapper;
  }

  /** Return the binder of this PClassMapping */
  public PBinder getPBinder() {
    return binder;
  }

  public PNameCoder getClassPNameCoder() {
    return classPNC;
  }

  public PNameCoder getPNameCoder() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public PNameCoder getPNameCoder(String refName)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException
      ("This class does'nt contain field reference " + refName);
  }

  public String getClassName() {
    return JORM_CLASS_NAME;
  }

  public PClassMapping getGenClassMapping()
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public PClassMapping getGenClassMapping(String refName)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException
      ("This class does not contain references to generic class");
  }

  /**
   * Any name that begins with "rdb" passes, so "rdb" and "rdbx" both match; a null name throws
   * NullPointerException.
   */
  public boolean isConform(String mappingName) {
    return mappingName.startsWith(MAPPER_NAME);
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

  // Internal methods
  
  public void setPBinder(PBinder binder) {
    this.binder = binder;
  }

  public void setClassPNameCoder(PNameCoder classPNC) throws PException {
    this.classPNC = classPNC;
  }

  // business methods


// Returns a PClass level new WfDataEventAuditBinding instance
public org.objectweb.jorm.api.PBinding createPBinding() throws PException {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) { 
        logger.log(BasicLevel.DEBUG, ""); 
    } 
    PBinding binding = null; 
    // Each call returns a fresh binding initialised against this mapping.
    binding = new WfDataEventAuditBinding();
    binding.init(this);
    return binding;
}



  /** Return an iterator over the IDs of all the existing instances */
  public java.util.Iterator getPNameIterator(Object tx) throws PException {
    // Same as the long form with no sub-types and no prefetching, so the SQL selects only the id
    // column.
    return getPNameIterator(tx, false, false, null);
  }

  /** Return an iterator over the IDs of all the existing instances, optionally
   * including the sub-types */
  public PNameIterator getPNameIterator(Object tx,
                                        boolean withSubTypes,
                                        boolean prefetch,
                                        Object prefetchObject)
    throws PException {

    PNameIterator pni = null;

    // The prepared statement is not closed here; it is handed to the iterator, which closes it
    // together with its result set.
    java.sql.Connection conn = RdbConnectionWrapper.narrow2SQL(tx);

    try {
      java.sql.PreparedStatement ps = 
        conn.prepareStatement((prefetch) ?
                              prefetchedExtentQuery : extentQuery);
      // With prefetching, 11 is the position of the extra _idWfDataEventAudit column that ends the
      // prefetched extent query (ten field columns, then the id again); without it the iterator
      // ignores 11 and reads column 1. prefetchObject is passed as the iterator's first argument.
      pni = new WfDataEventAuditResultIterator(prefetchObject, ps, ps
                                             .executeQuery(), binder,
                                             prefetch, logger, 11, this);
    } catch (java.sql.SQLException se) {
      throw new PExceptionIO
        (se, "SQL problem while computing the PName Iterator: class <WfDataEventAudit>.");
    } catch (MedorException e) {
      throw new PExceptionIO
        (e, "Medor problem while initializing the PName Iterator: class <WfDataEventAudit>.");
    }

    if (!withSubTypes) {
      return pni;
    }

    PType type = getPType();

    if (type == null) {
      throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
    }

    PType[] subTypes = type.getDirectSubTypes();

    if (subTypes == null || subTypes.length == 0) {
      return pni;
    }

    // For example, with two direct sub-types and no cache, each sub-type mapping is looked up once
    // by its JORM name and reused by later calls while the count stays two.
    if (subPCMs == null || subPCMs.length != subTypes.length) {
      PMapper mapper = getPMapper();
      subPCMs = new PClassMapping[subTypes.length];

      for (int i = 0; i < subTypes.length; i++) {
        subPCMs[i] = (PClassMapping) mapper.lookup(subTypes[i].getJormName());
      }
    }

    // When this class's own extent is empty it is left out and only the sub-type mappings are
    // iterated; that hasNext call also closes the empty result set and statement.
    return (pni.hasNext()) ?
      new MultiplePNameIterator(subPCMs, pni, tx, prefetch, prefetchObject) :
      new MultiplePNameIterator(subPCMs, tx, prefetch, prefetchObject);
  }


  // Reference configuration interface


  public void configureRefFields(ReferenceConfigurator rc)
    throws PException, UnsupportedOperationException {

  }


  /** Return the PType of the class that is mapped */
  public PType getPType() {
    // Requires binder to be set; before setPBinder this throws NullPointerException.
    return binder.getPType();
  }

  /** Set the PType of the class that is mapped. */
  public void setPType(PType pt) {
    binder.setPType(pt);
  }
  
  // Loggable interface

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


  // internal queries

        public String readQuery = null; 
        public String prefetchedExtentQuery = null; 
        public String extentQuery = null;

  /**
   * A single table with nothing joined to it, built anew on each call; all three queries read only
   * WfDataEventAudit.
   */
  private JoinedTable getJoinedTable() {
    // main table
    JoinedTable  o = new JoinedTable("WfDataEventAudit");
        return o;
  }
  
  /**
   * Lists the ten columns in alphabetical field order and filters on the id with one ? parameter,
   * so one row at most is expected per id.
   */
  public void computeReadQuery() {
        String columns = 
    ""
    +"WfDataEventAudit._activity_key"
   +", " +"WfDataEventAudit._activity_name"
   +", " +"WfDataEventAudit._event_type"
   +", " +"WfDataEventAudit._idSource"
   +", " +"WfDataEventAudit._idWfDataEventAudit"
   +", " +"WfDataEventAudit._process_key"
   +", " +"WfDataEventAudit._process_mgr_name"
   +", " +"WfDataEventAudit._process_mgr_version"
   +", " +"WfDataEventAudit._process_name"
   +", " +"WfDataEventAudit._time"
    ;
         readQuery = adapter.getQuery(columns, 
                   java.util.Collections.singletonList(getJoinedTable()),
               "WfDataEventAudit._idWfDataEventAudit" +
            " = ?",               
            0 
        , Integer.MAX_VALUE);
  }

  public void computeExtentQuery() throws ExpressionException  {
        // Selects only the id column with no condition, so each row of the table yields one PName,
        // read by the iterator as column 1.
        extentQuery = adapter.getQuery("WfDataEventAudit._idWfDataEventAudit",
                   java.util.Collections.singletonList(getJoinedTable()),
        null
       , 0, Integer.MAX_VALUE);
  }

  public void computePrefetchedExtentQuery() {
        // Repeats _idWfDataEventAudit at the end so it sits at position 11, the pnameIndex
        // getPNameIterator passes for prefetching, while columns 1 to 10 carry the field values.
        String columns = 
    ""
    +"WfDataEventAudit._activity_key"
   +", " +"WfDataEventAudit._activity_name"
   +", " +"WfDataEventAudit._event_type"
   +", " +"WfDataEventAudit._idSource"
   +", " +"WfDataEventAudit._idWfDataEventAudit"
   +", " +"WfDataEventAudit._process_key"
   +", " +"WfDataEventAudit._process_mgr_name"
   +", " +"WfDataEventAudit._process_mgr_version"
   +", " +"WfDataEventAudit._process_name"
   +", " +"WfDataEventAudit._time"
    +", "+"WfDataEventAudit._idWfDataEventAudit"
    ;
        prefetchedExtentQuery = adapter.getQuery(columns, 
                   java.util.Collections.singletonList(getJoinedTable()),
        null
        , 0, Integer.MAX_VALUE);
  }

  /**
   * Decodes a PName from a ResultSet.
   *
   * @param rs  The ResultSet.
   * @param col The column currently read.
   * @param relatedObject Related object, not used here
   * @return The decoded pName.
   */
  public PName decode(ResultSet rs, int col, Object relatedObject) 
      throws IOException, SQLException, PException {
    // Reads column col as a string through the adapter and lets the binder decode it; the iterator
    // passes 1 for the extent query and 11 for the prefetched one.
    return binder.decodeString(adapter.getString(rs, col, null));
  }
}
