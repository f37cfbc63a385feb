/*
 * Applies changes to running workflow instances and to the models behind them, answering each
 * business call with "OK" or an error string. modifyInstance reads an XML request and locks the
 * process's ModelManager2. It then applies additions, removals and modifications of activities,
 * transitions and work items, both to that manager and, through XSLT stylesheets, to an XML copy
 * of the process model kept in newModel. It registers the copy as a new process model and moves
 * the process to the resulting manager, rolling back the model manager changes on failure.
 * modifyModel and the change*Strategy methods follow the same transform-then-register path for
 * instance, activity and process models. Every business method relies on the homes looked up in
 * ejbCreate.
 */
package org.objectweb.cow.facade;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.apache.log4j.Category;
import org.objectweb.cow.WorkflowModel.WfActivityLocal;
import org.objectweb.cow.WorkflowModel.WfActivityLocalHome;
import org.objectweb.cow.WorkflowModel.WfActivityMgrLocal;
import org.objectweb.cow.WorkflowModel.WfActivityMgrLocalHome;
import org.objectweb.cow.WorkflowModel.WfInstanceModelLocal;
import org.objectweb.cow.WorkflowModel.WfInstanceModelLocalHome;
import org.objectweb.cow.WorkflowModel.WfProcessLocal;
import org.objectweb.cow.WorkflowModel.WfProcessLocalHome;
import org.objectweb.cow.WorkflowModel.WfProcessMgrLocal;
import org.objectweb.cow.WorkflowModel.WfProcessMgrLocalHome;
import org.objectweb.cow.WorkflowModel.WfTaskLocal;
import org.objectweb.cow.WorkflowModel.WfTaskLocalHome;
import org.objectweb.cow.WorkflowModel.metamodel.ActivityLink;
import org.objectweb.cow.WorkflowModel.metamodel.ModelManager2;
import org.objectweb.cow.WorkflowModel.metamodel.Participant;
import org.objectweb.cow.WorkflowModel.metamodel.Transition;
import org.objectweb.cow.WorkflowModel.metamodel.WorkItem;
import org.objectweb.cow.util.ParserActivity2;
import org.objectweb.cow.util.ParserInstance2;
import org.objectweb.cow.util.ParserInstanceModification2;
import org.objectweb.cow.util.ParserModelModification2;
import org.objectweb.cow.util.ParserProcess2;
import org.omg.WfBase.BaseException;

/**
 * Flexibility Manager Bean.
 * 
 */
public class FlexibilityManagerBean implements SessionBean {
  //
  // Attributs  
  //
  private WfProcessLocal wfProcessLocal;
  /**
   * Local homes are cast straight from the naming lookup in ejbCreate; any home after a failed
   * lookup stays null for the life of the bean.
   */
  private WfProcessLocalHome wfProcessLocalHome;
    
  private WfProcessMgrLocal wfProcessMgrLocal;
  private WfProcessMgrLocalHome wfProcessMgrLocalHome;
    
  private WfTaskLocalHome wfTaskLocalHome;
    
  /**
   * The model manager home is remote, so ejbCreate narrows it with PortableRemoteObject rather
   * than casting it like the local homes.
   */
  private ModelManagerHome modelMgrHome;

  private WfInstanceModelLocalHome wfInstanceModelLocalHome;

  private WfActivityLocalHome wfActivityLocalHome;

  private WfActivityMgrLocalHome wfActivityMgrLocalHome;

  /**
   * Replaced by every modifyInstance call and read by add, remove, modify and their per-item
   * helpers, so those helpers only work while a modifyInstance call is running.
   */
  private ParserInstanceModification2 parser;

  /**
   * Set by modifyModel and read again in addRealPerformer to find the process whose instance model
   * is checked for existing users.
   */
  private ParserModelModification2 parserModel;

  /**
   * XML text of the model being built; each transform reads it and overwrites it with its output.
   * modifyInstance starts it from the process manager's model, modifyModel from the instance
   * model, and each change*Strategy method sets it to its transformed model before registering it.
   */
  private String newModel = null; 
    
  /**
   * Model manager of the process handled by modifyInstance; it is locked for the whole call, and
   * rollback reverts changes through it.
   */
  private ModelManager2 modelManager2 = null;

  /**
   * Links added in this request, newest first because entries go in with addFirst, so rollback
   * undoes them from the latest back.
   */
  private LinkedList addedActivities;

  /**
   * Links found by searchActivity just before each removal, kept so rollback can add the same link
   * back.
   */
  private LinkedList removedActivities;

  /**
   * Transitions added in this request, newest first, removed again by id in rollback.
   */
  private LinkedList addedTransitions;

  /**
   * Transitions found before each removal, newest first, added back by rollback.
   */
  private LinkedList removedTransitions;
    
  /**
   * Work items added in this request; rollback does not read this list, so tasks created for them
   * stay after a failure.
   */
  private LinkedList addedWorkItems;
    
  /**
   * WfTaskLocal objects found for the work items to remove; modifyInstance removes them only after
   * the add, remove and modify steps have all passed.
   */
  private LinkedList removedWorkItems;

  /**
   * Filled by addRealPerformers with one Vector per requested performer: element 0 is the
   * participant id, element 1 the user, element 2 the assignment type. modifyModel then gives each
   * user to every unfinished activity.
   */
  private Vector allNewRealPerformers;

  /**
   * Null between ejbPassivate and ejbActivate, so no business method can log during that window.
   */
  private Category  log = null;

  private SessionContext ctx;
    
  //
  // EJB standard callback
  //
  /**
   * Standard EJB callback
   */
  public void ejbCreate() {
    // The logger is fetched before the lookups because the catch below logs through it.
    log = Category.getInstance("FlexibilityManager");
    log.debug("ejbCreate: Debut:");
    // Lookups run in a fixed order; a NamingException stops the remaining ones, is logged and
    // printed, and the bean is still created with the unreached homes left null.
    try {
      Context initial = new InitialContext();

      // Local homes need no narrowing, so the looked-up object is cast directly.
      java.lang.Object objref = initial.lookup("wfProcessMgrHome_L");
      this.wfProcessMgrLocalHome = 
	(WfProcessMgrLocalHome)objref;
      objref = initial.lookup("wfProcessHome_L");
      this.wfProcessLocalHome = 
	(WfProcessLocalHome)objref;

      objref = initial.lookup("modelManagerHome");
      // The Class object is cached in a static field shared by all instances, so Class.forName
      // runs only when no instance has loaded it yet; a missing class becomes a
      // NoClassDefFoundError.
      Class clazz = modelManagerHomeClass;
      if (clazz == null) {
	try {
	  clazz = Class.forName("org.objectweb.cow.facade.ModelManagerHome");
	} catch (ClassNotFoundException ex) {
	  throw new NoClassDefFoundError(ex.getMessage());
	}
	modelManagerHomeClass = clazz;
      }
      // Narrowing the remote reference with PortableRemoteObject is what lets the cast to
      // ModelManagerHome succeed for a remote object.
      this.modelMgrHome = (ModelManagerHome) javax.rmi.PortableRemoteObject.narrow(objref, clazz);

      objref = initial.lookup("wfTaskHome_L");
      this.wfTaskLocalHome = (WfTaskLocalHome)objref;
        
      objref = initial.lookup("wfInstanceModelHome_L");
      this.wfInstanceModelLocalHome = (WfInstanceModelLocalHome)objref;

      objref = initial.lookup("wfActivityHome_L");
      this.wfActivityLocalHome = (WfActivityLocalHome)objref;

      objref = initial.lookup("wfActivityMgrHome_L");
      this.wfActivityMgrLocalHome = (WfActivityMgrLocalHome)objref;

    } catch (javax.naming.NamingException ex) {
      log.error("ejbCreate: NamingException");
      ex.printStackTrace();
    }
    log.debug("ejbCreate: Fin:");
  }
    
  /**
   * Standard EJB callback
   */
  public void ejbRemove(){}
    
