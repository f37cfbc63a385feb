/*
 * Acts as a stateless-style facade over the workflow entity beans, creating, reading, changing,
 * listing and deleting process, activity and instance models together with their process and
 * activity managers. ejbCreate gets the logger and resolves every home through JNDI, and each
 * business method then uses those homes to find or create entities. Failures are reported as
 * returned strings such as "OK", "NOT_FOUND", "ERREUR" or "ERREUR_" plus an exception name, or as
 * null collections, never as thrown exceptions. Models are linked to an ancestor, and deleting a
 * process or instance model moves its direct children up to that ancestor. The entity-reference
 * fields are scratch values that each method overwrites, so no state carries meaning from one call
 * to the next.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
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

import org.apache.axis.utils.XMLUtils;
import org.apache.log4j.Category;
import org.apache.xerces.dom.DocumentImpl;
import org.objectweb.cow.WorkflowModel.WfActivityHome;
import org.objectweb.cow.WorkflowModel.WfActivityMgrLocal;
import org.objectweb.cow.WorkflowModel.WfActivityMgrLocalHome;
import org.objectweb.cow.WorkflowModel.WfActivityModelLocal;
import org.objectweb.cow.WorkflowModel.WfActivityModelLocalHome;
import org.objectweb.cow.WorkflowModel.WfInstanceModelLocal;
import org.objectweb.cow.WorkflowModel.WfInstanceModelLocalHome;
import org.objectweb.cow.WorkflowModel.WfProcessLocal;
import org.objectweb.cow.WorkflowModel.WfProcessLocalHome;
import org.objectweb.cow.WorkflowModel.WfProcessMgrHome;
import org.objectweb.cow.WorkflowModel.WfProcessMgrLocal;
import org.objectweb.cow.WorkflowModel.WfProcessModelLocal;
import org.objectweb.cow.WorkflowModel.WfProcessModelLocalHome;
import org.objectweb.cow.WorkflowModel.metamodel.ActivityLink;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.CannotResume;
import org.omg.WorkflowModel.CannotStop;
import org.omg.WorkflowModel.NotRunning;
import org.omg.WorkflowModel.NotSuspended;
import org.omg.WorkflowModel.TransitionNotAllowed;
import org.omg.WorkflowModel.WfActivity;
import org.omg.WorkflowModel.WfProcessIterator;
import org.omg.WorkflowModel.WfProcessMgr;
import org.omg.WorkflowModel.process_mgr_stateType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Bean de session de gestion des modeles.
 * 
 */
public class ModelManagerBean implements SessionBean {

	//Wf EJB
	private WfProcessModelLocal wfProcessModelLocal = null;

	/**
	 * Local homes like this one are set once by init and used by every lookup; the entity
	 * reference fields beside them are overwritten by each method that finds or creates an entity.
	 */
	private WfProcessModelLocalHome wfProcessModelLocalHome;

	private WfProcessLocal wfProcessLocal = null;

	private WfProcessLocalHome wfProcessLocalHome;

	private WfActivityModelLocal wfActivityModelLocal = null;

	private WfActivityModelLocalHome wfActivityModelLocalHome;

	private WfInstanceModelLocal wfInstanceModelLocal = null;

	private WfInstanceModelLocalHome wfInstanceModelLocalHome;

	/**
	 * Process managers come through a remote home, so calls on them can throw RemoteException,
	 * which the local model homes never do here.
	 */
	private WfProcessMgr wfProcessMgr = null;

	private WfProcessMgrHome wfProcessMgrHome;

	private WfActivityMgrLocal wfActivityMgrLocal = null;

	private WfActivityMgrLocalHome wfActivityMgrLocalHome;

	/**
	 * ProcessManager sessions are created on demand by the forced deletions, which hand them
	 * instance deletion and activity listing.
	 */
	private ProcessManager processManager = null;

	private ProcessManagerHome processManagerHome;

	private WfActivity wfActivity = null;

	/**
	 * Remote home used to find a live activity from a process key and an activity id, so that it
	 * can be resumed or terminated.
	 */
	private WfActivityHome wfActivityHome;

	//	Pour la creation d'un flux XML de modification.
	private FlexibilityManager flexibilityManager = null;

	/**
	 * Home for the bean that receives an InstanceModification XML document, serialized to a
	 * string, and applies it to a running process instance.
	 */
	private FlexibilityManagerHome flexibilityManagerHome;

	/**
	 * Log4J category set in ejbCreate and ejbActivate and cleared in ejbPassivate, so it can be
	 * used only while the bean is active.
	 */
	private Category log;

	//	Creation du Bean de Session

	public void ejbCreate() throws CreateException {
		//Initialiser le Log4J
		log = Category.getInstance("ModelManager");
		//		Acces aux differents EJB de la couche WF
		init();
	}

