/*
 * Iterates the PNames of jorm.WfResource over a JDBC result set produced by WfResourceMapping. It
 * keeps one row of lookahead: hasNext stores the result of the last cursor move, and isForw tells
 * whether that lookahead is still unconsumed. next consumes the lookahead and clears isForw, so
 * the following hasNext or next call advances the cursor. With prefetching, the cursor is moved
 * through an RdbTupleCollection built on the same result set, and each returned row is also added
 * to its prefetch buffer. The statement and result set are closed once no rows remain, on close,
 * or on finalization.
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

/**
 * RDB result iteration over the PNames of jorm.WfResource objects.
 */
class WfResourceResultIterator implements PNameIterator {

  // *************************************************************************
  // Fields
  // *************************************************************************

  ResultSet rs;
  private PBinder binder;
  private WfResourceMapping pclassMapping;
  /**
   * The outcome of the latest cursor move; it is meaningful only while isForw is true.
   */
  private boolean hasNext;
  /**
   * True when hasNext reflects a row not yet returned by next.
   */
  private boolean isForw;
  private PreparedStatement ps;
  private Logger logger;
  private boolean prefetching;
  private PPrefetchTupleCollection tc = null;
  private int pnameIndex;

  // *************************************************************************
  // Constructor
  // *************************************************************************

  WfResourceResultIterator(Object ctx, PreparedStatement ps, ResultSet rs,
          PBinder binder, boolean prefetching, Logger logger,
          int pnameIndex, WfResourceMapping pcm)
    throws SQLException, MedorException
  {
    this.ps = ps;
    this.binder = binder;
    this.prefetching = prefetching;
    this.rs = rs;
    this.logger = logger;
    this.pclassMapping = pcm;
    if (prefetching) {
      this.pnameIndex = pnameIndex;
      tc = new RdbTupleCollection(ctx, rs, ps, this.pnameIndex, logger, pclassMapping, this);
    } else {
      this.pnameIndex = 1;
    }
    // The first row is read here, so an empty result shows up as hasNext false before any call is
    // made.
    hasNext = (prefetching?tc.next():rs.next());
    isForw = true;
  }
    
  // *************************************************************************
  // Java interface (java.lang.Object, java.util.Iterator) methods
  // *************************************************************************

  public void finalize() throws Throwable {
    if (rs != null) rs.close();
    if (ps != null) ps.close();
    super.finalize();
  }
  
  /**
   * Afterwards, hasNext answers false and next throws NoSuchElementException.
   */
  public void close() {
    // Also with prefetching: the tuple collection reads the shared result set only while this
    // iterator advances.
    if (rs != null) {
      try {
        rs.close();
      } catch (Exception e) {}
      rs = null;
    }
    if (ps != null) {
      try {
        ps.close();
      } catch (Exception e) {}
      ps = null;
    }
    hasNext = false;
    isForw = true;
  }

  public boolean hasNext() {
    boolean res = false;
    RuntimeException failure = null;
    if (isForw) {
      res = hasNext;
    } else {
      isForw = true;
      try {
        hasNext = (prefetching?tc.next():rs.next());
        res = hasNext;
      } catch (Exception e) {
        e.printStackTrace();
        failure = new RuntimeException("Impossible to fetch the next element: " + e.getMessage(), e);
        hasNext = false;
        res = false;
      }
    }
    // Cleanup, if no elements left
    if (!res) {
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
        rs = null;
        ps = null;
      }
    }
    // The failure is thrown only after cleanup, so a fetch error does not leave the statement
    // open.
    if (failure != null) {
      throw failure;
    }
    return res;
  }

  public void remove()  throws UnsupportedOperationException,
                               IllegalStateException {

    throw new UnsupportedOperationException();
  }
 
  public Object next()  throws NoSuchElementException {
    try {
      // This covers a call to next without hasNext in between; the cursor is advanced here
      // instead.
      if (!isForw) {
        hasNext = (prefetching?tc.next():rs.next());
        isForw = true;
      }
      // else hasNext has value returned by latest next() operation
      if (!hasNext) {
        throw new NoSuchElementException();
      } else {
        isForw = false;
        if (prefetching) {
          tc.getPrefetchBuffer().addPrefetchTuple();
        }
        // Decodes the PName from the current row, using column 1 or, with prefetching, column 4.
        return pclassMapping.decode(rs, pnameIndex,null);
      }
    } catch (NoSuchElementException nsee) {
      throw nsee;
    } catch (Exception e) {
      if (logger != null)
        logger.log(BasicLevel.ERROR, "Impossible to fetch the next element",
                                     e);
      // Any decode or SQL failure is reported as NoSuchElementException, and the cause is only
      // logged.
      throw new NoSuchElementException(
              "Impossible to decode to an ID PName: " + e.getMessage());
    }
  }
}
