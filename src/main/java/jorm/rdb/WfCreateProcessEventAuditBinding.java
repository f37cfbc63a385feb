/*
 * Moves one persistent object's ten fields, nine strings and one long, between a JORM accessor and
 * a row of the WfCreateProcessEventAudit table over JDBC. Every SQL call goes through the
 * RdbAdapter that init takes from the class mapping's mapper. Each data operation first asks
 * PStateGraph for the next binding status and refuses the call when the answer is 5. write then
 * picks DELETE, INSERT or UPDATE from the current status, and read fills the accessor either from
 * readQuery or from a prefetched Medor tuple. Reads and existence checks find the row by the
 * encoded pname, while writes find it by the accessor's own id field, and naming operations are
 * handed to the mapping's binder.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfCreateProcessEventAuditAccessor;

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
 * Subclasses JEntitySwitchCS, so each binding instance is also that container object; its own
 * state is the four transient fields below, which Java serialization skips.
 */
public class WfCreateProcessEventAuditBinding extends JEntitySwitchCS implements PBindingCtrl {

  /**
   * Current binding status as fed to PStateGraph; init sets it to 4, read and write store the new
   * value only after their SQL succeeds, exist stores it before querying, and setStatus can
   * overwrite it directly.
   */
  protected transient byte status;
  /**
   * Typed mapping for this class, supplying readQuery, the logger, the mapper and the binder; set
   * by the second constructor or by init.
   */
  public transient WfCreateProcessEventAuditMapping pClassMapping;
  /**
   * Identifier of the bound row, whose encodeString() value is the key parameter in read and
   * exist; in this class only init (which clears it) and setPName assign it.
   */
  protected transient PName pname;
  /**
   * Adapter used for every parameter bind and column read; it stays null until init finds a
   * PMapperRdb.
   */
  transient RdbAdapter adapter;

  // methods

  public WfCreateProcessEventAuditBinding () {
    super();
  }

  /**
   * Stores the mapping without resolving the adapter, so init must still run before any SQL
   * operation; a pcm of another mapping type fails the cast with ClassCastException.
   */
  public WfCreateProcessEventAuditBinding (PClassMapping pcm) {
    super();
    this.pClassMapping = (WfCreateProcessEventAuditMapping)pcm;
  }

  /**
   * Resets the binding to status 4 with no name and resolves the adapter from the mapping's
   * mapper, which must be a PMapperRdb or the cast fails. A null pcm or mapper leaves adapter as
   * it was, so the method throws only when no adapter has ever been set.
   */
  public void init(PClassMapping pcm) throws PException {
    this.pClassMapping = (WfCreateProcessEventAuditMapping)pcm;
    this.status = 4;
    this.pname = null;

    if (pcm != null) {
      // Keep the RDB adapter of the mapper behind the class mapping
      PMapperRdb mapper = (PMapperRdb) pcm.getPMapper();
      if (mapper != null)
        adapter = mapper.getRdbAdapter();
    }
    if (adapter == null)
      throw new PException("No mapper found throught the PClassMapping: " + pcm);
  }

  /**
   * Flushes the accessor's values according to the status held before the call: 2 deletes the row,
   * 3 inserts it, 1 updates it, and any other allowed status runs no SQL but still moves to the
   * new status. Each helper returns null when exactly one row changed and otherwise returns its
   * SQL text, which becomes a PExceptionIO, so a zero-row update or delete fails the write.
   */
  public void write(Object objectDataStore, PAccessor paccessor)
      throws PException {
    WfCreateProcessEventAuditAccessor accessor = null;
    PAccessorGen pag = null;

    if (paccessor == null)
      throw new PExceptionProtocol("Accessor must not be null");

    // First, we make sure the accessor is the expected one
    if (paccessor instanceof WfCreateProcessEventAuditAccessor) {
      accessor = (WfCreateProcessEventAuditAccessor)paccessor;
    } else if (paccessor instanceof PAccessorGen) {
      pag = (PAccessorGen)paccessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: "+paccessor);
    }

    // Operation code 7 is what this method passes to the state graph; when the result is 5 the
    // write is refused before any SQL runs.
    byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 7);
    if (newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized WRITE operation, status="+status);
    }
    
