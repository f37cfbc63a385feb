/*
 * Moves one persistent WfActivityMgr object between its in-memory state and a row of the
 * WfActivityMgr table, for either a typed WfActivityMgrAccessor or a generic PAccessorGen that is
 * addressed by field name. Each operation (read, write, exist) first asks PStateGraph for the next
 * state from the current status byte, refuses the call when that state is 5, and stores the new
 * state only after the operation succeeds. write picks DELETE, INSERT or UPDATE from the current
 * status. read fills the accessor from a query keyed by the encoded pname, or from a prefetched
 * tuple when one is available. The SQL parameters go through the RdbAdapter, which init takes from
 * the mapping's mapper, so init must run before read, write or exist.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfActivityMgrAccessor;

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
 * Binding class to store the State, Nature, and the PName. It also contains
 * methods used when accessing JORM.
 */
public class WfActivityMgrBinding extends JEntitySwitchCS implements
        PBindingCtrl {

    /**
     * transient not to be serialized in EJB
     */
    protected transient byte status;

    /**
     * transient not to be serialized in EJB
     */
    public transient WfActivityMgrMapping pClassMapping;

    /**
     * transient not to be serialized in EJB
     */
    protected transient PName pname;

    /**
     * transient not to be serialized in EJB
     */
    transient RdbAdapter adapter;

    /**
     * Leaves pClassMapping, pname and adapter null; init must be called before any database
     * operation can use this binding.
     */
    public WfActivityMgrBinding() {
    }

    /**
     * Only records the mapping; unlike init, it neither resets status nor fetches the adapter.
     */
    public WfActivityMgrBinding(PClassMapping pcm) {
        // The cast throws ClassCastException if pcm is some other PClassMapping, and stores null
        // if pcm is null.
        this.pClassMapping = (WfActivityMgrMapping) pcm;
    }

    /**
     * Initializes a binding state.
     *
     * @param pcm A ClassMapping.
     * @throws PException If'Adapter'attribute is null.
     */
    public void init(PClassMapping pcm) throws PException {
        // The cast fails fast for a mapping of another class; a null pcm is stored as null and
        // then rejected by the adapter check below.
        this.pClassMapping = (WfActivityMgrMapping) pcm;

        // Every init resets the binding to status 4 with no name, so a reused binding starts again
        // from the same state before the next bind or setPName.
        status = 4;
        pname = null;

        // Retrieve the adapter and if find none, throws an exception
        if (pcm != null) {
            // The cast assumes a relational mapper; any other mapper type raises
            // ClassCastException here instead of reaching the adapter check.
            PMapperRdb mapper = (PMapperRdb) pcm.getPMapper();
            if (mapper != null) {
                // The adapter is assigned only when a mapper is present; read, write and exist all
                // bind their SQL parameters through it.
                adapter = mapper.getRdbAdapter();
            }
        }
        // Reached with a null adapter when pcm is null, when its mapper is null, or when the
        // mapper returns no adapter; the message then shows pcm.
        if (adapter == null) {
            throw new PException(
                    "No mapper found throught the PClassMapping: "
                    + pcm);
        }

    }

    /**
     * Writes (insert, update or delete) the DSI.
     *
     * @param c A Connection instance.
     * @param a A WfActivityMgrAccessor instance.
     * @throws PException If IO exceptions occurred.
     */
    public void write(Object c, PAccessor a) throws PException {

        // Exactly one of accessor and gen is non-null after the checks below; the insert, update
        // and delete helpers depend on that to choose which getters to call.
        WfActivityMgrAccessor accessor = null;
        PAccessorGen gen = null;

        // Determine whether we are in the slow path case (Accessor is a
        // PAccessorGen) or not
        if (a == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        // The typed accessor is tested first, so an object that is both a WfActivityMgrAccessor
        // and a PAccessorGen is always read through its typed getters.
        if (a instanceof WfActivityMgrAccessor) {
            accessor = (WfActivityMgrAccessor) a;
        } else if (a instanceof PAccessorGen) {
            gen = (PAccessorGen) a;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + a);
        }

        // 7 is the action code this method passes for a write; the state graph gives back the
        // state the binding moves to, and 5 is treated as a refusal.
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 7);
        if (newStatus == 5) {
            throw new PExceptionProtocol("Unauthorized WRITE operation, status="
                    + status);
        }

        // Unwraps the connection object passed in by the caller; c itself is still passed on to
        // the helpers because reference getters take it for name resolution.
        Connection connection = RdbConnectionWrapper.narrow2SQL(c);

        // Each helper returns the SQL it ran when that SQL did not affect exactly one row, and
        // null when it did.
        String faultySQL = null;

        try {
            // The current status, not newStatus, selects the SQL: 2 deletes, 3 inserts, 1 updates;
            // any other status runs no SQL but is still moved on to newStatus.
            if (status == 2) {
                if (pClassMapping != null
                        && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
                }
                // For example, if no row has the id, executeUpdate returns 0, the DELETE text
                // comes back, and the PExceptionIO below reports it.
                faultySQL = deleteWfActivityMgrTable(connection, c, gen,
                        accessor);
                if (faultySQL != null) {
                    throw new PExceptionIO(
                            "Risk to loose modifications to class [WfActivityMgr]: problematic SQL query -> {"
                            + faultySQL + "}");
                }

            } else if (status == 3) {

                if (pClassMapping != null
                        && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
                }

                // An INSERT counts as successful only when it reports exactly one row; if the
                // statement itself fails, a SQLException reaches the catch below instead.
                faultySQL = insertWfActivityMgrTable(connection, c, gen,
                        accessor);
                if (faultySQL != null) {
                    throw new PExceptionIO(
                            "Risk to loose modifications to class [WfActivityMgr]: problematic SQL query -> {"
                            + faultySQL + "}");
                }

            } else if (status == 1) {
                if (pClassMapping != null
                        && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
                }
                // An UPDATE that matches no row, or more than one, is reported the same way as a
                // failed delete or insert.
                faultySQL = updateWfActivityMgrTable(connection, c, gen,
                        accessor);
                if (faultySQL != null) {
                    throw new PExceptionIO(
                            "Risk to loose modifications to class [WfActivityMgr]: problematic SQL query -> {"
                            + faultySQL + "}");
                }
            }
        } catch (SQLException se) {
            // Each checked failure from the helpers is wrapped in PExceptionIO, and status is left
            // unchanged because the assignment below is skipped.
            throw new PExceptionIO(se, "SQL problem while writing the DSI.");
        } catch (IOException ioe) {
            throw new PExceptionIO(ioe, "Stream IO problem while writing the DSI.");
        } catch (RdbAdapterException pe) {
            throw new PExceptionIO(pe, "SQL problem while writing the DSI.");
        }

        // Status advances only after the SQL for the current state has succeeded or no SQL was
        // needed.
        status = newStatus;
    }

    /**
     * Reads the DSI.
     *
     * @param c A Connection instance.
     * @param a A WfActivityMgrAccessor instance.
     * @throws PException If IO exceptions occurred.
     */
    public void read(Object c, PAccessor a) throws PException {
        // The guard on pClassMapping protects only the logging; the query below still dereferences
        // pClassMapping and fails if it is null.
        if (pClassMapping != null
                && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
        }

        // Determine whether we are in the slow path case (Accessor is a
        // PAccessorGen) or not
        WfActivityMgrAccessor accessor = null;
        // The accessor is checked the same way as in write, so a wrong type is refused before any
        // SQL runs.
        PAccessorGen gen = null;
        if (a == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        if (a instanceof WfActivityMgrAccessor) {
            accessor = (WfActivityMgrAccessor) a;
        } else if (a instanceof PAccessorGen) {
            gen = (PAccessorGen) a;
        } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + a);
        }

        // 6 is the action code this method passes for a read; a refused transition throws before
        // any statement is prepared.
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
        if (newStatus == 5) {
            throw new PExceptionProtocol("Unauthorized READ operation, status="
                    + status);
        }

        Connection connection = RdbConnectionWrapper.narrow2SQL(c);
        PreparedStatement stmt = null;
        ResultSet rs = null;
        // Holds the first failure so that the statement and result set are closed before anything
        // is thrown from the finally block.
        PException except = null;

        try {
            // The query text comes from the mapping; the column positions read below assume the
            // model key in column 1, the state in 2 and the strings category, description, id,
            // name and version in 3 to 7.
            stmt = connection.prepareStatement(pClassMapping.readQuery);
            // The only parameter is the encoded pname, so a binding that has not been given a name
            // fails here with a NullPointerException, which is wrapped below.
            adapter.setString(stmt, 1, pname.encodeString());
            rs = stmt.executeQuery();

            // Only the first matching row is used; any further rows are ignored.
            if (rs.next()) { // get the table attr values

                if (accessor != null) {
                    // The third argument to each adapter getter is passed along with the column
                    // position, as -1 for the int column and null for the strings.
                    accessor.paSetActivity_mgr_state(adapter.getInt(rs, 2, -1));
                    accessor.paSetCategory(adapter.getString(rs, 3, null));
                    accessor.paSetDescription(adapter.getString(rs, 4, null));
                    accessor.paSetIdWfActivityMgr(adapter.getString(rs, 5, null));
                    accessor.paSetName(adapter.getString(rs, 6, null));
                    accessor.paSetVersion(adapter.getString(rs, 7, null));

                    // Reference fields are decoded from their stored keys into PNames through the
                    // naming contexts held by the mapping.
                    PName key;
                    // Column 5 is read again just before wasNull, because wasNull reports on the
                    // most recent column read from rs.
                    String lcid = adapter.getString(rs, 5, null);
                    // A SQL NULL key is decoded from null, not from the value the adapter
                    // returned, so the naming context alone decides what a null reference becomes.
                    if (rs.wasNull()) {
                        key = pClassMapping._activitiesPnc.decodeString(null);
                    } else {
                        key = pClassMapping._activitiesPnc.decodeString(lcid);
                    }
                    // The _activities reference is built from column 5, the same column stored as
                    // idWfActivityMgr, and resolved with the connection object c.
                    accessor.paSet_activities(key, c);
                    // Column 1 holds the key of the related WfActivityModel; it is read last so
                    // that wasNull applies to it.
                    lcid = adapter.getString(rs, 1, null);
                    if (rs.wasNull()) {
                        key = pClassMapping.wfActivityModelPnc.decodeString(null);
                    } else {
                        key = pClassMapping.wfActivityModelPnc.decodeString(lcid);
                    }
                    accessor.paSetWfActivityModel(key, c);
                } else if (gen != null) {
                    // The generic path fills the same fields by name, in the same order and from
                    // the same columns as the typed path.
                    PName key;

                    gen.paSetIntField("activity_mgr_state", adapter.getInt(rs, 2, -1));
                    gen.paSetStringField("category", adapter.getString(rs, 3, null));
                    gen.paSetStringField("description", adapter.getString(rs, 4, null));
                    gen.paSetStringField("idWfActivityMgr", adapter.getString(rs, 5, null));
                    gen.paSetStringField("name", adapter.getString(rs, 6, null));
                    gen.paSetStringField("version", adapter.getString(rs, 7, null));

                    // Same re-read of column 5 as in the typed branch, for the same wasNull
                    // reason.
                    String lcid = adapter.getString(rs, 5, null);
                    if (rs.wasNull()) {
                        key = pClassMapping._activitiesPnc.decodeString(null);
                    } else {
                        key = pClassMapping._activitiesPnc.decodeString(lcid);
                    }
                    gen.paSetRefField("_activities", key, c);
                    lcid = adapter.getString(rs, 1, null);
                    if (rs.wasNull()) {
                        key = pClassMapping.wfActivityModelPnc.decodeString(null);
                    } else {
                        key = pClassMapping.wfActivityModelPnc.decodeString(lcid);
                    }
                    gen.paSetRefField("wfActivityModel", key, c);
                }

            } else {
                // An empty result means no row has this name; the exception is kept by the catch
                // below and thrown after the resources are closed.
                throw new PExceptionNoDSI("No entry matching with the"
                        + " following identifier: " + pname);
            }
        } catch (PException e) {
            // PExceptions such as PExceptionNoDSI, or those raised by the accessor, keep their own
            // type.
            except = e;
        } catch (Exception e) {
            // Any other failure, including SQLException and runtime exceptions, is wrapped as
            // PExceptionIO.
            except = new PExceptionIO(e, "Problem while reading the DSI.");
        } finally {
            // Runs on success and on failure; the result set is closed before its statement.
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch (SQLException e) {
                // A close failure is reported only when the read itself succeeded, so it never
                // hides the first error.
                if (except == null) {
                    except = new PExceptionIO(e,
                            "Problem while closing ResultSet or Statment");
                }
            }

            // Throwing from finally leaves the method before the status update, so a failed read
            // leaves status unchanged.
            if (except != null) {
                throw except;
            }
        }

        // Reached only when a row was found and copied into the accessor.
        status = newStatus;
    }

    /**
     * Reads the DSI, using the prefetch cache when possible.
     *
     * @param c A Connection instance.
     * @param b A BConnectionWrapper instance.
     * @param a A WfActivityMgrAccessor instance.
     * @throws PException If IO exceptions occurred.
     */
    public void read(Object c, PAccessor a, Object b) throws PException {

        // Takes the prefetch cache from the mapping's mapper; it throws NullPointerException if
        // the binding has no mapping.
        PrefetchCache prefetchCache
                = pClassMapping.getPMapper().getPrefetchCache();

        // Without a cache or a connection wrapper b to key it, the plain SQL read runs instead.
        if (prefetchCache == null || b == null) {
            read(c, a);
            return;
        }

        try {
            // Looks up a tuple already fetched for this pname and connection wrapper, which saves
            // a separate query.
            Tuple prefetchTuple = prefetchCache
                    .getPrefetchTuple(pname, pClassMapping, b);

            // A cache miss also falls back to the plain read, which does its own checks on the
            // accessor and state.
            if (prefetchTuple == null) {
                read(c, a);
                return;
            }

            // Determine whether we are in the slow path case
            // (Accessor is a PAccessorGen) or not
            WfActivityMgrAccessor accessor = null;
            PAccessorGen gen = null;
            // The accessor checks come after the cache lookup here, so a wrong accessor passed to
            // a cache miss is rejected by the plain read instead.
            if (a == null) {
                throw new PExceptionProtocol("Accessor must not be null");
            }
            if (a instanceof WfActivityMgrAccessor) {
                accessor = (WfActivityMgrAccessor) a;
            } else if (a instanceof PAccessorGen) {
                gen = (PAccessorGen) a;
            } else {
                throw new PExceptionProtocol("Wrong type of accessor: " + a);
            }

            // The same read action code 6 as the plain read, so both paths move the status in the
            // same way.
            byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
            if (newStatus == 5) {
                throw new PExceptionProtocol("Unauthorized READ operation, status="
                        + status);
            }

            if (accessor != null) {
                PName key;

                // Tuple positions match the plain read's columns: 1 is the model key, 2 the state,
                // 3 to 7 the strings, and 5 the id.
                String lcid = prefetchTuple.getString(5);
                // isDefined decides null here, not a check on the value; an undefined key gets the
                // naming context's null name instead of a decoded one.
                if (prefetchTuple.isDefined(5)) {
                    key = pClassMapping._activitiesPnc.decodeString(lcid);
                    accessor.paSet_activities(key, c);
                } else {
                    // Unlike the plain read, which decodes a null string, this path asks the
                    // naming context directly for its null name.
                    key = pClassMapping._activitiesPnc.getNull();
                    accessor.paSet_activities(key, c);
                }

                // The scalar fields are copied after the _activities reference, an order that
                // differs from the plain read; each setter call is independent.
                accessor.paSetActivity_mgr_state(prefetchTuple.getInt(2));
                accessor.paSetCategory(prefetchTuple.getString(3));
                accessor.paSetDescription(prefetchTuple.getString(4));
                // Position 5 also feeds the _activities reference set above.
                accessor.paSetIdWfActivityMgr(prefetchTuple.getString(5));
                accessor.paSetName(prefetchTuple.getString(6));
                accessor.paSetVersion(prefetchTuple.getString(7));
                lcid = prefetchTuple.getString(1);
                if (prefetchTuple.isDefined(1)) {
                    key = pClassMapping.wfActivityModelPnc.decodeString(lcid);
                    accessor.paSetWfActivityModel(key, c);
                } else {
                    key = pClassMapping.wfActivityModelPnc.getNull();
                    accessor.paSetWfActivityModel(key, c);
                }
            } else if (gen != null) {

                PName key;

                String lcid = prefetchTuple.getString(5);
                if (prefetchTuple.isDefined(5)) {
                    key = pClassMapping._activitiesPnc.decodeString(lcid);
                    gen.paSetRefField("_activities", key, c);
                } else {
                    key = pClassMapping._activitiesPnc.getNull();
                    gen.paSetRefField("_activities", key, c);
                }

                // The generic path follows the same order: reference first, then the scalars, then
                // the model reference.
                gen.paSetIntField("activity_mgr_state", prefetchTuple.getInt(2));
                gen.paSetStringField("category", prefetchTuple.getString(3));
                gen.paSetStringField("description", prefetchTuple.getString(4));
                gen.paSetStringField("idWfActivityMgr", prefetchTuple.getString(5));
                gen.paSetStringField("name", prefetchTuple.getString(6));
                gen.paSetStringField("version", prefetchTuple.getString(7));
                lcid = prefetchTuple.getString(1);
                if (prefetchTuple.isDefined(1)) {
                    key = pClassMapping.wfActivityModelPnc.decodeString(lcid);
                    gen.paSetRefField("wfActivityModel", key, c);
                } else {
                    key = pClassMapping.wfActivityModelPnc.getNull();
                    gen.paSetRefField("wfActivityModel", key, c);
                }
            }

            // Set only after every field is copied; a PException thrown earlier passes through
            // unwrapped and leaves status unchanged.
            status = newStatus;
        } catch (MedorException me) {
            // Only MedorException from the tuple or cache is converted here; any other exception
            // propagates as it is.
            throw new PExceptionProtocol(me,
                    "Problem while trying to prefetch data from Medor");
        }
    }

    /**
     * Verifies if the DSI exists or not.
     *
     * @param c A BConnectionWrapper instance.
     * @exception PException An eventual exception.
     */
    public boolean exist(Object c) throws PException {
        if (pClassMapping != null
                && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
        }

        // 5 is the action code used for an existence check; the same value 5 as a result means the
        // transition is refused.
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 5);
        if (newStatus == 5) {
            throw new PExceptionProtocol("Unauthorized EXIST operation, status="
                    + status);
        }
        // Status is advanced before the query, so it keeps its new value even if the query below
        // throws.
        status = newStatus;

        Connection connection = RdbConnectionWrapper.narrow2SQL(c);
        PreparedStatement stmt = null;
        ResultSet rs = null;

        PException except = null;
        boolean exists = false;
        try {
            // Selects only the id column, keyed by the encoded pname, so just the row count
            // matters.
            stmt = connection.prepareStatement("SELECT WfActivityMgr._idWfActivityMgr FROM "
                    + "WfActivityMgr WHERE WfActivityMgr._idWfActivityMgr = ?");
            // A null pname throws NullPointerException here, and it is not caught by the
            // SQLException handler below.
            adapter.setString(stmt, 1, pname.encodeString());
            rs = stmt.executeQuery();
            // True when at least one row matches; a duplicate id would still give true.
            exists = rs.next();
        } catch (SQLException e) {
            except = new PExceptionIO(e,
                    "SQL problem while testing the existence of a DSI.");
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
                if (stmt != null) {
                    stmt.close();
                    stmt = null;
                }
            } catch (SQLException e) {
                // As in read, a close error is kept only when the query itself did not fail.
                if (except == null) {
                    except = new PExceptionIO(e,
                            "Problem while closing ResultSet or Statment");
                }
            }
            if (except != null) {
                throw except;
            }
        }
        // Reached only when neither the query nor the close threw.
        return exists;
    }

    /**
     * Exports the binding through the PBinder of the class mapping.
     *
     * @param c A BConnectionWrapper instance.
     * @return The PName corresponding to Binding location
     * @exception PException An eventual exception.
     */
    public PName export(Object c) throws PException {
        if (pClassMapping != null
                && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
        }

        // The binder decides the PName and records this binding under it; this method adds only
        // logging.
        return pClassMapping.getPBinder().export(c, this);
    }

    /**
     * Exports the binding through the PBinder of the class mapping.
     *
     * @param c A BConnectionWrapper instance.
     * @param hints Hints.
     * @return The PName corresponding to Binding location
     * @exception PException An eventual exception.
     */
    public PName export(Object c, Object hints) throws PException {
        if (pClassMapping != null
                && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
        }

        // Same as the single-argument export, with hints passed through for the binder to use when
        // it creates the name.
        return pClassMapping.getPBinder().export(c, this, hints);
    }

    /**
     * Unexports the binding through the PBinder of the class mapping.
     *
     * @param c A BConnectionWrapper instance.
     * @exception PException An eventual exception.
     */
    public void unexport(Object c) throws PException {
        if (pClassMapping != null
                && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
        }

        // Passes the current pname, so a binding that was never named sends null to the binder.
        pClassMapping.getPBinder().unexport(c, pname, this);
    }

    /**
     * Binds the binding to a name, unbinding it first if it already has one.
     *
     * @param pname A Name instance.
     * @exception PException An eventual exception.
     */
    public void bind(PName pname) throws PException {
        if (pClassMapping != null
                && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
        }

        // An existing name is released first so the binding is never registered under two names at
        // once.
        if (this.pname != null) {
            pClassMapping.getPBinder().unbind(this);
        }

        // The binder gets the new name with this binding; the field pname is not set here and is
        // left to whatever the binder does with this binding.
        pClassMapping.getPBinder().bind(pname, this);
    }

    public void unbind() throws PException {
        if (pClassMapping != null
                && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
        }

        // Unlike unexport, no name is passed; the binder works from the binding alone.
        pClassMapping.getPBinder().unbind(this);
    }

    /**
     * Get the binding ClassMapping.
     *
     * @return The ClassMapping.
     */
    public PClassMapping getPClassMapping() {
        return pClassMapping;
    }

    /**
     * Gets the persistent name.
     *
     * @return The PName of the Binding.
     */
    public PName getPName() {
        return pname;
    }

    /**
     * Gets the status of the DSI.
     *
     * @return The DSI status.
     */
    public byte getStatus() {
        return status;
    }

    /**
     * Sets the PName of the binding.
     *
     * @param pn A PName.
     */
    public void setPName(PName pn) {
        pname = pn;
    }

    /**
     * Sets the status of the DSI.
     *
     * @param s A status.
     */
    public void setStatus(byte s) {
        // Any byte is accepted without checking against the state graph, so the next read, write
        // or exist goes on from whatever value is set here.
        status = s;
    }

    /**
     * Updates the main table of the mapped class.
     */
    private String updateWfActivityMgrTable(Connection connection, Object c,
            PAccessorGen gen, WfActivityMgrAccessor accessor) throws PException,
            SQLException, IOException, RdbAdapterException {
        // Starts null and is set to the SQL text before it runs; it is cleared only after a
        // one-row update, so a failure before execution never returns null.
        String faultySQL = null;
        PreparedStatement stmt = null;
        try {
            if (accessor != null) {
                // The id is both set (parameter 3) and used as the key (parameter 8) with the same
                // accessor value, so the row is found by the current id, not by pname.
                faultySQL = "UPDATE WfActivityMgr SET _category = ?, _activity_mgr_state = ?, _idWfActivityMgr = ?, _name = ?, _description = ?, WfActivityModel__key = ?, _version = ? WHERE _idWfActivityMgr = ?";
                stmt = connection.prepareStatement(faultySQL);
                Object field;

                // Each nullable string is sent as a typed SQL NULL, using the adapter's code for
                // the string type, because setString is not called for null values.
                field = accessor.paGetCategory();
                if (field == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, (String) field);
                }
                // The int field is never null, so it is set directly with no NULL branch.
                adapter.setInt(stmt, 2, accessor.paGetActivity_mgr_state());
                field = accessor.paGetIdWfActivityMgr();
                if (field == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, (String) field);
                }
                field = accessor.paGetName();
                if (field == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, (String) field);
                }
                field = accessor.paGetDescription();
                if (field == null) {
                    adapter.setNull(stmt, 5, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 5, (String) field);
                }
                // The model reference is encoded into its stored key through the naming context; a
                // null key is written as SQL NULL.
                field = pClassMapping.wfActivityModelPnc.encodeString(accessor.paGetWfActivityModel(c));
                if (field == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, (String) field);
                }
                field = accessor.paGetVersion();
                if (field == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, (String) field);
                }
                // Parameter 8 repeats the value of parameter 3; both are read from the accessor
                // again, not reused.
                field = accessor.paGetIdWfActivityMgr();
                if (field == null) {
                    adapter.setNull(stmt, 8, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 8, (String) field);
                }
            } else if (gen != null) {
                // The generic branch binds the same eight parameters in the same order, reading
                // each field by name.
                faultySQL = "UPDATE WfActivityMgr SET _category = ?, _activity_mgr_state = ?, _idWfActivityMgr = ?, _name = ?, _description = ?, WfActivityModel__key = ?, _version = ? WHERE _idWfActivityMgr = ?";
                stmt = connection.prepareStatement(faultySQL);
                Object field;

                field = gen.paGetStringField("category");
                if (field == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, (String) field);
                }
                adapter.setInt(stmt, 2, gen.paGetIntField("activity_mgr_state"));
                field = gen.paGetStringField("idWfActivityMgr");
                if (field == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, (String) field);
                }
                field = gen.paGetStringField("name");
                if (field == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, (String) field);
                }
                field = gen.paGetStringField("description");
                if (field == null) {
                    adapter.setNull(stmt, 5, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 5, (String) field);
                }
                field = pClassMapping.wfActivityModelPnc.encodeString(gen.paGetRefField("wfActivityModel", c));
                if (field == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, (String) field);
                }
                field = gen.paGetStringField("version");
                if (field == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, (String) field);
                }
                field = gen.paGetStringField("idWfActivityMgr");
                if (field == null) {
                    adapter.setNull(stmt, 8, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 8, (String) field);
                }
            }

            // Any count other than 1, such as 0 when no row has the id, leaves faultySQL set, and
            // write reports it.
            if (stmt.executeUpdate() == 1) {
                faultySQL = null;
            }

        } finally {
            // Closed on every path, including when binding or execution throws.
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }

        }

        // null means exactly one row changed; otherwise the UPDATE text is returned for the error
        // message.
        return faultySQL;
    }

    /**
     * Inserts the class data into the database.
     */
    private String insertWfActivityMgrTable(Connection connection, Object c,
            PAccessorGen gen, WfActivityMgrAccessor accessor) throws PException,
            SQLException, IOException, RdbAdapterException {
        String faultySQL = null;
        PreparedStatement stmt = null;
        try {

            if (accessor != null) {
                // Seven columns are inserted in the same order as the update's first seven
                // parameters; the key column is written from the accessor's idWfActivityMgr.
                faultySQL = "INSERT INTO WfActivityMgr (_category, _activity_mgr_state, _idWfActivityMgr, _name, _description, WfActivityModel__key, _version) VALUES (?, ?, ?, ?, ?, ?, ?)";
                stmt = connection.prepareStatement(faultySQL);
                Object field;

                field = accessor.paGetCategory();
                if (field == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, (String) field);
                }
                // The int state always has a value, so it is bound directly.
                adapter.setInt(stmt, 2, accessor.paGetActivity_mgr_state());
                field = accessor.paGetIdWfActivityMgr();
                if (field == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, (String) field);
                }
                field = accessor.paGetName();
                if (field == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, (String) field);
                }
                field = accessor.paGetDescription();
                if (field == null) {
                    adapter.setNull(stmt, 5, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 5, (String) field);
                }
                // Null references become SQL NULL in WfActivityModel__key, which the read side
                // turns back into the naming context's null name.
                field = pClassMapping.wfActivityModelPnc.encodeString(accessor.paGetWfActivityModel(c));
                if (field == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, (String) field);
                }
                field = accessor.paGetVersion();
                if (field == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, (String) field);
                }
            } else if (gen != null) {
                // Same INSERT and parameter order for the generic accessor, with fields fetched by
                // name.
                faultySQL = "INSERT INTO WfActivityMgr (_category, _activity_mgr_state, _idWfActivityMgr, _name, _description, WfActivityModel__key, _version) VALUES (?, ?, ?, ?, ?, ?, ?)";
                stmt = connection.prepareStatement(faultySQL);
                Object field;

                field = gen.paGetStringField("category");
                if (field == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, (String) field);
                }
                adapter.setInt(stmt, 2, gen.paGetIntField("activity_mgr_state"));
                field = gen.paGetStringField("idWfActivityMgr");
                if (field == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, (String) field);
                }
                field = gen.paGetStringField("name");
                if (field == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, (String) field);
                }
                field = gen.paGetStringField("description");
                if (field == null) {
                    adapter.setNull(stmt, 5, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 5, (String) field);
                }
                field = pClassMapping.wfActivityModelPnc.encodeString(gen.paGetRefField("wfActivityModel", c));
                if (field == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, (String) field);
                }
                field = gen.paGetStringField("version");
                if (field == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(
                            PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, (String) field);
                }
            }

            // A one-row insert clears faultySQL; any other count leaves the SQL text for write to
            // report.
            if (stmt.executeUpdate() == 1) {
                faultySQL = null;
            }

        } finally {
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }

        }

        // Returns null on success or the INSERT text otherwise; SQL errors propagate as exceptions
        // instead.
        return faultySQL;
    }

    /**
     * Deletes the class data from the database.
     */
    private String deleteWfActivityMgrTable(Connection connection, Object c,
            PAccessorGen gen, WfActivityMgrAccessor accessor) throws PException,
            SQLException, RdbAdapterException {
        String faultySQL = null;
        PreparedStatement stmt = null;
        try {

            // The row to delete is chosen by the stored id field, not by pname.
            faultySQL = "DELETE FROM WfActivityMgr WHERE _idWfActivityMgr = ?";
            stmt = connection.prepareStatement(faultySQL);
            Object field;

            // Relies on write having set exactly one of accessor and gen; if both were null this
            // dereference would fail.
            field = accessor != null ? accessor.paGetIdWfActivityMgr()
                    : gen.paGetStringField("idWfActivityMgr");
            // A null id is bound as SQL NULL, which matches no row under the = comparison, so zero
            // rows are deleted and the SQL is returned.
            if (field == null) {
                adapter.setNull(stmt, 1, adapter.getSqlTypeCode(
                        PTypeSpace.STRING.getTypeCode(), null));
            } else {
                adapter.setString(stmt, 1, (String) field);
            }

            // Deleting exactly one row counts as success; zero or several rows leave faultySQL
            // set.
            if (stmt.executeUpdate() == 1) {
                faultySQL = null;
            }

        } finally {
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }

        }

        // write turns a non-null result into a PExceptionIO that quotes this DELETE text.
        return faultySQL;
    }
}
