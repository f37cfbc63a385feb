/*
 * Stores WfResource objects in a relational table through JDBC. The class is a JORM binding built
 * on a JOnAS entity container base class. Before each operation it passes the current status and
 * an operation code to PStateGraph.nextStatePBinding and rejects the call when the result is 5.
 * Reads fill either a WfResourceAccessor or a generic PAccessorGen from columns 1 to 3, taken from
 * the mapping's readQuery or from a prefetched Medor tuple. Write picks a private insert, update
 * or delete helper by status, and naming calls go to the mapping's binder. init must run before
 * read, write or exist so that the adapter is set.
 */
package jorm.rdb;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import jorm.WfResourceAccessor;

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
 * Holds the binding state for one WfResource instance: status, name, mapping and adapter. Every
 * field is transient, so Java's default serialization of the bean skips all of them.
 */
public class WfResourceBinding
  extends JEntitySwitchCS
  implements PBindingCtrl
{

  // ****************************************************************
  // Attributes
  // ****************************************************************

  /** State of this instance. */
  protected transient byte status;

  /** PClassMapping related to this PBindingImpl. */
  public transient WfResourceMapping pClassMapping;

  /** Associated name. */
  protected transient PName pname;

  /**
   * SQL adapter taken in init from the mapping's PMapperRdb. Every parameter this class sets and
   * every column it reads goes through it, so read, write and exist need init to have set it
   * first.
   */
  transient RdbAdapter adapter;

  // ****************************************************************
  // Methods (public for the interface)
  // ****************************************************************

  /**
   * Default constructor.
   */
  public WfResourceBinding() { }

  /**
   * After calling this constructor, the init method <b>must</b> be called.
   */
  public WfResourceBinding(PClassMapping PClassMapping) {
    // Only stores the mapping. Status, pname and adapter keep their defaults until init runs, and
    // the cast throws ClassCastException for any other PClassMapping type.
    this.pClassMapping = (WfResourceMapping) PClassMapping;
  }

  /**
   * Prepares the binding for use: status is reset to 4, the name is cleared and the adapter is
   * looked up through pcm's mapper.
   */
  public void init(PClassMapping pcm) throws PException {
    pClassMapping = (WfResourceMapping) pcm;
    status = 4;
    pname = null;
    if (pcm != null) {
      // This cast throws ClassCastException when the mapper is not a PMapperRdb.
      PMapperRdb pm = (PMapperRdb) pcm.getPMapper();
      if (pm != null) {
        adapter = pm.getRdbAdapter();
      }
    }
    // The adapter field is not cleared beforehand. So when pcm or its mapper is null, the check
    // still passes if an earlier init set an adapter; only a binding that never had one throws
    // here.
    if (adapter == null) {
        throw new PException("No mapper found throught the PClassMapping: "
			     + pcm);
    }
  }

  /**
   * Writes the in-memory state to the WfResource row, choosing the statement by the current
   * status. status moves to newStatus only after the statement succeeds.
   */
  public void write(Object dsi, PAccessor pa)
    throws PException
  {
    WfResourceAccessor accessor = null;
    PAccessorGen pag = null;
    if (pa == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    // An accessor of both types takes the typed branch. Exactly one of accessor and pag ends up
    // non-null, and the private helpers depend on that.
    if (pa instanceof WfResourceAccessor) {
      accessor = (WfResourceAccessor) pa;
    } else if (pa instanceof PAccessorGen) {
      pag = (PAccessorGen) pa;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + pa);
    }
    // 7: write operation, 5: unauthorized transition
    byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 7);
    if (newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized WRITE operation, status="
				   + status);
    }
    // Unwraps dsi into a JDBC Connection. The helpers prepare and close their own statements on
    // it, but none of them closes the connection.
    Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
    String sqlError;
    try {
      // 2: remove, 3: insert, 1: update
      if (status == 2) {
	if ((pClassMapping != null) && (pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
	  pClassMapping.logger.log(BasicLevel.DEBUG, "Remove");
	}
        // A non-null result is the SQL text of a statement that did not affect exactly one row,
        // for example a delete that matched 0 rows. It is turned into a PExceptionIO so the caller
        // learns the change was not stored.
        sqlError = deleteWfResourceTable(conn, dsi, pag, accessor);
	if (sqlError != null) {
	  throw new PExceptionIO("Risk to loose modifications to class"
				 + " [WfResource]: problematic SQL query -> {"
				 + sqlError + "}");
	}
      } else if (status == 3) {
	if ((pClassMapping != null) && (pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
	  pClassMapping.logger.log(BasicLevel.DEBUG, "Insert");
	}
        sqlError = insertWfResourceTable(conn, dsi, pag, accessor);
	if (sqlError != null) {
	  throw new PExceptionIO("Risk to loose modifications to class"
				 + " [WfResource]: problematic SQL query -> {"
				 + sqlError + "}");
	}
      } else if (status == 1) {
	if ((pClassMapping != null) && (pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
	pClassMapping.logger.log(BasicLevel.DEBUG, "Update");
	}
        sqlError = updateWfResourceTable(conn, dsi, pag, accessor);
	if (sqlError != null) {
	  throw new PExceptionIO("Risk to loose modifications to class"
				 + " [WfResource]: problematic SQL query -> {"
				 + sqlError + "}");
	}
      }
    } catch (SQLException e1) {
      // Checked JDBC, stream and adapter failures are all rewrapped as PExceptionIO, and status
      // stays as it was.
      throw new PExceptionIO(e1, "SQL problem while writing the DSI.");
    } catch (IOException e2) {
      throw new PExceptionIO(e2, "Stream IO problem while writing the DSI.");
    } catch (RdbAdapterException e3) {
      throw new PExceptionIO(e3, "SQL problem while writing the DSI.");
    }
    status = newStatus;
  }


  /**
   * Loads one row by the bound name. The name's encoded string is parameter 1 of the mapping's
   * readQuery, and columns 1 to 3 fill key, name and type.
   */
  public void read(Object dsi, PAccessor pa) throws PException {
    if ((pClassMapping != null) && (pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Read");
    }
    WfResourceAccessor accessor = null;
    PAccessorGen pag = null;
    if (pa == null) {
      throw new PExceptionProtocol("Accessor must not be null");
    }
    if (pa instanceof WfResourceAccessor) {
      accessor = (WfResourceAccessor) pa;
    } else if (pa instanceof PAccessorGen) {
      pag = (PAccessorGen) pa;
    } else {
      throw new PExceptionProtocol("Wrong type of accessor: " + pa);
    }
    // 6: read operation, 5: unauthorized transition
    byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
    if (newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized READ operation, status="
				   + status);
    }
    Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
    PreparedStatement ps = null;
    ResultSet rs = null;
    PException e = null;
    try {
      // pname must already be set through setPName or the binder, or encodeString fails; that
      // failure is caught below and wrapped as PExceptionIO.
      ps = conn.prepareStatement(pClassMapping.readQuery);
      adapter.setString(ps, 1, pname.encodeString());
      rs = ps.executeQuery();
      if (rs.next()) {
	if (accessor != null) {
	  accessor.paSetResource_key(adapter.getString(rs, 1, null));
           accessor.paSetResource_name(adapter.getString(rs, 2, null));
           accessor.paSetResource_type(adapter.getString(rs, 3, null));
          {
            // The assignments reference is decoded from column 1, the key itself. wasNull reports
            // on this second read of column 1, so a SQL NULL key is passed to the name coder as
            // null.
            String theRef = adapter.getString(rs, 1, null);
            PName outerPN;
            if (rs.wasNull()) {
              outerPN = pClassMapping.assignmentsPnc.decodeString(null);
            } else {
              outerPN = pClassMapping.assignmentsPnc.decodeString((String) theRef);
            }
            accessor.paSetAssignments(outerPN, dsi);
          }
	  
        } else if (pag != null) {
	  pag.paSetStringField("resource_key",
				adapter.getString(rs, 1, null));
           pag.paSetStringField("resource_name",
				adapter.getString(rs, 2, null));
           pag.paSetStringField("resource_type",
				adapter.getString(rs, 3, null));
          {
            String theRef = adapter.getString(rs, 1, null);
            PName outerPN;
            if (rs.wasNull()) {
	      outerPN = pClassMapping.assignmentsPnc.decodeString(null);
            } else {
              outerPN = pClassMapping.assignmentsPnc.decodeString((String) theRef);
            }
            // The generic accessor receives the same decoded name, under the field name
            // "assignments".
            pag.paSetRefField("assignments", outerPN, dsi);
          }
	  
        }
      } else {
	// Thrown inside the try, so the catch below records it and the finally closes the statement
	// before rethrowing it. status stays unchanged.
	throw new PExceptionNoDSI("No entry matching with the following"
				  + " identifier: " + pname);
      }
    } catch (PException e1) {
      // JORM exceptions keep their own type. Any other exception, including runtime ones from the
      // adapter, is wrapped as PExceptionIO.
      e = e1;
    } catch (Exception e2) {
      e = new PExceptionIO(e2, "Problem while reading the DSI.");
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
      } catch (SQLException e3) {
	// A close failure is reported only when no earlier error was recorded, so the first cause is
	// the one thrown.
	if (e == null) {
	  e = new PExceptionIO(e3, "Problem while closing ResultSet or Statment");
	}
      }
      if (e != null) {
	throw e;
      }
    }
    status = newStatus;
  }


  /**
   * Tries the Medor prefetch cache first. With no cache, no transaction context, or no cached
   * tuple for pname, it falls back to the JDBC read above.
   */
  public void read(Object dsi, PAccessor pa, Object transactionContext)
    throws PException
  {
    PrefetchCache pfc = (PrefetchCache)
      pClassMapping.getPMapper().getPrefetchCache();
    if ((pfc == null) || (transactionContext == null)) {
      read(dsi, pa);
    } else {
      try {
	Tuple t = pfc.getPrefetchTuple(pname, pClassMapping,
				       transactionContext);
	if (t == null) {
	  read(dsi, pa);
	} else {
	  WfResourceAccessor accessor = null;
	  PAccessorGen pag = null;
	  if (pa == null) {
	    throw new PExceptionProtocol("Accessor must not be null");
	  }
	  if (pa instanceof WfResourceAccessor) {
	    accessor = (WfResourceAccessor) pa;
	  } else if (pa instanceof PAccessorGen) {
	    pag = (PAccessorGen) pa;
	  } else {
	    throw new PExceptionProtocol("Wrong type of accessor: "
					 + pa);
	  }
	  // This status check runs only on the tuple path; the fallback read does its own check.
	  byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 6);
	  if (newStatus == 5) {
	    throw new PExceptionProtocol("Unauthorized READ operation,"
					 + " status=" + status);
	  }
	  if (accessor != null) {
            {
              // As in the JDBC path, assignments comes from column 1. When that column is
              // undefined, the coder's null name is used rather than decoding null.
              String theRef = t.getString(1);
              PName outerPN;
              if (t.isDefined(1)) {
                outerPN = pClassMapping.assignmentsPnc.decodeString((String) theRef);
                accessor.paSetAssignments(outerPN, dsi);
              } else {
		accessor.paSetAssignments(pClassMapping.assignmentsPnc.getNull(), dsi);
              }
            }
	    
      // Here the plain fields are set after assignments, the reverse of the JDBC order. Tuple
      // columns 1 to 3 hold key, name and type.
      accessor.paSetResource_key(t.getString(1));
	    
      accessor.paSetResource_name(t.getString(2));
	    
      accessor.paSetResource_type(t.getString(3));
	    
	  } else if (pag != null) {
            {
              String theRef = t.getString(1);
              PName outerPN;
              if (t.isDefined(1)) {
                outerPN = pClassMapping.assignmentsPnc.decodeString((String) theRef);
                pag.paSetRefField("assignments", outerPN, dsi);
              } else {
		pag.paSetRefField("assignments", pClassMapping.assignmentsPnc.getNull(), dsi);
              }
            }
	    
	    pag.paSetStringField
	      ("resource_key",
	       t.getString(1));
	    
	    pag.paSetStringField
	      ("resource_name",
	       t.getString(2));
	    
	    pag.paSetStringField
	      ("resource_type",
	       t.getString(3));
	    
	  }
	  // Status advances only when tuple data was used. A MedorException from the cache or the
	  // tuple becomes a PExceptionProtocol.
	  status = newStatus;
	}
      } catch (MedorException e) {
        throw new PExceptionProtocol(e, "Problem while trying"
				     + " to prefetch data from Medor");
      }
    }
  }

  /**
   * Checks whether a row with pname's encoded key exists, using its own fixed query rather than
   * the mapping's readQuery.
   */
  public boolean exist(Object dsi)
    throws PException
  {
    if ((pClassMapping != null) && (pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Exist");
    }
    // 5: exist operation, and also the unauthorized transition
    byte newStatus = PStateGraph.nextStatePBinding(status, (byte) 5);
    if (newStatus == 5) {
      throw new PExceptionProtocol("Unauthorized EXIST operation, status="
				   + status);
    }
    // The new status is stored before the query runs, so it stays in place even when the query
    // below throws.
    status = newStatus;
    Connection conn = RdbConnectionWrapper.narrow2SQL(dsi);
    PreparedStatement ps = null;
    ResultSet rs = null;
    boolean res = false;
    PExceptionIO excep = null;
    try {
      ps = conn.prepareStatement("SELECT WfResource._resource_key FROM WfResource WHERE WfResource._resource_key = ?");
      adapter.setString(ps, 1, pname.encodeString());
      rs = ps.executeQuery();
      // True when at least one row matches; only the first row is examined.
      res = rs.next();
    } catch (SQLException e1) {
      excep = new PExceptionIO(e1, "SQL problem while testing the existence"
			       + " of a DSI.");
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
      } catch (SQLException e2) {
	// As in read, a close failure is kept only if the query itself did not fail.
	if (excep == null) {
	  excep = new PExceptionIO(e2, "Problem while closing ResultSet or Statment");
	}
      }
      if (excep != null) {
	throw excep;
      }
    }
    return res;
  }

  public PName export(Object dsi)
    throws PException
  {
    if ((pClassMapping != null) && (pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export");
    }
    // Delegates to the mapping's binder and passes this binding along with dsi.
    return pClassMapping.getPBinder().export(dsi, this);
  }

  public PName export(Object dsi, Object obj)
    throws PException
  {
    if ((pClassMapping != null) && (pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Export with hints");
    }
    // The extra obj goes to the binder unchanged.
    return pClassMapping.getPBinder().export(dsi, this, obj);
  }

  public void unexport(Object dsi)
    throws PException
  {
    if ((pClassMapping != null) && (pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unexport");
    }
    // Passes the current pname so the binder works on that name for dsi.
    pClassMapping.getPBinder().unexport(dsi, pname, this);
  }

  public void bind(PName n)
    throws PException
  {
    if ((pClassMapping != null) && (pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Bind");
    }
    // A binding that already holds a name is unbound through the binder before n is bound.
    if (pname != null) {
      pClassMapping.getPBinder().unbind(this);
    }
    pClassMapping.getPBinder().bind(n, this);
  }

  public void unbind()
    throws PException
  {
    if ((pClassMapping != null) && (pClassMapping.logger.isLoggable(BasicLevel.DEBUG))) {
      pClassMapping.logger.log(BasicLevel.DEBUG, "Unbind");
    }
    // Delegates to the binder; this method does not clear pname itself.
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

  public void setPName(PName pn) {
    pname = pn;
  }

  /**
   * Sets status directly, without any PStateGraph check.
   */
  public void setStatus(byte s) {
    status = s;
  }

/* ****************************************************************
Private methods
**************************************************************** */

  private String updateWfResourceTable(Connection conn,
                Object dsi,
                PAccessorGen pag,
                WfResourceAccessor accessor)
    throws PException, SQLException, IOException, RdbAdapterException
  {
// Returns null when the UPDATE changes exactly one row, or else its SQL text for write to report.
// The statement is closed in the finally whether or not execution succeeds.
String theSql = null;
PreparedStatement ps = null;
    try {
      // "UPDATE WfResource SET _resource_key = ?, _resource_name = ?, _resource_type = ? WHERE _resource_key = ?
      if (accessor != null) {
	theSql = 
"UPDATE WfResource SET _resource_key = ?, _resource_name = ?, _resource_type = ? WHERE _resource_key = ?";
	ps = conn.prepareStatement
	  ("UPDATE WfResource SET _resource_key = ?, _resource_name = ?, _resource_type = ? WHERE _resource_key = ?");
        // Evaluate 
        // accessor.paGetResource_key()
        Object theValue = accessor.paGetResource_key();
      // Set 
      // theValue
      // resource_key
      // Primitive Set
      if (theValue == null) {
        // A null string is bound as SQL NULL with the SQL type code the adapter gives for STRING.
        adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 1, (String) theValue);
      }
        // Evaluate 
        // accessor.paGetResource_name()
        theValue = accessor.paGetResource_name();
      // Set 
      // theValue
      // resource_name
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 2, (String) theValue);
      }
        // Evaluate 
        // accessor.paGetResource_type()
        theValue = accessor.paGetResource_type();
      // Set 
      // theValue
      // resource_type
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 3, (String) theValue);
      }
        // Evaluate 
        // accessor.paGetResource_key()
        theValue = accessor.paGetResource_key();
      // Set 
      // theValue
      // resource_key
      // Primitive Set
      if (theValue == null) {
        // Parameter 4 repeats the key bound to parameter 1. The row is found by the key the
        // accessor holds now, and the key column is rewritten with that same value.
        adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 4, (String) theValue);
      }
      } else if (pag != null) {
	// Same statement and binding order as the typed branch, with values read by field name from
	// the generic accessor.
	theSql = 
"UPDATE WfResource SET _resource_key = ?, _resource_name = ?, _resource_type = ? WHERE _resource_key = ?";
	ps = conn.prepareStatement
	  ("UPDATE WfResource SET _resource_key = ?, _resource_name = ?, _resource_type = ? WHERE _resource_key = ?");
        // Evaluate 
        // pag.paGetStringField("resource_key")
        Object theValue = pag.paGetStringField("resource_key");
      // Set 
      // theValue
      // resource_key
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 1, (String) theValue);
      }
        // Evaluate 
        // pag.paGetStringField("resource_name")
        theValue = pag.paGetStringField("resource_name");
      // Set 
      // theValue
      // resource_name
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 2, (String) theValue);
      }
        // Evaluate 
        // pag.paGetStringField("resource_type")
        theValue = pag.paGetStringField("resource_type");
      // Set 
      // theValue
      // resource_type
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 3, (String) theValue);
      }
        // Evaluate 
        // pag.paGetStringField("resource_key")
        theValue = pag.paGetStringField("resource_key");
      // Set 
      // theValue
      // resource_key
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 4, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 4, (String) theValue);
      }
      }
      // On success no query is reported back
      if (ps.executeUpdate() == 1) {
        theSql = null;
      }
    } finally {
      if (ps != null) {
        ps.close();
        ps = null;
      }
    }
    return theSql;
  }

  private String insertWfResourceTable(Connection conn,
                Object dsi,
                PAccessorGen pag,
                WfResourceAccessor accessor)
    throws PException, SQLException, IOException, RdbAdapterException
  {
// Builds one INSERT with key, name and type as parameters 1 to 3, in that order. Returns null when
// exactly one row is inserted, or else the SQL text.
String theSql = null;
PreparedStatement ps = null;
    try {
      // "INSERT INTO WfResource (_resource_key, _resource_name, _resource_type) VALUES (?, ?, ?)
      if (accessor != null) {
	theSql = 
"INSERT INTO WfResource (_resource_key, _resource_name, _resource_type) VALUES (?, ?, ?)";
	ps = conn.prepareStatement
	  ("INSERT INTO WfResource (_resource_key, _resource_name, _resource_type) VALUES (?, ?, ?)");
        // Evaluate 
        // accessor.paGetResource_key()
        Object theValue = accessor.paGetResource_key();
      // Set 
      // theValue
      // resource_key
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 1, (String) theValue);
      }
        // Evaluate 
        // accessor.paGetResource_name()
        theValue = accessor.paGetResource_name();
      // Set 
      // theValue
      // resource_name
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 2, (String) theValue);
      }
        // Evaluate 
        // accessor.paGetResource_type()
        theValue = accessor.paGetResource_type();
      // Set 
      // theValue
      // resource_type
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 3, (String) theValue);
      }
      } else if (pag != null) {
	// Same three parameters as the typed branch, read by field name from the generic accessor.
	theSql = 
"INSERT INTO WfResource (_resource_key, _resource_name, _resource_type) VALUES (?, ?, ?)";
	ps = conn.prepareStatement
	  ("INSERT INTO WfResource (_resource_key, _resource_name, _resource_type) VALUES (?, ?, ?)");
        // Evaluate 
        // pag.paGetStringField("resource_key")
        Object theValue = pag.paGetStringField("resource_key");
      // Set 
      // theValue
      // resource_key
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 1, (String) theValue);
      }
        // Evaluate 
        // pag.paGetStringField("resource_name")
        theValue = pag.paGetStringField("resource_name");
      // Set 
      // theValue
      // resource_name
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 2, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 2, (String) theValue);
      }
        // Evaluate 
        // pag.paGetStringField("resource_type")
        theValue = pag.paGetStringField("resource_type");
      // Set 
      // theValue
      // resource_type
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 3, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 3, (String) theValue);
      }
      }
      // On success no query is reported back
      if (ps.executeUpdate() == 1) {
        theSql = null;
      }
    } finally {
      // The statement is closed even when binding or execution throws; the exception then goes on
      // to write.
      if (ps != null) {
        ps.close();
        ps = null;
      }
    }
    return theSql;
  }

  private String deleteWfResourceTable(Connection conn,
                Object dsi,
                PAccessorGen pag,
                WfResourceAccessor accessor)
    throws PException, SQLException, RdbAdapterException
  {
    // Deletes by key only; name and type are never read.
    Object theValue;
    String theSql = null;
    PreparedStatement ps = null;
    try {
      // "DELETE FROM WfResource WHERE _resource_key = ?
      theSql = "DELETE FROM WfResource WHERE _resource_key = ?";
      ps = conn.prepareStatement
	("DELETE FROM WfResource WHERE _resource_key = ?");
      // When accessor is null, pag is assumed present; write() always supplies one of the two.
      theValue = (accessor != null) ? accessor.paGetResource_key() : pag.paGetStringField("resource_key");
      // Set 
      // theValue
      // resource_key
      // Primitive Set
      if (theValue == null) {
        adapter.setNull(ps, 1, adapter.getSqlTypeCode(PTypeSpace.STRING.getTypeCode(), null));
      } else {
        adapter.setString(ps, 1, (String) theValue);
      }
      // On success no query is reported back
      if (ps.executeUpdate() == 1) {
        theSql = null;
      }
    } finally {
      if (ps != null) {
        ps.close();
        ps = null;
      }
    }
    return theSql;
  }



} // WfResourceBinding

// EOF
