package jorm.rdb;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.api.PPrefetchTupleCollection;
import org.objectweb.jorm.mapper.rdb.lib.RdbTupleCollection;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.medor.api.MedorException;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;

/**
 * Returns, one by one, the PNames of the WfTask rows selected by an extent query. In prefetch
 * mode a tuple collection drives the cursor and keeps each whole row; otherwise the plain result
 * set is read. Statement and result set are closed as soon as the rows are exhausted.
 */
class WfTaskResultIterator 
  implements PNameIterator 
{
  ResultSet     rs;
  private PBinder binder;
  private WfTaskMapping pclassMapping;
  private boolean hasNext;
  private boolean isForw;
  private java.sql.PreparedStatement ps;
  private Logger logger;
  private boolean prefetching;
  private PPrefetchTupleCollection tc = null;
  /**
   * Column of the key in the result set: pname_index in prefetch mode, always 1 otherwise.
   */
  private int pnameIndex;

  WfTaskResultIterator(
      Object userOwner, PreparedStatement ps,
      ResultSet rs, PBinder binder, boolean prefetching,
      Logger mLogger, int pname_index, WfTaskMapping pc) 
  throws SQLException, MedorException {
    this.ps                                    = ps;
    this.binder         = binder;
    this.prefetching    = prefetching;
    this.rs             = rs;
    this.logger         = mLogger;
    this.pclassMapping  = pc;
    // In prefetch mode the tuple collection drives the cursor and reads the key at pname_index.
    // Otherwise the key is column 1 of the extent query.
    if (prefetching) {
    	pnameIndex         = pname_index;
    	tc = new RdbTupleCollection(userOwner, rs, ps, pnameIndex, logger, 
    			                    pclassMapping, this);
    } else {
    	pnameIndex = 1;
    }
    // The first row is fetched eagerly, so hasNext is accurate before any call and an empty extent
    // reports false straight away.
    hasNext = prefetching?
    		tc.next():
    	    	this.rs.next();
    // isForw being true means hasNext already reflects a row that has not yet been consumed. next
    // sets it to false so that the following hasNext advances the cursor.
    isForw  = true;
  }    

  @Override
  public void finalize() throws Throwable {
    // This only has work to do when neither close nor exhaustion ran, because both set rs and ps
    // to null.
    if (rs   != null) rs.close();
    if (ps != null) ps.close();
    super.finalize();
  }

	@Override
	public void close() {
		// Also in prefetch mode: the tuple collection reads the shared result set only while this
		// iterator advances.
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
		// With hasNext false and isForw true, later hasNext calls return false without touching
		// the closed cursor.
		hasNext = false;
		isForw = true;
	}

  public boolean hasNext() {
  		boolean res;
  		Exception failure = null;
	  
	  try {
		  // The cursor moves only when the last row was already returned by next, so repeated
		  // hasNext calls do not skip rows.
		  if (isForw) {
			  res = hasNext;
		  }
		  else {
			  isForw = true;
			  hasNext = prefetching?
					  tc.next():
					  	rs.next();
			  res = hasNext;
		  }
	  }
	  catch (Exception e) {
		  // A failure while advancing releases the resources and is then reported to the caller.
		  if (logger != null) {
			  logger.log(BasicLevel.ERROR, "Impossible to advance to the next element", e);
		  }
		  failure = e;
		  hasNext = false;
		  res = false;
	  }
	  
	  // Exhaustion releases the JDBC resources at once. A close failure still drops the references
	  // so that later calls do not retry it.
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
		  } 
		  catch (SQLException sqle) {
			  rs = null;
			  ps = null;
		  }
	  }

	  if (failure != null) {
		  // hasNext cannot declare checked exceptions, so the failure is wrapped in an unchecked
		  // one with the cause kept.
		  throw new RuntimeException("Impossible to advance to the next element: "
				  + failure.getMessage(), failure);
	  }

	  return res;
  }

  public void remove()
  throws UnsupportedOperationException, IllegalStateException {
      // The rows are read-only through this iterator, so remove always throws.
      throw new UnsupportedOperationException();
  }

  public Object next() throws NoSuchElementException {
	  PName name = null;

	  try {
		  // This advances the cursor when next is called without a hasNext since the last row was
		  // returned.
		  if (!isForw) {
			  hasNext = prefetching?
					  tc.next():
					  	rs.next();
			  isForw = true;
		  }

		  if (hasNext) {
			  isForw = false;
			  // The prefetch buffer has to record this row before decoding so that its tuple index
			  // stays aligned with the extent.
			  if (prefetching)
				  // increment the extent index
				  tc.getPrefetchBuffer().addPrefetchTuple();
			  // In prefetch mode rs is the same result set handed to the tuple collection, so this
			  // decodes the row tc.next just reached.
			  name = pclassMapping.decode(rs, pnameIndex, null);
		  }
		  else {
			  throw new NoSuchElementException();
		  }
	  }
	  catch (NoSuchElementException nsee) {
		  // This is rethrown as is so that an ordinary end of iteration is not logged as an error
		  // by the handler below.
		  throw nsee;
	  }
	  catch (Exception ex) {
		  // Decode and SQL errors are logged, then rethrown as NoSuchElementException to fit the
		  // Iterator contract.
		  if (logger != null) {
			  logger.log(BasicLevel.ERROR, "Impossible to fetch the next element", ex);
		  }
		  throw new NoSuchElementException("" +
				  "Impossible to decode to an ID PName: " + ex.getMessage());
	  }

	  return name;
  }
}
