/*
 * Maps the persistent class jorm.WfProcess onto the relational table WfProcess: it declares the
 * table's columns to the mapper, builds the SQL text for reading one instance and for listing the
 * extent, and turns result columns back into names through the binder. Of its three reference
 * fields, _manager and requester point at single objects, while steps is a read-only collection
 * served by a separate generic class mapping over the WfActivity table. The reference coders, the
 * steps mapping and the binder must be supplied, through configureRefFields or the setters and
 * setPBinder, before init, because init writes types into all of them. init in turn must run
 * before getPNameIterator, which uses the adapter and query text that init fills in. Bindings made
 * by createPBinding and the result iterators are handed this object and work through its coders,
 * binder and queries.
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
 * The public methods either report fixed mapping data (names, types, queries) or return the
 * reference coders and steps mapping installed earlier; the generic-class variants that take no
 * reference name always throw UnsupportedOperationException, since the class itself is not
 * generic.
 */
public class WfProcessMapping extends  RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {

	protected static final String MAPPER_NAME = "rdb";

	protected static final String PROJECT_NAME = "jonas";

	/**
	 * Names of the persistent fields of jorm.WfProcess; configureRefFields passes _manager_NAME,
	 * requester_NAME and steps_NAME to the configurator to get the coders of the three reference
	 * fields.
	 */
	protected static final String _manager_NAME = "_manager";
	protected static final String creation_time_NAME = "creation_time";
	protected static final String description_NAME = "description";
	protected static final String duration_NAME = "duration";
	protected static final String end_deadline_NAME = "end_deadline";
	protected static final String end_deadline_checked_NAME = "end_deadline_checked";
	protected static final String end_time_NAME = "end_time";
	protected static final String how_closed_NAME = "how_closed";
	protected static final String idInstance_NAME = "idInstance";
	protected static final String idWfProcess_NAME = "idWfProcess";
	protected static final String key_NAME = "key";
	protected static final String last_state_time_NAME = "last_state_time";
	protected static final String max_time_NAME = "max_time";
	protected static final String max_time_checked_NAME = "max_time_checked";
	protected static final String min_time_NAME = "min_time";
	protected static final String name_NAME = "name";
	protected static final String priority_NAME = "priority";
	protected static final String requester_NAME = "requester";
	protected static final String root_NAME = "root";
	protected static final String start_deadline_NAME = "start_deadline";
	protected static final String start_deadline_checked_NAME = "start_deadline_checked";
	protected static final String start_time_NAME = "start_time";
	protected static final String state_NAME = "state";
	protected static final String steps_NAME = "steps";
	protected static final String while_open_NAME = "while_open";
	protected static final String why_not_running_NAME = "why_not_running";
	protected static final String workflow_state_NAME = "workflow_state";

	protected static final String _manager_idWfProcessMgr_NAME = "_manager_idWfProcessMgr";
	protected static final String requester_idWfRequester_NAME = "requester_idWfRequester";

	/**
	 * Names of the direct super-classes of this class, specified by groups
	 * available in the service definition file. For example:<br>
	 * {{"group1", "group2"}, <br>
	 * {"group1", "group3"}, <br>
	 * {"group4"}}<br>
	 * If there is no super-class, an empty array must be provided.
	 */
	private static final String[][] SUPER_TYPES = new String[0][];

	// ------------------------------------------------------------------
	// Instance fields
	// ------------------------------------------------------------------

	protected static final String JORM_CLASS_NAME ="jorm.WfProcess";

	/**
	 * Supplied through setPBinder; getPType, setPType and decode all delegate to it, so it must be
	 * set before init or any of them runs, or a NullPointerException follows.
	 */
	private PBinder binder;
	private PNameCoder classPNC;
	private org.objectweb.jorm.metainfo.api.Class moc;
	private PMapper mapper;
	/**
	 * Coders for the three reference fields, filled by configureRefFields or setPNameCoder(String,
	 * PNameCoder); init sets a PType on each, so all three must be present before init.
	 */
	public  PNameCoder _managerPnc;
	public  PNameCoder requesterPnc;
	public  PNameCoder stepsPnc;
	/**
	 * Generic class mapping that stores the steps collection; init sets its key, index and element
	 * descriptors and its table before calling its own init, and setLogger forwards the logger to
	 * it.
	 */
	PClassMapping stepsGCM;
	/**
	 * Mappings of the direct subtypes, filled on the first getPNameIterator call that asks for
	 * subtypes and rebuilt only when the number of subtypes changes.
	 */
	private PClassMapping[] subPCMs = null;