	/**
	 * Recherche les homes des EJB utilises via JNDI.
	 */
	private void init() {
		// The lookups run in a fixed order inside one try; if a name is missing, the error is only
		// logged, every home after it stays null, and ejbCreate still completes.
		try {
			Context initial = new InitialContext();
			Object objRef;
			// Names ending in _L are local homes and are cast directly; the others are remote and
			// are narrowed with PortableRemoteObject before the cast, as RMI-IIOP requires.
			objRef = initial.lookup("wfProcessModelHome_L");
			wfProcessModelLocalHome =
				(WfProcessModelLocalHome) objRef;
			objRef = initial.lookup("wfProcessHome_L");
			wfProcessLocalHome =
				(WfProcessLocalHome) objRef;
			objRef = initial.lookup("wfActivityModelHome_L");
			wfActivityModelLocalHome =
				(WfActivityModelLocalHome) objRef;
			objRef = initial.lookup("wfInstanceModelHome_L");
			wfInstanceModelLocalHome =
				(WfInstanceModelLocalHome) objRef;
			objRef = initial.lookup("wfProcessMgrHome");
			wfProcessMgrHome =
				(WfProcessMgrHome) PortableRemoteObject.narrow(objRef, WfProcessMgrHome.class);
			objRef = initial.lookup("wfActivityMgrHome_L");
			wfActivityMgrLocalHome =
				(WfActivityMgrLocalHome) objRef;
			objRef = initial.lookup("processManagerHome");
			processManagerHome =
				(ProcessManagerHome) PortableRemoteObject.narrow(objRef, ProcessManagerHome.class);
			objRef = initial.lookup("wfActivityHome");
			wfActivityHome =
				(WfActivityHome) PortableRemoteObject.narrow(objRef, WfActivityHome.class);
			objRef = initial.lookup("flexibilityManagerHome");
			flexibilityManagerHome =
				(FlexibilityManagerHome) PortableRemoteObject.narrow(
					objRef,
					FlexibilityManagerHome.class);
		} catch (NamingException ex) {
			// Relies on log, so ejbCreate has to set the logger before it calls init.
			log.error("ejbCreate:  NamingException");
			ex.printStackTrace();
		}
	}

	public void ejbRemove() {
	}

	/**
	 * Only the logger is rebuilt on activation; init is not run again, so the homes are whatever
	 * the fields held when the bean was created.
	 */
	public void ejbActivate() {
		//Initialiser le Log4J
		log = Category.getInstance("ModelManager");
	}

	public void ejbPassivate() {
		// Dropped before passivation; ejbActivate gets it again before any business method runs.
		log = null;
	}

	/**
	 * The context is ignored and no reference to it is kept.
	 */
	public void setSessionContext(SessionContext _context) {
	}

	/**
     * Permet d'ajouter au CoW le modèle d'un nouveau processus
     */
	public String addProcessModel(
		String _processModelId,
		String _processModel,
		String _description,
		String _category,
		String _version,
		String ancestor) {
		// Holds the key actually used for the model, which differs from _processModelId when the
		// first create fails.
		String processModelID;
		try {
			//			Creation du Processus dans la couche Model
			processModelID = _processModelId;
			// A CreateException here is treated as the id already being taken, and one renamed
			// attempt follows.
			wfProcessModelLocal =
				wfProcessModelLocalHome.create(
					_processModelId,
					_processModel,
					ancestor);
		} catch (CreateException e) {
			//			Si le nom de l'instance est déjà pris, on génére un nouveau nom
			log.error("addProcessModel: CreateException1");
			try {
				// The new key is the requested id followed by the current milliseconds, e.g.
				// "order" becomes "order" plus a digit string such as "order123456789"; if this
				// second attempt also fails, "ERREUR" is returned.
				processModelID = _processModelId + System.currentTimeMillis();
				wfProcessModelLocal =
					wfProcessModelLocalHome.create(
						processModelID,
						_processModel,
						ancestor);
			} catch (CreateException ex1) {
				log.error("addProcessModel: CreateException11");
				ex1.printStackTrace();
				return "ERREUR";
			}
		}
		// The manager is created under processModelID, so it carries the same, possibly suffixed,
		// name as the model it manages.
		try {
			//			Creation d'un processManager
			wfProcessMgr =
				wfProcessMgrHome.create(
					processModelID,
					_description,
					_category,
					_version);
		} catch (RemoteException ex) {
			log.error("addProcessModel: RemoteException");
			ex.printStackTrace();
			return "ERREUR";
		} catch (CreateException e) {
			log.error("addProcessModel: CreateException2");
			// On CreateException the same create call is made once more with unchanged arguments,
			// and its key is returned at once if it succeeds.
			try {
				wfProcessMgr =
					wfProcessMgrHome.create(
						processModelID,
						_description,
						_category,
						_version);
				return (String) wfProcessMgr.getPrimaryKey();
			} catch (CreateException ex1) {
				log.error("addProcessModel: CreateException21");
				ex1.printStackTrace();
				return "ERREUR";
			} catch (RemoteException ex1) {
				log.error("addProcessModel: RemoteException");
				ex1.printStackTrace();
				return "ERREUR";
			}
		}
		try {
			// The caller gets the manager's primary key, not the model id; any failure from here
			// on gives "ERREUR".
			String pk = (String) wfProcessMgr.getPrimaryKey();
			return pk;
		} catch (RemoteException e) {
			return "ERREUR";
		}
	}

