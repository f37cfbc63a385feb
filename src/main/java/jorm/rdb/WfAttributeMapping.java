/*
 * Describes how instances of the JORM class jorm.WfAttribute map onto the single table WfAttribute
 * and how their PNames are read back. init needs the binder already set through setPBinder. It
 * creates the class PType, registers twelve columns with the mapping structures manager, then has
 * the RDB adapter build the read, extent and prefetched extent SQL strings before declaring the
 * class defined. getPNameIterator runs the extent or prefetched query on the connection taken from
 * the context and hands the open statement and result set to WfAttributeResultIterator, which
 * calls back decode to turn a key column into a PName; with includeClass it also chains the
 * mappings of direct subtypes. setPNameCoder, getPNameCoder, setGenClassMapping and
 * getGenClassMapping, in both forms, throw UnsupportedOperationException.
 */
package jorm.rdb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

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
import org.objectweb.jorm.mapper.rdb.lib.PClassMappingDecoder;
import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.jorm.util.api.Loggable;

/**
 * RDB class mapping of the JORM class jorm.WfAttribute, stored in the table WfAttribute.
 */
public class WfAttributeMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder{
    /**
     * Prefix that isConform tests names against.
     */
    protected static final String MAPPER_NAME = "rdb";
    /**
     * Returned by getProjectName; setProjectName ignores its argument, so this value never
     * changes.
     */
    protected static final String PROJECT_NAME = "jonas";
    /* Normal fields */
    protected static final String accessRight_NAME = "accessRight";
    protected static final String container_NAME = "container";
    protected static final String containerType_NAME = "containerType";
    protected static final String dataType_NAME = "dataType";
    protected static final String description_NAME = "description";
    protected static final String id_NAME = "id";
    protected static final String isArray_NAME = "isArray";
    protected static final String key_NAME = "key";
    protected static final String length_NAME = "length";
    protected static final String name_NAME = "name";
    protected static final String user_NAME = "user";
    protected static final String value_NAME = "value";
    /* Supertypes names */
    private static final String[][] SUPER_TYPES = new String[][]{};
    /**
     * Used as the PType name, as the class key in the mapping structures manager and in error
     * messages.
     */
    protected static final String JORM_CLASS_NAME = "jorm.WfAttribute";

    /**
     * Also holds the PType: getPType and setPType delegate to it, so it must be set before init.
     * It also decodes key strings in decode and is passed to each iterator.
     */
    private PBinder binder;
    private org.objectweb.jorm.naming.api.PNameCoder classPNC;
    private org.objectweb.jorm.metainfo.api.Class moc;
    private PMapper mapper;
    /**
     * Lazily filled cache of the direct subclass mappings, rebuilt when the number of direct
     * subtypes differs from its length.
     */
    private PClassMapping[] subPCMs = null;
    public org.objectweb.util.monolog.api.Logger logger;
    public org.objectweb.util.monolog.api.LoggerFactory loggerFactory;
    /**
     * Set in init and needed by every compute*Query method and by decode.
     */
    public org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter adapter;

