/*
 * An entity bean that holds a workflow process manager's fields in memory and moves them to and
 * from a store through JORM bindings and MEDOR queries. The container passes in a context through
 * setEntityContext, and ejbLoad fills the fields through the entity switch, used as a PBinding.
 * Bean-side setters mark the context dirty, and ejbStore writes only when the context is dirty or
 * the _processes set reports changes. Two relations are kept: a multivalued _processes set that is
 * read lazily from its PName, and a single wfProcessModel held either as a resolved object or as a
 * PName, with coherence helpers keeping the other side in step. Finders and selects open a
 * connection from the factory, evaluate a query, and release the connection in a finally block.
 */
package org.objectweb.cow.WorkflowModel;

import javax.transaction.Transaction;

import jorm.WfProcessMgrAccessor;

import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.naming.api.PName;

/**
 * Implementing PAccessor lets the JORM binding get and set field values through the pa-prefixed
 * methods when this instance is passed to pb.read or pb.write.
 */
public  class JOnASWfProcessMgr_698681605Bean extends org.objectweb.cow.WorkflowModel.WfProcessMgrBean implements org.objectweb.jorm.api.PAccessor,WfProcessMgrAccessor {

  private  java.lang.String category;

  public  java.lang.String getCategory() {
    return category;
  }

  /**
   * Bean-side setter: flagging the context dirty is what makes ejbStore write the row, so a field
   * changed without this call would not be persisted.
   */
  public  void setCategory(java.lang.String category) {
    ejbContext.setDirty(true);
    this.category = category;
  }

  public  java.lang.String paGetCategory() {
    return category;
  }

  /**
   * Persistence-side setter: it does not touch the dirty flag, so values loaded through pb.read in
   * ejbLoad do not trigger a write-back; the other pa setters follow the same rule.
   */
  public  void paSetCategory(java.lang.String category) {
    this.category = category;
  }

  private  java.lang.String description;

  public  java.lang.String getDescription() {
    return description;
  }

  public  void setDescription(java.lang.String description) {
    ejbContext.setDirty(true);
    this.description = description;
  }

  public  java.lang.String paGetDescription() {
    return description;
  }

  public  void paSetDescription(java.lang.String description) {
    this.description = description;
  }

  /**
   * Reset to 0 in _ejbCreate before super.ejbCreate runs, so a created bean starts from 0 unless
   * the superclass sets it.
   */
  private  int process_mgr_state;

  public  int getProcess_mgr_state() {
    return process_mgr_state;
  }

  public  void setProcess_mgr_state(int process_mgr_state) {
    ejbContext.setDirty(true);
    this.process_mgr_state = process_mgr_state;
  }

  public  int paGetProcess_mgr_state() {
    return process_mgr_state;
  }

  public  void paSetProcess_mgr_state(int process_mgr_state) {
    this.process_mgr_state = process_mgr_state;
  }

  private  java.lang.String idWfProcessMgr;

  public  java.lang.String getIdWfProcessMgr() {
    return idWfProcessMgr;
  }

  /**
   * The primary key may only be assigned while setPkAllowed is true, which happens only around
   * super.ejbCreate in _ejbCreate; any other call, for example from business code after creation,
   * throws IllegalStateException and leaves the key unchanged.
   */
  public  void setIdWfProcessMgr(java.lang.String idWfProcessMgr) {
    if (setPkAllowed)
      {
        ejbContext.setDirty(true);
        this.idWfProcessMgr = idWfProcessMgr;
      }
    else
      throw new java.lang.IllegalStateException("Must not reset a primary key value(" + "idWfProcessMgr" + " field)");
  }

  public  java.lang.String paGetIdWfProcessMgr() {
    return idWfProcessMgr;
  }

  /**
   * Skips the setPkAllowed check so the binding can restore the key on load.
   */
  public  void paSetIdWfProcessMgr(java.lang.String idWfProcessMgr) {
    this.idWfProcessMgr = idWfProcessMgr;
  }

  private  java.lang.String name;

  public  java.lang.String getName() {
    return name;
  }

  public  void setName(java.lang.String name) {
    ejbContext.setDirty(true);
    this.name = name;
  }

  public  java.lang.String paGetName() {
    return name;
  }

  public  void paSetName(java.lang.String name) {
    this.name = name;
  }

  private  java.lang.String version;

  public  java.lang.String getVersion() {
    return version;
  }

  public  void setVersion(java.lang.String version) {
    ejbContext.setDirty(true);
    this.version = version;
  }

  public  java.lang.String paGetVersion() {
    return version;
  }

  public  void paSetVersion(java.lang.String version) {
    this.version = version;
  }

