/*
 * Persists one WfAttribute record as a row of the WfAttribute table, matched by its _key column
 * against the encoded string of the binding's PName. A binding is prepared by init, which finds
 * the RDB adapter through the mapping's mapper, and is given a name through bind or setPName
 * before it reads or checks existence. The read, write and exist calls each ask PStateGraph for
 * the next value of the status byte, refuse the call when the answer is 5, and store the answer
 * only once their work is done. Field values move between SQL and either a typed
 * WfAttributeAccessor or a generic PAccessorGen addressed by field-name strings. A read may
 * instead be served from a Medor prefetch tuple. write picks delete, insert or update from the
 * current status, and each private table method returns its SQL text whenever the row count is not
 * 1, which write turns into an exception.
 */
package jorm.rdb;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfAttributeAccessor;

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
 * Switchable Binding class for tracking modifications on WfAttribute DSI beans
 **/
public class WfAttributeBinding extends JEntitySwitchCS implements PBindingCtrl {

    /** 
     * PClassMapping object 
     **/
    public transient WfAttributeMapping pClassMapping;
    /** 
     * PName object associated to this binding 
     **/
    protected transient PName pname;
    /** 
     * Variable representing the current state of the binding 
     **/
    protected transient byte status;
    /** 
     * Adapter used for performing RDB operations 
     **/
    transient RdbAdapter adapter;


    /** 
     * Creates a not initialized Binding. 
     * MUST be followed by the init() method call
     **/
    public WfAttributeBinding() {
    }

    /** 
     * Creates a Binding. 
     **/
    public WfAttributeBinding(PClassMapping pcm) {
        // Only stores the mapping, cast to WfAttributeMapping, so any other PClassMapping type
        // raises ClassCastException. status, pname and adapter keep their defaults, and every SQL
        // call needs adapter, so init must still run before the binding is used.
        this.pClassMapping = (WfAttributeMapping)pcm;
    }


    /** 
     * Used for initializing an unitialized Binding. 
     **/
    public void init(PClassMapping pcm) throws PException {
        // The cast throws ClassCastException for any mapping that is not a WfAttributeMapping. A
        // null pcm passes the cast and is then rejected by the adapter check below.
        this.pClassMapping = (WfAttributeMapping)pcm;
        // Sets the starting state byte. The first read, write or exist computes its transition
        // from this value through PStateGraph.nextStatePBinding.
        status = 4;
        // Leaves the binding without a name. read and exist call pname.encodeString(), so they
        // need bind or setPName to assign a name first.
        this.pname = null;
        if (pcm != null) {
            // The mapper is assumed to be a PMapperRdb; any other mapper type raises
            // ClassCastException here.
            PMapperRdb pMapper = (PMapperRdb) pcm.getPMapper();
            if (pMapper != null) {
                adapter = pMapper.getRdbAdapter();
            }
        }
        // Reached with a null adapter when pcm is null, when it has no mapper, or when the mapper
        // returns no adapter. In all three cases init throws, so a fresh binding never leaves init
        // without an adapter.
        if (adapter == null) {
            throw new PException("No mapper found throught the PClassMapping: "+pcm);
        }
    }


    // -----------------------------------------------------------------
    // Standard Binding methods
    // -----------------------------------------------------------------

