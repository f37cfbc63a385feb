/*
 * Walks a JDBC result set of ids and turns each row into a PName through
 * WfDataEventAuditMapping.decode. The first row is read in the constructor; after that hasNext
 * holds whether the cursor is on a row, and isForw records that this row has not yet been
 * returned, so the cursor moves only once a returned row must be followed. With prefetching the
 * cursor is moved through an RdbTupleCollection, and each returned row is also added to its
 * prefetch buffer. The result set and statement are closed when the rows run out, on close, or at
 * finalization.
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

class WfDataEventAuditResultIterator implements PNameIterator {
   
    ResultSet rs;
    private PBinder binder;
    private WfDataEventAuditMapping pclassMapping;
    private boolean hasNext;
    private boolean isForw;
    private PreparedStatement ps;
    private Logger logger;
    private boolean prefetching;
   private PPrefetchTupleCollection tc = null;
   private int pnameIndex;

    WfDataEventAuditResultIterator(Object tx,
                                   PreparedStatement ps,
                                   ResultSet rs,
                                   PBinder binder,
                                   boolean prefetching,
                                   Logger logger,
                                   int pnameIndex,
                                   WfDataEventAuditMapping pclassMapping)
                      throws SQLException, MedorException {
        this.ps = ps;
        this.binder = binder;
        this.prefetching = prefetching;
        this.rs = rs;
        this.logger = logger;
        this.pclassMapping = pclassMapping;
      if (prefetching) {
        this.pnameIndex = pnameIndex;

      tc = new RdbTupleCollection(tx, rs, ps,
                                  this.pnameIndex, this.logger,
                                  this.pclassMapping, this);

      } else {
        // Without prefetching the extent query returns only the id, so it is always column 1 and
        // the index passed in is ignored.
        this.pnameIndex = 1;
      }

      // Reads the first row now, so an empty result is known at once; an SQLException here leaves
      // the constructor.
      hasNext = (prefetching) ?
      tc.next() :
      this.rs.next();
        isForw = true;
    }

    @Override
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
        // Also with prefetching: the tuple collection reads the shared result set only while this
        // iterator advances.
        if (rs!=null) {
            try { rs.close(); } catch (Exception e) {}
            rs=null;
        }
        if (ps!=null) {
            try { ps.close(); } catch (Exception e) {}
            ps=null;
        }
        hasNext = false;
        isForw = true;
    }

    
    public boolean hasNext() {
        boolean result;
        RuntimeException failure = null;
        if (isForw) {
            result = hasNext;
        } else {
            isForw = true;
            try {
              hasNext = (prefetching) ?
              tc.next() :
                    rs.next();
                result = hasNext;
            } catch (Exception ex) {
                ex.printStackTrace();
                failure = new RuntimeException("Impossible to advance to the next element", ex);
                hasNext = false;
                result = false;
            }
        }
        // Running out of rows or a failed advance frees the statement at once; close errors are
        // dropped and both fields cleared so nothing is closed twice.
        if (!result) {
            try {
                if (rs!=null) {
                  rs.close();
                  rs = null;
                  }
                if (ps!=null) {
                  ps.close();
                  ps = null;   
              }
              } catch (SQLException ex) {
                rs = null;
                ps= null;
            }
        }
        if (failure != null) {
            // Thrown only after the cleanup above, so a failed advance still releases the
            // statement.
            throw failure;
        }
        return result;
    }

    public void remove() throws UnsupportedOperationException,    IllegalStateException {
        throw new UnsupportedOperationException();
    }

    public Object next() throws java.util.NoSuchElementException {
        try {
            
            if (!isForw) {
              hasNext = (prefetching) ?
              tc.next() :
                                rs.next();
                    isForw = true;
                }

                if (!hasNext) {
          throw new NoSuchElementException();
            }
                // Marks this row as returned so the next hasNext or next call moves the cursor
                // first.
                isForw = false;

      if (prefetching) {
        tc.getPrefetchBuffer().addPrefetchTuple();
      } 
         
          return pclassMapping.decode(rs, pnameIndex, null);
        } catch(NoSuchElementException _ex) {
            throw _ex;
        } catch (Exception ex) {
            if (logger!=null) {
                logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", ex);
            }
            // Any cursor or decode failure reaches the caller as NoSuchElementException, with the
            // cause logged only when a logger is set.
            throw new NoSuchElementException("Impossible to decode to an ID PName: "+ex.getMessage());
        }
        
    }
}