  /**
   * Related process entries; the Set object is created once in setEntityContext and reused, while
   * its contents are read from the store on demand.
   */
  private  org.objectweb.jonas_ejb.container.jorm.Set _processes = null;
  /**
   * Becomes true after a successful read in loadGC_processes; ejbLoad sets it back to false so the
   * next access rereads the set for the newly loaded state.
   */
  private  boolean _processesloaded = false;
  /**
   * Store name of the _processes collection; null until paSet_processes assigns it or
   * paGet_processes, ejbStore or ejbRemove exports one.
   */
  private  org.objectweb.jorm.naming.api.PName _processesPName = null;

  /**
   * Reads the set at most once per load; if the read throws, the flag stays false so a later call
   * retries, and the caller gets an EJBException wrapping the PException.
   */
  private  void loadGC_processes(){
    if (!_processesloaded){
      try {
        _processes.read(_processesPName, null);
        _processesloaded = true;
      } catch (org.objectweb.jorm.api.PException e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"impossible to load the CMR field", e);
        throw new javax.ejb.EJBException("Impossible to load the CMR field", e);
      }
    }
  } 

  /**
   * Returns the bean's own Set instance rather than a copy, so changes made through the result act
   * directly on this bean's relation.
   */
  public  java.util.Collection get_processes() {
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"_processes="+_processes);
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"_processesPName="+_processesPName);
        if(_processesPName != null) org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"_processesPName.isNull(): "+ _processesPName.isNull());
        loadGC_processes();
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"return "+_processes);
        return _processes;

  }

  /**
   * Null is rejected because a multivalued relation is emptied with an empty collection, not with
   * null. Passing the same instance returned by get_processes changes nothing and does not mark
   * the bean dirty; any other collection replaces the contents element by element, for example
   * three given entries leave exactly those three after clear.
   */
  public  void set_processes(java.util.Collection _processes) {
      if (_processes == null) throw new java.lang.IllegalArgumentException("Assign a null value to a multivalued relationship");
      loadGC_processes();
      if (_processes != this._processes) {
        ejbContext.setDirty(true);
        this._processes.clear();
        java.util.Iterator it=_processes.iterator();
        while (it.hasNext())
          this._processes.add(it.next());
      }
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"end: _processes="+this._processes);
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"end: _processesPName="+this._processesPName);
  }

  /**
   * Creates the collection's name lazily by exporting the set's binding under this bean's own
   * PName through the "_processes" naming context, then caches it. PExceptionIO is rethrown as is,
   * and any other PException is wrapped in PExceptionIO because that is the only checked type the
   * signature allows.
   */
  public  org.objectweb.jorm.naming.api.PName paGet_processes(java.lang.Object hManager) 
                                    throws org.objectweb.jorm.api.PExceptionIO {
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"_processesPName="+_processesPName);
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"_processes="+_processes);
      if (_processesPName == null) {
		try{
			    _processesPName =
			       ((org.objectweb.jorm.naming.api.PNamingContext) factory.getPNameCoder("_processes"))
			       .export(hManager,
			               _processes.gcGetPBinding(),
			               ((org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch()).getPName());
		      } catch (org.objectweb.jorm.api.PExceptionIO e) {
		        throw e;
		      } catch (org.objectweb.jorm.api.PException e) {
	        throw new org.objectweb.jorm.api.PExceptionIO(e, "Impossible to fetch a PName of the '" + "_processes" + "' field");
		      }
      }
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"return "+_processesPName);
    return _processesPName;
  }

  /**
   * Only records the name; the contents are read later by loadGC_processes when _processesloaded
   * is false.
   */
  public  void paSet_processes(org.objectweb.jorm.naming.api.PName pname,
                java.lang.Object hManager)
                throws org.objectweb.jorm.api.PExceptionIO {
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
    _processesPName = pname;
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"_processesPName: "+_processesPName);
        if(_processesPName != null) org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"_processesPName.isNull(): "+ _processesPName.isNull());
  }

/**
 * Bean-side counterpart of get_processes used by relation coherence code; it loads lazily and
 * returns the live set.
 */
public  java.util.Collection jonasGet_processes() {
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"return "+_processes);
    loadGC_processes();
	return _processes;
  }

/**
 * Same replacement logic as set_processes, but each element is added through the two-argument add
 * with false.
 */
public  void jonasSet_processes(java.util.Collection _processes) {
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
      if (_processes == null) throw new java.lang.IllegalArgumentException("Assign a null value to a relationship");
      loadGC_processes();
      if (_processes != this._processes) {
        ejbContext.setDirty(true);
        this._processes.clear();
        java.util.Iterator it=_processes.iterator();
        while (it.hasNext())
          this._processes.add(it.next(),false);
      }
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"END");
  }

/**
 * Adds one entry to the set after making sure the current contents are loaded, so the addition is
 * not lost when a later read would replace the contents.
 */
public  void jonasAdd_processes(JOnASWfProcessCoherenceHelper wfProcess) {
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
    loadGC_processes();
	this._processes.add(wfProcess,false);
  }

