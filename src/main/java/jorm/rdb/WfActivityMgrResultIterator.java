/*
 * Walks the rows of an extent query and hands each row's identifier to the mapping's decode method
 * as a PName. Rows come either straight from the result set or, when prefetching, through a tuple
 * collection that advances that same result set. The constructor reads one row ahead, and hasNext
 * and next share the isForw flag so the cursor moves once per returned row. The result set and
 * statement are released as soon as no row is left.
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

class WfActivityMgrResultIterator implements PNameIterator {

  ResultSet rs = null;
  private PBinder binder = null;
  private WfActivityMgrMapping pclassMapping = null;
  /**
   * hasNext caches whether the row already read exists; isForw is true while that row has been
   * read but not yet returned by next.
   */
  private boolean hasNext;
  private boolean isForw;
  private PreparedStatement ps;
  private Logger logger;
  private boolean prefetching = false;
  private PPrefetchTupleCollection tc = null;
  /**
   * Column holding the identifier: the given index when prefetching (the mapping passes 8, the
   * last column of its prefetched query), otherwise 1, the only column of the plain extent query.
   */
  private int pnameIndex;
  /**
   * Constructor.
   */
  WfActivityMgrResultIterator(Object transaction, PreparedStatement preparedSt, ResultSet resultSet, PBinder pb, boolean isPrefetch, Logger logger, int pnameIndex, WfActivityMgrMapping pclassMapping)
    throws SQLException, MedorException {
    this.ps= preparedSt;
    this.binder = pb;
    this.prefetching = isPrefetch;
    this.rs = resultSet;
    this.logger = logger;
    this.pclassMapping = pclassMapping;
    if (prefetching) {
      this.pnameIndex = pnameIndex;
      tc = new RdbTupleCollection(transaction, resultSet ,preparedSt, this.pnameIndex, this.logger,this.pclassMapping, this);
    }
    else {
      this.pnameIndex=1;
    }
    // Reading ahead lets hasNext answer without moving the cursor; an empty result yields false at
    // once.
    hasNext = prefetching ? tc.next() : rs.next();
    isForw = true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void finalize()throws Throwable{
    if(rs !=null)
      rs.close();
    if(ps !=null)
      ps.close();
    super.finalize();
  }

  /**
   * {@inheritDoc}
   */
  public void close() {
    // The result set and the statement are closed also while prefetching: the tuple collection
    // reads the shared result set only while this iterator advances.
    if (rs != null) {
      try {
        rs.close();
      } catch (Exception e) {
        // ignored: the result set is released anyway
      }
      rs = null;
    }
    if (ps != null) {
      try {
        ps.close();
      } catch (Exception e) {
        // ignored: the statement is released anyway
      }
      ps = null;
    }
    hasNext = false;
    isForw = true;
  }

  public boolean hasNext(){
    boolean ret;
    RuntimeException failure = null;
    if(isForw) {
      ret = hasNext;
    }
    else {
      isForw = true;
      try {
        // A fetch failure is logged and rethrown as IllegalStateException only after the resources
        // below are closed.
        hasNext = prefetching ? tc.next() : rs.next();
        ret = hasNext;
      } catch (Exception ex) {
        if (logger != null) {
          logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", ex);
        }
        failure = new IllegalStateException("Impossible to fetch the next element: "
            + ex.getMessage(), ex);
        hasNext = false;
        ret = false;
      }
    }
    // Closing and nulling here means later calls close nothing twice; a close failure still nulls
    // both.
    if (ret == false) {
      try {
        if (rs != null) {
          rs.close();
          rs = null;
        }
        if (ps != null) {
          ps.close();
          ps = null;
        }
      } catch (SQLException ex1) {
        rs = null;
        ps = null;
      }
    }
    if (failure != null) {
      throw failure;
    }
    return ret;
  }

  /**
   * {@inheritDoc}
   */
  public void remove() throws UnsupportedOperationException, IllegalStateException {
    throw new UnsupportedOperationException();
  }

  /**
   * {@inheritDoc}
   */
  public Object next() throws NoSuchElementException {
    try{
      if(!isForw) {
        // Advances only if hasNext has not already done so since the last returned row.
        hasNext = prefetching ? tc.next() : rs.next();
        isForw = true;
      }
      if(!hasNext) {
        throw new NoSuchElementException();
      }
      isForw=false;
      if (prefetching == true) {
        // Buffers the current row's fields before its identifier is decoded.
        tc.getPrefetchBuffer().addPrefetchTuple();
      }
      return pclassMapping.decode(rs, pnameIndex, null);
    } catch(NoSuchElementException nsee) {
      throw nsee;
    } catch(Exception e) {
      if (logger != null) {
        logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
      }
      throw new NoSuchElementException("Impossible to decode to an ID PName: "
          + e.getMessage());
    }
  }
}