    public void write(Object conn, PAccessor paccsr) throws PException {
        WfAttributeAccessor accessor = null;
        PAccessorGen accessorGen = null;
        // A null accessor is a protocol error. It is raised before the state check and before any
        // SQL, so status stays unchanged.
        if (paccsr == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        // After this block exactly one of accessor and accessorGen is non-null. The typed
        // WfAttributeAccessor is tested first, so an object implementing both interfaces is always
        // handled through its typed getters.
        if (paccsr instanceof WfAttributeAccessor) {
            accessor = (WfAttributeAccessor)paccsr;
        } else {
            if (paccsr instanceof PAccessorGen) {
                accessorGen = (PAccessorGen)paccsr;
            } else {
                throw new PExceptionProtocol("Wrong type of accessor: "+paccsr);
            }
        }
        // Checks if the transition is authorized
        byte target = PStateGraph.nextStatePBinding(status, (byte) 7);
        // Action code 7 is handed to the state graph, and a result of 5 is the refused case. The
        // exception leaves status as it was.
        if (target == 5) {
            throw new PExceptionProtocol("Unauthorized WRITE operation, status="+status);
        }
        // Narrowing
        Connection sqlConn = RdbConnectionWrapper.narrow2SQL(conn);
        // Switching
        String query=null;
        // The current status, not the target, chooses the statement: 2 deletes, 3 inserts and 1
        // updates. Any other status runs no SQL at all, yet still moves status to the target
        // below.
        try {
            if (status == 2) {
                if ((pClassMapping!=null)&&(pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
                }
                query = deleteWfAttributeTable(sqlConn, conn, accessorGen, accessor);
                // A non-null result means the row count was not exactly 1. The returned SQL text
                // goes into the message, so the failing statement can be seen in the exception.
                if (query != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [WfAttribute]: "
                        +"problematic SQL query -> {"+query+"}");
                }
            } else if (status == 3) {
                if ((pClassMapping!=null)&&(pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
                }
                query = insertWfAttributeTable(sqlConn, conn, accessorGen, accessor);
                if (query != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [WfAttribute]: "
                        +"problematic SQL query -> {"+query+"}");
                }
            } else if (status == 1) {
                if ((pClassMapping!=null)&&(pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
                    pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
                }
                query = updateWfAttributeTable(sqlConn, conn, accessorGen, accessor);
                if (query != null) {
                    throw new PExceptionIO("Risk to loose modifications to class [WfAttribute]: "
                        +"problematic SQL query -> {"+query+"}");
                }
            }
        } catch (SQLException e) {
            // SQL, stream and adapter failures are all wrapped as PExceptionIO. Like the row-count
            // checks above, each of them skips the status assignment, so the binding keeps its
            // pre-write state.
            throw new PExceptionIO(e, "SQL problem while writing the DSI.");
        } catch (IOException e) {
            throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
        } catch (RdbAdapterException rae) {
            throw new PExceptionIO(rae, "SQL problem while writing the DSI.");
        }
        // Reached only when the chosen statement changed exactly one row, or when no statement
        // applied to the status.
        status = target;
    }

    public void read(Object conn, PAccessor paccsr)
            throws PException {
        if ((pClassMapping!=null)&&(pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
        }
        WfAttributeAccessor accessor = null;
        PAccessorGen accessorGen = null;
        if (paccsr == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        // The same accessor dispatch as in write: the typed accessor wins, a generic one is the
        // fallback, and anything else is a protocol error.
        if (paccsr instanceof WfAttributeAccessor) {
            accessor = (WfAttributeAccessor)paccsr;
        } else {
            if (paccsr instanceof PAccessorGen) {
                accessorGen = (PAccessorGen)paccsr;
            } else {
                throw new PExceptionProtocol("Wrong type of accessor: "+paccsr);
            }
        }
        // Checks if the transition is authorized
        byte target = PStateGraph.nextStatePBinding(status, (byte) 6);
        // Action code 6 is the read request. A refused read throws before the connection is
        // narrowed or any statement is prepared.
        if (target == 5) {
            throw new PExceptionProtocol("Unauthorized READ operation, status="+status);
        }
        // Narrowing
        Connection sqlConn = RdbConnectionWrapper.narrow2SQL(conn);
        // Reading
        PreparedStatement pstm = null;
        ResultSet rset = null;
        PException pe = null;
        try {
            // readQuery comes from the mapping. It must take one parameter, the key, and return 12
            // columns in this order: accessRight, container, containerType, dataType, description,
            // id, isArray, key, length, name, user, value.
            pstm = sqlConn.prepareStatement(pClassMapping.readQuery);
            // The bound name's encoded string fills the single parameter. A null pname throws
            // NullPointerException here, and the generic catch below wraps it as PExceptionIO.
            adapter.setString(pstm, 1, pname.encodeString());
            rset = pstm.executeQuery();
            // Only the first matching row is copied; any further rows are ignored.
            if (rset.next()) {
                if (accessor != null) {
                    // Each adapter getter takes a third argument that this code supplies as a
                    // default: null for the strings and the serialized value, false for isArray,
                    // and -1 for length.
                    accessor.paSetAccessRight(adapter.getString(rset, 1, null));
                    accessor.paSetContainer(adapter.getString(rset, 2, null));
                    accessor.paSetContainerType(adapter.getString(rset, 3, null));
                    accessor.paSetDataType(adapter.getString(rset, 4, null));
                    accessor.paSetDescription(adapter.getString(rset, 5, null));
                    accessor.paSetId(adapter.getString(rset, 6, null));
                    accessor.paSetIsArray(adapter.getBoolean(rset, 7, false));
                    accessor.paSetKey(adapter.getString(rset, 8, null));
                    accessor.paSetLength(adapter.getInt(rset, 9, -1));
                    accessor.paSetName(adapter.getString(rset, 10, null));
                    accessor.paSetUser(adapter.getString(rset, 11, null));
                    // The deserialized object is cast to Serializable. A value of another type
                    // raises ClassCastException, which the catch below reports as PExceptionIO.
                    accessor.paSetValue((java.io.Serializable)adapter.getSerialized(rset, 12, null));
                } else if (accessorGen != null) {
                    // The generic accessor receives the same 12 values in the same order, keyed by
                    // field-name strings. These names must match the ones the PAccessorGen
                    // implementation recognises.
                    accessorGen.paSetStringField("accessRight", adapter.getString(rset, 1, null));
                    accessorGen.paSetStringField("container", adapter.getString(rset, 2, null));
                    accessorGen.paSetStringField("containerType", adapter.getString(rset, 3, null));
                    accessorGen.paSetStringField("dataType", adapter.getString(rset, 4, null));
                    accessorGen.paSetStringField("description", adapter.getString(rset, 5, null));
                    accessorGen.paSetStringField("id", adapter.getString(rset, 6, null));
                    accessorGen.paSetBooleanField("isArray", adapter.getBoolean(rset, 7, false));
                    accessorGen.paSetStringField("key", adapter.getString(rset, 8, null));
                    accessorGen.paSetIntField("length", adapter.getInt(rset, 9, -1));
                    accessorGen.paSetStringField("name", adapter.getString(rset, 10, null));
                    accessorGen.paSetStringField("user", adapter.getString(rset, 11, null));
                    accessorGen.paSetSerializedField("value", (java.io.Serializable)adapter.getSerialized(rset, 12, null));
                }
            } else {
                // No row carries this key. PExceptionNoDSI is a PException, so it is caught just
                // below and rethrown with its own type after cleanup.
                throw new PExceptionNoDSI("No entry matching with the following identifier: "+pname);
            }
        } catch (PException e) {
            // PExceptions, including PExceptionNoDSI, keep their own type. Any other failure, such
            // as SQLException or ClassCastException, is wrapped in PExceptionIO.
            pe = e;
        } catch (Exception e) {
            pe = new PExceptionIO(e, "Problem while reading the DSI.");
        } finally {
            // The result set is closed before its statement. A close failure is recorded only when
            // no earlier error exists, so the first problem is the one that gets thrown.
            try {
                if (rset != null) {
                    rset.close();
                    rset = null;
                }
                if (pstm != null) {
                    pstm.close();
                    pstm = null;
                }
            } catch (SQLException e) {
                if (pe == null) {
                    pe = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
                }
            }
            // Throwing here, after both resources are closed, means that on every failure path
            // status keeps its old value.
            if (pe != null) {
                throw pe;
            }
        }
        // status advances only after a row was found and all 12 fields were copied.
        status = target;
    }

    public void read(Object conn, PAccessor paccsr, Object prefetchKey)
            throws PException {
        WfAttributeAccessor accessor = null;
        PAccessorGen accessorGen = null;
        // pClassMapping is dereferenced here before any null check, so this overload needs an
        // initialised mapping even when no prefetch key is given.
        PrefetchCache pc = pClassMapping.getPMapper().getPrefetchCache();
        // With no cache or no key, the call goes to the plain SQL read, which does its own
        // accessor and state checks.
        if ((pc != null) && (prefetchKey != null)) {
            try {
                // The cached tuple is looked up by this binding's name, its mapping and the
                // caller's prefetch key.
                Tuple t = pc.getPrefetchTuple(this.pname, pClassMapping, prefetchKey);
                // A cache miss falls back to a full SQL read. That read validates the accessor and
                // sets status itself, so this method returns at once.
                if (t == null) {
                    // no data associated to this key. Tries a "traditionnal" read
                    read(conn, paccsr);
                    return;
                }
                // These checks run only on a cache hit, because the SQL read above already
                // performs them on a miss.
                if (paccsr == null) {
                    throw new PExceptionProtocol("Accessor must not be null");
                }
                if (paccsr instanceof WfAttributeAccessor) {
                    accessor = (WfAttributeAccessor)paccsr;
                } else {
                    if (paccsr instanceof PAccessorGen) {
                        accessorGen = (PAccessorGen)paccsr;
                    } else {
                        throw new PExceptionProtocol("Wrong type of accessor: "
                                +paccsr);
                    }
                }
                // Checks if the transition is authorized
                byte target = PStateGraph.nextStatePBinding(status, (byte) 6);
                // The same read transition as the SQL path. A refusal throws before any field is
                // set and leaves status unchanged.
                if (target == 5) {
                    throw new PExceptionProtocol(
                        "Unauthorized READ operation, status="+status);
                }
                if (accessor != null) {
                    // Tuple positions 1 to 12 are read in the same column order as readQuery, so
                    // the prefetching query must produce that order as well.
                    accessor.paSetAccessRight(t.getString(1));
                    accessor.paSetContainer(t.getString(2));
                    accessor.paSetContainerType(t.getString(3));
                    accessor.paSetDataType(t.getString(4));
                    accessor.paSetDescription(t.getString(5));
                    accessor.paSetId(t.getString(6));
                    accessor.paSetIsArray(t.getBoolean(7));
                    accessor.paSetKey(t.getString(8));
                    accessor.paSetLength(t.getInt(9));
                    accessor.paSetName(t.getString(10));
                    accessor.paSetUser(t.getString(11));
                    accessor.paSetValue((java.io.Serializable)t.getObject(12));
                } else if (accessorGen != null) {
                    // The generic accessor gets the same tuple values under the same field names
                    // used by the SQL read.
                    accessorGen.paSetStringField("accessRight", t.getString(1));
                    accessorGen.paSetStringField("container", t.getString(2));
                    accessorGen.paSetStringField("containerType", t.getString(3));
                    accessorGen.paSetStringField("dataType", t.getString(4));
                    accessorGen.paSetStringField("description", t.getString(5));
                    accessorGen.paSetStringField("id", t.getString(6));
                    accessorGen.paSetBooleanField("isArray", t.getBoolean(7));
                    accessorGen.paSetStringField("key", t.getString(8));
                    accessorGen.paSetIntField("length", t.getInt(9));
                    accessorGen.paSetStringField("name", t.getString(10));
                    accessorGen.paSetStringField("user", t.getString(11));
                    accessorGen.paSetSerializedField("value", (java.io.Serializable)t.getObject(12));
                }
                // status changes only after every field has been set from the tuple.
                status = target;
            } catch (MedorException e) {
                // Medor failures, whether from the cache lookup or from reading tuple values, are
                // reported as protocol exceptions rather than IO exceptions.
                throw new PExceptionProtocol(e, "Problem while trying to prefetch data from Medor");
            }
        } else {
            read(conn, paccsr);
        }
    }

    public boolean exist(Object conn)
            throws PException {
        if ((pClassMapping!=null)&&(pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
        }
        // Checks if the transition is authorized
        byte target = PStateGraph.nextStatePBinding(status, (byte) 5);
        // Action code 5 is the existence check; a result of 5 refuses it.
        if (target == 5) {
            throw new PExceptionProtocol("Unauthorized EXIST operation, status="+status);
        }
        // status is assigned before the query runs, so it keeps the target value even when the
        // SELECT below fails.
        status = target;
        // Narrowing
        Connection sqlConn = RdbConnectionWrapper.narrow2SQL(conn);
        // Exist
        PreparedStatement pstm = null;
        ResultSet rset = null;
        PExceptionIO pe = null;
        boolean found = false;
        try {
            // Uses a fixed SELECT on the table and its _key column instead of the mapping's
            // readQuery, because it only asks whether a matching row exists.
            pstm = sqlConn.prepareStatement("SELECT WfAttribute._key FROM WfAttribute WHERE WfAttribute._key = ?");
            adapter.setString(pstm, 1, pname.encodeString());
            rset = pstm.executeQuery();
            // Returns true when at least one row matches. The finally block still runs before the
            // value leaves the method, and a close failure there throws in place of the return.
            return rset.next();
        } catch (SQLException e) {
            // Only SQLException is caught here. The wrapped exception is thrown from the finally
            // block once both resources have been closed.
            pe = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
        } finally {
            try {
                if (rset != null) {
                    rset.close();
                    rset = null;
                }
                if (pstm != null) {
                    pstm.close();
                    pstm = null;
                }
            } catch (SQLException e) {
                if (pe == null) {
                    pe = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
                }
            }
            if (pe != null) {
                throw pe;
            }
        }
        return found;
    }

    public PName export(Object destConnection)
            throws PException {
        if ((pClassMapping!=null)&&(pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
        }
        // Export is delegated to the mapping's PBinder with this binding, and the binder's PName
        // result is returned unchanged.
        return pClassMapping.getPBinder().export(destConnection, this);
    }

    public PName export(Object destConnection, Object destination)
            throws PException {
        if ((pClassMapping!=null)&&(pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
        }
        // Same delegation as the single-argument export; the destination hint is passed through
        // untouched.
        return pClassMapping.getPBinder().export(destConnection, this, destination);
    }

    public void unexport(Object destConnection)
            throws PException {
        if ((pClassMapping!=null)&&(pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
        }
        // The binding's current pname goes to the binder together with the binding; this method
        // does not clear pname itself.
        pClassMapping.getPBinder().unexport(destConnection, pname, this);
    }

    public void bind(PName pn)
            throws PException {
        if ((pClassMapping!=null)&&(pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
        }
        // A binding that already has a name is first unbound through the binder, and only then is
        // pn bound.
        if (pname != null) {
            pClassMapping.getPBinder().unbind(this);
        }
        // pname is not assigned in this method. read and exist need it, and setPName is the shown
        // way to set it.
        pClassMapping.getPBinder().bind(pn, this);
    }

    public void unbind()
            throws PException {
        if ((pClassMapping!=null)&&(pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
            pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
        }
        // Delegates to the binder only; pname and status are left as they are.
        pClassMapping.getPBinder().unbind(this);
    }


    // -----------------------------------------------------------------
    // Specific methods
    // -----------------------------------------------------------------

    /** Get the PClassMapping reference */
    public PClassMapping getPClassMapping() {
        return pClassMapping;
    }

    /** 
     * Get the PName associated to the binding 
     **/ 
    public PName getPName() {
        return pname;
    }

    public byte getStatus() {
        return status;
    }

    /** 
     * Set the PName associated to the state 
     * For internal use
     **/
    public void setPName(PName pname) {
        // Replaces the name used as the key parameter in read and exist. It makes no state check
        // and no binder call.
        this.pname = pname;
    }

    public void setStatus(byte status) {
        // Sets the state byte directly, bypassing PStateGraph. The next read, write or exist
        // computes its transition from this value, and write picks delete, insert or update from
        // it.
        this.status = status;
    }


    // -----------------------------------------------------------------
    // Private methods
    // -----------------------------------------------------------------

    /** 
     * Update table method
     **/
    private String updateWfAttributeTable(Connection connection, Object destConn, PAccessorGen accessorGen, WfAttributeAccessor accessor)
            throws PException, SQLException, IOException, RdbAdapterException {
        // Holds the SQL text to report on failure. The text remains set unless exactly one row is
        // updated.
        String query=null;
        PreparedStatement stmt = null;

        try {
            if (accessor != null) {
                // This copy of the SQL exists only for write's error message, and it must stay
                // identical to the statement prepared on the next line.
                query="UPDATE WfAttribute SET _user = ?, _length = ?, "
                    +"_key = ?, _container = ?, _isArray = ?, _dataType = ?, "
                    +"_name = ?, _id = ?, _containerType = ?, _description "
                    +"= ?, _accessRight = ?, _value = ? WHERE _key = ?";
                // Thirteen parameters in this order: user, length, key, container, isArray,
                // dataType, name, id, containerType, description, accessRight and value for SET,
                // then key again for the WHERE clause.
                stmt = connection.prepareStatement("UPDATE WfAttribute SET _user = ?, _length = ?, _key = ?, _container = ?, _isArray = ?, _dataType = ?, _name = ?, _id = ?, _containerType = ?, _description = ?, _accessRight = ?, _value = ? WHERE _key = ?");
                String user = accessor.paGetUser();
                // A null string is bound as an explicit SQL NULL, using the SQL type code the
                // adapter derives from the STRING type code, instead of passing null to setString.
                if (user == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, user);
                }
                // length and isArray are primitives, so they are always bound directly with no
                // null branch.
                adapter.setInt(stmt, 2, accessor.paGetLength());
                String key = accessor.paGetKey();
                if (key == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, key);
                }
                String container = accessor.paGetContainer();
                if (container == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, container);
                }
                adapter.setBoolean(stmt, 5, accessor.paGetIsArray());
                String dataType = accessor.paGetDataType();
                if (dataType == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, dataType);
                }
                String name = accessor.paGetName();
                if (name == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, name);
                }
                String id = accessor.paGetId();
                if (id == null) {
                    adapter.setNull(stmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 8, id);
                }
                String containerType = accessor.paGetContainerType();
                if (containerType == null) {
                    adapter.setNull(stmt, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 9, containerType);
                }
                String description = accessor.paGetDescription();
                if (description == null) {
                    adapter.setNull(stmt, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 10, description);
                }
                String accessRight = accessor.paGetAccessRight();
                if (accessRight == null) {
                    adapter.setNull(stmt, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 11, accessRight);
                }
                java.io.Serializable value = accessor.paGetValue();
                if (value == null) {
                    // A null value gets its NULL with the SERIALIZED type code, so the column's
                    // type matches the one used by setSerialized.
                    adapter.setNull(stmt, 12, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
                } else {
                    adapter.setSerialized(stmt, 12, value);
                }
                // Parameters 3 and 13 receive the same key. The row is therefore found by the same
                // key value that is written back into _key.
                key = accessor.paGetKey();
                if (key == null) {
                    adapter.setNull(stmt, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 13, key);
                }
            } else if (accessorGen != null) {
                query="UPDATE WfAttribute SET _user = ?, _length = ?, "
                    +"_key = ?, _container = ?, _isArray = ?, _dataType = ?, "
                    +"_name = ?, _id = ?, _containerType = ?, _description "
                    +"= ?, _accessRight = ?, _value = ? WHERE _key = ?";
                stmt = connection.prepareStatement("UPDATE WfAttribute SET _user = ?, _length = ?, _key = ?, _container = ?, _isArray = ?, _dataType = ?, _name = ?, _id = ?, _containerType = ?, _description = ?, _accessRight = ?, _value = ? WHERE _key = ?");
                // The same thirteen bindings in the same order, with each value fetched from the
                // generic accessor by field name.
                String user = accessorGen.paGetStringField("user");
                if (user == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, user);
                }
                adapter.setInt(stmt, 2, accessorGen.paGetIntField("length"));
                String key = accessorGen.paGetStringField("key");
                if (key == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, key);
                }
                String container = accessorGen.paGetStringField("container");
                if (container == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, container);
                }
                adapter.setBoolean(stmt, 5, accessorGen.paGetBooleanField("isArray"));
                String dataType = accessorGen.paGetStringField("dataType");
                if (dataType == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, dataType);
                }
                String name = accessorGen.paGetStringField("name");
                if (name == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, name);
                }
                String id = accessorGen.paGetStringField("id");
                if (id == null) {
                    adapter.setNull(stmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 8, id);
                }
                String containerType = accessorGen.paGetStringField("containerType");
                if (containerType == null) {
                    adapter.setNull(stmt, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 9, containerType);
                }
                String description = accessorGen.paGetStringField("description");
                if (description == null) {
                    adapter.setNull(stmt, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 10, description);
                }
                String accessRight = accessorGen.paGetStringField("accessRight");
                if (accessRight == null) {
                    adapter.setNull(stmt, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 11, accessRight);
                }
                java.io.Serializable value = accessorGen.paGetSerializedField("value");
                if (value == null) {
                    adapter.setNull(stmt, 12, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
                } else {
                    adapter.setSerialized(stmt, 12, value);
                }
                key = accessorGen.paGetStringField("key");
                if (key == null) {
                    adapter.setNull(stmt, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 13, key);
                }
            }
            // executeUpdate returns the changed-row count. Only a count of exactly 1 clears query;
            // for example, a key absent from the table gives 0, query stays set, and write throws.
            if (stmt.executeUpdate() == 1) {
                query = null;
            }
        } finally {
            // The statement is closed even when binding or execution throws. A failure while
            // closing surfaces as SQLException, which write wraps.
            if( stmt != null ) {
                stmt.close();
                stmt = null;
            }
        }
        return query;
    }

    /** 
     * Insert table method
     **/
    private String insertWfAttributeTable(Connection connection, Object destConn, PAccessorGen accessorGen, WfAttributeAccessor accessor)
            throws PException, SQLException, IOException, RdbAdapterException {
        String query=null;
        PreparedStatement stmt = null;

        try {
            if (accessor != null) {
                query="INSERT INTO WfAttribute (_user, _length, _key, "
                    +"_container, _isArray, _dataType, _name, _id, "
                    +"_containerType, _description, _accessRight, _value) "
                    +"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                // Twelve parameters in the same column order as the update's SET list, with no
                // WHERE parameter.
                stmt = connection.prepareStatement("INSERT INTO WfAttribute (_user, _length, _key, _container, _isArray, _dataType, _name, _id, _containerType, _description, _accessRight, _value) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                String user = accessor.paGetUser();
                if (user == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, user);
                }
                // length and isArray are bound directly because they are primitives. Every other
                // field takes the same null-to-typed-NULL path as in the update.
                adapter.setInt(stmt, 2, accessor.paGetLength());
                String key = accessor.paGetKey();
                if (key == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, key);
                }
                String container = accessor.paGetContainer();
                if (container == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, container);
                }
                adapter.setBoolean(stmt, 5, accessor.paGetIsArray());
                String dataType = accessor.paGetDataType();
                if (dataType == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, dataType);
                }
                String name = accessor.paGetName();
                if (name == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, name);
                }
                String id = accessor.paGetId();
                if (id == null) {
                    adapter.setNull(stmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 8, id);
                }
                String containerType = accessor.paGetContainerType();
                if (containerType == null) {
                    adapter.setNull(stmt, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 9, containerType);
                }
                String description = accessor.paGetDescription();
                if (description == null) {
                    adapter.setNull(stmt, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 10, description);
                }
                String accessRight = accessor.paGetAccessRight();
                if (accessRight == null) {
                    adapter.setNull(stmt, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 11, accessRight);
                }
                java.io.Serializable value = accessor.paGetValue();
                if (value == null) {
                    adapter.setNull(stmt, 12, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
                } else {
                    adapter.setSerialized(stmt, 12, value);
                }
            } else if (accessorGen != null) {
                query="INSERT INTO WfAttribute (_user, _length, _key, "
                    +"_container, _isArray, _dataType, _name, _id, "
                    +"_containerType, _description, _accessRight, _value) "
                    +"VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                stmt = connection.prepareStatement("INSERT INTO WfAttribute (_user, _length, _key, _container, _isArray, _dataType, _name, _id, _containerType, _description, _accessRight, _value) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
                // Generic-accessor variant of the insert, reading each field by the same names
                // used in read and update.
                String user = accessorGen.paGetStringField("user");
                if (user == null) {
                    adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 1, user);
                }
                adapter.setInt(stmt, 2, accessorGen.paGetIntField("length"));
                String key = accessorGen.paGetStringField("key");
                if (key == null) {
                    adapter.setNull(stmt, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 3, key);
                }
                String container = accessorGen.paGetStringField("container");
                if (container == null) {
                    adapter.setNull(stmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 4, container);
                }
                adapter.setBoolean(stmt, 5, accessorGen.paGetBooleanField("isArray"));
                String dataType = accessorGen.paGetStringField("dataType");
                if (dataType == null) {
                    adapter.setNull(stmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 6, dataType);
                }
                String name = accessorGen.paGetStringField("name");
                if (name == null) {
                    adapter.setNull(stmt, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 7, name);
                }
                String id = accessorGen.paGetStringField("id");
                if (id == null) {
                    adapter.setNull(stmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 8, id);
                }
                String containerType = accessorGen.paGetStringField("containerType");
                if (containerType == null) {
                    adapter.setNull(stmt, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 9, containerType);
                }
                String description = accessorGen.paGetStringField("description");
                if (description == null) {
                    adapter.setNull(stmt, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 10, description);
                }
                String accessRight = accessorGen.paGetStringField("accessRight");
                if (accessRight == null) {
                    adapter.setNull(stmt, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(stmt, 11, accessRight);
                }
                java.io.Serializable value = accessorGen.paGetSerializedField("value");
                if (value == null) {
                    adapter.setNull(stmt, 12, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
                } else {
                    adapter.setSerialized(stmt, 12, value);
                }
            }
            // Only a count of exactly 1 counts as success. Any other count returns the query text,
            // so write raises PExceptionIO.
            if (stmt.executeUpdate() == 1) {
                query = null;
            }
        } finally {
            // The prepared statement is released on both the success and failure paths, before
            // query is returned.
            if( stmt != null ) {
                stmt.close();
                stmt = null;
            }
        }
        return query;
    }