	/**
     * Permet de supprimer un modele de processus en supprimant
     * de force toutes ses instances
     */
	public String deleteForcedProcessModel(String _processModelId) {
		// Debug trace of the id as received, wrapped in colons so that blanks around it show up.
		log.debug("deleteForcedProcessModel: Debut");
		log.debug(
			"deleteForcedProcessModel: _processModelId:"
				+ _processModelId
				+ ":");
		if (_processModelId == null) {
			return "ERREUR _processModelId may not be null";
		}

		try {
			// Every process manager registered under this model name is handled in turn: its
			// instances are deleted first, then its iterator and the manager itself are removed.
			Collection result = wfProcessMgrHome.findByName(_processModelId);
			log.debug(
				"deleteForcedProcessModel: result.size():"
					+ result.size()
					+ ":");
			Iterator wfProcessMgrIterator = result.iterator();
			while (wfProcessMgrIterator.hasNext()) {
				wfProcessMgr = (WfProcessMgr) wfProcessMgrIterator.next();
				log.debug(
					"deleteForcedProcessModel: wfProcessMgr.name():"
						+ wfProcessMgr.name()
						+ ":");
				WfProcessIterator wfProcessIterator =
					wfProcessMgr.get_iterator_process();
				// how_many gives the instance count up front, and the loop then calls
				// get_next_object exactly that many times.
				long fin = wfProcessIterator.how_many();
				log.debug("deleteForcedProcessModel: fin:" + fin + ":");
				for (long i = 0; i < fin; i++) {
					String processId =
					(String) wfProcessIterator.get_next_object().getPrimaryKey();
					log.debug(processId);
					// A new ProcessManager session is created for each instance, and the instance
					// is deleted by force whatever its state.
					processManager = processManagerHome.create();
					processManager.deleteForcedProcessInstance(processId);
				}
				wfProcessIterator.remove();
				wfProcessMgr.remove();
			}
			// The ancestor is read before the model is removed, and every direct child is moved up
			// to it; e.g. with A above B above C, deleting B sets C's ancestor to A, and if B has
			// no ancestor, C gets null.
			String ancestor = getProcessModelAncestor(_processModelId);
			Collection descendantCollection = getAllProcessModelIdWithAncestor(_processModelId);
			Iterator descendantIterator = descendantCollection.iterator();
			while (descendantIterator.hasNext()) {
				wfProcessModelLocal = wfProcessModelLocalHome.findByPrimaryKey((String)descendantIterator.next());	
				wfProcessModelLocal.setAncestor(ancestor); 
			}
		

			// The model itself is removed last; a FinderException at any earlier step also ends
			// the call with "NOT_FOUND", after whatever had already been removed.
			wfProcessModelLocal =
				wfProcessModelLocalHome.findByPrimaryKey(_processModelId);

			wfProcessModelLocal.remove();

			log.debug("deleteForcedProcessModel: Fin");
			return "OK";
		} catch (FinderException e) {
			return "NOT_FOUND";
		} catch (RemoteException ex) {
			log.error("deleteForcedProcessModel: RemoteException");
			ex.printStackTrace();
			return "ERREUR_RemoteException";
		} catch (RemoveException ex) {
			log.error("deleteForcedProcessModel: RemoveException");
			ex.printStackTrace();
			return "ERREUR_RemoveException";
		} catch (BaseException ex) {
			log.error("deleteForcedProcessModel: BaseException");
			ex.printStackTrace();
			return "ERREUR_BaseException";
		} catch (CreateException ex) {
			log.error("deleteForcedProcessModel: CreateException");
			ex.printStackTrace();
			return "ERREUR_CreateException";
		}
	}

	/**
     * Permet d'obtenir le modèle d'un processus
     */
	public String getProcessModel(String _processModelId) {
		// Returns the stored model text, or "NOT_FOUND" when no process model has this key.
		if (_processModelId == null) {
			return "ERREUR _processModelId may not be null";
		}

		try {
			wfProcessModelLocal =
				wfProcessModelLocalHome.findByPrimaryKey(_processModelId);
			return wfProcessModelLocal.getModel();
		} catch (FinderException e) {
			log.error("getProcessModel: FinderException");
			return "NOT_FOUND";
		}
	}

	/**
     * Permet de modifier le modèle d'un processus
     */
	public String setProcessModel(
		String _processModelId,
		String _processModel) {
		// Replaces only the model text; the process manager and any running instances are left as
		// they are.
		if (_processModelId == null) {
			return "ERREUR _processModelId may not be null";
		}
		try {
			wfProcessModelLocal =
				wfProcessModelLocalHome.findByPrimaryKey(_processModelId);
			wfProcessModelLocal.setModel(_processModel);
			return "OK";
		} catch (FinderException e) {
			return "NOT_FOUND";
		}
	}

	/**
     * Permet d'obtenir la liste de tous les modeles de processus
     */
	public Collection getAllProcessModelId() {
		// Collects getKey of every process model; a finder failure returns null instead of an
		// empty collection, unlike the ancestor queries below.
		Vector result = new Vector();
		try {
			Collection allProcessModel = wfProcessModelLocalHome.findAll();
			Iterator processModelIterator = allProcessModel.iterator();
			while (processModelIterator.hasNext()) {
				wfProcessModelLocal =
					(WfProcessModelLocal) processModelIterator.next();
				result.add(wfProcessModelLocal.getKey());
			}
			return result;
		} catch (FinderException e) {
			log.error("getAllProcessModelId: FinderException");
			return null;
		}
	}

