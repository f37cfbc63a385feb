package org.objectweb.cow.WorkflowModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.rmi.PortableRemoteObject;

import org.objectweb.cow.WorkflowModel.exception.AlreadyWaiting;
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
import org.omg.WorkflowModel.CannotStop;
import org.omg.WorkflowModel.CannotSuspend;
import org.omg.WorkflowModel.InvalidData;
import org.omg.WorkflowModel.InvalidState;
import org.omg.WorkflowModel.NotRunning;
import org.omg.WorkflowModel.NotSuspended;
import org.omg.WorkflowModel.ResultNotAvailable;
import org.omg.WorkflowModel.TransitionNotAllowed;
import org.omg.WorkflowModel.UpdateNotAllowed;
import org.omg.WorkflowModel.WfActivity;

/**
 * CMP entity for one work item of an activity. Its state is kept twice, as the dotted string in
 * state and as the numeric fields workflow_state, while_open, why_not_running and how_closed, and
 * every transition method sets both so they stay in step.
 */
public abstract class WfTaskBean extends WfExecutionObjectCOW implements EntityBean {

    // Run-time Collection of WfAttributeLocal
    private Collection attributes;

    // References towards the workflowModel beans
    private WfActivityHome wfAHome;
    private WfAssignmentLocalHome wfAssignmentLocalHome;
    private WfAssignmentLocal wfAssignmentLocal;
    private WfResourceLocalHome wfResourceLocalHome;
    private WfResourceLocal wfResourceLocal = null;
    private WfAttributeLocalHome wfAttributeLocalHome;
    private WfAttributeLocal wfAttribute = null;
    private ValidatedByLocalHome validatedByLocalHome;
    // references towards the Audit beans
    private WfStateEventAuditLocalHome wfStateEventAuditLocalHome;
    private EntityContext ctx;

    /**
     * Built in ejbCreate and ejbActivate and cleared in ejbPassivate, so any business method that
     * logs needs the bean to have gone through one of those first.
     */
    private Logger logger = null;
    private static final boolean DEBUG_ON = true;

    // Cached home interface classes used for narrowing
    static Class wfActivityHomeClass;
    static Class wfEventAuditIteratorHomeClass;

    /**
     * Creation with a named user. The resource lookup and the assignment happen in ejbPostCreate,
     * because they need the bean's own local object, and that only exists after create.
     */
    public String ejbCreate(WfActivityLocal container,
			     String user,
			     long start_deadline,
			     long min_time,
			     long max_time)
                             throws CreateException {

        LoggerFactory loggerFactory = new MonologLoggerFactory();
        logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfTask");
        if (logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "ejbCreate");
        }

