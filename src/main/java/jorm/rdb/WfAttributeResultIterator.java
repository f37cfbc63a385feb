/*
 * Walks a query result one row ahead, turning each row's key column into a PName through the
 * mapping's decode. The constructor advances to the first row; next consumes the current row and
 * clears isForw so that the following hasNext or next advances the cursor, through the tuple
 * collection when prefetching. Reaching the end, a failed advance or close releases the result set
 * and statement.
 */
package jorm.rdb;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.mapper.rdb.lib.RdbTupleCollection;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.medor.api.MedorException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;

/**
 * Iterates over the PNames of the WfAttribute instances read from a result set.
 */
class WfAttributeResultIterator implements PNameIterator{

    ResultSet rs;
    private org.objectweb.jorm.naming.api.PBinder binder;
    private WfAttributeMapping pclassMapping;
    /**
     * Whether a row is under the cursor; it holds only while isForw is true.
     */
    private boolean hasNext;
    /**
     * True when the cursor has been advanced since the last next call: true after the constructor,
     * false right after next.
     */
    private boolean isForw;
    private PreparedStatement ps;
    private Logger logger;
    private boolean prefetching;
    private org.objectweb.jorm.api.PPrefetchTupleCollection tc = null;
    private int pnameIndex;

    WfAttributeResultIterator(Object initObject, PreparedStatement ps, ResultSet rs, PBinder binder, boolean prefetching, Logger logger, int pnameIndex, WfAttributeMapping pclassMapping) throws SQLException, MedorException {
	super();
	this.ps = ps;
	this.binder = binder;
	this.prefetching = prefetching;
	this.rs = rs; 
	this.logger = logger;
	this.pclassMapping = pclassMapping;
	if (prefetching) {
	    this.pnameIndex = pnameIndex; 
	    tc = new RdbTupleCollection(initObject, rs, ps, this.pnameIndex, this.logger, this.pclassMapping, this);
	} else {
	    this.pnameIndex = 1; // The extent query only selects the key column
	}
	hasNext = prefetching ? tc.next() : rs.next(); 
	isForw = true;
    }

    /**
     * Closes only what close or the end of iteration has not already set to null.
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

    public void close() {
	// Also a prefetching iterator is released here: the tuple collection reads the shared result
	// set only while this iterator advances.
	if (rs != null) {
	    try {
		rs.close();
	    } catch (Exception e) {
	    }
	    rs = null;
	}
	if (ps != null) {
	    try {
		ps.close();
	    } catch (Exception e) {
	    }
	    ps = null;
	}
	// Later hasNext calls then report false without touching the closed result set.
	hasNext = false;
	isForw = true;
    }

    public boolean hasNext() {
	boolean hasTuple;
	RuntimeException failure = null;
	if (isForw) {
	    hasTuple = hasNext;
	} else {
	    isForw = true;
	    try {
		hasNext = prefetching ? tc.next() : rs.next();
		hasTuple = hasNext;
	    } catch (Exception e) {
		e.printStackTrace();
		failure = new RuntimeException("Impossible to fetch the next element: " + e.getMessage(), e);
		hasNext = false;
		hasTuple = false;
	    }
	}
	// The close happens before the deferred rethrow, so a failed advance still releases the
	// statement.
	if (!hasTuple) {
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
	return hasTuple ;
    }

    public void remove() throws UnsupportedOperationException, IllegalStateException {
	throw new UnsupportedOperationException();
    }

    public Object next() throws NoSuchElementException {
	try {
	    // Advances only if the previous row was consumed, so hasNext followed by next reads one
	    // row, not two.
	    if (!isForw) {
		hasNext = prefetching ? tc.next() : rs.next();
		isForw = true;
	    }
	    if (!hasNext) {
		throw new NoSuchElementException();
	    }
	    isForw = false;
	    if (prefetching) {
		// The current row is added to the prefetch buffer before its key is decoded.
		tc.getPrefetchBuffer().addPrefetchTuple();
	    }
	    // the PName is decoded from the single key column
	    return pclassMapping.decode(rs, pnameIndex, null);
	} catch (NoSuchElementException nsee) {
	    throw nsee;
	} catch (Exception e) {
	    if (logger != null)
		logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
	    throw new NoSuchElementException("Impossible to decode to an ID PName: " + e.getMessage());
	} 
    }
}