/**
 * Removes one entry, loading the set first for the same reason as jonasAdd_processes.
 */
public  void jonasRemove_processes(JOnASWfProcessCoherenceHelper wfProcess) {
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
    loadGC_processes();
	this._processes.remove(wfProcess,false);
  }

public  void jonasElemWritten_processes(JOnASWfProcessCoherenceHelper wfProcess) {
  }

  /**
   * The model relation is held in two forms: this name as read from the store, and the resolved
   * object below. Bean-side setters null the name when they store an object, and
   * paSetWfProcessModel nulls the object when it stores a name.
   */
  private  org.objectweb.jorm.naming.api.PName wfProcessModelPName = null;
  private  WfProcessModelLocal wfProcessModel = null;

/**
 * Resolves the model from its name only when no object is cached. getPObject returns null for a
 * null or null-valued name, so a manager without a model repeats this cheap lookup on each call
 * and keeps returning null.
 */
private  void loadCMRWfProcessModel() {
  if (wfProcessModel==null){
    try {
        wfProcessModel =
           (WfProcessModelLocal) getPObject(wfProcessModelPName,true);
    } catch (org.objectweb.jorm.api.PException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"impossible to load the reference", e);
      throw new javax.ejb.EJBException("Impossible to load the reference", e);
    }
  } 
}

/**
 * Used during removal: the model's pointer back to this manager is cleared first, then both local
 * forms are dropped and the bean is marked dirty so the cleared link is written.
 */
private  void clearWfProcessModel() throws javax.ejb.RemoveException {
  loadCMRWfProcessModel();
  if (wfProcessModel!=null)
    ((JOnASWfProcessModelCoherenceHelper)wfProcessModel).jonasSetJonasCMRWfProcessMgr_to_WfProcessModel(null);
  ejbContext.setDirty(true);
  wfProcessModelPName = null;
  wfProcessModel = null;
}

   
  /**
   * Tracing only, then lazy resolution; returns null when no model is linked.
   */
  public   WfProcessModelLocal getWfProcessModel() {
  org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"wfProcessModel="+wfProcessModel);
  org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"wfProcessModelPName="+wfProcessModelPName);
  if(wfProcessModelPName != null) org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"wfProcessModelPName.isNull(): "+ wfProcessModelPName.isNull());
  loadCMRWfProcessModel();
  org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"return "+wfProcessModel);
    return wfProcessModel;
         }

  /**
   * Keeps the one-to-one link consistent on both sides. Example: manager A holds model X and
   * manager B holds model Y; calling A.setWfProcessModel(Y) clears B's link, points Y back to A,
   * clears X's pointer to A, and finally stores Y in A and marks A dirty.
   */
  public   void setWfProcessModel(WfProcessModelLocal value) {
  loadCMRWfProcessModel();

  if (value != null) {
  JOnASWfProcessMgrCoherenceHelper member;
    try {
    // A removed or missing model surfaces as NoSuchObjectLocalException, which is turned into
    // IllegalArgumentException because the argument is what is invalid.
    member = ((JOnASWfProcessModelCoherenceHelper)value).jonasGetJonasCMRWfProcessMgr_to_WfProcessModel();
    } catch (javax.ejb.NoSuchObjectLocalException e) {
      throw new java.lang.IllegalArgumentException(e.getMessage());
    }

  // Another manager already linked to this model loses its side of the link, since a model may
  // point to only one manager.
  if (member!=null) {
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"Remove the relation of the bean which references the parameter"+member);
        try {
      member.jonasSetWfProcessModel(null);
      } catch (java.lang.Exception e) {
        throw new javax.ejb.EJBException("impossible to remove the relation of the bean which references the parameter", e);
      }
  }
      org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"link the parameter to the current bean");

    // The local EJB object is preferred as the back reference, and the remote one is used only
    // when the bean has no local view.
    JOnASWfProcessMgrCoherenceHelper cmr = 
          (JOnASWfProcessMgrCoherenceHelper)ejbContext.get2EJBLocalObject();
    if (cmr == null) 
      cmr = (JOnASWfProcessMgrCoherenceHelper)ejbContext.getEJBObject(); // local or remote

    ((JOnASWfProcessModelCoherenceHelper)value).jonasSetJonasCMRWfProcessMgr_to_WfProcessModel(cmr);
}

  // The model previously held by this manager no longer points back to it.
  if (this.wfProcessModel!=null){
    ((JOnASWfProcessModelCoherenceHelper)this.wfProcessModel).jonasSetJonasCMRWfProcessMgr_to_WfProcessModel(null);
}
  // A null value always takes this branch, so clearing the relation always marks the bean dirty;
  // the name is dropped because it describes the old model.
  if (value==null || !value.equals(this.wfProcessModel)){
    ejbContext.setDirty(true);
    wfProcessModelPName = null;
    wfProcessModel = value;
}
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"end: wfProcessModel="+this.wfProcessModel);
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"end: wfProcessModelPName="+this.wfProcessModelPName);
    }

  /**
   * Derives the name lazily when the store asks for it: the PName of the loaded model object, or
   * the coder's null name when no model is linked, so the store never receives a Java null. The
   * result is cached until a setter clears it.
   */
  public   org.objectweb.jorm.naming.api.PName paGetWfProcessModel(java.lang.Object hManager) 
                                    throws org.objectweb.jorm.api.PExceptionIO {
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"wfProcessModelPName="+wfProcessModelPName);
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"wfProcessModel="+wfProcessModel);
      if (wfProcessModelPName == null) {
      if (wfProcessModel != null) {
        wfProcessModelPName = 
          ((org.objectweb.jonas_ejb.container.jorm.PObject)wfProcessModel).getPName();
        } else 
          wfProcessModelPName = 
            this.factory.getPNameCoder("wfProcessModel").getNull();
    }
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"return "+wfProcessModelPName);
    return wfProcessModelPName;
}

  /**
   * Dropping the cached object forces the next getter call to resolve the model from the new name.
   */
  public   void paSetWfProcessModel(org.objectweb.jorm.naming.api.PName pname,
                 java.lang.Object hMan)
                 throws org.objectweb.jorm.api.PExceptionIO {
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
    wfProcessModel = null;
      wfProcessModelPName = pname;
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"wfProcessModelPName: "+this.wfProcessModelPName);
        if(this.wfProcessModelPName != null) org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"wfProcessModelPName.isNull(): "+ this.wfProcessModelPName.isNull());
  }


  /**
   * Resolves lazily and returns the model cast to its coherence helper type.
   */
  public  JOnASWfProcessModelCoherenceHelper jonasGetWfProcessModel() {
    loadCMRWfProcessModel();
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"return "+wfProcessModel);
    return (JOnASWfProcessModelCoherenceHelper)wfProcessModel;
  }

  /**
   * Sets only this side of the link without notifying the model. It is used on a previous holder
   * from setWfProcessModel and in _ejbCreate, where the other side is handled separately.
   */
  public  void  jonasSetWfProcessModel(JOnASWfProcessModelCoherenceHelper value) {
        org.objectweb.jonas_ejb.container.TraceEjb.coherence.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
  if (value==null || !value.equals(wfProcessModel)){
    ejbContext.setDirty(true);
    wfProcessModelPName = null;
    wfProcessModel = (WfProcessModelLocal) value;
  }
  }

