/*
 * Persists a workflow process-model entity through JORM. For each lifecycle step, the container's
 * entity switch (a PBinding) is bound to the bean's PName and reads or writes the three string
 * fields through the pa* accessors, over a connection taken from the MedorFactory and released in
 * a finally block. Public setters mark the context dirty, so ejbStore writes only changed beans.
 * The single-valued relation to a WfProcessMgrLocal is held either as a loaded object or as its
 * PName, loaded lazily and kept consistent on both sides through coherence-helper calls. Creation
 * runs in two steps: _ejbCreate exports a name built from the key, and ejbPostCreate writes the
 * row.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;
import javax.transaction.Transaction;

import jorm.WfProcessModelAccessor;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Adds persistent state, JORM accessor methods and store-backed lifecycle and finder methods on
 * top of WfProcessModelBean, whose own lifecycle methods are called first or last as each step
 * needs.
 */
public class JOnASWfProcessModel2042037149Bean extends WfProcessModelBean implements PAccessor, WfProcessModelAccessor {


  /**
     * cmp field
     */
  private String key;

  /**
     * cmp field
     */
  private String model;

  /**
     * cmp field
     */
  private String ancestor;

  //-------------------------------------------
  // Following lines are used for CMR management
  //-------------------------------------------

  private WfProcessMgrLocal jonasCMRWfProcessMgr_to_WfProcessModel = null;

  /**
     * PName of the CMR field
     */
  private PName jonasCMRWfProcessMgr_to_WfProcessModelPName = null;

  /**
     * JOnAS entity context
     */
  protected JEntityContext ejbContext = null;

  /**
     * JORM factory
     */
  private MedorFactory factory = null;

  /**
     * true if update of pk allowed from this ejb such as in call
     * of ejbCreate
     */
  private boolean setPkAllowed = false;

  /**
     * getter for cmp field
     * @return the cmp value
     */
  public String getKey() {
    return this.key;
  }//end of [method] getKey

  /**
   * setter for cmp field
   * @param __value the cmp value
     */
  public void setKey(String __value)
  {
    // The key may only be set while setPkAllowed is true, which _ejbCreate turns on just around
    // super.ejbCreate; any other call throws before the field or the dirty flag changes.
    if(!setPkAllowed) throw new IllegalStateException("Must not reset a primary key value(key field)");
    // Marking the context dirty is what makes ejbStore write the bean at the next store.
    this.ejbContext.setDirty(true);
    this.key = __value;
  }//end of [method] setKey

  /**
   * Unlike getKey/setKey, this accessor pair skips both the primary-key guard and the dirty flag,
   * so filling fields from the store does not make the bean look modified.
   */
  public String paGetKey() {
    return this.key;
  }

  public void paSetKey(String __value) {
    this.key = __value;
  }

  /**
     * getter for cmp field
     * @return the cmp value
     */
  public String getModel() {
    return this.model;
  }//end of [method] getModel

  /**
   * setter for cmp field
   * @param __value the cmp value
     */
  public void setModel(String __value)
  {
    // Dirty so the new model value is written by ejbStore.
    this.ejbContext.setDirty(true);
    this.model = __value;
  }//end of [method] setModel

  /**
   * Accessor pair for the model field that neither marks the context dirty nor checks anything.
   */
  public String paGetModel() {
    return this.model;
  }

  public void paSetModel(String __value) {
    this.model = __value;
  }

  /**
     * getter for cmp field
     * @return the cmp value
     */
  public String getAncestor() {
    return this.ancestor;
  }//end of [method] getAncestor

  /**
   * setter for cmp field
   * @param __value the cmp value
     */
  public void setAncestor(String __value)
  {
    // Dirty so the new ancestor value is written by ejbStore.
    this.ejbContext.setDirty(true);
    this.ancestor = __value;
  }//end of [method] setAncestor

  /**
   * Accessor pair for the ancestor field with no dirty marking, matching the key and model pairs.
   */
  public String paGetAncestor() {
    return this.ancestor;
  }

  public void paSetAncestor(String __value) {
    this.ancestor = __value;
  }

  //-------------------------------------------
  // Following lines are used for CMR management
  //-------------------------------------------