	/**
	 * Lists the roots of the ancestor tree; both null and "" count as having no ancestor, so
	 * models created with either value show up here.
	 */
	public Collection getAllProcessModelIdWithoutAncestor() {
		Vector result = new Vector();
		try {
			Collection allProcessModel = wfProcessModelLocalHome.findAll();
			Iterator processModelIterator = allProcessModel.iterator();
			while (processModelIterator.hasNext()) {
				wfProcessModelLocal =
					(WfProcessModelLocal) processModelIterator.next();
				if (wfProcessModelLocal.getAncestor() == null || wfProcessModelLocal.getAncestor().equals("")) {
				result.add(wfProcessModelLocal.getKey());
				}
			}
			return result;
		} catch (FinderException e) {
			log.error("getAllProcessModelIdWithoutAncestor: FinderException");
			return new Vector();
		}
	}

	/**
	 * Lists only direct children of the given model; when nothing matches or the finder fails, a
	 * new empty Vector is returned, which holds the same content result would hold.
	 */
	public Collection getAllProcessModelIdWithAncestor(String ancestor) {
		Vector result = new Vector();
		boolean empty = true;
		try {
			Collection allProcessModel = wfProcessModelLocalHome.findByAncestor(ancestor);
			Iterator processModelIterator = allProcessModel.iterator();
			while (processModelIterator.hasNext()) {
				empty = false;
				wfProcessModelLocal = (WfProcessModelLocal) processModelIterator.next();
				result.add(wfProcessModelLocal.getKey());
			}
		} catch (FinderException e) { return new Vector(); }
		if (empty) return new Vector();
		return result;
	}

	/**
	 * Returns null both when the model is missing and when its ancestor is stored as null, so
	 * callers cannot tell the two cases apart.
	 */
	public String getProcessModelAncestor(String processModelId) {
		String ancestor = null;
		try {
			ancestor = wfProcessModelLocalHome.findByPrimaryKey(processModelId).getAncestor();
		} catch (FinderException e) {
			log.error("getProcessModelAncestor: FinderException");
			return null;
		}
		return ancestor;
	}

	/**
	 * Same root test as for process models: a null or empty ancestor marks an activity model as a
	 * root, and a finder failure gives an empty Vector.
	 */
	public Collection getAllActivityModelIdWithoutAncestor() {
		Vector result = new Vector();
		try {
			Collection allActivityModel = wfActivityModelLocalHome.findAll();
			Iterator activityModelIterator = allActivityModel.iterator();
			while (activityModelIterator.hasNext()) {
				wfActivityModelLocal =
					(WfActivityModelLocal) activityModelIterator.next();
				if (wfActivityModelLocal.getAncestor() == null || wfActivityModelLocal.getAncestor().equals("")) {
				result.add(wfActivityModelLocal.getKey());
				}
			}
			return result;
		} catch (FinderException e) {
			log.error("getAllActivityModelIdWithoutAncestor: FinderException");
			return new Vector();
		}
	}

	/**
	 * Direct children of the given activity model, returned as collected; a finder failure gives
	 * an empty Vector.
	 */
	public Collection getAllActivityModelIdWithAncestor(String ancestor) {
		Vector result = new Vector();
		try {
			Collection allActivityModel = wfActivityModelLocalHome.findByAncestor(ancestor);
			Iterator activityModelIterator = allActivityModel.iterator();
			while (activityModelIterator.hasNext()) {
				wfActivityModelLocal =
					(WfActivityModelLocal) activityModelIterator.next();
				result.add(wfActivityModelLocal.getKey());
			}
			return result;
		} catch (FinderException e) {
			return new Vector();
		}
	}

	/**
	 * Returns null when the activity model is missing or has a null ancestor.
	 */
	public String getActivityModelAncestor(String activityModelId) {
		String ancestor = null;
		try {
			ancestor = wfActivityModelLocalHome.findByPrimaryKey(activityModelId).getAncestor();
		} catch (FinderException e) {
			log.error("getActivityModelAncestor: FinderException");
			return null;
		}
		return ancestor;
	}

	/**
	 * Same root test applied to instance models; addInstanceModel stores "", so every instance
	 * model it creates is listed here until it gets an ancestor.
	 */
	public Collection getAllInstanceModelIdWithoutAncestor() {
		Vector result = new Vector();
		try {
			Collection allInstanceModel = wfInstanceModelLocalHome.findAll();
			Iterator instanceModelIterator = allInstanceModel.iterator();
			while (instanceModelIterator.hasNext()) {
				wfInstanceModelLocal =
					(WfInstanceModelLocal) instanceModelIterator.next();
				if (wfInstanceModelLocal.getAncestor() == null || wfInstanceModelLocal.getAncestor().equals("")) {
				result.add(wfInstanceModelLocal.getKey());
				}
			}
			return result;
		} catch (FinderException e) {
			log.error("getAllInstanceModelIdWithoutAncestor: FinderException");
			return new Vector();
		}
	}

