/*
 * Iterates over the PNames found by a WfRequester extent query, reading each row either straight
 * from the JDBC result set or, with prefetching, through a tuple collection that buffers row data.
 * The constructor advances the cursor once, so hasNext can answer from a cached flag. next marks
 * that row as used and decodes its name column through the owning mapping, and the next hasNext or
 * next call advances again. The result set and statement are closed when hasNext finds no further
 * row, or on close.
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
 * A <code>PNameIterator</code> returning the PNames decoded
 * from SQL rows.
 */
class WfRequesterResultIterator implements PNameIterator  {
    ResultSet rs;
    
    private PBinder binder;
    private WfRequesterMapping pclassMapping;
    /**
     * Cached answer for the row under the cursor; it is meaningful only while isForw is true.
     */
    private boolean hasNext;
    /**
     * True when the cursor has already moved past the last returned row, so hasNext must not move
     * it again.
     */
    private boolean isForw;
    private PreparedStatement ps;
    private Logger logger;
    private boolean prefetching;
    private PPrefetchTupleCollection tc = null;
    /**
     * First column of the PName in each row: 1 without prefetching, otherwise the caller's index
     * (WfRequesterMapping passes 2, since its prefetched query selects the id column twice).
     */
    private int pnameIndex;

    /**
     * Constructs an result iterator from a <code>Statement</code>
     * and a <code>ResultSet</code>.
     */
    WfRequesterResultIterator(Object txContext,
                    PreparedStatement ps, 
                    ResultSet rs, 
                    PBinder binder,
                    boolean prefetching,
                    Logger logger,
                    int currentIndex,
                    WfRequesterMapping pclassmapping) throws SQLException, MedorException {
        this.ps = ps;
        this.binder = binder;
        this.prefetching = prefetching;
        this.rs = rs;
        this.logger = logger;
        this.pclassMapping = pclassmapping;
        
        if (prefetching) {
        	pnameIndex = currentIndex;
        	tc = new RdbTupleCollection(txContext, this.rs, ps, pnameIndex, this.logger, pclassMapping, this);
        } else {
        	pnameIndex = 1;
        }
        // The tuple collection must exist before this first advance, because with prefetching rows
        // are read through it.
        hasNext = prefetching?tc.next():this.rs.next();
        isForw = true;
    }
    
    /**
     * Closes the result set and the statement when still open.
     */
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
        // The result set and the statement are closed here, also with prefetching: the tuple
        // collection reads the shared result set only while this iterator advances.
        if (rs != null) {
            try {
                rs.close();
            } catch (Exception ignore) {
            }
            rs = null;
        }
        if (ps != null) {
            try {
                ps.close();
            } catch (Exception ignore) {
            }
            ps = null;
        }
        hasNext = false;
        isForw = true;
    }

    public boolean hasNext() {
        boolean res = false;
        RuntimeException failure = null;

        // If already compute, return the last answer.
        if (isForw) {
            res = hasNext;

        } else {
            // Set before advancing, so after a failure later calls return false from the cache
            // instead of retrying.
            isForw = true;
            try {
                hasNext = prefetching?tc.next():rs.next();
                res = hasNext;
            } catch (Exception e) {
                if (logger != null) {
                    logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
                }
                hasNext = false;
                failure = new IllegalStateException("Impossible to fetch the next element: " + e.getMessage(), e);
            }
        }
        // Releasing JDBC resources as soon as the rows run out avoids waiting for close; nulling
        // the fields keeps a later close from closing them twice.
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
                // Even when closing fails, the references are dropped so no second close is tried.
                rs = null;
                ps = null;
            }
        }
        if (failure != null) {
            throw failure;
        }
        return res;
    }

    public void remove() throws UnsupportedOperationException,  IllegalStateException {
        throw new UnsupportedOperationException();
    }

    public Object next() throws NoSuchElementException {

        try {
            // Do the rs.next when it hasn't been done before.
            if (!isForw) {
                // Covers next being called without a preceding hasNext.
                hasNext = prefetching?tc.next():rs.next();
                isForw = true;
            }

            if (!hasNext) {
                throw new NoSuchElementException();
            }
            // Marks the current row as consumed, so the following call advances the cursor first.
            isForw = false;
            // Update the PrefetchTupleCollection
            if (prefetching) {
            	tc.getPrefetchBuffer().addPrefetchTuple();
			}
			// The mapping reads the name as a string at pnameIndex through its adapter and turns
			// it into a PName with its binder.
			return pclassMapping.decode(rs, pnameIndex, null);
			
		} catch (NoSuchElementException e) {
			// Rethrown as is, so the generic handler below does not wrap it.
			throw e;
			
        } catch (Exception e) {
        	if (logger != null) {
        		logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
        	}
            // Decoding and SQL failures also surface as NoSuchElementException; only the message
            // is kept, and the full cause goes to the log.
            throw new NoSuchElementException("Impossible to decode to an ID PName: " + e.getMessage());
        }
    }
}
