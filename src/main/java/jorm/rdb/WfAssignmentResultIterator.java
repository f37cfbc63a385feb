/*
 * Walks a JDBC result set of WfAssignment rows and yields one PName per row through the mapping's
 * decode. It reads one row ahead: the constructor fetches the first row, and the isForw flag
 * records whether the cached hasNext still describes an unconsumed row, so the cursor moves only
 * after a row has been returned. In prefetching mode rows advance through an RdbTupleCollection
 * over the same result set, and each returned row is also added to its prefetch buffer. Statement
 * and result set are closed once the rows run out or close is called.
 */
package jorm.rdb;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.api.PPrefetchTupleCollection;
import org.objectweb.jorm.mapper.rdb.lib.RdbTupleCollection;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.medor.api.MedorException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;

/** Iterator implementation on a SQL resultSet */
class WfAssignmentResultIterator implements PNameIterator {
  ResultSet rs;
  private PBinder binder;
  private WfAssignmentMapping pclassMapping;
  private boolean hasNext;
  private boolean isForw;
  private PreparedStatement ps = null;
  private Logger logger;
  private boolean prefetching;
  
  private PPrefetchTupleCollection tc = null;
  private int pnameIndex;
    
  WfAssignmentResultIterator(Object context, PreparedStatement ps,
      ResultSet rs, PBinder binder, 
      boolean prefetching, Logger logger,
      int pnameIndex, WfAssignmentMapping pclassMapping) throws SQLException, MedorException {
    this.ps = ps;
    this.binder = binder;
    this.prefetching = prefetching;
    this.rs = rs;
    this.logger = logger;
    this.pclassMapping = pclassMapping;
    // The tuple collection is created before the first advance because, when prefetching, rows
    // move through it rather than through rs directly.
    if (prefetching) {
      this.pnameIndex = pnameIndex;
      this.tc = new RdbTupleCollection(context, rs, ps, this.pnameIndex, this.logger, pclassMapping, this);
    } else {
      this.pnameIndex = 1;
    }
    this.hasNext = prefetching ? tc.next() : this.rs.next();
    isForw = true;
  }

  public void finalize() throws Throwable {
    if (rs != null) {
      rs.close();
    }
    if (ps != null) {
      ps.close();
    }
    super.finalize();
  }

  public void close() {
    // In both modes the result set and statement are closed and nulled; the tuple collection only
    // reads the shared result set while iterating.
    if (rs != null) {
      try {
        rs.close();
      } catch (Exception exc) {
        // close failures are ignored
      }
      rs = null;
    }
    if (ps != null) {
      try {
        ps.close();
      } catch (Exception exc) {
        // close failures are ignored
      }
      ps = null;
    }
    hasNext = false;
    isForw = true;
  }

  public boolean hasNext() {
    boolean hasNext;
    RuntimeException failure = null;
    // isForw true means the look-ahead is still current; false means next has consumed it, so one
    // more row is read here.
    if(isForw) {
      hasNext = this.hasNext;
    } else {
      isForw = true;
      try {
        this.hasNext = prefetching ? tc.next() : rs.next();
        hasNext = this.hasNext;
      } catch (Exception exc) {
        // A fetch failure is logged, the iterator is marked exhausted and its resources are closed
        // below, then the failure is rethrown unchecked because hasNext cannot declare checked
        // exceptions.
        if (logger != null) {
          logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", exc);
        }
        failure = new RuntimeException("Impossible to fetch the next element: " + exc.getMessage(), exc);
        this.hasNext = false;
        hasNext = false;
      }
    }
    // Running out of rows releases the statement and result set early; a close error still drops
    // both references.
    if(!hasNext) {
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (ps != null) {
          ps.close();
          ps = null;
        }
      } catch (SQLException sqle) {
        rs = null;
        ps = null;
      }
    }
    if (failure != null) {
      throw failure;
    }
    return hasNext;
  }

  public void remove()
        throws UnsupportedOperationException,IllegalStateException {
    throw new UnsupportedOperationException();
  }

  public Object next() throws NoSuchElementException {
    try {
      // Advances only when the previous row was consumed, so calling hasNext before next does not
      // skip a row.
      if(!isForw)
        this.hasNext = prefetching ? tc.next() : rs.next();
      isForw = true;
      if (!this.hasNext) {
        throw new NoSuchElementException();
      } else {
        // The row is marked consumed before decoding, so a decode failure does not make the same
        // row come back on the next call.
        isForw = false;
        if (prefetching) {
          tc.getPrefetchBuffer().addPrefetchTuple(); 
        }
        return pclassMapping.decode(rs, pnameIndex, null);
      }
    } catch (NoSuchElementException nsee) {
      throw nsee;
    } catch (Exception e) {
      // Any fetch or decode failure surfaces as NoSuchElementException carrying only the cause's
      // message; the full exception appears only in the log.
      if (logger != null) {
        logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
      }
      throw new NoSuchElementException(
          "Impossible to decode to an ID PName: " + e.getMessage());
    }
  }
}