  /**
   * Standard EJB callback
   */
  public void ejbActivate(){
    // Recreates the logger that ejbPassivate cleared, so logging works again after reactivation.
    log = Category.getInstance("FlexibilityManager");
  }
    
  /**
   * Standard EJB callback
   */
  public void ejbPassivate(){
    // The logger is dropped before passivation and comes back in ejbActivate.
    log = null;
  }
    
  /**
   * Standard EJB callback
   */
  public void setSessionContext(SessionContext _context){
    // Kept from the container callback.
    this.ctx = _context;
  }

  //
  // EJB Business methods
  //

  public String modifyInstance(String _instanceModification) {
    // The whole request text is logged before parsing, so a request that fails to parse still
    // shows in the debug log.
    log.debug("modifyInstance: Debut: "+_instanceModification);
    // A new parser per call; every later step of this request reads its isAdd/isRemove/isModify
    // flags and item collections through the field.
    parser = new ParserInstanceModification2(_instanceModification);
    String processId = parser.getProcessId();
    // All six change lists are recreated on each call, so rollback only ever sees changes made by
    // the current request.
    this.addedActivities = new LinkedList();
    this.removedActivities = new LinkedList();
    this.addedTransitions = new LinkedList();
    this.removedTransitions = new LinkedList();
    this.addedWorkItems = new LinkedList();
    this.removedWorkItems = new LinkedList();
    try {
      // Finding the process, its manager and model manager, and taking the lock, all happen
      // together. If the finder fails, no lock was taken and the call answers ERREUR.
      this.wfProcessLocal = this.wfProcessLocalHome.findByPrimaryKey(processId);
      // The current process manager is kept because its name builds the new model id and its model
      // is the starting point for newModel.
      this.wfProcessMgrLocal = this.wfProcessLocal.get_manager();
      // newModel starts as the current process model XML and each added, removed or modified item
      // rewrites it through a stylesheet.
      this.newModel = this.wfProcessMgrLocal.getModel();
      this.modelManager2 = this.wfProcessLocal.getModelManager();
      this.modelManager2.modelManager_lock();
    } catch (FinderException ex) {
      log.error("modifyInstance: FinderException");
      ex.printStackTrace();
      return "ERREUR";
    }
    // From here to the final unlock, every early return releases the lock first, because the lock
    // taken above is released only on these paths.
    try {
    // Steps run in the order add, remove, modify. Each helper rolls back the recorded changes
    // itself before returning false, so this method only has to unlock.
    if (parser.isAdd()) {
      if (!this.add()) {
        this.modelManager2.modelManager_unlock();
        return "ERREUR";
      }
    }
    if (parser.isRemove()) {
      if (!this.remove()) {
        this.modelManager2.modelManager_unlock();
        return "ERREUR";
      }
    }
    if (parser.isModify()) {
      if (!this.modify()) {
        this.modelManager2.modelManager_unlock();
        return "ERREUR";
      }
    }
    // The tasks of the removed work items go once every step has passed.
    Iterator removedIterator = this.removedWorkItems.iterator();
    while (removedIterator.hasNext()) {
      // A task that fails to be removed is logged and the loop continues; it does not make the
      // request fail.
      try {
	((WfTaskLocal) removedIterator.next()).remove();
      } catch (RemoveException ex) {
	log.error("modifyInstance: RemoveException");
	ex.printStackTrace();
      }
    }
    try {
      // The rewritten model is registered under "<managerName>_M"; for a manager named P1 the id
      // is "P1_M". addProcessModel returns the key of the new manager, which is then looked up and
      // set on the process.
      ModelManager modelMgr = modelMgrHome.create();
      String modelId = this.wfProcessMgrLocal.name() + "_M";
      String newMgr = modelMgr.addProcessModel(modelId, newModel, null, null, 
					       null, this.wfProcessMgrLocal.name());
      WfProcessMgrLocal newProcessMgr = this.wfProcessMgrLocalHome.findByPrimaryKey(newMgr);
      this.wfProcessLocal.set_manager(newProcessMgr);
    } catch (java.rmi.RemoteException ex) {
      // A failure while registering or switching managers rolls back the model manager changes and
      // releases the lock; the tasks of removed work items have already been removed at this
      // point.
      log.error("modifyInstance: RemoteException");
      ex.printStackTrace();
      this.rollback();
      this.modelManager2.modelManager_unlock();
      return "ERREUR";
    } catch (CreateException ex) {
      log.error("modifyInstance: CreateException");
      ex.printStackTrace();
      this.rollback();
      this.modelManager2.modelManager_unlock();
      return "ERREUR";
    } catch (BaseException ex) {
      log.error("modifyInstance: BaseException");
      ex.printStackTrace();
      this.rollback();
      this.modelManager2.modelManager_unlock();
      return "ERREUR";
    } catch (FinderException ex) {
      log.error("modifyInstance: FinderException");
      ex.printStackTrace();
      this.rollback();
      this.modelManager2.modelManager_unlock();
      return "ERREUR";
    }
    } catch (RuntimeException ex) {
      // A step that throws has failed too: it is rolled back, and the lock goes even if the
      // rollback throws.
      try {
        this.rollback();
      } finally {
        this.modelManager2.modelManager_unlock();
      }
      throw ex;
    }
    // Reached only when every step and the manager switch succeeded.
    this.modelManager2.modelManager_unlock();
    log.debug("modifyInstance: Fin");
    return "OK";
  }

  /**
   * Creates a task for the user with start deadline, minimum time and maximum time all zero, the
   * same argument order createTask uses; a CreateException is only logged, so the caller gets no
   * sign of failure.
   */
  public void addWorkItem2Activity(WfActivityLocal activity,
				   String _user) {
    try {
      this.wfTaskLocalHome.create(activity, _user, 0, 0, 0);
    } catch (CreateException ex) {
      log.error("addWorkItem2Activity: CreateException");
      ex.printStackTrace();
    }
  }

  public void addNewWorkItem2Activity(String _activityId,
				      String _user,
				      String _xml) {
    // The WorkItem element is read by the parser of the work item additions. The task key is
    // "<workItemId>_<user>", as for the tasks an activity makes from its model.
    WorkItem workItem = (WorkItem) new ParserInstanceModification2("<InstanceModification><Add><WorkItemAddition>"+_xml+"</WorkItemAddition></Add></InstanceModification>").getAddWorkItems().iterator().next();
    // An unknown activity id is only logged; the method has no result to report it.
    try {
      WfActivityLocal wfActivityLocal = this.wfActivityLocalHome.findByPrimaryKey(_activityId);
      // createTask gives the task the work item's name, description, times and a
      // "<workItemId>_<user>" key.
      this.createTask(wfActivityLocal, _user, workItem);
    } catch (FinderException ex) {
      log.error("addNewWorkItem2Activity: FinderException");
      ex.printStackTrace();
    }
  }

