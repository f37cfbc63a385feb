/*
 * Implements a workflow process as a container-managed entity bean that drives its activities from
 * a process model. Creation stamps a not-started state. After the container links the requester
 * and the manager, the bean loads the model, copies its deadlines and limits, and records a
 * creation audit. start builds the model's first activity; receive_event then reacts to each
 * activity state change by creating the following activities and copying data from earlier results
 * into their context, and it closes the process through complete when the END activity finishes.
 * suspend, resume, terminate and abort move the process through its states, cascade to its
 * activities and publish a state event after the change, while time spent in open.running is
 * summed into the duration.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.ArrayList;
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

import org.objectweb.cow.WorkflowModel.exception.AlreadyWaiting;
import org.objectweb.cow.WorkflowModel.metamodel.ActivityLink;
import org.objectweb.cow.WorkflowModel.metamodel.DataFlowManager2;
import org.objectweb.cow.WorkflowModel.metamodel.DataLink;
import org.objectweb.cow.WorkflowModel.metamodel.ModelManager2;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;
import org.omg.WorkflowModel.AlreadyRunning;
import org.omg.WorkflowModel.AlreadySuspended;
import org.omg.WorkflowModel.CannotChangeRequester;
import org.omg.WorkflowModel.CannotComplete;
import org.omg.WorkflowModel.CannotResume;
import org.omg.WorkflowModel.CannotStart;
import org.omg.WorkflowModel.CannotStop;
import org.omg.WorkflowModel.CannotSuspend;
import org.omg.WorkflowModel.InvalidData;
import org.omg.WorkflowModel.InvalidPerformer;
import org.omg.WorkflowModel.InvalidState;
import org.omg.WorkflowModel.NotEnabled;
import org.omg.WorkflowModel.NotRunning;
import org.omg.WorkflowModel.NotSuspended;
import org.omg.WorkflowModel.ResultNotAvailable;
import org.omg.WorkflowModel.TransitionNotAllowed;
import org.omg.WorkflowModel.UpdateNotAllowed;
import org.omg.WorkflowModel.WfActivity;
import org.omg.WorkflowModel.WfActivityIterator;
import org.omg.WorkflowModel.WfProcess;
import org.omg.WorkflowModel.WfProcessMgr;
import org.omg.WorkflowModel.WfRequester;

/**
 * WfProcess Entity Bean implementation.
 *
 */

