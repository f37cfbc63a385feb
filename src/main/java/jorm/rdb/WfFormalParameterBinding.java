/*
 * Persists WfFormalParameter objects to and from the WfFormalParameter table through JDBC, for a
 * JORM PBindingCtrl that also extends the JOnAS entity switch. An accessor carries the object's
 * fields, either as the typed WfFormalParameterAccessor or as a generic PAccessorGen addressed by
 * field name. Every read, write and existence check first asks PStateGraph for the next state from
 * the current status, refuses the call when the answer is 5, and stores the new status only once
 * the step succeeds (exist stores it before querying). write picks DELETE, INSERT or UPDATE from
 * the status, and read fills the accessor from one row or from a prefetched Medor tuple. init must
 * run first, since it supplies the RdbAdapter that binds and reads every column.
 */
package jorm.rdb;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfFormalParameterAccessor;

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
 * Binding between WfFormalParameter objects and the WfFormalParameter
 * table. JDBC vendor specific operations are delegated to the
 * RdbAdapter of the mapper.
 */
public class WfFormalParameterBinding
  extends JEntitySwitchCS
  implements PBindingCtrl 
{
  /**
   * Current position in the PStateGraph binding graph; write chooses its SQL statement from it and
   * every operation replaces it with the value PStateGraph returns.
   */
  protected transient byte status;
  /**
   * Mapping that supplies the logger, the read query, the mapper (for the adapter and prefetch
   * cache) and the binder that export, bind and unbind delegate to.
   */
  public transient WfFormalParameterMapping pClassMapping;
  /**
   * Identifier of the bound row; its encodeString() value is bound as the _key parameter by read
   * and exist, and unexport passes it to the binder.
   */
  protected transient PName pname;
  /**
   * Vendor adapter used for every parameter bind and column read; it is set only in init, so a
   * binding made by a constructor alone cannot run SQL yet.
   */
  transient RdbAdapter adapter;

  //////////////////////////////////////////////////////
  // Constructor
  //////////////////////////////////////////////////////

  /**
   * Constructor without args.
   */
  public WfFormalParameterBinding() 
  { }

  /**
   * This constructor takes the PClassMapping that describe the
   * mapping between the DSI and then generated class.
   *
   * @param cm The PClassMapping to be associated with this binding.
   */
  public WfFormalParameterBinding(PClassMapping cm) {
    // Only records the mapping; status, pname and adapter keep their defaults until init runs. A
    // mapping of another class fails this cast with a ClassCastException.
    pClassMapping = (WfFormalParameterMapping) cm;
  }

  //////////////////////////////////////////////////////
  // Interface PBindingCtrl
  //////////////////////////////////////////////////////

  /**
   * Initializes this Binding instance.
   *
   * @param cm The PClassMapping to be associated with this binding.
   */
  public void init(PClassMapping cm) throws PException
  {
    // Same cast as the constructor: the mapping must be a WfFormalParameterMapping.
    pClassMapping = (WfFormalParameterMapping) cm;
    // Every init resets the status to 4, the value that the state graph later starts from.
    status = 4;
    // A re-initialised binding is left unbound until setPName or the binder gives it a name.
    pname = null;
    if (cm != null) {
      // The mapper must be a PMapperRdb, since only it offers getRdbAdapter; any other mapper type
      // fails with a ClassCastException.
      PMapperRdb mapper = (PMapperRdb) cm.getPMapper();
      if (mapper != null) {
	adapter = mapper.getRdbAdapter();
      }
    }
    // Init fails unless an adapter is held after the lookup, for example when cm is null or its
    // mapper returns no adapter.
    if (adapter == null) {
      throw new PException("No mapper found throught the PClassMapping: " + cm);
    }
  }

  /**
   * This method write the data of the PObject contained in the
   * PAccessors to the DSI.
   *
   * @param sc The connection context on the DSI.
   * @param acc The PAccesor containing the PObject.
   */
  public void write(Object sc, PAccessor acc) 
    throws PException
  {
    // Exactly one of these two ends up non-null; the helper methods branch on which one it is.
    WfFormalParameterAccessor waccessor = null;
    PAccessorGen accessor = null;
    if (acc == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    // The typed accessor is tested first, so an accessor that is both types is read through its
    // typed getters rather than by field name.
    if (acc instanceof WfFormalParameterAccessor) {
      waccessor = (WfFormalParameterAccessor) acc;
    }
    else if (acc instanceof PAccessorGen) {
      accessor = (PAccessorGen) acc;
    }
    else {
      throw new PExceptionProtocol(
        "Wrong type of accessor: " + acc);
    }
    // Asks the state graph where a write (action 7) leads from the current status; a result of 5
    // means the write is refused and nothing is sent to the database.
    byte nstate = PStateGraph.nextStatePBinding(status, (byte) 7);
    if (nstate == 5) {
      throw new PExceptionProtocol(
        "Unauthorized WRITE operation, status=" + status);
    }
    // Unwraps the connection context into a plain JDBC Connection that the helper methods prepare
    // statements on.
    Connection conn = RdbConnectionWrapper.narrow2SQL(sc);
    try {
      // The old status picks the statement: 2 deletes, 3 inserts, 1 updates, and any other allowed
      // status sends no SQL yet still moves to the new status.
      if (status == 2) {
      	if (pClassMapping != null) {
      	  if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      	    pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
      	  }
      	}
        // A non-null result is the SQL text of a delete that did not affect exactly one row; it is
        // turned into a PExceptionIO so the status is not advanced.
        String msg = deleteWfFormalParameterTable(conn, sc, accessor, waccessor);
        if (msg != null) {
          throw new PExceptionIO("Risk to loose modifications to class [WfFormalParameter]: problematic SQL query -> {"+msg+"}");
        }
      }
      else if (status == 3) {
      	if (pClassMapping != null) {
      	  if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      	    pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
      	  }
      	}
        // A non-null result means the insert did not add exactly one row, and the write fails with
        // the query text in the message.
        String msg = insertWfFormalParameterTable(conn, sc, accessor, waccessor);
        if (msg != null) {
          throw new PExceptionIO("Risk to loose modifications to class [WfFormalParameter]: problematic SQL query -> {"+msg+"}");
        }
      }
      else if (status == 1)  {
      	if (pClassMapping != null) {
      	  if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      	    pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
      	  }
      	}
        // An update that matches zero rows, for instance because the key no longer exists, returns
        // its SQL text here and fails the write.
        String msg = updateWfFormalParameterTable(conn, sc, accessor, waccessor);
        if (msg != null) {
          throw new PExceptionIO("Risk to loose modifications to class [WfFormalParameter]: problematic SQL query -> {"+msg+"}");
        }
      }
    } catch (SQLException sqle) {
      // SQL, stream and adapter failures are all wrapped in PExceptionIO; the PException thrown
      // above for a bad row count passes through uncaught, since it is not one of these types.
      throw new PExceptionIO(sqle, "SQL problem while writing the DSI.");
    } catch (IOException ioe) {
      throw new PExceptionIO(ioe, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException rdba) {
      throw new PExceptionIO(rdba, "SQL problem while writing the DSI.");
    }
    // Reached only when no exception was thrown, so a failed write leaves the status unchanged and
    // the caller can retry from the same state.
    status = nstate;
  }

  /**
   * This method set the data of the PObject contained in the
   * PAccessors from the DSI.
   *
   * @param sc The connection context on the DSI.
   * @param acc The PAccesor containing the PObject.
   */
  public void read(Object sc, PAccessor acc) 
    throws PException
  {
    if (this.pClassMapping != null) {
      if (this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	this.pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
      }
    }
    WfFormalParameterAccessor waccessor = null;
    PAccessorGen accessor = null;
    if (acc == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    if (acc instanceof WfFormalParameterAccessor) {
      waccessor = (WfFormalParameterAccessor) acc;
    }
    else if (acc instanceof PAccessorGen) {
      accessor = (PAccessorGen) acc;
    }
    else {
      throw new PExceptionProtocol(
        "Wrong type of accessor: " + acc);
    }
    // Read uses action 6 in the state graph; a result of 5 refuses the read before any statement
    // is prepared.
    byte nstate = PStateGraph.nextStatePBinding(status, (byte) 6);
    if (nstate == 5) {
      throw new PExceptionProtocol(
        "Unauthorized READ operation, status=" + status);
    }
    Connection conn = RdbConnectionWrapper.narrow2SQL(sc);
    PreparedStatement stmt = null;
    ResultSet rs = null;
    PException pme = null;
    try {
      // The SELECT comes from the mapping; its single parameter and the order of its 14 result
      // columns must match the bindings and column indexes below.
      stmt = conn.prepareStatement(pClassMapping.readQuery);
      // Needs a bound name: with pname null this raises a NullPointerException, which the generic
      // catch below turns into a PExceptionIO.
      adapter.setString(stmt, 1, pname.encodeString());
      rs = stmt.executeQuery();
      // An empty result raises PExceptionNoDSI; if several rows match, only the first is used.
      if (!rs.next()) {
	throw new PExceptionNoDSI("No entry matching with the following identifier: " + pname);
      }
      else {
	// Column indexes 1 to 14 follow the alphabetical field order accessRight through value; the
	// third argument given to the adapter is null for strings and the serialized value, false for
	// the booleans and -1 for length.
	if (waccessor != null) {
	  waccessor.paSetAccessRight(adapter.getString(rs, 1, null));
	  waccessor.paSetContainer(adapter.getString(rs, 2, null));
	  waccessor.paSetContainerType(adapter.getString(rs, 3, null));
	  waccessor.paSetDataType(adapter.getString(rs, 4, null));
	  waccessor.paSetDescription(adapter.getString(rs, 5, null));
	  waccessor.paSetId(adapter.getString(rs, 6, null));
	  waccessor.paSet_ioMode(adapter.getString(rs, 7, null));
	  waccessor.paSetIsArray(adapter.getBoolean(rs, 8, false));
	  waccessor.paSetKey(adapter.getString(rs, 9, null));
	  waccessor.paSetLength(adapter.getInt(rs, 10, -1));
	  waccessor.paSet_mandatory(adapter.getBoolean(rs, 11, false));
	  waccessor.paSetName(adapter.getString(rs, 12, null));
	  waccessor.paSetUser(adapter.getString(rs, 13, null));
	  waccessor.paSetValue(adapter.getSerialized(rs, 14, null));
	}
	else if (accessor != null) {
	  // Same column-to-field mapping as the typed branch, but fields are addressed by name, so
	  // these names must match the field names the generic accessor knows.
	  accessor.paSetStringField("accessRight", adapter.getString(rs, 1, null));
	  accessor.paSetStringField("container", adapter.getString(rs, 2, null));
	  accessor.paSetStringField("containerType", adapter.getString(rs, 3, null));
	  accessor.paSetStringField("dataType", adapter.getString(rs, 4, null));
	  accessor.paSetStringField("description", adapter.getString(rs, 5, null));
	  accessor.paSetStringField("id", adapter.getString(rs, 6, null));
	  accessor.paSetStringField("_ioMode", adapter.getString(rs, 7, null));
	  accessor.paSetBooleanField("isArray", adapter.getBoolean(rs, 8, false));
	  accessor.paSetStringField("key", adapter.getString(rs, 9, null));
	  accessor.paSetIntField("length", adapter.getInt(rs, 10, -1));
	  accessor.paSetBooleanField("_mandatory", adapter.getBoolean(rs, 11, false));
	  accessor.paSetStringField("name", adapter.getString(rs, 12, null));
	  accessor.paSetStringField("user", adapter.getString(rs, 13, null));
	  accessor.paSetSerializedField("value", adapter.getSerialized(rs, 14, null));
	}
      }
    } catch (PException pe) {
      // Exceptions are held rather than thrown so that the finally block can close the result set
      // and statement first and then throw the first failure.
      pme = pe;
    } catch (Exception e) {
      // Any non-PException failure, including a SQLException or a NullPointerException, becomes a
      // PExceptionIO that keeps the cause.
      pme = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
      // Closes the result set before its statement; both references are checked because either may
      // be null if prepare or execute failed.
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (stmt != null) {
          stmt.close();
          stmt = null;
        }
      } catch (SQLException sqle) {
        // A close failure is reported only when nothing failed earlier, so the original reading
        // error is never hidden by a close error.
        if (pme == null) {
          pme = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
        }
      }
      if (pme != null) {
        throw pme;
      }
    }
    // Only reached without an exception, so a failed read leaves the status as it was.
    status = nstate;
  }

  /**
   * Reads the data from the prefetch cache when a tuple is available
   * for the hints, otherwise from the DSI.
   */
  public void read(Object sc, PAccessor acc, Object hints) 
    throws PException
  {
    // Unlike read(sc, acc), this assumes pClassMapping is set, since it is dereferenced without a
    // null check.
    PrefetchCache pcache = pClassMapping.getPMapper().getPrefetchCache();
    // Without a cache or without hints there is nothing to look up, so the plain database read is
    // used.
    if (pcache != null && hints != null) {
      try {
	// Looks up a tuple already fetched for this name, mapping and hints; the name comes from the
	// pname field rather than a parameter.
	Tuple t = pcache.getPrefetchTuple(pname, pClassMapping, hints);
	if (t == null) {
	  // A cache miss falls back to the SQL read, which runs its own accessor and state checks.
	  read(sc, acc);
	}
	else {
	  WfFormalParameterAccessor waccessor = null;
	  PAccessorGen accessor = null;
	  if (acc == null) {
	    throw new PExceptionProtocol("Accessor must not be null");
	  }
	  if (acc instanceof WfFormalParameterAccessor) {
	    waccessor = (WfFormalParameterAccessor) acc;
	  }
	  else if (acc instanceof PAccessorGen) {
	    accessor = (PAccessorGen) acc;
	  }
	  else {
	    throw new PExceptionProtocol(
	      "Wrong type of accessor: " + acc);
	  }
	  // The cached path repeats the same action 6 transition check as the SQL read, so the state
	  // rules are the same whichever source supplies the data.
	  byte nstate = PStateGraph.nextStatePBinding(status, (byte) 6);
	  if (nstate == 5) {
	    throw new PExceptionProtocol(
	      "Unauthorized READ operation, status=" + status);
	  }
	  // Tuple positions use the same 1-to-14 numbering as the read query's columns; only the order
	  // of the setter calls differs, which does not change the result.
	  if (waccessor != null) {
	    waccessor.paSet_ioMode(t.getString(7));
	    waccessor.paSet_mandatory(t.getBoolean(11));
	    waccessor.paSetAccessRight(t.getString(1));
	    waccessor.paSetContainer(t.getString(2));
	    waccessor.paSetContainerType(t.getString(3));
	    waccessor.paSetDataType(t.getString(4));
	    waccessor.paSetDescription(t.getString(5));
	    waccessor.paSetId(t.getString(6));
	    waccessor.paSetIsArray(t.getBoolean(8));
	    waccessor.paSetKey(t.getString(9));
	    waccessor.paSetLength(t.getInt(10));
	    waccessor.paSetName(t.getString(12));
	    waccessor.paSetUser(t.getString(13));
	    // The tuple returns column 14 as Object, so it is cast to Serializable to fit the value
	    // field; a non-serializable object would fail with a ClassCastException.
	    waccessor.paSetValue((Serializable) t.getObject(14));
	  }
	  else if (accessor != null) {
	    accessor.paSetStringField("_ioMode", t.getString(7));
	    accessor.paSetBooleanField("_mandatory", t.getBoolean(11));
	    accessor.paSetStringField("accessRight", t.getString(1));
	    accessor.paSetStringField("container", t.getString(2));
	    accessor.paSetStringField("containerType", t.getString(3));
	    accessor.paSetStringField("dataType", t.getString(4));
	    accessor.paSetStringField("description", t.getString(5));
	    accessor.paSetStringField("id", t.getString(6));
	    accessor.paSetBooleanField("isArray", t.getBoolean(8));
	    accessor.paSetStringField("key", t.getString(9));
	    accessor.paSetIntField("length", t.getInt(10));
	    accessor.paSetStringField("name", t.getString(12));
	    accessor.paSetStringField("user", t.getString(13));
	    accessor.paSetSerializedField("value", (Serializable) t.getObject(14));
	  }
	  // Set only on the cache-hit path; on a miss the delegated read updates the status itself.
	  status = nstate;
	}
      } catch (MedorException me) {
	// Medor errors from the cache lookup or tuple access are reported as a protocol exception
	// carrying the cause.
	throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
      }
    }
    else {
      // Taken when the prefetch cache is null or hints is null.
      read(sc, acc);
    }
  }

  /**
   * This method test if the DSI related to the PObject attached to
   * this Binding instance is still present on the DSI. This means
   * that this method check that the PName is still registered on the
   * infomations system.
   *
   * @param sc The connection context on the DSI.
   * @return true if the DSI attached to the PObject is still present
   * on the DSI.
   */
  public boolean exist(Object sc) throws PException {
    boolean result = false;
    if (pClassMapping != null) {
      if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
      }
    }
    // Existence checks use action 5; as with the other operations, a next state of 5 means the
    // call is refused.
    byte nstate = PStateGraph.nextStatePBinding(status, (byte) 5);
    if (nstate == 5) {
      throw new PExceptionProtocol(
        "Unauthorized EXIST operation, status=" + status);
    }
    // Unlike read and write, the status is advanced before the query runs, so it stays advanced
    // even if the query then fails.
    status = nstate;

    Connection conn = RdbConnectionWrapper.narrow2SQL(sc);
    PreparedStatement stmt = null;
    ResultSet rs = null;
    PException pme = null;
    try {
      // Queries the key column directly rather than using the mapping's read query, so only
      // whether a row exists is fetched.
      stmt = conn.prepareStatement("SELECT WfFormalParameter._key FROM WfFormalParameter WHERE WfFormalParameter._key = ?");
      adapter.setString(stmt, 1, pname.encodeString());
      rs = stmt.executeQuery();
      // True when at least one row has the encoded name as its _key.
      result = rs.next();
    } catch (SQLException sqle) {
      // Only SQLException is caught here; any other runtime failure, such as a null pname,
      // propagates unwrapped after the finally block closes what was opened.
      pme = new PExceptionIO(sqle, "SQL problem while testing the existence of a DSI.");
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
      } catch (SQLException sqle) {
        if (pme == null) {
          pme = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
        }
      }
      if (pme != null) {
        throw pme;
      }
    }
    return result;
  }

  /**
   * This method allow to initialize a new DSI from a new PObject and
   * obtain the created PName to share with the other clients.
   *
   * @param sc The connection context on the DSI.
   * @return The PName of the created DSI.
   */
  public PName export(Object sc) 
    throws PException
  {
    if (pClassMapping != null) {
      if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
      }
    }
    // The binder creates the name and stores the data; this binding is passed so the binder can
    // attach the new name to it.
    return pClassMapping.getPBinder().export(sc, this);
  }

  /**
   * Same as export(sc), but passes the caller's hints on to the binder's hinted export.
   */
  public PName export(Object sc, Object hints) 
    throws PException
  {
    if (pClassMapping != null) {
      if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
      }
    }
    return pClassMapping.getPBinder().export(sc, this, hints);
  }

  /**
   * This method allow to remove the DSI matching to the PName of the
   * PObject attached to this Binding instance on the DSI.
   *
   * @param sc The connection context on the DSI.
   */
  public void unexport(Object sc)
    throws PException
  {
    if (pClassMapping != null) {
      if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
      }
    }
    // Passes the currently bound name to the binder so it removes the matching row.
    pClassMapping.getPBinder().unexport(sc, pname, this);
  }

  /**
   * Rebinds this binding to the given name through the binder.
   */
  public void bind(PName name) 
    throws PException
  { 
    if (pClassMapping != null) {
      if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
      }
    }
    // A binding that already has a name is detached from it first, so it is never bound to two
    // names at once.
    if (pname != null) {
      pClassMapping.getPBinder().unbind(this);
    }
    pClassMapping.getPBinder().bind(name, this);
  }

  /**
   * Delegates to the binder; this method itself does not clear pname.
   */
  public void unbind()
    throws PException
  { 
    if (pClassMapping != null) {
      if (pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
      }
    }
    pClassMapping.getPBinder().unbind(this);
  }

  //////////////////////////////////////////////////////
  // Other methods
  //////////////////////////////////////////////////////

  /**
   * Fast accessor.
   */
  public PClassMapping getPClassMapping() {
    return pClassMapping;
  }

  /**
   * Fast accessor.
   */
  public PName getPName() {
    return pname;
  }

  /**
   * Fast accessor.
   */
  public byte getStatus() {
    return status;
  }

  /**
   * Sets the name directly without going through the binder, for callers that manage binding
   * themselves.
   */
  public void setPName(PName pname)
  {
    this.pname = pname;
  }

  /**
   * Overwrites the status without consulting PStateGraph, so the next operation's transition check
   * starts from whatever value is given here.
   */
  public void setStatus(byte state)
  {
    status = state;
  }

  //////////////////////////////////////////////////////
  // Internal private methods
  //////////////////////////////////////////////////////

  private String updateWfFormalParameterTable(Connection conn, Object sc, PAccessorGen accessor, WfFormalParameterAccessor waccessor) throws PException, SQLException, IOException, RdbAdapterException
  {
    // Rewrites every column of the row whose _key equals the accessor's key, and returns null when
    // exactly one row changed or the SQL text otherwise.
    PreparedStatement pstmt = null;
    String sqlQuery;

    // Stays null only if neither accessor branch runs; each branch replaces it with its query
    // text.
    sqlQuery = null;
    try {
      if (waccessor != null) {
        // The SET list order fixes parameter numbers 1 to 14, and parameter 15 is the WHERE key;
        // the bindings below must keep this numbering.
        sqlQuery = 
          "UPDATE WfFormalParameter" +
          " SET" +
          " _user = ?, " +
          "_container = ?, " +
          "_isArray = ?, " +
          "_name = ?, " +
          "_containerType = ?, " +
          "_description = ?, " +
          "_length = ?, " +
          "_key = ?, " +
          "_dataType = ?, " +
          "_mandatory = ?, " +
          "_id = ?, " +
          "_accessRight = ?, " +
          "_value = ?, " +
          "_ioMode = ?" +
          " WHERE" +
          " _key = ?";
        // Prepared per call and closed in the finally block, so no statement outlives this method.
        pstmt = conn.prepareStatement(sqlQuery);
          // Each nullable value is bound with setNull and the adapter's SQL type code for the JORM
          // string type, because the adapter's setString is only used with a non-null value.
          String u1 = waccessor.paGetUser();
          if (u1 == null) {
            adapter.setNull(pstmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 1, u1);
          }
          String u2 = waccessor.paGetContainer();
          if (u2 == null) {
            adapter.setNull(pstmt, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 2, u2);
          }
          // Booleans and the int length are primitives in the typed accessor and are bound
          // directly with no null case.
          adapter.setBoolean(pstmt, 3, waccessor.paGetIsArray());
          String u4 = waccessor.paGetName();
          if (u4 == null) {
            adapter.setNull(pstmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 4, u4);
          }
          String u5 = waccessor.paGetContainerType();
          if (u5 == null) {
            adapter.setNull(pstmt, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 5, u5);
          }
          String u6 = waccessor.paGetDescription();
          if (u6 == null) {
            adapter.setNull(pstmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 6, u6);
          }
          adapter.setInt(pstmt, 7, waccessor.paGetLength());
          String u8 = waccessor.paGetKey();
          if (u8 == null) {
            adapter.setNull(pstmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 8, u8);
          }
          String u9 = waccessor.paGetDataType();
          if (u9 == null) {
            adapter.setNull(pstmt, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 9, u9);
          }
          adapter.setBoolean(pstmt, 10, waccessor.paGet_mandatory());
          String u11 = waccessor.paGetId();
          if (u11 == null) {
            adapter.setNull(pstmt, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 11, u11);
          }
          String u12 = waccessor.paGetAccessRight();
          if (u12 == null) {
            adapter.setNull(pstmt, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 12, u12);
          }
          // The value column uses the SERIALIZED type code when null and setSerialized otherwise,
          // unlike the string columns.
          Serializable u13 = waccessor.paGetValue();
          if (u13 == null) {
            adapter.setNull(pstmt, 13, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
          }
          else {
            adapter.setSerialized(pstmt, 13, u13);
          }
          String u14 = waccessor.paGet_ioMode();
          if (u14 == null) {
            adapter.setNull(pstmt, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 14, u14);
          }
          // The key is read a second time for the WHERE clause, so the row is located by the key
          // the accessor holds now and _key is rewritten to that same value.
          String u15 = waccessor.paGetKey();
          if (u15 == null) {
            adapter.setNull(pstmt, 15, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 15, u15);
          }
      }
      else if (accessor != null) {
        // The generic branch runs the identical statement; only the way each field is read
        // differs.
        sqlQuery = 
          "UPDATE WfFormalParameter" +
          " SET" +
          " _user = ?, " +
          "_container = ?, " +
          "_isArray = ?, " +
          "_name = ?, " +
          "_containerType = ?, " +
          "_description = ?, " +
          "_length = ?, " +
          "_key = ?, " +
          "_dataType = ?, " +
          "_mandatory = ?, " +
          "_id = ?, " +
          "_accessRight = ?, " +
          "_value = ?, " +
          "_ioMode = ?" +
          " WHERE" +
          " _key = ?";
        pstmt = conn.prepareStatement(sqlQuery);
          // paGetStringField results are cast to String before binding; a field holding another
          // type would fail with a ClassCastException.
          String u1 = (String) accessor.paGetStringField("user");
          if (u1 == null) {
            adapter.setNull(pstmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 1, u1);
          }
          String u2 = (String) accessor.paGetStringField("container");
          if (u2 == null) {
            adapter.setNull(pstmt, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 2, u2);
          }
          adapter.setBoolean(pstmt, 3, accessor.paGetBooleanField("isArray"));
          String u4 = (String) accessor.paGetStringField("name");
          if (u4 == null) {
            adapter.setNull(pstmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 4, u4);
          }
          String u5 = (String) accessor.paGetStringField("containerType");
          if (u5 == null) {
            adapter.setNull(pstmt, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 5, u5);
          }
          String u6 = (String) accessor.paGetStringField("description");
          if (u6 == null) {
            adapter.setNull(pstmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 6, u6);
          }
          adapter.setInt(pstmt, 7, accessor.paGetIntField("length"));
          String u8 = (String) accessor.paGetStringField("key");
          if (u8 == null) {
            adapter.setNull(pstmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 8, u8);
          }
          String u9 = (String) accessor.paGetStringField("dataType");
          if (u9 == null) {
            adapter.setNull(pstmt, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 9, u9);
          }
          adapter.setBoolean(pstmt, 10, accessor.paGetBooleanField("_mandatory"));
          String u11 = (String) accessor.paGetStringField("id");
          if (u11 == null) {
            adapter.setNull(pstmt, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 11, u11);
          }
          String u12 = (String) accessor.paGetStringField("accessRight");
          if (u12 == null) {
            adapter.setNull(pstmt, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 12, u12);
          }
          Serializable u13 = (Serializable) accessor.paGetSerializedField("value");
          if (u13 == null) {
            adapter.setNull(pstmt, 13, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
          }
          else {
            adapter.setSerialized(pstmt, 13, u13);
          }
          String u14 = (String) accessor.paGetStringField("_ioMode");
          if (u14 == null) {
            adapter.setNull(pstmt, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 14, u14);
          }
          String u15 = (String) accessor.paGetStringField("key");
          if (u15 == null) {
            adapter.setNull(pstmt, 15, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 15, u15);
          }
      }

      // Success means exactly one row. A null key makes the WHERE test _key = NULL, which matches
      // no row in SQL, so the update reports 0 and the query text is returned.
      if (pstmt.executeUpdate() == 1) {
        sqlQuery = null;
      }
    } finally {
      // Runs on both success and failure, so the statement is closed even when binding or
      // execution throws.
      if (pstmt != null) {
        pstmt.close();
        pstmt = null;
      }
    }
    // The caller treats a non-null value as failure and puts it in the exception message.
    return sqlQuery;
  }

  /**
   * Inserts one row built from all 14 fields, and returns null when the database reports exactly
   * one inserted row or the SQL text otherwise.
   */
  private String insertWfFormalParameterTable(Connection conn, Object sc, PAccessorGen accessor, WfFormalParameterAccessor waccessor) throws PException, SQLException, IOException, RdbAdapterException
  {
    PreparedStatement pstmt = null;
    String sqlQuery;

    sqlQuery = null;
    try {
      if (waccessor != null) {
        // Column order matches the update's SET list, so the placeholder at each position binds
        // the same field as the update's parameter at that position.
        sqlQuery = 
          "INSERT INTO WfFormalParameter (_user, _container, _isArray, _name, _containerType, _description, _length, _key, _dataType, _mandatory, _id, _accessRight, _value, _ioMode)" +
          " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        pstmt = conn.prepareStatement(sqlQuery);
        String u1 = waccessor.paGetUser();
        if (u1 == null) {
          adapter.setNull(pstmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
          adapter.setString(pstmt, 1, u1);
        }
        String u2 = waccessor.paGetContainer();
        if (u2 == null) {
          adapter.setNull(pstmt, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
          adapter.setString(pstmt, 2, u2);
        }
        // The two booleans and the length are bound without a null branch, because the typed
        // getters return primitives.
        adapter.setBoolean(pstmt, 3, waccessor.paGetIsArray());
        String u4 = waccessor.paGetName();
        if (u4 == null) {
          adapter.setNull(pstmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
          adapter.setString(pstmt, 4, u4);
        }
        String u5 = waccessor.paGetContainerType();
        if (u5 == null) {
          adapter.setNull(pstmt, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
          adapter.setString(pstmt, 5, u5);
        }
        String u6 = waccessor.paGetDescription();
        if (u6 == null) {
          adapter.setNull(pstmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
          adapter.setString(pstmt, 6, u6);
        }
        adapter.setInt(pstmt, 7, waccessor.paGetLength());
        String u8 = waccessor.paGetKey();
        if (u8 == null) {
          adapter.setNull(pstmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
          adapter.setString(pstmt, 8, u8);
        }
        String u9 = waccessor.paGetDataType();
        if (u9 == null) {
          adapter.setNull(pstmt, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
          adapter.setString(pstmt, 9, u9);
        }
        adapter.setBoolean(pstmt, 10, waccessor.paGet_mandatory());
        String u11 = waccessor.paGetId();
        if (u11 == null) {
          adapter.setNull(pstmt, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
          adapter.setString(pstmt, 11, u11);
        }
        String u12 = waccessor.paGetAccessRight();
        if (u12 == null) {
          adapter.setNull(pstmt, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
          adapter.setString(pstmt, 12, u12);
        }
        Serializable u13 = waccessor.paGetValue();
        if (u13 == null) {
          adapter.setNull(pstmt, 13, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
        }
        else {
          adapter.setSerialized(pstmt, 13, u13);
        }
        String u14 = waccessor.paGet_ioMode();
        if (u14 == null) {
          adapter.setNull(pstmt, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        }
        else {
          adapter.setString(pstmt, 14, u14);
        }
      }
      else if (accessor != null) {
        // The generic branch builds the same INSERT and binds the same columns, reading each field
        // by name.
        sqlQuery = 
          "INSERT INTO WfFormalParameter (_user, _container, _isArray, _name, _containerType, _description, _length, _key, _dataType, _mandatory, _id, _accessRight, _value, _ioMode)" +
          " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        pstmt = conn.prepareStatement(sqlQuery);
          String u1 = (String) accessor.paGetStringField("user");
          if (u1 == null) {
            adapter.setNull(pstmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 1, u1);
          }
          String u2 = (String) accessor.paGetStringField("container");
          if (u2 == null) {
            adapter.setNull(pstmt, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 2, u2);
          }
          adapter.setBoolean(pstmt, 3, accessor.paGetBooleanField("isArray"));
          String u4 = (String) accessor.paGetStringField("name");
          if (u4 == null) {
            adapter.setNull(pstmt, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 4, u4);
          }
          String u5 = (String) accessor.paGetStringField("containerType");
          if (u5 == null) {
            adapter.setNull(pstmt, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 5, u5);
          }
          String u6 = (String) accessor.paGetStringField("description");
          if (u6 == null) {
            adapter.setNull(pstmt, 6, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 6, u6);
          }
          adapter.setInt(pstmt, 7, accessor.paGetIntField("length"));
          String u8 = (String) accessor.paGetStringField("key");
          if (u8 == null) {
            adapter.setNull(pstmt, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 8, u8);
          }
          String u9 = (String) accessor.paGetStringField("dataType");
          if (u9 == null) {
            adapter.setNull(pstmt, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 9, u9);
          }
          adapter.setBoolean(pstmt, 10, accessor.paGetBooleanField("_mandatory"));
          String u11 = (String) accessor.paGetStringField("id");
          if (u11 == null) {
            adapter.setNull(pstmt, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 11, u11);
          }
          String u12 = (String) accessor.paGetStringField("accessRight");
          if (u12 == null) {
            adapter.setNull(pstmt, 12, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 12, u12);
          }
          Serializable u13 = (Serializable) accessor.paGetSerializedField("value");
          if (u13 == null) {
            adapter.setNull(pstmt, 13, adapter.getSqlTypeCode(PTypeSpace.SERIALIZED.getTypeCode(), null));
          }
          else {
            adapter.setSerialized(pstmt, 13, u13);
          }
          String u14 = (String) accessor.paGetStringField("_ioMode");
          if (u14 == null) {
            adapter.setNull(pstmt, 14, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          }
          else {
            adapter.setString(pstmt, 14, u14);
          }
      }

      // An insert rejected by the database throws a SQLException instead; a returned count other
      // than 1 yields the query text.
      if (pstmt.executeUpdate() == 1) {
        sqlQuery = null;
      }
    } finally {
      if (pstmt != null) {
        pstmt.close();
        pstmt = null;
      }
    }
    // Null on success, or the INSERT text for write to report.
    return sqlQuery;
  }

  /**
   * Deletes the row by key; takes the same arguments as the other helpers but reads only the key
   * field.
   */
  private String deleteWfFormalParameterTable(Connection conn, Object sc, PAccessorGen accessor, WfFormalParameterAccessor waccessor) throws PException, SQLException, RdbAdapterException
  {
    PreparedStatement pstmt = null;
    String sqlQuery;

    try {
      // Assigned before anything can fail, so a count other than one returns this text.
      sqlQuery = "DELETE FROM WfFormalParameter WHERE _key = ?";
      pstmt = conn.prepareStatement(sqlQuery);
      // The key comes from the typed accessor when present and otherwise from the generic field
      // named key.
      String u1 = waccessor != null
        ? waccessor.paGetKey()
        : (String) accessor.paGetStringField("key");
      // A null key is bound as SQL NULL; _key = NULL matches no row, so the delete affects 0 rows
      // and write fails with this query in its message.
      if (u1 == null) {
        adapter.setNull(pstmt, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      }
      else {
        adapter.setString(pstmt, 1, u1);
      }
      // Success requires exactly one deleted row; 0 rows (already gone) and more than one both
      // count as failure.
      if (pstmt.executeUpdate() == 1) {
        sqlQuery = null;
      }
    } finally {
      if (pstmt != null) {
        pstmt.close();
        pstmt = null;
      }
    }
    // Null when one row was deleted, otherwise the DELETE text.
    return sqlQuery;
  }

}
