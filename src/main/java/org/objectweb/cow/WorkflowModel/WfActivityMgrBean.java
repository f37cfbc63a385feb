package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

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

import org.objectweb.cow.WorkflowModel.metamodel.FormalParameter;
import org.objectweb.cow.util.ParserActivity2;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValueInfo;
import org.omg.WorkflowModel.NotEnabled;
import org.omg.WorkflowModel.TransitionNotAllowed;
import org.omg.WorkflowModel.WfActivity;

/**
 * Entity bean that owns the activities created from one activity model and exposes the context and
 * result signatures parsed from that model.
 */
public abstract class WfActivityMgrBean extends WfExecutionObjectMgr implements EntityBean 
{
    /**
     * Unused field: the real state is the persistent int behind getActivity_mgr_state.
     */
    private activity_mgr_stateType activity_mgr_state;

    private WfActivityLocalHome wfALocalHome;    
    private WfActivityModelLocalHome wfActivityModelLocalHome;
    private WfActivityIteratorHome wfAIHome;
    
    private String activityData;

    private ParserActivity2 parserActivity;

    private EntityContext ctx;

    private Logger logger = null;

    private static final boolean DEBUG_ON = true;
        
    // cached Class object used to narrow the activity iterator home
    static Class cachedIteratorHomeClass = null;
 
    /**
     * Home references are needed before anything else, so a failed JNDI lookup aborts creation
     * with CreateException.
     */
    public String ejbCreate(String name, String description, String category, String version) throws CreateException
    {
	LoggerFactory lf = new MonologLoggerFactory();
	logger = lf.getLogger("org.objectweb.cow.WorkflowModel.WfActivityMgrBean"); 
		
	if(logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG,
		       "ejbCreate"); 
				
	// XXX: to avoid the following snippets, we could add a check during deployment.
	try
	    {
		getBeanReferences();
	    }
	catch(NamingException ex)
	    {
		logger.log(BasicLevel.ERROR,
			   "ejbCreate: NamingException", ex);
		throw new CreateException();				
	    }

	// We should find a suitable method to avoid generating the id 
	// on the EJBCreate method (such as an ejbPostCreate).
	setIdWfActivityMgr(WfActivityMgrUtil.generateGUID(this));
		
	setName(name);
	setDescription(description);
	setCategory(category);
	setVersion(version);

	// A new manager starts enabled, so create_activity works at once.
	setActivity_mgr_state(activity_mgr_stateType.enabled.value());
	    
	// Returns null as container-managed persistence requires; the key comes from
	// setIdWfActivityMgr.
	return null;
    }

    /**
     * The model relation can only be set here, after the entity exists, so the model is loaded and
     * parsed here rather than in ejbCreate.
     */
    public void ejbPostCreate(String name, String description, String category, String version)
    {
	WfActivityModelLocal wfActivityModelLocal = null;

	try
	    {
		// name is the WfActivityModel id
		wfActivityModelLocal = wfActivityModelLocalHome.findByPrimaryKey(name);
	    }
	catch(FinderException e)
	    {
		// can't find activity model (shouldn't happen)
		throw new EJBException();
	    }
		
	// Is there any topology problem with this association?
	setWfActivityModel(wfActivityModelLocal);
		
	// Grab the model of the Activity from the association that has been made.
	loadActivityModel();
	
    }

    /**
     * Counts by loading the whole activity relation.
     */
    public long how_many_activity() throws BaseException
    {
	return get_activities().size();
    }

    /**
     * Membership is decided by whether the select query finds the activity under this manager's
     * id.
     */
    public boolean is_member_of_activity(WfActivity member) throws BaseException
    {		
	String pk = null;

	try
	    {
		// the primary key of an activity is its String id
		pk = (String)member.getPrimaryKey();
	    }
	catch(RemoteException ex)
	    {
		// Catch the one from Entity::getPrimaryKey 
		throw new BaseException();
	    }
	    
	try
	    {
		// Only the thrown FinderException matters; the returned activity is not used.
		ejbSelectIsMemberofActivity(this.getIdWfActivityMgr(),pk);
	    }
	catch(FinderException ex)
	    {
		return false;
	    }
		
	
	return true;
    }

    //-------------------------------------------------------------------------------------------

    public activity_mgr_stateType activity_mgr_state() throws BaseException
    {
	if(logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "activity_mgr_state"); 
		
	return activity_mgr_stateType.from_int(getActivity_mgr_state());
    }

    /**
     * According to spec, set_activity_mgr_state throws TransitionNotAllowed, 
     * however, there are none specified valid transitions, so how to determine if
     * a transition will be allowed or not?
     */
    public void set_activity_mgr_state(activity_mgr_stateType new_state) throws BaseException, TransitionNotAllowed
    {
	if(logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "set_activity_mgr_state"); 
	    
	setActivity_mgr_state(new_state.value());
    }