	// Home references are looked up before anything else, since ejbPostCreate reads
	// wfResourceLocalHome and wfAssignmentLocalHome.
	try {
	    getBeanReferences();
	} catch(javax.naming.NamingException e) {
	    throw new CreateException();
	}
	// The id field is the primary key; the null return is the usual CMP convention for a
	// container-assigned key.
	setIdWfTask(WfTaskUtil.generateGUID(this));
	// optional deadline: in case of unoccurence, InitialValue
	setStart_deadline(start_deadline);   // 0 if there is not one.
	// optional deadline: in case of unoccurence, InitialValue
	setEnd_deadline(0);  // 0 if there is not one.
	// optional minimum duration: in case of unoccurence, InitialValue
	setMin_time(min_time);   // 0 is there is not one.
	// optional deadline: in case of unoccurence, InitialValue
	setMax_time(max_time);   // 0 if there is not one.
	// Initial encoding for open.not_running.not_started: workflow_state 0 means open, while_open 0
	// means not running and why_not_running 0 means not started. how_closed 3 matches no closing
	// value used here, where 0 is completed, 1 terminated and 2 aborted.
	setCreation_time(System.currentTimeMillis());
	setDuration(0);
	setEnd_deadline_checked(false);
	setStart_deadline_checked(false);
	setMax_time_checked(false);
	query = "WfTask = " + getIdWfTask();
        setWorkflow_state(0);
	setWhile_open(0);
	setWhy_not_running(0);
	setHow_closed(3);
	setState("open.not_running.not_started");
	return null;
    }

    public void ejbPostCreate(WfActivityLocal container,
                 String user, long start_deadline,
				  long min_time, long max_time) {
        setContainer(container);

        // This local shadows the field of the same name. If no resource matches the user, it stays
        // null and the assignment is created with a null resource.
        WfResourceLocal wfResourceLocal = null;
        try {
            wfResourceLocal = wfResourceLocalHome.findByPrimaryKey(user);
        } catch (FinderException e) {
            logger.log(BasicLevel.WARN, "ejbCreate: FinderException. La ressource sp\ufffdcifi\ufffd n'existe pas");
        }

        // WfAssignment creation
        try {
            // A failed assignment is only logged, so creation still succeeds, but the task then
            // has no assignment.
            wfAssignmentLocal = wfAssignmentLocalHome.create(wfResourceLocal, (WfTaskLocal) ctx.getEJBLocalObject());
        } catch (CreateException ex) {
            logger.log(BasicLevel.ERROR, "ejbCreate: CreateException: wfAssignmentHome", ex);
        }
    }

    /**
     * Creation with no user, so no assignment is made. end_deadline is left to its CMP default
     * until start() sets it.
     */
    public String ejbCreate(WfActivityLocal container,
			     long start_deadline,
			     long min_time,
			     long max_time)
                             throws CreateException {

        LoggerFactory loggerFactory = new MonologLoggerFactory();
        logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfTask");
        if (logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "ejbCreate");
        }
	try {
	    getBeanReferences();
	} catch(javax.naming.NamingException e) {
	    throw new CreateException();
	}
	setIdWfTask(WfTaskUtil.generateGUID(this));
	setStart_deadline(start_deadline);   // 0 if there is not one.
	setMin_time(min_time);   // 0 is there is not one.
	setMax_time(max_time);   // 0 if there is not one.
	setCreation_time(System.currentTimeMillis());
	setDuration(0);
	setEnd_deadline_checked(false);
	setStart_deadline_checked(false);
	setMax_time_checked(false);
        setWorkflow_state(0);
	setWhile_open(0);
	setWhy_not_running(0);
	setHow_closed(3);
	setState("open.not_running.not_started");
	query = "WfTask = " + getIdWfTask();
	return null;
    }


    public void ejbPostCreate(WfActivityLocal container,
            long start_deadline, long min_time, long max_time) {
        setContainer(container);  // ToDo : il faudrait vérifier si container existe
    }


    /*
     * @return the states reachable from the current state, or null if the task is closed
     * @exception BaseException if the current state is unknown
     */
    public String[] valid_states() throws BaseException {

        if (logger.isLoggable(BasicLevel.DEBUG)) {
            logger.log(BasicLevel.DEBUG, "valid_states");
        }

	// Transition table keyed on the state string. Any state that is not listed and does not start
	// with "closed" throws, so a new state needs an entry here.
	String[] vs = null;
	if (getState().equals("open.not_running.not_started")) {
	    vs = new String[3];
	    vs[0] = "open.running";
	    vs[1] = "closed.aborted";
        vs[2] = "open.not_running.waiting"; // Manuellement une task peut être waine
	}
	else if (getState().equals("open.not_running.suspended")) {
	    vs = new String[3];
	    vs[0] = "open.running";
	    vs[1] = "closed.aborted";
        vs[2] = "open.not_running.waiting"; // Manuellement une task peut être waine
	}
	else if (getState().equals("open.not_running.waiting")) {
	    vs = new String[4];
	    vs[0] = "open.running";
	    vs[1] = "closed.completed";
	    vs[2] = "closed.terminated";
	    vs[3] = "closed.aborted";
	}
	else if (getState().equals("open.running")) {
	    vs = new String[5];
	    vs[0] = "closed.completed";
	    vs[1] = "closed.terminated";
	    vs[2] = "closed.aborted";
        vs[3] = "open.not_running.suspended"; // Manuellement une task peut être suspended
        vs[4] = "open.not_running.waiting"; // Manuellement une task peut être waine
	} 
        else if (getState().startsWith("closed")) {
	    vs = null;
	}
        else {
	    throw new BaseException();
        }
	return vs;
    }

    public NameValue[] process_context()
	throws BaseException {
	return process_context;
    }

    public void set_process_context(NameValue[] new_value)
	throws BaseException, InvalidData, UpdateNotAllowed {
	throw new BaseException();
    }

    public String state() throws BaseException {
	return getState();
    }

    public void change_state(String new_state)
	throws BaseException, InvalidState, TransitionNotAllowed {
	throw new BaseException();
    }

    public void set_workitem_key(String _key) {
	setKey(_key);
    }

    /**
     * Only refuses when the task is open and already running. A suspended or waiting task passes
     * this check, and start() then resets start_time.
     */
    public void start() throws AlreadyRunning {
	// Vérifier que la task n'est pas déjà démarée
	if (getWorkflow_state() == 0  && getWhile_open() == 1)
	     throw new AlreadyRunning("WfTask "+ getIdWfTask() + " is already running!");
	// Calcule la date limite de fin selon l'Activité conteneur
	WfActivityLocal wfActivity = getContainer();
	// The end deadline comes from the activity, using the work-item key, at the moment the task
	// starts rather than at creation.
	setEnd_deadline(wfActivity.getWorkItemEndDeadLine(getKey()));
	// La tache se met en fonction
	setLast_state_time(System.currentTimeMillis());
	setStart_time(getLast_state_time());
	setWhile_open(1);
	setState("open.running");
    }

    public void resume()
	throws BaseException, CannotResume, NotRunning, NotSuspended {
        // workflow_state other than 0 means the task is closed.
        if (getWorkflow_state() != 0 ) {
          // voir le type de l'exception
          throw new NotRunning();
        }
	// Vérifier que la task est suspendue ; pour cela vérifier son état de execution
	if (getWhile_open() == 0 &&
	    getWhy_not_running() == 1){
	    // La tache redevient active
	    setLast_state_time(System.currentTimeMillis());
	    setWhile_open(1);
	    setState("open.running");
	} else {
	    // Tache n'est pas suspendue
	    throw new NotSuspended();
	}
    }

    public void suspend()
	throws BaseException, AlreadySuspended, CannotSuspend, NotRunning {
	if (getWorkflow_state() != 0 ) {
            // voir le type de l'exception
          throw new NotRunning();
        }
	// Vérifier que la task n'est pas déjà suspendue
	if (getWhile_open() != 0 ||
	    getWhy_not_running() != 1){
	    // La tache est maintenant suspendue
	    long currentTime = System.currentTimeMillis();
	    // Adds the running interval since the last transition. For example, with duration 5000,
	    // last_state_time 10000 and now 13000, duration becomes 8000.
	    if (getWhile_open() == 1)
		setDuration(getDuration() + currentTime - getLast_state_time());
	    setLast_state_time(currentTime);
	    setWhile_open(0);
	    setWhy_not_running(1);
	    setState("open.not_running.suspended");
	    
	} else {
	    // Tache est déjà suspendue
	    throw new AlreadySuspended();
	}
    }

    public void waiting() throws AlreadyWaiting, NotRunning {
        if (getWorkflow_state() != 0 ) {
          // voir le type de l'exception
          throw new NotRunning();
        }
        // Vérifier que la task n'est pas déjà en attente
        if (getWhile_open() != 0 ||
           getWhy_not_running() != 2){
            // La tache est attente
            long currentTime = System.currentTimeMillis();
            if (getWhile_open() == 1)
                setDuration(getDuration() + currentTime - getLast_state_time());
            setLast_state_time(currentTime);
            setWhile_open(0);
            setWhy_not_running(2);
            setState("open.not_running.waiting");
        } else {
            // Tache est déjà en attente
            throw new AlreadyWaiting();
        }
    }

    /**
     * @exception BaseException
     * @exception CannotStop
     * @exception NotRunning if the task is not open
     */
    public void terminate() throws BaseException, CannotStop, NotRunning {
	// Vérifier que la task est bien ouverte
	if (getWorkflow_state() == 0 ) {
	    long currentTime = System.currentTimeMillis();
	    if (getWhile_open() == 1)
		setDuration(getDuration() + currentTime - getLast_state_time());
	    setLast_state_time(currentTime);
	    setWorkflow_state(1);
	    setHow_closed(1);
	    setState("closed.terminated");
	} else {
	    throw new NotRunning();
	}
    }

    /**
     * @exception BaseException
     * @exception CannotStop
     * @exception NotRunning if the task is not open
     */
    public void abort() throws BaseException, CannotStop, NotRunning {
	// Vérifier que la task est bien ouverte
	if (getWorkflow_state() == 0 ) {
	    long currentTime = System.currentTimeMillis();
	    if (getWhile_open() == 1)
		setDuration(getDuration() + currentTime - getLast_state_time());
	    setLast_state_time(currentTime);
	    setWorkflow_state(1);
	    setHow_closed(2);
	    setState("closed.aborted");
	} else {
	    // Tache est déjà terminée ou abordeded
	    throw new NotRunning();
	}
    }

    /*
     * Completes the task if its minimum execution time has elapsed; in that case the
     * task changes its state to closed. Otherwise the task enters the waiting state
     * and the activity's min-time strategy is applied.
     * @exception BaseException
     * @exception CannotComplete
     */
    public void complete() throws BaseException, CannotComplete {
      // Vérifie si le minimum de temps de la task est déjà écoulé.
      long currentTime = System.currentTimeMillis();
      // Elapsed running time if the task were to stop now. It is only meaningful while the task is
      // running.
      long d = getDuration() + currentTime - getLast_state_time();
      // A min_time of 0 means there is no minimum. Only a running task that is below its minimum
      // goes to waiting; every other open case closes, and a closed task is refused.
      if (getMin_time() != 0 && d < getMin_time()
        && getWorkflow_state() == 0
        && getWhile_open() == 1)
      {
        // La tache se met en attente
        try {
          waiting();
        }
        catch (org.objectweb.cow.WorkflowModel.exception.AlreadyWaiting e) {
           logger.log(BasicLevel.ERROR, "complete: AlreadyWaiting");
        }
        catch (NotRunning e) {
           logger.log(BasicLevel.ERROR, "complete: NotRunning");
        }

        // Qui indique la manière de gérer les mins_time
        String minTimeStrategy = null;
        // Recupere le nom de la Strategie pour la tache associee
        WfActivityLocal wfActivity = getContainer();
        // The strategy lookup uses the key part before the first "_". If the key has no "_",
        // indexOf returns -1 and substring throws.
        int index = getKey().indexOf("_");
        String key = getKey().substring(0, index);
        minTimeStrategy = wfActivity.getWorkItemMinTimeStrategy(key);
        try {
          // Strategy failures are only logged here, so the task stays in waiting with no strategy
          // applied. The deadline methods below throw instead.
          Class strategy = Class.forName(minTimeStrategy);
          ((org.objectweb.cow.WorkflowModel.strategy.limit.Strategy) strategy.newInstance()).strategy((WfTaskLocal) ctx.getEJBLocalObject());
        }
        catch(java.lang.ClassNotFoundException ex) {
          logger.log(BasicLevel.ERROR, "complete: ClassNotFoundException", ex);
        }
        catch(java.lang.InstantiationException ex) {
          logger.log(BasicLevel.ERROR, "complete: InstantiationException", ex);
        }
        catch(java.lang.IllegalAccessException ex) {
          logger.log(BasicLevel.ERROR, "complete: IllegalAccessException", ex);
        }
      } // Fin du if pour le cas ou il faudrait attendre l'expiration du minTime
      else {
        if (getWorkflow_state() != 0)
          throw new CannotComplete();
        setLast_state_time(currentTime);
        // Si la task est en cours d'exécution, calcule sa durée
        if (getWorkflow_state() == 0 && getWhile_open() == 1)
          setDuration(d);

        WfActivityLocal activityContainer = null;
        setWorkflow_state(1);
        setHow_closed(0);
        // The old state is captured before the change so the audit event records the transition.
        String old_state = getState();
        setState("closed.completed");
        activityContainer = getContainer();
        if (activityContainer != null) {
          // The activity is notified only after the state has been set to closed.completed.
          WfStateEventAuditLocal wfSEA = publish_state_event(old_state);
          activityContainer.receive_event(wfSEA);
        } else {
            logger.log(BasicLevel.DEBUG, "complete: activityContainer est null");
        }
        setEnd_time(System.currentTimeMillis());
	//On détruit les WfAssignments non utilisateurs
	Collection assignmentList = null;
	try {
	    assignmentList = wfAssignmentLocalHome.findByWfTask(getIdWfTask());
	    // The finder result is copied so removals do not disturb it while looping. Only
	    // assignments whose resource type is "USER" are kept.
	    Vector v = new Vector(assignmentList);
	    int nb = v.size();
	    for(int i = 0; i < nb; i++) {
		WfAssignmentLocal assignment = (WfAssignmentLocal) v.get(i);
		WfResourceLocal resource = assignment.getAssignee();
		// An assignment with a null assignee has no user and is removed too.
		if (resource == null || !resource.resource_type().equals("USER"))
		    assignment.remove();
		}
	} catch(javax.ejb.FinderException ex) {
	    logger.log(BasicLevel.ERROR, "complete: FinderException", ex);
	} catch(javax.ejb.RemoveException ex) {
	    logger.log(BasicLevel.ERROR, "complete: RemoveException", ex);
	}
      } // fin du else
    } // Fin du complete
  

    public void addAttribute(WfAttributeLocal attribute) {
	// attributes is null if the finder in ejbLoad failed.
	attributes.add(attribute);
    }

    public WfActivity container() throws BaseException {
	WfActivity container = null;
	// Re-finds the activity through the remote home, using the primary key of the local container.
	String pk = (String) getContainer().getPrimaryKey();
	try {
	    container = wfAHome.findByPrimaryKey(pk);
	} catch (javax.ejb.FinderException e) {
	    throw new EJBException();
	} catch (java.rmi.RemoteException e) {
	    throw new EJBException();
	}
	return container;
    }

    public NameValue[] result() throws BaseException, ResultNotAvailable {
	return result;
    }

    public void set_result(NameValue[] result)
	throws BaseException, InvalidData {
	this.result = result;
    }

    /**
     * Looks up the activity's start-deadline strategy by key prefix and runs it. The checked flag
     * is set only if the strategy did not throw, and reflection failures roll back through
     * EJBException.
     */
    public void startDeadLineReached() {
      WfActivityLocal wfActivity = getContainer();
      int index = getKey().indexOf("_");
      String key = getKey().substring(0, index);
      try {
        Class strategy = Class.forName(wfActivity.getWorkItemStartDeadLineStrategy(key));
        ((org.objectweb.cow.WorkflowModel.strategy.deadLine.Strategy) strategy.newInstance()).strategy((WfTaskLocal) ctx.getEJBLocalObject());
      }
      catch(java.lang.ClassNotFoundException ex) {
        logger.log(BasicLevel.ERROR, "startDeadLineReached: ClassNotFoundException", ex);
        throw new EJBException();
      }
      catch(java.lang.InstantiationException ex) {
        logger.log(BasicLevel.ERROR, "startDeadLineReached: InstantiationException", ex);
        throw new EJBException();
      }
      catch(java.lang.IllegalAccessException ex) {
        logger.log(BasicLevel.ERROR, "startDeadLineReached: IllegalAccessException", ex);
        throw new EJBException();
      }

	// Fin application stratégie
	setStart_deadline_checked(true); // Mark this deadline as checked
    }

    /**
     * Same as startDeadLineReached, using the end-deadline strategy and flag.
     */
    public void endDeadLineReached() {
      WfActivityLocal wfActivity = getContainer();
      int index = getKey().indexOf("_");
      String key = getKey().substring(0, index);
      try {
        Class strategy = Class.forName(wfActivity.getWorkItemEndDeadLineStrategy(key));
        ((org.objectweb.cow.WorkflowModel.strategy.deadLine.Strategy) strategy.newInstance()).strategy((WfTaskLocal) ctx.getEJBLocalObject());
      }
      catch(java.lang.ClassNotFoundException ex) {
        logger.log(BasicLevel.ERROR, "endDeadLineReached: ClassNotFoundException", ex);
        throw new EJBException();
      }
      catch(java.lang.InstantiationException ex) {
        logger.log(BasicLevel.ERROR, "endDeadLineReached: InstantiationException", ex);
        throw new EJBException();
      }
      catch(java.lang.IllegalAccessException ex) {
        logger.log(BasicLevel.ERROR, "endDeadLineReached: IllegalAccessException", ex);
        throw new EJBException();
      }

      setEnd_deadline_checked(true); // Mark this deadline as checked
    }

  /**
   * Same pattern, but with a limit strategy and the max_time flag.
   */
  public void maxTimeReached() {
    WfActivityLocal wfActivity = getContainer();
    int index = getKey().indexOf("_");
    String key = getKey().substring(0, index);
    try {
      Class strategy = Class.forName(wfActivity.getWorkItemMaxTimeStrategy(key));
      ((org.objectweb.cow.WorkflowModel.strategy.limit.Strategy) strategy.newInstance()).strategy((WfTaskLocal) ctx.getEJBLocalObject());
    }
    catch(java.lang.ClassNotFoundException ex) {
      logger.log(BasicLevel.ERROR, "maxTimeReached: ClassNotFoundException", ex);
      throw new EJBException();
    }
    catch(java.lang.InstantiationException ex) {
      logger.log(BasicLevel.ERROR, "maxTimeReached: InstantiationException", ex);
      throw new EJBException();
    }
    catch(java.lang.IllegalAccessException ex) {
      logger.log(BasicLevel.ERROR, "maxTimeReached: IllegalAccessException", ex);
      throw new EJBException();
    }

    setMax_time_checked(true); // Mark this deadline as checked

  }

   // Cmp field method
    public abstract String getIdWfTask();

    public abstract void setIdWfTask(String idWfTask);

    // CMR field
    public abstract Collection getAssignedResources();

    public abstract void setAssignedResources(Collection assignedResources);

    // ---- CMR field
    public abstract WfActivityLocal getContainer();

    public abstract void setContainer(WfActivityLocal container);

    // ---- References vers d'autres beans
    private void getBeanReferences() throws javax.naming.NamingException {
	Context initial = new InitialContext();
	Object lookup = initial.lookup("wfActivityHome");
	// The Class is cached in a static after the first load. The race when two threads start with
	// null is harmless, because both store the same class.
	Class activityHomeClass = wfActivityHomeClass;
	if (activityHomeClass == null) {
	    try {
		  activityHomeClass = Class.forName("org.objectweb.cow.WorkflowModel.WfActivityHome");
	      } catch(java.lang.ClassNotFoundException e) {
		  throw new java.lang.NoClassDefFoundError(e.getMessage());
	      }
	      wfActivityHomeClass = activityHomeClass;
	}

	// The remote home has to be narrowed with PortableRemoteObject. The local homes below are
	// plain casts.
	wfAHome = (WfActivityHome) PortableRemoteObject.narrow(lookup , activityHomeClass);

	lookup = initial.lookup("wfAssignmentHome_L");
	wfAssignmentLocalHome =
	    (WfAssignmentLocalHome) lookup;

	lookup = initial.lookup("wfEventAuditIteratorHome");
	Class eventAuditIteratorHomeClass = wfEventAuditIteratorHomeClass;
	if (eventAuditIteratorHomeClass == null) {
	    try {
		eventAuditIteratorHomeClass = Class.forName("org.objectweb.cow.WorkflowModel.WfEventAuditIteratorHome");
	    } catch(java.lang.ClassNotFoundException e) {
		throw new java.lang.NoClassDefFoundError(e.getMessage());
	    }
	    wfEventAuditIteratorHomeClass = eventAuditIteratorHomeClass;
	}

	wfEAIHome = (WfEventAuditIteratorHome) PortableRemoteObject.narrow(lookup , eventAuditIteratorHomeClass);

	lookup = initial.lookup("wfStateEventAuditHome_L");
	wfStateEventAuditLocalHome =
	    (WfStateEventAuditLocalHome) lookup;

	lookup = initial.lookup("wfResourceHome_L");
	wfResourceLocalHome =
	    (WfResourceLocalHome) lookup;

	lookup = initial.lookup("wfAttributeHome_L");
	wfAttributeLocalHome =
	    (WfAttributeLocalHome) lookup;

	lookup = initial.lookup("validatedByHome_L");
	validatedByLocalHome =
	    (ValidatedByLocalHome) lookup;
    }

    /**
     * Builds an audit record of the change from old_state to the current state. It must be called
     * after setState.
     */
    public WfStateEventAuditLocal publish_state_event(String old_state)
	throws BaseException {
    WfStateEventAuditLocal wfSEA = null;
	try {
	    wfSEA =
		wfStateEventAuditLocalHome.create(old_state,
					     getState(),
					     (WfExecutionObject) ctx.getEJBLocalObject(), key(), name(), "", "", "", "", "workitemStateChanged");
	} catch (javax.ejb.CreateException e) {
	    throw new BaseException();
	}
    return wfSEA;
    }

    /**
     * Dependent ValidatedBy rows and all assignments are removed before the container deletes the
     * task. Finder errors are printed and the removal goes on.
     */
    public void ejbRemove() throws javax.ejb.RemoveException {
        // Validated by in case it has an entry to
	try {
	    Collection validatedByCollection = validatedByLocalHome.findByWfTask(getIdWfTask());
	    Iterator validatedByIterator = validatedByCollection.iterator();
	    while(validatedByIterator.hasNext()){
		((ValidatedByLocal) validatedByIterator.next()).remove();
	    }
	} catch(javax.ejb.FinderException ex) {
	    ex.printStackTrace();
	}

	// La task peut avoir n wfAssignment pendantes !!!
	try {
	    Collection assignments = wfAssignmentLocalHome.findByWfTask(getIdWfTask());
	    Iterator assignmentsIterator = assignments.iterator();
	    while(assignmentsIterator.hasNext())
		((WfAssignmentLocal) assignmentsIterator.next()).remove();
	} catch(javax.ejb.FinderException ex) {
	    ex.printStackTrace();
	}
    }

    public void setEntityContext(EntityContext ctx) {
	this.ctx = ctx;
    }

    public void unsetEntityContext() {
	this.ctx = null;
    }

    /**
     * Transient references are not restored by CMP, so the logger and the homes are rebuilt here
     * after passivation.
     */
    public void ejbActivate() {
	LoggerFactory loggerFactory = new MonologLoggerFactory();
	logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.WfTask");
	try {
	  getBeanReferences();
	} catch (javax.naming.NamingException e) {
	  throw new EJBException();
	}
    }

    public void ejbPassivate() {
    logger = null;
    }

    public void ejbLoad() {
	// query and attributes are derived, not persistent, and are refreshed on every load.
	query = "WfTask = " + getIdWfTask();
	try {
	    attributes = wfAttributeLocalHome.findByContainer(getIdWfTask());
	} catch(javax.ejb.FinderException e) {
	    attributes = null;
	}
    }

    public void ejbStore() {}  // Vide car c'est CMP.
}
