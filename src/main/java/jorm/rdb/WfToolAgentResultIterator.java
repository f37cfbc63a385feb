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
 * Walks the rows of an extent query and returns each row's id as a PName. isForw is true when the
 * cursor has already been moved to a row that next() has not yet returned, and hasNext records
 * whether that move found a row.
 */
class WfToolAgentResultIterator implements PNameIterator {

    ResultSet rs = null;
    private PBinder binder = null;
    private WfToolAgentMapping pclassMapping = null;
    private boolean hasNext = false;
    private boolean isForw = false;
    private PreparedStatement ps = null;
    private Logger logger = null;
    private boolean prefetching;
    private PPrefetchTupleCollection tc = null;
    private int pnameIndex;

    WfToolAgentResultIterator(Object pcSource, 
                              PreparedStatement ps, 
                              ResultSet rs, 
                              PBinder binder,
                              boolean prefetch, 
                              Logger logger, 
                              int pnameIndex,
                              WfToolAgentMapping cm) 
      throws SQLException, MedorException {

        this.ps = ps;
        this.binder = binder;
        this.prefetching = prefetch;
        this.rs = rs;
        this.logger = logger;
        this.pclassMapping = cm;
        // With prefetch, the tuple collection drives the cursor and buffers each row's fields.
        // Without prefetch, the id sits in column 1.
        if (prefetching) {
          this.pnameIndex = pnameIndex;
          tc = new RdbTupleCollection(pcSource, 
                                      rs, 
                                      ps, 
                                      this.pnameIndex, 
                                      this.logger, 
                                      this.pclassMapping,
                                      this);
        } else this.pnameIndex = 1;
        // The cursor is moved to the first row at once, so an empty result is known before
        // hasNext() is first called.
        hasNext = (prefetching)?tc.next():this.rs.next();
        isForw = true;
    }

    @Override
    public void finalize() throws Throwable {
        // Closes the statement and result set as a last resort if the iterator is dropped before
        // it is exhausted or closed.
        if (rs != null) rs.close();
        if (ps != null) ps.close();
        super.finalize();
    }

    public void close() {
        // Also while prefetching: the result set feeds the tuple collection only while this
        // iterator advances.
        if (rs != null) { try { rs.close(); } catch(Exception e) {} rs = null; }
        if (ps != null) { try { ps.close(); } catch(Exception e) {} ps = null; }
        hasNext = false;
        isForw = true;
    }

    /**
     * Returns <tt>true</tt> if the iteration has more elements. (In other words, returns <tt>true</tt> if <tt>next</tt> would return an element
     * rather than throwing an exception.)
     * 
     * @return <tt>true</tt> if the iterator has more elements.
     */
    public boolean hasNext() {
        boolean result;
        RuntimeException failure = null;
        if (isForw) {
            result = hasNext;
        } else {
            isForw = true;
            try {
                // A cursor failure releases the resources and is then thrown.
                hasNext = (prefetching)?tc.next():rs.next();
                result = hasNext;
            } catch (Exception e) {
                e.printStackTrace();
                failure = new RuntimeException("Impossible to fetch the next element: " + e.getMessage(), e);
                hasNext = false;
                result = false;
            }
        }
        // Once the rows run out, the result set and statement are released. After that, rs is
        // null, so next() can only fail.
        if (!result) {
            try {
                if (rs != null) {
                    rs.close();
                    rs = null;
                }
                if (ps != null) {
                    ps.close();
                    ps = null;
                }
            } catch (SQLException ex) {
                // If closing fails, both handles are still cleared so the close is not attempted
                // again.
                ps = null;
                rs = null;
            }
        }
        if (failure != null) {
            throw failure;
        }
        return result;
    }

    /**
     * Removes from the underlying collection the last element returned by the iterator (optional operation). This method can be called only once
     * per call to <tt>next</tt>. The behavior of an iterator is unspecified if the underlying collection is modified while the iteration is in
     * progress in any way other than by calling this method.
     * 
     * @throws UnsupportedOperationException
     *           if the <tt>remove</tt> operation is not supported by this Iterator.
     * 
     * @throws IllegalStateException
     *           if the <tt>next</tt> Method has not yet been called, or the <tt>remove</tt> method has already been called after the last call
     *           to the <tt>next</tt> method.
     */
    public void remove() throws UnsupportedOperationException, IllegalStateException {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the next element in the iteration. Calling this method repeatedly until the {@link #hasNext()} method returns false will return each
     * element in the underlying collection exactly once.
     * 
     * @return the next element in the iteration.
     */
    public Object next() throws NoSuchElementException {
        try {
            // Moves the cursor only if hasNext() has not already done so since the last next(), so
            // a row is never skipped or returned twice.
            if (!isForw) {
                hasNext = (prefetching)?tc.next():rs.next();
                isForw = true;
            }
            if (hasNext) {
                // Marks the current row as consumed, so the next call moves the cursor forward
                // again.
                isForw = false;
                // Buffers the current row's field values before its id is decoded, while the
                // cursor still points at that row.
                if (prefetching) tc.getPrefetchBuffer().addPrefetchTuple();
                return pclassMapping.decode(rs, pnameIndex, null);
            }
            throw new NoSuchElementException();
        } catch (NoSuchElementException ex) {
            throw ex;
        } catch (Exception ex) {
            if (logger != null) logger.log(BasicLevel.ERROR,
                                           "Impossible to fetch the next element", ex);
            throw new NoSuchElementException("Impossible to decode to an ID PName: " + ex.getMessage());
        }
    }
}
