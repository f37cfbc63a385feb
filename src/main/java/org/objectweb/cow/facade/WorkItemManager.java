package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import org.w3c.dom.Element;

/**
 * Interface implementation for the WorkItemManager Bean
 */

public interface WorkItemManager extends javax.ejb.EJBObject {

  // ---------------LISTE DE TOUS LES INSTANCES DE TACHES POUR UN ACTEUR
  /**
   * Retourne sous la forme d'une chaine XML en respectant le schema XmlWorkItems.xsd
   * la liste des instances de taches disponibles pour l'utilisateur specifie
   * par @param userId.
   * En plus des opérations syntaxiques et structurelles, effectue également
   * les opérations liées à la sécurité : pour chaque instance de tache
   * on verifie que cet identifiant fait parti de la liste des executeurs
   * (SetofExecutor) de la definition de tache correspondante
   * (operateurs d'un quelconque, intersection).
   */

  java.lang.String getWorkList(java.lang.String userId)
    throws java.rmi.RemoteException;


  /**
   * Retourne sous la forme d'une chaine XML en respectant le schema XmlWorkItems.xsd
   * la liste des instances de taches en état suspend et présentes
   * dans la structure des dossiers de tache qui n'ont pas encore
   * été validés par l'utilisateur dont l'identifiant est passé en parametre.
   */

   java.lang.String getWorkItemValidationList(java.lang.String userId)
     throws java.rmi.RemoteException;


  /**
   * Retourne sous la forme d'une chaine XML en respectant le schema XmlWorkItems.xsd
   * la liste des instances de tache ayant été validées par l'utilisateur dont l'id
   * est passé en parametre.
   */

   java.lang.String getWorkItemsValidatedByUser(java.lang.String userId)
     throws java.rmi.RemoteException;

  // ************************************************************************* //
  /**
   * Retourne VRAI si l'utilisateur dont l'identifiant est passé en parametre
   * a déjà validé la tache passée en premier parametre, FAUX autrement.
   */

  boolean isWorkItemValidatedByUser(java.lang.String workItemId, java.lang.String userId)
    throws java.rmi.RemoteException;

  // ************************************************************************* //
  // ----------------------CHANGEMENT D'ETAT D'INSTANCE DE TACHE UNIQUEMENT
  // -----------------------------DEMANDE D'INFORMATION SUR UNE TACHE

  /**
   * Permet de connaitre les differents champs d'une instance de tache sous forme
   * XML ( respectant le shema XMLWorkItems.xsd), dont l'identifiant est fourni par @param workItemId.
   */
  Element getWorkItemById (java.lang.String workItemId)
    throws java.rmi.RemoteException;

  // ----------------------------MODE DE MISE A JOUR
  // Autrement dit les operations suivantes ne sont permises que si l'attribut
  // RefreshMode de la fiche de l'instance de tache concernee indique 'listener' .

  // DEMARRER TACHE

  /**
   * Positionne l'attribut execution de l'instance de tache correspondant
   * a l'identifiant passe en parametre a running ( ceci si l'état de l'instance était auparavant 'ready' ).
   * Cette opération lance l'execution de l'instance de tache.
   * Enregistre l'identifiant de l'executeur (utilisateur correspondant)
   * dans les champs de l'instance de tache (executor, executorType).
   */
  boolean startWorkItem(java.lang.String workItemId)
    throws java.rmi.RemoteException;


  // TERMINER TACHE
   /**
   * Positionne l'attribut execution de l'instance de tache correspondant a
   * l'identifiant fourni en parametre a 'closed.completed'
   * ( ceci si l'état de l'instance était auparavant 'running' ).
   */
   boolean completeWorkItem(java.lang.String workItemId) throws java.rmi.RemoteException;
  // ************************************************************************* //


  // SUSPENDRE TACHE

   /**
   * Positionne l'attribut execution de l'instance de tache correspondant a
   * l'identifiant fourni en parametre a 'open.not running.suspended'
   * ( ceci si l'état de l'instance était auparavant 'running' ).
   * Enregistre l'identifiant de l'executeur (utilisateur correspondant)
   * dans les champs de l'instance de tache (excludedExecutor, excludedExecutorType).
   */

   boolean suspendWorkItem(java.lang.String workItemId)
     throws java.rmi.RemoteException;

  // REENCLENCHER TACHE
  /**
   * Positionne l'attribut execution de l'instance de tache correspondant a
   * l'identifiant fourni en parametre a 'open.not running.ready'
   * ( ceci si l'état de l'instance était auparavant 'suspended' ).
   */
   boolean resumeWorkItem(java.lang.String workItemId) throws java.rmi.RemoteException;

  // LIBERER TACHE

