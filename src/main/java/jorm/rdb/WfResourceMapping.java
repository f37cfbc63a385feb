/*
 * Maps the persistent class jorm.WfResource onto the WfResource table and sets up the generic
 * class mapping for its "assignments" collection, which is stored read-only in the WfAssignment
 * table. The order of calls matters. The binder must be set and the assignments naming coder and
 * generic class mapping must be configured first. After that, init registers the PType, describes
 * the collection's identifier and element columns, declares every table column to the structures
 * manager, and builds the SQL queries through the RDB adapter. getPNameIterator runs one of those
 * queries and hands the rows to a WfResourceResultIterator, which calls decode to turn the key
 * column into a PName.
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
import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.genclass.api.GenClassProp;
import org.objectweb.jorm.lib.MultiplePNameIterator;
import org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException;
import org.objectweb.jorm.mapper.rdb.genclass.RdbFieldDesc;
import org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassProp;
import org.objectweb.jorm.mapper.rdb.lib.PClassMappingDecoder;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ExpressionException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

/**
 * RDB mapping implementation for class jorm.WfResource.
 */
public class WfResourceMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, 
    Loggable, PClassMappingDecoder {

  protected static final String MAPPER_NAME = "rdb";
  protected static final String PROJECT_NAME = "jonas";

  protected static final String assignments_NAME = "assignments";
  protected static final String resource_key_NAME = "resource_key";
  protected static final String resource_name_NAME = "resource_name";
  protected static final String resource_type_NAME = "resource_type";

  /**
   * Empty, so the PType created in init has no super types, and getSuperClassNames returns this
   * same empty array.
   */
  private static final String[][] SUPER_TYPES = new String[][]{
  };

  protected static final String JORM_CLASS_NAME = "jorm.WfResource";

  // *************************************************************************
  // Fields
  // *************************************************************************

  private PBinder binder;
  private PNameCoder classPNC;
  private org.objectweb.jorm.metainfo.api.Class moc;
  private PMapper mapper;

  /**
   * Set either by setPNameCoder or by configureRefFields; both cast it to PNamingContext, so any
   * other coder fails with ClassCastException.
   */
  public PNameCoder assignmentsPnc;
  PClassMapping assignmentsGCM;

  /**
   * Cache of the mappings for the direct sub types, filled lazily by getPNameIterator.
   */
  private PClassMapping[] subPCMs = null;

  public Logger logger;
  public LoggerFactory loggerFactory;

  public RdbAdapter adapter;


  public PNameCoder getAssignmentsPNameCoder() {
    return assignmentsPnc;
  }
  // *************************************************************************
  // Configurator implementation
  // *************************************************************************

  public void setPNameCoder(PNameCoder reference) throws PException, UnsupportedOperationException {
    // The single-argument form is for generic classes only, so this class always refuses it.
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public void setPNameCoder(String fieldName, PNameCoder fieldCoder) throws PException, UnsupportedOperationException {
    // "assignments" is the only reference field; any other name is rejected.
    if (assignments_NAME.equals(fieldName)) {
      assignmentsPnc = (PNamingContext) fieldCoder;
    } else {
      throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldName);
    }
  }

  public void setGenClassMapping(PClassMapping pcm) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public void setGenClassMapping(String fieldName, PClassMapping gcm) throws UnsupportedOperationException {
    if (assignments_NAME.equals(fieldName)) {
      assignmentsGCM = gcm;
    } else {
      throw new UnsupportedOperationException("This class does not contain a " + fieldName + " field referencing a generic class");
    }
  }

  /**
   * The argument is ignored; getProjectName always answers "jonas".
   */
  public void setProjectName(String projectName) {
  }

  /**
   * Preconditions: the binder must be set, because setPType delegates to it, and assignmentsGCM
   * and assignmentsPnc must already be configured. If either of the last two is null, the
   * resulting NullPointerException is wrapped below as "Mapping initialization error".
   */
  public void init(PMappingCallback pc, MetaObject mo) throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "");
    // Mapper.
    mapper = pc;
    // MetaObject.
    moc = (org.objectweb.jorm.metainfo.api.Class) mo;
    // TypeSpace
    setPType(mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));
    // Identifiers DBMS types computation
    try {
      // The callback must be a PMapperRdb; otherwise the ClassCastException ends up wrapped by the
      // catch below.
      adapter = ((PMapperRdb)mapper).getRdbAdapter();
      if (adapter == null) {
        throw new PException("No rdb adapter found on the mapper: " + mapper);
      }
      // The collection is identified by a single string column, WfResource__resource_key in
      // WfAssignment, which holds the owning resource's key.
      FieldDesc [] fds = new FieldDesc[1];

      fds[0] = new RdbFieldDesc(
        "jorm.WfResource_resource_key", "null", 
        PTypeSpace.STRING, "WfResource__resource_key", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1)
        );

      ((GenClassProp) assignmentsGCM).setIdentifierDesc(fds);

      // The collection has no index columns, so an empty descriptor array is passed.
      fds = new FieldDesc[0];
      ((GenClassProp) assignmentsGCM).setIndexDesc(fds);

      // The first element entry carries only the REFTOP type with no names. The second is the
      // _idwfassignment string column that identifies each referenced WfAssignment.
      fds = new FieldDesc[2];

      fds[0] = new RdbFieldDesc(
        null, null, 
        PTypeSpace.REFTOP, null, null
        );

      fds[1] = new RdbFieldDesc(
        "jorm.WfAssignment_idWfAssignment", "null", 
        PTypeSpace.STRING, "_idwfassignment", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1)
        );


      ((GenClassProp) assignmentsGCM).setElemDesc(fds);


      ((RdbGenClassProp) assignmentsGCM).setTableName("WfAssignment");
      ((RdbGenClassProp) assignmentsGCM).setColocated(true);
      ((RdbGenClassProp) assignmentsGCM).setColocatedMaster(false);
      ((RdbGenClassProp) assignmentsGCM).setReadOnly(true);
      ((RdbGenClassProp) assignmentsGCM).setTypeConverter(adapter);
      // A Collection of jorm.WfAssignment. The same PType instance is given to both the generic
      // class mapping and the naming context so that the two agree on the element type.
      PType
        petype0 = 
          mapper.getPTypeSpace().createPType(new String[]{"java.util.Collection"}, 
         "jorm.WfAssignment", new String[][]{});
      ((GenClassProp) assignmentsGCM).setPType(petype0);
      assignmentsPnc.setPType(petype0);
      // The generic class is initialised only after all its descriptors, table name, flags and
      // type are set, and it is given no meta object.
      assignmentsGCM.init(pc,null);

      // rdb mapping structures declaration
      mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);
      // The columns of both tables are declared under this class name. _resource_key is the only
      // column whose first two flags are true.
      RdbPMappingStructuresManager pmsm = (RdbPMappingStructuresManager)
      mapper.getPMappingStructuresManager();
      // Table WfResource
      // Column _resource_key
      pmsm.addTableColumn(
             JORM_CLASS_NAME, "WfResource",
             "_resource_key",
             adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1),
             true,
             true,
             true);

      // Column _resource_name
      pmsm.addTableColumn(
             JORM_CLASS_NAME, "WfResource",
             "_resource_name",
             adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
             false,
             false,
             true);

      // Column _resource_type
      pmsm.addTableColumn(
             JORM_CLASS_NAME, "WfResource",
             "_resource_type",
             adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
             false,
             false,
             true);

      // Table WfAssignment
      // Column _idwfassignment
      pmsm.addTableColumn(
             JORM_CLASS_NAME, "WfAssignment",
             "_idwfassignment",
             adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
             false,
             false,
             false);

      // Column WfResource__resource_key
      pmsm.addTableColumn(
             JORM_CLASS_NAME, "WfAssignment",
             "WfResource__resource_key",
             adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
             false,
             false,
             false);
    } catch (Exception e) {
      // Adapter type errors are reported as column type errors. Any other exception also aborts
      // init, before the queries are built.
      if (e instanceof RdbAdapterException) {
        throw new PException(e, "Column type computing error: " );
      } else if (e instanceof PException) {
        throw (PException) e;
      } else {
        throw new PException(e, "Mapping initialization error: ");
      }
    }
    // Prepares queries
    computeReadQuery();
    // Of the three builders, only the extent query declares ExpressionException, so only that call
    // needs the wrapping.
    try {
      computeExtentQuery();
    } catch (ExpressionException ee) {
      throw new PException(ee);
    }
    computePrefetchedExtentQuery();

    // dependency on the referenced class
    mapper.getPMappingStructuresManager().addDependency(JORM_CLASS_NAME, "jorm.WfAssignment");
    // Called last, after the columns and the dependency on jorm.WfAssignment have been declared.
    classDefined();
  }
 
 /**
  * This class has just been defined by mapping structures declaration.
  */
 protected void classDefined() throws PException {
    // Reports the class to the structures manager as fully declared.
    mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
  }

  // *************************************************************************
  // PClassMapping implementation
  // *************************************************************************

  public PMapper getPMapper() {
    return mapper;
  }
  public PBinder getPBinder() {
    return binder;
  }
  public PNameCoder getClassPNameCoder() {
    return classPNC;
  }
  public PNameCoder getPNameCoder() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  public PNameCoder getPNameCoder(String fieldName) throws UnsupportedOperationException {
    if (assignments_NAME.equals(fieldName))
      return assignmentsPnc;
    throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldName);
  }
  public String getClassName() {
    return JORM_CLASS_NAME;
  }
  public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
  public PClassMapping getGenClassMapping(String fieldName) throws UnsupportedOperationException {
    if (assignments_NAME.equals(fieldName))
      return assignmentsGCM;
    throw new UnsupportedOperationException("This class does not contain a " + fieldName + " field which would reference a generic class");
  }
  /**
   * This is a prefix match, so any mapper name beginning with "rdb", for example "rdb.postgres",
   * is accepted.
   */
  public boolean isConform(String mapperName) {
    // A null mapper name throws NullPointerException.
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
  public void setPBinder(PBinder binder) {
    this.binder = binder;
  }
  public void setClassPNameCoder(PNameCoder pnc) throws PException {
    this.classPNC = pnc;
  }
  public PBinding createPBinding() throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    // Each call creates a new binding and initialises it against this mapping.
    PBinding res = new WfResourceBinding();
    res.init(this);
    return res;
  }
  public Iterator getPNameIterator(Object connection) throws PException {
    // Convenience form with no sub types, no prefetching and no context.
    return getPNameIterator( connection,false, /* prefetching */ false, null);
  }

  /**
   * Result sets are only read forward, and the iterator owns the prepared statement and closes it
   * together with the result set.
   */
  public PNameIterator getPNameIterator(Object connection, boolean withSubTypes, 
                                        boolean prefetching, Object ctx) throws PException {
    // The connection handle is narrowed to a JDBC connection.
    Connection conn = RdbConnectionWrapper.narrow2SQL(connection);
    PreparedStatement ps;
    PNameIterator res;
    try {
      // Prefetching selects the four-column query so that the other attributes can be buffered
      // along with each PName.
      ps = conn.prepareStatement(prefetching?prefetchedExtentQuery:extentQuery);
      // With prefetching, the PName is read from column 4. Column 4 is a repeat of _resource_key,
      // while columns 1–3 feed the prefetch tuple. Without prefetching, the iterator ignores this
      // argument and reads column 1.
      res = new WfResourceResultIterator(ctx, ps, ps.executeQuery(), this.binder, prefetching,logger, 4, this);
    } catch (SQLException se) {
      throw new PExceptionIO(se, "SQL problem while computing the PName " +
                                 "Iterator: class <" + "WfResource" + ">.");
    }
    catch (MedorException me) {
      throw new PExceptionIO(me, "Medor problem while initializing the " +
                                 "PName Iterator: class <" + "WfResource" + ">.");
    }
    if (!withSubTypes) {
      return res;
    }
    PType myType= getPType();
    if (myType == null) {
      throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
    }
    // Null or empty means there are no sub classes, so only this class's own rows are returned.
    PType[] subTypes = myType.getDirectSubTypes();
    if ((subTypes == null) || (subTypes.length==0)) {
      return res;
    }
    // The cache is rebuilt only when its length no longer matches the number of sub types. If the
    // count stays the same but the types change, the old entries are kept.
    if ((subPCMs == null) || (subPCMs.length!=subTypes.length)) {
      PMapper pm = getPMapper();
      subPCMs = new PClassMapping[subTypes.length];
      for (int i=0; i<subTypes.length; i++) {
        // Each sub type's mapping is looked up by its JORM name on the mapper; the cast fails if
        // the lookup returns something else.
        subPCMs[i]= (PClassMapping) pm.lookup(subTypes[i].getJormName());
      }
    }
    if (res.hasNext()) { /* it is important to check the first next's return
                            value to know if the iterator should be added to
                            the iterator list */
      return new MultiplePNameIterator(subPCMs, res, connection, prefetching, ctx);
    } else {
      // If this class has no rows, only the sub type mappings are iterated.
      return new MultiplePNameIterator(subPCMs, connection, prefetching, ctx);
    }
  }

  public void configureRefFields(ReferenceConfigurator configurator) throws PException, UnsupportedOperationException {
    // Both assignments references are overwritten with the objects the configurator supplies for a
    // java.util.Collection of jorm.WfAssignment.
    assignmentsPnc = (PNamingContext)
      configurator.getPNameCoder(JORM_CLASS_NAME, assignments_NAME, new String[]{"java.util.Collection"});
    assignmentsGCM = configurator.getGenClassMapping(JORM_CLASS_NAME, assignments_NAME, new String[]{"java.util.Collection"},"jorm.WfAssignment");
    PClassMapping pcm0 = assignmentsGCM;

  }
  public PType getPType() {
    // Both PType accessors delegate to the binder and throw NullPointerException if it is not yet
    // set.
    return binder.getPType();
  }
  public void setPType(PType type) {
    this.binder.setPType(type);
  }
  public void setLogger(Logger logger) {
    // Also forwards the logger to assignmentsGCM, so that mapping must be configured, and must
    // implement Loggable, before this is called.
    this.logger = logger;
    ((Loggable)assignmentsGCM).setLogger(logger);
  }
  public void setLoggerFactory(LoggerFactory lf) {
    this.loggerFactory = lf;
  }
  public Logger getLogger() {
    return logger;
  }
  public LoggerFactory getLoggerFactory() {
    return loggerFactory;
  }

  /**
   * All three queries stay null until init has run.
   */
  public String readQuery = null, prefetchedExtentQuery = null, extentQuery = null;

  private JoinedTable getJoinedTable()  {
    // A single table with no joins; every query selects from WfResource alone.
    JoinedTable jt = new JoinedTable("WfResource");
    return jt;
  }

  public void computeReadQuery() {
    String select = "WfResource._resource_key, WfResource._resource_name, WfResource._resource_type";
    // Fetches one full row by primary key, with the key bound to the "?" parameter. The 0 to
    // Integer.MAX_VALUE range places no row limit.
    readQuery =
        adapter.getQuery(
            select,
            Collections.singletonList(getJoinedTable()),
      "WfResource._resource_key = ?",
            0,
            Integer.MAX_VALUE);
  }

  public void computeExtentQuery() throws ExpressionException {
    // Selects only the key, so the non-prefetching iterator decodes column 1.
    String select = "WfResource._resource_key";
    extentQuery = adapter.getQuery(
      select, 
      Collections.singletonList(getJoinedTable()),
      null, 0, Integer.MAX_VALUE);
  }

  public void computePrefetchedExtentQuery() {
    // The fourth column repeats the key so that the PName index 4 passed to the iterator points at
    // it.
    String select = "WfResource._resource_key, WfResource._resource_name, WfResource._resource_type, WfResource._resource_key";
    prefetchedExtentQuery =
        adapter.getQuery(
            select,
            Collections.singletonList(getJoinedTable()),
      null,
            0,
            Integer.MAX_VALUE);
  }

  // *************************************************************************
  // PClassMappingDecoder implementation
  // *************************************************************************

  public PName decode(ResultSet rs, int i, Object ctx) throws IOException, SQLException, PException {
    // Reads column i as a string through the adapter and has the binder decode it into a PName.
    // The iterator passes 1 or 4 as the column.
    return binder.decodeString(adapter.getString(rs, i, null));
  }
}