    public NameValueInfo[] context_signature() throws BaseException
    {
	if(logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "context_signature"); 
		
	return context_signature;
    }

    public NameValueInfo[] result_signature() throws BaseException
    {
	if(logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "result_signature");
		
	return result_signature;
    }
	
    /**
     * create_activity is a factory method and has to create 
     * the WfActivity instances.
     */
    public WfActivityLocal create_activity(WfProcessLocal process,
	    String key, String idInstance) throws BaseException, NotEnabled
    {
	if(logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "create_activity"); 

	// 1 is the disabled state
	if( getActivity_mgr_state() == 1 )
	    throw new NotEnabled();

	if( process == null )
	    {
		logger.log(BasicLevel.ERROR, "create_activity: process is null");
		throw new BaseException();
	    }	
		
	WfActivityLocal wfActivity = null;

	try
	    {		
		// The container's local object is passed rather than this, so the activity is tied to the
		// bean's identity.
		wfActivity = wfALocalHome.create(process, key, (WfActivityMgrLocal)ctx.getEJBLocalObject(), idInstance);

	    }
	catch(CreateException ex)
	    {
		logger.log(BasicLevel.ERROR, "create_activity: CreateException", ex);
		throw new BaseException();
	    }

	return wfActivity;
    }
	
    public String getId()
    {
	if(logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "create_activity"); 

	return getIdWfActivityMgr();
    }
	
    public String getModel()
    {
	if(logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "create_activity"); 

	// Returns the XPDL text cached by loadActivityModel, which is null until ejbPostCreate or
	// ejbLoad has run.
	return activityData;
    }

    //-------------------------------------------------------------------------------------------

    public abstract String getIdWfActivityMgr() ;
	
    public abstract void setIdWfActivityMgr(String parameter) ;

    /*
     * @ejb:persistent-field
     * @jboss:column-name "ACTIVITY_MGR_STATE"
     *
     * @ejb:interface-method
     */
    public abstract int getActivity_mgr_state() ;

    /*
     * @ejb:interface-method
     */
    public abstract void setActivity_mgr_state(int parameter) ;

    /**
     * @ejb:interface-method
	
     * @ejb:relation
     *    name="AcivityMgr-Activities"
     *    role-name="AcivityMgr-Is-Composed-by-Activity"
     *    cascade-delete="yes"
     *    target-ejb="WfActivity"
     *    target-role-name="Activity-Composes-AcivityMgr"
     *    target-multiple="yes"
	
     *  @jboss.relation
     *    name = "AcivityMgr-Activities"
     *    fk-column = "ID_WF_ACTIVITY_MGR"
	
     */
    public abstract Collection get_activities();
	
    /**
     * @ejb:interface-method
     */
    public abstract void set_activities(Collection parameter) ;

	
    /**
     * @ejb:interface-method
	
     * @ejb:relation
     *    name="AcivityMgr-Uses-ActivityModel"
     *    role-name="AcivityMgr-Uses-ActivityModel"
     *    cascade-delete="no"
     *    target-ejb="WfActivityModel"
     *    target-role-name="ActivityModel-Is-Used-by-AcivityMgr"
     *    target-multiple="no"
	
     *   @jboss.relation
     *    name = "AcivityMgr-Uses-ActivityModel"
     *    fk-column = "ID_WF_ACTIVITY_MODEL"
     */
    public abstract WfActivityModelLocal getWfActivityModel();
	
    /**
     * @ejb:interface-method
	
     */
    public abstract void setWfActivityModel(WfActivityModelLocal wfActivityModel);


    //Look for the WfActivity instance associated with a given WfActivityMgr		
    public abstract WfActivityLocal ejbSelectIsMemberofActivity(String idActivityMgr, String idActivity ) throws javax.ejb.FinderException ;

    //load the activity model
    private void loadActivityModel() {
	if(logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "loadActivityModel"); 
	    	
	WfActivityModelLocal wfActivityModelLocal = getWfActivityModel();
	// Reparses the model on every ejbLoad, because the parser and signatures are not persistent
	// fields.
	activityData = wfActivityModelLocal.getModel(); 
	//Parse the model, create the signature
	//XXX not sure the process model will remain in the java snapshot if we always store into the java snapshot..
	//    XXX not sure the process model is not reinitialized while passivating cause it's not marked as persistent field?
		
	parserActivity = new ParserActivity2(activityData);
		
	//Initialize the signature of this activity with the model
	//XXX need more multiuser 
	initSignature();
		
    }

