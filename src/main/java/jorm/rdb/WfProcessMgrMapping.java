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
 * Mapping of the class jorm.WfProcessMgr onto the WfProcessMgr table, with a _processes collection
 * stored in the WfProcess table and a wfProcessModel reference stored as the WfProcessModel__key
 * column.
 */
public class WfProcessMgrMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {
    
    protected static final String MAPPER_NAME = "rdb";
    
    
    protected static final String PROJECT_NAME = "jonas";
    protected static final String _processes_NAME = "_processes";
    protected static final String category_NAME = "category";
    protected static final String description_NAME = "description";
    protected static final String idWfProcessMgr_NAME = "idWfProcessMgr";
    protected static final String name_NAME = "name";
    protected static final String process_mgr_state_NAME = "process_mgr_state";
    protected static final String version_NAME = "version";
    protected static final String wfProcessModel_NAME = "wfProcessModel";
    protected static final String wfProcessModel_key_NAME = "wfProcessModel_key";
    
    /**
     * Empty: this class has no super types, so the PType is created without parents.
     */
    private static final String[][] SUPER_TYPES = new String[][]{};
    protected static final String JORM_CLASS_NAME = "jorm.WfProcessMgr";    
    
    // the BINDER which provides basic facilities for a PClassMapping
    private PBinder binder;
    
    // The PNC for self referencing
    private PNameCoder classPNC;
    
    // The meta-information is unique for each PClassMapping                     
    private org.objectweb.jorm.metainfo.api.Class moc;
    // The associated PMapper (the 'parent')
    private PMapper mapper;
    
    // The PNC and the gen class mapping of the _processes collection
    public PNameCoder _processesPnc;
    /**
     * Set either by setGenClassMapping or configureRefFields; init casts it to GenClassProp and
     * RdbGenClassProp, so it must be set and of those types before init runs.
     */
    PClassMapping _processesGCM;
    
    // The PNC of the wfProcessModel reference
    public PNameCoder wfProcessModelPnc;

    
    public void setProjectName(String projectName) {
        // DO NOTHING
    }
    
    // --- PClassMapping OPERATIONS
    
