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
 * This class goes through the results of a query and decodes the PNames.
 */
class WfProcessModelResultIterator implements PNameIterator {
	ResultSet rs;
	private PBinder binder;
	private WfProcessModelMapping pclassMapping;
	private boolean hasNext;
	private boolean isForw;
	private PreparedStatement ps;
	private Logger logger;

	private boolean prefetching;
	private PPrefetchTupleCollection tc = null;
	private int pnameIndex;

	/**
	 * Constructor
	 * @param context
	 * @param ps the prepared statement
	 * @param rs the results of the query
	 * @param binder
	 * @param prefetching
	 * @param logger
	 * @param pnameIndex the index of the PName column in the result set.
	 * @param pclassMapping
	 * @throws SQLException
	 * @throws MedorException
	 */
	WfProcessModelResultIterator(Object context, PreparedStatement ps, ResultSet rs, PBinder binder, boolean prefetching, Logger logger, int pnameIndex, WfProcessModelMapping pclassMapping) throws SQLException, MedorException {
		// This iterator takes ownership of ps and rs. It closes them once hasNext returns false,
		// or in finalize.
		this.ps = ps;
		this.binder = binder;
		this.prefetching = prefetching;
		this.rs = rs;
		this.logger = logger;
		this.pclassMapping = pclassMapping;
		// Without prefetching, the extent query has the key in column 1, so any index passed in is
		// ignored.
		if(prefetching) {
			this.pnameIndex = pnameIndex;
			tc = new RdbTupleCollection(context, rs, ps, this.pnameIndex, this.logger, this.pclassMapping, this);
		} else this.pnameIndex = 1;
		// The first row is read right away. isForw true means hasNext already holds whether a
		// current row exists.
		this.hasNext = prefetching?tc.next():this.rs.next();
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
		// Also with prefetching: the result set is shared with the tuple collection, which reads it
		// only while this iterator advances.
		if (rs != null) {
			try {
				rs.close();
			} catch (Exception e) {}
			rs = null;
		}
		if (ps != null) {
			try {
				ps.close();
			} catch (Exception e) {}
			ps = null;
		}
		hasNext = false;
		isForw = true;
	}

	public boolean hasNext() {
		boolean res;
		RuntimeException failure = null;
		// isForw false means next consumed the current row, so the cursor must move forward before
		// answering.
		if (isForw) {
			res = hasNext;
		} else {
			isForw = true;
			try {
				hasNext = prefetching?tc.next():rs.next();
				res = hasNext;
			} catch(Exception e) {
				e.printStackTrace();
				failure = new RuntimeException("Impossible to fetch the next element: " + e.getMessage(), e);
				hasNext = res = false;
			}
		}
		// At the end of the results, both JDBC resources are closed and nulled so they are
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
			} catch (SQLException sqle) {
				rs = null;
				ps = null;
			}
		}
		if (failure != null) {
			throw failure;
		}
		return res;
	}

	public void remove() throws UnsupportedOperationException,IllegalStateException {
		throw new UnsupportedOperationException();
	}

	public Object next() throws NoSuchElementException {
		try {
			if (!isForw) {
				hasNext = prefetching?tc.next():rs.next();
				isForw = true;
			}
			if(!hasNext) {
				throw new NoSuchElementException();
			}
			isForw = false;
			// The current row is added to the prefetch buffer before the PName is decoded from the
			// same row.
			if(prefetching) tc.getPrefetchBuffer().addPrefetchTuple();
			return (pclassMapping.decode(rs,pnameIndex,null));
		} catch (NoSuchElementException e) {
			throw e;
		} catch (Exception e) {
			if (logger != null)
				logger.log(BasicLevel.ERROR,"Impossible to fetch the next element",e);
			// Any decode or SQL failure is logged and reported as NoSuchElementException, which
			// keeps the Iterator contract.
			throw new NoSuchElementException("Impossible to decode to an ID PName: "+e.getMessage());
		}
	}
}
