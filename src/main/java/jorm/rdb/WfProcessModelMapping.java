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
 * This is the pclassMapping class corresponding to the class : WfProcessModel.
 */

public class WfProcessModelMapping extends RdbFactory implements PClassMapping,PClassMappingCtrl,Loggable,PClassMappingDecoder {

	// fields names of the associated class . 	
	protected static final String MAPPER_NAME = "rdb";
	protected static final String PROJECT_NAME = "jonas";
	protected static final String ancestor_NAME = "ancestor";
	protected static final String jonasCMRWfProcessMgr_to_WfProcessModel_NAME = "jonasCMRWfProcessMgr_to_WfProcessModel";
	protected static final String key_NAME = "key";
	protected static final String model_NAME = "model";
	protected static final String jonasCMRWfProcessMgr_to_WfProcessModel_idWfProcessMgr_NAME = "jonasCMRWfProcessMgr_to_WfProcessModel_idWfProcessMgr";

	// super-classes names
	private static final String[][] SUPER_TYPES = new String[0][];
	
	// the name of the class in jorm.
	protected static final String JORM_CLASS_NAME = "jorm.WfProcessModel";

	// the name-coders of the associated class. 
	private PBinder binder;
	/**
	 * Name coder for this class's own PNames. Stays null until setClassPNameCoder is called; init
	 * never sets it.
	 */
	private PNameCoder classPNC;
	// the PClassMapping of the sub-classes
	// retrieved lately
	private PClassMapping[] subPCMs = null;

	// the metainfo of the associated class . 
	private org.objectweb.jorm.metainfo.api.Class moc;

	// the PMapper of this PClassMapping. Each pclassMapping is relative to a PMapper. 
	private PMapper mapper;

	//	PNameCoder for the relation: WfProcessMgr
	public PNameCoder jonasCMRWfProcessMgr_to_WfProcessModelPnc;

	public PNameCoder getJonasCMRWfProcessMgr_to_WfProcessModelPNameCoder() {
		return jonasCMRWfProcessMgr_to_WfProcessModelPnc;
	}

	public void setPNameCoder(PNameCoder pncObj) throws PException, UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	/**
	 * Only the WfProcessMgr relation name is accepted. The cast to PNamingContext throws
	 * ClassCastException for any other kind of coder, even with a matching name.
	 */
	public void setPNameCoder(String refName, PNameCoder pnc) throws PException, UnsupportedOperationException {
		if (jonasCMRWfProcessMgr_to_WfProcessModel_NAME.equals(refName)) {
			this.jonasCMRWfProcessMgr_to_WfProcessModelPnc = (PNamingContext) pnc;
			return;
		}
		throw new UnsupportedOperationException("This class does'nt contain field reference: " + refName);
	}

