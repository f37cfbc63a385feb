/*
 * Stores ValidatedBy rows through a JORM binding reached via the entity context's switch, taking a
 * connection from the MedorFactory for each persistence call and releasing it in a finally block.
 * Creation has two steps. _ejbCreate clears the fields, opens the key-setting window around
 * ejbCreate and exports the key. ejbPostCreate then writes the fields. ejbLoad, ejbStore and
 * ejbRemove each bind the binding to the switch's primary key before reading, writing or
 * unexporting. Multi-row finders go through findCollection with a query number. The
 * resource-and-task finder expects at most one row. Persistence failures are logged and rethrown
 * using the root cause that getInnerException finds.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import jorm.ValidatedByAccessor;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Entity bean for ValidatedBy: one row per user allowed to validate an activity or a work item.
 * The bean has no hand-written superclass, so the create and life-cycle callbacks hold what the
 * bean itself does: create(id, resourceName, type) stores the activity or task id, the user name
 * and the kind ("ACTIVITY" or "WORKITEM"); the key idValidatedBy is built from these three, so
 * the same user is registered once per activity or task.
 * The setters mark the context dirty so ejbStore writes them, while the pa* accessors are used by
 * the persistence layer and never mark it dirty.
 * Finder queries: 1 findByWfActivity(id), 2 findByWfTask(id), 3 findAll(),
 * 4 findByResourceNameAndByType(resource_name, type), 5 findByResourceNameAndByWfTask(resource_name, id).
 */
public class JOnASValidatedBy1238627149Bean implements EntityBean, PAccessor, ValidatedByAccessor {
    /**
     * Persistent state. idValidatedBy is the key. Outside the binding it changes only through
     * setIdValidatedBy while setPkAllowed is true.
     */
    private String id;
    private String idValidatedBy;
    private String resource_name;
    private String type;