	/**
	 * Direct children of an instance model; deleteInstanceModel uses this to move the children of
	 * a deleted model up to its ancestor.
	 */
	public Collection getAllInstanceModelIdWithAncestor(String ancestor) {
		Vector result = new Vector();
		boolean empty = true;
		try {
			Collection allInstanceModel = wfInstanceModelLocalHome.findByAncestor(ancestor);
			Iterator instanceModelIterator = allInstanceModel.iterator();
			while (instanceModelIterator.hasNext()) {
				empty = false;
				wfInstanceModelLocal =
					(WfInstanceModelLocal) instanceModelIterator.next();
				result.add(wfInstanceModelLocal.getKey());
			}
		} catch (FinderException e) { return new Vector(); }
		if (empty) return new Vector();
		return result;
	}

	/**
	 * Returns null when the instance model is missing or has a null ancestor; deleteInstanceModel
	 * then gives that null to each child.
	 */
	public String getInstanceModelAncestor(String instanceModelId) {
		String ancestor = null;
		try {
			ancestor = wfInstanceModelLocalHome.findByPrimaryKey(instanceModelId).getAncestor();
		} catch (FinderException e) {
			log.error("getInstanceModelAncestor: FinderException");
			return null;
		}
		return ancestor;
	}


	/**
     * Permet d'ajouter au CoW le modèle d'une nouvelle activité
     */
	public String addActivityModel(
		String _activityModelId,
		String _activityModel,
		String _ancestor,
		String _description,
		String _category,
		String _version) {
		// The model and its manager are created under the same id;
		// getActivityModelByIdWfActivityMgr later uses the manager's name() as the model key.
		try {
			wfActivityModelLocal =
				wfActivityModelLocalHome.create(
					_activityModelId,
					_activityModel,
					_ancestor);
			wfActivityMgrLocal =
				wfActivityMgrLocalHome.create(
					_activityModelId,
					_description,
					_category,
					_version);
			// The caller gets the manager's primary key; if creating the manager fails, the model
			// created just before is kept and "ERREUR" is returned.
			String activityMgrID =
				(String) wfActivityMgrLocal.getPrimaryKey();
			return activityMgrID;
		} catch (CreateException ex) {
			log.error("addActivityModel: FinderException");
			ex.printStackTrace();
			return "ERREUR";
		}
	}

