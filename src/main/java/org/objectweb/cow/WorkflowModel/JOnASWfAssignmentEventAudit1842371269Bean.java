/*
 * Maps a workflow assignment-event audit entity onto storage through a JORM binding, using a
 * connection from a MedorFactory for each operation. The subclass holds the persistent fields and
 * exposes two sets of accessors: plain get/set pairs for bean code, where each setter marks the
 * entity context dirty, and pa-prefixed pairs that leave the dirty flag alone and are used when
 * the object is handed to the binding's read and write. setEntityContext must run before any other
 * lifecycle call because it supplies the ejbContext and factory that every persistence step uses.
 * Creation is split in two: _ejbCreate exports the primary key to get a PName, and ejbPostCreate
 * writes the field values. ejbStore writes only when a plain setter has flagged changes since the
 * last load, create or store.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import jorm.WfAssignmentEventAuditAccessor;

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
 * Extends the bean that holds the business logic and implements the accessor interfaces, so the
 * instance can pass itself to PBinding.read and write as the source and target of field values.
 */
public class JOnASWfAssignmentEventAudit1842371269Bean extends WfAssignmentEventAuditBean
  implements PAccessor, WfAssignmentEventAuditAccessor {
  /* Persistent fields
  */
  private String old_resource_name;;
  /**
   * A primitive field, so it has no null state; _ejbCreate resets it to 0 while the other fields
   * are reset to null.
   */
  private long time;;
  private String activity_name;;
  private String event_type;;
  private String activity_key;;
  private String process_mgr_name;;
  private String process_mgr_version;;
  private String new_resource_key;;
  private String old_resource_key;;
  private String new_resource_name;;
  /* primary key field */
  private String idWfAssignmentEventAudit;;
  private String idSource;;
  private String process_key;;
  private String process_name;;

  /* Accessors
  */
  /* jorm methods */
  public String getOld_resource_name() {
    return this.old_resource_name; }
  public void setOld_resource_name(String var) {
    // Marking dirty before the assignment is what later lets ejbStore write this change; a change
    // made through paSetOld_resource_name instead would not be written unless some other setter
    // also flagged the context.
    this.ejbContext.setDirty(true);
    this.old_resource_name = var; }
  public String paGetOld_resource_name() {
    return this.old_resource_name; }
  /**
   * The pa-prefixed setters skip the dirty flag because they are used to fill the object from
   * storage, and a load must not itself cause a write.
   */
  public void paSetOld_resource_name(String var) {
    this.old_resource_name = var; }
  public long getTime() {
    return this.time; }
  public void setTime(long var) {
    this.ejbContext.setDirty(true);
    this.time = var; }
  public long paGetTime() {
    return this.time; }
  public void paSetTime(long var) {
    this.time = var; }
  public String getActivity_name() {
    return this.activity_name; }
  public void setActivity_name(String var) {
    this.ejbContext.setDirty(true);
    this.activity_name = var; }
  public String paGetActivity_name() {
    return this.activity_name; }
  public void paSetActivity_name(String var) {
    this.activity_name = var; }
  public String getEvent_type() {
    return this.event_type; }
  public void setEvent_type(String var) {
    this.ejbContext.setDirty(true);
    this.event_type = var; }
  public String paGetEvent_type() {
    return this.event_type; }
  public void paSetEvent_type(String var) {
    this.event_type = var; }
  public String getActivity_key() {
    return this.activity_key; }
  public void setActivity_key(String var) {
    this.ejbContext.setDirty(true);
    this.activity_key = var; }
  public String paGetActivity_key() {
    return this.activity_key; }
  public void paSetActivity_key(String var) {
    this.activity_key = var; }
  public String getProcess_mgr_name() {
    return this.process_mgr_name; }
  public void setProcess_mgr_name(String var) {
    this.ejbContext.setDirty(true);
    this.process_mgr_name = var; }
  public String paGetProcess_mgr_name() {
    return this.process_mgr_name; }
  public void paSetProcess_mgr_name(String var) {
    this.process_mgr_name = var; }
  public String getProcess_mgr_version() {
    return this.process_mgr_version; }
  public void setProcess_mgr_version(String var) {
    this.ejbContext.setDirty(true);
    this.process_mgr_version = var; }
  public String paGetProcess_mgr_version() {
    return this.process_mgr_version; }
  public void paSetProcess_mgr_version(String var) {
    this.process_mgr_version = var; }
  public String getNew_resource_key() {
    return this.new_resource_key; }
  public void setNew_resource_key(String var) {
    this.ejbContext.setDirty(true);
    this.new_resource_key = var; }
  public String paGetNew_resource_key() {
    return this.new_resource_key; }
  public void paSetNew_resource_key(String var) {
    this.new_resource_key = var; }
  public String getOld_resource_key() {
    return this.old_resource_key; }
  public void setOld_resource_key(String var) {
    this.ejbContext.setDirty(true);
    this.old_resource_key = var; }
  public String paGetOld_resource_key() {
    return this.old_resource_key; }
  public void paSetOld_resource_key(String var) {
    this.old_resource_key = var; }
  public String getNew_resource_name() {
    return this.new_resource_name; }
  public void setNew_resource_name(String var) {
    this.ejbContext.setDirty(true);
    this.new_resource_name = var; }
  public String paGetNew_resource_name() {
    return this.new_resource_name; }
  public void paSetNew_resource_name(String var) {
    this.new_resource_name = var; }
  public String getIdWfAssignmentEventAudit() {
    return this.idWfAssignmentEventAudit; }
  public void setIdWfAssignmentEventAudit(String var) {
    // setPkAllowed is true only between the two assignments around super.ejbCreate in _ejbCreate,
    // so the key can be set during creation, but a call at any other time throws instead of
    // changing the identity of a stored entity.
    if (this.setPkAllowed) {
      this.ejbContext.setDirty(true);
      this.idWfAssignmentEventAudit = var;
    } else {
      throw new IllegalStateException("Must not reset a primary key value("
        + "idWfAssignmentEventAudit field)"); }
  }
  public String paGetIdWfAssignmentEventAudit() {
    return this.idWfAssignmentEventAudit; }
  /**
   * Unlike the public setter, this one has no guard, so the binding can fill the key when it reads
   * a row.
   */
  public void paSetIdWfAssignmentEventAudit(String var) {
    this.idWfAssignmentEventAudit = var; }
  public String getIdSource() {
    return this.idSource; }
  public void setIdSource(String var) {
    this.ejbContext.setDirty(true);
    this.idSource = var; }
  public String paGetIdSource() {
    return this.idSource; }
  public void paSetIdSource(String var) {
    this.idSource = var; }
  public String getProcess_key() {
    return this.process_key; }
  public void setProcess_key(String var) {
    this.ejbContext.setDirty(true);
    this.process_key = var; }
  public String paGetProcess_key() {
    return this.process_key; }
  public void paSetProcess_key(String var) {
    this.process_key = var; }
  public String getProcess_name() {
    return this.process_name; }
  public void setProcess_name(String var) {
    this.ejbContext.setDirty(true);
    this.process_name = var; }
  public String paGetProcess_name() {
    return this.process_name; }
  public void paSetProcess_name(String var) {
    this.process_name = var; }
  
  /* ejbPostCreate methods
  */
  public void ejbPostCreate(WfExecutionObject wfexecutionobject,String arg,String arg1,String arg2,String arg3,String arg4,String arg5,String arg6,String arg7,String arg8,String arg9) {
/* differed writing at create */
    TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
    // The superclass runs first so it can finish setting fields; only after that are all values
    // written in one pass.
    super.ejbPostCreate(wfexecutionobject,arg,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9);
    PBinding pb = (PBinding) this.ejbContext.getEntitySwitch();
    Object c = null;
    try {
      c = this.factory.getConnection(null);
      // Passing this as the accessor makes the binding read every field through the paGet methods.
      pb.write(c, this);
      // Clearing the flag after the write stops ejbStore from writing the same values again at the
      // end of the transaction.
      this.ejbContext.setDirty(false); // reset dirty after create
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
      // The message comes from the innermost cause, found by getInnerException, rather than from
      // the wrapping exception.
      throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
      try {
        // The connection is released on success and on failure alike, and a failed release is only
        // logged so it cannot hide the original exception.
        if (c != null) factory.releaseConnection(c);
      } catch (Exception e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    } 
    
  }  
  /**
   * Stays null until setEntityContext runs; every lifecycle method dereferences it.
   */
  protected JEntityContext ejbContext = null;
  private MedorFactory factory = null;
  /**
   * Guards setIdWfAssignmentEventAudit; setEntityContext, ejbActivate and _ejbCreate set it back
   * to false.
   */
  private boolean setPkAllowed = false;

  /**
   * Lifecycle methods
   */
  public PName _ejbCreate(WfExecutionObject wfexecutionobject,
          String arg, String arg1, String arg2, String arg3, String arg4,
          String arg5, String arg6, String arg7, String arg8, String arg9)
          throws CreateException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // Every field is reset before creation, so no value left from earlier use of this instance is
    // written for the new entity.
    old_resource_name = null;
        time = 0;
        activity_name = null;
        event_type = null;
        activity_key = null;
        process_mgr_name = null;
        process_mgr_version = null;
        new_resource_key = null;
        old_resource_key = null;
        new_resource_name = null;
          idWfAssignmentEventAudit = null;
        idSource = null;
        process_key = null;
        process_name = null;

    // Opens the only window in which the primary key may be set, for the duration of the
    // superclass create call.
    setPkAllowed = true;
    super.ejbCreate(wfexecutionobject,arg,arg1,arg2,arg3,arg4,arg5,arg6,arg7,arg8,arg9);
    setPkAllowed = false;
    PBinding pb = (PBinding) this.ejbContext.getEntitySwitch();
    TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
    Object c = null;
    try {
      c = this.factory.getConnection(null);
      // export registers the key with the binding, which then holds the new PName returned below;
      // the key is converted to an object form by JavaType.toObject first.
      pb.export(c, JavaType.toObject(getIdWfAssignmentEventAudit()));
      TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
      return pb.getPName();
    } catch (PExceptionExistingDSI e) {
      throw new DuplicateKeyException(e.getMessage());
    } catch (PExceptionExistingName e) {
      throw new DuplicateKeyException(e.getMessage());
    } catch (PExceptionNaming e) {
      // A naming failure at export is reported as key fields that ejbCreate never set.
      throw new CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfAssignmentEventAudit");
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
      throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
      try {
        if (c != null) factory.releaseConnection(c);
      } catch (Exception e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }

  /**
   * EJB lifecycle : ejbFindByPrimaryKey
   */
  public PName ejbFindByPrimaryKey(String primaryKey)
          throws FinderException {
    // The local home is used as the key coder when it exists; otherwise the remote home is cast to
    // Coder instead.
    Coder coder = (Coder)this.ejbContext.getEntityFactory().getLocalHome();
    if (coder == null)
      coder = (Coder)this.ejbContext.getEntityFactory().getHome();
    
    Object c = null;
    PName pname = null;
    try {
      // Turns the string key into a PName; a key that cannot be decoded ends the search with a
      // FinderException.
      pname = (PName) coder.decode(primaryKey);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + primaryKey, e);
      throw new FinderException("Failed to decode the primary key:" + primaryKey);
    }
    // Delegates to the PName overload, which checks that the row exists.
    return ejbFindByPrimaryKey(pname);  
  }
  public PName ejbFindByPrimaryKey(PName pn) throws FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, pn);
    PBinding pb = (PBinding) this.ejbContext.getEntitySwitch();
    Object c = null;
    try {
      c = this.factory.getConnection(null);
      // The switch must be bound to the name before exist can query storage for it.
      pb.bind(pn);
      if (pb.exist(c)) {
        return pn;
      } else {
        TraceEjb.interp.log(BasicLevel.DEBUG, "Object not found in database (ejbFindByPrimaryKey("+ pn +"))");
        // On a miss the binding is unbound so it is not left pointing at a name with no stored
        // object.
        pb.unbind();
        throw new ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+ pn +"))");
      }
    } catch (ObjectNotFoundException e) {
     // ObjectNotFoundException is a FinderException subtype; rethrowing it here keeps the generic
     // handler below from replacing it with a plain FinderException.
     throw e; 
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey"+  pn, getInnerException(e));
      throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {
      try {
        if (c != null) factory.releaseConnection(c);
      } catch (Exception e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
    
  }

  /**
   * EJB lifecycle : ejbFindBySource, query 1 (the records of the source ?1, oldest first)
   */
  public java.util.Collection ejbFindBySource(String idSource) throws FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    TupleCollection tc = null;
    Object c = null;
    try {
      BasicParameterOperand[] ops = new BasicParameterOperand[1];
      // The string operand is named ?1 to match the parameter of query 1 evaluated below.
      ops[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", idSource);
      c = this.factory.getConnection(null);
      // The number 1 selects the prepared query for this finder, run with the single idSource
      // parameter.
      tc = this.factory.evaluate(c, 1, ops);
      java.util.ArrayList res = new java.util.ArrayList();
      // An empty collection yields an empty list; otherwise the do-while reads the current tuple
      // before advancing, so with two rows it adds row one, next returns true, adds row two, next
      // returns false, and the list holds two entries.
      if (!tc.isEmpty()) {
        do {
          // Each result is taken from the column whose index equals the column count, that is the
          // last column of the tuple.
          res.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
        } while (tc.next());
      }
      return res;
    } catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindBySource", e);
      throw new FinderException("An error is occured during the evaluation of the FindBySource request:" + e.getMessage());
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindBySource", e);
      throw new FinderException("An error is occured during the evaluation of the FindBySource request:" + e.getMessage());
    } finally {
      try {
        // The tuple collection and the connection are closed in separate try blocks, so a failure
        // closing one still lets the other be released.
        if (tc != null) tc.close();
      } catch (Exception e) {
       TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindBySource", e);
      }
      try {
        if (c != null) factory.releaseConnection(c);
      } catch (Exception e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }

  /**
   * Set the entity context
   */
  public void setEntityContext(EntityContext ctx) {
    this.setPkAllowed = false;
    this.ejbContext = (JEntityContext) ctx;
    // The factory is fetched only once per instance, even if setEntityContext is called again.
    if (this.factory == null) {
      this.factory = (MedorFactory) this.ejbContext.getEntityFactory();
        Object coder = null;
      }
    super.setEntityContext(ctx);
  }
  public void ejbActivate() {
    this.setPkAllowed = false;
    super.ejbActivate();
  }
  

  public void ejbLoad() {
    Object c = null;
    PBinding pb = (PBinding) this.ejbContext.getEntitySwitch();
    try {
      c = this.factory.getConnection(null);
			// The key held by the entity switch is already a PName, and the binding is bound to it
			// before reading.
			PName pn = (PName) ((JEntitySwitch) pb).getPrimaryKey();
			pb.bind(pn);
      Transaction tx = null;
      try {
        // If the current transaction cannot be obtained the error is only logged, tx stays null
        // and the read still proceeds with it.
        tx = this.factory.getTransactionManager().getTransaction();
      } catch (SystemException e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", e);
      }
      pb.read(c, this, tx);
      // Values just read match storage, so the flag is cleared; otherwise the next ejbStore would
      // write them back unchanged.
      this.ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to load", getInnerException(e));
      throw new EJBException(getInnerException(e));
    } finally {
      try {
        if (c != null) factory.releaseConnection(c);
      } catch (Exception e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  
    // The superclass sees the fields only after they have been loaded from storage.
    super.ejbLoad();
  }
  
  public void ejbStore() {
    // The superclass runs before the dirty check, so changes it makes through the plain setters
    // are included in this store.
    super.ejbStore();
    if (this.ejbContext.isDirty() == false) return;
    Object c = null;
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    try {
      Object obj = null;
      if (this.ejbContext.isDirty()) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
        c = this.factory.getConnection(null);
        PBinding pb = (PBinding) this.ejbContext.getEntitySwitch();
				// Rebinds to the switch's primary key so the write goes to this entity's row.
				pb.bind((PName) ((JEntitySwitch)pb).getPrimaryKey());
        pb.write(c, this);
        this.ejbContext.setDirty(false);
      }
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
      throw new EJBException(e);
    } finally {
      try {
        if (c != null) factory.releaseConnection(c);
      } catch (Exception e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }

  /**
   * Reentrancy flag: if super.ejbRemove leads to another ejbRemove on this same instance, the
   * nested call returns at once instead of repeating the removal.
   */
  private boolean ejbRemoveCalled = false;

  public void ejbRemove() throws RemoveException {
    if (ejbRemoveCalled) return;
    ejbRemoveCalled = true;
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    super.ejbRemove();
    // Cleared before the storage step, so the next removal of this pooled instance starts with the
    // flag false.
    ejbRemoveCalled = false;    
    PBinding pb = (PBinding) this.ejbContext.getEntitySwitch();
    Object c = null;
    try {
      c = this.factory.getConnection(null);
			PName pn = (PName) ((JEntitySwitch) pb).getPrimaryKey();
      TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean " + pn);
			pb.bind((PName) ((JEntitySwitch)pb).getPrimaryKey());
      // unexport drops the name from the binding, and the following write flushes the binding's
      // state for this entity to storage.
      pb.unexport(c);
      pb.write(c, this);
      this.ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
      throw new RemoveException(e.getMessage());
    } finally {
      try {
        if (c != null) factory.releaseConnection(c);
      } catch (Exception e) {
       TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }

  /**
   * find PObject with its name.
   *
   * @param pname of the Object
   * @param localInterface whether to use the local home
   * @return Found Object, or null for a null name
   * @throws PException Cannot find Object
   */
  private Object getPObject(PName pname, boolean localInterface) throws PException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "Search PObject with the pnane:" + pname);
    // A null reference and a null-valued PName both give null without touching any home.
    if (pname == null || pname.isNull()) return null;
    // The entity factory for the target comes from the binder that owns the name; this local
    // variable hides the factory field.
    JEntityFactory factory = (JEntityFactory) ((PBinder)pname.getPNameManager()).getBinderClassMapping();
    
    // The flag picks whether the object is fetched through the local home or the remote home.
    if (localInterface == true)
      return ((PObjectHome) factory.getLocalHome()).getPObject(pname);
    else // remote interface
      return ((PObjectHome) factory.getHome()).getPObject(pname);
  }
  
  /**
   * Get the instance
   */
  public Object getMemoryInstance() {
    // Returns the instance itself, since the fields live directly on this object.
    return this;
  }

  /**
   * Unwraps nested causes one level per pass through PException, MedorException and EJBException
   * until none is left; an EJBException caused by a PException with a nested SQL error returns
   * that SQL error, while an exception of any other type is returned unchanged.
   */
  private static Exception getInnerException(Exception e) {
    boolean done = false;
    Exception result = e;
    while (!done) {
      if (result instanceof PException &&
              ((PException) result).getNestedException() != null) {
        result = ((PException) result).getNestedException();
        continue;
      } else if (result instanceof MedorException &&
              ((MedorException) result).getNestedException() != null) {
        result = ((MedorException) result).getNestedException();
        continue;
      } else if (result instanceof EJBException &&
              ((EJBException) result).getCausedByException() != null) {
        result = ((EJBException) result).getCausedByException();
        continue;
      } else {
        done = true;
      }
    }
    return result;
  }

}
