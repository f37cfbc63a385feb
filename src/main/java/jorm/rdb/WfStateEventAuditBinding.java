package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfStateEventAuditAccessor;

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
 * This class implements an automatic binding for the JOnAS EJB EntitySwitchCS.
 */
public class WfStateEventAuditBinding extends JEntitySwitchCS
    implements PBindingCtrl
{

    /**
     * SGBD adapter.
     */
    transient RdbAdapter adapter;

    /**
     * Public constructor. Used for the Class.newInstance() method, since the
     * init() method should be called to initialize the binding.
     */
    public WfStateEventAuditBinding() {
    }

    /**
     * Create a new binding for this class mapping.
     * @param pCM PClassMapping attached to this binding that describes the
     * objects that are accessible thru this binding.
     */
    public WfStateEventAuditBinding(PClassMapping pCM)
    {
        // This constructor sets only the mapping, not the adapter or status; init() must still run
        // before read or write use the adapter.
        this.pClassMapping = (WfStateEventAuditMapping) pCM;
    }

    /**
     * Initialize the binding for the given PClassMapping. This method will
     * be called to initialize a binding instance after its Class.newInstance()
     * has been called.
     * @param pCM PClassMapping attached to this binding that describes the
     * objects that are accessible thru this binding.
     */
    public void init(PClassMapping pCM) throws PException {
        pClassMapping = (WfStateEventAuditMapping) pCM;
        // initial (unbound) state
        status = 4;
        pname = null;

        // Retrieve the SGBD adapter using the associated mapper.
        if (pCM != null) {
            PMapperRdb pMapper = (PMapperRdb) (pCM.getPMapper());
            if (pMapper != null) {
                adapter = pMapper.getRdbAdapter();
            }
        }
        // An adapter is required by every read and write, so a missing mapping or a mapper without
        // an adapter fails here at init instead of later with a NullPointerException.
        if (adapter == null) {
            throw new PException("No mapper found throught the "
                    + "PClassMapping: " + pCM);
        }
    }

    /**
     * Write the state of the accessor object to the DSI pointed by the PName.
     * Depending on the binding status, the DSI is deleted, inserted or
     * updated. The binding has to be bound to a DSI before using this method.
     * Its is an error to write with a null parameter.
     * @param obj Connection to JOnAS Database using standard Java SQL API.
     * @param accessor PAccessor containing the data that should be written to
     * the DSI.
     */
    public void write(Object obj, PAccessor accessor) throws PException
    {
        // Check the accessor type.
        WfStateEventAuditAccessor pa = null;
        PAccessorGen pag = null;
        if (accessor == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }

        if (accessor instanceof WfStateEventAuditAccessor) {
            pa = (WfStateEventAuditAccessor) accessor;
        } else {
            // Generic accessor.
            if (accessor instanceof PAccessorGen) {
                pag = (PAccessorGen) accessor;
            } else {
                throw new PExceptionProtocol("Wrong type of accessor: "
                        + accessor);
            }
        }

        // Change binding state (7 = write event, 5 = error state).
        byte newState = PStateGraph.nextStatePBinding(status, (byte) 7);
        if (newState == 5) {
            throw new PExceptionProtocol(
                    "Unauthorized WRITE operation, status="
                    + status);
        }

        // Check the type of the given connection parameter.
        // Narrow to SQL Connection obj if possible
        java.sql.Connection c = RdbConnectionWrapper.narrow2SQL(obj);

        // Store data in the DSI: 2 = delete, 3 = insert, 1 = update.
        try {
            // Only statuses 2, 3 and 1 touch the database; any other permitted status still moves
            // to newState without writing anything.
            if (status == 2) {
                if (pClassMapping != null) {
                    if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                        pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
                    }
                }
                String sql = deleteWfStateEventAuditTable(c, obj, pag, pa);
                if (sql != null) {
                    throw new PExceptionIO(
                            "Risk to loose modifications to class [WfStateEventAudit]: problematic SQL query -> {"
                            + sql + "}");
                }

            } else if (status == 3) {
                if (pClassMapping != null) {
                    if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                        pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
                    }
                }
                String sql = insertWfStateEventAuditTable(c, obj, pag, pa);
                if (sql != null) {
                    throw new PExceptionIO(
                            "Risk to loose modifications to class [WfStateEventAudit]: problematic SQL query -> {"
                            + sql + "}");
                }

            } else if (status == 1) {
                if (pClassMapping != null) {
                    if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                        pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
                    }
                }
                String sql = updateWfStateEventAuditTable(c, obj, pag, pa);
                if (sql != null) {
                    throw new PExceptionIO(
                            "Risk to loose modifications to class [WfStateEventAudit]: problematic SQL query -> {"
                            + sql + "}");
                }

            }

        } catch (SQLException se) {
            // Checked SQL, stream and adapter errors are all rewrapped as PExceptionIO so callers
            // only handle PException.
            throw new PExceptionIO(se, "SQL problem while writing the DSI.");
        } catch (IOException ioe) {
            throw new PExceptionIO(ioe,
                    "Stream IO problem while writing the DSI.");
        } catch (RdbAdapterException rae) {
            throw new PExceptionIO(rae, "SQL problem while writing the DSI.");
        }

        // Update binding state.
        status = newState;
    }

    /**
     * Reads from the DSI pointed by the PName and initialize the accessor
     * object with the read data. The binding has to be bound to a DSI before 
     * using this method. Its is an error to read with a null parameter.
     * @param obj Connection to JOnAS Database using standard Java SQL API.
     * @param accessor Accessor to be initalized with the data read from the DSI
     * @exception PExceptionNoDSI There is no DSI corresponding to the 
     * PName attached to this binding.
     * @exception PExceptionIO an IO Exception was raised while reading 
     * data. The Accessor was not initialized with the full state.
     */
    public void read(Object obj, PAccessor accessor) throws PException
    {

        if (pClassMapping != null) {
            if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
            }
        }

        // Check the accessor type.
        WfStateEventAuditAccessor pa = null;
        PAccessorGen pag = null;
        if (accessor == null) {
            throw new PExceptionProtocol("Accessor must not be null");
        }
        if (accessor instanceof WfStateEventAuditAccessor) {
            pa = (WfStateEventAuditAccessor) accessor;
        } else {
            // Generic accessor.
            if (accessor instanceof PAccessorGen) {
                pag = (PAccessorGen) accessor;
            } else {
                throw new PExceptionProtocol("Wrong type of accessor: "
                        + accessor);
            }
        }

        // Change binding state (6 = read event, 5 = error state).
        byte newState = PStateGraph.nextStatePBinding(status, (byte) 6);
        if (newState == 5) {
            throw new PExceptionProtocol("Unauthorized READ operation, status="
                    + status);
        }

        // Check the type of the given connection parameter.
        // Narrow to SQL Connection obj if possible
        java.sql.Connection c = RdbConnectionWrapper.narrow2SQL(obj);

        // Initialize variables.
        java.sql.PreparedStatement ps = null;
        java.sql.ResultSet rs = null;
        PException pExc = null;

        // Retrieve data from the DSI.
        try {
            // Load the results.
            ps = c.prepareStatement(this.pClassMapping.readQuery);
            // Parameter 1 of the mapping's read query is bound to the encoded PName, so the query
            // must take the identifier as its single parameter.
            adapter.setString(ps, 1, pname.encodeString());
            rs = ps.executeQuery();
            if (rs.next()) { 
	
		// initialize the full set of attributes
		if (pa != null) {
		    // Column positions 1 to 12 follow the alphabetical field order of the read query, not
		    // the order used by insert and update; getString defaults to null and getLong to -1
		    // when the column is NULL.
		    pa.paSetActivity_key(adapter.getString(rs, 1, null));
		    pa.paSetActivity_name(adapter.getString(rs, 2, null));
		    pa.paSetEvent_type(adapter.getString(rs, 3, null));
		    pa.paSetIdSource(adapter.getString(rs, 4, null));
		    pa.paSetIdWfStateEventAudit(adapter.getString(rs, 5, null));
		    pa.paSetNew_state(adapter.getString(rs, 6, null));
		    pa.paSetOld_state(adapter.getString(rs, 7, null));
		    pa.paSetProcess_key(adapter.getString(rs, 8, null));
		    pa.paSetProcess_mgr_name(adapter.getString(rs, 9, null));
		    pa.paSetProcess_mgr_version(adapter.getString(rs, 10, null));
		    pa.paSetProcess_name(adapter.getString(rs, 11, null));
		    // -1 marks a NULL time column because the long field cannot hold null.
		    pa.paSetTime(adapter.getLong(rs, 12, -1L));
		} else if (pag != null) {
		    pag.paSetStringField("activity_key",adapter.getString(rs, 1, null));
		    pag.paSetStringField("activity_name",adapter.getString(rs, 2, null));
		    pag.paSetStringField("event_type",adapter.getString(rs, 3, null));
		    pag.paSetStringField("idSource",adapter.getString(rs, 4, null));
		    pag.paSetStringField("idWfStateEventAudit",adapter.getString(rs, 5, null));
		    pag.paSetStringField("new_state",adapter.getString(rs, 6, null));
		    pag.paSetStringField("old_state",adapter.getString(rs, 7, null));
		    pag.paSetStringField("process_key",adapter.getString(rs, 8, null));
		    pag.paSetStringField("process_mgr_name",adapter.getString(rs, 9, null));
		    pag.paSetStringField("process_mgr_version",adapter.getString(rs, 10, null));
		    pag.paSetStringField("process_name",adapter.getString(rs, 11, null));
		    pag.paSetLongField("time",adapter.getLong(rs, 12, -1L));
		}
		
            } else {
                // Thrown inside the try so the finally block still closes the result set and
                // statement; the PException catch keeps its type as PExceptionNoDSI.
                throw new PExceptionNoDSI(
                        "No entry matching with the following identifier: "
                        + pname);
            }
        } catch (PException pe) {
            // includes the missing-entry case
            pExc = pe;
        } catch (Exception e) {
            pExc = new PExceptionIO(e, "Problem while reading the DSI.");
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
                if (ps != null) {
                    ps.close();
                    ps = null;
                }
            } catch (SQLException se) {
                // A failure while closing is reported only when nothing earlier failed, so the
                // original cause is never masked.
                if (pExc == null) {
                    pExc = new PExceptionIO(se, "Problem while closing ResultSet or Statment");
                }
            }
            if (pExc != null) {
                throw pExc;
            }
        }

        // Update the binding state.
        status = newState;
        
    }

    /**
     * Prefetch and read from the DSI pointed by the PName and initialize 
     * the accessor object with the read data. The binding has to be bound to a
     * DSI before using this method. Its is an error to read with a 
     * null parameter.
     * If possible we take read the state from prefetch cache. 
     * If it is not possible we take read the state with a new request.
     * @param obj Connection to JOnAS Database using standard Java SQL API.
     * @param accessor Accessor to be initalized with the data read from the DSI
     * @param  prefetchKey the prefetch context used to look up the cached tuple.
     * @exception PExceptionNoDSI There is no DSI corresponding to the 
     * PName attached to this binding.
     * @exception PExceptionIO an IO Exception was raised while reading 
     * data. The Accessor was not initialized with the full state.
     */
    public void read(Object obj, PAccessor accessor, Object prefetchKey)
	throws PException {
	// Falls back to a direct database read when no prefetch cache is configured, no prefetch
	// context is given, or the cache holds no tuple for this PName.
	PrefetchCache pc = pClassMapping.getPMapper().getPrefetchCache();
	if (pc == null || prefetchKey == null) {
	    read(obj, accessor);
	    return;
	}
	try {
	    Tuple t = pc.getPrefetchTuple(pname, pClassMapping, prefetchKey);
	    if (t == null) {
		read(obj, accessor);
		return;
	    }
	    // Check the accessor type.
	    WfStateEventAuditAccessor pa = null;
	    PAccessorGen pag = null;
	    if (accessor == null) {
		    throw new PExceptionProtocol("Accessor must not be null");
	    }
	    if (accessor instanceof WfStateEventAuditAccessor) {
		pa = (WfStateEventAuditAccessor) accessor;
	    } 	else {
		    // Generic accessor.
		if (accessor instanceof PAccessorGen) {
		    pag = (PAccessorGen) accessor;
		} else {
		    throw new PExceptionProtocol("Wrong type of accessor: "
				+ accessor);
		}
	    }
	    // Change binding state (6 = read event, 5 = error state).
	    byte newState = PStateGraph.nextStatePBinding(status, (byte) 6);
	    if (newState == 5) {
		throw new PExceptionProtocol("Unauthorized READ operation, status="
					     + status);
	    }
	    // Tuple indexes 1 to 12 use the same field order as the read query, so prefetched and
	    // directly read states fill the accessor identically. Unlike the direct read, no
	    // NULL-to-default mapping is applied here.
	    if (pa != null) {
		      pa.paSetActivity_key(t.getString(1));
		      pa.paSetActivity_name(t.getString(2));
		      pa.paSetEvent_type(t.getString(3));
		      pa.paSetIdSource(t.getString(4));
		      pa.paSetIdWfStateEventAudit(t.getString(5));
		      pa.paSetNew_state(t.getString(6));
		      pa.paSetOld_state(t.getString(7));
		      pa.paSetProcess_key(t.getString(8));
		      pa.paSetProcess_mgr_name(t.getString(9));
		      pa.paSetProcess_mgr_version(t.getString(10));
		      pa.paSetProcess_name(t.getString(11));
		      pa.paSetTime(t.getLong(12));
		} else if (pag != null) {
		    pag.paSetStringField("activity_key",t.getString(1));
		    pag.paSetStringField("activity_name",t.getString(2));
		    pag.paSetStringField("event_type",t.getString(3));
		    pag.paSetStringField("idSource",t.getString(4));
		    pag.paSetStringField("idWfStateEventAudit",t.getString(5));
		    pag.paSetStringField("new_state",t.getString(6));
		    pag.paSetStringField("old_state",t.getString(7));
		    pag.paSetStringField("process_key",t.getString(8));
		    pag.paSetStringField("process_mgr_name",t.getString(9));
		    pag.paSetStringField("process_mgr_version",t.getString(10));
		    pag.paSetStringField("process_name",t.getString(11));
		    pag.paSetLongField("time",t.getLong(12));
		}
	       // Set only on the cache path; the fallback calls to read(obj, accessor) update the
	       // status themselves.
	       status = newState;
	} catch (MedorException me) {
	    throw new PExceptionProtocol( 
                     me, "Problem while trying to prefetch data from Medor");
	}
    }

    /**
     * Check if there is a DSI associated with the attached PName.
     * @return true if there is a corresponding DSI for the PName attached
     * to this binding, false otherwise.
     */
    public boolean exist(Object obj) throws PException
    {
        if (pClassMapping != null) {
            if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
            }
        }
        // Change the binding status (5 = exist event, 5 = error state).
        byte newState = PStateGraph
                .nextStatePBinding(status, (byte) 5);
        if (newState == 5) {
            throw new PExceptionProtocol(
                    "Unauthorized EXIST operation, status="
                    + status);
        }
        // Unlike read and write, the status changes before the query runs, so it has already
        // changed even if the query then fails.
        status = newState;

        // Check the type of the given connection parameter.
        // Narrow to SQL Connection obj if possible
        java.sql.Connection c = RdbConnectionWrapper.narrow2SQL(obj);

        // Initialize the variables.
        java.sql.PreparedStatement ps = null;
        java.sql.ResultSet rs = null;
        PException pExc = null;
        boolean b = false;

        // Retrieve data from the DSI.
        try {
            // Load the results.
            ps = c.prepareStatement("SELECT WfStateEventAudit._idWfStateEventAudit FROM WfStateEventAudit WHERE WfStateEventAudit._idWfStateEventAudit = ?");
            adapter.setString(ps, 1, pname.encodeString());
            rs = ps.executeQuery();
            // Only SQLException is caught here; runtime exceptions propagate unwrapped after the
            // finally block closes resources.
            b = rs.next();
            
        } catch (SQLException se) {
            pExc = new PExceptionIO(se,
                    "SQL problem while testing the existence of a DSI.");
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
                if (ps != null) {
                    ps.close();
                    ps = null;
                }
            } catch (SQLException se2) {
                if (pExc == null) {
                    pExc = new PExceptionIO(se2, "Problem while closing ResultSet or Statment");
                }
            }
            if (pExc != null) {
                throw pExc;
            }
        }
        return b;
    }

    /**
     * Export the state of the attached DSI to the DSI system under a generated
     * PName that uniquely identifies the object, through the PBinder of the
     * class mapping.
     * @return new PName that uniquely identifies the DSI the
     * the underlying storage.
     */
    public PName export(Object con) throws PException
    {
        if (pClassMapping != null) {
            if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
            }
        }
        // The PBinder assigns the PName; this binding adds only logging.
        return pClassMapping.getPBinder().export(con, this);
    }

    /**
     * Export the state of the attached DSI to the DSI system, passing the
     * given hints to the PBinder of the class mapping.
     * @param hints hints used by the PBinder to build the PName.
     * @return a PName that uniquely identifies the DSI in the DSI.
     */
    public PName export(Object con, Object hints) throws PException
    {
        if (pClassMapping != null) {
            if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
            }
        }
        return pClassMapping.getPBinder().export(con, this, hints);
    }

    /**
     * Unexport the binding through the PBinder of the class mapping.
     */
    public void unexport(Object con) throws PException {
	if (pClassMapping != null) {
	    if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
		pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
	    }
	}
	// Uses the current pname, so it must be called while the binding is still bound.
	pClassMapping.getPBinder().unexport(con, pname, this);
    }

    /**
     * Bind this binding to the given PName, unbinding it first if it is
     * already bound.
     * @param p PName to be set.
     */
    public void bind(PName p) throws PException {
        if (pClassMapping != null) {
            if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
            }
        }
        // Any current association is released before the new bind, so a binding is never
        // registered under two names at once.
        if (pname != null) {
            pClassMapping.getPBinder().unbind(this);
        }
        pClassMapping.getPBinder().bind(p, this);
    }

    /**
     * Remove the current association between a DSI (if there's one) and 
     * this binding.
     */
    public void unbind() throws PException {
        if (pClassMapping != null) {
            if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
                pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
            }
        }
        pClassMapping.getPBinder().unbind(this);
    }

    public PClassMapping getPClassMapping() {
	return pClassMapping;
    }

    public PName getPName() {
        return pname;
    }

    public byte getStatus() {
        return status;
    }

    /**
     * Sets the field directly, bypassing the PBinder, so no registration changes with it.
     */
    public void setPName(PName pn) {
        this.pname = pn;
    }

    /**
     * Overrides the state graph directly; later read, write and exist checks start from this
     * value.
     */
    public void setStatus(byte status) {
        this.status = status;
    }

    // Binding state.
    protected transient byte status;
    /**
     * Public and transient: set by init() or the constructor and not kept across serialization, so
     * init() must run again after deserialization.
     */
    public transient WfStateEventAuditMapping pClassMapping;
    protected transient PName pname;

    // ----------------------------------- //
    // Generated methods for write method. //
    // ----------------------------------- //

    private String updateWfStateEventAuditTable(java.sql.Connection con,
                                                Object java,
                                                PAccessorGen generic,
                                                WfStateEventAuditAccessor accessor) throws PException,
            SQLException, IOException, RdbAdapterException {
        java.sql.PreparedStatement st = null; // TO BE CLOSED!!
        String sql = null;
        try {
            if (accessor != null) {
                // The primary key appears twice: parameter 1 rewrites the key column and parameter
                // 13 selects the row, and both read the same accessor value, so the key column is
                // rewritten with its current value. Parameter positions must follow the SET column
                // order exactly, not the alphabetical order used by the read query.
                sql = "UPDATE WfStateEventAudit SET _idWfStateEventAudit = ?, _idSource = ?, _activity_name = ?, _process_key = ?, _process_name = ?, _activity_key = ?, _old_state = ?, _time = ?, _process_mgr_name = ?, _event_type = ?, _process_mgr_version = ?, _new_state = ? WHERE _idWfStateEventAudit = ?";
                st = con.prepareStatement(sql);

                // Identifier's attributes (primary key).
                String _idWfStateEventAudit = accessor.paGetIdWfStateEventAudit();
                if (_idWfStateEventAudit == null) {
                    // A null string is written as an explicit SQL NULL typed as the adapter's
                    // string type, because setString with null is not portable across drivers.
                    adapter.setNull(st, 1,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 1,
                            (String) _idWfStateEventAudit);
                }

                // Generated mapping fields. //
                // getting java attribute "IdSource"
                String _idSource = accessor.paGetIdSource();
                if (_idSource == null) {
                    adapter.setNull(st, 2,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 2,
                            (String) _idSource);
                }

                // getting java attribute "Activity_name"
                String _activity_name = accessor.paGetActivity_name();
                if (_activity_name == null) {
                    adapter.setNull(st, 3,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 3,
                            (String) _activity_name);
                }

                // getting java attribute "Process_key"
                String _process_key = accessor.paGetProcess_key();
                if (_process_key == null) {
                    adapter.setNull(st, 4,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 4,
                            (String) _process_key);
                }

                // getting java attribute "Process_name"
                String _process_name = accessor.paGetProcess_name();
                if (_process_name == null) {
                    adapter.setNull(st, 5,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 5,
                            (String) _process_name);
                }

                // getting java attribute "Activity_key"
                String _activity_key = accessor.paGetActivity_key();
                if (_activity_key == null) {
                    adapter.setNull(st, 6,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 6,
                            (String) _activity_key);
                }

                // getting java attribute "Old_state"
                String _old_state = accessor.paGetOld_state();
                if (_old_state == null) {
                    adapter.setNull(st, 7,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 7,
                            (String) _old_state);
                }

                // getting java attribute "Time"
                long _time = accessor.paGetTime();
                // time is a primitive long, so it can never be written as SQL NULL; read() maps a
                // NULL column back to -1.
                adapter.setLong(st, 8, _time);

                // getting java attribute "Process_mgr_name"
                String _process_mgr_name = accessor.paGetProcess_mgr_name();
                if (_process_mgr_name == null) {
                    adapter.setNull(st, 9,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 9,
                            (String) _process_mgr_name);
                }

                // getting java attribute "Event_type"
                String _event_type = accessor.paGetEvent_type();
                if (_event_type == null) {
                    adapter.setNull(st, 10,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 10,
                            (String) _event_type);
                }

                // getting java attribute "Process_mgr_version"
                String _process_mgr_version = accessor.paGetProcess_mgr_version();
                if (_process_mgr_version == null) {
                    adapter.setNull(st, 11,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 11,
                            (String) _process_mgr_version);
                }

                // getting java attribute "New_state"
                String _new_state = accessor.paGetNew_state();
                if (_new_state == null) {
                    adapter.setNull(st, 12,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 12,
                            (String) _new_state);
                }

                // Identifier's attributes (primary key), WHERE clause. //
                String _whereIdWfStateEventAudit = accessor.paGetIdWfStateEventAudit();
                if (_whereIdWfStateEventAudit == null) {
                    adapter.setNull(st, 13,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 13,
                            (String) _whereIdWfStateEventAudit);
                }
            } else if (generic != null) {
                // Same statement and parameter order as the typed branch; the two must be changed
                // together or the generic path writes values into the wrong columns.
                sql = "UPDATE WfStateEventAudit SET _idWfStateEventAudit = ?, _idSource = ?, _activity_name = ?, _process_key = ?, _process_name = ?, _activity_key = ?, _old_state = ?, _time = ?, _process_mgr_name = ?, _event_type = ?, _process_mgr_version = ?, _new_state = ? WHERE _idWfStateEventAudit = ?";
                st = con.prepareStatement(sql);

                // Identifier's attributes (primary key). //
                String _idWfStateEventAudit =
                        (String) generic.paGetStringField("idWfStateEventAudit");
                if (_idWfStateEventAudit == null) {
                    adapter.setNull(st, 1,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 1,
                            (String) _idWfStateEventAudit);
                }

                // Generated mapping fields. //
                // getting generic attribute idSource //
                String _idSource =
                        (String) generic.paGetStringField("idSource");
                if (_idSource == null) {
                    adapter.setNull(st, 2,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 2,
                            (String) _idSource);
                }

                // getting generic attribute activity_name //
                String _activity_name =
                        (String) generic.paGetStringField("activity_name");
                if (_activity_name == null) {
                    adapter.setNull(st, 3,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 3,
                            (String) _activity_name);
                }

                // getting generic attribute process_key //
                String _process_key =
                        (String) generic.paGetStringField("process_key");
                if (_process_key == null) {
                    adapter.setNull(st, 4,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 4,
                            (String) _process_key);
                }

                // getting generic attribute process_name //
                String _process_name =
                        (String) generic.paGetStringField("process_name");
                if (_process_name == null) {
                    adapter.setNull(st, 5,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 5,
                            (String) _process_name);
                }

                // getting generic attribute activity_key //
                String _activity_key =
                        (String) generic.paGetStringField("activity_key");
                if (_activity_key == null) {
                    adapter.setNull(st, 6,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 6,
                            (String) _activity_key);
                }

                // getting generic attribute old_state //
                String _old_state =
                        (String) generic.paGetStringField("old_state");
                if (_old_state == null) {
                    adapter.setNull(st, 7,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 7,
                            (String) _old_state);
                }

                // getting generic attribute time //
                long _time =
                        generic.paGetLongField("time");
                adapter.setLong(st, 8, _time);

                // getting generic attribute process_mgr_name //
                String _process_mgr_name =
                        (String) generic.paGetStringField("process_mgr_name");
                if (_process_mgr_name == null) {
                    adapter.setNull(st, 9,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 9,
                            (String) _process_mgr_name);
                }

                // getting generic attribute event_type //
                String _event_type =
                        (String) generic.paGetStringField("event_type");
                if (_event_type == null) {
                    adapter.setNull(st, 10,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 10,
                            (String) _event_type);
                }

                // getting generic attribute process_mgr_version //
                String _process_mgr_version =
                        (String) generic.paGetStringField("process_mgr_version");
                if (_process_mgr_version == null) {
                    adapter.setNull(st, 11,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 11,
                            (String) _process_mgr_version);
                }

                // getting generic attribute new_state //
                String _new_state =
                        (String) generic.paGetStringField("new_state");
                if (_new_state == null) {
                    adapter.setNull(st, 12,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 12,
                            (String) _new_state);
                }

                // Identifier's attributes (primary key), WHERE clause. //
                String _whereIdWfStateEventAudit =
                        (String) generic.paGetStringField("idWfStateEventAudit");
                if (_whereIdWfStateEventAudit == null) {
                    adapter.setNull(st, 13,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 13,
                            (String) _whereIdWfStateEventAudit);
                }
            }
            // Store data in the DataBase.
            if (st.executeUpdate() == 1) {
                // An update that matches no row (key absent) or more than one row leaves sql set,
                // and write() turns that into a PExceptionIO carrying this statement.
                sql = null;         // no more problem!
            }
        } finally {
            if (st != null) {
                st.close();
                st = null;
            }
        }
        return sql;
    }

    private String insertWfStateEventAuditTable(java.sql.Connection con,
                                                Object java,
                                                PAccessorGen generic,
                                                WfStateEventAuditAccessor accessor) throws PException,
            SQLException, IOException, RdbAdapterException {
        java.sql.PreparedStatement st = null; // TO BE CLOSED!!
        String sql = null;
        try {
            if (accessor != null) {
                // Twelve placeholders in column order; positions 1 to 12 below must match this
                // list, and _time at 8 is the only non-string column.
                sql = "INSERT INTO WfStateEventAudit (_idWfStateEventAudit, _idSource, _activity_name, _process_key, _process_name, _activity_key, _old_state, _time, _process_mgr_name, _event_type, _process_mgr_version, _new_state) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                st = con.prepareStatement(sql);

                // Identifier's attributes (primary key). //
                String _idWfStateEventAudit = accessor.paGetIdWfStateEventAudit();
                if (_idWfStateEventAudit == null) {
                    adapter.setNull(st, 1,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 1,
                            (String) _idWfStateEventAudit);
                }

                // Generated mapping fields. //
                // getting java attribute "IdSource"
                String _idSource = accessor.paGetIdSource();
                if (_idSource == null) {
                    adapter.setNull(st, 2,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 2,
                            (String) _idSource);
                }

                // getting java attribute "Activity_name"
                String _activity_name = accessor.paGetActivity_name();
                if (_activity_name == null) {
                    adapter.setNull(st, 3,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 3,
                            (String) _activity_name);
                }

                // getting java attribute "Process_key"
                String _process_key = accessor.paGetProcess_key();
                if (_process_key == null) {
                    adapter.setNull(st, 4,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 4,
                            (String) _process_key);
                }

                // getting java attribute "Process_name"
                String _process_name = accessor.paGetProcess_name();
                if (_process_name == null) {
                    adapter.setNull(st, 5,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 5,
                            (String) _process_name);
                }

                // getting java attribute "Activity_key"
                String _activity_key = accessor.paGetActivity_key();
                if (_activity_key == null) {
                    adapter.setNull(st, 6,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 6,
                            (String) _activity_key);
                }

                // getting java attribute "Old_state"
                String _old_state = accessor.paGetOld_state();
                if (_old_state == null) {
                    adapter.setNull(st, 7,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 7,
                            (String) _old_state);
                }

                // getting java attribute "Time"
                long _time = accessor.paGetTime();
                adapter.setLong(st, 8, _time);

                // getting java attribute "Process_mgr_name"
                String _process_mgr_name = accessor.paGetProcess_mgr_name();
                if (_process_mgr_name == null) {
                    adapter.setNull(st, 9,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 9,
                            (String) _process_mgr_name);
                }

                // getting java attribute "Event_type"
                String _event_type = accessor.paGetEvent_type();
                if (_event_type == null) {
                    adapter.setNull(st, 10,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 10,
                            (String) _event_type);
                }

                // getting java attribute "Process_mgr_version"
                String _process_mgr_version = accessor.paGetProcess_mgr_version();
                if (_process_mgr_version == null) {
                    adapter.setNull(st, 11,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 11,
                            (String) _process_mgr_version);
                }

                // getting java attribute "New_state"
                String _new_state = accessor.paGetNew_state();
                if (_new_state == null) {
                    adapter.setNull(st, 12,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 12,
                            (String) _new_state);
                }
            } else if (generic != null) {
                // Must stay identical to the typed insert above so both accessor kinds produce the
                // same row layout.
                sql = "INSERT INTO WfStateEventAudit (_idWfStateEventAudit, _idSource, _activity_name, _process_key, _process_name, _activity_key, _old_state, _time, _process_mgr_name, _event_type, _process_mgr_version, _new_state) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                st = con.prepareStatement(sql);

                // Identifier's attributes (primary key). //
                // getting generic attribute idWfStateEventAudit //
                String _idWfStateEventAudit =
                        (String) generic.paGetStringField("idWfStateEventAudit");
                if (_idWfStateEventAudit == null) {
                    adapter.setNull(st, 1,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 1,
                            (String) _idWfStateEventAudit);
                }

                // Generated mapping fields. //
                // getting generic attribute idSource //
                String _idSource =
                        (String) generic.paGetStringField("idSource");
                if (_idSource == null) {
                    adapter.setNull(st, 2,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 2,
                            (String) _idSource);
                }

                // getting generic attribute activity_name //
                String _activity_name =
                        (String) generic.paGetStringField("activity_name");
                if (_activity_name == null) {
                    adapter.setNull(st, 3,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 3,
                            (String) _activity_name);
                }

                // getting generic attribute process_key //
                String _process_key =
                        (String) generic.paGetStringField("process_key");
                if (_process_key == null) {
                    adapter.setNull(st, 4,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 4,
                            (String) _process_key);
                }

                // getting generic attribute process_name //
                String _process_name =
                        (String) generic.paGetStringField("process_name");
                if (_process_name == null) {
                    adapter.setNull(st, 5,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 5,
                            (String) _process_name);
                }

                // getting generic attribute activity_key //
                String _activity_key =
                        (String) generic.paGetStringField("activity_key");
                if (_activity_key == null) {
                    adapter.setNull(st, 6,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 6,
                            (String) _activity_key);
                }

                // getting generic attribute old_state //
                String _old_state =
                        (String) generic.paGetStringField("old_state");
                if (_old_state == null) {
                    adapter.setNull(st, 7,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 7,
                            (String) _old_state);
                }

                // getting generic attribute time //
                long _time =
                        generic.paGetLongField("time");
                adapter.setLong(st, 8, _time);

                // getting generic attribute process_mgr_name //
                String _process_mgr_name =
                        (String) generic.paGetStringField("process_mgr_name");
                if (_process_mgr_name == null) {
                    adapter.setNull(st, 9,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 9,
                            (String) _process_mgr_name);
                }

                // getting generic attribute event_type //
                String _event_type =
                        (String) generic.paGetStringField("event_type");
                if (_event_type == null) {
                    adapter.setNull(st, 10,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 10,
                            (String) _event_type);
                }

                // getting generic attribute process_mgr_version //
                String _process_mgr_version =
                        (String) generic.paGetStringField("process_mgr_version");
                if (_process_mgr_version == null) {
                    adapter.setNull(st, 11,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 11,
                            (String) _process_mgr_version);
                }

                // getting generic attribute new_state //
                String _new_state =
                        (String) generic.paGetStringField("new_state");
                if (_new_state == null) {
                    adapter.setNull(st, 12,
                            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
                } else {
                    adapter.setString(st, 12,
                            (String) _new_state);
                }
            }
            // Store data in the DataBase.
            if (st.executeUpdate() == 1) {
                // Clearing the text is the success signal: the caller treats any non-null return
                // as a lost write and throws, so an insert that reports 0 rows is surfaced, not
                // ignored.
                sql = null;         // no more problem!
            }
        } finally {
            if (st != null) {
                st.close();
                st = null;
            }
        }
        return sql;
    }

    // ----------------------------------- //
    // Generated methods for remove method.//
    // ----------------------------------- //

    private String deleteWfStateEventAuditTable(java.sql.Connection con,
                                                Object java,
                                                PAccessorGen generic,
                                                     WfStateEventAuditAccessor accessor) throws PException,
            SQLException, RdbAdapterException {
        java.sql.PreparedStatement st = null; // TO BE CLOSED!!
        // Holds the statement text so it can be returned as the failure report; it stays non-null
        // unless exactly one row is deleted, so zero rows (no entry for the key) or several rows
        // both reach the caller as a non-null string.
        String sql = null;

        try {
            sql = "DELETE FROM WfStateEventAudit WHERE _idWfStateEventAudit = ?";
            st = con.prepareStatement(sql);

            // Identifier's attributes (primary key). //
            String _idWfStateEventAudit = accessor != null
                    ? accessor.paGetIdWfStateEventAudit()
                    : (String) generic.paGetStringField("idWfStateEventAudit");
            if (_idWfStateEventAudit == null) {
                adapter.setNull(st, 1,
                        adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
            } else {
                adapter.setString(st, 1,
                        (String) _idWfStateEventAudit);
            }

            // Store data in the DataBase.
            if (st.executeUpdate() == 1) {
                sql = null;         // no more problem!
            }
        } finally {
            if (st != null) {
                st.close();
                st = null;
            }
        }
        return sql;
    }
}
