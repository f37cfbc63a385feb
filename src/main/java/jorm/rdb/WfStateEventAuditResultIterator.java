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
 * Extent iterator on the class: jorm.WfStateEventAudit
*/

class WfStateEventAuditResultIterator implements PNameIterator {
  // JDBC stuff
  ResultSet rs;
  /**
   * Kept only by the constructor.
   */
  private PBinder binder;
  private WfStateEventAuditMapping pclassMapping;
  private boolean hasNext;
  /**
   * True means hasNext already holds the result of advancing to the current row. False means the
   * row was consumed by next and the cursor still has to be advanced.
   */
  private boolean isForw;
  private PreparedStatement ps;
  private Logger logger;
  private boolean prefetching;
  // TupleCollection used for prefetching
  private PPrefetchTupleCollection tc = null;
  // Position of the field containing the PName in the ResultSet
  private int pnameIndex;
  
  WfStateEventAuditResultIterator(Object txContext, PreparedStatement aPS,
                              ResultSet aRS, PBinder binder, 
                              boolean prefetching, Logger logger, int pnameIndex,
                              WfStateEventAuditMapping pclassMapping)
    throws SQLException, MedorException {
      this.ps = aPS;
      this.binder = binder;
      this.prefetching = prefetching;
      this.rs = aRS;
      this.logger = logger;
      this.pclassMapping = pclassMapping;
      
      // With prefetching, the tuple collection advances the result set.
      if (prefetching) {
          this.pnameIndex = pnameIndex;
        tc = new RdbTupleCollection(txContext, rs, ps, this.pnameIndex, this.logger, 
                                    this.pclassMapping, this);
      } else {
          // The plain extent query projects only the id, so the PName is always in column 1.
          this.pnameIndex = 1;
      }
      if (prefetching) {
        hasNext = tc.next();
      } else {
        hasNext = this.rs.next();
      }
      // Start in the already-advanced state so that the first hasNext does not skip a row.
      isForw = true;
  }

  /**
   * Runs only as a fallback when the iterator is dropped without close. Neither rs nor ps is set
   * to null here.
   */
  public void finalize() throws Throwable {
    if(rs != null)
      rs.close();
    if(ps != null)
      ps.close();
    super.finalize();
  }

  public void close() {
    // Also with prefetching: the tuple collection reads the shared result set only while this
    // iterator advances.
    if(rs != null){
      try {
        rs.close();
      } catch(Exception e) {
        // ignore exception
      }
      rs = null;
    }
    if(ps != null){
      try {
        ps.close();
      } catch(Exception e) {
        // ignore exception
      }
      ps = null;
    }
    // After close, hasNext always returns false without touching the cursor, because isForw
    // is left true.
    hasNext = false;
    isForw = true;
  }

  /**
   * Returns <tt>true</tt> if the iterator has more elements. (In other
   * words, returns <tt>true</tt> if <tt>next</tt> would return an element
   * rather than throwing an exception.)
   *
   * @return <tt>true</tt> if the iterator has more elements.
   */
  public boolean hasNext() {
    boolean result;
    RuntimeException failure = null;
    // Calling hasNext repeatedly does not advance. The cursor moves only after a next call has
    // cleared isForw.
    if(isForw) {
      //We already got the result for the next element
      result = hasNext;
    } else {
      isForw = true;
      try {
        if (prefetching) {
          hasNext = tc.next();
        } else {
          hasNext = rs.next();
        }
        result = hasNext;
      } catch (Exception e) {
        // A read failure releases the resources and is then thrown.
        e.printStackTrace();
        failure = new RuntimeException("Impossible to fetch the next element: " + e.getMessage(), e);
        hasNext = false;
        result = false;
      }
    }
    // At the end, the result set and statement are closed and set to null, so later calls do not
    // close them twice.
    if(!result){
      try{
        if(rs != null) {
          rs.close();
          rs = null;
        }
        if(ps != null) {
          ps.close();
          ps = null;
        }
      }
      catch(SQLException sqle){
        // just tries to close it so no need to logg
        rs = null;
        // The references are dropped even when close fails, so no second close is attempted.
        ps = null;
      }
    }
    if (failure != null) {
      throw failure;
    }
    return result;
  }
  
  /**
   * Removing elements is not supported by this iterator.
   *
   * @exception UnsupportedOperationException always.
   */
  public void remove() throws UnsupportedOperationException,
                              IllegalStateException {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the next element in the iteration.  Calling this method
   * repeatedly until the <tt>hasNext</tt> method returns false will
   * return each element in the underlying collection exactly once.
   *
   * @return the next element in the iteration.
   * @exception NoSuchElementException iteration has no more elements.
   */
  public Object next() throws NoSuchElementException {  
   try {
    // Lets next be called without a preceding hasNext.
    if(!isForw){
      if (prefetching) {
        hasNext = tc.next();
      } else {
        hasNext = rs.next();
      }
      isForw = true;
    }
    if(!hasNext)
      throw new NoSuchElementException();
    else{
      // Marks the row as consumed, so the next call to hasNext or next advances the cursor.
      isForw = false;
        // In the case of the prefetching collection, we tell the
        // collection that it can add a new tuple (if needed) since
        // we are now about to use the current PName
        if (prefetching) tc.getPrefetchBuffer().addPrefetchTuple();
        // Reads from rs even while prefetching, so the tuple collection has to keep the shared
        // result set positioned on this row.
        return pclassMapping.decode(rs, pnameIndex, null);
      }
    } catch (NoSuchElementException nsee) {
      throw nsee;
    } catch (Exception e) {
      if (logger != null) {
        logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
      }
      // Any decoding or JDBC failure is reported as NoSuchElementException, and the cause is kept
      // only in the log.
      throw new NoSuchElementException(
          "Impossible to decode to an ID PName: " + e.getMessage());
    }
  }
}
