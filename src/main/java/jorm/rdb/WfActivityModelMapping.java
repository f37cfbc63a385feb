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
 * Maps the persistent class "jorm.WfActivityModel" onto the WfActivityModel table, joined to
 * WfActivityMgr through its WfActivityModel__key column.
 */
public class WfActivityModelMapping extends RdbFactory
    implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {

    protected static final String MAPPER_NAME = "rdb";
    protected static final String PROJECT_NAME = "jonas";
    protected static final String ancestor_NAME = "ancestor";
    protected static final String jonasCMRWfActivityMgr_to_WfActivityModel_NAME = "jonasCMRWfActivityMgr_to_WfActivityModel";
    protected static final String key_NAME = "key";
    protected static final String model_NAME = "model";
    protected static final String jonasCMRWfActivityMgr_to_WfActivityModel_idWfActivityMgr_NAME = "jonasCMRWfActivityMgr_to_WfActivityModel_idWfActivityMgr";
    /**
     * Empty, so the class PType is created with no super types.
     */
    private static final String[][] SUPER_TYPES =
        {
    };
    protected static final String JORM_CLASS_NAME = "jorm.WfActivityModel";
    private PBinder binder;
    private PNameCoder classPNC;
    private org.objectweb.jorm.metainfo.api.Class moc;
    private PMapper mapper;
    public PNameCoder jonasCMRWfActivityMgr_to_WfActivityModelPnc;
    private PClassMapping[] subPCMs = null;

    /**
     * Getter: retrieve the PName coder corresponding to the Reference or Collection
     *         field named 'jonasCMRWfActivityMgr_to_WfActivityModel'.
     * @return a PNameCoder coder.
     */
    public PNameCoder getJonasCMRWfActivityMgr_to_WfActivityModelPNameCoder() {
        return jonasCMRWfActivityMgr_to_WfActivityModelPnc;
    }

    /**
     * Used to set the PNameCoder of a java type class
     *  → Not concerned.
     */
    public void setPNameCoder(PNameCoder pnc)
        throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Setter: initialize the PNameCoder instance corresponding to the Reference or
     *         Collection field named 'jonasCMRWfActivityMgr_to_WfActivityModel'.
     * @param javaTypeName the field name.
     * @param pnc a PNameCoder instance.
     * @throws PException if an error occurs while setting the PNameCoder.
     * @throws UnsupportedOperationException if the field is not a reference or
     *         a collection.
     */
    public void setPNameCoder(String javaTypeName, PNameCoder pnc)
        throws PException, UnsupportedOperationException
    {
        // Only this one reference field exists; any other name is rejected rather than ignored.
        if (jonasCMRWfActivityMgr_to_WfActivityModel_NAME.equals(javaTypeName)) {
            // The cast requires the coder to be a PNamingContext, so a plain PNameCoder fails here
            // with a ClassCastException.
            jonasCMRWfActivityMgr_to_WfActivityModelPnc = (PNamingContext) pnc;
        } else {
            throw new UnsupportedOperationException("This class does'nt contain field reference: "+javaTypeName);
        }
    }

    /**
     * Used to set the PClassMapping of a java type class
     *  → Not concerned.
     */
    public void setGenClassMapping(PClassMapping pcm)
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Setter: initialize the PClassMapping instance corresponding to
     *         a Reference or Collection field with a parameterized PClassMapping which class depends from the field real class.
     * @param field the field name.
     * @param pcm the field real class PClassMapping.
     * @throws UnsupportedOperationException if the field is not a parameterized reference or a collection.
     */
    public void setGenClassMapping(String field, PClassMapping pcm)
        throws UnsupportedOperationException
    {
        throw new UnsupportedOperationException("This class does not contain references to generic class");
    }

    public void setProjectName(String s) {}

    /*
     * Object Mapping
     */

    public Logger logger;
    public LoggerFactory loggerFactory;

    /**
     * Initialize the ClassMapping with the mapper instance.
     * @param mapper a PMapper instance.
     * @param moc a MetaObject instance.
     * @throws PException if an error occurs while initializing the ClassMapping.
     */
    public void init(PMappingCallback mapper, MetaObject moc) throws PException {

            if (logger != null) {
                if (logger.isLoggable(BasicLevel.DEBUG)) {
                    logger.log(BasicLevel.DEBUG, "");
                }
            }
            // The mapper must be a PMapper, and later a PMapperRdb, or the casts below fail.
            this.mapper = (PMapper) mapper;
            this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;
        // setPType stores the type on the binder, so setPBinder must have been called before init,
        // or this throws a NullPointerException.
        setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME,
            SUPER_TYPES));

        String[][] jonasCMRWfActivityMgr_to_WfActivityModel_s = new String[0][];
        PType jonasCMRWfActivityMgr_to_WfActivityModelPtype =
            this.mapper.getPTypeSpace().createPType("jorm.WfActivityMgr",
                                                    jonasCMRWfActivityMgr_to_WfActivityModel_s);
        // The reference coder must already be set through setPNameCoder or configureRefFields;
        // init does not create it.
        jonasCMRWfActivityMgr_to_WfActivityModelPnc.setPType(
            jonasCMRWfActivityMgr_to_WfActivityModelPtype);
            try {
                adapter = ((PMapperRdb)this.mapper).getRdbAdapter();
                if (adapter == null) {
                    throw new PException("No rdb adapter found on the mapper: "+this.mapper);
                }
                this.mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);
                RdbPMappingStructuresManager psm = (RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager();
                // The three WfActivityModel columns and the two WfActivityMgr columns are all
                // strings; _key is the only one flagged differently in the boolean arguments, and
                // the WfActivityMgr rows are joined through WfActivityModel__key.
                psm.addTableColumn(JORM_CLASS_NAME, "WfActivityModel", "_model", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
                psm.addTableColumn(JORM_CLASS_NAME, "WfActivityModel", "_key", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1), true, true, true);
                psm.addTableColumn(JORM_CLASS_NAME, "WfActivityModel", "_ancestor", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, true);
                psm.addTableColumn(JORM_CLASS_NAME, "WfActivityMgr", "_idWfActivityMgr", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), false, false, false);
                psm.addTableColumn(JORM_CLASS_NAME, "WfActivityMgr", "WfActivityModel__key", adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), true, false, false);

            } catch (Exception e) {
                if (e instanceof RdbAdapterException) {
                    throw new PException(e,  "Column type computing error: ");
                }
                throw new PException(e, "Mapping initialization error: ");
            }
        // The queries need the adapter, so they are computed only after it has been looked up.
        computeReadQuery();
        try {
            computeExtentQuery();
        } catch (ExpressionException e) {
            throw new PException(e);
        }
        computePrefetchedExtentQuery();
        (this.mapper.getPMappingStructuresManager()).
            addDependency(JORM_CLASS_NAME, "jorm.WfActivityMgr");
        // Marks the class as fully defined only after its columns and its dependency on
        // jorm.WfActivityMgr are declared.
        classDefined();
    }

    protected void classDefined() throws PException {
        mapper.getPMappingStructuresManager().classDefined(JORM_CLASS_NAME);
    }

    /**
     * Getter: get the PMapper instance implementing the pobject mapping.
     * @return a PMapper instance.
     */
    public PMapper getPMapper() {
        return mapper;
    }

    public PBinder getPBinder() {
        return binder;
    }

    /**
     * Getter: get the PNameCoder instance that generate PName instances.
     * @return a PNameCoder instance.
     */
    public PNameCoder getClassPNameCoder() {
        return classPNC;
    }

    /**
     * Used to get the PNameCoder of a java type class
     *  → Not concerned.
     */
    public PNameCoder getPNameCoder() throws UnsupportedOperationException  {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Getter: Retrieve the PNameCoder instance corresponding to the Reference or
     *         Collection field named javaTypeName.
     * @param javaTypeName a field name.
     * @return a PNameCoder instance.
     * @throws UnsupportedOperationException if the field is not a reference or
     *         a collection.
     */
    public PNameCoder getPNameCoder(String javaTypeName) throws UnsupportedOperationException  {
        if (jonasCMRWfActivityMgr_to_WfActivityModel_NAME.equals(javaTypeName)) {
            return jonasCMRWfActivityMgr_to_WfActivityModelPnc;
        } else {
            throw new UnsupportedOperationException("This class does'nt contain field reference "+javaTypeName);
        }
    }

    /*
     * Meta info
     */

    public String getClassName() {
        return JORM_CLASS_NAME;
    }

    /**
     * Used to get the PClassMapping of a java type class
     *  → Not concerned.
     */
    public PClassMapping getGenClassMapping()
        throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Getter: Retrieve the PClassMapping corresponding to the Reference or Collection field which java name is javaTypeName.
     * @param javaTypeName the field name.
     * @return a PClassMapping instance.
     * @throws UnsupportedOperationException if the field is not a parameterized reference or a collection.
     */
    public PClassMapping getGenClassMapping(String javaTypeName)
        throws UnsupportedOperationException
    {
        throw new UnsupportedOperationException("This class does not contain references to generic class");
    }

    /**
     * A prefix match, so any mapper name that begins with "rdb" is accepted.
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

    public String[][] getSuperClassNames() {
        return SUPER_TYPES;
    }

    public void setPBinder(PBinder pb) {
        binder = pb;
    }

    /** Set the binder PNameCoder instance. */
    public void setClassPNameCoder(PNameCoder classPNC)
        throws PException {
        this.classPNC = classPNC;
    }

    public PBinding createPBinding() throws PException {
            if (logger != null) {
                if (logger.isLoggable(BasicLevel.DEBUG)) {
                    logger.log(BasicLevel.DEBUG, "");
                }
            }
        PBinding b = new jorm.rdb.WfActivityModelBinding();
        b.init(this);
        return b;
    }

    public Iterator getPNameIterator(Object conx) throws PException {
        return getPNameIterator(conx, false, false, null);
    }

    /**
     * With all false only this class's rows are iterated; with all true the iterator also covers
     * every direct sub type.
     */
    public PNameIterator getPNameIterator(Object conx, boolean all,
            boolean prefetch, Object props) throws PException {
        PNameIterator pit = null;
        PreparedStatement ps = null;
        Connection c = RdbConnectionWrapper.narrow2SQL(conx);
        try {
            // The prefetch query returns all columns, so each row can fill the prefetch buffer;
            // the plain extent query returns only the key.
            ps = c.prepareStatement(prefetch?prefetchedExtentQuery:extentQuery);
            // 5 is the position of the trailing _key column in the prefetch query; the iterator
            // uses position 1 when not prefetching.
            pit = new WfActivityModelResultIterator(props, ps,ps.executeQuery(),binder,prefetch,logger, 5, this);
        } catch (java.sql.SQLException _e) {
            throw new PExceptionIO(_e, "SQL problem while computing the PName Iterator: class <WfActivityModel>.");
        } catch (MedorException _e) {
            throw new PExceptionIO(_e, "Medor problem while initializing the PName Iterator: class <WfActivityModel>.");
        }
        if (!all) {
            return pit;
        }
        PType pt = getPType();
        if (pt == null) {
            throw new PException("No PType defined for the PClassMapping of the class"+JORM_CLASS_NAME);
        }
        PType[] ptypes = pt.getDirectSubTypes();
        if ((ptypes==null) || (ptypes.length==0)) {
            return pit;
        }
        // The sub type mappings are cached and looked up again only when the number of direct sub
        // types changes.
        if (subPCMs==null||subPCMs.length!=ptypes.length) {
            PMapper m = getPMapper();
            PClassMapping tmp[] = new PClassMapping[ptypes.length];
            for (int i=0;i<ptypes.length;i++) {
                tmp[i] = m.lookup(ptypes[i].getJormName());
            }
            subPCMs = tmp;
        }
        // An empty result for this class still yields an iterator over the sub type mappings.
        return pit.hasNext()
            ? new MultiplePNameIterator(subPCMs, pit, conx, prefetch, props)
            : new MultiplePNameIterator(subPCMs, conx, prefetch, props);
    }

    public void configureRefFields(
        ReferenceConfigurator rconf)
        throws PException, UnsupportedOperationException
    {
        jonasCMRWfActivityMgr_to_WfActivityModelPnc = (PNamingContext)rconf.getPNameCoder("jorm.WfActivityModel", "jonasCMRWfActivityMgr_to_WfActivityModel", "jorm.WfActivityMgr");

    }

    public PType getPType() {
        // Requires the binder to be set, as with setPType.
        return binder.getPType();
    }
    public void setPType(PType pt) {
        binder.setPType(pt);
    }
    /** Logger interface */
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

    public RdbAdapter adapter;

    /*************
     * Queries *
     *************/
    public String readQuery = null;
    public String prefetchedExtentQuery = null;
    public String extentQuery = null;

    /**
     * The root is WfActivityModel, with WfActivityMgr as a child joined on _key =
     * WfActivityModel__key.
     */
    private JoinedTable getJoinedTable() {
        JoinedTable root;
        root = new JoinedTable("WfActivityModel");
        JoinedTable ct = null;
        ct = root.createChildren("WfActivityMgr");
        ct.addJoinColumn("_key","WfActivityModel__key");
        return root;
    }

    public void computeReadQuery() {
        // Column order fixes the result positions: _ancestor is 1, _idWfActivityMgr is 2, _key is
        // 3 and _model is 4. The single parameter is the key value.
        readQuery = adapter.getQuery("WfActivityModel._ancestor, WfActivityMgr._idWfActivityMgr, WfActivityModel._key, WfActivityModel._model", Collections.singletonList(getJoinedTable()), "WfActivityModel._key = ?", 0, Integer.MAX_VALUE);
    }

    public void computeExtentQuery() throws ExpressionException {
        extentQuery = adapter.getQuery("WfActivityModel._key", Collections.singletonList(getJoinedTable()), null, 0, Integer.MAX_VALUE);
    }

    public void computePrefetchedExtentQuery() {
        // The same four columns as readQuery, followed by _key again as column 5, which decode
        // reads as the PName.
        prefetchedExtentQuery =
             adapter.getQuery(
                        "WfActivityModel._ancestor, WfActivityMgr._idWfActivityMgr, WfActivityModel._key, WfActivityModel._model, WfActivityModel._key",
                         Collections.singletonList(getJoinedTable()),
                             null, 0, Integer.MAX_VALUE);
    }

    public PName decode(ResultSet rs, int index, Object params)
        throws IOException, SQLException, PException
    {
                // The PName is rebuilt from the string key at the given column.
                String id = adapter.getString(rs, index, null);
        return binder.decodeString(id);
    }
}
