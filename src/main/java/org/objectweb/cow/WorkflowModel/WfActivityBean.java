/*
 * Runs a single workflow activity as a container-managed entity bean. On creation it loads the
 * activity's model and instance texts and builds an ActivityModelManager2 from them. It then
 * creates formal parameters, attributes and validators, followed by either sub-process instances
 * or tasks with tool agents. The lifecycle operations rewrite the state string and numeric state
 * fields, keep a running-time total, cascade to every task and record a state event audit.
 * Sub-processes are tied back through a requester keyed by the activity id, and their completion
 * events drive this activity's completion in receive_event. Home interfaces come from JNDI in
 * getBeanReferences, which ejbCreate and ejbActivate run before anything else.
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
import javax.naming.Context;
import javax.naming.NamingException;

import org.objectweb.cow.WorkflowModel.exception.AlreadyWaiting;
import org.objectweb.cow.WorkflowModel.metamodel.ActivityModelManager2;
import org.objectweb.cow.WorkflowModel.metamodel.Attribute;
import org.objectweb.cow.WorkflowModel.metamodel.FormalParameter;
import org.objectweb.cow.WorkflowModel.metamodel.Participant;
import org.objectweb.cow.WorkflowModel.metamodel.Tool;
import org.objectweb.cow.WorkflowModel.metamodel.WorkItem;
import org.objectweb.cow.WorkflowModel.strategy.limit.Strategy;
import org.objectweb.cow.WorkflowModel.strategy.taskManagement.Default;
import org.objectweb.cow.facade.ProcessManager;
import org.objectweb.cow.facade.ProcessManagerHome;
import org.objectweb.cow.util.CreateObject;
import org.objectweb.cow.util.ParserActivity2;
import org.objectweb.cow.util.ParserInstance2;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValue;
import org.omg.WorkflowModel.AlreadyRunning;
import org.omg.WorkflowModel.AlreadySuspended;
import org.omg.WorkflowModel.CannotComplete;
import org.omg.WorkflowModel.CannotResume;
import org.omg.WorkflowModel.CannotStart;
import org.omg.WorkflowModel.CannotStop;
import org.omg.WorkflowModel.CannotSuspend;
import org.omg.WorkflowModel.InvalidData;
import org.omg.WorkflowModel.InvalidPriority;
import org.omg.WorkflowModel.InvalidState;
import org.omg.WorkflowModel.NotRunning;
import org.omg.WorkflowModel.NotSuspended;
import org.omg.WorkflowModel.ResultNotAvailable;
import org.omg.WorkflowModel.TransitionNotAllowed;
import org.omg.WorkflowModel.UpdateNotAllowed;
import org.omg.WorkflowModel.WfActivity;
import org.omg.WorkflowModel.WfAssignment;
import org.omg.WorkflowModel.WfAssignmentIterator;
import org.omg.WorkflowModel.WfProcess;
import org.omg.WorkflowModel.workflow_stateType;

/**
 * Persistent data is reached through the abstract accessors near the end of the class. The plain
 * fields below (homes, model texts, parsers, flags, model manager) are rebuilt by ejbCreate,
 * ejbPostCreate, ejbActivate and ejbLoad rather than stored.
 */
public abstract class WfActivityBean extends WfExecutionObjectCOW implements EntityBean {
	private WfActivityMgrLocalHome wfActivityMgrLocalHome;
	private WfRequesterHome wfRequesterHome;
	private WfProcessIteratorHome wfProcessIteratorHome;
	private WfActivityModelLocalHome wfActivityModelLocalHome;
	private WfCreateActivityEventAuditLocalHome wfCreateActivityEALocalHome;
	private ValidatedByLocalHome validatedByLocalHome;
	private WfResourceLocal wfResourceLocal;
	private WfResourceLocalHome wfResourceLocalHome;
	private WfAssignmentLocalHome wfAssignmentLocalHome;
	private WfToolAgentHome wfToolAgentHome;
	private WfFormalParameterLocalHome wfFormalParameterLocalHome;
	private WfAttributeLocalHome wfAttributeLocalHome;
	/**
	 * Model text of the activity, looked up in loadWfActivityModel under the key returned by the
	 * manager's name().
	 */
	private String activityModel;
	private String activityModelId;
	/**
	 * Instance text found through the persisted idInstance. It is parsed into parserInstance and
	 * is the XSLT input when per-user sub-process instances are made.
	 */
	private String activityInstance;
	private ParserInstance2 parserInstance;
	private ParserActivity2 parserActivity;
	/**
	 * Recreated from processManagerHome in createSubflow and addUser right before each use.
	 */
	private ProcessManager processManager = null;
	private ProcessManagerHome processManagerHome = null;
	private WfProcessHome wfPHome = null;
	private WfProcessLocalHome wfProcessLocalHome = null;
	private WfStateEventAuditLocalHome wfStateEventAuditLocalHome = null;
	private WfDataEventAuditLocalHome wfDataEventAuditLocalHome = null;
	private WfActivityMgrLocalHome wfAMgrLocalHome;
	/**
	 * These flags are copied from activityModelManager in ejbPostCreate and ejbLoad. They choose
	 * between route, sub-process and work-item behaviour in creation and in addUser.
	 */
	private boolean isGroup = false;
	private boolean hasWorkItem = false;
	private boolean isSubflow = false;
	private boolean isRoute = false;
	private boolean isDynamic = false;
	private WfAssignmentIteratorHome wfAsIHome;
	private WfTaskLocalHome wfTLocalHome;
	private WfInstanceModelLocal wfInstanceModelLocal;
	private WfInstanceModelLocalHome wfInstanceModelLocalHome;
	/**
	 * Built from activityModel and activityInstance. Performers, work items, deadlines, limits and
	 * strategy class names are all read through it.
	 */
	private ActivityModelManager2 activityModelManager = null;
	/**
	 * Set by the container in setEntityContext. It gives the local and remote views of this bean
	 * that are handed to tasks, audits and strategies.
	 */
	private EntityContext ctx;
	private Logger logger = null;
	private static final boolean DEBUG_ON = true;

	// cached home interface classes used for PortableRemoteObject.narrow
	static Class wfAsIHomeClass;
	static Class wfEAIHomeClass;
	static Class processManagerHomeClass;
	static Class wfToolAgentHomeClass;
	static Class wfProcessIteratorHomeClass;
	static Class wfRequesterHomeClass;
	static Class wfPHomeClass;

