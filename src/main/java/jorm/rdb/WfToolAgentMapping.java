package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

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
 * Relational mapping for the JORM class jorm.WfToolAgent, kept in the single table WfToolAgent.
 * init() declares the columns and precomputes the read, extent and prefetched-extent queries, so
 * it must run before any binding or iterator is created.
 */
public class WfToolAgentMapping extends RdbFactory
    implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {

    ////////////////////////// Fields used by the constructor /////////////////

    protected final static String MAPPER_NAME = "rdb";
    protected final static String PROJECT_NAME = "jonas";

    ////////////////////////// Fields defining static meta-information ////////

    protected final static String parameters_NAME = "parameters";
    protected final static String toolAgentCategory_NAME = "toolAgentCategory";
    protected final static String toolAgentSessionId_NAME = "toolAgentSessionId";
    protected final static String toolAgentType_NAME = "toolAgentType";
    /**
     * Empty, so getSuperClassNames() reports no super classes and the PType is created with no
     * parents.
     */
    private final static String[][] SUPER_TYPES = new String[][] {};
    protected final static String JORM_CLASS_NAME = "jorm.WfToolAgent";

    ////////////////////////// Fields ////////////////////////////////////////

    private PBinder binder;
    private PNameCoder classPNC;
    private org.objectweb.jorm.metainfo.api.Class moc;
    private PMapper mapper;
    private PClassMapping[] subPCMs = null;

    // Implementations of the PClassMapping interface

    /**
     * Generic field referencing not implemented.
     */
    public void setPNameCoder(PNameCoder pnc)
        throws PException, UnsupportedOperationException {
        // Every member of this class is a plain string, so no name coder or generic-class mapping
        // can be attached to it.
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * No reference field: call is disabled.
     * @throws UnsupportedOperationException in the case of this reserved call.
     */
    public void setPNameCoder(String memberName, PNameCoder pnc)
        throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException(
            "This class does'nt contain field reference: " + memberName);
    }

    /**
     * Generic field referencing not implemented.
     */
    public void setGenClassMapping(PClassMapping gcm) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * No generic class field: call is disabled.
     */
    public void setGenClassMapping(String memberName, PClassMapping gcm)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
            "This class does not contain references to generic class");
    }

    /**
     * Does nothing for this mapping.
     */
    public void setProjectName(String projectName) {
    }

    //
    // Methods implementing the PClassMapping interface
    //

    public void init(PMappingCallback cb, MetaObject moc)
        throws PException {
        if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG, "");
        // The callback is cast to PMapper here and to PMapperRdb below, so init only works with an
        // RDB mapper.
        mapper = (PMapper) cb;
        this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;
        // setPType delegates to the binder, so setPBinder must be called before init or this line
        // throws a NullPointerException.
        setPType(mapper.getPTypeSpace().createPType(JORM_CLASS_NAME,
                                                          SUPER_TYPES));

        // declare the table columns with their SQL types
        try {
            // Every query built later depends on the adapter, so it is fetched and checked before
            // any column is declared.
            adapter = ((PMapperRdb) mapper).getRdbAdapter();
            if (adapter == null)
              throw new PException("No rdb adapter found on the mapper: " +
                                   mapper);
            // The class must be declared before its columns are added, and classDefined() at the
            // end closes the declaration.
            mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);

            RdbPMappingStructuresManager rpmsmgr =
              (RdbPMappingStructuresManager) mapper.getPMappingStructuresManager();

            
            // Column order does not matter here; the query strings below name the columns
            // explicitly.
            rpmsmgr.addTableColumn(JORM_CLASS_NAME, "WfToolAgent","_toolAgentType",  adapter.getSqlType(PTypeSpace.STRING.getTypeCode() ,
                                                            false,
                                                            -1, -1), false,
             false,
             true);
            
            // _toolAgentSessionId is the only column given true flags. It is also the column the
            // read query filters on, the only column of the extent query, and the column decode()
            // turns into a PName.
            rpmsmgr.addTableColumn(JORM_CLASS_NAME, "WfToolAgent","_toolAgentSessionId",  adapter.getSqlType(PTypeSpace.STRING.getTypeCode() ,
                                                            true,
                                                            -1, -1), true,
             true,
             true);
            
            rpmsmgr.addTableColumn(JORM_CLASS_NAME, "WfToolAgent","_parameters",  adapter.getSqlType(PTypeSpace.STRING.getTypeCode() ,
                                                            false,
                                                            -1, -1), false,
             false,
             true);
            
            rpmsmgr.addTableColumn(JORM_CLASS_NAME, "WfToolAgent","_toolAgentCategory",  adapter.getSqlType(PTypeSpace.STRING.getTypeCode() ,
                                                            false,
                                                            -1, -1), false,
             false,
             true);
            
        } catch (Exception e) {
          // Adapter type errors and any other failure abort init before the queries are built.
          if (e instanceof RdbAdapterException)
            throw new PException(e, "Column type computing error: ");
          else
            throw new PException(e, "Mapping initialization error: ");
        }
       
        // compute the string used for the read query
        computeReadQuery();

        // compute the string used for the extent query
        try {
            computeExtentQuery();
        } catch (ExpressionException ee) {
            throw new PException(ee);
        }
       
        // compute the string used for the prefetched extent query
        computePrefetchedExtentQuery();
        // Runs last so the class is reported as defined only after its columns and queries are in
        // place.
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

    /**
     * This is not a generic class: call is disabled.
     * @throws UnsupportedOperationException in the case of this reserved call.
     */
    public PNameCoder getPNameCoder()
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * This is not a generic class: call is disabled.
     * @throws UnsupportedOperationException in the case of this reserved call.
     */
    public PNameCoder getPNameCoder(String memberName)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
            "This class does'nt contain field reference " + memberName);
    }

    public String getClassName() {
        return JORM_CLASS_NAME;
    }

    /**
     * This is not a generic class: call is disabled.
     * @throws UnsupportedOperationException in the case of this reserved call.
     */
    public PClassMapping getGenClassMapping()
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * This is not a generic class: call is disabled.
     * @throws UnsupportedOperationException in the case of this reserved call.
     */
    public PClassMapping getGenClassMapping(String memberName)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
            "This class does not contain references to generic class");
    }

    public boolean isConform(String mapperName) {
        // This is a prefix match, so any mapper name that begins with "rdb" is accepted.
        return (mapperName.startsWith(MAPPER_NAME));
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

    public void setClassPNameCoder(PNameCoder pnc) throws PException {
        classPNC = pnc;
    }

    public PBinding createPBinding() throws PException {
        if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG, "");
        PBinding binding = new WfToolAgentBinding();
        binding.init(this);
        return binding;
    }

    public Iterator getPNameIterator(Object session) throws PException {
        return getPNameIterator(session, false, false, null);
    }

    /**
     * Returns session ids of this table, optionally followed by those of direct subclasses. With
     * prefetch, whole rows are read so the field values can be buffered as the ids are read.
     */
    public PNameIterator getPNameIterator(Object connectionSource, 
                                          boolean lookupSubs, 
                                          boolean prefetch,
                                          Object pcSource) 
        throws PException {
      
        PNameIterator extent = null;
        // The connection source may be a wrapper, so it is narrowed to a JDBC Connection first.
        Connection c = (Connection) RdbConnectionWrapper.narrow2SQL(connectionSource);

        // extent is the generated PName iterator
        PreparedStatement ps = null;
        try {
            ps = c.prepareStatement(prefetch?prefetchedExtentQuery:extentQuery);
            // 5 is the position of the id in prefetchedExtentQuery, which lists the session id
            // again as its fifth column. Without prefetch the iterator reads column 1 of
            // extentQuery instead, so any change to the column lists must keep these positions in
            // step.
            extent = new WfToolAgentResultIterator(pcSource, 
                                                 ps, 
                                                 ps.executeQuery(),
                                                 binder, 
                                                 prefetch,
                                                 logger, 
                                                 5,
                                                 this);
        } catch (SQLException se) {
            throw new PExceptionIO(se, "SQL problem while computing the PName Iterator: class <WfToolAgent>."); 
        } catch (MedorException me) {
            throw new PExceptionIO(me, "Medor problem while initializing the PName Iterator: class <WfToolAgent>."); 
        }
        
        // From here on, the returned iterator also covers subclass extents.
        if (!lookupSubs) return extent;

        PType[] subTypes = null;
        PType tp = getPType();
        if (tp == null) {
          throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
        }
        subTypes = tp.getDirectSubTypes();
        if ((subTypes == null) || (subTypes.length == 0)) return extent;
        // Subclass mappings are looked up once and cached. They are looked up again only when the
        // number of direct subtypes changes.
        if ((subPCMs == null) || (subPCMs.length != subTypes.length)) {
          // The subclasses PClassMapping can be retrieved if necessary
          // and the result is cached
          PMapper pmpr = getPMapper();
          subPCMs = new PClassMapping[subTypes.length];
          for (int i = 0; i < subTypes.length; i++) {
            subPCMs[i] = pmpr.lookup(subTypes[i].getJormName());
          }
        }

        // When this class has no rows of its own, the form without an extent is used, so only the
        // subclasses are iterated.
        return (extent.hasNext())
            ? new MultiplePNameIterator(subPCMs, 
                                        extent, 
                                        connectionSource,
                                        prefetch,
                                        pcSource)
            : new MultiplePNameIterator(subPCMs, 
                                        connectionSource,
                                        prefetch,
                                        pcSource);
    }

    public void configureRefFields(PClassMapping.ReferenceConfigurator conf)
        throws PException, UnsupportedOperationException {
    }

    public PType getPType() {
        return binder.getPType();
    }

    public void setPType(PType pt) {
        binder.setPType(pt);
    }

    //
    // Methods implementing the Loggable interface
    //

    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    public void setLoggerFactory(LoggerFactory lf) {
        loggerFactory = lf;
    }

    public Logger getLogger() {
        return logger;
    }

    public LoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    //
    // Methods and fields specific to this class
    //

    public Logger logger;
    public LoggerFactory loggerFactory;

    // the adapter of the object mapper used at runtime to execute the
    // generated queries
    public RdbAdapter adapter;

    // String containing the SQL query to use to read object fields
    public String readQuery = null;

    // String containing the SQL query to use to read object fields that
    // have been prefetched
    public String prefetchedExtentQuery = null;

    // String containing the SQL query to use to retrieve class OIDs
    public String extentQuery = null;

  
    private JoinedTable getJoinedTable() {
            JoinedTable jt = new JoinedTable("WfToolAgent");
       
        return jt;
    }

    public void computeReadQuery() {
        // These columns are fetched for a single object, selected by its session id passed as the
        // only parameter.
        String cols = "WfToolAgent._parameters, WfToolAgent._toolAgentCategory, WfToolAgent._toolAgentSessionId, WfToolAgent._toolAgentType"; 
        String clause = "WfToolAgent._toolAgentSessionId = ?";
        List jlist = null;
        jlist = java.util.Collections.singletonList(getJoinedTable());
        // Offset 0 and Integer.MAX_VALUE are passed as the row range, the widest range the int
        // parameters allow.
        readQuery = adapter.getQuery(cols, jlist, clause, 0, Integer.MAX_VALUE);
    }

    public void computeExtentQuery() throws ExpressionException {
        String cols = "WfToolAgent._toolAgentSessionId"; 
        String clause = null;
        List jlist = null;
        jlist = java.util.Collections.singletonList(getJoinedTable());
        extentQuery = adapter.getQuery(cols, jlist, clause, 0, Integer.MAX_VALUE);
    }

    public void computePrefetchedExtentQuery() {
        // The session id appears twice: once as a field value and once at position 5, where the
        // iterator decodes the PName.
        String cols = "WfToolAgent._parameters, WfToolAgent._toolAgentCategory, WfToolAgent._toolAgentSessionId, WfToolAgent._toolAgentType, WfToolAgent._toolAgentSessionId"; 
        String clause = null;
        List jlist = null;
        jlist = java.util.Collections.singletonList(getJoinedTable());
        prefetchedExtentQuery = adapter.getQuery(cols, jlist, clause, 0, Integer.MAX_VALUE);
    }

    /**
     * Decodes the <i>i</i>th column of rs into a PName.
     * @param rs            <code>ResultSet</code> used to read fields values
     * @param i             <code>int</code> number of the column to read
     * @param context       <code>Object</code> object having the PName to create
     * @return a <code>PName</code> value: the new decoded PName
     * @exception IOException if an exception occurs during the decoding
     * @exception PException if an error occurs during the decoding
     */
    public PName decode(ResultSet rs, int i, Object context) 
        throws IOException, SQLException, PException {
        Object val = null;
        // The id column is read as a string and handed to the binder to build the PName. A null
        // column value goes to the binder unchanged.
        return binder.decodeString(adapter.getString(rs, i, val));
    }
}