    // now, we update the current data object
    Connection con = RdbConnectionWrapper.narrow2SQL(objectDataStore);
    try {
      // The branch depends on the old status, not newStatus; for example, status 3 runs the INSERT
      // and only afterwards becomes whatever value the state graph returned.
      if (status == 2) {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
          pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
        String queryStr = deleteWfCreateProcessEventAuditTable(con, objectDataStore, pag, accessor);
        if (queryStr != null)
          throw new PExceptionIO("Risk to loose modifications to class [WfCreateProcessEventAudit]: problematic SQL query -> {"+queryStr+"}");
      } else if (status == 3) {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
          pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
        String queryStr = insertWfCreateProcessEventAuditTable(con, objectDataStore, pag, accessor);
        if (queryStr != null)
          throw new PExceptionIO("Risk to loose modifications to class [WfCreateProcessEventAudit]: problematic SQL query -> {"+queryStr+"}");
      } else if (status == 1) {
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
          pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
        String queryStr = updateWfCreateProcessEventAuditTable(con, objectDataStore, pag, accessor);
        if (queryStr != null)
          throw new PExceptionIO("Risk to loose modifications to class [WfCreateProcessEventAudit]: problematic SQL query -> {"+queryStr+"}");
      }
    } catch (SQLException e) {
      // Checked failures from JDBC, stream handling and the adapter are all wrapped in
      // PExceptionIO, so callers see only PException types.
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    } catch (IOException e) {
      throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    }

