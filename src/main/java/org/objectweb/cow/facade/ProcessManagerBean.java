package org.objectweb.cow.facade;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import org.apache.axis.utils.XMLUtils;
import org.objectweb.cow.WorkflowModel.WfActivityLocal;
import org.objectweb.cow.WorkflowModel.WfActivityLocalHome;
import org.objectweb.cow.WorkflowModel.WfAttributeLocal;
import org.objectweb.cow.WorkflowModel.WfAttributeLocalHome;
import org.objectweb.cow.WorkflowModel.WfProcessHome;
import org.objectweb.cow.WorkflowModel.WfProcessLocal;
import org.objectweb.cow.WorkflowModel.WfProcessLocalHome;
import org.objectweb.cow.WorkflowModel.WfProcessMgrLocal;
import org.objectweb.cow.WorkflowModel.WfProcessMgrLocalHome;
import org.objectweb.cow.WorkflowModel.WfRequesterLocal;
import org.objectweb.cow.WorkflowModel.WfRequesterLocalHome;
import org.objectweb.cow.WorkflowModel.WfTaskLocal;
import org.objectweb.cow.WorkflowModel.WfTaskLocalHome;
import org.objectweb.cow.WorkflowModel.metamodel.ActivityLink;
import org.objectweb.cow.WorkflowModel.metamodel.ModelManager2;
import org.objectweb.cow.WorkflowModel.metamodel.Transition;
import org.objectweb.cow.WorkflowModel.metamodel.WorkItem;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;
import org.objectweb.util.monolog.api.LoggerFactory;
import org.objectweb.util.monolog.wrapper.log4j.MonologLoggerFactory;
import org.omg.WfBase.BaseException;
import org.omg.WorkflowModel.AlreadyRunning;
import org.omg.WorkflowModel.AlreadySuspended;
import org.omg.WorkflowModel.CannotChangeRequester;
import org.omg.WorkflowModel.CannotResume;
import org.omg.WorkflowModel.CannotStart;
import org.omg.WorkflowModel.CannotStop;
import org.omg.WorkflowModel.CannotSuspend;
import org.omg.WorkflowModel.InvalidPriority;
import org.omg.WorkflowModel.InvalidRequester;
import org.omg.WorkflowModel.NotEnabled;
import org.omg.WorkflowModel.NotRunning;
import org.omg.WorkflowModel.NotSuspended;
import org.omg.WorkflowModel.RequesterRequired;
import org.omg.WorkflowModel.UpdateNotAllowed;
import org.omg.WorkflowModel.WfProcess;

/**
 * Interface between the GUI and the ProcessManager
 */
public class ProcessManagerBean implements SessionBean {

	/** Reference to our WfProcess interface (ProcessInstance) */
	private WfProcessLocal	wfProcessLocal			=	null;
	/** Reference to our WfProcess Home Interface */
	private WfProcessLocalHome				wfProcessLocalHome			=	null;
	/** Reference to our WfProcess remote Home Interface, for the processes handed to the client */
	private WfProcessHome				wfProcessHome			=	null;
	/** Reference to our WfRequester interface */
	private WfRequesterLocal		wfRequesterLocal	=	null;
	/** Reference to our WfRequester Home Interface */
	private WfRequesterLocalHome				wfRequesterLocalHome;
	/** Reference to our WfProcessMgr Home Interface */
	private WfProcessMgrLocalHome				wfProcessMgrLocalHome;
	/** Reference to our WfAttribute interface */
	private WfAttributeLocal		wfAttribute			=	null;
	/** Reference to our WfAttribute Home Interface */
	private WfAttributeLocalHome				wfAttributeLocalHome;
	/** Reference to the WfActivity interface */
	private WfActivityLocal		wfActivityLocal		=	null;
	/** Reference to the WfActivity Home Interface */
	private WfActivityLocalHome				wfActivityLocalHome;
	/** Reference to our WfTask interface */
	private WfTaskLocal			wfTaskLocal			=	null;
	/** Reference to our WfTask Home Interface */
	private WfTaskLocalHome					wfTaskLocalHome;
	/** monolog */
	private Logger 			logger					=	null;

	/** Constant */
	private final static boolean DEBUG_ON = true;


	/**
	 * CONSTRUCTEUR
	 * Pour correspondre aux specifications, il ne prend aucun argument
	 */
	public void ejbCreate() throws CreateException {
		System.err.println("ProcessManager: ejbCreate");

		LoggerFactory loggerFactory = new MonologLoggerFactory();
		logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.ProcessManager");

		try {
			// Recupere les references
			this.getBeanReferences();
		} catch (NamingException e) {
			// The JNDI lookup failed, so the bean cannot work without its home references.
			logger.log(BasicLevel.DEBUG, "NamingException");
			// Failing creation here keeps the bean from being used without its home references.
			throw new CreateException();
		}
	}

	/**
	 * Creates a process.
	 *@param processModelId - The process model id
	 *@param processContextId - The process context id
	 *@param initiator- The process initiator id
	 *@param root - true if its a root
	 *@return The process instance id, or an error message if the process is disabled or
	 *not accessible
	 */
	public String createProcessInstance(String processModelId, String processContextId,
	    String initiator, boolean root) {

		/** Reference to our WfProcessMgr interface */
		WfProcessMgrLocal			wfProcessMgrLocal	= null;

		String processId;

		try {
			// The requester is looked up before the process manager, so an unknown initiator fails
			// first and nothing is created.
			wfRequesterLocal = wfRequesterLocalHome.findByPrimaryKey(initiator);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "createProcessInstance: FinderException: wfRequester");
			// Failures come back as strings starting with "ERREUR" instead of exceptions. Callers
			// must check the prefix before treating the result as a process id.
			return ("ERREUR wfRequester");
		}

