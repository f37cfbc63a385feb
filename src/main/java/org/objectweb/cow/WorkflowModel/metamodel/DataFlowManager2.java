package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;
import java.util.ArrayList;

import org.objectweb.cow.util.ParserProcess2;
import org.omg.WorkflowModel.WfProcess;

/**
 * Gestion du flux de donnees d'un processus: les liens de donnees (DataLink)
 * de son modele.
 */
public class DataFlowManager2 implements Serializable
{
	/**
	 * Transient: after deserialization an uninitialised manager fails init, which logs the error
	 * and returns false.
	 */
	private transient WfProcess wfProcess;
	/**
	 * Empty until init succeeds, so getIn returns an empty list before then.
	 */
	private ArrayList dataLinks=new ArrayList();
	private boolean initialised=false;

	public DataFlowManager2(WfProcess _wfProcess){
		this.wfProcess=_wfProcess;
	}

	/**
	 * Reads the data links from the model of the process's manager. A failure is logged and
	 * leaves the manager not initialised, so the next call tries again.
	 */
	public synchronized boolean init(){
		if (!initialised){
			try {
				dataLinks=new ParserProcess2(wfProcess.manager().getModel()).getDataLinks();
				initialised=true;
			} catch (Exception ex) {
				System.err.println("Erreur: DataFlowManager2: init: "+ex);
			}
		}
		return initialised;
	}

	public synchronized boolean isInitialised(){
		return initialised;
	}

	/**
	 * The data links whose target is this activity (DataLink objects).
	 */
	public synchronized ArrayList getIn(String _activityId){
		ArrayList result=new ArrayList();
		for (int i=0;i<dataLinks.size();i++){
			DataLink dataLink=(DataLink) dataLinks.get(i);
			// A null _activityId matches no link. A link with a null target id throws here.
			if (dataLink.getToEntityId().equals(_activityId)) result.add(dataLink);
		}
		return result;
	}
}