	/**
     * Permet de supprimer un modele d'activite en forcant la fermeture
     * des activites en cours d'execution
     */
	public String deleteForcedActivityModel(String _activityModelId) {
		// The null check comes first, so a null id returns this message before any lookup is made.
		if (_activityModelId == null) {
			return "ERREUR _activityModelId may not be null";
		}
		try {
			log.debug("deleteForcedActivityModel: Debut");
			// For each manager of this activity model, every process in the system is scanned, and
			// an activity link belongs to the model when its URL equals the manager's name().
			Iterator wfActivityMgrIterator =
				wfActivityMgrLocalHome.findByName(_activityModelId).iterator();
			while (wfActivityMgrIterator.hasNext()) {
				wfActivityMgrLocal =
					(WfActivityMgrLocal) wfActivityMgrIterator.next();
				// This session is only checked for null here; inside the process loop a new one is
				// created for each process.
				processManager = processManagerHome.create();
				if (processManager == null) {
					System.out.println(
						"DeleteforcedActivity: processManager is null");
					return "Erreur";
				}
				Collection allProcess = wfProcessLocalHome.findAll();
				if (allProcess == null) {
					System.err.println("ModelManager: allProcess is null");
				}
				Iterator allProcessIterator = allProcess.iterator();
				while (allProcessIterator.hasNext()) {
					WfProcessLocal wfProcess =
						(WfProcessLocal) allProcessIterator.next();
					try {
						processManager = processManagerHome.create();
						Collection allActivitiesCollection =
							processManager.getAllActivities(
								(String) wfProcess.getPrimaryKey());
						// Each string from getAllActivities becomes an ActivityLink, whose id,
						// URL, state, join and split drive the branches below.
						Iterator allActivitiesIterator =
							allActivitiesCollection.iterator();
						while (allActivitiesIterator.hasNext()) {
							ActivityLink activityLink =
								new ActivityLink(
									(String) allActivitiesIterator.next());
							log.debug(
								"deleteForcedActivity: activityLink.getUrl():"
									+ activityLink.getUrl()
									+ ":");
							// An activity belongs to the model being deleted when its link URL
							// equals this activity manager's name (the activity model id).
							if (activityLink
								.getUrl()
								.equals(wfActivityMgrLocal.name())) {
								log.debug("deleteForcedActivity: Condition sur l'etat");
								// Matching links fall into three cases by recorded state:
								// suspended or running activities are stopped, "NOT RUNNING" ones
								// are rewritten through an instance modification, and any other
								// state is only logged.
								if (activityLink.getState().equals("open.not_running.suspended")
									|| activityLink
										.getState()
										.equals("open.running")) {
									log.debug("deleteForcedActivity: SUSPENDED ou RUNNING:");
									log.debug(
										"deleteForcedActivityModel: recherche d'un WfActivity:"
											+ (String) wfProcess.getPrimaryKey()
											+ ":"
											+ activityLink.getId()
											+ ":");

									// The live activity is found by process key and link id, and
									// its own state(), not the link's copy, decides whether it is
									// resumed or terminated.
									WfActivity result =
										wfActivityHome.findByWfProcessAndByKey(
											(String) wfProcess.getPrimaryKey(),
											activityLink.getId());
									log.debug(
										"deleteForcedActivityModel: result.state:"
											+ result.state()
											+ ":");
									// A suspended activity is resumed first and its state is then
									// read again. This way it reaches open.running and is terminated by
									// the next test in the same pass.
									if (result.state().equals("open.not_running.suspended")) {
										result.resume();
									}
									if (result.state().equals("open.running")) {
										// A NotRunning, CannotStop, NotSuspended or CannotResume
										// thrown by resume or terminate is not caught inside the
										// loop, so it ends the whole deletion with the matching
										// "ERREUR_" string.
										result.terminate();
									}
								} else {
									if (activityLink
										.getState()
										.equals("NOT RUNNING")) {
										// Builds InstanceModification with ProcessId and
										// Modify/ActivityModification, which holds ActivityId and
										// an ActivityLink that keeps the same id and its join and
										// split but sets Name and Description to "Vide" and URL to
										// "EmptyMgr".
										log.debug("deleteForcedActivity: NOT RUNNING:");
										//									Creation du DOM
										Document doc = new DocumentImpl();
										Element root =
											doc.createElement(
												"InstanceModification");
										//												Modification

										//												Element 1
										Element id =
											doc.createElement("ProcessId");
										id.appendChild(
											doc.createTextNode(
												(String) wfProcess
													.getPrimaryKey()));
										root.appendChild(id);

										//												Element 2
										Element modif =
											doc.createElement("Modify");
										Element activityModification =
											doc.createElement(
												"ActivityModification");

										Element element =
											doc.createElement("ActivityId");
										element.appendChild(
											doc.createTextNode(
												activityLink.getId()));
										activityModification.appendChild(
											element);

										Element activity =
											doc.createElement("ActivityLink");
										element = doc.createElement("Id");
										element.appendChild(
											doc.createTextNode(
												activityLink.getId()));
										activity.appendChild(element);

										element = doc.createElement("Name");
										element.appendChild(
											doc.createTextNode("Vide"));
										activity.appendChild(element);

										element =
											doc.createElement("Description");
										element.appendChild(
											doc.createTextNode("Vide"));
										activity.appendChild(element);

										element = doc.createElement("URL");
										element.appendChild(
											doc.createTextNode("EmptyMgr"));
										activity.appendChild(element);

										element =
											doc.createElement(
												"TransitionRestriction");
										Element join =
											doc.createElement("Join");
										// Any join other than ActivityLink.AND is written as XOR,
										// and the split below follows the same rule.
										if (activityLink.getJoin() == ActivityLink.AND) {
											join.appendChild(
												doc.createElement("AND"));
										} else {
											join.appendChild(
												doc.createElement("XOR"));
										}
										element.appendChild(join);

										Element split =
											doc.createElement("Split");
										if (activityLink.getSplit() == ActivityLink.AND) {
											split.appendChild(
												doc.createElement("AND"));
										} else {
											split.appendChild(
												doc.createElement("XOR"));
										}
										element.appendChild(split);
										activity.appendChild(element);
										activityModification.appendChild(
											activity);
										modif.appendChild(
											activityModification);
										root.appendChild(modif);
										// The root is attached last, once the whole tree below it
										// is built, and it is the document's single root element.
										doc.appendChild(root);
										//										Appel de FlexibilityManagerEJB
										log.debug(
											"Debug: deleteForcedActivity: new org.apache.axis.utils.XMLUtils");
										log.debug(
											"Debug: deleteForcedActivity: flexibilityManagerHome.create");
										// A new FlexibilityManager session is created for each
										// rewritten activity and receives the document serialized
										// to a string by XMLUtils.
										flexibilityManager =
											flexibilityManagerHome.create();
										log.debug(
											"Debug: deleteForcedActivity: modifyInstance");
										flexibilityManager.modifyInstance(
											XMLUtils
												.DocumentToString(
													doc));
									} else {
										log.debug(
											"Debug: deleteForcedActivity: TERMINATED ou ABORTED ou COMPLETED:");
									}
								}
								// For every matching link, whatever its state, the owning
								// process's manager is set to disabled; a refused transition is
								// only logged and the scan goes on.
								try {
									WfProcessMgrLocal wfProcessMgr = wfProcess.get_manager();
									wfProcessMgr.set_process_mgr_state(process_mgr_stateType.disabled);
								} catch (TransitionNotAllowed ex) {
									ex.printStackTrace();
									log.error("deleteForcedeActivityModel: TransitionNotAllowed");
								}
							}
						}
					} catch (FinderException e) {
					}
				}
				// A FinderException for one process is swallowed by the inner catch, so the scan
				// moves on to the next process; the activity manager is removed once every process
				// has been checked.
				wfActivityMgrLocal.remove();
			}
			// The activity model is removed only after all its managers are gone; unlike process
			// and instance deletion, the ancestor links of its descendants are not changed.
			wfActivityModelLocal =
				wfActivityModelLocalHome.findByPrimaryKey(_activityModelId);
			wfActivityModelLocal.remove();
 			log.debug("deleteForcedActivityModel: Fin");
			return "OK";
		} catch (FinderException e) {
			return "NOT_FOUND";
		} catch (RemoteException ex) {
			log.error("deleteForcedeActivityModel: RemoteException");
			ex.printStackTrace();
			return "ERREUR_RemoteException";
		} catch (RemoveException ex) {
			log.error("deleteForcedeActivityModel: RemoveException");
			ex.printStackTrace();
			return "ERREUR_RemoveException";
		} catch (BaseException ex) {
			log.error("deleteForcedeActivityModel: BaseException");
			ex.printStackTrace();
			return "ERREUR_BaseException";
		} catch (CreateException ex) {
			log.error("deleteForcedeActivityModel: CreateException");
			ex.printStackTrace();
			return "ERREUR_CreateException";
		} catch (NotRunning ex) {
			log.error("deleteForcedeActivityModel: NotRunning");
			ex.printStackTrace();
			return "ERREUR_NotRunning";
		} catch (NotSuspended ex) {
			log.error("deleteForcedeActivityModel: NotSuspended");
			ex.printStackTrace();
			return "ERREUR_NotSuspended";
		} catch (CannotStop ex) {
			log.error("deleteForcedeActivityModel: CannotStop");
			ex.printStackTrace();
			return "ERREUR_CannotStop";
		} catch (CannotResume ex) {
			log.error("deleteForcedeActivityModel: CannotResume");
			ex.printStackTrace();
			return "ERREUR_CannotResume";
		}
	}

