/*
 * Persists one kind of workflow audit record, twelve columns keyed by
 * _idWfCreateActivityEventAudit, in a relational table and keeps a byte status that governs which
 * operations are allowed. The caller first calls init (or a constructor plus init) to attach the
 * class mapping and RDB adapter, then binds a PName, then calls read, exist or write with a
 * connection and an accessor. Every operation first asks PStateGraph for the next status and
 * refuses it when the answer is 5. write dispatches on the current status to a private INSERT,
 * UPDATE or DELETE helper, and both read paths copy columns by position into either a typed or a
 * generic accessor.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfCreateActivityEventAuditAccessor;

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
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Binding for a single persistent instance; its mutable state is the status byte, the bound name
 * and the adapter, so one binding is not meant to serve two rows at once.
 */
public class WfCreateActivityEventAuditBinding extends JEntitySwitchCS implements PBindingCtrl {

    /**
     * Lifecycle code passed to PStateGraph.nextStatePBinding before each operation and replaced by
     * its result after success; write reads 1 as dirty, 2 as deleted and 3 as new.
     */
    protected transient byte status;

    /**
     * Mapping supplying the logger, the read query, the mapper and the binder; the no-argument
     * constructor leaves it null until init runs.
     */
    public transient WfCreateActivityEventAuditMapping pClassMapping;

    /**
     * Bound identifier; its encodeString() value is the key parameter of the read and exist
     * queries, so those fail if nothing was bound.
     */
    protected transient org.objectweb.jorm.naming.api.PName pname;

    /**
     * Vendor adapter used for every parameter binding and column read, obtained from the mapper
     * during init.
     */
    transient RdbAdapter adapter;

    /**
     * Leaves every field at its default, so init must be called before any persistence operation.
     */
    public WfCreateActivityEventAuditBinding() {
        super();
    }

    /**
     * @param cm the PClassMapping used for building this binding
     */
    public WfCreateActivityEventAuditBinding(PClassMapping cm) {
        // Sets only the mapping; status, pname and adapter stay unset until init runs.
        this.pClassMapping = (WfCreateActivityEventAuditMapping) cm;
    }

    /**
     * Resets the binding to status 4 with no name and resolves the adapter through the mapping's
     * PMapperRdb, throwing when no adapter is available.
     */
    public void init(PClassMapping pcm) throws PException {
        this.pClassMapping = (WfCreateActivityEventAuditMapping) pcm;
        // Status and name are reset on every init, so a reused binding forgets its previous
        // identity.
        status = 4;
        pname = null;
        PMapperRdb m = null;
        // With a null pcm this block is skipped and adapter keeps any value from an earlier init,
        // so the check below fails only if none was ever set.
        if (pcm != null) {
            m = (PMapperRdb) pcm.getPMapper();
            if (m != null) {
                adapter = m.getRdbAdapter();
            }
        }
        // Failing here keeps read, exist and the write helpers from meeting a null adapter later.
        if (adapter == null) {
            throw new PException("No mapper found throught the PClassMapping: " +
                    pcm);
        }
    }

    /**
     * Writes the instance's pending change: the current status picks DELETE (2), INSERT (3) or
     * UPDATE (1), and any other status writes nothing but still advances status to the computed
     * next state.
     */
    public void write(Object conx, PAccessor acc) throws PException {

        WfCreateActivityEventAuditAccessor myAcc = null;
        PAccessorGen genericAccessor = null;
        String errorQuery = null;

        // Control if the Accessor is ok
        if (acc == null) {
            // Exactly one of myAcc and genericAccessor ends up non-null after these checks, which
            // is what the private table helpers rely on.
            throw new PExceptionProtocol("Accessor must not be null");
        } else if (acc instanceof WfCreateActivityEventAuditAccessor) {
            myAcc = (WfCreateActivityEventAuditAccessor) acc;
        } else if (acc instanceof PAccessorGen) {
            genericAccessor = (PAccessorGen) acc;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + acc);
        }