public JOnASWfProcessMgr_698681605Bean() {
 }

// the ejbPostCreate method is used to differed write at create
public void ejbPostCreate(java.lang.String category,java.lang.String description,java.lang.String name,java.lang.String version) {
// After the superclass post-create logic, the whole bean state is written through the binding on a
// fresh connection and the dirty flag is cleared, so the following ejbStore has nothing left to
// write for the fields. A failure becomes an EJBException carrying the innermost cause's message,
// and a failed connection release is only logged.
org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"differed writing at create");
	super.ejbPostCreate(category,description,name,version);
	org.objectweb.jorm.api.PBinding pb=(org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
	Object transaction=null;

	try {
		transaction=factory.getConnection(null);
		pb.write(transaction,this);
		ejbContext.setDirty(false); 
	} catch(Exception e){
		org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Failed to create bean: ",getInnerException(e));
		throw new javax.ejb.EJBException("Failed to create bean: "+
						 getInnerException(e).getMessage());
	} finally {
		try {
			if(transaction!=null) {
				factory.releaseConnection(transaction);
			}
	    } catch(Exception e) {
		org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
	    }
	}
}
/**
 * Every field and relation is reset before the superclass runs, because setEntityContext builds
 * the _processes set only once and the instance may still hold values from an earlier identity.
 */
