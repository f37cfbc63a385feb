/*
 * Moves one validatedby row between the database and a ValidatedByAccessor or a generic
 * PAccessorGen, and tracks the life-cycle state of one persistent instance. init must run first,
 * because it stores the mapping, resets status to 4 and obtains the RdbAdapter that every SQL
 * parameter and column goes through. write chooses delete, insert or update from the current
 * status, and read loads the row found by the encoded pname, either from the database or from a
 * prefetch tuple. Naming work (export, unexport, bind, unbind) is handed to the mapping's binder,
 * while pname, status and adapter are shared by all these methods.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.ValidatedByAccessor;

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
 * Persistence binding for the validatedby table, keyed by _idvalidatedBy. A status byte drives
 * every operation: each one asks PStateGraph for the next state, rejects the call when the answer
 * is 5, and stores the new state only after the database work has succeeded.
 */
public class ValidatedByBinding extends JEntitySwitchCS implements PBindingCtrl {

  /**
   * Binding's <code>PStateGraph</code> status
   */
  protected transient byte status;

  /**
   * Binding corresponding <code>PClassMapping</code>
   */
  public transient ValidatedByMapping pClassMapping;

  /**
   * Binding corresponding <code>PName</code>, serialized through the
   * encodeString method
   */
  protected transient PName pname;

  /**
   * Binding additional informations (SQL Adapter)
   */
  transient RdbAdapter adapter;

  /**
   * Nil constructor
   */
  public ValidatedByBinding() {
    // Leaves pClassMapping, pname and adapter null and status at 0. read, write and exist all use
    // adapter or pClassMapping, so init has to be called before any of them.
    super();
  }

  /**
   * Constructs a new binding instance.
   * @param pClassMapping its associated <code>PClassMapping</code>
   */
  public ValidatedByBinding(PClassMapping pClassMapping) {
    // Sets only the mapping. adapter is still obtained by init, and status stays at its default of
    // 0 until init or setStatus sets it.
    super();
    this.pClassMapping = (ValidatedByMapping) pClassMapping;
  }

  /**
   * Resets this binding for reuse under the given mapping. It fails with PException when no
   * RdbAdapter can be reached, including when the mapping or its mapper is null. In that case the
   * message reads "... PClassMapping: null".
   */
  public void init(PClassMapping pClassMapping) throws PException {
    // must be done first
    this.pClassMapping = (ValidatedByMapping) pClassMapping;
    // 4 is the starting state. Later transitions come only from PStateGraph and setStatus.
    this.status = 4;
    this.pname = null;

    // Both null checks let a missing mapping or mapper fall through to the single adapter check
    // below, instead of failing with a NullPointerException.
    if (pClassMapping!=null) {
      PMapperRdb pMapper = (PMapperRdb) pClassMapping.getPMapper();
      if (pMapper!=null) {
        adapter = pMapper.getRdbAdapter(); 
      }
    }

    if (adapter==null) {
      throw new PException("No mapper found throught the PClassMapping: " + pClassMapping);    
    }
  }