	/**
     * Permet d'obtenir le modèle d'une activité
     */
	public String getActivityModel(String _activityModelId) {
		// Returns the stored activity model text, or "NOT_FOUND" when no activity model has this
		// key.
		if (_activityModelId == null) {
			return "_activityModelId may not be null";
		}
		try {
			wfActivityModelLocal =
				wfActivityModelLocalHome.findByPrimaryKey(_activityModelId);
			return wfActivityModelLocal.getModel();
		} catch (FinderException ex) {
			log.error("getActivityModel: FinderException");
			ex.printStackTrace();
			return "NOT_FOUND";
		}
	}

	public String getActivityModelByIdWfActivityMgr(String _activityMgrId) {
		if (_activityMgrId == null) {
			return "_activityMgrId may not be null";
		}
		try {
			// Two lookups: the manager's name() gives the model key, e.g. a manager keyed "m1" and
			// named "review" returns the text of model "review"; a BaseException from name() gives
			// "ERREUR".
			String _activityModelId =
				wfActivityMgrLocalHome
					.findByPrimaryKey(_activityMgrId)
					.name();
			wfActivityModelLocal =
				wfActivityModelLocalHome.findByPrimaryKey(_activityModelId);
			return wfActivityModelLocal.getModel();
		} catch (BaseException ex) {
			log.error("getActivityModelByIdWfActivityMgr: BaseException");
			ex.printStackTrace();
			return "ERREUR";
		} catch (FinderException ex) {
			log.error("getActivityModelByIdWfActivityMgr: FinderException");
			ex.printStackTrace();
			return "NOT_FOUND";
		}
	}

	/**
     * Permet de modifier le modèle d'une activité
     */
	public String setActivityModel(
		String _activityModelId,
		String _activityModel) {
		// Replaces only the model text; its managers and running activities are not touched.
		if (_activityModelId == null) {
			return "ERREUR _activityModelId may not be null";
		}
		try {
			wfActivityModelLocal =
				wfActivityModelLocalHome.findByPrimaryKey(_activityModelId);
			wfActivityModelLocal.setModel(_activityModel);
			return "OK";
		} catch (FinderException e) {
			log.error("setActivityModel: FinderException");
			return "NOT_FOUND";
		}
	}

	/**
     * Permet d'obtenir la liste de tous les modeles d'activite
     */
	public Collection getAllActivityModelId() {
		// Collects getKey of every activity model, or returns null on a finder failure.
		Vector result = new Vector();
		try {
			Collection allActivityModel =
				wfActivityModelLocalHome.findAll();
			Iterator activityModelIterator = allActivityModel.iterator();
			while (activityModelIterator.hasNext()) {
				wfActivityModelLocal =
					(WfActivityModelLocal) activityModelIterator.next();
				result.add(wfActivityModelLocal.getKey());
			}
			return result;
		} catch (FinderException e) {
			log.error("getAllActivityModelId: FinderException");
			return null;
		}
	}

	/**
     * Permet d'obtenir la liste de tous les gestionnaires de processus
     */
	public Collection getAllWfProcessMgrId() {
		// Collects the primary key of every process manager; both a remote failure and a finder
		// failure give null.
		Vector result = new Vector();
		try {
			Collection allProcessMgr = wfProcessMgrHome.findAll();
			Iterator processMgrIterator = allProcessMgr.iterator();
			while (processMgrIterator.hasNext()) {
				wfProcessMgr = (WfProcessMgr) processMgrIterator.next();
				result.add(wfProcessMgr.getPrimaryKey());
			}
			return result;
		} catch (RemoteException ex) {
			log.error("getAllWfProcessMgrId: RemoteException");
			ex.printStackTrace();
			return null;
		} catch (FinderException ex) {
			log.error("getAllWfProcessMgrId: FinderException");
			ex.printStackTrace();
			return null;
		}
	}

