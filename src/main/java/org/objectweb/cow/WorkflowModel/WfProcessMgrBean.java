package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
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
import org.omg.WfBase.NameValueInfo;
import org.omg.WorkflowModel.InvalidRequester;
import org.omg.WorkflowModel.NotEnabled;
import org.omg.WorkflowModel.RequesterRequired;
import org.omg.WorkflowModel.TransitionNotAllowed;
import org.omg.WorkflowModel.WfProcess;
import org.omg.WorkflowModel.WfProcessIterator;
import org.omg.WorkflowModel.WfRequester;
import org.omg.WorkflowModel.process_mgr_stateType;

/**
 * The WfProcessMgrBean class.
 *
 * A Process Manager constructs and controls the executable process objects, which are instances of
 * processes. Responsibilities assigned to the Process Manager include the ability to enable and
 * disable processes, create a process (which may be started, suspended, or executed), establish
 * context for newly created processes, and relate the processes to the workflow application
 * environment. Each process manager maintains a set of process instances that reflect its
 * activities.
 */
public abstract class WfProcessMgrBean extends WfExecutionObjectMgr
    implements EntityBean {

    /**
     * Homes found through JNDI in getBeanReferences. They are not persistent state, so ejbCreate
     * and ejbActivate both fill them again before any business method uses them.
     */
    private WfProcessLocalHome wfPLocalHome;
    private WfRequesterLocalHome wfRLocalHome;
    private WfProcessHome wfPHome;
    private WfProcessModelLocalHome wfProcessModelLocalHome;
    private WfProcessIteratorHome wfPIHome;
    private EntityContext ctx;
    private Logger logger = null;
    private static final boolean DEBUG_ON = true;
    
    /**
     * ejbCreate method
     *
     * @param name : name of the Process Manager;
     * @param description : description of the Process Manager;
     * @param category : category of the Process Manager;
     * @param version : version of the Process Manager.
     *
     */
    public String ejbCreate(String name, String description, String category,
			    String version)
    	throws CreateException {

     	// The logger is not persistent either. It is built here for a new instance and again in
     	// ejbActivate, after ejbPassivate drops it.
     	LoggerFactory loggerFactory = new MonologLoggerFactory();
     	logger = loggerFactory.getLogger ("org.objectweb.cow.WorkflowModel.WfProcessMgrBean");
     	if (logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "ejbCreate" );
	// The lookups must finish before ejbPostCreate runs, because it uses wfProcessModelLocalHome
	// to resolve the process model.
	try {
	    getBeanReferences();
	} catch(NamingException ex) {
	    logger.log(BasicLevel.ERROR, "ejbCreate: NamingException", ex);
	    throw new CreateException();
	}
        
	// The primary key is a 32-digit hex GUID from WfProcessMgrUtil.generateGUID. That call returns
	// null when the local host address cannot be resolved.
	setIdWfProcessMgr(WfProcessMgrUtil.generateGUID(this));
        setName(name);
        setDescription(description);
        setCategory(category);
        setVersion(version);
        // A new manager always starts enabled, so create_process accepts requests at once.
        setProcess_mgr_state(process_mgr_stateType.enabled.value());
        
	context_signature = null;
        result_signature= null;
	
	// Under CMP, ejbCreate returns null and the container takes the key from the persisted id
	// field.
	return null;
    }
    /**
     * ejbPostCreate method
     *
     * @param name : name of the Process Manager;
     * @param description : description of the Process Manager;
     * @param category : category of the Process Manager;
     * @param version : version of the Process Manager.
     *
     */
    public void ejbPostCreate(String name, String description, 
				String category, String version) {
	// The manager's name is used as the primary key of its process model. Creating a manager for a
	// name with no WfProcessModel row ends in an EJBException.
	WfProcessModelLocal wfProcessModelLocal = null;
	try {
	    wfProcessModelLocal = 
		wfProcessModelLocalHome.findByPrimaryKey(name);
	} catch (FinderException e){
	    throw new EJBException();
	}
	// Relationship fields are set only here, once the bean has its own identity.
	setWfProcessModel(wfProcessModelLocal);
    }
    /**
     * The how_many_process method returns the number of managed processes.
     *
     * @return long,the number of managed process 
     *
     * @exception BaseException cannot make request
     */
    public long how_many_process() 
	throws BaseException {
	       
	// Counts by loading the whole related collection of processes.
	return (long) get_processes().size();
    }
    
    /**
     * The get_iterator_process method returns an iterator to the processes.
     *
     * @return WfProcessIterator create a process iterator and associate it to the process manager
     *
     * @exception BaseException cannot create an iterator
     */
    public WfProcessIterator get_iterator_process() 
	throws BaseException {
        // The iterator is a separate bean built from the query "WfProcessMgr = " followed by this
        // manager's id. The caller receives it and is left to remove it.
        WfProcessIterator wfPI = null;
        // faire la query
	String query = new StringBuffer("WfProcessMgr = ")
	    .append(getIdWfProcessMgr()).toString();
	try {
	    wfPI = wfPIHome.create(query);
	    return wfPI;
	} catch(CreateException ex) {
	    logger.log(BasicLevel.ERROR, 
			   "get_iterator_process: CreateException",ex);
	    throw new BaseException();
	} catch(RemoteException ex) {
	    logger.log(BasicLevel.ERROR, 
			   "get_iterator_process: RemoteException",ex);
	    throw new BaseException();
	}
    }
    
    /**
     * The get_sequence_process method returns as a sequence the managed processes.
     * 
     * @param max_number max number of desired elements
     *
     * @return WfProcess[] array of processes specified by the query
     *
     * @exception BaseException cannot create the iterator
     */
    public WfProcess[] get_sequence_process(long max_number)
	 throws BaseException {
        // Same query as get_iterator_process, but here the iterator only lives for this call.
        WfProcessIterator wfPI = null;
        // faire la query
	String query = new StringBuffer("WfProcessMgr = ")
	    .append(getIdWfProcessMgr()).toString();
	try {
	    wfPI = wfPIHome.create(query);
	} catch(CreateException ex) {
	    logger.log(BasicLevel.ERROR, 
			   "get_sequence_process: CreateException",ex);
	    throw new BaseException();
	} catch(RemoteException ex) {
	    logger.log(BasicLevel.ERROR, 
			   "get_sequence_process: RemoteException",ex);
	    throw new BaseException();
	}
	WfProcess[] wfProcessSequence = null;
	try {
	    // Returns at most max_number processes. Each failure is logged and rethrown as a new
	    // BaseException without the original cause.
	    wfProcessSequence =  wfPI.get_next_n_sequence(max_number);
	} catch(BaseException ex) {
	    logger.log(BasicLevel.ERROR, 
			   "get_sequence_process: BaseException",ex);
	    throw new BaseException();
	} catch(RemoteException ex) {
	    logger.log(BasicLevel.ERROR, 
			   "get_sequence_process: RemoteException",ex);
	    throw new BaseException();
	}
	// The temporary iterator bean is removed before the sequence is returned.
	try {
	    wfPI.remove();
	} catch(RemoveException ex) {
	    logger.log(BasicLevel.ERROR, 
			   "get_sequence_process: RemoveException",ex);
	    throw new BaseException();
	} catch(RemoteException ex) {
	    logger.log(BasicLevel.ERROR, 
			   "get_sequence_process: RemoteException",ex);
	    throw new BaseException();
	}
	return wfProcessSequence;
    }
    
    /**
     * The is_member_of_process method tests if a process is managed by this process manager.
     *
     * @param member 
     *
     * @return boolean yes if the process belongs to this manager, no if not
     *
     * @exception BaseException cannot executed request
     */
    public boolean is_member_of_process(WfProcess member)
        throws BaseException {
	// Membership is decided by primary key, so the process must be an entity whose key is a
	// String.
	String pk;
	try {
	    pk = (String) member.getPrimaryKey();
	} catch(RemoteException ex) {
	    throw new BaseException();
	}
	try {
	    // The selected process is ignored; the call serves only as an existence test. A
	    // FinderException means no process with that key belongs to this manager.
	    ejbSelectIsMemberofProcess(getIdWfProcessMgr(), pk);
	    return true;
	} catch(FinderException ex) {
	    return false;
	}
    }

    /**
     * The process_mgr_state method returns the state of the process manager
     *
     * @return process_mgr_state
     *
     * @exception BaseException cannot executed request
     */
     public process_mgr_stateType process_mgr_state()
	throws BaseException {
	// State is stored as the int value of process_mgr_stateType and converted back here.
	return process_mgr_stateType.from_int(getProcess_mgr_state());
    }
    
    /**
     * The set_process_mgr_state method changes the process manager state to
     * the one indicated.
     * 
     * @param new_state
     *
     * @exception BaseException cannot executed request
     * @exception TransitionNotAllowed
     */
    public void set_process_mgr_state(process_mgr_stateType new_state)
	throws BaseException, 
	       TransitionNotAllowed {

        // Stores the int value of the requested state without looking at the current state.
        setProcess_mgr_state(new_state.value());
   
    }
    /**
     * The context_signature method returns the array of NameValueInfo structures 
     * that totally describe the set of data available to the application program.
     * 
     * @return NameValueInfo[] : 'string name', 'string type', 'boolean scalar'.
     *
     * @exception BaseException cannot execute request
     */
    public NameValueInfo[] context_signature() 
	throws BaseException {
	// This class only ever assigns null to both signature fields: on create and on passivation.
	return context_signature;
    }
    
    /**
     * The result_signature method returns the array of NameValueInfo structures 
     * specifying the expected result parameters.
     * 'string result_signature':returns the array of NameValueInfo structures 
     * that totally describe the set of data available to the application program.
     * 
     * @return NameValueInfo[] : 'string name', 'string type', 'boolean scalar'.
     *
     * @exception BaseException cannot execute request
     */
    public NameValueInfo[] result_signature()
	throws BaseException {

	return result_signature;
    }
    
    /**
     * The create_process method creates a process.
     * 
     * @param requester The identity of the requester is also specified, regardless of the navigation method.
     * @param idInstance 
     * @param root 
     *
     * @return WfProcess
     *
     * @exception BaseException cannot execute request
     * @exception NotEnabled the process manager is in the disabled state.
     * @exception InvalidRequester is not a valid requester interface or is a nil object.
     * @exception RequesterRequired hidden constraint
     */
    public WfProcess create_process(WfRequester requester, 
				    String idInstance,
				    boolean root)
	throws BaseException, 
	       NotEnabled, 
	       InvalidRequester, 
	       RequesterRequired {
	// Maps the remote requester to its local bean by primary key and does the work in the local
	// create_process. It then finds the new process through the remote home, so that a remote
	// reference can be returned.
	String pk = null;
	WfRequesterLocal requesterLocal = null;
	try {
	    pk = (String) requester.getPrimaryKey();
	} catch(RemoteException ex) {
	    throw new BaseException();
	}
	WfProcessLocal processLocal = null;
	try {
	    requesterLocal = 
		wfRLocalHome.findByPrimaryKey(pk);
	} catch(FinderException ex) {
	    throw new BaseException();
	}    
	// delegate to the method which returns a local

	processLocal = create_process(requesterLocal, idInstance, root);
	pk = (String) processLocal.getPrimaryKey();
	WfProcess process = null;
	try {
	    process = wfPHome.findByPrimaryKey(pk);
	} catch(FinderException ex) {
	    throw new BaseException();
	} catch(RemoteException ex) {
	    throw new BaseException();
	}
	return process;
    }
    
    /**
     * Checks run in this order: a disabled manager fails with NotEnabled before a null requester
     * fails with RequesterRequired.
     */
    public WfProcessLocal create_process(WfRequesterLocal requester, 
				    String idInstance,
				    boolean root)
	throws BaseException, 
	       NotEnabled, 
	       InvalidRequester, 
	       RequesterRequired {
	if(getProcess_mgr_state() == process_mgr_stateType.disabled.value()) 
	    throw new NotEnabled();
        if (requester == null) 
	    throw new RequesterRequired();
	WfProcessLocal wfProcess=null;
	try {
	    // Passes this manager's own local object, which relies on the context kept by
	    // setEntityContext.
	    wfProcess = wfPLocalHome.create(requester, 
					    (WfProcessMgrLocal) ctx.getEJBLocalObject(), 
					    idInstance,
					    root);
	} catch(CreateException ex) {
	    logger.log(BasicLevel.ERROR, "create_process: CreateException", ex);
	    throw new BaseException();
	}
	return wfProcess;
    }
    
    /**
     * Reads the model text through the process model link set in ejbPostCreate.
     */
    public java.lang.String getModel() {
	return 	getWfProcessModel().getModel();
    }
    
    // CMP
    //---------------------------------------------------
    // Container Managed Abstract Persistence Methods
    //---------------------------------------------------
    /**
     * process manager instance unique identifier.
     */ 
    public abstract String  getIdWfProcessMgr();
    public abstract void setIdWfProcessMgr(String idWfProcessMgr);

    /**
     * the process manager state
     */ 
    public abstract int  getProcess_mgr_state();
    public abstract void setProcess_mgr_state(int state);
    
    /**
     * a collection of process binded to the process manager
     */ 
    public abstract Collection get_processes();
    public abstract void set_processes(Collection processes);

    /**
     * reference to the related row in WfProcessModel table
     */ 
    public abstract WfProcessModelLocal getWfProcessModel();
    public abstract void setWfProcessModel(WfProcessModelLocal wfProcessModel);
    /*
     * is_member_of_process
     *
     * selects the process with the given primary key among the processes
     * of the given process manager; throws FinderException if there is none
     */
    public abstract WfProcessLocal ejbSelectIsMemberofProcess(String idWfProcessMgr, String processPk)
	    throws FinderException; 
    
    //-------------------------------------------------
    // Private methods
    //-------------------------------------------------
    
    private void initSignature() { 
	/* signature info tout vide */
    }
   
    /**
     * Get Bean References : get home object from JNDI
     * 
     * @exception NamingException: JNDI naming error 
     */
    private void getBeanReferences() throws NamingException {
	// Remote homes are narrowed with PortableRemoteObject. Local homes, the names ending in "_L",
	// are plain casts.
	Context initial = new InitialContext();
	Object ref = initial.lookup("wfProcessIteratorHome");
	// The Class objects are cached in static fields, so Class.forName runs only on first use. A
	// missing class becomes a NoClassDefFoundError.
	Class cls = wfProcessIteratorHomeClass;
	if (cls == null) {
	    try {
		cls = Class.forName("org.objectweb.cow.WorkflowModel.WfProcessIteratorHome");
	    } catch (ClassNotFoundException exc) {
		throw new NoClassDefFoundError(exc.getMessage());
	    }
	    wfProcessIteratorHomeClass = cls;
	}
	wfPIHome = (WfProcessIteratorHome)PortableRemoteObject.narrow(ref, cls);
	ref = initial.lookup("wfProcessHome");
	cls = wfProcessHomeClass;
	if (cls == null) {
	    try {
		cls = Class.forName("org.objectweb.cow.WorkflowModel.WfProcessHome");
	    } catch (ClassNotFoundException exc) {
		throw new NoClassDefFoundError(exc.getMessage());
	    }
	    wfProcessHomeClass = cls;
	}
	wfPHome = (WfProcessHome)PortableRemoteObject.narrow(ref, cls);
	ref = initial.lookup("wfProcessHome_L");
	wfPLocalHome =(WfProcessLocalHome) ref;
	ref = initial.lookup("wfRequesterHome_L");
	wfRLocalHome =(WfRequesterLocalHome) ref;
	ref = initial.lookup("wfProcessModelHome_L");
	wfProcessModelLocalHome =(WfProcessModelLocalHome) ref;
    }
    
    //-----------------------------------------------------------------------
    //       EJB-related methods :
    //       ejbRemove, setEntityContext, unsetEntityContext
    //       ejbActivate, ejbPassivate, ejbLoad, ejbStore 
    //-----------------------------------------------------------------------
    public void ejbRemove() throws RemoveException {
    }
    /**
     * create_process needs this context to obtain the bean's local object.
     */
    public void setEntityContext(EntityContext ctx) {
	this.ctx = ctx;
    }
    public void unsetEntityContext() {
	ctx = null;
    }
    public void ejbActivate() {
	LoggerFactory loggerFactory = new MonologLoggerFactory();
	logger = loggerFactory.getLogger ("org.objectweb.cow.WorkflowModel.WfProcessMgrBean");
	try {
	    getBeanReferences();
	} catch(NamingException ex) {
	    logger.log(BasicLevel.ERROR, "NamingException");
	    throw new EJBException();
	}
    }
   
    /**
     * Only wfPIHome among the homes is cleared here. ejbActivate looks all of them up again
     * anyway.
     */
    public void ejbPassivate() {
	wfPIHome= null;
	context_signature = null;
	result_signature = null;
	logger = null;	
    }
    public void ejbLoad() {
    }
    public void ejbStore() {
    }
    /*
     * Attributes
     */
    static Class wfProcessIteratorHomeClass;
    static Class wfProcessHomeClass;
}
