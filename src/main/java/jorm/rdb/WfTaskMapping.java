/*
 * Maps the persistent class jorm.WfTask onto the relational table WfTask for the JORM rdb mapper
 * and serves as that class's PClassMapping. Before init runs, a binder must be set, and
 * configureRefFields (or the named setPNameCoder and setGenClassMapping calls) must supply the
 * coders for the assignedResources collection and the container reference, plus the generic class
 * mapping for the collection. init then fills in the collection's WfAssignment descriptors,
 * registers every column with the structures manager, builds the read, extent and prefetched
 * extent queries, and declares the class defined. getPNameIterator runs one of the extent queries
 * on a connection and, when asked, chains in the mappings of subclasses.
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
 * Also acts as a PClassMappingDecoder: decode turns an identifier column of a result set into a
 * PName through the same binder that holds this class's PType.
 */
public class WfTaskMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {

  // Project and mapper names
  protected static final String MAPPER_NAME = "rdb";
  protected static final String PROJECT_NAME = "jonas";

  // Field names
  protected static final String assignedResources_NAME = "assignedResources";
  protected static final String container_NAME = "container";
  protected static final String creation_time_NAME = "creation_time";
  protected static final String description_NAME = "description";
  protected static final String duration_NAME = "duration";
  protected static final String end_deadline_NAME = "end_deadline";
  protected static final String end_deadline_checked_NAME = "end_deadline_checked";
  protected static final String end_time_NAME = "end_time";
  protected static final String how_closed_NAME = "how_closed";
  protected static final String idWfTask_NAME = "idWfTask";
  protected static final String key_NAME = "key";
  protected static final String last_state_time_NAME = "last_state_time";
  protected static final String max_time_NAME = "max_time";
  protected static final String max_time_checked_NAME = "max_time_checked";
  protected static final String min_time_NAME = "min_time";
  protected static final String name_NAME = "name";
  protected static final String priority_NAME = "priority";
  protected static final String start_deadline_NAME = "start_deadline";
  protected static final String start_deadline_checked_NAME = "start_deadline_checked";
  protected static final String start_time_NAME = "start_time";
  protected static final String state_NAME = "state";
  protected static final String while_open_NAME = "while_open";
  protected static final String why_not_running_NAME = "why_not_running";
  protected static final String workflow_state_NAME = "workflow_state";

  // Column names
  protected static final String container_idWfActivity_NAME = "container_idWfActivity";

  /**
   * Empty, so WfTask has no supertypes; the same array goes to createPType in init and is returned
   * by getSuperClassNames.
   */
  private static final String SUPER_TYPES[][] = new String[0][];

  protected static final String JORM_CLASS_NAME = "jorm.WfTask";

  /**
   * Holds this class's PType, since getPType and setPType delegate to it, and decodes identifier
   * strings in decode; it must be set before init or setPType throws a NullPointerException.
   */
  private PBinder binder;
  private PNameCoder classPNC;
  private org.objectweb.jorm.metainfo.api.Class moc;
  private PMapper mapper;
  public PNameCoder assignedResourcesPnc;
  /**
   * Generic class mapping for the assignedResources collection; init configures it, and setLogger
   * also uses it, so it must be assigned before either call.
   */
  PClassMapping assignedResourcesGCM;
  public PNameCoder containerPnc;
  /**
   * Cache of the direct subclasses' mappings for getPNameIterator; it is rebuilt only when it is
   * null or its length differs from the current number of direct subtypes.
   */
  private PClassMapping subPCMs[] = null;
  /**
   * Set from the mapper in init and used by every query builder and by decode, so those fail with
   * a NullPointerException if called before init.
   */
  public RdbAdapter adapter;

  public PNameCoder getAssignedResourcesPNameCoder() {
    return assignedResourcesPnc;
  }

  public PNameCoder getContainerPNameCoder() {
    return containerPnc;
  }