  /**
   * Positionne de facon colernetemente l'attribut execution de l'instance
   * correspondant a l'identifiant fourni en parametre a 'open.not running.ready'
   * ( sans suspendre l'instance de tache auparavant ).
   * Enregistre l'identifiant de l'executeur (utilisateur correspondant)
   * dans les champs de l'instance de tache (excludedExecutor, excludedExecutorType).
   */
  boolean reassignWorkItem(java.lang.String workItemId, java.lang.String executor, java.lang.String excludedExecutor)
    throws java.rmi.RemoteException;


  // ------------------------- ATTRIBUT PRIORITE DE TACHE
  // priorité courante
  public short getWorkItemPriority(java.lang.String workItemId) throws java.rmi.RemoteException;

  // modification de la priorite : valeur par défaut ou positionnée par l'utilisateur
  /**
   * On positionne la valeur de l'attribut priority de l'instance de
   * tache dont l'identifier est passé en premier parametre.
   */
  boolean setWorkItemPriority (java.lang.String workItemId, short priority, short priorityDefaultValue) throws java.rmi.RemoteException;



  /**
   * Retourne sous la forme d'une chaine XML respectant le schema XmlAttributes.xsd
   * la liste des couples (type, valeur) des attributs associés
   * à l'instance de tache dont l'identifant est passé en parametre.
   */
   Element getWorkItemAttributeList(java.lang.String workItemId)
     throws java.rmi.RemoteException;


  /**
   * Retourne sous la forme d'une chaine XML respectant le schema XmlAttributes.xsd
   * les champs (type, valeur) de l'attribut propre à l'instance de tache dont
   * le nom est passé en second parametre
   */

  Element getWorkItemAttributeById (java.lang.String workItemId, java.lang.String attributeId)
    throws java.rmi.RemoteException;


    /**
    * Retourne uniquement la valeur de l'attribut propre à l'instance de tache
    * dont le nom est passé en second parametre
    */
   String getWorkItemAttributeValueById (java.lang.String workItemId, java.lang.String attributeId)
      throws java.rmi.RemoteException;

  /**
   * Permet de positionner la valeur de l'attribut dont le nom est specifie
   * en parametre.
   * @return true si le changement de valeur a ete effectue, false sinon.
   */
  boolean changeWorkItemAttributeValue(java.lang.String workItemId, java.lang.String attributeId, java.lang.String value)
    throws java.rmi.RemoteException;


  // les methodes suivantes pourraient être fusionnees

  java.lang.String addWorkItemAttribute(
      java.lang.String workItemId,
      java.lang.String attributeId,
      java.lang.String name,
      boolean isArray,
      java.lang.String dataType,
      java.lang.String accessRight,
      java.lang.String user,
      java.lang.String value,
      int length,
      java.lang.String description)
    throws java.rmi.RemoteException;

  /**
   * This overload is chosen when the value's static type is not String; a String argument picks
   * the String overload above. Because this is a remote interface, the value is marshalled by RMI,
   * so it must be Serializable or a remote object, or the call fails with a RemoteException before
   * reaching the bean. All three overloads return a String.
   */
  java.lang.String addWorkItemAttribute(
      java.lang.String workItemId,
      java.lang.String attributeId,
      java.lang.String name,
      boolean isArray,
      java.lang.String dataType,
      java.lang.String accessRight,
      java.lang.String user,
      java.lang.Object value,
      int length,
      java.lang.String description)
    throws java.rmi.RemoteException;

    /**
     * This overload takes a whole metamodel Attribute instead of its separate fields. Over RMI the
     * argument is marshalled, so the bean works on its own copy. Changes the bean makes to that
     * object are not seen by the caller unless Attribute is itself a remote object.
     */
    java.lang.String addWorkItemAttribute(
          java.lang.String workItemId, org.objectweb.cow.WorkflowModel.metamodel.Attribute attr)
        throws java.rmi.RemoteException;

    /**
     * Permet de connaitre l'etat de l'instance dont l'identifiant
     * est passe en parametre.
     */
    java.lang.String getWorkItemState (java.lang.String workItemId)
      throws java.rmi.RemoteException;


    // ------------INTERFACE ENTRE EXPLORATEUR DE DOSSIERS ET INSTANCES DE TACHES
    // contenu courant d'une tache en cours d'execution
    /**
     * Renvoit la specification XML de l'instance dont l'identifiant est
     * passe en parametre si cette instance est consultable ( pas completed)
     * sinon renvoit une chaine vide.
     */

    Element getWorkItemTools (String workItemId) throws RemoteException;


    /**
     * Retourne la liste des instances de tache de l'instance d'activite
     * dont le nom est passe en parametre.
     */
    Element getWorkItemListByActivityInstance (java.lang.String activityInstanceName) throws java.rmi.RemoteException;
    /**
     * Retourne l'identifiant du dossier de l'instance de tache dont l'identifiant
     * est passe en parametre. Cet identifiant appartient soit à la racine du dossier
     * principal, soit à un sous-dossier
     */
    java.lang.String getWorkItemContainerId (java.lang.String workItemId) throws java.rmi.RemoteException;

}