public  org.objectweb.jorm.naming.api.PName _ejbCreate(java.lang.String category,java.lang.String description,java.lang.String name,java.lang.String version)  throws javax.ejb.CreateException {
  org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
  this.category = null;
  this.description = null;
  this.process_mgr_state = 0;
  this.idWfProcessMgr = null;
    this.name = null;
  this.version = null;
  _processes.reset();
  _processesPName = null;
  this.jonasSetWfProcessModel(null);
    // The key may be assigned only inside this window; setEntityContext and ejbActivate also set
    // the flag back to false.
    setPkAllowed = true;
    super.ejbCreate(category,description,name,version);
    setPkAllowed = false;
  org.objectweb.jorm.api.PBinding pb=(org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
  org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"pb="+pb);
  Object transaction=null;
  try {

		transaction=factory.getConnection(null);

    // Exports the key that super.ejbCreate assigned, producing the PName the container uses as
    // this bean's identity. An existing data-store entry or name maps to DuplicateKeyException,
    // another naming failure to a CreateException about the key fields, and any other error to a
    // CreateException with the innermost message.
    pb.export(transaction,JavaType.toObject(getIdWfProcessMgr()));
    org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"PName="+pb.getPName());
    return (org.objectweb.jorm.naming.api.PName) pb.getPName();
  } catch (org.objectweb.jorm.api.PExceptionExistingDSI e) {
      throw new javax.ejb.DuplicateKeyException(e.getMessage());
  } catch (org.objectweb.jorm.naming.api.PExceptionExistingName e) {
      throw new javax.ejb.DuplicateKeyException(e.getMessage());
      } catch (org.objectweb.jorm.naming.api.PExceptionNaming e) {
      throw new javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfProcessMgr");
  } catch (Exception e) {
    org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Failed to create bean: ",getInnerException(e));
    throw new javax.ejb.CreateException("Failed to create bean: "+((Exception)getInnerException(e)).getMessage());
  } finally {
    try {
      if(transaction!=null)
        factory.releaseConnection(transaction);
    } catch(Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
    }
  }
}
/**
 * Decodes an encoded key string through the home's Coder, preferring the local home and falling
 * back to the remote home, then delegates to the PName finder. A string that fails to decode gives
 * FinderException.
 */
public  org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(java.lang.String encodedKey) 
                 throws javax.ejb.FinderException {
  Coder home = (Coder) ((org.objectweb.jonas_ejb.container.JEntityFactory) ejbContext.getEntityFactory()).getLocalHome();
  if (home == null)
    home = (Coder) ((org.objectweb.jonas_ejb.container.JEntityFactory) ejbContext.getEntityFactory()).getHome();
  Object transaction=null;
  PName thePk;
  try {
    thePk = home.decode(encodedKey);
  } catch (Exception e) {
    org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Failed to decode the primary key:"+encodedKey, e);
    throw new javax.ejb.FinderException("Failed to decode the primary key:"+encodedKey);
  }
  return ejbFindByPrimaryKey(thePk);
}

/**
 * Binds the switch to the name and checks that the object exists in the store. When it is missing,
 * the binding is undone before ObjectNotFoundException is thrown; that exception is caught
 * separately so the generic catch does not turn it into a plain FinderException. On success the
 * same PName is returned.
 */
public  org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(org.objectweb.jorm.naming.api.PName pname) 
                 throws javax.ejb.FinderException {
  org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,pname);
   org.objectweb.jorm.api.PBinding pb=(org.objectweb.jorm.api.PBinding) ejbContext.getEntitySwitch();
   Object transaction=null;
   try {
		transaction=factory.getConnection(null);
		pb.bind(pname);
		if (!pb.exist(transaction)) {
		  org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"Object not found in database (ejbFindByPrimaryKey("+pname+"))");
		  pb.unbind();
			throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+pname+"))");
		 }
		 return pname;
	} catch(javax.ejb.ObjectNotFoundException  e) {
		throw e;
	} catch (Exception e) {
		org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Failed to find bean from database in ejbFindByPrimaryKey"+pname,getInnerException(e));
		throw new javax.ejb.FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
 	} finally {
		try {
			if(transaction!=null) {
				factory.releaseConnection(transaction);
			}
		} catch(Exception e) {
		org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
		}
	}
}
/**
 * Passes the name as the single string parameter "?1" to a prepared query. From each tuple the
 * value at position getMetaData().getSize() is collected. The isEmpty test guards the do-while, so
 * no matches give an empty list, not null. Only PException and MedorException are mapped to
 * FinderException; the result list and the connection are closed in finally, and close failures
 * are logged only.
 */
public  java.util.Collection ejbFindByName(java.lang.String name) 
                 throws javax.ejb.FinderException {
  org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
  org.objectweb.medor.tuple.api.TupleCollection resultList=null;
	java.util.Collection collect=null;
	Object transaction=null;
	try {
		org.objectweb.medor.expression.api.ParameterOperand[] operands=new org.objectweb.medor.expression.lib.BasicParameterOperand[1];
		operands[0]=new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1",name);
		transaction=factory.getConnection(null);
		resultList=factory.evaluate(transaction,8,operands);
    collect = new java.util.ArrayList();
    if (!resultList.isEmpty()) {
      do {
        collect.add(resultList.getTuple().getObject(resultList.getMetaData().getSize()));
      } while (resultList.next());
    }
    return collect;
   } catch (org.objectweb.jorm.api.PException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Problem during the evaluation of FindByName",e);
    throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByName request:"+e.getMessage() );
    } catch (org.objectweb.medor.api.MedorException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Problem during the evaluation of FindByName",e);
    throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByName request:"+e.getMessage() );
    } finally {
       if(resultList!=null){
         try {
           resultList.close();
         } catch (Exception e){
           org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindByName",e);
         }
       }
    try {
      if(transaction!=null) {
        factory.releaseConnection(transaction);
      }
    } catch(Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"impossible to close a connection",e);
    }
   }

}
/**
 * Same collection loop as ejbFindByName, run with an empty parameter array.
 */
