/*
 * Walks the result set of an extent query and yields one PName per row by calling decode on the
 * owning mapping. The cursor stays one row ahead: the constructor moves it first, then the first
 * hasNext or next after each next moves it again, and isForw records whether that move has
 * happened. In prefetch mode a tuple collection wraps the same result set and statement, moves the
 * cursor itself and buffers each returned row. The statement and result set are closed once the
 * rows run out, an advance fails, or close is called.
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

class WfCreateWorkItemEventAuditResultIterator implements PNameIterator {
    
    ResultSet rs;

    private PBinder binder;

    private WfCreateWorkItemEventAuditMapping pclassMapping;

    /**
     * Whether the row under the cursor exists; valid only while isForw is true.
     */
    private boolean hasNext;

    /**
     * True when the cursor already sits on the row the next call to next will return; next sets it
     * false after taking a row.
     */
    private boolean isForw;

    private PreparedStatement ps;

    private Logger logger;

    private boolean prefetching;
    
    private PPrefetchTupleCollection tc = null; 
  
    /**
     * Column holding the identifier: the given index when prefetching, else 1, since the plain
     * extent query selects only that column.
     */
    private int pnameIndex; 
    
    WfCreateWorkItemEventAuditResultIterator(final Object context, final PreparedStatement ps,
    		final ResultSet rs, final PBinder binder,
    		final boolean prefetching, final Logger logger,
			final int index, final WfCreateWorkItemEventAuditMapping pclassMapping)
    		throws SQLException, MedorException {
        
        this.ps = ps;
    	this.binder = binder;
        this.prefetching = prefetching;
        this.rs = rs;
        this.logger = logger;
        this.pclassMapping = pclassMapping;

        if (prefetching) {
        	this.pnameIndex = index;
        	tc = new RdbTupleCollection(context, rs, ps, pnameIndex, this.logger, this.pclassMapping, this);
        } else {
        	this.pnameIndex = 1;
        }

        // Moves to the first row at once, so the first hasNext needs no database call.
        this.hasNext = prefetching ? tc.next() : this.rs.next();
        this.isForw = true;
    }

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
	// Also when prefetching: the tuple collection reads the shared result set only while this
	// iterator advances.
	if (rs != null) {
	    try {
		rs.close();
	    } catch (Exception e) {
		//NOP
	    }
	    rs = null;
	}
	if (ps != null) {
	    try {
		ps.close();
	    } catch (Exception e) {
		//NOP
	    }
	    ps = null;
	}
	// Leaving isForw true makes later hasNext calls answer false without touching the closed
	// cursor.
	this.hasNext = false;
	this.isForw = true;
    }

    public boolean hasNext() {
	boolean hasNext;
	RuntimeException failure = null;
	if (isForw) {
	    hasNext = this.hasNext;
	} else {
	    isForw = true;
	
	    try {
		this.hasNext = prefetching ? tc.next() : rs.next();
		hasNext = this.hasNext;
	    } catch (Exception e) {
		if (logger != null) {
		    logger.log(BasicLevel.ERROR,
			       "Impossible to fetch the next element", e);
		}
		failure = new IllegalStateException(
						"Impossible to fetch the next element: "
						+ e.getMessage(), e);
		this.hasNext = false;
		hasNext = false;
	    }
	}

	if (!hasNext) {
	    try {
		if (rs != null) {
		    rs.close();
		    rs=null;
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
	// Thrown only after the cleanup above, so a failed advance still releases the statement and
	// result set.
	if (failure != null) {
	    throw failure;
	}
	return hasNext;
    }

    

    public void remove() 
	throws UnsupportedOperationException, IllegalStateException {
	throw new UnsupportedOperationException();
    }

    public Object next() throws NoSuchElementException {
	try {
	    if (!isForw) {
		hasNext = prefetching ? tc.next() : rs.next();
		isForw = true;
	    }

	    if (hasNext) {
			isForw = false;
		    if (prefetching) {
		    	// Records the current row in the prefetch buffer before decoding it.
		    	tc.getPrefetchBuffer().addPrefetchTuple();
		    }
		return pclassMapping.decode(rs, pnameIndex, null);
	    } else {
		throw new NoSuchElementException();
	    }
	} catch (NoSuchElementException e) {
	    throw e;
	} catch (Exception e) { 
	    if (logger != null) {
		logger.log(BasicLevel.ERROR,
			   "Impossible to fetch the next element", e);
	    }
	    throw new NoSuchElementException(
					     "Impossible to decode to an ID PName: "
					     + e.getMessage());
	}
    }

}
