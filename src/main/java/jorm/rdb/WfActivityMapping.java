/*
 * Maps the persistent class jorm.WfActivity onto the relational table WfActivity for the JORM RDB
 * mapper, and supplies the name coders, collection mappings, bindings and SQL used to load its
 * instances. Set-up runs in a fixed order: a binder, the four reference name coders and the two
 * collection mappings must be supplied, through configureRefFields or the setters, before init,
 * because init writes PTypes into all of them. init then configures the assignments and tasks
 * collection mappings over the WfAssignment and WfTask tables and registers every column with the
 * mapping structures manager. It also builds the read, extent and prefetched-extent SQL through
 * the RDB adapter, declares dependencies on four related classes and marks the class as defined.
 * Afterwards getPNameIterator runs an extent query to list instance names, optionally chaining
 * sub-class extents, and decode turns one result column into a PName through the binder.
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
 * Keeps all per-class mapping state in instance fields. The binder, metadata, mapper, name coders
 * and collection mappings come from setters, configureRefFields and init, while the adapter and
 * the three query strings are filled only by init. Methods that read that state, such as getPType,
 * getPNameIterator and decode, therefore only work once the matching setters and init have run.
 */
public class WfActivityMapping extends RdbFactory implements PClassMapping, PClassMappingCtrl, Loggable, PClassMappingDecoder {

    /**
     * Used as a prefix test in isConform. PROJECT_NAME is what getProjectName returns, and it
     * stays fixed because setProjectName ignores its argument.
     */
    protected static final String MAPPER_NAME = "rdb";
    protected static final String PROJECT_NAME = "jonas";

    /**
     * Field names of jorm.WfActivity. Within this class only _manager, assignments, container and
     * tasks are compared against, by the reference-based setters and getters; a reference name
     * matching none of those four is rejected with UnsupportedOperationException.
     */
    protected static final String _manager_NAME = "_manager";
    protected static final String assignments_NAME = "assignments";
    protected static final String container_NAME = "container";
    protected static final String creation_time_NAME = "creation_time";
    protected static final String description_NAME = "description";
    protected static final String duration_NAME = "duration";
    protected static final String end_deadline_NAME = "end_deadline";
    protected static final String end_deadline_checked_NAME = "end_deadline_checked";
    protected static final String end_time_NAME = "end_time";
    protected static final String finish_NAME = "finish";
    protected static final String how_closed_NAME = "how_closed";
    protected static final String idInstance_NAME = "idInstance";
    protected static final String idWfActivity_NAME = "idWfActivity";
    protected static final String key_NAME = "key";
    protected static final String last_state_time_NAME = "last_state_time";
    protected static final String max_time_NAME = "max_time";
    protected static final String max_time_checked_NAME = "max_time_checked";
    protected static final String min_time_NAME = "min_time";
    protected static final String name_NAME = "name";
    protected static final String priority_NAME = "priority";
    protected static final String start_deadline_NAME = "start_deadline";
    protected static final String start_deadline_checked_NAME = "start_deadline_checked";
    protected static final String start_time_NAME = "start_time";
    protected static final String state_NAME = "state";
    protected static final String tasks_NAME = "tasks";
    protected static final String while_open_NAME = "while_open";
    protected static final String why_not_running_NAME = "why_not_running";
    protected static final String workflow_state_NAME = "workflow_state";
    protected static final String _manager_idWfActivityMgr_NAME = "_manager_idWfActivityMgr";
    protected static final String container_idWfProcess_NAME = "container_idWfProcess";

    /**
     * No supertypes: this empty array is passed to createPType in init and handed back unchanged
     * by getSuperClassNames.
     */
    private static final String[][] SUPER_TYPES = new String[][]{};

    /**
     * Key under which init declares the class, registers its columns and dependencies and calls
     * classDefined; getClassName returns it and configureRefFields passes it as the owning class
     * name.
     */
    protected static final String JORM_CLASS_NAME = "jorm.WfActivity";