public  java.util.Collection ejbFindAll() 
                 throws javax.ejb.FinderException {
  org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
  org.objectweb.medor.tuple.api.TupleCollection resultList=null;
  java.util.Collection collect=null;
  Object transaction=null;
  try {
    org.objectweb.medor.expression.api.ParameterOperand[] operands=new org.objectweb.medor.expression.lib.BasicParameterOperand[0];
    transaction=factory.getConnection(null);
    resultList=factory.evaluate(transaction,7,operands);
    collect = new java.util.ArrayList();
    if (!resultList.isEmpty()) {
      do {
        collect.add(resultList.getTuple().getObject(resultList.getMetaData().getSize()));
      } while (resultList.next());
    }
    return collect;
   } catch (org.objectweb.jorm.api.PException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Problem during the evaluation of FindAll",e);
    throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindAll request:"+e.getMessage() );
    } catch (org.objectweb.medor.api.MedorException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Problem during the evaluation of FindAll",e);
    throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindAll request:"+e.getMessage() );
    } finally {
       if(resultList!=null){
         try {
           resultList.close();
         } catch (Exception e){
           org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindAll",e);
         }
       }
    try {
      if(transaction!=null) {
        factory.releaseConnection(transaction);
      }
    } catch(Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"impossible to close a connection",e);
    }
   }

}
/**
 * The factory and the _processes set are built only on the first call, when factory is still null;
 * later calls only swap the context. The set receives the generated class mapping, a listener
 * holding this bean, and a new binding, and a failure to create the binding aborts with
 * EJBException.
 */
public  void setEntityContext(javax.ejb.EntityContext ctx)  {
  setPkAllowed = false;
  this.ejbContext = (org.objectweb.jonas_ejb.container.JEntityContext)ctx;
  if(this.factory == null) {
    this.factory = (MedorFactory) ejbContext.getEntityFactory();
    Object transaction=null;
    this._processes = new org.objectweb.jonas_ejb.container.jorm.Set();
    org.objectweb.jorm.api.PClassMapping classMapping = factory.getGenClassMapping("_processes");
    this._processes.setPClassMapping(classMapping);
    this._processes.setListener(new _processesOfWfProcessMgrListener(this));
    try {
     this._processes.setPBinding(classMapping.createPBinding());
    } catch (org.objectweb.jorm.api.PException exc) {
      org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to create a PBinding for the relation _processes", exc);
      throw new javax.ejb.EJBException("Impossible to create a PBinding for the relation _processes", exc);
    }
  }
    super.setEntityContext(ctx);
}
/**
 * Clears the key-setting window so a newly activated instance cannot reassign its primary key.
 */
public  void ejbActivate()  {
  setPkAllowed = false;
    super.ejbActivate();
}
/**
 * Binds to the primary key held by the switch, reads every field through the pa setters inside the
 * current JTA transaction, and marks the process set stale so it is reread lazily. If the
 * transaction cannot be obtained, this is logged and the read runs with a null transaction. The
 * dirty flag is cleared because the fields now match the store, and super.ejbLoad runs last so
 * bean code sees the loaded values.
 */