  /**
   * Adds real performers to a process's instance model, stores the result under a new instance
   * model id, and moves the process and its unfinished activities to that id.
   */
  public String modifyModel(String _modelModification) {
    log.debug("modifyModel: Debut: "+_modelModification);
    // The parsed request is kept in the field because addRealPerformer reads the process id from
    // it again.
    parserModel = new ParserModelModification2(_modelModification);
    // The key must be the process's current instance model id; it is compared with idInstance
    // below.
    String key = parserModel.getKey();
    String processId = parserModel.getProcessId();
    try {
      this.wfProcessLocal = this.wfProcessLocalHome.findByPrimaryKey(processId);
      // A mismatch gets its own message instead of "ERREUR", and nothing is changed.
      if (!this.wfProcessLocal.idInstance().equals(key)) {
	return "Erreur correspondance Key-ProcessId";
      }
    } catch (FinderException ex) {
      log.error("modifyModel: FinderException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (BaseException ex) {
      log.error("modifyModel: BaseException");
      ex.printStackTrace();
      return "ERREUR";
    }
    try {
      // The current instance model text becomes the starting newModel that addRealPerformers
      // rewrites.
      WfInstanceModelLocal wfInstanceModelLocal = this.wfInstanceModelLocalHome.findByPrimaryKey(key);
      newModel = wfInstanceModelLocal.getModel();
    } catch (FinderException ex) {
      log.error("modifyModel: FinderException");
      ex.printStackTrace();
      return "ERREUR";
    }
    // The first performer that fails stops the call before anything is stored; with no performers
    // requested this passes and a copy of the unchanged model is still stored.
    if (!(this.addRealPerformers())) return "ERREUR";
    // The new id is the old key, an underscore and the current time in milliseconds; key "I7" at
    // time 1000 gives "I7_1000".
    String modelId = key + "_" + System.currentTimeMillis();
    try {
      // If create or set_idInstance fails, the error is logged and the method returns "ERREUR"
      // before any activity is changed.
      this.wfInstanceModelLocalHome.create(modelId, newModel, key);
      // The process is switched to the new id before any activity is.
      this.wfProcessLocal.set_idInstance(modelId);
    } catch (CreateException ex) {
      log.error("modifyModel: CreateException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (BaseException ex) {
      log.error("modifyModel: BaseException");
      ex.printStackTrace();
      return "ERREUR";
    }
    try {
      // Only activities of this process that still carry the old key and are not finished are
      // moved; finished ones keep the old instance model id.
      Collection wfActivityCollection = this.wfActivityLocalHome.findByIdInstanceAndByWfProcessAndNotFinished(key, processId);
      Iterator wfActivityIterator = wfActivityCollection.iterator();
      while (wfActivityIterator.hasNext()) {
	WfActivityLocal wfActivityLocal = (WfActivityLocal) wfActivityIterator.next();
	wfActivityLocal.set_idInstance(modelId);
	// Index into allNewRealPerformers, reset for each activity so every activity gets every new
	// performer.
	int i = 0;
	// runs until the index passes the end of allNewRealPerformers
	try {
	  while (true) {
	    // addUser gets the user (element 1) first and the participant id (element 0) second. The
	    // loop ends when Vector.get throws past the last element, and any exception from addUser
	    // also ends it silently for this activity.
	    wfActivityLocal.addUser((String) ((Vector) allNewRealPerformers.get(i)).get(1), (String) ((Vector) allNewRealPerformers.get(i)).get(0));
	    i++;
	  }
	} catch (Exception ex) {
	}
      }      
    } catch (FinderException ex) {
      // The process already points to the new instance model, so a finder failure here is only
      // logged and the call still answers "OK".
      log.error("modifyModel: FinderException");
      ex.printStackTrace();
    }
    return "OK";
  }

  /**
   * Rewrites the end deadline strategy in the activity's model, registers the result as a new
   * activity model and moves the activity to the manager it produces.
   */
  public String changeActivityDeadLineStrategy(String activityId,
					       String endDeadLineStrategy) {
    log.debug("changeActivityDeadLineStrategy: Debut");
    try {
      // The activity's current manager supplies both the model text to rewrite and the name used
      // for the new model id.
      WfActivityLocal wfActivityLocal = this.wfActivityLocalHome.findByPrimaryKey(activityId); 
      WfActivityMgrLocal wfActivityMgrLocal = wfActivityLocal.getManager();
      String activityModel = wfActivityMgrLocal.getModel();
      log.debug("changeActivityDeadLineStrategy: activityModel: "+activityModel);

      // A new factory and transformer are made on every call; the stylesheet is loaded as a
      // resource relative to this class's package.
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer;
      try {
	transformer = transformerFactory.newTransformer(new StreamSource(getClass().getResourceAsStream("ActivityDeadLineStrategyModification.xsl")));
	// The strategy is passed to the stylesheet as a parameter rather than edited into the text
	// here.
	transformer.setParameter("endDeadLineStrategy", endDeadLineStrategy);
	// The output has no XML declaration and is written as ISO-8859-1, the same settings every
	// transform in this class uses.
	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	StringReader sr = new StringReader(activityModel);
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	transformer.transform(new StreamSource(sr), new StreamResult(baos));
	this.newModel = baos.toString();
	log.debug("changeActivityDeadLineStrategy: newModel: "+newModel);
      } catch (TransformerConfigurationException ex) {
	log.error("changeActivityDeadLineStrategy: TransformerConfigurationException");
	ex.printStackTrace();
	return "ERREUR";
      } catch (TransformerException ex) {
	log.error("changeActivityDeadLineStrategy: TransformerException");
	ex.printStackTrace();
	return "ERREUR";
      }

      // The new model is registered under "<managerName>_M", for example "A3_M" for a manager
      // named A3. The returned string is the key of the new activity manager, which is looked up
      // and set on the activity.
      ModelManager modelMgr = modelMgrHome.create();
      String modelId = wfActivityMgrLocal.name() + "_M";
      log.debug("changeActivityDeadLineStrategy: modelId: "+modelId);
      String newMgr = modelMgr.addActivityModel(modelId, newModel, wfActivityMgrLocal.name(), null, 
						null, wfActivityMgrLocal.name());
      log.debug("changeActivityDeadLineStrategy: newMgr: "+newMgr);
      WfActivityMgrLocal newActivityMgr = this.wfActivityMgrLocalHome.findByPrimaryKey(newMgr);
      wfActivityLocal.setManager(newActivityMgr);
    } catch (java.rmi.RemoteException ex) {
      log.error("changeActivityDeadLineStrategy: RemoteException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (FinderException ex) {
      log.error("changeActivityDeadLineStrategy: FinderException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (BaseException ex) {
      log.error("changeActivityDeadLineStrategy: BaseException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (CreateException ex) {
      log.error("changeActivityDeadLineStrategy: CreateException");
      ex.printStackTrace();
      return "ERREUR";
    }
    log.debug("changeActivityDeadLineStrategy: Fin");
    return "OK";
  }

  public String changeActivityAdjustedTimeStrategy(String activityId,
						   String adjustedTimeStrategy) {
    // Only an activity whose model already has an adjusted time can change its strategy; otherwise
    // "ERREUR" is returned before anything is transformed.
    log.debug("changeActivityAdjustedTimeStrategy: Debut");
    try {
      WfActivityLocal wfActivityLocal = this.wfActivityLocalHome.findByPrimaryKey(activityId); 
      WfActivityMgrLocal wfActivityMgrLocal = wfActivityLocal.getManager();
      String activityModel = wfActivityMgrLocal.getModel();
      log.debug("changeActivityAdjustedTimeStrategy: activityModel: "+activityModel);

      // This local parser shadows the field of the same name, so the field used by modifyInstance
      // is left untouched.
      ParserActivity2 parser = new ParserActivity2(activityModel);
      if (!parser.hasAdjustedTime()) return "ERREUR";

      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer;
      try {
	transformer = transformerFactory.newTransformer(new StreamSource(getClass().getResourceAsStream("ActivityAdjustedTimeStrategyModification.xsl")));
	transformer.setParameter("adjustedTimeStrategy", adjustedTimeStrategy);
	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	StringReader sr = new StringReader(activityModel);
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	transformer.transform(new StreamSource(sr), new StreamResult(baos));
	this.newModel = baos.toString();
	log.debug("changeActivityAdjustedTimeStrategy: newModel: "+newModel);
      } catch (TransformerConfigurationException ex) {
	log.error("changeActivityAdjustedTimeStrategy: TransformerConfigurationException");
	ex.printStackTrace();
	return "ERREUR";
      } catch (TransformerException ex) {
	log.error("changeActivityAdjustedTimeStrategy: TransformerException");
	ex.printStackTrace();
	return "ERREUR";
      }

      ModelManager modelMgr = modelMgrHome.create();
      String modelId = wfActivityMgrLocal.name() + "_M";
      log.debug("changeActivityAdjustedTimeStrategy: modelId: "+modelId);
      String newMgr = modelMgr.addActivityModel(modelId, newModel, wfActivityMgrLocal.name(), null, 
						null, wfActivityMgrLocal.name());
      log.debug("changeActivityAdjustedTimeStrategy: newMgr: "+newMgr);
      WfActivityMgrLocal newActivityMgr = this.wfActivityMgrLocalHome.findByPrimaryKey(newMgr);
      wfActivityLocal.setManager(newActivityMgr);
      // The model is parsed again because the end deadline must come from the rewritten model.
      parser = new ParserActivity2(newModel);
      long start = wfActivityLocal.get_start_time();
      // The new end deadline is the model's end deadline minus the current time plus the
      // activity's start time. With a model value of 5000, a current time of 20000 and a start
      // time of 18000, it is 5000 - 20000 + 18000 = 3000.
      long deadline = parser.getActivityEndDeadline() - System.currentTimeMillis() + start;
      wfActivityLocal.set_end_deadline(deadline);
    } catch (java.rmi.RemoteException ex) {
      log.error("changeActivityAdjustedTimeStrategy: RemoteException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (FinderException ex) {
      log.error("changeActivityAdjustedTimeStrategy: FinderException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (BaseException ex) {
      log.error("changeActivityAdjustedTimeStrategy: BaseException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (CreateException ex) {
      log.error("changeActivityAdjustedTimeStrategy: CreateException");
      ex.printStackTrace();
      return "ERREUR";
    }
    log.debug("changeActivityAdjustedTimeStrategy: Fin");
    return "OK";
  }

  /**
   * Same transform-then-register path as for activities, applied to the process model and the
   * process manager.
   */
  public String changeProcessDeadLineStrategy(String processId,
					      String startDeadLineStrategy,
					      String endDeadLineStrategy) {
    log.debug("changeProcessDeadLineStrategy: Debut");
    try {
      WfProcessLocal wfProcess = this.wfProcessLocalHome.findByPrimaryKey(processId); 
      WfProcessMgrLocal wfProcessMgr = wfProcess.get_manager();
      String processModel = wfProcessMgr.getModel();
      log.debug("changeProcessDeadLineStrategy: ss: "+processModel);

      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer;
      try {
	transformer = transformerFactory.newTransformer(new StreamSource(getClass().getResourceAsStream("ProcessDeadLineStrategyModification.xsl")));
	// A null strategy leaves that parameter unset, so the stylesheet's own default for it applies.
	if (startDeadLineStrategy != null)
	  transformer.setParameter("startDeadLineStrategy", startDeadLineStrategy);
	if (endDeadLineStrategy != null)
	  transformer.setParameter("endDeadLineStrategy", endDeadLineStrategy);
	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	StringReader sr = new StringReader(processModel);
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	transformer.transform(new StreamSource(sr), new StreamResult(baos));
	this.newModel = baos.toString();
	log.debug("changeProcessDeadLineStrategy: newModel: "+newModel);
      } catch (TransformerConfigurationException ex) {
	log.error("changeProcessDeadLineStrategy: TransformerConfigurationException");
	ex.printStackTrace();
	return "ERREUR";
      } catch (TransformerException ex) {
	log.error("changeProcessDeadLineStrategy: TransformerException");
	ex.printStackTrace();
	return "ERREUR";
      }

      ModelManager modelMgr = modelMgrHome.create();
      String modelId = wfProcessMgr.name() + "_M";
      log.debug("changeProcessDeadLineStrategy: modelId: "+modelId);
      // The returned key names the new process manager, which replaces the process's current one.
      String newMgr = modelMgr.addProcessModel(modelId, newModel, wfProcessMgr.name(), null, 
					       null, wfProcessMgr.name());
      log.debug("changeProcessDeadLineStrategy: newMgr: "+newMgr);
      WfProcessMgrLocal newProcessMgr = this.wfProcessMgrLocalHome.findByPrimaryKey(newMgr);
      wfProcess.set_manager(newProcessMgr);
    } catch (java.rmi.RemoteException ex) {
      log.error("changeProcessDeadLineStrategy: RemoteException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (FinderException ex) {
      log.error("changeProcessDeadLineStrategy: FinderException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (BaseException ex) {
      log.error("changeProcessDeadLineStrategy: BaseException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (CreateException ex) {
      log.error("changeProcessDeadLineStrategy: CreateException");
      ex.printStackTrace();
      return "ERREUR";
    }
    log.debug("changeProcessDeadLineStrategy: Fin");
    return "OK";
  }

  /**
   * Rewrites the process's adjusted time strategies, moves the process to a new manager and then
   * recomputes its deadlines from the new model.
   */
  public String changeProcessAdjustedTimeStrategy(String processId,
						  String startAdjustedTimeStrategy,
						  String endAdjustedTimeStrategy) {
    log.debug("changeWorkItemAdjustedTimeStrategy: Debut");
    try {
      WfProcessLocal wfProcess = this.wfProcessLocalHome.findByPrimaryKey(processId); 
      WfProcessMgrLocal wfProcessMgr = wfProcess.get_manager();
      String processModel = wfProcessMgr.getModel();
      log.debug("changeWorkItemAdjustedTimeStrategy: activityModel: "+processModel);
      ParserProcess2 parser = new ParserProcess2(processModel);

      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer;
      try {
	transformer = transformerFactory.newTransformer(new StreamSource(getClass().getResourceAsStream("ProcessAdjustedTimeStrategyModification.xsl")));
	// Only the strategies given are passed; a null leaves the stylesheet's default for that
	// parameter.
	if (startAdjustedTimeStrategy != null)
	  transformer.setParameter("startAdjustedTimeStrategy", startAdjustedTimeStrategy);
	if (endAdjustedTimeStrategy != null)
	  transformer.setParameter("endAdjustedTimeStrategy", endAdjustedTimeStrategy);
	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	StringReader sr = new StringReader(processModel);
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	transformer.transform(new StreamSource(sr), new StreamResult(baos));
	this.newModel = baos.toString();
      } catch (TransformerConfigurationException ex) {
	log.error("changeWorkItemAdjustedTimeStrategy: TransformerConfigurationException");
	ex.printStackTrace();
	return "ERREUR";
      } catch (TransformerException ex) {
	log.error("changeWorkItemAdjustedTimeStrategy: TransformerException");
	ex.printStackTrace();
	return "ERREUR";
      }
      ModelManager modelMgr = modelMgrHome.create();
      String modelId = wfProcessMgr.name() + "_M";
      log.debug("changeWorkItemAdjustedTimeStrategy: modelId: "+modelId);
      String newMgr = modelMgr.addProcessModel(modelId, newModel, wfProcessMgr.name(), null, 
					       null, wfProcessMgr.name());
      log.debug("changeWorkItemAdjustedTimeStrategy: newMgr: "+newMgr);
      WfProcessMgrLocal newProcessMgr = this.wfProcessMgrLocalHome.findByPrimaryKey(newMgr);
      wfProcess.set_manager(newProcessMgr);
      // The deadlines below are read from the rewritten model, so the parser is rebuilt from
      // newModel.
      parser = new ParserProcess2(newModel);
      {
	// The start deadline is always recomputed from the creation time: with a model value of 3000,
	// a current time of 10000 and a creation time of 9000, it becomes 3000 - 10000 + 9000 = 2000.
	long creation = wfProcess.get_creation_time();
	long deadline = parser.getStartDeadLine() - System.currentTimeMillis() + creation;
	wfProcess.set_start_deadline(deadline);
      }
      {
	long start = wfProcess.get_start_time();
	// A start time of 0 means the process has not started, and its end deadline is left as it is.
	if (start != 0) {
	  long deadline = parser.getEndDeadLine() - System.currentTimeMillis() + start;
	  wfProcess.set_end_deadline(deadline);
	}
      }
    } catch (java.rmi.RemoteException ex) {
      log.error("changeWorkItemAdjustedTimeStrategy: RemoteException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (FinderException ex) {
      log.error("changeWorkItemAdjustedTimeStrategy: FinderException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (BaseException ex) {
      log.error("changeWorkItemAdjustedTimeStrategy: BaseException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (CreateException ex) {
      log.error("changeWorkItemAdjustedTimeStrategy: CreateException");
      ex.printStackTrace();
      return "ERREUR";
    }
    log.debug("changeWorkItemAdjustedTimeStrategy: Fin");
    return "OK";
  }

  /**
   * Rewrites the deadline strategies of one work item inside the activity's model; the stylesheet
   * picks that work item through the workItemId parameter.
   */
  public String changeWorkItemDeadLineStrategy(String activityId,
					       String workItemId,
					       String startDeadLineStrategy,
					       String endDeadLineStrategy) {
    log.debug("changeWorkItemDeadLineStrategy: Debut");
    try {
      WfActivityLocal wfActivityLocal = this.wfActivityLocalHome.findByPrimaryKey(activityId); 
      WfActivityMgrLocal wfActivityMgrLocal = wfActivityLocal.getManager();
      String activityModel = wfActivityMgrLocal.getModel();
      log.debug("changeWorkItemDeadLineStrategy: activityModel: "+activityModel);

      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer;
      try {
	transformer = transformerFactory.newTransformer(new StreamSource(getClass().getResourceAsStream("WorkItemDeadLineStrategyModification.xsl")));
	transformer.setParameter("workItemId", workItemId);
	// A null strategy leaves that parameter unset, so the stylesheet's default applies to it.
	if (startDeadLineStrategy != null)
	  transformer.setParameter("startDeadLineStrategy", startDeadLineStrategy);
	if (endDeadLineStrategy != null)
	  transformer.setParameter("endDeadLineStrategy", endDeadLineStrategy);
	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	StringReader sr = new StringReader(activityModel);
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	transformer.transform(new StreamSource(sr), new StreamResult(baos));
	this.newModel = baos.toString();
	log.debug("changeWorkItemDeadLineStrategy: newModel: "+newModel);
      } catch (TransformerConfigurationException ex) {
	log.error("changeWorkItemDeadLineStrategy: TransformerConfigurationException");
	ex.printStackTrace();
	return "ERREUR";
      } catch (TransformerException ex) {
	log.error("changeWorkItemDeadLineStrategy: TransformerException");
	ex.printStackTrace();
	return "ERREUR";
      }

      ModelManager modelMgr = modelMgrHome.create();
      String modelId = wfActivityMgrLocal.name() + "_M";
      log.debug("changeWorkItemDeadLineStrategy: modelId: "+modelId);
      // As in the other methods, the returned key names the new activity manager, which replaces
      // the activity's current one.
      String newMgr = modelMgr.addActivityModel(modelId, newModel, wfActivityMgrLocal.name(), null, 
						null, wfActivityMgrLocal.name());
      log.debug("changeWorkItemDeadLineStrategy: newMgr: "+newMgr);
      WfActivityMgrLocal newActivityMgr = this.wfActivityMgrLocalHome.findByPrimaryKey(newMgr);
      wfActivityLocal.setManager(newActivityMgr);
    } catch (java.rmi.RemoteException ex) {
      log.error("changeWorkItemDeadLineStrategy: RemoteException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (FinderException ex) {
      log.error("changeWorkItemDeadLineStrategy: FinderException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (BaseException ex) {
      log.error("changeWorkItemDeadLineStrategy: BaseException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (CreateException ex) {
      log.error("changeWorkItemDeadLineStrategy: CreateException");
      ex.printStackTrace();
      return "ERREUR";
    }
    log.debug("changeWorkItemDeadLineStrategy: Fin");
    return "OK";
  }

  /**
   * Rewrites the adjusted time strategies of one work item in the activity's model and then
   * recomputes the deadlines of that work item's tasks.
   */
  public String changeWorkItemAdjustedTimeStrategy(String activityId,
						   String workItemId,
						   String startAdjustedTimeStrategy,
						   String endAdjustedTimeStrategy) {
    log.debug("changeWorkItemAdjustedTimeStrategy: Debut");
    try {
      WfActivityLocal wfActivityLocal = this.wfActivityLocalHome.findByPrimaryKey(activityId); 
      WfActivityMgrLocal wfActivityMgrLocal = wfActivityLocal.getManager();
      String activityModel = wfActivityMgrLocal.getModel();
      log.debug("changeWorkItemAdjustedTimeStrategy: activityModel: "+activityModel);
      ParserActivity2 parser = new ParserActivity2(activityModel);
      // Each given strategy needs the matching adjusted time on that work item in the current
      // model; a strategy left null is not checked.
      if (startAdjustedTimeStrategy != null) {
	if (!parser.hasWorkItemStartAdjustedTime(workItemId))
	  return "ERREUR";
      }
      if (endAdjustedTimeStrategy != null) {
	if (!parser.hasWorkItemEndAdjustedTime(workItemId))
	  return "ERREUR";
      }

      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer;
      try {
	transformer = transformerFactory.newTransformer(new StreamSource(getClass().getResourceAsStream("WorkItemAdjustedTimeStrategyModification.xsl")));
	transformer.setParameter("workItemId", workItemId);
	if (startAdjustedTimeStrategy != null)
	  transformer.setParameter("startAdjustedTimeStrategy", startAdjustedTimeStrategy);
	if (endAdjustedTimeStrategy != null)
	  transformer.setParameter("endAdjustedTimeStrategy", endAdjustedTimeStrategy);
	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	StringReader sr = new StringReader(activityModel);
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	transformer.transform(new StreamSource(sr), new StreamResult(baos));
	this.newModel = baos.toString();
	log.debug("changeWorkItemAdjustedTimeStrategy: newModel: "+newModel);
      } catch (TransformerConfigurationException ex) {
	log.error("changeWorkItemAdjustedTimeStrategy: TransformerConfigurationException");
	ex.printStackTrace();
	return "ERREUR";
      } catch (TransformerException ex) {
	log.error("changeWorkItemAdjustedTimeStrategy: TransformerException");
	ex.printStackTrace();
	return "ERREUR";
      }
      ModelManager modelMgr = modelMgrHome.create();
      String modelId = wfActivityMgrLocal.name() + "_M";
      log.debug("changeWorkItemAdjustedTimeStrategy: modelId: "+modelId);
      String newMgr = modelMgr.addActivityModel(modelId, newModel, wfActivityMgrLocal.name(), null, 
						null, wfActivityMgrLocal.name());
      log.debug("changeWorkItemAdjustedTimeStrategy: newMgr: "+newMgr);
      WfActivityMgrLocal newActivityMgrLocal = this.wfActivityMgrLocalHome.findByPrimaryKey(newMgr);
      wfActivityLocal.setManager(newActivityMgrLocal);
      // Task deadlines below come from the rewritten model, so it is parsed again.
      parser = new ParserActivity2(newModel);
      {
	// Tasks are found by activity and by the work item id passed in.
	Collection wfTaskCollection = wfTaskLocalHome.findByWfActivityAndByKey(activityId, workItemId);
	Iterator wfTaskIterator = wfTaskCollection.iterator();
	while (wfTaskIterator.hasNext()) {
	  WfTaskLocal wfTaskLocal = (WfTaskLocal) wfTaskIterator.next();
	  // Every task's start deadline is recomputed from its creation time, even when only the end
	  // strategy changed. A model value of 4000, a current time of 12000 and a creation time of
	  // 11000 give 4000 - 12000 + 11000 = 3000.
	  long creation = wfTaskLocal.getCreation_time();
	  long deadline = parser.getWorkItemStartDeadLine(workItemId) - System.currentTimeMillis() + creation;
	  wfTaskLocal.set_start_deadline(deadline);
	  long start = wfTaskLocal.getStart_time();
	  // The end deadline is recomputed only for tasks whose start time is not 0.
	  if (start != 0) {
	    deadline = parser.getWorkItemEndDeadLine(workItemId) - System.currentTimeMillis() + start;
	    wfTaskLocal.set_end_deadline(deadline);
	  }
	}
      }
    } catch (java.rmi.RemoteException ex) {
      log.error("changeWorkItemAdjustedTimeStrategy: RemoteException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (FinderException ex) {
      log.error("changeWorkItemAdjustedTimeStrategy: FinderException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (BaseException ex) {
      log.error("changeWorkItemAdjustedTimeStrategy: BaseException");
      ex.printStackTrace();
      return "ERREUR";
    } catch (CreateException ex) {
      log.error("changeWorkItemAdjustedTimeStrategy: CreateException");
      ex.printStackTrace();
      return "ERREUR";
    }
    log.debug("changeWorkItemAdjustedTimeStrategy: Fin");
    return "OK";
  }

  //
  // Private methods.
  //

  private boolean add() {
    // ajout de(s) activité(s)
    if (parser.isAddActivity()) {
      // Every failing sub-step rolls back everything recorded so far in this request, including
      // changes from earlier sub-steps, and then reports false.
      if (!this.addActivities()) {
        this.rollback();
        return false;
      }
    }

    // ajout de(s) transition(s)
    if (parser.isAddTransition()) {
      if (!this.addTransitions()) {
        this.rollback();
        return false;
      }
    }

    // ajout de(s) tache(s)
    if (parser.isAddWorkItem()) {
      if (!this.addWorkItems()) {
        this.rollback();
        return false;
      }   
    }    

    return true;
  }
    
  /**
   * Same pattern as add for removals: each failing step rolls back and returns false.
   */
  private boolean remove() {
    // suppression de(s) activité(s)
    if (parser.isRemoveActivity()) {
      if (!this.removeActivities()) {
        this.rollback();
        return false;
      }
    }
        
    // suppression de(s) transition(s)
    if (parser.isRemoveTransition()) {
      if (!this.removeTransitions()) {
        this.rollback();
        return false;
      }
    }

    // suppression de(s) tache(s)
    if (parser.isRemoveWorkItem()) {
      if (!this.removeWorkItems()) {
        this.rollback();
        return false;
      }
    }

    return true;
  }
    
  /**
   * Same pattern for modifications; modifyWorkItems always returns false, so a request with work
   * item modifications is always rolled back here.
   */
  private boolean modify() {
    // modification de(s) activité(s)
    if (parser.isModifyActivity()) {
      if (!this.modifyActivities()) {
        this.rollback();
        return false;
      }
    }

    // modification de(s) transition(s)
    if (parser.isModifyTransition()) {
      if (!this.modifyTransitions()) {
        this.rollback();
        return false;
      }
    }

    // modification de(s) tache(s)
    if (parser.isModifyWorkItem()) {
      if (!this.modifyWorkItems()) {
        this.rollback();
        return false;
      }
    }

    return true;
  }
    
  //
  // Gestion de l'ajout de(s) activité(s).
  //

  private boolean addActivity(ActivityLink _activityLink) {
    // The model manager is changed first; the link is recorded and the XML rewritten only when it
    // accepts the addition. A refused link is not recorded, so rollback does not touch it.
    if (this.modelManager2.addActivity(_activityLink)) {
      // Recorded before the transform, so if the transform fails, rollback still removes the
      // activity from the model manager.
      this.addedActivities.addFirst(_activityLink);
      // construire la nouvelle instance xml
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer;
      try {
	// One stylesheet serves all process model edits; the "type" parameter selects the edit, here
	// an activity addition described by the link's id, url, name and description.
	transformer = transformerFactory.newTransformer(new StreamSource(getClass().getResourceAsStream("ProcessModelModification.xsl")));
	transformer.setParameter("type", "addActivity");
	transformer.setParameter("activityLinkID", _activityLink.getId());
	transformer.setParameter("activityLinkURL", _activityLink.getUrl());
	transformer.setParameter("activityLinkName", _activityLink.getName());
	transformer.setParameter("activityLinkDescription", _activityLink.getDescription());
	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	StringReader sr = new StringReader(this.newModel);
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	transformer.transform(new StreamSource(sr), new StreamResult(baos));
	this.newModel = baos.toString();
	log.debug("addActivity: newModel:"+this.newModel+":");
	return true;
      } catch (TransformerConfigurationException ex) {
	log.error("addActivity: TransformerConfigurationException");
	ex.printStackTrace();
	return false;
      } catch (TransformerException ex) {
	log.error("addActivity: TransformerException");
	ex.printStackTrace();
	return false;
      }
    } 
    return false;
  }

  /**
   * Stops at the first activity that fails; the ones already added stay recorded for the rollback
   * done by add. An empty collection returns true.
   */
  private boolean addActivities() {
    log.debug("addActivities: Debut");
    Collection activities = this.parser.getAddActivities();
    Iterator activitiesIterator = activities.iterator();
    while (activitiesIterator.hasNext()) {
      ActivityLink activityLink = (ActivityLink)activitiesIterator.next();
      log.debug("addActivities: activityId:"+activityLink.getId()+":");
      if (!(this.addActivity(activityLink))) {
	return false;
      } 
    }
    log.debug("addActivities: Fin");
    return true;
  }
    
  //
  // Gestion de l'ajout de(s) transition(s).
  //

  private boolean addTransition(Transition _transition) {
    // Same order as addActivity: the model manager first, then the record, then the XML rewrite.
    if (this.modelManager2.addTransition(_transition)) {
      this.addedTransitions.addFirst(_transition);
      // construire la nouvelle instance xml
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer;
      try {
	transformer = transformerFactory.newTransformer(new StreamSource(getClass().getResourceAsStream("ProcessModelModification.xsl")));
	// The transition addition passes id, source, target, name, condition and description to the
	// shared stylesheet.
	transformer.setParameter("type", "addTransition");
	transformer.setParameter("transitionID", _transition.getId());
	transformer.setParameter("transitionFrom", _transition.getFrom());
	transformer.setParameter("transitionTo", _transition.getTo());
	transformer.setParameter("transitionName", _transition.getName());
	transformer.setParameter("transitionCondition", _transition.getCondition());
	transformer.setParameter("transitionDescription", _transition.getDescription());
	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	StringReader sr = new StringReader(this.newModel);
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	transformer.transform(new StreamSource(sr), new StreamResult(baos));
	this.newModel = baos.toString();
	log.debug("addTransition: newModel:"+this.newModel+":");
	return true;
      } catch (TransformerConfigurationException ex) {
	log.error("addTransition: TransformerConfigurationException");
	ex.printStackTrace();
	return false;
      } catch (TransformerException ex) {
	log.error("addTransition: TransformerException");
	ex.printStackTrace();
	return false;
      }
    }
    return false;
  }

  /**
   * Stops at the first failing transition and leaves the earlier ones recorded for rollback.
   */
  private boolean addTransitions() {
    log.debug("addTransitions: Debut");
    Collection transitions = this.parser.getAddTransitions();
    Iterator transitionsIterator = transitions.iterator();
    while (transitionsIterator.hasNext()) {
      Transition transition = (Transition)transitionsIterator.next();
      if (!(this.addTransition(transition))) {
	return false;
      } 
    }
    log.debug("addTransitions: Fin");
    return true;
  }

  //
  // Gestion de l'ajout de(s) tache(s).
  //

  private boolean addWorkItem(WorkItem _workItem) {
    log.debug("addWorkItem: Debut");
    // The work item is recorded before any lookup happens. This method returns false only when the
    // activity lookup fails; it returns true even when task creation fails for some users.
    this.addedWorkItems.addFirst(_workItem);

    // The activity id takes no argument, so every work item in one request is added to the same
    // activity.
    String keyWfActivity = parser.getAddWorkItemActivityId();
    String activityInstance = null;
    WfActivityLocal wfActivityLocal = null;
    try {
      // The activity is found by this process's primary key and the activity key from the request.
      wfActivityLocal = this.wfActivityLocalHome.findByWfProcessAndByKey((String) wfProcessLocal.getPrimaryKey(), keyWfActivity);
      String primaryKey = (String) wfActivityLocal.getPrimaryKey();
      String idInstance = wfActivityLocal.idInstance();
      // The activity's instance model is parsed so that role performers can be resolved to users.
      WfInstanceModelLocal wfInstanceModelLocal = this.wfInstanceModelLocalHome.findByPrimaryKey(idInstance);
      activityInstance = wfInstanceModelLocal.getModel();
    } catch (FinderException ex) {
      log.error("addWorkItem: FinderException");
      ex.printStackTrace();
      return false;
    }
    // The finder succeeded, so activityInstance and wfActivityLocal are set at this point.
    ParserInstance2 parserInstance = new ParserInstance2(activityInstance);

    // One task is made per resolved user: a role gives one task per user the instance model lists
    // for it, a human performer gives one task for that name, and any other participant type gives
    // none.
    Collection participants = _workItem.getPerformer();
    Iterator participantsIterator = participants.iterator();
    
    log.debug("addWorkItem: recherche des participants");
    while (participantsIterator.hasNext()) {
      log.debug("addWorkItem: recherche des participants: Debut");
      Participant participant = (Participant)participantsIterator.next();
      log.debug("addWorkItem: recherche des participants: participantType:"+participant.getParticipantType()+":");
      // 2: role
      if (participant.getParticipantType() == 2) {
	// An empty user list for the role creates no task and does not fail the work item.
	log.debug("addWorkItem: ROLE");
	Collection users = parserInstance.getRealUser(participant.getName());
	Iterator usersIterator = users.iterator();
	while (usersIterator.hasNext()) {
	  String user = (String)usersIterator.next();
	  log.debug("addWorkItem: user:"+user+":");
	  this.createTask(wfActivityLocal, user, _workItem);
	}
      // 4: human
      } else if (participant.getParticipantType() == 4) {
	// For a human performer the participant name is used directly as the user.
	log.debug("addWorkItem: HUMAN");
	String user = participant.getName();
	log.debug("addWorkItem: user:"+user+":");
	this.createTask(wfActivityLocal, user, _workItem);
      }
    }

    log.debug("addWorkItem: Fin");
    return true;
  }

  /**
   * A task of the activity for the user, with the work item's name, description and times, and
   * the work item key "<workItemId>_<user>" that every task of a work item has. A failure is only logged.
   */
  private void createTask(WfActivityLocal _wfActivityLocal, String _user, WorkItem _workItem) {
    try {
      WfTaskLocal task = this.wfTaskLocalHome.create(_wfActivityLocal, _user, _workItem.getStartDeadLine(), _workItem.getMinTime(), _workItem.getMaxTime());
      task.set_description(_workItem.getDescription());
      task.set_workitem_key(_workItem.getId()+"_"+_user);
      task.set_name(_workItem.getName());
    } catch (CreateException ex) {
      log.error("createTask: CreateException");
      ex.printStackTrace();
    } catch (BaseException ex) {
      log.error("createTask: BaseException");
      ex.printStackTrace();
    }
  }

  /**
   * Stops at the first work item whose activity cannot be found; earlier work items keep their
   * tasks.
   */
  private boolean addWorkItems() {
    log.debug("addWorkItems: Debut");
    Collection workItems = this.parser.getAddWorkItems();
    Iterator workItemIterator = workItems.iterator();
    while (workItemIterator.hasNext()) {
      WorkItem workItem = (WorkItem)workItemIterator.next();
      if (!(this.addWorkItem(workItem))) {
	return false;
      } 
    }
    log.debug("addWorkItems: Fin");
    return true;
  }

  /**
   * Checks one requested performer (participant id, user, assignment type) against the process's
   * current instance model and, if the user is new, adds it to newModel.
   */
  private boolean addRealPerformer(Vector realPerformer) {
    String participantAssignmentType = (String) realPerformer.get(2);
    // Only general participant assignments are handled; any other type returns false, which makes
    // modifyModel answer "ERREUR".
    if (!participantAssignmentType.equals("GENERAL_PARTICIPANT_ASSIGNMENT")) {
      return false;
    } 
    // The flag turns false if the user is already a real user of the participant in the current
    // instance model, and the method then returns false.
    boolean ok = true;
    String processId = parserModel.getProcessId();
    try {
      WfProcessLocal wfProcess = this.wfProcessLocalHome.findByPrimaryKey(processId);
      WfInstanceModelLocal wfInstanceModelLocal = this.wfInstanceModelLocalHome.findByPrimaryKey(wfProcess.idInstance());
      ParserInstance2 parserInstance = new ParserInstance2(wfInstanceModelLocal.getModel());
      Collection userCollection = parserInstance.getRealUser((String) realPerformer.get(0));
      Iterator userIterator = userCollection.iterator();
      while (userIterator.hasNext()) {
	String user = (String) userIterator.next();
	// A match on any listed user clears the flag; the loop still runs over the rest.
	if (user.equals((String) realPerformer.get(1))) ok = false;
      }
    } catch (FinderException ex) {
      // A failed lookup is only logged, the flag stays true, and the transform below still runs.
      log.error("addRealPerformer: FinderException");
      ex.printStackTrace();
    } catch (BaseException ex) {
      log.error("addRealPerformer: BaseException");
      ex.printStackTrace();
    }
    if (ok) {
      // construire la nouvelle instance xml
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer;
      try {
	// The instance model stylesheet gets the assignment type, participant id and new user as
	// parameters.
	transformer = transformerFactory.newTransformer(new StreamSource(getClass().getResourceAsStream("InstanceModelModification.xsl")));
	transformer.setParameter("participantAssignmentType", "GeneralParticipantAssignment");
	transformer.setParameter("participantId", realPerformer.get(0));
	transformer.setParameter("newRealPerformer", realPerformer.get(1));
	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	StringReader sr = new StringReader(this.newModel);
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	transformer.transform(new StreamSource(sr), new StreamResult(baos));
	this.newModel = baos.toString();
	return true;
      } catch (TransformerConfigurationException ex) {
	log.error("addRealPerformer: TransformerConfigurationException");
	ex.printStackTrace();
	return false;
      } catch (TransformerException ex) {
	log.error("addRealPerformer: TransformerException");
	ex.printStackTrace();
	return false;
      }
    }
    return false;
  }

  /**
   * Each performer is appended to allNewRealPerformers before its check, so the list holds every
   * performer up to and including the first that fails.
   */
  private boolean addRealPerformers() {
    allNewRealPerformers = new Vector();
    Collection realPerformers = this.parserModel.getAddRealPerformer();
    Iterator realPerformersIterator = realPerformers.iterator();
    while (realPerformersIterator.hasNext()) {
      Vector realPerformer = (Vector) realPerformersIterator.next();
      allNewRealPerformers.add(realPerformer);
      if (!this.addRealPerformer(realPerformer))
	return false;
    }
    return true;
  }

  //
  // Gestion de la suppression de(s) activité(s).
  //

  private boolean removeActivity(String _activityId) {
    // The link is fetched before removal so rollback can add the same link back.
    ActivityLink activityLink = this.modelManager2.searchActivity(_activityId);
    // Only a removal the model manager accepts is recorded and applied to the XML.
    if (this.modelManager2.removeActivity(_activityId)) {
      this.removedActivities.addFirst(activityLink);
      // construire la nouvelle instance xml
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer;
      try {
	// The same stylesheet removes the activity from newModel, selected by type "removeActivity"
	// and the activity id.
	transformer = transformerFactory.newTransformer(new StreamSource(getClass().getResourceAsStream("ProcessModelModification.xsl")));
	transformer.setParameter("type", "removeActivity");
	transformer.setParameter("activityLinkID", _activityId);
	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	StringReader sr = new StringReader(this.newModel);
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	transformer.transform(new StreamSource(sr), new StreamResult(baos));
	this.newModel = baos.toString();
	log.debug("removeActivity: newModel:"+this.newModel+":");
	return true;
      } catch (TransformerConfigurationException ex) {
	log.error("removeActivity: TransformerConfigurationException");
	ex.printStackTrace();
	return false;
      } catch (TransformerException ex) {
	log.error("remomveActivity: TransformerException");
	ex.printStackTrace();
	return false;
      }
    }
    return false;
  }

  /**
   * Stops at the first activity that cannot be removed; earlier removals stay recorded for
   * rollback.
   */
  private boolean removeActivities() {
    log.debug("removeActivities: Debut");
    Collection activities = parser.getRemoveActivities();
    Iterator activitiesIterator = activities.iterator();
    while (activitiesIterator.hasNext()) {
      String activityId = (String)activitiesIterator.next();
      if (!(this.removeActivity(activityId))) {
	return false;
      } 
    }
    log.debug("removeActivities: Fin");
    return true;
  }

  //
  // Gestion de la suppression de(s) transition(s).
  //

  private boolean removeTransition(String _transitionId) {
    // Fetched before removal so rollback can add this transition back.
    Transition transition = this.modelManager2.searchTransition(_transitionId);
    if (this.modelManager2.removeTransition(_transitionId)) {
      this.removedTransitions.addFirst(transition);
      // construire la nouvelle instance xml
      TransformerFactory transformerFactory = TransformerFactory.newInstance();
      Transformer transformer;
      try {
	transformer = transformerFactory.newTransformer(new StreamSource(getClass().getResourceAsStream("ProcessModelModification.xsl")));
	// The transition is removed from newModel by type "removeTransition" and the transition id.
	transformer.setParameter("type", "removeTransition");
	transformer.setParameter("transitionID", _transitionId);
	transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
	transformer.setOutputProperty(OutputKeys.ENCODING, "ISO-8859-1");
	StringReader sr = new StringReader(this.newModel);
	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	transformer.transform(new StreamSource(sr), new StreamResult(baos));
	this.newModel = baos.toString();
	log.debug("removeTransition: newModel:"+this.newModel+":");
	return true;
      } catch (TransformerConfigurationException ex) {
	log.error("removeTransition: TransformerConfigurationException");
	ex.printStackTrace();
	return false;
      } catch (TransformerException ex) {
	log.error("removeTransition: TransformerException");
	ex.printStackTrace();
	return false;
      }
    }
    return false;
  }

  /**
   * Stops at the first transition that cannot be removed; earlier removals stay recorded for
   * rollback.
   */
  private boolean removeTransitions() {
    Collection transitions = this.parser.getRemoveTransitions();
    Iterator transitionsIterator = transitions.iterator();
    while (transitionsIterator.hasNext()) {
      String transitionId = (String)transitionsIterator.next();
      if (!(this.removeTransition(transitionId))) {
	return false;
      } 
    }
    return true;
  }

  //
  // Gestion de la suppression de(s) tache(s).
  //

  private boolean removeWorkItem(String _workItemId) {
    // The tasks of the instance's activities made from the work item (key "<workItemId>_<user>")
    // are only recorded here; modifyInstance removes them once every step has passed, so a rolled
    // back request leaves them in place. An id that no task of the instance has is refused.
    int size = this.removedWorkItems.size();
    // Tasks from every activity of the process are collected. If the list held 3 entries before
    // and 2 tasks are found, the size becomes 5 and the id counts as found.
    try {
      Iterator wfActivityIterator = this.wfActivityLocalHome.findByWfProcess((String) this.wfProcessLocal.getPrimaryKey()).iterator();
      while (wfActivityIterator.hasNext()) {
	WfActivityLocal wfActivityLocal = (WfActivityLocal) wfActivityIterator.next();
	this.removedWorkItems.addAll(this.wfTaskLocalHome.findByWfActivityAndByKey((String) wfActivityLocal.getPrimaryKey(), _workItemId));
      }
    } catch (FinderException ex) {
      log.error("removeWorkItem: FinderException");
      ex.printStackTrace();
      return false;
    }
    return this.removedWorkItems.size() > size;
  }

  /**
   * Stops at the first id for which no task is found.
   */
  private boolean removeWorkItems() {
    Collection workItems = this.parser.getRemoveWorkItems();
    Iterator workItemsIterator = workItems.iterator();
    while (workItemsIterator.hasNext()) {
      String workItemId = (String)workItemsIterator.next();
      if (!(this.removeWorkItem(workItemId))) {
	return false;
      } 
    }
    return true;
  }

  //
  // Gestion de la modification de(s) activité(s).
  //

  private boolean modifyActivities() {
    // A modification is a removal followed by an addition under the same id, both recorded.
    // Rollback removes the new link and then adds the old one back.
    log.debug("modifyActivities: Debut");
    Collection activities = this.parser.getModifyActivities();
    Iterator activitiesIterator = activities.iterator();
    while (activitiesIterator.hasNext()) {
      ActivityLink activityLink = (ActivityLink)activitiesIterator.next();
      if (!(this.removeActivity(activityLink.getId()))) {
	return false;
      } 
      if (!(this.addActivity(activityLink))) {
	return false;
      } 
    }
    log.error("modifyActivities: Fin");
    return true;
  }

  //
  // Gestion de la modification de(s) transition(s).
  //

  private boolean modifyTransitions() {
    // Transitions are modified the same way: removed by id, then added again from the request,
    // with both changes recorded for rollback.
    log.debug("modifyTransitions: Debut");
    Collection transitions = this.parser.getModifyTransitions();
    Iterator transitionsIterator = transitions.iterator();
    while (transitionsIterator.hasNext()) {
      Transition transition = (Transition)transitionsIterator.next();
      if (!(this.removeTransition(transition.getId()))) {
	return false;
      } 
      if (!(this.addTransition(transition))) {
	return false;
      } 
    }
    log.debug("modifyTransitions: Fin");
    return true;
  }

  //
  // Gestion de la modification de(s) tache(s).
  //

  private boolean modifyWorkItems() {
    // Returns false without doing anything, so modify() rolls back every recorded change for any
    // request with work item modifications.
    log.debug("modifyWorkItems: Debut");
    log.debug("modifyWorkItems: Fin");
    return false;
  }
    
  //
  // Méthode rollback.
  //

  private void rollback() {
    // Added transitions are undone before removed ones are restored, and transitions before
    // activities. Each list is walked from its front, which holds the newest change. Only the
    // model manager is reverted; newModel and the tasks already created are left as they are, and
    // the tasks of removedWorkItems, not yet removed, stay.
    int size = this.addedTransitions.size();
    // Index 0 is the newest entry. After adding T1 then T2 the list is [T2, T1], so T2 is removed
    // first. The results of the model manager calls are not checked.
    for (int i = 0;i < size;i++) {
      Transition transition = (Transition) this.addedTransitions.get(i);
      this.modelManager2.removeTransition(transition.getId());
    }
    size = this.removedTransitions.size();
    for (int i = 0;i < size;i++) {
      Transition transition = (Transition)this.removedTransitions.get(i);
      this.modelManager2.addTransition(transition);
    }
    // Activities are reverted after transitions, so transitions added to new activities are gone
    // before those activities are removed, and removed activities come back after their
    // transitions.
    size = this.addedActivities.size();
    for (int i = 0;i < size;i++) {
      ActivityLink activityLink = (ActivityLink)this.addedActivities.get(i);
      this.modelManager2.removeActivity(activityLink.getId());
    }
    size = this.removedActivities.size();
    for (int i = 0;i < size;i++) {
      ActivityLink activityLink = (ActivityLink)this.removedActivities.get(i);
      this.modelManager2.addActivity(activityLink);
    }
  }

  //
  // Cached class of ModelManagerHome, used for narrowing.
  //

  static Class modelManagerHomeClass;
}
