/*
 * Stores one WfInstanceModel record in a relational table through JDBC, using the columns _model,
 * _key and _ancestor, with rows matched by _key. The write, read and exist calls first ask
 * PStateGraph for the next binding status, given the current status and an action code, and refuse
 * the call when the answer is 5. Otherwise they run SQL through the RdbAdapter that init fetched
 * from the mapping. Field values move through either the typed WfInstanceModelAccessor or the
 * generic PAccessorGen, which uses the names "model", "key" and "ancestor". The status byte and
 * pname are shared state: write chooses delete, insert or update from status, while read and exist
 * bind the encoded pname as the key, so init and a name must be set first.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfInstanceModelAccessor;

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
 * Binding for a single record that holds its persistent name, its status and its class mapping,
 * and performs that record's storage operations; export, unexport, bind and unbind are handed to
 * the mapping's PBinder with this binding passed along.
 */
public class WfInstanceModelBinding
extends JEntitySwitchCS
implements PBindingCtrl {

  // Transient fields
  protected transient byte status;
  /**
   * The mapping supplies the logger, the readQuery text, the PMapper and the PBinder; read,
   * export, unexport, bind and unbind use it without a null check, so it must be set before any of
   * them runs.
   */
  public transient WfInstanceModelMapping pClassMapping;
  /**
   * Persistent name of the bound record; read and exist bind its encodeString() result to the _key
   * parameter, so it must be non-null before either is called.
   */
  protected transient PName pname;
  /**
   * Database-specific helper used for every parameter set and column get; only init assigns it.
   */
  transient RdbAdapter adapter;

  /**
   * Leaves mapping, adapter and pname null, so init must run before any storage call.
   */
  public WfInstanceModelBinding() {
  }

  /**
   * Stores the mapping only; the adapter and the status stay unset until init runs.
   */
  public WfInstanceModelBinding(PClassMapping mapping) {
    pClassMapping = (WfInstanceModelMapping) mapping;
  }

  /**
   * Prepares the binding for use: status becomes 4, pname is cleared and the adapter is taken from
   * the mapping's PMapper, which is cast to PMapperRdb.
   */
  public void init(PClassMapping mapping) throws PException {
    pClassMapping = (WfInstanceModelMapping) mapping;
    status = 4;
    pname = null;
    if (mapping != null) {
      PMapperRdb pMapper = (PMapperRdb) mapping.getPMapper();
      if (pMapper != null) {
        adapter = pMapper.getRdbAdapter();
      }
    }
    // When mapping or its mapper is null, the adapter field keeps any earlier value, so this
    // exception fires only if no adapter has ever been obtained.
    if (adapter == null) {
      throw new PException("No mapper found throught the PClassMapping: " +
                           mapping);
    }
  }

  /**
   * Flushes the record according to the current status: 2 runs a DELETE, 3 an INSERT and 1 an
   * UPDATE, while any other allowed status writes nothing but still advances. Each helper returns
   * null when exactly one row was affected and otherwise returns its SQL text, which is raised as
   * a PExceptionIO.
   */
  public void write(Object source, PAccessor accessor) throws PException {
    //
    // Accessor identification.
    //
    WfInstanceModelAccessor _wfim_accessor = null;
    PAccessorGen _wfim_gen_accessor = null;
    if (accessor == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    // The typed accessor is checked first; after this, exactly one of the two locals is non-null,
    // which the three helper methods depend on.
    if (accessor instanceof WfInstanceModelAccessor) {
      _wfim_accessor = (WfInstanceModelAccessor) accessor;
    } else if (accessor instanceof PAccessorGen) {
      _wfim_gen_accessor = (PAccessorGen) accessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: "+accessor);
    }

    // 7 is the action code passed for writes; a next state of 5 is treated as a refusal, and
    // status is left as it was.
    byte newStatus = PStateGraph.nextStatePBinding(status,
                                                   (byte) 7);
    if (newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized WRITE operation, status="+
                                   status);
    }

    // Narrow the proxy connection to a SQL connection.
    Connection conn = RdbConnectionWrapper.narrow2SQL(source);
    
    try {
      if (status == 2) {

        // Log
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
          pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
        }

        // -------------------------------
        // Delete entries in table -
        // WfInstanceModel
        // -------------------------------
        String _wfim_ret_query = deleteWfInstanceModelTable(conn, source,
                                                            _wfim_gen_accessor,
                                                            _wfim_accessor);
        // A non-null return carries the SQL text, for example when the DELETE matched no row
        // because the key is no longer in the table.
        if (_wfim_ret_query != null) {
	  throw new PExceptionIO("Risk to loose modifications to class [WfInstanceModel]: problematic SQL query -> {"+ 
                                 _wfim_ret_query + "}");
        }
        // --- End of DELETE ---
      } else if (status == 3) {

        // Log
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
          pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
        }

        // -------------------------------
        // Insert entries in table -
        // WfInstanceModel
        // -------------------------------
        String _wfim_ret_query = insertWfInstanceModelTable(conn, source,
                                                            _wfim_gen_accessor,
                                                            _wfim_accessor);
        if (_wfim_ret_query != null) {
	  throw new PExceptionIO("Risk to loose modifications to class [WfInstanceModel]: problematic SQL query -> {"+ 
                                 _wfim_ret_query + "}");
        }
        // --- End of INSERT ---
      } else if (status == 1) {

        // Log
        if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
          pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
        }
	
        // -------------------------------
        // Update entries in table -
        // WfInstanceModel
        // -------------------------------
        String _wfim_ret_query = updateWfInstanceModelTable(conn, source,
                                                            _wfim_gen_accessor,
                                                            _wfim_accessor);
        // For example, an UPDATE that matches 0 rows returns its query text, and this exception
        // then reports it.
        if (_wfim_ret_query != null) {
	  throw new PExceptionIO("Risk to loose modifications to class [WfInstanceModel]: problematic SQL query -> {"+ 
                                 _wfim_ret_query + "}");
        }
        // --- End of UPDATE ---
      }
    } catch (SQLException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    } catch (IOException e) {
      throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    }

    // This runs only when no exception was thrown, so a failed write keeps the old status and can
    // be tried again from the same state.
    status = newStatus;
  }

  /**
   * Builds and runs the UPDATE from whichever accessor is non-null. The WHERE key is read from the
   * same accessor as the new _key value, so the row is found by the key the object holds now. It
   * returns null when exactly one row changed, otherwise the SQL text.
   */
  private String updateWfInstanceModelTable(Connection conn,
                                            Object source,
                                            PAccessorGen _wfim_gen_accessor,
                                            WfInstanceModelAccessor _wfim_accessor)
                                     throws PException, SQLException, IOException, RdbAdapterException {
    // -------------------------------
    // Update entries in table -
    // WfInstanceModel
    // -------------------------------

    PreparedStatement _wfim_update_stmt = null;
    // The result holds the SQL text from the start. Any row count other than 1, such as 0 when no
    // row has the key or 2 when the key is duplicated, leaves that text as the return value.
    String _wfim_result = null;
    try {
      
      if (_wfim_accessor != null) {
        _wfim_result = "UPDATE WfInstanceModel SET _model = ?, _key = ?, _ancestor = ? WHERE _key = ?";
        _wfim_update_stmt = conn.prepareStatement(_wfim_result);
        // Get model and build the model field for ps
        String _wfim_model_value = _wfim_accessor.paGetModel();
        if (_wfim_model_value == null) {
          // A null field is bound as SQL NULL, using the SQL type code the adapter maps from the
          // JORM string type.
          adapter.setNull(_wfim_update_stmt, 1, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_update_stmt, 1, _wfim_model_value);
	} 
        // Get key and build the key field for ps
        String _wfim_key_value = _wfim_accessor.paGetKey();
        if (_wfim_key_value == null) {
          adapter.setNull(_wfim_update_stmt, 2, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_update_stmt, 2, _wfim_key_value);
	} 
        // Get ancestor and build the ancestor field for ps
        String _wfim_ancestor_value = _wfim_accessor.paGetAncestor();
        if (_wfim_ancestor_value == null) {
          adapter.setNull(_wfim_update_stmt, 3, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_update_stmt, 3, _wfim_ancestor_value);
	} 

        // Get key and build the where field for ps
	String _wfim_where_key_value = 
          _wfim_accessor.paGetKey();
        // A null key binds "_key = NULL", which in SQL matches no row, so the count is 0 and the
        // query text is returned.
        if (_wfim_where_key_value == null) {
          adapter.setNull(_wfim_update_stmt, 4, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_update_stmt, 4, _wfim_where_key_value);
	} 
      
      } else if (_wfim_gen_accessor != null) {
	// Same statement for the generic accessor, with each value looked up by its field name.
	_wfim_result = "UPDATE WfInstanceModel SET _model = ?, _key = ?, _ancestor = ? WHERE _key = ?";
        _wfim_update_stmt = conn.prepareStatement(_wfim_result);
	// Get model and build the model field for ps
	String _wfim_model_value = 
          (String) _wfim_gen_accessor.paGetStringField("model");
        if (_wfim_model_value == null) {
          adapter.setNull(_wfim_update_stmt, 1, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_update_stmt, 1, _wfim_model_value);
	} 
        // Get key and build the key field for ps
	String _wfim_key_value = 
          (String) _wfim_gen_accessor.paGetStringField("key");
        if (_wfim_key_value == null) {
          adapter.setNull(_wfim_update_stmt, 2, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_update_stmt, 2, _wfim_key_value);
	} 
        // Get ancestor and build the ancestor field for ps
	String _wfim_ancestor_value = 
          (String) _wfim_gen_accessor.paGetStringField("ancestor");
        if (_wfim_ancestor_value == null) {
          adapter.setNull(_wfim_update_stmt, 3, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_update_stmt, 3, _wfim_ancestor_value);
	} 

        // Get key and build the where field for ps
	String _wfim_where_key_value = 
          _wfim_gen_accessor.paGetStringField("key");
        if (_wfim_where_key_value == null) {
          adapter.setNull(_wfim_update_stmt, 4, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_update_stmt, 4, _wfim_where_key_value);
	} 

      }

      // Update
      if (_wfim_update_stmt.executeUpdate() == 1) {
        _wfim_result = null;
      }
      
    } finally {
      // Closing in finally frees the statement even when binding or execution throws, and the
      // exception still reaches write.
      if (_wfim_update_stmt != null) {
        _wfim_update_stmt.close(); _wfim_update_stmt = null;
      }
    }

    return _wfim_result;
  }

  /**
   * Builds and runs the INSERT, with _model at position 1, _key at 2 and _ancestor at 3, taken
   * from whichever accessor is non-null; it returns null when one row was inserted, otherwise the
   * SQL text.
   */
  private String insertWfInstanceModelTable(Connection conn,
                                            Object source,
                                            PAccessorGen _wfim_gen_accessor,
                                            WfInstanceModelAccessor _wfim_accessor)
                                     throws PException, SQLException, IOException, RdbAdapterException {
    // -------------------------------
    // Insert entries in table -
    // WfInstanceModel
    // -------------------------------

    PreparedStatement _wfim_insert_stmt = null;
    String _wfim_result = null;
    
    try {
      
      if (_wfim_accessor != null) {
        // The SQL text is kept as the result before execution, so a row count other than 1 returns
        // it to write for the error message.
        _wfim_result = "INSERT INTO WfInstanceModel (_model, _key, _ancestor) VALUES (?, ?, ?)";
        _wfim_insert_stmt = conn.prepareStatement(_wfim_result);
        // Get model and build the model field for ps
        String _wfim_model_value = _wfim_accessor.paGetModel();
        if (_wfim_model_value == null) {
          adapter.setNull(_wfim_insert_stmt, 1, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_insert_stmt, 1, _wfim_model_value);
	} 
        // Get key and build the key field for ps
        String _wfim_key_value = _wfim_accessor.paGetKey();
        if (_wfim_key_value == null) {
          adapter.setNull(_wfim_insert_stmt, 2, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_insert_stmt, 2, _wfim_key_value);
	} 
        // Get ancestor and build the ancestor field for ps
        String _wfim_ancestor_value = _wfim_accessor.paGetAncestor();
        if (_wfim_ancestor_value == null) {
          adapter.setNull(_wfim_insert_stmt, 3, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_insert_stmt, 3, _wfim_ancestor_value);
	} 

      } else if (_wfim_gen_accessor != null) {
	_wfim_result = "INSERT INTO WfInstanceModel (_model, _key, _ancestor) VALUES (?, ?, ?)";
        _wfim_insert_stmt = conn.prepareStatement(_wfim_result);
	// Get model and build the model field for ps
	String _wfim_model_value = 
          (String) _wfim_gen_accessor.paGetStringField("model");
        if (_wfim_model_value == null) {
          adapter.setNull(_wfim_insert_stmt, 1, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_insert_stmt, 1, _wfim_model_value);
	} 
        // Get key and build the key field for ps
	String _wfim_key_value = 
          (String) _wfim_gen_accessor.paGetStringField("key");
        if (_wfim_key_value == null) {
          adapter.setNull(_wfim_insert_stmt, 2, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_insert_stmt, 2, _wfim_key_value);
	} 
        // Get ancestor and build the ancestor field for ps
	String _wfim_ancestor_value = 
          (String) _wfim_gen_accessor.paGetStringField("ancestor");
        if (_wfim_ancestor_value == null) {
          adapter.setNull(_wfim_insert_stmt, 3, 
                          adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
	} else {
          adapter.setString(_wfim_insert_stmt, 3, _wfim_ancestor_value);
	} 

      }

      // Insert
      if (_wfim_insert_stmt.executeUpdate() == 1) {
        _wfim_result = null;
      }
    } finally {
      if (_wfim_insert_stmt != null) {
        _wfim_insert_stmt.close(); _wfim_insert_stmt = null;
      }
    }

    return _wfim_result;
  }

  /**
   * Deletes the row whose _key equals the accessor's key. The ternary falls back to the generic
   * accessor whenever the typed one is null, so it needs the guarantee from write that one of them
   * is set.
   */
  private String deleteWfInstanceModelTable(Connection conn,
                                            Object source,
                                            PAccessorGen _wfim_gen_accessor,
                                            WfInstanceModelAccessor _wfim_accessor)
                                     throws PException, SQLException, RdbAdapterException {
    // -------------------------------
    // Delete entries in table -
    // WfInstanceModel
    // -------------------------------

    String _wfim_result = null;
    PreparedStatement _wfim_delete_stmt = null;
    try {
      
      _wfim_result = "DELETE FROM WfInstanceModel WHERE _key = ?";
      _wfim_delete_stmt = conn.prepareStatement(_wfim_result);
      
      // Get key and build the where field for ps
      String _wfim_where_key_value = (_wfim_accessor != null)
        ? _wfim_accessor.paGetKey()
        : _wfim_gen_accessor.paGetStringField("key");
      // A null key matches no row, so the count is 0 and write reports the query.
      if (_wfim_where_key_value == null) {
        adapter.setNull(_wfim_delete_stmt, 1, 
                        adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(_wfim_delete_stmt, 1, _wfim_where_key_value);
      } 

      // Delete
      if (_wfim_delete_stmt.executeUpdate() == 1) {
        _wfim_result = null;
      }
    } finally {
      if (_wfim_delete_stmt != null) {
        _wfim_delete_stmt.close(); _wfim_delete_stmt = null;
      }
    }
    return _wfim_result;
  }

  /**
   * Loads the row named by pname into the accessor and throws PExceptionNoDSI when no row matches.
   * Every error is held until the result set and statement are closed, and status advances only
   * after success.
   */
  public void read(Object source, PAccessor accessor) throws PException {
    // Log
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
    }

    //
    // Accessor identification.
    //
    WfInstanceModelAccessor _wfim_accessor = null;
    PAccessorGen _wfim_gen_accessor = null;
    if (accessor == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    if (accessor instanceof WfInstanceModelAccessor) {
      _wfim_accessor = (WfInstanceModelAccessor) accessor;
    } else if (accessor instanceof PAccessorGen) {
      _wfim_gen_accessor = (PAccessorGen) accessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: "+accessor);
    }

    // 6 is the action code passed for reads; a next state of 5 refuses the read before any SQL
    // runs.
    byte newStatus = PStateGraph.nextStatePBinding(status,
                                                   (byte) 6);
    if (newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized READ operation, status="+
                                   status);
    }

    // Narrow the proxy connection to a SQL connection.
    Connection conn = RdbConnectionWrapper.narrow2SQL(source);

    // Read request
    PreparedStatement _wfim_read_stmt = null;
    ResultSet _wfim_read_rs = null;

    PException _wfim_exception = null;

    try {

      // readQuery comes from the mapping; the code below expects a single key parameter and the
      // columns in the order ancestor, key, model.
      _wfim_read_stmt = conn.prepareStatement(pClassMapping.readQuery);

      // Get key and build the where field for ps
      adapter.setString(_wfim_read_stmt, 1, pname.encodeString());
      _wfim_read_rs = _wfim_read_stmt.executeQuery();
      
      // Only the first row is read, and any further rows are ignored.
      if (_wfim_read_rs.next()) {
        if( _wfim_accessor != null) {
	  _wfim_accessor.paSetAncestor(adapter.getString(_wfim_read_rs,1,null));
	} 
        else if( _wfim_gen_accessor != null) {
          _wfim_gen_accessor.paSetStringField("ancestor",
	    adapter.getString(_wfim_read_rs,1,null));
	} 
        if( _wfim_accessor != null) {
	  _wfim_accessor.paSetKey(adapter.getString(_wfim_read_rs,2,null));
	} 
        else if( _wfim_gen_accessor != null) {
          _wfim_gen_accessor.paSetStringField("key",
	    adapter.getString(_wfim_read_rs,2,null));
	} 
        if( _wfim_accessor != null) {
	  _wfim_accessor.paSetModel(adapter.getString(_wfim_read_rs,3,null));
	} 
        else if( _wfim_gen_accessor != null) {
          _wfim_gen_accessor.paSetStringField("model",
	    adapter.getString(_wfim_read_rs,3,null));
	} 
      } 
      else {
        // Thrown inside the try, so the catch below records it and the finally block throws it
        // again after cleanup.
        throw new PExceptionNoDSI("No entry matching with the following identifier: "+pname);
      }

    } catch (PException e) {
      _wfim_exception = e;
    } catch (Exception e) {
      // Any other exception, such as SQLException or a runtime error, is wrapped as PExceptionIO.
      _wfim_exception = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
      try {
        if (_wfim_read_rs != null) { _wfim_read_rs.close(); _wfim_read_rs = null; }
        if (_wfim_read_stmt != null) { _wfim_read_stmt.close(); _wfim_read_stmt = null; }
      } catch (SQLException e) {
        // A close failure is reported only when nothing failed earlier, so the first error is the
        // one thrown.
        if (_wfim_exception == null) {
          _wfim_exception = new PExceptionIO(e, "Problem while closing ResultSet "+
                                             "or Statment");
        }
      }
      if (_wfim_exception != null) {
        throw _wfim_exception;
      }
    }
    // --- End of READ ---
    status = newStatus;
  }

  /**
   * Read that first looks for prefetched data. With no prefetch cache, no hints, or no tuple for
   * pname, it falls back to the plain read, which queries the database. A found tuple fills the
   * accessor from positions 1 to 3 in the same ancestor, key, model order.
   */
  public void read(Object source, PAccessor accessor, Object hints)
    throws PException {
    // pClassMapping is used without a null check here, so this overload needs a mapping even
    // before the fallback.
    PrefetchCache pf = pClassMapping.getPMapper().getPrefetchCache();
    if (pf != null && hints != null) {
      try {
        // The lookup is keyed by pname, this mapping and the hints; a null result means nothing
        // was prefetched for this name.
        Tuple res = pf.getPrefetchTuple(pname, pClassMapping, hints);
        if (res == null) {
          read(source, accessor);
          return;
        }
        // Accessor identification.
        WfInstanceModelAccessor _wfim_accessor = null;
        PAccessorGen _wfim_gen_accessor = null;
        // The accessor checks run only after a tuple is found; with no tuple, the plain read
        // performs them instead.
        if (accessor == null) {
          throw new PExceptionProtocol("Accessor must not be null");
        }
        if (accessor instanceof WfInstanceModelAccessor) {
          _wfim_accessor = (WfInstanceModelAccessor) accessor;
        } else if (accessor instanceof PAccessorGen) {
          _wfim_gen_accessor = (PAccessorGen) accessor;
        } else {
          throw new PExceptionProtocol("Wrong type of accessor: "+accessor);
        }
        // The state check uses the same read action code 6 as the plain read, so both paths end in
        // the same status.
        byte newStatus = PStateGraph.nextStatePBinding(status,
                                                       (byte) 6);
        if (newStatus == 5) {
          throw new PExceptionProtocol("Unauthorized READ operation, status="+
                                       status);
        }
        // Fill the accessor from the prefetched tuple.
        if (_wfim_accessor != null) {
          _wfim_accessor.paSetAncestor(res.getString(1));
	  _wfim_accessor.paSetKey(res.getString(2));
	  _wfim_accessor.paSetModel(res.getString(3));
	} else if (_wfim_gen_accessor != null) {
          _wfim_gen_accessor.paSetStringField("ancestor", res.getString(1));
	  _wfim_gen_accessor.paSetStringField("key", res.getString(2));
	  _wfim_gen_accessor.paSetStringField("model", res.getString(3));
	}
        // Status advances only after all three fields are set from the tuple.
        status = newStatus;
      } catch (MedorException me) {
        // Cache failures from MEDOR are reported as protocol exceptions, not IO exceptions.
        throw new PExceptionProtocol(me,
                                     "Problem while trying to prefetch data from Medor");
      }
    } else {
      read(source, accessor);
    }
  }

  /**
   * Reports whether a row with pname's key exists, returning true when the query yields at least
   * one row. Status advances before the query runs, so a failed query still leaves the new status.
   * Only SQLException is caught and wrapped, and close failures are reported only when no earlier
   * error occurred.
   */
  public boolean exist(Object source) throws PException {

    // Log
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
    }

    // 5 is the action code passed for existence checks; a next state of 5 refuses it.
    byte newStatus = PStateGraph.nextStatePBinding(status,
                                                   (byte) 5);
    if (newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized EXIST operation, status="+
                                   status);
    }
    status = newStatus;

    // Narrow the proxy connection to a SQL connection.
    Connection conn = RdbConnectionWrapper.narrow2SQL(source);

    PreparedStatement stmt = null;
    ResultSet rs = null;

    PExceptionIO exc = null;
    boolean _wfim_res = false;

    try {
      stmt = conn.prepareStatement("SELECT WfInstanceModel._key " +
                                   "FROM WfInstanceModel " +
                                   "WHERE WfInstanceModel._key = ?");

      // The key parameter is the encoded persistent name, as in read.
      adapter.setString(stmt, 1, pname.encodeString());
      rs = stmt.executeQuery();
      // true when at least one row matches, false when none do.
      _wfim_res = rs.next();
    } catch (SQLException e) {
      exc = new PExceptionIO(e,
          "SQL problem while testing the existence of a DSI.");
    } finally {
      try {
        if (rs != null) { rs.close(); rs = null; }
        if (stmt != null) { stmt.close(); stmt = null; }
      } catch (SQLException e) {
        if (exc == null) {
          exc = new PExceptionIO(e, "Problem while closing " +
                                     "ResultSet or Statment");
        }
      }
      
      // Deferring the throw to this point lets both resources close first.
      if (exc != null) {
        throw exc;
      }
    }

    // --- End of EXIST ---

    return _wfim_res;
  }

  /**
   * Naming is done by the mapping's PBinder, with this binding passed in; the returned name is
   * whatever the binder produces.
   */
  public PName export(Object source) throws PException {

    // Log
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
    }

    return pClassMapping.getPBinder().export(source, this);
  }

  /**
   * Same as the single-argument export, but forwards ids to the binder as hints.
   */
  public PName export(Object source, Object ids) throws PException {

    // Log
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
    }

    return pClassMapping.getPBinder().export(source, this, ids);
  }

  /**
   * Passes the current pname, which may be null, along with this binding to the binder.
   */
  public void unexport(Object source) throws PException {

    // Log
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
    }

    pClassMapping.getPBinder().unexport(source, pname, this);
  }

  /**
   * When a name is already set, it is unbound first, so the binding is not attached to two names;
   * this method never assigns the pname field itself.
   */
  public void bind(PName pname) throws PException {

    // Log
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
    }

    if (this.pname != null) {
      pClassMapping.getPBinder().unbind(this);
    }
    pClassMapping.getPBinder().bind(pname, this);
  }

  public void unbind() throws PException {

    // Log
    if (pClassMapping != null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
    }

    // Delegates to the binder even when no name is set.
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
   * No checks are made; read and exist use the value directly as the key source.
   */
  public void setPName(PName pname) {
    this.pname = pname;
  }

  /**
   * Sets status directly without consulting PStateGraph, so the next write chooses its SQL from
   * whatever value is given here.
   */
  public void setStatus(byte status) {
    this.status = status;
  }

}