	public Logger logger;
	public LoggerFactory loggerFactory;
	/**
	 * Taken from the mapper in init and used afterwards for SQL types, query text and reading
	 * strings in decode.
	 */
	public RdbAdapter adapter;

	// ------------------------------------------------------------------
	// Instance methods
	// ------------------------------------------------------------------

	public PNameCoder get_managerPNameCoder() {
		return _managerPnc;
	}

	public PNameCoder getRequesterPNameCoder() {
		return requesterPnc;
	}

	public PNameCoder getStepsPNameCoder() {
		return stepsPnc;
	}

	public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}
	/**
	 * Installs the coder of one reference field by name; the coder is cast to PNamingContext, so a
	 * coder of another kind fails with ClassCastException. For example "steps" sets stepsPnc,
	 * while "root" throws UnsupportedOperationException.
	 */
	public void setPNameCoder(String refName, PNameCoder pnc) throws PException, UnsupportedOperationException {
		if ("_manager".equals(refName)) {
			_managerPnc = (PNamingContext) pnc;
			return;
		}
		if ("requester".equals(refName)) {
			requesterPnc = (PNamingContext) pnc;
			return;
		}
		if ("steps".equals(refName)) {
			stepsPnc = (PNamingContext) pnc;
			return;
		} 
		throw new UnsupportedOperationException("This class does'nt contain field reference: " + refName);
	}

	public void setGenClassMapping(PClassMapping gcm) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}
	/**
	 * Only steps refers to a generic class, so any other name, such as "requester", throws.
	 */
	public void setGenClassMapping(String refName, PClassMapping gcm) throws UnsupportedOperationException {
		if ("steps".equals(refName)) {
			stepsGCM = gcm;
			return;
		} 
		throw new UnsupportedOperationException("This class does not contain a "+refName+" field referencing a generic class");
	}

	/**
	 * The project name is fixed by PROJECT_NAME, which getProjectName returns, so the argument is
	 * not kept.
	 */
	public void setProjectName(String projectName){
	}

	/**
	 * Needs the binder, the three reference coders and stepsGCM in place: it registers the PTypes,
	 * configures and initialises the steps mapping, declares every column to the mapping
	 * structures manager, computes the three queries and finally marks the class as defined.
	 * Failures inside the configuration block come out as PException.
	 */
	public void init(PMappingCallback mapper, MetaObject mo) 
			throws PException {
				
		if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
			logger.log(BasicLevel.DEBUG, "");
		}
		this.mapper = mapper;
		this.moc = (org.objectweb.jorm.metainfo.api.Class) mo;

		// The class's own type has no super-classes; setPType stores it in the binder.
		PType pt = this.mapper.getPTypeSpace().createPType("jorm.WfProcess", SUPER_TYPES); 
		setPType(pt);
		String[][] superTypes = null; 
		superTypes = new String[0][];
		// The two referenced classes get types with no super-types, set on their coders so names
		// handled through them carry those types.
		pt = this.mapper.getPTypeSpace().createPType("jorm.WfRequester", superTypes);
		requesterPnc.setPType(pt);
		superTypes = new String[0][];
		pt = this.mapper.getPTypeSpace().createPType("jorm.WfProcessMgr", superTypes);
		_managerPnc.setPType(pt);
		try { 
			// The cast assumes an RDB mapper; a mapper of another kind raises ClassCastException
			// here, which the catch below wraps as a mapping initialization error.
			adapter = ((PMapperRdb)mapper).getRdbAdapter();
			if (adapter == null) {
				throw new PException("No rdb adapter found on the mapper: "+mapper);
			}

			String[] superInterfaces = null;
			/**
			 * Specific configuration of the GenClass object
			 */
			Object ref = null;
			// Descriptors for the steps collection: the key is the owning process's id as stored
			// in WfActivity (column WfProcess__idWfProcess), there is no index, and each element
			// is an activity id in column _idWfActivity.
			FieldDesc[] keyDesc, indexDesc, elemDesc;
			keyDesc = new FieldDesc[1];
			keyDesc[0] = new RdbFieldDesc("jorm.WfProcess_idWfProcess", "null", PTypeSpace.STRING, "WfProcess__idWfProcess", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));
			((GenClassProp)stepsGCM).setIdentifierDesc(keyDesc);
			indexDesc = new FieldDesc[0];
			((GenClassProp)stepsGCM).setIndexDesc(indexDesc);
			elemDesc = new FieldDesc[2];
			elemDesc[1] = new RdbFieldDesc("jorm.WfActivity_idWfActivity", "null", PTypeSpace.STRING, "_idWfActivity", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));
			// Slot 0 carries only the REFTOP type with no name or column, while slot 1 holds the
			// column description of the element.
			elemDesc[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
			((GenClassProp)stepsGCM).setElemDesc(elemDesc);
			((RdbGenClassProp)stepsGCM).setTableName("WfActivity");
			((RdbGenClassProp)stepsGCM).setColocated(true);
			((RdbGenClassProp)stepsGCM).setColocatedMaster(false);
			((RdbGenClassProp)stepsGCM).setReadOnly(true);
			((RdbGenClassProp)stepsGCM).setTypeConverter(adapter);
			// The collection type is built from java.util.Collection and jorm.WfActivity and given
			// to both the steps mapping and stepsPnc, so both hold the same PType.
			superInterfaces = new String[1]; 
			superInterfaces[0] = "java.util.Collection"; 
			superTypes = new String[0][];
			pt = this.mapper.getPTypeSpace().createPType(superInterfaces,"jorm.WfActivity", superTypes);
			((GenClassProp)stepsGCM).setPType(pt);
			stepsPnc.setPType(pt);
			// The steps mapping is initialised only after its descriptors, table name, colocation
			// flags (colocated, not master), read-only flag and type converter are all set.
			stepsGCM.init(mapper, null);
            
			// The class is declared first, given its columns below, and marked defined only by
			// classDefined at the very end of init.
			this.mapper.getPMappingStructuresManager().declareClass("jorm.WfProcess");
			RdbPMappingStructuresManager manager = (RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager();
			// Each column's SQL type comes from its JORM type through the adapter: SHORT for
			// _priority, LONG for the times, deadlines and durations, BOOLEAN for the *_checked
			// flags and _root, INT for _workflow_state, _why_not_running, _while_open and
			// _how_closed, STRING for the rest.
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_priority" , adapter.getSqlType(PTypeSpace.SHORT.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_end_deadline_checked" , adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_start_deadline" , adapter.getSqlType(PTypeSpace.LONG.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_duration" , adapter.getSqlType(PTypeSpace.LONG.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_max_time" , adapter.getSqlType(PTypeSpace.LONG.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_idInstance" , adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),            false , -1 , -1), false, false, true);
			// _idWfProcess is the only WfProcess column passed true to getSqlType and true for the
			// first two column flags, matching the true flag used for the identifier in the steps
			// key descriptor.
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_idWfProcess" , adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),            true , -1 , -1), true, true, true);
			// The requester and _manager references are each stored as one string column named
			// after the target table and its id: WfRequester__idWfRequester here and
			// WfProcessMgr__idWfProcessMgr below.
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "WfRequester__idWfRequester" , adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_end_deadline" , adapter.getSqlType(PTypeSpace.LONG.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_name" , adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_workflow_state" , adapter.getSqlType(PTypeSpace.INT.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_description" , adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_why_not_running" , adapter.getSqlType(PTypeSpace.INT.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_min_time" , adapter.getSqlType(PTypeSpace.LONG.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_end_time" , adapter.getSqlType(PTypeSpace.LONG.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_key" , adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_while_open" , adapter.getSqlType(PTypeSpace.INT.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_start_time" , adapter.getSqlType(PTypeSpace.LONG.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_root" , adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "WfProcessMgr__idWfProcessMgr" , adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_last_state_time" , adapter.getSqlType(PTypeSpace.LONG.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_state" , adapter.getSqlType(PTypeSpace.STRING.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_how_closed" , adapter.getSqlType(PTypeSpace.INT.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_creation_time" , adapter.getSqlType(PTypeSpace.LONG.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_max_time_checked" , adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(),            false , -1 , -1), false, false, true);
			manager.addTableColumn("jorm.WfProcess", "WfProcess" , "_start_deadline_checked" , adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(),            false , -1 , -1), false, false, true);

			// The two WfActivity columns behind the steps collection are registered under
			// jorm.WfProcess too, but with false for the last flag, unlike every WfProcess column
			// above.
			manager.addTableColumn("jorm.WfProcess", "WfActivity", "WfProcess__idWfProcess", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, false);
			manager.addTableColumn("jorm.WfProcess", "WfActivity", "_idWfActivity", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, false);
        
		} catch(Exception e) {
			// An RdbAdapterException is reported as a column type error, a PException passes
			// through unchanged, and anything else, such as a ClassCastException from the casts
			// above, becomes a generic initialization error.
			if(e instanceof RdbAdapterException) {
				throw new PException(e, "Column type computing error: ");
			} else if (e instanceof PException) {
				throw (PException) e;
			} else {
				throw new PException(e, "Mapping initialization error: ");
			}
		}
		// The queries need the adapter set in the try block above; if it was never set, init has
		// already ended with a PException.
		computeReadQuery();
		// The extent query is the only builder declared to throw ExpressionException; wrapping it
		// keeps init to PException.
		try {
			computeExtentQuery();
		} 
		catch(ExpressionException ee) {
			throw new PException(ee);
		}
		computePrefetchedExtentQuery();

		// Records that WfProcess depends on the three classes its reference fields point to.
		this.mapper.getPMappingStructuresManager().addDependency("jorm.WfProcess", "jorm.WfRequester");
		this.mapper.getPMappingStructuresManager().addDependency("jorm.WfProcess", "jorm.WfActivity");
		this.mapper.getPMappingStructuresManager().addDependency("jorm.WfProcess", "jorm.WfProcessMgr");
  		  
		// Called last, so the class is marked defined only after its columns, queries and
		// dependencies are in place.
		classDefined();
	}

	protected void classDefined() throws PException {
		mapper.getPMappingStructuresManager().classDefined("jorm.WfProcess");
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

	public PNameCoder getPNameCoder() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	/**
	 * Returns the coder of the named reference field, or null if it has not been set yet; any name
	 * other than the three reference fields throws.
	 */
	public PNameCoder getPNameCoder(String refName) throws UnsupportedOperationException {
		if ("_manager".equals(refName)) { 
			return _managerPnc;
		}
		if ("requester".equals(refName)) { 
			return requesterPnc;
		}
		if ("steps".equals(refName)) { 
			return stepsPnc;
		}
		throw new UnsupportedOperationException("This class does'nt contain field reference "+refName);
	}

	public String getClassName(){
		return JORM_CLASS_NAME;
	}

	public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}
    
	public PClassMapping getGenClassMapping(String refName) throws UnsupportedOperationException {
		if ("steps".equals(refName)) { 
			return stepsGCM;
		}
		throw new UnsupportedOperationException("This class does not contain a "+refName+" field which would reference a generic class");
	}

	/**
	 * Matches by prefix, so "rdb" and any name starting with it, such as "rdb.postgres", conform;
	 * a null name throws NullPointerException.
	 */
	public boolean isConform(String mapperName){
		return (mapperName.startsWith(MAPPER_NAME));
	}
    
	public String getProjectName(){
		return PROJECT_NAME;
	}
  
	public MetaObject getMetaInfo() {
		return moc;
	}

	public String[][] getSuperClassNames(){
		return SUPER_TYPES;	
	}

	public void setPBinder(PBinder binder) {
		this.binder = binder;
	}

	public void setClassPNameCoder(PNameCoder pnc) throws PException {
		this.classPNC = pnc;
	}

	/**
	 * Each call returns a new WfProcessBinding, initialised with this mapping.
	 */
	public PBinding createPBinding() throws PException {
		if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
			logger.log(BasicLevel.DEBUG, "");
		}
		PBinding pb = new WfProcessBinding();
		pb.init(this);
		return pb;
	}


	/**
	 * Plain extent iteration: no subtypes, no prefetching and no filter.
	 */
	public Iterator getPNameIterator(Object conn) throws PException {
		return getPNameIterator(conn, false, false, null);
	}

	/**
	 * Iterates the stored WfProcess ids with the extent query, or with the prefetched extent query
	 * when doPrefetch is set; with includeSubTypes it also chains the extents of the direct
	 * subtypes through MultiplePNameIterator. SQL and query-engine errors come out as PExceptionIO
	 * naming the class.
	 */
	public PNameIterator getPNameIterator(Object conn, boolean includeSubTypes, 
			boolean doPrefetch, Object filter) 
	throws PException {
		PNameIterator ret = null;
		Connection sqlConn = null;
		sqlConn = RdbConnectionWrapper.narrow2SQL(conn);
		PreparedStatement stmt;
		try {
			// The statement is prepared on the SQL connection unwrapped from conn and executed at
			// once; statement and result set go to the iterator instead of being closed here.
			stmt = sqlConn.prepareStatement((doPrefetch)?prefetchedExtentQuery:extentQuery);
			ret = new WfProcessResultIterator(filter, stmt, stmt.executeQuery(), binder, doPrefetch, logger, 27, this);
		} catch(SQLException se) {
			throw new PExceptionIO(se, "SQL problem while computing the PName Iterator: class <WfProcess>.");
		} catch(MedorException ee) {
			throw new PExceptionIO(ee, "Medor problem while initializing the PName Iterator: class <WfProcess>.");
		}
		// Without subtypes only the class's own extent is returned.
		if (!includeSubTypes)
			return ret;
		PType pt = getPType();
		if (pt == null)
			throw new PException("No PType defined for the PClassMapping of the class"+JORM_CLASS_NAME);
		PType[] subTypes = pt.getDirectSubTypes();
		if (subTypes == null || subTypes.length == 0)
			return ret;
		// Subtype mappings are looked up by JORM name through the mapper and kept; with two direct
		// subtypes, for example, the array is built once and reused until the subtype count
		// differs.
		if (subPCMs == null || subPCMs.length != subTypes.length) {
			PMapper pm = getPMapper();
			subPCMs = new PClassMapping[subTypes.length];
			for (int i = 0; i < subTypes.length; i ++) {
				subPCMs[i] = pm.lookup(subTypes[i].getJormName());
			}
		}
		// When the own extent has rows it is passed into the combined iterator; otherwise only the
		// subtype extents are iterated.
		if (ret.hasNext()) {
			return new MultiplePNameIterator(subPCMs, ret, conn,
					doPrefetch, filter);
		}
		return new MultiplePNameIterator(subPCMs, conn, doPrefetch, filter);
	}

	/**
	 * Gets from the configurator the coders of the three reference fields and the generic mapping
	 * of steps, identified by its Collection super-interface and its jorm.WfActivity element
	 * class; this has to happen before init and before setLogger, which both use these fields.
	 */
	public void configureRefFields(PClassMapping.ReferenceConfigurator configurator) throws PException, UnsupportedOperationException {
		String[] stepsSTypes = null;
		_managerPnc = (PNamingContext) configurator.getPNameCoder("jorm.WfProcess", _manager_NAME, "jorm.WfProcessMgr");
    		requesterPnc = (PNamingContext) configurator.getPNameCoder("jorm.WfProcess", requester_NAME, "jorm.WfRequester");
    			stepsSTypes = new String[]{"java.util.Collection"};
    		stepsPnc = (PNamingContext) configurator.getPNameCoder("jorm.WfProcess", steps_NAME, stepsSTypes);
    		stepsGCM = configurator.getGenClassMapping("jorm.WfProcess", steps_NAME, stepsSTypes, "jorm.WfActivity");
		PClassMapping pcm = stepsGCM;
	}

  
	/**
	 * The PType is kept in the binder, so both accessors need setPBinder to have been called.
	 */
	public PType getPType() {
		return binder.getPType();
	}

	public void setPType(PType pt) {
		binder.setPType(pt);
	}

	/**
	 * The logger is also forwarded to the steps mapping, so stepsGCM must already be set and be
	 * Loggable when this is called.
	 */
	public void setLogger(Logger l) {
		logger = l;
		Loggable log = (Loggable) stepsGCM;
        	log.setLogger(l);
	}

	public void setLoggerFactory(LoggerFactory loggerf) {
		loggerFactory = loggerf;
	}

	public Logger getLogger() {
		return logger;
	}
	public LoggerFactory getLoggerFactory() {
		return loggerFactory;
	}
	/**
	 * SQL text built by the compute methods during init; null until init has run.
	 */
	public String readQuery				= null;
	public String prefetchedExtentQuery	= null;
	public String extentQuery			= null;

	/**
	 * Builds a new JoinedTable over WfProcess alone, with no other tables added, for the query
	 * builders below.
	 */
	private JoinedTable getJoinedTable(){

		JoinedTable table = new JoinedTable("WfProcess");
		Object secondaryTables = null;

		return table;
	}

	/**
	 * Reads one instance: every WfProcess column, filtered by one parameter bound to _idWfProcess,
	 * over the row range 0 to Integer.MAX_VALUE.
	 */
	public void computeReadQuery(){
		readQuery = adapter.getQuery("WfProcess.WfProcessMgr__idWfProcessMgr, WfProcess.WfRequester__idWfRequester, WfProcess._creation_time, WfProcess._description, WfProcess._duration, WfProcess._end_deadline, WfProcess._end_deadline_checked, WfProcess._end_time, WfProcess._how_closed, WfProcess._idInstance, WfProcess._idWfProcess, WfProcess._key, WfProcess._last_state_time, WfProcess._max_time, WfProcess._max_time_checked, WfProcess._min_time, WfProcess._name, WfProcess._priority, WfProcess._root, WfProcess._start_deadline, WfProcess._start_deadline_checked, WfProcess._start_time, WfProcess._state, WfProcess._while_open, WfProcess._why_not_running, WfProcess._workflow_state",
		                                       Collections.singletonList(getJoinedTable()),
		                                       "WfProcess._idWfProcess = ?", 0, Integer.MAX_VALUE);
	}

	/**
	 * Selects only the identifier of every WfProcess row, with no filter.
	 */
	public void computeExtentQuery() throws ExpressionException {
		extentQuery = adapter.getQuery("WfProcess._idWfProcess",
				Collections.singletonList(getJoinedTable()), null, 0, Integer.MAX_VALUE);
	}

	/**
	 * Same column list as the read query with _idWfProcess repeated at the end, over all rows with
	 * no filter.
	 */
	public void computePrefetchedExtentQuery(){
		prefetchedExtentQuery = adapter.getQuery("WfProcess.WfProcessMgr__idWfProcessMgr, WfProcess.WfRequester__idWfRequester, WfProcess._creation_time, WfProcess._description, WfProcess._duration, WfProcess._end_deadline, WfProcess._end_deadline_checked, WfProcess._end_time, WfProcess._how_closed, WfProcess._idInstance, WfProcess._idWfProcess, WfProcess._key, WfProcess._last_state_time, WfProcess._max_time, WfProcess._max_time_checked, WfProcess._min_time, WfProcess._name, WfProcess._priority, WfProcess._root, WfProcess._start_deadline, WfProcess._start_deadline_checked, WfProcess._start_time, WfProcess._state, WfProcess._while_open, WfProcess._why_not_running, WfProcess._workflow_state, WfProcess._idWfProcess",
				Collections.singletonList(getJoinedTable()),
				null, 0, Integer.MAX_VALUE);
	}
	
	/**
	 * Reads the string in column index of rs through the adapter and lets the binder turn it into
	 * a PName; context is not used.
	 */
	public PName decode(ResultSet rs, int index, Object context) 
	throws IOException, SQLException, PException {
		PName pn;
		String string;
		string = adapter.getString(rs, index, null);
		pn = binder.decodeString(string);
		return pn;
	}


}
