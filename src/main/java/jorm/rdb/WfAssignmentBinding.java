/*
 * Moves the persistent state of a WfAssignment object between a Java accessor and one row of the
 * WfAssignment table over JDBC, keyed by the _idwfassignment column. The persistence manager first
 * calls init to fix the class mapping and the RDB adapter, then attaches a name through bind or
 * setPName; read and exist look the row up by that name's encoded string, and write picks delete,
 * insert or update from the current status. Every read, write and exist first asks
 * PStateGraph.nextStatePBinding for the next status and refuses the call when that answer is 5.
 * Each data method has two parallel branches, one for the generated WfAssignmentAccessor and one
 * for the generic PAccessorGen addressed by field names. The three references activity, task and
 * assignee are stored as strings produced and parsed by the naming contexts held on the class
 * mapping.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfAssignmentAccessor;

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
 * Holds the per-instance state shared by all methods: status decides which SQL a write issues,
 * pname supplies the key for read, exist and unexport, and adapter performs every parameter bind
 * and column fetch. Status changes only in init, setStatus, and the state-graph step inside read,
 * write and exist.
 */
public class WfAssignmentBinding extends JEntitySwitchCS 
	implements PBindingCtrl {
    
    /**
     * Constant equivalent for byte attribute status.
     */
    protected transient byte status;
    
    // CHECKSTYLE:OFF
    /**
     * The parent PClassMapping.
     */
    public transient WfAssignmentMapping pClassMapping;
    // CHECKSTYLE:ON
    
    /**
     * The persistent name.
     */
    protected transient PName pname;
    
    /**
     * The "mapper adapter".
     */
    transient RdbAdapter adapter;
    
    /**
     * A simple instanciation.
     */
    public WfAssignmentBinding() {
    }
    
    /**
     * Simple constructor.
     */
    public WfAssignmentBinding(PClassMapping pcm) {
	// Only the mapping is set here; status, pname and adapter keep their default values, so init
	// must still run before read, write or exist can use the adapter.
	pClassMapping = (WfAssignmentMapping) pcm;
    }
    
    /**
     * Basic initilisation of the instance.
     */
    public void init(PClassMapping pcm) throws PException {
	// A mapping of another class fails this cast with ClassCastException; a null mapping passes
	// the cast and is left to the adapter check below, which does not throw if an adapter remains
	// from an earlier init.
	pClassMapping = (WfAssignmentMapping) pcm ;
	// Every freshly initialised binding starts from status 4, the value the state graph is asked
	// about on the first read, write or exist.
	status = 4;
	// The previous name is dropped, so a name must be bound again before read or exist can build
	// their key.
	pname = null;
	// Do a little check on the adapter. This is used afterward, in most of
	// the operations done by the binding.
	if (pcm != null) {
	    // The cast assumes the mapper is a PMapperRdb; any other mapper type raises
	    // ClassCastException here.
	    PMapperRdb rmapper = (PMapperRdb) pcm.getPMapper();
	    if (rmapper != null) {
		adapter = (RdbAdapter)((PMapperRdb) rmapper).getRdbAdapter();
	    }
	}
	// Reached with a null adapter when the mapping or its mapper is null or the mapper supplied no
	// adapter; every later SQL step needs one, so init refuses early.
	if (adapter == null) {
	    throw new PException("No mapper found throught the PClassMapping: "
		    + pcm);
	}
    }

    /**
     * Method used by the PM to write the state of the given DSI, when new
     * values had been specified by the application.
     * @param dsi the current DSI to write the datas of.
     * @param pacc the related accessor.
     */
    public void write(Object dsi, PAccessor pacc) throws PException {
	// After the type check exactly one of acc and paccGen is non-null, and each SQL helper takes
	// its values from whichever one is set.
	WfAssignmentAccessor acc = null;
	PAccessorGen paccGen = null;

	if (pacc == null) {
	    throw new PExceptionProtocol("Accessor must not be null");
	}
	// The generated accessor is tested first, so an object implementing both interfaces is handled
	// through the typed getters rather than the field-name ones.
	if (pacc instanceof WfAssignmentAccessor) {
	    acc = (WfAssignmentAccessor) pacc;
	} else if (pacc instanceof PAccessorGen) {
	    paccGen = (PAccessorGen) pacc;
	} else {
	    throw new PExceptionProtocol("Wrong type of accessor: " + pacc);
	}
	// The next status is computed before any SQL but stored only at the end, so a failed write
	// leaves status unchanged and the same write can be attempted again from that state.
	byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 7);
	if (newStatus == 5) {
	    throw new PExceptionProtocol("Unauthorized WRITE operation"
		    + ", status=" + status);
	}
	Connection con = null;
	try {
	    // Retrieve the SQL connection.
	    con = RdbConnectionWrapper.narrow2SQL(dsi);
	    // Status selects the statement: 2 deletes the row, 3 inserts it and 1 updates it; any
	    // other status the graph allows issues no SQL at all and only moves status on.
	    if (status == 2) {
		if (pClassMapping != null
			&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
		    pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
		}
		String sqlQuery = deleteWfAssignmentTable(con, dsi, paccGen, acc);
		// A helper returns null only when its statement changed exactly one row and otherwise
		// returns its SQL text. For example an update whose WHERE matches no row reports 0 changed
		// rows, so the query string comes back and becomes this exception.
		if (sqlQuery != null) {
		    throw new PExceptionIO(
			    "Risk to loose modifications to class [WfAssignment]"
			    + ": problematic SQL query -> {"
			    + sqlQuery + "}");
		}
	    } else if (status == 3) {
		if (pClassMapping != null
			&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
		    pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
		}
		String sqlQuery = insertWfAssignmentTable(con, dsi, paccGen, acc);
		if (sqlQuery != null) {
		    throw new PExceptionIO(
			    "Risk to loose modifications to class [WfAssignment]"
			    + ": problematic SQL query -> {"
			    + sqlQuery + "}");
		}
	    } else if (status == 1) {
		if (pClassMapping != null
			&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
		    pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
		}
		String sqlQuery = updateWfAssignmentTable(con, dsi, paccGen, acc);
		if (sqlQuery != null) {
		    throw new PExceptionIO(
			    "Risk to loose modifications to class [WfAssignment]"
			    + ": problematic SQL query -> {"
			    + sqlQuery + "}");
		}
	    }

	} catch (SQLException sqle) { 
	    // These catches wrap driver, stream and adapter failures into PExceptionIO; a PException
	    // thrown by the helpers or accessors passes through unwrapped.
	    throw new PExceptionIO(sqle, "SQL problem while writing the DSI.");
	} catch (IOException ioe) {
	    throw new PExceptionIO(ioe, "Stream IO problem while writing the DSI.");
	} catch (RdbAdapterException rae) {
	    throw new PExceptionIO(rae, "SQL problem while writing the DSI.");
	}
	// Reached only when no exception escaped, so status advances only for a write that finished.
	status = newStatus;
    }

    /**
     * Method used by the PM to read the state of the given DSI, when values
     * should be loaded from a DB, for instance.
     * @param dsi the current DSI to load the datas into.
     * @param pacc the related accessor.
     */
    public void read(Object dsi, PAccessor pacc) throws PException {
	if (pClassMapping != null
		&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	    pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
	}
	WfAssignmentAccessor acc = null;
	PAccessorGen paccGen = null;
	if (pacc == null) {
	    throw new PExceptionProtocol("Accessor must not be null");
	}
	if (pacc instanceof WfAssignmentAccessor) {
	    acc = (WfAssignmentAccessor) pacc;
	} else if (pacc instanceof PAccessorGen) {
	    paccGen = (PAccessorGen) pacc;
	} else {
	    throw new PExceptionProtocol("Wrong type of accessor: " + pacc);
	}
	// Uses the same refusal rule as write with operation code 6; the new status is stored only
	// after the row has been loaded.
	byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
	if (newStatus == 5) {
	    throw new PExceptionProtocol("Unauthorized READ operation"
		    + ", status=" + status
		);
	}
	// Retrieve the SQL connection.
	Connection con = RdbConnectionWrapper.narrow2SQL(dsi);
	PreparedStatement stmt = null;
	ResultSet rset = null;
	String string = null;
	PName name = null;
	PException pexc = null;
	try {

	    // The read query comes from the mapping and its single parameter is the encoded name, so
	    // pname must be bound first; a null pname throws NullPointerException at encodeString,
	    // which the generic catch below wraps as PExceptionIO.
	    stmt = con.prepareStatement(pClassMapping.readQuery);
	    adapter.setString(stmt, 1, pname.encodeString());
	    rset = stmt.executeQuery();
	    // Only the first matching row is used; when no row matches, the else branch raises
	    // PExceptionNoDSI.
	    if (rset.next()) { 
		// Column positions follow the mapping's readQuery: 4 holds the id, 1 the activity, 3 the
		// task and 2 the assignee. rset.wasNull reports on the column the adapter has just read,
		// so each test must come directly after its getString; a SQL NULL reaches decodeString as
		// null instead of the fetched string.
		if (acc != null) {
		    // getting the value from the DB
		    string = adapter.getString(rset, 4, null);
		    // setting the value in the given object
		    acc.paSetIdWfAssignment(string);
		    // getting the value from the DB
		    string = adapter.getString(rset, 1, null);
		    // ***** RELATION STUFF ************
		    // setting the value in the given object
		    if (rset.wasNull()) { 
			 name = pClassMapping.activityPnc.decodeString(null);
		    } else {
			 name = pClassMapping.activityPnc.decodeString((String) string);
		    }
		    acc.paSetActivity(name ,dsi);
		    // getting the value from the DB
		    string = adapter.getString(rset, 3, null);
		    // ***** RELATION STUFF ************
		    // setting the value in the given object
		    if (rset.wasNull()) { 
			 name = pClassMapping.taskPnc.decodeString(null);
		    } else {
			 name = pClassMapping.taskPnc.decodeString((String) string);
		    }
		    acc.paSetTask(name ,dsi);
		    // getting the value from the DB
		    string = adapter.getString(rset, 2, null);
		    // ***** RELATION STUFF ************
		    // setting the value in the given object
		    if (rset.wasNull()) { 
			 name = pClassMapping.assigneePnc.decodeString(null);
		    } else {
			 name = pClassMapping.assigneePnc.decodeString((String) string);
		    }
		    acc.paSetAssignee(name ,dsi);
		} else if (paccGen != null) {
		    // getting the value from the DB
		    string = adapter.getString(rset, 4, null);
		    // setting the value in the given object
		    paccGen.paSetStringField("idWfAssignment", (String) string);
		    // getting the value from the DB
		    string = adapter.getString(rset, 1, null);
		    // ***** RELATION STUFF ************
		    // setting the value in the given object
		    if (rset.wasNull()) { 
			 // The generic branch loads the same four values through field-name setters, so the
			 // names "idWfAssignment", "activity", "task" and "assignee" must match the fields the
			 // generic accessor holds.
			 name = pClassMapping.activityPnc.decodeString(null);
		    } else {
			 name = pClassMapping.activityPnc.decodeString((String) string);
		    }
		    paccGen.paSetRefField("activity", name ,dsi);
		    // getting the value from the DB
		    string = adapter.getString(rset, 3, null);
		    // ***** RELATION STUFF ************
		    // setting the value in the given object
		    if (rset.wasNull()) { 
			 name = pClassMapping.taskPnc.decodeString(null);
		    } else {
			 name = pClassMapping.taskPnc.decodeString((String) string);
		    }
		    paccGen.paSetRefField("task", name ,dsi);
		    // getting the value from the DB
		    string = adapter.getString(rset, 2, null);
		    // ***** RELATION STUFF ************
		    // setting the value in the given object
		    if (rset.wasNull()) { 
			 name = pClassMapping.assigneePnc.decodeString(null);
		    } else {
			 name = pClassMapping.assigneePnc.decodeString((String) string);
		    }
		    paccGen.paSetRefField("assignee", name ,dsi);
		}
	    } else {
		// Thrown inside the try, so it lands in the PException catch, is held in pexc, and is
		// rethrown only after the result set and statement are closed.
		throw new PExceptionNoDSI(
		    "No entry matching with the following identifier: " + pname);
	    }

	} catch (PException pe) { 
	    // Exceptions are stored rather than thrown so the finally block can close resources first;
	    // a PException keeps its own type, while anything else, including SQLException and runtime
	    // errors, becomes PExceptionIO.
	    pexc = pe;
	} catch (Exception e) {
	    pexc = new PExceptionIO(e, "Problem while reading the DSI.");
	} finally {
	    try {
		// The result set is closed before its statement; a close failure is reported only when no
		// earlier exception is pending, so the caller sees the first failure.
		if (rset != null) {
		    rset.close();
		    rset = null;
		}
		if (stmt != null) {
		    stmt.close();
		    stmt = null;
		}
	    } catch (SQLException se) {
		if (pexc == null) {
		    pexc = new PExceptionIO(
			se, "Problem while closing ResultSet or Statment");
		}
	    }
	    // Throwing from finally means the status update below runs only after a clean load.
	    if (pexc != null) {
		throw pexc;
	    }
	}
	status = newStatus;
    }
    
    /**
     * Method used by the PM to read the state of the given DSI, when values
     * should be loaded from a DB, for instance.
     * @param dsi the current DSI to load the datas into.
     * @param pacc the related accessor.
     * @param hint the hint for prefetching
     */
    public void read(Object dsi, PAccessor pacc, Object hint)
	throws PException {
	
	// Prefetch needs both a cache on the mapper and a non-null hint; otherwise, or when the cache
	// has no tuple for this name and hint, the plain query-based read does all the work, including
	// its own status check.
	PrefetchCache pCache = pClassMapping.getPMapper().getPrefetchCache();
        if ((pCache != null) && (hint != null)) {
            try {
                Tuple tuple
                    = pCache.getPrefetchTuple(pname, pClassMapping, hint);
                if (tuple == null) {
                    read(dsi, pacc);
                } else {
                    String string;
                    WfAssignmentAccessor acc = null;
	            PAccessorGen paccGen = null;
                    // Accessor and status checks happen only once a tuple was found, since the
                    // fallback read performs them itself.
                    if (pacc == null) {
                	throw new PExceptionProtocol("Accessor must not be null");
            	    }
                    if (pacc instanceof WfAssignmentAccessor) {
                	acc = (WfAssignmentAccessor) pacc;
            	    } else if (pacc instanceof PAccessorGen) {
	                paccGen = (PAccessorGen) pacc;
            	    } else {
                	throw new PExceptionProtocol("Wrong type of accessor: " + pacc);
            	    }
                    // Same operation code 6 as the plain read, so both read paths follow the same
                    // transition.
                    byte newStatus = PStateGraph.nextStatePBinding(status,
    			    (byte) 6);
                    if (newStatus == 5) {
                	throw new PExceptionProtocol("Unauthorized READ operation"
                	    + ", status=" + status
                	    );
                    }
        	    // Tuple positions differ from the plain read's columns only in meaning order: 1
        	    // activity, 2 assignee, 3 task, 4 id. An undefined position sets the naming
        	    // context's getNull name instead of decoding a string.
        	    if (acc != null) {
	                // *****
	                string = (String) tuple.getString(1);
	                if (tuple.isDefined(1)) {
		            acc.paSetActivity(pClassMapping.activityPnc.decodeString(
			        (String) string), dsi);
	                } else {
		            acc.paSetActivity(pClassMapping.activityPnc.getNull(), dsi);
	                }
	                
	                // *****
	                string = (String) tuple.getString(2);
	                if (tuple.isDefined(2)) {
		            acc.paSetAssignee(pClassMapping.assigneePnc.decodeString(
			        (String) string), dsi);
	                } else {
		            acc.paSetAssignee(pClassMapping.assigneePnc.getNull(), dsi);
	                }
	                
	                // *****
	                acc.paSetIdWfAssignment((String) tuple.getString(4));
	                
	                // *****
	                string = (String) tuple.getString(3);
	                if (tuple.isDefined(3)) {
		            acc.paSetTask(pClassMapping.taskPnc.decodeString(
			        (String) string), dsi);
	                } else {
		            acc.paSetTask(pClassMapping.taskPnc.getNull(), dsi);
	                }
	            } else {
		        // paccGen != null
		        string = (String) tuple.getString(1);
		        if (tuple.isDefined(1)) {
		            paccGen.paSetRefField("activity", pClassMapping.activityPnc.decodeString(
		        	(String) string), dsi);
		        } else {
		            paccGen.paSetRefField("activity", pClassMapping.activityPnc.getNull(), dsi);
		        }
		        string = (String) tuple.getString(2);
		        if (tuple.isDefined(2)) {
		            paccGen.paSetRefField("assignee", pClassMapping.assigneePnc.decodeString(
		                (String) string), dsi);
		        } else {
		            paccGen.paSetRefField("assignee", pClassMapping.assigneePnc.getNull(), dsi);
		        }
		        // The id is copied straight from getString(4) with no isDefined test, unlike the
		        // three references.
		        string = (String) tuple.getString(4);
		        paccGen.paSetStringField("idWfAssignment", (String) string);
		        string = (String) tuple.getString(3);
		        if (tuple.isDefined(3)) {
		            paccGen.paSetRefField("task", 
			            pClassMapping.taskPnc.decodeString((String) string), dsi);
		        } else {
		            paccGen.paSetRefField("task", pClassMapping.taskPnc.getNull(), dsi);
		        }
	            }
                    // Status is stored here only on the tuple path; on the fallback path read sets
                    // it.
                    status = newStatus;
                }
            } catch (MedorException me) {
                // Prefetch failures from Medor are reported as protocol errors, while the plain
                // read reports query failures as PExceptionIO.
                throw new PExceptionProtocol(
                   me, "Problem while trying to prefetch data from Medor");
            }
        } else {
            read(dsi, pacc);
        }
    }

    /**
     * Method used by the PM to check for the existance of the given DSI in the
     * DB.
     * @param dsi the current DSI to load the datas into.
     */
    public boolean exist(Object dsi) throws PException {
	if (pClassMapping != null
		&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	    pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
	}
	// Exist uses operation code 5 and, unlike read and write, stores the new status before the
	// query runs, so status has already moved even if the query then fails.
	byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 5);
	if (newStatus == 5) {
	    throw new PExceptionProtocol("Unauthorized EXIST operation"
		    + ", status=" + status);
	}
	status = newStatus;
	// Retrieve the SQL connection.
	Connection con = RdbConnectionWrapper.narrow2SQL(dsi);
	PreparedStatement stmt = null;
	ResultSet rset = null;
	PExceptionIO pexcio = null;
	try {

	    // Only the key column is selected, with a fixed query text rather than one taken from the
	    // mapping.
	    stmt = con.prepareStatement("SELECT WfAssignment._idwfassignment FROM WfAssignment WHERE WfAssignment._idwfassignment = ?");
	    adapter.setString(stmt, 1, pname.encodeString());
	    rset = stmt.executeQuery();
	    // True when at least one row carries this id. The value passes through the finally block,
	    // and if closing throws there, the exception thrown from finally replaces the return.
	    return rset.next();

	} catch (SQLException sqle) {
	    pexcio = new PExceptionIO(sqle, 
		    "SQL problem while testing the existence of a DSI.");
	} finally {
	    try {
		if (rset != null) {
		    rset.close();
		    rset = null;
		}
		if (stmt != null) {
		    stmt.close();
		    stmt = null;
		}
	    } catch (SQLException sqle) {
		if (pexcio == null) {
		    pexcio = new PExceptionIO(sqle, 
			    "Problem while closing ResultSet or Statment");
		}
	    }
	    if (pexcio != null) {
		throw pexcio;
	    }
	}
	return false;
    }

    /**
     * @param dsi the given DSI.
     * @return the PName associated to the DSI to export.
     */
    public PName export(Object dsi) throws PException {
	if (pClassMapping != null
		&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	    pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
	}
	// Naming is delegated to the mapping's binder, which receives this binding together with the
	// dsi; this class keeps no export state of its own.
	return pClassMapping.getPBinder().export(dsi, this);
    }

    /**
     * @param dsi the given DSI.
     * @param hints the hints used to export the DSI.
     */
    public PName export(Object dsi, Object hints) throws PException {
	if (pClassMapping != null
		&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	    pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
	}
	// The hints go unchanged to the binder's three-argument export.
	return pClassMapping.getPBinder().export(dsi, this, hints);
    }

    /**
     * Remove the associated name to the dsi.
     */
    public void unexport(Object dsi) throws PException {
	if (pClassMapping != null
		&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	    pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
	}
	// The binder receives the name currently held in pname, which is null if nothing was bound
	// since init.
	pClassMapping.getPBinder().unexport(dsi, pname, this);
    }
    
    /**
     * Associates the given PName to the binding.
     * @param pname the name to associate.
     */
    public void bind(PName pname) throws PException {
	if (pClassMapping != null
		&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	    pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
	}
	// An existing name is released through the binder before the new one is bound, so rebinding
	// replaces the old name; this method does not assign the pname field itself.
	if (this.pname != null) {
	    pClassMapping.getPBinder().unbind(this);
	}
	pClassMapping.getPBinder().bind(pname, this);
    }
    
    /**
     * Disassociates the given PName from the binding.
     */
    public void unbind() throws PException {
	if (pClassMapping != null
		&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	    pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
	}
	pClassMapping.getPBinder().unbind(this);
    }
    
    /**
     * Get the PClassMapping.
     * @return The PClassMapping.
     */
    public PClassMapping getPClassMapping() {
	return pClassMapping;
    }
    
    /**
     * Returns the name in used by this binding.
     * @return the name in used by this binding.
     */
    public PName getPName() {
	return pname;
    }
    
    /**
     * Returns the status of this binding.
     * @return the status of this binding.
     */
    public byte getStatus() {
	return status;
    }
    
    /**
     * Set the instance of PName affected to that binding.
     */
    public void setPName(PName pname) {
	// Sets the key without going through the binder, so no previous name is unbound.
	this.pname = pname;
    }
    
    /**
     * Set the constant-equivalent status of the current binding, even if the
     * state graph doesn't authorize it!
     */
    public void setStatus(byte status) {
	// Bypasses PStateGraph entirely; the value set here decides which statement the next write
	// issues.
	this.status = status;
    }
    
    // Other internal methods
    // ----------------------
    
    private String updateWfAssignmentTable(Connection con, Object dsi, PAccessorGen paccGen, WfAssignmentAccessor acc) throws PException, SQLException, IOException, RdbAdapterException {

	// Builds and runs one UPDATE keyed on the current id and signals success by returning null.
	// Parameters are bound in SET order, activity, task, id, assignee, then the id again for the
	// WHERE clause, so the key column is rewritten with the same value it is matched on.
	String sqlQuery = null;
	PreparedStatement stmt = null;
	String string = null;
	PName javaObject = null;
	try {
            if (acc != null) {

		sqlQuery = "UPDATE WfAssignment "
			+ "SET "
			+ "WfActivity__idWfActivity = ?, WfTask__idWfTask = ?, "
			+ "_idwfassignment = ?, WfResource__resource_key = ? "
			+ "WHERE _idwfassignment = ?";
		stmt = con.prepareStatement(sqlQuery);

		// fieldCpt is incremented before each bind, giving the 1-based positions JDBC expects: 1
		// to 4 for the SET list and 5 for WHERE.
		int fieldCpt = 0;

		// A reference is stored as the string its naming context encodes; a null result is written
		// as SQL NULL typed with the adapter's code for the string type, since setString is not
		// used for nulls.
		string = pClassMapping.activityPnc.encodeString(acc.paGetActivity(dsi));
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		string = pClassMapping.taskPnc.encodeString(acc.paGetTask(dsi));
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		string = acc.paGetIdWfAssignment();
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		string = pClassMapping.assigneePnc.encodeString(acc.paGetAssignee(dsi));
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		// identifier used in the WHERE clause
		string = acc.paGetIdWfAssignment();
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}
		
            } else if (paccGen != null) {
		// The generic branch issues the same statement text, so both branches must keep the same
		// column order as their binds.
		sqlQuery = "UPDATE WfAssignment "
			+ "SET "
			+ "WfActivity__idWfActivity = ?, WfTask__idWfTask = ?, "
			+ "_idwfassignment = ?, WfResource__resource_key = ? "
			+ "WHERE _idwfassignment = ?";
		stmt = con.prepareStatement(sqlQuery);

		int fieldCpt = 0;

		// The reference is fetched as a PName by field name and then encoded exactly as in the
		// typed branch.
		javaObject = paccGen.paGetRefField("activity", dsi);
		string = pClassMapping.activityPnc.encodeString(javaObject);
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		javaObject = paccGen.paGetRefField("task", dsi);
		string = pClassMapping.taskPnc.encodeString(javaObject);
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		string = (String) paccGen.paGetStringField("idWfAssignment");
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		javaObject = paccGen.paGetRefField("assignee", dsi);
		string = pClassMapping.assigneePnc.encodeString(javaObject);
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		// identifier used in the WHERE clause
		string = (String) paccGen.paGetStringField("idWfAssignment");
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}
            }
            // BEGIN Execution ****************************************************************************
            int modifiedTuples = stmt.executeUpdate();
            // Exactly one changed row counts as success; 0 or several rows leave the query text as
            // the result, which write turns into an error.
            if (modifiedTuples == 1) { 
            	sqlQuery = null;
            }
        } finally {
            // The statement is closed even when binding or execution throws; a failing close
            // propagates as SQLException, which write wraps.
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }
        }
	// END Execution ******************************************************************************
	return sqlQuery;
    }

    /**
     * Inserts one row with the four columns in the same order as the update's SET list and returns
     * null when the driver reports one inserted row, otherwise the statement text. There is no
     * WHERE parameter, so exactly four positions are bound.
     */
    private String insertWfAssignmentTable(Connection con, Object dsi, PAccessorGen paccGen, WfAssignmentAccessor acc) throws PException, SQLException, IOException, RdbAdapterException {

	String sqlQuery = null;
	PreparedStatement stmt = null;
	String string = null;
	PName javaObject = null;
	try {
            if (acc != null) {
		sqlQuery = "INSERT INTO WfAssignment "
			+ "(WfActivity__idWfActivity, WfTask__idWfTask, _idwfassignment, WfResource__resource_key) "
			+ "VALUES (?, ?, ?, ?)";
		stmt = con.prepareStatement(sqlQuery);

		int fieldCpt = 0;

		string = pClassMapping.activityPnc.encodeString(acc.paGetActivity(dsi));
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		string = pClassMapping.taskPnc.encodeString(acc.paGetTask(dsi));
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		string = acc.paGetIdWfAssignment();
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		string = pClassMapping.assigneePnc.encodeString(acc.paGetAssignee(dsi));
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}
            } else if (paccGen != null) {
		// The same column list written on one line; the binds below follow this order, so the two
		// branches must list columns identically.
		sqlQuery = "INSERT INTO WfAssignment (WfActivity__idWfActivity, WfTask__idWfTask, _idwfassignment, WfResource__resource_key) VALUES (?, ?, ?, ?)";
		stmt = con.prepareStatement(sqlQuery);

		int fieldCpt = 0;

		javaObject = paccGen.paGetRefField("activity", dsi);
		string = pClassMapping.activityPnc.encodeString(javaObject);
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		javaObject = paccGen.paGetRefField("task", dsi);
		string = pClassMapping.taskPnc.encodeString(javaObject);
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		string = (String) paccGen.paGetStringField("idWfAssignment");
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}

		javaObject = paccGen.paGetRefField("assignee", dsi);
		string = pClassMapping.assigneePnc.encodeString(javaObject);
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}
            }
            // BEGIN Execution ****************************************************************************
            int modifiedTuples = stmt.executeUpdate();
            // Any count other than 1 makes write raise its PExceptionIO carrying this statement.
            if (modifiedTuples == 1) { 
            	sqlQuery = null;
            }
        } finally {
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }
        }
	// END Execution ******************************************************************************
	return sqlQuery;
    }

    /**
     * Deletes the row whose _idwfassignment equals the accessor's id, binding that single
     * parameter, and returns null only when one row was removed. Only the id is read, so the
     * naming contexts play no part here.
     */
    private String deleteWfAssignmentTable(Connection con, Object dsi, PAccessorGen paccGen, WfAssignmentAccessor acc) throws PException, SQLException, RdbAdapterException {

	String sqlQuery = null;
	PreparedStatement stmt = null;
	String string = null;
	try {
		sqlQuery = "DELETE FROM WfAssignment "
			+ "WHERE "
			+ "_idwfassignment = ?";
		stmt = con.prepareStatement(sqlQuery);

		int fieldCpt = 0;

		// The typed accessor wins when present; otherwise paccGen is used, which write guarantees
		// is non-null whenever acc is null.
		string = (acc != null)
			? acc.paGetIdWfAssignment()
			: (String) paccGen.paGetStringField("idWfAssignment");
		fieldCpt += 1;
		if (string == null) {
		    adapter.setNull(stmt, fieldCpt, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
		} else {
		    adapter.setString(stmt, fieldCpt, string);
		}
            // BEGIN Execution ****************************************************************************
            int modifiedTuples = stmt.executeUpdate();
            // With 0 rows deleted, for instance when the row is already gone, the query text comes
            // back and write reports it as an error.
            if (modifiedTuples == 1) { 
            	sqlQuery = null;
            }
        } finally {
            if (stmt != null) {
                stmt.close();
                stmt = null;
            }
        }
	// END Execution ******************************************************************************
	return sqlQuery;
    }
}
