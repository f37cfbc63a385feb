/*
 * Declares the remote business interface of a process-management EJB. Process instances are
 * identified by string ids; through this interface they can be created, started, resumed,
 * suspended, aborted or terminated, queried and edited attribute by attribute, listed, and
 * deleted. State operations and setters report their outcome as a boolean, getters return Strings
 * except the short priority, and listings return a Collection or a Vector. Every method declares
 * RemoteException.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Vector;

import javax.ejb.EJBObject;

/**
 *   The ProcessManager enterprise Bean
 *   Remote interface
 * 
 */
public interface ProcessManager extends EJBObject
{

	/**
	 * The boolean start is passed along with the model, instance and initiator ids;
	 * startProcessInstance below takes only the instance id.
	 */
	public String createProcessInstance(java.lang.String processModelId, java.lang.String processInstanceId, java.lang.String initiatorId, boolean start)throws RemoteException ;

	// state

	public boolean startProcessInstance(java.lang.String processInstanceId)throws RemoteException ;

	/**
	 * Each state operation takes only the instance id and answers with a boolean.
	 */
	public boolean resumeProcessInstance(java.lang.String processInstanceId)throws RemoteException ;

	public boolean suspendProcessInstance(java.lang.String processInstanceId)throws RemoteException ;

	public boolean abortProcessInstance(java.lang.String processInstanceId)throws RemoteException ;

	public boolean terminateProcessInstance(java.lang.String processInstanceId)throws RemoteException ;

	// Attributes

	// Initiator

	public String getProcessInstanceInitiator(java.lang.String processInstanceId)throws RemoteException ;

	/**
	 * Setting the initiator takes both an id and a separate initiatorObject string.
	 */
	public boolean setProcessInstanceInitiator(java.lang.String processInstanceId, java.lang.String initiatorId, java.lang.String initiatorObject)throws RemoteException ;

	// Instance

	public String getProcessInstanceInstance(java.lang.String processInstanceId)throws RemoteException ;

	public String getProcessInstanceInformations(java.lang.String processInstanceId)throws RemoteException ;
       
        public String getProcessInstanceState(java.lang.String processInstanceId)throws RemoteException ;

	// Name

	public String getProcessInstanceName(java.lang.String processInstanceId)throws RemoteException ;

	/**
	 * The new name comes with a second value, a type, as the priority setter below also does.
	 */
	public boolean setProcessInstanceName(java.lang.String processInstanceId, java.lang.String processInstanceName, java.lang.String processInstanceType)throws RemoteException ;

	// Description

	public String getProcessInstanceDescription(java.lang.String processInstanceId)throws RemoteException ;

	public boolean setProcessInstanceDescription(java.lang.String processInstanceId, java.lang.String processInstanceDescription)throws RemoteException ;

	// Priority

	public short getProcessInstancePriority(java.lang.String processInstanceId)throws RemoteException ;

	/**
	 * The priority and its type are shorts, matching the short result of
	 * getProcessInstancePriority.
	 */
	public boolean setProcessInstancePriority(java.lang.String processInstanceId, short processInstancePriority, short processInstancePriorityType)throws RemoteException ;

	// AttributeList

	public String getProcessInstanceAttributeList(java.lang.String processInstanceId)throws RemoteException ;

	public String getProcessInstanceAttributeById(java.lang.String processInstanceId, java.lang.String processInstanceAttributeId)throws RemoteException ;

	/**
	 * Changes the value of an attribute addressed by id, whereas the two overloads below add an
	 * attribute with all its properties.
	 */
	public boolean changeProcessInstanceAttributeValue(java.lang.String processInstanceId, java.lang.String processInstanceAttributeId, java.lang.String processInstanceAttributeValue)throws RemoteException ;

	public boolean addProcessInstanceAttribute(java.lang.String processInstanceId, java.lang.String processInstanceAttributeId, java.lang.String processInstanceAttributeName, boolean processInstanceAttributeSearchable, java.lang.String processInstanceAttributeType, java.lang.String processInstanceAttributePermissions, java.lang.String processInstanceAttributeOwner, java.lang.String processInstanceAttributeValue, int processInstanceAttributeOrder, java.lang.String processInstanceAttributeDescription)throws RemoteException ;

  	/**
  	 * Differs from the overload above only in the value type. A call with a String value binds to
  	 * the String version at compile time, and any Object passed over RMI must be serializable or
  	 * remote.
  	 */
  	public boolean addProcessInstanceAttribute(java.lang.String processInstanceId, java.lang.String processInstanceAttributeId, java.lang.String processInstanceAttributeName, boolean processInstanceAttributeSearchable, java.lang.String processInstanceAttributeType, java.lang.String processInstanceAttributePermissions, java.lang.String processInstanceAttributeOwner, Object processInstanceAttributeValue, int processInstanceAttributeOrder, java.lang.String processInstanceAttributeDescription)throws RemoteException ;		
	  
	 /**
	  * Returns ids as a Vector, while getProcessInstanceListByInitiator below returns its list as
	  * one String.
	  */
	 public java.util.Vector getProcessInstanceIDListByInitiator(java.lang.String initiator)throws RemoteException ;


	// ProcessInstance

	public String getProcessInstanceListByInitiator(java.lang.String initiatorId)throws RemoteException ;

	public Collection getAllProcessInstance()throws RemoteException ;

	public Collection getProcessInstanceRoot()throws RemoteException ;
	
	public Collection getProcessInstanceRootId()throws RemoteException ;

	public boolean deleteProcessInstance(java.lang.String processInstanceId)throws RemoteException ;

	/**
	 * A forced variant alongside deleteProcessInstance; both return a boolean.
	 */
	public boolean deleteForcedProcessInstance(java.lang.String processInstanceId)throws RemoteException ;

	public String getStartActivity(java.lang.String processInstanceId)throws RemoteException ;

	public Collection getAllActivities(java.lang.String processInstanceId)throws RemoteException ;

	/**
	 * Transitions are requested relative to one activity of the instance, so both ids are needed.
	 */
	public Collection getAllFollowingTransitions(java.lang.String processInstanceId, java.lang.String processInstanceActivityId)throws RemoteException ;

	public String searchActivity(java.lang.String processInstanceId, java.lang.String processInstanceActivityName)throws RemoteException ;

	/**
	 * Filters by an activity state given as a String.
	 */
	public Collection getSubProcessOrWorkItem(java.lang.String processInstanceId, java.lang.String processInstanceActivityState)throws RemoteException ;

}