	/**
	 * Fills the persistent fields and acquires the homes. The manager argument is not used here
	 * because relationship fields are set in ejbPostCreate.
	 */
	public String ejbCreate(WfProcessLocal container, String key, WfActivityMgrLocal manager,String idInstance)
                            throws CreateException {
                                // The logger is made here because the rest of creation logs
                                // through it; ejbActivate does the same for instances that were
                                // passivated.
                                LoggerFactory loggerFactory = new MonologLoggerFactory(); 
                                logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfActivityBean");
		setIdWfActivity(WfActivityUtil.generateGUID(this));
		setKey(key);
		setIdInstance(idInstance);
		// The activity starts as "open.running" with workflow_state 0, while_open 1 and
		// why_not_running 0. Start and last-state times are equal, so the first running interval
		// counted into duration begins now, from a duration of 0.
		setWorkflow_state(0);
		setWhile_open(1);
		setWhy_not_running(0);
		setStart_time(System.currentTimeMillis());
		setLast_state_time(getStart_time());
                                setHow_closed(3) ;
                                setState("open.running") ;
                                setFinish(false) ;
                                setDuration(0);
		// Every later creation step relies on the homes, so a lookup failure aborts creation.
		try {
			getBeanReferences();
		} catch (NamingException e) {
                                    logger.log(BasicLevel.DEBUG,"NamingException") ;
			throw new CreateException();
		}
                           // Filter handed to the assignment iterator home, for example
                           // "WfActivity = A7" for id A7.
                           query = "WfActivity = "+ getIdWfActivity();
		// A container-managed entity returns null from ejbCreate; the container builds the key
		// from the persisted id.
		return null;
	}
	public void ejbPostCreate(WfProcessLocal container, String key, WfActivityMgrLocal manager,String idInstance) {
		// The container and manager must be set first, because loadWfActivityModel reads
		// get_manager().name() to find the model.
		setContainer(container);
		set_manager(manager);
		loadWfActivityModel();
                                loadWfActivityInstance();
		// Needs both texts loaded just above; every later step in this method reads the model
		// through this manager.
		activityModelManager=new ActivityModelManager2(activityModel,activityInstance);
		setEnd_deadline(activityModelManager.getActivityEndDeadline());
		setMin_time(activityModelManager.getActivityMinTime());
		setMax_time(activityModelManager.getActivityMaxTime());
		// A failure in name, description or priority is only printed, and creation continues with
		// the remaining steps.
		try {
			set_name(activityModelManager.getActivityName());
			set_description(activityModelManager.getActivityDescription());
			set_priority(activityModelManager.getActivityPriority());
		} catch (InvalidPriority ex) {
			ex.printStackTrace();
		} catch (UpdateNotAllowed ex) {
			ex.printStackTrace();
		} catch (BaseException ex) {
			ex.printStackTrace();
		}
		isGroup=activityModelManager.isGroup();
		isSubflow=activityModelManager.isSubflow();
		hasWorkItem=activityModelManager.hasWorkItem();
		isRoute=activityModelManager.isRoute();
		// Parameters and attributes are made before any task or sub-process exists. A failure here
		// aborts creation with an EJBException.
		try {
			createActivityFormalParameters();
			createActivityAttributes();
		} catch (BaseException ex) {
                                    logger.log(BasicLevel.ERROR,"ejbCreate: BaseException");
			ex.printStackTrace();
			throw new EJBException();
		}
		// A route activity gets neither tasks nor sub-processes. A subflow activity gets
		// sub-process instances, and any failure there becomes an EJBException. Every other
		// activity gets tasks from its work items.
		if (!isRoute) {
			if (isSubflow) {
				try {
					createSubflow();
				} catch (CreateException e) {
					throw new EJBException();
				}
			} else {
				createWorkItems();
			}
		}
		createActivityValidatedBy();
		try {
			// Records the creation audit with the container's key and the manager's name and
			// version. A failure is logged and does not stop creation.
			wfCreateActivityEALocalHome.create((WfExecutionObject) ctx.getEJBLocalObject(), getKey(), getName(),(String) container.getPrimaryKey(), null, null, null, manager.name(), manager.version());
		} catch (BaseException ex) {
                                            logger.log(BasicLevel.ERROR,"ejbPostCreate: BaseException",ex);
		} catch (CreateException ex) {
                                            logger.log(BasicLevel.ERROR,"ejbPostCreate: CreateException",ex);
		}
                                         if(logger.isLoggable(BasicLevel.DEBUG))  logger.log(BasicLevel.DEBUG,"ejbPostCreate: initActivityModelManager");
		// Runs last, so the model manager is linked to the local object only after the bean fully
		// exists.
		initActivityModelManager();
	}

