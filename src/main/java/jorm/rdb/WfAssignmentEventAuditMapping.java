/*
 * Maps the persistent class jorm.WfAssignmentEventAudit onto the single table
 * WfAssignmentEventAudit through the JORM relational mapper. The binder must be set before init,
 * because init creates the PType and stores it through the binder. init then takes the adapter
 * from the mapper, declares the class and each of its columns, and computes the read, extent and
 * prefetched extent query strings before it reports the class as defined. getPNameIterator runs
 * one of the extent queries on the connection behind the transaction object and wraps the rows in
 * a result iterator, which turns identifier columns into PNames through decode. It can also chain
 * the mappings of direct subtypes after this class's own rows.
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

public class WfAssignmentEventAuditMapping extends RdbFactory 
  implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {

  // Mapper name
  protected static final String MAPPER_NAME = "rdb";

  // Project name
  protected static final String PROJECT_NAME = "jonas";

  // PClassMapping definition

  public void setPNameCoder(PNameCoder coder)
    throws PException, UnsupportedOperationException {
    // Each generic-class and reference-field setter and getter throws unconditionally, so a caller
    // must not rely on them for this mapping.
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public void setPNameCoder(String fieldName, PNameCoder coder)
    throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does'nt contain" +
                                            " field reference: " +  
                                            fieldName);
  }
  
  public void setGenClassMapping(PClassMapping mapping) 
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public void setGenClassMapping(String fieldName, PClassMapping mapping) 
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain" +
                                            " references to generic class");
  }
  
  /**
   * The argument is ignored, and getProjectName keeps returning PROJECT_NAME.
   */
  public void setProjectName(String projectName) {}
  
  //////////////////////////////////////////////////////////////////////
  //
  // PClassMappingCtrl part ...
  //
 
  public void init(PMappingCallback mapper, MetaObject mo) throws PException {  

    // The null check is needed because logger is only assigned by setLogger and may still be null
    // when init runs.
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }

    // PClassMappingCtrl init
    this.mapper = mapper;
    // mo must be a metainfo Class, or this cast fails. The setPType call that follows delegates to
    // binder, so a missing setPBinder call ends in a NullPointerException here.
    this.moc = (org.objectweb.jorm.metainfo.api.Class) mo;

    // init existing elements of the binder...
    setPType(this.mapper.getPTypeSpace().createPType(
               JORM_CLASS_NAME, SUPER_TYPES));

    // Get the DMS and store the mapping info
    try {
      // A mapper that is not a PMapperRdb fails this cast with ClassCastException. The catch below
      // rethrows that as a "Mapping initialization error" PException.
      adapter = ((PMapperRdb) this.mapper).getRdbAdapter();
       // The queries computed after this try all call adapter.getQuery, so a null adapter has to
       // stop init here. This PException is caught by the catch below and wrapped a second time.
       if (adapter == null) {
	throw new PException("No rdb adapter found on the mapper: " +
			     this.mapper);
      }
      // The class is declared with the structures manager before any of its columns are added.
      this.mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);
      RdbPMappingStructuresManager rmanager =
	(RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager();
      // Column names are the field names with a leading underscore, such as _activity_name for
      // activity_name. Every data column passes false as the second getSqlType argument, -1 for
      // the two size arguments, and false, false, true as flags.
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_activity_name",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_idSource",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_old_resource_key",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_process_key",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_process_name",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_activity_key",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_old_resource_name",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      // _time is the only column built from the LONG type code; the others use STRING.
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_time",
			      adapter.getSqlType(PTypeSpace.LONG.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_new_resource_name",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_process_mgr_name",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_event_type",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_process_mgr_version",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_new_resource_key",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), false, -1,
						 -1), 
			      false, false, true);
      // The identifier column differs from all others: it passes true to getSqlType and true,
      // true, true as flags. Its string value is what decode turns into a PName.
      rmanager.addTableColumn(JORM_CLASS_NAME, "WfAssignmentEventAudit", "_idWfAssignmentEventAudit",
			      adapter.getSqlType(PTypeSpace.STRING.
						 getTypeCode(), true, -1,
						 -1), 
			      true, true, true);
    } catch (Exception e) {
      // Adapter type errors and any other exception stop init before the queries, which rely on
      // adapter being set.
      if (e instanceof RdbAdapterException) {
	// Column type errors raised by the adapter get their own message; any other exception falls
	// through to the generic one.
	throw new PException(e, 
			     "Column type computing error: ");
      }
      throw new PException(e, "Mapping initialization error: ");
    }

    // Compute queries
    computeReadQuery();
    // Only computeExtentQuery declares ExpressionException, so only that call needs wrapping.
    try {
      computeExtentQuery();
    } catch (ExpressionException ee) {
      throw new PException(ee);
    }
    computePrefetchedExtentQuery();

    // Send class definition
    classDefined();

  }
  
  /**
   * This is called last in init, after every column is declared and the three queries are
   * computed.
   */
  protected void classDefined()
    throws PException {
    mapper.getPMappingStructuresManager().  
      classDefined(JORM_CLASS_NAME);
  }

  public PMapper getPMapper() {
    return mapper;
  }
  
  public PBinder getPBinder() {
    return binder;
  }

  /**
   * The value is null until setClassPNameCoder has been called.
   */
  public PNameCoder getClassPNameCoder() {
    return classPNC;
  }

  public PNameCoder getPNameCoder()
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public PNameCoder getPNameCoder(String fieldName)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does'nt contain" +
                                            " field reference " +
                                            fieldName);
  }

  public String getClassName() {
    return JORM_CLASS_NAME;
  }

  public PClassMapping getGenClassMapping()
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public PClassMapping getGenClassMapping(String fieldName)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain" +
                                            " references to generic class");
  }

  /**
   * This is a prefix test, so "rdb" and "rdbXyz" both match and "jdbc" does not. A null mapperName
   * throws NullPointerException.
   */
  public boolean isConform(String mapperName) {
    return mapperName.startsWith(MAPPER_NAME);
  }

  public String getProjectName() {
    return PROJECT_NAME;
  }
  
  // Class definition

  // JOrm class name
  protected final static String JORM_CLASS_NAME = "jorm.WfAssignmentEventAudit";

  /**
   * The array is empty because the class has no superclasses. getSuperClassNames returns this same
   * shared array instance.
   */
  private final static String[][] SUPER_TYPES = new String[][] {};
  

  public MetaObject getMetaInfo() {
    return moc;
  }

  public String[][] getSuperClassNames() {
    return SUPER_TYPES;
  }

  // Fields definition

  