	/**
     * Permet d'obtenir la liste de tous les gestionnaires d'activite
     */
	public Collection getAllWfActivityMgrId() {
		// Collects the primary key of every activity manager, or returns null on a finder failure.
		Vector result = new Vector();
		try {
			Collection allActivityMgr =
				wfActivityMgrLocalHome.findAll();
			Iterator activityMgrIterator = allActivityMgr.iterator();
			while (activityMgrIterator.hasNext()) {
				wfActivityMgrLocal =
					(WfActivityMgrLocal) activityMgrIterator.next();
				result.add(wfActivityMgrLocal.getPrimaryKey());
			}
			return result;
		} catch (FinderException e) {
			log.error("getAllActivityModelId: FinderException");
			return null;
		}
	}

	/********************************************************************************************
	* Permet de gerer les modeles d'instance
	* Il permet d'ajouter, de supprimer, de consulter et de modifier un modele d'instance
	*********************************************************************************************/

	/**
     * Permet d'ajouter au CoW un nouveau modèle d'instance
     */
	public String addInstanceModel(
		String _instanceModelId,
		String _instanceModel) {
		// The model is created with "" as its ancestor, so it starts as a root; on a key clash no
		// new name is tried and "ERREUR" is returned.
		if (_instanceModelId == null) {
			return "ERREUR _instanceModelId may not be null";
		}
		try {
			wfInstanceModelLocal =
				wfInstanceModelLocalHome.create(
					_instanceModelId,
					_instanceModel,
					"");
			return _instanceModelId;
		} catch (CreateException ex) {
			log.error("addInstanceModel: FinderException");
			ex.printStackTrace();
			return "ERREUR";
		}
	}

	/**
     * Permet de supprimer un modèle d'instance
     */
	public String deleteInstanceModel(String _instanceModelId) {
		// Same moving up as in deleteForcedProcessModel: each direct child gets this model's
		// ancestor before the model is removed; for a missing id, the final lookup gives
		// "NOT_FOUND".
		try {
			String ancestor = getInstanceModelAncestor(_instanceModelId);
			Collection descendantCollection = getAllInstanceModelIdWithAncestor(_instanceModelId);
			Iterator descendantIterator = descendantCollection.iterator();
			while (descendantIterator.hasNext()) {
				wfInstanceModelLocal = wfInstanceModelLocalHome.findByPrimaryKey((String)descendantIterator.next());	
				wfInstanceModelLocal.setAncestor(ancestor); 
			}
			wfInstanceModelLocal =
				wfInstanceModelLocalHome.findByPrimaryKey(_instanceModelId);
			wfInstanceModelLocal.remove();
			return "OK";
		} catch (FinderException e) {
			return "NOT_FOUND";
		} catch (RemoveException ex) {
			log.error("deleteInstanceModel: RemoveException");
			ex.printStackTrace();
			return "ERREUR_RemoveException";
		}
	}

	/**
     * Permet d'obtenir un modèle d'instance
     */
	public String getInstanceModel(String _instanceModelId) {
		// Returns the stored instance model text, or "NOT_FOUND" when no instance model has this
		// key.
		if (_instanceModelId == null) {
			return "ERREUR _instanceModelId may not be null";
		}
		try {
			wfInstanceModelLocal =
				wfInstanceModelLocalHome.findByPrimaryKey(_instanceModelId);
			return wfInstanceModelLocal.getModel();
		} catch (FinderException ex) {
			log.error("getInstanceModel: FinderException");
			ex.printStackTrace();
			return "NOT_FOUND";
		}
	}

	/**
     * Permet de modifier le modele d'une instance de processus
     */
	public String setInstanceModel(
		String _instanceModelId,
		String _instanceModel) {
		// Replaces the text of an existing instance model; an unknown key gives "NOT_FOUND" and
		// nothing is created.
		if (_instanceModelId == null) {
			return "ERREUR _instanceModelId may not be null";
		}
		try {
			wfInstanceModelLocal =
				wfInstanceModelLocalHome.findByPrimaryKey(_instanceModelId);
			wfInstanceModelLocal.setModel(_instanceModel);
			return "OK";
		} catch (FinderException ex) {
			log.error("setInstanceModel: FinderException");
			ex.printStackTrace();
			return "NOT_FOUND";
		}
	}

	/**
     * Permet d'obtenir la liste de tous les modèles d'instance
     */
	public Collection getAllInstanceModelId() {
		// Collects getKey of every instance model, or returns null on a finder failure.
		Vector result = new Vector();
		try {
			Collection allInstanceModel =
				wfInstanceModelLocalHome.findAll();
			Iterator instanceModelIterator = allInstanceModel.iterator();
			while (instanceModelIterator.hasNext()) {
				wfInstanceModelLocal =
					(WfInstanceModelLocal) instanceModelIterator.next();
				result.add(wfInstanceModelLocal.getKey());
			}
			return result;
		} catch (FinderException e) {
			log.error("getAllInstanceModelId: FinderException");
			return null;
		}
	}

}