    // Reached only when nothing threw, so a failed flush leaves the binding in its previous status
    // and the same write can be attempted again.
    status = newStatus;
  }

  /**
   * Loads the row whose key equals pname.encodeString() through pClassMapping.readQuery and copies
   * its ten columns into whichever accessor form was supplied, using operation code 6 for the
   * state check. Column positions are fixed: nine strings in alphabetical field order, then time
   * as a long at 10, so readQuery must select them in that order. A missing row raises
   * PExceptionNoDSI.
   */
  public void read(Object objectDataStore, PAccessor paccessor) throws
      PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
    WfCreateProcessEventAuditAccessor accessor = null;
    PAccessorGen pag = null;
    if (paccessor == null)
      throw new PExceptionProtocol("Accessor must not be null");

    // First, we make sure the accessor is the expected one
    if (paccessor instanceof WfCreateProcessEventAuditAccessor) {
      accessor = (WfCreateProcessEventAuditAccessor) paccessor;
    } else if (paccessor instanceof PAccessorGen) {
      pag = (PAccessorGen)paccessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: "+paccessor);
    }

    // Second, we make sure we have the right to read this data on the data store
    byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
    if (newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized READ operation, status="+status);
    }
    
    // At the end, we populate the provided accessor with the values of the current data
    Connection con = RdbConnectionWrapper.narrow2SQL(objectDataStore);
    ResultSet rs = null;
    java.sql.PreparedStatement ps = null;
    PException ex = null;
    try {
      ps = con.prepareStatement(pClassMapping.readQuery);

      // Binds the encoded name as the only key parameter; a null pname fails here with
      // NullPointerException, which the generic catch below wraps as PExceptionIO.
      adapter.setString(ps, 1, pname.encodeString());

      rs = ps.executeQuery();
      // Only the first matching row is read; any further rows are ignored.
      if (!rs.next()) {
        throw new PExceptionNoDSI("No entry matching with the following identifier: " + pname);
      }

      if (accessor != null) {
        accessor.paSetActivity_key(adapter.getString(rs, 1, null));
        accessor.paSetActivity_name(adapter.getString(rs, 2, null));
        accessor.paSetEvent_type(adapter.getString(rs, 3, null));
        accessor.paSetIdSource(adapter.getString(rs, 4, null));
        accessor.paSetIdWfCreateProcessEventAudit(adapter.getString(rs, 5, null));
        accessor.paSetProcess_key(adapter.getString(rs, 6, null));
        accessor.paSetProcess_mgr_name(adapter.getString(rs, 7, null));
        accessor.paSetProcess_mgr_version(adapter.getString(rs, 8, null));
        accessor.paSetProcess_name(adapter.getString(rs, 9, null));
        accessor.paSetTime(adapter.getLong(rs, 10, -1));
      }	else if (pag != null) {
        // The generic accessor gets the same columns by field name, and these names must match the
        // ones used by the insert and update helpers.
        pag.paSetStringField("activity_key", adapter.getString(rs, 1, null)); 
        pag.paSetStringField("activity_name", adapter.getString(rs, 2, null)); 
        pag.paSetStringField("event_type", adapter.getString(rs, 3, null)); 
        pag.paSetStringField("idSource", adapter.getString(rs, 4, null)); 
        pag.paSetStringField("idWfCreateProcessEventAudit", adapter.getString(rs, 5, null)); 
        pag.paSetStringField("process_key", adapter.getString(rs, 6, null)); 
        pag.paSetStringField("process_mgr_name", adapter.getString(rs, 7, null)); 
        pag.paSetStringField("process_mgr_version", adapter.getString(rs, 8, null)); 
        pag.paSetStringField("process_name", adapter.getString(rs, 9, null)); 
        pag.paSetLongField("time", adapter.getLong(rs, 10, -1)); 
      }
    } catch (PException e) {
      // Protocol and no-row exceptions are held instead of thrown so the finally block can close
      // the result set and statement first.
      ex = e;
    } catch (Exception e) {
      // Any other failure, including runtime errors such as a null pname or null mapping, is
      // turned into a PExceptionIO.
      ex = new PExceptionIO(e, "Problem while reading the DSI.");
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

      } catch (SQLException e) {
        // A close failure is reported only when nothing failed earlier, so the first exception is
        // the one the caller sees.
        if (ex == null) {
          ex = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
      }
      // Throwing from finally skips the status update below, so a failed read leaves status
      // unchanged.
      if (ex != null) {
        throw ex;
      }
    }

    status = newStatus;
  }

  /**
   * Tries the prefetch cache first and falls back to a plain read. It falls back when there is no
   * cache, no prefetch key, or no cached tuple for pname. The cached tuple is used with
   * the same column positions as readQuery.
   */
  public void read(Object objectDataStore, PAccessor pa, Object prefetchKey)
      throws PException {
    // Requires pClassMapping to be set, because the cache is reached through its mapper before
    // anything else.
    PrefetchCache pc = pClassMapping.getPMapper().getPrefetchCache();
    if (pc != null && prefetchKey != null) {
      // rely on the prefetch cache populated by Medor, falling back to a plain read
      try {
      Tuple tc = pc.getPrefetchTuple(pname, pClassMapping, prefetchKey);
      if (tc == null) {
        // A PException from this plain read passes straight through; only MedorException is caught
        // below.
        read(objectDataStore, pa);
      } else {
        WfCreateProcessEventAuditAccessor accessor = null;
        PAccessorGen pag = null;
        // The accessor and state checks match the plain read but run only on the cache-hit path,
        // because the fallback read performs its own.
        if (pa == null) throw new PExceptionProtocol("Accessor must not be null");
        if (pa instanceof WfCreateProcessEventAuditAccessor) {
          accessor = (WfCreateProcessEventAuditAccessor) pa;
        } else if (pa instanceof PAccessorGen) {
          pag = (PAccessorGen)pa;
        } else {
          throw new PExceptionProtocol("Wrong type of accessor: "+pa);
        }
    
        byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
        if (newStatus == 5)
          throw new PExceptionProtocol("Unauthorized READ operation, status="+status);

        if (accessor != null) {
          // Tuple positions 1 to 10 hold the same fields as the readQuery columns, so a cache hit
          // fills the accessor as a database read would, without using objectDataStore.
          accessor.paSetActivity_key(tc.getString(1));
          accessor.paSetActivity_name(tc.getString(2));
          accessor.paSetEvent_type(tc.getString(3));
          accessor.paSetIdSource(tc.getString(4));
          accessor.paSetIdWfCreateProcessEventAudit(tc.getString(5));
          accessor.paSetProcess_key(tc.getString(6));
          accessor.paSetProcess_mgr_name(tc.getString(7));
          accessor.paSetProcess_mgr_version(tc.getString(8));
          accessor.paSetProcess_name(tc.getString(9));
          accessor.paSetTime(tc.getLong(10));
        } else if (pag != null) {
          pag.paSetStringField("activity_key", tc.getString(1)); 
          pag.paSetStringField("activity_name", tc.getString(2)); 
          pag.paSetStringField("event_type", tc.getString(3)); 
          pag.paSetStringField("idSource", tc.getString(4)); 
          pag.paSetStringField("idWfCreateProcessEventAudit", tc.getString(5)); 
          pag.paSetStringField("process_key", tc.getString(6)); 
          pag.paSetStringField("process_mgr_name", tc.getString(7)); 
          pag.paSetStringField("process_mgr_version", tc.getString(8)); 
          pag.paSetStringField("process_name", tc.getString(9)); 
          pag.paSetLongField("time", tc.getLong(10)); 
        }
        
        status = newStatus;
      }
      } catch (MedorException me) {
        // Medor failures surface as protocol errors, unlike the IO errors of the plain read.
        throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
      }
    } else {
      read(objectDataStore, pa);
    }
  }

  /**
   * Checks whether a row keyed by pname.encodeString() exists, after passing operation code 5
   * through the state graph. Unlike read and write it stores the new status before querying, so
   * the status changes even if the query then fails. Because finally throws any recorded
   * exception, a SQL error or a failed close reaches the caller as PExceptionIO instead of the
   * boolean the try block returned.
   */
  public boolean exist(Object objectDataStore) throws PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");

    // First, we make sure we have the right to ask the exist method on
    // this data store
    byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 5);
    if (newStatus == 5)
      throw new PExceptionProtocol("Unauthorized EXIST operation, status="+status);
    
    // Update the state
    status = newStatus;

    // Reply
    Connection con = RdbConnectionWrapper.narrow2SQL(objectDataStore);
    ResultSet rs = null;
    java.sql.PreparedStatement ps = null;
    PException ex = null;
    try {
      // Selects only the key column; the method looks only at whether a first row exists, never at
      // its content.
      ps = con.prepareStatement("SELECT WfCreateProcessEventAudit._idWfCreateProcessEventAudit FROM WfCreateProcessEventAudit WHERE WfCreateProcessEventAudit._idWfCreateProcessEventAudit = ?");
      adapter.setString(ps, 1, pname.encodeString());
      rs = ps.executeQuery();
      return rs.next();
    } catch (SQLException e) {
      ex = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
      // This false never reaches the caller: ex is now set, and the throw in finally replaces the
      // return value.
      return false;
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
      } catch (SQLException e) {
        // As in read, a close error is kept only when no earlier error exists; for example, a
        // close error after rs.next() returned true turns that true into a PExceptionIO.
        if (ex == null) {
          ex = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
      }
      if (ex != null) {
        throw ex;
      }
    }
  }

  /**
   * Asks the mapping's binder to export this binding in the given data store and returns the name
   * the binder produces; this method does not store that name.
   */
  public PName export(Object objectDataStore) throws PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
    return pClassMapping.getPBinder().export(objectDataStore, this);
  }

  /**
   * Same as export, with the hint object passed on to the binder as given.
   */
  public PName export(Object objectDataStore, Object hint) throws PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
    return pClassMapping.getPBinder().export(objectDataStore, this, hint);
  }
  
  /**
   * Passes the current pname to the binder; with no bound name the binder receives null.
   */
  public void unexport(Object objectDataStore) throws PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
    pClassMapping.getPBinder().unexport(objectDataStore, pname, this);
  }

  /**
   * The parameter shadows the field, so the check reads this.pname: a binding that already has a
   * name is unbound before the new bind, and this method never assigns the field itself.
   */
  public void bind(PName pname) throws PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
      pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
    if (this.pname != null)
      pClassMapping.getPBinder().unbind(this);
    pClassMapping.getPBinder().bind(pname, this);
  }

  /**
   * Delegates entirely to the binder; pname is not cleared here.
   */
  public void unbind() throws PException {
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG))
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
   * Besides init, this is the only assignment of pname in this class, and read and exist use
   * whatever is set here as the row key.
   */
  public void setPName(PName pname) {
    this.pname = pname;
  }

  /**
   * Overwrites the status with no state-graph check; later read, write and exist start from the
   * value set here.
   */
  public void setStatus(byte status) {
    this.status = status;
  }
  
    /** This method updates the WfCreateProcessEventAuditTable */
    private String updateWfCreateProcessEventAuditTable(Connection con, Object objectDataStore, PAccessorGen pag, WfCreateProcessEventAuditAccessor accessor) throws PException, SQLException, IOException, RdbAdapterException {
        // Returns null when the UPDATE changed exactly one row, else the SQL text for write to
        // report. write makes sure exactly one of pag and accessor is non-null, and ps is only
        // prepared inside those branches.
        java.sql.PreparedStatement ps = null;
        String queryStr=null;
        try {
            if (accessor != null) {
                // Parameter order follows the SET list, not the read column order: idSource is 1,
                // time is 6 and the id is 10, with the id bound again as 11 for the WHERE clause.
                queryStr="UPDATE WfCreateProcessEventAudit SET _idSource = ?, _activity_name = ?, _process_key = ?, _process_name = ?, _activity_key = ?, _time = ?, _process_mgr_name = ?, _event_type = ?, _process_mgr_version = ?, _idWfCreateProcessEventAudit = ? WHERE _idWfCreateProcessEventAudit = ?";
                ps = con.prepareStatement(queryStr);

			Object tmpValue = null; 

			tmpValue = accessor.paGetIdSource();
			// A null field is written as SQL NULL typed with the adapter's SQL code for the JORM
			// string type; a non-null one is bound as a string.
			if (tmpValue == null) 
				adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 1, (String)tmpValue);

			tmpValue = accessor.paGetActivity_name();
			if (tmpValue == null) 
				adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 2, (String)tmpValue);

			tmpValue = accessor.paGetProcess_key();
			if (tmpValue == null) 
				adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 3, (String)tmpValue);

			tmpValue = accessor.paGetProcess_name();
			if (tmpValue == null) 
				adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 4, (String)tmpValue);

			tmpValue = accessor.paGetActivity_key();
			if (tmpValue == null) 
				adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 5, (String)tmpValue);

			// time is a primitive long, so it is always bound as a value and never as NULL.
			adapter.setLong(ps, 6, accessor.paGetTime());

			tmpValue = accessor.paGetProcess_mgr_name();
			if (tmpValue == null) 
				adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 7, (String)tmpValue);

			tmpValue = accessor.paGetEvent_type();
			if (tmpValue == null) 
				adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 8, (String)tmpValue);

			tmpValue = accessor.paGetProcess_mgr_version();
			if (tmpValue == null) 
				adapter.setNull(ps, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 9, (String)tmpValue);

			// The key column is set to the accessor's own id, the same value used in the WHERE
			// clause, so the row keeps its key.
			tmpValue = accessor.paGetIdWfCreateProcessEventAudit();
			if (tmpValue == null) 
				adapter.setNull(ps, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 10, (String)tmpValue);

			// Getting the id
			tmpValue = accessor.paGetIdWfCreateProcessEventAudit();
			// The row is found by the accessor's id field, not by pname; a null id makes the WHERE
			// compare with NULL, which matches no row, so the helper returns its query and write
			// throws.
			if (tmpValue == null) 
				adapter.setNull(ps, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 11, (String)tmpValue);

			
            } else 
				if (pag != null) {
					// Generic-accessor form of the same UPDATE, with fields fetched by the names
					// read uses and parameters in the same order.
					queryStr="UPDATE WfCreateProcessEventAudit SET _idSource = ?, _activity_name = ?, _process_key = ?, _process_name = ?, _activity_key = ?, _time = ?, _process_mgr_name = ?, _event_type = ?, _process_mgr_version = ?, _idWfCreateProcessEventAudit = ? WHERE _idWfCreateProcessEventAudit = ?";
					ps = con.prepareStatement(queryStr);

					Object tmpValue = null; 

					tmpValue = pag.paGetStringField("idSource");
					if (tmpValue == null) 
						adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 1, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("activity_name");
					if (tmpValue == null) 
						adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 2, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("process_key");
					if (tmpValue == null) 
						adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 3, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("process_name");
					if (tmpValue == null) 
						adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 4, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("activity_key");
					if (tmpValue == null) 
						adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 5, (String)tmpValue);
						
					// paGetLongField yields a primitive, so time again cannot be bound as NULL.
					adapter.setLong(ps, 6, pag.paGetLongField("time"));
						
					tmpValue = pag.paGetStringField("process_mgr_name");
					if (tmpValue == null) 
						adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 7, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("event_type");
					if (tmpValue == null) 
						adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 8, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("process_mgr_version");
					if (tmpValue == null) 
						adapter.setNull(ps, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 9, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("idWfCreateProcessEventAudit");
					if (tmpValue == null) 
						adapter.setNull(ps, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 10, (String)tmpValue);
						
					// Get the id
					Object currentId = pag.paGetStringField("idWfCreateProcessEventAudit");
					if (currentId == null) 
						adapter.setNull(ps, 11, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 11, (String)currentId);
						
				}
            
            // ... and executing the query 
            if (ps.executeUpdate() == 1) {
                // Exactly one changed row counts as success; zero rows, or more than one, keep the
                // query string as the failure result.
                queryStr=null;
            }
        } finally {
            // Closing the statement
            if (ps != null) {
                // Closed in finally so the statement is released even when binding or execution
                // throws; that exception then propagates to write.
                ps.close();
                ps = null;
            }
        
        }
    return queryStr;
    }

    /** This method inserts into the WfCreateProcessEventAuditTable */
    private String insertWfCreateProcessEventAuditTable(Connection con, Object objectDataStore, PAccessorGen pag, WfCreateProcessEventAuditAccessor accessor) throws PException, SQLException, IOException, RdbAdapterException {
        // Returns null when the INSERT added exactly one row, else the SQL text; the column list
        // uses the same order as the UPDATE SET list, with the id last at parameter 10.
        java.sql.PreparedStatement ps = null;
        String queryStr=null;
        try {
            if (accessor != null) {
                queryStr="INSERT INTO WfCreateProcessEventAudit (_idSource, _activity_name, _process_key, _process_name, _activity_key, _time, _process_mgr_name, _event_type, _process_mgr_version, _idWfCreateProcessEventAudit) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                ps = con.prepareStatement(queryStr);

			Object tmpValue = null; 

			tmpValue = accessor.paGetIdSource();
			if (tmpValue == null) 
				adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 1, (String)tmpValue);

			tmpValue = accessor.paGetActivity_name();
			if (tmpValue == null) 
				adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 2, (String)tmpValue);

			tmpValue = accessor.paGetProcess_key();
			if (tmpValue == null) 
				adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 3, (String)tmpValue);

			tmpValue = accessor.paGetProcess_name();
			if (tmpValue == null) 
				adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 4, (String)tmpValue);

			tmpValue = accessor.paGetActivity_key();
			if (tmpValue == null) 
				adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 5, (String)tmpValue);

			// As in the update, time is bound as a value even when every string column is NULL.
			adapter.setLong(ps, 6, accessor.paGetTime());

			tmpValue = accessor.paGetProcess_mgr_name();
			if (tmpValue == null) 
				adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 7, (String)tmpValue);

			tmpValue = accessor.paGetEvent_type();
			if (tmpValue == null) 
				adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 8, (String)tmpValue);

			tmpValue = accessor.paGetProcess_mgr_version();
			if (tmpValue == null) 
				adapter.setNull(ps, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 9, (String)tmpValue);

			// Getting the id
			tmpValue = accessor.paGetIdWfCreateProcessEventAudit();
			// The id is inserted exactly as the accessor holds it, NULL included; this class never
			// generates a key.
			if (tmpValue == null) 
				adapter.setNull(ps, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
			else
				adapter.setString(ps, 10, (String)tmpValue);

			
            } else 
				if (pag != null) {
					// Generic-accessor form of the same INSERT, reading each field by the name
					// that read uses.
					queryStr="INSERT INTO WfCreateProcessEventAudit (_idSource, _activity_name, _process_key, _process_name, _activity_key, _time, _process_mgr_name, _event_type, _process_mgr_version, _idWfCreateProcessEventAudit) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
					ps = con.prepareStatement(queryStr);

					Object tmpValue = null; 

					tmpValue = pag.paGetStringField("idSource");
					if (tmpValue == null) 
						adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 1, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("activity_name");
					if (tmpValue == null) 
						adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 2, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("process_key");
					if (tmpValue == null) 
						adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 3, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("process_name");
					if (tmpValue == null) 
						adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 4, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("activity_key");
					if (tmpValue == null) 
						adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 5, (String)tmpValue);
						
					adapter.setLong(ps, 6, pag.paGetLongField("time"));
						
					tmpValue = pag.paGetStringField("process_mgr_name");
					if (tmpValue == null) 
						adapter.setNull(ps, 7, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 7, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("event_type");
					if (tmpValue == null) 
						adapter.setNull(ps, 8, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 8, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("process_mgr_version");
					if (tmpValue == null) 
						adapter.setNull(ps, 9, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 9, (String)tmpValue);
						
					tmpValue = pag.paGetStringField("idWfCreateProcessEventAudit");
					if (tmpValue == null) 
						adapter.setNull(ps, 10, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
					else
						adapter.setString(ps, 10, (String)tmpValue);
						
				}
            
            // ... and executing the query 
            if (ps.executeUpdate() == 1) {
                // Exactly one inserted row counts as success.
                queryStr=null;
            }
        } finally {
            // Closing the statement
            if (ps != null) {
                // An SQLException from executeUpdate is not caught in this helper; it passes
                // through this finally block and write wraps it as a PExceptionIO.
                ps.close();
                ps = null;
            }
        
        }
    return queryStr;
    }

    /** This method deletes the row of the current object from the WfCreateProcessEventAudit table */
    private String deleteWfCreateProcessEventAuditTable(Connection con, Object objectDataStore, PAccessorGen pag, WfCreateProcessEventAuditAccessor accessor) throws PException, SQLException, RdbAdapterException {
        // Deletes by the id field, taken from the typed accessor when present and otherwise from
        // the generic one; returns null only when exactly one row was removed.
        java.sql.PreparedStatement ps = null;
        String queryStr=null;
        try {
            queryStr="DELETE FROM WfCreateProcessEventAudit WHERE _idWfCreateProcessEventAudit = ?";
            ps = con.prepareStatement(queryStr);

	// Get the id
	Object currentId = (accessor != null)
	    ? accessor.paGetIdWfCreateProcessEventAudit()
	    : pag.paGetStringField("idWfCreateProcessEventAudit");
	// A null id binds NULL, which matches no row, so the delete returns its query and write
	// reports it.
	if (currentId == null) {
	    adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
	    adapter.setString(ps, 1, (String)currentId);
	}
            if (ps.executeUpdate() == 1) {
                // A missing row therefore fails the delete instead of being treated as already
                // removed.
                queryStr = null;
            }
        } finally {
            // Closing the statement
            if (ps != null) {
                ps.close();
                ps = null;
            }
        }
    return queryStr;
    }

  
}
