package jorm.rdb;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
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
import org.objectweb.medor.expression.api.ExpressionException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

/**
 * JORM class mapping for jorm.ValidatedBy, stored in the single table validatedby. The key column
 * _idvalidatedBy carries the PName. There are no reference or generic fields, so every per-field
 * coder and gen-class accessor throws UnsupportedOperationException.
 */
public class ValidatedByMapping extends RdbFactory implements
    PClassMapping, PClassMappingCtrl, Loggable, 
    PClassMappingDecoder {

  protected static final String MAPPER_NAME = "rdb";
  protected static final String PROJECT_NAME = "jonas";

  // static variables containing pName and super pTypes
  //
  // jorm.ValidatedBy fields pNames
  protected static final String id_NAME = "id";
  /**
   * This is the identifier field; it maps to the _idvalidatedBy key column that the read and
   * extent queries filter and project on.
   */
  protected static final String idValidatedBy_NAME = "idValidatedBy";
  protected static final String resource_name_NAME = "resource_name";
  protected static final String type_NAME = "type";
  // jorm.ValidatedBy PType super types
  private static final String[][] SUPER_TYPES = new String[0][];
  //
  // The jorm class name for which this PClassMapping is designed 
  protected static final String JORM_CLASS_NAME = "jorm.ValidatedBy";

  // Binder used to create PNames for the given class mapping
  private PBinder binder;

  // Coder used to encode and decode PName of this objects type
  private PNameCoder classPNC;

  // Meta info Object containing the description of the JORM mapped class 
  private org.objectweb.jorm.metainfo.api.Class moc; 

  // The mapper in charge of this PClassMapping
  private PMapper mapper;

  // Array of sub PClassMapping of this class mapping
  private PClassMapping[] subPCMs = null;


  /**
   * No-args constructor; does nothing.
   */
  public ValidatedByMapping() {
  }
  
  /////////////////////////////////////////////////////////////
  //                                   PClassMappingCtrl impl
  // /////////////////////////////////////////////////////////

  /**
   * Not applicable to this PClassMapping, this class is not a gen class
   * implementation.
   *
   * @param coder Code to assign to the target class reference object.
   */
  public void setPNameCoder (PNameCoder coder) 
    throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }


  /**
   * Not applicable to this PClassMapping which does not contain field
   * references to other PClassMappings.
   *
   * @param fieldName Field that refer to the target class of the pclassm.apping
   * @param coder Code to assign to the target class reference object.
   */
  public void setPNameCoder (String fieldName, PNameCoder coder) 
    throws PException, UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldName);
  }

  /**
   * Not applicable to this PClassMapping, this class is not a gen class implementation.
   * @param pcm Class's PClassMapping 
   * @throws UnsupportedOperationException
   */
  public void setGenClassMapping(PClassMapping pcm) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /**
   * Not applicable to this PClassMapping which does not contain field
   * references to generic PClassMappings.
   * @param fieldname Field whose type id generic
   * @param pcm PClassMapping assigned to the field
   * @throws UnsupportedOperationException
   */
  public void setGenClassMapping(String fieldname, PClassMapping pcm) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }
  
  /**
   * Not applicable to this PClassMapping, because of the absence of any field reference
   * @param projectName The logical runtime name of the application.
   */
  public void setProjectName(String projectName) {
    // no field reference invoke generic recursive method
  }

  /**
   * Complete the internalization process of this PClassMapping. This includes
   * the ClassPNameCoder creation. If the given object does not conform to
   * the what should be in it the method logs an error and return
   * @param m Object used to finish and complete the internalization process. 
   * @param object Internal description of the class managed by the PClassMapping 
   * @throws PException If problems occurs during the initialization process.
   */
  public void init(PMappingCallback m, MetaObject object) 
    throws PException {
    // The logger is only set through setLogger, so it may still be null when init runs; every
    // debug call checks for that first.
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    
    // The mapper must be set before setPType because the PType space is read from it. setPType
    // writes into the binder, so setPBinder must have been called before init, or this throws
    // NullPointerException.
    mapper = m;
    moc = (org.objectweb.jorm.metainfo.api.Class) object;
    // Create a PType for this class mapping
    setPType(mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));
    
    // Add the entry into the PMappingStructure Manager
    try {
	// The cast needs the mapper to be a PMapperRdb; a ClassCastException raised here falls into
	// the generic catch below, which ends init with a PException.
	adapter = ((PMapperRdb) mapper).getRdbAdapter();
	if (adapter == null) {
	    throw new PException("No rdb adapter found on the mapper: " + 
				 mapper);
	}
	// The class has to be declared before addTableColumn can attach columns to it through the RDB
	// structures manager.
	mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);
	RdbPMappingStructuresManager rpmsm = (RdbPMappingStructuresManager) mapper.getPMappingStructuresManager();
    
	rpmsm.addTableColumn(JORM_CLASS_NAME, "validatedby",
			     "_resource_name", adapter.getSqlType(
				 PTypeSpace.STRING.getTypeCode(),
				 false, -1, -1), false, false, true);
	// This is the only column whose SQL type is computed with the key flag set, and whose two
	// following flags are true; it is the primary key that PNames decode from.
	rpmsm.addTableColumn(JORM_CLASS_NAME, "validatedby",
			     "_idvalidatedBy", adapter.getSqlType(
				 PTypeSpace.STRING.getTypeCode(),
				 true, -1, -1), true, true, true);
	rpmsm.addTableColumn(JORM_CLASS_NAME, "validatedby",
			     "_id", adapter.getSqlType(
				 PTypeSpace.STRING.getTypeCode(),
				 false, -1, -1), false, false, true);
	rpmsm.addTableColumn(JORM_CLASS_NAME, "validatedby",
			     "_type", adapter.getSqlType(
				 PTypeSpace.STRING.getTypeCode(),
				 false, -1, -1), false, false, true);
    } catch (Exception e) {
	// Adapter type-computation failures and any other exception abort init, before the query
	// computations that follow.
	if (e instanceof RdbAdapterException) {
	    throw new PException(e, "Column type computing error: ");
	} else {
	    throw new PException(e, "Mapping initialization error: ");
	}
    }
    // The queries need the adapter set just above. classDefined runs last so that the table
    // structures are prepared only once all columns have been declared.
    computeReadQuery();
    try{
	computeExtentQuery();
    } catch (ExpressionException ex) {
	throw new PException(ex);
    }
    computePrefetchedExtentQuery();
    classDefined();
  }
  
  /**
   * Method to be called after that the class managed by the Class mapping
   * has been defined. In other words after that the user's application
   * has called the PMapper.classDefined() method. This method is in charge of
   * preparing the data structures of the RDB in order to be able to store the
   * sort of objects managed by this PClassMapping.
   * @throws PException
   */
  protected void classDefined() throws PException {
    mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
  }

  /**
   * Get the mapper using this PClassMapping
   */
  public PMapper getPMapper() {
    return mapper;
  }

  /**
   * Get the binder built in charge of this PClassMapping.
   */
  public PBinder getPBinder() {
    return binder;
  }

  /**
   * Get the PNameCoder using this PClassMapping 
   */
  public PNameCoder getClassPNameCoder() {
    return classPNC;
  }
  /**
   * Not applicable to this PClassMapping, because classMapping does not contain 
   * any field reference.
   * @throws UnsupportedOperationException
   */
  public PNameCoder getPNameCoder() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
    
  /**
   * Not applicable to this mapping since this Class mapping does not contain
   * any field reference.
   * @param fieldname The name of the field whose PClassMappinging is needed
   */
  public PNameCoder getPNameCoder(String fieldname) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldname);
  }
    
  /**
   * Get the name of the jorm class managed by this PClassMapping
   * @return a jorm class name
   */
  public String getClassName() {
    return JORM_CLASS_NAME;
  }

  /**
   * Not applicable to this PClassMapping, this class is not a gen class
   * implementation.<br>
   * @return Class's PClassMapping
   * @throws UnsupportedOperationException
   */
  public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class is not a gen class");
  }
    
  /**
   * Not applicable to this PClassMapping which does not contain field
   * references to generic PClassMappings.<br>
   * @param fieldname Field whose type id generic
   * @return PClassMapping assigned to the field
   * @throws UnsupportedOperationException
   */
  public PClassMapping getGenClassMapping(String fieldname) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }

  /**
   * Check if the given mapeerName is the one supported by the PClassMapping
   * @param mapperName The suspected runtime name of the triad
   * @return Shuold return true if the mapeername is the one of the
   *         PClassMapping.
   */
  public boolean isConform(String mapperName) {
    // The check is by prefix, so any mapper name that starts with "rdb" is accepted. A null name
    // throws NullPointerException.
    return mapperName.startsWith(MAPPER_NAME);
  }
    
  /**
   * Get the logical runtime name of the application
   * @return The logical runtime name of the application
   */
  public String getProjectName() {
    return PROJECT_NAME;
  }

  /**
   * Get the MetaInfo object describing the mapping
   * @return Object containing description of the mapping
   */
  public MetaObject getMetaInfo() {
    return moc;
  }

  /**
   * Get the JORM name of the super classes of this class mapping 
   * @return The JORM class names of the super classes
   */
  public String[][] getSuperClassNames() {
    return SUPER_TYPES;
  }

  /**
   * Set the PBinder.
   * @param binder The binder used to transform names into object (and object
   *               into names)
   */
  public void setPBinder(PBinder binder) {
    this.binder = binder;
  }
    
  /**
   * Set the PNameCoder used to encode the PName of this objects type.
   * @param classPNC The PNameCoder for any PName maanaged by this PClassMapping
   * @throws PException If error occurs while computing the PClassMapping
   */
  public void setClassPNameCoder(PNameCoder classPNC) 
    throws PException {
    this.classPNC = classPNC;
  }
    
  /**
   * Create a new PBinding for this class mapping.
   * @return a new PBinding for the internal mapping.
   */
  public PBinding createPBinding() 
    throws PException {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
      logger.log(BasicLevel.DEBUG, "");
    }
    // Each call returns a fresh binding that has already been initialised against this mapping.
    PBinding pb = new ValidatedByBinding();
    pb.init(this);
    return pb;
  }

  /**
   * Get an iterator over the extent of managed objects.
   * @param extra Object used to convey extra information for the PNameIterator
   * @return an iterator holding on each PName corresponding to stored object
   */
  public Iterator getPNameIterator(Object extra) throws PException {
    return getPNameIterator(extra, false, false, null);
  }
    
  /**
   * Get a fully configured PName iterator. The PNameIterator can be configured
   * whether to keep a trace of its past calls to its iterator methods 
   */
  public PNameIterator getPNameIterator(Object userOwner, boolean withSubTypes, boolean prefetch, Object extra) throws PException {
    PNameIterator pni;
    Object db = null;
    // In prefetch mode the PName is read from the fifth selected column. prefetchedExtentQuery
    // selects _id, _idvalidatedBy, _resource_name and _type, then _idvalidatedBy again at position
    // 5. The plain extent query selects only the key, which sits at position 1.
    int pname_index = 5;
      
    java.sql.Connection tmp = RdbConnectionWrapper.narrow2SQL(userOwner);
    try {
      // The statement is not closed here; the iterator owns it and closes it once it is exhausted
      // or finalized.
      java.sql.PreparedStatement s = tmp.prepareStatement(prefetch?prefetchedExtentQuery:extentQuery);
      pni = new ValidatedByResultIterator(extra, s, s.executeQuery(), binder, prefetch, logger, pname_index, this);
    } catch(SQLException ex) {
      throw new PExceptionIO(ex, "SQL problem while computing the PName Iterator: class <ValidatedBy>.");
    } catch (org.objectweb.medor.api.MedorException me) {
      throw new PExceptionIO(me, "Medor problem while initializing the PName Iterator: class <ValidatedBy>.");
    }
    // Without subtypes the caller gets a result set over this table alone.
    if (!withSubTypes) { 
      return pni;
    }
    
    PType mainType = getPType();
    if (mainType == null) {
      throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
    }
    PType[] subTypes = mainType.getDirectSubTypes();
    if ((subTypes == null) || (subTypes.length == 0)) {
      return pni;
    }
    // The subtype mappings are looked up once and cached. They are rebuilt only when the number of
    // direct subtypes changes, so a subtype replaced with the same count keeps its stale entry.
    if ((subPCMs == null) || (subPCMs.length != subTypes.length)) {
      PMapper map = getPMapper();
      subPCMs = new PClassMapping[subTypes.length];
      for (int i=0; i < subTypes.length; i++) {
	String jName = subTypes[i].getJormName();
	subPCMs[i] = map.lookup(jName);
      }
    }
    // If this table holds no rows, the iterator is built from the subtype mappings alone and the
    // empty local iterator is dropped.
    return pni.hasNext() ? 
      new MultiplePNameIterator(subPCMs, pni, userOwner, prefetch, extra) : 
      new MultiplePNameIterator(subPCMs, userOwner, prefetch, extra);
  }
  
  /**
   * All field reference of the class are initialized with their appropriated 
   * PClassMapping and PNameCoder
   * @param configurator The ReferenceConfigurator instance holding on
   *                   all initialized PClassMappingCtrl.
   * @throws PException should be thrown if any se the classMapping or PNameCoder
   *                   has already been initialized.
   * @throws UnsupportedOperationException If the class does not have any fields
   *                   references. in fact the method is only runtime exception. 
   */
  public void configureRefFields(PClassMapping.ReferenceConfigurator configurator) 
    throws PException, UnsupportedOperationException {
    // No reference fields
  }

  /**
   * get the PType of this class
   */
  public PType getPType() {
    // Both PType accessors delegate to the binder, so neither works before setPBinder.
    return binder.getPType();
  }    

  /**
   * set the PType of this class
   */
  public void setPType(PType p) {
    binder.setPType(p);
  }    

  /////////////////////////////////////////////////////////////
  //                                 PClassMappingCtrl impl end
  // /////////////////////////////////////////////////////////

  /**
   * Monolog logger the LoggerFactory used by this class (incl. logger)
   */
  public Logger logger;
  public LoggerFactory loggerFactory;

  /**
   * RdbAdapter used by RdbBinding
   */
  public RdbAdapter adapter;

  /**
   * Affect an org.objectweb.util.monolog.api.Logger instance
   * to the ClassMapping
   * @param l The logger
   */
  public void setLogger(Logger l) {
    logger = l;
  }

  /**
   * Affect an org.objectweb.util.monolog.api.LoggerFactory instance
   * to the ClassMapping
   * @param lf The logger factory
   */
  public void setLoggerFactory(LoggerFactory lf) {
    loggerFactory = lf;
  }

  /**
   * Returns the logger associated to the ClassMapping
   */
  public org.objectweb.util.monolog.api.Logger getLogger() {
    return logger;
  }

  /**
   * Returns the LoggerFactory associated to the ClassMapping
   */
  public org.objectweb.util.monolog.api.LoggerFactory getLoggerFactory() {
    return loggerFactory;
  }

  public String readQuery = null;
  public String prefetchedExtentQuery = null;
  public String extentQuery = null;

  /**
   * The join is always the single table validatedby, with nothing joined to it.
   */
  private JoinedTable getJoinedTable() {
    return new JoinedTable("validatedby");
  }
  public void computeReadQuery() {
    int limitLower = 0;
    int limitUpper = Integer.MAX_VALUE;
    // The limits 0 and Integer.MAX_VALUE mean no row limit. The one parameter is the
    // _idvalidatedBy key of the object being read.
    readQuery = adapter.getQuery("validatedby._id, validatedby._idvalidatedBy, validatedby._resource_name, validatedby._type" , java.util.Collections.singletonList(getJoinedTable()), "validatedby._idvalidatedBy = ?", limitLower, limitUpper);
  }
  public void computeExtentQuery() throws ExpressionException {
    int limitLower = 0;
    int limitUpper = Integer.MAX_VALUE;
    extentQuery = adapter.getQuery("validatedby._idvalidatedBy" , java.util.Collections.singletonList(getJoinedTable()), null, limitLower, limitUpper);
  }
  public void computePrefetchedExtentQuery() {
    int limitLower = 0;
    int limitUpper = Integer.MAX_VALUE;
    // The key is appended a second time so that it lands at column 5, the index that
    // getPNameIterator passes for prefetching.
    prefetchedExtentQuery = adapter.getQuery("validatedby._id, validatedby._idvalidatedBy, validatedby._resource_name, validatedby._type" + ", validatedby._idvalidatedBy" , java.util.Collections.singletonList(getJoinedTable()), null, limitLower, limitUpper);
  }
  
  /**
   * startPos must point at the _idvalidatedBy column of the current row, which is 1 for the extent
   * query and 5 for the prefetch query.
   */
  public PName decode(ResultSet rs, int startPos, Object context) 
    throws IOException, SQLException, PException {
    // extract element
    return binder.decodeString(adapter.getString(rs, startPos, null));
  }
}
