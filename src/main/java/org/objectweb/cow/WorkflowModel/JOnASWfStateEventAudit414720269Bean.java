/*
 * Keeps the twelve fields of a state-event audit record in memory for its parent bean and moves
 * them to and from storage through a JORM PBinding, which is the entity switch taken from the
 * container context. Connections and the find-by-source query come from a MedorFactory. Business
 * setters mark the context dirty. The pa accessors change fields without doing so, and this object
 * is handed to the binding's read and write calls. Creation takes two steps: _ejbCreate resets the
 * fields, lets the key be set, and exports the key as a name; ejbPostCreate then writes the
 * record. ejbLoad reads, ejbStore writes only when dirty, and ejbRemove unexports and writes.
 * setEntityContext must run before all of these, because it supplies ejbContext and factory.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBException;
import javax.ejb.EntityContext;

import jorm.WfStateEventAuditAccessor;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.medor.api.MedorException;

public class JOnASWfStateEventAudit414720269Bean
    extends WfStateEventAuditBean
    implements org.objectweb.jorm.api.PAccessor, WfStateEventAuditAccessor
  {
    /**
     * In-memory values of the persistent fields. _ejbCreate resets time to 0 and every other field
     * to null before the parent bean fills them in.
     */
    private java.lang.String old_state;
    private java.lang.String process_mgr_version;
    private long time;
    private java.lang.String idWfStateEventAudit;
    private java.lang.String activity_name;
    private java.lang.String event_type;
    private java.lang.String idSource;
    private java.lang.String new_state;
    private java.lang.String process_key;
    private java.lang.String activity_key;
    private java.lang.String process_mgr_name;
    private java.lang.String process_name;
    /**
     * Stays null until setEntityContext. Every business setter and lifecycle method dereferences
     * it, so calling any of them earlier fails with a NullPointerException.
     */
    protected org.objectweb.jonas_ejb.container.JEntityContext ejbContext = null;
    /**
     * Fetched from the context's entity factory only while still null. Later setEntityContext
     * calls reuse the first factory for connections and queries.
     */
    private MedorFactory factory = null;
    /**
     * True only between the two assignments in _ejbCreate, which wrap super.ejbCreate.
     * setEntityContext and ejbActivate both force it back to false.
     */
    private boolean setPkAllowed = false;
    public java.lang.String getOld_state()
    {
      return this.old_state;
    }
    /**
     * Each business setter marks the context dirty before assigning, so the next ejbStore writes
     * the row. For example, setOld_state("x") leaves isDirty true, ejbStore writes, and then
     * clears the flag. Assigning an unchanged value still marks the bean dirty.
     */
    public void setOld_state(java.lang.String value)
    {
      this.ejbContext.setDirty(true);
      this.old_state = value;
    }
    public java.lang.String paGetOld_state()
    {
      return this.old_state;
    }
    /**
     * Unlike setOld_state, leaves the dirty flag alone. Values loaded this way therefore do not
     * trigger a write by themselves.
     */
    public void paSetOld_state(java.lang.String value)
    {
      this.old_state = value;
    }
    public java.lang.String getProcess_mgr_version()
    {
      return this.process_mgr_version;
    }
    public void setProcess_mgr_version(java.lang.String value)
    {
      this.ejbContext.setDirty(true);
      this.process_mgr_version = value;
    }
    public java.lang.String paGetProcess_mgr_version()
    {
      return this.process_mgr_version;
    }
    public void paSetProcess_mgr_version(java.lang.String value)
    {
      this.process_mgr_version = value;
    }
    public long getTime()
    {
      return this.time;
    }
    public void setTime(long value)
    {
      this.ejbContext.setDirty(true);
      this.time = value;
    }
    public long paGetTime()
    {
      return this.time;
    }
    public void paSetTime(long value)
    {
      this.time = value;
    }
    public java.lang.String getIdWfStateEventAudit()
    {
      return this.idWfStateEventAudit;
    }
    /**
     * Accepts a value only while setPkAllowed is true, that is, during super.ejbCreate. Any other
     * call throws IllegalStateException, even if the value equals the current key.
     */
    public void setIdWfStateEventAudit(java.lang.String value)
    {
      if (this.setPkAllowed == true) {
          this.ejbContext.setDirty(true);
          this.idWfStateEventAudit = value;
      } else {
          throw new java.lang.IllegalStateException("Must not reset a primary key value" + "(idWfStateEventAudit field)");
      }
    }
    public java.lang.String paGetIdWfStateEventAudit()
    {
      return this.idWfStateEventAudit;
    }
    /**
     * Has no setPkAllowed guard, so the key field can change here at any time without marking the
     * bean dirty.
     */
    public void paSetIdWfStateEventAudit(java.lang.String value)
    {
      this.idWfStateEventAudit = value;
    }
    public java.lang.String getActivity_name()
    {
      return this.activity_name;
    }
    public void setActivity_name(java.lang.String value)
    {
      this.ejbContext.setDirty(true);
      this.activity_name = value;
    }
    public java.lang.String paGetActivity_name()
    {
      return this.activity_name;
    }
    public void paSetActivity_name(java.lang.String value)
    {
      this.activity_name = value;
    }
    public java.lang.String getEvent_type()
    {
      return this.event_type;
    }
    public void setEvent_type(java.lang.String value)
    {
      this.ejbContext.setDirty(true);
      this.event_type = value;
    }
    public java.lang.String paGetEvent_type()
    {
      return this.event_type;
    }
    public void paSetEvent_type(java.lang.String value)
    {
      this.event_type = value;
    }
    public java.lang.String getIdSource()
    {
      return this.idSource;
    }
    public void setIdSource(java.lang.String value)
    {
      this.ejbContext.setDirty(true);
      this.idSource = value;
    }
    public java.lang.String paGetIdSource()
    {
      return this.idSource;
    }
    public void paSetIdSource(java.lang.String value)
    {
      this.idSource = value;
    }
    public java.lang.String getNew_state()
    {
      return this.new_state;
    }
    public void setNew_state(java.lang.String value)
    {
      this.ejbContext.setDirty(true);
      this.new_state = value;
    }
    public java.lang.String paGetNew_state()
    {
      return this.new_state;
    }
    public void paSetNew_state(java.lang.String value)
    {
      this.new_state = value;
    }
    public java.lang.String getProcess_key()
    {
      return this.process_key;
    }
    public void setProcess_key(java.lang.String value)
    {
      this.ejbContext.setDirty(true);
      this.process_key = value;
    }
    public java.lang.String paGetProcess_key()
    {
      return this.process_key;
    }
    public void paSetProcess_key(java.lang.String value)
    {
      this.process_key = value;
    }
    public java.lang.String getActivity_key()
    {
      return this.activity_key;
    }
    public void setActivity_key(java.lang.String value)
    {
      this.ejbContext.setDirty(true);
      this.activity_key = value;
    }
    public java.lang.String paGetActivity_key()
    {
      return this.activity_key;
    }
    public void paSetActivity_key(java.lang.String value)
    {
      this.activity_key = value;
    }
    public java.lang.String getProcess_mgr_name()
    {
      return this.process_mgr_name;
    }
    public void setProcess_mgr_name(java.lang.String value)
    {
      this.ejbContext.setDirty(true);
      this.process_mgr_name = value;
    }
    public java.lang.String paGetProcess_mgr_name()
    {
      return this.process_mgr_name;
    }
    public void paSetProcess_mgr_name(java.lang.String value)
    {
      this.process_mgr_name = value;
    }
    public java.lang.String getProcess_name()
    {
      return this.process_name;
    }
    public void setProcess_name(java.lang.String value)
    {
      this.ejbContext.setDirty(true);
      this.process_name = value;
    }
    public java.lang.String paGetProcess_name()
    {
      return this.process_name;
    }
    public void paSetProcess_name(java.lang.String value)
    {
      this.process_name = value;
    }

  public void ejbPostCreate(java.lang.String process_mgr_name, java.lang.String process_mgr_version, WfExecutionObject wfOwner, java.lang.String process_name, java.lang.String process_key, java.lang.String activity_name, java.lang.String activity_key, java.lang.String old_state, java.lang.String new_state, java.lang.String event_type)
    {
      // The full write is deferred until now. The key was only exported in _ejbCreate, and the
      // data is written here.
      TraceEjb.interp.log(org
        .objectweb.util.monolog.api.BasicLevel.DEBUG,
        "differed writing at create");
      // The parent's post-create logic runs before the write, so any fields it changes are part of
      // the first stored state.
      super.ejbPostCreate(
        process_mgr_name,
        process_mgr_version,
        wfOwner,
        process_name,
        process_key,
        activity_name,
        activity_key,
        old_state,
        new_state,
        event_type);
      org.objectweb.jorm.api.PBinding pb = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
      java.lang.Object c = null;
      try {
        c = factory.getConnection(null);
        // Writes through the binding that _ejbCreate bound via export. The bean is then marked
        // clean, so the next ejbStore skips a second write unless a setter has run since.
        pb.write(c, this);
        ejbContext.setDirty(false);
      } catch (java.lang.Exception e) {
        TraceEjb.logger.log(org
          .objectweb.util.monolog.api.BasicLevel.ERROR,
          "Failed to create bean: ",
          getInnerException(e));
        // The message comes from the innermost nested exception found by getInnerException, not
        // from the wrapper.
        throw new EJBException(
          "Failed to create bean: " + getInnerException(e).getMessage());
      } finally {
        // The connection is released on both success and failure. A release error is only logged,
        // so it cannot replace the exception already being thrown.
        try {
          if (c != null) {
            factory.releaseConnection(c);
          }
        } catch (Exception e) {
          TraceEjb.logger.log(org
            .objectweb.util.monolog.api.BasicLevel.ERROR,
            "Impossible to release connection",
            e);
        }
      }
    }
  public PName _ejbCreate(java.lang.String process_mgr_name, java.lang.String process_mgr_version, WfExecutionObject wfOwner, java.lang.String process_name, java.lang.String process_key, java.lang.String activity_name, java.lang.String activity_key, java.lang.String old_state, java.lang.String new_state, java.lang.String event_type) throws javax.ejb.CreateException
  {
      TraceEjb.interp.log(
        org.objectweb.util.monolog.api.BasicLevel.DEBUG,
        "");
      // Resets every field before the parent's ejbCreate runs, so values left on this instance
      // from an earlier use cannot reach the new record.
      this.old_state =  null;
      this.process_mgr_version =  null;
      this.time = 0;
      this.idWfStateEventAudit = null;
      this.activity_name =  null;
      this.event_type =  null;
      this.idSource =  null;
      this.new_state =  null;
      this.process_key =  null;
      this.activity_key =  null;
      this.process_mgr_name =  null;
      this.process_name =  null;
      // Opens the only window in which setIdWfStateEventAudit accepts a value. The parent's
      // ejbCreate is expected to assign the key here.
      this.setPkAllowed = true;
        super.ejbCreate(
          process_mgr_name,
          process_mgr_version,
          wfOwner,
          process_name,
          process_key,
          activity_name,
          activity_key,
          old_state,
          new_state,
          event_type);
      // Closed as soon as the parent returns. From here on, the business setter for the key
      // throws.
      this.setPkAllowed = false;
      org.objectweb.jorm.api.PBinding pb = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
      TraceEjb.interp.log(
        org.objectweb.util.monolog.api.BasicLevel.DEBUG,
        "pb=" + pb);
      java.lang.Object c = null;
      try {
        c = factory.getConnection(null);
        // Exports the key value as the object's name. The returned PName is what the container
        // receives as this bean's identity.
        pb.export(c, org.objectweb.jonas_ejb.lib.JavaType.toObject(this.getIdWfStateEventAudit()));
        TraceEjb.interp.log(
          org.objectweb.util.monolog.api.BasicLevel.DEBUG,
          "PName=" + pb.getPName());
        return pb.getPName();
      } catch (org.objectweb.jorm.api.PExceptionExistingDSI dsi) {
        throw new javax.ejb.DuplicateKeyException(dsi.getMessage());
      } catch (org.objectweb.jorm.naming.api.PExceptionExistingName en) {
        throw new javax.ejb.DuplicateKeyException(en.getMessage());
      } catch (org.objectweb.jorm.naming.api.PExceptionNaming ne) {
        // Any other naming failure is reported as the key not having been initialized in
        // ejbCreate.
        throw new javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfStateEventAudit");
      } catch (Exception e) {
        TraceEjb.logger.log(
          org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "Failed to create bean: ",
          getInnerException(e));
        throw new javax.ejb.CreateException("Failed to create bean: " + getInnerException(e).getMessage());
      } finally {
        try {
          if (c != null) {
            factory.releaseConnection(c);
          }
        } catch (Exception e) {
          TraceEjb.logger.log(
            org.objectweb.util.monolog.api.BasicLevel.ERROR,
            "Impossible to release connection",
            e);
        }
      }
    }
    public PName ejbFindByPrimaryKey(java.lang.String pk) throws javax.ejb.FinderException { 
    // Prefers the local home as the Coder and falls back to the remote home only when there is no
    // local one.
    Coder home = (Coder) ejbContext.getEntityFactory().getLocalHome();
    if (home == null) home = (Coder) ejbContext.getEntityFactory().getHome();
    java.lang.Object c = null;
    PName pn;
    try {
          // A key string that cannot be decoded becomes a FinderException that quotes the key. The
          // decoded name is then checked by the PName overload.
          pn = home.decode(pk);
    } catch (Exception e) { 
         TraceEjb.logger.log(
           org.objectweb.util.monolog.api.BasicLevel.ERROR,
           "Failed to decode the primary key:" + pk, e);
         throw new javax.ejb.FinderException("Failed to decode the primary key:" + pk);
    }
        return ejbFindByPrimaryKey(pn);
    }

    public PName ejbFindByPrimaryKey(PName primaryKey) throws javax.ejb.FinderException { 
      // Binds the entity switch to the given name and asks the store whether that object exists.
      // On success it returns the same name it was given, not a copy.
      TraceEjb.interp.log(
        org.objectweb.util.monolog.api.BasicLevel.DEBUG,
        primaryKey);
      boolean exist = false;
      org.objectweb.jorm.api.PBinding pb = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
      java.lang.Object c = null;
      try {
        c = factory.getConnection(null);
        pb.bind(primaryKey);
        exist = pb.exist(c);
        if (!exist) {
          TraceEjb.interp.log(
            org.objectweb.util.monolog.api.BasicLevel.DEBUG, 
            "Object not found in database (ejbFindByPrimaryKey(" + primaryKey + "))");
          // Unbinds before throwing, so the switch is not left bound to a name that has no stored
          // object.
          pb.unbind();
          throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey(" + primaryKey +  "))");
        }
	return primaryKey;
      } catch (javax.ejb.ObjectNotFoundException e) {
        throw e;
      } catch (Exception e) {
        TraceEjb.logger.log(
          org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "Failed to find bean from database in ejbFindByPrimaryKey" + primaryKey,
          getInnerException(e));
        throw new javax.ejb.FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
      } finally {
        try {
          if (c != null) {
            factory.releaseConnection(c);
          }
        } catch (Exception e) {
          TraceEjb.logger.log(
            org.objectweb.util.monolog.api.BasicLevel.ERROR,
            "Impossible to release connection",
            e);
        }
      }
    }

    /**
     * Query 1 gives the records of the source ?1, oldest first; each key is in the last column.
     */
    public java.util.Collection ejbFindBySource(java.lang.String idSource) throws javax.ejb.FinderException {
      TraceEjb.interp.log(
        org.objectweb.util.monolog.api.BasicLevel.DEBUG,
        "");
      org.objectweb.medor.tuple.api.TupleCollection tc = null;
      java.lang.Object c = null;
      try {
        org.objectweb.medor.expression.lib.BasicParameterOperand[] ops = new org.objectweb.medor.expression.lib.BasicParameterOperand[1];
        // Binds the string parameter "?1" of the query to the requested source id.
        ops[0] = new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING, "?1", idSource);
        c = factory.getConnection(null);
        // Evaluates prepared query number 1 of the factory on this connection.
        tc = factory.evaluate(c, 1, ops);
        java.util.ArrayList res = new java.util.ArrayList();
        // The do-while reads the current tuple before advancing, so the emptiness check stops it
        // from reading a tuple that does not exist. With no matching records, an empty list is
        // returned.
        if (!tc.isEmpty()) {
          do {
            res.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
          } while (tc.next());
        }
	// The collection holds one key object per matching row, in query order. It does not hold bean
	// instances.
	return res;
      } catch (org.objectweb.jorm.api.PException e) {
        TraceEjb.logger.log(
          org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "Problem during the evaluation of FindBySource",
          e);
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindBySource request:" + e.getMessage());
      } catch (MedorException e) {
        TraceEjb.logger.log(
          org.objectweb.util.monolog.api.BasicLevel.ERROR,
          "Problem during the evaluation of FindBySource",
          e);
        throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindBySource request:" + e.getMessage());
      } finally {
        try {
          // The tuple collection is closed before the connection it was read from is released.
          if (tc != null) {
            tc.close();
          }
          if (c != null) {
            factory.releaseConnection(c);
          }
        } catch (Exception e) {
          TraceEjb.logger.log(
            org.objectweb.util.monolog.api.BasicLevel.ERROR,
            "Impossible to release connection",
            e);
        }
      }
    }
    

  public void setEntityContext(EntityContext ctx)
  {
    // A fresh context must never inherit an open key window from earlier use of this instance.
    this.setPkAllowed = false;
    this.ejbContext = (org.objectweb.jonas_ejb.container.JEntityContext) ctx;
    // The factory is assigned only once per instance, from the first context it receives.
    if (factory == null) {
        Object o=this.ejbContext.getEntityFactory();
        factory = (MedorFactory) o;
	java.lang.Object c = null;
    }
    // The parent gets the context last, after ejbContext and factory are ready.
    super.setEntityContext(ctx);
  }
  public void ejbActivate()
  {
    // Activation also closes the key window, so an activated instance cannot reset its key.
    this.setPkAllowed = false;
    super.ejbActivate();
  }
  public void ejbLoad()
  {
    java.lang.Object c = null;
      // The binding is rebound to the primary key the switch currently holds before every read.
      org.objectweb.jorm.api.PBinding pb = (org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
      try {
        c = factory.getConnection(null);
        pb.bind((PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey());
        javax.transaction.Transaction t = null;
        try {
          // The read is tied to the current transaction. If that lookup fails with
          // SystemException, the error is only logged, and the read goes ahead with a null
          // transaction.
          t = factory.getTransactionManager().getTransaction();
        } catch (javax.transaction.SystemException e1) {
          TraceEjb.logger.log(org
            .objectweb.util.monolog.api.BasicLevel.ERROR,
            "Cannot get the current transaction to do the read:",
            e1);
        }
        pb.read(c, this, t);
        // Freshly read fields match storage, so the bean starts clean.
        ejbContext.setDirty(false);
      } catch (java.lang.Exception e) {
        TraceEjb.logger.log(org
          .objectweb.util.monolog.api.BasicLevel.ERROR,
          "Impossible to load",
          getInnerException(e));
        // The load failure is rethrown as an EJBException around the innermost nested cause.
        throw new EJBException(getInnerException(e));
      } finally {
        try {
          if (c != null) {
            factory.releaseConnection(c);
          }
        } catch (Exception e) {
          TraceEjb.logger.log(org
            .objectweb.util.monolog.api.BasicLevel.ERROR,
            "Impossible to release connection",
            e);
        }
      }
    // The parent's ejbLoad runs only after the fields are filled, and is skipped when the read
    // throws.
    super.ejbLoad();
  }
  public void ejbStore()
  {
    // Runs the parent first, so that setter calls it makes count toward the dirty check below.
    super.ejbStore();
    // A clean bean causes no connection or write at all.
    if (ejbContext.isDirty()) {
      java.lang.Object c = null;
      TraceEjb.interp.log(
        org.objectweb.util.monolog.api.BasicLevel.DEBUG,
        "");
    org.objectweb.jorm.api.PBinding pb;
    try {
        TraceEjb.interp.log(org
          .objectweb.util.monolog.api.BasicLevel.DEBUG,
          "Store the bean");
      c = factory.getConnection(null);
        pb = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        pb.bind((PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey());
        pb.write(c, this);
        ejbContext.setDirty(false);
    } catch (java.lang.Exception e) {
        TraceEjb.logger.log(org
          .objectweb.util.monolog.api.BasicLevel.ERROR,
          "Impossible to store",
          getInnerException(e));
        // Unlike the other methods, this wraps the original exception rather than the innermost
        // one.
        throw new EJBException(e);
    } finally {
      try {
        if (c != null) {
          factory.releaseConnection(c);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(org
          .objectweb.util.monolog.api.BasicLevel.ERROR,
          "Impossible to release connection",
          e);
      }
    }
    }
  }
  /**
   * Set while the parent's ejbRemove runs. A nested call to ejbRemove during that time returns at
   * once, without a second unexport.
   */
  private boolean ejbRemoveCalled=false;
  public void ejbRemove() throws javax.ejb.RemoveException
  {
    if (this.ejbRemoveCalled) {
        return;
    }
    this.ejbRemoveCalled = true;
    TraceEjb.interp.log(org
      .objectweb.util.monolog.api.BasicLevel.DEBUG,
      "");
    super.ejbRemove();
    // Cleared only after the parent returns normally. If super.ejbRemove throws, the flag stays
    // true, and later ejbRemove calls on this instance return immediately.
    this.ejbRemoveCalled = false;
        org.objectweb.jorm.api.PBinding pb = (org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
        java.lang.Object c = null;
        try {
            PName pk;
            c = factory.getConnection(null);
            pk  = (PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey();
            TraceEjb.interp.log(org
              .objectweb.util.monolog.api.BasicLevel.DEBUG,
              "Remove the bean " + pk);
            pb.bind((PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey());
            // Unexports the name and then writes through the same binding, both on one connection.
            // The bean is then marked clean.
            pb.unexport(c);
            pb.write(c, this);
            ejbContext.setDirty(false);
        } catch (java.lang.Exception e) {
            TraceEjb.logger.log(org
              .objectweb.util.monolog.api.BasicLevel.ERROR,
              "Impossible to remove",
              getInnerException(e));
            // Removal failures become RemoveException carrying the outer exception's message, not
            // the innermost one.
            throw new javax.ejb.RemoveException(e.getMessage());
        } finally {
            try {
                if (c != null) {
                    factory.releaseConnection(c);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(org
                    .objectweb.util.monolog.api.BasicLevel.ERROR,
                    "Impossible to release connection",
                    e);
            }
        }
    }
  /**
   * Get the PObject for the PName
   */
  private Object getPObject(PName pn, boolean isLocal)
    throws org.objectweb.jorm.api.PException
    {
    TraceEjb.interp.log(org
        .objectweb.util.monolog.api.BasicLevel.DEBUG,
        "Search PObject with the pnane:" + pn);
    // A null reference, or a name whose isNull is true, yields null without any lookup.
    if ((pn == null) || pn.isNull()) {
        return null;
    }
    // Finds the owning entity factory through the name's manager, used as a binder, and its class
    // mapping. isLocal then chooses the local or remote home for the lookup.
    JEntityFactory bcm =
        (JEntityFactory) ((PBinder) pn.getPNameManager()).getBinderClassMapping();
    if (isLocal) {
        return ((PObjectHome) bcm.getLocalHome()).getPObject(pn);
    } else {
        return ((PObjectHome) bcm.getHome()).getPObject(pn);
    }
  }
  public Object getMemoryInstance(){
      // The in-memory instance is this bean itself.
      return this;
  }

    /**
     * Get the inner exception
     */
    private static Exception getInnerException(Exception e) {
        boolean done = false;
        Exception res = e;
        // Keeps unwrapping PException and MedorException nested exceptions, and EJBException
        // causes, until none remains. For example, an EJBException caused by a PException that
        // nests an SQLException yields the SQLException. An exception with no nested cause is
        // returned unchanged.
        while (!done) {
            if ((res instanceof org.objectweb.jorm.api.PException) &&
            ((org.objectweb.jorm.api.PException) res).getNestedException() != null) {
                res = ((org.objectweb.jorm.api.PException) res).getNestedException();

            } else if ((res instanceof MedorException) &&
                ((MedorException) res).getNestedException() != null) {
                res = ((MedorException) res).getNestedException();
            } else if ((res instanceof EJBException) &&
                ((EJBException) res).getCausedByException() != null) {
                res = ((EJBException) res).getCausedByException();
            } else {
                done = true;
            }
        }
        return res;
    }
  }