    /**
     * getPType, setPType and decode all delegate to this binder, so setPBinder must run before
     * init, whose first real step is setPType; a null binder makes that step throw
     * NullPointerException.
     */
    private PBinder binder;
    private PNameCoder classPNC;
    private org.objectweb.jorm.metainfo.api.Class moc;
    private PMapper mapper;

    /**
     * Name coders for the four reference fields, filled by configureRefFields or
     * setPNameCoder(String, PNameCoder). init sets a PType on each one. A missing container or
     * _manager coder makes init throw NullPointerException before its try block, while a missing
     * assignments or tasks coder fails inside the try and comes out wrapped in a PException.
     */
    public PNameCoder _managerPnc;
    public PNameCoder assignmentsPnc;
    /**
     * Mapping of the assignments collection. init configures its identifier, element, table and
     * type settings and then initializes it, and setLogger forwards the logger to it.
     */
    PClassMapping assignmentsGCM;
    public PNameCoder containerPnc;
    public PNameCoder tasksPnc;
    /**
     * Mapping of the tasks collection, configured, initialized and given the logger in the same
     * way as assignmentsGCM.
     */
    PClassMapping tasksGCM;

    /**
     * Cache of the mappings for the direct subtypes, filled lazily by the recursive
     * getPNameIterator and kept across calls.
     */
    private PClassMapping[] subPCMs = null;

    public PNameCoder get_managerPNameCoder() {
        return _managerPnc;
    }

    public PNameCoder getAssignmentsPNameCoder() {
        return assignmentsPnc;
    }

    public PNameCoder getContainerPNameCoder() {
        return containerPnc;
    }

    public PNameCoder getTasksPNameCoder() {
        return tasksPnc;
    }

    /**
     * Always throws, because this mapping has no single coder of its own; coders are set per
     * reference through the two-argument overload.
     */
    public void setPNameCoder(PNameCoder pnc) throws PException, UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Dispatches on the reference name. Each coder is cast to PNamingContext, so one that does not
     * implement it throws ClassCastException. A null or unknown name reaches the final branch,
     * because equals is called on the constants and not on the argument.
     */
    public void setPNameCoder(String reference, PNameCoder pnc)
            throws PException, UnsupportedOperationException {
        if (_manager_NAME.equals(reference))
            _managerPnc = (PNamingContext) pnc;
        else if (assignments_NAME.equals(reference))
            assignmentsPnc = (PNamingContext) pnc;
        else if (container_NAME.equals(reference))
            containerPnc = (PNamingContext) pnc;
        else if (tasks_NAME.equals(reference))
            tasksPnc = (PNamingContext) pnc;
        else
            throw new UnsupportedOperationException("This class does'nt contain field reference: " + reference);
    }

    /**
     * Always throws; the two collection mappings are set by reference name through the overload
     * below.
     */
    public void setGenClassMapping(PClassMapping gcm)
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Only assignments and tasks take a generic class mapping. _manager and container are single
     * references, so those names fall through to the exception like any unknown name.
     */
    public void setGenClassMapping(String refName, PClassMapping gcm)
            throws UnsupportedOperationException {

        if (assignments_NAME.equals(refName)) {
            assignmentsGCM = gcm; return;
        }
        if (tasks_NAME.equals(refName)) {
            tasksGCM = gcm; return;
        }
        throw new UnsupportedOperationException("This class does not contain a " + refName + " field referencing a generic class");
    }

    /**
     * Does nothing, so getProjectName keeps returning PROJECT_NAME.
     */
    public void setProjectName (String name) {}

