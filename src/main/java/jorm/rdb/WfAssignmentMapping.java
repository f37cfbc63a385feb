/*
 * Describes how the persistent class jorm.WfAssignment is stored in the single table WfAssignment,
 * and produces identifiers for its stored rows. Before init runs, the binder and the three
 * reference name coders (task, activity, assignee) must be set, because init stores its own PType
 * through the binder and gives each coder its target PType. init then registers four columns with
 * the mapper's structures manager, builds the read, extent and prefetched-extent SQL strings
 * through the adapter, and declares dependencies on the three referenced classes. getPNameIterator
 * runs one extent query and hands the rows to WfAssignmentResultIterator, which calls decode to
 * turn the identifier column into a PName.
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
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ExpressionException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

public class WfAssignmentMapping extends RdbFactory
    implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {
  
  protected static final String MAPPER_NAME = "rdb";
  protected static final String PROJECT_NAME = "jonas";
  protected static final String activity_NAME = "activity";
  protected static final String assignee_NAME = "assignee";
  protected static final String idWfAssignment_NAME = "idWfAssignment";
  protected static final String task_NAME = "task";
  protected static final String activity_idWfActivity_NAME = "activity_idWfActivity";
  protected static final String assignee_resource_key_NAME = "assignee_resource_key";
  protected static final String task_idWfTask_NAME = "task_idWfTask";
  /**
   * Empty because the class declares no superclasses, so getSuperClassNames returns a zero-length
   * array rather than null.
   */
  private static final String[][] SUPER_TYPES = new String[][] {};
  protected static final String JORM_CLASS_NAME = "jorm.WfAssignment";
  
  private PBinder binder;
  private PNameCoder classPNC;
  private org.objectweb.jorm.metainfo.api.Class moc;
  private PMapper mapper;
  
  /**
   * Coders for the three reference fields, filled by configureRefFields or by
   * setPNameCoder(String, PNameCoder); init dereferences all three, so they must be set first.
   */
  public PNameCoder activityPnc;
  public PNameCoder assigneePnc;
  public PNameCoder taskPnc;
  
  /**
   * Cache of subclass mappings used by getPNameIterator; it is rebuilt only while empty or when
   * the number of direct subtypes changes.
   */
  private PClassMapping[] subPCMs = null;
  
  public Logger logger;
  
  public LoggerFactory loggerFactory;
  
  /**
   * Taken from the mapper during init; every compute*Query method and decode read it, so none of
   * them may run before init has stored it.
   */
  public RdbAdapter adapter;
  
  public WfAssignmentMapping() {
  }
  
  public PNameCoder getActivityPNameCoder() {
    return activityPnc;
  }
  
  public PNameCoder getAssigneePNameCoder() {
    return assigneePnc;
  }
  
  public PNameCoder getTaskPNameCoder() {
    return taskPnc;
  }

  public void setPNameCoder(PNameCoder pnc)
    throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Only the field names activity, assignee and task are accepted; any other name, including null,
   * throws UnsupportedOperationException. The coder is cast to PNamingContext, so a coder of
   * another kind fails with ClassCastException.
   */
  public void setPNameCoder(String name, PNameCoder pnc)
    throws PException, UnsupportedOperationException {
    if ("activity".equals(name)) {
      this.activityPnc = (PNamingContext) pnc;
      return;
    } 
    if ("assignee".equals(name)) {
      this.assigneePnc = (PNamingContext) pnc;
      return;
    } 
    if ("task".equals(name)) {
      this.taskPnc = (PNamingContext) pnc;
      return;
    } 
    throw new UnsupportedOperationException("This class does'nt contain field reference: "+name);
  }
  
  public void setGenClassMapping(PClassMapping pcm)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public void setGenClassMapping(String name, PClassMapping pcm)
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }
  
  public void setProjectName(String projectName) {
  }
  
  /**
   * Order matters: setPType goes through binder, so setPBinder must already have been called, and
   * each of the three reference coders must be non-null or the setPType calls on them throw
   * NullPointerException.
   */
  public void init(PMappingCallback mapper, MetaObject moc)
        throws PException {
    if (logger != null) {
      if (logger.isLoggable(BasicLevel.DEBUG)) {
        logger.log(BasicLevel.DEBUG, "");
      }
    }

    this.mapper = mapper;
    this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;

    // Create PType and setting it
    String[][] noSupers = new String[][] {};
    // Registers the class's own PType with no supertypes and stores it in the binder, where
    // getPType later reads it.
    PType pt = this.mapper.getPTypeSpace().createPType("jorm.WfAssignment", noSupers);
    setPType(pt);

    //Initializing referenced PType
    noSupers = new String[0][];
    // Each reference coder gets the PType of the class it points to: task to jorm.WfTask, activity
    // to jorm.WfActivity and assignee to jorm.WfResource.
    pt = this.mapper.getPTypeSpace().createPType("jorm.WfTask", noSupers);
    taskPnc.setPType(pt);
    
    //Initializing referenced PType
    noSupers = new String[0][];
    pt = this.mapper.getPTypeSpace().createPType("jorm.WfActivity", noSupers);
    activityPnc.setPType(pt);
    
    //Initializing referenced PType
    noSupers = new String[0][];
    pt = this.mapper.getPTypeSpace().createPType("jorm.WfResource", noSupers);
    assigneePnc.setPType(pt);
    
    try {
      // The cast requires a PMapperRdb; any other mapper raises ClassCastException, which the
      // catch below turns into a PException with the mapping initialization message.
      adapter = ((PMapperRdb)mapper).getRdbAdapter();
      if (adapter == null) {
        throw new PException(
          "No rdb adapter found on the mapper: " + mapper);
      }
      //Add as used class
      this.mapper.getPMappingStructuresManager().declareClass("jorm.WfAssignment");
      
      //Fill the table
      RdbPMappingStructuresManager mgr = (RdbPMappingStructuresManager) 
        this.mapper.getPMappingStructuresManager();
      
      // The three reference columns hold string keys of the referenced rows; they take identical
      // type and flag arguments and differ only in column name.
      mgr.addTableColumn("jorm.WfAssignment",
          "WfAssignment",
          "WfActivity__idWfActivity",
          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),
              false, -1, -1),
          false,
          false,
          true);
      
      mgr.addTableColumn("jorm.WfAssignment",
          "WfAssignment",
          "WfTask__idWfTask",
          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),
              false, -1, -1),
          false,
          false,
          true);
      
      // The identifier column is the only one whose type lookup and flags are passed true; it is
      // the column the extent query selects and decode turns into a PName.
      mgr.addTableColumn("jorm.WfAssignment",
          "WfAssignment",//table name
          "_idwfassignment",//column name
          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),
              true, -1, -1),
          true,
          true,
          true);
      
      mgr.addTableColumn("jorm.WfAssignment",
          "WfAssignment",//table name
          "WfResource__resource_key",//column name
          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),
              false, -1, -1),
          false,
          false,
          true);
      
    } catch (Exception rae) {
      // Adapter type errors and other failures abort init, so the table description is never
      // left incomplete.
      if (rae instanceof RdbAdapterException) {
        throw new PException(rae,
          "Column type computing error: ");
      } else {
        throw new PException(rae, "Mapping initialization error: ");
      }
    }
    // Queries are built only once the adapter is known; the extent query's ExpressionException is
    // rewrapped so init reports only PException.
    computeReadQuery();
    try {
      computeExtentQuery();
    } catch (ExpressionException e) {
      throw new PException(e);
    }
    computePrefetchedExtentQuery();
    
    // Dependencies are declared after columns and queries are in place, and classDefined then runs
    // as the last step.
    this.mapper.getPMappingStructuresManager().addDependency("jorm.WfAssignment","jorm.WfResource");
    this.mapper.getPMappingStructuresManager().addDependency("jorm.WfAssignment","jorm.WfTask");
    this.mapper.getPMappingStructuresManager().addDependency("jorm.WfAssignment","jorm.WfActivity");
    
    classDefined();
  }
  
  /**
   * Tells the structures manager that the class description is complete; init calls it only after
   * every column and dependency is registered.
   */
  protected void classDefined() throws PException {
    mapper.getPMappingStructuresManager().classDefined("jorm.WfAssignment");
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
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Uses the same three field names as the setter; an unknown name throws instead of returning
   * null.
   */
  public PNameCoder getPNameCoder(String name)
    throws UnsupportedOperationException {
    if ("activity".equals(name)) {
      return this.activityPnc;
    } 
    if ("assignee".equals(name)) {
      return this.assigneePnc;
    } 
    if ("task".equals(name)) {
      return this.taskPnc;
    } 
    throw new UnsupportedOperationException("This class does'nt contain field reference "+name);
  }
  
  public String getClassName() {
      return "jorm.WfAssignment";
  }

  public PClassMapping getGenClassMapping()
      throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public PClassMapping getGenClassMapping(String name)
      throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }
  
  /**
   * Prefix match: rdb itself or any name starting with it conforms; a null name throws
   * NullPointerException.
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
  
  public void setPBinder(PBinder binder) {
      this.binder = binder;
  }

  public void setClassPNameCoder(PNameCoder classPNC) throws PException {
      this.classPNC = classPNC;
  }
  
  /**
   * Each call creates a new WfAssignmentBinding and hands it this mapping through init before
   * returning it.
   */
  public PBinding createPBinding() throws PException {
    if (logger != null) {
      if (logger.isLoggable(BasicLevel.DEBUG)) {
        logger.log(BasicLevel.DEBUG, "");
      }
    }
    PBinding binding = new WfAssignmentBinding();
    binding.init(this);
    return binding;
  }

    // PClassMapping

    public Iterator getPNameIterator(Object connectionContext)
            throws PException {
        // The plain extent: no subclass extents, no prefetching and no tuple collection context.
        return getPNameIterator(connectionContext, false, false, null);
    }

    /**
     * The iterator returned has already read its first row. With withPrefetchedCollection the
     * prefetched query runs and the identifier is read from column 5, the second copy of
     * _idwfassignment; otherwise the extent query selects only the identifier, and the iterator
     * reads column 1.
     */
    public PNameIterator getPNameIterator(Object connectionContext,
            boolean withSubClassesExtents, 
            boolean withPrefetchedCollection,
            Object tupleCollectionContext)
            throws PException {
        PNameIterator pni = null;
        PreparedStatement ps = null;
        ResultSet rs = null;
        WfAssignmentResultIterator rs2Iter = null;
        // The connection context must be something RdbConnectionWrapper can narrow to a JDBC
        // Connection.
        Connection sqlC = RdbConnectionWrapper.
            narrow2SQL(connectionContext);
        try {
            ps = sqlC.prepareStatement(
                    withPrefetchedCollection ? prefetchedExtentQuery :
                                               extentQuery);
            rs = ps.executeQuery();
            // From here the iterator owns ps and rs and closes them once the rows run out or close
            // is called.
            rs2Iter = new WfAssignmentResultIterator(tupleCollectionContext,  ps, rs,
                binder, withPrefetchedCollection, logger, 5, this);
        } catch (SQLException se) {
            throw new PExceptionIO(
                se, "SQL problem while computing the PName Iterator: class <" + 
                    "WfAssignment" + ">.");
        } catch (MedorException me) {
            throw new PExceptionIO(
                me, "Medor problem while initializing the PName Iterator: class <" + 
                    "WfAssignment" + ">.");
        }
        pni = rs2Iter;
        // Subclass extents are added only on request; with no PType in the binder this throws, and
        // with no direct subtypes the plain iterator is returned unchanged.
        if (withSubClassesExtents) {
          PType pt = getPType();
          if (pt == null) {
            throw new PException("No PType defined for the PClassMapping of the class" +
                    "jorm.WfAssignment");
          }
          PType[] subTypes = pt.getDirectSubTypes();
          if (subTypes == null || subTypes.length == 0) {
            return pni;
          } else {
            // Subclass mappings are looked up by JORM name once and reused while the subtype count
            // stays the same; for example, two subtypes fill a two-element array that is rebuilt
            // only if the count changes.
            if (subPCMs == null || (subPCMs.length != subTypes.length)) {
              PMapper mapper = getPMapper();
              subPCMs = new PClassMapping[subTypes.length];
              for (int i = 0; i < subTypes.length; i++) {
                subPCMs[i] = mapper.lookup(subTypes[i].getJormName());
              }
            }
            // hasNext here reflects the row already read in the constructor; a non-empty iterator
            // is passed along so its first row is not lost, while an empty one is left out of the
            // combined iterator.
            if (rs2Iter.hasNext()) {
              //Multiple extent with first class already prefetched
              pni =
                  new MultiplePNameIterator(subPCMs,
                      //This iterator
                      rs2Iter,
                      //Rest of extent's context
                      connectionContext, 
                      withPrefetchedCollection,
                      //context for the query
                      tupleCollectionContext);
            } else {
              //Extent is empty
              pni =
                  new MultiplePNameIterator(subPCMs,
                      //Rest of extent's context
                      connectionContext, 
                      withPrefetchedCollection,
                      //context for the query
                      tupleCollectionContext);
            }
          }
        }
        return pni;
    }
  
    /**
     * Fetches each reference coder from the configurator by this class name, field name and target
     * class; each result must be a PNamingContext or the cast fails.
     */
    public void configureRefFields(ReferenceConfigurator refCfg)
            throws PException, UnsupportedOperationException {
      activityPnc = ((PNamingContext) refCfg.getPNameCoder(
          "jorm.WfAssignment",
          "activity",
          "jorm.WfActivity"));
      assigneePnc = ((PNamingContext) refCfg.getPNameCoder(
          "jorm.WfAssignment",
          "assignee",
          "jorm.WfResource"));
      taskPnc = ((PNamingContext) refCfg.getPNameCoder(
          "jorm.WfAssignment",
          "task",
          "jorm.WfTask"));
    }

    /**
     * The PType lives in the binder rather than in this mapping, so the binder must be set before
     * either accessor is called.
     */
    public PType getPType() {
        return binder.getPType();
    }

    public void setPType(PType pType) {
        binder.setPType(pType);
    }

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
    
    //
    // RDB stuff
    //
  
  public String readQuery = null;
  /**
   * Both extent strings stay null until init runs; getPNameIterator prepares one of them depending
   * on the prefetch flag.
   */
  public String prefetchedExtentQuery = null;
  public String extentQuery = null;
  
  /**
   * Every query reads the single WfAssignment table with no join.
   */
  private JoinedTable getJoinedTable() {
    JoinedTable jt = new JoinedTable("WfAssignment");
    Object wc = null;
    return jt;
  }
  
  /**
   * Builds the single-row lookup: all four columns, filtered on the identifier through one bind
   * parameter.
   */
  public void computeReadQuery() {
    readQuery = adapter.getQuery(
                "WfAssignment.WfActivity__idWfActivity, " +
                            "WfAssignment.WfResource__resource_key, " +
                            "WfAssignment.WfTask__idWfTask, " +
                            "WfAssignment._idwfassignment",
              Collections.singletonList(getJoinedTable()),
              "WfAssignment._idwfassignment = ?",
              0,
              Integer.MAX_VALUE);
  }
  
  public void computeExtentQuery() throws ExpressionException {
    extentQuery = adapter.getQuery("WfAssignment._idwfassignment",
        Collections.singletonList(getJoinedTable()),
        null, //where
        0,
        Integer.MAX_VALUE);

  }
  
  public void computePrefetchedExtentQuery() {
    // Selects the same four columns as the read query plus a second copy of the identifier, which
    // becomes column 5, the index getPNameIterator passes for prefetching.
    prefetchedExtentQuery = adapter.getQuery("WfAssignment.WfActivity__idWfActivity, " +
                            "WfAssignment.WfResource__resource_key, " +
                            "WfAssignment.WfTask__idWfTask, " +
                            "WfAssignment._idwfassignment, WfAssignment._idwfassignment",
        Collections.singletonList(getJoinedTable()),
        null, //where
        0,
        Integer.MAX_VALUE);
  }
  
  /**
   * Decodes the given row of the given ResultSet and returns the resulting
   * PName.
   */
  public PName decode(ResultSet rs, int startIndex, Object rsctx)
    throws IOException, SQLException, PException {
    // Reads the identifier string at startIndex and lets the binder decode it; startIndex is 1 for
    // the plain extent and 5 for the prefetched one.
    return binder.decodeString(adapter.getString(rs, startIndex, null));
  }
}
