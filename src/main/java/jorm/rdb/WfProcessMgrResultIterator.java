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

///////////////////////////////////////////
/** 
 * @see PNameIterator interface
 */
class WfProcessMgrResultIterator
implements PNameIterator {
    
    ResultSet rs;
    
    private PBinder binder;
    
    private WfProcessMgrMapping pclassMapping;
    
    private boolean hasNext;
    private boolean isForw;
    
    private PreparedStatement ps;
    
    private Logger logger;

    private boolean prefetching;
    private PPrefetchTupleCollection tc = null;

    private int pnameIndex;
    
    WfProcessMgrResultIterator(Object tupleContext, PreparedStatement ps, ResultSet rs, 
    PBinder binder, boolean prefetching,
    Logger logger, int pnameIndex,
    WfProcessMgrMapping pclassMapping)
    throws SQLException, MedorException {
	this.ps = ps;
        this.binder = binder;
	this.prefetching = prefetching;
        this.rs = rs;
        this.logger = logger;
        this.pclassMapping = pclassMapping;
	if (prefetching) {
	    // pnameIndex is the column of the ResultSet
	    // that contains the WfProcessMgr's PName
	    this.pnameIndex = pnameIndex;
	    this.tc =
                new RdbTupleCollection(tupleContext, rs, ps, this.pnameIndex, this.logger, this.pclassMapping, this);
	} else {
	    // Without prefetching, the extent query projects only the identifier, so it is always
	    // column 1.
	    this.pnameIndex = 1;
	}
	// Reads one row ahead, so hasNext is known before the first call to next().
	this.hasNext = prefetching?tc.next():this.rs.next();
        this.isForw = true;
    }

    public void finalize() throws Throwable {
	if(rs!=null) 
	    rs.close();
	if(ps!=null) 
	    ps.close();
	super.finalize();
    }

    /**
     * <I>PNameIterator Method.</I>
     *
     * Closes the Iterator.
     * No more possible iteration.
     * Closes the <code>ResultSet</code> when not prefetching.
     */
    public void close() {
	// Also when prefetching: the tuple collection reads the shared ResultSet only while this
	// iterator advances.
	if(rs!=null) { 
	    try { 
		rs.close(); 
	    } catch (Exception ex) { } 
	    rs=null; 
	}
	if(ps!=null) { 
	    try { 
		ps.close(); 
	    } catch (Exception ex) { } 
	    ps=null; 
	}
	hasNext = false;
	isForw=true;
    }
    
    /**
     * <I>Accessor on the PNameIterator.</I>
     * @return <code>true</code> if a next <code>PName</code> instance exists.
     */
    public boolean hasNext() {
	boolean hasNext;
	RuntimeException failure = null;
        // isForw is true when the row after the last returned one has already been read; a second
        // read would skip a row.
        if (isForw) {
            // the Next element was fetched at the last next() execution
            hasNext = this.hasNext;
        } else {
            isForw=true;
            try {
		this.hasNext = prefetching?tc.next():rs.next();
		hasNext = this.hasNext;
            } catch (Exception e) {
		if(logger!=null)
		    logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
                failure = new RuntimeException("Impossible to fetch the next element: "+e.getMessage(), e);
		this.hasNext = hasNext = false;
            }
        }
	// Once the rows run out, the ResultSet and statement are closed and set to null, so this
	// cleanup happens only once.
	if (!hasNext) {
	    try {
		if(rs!=null) {rs.close(); rs=null;}
		if(ps!=null) {ps.close(); ps=null;}
	    } catch(SQLException se) {
		rs=null; ps=null;
	    }
	}
	if (failure != null) throw failure;
        return hasNext;
    }
    
    /**
     * <I>Remover on the PNameIterator.</I>
     *
     * Has no meaning for the <code>ResultSet</code>.
     */
    public void remove() throws UnsupportedOperationException, IllegalStateException {
	throw new UnsupportedOperationException();
    }
    
    /**
     * <I>Accessor on the PNameIterator.</I>
     *
     * @return The next <code>PName</code> instance.
     *
     * @exception NoSuchElementException Raised if there is no more element.
     */
    public Object next()
    throws NoSuchElementException {
        try {
            if (!isForw) {
                hasNext = prefetching?tc.next():rs.next();
		isForw = true;
            }
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            // Clearing isForw makes the next hasNext or next() move the cursor forward one row.
            isForw = false;
	    if(prefetching) {
		// Adds the current row to the prefetch buffer before it is decoded, so the instance's data
		// is kept for later loading.
		tc.getPrefetchBuffer().addPrefetchTuple();
	    }
            return pclassMapping.decode(rs, pnameIndex, null);
        }
        catch (NoSuchElementException nsee) {
            throw nsee;
        }
        catch (Exception e) {
            // convert in order to indicate a problem
	    if(logger!=null)
		logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", e);
            // Every failure other than running out of rows also surfaces as
            // NoSuchElementException, with the cause logged.
            throw new NoSuchElementException(
		    "Impossible to decode to an ID PName: "+e.getMessage());
        }
    }
}