    /**
     * Requires the binder, the mapper passed here (which must be a PMapperRdb), all four coders
     * and both collection mappings to be set beforehand. The steps run in order: PTypes,
     * collection set-up, column registration, queries, dependencies and classDefined. The queries
     * need the adapter fetched in the try block, and classDefined comes only after everything else
     * has been declared.
     */
    public void init(PMappingCallback mapper, MetaObject moc)
            throws PException {

        // Guarded, so a null logger is fine; the message logged is empty.
        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG,"");
        }

        // moc must be a metainfo Class, otherwise the cast throws ClassCastException before any
        // PType is created.
        this.mapper = mapper;
        this.moc = (org.objectweb.jorm.metainfo.api.Class) moc;

        // Report strong identity constraints on this PClassMapping in the PType space
        // :

        this.setPType(this.mapper.getPTypeSpace().createPType(JORM_CLASS_NAME, SUPER_TYPES));

        // Report its strong components PTypes (containers,  side-associated, ...)
        // :

        String[][] _procSTypes = new String[][]{};
        // The container reference points to jorm.WfProcess; its PType is created without
        // supertypes and attached to the container coder.
        PType _procPType = this.mapper.getPTypeSpace().createPType("jorm.WfProcess", _procSTypes);
        this.containerPnc.setPType(_procPType);

        // Likewise the _manager reference gets the jorm.WfActivityMgr PType.
        String[][] _mgrSTypes = new String[][]{};
        PType _mgrPType = this.mapper.getPTypeSpace().createPType("jorm.WfActivityMgr", _mgrSTypes);
        this._managerPnc.setPType(_mgrPType);

        // Now configure ref fields:
        // :

        try {
            // The cast requires the mapper to be a PMapperRdb. The adapter is stored in a field
            // because every getSqlType call below, the three query builders and decode all use it.
            adapter = ((PMapperRdb) this.mapper).getRdbAdapter();

            // This throw happens inside the try, so the catch below rewraps it and it reaches the
            // caller as a "Mapping initialization error" PException.
            if (adapter == null)
                throw new PException("No rdb adapter found on the mapper: " + this.mapper);

            // Identifier of the assignments collection: one field holding the owning activity's
            // key, in column WfActivity__idWfActivity. Its SQL type is requested with the second
            // getSqlType argument true, the same way as for the owner's primary key _idWfActivity.
            FieldDesc[] assignmentsIdDescs = null;
            assignmentsIdDescs = new FieldDesc[1];
            assignmentsIdDescs[0] = new RdbFieldDesc("jorm.WfActivity_idWfActivity", "null", PTypeSpace.STRING, "WfActivity__idWfActivity",
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));

            ((GenClassProp) assignmentsGCM).setIdentifierDesc(assignmentsIdDescs);

            // An empty index description gives the assignments collection no index field.
            FieldDesc[] assignmentsIndexDescs = new FieldDesc[0];
            ((GenClassProp) assignmentsGCM).setIndexDesc(assignmentsIndexDescs);

            // Two element descriptions filled out of order. Slot 1 is the element key stored in
            // column _idwfassignment, and slot 0 is a REFTOP entry with null names and a null SQL
            // type.
            FieldDesc[] assignmentsElemDescs = new FieldDesc[2];
            assignmentsElemDescs[1] = new RdbFieldDesc("jorm.WfAssignment_idWfAssignment", "null", PTypeSpace.STRING, "_idwfassignment",
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));
            assignmentsElemDescs[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
            ((GenClassProp) assignmentsGCM).setElemDesc(assignmentsElemDescs);

            ((RdbGenClassProp) assignmentsGCM).setTableName("WfAssignment");
            ((RdbGenClassProp) assignmentsGCM).setColocated(true);
            ((RdbGenClassProp) assignmentsGCM).setColocatedMaster(false);
            ((RdbGenClassProp) assignmentsGCM).setReadOnly(true);
            ((RdbGenClassProp) assignmentsGCM).setTypeConverter(adapter);
            // The PType is built as a java.util.Collection of jorm.WfAssignment. The same instance
            // goes to both the collection mapping and the assignments coder, so they share one
            // type.
            String[] _generalPTypesasml = new String[]{"java.util.Collection"};
            String[][] _specialPTypesasm = new String[][]{};
            PType _assignmentsPType = this.mapper.getPTypeSpace()
                    .createPType(_generalPTypesasml, "jorm.WfAssignment", _specialPTypesasm);
            ((GenClassProp) assignmentsGCM).setPType(_assignmentsPType);
            assignmentsPnc.setPType(_assignmentsPType);
            // Initialized only after all the setters above, and with null metadata.
            assignmentsGCM.init(mapper, null);

            // The tasks collection repeats the assignments set-up with the same owner key column,
            // over table WfTask with element key column _idWfTask.
            FieldDesc[] tasksIdDescs = null;
            tasksIdDescs = new FieldDesc[1];
            tasksIdDescs[0] = new RdbFieldDesc("jorm.WfActivity_idWfActivity", "null", PTypeSpace.STRING, "WfActivity__idWfActivity",
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));

            ((GenClassProp) tasksGCM).setIdentifierDesc(tasksIdDescs);

            // As for assignments, tasks elements get no index field.
            FieldDesc[] tasksIndexDescs = new FieldDesc[0];
            ((GenClassProp) tasksGCM).setIndexDesc(tasksIndexDescs);

            // Same layout as for assignments: slot 1 is the element key column _idWfTask and slot
            // 0 the REFTOP entry.
            FieldDesc[] tasksElemDescs = new FieldDesc[2];
            tasksElemDescs[1] = new RdbFieldDesc("jorm.WfTask_idWfTask", "null", PTypeSpace.STRING, "_idWfTask",
                    adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1));
            tasksElemDescs[0] = new RdbFieldDesc(null, null, PTypeSpace.REFTOP, null, null);
            ((GenClassProp) tasksGCM).setElemDesc(tasksElemDescs);

            ((RdbGenClassProp) tasksGCM).setTableName("WfTask");
            ((RdbGenClassProp) tasksGCM).setColocated(true);
            ((RdbGenClassProp) tasksGCM).setColocatedMaster(false);
            ((RdbGenClassProp) tasksGCM).setReadOnly(true);
            ((RdbGenClassProp) tasksGCM).setTypeConverter(adapter);
            // Collection-of-jorm.WfTask PType, shared by tasksGCM and tasksPnc.
            String[] _generalPTypestkl = new String[]{"java.util.Collection"};
            String[][] _specialPTypestkm = new String[][]{};
            PType _tasksPType = this.mapper.getPTypeSpace()
                    .createPType(_generalPTypestkl, "jorm.WfTask", _specialPTypestkm);
            ((GenClassProp) tasksGCM).setPType(_tasksPType);
            tasksPnc.setPType(_tasksPType);
            // Initialized last among the tasks steps, once its descriptions, table and PType are
            // all in place.
            tasksGCM.init(mapper, null);

            // declareClass comes before any column is added for this class. The calls that follow
            // register 26 WfActivity columns, the same 26 that computeReadQuery selects, each with
            // last flag true, then two columns each for WfAssignment and WfTask with last flag
            // false. Only _idWfActivity is registered as primary key and unique, and it is the
            // only one of these whose SQL type is requested with the second getSqlType argument
            // true. Field kinds map as STRING, SHORT, INT, LONG and BOOLEAN.
            this.mapper.getPMappingStructuresManager().declareClass(JORM_CLASS_NAME);

            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "WfProcess__idWfProcess", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_priority", // column descriptor name
                            adapter.getSqlType(PTypeSpace.SHORT.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_end_deadline_checked", // column descriptor name
                            adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_start_deadline", // column descriptor name
                            adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_duration", // column descriptor name
                            adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_max_time", // column descriptor name
                            adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_idInstance", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_idWfActivity", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), true, -1, -1), // column SQL type code
                            true, // is primary key column
                            true, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_finish", // column descriptor name
                            adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_end_deadline", // column descriptor name
                            adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_name", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_workflow_state", // column descriptor name
                            adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_description", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_why_not_running", // column descriptor name
                            adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_min_time", // column descriptor name
                            adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_end_time", // column descriptor name
                            adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_key", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_while_open", // column descriptor name
                            adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_start_time", // column descriptor name
                            adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_last_state_time", // column descriptor name
                            adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_state", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_how_closed", // column descriptor name
                            adapter.getSqlType(PTypeSpace.INT.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_creation_time", // column descriptor name
                            adapter.getSqlType(PTypeSpace.LONG.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "WfActivityMgr__idWfActivityMgr", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_max_time_checked", // column descriptor name
                            adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfActivity", // table name
                            "_start_deadline_checked", // column descriptor name
                            adapter.getSqlType(PTypeSpace.BOOLEAN.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            true);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfAssignment", // table name
                            "WfActivity__idWfActivity", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            false);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfAssignment", // table name
                            "_idwfassignment", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            false);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfTask", // table name
                            "WfActivity__idWfActivity", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            false);
            ((RdbPMappingStructuresManager) this.mapper.getPMappingStructuresManager())
                    .addTableColumn(JORM_CLASS_NAME, // class-mapping name
                            "WfTask", // table name
                            "_idWfTask", // column descriptor name
                            adapter.getSqlType(PTypeSpace.STRING.getTypeCode(), false, -1, -1), // column SQL type code
                            false, // is primary key column
                            false, // unique
                            false);
        } catch (Exception rae) {
            // An RdbAdapterException, and any other failure here, such as a null generic mapping,
            // a failed cast or a missing adapter, stops init before the queries below.
            if (rae instanceof RdbAdapterException)
                throw new PException(rae, "Column type computing error: ");
            // Reached for every failure that is not an RdbAdapterException; the original exception
            // is kept as the cause.
            throw new PException(rae, "Mapping initialization error: ");
        }

        // Runs after the try so that the adapter field is known to be set. The three builders each
        // overwrite their own query field.
        computeReadQuery();
        try {
            // Only the extent query builder declares ExpressionException, so only it needs this
            // wrapping into a PException.
            computeExtentQuery();
        } catch (ExpressionException ee) {
            throw new PException(ee);
        }
        computePrefetchedExtentQuery();

        // Declares dependencies on the two collection element classes and the two single-reference
        // targets, matching the four reference fields.
        this.mapper.getPMappingStructuresManager().addDependency(JORM_CLASS_NAME, "jorm.WfAssignment");
        this.mapper.getPMappingStructuresManager().addDependency(JORM_CLASS_NAME, "jorm.WfTask");
        this.mapper.getPMappingStructuresManager().addDependency(JORM_CLASS_NAME, "jorm.WfProcess");
        this.mapper.getPMappingStructuresManager().addDependency(JORM_CLASS_NAME, "jorm.WfActivityMgr");

        // Called last, after every column, query and dependency is in place.
        classDefined();
    }

    /**
     * Kept separate and protected so init's final notification to the structures manager can be
     * overridden.
     */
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
     * Always throws; coders are only available per reference name.
     */
    public PNameCoder getPNameCoder()
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Returns null for a known reference that has not been configured yet. A null or unknown name
     * throws UnsupportedOperationException.
     */
    public PNameCoder getPNameCoder(String reference)
            throws UnsupportedOperationException {
        if (_manager_NAME.equals(reference))
            return _managerPnc;
        else if (assignments_NAME.equals(reference))
            return assignmentsPnc;
        else if (container_NAME.equals(reference))
            return containerPnc;
        else if (tasks_NAME.equals(reference))
            return tasksPnc;
        throw new UnsupportedOperationException("This class does'nt contain field reference "
                + reference);
    }

    public String getClassName() {
        return JORM_CLASS_NAME;
    }

    public PClassMapping getGenClassMapping()
            throws UnsupportedOperationException {
        throw new UnsupportedOperationException("This class is not a gen class");
    }

    /**
     * Returns null if the mapping was never set. Every other name, including _manager and
     * container, throws.
     */
    public PClassMapping getGenClassMapping(String refName)
            throws UnsupportedOperationException {
        if (assignments_NAME.equals(refName))
            return assignmentsGCM;
        if (tasks_NAME.equals(refName))
            return tasksGCM;
        throw new UnsupportedOperationException("This class does not contain a " + refName + " field which would reference a generic class");
    }

    public boolean isConform(String mapperName) {
        // Any mapper name that starts with "rdb" is accepted, so a value such as "rdbx" also
        // conforms. This throws a NullPointerException on a null mapper name.
        if (mapperName.startsWith(MAPPER_NAME))
            return true;
        else
            return false;
    }

    /**
     * Always PROJECT_NAME, since setProjectName stores nothing.
     */
    public String getProjectName() {
        return PROJECT_NAME;
    }

    public MetaObject getMetaInfo() {
        return moc;
    }

    public String[][] getSuperClassNames() {
        return SUPER_TYPES;
    }

    /**
     * Must run before init and before any getPType, setPType or decode call, all of which go
     * through this binder.
     */
    public void setPBinder(PBinder binder) {
        this.binder = binder;
    }

    /**
     * Stored only and returned by getClassPNameCoder; nothing else in this class uses it.
     */
    public void setClassPNameCoder(PNameCoder classPNC)
            throws PException {
        this.classPNC = classPNC;
    }

    /**
     * Each call creates a new WfActivityBinding and ties it to this mapping through init(this).
     */
    public PBinding createPBinding() throws PException {

        if (logger!=null && logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG,"");
        }

        PBinding pb = new WfActivityBinding();
        pb.init(this);
        return pb;
    }

    /**
     * Shorthand for a non-recursive, non-prefetching iteration with a null context.
     */
    public Iterator getPNameIterator(Object connection)
            throws PException {
        return getPNameIterator(connection, false, false, null);
    }

    /**
     * Runs the extent query on the given connection and wraps the result set in a
     * WfActivityResultIterator. Without recursion it returns that iterator alone; with recursion
     * it combines it with the extents of every direct sub-type mapping. SQL and Medor failures are
     * rethrown as PExceptionIO.
     */
    public PNameIterator getPNameIterator(Object connection, boolean recurse, boolean prefetch, Object ctx)
            throws PException {
        PNameIterator ret = null;
        PreparedStatement ps;

        // Turns the opaque connection argument into a JDBC Connection through the wrapper.
        Connection conn = RdbConnectionWrapper.narrow2SQL(connection);

        try {
            // Neither query has a WHERE clause, so both read every row of WfActivity. The
            // prefetched one returns all columns plus a trailing key, while the plain one returns
            // only _idWfActivity.
            ps = conn.prepareStatement(prefetch ? prefetchedExtentQuery : extentQuery);
            // 27 is the number of columns in the prefetched select list, the 26 attribute columns
            // followed by _idWfActivity again. The same value is passed even when the plain
            // single-column query runs.
            ret = new WfActivityResultIterator(ctx, ps, ps.executeQuery(), binder, prefetch, logger, 27, this);
        } catch (SQLException se) {
            throw new PExceptionIO(se, "SQL problem while computing the PName Iterator: class <WfActivity>.");
        } catch (MedorException me) {
            throw new PExceptionIO(me, "Medor problem while initializing the PName Iterator: class <WfActivity>.");
        }
        // With recurse false, sub-classes are ignored and only this table's extent is returned.
        if (!recurse)
            return ret;

        // The PType is read from the binder. A null one is an error here, because subtypes cannot
        // be found without it.
        PType pType = getPType();
        if (pType == null)
            throw new PException("No PType defined for the PClassMapping of the class" + JORM_CLASS_NAME);

        PType[] subPTypes = pType.getDirectSubTypes();

        // With no subtypes there is nothing to chain, so the plain iterator is returned as it is.
        if (subPTypes == null || subPTypes.length == 0)
            return ret;

        // The cache is rebuilt only when it is empty or its size differs from the current number
        // of direct subtypes. With an unchanged count, the earlier lookups are reused.
        if (subPCMs == null || subPCMs.length != subPTypes.length) {
            // Get the PCMs from the mapper:
            // :
            PMapper mapper = getPMapper();
            subPCMs = new PClassMapping[subPTypes.length];
            for (int i = 0; i < subPTypes.length; i++) {
                // Each subtype's mapping is looked up in the mapper by its JORM name, in the same
                // order as getDirectSubTypes returns them.
                subPCMs[i] = mapper.lookup(subPTypes[i].getJormName());
            }
        }

        // If this extent has at least one name, the combined iterator is given ret followed by the
        // sub-extents; otherwise it is built from the sub-type mappings only.
        return (ret.hasNext())
                // in case there are indeed some PNames in this extent we return a joined iterator
                // which will append the iterators on the sub extents:
                ? new MultiplePNameIterator(subPCMs, ret, connection, prefetch, ctx)
                : new MultiplePNameIterator(subPCMs, connection, prefetch, ctx);
    }

    /**
     * Obtains all four coders and both collection mappings from the configurator and overwrites
     * any set earlier. Single references are requested by target class name, and collections by
     * the java.util.Collection type array, with the element class added when fetching the generic
     * mapping. Each coder is cast to PNamingContext, so a coder of another kind throws
     * ClassCastException.
     */
    public void configureRefFields(PClassMapping.ReferenceConfigurator configurator)
            throws PException, UnsupportedOperationException {
        PType refPType = null;

        _managerPnc = (PNamingContext) configurator.getPNameCoder(JORM_CLASS_NAME, "_manager",
                "jorm.WfActivityMgr");

        assignmentsPnc = (PNamingContext) configurator.getPNameCoder(JORM_CLASS_NAME, "assignments",
                new String[]{"java.util.Collection"});
        assignmentsGCM = configurator.getGenClassMapping(JORM_CLASS_NAME, "assignments",
                new String[]{"java.util.Collection"}, "jorm.WfAssignment");
        PClassMapping assignmentsMapping = assignmentsGCM;

        containerPnc = (PNamingContext) configurator.getPNameCoder(JORM_CLASS_NAME, "container", "jorm.WfProcess");

        tasksPnc = (PNamingContext) configurator.getPNameCoder(JORM_CLASS_NAME, "tasks",
                new String[]{"java.util.Collection"});
        tasksGCM = configurator.getGenClassMapping(JORM_CLASS_NAME, "tasks",
                new String[]{"java.util.Collection"}, "jorm.WfTask");
        PClassMapping tasksMapping = tasksGCM;

    }

    /**
     * Delegates to the binder, so it throws NullPointerException until setPBinder has run.
     */
    public PType getPType() {
        return binder.getPType();
    }

    /**
     * Stores the type on the binder, not in this class; init uses this for the jorm.WfActivity
     * PType.
     */
    public void setPType(PType pType) {
        binder.setPType(pType);
    }

    /**
     * Forwards the logger to both collection mappings, so both must already be set, through
     * configureRefFields or setGenClassMapping. A null one throws NullPointerException, and each
     * must implement Loggable.
     */
    public void setLogger(Logger l) {
        this.logger = l;
        ((Loggable) assignmentsGCM).setLogger(l);
        ((Loggable) tasksGCM).setLogger(l);
    }

    /**
     * Stored only; nothing in this class creates loggers from it.
     */
    public void setLoggerFactory(LoggerFactory lf) {
        this.loggerFactory = lf;
    }

    public Logger getLogger() {
        return logger;
    }

    public LoggerFactory getLoggerFactory() {
        return loggerFactory;
    }

    /**
     * Public and possibly null; init and createPBinding check it before logging.
     */
    public Logger logger;
    public LoggerFactory loggerFactory;


    /**
     * Set by init and needed by the query builders and decode; it stays null until init gets past
     * its adapter lookup.
     */
    public RdbAdapter adapter;
    /**
     * All three query strings stay null until init has computed them, and getPNameIterator
     * prepares one of the two extent queries.
     */
    public String readQuery = null;
    public String prefetchedExtentQuery = null;
    public String extentQuery = null;

    /**
     * Builds a new single-table description on each call, with no joins, so every query reads
     * WfActivity alone.
     */
    private JoinedTable getJoinedTable() {
        JoinedTable jt = null;
        jt = new JoinedTable("WfActivity");
        return jt;
    }
    
    /**
     * Selects the 26 mapped columns, sorted by name, for the one row whose _idWfActivity matches
     * the single parameter. The order of this list fixes each column's position in the result row.
     */
    public void computeReadQuery() {

        readQuery = adapter

                .getQuery("WfActivity.WfActivityMgr__idWfActivityMgr, WfActivity.WfProcess__idWfProcess, WfActivity._creation_time, WfActivity._description, WfActivity._duration, WfActivity._end_deadline, WfActivity._end_deadline_checked, WfActivity._end_time, WfActivity._finish, WfActivity._how_closed, WfActivity._idInstance, WfActivity._idWfActivity, WfActivity._key, WfActivity._last_state_time, WfActivity._max_time, WfActivity._max_time_checked, WfActivity._min_time, WfActivity._name, WfActivity._priority, WfActivity._start_deadline, WfActivity._start_deadline_checked, WfActivity._start_time, WfActivity._state, WfActivity._while_open, WfActivity._why_not_running, WfActivity._workflow_state",

                        Collections.singletonList(getJoinedTable()),

                        "WfActivity._idWfActivity = ?",

                        0, Integer.MAX_VALUE);
    }

    /**
     * Selects only the key column with a null condition, so every row of WfActivity is listed.
     */
    public void computeExtentQuery() throws ExpressionException {

        extentQuery = adapter

                .getQuery("WfActivity._idWfActivity",

                        Collections.singletonList(getJoinedTable()),

                        null,

                        0, Integer.MAX_VALUE);
    }

    /**
     * Uses the same 26 columns as the read query plus _idWfActivity once more at the end. The key
     * therefore appears at position 12 and again at position 27.
     */
    public void computePrefetchedExtentQuery() {

        prefetchedExtentQuery = adapter

                .getQuery("WfActivity.WfActivityMgr__idWfActivityMgr, WfActivity.WfProcess__idWfProcess, WfActivity._creation_time, WfActivity._description, WfActivity._duration, WfActivity._end_deadline, WfActivity._end_deadline_checked, WfActivity._end_time, WfActivity._finish, WfActivity._how_closed, WfActivity._idInstance, WfActivity._idWfActivity, WfActivity._key, WfActivity._last_state_time, WfActivity._max_time, WfActivity._max_time_checked, WfActivity._min_time, WfActivity._name, WfActivity._priority, WfActivity._start_deadline, WfActivity._start_deadline_checked, WfActivity._start_time, WfActivity._state, WfActivity._while_open, WfActivity._why_not_running, WfActivity._workflow_state, WfActivity._idWfActivity",

                        Collections.singletonList(getJoinedTable()),

                        null,

                        0, Integer.MAX_VALUE);
    }

    // DECODER SECTION

    public PName decode(ResultSet rs, int index, Object decoderContext) throws IOException, SQLException, PException {
        // Reads the string at the given column index through the adapter, with a null third
        // argument, and has the binder turn it into a PName. The index must point to a key column
        // such as position 1 of the extent query.
        return binder.decodeString(adapter.getString(rs, index, null));
    }
}