  /**
   * WfTask is not a generic class, so only the named form below is supported.
   */
  public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Routes by field name; both branches cast to PNamingContext, so a coder that is not a naming
   * context raises ClassCastException instead of being stored.
   */
  public void setPNameCoder(String name, PNameCoder pnc) throws PException, UnsupportedOperationException {
    if (assignedResources_NAME.equals(name)) {
      assignedResourcesPnc = (PNamingContext) pnc;
    } else if (container_NAME.equals(name)) {
      containerPnc = (PNamingContext) pnc;
    } else {
      throw new UnsupportedOperationException("This class does'nt contain field reference: " + name);
    }
  }

  public void setGenClassMapping(PClassMapping _pcm) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Only assignedResources is a collection; container is a plain reference and has no generic
   * class mapping, so it takes the exception branch.
   */
  public void setGenClassMapping(String name, PClassMapping _pcm) throws UnsupportedOperationException {
    if (assignedResources_NAME.equals(name)) {
      assignedResourcesGCM = _pcm;
    } else {
      throw new UnsupportedOperationException("This class does not contain a " +  name + " field referencing a generic class");
    }
  }

  /**
   * The project name is fixed; getProjectName always returns PROJECT_NAME whatever is passed here.
   */
  public void setProjectName(String proj) {
  }

  // Initialisation methods


