/*
 * Maps the persistent class "jorm.WfFormalParameter" onto the single relational table
 * WfFormalParameter and produces its query strings and key iterators. `init` registers the class
 * and its fourteen columns with the mapper's structures manager. It then builds the read, extent
 * and prefetched-extent SQL strings through the RDB adapter and finally marks the class as
 * defined. `getPNameIterator` runs either extent query and hands the open statement to a
 * `WfFormalParameterResultIterator`, which calls back `decode` to turn the key column of each row
 * into a PName. The PType is stored on the binder, so `setPBinder` must be called before `init`;
 * the generic-class and reference-field accessors all throw `UnsupportedOperationException`.
 */
package jorm.rdb;

import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.medor.expression.api.ExpressionException;
import org.objectweb.util.monolog.api.BasicLevel;

public class WfFormalParameterMapping
		extends org.objectweb.jonas_ejb.container.jorm.RdbFactory
		implements org.objectweb.jorm.api.PClassMapping,
		org.objectweb.jorm.api.PClassMappingCtrl,
		org.objectweb.jorm.util.api.Loggable,
		org.objectweb.jorm.mapper.rdb.lib.PClassMappingDecoder {

	/**
	 * `isConform` matches mapper names against this value by prefix.
	 */
	protected static final String MAPPER_NAME = "rdb";
	/**
	 * `getProjectName` returns this constant whatever `setProjectName` receives, because that
	 * setter does nothing.
	 */
	protected static final String PROJECT_NAME = "jonas";

	protected static final String _ioMode_NAME = "_ioMode";
	protected static final String _mandatory_NAME = "_mandatory";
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
	/**
	 * An empty array: it is passed to `createPType` in `init` and returned as is by
	 * `getSuperClassNames`.
	 */
	private static final String[][] SUPER_TYPES = new String[0][]; // No super classes
	protected static final String JORM_CLASS_NAME = "jorm.WfFormalParameter";
	/**
	 * Holds the PType as well as naming, since `getPType` and `setPType` delegate to it.
	 */
	private org.objectweb.jorm.naming.api.PBinder binder;
	private org.objectweb.jorm.naming.api.PNameCoder classPNC;
	private org.objectweb.jorm.metainfo.api.Class moc;
	private org.objectweb.jorm.api.PMapper mapper;
	/**
	 * Cache of the mappings of the direct subtypes, filled lazily by `getPNameIterator` when
	 * subclasses are requested.
	 */
	private org.objectweb.jorm.api.PClassMapping[] subPCMs = null;

	/**
	 * The class has no generic-class or reference fields, so this accessor and the other
	 * name-coder and gen-mapping accessors throw `UnsupportedOperationException` for every
	 * argument.
	 */
	public void setPNameCoder(org.objectweb.jorm.naming.api.PNameCoder pnc)
			throws org.objectweb.jorm.api.PException,
			java.lang.UnsupportedOperationException {
		throw new java.lang.UnsupportedOperationException(
				"This class is not a gen class");
	}

	public void setPNameCoder(String fieldName,
			org.objectweb.jorm.naming.api.PNameCoder pnc)
			throws org.objectweb.jorm.api.PException,
			java.lang.UnsupportedOperationException {
		throw new java.lang.UnsupportedOperationException(
				"This class does'nt contain field reference: " + fieldName);
	}

	public void setGenClassMapping(org.objectweb.jorm.api.PClassMapping pcm)
			throws java.lang.UnsupportedOperationException {
		throw new java.lang.UnsupportedOperationException(
				"This class is not a gen class");
	}

	public void setGenClassMapping(String fieldName,
			org.objectweb.jorm.api.PClassMapping pcm)
			throws java.lang.UnsupportedOperationException {
		throw new java.lang.UnsupportedOperationException(
				"This class does not contain references to generic class");
	}

	public void setProjectName(String projectName) {
	}

	/**
	 * The mapper given here must also be a `PMapperRdb` with a non-null adapter, and the binder
	 * must already be set because `setPType` writes through it.
	 */
	public void init(org.objectweb.jorm.api.PMappingCallback mapper,
			org.objectweb.jorm.metainfo.api.MetaObject metaObj)
			throws org.objectweb.jorm.api.PException {
		// The logger stays null until `setLogger` is called, so it is checked before use.
		if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {

			logger.log(BasicLevel.DEBUG, "");
		}

		this.mapper = mapper;
		this.moc = (org.objectweb.jorm.metainfo.api.Class) metaObj;

		// The PType is created before any column is declared and is stored on the binder, not on
		// this object.
		setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME,
				SUPER_TYPES));

		try {
			// The cast assumes the mapper is a PMapperRdb; any other mapper fails with a
			// ClassCastException that the catch below turns into a PException.
			adapter = ((org.objectweb.jorm.mapper.rdb.lib.PMapperRdb) this.mapper)
					.getRdbAdapter();
			// This PException is thrown inside the try, so the catch below rewraps it as a
			// "Mapping initialization error".
			if (adapter == null) {
				throw new org.objectweb.jorm.api.PException(
						"No rdb adapter found on the mapper: " + this.mapper);
			}

			// The class must be declared before columns are added to it; `classDefined` at the end
			// of `init` closes this declaration.
			this.mapper.getPMappingStructuresManager().declareClass(
					JORM_CLASS_NAME);
			// The cast requires the structures manager to be the RDB variant; any other kind fails
			// and is rewrapped by the catch below.
			org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager rdbPSM = (org.objectweb.jorm.mapper.rdb.lib.RdbPMappingStructuresManager) this.mapper
					.getPMappingStructuresManager();
			// Each field maps to a column named with a leading underscore, and its SQL type comes
			// from the adapter for the field's JORM type code. For example, `_user` gets the
			// adapter's SQL type for STRING.
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_user",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.STRING
											.getTypeCode(), false, -1, -1),
							false, false, true);
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_container",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.STRING
											.getTypeCode(), false, -1, -1),
							false, false, true);
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_isArray",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.BOOLEAN
											.getTypeCode(), false, -1, -1),
							false, false, true);
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_name",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.STRING
											.getTypeCode(), false, -1, -1),
							false, false, true);
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_containerType",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.STRING
											.getTypeCode(), false, -1, -1),
							false, false, true);
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_description",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.STRING
											.getTypeCode(), false, -1, -1),
							false, false, true);
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_length",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.INT
											.getTypeCode(), false, -1, -1),
							false, false, true);
			// `_key` is the only column declared with true flags, both in `getSqlType` and in
			// `addTableColumn`. It is the column the read query filters on and the extent queries
			// return.
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_key",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.STRING
											.getTypeCode(), true, -1, -1),
							true, true, true);
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_dataType",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.STRING
											.getTypeCode(), false, -1, -1),
							false, false, true);
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_mandatory",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.BOOLEAN
											.getTypeCode(), false, -1, -1),
							false, false, true);
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_id",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.STRING
											.getTypeCode(), false, -1, -1),
							false, false, true);
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_accessRight",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.STRING
											.getTypeCode(), false, -1, -1),
							false, false, true);
			// `_value` uses the SERIALIZED type code, so the adapter chooses a column type for
			// serialized objects.
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_value",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.SERIALIZED
											.getTypeCode(), false, -1, -1),
							false, false, true);
			rdbPSM
					.addTableColumn(
							JORM_CLASS_NAME,
							"WfFormalParameter",
							"_ioMode",
							adapter.getSqlType(
									org.objectweb.jorm.type.api.PTypeSpace.STRING
											.getTypeCode(), false, -1, -1),
							false, false, true);

		} catch (Exception e) {
			// Adapter type errors and any other failure, including a missing adapter, end init
			// before the queries are built.
			if (e instanceof org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException) {
				// Adapter exceptions come from the `getSqlType` calls and are reported as column
				// type errors; all others fall through to the generic message.
				throw new org.objectweb.jorm.api.PException(e,
						"Column type computing error: ");
			}
			throw new org.objectweb.jorm.api.PException(e, "Mapping initialization error: ");
		}

		// Compute the RDB statements
		computeReadQuery();
		try {
			computeExtentQuery();
		} catch (ExpressionException ee) {
			throw new org.objectweb.jorm.api.PException(ee);
		}
		computePrefetchedExtentQuery();

		// END INIT
		classDefined();
	}

	protected void classDefined() throws org.objectweb.jorm.api.PException {
		mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
	}

	public org.objectweb.jorm.api.PMapper getPMapper() {
		return mapper;
	}

	public org.objectweb.jorm.naming.api.PBinder getPBinder() {
		return binder;
	}

	public org.objectweb.jorm.naming.api.PNameCoder getClassPNameCoder() {
		return classPNC;
	}

	public org.objectweb.jorm.naming.api.PNameCoder getPNameCoder()
			throws java.lang.UnsupportedOperationException {
		throw new java.lang.UnsupportedOperationException(
				"This class is not a gen class");
	}

	public org.objectweb.jorm.naming.api.PNameCoder getPNameCoder(String key)
			throws java.lang.UnsupportedOperationException {
		throw new java.lang.UnsupportedOperationException(
				"This class does'nt contain field reference " + key);
	}

	public String getClassName() {
		return JORM_CLASS_NAME;
	}

	public org.objectweb.jorm.api.PClassMapping getGenClassMapping()
			throws java.lang.UnsupportedOperationException {
		throw new java.lang.UnsupportedOperationException(
				"This class is not a gen class");
	}

	public org.objectweb.jorm.api.PClassMapping getGenClassMapping(String key)
			throws java.lang.UnsupportedOperationException {
		throw new java.lang.UnsupportedOperationException(
				"This class does not contain references to generic class");
	}

	/**
	 * A prefix test: "rdb" and "rdb.mysql" both conform, while "jdbc" does not.
	 */
	public boolean isConform(String mapperName) {
		if (mapperName.startsWith(MAPPER_NAME)) {
			return true;
		}
		return false;
	}

	public String getProjectName() {
		return PROJECT_NAME;
	}

	public org.objectweb.jorm.metainfo.api.MetaObject getMetaInfo() {
		return moc;
	}

	public String[][] getSuperClassNames() {
		return SUPER_TYPES;
	}

	public void setPBinder(org.objectweb.jorm.naming.api.PBinder pbnd) {
		this.binder = pbnd;
	}

	public void setClassPNameCoder(org.objectweb.jorm.naming.api.PNameCoder pnc)
			throws org.objectweb.jorm.api.PException {
		classPNC = pnc;
	}

	/**
	 * Each call returns a fresh binding, initialised against this mapping.
	 */
	public org.objectweb.jorm.api.PBinding createPBinding()
			throws org.objectweb.jorm.api.PException {

		if (logger != null && logger.isLoggable(BasicLevel.DEBUG)) {

			logger.log(BasicLevel.DEBUG, "");
		}

		org.objectweb.jorm.api.PBinding pb = new WfFormalParameterBinding();
		pb.init(this);
		return pb;
	}

	/**
	 * Get the PNames of all the PObject instances of this class.
	 */
	public java.util.Iterator getPNameIterator(Object ctx)
			throws org.objectweb.jorm.api.PException {
		// Lists only this class's own keys without prefetching, through the extent query that
		// selects the key column alone.
		return getPNameIterator(ctx, false, false, null);
	}

	/**
	 * Get the PNames of the PObjects instances of this class.
	 */
	public org.objectweb.jorm.api.PNameIterator getPNameIterator(Object ctx,
			boolean subclasses, boolean prefetch, Object prefetchOptions)
			throws org.objectweb.jorm.api.PException {
		java.sql.PreparedStatement ps = null;
		WfFormalParameterResultIterator c = null;
		try {
			// The statement prepared here is not closed in this method: the result iterator owns
			// it and closes it on `close` or once `hasNext` reports the end.
			java.sql.Connection con = RdbConnectionWrapper.narrow2SQL(ctx);
			// The prefetched query returns every column, so rows can be buffered, while the plain
			// extent query returns only keys.
			if (prefetch) {
				ps = con.prepareStatement(prefetchedExtentQuery);
			} else {
				ps = con.prepareStatement(extentQuery);
			}
			// `prefetchOptions` becomes the iterator's context argument. The value 15 is the
			// position of the trailing `_key` in the prefetched query; the iterator uses it only
			// when prefetching, and reads column 1 otherwise.
			c = new WfFormalParameterResultIterator(prefetchOptions, ps, ps
					.executeQuery(), binder, prefetch, logger, 15, this);
		} catch (java.sql.SQLException sqle) {
			throw new org.objectweb.jorm.api.PExceptionIO(
					sqle,
					"SQL problem while computing the PName Iterator: class <WfFormalParameter>.");
		} catch (org.objectweb.medor.api.MedorException me) {
			throw new org.objectweb.jorm.api.PExceptionIO(
					me,
					"Medor problem while initializing the PName Iterator: class <WfFormalParameter>.");
		}
		// With subclasses requested and at least one direct subtype, the result combines this
		// class's iterator with the subtype mappings; otherwise `c` is returned alone.
		if (subclasses) {
			/* Computing subclasses */
			org.objectweb.jorm.type.api.PType pt = getPType();
			if (pt == null) {
				throw new org.objectweb.jorm.api.PException(
						"No PType defined for the PClassMapping of the class"
								+ JORM_CLASS_NAME);
			}
			org.objectweb.jorm.type.api.PType[] subs = pt.getDirectSubTypes();
			if (subs != null && subs.length != 0) {
				// The cache is rebuilt only when absent or when the number of subtypes has
				// changed. For example, 2 subtypes give an array of 2 mappings looked up by JORM
				// name.
				if (subPCMs == null || subPCMs.length != subs.length) {
					org.objectweb.jorm.api.PMapper mapper = getPMapper();
					subPCMs = new org.objectweb.jorm.api.PClassMapping[subs.length];
					for (int i = 0; i < subs.length; i++) {
						subPCMs[i] = mapper.lookup(subs[i].getJormName());
					}
				}
				// The class's own iterator is included only if it already has a row; otherwise
				// only the subtype mappings are iterated.
				if (c.hasNext()) {
					return new org.objectweb.jorm.lib.MultiplePNameIterator(
							subPCMs, c, ctx, prefetch, prefetchOptions);
				} else {
					return new org.objectweb.jorm.lib.MultiplePNameIterator(
							subPCMs, ctx, prefetch, prefetchOptions);
				}
			}
		}
		/* No subclasses */
		return c;
	}

	/**
	 * Automatic configuration of internal references
	 */
	public void configureRefFields(
			org.objectweb.jorm.api.PClassMapping.ReferenceConfigurator refConf)
			throws org.objectweb.jorm.api.PException,
			java.lang.UnsupportedOperationException {
	}

	/**
	 * Requires a binder; before `setPBinder` this call has nothing to delegate to.
	 */
	public org.objectweb.jorm.type.api.PType getPType() {
		return binder.getPType();
	}

	public void setPType(org.objectweb.jorm.type.api.PType pt) {
		binder.setPType(pt);
	}

	/*
	 * Declaration of the class variables
	 */

	/**
	 * The logger used to log messages.
	 */
	public org.objectweb.util.monolog.api.Logger logger;

	public void setLogger(org.objectweb.util.monolog.api.Logger logger) {
		this.logger = logger;
	}

	public void setLoggerFactory(
			org.objectweb.util.monolog.api.LoggerFactory loggerFactory) {
		this.loggerFactory = loggerFactory;
	}

	public org.objectweb.util.monolog.api.Logger getLogger() {
		return logger;
	}

	public org.objectweb.util.monolog.api.LoggerFactory getLoggerFactory() {
		return loggerFactory;
	}

	/**
	 * The logger factory.
	 */
	public org.objectweb.util.monolog.api.LoggerFactory loggerFactory;

	/**
	 * The adapter used to compute the queries and decode SQL data.
	 */
	public org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter adapter;

	/**
	 * The SQL string of the read query
	 */
	public String readQuery = null;

	/**
	 * The SQL string of the prefetched extent query
	 */
	public String prefetchedExtentQuery = null;

	/**
	 * The SQL string of the extent query
	 */
	public String extentQuery = null;

	/**
	 * This method is private below, as all its calls have been statically
	 * generated.
	 */
	private org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable getJoinedTable() {

		// One table with no joins; all three queries use this same single-table list.
		org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable jt = new org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable(
				"WfFormalParameter");
		String righttable = null;

		return jt;
	}

	/**
	 * This method create the read query.
	 */
	public void computeReadQuery() {
		String[] queries = new String[1];
		// The fourteen mapped columns in alphabetical order, all read back in a single row.
		queries[0] = "WfFormalParameter._accessRight, WfFormalParameter._container, WfFormalParameter._containerType, WfFormalParameter._dataType, WfFormalParameter._description, WfFormalParameter._id, WfFormalParameter._ioMode, WfFormalParameter._isArray, WfFormalParameter._key, WfFormalParameter._length, WfFormalParameter._mandatory, WfFormalParameter._name, WfFormalParameter._user, WfFormalParameter._value";
		java.util.List joinList = java.util.Collections
				.singletonList(this.getJoinedTable());
		// One placeholder, to be bound to the key value, so that the read query selects at most
		// the rows with that key.
		String whereClause = "WfFormalParameter._key = ?";
		readQuery = adapter.getQuery(queries[0], joinList, whereClause, 0,
				Integer.MAX_VALUE);
	}

	/**
	 * This method create the extent query.
	 */
	public void computeExtentQuery() throws ExpressionException {
		String[] queries = new String[1];
		// Only the key column, which is why the non-prefetching iterator decodes column 1.
		queries[0] = "WfFormalParameter._key";
		java.util.List joinList = java.util.Collections
				.singletonList(this.getJoinedTable());
		String whereClause = null;
		extentQuery = adapter.getQuery(queries[0], joinList, whereClause, 0,
				Integer.MAX_VALUE);
	}

	/**
	 * This method create the prefetched extent query.
	 */
	public void computePrefetchedExtentQuery() {
		String[] queries = new String[1];
		// The same fourteen columns plus `_key` repeated as the fifteenth column, matching the
		// `pnameIndex` of 15 passed in `getPNameIterator`.
		queries[0] = "WfFormalParameter._accessRight, WfFormalParameter._container, WfFormalParameter._containerType, WfFormalParameter._dataType, WfFormalParameter._description, WfFormalParameter._id, WfFormalParameter._ioMode, WfFormalParameter._isArray, WfFormalParameter._key, WfFormalParameter._length, WfFormalParameter._mandatory, WfFormalParameter._name, WfFormalParameter._user, WfFormalParameter._value, WfFormalParameter._key";
		java.util.List joinList = java.util.Collections
				.singletonList(this.getJoinedTable());
		String whereClause = null;
		prefetchedExtentQuery = adapter.getQuery(queries[0], joinList,
				whereClause, 0, Integer.MAX_VALUE);
	}

	/**
	 * An internal method used to decode extent results
	 */
	public org.objectweb.jorm.naming.api.PName decode(java.sql.ResultSet rs,
			int index, Object ctx) throws java.io.IOException,
			java.sql.SQLException, org.objectweb.jorm.api.PException {
		// Reads the key column at `index` as a string and lets the binder build the PName. For
		// example, index 1 for the extent query and 15 for the prefetched query both point at
		// `_key`.
		return binder.decodeString(adapter.getString(rs, index, null));
	}

}
