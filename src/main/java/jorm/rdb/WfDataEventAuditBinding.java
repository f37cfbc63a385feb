/*
 * Moves one WfDataEventAudit record between a row of the WfDataEventAudit table and a JORM
 * accessor, which can be the typed WfDataEventAuditAccessor or a generic PAccessorGen that works
 * by field name. init takes the RDB adapter from the mapping's mapper. read loads the row keyed by
 * pname's encoded string, from SQL or from a prefetched tuple. write chooses delete, insert or
 * update from the status byte, and the private helpers bind the ten columns and hand back the SQL
 * text when the row count is not one. Each read, write and exist first asks PStateGraph for the
 * next status and refuses the call when the answer is 5. Export, unexport, bind and unbind are
 * passed on to the mapping's binder with this object.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfDataEventAuditAccessor;

import org.objectweb.jonas_ejb.container.JEntitySwitchCS;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PAccessorGen;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PExceptionNoDSI;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PStateGraph;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapterException;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Extends JEntitySwitchCS and implements PBindingCtrl. Each instance stands for one name at a
 * time, held in pname, and records its position in the life cycle in the status byte, which every
 * operation checks and updates.
 */
public class WfDataEventAuditBinding extends JEntitySwitchCS
    implements PBindingCtrl {

    // Attributes
    protected transient byte status;
    /**
     * Supplies the read query, logger, mapper and binder that every operation uses. It is set by
     * the one-argument constructor or by init.
     */
    public transient WfDataEventAuditMapping pClassMapping;
    /**
     * Name of the record this binding stands for. Its encodeString() value is the key that read
     * and exist match against _idWfDataEventAudit.
     */
    protected transient PName pname;
    /**
     * Performs every typed parameter bind and column get. It is assigned only in init, so with
     * either constructor it stays null until init runs.
     */
    transient RdbAdapter adapter;

    // Constructors
    public WfDataEventAuditBinding() {}

    /**
     * Casts the given mapping, so a mapping of any other class fails here with ClassCastException.
     * status, pname and adapter keep their default values until init is called.
     */
    public WfDataEventAuditBinding(PClassMapping pClassMapping){
        this.pClassMapping = (WfDataEventAuditMapping) pClassMapping;
    }

    // Methods
    public void init(PClassMapping pcm)
        throws PException {

        // The cast comes before any null check, so a null pcm is simply stored as null.
        this.pClassMapping = (WfDataEventAuditMapping) pcm;
        // Sets the status byte to 4 and clears any previous name, so a reused binding starts with
        // no name.
        status = 4;
        pname = null;
        if (pcm != null) {
            // The mapper must be a PMapperRdb. Any other mapper type fails this cast with
            // ClassCastException instead of the PException below.
            PMapperRdb pMapper =
                (PMapperRdb) pcm.getPMapper();
            if (pMapper != null) {
                adapter = pMapper.getRdbAdapter();
            }
        }
        // adapter is not cleared before the lookup, so when pcm or its mapper is null, an adapter
        // kept from an earlier init passes this check. If no adapter was ever set, init fails
        // here.
        if (adapter == null) {
            throw new PException("No mapper found throught the PClassMapping: " + pcm);
        }
    }

    /**
     * Stores the accessor's values according to status: 2 deletes the row, 3 inserts it and 1
     * updates it. Any other allowed status runs no SQL but still moves to the new status. SQL,
     * stream and adapter failures are wrapped in PExceptionIO, and status changes only when no
     * exception escapes.
     */
    public void write(Object dataSourceInfo, PAccessor accessor)
        throws PException {

        WfDataEventAuditAccessor acc = null;
        PAccessorGen accgen = null;
        
        // After this block exactly one of acc and accgen is non-null, and the helpers rely on that
        // to choose between typed getters and named-field getters. The typed check comes first, so
        // an accessor that implements both types is treated as typed.
        if (accessor == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        if (accessor instanceof WfDataEventAuditAccessor) {
            acc = (WfDataEventAuditAccessor) accessor;
        } else if (accessor instanceof PAccessorGen) {
            accgen = (PAccessorGen) accessor;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
        }

        // Check the state graph
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 7);
        // PStateGraph gives the successor of status under action code 7, and a result of 5 means
        // the move is refused. The check runs before the connection is touched, so a refused write
        // changes neither the database nor status.
        if (newStatus == 5) {
            throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + status);
        }
        // The data source info is narrowed to a JDBC Connection. The helpers prepare and close
        // their own statements on it but never close the connection.
        Connection connection = RdbConnectionWrapper.narrow2SQL(dataSourceInfo);
        try{
            // Deletes this entry
            if (status == 2) {
                if (pClassMapping != null 
                    && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
                }
                // A non-null return is the SQL text whose row count was not exactly one, for
                // example a DELETE that matched no row because the key was already gone. It
                // becomes a PExceptionIO, so status keeps its old value.
                String sqlExp = deleteWfDataEventAuditTable(connection, dataSourceInfo, accgen, acc);
                if (sqlExp != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [WfDataEventAudit]: problematic SQL query -> {" + sqlExp + "}");
                }
            // Inserts this entry
            } else if (status == 3) {
                if (pClassMapping != null 
                    && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
                }
                // An INSERT that reports a count other than one returns its text and stops the
                // write in the same way.
                String sqlExp = insertWfDataEventAuditTable(connection, dataSourceInfo, accgen, acc);
                if (sqlExp != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [WfDataEventAudit]: problematic SQL query -> {" + sqlExp + "}");
                }
            // Update this entry
            } else if (status == 1) {
                if (pClassMapping != null 
                    && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
                }
                // An UPDATE that matches no row, for example when the key is not in the table,
                // returns its statement and fails the write, so the values are not lost without
                // notice.
                String sqlExp = updateWfDataEventAuditTable(connection, dataSourceInfo, accgen, acc);
                if (sqlExp != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [WfDataEventAudit]: problematic SQL query -> {" + sqlExp + "}");
                }
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e, "SQL problem while writing the DSI.");
        } catch (IOException e) {
            throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
        } catch (RdbAdapterException e) {
            throw new PExceptionIO(e, "SQL problem while writing the DSI.");
        }
        // Reached only after the chosen statement changed exactly one row, or when status matched
        // none of the three branches.
        status = newStatus;
    }

    /**
     * Loads the row whose key equals pname's encoded string into the accessor and throws
     * PExceptionNoDSI when the query returns no row. Only the first row is used. status advances
     * only after the accessor is filled and the result set and statement are closed.
     */
    public void read(Object dataSourceInfo, PAccessor accessor)
        throws PException {

        if(this.pClassMapping != null 
            && this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG)){
            this.pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
        }

        WfDataEventAuditAccessor acc = null;
        PAccessorGen accgen = null;
        
        if (accessor == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        // The typed accessor takes precedence here as well, matching the choice made in write.
        if (accessor instanceof WfDataEventAuditAccessor) {
            acc = (WfDataEventAuditAccessor) accessor;
        } else if (accessor instanceof PAccessorGen) {
            accgen = (PAccessorGen) accessor;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
        }

        // Check the state graph
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
        // The same state-graph check as in write, with action code 6. A refused read throws before
        // any statement is prepared.
        if (newStatus == 5) {
            throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
        }

        Connection connection = RdbConnectionWrapper.narrow2SQL(dataSourceInfo);
        PreparedStatement readEntry = null;
        ResultSet rs = null;
        // Holds the first failure so that the finally block can close the result set and statement
        // before rethrowing it. A close error replaces it only when nothing failed earlier.
        PException readException = null;
        try {

            // The query text comes from the mapping. It must take the encoded name as its only
            // parameter and return ten columns in the order parsed below: activity_key,
            // activity_name, event_type, idSource, idWfDataEventAudit, process_key,
            // process_mgr_name, process_mgr_version, process_name, time.
            readEntry = connection.prepareStatement(this.pClassMapping.readQuery);
            // pname must already be set at this point, because its encodeString() value is what
            // the key column holds.
            this.adapter.setString(readEntry, 1, pname.encodeString());
            rs = readEntry.executeQuery();
            // This PExceptionNoDSI is caught by the PException handler below and rethrown from
            // finally after cleanup, so the caller still receives it unwrapped.
            if (rs.next() == false) {
                throw new PExceptionNoDSI("No entry matching with the following identifier: " + pname);
            }
            
            // Parse the resultset
            if (acc != null) {
                // Columns 1 to 9 are read as strings and column 10 as the long time. The third
                // argument to the adapter getters is null for the strings and -1L for time.
                acc.paSetActivity_key(this.adapter.getString(rs,1,null));
                acc.paSetActivity_name(this.adapter.getString(rs,2,null));
                acc.paSetEvent_type(this.adapter.getString(rs,3,null));
                acc.paSetIdSource(this.adapter.getString(rs,4,null));
                acc.paSetIdWfDataEventAudit(this.adapter.getString(rs,5,null));
                acc.paSetProcess_key(this.adapter.getString(rs,6,null));
                acc.paSetProcess_mgr_name(this.adapter.getString(rs,7,null));
                acc.paSetProcess_mgr_version(this.adapter.getString(rs,8,null));
                acc.paSetProcess_name(this.adapter.getString(rs,9,null));
                acc.paSetTime(this.adapter.getLong(rs,10,-1L));
            } else if (accgen != null) {
                // The generic accessor gets the same columns by field name. These names must match
                // the ones the update and insert helpers read back, or a value written would not
                // be the value read.
                accgen.paSetStringField("activity_key",this.adapter.getString(rs,1,null));
                accgen.paSetStringField("activity_name",this.adapter.getString(rs,2,null));
                accgen.paSetStringField("event_type",this.adapter.getString(rs,3,null));
                accgen.paSetStringField("idSource",this.adapter.getString(rs,4,null));
                accgen.paSetStringField("idWfDataEventAudit",this.adapter.getString(rs,5,null));
                accgen.paSetStringField("process_key",this.adapter.getString(rs,6,null));
                accgen.paSetStringField("process_mgr_name",this.adapter.getString(rs,7,null));
                accgen.paSetStringField("process_mgr_version",this.adapter.getString(rs,8,null));
                accgen.paSetStringField("process_name",this.adapter.getString(rs,9,null));
                accgen.paSetLongField("time",this.adapter.getLong(rs,10,-1L));
            }
        } catch (PException pe) {
            readException = pe;
        } catch (Exception e) {
            // Any other exception, including runtime exceptions from the adapter or accessor, is
            // wrapped in PExceptionIO so that callers see only PException.
            readException = new PExceptionIO(e, "Problem while reading the DSI.");
        } finally{
            try {
                if (rs != null) {
                    // The result set is closed before the statement that produced it.
                    rs.close();
                    rs = null;
                }                    
                if (readEntry != null) {
                    readEntry.close();
                    readEntry = null;
                }
            } catch (SQLException se) {
                if (readException == null) {
                    readException = new PExceptionIO(se, "Problem while closing ResultSet or Statment");
                }
            }
            if (readException != null) {
                throw readException;
            }
        }

        // Reached only when no exception was recorded, because otherwise the finally block has
        // already thrown.
        status = newStatus;
    }

    /**
     * Uses the mapper's prefetch cache when a cache exists, a prefetch key is given and the cache
     * holds a tuple for pname under that key. In every other case it calls the two-argument read,
     * which queries the table.
     */
    public void read(Object dataSourceInfo, PAccessor accessor, Object prefetchKey)
        throws PException {
        PrefetchCache pCache = 
            this.pClassMapping.getPMapper().getPrefetchCache();
        // For example, a null prefetchKey always leads to one SELECT per call.
        if (pCache == null || prefetchKey == null) {
            read(dataSourceInfo, accessor);
            return;
        }
        
        try {
            Tuple tuple = pCache.getPrefetchTuple(
                pname, 
                this.pClassMapping, 
                prefetchKey);
        
            // On a cache miss it falls back to the SQL read, which runs its own accessor and state
            // checks.
            if (tuple == null) {
                read(dataSourceInfo, accessor);
                return;
            }
        
            WfDataEventAuditAccessor acc = null;
            PAccessorGen accgen = null;
        
            // The accessor is checked only after a tuple is found, so these checks repeat read's
            // checks for the cached path.
            if (accessor == null) {
                throw new PExceptionProtocol("Accessor must not be null");
            }
            if (accessor instanceof WfDataEventAuditAccessor) {
                acc = (WfDataEventAuditAccessor) accessor;
            } else if (accessor instanceof PAccessorGen) {
                accgen = (PAccessorGen) accessor;
            } else {
                throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
            }

            // Check the state graph
            byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
            // The same READ action code 6 and refusal value 5 as in the uncached read.
            if (newStatus == 5) {
                throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
            }
        
            if (acc != null) {
                // Tuple positions follow the same ten-column order as the read query: 1 to 9 are
                // strings and 10 is the long time.
                acc.paSetActivity_key(tuple.getString(1));
                acc.paSetActivity_name(tuple.getString(2));
                acc.paSetEvent_type(tuple.getString(3));
                acc.paSetIdSource(tuple.getString(4));
                acc.paSetIdWfDataEventAudit(tuple.getString(5));
                acc.paSetProcess_key(tuple.getString(6));
                acc.paSetProcess_mgr_name(tuple.getString(7));
                acc.paSetProcess_mgr_version(tuple.getString(8));
                acc.paSetProcess_name(tuple.getString(9));
                acc.paSetTime(tuple.getLong(10));
            } else if (accgen != null) {
                accgen.paSetStringField("activity_key",tuple.getString(1));
                accgen.paSetStringField("activity_name",tuple.getString(2));
                accgen.paSetStringField("event_type",tuple.getString(3));
                accgen.paSetStringField("idSource",tuple.getString(4));
                accgen.paSetStringField("idWfDataEventAudit",tuple.getString(5));
                accgen.paSetStringField("process_key",tuple.getString(6));
                accgen.paSetStringField("process_mgr_name",tuple.getString(7));
                accgen.paSetStringField("process_mgr_version",tuple.getString(8));
                accgen.paSetStringField("process_name",tuple.getString(9));
                accgen.paSetLongField("time",tuple.getLong(10));
            }
            // status advances only after all ten fields are copied. A MedorException from the
            // tuple getters leaves it unchanged.
            status = newStatus;
        } catch (MedorException e) {
            // Cache failures are reported as PExceptionProtocol, while the SQL read path uses
            // PExceptionIO.
            throw new PExceptionProtocol(e, "Problem while trying to prefetch data from Medor");
        }
    }

    /**
     * Reports whether a row with pname's encoded key exists, using its own SELECT instead of the
     * mapping's read query. Unlike read and write, it stores the new status before the query runs,
     * so status has already advanced even if the query fails.
     */
    public boolean exist(Object dataSourceInfo)
        throws PException {

        if (pClassMapping != null 
            && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
        }

        // Check the state graph
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 5);
        // Uses action code 5 for the state graph. A result of 5 is refused, as in the other
        // operations.
        if (newStatus == 5) {
            throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + status);
        }
        status = newStatus;

        Connection connection = RdbConnectionWrapper.narrow2SQL(dataSourceInfo);
        PreparedStatement testEntry = null;
        ResultSet rs = null;
        PException loopException = null;
        try {

            // Only the key column is selected. One matching row is enough, and any further rows
            // are ignored.
            testEntry = connection.prepareStatement("SELECT WfDataEventAudit._idWfDataEventAudit FROM WfDataEventAudit WHERE WfDataEventAudit._idWfDataEventAudit = ?");
            this.adapter.setString(testEntry, 1, pname.encodeString());
            rs = testEntry.executeQuery();
            // The finally block still closes the result set and statement before this value is
            // returned. An exception thrown there replaces the return.
            return (rs.next() == false) ? false : true;
            
        } catch (SQLException e) {
            // Only SQLException is converted here. The finally block rethrows the wrapper after
            // closing.
            loopException = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
        } finally{
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }                    
                if (testEntry != null) {
                    testEntry.close();
                    testEntry = null;
                }
            } catch (SQLException se) {
                // A close failure is reported only when the query itself succeeded, so the first
                // error is the one thrown.
                if (loopException == null) {
                    loopException = new PExceptionIO(se, "Problem while closing ResultSet or Statment");
                }
            }
            if (loopException != null) {
                throw loopException;
            }
        }
        return false;
    }
    
    /**
     * Naming is done by the mapping's binder, which receives this binding. The PName returned is
     * the one the binder gives back.
     */
    public PName export(Object dataSourceInfo)
        throws PException {

        if (pClassMapping != null 
            && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
        }

        return pClassMapping.getPBinder().export(dataSourceInfo, this);
    }

    /**
     * Passes the hints to the binder's three-argument export together with this binding.
     */
    public PName export(Object dataSourceInfo, Object hints)
        throws PException {

        if (pClassMapping != null 
            && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
        }

        return pClassMapping.getPBinder().export(dataSourceInfo, this, hints);
    }

    /**
     * The current pname goes to the binder along with this binding, so the name must still be set
     * when unexport is called.
     */
    public void unexport(Object dataSourceInfo)
        throws PException {
        
        if (pClassMapping != null 
            && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
        }

        pClassMapping.getPBinder().unexport(dataSourceInfo, pname, this);
    }

    /**
     * When a name is already held, the binder is first asked to unbind this binding, and only then
     * to bind it to the new name.
     */
    public void bind(PName pname)
        throws PException {

        if (pClassMapping != null 
            && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
        }

        // The parameter shadows the field, and this test reads the field, which is the name held
        // before the call.
        if (this.pname != null) {
            pClassMapping.getPBinder().unbind(this);
        }
        pClassMapping.getPBinder().bind(pname, this);
    }

    public void unbind()
        throws PException {

        if (pClassMapping != null 
            && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
        }

        pClassMapping.getPBinder().unbind(this);        
    }

    // Accessors
    public PClassMapping getPClassMapping() {
        return pClassMapping;
    }

    public PName getPName() {
        return pname;
    }

    /**
     * Returns the raw status byte. setStatus below can set any value directly, without going
     * through PStateGraph.
     */
    public byte getStatus() {
        return status;
    }

    /**
     * Sets the name directly, without the binder. read and exist then use it as the row key.
     */
    public void setPName(PName pname) {
        this.pname = pname;
    }

    public void setStatus(byte status) {
        this.status = status;
    }
    // Private methods
    private String updateWfDataEventAuditTable(Connection connection, Object dataSourceInfo, PAccessorGen accgen, WfDataEventAuditAccessor acc)
        throws PException, SQLException, IOException, RdbAdapterException {
        
        // Binds eleven parameters, the ten SET columns followed by the key in the WHERE clause. It
        // returns the statement text when the update does not change exactly one row, and null
        // otherwise.
        PreparedStatement ps = null;

        // index is the next JDBC parameter position, and each bind uses it and then increments it,
        // so the bind order must match the column order in the SQL. Trace: it starts at 1, the ten
        // SET values take positions 1 to 10, the key takes 11, and it ends at 12.
        int index = 1;
        String sqlExp = null;

        try{
            // I- UPDATE HOMONYM TABLE
            if (acc != null){
                // The key column appears seventh in the SET list and again in the WHERE clause,
                // and both are bound from the same getter. The key is therefore rewritten with its
                // own value, and an accessor key that differs from the stored one matches no row.
                sqlExp = "UPDATE WfDataEventAudit SET _idSource = ?, _activity_name = ?, _process_key = ?, _process_name = ?, _activity_key = ?, _time = ?, _idWfDataEventAudit = ?, _process_mgr_name = ?, _event_type = ?, _process_mgr_version = ? WHERE _idWfDataEventAudit = ?";
                ps = connection.prepareStatement(sqlExp);
                // Set the values of the fields
                {   // Set field 1 in acc
                    String val = acc.paGetIdSource();
                    if (val == null) {
                        // A null string is bound as SQL NULL, using the type code the adapter maps
                        // from the JORM string type, instead of being passed to setString.
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 2 in acc
                    String val = acc.paGetActivity_name();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 3 in acc
                    String val = acc.paGetProcess_key();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 4 in acc
                    String val = acc.paGetProcess_name();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 5 in acc
                    String val = acc.paGetActivity_key();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                // time is a primitive long, so it has no null case and is always bound with
                // setLong, as parameter 6.
                adapter.setLong(ps, index++, acc.paGetTime());
                {   // Set field 7 in acc
                    String val = acc.paGetIdWfDataEventAudit();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 8 in acc
                    String val = acc.paGetProcess_mgr_name();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 9 in acc
                    String val = acc.paGetEvent_type();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 10 in acc
                    String val = acc.paGetProcess_mgr_version();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                // Set the value of the primary keys
            {  // Set field idwfdataeventaudit in acc
                // Parameter 11, the WHERE key, is taken from the accessor and not from pname.
                String val = acc.paGetIdWfDataEventAudit();
                if (val == null) {
                    adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(ps, index++, val);
                }
            }
        } else if (accgen != null){
            // The generic branch uses the same statement and bind order and reads each field by
            // name.
            sqlExp = "UPDATE WfDataEventAudit SET _idSource = ?, _activity_name = ?, _process_key = ?, _process_name = ?, _activity_key = ?, _time = ?, _idWfDataEventAudit = ?, _process_mgr_name = ?, _event_type = ?, _process_mgr_version = ? WHERE _idWfDataEventAudit = ?";
            ps = connection.prepareStatement(sqlExp);
            // Set the values of the fields
                {   // Set field 1 in accgen
                    String val = accgen.paGetStringField("idSource");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 2 in accgen
                    String val = accgen.paGetStringField("activity_name");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 3 in accgen
                    String val = accgen.paGetStringField("process_key");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 4 in accgen
                    String val = accgen.paGetStringField("process_name");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 5 in accgen
                    String val = accgen.paGetStringField("activity_key");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                // Read with paGetLongField because time is the only field that is not a string.
                adapter.setLong(ps, index++, accgen.paGetLongField("time"));
                {   // Set field 7 in accgen
                    String val = accgen.paGetStringField("idWfDataEventAudit");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 8 in accgen
                    String val = accgen.paGetStringField("process_mgr_name");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 9 in accgen
                    String val = accgen.paGetStringField("event_type");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 10 in accgen
                    String val = accgen.paGetStringField("process_mgr_version");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                // Set the value of the primary keys
            {  // Set field idwfdataeventaudit in accgen
                String val = accgen.paGetStringField("idWfDataEventAudit");
                if (val == null) {
                    adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(ps, index++, val);
                }
            }
        } 
        // Exactly one row must change. Zero rows (no row with that key) and several rows both
        // return the statement text to write, which raises PExceptionIO.
        int nbRows = ps.executeUpdate();
        if (nbRows != 1) {
            return sqlExp;
        }
    } finally {
        // Try to close the statement
        if (ps != null) {
            // Closing in finally releases the statement on both the normal path and the exception
            // path. The connection stays open.
            ps.close();
            ps = null;
        }
    }

    // Null tells write that the update succeeded.
    return null;
    }

    private String insertWfDataEventAuditTable(Connection connection, Object dataSourceInfo, PAccessorGen accgen, WfDataEventAuditAccessor acc)
        throws PException, SQLException, IOException, RdbAdapterException {
        
        // Binds ten values in the INSERT column order, which starts with idSource. This is not the
        // order in which the read query returns columns.
        PreparedStatement ps = null;

        // index runs from 1 to 10 across the ten binds and ends at 11. No WHERE parameter follows.
        int index = 1;
        String sqlExp = null;

        try{
            // I- INSERT HOMONYM TABLE
            if (acc != null){
                // The key column is filled from the accessor as the seventh value; nothing in this
                // method generates it.
                sqlExp = "INSERT INTO WfDataEventAudit (_idSource, _activity_name, _process_key, _process_name, _activity_key, _time, _idWfDataEventAudit, _process_mgr_name, _event_type, _process_mgr_version) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                ps = connection.prepareStatement(sqlExp);
                // Set the values of the fields
                {   // Set field 1 in acc
                    String val = acc.paGetIdSource();
                    if (val == null) {
                        // A null string becomes SQL NULL with the string type's SQL code, as in
                        // the update.
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 2 in acc
                    String val = acc.paGetActivity_name();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 3 in acc
                    String val = acc.paGetProcess_key();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 4 in acc
                    String val = acc.paGetProcess_name();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 5 in acc
                    String val = acc.paGetActivity_key();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                // time is bound as the sixth parameter, matching the place of _time in the column
                // list.
                adapter.setLong(ps, index++, acc.paGetTime());
                {   // Set field 7 in acc
                    String val = acc.paGetIdWfDataEventAudit();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 8 in acc
                    String val = acc.paGetProcess_mgr_name();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 9 in acc
                    String val = acc.paGetEvent_type();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 10 in acc
                    String val = acc.paGetProcess_mgr_version();
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
            } else if (accgen != null){
            // The generic branch uses the same column list, filled by field name in the same
            // order.
            sqlExp = "INSERT INTO WfDataEventAudit (_idSource, _activity_name, _process_key, _process_name, _activity_key, _time, _idWfDataEventAudit, _process_mgr_name, _event_type, _process_mgr_version) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            ps = connection.prepareStatement(sqlExp);
            // Set the values of the fields
                {   // Set field 1 in accgen
                    String val = accgen.paGetStringField("idSource");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 2 in accgen
                    String val = accgen.paGetStringField("activity_name");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 3 in accgen
                    String val = accgen.paGetStringField("process_key");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 4 in accgen
                    String val = accgen.paGetStringField("process_name");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 5 in accgen
                    String val = accgen.paGetStringField("activity_key");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                adapter.setLong(ps, index++, accgen.paGetLongField("time"));
                {   // Set field 7 in accgen
                    String val = accgen.paGetStringField("idWfDataEventAudit");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 8 in accgen
                    String val = accgen.paGetStringField("process_mgr_name");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 9 in accgen
                    String val = accgen.paGetStringField("event_type");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
                {   // Set field 10 in accgen
                    String val = accgen.paGetStringField("process_mgr_version");
                    if (val == null) {
                        adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                    } else {
                        adapter.setString(ps, index++, val);
                    }
                }
            }
        // An INSERT that reports any count other than one returns its text, and write then fails
        // with PExceptionIO.
        int nbRows = ps.executeUpdate();
        if (nbRows != 1) {
            return sqlExp;
        }
    } finally {
        // Try to close the statement
        if (ps != null) {
            // The statement is closed on both the normal path and the exception path, and the
            // connection is left open.
            ps.close();
            ps = null;
        }
    }

    return null;
    }

    private String deleteWfDataEventAuditTable(Connection connection, Object dataSourceInfo, PAccessorGen accgen, WfDataEventAuditAccessor acc)
        throws PException, SQLException, RdbAdapterException {
        
        // Removes the row by its key alone, so the key is the only accessor field read.
        PreparedStatement ps = null;

        int index = 1;
        String sqlExp = null;


        try{
            // The same statement serves both kinds of accessor; only the source of the key
            // differs.
            sqlExp = "DELETE FROM WfDataEventAudit WHERE _idWfDataEventAudit = ?";
            ps = connection.prepareStatement(sqlExp);
            // Set the primary key
            {
                // Uses accgen when acc is null, and write ensures that one of them is set. A null
                // key is bound as SQL NULL, which matches no row under '=', so the delete returns
                // its text and write fails.
                String val = (acc != null) ? acc.paGetIdWfDataEventAudit() : accgen.paGetStringField("idWfDataEventAudit");
                if (val == null) {
                    adapter.setNull(ps, index++, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(ps, index++, val);
                }
            }
        // Deleting a row that is already gone counts zero rows and is reported the same way as a
        // failed update.
        int nbRows = ps.executeUpdate();
        if (nbRows != 1) {
            return sqlExp;
        }
    } finally {
        // Try to close the statement
        if (ps != null) {
            ps.close();
            ps = null;
        }
    }

    // Null means exactly one row was deleted.
    return null;
    }

}
