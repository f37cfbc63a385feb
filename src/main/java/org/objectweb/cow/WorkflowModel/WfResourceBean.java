package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;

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
import org.omg.WorkflowModel.NotAssigned;
import org.omg.WorkflowModel.WfAssignment;
import org.omg.WorkflowModel.WfAssignmentIterator;

/**
 * WfResource Entity Bean implementation.
 * A resource (a user, a tool or a tool agent) is known by its key, its type and its name; its
 * work items are the assignments that name it as assignee.
 */

public abstract class WfResourceBean implements EntityBean {

  /**
   * The remote iterator home is cached per instance, and ejbPassivate clears it.
   */
  private WfAssignmentIteratorHome wfAsIHome;

  private EntityContext ctx;
  private Logger logger = null;

//***************************** create and ejbCreate commands *********************************

  /**
   * The key given by the caller is the primary key; ejbCreate returns null as CMP requires.
   */
  public String ejbCreate(String resource_key, String resource_type, String resource_name)
    throws CreateException {
      // The logger must exist before the debug check below, since ejbCreate may run before any
      // other callback has made one.
      LoggerFactory loggerFactory = new MonologLoggerFactory();
      logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfResource");

      if (logger.isLoggable(BasicLevel.DEBUG))
	  logger.log(BasicLevel.DEBUG, "ejbCreate");

      // The key becomes the primary key. The type and name are stored as given, with no null
      // check.
      setResource_key(resource_key);
      setResource_type(resource_type);
      setResource_name(resource_name);
      return null;
  }

  public void ejbPostCreate(String resource_key, String resource_type, String resource_name) {
  }

//***************************** Business methods *********************************

    public String resource_key()
	throws BaseException {
	return getResource_key();
    }

    public String resource_name()
	throws BaseException {
	return getResource_name();
    }

    /**
     * This cannot raise BaseException. The new name is persisted through the CMP field.
     */
    public void set_resource_name(String new_value) {
	setResource_name(new_value);
    }

    public String resource_type()
	throws BaseException {
	return getResource_type();
    }

    /**
     * This is an alias of resource_type, reading the same field.
     */
    public String resourceType()
	throws BaseException {
	return getResource_type();
    }

    /**
     * how_many_work_item
     * @return the number of assignments held by this resource
     */
    public long how_many_work_item()
	throws BaseException {
	// This is zero when the resource holds no assignment.
	return getAssignments().size();
    }

    /**
     * Every call creates a new iterator bean over the assignments of this resource; the caller
     * owns it and must remove it.
     */
    public WfAssignmentIterator get_iterator_work_item()
	throws BaseException {
	try {
	    // The iterator query is built from the key: key "u1" gives "WfResource = u1". Any failure
	    // becomes BaseException.
	    return getAssignmentIteratorHome().create("WfResource = " + getResource_key());
	} catch (Exception e) {
	    logger.log(BasicLevel.ERROR, "get_iterator_work_item: " + e);
	    throw new BaseException();
	}
    }

    /**
     * The iterator used here is removed before returning.
     */
    public WfAssignment[] get_sequence_work_item(long max_number)
	throws BaseException {
	// The iterator is created before the try so the finally always removes it. If creation fails,
	// nothing is left to remove.
	WfAssignmentIterator wfAI = get_iterator_work_item();
	WfAssignment[] wfAssignmentSequence = null;
	try {
	    wfAssignmentSequence = wfAI.get_next_n_sequence(max_number);
	} catch (RemoteException e) {
	    throw new BaseException();
	} finally {
	    try {
		// A failed removal is only logged, so it never replaces the returned sequence or the
		// exception already thrown.
		wfAI.remove();
	    } catch (Exception e) {
		logger.log(BasicLevel.ERROR, "get_sequence_work_item: remove iterator: " + e);
	    }
	}
	return wfAssignmentSequence;
    }