	/**
	 * Maps the current state to the states it may move to. For example, "open.running" yields five
	 * targets. Any "closed..." state yields null, and an unrecognised state throws BaseException.
	 */
	public String[] valid_states() throws BaseException {
                        if(logger.isLoggable(BasicLevel.DEBUG))                            logger.log(BasicLevel.DEBUG,"valid_states") ;
		String vs[] = null;
		if ((getState().equals("open.not_running.not_started"))) {
			vs = new String[3];
			vs[0] = "open.running" ;
			vs[1] = "closed.aborted" ;
			vs[2] = "open.not_running.waiting" ;
		} else
			if (getState().equals("open.not_running.suspended")) {
				vs = new String[3];
				vs[0] = "open.running";
				vs[1] = "closed.aborted";
				vs[2] = "open.not_running.waiting";
			} else
				if (getState().equals("open.not_running.waiting")) {
					vs = new String[4];
					vs[0] = "open.running";
					vs[1] = "closed.completed";
					vs[2] = "closed.terminated";
					vs[3] = "closed.aborted";
				} else
					if (getState().equals("open.running")) {
						vs = new String[5];
						vs[0] = "closed.completed";
						vs[1] = "closed.terminated";
						vs[2] = "closed.aborted";
						vs[3] = "open.not_running.suspended";
						vs[4] = "open.not_running.waiting";
					} else if (getState().startsWith("closed")) {
                                                    // closed states allow no further transition
                                                    ;
                                                }  else {
                                                            throw new BaseException() ;
                                                 }
		return vs;
	}
	/**
	 * Writes the given state and stamps last_state_time. It does not consult valid_states, touch
	 * the numeric state fields, cascade to tasks or publish an event.
	 */
	public void change_state(String new_state) throws BaseException, InvalidState, TransitionNotAllowed {
                        if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"change_state") ;
		setState(new_state);
		setLast_state_time(System.currentTimeMillis());
	}
	public String idInstance() {
		return getIdInstance();
	}
	public NameValue[] process_context() throws BaseException {
		return process_context;
	}

	/**
	 * Stores the whole array, then treats each pair's name as the id of one of this activity's
	 * formal parameters and sets its value. A name with no matching parameter is printed and
	 * skipped.
	 */
	public void set_process_context(NameValue[] new_value) throws BaseException, InvalidData, UpdateNotAllowed {
		process_context=new_value;
		for (int i = 0; i < new_value.length; i++) {
			NameValue name_value=new_value[i];
			String idAttribute=name_value.the_name;
			Object value=name_value.the_value;
			try {
				WfFormalParameterLocal wfFormalParameter=wfFormalParameterLocalHome.findByContainerAndAttributeId(getIdWfActivity(),idAttribute);
				wfFormalParameter.setValue(value);
			} catch (FinderException ex) {
				ex.printStackTrace();
			}
		}
	}
	public WfActivityMgrLocal getManager() {
		return get_manager();
	}
	public void setManager(WfActivityMgrLocal wfActivityMgrLocal) {
		set_manager(wfActivityMgrLocal);
	}

	/**
	 * Closed activities are rejected with NotRunning, and open non-suspended ones with
	 * NotSuspended. Only why_not_running 1, as set by suspend, leads to resuming; any other value
	 * throws BaseException.
	 */
	public void resume() throws BaseException, CannotResume, NotRunning, NotSuspended {
		if (getWorkflow_state() == workflow_stateType.closed.value()) {
			throw new NotRunning();
		}
		if (getWhile_open() == 1) {
			throw new NotSuspended();
		}
		if (getWhy_not_running() == 1) {
			String old_state = getState();
			// last_state_time is reset but duration is left alone, so time spent suspended never
			// counts toward the running total.
			setState("open.running");
			setWhile_open(1);
			setWhy_not_running(0);
			setLast_state_time(System.currentTimeMillis());
			// Each task is resumed before the event is published; if a task throws, no event is
			// recorded.
			Iterator itr = getTasks().iterator();
			while (itr.hasNext()) {
				( (WfTaskLocal) itr.next()).resume();
			}
			publish_state_event(old_state);
		} else if (getWhy_not_running() == 0) {
			throw new NotSuspended();
		} else {
			throw new BaseException();
		}
	}

	/**
	 * Refuses closed activities and those with while_open 0. It also refuses one already suspended
	 * (why_not_running 1).
	 */
	public void suspend() throws BaseException, CannotSuspend, NotRunning, AlreadySuspended {
		if (getWorkflow_state() == workflow_stateType.closed.value()) {
			throw new NotRunning();
		}
		if (getWhile_open() == 0) {
			throw new NotRunning();
		}
		if (getWhy_not_running() == 1) {
			throw new AlreadySuspended();
		}
		String old_state = getState();
		setState("open.not_running.suspended");
		setWhile_open(0);
		setWhy_not_running(1);
		long currentTime = System.currentTimeMillis();
		// Only a running period adds to duration. For example, duration 2000, last_state_time
		// 10000 and now 13000 give 5000. Coming from a waiting state adds nothing.
		if (old_state.equals("open.running"))
			setDuration(getDuration() + currentTime - getLast_state_time());
		setLast_state_time(currentTime);
		// Tasks are suspended after the activity's own fields change and before the event is
		// published.
		Iterator itr = getTasks().iterator();
		while (itr.hasNext()) {
			( (WfTaskLocal) itr.next()).suspend();
		}
		publish_state_event(old_state);
	}

	/**
	 * Folds elapsed running time into duration only when coming from "open.running". The numeric
	 * fields while_open and why_not_running are left unchanged.
	 */
	public void waiting() throws BaseException, AlreadyWaiting {
		if (getState().equals("open.not_running.waiting")) {
			throw new AlreadyWaiting();
		}
		long currentTime = System.currentTimeMillis();
		if (getState().equals("open.running")) {
			setDuration(getDuration() + currentTime - getLast_state_time());
			setLast_state_time(currentTime);
		}
		Iterator itr = getTasks().iterator();
		while (itr.hasNext()) {
			// Tasks that are not running are skipped, so one idle task does not stop the others
			// from moving to waiting.
			try {
				( (WfTaskLocal) itr.next()).waiting();
			} catch (NotRunning ex1) {
			}
		}
		// The state is read only now, and it is still the pre-waiting value because the state is
		// changed only after the tasks.
		String old_state = getState();
		setState("open.not_running.waiting");
		publish_state_event(old_state);
	}

	/**
	 * Only a running activity can be terminated. The elapsed running time is always added, and the
	 * end time is set to the same instant.
	 */
	public void terminate() throws BaseException, CannotStop, NotRunning {
		if (!getState().equals("open.running")) {
			throw new NotRunning();
		}
                             if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"terminate: Debut");
		String old_state = getState();
		setState("closed.terminated");
		setWorkflow_state(1);
		long currentTime =System.currentTimeMillis();
		setDuration(getDuration() + currentTime - getLast_state_time());
		setLast_state_time(currentTime);
		setEnd_time(currentTime);
		Iterator itr = getTasks().iterator();
		while (itr.hasNext()) {
			( (WfTaskLocal) itr.next()).terminate();
		}
		publish_state_event(old_state);
	}

	/**
	 * Allowed from any open state but suspended (while_open 0), and the tasks are aborted before
	 * the event is published.
	 */
	public void abort() throws BaseException, CannotStop, NotRunning {

		// A closed activity is rejected, and so is one with while_open 0, such as a suspended one.
		if (getWorkflow_state() == workflow_stateType.closed.value()) {
			throw new NotRunning();
		}
		if (getWhile_open() == 0) {
			throw new NotRunning();
		}
		String old_state = getState();
		setState("closed.aborted");
		setWorkflow_state(1);
		long currentTime = System.currentTimeMillis() ;
		// Elapsed time is added only when leaving "open.running"; aborting from waiting adds
		// nothing to duration.
		if (old_state.equals("open.running"))
			setDuration(getDuration() + currentTime - getLast_state_time());
		setLast_state_time(currentTime);
		setEnd_time(currentTime);
		Iterator itr = getTasks().iterator();
		while (itr.hasNext()) {
			( (WfTaskLocal) itr.next()).abort();
		}
		publish_state_event(old_state);
	}

	public void set_idInstance(String new_value) {
		setIdInstance(new_value);
	}

	/**
	 * Counts the persisted assignment relationship directly rather than going through an iterator.
	 */
	public long how_many_assignment() throws BaseException {
		return getAssignments().size();
	}

	/**
	 * Builds a new remote iterator over this activity's assignments using the query filter set in
	 * ejbCreate or ejbLoad.
	 */
	public WfAssignmentIterator get_iterator_assignment() throws BaseException {
		WfAssignmentIterator wfAI = null;
		try {
			wfAI = wfAsIHome.create(query);
		} catch (Exception e) {
			throw new BaseException();
		}
		return wfAI;
	}

	/**
	 * Uses a temporary iterator, takes up to max_number assignments, then removes it. A failure in
	 * any of the three steps becomes a plain BaseException.
	 */
	public WfAssignment[] get_sequence_assignment(long max_number) throws BaseException {
		WfAssignmentIterator wfAI = null;
		try {
			wfAI = wfAsIHome.create(query);
		} catch (Exception e) {
			throw new BaseException();
		}
		WfAssignment[] wfAssignmentSequence = null;
		try {
			wfAssignmentSequence = wfAI.get_next_n_sequence(max_number);
		} catch (Exception e) {
			throw new BaseException();
		}
		try {
			wfAI.remove();
		} catch (Exception e) {
			throw new BaseException();
		}
		return wfAssignmentSequence;
	}

	public boolean is_member_of_assignment(WfAssignment member) throws BaseException {
		String pk;
		try {
			pk = (String) member.getPrimaryKey();
		} catch (RemoteException e) {
			throw new BaseException();
		}
		try {
			// The select throws FinderException when the pair does not exist, and that is the only
			// path that returns false.
			ejbSelectIsMemberofAssignment(getIdWfActivity(), pk);
		} catch (FinderException e) {
			return false;
		}
		return true;
	}

	/**
	 * Turns the local container into its remote view by looking it up by primary key in the remote
	 * process home.
	 */
	public WfProcess container() throws BaseException {
		WfProcess container = null;
		String pk;
		try {
			pk = (String) getContainer().getPrimaryKey();
		} catch (EJBException e) {
			throw new BaseException();
		}
		try {
			container = wfPHome.findByPrimaryKey(pk);
		} catch (FinderException e) {
			throw new BaseException();
		} catch (RemoteException e) {
			throw new BaseException();
		}
		return container;
	}

	/**
	 * Collects OUT parameters first and INOUT ones after. For example, two OUT and one INOUT give
	 * a three-entry array in that order. The array is also kept in the result field, and null is
	 * returned if either finder fails.
	 */
	public NameValue[] result() throws BaseException, ResultNotAvailable {
		String idAttribute = null;
		Object value = null;
		ArrayList list_formalParamOut = null;
		ArrayList list_formalParamInOut = null;
		try {
			list_formalParamOut = new ArrayList(wfFormalParameterLocalHome.findByContainerAndIOMode(getIdWfActivity(), "OUT"));
			list_formalParamInOut = new ArrayList(wfFormalParameterLocalHome.findByContainerAndIOMode(getIdWfActivity(), "INOUT"));
		} catch (FinderException ex) {
			ex.printStackTrace();
			return null;
		}
		ArrayList list_formalParam = list_formalParamOut;
		list_formalParam.addAll(list_formalParamInOut);
		result = new NameValue[list_formalParam.size()];
		for (int i = 0; i < list_formalParam.size(); i++) {
			idAttribute = null;
			value = null;
			WfFormalParameterLocal wfFormalParameter = (WfFormalParameterLocal) list_formalParam.get(i);
			idAttribute = wfFormalParameter.getId();
			System.out.println("idAttribute: " + idAttribute + ":");
			value = wfFormalParameter.getValue();
			NameValue name_value = new NameValue(idAttribute, value);
			result[i] = name_value;
		}
		return result;
	}
	public void set_result(NameValue[] result) throws BaseException, InvalidData {
	}

	/**
	 * An activity that has not run for its minimum time is put into waiting and handed to the
	 * minimum-time strategy instead of closing. A zero min_time or a state that is already waiting
	 * skips this check.
	 */
	public void complete() throws BaseException, CannotComplete {
                             if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"complete: Debut") ;
		long currentTime = System.currentTimeMillis();
		long d=getDuration()+currentTime-getLast_state_time();
		// For example, min_time 10000, duration 4000, last_state_time 20000 and now 22000 give d =
		// 6000. Since 6000 < 10000, a running activity is not completed.
		if ((getMin_time()!=0)&&(d<getMin_time())&&(!getState().equals("open.not_running.waiting"))) {
			try {
				waiting();
			} catch (AlreadyWaiting ex1) {
			}
			Class strategy;
			try {
				// The strategy class name comes from the model, and the strategy receives the
				// remote view. Load or instantiation failures are only logged, and the activity
				// stays waiting.
				strategy = Class.forName(activityModelManager.getActivityMinTimeStrategy());
				( (Strategy) strategy.newInstance()).strategy( (WfActivity) ctx.getEJBObject());
			} catch (ClassNotFoundException ex) {
                                            logger.log(BasicLevel.ERROR,"complete: ClassNotFoundException",ex);
			} catch (InstantiationException ex) {
                                            logger.log(BasicLevel.ERROR,"complete: InstantiationException",ex);
			} catch (IllegalAccessException ex) {
                                            logger.log(BasicLevel.ERROR,"complete: IllegalAccessException",ex);
			}
			return;
		}
		// Duration takes d only when completing from "open.running"; from waiting, the total
		// stored earlier stands.
		setLast_state_time(currentTime);
		if (getState().equals("open.running")) {
			setDuration(d);
		}
		String old_state = getState();
		setState("closed.completed");
		setHow_closed(0);
		setWorkflow_state(1);
		setEnd_time(currentTime);
		// The event is published after the state is closed, then passed to the container so the
		// process can react to this activity's completion.
		WfStateEventAuditLocal wfStateEventAudit = publish_state_event(old_state);
		this.getContainer().receive_event(wfStateEventAudit);
	}

	/**
	 * Sub-processes are found through the requester that createSubflow registered under this
	 * activity's id. For a non-subflow activity the result is null.
	 */
	public Collection getSubProcess() throws BaseException {
		Collection subProcesses = null;
		if (isSubflow) {
			try {
				subProcesses =wfProcessLocalHome.findByWfRequester(getIdWfActivity());
			} catch (FinderException e) {
				throw new BaseException();
			}
		}
		return subProcesses;
	}

	/**
	 * Starts each sub-process in turn. The first failure is logged and rethrown as BaseException,
	 * and processes already started stay running.
	 */
	public void startSubProcess() throws BaseException {
		WfProcessLocal wfP;
		Collection c = getSubProcess();
		Iterator itr = c.iterator();
		while (itr.hasNext()) {
			wfP = (WfProcessLocal) itr.next();
			try {
				wfP.start();
			} catch (BaseException ex) {
                                            logger.log(BasicLevel.ERROR,"startSubProcess: BaseException",ex);
				throw new BaseException();
			} catch (CannotStart ex) {
                                             logger.log(BasicLevel.ERROR,"startSubProcess: CannotStart",ex);
				throw new BaseException();
			} catch (AlreadyRunning ex) {
                                             logger.log(BasicLevel.ERROR,"startSubProcess: AlreadyRunning",ex);
				throw new BaseException();
			}
		}
	}
	public boolean hasSubflow() {
		return isSubflow;
	}

	public boolean isRoute() {
		return isRoute;
	}
	/**
	 * A failure to read the event type becomes an EJBException, as does any failure in the
	 * handling below.
	 */
	public void receive_event(WfEventAudit event) {
		String evt;
		try {
			evt = event.event_type();
		} catch (BaseException ex) {
			throw new EJBException();
		}
		// Counts this activity's sub-processes in "closed.completed" and completes the activity
		// only when every one is. For example, 2 of 3 completed gives no action. An empty set also
		// matches (0 == 0) and completes.
		if (evt.equals("processStateChanged")) {
			int finish=0;
			Iterator itr;
			Collection c=null;
			try {
				c = wfProcessLocalHome.findByWfRequester(getIdWfActivity());
			} catch (FinderException e) {
				throw new EJBException();
			}
			itr=c.iterator();
			while (itr.hasNext()) {
				String state;
				try {
					state=( (WfProcessLocal) itr.next()).state();
				} catch (BaseException e) {
					throw new EJBException();
				}
				if (state.equals("closed.completed")) finish++;
			}
			if (finish==c.size()) {
				try {
					complete();
				} catch (BaseException e) {
					throw new EJBException();
				} catch (CannotComplete e) {
					throw new EJBException();
				}
			}
		}
		// Task-level changes are delegated to the Default task-management strategy, created by
		// class name and given this bean's local view.
		if (evt.equals("workitemStateChanged")) {
			CreateObject createObject=new CreateObject();
			Default d=(Default)createObject.create("org.objectweb.cow.WorkflowModel.strategy.taskManagement.Default");
			d.action((WfActivityLocal)ctx.getEJBLocalObject());
		}
	}

