/*
 * Keeps an activity model entity's persistent state in memory and moves it to and from a store
 * through a JORM binding taken from the entity context: three string fields (key, model, ancestor)
 * and a one-to-one relation to a WfActivityMgrLocal. Bean-side setters mark the context dirty,
 * while the pa accessors are the path the binding reads and writes through and leave the flag
 * alone. Creation is split in two: _ejbCreate exports the key to get a persistent name, and
 * ejbPostCreate writes the first state. After that, ejbLoad reads, ejbStore writes only when
 * dirty, and ejbRemove clears the relation before removing the identity. Each persistence step
 * borrows a connection from the factory and returns it in a finally block. The relation is held
 * either as a resolved local object or as a persistent name that is resolved on first use.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.RemoveException;
import javax.transaction.Transaction;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PTypeSpace;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.lib.BasicParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASWfActivityModel2043171725Bean extends org.objectweb.cow.WorkflowModel.WfActivityModelBean 
implements org.objectweb.jorm.api.PAccessor, jorm.WfActivityModelAccessor {
	
	// pk class
    private  String key;
			 public 	String 
			 getKey(){ 
			 	return key;
		 }
      /**
       * Accepted only while setPkAllowed is true, which _ejbCreate sets just around
       * super.ejbCreate; any other call throws IllegalStateException, so the key cannot change
       * once the bean exists. Marks the context dirty so the next write includes it.
       */
      public  void 		 setKey(java.lang.String key)
      	{ 
      		  		if(! setPkAllowed) throw new IllegalStateException("Must not reset a primary key value(key field)");
          ejbContext.setDirty(true);
          this.key = key; 
          }
       /**
        * The pa accessors serve the persistence binding during read and write; unlike the bean
        * setters they skip the dirty flag and the primary-key guard.
        */
       public 			 java.lang.String
	       paGetKey(){ 
	       return key;
	     }	     
	     public void     paSetKey(java.lang.String key)
      	{ 
      this.key = key; 
	     }	     

// fields
    private  String model;       
    public  java.lang.String 
    		getModel(){ 
    		return model;
      }
    /**
     * Every bean-side setter marks the context dirty, because ejbStore skips the write entirely
     * when the flag is not set.
     */
    public  void        setModel(java.lang.String model){ 
    	    	        ejbContext.setDirty(true);
          this.model = model; 
    	}
            
     public 			 java.lang.String 
			 paGetModel(){ 
			 	return model;
		 }
     /**
      * Called by the binding while reading, so it does not touch the dirty flag.
      */
     public void     paSetModel(java.lang.String model)
      	{ 
      this.model = model; 
	     }	     
    private  String ancestor;       
    public  java.lang.String 
    		getAncestor(){ 
    		return ancestor;
      }
    public  void        setAncestor(java.lang.String ancestor){ 
    	    	        ejbContext.setDirty(true);
          this.ancestor = ancestor; 
    	}
            
     public 			 java.lang.String 
			 paGetAncestor(){ 
			 	return ancestor;
		 }
     public void     paSetAncestor(java.lang.String ancestor)
      	{ 
      this.ancestor = ancestor; 
	     }	     

