/*
 * Moves one row of the WfActivityModel table between the database and an accessor, for the single
 * identifier this binding holds. Each read, write and exist call first asks PStateGraph for the
 * next binding state and refuses the call when it gets 5. It then runs its SQL and stores the new
 * state only once the SQL has succeeded (exist stores it before the query). The accessor is either
 * the typed WfActivityModelAccessor or the generic PAccessorGen, and both branches touch the same
 * columns in the same order. init must run before any SQL method because it supplies the adapter,
 * and pname must be set through bind or setPName before read or exist.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfActivityModelAccessor;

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
 * This class implements the PBinding interface for the WfActivityModel mapped class.
 */
public class WfActivityModelBinding extends JEntitySwitchCS implements PBindingCtrl {

  /**
   * The binding status.
   */
  protected transient byte status;

  /**
   * The PClassMapping to which this binding is associated.
   */
  public transient WfActivityModelMapping pClassMapping;

  /**
   * The PName of the DSI to which this binding is associated.
   */
  protected transient PName pname;

  /**
   * Cache of the PMapper rdb DB adapter
   */
  transient RdbAdapter adapter;

  /**
   * Constructor for reflexion needed.
   */
  public WfActivityModelBinding() {
  }

  /**
   * Constructor that associates a PClassMapping to this binding.
   * @param pcm the PClassMapping to be associated to this binding. 
   */
  public WfActivityModelBinding(PClassMapping pcm) {
    // Only the mapping is stored here; status, pname and adapter stay at their defaults until init
    // is called.
    pClassMapping = (WfActivityModelMapping) pcm;
  }

