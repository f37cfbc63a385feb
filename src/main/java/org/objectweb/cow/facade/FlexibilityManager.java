/*
 * Remote interface for changing a running process instance or its model, adding work items to
 * activities, and swapping the deadline and adjusted-time strategies of models, processes and work
 * items. Changes are passed as identifier, strategy or process strings, and six of the eight
 * methods return a string. Every method can throw RemoteException because each call crosses to the
 * bean.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.objectweb.cow.WorkflowModel.WfActivityLocal;

public  interface FlexibilityManager extends EJBObject{

  	public String modifyInstance(String sProcess) throws RemoteException;

	/**
	 * This is the only method that takes an activity object instead of identifiers; the next one
	 * adds a work item given process instance and activity ids.
	 */
	public void addWorkItem2Activity(WfActivityLocal activity, String workItemId) throws RemoteException; 

	public void addNewWorkItem2Activity(String processInstanceId, String activityId, String workItemId) throws RemoteException;

	public String modifyModel(String sProcess) throws RemoteException;

	public String changeActivityDeadLineStrategy(String modelId, String newStrategy) throws RemoteException;
	
	public String changeActivityAdjustedTimeStrategy(String modelId, String newStrategy) throws RemoteException;

	public String changeProcessDeadLineStrategy(String activityId, String workItemId, String newStrategy) throws RemoteException;

	public String changeProcessAdjustedTimeStrategy(String activityId, String workItemId, String newStrategy) throws RemoteException;

	public String changeWorkItemDeadLineStrategy(String activityId, String workItemId, String workItemName, String newStrategy) throws RemoteException;

	public String changeWorkItemAdjustedTimeStrategy(String activityId, String workItemId, String workItemName, String newStrategy) throws RemoteException;

}