    /**
     * Throws an exception (no reference field).
     */
    public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException{
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Throws an exception (no reference field).
     */
    public void setPNameCoder(String fieldName, PNameCoder pnc) 
	throws PException, UnsupportedOperationException{
	throw new UnsupportedOperationException("This class does\'nt contain field reference: " + fieldName);
    }

    /**
     * Throws an exception (no reference field).
     */
    public void setGenClassMapping(PClassMapping mapping) throws UnsupportedOperationException{
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Throws an exception (no reference field).
     */
    public void setGenClassMapping(String fieldName, PClassMapping mapping)
	throws UnsupportedOperationException{
	throw new UnsupportedOperationException("This class does not contain references to generic class");
    }

    public WfAttributeMapping()
    {
    }

    /**
     * setter (called by the RDB factory).
     */
    public void setProjectName(String pn){}

    /**
     * Initializes this rdb descriptor
     */
    public void init(PMappingCallback mapper, MetaObject mo) throws PException{
	if (logger != null && logger.isLoggable(org.objectweb.util.monolog.api.BasicLevel.DEBUG)) {
	    logger.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
	}
        // These two casts sit outside the try below, so a callback that is not a PMapper or a meta
        // object that is not a Class throws ClassCastException unwrapped.
        this.mapper = (PMapper)mapper;
        this.moc = (org.objectweb.jorm.metainfo.api.Class)mo;
        // Goes through setPType to the binder, so a binder that was never set fails here with
        // NullPointerException.
        setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));
	// Computes the attributes of the JORM class and adds them as primary table columns.
	try {
	    // The mapper must be a PMapperRdb; a failed cast is caught below and rethrown as a mapping
	    // initialization error.
	    adapter = ((org.objectweb.jorm.mapper.rdb.lib.PMapperRdb) this.mapper).getRdbAdapter();
	    if (adapter == null) {
	        throw new PException("No rdb adapter found on the mapper: " + this.mapper);
	    }
	    // The class is declared before its columns are added, and classDefined closes this
	    // declaration as the last step of init.
	    this.mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);
	    org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager pss = (org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager();
	    /* Normal fields */
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_user", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_length", adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false, -1, -1), false, false, true);
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_key", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1), true, true, true);
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_container", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_isArray", adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1, -1), false, false, true);
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_dataType", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_name", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_id", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_containerType", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_description", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_accessRight", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
	    // _value takes the SERIALIZED type code, _length is INT and _isArray BOOLEAN; the other
	    // nine columns are strings.
	    pss.addTableColumn(JORM_CLASS_NAME, "WfAttribute", "_value", adapter.getSqlType(PTypeSpace.SERIALIZED.getTypeCode(), false, -1, -1), false, false, true);
	} catch (Exception e) {
	    // Adapter type errors and other failures, including a missing adapter or a failed cast,
	    // become a PException before the queries are computed.
	    if (e instanceof org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException) {
		throw new PException(e, "Column type computing error: ");
	    }
	    throw new PException(e, "Mapping initialization error: ");
	}
	// The queries are built only after the adapter is set, since each one comes from it; only the
	// extent query can raise an ExpressionException, which is wrapped in a PException.
	computeReadQuery();
	try {
	    computeExtentQuery();
	} catch (org.objectweb.medor.expression.api.ExpressionException ee) {
	    throw new PException(ee);
	}
	computePrefetchedExtentQuery();
	classDefined();
    }

    /**
     * This method is called when the initialization has completed.
     */
    protected void classDefined() throws PException{
        mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
    }

    public PMapper getPMapper() {
        return mapper;
    }

    public PBinder getPBinder(){
        return binder;
    }

    public org.objectweb.jorm.naming.api.PNameCoder getClassPNameCoder(){
	return classPNC;
    }

    /**
     * Thrown an exception (no Generic field reference).
     */
    public org.objectweb.jorm.naming.api.PNameCoder getPNameCoder() throws UnsupportedOperationException{
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Thrown an exception (no Generic field reference).
     */
    public org.objectweb.jorm.naming.api.PNameCoder getPNameCoder(String fieldName) throws UnsupportedOperationException{
	throw new UnsupportedOperationException("This class does'nt contain field reference " + fieldName);
    }

    /**
     * @return the java name of the described class
     */
    public String getClassName() {
        return JORM_CLASS_NAME;
    }

    /**
     * Thrown an exception (no Generic field reference).
     */
    public PClassMapping getGenClassMapping() throws UnsupportedOperationException{
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Thrown an exception (no Generic field reference).
     */
    public PClassMapping getGenClassMapping(String fieldName) throws UnsupportedOperationException{
	throw new UnsupportedOperationException("This class does not contain references to generic class");
    }

    /**
     * @return true iff <code>name</code> starts with this mapper's name
     */
    public boolean isConform(String name) {
	// Case-sensitive prefix test: "rdb.postgres" and "rdbms" both pass, "RDB" does not, and a null
	// name throws NullPointerException.
	return name.startsWith(MAPPER_NAME);
    }

    /**
     * Returns the Project name.
     * @return the Project name
     */
    public String getProjectName(){
        return PROJECT_NAME;
    }

    /**
     * @return this class mapping's meta object
     */
    public MetaObject getMetaInfo(){
        return moc;
    }

    /**
     * @return this class direct super types
     */
    public String[][] getSuperClassNames(){
        return SUPER_TYPES;
    }

    /**
     * Sets this class mapping's binder.
     * @param binder the binder to be used
     */
    public void setPBinder(PBinder binder) {
        this.binder = binder;
    }

    /**
     * Sets this class mapping's class PNameCoder.
     */
    public void setClassPNameCoder(PNameCoder classPNC) throws PException{
        this.classPNC = classPNC;
    }

    /**
     * @return the JORM binding corresponding to the described class.
     */
    public PBinding createPBinding() throws PException{
	if (logger != null && logger.isLoggable(org.objectweb.util.monolog.api.BasicLevel.DEBUG)) {
	    logger.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG, "");
	}
        // Each call makes a new binding initialised with this mapping.
        PBinding binding = new WfAttributeBinding();
	binding.init(this);
	return binding;
    }

    /**
     * @return the PNameIterator on all instances of this class.
     */
    public java.util.Iterator getPNameIterator(Object context) throws PException{
	// Plain extent over this class only, with no prefetching, no subclasses and no init object.
	return getPNameIterator(context, false, false, null);
    }

    /**
     * @return the PNameIterator on instances of this class, and of its subclasses if requested.
     */
    public PNameIterator getPNameIterator(Object context, boolean includeClass, boolean prefetching, Object initObject) throws PException{
        PreparedStatement ps = null;
	ResultSet rs =  null;
	PNameIterator pni;
	// The context must be something RdbConnectionWrapper can narrow to a JDBC Connection.
	Connection conn = RdbConnectionWrapper.narrow2SQL(context);
	try {
	    // With prefetching, every field column is selected and the key is repeated last; otherwise
	    // only the key is selected.
	    ps = conn.prepareStatement(prefetching ? prefetchedExtentQuery : extentQuery);
	    rs = ps.executeQuery();
	    // 13 is the position of the trailing key in the prefetched query (twelve field columns,
	    // then _key again). The iterator uses it only when prefetching and otherwise reads column
	    // 1, and it closes ps and rs when iteration ends or close is called.
	    pni =  new WfAttributeResultIterator(initObject, ps, rs, binder, (boolean) prefetching, logger, 13, this);
        } catch (SQLException sqle) {
            throw new PExceptionIO(sqle, "SQL problem while computing the PName Iterator: class <WfAttribute>.");
	} catch (org.objectweb.medor.api.MedorException me) {
	    throw new PExceptionIO(me, "Medor problem while initializing the PName Iterator: class <WfAttribute>.");
	}

	if (!includeClass) {
	    return pni;
	}
	// computes the subtypes
	PType type = getPType();
	// getPType reads the binder, so this fails only when no PType was set on it.
	if (type == null) {
	    throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);
	}
	PType[] subTypes = type.getDirectSubTypes();
	if (subTypes == null || subTypes.length == 0) {
	    return pni;
	}
	// Makes the subclass PClassMappings if not already done
	if (subPCMs == null || subPCMs.length != subTypes.length) {
	    // Each subtype mapping is looked up in the mapper by that subtype's JORM name, in subtype
	    // order.
	    PMapper pm = getPMapper();
	    subPCMs = new PClassMapping[subTypes.length];
	    for (int i = 0; i < subTypes.length; i++) {
	        subPCMs[i] = pm.lookup(subTypes[i].getJormName());
	    }
	}
	// makes the iterator over this class and its subclasses; pni is only included if not empty.
	return (pni.hasNext())
	    ? new MultiplePNameIterator(subPCMs, pni, context, prefetching, initObject)
	    : new MultiplePNameIterator(subPCMs, context, prefetching, initObject);
    }


    /**
     * Does nothing.
     */
    public void configureRefFields(ReferenceConfigurator conf) throws PException, UnsupportedOperationException{
    }

    /**
     * Returns this entity PType.
     */
    public PType getPType() {
        return binder.getPType();
    }

    /**
     * Set this entity PType.
     */
    public void setPType(PType ptype) {
        binder.setPType(ptype);
    }

    /**
     * Sets the logger to be used.
     */
    public void setLogger(org.objectweb.util.monolog.api.Logger logger) {
	this.logger = logger;
    }

    /**
     * Sets the logger factory to be used.
     */
    public void setLoggerFactory(org.objectweb.util.monolog.api.LoggerFactory loggerFactory) {
	this.loggerFactory = loggerFactory;
    }

    /**
     * Returns the logger to be used.
     */
    public org.objectweb.util.monolog.api.Logger getLogger() {
	return this.logger;
    }

    /**
     * Returns the factory logger to be used.
     */
    public org.objectweb.util.monolog.api.LoggerFactory getLoggerFactory() {
	return this.loggerFactory;
    }

    public String readQuery = null;
    public String prefetchedExtentQuery = null;
    public String extentQuery = null;

    /**
     * Single-table join descriptor: the class has no supertypes, so every query reads WfAttribute
     * alone.
     */
    private org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable getJoinedTable() {
	org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable join = new org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable("WfAttribute");
	org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable t = null;
	return join;
    }

    public void computeReadQuery() {
	// Selects the twelve fields with one parameter for the key, so a caller binds a key string to
	// fetch one row.
	this.readQuery = adapter.getQuery("WfAttribute._accessRight, WfAttribute._container, WfAttribute._containerType, WfAttribute._dataType, WfAttribute._description, WfAttribute._id, WfAttribute._isArray, WfAttribute._key, WfAttribute._length, WfAttribute._name, WfAttribute._user, WfAttribute._value", java.util.Collections.singletonList(getJoinedTable()), "WfAttribute._key = ?", 0, Integer.MAX_VALUE);
    }

    public void computeExtentQuery() throws org.objectweb.medor.expression.api.ExpressionException {
	// Selects only _key over all rows, which is why the non-prefetching iterator reads column 1.
	this.extentQuery = adapter.getQuery("WfAttribute._key", java.util.Collections.singletonList(getJoinedTable()), null, 0, Integer.MAX_VALUE);
    }

    public void computePrefetchedExtentQuery() {
	// The twelve columns of the read query with _key once more as the thirteenth and no filter;
	// _key also appears eighth in the list.
	this.prefetchedExtentQuery = adapter.getQuery("WfAttribute._accessRight, WfAttribute._container, WfAttribute._containerType, WfAttribute._dataType, WfAttribute._description, WfAttribute._id, WfAttribute._isArray, WfAttribute._key, WfAttribute._length, WfAttribute._name, WfAttribute._user, WfAttribute._value, WfAttribute._key", java.util.Collections.singletonList(getJoinedTable()), null, 0, Integer.MAX_VALUE);
    }

    public org.objectweb.jorm.naming.api.PName decode(java.sql.ResultSet rs, int start, Object context)
	throws java.io.IOException, SQLException, PException {
	// Reads the string at column start and has the binder turn it into a PName; the iterator
	// passes 1 or 13 as start.
	String id = adapter.getString(rs, start, null);
	return binder.decodeString(id);
    }

}