  /**
   * {@inheritDoc}
   */
  public void init(PClassMapping pcm) throws PException {
    // init resets the binding to state 4 with no identifier, so a reused instance starts over.
    pClassMapping = (WfActivityModelMapping) pcm;
    status = 4;
    pname = null;
    if (pcm != null) {
      // The cast assumes a relational mapper; any other PMapper type fails here with a
      // ClassCastException.
      PMapperRdb pMapper = (PMapperRdb) pcm.getPMapper();
      if (pMapper != null) {
        adapter = pMapper.getRdbAdapter();
      }
    }
    // The check looks at the field after assignment, so it throws when pcm or its mapper is null
    // and no adapter is already held from an earlier init.
    if (adapter == null) {
      throw new PException("No mapper found throught the "
          + "PClassMapping: " + pcm);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void write(Object conx, PAccessor accessor) throws PException {
    // Exactly one of modelAccessor and pag is non-null once these checks pass, and the helper
    // methods rely on that.
    WfActivityModelAccessor modelAccessor = null;
    PAccessorGen pag = null;
    if (accessor != null) {
      if (accessor instanceof WfActivityModelAccessor) {
        modelAccessor = (WfActivityModelAccessor) accessor;
      } else if (accessor instanceof PAccessorGen) {
        pag = (PAccessorGen) accessor;
      } else {
        throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
      }
    } else {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    // Action code 7 marks a write; the computed state is applied only at the end, so a failed
    // write leaves status unchanged.
    byte nextStatus = PStateGraph.nextStatePBinding(status, (byte) 7);
    if (nextStatus == 5) {
      throw new PExceptionProtocol(
          "Unauthorized WRITE operation, status=" + status);
    }
    // narrow2SQL extracts the JDBC Connection from the opaque connection context that callers pass
    // in as conx.
    Connection connection = RdbConnectionWrapper.narrow2SQL(conx);
    try {
      // The current status picks the statement: 2 deletes, 3 inserts and 1 updates. Any other
      // status runs no SQL but still moves to nextStatus.
      if (status == 2) {
        if (pClassMapping != null
            && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
          pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
        }
        // Each helper returns null when exactly one row changed, and otherwise returns its SQL
        // text. A non-null result therefore means zero or several rows were hit, and it is turned
        // into an error.
        String qry = deleteWfActivityModelTable(connection, conx, pag, modelAccessor);
        if (qry != null) {
          throw new PExceptionIO(
              "Risk to loose modifications to class [WfActivityModel]: "
                  + "problematic SQL query -> {" + qry + "}");
        }
      } else if (status == 3) {
        if (pClassMapping != null
            && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
          pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
        }
        // For example, an insert that reports 0 affected rows returns its INSERT text and fails
        // the write, leaving status at 3.
        String qry = insertWfActivityModelTable(connection, conx, pag, modelAccessor);
        if (qry != null) {
          throw new PExceptionIO(
              "Risk to loose modifications to class [WfActivityModel]: "
                  + "problematic SQL query -> {" + qry + "}");
        }
      } else if (status == 1) {
        if (pClassMapping != null
            && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
          pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
        }
        // An update whose key matches no row reports 0 rows, so it fails here instead of silently
        // writing nothing.
        String qry = updateWfActivityModelTable(connection, conx, pag, modelAccessor);
        if (qry != null) {
          throw new PExceptionIO(
              "Risk to loose modifications to class [WfActivityModel]: "
                  + "problematic SQL query -> {" + qry + "}");
        }
      }
    } catch (SQLException sqle) {
      // Every checked exception from the helpers is wrapped in PExceptionIO, and status is not
      // advanced.
      throw new PExceptionIO(sqle,
          "SQL problem while writing the DSI.");
    } catch (IOException ioe) {
      throw new PExceptionIO(ioe,
          "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException e) {
      throw new PExceptionIO(e,
          "SQL problem while writing the DSI.");
    }
    status = nextStatus;
  }

  /**
   * {@inheritDoc}
   */
  public void read(Object conx, PAccessor accessor) throws PException {
    if (pClassMapping != null
        && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
    }
    WfActivityModelAccessor modelAccessor = null;
    PAccessorGen pag = null;
    if (accessor != null) {
      // The same accessor check as in write; the accessor must be non-null and of one of the two
      // supported types.
      if (accessor instanceof WfActivityModelAccessor) {
        modelAccessor = (WfActivityModelAccessor) accessor;
      } else if (accessor instanceof PAccessorGen) {
        pag = (PAccessorGen) accessor;
      } else {
        throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
      }
    } else {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    // Action code 6 marks a read, and the state change is applied only after the row has been
    // loaded without error.
    byte nextStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
    if (nextStatus == 5) {
      throw new PExceptionProtocol(
          "Unauthorized READ operation, status=" + status);
    }
    Connection connection = RdbConnectionWrapper.narrow2SQL(conx);
    PreparedStatement preparedStat = null;
    ResultSet resultSet = null;
    PException prev = null;
    try {
      // The query text comes from the mapping, and its single parameter is the encoded identifier.
      // A null pname fails here with a NullPointerException, which is wrapped below as
      // PExceptionIO.
      preparedStat = connection.prepareStatement(pClassMapping.readQuery);
      adapter.setString(preparedStat, 1, pname.encodeString());
      resultSet = preparedStat.executeQuery();
      // Only the first row is used: column 1 is ancestor, 2 is the encoded related name, 3 is key
      // and 4 is model.
      if (resultSet.next()) {
        if (modelAccessor != null) {
          modelAccessor.paSetAncestor(adapter.getString(resultSet, 1, null));
          modelAccessor.paSetKey(adapter.getString(resultSet, 3, null));
          modelAccessor.paSetModel(adapter.getString(resultSet, 4, null));
          // wasNull reports on the most recently read column, so column 2 must be the last read
          // before the check; reading another column first would break the null test.
          String s = adapter.getString(resultSet, 2, null);
          PName tmppname;
          if (resultSet.wasNull()) {
            // A SQL NULL in column 2 is passed to the name coder as null rather than as a decoded
            // string.
            tmppname = pClassMapping.jonasCMRWfActivityMgr_to_WfActivityModelPnc.decodeString(null);
          } else {
            tmppname = pClassMapping.jonasCMRWfActivityMgr_to_WfActivityModelPnc.decodeString((String) s);
          }
          modelAccessor.paSetJonasCMRWfActivityMgr_to_WfActivityModel(tmppname, conx);
        } else if (pag != null) {
          pag.paSetStringField(
            "ancestor",
            adapter.getString(resultSet, 1, null));
          pag.paSetStringField(
            "key",
            adapter.getString(resultSet, 3, null));
          pag.paSetStringField(
            "model",
            adapter.getString(resultSet, 4, null));
          // The generic branch mirrors the typed one, setting fields by name instead of through
          // typed setters.
          String s = adapter.getString(resultSet, 2, null);
          PName tmppname;
          if (resultSet.wasNull()) {
            tmppname = pClassMapping.jonasCMRWfActivityMgr_to_WfActivityModelPnc.decodeString(null);
          } else {
            tmppname = pClassMapping.jonasCMRWfActivityMgr_to_WfActivityModelPnc.decodeString((String) s);
          }
          pag.paSetRefField(
            "jonasCMRWfActivityMgr_to_WfActivityModel",
            tmppname, conx);
        }
      } else {
        // A missing row becomes PExceptionNoDSI; it is caught just below and rethrown from finally
        // after the statement is closed.
        throw new PExceptionNoDSI(
            "No entry matching with the following identifier: "
                + pname);
      }
    } catch (PException pe) {
      // PExceptions are kept as they are, so callers can still tell a missing row
      // (PExceptionNoDSI) from an I/O failure.
      prev = pe;
    } catch (Exception e) {
      prev = new PExceptionIO(e,
          "Problem while reading the DSI.");
    } finally {
      try {
        if (resultSet != null) {
          resultSet.close();
          resultSet = null;
        }
        if (preparedStat != null) {
          preparedStat.close();
          preparedStat = null;
        }
      } catch (SQLException se) {
        // A close failure is reported only when no earlier error exists, so the first problem is
        // the one thrown.
        if (prev == null) {
          prev = new PExceptionIO(se,
              "Problem while closing ResultSet or Statment");
        }
      }
      if (prev != null) {
        throw prev;
      }
    }
    // This line is reached only when finally did not throw, so status changes only after a
    // successful read.
    status = nextStatus;
  }

  /**
   * {@inheritDoc}
   */
  public void read(Object conx, PAccessor accessor, Object hints) throws PException {
    Tuple tuple = null;
    // The prefetch path is used only when the mapper has a cache and the caller supplied hints;
    // otherwise this method falls back to the plain read.
    PrefetchCache prefetchCache = pClassMapping.getPMapper().getPrefetchCache();
    if (prefetchCache != null && hints != null) {
      try {
        tuple = prefetchCache.getPrefetchTuple(pname, pClassMapping, hints);
        // A cache miss falls back to the SQL read, which then does its own accessor and state
        // checks.
        if (tuple==null) {
          read(conx, accessor);
        } else {
          WfActivityModelAccessor modelAccessor = null;
          PAccessorGen pag = null;
          if (accessor != null) {
            if (accessor instanceof WfActivityModelAccessor) {
              modelAccessor = (WfActivityModelAccessor) accessor;
            } else if (accessor instanceof PAccessorGen) {
              pag = (PAccessorGen) accessor;
            } else {
              throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
            }
          } else {
            throw new PExceptionProtocol("Accessor must not be null");
          }
          // The state check is repeated here because the prefetch path bypasses the plain read.
          byte nextStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
          if (nextStatus == 5) {
            throw new PExceptionProtocol(
                  "Unauthorized READ operation, status=" + status);
          }
          // Tuple indices follow the same layout as the read query's columns: 1 ancestor, 2
          // encoded name, 3 key, 4 model.
          if (modelAccessor != null) {
            modelAccessor.paSetAncestor(tuple.getString(1));
            String s = tuple.getString(2);
            // Where the SQL read uses wasNull, this path uses isDefined. An undefined index 2
            // gives the coder's getNull() name instead of decoding s.
            if (tuple.isDefined(2)) {
              PName tmppname = pClassMapping.jonasCMRWfActivityMgr_to_WfActivityModelPnc.decodeString((String) s);
              modelAccessor.paSetJonasCMRWfActivityMgr_to_WfActivityModel(tmppname, conx);
            } else {
              modelAccessor.paSetJonasCMRWfActivityMgr_to_WfActivityModel(pClassMapping.jonasCMRWfActivityMgr_to_WfActivityModelPnc.getNull(), conx);
            }
            modelAccessor.paSetKey(tuple.getString(3));
            modelAccessor.paSetModel(tuple.getString(4));
          } else if (pag != null) {
            pag.paSetStringField(
              "ancestor",
              tuple.getString(1));
            String s = tuple.getString(2);
            if (tuple.isDefined(2)) {
              pag.paSetRefField(
                "jonasCMRWfActivityMgr_to_WfActivityModel",
                pClassMapping.jonasCMRWfActivityMgr_to_WfActivityModelPnc.decodeString((String) s),
                conx);
            } else {
              pag.paSetRefField(
                "jonasCMRWfActivityMgr_to_WfActivityModel",
                pClassMapping.jonasCMRWfActivityMgr_to_WfActivityModelPnc.getNull(),
                conx);
            }
            pag.paSetStringField(
              "key",
              tuple.getString(3));
            pag.paSetStringField(
              "model",
              tuple.getString(4));
          }
          // status advances only when the tuple was applied; on a cache miss, the nested read has
          // already advanced it.
          status = nextStatus;
        }
      } catch (MedorException me) {
        // Only MedorException is wrapped here; a PException from the nested read or the checks
        // above propagates unchanged.
        throw new PExceptionProtocol(me, "Problem while trying to prefetch data from Medor");
      }
    } else {
      read(conx, accessor);
    }
  }

  /**
   * {@inheritDoc}
   */
  public boolean exist(Object conx) throws PException {
    if (pClassMapping != null
        && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
    }
    // Action code 5 marks an existence test. Unlike read and write, the new state is stored before
    // the query runs, so it sticks even if the SQL then fails.
    byte nextStatus = PStateGraph.nextStatePBinding(status, (byte) 5);
    if (nextStatus == 5) {
      throw new PExceptionProtocol(
          "Unauthorized EXIST operation, status=" + status);
    }
    status = nextStatus;
    Connection connection = RdbConnectionWrapper.narrow2SQL(conx);
    PreparedStatement preparedStat = null;
    ResultSet resultSet = null;
    PExceptionIO prev = null;
    try {
      // The table is probed directly by _key with the encoded pname rather than through the
      // mapping's readQuery.
      preparedStat = connection.prepareStatement("SELECT WfActivityModel._key FROM WfActivityModel WHERE WfActivityModel._key = ?");
      adapter.setString(preparedStat, 1, pname.encodeString());
      resultSet = preparedStat.executeQuery();
      // The method returns true when at least one row matches. The finally block still closes the
      // result set and statement, and with no error recorded the return value stands.
      return resultSet.next();
    } catch (SQLException sqle) {
      // The failure is only recorded here; the finally block throws it after the resources are
      // closed.
      prev = new PExceptionIO(sqle,
          "SQL problem while testing the existence of a DSI.");
    } finally {
      try {
        if (resultSet != null) {
          resultSet.close();
          resultSet = null;
        }
        if (preparedStat != null) {
          preparedStat.close();
          preparedStat = null;
        }
      } catch (SQLException se) {
        if (prev == null) {
          prev = new PExceptionIO(se,
              "Problem while closing ResultSet or Statment");
        }
      }
      if (prev != null) {
        throw prev;
      }
    }
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public PName export(Object dsi) throws PException {
    if (pClassMapping != null
        && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
    }
    // Export is delegated to the mapping's binder, with this binding passed along as the target.
    return pClassMapping.getPBinder().export(dsi, this);
  }
  
  /**
   * {@inheritDoc}
   */
  public PName export(Object dsi, Object hints) throws PException {
    if (pClassMapping != null
        && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
    }
    // Same delegation as the one-argument export, with the hints passed through unchanged.
    return pClassMapping.getPBinder().export(dsi, this, hints);
  }

  /**
   * {@inheritDoc}
   */
  public void unexport(Object dsi) throws PException {
    if (pClassMapping != null
        && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
    }
    // The current pname, which may be null, is handed to the binder together with the object to
    // unexport.
    pClassMapping.getPBinder().unexport(dsi, pname, this);
  }

  /**
   * {@inheritDoc}
   */
  public void bind(PName pn) throws PException {
    if (pClassMapping != null
        && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
    }
    // An already bound binding is first unbound through the binder, so it never holds two
    // identifiers at once.
    if (pname != null) {
      pClassMapping.getPBinder().unbind(this);
    }
    pClassMapping.getPBinder().bind(pn, this);
  }

  /**
   * {@inheritDoc}
   */
  public void unbind() throws PException {
    if (pClassMapping != null
        && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
    }
    // Unbinding is left to the binder; pname is not cleared directly in this method.
    pClassMapping.getPBinder().unbind(this);
  }

  /**
   * {@inheritDoc}
   */
  public PClassMapping getPClassMapping() {
    return pClassMapping;
  }

  /**
   * {@inheritDoc}
   */
  public PName getPName() {
    return pname;
  }

  /**
   * {@inheritDoc}
   */
  public byte getStatus() {
    return status;
  }

  /**
   * {@inheritDoc}
   */
  public void setPName(PName pname) {
    // Direct setter used by the binder; unlike bind, it does not unbind a previous identifier.
    this.pname = pname;
  }

  /**
   * {@inheritDoc}
   */
  public void setStatus(byte status) {
    // This setter writes status directly and skips the PStateGraph check that read, write and
    // exist perform.
    this.status = status;
  }

  /**
   * Update the Database
   * 
   * @param connection
   *          Connection to the DataBase
   * @param conx
   *          Connection context
   * @param pag
   *          PAccessorGen
   * @param modelAccessor
   *          WfActivityModelAccessor
   * @return null if there is no problem, or a debug information if some things went wrong.
   * @exception PException
   *              Generic PERSE error
   * @exception SQLException
   *              JDBC exception
   * @exception IOException
   *              Stream error
   * @exception RdbAdapterException
   *              MapperAdapter exception
   */
  private String updateWfActivityModelTable(Connection connection, Object conx, PAccessorGen pag,
      WfActivityModelAccessor modelAccessor) throws PException, SQLException, IOException, RdbAdapterException {
    PreparedStatement preparedStat = null;
    // debug is preset to the query text and cleared only on a one-row result, which gives the
    // helper's null-or-query contract.
    String debug = null;
    try {
      if (modelAccessor != null) {
        debug = "UPDATE WfActivityModel SET _model = ?, _key = ?, _ancestor = ? WHERE _key = ?";
        // Parameters are 1 model, 2 key and 3 ancestor in SET, and 4 key again in WHERE. Because
        // both key values come from the same getter, the row is found by the current key, and this
        // update never changes _key.
        preparedStat = connection.prepareStatement("UPDATE WfActivityModel SET _model = ?, _key = ?, _ancestor = ? WHERE _key = ?");
        String s = modelAccessor.paGetModel();
        // Null fields are bound with setNull using the SQL type the adapter maps for a string,
        // because a plain setString with null is not relied on.
        if (s == null) {
            adapter.setNull(preparedStat, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 1, (String) s);
         }
        s = modelAccessor.paGetKey();
        if (s == null) {
            adapter.setNull(preparedStat, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 2, (String) s);
         }
        s = modelAccessor.paGetAncestor();
        if (s == null) {
            adapter.setNull(preparedStat, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 3, (String) s);
         }
        // If the key is null, WHERE _key = NULL matches no row under SQL comparison rules. The
        // count is then 0, and the query text is returned as an error.
        s = modelAccessor.paGetKey();
        if (s == null) {
            adapter.setNull(preparedStat, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 4, (String) s);
         }
      } else if (pag != null) {
        debug = "UPDATE WfActivityModel SET _model = ?, _key = ?, _ancestor = ? WHERE _key = ?";
        preparedStat = connection.prepareStatement("UPDATE WfActivityModel SET _model = ?, _key = ?, _ancestor = ? WHERE _key = ?");
        // The generic branch reads the same fields by name in the same parameter order as the
        // typed branch.
        String s = pag.paGetStringField(
          "model");
        if (s == null) {
            adapter.setNull(preparedStat, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 1, (String) s);
         }
        s = pag.paGetStringField(
          "key");
        if (s == null) {
            adapter.setNull(preparedStat, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 2, (String) s);
         }
        s = pag.paGetStringField(
          "ancestor");
        if (s == null) {
            adapter.setNull(preparedStat, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 3, (String) s);
         }
        s = pag.paGetStringField(
          "key");
        if (s == null) {
            adapter.setNull(preparedStat, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 4, (String) s);
         }
      }
      // preparedStat is non-null only because one accessor branch always ran; write guarantees
      // that one of the two is non-null.
      int res = preparedStat.executeUpdate();
      if (res == 1) {
        debug = null;
      }
    } finally {
      // The statement is closed even when binding or executing throws, and the exception still
      // propagates to write.
      if (preparedStat != null) {
        preparedStat.close();
        preparedStat = null;
      }
    }
    return debug;
  }

  /**
   * Insert a new row in the Database.
   * 
   * @param connection
   *          Connection to the DataBase
   * @param conx
   *          Connection context
   * @param pag
   *          PAccessorGen
   * @param modelAccessor
   *          WfActivityModelAccessor
   * @return null if there is no problem, or a debug information if some things went wrong.
   * @exception PException
   *              Generic PERSE error
   * @exception SQLException
   *              JDBC exception
   * @exception IOException
   *              Stream error
   * @exception RdbAdapterException
   *              MapperAdapter exception
   */
  private String insertWfActivityModelTable(Connection connection, Object conx, PAccessorGen pag,
      WfActivityModelAccessor modelAccessor) throws PException, SQLException, IOException, RdbAdapterException {
    PreparedStatement preparedStat = null;
    String debug = null;
    try {
      if (modelAccessor != null) {
        // Only model, key and ancestor are written; the related-name value loaded by read is not
        // set by this insert.
        debug = "INSERT INTO WfActivityModel (_model, _key, _ancestor) VALUES (?, ?, ?)";
        preparedStat = connection.prepareStatement("INSERT INTO WfActivityModel (_model, _key, _ancestor) VALUES (?, ?, ?)");
        String s = modelAccessor.paGetModel();
        // Parameter 1 is model, 2 is key and 3 is ancestor, matching the column list of the
        // INSERT.
        if (s == null) {
            adapter.setNull(preparedStat, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 1, (String) s);
         }
        s = modelAccessor.paGetKey();
        if (s == null) {
            adapter.setNull(preparedStat, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 2, (String) s);
         }
        s = modelAccessor.paGetAncestor();
        if (s == null) {
            adapter.setNull(preparedStat, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 3, (String) s);
         }
      } else if (pag != null) {
        debug = "INSERT INTO WfActivityModel (_model, _key, _ancestor) VALUES (?, ?, ?)";
        // Same statement as the typed branch, with values fetched by field name from the generic
        // accessor.
        preparedStat = connection.prepareStatement("INSERT INTO WfActivityModel (_model, _key, _ancestor) VALUES (?, ?, ?)");
        String s = pag.paGetStringField(
          "model");
        if (s == null) {
            adapter.setNull(preparedStat, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 1, (String) s);
         }
        s = pag.paGetStringField(
          "key");
        if (s == null) {
            adapter.setNull(preparedStat, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 2, (String) s);
         }
        s = pag.paGetStringField(
          "ancestor");
        if (s == null) {
            adapter.setNull(preparedStat, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
         } else {
            adapter.setString(preparedStat, 3, (String) s);
         }
      }
      // An insert normally affects one row. Any other count, for example 0 from a driver that
      // reports no count, makes the method return the INSERT text.
      int res = preparedStat.executeUpdate();
      if (res == 1) {
        debug = null;
      }
    } finally {
      // Closing in finally frees the statement whether the insert succeeded, returned a count
      // other than 1, or threw.
      if (preparedStat != null) {
        preparedStat.close();
        preparedStat = null;
      }
    }
    return debug;
  }

  /**
   * Delete a row from the Database.
   * 
   * @param connection
   *          Connection to the DataBase
   * @param conx
   *          Connection context
   * @param pag
   *          PAccessorGen
   * @param modelAccessor
   *          WfActivityModelAccessor
   * @return null if there is no problem, or a debug information if some things went wrong.
   * @exception PException
   *              Generic PERSE error
   * @exception SQLException
   *              JDBC exception
   * @exception RdbAdapterException
   *              MapperAdapter exception
   */
  private String deleteWfActivityModelTable(Connection connection, Object conx, PAccessorGen pag,
      WfActivityModelAccessor modelAccessor) throws PException, SQLException, RdbAdapterException {
    PreparedStatement preparedStat = null;
    String debug = null;
    try {
      // The row is deleted by key alone, so only the key field of the accessor matters here.
      debug = "DELETE FROM WfActivityModel WHERE _key = ?";
      preparedStat = connection.prepareStatement("DELETE FROM WfActivityModel WHERE _key = ?");
      // The key comes from whichever accessor is present; pag is assumed non-null when
      // modelAccessor is null, as write guarantees.
      String s = modelAccessor != null ? modelAccessor.paGetKey() : pag.paGetStringField("key");
      if (s == null) {
          // A null key binds SQL NULL, which matches no row, so the delete reports 0 rows and
          // returns its query text.
          adapter.setNull(preparedStat, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
       } else {
          adapter.setString(preparedStat, 1, (String) s);
       }
      // Exactly one deleted row clears debug; deleting zero or several rows makes write raise an
      // error.
      int res = preparedStat.executeUpdate();
      if (res == 1) {
        debug = null;
      }
    } finally {
      if (preparedStat != null) {
        preparedStat.close();
        preparedStat = null;
      }
    }
    return debug;
  }
}