// CMRs fields

    // Local CMRs
    private WfActivityMgrLocal jonasCMRWfActivityMgr_to_WfActivityModel = null;
    /**
     * The relation lives in one of two forms: the resolved object above or this persistent name.
     * Whichever side is replaced clears the other: the CMR setters null this name, and
     * paSetJonasCMRWfActivityMgr_to_WfActivityModel nulls the object.
     */
    private PName jonasCMRWfActivityMgr_to_WfActivityModelPName = null;
    
    // load the CMR
    private void loadCMRJonasCMRWfActivityMgr_to_WfActivityModel() {
      // Lazy resolution: the name is turned into an object only when none is cached; a null name,
      // or one whose isNull() is true, leaves the field null.
      if(jonasCMRWfActivityMgr_to_WfActivityModel == null) {
        try {
          jonasCMRWfActivityMgr_to_WfActivityModel = 
           (WfActivityMgrLocal) getPObject(jonasCMRWfActivityMgr_to_WfActivityModelPName, true);
        } catch(PException e) {
          // A persistence failure while resolving is logged and rethrown unchecked, so every
          // caller of this helper, including the getters, sees an EJBException.
          TraceEjb.logger.log(org.objectweb.util.monolog.api.BasicLevel.ERROR
            , "impossible to load the reference", e);
          throw new javax.ejb.EJBException("Impossible to load the reference", e);
        }
      }
    }
     
    // clearing of the reference
    private void clearJonasCMRWfActivityMgr_to_WfActivityModel() throws javax.ejb.RemoveException {
      // Resolves first so that a partner still held only as a name is found and its back pointer
      // can be cleared.
      loadCMRJonasCMRWfActivityMgr_to_WfActivityModel();
  		WfActivityMgrLocal ref = jonasCMRWfActivityMgr_to_WfActivityModel;
  		if(ref != null) {
            // Setting the partner's model to null through its coherence method removes its pointer
            // back to this bean without going through its public relation setter.
            JOnASWfActivityMgrCoherenceHelper coherenceHelper = (JOnASWfActivityMgrCoherenceHelper) ref;
            coherenceHelper.jonasSetWfActivityModel(null);
  		} 
        
  	  // Marked dirty so the cleared relation reaches the store; ejbRemove writes right after
  	  // calling this.
  	  ejbContext.setDirty(true);
        
      jonasCMRWfActivityMgr_to_WfActivityModelPName = null;
      jonasCMRWfActivityMgr_to_WfActivityModel = null;
    }
        
    // standard set/get for local CMR
  public WfActivityMgrLocal getJonasCMRWfActivityMgr_to_WfActivityModel() {
    TraceEjb.coherence.log(BasicLevel.DEBUG, "jonasCMRWfActivityMgr_to_WfActivityModel=" + jonasCMRWfActivityMgr_to_WfActivityModel);
    TraceEjb.coherence.log(BasicLevel.DEBUG, "jonasCMRWfActivityMgr_to_WfActivityModelPName=" + jonasCMRWfActivityMgr_to_WfActivityModelPName);
    if (jonasCMRWfActivityMgr_to_WfActivityModelPName != null) 
      TraceEjb.interp.log(BasicLevel.DEBUG, "jonasCMRWfActivityMgr_to_WfActivityModelPName.isNull(): " 
                        + jonasCMRWfActivityMgr_to_WfActivityModelPName.isNull());
    // Logs the raw fields first, then resolves the partner if only its name is known.
    loadCMRJonasCMRWfActivityMgr_to_WfActivityModel();
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + jonasCMRWfActivityMgr_to_WfActivityModel); 
    return jonasCMRWfActivityMgr_to_WfActivityModel;
  }
        
  public void setJonasCMRWfActivityMgr_to_WfActivityModel(WfActivityMgrLocal value)
  { 
    loadCMRJonasCMRWfActivityMgr_to_WfActivityModel(); // need to preload the existing value (if it exists)
    
    // For a non-null value the one-to-one rule is kept in steps: detach value from any other model
    // bean that points at it, then make value point back at this bean, and below, drop this bean's
    // previous partner.
    if(value != null) {
      // remove from this mapping the bean linked to this parameter (if there is one)
      JOnASWfActivityModelCoherenceHelper bml=null;
      JOnASWfActivityMgrCoherenceHelper  parameter = (JOnASWfActivityMgrCoherenceHelper)value;
      try {
        // A NoSuchObjectLocalException here means value refers to a removed bean, and is reported
        // as an illegal argument.
        bml = parameter.jonasGetWfActivityModel();
      } catch(NoSuchObjectLocalException e) {
        throw new java.lang.IllegalArgumentException(e.getMessage());
      }
      
      if (bml != null) {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "Remove the relation of the bean which references the parameter" + bml );
        
        try {
          // Clears only the other model bean's forward field, through its coherence setter, which
          // leaves value's back pointer alone; that pointer is overwritten just below.
          bml.jonasSetJonasCMRWfActivityMgr_to_WfActivityModel(null);
        } catch(Exception e) {
          throw new EJBException("impossible to remove the relation of the bean which references the parameter", e);
        }
      }    

      // set reference to this bean
      TraceEjb.coherence.log(BasicLevel.DEBUG, "link the parameter to the current bean");
      // The manager must store a reference to this bean, so the bean's own local object is fetched
      // from the context.
      JOnASWfActivityModelCoherenceHelper this_  = 
        (JOnASWfActivityModelCoherenceHelper) ejbContext.get2EJBLocalObject();
      // fall back to the EJBObject when there is no local object
      if(this_ == null) this_ = (JOnASWfActivityModelCoherenceHelper) ejbContext.getEJBObject();
      parameter.jonasSetWfActivityModel(this_);        
    }
    
    
    // Example: this bean is linked to manager M1 and value is M2. M2 now points here, and this
    // step clears M1's back pointer so M1 no longer names this bean.
    if( this.jonasCMRWfActivityMgr_to_WfActivityModel != null ) {
        // clear the back reference of the bean currently linked to 'this'
        JOnASWfActivityMgrCoherenceHelper bml = (JOnASWfActivityMgrCoherenceHelper) this.jonasCMRWfActivityMgr_to_WfActivityModel;
        bml.jonasSetWfActivityModel(null);
    } 
    
    // Only a real change or a clear marks dirty; nulling the name makes
    // paGetJonasCMRWfActivityMgr_to_WfActivityModel derive the new name from the object on the
    // next write.
    if (value == null || ! value.equals(this.jonasCMRWfActivityMgr_to_WfActivityModel)) {
        ejbContext.setDirty(true);
        jonasCMRWfActivityMgr_to_WfActivityModelPName = null;
        
        this.jonasCMRWfActivityMgr_to_WfActivityModel = 
            (org.objectweb.cow.WorkflowModel.WfActivityMgrLocal) value;
    }
    TraceEjb.coherence.log(BasicLevel.DEBUG, "end: jonasCMRWfActivityMgr_to_WfActivityModel=" 
                           + this.jonasCMRWfActivityMgr_to_WfActivityModel);
    TraceEjb.coherence.log(BasicLevel.DEBUG, "end: jonasCMRWfActivityMgr_to_WfActivityModelPName=" 
                           + jonasCMRWfActivityMgr_to_WfActivityModelPName);
  }
  
  /**
   * Called by the binding when writing. If a setter cleared the name, it is rebuilt: from the
   * resolved partner's own name, or as the coder's null name when there is no partner, so the
   * write receives a name object instead of Java null.
   */
  public org.objectweb.jorm.naming.api.PName 
    paGetJonasCMRWfActivityMgr_to_WfActivityModel(
      java.lang.Object connection) throws org.objectweb.jorm.api.PExceptionIO {
    
    
    TraceEjb.coherence.log(BasicLevel.DEBUG, "jonasCMRWfActivityMgr_to_WfActivityModelPName=" + jonasCMRWfActivityMgr_to_WfActivityModelPName);
    TraceEjb.coherence.log(BasicLevel.DEBUG, "jonasCMRWfActivityMgr_to_WfActivityModel=" + jonasCMRWfActivityMgr_to_WfActivityModel);
    // must synchronize the attribute and the pname if the attribute is loaded
    if(jonasCMRWfActivityMgr_to_WfActivityModelPName == null) {
      if(jonasCMRWfActivityMgr_to_WfActivityModel != null) {
        // The resolved partner is cast to the container's PObject to read the name it is stored
        // under.
        jonasCMRWfActivityMgr_to_WfActivityModelPName = ((org.objectweb.jonas_ejb.container.jorm.PObject) jonasCMRWfActivityMgr_to_WfActivityModel).getPName();
      } else {
        jonasCMRWfActivityMgr_to_WfActivityModelPName = factory.getPNameCoder("jonasCMRWfActivityMgr_to_WfActivityModel").getNull();
      }
    }
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + jonasCMRWfActivityMgr_to_WfActivityModelPName);
    return jonasCMRWfActivityMgr_to_WfActivityModelPName;
  }

  
  /**
   * Called by the binding while reading: keeps the name and drops any cached object, so the next
   * access resolves the partner lazily from this name. The dirty flag is left as it is.
   */
  public void paSetJonasCMRWfActivityMgr_to_WfActivityModel(
    org.objectweb.jorm.naming.api.PName jonasCMRWfActivityMgr_to_WfActivityModelPName,
    java.lang.Object connection) throws org.objectweb.jorm.api.PExceptionIO {
    
    TraceEjb.coherence.log(BasicLevel.DEBUG, "");
    jonasCMRWfActivityMgr_to_WfActivityModel = null;
    this.jonasCMRWfActivityMgr_to_WfActivityModelPName = jonasCMRWfActivityMgr_to_WfActivityModelPName;
    TraceEjb.coherence.log(BasicLevel.DEBUG, "jonasCMRWfActivityMgr_to_WfActivityModelPName: " + this.jonasCMRWfActivityMgr_to_WfActivityModelPName);
    if (this.jonasCMRWfActivityMgr_to_WfActivityModelPName != null)
      TraceEjb.coherence.log(BasicLevel.DEBUG, "jonasCMRWfActivityMgr_to_WfActivityModelPName.isNull(): " 
                             + this.jonasCMRWfActivityMgr_to_WfActivityModelPName.isNull());
  }
  
    // CoherenceHelper methods
  public JOnASWfActivityMgrCoherenceHelper
	  
		jonasGetJonasCMRWfActivityMgr_to_WfActivityModel() {
    // Used from the partner's coherence code; resolves lazily in the same way as the public
    // getter.
    loadCMRJonasCMRWfActivityMgr_to_WfActivityModel();
    TraceEjb.coherence.log(BasicLevel.DEBUG, "return " + jonasCMRWfActivityMgr_to_WfActivityModel);
		return (JOnASWfActivityMgrCoherenceHelper) jonasCMRWfActivityMgr_to_WfActivityModel;
	}
	
  /**
   * Updates this side only and never calls back into the partner, so the partner's own setter can
   * call it without the two sides looping.
   */
  public void jonasSetJonasCMRWfActivityMgr_to_WfActivityModel(
    JOnASWfActivityMgrCoherenceHelper value) {
    
    TraceEjb.coherence.log(BasicLevel.DEBUG, "");
    // The same change test as the public setter: setting the current partner again neither marks
    // dirty nor drops the name.
    if (value == null || ! value.equals(this.jonasCMRWfActivityMgr_to_WfActivityModel)) {
      ejbContext.setDirty(true);
      jonasCMRWfActivityMgr_to_WfActivityModelPName = null;
      
      this.jonasCMRWfActivityMgr_to_WfActivityModel = 
        (org.objectweb.cow.WorkflowModel.WfActivityMgrLocal) value;
    }
  }

    /**
     * Second half of creation, after _ejbCreate exported the identity. The bean's own post-create
     * runs first so any relation it assigns is already in memory, then the whole state is written
     * once and the dirty flag reset.
     */
    public void ejbPostCreate(java.lang.String key, java.lang.String model,java.lang.String ancestor){
      TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");

            super.ejbPostCreate(key, model,ancestor);
    // The entity switch also acts as this instance's persistence binding; export in _ejbCreate
    // gave it its identity.
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();

    // Get a connection
    Object connection = null;
    try {

      connection = factory.getConnection(null);

      pb.write(connection, this);
      ejbContext.setDirty(false);

    } catch (Exception e) {

      // getInnerException unwraps nested persistence exceptions so the log and message show the
      // root cause.
      TraceEjb.logger.log(
        BasicLevel.ERROR,
        "Failed to create bean: ",
        getInnerException(e));
      throw new EJBException(
        "Failed to create bean: " + (getInnerException(e)).getMessage());

    } finally {
      // Release is tried on success and failure alike; a failure here is only logged so it cannot
      // replace the exception already thrown.
      try {
        if (connection != null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(
          BasicLevel.ERROR,
          "Impossible to release connection",
          e);
      }
    }
    
        
    }
  
	/**
	 * True only while super.ejbCreate runs, the one window in which setKey is accepted;
	 * setEntityContext and ejbActivate also reset it.
	 */
	private boolean setPkAllowed = false;
	    
    /**
     * First half of creation: clears every persistent field and the relation, so nothing from an
     * earlier use of the instance survives, runs the bean's ejbCreate with key setting allowed,
     * then exports the key to obtain the persistent name returned to the container as the new
     * identity.
     */
    public PName _ejbCreate(java.lang.String key,java.lang.String model,java.lang.String ancestor) throws CreateException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    
    
    this.key=null;  // user cannot set it's value
    this.model=null;
this.ancestor=null;
  // The coherence setter is used so no partner bean is touched; the relation is only forgotten on
  // this side.
  this.jonasSetJonasCMRWfActivityMgr_to_WfActivityModel(null); // clear reference (set it to NULL)
    
    
			setPkAllowed = true;
    super.ejbCreate(key,model,ancestor);
			setPkAllowed = false;
    
    PBinding pb = (PBinding) ejbContext.getEntitySwitch();
    TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
    
    // Get a connection
    Object connection = null;
    try {

      connection = factory.getConnection(null);

      // The key is boxed with JavaType.toObject before export. An existing key or data-store
      // identity becomes DuplicateKeyException; a naming failure is reported as primary-key fields
      // not set by ejbCreate.
      pb.export(connection, JavaType.toObject(getKey()));
      TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
      return pb.getPName();

    } catch (org.objectweb.jorm.api.PExceptionExistingDSI dsi) {
      throw new javax.ejb.DuplicateKeyException(dsi.getMessage());
    } catch (org.objectweb.jorm.naming.api.PExceptionExistingName n) {
      throw new javax.ejb.DuplicateKeyException(n.getMessage());
    } catch (org.objectweb.jorm.naming.api.PExceptionNaming n) {
      throw new javax.ejb.CreateException(
        "The pk fields has not been initialized the ejbCreate method of the bean "
        + "WfActivityModel");
    } catch (Exception e) {

      TraceEjb.logger.log(
        BasicLevel.ERROR,
        "Failed to create bean: ",
        getInnerException(e));
      throw new javax.ejb.CreateException(
        "Failed to create bean: " + (getInnerException(e)).getMessage());

    } finally {
      try {
        if (connection != null) {
          factory.releaseConnection(connection);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(
          BasicLevel.ERROR,
          "Impossible to release connection",
          e);
      }
    }
  }

          /**
           * String key lookup: the coder is the local home when there is one, otherwise the remote
           * home. Any decode failure becomes FinderException; existence is then checked by the
           * PName overload.
           */
          public  PName ejbFindByPrimaryKey(String pk)  throws FinderException
         {
            // Translate the pk into a PName and call ejbFindByPrimaryKey(PName)
            Coder coder = (Coder) ejbContext.getEntityFactory().getLocalHome();
            if( coder == null)
                coder = (Coder) ejbContext.getEntityFactory().getHome();
            PName pkname;

            Object connection = null;
            try {
                pkname = (PName)(coder.decode(pk));
            } catch (Exception e) {
                TraceEjb.logger.log(
                    BasicLevel.ERROR
                    , "Failed to decode the primary key:" + pk
                    , e
                    );
                throw new javax.ejb.FinderException("Failed to decode the primary key:" + pk);
            }
        return ejbFindByPrimaryKey(pkname);
   }

         /**
          * Binds the switch to pname and asks the store whether it exists: on a hit pname is
          * returned as the found identity; on a miss the binding is undone before
          * ObjectNotFoundException is thrown.
          */
         public  PName ejbFindByPrimaryKey(org.objectweb.jorm.naming.api.PName pname)  
            throws javax.ejb.FinderException
      {
		TraceEjb.interp.log(BasicLevel.DEBUG, pname);
		PBinding pb = (PBinding) ejbContext.getEntitySwitch();
		
		// Get a connection
		Object connection = null;
		try {

		  connection = factory.getConnection(null);

		  pb.bind(pname);
		  if (pb.exist(connection)) {
			  return pname;
		  } else {
			  TraceEjb.interp.log(BasicLevel.DEBUG,"Object not found in database (ejbFindByPrimaryKey(" + pname + "))");
			  pb.unbind();
			  throw new javax.ejb.ObjectNotFoundException(
				"Object not found in database (ejbFindByPrimaryKey(" + pname + "))");
		  }
    
		} catch (javax.ejb.ObjectNotFoundException onfe) {

		  // Rethrown as is, so the general catch below does not turn it into a plain
		  // FinderException.
		  throw onfe;

		} catch (Exception e) {

		  TraceEjb.logger.log(
			BasicLevel.ERROR,
			"Failed to find bean from database in ejbFindByPrimaryKey" + pname,
			getInnerException(e));
		  throw new FinderException(
			"Failed to find bean from database in ejbFindByPrimaryKey");

		} finally {
		  try {
			if (connection != null) {
			  factory.releaseConnection(connection);
			}
		  } catch (Exception e) {
			TraceEjb.logger.log(
			  BasicLevel.ERROR,
			  "Impossible to release connection",
			  e);
		  }
		}
    
      }
    
   /**
    * Evaluates a query with an empty parameter array through the factory and, from each tuple,
    * takes the object at the position equal to the metadata size. An empty result yields an empty
    * list, not null.
    */
   public java.util.Collection ejbFindAll()    throws FinderException
   {
   TraceEjb.interp.log(BasicLevel.DEBUG,"");
      
      TupleCollection tc = null;
      Object connection = null;
      try{
        BasicParameterOperand[] dpo = new BasicParameterOperand[0];
          connection = factory.getConnection(null);
          tc = (TupleCollection)factory.evaluate(connection,11,dpo);
          ArrayList al = new ArrayList();
          // isEmpty is checked first because the do-while reads the current tuple before
          // advancing; the loop ends when next() returns false.
          if(!tc.isEmpty()){
                  do{
                      al.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
                  }while(tc.next());
          }
            return al;
      }catch(org.objectweb.jorm.api.PException pe){
          TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindAll",pe);
          throw new FinderException("An error is occured during the evaluation of the FindAll request:" + pe.getMessage());
      }catch(MedorException me){
          TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindAll",me);
          throw new FinderException("An error is occured during the evaluation of the FindAll request:" + me.getMessage());
      }finally{
          // The tuple collection is closed before the connection is released; a failure in either
          // is only logged.
          if(tc!=null)
              try{
                  tc.close();
              }catch(Exception e){
                  TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindAll",e);
             }
          if(connection!=null){
              try{
                  factory.releaseConnection(connection);
              }catch(Exception e){
                TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e);
              }
          }
      }
      
   }
    
   /**
    * The same scheme as ejbFindAll with one argument: param1 is bound as a string operand named ?1
    * and passed to the query.
    */
   public java.util.Collection ejbFindByAncestor(java.lang.String param1)    throws FinderException
   {
   TraceEjb.interp.log(BasicLevel.DEBUG,"");
      
      TupleCollection tc = null;
      Object connection = null;
      try{
        BasicParameterOperand[] dpo = new BasicParameterOperand[1];
          dpo[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", param1);
          connection = factory.getConnection(null);
          tc = (TupleCollection)factory.evaluate(connection,12,dpo);
          ArrayList al = new ArrayList();
          if(!tc.isEmpty()){
                  do{
                      al.add(tc.getTuple().getObject(tc.getMetaData().getSize()));
                  }while(tc.next());
          }
            return al;
      }catch(org.objectweb.jorm.api.PException pe){
          TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByAncestor",pe);
          throw new FinderException("An error is occured during the evaluation of the FindByAncestor request:" + pe.getMessage());
      }catch(MedorException me){
          TraceEjb.logger.log(BasicLevel.ERROR,"Problem during the evaluation of FindByAncestor",me);
          throw new FinderException("An error is occured during the evaluation of the FindByAncestor request:" + me.getMessage());
      }finally{
          if(tc!=null)
              try{
                  tc.close();
              }catch(Exception e){
                  TraceEjb.interp.log(BasicLevel.ERROR,"failed to close the TupleCollection in the finder method FindByAncestor",e);
             }
          if(connection!=null){
              try{
                  factory.releaseConnection(connection);
              }catch(Exception e){
                TraceEjb.logger.log(BasicLevel.ERROR,"impossible to close a connection",e);
              }
          }
      }
      
   }
    

    // Declarations for environement
    protected JEntityContext ejbContext = null;
    
    /**
     * This bean's entity factory seen as a MedorFactory: it lends and takes back connections,
     * evaluates the finder queries and supplies name coders and the transaction manager. Assigned
     * once, on the first setEntityContext.
     */
    private MedorFactory factory = null;
          
    // Override ejbContext setting for stop setting cmp fields
    public void setEntityContext(javax.ejb.EntityContext ec) {
        // ejbContext and factory stay null until this runs, and every persistence method here
        // dereferences them.
        setPkAllowed = false;
        ejbContext = (JEntityContext) ec;
        if( factory == null ) {
          factory = (MedorFactory) ejbContext.getEntityFactory();
          Object connection = null;
        
        }
        super.setEntityContext(ec);
    }
    
    // Override ejbActivate for stop setting cmp fields
    public void ejbActivate() {
    			setPkAllowed = false;
        super.ejbActivate();
    }
    
    // Override ejbLoad
    public void ejbLoad() {
      // Get a connection
      Object connection = null;
      // Binds the switch to its primary-key name and reads through the pa setters within the
      // current transaction. Dirty is then reset because memory matches the store, and only after
      // that does the bean's own ejbLoad see the fresh values.
      PBinding pb = (PBinding) ejbContext.getEntitySwitch();
      
      try {
        connection = factory.getConnection(null);
      
        pb.bind((PName) ((JEntitySwitch)pb).getPrimaryKey());
        
        
        Transaction tx = null;
        try {
          // If the current transaction cannot be fetched, the error is logged and the read goes
          // ahead with a null transaction.
          tx = factory.getTransactionManager().getTransaction();
        } catch( javax.transaction.SystemException e ) {
          TraceEjb.logger.log(
              BasicLevel.ERROR,
              "Cannot get the current transaction to do the read:",
              e
          );
        }
        pb.read(connection, this, tx);
          ejbContext.setDirty(false);
      } catch( Exception e) {
          TraceEjb.logger.log( BasicLevel.ERROR, "Impossible to load", getInnerException(e));
          throw new javax.ejb.EJBException(getInnerException(e));
      } finally {
          try {
              if( connection != null )
                  factory.releaseConnection(connection);
          } catch(Exception e) {
              TraceEjb.logger.log(
                  BasicLevel.ERROR,
                  "Impossible to release connection",
                  e
              );
          }
      }
      super.ejbLoad();
    }
    
    // Override ejbStore
	public void ejbStore() {
	        
	    // The bean's ejbStore runs first, so changes it makes through the setters still mark dirty
	    // and are written below.
	    super.ejbStore();
	      
	    // only if value has been changed should update the persistence database
	    if(ejbContext.isDirty()) {
	                
	      PBinding pb = null;
	      TraceEjb.interp.log(BasicLevel.DEBUG, "");
	      Object connection = null;
	      try {
	        Object rc = null;
	        if(ejbContext.isDirty()) {
	      	  TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
	          connection = factory.getConnection(null);
	          pb = (PBinding) ejbContext.getEntitySwitch();
	          pb.bind((PName) ((JEntitySwitch)pb).getPrimaryKey());
	          // write pulls every value through the pa getters, the relation's name included.
	          pb.write(connection, this);
	      
	          ejbContext.setDirty(false);
	        }
	
	                
	      }  catch( Exception e) {
	        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
	        throw new javax.ejb.EJBException(e);
	          
	      } finally {
					try {
	          if( connection != null )
	              factory.releaseConnection(connection);
		      } catch(Exception e) {
	            TraceEjb.logger.log(
	               BasicLevel.ERROR,
	                "Impossible to release connection",
	                e
	              );
	          }
	      }
	                
	    }
	        
	}
    
	/**
	 * Set for the span of the bean's remove logic and the relation clearing; a call that arrives
	 * within that span returns at once.
	 */
	private boolean ejbRemoveCalled = false;
    public void ejbRemove() throws RemoveException {
			
				if(ejbRemoveCalled) return;
				ejbRemoveCalled = true;
    	
      TraceEjb.interp.log(BasicLevel.DEBUG, "");
      super.ejbRemove();
      // Cleared after the bean's own remove logic and before the identity is removed, so the
      // manager no longer points at this bean.
      clearJonasCMRWfActivityMgr_to_WfActivityModel();
			ejbRemoveCalled = false;
     
      PBinding pb = (PBinding) ejbContext.getEntitySwitch();
      
      // Get a connection
      Object connection = null;
      try {
      	connection = factory.getConnection(null);
      	
      	PName primaryKey = (PName) ((JEntitySwitch)pb).getPrimaryKey();
      	TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean " +  primaryKey);
      
      	pb.bind((PName) ((JEntitySwitch)pb).getPrimaryKey());
      	// Unexport comes before write on the same connection; dirty is then reset since nothing
      	// remains to store.
      	pb.unexport(connection);
      	pb.write(connection, this);
      	ejbContext.setDirty(false);
      } catch( Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
        throw new RemoveException(e.getMessage());
      } finally {
        try {
          if( connection != null )
            factory.releaseConnection(connection);
        } catch(Exception e) {
          TraceEjb.logger.log(
            BasicLevel.ERROR,
            "Impossible to release connection",
            e
          );
        }
      }
    }
      
    /** private method for loading the pobject identified by the PName
      * parameter. If the pname is null, null is returned.
      * @param pname PName of the pobject to load
      * @param local true to look the pobject up through the local home
      * @return PObject identified by the pname parameter
    */
    
    private Object getPObject(PName pname, boolean local) throws PException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "Search PObject with the pnane:" + pname);
        // A null reference and a name whose isNull() is true both mean there is no partner.
        if((pname == null) || (pname.isNull())) return null;
  
        // The name's manager is a binder whose class mapping is the target bean's entity factory;
        // that factory's local or remote home turns the name into an object.
        JEntityFactory jef =
            (JEntityFactory) (((PBinder) pname.getPNameManager()).getBinderClassMapping());
        // loadCMRJonasCMRWfActivityMgr_to_WfActivityModel always passes true, so lookups here go
        // through the local home.
        if (local) {
            return ((PObjectHome) jef.getLocalHome()).getPObject(pname);
        }
        PObjectHome h = (PObjectHome) jef.getHome();
        return (h.getPObject(pname));
    }
    
    
    /**
      * helper methods for getting instance - used when passing a bean as a
      * parameter
     */
    public Object getMemoryInstance() {
        return this;
    }
    
    
    /**
     * Walks down nested causes while the current exception is a JORM PException, a MEDOR
     * MedorException or an EJBException that carries a cause, and returns the first that is none
     * of these. Example: an EJBException wrapping a PException that wraps an SQLException yields
     * the SQLException; an exception without such nesting comes back unchanged.
     */
    private static Exception getInnerException( Exception e ) {
        boolean loop = true;
        Exception ie = e;
        while( loop ) {
            if( ( ie instanceof org.objectweb.jorm.api.PException ) &&
                ( ((org.objectweb.jorm.api.PException)ie).getNestedException() != null ) ) {
                
                ie = ((org.objectweb.jorm.api.PException)ie).getNestedException();
                
            } else if( ( ie instanceof org.objectweb.medor.api.MedorException ) &&
                ( ((org.objectweb.medor.api.MedorException)ie).getNestedException() != null ) ) {
                
                ie = ((org.objectweb.medor.api.MedorException)ie).getNestedException();
                
            } else if( ( ie instanceof javax.ejb.EJBException ) &&
                ( ((javax.ejb.EJBException)ie).getCausedByException() != null ) ) {
                
                ie = ((javax.ejb.EJBException)ie).getCausedByException();
                
            } else {
                loop = false;
            }
        }
        
        return ie;
    }
}