    /**
     * Set by setEntityContext and cleared by unsetEntityContext. The public setters call setDirty
     * on it, so calling one while no context is set throws NullPointerException.
     */
    protected JEntityContext ejbContext = null;
    /**
     * Taken from the context's entity factory on the first setEntityContext and kept after that,
     * including after unsetEntityContext. It supplies connections, query evaluation and the
     * transaction manager.
     */
    private MedorFactory factory = null;
    /**
     * True only between the two assignments in _ejbCreate. setEntityContext and ejbActivate reset
     * it to false.
     */
    private boolean setPkAllowed = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        // The dirty flag is what makes ejbStore write. paSetId assigns the field without setting
        // it.
        ejbContext.setDirty(true);
        this.id = id;
    }

    public String paGetId() {
        return id;
    }

    public void paSetId(String id) {
        this.id = id;
    }

    public String getIdValidatedBy() {
        return idValidatedBy;
    }

    /**
     * The key is only writable while setPkAllowed is true, which holds only during ejbCreate;
     * any other call throws IllegalStateException.
     */
    public void setIdValidatedBy(String idValidatedBy) {
        if (setPkAllowed == false) {
            throw new IllegalStateException("Must not reset a primary key value(idValidatedBy field)");
        }
        ejbContext.setDirty(true);
        this.idValidatedBy = idValidatedBy;
    }

    public String paGetIdValidatedBy() {
        return idValidatedBy;
    }

    public void paSetIdValidatedBy(String idValidatedBy) {
        this.idValidatedBy = idValidatedBy;
    }

    public String getResource_name() {
        return resource_name;
    }

    public void setResource_name(String resource_name) {
        ejbContext.setDirty(true);
        this.resource_name = resource_name;
    }

    public String paGetResource_name() {
        return resource_name;
    }

    public void paSetResource_name(String resource_name) {
        this.resource_name = resource_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        ejbContext.setDirty(true);
        this.type = type;
    }

    public String paGetType() {
        return type;
    }

    public void paSetType(String type) {
        this.type = type;
    }

    /**
     * agentUsername is the id of the activity or task, resourceName the user, wfTaskName the kind
     * of the entry ("ACTIVITY" or "WORKITEM").
     */
    public String ejbCreate(String agentUsername, String resourceName, String wfTaskName) throws CreateException {
        // The key is set first, while setPkAllowed is still true. The three parts are joined in
        // the order id, kind, user. For example, ("A12", "bob", "ACTIVITY") gives
        // "A12/ACTIVITY/bob". So a second registration of bob on A12 as ACTIVITY produces the same
        // key.
        setIdValidatedBy(agentUsername + "/" + wfTaskName + "/" + resourceName);
        setId(agentUsername);
        setResource_name(resourceName);
        setType(wfTaskName);
        // _ejbCreate ignores this return value. It exports the key read back through
        // getIdValidatedBy.
        return null;
    }

    /**
     * The row is exported at create and its fields are written here.
     */
    public void ejbPostCreate(String agentUsername, String resourceName, String wfTaskName) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            // By this point the binding holds the name exported in _ejbCreate. Clearing the dirty
            // flag after the write keeps ejbStore from writing the same values again.
            pb.write(conn, this);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
            throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    public PName _ejbCreate(String agentUsername, String resourceName, String wfTaskName) throws CreateException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        // Clears any values left from an earlier use of this instance, so fields that ejbCreate
        // does not set cannot leak into the new row.
        this.id = null;
        this.idValidatedBy = null;
        this.resource_name = null;
        this.type = null;
        // Opens the only window in which setIdValidatedBy accepts a value. The window closes right
        // after ejbCreate returns.
        setPkAllowed = true;
        ejbCreate(agentUsername, resourceName, wfTaskName);
        setPkAllowed = false;
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            // Registers the new key with the binding. getPName then returns the name that
            // identifies the new entity.
            pb.export(conn, JavaType.toObject(getIdValidatedBy()));
            TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
            return pb.getPName();
        } catch (PExceptionExistingDSI ee) {
            throw new DuplicateKeyException(ee.getMessage());
        } catch (PExceptionExistingName een) {
            throw new DuplicateKeyException(een.getMessage());
        } catch (PExceptionNaming pen) {
            throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean ValidatedBy");
        } catch (Exception pe) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(pe));
            throw new CreateException("Failed to create bean: " + getInnerException(pe).getMessage());
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * The string form of the key is decoded by the home acting as Coder.
     */
    public PName ejbFindByPrimaryKey(String primaryKey) throws FinderException {
        // Gets the coder implemented in the home.
        Coder coder = (Coder) ejbContext.getEntityFactory().getLocalHome();
        // The local home is preferred. The remote home is used only when the entity has no local
        // home.
        if (coder == null) {
            coder = (Coder) ejbContext.getEntityFactory().getHome();
        }
        PName pn = null;
        try {
            // A key string that cannot be decoded becomes FinderException. The cause is only
            // logged.
            pn = coder.decode(primaryKey);
        } catch (Exception be) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + primaryKey, be);
            throw new FinderException("Failed to decode the primary key:" + primaryKey);
        }
        // search the row
        return ejbFindByPrimaryKey(pn);
    }

    /**
     * Binds the binding to the name, then asks storage whether the row exists.
     */
    public PName ejbFindByPrimaryKey(PName primaryKey) throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, primaryKey);
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            pb.bind(primaryKey);
            if (pb.exist(conn)) {
                return primaryKey;
            } else {
                // Cannot find the key from data store, throw the exception
                TraceEjb.interp.log(BasicLevel.DEBUG, "Object not found in database " + "(ejbFindByPrimaryKey(" + primaryKey + "))");
                // Unbinds so the binding is not left pointing at a row that does not exist.
                pb.unbind();
                throw new ObjectNotFoundException("Object not found in database " + "(ejbFindByPrimaryKey(" + primaryKey + "))");
            }
        } catch (ObjectNotFoundException onfe) {
            throw onfe;
        } catch (Exception pe) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + primaryKey, getInnerException(pe));
            throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    public Collection ejbFindByWfActivity(String wfActivityName) throws FinderException {
        BasicParameterOperand[] parameters = new BasicParameterOperand[1];
        // The value fills placeholder ?1 of query 1, typed as a string.
        parameters[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", wfActivityName);
        return findCollection(1, parameters, "FindByWfActivity");
    }

    public Collection ejbFindByWfTask(String wfTaskName) throws FinderException {
        BasicParameterOperand[] parameters = new BasicParameterOperand[1];
        parameters[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", wfTaskName);
        return findCollection(2, parameters, "FindByWfTask");
    }

    public Collection ejbFindAll() throws FinderException {
        return findCollection(3, new BasicParameterOperand[0], "FindAll");
    }

    public Collection ejbFindByResourceNameAndByType(String resourceName, String resourceType) throws FinderException {
        BasicParameterOperand[] parameters = new BasicParameterOperand[2];
        // Query 4 takes two placeholders: ?1 is the user name and ?2 is the kind.
        parameters[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", resourceName);
        parameters[1] = new BasicParameterOperand(PTypeSpace.STRING, "?2", resourceType);
        return findCollection(4, parameters, "FindByResourceNameAndByType");
    }

    /**
     * Returns null when no row matches: the local home then answers null, which its callers
     * read as "not validated by this user".
     */
    public PName ejbFindByResourceNameAndByWfTask(String resourceName, String wfTaskName) throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        TupleCollection tc = null;
        Object conn = null;
        try {
            BasicParameterOperand[] parameters = new BasicParameterOperand[2];
            parameters[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", resourceName);
            parameters[1] = new BasicParameterOperand(PTypeSpace.STRING, "?2", wfTaskName);
            // evaluate the request
            conn = factory.getConnection(null);
            tc = (TupleCollection) factory.evaluate(conn, 5, parameters);
            if (tc.isEmpty()) {
                TraceEjb.interp.log(BasicLevel.DEBUG, "The bean was not found in the support");
                return null;
            }
            // returns the object
            PName obj = (PName) tc.getTuple().getObject(tc.getMetaData().getSize());
            // The name is read from the column whose index is the metadata size, the same column
            // findCollection reads. isLast checks that this row is the only match, so two matches
            // fail the finder rather than one being picked.
            if (tc.isLast()) {
                return obj;
            } else {
                throw new FinderException("There is more than one object in response to the " + "FindByResourceNameAndByWfTask single-object finder");
            }
        } catch (PException p) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of the finder method " + "FindByResourceNameAndByWfTask", getInnerException(p));
            throw new FinderException("An error is occured during the evaluation of " + "the FindByResourceNameAndByWfTask request:" + p.getMessage());
        } catch (MedorException m) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of the finder method " + "FindByResourceNameAndByWfTask", getInnerException(m));
            throw new FinderException("An error is occured during the evaluation of " + "the FindByResourceNameAndByWfTask request:" + m.getMessage());
        } finally {
            // Runs on every exit, including the null return and the FinderException for several
            // rows. Close and release failures are only logged, so they never hide the result or
            // the exception already under way.
            if (tc != null) {
                try {
                    tc.close();
                } catch (Exception e) {
                    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method " + "FindByResourceNameAndByWfTask", e);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
                }
            }
        }
    }

    /**
     * Runs query number queryNumber and returns the PNames of all matching rows; an empty result
     * yields an empty list rather than ObjectNotFoundException.
     */
    private Collection findCollection(int queryNumber, BasicParameterOperand[] parameters, String finder) throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, finder);
        TupleCollection tc = null;
        Object conn = null;
        try {
            // evaluate the request
            conn = factory.getConnection(null);
            // The query number selects a prepared finder query: 1 to 4 come through the public
            // finders.
            tc = (TupleCollection) factory.evaluate(conn, queryNumber, parameters);
            ArrayList result = new ArrayList();
            // When the collection is not empty, it is read before next() is first called, so the
            // cursor starts on the first row. The loop stops when next() reports no further row.
            // For example, three matching rows give a list of three PNames in result order.
            if (!tc.isEmpty()) {
                do {
                    Object object = tc.getTuple().getObject(tc.getMetaData().getSize());
                    result.add(object);
                } while (tc.next());
            }
            return result;
        } catch (PException p) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of " + finder, p);
            throw new FinderException("An error is occured during the evaluation of " + "the " + finder + " request:" + p.getMessage());
        } catch (MedorException m) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of " + finder, m);
            throw new FinderException("An error is occured during the evaluation of " + "the " + finder + " request:" + m.getMessage());
        } finally {
            if (tc != null) {
                try {
                    tc.close();
                } catch (Exception e) {
                    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method " + finder, e);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
                }
            }
        }
    }

    /**
     * Resets the key-setting window in case a pooled instance gets a new context.
     */
    public void setEntityContext(EntityContext ctx) {
        setPkAllowed = false;
        ejbContext = (JEntityContext) ctx;
        if (factory == null) {
            factory = (MedorFactory) ejbContext.getEntityFactory();
        }
    }

    /**
     * The factory is kept, so a later setEntityContext does not fetch it again.
     */
    public void unsetEntityContext() {
        ejbContext = null;
    }

    /**
     * Makes sure an activated instance cannot change its key.
     */
    public void ejbActivate() {
        setPkAllowed = false;
    }

    public void ejbPassivate() {
    }

    /**
     * Storage is read into the fields, then the dirty flag is cleared because the fields now
     * match storage.
     */
    public void ejbLoad() {
        Object conn = null;
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        try {
            conn = factory.getConnection(null);
            // The primary key held by the entity switch selects which row the read fills.
            pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());
            Transaction tx = null;
            try {
                // If the current transaction cannot be obtained, the failure is logged and tx
                // stays null. The read still runs, with a null transaction.
                tx = factory.getTransactionManager().getTransaction();
            } catch (SystemException se) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", se);
            }
            pb.read(conn, this, tx);
            // The fields now match storage, so ejbStore has nothing to write until a setter runs.
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to load", getInnerException(e));
            throw new EJBException(getInnerException(e));
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * Nothing is written when no setter has marked the bean dirty.
     */
    public void ejbStore() {
        if (ejbContext.isDirty()) {
            Object conn = null;
            TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
            try {
                conn = factory.getConnection(null);
                PBinding pb = (PBinding) ejbContext.getEntitySwitch();
                // Binds to this instance's primary key so that the write targets its own row.
                pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());
                pb.write(conn, this);
                // Cleared only after a successful write. If the write fails, the bean stays dirty
                // and EJBException is thrown.
                ejbContext.setDirty(false);
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
                throw new EJBException(e);
            } finally {
                try {
                    if (conn != null) {
                        factory.releaseConnection(conn);
                    }
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
                }
            }
        }
    }

    public void ejbRemove() throws RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            PName pn = (PName) ((JEntitySwitch) pb).getPrimaryKey();
            TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean " + pn);
            // The steps run in order: bind to the key, unexport, write, clear dirty. Clearing the
            // flag leaves nothing for a later ejbStore to write.
            pb.bind(pn);
            pb.unexport(conn);
            pb.write(conn, this);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
            // Unlike the other callbacks, the message comes from the top-level exception, not from
            // getInnerException.
            throw new RemoveException(e.getMessage());
        } finally {
            try {
                if (conn != null) {
                    factory.releaseConnection(conn);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
            }
        }
    }

    /**
     * The bean is itself the object that the binding reads from and writes to.
     */
    public Object getMemoryInstance() {
        return this;
    }

    /**
     * Walks the PException, MedorException and EJBException cause chains until none has a nested
     * cause, so logs and messages show the root error.
     */
    private static Exception getInnerException(Exception e) {
        boolean stop = false;
        Exception result = e;
        // Stops at the first exception that is none of the three types or has no cause. For
        // example, an EJBException caused by a PException that nests an SQLException yields the
        // SQLException. A non-null argument therefore never yields null.
        while (!stop) {
            if (result instanceof PException && ((PException) result).getNestedException() != null) {
                result = ((PException) result).getNestedException();
            } else if (result instanceof MedorException && ((MedorException) result).getNestedException() != null) {
                result = ((MedorException) result).getNestedException();
            } else if (result instanceof EJBException && ((EJBException) result).getCausedByException() != null) {
                result = ((EJBException) result).getCausedByException();
            } else {
                stop = true;
            }
        }
        return result;
    }
}
