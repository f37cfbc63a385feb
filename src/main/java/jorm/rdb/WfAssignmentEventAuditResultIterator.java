/*
 * Walks the rows of an extent query one step ahead and returns each row's identifier decoded to a
 * PName. The constructor moves to the first row. hasNext reports the stored flag without moving
 * the cursor until next has consumed that row, and the following hasNext or next then advances. In
 * prefetch mode the cursor moves through an RdbTupleCollection over the same result set, and each
 * next adds the current row to its prefetch buffer before decoding. The result set and statement
 * are released when iteration ends, on close, or in finalize.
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

class WfAssignmentEventAuditResultIterator implements PNameIterator {
  
  ResultSet rs;
  private PBinder binder;
  private WfAssignmentEventAuditMapping pclassMapping;
  /**
   * True while the cursor stands on a row that can be returned.
   */
  private boolean hasNext;
  /**
   * True when the cursor has already been moved past the last consumed row. next sets it to false
   * so that the next call advances first.
   */
  private boolean isForw;
  private PreparedStatement ps;
  private Logger logger;
  private boolean prefetching;
  private PPrefetchTupleCollection tc = null;
  /**
   * This is the column holding the identifier: 1 without prefetch, and the index given by the
   * caller with prefetch.
   */
  private int pnameIndex;

  WfAssignmentEventAuditResultIterator(Object tx, PreparedStatement ps, 
                                       ResultSet rs, PBinder binder, 
                                       boolean prefetching, Logger logger, int pnameIndex, 
                                       WfAssignmentEventAuditMapping pm)
    throws SQLException, MedorException {
    this.ps = ps;
    this.binder = binder;
    this.prefetching = prefetching;
    this.rs = rs;
    this.logger = logger;
    this.pclassMapping = pm;
    if (prefetching) {
      this.pnameIndex = pnameIndex;
      // The tuple collection shares rs and ps with this iterator.
      this.tc = new RdbTupleCollection(tx, rs, ps, this.pnameIndex, logger, pclassMapping, this);
    } else {
      this.pnameIndex = 1;
    }
    // The first advance happens here, so an SQLException on the first row reaches whoever builds
    // the iterator.
    hasNext = prefetching ? tc.next() : this.rs.next();
    isForw = true;
  }

  public void finalize ()
    throws Throwable {
    if (rs != null) {
      rs.close();
    }
    if (ps != null) {
      ps.close();
    }
    super.finalize();
  }

  /**
   * Closes the result set and the statement, also when prefetching: the tuple collection reads
   * the result set only while this iterator advances.
   */
  public void close() {
    if (rs != null) {
      try {
        rs.close();
      } catch (Exception e) {
        // OK: to be garbage collected
      }
      rs = null;
    }
    if (ps != null) {
      try {
        ps.close();
      } catch (Exception e) {
        // OK: to be garbage collected
      }
      ps = null;
    }
    // After close, hasNext returns false and next throws NoSuchElementException.
    hasNext = false;
    isForw = true;
  }

  public boolean hasNext() {
    boolean ret = false;
    RuntimeException failure = null;
    if (isForw) {
      ret = hasNext;
    } else {
      // isForw is reset before advancing, so a failed fetch is not retried by the next call.
      isForw = true;
      try {
 	hasNext = prefetching ? tc.next() : rs.next();
        ret = hasNext;
      } catch (Exception e) {
	if (logger != null) {
	  logger.log(BasicLevel.ERROR, "Impossible to fetch the next element",
		     e);
	}
	hasNext = false;
	failure = new RuntimeException("Impossible to fetch the next element: " +
				       e.getMessage(), e);
      }
    }
    
    // End of rows, or a failed fetch, releases the result set and statement here rather than
    // waiting for close.
    if (!ret) {
      // The iterator is finished - we release RDB resources
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (ps != null) {
          ps.close();
          ps = null;
        }
      } catch (SQLException se) {
	// OK: to be garbage collected
        rs = null;
        ps = null;
      }
    }
    // The fetch failure is rethrown only after the resources above have been released.
    if (failure != null) {
      throw failure;
    }
    return ret;
  }
       
  public void remove()
    throws UnsupportedOperationException,
           IllegalStateException {
    throw new UnsupportedOperationException();
  }

  public Object next()
    throws NoSuchElementException {
    try {
      // This catches up the advance that hasNext skipped, so next also works without a preceding
      // hasNext.
      if (!isForw) {
        hasNext = prefetching ? tc.next() : rs.next();
        isForw = true;
      }
      if (!hasNext) {
        throw new NoSuchElementException();
      }
      // The row is marked consumed before decoding, so a decode failure does not make the same row
      // return twice.
      isForw = false;
      if (prefetching) {
        tc.getPrefetchBuffer().addPrefetchTuple();
      }
      // The identifier is read from the current row at pnameIndex, for example column 15 with
      // prefetch.
      return pclassMapping.decode(rs, pnameIndex,null);
    } catch (NoSuchElementException nse) {
      throw nse;
    } catch (Exception e) {
      if (logger != null) {
	logger.log(BasicLevel.ERROR, "Impossible to fetch the next element",
		   e);
      }
      // Only the message of the failure is kept; the exception itself is logged above.
      throw new NoSuchElementException("Impossible to decode to an ID " +
				       "PName: " + e.getMessage());
    }
  }
}