/**
 * Adds a participant after creation. Route activities ignore it. For a subflow, the performer must
 * match one of the activity's performer names, otherwise nothing happens. Non-subflow activities
 * get new tasks from the work items the model manager returns for the user.
 */
public void addUser(java.lang.String user, java.lang.String performer) {
if (!isRoute) {
if (isSubflow ) {
boolean ok=false ;
Vector v=activityModelManager.getActivityPerformerName() ;
for (int r=0; r<v.size(); r++) {
if (performer.equals((java.lang.String)(activityModelManager.getActivityPerformerName()).get(r))) ok=true ;
}
if (ok) {
java.lang.String processId=activityModelManager.getActivitySubflowId() ;
java.lang.String processInstanceId=activityModelManager.getActivitySubflowInstanceId() ;
java.lang.String key = null;
// For a group, the instance text is rewritten by the WorkflowInstance.xsl resource with this user
// and role, and it is stored under a new key. Otherwise, the model's shared subflow instance id is
// reused.
if (isGroup) {
javax.xml.transform.TransformerFactory tFactory = javax.xml.transform.TransformerFactory.newInstance();
try{
javax.xml.transform.Transformer transformer =
tFactory.newTransformer(new javax.xml.transform.stream.StreamSource(getClass().getResourceAsStream("WorkflowInstance.xsl")));
transformer.setParameter("user",user) ;
transformer.setParameter("role",performer) ;
transformer.setOutputProperty("omit-xml-declaration","yes") ;
transformer.setOutputProperty("encoding","ISO-8859-1") ;
java.io.StringReader sr=new java.io.StringReader(activityInstance) ;
java.io.ByteArrayOutputStream baos=new java.io.ByteArrayOutputStream() ;
transformer.transform(new javax.xml.transform.stream.StreamSource(sr),
			  new javax.xml.transform.stream.StreamResult(baos)) ;
java.lang.String newInstance=baos.toString() ;
	// For example, user "u1" at time 5000 gives key "u1_5000".
	key = user+"_"+System.currentTimeMillis() ;
	insertProcessInstance(key,newInstance) ;
	}
	catch (javax.xml.transform.TransformerConfigurationException ex) {
		logger.log(BasicLevel.ERROR,"addUser: javax.xml.transform.TransformerConfigurationException:",ex);
	}
	catch (javax.xml.transform.TransformerException ex) {
		logger.log(BasicLevel.ERROR,"addUser: javax.xml.transform.TransformerException:",ex);
	}
	} else {
		key=processInstanceId ;
	}
	try {
	processManager=processManagerHome.create() ;
	} catch (java.rmi.RemoteException ex) {
		logger.log(BasicLevel.ERROR,"addUser: RemoteException",ex);
	} catch (javax.ejb.CreateException ex) {
		logger.log(BasicLevel.ERROR,"addUser: CreateException",ex);
	}
	try {
		// This activity's id is the requester, so the new process is found later by getSubProcess
		// and receive_event. It is created and then started right away.
		java.lang.String result=processManager.createProcessInstance(processId,key,getIdWfActivity(),false) ;
		processManager.startProcessInstance(result) ;
	} catch (java.rmi.RemoteException ex) {
		logger.log(BasicLevel.ERROR,"addUser: RemoteException: createProcessInstance",ex);
	}
	}
	} else {
	java.util.Collection workitems=activityModelManager.addUser(user,performer) ;
	createWorkItems(workitems) ;
	}
}
}
/**
 * Runs the model's deadline strategy, created by class name, against the remote view, then marks
 * the end deadline as checked.
 */
