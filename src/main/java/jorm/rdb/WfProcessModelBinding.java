/*
 * Persists WfProcessModel objects in the WfProcessModel table over JDBC. It reads four columns and
 * writes the _model, _key and _ancestor columns. Each read, write or exist call first asks
 * PStateGraph for the next state from the current status and an operation code, and refuses with
 * PExceptionProtocol when the answer is 5. Values move either through the typed
 * WfProcessModelAccessor or, by field name, through a generic PAccessorGen. init must run first
 * because it sets the adapter used for every parameter and column, and a PName must be set before
 * read or exist, since its encoded string is the _key looked up.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfProcessModelAccessor;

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
 * JOnAS-specific class.
 * JORM binding of WfProcessModel to the WfProcessModel table.
 */
public class WfProcessModelBinding 
extends JEntitySwitchCS 
implements PBindingCtrl {

  // Attributes
  // -------------------------------------------------------------
  
  protected transient byte status;
  /**
   * Set by the one-argument constructor and by init. It supplies the logger, the read query, the
   * PBinder and the name coder for the reference column. The logging checks tolerate null, but
   * read, exist and the naming calls need it non-null.
   */
  public transient WfProcessModelMapping pClassMapping;
  /**
   * Identity of the stored row: its encodeString() value is bound as the _key parameter in read
   * and exist. It is set through setPName and cleared by init.
   */
  protected transient PName pname;
  /**
   * Obtained from the mapping's PMapperRdb in init. Every JDBC parameter set and column read goes
   * through it, so no SQL step works before init succeeds.
   */
  transient RdbAdapter adapter;


  // Constructors
  // -------------------------------------------------------------

  public WfProcessModelBinding() {
  }

  /**
   * Only casts the mapping; the adapter stays unset until init is called.
   */
  public WfProcessModelBinding(PClassMapping pClassMapping) {
    this.pClassMapping = (WfProcessModelMapping)pClassMapping;
  }


  // Implementation of the PBindingCtrl interface
  // -------------------------------------------------------------

  public void init(PClassMapping pClassMapping) throws PException {
    // A mapping that is not a WfProcessModelMapping fails here with ClassCastException.
    this.pClassMapping = (WfProcessModelMapping)pClassMapping;
    // Resets the binding to state 4 and forgets any previous name, so a reused binding starts
    // without a name.
    status = 4;
    pname = null;
    if (pClassMapping != null) {
      PMapperRdb mapper = (PMapperRdb)pClassMapping.getPMapper();
      if (mapper != null) adapter = mapper.getRdbAdapter();
    }
    // Reached with a null mapping, a null mapper, or a mapper returning no adapter. An adapter
    // left from an earlier init still passes, because the field is not cleared first.
    if (adapter == null) {
      throw new PException("No mapper found throught the PClassMapping: " 
			   + pClassMapping);
    }
  }

  public void write(Object dsi, PAccessor pAccessor) throws PException {
    WfProcessModelAccessor genPAccessor = 
      (WfProcessModelAccessor)null;
    PAccessorGen accessor = (PAccessorGen)null;
    // The typed accessor is tested before the generic one, so an object implementing both is
    // handled through its typed getters. Exactly one of the two locals ends up non-null, which the
    // table helpers rely on.
    if (pAccessor == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    } else if (pAccessor instanceof WfProcessModelAccessor) {
      genPAccessor = (WfProcessModelAccessor)pAccessor;
    } else if (pAccessor instanceof PAccessorGen) {
      accessor = (PAccessorGen)pAccessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + pAccessor);
    }
    // The next state is computed before any SQL runs. A result of 5 means the state graph forbids
    // a write now, and the status is left unchanged.
    byte nextStatus = PStateGraph.nextStatePBinding(status, 
      (byte) 7);
    if (nextStatus == 5) {
      throw new PExceptionProtocol("Unauthorized WRITE operation, status="+status);
    }
    // The DSI is narrowed to a JDBC Connection; the helpers close the statements they create, but
    // nothing here closes the connection.
    Connection connection = RdbConnectionWrapper.narrow2SQL(dsi);
    try {
      // Holds the SQL text when a statement did not touch exactly one row. Any non-null value
      // becomes a PExceptionIO, so the caller learns the change may be lost.
      String problematicQuery = null;
      // status 2: delete, 3: insert, 1: update
      if (status == 2) {
	if ((pClassMapping != null) 
	    && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	  pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
	}
	problematicQuery = deleteWfProcessModelTable(
          connection, dsi, accessor, genPAccessor);
	if (problematicQuery != null) {
	  throw new PExceptionIO("Risk to loose modifications "+
	    "to class [WfProcessModel]: problematic SQL query -> {" 
	    + problematicQuery + "}");
	}
      } else if (status == 3) {
	if ((pClassMapping != null) 
	    && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	  pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
	}
	problematicQuery = insertWfProcessModelTable(
          connection, dsi, accessor, genPAccessor);
	if (problematicQuery != null) {
	  throw new PExceptionIO("Risk to loose modifications "+
	    "to class [WfProcessModel]: problematic SQL query -> {" 
	    + problematicQuery + "}");
	}
      } else if (status == 1) {
	if ((pClassMapping != null) 
	    && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	  pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
	}
	problematicQuery = updateWfProcessModelTable(
          connection, dsi, accessor, genPAccessor);
	if (problematicQuery != null) {
	  throw new PExceptionIO("Risk to loose modifications "+
	    "to class [WfProcessModel]: problematic SQL query -> {" 
	    + problematicQuery + "}");
	}
      }
    } catch (SQLException se) { 
      // SQL, stream and adapter failures are all rethrown as PExceptionIO with the cause attached;
      // PExceptions from the helpers pass through unchanged.
      throw new PExceptionIO(se, "SQL problem while writing the DSI.");
    } catch (IOException ioe) {
      throw new PExceptionIO(ioe, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException rae) { 
      throw new PExceptionIO(rae, "SQL problem while writing the DSI.");
    }
    // Also reached without any SQL when status is not 1, 2 or 3, and the state still advances. It
    // is skipped after any exception, so a failed write keeps the old status.
    status = nextStatus;
  }


  /**
   * Loads the single row selected by pname into whichever accessor type was given.
   */
  public void read(Object dsi, PAccessor pAccessor) throws PException {
    if ((pClassMapping != null) 
	&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
    }
    WfProcessModelAccessor genPAccessor = 
      (WfProcessModelAccessor)null;
    PAccessorGen accessor = (PAccessorGen)null;
    if (pAccessor == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    } else if (pAccessor instanceof WfProcessModelAccessor) {
      genPAccessor = (WfProcessModelAccessor)pAccessor;
    } else if (pAccessor instanceof PAccessorGen) {
      accessor = (PAccessorGen)pAccessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + pAccessor);
    }
    // Same check as in write, using the read operation code. The status moves to nextStatus only
    // after the row was loaded and the statement closed.
    byte nextStatus = PStateGraph.nextStatePBinding(status, 
      (byte) 6);
    if (nextStatus == 5) {
      throw new PExceptionProtocol("Unauthorized READ operation, status="+status);
    }
    Connection connection = RdbConnectionWrapper.narrow2SQL(dsi);
    PreparedStatement readQuery = null;
    ResultSet rs = null;
    PException e = null;
    try {
      // The SQL text comes from the mapping and takes one parameter, the encoded pname. Columns 1
      // to 4 are used as ancestor, reference key, key and model.
      readQuery = connection.prepareStatement(pClassMapping.readQuery);
      adapter.setString(readQuery, 1, pname.encodeString());
      rs = readQuery.executeQuery();
      // No row means the name has no stored object, reported as PExceptionNoDSI. If several rows
      // match, only the first is used.
      if (!rs.next()) {
	throw new PExceptionNoDSI("No entry matching with the "+
				  "following identifier: " + pname);
      }
      PName pk = null;
      if (genPAccessor != null) {
	genPAccessor.paSetAncestor((java.lang.String)adapter.getString(
          rs, 1, null));
	genPAccessor.paSetKey((java.lang.String)adapter
          .getString(rs, 3, null));
	genPAccessor.paSetModel((java.lang.String)adapter
          .getString(rs, 4, null));
	// The reference column is read after the others, so the following rs.wasNull() reports on it.
	// Reading another column after it would make the null test look at that column instead.
	java.lang.String refKey = (java.lang.String)adapter
          .getString(rs, 2, null);
	// SQL NULL is decoded as the coder's name for null; any other string is decoded into the name
	// of the related object.
	if (rs.wasNull())
	  pk = this.pClassMapping.jonasCMRWfProcessMgr_to_WfProcessModelPnc.decodeString(null);
	else
	  pk = this.pClassMapping.jonasCMRWfProcessMgr_to_WfProcessModelPnc.decodeString(refKey);
	genPAccessor.paSetJonasCMRWfProcessMgr_to_WfProcessModel(pk, dsi);
      } else if (accessor != null) {
	// Generic path: the same columns, addressed by the field names ancestor, key, model and
	// jonasCMRWfProcessMgr_to_WfProcessModel.
	accessor.paSetStringField("ancestor", 
             (java.lang.String)adapter.getString(
          rs, 1, null));
	accessor.paSetStringField("key", 
             (java.lang.String)adapter
          .getString(rs, 3, null));
	accessor.paSetStringField("model", 
             (java.lang.String)adapter
          .getString(rs, 4, null));
	java.lang.String refKey = (java.lang.String)adapter
          .getString(rs, 2, null);
	if (rs.wasNull())
	  pk = this.pClassMapping.jonasCMRWfProcessMgr_to_WfProcessModelPnc.decodeString(null);
	else
	  pk = this.pClassMapping.jonasCMRWfProcessMgr_to_WfProcessModelPnc.decodeString(refKey);
	accessor.paSetRefField("jonasCMRWfProcessMgr_to_WfProcessModel",
             pk, dsi);
      }
    } catch (PException pe) {
      // Exceptions are held rather than thrown, so the finally block can close the result set and
      // statement first. A close failure is reported only when nothing failed before it.
      e = pe;
    } catch (Exception ex) {
      e = new PExceptionIO(
        ex, "Problem while reading the DSI.");
    } finally {
      try {
	if (rs != null) {
	  rs.close();
	  rs = null;
	}
	if (readQuery != null) {
	  readQuery.close();
	  readQuery = null;
	}
      } catch (SQLException sqle) {
	if (e == null) e = new PExceptionIO(
          sqle, "Problem while closing ResultSet or Statment");
      }
      // Rethrown after cleanup, which also skips the status update below.
      if (e != null) throw e;
    }
    status = nextStatus;
  }

  /**
   * Serves the row from the mapper's prefetch cache when a cache and hints both exist and the
   * cache holds a tuple for pname. Otherwise it falls back to the JDBC read above.
   */
  public void read(Object dsi, PAccessor pAccessor, Object prefetchHints)
    throws PException {
    PrefetchCache pc = 
      this.pClassMapping.getPMapper().getPrefetchCache();
    if (pc == null || prefetchHints == null) {
      read(dsi, pAccessor);
      return;
    }
    try {
      Tuple rs = 
        pc.getPrefetchTuple(pname, pClassMapping, prefetchHints);
      if (rs == null) {
	read(dsi, pAccessor);
	return;
      }
      // Accessor and state checks run only once a cached tuple is found. The fallback paths get
      // the same checks inside the two-argument read.
      WfProcessModelAccessor genPAccessor = 
        (WfProcessModelAccessor)null;
      PAccessorGen accessor = (PAccessorGen)null;
      if (pAccessor == null) {
	throw new PExceptionProtocol("Accessor must not be null");
      } else if (pAccessor instanceof WfProcessModelAccessor) {
	genPAccessor = (WfProcessModelAccessor)pAccessor;
      } else if (pAccessor instanceof PAccessorGen) {
	accessor = (PAccessorGen)pAccessor;
      } else {
	throw new PExceptionProtocol("Wrong type of accessor: " + pAccessor);
      }
      byte nextStatus = PStateGraph.nextStatePBinding(status, 
        (byte) 6);
      if (nextStatus == 5) {
	throw new PExceptionProtocol("Unauthorized READ operation, status="
                                     +status);
      }
      if (genPAccessor != null) {
	genPAccessor
	  .paSetAncestor((java.lang.String)rs.getString(1));
	java.lang.String refKey = (java.lang.String)rs.getString(2);
	// Here null is detected with isDefined on the tuple and mapped to the coder's getNull(),
	// whereas the JDBC path passes null to decodeString.
	if (rs.isDefined(2))
	  genPAccessor
	    .paSetJonasCMRWfProcessMgr_to_WfProcessModel(
	      pClassMapping.jonasCMRWfProcessMgr_to_WfProcessModelPnc.decodeString(refKey), dsi);
	else genPAccessor
               .paSetJonasCMRWfProcessMgr_to_WfProcessModel(
                 pClassMapping.jonasCMRWfProcessMgr_to_WfProcessModelPnc.getNull(), dsi);
	genPAccessor
	  .paSetKey((java.lang.String)rs.getString(3));
	genPAccessor
	  .paSetModel((java.lang.String)rs.getString(4));
      } else if (accessor != null) {
	accessor
	  .paSetStringField("ancestor", 
          (java.lang.String)rs.getString(1));
	java.lang.String refKey = (java.lang.String)rs.getString(2);
	// Same null handling as the typed branch, applied through the named reference field.
	if (rs.isDefined(2))
	  accessor
	    .paSetRefField("jonasCMRWfProcessMgr_to_WfProcessModel",
	                   pClassMapping.jonasCMRWfProcessMgr_to_WfProcessModelPnc.decodeString(refKey), dsi);
	else accessor
               .paSetRefField("jonasCMRWfProcessMgr_to_WfProcessModel",
                              pClassMapping.jonasCMRWfProcessMgr_to_WfProcessModelPnc.getNull(), dsi);
	accessor
	  .paSetStringField("key", 
          (java.lang.String)rs.getString(3));
	accessor
	  .paSetStringField("model", 
          (java.lang.String)rs.getString(4));
      }
      // Status moves only after every field was set. A MedorException from the tuple becomes
      // PExceptionProtocol, while PExceptions propagate as thrown.
      status = nextStatus;
    } catch (MedorException pe) {
      throw new PExceptionProtocol(
        pe, "Problem while trying to prefetch data from Medor");
    }
  }

  /**
   * Tests whether a row with the encoded pname as _key exists, without loading any field.
   */
  public boolean exist(Object dsi) throws PException {
    if ((pClassMapping != null) 
	&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
    }
    byte nextStatus = PStateGraph.nextStatePBinding(status, 
      (byte) 5);
    if (nextStatus == 5) {
      throw new PExceptionProtocol("Unauthorized EXIST operation, status="
                                   +status);
    } else {
      // Unlike read and write, the status advances before the query runs, so it has moved even
      // when the query then fails.
      status = nextStatus;
    }
    boolean doesItExist = false;
    Connection connection = RdbConnectionWrapper.narrow2SQL(dsi);
    PreparedStatement existQuery = null;
    ResultSet rs = null;
    PException e = null;
    try {
      // The SQL is fixed here instead of taken from the mapping. Only rs.next() is checked, so any
      // matching row makes the result true.
      existQuery = connection
	.prepareStatement("SELECT WfProcessModel._key FROM WfProcessModel WHERE WfProcessModel._key = ?");
      adapter.setString(existQuery, 1, pname.encodeString());
      rs = existQuery.executeQuery();
      doesItExist = rs.next();
    } catch (SQLException se) {
      // Only SQLException is wrapped; other exceptions, such as one from pname.encodeString(),
      // propagate as thrown after the finally block closes what was opened.
      e = new PExceptionIO(se, "SQL problem while testing the existence of a DSI.");
    } finally {
      try {
	if (rs != null) {
	  rs.close();
	  rs = null;
	}
	if (existQuery != null) {
	  existQuery.close();
	  existQuery = null;
	}
      } catch (SQLException sqle) {
	if (e == null) e = new PExceptionIO(
          sqle, "Problem while closing ResultSet or Statment");
      }
      if (e != null) throw e;
    }
    return doesItExist;
  }


  /**
   * Naming is delegated to the mapping's PBinder, which receives this binding; no SQL or state
   * check happens here.
   */
  public PName export(Object dsi) throws PException {
    if ((pClassMapping != null) 
	&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
    }
    return pClassMapping.getPBinder().export(dsi, this);
  }


  public PName export(Object dsi, Object hints) throws PException {
    if ((pClassMapping != null) 
	&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
    }
    return pClassMapping.getPBinder().export(dsi, this, hints);
  }


  public void unexport(Object dsi) throws PException {
    if ((pClassMapping != null) 
	&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
    }
    // Hands the binder the current pname together with this binding.
    pClassMapping.getPBinder().unexport(dsi, pname, this);
  }

  public void bind(PName name) throws PException {
    if ((pClassMapping != null) 
	&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
    }
    // A binding that already holds a name is unbound through the binder before the new name is
    // bound. This method never assigns pname itself; that is left to the binder or to setPName.
    if (pname != null) {
      pClassMapping.getPBinder().unbind(this);
    }
    pClassMapping.getPBinder().bind(name, this);
  }


  public void unbind() throws PException {
    if ((pClassMapping != null) 
	&& pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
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

  public void setPName(PName name) {
    this.pname = name;
  }

  /**
   * Overwrites the state with no PStateGraph check; the next read, write or exist computes its
   * transition from this value.
   */
  public void setStatus(byte status) {
    this.status = status;
  }


  // Internal method for writing used by the methods of the PBinding
  // to access the underlying SGBD.

  private String updateWfProcessModelTable(Connection connection, Object dsi,
                                      PAccessorGen accessor, WfProcessModelAccessor genPAccessor) 
    throws PException, SQLException, IOException, RdbAdapterException {
    // Returns null when exactly one row changed, else the SQL text. It relies on write passing
    // exactly one non-null accessor, because with neither, writeQuery stays null.
    String query = null;
    String problematicQuery = null;
    PreparedStatement writeQuery = null;
    try {
      if (genPAccessor != null) {
	java.lang.String key = null;
        // Parameters 1 to 3 follow the column order _model, _key, _ancestor. The WHERE parameter 4
        // is bound from the same key value as the SET column, so the row is found by the key the
        // accessor currently holds.
        query = "UPDATE WfProcessModel SET _model = ?, _key = ?, _ancestor = ? WHERE _key = ?";
	writeQuery = connection.prepareStatement(query);
	
	key = 
	  (java.lang.String)genPAccessor.paGetModel();
	  
    	  
    // A null value is bound as a typed SQL NULL, using the adapter's SQL type code for the JORM
    // string type. Other values go through adapter.setString.
    if (key == null)
      adapter
	.setNull(writeQuery,1,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 1, key);
	
	key = 
	  (java.lang.String)genPAccessor.paGetKey();
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,2,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 2, key);
	
	key = 
	  (java.lang.String)genPAccessor.paGetAncestor();
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,3,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 3, key);
	
	key = 
	  (java.lang.String)genPAccessor.paGetKey();
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,4,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 4, key);
	
	
      } else if (accessor != null) {
	java.lang.String key = null;
        query = "UPDATE WfProcessModel SET _model = ?, _key = ?, _ancestor = ? WHERE _key = ?";
	writeQuery = connection.prepareStatement(query);
	
	key = 
	  (java.lang.String)accessor.paGetStringField("model");
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,1,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 1, key);
	
	key = 
	  (java.lang.String)accessor.paGetStringField("key");
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,2,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 2, key);
	
	key = 
	  (java.lang.String)accessor.paGetStringField("ancestor");
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,3,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 3, key);
	
	key = 
	  (java.lang.String)accessor.paGetStringField("key");
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,4,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 4, key);
	
	
      }
      // Assigned before execution, so any count other than 1 keeps the query text as the result.
      // For example, 0 rows updated returns the UPDATE string, and write throws.
      problematicQuery = query;
      if (writeQuery.executeUpdate() == 1) problematicQuery = null;
    } finally {
      // The statement is closed even when binding or execution throws; the exception then
      // propagates and nothing is returned.
      if (writeQuery != null) {
	writeQuery.close();
	writeQuery = null;
      }
      query = null;
    }
    return problematicQuery;
  }

  private String insertWfProcessModelTable(Connection connection, Object dsi,
                                      PAccessorGen accessor, WfProcessModelAccessor genPAccessor) 
    throws PException, SQLException, IOException, RdbAdapterException {
    String query = null;
    String problematicQuery = null;
    PreparedStatement writeQuery = null;
    try {
      if (genPAccessor != null) {
	java.lang.String key = null;
        // Only these three columns are listed; any other column of the table is left to the
        // database.
        query = "INSERT INTO WfProcessModel (_model, _key, _ancestor) VALUES (?, ?, ?)";
	writeQuery = connection.prepareStatement(query);
	
	key = 
	  (java.lang.String)genPAccessor.paGetModel();
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,1,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 1, key);
	
	key = 
	  (java.lang.String)genPAccessor.paGetKey();
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,2,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 2, key);
	
	key = 
	  (java.lang.String)genPAccessor.paGetAncestor();
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,3,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 3, key);
	
	
      } else if (accessor != null) {
	java.lang.String key = null;
        query = "INSERT INTO WfProcessModel (_model, _key, _ancestor) VALUES (?, ?, ?)";
	writeQuery = connection.prepareStatement(query);
	
	key = 
	  (java.lang.String)accessor.paGetStringField("model");
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,1,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 1, key);
	
	key = 
	  (java.lang.String)accessor.paGetStringField("key");
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,2,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 2, key);
	
	key = 
	  (java.lang.String)accessor.paGetStringField("ancestor");
	  
    	  
    if (key == null)
      adapter
	.setNull(writeQuery,3,
	  adapter.getSqlTypeCode(
	    org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
    else adapter.setString(writeQuery, 3, key);
	
	
      }
      // An insert reporting a count other than 1 returns its text for write to report.
      problematicQuery = query;
      if (writeQuery.executeUpdate() == 1) problematicQuery = null;
    } finally {
      if (writeQuery != null) {
	writeQuery.close();
	writeQuery = null;
      }
      query = null;
    }
    return problematicQuery;
  }

  /**
   * Deletes by _key only. problematicQuery is set before preparing, so it stays set unless exactly
   * one row is deleted; a delete matching no row returns the DELETE text and write throws.
   */
  private String deleteWfProcessModelTable(Connection connection, Object dsi,
                                      PAccessorGen accessor, WfProcessModelAccessor genPAccessor)
    throws PException, SQLException, RdbAdapterException { 
    String query = null;
    String problematicQuery = null;
    PreparedStatement writeQuery = null;
    try {
      java.lang.String key = null;
      query = "DELETE FROM WfProcessModel WHERE _key = ?";
      problematicQuery = query;
      writeQuery = connection.prepareStatement(query);
      // Falls back to the generic accessor when the typed one is null; write ensures one of them
      // is set.
      if (genPAccessor != null)
	key = 
	  (java.lang.String)genPAccessor.paGetKey();
      else
	key = 
	  (java.lang.String)accessor.paGetStringField("key");
      // A null key is bound as SQL NULL, and _key = NULL matches no row in SQL. The count is then
      // 0 and the query is reported.
      if (key == null)
	adapter
	  .setNull(writeQuery,1,
    	    adapter.getSqlTypeCode(
	      org.objectweb.jorm.type.api.PTypeSpace.STRING.getTypeCode(),null));
      else adapter.setString(writeQuery, 1, key);
      if (writeQuery.executeUpdate() == 1) problematicQuery = null;
    } finally {
      if (writeQuery != null) {
	writeQuery.close();
	writeQuery = null;
      }
      query = null;
    }
    return problematicQuery;
  }

}
