package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.w3c.dom.Element;

/**
* Cette classe représente l'interface de gestion des activités du processus Cow.
*/

public interface ActivityManager extends EJBObject{

	/**
     * Réactiver une activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité à réactiver.
	 * @return Un booléen indiquant si la réactivation s'est déroulée correctement.
	 */
	public boolean resumeActivityInstance(String activityInstanceId)  throws RemoteException;

	/**
     * Suspendre une tache.
	 * @param activityInstanceId Identifiant de l'instance de l'activité à suspendre.
	 * @return Un booléen indiquant si la suspension s'est déroulée correctement.
	 */
	public boolean suspendActivityInstance(String activityInstanceId)  throws RemoteException;

	/**
     * Terminer une tache.
	 * @param activityInstanceId Identifiant de l'instance de l'activité à terminer.
	 * @return Un booléen indiquant si la terminaison s'est déroulée correctement.
	 */
	public boolean terminateActivityInstance(String activityInstanceId)  throws RemoteException;

	/**
     * Compléter une tache.
	 * @param activityInstanceId Identifiant de l'instance de l'activité à completer.
	 * @return Un booléen indiquant si le complete s'est déroulé correctement.
	 */
	public boolean completeActivityInstance(String activityInstanceId)  throws RemoteException;

	/**
     * Avorter une activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité à avorter.
	 * @return Un booléen indiquant si l'abandon s'est déroulé correctement.
	 */
	public boolean abortActivityInstance(String activityInstanceId)  throws RemoteException;

	/**
     * Connaitre l'état d'une activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité dont on veut connaitre l'état.
	 * @return Une chaine de caractères exprimant l'état de l'instance d'activité.
	 */
	public String getActivityInstanceState(String activityInstanceId)  throws RemoteException;

	/**
     * Récuperer les informations relatives à une activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité dont on veut connaitre les informations.
	 * @return Un document XHTML contenant les informations.
	 */
	public Element getActivityInstanceInformations(String activityInstanceId)  throws RemoteException;

	/**
     * Envoyer une notification à une activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité à notifier.
	 * @param event Evènement à envoyer.
	 * @return Un booléen indiquant si le passage s'est deroule correctement.
	 */

	public boolean sendEvent2ActivityInstance(String activityInstanceId, Element event)  throws RemoteException;

	/**
     * Obtenir la priorité de l'activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité 
	 * @return La priorité de l'activité.
	 */
	public short getActivityInstancePriority(String activityInstanceId)  throws RemoteException;

	/**
     * Spécifier la priorité d'une activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité.
	 * @param maxPriority Priorité maximale de l'activité.
	 * @param priority Priorité spécifique de l'activité.
	 * @return Un booléen indiquant si la modification s'est correctement déroulée.
	 */
	public boolean setActivityInstancePriority(String activityInstanceId, short maxPriority, short priority)  throws RemoteException;

	/**
     * Récuperer la valeur de l'attribut d'une activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité.
	 * @param attributeId Identifiant de l'attribut.
	 * @return Un document XHTML contenant l'information.
	 */
	public Element getActivityInstanceAttributeById(String activityInstanceId, String attributeId)   throws RemoteException;

	/**
     * Assigner une valeur à l'attribut d'une activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité.
	 * @param attributeId Identifiant de l'attribut à modifier.
	 * @param attributeValue Nouvelle valeur de l'attribut.
	 * @return Un booléen indiquant si la modification s'est correctement déroulée.
	 */
	public boolean changeActivityInstanceAttributeValue(String activityInstanceId, String attributeId, String attributeValue)    throws RemoteException;

	/**
     * Récuperer la liste des activités associées à une instance de processus.
	 * @param processInstanceId Identifiant de l'instance de processus.
	 * @return Un document XHTML listant les activités lancées.
	 */
	public Element getActivityInstanceListByProcessInstance(String processInstanceId)   throws RemoteException;

	/**
     * Récuperer la liste des attributs d'une activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité.
	 * @return Un document XHTML listant les attributs de l'activité.
	 */
	public Element getActivityInstanceAttributeList(String activityInstanceId)   throws RemoteException;

	/**
     * Ajouter un attribut spécifique à une activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité.
	 * @param attributeId Identifiant de l'attribut.
	 * @param attributeName Nom de l'attribut.
	 * @param mandatory Booléen spécifiant si l'attribut est obligatoire ou non.
	 * @param attributeType Type de l'attribut.
	 * @param attributeDomain Domaine résultant de l'union des constantes et des instances de processus.
	 * @param defaultValue Valeur par défaut de l'attribut.
	 * @param value Valeur proposée par l'administrateur.
	 * @param length Taille maximale de l'attribut.
	 * @param description Remarque sur l'attribut.
	 * @return Un identifiant d'attribut pour la future référence à l'attribut
	 */
	public String addActivityInstanceAttribute(String activityInstanceId, String attributeId, String attributeName, boolean mandatory, String attributeType, String attributeDomain, String defaultValue, String value, int length, String description)   throws RemoteException;


	/**
     * Ajouter un attribut spécifique à une activité.
	 * @param activityInstanceId Identifiant de l'instance de l'activité.
	 * @param attributeId Identifiant de l'attribut.
	 * @param attributeName Nom de l'attribut.
	 * @param mandatory Booléen spécifiant si l'attribut est obligatoire ou non.
	 * @param attributeType Type de l'attribut.
	 * @param attributeDomain Domaine résultant de l'union des constantes et des instances de processus.
	 * @param defaultValue Valeur par défaut de l'attribut.
	 * @param value Une instance d'un objet.
	 * @param length Taille maximale de l'attribut.
	 * @param description Remarque sur l'attribut.
	 * @return Un identifiant d'attribut pour la future référence à l'attribut
	 */
	public String addActivityInstanceAttribute(String activityInstanceId, String attributeId, String attributeName, boolean mandatory, String attributeType, String attributeDomain, String defaultValue, Object value, int length, String description)   throws RemoteException;

	/**
     * Récuperer l'identifiant de l'instance d'activité à partir de l'identifiant de l'instance de processus et de l'identifiant d'activité.
	 * @param processInstanceId Identifiant de l'instance de processus.
	 * @param activityId Identifiant de l'activité.
	 * @return Un identifiant d'instance d'activité.
	 */
	public String getActivityInstanceId(String processInstanceId, String activityId)   throws RemoteException;

	/**
     * Obtenir la liste des paramètres formels d'une activité (entrée et sortie).
	 * @param activityInstanceId Identifiant de l'instance de l'activité.
	 * @return Document XHTML contenant la liste des paramètres formels
	 */
	public Element getFormalParameterList(String activityInstanceId)   throws RemoteException;
	
}
