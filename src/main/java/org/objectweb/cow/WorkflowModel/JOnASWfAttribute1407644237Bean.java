/*
 * Persists one workflow attribute entity through a JORM binding, which is the EJB container's
 * entity switch cast to PBinding. Each persistent field has a get/set pair for bean code, whose
 * setter marks the context dirty, and a paGet/paSet pair that the binding calls during read and
 * write, which touches only the field. Creation runs in two steps. _ejbCreate resets the fields,
 * lets the superclass fill them, exports the key and returns the PName; ejbPostCreate then writes
 * the full state. ejbLoad reads state and clears the dirty flag, ejbStore writes only when dirty,
 * and ejbRemove unexports and writes. setEntityContext must run first, because every persistence
 * method takes its connections from the MedorFactory captured there and releases them in a finally
 * block.
 */
package org.objectweb.cow.WorkflowModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import jorm.WfAttributeAccessor;

import org.objectweb.cow.WorkflowModel.metamodel.Attribute;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASWfAttribute1407644237Bean extends WfAttributeBean implements PAccessor, WfAttributeAccessor {
    /**
     * Primary key field; bean code can assign it through setKey only while setPkAllowed is true.
     */
    private String key;
    private String user;
    private Object value;
    private String container;
    private String dataType;
    private int length;
    private String description;
    private String accessRight;
    private boolean isArray;
    private String name;
    private String containerType;
    private String id;

    /**
     * Assigned in setEntityContext; its dirty flag decides whether ejbStore writes anything.
     */
    protected JEntityContext ejbContext = null;
    /**
     * Taken once from the entity factory; supplies connections, query evaluation and the
     * transaction manager for every persistence method here.
     */
    private MedorFactory factory = null;
    /**
     * True only while super.ejbCreate runs inside _ejbCreate; every other entry point
     * (setEntityContext, ejbActivate, the end of _ejbCreate) leaves it false.
     */
    private boolean setPkAllowed = false;

    public String getKey() {
        return key;
    }

    /**
     * Guards the key: a call from the superclass's ejbCreate succeeds and marks the bean dirty,
     * while a call at any other time throws IllegalStateException before anything changes.
     */
    public void setKey(String Key) {
        if (setPkAllowed == false) {
            throw new IllegalStateException("Must not reset a primary key value(key field)");
        }
        ejbContext.setDirty(true);
        this.key = Key;
    }

    public String paGetKey() {
        return key;
    }

    /**
     * Used by the binding when it loads state; it skips both the key guard and the dirty flag, so
     * reading a row never makes the bean look modified.
     */
    public void paSetKey(String Key) {
        this.key = Key;
    }

    public String getUser() {
        return user;
    }

    /**
     * Like every bean-facing setter in this class except setKey, it marks the context dirty before
     * assigning, so the next ejbStore writes the change; the pa setters do not.
     */
    public void setUser(String User) {
        ejbContext.setDirty(true);
        this.user = User;
    }

    public String paGetUser() {
        return user;
    }

    public void paSetUser(String User) {
        this.user = User;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object Value) {
        ejbContext.setDirty(true);
        this.value = Value;
    }

    /**
     * The binding gets the value through this cast, so whatever setValue stored must be
     * Serializable by the time the bean is written, or the cast throws ClassCastException.
     */
    public Serializable paGetValue() {
        return (Serializable) value;
    }

    public void paSetValue(Serializable Value) {
        this.value = Value;
    }

    public String getContainer() {
        return container;
    }

    public void setContainer(String Container) {
        ejbContext.setDirty(true);
        this.container = Container;
    }

    public String paGetContainer() {
        return container;
    }

    public void paSetContainer(String Container) {
        this.container = Container;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String DataType) {
        ejbContext.setDirty(true);
        this.dataType = DataType;
    }

    public String paGetDataType() {
        return dataType;
    }

    public void paSetDataType(String DataType) {
        this.dataType = DataType;
    }

    public int getLength() {
        return length;
    }

    /**
     * An int field, so a fresh or reset bean holds 0 here rather than null.
     */
    public void setLength(int Length) {
        ejbContext.setDirty(true);
        this.length = Length;
    }

    public int paGetLength() {
        return length;
    }

    public void paSetLength(int Length) {
        this.length = Length;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String Description) {
        ejbContext.setDirty(true);
        this.description = Description;
    }

    public String paGetDescription() {
        return description;
    }

    public void paSetDescription(String Description) {
        this.description = Description;
    }

    public String getAccessRight() {
        return accessRight;
    }

    public void setAccessRight(String AccessRight) {
        ejbContext.setDirty(true);
        this.accessRight = AccessRight;
    }

    public String paGetAccessRight() {
        return accessRight;
    }

    public void paSetAccessRight(String AccessRight) {
        this.accessRight = AccessRight;
    }

    public boolean getIsArray() {
        return isArray;
    }

    public void setIsArray(boolean isArray) {
        ejbContext.setDirty(true);
        this.isArray = isArray;
    }

    public boolean paGetIsArray() {
        return isArray;
    }

    public void paSetIsArray(boolean isArray) {
        this.isArray = isArray;
    }

    public String getName() {
        return name;
    }

    public void setName(String Name) {
        ejbContext.setDirty(true);
        this.name = Name;
    }

    public String paGetName() {
        return name;
    }

    public void paSetName(String Name) {
        this.name = Name;
    }

    public String getContainerType() {
        return containerType;
    }

    public void setContainerType(String ContainerType) {
        ejbContext.setDirty(true);
        this.containerType = ContainerType;
    }

    public String paGetContainerType() {
        return containerType;
    }

    public void paSetContainerType(String ContainerType) {
        this.containerType = ContainerType;
    }

    public String getId() {
        return id;
    }

    public void setId(String Id) {
        ejbContext.setDirty(true);
        this.id = Id;
    }

    public String paGetId() {
        return id;
    }

    public void paSetId(String Id) {
        this.id = Id;
    }

    /**
     * Second creation step for the eleven-argument create: after the superclass post-create logic,
     * it writes the whole state through the binding, which is already bound to the name exported
     * by _ejbCreate.
     */
    @Override
    public void ejbPostCreate(String Key, String User, String Container, boolean IsArray, String DataType, String Description, String AccessRight, Object Value,
            int Length, String Name, String ContainerType) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
        // Initialisation JOnAS
        super.ejbPostCreate(Key, User, Container, IsArray, DataType, Description, AccessRight, Value, Length, Name, ContainerType);
        // make a differed writing
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        // Stays null until a connection is obtained, so the finally block releases only a
        // connection that was actually taken.
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            pb.write(conn, this); // throws PException
            // Clears the flag the setters raised during creation, so the first ejbStore does not
            // write the same state again.
            ejbContext.setDirty(false);
        } catch (Exception pe) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(pe));
            // The message comes from the innermost wrapped cause, so the caller sees the storage
            // error rather than a JORM wrapper.
            throw new EJBException("Failed to create bean: " + getInnerException(pe).getMessage());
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
     * First creation step, returning the persistent name the container keys the instance by; the
     * matching ejbPostCreate must follow to store the fields.
     */
    public PName _ejbCreate(String Key, String User, String Container, boolean IsArray, String DataType, String Description, String AccessRight, Object Value,
            int Length, String Name, String ContainerType) throws CreateException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        // Resets every field so that values left from an earlier use of this pooled instance
        // cannot reach the new row.
        this.key = null;
        this.user = null;
        this.value = null;
        this.container = null;
        this.dataType = null;
        this.length = 0;
        this.description = null;
        this.accessRight = null;
        this.isArray = false;
        this.name = null;
        this.containerType = null;
        this.id = null;
        // Opens the window in which setKey is allowed, only around the superclass call that
        // assigns the key.
        this.setPkAllowed = true;
        // Initialisation JOnAS
        super.ejbCreate(Key, User, Container, IsArray, DataType, Description, AccessRight, Value, Length, Name, ContainerType);
        this.setPkAllowed = false;
        // export of the bean in the physical storage
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
        Object conn = null;
        try {
            conn = factory.getConnection(null); // throws PException
            // Exports the key as an object form so the binding gets its name; the key must already
            // be set, which is why the window closes only after super.ejbCreate.
            pb.export(conn, JavaType.toObject(getKey())); // throws
                                                          // PException
            TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
            return pb.getPName(); // throws PException
        } catch (PExceptionExistingDSI pedsi) {
            throw new DuplicateKeyException(pedsi.getMessage());
        } catch (PExceptionExistingName pen) {
            throw new DuplicateKeyException(pen.getMessage());
        } catch (PExceptionNaming pne) {
            throw new CreateException("The pk fields has not been initialized the ejbCreate " + "method of the bean WfAttribute");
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
     * Post-create step for the (Attribute, Id) create; it follows the same write-then-clear-dirty
     * sequence as the eleven-argument form.
     */
    public void ejbPostCreate(Attribute Type, String Id) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
        // Initialisation JOnAS
        super.ejbPostCreate(Type, Id);
        // make a differed writing
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            pb.write(conn, this); // throws PException
            ejbContext.setDirty(false);
        } catch (Exception pe) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(pe));
            throw new EJBException("Failed to create bean: " + getInnerException(pe).getMessage());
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
     * Same reset, key window, export and exception mapping as the eleven-argument _ejbCreate, with
     * the superclass filling the fields from an Attribute and an id.
     */
    public PName _ejbCreate(Attribute Type, String Id) throws CreateException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        this.key = null;
        this.user = null;
        this.value = null;
        this.container = null;
        this.dataType = null;
        this.length = 0;
        this.description = null;
        this.accessRight = null;
        this.isArray = false;
        this.name = null;
        this.containerType = null;
        this.id = null;
        this.setPkAllowed = true;
        // Initialisation JOnAS
        super.ejbCreate(Type, Id);
        this.setPkAllowed = false;
        // export of the bean in the physical storage
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
        Object conn = null;
        try {
            conn = factory.getConnection(null); // throws PException
            pb.export(conn, JavaType.toObject(getKey())); // throws
                                                          // PException
            TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
            return pb.getPName(); // throws PException
        } catch (PExceptionExistingDSI pedsi) {
            throw new DuplicateKeyException(pedsi.getMessage());
        } catch (PExceptionExistingName pen) {
            throw new DuplicateKeyException(pen.getMessage());
        } catch (PExceptionNaming pne) {
            throw new CreateException("The pk fields has not been initialized the ejbCreate " + "method of the bean WfAttribute");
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
     * String form of the primary-key finder: it decodes the string into a PName with the Coder
     * from the local home, or from the remote home when there is no local home, then delegates to
     * the PName form.
     */
    public PName ejbFindByPrimaryKey(String primaryKey) throws FinderException {
        // Gets the coder implemented in the home.
        Coder coder = (Coder) ejbContext.getEntityFactory().getLocalHome();
        if (coder == null) {
            coder = (Coder) ejbContext.getEntityFactory().getHome();
        }
        Object conn = null;
        // decoding the primary key
        PName pn = null;
        try {
            pn = coder.decode(primaryKey);
        } catch (Exception be) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + primaryKey, be);
            // A key the coder cannot decode is reported as FinderException before any connection
            // is opened.
            throw new FinderException("Failed to decode the primary key:" + primaryKey);
        }
        // search the row
        return ejbFindByPrimaryKey(pn);
    }

    /**
     * Binds the binding to the given name and checks that storage holds it, returning the same
     * name on success.
     */
    public PName ejbFindByPrimaryKey(PName primaryKey) throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, primaryKey);
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null); // throws PException
            pb.bind(primaryKey); // throws PException
            if (pb.exist(conn)) {
                return primaryKey;
            } else {
                // Cannot find the key from data store, throw the exception
                TraceEjb.interp.log(BasicLevel.DEBUG, "Object not found in database " + "(ejbFindByPrimaryKey(" + primaryKey + "))");
                // Unbinds before throwing so that the binding does not stay bound to a name with
                // no stored object.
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

    /**
     * Single-object finder over container and id: the two values become string parameters ?1 and
     * ?2 of the query the factory evaluates under number 26.
     */
    public PName ejbFindByContainerAndAttributeId(String Container, String Id) throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        TupleCollection tc = null;
        Object conn = null;
        try {
            // Build the medor join tree
            BasicParameterOperand[] parameters = new BasicParameterOperand[2];
            parameters[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", Container);
            parameters[1] = new BasicParameterOperand(PTypeSpace.STRING, "?2", Id);
            // evaluate the request
            conn = factory.getConnection(null); // throws PException
            tc = (TupleCollection) factory.evaluate(conn, 26, parameters);
            if (tc.isEmpty()) {
                TraceEjb.interp.log(BasicLevel.DEBUG, "The bean was not found in the support");
                throw new ObjectNotFoundException("The bean was not found in the support");
            }
            // returns the object
            PName obj = (PName) tc.getTuple().getObject(tc.getMetaData().getSize());
            // Exactly one row is required: with one match isLast is true and the name is returned,
            // while with two matches isLast is false and a FinderException is thrown.
            if (tc.isLast()) {
                return obj;
            } else {
                throw new FinderException("There is more than one object in response to the " + "FindByContainerAndAttributeId single-object finder");
            }
        } catch (PException p) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of the finder method " + "FindByContainerAndAttributeId", getInnerException(p));
            throw new FinderException("An error is occured during the evaluation of " + "the FindByContainerAndAttributeId request:" + p.getMessage());
        } catch (MedorException m) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of the finder method " + "FindByContainerAndAttributeId", getInnerException(m));
            throw new FinderException("An error is occured during the evaluation of " + "the FindByContainerAndAttributeId request:" + m.getMessage());
        } finally {
            // The tuple collection is closed before the connection is released, and a failure in
            // either is only logged so the other cleanup still runs.
            if (tc != null) {
                try {
                    tc.close();
                } catch (Exception e) {
                    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method " + "FindByContainerAndAttributeId", e);
                }
            }
            if (conn != null) {
                try {
                    factory.releaseConnection(conn);
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", e);
                }
            }
        } // finally
    }

    /**
     * Multi-object finder by container, evaluated as the factory's query number 25 with one string
     * parameter; it returns a list of the last-column values.
     */
    public Collection ejbFindByContainer(String Container) throws FinderException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        TupleCollection tc = null;
        Object conn = null;
        try {
            // Build the medor join tree
            BasicParameterOperand[] parameters = new BasicParameterOperand[1];
            parameters[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", Container);
            // evaluate the request
            conn = factory.getConnection(null); // throws PException
            tc = (TupleCollection) factory.evaluate(conn, 25, parameters);
            ArrayList result = new ArrayList();
            // No match gives an empty list rather than an exception, unlike the single-object
            // finder.
            if (!tc.isEmpty()) {
                // The first tuple is read before next() is called, so the cursor is on the first
                // row here; with three rows the body runs three times, and next returns true,
                // true, then false.
                do {
                    Object object = tc.getTuple().getObject(tc.getMetaData().getSize());
                    result.add(object);
                } while (tc.next());
            }
            return result;
        } catch (PException p) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByContainer", p);
            throw new FinderException("An error is occured during the evaluation of " + "the FindByContainer request:" + p.getMessage());
        } catch (MedorException m) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByContainer", m);
            throw new FinderException("An error is occured during the evaluation of " + "the FindByContainer request:" + m.getMessage());
        } finally {
            if (tc != null) {
                try {
                    tc.close();
                } catch (Exception e) {
                    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method " + "FindByContainer", e);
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
     * Clears the key window and keeps the context; the factory is fetched only on the first call,
     * so an instance that gets a new context keeps its first factory.
     */
    public void setEntityContext(EntityContext ctx) {
        setPkAllowed = false;
        ejbContext = (JEntityContext) ctx;
        if (factory == null) {
            factory = (MedorFactory) ejbContext.getEntityFactory();
            Object conn = null;
        }
        super.setEntityContext(ctx);
    }

    /**
     * Closes the key window on activation, so a reused instance cannot reset its key.
     */
    public void ejbActivate() {
        setPkAllowed = false;
        super.ejbActivate();
    }

    /**
     * Binds the binding to the primary key held by the entity switch, then reads the stored row
     * into the fields through the pa setters.
     */
    public void ejbLoad() {
        Object conn = null;
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        try {
            conn = factory.getConnection(null);
            pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());
            Transaction tx = null;
            try {
                // If the current transaction cannot be obtained, the error is logged and the read
                // goes ahead with a null transaction.
                tx = factory.getTransactionManager().getTransaction();
            } catch (SystemException se) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", se);
            }
            pb.read(conn, this, tx);
            // The read went through the pa setters and left the flag alone; clearing it here marks
            // the loaded state as clean.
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
        // Runs after the fields are loaded, so superclass load logic sees the stored values.
        super.ejbLoad();
    }

    public void ejbStore() {
        // The superclass runs first, so any changes it makes through the setters mark the bean
        // dirty and are included in this write.
        super.ejbStore();
        if (ejbContext.isDirty()) {
            Object conn = null;
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            try {
                Transaction tx = null;
                if (ejbContext.isDirty()) {
                    TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
                    conn = factory.getConnection(null);
                    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
                    // Rebinds to the primary key before writing, as ejbLoad does, so the write
                    // targets this instance's row.
                    pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());
                    pb.write(conn, this);
                    ejbContext.setDirty(false);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
                // Unlike load and create, the original exception is wrapped here rather than its
                // innermost cause.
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

    /**
     * This field is used to prevent recursive call when
     * super.ejbRemove() call back this class.
     */
    private boolean ejbRemoveCalled = false;

    /**
     * Runs the superclass removal once: a nested call made during super.ejbRemove sees the flag
     * and returns at once.
     */
    public void ejbRemove() throws RemoveException {
        // perhaps the super.ejbRemove() will call this.ejbRemove()
        // (when a persistent field is jorm), the recursive call must
        // be stopped.
        if (this.ejbRemoveCalled) {
            return;
        } else {
            ejbRemoveCalled = true;
        }
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        super.ejbRemove();
        // The flag is cleared only after super.ejbRemove returns normally.
        ejbRemoveCalled = false; // ejbRemove() runned without recursive call
        PBinding pb = (PBinding) ejbContext.getEntitySwitch();
        Object conn = null;
        try {
            conn = factory.getConnection(null);
            PName pn = (PName) ((JEntitySwitch) pb).getPrimaryKey();
            TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean " + pn);
            pb.bind((PName) ((JEntitySwitch) pb).getPrimaryKey());
            // Unexports the bound name, then writes the bean through the binding over the same
            // connection, so the removal reaches storage before the dirty flag is cleared.
            pb.unexport(conn);
            pb.write(conn, this);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
            // Reported as RemoveException with the outer exception's message.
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
     * Turns a persistent name into its persistent object. The entity factory comes from the binder
     * behind the name, its local or remote home is chosen by the flag, and a null or null-valued
     * name gives null.
     */
    private Object getPObject(PName pn, boolean local) throws PException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "Search PObject with the pnane:" + pn);
        if (pn != null && !pn.isNull()) {
            PObjectHome ret = null;
            JEntityFactory jef = (JEntityFactory) ((PBinder) pn.getPNameManager()).getBinderClassMapping();
            if (local) {
                ret = (PObjectHome) jef.getLocalHome();
            } else {
                ret = (PObjectHome) jef.getHome();
            }
            return ret.getPObject(pn);
        } else {
            return null;
        }
    }

    /**
     * Returns this bean itself, so the binding reads and writes through its own pa accessors.
     */
    public Object getMemoryInstance() {
        return this;
    }

    /**
     * Follows nested causes through PException, MedorException and EJBException until it reaches
     * one with no nested cause or of another type. For example, a PException wrapping a
     * MedorException that wraps an SQLException yields the SQLException, and an exception of any
     * other type is returned unchanged.
     */
    private static Exception getInnerException(Exception e) {
        boolean stop = false;
        Exception result = e;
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
