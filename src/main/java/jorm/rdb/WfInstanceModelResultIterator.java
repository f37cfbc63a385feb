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

class WfInstanceModelResultIterator
    implements
    PNameIterator
{

    ResultSet rs;
    private PBinder binder;
    private WfInstanceModelMapping pclassMapping;
    private boolean hasNext;
    private boolean isForw;
    private PreparedStatement ps;

    private Logger logger;
    private boolean prefetching;
    private PPrefetchTupleCollection tc = null;
    private int pnameIndex;

    WfInstanceModelResultIterator
            (Object context,
             PreparedStatement ps, ResultSet rs, PBinder binder, 
             boolean prefetching,
             Logger logger,
             int pnameIndex,
             WfInstanceModelMapping pclassMapping  )
            throws SQLException, MedorException
    {
        this.ps = ps;
        this.binder = binder;
        
        this.prefetching = prefetching;
        this.rs = rs;
        this.logger = logger;
        this.pclassMapping = pclassMapping;
                
        if (prefetching) {
            this.pnameIndex = pnameIndex;
            
            
            
            tc = new RdbTupleCollection(context,
                    rs, ps, this.pnameIndex, 
                    this.logger, 
                    
                    this.pclassMapping,this);
        } else {
            // Without prefetching the statement returns only _key, so the name is in column 1.
            this.pnameIndex = 1;
        }
        // The first row is read ahead here, so hasNext answers from this flag until next consumes
        // it.
        this.hasNext = prefetching ? tc.next() : rs.next();
        this.isForw = true;
    }

    public void finalize() throws Throwable {
        if (rs != null) rs.close();
        if (ps != null) ps.close();
        super.finalize();
    }

    
    /**
     * Closes the result set and the statement, also when prefetching: the tuple collection reads
     * the result set only while this iterator advances.
     */
    public void close() {
        if (rs != null) {
            try {rs.close();} catch (Exception e) {}
            rs = null;
        }
        if (ps != null) {
            try {ps.close();} catch (Exception e) {}
            ps = null;
        }
        hasNext = false;
        isForw = true;
    }
    
    /**
     * Returns <tt>true</tt> if the iteration has more elements (in the
     * forward direction). (In other words, returns <tt>true</tt> if
     * <tt>next</tt> would return an element rather than throwing an
     * exception.)
     * 
     * @return <tt>true</tt> if the iterator has more elements.
     */
    public boolean hasNext() {
        boolean res;
        RuntimeException failure = null;
        // isForw true means a row has been read ahead and not yet returned by next.
        if (isForw) {
            res = hasNext;
        } else {
            isForw = true;
            try {
                
                // An error while advancing releases the resources and is then thrown.
                hasNext = prefetching ? tc.next() : rs.next();
                res = hasNext;
            } catch (Exception e) {
                e.printStackTrace();
                failure = new RuntimeException("Impossible to fetch the next element: " + e.getMessage(), e);
                hasNext = false;
                res = false;
            }
        }
        // At the end both the result set and the statement are closed and cleared so they are
        // released only once.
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
        if (failure != null) {
            throw failure;
        }
        return res;
    }

    /**
     * Removes from the underlying list the last element returned by the
     * iterator (optional operation). This method can be called only once per
     * call to <tt>next</tt>. The behavior of an iterator is unspecified if
     * the underlying list is modified while the iteration is in progress in any
     * way other than by calling this method.
     * 
     * @exception UnsupportedOperationException if the <tt>remove</tt>
     *              operation is not supported by this Iterator.
     * @exception IllegalStateException if the <tt>next</tt> method has not
     *              yet been called, or the <tt>remove</tt> method has already
     *              been called after the last call to the next method.
     */
    public void remove() throws UnsupportedOperationException,
            IllegalStateException {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the next element in the iteration.
     * 
     * @return the next element in the iteration.
     * @exception NoSuchElementException iteration has no more elements.
     */
    public Object next() throws NoSuchElementException {
        try {
            // After a row has been returned, the cursor is advanced before deciding whether
            // another exists.
            if (!isForw) {
                hasNext = prefetching ? tc.next() : rs.next();
                isForw = true;
            } 

            if (!hasNext) {
                throw new NoSuchElementException();
            } 
            isForw = false;
            if (prefetching) {
                // Records the current row in the prefetch buffer before the name is decoded from
                // the same row.
                tc.getPrefetchBuffer().addPrefetchTuple();
            } 

            return pclassMapping.decode(rs, pnameIndex, null);
        } catch (NoSuchElementException nsee) {
            throw nsee;
        } catch (Exception e) {
            // Any decode or SQL failure is logged and rethrown as NoSuchElementException, the only
            // exception next declares.
            if (logger != null) {
                logger.log(BasicLevel.ERROR, "Impossible to fetch the next element",
                        e);
            } 
            throw new NoSuchElementException("Impossible to decode to an ID PName: " + e.getMessage());
        } 
    }
}