public  void ejbLoad()  {
  Object transaction=null;
    org.objectweb.jorm.api.PBinding pb=(org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();

    try {
      transaction=factory.getConnection(null);
      pb.bind((org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey());
      Transaction trans=null;
      try{
      trans=factory.getTransactionManager().getTransaction();
      }catch(javax.transaction.SystemException e){
	org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Cannot get the current transaction to do the read:",e);
      }
      pb.read(transaction,this,trans);
      _processesloaded = false;
      ejbContext.setDirty(false);
    } catch(Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to load",getInnerException(e));
      throw new javax.ejb.EJBException(getInnerException(e));
    } finally {
      try {
	if(transaction!=null){
	  factory.releaseConnection(transaction);
	}
      } catch(Exception e) {
	org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }
    super.ejbLoad();
}
/**
 * super.ejbStore runs first so any changes it makes are part of this write. The bean row and the
 * process set are written independently, and a connection is opened only when one of them needs
 * writing.
 */
public  void ejbStore()  {
  super.ejbStore();
  if (ejbContext.isDirty() || _processes.gcIsModified()) {
      org.objectweb.jorm.naming.api.PName thePk=null;
      Object transaction=null;
      org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
    try {
      if (ejbContext.isDirty()){
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"Store the bean");
        transaction=factory.getConnection(null);
        org.objectweb.jorm.api.PBinding pb=(org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
        thePk = (org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey();
        pb.bind(thePk);
        pb.write(transaction,this);
      ejbContext.setDirty(false);  
      }
      // If only the set changed, thePk and transaction are still null here. Example: a bean with
      // clean fields and one added process skips the row write, takes the key from the switch,
      // exports the set name on a connection opened just before the write if no name exists yet,
      // and writes only the set.
      if (_processes.gcIsModified()) {
      if (_processesPName==null){
        if(thePk==null)
          thePk = (org.objectweb.jorm.naming.api.PName)ejbContext.getEntitySwitch().getPrimaryKey();
        try {
		    _processesPName =
		       ((org.objectweb.jorm.naming.api.PNamingContext) factory.getPNameCoder("_processes"))
		       .export(transaction,
		               _processes.gcGetPBinding(),
		               thePk);
		      } catch (org.objectweb.jorm.api.PExceptionIO e) {
		        throw e;
		      } catch (org.objectweb.jorm.api.PException e) {
	        throw new org.objectweb.jorm.api.PExceptionIO(e, "Impossible to fetch a PName of the '" + "_processes" + "' field");
		      }
      }
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"Store the gen class _processes");
      if (transaction==null) transaction=factory.getConnection(null);
      _processes.write(_processesPName,transaction);
          
      }
    } catch(Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to store",getInnerException(e));
        throw new javax.ejb.EJBException(e);
    } finally {
      try {
        if (transaction!=null)
          factory.releaseConnection(transaction);
      } catch(Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
      }
    }

  }

}
/**
 * Guards against re-entry: a nested ejbRemove on this instance, for example one triggered while
 * relations are being cleared, returns at once instead of repeating the work.
 */
private  boolean ejbRemoveCalled = false;
/**
 * Order matters: the superclass logic runs first, the set is loaded before gcClear so its stored
 * entries are known, and the model link is cleared. The bean is then unexported and written, and
 * the collection's name is exported if missing, then unexported and written. Any failure is
 * reported as RemoveException with the cause's message.
 */
public  void ejbRemove() throws javax.ejb.RemoveException {
  if (ejbRemoveCalled) {
    return;
  }
  ejbRemoveCalled = true;
  org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
    super.ejbRemove();
    this.loadGC_processes();
  _processes.gcClear(true);
  clearWfProcessModel();  

  // The guard is released before the store work, so a later removal of this instance under another
  // identity is not skipped.
  ejbRemoveCalled = false;

  org.objectweb.jorm.api.PBinding pb=(org.objectweb.jorm.api.PBinding)ejbContext.getEntitySwitch();
  Object transaction=null;
  try {
    transaction=factory.getConnection(null);
    org.objectweb.jorm.naming.api.PName thePk=(org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey();
    org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"Remove the bean "+thePk);
    pb.bind((org.objectweb.jorm.naming.api.PName)((org.objectweb.jonas_ejb.container.JEntitySwitch)pb).getPrimaryKey());
    pb.unexport(transaction);
    pb.write(transaction,this);
        org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"Remove the multivalued CMR "+"_processes");
        if (_processesPName==null)
        _processesPName =
          (( org.objectweb.jorm.naming.api.PNamingContext) factory.getPNameCoder("_processes"))   
          .export(transaction,_processes.gcGetPBinding(),thePk);      
        org.objectweb.jorm.api.PBinding  subPb = _processes.gcGetPBinding();
        subPb.bind(_processesPName);
        subPb.unexport(transaction);
        _processes.write(_processesPName,transaction);
    ejbContext.setDirty(false);
  } catch(Exception e) {
    org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to remove",getInnerException(e));
    throw new javax.ejb.RemoveException(e.getMessage());
  } finally {
    try {
      if (transaction!=null)
      factory.releaseConnection(transaction);
    } catch(Exception e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Impossible to release connection",e);
    }
  }

}
/**
 * Expects exactly one row for the pair of ids passed as "?1" and "?2". No rows give
 * ObjectNotFoundException, which passes through because only PException and MedorException are
 * caught, and more than one row gives FinderException. The single result is resolved to a local
 * process object in the same transaction.
 */
public  WfProcessLocal ejbSelectIsMemberofProcess(java.lang.String wfProcessId,java.lang.String wfProcessMgrId) 
                 throws javax.ejb.FinderException {
  org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"");
  org.objectweb.medor.tuple.api.TupleCollection resultList=null;
  WfProcessLocal wfprocess = null;
  Object transaction=null;
  try {
    org.objectweb.medor.expression.api.ParameterOperand[] operands=new org.objectweb.medor.expression.lib.BasicParameterOperand[2];
    operands[0]=new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING,"?1",wfProcessId);
    operands[1]=new org.objectweb.medor.expression.lib.BasicParameterOperand(org.objectweb.jorm.type.api.PTypeSpace.STRING,"?2",wfProcessMgrId);
    transaction=factory.getConnection(null);
    resultList=factory.evaluate(transaction,5,operands);
    if (resultList.isEmpty()) {
      org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"No value was not found in the support");
      throw new javax.ejb.ObjectNotFoundException ("No value was not found in the support");
    } else {
      wfprocess = (WfProcessLocal) getPObject((org.objectweb.jorm.naming.api.PName)resultList.getTuple().getObject(resultList.getMetaData().getSize()),true);
    }
    if (!resultList.isLast())
      throw new javax.ejb.FinderException("There is more than one value in response to the ejbSelectIsMemberofProcess single-value ejbSelect");
    return wfprocess;
   } catch (org.objectweb.jorm.api.PException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Problem during the evaluation of the ejbSelect method ejbSelectIsMemberofProcess",e);
    throw new javax.ejb.FinderException("An error is occured during the evaluation of the ejbSelectIsMemberofProcess request:"+e.getMessage() );
    } catch (org.objectweb.medor.api.MedorException e) {
      org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"Problem during the evaluation of the ejbSelect method ejbSelectIsMemberofProcess",getInnerException(e));
    throw new javax.ejb.FinderException("An error is occured during the evaluation of the ejbSelectIsMemberofProcess request:"+e.getMessage() );
    } finally {
      if(resultList!=null){
        try {
          resultList.close();
        } catch (Exception e){
          org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"failed to close the TupleCollection in the finder method ejbSelectIsMemberofProcess",e);
        }
      }
      try {
        if(transaction!=null) {
          factory.releaseConnection(transaction);
        }
      } catch(Exception e) {
        org.objectweb.jonas_ejb.container.TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR,"impossible to close a connection",e);
      }
    }
}
/**
 * Returns null for a null name or one whose value is null. Otherwise the entity factory is found
 * through the name's manager, which is used as a binder, and the object comes from its local home
 * when bInSameTrans is true, else from its remote home; each call in this class passes true.
 */
