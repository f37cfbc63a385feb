/*
 * Maps the persistent class jorm.WfCreateProcessEventAudit onto the single table
 * WfCreateProcessEventAudit through an RDB adapter. init registers the class type, declares the
 * ten columns with the structures manager, builds the SQL strings for reading one row and for
 * listing the extent, and then marks the class defined. The binder must be set before init,
 * because the PType is stored on it and read from it. getPNameIterator runs one of the extent
 * queries on the connection taken from the given manager. It hands the result to
 * WfCreateProcessEventAuditResultIterator, which calls back into decode to turn the id column into
 * a PName; createPBinding builds binding objects over this mapping.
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

public class WfCreateProcessEventAuditMapping
  extends RdbFactory
  implements PClassMapping,
                       PClassMappingCtrl,
                       Loggable,
                       PClassMappingDecoder
{

  // ****************** CLASS DATA *********************************** 
  protected static final String MAPPER_NAME = "rdb";

  protected static final String PROJECT_NAME = "jonas";
  /**
   * Field names; each becomes a column by prefixing an underscore (activity_key becomes
   * _activity_key), and in the queries each column is qualified by the table name.
   */
  protected static final String activity_key_NAME = "activity_key";
  protected static final String activity_name_NAME = "activity_name";
  protected static final String event_type_NAME = "event_type";
  protected static final String idSource_NAME = "idSource";
  protected static final String idWfCreateProcessEventAudit_NAME = "idWfCreateProcessEventAudit";
  protected static final String process_key_NAME = "process_key";
  protected static final String process_mgr_name_NAME = "process_mgr_name";
  protected static final String process_mgr_version_NAME = "process_mgr_version";
  protected static final String process_name_NAME = "process_name";
  protected static final String time_NAME = "time";
  /**
   * Empty, so the PType is created with no super types; getSuperClassNames returns this same
   * array.
   */
  private static final String[][] SUPER_TYPES = {
  }
  ; 
  protected static final String JORM_CLASS_NAME = "jorm.WfCreateProcessEventAudit";
  /**
   * Holds the PType (see getPType and setPType) and decodes id strings in decode; it stays null
   * until setPBinder, so calling init or getPType earlier throws a NullPointerException.
   */
  private PBinder binder;
  private PNameCoder classPNC;

  /** 
   * Meta information concerning this mapping.
   * The information stored in this object are those related
   * to the class and its fields. 
   */
  private org.objectweb.jorm.metainfo.api.Class moc;
    
  private PMapper mapper;
  /**
   * Cache of the mappings of the direct sub-types, used only by recursive iteration; it is rebuilt
   * only when the number of direct sub-types differs from its length.
   */
  private PClassMapping[] subPCMs = null;
  public Logger logger;
  public LoggerFactory loggerFactory;
  /**
   * Set by init; supplies the column SQL types, builds the query strings and reads the id column
   * in decode.
   */
  public RdbAdapter adapter;

  // ****************** PCLASSMAPPINGCTRL METHODS **********************

  /** not a gen class
   * @throws UnsupportedOperationException always
   */
  public void setPNameCoder(PNameCoder pnc) 
    throws PException, UnsupportedOperationException
  {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /** not a gen class
   * @throws UnsupportedOperationException always, the class contains
   * no field reference
   */
  public void setPNameCoder(String fieldName, PNameCoder pnc)
    throws PException, UnsupportedOperationException
  {
    throw new UnsupportedOperationException("This class does'nt contain field reference: "+fieldName);
  }

  /** not a gen class
   * @throws UnsupportedOperationException always
   */
  public void setGenClassMapping(PClassMapping pcm)
    throws UnsupportedOperationException
  {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  /** not a generic class 
   */
  public void setGenClassMapping(String fieldName, PClassMapping pcm)
    throws UnsupportedOperationException
  {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }

  /**
   * The argument is ignored; getProjectName always returns PROJECT_NAME.
   */
  public void setProjectName(String pname) {
  }

  /**
   * This method is called by the PMapper to initialize the PClass
   * and all related structures.
   * @param mapper the PMapper managing this mapping.
   * @param mo the MetaObject from which the mapping must be generated
   * @throws PException if an exception occurs while initializing the mapping
   */
  public void init(PMappingCallback mapper, MetaObject mo)
    throws PException
  {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "");
    
    this.mapper = mapper;
    // This cast sits outside the try block, so a meta object that is not a class description ends
    // init with a ClassCastException before any column is declared.
    moc = (org.objectweb.jorm.metainfo.api.Class) mo;
    PTypeSpace pts = this.mapper.getPTypeSpace();
    // Registers the class type under JORM_CLASS_NAME with no super types and stores it on the
    // binder.
    PType pClass = pts.createPType(JORM_CLASS_NAME, SUPER_TYPES);
    setPType(pClass);
    try {
      // The cast assumes an rdb mapper; any other PMapper ends in a ClassCastException, which the
      // catch below turns into a PException.
      adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
      if(adapter == null) {
        throw new PException("No rdb adapter found on the mapper: " + this.mapper);
      }
      // The class is declared before its columns are added, and classDefined closes that
      // declaration at the end of init.
      this.mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);
      RdbPMappingStructuresManager pmsm = 
                          (RdbPMappingStructuresManager)this.mapper.getPMappingStructuresManager();
      // Each data column is added to table WfCreateProcessEventAudit as _<field>, with an SQL type
      // from the adapter for a string, or for a long in the case of time; the three trailing flags
      // are false, false, true for every field except the id.
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateProcessEventAudit", "_" + idSource_NAME,
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1)
                          , false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateProcessEventAudit", "_" + activity_name_NAME,
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1)
                          , false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateProcessEventAudit", "_" + process_key_NAME,
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1)
                          , false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateProcessEventAudit", "_" + process_name_NAME,
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1)
                          , false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateProcessEventAudit", "_" + activity_key_NAME,
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1)
                          , false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateProcessEventAudit", "_" + time_NAME,
                          adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1)
                          , false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateProcessEventAudit", "_" + process_mgr_name_NAME,
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1)
                          , false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateProcessEventAudit", "_" + event_type_NAME,
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1)
                          , false, false, true);
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateProcessEventAudit", "_" + process_mgr_version_NAME,
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1)
                          , false, false, true);
      // The id column is the only one with true as the second argument of getSqlType and with all
      // three flags true; it is also the column matched by readQuery and selected by the extent
      // queries.
      pmsm.addTableColumn(JORM_CLASS_NAME, "WfCreateProcessEventAudit", "_" + idWfCreateProcessEventAudit_NAME,
                          adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1), 
                          true, true, true);
    } catch (Exception e) {
      // Adapter type errors and any other exception abort init before the queries are computed.
      if (e instanceof RdbAdapterException)
	throw new PException(e, "Column type computing error: ");
      throw new PException(e, "Mapping initialization error: ");
    }

    // The queries need the adapter set above; if it stayed null init has already ended with a
    // PException.
    computeReadQuery();
    try {
        // Only the extent query declares ExpressionException, so it alone is rewrapped here as a
        // PException.
        computeExtentQuery();
    } catch (ExpressionException ee) {
        throw new PException(ee);
    }
    computePrefetchedExtentQuery();
       
    // Runs last, so the class is marked defined only after its columns and all three queries are
    // in place.
    classDefined();
  }

  protected void classDefined()
    throws PException
  {
    mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
  }
   
  // ****************** PCLASSMAPPING METHODS **************************

  /** every mapping must have getters for the common meta info */
  public PMapper getPMapper() {return mapper;}
  public PBinder getPBinder() { return binder; }
  public PNameCoder getClassPNameCoder() { return classPNC; }

  public PNameCoder getPNameCoder() 
    throws UnsupportedOperationException 
  {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public PNameCoder getPNameCoder(String fieldName) 
    throws UnsupportedOperationException 
  {
    throw new UnsupportedOperationException("This class does'nt contain field reference "+fieldName);
  }

  public String getClassName() { return JORM_CLASS_NAME; }

  public PClassMapping getGenClassMapping() 
    throws UnsupportedOperationException 
  {
    throw new UnsupportedOperationException("This class is not a gen class");
  }

  public PClassMapping getGenClassMapping(String fieldName) 
    throws UnsupportedOperationException 
  {
    throw new UnsupportedOperationException("This class does not contain references to generic class");
  }
  /**
   * A null name throws a NullPointerException.
   */
  public boolean isConform(String mname) 
  {
    return mname.startsWith(MAPPER_NAME);
  }
  public String getProjectName() 
  {
    return PROJECT_NAME;
  }

  public MetaObject getMetaInfo() {
    return moc;
  }

  public String[][] getSuperClassNames() {
    return SUPER_TYPES;
  }
 
  /**
   * Sets the binder to use to decode names
   */
  public void setPBinder(PBinder pBinder) {
    binder = pBinder;
  }

  public void setClassPNameCoder(PNameCoder pNameCoder) throws PException {
    classPNC = pNameCoder;
  }
 
  /**
   * Gets PBinding which encapsulates the mapping for persisting the PClass
   * in an RBMS.
   * The returned PBinding is created from the PClassMapping instance
   * @returns the PBinding
   * @throws PException if an exception occurs
   */
  public PBinding createPBinding() 
    throws PException
  {
    if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
      logger.log(BasicLevel.DEBUG, "");

    // Each call makes a new binding and passes this mapping to its init.
    PBinding pBinding = new WfCreateProcessEventAuditBinding();
    pBinding.init(this);
    return pBinding;
  }

  public Iterator getPNameIterator(Object pmanager) 
    throws PException
  {
    // Plain form: no sub-classes, no prefetch and no transaction.
    return getPNameIterator(pmanager, false, false, null);
  }

  public PNameIterator getPNameIterator(Object pmanager, boolean recurse,
      boolean prefetch, Object jormTx) throws PException 
  {
    PNameIterator ret= null;
    PreparedStatement ps= null;
    // The manager is unwrapped to a JDBC connection; the statement and result set created on it
    // are handed to the returned iterator, which closes them.
    Connection conn = RdbConnectionWrapper.narrow2SQL(pmanager);
    try {
        // Prefetch selects all ten columns and then the id again as an eleventh column, so the
        // iterator is given index 11; without prefetch the extent query selects only the id, and
        // the iterator reads it at index 1.
        ps = conn.prepareStatement(prefetch ? prefetchedExtentQuery : extentQuery);
        ret = new WfCreateProcessEventAuditResultIterator(jormTx, ps, ps.executeQuery(), binder,
                prefetch, logger, 11, this);
    } 
    catch (SQLException sqle) {
      throw new PExceptionIO(sqle, "SQL problem while computing the "
          + "PName Iterator: class <WfCreateProcessEventAudit>.");
    } catch (MedorException me) {
      throw new PExceptionIO(me, "Medor problem while initializing the "
          + "PName Iterator: class <WfCreateProcessEventAudit>.");
    }
    // Without recursion, only the rows of this table are listed.
    if (!recurse) {
    	return ret;
    }
    // get the sub-classes PClassMappings
    // to return instances of sub-classes
    PType pt = getPType();
    if (pt == null)
      throw new PException("No PType defined for the PClassMapping"
                           + " of the class"
                           + JORM_CLASS_NAME);
    PType[] ptSubs = pt.getDirectSubTypes();
    if (ptSubs == null || ptSubs.length == 0)
      return ret;
    PMapper pMapper = getPMapper();
    // Sub-type mappings are looked up by JORM name on the first recursive call and then kept; for
    // example, with two direct sub-types the array of length 2 is reused until that count changes.
    if (subPCMs == null || subPCMs.length != ptSubs.length) {
      subPCMs = new PClassMapping[ptSubs.length];
      for (int i=0; i<ptSubs.length; i++)
    	  subPCMs[i] = (PClassMapping) 
    	                                  pMapper.lookup(ptSubs[i].getJormName());
    }
    // An empty own extent is dropped, leaving only the sub-type mappings to iterate; calling
    // hasNext on an empty iterator also closes its statement and result set.
    if (ret.hasNext())
      return new MultiplePNameIterator(subPCMs, ret, pmanager, prefetch, jormTx);
    else 
      return new MultiplePNameIterator(subPCMs, pmanager, prefetch, jormTx);
  }

  public void configureRefFields(ReferenceConfigurator configurator)
    throws PException, UnsupportedOperationException
  {
  }
  
  // ****************** MAPPING METHODS ******************************

  public PType getPType() {
    // Delegates to the binder, so setPBinder must come first; getPNameIterator fails with a
    // PException when this returns null.
    return binder.getPType();
  }
                              
  public void setPType(PType c)
  {
    binder.setPType(c);
  }
  
  // ********************* RdbFactory methods **********************

  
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

  /**
   * All three stay null until init computes them, and getPNameIterator runs whichever one the
   * prefetch flag selects.
   */
  public String readQuery = null;
  public String prefetchedExtentQuery = null;
  public String extentQuery = null;

  /**
   * Builds a fresh description of the one table for each query, with no joins added.
   */
  private JoinedTable getJoinedTable()
  { 
    java.util.Collection joins = null;
    JoinedTable jt = new JoinedTable("WfCreateProcessEventAudit");
    return jt;
  }  
  
  /**
   * Builds the single-row query: the ten columns in alphabetical order of field name, filtered on
   * one id parameter, with 0 and Integer.MAX_VALUE as the range arguments.
   */
  public void computeReadQuery()
  {   
   String columns = 
      "WfCreateProcessEventAudit._" +             activity_key_NAME +              ", "+
      "WfCreateProcessEventAudit._" +             activity_name_NAME +             ", "+
      "WfCreateProcessEventAudit._" +             event_type_NAME +                ", "+
      "WfCreateProcessEventAudit._" +             idSource_NAME +                  ", "+
      "WfCreateProcessEventAudit._" +             idWfCreateProcessEventAudit_NAME+", "+
      "WfCreateProcessEventAudit._" +             process_key_NAME +               ", "+
      "WfCreateProcessEventAudit._" +             process_mgr_name_NAME +          ", "+
      "WfCreateProcessEventAudit._" +             process_mgr_version_NAME +       ", "+
      "WfCreateProcessEventAudit._" +             process_name_NAME +              ", "+
      "WfCreateProcessEventAudit._" +             time_NAME 
    ;
    // The single ? takes the id value to look up.
    String where = "WfCreateProcessEventAudit._" + idWfCreateProcessEventAudit_NAME 
                      + " = ?";
    readQuery = adapter.getQuery(columns, java.util.Collections.singletonList(getJoinedTable()), where, 0, Integer.MAX_VALUE);
  }

  public void computeExtentQuery()
    throws ExpressionException
  {   
    // selects the ids of the whole extent
    String columns = "WfCreateProcessEventAudit._" + 
                        idWfCreateProcessEventAudit_NAME;
    // No where clause, so the query returns the id of every row in the table.
    extentQuery = adapter.getQuery(columns, java.util.Collections.singletonList(getJoinedTable()), null, 0, Integer.MAX_VALUE);
  }

  // *************************** UTILITY *********************************

  public void computePrefetchedExtentQuery()
  {
   // Same ten columns as readQuery with the id appended again; counting from 1, the id sits at
   // position 5 and again at 11, and the later position is the pnameIndex passed to the iterator.
   String columns = 
      "WfCreateProcessEventAudit._" +             activity_key_NAME +              ", "+
      "WfCreateProcessEventAudit._" +             activity_name_NAME +             ", "+
      "WfCreateProcessEventAudit._" +             event_type_NAME +                ", "+
      "WfCreateProcessEventAudit._" +             idSource_NAME +                  ", "+
      "WfCreateProcessEventAudit._" +             idWfCreateProcessEventAudit_NAME+", "+
      "WfCreateProcessEventAudit._" +             process_key_NAME +               ", "+
      "WfCreateProcessEventAudit._" +             process_mgr_name_NAME +          ", "+
      "WfCreateProcessEventAudit._" +             process_mgr_version_NAME +       ", "+
      "WfCreateProcessEventAudit._" +             process_name_NAME +              ", "+
      "WfCreateProcessEventAudit._" +             time_NAME + ", " +
      "WfCreateProcessEventAudit._" + idWfCreateProcessEventAudit_NAME
    ;
    prefetchedExtentQuery = adapter.getQuery(columns, java.util.Collections.singletonList(getJoinedTable()), null, 0, Integer.MAX_VALUE);
  }

  /**
   * Reads the column at the given index as a string through the adapter and lets the binder turn
   * it into a PName; the iterator passes 1 or 11 here, with null as the transaction.
   */
  public PName decode(ResultSet rs, int index, Object jormTx)
        throws IOException, SQLException, PException
  {
    return binder.decodeString(adapter.getString(rs, index, null));
  }
}