        // Control if the method is authorize regarding the current status
        // An Exception is thrown in case of protocol error
        byte op = PStateGraph.nextStatePBinding(status, (byte) 7);
        // A result of 5 from the state graph means the operation is not permitted in the current
        // status; the check happens before any SQL is sent.
        if (op == 5) {
            throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + status);
        }

        // Unwraps the framework connection object into a JDBC Connection used by every helper.
        Connection con = RdbConnectionWrapper.narrow2SQL(conx);

        try {
            // Each helper returns null when exactly one row was affected, otherwise the SQL text
            // it ran; a non-null result becomes a PExceptionIO so the lost change is reported with
            // the query.
            switch(status) {
            case 2: // deleted
                if ((pClassMapping != null) && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
                }
                // Deletion is keyed on the id field read from the accessor, not on pname.
                errorQuery = deleteWfCreateActivityEventAuditTable(con, 
                    conx, genericAccessor, myAcc); // DSI Table
                // For example, deleting an id with no row affects 0 rows, the helper returns the
                // DELETE text and this throws.
                if (errorQuery != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [WfCreateActivityEventAudit]: " +
                            "problematic SQL query -> {" + errorQuery + "}");
                }
                break;
            case 3: // new
                if ((pClassMapping != null) && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
                }
                // An INSERT that adds one row returns null; the status update below only runs if
                // no exception escaped.
                errorQuery = insertWfCreateActivityEventAuditTable(con, 
                    conx, genericAccessor, myAcc); // DSI Table
                if (errorQuery != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [WfCreateActivityEventAudit]: " +
                            "problematic SQL query -> {" + errorQuery + "}");
                }
                break;
            case 1: // dirty
                if ((pClassMapping != null) && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
                }
                // An UPDATE matching zero rows, for example when the row was deleted elsewhere, is
                // reported as an error rather than ignored.
                errorQuery = updateWfCreateActivityEventAuditTable(con, 
                    conx, genericAccessor, myAcc); // DSI Table
                if (errorQuery != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [WfCreateActivityEventAudit]: " +
                            "problematic SQL query -> {" + errorQuery + "}");
                }
                break;
            }
        } catch (SQLException sqle) {
            // All JDBC, stream and adapter failures are rethrown as PExceptionIO, and status is
            // left unchanged because the assignment below is skipped.
            throw new PExceptionIO(sqle, "SQL problem while writing the DSI.");
        } catch (IOException ioe) {
            throw new PExceptionIO(ioe, "Stream IO problem while writing the DSI.");
        } catch (RdbAdapterException sqle) {
            throw new PExceptionIO(sqle, "SQL problem while writing the DSI.");
        }

        // Status update
        status = op;
    }

    /**
     * Loads the row whose key equals pname.encodeString() with the mapping's readQuery and copies
     * its twelve columns into the accessor, throwing PExceptionNoDSI when no row matches.
     */
    public void read(Object conx, PAccessor acc) throws PException {

        if ((pClassMapping != null) && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
        }

        WfCreateActivityEventAuditAccessor myAcc = null;
        PAccessorGen genericAccessor = null;
        
        if (acc == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        } else if (acc instanceof WfCreateActivityEventAuditAccessor) {
            myAcc = (WfCreateActivityEventAuditAccessor) acc;
        } else if (acc instanceof PAccessorGen) {
            genericAccessor = (PAccessorGen) acc;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + acc);
        }

        // Permission is checked before the connection is used, so an unauthorized read opens no
        // statement.
        byte op = PStateGraph.nextStatePBinding(status, (byte) 6);
        if (op == 5) {
            throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
        }
        // Resources are declared outside the try so the finally block can close whatever was
        // opened.
        Connection con = RdbConnectionWrapper.narrow2SQL(conx);
        PreparedStatement ps = null;
        ResultSet resultSet = null;
        // Holds the first failure; it is thrown only after the result set and statement are
        // closed.
        PException jonasEx = null; // The Exception that can be thrown

        try { // JDBC SQL
            // Columns are read by position 1 to 12 below, so readQuery's select list must return
            // them in exactly that order.
            ps = con.prepareStatement(pClassMapping.readQuery);
            // The first and only parameter is the encoded name, so bind or setPName must have set
            // pname before reading.
            adapter.setString(ps, 1, pname.encodeString());
            resultSet = ps.executeQuery();

            // Only the first matching row is used; any further rows are not read.
            if (resultSet.next()) {
                // SQL NULL becomes null for the string fields, and the default -1 is used for the
                // time column.
                if (myAcc != null) {
                    // Insert Fields
                    myAcc.paSetActivity_key(adapter.getString(resultSet, 1, null));
                    myAcc.paSetActivity_mgr_name(adapter.getString(resultSet, 2, null));
                    myAcc.paSetActivity_mgr_version(adapter.getString(resultSet, 3, null));
                    myAcc.paSetActivity_name(adapter.getString(resultSet, 4, null));
                    myAcc.paSetEvent_type(adapter.getString(resultSet, 5, null));
                    myAcc.paSetIdSource(adapter.getString(resultSet, 6, null));
                    myAcc.paSetIdWfCreateActivityEventAudit(adapter.getString(resultSet, 7, null));
                    myAcc.paSetProcess_key(adapter.getString(resultSet, 8, null));
                    myAcc.paSetProcess_mgr_name(adapter.getString(resultSet, 9, null));
                    myAcc.paSetProcess_mgr_version(adapter.getString(resultSet, 10, null));
                    myAcc.paSetProcess_name(adapter.getString(resultSet, 11, null));
                    // With the typed accessor a NULL time arrives as -1L, as it does in the
                    // generic branch.
                    myAcc.paSetTime(adapter.getLong(resultSet, 12, (long)-1));
                } else if (genericAccessor != null) {
                    // Generic Insert Fields
                    genericAccessor.paSetStringField("activity_key", adapter.getString(resultSet, 1, null));
                    genericAccessor.paSetStringField("activity_mgr_name", adapter.getString(resultSet, 2, null));
                    genericAccessor.paSetStringField("activity_mgr_version", adapter.getString(resultSet, 3, null));
                    genericAccessor.paSetStringField("activity_name", adapter.getString(resultSet, 4, null));
                    genericAccessor.paSetStringField("event_type", adapter.getString(resultSet, 5, null));
                    genericAccessor.paSetStringField("idSource", adapter.getString(resultSet, 6, null));
                    genericAccessor.paSetStringField("idWfCreateActivityEventAudit", adapter.getString(resultSet, 7, null));
                    genericAccessor.paSetStringField("process_key", adapter.getString(resultSet, 8, null));
                    genericAccessor.paSetStringField("process_mgr_name", adapter.getString(resultSet, 9, null));
                    genericAccessor.paSetStringField("process_mgr_version", adapter.getString(resultSet, 10, null));
                    genericAccessor.paSetStringField("process_name", adapter.getString(resultSet, 11, null));
                    // The generic accessor gets the same values under the field names, so both
                    // accessor kinds see identical data.
                    genericAccessor.paSetLongField("time", adapter.getLong(resultSet, 12, (long)-1));
                }

            } else {
                // no entry found -> Error
                throw new PExceptionNoDSI("No entry matching with the following identifier: " + pname);
            }

        } catch (PException pe) {
            // Protocol and no-data exceptions, including the one thrown just above, are kept as
            // they are rather than wrapped.
            jonasEx = pe;
        } catch (Exception ex) {
            // Any other failure, such as an SQLException or adapter error, is wrapped so the
            // caller only ever sees PException.
            jonasEx = new PExceptionIO(ex,
                    "Problem while reading the DSI.");
        } finally {

            // Closing happens on success and on failure; the result set is closed before its
            // statement.
            try {
                if (resultSet != null) { resultSet.close(); resultSet = null; }
                if (ps != null) { ps.close(); ps = null; }
            } catch (SQLException ex) {
                // A close failure is reported only when the read itself succeeded, so it never
                // hides the original error.
                if (jonasEx == null) {
                    jonasEx = new PExceptionIO(ex,
                            "Problem while closing ResultSet or Statment");
                    // If another problem is already set, this one is skiped
                }
            }

            // Throwing from finally means the status assignment after the block is skipped on any
            // failure.
            if (jonasEx != null) {
                throw jonasEx;
            }
        }
        // Status update
        status = op;
    }

    /**
     * Same result as the two-argument read, but first tries a tuple from the mapper's Medor
     * prefetch cache and goes to the database only when no cache, no cache key or no cached tuple
     * is available.
     */
    public void read(Object conx, PAccessor acc, Object cachedTuple) throws PException {

        // Prefetch cache
        PrefetchCache cache = 
            pClassMapping.getPMapper().getPrefetchCache();

        // Either a missing cache or a null cachedTuple key falls back to a direct database read,
        // which does its own status and accessor checks.
        if (cache == null || cachedTuple == null) {
            // No cached data, no identifier of cache row -> Fetch locally
            read(conx, acc);
            
        } else {
            // Use Medor cache
            Tuple cTuple = null;
            try {
                // Looks up this instance's row using the bound name and the cache key passed by
                // the caller.
                cTuple = cache.getPrefetchTuple(pname, pClassMapping, cachedTuple);

                // A cache miss also falls back to the database read, so the result is the same as
                // if no cache existed.
                if (cTuple == null) {
                    // Fetch locally if nothing found in the cache
                    read(conx, acc);
                    
                } else {
                    WfCreateActivityEventAuditAccessor myAcc = null;
                    PAccessorGen genericAccessor = null;
                    
                    // The accessor and status checks run only on the cache-hit path, after the
                    // lookup, because the fallback read repeats them.
                    if (acc == null) {
                        throw new PExceptionProtocol("Accessor must not be null");
                    } else if (acc instanceof WfCreateActivityEventAuditAccessor) {
                        myAcc = (WfCreateActivityEventAuditAccessor) acc;
                    } else if (acc instanceof PAccessorGen) {
                        genericAccessor = (PAccessorGen) acc;
                    } else {
                        throw new PExceptionProtocol("Wrong type of accessor: " + acc);
                    }
                    
                    // Same READ transition as in the database path; a refusal leaves status
                    // untouched.
                    byte op = PStateGraph.nextStatePBinding(status, (byte) 6);
                    if (op == 5) {
                        throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
                    }
                    
                    // Fill accessor
                    if (myAcc != null) {
                        // Tuple positions use the same 1 to 12 order as the result-set columns in
                        // the database read, so the cached tuple must be built from the same
                        // select list.
                        myAcc.paSetActivity_key(cTuple.getString(1));
                        myAcc.paSetActivity_mgr_name(cTuple.getString(2));
                        myAcc.paSetActivity_mgr_version(cTuple.getString(3));
                        myAcc.paSetActivity_name(cTuple.getString(4));
                        myAcc.paSetEvent_type(cTuple.getString(5));
                        myAcc.paSetIdSource(cTuple.getString(6));
                        myAcc.paSetIdWfCreateActivityEventAudit(cTuple.getString(7));
                        myAcc.paSetProcess_key(cTuple.getString(8));
                        myAcc.paSetProcess_mgr_name(cTuple.getString(9));
                        myAcc.paSetProcess_mgr_version(cTuple.getString(10));
                        myAcc.paSetProcess_name(cTuple.getString(11));
                        // Unlike the database path, no -1 default is applied here; the long comes
                        // straight from the tuple.
                        myAcc.paSetTime(cTuple.getLong(12));
                    } else if (genericAccessor != null) {
                        // Generic Insert Fields
                        genericAccessor.paSetStringField("activity_key", cTuple.getString(1));
                        genericAccessor.paSetStringField("activity_mgr_name", cTuple.getString(2));
                        genericAccessor.paSetStringField("activity_mgr_version", cTuple.getString(3));
                        genericAccessor.paSetStringField("activity_name", cTuple.getString(4));
                        genericAccessor.paSetStringField("event_type", cTuple.getString(5));
                        genericAccessor.paSetStringField("idSource", cTuple.getString(6));
                        genericAccessor.paSetStringField("idWfCreateActivityEventAudit", cTuple.getString(7));
                        genericAccessor.paSetStringField("process_key", cTuple.getString(8));
                        genericAccessor.paSetStringField("process_mgr_name", cTuple.getString(9));
                        genericAccessor.paSetStringField("process_mgr_version", cTuple.getString(10));
                        genericAccessor.paSetStringField("process_name", cTuple.getString(11));
                        genericAccessor.paSetLongField("time", cTuple.getLong(12));
                    }

                    // Status update
                    status = op;
                }
            } catch (MedorException e) {
                // Cache lookup and tuple access failures surface as protocol exceptions, not IO
                // exceptions.
                throw new PExceptionProtocol(e, "Problem while trying to prefetch data from Medor");
            }
        }
    }

    /**
     * Reports whether a row with the bound name's key exists, using a SELECT on the id column
     * only.
     */
    public boolean exist(Object conx) throws PException {
        if ((pClassMapping != null) && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
        // Status advances before the query runs, so it has already changed even if the SELECT then
        // fails.
        byte op = PStateGraph.nextStatePBinding(status, (byte) 5);
        if (op == 5) {
            throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + status);
        }
        // Setting status here, rather than after the query as read and write do, means the EXIST
        // transition is recorded regardless of the outcome.
        status = op;
        Connection con = RdbConnectionWrapper.narrow2SQL(conx);
        PreparedStatement ps = null;
        ResultSet resultSet = null;
        PExceptionIO ioex = null;
        boolean exist = false;
        try { // JDBC SQL
            // Selecting just the key column is enough because only the presence of a row matters.
            ps = con.prepareStatement("SELECT WfCreateActivityEventAudit._idWfCreateActivityEventAudit " +
                    "FROM WfCreateActivityEventAudit " +
                    "WHERE WfCreateActivityEventAudit._idWfCreateActivityEventAudit = ?");
            // Needs pname set; the query key is the same encoded string read uses.
            adapter.setString(ps, 1, pname.encodeString());
            resultSet = ps.executeQuery();
            if (resultSet.next()) {
                exist = true;
            } else {
                exist = false;
            }
            return exist;
        } catch (SQLException sqle) {
            // The SQL failure is kept and thrown from the finally block, so the caller gets the
            // exception and never sees this return value.
            ioex = new PExceptionIO(sqle,
                    "SQL problem while testing the existence of a DSI.");
            return exist;
        } finally {
            try {
                if (resultSet != null) { resultSet.close(); resultSet = null; }
                if (ps != null) { ps.close(); ps = null; }
            } catch (SQLException ex) {
                if (ioex == null) {
                    ioex = new PExceptionIO(ex,
                            "Problem while closing ResultSet or Statment");
                    // If another problem is already set, this one is skiped
                }
            }
            // A close failure after a successful query still raises PExceptionIO, discarding the
            // computed result.
            if (ioex != null) {
                throw ioex;
            }
        }

    }

    /**
     * Delegates to the mapping's binder, which is expected to assign a name to this binding.
     */
    public PName export(Object conx) throws PException {
        if ((pClassMapping != null) && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
        return pClassMapping.getPBinder().export(conx, this);
    }

    /**
     * Same as export but passes hints through to the binder unchanged.
     */
    public PName export(Object conx, Object hints) throws PException {
        if ((pClassMapping != null) && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
        return pClassMapping.getPBinder().export(conx, this, hints);
    }

    /**
     * Passes the current pname so the binder can release it for this binding.
     */
    public void unexport(Object conx) throws PException {
        if ((pClassMapping != null) && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
        pClassMapping.getPBinder().unexport(conx, pname, this);
    }

    /**
     * Rebinding first releases the old name through the binder, so a binding is never left
     * registered under two names.
     */
    public void bind(PName pn) throws PException {
        if ((pClassMapping != null) && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
        // A null pname means nothing was bound yet, so no unbind is needed.
        if (pname != null) {
            pClassMapping.getPBinder().unbind(this);
        }
        // The binder is expected to record pn on this binding, typically through setPName.
        pClassMapping.getPBinder().bind(pn, this);
    }

    /**
     * Releases the current name through the binder regardless of whether one is set.
     */
    public void unbind() throws PException {
        if ((pClassMapping != null) && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
            pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
        pClassMapping.getPBinder().unbind(this);
    }

    public org.objectweb.jorm.api.PClassMapping getPClassMapping() {
        return pClassMapping;
    }

    public org.objectweb.jorm.naming.api.PName getPName() {
        return pname;
    }

    /**
     * Exposes the raw lifecycle byte for the framework's state checks.
     */
    public byte getStatus() {
        return status;
    }

    /**
     * Sets the name directly without going through the binder, which bind normally handles.
     */
    public void setPName(org.objectweb.jorm.naming.api.PName pn) {
        pname = pn;
    }

    /**
     * Overrides the lifecycle state directly; later operations are checked against this value, so
     * an inconsistent value can make them refused or make write choose the wrong SQL.
     */
    public void setStatus(byte s) {
        status = s;
    }

    // TABLE INSTRUCTION METHODS

    
    /** 
     * SQL UPDATE for Table WfCreateActivityEventAudit
     */
    private String updateWfCreateActivityEventAuditTable(Connection con, Object conx,
            PAccessorGen genericAccessor, 
            WfCreateActivityEventAuditAccessor typedAccessor) 
            throws PException, SQLException, IOException, RdbAdapterException {
        // Returns null when the UPDATE changed exactly one row, otherwise the query text so the
        // caller can report it.
        String initQuery = null;
        String errorQuery = null;
        PreparedStatement ps = null;
        try {
            if (typedAccessor != null) {
                // TABLE: WfCreateActivityEventAudit, ACCESSOR TYPED
                errorQuery = new String("UPDATE WfCreateActivityEventAudit SET _idSource = ?, _activity_name = ?, _process_key = ?, _process_name = ?, _activity_mgr_version = ?, _activity_key = ?, _time = ?, _idWfCreateActivityEventAudit = ?, _process_mgr_name = ?, _event_type = ?, _process_mgr_version = ?, _activity_mgr_name = ? WHERE _idWfCreateActivityEventAudit = ?");	 
                ps = con.prepareStatement(errorQuery);

                // Each string field goes through setNull with the adapter's SQL type for the
                // string type when null, because the adapter's setString is given only non-null
                // values.
                String s1 = typedAccessor.paGetIdSource();
                if (s1 == null) adapter.setNull(ps, 1, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 1, (String) s1);
                String s2 = typedAccessor.paGetActivity_name();
                if (s2 == null) adapter.setNull(ps, 2, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 2, (String) s2);
                String s3 = typedAccessor.paGetProcess_key();
                if (s3 == null) adapter.setNull(ps, 3, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 3, (String) s3);
                String s4 = typedAccessor.paGetProcess_name();
                if (s4 == null) adapter.setNull(ps, 4, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 4, (String) s4);
                String s5 = typedAccessor.paGetActivity_mgr_version();
                if (s5 == null) adapter.setNull(ps, 5, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 5, (String) s5);
                String s6 = typedAccessor.paGetActivity_key();
                if (s6 == null) adapter.setNull(ps, 6, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 6, (String) s6);
                // The time is a primitive long and is always bound directly; there is no null case
                // to handle.
                long i7 = typedAccessor.paGetTime();
                adapter.setLong(ps, 7, i7);
                // The id column is also rewritten with the accessor's id, which equals the WHERE
                // key, so the key value does not change.
                String s8 = typedAccessor.paGetIdWfCreateActivityEventAudit();
                if (s8 == null) adapter.setNull(ps, 8, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 8, (String) s8);
                String s9 = typedAccessor.paGetProcess_mgr_name();
                if (s9 == null) adapter.setNull(ps, 9, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 9, (String) s9);
                String s10 = typedAccessor.paGetEvent_type();
                if (s10 == null) adapter.setNull(ps, 10, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 10, (String) s10);
                String s11 = typedAccessor.paGetProcess_mgr_version();
                if (s11 == null) adapter.setNull(ps, 11, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 11, (String) s11);
                String s12 = typedAccessor.paGetActivity_mgr_name();
                if (s12 == null) adapter.setNull(ps, 12, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 12, (String) s12);
                String idWhere = null;	 
                // The WHERE key comes from the accessor's id field rather than pname, so the
                // accessor must carry the id of the row to update.
                idWhere = (String) typedAccessor.paGetIdWfCreateActivityEventAudit();
                if (idWhere == null) adapter.setNull(ps, 13, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 13,  (String) idWhere);

            } else if (genericAccessor != null) {

                // TABLE: WfCreateActivityEventAudit, GENERIC ACCESSOR
                errorQuery = new String("UPDATE WfCreateActivityEventAudit SET _idSource = ?, _activity_name = ?, _process_key = ?, _process_name = ?, _activity_mgr_version = ?, _activity_key = ?, _time = ?, _idWfCreateActivityEventAudit = ?, _process_mgr_name = ?, _event_type = ?, _process_mgr_version = ?, _activity_mgr_name = ? WHERE _idWfCreateActivityEventAudit = ?");	 
                // The generic branch binds the same placeholders from named fields; index n here
                // still corresponds to the nth SET column.
                ps = con.prepareStatement(errorQuery);

                String s0 = (String) genericAccessor.paGetStringField("idSource");
                if (s0 == null) adapter.setNull(ps, 1, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 1, (String) s0);
                String s1 = (String) genericAccessor.paGetStringField("activity_name");
                if (s1 == null) adapter.setNull(ps, 2, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 2, (String) s1);
                String s2 = (String) genericAccessor.paGetStringField("process_key");
                if (s2 == null) adapter.setNull(ps, 3, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 3, (String) s2);
                String s3 = (String) genericAccessor.paGetStringField("process_name");
                if (s3 == null) adapter.setNull(ps, 4, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 4, (String) s3);
                String s4 = (String) genericAccessor.paGetStringField("activity_mgr_version");
                if (s4 == null) adapter.setNull(ps, 5, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 5, (String) s4);
                String s5 = (String) genericAccessor.paGetStringField("activity_key");
                if (s5 == null) adapter.setNull(ps, 6, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 6, (String) s5);
                // The generic long field is bound as-is, so a -1 copied in by read for a NULL time
                // is written back as -1.
                long i6 = (long) genericAccessor.paGetLongField("time");
                adapter.setLong(ps, 7, i6);
                String s7 = (String) genericAccessor.paGetStringField("idWfCreateActivityEventAudit");
                if (s7 == null) adapter.setNull(ps, 8, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 8, (String) s7);
                String s8 = (String) genericAccessor.paGetStringField("process_mgr_name");
                if (s8 == null) adapter.setNull(ps, 9, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 9, (String) s8);
                String s9 = (String) genericAccessor.paGetStringField("event_type");
                if (s9 == null) adapter.setNull(ps, 10, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 10, (String) s9);
                String s10 = (String) genericAccessor.paGetStringField("process_mgr_version");
                if (s10 == null) adapter.setNull(ps, 11, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 11, (String) s10);
                String s11 = (String) genericAccessor.paGetStringField("activity_mgr_name");
                if (s11 == null) adapter.setNull(ps, 12, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 12, (String) s11);
                String idWhere = null;	 
                // As in the typed branch, a null id binds NULL, which matches no row and turns
                // into an error in write.
                idWhere = (String) genericAccessor.paGetStringField("idWfCreateActivityEventAudit");
                if (idWhere == null) adapter.setNull(ps, 13, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 13,  (String) idWhere);


            }
            // Execute Update
            int up = ps.executeUpdate();
            // Any count other than one, for example zero or more than one, keeps the query text as
            // the error result.
            if (up == 1) { // Ok -> place errorQuery to null
                errorQuery = null;
            }
        } finally {
            // The statement is closed even when binding or execution throws.
            if (ps != null) { ps.close(); ps = null; }
        }
        // A null return is the only success signal write checks.
        return errorQuery;
    }

    
    /** 
     * SQL INSERT for Table WfCreateActivityEventAudit
     */
    private String insertWfCreateActivityEventAuditTable(Connection con, Object conx,
            PAccessorGen genericAccessor, 
            WfCreateActivityEventAuditAccessor typedAccessor) 
           throws PException, SQLException, IOException, RdbAdapterException {
        // Same contract as the update helper: null after exactly one inserted row, otherwise the
        // INSERT text.
        String initQuery = null;
        String errorQuery = null;
        PreparedStatement ps = null;
        try {
            if (typedAccessor != null) {

                // TABLE: WfCreateActivityEventAudit, ACCESSOR TYPED
                errorQuery = new String("INSERT INTO WfCreateActivityEventAudit (_idSource, _activity_name, _process_key, _process_name, _activity_mgr_version, _activity_key, _time, _idWfCreateActivityEventAudit, _process_mgr_name, _event_type, _process_mgr_version, _activity_mgr_name) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");	 
                ps = con.prepareStatement(errorQuery);

                String s1 = typedAccessor.paGetIdSource();
                if (s1 == null) adapter.setNull(ps, 1, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 1, (String) s1);
                String s2 = typedAccessor.paGetActivity_name();
                if (s2 == null) adapter.setNull(ps, 2, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 2, (String) s2);
                String s3 = typedAccessor.paGetProcess_key();
                if (s3 == null) adapter.setNull(ps, 3, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 3, (String) s3);
                String s4 = typedAccessor.paGetProcess_name();
                if (s4 == null) adapter.setNull(ps, 4, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 4, (String) s4);
                String s5 = typedAccessor.paGetActivity_mgr_version();
                if (s5 == null) adapter.setNull(ps, 5, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 5, (String) s5);
                String s6 = typedAccessor.paGetActivity_key();
                if (s6 == null) adapter.setNull(ps, 6, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 6, (String) s6);
                // A typed accessor's time is inserted directly; there is no default value for it.
                long i7 = typedAccessor.paGetTime();
                adapter.setLong(ps, 7, i7);
                String s8 = typedAccessor.paGetIdWfCreateActivityEventAudit();
                if (s8 == null) adapter.setNull(ps, 8, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 8, (String) s8);
                String s9 = typedAccessor.paGetProcess_mgr_name();
                if (s9 == null) adapter.setNull(ps, 9, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 9, (String) s9);
                String s10 = typedAccessor.paGetEvent_type();
                if (s10 == null) adapter.setNull(ps, 10, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 10, (String) s10);
                String s11 = typedAccessor.paGetProcess_mgr_version();
                if (s11 == null) adapter.setNull(ps, 11, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 11, (String) s11);
                String s12 = typedAccessor.paGetActivity_mgr_name();
                if (s12 == null) adapter.setNull(ps, 12, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 12, (String) s12);
            } else if (genericAccessor != null) {

                // TABLE: WfCreateActivityEventAudit, GENERIC ACCESSOR
                errorQuery = new String("INSERT INTO WfCreateActivityEventAudit (_idSource, _activity_name, _process_key, _process_name, _activity_mgr_version, _activity_key, _time, _idWfCreateActivityEventAudit, _process_mgr_name, _event_type, _process_mgr_version, _activity_mgr_name) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");	 
                ps = con.prepareStatement(errorQuery);

                // The generic branch binds the same twelve values from named fields, so both
                // branches produce identical rows.
                String s0 = (String) genericAccessor.paGetStringField("idSource");
                if (s0 == null) adapter.setNull(ps, 1, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 1, (String) s0);
                String s1 = (String) genericAccessor.paGetStringField("activity_name");
                if (s1 == null) adapter.setNull(ps, 2, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 2, (String) s1);
                String s2 = (String) genericAccessor.paGetStringField("process_key");
                if (s2 == null) adapter.setNull(ps, 3, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 3, (String) s2);
                String s3 = (String) genericAccessor.paGetStringField("process_name");
                if (s3 == null) adapter.setNull(ps, 4, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 4, (String) s3);
                String s4 = (String) genericAccessor.paGetStringField("activity_mgr_version");
                if (s4 == null) adapter.setNull(ps, 5, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 5, (String) s4);
                String s5 = (String) genericAccessor.paGetStringField("activity_key");
                if (s5 == null) adapter.setNull(ps, 6, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 6, (String) s5);
                long i6 = (long) genericAccessor.paGetLongField("time");
                adapter.setLong(ps, 7, i6);
                String s7 = (String) genericAccessor.paGetStringField("idWfCreateActivityEventAudit");
                if (s7 == null) adapter.setNull(ps, 8, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 8, (String) s7);
                String s8 = (String) genericAccessor.paGetStringField("process_mgr_name");
                if (s8 == null) adapter.setNull(ps, 9, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 9, (String) s8);
                String s9 = (String) genericAccessor.paGetStringField("event_type");
                if (s9 == null) adapter.setNull(ps, 10, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 10, (String) s9);
                String s10 = (String) genericAccessor.paGetStringField("process_mgr_version");
                if (s10 == null) adapter.setNull(ps, 11, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 11, (String) s10);
                String s11 = (String) genericAccessor.paGetStringField("activity_mgr_name");
                if (s11 == null) adapter.setNull(ps, 12, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
                else adapter.setString(ps, 12, (String) s11);
            }

            // Execute Update
            int up = ps.executeUpdate();
            // Driver errors such as duplicate keys arrive as SQLException rather than through this
            // count.
            if (up == 1) { // Ok -> place errorQuery to null
                errorQuery = null;
            }
        } finally {
            if (ps != null) { ps.close(); ps = null; }
        }
        return errorQuery;
    }

    /** 
     * SQL DELETE for Table WfCreateActivityEventAudit
     */
    private String deleteWfCreateActivityEventAuditTable(Connection con, Object conx,
            PAccessorGen genericAccessor, 
            WfCreateActivityEventAuditAccessor typedAccessor) 
           throws PException, SQLException, RdbAdapterException {
        // Deletes by key only, so neither branch needs more than the id field.
        String errorQuery = null;
        PreparedStatement ps = null;
        try {
            // TABLE: WfCreateActivityEventAudit
            errorQuery = new String("DELETE FROM WfCreateActivityEventAudit WHERE _idWfCreateActivityEventAudit = ?");
            // errorQuery holds the DELETE text from the start, so it is returned unless exactly
            // one row goes.
            ps = con.prepareStatement(errorQuery);
            String id = null;
            // The typed accessor wins when present; otherwise the generic accessor's id field is
            // used.
            id = (typedAccessor != null)
                    ? (String) typedAccessor.paGetIdWfCreateActivityEventAudit()
                    : (String) genericAccessor.paGetStringField("idWfCreateActivityEventAudit");
            // A null id binds SQL NULL, which no equality test matches, so 0 rows are deleted and
            // the query text is returned.
            if (id == null) adapter.setNull(ps, 1, adapter.getSqlTypeCode(org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(), null));
            else adapter.setString(ps, 1,  (String) id);

            // Execute Update
            int up = ps.executeUpdate();
            // Deleting an already-removed row affects 0 rows and is therefore reported as an error
            // by write.
            if (up == 1) { // Ok -> place errorQuery to null
                errorQuery = null;
            }
        } finally {
            if (ps != null) { ps.close(); ps = null; }
        } 
        // Returns null on success or the DELETE text on any other row count.
        return errorQuery; 
    }   

}
