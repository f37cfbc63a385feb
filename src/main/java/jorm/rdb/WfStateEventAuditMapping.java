/*
 * Registers the table layout of the persistent class jorm.WfStateEventAudit with a relational JORM
 * mapper, builds its SQL query strings, and hands out bindings and name iterators over its rows.
 * The binder must be set through setPBinder before init, because the PType is stored in the
 * binder. init casts the mapper to PMapperRdb to get the adapter, declares twelve columns of one
 * table, builds the read, extent and prefetched extent queries through that adapter, and then
 * marks the class as defined. getPNameIterator runs one of the extent queries and wraps the rows
 * in WfStateEventAuditResultIterator, which calls back into decode to turn the id column into a
 * PName.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collections;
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
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ExpressionException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;

/**
 * Mapping for a single table with no supertypes and no reference fields, so each generic-class and
 * name-coder hook either throws UnsupportedOperationException or does nothing.
 */
public class WfStateEventAuditMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {
    
    /**
     * Empty, so the PType is created with no supertypes, and getSuperClassNames returns this same
     * array.
     */
    private static final String[][] SUPER_TYPES = {};
    protected static final String JORM_CLASS_NAME = "jorm.WfStateEventAudit";
    
    
    protected static final String MAPPER_NAME = "rdb";
    protected static final String PROJECT_NAME = "jonas";
    /* references ------------------------------------ */
    private PBinder  binder;
    /**
     * Coder for this class's own names, stored and returned by its setter and getter and not read
     * elsewhere in this class.
     */
    private PNameCoder classPNC;
    /**
     * Metadata object passed to init, stored after a cast to the metainfo Class type.
     */
    private org.objectweb.jorm.metainfo.api.Class moc;
    /**
     * Set by init, and later used to look up sub-mappings and to call classDefined.
     */
    private PMapper mapper;
    /**
     * Cache of the mappings of the direct subtypes, in the same order as getDirectSubTypes;
     * rebuilt whenever it is null or its length differs from the current subtype count.
     */
    private PClassMapping[]  subPCMs = null;
    
    // Logging
    public Logger logger;
    public LoggerFactory loggerFactory;
    
    // The Adapter
    public RdbAdapter adapter; 
    
    /**
     * Both name-coder setters throw at once; this mapping takes no coder except through
     * setClassPNameCoder.
     */
    public void setPNameCoder(PNameCoder pnc) throws PException, 
    UnsupportedOperationException { throw new UnsupportedOperationException("This class is not a gen class");}
    public void setPNameCoder(String fieldName, PNameCoder pnc) throws PException, 
    UnsupportedOperationException { throw new UnsupportedOperationException("This class does'nt contain field reference: " + fieldName);}
    
    public void setGenClassMapping(PClassMapping pcm) throws 
    UnsupportedOperationException { throw new UnsupportedOperationException("This class is not a gen class");}
    public void setGenClassMapping(String fieldName, PClassMapping pcm) throws 
    UnsupportedOperationException { throw new UnsupportedOperationException("This class does not contain references to generic class");}
    
    /**
     * Ignores its argument; getProjectName always returns the constant "jonas".
     */
    public void setProjectName(String pn) {
    }
    
    
    /**
     * Field names of the class; the trailing comments give the JORM type. time has no such
     * comment, but its column is declared with the LONG type in init.
     */
    protected static final String activity_key_NAME = "activity_key"; // org.objectweb.jorm.type.api.PType.T_STRING
    protected static final String activity_name_NAME = "activity_name"; // org.objectweb.jorm.type.api.PType.T_STRING
    protected static final String event_type_NAME = "event_type"; // org.objectweb.jorm.type.api.PType.T_STRING
    protected static final String idSource_NAME = "idSource"; // org.objectweb.jorm.type.api.PType.T_STRING
    protected static final String idWfStateEventAudit_NAME = "idWfStateEventAudit"; // org.objectweb.jorm.type.api.PType.T_STRING
    protected static final String new_state_NAME = "new_state"; // org.objectweb.jorm.type.api.PType.T_STRING
    protected static final String old_state_NAME = "old_state"; // org.objectweb.jorm.type.api.PType.T_STRING
    protected static final String process_key_NAME = "process_key"; // org.objectweb.jorm.type.api.PType.T_STRING
    protected static final String process_mgr_name_NAME = "process_mgr_name"; // org.objectweb.jorm.type.api.PType.T_STRING
    protected static final String process_mgr_version_NAME = "process_mgr_version"; // org.objectweb.jorm.type.api.PType.T_STRING
    protected static final String process_name_NAME = "process_name"; // org.objectweb.jorm.type.api.PType.T_STRING
    protected static final String time_NAME = "time";
    
    
    