		try {
			wfProcessMgrLocal = wfProcessMgrLocalHome.findByPrimaryKey(processModelId);

			// Verif que le wfProcessMgr est  actif (1 = disabled).
			if (wfProcessMgrLocal.process_mgr_state().value() == 1) {
				logger.log(BasicLevel.ERROR, "createProcessInstance: WfProcessMgr disabled");
				return ("ERREUR WfProcessMgr disabled");
			}
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "createProcessInstance: FinderException: wfProcessMgr");
			return ("ERREUR wfProcessMgr");
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "createProcessInstance: BaseException", ex);
			return ("ERREUR wfProcessMgr");
		}

		try {
			// The requester found above becomes the new instance's requester. The root flag is
			// passed through unchanged.
			wfProcessLocal = wfProcessMgrLocal.create_process(wfRequesterLocal, processContextId, root);
			// The new instance's primary key is the id returned to the caller and expected by
			// every other method here.
			processId = (String) wfProcessLocal.getPrimaryKey();
			return(processId);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "createProcessInstance: BaseException: wfProcessMgr.create_process", ex);
			return ("ERREUR");
		} catch (NotEnabled ex) {
			logger.log(BasicLevel.ERROR, "createProcessInstance: NotEnabled: wfProcessMgr.create_process", ex);
			return ("ERREUR");
		} catch (InvalidRequester ex) {
			logger.log(BasicLevel.ERROR, "createProcessInstance: InvalidRequester: wfProcessMgr.create_process", ex);
			return ("ERREUR");
		} catch (RequesterRequired ex) {
			logger.log(BasicLevel.ERROR, "createProcessInstance: RequesterRequired: wfProcessMgr.create_process", ex);
			return ("ERREUR");
		}
	}

	/**
	 * start Process
	 * Demarre le process precedemment defini
	 *@param processId - The process instance id
	 *@return True if the process operation is successful
	 */
	public boolean startProcessInstance(String processId) {
		try {
			// Every operation first reloads the process by its id. An unknown id ends the call
			// with false before any state change.
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);

		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "startProcessInstance: FinderException: wfProcessHome", ex);
			return (false);
		}
		try {
			this.wfProcessLocal.start();
			return (true);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "startProcessInstance: start : BaseException", ex);
			return (false);
		} catch (CannotStart ex) {
			logger.log(BasicLevel.ERROR, "startProcessInstance: start : CannotStart", ex);
			return (false);
		} catch (AlreadyRunning ex) {
			logger.log(BasicLevel.ERROR, "startProcessInstance: start : AlreadyRunning", ex);
			return (false);
		}
	}

	/**
	 * Resume Process
	 * Reprend le process suspendu (bouge tous ses tokens)
	 *@param processId - The process instance id
	 *@return True if the process operation is successful
	 */
	public boolean resumeProcessInstance(String processId) {
		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "resumeProcessInstance: FinderException", ex);
			return (false);
		}

		try {
			this.wfProcessLocal.resume();
			return (true);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "resumeProcessInstance: BaseException", ex);
			return (false);
		} catch (CannotResume ex) {
			logger.log(BasicLevel.ERROR, "resumeProcessInstance: CannotResume", ex);
			return (false);
		} catch (NotRunning ex) {
			logger.log(BasicLevel.ERROR, "resumeProcessInstance: NotRunning", ex);
			return (false);
		} catch (NotSuspended ex) {
			logger.log(BasicLevel.ERROR, "resumeProcessInstance: NotSuspended", ex);
			return (false);
		}
	}

	/**
	 * Suspends Process
	 * Suspend le process
	 *@param processId - The process instance id
	 *@return True if the process operation is successful
	 */
	public boolean suspendProcessInstance(String processId) {
		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "suspendProcessInstance: FinderException", ex);
			return (false);
		}
		try {
			this.wfProcessLocal.suspend();
			return (true);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "suspendProcessInstance: BaseException", ex);
			return (false);
		} catch (CannotSuspend ex) {
			logger.log(BasicLevel.ERROR, "suspendProcessInstance: CannotSuspend", ex);
			return (false);
		} catch (NotRunning ex) {
			logger.log(BasicLevel.ERROR, "suspendProcessInstance: NotRunning", ex);
			return (false);
		} catch (AlreadySuspended ex) {
			logger.log(BasicLevel.ERROR, "suspendProcessInstance: AlreadySuspended", ex);
			return (false);
		}
	}

	/**
	 * Aborts Process
	 * Avorte le process (bouge tous les tokens)
	 *@param processId - The process instance id
	 *@return True if the process operation is successful or false if the process can't be aborted
	 */
	public boolean abortProcessInstance(String processId) {


		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "abortProcessInstance: FinderException", ex);
			return (false);
		}

		try {
			// Only CannotStop and NotRunning are reported separately. Every other workflow failure
			// shows up as BaseException, and all of them return false.
			this.wfProcessLocal.abort();
			return (true);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "abortProcessInstance: BaseException", ex);
			return (false);
		} catch (CannotStop ex) {
			logger.log(BasicLevel.ERROR, "abortProcessInstance: CannotStop", ex);
			return (false);
		} catch (NotRunning ex) {
			logger.log(BasicLevel.ERROR, "abortProcessInstance: NotRunning", ex);
			return (false);
		}
	}

	/**
	 * Terminates Process
	 * Termine le process (bouge tous les tokens)
	 *@param processId - The process instance id
	 *@return True if the process operation is successful or false if the process can't be terminated
	 */
	public boolean terminateProcessInstance(String processId) {
		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "terminateProcessInstance: FinderException", ex);
			return (false);
		}

		try {
			this.wfProcessLocal.terminate();
			return (true);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "terminateProcessInstance: BaseException", ex);
			return (false);
		} catch (CannotStop ex) {
			logger.log(BasicLevel.ERROR, "terminateProcessInstance: CannotStop", ex);
			return (false);
		} catch (NotRunning ex) {
			logger.log(BasicLevel.ERROR, "terminateProcessInstance: NotRunning", ex);
			return (false);
		}
	}

	/**
	 * Getting Process Requester
	 *@param processId - The process instance id
	 *@return Process Initiator
	 */
	public String getProcessInstanceInitiator(String processId) {
		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstanceInitiator: FinderException", ex);
			return ("ERREUR");
		}

		this.wfRequesterLocal = this.wfProcessLocal.getRequester();
		return ((String)wfRequesterLocal.getPrimaryKey());
	}

	/**
	 * Setting Process Requester
	 *@param processId - The process instance id
	 *@param oldInitiator- The oldInitiator
	 *@param newInitiator - The new process requester
	 *@return true if the operation is successful
	 */
	public boolean setProcessInstanceInitiator(String processId, String oldInitiator, String newInitiator) {
		String					old					=	null;

		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "setProcessInstanceInitiator: FinderException", ex);
			return (false);
		}
		this.wfRequesterLocal = this.wfProcessLocal.getRequester();

		old = (String) this.wfRequesterLocal.getPrimaryKey();

		// Compare-and-set: the requester changes only if oldInitiator matches the current one. On
		// a mismatch nothing changes and the method returns false.
		if (oldInitiator.equals(old)) {
			try {
				// The new requester must already exist, or the method returns false and the
				// process keeps its current requester.
				this.wfRequesterLocal = wfRequesterLocalHome.findByPrimaryKey(newInitiator);
			} catch (FinderException ex) {
				logger.log(BasicLevel.ERROR, "setProcessInstanceInitiator: FinderException", ex);
				return (false);
			}

			try {
				this.wfProcessLocal.set_requester(wfRequesterLocal);
			} catch (BaseException ex) {
				logger.log(BasicLevel.ERROR, "setProcessInstanceInitiator : set_requester: BaseException", ex);
				return (false);
			} catch (CannotChangeRequester ex) {
				logger.log(BasicLevel.ERROR, "setProcessInstanceInitiator : set_requester: CannotChangeRequester", ex);
				return (false);
			}
		} else {
			return (false);
		}
		return (true);
	}

	/**
	 * Getting Process Instance
	 *@param processId - The process instance id
	 *@return Process instance id (basically the same as the process id)
	 */
	public String getProcessInstanceInstance(String processId) {
		String					idInstance			=	"Erreur";


		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstanceInstance : FinderException", ex);
			return ("Erreur");
		}

		try {
			idInstance = this.wfProcessLocal.idInstance();
			return (idInstance);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstanceInstance: BaseException", ex);
			return ("Erreur");
		}
	}

    /**
     * Getting process Instance informations
     * @param processId - The process instance id
     * @return  XML message with all the informations
     */

	public String getProcessInstanceInformations(String processId){
		org.w3c.dom.Document   doc = new org.apache.xerces.dom.DocumentImpl ();
		org.w3c.dom.Element    result =  doc.createElement ("ProcessInstanceInformations");// Root --->


		// Obtention de la reference du process
		try {
			this.wfProcessLocal	= wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			this.logger.log(BasicLevel.ERROR, "getProcessInstanceInformations: FinderException", ex);
			doc.appendChild(result);
			return (XMLUtils.DocumentToString(doc));
		}

		// id
		org.w3c.dom.Element			subRoot	=	doc.createElement ("Id");
		subRoot.appendChild (doc.createTextNode (processId));
		result.appendChild(subRoot);

		// name
		try {
			subRoot	=	doc.createElement ("Name");
			subRoot.appendChild (doc.createTextNode (this.wfProcessLocal.name()));
			result.appendChild (subRoot);
		} catch (BaseException ex) {
			this.logger.log(BasicLevel.ERROR, "getProcessInstanceInformations: BaseException", ex);
		}

		// description
		try {
			subRoot	=	doc.createElement ("Description");
			subRoot.appendChild (doc.createTextNode (this.wfProcessLocal.description()));
			result.appendChild (subRoot);
		} catch (BaseException ex) {
			this.logger.log(BasicLevel.ERROR, "getProcessInstanceInformations: BaseException", ex);
		}
		// State
		try {
			subRoot	=	doc.createElement ("State");
			subRoot.appendChild (doc.createTextNode (this.wfProcessLocal.state()));
			result.appendChild(subRoot);
		} catch (BaseException ex) {
			this.logger.log(BasicLevel.ERROR, "getProcessInstanceInformations: BaseException", ex);
		}

		doc.appendChild(result);
		return (XMLUtils.DocumentToString(doc));
	}

	/**
	 * Getting Process state
	 *@param processId - The process instance id
	 *@return Process state
	 */
	public String getProcessInstanceState(String processId) {
		String					state				=	null;


		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstanceState: FinderException", ex);
			return ("ERREUR");
		}

		try {
			state = this.wfProcessLocal.state();
			return (state);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstanceState: BaseException", ex);
			return ("ERREUR");
		}
	}

	/**
	 * Getting Process Name
	 *@param processId - the process instance id
	 *@return Process name
	 */
	public String getProcessInstanceName(String processId) {
		String					name				=	null;


		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstanceName: FinderException", ex);
			return ("ERREUR");
		}

		try {
			name = this.wfProcessLocal.name();
			return (name);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstanceName: BaseException", ex);
			return ("ERREUR");
		}
	}

	/**
	 * Setting Process Name
	 *@param processId - The process instance id
	 *@param oldName - The old process name
	 *@param newName - The new process name
	 *@return True if the name is correctly changed, false otherwise
	 */
	public boolean setProcessInstanceName(String processId, String oldName, String newName) {
		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "setProcessInstanceName: FinderException", ex);
			return (false);
		}

		try {
			// The name changes only while the current name equals oldName. This keeps a stale
			// client from overwriting a newer name.
			if (this.wfProcessLocal.name().equals(oldName)) {
				this.wfProcessLocal.set_name(newName);
				return (true);
			}
			return (false);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "setProcessInstanceName: BaseException", ex);
			return (false);
		}
	}

	/**
	 * Getting Process Description
	 *@param processId - The process instance id
	 *@return Process description
	 */
	public String getProcessInstanceDescription(String processId) {
		String					description			=	"";


		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstanceDescription: FinderException", ex);
			return ("ERREUR");
		}

		try {
			description = this.wfProcessLocal.description();
			return (description);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstanceDescription: BaseException", ex);
			return ("ERREUR");
		}
	}

	/**
	 * Setting Process Description
	 *@param processId - The process instance id
	 *@param newDescription - The new process description
	 *@return True if the Description is correctly changed, false otherwise
	 */
	public boolean setProcessInstanceDescription(String processId, String newDescription) {
		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "setProcessInstanceDescription: FinderException", ex);
			return (false);
		}

		try {
			this.wfProcessLocal.set_description(newDescription);
			return (true);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "setProcessInstanceDescription: BaseException", ex);
			return (false);
		}
	}

	/**
	 * Getting Process Priority
	 *@param processId - The process instance id
	 *@return Process priority
	 */
	public short getProcessInstancePriority(String processId) {
		short					priority			=	-1;


		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstancePriority: FinderException", ex);
			// -1 is the failure value. It cannot be told apart from a stored priority of -1.
			return (-1);
		}

		try {
			priority = this.wfProcessLocal.priority();
			return (priority);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstancePriority: BaseException", ex);
			return (-1);
		}
	}

	/**
	 * Setting process priority
	 *@param processId - The process instance id
	 *@param oldPriority - The old process priority
	 *@param newPriority - The new process priority
	 *@return True if the priority is correctly changed, false otherwise
	 *TODO : How to check if the copied process instance wasn't erased and another one put in the cell
	 */
	public boolean setProcessInstancePriority (String processId, short oldPriority, short newPriority) {
		try {
			this.wfProcessLocal = wfProcessLocalHome.findByPrimaryKey(processId);
		} catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "setProcessInstancePriority: FinderException", ex);
			return (false);
		}

		try {
			// Priority follows the same compare-and-set rule as the name. A priority that changed
			// since the client read it returns false.
			if (oldPriority == this.wfProcessLocal.priority()) {
				this.wfProcessLocal.set_priority(newPriority);
				return (true);
			}
			return (false);
		} catch (InvalidPriority ex) {
			logger.log(BasicLevel.ERROR, "setProcessInstancePriority: InvalidPriority", ex);
			return (false);
		} catch (UpdateNotAllowed ex) {
			logger.log(BasicLevel.ERROR, "setProcessInstancePriority: UpdateNotAllowed", ex);
			return (false);
		} catch (BaseException ex) {
			logger.log(BasicLevel.ERROR, "setProcessInstancePriority: BaseException", ex);
			return (false);
		}
	}

	/**
	 * Get the Process Instance Attribute List
	 *@param processId - The process instance id
	 *@return XML message which contains an array of Process Instance Attribute List separed
	 */
	public String getProcessInstanceAttributeList(String processId){
		org.w3c.dom.Document   doc    = new org.apache.xerces.dom.DocumentImpl ();
		org.w3c.dom.Element    result =  doc.createElement ("AttributesList");				// Root --->
		org.w3c.dom.Element    root;				// Root --->
		org.w3c.dom.Element    subroot;
		Collection list = null;


		// Construction des messages d erreur
	    try {
            // Attributes are found by container key, which is the process instance id.
            list = this.wfAttributeLocalHome.findByContainer(processId);
            org.w3c.dom.Element  id = doc.createElement ("ProcessId");
        	id.appendChild (doc.createTextNode (processId));
        	result.appendChild(id);
	    } catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstanceAttributeList: FinderException", ex);
			// Construction de la chaine XML contenant le message d erreur
    		root = doc.createElement ("NoResult");													// Root --->
        	root.appendChild (doc.createTextNode ("Pas d'attribut actuellement"));
        	result.appendChild (root);
        	doc.appendChild(result);
        	return (XMLUtils.DocumentToString(doc));
	    }

        if (list != null){
	        // The collection is copied into a Vector only for indexed access. Its size gives
	        // NBAttribute, so an empty result yields NBAttribute "0" and no Attribute elements.
	        Vector v = new Vector(list);
    	    int size = v.size ();
    	    // envoie le nombre d element de la liste
        	org.w3c.dom.Element    nb = doc.createElement ("NBAttribute");
        	nb.appendChild (doc.createTextNode (new Integer(size).toString()));
        	result.appendChild (nb);

		    for(int i=0; i<size; i++){
		    	WfAttributeLocal attribute = (WfAttributeLocal)v.get(i);

		    	//    	envoie de chaque  element
	    		root = doc.createElement ("Attribute");													// Root --->
				// key
		    	subroot = doc.createElement ("Key");
    	   		subroot.appendChild (doc.createTextNode ((String) attribute.getPrimaryKey()));
	           	root.appendChild (subroot);
    	       	// id
        	   	subroot = doc.createElement ("Id");
       			subroot.appendChild (doc.createTextNode (attribute.getId()));
	           	root.appendChild (subroot);
	 			// nom
	           	subroot = doc.createElement ("Name");
	           	subroot.appendChild (doc.createTextNode (attribute.getName()));
	           	root.appendChild (subroot);
		 		// description
		       	subroot = doc.createElement ("Description");
		       	subroot.appendChild (doc.createTextNode (attribute.getDescription()));
		        root.appendChild (subroot);
				// dataType
				subroot = doc.createElement ("DataType");
	    	   	subroot.appendChild (doc.createTextNode (attribute.getDataType()));
	        	root.appendChild (subroot);
			    // Value
			    subroot = doc.createElement ("Value");
	    	   	// The value is written using its toString form; for example, an Integer 5 becomes
	    	   	// "5".
	    	   	subroot.appendChild (doc.createTextNode ((attribute.getValue().toString())));
	        	root.appendChild (subroot);
				// Ecrit root dans result (placant  un element par element de la liste)
		       	result.appendChild (root);
		    }
        } else {
	        // Construction de la chaine XML contenant le message d erreur
    		root = doc.createElement ("NoResult");													// Root --->
        	root.appendChild (doc.createTextNode ("Pas d'attribut actuellement"));
        	result.appendChild (root);
        }
        doc.appendChild(result);
	  	return (XMLUtils.DocumentToString(doc));
	}

	/**
	 * Get the Process Instance Attribute by Id
	 *@param processId - The process instance id
	 *@param attributeId - The Attribute id
	 *@return XML message which contain the attribute description
	 */
	public String getProcessInstanceAttributeById(String processId, String attributeId){
		WfAttributeLocal				attribute;
		org.w3c.dom.Element				root;				// Root --->
		org.w3c.dom.Element				result;             // Root
 		org.w3c.dom.Element				subroot;			// subRoot
		try {
			// The attribute is looked up by the process id and attribute id together. The returned
			// XML is the bare Attribute element, with no document wrapper.
			attribute = this.wfAttributeLocalHome.findByContainerAndAttributeId(processId, attributeId);
  			org.w3c.dom.Document   doc    = new org.apache.xerces.dom.DocumentImpl ();
	        // envoie de chaque  element
    		root = doc.createElement ("Attribute");													// Root --->
			// key
	    	subroot = doc.createElement ("Key");
	    	subroot.appendChild (doc.createTextNode ((String) attribute.getPrimaryKey()));
	    	root.appendChild (subroot);
    	   	// id
        	subroot = doc.createElement ("Id");
       		subroot.appendChild (doc.createTextNode (attribute.getId()));
	       	root.appendChild (subroot);
	 		// nom
	       	subroot = doc.createElement ("Name");
           	subroot.appendChild (doc.createTextNode (attribute.getName()));
           	root.appendChild (subroot);
		 	// description
	       	subroot = doc.createElement ("Description");
	       	subroot.appendChild (doc.createTextNode (attribute.getDescription()));
	       	root.appendChild (subroot);
			// dataType
			subroot = doc.createElement ("DataType");
	    	subroot.appendChild (doc.createTextNode (attribute.getDataType()));
	        root.appendChild (subroot);
			// Value
			subroot = doc.createElement ("Value");
	    	subroot.appendChild (doc.createTextNode (attribute.getValue().toString()));
	        root.appendChild (subroot);

	        result = root;
	  		return (XMLUtils.ElementToString(result));
        }catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "getProcessInstanceAttributeById: FinderException", ex);
			// An unknown attribute returns null, not an XML error message.
			return (null);
	    }
	}

	/**
	 *  Change the value of a Process Instance Attribute
	 *@param processId - The process instance id
	 *@param attributeId - The Attribute id
	 *@param value - The new value of the this attribute
	 *@return true if the operation success
	 */
	public boolean changeProcessInstanceAttributeValue(String processId, String attributeId, String value){
		WfAttributeLocal				attribute;
		String dataType;

		try {
			attribute = this.wfAttributeLocalHome.findByContainerAndAttributeId(processId, attributeId);
			dataType = attribute.getDataType();
			// The attribute's stored data type decides how the string is converted. The same type
			// names and the same parsing rules apply as in addProcessInstanceAttribute.
			if (dataType.equals("String")) {
			    attribute.setValue(value);
			}else if (dataType.equals("boolean")){
				Boolean	temp	=	new Boolean (value);
				attribute.setValue(temp);
			}else if (dataType.equals("int")){
				// Unparsable text for int, float or short throws NumberFormatException to the
				// caller, not false. The stored value is left unchanged in that case.
				Integer	temp	=	new Integer (value);
				attribute.setValue(temp);
			}else if (dataType.equals("float")){
				Float	temp	=	new Float (value);
				attribute.setValue(temp);
			}else if (dataType.equals("short")){
				Short	temp	=	new Short (value);
				attribute.setValue(temp);
			} else
				// Le type de donnee n est pas reconnu
				return(false);
			return (true);
		}catch (FinderException ex) {
			logger.log(BasicLevel.ERROR, "changeProcessInstanceAttributeValue: FinderException", ex);
			return (false);
	    }
	}

	/**
	 * Add a new attribute to a Process Instance
	 *@param processId - The process instance id
	 *@param attributeId - The Attribute id
	 *@param name - the Attribute name
	 *@param isArray - The Attribute is an array or not
 	 *@param dataType - Type of the data
 	 *@param accessRight - defines the access for processRequester ServiceManager and ApplicationDevelopper
 	 *@param user - Data's user
 	 *@param value - the value of the data in String form
 	 *@param length - maximum data's length
 	 *@param description - data's description
	 *@return true if the operation success
	 */
	public boolean addProcessInstanceAttribute(String processId, String attributeId, String name, boolean isArray, String dataType, String accessRight, String user, String value, int length, String description){
		//Value est en STRING il faut le convertir ---------------------------------
		if (dataType.equals("String")) {
		    // The (Object) cast selects the Object overload below. Without it, this String call
		    // would resolve to this same method and recurse without end.
		    return(this.addProcessInstanceAttribute(processId, attributeId, name, isArray, dataType, accessRight, user, (Object) value, length, description));
		}else if (dataType.equals("boolean")){
			// Boolean parsing never fails: "true" in any case gives true, and anything else, such
			// as "yes", gives false.
			Boolean	temp	=	new Boolean (value);
			return(this.addProcessInstanceAttribute(processId, attributeId, name, isArray, dataType, accessRight, user, (Object) temp, length, description));
		}else if (dataType.equals("int")){
			// A value that does not parse as a number, such as "abc", throws
			// NumberFormatException. That exception is unchecked and is not caught here.
			Integer	temp	=	new Integer (value);
			return(this.addProcessInstanceAttribute(processId, attributeId, name, isArray, dataType, accessRight, user, (Object) temp, length, description));
		}else if (dataType.equals("float")){
			Float	temp	=	new Float (value);
			return(this.addProcessInstanceAttribute(processId, attributeId, name, isArray, dataType, accessRight, user, (Object) temp, length, description));
		}else if (dataType.equals("short")){
			Short	temp	=	new Short (value);
			return(this.addProcessInstanceAttribute(processId, attributeId, name, isArray, dataType, accessRight, user, (Object) temp, length, description));
		} else
			// Le type de donnee n est pas reconnu
			return(false);
	}

	/**
	 * Add a new attribute to a Process Instance
	 *@param processId - The process instance id
	 *@param attributeId - The Attribute id
	 *@param name - the Attribute name
	 *@param isArray - The Attribute is an array or not
 	 *@param dataType - Type of the data
 	 *@param accessRight - defines the access for processRequester ServiceManager and ApplicationDevelopper
 	 *@param user - Data's user
 	 *@param value - the value of the data
 	 *@param length - maximum data's length
 	 *@param description - data's description
	 *@return true if the operation success
	 */
	public boolean addProcessInstanceAttribute(String processId, String attributeId, String name, boolean isArray, String dataType, String accessRight, String user, Object value, int length, String description){
		try {
			// Ajout de l attribut (creation EJB -> fait persistant)
			this.wfAttributeLocalHome.create(processId, attributeId, name, isArray, dataType,  accessRight,  user, value, length, description, "PROCESS");//localhome
			return (true);
		} catch (CreateException ex) {
			this.logger.log(BasicLevel.ERROR, "addProcessInstanceAttribute: CreateException", ex);
			return (false);
		}
	}

	/**
	 * Get ProcessId List By Initiator.
	 *@param initiator - The process initiator name
	 *@return List of Process instance id's with the initiator name as process requester, null otherwise
	 */
	public Vector getProcessInstanceIDListByInitiator(String initiator) {
		Collection		c;
		Vector result = new Vector();

		try {
			// This lookup only checks that the initiator exists. An unknown initiator returns
			// null, while a known initiator with no processes returns an empty vector.
			wfRequesterLocal = wfRequesterLocalHome.findByPrimaryKey(initiator);
			c = null;
		}catch(FinderException e){
			return(null);
		}

    	try {
			// Processes are matched by the requester key string, the same key used in
			// createProcessInstance.
			c = this.wfProcessLocalHome.findByWfRequester(initiator);
		}catch(FinderException e){
			return(null);
		}
		Iterator itr = c.iterator();
		WfProcessLocal process;
		while (itr.hasNext()) {
			process = (WfProcessLocal) itr.next();
			result.add((String)process.getPrimaryKey());
		}

        return(result);
 	}

	/**
	 * Get Process List By Initiator
	 * TODO que faire si le created process est deja sous un autre workflow
	 *@param initiator - The process initiator name
	 *@return XML message with the id, name, description and state of each process instance of the initiator
	 */
	public String getProcessInstanceListByInitiator(String initiator) {
		org.w3c.dom.Document   doc    = new org.apache.xerces.dom.DocumentImpl ();
		org.w3c.dom.Element    result =  doc.createElement ("ProcessInstanceList");				// Root --->
		org.w3c.dom.Element    subRoot;									// subRoot
 		Collection		c;


		// Identification du WfProcessMgr : recopie afin d etre represente
		subRoot = doc.createElement ("Initiator");
		subRoot.appendChild (doc.createTextNode (initiator));
    	result.appendChild(subRoot);

    	// Obtien
		try {
			wfRequesterLocal = wfRequesterLocalHome.findByPrimaryKey(initiator);
		}catch(FinderException e){
			// Construction du nombre de process==0
          	org.w3c.dom.Element number = doc.createElement ("NbProcess");
	       	// An unknown initiator is reported as NbProcess "0".
	       	number.appendChild (doc.createTextNode ("0"));
    	   	result.appendChild (number);
	       	doc.appendChild (result);
	       	return (XMLUtils.DocumentToString(doc));
		}

		try {
			c = null;
			try{
				c = this.wfProcessLocalHome.findByWfRequester(initiator);
			}catch(FinderException e){
			}

	    	// Construction du nombre de process >0
          	org.w3c.dom.Element number = doc.createElement ("NbProcess");
	       	// NbProcess holds the collection size. It always equals the number of ProcessInstance
	       	// elements that follow.
	       	number.appendChild (doc.createTextNode (java.lang.Long.toString(c.size())));
    	   	result.appendChild (number);
 	       	// Construction des attributs d un process
			Iterator itr = c.iterator();
			WfProcessLocal process;

			while (itr.hasNext()) {
				org.w3c.dom.Element    processXML = doc.createElement ("ProcessInstance");// Root --->
				process = (WfProcessLocal) itr.next();
    			org.w3c.dom.Element    id = doc.createElement ("Id");
    			id.appendChild (doc.createTextNode ((String)process.getPrimaryKey()));
	   			processXML.appendChild(id);

	  			id = doc.createElement ("Name");
	  			String resultString = process.name();
	  			// A null name, description or state is replaced by a single space so that every
	  			// element always carries a text node.
	  			if (resultString == null){
		  			resultString = " ";
		  		}
				id.appendChild (doc.createTextNode (resultString));
	   			processXML.appendChild(id);

	  			id = doc.createElement ("Description");
	  			resultString = process.description();
	  			if (resultString == null){
		  			resultString = " ";
		  		}
				id.appendChild (doc.createTextNode (resultString));
	   			processXML.appendChild(id);

	  			id = doc.createElement ("State");
	  			resultString = process.state();
	  			if (resultString == null){
		  			resultString = " ";
		  		}
				id.appendChild (doc.createTextNode (resultString));
	   			processXML.appendChild(id);
	   			result.appendChild(processXML);
			}
		} catch (BaseException ex2) {
	    	this.logger.log(BasicLevel.ERROR, "getProcessInstanceListByInitiator: BaseException", ex2);
		}
	  	doc.appendChild (result);
	  	return (XMLUtils.DocumentToString(doc));
	}

	/**
	 * Get All ProcessId
	 *@return list of all processes or null if an exception is raised
	 */
    public Collection getAllProcessInstance() {
		Collection result = null;
		try {
			// On a FinderException the result stays null, so callers must handle null.
			result = this.wfProcessHome.findAll();
		} catch (FinderException ex) {
			ex.printStackTrace();
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		return (result);
	}

	/**
	 * Get All ProcessId where parentProcess is null.
	 *@return list of all root processes or null if an exception is raised
	 */
    public Collection getProcessInstanceRoot() {
		Collection result = null;
		try {
			// A lookup failure is swallowed and yields null.
			result = this.wfProcessHome.findRoot();
		} catch (FinderException ex) {
		} catch (RemoteException ex) {
		}
		return (result);
	}

	/**
	 * Get All ProcessId where parentProcess is null.
	 *@return list of all root process ids, empty if an exception is raised
	 */
    public Collection getProcessInstanceRootId() {
		// The result starts as an empty Vector, so a lookup failure returns an empty collection
		// rather than null.
		Collection result = new Vector();
		Collection all = null;

		try {
			all = this.wfProcessLocalHome.findRoot();

			Iterator allIterator = all.iterator();
			while (allIterator.hasNext()) {
 				WfProcessLocal process = (WfProcessLocal) allIterator.next();
 				// Only the primary keys are collected, not the process objects.
 				String key = ((String)process.getPrimaryKey());
	 			result.add(key);
			}
			return (result);
		} catch (FinderException ex) {
	    	this.logger.log(BasicLevel.ERROR, "getProcessInstanceRootId: CreateException", ex);
		}
		return (result);
	}

	/*
	 * Destroy process and all their subprocess
	 */
	private boolean removeProcess(WfProcessLocal wfProcess) {

		try {
            // Suppression de l activity
            Collection ac_activities = this.wfActivityLocalHome.findByWfProcess((String)wfProcess.getPrimaryKey());
            Iterator a_itr = ac_activities.iterator();
            while (a_itr.hasNext()) {
            	System.out.println("removeProcess: activity");
            	WfActivityLocal activity = (WfActivityLocal) a_itr.next();

            	// Remove associated task
            	String pk = (String)activity.getPrimaryKey();
            	System.out.println("removeProcess: pk:" + pk + ":");
            	Collection ac_task = this.wfTaskLocalHome.findByWfActivity(pk);
            	Iterator t_itr = ac_task.iterator();
            	while(t_itr.hasNext()) {
            		System.out.println("removeProcess: task");
            		WfTaskLocal task = (WfTaskLocal) t_itr.next();
                    task.remove();
            	}

            	if (activity.hasSubflow()) {
            		System.out.println("removeProcess: subprocess");
        			// Remove subprocess
                	Collection ac_processes = this.wfProcessLocalHome.findByWfRequester((String) activity.getPrimaryKey());
                	Iterator itr = ac_processes.iterator();
                	while (itr.hasNext()) {
                		System.out.println("removeProcess: process");
                		WfProcessLocal subProcess = (WfProcessLocal) itr.next();
                		// Recursion goes as deep as subflows are nested. Its boolean result is not
                		// checked, so removal of the parent continues either way.
                		removeProcess(subProcess);
                	}
                }

                // remove activity
                activity.remove();
            }
            // Enfin remove process
            wfProcess.remove();
            return(true);
       	} catch (FinderException ex) {
	    	this.logger.log(BasicLevel.ERROR, "removeProcess: FinderException", ex);
	    } catch (RemoveException ex2) {
	    	this.logger.log(BasicLevel.ERROR, "removeProcess: RemoveException", ex2);
	    }

	    return (false);
	}

	/*
	 * Delete Process might be destroyed and all their subprocess depend of the state.
	 * The process state must be CLOSED|COMPLETED or the process can't be destroyed
	 */
	public boolean deleteProcessInstance(String _processId){
		WfProcessLocal wfProcess;
		try {
			// Only the exact state string "closed.completed" allows deletion. Any other state,
			// including other closed states, leaves the process in place and returns false.
			wfProcess = this.wfProcessLocalHome.findByPrimaryKey(_processId);

			if (wfProcess.state().equals("closed.completed")){
				// The result of the recursive removal is returned as-is, so a failure partway
				// through the tree also yields false.
				return (removeProcess(wfProcess));
			}
       	} catch (FinderException ex) {
	    	this.logger.log(BasicLevel.ERROR, "deleteProcessInstance: FinderException", ex);
	    } catch (BaseException ex2) {
	    	this.logger.log(BasicLevel.ERROR, "deleteProcessInstance: BaseException", ex2);
	    }
    	return (false);
	}

	/*
	 * Force Delete of the process
	 */
	public boolean deleteForcedProcessInstance(String _processId){
		WfProcessLocal wfProcess;
		try {
			wfProcess = this.wfProcessLocalHome.findByPrimaryKey(_processId);
			if (wfProcess == null) {
				System.out.println("ProcessManager: deleteForcedProcessInstance: process is null");
			}
			return (removeProcess(wfProcess));
       	} catch (FinderException ex) {
	    	this.logger.log(BasicLevel.ERROR, "deleteForcedProcessInstance: FinderException", ex);
	    	return(false);
	    }
	}

	/*
	 * Force Delete of the process
	 */
	public boolean deleteForcedProcessInstance(WfProcess _wfProcess){
		String pk;
		WfProcessLocal wfProcess = null;
		try {
			// The remote reference is mapped to its primary key so the local home can find the
			// same process.
			pk = ((String)_wfProcess.getPrimaryKey());
		} catch (RemoteException ex) {
	    	this.logger.log(BasicLevel.ERROR, "deleteForcedProcessInstance: RemoteException", ex);
	    	// Unlike the String overload, failures here throw EJBException instead of returning
	    	// false.
	    	throw new EJBException();
	    }
		try {
			wfProcess = this.wfProcessLocalHome.findByPrimaryKey(pk);
		} catch (FinderException ex) {
	    	this.logger.log(BasicLevel.ERROR, "deleteForcedProcessInstance: FinderException", ex);
	    	throw new EJBException();
		}
	    return (removeProcess(wfProcess));
	}


	/**
	 * Get the first activity description of a process model
	 *@param _processId - The process instance id
	 *@return the string that contain the xml chain of the description of the first activity
	 */
	public String getStartActivity(String _processId) {
		try {
			this.wfProcessLocal = this.wfProcessLocalHome.findByPrimaryKey(_processId);
			// The model manager describes the process model behind this instance. Activities and
			// transitions are read from the model, not from runtime state.
			ModelManager2 modelManager2 = this.wfProcessLocal.getModelManager();
			return (modelManager2.getStartActivity().exportXML());
		} catch (FinderException ex) {
	    	this.logger.log(BasicLevel.ERROR, "getStartActivity: FinderException", ex);
	    	return (null);
		}
	}

	/**
	 * Get all activities of a process model
	 *@param _processId - the process instance id
	 *@return a collection containing the xml chain of the description of each activity
	 */
	public Collection getAllActivities(String _processId) {
		try {
			this.wfProcessLocal = this.wfProcessLocalHome.findByPrimaryKey(_processId);
			ModelManager2 modelManager2 = this.wfProcessLocal.getModelManager();
			Collection activities = modelManager2.getActivities();
			Collection result = new Vector();
			ActivityLink activityLink;
			Iterator iterator = activities.iterator();
			while (iterator.hasNext()) {
				activityLink = (ActivityLink) iterator.next();
				result.add(activityLink.exportXML());
 			}
			return (result);
		} catch (FinderException ex) {
	    	this.logger.log(BasicLevel.ERROR, "getAllActivities: FinderException", ex);
	    	return (null);
		}
	}

	/**
	 * Get following transitions for an activity (defined by its key) in a process model
	 *@param _processId - The process instance id
	 *@param _activityId - The activity id
	 *@return a collection containing the xml chain of the description of each transition
	 */
	public Collection getAllFollowingTransitions(String _processId, String _activityId) {
		try {
			this.wfProcessLocal = this.wfProcessLocalHome.findByPrimaryKey(_processId);
			ModelManager2 modelManager2 = this.wfProcessLocal.getModelManager();
			// Transitions are those leaving the given activity, each returned as an XML string.
			Collection transitions = modelManager2.getAllFollowingTransitions(_activityId);

			Collection result = new Vector();
			Transition transition;
			Iterator iterator = transitions.iterator();
			while (iterator.hasNext()) {
				transition = (Transition) iterator.next();
				result.add(transition.exportXML());
 			}
			return (result);
		} catch (FinderException ex) {
	    	this.logger.log(BasicLevel.ERROR, "getAllFollowingTransitions: FinderException", ex);
	    	return (null);
		}
	}

	/**
	 * Search an activity by its key during the process and return its description
	 *@param _processId - The process instance id
	 *@param _activityId - The activity id
	 *@return the xml chain of the description of the activity
	 */
	public String searchActivity(String _processId, String _activityId) {
		try {
			this.wfProcessLocal = this.wfProcessLocalHome.findByPrimaryKey(_processId);
			ModelManager2 modelManager2 = this.wfProcessLocal.getModelManager();
			return (modelManager2.searchActivity(_activityId).exportXML());
		} catch (FinderException ex) {
	    	this.logger.log(BasicLevel.ERROR, "searchActivity: FinderException", ex);
	    	return (null);
		}
	}

	/**
	 * Get String,Collection
	 *@param _processId - the process instance id
	 *@param _activityId - the activity id
	 *@return Return ("Process",Svector) si SousProcessus, ("WorkItem",Svector) sinon
	 */
	public Collection getSubProcessOrWorkItem(String _processId, String _activityId) {
		Vector result = new Vector();

		try {
			wfActivityLocal  = wfActivityLocalHome.findByWfProcessAndByKey(_processId, _activityId);

			if (wfActivityLocal.hasSubflow()) {
	    		// Identification du WfActivity : recopie afin d etre represente
	    		// The first element tags the result: "Process" is followed by subprocess primary
	    		// keys, and "WorkItem" is followed by task XML strings.
	    		result.addElement("Process");

   				Collection c = this.wfActivityLocal.getSubProcess();
				Iterator itr = c.iterator();
				WfProcessLocal subProcess;

   				while (itr.hasNext()) {
					subProcess = (WfProcessLocal) itr.next();
				    result.addElement(subProcess.getPrimaryKey());
   				}
				return(result);
   			}
			// Identification du WfActivity : recopie afin d etre represente
	    	result.addElement("WorkItem");

    		String key	= (String)this.wfActivityLocal.getPrimaryKey();
			Collection c = this.wfTaskLocalHome.findByWfActivity(key);
    		Iterator iterator = c.iterator();
    		while (iterator.hasNext()){
				wfTaskLocal = (WfTaskLocal) iterator.next();
				key = (String)this.wfTaskLocal.getPrimaryKey();
				String		name = wfTaskLocal.name();
				String		description = wfTaskLocal.description();
				String state = this.wfTaskLocal.state();
				// Each task becomes a WorkItem carrying its key, name, description and state, and
				// is exported as XML.
				WorkItem workItem = new WorkItem (key, name, description);
				workItem.setState(state);
		        result.addElement(workItem.exportXML());
    		}
			return(result);
	    } catch (BaseException ex5) {
			logger.log(BasicLevel.ERROR, "getSubProcessOrWorkItem: BaseException", ex5);
    	} catch (FinderException ex6) {
			logger.log(BasicLevel.ERROR, "getSubProcessOrWorkItem: FinderException", ex6);
	    }
		// After an exception the vector is returned as filled so far. It may hold only the tag, or
		// be empty.
		return (result);
	}


	/**
	 * Get references to wfProcessLocalHome, wfProcessMgrLocalHome, wfRequesterLocalHome, wfAttributeLocalHome, wfActivityLocalHome, wfTaskLocalHome
	 */
	private void getBeanReferences() throws NamingException {
		// Get InitialContext
		Context initial = new InitialContext();

		// Home interfaces
		Object o;

		// L'home du WfProcess
		o = initial.lookup("wfProcessHome_L");
		// The JNDI names here must match the local homes bound by the deployment. A lookup of a
		// missing name throws NamingException.
		this.wfProcessLocalHome = (WfProcessLocalHome) o;
		o = initial.lookup("wfProcessHome");
		this.wfProcessHome = (WfProcessHome) PortableRemoteObject.narrow(o, WfProcessHome.class);

		// L'home du WfProcessMgr
		o = initial.lookup("wfProcessMgrHome_L");
		// A bound object of the wrong type makes this cast throw ClassCastException.
		this.wfProcessMgrLocalHome = (org.objectweb.cow.WorkflowModel.WfProcessMgrLocalHome) o;

		// L'home du WfRequester
		o = initial.lookup("wfRequesterHome_L");
		this.wfRequesterLocalHome = (org.objectweb.cow.WorkflowModel.WfRequesterLocalHome) o;

		// L'home du WfAttribute
		o = initial.lookup("wfAttributeHome_L");
		this.wfAttributeLocalHome = (org.objectweb.cow.WorkflowModel.WfAttributeLocalHome) o;

		// L'home du WfActivity
		o = initial.lookup("wfActivityHome_L");
		this.wfActivityLocalHome = (org.objectweb.cow.WorkflowModel.WfActivityLocalHome) o;

		// L'home du WfTask
		o = initial.lookup("wfTaskHome_L");
		this.wfTaskLocalHome = (org.objectweb.cow.WorkflowModel.WfTaskLocalHome) o;
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
		// The logger was dropped on passivation and is created again here. The homes are also
		// looked up again, so nothing depends on them surviving passivation.
		LoggerFactory loggerFactory = new MonologLoggerFactory();
		this.logger = loggerFactory.getLogger("org.objectweb.cow.WorkflowModel.ProcessManager");
		try {
			// Recupere les references
			this.getBeanReferences();
		} catch (NamingException ex) {
	    	this.logger.log(BasicLevel.ERROR, "NamingException", ex);
	    	// Activation cannot go on without the homes, so the container gets an EJBException.
	    	throw new EJBException();
	    }
	}

	public void ejbPassivate() {
		// The logger is released before passivation and rebuilt in ejbActivate.
		this.logger=null;
	}

	public void setSessionContext(SessionContext _context) {
	}
}