  public void init(PMappingCallback pmc, MetaObject moc) throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) { logger.log(BasicLevel.DEBUG, ""); }
    // Kept as the mapper, because init later casts it to PMapperRdb to reach the RDB adapter.
    this.mapper = pmc;
    this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;
    PTypeSpace pts = this.mapper.getPTypeSpace();
    // setPType stores the new type on the binder, which is why the binder must exist before init.
    PType pt = pts.createPType(JORM_CLASS_NAME, SUPER_TYPES);
    setPType(pt);
    // Give the PType of the referenced class to the container PNameCoder
    String wap[][] = new String[0][];
    // The container reference targets WfActivity, so its coder gets that class's PType;
    // containerPnc must already be set or this throws a NullPointerException outside the try
    // block.
    PType apt = pts.createPType("jorm.WfActivity", wap);
    containerPnc.setPType(apt);
    try {
      // If the mapper is not a PMapperRdb, the ClassCastException is caught below and rethrown as
      // a mapping initialization error.
      adapter = ((PMapperRdb)mapper).getRdbAdapter();
      if (adapter == null) {
        throw new PException("No rdb adapter found on the mapper: " + mapper);
      }
      FieldDesc identifierDesc[] = new FieldDesc[1];
      // The collection is identified by the owning task: its identifier is the WfTask__idWfTask
      // column, a string typed with getSqlType's second argument true, as for _idWfTask below.
      identifierDesc[0]  = new RdbFieldDesc("jorm.WfTask_idWfTask", "null",                PTypeSpace.STRING, 
   "WfTask__idWfTask", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));
      ((GenClassProp)assignedResourcesGCM).setIdentifierDesc(identifierDesc);
      // No index fields, so the collection carries no position per element.
      FieldDesc indexDesc[] = new FieldDesc[0];
      ((GenClassProp)assignedResourcesGCM).setIndexDesc(indexDesc);
      FieldDesc elemDesc[] = new FieldDesc[2];
      // Slot 0 is a REFTOP entry with no name, column or SQL type; slot 1 describes the element's
      // identifier column _idwfassignment in the same way as the owner identifier.
      elemDesc[0]  = new RdbFieldDesc(null, null,          PTypeSpace.REFTOP, null, null);
      elemDesc[1]  = new RdbFieldDesc("jorm.WfAssignment_idWfAssignment", "null",                PTypeSpace.STRING,
   "_idwfassignment", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));
      ((GenClassProp)assignedResourcesGCM).setElemDesc(elemDesc);
      ((RdbGenClassProp)assignedResourcesGCM).setTableName("WfAssignment");
      ((RdbGenClassProp)assignedResourcesGCM).setColocated(true);
      ((RdbGenClassProp)assignedResourcesGCM).setColocatedMaster(false);
      ((RdbGenClassProp)assignedResourcesGCM).setReadOnly(true);
      ((RdbGenClassProp)assignedResourcesGCM).setTypeConverter(adapter);
      // Builds the type Collection of jorm.WfAssignment; the generic class mapping and the
      // assignedResources coder both receive this one PType.
      String ap[] = new String[] {"java.util.Collection"};
      wap = new String[0][];
      apt = pts.createPType(ap, "jorm.WfAssignment", wap);
      ((GenClassProp)assignedResourcesGCM).setPType(apt);
      assignedResourcesPnc.setPType(apt);
      // Must follow all the descriptor, table and type settings above, because the generic class
      // mapping is initialized from them.
      assignedResourcesGCM.init(pmc, null);
      // The class is declared before its columns are added through the same structures manager.
      pmc.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);
      RdbPMappingStructuresManager pmsm = (RdbPMappingStructuresManager) pmc.getPMappingStructuresManager();
      // Each WfTask column passes a name, an SQL type from the adapter and three flags; every
      // column except _idWfTask uses false, false, true.
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_name",           
   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_priority",           
   adapter.getSqlType(PTypeSpace.SHORT.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_end_deadline_checked",           
   adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_workflow_state",           
   adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_description",           
   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_why_not_running",           
   adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_min_time",           
   adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_start_deadline",           
   adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_end_time",           
   adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1),
   false, false, true);
      // Holds the container reference to WfActivity by its identifier string.
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "WfActivity__idWfActivity",           
   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_start_time",           
   adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_while_open",           
   adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_key",           
   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_duration",           
   adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_max_time",           
   adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_state",           
   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_last_state_time",           
   adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_how_closed",           
   adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_creation_time",           
   adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1),
   false, false, true);
      // The only column with the first two flags true and with getSqlType's second argument true,
      // matching the identifier used in the read query's WHERE clause.
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_idWfTask",           
   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1),
   true, true, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_max_time_checked",           
   adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_end_deadline",           
   adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1),
   false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfTask", "_start_deadline_checked",           
   adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1, -1),
   false, false, true);
      // The two WfAssignment columns backing assignedResources are registered under WfTask's class
      // name, and they alone pass false as the last flag.
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfAssignment", "WfTask__idWfTask",           
   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
   false, false, false);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfAssignment", "_idwfassignment",           
   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
   false, false, false);
    } catch (Exception e) {
      // Adapter type errors and any other exception abort init, so the query and dependency
      // steps never run on a partly set up mapping.
      if (e instanceof RdbAdapterException) {
        throw new PException(e, "Column type computing error: ");
      } else {
        throw new PException(e, "Mapping initialization error: ");
      }
    }
    // queries computing
    computeReadQuery();
    try {
      // Only this builder declares ExpressionException, which is wrapped so init throws PException
      // alone.
      computeExtentQuery();
    } catch (ExpressionException e) {
      throw new PException(e);
    }
        computePrefetchedExtentQuery();
    // Declare dependencies to PMappingStructuresManager
    this.mapper.getPMappingStructuresManager().addDependency(JORM_CLASS_NAME, "jorm.WfAssignment");
    this.mapper.getPMappingStructuresManager().addDependency(JORM_CLASS_NAME, "jorm.WfActivity");
    // Inform the PMappingStructuresManager that the building of the class mapping
    // of this class is done
    classDefined();
  }

  /**
   * Signals the structures manager that WfTask's mapping is complete; it is the last step of init.
   */
  protected void classDefined() throws PException {
    mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
  }

  // Methods implementing the PClassMapping interface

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

  /**
   * Returns the coders stored by setPNameCoder or configureRefFields, which may still be null
   * before configuration.
   */
  public PNameCoder getPNameCoder(String name) throws UnsupportedOperationException {
    if (assignedResources_NAME.equals(name)) {
      return assignedResourcesPnc;
    } else if (container_NAME.equals(name)) {
      return containerPnc;
    } else {
      throw new UnsupportedOperationException("This class does'nt contain field reference " + name);
    }
  }

  public String getClassName() {
    return JORM_CLASS_NAME;
  }

  /**
   * As with setGenClassMapping, only the named form is supported.
   */
  public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public PClassMapping getGenClassMapping(String name) throws UnsupportedOperationException {
    if (assignedResources_NAME.equals(name)) {
      return assignedResourcesGCM;
    } else {
      throw new UnsupportedOperationException("This class does not contain a " + name + " field which would reference a generic class");
    }
  }

  /**
   * A prefix test, so any mapper name starting with rdb conforms, for example rdb.postgres; a null
   * name throws NullPointerException.
   */
  public boolean isConform(String mappername) {
    return mappername.startsWith(MAPPER_NAME);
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

  /**
   * Each call makes a new WfTaskBinding and initializes it with this mapping, so bindings are
   * never shared.
   */
  public PBinding createPBinding() throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    PBinding pb = new WfTaskBinding();
    pb.init(this);
    return pb;
  }

  /**
   * Shorthand for the full form: no subclasses, no prefetch and no filter expression.
   */
  public Iterator getPNameIterator(Object source) throws PException {
    return getPNameIterator(source, false, false, null);
  }

  /**
   * Narrows the source to a JDBC Connection and runs the prefetched query when eager is true,
   * otherwise the identifier-only extent query; the statement and result set are handed to
   * WfTaskResultIterator.
   */
  public PNameIterator getPNameIterator(Object source, boolean withSubs, boolean eager, Object expr) throws PException {
    PNameIterator pni = null;
    Connection connection = null;
    connection = RdbConnectionWrapper.narrow2SQL(source);
    try {
      PreparedStatement pst = connection.prepareStatement(eager ? prefetchedExtentQuery : extentQuery);
      pni = new WfTaskResultIterator(expr, pst, pst.executeQuery(), binder, eager, logger, 24, this);
    } catch (SQLException e) {
      throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <WfTask>.");
    } catch (MedorException e) {
      throw new PExceptionIO(e, "Medor problem while initializing the PName Iterator: class <WfTask>.");
    }
    // Without subclasses requested, only WfTask's own rows are returned.
    if (!withSubs) {
      return pni;
    }
    PType ptype = getPType();
    if (ptype == null) {
      throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
    }
    PType directSubs[] = ptype.getDirectSubTypes();
    // When the type has no direct subtypes, the plain iterator is returned as well.
    if (directSubs == null || directSubs.length == 0) {
      return pni;
    }
    // There are subclasses: (re)build the sub class mappings if needed
    if (subPCMs == null || subPCMs.length != directSubs.length) {
      PMapper pmapper = getPMapper();
      subPCMs = new PClassMapping[directSubs.length];
      // Each subclass mapping is looked up by the JORM name of its subtype, in the order the PType
      // lists them.
      for (int i=0 ; i<directSubs.length ; i++) {
        subPCMs[i] = pmapper.lookup(directSubs[i].getJormName());
      }
    }
    // If WfTask's own query yielded rows, its iterator is chained with those of the subclass
    // mappings; otherwise only the subclass mappings feed the combined iterator.
    return (pni.hasNext() ? (PNameIterator) new MultiplePNameIterator(subPCMs, pni, source, eager, expr) : (PNameIterator) new MultiplePNameIterator(subPCMs, source, eager, expr));
  }

  /**
   * Asks the configurator for the coders and the generic class mapping; their target types, a
   * Collection of jorm.WfAssignment and jorm.WfActivity, match the PTypes init assigns them.
   */
  public void configureRefFields(PClassMapping.ReferenceConfigurator cfg) throws PException, UnsupportedOperationException {
    assignedResourcesPnc = (PNamingContext) cfg.getPNameCoder(JORM_CLASS_NAME, assignedResources_NAME, new String[] {"java.util.Collection"});
    assignedResourcesGCM = cfg.getGenClassMapping(JORM_CLASS_NAME, assignedResources_NAME, new String[] {"java.util.Collection"}, "jorm.WfAssignment");
    containerPnc = (PNamingContext) cfg.getPNameCoder(JORM_CLASS_NAME, container_NAME, "jorm.WfActivity");
  }

  /**
   * Both methods go through the binder, so they need setPBinder to have run first.
   */
  public PType getPType() {
    return binder.getPType();
  }

  public void setPType(PType type) {
    binder.setPType(type);
  }

  // Logger and Logger-factory related methods


  public void setLogger(Logger logger) {
    // The logger is also forwarded to the collection mapping, which must be set and must implement
    // Loggable, or this throws.
    this.logger = logger;
    ((Loggable) assignedResourcesGCM).setLogger(logger);
  }

  public void setLoggerFactory(LoggerFactory factory) {
    this.loggerFactory = factory;
  }

  public Logger getLogger() {
    return logger;
  }

  public LoggerFactory getLoggerFactory() {
    return loggerFactory;
  }

  public Logger logger;

  public LoggerFactory loggerFactory;

  /**
   * SELECT of all 23 WfTask columns for one task, with the identifier bound to the single
   * parameter; null until computeReadQuery runs.
   */
  public String readQuery = null;

  private JoinedTable getJoinedTable() {
    // Each call builds a fresh JoinedTable naming only WfTask, with no joins added, so all three
    // queries read a single table.
    JoinedTable jt = new JoinedTable("WfTask");
      return jt;
  } 

  public String prefetchedExtentQuery = null;

  public String extentQuery = null;

  public void computeReadQuery() {
    // Filters on WfTask._idWfTask = ?, so the caller must bind the task identifier before
    // executing it.
    readQuery = adapter.getQuery("WfTask.WfActivity__idWfActivity, WfTask._creation_time, WfTask._description, WfTask._duration, WfTask._end_deadline, WfTask._end_deadline_checked, WfTask._end_time, WfTask._how_closed, WfTask._idWfTask, WfTask._key, WfTask._last_state_time, WfTask._max_time, WfTask._max_time_checked, WfTask._min_time, WfTask._name, WfTask._priority, WfTask._start_deadline, WfTask._start_deadline_checked, WfTask._start_time, WfTask._state, WfTask._while_open, WfTask._why_not_running, WfTask._workflow_state", Collections.singletonList(getJoinedTable()), "WfTask._idWfTask = ?", 0, Integer.MAX_VALUE);
  }

  public void computeExtentQuery() throws ExpressionException {
    // Selects only the identifier with no filter, so it lists every WfTask row; getPNameIterator
    // uses it for lazy iteration.
    extentQuery = adapter.getQuery("WfTask._idWfTask", Collections.singletonList(getJoinedTable()), null, 0, Integer.MAX_VALUE);
  }

  public void computePrefetchedExtentQuery() {
    // Same column list as the read query, with _idWfTask repeated at the end, and no filter, so
    // one statement returns all rows with their field values.
    prefetchedExtentQuery = adapter.getQuery("WfTask.WfActivity__idWfActivity, WfTask._creation_time, WfTask._description, WfTask._duration, WfTask._end_deadline, WfTask._end_deadline_checked, WfTask._end_time, WfTask._how_closed, WfTask._idWfTask, WfTask._key, WfTask._last_state_time, WfTask._max_time, WfTask._max_time_checked, WfTask._min_time, WfTask._name, WfTask._priority, WfTask._start_deadline, WfTask._start_deadline_checked, WfTask._start_time, WfTask._state, WfTask._while_open, WfTask._why_not_running, WfTask._workflow_state, WfTask._idWfTask", Collections.singletonList(getJoinedTable()), null, 0, Integer.MAX_VALUE);
  }

  public PName decode(ResultSet resultSet, int index, Object context) throws IOException, SQLException, PException {
    // Reads the column at the given index as a string through the adapter, then has the binder
    // decode it into a PName; the context argument is not used.
    return binder.decodeString(adapter.getString(resultSet, index, null));
  } 

}
