/*
 * Iterates over the PNames produced by an extent query, either reading identifiers straight from
 * the ResultSet or, when prefetching, advancing through an RdbTupleCollection that also buffers
 * each row. The first row is fetched in the constructor; hasNext then tells whether a fetched row
 * is waiting, and isForw whether it is still unconsumed, so next and hasNext advance only after
 * next has taken the current row. The statement and result set are closed once the end is reached,
 * on close, or at finalization.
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

class WfCreateActivityEventAuditResultIterator implements PNameIterator {

  ResultSet rs;
  private PBinder binder;
  private WfCreateActivityEventAuditMapping pclassMapping;
  private boolean hasNext;
  /**
   * True while the fetched row has not been returned by next; false means the next hasNext or next
   * call must advance first.
   */
  private boolean isForw;
  private PreparedStatement ps;
  private Logger logger;
  private boolean prefetching;
  private PPrefetchTupleCollection tc = null;
  /**
   * Column holding the identifier: 1 for the plain extent query, the passed index when
   * prefetching.
   */
  private int pnameIndex;

  WfCreateActivityEventAuditResultIterator(
      Object context, PreparedStatement p, ResultSet r, PBinder pb, boolean prefetching, Logger logger,
      int pnameIndex, WfCreateActivityEventAuditMapping pClassMapping)
      throws SQLException, MedorException {
    this.ps = p;
    this.binder = pb;
    this.prefetching = prefetching;
    this.rs = r;
    this.logger = logger;
    this.pclassMapping = pClassMapping;

    if (prefetching) {
      this.pnameIndex = pnameIndex;
      tc = new RdbTupleCollection(
          context, rs, ps, this.pnameIndex, this.logger, pClassMapping, this);
    } else {
      this.pnameIndex = 1;
    }
    // An empty result leaves hasNext false from the start.
    hasNext = prefetching ? tc.next() : rs.next();
    isForw = true;
  }

  /**
   * To close the result in case the application forgets to call the method.
   * This method is called by the standard Java Virtual Machine in its garbage
   * collection process.
   * @throws Throwable
   */
  public void finalize() throws Throwable {
    if (rs != null) {
      rs.close();
    }
    if (ps != null) {
      ps.close();
    }
    super.finalize();
  }
  /**
   * Closes the result set and the statement in order to save the database
   * resources if the result set is not needed in the application anymore, also
   * when prefetching: the tuple collection reads the result set only while this
   * iterator advances.
   */
  public void close() {
    if (rs != null) {
      try {
        rs.close();
      } catch (Exception ign) {
      }
      rs = null;
    } //end if
    if (ps != null) {
      try {
        ps.close();
      } catch (Exception ign) {
      }
      ps = null;
    } //end if
    hasNext = false;
    isForw = true;
  } //end close

  public boolean hasNext() {
    boolean ret;
    RuntimeException failure = null;
    // The row is already fetched and unconsumed, so nothing is read.
    if (isForw) {
      ret = hasNext;
    } else {
      isForw = true;
      try {
        hasNext = prefetching ? tc.next() : rs.next();
        ret = hasNext;
      } catch (Exception e) {
        // The error is kept and thrown only after the resources below are closed.
        e.printStackTrace();
        failure = new RuntimeException("Impossible to fetch the next element: " + e.getMessage(), e);
        hasNext = false;
        ret = false;
      }
    }
    if (!ret) {
      try {
        // Fields are nulled so close and finalize do not close them again; a close failure nulls
        // both as well.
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
    return ret;
  }

  public void remove() throws UnsupportedOperationException,
      IllegalStateException {
    throw new UnsupportedOperationException();
  }

  public Object next() throws NoSuchElementException {
    try {
      // Covers two next calls in a row without hasNext between them.
      if (!isForw) {
        hasNext = prefetching ? tc.next() : rs.next();
        isForw = true;
      }
      if (hasNext) {
        isForw = false;
        if (prefetching) {
          // When prefetching, the current row is added to the prefetch buffer before its
          // identifier is decoded.
          tc.getPrefetchBuffer().addPrefetchTuple();
        }
        return pclassMapping.decode(rs, pnameIndex, null);
      } else {
        throw new NoSuchElementException();
      }
    } catch (NoSuchElementException e) {
      throw e;
    } catch (Exception e) {
      if (logger != null) {
        logger.
            log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
      }
      throw new NoSuchElementException(
          "Impossible to decode to an ID PName: " + e.getMessage());
    }
  }

}
