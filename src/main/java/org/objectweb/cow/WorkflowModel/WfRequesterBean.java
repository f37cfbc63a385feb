package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.InvalidPerformer;
import org.omg.WorkflowModel.WfProcess;
import org.omg.WorkflowModel.WfProcessIterator;

/**
 * WfRequester Entity Bean implementation.
 * A requester asks for processes, its performers. Its key is the id of whoever asked: a user, or
 * the subflow activity whose child processes it requests; in the latter case the events of its
 * processes are passed on to that activity.
 */

public abstract class WfRequesterBean implements EntityBean {

  /**
   * These homes are cached per instance on first use. ejbPassivate clears them, so they are looked
   * up again after activation.
   */
  private WfProcessIteratorHome wfPIHome;
  private WfActivityLocalHome wfALocalHome;

  private EntityContext ctx;
  /**
   * The logger stays null until setEntityContext, ejbCreate or ejbActivate runs, and ejbPassivate
   * sets it back to null.
   */
  private Logger logger = null;

//***************************** create and ejbCreate commands *********************************

  public String ejbCreate(String idWfRequester)
    throws CreateException {
      // The logger is made again here before the debug check, so ejbCreate never depends on an
      // earlier callback.
      initLogger();
      if (logger.isLoggable(BasicLevel.DEBUG))
	  logger.log(BasicLevel.DEBUG, "ejbCreate");
      // This id becomes the primary key, either a user's id or a subflow activity's key. It is
      // stored as given, with no null check.
      setIdWfRequester(idWfRequester);
      // A CMP ejbCreate returns null, and the container takes the key from the field set above.
      return null;
  }

  public void ejbPostCreate(String idWfRequester) {
  }

//***************************** Business methods *********************************

    public long how_many_performer()
	throws BaseException {
	// This counts the performers relation, and gives zero when the requester has asked for no
	// process.
	return get_performers().size();
    }

    /**
     * Every call creates a new iterator bean over the processes of this requester; the caller
     * owns it and must remove it.
     */
    public WfProcessIterator get_iterator_performer()
	throws BaseException {
	try {
	    // The iterator query is built from the key: id "act42" gives "WfRequester = act42". Any
	    // lookup, create or remote failure becomes BaseException.
	    return getProcessIteratorHome().create("WfRequester = " + getIdWfRequester());
	} catch (Exception e) {
	    logger.log(BasicLevel.ERROR, "get_iterator_performer: " + e);
	    throw new BaseException();
	}
    }

    /**
     * The iterator used here is removed before returning.
     */
    public WfProcess[] get_sequence_performer(long max_number)
	throws BaseException {
	// The iterator is created before the try so the finally can always remove it. If creation
	// fails, BaseException leaves with nothing to remove.
	WfProcessIterator wfPI = get_iterator_performer();
	WfProcess[] wfProcessSequence = null;
	try {
	    wfProcessSequence = wfPI.get_next_n_sequence(max_number);
	} catch (RemoteException e) {
	    throw new BaseException();
	} finally {
	    try {
		// A failed removal is only logged, so it never replaces the returned sequence or the
		// exception already thrown.
		wfPI.remove();
	    } catch (Exception e) {
		logger.log(BasicLevel.ERROR, "get_sequence_performer: remove iterator: " + e);
	    }
	}
	return wfProcessSequence;
    }

    /**
     * The select throws FinderException when no process of this requester has the member's key,
     * which reads as not a member.
     */
    public boolean is_member_of_performer(WfProcess member)
	throws BaseException {
	String pk;
	try {
	    // A RemoteException while reading the member's key becomes BaseException.
	    pk = (String) member.getPrimaryKey();
	} catch (RemoteException e) {
	    throw new BaseException();
	}
	try {
	    // The returned process is ignored. Only whether the select throws decides membership.
	    ejbSelectIsPerformer(getIdWfRequester(), pk);
	} catch (FinderException e) {
	    return false;
	}
	return true;
    }

    /**
     * An event of one of its processes. When this requester stands for an activity (a subflow),
     * the activity is told; a user requester has nobody to tell.
     */
    public void receive_event(WfEventAudit event)
	throws BaseException, InvalidPerformer {
	WfActivityLocal activity;
	try {
	    // The requester key is tried as an activity key. Finding no activity means a user
	    // requester, and the event is dropped.
	    activity = getActivityLocalHome().findByPrimaryKey(getIdWfRequester());
	} catch (FinderException e) {
	    if (logger.isLoggable(BasicLevel.DEBUG))
		logger.log(BasicLevel.DEBUG, "receive_event: no activity " + getIdWfRequester());
	    return;
	} catch (NamingException e) {
	    logger.log(BasicLevel.ERROR, "receive_event: NamingException", e);
	    throw new BaseException();
	}
	// Exceptions from the activity pass to the caller unchanged.
	activity.receive_event(event);
    }

    /**
     * An event sent by a remote client: InvalidPerformer unless its process is one of this
     * requester's performers. Activities are told through the local events only.
     */
    public void receive_event(org.omg.WorkflowModel.WfEventAudit event)
	throws BaseException, InvalidPerformer {
	String processKey;
	try {
	    processKey = event.process_key();
	} catch (RemoteException e) {
	    throw new BaseException();
	}
	// A null key can match no performer, so it is rejected before the select runs.
	if (processKey == null)
	    throw new InvalidPerformer();
	try {
	    // This only checks membership. The event is then logged at debug level and not forwarded.
	    ejbSelectIsPerformer(getIdWfRequester(), processKey);
	} catch (FinderException e) {
	    throw new InvalidPerformer();
	}
	if (logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "receive_event: " + event);
    }

//***************************** CMP and CMR fields *********************************

    public abstract String getIdWfRequester();
    public abstract void setIdWfRequester(String idWfRequester);

    public abstract Collection get_performers();
    public abstract void set_performers(Collection performers);

    /**
     * The select returns the process of this requester with the given key, and throws
     * FinderException when there is none.
     */
    public abstract WfProcessLocal ejbSelectIsPerformer(String idRequester, String idProcess)
	throws FinderException;

    /**
     * Homes are looked up on first use; the remote home is narrowed, the local home is cast.
     */
    private WfProcessIteratorHome getProcessIteratorHome() throws NamingException {
	if (wfPIHome == null) {
	    Context initial = new InitialContext();
	    wfPIHome = (WfProcessIteratorHome)
		PortableRemoteObject.narrow(initial.lookup("wfProcessIteratorHome"), WfProcessIteratorHome.class);
	}
	return wfPIHome;
    }

    private WfActivityLocalHome getActivityLocalHome() throws NamingException {
	if (wfALocalHome == null) {
	    Context initial = new InitialContext();
	    // A local home is a plain Java reference, so it is cast without a narrow.
	    wfALocalHome = (WfActivityLocalHome) initial.lookup("wfActivityHome_L");
	}
	return wfALocalHome;
    }

    private void initLogger() {
	LoggerFactory loggerFactory = new MonologLoggerFactory();
	// All instances log under one fixed name.
	logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfRequester");
    }

    public void setEntityContext(EntityContext ctx) {
	this.ctx = ctx;
	initLogger();
    }

    public void unsetEntityContext() {
	this.ctx = null;
    }

    public void ejbActivate() {
	initLogger();
    }

    public void ejbPassivate() {
	// The homes are only nulled here and get looked up again lazily on first use.
	logger = null;
	wfPIHome = null;
	wfALocalHome = null;
    }

    public void ejbLoad() { }

    public void ejbStore() { }

    public void ejbRemove() throws RemoveException { }
}