public void deadLineReached() {
CreateObject createObject=new CreateObject();
org.objectweb.cow.WorkflowModel.strategy.deadLine.Strategy strat=(org.objectweb.cow.WorkflowModel.strategy.deadLine.Strategy)
createObject.create(activityModelManager.getActivityDeadLineStrategy());
strat.strategy((WfActivity)ctx.getEJBObject());
setEnd_deadline_checked(true) ;
}
/**
 * Same pattern as deadLineReached, but with the maximum-time strategy, and it sets the max-time
 * flag.
 */
public void maxTimeReached() {
CreateObject createObject=new CreateObject();
Strategy s=(Strategy)createObject.create(activityModelManager.getActivityMaxTimeStrategy());
s.strategy((WfActivity)ctx.getEJBObject());
setMax_time_checked(true) ;
}
/**
 * These work-item limit and strategy queries read the model manager only and do not touch the task
 * beans.
 */
public long getWorkItemEndDeadLine(String workItemId) {
return activityModelManager.getWorkItemEndDeadLine(workItemId);
}
public String getWorkItemStartDeadLineStrategy(String workItemId) {
return activityModelManager.getWorkItemStartDeadLineStrategy(workItemId) ;
}
public String getWorkItemEndDeadLineStrategy(String workItemId) {
return activityModelManager.getWorkItemEndDeadLineStrategy(workItemId) ;
}
public String getWorkItemMinTimeStrategy(String workItemId) {
return activityModelManager.getWorkItemMinTimeStrategy(workItemId) ;
}
public String getWorkItemMaxTimeStrategy(String workItemId) {
return activityModelManager.getWorkItemMaxTimeStrategy(workItemId) ;
}
	/**
	 * Container-managed persistent fields and relationships; the container supplies the
	 * implementations.
	 */
	abstract public String getIdWfActivity();
	abstract public void setIdWfActivity(String idWfActivity);
	
	abstract public boolean getFinish() ;
	abstract public void setFinish(boolean finish) ;
	
	abstract public String getIdInstance();
	abstract public void setIdInstance(String idInstance);
	abstract public java.util.Collection getAssignments();
	abstract public void setAssignments(java.util.Collection assignments);
	abstract public WfProcessLocal getContainer();
	abstract public void setContainer(WfProcessLocal container);
	abstract public WfActivityMgrLocal get_manager();
	abstract public void set_manager(WfActivityMgrLocal manager);
	abstract public java.util.Collection getTasks();
	abstract public void setTasks(java.util.Collection tasks);
	/**
	 * Finder-style select used by is_member_of_assignment; it throws FinderException when no
	 * assignment links the two keys.
	 */
	abstract public WfAssignmentLocal ejbSelectIsMemberofAssignment(String key1, String key2) throws FinderException;
	/**
	 * Remote homes are looked up and narrowed to their interface class, while local homes (the
	 * "_L" names) are cast directly. Each narrow class is resolved once and cached in a static
	 * field shared by every instance. A class that cannot be found raises NoClassDefFoundError,
	 * and a failed lookup raises NamingException.
	 */
	private void getBeanReferences() throws NamingException {
		Context initial = new javax.naming.InitialContext();
		Object found;
		
		found = initial.lookup("wfAssignmentIteratorHome");
		Class wfAsIHomeType = wfAsIHomeClass;
		if (wfAsIHomeType == null) {
			try {
				wfAsIHomeType = Class.forName("org.objectweb.cow.WorkflowModel.WfAssignmentIteratorHome");
			} catch (java.lang.ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			wfAsIHomeClass = wfAsIHomeType;
		}
		wfAsIHome = (WfAssignmentIteratorHome)
		javax.rmi.PortableRemoteObject.narrow(found,wfAsIHomeType);
		
		found = initial.lookup("wfEventAuditIteratorHome");
		Class wfEAIHomeType = wfEAIHomeClass;
		if (wfEAIHomeType == null) {
			try {
				wfEAIHomeType = Class.forName("org.objectweb.cow.WorkflowModel.WfEventAuditIteratorHome");
			} catch (java.lang.ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			wfEAIHomeClass = wfEAIHomeType;
		}
		wfEAIHome = (WfEventAuditIteratorHome)
		javax.rmi.PortableRemoteObject.narrow(found,wfEAIHomeType);
		
		found=initial.lookup("wfTaskHome_L");
		wfTLocalHome= (WfTaskLocalHome) found ;
		found=initial.lookup("wfInstanceModelHome_L");
		wfInstanceModelLocalHome= (WfInstanceModelLocalHome) found ;
		found = initial.lookup("processManagerHome");
		Class processManagerHomeType = processManagerHomeClass;
		if (processManagerHomeType == null) {
			try {
				processManagerHomeType = Class.forName("org.objectweb.cow.facade.ProcessManagerHome");
			} catch (java.lang.ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			processManagerHomeClass = processManagerHomeType;
		}
		processManagerHome = (ProcessManagerHome)
		javax.rmi.PortableRemoteObject.narrow(found,processManagerHomeType);
		
		found = initial.lookup("wfResourceHome_L");
		wfResourceLocalHome= (WfResourceLocalHome) found ;
		found = initial.lookup("wfAssignmentHome_L");
		wfAssignmentLocalHome= (WfAssignmentLocalHome) found ;
		found = initial.lookup("wfToolAgentHome");
		Class wfToolAgentHomeType = wfToolAgentHomeClass;
		if (wfToolAgentHomeType == null) {
			try {
				wfToolAgentHomeType = Class.forName("org.objectweb.cow.WorkflowModel.WfToolAgentHome");
			} catch (java.lang.ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			wfToolAgentHomeClass = wfToolAgentHomeType;
		}
		wfToolAgentHome = (WfToolAgentHome)
		javax.rmi.PortableRemoteObject.narrow(found,wfToolAgentHomeType);
		
		found = initial.lookup("wfFormalParameterHome_L");
		wfFormalParameterLocalHome= (WfFormalParameterLocalHome) found ;
		found = initial.lookup("wfProcessIteratorHome");
		Class wfProcessIteratorHomeType = wfProcessIteratorHomeClass;
		if (wfProcessIteratorHomeType == null) {
			try {
				wfProcessIteratorHomeType = Class.forName("org.objectweb.cow.WorkflowModel.WfProcessIteratorHome");
			} catch (java.lang.ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			wfProcessIteratorHomeClass = wfProcessIteratorHomeType;
		}
		wfProcessIteratorHome = (WfProcessIteratorHome)
		javax.rmi.PortableRemoteObject.narrow(found,wfProcessIteratorHomeType);
		
		found = initial.lookup("wfActivityMgrHome_L");
		wfAMgrLocalHome = (WfActivityMgrLocalHome) found ;
		
		
		found = initial.lookup("wfRequesterHome");
		Class wfRequesterHomeType = wfRequesterHomeClass;
		if (wfRequesterHomeType == null) {
			try {
				wfRequesterHomeType = Class.forName("org.objectweb.cow.WorkflowModel.WfRequesterHome");
			} catch (java.lang.ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			wfRequesterHomeClass = wfRequesterHomeType;
		}
		wfRequesterHome = (WfRequesterHome)
		javax.rmi.PortableRemoteObject.narrow(found,wfRequesterHomeType);
		
		found = initial.lookup("wfProcessHome");
		Class wfPHomeType = wfPHomeClass;
		if (wfPHomeType == null) {
			try {
				wfPHomeType = Class.forName("org.objectweb.cow.WorkflowModel.WfProcessHome");
			} catch (java.lang.ClassNotFoundException e) {
				throw new java.lang.NoClassDefFoundError(e.getMessage());
			}
			wfPHomeClass = wfPHomeType;
		}
		wfPHome = (WfProcessHome)
		javax.rmi.PortableRemoteObject.narrow(found,wfPHomeType);
		
		found = initial.lookup("wfProcessHome_L");
		wfProcessLocalHome= (WfProcessLocalHome) found  ;
		
		found=initial.lookup("wfActivityModelHome_L");
		wfActivityModelLocalHome= (WfActivityModelLocalHome) found ;
		
		found=initial.lookup("wfStateEventAuditHome_L");
		wfStateEventAuditLocalHome= (WfStateEventAuditLocalHome) found ;
		
		found=initial.lookup("wfDataEventAuditHome_L");
		wfDataEventAuditLocalHome= (WfDataEventAuditLocalHome) found ;
		
		found=initial.lookup("wfCreateActivityEventAuditHome_L");
		wfCreateActivityEALocalHome= (WfCreateActivityEventAuditLocalHome) found ;
		
		found=initial.lookup("validatedByHome_L");
		validatedByLocalHome= (ValidatedByLocalHome) found ;
		
		found = initial.lookup("wfAttributeHome_L");
		wfAttributeLocalHome= (WfAttributeLocalHome) found ;
	}
	/**
	 * Records the move from old_state to the current state. Callers must set the new state before
	 * calling, or the audit would show no change.
	 */
	private WfStateEventAuditLocal publish_state_event(String old_state) throws BaseException {
		WfStateEventAuditLocal wfSEALocal=null;
		try {
			wfSEALocal=wfStateEventAuditLocalHome.create(old_state,getState(),(WfExecutionObject)ctx.getEJBLocalObject(),key(),name(),"","","","","activityStateChanged");
		} catch (CreateException ex) {
                                    logger.log(BasicLevel.ERROR,"publish_state_event: CreateException",ex);
			throw new BaseException();
		}
		return wfSEALocal;
	}
	
	public boolean hasWorkItem() {
		return hasWorkItem;
	}	
	/**
	 * Each work item becomes a task with its description, key, name and validators, plus tool
	 * agents for its tools. A failure is logged and the loop moves on, so a task made before the
	 * failure stays without the rest of its setup.
	 */
	private void createWorkItems(Collection workItems) {
		Iterator workItemsIterator=workItems.iterator();
		int toolIndex=0;
		while (workItemsIterator.hasNext()) {
			WorkItem workItem=(WorkItem)workItemsIterator.next();
			WfTaskLocal task=null;
			try {
				task = wfTLocalHome.create((WfActivityLocal)ctx.getEJBLocalObject(),workItem.getUserId(),workItem.getStartDeadLine(),workItem.getMinTime(),workItem.getMaxTime());
				task.set_description(workItem.getDescription()) ;
				task.set_workitem_key(workItem.getId()) ;
				task.set_name(workItem.getName()) ;
				createWorkItemValidatedBy((String)task.getPrimaryKey(),workItem.getValidatedBy()) ;
				Collection tools=workItem.getTools() ;
				java.util.Iterator toolsIterator ;
				java.util.Iterator realTool ;
				org.objectweb.cow.WorkflowModel.metamodel.Tool tool ;
				java.lang.String resource_key ;
				java.lang.String toolAgent_key ;
				if (tools!=null && tools.size()>0) {
					if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"createWorkItems: tools.size>0:");
					toolsIterator=tools.iterator() ;
					while (toolsIterator.hasNext()) {
						// Each named tool resolves, through the instance parser, to one or more
						// real tools for this activity key.
						Collection realToolList=parserInstance.getRealTool(key(),(java.lang.String)toolsIterator.next()) ;
						realTool=realToolList.iterator() ;
						while (realTool.hasNext()) {
							// For example, activity "A7" at time 5000 with counter 3 gives
							// "A7_5000_3". The counter runs across all work items of the call.
							resource_key=getIdWfActivity()+"_"+System.currentTimeMillis()+"_"+toolIndex ;
							// The activity id keeps keys of different activities distinct, and the
							// counter those made within the same millisecond.
							toolAgent_key=resource_key ;
							toolIndex++ ;
							// The resource, the assignment to the task and the tool agent all
							// share one key, so the agent can be reached from the task's
							// assignment.
							wfResourceLocal=wfResourceLocalHome.create(resource_key,"TOOL_AGENT",toolAgent_key) ;
							wfAssignmentLocalHome.create(wfResourceLocal,task) ;
							tool=(Tool)realTool.next() ;
							wfToolAgentHome.create(tool.getType(),tool.getCategory(),toolAgent_key,tool.getXml()) ;
						}
					}
				}
			} catch (RemoteException ex) {
                                                logger.log(BasicLevel.ERROR,"createWorkItems: RemoteException",ex);
			} catch (CreateException ex) {
                                                logger.log(BasicLevel.ERROR,"createWorkItems: CreateException",ex);
			} catch (BaseException ex) {
                                                logger.log(BasicLevel.ERROR,"createWorkItems: BaseException",ex);
			}
		}
	}
	/**
	 * Saves a generated instance text under the given key with an empty third value. A failure is
	 * only logged, so callers continue as if the instance existed.
	 */
	private void insertProcessInstance(java.lang.String instanceKey,java.lang.String instanceModel) {
		try{
			wfInstanceModelLocal = wfInstanceModelLocalHome.create(instanceKey,instanceModel,"") ;
		} catch (javax.ejb.CreateException ex) {
                                                  logger.log(BasicLevel.ERROR,"insertProcessInstance: CreateException",ex);
		}
	}
	/**
	 * If the instance is not found, the error is logged and activityInstance and parserInstance
	 * keep their previous values.
	 */
	private synchronized void loadWfActivityInstance() {
		try {
			wfInstanceModelLocal=wfInstanceModelLocalHome.findByPrimaryKey(getIdInstance());
			activityInstance=wfInstanceModelLocal.getModel();
			parserInstance=new ParserInstance2(activityInstance);
		} catch (FinderException ex) {
                                             logger.log(BasicLevel.ERROR,"loadWfActivityInstance: FinderException",ex);
		}
	}
	/**
	 * The model key is the manager's name. A failed lookup is only warned about, and the parser is
	 * still built from whatever activityModel then holds.
	 */
	private synchronized void loadWfActivityModel() {
		WfActivityModelLocal wfActivityModelLocal;
		try {
			activityModelId=get_manager().name() ;
		} catch (BaseException ex) {
                                             logger.log(BasicLevel.ERROR,"loadWfActivityModel: BaseException",ex);
		}
		try {
			wfActivityModelLocal=wfActivityModelLocalHome.findByPrimaryKey(activityModelId);
			activityModel=wfActivityModelLocal.getModel();
		} catch (FinderException ex) {
                                             logger.log(BasicLevel.WARN,"loadWfActivityModel: FinderException");
                                             ex.getMessage() ;
		}
		parserActivity=new ParserActivity2(activityModel);
	}
	/**
	 * Creates one sub-process per instance key gathered below. Any failure throws CreateException,
	 * and once process creation has begun, processes already made are removed first.
	 */
	private synchronized void createSubflow() throws CreateException {
                            if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"createSubflow: d\ufffdbut") ;
		String processId=activityModelManager.getActivitySubflowId();
		String processInstanceId=activityModelManager.getActivitySubflowInstanceId() ;
		// A subflow without a process id cannot proceed; if the model gives no instance id, this
		// activity's own instance id is used.
		if (processId==null) {
                                                          logger.log(BasicLevel.ERROR,"createSubflow: processName is NULL") ;
                                  throw new javax.ejb.CreateException("createSubflow: ProcessName is NULL") ;
                                           }
		if (processInstanceId==null) {
                            processInstanceId=getIdInstance() ;
                                            } 
		try {
                                // The requester keyed by this activity's id is what links the
                                // sub-processes back for getSubProcess and receive_event.
                                wfRequesterHome.create(getIdWfActivity()) ;
                         } catch (java.rmi.RemoteException ex) {
                                                        logger.log(BasicLevel.ERROR,"createSubflow: RemoteException: create Requester",ex);
                                                        throw new javax.ejb.CreateException() ;
                                 }
		Vector instances=new Vector() ;
		Collection performers=activityModelManager.getActivityPerformers() ;
		java.util.Iterator performersIterator=performers.iterator() ;
		while (performersIterator.hasNext()) {
			org.objectweb.cow.WorkflowModel.metamodel.Participant participant=(org.objectweb.cow.WorkflowModel.metamodel.Participant)performersIterator.next() ;
			int participantType=participant.getParticipantType() ;
			if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"createSubflow: participantType:"+participantType+":");
			// Only performers of type 2 are expanded into users, and only in a group activity does
			// each user get its own instance. In every other case, including other types, the
			// shared processInstanceId is added once for that performer.
			if (participantType==2) {
				if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"createSubflow: type=role");
				Collection users=parserInstance.getRealUser(participant.getName()) ;
                                                        java.util.Iterator usersIterator=users.iterator() ;
                                                        int i=0 ;
				if (isGroup) {
					if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"createSubflow: isGroup");
					while (usersIterator.hasNext()) {
						java.lang.String userId=(java.lang.String)usersIterator.next() ;
                                    javax.xml.transform.TransformerFactory tFactory = javax.xml.transform.TransformerFactory.newInstance();
                                    try{
                    javax.xml.transform.Transformer transformer =
                        tFactory.newTransformer(new javax.xml.transform.stream.StreamSource(getClass().getResourceAsStream("WorkflowInstance.xsl")));
                    transformer.setParameter("user",userId) ;
                    transformer.setParameter("role",participant.getName()) ;
                    transformer.setOutputProperty("omit-xml-declaration","yes") ;
                    transformer.setOutputProperty("encoding","ISO-8859-1") ;
                    java.io.StringReader sr=new java.io.StringReader(activityInstance) ;
                    java.io.ByteArrayOutputStream baos=new java.io.ByteArrayOutputStream() ;
			transformer.transform(new javax.xml.transform.stream.StreamSource(sr),
			  new javax.xml.transform.stream.StreamResult(baos)) ;
			java.lang.String newInstance=baos.toString() ;
	       	if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"newInstance:"+newInstance+":") ;
			// The counter i restarts for each performer and separates keys made in the same
			// millisecond. For example, "u1_5000_0" and then "u2_5000_1".
			java.lang.String key = userId+"_"+System.currentTimeMillis()+"_"+i ;
			insertProcessInstance(key,newInstance) ;
			instances.add(key) ;
			i=i+1 ;
                } catch (javax.xml.transform.TransformerConfigurationException ex) {
                                            logger.log(BasicLevel.ERROR,"createSubflow: javax.xml.transform.TransformerConfigurationException:",ex);
                                            throw new javax.ejb.CreateException() ;
                } catch (javax.xml.transform.TransformerException ex) {
                                                    logger.log(BasicLevel.ERROR,"createSubflow: javax.xml.transform.TransformerException:",ex);
                                                    throw new javax.ejb.CreateException() ;
                }
                        }
                } else {
                        instances.add(processInstanceId) ;
                    }
		}
		try {
                                  processManager=processManagerHome.create() ;
}
catch (java.rmi.RemoteException ex) {
	logger.log(BasicLevel.ERROR,"createSubflow: RemoteException",ex) ;
	throw new javax.ejb.CreateException() ;
}
		Vector processIds=new Vector() ;
		int i=0;
		// i advances only on success. The sentinel result "ERREUR" or a RemoteException triggers
		// removal of every process created so far, then CreateException.
		while (i<instances.size()) {
			try {
				java.lang.String s=(java.lang.String)instances.elementAt(i) ;
				java.lang.String result=processManager.createProcessInstance(processId,(java.lang.String)instances.elementAt(i),getIdWfActivity(),false) ;
				if (!result.equals("ERREUR")) {
					processIds.add(result) ;
					i++ ;
				}
				else {
					// roll back the sub-processes already created
					for (int j=0; j<processIds.size(); j++) {
						try {
							WfProcess process=wfPHome.findByPrimaryKey((String) processIds.get(j));
							process.remove() ;
						} catch (java.rmi.RemoteException ex) {
                                                                            logger.log(BasicLevel.ERROR,"createSubflow: RemoteException",ex);
							throw new javax.ejb.CreateException() ;
						} catch (javax.ejb.FinderException ex) {
                                                                             logger.log(BasicLevel.ERROR,"createSubflow: FinderException",ex);
							throw new javax.ejb.CreateException() ;
						} catch (javax.ejb.RemoveException ex) {
                                                                              logger.log(BasicLevel.ERROR,"createSubflow: RemoveException",ex);
							throw new javax.ejb.CreateException() ;
						}
					}
					throw new javax.ejb.CreateException() ;
				}
			} catch (java.rmi.RemoteException ex) {
				logger.log(BasicLevel.ERROR,"createSubflow: RemoteException: createProcessInstance",ex) ;
				for (int j=0; j<processIds.size(); j++) {
					try {
						WfProcess process=wfPHome.findByPrimaryKey((String) processIds.get(j));
						process.remove() ;
					} catch (java.rmi.RemoteException ex1) {
                                                        logger.log(BasicLevel.ERROR,"createSubflow: RemoteException",ex1);
						throw new javax.ejb.CreateException() ;
					} catch (javax.ejb.FinderException ex1) {
                                                       logger.log(BasicLevel.ERROR,"createSubflow: FinderException",ex1);
						throw new javax.ejb.CreateException() ;
					} catch (javax.ejb.RemoveException ex1) {
                                                        logger.log(BasicLevel.ERROR,"createSubflow: RemoveException",ex1);
						throw new javax.ejb.CreateException() ;
					}
				}
				throw new javax.ejb.CreateException() ;
			}
		}
	}
        if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"createSubflow: Fin") ;
}
	/**
	 * Creates one attribute entity per data field, owned by this activity's id. The first failure
	 * stops the loop and surfaces as BaseException.
	 */
	private void createActivityAttributes() throws BaseException {
		if (activityModelManager.hasDataFields()) {
			Collection attributes=activityModelManager.getDataFields();
			java.util.Iterator attributesIterator=attributes.iterator() ;
			while (attributesIterator.hasNext()) {
				Attribute attribute=(Attribute)attributesIterator.next() ;
				try {
					wfAttributeLocalHome.create(attribute,getIdWfActivity());
				} catch (CreateException ex) {
                                                        logger.log(BasicLevel.ERROR,"createActivityAttributes: CreateException",ex);
					throw new BaseException();
				}
			}
		}
	}
	/**
	 * Same as createActivityAttributes but for formal parameters. These are the rows that
	 * set_process_context and result later find by activity id.
	 */
	private void createActivityFormalParameters() throws BaseException {
		if (activityModelManager.hasFormalParameters()) {
			                             if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"createActivityFormalParameters: hasFormalParameters");
			Collection formalParameters=activityModelManager.getFormalParameters();
			java.util.Iterator formalParametersIterator=formalParameters.iterator() ;
			while (formalParametersIterator.hasNext()) {
				FormalParameter formalParameter=(FormalParameter)formalParametersIterator.next() ;
				try {
					wfFormalParameterLocalHome.create(formalParameter,getIdWfActivity());
				} catch (CreateException ex) {
                                                       logger.log(BasicLevel.ERROR,"createActivityFormalParameters: CreateException",ex);
					throw new BaseException();
				}
			}
		}
	}