	public void setGenClassMapping(PClassMapping pcm) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	public void setGenClassMapping(String refName, PClassMapping pcm) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class does not contain references to generic class");
	}

	public void setProjectName(String name) {
		return;
	}

	/**
	 * Order matters. The relation coder must already be set, through setPNameCoder or
	 * configureRefFields, and the binder through setPBinder. Otherwise the setPType calls fail
	 * with a NullPointerException.
	 */
	public void init(PMappingCallback mapper, MetaObject classMo) throws PException {
		if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
			logger.log(BasicLevel.DEBUG, "");
		}
		this.mapper = mapper;
		this.moc = ( org.objectweb.jorm.metainfo.api.Class ) classMo;
		// Set PType
		PType pt = this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES );
		setPType(pt);
		// Set PType for PNameCoders:
		PType tmppt;
		// Get PType for the class WfProcessMgr
		String[][] tmpSuperTypes = new String[0][];
		// The relation target gets its own PType so the coder can decode references to
		// WfProcessMgr.
		tmppt = this.mapper.getPTypeSpace().createPType("jorm.WfProcessMgr", tmpSuperTypes );
		jonasCMRWfProcessMgr_to_WfProcessModelPnc.setPType(tmppt);

		// Register the class
		// and configure the PMappingStructuresManager
		try {
			// The mapper must be a PMapperRdb or this cast throws. The adapter is needed before
			// the compute*Query calls below.
			adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
			if(adapter==null) {
				throw new PException("No rdb adapter found on the mapper: "+this.mapper);
			}
			(this.mapper.getPMappingStructuresManager()).declareClass(JORM_CLASS_NAME);
			RdbPMappingStructuresManager pMappingStructuresManager = (RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager();
			// The arguments after the SQL type are flags. _key is the only column declared with
			// the two middle flags true, and the two WfProcessMgr columns are the only ones
			// declared with the last flag false.
			pMappingStructuresManager.addTableColumn(JORM_CLASS_NAME,"WfProcessModel","_model", adapter.getSqlType(
				PTypeSpace.STRING.getTypeCode(),false,-1,-1), false, false, true);
			pMappingStructuresManager.addTableColumn(JORM_CLASS_NAME,"WfProcessModel","_key", adapter.getSqlType(
				PTypeSpace.STRING.getTypeCode(),true,-1,-1), true, true, true);
			pMappingStructuresManager.addTableColumn(JORM_CLASS_NAME,"WfProcessModel","_ancestor", adapter.getSqlType(
				PTypeSpace.STRING.getTypeCode(),false,-1,-1), false, false, true);
			pMappingStructuresManager.addTableColumn(JORM_CLASS_NAME,"WfProcessMgr","_idWfProcessMgr", adapter.getSqlType(
				PTypeSpace.STRING.getTypeCode(),false,-1,-1), false, false, false);
			// WfProcessModel__key is the column in WfProcessMgr that getJoinedTable joins to _key.
			pMappingStructuresManager.addTableColumn(JORM_CLASS_NAME,"WfProcessMgr","WfProcessModel__key", adapter.getSqlType(
				PTypeSpace.STRING.getTypeCode(),false,-1,-1), true, false, false);
		}catch (Exception e) {
			// RdbAdapterException and any other exception, such as the PException of a null
			// adapter, end init before the query computations below.
			if (e instanceof RdbAdapterException){
				throw new PException(e,"Column type computing error: ");
			}else{
				throw new PException(e, "Mapping initialization error: ");
			}
		}
		// compute basic queries
		computeReadQuery();
		try { computeExtentQuery(); }
		catch(ExpressionException ee) { throw new PException(ee); }
		computePrefetchedExtentQuery();

		// Configure the pMappingStructuresManager
		(this.mapper.getPMappingStructuresManager()).addDependency(JORM_CLASS_NAME, "jorm.WfProcessMgr");

		// This must come last, after the columns and the WfProcessMgr dependency have been
		// declared.
		classDefined();
	}

	protected void classDefined() throws PException {
		mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
	}

	// Get instance of PMapper
	public PMapper getPMapper() {
		return this.mapper;
	}

	// Get instance of PBinder of the PClassMapping creating
	public PBinder getPBinder() {
		return this.binder;
	}

	// Get instance of PNameCoder of current class used on PName creating on this PClassMapping creating
	public PNameCoder getClassPNameCoder() {
		return this.classPNC;
	}

	// Get instance of PNameCoder of current class used to navigate in persistent object graph.
	public PNameCoder getPNameCoder() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	public PNameCoder getPNameCoder(String refName) throws UnsupportedOperationException {
		if (jonasCMRWfProcessMgr_to_WfProcessModel_NAME.equals(refName))
			return this.jonasCMRWfProcessMgr_to_WfProcessModelPnc;
		else
			throw new UnsupportedOperationException("This class does'nt contain field reference "+refName);
	}

	public String getClassName() {
		return JORM_CLASS_NAME;
	}

	/**
	 * The next method returns the PClassMapping of the generic class of the
	 * associated class.<br> Void by the definition itself if that associated
	 * class is not generic.
	 * @return the generic PClassMappig associated class
	 * @exception UnsupportedOperationException if this object is not a generic object.
	 */
	public PClassMapping getGenClassMapping() throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class is not a gen class");
	}

	/**
	 * The next method returns the PClassMapping of the generic parametred-type
	 * of the associated class. <br>
	 * Void by the definition itself if such a generic parammetred class does not
	 * exist.
	 * @return the generic PClassMapping associated parametred-type class.
	 * @exception UnsupportedOperationException if this object has no generic parametred-type.  
	 */
	public PClassMapping getGenClassMapping(String refName) throws UnsupportedOperationException {
		throw new UnsupportedOperationException("This class does not contain references to generic class");
	}

	public boolean isConform(String mapperTargetName) {
		// This is a prefix match, so any target name that starts with "rdb" conforms. A null
		// argument throws NullPointerException.
		return mapperTargetName.startsWith(MAPPER_NAME);
	}

	public String getProjectName() {
		return PROJECT_NAME;
	}

	public MetaObject getMetaInfo() {
		return this.moc;
	}

	public String[][] getSuperClassNames() {
		return SUPER_TYPES;
	}

	// Set instance of PBinder of the PClassMapping
	public void setPBinder(PBinder b) {
		this.binder = b;
	}

	// Set instance of PNameCoder of current class used to create PName
	public void setClassPNameCoder(PNameCoder pnc) throws PException {
		this.classPNC = pnc;
	}
	
	public PBinding createPBinding() throws PException {
		if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {
			logger.log(BasicLevel.DEBUG, "");
		}
		PBinding b = new WfProcessModelBinding();
		b.init(this);
		return b;
	}

	public Iterator getPNameIterator(Object connection) throws PException {
		// This overload leaves out subclasses, skips prefetching and passes no context.
		return getPNameIterator(connection, false, false, null);
	}
	
	public PNameIterator getPNameIterator(Object connection, boolean withSubTypes, boolean prefetching, Object context) throws PException {
		PNameIterator it = null;
		Connection con = RdbConnectionWrapper.narrow2SQL(connection);
		try {
			// The prepared statement and result set belong to the iterator from here on, and it
			// closes them once it is exhausted. If the iterator constructor throws, they are left
			// open.
			PreparedStatement ps = con.prepareStatement(prefetching ? prefetchedExtentQuery : extentQuery);
			ResultSet rs = ps.executeQuery();
			// In the prefetched query, column 5 is the second copy of WfProcessModel._key, which
			// the iterator decodes as the PName. Without prefetching, the iterator ignores this
			// value and uses column 1.
			it = new WfProcessModelResultIterator(context, ps, rs, binder, prefetching, logger, 5, this);
		} catch(SQLException se) {
			throw new PExceptionIO(se,"SQL problem while computing the PName Iterator: class <WfProcessModel>.");
		}catch(MedorException me) {
			throw new PExceptionIO(me,"Medor problem while initializing the PName Iterator: class <WfProcessModel>.");
		}
		if(!withSubTypes) return it;
		// getPType 
		PType pt = getPType();
		if(pt==null) {
			throw new PException("No PType defined for the PClassMapping of the class"+JORM_CLASS_NAME);
		}
		PType[] subPTypes = pt.getDirectSubTypes();
		if(subPTypes==null || subPTypes.length==0) {
			return it;
		}
		// get PMapper
		// get PClassMapping
		if(subPCMs==null || subPCMs.length!=subPTypes.length) {
			PMapper pmapper = getPMapper();
			subPCMs = new PClassMapping[subPTypes.length];
			for(int i=0; i<subPTypes.length; i++) {
				subPCMs[i] = pmapper.lookup(subPTypes[i].getJormName());
			}
		}
		// create iterator
		return (it.hasNext()?new MultiplePNameIterator(subPCMs, it, connection, prefetching, context):new MultiplePNameIterator(subPCMs, connection, prefetching, context));
	}

	public void configureRefFields(ReferenceConfigurator referenceConfigurator) throws PException, UnsupportedOperationException {
		// This must run before init, which calls setPType on this coder.
		jonasCMRWfProcessMgr_to_WfProcessModelPnc = (PNamingContext) referenceConfigurator.getPNameCoder(JORM_CLASS_NAME,jonasCMRWfProcessMgr_to_WfProcessModel_NAME,"jorm.WfProcessMgr");

	}

	public PType getPType() {
		// setPBinder must have been called first, or this throws NullPointerException.
		return     binder.getPType();
	}

	public void setPType(PType pt) {
		binder.setPType(pt);
	}
	
	// ---------------------------------------------------------------------------- 
	// Monolog section
	// ---------------------------------------------------------------------------- 

	public Logger logger;
	public LoggerFactory loggerFactory;
	
	/**
	 * This method is used by JORM to set the Monolog Logger used by the current instance of JormFactory.
	 * @param l Monolog Logger
	 */
	public void setLogger(Logger l) {
		logger = l;
	}

	/**
	 * This method is used by JORM to set the Monolog LoggerFactory used by the current instance of JormFactory.
	 * @param lf Monolog LoggerFactory
	 */
	public void setLoggerFactory(LoggerFactory lf) {
		loggerFactory = lf;
	}

	/**
	 * This method retrieves the Monolog Logger used by this instance of JormFactory.
	 * @return logger if any, null otherwise
	 */
	public Logger getLogger() {
		return logger;
	}

	/**
	 * This method retrieves the Monolog LoggerFactory used by this instance of JormFactory.
	 * @return loggerFactory if any, null otherwise
	 */
	public LoggerFactory getLoggerFactory() {
		return loggerFactory;
	}

	// RdbPClassMapping specific data and methods
	public String readQuery = null;
	public String prefetchedExtentQuery = null;
	public String extentQuery = null;

	public RdbAdapter adapter;

	/**
	 * creates a complete JoinedTable for this object:
	 * <TT><PRE>
	 * 		"WfProcessModel".join("WfProcessMgr").on("_key","WfProcessModel__key"))
	 * </PRE></TT>
	 * @return joined table
	 */
	private JoinedTable getJoinedTable() {
		JoinedTable table;
		table = new JoinedTable("WfProcessModel");
		// This produces "WfProcessModel" joined to "WfProcessMgr" on _key = WfProcessModel__key.
		// The read and extent queries all share this join.
		table.createChildren("WfProcessMgr").addJoinColumn("_key","WfProcessModel__key");
		return table;
	}
	
	/** This method computes and stores in a String this method computes the "SELECT" query allowing for selecting this object's
	 *	states.
	 */
	public void computeReadQuery() {
		// The single parameter is the key. The selected column order (ancestor, idWfProcessMgr,
		// key, model) must match how the binding reads the row. The last two arguments pass a
		// range from 0 to Integer.MAX_VALUE.
		readQuery = adapter.getQuery(	
						//select attrs
						"WfProcessModel._ancestor, WfProcessMgr._idWfProcessMgr, WfProcessModel._key, WfProcessModel._model",
						//													tables
							Collections.singletonList(getJoinedTable()),
						// 												where
						"WfProcessModel._key" + " = ?",
						0,Integer.MAX_VALUE);
	}
	/**
	 * This method computes the extent query allowing for iterating on this class's instances
	 */
	public void computeExtentQuery() throws ExpressionException {
		extentQuery = adapter.getQuery(	
						//select attrs
						"WfProcessModel._key",
						//		tables
						Collections.singletonList(getJoinedTable()),
						// where
						null,
						0,Integer.MAX_VALUE);
	}
	/**
		 * This method computes the extent query with prefetched fields, allowing to iterate on this class's instances
		 */
	public void computePrefetchedExtentQuery() {
		prefetchedExtentQuery = adapter.getQuery(	
						//select attrs
						"WfProcessModel._ancestor, WfProcessMgr._idWfProcessMgr, WfProcessModel._key, WfProcessModel._model, WfProcessModel._key",
						Collections.singletonList(getJoinedTable()),
						// where
						null,
						0,Integer.MAX_VALUE);
	}
	
	public PName decode(ResultSet rs, int index, Object context) throws IOException, SQLException, PException{
		// This reads the key string at the given column and has the binder turn it into a PName.
		java.lang.String _PN_idref = adapter.getString(rs,index,null);
		return binder.decodeString(_PN_idref);
	}	
	
	
}