  /**
   * Flushes the accessor's fields according to status: 2 deletes, 3 inserts and 1 updates. Any
   * other allowed status runs no SQL but still advances status. Each helper returns null when
   * exactly one row changed; otherwise it returns its SQL text, which is raised as PExceptionIO,
   * and status is left as it was.
   */
  public void write(final Object dbc,
                    final PAccessor accessor) throws PException {
    ValidatedByAccessor validatedByAccessor = null;
    PAccessorGen generalAccessor = null;
    String query = null;

    if (accessor == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    
    // The typed accessor is tested first, so an object implementing both interfaces is read
    // through its typed getters. Exactly one of the two local references ends up non-null, and the
    // helpers rely on that.
    if (accessor instanceof ValidatedByAccessor) {
      validatedByAccessor = (ValidatedByAccessor) accessor;
      
    } else if (accessor instanceof PAccessorGen) {
      generalAccessor = (PAccessorGen) accessor;

    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
    }
    
    // 5 means the operation is not allowed in the current state
    final byte bstatus = PStateGraph.nextStatePBinding(status,(byte) 7);
    if (bstatus == 5) {
      throw new PExceptionProtocol("Unauthorized WRITE operation, status=" + status);
    }

    // dbc may be a wrapper; narrow2SQL yields the java.sql.Connection that every prepared
    // statement below uses.
    final Connection connection = RdbConnectionWrapper.narrow2SQL(dbc);

    try {

      // The branch is chosen from status before the transition, not from bstatus.
      if (status==2) {
        // Remove operation
	if (pClassMapping!=null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	  pClassMapping.logger.log(BasicLevel.DEBUG,
				   "Remove");
	}
        query = deleteValidatedByTable(connection, dbc, generalAccessor, validatedByAccessor);
        // A non-null result means executeUpdate reported something other than one row, for example
        // 0 when no row has that key. The statement text goes into the message.
        if (query != null) {
          throw new PExceptionIO("Risk to loose modifications to class [ValidatedBy]: problematic SQL query -> {" + query + "}");
        }

      } else if (status==3) { 
        // Insert operation
	if (pClassMapping!=null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	  pClassMapping.logger.log(BasicLevel.DEBUG,
				   "Insert");
	}
        query = insertValidatedByTable(connection, dbc, generalAccessor, validatedByAccessor);
        if (query != null) {
          throw new PExceptionIO("Risk to loose modifications to class [ValidatedBy]: problematic SQL query -> {" + query + "}");
        }
        
      } else if (status==1) { 
        // Update operation
	if (pClassMapping!=null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
	  pClassMapping.logger.log(BasicLevel.DEBUG,
				   "Update");
	}
        query = updateValidatedByTable(connection, dbc, generalAccessor, validatedByAccessor);
        if (query != null) {
          throw new PExceptionIO("Risk to loose modifications to class [ValidatedBy]: problematic SQL query -> {" + query + "}");
        }
      }

    } catch (SQLException e) {
        throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    } catch (IOException e) {
        throw new PExceptionIO(e, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException e) {
      throw new PExceptionIO(e, "SQL problem while writing the DSI.");
    }

    // validation
    status = bstatus;
  }

  /**
   * Loads the four string columns of the row whose key is the encoded PName into the accessor.
   * Column order 1..4 (id, key, resource name, type) must match pClassMapping.readQuery.
   */
  public void read(final Object dbc,
                   final PAccessor accessor) throws PException {
    if (pClassMapping!=null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG,"Read");
    }
    ValidatedByAccessor validatedByAccessor = null;
    PAccessorGen generalAccessor = null;

    if (accessor == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    
    if (accessor instanceof ValidatedByAccessor) {
      validatedByAccessor = (ValidatedByAccessor) accessor;
      
    } else if (accessor instanceof PAccessorGen) {
      generalAccessor = (PAccessorGen) accessor;

    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
    }
    
    final byte bstatus = PStateGraph.nextStatePBinding(status,(byte) 6);
    if (bstatus == 5) {
      throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
    }

    final Connection connection = RdbConnectionWrapper.narrow2SQL(dbc);

    PreparedStatement ps = null;
    ResultSet rs = null;
    PException pExc = null;
    
    try {
      // readQuery takes one parameter, the encoded pname. If pname is null, encodeString fails
      // with a NullPointerException, which the generic catch turns into PExceptionIO.
      ps = connection.prepareStatement(pClassMapping.readQuery);
      adapter.setString(ps,1,pname.encodeString());
      rs = ps.executeQuery();
      // Only the first matching row is used. With no row, PExceptionNoDSI is raised.
      if (rs.next()) {
        if (validatedByAccessor != null) {
          validatedByAccessor.paSetId(adapter.getString(rs, 1, null));
          validatedByAccessor.paSetIdValidatedBy(adapter.getString(rs, 2, null));
          validatedByAccessor.paSetResource_name(adapter.getString(rs, 3, null));
          validatedByAccessor.paSetType(adapter.getString(rs, 4, null));
          
        } else if (generalAccessor != null) {
          generalAccessor.paSetStringField("id", adapter.getString(rs, 1, null));generalAccessor.paSetStringField("idValidatedBy", adapter.getString(rs, 2, null));generalAccessor.paSetStringField("resource_name", adapter.getString(rs, 3, null));generalAccessor.paSetStringField("type", adapter.getString(rs, 4, null));}
      } else {
        // This is thrown inside the try block, so the catch and finally below still close the
        // statement before it propagates.
        throw new PExceptionNoDSI("No entry matching with the following identifier: " + pname);
      }
    
    } catch (PException e) {
      // The exception is held rather than thrown, so that closing rs and ps comes first. The
      // original error wins over any error raised while closing.
      pExc = e;
    } catch (Exception e) {
      // Any other failure, including unchecked ones from the accessor or adapter, is wrapped as
      // PExceptionIO with the cause kept.
      pExc = new PExceptionIO(e,"Problem while reading the DSI.");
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
        // A close failure is reported only when nothing failed earlier. Otherwise it is dropped so
        // the first error is not hidden.
        if (pExc == null) {
          pExc = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
      }
      // Throwing from finally means status is never advanced when a read fails.
      if (pExc != null) {
        throw pExc;
      }
    }

    // validation
    status = bstatus;
  }

  /**
   * Uses a tuple from the mapper's prefetch cache when one is available for this pname and key.
   * Otherwise it falls back to the database read above. A null cache, a null key or a cache miss
   * all end in read(dbc, accessor), which does its own checks and status update.
   */
  public void read(final Object dbc,
                   final PAccessor accessor,
                   final Object prefetchCacheKey)
  throws PException {
    // Check whether there is something running:
    PrefetchCache cache = pClassMapping.getPMapper().getPrefetchCache();
    // If there is nothing, execute standard read
    if (cache == null || prefetchCacheKey==null) {
      read(dbc,accessor);
    } else {
      // There is a cache: check if there is something
      // specific for the current pname
      Tuple tuple;
      try {
      // A MedorException from this lookup, or from the tuple getters below, is turned into
      // PExceptionProtocol by the outer catch.
      tuple = cache.getPrefetchTuple(pname,pClassMapping,prefetchCacheKey);
      if (tuple==null) {
        read(dbc,accessor);
      } else { 
        // If there is some tuple values in the cache, set them into the accessor
        // instead of querying the DB

        ValidatedByAccessor validatedByAccessor = null;
        PAccessorGen generalAccessor = null;
        if (accessor == null) {
          throw new PExceptionProtocol("Accessor must not be null");
        }

        if (accessor instanceof ValidatedByAccessor) {
          validatedByAccessor = (ValidatedByAccessor) accessor;

        } else if (accessor instanceof PAccessorGen) {
          generalAccessor = (PAccessorGen) accessor;

        } else {
          throw new PExceptionProtocol("Wrong type of accessor: " + accessor);
        }

        // These are the same checks as the plain read, applied only on the cache-hit path. The
        // fallback calls perform them inside read.
        final byte bstatus = PStateGraph.nextStatePBinding(status,(byte) 6);
        if (bstatus == 5) {
          throw new PExceptionProtocol("Unauthorized READ operation, status=" + status);
        }

        if (validatedByAccessor != null) {
          // Tuple positions 1..4 follow the same column order as readQuery: id, key, resource name,
          // type.
          validatedByAccessor.paSetId(tuple.getString(1));
          validatedByAccessor.paSetIdValidatedBy(tuple.getString(2));
          validatedByAccessor.paSetResource_name(tuple.getString(3));
          validatedByAccessor.paSetType(tuple.getString(4));

        } else if (generalAccessor != null) {
          generalAccessor.paSetStringField("id", tuple.getString(1));generalAccessor.paSetStringField("idValidatedBy", tuple.getString(2));generalAccessor.paSetStringField("resource_name", tuple.getString(3));generalAccessor.paSetStringField("type", tuple.getString(4));}
        // Reached only when every field was set without failing, which keeps the rule that status
        // moves only after the data has been transferred.
        status = bstatus;
      }
      } catch (MedorException e) {
        // Protocol exceptions thrown above are not MedorException, so they pass through unchanged.
        throw new PExceptionProtocol(e,"Problem while trying to prefetch data from Medor");
      }
    }
  }


  /**
   * Checks whether a row with the encoded pname as key exists. It uses a fixed query rather than
   * readQuery and needs no accessor.
   */
  public boolean exist(final Object dbc) throws PException {
    if (pClassMapping!=null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG,"Exist");
    }
    final byte bstatus = PStateGraph.nextStatePBinding(status,(byte) 5);
    if (bstatus == 5) {
      throw new PExceptionProtocol("Unauthorized EXIST operation, status=" + status);
    }

    // Only the key column is selected, because all that matters is whether any row comes back.
    final String query = "SELECT validatedby._idvalidatedBy " +
"FROM validatedby " +
"WHERE validatedby._idvalidatedBy = ?";
    
    // Here status advances before the query runs. Unlike read and write, a later SQL failure
    // leaves the new status in place.
    status = bstatus;

    final Connection connection = RdbConnectionWrapper.narrow2SQL(dbc);
    
    PreparedStatement ps = null;
    ResultSet rs = null;
    PException pExc = null;
    
    try {
      ps = connection.prepareStatement(query);
      adapter.setString(ps, 1, pname.encodeString());
      rs = ps.executeQuery();
      // True when at least one row matches. The finally block still closes rs and ps before the
      // value is returned.
      return rs.next();
    
    } catch (SQLException e) {
      // The assignment makes pExc non-null, so the finally block throws it and the boolean is
      // never returned. A SQL error therefore surfaces as PExceptionIO.
      return (pExc = new PExceptionIO(e, "SQL problem while testing the existence of a DSI.")) != null;
    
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
        if (pExc == null) {
          pExc = new PExceptionIO(e, "Problem while closing ResultSet or Statment");
        }
      }
      // A close failure after a successful query is thrown here, and it replaces the return value
      // from the try block.
      if (pExc != null) {
        throw pExc;
      }
    }
  }
  