/**
 * Records who validates one task, with kind "WORKITEM". Type 2 participants are expanded into
 * users through the instance parser, type 4 uses the participant's name as the user, and other
 * types add nothing. A failed insert is logged and the loop continues.
 */
private void createWorkItemValidatedBy(String idWfTask,Collection participantCollection) {
Iterator participantsIterator=participantCollection.iterator() ;
while (participantsIterator.hasNext()) {
Participant participant=(Participant)participantsIterator.next() ;
if (participant.getParticipantType()==2) {
Collection users=parserInstance.getRealUser(activityModelManager.getActivityId(),participant.getName()) ;
Iterator usersIterator=users.iterator() ;
while (usersIterator.hasNext()) {
java.lang.String user=(java.lang.String)usersIterator.next() ;
try {
validatedByLocalHome.create(idWfTask,user,"WORKITEM") ;
} catch (javax.ejb.CreateException  ex) {
                               logger.log(BasicLevel.ERROR,"createWorkItemValidatedBy: CreateException",ex);
}
}
} else if (participant.getParticipantType()==4) {
java.lang.String user=participant.getName() ;
try {
validatedByLocalHome.create(idWfTask,user,"WORKITEM") ;
} catch (javax.ejb.CreateException  ex) {
               logger.log(BasicLevel.ERROR,"createWorkItemValidatedBy: CreateException",ex);
} 
} else if (participant.getParticipantType()==5) {
} else if (participant.getParticipantType()==3) {
	} 
else if (participant.getParticipantType()==1) {
	}
}
}
/**
 * Same rules as createWorkItemValidatedBy but keyed by the activity id with kind "ACTIVITY". These
 * are the rows that ejbRemove deletes.
 */
