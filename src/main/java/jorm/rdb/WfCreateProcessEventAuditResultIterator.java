/*
 * Walks the rows of an extent query and returns, for each row, the PName decoded from its id
 * column. It keeps a one-step lookahead: hasNext records whether another row exists, and isForw
 * tells whether the cursor already points at that row or still rests on the row last returned by
 * next. In prefetch mode the cursor moves through a tuple collection that shares the same result
 * set, and each returned row is also added to its prefetch buffer. The statement and result set
 * are closed once the end is seen, on close, or at finalization.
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
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.medor.api.MedorException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;

class WfCreateProcessEventAuditResultIterator implements PNameIterator {
    
    ResultSet rs;

    private PBinder binder;
    private WfCreateProcessEventAuditMapping pclassMapping;
    private boolean hasNext;
    private boolean isForw;
    private PreparedStatement ps;
    private Logger logger;
    private boolean prefetching;

    /** Prefetch tuple container.
     * it is the live prefetch buffer when login in on and we
     * iterate on the extent to prefetch all the tuples.
     */
    private PPrefetchTupleCollection tc= null;
    
    /** prefetch index: the beginning position of prefetch data in a PType tuple.
     * Attributes may be present before the iterated PName
     */
    private int pnameIndex;

    /**
     * The first row is fetched here, so hasNext answers without moving the cursor until next has
     * consumed that row.
     */
    WfCreateProcessEventAuditResultIterator(Object jormTx, PreparedStatement ps, ResultSet rs,
                                PBinder binder, boolean prefetching,
                                Logger logger, int pnameIndex,
                                WfCreateProcessEventAuditMapping p) 
    throws SQLException, MedorException
    {
      this.ps = ps;
      this.binder = binder;
      this.prefetching = prefetching;
      this.rs = rs;
      this.logger = logger;
      this.pclassMapping = p;
      if (prefetching) {
        // Only prefetch uses the given index, which the mapping sets to 11; plain extent rows
        // carry just the id, at index 1.
        this.pnameIndex = pnameIndex;
        tc = new RdbTupleCollection(jormTx, rs, ps, this.pnameIndex, this.logger, p, this);
      } else 
        this.pnameIndex = 1;
      hasNext = prefetching ? tc.next() : this.rs.next();
      isForw = true;
    }
    
    public void finalize() throws Throwable {
      if(rs != null) rs.close();
      if(ps != null) ps.close();
      super.finalize();
    }
    
    public void close() {
      // Also in prefetch mode: the tuple collection that shares the result set reads it only
      // while this iterator advances.
      if (rs != null) {
         try {rs.close();} catch (Exception e) {}
         rs = null;
      }
      if (ps != null) {
         try {ps.close();} catch (Exception e) {}
         ps = null;
      }
      // Leaving isForw true with hasNext false makes later hasNext calls return false without
      // reading the closed result set.
      hasNext = false;
      isForw = true;
    }

    public boolean hasNext() 
    {
      boolean ret;
      RuntimeException failure = null;
      if(isForw) {                  // Can't be at the end yet
        ret = hasNext;
      } else {
        // next has consumed the row, so the cursor moves now; any error is kept and thrown only
        // after the resources below are closed.
        isForw = true;
        try {
          hasNext = prefetching ? tc.next() : rs.next(); 
          ret = hasNext;
        } catch (Exception e) {
          e.printStackTrace();
          failure = new RuntimeException("Impossible to fetch the next element: " + e.getMessage(), e);
          hasNext = false;
          ret = false;
        }
      }
      if(!ret) {                    // Close the JDBC resources if needed
        try{
          if(rs !=null){
            rs.close();
            rs = null;
          }
          if(ps != null) {
            ps.close();
            ps = null;
          }
        } catch(SQLException e){
          rs = null;
          ps = null;
        }
      }
      if (failure != null) {
        throw failure;
      }
      return ret;
    }

    public void remove() throws UnsupportedOperationException, IllegalStateException
    {
      throw new UnsupportedOperationException();
    }

    public Object next() throws NoSuchElementException {
      PName ret;
      try {
          if (!isForw) {
              hasNext = prefetching ? tc.next() : rs.next(); 
              isForw = true;
          }
          if (hasNext) {
              // Marks the row as consumed, so the next call to hasNext or next advances the cursor
              // first.
              isForw = false;
              if (prefetching)  tc.getPrefetchBuffer().addPrefetchTuple();
              ret = pclassMapping.decode(rs, pnameIndex, null);
          } else {
		       throw new NoSuchElementException();
		     }
     	} catch (NoSuchElementException e) {
         throw e;
      } catch(Exception e) {
        if(logger != null){
          logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
        }
        // Any failure other than reaching the end of the rows is logged and reported as a
        // NoSuchElementException carrying its message.
        throw new NoSuchElementException("Impossible to decode to an ID PName: " + e.getMessage());
      }
      return ret;
    }
}