    /**
     * Sorts formal parameters by IO mode: IN goes to the context, OUT to the result, INOUT to
     * both. For example, parameters a IN, b OUT and c INOUT give context [a, c] and result [b, c].
     * Any other mode is logged and dropped.
     */
    private void initSignature() {
	if(logger.isLoggable(BasicLevel.DEBUG))
	    logger.log(BasicLevel.DEBUG, "loadActivityModel"); 
	    
				
	//XXX would need a caseUserParser, this fix needs further attention do the various type of case user!!
	Vector context = new Vector();
	Vector result = new Vector();
	Collection formalParameters = parserActivity.getFormalParameters();
	Iterator formalParametersIterator = formalParameters.iterator();
	while(formalParametersIterator.hasNext()) {
	    FormalParameter formalParameter = (FormalParameter) formalParametersIterator.next();
	    //XXX SEE HERE IOMODE STUFF
	    //IN INOUT OUT	    
	    String ioMode=formalParameter.getIOMode();
	    // Comparison is exact and case-sensitive, so "in" counts as a bad mode; a null mode throws
	    // NullPointerException.
	    if(ioMode.equals("IN")) {
		context.add(new NameValueInfo(formalParameter.getId(),formalParameter.getDataType()));
	    } else if(ioMode.equals("OUT")) {
		result.add(new NameValueInfo(formalParameter.getId(),formalParameter.getDataType()));		
	    } else if(ioMode.equals("INOUT")) {	
		context.add(new NameValueInfo(formalParameter.getId(),formalParameter.getDataType()));
		result.add(new NameValueInfo(formalParameter.getId(),formalParameter.getDataType()));
	    } else {
		logger.log(BasicLevel.INFO, "initSignature: BAD IOMODE");
	    }
	}

	int size = context.size();
	// The arrays are rebuilt from scratch, so a reload never keeps entries from before.
	context_signature = new NameValueInfo[size];
	for(int i=0; i<size ;i++) {
	    context_signature[i] = (NameValueInfo)context.get(i);	 
	}

	size = result.size();

	result_signature = new NameValueInfo[size];
	for(int i=0; i<size ;i++) {
	    result_signature[i] = (NameValueInfo)result.get(i);	 
	}

    }

    private void getBeanReferences() throws NamingException
    {
	Context ictx = new InitialContext();
		
	// The iterator home is remote and must be narrowed; the local homes below are cast directly.
	Object objref = ictx.lookup("wfActivityIteratorHome");
	Class iteratorHomeClass = cachedIteratorHomeClass;
	if(iteratorHomeClass == null)
	    {
		try
		    {
			iteratorHomeClass = Class.forName("org.objectweb.cow.WorkflowModel.WfActivityIteratorHome");
		    }
		catch(ClassNotFoundException ex)
		    {
			// A missing iterator home class is a deployment error, so it is rethrown as an Error
			// rather than a NamingException.
			throw new NoClassDefFoundError(ex.getMessage());
		    }
		cachedIteratorHomeClass = iteratorHomeClass;
	    }
	wfAIHome = (WfActivityIteratorHome)PortableRemoteObject.narrow(objref, iteratorHomeClass);
		
	// get local home interfaces
	objref = ictx.lookup(org.objectweb.cow.WorkflowModel.WfActivityLocalHome.JNDI_NAME);
	wfALocalHome = (WfActivityLocalHome)objref;
	objref = ictx.lookup(org.objectweb.cow.WorkflowModel.WfActivityModelLocalHome.JNDI_NAME);
	wfActivityModelLocalHome = (WfActivityModelLocalHome)objref;
    }

    //-------------------------------------------------------------------------------
    // Required methods
	
    public void ejbRemove() throws RemoveException {
    }

    public void setEntityContext(EntityContext ctx)
    {
	this.ctx = ctx;
    }

    public void unsetEntityContext()
    {
	this.ctx = null;
    }

    public void ejbActivate()
    {
	LoggerFactory lf = new MonologLoggerFactory();
	// This logger name differs from the one set in ejbCreate, so activated instances log under
	// another category.
	logger = lf.getLogger("org.objectweb.cow.WorkflowModel.WfActivityMgr"); 

	try
	    {
		getBeanReferences();
	    }
	catch(NamingException ex)
	    {
		logger.log(BasicLevel.ERROR, "ejbActivate: NamingException", ex);
		throw new EJBException();				
	    }
    }

    /**
     * Drops references that ejbActivate and ejbLoad rebuild; the local homes are left in place.
     */
    public void ejbPassivate()
    {
	wfAIHome = null;
		
	logger = null;

	parserActivity = null;
    }

    public void ejbLoad()
    {
	loadActivityModel();
    }

    public void ejbStore() {}

}
