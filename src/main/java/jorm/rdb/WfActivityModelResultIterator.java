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
 * A <code>ResultIterator</code> implements the <code>PNameIterator</code> interface.
 * It is returned by the <code>extentQuery</code> operation.
 */
class WfActivityModelResultIterator implements PNameIterator {

    /** The result set. */
    ResultSet rs;

    /** The PM. */
    private PBinder binder;

    /** The factory. */
    private WfActivityModelMapping pclassMapping;

    private boolean hasNext;

    /**
     * True when hasNext already holds the state of the current row; false after next has consumed
     * it and the cursor still has to be advanced.
     */
    private boolean isForw;

    private PreparedStatement ps;

    private Logger logger;

    private boolean prefetching;

    private PPrefetchTupleCollection tc = null;
    private int pnameIndex;

    /**
     * Constructor.
     * @param props the properties passed to the prefetching tuple collection.
     * @param ps the <code>PreparedStatement</code> of the <code>extentQuery</code>.
     * @param rs the <code>ResultSet</code> of the <code>extentQuery</code>.
     */
    WfActivityModelResultIterator(Object props, PreparedStatement ps, ResultSet rs, PBinder binder, boolean prefetching,
            Logger l, int pnameIndex, WfActivityModelMapping pclassMapping)
        throws SQLException, MedorException {
        this.ps = ps;
        this.binder = binder;
        this.prefetching = prefetching;
        this.rs = rs;
        this.logger = l;
        this.pclassMapping = pclassMapping;
        if (prefetching) {
            // With prefetching, the tuple collection moves the cursor and the PName sits at the
            // given column; without it, the key-only query puts it at column 1.
            this.pnameIndex = pnameIndex;
            this.tc = new RdbTupleCollection(props, rs, ps, this.pnameIndex, logger, pclassMapping, this);
        } else {
            this.pnameIndex = 1;
        }
        // The first row is read here, so an empty result shows up as false before any call to
        // hasNext.
        this.hasNext = prefetching?tc.next():rs.next();
        this.isForw = true;
    }

    /**
     * Closes the <code>ResultSet</code> and the <code>PreparedStatement</code>.
     */
    @Override
    public void finalize() throws Throwable {
        if (rs != null) rs.close();
        if (ps != null) ps.close();
        super.finalize();
    }

    public void close() {
        // Also with prefetching: the tuple collection reads the shared result set only while this
        // iterator advances.
        if (rs != null) {
            try {
                rs.close();
            } catch (Exception ignore) {}
            rs = null;
        }
        if (ps != null) {
            try {
                ps.close();
            } catch (Exception ignore) {}
            ps = null;
        }
        hasNext = false;
        isForw=true;
    }

    /**
     * Returns true if the iteration has more elements.
     */
    public boolean hasNext() {
        boolean result;
        RuntimeException failure = null;
        if (isForw) {
            result = hasNext;
        } else {
            // Moves the cursor lazily: only once per row that next returned, so calling hasNext
            // again does not skip any rows.
            isForw=true;
            try {
                hasNext = prefetching?tc.next():rs.next();
                result = hasNext;
            } catch (Exception e) {
                e.printStackTrace();
                failure = new RuntimeException("Impossible to fetch the next element: " + e.getMessage(), e);
                hasNext = false;
                result = false;
            }
        }
        if (!result) {
            // the iteration is over: release the JDBC resources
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
        if (failure != null) {
            throw failure;
        }
        return result;
    }

    /**
     * Removes from the underlying collection the last element returned by the iterator.
     */
    public void remove() throws UnsupportedOperationException, IllegalStateException {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the next element of an <code>ID</code> in the iteration.
     */
    public Object next() throws NoSuchElementException {
        try {
            if (!isForw) {
                hasNext = prefetching?tc.next():rs.next();
                isForw=true;
            }
            if (hasNext) {
                isForw=false;
                if (prefetching) {
                    // The row is placed in the prefetch buffer before the PName is decoded from
                    // the same row.
                    tc.getPrefetchBuffer().addPrefetchTuple();
                }
                return pclassMapping.decode(rs, pnameIndex, null);
            } else {
                throw new NoSuchElementException();
            }
        } catch (NoSuchElementException _e) {
            throw _e;
        } catch (Exception _e) {
            if (logger != null) {
                logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", _e);
            }
            // Any decode or JDBC failure is reported as NoSuchElementException, so the caller sees
            // the end of the iteration and not an SQL error.
            throw new NoSuchElementException("Impossible to decode to an ID PName: " + _e.getMessage());
        }
    }
}