  /**
   * Asks the mapping's binder for a name for this binding. No status transition is checked here.
   */
  public PName export(final Object dbc) throws PException {
    if (pClassMapping!=null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG,"Export");
    }
    return pClassMapping.getPBinder().export(dbc,this);
  }

  /**
   * Same as export(dbc), but passes id as a hint to the binder.
   */
  public PName export(final Object dbc, final Object id)
  throws PException {
    if (pClassMapping!=null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG,"Export with hints");
    }
    return pClassMapping.getPBinder().export(dbc, this, id);
  }

  /**
   * Hands the current pname to the binder. Any effect on pname or status is up to the binder.
   */
  public void unexport(final Object dbc) throws PException {
    if (pClassMapping!=null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG,"Unexport");
    }
    pClassMapping.getPBinder().unexport(dbc,pname,this);
  }

  /**
   * When a name is already held, the old binding is released first, so the binder never sees two
   * names for one binding. This method does not assign the field itself; the field changes only
   * through setPName.
   */
  public void bind(final PName pname) throws PException {
    if (pClassMapping!=null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG,"Bind");
    }
    if (this.pname!=null) {
      pClassMapping.getPBinder().unbind(this);
    }
    pClassMapping.getPBinder().bind(pname,this);
  }

  public void unbind() throws PException {
    if (pClassMapping!=null && pClassMapping.logger.isLoggable(BasicLevel.DEBUG)) {
      pClassMapping.logger.log(BasicLevel.DEBUG,"Unbind");
    }
    // No check of pname is made, so the call reaches the binder even when nothing is bound.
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
   * A plain setter with no state-graph check. read, exist and the helpers' callers use whatever
   * name is set here.
   */
  public void setPName(PName pname) {
    this.pname = pname;
  }
  
  /**
   * Overwrites status directly without PStateGraph, which also decides the branch the next write
   * takes.
   */
  public void setStatus(byte status) {
    this.status = status;
  }

  /**
   * Writes all four columns for the row keyed by the accessor's key value. It returns null when
   * exactly one row changed, and otherwise returns the SQL, for example when 0 rows match. The
   * caller must ensure that one of the two accessors is non-null; otherwise ps stays null and
   * executeUpdate fails.
   */
  private String updateValidatedByTable(final Connection connection,
                                        final Object dbc,
                                        final PAccessorGen generalAccessor,
                                        final ValidatedByAccessor validatedByAccessor)
  throws PException, SQLException, IOException, RdbAdapterException {

    String sqlString = null;
    String query = null;
    PreparedStatement ps = null;
    try {
     
      if (validatedByAccessor != null) {
        // _idvalidatedBy is set and is also the WHERE key. Both are read from the accessor's
        // current value, so a changed key matches no row: 0 rows are updated and the SQL is
        // returned as a failure.
        sqlString =  "UPDATE validatedby SET _type = ?, _idvalidatedBy = ?, _id = ?, _resource_name = ? " +
                     "WHERE _idvalidatedBy = ?";

        // Parameters 1 to 4 follow the SET list (type, key, id, resource name). Parameter 5 is the
        // WHERE key, so the key getter is called twice.
        ps = connection.prepareStatement(sqlString);
        String poString = null;
        
        poString = validatedByAccessor.paGetType();
        if (poString == null) {
          // A null field is bound as an SQL NULL of the adapter's string type, because a plain
          // setString could not carry the type for a null value.
          adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 1, poString);
        }
        
        poString = validatedByAccessor.paGetIdValidatedBy();
        if (poString == null) {
          adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 2, poString);
        }
        
        poString = validatedByAccessor.paGetId();
        if (poString == null) {
          adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 3, poString);
        }
        
        poString = validatedByAccessor.paGetResource_name();
        if (poString == null) {
          adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 4, poString);
        }
        
        poString = validatedByAccessor.paGetIdValidatedBy();
        if (poString == null) {
          adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 5, poString);
        }
        
      } else if (generalAccessor != null) {
        sqlString =  "UPDATE validatedby SET _type = ?, _idvalidatedBy = ?, _id = ?, _resource_name = ? " +
                     "WHERE _idvalidatedBy = ?";

        // The generic path uses the same statement and parameter order, reading the fields by name
        // and casting them to String.
        ps = connection.prepareStatement(sqlString);
        String poString = null;
        
        poString = (String) generalAccessor.paGetStringField("type");
        if (poString == null) {
          adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 1, poString);
        }
        
        poString = (String) generalAccessor.paGetStringField("idValidatedBy");
        if (poString == null) {
          adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 2, poString);
        }
        
        poString = (String) generalAccessor.paGetStringField("id");
        if (poString == null) {
          adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 3, poString);
        }
        
        poString = (String) generalAccessor.paGetStringField("resource_name");
        if (poString == null) {
          adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 4, poString);
        }
        
        poString = (String) generalAccessor.paGetStringField("idValidatedBy");
        if (poString == null) {
          adapter.setNull(ps, 5, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 5, poString);
        }
        
      }
      
      query = sqlString;
      // If two rows shared the key, param would be 2 and the SQL would still be returned as a
      // failure.
      int param = ps.executeUpdate();

      if (param == 1) {
        query = null;
      }

    } finally {
      if (ps != null) {
        ps.close();
        ps = null;
      }
    }
    return query;
  }

  /**
   * Inserts one row from the accessor's four fields. Like update, it returns null only when one
   * row was inserted and returns its SQL otherwise. A driver error such as a duplicate key is
   * thrown as SQLException and wrapped by write.
   */
  private String insertValidatedByTable(final Connection connection,
                                        final Object dbc,
                                        final PAccessorGen generalAccessor,
                                        final ValidatedByAccessor validatedByAccessor)
  throws PException, SQLException, IOException, RdbAdapterException {

    String sqlString = null;
    String query = null;
    PreparedStatement ps = null;
    try {
      // insert the pname in the table

      if (validatedByAccessor != null) {
        // The column order here (type, key, id, resource name) differs from readQuery's (id, key,
        // resource name, type). Only the positions within each statement need to agree.
        sqlString =  "INSERT INTO validatedby (_type, _idvalidatedBy, _id, _resource_name) VALUES (?, ?, ?, ?)";

        ps = connection.prepareStatement(sqlString);

        String poString = null;
        
        poString = validatedByAccessor.paGetType();
        if (poString == null) {
          adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 1, poString);
        }
        
        poString = validatedByAccessor.paGetIdValidatedBy();
        if (poString == null) {
          adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 2, poString);
        }
        
        poString = validatedByAccessor.paGetId();
        if (poString == null) {
          adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 3, poString);
        }
        
        poString = validatedByAccessor.paGetResource_name();
        if (poString == null) {
          adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 4, poString);
        }
        
      } else if (generalAccessor != null) {
        // The generic accessor goes through the same column order, reading fields by name and
        // casting them to String.
        sqlString =  "INSERT INTO validatedby (_type, _idvalidatedBy, _id, _resource_name) VALUES (?, ?, ?, ?)";

        ps = connection.prepareStatement(sqlString);

        String poString = null;
        
        poString = (String) generalAccessor.paGetStringField("type");
        if (poString == null) {
          adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 1, poString);
        }
        
        poString = (String) generalAccessor.paGetStringField("idValidatedBy");
        if (poString == null) {
          adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 2, poString);
        }
        
        poString = (String) generalAccessor.paGetStringField("id");
        if (poString == null) {
          adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 3, poString);
        }
        
        poString = (String) generalAccessor.paGetStringField("resource_name");
        if (poString == null) {
          adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
        } else {
          adapter.setString(ps, 4, poString);
        }
        
      }
      
      query = sqlString;
      int param = ps.executeUpdate();

      // if 'query' is null, the insert succeeded.
      if (param == 1) {
        query = null;
      }
    } finally {
      if (ps != null) {
        // Closing in finally releases the statement even when setting a parameter or executeUpdate
        // throws.
        ps.close();
        ps = null;
      }
    }
    return query;
  }

  /**
   * Deletes by the accessor's key, not by pname. When the typed accessor is null, the
   * general accessor is used and must be non-null. A null id binds SQL NULL, which matches no row,
   * so the SQL is returned as a failure.
   */
  private String deleteValidatedByTable(final Connection connection,
                                        final Object dbc,
                                        final PAccessorGen generalAccessor,
                                        final ValidatedByAccessor validatedByAccessor)
  throws PException, SQLException, RdbAdapterException {

    String query = null;
    PreparedStatement ps = null;
    
    try {
      // The statement is assigned to query before it runs, so any row count other than one returns
      // this text to write.
      query = "DELETE FROM validatedby WHERE _idvalidatedBy = ?";

      ps = connection.prepareStatement(query);

      String poString = null;
        
      // The typed accessor wins when present. Otherwise the key is read by its field name from the
      // generic accessor.
      if (validatedByAccessor != null) {
        poString = validatedByAccessor.paGetIdValidatedBy();
      } else {
        poString = (String) generalAccessor.paGetStringField("idValidatedBy");
      }
      if (poString == null) {
        adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 1, poString);
      }
        

      // Exactly one deleted row counts as success. Both 0 and more than 1 leave the SQL in query
      // as the failure result.
      if (ps.executeUpdate() == 1) {
        query = null;
      }
      
    } finally {
      if (ps != null) {
        ps.close();
        ps = null;
      }
    }
    return query;
    
  }
  
}
