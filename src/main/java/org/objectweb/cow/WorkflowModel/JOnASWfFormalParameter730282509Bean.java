/*
 * Keeps the fourteen persistent fields of one formal-parameter entity in memory and moves them to
 * and from a data store through a JORM binding, adding container-managed persistence work on top
 * of WfFormalParameterBean. Public setters change a field and mark the shared entity context
 * dirty, while the pa-prefixed accessors give the binding raw field access without touching that
 * flag. Creation runs in two steps: _ejbCreate lets the parent fill the fields while primary-key
 * writes are allowed and then exports the key to get a persistent name, and ejbPostCreate writes
 * the bean at once. Load, store and remove each bind the entity switch to the current primary key,
 * borrow a connection from the Medor factory and give it back in a finally block. Finders either
 * check one decoded name for existence or run a numbered Medor query and read persistent names
 * from the result tuples.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.ArrayList;
import java.util.Collection;

import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.ejb.RemoveException;
import javax.transaction.SystemException;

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
 * Implements PAccessor so the binding taken from the entity switch can use this very instance as
 * the source and target of read and write.
 */
public class JOnASWfFormalParameter730282509Bean extends org.objectweb.cow.WorkflowModel.WfFormalParameterBean 
    implements org.objectweb.jorm.api.PAccessor, 
	   jorm.WfFormalParameterAccessor {
    
    
    /**
     * Untyped persistent field: the public setter accepts any Object, while the binding reads it
     * through paGetValue as a Serializable.
     */
    private java.lang.Object value;
    
    private java.lang.String user;
    
    private java.lang.String dataType;
    
    private int length;
    
    private java.lang.String id;
    
    /**
     * Primary key field; setKey accepts a value only while setPkAllowed is true, which _ejbCreate
     * arranges around the parent's ejbCreate, and _ejbCreate then exports this value to obtain the
     * persistent name.
     */
    private java.lang.String key;
    
    private java.lang.String container;
    
    private boolean _mandatory;
    
    private java.lang.String accessRight;
    
    private java.lang.String description;
    
    private java.lang.String name;
    
    private boolean isArray;
    
    private java.lang.String containerType;
    
    private java.lang.String _ioMode;
    
    /**
     * The JOnAS EntityContext instance.
     */
    protected JEntityContext ejbContext = null;
    
    /**
     * Medor factory.
     */
    private MedorFactory factory = null;
    
    
    /**
     * An instance can set its primary key if this attribute is equals to true.
     * It can set primary key when it is initialized only.
     */
    private boolean setPkAllowed = false;
    
    
    public java.lang.Object getValue(){
	return value;
    }
    
    public void setValue(java.lang.Object value){
	// Marking the context dirty is what makes ejbStore write the change; this dereferences
	// ejbContext, so every public setter needs setEntityContext to have run first.
	ejbContext.setDirty(true);
	this.value = value;
    }
    
    /** UNSAFE get value **/
    public java.io.Serializable paGetValue() {
	// The cast throws ClassCastException if value holds an object that is not Serializable.
	return (java.io.Serializable) value;
    }
    
    /** UNSAFE set value **/
    public void paSetValue(java.io.Serializable arg) {
	// Unlike setValue, this leaves the dirty flag alone, so values pushed in by the binding during
	// a read do not count as changes to write back.
	this.value = arg;
    }
    public java.lang.String getUser(){
	return user;
    }
    
    public void setUser(java.lang.String user){
	ejbContext.setDirty(true);
	this.user = user;
    }
    
    /** UNSAFE get user **/
    public java.lang.String paGetUser() {
	return this.user;
    }
    
    /** UNSAFE set user **/
    public void paSetUser(java.lang.String arg) {
	this.user = arg;
    }
    public java.lang.String getDataType(){
	return dataType;
    }
    
    public void setDataType(java.lang.String dataType){
	ejbContext.setDirty(true);
	this.dataType = dataType;
    }
    
    /** UNSAFE get dataType **/
    public java.lang.String paGetDataType() {
	return this.dataType;
    }
    
    /** UNSAFE set dataType **/
    public void paSetDataType(java.lang.String arg) {
	this.dataType = arg;
    }
    public int getLength(){
	return length;
    }
    
    public void setLength(int length){
	ejbContext.setDirty(true);
	this.length = length;
    }
    
    /** UNSAFE get length **/
    public int paGetLength() {
	return this.length;
    }
    
    /** UNSAFE set length **/
    public void paSetLength(int arg) {
	this.length = arg;
    }
    public java.lang.String getId(){
	return id;
    }
    
    public void setId(java.lang.String id){
	ejbContext.setDirty(true);
	this.id = id;
    }
    
    /** UNSAFE get id **/
    public java.lang.String paGetId() {
	return this.id;
    }
    
    /** UNSAFE set id **/
    public void paSetId(java.lang.String arg) {
	this.id = arg;
    }
    
    
    public java.lang.String getKey(){
	return key;
    }
    
    public void setKey(java.lang.String key){
	// Outside the window that _ejbCreate opens around the parent's ejbCreate, every call fails;
	// for example, a business method calling setKey after creation gets an IllegalStateException
	// and the key stays unchanged.
	if (!setPkAllowed) {
	    throw new IllegalStateException("Must not reset a primary key value(key field)");
	}
	ejbContext.setDirty(true);	
	this.key = key;
    }
    
    /** UNSAFE get key **/
    public java.lang.String paGetKey() {
	return this.key;
    }
    
    /** UNSAFE set key **/
    public void paSetKey(java.lang.String arg) {
	// Skips the setPkAllowed check that setKey enforces and does not mark the bean dirty.
	this.key = arg;
    }
    public java.lang.String getContainer(){
	return container;
    }
    
    public void setContainer(java.lang.String container){
	ejbContext.setDirty(true);
	this.container = container;
    }
    
    /** UNSAFE get container **/
    public java.lang.String paGetContainer() {
	return this.container;
    }
    
    /** UNSAFE set container **/
    public void paSetContainer(java.lang.String arg) {
	this.container = arg;
    }
    public boolean get_mandatory(){
	return _mandatory;
    }
    
    public void set_mandatory(boolean _mandatory){
	ejbContext.setDirty(true);
	this._mandatory = _mandatory;
    }
    
    /** UNSAFE get _mandatory **/
    public boolean paGet_mandatory() {
	return this._mandatory;
    }
    
    /** UNSAFE set _mandatory **/
    public void paSet_mandatory(boolean arg) {
	this._mandatory = arg;
    }
    public java.lang.String getAccessRight(){
	return accessRight;
    }
    
    public void setAccessRight(java.lang.String accessRight){
	ejbContext.setDirty(true);
	this.accessRight = accessRight;
    }
    
    /** UNSAFE get accessRight **/
    public java.lang.String paGetAccessRight() {
	return this.accessRight;
    }
    
    /** UNSAFE set accessRight **/
    public void paSetAccessRight(java.lang.String arg) {
	this.accessRight = arg;
    }
    public java.lang.String getDescription(){
	return description;
    }
    
    public void setDescription(java.lang.String description){
	ejbContext.setDirty(true);
	this.description = description;
    }
    
    /** UNSAFE get description **/
    public java.lang.String paGetDescription() {
	return this.description;
    }
    
    /** UNSAFE set description **/
    public void paSetDescription(java.lang.String arg) {
	this.description = arg;
    }
    public java.lang.String getName(){
	return name;
    }
    
    public void setName(java.lang.String name){
	ejbContext.setDirty(true);
	this.name = name;
    }
    
    /** UNSAFE get name **/
    public java.lang.String paGetName() {
	return this.name;
    }
    
    /** UNSAFE set name **/
    public void paSetName(java.lang.String arg) {
	this.name = arg;
    }
    public boolean getIsArray(){
	return isArray;
    }
    
    public void setIsArray(boolean isArray){
	ejbContext.setDirty(true);
	this.isArray = isArray;
    }
    
    /** UNSAFE get isArray **/
    public boolean paGetIsArray() {
	return this.isArray;
    }
    
    /** UNSAFE set isArray **/
    public void paSetIsArray(boolean arg) {
	this.isArray = arg;
    }
    public java.lang.String getContainerType(){
	return containerType;
    }
    
    public void setContainerType(java.lang.String containerType){
	ejbContext.setDirty(true);
	this.containerType = containerType;
    }
    
    /** UNSAFE get containerType **/
    public java.lang.String paGetContainerType() {
	return this.containerType;
    }
    
    /** UNSAFE set containerType **/
    public void paSetContainerType(java.lang.String arg) {
	this.containerType = arg;
    }
    public java.lang.String get_ioMode(){
	return _ioMode;
    }
    
    public void set_ioMode(java.lang.String _ioMode){
	ejbContext.setDirty(true);
	this._ioMode = _ioMode;
    }
    
    /** UNSAFE get _ioMode **/
    public java.lang.String paGet_ioMode() {
	return this._ioMode;
    }
    
    /** UNSAFE set _ioMode **/
    public void paSet_ioMode(java.lang.String arg) {
	this._ioMode = arg;
    }
    
    
    /** Entity bean implementation.
     */
    public void ejbPostCreate(java.lang.String id, java.lang.String user, java.lang.String dataType, boolean _mandatory, java.lang.String accessRight, java.lang.String description, java.lang.String name, java.lang.Object value, int length, java.lang.String containerType, java.lang.String _ioMode){
				TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
		// The parent's post-create logic runs first, so any changes it makes through the setters
		// are included in the write below.
		super.ejbPostCreate(id, user, dataType, _mandatory, accessRight, description, name, value, length, containerType, _ioMode);
		// flush the database
		PBinding pb = (PBinding) ejbContext.getEntitySwitch();
		Object con = null;
		try {
			con = factory.getConnection(null);
			// Writes the full field state through this instance's pa accessors right after
			// creation, instead of waiting for ejbStore.
			pb.write(con, this);
			// Clearing the flag keeps the next ejbStore from writing the same state a second time.
			ejbContext.setDirty(false);
		} catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
			// Any write failure surfaces as an unchecked EJBException carrying the innermost
			// cause's message, because this method declares no checked exception.
			throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
		} 
		finally {
			try {
				// Only a connection that was actually obtained is released; a release failure is
				// logged, not thrown, so it cannot replace the outcome of the try block.
				if (con != null)
					factory.releaseConnection(con);
			} catch (Exception _ex) {
				TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", _ex);
			}
		}
    }
    
    
    
    public org.objectweb.jorm.naming.api.PName _ejbCreate(java.lang.String id, java.lang.String user, java.lang.String dataType, boolean _mandatory, java.lang.String accessRight, java.lang.String description, java.lang.String name, java.lang.Object value, int length, java.lang.String containerType, java.lang.String _ioMode) throws javax.ejb.CreateException{
				TraceEjb.interp.log(BasicLevel.DEBUG, "");
		// Every persistent field is reset to its Java default before the parent runs, so no value
		// left from an earlier use of this instance reaches the new entity.
		this.value = null;
		this.user = null;
		this.dataType = null;
		this.length = 0;
		this.id = null;
		this.key = null;
		this.container = null;
		this._mandatory = false;
		this.accessRight = null;
		this.description = null;
		this.name = null;
		this.isArray = false;
		this.containerType = null;
		this._ioMode = null;
		
		 	// The primary-key window is open only around the parent's ejbCreate, which lets it
		 	// call setKey; afterwards setKey throws again.
		 	setPkAllowed = true;
		super.ejbCreate(id, user, dataType, _mandatory, accessRight, description, name, value, length, containerType, _ioMode);
		setPkAllowed = false;
		PBinding pb = (PBinding) ejbContext.getEntitySwitch();
		
		TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
		Object con = null;
		try {
			con = factory.getConnection(null);
			
			// export registers the key, converted from its String form by JavaType.toObject, with
			// the binding and gives it a persistent name, which is returned as this entity's
			// identity.
			pb.export(con, JavaType.toObject(getKey()));
			
			TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
			return pb.getPName();
			
		} catch (PExceptionExistingDSI pde) {
			// A key already present in the store or already named maps to DuplicateKeyException,
			// so callers can tell a duplicate apart from other create failures.
			throw new javax.ejb.DuplicateKeyException(pde.getMessage());
		} catch (PExceptionExistingName pdn) {
			throw new javax.ejb.DuplicateKeyException(pdn.getMessage());
		} catch (PExceptionNaming pen) {
			// Other naming errors are reported as an uninitialized key; after the reset above, a
			// parent ejbCreate that never calls setKey leaves key null at export.
			throw new javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfFormalParameter");
		} catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
			// This catch-all comes after the three naming cases, so those more specific exceptions
			// are matched first.
			throw new javax.ejb.CreateException("Failed to create bean: " + getInnerException(e).getMessage());
		} 
		finally {
			try {
				if (con != null)
					factory.releaseConnection(con);
			} catch (Exception _ex) {
				TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", _ex);
			}
		}
    }
    
    
    
    /** Entity bean implementation.
     */
    public void ejbPostCreate(org.objectweb.cow.WorkflowModel.metamodel.FormalParameter activity, java.lang.String processBdid){
				TraceEjb.interp.log(BasicLevel.DEBUG, "differed writing at create");
		// Same write-through as the other ejbPostCreate, run after the parent's two-argument
		// post-create.
		super.ejbPostCreate(activity, processBdid);
		// flush the database
		PBinding pb = (PBinding) ejbContext.getEntitySwitch();
		Object con = null;
		try {
			con = factory.getConnection(null);
			pb.write(con, this);
			ejbContext.setDirty(false);
		} catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
			throw new EJBException("Failed to create bean: " + getInnerException(e).getMessage());
		} 
		finally {
			try {
				if (con != null)
					factory.releaseConnection(con);
			} catch (Exception _ex) {
				TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", _ex);
			}
		}
    }
    
    
    
    /**
     * Follows the same steps as the field-by-field _ejbCreate: fields are reset, the key window is
     * open only around the parent's ejbCreate(activity, processBdid), and then the key is
     * exported; only the arguments passed to the parent differ.
     */
    public org.objectweb.jorm.naming.api.PName _ejbCreate(org.objectweb.cow.WorkflowModel.metamodel.FormalParameter activity, java.lang.String processBdid) throws javax.ejb.CreateException{
				TraceEjb.interp.log(BasicLevel.DEBUG, "");
		this.value = null;
		this.user = null;
		this.dataType = null;
		this.length = 0;
		this.id = null;
		this.key = null;
		this.container = null;
		this._mandatory = false;
		this.accessRight = null;
		this.description = null;
		this.name = null;
		this.isArray = false;
		this.containerType = null;
		this._ioMode = null;
		
		 	setPkAllowed = true;
		// If the parent does not set the key here, export below fails with a naming error and
		// creation aborts with a CreateException.
		super.ejbCreate(activity, processBdid);
		setPkAllowed = false;
		PBinding pb = (PBinding) ejbContext.getEntitySwitch();
		
		TraceEjb.interp.log(BasicLevel.DEBUG, "pb=" + pb);
		Object con = null;
		try {
			con = factory.getConnection(null);
			
			pb.export(con, JavaType.toObject(getKey()));
			
			TraceEjb.interp.log(BasicLevel.DEBUG, "PName=" + pb.getPName());
			return pb.getPName();
			
		} catch (PExceptionExistingDSI pde) {
			throw new javax.ejb.DuplicateKeyException(pde.getMessage());
		} catch (PExceptionExistingName pdn) {
			throw new javax.ejb.DuplicateKeyException(pdn.getMessage());
		} catch (PExceptionNaming pen) {
			throw new javax.ejb.CreateException("The pk fields has not been initialized the ejbCreate method of the bean WfFormalParameter");
		} catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Failed to create bean: ", getInnerException(e));
			throw new javax.ejb.CreateException("Failed to create bean: " + getInnerException(e).getMessage());
		} 
		finally {
			try {
				if (con != null)
					factory.releaseConnection(con);
			} catch (Exception _ex) {
				TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", _ex);
			}
		}
    }
    
    
    
    /** Finder implementation.
     */
    public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(String primaryKey)
	throws javax.ejb.FinderException {
	Coder coder;
		// The local home is preferred as the key decoder, and the remote home is used when there
		// is no local home.
		coder = (Coder) ejbContext.getEntityFactory().getLocalHome();
		if (coder == null) {
			coder = (Coder) ejbContext.getEntityFactory().getHome();
		}
	org.objectweb.jorm.naming.api.PName pn;
		Object con = null;
		try {
			// decode turns the string form of a key back into a persistent name; any failure
			// becomes a FinderException that names the bad key.
			pn = coder.decode(primaryKey);
		} catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Failed to decode the primary key:" + primaryKey, e);
			throw new javax.ejb.FinderException("Failed to decode the primary key:" + primaryKey);
		}
	// The existence check and the returned name come from the PName overload.
	return ejbFindByPrimaryKey(pn);
    }
    
    
    public org.objectweb.jorm.naming.api.PName ejbFindByPrimaryKey(org.objectweb.jorm.naming.api.PName pk)
	throws javax.ejb.FinderException {
	TraceEjb.interp.log(BasicLevel.DEBUG,pk);
	PBinding pb = (PBinding) ejbContext.getEntitySwitch();
	    Object con = null;
		try {
			con = factory.getConnection(null);
		    // Binding first makes exist check the store for this particular name.
		    pb.bind(pk);
			if (!pb.exist(con)){
				TraceEjb.interp.log(BasicLevel.DEBUG,"Object not found in database (ejbFindByPrimaryKey(" + pk + "))");
				// The switch is unbound before failing, so it is not left tied to a name that has
				// no stored object.
				pb.unbind();
				throw new javax.ejb.ObjectNotFoundException("Object not found in database (ejbFindByPrimaryKey(" + pk + "))");
			}
		    // The result is the given name itself, not a name read back from the store.
		    return pk;
		} catch (javax.ejb.ObjectNotFoundException infe) {
			// ObjectNotFoundException is itself a FinderException; rethrowing it here keeps the
			// generic handler below from replacing it with a plain FinderException.
			throw infe;
		} 
		catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Failed to find bean from database in ejbFindByPrimaryKey" + pk, getInnerException(e));
			throw new javax.ejb.FinderException("Failed to find bean from database in ejbFindByPrimaryKey");			
		}
		finally {
			try {
				if (con != null)
					factory.releaseConnection(con);
			} catch (Exception _ex) {
				TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", _ex);
			}
        }
    }
    
    
    
    
    
    public org.objectweb.jorm.naming.api.PName ejbFindByContainerAndAttributeId(java.lang.String idParameter,java.lang.String idBRelation)
	throws javax.ejb.FinderException {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
	TupleCollection lr = null;
	Object con = null;
		try {
			BasicParameterOperand[] params = 
				new BasicParameterOperand[2];
			// The two arguments fill placeholders ?1 and ?2 as strings, and evaluate runs the
			// query that the factory holds under index 30.
			params[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", idParameter);
			params[1] = new BasicParameterOperand(PTypeSpace.STRING, "?2", idBRelation);
            con = factory.getConnection(null);
			lr = factory.evaluate(con, 30, params);
			// No tuple means no match, reported as ObjectNotFoundException; the PException and
			// MedorException handlers below do not catch it, so it reaches the caller unchanged.
			if (lr.isEmpty()){
				TraceEjb.interp.log(BasicLevel.DEBUG, "The bean was not found in the support");
				throw new ObjectNotFoundException("The bean was not found in the support");
			}
			org.objectweb.jorm.naming.api.PName pname = 
				(org.objectweb.jorm.naming.api.PName) lr.getTuple().getObject(lr.getMetaData().getSize());
			// After the first tuple, any further tuple means the single-object finder matched more
			// than once; for example, two stored parameters sharing both values give a
			// FinderException rather than an arbitrary pick.
			if (!lr.isLast()){
				throw new FinderException("There is more than one object in response to the FindByContainerAndAttributeId single-object finder");
			}
			return pname; 
		}
		catch (PException pe) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of the finder method FindByContainerAndAttributeId", getInnerException(pe));
			throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByContainerAndAttributeId request:" + pe.getMessage());
		}
		catch (MedorException pe) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of the finder method FindByContainerAndAttributeId", getInnerException(pe));
			throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByContainerAndAttributeId request:" + pe.getMessage());
		}
		finally {
			// The tuple collection is closed before the connection it was read over is released;
			// each step has its own try, so a failure in one does not skip the other.
			try {
				if (lr != null)
					lr.close();
			} catch (Exception _ex) {
			    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByContainerAndAttributeId", _ex);
			}
			try {
				if (con != null)
					factory.releaseConnection(con);
			} catch (Exception _ex) {
				TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", _ex);
			}
		}
    }
    
    
    
    public Collection ejbFindByContainer(String idContainer)
	throws javax.ejb.FinderException {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
	TupleCollection lr = null;
	Object con = null;
		try {
			BasicParameterOperand[] params = new BasicParameterOperand[1];
			// A single string placeholder ?1, evaluated by the query the factory holds under index
			// 29.
			params[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", idContainer);
			con = factory.getConnection(null);
			lr = factory.evaluate(con, 29, params);
			ArrayList resultFinder = new ArrayList();
			// isEmpty is checked first because the do-while reads the current tuple before
			// advancing; with no match, the method returns an empty list rather than throwing.
			if (!lr.isEmpty()) {
				do {
					// Each entry is the persistent name taken from the column whose index equals
					// the column count, as in the single-object finder.
					resultFinder.add(lr.getTuple().getObject(lr.getMetaData().getSize()));				
				} while(lr.next());
			}
			return resultFinder;
		}
		catch (PException pe) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByContainer", pe);
			throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByContainer request:" + pe.getMessage());
		}
		catch (MedorException pe) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByContainer", pe);
			throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByContainer request:" + pe.getMessage());
		}
		finally {
			try {
				if (lr != null)
					lr.close();
			} catch (Exception _ex) {
			    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByContainer", _ex);
			}
			try {
				if (con != null)
					factory.releaseConnection(con);
			} catch (Exception _ex) {
				TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", _ex);
			}
		}
    }
    
    public Collection ejbFindByContainerAndIOMode(java.lang.String idContainer,java.lang.String IOMode)
	throws javax.ejb.FinderException {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
	TupleCollection lr = null;
	Object con = null;
		try {
			BasicParameterOperand[] params = 
				new BasicParameterOperand[2];
			params[0] = new BasicParameterOperand(PTypeSpace.STRING, "?1", idContainer);
			params[1] = new BasicParameterOperand(PTypeSpace.STRING, "?2", IOMode);
			con = factory.getConnection(null);
			// Same collect loop as ejbFindByContainer, with the container id as ?1 and the I/O
			// mode as ?2 for the query held under index 31; no match gives an empty list.
			lr = factory.evaluate(con, 31, params);
			ArrayList resultFinder = new ArrayList();
			if (!lr.isEmpty()) {
				do {
					resultFinder.add(lr.getTuple().getObject(lr.getMetaData().getSize()));				
				} while(lr.next());
			}
			return resultFinder;
		}
		catch (PException pe) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByContainerAndIOMode", pe);
			throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByContainerAndIOMode request:" + pe.getMessage());
		}
		catch (MedorException pe) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Problem during the evaluation of FindByContainerAndIOMode", pe);
			throw new javax.ejb.FinderException("An error is occured during the evaluation of the FindByContainerAndIOMode request:" + pe.getMessage());
		}
		finally {
			try {
				if (lr != null)
					lr.close();
			} catch (Exception _ex) {
			    TraceEjb.interp.log(BasicLevel.ERROR, "failed to close the TupleCollection in the finder method FindByContainerAndIOMode", _ex);
			}
			try {
				if (con != null)
					factory.releaseConnection(con);
			} catch (Exception _ex) {
				TraceEjb.logger.log(BasicLevel.ERROR, "impossible to close a connection", _ex);
			}
		}
    }
    
    
    
    
    
    
    /** Ejb implementation.
     */
    public void setEntityContext(final javax.ejb.EntityContext _ctx) {	    
	// Each instance starts with key writes refused; only _ejbCreate opens that window.
	setPkAllowed = false;
	ejbContext = (JEntityContext) _ctx;
	// The factory is taken only once per instance; later calls keep the one already set.
	if(factory == null) {
	    // The entity factory itself serves as connection source, query evaluator and source of the
	    // transaction manager for this bean.
	    factory = (MedorFactory) ejbContext.getEntityFactory();
		Object con = null;
	}
	// The parent receives the context only after this class has stored it, so parent code run from
	// here can already use the setters.
	super.setEntityContext(_ctx);
    }
    
    public void ejbActivate() {
	// An activated instance takes on an existing entity whose key must not change, so the key
	// window stays shut.
	setPkAllowed = false;
	super.ejbActivate();
    }
    
    public void ejbLoad() {
	Object con = null;
	// The entity switch also acts as the JORM binding, and its primary key is the persistent name
	// found or created earlier.
	PBinding pb = (PBinding) ejbContext.getEntitySwitch();
		try {
			con = factory.getConnection(null);
			pb.bind((org.objectweb.jorm.naming.api.PName) ((JEntitySwitch)pb).getPrimaryKey());
			javax.transaction.Transaction tx = null;
			try {
				// A failure to get the current transaction is only logged, and read then runs with
				// a null transaction.
				tx = factory.getTransactionManager().getTransaction();
			} catch (SystemException se) {
				TraceEjb.logger.log(BasicLevel.ERROR, "Cannot get the current transaction to do the read:", se);
			}
			// read fills the fields through the pa setters, which do not set the dirty flag;
			// clearing it afterwards means freshly loaded state is not written back by the next
			// ejbStore.
			pb.read(con, this, tx);
			ejbContext.setDirty(false);
		} catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to load", getInnerException(e));
			// The unchecked EJBException wraps the innermost cause rather than the outer
			// PException.
			throw new EJBException(getInnerException(e));
		} 
		finally {
			try {
				if (con != null)
					factory.releaseConnection(con);
			} catch (Exception _ex) {
				TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", _ex);
			}
		}
		// The parent's ejbLoad runs only after the read succeeds, so it sees the loaded values; on
		// failure it is not called at all.
		super.ejbLoad();
    }
    
    public void ejbStore() {
		// The parent's ejbStore runs first, so changes it makes through the setters set the dirty
		// flag and are written in this same call.
		super.ejbStore();
		// Nothing touches the store when no public setter has run since the last load, create or
		// store; a transaction that only reads fields skips the write entirely.
		if (ejbContext.isDirty()) {
			Object con = null;
			TraceEjb.interp.log(BasicLevel.DEBUG, "");
			try {
				Object con2 = null;
				if (ejbContext.isDirty()) {
					// object is dirty
					TraceEjb.interp.log(BasicLevel.DEBUG, "Store the bean");
					con = factory.getConnection(null);
					PBinding pb = (PBinding) ejbContext.getEntitySwitch();
					// The binding is rebound to the primary key before writing, so the write
					// targets this entity's name.
					pb.bind((PName) ((JEntitySwitch)pb).getPrimaryKey());
					pb.write(con, this);
					ejbContext.setDirty(false);
				}
		} catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to store", getInnerException(e));
			// Wraps the original exception, unlike ejbLoad, which wraps the innermost cause.
			throw new EJBException(e);
			} 
			finally {
			try {
				if (con != null)
						factory.releaseConnection(con);
			} catch (Exception _ex) {
				TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", _ex);
				}
			}
		}
    }
    
    
    /**
     * Guards against ejbRemove being entered again on the same instance while the parent's
     * ejbRemove is still running.
     */
    private boolean ejbRemoveCalled = false;
    
    public void ejbRemove() throws RemoveException{
	// A nested call returns at once without touching the store, and the outer call does the
	// removal.
	if (ejbRemoveCalled) return;
	ejbRemoveCalled = true;
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
	super.ejbRemove();
	// The flag is reset before the store work, so a later removal through this same instance is
	// not skipped.
	ejbRemoveCalled = false;
		PBinding pb = (PBinding) ejbContext.getEntitySwitch();
		Object con = null;
		try {
			con = factory.getConnection(null);
			PName pn = (PName) ((JEntitySwitch)pb).getPrimaryKey();
			TraceEjb.interp.log(BasicLevel.DEBUG, "Remove the bean " + pn);
			pb.bind((PName) ((JEntitySwitch)pb).getPrimaryKey());
			// The name is unexported first and then written over this connection, using the same
			// write that creation and store use.
			pb.unexport(con);
			pb.write(con, this);
			ejbContext.setDirty(false);
		} catch (Exception e) {
			TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to remove", getInnerException(e));
			// Only the original exception's message survives in the RemoveException; the inner
			// cause appears only in the log.
			throw new RemoveException(e.getMessage());
		} 
		finally {
			try {
				if (con != null)
					factory.releaseConnection(con);
			} catch (Exception _ex) {
				TraceEjb.logger.log(BasicLevel.ERROR, "Impossible to release connection", _ex);
			}
		}
    }
    
    private Object getPObject(PName pName, boolean local) throws PException  {
	TraceEjb.interp.log(BasicLevel.DEBUG, "Search PObject with the pnane:" + pName);
	if (pName == null || pName.isNull()) return null;
	PBinder pb = (PBinder) pName.getPNameManager();
	JEntityFactory ef = (JEntityFactory) pb.getBinderClassMapping();
	if (local) {
	    return ((PObjectHome) ef.getLocalHome()).getPObject(pName);
	} 
	else {
	    return ((PObjectHome) ef.getHome()).getPObject(pName);
	}
    }    
    
    /** Package Implementation.
     */
    public Object getMemoryInstance() {
	// The bean object itself holds the persistent values, so this is returned rather than a
	// separate holder.
	return this;
    }
    
    /** The exception can be encapsulate in a EJBException,
      * or a PException. So in the message log,
      * we don't have the exact error.
      * Hence, get the inner exception to have the inner exception.
      **/
    private static Exception getInnerException(Exception e) {
	// Unwraps one level per pass and stops at the first exception that is not a PException,
	// MedorException or EJBException with a non-null nested cause; for example, an EJBException
	// caused by a PException that nests an SQLException yields the SQLException, while a plain
	// RuntimeException comes back unchanged.
	boolean getInnerException = false;
	Exception innerException = e;
	while (!getInnerException) {
	    if (innerException instanceof PException && 
		((PException) innerException).getNestedException() != null) {
		innerException = ((PException) innerException).getNestedException();
	    }
	    else if (innerException instanceof MedorException && 
		     ((MedorException) innerException).getNestedException() != null) {
		innerException = ((MedorException) innerException).getNestedException();
	    }
	    else if (innerException instanceof EJBException && 
		     ((EJBException) innerException).getCausedByException() != null) {
		innerException = ((EJBException) innerException).getCausedByException();
	    }
	    else {
		getInnerException = true;
	    }			
	} 
	return innerException;    	
    }
}
