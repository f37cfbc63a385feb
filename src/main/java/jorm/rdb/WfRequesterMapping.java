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
 * Class mapping for the persistent class "jorm.WfRequester", stored in table WfRequester with a
 * single string identifier column _idWfRequester. It also owns the "_performers" collection field,
 * whose elements are identifiers kept in column _idWfProcess of table WfProcess.
 */
public class WfRequesterMapping extends RdbFactory
                implements PClassMapping, PClassMappingCtrl, 
                Loggable, PClassMappingDecoder {

    //
    // Constants
    //

    protected static final String MAPPER_NAME = "rdb"; 
    protected static final String PROJECT_NAME = "jonas"; 
    protected static final String _performers_NAME = "_performers"; 
    protected static final String idWfRequester_NAME = "idWfRequester"; 

    /**
     * Empty, so the PType created for this class declares no super types.
     */
    private static final String[][] SUPER_TYPES = new String[][] {
        		};

    protected static final String JORM_CLASS_NAME = "jorm.WfRequester";

    //
    // Fields
    //

    private PBinder binder;
    private PNameCoder classPNC;
    private org.objectweb.jorm.metainfo.api.Class moc;
    private PMapper mapper;

    // Encoders
    public PNameCoder _performersPnc;

    // Gen classes pclass mappings
    PClassMapping _performersGCM;

    /**
     * Lazily filled cache of the direct sub-class mappings, rebuilt whenever the number of direct
     * sub types differs from its length.
     */
    private PClassMapping[] subPCMs = null;

    public Logger logger;
    public LoggerFactory loggerFactory;
    public RdbAdapter adapter;

    // Getter on refFields pNameCoder
    public PNameCoder get_performersPNameCoder() {
        return _performersPnc;
    }

    //
    // PClassMappingCtrl interface implementation.
    //

    public void setPNameCoder(PNameCoder coder) throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Only "_performers" is accepted. The coder must be a PNamingContext or the cast throws
     * ClassCastException.
     */
    public void setPNameCoder(String refField, PNameCoder coder) 
                    throws PException, UnsupportedOperationException {
        if (_performers_NAME.equals(refField)) {
            this._performersPnc = (PNamingContext) coder;
        } else {
            throw new UnsupportedOperationException("This class does'nt contain field reference: " + refField);
        }
    }

    public void setGenClassMapping(PClassMapping subPCM) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Only "_performers" is accepted; any other field name throws.
     */
    public void setGenClassMapping(String refField, 
                                   PClassMapping subPCM) throws UnsupportedOperationException {
        if (_performers_NAME.equals(refField)) {
            this._performersGCM = subPCM;
        } else {
            throw new UnsupportedOperationException("This class does not contain a " 
                            + refField + " field referencing a generic class");
        }
    }

    public void setProjectName(String projectName) {
    }

    //
    // PClassMapping interface implementation.
    //
    
    /**
     * Initialization of the class mapping (reference to PName coders for
     * reference fields of PClassMapping objects, to meta info for some class
     * mappings, etc.)
     */
    @SuppressWarnings("unchecked")
	public void init(PMappingCallback pmcb, MetaObject moc) 
    throws PException {
        if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "");
        }        

        // pmcb must be a PMapper, and later a PMapperRdb, or the casts below fail.
        this.mapper = (PMapper) pmcb;
        
        this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;

        // Initialize the PType for this PClassMapping.
        setPType(mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));

        // Initialize RdbFieldDescs
        try {
            // _performersGCM and _performersPnc must already be set, through configureRefFields or
            // the setters, before this block, or it fails with a null or class cast error.
            this.adapter =
                ((PMapperRdb) mapper).getRdbAdapter();
            if (adapter == null) {
                throw new PException("No rdb adapter found on the mapper: " + mapper);
            }

            
            // The collection's identifier is the owning requester's id, read from column
            // WfRequester__idWfRequester of the WfProcess table.
            FieldDesc[] identifierDesc = new FieldDesc[] {
                                   (new RdbFieldDesc("jorm.WfRequester_idWfRequester", // id
                                                     "null", // rdb
                                                     PTypeSpace.STRING, // pName
                                                     "WfRequester__idWfRequester", // value quark
                                                     adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), // SQL type
                                                                        true, -1, -1))) 
                               };
            ((GenClassProp)_performersGCM).setIdentifierDesc(identifierDesc);
            

            // No index fields, so the collection has no ordering key.
            FieldDesc[] indexDesc = new FieldDesc[] {
                               };

            ((GenClassProp)_performersGCM).setIndexDesc(indexDesc);
            

            // Each element is a reference (REFTOP) whose value is the process id in column
            // _idWfProcess.
            FieldDesc[] elemDesc = new FieldDesc[] {
               (new RdbFieldDesc(null,
                                 null, // rdb mapping is not relevant for references fields
                                 PTypeSpace.REFTOP,
                                 null,
                                 null)),				   
                   (new RdbFieldDesc("jorm.WfProcess_idWfProcess", // id
                                     "null", // rdb
                                     PTypeSpace.STRING, // pName
                                     "_idWfProcess", // value quark
                                     adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), // SQL type
                                                        true, -1, -1)))
                               };
            ((GenClassProp)_performersGCM).setElemDesc(elemDesc);
            
            ((RdbGenClassProp)_performersGCM).setTableName("WfProcess");            
            ((RdbGenClassProp)_performersGCM).setColocated(true);            
            ((RdbGenClassProp)_performersGCM).setColocatedMaster(false);            
            ((RdbGenClassProp)_performersGCM).setReadOnly(true);            
            ((RdbGenClassProp)_performersGCM).setTypeConverter(adapter);

            String[] superInterfaces = new String[]{"java.util.Collection"};
            String[][] superTypes = new String[][] {
        		};

            // Creating this type makes the collection a java.util.Collection of "jorm.WfProcess";
            // it is shared by the gen class mapping and the naming context.
            PType pType =  mapper.getPTypeSpace().createPType(superInterfaces, "jorm.WfProcess", superTypes);
            ((GenClassProp)_performersGCM).setPType(pType);
            ((PNamingContext) _performersPnc).setPType(pType);

            ((PClassMapping)_performersGCM).init(pmcb,null);

            // Initialize PMapping Structures and tables
    		mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);    
            RdbPMappingStructuresManager pms = (RdbPMappingStructuresManager) mapper.getPMappingStructuresManager();
            // The identifier column of WfRequester; the other two columns are declared with false
            // flags.
            pms.addTableColumn(JORM_CLASS_NAME, "WfRequester", "_idWfRequester", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1), true, true, true);

            pms.addTableColumn(JORM_CLASS_NAME, "WfProcess", "_idWfProcess", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, false );

            pms.addTableColumn(JORM_CLASS_NAME, "WfProcess", "WfRequester__idWfRequester", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, false );

            
        } catch (Exception e) {
	        if (e instanceof RdbAdapterException) {
	            throw new PException(e, "Column type computing error: ");
            }
            throw new PException(e, "Mapping initialization error: ");
        }

        // Compute rdb queries
    	computeReadQuery();
    	try {
    		computeExtentQuery();
    	} catch (ExpressionException e) {
            throw new PException(e);
    	}
    	computePrefetchedExtentQuery();
    	
        // Registers that this class depends on jorm.WfProcess, before the class is marked defined.
        mapper.getPMappingStructuresManager().addDependency(JORM_CLASS_NAME, "jorm.WfProcess");
        classDefined();
    }

    /**
     * Delegates calls to the <code>PMappingStructuresManager</code>.
     */
    protected void classDefined() throws PException {
        mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
    }

    /**
     * Returns the mapper of this class mapping.
     */
    public PMapper getPMapper() {
        return mapper;
    }

    /**
     * Returns a reference to the PBinder of the class mapping <code>PClassMapping</code>.
     */
    public PBinder getPBinder() {
        return binder;
    }

    /**
     * Returns a reference to the <code>PNameCoder</code> of this
     * <code>PClassMapping</code>.
     */
    public PNameCoder getClassPNameCoder() {
        return classPNC;
    }
    
    /**
     * This method is only interesting for generated classes.
     */
    public PNameCoder getPNameCoder() throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * This method is only interesting for complex classes.
     */
    public PNameCoder getPNameCoder(String refField) throws UnsupportedOperationException {
        if (_performers_NAME.equals(refField)) {
            return this._performersPnc;
        } else {
            throw new UnsupportedOperationException("This class does'nt contain field reference " + refField);
        }
    }

    /**
     * Returns the name of the class managed by this PClassMapping.
     */
    public String getClassName() {
        return JORM_CLASS_NAME;
    }

    /**
     * This method is only interesting for generated classes.
     */
    public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * This method is only interesting for complex classes.
     */
    public PClassMapping getGenClassMapping(String refField) throws UnsupportedOperationException {
        if (_performers_NAME.equals(refField)) {
            return this._performersGCM;
        } else {
            throw new UnsupportedOperationException("This class does not contain a " 
                            + refField + " field which would reference a generic class");
        }
    }

    /**
     * Checks that the <code>PClassMapping</code> is suitable for the
     * specified mapper.
     */
    public boolean isConform(String mapperName) {
        // Prefix match, so any mapper name starting with "rdb" is accepted.
        return  mapperName.startsWith(MAPPER_NAME);
    }

    /**
     * Returns the name of the project that manages the current <code>PClassMapping</code>.
     */
    public String getProjectName() {
        return PROJECT_NAME;
    }

    /**
     * Returns the meta info object that is associated with the <code>PClassMapping</code>.
     */
    public MetaObject getMetaInfo() {
        return moc;
    }

    /**
     * Returns the name of the super types (classes and interfaces)
     * if they are a type.
     */
    public String[][] getSuperClassNames() {
        return SUPER_TYPES;
    }
    
    /**
     * Sets the <code>PBinder</code> for the class mapping.
     */
    public void setPBinder(PBinder pb) {
        binder = pb;
    }

    /**
     * Sets the <code>PNameCoder</code> for the class mapping. 
     */
    public void setClassPNameCoder(PNameCoder pnc) throws PException{
        classPNC = pnc;
    }

    /**
     * Creates and returns a <code>PBinding</code> for the PClass mapping.
     */
    public PBinding createPBinding() throws PException {
        if ((logger != null) && logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "");
        }
        WfRequesterBinding wfrb = new WfRequesterBinding();
        wfrb.init(this);
        return wfrb;
    }

    /**
     * Creates and returns a <code>PNameIterator</code> 
     * for this class only, without pre-fetching.
     */
    public Iterator getPNameIterator(Object txContext) throws PException {
        return getPNameIterator(txContext, false, false, null);
    }

    /**
     * Creates and returns a <code>PNameIterator</code> 
     * optionally for this class and all its sub-classes
     * and optionally with pre-fetching.</br>
     * <code>txContext</code> is supposed to be an SQL connection
     * since the implementation uses JDBC...</br>
     * <code>extraContext</code> can be used optionally for pre-fetching.</br>
     */
    public PNameIterator getPNameIterator(Object txContext, 
                                     boolean includeSubTypes, 
                                     boolean preFetching,
                                     Object extraContext) throws PException {
        // txContext must be something RdbConnectionWrapper can narrow to a JDBC Connection.
        Connection conn = RdbConnectionWrapper.narrow2SQL(txContext);
        PNameIterator res = null;
        try {
            // The statement is not closed here; the result iterator owns it and closes it when
            // exhausted or finalized.
            PreparedStatement ps = conn.prepareStatement(preFetching?this.prefetchedExtentQuery:extentQuery);
            // The 2 is the column where the PName starts in prefetched rows; the second selected
            // column of prefetchedExtentQuery.
            res = new WfRequesterResultIterator(extraContext, ps, 
                                       ps.executeQuery(), 
                                       binder, preFetching, logger,2, this);
        } catch (SQLException e) {
            throw new PExceptionIO(e,"SQL problem while computing the PName Iterator: class <WfRequester>.");
        } catch (MedorException e){        	
            throw new PExceptionIO(e,"Medor problem while initializing the PName Iterator: class <WfRequester>.");
        }
        
        if (! includeSubTypes) {
            // no sub classes
            return res;

        } else {
            // Init a PClassMapping array with class mapping of
            // direct sub classes.
            PType	pType = getPType();
            if (pType == null) {
                throw new PException("No PType defined for the PClassMapping of the class" +
                        JORM_CLASS_NAME);
            }
            PType[] ptypes = pType.getDirectSubTypes();
            if (ptypes == null || ptypes.length == 0) {
                // Sub classes table is null
                return res;
            }

            // Initialize sub classes mappings if null or if 
            // sub classes number has changed?!
            if (subPCMs == null || subPCMs.length != ptypes.length) {
                PMapper pmapper = getPMapper();
                subPCMs = new PClassMapping[ptypes.length];
                for (int i = 0; i < ptypes.length; i++) {
                    subPCMs[i] = 
                        (PClassMapping) pmapper.lookup(ptypes[i].getJormName());
                }
            }

            // Calling hasNext here may close the result set when it is empty; in that case only
            // the sub classes are iterated.
            if (!res.hasNext()) {
            	// Only the sub classes have to be iterated.
                 res = new MultiplePNameIterator(subPCMs, txContext, preFetching, extraContext);

            } else {
	            // Returns a MultiplePNameIterator with a PNameIterator 
	            // got for this class (result) and its sub classes (subclassMappings).
	            return new MultiplePNameIterator(subPCMs, res, txContext, preFetching, extraContext);
            }
            return res;
        }
    }
    
    /**
     * Configures sub-gen classes (complex reference fields).
     * Gets the name coder and the gen class mapping of the reference
     * field from the <code>ReferenceConfigurator</code>.
     */
    public void configureRefFields(ReferenceConfigurator refConfigurator) throws PException,
                    UnsupportedOperationException {

        // Both casts and lookups use the "java.util.Collection" kind; the gen class mapping
        // element class is "jorm.WfProcess".
        this._performersPnc = (PNamingContext) refConfigurator.getPNameCoder(JORM_CLASS_NAME, _performers_NAME, 
                new String[]{"java.util.Collection"});
        this._performersGCM = refConfigurator.getGenClassMapping(JORM_CLASS_NAME, _performers_NAME, 
                new String[]{"java.util.Collection"}, "jorm.WfProcess");
    }

    /**
     * Returns the PType binding managed by this PClassMapping.
     */
    public PType getPType() {
        // Throws NullPointerException if no binder has been set.
        return binder.getPType();
    }

    /**
     * Sets the JormType of the class managed by this PClassMapping.
     */
    public void setPType(PType jt) {
        binder.setPType(jt);
    }

    /**
     * Sets the logger of this class mapping.
     * (set the same logger to referenced PClassMapping objects)
     */
    public void setLogger(Logger l) {
        // Assumes _performersGCM is already set and implements Loggable.
        logger = l;        
        ((Loggable) _performersGCM).setLogger(logger);
    }

    /**
     * Sets the logger factory of this class mapping.
     */
    public void setLoggerFactory(LoggerFactory lf) {
        loggerFactory = lf;
    }

    /**
     * Returns the logger that has been set during the mapper class mapping.
     */
    public Logger getLogger() {
        return logger;
    }

    /**
     * Returns the logger factory that has been set during the mapper class mapping.
     */
    public LoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    /* Methods for PClassMappingDecoder */

    public String readQuery = null;
	public String prefetchedExtentQuery = null;    
    public String extentQuery = null;

	/*
	 * Creates and returns the joined table for this class.
	 */
    private JoinedTable getJoinedTable() {
    	JoinedTable leftTable = null;
		leftTable = new JoinedTable("WfRequester");        
		return leftTable;
	}

	/**
	 * Computes the readQuery string of this class.
	 */
	public void computeReadQuery() {
        // Selects one row by id; the single parameter is the identifier. A limit of 0 to
        // Integer.MAX_VALUE means no row limit.
        readQuery = adapter.getQuery("WfRequester._idWfRequester",
                Collections.singletonList(getJoinedTable()),
                "WfRequester._idWfRequester = ?",
                0, Integer.MAX_VALUE);
    }

	/**
	 * Computes the extentQuery string of this class.
	 */
	public void computeExtentQuery() throws ExpressionException {
		extentQuery = adapter.getQuery("WfRequester._idWfRequester",
			 Collections.singletonList(getJoinedTable()),
			 null,
			 0, Integer.MAX_VALUE
        );
	}
	
	/**
	 * Computes the prefetchedExtentQuery string of this class.
	 */
	public void computePrefetchedExtentQuery() {
		// The id is selected twice: column 1 feeds the prefetch buffer and column 2 is decoded as
		// the PName, matching the index 2 passed to the iterator.
		prefetchedExtentQuery = adapter.getQuery("WfRequester._idWfRequester, WfRequester._idWfRequester",
			 Collections.singletonList(getJoinedTable()),
			 null,
			 0, Integer.MAX_VALUE
        );
	}
	
    /**
     * Returns the PName contained in the result set, starting at 
     * the given result set index.
     */
    public PName decode(ResultSet rs, 
                        int initialIndex, 
                        Object txContext) throws IOException, SQLException, PException {
		int currentIndex = initialIndex;
        String str = null;
		// Only one column is read because the identifier is a single string; a null column value
		// is passed on to binder.decodeString as is.
		str = adapter.getString(rs,currentIndex, null);
        PName res = binder.decodeString(str);
        return res;
    }
}
