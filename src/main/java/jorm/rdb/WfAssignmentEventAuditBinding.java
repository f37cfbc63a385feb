/*
 * Stores one assignment-event audit record in the relational table WfAssignmentEventAudit and
 * loads it back, working as a JORM binding for that table. Each database operation first asks
 * PStateGraph for the status that follows the current one. A result of 5 refuses the call;
 * otherwise the SQL runs and the status moves on. write picks DELETE, INSERT or UPDATE from the
 * current status, and read copies the fourteen columns into a typed or generic accessor. The
 * hinted read can take the values from a Medor prefetch tuple instead of querying. Every query is
 * keyed by the bound pname, and the adapter comes only from init, so init must run before any SQL.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfAssignmentEventAuditAccessor;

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
 * Holds the per-entry state (status, bound name, adapter) and implements the PBindingCtrl protocol
 * on top of the JOnAS entity switch it extends; the actual SQL lives in the three private table
 * helpers at the end.
 */
public class WfAssignmentEventAuditBinding
    extends JEntitySwitchCS
    implements PBindingCtrl
{

    /**
     * Entry current status.
     */
    protected transient byte status;

    /**
     * Source of the read query, the logger, the PMapper (and through it the RDB adapter and
     * prefetch cache) and the PBinder used by bind/export; most methods dereference it without a
     * null check, so it must be set before they run.
     */
    public transient WfAssignmentEventAuditMapping pClassMapping;

    /**
     * Entry identifier.
     */
    protected transient PName pname;

    /**
     * RDB adaptor.
     */
    transient RdbAdapter adapter;

    /**
     * Default constructor.
     */
    public WfAssignmentEventAuditBinding() {
        // Leaves every field at its default (null mapping, null adapter, status 0), so init must
        // be called before any read, write or exist.
        super();
    }

    /**
     * Only the mapping is stored; status, pname and adapter are untouched, so the adapter still
     * has to come from a later init call. Passing a mapping of another class fails with
     * ClassCastException here.
     */
    public WfAssignmentEventAuditBinding(PClassMapping pClassMapping) {
        super();
        this.pClassMapping = (WfAssignmentEventAuditMapping) pClassMapping;
    }

    /**
     * Initializes the object.
     */
    public void init(PClassMapping pClassMapping)
        throws PException
    {
        // Casting null yields null, so init(null) gets past this line and fails at the adapter
        // check below instead.
        this.pClassMapping = (WfAssignmentEventAuditMapping) pClassMapping;
        // Status 4 is the starting state that the next PStateGraph.nextStatePBinding call begins
        // from, and pname is cleared so a reused binding starts unbound.
        status = 4;
        pname = null;
        if (pClassMapping != null) {
            // The mapper must be a PMapperRdb; any other mapper type makes this cast throw
            // ClassCastException before the adapter check is reached.
            PMapperRdb pMapper = (PMapperRdb) pClassMapping.getPMapper();
            if (pMapper != null) {
              adapter = pMapper.getRdbAdapter();
            }
        }
        // adapter is never reset to null, so when the mapping or mapper is null it keeps whatever
        // an earlier init set; the exception fires only if no init has ever found a mapper.
        if (adapter == null) {
            throw new PException("No mapper found throught the PClassMapping: " + pClassMapping);
        }
    }

    //------------------------------------------------------------
    // PBindingCtrl methods
    //------------------------------------------------------------

    /**
     * Writes a DSI (record in the database) according to a set accessor.
     */
    public void write(Object dsi, PAccessor accessor)
        throws PException
    {
        // Check and init the accessor
        WfAssignmentEventAuditAccessor wfAssignmentEventAuditAccessor = null;
        // Exactly one of these two locals ends up non-null, and the private table helpers branch
        // on that to choose typed getters or string-keyed generic ones.
        PAccessorGen gen = null;

        if (accessor == null)
            throw new PExceptionProtocol("Accessor must not be null");
        // The typed accessor is tested first, so an object implementing both interfaces is always
        // handled through its typed getters.
        if (accessor instanceof WfAssignmentEventAuditAccessor) {
            wfAssignmentEventAuditAccessor = (WfAssignmentEventAuditAccessor) accessor;
        } else if (accessor instanceof PAccessorGen) {
            gen = (PAccessorGen) accessor;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
        }
        // 7: write operation, 5: conflicting state
        byte nextStatus = PStateGraph.nextStatePBinding(status, (byte) 7);
        // The transition is computed before any SQL but stored only at the end of the method, so a
        // write that throws leaves status as it was and can be retried from the same state.
        if (nextStatus == 5) {
            throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + status);
        }
        // The connection is only used here, never closed; whoever supplied the dsi keeps ownership
        // of it.
        Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
        try {
            // 2: to remove, 3: to create, 1: to update
            if (status == 2) {
                if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
                }
                // Deletion needs only the identifier, taken from whichever accessor is present.
                String errStr = deleteWfAssignmentEventAuditTable(conn,
                    dsi, gen, wfAssignmentEventAuditAccessor);
                // Each helper returns null when its statement changed exactly one row and the SQL
                // text otherwise; for example, an UPDATE whose id matches no row reports 0 rows,
                // returns the UPDATE text, and becomes this PExceptionIO.
                if (errStr != null) {
                    String msg = "Risk to loose modifications to class [WfAssignmentEventAudit]: problematic SQL query -> {"
                        + errStr + "}";
                    throw new PExceptionIO(msg);
                }
            } else if (status == 3) {
                if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
                }
                String errStr = insertWfAssignmentEventAuditTable(conn,
                    dsi, gen, wfAssignmentEventAuditAccessor);
                if (errStr != null) {
                    String msg = "Risk to loose modifications to class [WfAssignmentEventAudit]: problematic SQL query -> {"
                        + errStr + "}";
                    throw new PExceptionIO(msg);
                }
            } else if (status == 1) {
                if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
                }
                String errStr = updateWfAssignmentEventAuditTable(conn,
                    dsi, gen, wfAssignmentEventAuditAccessor);
                if (errStr != null) {
                    String msg = "Risk to loose modifications to class [WfAssignmentEventAudit]: problematic SQL query -> {"
                        + errStr + "}";
                    throw new PExceptionIO(msg);
                }
            }
        } catch (SQLException se) {
            // JDBC, stream and adapter failures are wrapped in PExceptionIO; PExceptions raised by
            // the helpers are not caught here and reach the caller unchanged.
            throw new PExceptionIO(se, "SQL problem while writing the DSI.");
        } catch (IOException ioe) {
            throw new PExceptionIO(ioe, "Stream IO problem while writing the DSI.");
        } catch (RdbAdapterException rae) {
            throw new PExceptionIO(rae, "SQL problem while writing the DSI.");
        }
        // Reached only when no exception occurred. When status is none of 2, 3 or 1, no SQL runs,
        // yet the status still advances to the value PStateGraph returned.
        status = nextStatus;
    }

    /**
     * Reads a DSI (a record in the database) according to a get accessor.
     */
    public void read(Object dsi, PAccessor accessor)
        throws PException
    {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
        }
        // Check and init the accessor
        WfAssignmentEventAuditAccessor wfAssignmentEventAuditAccessor = null;
        // The same accessor check as in write, so a mismatched accessor is rejected before any
        // statement is prepared.
        PAccessorGen gen = null;
        if (accessor == null)
            throw new PExceptionProtocol("Accessor must not be null");
        if (accessor instanceof WfAssignmentEventAuditAccessor) {
            wfAssignmentEventAuditAccessor = (WfAssignmentEventAuditAccessor) accessor;
        } else if (accessor instanceof PAccessorGen) {
            gen = (PAccessorGen) accessor;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
        }
        // 6: read operation, 5: conflicting state
        byte nextStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
        // A refused READ throws before touching the connection, and status is left unchanged.
        if (nextStatus == 5) {
            throw new PExceptionProtocol("Unauthorized READ operation, status=" +
                                         status);
        }
        Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
        PreparedStatement psql = null;
        ResultSet rsql = null;
        // Holds the first failure so that the finally block can close the result set and statement
        // before rethrowing it; a failure during closing never hides an earlier one.
        PException pex = null;
        try {
            // The mapping's read query takes one parameter, the string form of the bound name, and
            // its select list must yield the fourteen columns in the order read below (1
            // activity_key through 14 time).
            psql = conn.prepareStatement(this.pClassMapping.readQuery);
            // pname must already be set; if it is null, the resulting NullPointerException is
            // caught by the generic handler and reported as a PExceptionIO.
            adapter.setString(psql, 1, pname.encodeString());
            rsql = psql.executeQuery();
            // Only the first row is used; any further rows returned by the query are ignored.
            if (rsql.next()) { // if one row was read
                // then mapping results to accessor
                if (wfAssignmentEventAuditAccessor != null) { // native
        // Each string column is read with null as the fallback argument, so a missing value
        // reaches the accessor as null rather than an empty string.
        wfAssignmentEventAuditAccessor.paSetActivity_key(adapter.getString(rsql, 1, null));
        wfAssignmentEventAuditAccessor.paSetActivity_name(adapter.getString(rsql, 2, null));
        wfAssignmentEventAuditAccessor.paSetEvent_type(adapter.getString(rsql, 3, null));
        wfAssignmentEventAuditAccessor.paSetIdSource(adapter.getString(rsql, 4, null));
        wfAssignmentEventAuditAccessor.paSetIdWfAssignmentEventAudit(adapter.getString(rsql, 5, null));
        wfAssignmentEventAuditAccessor.paSetNew_resource_key(adapter.getString(rsql, 6, null));
        wfAssignmentEventAuditAccessor.paSetNew_resource_name(adapter.getString(rsql, 7, null));
        wfAssignmentEventAuditAccessor.paSetOld_resource_key(adapter.getString(rsql, 8, null));
        wfAssignmentEventAuditAccessor.paSetOld_resource_name(adapter.getString(rsql, 9, null));
        wfAssignmentEventAuditAccessor.paSetProcess_key(adapter.getString(rsql, 10, null));
        wfAssignmentEventAuditAccessor.paSetProcess_mgr_name(adapter.getString(rsql, 11, null));
        wfAssignmentEventAuditAccessor.paSetProcess_mgr_version(adapter.getString(rsql, 12, null));
        wfAssignmentEventAuditAccessor.paSetProcess_name(adapter.getString(rsql, 13, null));
        // time is the single long column and is read with -1L as its fallback argument, unlike the
        // null used for the strings.
        wfAssignmentEventAuditAccessor.paSetTime(adapter.getLong(rsql, 14, -1L));
    } else if (gen != null) {
        // The generic accessor gets the same values under field-name keys; these names must match
        // the ones the update and insert helpers read back with paGetStringField and
        // paGetLongField.
        gen.paSetStringField("activity_key", adapter.getString(rsql, 1, null));
        gen.paSetStringField("activity_name", adapter.getString(rsql, 2, null));
        gen.paSetStringField("event_type", adapter.getString(rsql, 3, null));
        gen.paSetStringField("idSource", adapter.getString(rsql, 4, null));
        gen.paSetStringField("idWfAssignmentEventAudit", adapter.getString(rsql, 5, null));
        gen.paSetStringField("new_resource_key", adapter.getString(rsql, 6, null));
        gen.paSetStringField("new_resource_name", adapter.getString(rsql, 7, null));
        gen.paSetStringField("old_resource_key", adapter.getString(rsql, 8, null));
        gen.paSetStringField("old_resource_name", adapter.getString(rsql, 9, null));
        gen.paSetStringField("process_key", adapter.getString(rsql, 10, null));
        gen.paSetStringField("process_mgr_name", adapter.getString(rsql, 11, null));
        gen.paSetStringField("process_mgr_version", adapter.getString(rsql, 12, null));
        gen.paSetStringField("process_name", adapter.getString(rsql, 13, null));
        gen.paSetLongField("time", adapter.getLong(rsql, 14, -1L));
    }
            } else { // else, no row has be read so pex is set
                // An identifier with no row is reported as PExceptionNoDSI, which the finally
                // block throws after closing; status does not advance.
                pex = new PExceptionNoDSI("No entry matching with the following identifier: "
                                          + pname);
            }
        } // if any Exception throwed, pex is set
        catch (PException e) {
            // PExceptions keep their own type, so callers can still tell PExceptionNoDSI and
            // protocol errors apart.
            pex = e;
        } catch (Exception e) {
            // Everything else, runtime exceptions included, is wrapped in PExceptionIO.
            pex = new PExceptionIO(e, "Problem while reading the DSI.");
        } finally { // close the ResultSet and the PreparedStatment in any case
            try {
                // The result set is closed before its statement, and both references are cleared
                // once closed.
                if (rsql != null) {
                    rsql.close();
                    rsql = null;
                }
                if (psql != null) {
                    psql.close();
                    psql = null;
                }
            } catch (SQLException sqle) { // if exception occurs and pex was not
                // set
                if (pex == null) {
                    // A close failure is reported only when nothing failed before it, so the
                    // original cause wins.
                    pex = new PExceptionIO(sqle,
                        "Problem while closing ResultSet or Statment");
                }
            }
            if (pex != null) { // throw any exception occured before
                // Throwing from finally makes this the single exit for every failure path of the
                // query.
                throw pex;
            }
        }
        // Only a successful read moves the status forward.
        status = nextStatus;
    }

    /**
     * Hinted read that tries the mapper's prefetch cache before the database; this line
     * dereferences pClassMapping with no null check, so the mapping must be set.
     */
    public void read(Object dsi, PAccessor accessor, Object hint)
        throws PException
    {
        PrefetchCache pfcache = pClassMapping.getPMapper()
            .getPrefetchCache();
        // Without a cache or a hint the call is identical to the two-argument read.
        if (pfcache != null && hint != null) {
            try {
                // The cached tuple is looked up by the bound name, this mapping and the caller's
                // hint; null means the entry was not prefetched.
                Tuple t = pfcache.getPrefetchTuple(pname, pClassMapping, hint);
                if (t == null) {
                    // A cache miss falls back to a normal read, which makes its own accessor and
                    // status checks.
                    read(dsi, accessor); // no prefetch tuple. Launch a normal read()
                } else {
                    // The cached path bypasses read(dsi, accessor), so it repeats that method's
                    // accessor validation here.
                    WfAssignmentEventAuditAccessor wfAssignmentEventAuditAccessor = null;
                    PAccessorGen gen = null;
                    if (accessor == null)
                        throw new PExceptionProtocol("Accessor must not be null");
                    if (accessor instanceof WfAssignmentEventAuditAccessor) {
                        wfAssignmentEventAuditAccessor = (WfAssignmentEventAuditAccessor) accessor;
                    } else if (accessor instanceof PAccessorGen) {
                        gen = (PAccessorGen) accessor;
                    } else {
                        throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
                    }
                    // The READ transition is checked here too, so a cached read is refused in the
                    // same states as a database read.
                    byte nextStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
                    if (nextStatus == 5) {
                        throw new PExceptionProtocol("Unauthorized READ operation, status=" +
                                                     status);
                    }
                    if (wfAssignmentEventAuditAccessor != null) { // native
        // Tuple positions 1 to 14 follow the same column order as the read query, so the two read
        // paths fill the accessor identically.
        wfAssignmentEventAuditAccessor.paSetActivity_key(t.getString(1));
        wfAssignmentEventAuditAccessor.paSetActivity_name(t.getString(2));
        wfAssignmentEventAuditAccessor.paSetEvent_type(t.getString(3));
        wfAssignmentEventAuditAccessor.paSetIdSource(t.getString(4));
        wfAssignmentEventAuditAccessor.paSetIdWfAssignmentEventAudit(t.getString(5));
        wfAssignmentEventAuditAccessor.paSetNew_resource_key(t.getString(6));
        wfAssignmentEventAuditAccessor.paSetNew_resource_name(t.getString(7));
        wfAssignmentEventAuditAccessor.paSetOld_resource_key(t.getString(8));
        wfAssignmentEventAuditAccessor.paSetOld_resource_name(t.getString(9));
        wfAssignmentEventAuditAccessor.paSetProcess_key(t.getString(10));
        wfAssignmentEventAuditAccessor.paSetProcess_mgr_name(t.getString(11));
        wfAssignmentEventAuditAccessor.paSetProcess_mgr_version(t.getString(12));
        wfAssignmentEventAuditAccessor.paSetProcess_name(t.getString(13));
        // Unlike the database path, time is taken from the tuple as is, with no -1L fallback.
        wfAssignmentEventAuditAccessor.paSetTime(t.getLong(14));
    } else if (gen != null) {
        gen.paSetStringField("activity_key", t.getString(1));
        gen.paSetStringField("activity_name", t.getString(2));
        gen.paSetStringField("event_type", t.getString(3));
        gen.paSetStringField("idSource", t.getString(4));
        gen.paSetStringField("idWfAssignmentEventAudit", t.getString(5));
        gen.paSetStringField("new_resource_key", t.getString(6));
        gen.paSetStringField("new_resource_name", t.getString(7));
        gen.paSetStringField("old_resource_key", t.getString(8));
        gen.paSetStringField("old_resource_name", t.getString(9));
        gen.paSetStringField("process_key", t.getString(10));
        gen.paSetStringField("process_mgr_name", t.getString(11));
        gen.paSetStringField("process_mgr_version", t.getString(12));
        gen.paSetStringField("process_name", t.getString(13));
        gen.paSetLongField("time", t.getLong(14));
    }
                    // On the cached path the status advances here, since no database read runs.
                    status = nextStatus;
                }
            } catch (MedorException pe) {
                // Only Medor errors are converted; PExceptions from the fallback read or the
                // checks above propagate unchanged.
                throw new PExceptionProtocol(pe, "Problem while trying to prefetch data from Medor");
            }
        } else {
            read(dsi, accessor);
        }
    }

    /**
     * Returns true if the DSI exists in the database, else false.
     */
    public boolean exist(Object dsi)
        throws PException
    {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
        }
        // 5: exist operation, 5: conflicting state
        byte nextStatus = PStateGraph.nextStatePBinding(status, (byte) 5);
        // A refused EXIST throws before the status is touched.
        if (nextStatus == 5) {
            throw new PExceptionProtocol("Unauthorized EXIST operation, status=" +
                                         status);
        }
        // The status is stored before the query runs, so it has already advanced even when the
        // query then fails.
        status = nextStatus;
        Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
        PreparedStatement psql = null;
        ResultSet rsql = null;
        PExceptionIO exio = null;
        boolean b = false;
        try {
            // This check uses its own fixed query on the identifier column rather than the
            // mapping's read query, selecting only the key.
            psql = conn.prepareStatement(
                "SELECT WfAssignmentEventAudit._idWfAssignmentEventAudit FROM WfAssignmentEventAudit " +
                "WHERE WfAssignmentEventAudit._idWfAssignmentEventAudit = ?");
            // The key value is the bound name's string form, the same value read uses, so pname
            // must be set.
            adapter.setString(psql, 1, pname.encodeString());
            rsql = psql.executeQuery();
            // True when at least one row matches; the finally block still runs and closes both
            // objects before the value is returned.
            return rsql.next();
        } catch (SQLException sqle) {
            // Held, not thrown, so the finally block can close resources first and then throw it.
            exio = new PExceptionIO(sqle, "SQL problem while " +
                "testing the existence of a DSI.");
        } finally {
            try {
                if (rsql != null) {
                    rsql.close();
                    rsql = null;
                }
                if (psql != null) {
                    psql.close();
                    psql = null;
                }
            } catch (SQLException e) { // if exception occurs and exio was not
                // set
                if (exio == null) {
                    // A close failure is reported only if the query itself succeeded.
                    exio = new PExceptionIO(e,
                        "Problem while closing ResultSet or Statment");
                }
            }
            if (exio != null) { // throw it in any case
                // Throwing here replaces any pending return, so a close failure after a successful
                // query still surfaces as an exception.
                throw exio;
            }
        }
        return b;
    }

    /**
     * Returns the identifier of this DSI.
     */
    public PName export(Object dsi)
        throws PException
    {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
        }
        // The binder does the export and receives this binding as the entry it exports.
        return pClassMapping.getPBinder().export(dsi, this);
    }

    /**
     * Returns the identifier of this DSI, using the given hints.
     */
    public PName export(Object dsi, Object hint)
        throws PException
    {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
        }
        // Same as the one-argument export, with the caller's hint forwarded to the binder.
        return pClassMapping.getPBinder().export(dsi, this, hint);
    }

    /**
     * Terminates export() protocole.
     */
    public void unexport(Object dsi)
        throws PException
    {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
        }
        // Passes the currently bound name, so unexport is meant to follow a bind or export that
        // set it.
        pClassMapping.getPBinder().unexport(dsi, pname, this);
    }

    /**
     * Memorizes the identifier of this DSI.
     */
    public void bind(PName pname)
        throws PException
    {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
        }
        // Rebinding a binding that already has a name first releases the old name through the
        // binder before binding the new one.
        if (this.pname != null) {
            pClassMapping.getPBinder().unbind(this);
        }
        // The new name is handed to the binder together with this binding; this method does not
        // assign the pname field itself.
        pClassMapping.getPBinder().bind(pname, this);
    }

    /**
     * Terminates bind() protocole.
     */
    public void unbind()
        throws PException
    {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
        }
        // Always delegates, whether or not a name is currently bound.
        pClassMapping.getPBinder().unbind(this);
    }

    //------------------------------------------------------------
    // Other methods
    //------------------------------------------------------------

    /**
     * Returns the class mapping of this binding.
     */
    public PClassMapping getPClassMapping()
    {
        // Returned as the generic type; callers needing the readQuery or logger must cast back.
        return pClassMapping;
    }

    /**
     * Returns the identifier of the bound entry.
     */
    public PName getPName()
    {
        // Null until a name has been set, and init clears it again.
        return pname;
    }

    /**
     * Returns the current status.
     */
    public byte getStatus()
    {
        // The raw state byte that every operation passes to PStateGraph.
        return status;
    }

    /**
     * Sets the identifier of the bound entry.
     */
    public void setPName(PName pName)
    {
        // Sets the field directly without going through the binder, unlike bind and unbind.
        this.pname = pName;
    }

    /**
     * Sets the current status.
     */
    public void setStatus(byte newStatus)
    {
        // Bypasses PStateGraph entirely; the next operation uses whatever value is set here as its
        // starting state.
        status = newStatus;
    }

    /**
     * Rewrites every column of the row whose identifier equals the accessor's identifier; returns
     * null when exactly one row changed, and the SQL text otherwise so that write can report it.
     */
    private String updateWfAssignmentEventAuditTable(Connection conn, Object dsi,
        PAccessorGen gen, WfAssignmentEventAuditAccessor pAccessor)
        throws PException, SQLException, IOException, RdbAdapterException {
        String sqlString = null;
        PreparedStatement psql = null;
        try {
            if (pAccessor != null) { // use native pAccessor
                // The SET list names all fourteen columns, the key column included, followed by a
                // WHERE on that key, which makes fifteen placeholders. Parameter numbers follow
                // this SET order, not the column order used by read.
                sqlString = "UPDATE WfAssignmentEventAudit SET " +
                    "_activity_name = ?, " + "_idSource = ?, " +
                    "_old_resource_key = ?, " + "_process_key = ?, " +
                    "_process_name = ?, " + "_activity_key = ?, " +
                    "_old_resource_name = ?, " + "_time = ?, " +
                    "_new_resource_name = ?, " + "_process_mgr_name = ?, " +
                    "_event_type = ?, " + "_process_mgr_version = ?, " +
                    "_new_resource_key = ?, " + "_idWfAssignmentEventAudit = ? " +
                    "WHERE _idWfAssignmentEventAudit = ?";
                // Prepared inside the try so the finally block closes it even if binding a
                // parameter fails.
                psql = conn.prepareStatement(sqlString);
                String activity_nametmp = pAccessor.paGetActivity_name();
                // A null string is bound with setNull, using the SQL type code the adapter gives
                // for JORM's string type; any other value is bound as a string.
                if (activity_nametmp == null) adapter.setNull(psql, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 1, activity_nametmp);
                String idSourcetmp = pAccessor.paGetIdSource();
                if (idSourcetmp == null) adapter.setNull(psql, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 2, idSourcetmp);
                String old_resource_keytmp = pAccessor.paGetOld_resource_key();
                if (old_resource_keytmp == null) adapter.setNull(psql, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 3, old_resource_keytmp);
                String process_keytmp = pAccessor.paGetProcess_key();
                if (process_keytmp == null) adapter.setNull(psql, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 4, process_keytmp);
                String process_nametmp = pAccessor.paGetProcess_name();
                if (process_nametmp == null) adapter.setNull(psql, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 5, process_nametmp);
                String activity_keytmp = pAccessor.paGetActivity_key();
                if (activity_keytmp == null) adapter.setNull(psql, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 6, activity_keytmp);
                String old_resource_nametmp = pAccessor.paGetOld_resource_name();
                if (old_resource_nametmp == null) adapter.setNull(psql, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 7, old_resource_nametmp);
                // time is a primitive long, so it has no null branch and is always bound as a
                // value.
                adapter.setLong(psql, 8, pAccessor.paGetTime());
                String new_resource_nametmp = pAccessor.paGetNew_resource_name();
                if (new_resource_nametmp == null) adapter.setNull(psql, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 9, new_resource_nametmp);
                String process_mgr_nametmp = pAccessor.paGetProcess_mgr_name();
                if (process_mgr_nametmp == null) adapter.setNull(psql, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 10, process_mgr_nametmp);
                String event_typetmp = pAccessor.paGetEvent_type();
                if (event_typetmp == null) adapter.setNull(psql, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 11, event_typetmp);
                String process_mgr_versiontmp = pAccessor.paGetProcess_mgr_version();
                if (process_mgr_versiontmp == null) adapter.setNull(psql, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 12, process_mgr_versiontmp);
                String new_resource_keytmp = pAccessor.paGetNew_resource_key();
                if (new_resource_keytmp == null) adapter.setNull(psql, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 13, new_resource_keytmp);
                // The identifier is bound twice: as parameter 14 for the SET and, from the same
                // getter, as parameter 15 for the WHERE, so the row keeps its own key.
                String idWfAssignmentEventAudittmp = pAccessor.paGetIdWfAssignmentEventAudit();
                if (idWfAssignmentEventAudittmp == null) adapter.setNull(psql, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 14, idWfAssignmentEventAudittmp);
                String pfidWfAssignmentEventAuditAudit0tmp = pAccessor.paGetIdWfAssignmentEventAudit();
                if (pfidWfAssignmentEventAuditAudit0tmp == null) adapter.setNull(psql, 15, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 15, pfidWfAssignmentEventAuditAudit0tmp);
            } else if (gen != null) { // use generic pAccessor
                // Same statement and parameter order as the typed branch, with values fetched by
                // field name from the generic accessor.
                sqlString = "UPDATE WfAssignmentEventAudit SET " +
                    "_activity_name = ?, " + "_idSource = ?, " +
                    "_old_resource_key = ?, " + "_process_key = ?, " +
                    "_process_name = ?, " + "_activity_key = ?, " +
                    "_old_resource_name = ?, " + "_time = ?, " +
                    "_new_resource_name = ?, " + "_process_mgr_name = ?, " +
                    "_event_type = ?, " + "_process_mgr_version = ?, " +
                    "_new_resource_key = ?, " + "_idWfAssignmentEventAudit = ? " +
                    "WHERE _idWfAssignmentEventAudit = ?";
                psql = conn.prepareStatement(sqlString);
                String pfactivity_nametmp = gen
                    .paGetStringField("activity_name");
                if (pfactivity_nametmp == null) adapter.setNull(psql, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 1, (String) pfactivity_nametmp);
                String pfidSourcetmp = gen
                    .paGetStringField("idSource");
                if (pfidSourcetmp == null) adapter.setNull(psql, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 2, (String) pfidSourcetmp);
                String pfold_resource_keytmp = gen
                    .paGetStringField("old_resource_key");
                if (pfold_resource_keytmp == null) adapter.setNull(psql, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 3, (String) pfold_resource_keytmp);
                String pfprocess_keytmp = gen
                    .paGetStringField("process_key");
                if (pfprocess_keytmp == null) adapter.setNull(psql, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 4, (String) pfprocess_keytmp);
                String pfprocess_nametmp = gen
                    .paGetStringField("process_name");
                if (pfprocess_nametmp == null) adapter.setNull(psql, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 5, (String) pfprocess_nametmp);
                String pfactivity_keytmp = gen
                    .paGetStringField("activity_key");
                if (pfactivity_keytmp == null) adapter.setNull(psql, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 6, (String) pfactivity_keytmp);
                String pfold_resource_nametmp = gen
                    .paGetStringField("old_resource_name");
                if (pfold_resource_nametmp == null) adapter.setNull(psql, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 7, (String) pfold_resource_nametmp);
                // The generic accessor's long field is bound directly, just as the typed branch
                // binds paGetTime.
                adapter.setLong(psql, 8, gen
                    .paGetLongField("time"));
                String pfnew_resource_nametmp = gen
                    .paGetStringField("new_resource_name");
                if (pfnew_resource_nametmp == null) adapter.setNull(psql, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 9, (String) pfnew_resource_nametmp);
                String pfprocess_mgr_nametmp = gen
                    .paGetStringField("process_mgr_name");
                if (pfprocess_mgr_nametmp == null) adapter.setNull(psql, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 10, (String) pfprocess_mgr_nametmp);
                String pfevent_typetmp = gen
                    .paGetStringField("event_type");
                if (pfevent_typetmp == null) adapter.setNull(psql, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 11, (String) pfevent_typetmp);
                String pfprocess_mgr_versiontmp = gen
                    .paGetStringField("process_mgr_version");
                if (pfprocess_mgr_versiontmp == null) adapter.setNull(psql, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 12,
                    (String) pfprocess_mgr_versiontmp);
                String pfnew_resource_keytmp = gen
                    .paGetStringField("new_resource_key");
                if (pfnew_resource_keytmp == null) adapter.setNull(psql, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 13, (String) pfnew_resource_keytmp);
                String pfidWfAssignmentEventAudittmp = gen
                    .paGetStringField("idWfAssignmentEventAudit");
                if (pfidWfAssignmentEventAudittmp == null) adapter.setNull(psql, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 14, (String) pfidWfAssignmentEventAudittmp);
                // As in the typed branch, the WHERE key comes from the same field as the SET value
                // in parameter 14.
                String pfidWfAssignmentEventAuditAudit0tmp = gen.paGetStringField("idWfAssignmentEventAudit");
                if (pfidWfAssignmentEventAuditAudit0tmp == null) adapter.setNull(psql, 15, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 15, pfidWfAssignmentEventAuditAudit0tmp);
            }
            // executeUpdate returns the number of rows changed. A count of 0 (no matching key) or
            // more than 1 leaves sqlString set, and write throws with that text.
            int ret = psql.executeUpdate();
            if (ret == 1) { // if the number of rows matches
                sqlString = null; // not to return the sql string
            }
        } finally {
            // Closing in finally covers both success and failure; any SQLException thrown by close
            // propagates to write.
            if (psql != null) {
                psql.close();
                psql = null;
            }
        }
        return sqlString;
    }

    /**
     * Adds one row holding all fourteen columns; as with update, a null return means exactly one
     * row was inserted.
     */
    private String insertWfAssignmentEventAuditTable(Connection conn,
        Object dsi, PAccessorGen gen, WfAssignmentEventAuditAccessor pAccessor)
        throws PException, SQLException, IOException, RdbAdapterException {
        String sqlString = null;
        PreparedStatement psql = null;
        try {
            if (pAccessor != null) { // use native pAccessor
                // Column list and fourteen placeholders follow the same order as the update's SET
                // list, so parameter numbers 1 to 14 mean the same column in both helpers.
                sqlString = "INSERT INTO WfAssignmentEventAudit (" +
                    "_activity_name, " + "_idSource, " + "_old_resource_key, " +
                    "_process_key, " + "_process_name, " + "_activity_key, " +
                    "_old_resource_name, " + "_time, " +
                    "_new_resource_name, " + "_process_mgr_name, " +
                    "_event_type, " + "_process_mgr_version, " +
                    "_new_resource_key, " + "_idWfAssignmentEventAudit) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                psql = conn.prepareStatement(sqlString);
                String activity_nametmp = pAccessor.paGetActivity_name();
                if (activity_nametmp == null) adapter.setNull(psql, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 1, activity_nametmp);
                String idSourcetmp = pAccessor.paGetIdSource();
                if (idSourcetmp == null) adapter.setNull(psql, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 2, idSourcetmp);
                String old_resource_keytmp = pAccessor.paGetOld_resource_key();
                if (old_resource_keytmp == null) adapter.setNull(psql, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 3, old_resource_keytmp);
                String process_keytmp = pAccessor.paGetProcess_key();
                if (process_keytmp == null) adapter.setNull(psql, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 4, process_keytmp);
                String process_nametmp = pAccessor.paGetProcess_name();
                if (process_nametmp == null) adapter.setNull(psql, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 5, process_nametmp);
                String activity_keytmp = pAccessor.paGetActivity_key();
                if (activity_keytmp == null) adapter.setNull(psql, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 6, activity_keytmp);
                String old_resource_nametmp = pAccessor.paGetOld_resource_name();
                if (old_resource_nametmp == null) adapter.setNull(psql, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 7, old_resource_nametmp);
                // time is bound unconditionally, since the accessor returns a primitive long.
                adapter.setLong(psql, 8, pAccessor.paGetTime());
                String new_resource_nametmp = pAccessor.paGetNew_resource_name();
                if (new_resource_nametmp == null) adapter.setNull(psql, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 9, new_resource_nametmp);
                String process_mgr_nametmp = pAccessor.paGetProcess_mgr_name();
                if (process_mgr_nametmp == null) adapter.setNull(psql, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 10, process_mgr_nametmp);
                String event_typetmp = pAccessor.paGetEvent_type();
                if (event_typetmp == null) adapter.setNull(psql, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 11, event_typetmp);
                String process_mgr_versiontmp = pAccessor.paGetProcess_mgr_version();
                if (process_mgr_versiontmp == null) adapter.setNull(psql, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 12, process_mgr_versiontmp);
                String new_resource_keytmp = pAccessor.paGetNew_resource_key();
                if (new_resource_keytmp == null) adapter.setNull(psql, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 13, new_resource_keytmp);
                // The identifier goes into the insert as an ordinary column value in the last
                // position.
                String idWfAssignmentEventAuditAuditCumtmp = pAccessor.paGetIdWfAssignmentEventAudit();
                if (idWfAssignmentEventAuditAuditCumtmp == null) adapter.setNull(psql, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 14, idWfAssignmentEventAuditAuditCumtmp);
            } else if (gen != null) { // use generic pAccessor
                // The generic branch builds the identical statement and binds values by field name
                // in the same order.
                sqlString = "INSERT INTO WfAssignmentEventAudit (" +
                    "_activity_name, " + "_idSource, " + "_old_resource_key, " +
                    "_process_key, " + "_process_name, " + "_activity_key, " +
                    "_old_resource_name, " + "_time, " +
                    "_new_resource_name, " + "_process_mgr_name, " +
                    "_event_type, " + "_process_mgr_version, " +
                    "_new_resource_key, " + "_idWfAssignmentEventAudit) " +
                    "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                psql = conn.prepareStatement(sqlString);
                String paractivity_nametmp = gen
                    .paGetStringField("activity_name");
                if (paractivity_nametmp == null) adapter.setNull(psql, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 1, (String) paractivity_nametmp);
                String paridSourcetmp = gen
                    .paGetStringField("idSource");
                if (paridSourcetmp == null) adapter.setNull(psql, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 2, (String) paridSourcetmp);
                String parold_resource_keytmp = gen
                    .paGetStringField("old_resource_key");
                if (parold_resource_keytmp == null) adapter.setNull(psql, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 3, (String) parold_resource_keytmp);
                String parprocess_keytmp = gen
                    .paGetStringField("process_key");
                if (parprocess_keytmp == null) adapter.setNull(psql, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 4, (String) parprocess_keytmp);
                String parprocess_nametmp = gen
                    .paGetStringField("process_name");
                if (parprocess_nametmp == null) adapter.setNull(psql, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 5, (String) parprocess_nametmp);
                String paractivity_keytmp = gen
                    .paGetStringField("activity_key");
                if (paractivity_keytmp == null) adapter.setNull(psql, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 6, (String) paractivity_keytmp);
                String parold_resource_nametmp = gen
                    .paGetStringField("old_resource_name");
                if (parold_resource_nametmp == null) adapter.setNull(psql, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 7, (String) parold_resource_nametmp);
                // As in update, the generic long field needs no null handling.
                adapter.setLong(psql, 8, gen
                    .paGetLongField("time"));
                String parnew_resource_nametmp = gen
                    .paGetStringField("new_resource_name");
                if (parnew_resource_nametmp == null) adapter.setNull(psql, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 9, (String) parnew_resource_nametmp);
                String parprocess_mgr_nametmp = gen
                    .paGetStringField("process_mgr_name");
                if (parprocess_mgr_nametmp == null) adapter.setNull(psql, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 10, (String) parprocess_mgr_nametmp);
                String parevent_typetmp = gen
                    .paGetStringField("event_type");
                if (parevent_typetmp == null) adapter.setNull(psql, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 11, (String) parevent_typetmp);
                String parprocess_mgr_versiontmp = gen
                    .paGetStringField("process_mgr_version");
                if (parprocess_mgr_versiontmp == null) adapter.setNull(psql, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 12,
                    (String) parprocess_mgr_versiontmp);
                String parnew_resource_keytmp = gen
                    .paGetStringField("new_resource_key");
                if (parnew_resource_keytmp == null) adapter.setNull(psql, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 13, (String) parnew_resource_keytmp);
                // The key is read under the same field name that read sets with paSetStringField,
                // so values loaded and then saved keep their key.
                String paridWfAssignmentEventAuditAuditCumtmp = gen
                    .paGetStringField("idWfAssignmentEventAudit");
                if (paridWfAssignmentEventAuditAuditCumtmp == null) adapter.setNull(psql, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
                else adapter.setString(psql, 14, (String) paridWfAssignmentEventAuditAuditCumtmp);
            }
            // A failure such as a duplicate key surfaces as an SQLException from the driver, which
            // write wraps; a count other than 1 instead returns the SQL text.
            int ret = psql.executeUpdate();
            if (ret == 1) { // if the number of rows matches
                sqlString = null; // not to return the sql string
            }
        } finally {
            // Closed whatever the outcome of executeUpdate.
            if (psql != null) {
                psql.close();
                psql = null;
            }
        }
        return sqlString;
    }

    /**
     * Removes the row keyed by the accessor's identifier and follows the same contract as the
     * other helpers: null after exactly one deleted row, the SQL text otherwise.
     */
    private String deleteWfAssignmentEventAuditTable(Connection conn,
        Object dsi, PAccessorGen gen, WfAssignmentEventAuditAccessor pAccessor)
        throws PException, SQLException, RdbAdapterException {
        String sqlString = null;
        PreparedStatement psql = null;
        try {
            // This statement has the same text for both accessor kinds, so it is built once before
            // the key is chosen.
            sqlString = "DELETE FROM WfAssignmentEventAudit WHERE _idWfAssignmentEventAudit = ?";
            psql = conn.prepareStatement(sqlString);
            // The typed accessor is preferred; the generic one is used only when no typed accessor
            // was given.
            String idWfAssignmentEventAuditAuditCumtmp = pAccessor != null
                ? pAccessor.paGetIdWfAssignmentEventAudit()
                : gen.paGetStringField("idWfAssignmentEventAudit");
            // A null key is bound as SQL NULL with the same type code the other helpers use.
            if (idWfAssignmentEventAuditAuditCumtmp == null) adapter.setNull(psql, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(),null));
            else adapter.setString(psql, 1, idWfAssignmentEventAuditAuditCumtmp);
            int ret = psql.executeUpdate();
            // If no row had this key, the count is 0 and the DELETE text goes back to write, which
            // throws.
            if (ret == 1) { // if the number of rows matches
                sqlString = null; // not to return the sql string
            }
        } finally {
            // The statement is released on every path, including when binding the key throws.
            if (psql != null) {
                psql.close();
                psql = null;
            }
        }
        return sqlString;
    }
}