    /**
     * Steps run in a fixed order: PType, adapter, column declarations, the three queries, then
     * classDefined. The queries need the adapter set inside the try, and classDefined comes last
     * so that the consistency check sees every column.
     */
    public void init(PMappingCallback mapper, MetaObject mo) throws PException {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG, "");
        this.mapper = mapper;
        moc = (org.objectweb.jorm.metainfo.api.Class) mo;
        
        
        // setPType writes into the binder, so binder must be non-null here, or this throws
        // NullPointerException.
        setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));
        try {
            // The cast requires the mapper to be a PMapperRdb. Any other mapper fails with
            // ClassCastException, which the catch below turns into a PException.
            adapter = ((PMapperRdb) mapper).getRdbAdapter();
            
            // This PException is thrown inside the try, so the catch below rewraps it as a
            // "Mapping initialization error", since it is not an RdbAdapterException.
            if (adapter == null) {
                throw new PException("No rdb adapter found on the mapper: " 
                        + (PMapperRdb) mapper);
            }
            
            this.mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);
            RdbPMappingStructuresManager pmsm = 
                (RdbPMappingStructuresManager)this.mapper.getPMappingStructuresManager();
            // The id column is the only one whose getSqlType call and last three flags are all
            // true; the other eleven columns pass false, false, true.
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfStateEventAudit", "_idWfStateEventAudit", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),true,-1, -1),
                    true, true, true);
            pmsm.addTableColumn(JORM_CLASS_NAME,"WfStateEventAudit","_idSource", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),false,-1, -1)
                    ,false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfStateEventAudit","_activity_name", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),false,-1, -1),
                    false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfStateEventAudit","_process_key", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),false,-1, -1),
                    false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfStateEventAudit","_process_name", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),false,-1, -1),
                    false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfStateEventAudit","_activity_key", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),false,-1, -1),
                    false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfStateEventAudit","_old_state", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),false,-1, -1),
                    false, false, true);
            // _time is the only column mapped from the LONG type code; all the others use STRING.
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfStateEventAudit","_time", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.LONG.getTypeCode(),false,-1, -1),
                    false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfStateEventAudit","_process_mgr_name", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),false,-1, -1),
                    false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfStateEventAudit","_event_type", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),false,-1, -1),
                    false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfStateEventAudit","_process_mgr_version", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),false,-1, -1),
                    false, false, true);
            pmsm.addTableColumn(JORM_CLASS_NAME, "WfStateEventAudit","_new_state", 
                    adapter.getSqlType(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),false,-1, -1),
                    false, false, true);
            
        } catch (Exception e) { 
            // Adapter type errors and any other exception abort init before the queries are built.
            if (e instanceof RdbAdapterException) {
                throw new PException(e, "Column type computing error: ");
            }
            // Any failure other than an adapter type error, including ClassCastException and the
            // missing-adapter PException, ends up here.
            throw new PException(e, "Mapping initialization error: ");
        }
        computeReadQuery();
        try {
            // Only the extent query declares ExpressionException, so only it needs this wrap into
            // PException.
            computeExtentQuery();
        } catch (ExpressionException ee) {
            throw new PException(ee);
        }
        computePrefetchedExtentQuery();
        classDefined();
    }
    
    
    /**
     * method called to indicate that the class is defined and that consistency
     * verification may take place. 
     */
    protected void classDefined() throws PException {
        // Tells the structures manager that every column of this class has been declared.
        mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
    }
    /**
     * @return the PMapper for this pclass
     */
    public PMapper getPMapper () { return mapper; }
    /**
     * @return the PBinder for this pclass
     */
    public PBinder getPBinder () { return binder; }
    /**
     * @return the PNameCoder defined for this class
     */
    public PNameCoder getClassPNameCoder () { return classPNC; }
    /**
     * Not supported: this class is not a gen class.
     */
    public PNameCoder getPNameCoder() throws 
    UnsupportedOperationException { throw new UnsupportedOperationException("This class is not a gen class");}
    /**
     * Not supported: this class contains no field reference.
     * @param fieldName
     */
    public PNameCoder getPNameCoder(String fieldName) throws 
    UnsupportedOperationException { throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldName);}
    /**
     * @return the Managed class name
     */
    public String getClassName() { return JORM_CLASS_NAME; }
    /**
     * Not supported: this class is not a gen class.
     */
    public PClassMapping getGenClassMapping () throws 
    UnsupportedOperationException { throw new UnsupportedOperationException("This class is not a gen class");}
    
    /**
     * Not supported: this class contains no reference to a generic class.
     * @param fieldName
     */
    public PClassMapping getGenClassMapping (String fieldName) throws 
    UnsupportedOperationException { throw new UnsupportedOperationException("This class does not contain references to generic class");}
    /**
     * Returns true if the name specified is a self pname for this class
     * mapping.
     * @param name
     * @return true if the name specified is a self pname for this class
     * mapping.
     */
    public boolean isConform(String name) { 
        // Checks only the prefix: any name that starts with "rdb" counts as conforming, whatever
        // follows it.
        return name.startsWith(MAPPER_NAME); 
    }
    /**
     * @return the project name
     */
    public String getProjectName() { return PROJECT_NAME; }
    /**
     * @return the MetaObjectClass
     */
    public MetaObject getMetaInfo() { return moc; }
    /**
     * @return the superClassNames
     */
    public String[][] getSuperClassNames() { return SUPER_TYPES; }
    
    /**
     * @param binder
     */
    public void setPBinder(PBinder binder) { this.binder = binder; }
    /**
     * @param classPNC
     * @throws PException
     */
    public void setClassPNameCoder(PNameCoder classPNC) throws PException { 
        this.classPNC = classPNC; 
    }
    
    /**
     * Each call returns a new WfStateEventAuditBinding that is tied to this mapping through init.
     */
    public PBinding createPBinding() throws PException {
        if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
            logger.log(BasicLevel.DEBUG, "");
        PBinding pb = new WfStateEventAuditBinding();
        pb.init(this);
        return pb;
    }
    
    
    public Iterator getPNameIterator(Object pm) throws PException {
        // Defaults: no subtypes, no prefetching and a null transaction context, so the result
        // iterates ids read at column 1 of the plain extent query.
        return getPNameIterator(pm, false, false, null);
    }
    
    
    public PNameIterator getPNameIterator(Object pm,
            boolean withSubtypes, boolean prefetch, Object txCtx)
    throws PException {
        PreparedStatement pss = null;
        Connection conn = null;
        PNameIterator result = null;
        
        // The persistence-manager object is turned into a JDBC Connection; the statement prepared
        // on it belongs to the returned iterator, which closes it on exhaustion or close.
        conn = RdbConnectionWrapper.narrow2SQL(pm);
        
        try {
            pss = conn.prepareStatement(prefetch ? prefetchedExtentQuery : extentQuery);
            // 13 is the position of the id in the prefetched projection: twelve field columns
            // followed by _idWfStateEventAudit again. Without prefetching, the iterator ignores
            // this value and reads column 1, the only column of extentQuery.
            result = new WfStateEventAuditResultIterator(txCtx, pss, pss.executeQuery(), binder, prefetch, logger,13, this);
        } catch (SQLException e) {
            throw new PExceptionIO(e, "SQL problem while computing the PName Iterator: class <WfStateEventAudit>.");
        } catch (MedorException me) {
            throw new PExceptionIO(me, "Medor problem while initializing the PName Iterator: class <WfStateEventAudit>.");
        }
        
        // The plain iterator is returned before the PType is checked, so a missing PType only
        // matters when subtypes are requested.
        if (!withSubtypes) {
            return result;
        }
        
        PType ptype = getPType();
        if (ptype == null) {
            throw new PException(
                    "No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
        }
        PType[] subTypes = ptype.getDirectSubTypes();
        // A type with no direct subtypes needs no merging, so the single-table iterator is enough.
        if (subTypes == null || subTypes.length == 0) {
            return result;
        }
        // we can have subclasses in the .map then we construct a MultiplePNameIterator
        // and add SubPNameIterator according the PClassMapping defined
        // in the .map
        if ( subPCMs == null || subPCMs.length != subTypes.length) {
            // we have to recompute subclasses PClassMapping because they may have changed
            PMapper mapper = getPMapper();
            // Each subtype's mapping is found by its JORM name; a subtype change that keeps the
            // same count does not trigger this rebuild.
            subPCMs = new PClassMapping[subTypes.length];
            for (int i = 0; i <subTypes.length; i++) {
                subPCMs[i] = mapper.lookup(subTypes[i].getJormName());
            }
        }
        MultiplePNameIterator mpni = null;
        // Asking hasNext on an empty result makes the result iterator release its statement, and
        // in that case only the sub-mappings are iterated.
        if (result.hasNext()) 
            mpni = new MultiplePNameIterator(subPCMs, result, pm, prefetch, txCtx);
        else mpni = new MultiplePNameIterator(subPCMs, pm, prefetch, txCtx);
        return mpni;
    }
    
    public void configureRefFields(PClassMapping.ReferenceConfigurator rc)
    throws PException, UnsupportedOperationException{ }
    
    /**
     * The PType is kept in the binder, not in this mapping, so both accessors need a binder.
     */
    public PType getPType() {
        return binder.getPType();
    }
    
    public void setPType(PType pt) {
        binder.setPType(pt);
    }
    
    // Logging Interface
    
    public void setLogger(Logger logger) { this.logger = logger; }
    public void setLoggerFactory(LoggerFactory loggerFactory) { this.loggerFactory = loggerFactory; }
    public Logger getLogger() { return logger; }
    public LoggerFactory getLoggerFactory() { return loggerFactory; }

    
    /**
     * Built by computeReadQuery: all twelve columns of the one row whose id equals the single
     * parameter.
     */
    public String readQuery = null;
    
    
    
    /**
     * Same twelve columns as readQuery plus the id again as column 13, over every row, with no
     * where clause.
     */
    public String prefetchedExtentQuery = null;
    /**
     * Projects only the id column over every row.
     */
    public String extentQuery = null;
    
    
    /**
     * A new JoinedTable is created on each call; each query builder wraps it in a one-element
     * list.
     */
    private JoinedTable getJoinedTable() {
        // the table to join
        return new JoinedTable("WfStateEventAudit");
    }
    
    //jorm.WfStateEventAudit
    public void computeReadQuery() {
        // The columns are listed in alphabetical order of field name, and the prefetched query
        // uses the same order.
        String tablesProj;
        List tabsJT;
        // the projected columns
        
        tablesProj = "WfStateEventAudit._activity_key, WfStateEventAudit._activity_name, WfStateEventAudit._event_type, WfStateEventAudit._idSource, WfStateEventAudit._idWfStateEventAudit, WfStateEventAudit._new_state, WfStateEventAudit._old_state, WfStateEventAudit._process_key, WfStateEventAudit._process_mgr_name, WfStateEventAudit._process_mgr_version, WfStateEventAudit._process_name, WfStateEventAudit._time";
        
        // get the tables involved to compute the Query
        tabsJT = Collections.singletonList(getJoinedTable());
        
        // the condition part
        String whereClause = "WfStateEventAudit._idWfStateEventAudit = ?";
        
        // The where clause has one placeholder, so a caller must bind the id as parameter 1.
        readQuery = adapter.getQuery(
                tablesProj, tabsJT, whereClause, 0, Integer.MAX_VALUE);
    }
    
    
    //jorm.WfStateEventAudit
    public void computeExtentQuery() throws ExpressionException {
        // A null where clause asks the adapter for the whole table.
        String tablesProj;
        List tabsJT;
        
        // the projected columns
        
        tablesProj = "WfStateEventAudit._idWfStateEventAudit";
        
        // get the tables involved to compute the Query
        tabsJT = Collections.singletonList(getJoinedTable());
        
        // the condition part
        
        String whereClause = null;
        
        extentQuery = adapter.getQuery(
                tablesProj, tabsJT, whereClause, 0, Integer.MAX_VALUE);
    }
    
    
    
    //jorm.WfStateEventAudit
    public void computePrefetchedExtentQuery() {
        // The id is projected a second time at the end, so its position stays fixed at 13 even
        // though _idWfStateEventAudit already appears at position 5.
        String tablesProj;
        List tabsJT;
        
        // the projected columns
        
        tablesProj = "WfStateEventAudit._activity_key, WfStateEventAudit._activity_name, WfStateEventAudit._event_type, WfStateEventAudit._idSource, WfStateEventAudit._idWfStateEventAudit, WfStateEventAudit._new_state, WfStateEventAudit._old_state, WfStateEventAudit._process_key, WfStateEventAudit._process_mgr_name, WfStateEventAudit._process_mgr_version, WfStateEventAudit._process_name, WfStateEventAudit._time, WfStateEventAudit._idWfStateEventAudit";
        
        // get the tables involved to compute the Query
        tabsJT = Collections.singletonList(getJoinedTable());
        
        // the condition part
        
        String whereClause = null;
        
        prefetchedExtentQuery = adapter.getQuery(
                tablesProj, tabsJT, whereClause, 0, Integer.MAX_VALUE);
    }
    
    
    /* PClassMappingDecoder implementation */
    
    public PName decode(ResultSet rs, int posInRs, Object context)
    throws IOException, SQLException, PException
    {
        // Reads column posInRs as a string through the adapter, and the binder turns that string
        // into a PName; the result iterator passes 1 or 13 as posInRs.
        return binder.decodeString(adapter.getString(rs,posInRs,null));
    }
    
    
}
