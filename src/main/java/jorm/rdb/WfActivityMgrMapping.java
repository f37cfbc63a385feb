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

public class WfActivityMgrMapping extends RdbFactory
    implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {

  /** The name of the mapper to which this PClassMapping is associated. */
  protected static final String MAPPER_NAME   = "rdb";
  /** The project name. */
  protected static final String PROJECT_NAME  = "jonas";


  /** Field name for PName. */
  protected static final String _activities_NAME = "_activities";
  /** Field name for PName. */
  protected static final String activity_mgr_state_NAME = "activity_mgr_state";
  /** Field name for PName. */
  protected static final String category_NAME = "category";
  /** Field name for PName. */
  protected static final String description_NAME = "description";
  /** Field name for PName. */
  protected static final String idWfActivityMgr_NAME = "idWfActivityMgr";
  /** Field name for PName. */
  protected static final String name_NAME = "name";
  /** Field name for PName. */
  protected static final String version_NAME = "version";
  /** Field name for PName. */
  protected static final String wfActivityModel_NAME = "wfActivityModel";
  /** Field name for PName. */
  protected static final String wfActivityModel_key_NAME = "wfActivityModel_key";



  /**
   * List of super type names.
   * Used for the PType initialization and by the method
   * getSuperClassNames().
   */
  private static final String [][] SUPER_TYPES = new String[0][];
  protected static final String JORM_CLASS_NAME = "jorm.WfActivityMgr";

  private PBinder binder ;

  private PNameCoder classPNC;

  private org.objectweb.jorm.metainfo.api.Class moc;

  private PMapper mapper;

  /** Referenced collection's PNameCoder. */
  public PNameCoder _activitiesPnc;
  /** Referenced collection's PNameCoder generic mapping. */
  PClassMapping _activitiesGCM;

  /** Referenced class PNameCoder. */
  public PNameCoder wfActivityModelPnc;

  private PClassMapping []  subPCMs = null;

  /**
   * PNameCoder getter.
   * @return a PName coder.
   */
  public PNameCoder get_activitiesPNameCoder() { return _activitiesPnc; }

  /**
   * PNameCoder getter.
   * @return a PName coder.
   */
  public PNameCoder getWfActivityModelPNameCoder() { return wfActivityModelPnc; }

  /**
   * This class is not a gen class, this method thus always throw a
   * UnsupportedOperationException.
   * @param coder Reference field's PNameCoder.
   */
  public void setPNameCoder(PNameCoder coder)
    throws PException, UnsupportedOperationException {
    // Only the field-specific setters and getters are supported; the single-argument forms always
    // throw.
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * PNameCoder setter.
   * @param fieldName Name of the field for which the PName coder is
   * to be set.
   * @param coder PName coder.
   */
  public void setPNameCoder(String fieldName, PNameCoder coder)
    throws PException, UnsupportedOperationException {
    if (_activities_NAME.equals(fieldName)) {
      // The coder must be a PNamingContext, or the cast throws ClassCastException.
      _activitiesPnc = (PNamingContext) coder;
    } else if (wfActivityModel_NAME.equals(fieldName)) {
      wfActivityModelPnc = (PNamingContext) coder;
    } else {
      throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldName);
    }
  }

  /**
   * This class is not a gen class, this method thus always throw a
   * UnsupportedOperationException.
   * @param mapping Reference field's PClassMapping.
   */
  public void setGenClassMapping(PClassMapping mapping) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * PNameCoder generic class setter.
   * @param fieldName Name of the field for which the PName coder is
   * to be set.
   * @param mapping PName coder generic class mapping.
   */
  public void setGenClassMapping(String fieldName, PClassMapping mapping) throws UnsupportedOperationException {
    if (_activities_NAME.equals(fieldName)) {
      _activitiesGCM = mapping;
    } else {
      throw new UnsupportedOperationException("This class does not contain a " +
                                              fieldName +
                                              " field referencing a generic class");
    }
  }

  /**
   * {@inheritDoc}
   */
  public void setProjectName(String pn) {}

  /**
   * Set the initialization informations for this PClassMapping, and declare it
   * to the PMappingStructuresManager of the mapper, in order to permit the table
   * creation for example. An {@link RdbAdapterException} is wrapped in a
   * {@link PException}.
   * @param mapper {@link PMappingCallback} implemented by the mapper which
   * associates this PClassMapping.
   * @param mo The meta object describing the class.
   */
  public void init(PMappingCallback mapper, MetaObject mo)
    throws PException {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    this.mapper = (PMapper) mapper;

    this.moc = (org.objectweb.jorm.metainfo.api.Class) mo;

    String jormName = null;
    setPType(this.mapper.getPTypeSpace().createPType(
              JORM_CLASS_NAME, SUPER_TYPES));

    PType ptni = null;

    jormName = "jorm.WfActivityModel";
    String[][] superNames = {};
    ptni = this.mapper.getPTypeSpace()
      .createPType(jormName, superNames);
    // wfActivityModelPnc must already be set, through configureRefFields or setPNameCoder, before
    // init runs, or this call fails.
    wfActivityModelPnc.setPType(ptni);

    // Any exception raised while declaring the collection mapping or the table columns ends init
    // with a PException before the queries are built.
    try {
      // Get the rdb adapter
      adapter = ((PMapperRdb) this.mapper).getRdbAdapter();
      if (adapter == null) {
        throw new PException("No rdb adapter found on the mapper: " + this.mapper);
      }


      FieldDesc [] identifierDesc = null;
      RdbFieldDesc rfd_identifierDesc_0 = null;
      // The collection's identifier is the owner's key held in the WfActivity table column
      // WfActivityMgr__idWfActivityMgr, the same column declared below for the WfActivity table.
      rfd_identifierDesc_0 = new RdbFieldDesc
        ("jorm.WfActivityMgr_idWfActivityMgr", "null", PTypeSpace.STRING, "WfActivityMgr__idWfActivityMgr", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));
      identifierDesc = new FieldDesc[] {
        rfd_identifierDesc_0
      };
      ((GenClassProp) _activitiesGCM).setIdentifierDesc(identifierDesc);

      FieldDesc [] indexDesc = null;
      indexDesc = new FieldDesc [] {};
      ((GenClassProp) _activitiesGCM).setIndexDesc(indexDesc);

      FieldDesc [] elemDesc = null;
      RdbFieldDesc rfd_elemDesc_0 = null;
      // The first element descriptor carries only the REFTOP type and no column; the second maps
      // the referenced element's key to the _idWfActivity column.
      rfd_elemDesc_0 = new RdbFieldDesc
        (null, null, PTypeSpace.REFTOP, null, null);

      RdbFieldDesc rfd_elemDesc_1 = null;
      rfd_elemDesc_1 = new RdbFieldDesc
        ("jorm.WfActivity_idWfActivity", "null", PTypeSpace.STRING, "_idWfActivity", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));
      elemDesc = new FieldDesc[] {
        rfd_elemDesc_0, rfd_elemDesc_1
      };
      ((GenClassProp) _activitiesGCM).setElemDesc(elemDesc);

      ((RdbGenClassProp)_activitiesGCM).setTableName("WfActivity");
      ((RdbGenClassProp)_activitiesGCM).setColocated(true);
      ((RdbGenClassProp)_activitiesGCM).setColocatedMaster(false);
      ((RdbGenClassProp)_activitiesGCM).setReadOnly(true);

      ((RdbGenClassProp)_activitiesGCM).setTypeConverter(adapter);
      String[][] genericNames = {};
      // Add the collection interface to the type
      String[] superInterfaces = new String[] { "java.util.Collection" };
      // The field PType is a java.util.Collection of jorm.WfActivity, and the same PType is shared
      // by the generic class mapping and the collection's naming context.
      PType ptni_field = this.mapper.getPTypeSpace()
      .createPType(superInterfaces, "jorm.WfActivity", genericNames);
      ((GenClassProp)_activitiesGCM).setPType(ptni_field);
      _activitiesPnc.setPType(ptni_field);
      // The generic class mapping is initialized only after its identifier, index, element
      // descriptors, table and PType are set.
      _activitiesGCM.init(mapper, null);

      // Initialize the PMapper's PMappingStructures.
      ((PMapper) mapper).getPMappingStructuresManager().declareClass(
          "jorm.WfActivityMgr");

      RdbPMappingStructuresManager pmsm =
        (RdbPMappingStructuresManager) ((PMapper) mapper).getPMappingStructuresManager();


      // Only the _idWfActivityMgr column is declared with both of the first two boolean flags set,
      // and the two WfActivity columns are the only ones with the last flag cleared.
      pmsm.addTableColumn("jorm.WfActivityMgr", "WfActivityMgr", "_category", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pmsm.addTableColumn("jorm.WfActivityMgr", "WfActivityMgr", "_activity_mgr_state", adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false, -1, -1), false, false, true);
      pmsm.addTableColumn("jorm.WfActivityMgr", "WfActivityMgr", "_idWfActivityMgr", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1), true, true, true);
      pmsm.addTableColumn("jorm.WfActivityMgr", "WfActivityMgr", "_name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pmsm.addTableColumn("jorm.WfActivityMgr", "WfActivityMgr", "_description", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pmsm.addTableColumn("jorm.WfActivityMgr", "WfActivityMgr", "WfActivityModel__key", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      pmsm.addTableColumn("jorm.WfActivityMgr", "WfActivityMgr", "_version", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
      // The WfActivity columns are declared under this class so that table creation for this
      // mapping knows the collection's columns.
      pmsm.addTableColumn("jorm.WfActivityMgr", "WfActivity", "_idWfActivity", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, false);
      pmsm.addTableColumn("jorm.WfActivityMgr", "WfActivity", "WfActivityMgr__idWfActivityMgr", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, false);

    } catch (Exception e) {
      if (e instanceof RdbAdapterException) {
        throw new PException(e, "Column type computing error: ");
      } else if (e instanceof PException) {
        throw (PException) e;
      } else {
        throw new PException(e, "Mapping initialization error: ");
      }
    }

    // The queries are built after the try block and use adapter, so a missing adapter ends init
    // with the PException above before any query is built.
    computeReadQuery();
    try {
      computeExtentQuery();
    } catch (ExpressionException e) {
      throw new PException(e);
    }
    computePrefetchedExtentQuery();

    ((PMapper) mapper).getPMappingStructuresManager().addDependency(
        "jorm.WfActivityMgr", "jorm.WfActivity");
    ((PMapper) mapper).getPMappingStructuresManager().addDependency(
        "jorm.WfActivityMgr", "jorm.WfActivityModel");

    // The class is reported as defined only after its columns and both dependencies are declared.
    classDefined();

  }

  protected void classDefined() throws PException {
    ((PMapper) mapper).getPMappingStructuresManager().classDefined(
        "jorm.WfActivityMgr");
  }

  /**
   * Get the mapper associated to this PClassMapping.
   */
  public PMapper getPMapper(){
    return mapper;
  }

  /**
   * {@inheritDoc}
   */
  public PBinder getPBinder() {
    return binder;
  }

  /**
   * {@inheritDoc}
   */
  public PNameCoder getClassPNameCoder() {
    return classPNC;
  }

  /**
   * This class is not a gen class, this method thus always throw a
   * UnsupportedOperationException.
   */
  public PNameCoder getPNameCoder()
    throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * PNameCoder getter.
   * @param fieldName The name of the field for which the coder is to be
   * returned.
   */
  public PNameCoder getPNameCoder(String fieldName)
    throws UnsupportedOperationException {
    if (_activities_NAME.equals(fieldName)) {
      return _activitiesPnc;
    } else if (wfActivityModel_NAME.equals(fieldName)) {
      return wfActivityModelPnc;
    } else {
      throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldName);
    }
  }

  /**
   * {@inheritDoc}
   */
  public String getClassName() {return JORM_CLASS_NAME;}

  /**
   * This class is not a gen class, this method thus always throws a
   * UnsupportedOperationException.
   */
  public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * PNameCoder generic class getter.
   * @param fieldName Name of the field for which the PName coder is
   * returned.
   * @return PName coder generic class mapping.
   */
  public PClassMapping getGenClassMapping(String fieldName) throws UnsupportedOperationException {
    if (_activities_NAME.equals(fieldName)) {
      return _activitiesGCM;
    } else {
      throw new UnsupportedOperationException("This class does not contain a " +
                                              fieldName +
                                              " field which would reference a generic class");
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean isConform(String mapperName) {
    // A mapper name only has to start with "rdb" to conform; a null mapper name throws
    // NullPointerException.
    return mapperName.startsWith(MAPPER_NAME);
  }

  /**
   * {@inheritDoc}
   */
  public String getProjectName() {
    return PROJECT_NAME;
  }

  /**
   * {@inheritDoc}
   */
  public MetaObject getMetaInfo() {

    return moc;
  }

  /**
   * {@inheritDoc}
   */
  public String [][] getSuperClassNames() {
    return SUPER_TYPES;
  }

  /**
   * {@inheritDoc}
   */
  public void setPBinder(PBinder pb) {
    binder = pb;
  }


  /**
    * {@inheritDoc}
    */
  public void setClassPNameCoder(PNameCoder c) throws PException {
    classPNC = c;
  }

  /**
   * {@inheritDoc}
   */
  public PBinding createPBinding()  throws PException {
    if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    WfActivityMgrBinding pb = new WfActivityMgrBinding();
    pb.init(this);
    return pb;
  }

  /**
   * {@inheritDoc}
   */
  public Iterator getPNameIterator(Object connection)
    throws PException {
    return getPNameIterator(connection, false, false, null);
  }

  /**
   * {@inheritDoc}
   */
  public PNameIterator getPNameIterator(Object connection, boolean withSubclasses, boolean isPrefetch, Object transaction)
    throws PException{
    ResultSet rs = null;
    PreparedStatement ps = null;
    PNameIterator it = null;
    Connection con = RdbConnectionWrapper.narrow2SQL(connection);
    // Both the prefetch and the plain extent query run once here, and the iterator takes over the
    // statement and result set; on SQLException or MedorException they are not closed here.
    try {
      ps = con.prepareStatement(isPrefetch ? prefetchedExtentQuery : extentQuery);
      rs = ps.executeQuery();
      // The 8 is the one-based column of the second _idWfActivityMgr in the prefetched extent
      // query (seven data columns, then the identifier again); the iterator uses it only when
      // prefetching, otherwise it reads column 1.
      it = new WfActivityMgrResultIterator(transaction, ps, rs, binder,isPrefetch, logger,8, this);
    } catch(SQLException e){
      throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <"+"WfActivityMgr"+">.");
    } catch (MedorException e){
      throw new PExceptionIO(e, "Medor problem while initializing the PName Iterator: class <"+"WfActivityMgr"+">.");
    }
    // Without sub classes the iterator for this class alone is returned and no PType lookup is
    // done.
    if(!withSubclasses) return it;
    PType ptni = getPType();
    if(ptni == null) throw new PException("No PType defined for the PClassMapping of the class"+ "jorm.WfActivityMgr");
    PType [] subptypes = ptni.getDirectSubTypes();
    if(subptypes == null || subptypes.length == 0){
      return it;
    }
    // The sub-mapping array is cached and rebuilt only when the number of direct sub types
    // changes; a change of sub types that keeps the same count reuses the old lookups.
    if((subPCMs == null)||(subPCMs.length != subptypes.length)){
      PMapper pm = getPMapper();
      subPCMs= new PClassMapping[subptypes.length];
      for (int i=0;i < subptypes.length;i++){
        subPCMs[i]=pm.lookup(subptypes[i].getJormName());
      }
    }
    // An exhausted iterator for this class is not handed to MultiplePNameIterator, so only the
    // sub-class iterators are walked.
    if(it.hasNext())
      return new org.objectweb.jorm.lib.MultiplePNameIterator(subPCMs, it, connection, isPrefetch, transaction);
    return new org.objectweb.jorm.lib.MultiplePNameIterator(subPCMs, connection, isPrefetch, transaction);
  }

  /**
   * This method is non-blocking, i.e. PField references are not resolved
   * during the call of this method. If an error occurs during the call of
   * this method, it will corrupt this PClassMapping, that cannot be used
   * anymore, as some PField belonging to this PClassMapping may be partially
   * initialized.
   * @param rc The {@link ReferenceConfigurator} to be used.
   */
  public void configureRefFields(ReferenceConfigurator rc)
    throws PException, UnsupportedOperationException{

 // The collection's naming context and generic class mapping are both requested for
 // java.util.Collection of jorm.WfActivity, matching the PType set for them in init.
 _activitiesPnc = (PNamingContext)rc.getPNameCoder("jorm.WfActivityMgr", _activities_NAME,
                                                       new String[] {"java.util.Collection"});
  _activitiesGCM = rc.getGenClassMapping("jorm.WfActivityMgr", _activities_NAME,
                                               new String[] {"java.util.Collection"}, "jorm.WfActivity");
 wfActivityModelPnc = (PNamingContext)rc.getPNameCoder("jorm.WfActivityMgr", wfActivityModel_NAME,
                                                       "jorm.WfActivityModel");

  }

  /**
   * {@inheritDoc}
   */
  public PType getPType() {
    // Both PType accessors delegate to the binder, so setPBinder must be called before init, which
    // calls setPType first.
    return binder.getPType();
  }

  /**
   * {@inheritDoc}
   */
  public void setPType(PType ptni) {
    binder.setPType(ptni);
  }

  // Loggable interface

  public Logger logger;
  public LoggerFactory loggerFactory;

  /**
   * {@inheritDoc}
   */
  public void setLogger(Logger logger){
    // The collection mapping gets the same logger, so _activitiesGCM must be set before this is
    // called.
    this.logger = logger;

    // Redirect the logger accordingly.
    ((Loggable)_activitiesGCM).setLogger(logger);
  }

  public void setLoggerFactory(LoggerFactory logF){
    this.loggerFactory = logF;
  }

  public Logger getLogger(){ return logger; }
  public LoggerFactory getLoggerFactory(){ return loggerFactory; }

// For RdbAdapter support
  public String readQuery = null;
  public String prefetchedExtentQuery = null;
  public String extentQuery = null;

  // Adapter use
  public RdbAdapter adapter;

  private JoinedTable getJoinedTable() {
    JoinedTable jt = new  JoinedTable("WfActivityMgr");
    return jt;
  }

  public void computeReadQuery() {
    // The read query selects one row by identifier through a single bound parameter; the columns
    // come in alphabetical order, WfActivityModel__key first and _idWfActivityMgr fifth.
    readQuery = adapter.getQuery("WfActivityMgr.WfActivityModel__key, " +
                                 "WfActivityMgr._activity_mgr_state, " +
                                 "WfActivityMgr._category, " +
                                 "WfActivityMgr._description, " +
                                 "WfActivityMgr._idWfActivityMgr, " +
                                 "WfActivityMgr._name, " +
                                 "WfActivityMgr._version",
                                 Collections.singletonList(getJoinedTable()),
                                 "WfActivityMgr._idWfActivityMgr = ?",
                                 0, Integer.MAX_VALUE);
  }
  public void computeExtentQuery() throws ExpressionException {
    // The extent query returns only identifiers, so the plain iterator reads the PName from column
    // 1.
    extentQuery = adapter.getQuery("WfActivityMgr._idWfActivityMgr",
                                   Collections.singletonList(getJoinedTable()),
                                   null,
                                   0, Integer.MAX_VALUE);
  }
  public void computePrefetchedExtentQuery() {
    // The prefetched extent query repeats _idWfActivityMgr as the eighth column, after the seven
    // columns also used by the read query.
    prefetchedExtentQuery = adapter.getQuery("WfActivityMgr.WfActivityModel__key, " +
                                             "WfActivityMgr._activity_mgr_state, " +
                                             "WfActivityMgr._category, " +
                                             "WfActivityMgr._description, " +
                                             "WfActivityMgr._idWfActivityMgr, " +
                                             "WfActivityMgr._name, " +
                                             "WfActivityMgr._version, " +
                                             "WfActivityMgr._idWfActivityMgr",
                                             Collections.singletonList(getJoinedTable()),
                                             null, 0, Integer.MAX_VALUE);
  }

  /**
   * Decode a value contained in a FieldDesc.
   *
   * @param rs The ResultSet
   * @param index The position of the value to decode, starting at 1.
   * @param ctx Unused context.
   * @return A decoded value as a PName.
   *
   * @throws IOException when a data failed to be converted.
   * @throws SQLException when a SQL driver problem occured.
   * @throws PException when a PName specific problem occured.
   */
  public PName decode(ResultSet rs, int index, Object ctx)
    throws IOException, SQLException, PException {
    // A null ResultSet value is passed on to binder.decodeString as it is.
    return binder.decodeString(adapter.getString(rs, index, null));
  }

}
