/*
 * Maps the persistent class jorm.WfInstanceModel to one table, WfInstanceModel, with three string
 * columns: _model, _key and _ancestor, where _key identifies each row. init stores the mapper and
 * meta-object and sets the PType through the binder, so setPBinder must be called first. It then
 * declares the columns through the RDB adapter, prebuilds the read, extent and prefetched-extent
 * SQL, and finally marks the class defined. getPNameIterator runs an extent query on a JDBC
 * connection and wraps the rows in WfInstanceModelResultIterator, which calls decode to turn the
 * key column of each row into a PName. createPBinding hands out bindings tied to this mapping.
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

/**
 * The mapping for the persistent class jorm.WfInstanceModel.
 */

public class WfInstanceModelMapping
    extends
    RdbFactory
    implements
    PClassMapping,
    PClassMappingCtrl,    Loggable
    
    ,PClassMappingDecoder
    {

    /*
     * Some static final fields containing many information on the mapped class :
     * - super classes names
     * - the names (if needed) of the mapper and the project
     * - the name of the mapped class
     */

    protected final static String MAPPER_NAME = "rdb";

    /**
     * Returned by getProjectName; setProjectName ignores any new value, so this name never
     * changes.
     */
    protected final static String PROJECT_NAME = "jonas";

    /* The names of the tables and columns */
    protected final static String ancestor_NAME = "ancestor";
    protected final static String key_NAME = "key";
    protected final static String model_NAME = "model";
    
    /*
     * Stores the names of the super classes
     */
    private final static String[][] SUPER_TYPES = new String[][] {  };
    
    /*
     * The name of the mapped class
     */
    protected final static String JORM_CLASS_NAME =  "jorm.WfInstanceModel";
    
    /*
     * The instance fields:
     */    

    private PBinder binder;
    /**
     * Set by setClassPNameCoder and returned by getClassPNameCoder; nothing else in this class
     * reads it.
     */
    private PNameCoder classPNC;
    private org.objectweb.jorm.metainfo.api.Class moc;
    private PMapper mapper;

    /*
     * LOGGER :
     */
    public Logger logger;        public LoggerFactory loggerFactory;    public RdbAdapter adapter;

    /**
     * The order matters here: the PType needs the binder, the column declarations and every
     * compute*Query method need the adapter, and classDefined runs only after all of these
     * succeed. Any failure throws before classDefined, so a half-declared mapping is never
     * reported as defined.
     */
    public void init(PMappingCallback mapper, MetaObject mo)
        throws PException {

        

        if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG,"");
        }
        this.mapper = mapper;
        this.moc = (org.objectweb.jorm.metainfo.api.Class) mo;

        // Create the PType
        PTypeSpace pts = this.mapper.getPTypeSpace();
        // setPType delegates to the binder, so a null binder fails here with a
        // NullPointerException. SUPER_TYPES is empty, so the PType has no supertypes.
        setPType(pts.createPType(JORM_CLASS_NAME, SUPER_TYPES));

        /* Directly ask to the MappingComponent for the table creation ! */
        
        try {
            // A null adapter is rejected now, with the mapper in the message, rather than
            // surfacing later as a NullPointerException inside the query computations.
            adapter = ((PMapperRdb) this.mapper).getRdbAdapter();
            if (adapter == null) {
                throw new PException("No rdb adapter found on the mapper: " + this.mapper);
            }
        
            // Create the class structure
            this.mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);
            
            
            // Of the three columns, only _key is declared with true for the getSqlType flag and
            // for the two following flags. This matches its role as the column matched in
            // readQuery's WHERE clause and the one the extent query returns.
            RdbPMappingStructuresManager pMappingStructuresManager =
                (RdbPMappingStructuresManager) this.mapper
                        .getPMappingStructuresManager();
            // Fields and columns declaration
            // Single String
            pMappingStructuresManager.addTableColumn(JORM_CLASS_NAME
                    ,"WfInstanceModel", "_model",
                    adapter.getSqlType(
                            PTypeSpace.STRING.getTypeCode(), false, -1, -1),false,false,
                            true);

            // Single String
            pMappingStructuresManager.addTableColumn(JORM_CLASS_NAME
                    ,"WfInstanceModel", "_key",
                    adapter.getSqlType(
                            PTypeSpace.STRING.getTypeCode(), true, -1, -1),true,true,
                            true);

            // Single String
            pMappingStructuresManager.addTableColumn(JORM_CLASS_NAME
                    ,"WfInstanceModel", "_ancestor",
                    adapter.getSqlType(
                            PTypeSpace.STRING.getTypeCode(), false, -1, -1),false,false,
                            true);

        } catch (Exception e) {
            // Adapter type errors and any other failure abort initialisation, so a mapping with
            // undeclared columns is never marked defined.
            if (e instanceof RdbAdapterException) {
                // Adapter errors are wrapped with a column-type message so the cause is kept.
                throw new PException(e, "Column type computing error: ");
            } else if (e instanceof PException) {
                // A PException is rethrown as is, so the no-adapter message built above reaches
                // the caller unchanged.
                throw (PException) e;
            } else {
                throw new PException(e, "Mapping structures declaration error: ");
            }
        }

        // These run only after the columns are declared. Only computeExtentQuery declares
        // ExpressionException, which is wrapped as a PException.
        computeReadQuery();
        try {
            computeExtentQuery();
        } catch (ExpressionException ee) {
            throw new PException(ee);
        }
        computePrefetchedExtentQuery();

        // Reached only when every step above has succeeded.
        classDefined();
    }

    protected void classDefined()
        throws PException {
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
     * This mapping has no generic-class role, so all generic accessors and setters throw.
     */
    public PNameCoder getPNameCoder()
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
        
    }

    public PNameCoder getPNameCoder(String fname)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
            "This class does'nt contain field reference "
                + fname);
    }

    public String getClassName() {
        return JORM_CLASS_NAME;
    }

    public PClassMapping getGenClassMapping()
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
        
    }

    public PClassMapping getGenClassMapping(String fname)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
            "This class does not contain references to generic class");
    }

    /**
     * Uses a prefix match, so "rdb" and any name starting with "rdb" conform. A null name throws a
     * NullPointerException from startsWith.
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

    /**
     * The array is empty, meaning the class has no persistent superclasses.
     */
    public String[][] getSuperClassNames() {
        return SUPER_TYPES;
    }

    public void setPBinder(PBinder binder) {
        this.binder = binder;
    }

    public void setClassPNameCoder(PNameCoder pnc)
        throws PException {
        this.classPNC = pnc;
    }

    public void setPNameCoder(PNameCoder pnc)
        throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    public void setPNameCoder(String fieldName, PNameCoder pnc)
        throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException(
            "This class does'nt contain field reference: "
                + fieldName);
    }

    public void setGenClassMapping(PClassMapping pcm)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    public void setGenClassMapping(String fieldName, PClassMapping pcm)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException(
            "This class does not contain references to generic class");
    }

    public void setProjectName(String pname) {
        //This class user can not set a new project name
    }

    public PBinding createPBinding()
        throws PException {
        if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG,"");
        }

        // Each call returns a fresh binding; init(this) links it to this mapping.
        PBinding pb = new WfInstanceModelBinding();
        pb.init(this);
        return pb;
    }

    public Iterator getPNameIterator(Object context)
        throws PException {
        // Same as calling the full overload with no subtypes, no prefetching and a null arg.
        return getPNameIterator(context, false, false, null);
    }

    /*
     * This method computes the possible sub types for the current persistent
     * class and, according to the withSubTypes value, returns a simple
     * PNameIterator or a MultiplePNameIterator.
     */
    public PNameIterator getPNameIterator(
        Object context,
        boolean withSubTypes,
        boolean prefetch,
        Object arg)
        throws PException {

        Object pcontext = null;
        Connection conn;
        
        // The context must be something RdbConnectionWrapper can narrow to a JDBC Connection.
        conn = RdbConnectionWrapper.narrow2SQL(context);        
        PNameIterator ids;
        
        try {
            // The prefetched query returns _ancestor, _key, _model and then _key again, so the key
            // sits at column 4. That is why 4 is passed to the iterator. The plain extent query
            // returns only _key, and for it the iterator reads column 1 instead.
            PreparedStatement ps = conn.prepareStatement(prefetch? 
                    prefetchedExtentQuery : extentQuery);
            
            // The iterator takes ownership of the statement and result set. It closes them once
            // hasNext finds no more rows, or when close is called.
            ids = new WfInstanceModelResultIterator(arg, ps, ps.executeQuery(), binder,
                    prefetch, this.logger,
                    4,
                    this);
            
        } catch (SQLException e) {
            throw new PExceptionIO(e, "SQL problem while computing the " +
                "PName Iterator: class <WfInstanceModel>.");
        } catch (MedorException ee) {
            throw new PExceptionIO(ee, "Medor problem while initializing " +
                "the PName Iterator: class <WfInstanceModel>.");
        }

        // Without subtypes, only rows of this table are listed.
        if (!withSubTypes)
            return ids; // else return "ids + all instances of subclasses"

        PType pt = getPType();
        if (pt == null) {
            throw new PException(
                "No PType defined for the PClassMapping of the class" + 
                JORM_CLASS_NAME);
        }
        // Only direct subtypes are consulted here.
        PType[] spt = pt.getDirectSubTypes();
        if ((spt == null) || (spt.length == 0)) {
            return ids; // Avoid to compute PClassMappings of sub types
        } else {
            // The cached sub-mappings are rebuilt when they are missing or when the number of
            // direct subtypes has changed. Each one is found through the mapper by its Jorm name.
            if ((subPCMs == null) || (subPCMs.length != spt.length)) {
                PMapper mapper = getPMapper();
                subPCMs = new PClassMapping[spt.length];
                for (int i = 0; i < spt.length; i++) {
                    subPCMs[i] = mapper.lookup(spt[i].getJormName());
                }
            }
            // When this class has no rows, the constructor without ids is used, so only the
            // subclass iterators are combined. The ids.hasNext call on an empty result also closes
            // its statement.
            PNameIterator res =
                ids.hasNext() ? new MultiplePNameIterator(
                    subPCMs,
                    ids,
                    context,
                    prefetch, arg)
                    :
                        new MultiplePNameIterator(
                                subPCMs,
                                context,
                                prefetch, arg);
            return res;
        }
    }

    /**
     * The class has no reference fields, so there is nothing to configure.
     */
    public void configureRefFields(
        ReferenceConfigurator refConf)
        throws PException, UnsupportedOperationException {
    }
   

    /**
     * Cache of subclass mappings, filled lazily by getPNameIterator in the same order as the
     * direct subtypes.
     */
    private PClassMapping[] subPCMs = null;

    /**
     * Both PType accessors delegate to the binder, so neither works before setPBinder.
     */
    public PType getPType() {
        return binder.getPType();
    }

    public void setPType(PType pt) {
        binder.setPType(pt);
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
    }    public String readQuery = null;
    public String prefetchedExtentQuery = null;
    public String extentQuery = null;

    /**
     * Describes a single table with no joins; all three queries select from it.
     */
    private JoinedTable getJoinedTable() {
        JoinedTable jt = new JoinedTable("WfInstanceModel");
        
            Object rightAttribute = null;
        
        
        return jt;
    }

    /**
     * Selects _ancestor, _key and _model, in that order, for the one row whose _key equals the
     * single bound parameter.
     */
    public void computeReadQuery() {

        readQuery = adapter.
            getQuery(  "WfInstanceModel._ancestor, WfInstanceModel._key, " +
                "WfInstanceModel._model",
                Collections.singletonList(getJoinedTable()),
                "WfInstanceModel._key = ?", 0, Integer.MAX_VALUE);
    }

    /**
     * Has no WHERE clause, so it returns _key for every row of the table.
     */
    public void computeExtentQuery() throws ExpressionException {
        extentQuery = adapter.
            getQuery("WfInstanceModel._key",
                    Collections.singletonList(getJoinedTable()), null,
                    0, Integer.MAX_VALUE);
    }


    /**
     * The trailing duplicate of _key keeps the identifier at a fixed position (column 4) after the
     * three field columns used to fill prefetch tuples.
     */
    public void computePrefetchedExtentQuery() {
        prefetchedExtentQuery = adapter.
            getQuery("WfInstanceModel._ancestor, " +
                "WfInstanceModel._key, " +
                "WfInstanceModel._model, " +
            "WfInstanceModel._key",
                    Collections.singletonList(getJoinedTable()), null,
                    0, Integer.MAX_VALUE);
    }

    

    //////////////////////////////////////////////////
    /////// Decode methods
    //////////////////////////////////////////////////

    
    
    
    public PName decode(ResultSet rs, int start, Object context)
        throws IOException, SQLException, PException {
        // Reads the string at column start (1 for plain extents, 4 when prefetching) and lets the
        // binder build the PName from it. The context argument is not used.
        return binder.decodeString(adapter.getString(rs, start,
            null
            ));
    }
    
    
    
    
    
    }