  /**
   * Loads the CMR field if it has not been already loaded.
   */
  private void loadCMRJonasCMRWfProcessMgr_to_WfProcessModel() {
    // Loads only when no object is in memory; the PName is kept, and when it is null or a
    // null-valued name getPObject returns null, so the field stays null and the lookup is tried
    // again on the next call.
    if (jonasCMRWfProcessMgr_to_WfProcessModel == null) {
      try {
        // The second argument selects the target bean's local home rather than its remote home.
        this.jonasCMRWfProcessMgr_to_WfProcessModel = (WfProcessMgrLocal)getPObject(this.jonasCMRWfProcessMgr_to_WfProcessModelPName, true);
      } catch (PException e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "impossible to load the reference", e);
        // The checked PException is rethrown as an unchecked EJBException so that getters calling
        // this method need no throws clause.
        throw new EJBException("Impossible to load the reference", e);
      }
    }
  }

  /**
   * When deleting the current entity, must clear the relation before.
   */
  private void clearJonasCMRWfProcessMgr_to_WfProcessModel()
  throws RemoveException {
    // Loading first ensures the partner object is known even when only its PName was in memory.
    loadCMRJonasCMRWfProcessMgr_to_WfProcessModel();
    // The manager side drops its reference to this model, so it does not keep pointing at a bean
    // being removed.
    if(this.jonasCMRWfProcessMgr_to_WfProcessModel != null) {
      ((org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper)this.jonasCMRWfProcessMgr_to_WfProcessModel).jonasSetWfProcessModel(null);
    }
    // Clearing both the object and the name makes a later paGet derive the coder's null name, so
    // the store records no relation.
    this.ejbContext.setDirty(true);
    this.jonasCMRWfProcessMgr_to_WfProcessModelPName = null;
    this.jonasCMRWfProcessMgr_to_WfProcessModel = null;
  }

  /**
   * Returns the related manager, loading it from its PName when needed, or null when there is no
   * relation.
   */
  public WfProcessMgrLocal getJonasCMRWfProcessMgr_to_WfProcessModel() {
    TraceEjb.coherence.log(BasicLevel.DEBUG, "jonasCMRWfProcessMgr_to_WfProcessModel="+this.jonasCMRWfProcessMgr_to_WfProcessModel);
    TraceEjb.coherence.log(BasicLevel.DEBUG, "jonasCMRWfProcessMgr_to_WfProcessModelPName="+this.jonasCMRWfProcessMgr_to_WfProcessModelPName);
  
    if (this.jonasCMRWfProcessMgr_to_WfProcessModelPName != null) {
  	 TraceEjb.interp.log(BasicLevel.DEBUG,
  	  "jonasCMRWfProcessMgr_to_WfProcessModelPName.isNull(): "
      + this.jonasCMRWfProcessMgr_to_WfProcessModelPName.isNull());
    }
    loadCMRJonasCMRWfProcessMgr_to_WfProcessModel();
    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+this.jonasCMRWfProcessMgr_to_WfProcessModel);
    return this.jonasCMRWfProcessMgr_to_WfProcessModel;
  }

  /**
   * Keeps the one-to-one link consistent on both sides. Example: model A linked to manager M1 is
   * set to M2, which points at model B; B's reference is cleared, M2 is pointed at A, M1 has its
   * model cleared, and A stores M2 with its PName reset.
   */
  public void setJonasCMRWfProcessMgr_to_WfProcessModel(WfProcessMgrLocal __value) {
    // Loading the current partner first lets the old manager be detached further down.
    loadCMRJonasCMRWfProcessMgr_to_WfProcessModel();
    if (__value != null) {
  	  JOnASWfProcessModelCoherenceHelper myself = null;
      org.objectweb.cow.WorkflowModel.JOnASWfProcessModelCoherenceHelper refToRemove = null;
      try {
        // Asks the new manager which model it currently points to, so that model can be unlinked.
        refToRemove = ((org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper)(__value)).jonasGetWfProcessModel();
      }
      catch(NoSuchObjectLocalException e) {
        // A manager that no longer exists is reported to the caller as an illegal argument.
        throw new IllegalArgumentException(e.getMessage());
      }
      if (refToRemove != null) {
        TraceEjb.coherence.log(BasicLevel.DEBUG,"Remove the relation of the bean which references the parameter"+refToRemove);
        try {
          ((org.objectweb.cow.WorkflowModel.JOnASWfProcessModelCoherenceHelper)refToRemove).jonasSetJonasCMRWfProcessMgr_to_WfProcessModel(null);
        }catch (java.lang.Exception e) {
          throw new EJBException("impossible to remove the relation of the bean which references the parameter", e);
        }
      }
      TraceEjb.coherence.log(BasicLevel.DEBUG,"link the parameter to the current bean");
      // The local object is preferred as this bean's identity; the remote object is used when no
      // local view is available.
      myself = ((JOnASWfProcessModelCoherenceHelper)this.ejbContext.get2EJBLocalObject());
      if (myself == null) myself = ((JOnASWfProcessModelCoherenceHelper)this.ejbContext.getEJBObject());
      ((org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper)(__value)).jonasSetWfProcessModel(myself);
    }
    // The previously linked manager, if any, has its model reference cleared.
    if (this.jonasCMRWfProcessMgr_to_WfProcessModel != null) { // exactly one reference
      ((org.objectweb.cow.WorkflowModel.JOnASWfProcessMgrCoherenceHelper)this.jonasCMRWfProcessMgr_to_WfProcessModel).jonasSetWfProcessModel(null); // first remove
    }
    // Set the new value
    if(__value == null || !__value.equals(this.jonasCMRWfProcessMgr_to_WfProcessModel)) {
      // Only a change marks the bean dirty; resetting the PName makes paGet recompute it from the
      // new object.
      this.ejbContext.setDirty(true);
      this.jonasCMRWfProcessMgr_to_WfProcessModelPName = null;
      this.jonasCMRWfProcessMgr_to_WfProcessModel = __value;
    }
    TraceEjb.coherence.log(BasicLevel.DEBUG,"end: jonasCMRWfProcessMgr_to_WfProcessModel="+this.jonasCMRWfProcessMgr_to_WfProcessModel);
    TraceEjb.coherence.log(BasicLevel.DEBUG,"end: jonasCMRWfProcessMgr_to_WfProcessModelPName="+this.jonasCMRWfProcessMgr_to_WfProcessModelPName);
  }

  // methods used by a mapper to get the CMR field value
  public PName paGetJonasCMRWfProcessMgr_to_WfProcessModel(Object cd) throws PExceptionIO {
    // Derives the name without loading the partner: from the loaded object if there is one,
    // otherwise the coder's null name, which the store reads as no relation.
    TraceEjb.coherence.log(BasicLevel.DEBUG,"jonasCMRWfProcessMgr_to_WfProcessModelPName="+jonasCMRWfProcessMgr_to_WfProcessModelPName);
    TraceEjb.coherence.log(BasicLevel.DEBUG,"jonasCMRWfProcessMgr_to_WfProcessModel="+jonasCMRWfProcessMgr_to_WfProcessModel);
    // paGet is called by the mapper when persitence of the object is required (ejbStore, ejbCreate)
    // This method doesnot force the loading of the bean 
    if (this.jonasCMRWfProcessMgr_to_WfProcessModelPName == null) {
      if (this.jonasCMRWfProcessMgr_to_WfProcessModel != null) {
			this.jonasCMRWfProcessMgr_to_WfProcessModelPName = ((PObject)this.jonasCMRWfProcessMgr_to_WfProcessModel).getPName();
      } else   {
         // The coder is looked up by the relation field's name; its null name is cached so later
         // calls return it directly.
         this.jonasCMRWfProcessMgr_to_WfProcessModelPName = (PName)factory.getPNameCoder("jonasCMRWfProcessMgr_to_WfProcessModel").getNull();
      }
    }
    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+this.jonasCMRWfProcessMgr_to_WfProcessModelPName);
    return this.jonasCMRWfProcessMgr_to_WfProcessModelPName;
  }

  // methods used by a mapper to set the CMR field value (name of the referenced object)
  public void paSetJonasCMRWfProcessMgr_to_WfProcessModel(PName __value, Object cd) throws PExceptionIO {
     TraceEjb.coherence.log(BasicLevel.DEBUG,"");
     // Keeps only the name read from the store and drops any loaded object, so the next getter
     // loads the partner lazily; the dirty flag is left alone because this is store-side state.
     this.jonasCMRWfProcessMgr_to_WfProcessModel = null;
  	  this.jonasCMRWfProcessMgr_to_WfProcessModelPName = __value;
     TraceEjb.coherence.log(BasicLevel.DEBUG,"jonasCMRWfProcessMgr_to_WfProcessModelPName: "+this.jonasCMRWfProcessMgr_to_WfProcessModelPName);
	  if (this.jonasCMRWfProcessMgr_to_WfProcessModelPName != null) {
	        TraceEjb.coherence.log(BasicLevel.DEBUG,
        	   "jonasCMRWfProcessMgr_to_WfProcessModelPName.isNull(): "
    	    + this.jonasCMRWfProcessMgr_to_WfProcessModelPName.isNull());
    	}
  }

  // methods used in the implementation of <CMRField>Helper methods
  public JOnASWfProcessMgrCoherenceHelper jonasGetJonasCMRWfProcessMgr_to_WfProcessModel() {
    // Returns the partner typed as its coherence helper, loading it first, for use by
    // relation-maintenance code on the other side.
    loadCMRJonasCMRWfProcessMgr_to_WfProcessModel();
    TraceEjb.coherence.log(BasicLevel.DEBUG,"return "+jonasCMRWfProcessMgr_to_WfProcessModel);
    return (JOnASWfProcessMgrCoherenceHelper)this.jonasCMRWfProcessMgr_to_WfProcessModel;
  }

  /**
   * One-sided update used while the partner keeps its own side in step; it never calls back into
   * the partner.
   */
  public void jonasSetJonasCMRWfProcessMgr_to_WfProcessModel(JOnASWfProcessMgrCoherenceHelper __value) {
    TraceEjb.coherence.log(BasicLevel.DEBUG,"");
    // Passing the object already held changes nothing and leaves the dirty flag untouched.
    if(__value == null || !((Object)__value).equals(this.jonasCMRWfProcessMgr_to_WfProcessModel)) { // if a changement in CMR fields occurs
      this.ejbContext.setDirty(true);
      this.jonasCMRWfProcessMgr_to_WfProcessModelPName = null;
      this.jonasCMRWfProcessMgr_to_WfProcessModel = (WfProcessMgrLocal)__value;
    }
  }



  //----------------------------------------
  // List of methods defined in an ejb 2.0 entity bean class
  //----------------------------------------

  /**
   * ejbPostCreate() method
   * This method will write the bean into the database.
   */
  public void ejbPostCreate(String newKey, String newModel, String newAncestor){
    // Business post-create code runs first, so any fields it changes are included in the single
    // write below.
    TraceEjb.interp.log(BasicLevel.DEBUG,
           "differed writing at create");
    super.ejbPostCreate(newKey, newModel, newAncestor);
    PBinding pb = (PBinding)(ejbContext.getEntitySwitch());
    Object conn = null;
    try {
      conn = factory.getConnection(null);
      pb.write(conn, this);
      // Clearing dirty prevents ejbStore from writing the same state again when the transaction
      // ends.
      this.ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
      // The logged and reported cause is the innermost exception found by getInnerException.
      throw new EJBException("Failed to create bean: " +  getInnerException(e).getMessage());
    } finally {
      try {
        // Close the connection
        if (conn != null) factory.releaseConnection(conn);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }

  /**
   * This method will not write the bean in the database,
   * write will be done in ejbPostCreate.
   * @return PName associated to the bean.
   * @exception CreateException if the PName creation failed.
   */
  public PName _ejbCreate(String newKey, String newModel, String newAncestor) throws CreateException {
    // Fields are reset so values left from an earlier use of this instance cannot reach the new
    // entity.
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // Init pk fields
    this.key = null;
    // Init nk fields
    this.model = null;
    // Init nk fields
    this.ancestor = null;
    // Init CMR field
    this.jonasSetJonasCMRWfProcessMgr_to_WfProcessModel((JOnASWfProcessMgrCoherenceHelper)null);
    // Opens the primary-key guard in setKey only for the duration of the business ejbCreate.
    setPkAllowed = true;
    super.ejbCreate(newKey, newModel, newAncestor);
    setPkAllowed = false;
    PBinding pb = (PBinding)(ejbContext.getEntitySwitch());
    TraceEjb.interp.log(BasicLevel.DEBUG, "pb="+pb);
    Object conn = null;
    try {
      conn = factory.getConnection(null);
      // Exports a new name built from the key, boxed by JavaType.toObject; the returned PName
      // becomes the entity's identity, and the row itself is written later in ejbPostCreate.
      pb.export(conn,JavaType.toObject(getKey()));
      TraceEjb.interp.log(BasicLevel.DEBUG,  "PName="+pb.getPName());
      return pb.getPName();
    } catch (PExceptionExistingDSI daex) {
      // A key that already exists, reported by JORM as an existing data-store identifier or an
      // existing name, becomes DuplicateKeyException.
      throw new DuplicateKeyException(daex.getMessage());
    } catch (PExceptionExistingName dex) {
      throw new DuplicateKeyException(dex.getMessage());
    } catch (PExceptionNaming pe) {
            // Any other naming failure is reported as an uninitialized key, which is what the
            // message tells callers.
            throw new CreateException(
                "The pk fields has not been initialized the ejbCreate method of the bean WfProcessModel");
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
      throw new CreateException("Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
      try {
        // Close the connection
        if (conn != null) factory.releaseConnection(conn);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }

  /**
   * Find an object with a String primary key.
   * @param primaryKey the String primary key
     */
  public PName ejbFindByPrimaryKey(String primaryKey) throws javax.ejb.FinderException {
    // The key coder is the local home when one exists, otherwise the remote home.
    Coder coder = (Coder)(((JEntityFactory)(ejbContext.getEntityFactory())).getLocalHome());
    if (coder == null) {
      coder = (Coder)(((JEntityFactory)(ejbContext.getEntityFactory())).getHome());
    }
    Object conn = null;
    PName name = null;
    try {
      // Turns the string key into a PName; any decoding failure becomes a FinderException naming
      // the key.
      name = (PName)coder.decode( primaryKey);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:"+primaryKey, e);
      throw new FinderException("Failed to decode the primary key:"+primaryKey);
    }
    // The decoded name goes through the same existence check as a PName lookup.
    return ejbFindByPrimaryKey(name);
  }//end of [method] ejbFindByPrimaryKey(String primaryKey)

  /**
   * Find an object with a PName primary key.
   * @param primaryKey the PName primary key
   */
  public PName ejbFindByPrimaryKey(PName primaryKey)
  throws FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, primaryKey);
    PBinding pb = (PBinding)(ejbContext.getEntitySwitch());
    Object conn = null;
    try {
      conn = factory.getConnection(null);
      // Binds the switch to the name before asking the store whether that object exists.
      pb.bind(primaryKey);
      if( ! pb.exist(conn)) {
        TraceEjb.interp.log(BasicLevel.DEBUG,  "Object not found in database (ejbFindByPrimaryKey("+primaryKey+"))");
	// Unbinding on a miss keeps the switch from staying bound to a name with no stored object.
	pb.unbind();
        throw new ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey("+primaryKey+"))");
      }
      // The found object's identity is the name that was passed in.
      return primaryKey;
    } catch (javax.ejb.ObjectNotFoundException e) {
      // rethrow ObjectNotFoundException unchanged
      throw e;
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + primaryKey, getInnerException(e));
      throw new FinderException("Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {
      try {
        // Close the connection
        if (conn != null) factory.releaseConnection(conn);
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
      }
    }
  }//end of [method] ejbFindByPrimaryKey(PName primaryKey)

  /**
   * Find method for the FindAll finder
   */
  public Collection ejbFindAll()throws FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG,"");
    TupleCollection coll = null;
    Object conn = null;
    try {
      // This finder takes no parameters, so the operand array is empty.
      BasicParameterOperand[] jormParams = new BasicParameterOperand[0];

      // If any, get or create JDBC connection
      conn = factory.getConnection(null);
      // Evaluate request.
      coll = factory.evaluate(conn, 8, jormParams);
      List returnedList = new ArrayList();
      // The current tuple is read before next is called, and the isEmpty check stops an empty
      // result from being read at all.
      if (!(coll.isEmpty())){
        Tuple tpl;
  		do {
  		  tpl = coll.getTuple();
	      // Each row contributes the column whose index equals the tuple width, so a one-column
	      // result yields column 1.
	      returnedList.add(tpl.getObject(coll.getMetaData().getSize()));
	    } while(coll.next());
      }
      // A query with no rows returns an empty list, not an exception.
      return returnedList;
    } catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll", e);
      throw new FinderException("An error is occured during the evaluation of the FindAll request:"+e.getMessage());
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindAll", e);
      throw new FinderException("An error is occured during the evaluation of the FindAll request:"+e.getMessage());
    } finally {
      // The cursor is closed before the connection is released; a failure to close is logged and
      // does not hide the result or a pending exception.
      if (coll != null) {
        try {
          // On rend le curseur.
          coll.close();
        } catch(Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindAll", e);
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
  }//end of [method] ejbFindAll()

  /**
   * Find method for the FindByAncestor finder
   */
  public Collection ejbFindByAncestor(String ancestor)throws FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG,"");
    TupleCollection coll = null;
    Object conn = null;
    try {
      // One operand named "?1" carries the ancestor argument as a string into the query.
      BasicParameterOperand[] jormParams = new BasicParameterOperand[1];
      jormParams[0] =new BasicParameterOperand(PTypeSpace.STRING,"?1",ancestor);

      // If any, get or create JDBC connection
      conn = factory.getConnection(null);
      // Evaluate request.
      coll = factory.evaluate(conn, 9, jormParams);
      // Rows are gathered exactly as in ejbFindAll, taking the column whose index equals the tuple
      // width.
      List returnedList = new ArrayList();
      if (!(coll.isEmpty())){
        Tuple tpl;
  		do {
  		  tpl = coll.getTuple();
	      returnedList.add(tpl.getObject(coll.getMetaData().getSize()));
	    } while(coll.next());
      }
      // An empty result gives an empty list.
      return returnedList;
    } catch (PException e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByAncestor", e);
      throw new FinderException("An error is occured during the evaluation of the FindByAncestor request:"+e.getMessage());
    } catch (MedorException e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByAncestor", e);
      throw new FinderException("An error is occured during the evaluation of the FindByAncestor request:"+e.getMessage());
    } finally {
      // Cursor and connection are released in that order, each failure only logged.
      if (coll != null) {
        try {
          // On rend le curseur.
          coll.close();
        } catch(Exception e) {
          TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByAncestor", e);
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
  }//end of [method] ejbFindByAncestor(String ancestor)

  /**
   * setEntityContext() method
     */
  public void setEntityContext(EntityContext pContext) {
    // Resetting here, and again in ejbActivate, leaves setKey closed for every new use of the
    // instance.
    this.setPkAllowed = false;
    this.ejbContext  = (JEntityContext)pContext;
    // The entity factory is also the MedorFactory; it is fetched once and kept for the instance's
    // lifetime.
    if(this.factory == null) {
      this.factory = (MedorFactory)(Object)((JEntityContext)ejbContext).getEntityFactory();
      Object conn = null;
    }
    // The business bean receives the context only after the factory and ejbContext are set.
    super.setEntityContext(pContext);
  }//end of [method] setEntityContext(EntityContext pContext)

  /**
   * ejbActivate() method
   */
  public void ejbActivate() {
    this.setPkAllowed = false;
    super.ejbActivate();
  }//end of [method] ejbActivate()

  /**
   * ejbLoad() method
   */
  public void ejbLoad() {
    Object conn = null;
    // Loads the fields by binding the switch to the container's primary key and reading through
    // this bean's accessors.
    PBinding pb = (PBinding)ejbContext.getEntitySwitch();

    try {
      conn = factory.getConnection(null);
      pb.bind((PName)(((JEntitySwitch)pb).getPrimaryKey()));
      Transaction tx =null;
      try {
        // If the current transaction cannot be obtained, the failure is logged and the read goes
        // ahead with a null transaction.
        tx = factory.getTransactionManager().getTransaction();
      } catch (SystemException e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", e);
      }
      pb.read(conn, this, tx);
      // State just read matches the store, so the bean starts clean.
      this.ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to load", getInnerException(e));
      throw new EJBException(getInnerException(e));
    } finally {
      try {
        // Close the connection
        if (conn != null) factory.releaseConnection(conn);
      } catch (Exception e2) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e2);
      }
    }
    // The business ejbLoad runs last, so it sees the freshly loaded fields.
    super.ejbLoad();
  }//end of [method] ejbLoad()

  /**
   * ejbStore() method
   */
  public void ejbStore() {
    // The business ejbStore runs first, so any fields it changes are included in this write.
    super.ejbStore();
    if (this.ejbContext.isDirty()) { // Store if it has been modified
      Object conn = null;
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      try {
        conn = null;
    if (this.ejbContext.isDirty()) { // Store if it has been modified
      TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
      conn = factory.getConnection(null);
      PBinding pb = (PBinding)(ejbContext.getEntitySwitch());
      // Binds to the container's primary key before writing all fields through the accessors.
      pb.bind((PName)(((JEntitySwitch)pb).getPrimaryKey()));
      pb.write(conn, this);
      // Cleared only after a successful write; on failure the bean stays dirty and an EJBException
      // is thrown.
      this.ejbContext.setDirty(false);
    }
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
        throw new EJBException(e);
      } finally {
        try {
          if (conn != null) factory.releaseConnection(conn);
        } catch (Exception e) {
          TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e);
        }
      }
    }
  }//end of [method] ejbStore()

  /**
   * Guard that makes a nested ejbRemove, entered while the first call is still running the
   * business removal or clearing the relation, return at once.
   */
  private boolean ejbRemoveCalled = false;

  /**
   * ejbRemove() method
   */
  public void ejbRemove() throws RemoveException {
    if (ejbRemoveCalled) return;
    ejbRemoveCalled = true;
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    super.ejbRemove();
    // The relation is cleared before the object is deleted, so the manager is not left pointing at
    // a removed model.
    clearJonasCMRWfProcessMgr_to_WfProcessModel();
    // Reset before the store work, so the guard does not block removal after a later reuse of the
    // instance.
    ejbRemoveCalled = false;
    PBinding pb = (PBinding)ejbContext.getEntitySwitch();
    Object conn = null;
    try {
      conn = (Object)factory.getConnection(null);
      PName pres = (PName) ((JEntitySwitch)pb).getPrimaryKey();
      TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean "+pres);
      pb.bind((PName)(((JEntitySwitch)pb).getPrimaryKey()));
      // Unexport followed by write on the same connection carries the removal to the store; dirty
      // is then cleared so nothing is written later.
      pb.unexport(conn);
      pb.write(conn, this);
      this.ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
      // Any failure becomes a RemoveException carrying the original message.
      throw new RemoveException(e.getMessage());
    } finally {
      try {
        // Close the connection
        if (conn != null) {
    	  factory.releaseConnection(conn);
        }
      } catch (Exception e2) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", e2);
      }
    }
  }//end of [method] ejbRemove()

  //----------------------------------------------
  // JORM method to bind the PCS with an EJB
  //----------------------------------------------
  private Object getPObject(PName pname, boolean isLocal)  throws PException {
    TraceEjb.interp.log(BasicLevel.DEBUG,"Search PObject with the pnane:"+pname);
    // A null reference or a null-valued name yields null, which callers treat as no related
    // object.
    if((pname != null) && ! pname.isNull()) {
      // The name's manager is a PBinder whose class mapping is the target bean's JEntityFactory;
      // its home, as a PObjectHome, turns the name into an object.
      JEntityFactory ef = (JEntityFactory)(((PBinder)(pname.getPNameManager())).getBinderClassMapping());
      if(isLocal) {
        return (Object)(((PObjectHome)ef.getLocalHome()).getPObject(pname));
      } else {
        return (Object)(((PObjectHome)ef.getHome()).getPObject(pname));
      }
    }
    return null;
  }//end of [method] getPObject(PName pname, boolean isLocal)

  //----------------------------------------------
  // JORM WfProcessModelAccessor method to bind the connector with an EJB
  //----------------------------------------------

  public Object getMemoryInstance() { return (Object)this; }

  //----------------------------------------------
  // Utilities
  //----------------------------------------------
  // Get the inner exception from an EJB exception
  private static Exception getInnerException( Exception e) {
     // Follows nested causes through PException, MedorException and EJBException until the current
     // exception is none of these or has no cause. Example: an EJBException caused by a PException
     // that nests an SQLException returns the SQLException.
     Exception e2 = e;
     boolean find = false;
     while(!find) {
	 if((e2 instanceof PException) && (((PException)e2).getNestedException() != null)) {
	    e2  = ((PException)e2).getNestedException();
	 } else if((e2 instanceof MedorException) && (((MedorException)e2).getNestedException() != null)) {
	    e2  = ((MedorException)e2).getNestedException();
	 } else if((e2 instanceof EJBException) && (((EJBException)e2).getCausedByException() != null)) {
	    e2  = ((EJBException)e2).getCausedByException();
	  } else {
	     find  = true;
	  }
     }
     // If e has no recognized nested cause, e itself is returned.
     return e2;
  }

}//end of JOnASWfProcessModel2042037149Bean class