private  Object getPObject(org.objectweb.jorm.naming.api.PName pname,boolean bInSameTrans)
                                    throws org.objectweb.jorm.api.PException {
   org.objectweb.jonas_ejb.container.TraceEjb.interp.log(org.objectweb.util.monolog.api.BasicLevel.DEBUG,"Search PObject with the pnane:"+pname);

  if (pname == null || pname.isNull()) return null;
  org.objectweb.jonas_ejb.container.JEntityFactory ecm = (org.objectweb.jonas_ejb.container.JEntityFactory) 
                             ((org.objectweb.jorm.naming.api.PBinder )pname.getPNameManager())
                                         .getBinderClassMapping();
  if (bInSameTrans) 
    return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome)ecm.getLocalHome()).getPObject(pname);
  else
    return ((org.objectweb.jonas_ejb.container.jorm.PObjectHome)ecm.getHome()).getPObject(pname);
}
  /**
   * Set in setEntityContext and used by all persistence methods; also reachable by subclasses.
   */
  protected  org.objectweb.jonas_ejb.container.JEntityContext ejbContext = null;
  /**
   * Created once from the context's entity factory and shared by every connection, query and name
   * lookup in the bean.
   */
  private MedorFactory factory=null;
  /**
   * Gate checked by setIdWfProcessMgr; true only while _ejbCreate runs super.ejbCreate.
   */
  private boolean setPkAllowed = false;
  /**
   * The bean itself serves as the in-memory instance.
   */
  public  Object getMemoryInstance(){
    return this;
  }
  /**
   * Follows nested causes through PException, MedorException and EJBException chains until an
   * exception has no nested cause or is of another type. Example: an EJBException caused by a
   * PException that nests a MedorException without its own cause returns that MedorException, so
   * log entries and messages show the root error.
   */
  private  static Exception getInnerException(Exception e) {
    boolean found=false;
    Exception ex=e;

    while (!found){
      if(ex instanceof org.objectweb.jorm.api.PException){
        if(((org.objectweb.jorm.api.PException)ex).getNestedException()!=null){
          ex= ((org.objectweb.jorm.api.PException) ex).getNestedException();
        } else found=true;
      } else if(ex instanceof org.objectweb.medor.api.MedorException){
        if(((org.objectweb.medor.api.MedorException)ex).getNestedException()!=null){
          ex= ((org.objectweb.medor.api.MedorException) ex).getNestedException();
        } else found=true;
      }else if(ex instanceof javax.ejb.EJBException){
        if(((javax.ejb.EJBException)ex).getCausedByException()!=null){
          ex= ((javax.ejb.EJBException) ex).getCausedByException();
        } else found=true;
      }else found=true;
    }
    return (Exception) ex;
  }

}
