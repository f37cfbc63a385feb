/*
 * Keeps the three string fields of one persistent entity in memory and moves them to and from the
 * store through the JORM binding that the container supplies as the entity switch. The setters
 * mark the context dirty, ejbStore writes only while it is dirty, and each successful load or
 * write clears the flag again. Creation takes two steps: _ejbCreate lets the superclass fill the
 * fields and exports the key to get a PName, then ejbPostCreate writes the fields. Finders return
 * PNames, or lists of one column per result tuple from queries that the MedorFactory evaluates.
 * Each store access borrows a connection from that factory and gives it back in a finally block.
 * setEntityContext must run before anything else, since it sets the context and factory that every
 * other method uses.
 */
package org.objectweb.cow.WorkflowModel;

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

import jorm.WfInstanceModelAccessor;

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

/**
 * The bean is also the PAccessor that the binding reads and writes. The pa methods give the
 * binding direct access to the fields without the key guard or the dirty flag, so filling the
 * fields from the store does not schedule a write.
 */
public class JOnASWfInstanceModel_238070451Bean extends
    org.objectweb.cow.WorkflowModel.WfInstanceModelBean implements
    PAccessor,
    WfInstanceModelAccessor {

  /** container-managed EJB key field */
  private java.lang.String key;

  /** container-managed EJB field */
  private java.lang.String model;

  /** container-managed EJB field */
  private java.lang.String ancestor;

  /** Context associate to an entity bean */
  protected JEntityContext ejbContext = null;

  /** The JORM factory */
  private MedorFactory factory = null;

  /** Indicates whether or not the pk can be set */
  private boolean setPkAllowed = false;

  // --- Business methods --- //

  /**
   * Gets the Primary Key key
   */
  public java.lang.String getKey() {
    return this.key;
  }

  /**
   * Sets the Primary Key key
   *
   * @param key The primary key
   */
  public void setKey(java.lang.String key) {
    // setPkAllowed is true only while _ejbCreate runs the superclass ejbCreate, so the key can be
    // given during creation and at no other time. Any later call throws before the field or the
    // dirty flag changes.
    if (!setPkAllowed)
      throw new IllegalStateException(
                                      "Must not reset a primary key value(key field)");
    // A dirty context makes the next ejbStore write the fields back. Without it the change would
    // stay in memory only.
    ejbContext.setDirty(true);
    this.key = key;
  }

  /* Implementation of the PAccessor interface */
  public String paGetKey() {
    return this.key;
  }

  public void paSetKey(String key) {
    // Called by the binding when it loads a row. Unlike setKey, it is neither guarded nor marks
    // the context dirty.
    this.key = key;
  }

  /**
   * Gets the model
   */
  public java.lang.String getModel() {
    return this.model;
  }

  /**
   * Sets the model
   *
   * @param model The model
   */
  public void setModel(java.lang.String model) {
    // Setting the model is allowed at any time. The new value reaches the store at the next
    // ejbStore.
    ejbContext.setDirty(true);
    this.model = model;
  }

  /* Implementation of the PAccessor interface */
  public String paGetModel() {
    return this.model;
  }

  public void paSetModel(String model) {
    this.model = model;
  }

  /**
   * Gets the ancestor
   */
  public java.lang.String getAncestor() {
    return this.ancestor;
  }

  /**
   * Sets the ancestor
   *
   * @param ancestor The ancestor
   */
  public void setAncestor(java.lang.String ancestor) {
    ejbContext.setDirty(true);
    this.ancestor = ancestor;
  }

  /* Implementation of the PAccessor interface */
  public String paGetAncestor() {
    return this.ancestor;
  }

  public void paSetAncestor(String ancestor) {
    this.ancestor = ancestor;
  }

  /**
   * Set CMP fields as defined by the ejbCreate method
   */
  public void ejbPostCreate(java.lang.String key, java.lang.String model,
      java.lang.String ancestor) {
    // The write happens here rather than in _ejbCreate, so the fields set in ejbCreate and any
    // changes made by the superclass ejbPostCreate go to the store in a single write.
    TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
    super.ejbPostCreate(key, model, ancestor);
    // This is the same entity switch on which _ejbCreate exported the key, so the write goes to
    // the newly created name.
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    Object conn = null;
    try {
      conn = factory.getConnection(null);
      pb.write(conn, this);
      // Clearing the flag keeps the following ejbStore from writing the same values a second time.
      ejbContext.setDirty(false);
    } catch (Exception e) {
      // The innermost cause is logged, and its message is carried by the EJBException.
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",
                          getInnerException(e));
      throw new EJBException("Failed to create bean: "
          + getInnerException(e).getMessage());
    } finally {
      try {
        if (conn != null)
          factory.releaseConnection(conn);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",
                            e);
      }
    }
  }

  /**
   * Create the PObject in the DB with the ejbCreate signature, and get back the
   * PName that will be used as a primary key in the container
   */
  public PName _ejbCreate(java.lang.String key, java.lang.String model,
      java.lang.String ancestor) throws CreateException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // The fields are cleared first, so values left on this instance from an earlier use cannot
    // reach the store if the superclass ejbCreate leaves some of them unset.
    this.key = null;
    this.model = null;
    this.ancestor = null;
    // The key guard is opened only around the superclass call. If that call throws, the flag stays
    // true until setEntityContext or ejbActivate sets it back to false.
    setPkAllowed = true;
    super.ejbCreate(key, model, ancestor);
    setPkAllowed = false;
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
    Object conn = null;
    try {
      conn = factory.getConnection(null);
      // Exporting the key creates the name under which the object lives in the store. The
      // resulting PName is what the container keeps as this entity's primary key.
      pb.export(conn, JavaType.toObject(getKey()));
      TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
      return pb.getPName();
    } catch (PExceptionExistingDSI e) {
      throw new DuplicateKeyException(e.getMessage());
    } catch (PExceptionExistingName e) {
      throw new DuplicateKeyException(e.getMessage());
    } catch (PExceptionNaming e) {
      throw new CreateException(
                                "The pk fields has not been initialized the ejbCreate method of the bean WfInstanceModel");
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ",
                          getInnerException(e));
      throw new CreateException("Failed to create bean: "
                                + getInnerException(e).getMessage());
    } finally {
      try {
        if (conn != null)
          factory.releaseConnection(conn);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",
                            e);
      }
    }

  }

  /**
   * findByPrimaryKey: Finds the bean as identified by its primary key in the
   * database. this method called from the Home by the EJB Client.
   */
  public PName ejbFindByPrimaryKey(java.lang.String key)
                                                        throws javax.ejb.FinderException {
    // The local home is preferred as the Coder that turns the client key into a PName. The remote
    // home is used only when there is no local home.
    Coder h = (Coder) ejbContext.getEntityFactory().getLocalHome();
    if (h == null)
      h = (Coder) ejbContext.getEntityFactory().getHome();
    Object conn = null;
    PName pn;
    try {
      pn = h.decode(key);
    } catch (Exception e) {
      TraceEjb.logger
          .log(BasicLevel.ERROR, "Failed to decode the primary key:" + key, e);
      throw new FinderException("Failed to decode the primary key:" + key);
    }
    // After decoding, the lookup is the same as for a caller that already holds a PName.
    return ejbFindByPrimaryKey(pn);
  }

  /**
   * findByPrimaryKey: Finds the bean as identified by its primary key in the
   * database. this method called from the Home by the EJB Client.
   */
  public PName ejbFindByPrimaryKey(PName pcs) throws javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, pcs);

    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    Object conn = null;
    try {
      conn = factory.getConnection(null);
      // Binding to the PName lets exist test that very object. When the object is missing, the
      // binding is released before the throw, so the instance is not left bound to a name that has
      // no data.
      pb.bind(pcs);
      if (!pb.exist(conn)) {
        TraceEjb.interp.log(BasicLevel.DEBUG,
                            "Object not found in database (ejbFindByPrimaryKey("
                                + pcs + "))");
        pb.unbind();
        throw new ObjectNotFoundException(
                                          "Object not found in database (ejbFindByPrimaryKey("
                                              + pcs + "))");
      }
    } catch (ObjectNotFoundException tmp) {
      throw tmp;
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
                          "Failed to find bean from database in ejbFindByPrimaryKey" + pcs,
                          getInnerException(e));
      throw new FinderException(
                                "Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {
      try {
        if (conn != null)
          factory.releaseConnection(conn);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",
                            e);
      }
    }
    // The PName it received is returned unchanged, and it serves as the container's primary key.
    return pcs;
  }

  /**
   * findAll: Finds all the beanrepresented by one table in the database. this
   * method called from the Home by the EJB Client.
   */
  public Collection ejbFindAll() throws javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    TupleCollection rs = null;
    Object conn = null;
    try {
      // This query takes no parameters, so an empty parameter array is passed.
      BasicParameterOperand[] params = new BasicParameterOperand[0];
      conn = factory.getConnection(null);
      // query id of findAll
      rs = factory.evaluate(conn,
                            8,
                            params);
      ArrayList al = new ArrayList();
      // The first tuple is read before next is called, so the check for an empty result must come
      // first. With no rows, an empty list is returned and getTuple is never reached.
      if (!rs.isEmpty()) {
        do {
          // From each tuple, the column whose index equals the metadata size is read. For example,
          // a result with three columns adds the value of column 3 of each tuple to the list.
          Object o = rs.getTuple().getObject(rs.getMetaData().getSize());
          al.add(o);
        } while (rs.next());
      }
      return al;
    } catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
                          "Problem during the evaluation of FindAll", e);
      throw new FinderException(
                                "An error is occured during the evaluation of the FindAll request:"
                                    + e.getMessage());
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
                          "Problem during the evaluation of FindAll", e);
      throw new FinderException(
                                "An error is occured during the evaluation of the FindAll request:"
                                    + e.getMessage());
    } finally {
      // The tuple collection is closed before the connection is released. Errors while closing
      // either one are only logged, so they never replace the result or the exception already
      // thrown.
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception e) {
          TraceEjb.interp
              .log(BasicLevel.ERROR,
                   "failed to close the TupleCollection in the finder method FindAll",
                   e);
        }
      }
      if (conn != null) {
        try {
          factory.releaseConnection(conn);
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,
                              "impossible to close a connection", e);
        }
      }
    }
  }

  /**
   * findByAncestor: Finds all the beans represented by one table in the
   * database. This method called from the Home by the EJB Client.
   */
  public Collection ejbFindByAncestor(java.lang.String key)
                                                           throws javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    TupleCollection rs = null;
    Object conn = null;
    try {
      BasicParameterOperand[] params = new BasicParameterOperand[1];
      // The ancestor key is bound as a string to the query parameter named ?1.
      params[0] = new BasicParameterOperand(
                                            PTypeSpace.STRING,
                                            "?1", key);
      conn = factory.getConnection(null);
      // query id of findByAncestor
      rs = factory.evaluate(conn,
                            9,
                            params);
      ArrayList al = new ArrayList();
      // The loop matches the one in ejbFindAll: it checks for an empty result first, then reads
      // the same column from each tuple.
      if (!rs.isEmpty()) {
        do {
          Object o = rs.getTuple().getObject(rs.getMetaData().getSize());
          al.add(o);
        } while (rs.next());
      }
      return al;
    } catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
                          "Problem during the evaluation of FindByAncestor", e);
      throw new FinderException(
                                "An error is occured during the evaluation of the FindByAncestor request:"
                                    + e.getMessage());
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
                          "Problem during the evaluation of FindByAncestor", e);
      throw new FinderException(
                                "An error is occured during the evaluation of the FindByAncestor request:"
                                    + e.getMessage());
    } finally {
      if (rs != null) {
        try {
          rs.close();
        } catch (Exception e) {
          TraceEjb.interp
              .log(BasicLevel.ERROR,
                   "failed to close the TupleCollection in the finder method FindByAncestor",
                   e);
        }
      }
      if (conn != null) {
        try {
          factory.releaseConnection(conn);
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,
                              "impossible to close a connection", e);
        }
      }
    }
  }

  // --- ejb methods -- //

  /**
   * Called by the container to remember it's Context object
   */
  public void setEntityContext(EntityContext context) {
    // Each new context starts with the key guard closed.
    setPkAllowed = false;
    ejbContext = (JEntityContext) context;
    if (factory == null) {
      // The entity factory is itself the MedorFactory that supplies connections, query evaluation
      // and the transaction manager. It is fetched only once for the instance.
      factory = (MedorFactory)ejbContext.getEntityFactory(); 
      Object conn= null;
    }
    super.setEntityContext(context);
  }

  /**
   * Receives the request that the bean is being activated.
   */
  public void ejbActivate() {
    // Closes the key guard for an instance that is taking on an identity again.
    setPkAllowed = false;
    super.ejbActivate();
  }

  /**
   * Sync in-memory copy with database. 
   */
  public void ejbLoad() {
    Object conn = null;
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    try {
      conn = factory.getConnection(null);
      // The container's primary key for this instance is a PName, and binding to it selects which
      // object read fills in.
      pb.bind((PName)((JEntitySwitch) pb).getPrimaryKey());
      Transaction tx = null;
      try {
        // If the current transaction cannot be obtained, the error is only logged and the read
        // goes on with a null transaction.
        tx = factory.getTransactionManager().getTransaction();
      } catch (SystemException se) {
        TraceEjb.logger.log(BasicLevel.ERROR,
                            "Cannot get the current transaction to do the read:",
                            se);
      }
      pb.read(conn, this, tx);
      // The fields now match the store, so they are not dirty.
      ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to load",
                          getInnerException(e));
      throw new EJBException(getInnerException(e));
    } finally {
      try {
        if (conn != null)
          factory.releaseConnection(conn);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",
                            e);
      }
    }
    // The superclass hook runs only after the fields are filled, so it sees the loaded values.
    super.ejbLoad();
  }

  /**
   * Writes in-memory copy to database. 
   */
  public void ejbStore() {
    // The superclass runs first, so any field it changes through the setters makes the context
    // dirty and goes into this same write.
    super.ejbStore();
    if (ejbContext.isDirty()) {
      Object conn = null;
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      try {
        conn = null;
        if (ejbContext.isDirty()) {
          TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
          conn = factory.getConnection(null);

          PBinding pb = (PBinding)ejbContext.getEntitySwitch();
          pb.bind((PName) ((JEntitySwitch)pb).getPrimaryKey());
          pb.write(conn,this);
          ejbContext.setDirty(false);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store",
                            getInnerException(e));
        // Unlike the other paths, this one wraps the original exception rather than its innermost
        // cause.
        throw new EJBException(e);
      } finally {
        try {
          if (conn != null)
            factory.releaseConnection(conn);
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR,
                              "Impossible to release connection", e);
        }
      }
    } // if
  }

  /**
   * Remove the current Bean from the database
   */
  private boolean ejbRemoveCalled = false;

  public void ejbRemove() throws RemoveException {
    // A nested call to ejbRemove made while the superclass ejbRemove runs returns at once, so only
    // the outer call does the removal from the store.
    if (ejbRemoveCalled)
      return;
    ejbRemoveCalled = true;
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    super.ejbRemove();
    ejbRemoveCalled = false;

    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    Object conn = null;
    try {
      conn = factory.getConnection(null);

      PName pk = (PName)((JEntitySwitch)pb).getPrimaryKey();
      TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean " + pk);

      pb.bind((PName) ((JEntitySwitch)pb).getPrimaryKey());
      // Unexport drops the name from the store, and write then sends the binding's state. Clearing
      // the flag afterwards keeps ejbStore from writing this instance again.
      pb.unexport(conn);
      pb.write(conn, this);
      ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove",
                          getInnerException(e));
      // Only the message is kept, because RemoveException here is built from the message alone.
      throw new RemoveException(e.getMessage());
    } finally {
      try {
        if (conn != null)
          factory.releaseConnection(conn);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection",
                            e);
      }
    }
  }

  /*
   * Search for a PObject within a PName 
   * @param pn the PName corresponding with PObject.
   * @param local true if it is a local PName;
   * false if not.
   * @return the PObject;
   * null if pn is null or pn.isNull() is true.
   */
  private Object getPObject(PName pn, boolean local) throws PException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "Search PObject with the pnane:" + pn);
    if (pn == null || pn.isNull())
      return null;
    JEntityFactory ef = (JEntityFactory) (
        (PBinder) pn.getPNameManager()).getBinderClassMapping();
    if (local)
      return ((PObjectHome) ef.
              getLocalHome()).getPObject(pn);
    else
      return ((PObjectHome) ef.
              getHome()).getPObject(pn);
  }

  public Object getMemoryInstance() {
    // The bean itself holds the field values, so it is its own memory instance.
    return this;
  }

  /**
   * Follows nested causes through PException, MedorException and EJBException until it reaches one
   * that has no nested cause or is of some other type. For example, an EJBException caused by a
   * PException that nests an SQLException yields the SQLException.
   */
  private static Exception getInnerException(Exception e) {
    Exception ret = null;
    ret = e;
    boolean hasInnerException = true;
    while (hasInnerException) {
      if (ret instanceof PException
          && ((PException) ret).getNestedException() != null) {
        ret = ((PException) ret).getNestedException();
        continue;
      }
      if (ret instanceof MedorException
          && ((MedorException) ret).getNestedException() != null) {
        ret = ((MedorException) ret).getNestedException();
        continue;
      }
      if (ret instanceof EJBException
          && ((EJBException) ret).getCausedByException() != null) {
        ret = ((EJBException) ret).getCausedByException();
        continue;
      }
      hasInnerException = false;
    }
    return ret;
  }

}