public abstract class WfProcessBean
  extends WfExecutionObjectCOW
  implements EntityBean {

  /**
   * Homes looked up from JNDI by getBeanReferences, both at creation and on each activation;
   * remote homes are narrowed, local ones are cast.
   */
  private WfActivityIteratorHome wfAIHome;
  private WfActivityLocalHome wfALocalHome;
  private WfActivityMgrLocalHome wfAMgrLocalHome;
  private WfResourceLocalHome wfResourceLocalHome;
  private WfRequesterLocalHome wfRLocalHome;
  private WfRequesterHome wfRHome;
  private WfProcessMgrLocalHome wfPMgrLocalHome;
  private WfProcessMgrHome wfProcessMgrHome;
  private WfCreateProcessEventAuditLocalHome wfCreateProcessEALocalHome;
  private WfStateEventAuditLocalHome wfSEALocalHome;
  private WfInstanceModelLocalHome wfInstanceModelLocalHome;
  private WfFormalParameterLocalHome wfFormalParameterLocalHome;


  /**
   * Built on first use by initModelManager and initDataFlowManager and set back to null on
   * passivation, so code that uses them calls those methods first.
   */
  private ModelManager2 modelManager2;
  private DataFlowManager2 dataFlowManager2;

  /**
   * Set by the container through setEntityContext; used to obtain this bean's local and remote
   * references for audits, created activities and strategies.
   */
  private EntityContext ctx;
  private Logger logger = null;

  private static final boolean DEBUG_ON = true;



//***************************** create and ejbCreate commands *********************************

    /**
	 * create the WfProcess.
	 */

  public String ejbCreate(WfRequesterLocal requester,
                        WfProcessMgrLocal manager,
                        String idInstance,boolean root)
    throws CreateException
  {
      // The logger is created here and again in ejbActivate, because ejbPassivate clears it.
      LoggerFactory loggerFactory = new MonologLoggerFactory();
      logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfProcess" );

      if (logger.isLoggable(BasicLevel.DEBUG))
	  logger.log(BasicLevel.DEBUG, "ejbCreate");

      // The generated id is also stored as the execution-object key.
      setIdWfProcess( WfProcessUtil.generateGUID(this));
      setKey(getIdWfProcess());
      setIdInstance(idInstance);

      setRoot(root);


      // Initial codes: workflow_state 0 and while_open 0 mark the process as open and not started,
      // and why_not_running 0 as not suspended. start sets while_open to 1, suspend and waiting
      // set why_not_running to 1 and 2, and the closing methods set workflow_state to 1.
      setDuration(0);
      // start does not reset last_state_time, so the first running span measured by suspend,
      // waiting, terminate, abort or complete begins at this creation reading.
      setCreation_time(System.currentTimeMillis());
      setWorkflow_state(0);
      setWhile_open(0);
      setWhy_not_running(0);
      setHow_closed(3);
      setLast_state_time(System.currentTimeMillis());
      setState("open.not_running.not_started");

      // A failed lookup aborts creation with CreateException; the NamingException itself is only
      // logged.
      try {
	 getBeanReferences();
      }
      catch (NamingException ex) {
	  logger.log(BasicLevel.ERROR,"ejbCreate : NamingException", ex);
	  throw new CreateException();
      }
      // Query string that selects this process's activities, in the same form that
      // get_iterator_step and get_sequence_step rebuild.
      query = new StringBuffer("WfProcess = ").append(getIdWfProcess()).toString();
    // Under container-managed persistence the container derives the primary key from the
    // persistent fields, so ejbCreate returns null.
    return null;
  }

  /**
   * Relationship fields can only be set after ejbCreate, once the entity exists (EJB rule). The
   * model manager is built without the start-process flag, and its deadlines, time limits, name
   * and description are copied into persistent fields. A creation audit naming the process and its
   * manager is then recorded; any failure there becomes an EJBException.
   */
  public void ejbPostCreate(WfRequesterLocal requester,WfProcessMgrLocal manager,String idInstance,boolean root){
      setRequester(requester);
      set_manager(manager);
      initModelManager(false);
      setStart_deadline(modelManager2.getStartDeadLine());
      setMin_time(modelManager2.getMinTime());
      setMax_time(modelManager2.getMaxTime());
      setName(modelManager2.getProcessName());
      setDescription(modelManager2.getProcessDescription());


      try {
        wfCreateProcessEALocalHome.create((WfExecutionObject)ctx.getEJBLocalObject(),"","",
                                          key(), name(), manager.name(), manager.version());
      }catch (BaseException ex) {
	 logger.log(BasicLevel.ERROR, "ejbPostCreate: BaseException", ex);
	 throw new javax.ejb.EJBException();
      }catch (CreateException ex) {
	 logger.log(BasicLevel.ERROR, "ejbPostCreate: CreateException", ex);
	 throw new javax.ejb.EJBException();
      }

  }

//***************************** Business methods *********************************

      /**
       * valid_states
       * returns the valid process states
       * @return String[]
       */

    public String[] valid_states()
	throws BaseException{
	return null;
    }


    /**
     * change_state
     * records changes of process state during its life cycle
     * @parameter new_state String
     */

    public void change_state(String new_state)
	throws BaseException, InvalidState, TransitionNotAllowed{

	// Stores the given state and time stamp as they are; no transition check, duration update or
	// event is done, unlike suspend, resume and the closing methods.
	setState(new_state);
	setLast_state_time(System.currentTimeMillis());

    }

      /**
       * get the process_context < inout parameters of TransitionAttrib >
       * @return process_context NameValue[]
       *
       */

    public NameValue[] process_context()
	throws BaseException{

	return process_context;
    }

    /**
     * set the process context
     * @parameter new_value NameValue[]
     *
     */

    public void set_process_context(NameValue[] new_value)
	throws BaseException, InvalidData, UpdateNotAllowed{

	// Replaces the array reference itself; the new value is neither copied nor checked.
	process_context = new_value;

    }

    /**
     * resume the process
     */

    public void resume()
	throws BaseException, CannotResume, NotRunning, NotSuspended{
	// Checks run in order. A closed process (workflow_state 1) or one never started (while_open 0)
	// gives NotRunning. Then why_not_running 1 means suspended and is resumed, 0 means running and
	// gives NotSuspended, and any other value, such as the 2 set by waiting, gives BaseException.
	if(getWorkflow_state() == 1)
	    throw new NotRunning();
	if(getWhile_open() == 0)
	    throw new NotRunning();
	else{
	    if(getWhy_not_running() == 1){
		String old_state = getState();
		// Duration is not increased here because the suspended span is not running time;
		// last_state_time is reset so the next running span starts now.
		setState("open.running");
		setWhy_not_running(0);
		setLast_state_time(System.currentTimeMillis());
		Iterator itr;
		try{
		    // The process state changes before its suspended activities are resumed. The resume
		    // event is published only after all of them have been resumed.
		    itr = wfALocalHome.findByWfProcess(getIdWfProcess()).iterator();
		    while ( itr.hasNext() ){
			WfActivityLocal activity = (WfActivityLocal) itr.next();
			if (activity.state().equals("open.not_running.suspended"))
			    activity.resume();
		    }
		    publish_state_event(old_state);
		}catch (FinderException ex) {
		  logger.log(BasicLevel.ERROR,"resume : FinderException", ex);
		  // By this point the process state has already changed; the FinderException surfaces as
		  // BaseException.
		  throw new BaseException();
		}
	    }else if(getWhy_not_running() == 0)
		throw new NotSuspended();
	    else
		throw new BaseException();
	}

    }

    /**
     * suspend the process
     * changes the process state to {open.not_running.suspended}
     */

    public void suspend()
	throws BaseException, CannotSuspend, NotRunning, AlreadySuspended{
	// A process never started reports AlreadySuspended if why_not_running is 1, otherwise
	// NotRunning. A started one is suspended unless it already is. while_open stays 1 while
	// suspended, and resume relies on that.
	if(getWorkflow_state() == 1)
	    throw new NotRunning();
	if(getWhile_open() == 0){
	    if(getWhy_not_running() == 1)
		throw new AlreadySuspended();
	    else
		throw new NotRunning();
	}else{
	    if(getWhy_not_running() == 1)
		throw new AlreadySuspended();
	    String old_state = getState();
	    setState("open.not_running.suspended");
	    setWhy_not_running(1);
	    // Running time is added only when leaving open.running. Example: duration 2000 and
	    // last_state_time 10000, suspended at 13000, give duration 5000 and last_state_time 13000.
	    long currentTime = System.currentTimeMillis();
	    if(old_state.equals("open.running"))
		setDuration(getDuration() + currentTime - getLast_state_time());
	    setLast_state_time(currentTime);
	    Iterator itr;
	    try {
		itr = wfALocalHome.findByWfProcess(getIdWfProcess()).iterator();
	    while ( itr.hasNext() ){
		WfActivityLocal activity = (WfActivityLocal) itr.next();
		// Only running activities are suspended; closed and already suspended ones stay as they are.
		if (activity.state().equals("open.running"))
		    activity.suspend();
	    }
	  }catch (FinderException ex) {
	      logger.log(BasicLevel.ERROR, "suspend: FinderException", ex);
	      throw new BaseException();
	  }
	  // Published after the cascade, carrying the state held before the suspension.
	  publish_state_event(old_state);
	}

    }

    /**
     * puts the process in the WAITING state,
     * adding the running time so far to its duration
     */
    public void waiting()
	throws BaseException, AlreadyWaiting{

	// No check is made on workflow_state or while_open, so a process in any state except WAITING
	// is moved here.
	if(getState().equals("WAITING")){
	    throw new AlreadyWaiting();
	}
	long currentTime = System.currentTimeMillis();
	// Only a running process adds its span and resets last_state_time; from any other state
	// last_state_time keeps its old reading.
	if(getState().equals("open.running")){
	    setDuration(getDuration() + currentTime - getLast_state_time());
	    setLast_state_time(currentTime);
	}
	String old_state = getState();
	setState("WAITING");
	// Code 2 is neither the 0 that suspend and resume treat as running nor the 1 for suspended.
	// complete tests the state string WAITING, not this code.
	setWhy_not_running(2);
	publish_state_event(old_state);

    }


    /**
     * terminates the WfProcess and its activities.
     * The Process has been reached state {closed.terminated}
     */

    public void terminate()
	throws BaseException, CannotStop, NotRunning{
	// Same closed and not-started checks as resume. A suspended process can be terminated, and
	// then no running time is added because old_state is not open.running.
	if(getWorkflow_state() == 1)
	    throw new NotRunning();
	if(getWhile_open() == 0)
	    throw new NotRunning();
	else{
	    // The process is marked closed, with its end time and final duration, before its running
	    // activities are terminated. The state event is published after all of them.
	    setWorkflow_state(1);
	    String old_state = getState();
	    setState("closed.terminated");
	    long currentTime = System.currentTimeMillis();
	    if(old_state.equals("open.running"))
		setDuration(getDuration() + currentTime - getLast_state_time());
	    setLast_state_time(currentTime);
	    setEnd_time(currentTime);
	    Iterator itr;
	    try {
		itr = wfALocalHome.findByWfProcess(getIdWfProcess()).iterator();
	    while ( itr.hasNext() ){
		WfActivityLocal activity = (WfActivityLocal) itr.next();
		// Only activities in open.running are terminated; activities in any other open state are
		// left as they are.
		if (activity.state().equals("open.running"))
		    activity.terminate();
	    }
	  }catch (FinderException ex) {
              logger.log(BasicLevel.ERROR, "suspend: FinderException", ex);
	      throw new BaseException();
	  }
	  publish_state_event(old_state);
	}
    }


    /**
     * The process must be in the ChangeState {closed.aborted}
     * stop  the  evolution  of  a  process, i.e. the Process leaves
     * the ChangeState(s) {open.not_running.suspended} and {open.running}
     */
    public void abort()
	throws BaseException, CannotStop, NotRunning{
	if(getWorkflow_state() == 1)
	    throw new NotRunning();
	if(getWhile_open() == 0)
	    throw new NotRunning();
	else{
	    // Same order as terminate: close the process, cascade to the activities that are open and
	    // not suspended (an activity's abort refuses the others), then publish.
	    setWorkflow_state(1);
	    String old_state = getState();
	    setState("closed.aborted");
	    long currentTime = System.currentTimeMillis();
	    if(old_state.equals("open.running"))
		setDuration(getDuration() + currentTime - getLast_state_time());
	    setLast_state_time(currentTime);
	    setEnd_time(currentTime);
	    Iterator itr;
	    try {
		itr = wfALocalHome.findByWfProcess(getIdWfProcess()).iterator();
	    while ( itr.hasNext() ){
		WfActivityLocal activity = (WfActivityLocal) itr.next();
		// Any activity whose state starts with open is aborted, except a suspended one.
		if (activity.state().startsWith("open") && !activity.state().equals("open.not_running.suspended"))
		    activity.abort();
	    }
	    }catch (FinderException ex) {
                logger.log(BasicLevel.ERROR, "abort: FinderException", ex);
		throw new BaseException();
	    }
	    publish_state_event(old_state);
	}
    }

     /**
      *  get the idInstance
      * @return idInstance String
      *
      */

     public String idInstance()
	throws BaseException{
	return getIdInstance();
     }


     /**
      *  set the idInstance
      * @parameter new_value String
      *
      */

     public void set_idInstance(String new_value)
	throws BaseException{
	setIdInstance(new_value);
     }

     /**
      * Reads the model text of this process's instance by idInstance. A missing instance is logged
      * and yields null, and that null is what initModelManager then passes to the ModelManager2
      * constructor.
      */
     public String getModelInstance(){
	try{
	    WfInstanceModelLocal wfInstanceModelLocal = wfInstanceModelLocalHome.findByPrimaryKey(getIdInstance());
	    return wfInstanceModelLocal.getModel();
	}catch (FinderException e) {
	    logger.log(BasicLevel.ERROR, "getModelInstance: FinderException");
	    return null;
	}
     }

/**
* receive_event
*  receives an event notification about an activity
* @parameter WfEventAudit event
*
*/

  public void receive_event(WfEventAudit event) {
      // Only activityStateChanged events whose activity key is in the model are handled; other
      // events are ignored. Checked errors from the finders, the created activities and complete
      // are logged and not rethrown, so the caller does not see them.
      initModelManager();
      try{
	  String eventType = event.event_type();
	  if (eventType.equals("activityStateChanged")){
	      WfStateEventAuditLocal stateEvent = (WfStateEventAuditLocal) event;
	      String key = stateEvent.activity_key();
	      if(!modelManager2.containsActivity(key))
		  return;
	      else{
		  // An empty list of following activities means the changed activity has no successor; the
		  // process completes only if that activity's model id is END.
		  Vector activities = modelManager2.getFollowingActivities(key);

		  if(!activities.isEmpty()){
		      initDataFlowManager();

		      ActivityLink newActivity;
		      String url;
		      for(int i=0;i<activities.size();i++){
			  newActivity = (ActivityLink)activities.get(i);
			  url = newActivity.getUrl();
			  WfProcessLocal p = (WfProcessLocal)ctx.getEJBLocalObject();
			  if(p != null){
			      // The first activity manager registered under the link's url is used as the
			      // factory for the new activity.
			      Iterator itr = wfAMgrLocalHome.findByName(url).iterator();
			      WfActivityMgrLocal activityMgr = (WfActivityMgrLocal) itr.next();
			      // The new activity is created in this process with the link's model id and this
			      // process's instance id. It is then registered with the model manager under its
			      // key so that later events can find it.
			      WfActivityLocal activity = activityMgr.create_activity(p,newActivity.getId(),getIdInstance());
			      modelManager2.associateWfActivity(activity.key(),activity);
			      WfActivityLocal wfActivity;
			      DataLink dataLink;
			      String fromEntityId = null;
			      Object new_value = null;
			      NameValue[] valueFrom =  null;
			      NameValue[] valueTo = null;
			      ArrayList listDataLink;
			      String idToActivity = activity.key();


			      // Inbound data links of the new activity: each one names a source activity key,
			      // a source attribute and a target attribute.
			      listDataLink = dataFlowManager2.getIn(idToActivity);

			      // One slot per inbound link. A slot stays null when the source result is
			      // unavailable or null, and holds a null value when that result has no attribute
			      // with the named id. Example: links A.x→y and B.z→w, with A's result [{x,5}] and
			      // B's result unavailable, give [{y,5}, null].
			      valueTo = new NameValue[listDataLink.size()];

			      for(int k=0;k<listDataLink.size();k++){
				  new_value = null;
				  valueFrom = null;
				  dataLink = (DataLink)listDataLink.get(k);
				  fromEntityId = dataLink.getFromEntityId();
				  // The source activity is looked up within this process by the link's from-entity
				  // key. A missing one raises FinderException, which ends the handling of the
				  // whole event.
				  wfActivity = wfALocalHome.findByWfProcessAndByKey(getIdWfProcess(),fromEntityId);
				  try{
				    valueFrom = wfActivity.result();
				  }catch (ResultNotAvailable ex) {
				      logger.log(BasicLevel.ERROR, "receive_event: ResultNotAvailable");
				      ex.printStackTrace();
	                	  }
				  String name1 = dataLink.getFromAttributeId();
				  String name2 = dataLink.getToAttributeId();

				  if(valueFrom != null){
				      // The first attribute whose name matches is used; later duplicates are
				      // ignored.
				      for(int j=0;j<valueFrom.length;j++){
					  String idAttribute = valueFrom[j].the_name;
					  if(idAttribute.equals(name1)){
					      new_value = valueFrom[j].the_value;
					      break;
					  }
				      }

				      valueTo[k] = new NameValue(name2,new_value);

				  }
			      }

			      // Context errors are only logged, so the activity is still started or completed
			      // below.
			      try{
				  if(valueTo != null)
				     activity.set_process_context(valueTo);
			      }catch (InvalidData e) {
				  logger.log(BasicLevel.ERROR, "receive_event: InvalidData");
			      }catch (UpdateNotAllowed e) {
				  logger.log(BasicLevel.ERROR, "receive_event: UpdateNotAllowed");
			      }

			      // A subflow activity starts its subprocess and a route activity is completed at
			      // once; any other activity is left as created.
			      if(activity.hasSubflow())
			          activity.startSubProcess();
			      else if(activity.isRoute()){
				  try{
	                              activity.complete();
				  }catch (CannotComplete ex) {
				      logger.log(BasicLevel.ERROR, "receive_event: CannotComplete", ex);
				  }
			      }
			  }
			  else
			      logger.log(BasicLevel.ERROR, "receive_event: P est null");
		      }
		  }
		  else{
		      // searchActivity gives the model link of the changed activity, whose id is compared
		      // with END.
		      if((modelManager2.searchActivity(key)).getId().equals("END")){
			  complete();
		      }
		    }
		}
	    }
      }catch (BaseException ex) {
	  logger.log(BasicLevel.ERROR, "receive_event: BaseException", ex);
      }catch (FinderException ex) {
	  logger.log(BasicLevel.ERROR, "receive_event: FinderException", ex);
      }catch (NotEnabled ex) {
            logger.log(BasicLevel.ERROR, "receive_event: NotEnabled", ex);
      }
  }

    /**
     *  get the requester
     * @return requester WfRequester
     *
     */

    public WfRequester requester()
	throws BaseException {

	// Maps the stored local requester to its remote interface through the shared primary key;
	// lookup failures become BaseException.
	WfRequester wfRequester = null;
	String pk = (String)getRequester().getPrimaryKey();
	try{
	   wfRequester = wfRHome.findByPrimaryKey(pk);
	}catch(FinderException e){
	    throw new BaseException();
        }catch(RemoteException e){
	    throw new BaseException();
	}
	return wfRequester;

    }

    /**
     *  set the requester
     * @parameter new_value WfRequester
     *
     */

    public void set_requester(WfRequester new_value)
	throws BaseException, CannotChangeRequester {
	// The remote requester is mapped to its local interface by primary key. The locals below hide
	// the fields of the same name, and the local home comes from WfRequesterUtil rather than from
	// getBeanReferences. A RemoteException becomes EJBException, while naming and finder failures
	// become BaseException.
	String pk;
	try{
	    pk = ((String) new_value.getPrimaryKey());
	}catch(RemoteException e){
	    throw new EJBException();
        }
	WfRequesterLocalHome wfRLocalHome = null;
        WfRequesterLocal wfRequesterLocal = null;
	try{
	    wfRLocalHome = WfRequesterUtil.getLocalHome();
	}catch (NamingException e){
	    throw new BaseException();
	}
	try{
	  wfRequesterLocal = wfRLocalHome.findByPrimaryKey(pk);
        }catch (FinderException e){
	   throw new BaseException();
	}
	setRequester(wfRequesterLocal);
    }

     /**
     *  set the requester
     * @parameter new_value WfRequesterLocal
     *
     */

    public void set_requester(WfRequesterLocal new_value)
	throws BaseException, CannotChangeRequester {

	// No check is made, so CannotChangeRequester is not thrown here.
	setRequester(new_value);
    }


    /**
     * how_many_step
     *
     * @return long
     */

    public long how_many_step()
	throws BaseException {
	// Counts the steps relationship, that is, the activities the container links to this process.
	Collection coll = getSteps();
	return coll.size();
    }

    /**
     * get_iterator_step
     *  get WfActivity Iterator for this process
     * @return WfActivityIterator
     */

    public WfActivityIterator get_iterator_step()
	throws BaseException{

	// Each call creates a new iterator bean over this process's activities. Unlike
	// get_sequence_step, it returns the iterator without removing it.
	WfActivityIterator wfAI = null;
	query = new StringBuffer("WfProcess = ").append(getIdWfProcess()).toString();
	try{
	   wfAI = wfAIHome.create(query);
	}catch(CreateException e){
	    logger.log(BasicLevel.ERROR, "get_iterator_step: CreateException:");
	    throw new BaseException();
	}catch(RemoteException e){
	    logger.log(BasicLevel.ERROR, "get_iterator_step: RemoteException:");
	    throw new BaseException();
	}

	return wfAI;
    }


   /**
    * get_sequence_step
    *  returns maxNumber activities for this process
    * @parameter long maxNumber
    * @return WfActivity[]
    */

  public WfActivity[] get_sequence_step(long max_number)
    throws BaseException{

	// Reads at most max_number activities through a fresh iterator bean and then removes that
	// bean. If the removal fails, the sequence already read is discarded and BaseException is
	// thrown.
	WfActivityIterator wfAI = null;
	query = new StringBuffer("WfProcess = ").append(getIdWfProcess()).toString();

	try{
	    wfAI = wfAIHome.create(query);
	}catch(CreateException e){
	    logger.log(BasicLevel.ERROR, "get_sequence_step: CreateException");
	    throw new BaseException();
	}catch(RemoteException e){
	    logger.log(BasicLevel.ERROR, "get_sequence_step: RemoteException");
	    throw new BaseException();
	}

	WfActivity[] wfActivitySequence = null;
	try{
	    wfActivitySequence = wfAI.get_next_n_sequence(max_number);
	}catch(BaseException e){
	    logger.log(BasicLevel.ERROR, "get_sequence_step: BaseException");
	    throw new BaseException();
	}catch(RemoteException e){
	    logger.log(BasicLevel.ERROR, "get_sequence_step: RemoteException");
	    throw new BaseException();
	}
	try{
	    wfAI.remove();
	}catch(RemoveException e){
	    logger.log(BasicLevel.ERROR, "get_sequence_step: RemoveException");
	    throw new BaseException();
	}catch(RemoteException e){
	    logger.log(BasicLevel.ERROR, "get_sequence_step: RemoteException");
	    throw new BaseException();
	}

	return wfActivitySequence;
    }


    /**
     * is_member_of_step
     *  request if a specified activity belongs to this process
     * @parameter WfActivity member
     * @return boolean
     */

    public boolean is_member_of_step(WfActivity member)
	throws BaseException{
	String pk;
	try{
	     pk =(String) member.getPrimaryKey();
	}catch(RemoteException e){
	    throw new BaseException();
        }
	// The select's result is not needed: an ejbSelect for a single object throws FinderException
	// when nothing matches, and that is the only path that makes the answer false.
	boolean yes = true;
	try{
	  ejbSelectIsMemberofStep(getIdWfProcess(),pk);
        }catch(FinderException e){
	    yes = false;
	}
	return yes;

    }


  public WfProcessMgr manager()

    throws BaseException {

	WfProcessMgr manager = null;
	// Maps the local manager relationship to the remote manager by primary key.
	String pk = (String)get_manager().getPrimaryKey();
	try{
	    manager = wfProcessMgrHome.findByPrimaryKey(pk);
	}catch(FinderException e){
	    throw new BaseException();
        }catch(RemoteException e){
	    throw new BaseException();
	}
	return manager;
    }


  /**
    *  get the result < output parameters > it must be set
    * @return result NameValue[]
    *
    */

   public NameValue[] result()
     throws BaseException, ResultNotAvailable{

	return result;
     }


     /**
      *  start the process
      * changes the process state to {open.running}
      */

    public void start()
	throws BaseException, CannotStart, AlreadyRunning{
	// Refuses a process already started (while_open 1) or marked suspended. A process closed after
	// starting still has while_open 1, so it is refused too.
	if(getWhile_open() == 1)
	    throw new AlreadyRunning();
	else{
	    if(getWhy_not_running() == 1)
		throw new AlreadyRunning();
	    else{
		// Marked running before the first activity is created. The NotEnabled, FinderException and
		// route-completion failures caught below undo these two fields before throwing
		// BaseException, returning the process to not started.
		setWhile_open(1);
		setState("open.running");
		initModelManager();
		// With no start activity in the model, the process still becomes running and no activity
		// is created.
		ActivityLink activityLink = modelManager2.getStartActivity();
		if(activityLink != null){
		    String url = activityLink.getUrl();
		    String id = activityLink.getId();
		    try{
			Iterator itr = wfAMgrLocalHome.findByName(url).iterator();
			WfActivityMgrLocal activityMgr = (WfActivityMgrLocal) itr.next();
			WfActivityLocal activity = activityMgr.create_activity((WfProcessLocal) ctx.getEJBLocalObject(),id,getIdInstance());
			modelManager2.associateWfActivity(activity.key(),activity);

			// A route start activity completes at once, and a subflow one starts its subprocess.
			if(activity.isRoute()){
			    try{
	                 	activity.complete();
			    }catch (CannotComplete e) {
				setWhile_open(0);
				setState("open.not_running.not_started");
				logger.log(BasicLevel.ERROR, "start: activity.complete: CannotComplete");
				throw new BaseException();
			    }catch (BaseException e) {
				setWhile_open(0);
				setState("open.not_running.not_started");
				logger.log(BasicLevel.ERROR, "start: activity.complete: BaseException");
				throw new BaseException();
			    }
			}else if(activity.hasSubflow())
			    activity.startSubProcess();
		     }catch (NotEnabled e) {
			   setWhile_open(0);
			   setState("open.not_running.not_started");
			   logger.log(BasicLevel.ERROR, "start: NotEnabled");
			   throw new BaseException();
		   }catch (FinderException e) {
			   setWhile_open(0);
			   setState("open.not_running.not_started");
			   logger.log(BasicLevel.ERROR, "start: FinderException");
			   throw new BaseException();
		   }
		 }
		// Start time, end deadline and its unchecked flag are set only after the first activity
		// was launched. On this path the event always reports open.not_running.not_started as the
		// old state.
		setStart_time(System.currentTimeMillis());
		setEnd_deadline(modelManager2.get_end_deadline());
		setEnd_deadline_checked(false);
		String old_state = "open.not_running.not_started";
		publish_state_event(old_state);
	    }
	}
    }

     /**
      * get_activities_in_state
      *  get an iterator over the WfActivity which belong to the process and which are in the specified state
      * @parameter String state
      * @return WfActivityIterator
      *
      */

  public WfActivityIterator get_activities_in_state(String state)
	throws BaseException, InvalidState{

	WfActivityIterator wfAI = null;
	// Creates an iterator bean over this process's activities filtered by the given state string
	// and returns it without removing it.
	String query_state = new StringBuffer("WfProcess = ").append(getIdWfProcess()).append("AND state = ").append(state).toString();
	try{
	    wfAI = wfAIHome.create(query_state);
	}catch(CreateException e){
	    logger.log(BasicLevel.ERROR, "get_activities_in_state: CreateException");
	    throw new BaseException();
	}catch(RemoteException e){
	    logger.log(BasicLevel.ERROR, "get_activities_in_state: RemoteException");
	    throw new BaseException();
	}

	return wfAI;
    }
    public boolean isRoot(){
	return getRoot();
    }

    /**
     * The deadline strategy class named in the model is loaded by reflection, built with its
     * no-argument constructor and handed this process's remote reference. Loading or instantiation
     * errors are only logged, and the checked flag is set either way, so the deadline counts as
     * handled even when no strategy ran.
     */
    public void startDeadLineReached(){
	initModelManager();
	try{
	    Class strategy = Class.forName(modelManager2.getStartDeadLineStrategy());
	    ((org.objectweb.cow.WorkflowModel.strategy.deadLine.Strategy)strategy.newInstance()).strategy((WfProcess)ctx.getEJBObject());
	}catch(ClassNotFoundException ex) {
	    logger.log(BasicLevel.ERROR, "startDeadLineReached: ClassNotFoundException");
	    ex.printStackTrace();
	}catch(InstantiationException ex) {
	    logger.log(BasicLevel.ERROR, "startDeadLineReached: InstantiationException");
	    ex.printStackTrace();
	}catch(IllegalAccessException ex) {
	    logger.log(BasicLevel.ERROR, "startDeadLineReached: IllegalAccessException");
	    ex.printStackTrace();
	}
	setStart_deadline_checked(true);
    }

    /**
     * Same pattern as startDeadLineReached, using the end-deadline strategy and flag.
     */
    public void endDeadLineReached(){
	initModelManager();
	try{
	    Class strategy = Class.forName(modelManager2.getEndDeadLineStrategy());
	    ((org.objectweb.cow.WorkflowModel.strategy.deadLine.Strategy)strategy.newInstance()).strategy((WfProcess)ctx.getEJBObject());
	}catch(ClassNotFoundException ex) {
	    logger.log(BasicLevel.ERROR, "endDeadLineReached: ClassNotFoundException");
	    ex.printStackTrace();
	}catch(InstantiationException ex) {
	    logger.log(BasicLevel.ERROR, "endDeadLineReached: InstantiationException");
	    ex.printStackTrace();
	}catch(IllegalAccessException ex) {
	    logger.log(BasicLevel.ERROR, "endDeadLineReached: IllegalAccessException");
	    ex.printStackTrace();
	}
	setEnd_deadline_checked(true);
    }

    /**
     * Same pattern, using the max-time strategy, which implements the limit Strategy interface
     * rather than the deadline one.
     */
    public void maxTimeReached(){
	initModelManager();
	try{
	    Class strategy = Class.forName(modelManager2.getMaxTimeStrategy());
	    ((org.objectweb.cow.WorkflowModel.strategy.limit.Strategy)strategy.newInstance()).strategy((WfProcess)ctx.getEJBObject());
	}catch(ClassNotFoundException ex){
	    logger.log(BasicLevel.ERROR, "maxTimeReached: ClassNotFoundException");
	    ex.printStackTrace();
	}catch(InstantiationException ex){
	    logger.log(BasicLevel.ERROR, "maxTimeReached: InstantiationException");
	    ex.printStackTrace();
	}catch(IllegalAccessException ex){
	    logger.log(BasicLevel.ERROR, "maxTimeReached: IllegalAccessException");
	    ex.printStackTrace();
	}
	setMax_time_checked(true);
    }

    /**
     * Initialises the model manager if needed, so callers get one that is ready for use.
     */
    public ModelManager2 getModelManager(){
	initModelManager();
	return modelManager2;
    }

    //***************************** CMP methods *********************************

    //1)*****************Attributes***************************


    public abstract String getIdWfProcess();
    public abstract void setIdWfProcess(String idWfProcess);

    public abstract boolean getRoot();
    public abstract void setRoot(boolean root);

    public abstract String getIdInstance();
    public abstract void setIdInstance(String idInstance);

    // flags recording whether each deadline / time limit has already been handled
    public abstract boolean getStart_deadline_checked();
    /**
     * startDeadLineReached, endDeadLineReached and maxTimeReached set these flags to true; start
     * resets only the end-deadline flag, to false.
     */
    public abstract void setStart_deadline_checked(boolean isChecked);

    public abstract boolean getEnd_deadline_checked();
    public abstract void setEnd_deadline_checked(boolean isChecked);

    public abstract boolean getMax_time_checked();
    public abstract void setMax_time_checked(boolean isChecked);

    //end_time
    public abstract long getEnd_time();
    /**
     * Set when the process is terminated, aborted or completed, to the same clock reading as
     * last_state_time.
     */
    public abstract void setEnd_time(long endTime);

    /****************** Two-way Relateships *******************************/
    public abstract WfRequesterLocal getRequester();
    /**
     * Container-managed relationship, set only from ejbPostCreate and the set_requester methods;
     * complete hands it the final state audit.
     */
    public abstract void setRequester(WfRequesterLocal requester);

    /**
     * The steps relationship backs how_many_step.
     */
    public abstract Collection getSteps();
    public abstract void setSteps(Collection steps);

    /****************** Two-way Relateships *******************************/
    public abstract WfProcessMgrLocal get_manager();
    /**
     * The manager supplies the name and version recorded in audits and is passed to ModelManager2.
     */
    public abstract void set_manager(WfProcessMgrLocal manager);

    //2)********************Select method **********************

    public abstract WfActivityLocal ejbSelectIsMemberofStep(String idProcess,
                                              String activityKey)
	throws FinderException;

//4)******* Extra methods *************

    private void getBeanReferences() throws NamingException {

	// Remote homes go through PortableRemoteObject.narrow as RMI-IIOP requires, while local homes
	// are cast directly. A failed lookup ends the method with NamingException and leaves the later
	// homes unset.
	Context initial = new InitialContext();
	Object objRef = initial.lookup("wfActivityIteratorHome");
	    objRef = PortableRemoteObject.narrow( objRef, WfActivityIteratorHome.class );
	    wfAIHome = (WfActivityIteratorHome) objRef;

	objRef = initial.lookup("wfEventAuditIteratorHome");
	    objRef = PortableRemoteObject.narrow( objRef, WfEventAuditIteratorHome.class );
	    wfEAIHome = (WfEventAuditIteratorHome) objRef;

	objRef = initial.lookup("wfActivityHome_L");
	wfALocalHome = (WfActivityLocalHome) objRef;

	objRef = initial.lookup("wfActivityMgrHome_L");
	wfAMgrLocalHome = (WfActivityMgrLocalHome) objRef;

	objRef = initial.lookup("wfResourceHome_L");
	wfResourceLocalHome = (WfResourceLocalHome) objRef;

	objRef = initial.lookup("wfRequesterHome_L");
	wfRLocalHome = (WfRequesterLocalHome) objRef;

	objRef = initial.lookup("wfRequesterHome");
	    objRef = PortableRemoteObject.narrow( objRef, WfRequesterHome.class );
	    wfRHome = (WfRequesterHome) objRef;

	objRef = initial.lookup("wfProcessMgrHome_L");
	wfPMgrLocalHome = (WfProcessMgrLocalHome) objRef;

	objRef = initial.lookup("wfProcessMgrHome");
	    objRef = PortableRemoteObject.narrow( objRef, WfProcessMgrHome.class );
	    wfProcessMgrHome = (WfProcessMgrHome) objRef;

	objRef = initial.lookup("wfCreateProcessEventAuditHome_L");
	wfCreateProcessEALocalHome = (WfCreateProcessEventAuditLocalHome) objRef;

	objRef = initial.lookup("wfStateEventAuditHome_L");
	wfSEALocalHome = (WfStateEventAuditLocalHome) objRef;

	objRef = initial.lookup("wfInstanceModelHome_L");
	wfInstanceModelLocalHome = (WfInstanceModelLocalHome) objRef;

	objRef = initial.lookup("wfFormalParameterHome_L");
	wfFormalParameterLocalHome = (WfFormalParameterLocalHome) objRef;
    }

    private WfStateEventAuditLocal publish_state_event(String old_state)
	throws BaseException {

	WfStateEventAuditLocal wfSEA = null;

	try{
	  // The current state must already be the new one, because the audit records old_state and
	  // getState() together with this process's key, name, and manager name and version.
	  wfSEA = wfSEALocalHome.create(old_state,getState(),(WfExecutionObject)ctx.getEJBLocalObject(),"","", key(),
                                        name(), get_manager().name(), get_manager().version(), "processStateChanged");
	}catch(CreateException ex){
	  logger.log(BasicLevel.ERROR, "publish_state_event: CreateException", ex);
	  throw new BaseException();
	}
       return wfSEA;

    }

    private void complete()
      throws BaseException {
      // Either defers closing until the minimum time is reached or closes the process as completed
      // and notifies the requester.
      initModelManager();
      long currentTime = System.currentTimeMillis();
      // d is the duration the process would have if it closed now. Example: duration 2000,
      // last_state_time 5000 and now 9000 give d 6000; with a min time of 10000 the process enters
      // WAITING and the min-time strategy runs instead. Once in WAITING, the next call skips this
      // check and closes.
      long d = getDuration()+ currentTime - getLast_state_time();
      // minimum time not yet reached: wait and apply the min time strategy
      if(getMin_time() != 0 && d < getMin_time() && !getState().equals("WAITING")){
        try{
	    // waiting publishes its own state event before the strategy runs; a strategy failure
	    // leaves the process in WAITING.
	    waiting();
	}catch(AlreadyWaiting ex){
	    throw new BaseException();
	}
	try{
	    Class strategy = Class.forName(modelManager2.getMinTimeStrategy());

	    ((org.objectweb.cow.WorkflowModel.strategy.limit.Strategy)strategy.newInstance()).strategy((WfProcess)ctx.getEJBObject());
	}catch(java.lang.ClassNotFoundException ex){
	    logger.log(BasicLevel.ERROR, "complete: ClassNotFoundException");
	    throw new BaseException();
 	}catch(java.lang.InstantiationException ex){
	    logger.log(BasicLevel.ERROR, "complete: InstantiationException");
	    throw new BaseException();
 	}catch(java.lang.IllegalAccessException ex){
	   logger.log(BasicLevel.ERROR, "complete: IllegalAccessException");
  	   throw new BaseException();
 	}
        return;
      }else{
	// Duration takes d only when leaving open.running; coming from WAITING, the time since waiting
	// began is not counted.
	if(getState().equals("open.running"))
	    setDuration(d);
	//complete the state : closed.completed
	setWorkflow_state(1);
	// With workflow_state 1, later suspend, resume, terminate and abort calls fail with
	// NotRunning.
	setHow_closed(0);
	setLast_state_time(currentTime);
	setEnd_time(currentTime);
	String old_state = getState();
	setState("closed.completed");
	// Publish the state change event
	WfStateEventAuditLocal wfSEA = null;
	try{
	    // The requester is notified with the same audit that was just published.
	    wfSEA = publish_state_event(old_state);
         // ... and get the Requester to notify him
	     getRequester().receive_event(wfSEA);
        }catch(InvalidPerformer ex){
           logger.log(BasicLevel.ERROR, "complete: InvalidPerformer");
           throw new BaseException();
	 }
      }
    }

    /**
     * Builds the model manager once from this process, its manager and the instance model text, or
     * re-runs init when an existing one reports that it is not initialised; it is synchronized on
     * this bean instance.
     */
    private synchronized void initModelManager(){
	    if(modelManager2 == null){
		modelManager2 = new ModelManager2((WfProcessLocal)ctx.getEJBLocalObject(),get_manager(),getModelInstance());
	        modelManager2.init();
	    }else{
		if(!modelManager2.isInitialised())
		    modelManager2.init();
	    }
    }

    /**
     * The startProcess flag reaches only a newly built manager. An existing one is re-initialised
     * through plain init().
     */
    private synchronized void initModelManager(boolean startProcess){
	    if(modelManager2 == null){
		modelManager2 = new ModelManager2((WfProcessLocal)ctx.getEJBLocalObject(),get_manager(),getModelInstance());
	        modelManager2.init(startProcess);
	    }else{
		if(!modelManager2.isInitialised())
		    modelManager2.init();
	    }
    }

    /**
     * Built from the remote reference, unlike the model manager, which takes the local one;
     * receive_event creates it only when a following activity needs its context filled.
     */
    private synchronized void initDataFlowManager(){
	    if(dataFlowManager2 == null){
		dataFlowManager2 = new DataFlowManager2((WfProcess)ctx.getEJBObject());
	        dataFlowManager2.init();
	    }else{
		if(!dataFlowManager2.isInitialised())
		    dataFlowManager2.init();
	    }
    }

//5)********************** EJB specific methods ********************

     public void setEntityContext(EntityContext ctx) {
	this.ctx = ctx;
    }

    public void unsetEntityContext() {
	this.ctx = null;
    }

    /**
     * Empty: the container loads and stores the persistent fields, and the managers are rebuilt on
     * demand.
     */
    public void ejbLoad() { }

    public void ejbStore() { }

    /**
     * Restores the logger and the homes after passivation; a failed lookup makes activation fail
     * with EJBException.
     */
    public void ejbActivate() {

        LoggerFactory loggerFactory = new MonologLoggerFactory();
        logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfProcess" );

	try {
	    getBeanReferences();
	} catch (NamingException ex) {
	    logger.log(BasicLevel.ERROR, "ejbActivate : NamingException", ex);
	    throw new javax.ejb.EJBException();
	}
    }

    public void ejbPassivate() {
	// Only the two iterator homes, the managers and the logger are cleared; the other homes keep
	// their references until ejbActivate looks them up again.
	wfAIHome = null;
	wfEAIHome = null;
	modelManager2 = null;
	dataFlowManager2 = null;
        // free the references

	logger = null;
    }

    /**
     * Nothing is released here; the activities and audits of this process are not removed by this
     * method.
     */
    public void ejbRemove() throws RemoveException { }
}
