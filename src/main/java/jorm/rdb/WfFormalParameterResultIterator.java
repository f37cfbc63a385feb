package jorm.rdb;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

import org.objectweb.jorm.api.PPrefetchTupleCollection;
import org.objectweb.jorm.mapper.rdb.lib.RdbTupleCollection;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.medor.api.MedorException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;

/**
 * Cursor over the key column of an extent query; hasNext and next work with a forward flag so the
 * result set moves at most once per element.
 */
class WfFormalParameterResultIterator
		implements org.objectweb.jorm.api.PNameIterator {

	ResultSet rs;

	// to obtain the PName object
	private PBinder binder;

	// to call decode method to obtain the PName object
	private WfFormalParameterMapping pclassMapping;

	// an artificial iterator
	private boolean hasNext;

	// modify the state of the iterator to forward
	private boolean isForw;

	private PreparedStatement ps;

	private Logger logger;

	/*
	 * Prefetching info
	 */

	private boolean prefetching;

	private PPrefetchTupleCollection tc = null;

	private int pnameIndex;

	/**
	 * Constructor
	 */
	WfFormalParameterResultIterator(Object ctx, PreparedStatement ps,
			ResultSet rs, PBinder binder, boolean prefetching, Logger logger,
			int pnameIndex, WfFormalParameterMapping pclassMapping)
			throws java.sql.SQLException, MedorException {
		this.ps = ps;
		this.binder = binder;
		this.prefetching = prefetching;
		this.rs = rs;
		this.logger = logger;
		this.pclassMapping = pclassMapping;
		if (prefetching) {
			// With prefetching, the rows are also passed to the tuple collection, which moves the
			// cursor and buffers each row.
			this.pnameIndex = pnameIndex;
			tc = new RdbTupleCollection(ctx, rs, ps, this.pnameIndex,
					this.logger, this.pclassMapping, this);
		} else {
			this.pnameIndex = 1;
		}
		// Reads one row ahead, so hasNext is correct right after construction; an empty result
		// gives false at once.
		hasNext = (prefetching) ? tc.next() : rs.next();
		isForw = true;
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

	/**
	 * Close the iterator.
	 */
	public void close() {
		// The result set and statement are released in both modes; no more rows are read after close.
		if (rs != null) {
			try {
				rs.close();
			} catch (Exception ex) {
				// Ignore.
			}
			rs = null;
		}
		if (ps != null) {
			try {
				ps.close();
			} catch (Exception ex) {
				// Ignore.
			}
			ps = null;
		}

		hasNext = false;
		isForw = true;
	}

	/**
	 * Check if there are more elements to return.
	 */
	public boolean hasNext() {
		boolean b = false;
		RuntimeException failure = null;

		// modify the state to forward state
		if (isForw) {
			b = hasNext;
		} else {
			isForw = true;

			try {
				hasNext = (prefetching) ? tc.next() : rs.next();
				b = hasNext;
			} catch (Exception e) {
				e.printStackTrace();
				hasNext = false;
				failure = new RuntimeException("Impossible to move to the next element", e);
			}
		}
		// When the result runs out, the result set and statement are closed right away instead of
		// waiting for finalize.
		if (!b) {
			try {
				if (rs != null) {
					rs.close();
					rs = null;
				}
				if (ps != null) {
					ps.close();
					ps = null;
				}

			} catch (SQLException ignored) {
				rs = null;
				ps = null;
			}
		}
		if (failure != null) {
			throw failure;
		}
		return b;
	}

	public void remove() throws java.lang.UnsupportedOperationException,
			java.lang.IllegalStateException {
		throw new java.lang.UnsupportedOperationException();
	}

	/**
	 * Return the next element of the iterator
	 */
	public Object next() throws NoSuchElementException {

		try {

			if (!isForw) {
				hasNext = (prefetching) ? tc.next() : rs.next();

				// the state of this iterator is backward until now.
				// Here, we make it again on the forward e.g. increase the
				// cursor by one for the Resultset.
				isForw = true;
			}

			// finally we check if there really exists a next element.
			if (!hasNext) {
				throw new NoSuchElementException();
			}

			// Marks the row as used, so the next hasNext or next moves the cursor.
			isForw = false;

			if (prefetching) {
				// The buffered tuple is added before the PName is decoded from the same row.
				tc.getPrefetchBuffer().addPrefetchTuple();
			}

			// finally, we call the decode method of PClassMapping to get the
			// PName object
			return pclassMapping.decode(rs, pnameIndex, null);

		} catch (NoSuchElementException e) {
			throw e;

		} catch (Exception e) {
			if (logger != null) {
				logger.log(BasicLevel.ERROR, "Impossible to fetch the next element",
						e);
			}
			// Any decode or SQL failure becomes a NoSuchElementException carrying the cause's
			// message; the cause itself is only logged.
			throw new NoSuchElementException("Impossible to decode to an ID PName: "
					+ e.getMessage());

		}

	}

}
