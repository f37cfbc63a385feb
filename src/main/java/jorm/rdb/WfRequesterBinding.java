/*
 * Maps objects of the WfRequester class to rows of a WfRequester table through JDBC, keyed by a
 * single _idWfRequester column. init must run first: it takes the SQL adapter from the class
 * mapping's mapper. bind or setPName must then supply the identifier that read and exist query by.
 * write, read and exist each ask PStateGraph for the next binding state before doing any work, and
 * refuse the call when the answer is 5. write chooses between a DELETE and an INSERT from the
 * current status. Export, unexport, bind and unbind hand this binding to the mapping's binder.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfRequesterAccessor;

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

public class WfRequesterBinding
  extends JEntitySwitchCS
  implements PBindingCtrl
{
  /**
   * Lifecycle state, advanced through PStateGraph.nextStatePBinding by write, read and exist. init
   * resets it to 4, and setStatus lets a caller overwrite it directly.
   */
  protected transient byte status;
  /**
   * Supplies the logger, readQuery, the _performersPnc naming context, the mapper and the binder
   * used throughout the class. Several methods dereference it without a null check.
   */
  public transient WfRequesterMapping pClassMapping;
  /**
   * Identifier of the bound row. read and exist send it as a string query parameter through
   * encodeString. It is null after init until bind or setPName sets it.
   */
  protected transient PName pname;
  /**
   * Every parameter set and column read goes through this adapter, so any operation run before a
   * successful init fails on it.
   */
  transient RdbAdapter adapter;

  public WfRequesterBinding()
  {
  }

  /**
   * The cast means a mapping of any other class throws ClassCastException. This constructor leaves
   * adapter null and status at its default of 0 until init is called.
   */
  public WfRequesterBinding(PClassMapping mapping)
  {
    this.pClassMapping = ((WfRequesterMapping)mapping);
  }

  /**
   * Resets the binding to status 4 with no identifier, then fetches the RDB adapter from the
   * mapping's mapper, which is cast to PMapperRdb.
   */
  public void init(PClassMapping mapping)
    throws PException
  {
    this.pClassMapping = ((WfRequesterMapping)mapping);
    this.status = 4;
    this.pname = null;

    if (mapping != null) {
      PMapperRdb pMapper = (PMapperRdb)mapping.getPMapper();
      if (pMapper != null) {
        this.adapter = pMapper.getRdbAdapter();
      }
    }
    // If the mapping or its mapper is null, adapter keeps any value from an earlier init, so this
    // only throws when none was ever set.
    if (this.adapter == null)
      throw new PException("No mapper found throught the PClassMapping: " + mapping);
  }

  /**
   * Persists the in-memory state from the accessor, using the statement that matches the current
   * status.
   */
  public void write(Object dataSource, PAccessor pAccessor)
    throws PException
  {
    WfRequesterAccessor orm_pAccessor = null;
    PAccessorGen pAccessorGen = null;

    if (pAccessor == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    // Exactly one of the two local accessor references is non-null past this point, and the insert
    // and delete helpers rely on that.
    if ((pAccessor instanceof WfRequesterAccessor)) {
      orm_pAccessor = (WfRequesterAccessor)pAccessor;
    }
    else if ((pAccessor instanceof PAccessorGen)) {
      pAccessorGen = (PAccessorGen)pAccessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + pAccessor);
    }

    // The transition is computed before any SQL runs, and status is assigned only at the end. A
    // refused or failed write therefore leaves status unchanged.
    byte nextStatus = PStateGraph.nextStatePBinding(this.status, (byte)7);
    if (nextStatus == 5) {
      throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + this.status);
    }

    // Unwraps the opaque data source into a JDBC Connection.
    Connection connection2dataSource = 
      RdbConnectionWrapper.narrow2SQL(dataSource);
    try
    {
      if (this.status == 2) {
        if ((this.pClassMapping != null) && 
          (this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
          this.pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
        }
        // The helper returns the statement text whenever the row count is not exactly one. For
        // example, a DELETE that matches 0 rows returns its text and this line throws.
        String stmt = deleteWfRequesterTable(connection2dataSource, 
          dataSource, pAccessorGen, orm_pAccessor);
        if (stmt != null) throw new PExceptionIO("Risk to loose modifications to class [WfRequester]: problematic SQL query -> {" + 
            stmt + 
            "}"); 
      }
      else if (this.status == 3) {
        if ((this.pClassMapping != null) && 
          (this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
          this.pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
        }

        // Same contract as the delete path: an INSERT affecting other than one row surfaces its
        // SQL in the exception.
        String stmt = insertWfRequesterTable(connection2dataSource, 
          dataSource, pAccessorGen, orm_pAccessor);
        if (stmt != null) throw new PExceptionIO("Risk to loose modifications to class [WfRequester]: problematic SQL query -> {" + 
            stmt + 
            "}"); 
      } else if ((this.status == 1) && 
        (this.pClassMapping != null) && (this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG)))
      {
        // Status 1 only logs and issues no SQL, because the only column this class writes is the
        // key.
        this.pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
      }

    }
    catch (SQLException e)
    {
      // All three checked failures become PExceptionIO, so callers only have to handle PException.
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    } catch (IOException e) {
      throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    }
    this.status = nextStatus;
  }

  /**
   * Loads the row matching pname and pushes its values into the accessor, either the typed one or
   * the generic field-name based one.
   */
  public void read(Object dataSource, PAccessor pAccessor)
    throws PException
  {
    if ((this.pClassMapping != null) && 
      (this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
    }
    WfRequesterAccessor orm_pAccessor = null;
    PAccessorGen pAccessorGen = null;

    if (pAccessor == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    if ((pAccessor instanceof WfRequesterAccessor)) {
      orm_pAccessor = (WfRequesterAccessor)pAccessor;
    }
    else if ((pAccessor instanceof PAccessorGen)) {
      pAccessorGen = (PAccessorGen)pAccessor;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + pAccessor);
    }

    // Same guard as write, with operation code 6.
    byte nextStatus = PStateGraph.nextStatePBinding(this.status, (byte)6);
    if (nextStatus == 5) {
      throw new PExceptionProtocol("Unauthorized READ operation, status=" + this.status);
    }

    Connection connection2dataSource = 
      RdbConnectionWrapper.narrow2SQL(dataSource);
    PreparedStatement stmt = null;
    ResultSet rs = null;
    PException exception2rethrow = null;
    try
    {
      // If pname is null, the NullPointerException is caught below by the Exception handler and
      // reported as a PExceptionIO.
      stmt = connection2dataSource.prepareStatement(this.pClassMapping.readQuery);
      this.adapter.setString(stmt, 1, this.pname.encodeString());
      rs = stmt.executeQuery();
      // Only the first row is used. When there is no row, the PExceptionNoDSI thrown here is
      // caught as a PException and rethrown after the statement is closed.
      if (rs.next()) {
        if (orm_pAccessor != null) {
          orm_pAccessor.paSetIdWfRequester(this.adapter.getString(rs, 1, null));

          PName tempPName = null;
          // Column 1 is read a second time as the key of the _performers reference. wasNull tests
          // this latest read, and a null key is decoded as decodeString(null).
          String tempKey = this.adapter.getString(rs, 1, null);
          if (rs.wasNull())
            tempPName = this.pClassMapping._performersPnc.decodeString(null);
          else
            tempPName = this.pClassMapping._performersPnc.decodeString(tempKey);
          orm_pAccessor.paSet_performers(tempPName, dataSource);
        } else if (pAccessorGen != null) {
          // The generic accessor receives the same two values under the field names
          // "idWfRequester" and "_performers".
          pAccessorGen.paSetStringField("idWfRequester", this.adapter.getString(rs, 1, null));

          PName tempPName = null;
          String tempKey = this.adapter.getString(rs, 1, null);
          if (rs.wasNull())
            tempPName = this.pClassMapping._performersPnc.decodeString(null);
          else
            tempPName = this.pClassMapping._performersPnc.decodeString(tempKey);
          pAccessorGen.paSetRefField("_performers", tempPName, dataSource);
        }
      }
      else
        throw new PExceptionNoDSI("No entry matching with the following identifier: " + this.pname);
    }
    catch (PException e)
    {
      // PExceptions are kept as they are and anything else is wrapped, so the caller only ever
      // sees a PException.
      exception2rethrow = e;
    } catch (Exception e) {
      exception2rethrow = new PExceptionIO(e, "Problem while reading the DSI.");
    } finally {
      // Resources are closed before the pending exception is thrown. A close failure is reported
      // only when nothing failed earlier, so the first error wins.
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (stmt != null) {
          stmt.close();
          stmt = null;
        }
      }
      catch (SQLException e) {
        if (exception2rethrow == null) {
          exception2rethrow = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
      }

      if (exception2rethrow != null) {
        throw exception2rethrow;
      }
    }
    // Reached only on success, so a failed read leaves status unchanged.
    this.status = nextStatus;
  }

  /**
   * Uses a prefetched tuple instead of a query when one exists. It falls back to the plain read
   * when there is no cache, no prefetch context, or no tuple for this pname.
   */
  public void read(Object dataSource, PAccessor pAccessor, Object mapperPrefetch)
    throws PException
  {
    PrefetchCache pf = this.pClassMapping.getPMapper().getPrefetchCache();
    if ((pf == null) || (mapperPrefetch == null)) {
      read(dataSource, pAccessor);
      return;
    }
    try {
      // The tuple is looked up by identifier, class mapping and prefetch context.
      Tuple t = pf.getPrefetchTuple(this.pname, this.pClassMapping, mapperPrefetch);
      if (t == null)
        read(dataSource, pAccessor);
      else {
        WfRequesterAccessor orm_pAccessor = null;
        PAccessorGen pAccessorGen = null;

        if (pAccessor == null) {
          throw new PExceptionProtocol("Accessor must not be null");
        }
        if ((pAccessor instanceof WfRequesterAccessor)) {
          orm_pAccessor = (WfRequesterAccessor)pAccessor;
        }
        else if ((pAccessor instanceof PAccessorGen)) {
          pAccessorGen = (PAccessorGen)pAccessor;
        } else {
          throw new PExceptionProtocol("Wrong type of accessor: " + pAccessor);
        }

        // The state check is repeated here because this path does not go through read(dataSource,
        // pAccessor).
        byte nextStatus = PStateGraph.nextStatePBinding(this.status, (byte)6);
        if (nextStatus == 5) {
          throw new PExceptionProtocol("Unauthorized READ operation, status=" + this.status);
        }

        if (orm_pAccessor != null) {
          // Index 1 supplies both the _performers key and the identifier. An undefined value maps
          // to the naming context's null name rather than decoding a null string.
          String tempKey = t.getString(1);
          if (t.isDefined(1)) {
            orm_pAccessor.paSet_performers(this.pClassMapping._performersPnc.decodeString(tempKey), dataSource);
          }
          else orm_pAccessor.paSet_performers(this.pClassMapping._performersPnc.getNull(), dataSource);

          orm_pAccessor.paSetIdWfRequester(t.getString(1));
        }
        else if (pAccessorGen != null) {
          String tempKey = t.getString(1);

          if (t.isDefined(1))
            pAccessorGen.paSetRefField("_performers", this.pClassMapping._performersPnc.decodeString(tempKey), dataSource);
          else {
            pAccessorGen.paSetRefField("_performers", this.pClassMapping._performersPnc.getNull(), dataSource);
          }
          pAccessorGen.paSetStringField("idWfRequester", t.getString(1));
        }

        // Only the cache path sets status here, because the fallback read sets its own.
        this.status = nextStatus;
      }
    } catch (MedorException e) {
      // Only MedorException is translated. PExceptions from the fallback read or the accessor
      // checks pass through unchanged.
      throw new PExceptionProtocol(e, "Problem while trying to prefetch data from Medor");
    }
  }

  /**
   * Reports whether a row with pname's identifier exists.
   */
  public boolean exist(Object dataSource)
    throws PException
  {
    if ((this.pClassMapping != null) && 
      (this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
    }
    byte nextStatus = PStateGraph.nextStatePBinding(this.status, (byte)5);
    if (nextStatus == 5) {
      throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + this.status);
    }
    // Status advances before the query, so it has already moved even if the query then fails.
    this.status = nextStatus;

    Connection connection2dataSource = 
      RdbConnectionWrapper.narrow2SQL(dataSource);
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    PException exception2rethrow = null;
    try
    {
      // A fixed query on the key column, not the mapping's readQuery.
      pstmt = connection2dataSource.prepareStatement("SELECT WfRequester._idWfRequester FROM WfRequester WHERE WfRequester._idWfRequester = ?");
      this.adapter.setString(pstmt, 1, this.pname.encodeString());
      rs = pstmt.executeQuery();
      // Returns true when at least one row matches. The finally block still runs, and a close
      // failure there throws instead of returning.
      return rs.next();

    }
    catch (SQLException e)
    {
      exception2rethrow = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.");
    }
    finally {
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (pstmt != null) {
          pstmt.close();
          pstmt = null;
        }
      }
      catch (SQLException e) {
        if (exception2rethrow == null) {
          exception2rethrow = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
      }

      if (exception2rethrow != null)
        throw exception2rethrow;
    }
    return false;
  }

  public PName export(Object dataSource)
    throws PException
  {
    if ((this.pClassMapping != null) && 
      (this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
    }
    // The binder receives this binding as the object being exported.
    return this.pClassMapping.getPBinder().export(dataSource, this);
  }

  public PName export(Object dataSource, Object hints)
    throws PException
  {
    if ((this.pClassMapping != null) && 
      (this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
    }
    return this.pClassMapping.getPBinder().export(dataSource, this, hints);
  }

  public void unexport(Object dataSource)
    throws PException
  {
    if ((this.pClassMapping != null) && 
      (this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
    }

    // Unexports under the current pname, which may be null if nothing was bound.
    this.pClassMapping.getPBinder().unexport(dataSource, this.pname, this);
  }

  public void bind(PName pname)
    throws PException
  {
    if ((this.pClassMapping != null) && 
      (this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
    }

    // Rebinding first releases the current binding in the binder before binding the new name.
    if (this.pname != null) {
      this.pClassMapping.getPBinder().unbind(this);
    }
    this.pClassMapping.getPBinder().bind(pname, this);
  }

  public void unbind()
    throws PException
  {
    if ((this.pClassMapping != null) && 
      (this.pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      this.pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
    }

    this.pClassMapping.getPBinder().unbind(this);
  }

  public PClassMapping getPClassMapping() {
    return this.pClassMapping;
  }
  public PName getPName() {
    return this.pname;
  }
  public byte getStatus() {
    return this.status;
  }

  /**
   * Only sets the field. It neither registers with the binder nor changes status.
   */
  public void setPName(PName pname) {
    this.pname = pname;
  }
  public void setStatus(byte status) {
    this.status = status;
  }

  /**
   * Inserts one row keyed by the accessor's identifier. It returns null when exactly one row was
   * inserted and otherwise returns the SQL text, which write turns into an exception.
   */
  private String insertWfRequesterTable(Connection conn, Object dataSource, PAccessorGen pAccessorGen, WfRequesterAccessor orm_pAccessor)
    throws PException, SQLException, IOException, RdbAdapterException
  {
    PreparedStatement ps = null;
    String stmt = null;
    try {
      if (orm_pAccessor != null) {
        stmt = "INSERT INTO WfRequester (_idWfRequester) VALUES (?)";
        ps = conn.prepareStatement(stmt);
        String key = orm_pAccessor.paGetIdWfRequester();
        if (key == null)
          this.adapter.setNull(ps, 1, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        else {
          this.adapter.setString(ps, 1, key);
        }
      }
      else if (pAccessorGen != null) {
        stmt = "INSERT INTO WfRequester (_idWfRequester) VALUES (?)";
        ps = conn.prepareStatement(stmt);
        String key = pAccessorGen.paGetStringField("idWfRequester");
        if (key == null)
          this.adapter.setNull(ps, 1, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        else {
          this.adapter.setString(ps, 1, key);
        }
      }

      // the query is returned only when the row was not written
      if (ps.executeUpdate() == 1)
        stmt = null; 
    }
    finally
    {
      // The statement is closed even when execution throws. Its exceptions propagate to write,
      // which wraps them.
      if (ps != null) {
        ps.close();
        ps = null;
      }
    }
    return stmt;
  }

  /**
   * Deletes by the identifier read from the accessor, not from pname. The return value follows the
   * same contract as the insert helper.
   */
  private String deleteWfRequesterTable(Connection conn, Object dataSource, PAccessorGen pAccessorGen, WfRequesterAccessor orm_pAccessor)
    throws PException, SQLException, RdbAdapterException
  {
    PreparedStatement ps = null;
    String stmt = null;
    try {
      stmt = "DELETE FROM WfRequester WHERE _idWfRequester = ?";
      ps = conn.prepareStatement(stmt);
      // When the typed accessor is absent, the generic one is used; write guarantees one of the
      // two is non-null.
      String key = (orm_pAccessor != null)
        ? orm_pAccessor.paGetIdWfRequester()
        : pAccessorGen.paGetStringField("idWfRequester");

      if (key == null)
        this.adapter.setNull(ps, 1, this.adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      else {
        this.adapter.setString(ps, 1, key);
      }
      // For example, executeUpdate returning 0 because no row matched keeps the statement text, so
      // write raises an exception.
      if (ps.executeUpdate() == 1)
        stmt = null; 
    }
    finally
    {
      if (ps != null) {
        ps.close();
        ps = null;
      }
    }
    return stmt;
  }
}