    /**
     * <I>PClassMapping Method</I>
     *
     * Initialize the PClassMapping.
     */
    public void init(PMappingCallback mapper, MetaObject moc)
    throws PException {

        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "");
        }
        // The callback passed in must be a PMapper, and the MetaObject a metainfo Class; a
        // ClassCastException is raised otherwise.
        this.mapper = (PMapper) mapper;
        this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;
	// setPType writes through to the binder, so setPBinder must have been called before init or
	// this throws a NullPointerException.
	this.setPType(
            ((PMapper)mapper).getPTypeSpace().createPType(JORM_CLASS_NAME,SUPER_TYPES));
	
	// wfProcessModelPnc must already be set by configureRefFields or setPNameCoder, since it is
	// dereferenced here unconditionally.
	wfProcessModelPnc.setPType(
	    ( (PMapper)mapper).
	    getPTypeSpace().
	    createPType("jorm.WfProcessModel",
			new String[][]{ }));
	
    try {
	// The mapper must be a PMapperRdb; the adapter it returns is needed for every column type and
	// query built below.
	adapter = ((PMapperRdb) this.mapper).getRdbAdapter();
	if (adapter == null) {
	    throw new PException("No rdb adapter found on the mapper: " + this.mapper);
	}
	
        // Set FieldDescs representing the identifier of the remote class
        FieldDesc[] idA = null;
                    // One identifier column: the foreign key in WfProcess that points back to the
                    // owning WfProcessMgr.
                    idA = new FieldDesc[1];
                idA[0] = new RdbFieldDesc(
                    "jorm.WfProcessMgr_idWfProcessMgr",
                            "null",
                  PTypeSpace.STRING,
                    "WfProcessMgr__idWfProcessMgr"                                                             ,
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));
                ((GenClassProp)_processesGCM).
            setIdentifierDesc(idA);

        // Set FieldDescs representing the indexes used to order a remote collection.
        FieldDesc[] indexA= null;
                    // Zero index columns, so the collection elements carry no ordering.
                    indexA = new FieldDesc[0];
                ((GenClassProp)_processesGCM).
            setIndexDesc(indexA);

	// Set FieldDescs representing the elements of the remote collection.
        FieldDesc[] refA = null;
                    // Element slot 1 holds the WfProcess identifier column; slot 0 is a REFTOP
                    // placeholder with no name and no column.
                    refA = new FieldDesc[2];
                refA[1] = new RdbFieldDesc(
                    "jorm.WfProcess_idWfProcess",
                            "null",
                  PTypeSpace.STRING,
                    "_idWfProcess"                                                             ,
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));
                    refA[0] = new RdbFieldDesc(
                     null ,
                      null,
                  PTypeSpace.REFTOP,
                     null ,
                      null);
                ((GenClassProp)_processesGCM).
            setElemDesc(refA);


	((RdbGenClassProp)_processesGCM).setTableName("WfProcess");
	((RdbGenClassProp)_processesGCM).setColocated(true);
	((RdbGenClassProp)_processesGCM).setColocatedMaster(false);
	((RdbGenClassProp)_processesGCM).setReadOnly(true);
        ((RdbGenClassProp)_processesGCM).
	    setTypeConverter(adapter);

	// The same collection PType is given to both the gen class mapping and its naming context so
	// that they stay consistent.
	PType ptype =
            ((PMapper)mapper).getPTypeSpace().createPType(
                new String[]{"java.util.Collection"},
                "jorm.WfProcess",
                new String[][]{ });
	((GenClassProp)_processesGCM).setPType(ptype);
	_processesPnc.setPType(ptype);
	_processesGCM.init(
                        mapper, null);
 
		
	
	
	// The class must be declared to the structures manager before any of its table columns are
	// added.
	this.mapper.getPMappingStructuresManager()
	    .declareClass(JORM_CLASS_NAME);
	RdbPMappingStructuresManager psm =
	    (RdbPMappingStructuresManager) this.mapper.
	    getPMappingStructuresManager();
	
        // Declare the table columns used by this class
		psm.addTableColumn(JORM_CLASS_NAME,
			   "WfProcessMgr",
			   "_category",
			   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
			   false,
			   false, 
			   true);

		psm.addTableColumn(JORM_CLASS_NAME,
			   "WfProcessMgr",
			   "_process_mgr_state",
			   adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false, -1, -1),
			   false,
			   false, 
			   true);

		psm.addTableColumn(JORM_CLASS_NAME,
			   "WfProcessMgr",
			   "_name",
			   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
			   false,
			   false, 
			   true);

		psm.addTableColumn(JORM_CLASS_NAME,
			   "WfProcessMgr",
			   "WfProcessModel__key",
			   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
			   false,
			   false, 
			   true);

		psm.addTableColumn(JORM_CLASS_NAME,
			   "WfProcessMgr",
			   "_description",
			   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
			   false,
			   false, 
			   true);

		// The only column flagged as identifier and required, matching the "_idWfProcessMgr = ?"
		// condition of the read query.
		psm.addTableColumn(JORM_CLASS_NAME,
			   "WfProcessMgr",
			   "_idWfProcessMgr",
			   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1),
			   true,
			   true, 
			   true);

		psm.addTableColumn(JORM_CLASS_NAME,
			   "WfProcessMgr",
			   "_version",
			   adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
			   false,
			   false, 
			   true);


                 // Columns of the WfProcess table used by the collection; the last flag is false
                 // here, unlike the WfProcessMgr columns above.
                 psm.addTableColumn(
                 JORM_CLASS_NAME,
                 "WfProcess",
                  "WfProcessMgr__idWfProcessMgr",
                  adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                 false,
                 false, 
                 false);

	     psm.addTableColumn(
                 JORM_CLASS_NAME,
                 "WfProcess",
                  "_idWfProcess",
                  adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1),
                 false,
                 false, 
                 false);
	
	
    } catch (Exception e) {
		// Adapter type errors and any other exception end init before the queries are built.
		if (e instanceof RdbAdapterException)
			    throw new PException(
			               e, "Column type computing error: ");
		throw new PException(e, "Mapping initialization error: ");
    }

    	// The queries are built only after the table layout is declared, and they need adapter to
    	// be non-null.
    	computeReadQuery();
	try {
	    computeExtentQuery();
	} catch (ExpressionException ee) {
	    throw new PException(ee);
	}
	computePrefetchedExtentQuery();
	
	// Record the dependencies on the classes whose tables this mapping uses
	    
	    this.mapper.getPMappingStructuresManager().addDependency(JORM_CLASS_NAME, "jorm.WfProcessModel");
	    
	    this.mapper.getPMappingStructuresManager().addDependency(JORM_CLASS_NAME, "jorm.WfProcess");
	    
	// Marks the class as defined; this must be the last step, after the dependencies have been
	// recorded.
	classDefined();
    }
    
    /**
     * This method must be called when the definition of this class is finished
     * by initializing it.
     * This method simply declares this class as defined in the PMappingStructuresManager.
     */
    protected void classDefined() throws PException {
	this.mapper.getPMappingStructuresManager().
			        classDefined(JORM_CLASS_NAME);
    
    }
    
    
    /**
     * <I>PClassMapping Method</I>
     * Get the Mapper.
     */    
    public PMapper getPMapper() {
        return mapper;
    }

    /**
     * <I>PClassMapping Method</I>
     * Get the Binder.
     */    
    public PBinder getPBinder() {
        return binder;
    }
    
    /**
     * <I>PClassMapping Method</I>
     * Get the PNameCoder of this Class.
     */    
    public PNameCoder getClassPNameCoder() {
	return classPNC;
    }
        
    /**
     * <I>PClassMapping Method</I>
     * Give the correspondant PNameCoder of a reference field.
     */
    public PNameCoder getPNameCoder()
    throws UnsupportedOperationException {
        // Only gen class mappings have a single PNameCoder; this class exposes them per field
        // through getPNameCoder(String).
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    
    public PNameCoder get_processesPNameCoder(){
	return _processesPnc;
    }
    
    public PNameCoder getWfProcessModelPNameCoder(){
	return wfProcessModelPnc;
    }
    
    public void setPNameCoder(PNameCoder pnc)
    throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }
    
    /**
     * Accepts only the two reference fields; any other field name throws. The coder must be a
     * PNamingContext or the cast fails.
     */
    public void setPNameCoder(String fieldName, PNameCoder pnc)
    throws PException, UnsupportedOperationException {
        if (_processes_NAME.equals(fieldName)) {
            _processesPnc = (PNamingContext) pnc;
            return;
        }
        if (wfProcessModel_NAME.equals(fieldName)) {
            wfProcessModelPnc = (PNamingContext) pnc;
            return;
        }
        throw new UnsupportedOperationException("This class does'nt contain field reference: "+fieldName);
    }
    
    public void setGenClassMapping(PClassMapping pcm)
    throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }
    
    /**
     * Only _processes is backed by a generic class; wfProcessModel is a plain reference and has no
     * gen class mapping.
     */
    public void setGenClassMapping(String fieldName, PClassMapping pcm)
    throws UnsupportedOperationException {
        if (_processes_NAME.equals(fieldName)) {
            _processesGCM = pcm;
            return;
        }
        throw new UnsupportedOperationException("This class does not contain a "+fieldName+" field referencing a generic class");
    }
    
    /**
     * <I>PClassMapping Method</I>
     * Give the correspondant PNameCoder of a reference field.
     */
    public PNameCoder getPNameCoder(String fieldName)
    throws UnsupportedOperationException {
        if (_processes_NAME.equals(fieldName)) {
            return _processesPnc;
        }
        else
        if (wfProcessModel_NAME.equals(fieldName)) {
            return wfProcessModelPnc;
        }
        else
        throw new UnsupportedOperationException("This class does'nt contain field reference "+fieldName);
    }
    
    
    /**
     * <I>PClassMapping Method</I>
     * Get the mapped class.
     */
    public String getClassName() {
        return JORM_CLASS_NAME;
    }
        
    /**
     * <I>PClassMapping Method</I>
     * Get the correspondant PClassMapping of a reference field.
     */
    public PClassMapping getGenClassMapping()
    throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * <I>PClassMapping Method</I>
     * Give the correspondant PClassMapping of a reference field.
     */
    public PClassMapping getGenClassMapping(String fieldName)
    throws UnsupportedOperationException {
        if (_processes_NAME.equals(fieldName)) {
            return _processesGCM;
        }
        else
        throw new UnsupportedOperationException("This class does not contain a "+fieldName+" field which would reference a generic class");
    }
    
    /**
     * <I>PClassMapping Method</I>
     * Conformity test for the PNameCoder.
     */
    public boolean isConform(String mapperName) {
        // Matches any mapper name that begins with "rdb".
        return mapperName.startsWith(MAPPER_NAME);
    }
    
    // --- MAPPING OPERATIONS
    
    public String getProjectName() {
        return PROJECT_NAME;
    }
        
    public MetaObject getMetaInfo() {
        return moc;
    }
    
    public String[][] getSuperClassNames () {
        return SUPER_TYPES;
    }
    
    public void setPBinder(PBinder binder) {
        this.binder = binder;
    }
    
    public void setClassPNameCoder(PNameCoder classPNC)
    throws PException {
	this.classPNC = classPNC;
    }
    
    /**
     * Creates a new PBinding for WfProcessMgr instances and
     * initializes it with this mapping.
     *
     * @return A new initialized PBinding.
     */    
    public PBinding createPBinding()
    throws PException {
        
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "");
        }
        WfProcessMgrBinding pb = new WfProcessMgrBinding();
        pb.init(this);
        return pb;
    }
    
    
    /**
     * <I>PClassMapping Method</I>
     *
     * Returns an iterator which enumerates all the elements corresponding to the class defined in this class mapping.
     * If it doesn't exist in the DB any corresponding element, this enumeration must be empty.
     * It doesn't change the save state of an jOrm object. 
     *
     * @param context The connection context.
     *
     * @return The Iterator of <code>PNameIterator</code> for all the instances.
     */
    public Iterator getPNameIterator(Object context) throws PException {
        return getPNameIterator(context, false, false, null);
    }


    /**
     * <I>PClassMapping Method</I>
     *
     * Returns an iterator which enumerates all the elements corresponding to the class defined in this class mapping.
     * If it doesn't exist in the DB any corresponding element, this enumeration must be empty.
     * It doesn't change the save state of an jOrm object. 
     *
     * @param forSubClasses if true, all objects of direct subclasses will be
     * fetched in the same Iterator
     * @param prefetchWhenPossible if true, data corresponding to the instance
     * will be directly fetched during the extent's fetching and not deferred
     * into an instance's retrieving. TupleContext is the context designed for accessing the tuples
     *
     * @return The Iterator of <code>PNameIterator</code> for all the instances.
     */
    public PNameIterator getPNameIterator(Object context, boolean forSubClasses, boolean prefetchWhenPossible, Object tupleContext) throws PException {
        PNameIterator iter = null;
	ResultSet rs = null;
	PreparedStatement ps = null;
	Connection conn = null;
	try {
	    conn = RdbConnectionWrapper.narrow2SQL(context);
	    // The prefetch query returns all columns of each row, so an instance can be filled without
	    // a second read; otherwise only identifiers are fetched.
	    if (prefetchWhenPossible) { 
		ps = conn.prepareStatement(prefetchedExtentQuery);
	    } else {
		ps = conn.prepareStatement(extentQuery);
	    }
	    rs = ps.executeQuery();
	    // 8 is the position of the identifier in the prefetch projection, the repeated
	    // _idWfProcessMgr after seven data columns. The iterator uses 1 when not prefetching.
	    iter = new WfProcessMgrResultIterator(tupleContext, ps, rs, binder, prefetchWhenPossible, logger, 8, this);
	} catch (SQLException e) {
	    throw new PExceptionIO(
                e, "SQL problem while computing the PName Iterator: " +
		"class <WfProcessMgr>.");
        } catch (MedorException me) {
	    throw new PExceptionIO(
                me, "Medor problem while initializing the PName Iterator: " +
		"class <WfProcessMgr>.");
        }
	if (!forSubClasses) {	     
   	     return iter;
        }
	// subclasses iteration must be performed so get the PClassMapping
	// of direct subclasses and get the iterator for each
	// WARNING: METHOD NOT THREADSAFE
	// look in the pmapper if there are subclasses of this class mapping
	PType ptype = getPType();
	if (ptype == null) {
	    throw new PException("No PType defined for the PClassMapping of the class" +
				 JORM_CLASS_NAME);
	}
	PType[] subTypes = ptype.getDirectSubTypes();
	if ((subTypes != null) && (subTypes.length != 0)) {
	    // The subclass mappings are cached and looked up again only when the number of direct
	    // subtypes changes; the field is shared, so concurrent calls can race.
	    if (subPCMs == null || subPCMs.length != subTypes.length) {
                PMapper pmapper = getPMapper();
		subPCMs = new PClassMapping[subTypes.length];
		for (int i=0; i<subTypes.length; i++) {
                    subPCMs[i] = pmapper.lookup(subTypes[i].getJormName());
                }
            }
            // an empty iterator of this class is not passed on, only the
            // iterators of the subclasses are used
       	    return iter.hasNext()
                    ? new
		MultiplePNameIterator(subPCMs, iter, context, prefetchWhenPossible, tupleContext)
                : new MultiplePNameIterator(subPCMs, context, prefetchWhenPossible, tupleContext);
	    }
	    // There are no subtypes, so only this class's own iterator is returned even though
	    // forSubClasses was true.
	    return iter;
    }
    
    
    private PClassMapping[] subPCMs = null;
    
    /**
     * <I>PClassMapping Method</I>
     * 
     * This method is called at the end of PMapper initialization in order to
     * prompt each PClassMapping to configure its reference fields.
     * At this point, PMappers for referenced classes may not
     * exist, not supporting this configuration. So this operation is called at the end of PMapper
     * intialization, when every PClassMapping has been set up.
     * 
     * @param rc Callback gathering the needed PNameCoder and PClassMapping to be called.
     *    
     */
    public void configureRefFields(ReferenceConfigurator rc) 
    throws PException, UnsupportedOperationException {
        PClassMapping gpcm;
	        // Called by the mapper after all mappings exist; this fills in the fields that init
	        // later dereferences.
	        _processesPnc =
	    (PNamingContext)
	    rc.getPNameCoder(JORM_CLASS_NAME, _processes_NAME,
			     new String[]{"java.util.Collection"});
	    _processesGCM =
	    rc.getGenClassMapping(JORM_CLASS_NAME, _processes_NAME, 
				  new String[]{"java.util.Collection"},  "jorm.WfProcess");
	    gpcm = _processesGCM;
	    
	        wfProcessModelPnc =
	    (PNamingContext)
	    rc.getPNameCoder(JORM_CLASS_NAME, wfProcessModel_NAME, "jorm.WfProcessModel");
    
    
	
    }
        
    
    public PType getPType() {
	// The PType lives in the binder, so getPType and setPType both need setPBinder to have been
	// called first.
	return binder.getPType();
    }
    
    /**
     * <I>PClassMapping Method</I>
     * 
     * This method <B>initializes</B> the PClassRepresentative of this PClassMapping.
     * As jOrm can deal with subtypes, there is only ONE PClassRepresentative per PClassMapping.
     * The Type Space created by the PMapper should remain consistent.
     */
    public void setPType(PType ptype) {
	binder.setPType(ptype);
    }
    
    // --- MISC OPERATIONS
        
    
    public Logger logger;
    /**
     * <I>Loggable Operation</I>
     *
     */
    public void setLogger(Logger l) {
	// _processesGCM must already be set and must be Loggable, or this throws.
	logger = l;
	((Loggable)_processesGCM ).setLogger(l);
	
    }
    
    public LoggerFactory loggerFactory;
    /**
     * <I>Loggable Operation.
     *
     */
    public void setLoggerFactory(LoggerFactory lf) {
	loggerFactory = lf;
    }
    
    /**
     * <I>Loggable Operation.
     *
     */
    public Logger getLogger() {
	return logger;
    }
    
    /**
     * <I>Loggable Operation.
     *
     */
    public LoggerFactory getLoggerFactory() {
	return loggerFactory;
    }
    
    /**
    The query that will be used to fetch data from the RDB during the read
    */
    public String readQuery = null;
    /**
    The query that will be used to fetch data from the RDB during the any prefetched request
    */
    public String prefetchedExtentQuery = null;
    /**
    The query that will be used to fetch the identifiers of all the instances
    */
    public String extentQuery = null;
    private JoinedTable getJoinedTable() {
	JoinedTable jt = new JoinedTable("WfProcessMgr");
	return jt;
    }

    /* This method MUST called AFTER all configuration
    (especially that of reference PClassMapping ones)
    has been done.
    */
    public void computeReadQuery() {
	// Seven columns read by identifier; the column order here is the order in which the binding
	// expects to read them.
	readQuery = 
	    this.adapter.getQuery(// Projection 
				 "WfProcessMgr.WfProcessModel__key, WfProcessMgr._category, WfProcessMgr._description, WfProcessMgr._idWfProcessMgr, WfProcessMgr._name, WfProcessMgr._process_mgr_state, WfProcessMgr._version",
				 // JoinedTable 
				  Collections.singletonList(getJoinedTable()),
				 // Condition
                                   "WfProcessMgr._idWfProcessMgr = ?",
                                 0,
				  java.lang.Integer.MAX_VALUE);
    }
    /**
     * This method MUST called AFTER all configuration
     * (especially that of reference PClassMapping ones)
     * has been done.
     * @exception ExpressionException
     */
    public void computeExtentQuery() throws ExpressionException {
	extentQuery =
	    this.adapter.getQuery(// Projection 
				  "WfProcessMgr._idWfProcessMgr",
				  // JoinedTable 
				  Collections.singletonList(getJoinedTable()),
				  // Condition
				  null,
                                  0,
				  java.lang.Integer.MAX_VALUE);
    }
    
    
    /* This method MUST called AFTER all configuration
    (especially that of reference PClassMapping ones)
    has been done.
    */
    public void computePrefetchedExtentQuery() {
	// Same seven columns as readQuery, followed by the identifier again as column 8, which is the
	// pnameIndex passed to the result iterator.
	prefetchedExtentQuery = 
	    this.adapter.getQuery(// Projection 
				  "WfProcessMgr.WfProcessModel__key, WfProcessMgr._category, WfProcessMgr._description, WfProcessMgr._idWfProcessMgr, WfProcessMgr._name, WfProcessMgr._process_mgr_state, WfProcessMgr._version, WfProcessMgr._idWfProcessMgr",
				  // JoinedTable 
				   Collections.singletonList(getJoinedTable()),
				  // Condition
                                   null,
                                   0,
				   java.lang.Integer.MAX_VALUE);
    }
    
 
	public RdbAdapter adapter;
    /**
     * RDB specific method<BR>
     * Identifier and class decoding.
     *
     * @param rs ResultSet obtained due to a check on this extent.
     * @param position Position of the ID field in <code>rs</code>.
     * @param context Not used.
     *
     * @return The decoded identifier.
     */
    public PName decode(ResultSet rs, int position, Object context) 
    throws IOException, SQLException, PException {
        // The identifier is stored as a string column and decoded through the binder into a PName.
        return binder.decodeString(adapter.getString(rs, position, null));
    }
}
