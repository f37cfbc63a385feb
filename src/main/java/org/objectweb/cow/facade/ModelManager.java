/*
 * Declares the remote business interface of a model-management EJB. Every operation takes string
 * ids or definitions, returns a String or a Collection, and declares RemoteException because calls
 * cross the RMI boundary. Operations are grouped for process models, activity models and instance
 * models. Each group has add, delete or forced delete, get and set operations, a listing of all
 * ids, listings of ids with or without an ancestor, and an ancestor lookup.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;
import java.util.Collection;

import javax.ejb.EJBObject;

/**
 *   The ModelManager enterprise Bean
 *   Remote interface
 * 
 */
public interface ModelManager extends EJBObject
{

	// ProcessModel

	public String addProcessModel(java.lang.String processModelId, java.lang.String processModelName, java.lang.String processModelAncestorId, java.lang.String processModelDateCreation, java.lang.String processModelDateModification, java.lang.String processModelDescription)throws RemoteException ;

	/**
	 * Process models offer only a forced delete, and its String result is all the caller gets
	 * back.
	 */
	public String deleteForcedProcessModel(java.lang.String processModelId)throws RemoteException ;

	public String getProcessModel(java.lang.String processModelId)throws RemoteException ;

	/**
	 * Takes the whole definition as one String, rather than the separate fields that
	 * addProcessModel takes.
	 */
	public String setProcessModel(java.lang.String processModelId, java.lang.String processModelDefinition)throws RemoteException ;

	public Collection getAllProcessModelId()throws RemoteException ;

	public Collection getAllProcessModelIdWithoutAncestor()throws RemoteException ;

	/**
	 * Unlike getAllProcessModelIdWithoutAncestor, this listing is narrowed by the ancestor id it
	 * is given.
	 */
	public Collection getAllProcessModelIdWithAncestor(java.lang.String ancestorProcessModelId)throws RemoteException ;
	
	public String getProcessModelAncestor(java.lang.String processModelId)throws RemoteException ;

	// ActivityModel

	public Collection getAllActivityModelIdWithoutAncestor()throws RemoteException ;

	public Collection getAllActivityModelIdWithAncestor(java.lang.String ancestorActivityModelId)throws RemoteException ;
	
	public String getActivityModelAncestor(java.lang.String activityModelId)throws RemoteException ;

	// InstanceModel

	public Collection getAllInstanceModelIdWithoutAncestor()throws RemoteException ;

	public Collection getAllInstanceModelIdWithAncestor(java.lang.String ancestorInstanceModelId)throws RemoteException ;
	
	public String getInstanceModelAncestor(java.lang.String instanceModelId)throws RemoteException ;

	public String addActivityModel(java.lang.String activityModelId, java.lang.String processModelId, java.lang.String activityModelAncestorId, java.lang.String activityModelDateCreation, java.lang.String activityModelDateModification, java.lang.String activityModelDescription)throws RemoteException ;

	public String deleteForcedActivityModel(java.lang.String activityModelId)throws RemoteException ;

	public String getActivityModel(java.lang.String activityModelId)throws RemoteException ;

	/**
	 * Looks up an activity model by a wfActivityMgrId rather than by activity model id.
	 */
	public String getActivityModelByIdWfActivityMgr(java.lang.String wfActivityMgrId)throws RemoteException ;

	public String setActivityModel(java.lang.String activityModelId, java.lang.String activityModelDefinition)throws RemoteException ;

	public Collection getAllActivityModelId()throws RemoteException ;

	public Collection getAllWfProcessMgrId()throws RemoteException ;

	public Collection getAllWfActivityMgrId()throws RemoteException ;

	/**
	 * Instance models are keyed by processModelId in add, delete, get and set alike.
	 */
	public String addInstanceModel(java.lang.String processModelId, java.lang.String instanceModelDefinition)throws RemoteException ;

	public String deleteInstanceModel(java.lang.String processModelId)throws RemoteException ;

	public String getInstanceModel(java.lang.String processModelId)throws RemoteException ;

	public String setInstanceModel(java.lang.String processModelId, java.lang.String processModelDefinition)throws RemoteException ;

	public Collection getAllInstanceModelId()throws RemoteException ;

}