private void createActivityValidatedBy() {
Collection participantCollection=activityModelManager.getValidatedBy() ;
Iterator participantsIterator=participantCollection.iterator() ;
while (participantsIterator.hasNext()) {
Participant participant=(Participant)participantsIterator.next() ;
if (participant.getParticipantType()==2) {
Collection users=parserInstance.getRealUser(activityModelManager.getActivityId(),participant.getName()) ;
Iterator usersIterator=users.iterator() ;
while (usersIterator.hasNext()) {
java.lang.String user=(java.lang.String)usersIterator.next() ;
try {
validatedByLocalHome.create(getIdWfActivity(),user,"ACTIVITY") ;
} catch (javax.ejb.CreateException  ex) {
      logger.log(BasicLevel.ERROR,"createActivityValidatedBy: CreateException",ex);
}
}
} else if (participant.getParticipantType()==4) {
java.lang.String user=participant.getName() ;
try {
validatedByLocalHome.create(getIdWfActivity(),user,"ACTIVITY") ;
} catch (javax.ejb.CreateException  ex) {
  logger.log(BasicLevel.ERROR,"createActivityValidatedBy: CreateException",ex);
}
} else if (participant.getParticipantType()==5) {
} else if (participant.getParticipantType()==3) {
	} 
else if (participant.getParticipantType()==1) {
	}
                                         }
}

	/**
	 * Creation-time variant that takes every work item from the model. addUser passes its own
	 * collection to the overload instead.
	 */
	private synchronized void createWorkItems() {
		Collection workItems=activityModelManager.getWorkItems() ;
		createWorkItems(workItems) ;
	}

	/**
	 * Only when the container is a root process, the requester's resource is assigned directly to
	 * this activity. Lookup or creation failures are logged.
	 */
	private void createDynamic() {
                    if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"createDynamic: Debut") ;
		WfResourceLocal wfResourceLocal;
		try {
			if (getContainer().isRoot()) {
				WfRequesterLocal requester=getContainer().getRequester();
				String requesterKey= (String) requester.getPrimaryKey();
				wfResourceLocal=wfResourceLocalHome.findByPrimaryKey(requesterKey);
				wfAssignmentLocalHome.create(wfResourceLocal,(WfActivityLocal)ctx.getEJBLocalObject());
			}
		} catch (FinderException ex) {
                logger.log(BasicLevel.ERROR,"createDynamic: FinderException",ex);
		} catch (CreateException ex) {
                                    logger.log(BasicLevel.ERROR,"createDynamic: CreateException",ex);
		}
                                         if(logger.isLoggable(BasicLevel.DEBUG)) logger.log(BasicLevel.DEBUG,"createDynamic: Fin") ;
	}
