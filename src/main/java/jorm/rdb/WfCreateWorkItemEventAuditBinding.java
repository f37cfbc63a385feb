/*
 * Stores and loads rows of the relational table WfCreateWorkItemEventAudit over JDBC for one
 * persistent object, keyed by the _idWfCreateWorkItemEventAudit column. The read, write and exist
 * operations first ask PStateGraph.nextStatePBinding for the binding's next status and refuse the
 * call when the answer is 5. Write and both reads store the new status only after their work
 * succeeds, while exist stores it before its query runs. Field values move between the row and
 * either a typed WfCreateWorkItemEventAuditAccessor or a generic PAccessorGen that names fields as
 * strings. init must run first because it supplies the RdbAdapter that binds and reads every
 * column, and the current pname gives the key for read and exist.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfCreateWorkItemEventAuditAccessor;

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

/* Binding code for the class WfCreateWorkItemEventAudit */

public class WfCreateWorkItemEventAuditBinding
  extends JEntitySwitchCS
  implements PBindingCtrl {

  /**
   * Current binding state. init sets it to 4, read, write and exist replace it with the value from
   * the state graph, and setStatus overwrites it without any check.
   */
  protected transient byte status;
  /**
   * Mapping for this class. It supplies the logger, the read query, the prefetch cache through its
   * mapper, and the PBinder used by bind and export.
   */
  public transient WfCreateWorkItemEventAuditMapping pClassMapping;
  /**
   * Identifier of the bound row. Its encodeString() value is the only parameter of the read and
   * exist queries, and init clears it to null.
   */
  protected transient PName pname;
  /**
   * Relational adapter taken from the mapping's PMapperRdb in init. Every parameter set and column
   * get in this class goes through it, so a null adapter makes each SQL path fail.
   */
  transient RdbAdapter adapter;

  /**
   * Leaves every field at its default, so init has to run before any read, write or exist call.
   */
  public WfCreateWorkItemEventAuditBinding() { 
  }

  /**
   * Stores the mapping only; the adapter, status and pname are not set here, so init is still
   * needed. A mapping of another type fails the cast with ClassCastException.
   */
  public WfCreateWorkItemEventAuditBinding(PClassMapping pCm) { 
    pClassMapping = (WfCreateWorkItemEventAuditMapping) pCm; 
  }

  /**
   * Prepares the binding for use or reuse: it replaces the mapping, resets status to 4, clears
   * pname and fetches the adapter.
   */
  public void init(PClassMapping pCm) throws PException {
    pClassMapping = (WfCreateWorkItemEventAuditMapping) pCm;
    status = ((byte) 4);
    pname = null;
    if (pCm != null) {
      // The cast assumes a relational mapper and throws ClassCastException for any other mapper
      // type.
      PMapperRdb mapper = (PMapperRdb)pCm.getPMapper();
      if (mapper != null)
        adapter = mapper.getRdbAdapter();

    }
    // The check reads the field, not a local. With a null pCm or null mapper, a new binding throws
    // here, but a reused one keeps the adapter from its earlier init.
    if (adapter == null)
      throw new PException(
        "No mapper found throught the PClassMapping: " + pCm);
  }

  /* WRITE */

  public void write(Object dsi, PAccessor pa) throws PException {    
    // Exactly one of wfa and pag ends up non-null. The typed accessor is tested first, so an
    // object implementing both interfaces is handled through its typed getters.
    WfCreateWorkItemEventAuditAccessor wfa = null;
    PAccessorGen pag = null;
    if (pa == null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (pa instanceof WfCreateWorkItemEventAuditAccessor) {
      wfa = (WfCreateWorkItemEventAuditAccessor)pa;
    } else if (pa instanceof PAccessorGen) {
      pag = (PAccessorGen)pa;
    } else
      throw new PExceptionProtocol("Wrong type of accessor: " + pa);
    // The next state is computed before any SQL, so a refused write touches no data. Operation
    // code 7 is passed for writes.
    byte nextPBindingStatus =
      PStateGraph.nextStatePBinding(status, (byte) 7);
    // A next state of 5 means the graph rejects a write from the current status. The status is
    // left unchanged.
    if (nextPBindingStatus == 5) {
      throw new PExceptionProtocol(
        "Unauthorized WRITE operation, status=" + status);
    }
    // dispatch to the delete, insert or update method depending on the status
    Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
    try {
      // The current status selects the statement: 2 deletes, 3 inserts and 1 updates. Any other
      // status runs no SQL, but the status still advances at the end.
      if (status == 2) {
        if ((pClassMapping != null) && 
            pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
          pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
        // The helper returns null when exactly one row was affected and returns the query text
        // otherwise. Deleting a key that matches no row returns the DELETE text, which becomes the
        // exception message.
        String query = deleteWfCreateWorkItemEventAuditTable(conn, dsi, pag, wfa);
        if (query != null) {
          throw new PExceptionIO(
            "Risk to loose modifications to class [WfCreateWorkItemEventAudit]: " +
            "problematic SQL query -> {" + query + "}");
        }
      } else if (status == 3) {
        if ((pClassMapping != null) && 
            pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
          pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
        // Any insert whose update count is not 1 surfaces here as PExceptionIO that carries the
        // INSERT text.
        String query = insertWfCreateWorkItemEventAuditTable(conn, dsi, pag, wfa);
        if (query != null) {
          throw new PExceptionIO(
            "Risk to loose modifications to class [WfCreateWorkItemEventAudit]: " +
            "problematic SQL query -> {" + query + "}");
        }
      } else if (status == 1) {
        if ((pClassMapping != null) && 
            pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
          pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
        // An update that matches no row (count 0) is reported here rather than ignored.
        String query = updateWfCreateWorkItemEventAuditTable(conn, dsi, pag, wfa);
        if (query != null) {
          throw new PExceptionIO(
            "Risk to loose modifications to class [WfCreateWorkItemEventAudit]: " +
            "problematic SQL query -> {" + query + "}");
        }
      }
    } catch (SQLException sqlE) {
      // Each checked failure from the helpers is wrapped as PExceptionIO. The throw skips the
      // status assignment below, so the binding keeps its old state.
      throw new PExceptionIO(sqlE, "SQL problem while writing the DSI.");
    } catch (IOException ioe) {
      throw new PExceptionIO(ioe, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException rdbae) {
      throw new PExceptionIO(rdbae, "SQL problem while writing the DSI.");
    }
    // Reached only when the SQL step raised nothing, so the state moves forward only after a
    // successful write.
    status = nextPBindingStatus;
  }

  /* READ */

  public void read(Object dsi, PAccessor pa) throws PException {
    // The null check on pClassMapping guards only the logging. The query preparation below
    // dereferences it without a check.
    if ((pClassMapping != null) && 
        pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
    // The accessor is chosen the same way as in write: typed first, then generic, and anything
    // else is rejected.
    WfCreateWorkItemEventAuditAccessor wfa = null;
    PAccessorGen pag = null;
    if (pa == null)
      throw new PExceptionProtocol("Accessor must not be null");
    if (pa instanceof WfCreateWorkItemEventAuditAccessor) {
      wfa = (WfCreateWorkItemEventAuditAccessor)pa;
    } else if (pa instanceof PAccessorGen) {
      pag = (PAccessorGen)pa;
    } else
      throw new PExceptionProtocol("Wrong type of accessor: " + pa);
    // Operation code 6 is passed for reads, and a result of 5 rejects the call before the database
    // is queried.
    byte nextPBindingStatus =
      PStateGraph.nextStatePBinding(status, (byte) 6);
    if (nextPBindingStatus == 5) {
      throw new PExceptionProtocol(
        "Unauthorized READ operation, status=" + status);
    }
    Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
    ResultSet pResultSet = null;
    PreparedStatement readStatement = null;
    PException pe = null;
    try {
      // The mapping's readQuery must return the twelve columns in the order the indices below
      // assume and must take the key as its single parameter.
      readStatement = conn.prepareStatement(
        pClassMapping.readQuery);
      // A null pname throws NullPointerException here, and the generic catch below turns it into
      // PExceptionIO.
      adapter.setString(readStatement, 1,
        pname.encodeString());
      pResultSet = readStatement.executeQuery();
      // Only the first row is used, and any further rows are ignored. With no row, PExceptionNoDSI
      // is thrown and then rethrown after cleanup.
      if (pResultSet.next()) {
        if (wfa != null) {
          // Column indices 1 to 12 follow the alphabetical order of the field names, from
          // activity_key to user_id, with time at 11 read as a long.
          wfa.paSetActivity_key(adapter.getString(pResultSet, 1, null));
          wfa.paSetActivity_name(adapter.getString(pResultSet, 2, null));
          wfa.paSetEvent_type(adapter.getString(pResultSet, 3, null));
          wfa.paSetIdSource(adapter.getString(pResultSet, 4, null));
          wfa.paSetIdWfCreateWorkItemEventAudit(adapter.getString(pResultSet, 5, null));
          wfa.paSetProcess_key(adapter.getString(pResultSet, 6, null));
          wfa.paSetProcess_mgr_name(adapter.getString(pResultSet, 7, null));
          wfa.paSetProcess_mgr_version(adapter.getString(pResultSet, 8, null));
          wfa.paSetProcess_name(adapter.getString(pResultSet, 9, null));
          wfa.paSetTask_id(adapter.getString(pResultSet, 10, null));
          wfa.paSetTime(adapter.getLong(pResultSet, 11, -1L));
          wfa.paSetUser_id(adapter.getString(pResultSet, 12, null));
        } else if (pag != null) {
          // The generic path sets the same twelve values by field name, so the names must match
          // the persistent field names exactly.
          pag.paSetStringField(
            "activity_key",
            adapter.getString(pResultSet, 1, null));
          pag.paSetStringField(
            "activity_name",
            adapter.getString(pResultSet, 2, null));
          pag.paSetStringField(
            "event_type",
            adapter.getString(pResultSet, 3, null));
          pag.paSetStringField(
            "idSource",
            adapter.getString(pResultSet, 4, null));
          pag.paSetStringField(
            "idWfCreateWorkItemEventAudit",
            adapter.getString(pResultSet, 5, null));
          pag.paSetStringField(
            "process_key",
            adapter.getString(pResultSet, 6, null));
          pag.paSetStringField(
            "process_mgr_name",
            adapter.getString(pResultSet, 7, null));
          pag.paSetStringField(
            "process_mgr_version",
            adapter.getString(pResultSet, 8, null));
          pag.paSetStringField(
            "process_name",
            adapter.getString(pResultSet, 9, null));
          pag.paSetStringField(
            "task_id",
            adapter.getString(pResultSet, 10, null));
          pag.paSetLongField(
            "time",
            adapter.getLong(pResultSet, 11, -1L));
          pag.paSetStringField(
            "user_id",
            adapter.getString(pResultSet, 12, null));
        }
      } else {
        // This throw is caught by the PException handler just below and rethrown unchanged from
        // the finally block, so callers still see PExceptionNoDSI.
        throw new PExceptionNoDSI(
          "No entry matching with the following identifier: " + pname);
      }
    } catch (PException e) {
      // PExceptions are kept as they are, so their specific type reaches the caller.
      pe = e;
     }
    catch (Exception e) {
      // Any other failure, including SQLException and runtime errors, is wrapped as PExceptionIO.
      pe = new PExceptionIO(e, "Problem while reading the DSI.");
    }
    finally {
      // Closes the result set and then the statement. A close failure is reported only when no
      // earlier error exists, so the first failure is the one thrown.
      try {
        if (pResultSet != null) {
          pResultSet.close();
          pResultSet = null;
        }
        if (readStatement != null) {
          readStatement.close();
          readStatement = null;
        }
      } catch (SQLException sqlE) {
        if (pe == null) {
          pe = new PExceptionIO(sqlE, "Problem while closing ResultSet or Statment");
        }
      }
      // The error is raised only after both resources have been closed, and this throw skips the
      // status update below.
      if (pe != null)
        throw pe;
    }
    // Runs only when no exception was recorded, so a failed or refused read leaves the status
    // unchanged.
    status = nextPBindingStatus;
  }

  /* READ WITH HINT */

  public void read(Object dsi, PAccessor pa, Object pc) 
  throws PException {
    // Dereferences the mapping and its mapper without a null check, so a binding whose init was
    // never run fails here.
    PrefetchCache cache = pClassMapping.getPMapper().getPrefetchCache();
    // With no prefetch cache or no prefetch context, this method falls back to the plain SQL read,
    // which checks the state and accessor itself.
    if (cache == null || pc == null) {
      read(dsi, pa);
      return;
    }
    try {
      // The cached tuple is looked up by this binding's pname, its mapping and the caller's
      // context.
      Tuple tuple = cache.getPrefetchTuple(pname, 
          pClassMapping, pc);
      // A cache miss also falls back to the database read.
      if (tuple == null) {
        read(dsi, pa);
        return;
      }
      // The accessor and state checks run only on a cache hit, because each fallback path above
      // already performs them inside read(dsi, pa).
      WfCreateWorkItemEventAuditAccessor wfa = null;
      PAccessorGen pag = null;
      if (pa == null)
        throw new PExceptionProtocol("Accessor must not be null");
      if (pa instanceof WfCreateWorkItemEventAuditAccessor) {
        wfa = (WfCreateWorkItemEventAuditAccessor)pa;
      } else if (pa instanceof PAccessorGen) {
        pag = (PAccessorGen)pa;
      } else
        throw new PExceptionProtocol("Wrong type of accessor: " + pa);
      // The same operation code 6 is used as in the SQL read, so a prefetched read obeys the same
      // state rules.
      byte nextPBindingStatus =
        PStateGraph.nextStatePBinding(status, (byte) 6);
      if (nextPBindingStatus == 5) {
        throw new PExceptionProtocol(
          "Unauthorized READ operation, status=" + status);
      }
      // Tuple positions 1 to 12 use the same order as the read query's columns, with time at 11.
      // Long values come straight from the tuple, with no fallback value supplied.
      if (wfa != null) {
        wfa.paSetActivity_key(
          tuple.getString(1));
        wfa.paSetActivity_name(
          tuple.getString(2));
        wfa.paSetEvent_type(
          tuple.getString(3));
        wfa.paSetIdSource(
          tuple.getString(4));
        wfa.paSetIdWfCreateWorkItemEventAudit(
          tuple.getString(5));
        wfa.paSetProcess_key(
          tuple.getString(6));
        wfa.paSetProcess_mgr_name(
          tuple.getString(7));
        wfa.paSetProcess_mgr_version(
          tuple.getString(8));
        wfa.paSetProcess_name(
          tuple.getString(9));
        wfa.paSetTask_id(
          tuple.getString(10));
        wfa.paSetTime(
          tuple.getLong(11));
        wfa.paSetUser_id(
          tuple.getString(12));
      } else if (pag != null) {
        pag.paSetStringField(
          "activity_key",
          tuple.getString(1));
        pag.paSetStringField(
          "activity_name",
          tuple.getString(2));
        pag.paSetStringField(
          "event_type",
          tuple.getString(3));
        pag.paSetStringField(
          "idSource",
          tuple.getString(4));
        pag.paSetStringField(
          "idWfCreateWorkItemEventAudit",
          tuple.getString(5));
        pag.paSetStringField(
          "process_key",
          tuple.getString(6));
        pag.paSetStringField(
          "process_mgr_name",
          tuple.getString(7));
        pag.paSetStringField(
          "process_mgr_version",
          tuple.getString(8));
        pag.paSetStringField(
          "process_name",
          tuple.getString(9));
        pag.paSetStringField(
          "task_id",
          tuple.getString(10));
        pag.paSetLongField(
          "time",
          tuple.getLong(11));
        pag.paSetStringField(
          "user_id",
          tuple.getString(12));
      }
      // Set inside the try block, so a MedorException from any tuple getter leaves the status
      // unchanged.
      status = nextPBindingStatus;
    } catch (MedorException me) {
      // Only Medor errors are converted here, into PExceptionProtocol. PExceptions raised above
      // propagate as they are.
      throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
    }
  }

  /**
   * Reports whether a row with the bound pname's key exists.
   */
  public boolean exist(Object dsi) throws PException {
    if ((pClassMapping != null) && 
        pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Exist"); 
    // Operation code 5 is used for existence checks. A result of 5 rejects the call.
    byte nextPBindingStatus =
      PStateGraph.nextStatePBinding(status, (byte) 5);
    if (nextPBindingStatus == 5)
      throw new PExceptionProtocol(
        "Unauthorized EXIST operation, status=" + status);
    // Unlike read and write, the new status is stored before the query, so it stays advanced even
    // when the query then fails.
    status = nextPBindingStatus;
    Connection conn =
      RdbConnectionWrapper.narrow2SQL(dsi);
    ResultSet pResultSet = null;
    PreparedStatement readStatement = null;
    PException pe = null;
    boolean result = false;
    try {
      // The query is fixed in this method and selects only the key column, so it does not depend
      // on the mapping's readQuery.
      readStatement = conn.prepareStatement("SELECT WfCreateWorkItemEventAudit._idWfCreateWorkItemEventAudit FROM WfCreateWorkItemEventAudit WHERE WfCreateWorkItemEventAudit._idWfCreateWorkItemEventAudit = ?");
      adapter.setString(readStatement, 1, pname.encodeString());
      pResultSet = readStatement.executeQuery();
      // True when at least one row matches. The row contents are not read.
      result = pResultSet.next();
    } catch (SQLException sqlE) {
      // Only SQLException is caught, so a null pname's NullPointerException propagates unwrapped.
      pe = new PExceptionIO(
        sqlE, "SQL problem while testing the existence of a DSI.");
    } finally {
      try {
        if (pResultSet != null) {
          pResultSet.close();
          pResultSet = null;
        }
        if (readStatement != null) {
          readStatement.close();
          readStatement = null;
        }
      } catch (SQLException sqlE) {
        // As in read, a close failure is kept only when no earlier error was recorded.
        if (pe == null) {
          pe = new PExceptionIO(sqlE, "Problem while closing ResultSet or Statment");
        }
      }
      if (pe != null)
        throw pe;
    }
    return result;
  }

  /* EXPORT METHODS */

  public PName export(Object dsi) throws PException {
    if ((pClassMapping != null) && 
        pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
    return pClassMapping.getPBinder().export(dsi, this);
  }

  /**
   * Same as export(dsi) but forwards the caller's extra argument to the binder unchanged.
   */
  public PName export(Object dsi, Object privateInfo) throws PException {
    if ((pClassMapping != null) && 
        pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
    return pClassMapping.getPBinder().export(dsi, this, privateInfo);
  }

  /**
   * Passes the current pname, which may be null, to the binder together with this binding.
   */
  public void unexport(Object dsi) throws PException {
    if ((pClassMapping != null) && 
        pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
    pClassMapping.getPBinder().unexport(dsi, pname, this);
  }

  /* BIND METHODS */

  public void bind(PName pn) throws PException {
    if ((pClassMapping != null) && 
        pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
    if (pname != null)
      pClassMapping.getPBinder().unbind(this);
    pClassMapping.getPBinder().bind(pn, this);
  }

  /**
   * Delegates to the binder without touching pname or status here.
   */
  public void unbind() throws PException {
    if ((pClassMapping != null) && 
        pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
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
   * The stored name becomes the key for later read and exist queries.
   */
  public void setPName(PName pName) {
    pname = pName;
  }

  /**
   * Bypasses the state graph entirely, so any byte is accepted.
   */
  public void setStatus(byte s) {
    status = s;
  }

  /* Update SQL method */
  private String updateWfCreateWorkItemEventAuditTable(Connection
      conn, Object dsi, PAccessorGen pag, WfCreateWorkItemEventAuditAccessor wfa) throws
      PException, SQLException, IOException, RdbAdapterException {  
    // Builds and runs a single UPDATE, returning null on success or the query text when the update
    // count is not 1.
    PreparedStatement updateStatement = null;
    String lastQuery = null;
    try {
      // write guarantees that one of wfa and pag is non-null. If both were null, updateStatement
      // would stay null and executeUpdate would throw NullPointerException.
      if (wfa != null) {
        // Parameters 1 to 12 follow this SET list, which is ordered differently from the read
        // query, and parameter 13 is the WHERE key. Changing the list means renumbering every
        // setter below.
        lastQuery = 
          "UPDATE WfCreateWorkItemEventAudit SET _idSource = ?, _activity_name = ?, _process_key = ?, _process_name = ?, _idWfCreateWorkItemEventAudit = ?, _activity_key = ?, _time = ?, _task_id = ?, _process_mgr_name = ?, _event_type = ?, _process_mgr_version = ?, _user_id = ? WHERE _idWfCreateWorkItemEventAudit = ?";
        updateStatement = conn.prepareStatement(lastQuery);
        { /* UPDATE FIELDS */
          // wfa.paGetIdSource()
          final String idSourceTmpValue = wfa.paGetIdSource();
          // Null strings are bound with setNull using the adapter's SQL type code for the string
          // type, because the adapter's setString is not given nulls here.
          if (idSourceTmpValue == null)
            adapter.setNull(updateStatement, 1,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 1, idSourceTmpValue);
          // wfa.paGetActivity_name()
          final String activity_nameTmpValue = wfa.paGetActivity_name();
          if (activity_nameTmpValue == null)
            adapter.setNull(updateStatement, 2,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 2, activity_nameTmpValue);
          // wfa.paGetProcess_key()
          final String process_keyTmpValue = wfa.paGetProcess_key();
          if (process_keyTmpValue == null)
            adapter.setNull(updateStatement, 3,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 3, process_keyTmpValue);
          // wfa.paGetProcess_name()
          final String process_nameTmpValue = wfa.paGetProcess_name();
          if (process_nameTmpValue == null)
            adapter.setNull(updateStatement, 4,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 4, process_nameTmpValue);
          // wfa.paGetIdWfCreateWorkItemEventAudit()
          final String idWfCreateWorkItemEventAuditTmpValue = wfa.paGetIdWfCreateWorkItemEventAudit();
          if (idWfCreateWorkItemEventAuditTmpValue == null)
            adapter.setNull(updateStatement, 5,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 5, idWfCreateWorkItemEventAuditTmpValue);
          // wfa.paGetActivity_key()
          final String activity_keyTmpValue = wfa.paGetActivity_key();
          if (activity_keyTmpValue == null)
            adapter.setNull(updateStatement, 6,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 6, activity_keyTmpValue);
          // wfa.paGetTime()
          adapter.setLong(updateStatement, 7, wfa.paGetTime());
          // wfa.paGetTask_id()
          final String task_idTmpValue = wfa.paGetTask_id();
          if (task_idTmpValue == null)
            adapter.setNull(updateStatement, 8,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 8, task_idTmpValue);
          // wfa.paGetProcess_mgr_name()
          final String process_mgr_nameTmpValue = wfa.paGetProcess_mgr_name();
          if (process_mgr_nameTmpValue == null)
            adapter.setNull(updateStatement, 9,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 9, process_mgr_nameTmpValue);
          // wfa.paGetEvent_type()
          final String event_typeTmpValue = wfa.paGetEvent_type();
          if (event_typeTmpValue == null)
            adapter.setNull(updateStatement, 10,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 10, event_typeTmpValue);
          // wfa.paGetProcess_mgr_version()
          final String process_mgr_versionTmpValue = wfa.paGetProcess_mgr_version();
          if (process_mgr_versionTmpValue == null)
            adapter.setNull(updateStatement, 11,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 11, process_mgr_versionTmpValue);
          // wfa.paGetUser_id()
          final String user_idTmpValue = wfa.paGetUser_id();
          if (user_idTmpValue == null)
            adapter.setNull(updateStatement, 12,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 12, user_idTmpValue);
        }
        { /* UPDATE "WHERE" CLAUSE */
          // The row is located by the accessor's current id value, not by pname. The same value is
          // also bound to parameter 5, so the key column is rewritten with itself.
          final String id = wfa.paGetIdWfCreateWorkItemEventAudit();
          if (id == null)
            adapter.setNull(updateStatement, 13,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 13, id);
        }
      } else if (pag != null) {
        // Same SQL as the typed branch, so both branches bind the same parameter positions.
        lastQuery = 
          "UPDATE WfCreateWorkItemEventAudit SET _idSource = ?, _activity_name = ?, _process_key = ?, _process_name = ?, _idWfCreateWorkItemEventAudit = ?, _activity_key = ?, _time = ?, _task_id = ?, _process_mgr_name = ?, _event_type = ?, _process_mgr_version = ?, _user_id = ? WHERE _idWfCreateWorkItemEventAudit = ?";
        updateStatement = conn.prepareStatement(lastQuery);
        { /* UPDATE FIELDS */
          // pag.paGetStringField("idSource")
          final String idSourceTmpValue = 
            (String)pag.paGetStringField(
            "idSource");
          if (idSourceTmpValue == null)
            adapter.setNull(updateStatement, 1,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 1, idSourceTmpValue);
          // pag.paGetStringField("activity_name")
          final String activity_nameTmpValue = 
            (String)pag.paGetStringField(
            "activity_name");
          if (activity_nameTmpValue == null)
            adapter.setNull(updateStatement, 2,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 2, activity_nameTmpValue);
          // pag.paGetStringField("process_key")
          final String process_keyTmpValue = 
            (String)pag.paGetStringField(
            "process_key");
          if (process_keyTmpValue == null)
            adapter.setNull(updateStatement, 3,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 3, process_keyTmpValue);
          // pag.paGetStringField("process_name")
          final String process_nameTmpValue = 
            (String)pag.paGetStringField(
            "process_name");
          if (process_nameTmpValue == null)
            adapter.setNull(updateStatement, 4,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 4, process_nameTmpValue);
          // pag.paGetStringField("idWfCreateWorkItemEventAudit")
          final String idWfCreateWorkItemEventAuditTmpValue = 
            (String)pag.paGetStringField(
            "idWfCreateWorkItemEventAudit");
          if (idWfCreateWorkItemEventAuditTmpValue == null)
            adapter.setNull(updateStatement, 5,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 5, idWfCreateWorkItemEventAuditTmpValue);
          // pag.paGetStringField("activity_key")
          final String activity_keyTmpValue = 
            (String)pag.paGetStringField(
            "activity_key");
          if (activity_keyTmpValue == null)
            adapter.setNull(updateStatement, 6,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 6, activity_keyTmpValue);
          // pag.paGetLongField("time")
          adapter.setLong(updateStatement, 7, 
            pag.paGetLongField(
            "time"));
          // pag.paGetStringField("task_id")
          final String task_idTmpValue = 
            (String)pag.paGetStringField(
            "task_id");
          if (task_idTmpValue == null)
            adapter.setNull(updateStatement, 8,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 8, task_idTmpValue);
          // pag.paGetStringField("process_mgr_name")
          final String process_mgr_nameTmpValue = 
            (String)pag.paGetStringField(
            "process_mgr_name");
          if (process_mgr_nameTmpValue == null)
            adapter.setNull(updateStatement, 9,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 9, process_mgr_nameTmpValue);
          // pag.paGetStringField("event_type")
          final String event_typeTmpValue = 
            (String)pag.paGetStringField(
            "event_type");
          if (event_typeTmpValue == null)
            adapter.setNull(updateStatement, 10,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 10, event_typeTmpValue);
          // pag.paGetStringField("process_mgr_version")
          final String process_mgr_versionTmpValue = 
            (String)pag.paGetStringField(
            "process_mgr_version");
          if (process_mgr_versionTmpValue == null)
            adapter.setNull(updateStatement, 11,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 11, process_mgr_versionTmpValue);
          // pag.paGetStringField("user_id")
          final String user_idTmpValue = 
            (String)pag.paGetStringField(
            "user_id");
          if (user_idTmpValue == null)
            adapter.setNull(updateStatement, 12,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 12, user_idTmpValue);
        }
        { /* UPDATE "WHERE" CLAUSE */
          // The key comes from the generic accessor's idWfCreateWorkItemEventAudit field, so a
          // null id binds SQL NULL and matches no row.
          final String id = (String)pag.paGetStringField("idWfCreateWorkItemEventAudit");
          if (id == null)
            adapter.setNull(updateStatement, 13,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(updateStatement, 13, id);
        }
      }
      // Exactly one updated row clears lastQuery. A count of 0 or more than 1 leaves the text for
      // write to report.
      if (updateStatement.executeUpdate() == 1) {
        lastQuery = null;
      }
    } finally {
      // The statement is closed even when binding or execution throws, and the exception still
      // propagates to write.
      if (updateStatement != null) {
        updateStatement.close();
        updateStatement = null;
      }
    }
    return lastQuery;
  }

  /* Insert SQL method */
  private String insertWfCreateWorkItemEventAuditTable(Connection
      conn, Object dsi, PAccessorGen pag, WfCreateWorkItemEventAuditAccessor wfa) throws
      PException, SQLException, IOException, RdbAdapterException {  
    // Builds and runs a single INSERT, returning null on success or the query text when the insert
    // count is not 1.
    PreparedStatement insertStatement = null;
    String lastQuery = null;
    try {
      if (wfa != null) {
        lastQuery = 
          "INSERT INTO WfCreateWorkItemEventAudit (_idSource, _activity_name, _process_key, _process_name, _idWfCreateWorkItemEventAudit, _activity_key, _time, _task_id, _process_mgr_name, _event_type, _process_mgr_version, _user_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        insertStatement = conn.prepareStatement(lastQuery);
        { /* INSERT FIELDS */
          // wfa.paGetIdSource()
          final String idSourceTmpValue = wfa.paGetIdSource();
          if (idSourceTmpValue == null)
            adapter.setNull(insertStatement, 1,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 1, idSourceTmpValue);
          // wfa.paGetActivity_name()
          final String activity_nameTmpValue = wfa.paGetActivity_name();
          if (activity_nameTmpValue == null)
            adapter.setNull(insertStatement, 2,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 2, activity_nameTmpValue);
          // wfa.paGetProcess_key()
          final String process_keyTmpValue = wfa.paGetProcess_key();
          if (process_keyTmpValue == null)
            adapter.setNull(insertStatement, 3,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 3, process_keyTmpValue);
          // wfa.paGetProcess_name()
          final String process_nameTmpValue = wfa.paGetProcess_name();
          if (process_nameTmpValue == null)
            adapter.setNull(insertStatement, 4,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 4, process_nameTmpValue);
          // wfa.paGetIdWfCreateWorkItemEventAudit()
          final String idWfCreateWorkItemEventAuditTmpValue = wfa.paGetIdWfCreateWorkItemEventAudit();
          if (idWfCreateWorkItemEventAuditTmpValue == null)
            adapter.setNull(insertStatement, 5,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 5, idWfCreateWorkItemEventAuditTmpValue);
          // wfa.paGetActivity_key()
          final String activity_keyTmpValue = wfa.paGetActivity_key();
          if (activity_keyTmpValue == null)
            adapter.setNull(insertStatement, 6,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 6, activity_keyTmpValue);
          // wfa.paGetTime()
          adapter.setLong(insertStatement, 7, wfa.paGetTime());
          // wfa.paGetTask_id()
          final String task_idTmpValue = wfa.paGetTask_id();
          if (task_idTmpValue == null)
            adapter.setNull(insertStatement, 8,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 8, task_idTmpValue);
          // wfa.paGetProcess_mgr_name()
          final String process_mgr_nameTmpValue = wfa.paGetProcess_mgr_name();
          if (process_mgr_nameTmpValue == null)
            adapter.setNull(insertStatement, 9,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 9, process_mgr_nameTmpValue);
          // wfa.paGetEvent_type()
          final String event_typeTmpValue = wfa.paGetEvent_type();
          if (event_typeTmpValue == null)
            adapter.setNull(insertStatement, 10,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 10, event_typeTmpValue);
          // wfa.paGetProcess_mgr_version()
          final String process_mgr_versionTmpValue = wfa.paGetProcess_mgr_version();
          if (process_mgr_versionTmpValue == null)
            adapter.setNull(insertStatement, 11,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 11, process_mgr_versionTmpValue);
          // wfa.paGetUser_id()
          final String user_idTmpValue = wfa.paGetUser_id();
          if (user_idTmpValue == null)
            adapter.setNull(insertStatement, 12,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 12, user_idTmpValue);
        }
      } else if (pag != null) {
        // Same column list as the typed branch, so the generic field values land in the same
        // positions.
        lastQuery = 
          "INSERT INTO WfCreateWorkItemEventAudit (_idSource, _activity_name, _process_key, _process_name, _idWfCreateWorkItemEventAudit, _activity_key, _time, _task_id, _process_mgr_name, _event_type, _process_mgr_version, _user_id) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        insertStatement = conn.prepareStatement(lastQuery);
        { /* INSERT FIELDS */
          // pag.paGetStringField("idSource")
          final String idSourceTmpValue = 
            (String)pag.paGetStringField(
            "idSource");
          if (idSourceTmpValue == null)
            adapter.setNull(insertStatement, 1,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 1, idSourceTmpValue);
          // pag.paGetStringField("activity_name")
          final String activity_nameTmpValue = 
            (String)pag.paGetStringField(
            "activity_name");
          if (activity_nameTmpValue == null)
            adapter.setNull(insertStatement, 2,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 2, activity_nameTmpValue);
          // pag.paGetStringField("process_key")
          final String process_keyTmpValue = 
            (String)pag.paGetStringField(
            "process_key");
          if (process_keyTmpValue == null)
            adapter.setNull(insertStatement, 3,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 3, process_keyTmpValue);
          // pag.paGetStringField("process_name")
          final String process_nameTmpValue = 
            (String)pag.paGetStringField(
            "process_name");
          if (process_nameTmpValue == null)
            adapter.setNull(insertStatement, 4,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 4, process_nameTmpValue);
          // pag.paGetStringField("idWfCreateWorkItemEventAudit")
          final String idWfCreateWorkItemEventAuditTmpValue = 
            (String)pag.paGetStringField(
            "idWfCreateWorkItemEventAudit");
          if (idWfCreateWorkItemEventAuditTmpValue == null)
            adapter.setNull(insertStatement, 5,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 5, idWfCreateWorkItemEventAuditTmpValue);
          // pag.paGetStringField("activity_key")
          final String activity_keyTmpValue = 
            (String)pag.paGetStringField(
            "activity_key");
          if (activity_keyTmpValue == null)
            adapter.setNull(insertStatement, 6,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 6, activity_keyTmpValue);
          // pag.paGetLongField("time")
          adapter.setLong(insertStatement, 7, 
            pag.paGetLongField(
            "time"));
          // pag.paGetStringField("task_id")
          final String task_idTmpValue = 
            (String)pag.paGetStringField(
            "task_id");
          if (task_idTmpValue == null)
            adapter.setNull(insertStatement, 8,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 8, task_idTmpValue);
          // pag.paGetStringField("process_mgr_name")
          final String process_mgr_nameTmpValue = 
            (String)pag.paGetStringField(
            "process_mgr_name");
          if (process_mgr_nameTmpValue == null)
            adapter.setNull(insertStatement, 9,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 9, process_mgr_nameTmpValue);
          // pag.paGetStringField("event_type")
          final String event_typeTmpValue = 
            (String)pag.paGetStringField(
            "event_type");
          if (event_typeTmpValue == null)
            adapter.setNull(insertStatement, 10,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 10, event_typeTmpValue);
          // pag.paGetStringField("process_mgr_version")
          final String process_mgr_versionTmpValue = 
            (String)pag.paGetStringField(
            "process_mgr_version");
          if (process_mgr_versionTmpValue == null)
            adapter.setNull(insertStatement, 11,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 11, process_mgr_versionTmpValue);
          // pag.paGetStringField("user_id")
          final String user_idTmpValue = 
            (String)pag.paGetStringField(
            "user_id");
          if (user_idTmpValue == null)
            adapter.setNull(insertStatement, 12,
              adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
          else
            adapter.setString(insertStatement, 12, user_idTmpValue);
        }
      }
      // An insert normally reports one row, which clears lastQuery. A driver error instead raises
      // SQLException, which write wraps.
      if (insertStatement.executeUpdate() == 1) {
        lastQuery = null;
      }
    } finally {
      // Closed in finally so a failed execute does not leave the statement open.
      if (insertStatement != null) {
        insertStatement.close();
        insertStatement = null;
      }
    }
    return lastQuery;
  }

  /* Delete SQL method */
  private String deleteWfCreateWorkItemEventAuditTable(Connection
      conn, Object dsi, PAccessorGen pag, WfCreateWorkItemEventAuditAccessor wfa) throws
      PException, SQLException, RdbAdapterException {
    // Deletes by key, returning null when exactly one row was removed and the query text
    // otherwise.
    PreparedStatement deleteStatement = null;
    String lastQuery = null;
    try {
      lastQuery = 
        "DELETE FROM WfCreateWorkItemEventAudit WHERE _idWfCreateWorkItemEventAudit = ?";
      deleteStatement = conn.prepareStatement(lastQuery);
      { /* DELETE "WHERE" CLAUSE */
        // The key is taken from the typed accessor when present, and otherwise from the generic
        // one. This relies on write having ensured that one of them is non-null.
        final String id = (wfa != null)
          ? wfa.paGetIdWfCreateWorkItemEventAudit()
          : (String)pag.paGetStringField("idWfCreateWorkItemEventAudit");
        // A null key binds SQL NULL, which matches no row, so the count is 0 and write throws with
        // this query.
        if (id == null)
          adapter.setNull(deleteStatement, 1,
            adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        else
          adapter.setString(deleteStatement, 1, id);
      }
      // Deleting a row that is already gone yields 0 and is reported as an error, not treated as
      // success.
      if (deleteStatement.executeUpdate() == 1) {
        lastQuery = null;
      }
    } finally {
      // The statement is closed whether or not the delete succeeded.
      if (deleteStatement != null) {
        deleteStatement.close();
        deleteStatement = null;
      }
    }
    return lastQuery;
  }
}