protected final static String activity_key_NAME = "activity_key";


  
/**
 * These constants hold the persistent field names without the underscore that their table columns
 * carry.
 */
protected final static String activity_name_NAME = "activity_name";


  
protected final static String event_type_NAME = "event_type";


  
protected final static String idSource_NAME = "idSource";


  
/**
 * This is the identifier field, and the only one whose column is selected by the extent query.
 */
protected final static String idWfAssignmentEventAudit_NAME = "idWfAssignmentEventAudit";


  
protected final static String new_resource_key_NAME = "new_resource_key";


  
protected final static String new_resource_name_NAME = "new_resource_name";


  
protected final static String old_resource_key_NAME = "old_resource_key";


  
protected final static String old_resource_name_NAME = "old_resource_name";


  
protected final static String process_key_NAME = "process_key";


  
protected final static String process_mgr_name_NAME = "process_mgr_name";


  
protected final static String process_mgr_version_NAME = "process_mgr_version";


  
protected final static String process_name_NAME = "process_name";


  
protected final static String time_NAME = "time";



  /**
   * This holds the class PType: getPType and setPType delegate to it.
   */
  private PBinder binder;
  private PNameCoder classPNC;
  private org.objectweb.jorm.metainfo.api.Class moc;
  private PMapper mapper;
  /**
   * This caches the mappings of direct subtypes. It is rebuilt only when the number of subtypes
   * changes, not when their identity changes.
   */
  private PClassMapping[] subPCMs = null;

  public void setPBinder(PBinder b) {
    binder = b;
  }

  // Generic methods
  public void setClassPNameCoder(PNameCoder pnc) throws PException {
    classPNC = pnc;
  }

  /**
   * Each call returns a new binding that is initialised with this mapping.
   */
  public PBinding createPBinding() throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    PBinding pb = new WfAssignmentEventAuditBinding(); 
    pb.init(this);
    return pb;
  }

  /**
   * Plain iteration: subtypes excluded, no prefetch, and no extent class.
   */
  public Iterator getPNameIterator(Object tx) throws PException {                                             
    return getPNameIterator(tx, false, false, null);
  }

  public PNameIterator getPNameIterator(Object tx, boolean subTypesIncluded,
                                        boolean prefetch, Object extentClass)
    throws PException {    
    Object rs = null;
    PNameIterator rti = null;
    try { 
      // tx must be something RdbConnectionWrapper can narrow to a JDBC Connection.
      Connection con = RdbConnectionWrapper.narrow2SQL(tx);
      // A new statement is prepared on each call. Its ownership passes to the result iterator,
      // which closes it.
      PreparedStatement ps = con.prepareStatement((prefetch? 
						   prefetchedExtentQuery : 
						   extentQuery));
      rs = ps.executeQuery();    
      // extentClass is passed as the iterator's first argument. In prefetch mode, 15 is the
      // position of the identifier column: the prefetched query lists 14 columns (_activity_key at
      // 1 through _time at 14) and then _idWfAssignmentEventAudit again at 15. Without prefetch
      // the iterator ignores 15 and uses column 1.
      rti = new WfAssignmentEventAuditResultIterator(extentClass, ps, 
				     (ResultSet) rs, binder, prefetch, 
				     logger, 15, this);
    } catch (SQLException e) {
      throw new PExceptionIO(e, "SQL problem while computing the PName" +
			     " Iterator: class <WfAssignmentEventAudit>.");
    } catch (MedorException me) {
      throw new PExceptionIO(me, "Medor problem while initializing the PName "+
			     "Iterator: class <WfAssignmentEventAudit>.");
    }
    // Without subtypes, the caller gets this class's rows only.
    if (!subTypesIncluded) return rti;

    PType pt = getPType();
    if (pt == null) {
      throw new PException("No PType defined for the PClassMapping of the " +
			   "class" + JORM_CLASS_NAME);
    }
    
    // Only direct subtypes are looked up here.
    PType[] subPTs = pt.getDirectSubTypes();
    if (subPTs == null || subPTs.length == 0) return rti;

    if (subPCMs == null || subPCMs.length != subPTs.length) {
      PMapper pm = getPMapper();
      subPCMs = new PClassMapping[subPTs.length];
      for (int i = 0; i < subPTs.length; i++) {
        // Each subtype mapping is looked up on the mapper by the subtype's JORM name.
        subPCMs[i] = pm.lookup(subPTs[i].getJormName());
      }
    }
    
    // When this class has rows, its iterator is chained ahead of the subtype iterators. When it
    // has none, only the subtypes are iterated. The hasNext call on an empty result also closes
    // that iterator's result set and statement.
    return rti.hasNext() ? 
      new MultiplePNameIterator(subPCMs, rti, tx, prefetch, extentClass) :
      new MultiplePNameIterator(subPCMs, tx, prefetch, extentClass);
  }
    
  /**
   * This is a no-op, because the mapping has no reference fields to configure.
   */
  public void configureRefFields(ReferenceConfigurator configuration) throws PException, UnsupportedOperationException {
  }

  /**
   * This requires a binder set through setPBinder.
   */
  public PType getPType() {
    return binder.getPType();
  }
  
  public void setPType(PType pt) {
    binder.setPType(pt);
  }
  
  // Logger
  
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

  public Logger logger;
  public LoggerFactory loggerFactory;

  // Rdb definition

  public RdbAdapter adapter;
  /**
   * All three query strings stay null until init computes them.
   */
  public String readQuery = null;
  public String prefetchedExtentQuery = null;
  public String extentQuery = null;
  
  /**
   * The table is joined with nothing, so every query reads the single WfAssignmentEventAudit
   * table.
   */
  private JoinedTable getJoinedTable() {
    JoinedTable jt = new JoinedTable("WfAssignmentEventAudit");
    
    return jt;
  }
  
  /**
   * This selects all 14 columns for one row, filtered on the identifier. Whoever runs it must bind
   * the single ? parameter.
   */
  public void computeReadQuery() {
    readQuery = adapter.
      getQuery("WfAssignmentEventAudit._activity_key, " + 
	       "WfAssignmentEventAudit._activity_name, " + 
	       "WfAssignmentEventAudit._event_type, " + 
	       "WfAssignmentEventAudit._idSource, " + 
	       "WfAssignmentEventAudit._idWfAssignmentEventAudit, " + 
	       "WfAssignmentEventAudit._new_resource_key, " + 
	       "WfAssignmentEventAudit._new_resource_name, " + 
	       "WfAssignmentEventAudit._old_resource_key, " + 
	       "WfAssignmentEventAudit._old_resource_name, " + 
	       "WfAssignmentEventAudit._process_key, " + 
	       "WfAssignmentEventAudit._process_mgr_name, " + 
	       "WfAssignmentEventAudit._process_mgr_version, " + 
	       "WfAssignmentEventAudit._process_name, " + 
	       "WfAssignmentEventAudit._time",
	       Collections.singletonList(getJoinedTable()),
	       "WfAssignmentEventAudit._idWfAssignmentEventAudit = ?", 
	       0, Integer.MAX_VALUE);
  }

  /**
   * This selects only the identifier of every row, with no filter. The plain iterator decodes that
   * column as column 1.
   */
  public void computeExtentQuery() throws ExpressionException {
    extentQuery = adapter.
      getQuery("WfAssignmentEventAudit._idWfAssignmentEventAudit",
	       Collections.singletonList(getJoinedTable()), null,
	       0, Integer.MAX_VALUE);
  }

  /**
   * This is the same column list as readQuery with no filter, plus the identifier a second time at
   * position 15. A prefetching iterator decodes that copy, so the layout must stay in sync with
   * the 15 passed to the iterator.
   */
  public void computePrefetchedExtentQuery() {
    prefetchedExtentQuery = adapter.
      getQuery("WfAssignmentEventAudit._activity_key, " + 
	       "WfAssignmentEventAudit._activity_name, " + 
	       "WfAssignmentEventAudit._event_type, " + 
	       "WfAssignmentEventAudit._idSource, " + 
	       "WfAssignmentEventAudit._idWfAssignmentEventAudit, " + 
	       "WfAssignmentEventAudit._new_resource_key, " + 
	       "WfAssignmentEventAudit._new_resource_name, " + 
	       "WfAssignmentEventAudit._old_resource_key, " + 
	       "WfAssignmentEventAudit._old_resource_name, " + 
	       "WfAssignmentEventAudit._process_key, " + 
	       "WfAssignmentEventAudit._process_mgr_name, " + 
	       "WfAssignmentEventAudit._process_mgr_version, " + 
	       "WfAssignmentEventAudit._process_name, " + 
	       "WfAssignmentEventAudit._time, " + 
	       "WfAssignmentEventAudit._idWfAssignmentEventAudit",
	       Collections.singletonList(getJoinedTable()),
	       null,
	       0, Integer.MAX_VALUE);
  }

  /**
   * This reads column index as a string through the adapter and asks the binder to turn it into a
   * PName. decodingInfo is ignored.
   */
  public PName decode(ResultSet rs, int index, 
                      Object decodingInfo) 
    throws IOException, SQLException, PException {
    return binder.decodeString(adapter.getString(rs, index, null));
  }
  
}
