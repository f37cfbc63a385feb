/*
 * Moves one persistent WfTask entity between an accessor object and a single row of the WfTask
 * table over JDBC. A binding is set up by init with a WfTaskMapping, which supplies the RdbAdapter
 * used for every parameter and column, the read query, the logger and the name codings for the
 * container and assignedResources references. read copies the row selected by the binding's pname
 * into either a WfTaskAccessor (typed setters) or a PAccessorGen (fields addressed by name), and
 * the hinted read first tries a prefetched tuple. write chooses DELETE, INSERT or UPDATE from the
 * current status byte. read, write and exist each ask PStateGraph for the next status, refuse when
 * it answers 5, and store the new status; init must run first and pname must be set before read,
 * exist or unexport.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfTaskAccessor;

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
 * JORM binding object (client view of a DSI).
 */
  public class WfTaskBinding extends JEntitySwitchCS implements PBindingCtrl {

  // ------------------------------------------------------------------------
  // Fields
  // ------------------------------------------------------------------------

  protected transient byte         status;
  /**
   * Narrowed to the generated WfTaskMapping so the code can reach its logger, readQuery and the
   * containerPnc and assignedResourcesPnc codings directly; most logging guards test it for null,
   * but read, export, bind and the SQL helpers dereference it unconditionally.
   */
  public    transient WfTaskMapping pClassMapping;
  /**
   * Identifier of the entity this binding currently stands for; its encodeString result is the
   * single parameter of the read and exist queries, and init resets it to null.
   */
  protected transient PName        pname;
  /**
   * Obtained from the mapper in init and used for every typed parameter binding and column read;
   * it stays null until init succeeds.
   */
  transient RdbAdapter adapter;

  // ------------------------------------------------------------------------
  // Constructors
  // ------------------------------------------------------------------------

  /**
   * The default (public) constructor.
   */
  public WfTaskBinding() {
  }

  /**
   * The constructor with a PClassMapping parameter.
   */
  public WfTaskBinding(PClassMapping pClassMapping) {
    // Only stores the mapping; the adapter is not fetched here, so init must still be called
    // before any SQL operation. A mapping that is not a WfTaskMapping fails the cast with
    // ClassCastException.
    this.pClassMapping = (WfTaskMapping) pClassMapping;
  }

  // ------------------------------------------------------------------------
  // Implementation of the PBindingCtrl interface
  // ------------------------------------------------------------------------

  /**
   * Init this binding object.
   * @param pClassMapping JORM class-mapping related to this binding.
   */
  @Override
  public void init(PClassMapping pClassMapping) throws PException {
    // The cast happens before the null test below, which is fine because casting null never fails;
    // a mapping of another class fails here with ClassCastException.
    this.pClassMapping = (WfTaskMapping) pClassMapping;
    // Puts the binding back into its starting status 4, so a reused binding does not carry over
    // the status of a previous entity.
    this.status = 4;
    // Forgets any previous identifier; the caller or binder has to supply a new pname before read
    // or exist is used.
    pname = null;
    // With a null mapping, or a mapping whose mapper is null, no adapter is fetched and the check
    // below decides whether init fails.
    if (pClassMapping != null) {
      PMapperRdb mapper = (PMapperRdb) pClassMapping.getPMapper();
      if (mapper != null) {
        // The cast assumes the mapper is a relational PMapperRdb; any other mapper class fails
        // with ClassCastException.
        adapter = mapper.getRdbAdapter();
      }
    }
    // On a fresh binding a null mapping or a mapper without adapter leaves adapter null, and init
    // throws instead of letting later SQL calls fail with NullPointerException.
    if (adapter == null) {
      throw new PException("No mapper found throught the PClassMapping: " + pClassMapping);
    }
  }

  /**
   * Load values in a DSI from an accessor.
   * @param con Object representing the connexion with the DSI.
   * @param acc Accessor containing the values to load.
   */
  @Override
  public void write(Object con, PAccessor acc) throws PException {
    // Check the accessor
    WfTaskAccessor spReference = null;
    // Exactly one of spReference and genReference ends up non-null; the SQL helpers test
    // spReference first and use genReference otherwise.
    PAccessorGen genReference = null;
    // A null accessor is rejected before the status is consulted, so the status stays unchanged.
    if (acc == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    // The typed accessor is checked first, so an object implementing both interfaces is treated as
    // a WfTaskAccessor.
    if (acc instanceof  WfTaskAccessor) {
      spReference = (WfTaskAccessor) acc;
    } else if (acc instanceof PAccessorGen) {
      // Generic accessors are read field by field with the string names used below, which must
      // match the field names the mapping defines.
      genReference = (PAccessorGen) acc;
    } else {
      // Any other accessor class is a protocol error and leaves the status untouched.
      throw new PExceptionProtocol("Wrong type of accessor: " + acc);
    }
    // Check the status
    byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 7);
    // Action code 7 is passed to PStateGraph for a write; an answer of 5 means the transition is
    // refused, and the exception leaves status as it was.
    if (newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + status);
    }
    // Access the SQL connection
    Connection sqlCon = RdbConnectionWrapper.narrow2SQL(con);
    // The branch is selected from the status before the transition: 2 runs the DELETE, 3 the
    // INSERT, 1 the UPDATE; any other status runs no SQL yet still moves to newStatus after the
    // try block.
    try {
      // Write the fields or insert the SQL entry
      if (status == 2) {
        // Each branch logs only when the mapping exists and DEBUG is enabled, so building the log
        // call costs nothing otherwise.
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
          pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
        }
        // The helper returns null when exactly one row was deleted and the SQL text otherwise, so
        // zero or several affected rows both end in the exception below.
        String deletion = deleteWfTaskTable(sqlCon, con, genReference, spReference);
        // A non-null result turns into a PExceptionIO carrying the query text, and status is not
        // advanced because the throw skips the final assignment.
        if (deletion != null) {
          // The message embeds the SQL text returned by the helper so the failing statement shows
          // up in the exception.
          throw new PExceptionIO("Risk to loose modifications to class [WfTask]: problematic SQL query -> {" + deletion + "}");
        }
      } else if (status == 3) {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
          pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
        }
        // Same convention as the delete: null means one row inserted, a string means the row count
        // was not 1.
        String insertion = insertWfTaskTable(sqlCon, con, genReference, spReference);
        // An insert that did not affect exactly one row aborts the write with the query in the
        // message.
        if (insertion != null) {
          throw new PExceptionIO("Risk to loose modifications to class [WfTask]: problematic SQL query -> {" + insertion + "}");
        }
      } else if (status == 1) {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
          pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
        }
        // The update matches the row by the accessor's own idWfTask, not by pname, so the accessor
        // must hold the identifier of the row to change.
        String update = updateWfTaskTable(sqlCon, con, genReference, spReference);
        // An update matching no row, for example because the id in the accessor does not exist in
        // the table, returns the SQL and fails here.
        if (update != null) {
          throw new PExceptionIO("Risk to loose modifications to class [WfTask]: problematic SQL query -> {" + update + "}");
        }
      }
    } catch (SQLException sqlExc) {
      // Every checked failure from the helpers is rewrapped as PExceptionIO, keeping the cause;
      // PException thrown by the helpers passes through unchanged.
      throw new PExceptionIO(sqlExc, "SQL problem while writing the DSI.");
    } catch (IOException ioExc) {
      // IOException is declared by the insert and update helpers and wrapped the same way as SQL
      // errors.
      throw new PExceptionIO(ioExc, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException ex) {
      // Adapter errors carry the same message as JDBC errors, so only the cause distinguishes
      // them.
      throw new PExceptionIO(ex, "SQL problem while writing the DSI.");
    }
    // Change the state
    status = newStatus;
  }

  /**
   * Load values from a DSI in an accessor.
   * @param con Object representing the connexion with the DSI.
   * @param acc Accessor containing the values to load.
   */
  @Override
  public void read(Object con, PAccessor acc) throws PException {
    // Logged before any check, so a refused or failing read is still traced at DEBUG level.
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
    }
    // Check the accessor
    WfTaskAccessor spReference = null;
    // As in write, exactly one of the two accessor references is set, chosen with the typed
    // accessor taking precedence.
    PAccessorGen genReference = null;
    if (acc == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    if (acc instanceof  WfTaskAccessor) {
      spReference = (WfTaskAccessor) acc;
    } else if (acc instanceof PAccessorGen) {
      genReference = (PAccessorGen) acc;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + acc);
    }
    // Check the status
    byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
    // Action code 6 asks PStateGraph whether a read is allowed; the answer 5 is a refusal and
    // leaves status unchanged.
    if (newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
    }
    // Access the SQL connection
    Connection sqlCon = RdbConnectionWrapper.narrow2SQL(con);
    // Kept outside the try so the finally block can close whatever was opened even when the query
    // or a setter throws.
    PreparedStatement stat = null;
    ResultSet rs = null;
    PException exc = null;
    // Failures are collected in exc instead of being thrown at once, so the result set and
    // statement are closed before the exception leaves the method.
    try {
      // Execute the SQL query and get all fields at once
      stat = sqlCon.prepareStatement(this.pClassMapping.readQuery);
      // The mapping's readQuery takes one parameter, the encoded pname; pname must therefore be
      // set, or this call throws NullPointerException, which the generic catch wraps as
      // PExceptionIO.
      adapter.setString(stat, 1, (String) pname.encodeString());
      // The query is expected to return the container key in column 1 and the 22 scalar fields in
      // columns 2 to 23, in the order read below.
      rs = stat.executeQuery();      
      // No row means no stored entity for this pname; the PExceptionNoDSI is caught below, held in
      // exc and rethrown after cleanup, so status does not change.
      if (!rs.next()) { // Check the result
        throw new PExceptionNoDSI("No entry matching with the following identifier: " + pname);
      }
      // Read the fields
      if (spReference != null) {
        // Each getter receives the result set, a column index and a default value (-1, false or
        // null by type); the column indexes here are the contract with readQuery.
        spReference.paSetCreation_time(adapter.getLong(rs, 2, -1L));
        spReference.paSetDescription(adapter.getString(rs, 3, null));
        spReference.paSetDuration(adapter.getLong(rs, 4, -1L));
        spReference.paSetEnd_deadline(adapter.getLong(rs, 5, -1L));
        spReference.paSetEnd_deadline_checked(adapter.getBoolean(rs, 6, false));
        spReference.paSetEnd_time(adapter.getLong(rs, 7, -1L));
        // Narrowing casts are applied to match each setter's parameter type; the adapter's int,
        // short and long getters carry the same value through.
        spReference.paSetHow_closed((int) adapter.getInt(rs, 8, -1));
        spReference.paSetIdWfTask(adapter.getString(rs, 9, null));
        spReference.paSetKey(adapter.getString(rs, 10, null));
        spReference.paSetLast_state_time(adapter.getLong(rs, 11, -1L));
        spReference.paSetMax_time(adapter.getLong(rs, 12, -1L));
        spReference.paSetMax_time_checked(adapter.getBoolean(rs, 13, false));
        spReference.paSetMin_time(adapter.getLong(rs, 14, -1L));
        spReference.paSetName(adapter.getString(rs, 15, null));
        spReference.paSetPriority((short) adapter.getShort(rs, 16, (short) -1));
        spReference.paSetStart_deadline(adapter.getLong(rs, 17, -1L));
        spReference.paSetStart_deadline_checked(adapter.getBoolean(rs, 18, false));
        spReference.paSetStart_time(adapter.getLong(rs, 19, -1L));
        spReference.paSetState(adapter.getString(rs, 20, null));
        spReference.paSetWhile_open((int) adapter.getInt(rs, 21, -1));
        spReference.paSetWhy_not_running((int) adapter.getInt(rs, 22, -1));
        spReference.paSetWorkflow_state((int) adapter.getInt(rs, 23, -1));
        // Read the relations and inverse relations
        PName pnk_JormTmp0;
        String container_JormTmpVar_R0;
        // The container reference is read from column 1 as a string key and decoded with the
        // container naming coding.
        container_JormTmpVar_R0 = (String) adapter.getString(rs, 1, null);
        // wasNull reports on the last column read, which is column 1 here, so it must come right
        // after the getString call; a SQL NULL decodes from null instead of the returned default.
        if (rs.wasNull()) {
          pnk_JormTmp0 = pClassMapping.containerPnc.decodeString(null);
        } else {
          pnk_JormTmp0 = pClassMapping.containerPnc.decodeString((String) container_JormTmpVar_R0);
        }
        // The connection object is passed along with the decoded name so the accessor can resolve
        // or keep the reference in the context of this connection.
        spReference.paSetContainer(pnk_JormTmp0, con);
        PName pnk_JormTmp1;
        String assignedResources_JormTmpVar_R0;
        // assignedResources is decoded from column 9, the same column that supplies idWfTask
        // above, so both values come from one stored key.
        assignedResources_JormTmpVar_R0 = (String) adapter.getString(rs, 9, null);
        // Again wasNull refers only to column 9 just read; NULL becomes
        // assignedResourcesPnc.decodeString(null).
        if (rs.wasNull()) {
          pnk_JormTmp1 = pClassMapping.assignedResourcesPnc.decodeString(null);
        } else {
          pnk_JormTmp1 = pClassMapping.assignedResourcesPnc.decodeString((String) assignedResources_JormTmpVar_R0);
        }
        // Unlike the scalar fields, references are set with the connection so the accessor
        // receives a PName rather than a raw key.
        spReference.paSetAssignedResources(pnk_JormTmp1, con);
      } else if (genReference != null) {
        genReference.paSetLongField("creation_time", adapter.getLong(rs, 2, -1L));
        genReference.paSetStringField("description", adapter.getString(rs, 3, null));
        genReference.paSetLongField("duration", adapter.getLong(rs, 4, -1L));
        genReference.paSetLongField("end_deadline", adapter.getLong(rs, 5, -1L));
        genReference.paSetBooleanField("end_deadline_checked", adapter.getBoolean(rs, 6, false));
        genReference.paSetLongField("end_time", adapter.getLong(rs, 7, -1L));
        genReference.paSetIntField("how_closed", (int) adapter.getInt(rs, 8, -1));
        genReference.paSetStringField("idWfTask", adapter.getString(rs, 9, null));
        genReference.paSetStringField("key", adapter.getString(rs, 10, null));
        genReference.paSetLongField("last_state_time", adapter.getLong(rs, 11, -1L));
        genReference.paSetLongField("max_time", adapter.getLong(rs, 12, -1L));
        genReference.paSetBooleanField("max_time_checked", adapter.getBoolean(rs, 13, false));
        genReference.paSetLongField("min_time", adapter.getLong(rs, 14, -1L));
        genReference.paSetStringField("name", adapter.getString(rs, 15, null));
        genReference.paSetShortField("priority", (short) adapter.getShort(rs, 16, (short) -1));
        genReference.paSetLongField("start_deadline", adapter.getLong(rs, 17, -1L));
        genReference.paSetBooleanField("start_deadline_checked", adapter.getBoolean(rs, 18, false));
        genReference.paSetLongField("start_time", adapter.getLong(rs, 19, -1L));
        genReference.paSetStringField("state", adapter.getString(rs, 20, null));
        genReference.paSetIntField("while_open", (int) adapter.getInt(rs, 21, -1));
        genReference.paSetIntField("why_not_running", (int) adapter.getInt(rs, 22, -1));
        genReference.paSetIntField("workflow_state", (int) adapter.getInt(rs, 23, -1));
        // Read the relations and inverse relations
        PName pnk_JormTmp0;
        String assignedResources;
        // The generic branch reads the two references in the opposite order to the typed branch,
        // assignedResources from column 9 first and container from column 1 second.
        assignedResources = adapter.getString(rs, 9, null);
        if (rs.wasNull()) {
          pnk_JormTmp0 = pClassMapping.assignedResourcesPnc.decodeString(null);
        } else {
          pnk_JormTmp0 = pClassMapping.assignedResourcesPnc.decodeString((String) assignedResources);
        }
        // Generic accessors receive references through paSetRefField with the field name, the
        // decoded PName and the connection.
        genReference.paSetRefField("assignedResources", (PName) pnk_JormTmp0, (Object) con);
        PName pnk_JormTmp1;
        String container;
        container = adapter.getString(rs, 1, null);
        if (rs.wasNull()) {
          pnk_JormTmp1 = pClassMapping.containerPnc.decodeString(null);
        } else {
          pnk_JormTmp1 = pClassMapping.containerPnc.decodeString((String) container);
        }
        genReference.paSetRefField("container", (PName) pnk_JormTmp1, (Object) con);
      }
    } catch (PException pexc) {
      // PExceptions, including the PExceptionNoDSI above, are kept unchanged so callers can still
      // tell a missing entity apart from I/O failures.
      exc = pexc;
    } catch (Exception e) {
      // Any other exception, SQLException, runtime errors or a null pname among them, becomes a
      // PExceptionIO with the original as cause.
      exc = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
      // Close the Statement and ResultSet objects
      try {
        // The result set is closed before its statement; nulling the locals makes a second close
        // impossible within this block.
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (stat != null) {
          stat.close();
          stat = null;
        }
      } catch (SQLException sqle) {
        // A close failure is reported only when nothing failed earlier, so the first error is the
        // one the caller sees.
        if (exc == null)
          exc = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
      }
      // Throw an exception if a problem occurs
      if (exc != null) {
        // Throwing from finally prevents the status assignment after the block, so status advances
        // only on a complete read.
        throw exc;
      }
    }
    // Change the state
    status = newStatus;
  }

  /**
   * Load values from a DSI in an accessor.
   * @param con Object representing the connexion with the DSI.
   * @param acc Accessor containing the values to load.
   * @param hints Hints used to look up prefetched data.
   */
  @Override
  public void read(Object con, PAccessor acc,Object hints) throws PException {

    // Access to the prefetch cache
    PrefetchCache cache = pClassMapping.getPMapper().getPrefetchCache();
    // Get data from the cache if present, or by the basic way
    if (cache != null && hints!= null) {
      // Only MedorException is caught here; PExceptions thrown in this block, including those from
      // the fallback read, propagate unchanged.
      try{
        // The prefetch cache is searched with the current pname, this mapping and the hints; a
        // null tuple is a cache miss.
        Tuple cachedTuple =
          cache.getPrefetchTuple(pname,pClassMapping,hints);
        // On a hit the row comes from the tuple and no SQL is executed; on a miss the plain read
        // runs its own accessor and status checks.
        if (cachedTuple != null){
          // Check the accessor
          WfTaskAccessor spReference = null;
          PAccessorGen genReference = null;
          if (acc == null) {
            throw new PExceptionProtocol("Accessor must not be null");
          }
          if (acc instanceof WfTaskAccessor) {
            spReference = (WfTaskAccessor) acc;
          } else if (acc instanceof PAccessorGen) {
            genReference = (PAccessorGen) acc;
          } else {
            throw new PExceptionProtocol("Wrong type of accessor: " + acc);
          }
          // Check the status
          byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
          // The same read transition as the uncached path, so a cached read is refused or allowed
          // exactly like a database read.
          if (newStatus == 5) {
            throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
          }
          // Cached tuples use the same column positions as readQuery: 1 for container, 2 to 23 for
          // the fields, and 9 for both idWfTask and assignedResources.
          if (spReference != null) {
            // Read the relations and inverse relations
            String assignedResourcesKey;
            // The key is fetched before isDefined is checked; only a defined value is decoded,
            // otherwise the coding's null name is used.
            assignedResourcesKey = cachedTuple.getString(9);
            // isDefined plays the role wasNull plays for the result set; an undefined column 9
            // gives assignedResourcesPnc.getNull() instead of a decoded name.
            if (cachedTuple.isDefined(9)) {
              spReference.paSetAssignedResources(pClassMapping.assignedResourcesPnc.decodeString((String) assignedResourcesKey),con);
            } else {
              // getNull is used here, whereas the database path decodes a null string; both stand
              // for an absent reference.
              spReference.paSetAssignedResources(pClassMapping.assignedResourcesPnc.getNull(),con);
            }
            String containerKey;
            containerKey = cachedTuple.getString(1);
            // Column 1 is tested the same way, giving containerPnc.getNull() when the tuple holds
            // no container key.
            if (cachedTuple.isDefined(1)) {
              spReference.paSetContainer(pClassMapping.containerPnc.decodeString((String) containerKey),con);
            } else {
              spReference.paSetContainer(pClassMapping.containerPnc.getNull(),con);
            }
            // Read the fields
            spReference.paSetCreation_time(cachedTuple.getLong(2));
            spReference.paSetDescription(cachedTuple.getString(3));
            spReference.paSetDuration(cachedTuple.getLong(4));
            spReference.paSetEnd_deadline(cachedTuple.getLong(5));
            spReference.paSetEnd_deadline_checked(cachedTuple.getBoolean(6));
            spReference.paSetEnd_time(cachedTuple.getLong(7));
            spReference.paSetHow_closed(cachedTuple.getInt(8));
            // Scalar fields are copied from the tuple without defaults; the tuple getters return
            // whatever was prefetched for each position.
            spReference.paSetIdWfTask(cachedTuple.getString(9));
            spReference.paSetKey(cachedTuple.getString(10));
            spReference.paSetLast_state_time(cachedTuple.getLong(11));
            spReference.paSetMax_time(cachedTuple.getLong(12));
            spReference.paSetMax_time_checked(cachedTuple.getBoolean(13));
            spReference.paSetMin_time(cachedTuple.getLong(14));
            spReference.paSetName(cachedTuple.getString(15));
            spReference.paSetPriority(cachedTuple.getShort(16));
            spReference.paSetStart_deadline(cachedTuple.getLong(17));
            spReference.paSetStart_deadline_checked(cachedTuple.getBoolean(18));
            spReference.paSetStart_time(cachedTuple.getLong(19));
            spReference.paSetState(cachedTuple.getString(20));
            spReference.paSetWhile_open(cachedTuple.getInt(21));
            spReference.paSetWhy_not_running(cachedTuple.getInt(22));
            spReference.paSetWorkflow_state(cachedTuple.getInt(23));
          } else if (genReference != null) {
            // Read the relations and inverse relations
            String assignedResources;
            // The generic branch mirrors the typed one: references first, then the scalar fields
            // by name.
            assignedResources = cachedTuple.getString(9);
            if (cachedTuple.isDefined(9)) {
              genReference.paSetRefField("assignedResources", pClassMapping.assignedResourcesPnc.decodeString((String) assignedResources), con);
            } else {         
              genReference.paSetRefField("assignedResources", pClassMapping.assignedResourcesPnc.getNull(), con);
            }
            String container;
            container = cachedTuple.getString(1);
            if (cachedTuple.isDefined(1)) {
              genReference.paSetRefField("container", pClassMapping.containerPnc.decodeString((String) container), con);
            } else {         
              genReference.paSetRefField("container", pClassMapping.containerPnc.getNull(), con);
            }
            // Read the fields
            genReference.paSetLongField("creation_time", cachedTuple.getLong(2));
            genReference.paSetStringField("description", cachedTuple.getString(3) );
            genReference.paSetLongField("duration", cachedTuple.getLong(4));
            genReference.paSetLongField("end_deadline", cachedTuple.getLong(5));
            genReference.paSetBooleanField("end_deadline_checked", cachedTuple.getBoolean(6));
            genReference.paSetLongField("end_time", cachedTuple.getLong(7));
            genReference.paSetIntField("how_closed", cachedTuple.getInt(8));
            genReference.paSetStringField("idWfTask", cachedTuple.getString(9) );
            genReference.paSetStringField("key", cachedTuple.getString(10) );
            genReference.paSetLongField("last_state_time", cachedTuple.getLong(11));
            genReference.paSetLongField("max_time", cachedTuple.getLong(12));
            genReference.paSetBooleanField("max_time_checked", cachedTuple.getBoolean(13));
            genReference.paSetLongField("min_time", cachedTuple.getLong(14));
            genReference.paSetStringField("name", cachedTuple.getString(15) );
            genReference.paSetShortField("priority", cachedTuple.getShort(16));
            genReference.paSetLongField("start_deadline", cachedTuple.getLong(17));
            genReference.paSetBooleanField("start_deadline_checked", cachedTuple.getBoolean(18));
            genReference.paSetLongField("start_time", cachedTuple.getLong(19));
            genReference.paSetStringField("state", cachedTuple.getString(20) );
            genReference.paSetIntField("while_open", cachedTuple.getInt(21));
            genReference.paSetIntField("why_not_running", cachedTuple.getInt(22));
            genReference.paSetIntField("workflow_state", cachedTuple.getInt(23));
          }
          // Change the state
          status = newStatus;
          // Returning here skips the fallback read below, so status is set once, from the
          // transition computed above.
          return;
        }else{
          //cache miss => get data from the disk
          this.read(con,acc);
        }
      } catch (MedorException e) {
        // Medor errors from the cache lookup or from tuple access are rewrapped as protocol
        // exceptions with the original as cause.
        throw new PExceptionProtocol(e,"Problem while trying to prefetch data from Medor");
      }

    } else {      
      //no prefetch cache => get data from the disk
      this.read(con,acc);
    }

  }

  /**
   * Test the existence of a DSI.
   * @param con Object representing the connexion with the DSI.
   * @return True if the DSI exist.
   */
  @Override
  public boolean exist(Object con) throws PException {
    // exist is the only operation in this class that logs and then applies its transition before
    // touching the database.
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
    }
    // Action code 5 asks whether an existence test is allowed; the refusal answer 5 aborts without
    // changing status.
    byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 5);
    // Note the new status is stored right after this check, before the query runs, so it stays set
    // even when the query fails.
    if (newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + status);
    }
    // Change the state
    status = newStatus;
    // Access the SQL connection
    Connection sqlCon = RdbConnectionWrapper.narrow2SQL(con);
    // The statement and result set are closed in finally on every path, including a successful
    // return.
    PreparedStatement stat = null;
    ResultSet rs = null;
    PExceptionIO exc = null;
    boolean exist = false;
    try {
      // Make the SQL query
      stat = sqlCon.prepareStatement("SELECT WfTask._idWfTask FROM WfTask WHERE WfTask._idWfTask = ?");
      // The query selects the id column only and binds the encoded pname, so pname must be
      // non-null here.
      adapter.setString(stat, 1, (String) pname.encodeString());
      // exist becomes true when rs.next finds at least one row with that id, false for an empty
      // result.
      rs = stat.executeQuery();
      // Check the result
      exist = rs.next();
      // The value is returned only if the finally block does not throw; a close failure replaces
      // this return with a PExceptionIO.
      return exist;
    } catch (SQLException e) {
      exc = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
      // This return never completes because exc is non-null and the finally block throws it, so a
      // SQL error always reaches the caller as PExceptionIO.
      return exist;
    } finally {
      // Close the Statement and ResultSet objects
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (stat != null) {
          stat.close();
          stat = null;
        }
      } catch (SQLException sqle) {
        // A close failure is kept only when no query error was recorded, so the query error wins.
        if (exc == null)
          exc = new PExceptionIO(sqle, "Problem while closing ResultSet or Statment");
      }
      // Throw an exception if a problem occurs
      if (exc != null) {
        // An exception thrown from finally discards the pending return value of the try or catch
        // block.
        throw exc;
      }
    }
  }

  /**
   * Export an entity.
   * @param con Object representing the connexion with the DSI.
   * @return The PName under which the entity is exported.
   */
  @Override
  public PName export(Object con) throws PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
    }
    // Export is delegated to the class mapping's binder with this binding; the returned PName
    // comes from the binder.
    return pClassMapping.getPBinder().export(con, this);
  }

  /**
   * Export an entity, with hints.
   * @param con Object representing the connexion with the DSI.
   * @param hints Hints about prefetching strategy.
   * @return The PName under which the entity is exported.
   */
  @Override
  public PName export(Object con, Object hints) throws PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
    }
    // The hints are passed through unchanged to the binder's three-argument export.
    return pClassMapping.getPBinder().export(con, this, hints);
  }

  /**
   * Unexport an entity.
   * @param con Object representing the connexion with the DSI.
   */
  @Override
  public void unexport(Object con) throws PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
    }
    // The current pname is handed to the binder with the binding, so it should still hold the
    // exported name when this runs.
    pClassMapping.getPBinder().unexport(con, pname, this);
  }

  /**
   * Register the binding object with a key, so it can be reused.
   * @param pname Key with which the binding object will be associated.
   */
  @Override
  public void bind(PName pname) throws PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
    }
    // A binding that already has a name is first unregistered, so one binding is never registered
    // under two names at once.
    if (this.pname != null) {
      pClassMapping.getPBinder().unbind(this);
    }
    // Registration itself is left to the binder; this method does not assign the pname field.
    pClassMapping.getPBinder().bind(pname, this);
  }

  /**
   * Unregister a binding object.
   */
  @Override
  public void unbind() throws PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
    }
    // Unregistering is also delegated, with no check that the binding was bound.
    pClassMapping.getPBinder().unbind(this);
  }

  /**
   * Get the implemented class-mapping.
   * @return The corresponding class-mapping.
   */
  @Override
  public PClassMapping getPClassMapping() {
    // Returns the narrowed WfTaskMapping as the generic PClassMapping, or null before a mapping
    // was given.
    return pClassMapping;
  }

  /**
   * Get the name used with a binding to register a binding object.
   * @return The current name of the binding object.
   */
  @Override
  public PName getPName() {
    // Null after init until a name is assigned through setPName or the binder.
    return pname;
  }

  /**
   * Get the status of this embedded object.
   * @return The current status of the embedded object.
   */
  @Override
  public byte getStatus() {
    // The byte compared by write and fed into every PStateGraph transition.
    return status;
  }

  /**
   * Set the name used with a binding to register a binding object.
   * @param pname Name used with a binding to register a binding object.
   */
  @Override
  public void setPName(PName pname) {
    // Sets the identifier used by read, exist and unexport without any check or transition.
    this.pname = pname;
  }

  /**
   * Set the status of this embedded object.
   * @param status Status of the embedded object (binding to manage).
   */
  @Override
  public void setStatus(byte status) {
    // Overwrites the status directly, bypassing PStateGraph; the next write branches on this
    // value.
    this.status = status;
  }

  // ------------------------------------------------------------------------
  // Specific Methods
  // ------------------------------------------------------------------------

  private String updateWfTaskTable(Connection con, Object oc, PAccessorGen genReference, WfTaskAccessor spReference) throws PException, SQLException, IOException, RdbAdapterException {
    // Holds the SQL text from the start of execution and is cleared only when exactly one row was
    // updated, so a non-null result tells write the update failed.
    String sql = null;
    PreparedStatement stat = null;
    try {
      // Generate and make the SQL query
      if (spReference != null) {
        // The SET list binds 23 columns, parameters 1 to 23, and the WHERE clause binds parameter
        // 24; the same text is kept in sql for the error message.
        sql = "UPDATE WfTask SET _name = ?, _priority = ?, _end_deadline_checked = ?, _workflow_state = ?, _description = ?, _why_not_running = ?, _min_time = ?, _start_deadline = ?, _end_time = ?, WfActivity__idWfActivity = ?, _start_time = ?, _while_open = ?, _key = ?, _duration = ?, _max_time = ?, _state = ?, _last_state_time = ?, _how_closed = ?, _creation_time = ?, _idWfTask = ?, _max_time_checked = ?, _end_deadline = ?, _start_deadline_checked = ? WHERE _idWfTask = ?";
        // The statement is prepared from the literal text, so a change to the column list must be
        // made in both strings and in the parameter bindings below.
        stat = con.prepareStatement("UPDATE WfTask SET _name = ?, _priority = ?, _end_deadline_checked = ?, _workflow_state = ?, _description = ?, _why_not_running = ?, _min_time = ?, _start_deadline = ?, _end_time = ?, WfActivity__idWfActivity = ?, _start_time = ?, _while_open = ?, _key = ?, _duration = ?, _max_time = ?, _state = ?, _last_state_time = ?, _how_closed = ?, _creation_time = ?, _idWfTask = ?, _max_time_checked = ?, _end_deadline = ?, _start_deadline_checked = ? WHERE _idWfTask = ?");
        java.lang.String name_JormTmpVar_All = (java.lang.String) spReference.paGetName();
        if (name_JormTmpVar_All == null) {
          // Null strings are bound with setNull and the SQL type the adapter maps from JORM's
          // string type code, because a plain setString cannot express the type for a null.
          adapter.setNull(stat, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 1, (String) name_JormTmpVar_All);
        }
        // Primitive fields cannot be null and are bound directly with the matching adapter setter.
        adapter.setShort(stat, 2, (short) spReference.paGetPriority());
        adapter.setBoolean(stat, 3, (boolean) spReference.paGetEnd_deadline_checked());
        adapter.setInt(stat, 4, (int) spReference.paGetWorkflow_state());
        java.lang.String description_JormTmpVar_All = (java.lang.String) spReference.paGetDescription();
        if (description_JormTmpVar_All == null) {
          adapter.setNull(stat, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 5, (String) description_JormTmpVar_All);
        }
        adapter.setInt(stat, 6, (int) spReference.paGetWhy_not_running());
        adapter.setLong(stat, 7, (long) spReference.paGetMin_time());
        adapter.setLong(stat, 8, (long) spReference.paGetStart_deadline());
        adapter.setLong(stat, 9, (long) spReference.paGetEnd_time());
        // The container reference is taken from the accessor with the caller's connection object
        // and encoded to its string key; a key of null becomes a SQL NULL in
        // WfActivity__idWfActivity.
        java.lang.String container_JormTmpVar_All = (java.lang.String) pClassMapping.containerPnc.encodeString((PName) spReference.paGetContainer(oc));
        if (container_JormTmpVar_All == null) {
          adapter.setNull(stat, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 10, (String) container_JormTmpVar_All);
        }
        adapter.setLong(stat, 11, (long) spReference.paGetStart_time());
        adapter.setInt(stat, 12, (int) spReference.paGetWhile_open());
        java.lang.String key_JormTmpVar_All = (java.lang.String) spReference.paGetKey();
        if (key_JormTmpVar_All == null) {
          adapter.setNull(stat, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 13, (String) key_JormTmpVar_All);
        }
        adapter.setLong(stat, 14, (long) spReference.paGetDuration());
        adapter.setLong(stat, 15, (long) spReference.paGetMax_time());
        java.lang.String state_JormTmpVar_All = (java.lang.String) spReference.paGetState();
        if (state_JormTmpVar_All == null) {
          adapter.setNull(stat, 16, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 16, (String) state_JormTmpVar_All);
        }
        adapter.setLong(stat, 17, (long) spReference.paGetLast_state_time());
        adapter.setInt(stat, 18, (int) spReference.paGetHow_closed());
        adapter.setLong(stat, 19, (long) spReference.paGetCreation_time());
        java.lang.String idWfTask_JormTmpVar_All = (java.lang.String) spReference.paGetIdWfTask();
        if (idWfTask_JormTmpVar_All == null) {
          adapter.setNull(stat, 20, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 20, (String) idWfTask_JormTmpVar_All);
        }
        adapter.setBoolean(stat, 21, (boolean) spReference.paGetMax_time_checked());
        adapter.setLong(stat, 22, (long) spReference.paGetEnd_deadline());
        adapter.setBoolean(stat, 23, (boolean) spReference.paGetStart_deadline_checked());
        // Parameter 24 repeats the id read for parameter 20, so the row is located by the
        // accessor's idWfTask: for id t1 both the new _idWfTask and the WHERE value are t1.
        java.lang.String idWfTask = (java.lang.String) spReference.paGetIdWfTask();
        if (idWfTask == null) {
          // A null id binds NULL in the WHERE clause, which matches no row under SQL comparison
          // rules, so the update reports zero rows and the SQL is returned.
          adapter.setNull(stat, 24, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 24, (String) idWfTask);
        }
      } else if (genReference != null) {
        // The generic branch builds the same statement and fills the same 24 parameters, reading
        // each value by field name from PAccessorGen.
        sql = "UPDATE WfTask SET _name = ?, _priority = ?, _end_deadline_checked = ?, _workflow_state = ?, _description = ?, _why_not_running = ?, _min_time = ?, _start_deadline = ?, _end_time = ?, WfActivity__idWfActivity = ?, _start_time = ?, _while_open = ?, _key = ?, _duration = ?, _max_time = ?, _state = ?, _last_state_time = ?, _how_closed = ?, _creation_time = ?, _idWfTask = ?, _max_time_checked = ?, _end_deadline = ?, _start_deadline_checked = ? WHERE _idWfTask = ?";
        stat = con.prepareStatement("UPDATE WfTask SET _name = ?, _priority = ?, _end_deadline_checked = ?, _workflow_state = ?, _description = ?, _why_not_running = ?, _min_time = ?, _start_deadline = ?, _end_time = ?, WfActivity__idWfActivity = ?, _start_time = ?, _while_open = ?, _key = ?, _duration = ?, _max_time = ?, _state = ?, _last_state_time = ?, _how_closed = ?, _creation_time = ?, _idWfTask = ?, _max_time_checked = ?, _end_deadline = ?, _start_deadline_checked = ? WHERE _idWfTask = ?");
        java.lang.String name_JormTmpVar_All = (java.lang.String) genReference.paGetStringField("name");
        if (name_JormTmpVar_All == null) {
          adapter.setNull(stat, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 1, (String) name_JormTmpVar_All);
        }
        adapter.setShort(stat, 2, (short) genReference.paGetShortField("priority"));
        adapter.setBoolean(stat, 3, (boolean) genReference.paGetBooleanField("end_deadline_checked"));
        adapter.setInt(stat, 4, (int) genReference.paGetIntField("workflow_state"));
        java.lang.String description_JormTmpVar_All = (java.lang.String) genReference.paGetStringField("description");
        if (description_JormTmpVar_All == null) {
          adapter.setNull(stat, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 5, (String) description_JormTmpVar_All);
        }
        adapter.setInt(stat, 6, (int) genReference.paGetIntField("why_not_running"));
        adapter.setLong(stat, 7, (long) genReference.paGetLongField("min_time"));
        adapter.setLong(stat, 8, (long) genReference.paGetLongField("start_deadline"));
        adapter.setLong(stat, 9, (long) genReference.paGetLongField("end_time"));
        // The container is read as a reference field named container with the connection object,
        // then encoded exactly as in the typed branch.
        java.lang.String container_JormTmpVar_All = (java.lang.String) pClassMapping.containerPnc.encodeString((PName) genReference.paGetRefField("container", oc));
        if (container_JormTmpVar_All == null) {
          adapter.setNull(stat, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 10, (String) container_JormTmpVar_All);
        }
        adapter.setLong(stat, 11, (long) genReference.paGetLongField("start_time"));
        adapter.setInt(stat, 12, (int) genReference.paGetIntField("while_open"));
        java.lang.String key_JormTmpVar_All = (java.lang.String) genReference.paGetStringField("key");
        if (key_JormTmpVar_All == null) {
          adapter.setNull(stat, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 13, (String) key_JormTmpVar_All);
        }
        adapter.setLong(stat, 14, (long) genReference.paGetLongField("duration"));
        adapter.setLong(stat, 15, (long) genReference.paGetLongField("max_time"));
        java.lang.String state_JormTmpVar_All = (java.lang.String) genReference.paGetStringField("state");
        if (state_JormTmpVar_All == null) {
          adapter.setNull(stat, 16, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 16, (String) state_JormTmpVar_All);
        }
        adapter.setLong(stat, 17, (long) genReference.paGetLongField("last_state_time"));
        adapter.setInt(stat, 18, (int) genReference.paGetIntField("how_closed"));
        adapter.setLong(stat, 19, (long) genReference.paGetLongField("creation_time"));
        java.lang.String idWfTask_JormTmpVar_All = (java.lang.String) genReference.paGetStringField("idWfTask");
        if (idWfTask_JormTmpVar_All == null) {
          adapter.setNull(stat, 20, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 20, (String) idWfTask_JormTmpVar_All);
        }
        adapter.setBoolean(stat, 21, (boolean) genReference.paGetBooleanField("max_time_checked"));
        adapter.setLong(stat, 22, (long) genReference.paGetLongField("end_deadline"));
        adapter.setBoolean(stat, 23, (boolean) genReference.paGetBooleanField("start_deadline_checked"));
        java.lang.String idWfTask = (java.lang.String) genReference.paGetStringField("idWfTask");
        if (idWfTask == null) {
          adapter.setNull(stat, 24, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 24, (String) idWfTask);
        }
      }
      // stat is only null when both accessor references are null, which write never passes;
      // executeUpdate returns the affected row count.
      if (stat.executeUpdate() == 1) {
        // Exactly one updated row counts as success; zero, for example an unknown id, or more than
        // one leaves the SQL text to be returned.
        sql = null;
      }
    } finally {
      // Close the Statement object
      if (stat != null) {
        // The statement is closed in finally even when a binding step throws, and a close failure
        // propagates as SQLException.
        stat.close();
        stat = null;
      }
    }
    // Null on success, the query text otherwise; write turns the latter into a PExceptionIO.
    return sql;
  }

  /**
   * Inserts one WfTask row from the accessor with 23 parameters in the same column order as the
   * update, returning null when exactly one row was inserted and the statement text otherwise; the
   * identifier stored is the accessor's idWfTask, not pname.
   */
  private String insertWfTaskTable(Connection con, Object oc, PAccessorGen genReference, WfTaskAccessor spReference) throws PException, SQLException, IOException, RdbAdapterException {
    // As in the update, the SQL text is kept as the return value unless the row count proves
    // success.
    String sql = null;
    PreparedStatement stat = null;
    try {
      // Generate and make the SQL query
      if (spReference != null) {
        // The column list and the VALUES placeholders both hold 23 entries; adding a column means
        // adding a placeholder and a binding at the matching index.
        sql = "INSERT INTO WfTask (_name, _priority, _end_deadline_checked, _workflow_state, _description, _why_not_running, _min_time, _start_deadline, _end_time, WfActivity__idWfActivity, _start_time, _while_open, _key, _duration, _max_time, _state, _last_state_time, _how_closed, _creation_time, _idWfTask, _max_time_checked, _end_deadline, _start_deadline_checked) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        stat = con.prepareStatement("INSERT INTO WfTask (_name, _priority, _end_deadline_checked, _workflow_state, _description, _why_not_running, _min_time, _start_deadline, _end_time, WfActivity__idWfActivity, _start_time, _while_open, _key, _duration, _max_time, _state, _last_state_time, _how_closed, _creation_time, _idWfTask, _max_time_checked, _end_deadline, _start_deadline_checked) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        java.lang.String name_JormTmpVar_All = (java.lang.String) spReference.paGetName();
        if (name_JormTmpVar_All == null) {
          adapter.setNull(stat, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 1, (String) name_JormTmpVar_All);
        }
        adapter.setShort(stat, 2, (short) spReference.paGetPriority());
        adapter.setBoolean(stat, 3, (boolean) spReference.paGetEnd_deadline_checked());
        adapter.setInt(stat, 4, (int) spReference.paGetWorkflow_state());
        java.lang.String description_JormTmpVar_All = (java.lang.String) spReference.paGetDescription();
        if (description_JormTmpVar_All == null) {
          adapter.setNull(stat, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 5, (String) description_JormTmpVar_All);
        }
        adapter.setInt(stat, 6, (int) spReference.paGetWhy_not_running());
        adapter.setLong(stat, 7, (long) spReference.paGetMin_time());
        adapter.setLong(stat, 8, (long) spReference.paGetStart_deadline());
        adapter.setLong(stat, 9, (long) spReference.paGetEnd_time());
        // The container key is obtained through the accessor and encoded with containerPnc, and a
        // null encoding stores NULL in WfActivity__idWfActivity.
        java.lang.String container_JormTmpVar_All = (java.lang.String) pClassMapping.containerPnc.encodeString((PName) spReference.paGetContainer(oc));
        if (container_JormTmpVar_All == null) {
          adapter.setNull(stat, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 10, (String) container_JormTmpVar_All);
        }
        adapter.setLong(stat, 11, (long) spReference.paGetStart_time());
        adapter.setInt(stat, 12, (int) spReference.paGetWhile_open());
        java.lang.String key_JormTmpVar_All = (java.lang.String) spReference.paGetKey();
        if (key_JormTmpVar_All == null) {
          adapter.setNull(stat, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 13, (String) key_JormTmpVar_All);
        }
        adapter.setLong(stat, 14, (long) spReference.paGetDuration());
        adapter.setLong(stat, 15, (long) spReference.paGetMax_time());
        java.lang.String state_JormTmpVar_All = (java.lang.String) spReference.paGetState();
        if (state_JormTmpVar_All == null) {
          adapter.setNull(stat, 16, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 16, (String) state_JormTmpVar_All);
        }
        adapter.setLong(stat, 17, (long) spReference.paGetLast_state_time());
        adapter.setInt(stat, 18, (int) spReference.paGetHow_closed());
        adapter.setLong(stat, 19, (long) spReference.paGetCreation_time());
        // The primary key _idWfTask is parameter 20; a null id is bound as SQL NULL and it is then
        // up to the database whether the insert succeeds.
        java.lang.String idWfTask_JormTmpVar_All = (java.lang.String) spReference.paGetIdWfTask();
        if (idWfTask_JormTmpVar_All == null) {
          adapter.setNull(stat, 20, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 20, (String) idWfTask_JormTmpVar_All);
        }
        adapter.setBoolean(stat, 21, (boolean) spReference.paGetMax_time_checked());
        adapter.setLong(stat, 22, (long) spReference.paGetEnd_deadline());
        // The typed branch ends with parameter 23, so every placeholder has been bound before
        // execution.
        adapter.setBoolean(stat, 23, (boolean) spReference.paGetStart_deadline_checked());
      } else if (genReference != null) {
        sql = "INSERT INTO WfTask (_name, _priority, _end_deadline_checked, _workflow_state, _description, _why_not_running, _min_time, _start_deadline, _end_time, WfActivity__idWfActivity, _start_time, _while_open, _key, _duration, _max_time, _state, _last_state_time, _how_closed, _creation_time, _idWfTask, _max_time_checked, _end_deadline, _start_deadline_checked) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        stat = con.prepareStatement("INSERT INTO WfTask (_name, _priority, _end_deadline_checked, _workflow_state, _description, _why_not_running, _min_time, _start_deadline, _end_time, WfActivity__idWfActivity, _start_time, _while_open, _key, _duration, _max_time, _state, _last_state_time, _how_closed, _creation_time, _idWfTask, _max_time_checked, _end_deadline, _start_deadline_checked) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
        java.lang.String name_JormTmpVar_All = (java.lang.String) genReference.paGetStringField("name");
        if (name_JormTmpVar_All == null) {
          adapter.setNull(stat, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 1, (String) name_JormTmpVar_All);
        }
        adapter.setShort(stat, 2, (short) genReference.paGetShortField("priority"));
        adapter.setBoolean(stat, 3, (boolean) genReference.paGetBooleanField("end_deadline_checked"));
        adapter.setInt(stat, 4, (int) genReference.paGetIntField("workflow_state"));
        java.lang.String description_JormTmpVar_All = (java.lang.String) genReference.paGetStringField("description");
        if (description_JormTmpVar_All == null) {
          adapter.setNull(stat, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 5, (String) description_JormTmpVar_All);
        }
        adapter.setInt(stat, 6, (int) genReference.paGetIntField("why_not_running"));
        adapter.setLong(stat, 7, (long) genReference.paGetLongField("min_time"));
        adapter.setLong(stat, 8, (long) genReference.paGetLongField("start_deadline"));
        adapter.setLong(stat, 9, (long) genReference.paGetLongField("end_time"));
        java.lang.String container_JormTmpVar_All = (java.lang.String) pClassMapping.containerPnc.encodeString((PName) genReference.paGetRefField("container", oc));
        if (container_JormTmpVar_All == null) {
          adapter.setNull(stat, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 10, (String) container_JormTmpVar_All);
        }
        adapter.setLong(stat, 11, (long) genReference.paGetLongField("start_time"));
        adapter.setInt(stat, 12, (int) genReference.paGetIntField("while_open"));
        java.lang.String key_JormTmpVar_All = (java.lang.String) genReference.paGetStringField("key");
        if (key_JormTmpVar_All == null) {
          adapter.setNull(stat, 13, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 13, (String) key_JormTmpVar_All);
        }
        adapter.setLong(stat, 14, (long) genReference.paGetLongField("duration"));
        adapter.setLong(stat, 15, (long) genReference.paGetLongField("max_time"));
        java.lang.String state_JormTmpVar_All = (java.lang.String) genReference.paGetStringField("state");
        if (state_JormTmpVar_All == null) {
          adapter.setNull(stat, 16, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 16, (String) state_JormTmpVar_All);
        }
        adapter.setLong(stat, 17, (long) genReference.paGetLongField("last_state_time"));
        adapter.setInt(stat, 18, (int) genReference.paGetIntField("how_closed"));
        adapter.setLong(stat, 19, (long) genReference.paGetLongField("creation_time"));
        java.lang.String idWfTask_JormTmpVar_All = (java.lang.String) genReference.paGetStringField("idWfTask");
        if (idWfTask_JormTmpVar_All == null) {
          adapter.setNull(stat, 20, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(stat, 20, (String) idWfTask_JormTmpVar_All);
        }
        adapter.setBoolean(stat, 21, (boolean) genReference.paGetBooleanField("max_time_checked"));
        adapter.setLong(stat, 22, (long) genReference.paGetLongField("end_deadline"));
        adapter.setBoolean(stat, 23, (boolean) genReference.paGetBooleanField("start_deadline_checked"));
      }
      // Check the result
      if (stat.executeUpdate() == 1) {
        // One inserted row is success; any other count returns the SQL text for write to report.
        sql = null;
      }
    } finally {
      // Close the Statement object
      if (stat != null) {
        // Closed in finally so a failed binding or insert does not leave the statement open.
        stat.close();
        stat = null;
      }
    }
    // Null on success, otherwise the INSERT text kept since preparation.
    return sql;
  }

  /**
   * Deletes the row whose _idWfTask equals the accessor's idWfTask and returns null when exactly
   * one row went, the query text otherwise. Unlike insert and update it needs only the identifier
   * from the accessor.
   */
  private String deleteWfTaskTable(Connection con, Object oc, PAccessorGen genReference, WfTaskAccessor spReference) throws PException, SQLException, RdbAdapterException {
    String sql = null;
    PreparedStatement stat = null;
    try {
      // Generate and make the SQL query
      sql = "DELETE FROM WfTask WHERE _idWfTask = ?";
      stat = con.prepareStatement("DELETE FROM WfTask WHERE _idWfTask = ?");
      // The typed accessor is used when present, else the generic one by field name; if both were
      // null this throws NullPointerException.
      java.lang.String idWfTask = (java.lang.String) (spReference != null ? spReference.paGetIdWfTask() : genReference.paGetStringField("idWfTask"));
      // A null id binds NULL, which matches no row, so the delete count is zero and the SQL is
      // returned as a failure.
      if (idWfTask == null) {
        adapter.setNull(stat, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(stat, 1, (String) idWfTask);
      }
      // Check the result
      if (stat.executeUpdate() == 1) {
        // Exactly one deleted row is success; a missing row, for example an id already removed,
        // leaves the query text to be returned.
        sql = null;
      }
    } finally {
      // Close the Statement object
      if (stat != null) {
        // The statement is closed whatever happened, and the row-count result is decided before
        // closing.
        stat.close();
        stat = null;
      }
    }
    // write raises PExceptionIO when this is non-null, so the status transition only happens after
    // a one-row delete.
    return sql;
  }
}