public ActivityModelManager2 getActivityModelManager() {
return activityModelManager ;
}
/**
 * Relinks the model manager to the given local activity, without replacing the manager.
 */
public void setModelManagerWfActivity(WfActivityLocal _wfActivity) {
activityModelManager.setWfActivity(_wfActivity) ;
}
public void setActivityModelManager(ActivityModelManager2 _activityModelManager) {
activityModelManager=_activityModelManager ;
}
/**
 * Links the model manager to this bean only if it is not linked already, so a link set by someone
 * else is kept.
 */
private void initActivityModelManager() {
if (!activityModelManager.isAssociated()) activityModelManager.setWfActivity((WfActivityLocal)ctx.getEJBLocalObject()) ;
}
	/**
	 * Deletes every validator row recorded under this activity's id. A finder failure is rethrown
	 * as RemoveException naming the id.
	 */
	public void ejbRemove() throws javax.ejb.RemoveException {
try {
Collection validatedByCollection=validatedByLocalHome.findByWfActivity(getIdWfActivity()) ;
java.util.Iterator validatedByIterator=validatedByCollection.iterator() ;
while (validatedByIterator.hasNext()) {
((ValidatedByLocal)validatedByIterator.next()).remove() ;
}
} catch (javax.ejb.FinderException ex) {
                              logger.log(BasicLevel.ERROR,"ejbRemove: FinderException",ex);
                                                  throw new javax.ejb.RemoveException("ejbRemove "+getIdWfActivity()+" "+ex.getMessage()) ;
                              }
	}
public void setEntityContext(EntityContext ctx) {
this.ctx = ctx;
}
public void unsetEntityContext() {
ctx = null;
}
/**
 * Rebuilds the logger and the homes that ejbPassivate clears or that are lost on passivation. A
 * lookup failure becomes an EJBException.
 */
public void ejbActivate() {
LoggerFactory loggerFactory = new MonologLoggerFactory(); 
                                                 logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfActivityBean");
try {
getBeanReferences();
}
catch (NamingException ex) {
logger.log(BasicLevel.ERROR,"NamingException", ex) ;
throw new EJBException() ;
}
}
/**
 * Drops the two iterator homes and the logger; ejbActivate acquires them again.
 */
public void ejbPassivate() {
wfAsIHome = null;
wfEAIHome = null;
logger = null;
}
/**
 * Rebuilds the transient state from the persisted manager and instance id each time the container
 * loads the bean. It does not run initActivityModelManager, which ejbPostCreate runs.
 */
public void ejbLoad() {
loadWfActivityModel() ;
loadWfActivityInstance();
activityModelManager=new ActivityModelManager2(activityModel,activityInstance) ;
isGroup=activityModelManager.isGroup() ;
isSubflow=activityModelManager.isSubflow() ;
hasWorkItem=activityModelManager.hasWorkItem() ;
isRoute=activityModelManager.isRoute() ;
query = "WfActivity = "+ getIdWfActivity();
}
/**
 * All state is container-managed, so nothing needs writing here.
 */
public void ejbStore() {
}
}