    /**
     * The select throws FinderException when no assignment of this resource has the member's key,
     * which reads as not a member.
     */
    public boolean is_member_of_work_items(WfAssignment member)
	throws BaseException {
	String pk;
	try {
	    // A RemoteException while reading the assignment's key becomes BaseException.
	    pk = (String) member.getPrimaryKey();
	} catch (RemoteException e) {
	    throw new BaseException();
	}
	try {
	    // The returned assignment is ignored. Only whether the select throws decides membership.
	    ejbSelectIsMemberOfAssignment(getResource_key(), pk);
	} catch (FinderException e) {
	    return false;
	}
	return true;
    }

    /**
     * The resource gives the assignment up: the assignment is removed. NotAssigned when the
     * assignment is not one of this resource's work items.
     */
    public void release(WfAssignment from_assignment, String release_info)
	throws BaseException, NotAssigned {
	String pk;
	try {
	    pk = (String) from_assignment.getPrimaryKey();
	} catch (RemoteException e) {
	    throw new BaseException();
	}
	// The relation is scanned linearly. Primary keys are compared because the remote view and the
	// local objects are different objects.
	Iterator it = getAssignments().iterator();
	while (it.hasNext()) {
	    WfAssignmentLocal assignment = (WfAssignmentLocal) it.next();
	    if (pk.equals(assignment.getPrimaryKey())) {
		if (logger.isLoggable(BasicLevel.DEBUG))
		    logger.log(BasicLevel.DEBUG, "release " + pk + ": " + release_info);
		try {
		    // Removing the entity also takes it out of this relation. The method returns right
		    // after, so the iterator is never advanced over the changed collection.
		    assignment.remove();
		} catch (RemoveException e) {
		    logger.log(BasicLevel.ERROR, "release: RemoveException", e);
		    throw new BaseException();
		}
		return;
	    }
	}
	// This is reached when no assignment matches, including when the relation is empty.
	throw new NotAssigned();
    }

//***************************** CMP and CMR fields *********************************

    public abstract String getResource_key();
    public abstract void setResource_key(String resource_key);

    public abstract String getResource_type();
    public abstract void setResource_type(String resource_type);

    public abstract String getResource_name();
    public abstract void setResource_name(String resource_name);

    public abstract Collection getAssignments();
    public abstract void setAssignments(Collection assignments);

    /**
     * It throws FinderException when no assignment of this resource has the given key.
     */
    public abstract WfAssignmentLocal ejbSelectIsMemberOfAssignment(String resourceKey, String assignmentKey)
	throws FinderException;

    /**
     * The remote iterator home is looked up on first use and narrowed, as RMI-IIOP requires.
     */
    private WfAssignmentIteratorHome getAssignmentIteratorHome() throws NamingException {
	if (wfAsIHome == null) {
	    Context initial = new InitialContext();
	    Object objRef = initial.lookup("wfAssignmentIteratorHome");
	    wfAsIHome = (WfAssignmentIteratorHome)
		PortableRemoteObject.narrow(objRef, WfAssignmentIteratorHome.class);
	}
	return wfAsIHome;
    }

    /**
     * The logger is also made here, as an instance read from the database may serve a call
     * without going through ejbCreate or ejbActivate.
     */
    public void setEntityContext(EntityContext ctx) {
	this.ctx = ctx;
	LoggerFactory loggerFactory = new MonologLoggerFactory();
	logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfResource");
    }

    public void unsetEntityContext() {
	this.ctx = null;
    }

    /**
     * The logger is made again because ejbPassivate set it to null.
     */
    public void ejbActivate() {
	LoggerFactory loggerFactory = new MonologLoggerFactory();
	logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfResource");
    }

    public void ejbPassivate() {
	// The home is looked up again lazily on first use after activation.
	logger = null;
	wfAsIHome = null;
    }

    public void ejbLoad() { }

    public void ejbStore() { }

    public void ejbRemove() throws RemoveException { }
}