    /** 
     * Delete method for removing an entry
     **/
    private String deleteWfAttributeTable(Connection connection, Object destConn, PAccessorGen accessorGen, WfAttributeAccessor accessor)
            throws PException, SQLException, RdbAdapterException {
        String query=null;
        PreparedStatement stmt = null;
        try {
            // A single statement serves both accessor kinds, since the delete needs only the key.
            query="DELETE FROM WfAttribute WHERE _key = ?";
            stmt = connection.prepareStatement("DELETE FROM WfAttribute WHERE _key = ?");
            String key;
            if (accessor != null) {
                // Only the key is read from the accessor; all other fields are ignored. write
                // guarantees that one of the two accessors is non-null.
                key = accessor.paGetKey();
            } else {
                key = accessorGen.paGetStringField("key");
            }
            // A null key is bound as SQL NULL. Under standard SQL, _key = NULL matches no row, so
            // the count is 0 and write reports the query.
            if (key == null) {
                adapter.setNull(stmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else {
                adapter.setString(stmt, 1, key);
            }
            // As with insert and update, anything other than exactly one deleted row leaves query
            // set for write to report.
            if (stmt.executeUpdate() == 1) {
                query = null;
            }
        } finally {
            if( stmt != null ) {
                stmt.close();
                stmt = null;
            }
        }
        return query;
    }
}
