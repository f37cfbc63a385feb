package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.objectweb.cow.WorkflowModel.WfActivityLocal;
import org.objectweb.cow.WorkflowModel.WfProcessLocal;
import org.objectweb.cow.WorkflowModel.WfProcessMgrLocal;
import org.objectweb.cow.util.ParserInstance2;
import org.objectweb.cow.util.ParserProcess2;
import org.omg.WfBase.BaseException;

/**
 * Cette classe prend en charge la gestion du modéle d'un processus et de ses
 * instances. Les classes de processus appellent à des méthodes de cette classe
 * pour la gestion de modèle.
 */
public class ModelManager2 implements Serializable{
 /**
  * When still null, init() gets it from wfProcess.
  */
 private WfProcessMgrLocal manager = null;
 private WfProcessLocal wfProcess = null;

 private String key;
 private String description;
 private String processModelData;
 private String processInstanceData;
 private String idInstance;
 private ParserProcess2 parserProcess;
 private ParserInstance2 parserInstance;
 /**
  * Set by the model-string constructors and by a successful init(). Once true, init() does no
  * further work.
  */
 private boolean initialised = false;
 private boolean semaphore = false;
 private Collection activities;
 private Collection transitions;
 private Collection dataLinks;
 /**
  * Only grows, through addActivityModelManager.
  */
 private Vector activityManagers = new Vector();


  /** Ce constructeur ne sera pas utilisé normalement */
 private ModelManager2(){
 }

 /**
  * Manager and instance data stay null; init() later takes both from wfProcess.
  */
 public ModelManager2(WfProcessLocal _wfProcess){
   wfProcess = _wfProcess;
 }
   
  /**
   * Le Constructeur. Il prend en paramétre une instance de WfProcess.
   */
 public ModelManager2(WfProcessLocal _wfProcess, WfProcessMgrLocal _wfProcessMgr ){
    wfProcess = _wfProcess;
    // A null process is only logged, not rejected.
    if (wfProcess == null){
        System.err.println("Erreur: ModelManager2: wfprocess est null");
     } 
    manager = _wfProcessMgr;
 }

   /**
   * Le Constructeur. Il prend en paramétre une instance de WfProcess et les
   * données d'une instance.
   */
 public ModelManager2(WfProcessLocal _wfProcess, WfProcessMgrLocal _wfProcessMgr, String instanceModel ){
    wfProcess = _wfProcess;
    if (wfProcess == null){
        System.err.println("Erreur: ModelManager2: wfprocess est null");
     } 
    manager = _wfProcessMgr;

    // Instance data given here is kept, so init() does not read it from wfProcess.
    processInstanceData = instanceModel;
 }

 
  /**
   * Le Constructeur. Il prend en paramétre le model et l'initialise.
   * Cela est fait une seule foi.
   */
 public ModelManager2(String _processModel){
    // Marks the object as initialised without parsing any instance or loading step states. A later
    // init() call will not add them.
    initialised = true;
    processModelData = _processModel;
    parserProcess = new ParserProcess2(processModelData);
    activities = parserProcess.getActivities();
    transitions = parserProcess.getTransitions();


 }
  /**
   * Le Constructeur. Il prend en paramétre le model et l'instance du model
   * et l'initialise. Cela est fait une seule foi.
   */
 public ModelManager2(String _processModel, String _processInstance){
    initialised = true;
    processModelData = _processModel;
    parserProcess = new ParserProcess2(processModelData);
    activities = parserProcess.getActivities();
    transitions = parserProcess.getTransitions();

    processInstanceData = _processInstance;

 }

  /**
  *  Cette méthode sert à initialiser la classe: elle analyse le modèle et
  *  l'instance pour obtenir les collections d'activités et de transitions.
  *  Elle associe aussi les activités avec l'etat correspondant dans le
  *  processus
  */

 public synchronized boolean init(){
   return init(true);
 }

 /**
  * Parses the model and the instance. When _base is true, it also copies each step's state onto
  * its ActivityLink and links the WfActivity. On a BaseException it returns false and leaves
  * initialised false, so the next call tries again.
  */
 public synchronized  boolean init(boolean _base){

    if (!initialised)
    {
        try{


            if (manager == null){ 
               	    manager = wfProcess.get_manager();
            }

            //modele potentiel
            processModelData = manager.getModel();
            parserProcess = new ParserProcess2(processModelData);
            activities = parserProcess.getActivities();
            transitions = parserProcess.getTransitions();

            //instance
            if (processInstanceData == null){
                // Read from the process only when no instance data was given to a constructor.
                processInstanceData = wfProcess.getModelInstance();

            }
            parserInstance = new ParserInstance2(processInstanceData);

            // Etat des activités
            if (_base){
                   // Every step key must match an activity id in the model, because
                   // associateWfActivity uses the search result without a null check.
                   Iterator itr = wfProcess.getSteps().iterator();
                  // Les activités
                  while (itr.hasNext()) {
                    WfActivityLocal wfActivity = (WfActivityLocal)itr.next();
                    setActivityState(wfActivity.key(), wfActivity.state());
                    associateWfActivity(wfActivity.key(), wfActivity);
                  }
            }

        }
        catch (BaseException ex) {
                System.err.println("Erreur: ModelManager2: init: BaseException");
                ex.printStackTrace();
                return false;
        }
        initialised = true;
    }

    return initialised;
  }

 public synchronized boolean isInitialised(){
    return initialised;
  }
   
  /**
  *  Cette méthode donne l'activité initiale.
  */

 public synchronized ActivityLink getStartActivity(){

    // Initialises on demand and returns null if that fails.
    if (!initialised)
            if (!init())
            return null;
    
    // The start activity is the one whose id is exactly START.
    return searchActivity("START");

 }

  /**
  *  Cette méthode reçoit un identifiant d'une activité et elle retourne une
  *  collection des les transitions qui s'en suivent.
  */

 public synchronized Collection getAllFollowingTransitions(String _activityId){
   
     if (!initialised)
             if (!init())
             return null;


     // Type 4 selects the transitions whose source is this activity.
     return searchTransitions(_activityId, 4);

 }

  /**
  *  Cette méthode reçoit un identifiant d'une activité et elle vérifie si
  *  l'activité existe dans le modèle.
  */

 public synchronized boolean containsActivity(String _activityId){
    // Does not call init(), so the activities must already be loaded.
    if (searchActivity(_activityId) != null)
      return true;
    return false;
 }

  /**
  *  Cette méthode reçoit un identifiant d'une activité et l'etat qu'il faut
  *  donner à l'activité et elle effectue directement le changement dans la
  *  représentation de l'activité.
  */

 public synchronized boolean setActivityState(String _activityId, String _state){
     ActivityLink activityLink = searchActivity(_activityId);
     if (activityLink != null){
       activityLink.setState(_state);
       return true;
     }
     return false;

 }

 /*
 * Cette méthode reçoit un identifiant d'une activité et elle retourne
 *  l'etat courant de l'activité.
 */

 public synchronized String getActivityState(String _activityId){
      ActivityLink activityLink = searchActivity(_activityId);
      if (activityLink != null)
      	return activityLink.getState();
      
      // An unknown id gives the string ERREUR, not null.
      return "ERREUR";
      

 }

  /**
  * Cette méthode retourne une collection de toutes les activités.
  */

 public synchronized Collection getActivities(){
   // Returns the internal collection itself, so the caller's changes alter the model.
   return activities;
 }

  /*
  * Cette méthode reçoit un identifiant d'une activité et elle évalue toutes les
  * transitions qui s'en suivent pour trouver les activités qu'on peut activer;
  * ensuite, elle retourne ces activités.
  */

 public synchronized Vector getFollowingActivities(String activityId){

      // Split 2 (XOR) returns at most one activity. Split 0 returns every reachable activity. Any
      // other split type is logged and gives an empty Vector.
      Vector resultActivityFinal = new Vector();
      ActivityLink activityLink = searchActivity(activityId);
      Collection outputTransitions = searchTransitions(activityId, 4);

      // Si c'est un split XOR
      if (activityLink.getSplit() == TransitionKind.XOR){

         Vector transitionRefs = activityLink.getTransitionRefs();
         Transition transition = null;
         // XOR takes the first transition, in transitionRefs order, that evaluates true. Only its
         // target is considered.
         int i = 0; transition = (Transition) transitionRefs.get(i);
            while ((i<transitionRefs.size()) && (!evaluateTransition(transition)))
                   { i=i+1; if (i<transitionRefs.size()) transition = (Transition) transitionRefs.get(i);}

            // Checked again because the loop also stops at the end of the list, still holding a
            // false transition.
            if (evaluateTransition(transition)){
                ActivityLink activityResult = searchActivity( transition.getTo());
                if (evaluateJoinActivity(activityResult))
                      resultActivityFinal.add(activityResult);
            }


      }
      else if (activityLink.getSplit() == TransitionKind.AND){

          // Every outgoing transition is checked, and each true one whose target passes its join
          // is added.
          Iterator iteratorOutputTransitions = outputTransitions.iterator();
          while(iteratorOutputTransitions.hasNext()){
            Transition transition = (Transition)iteratorOutputTransitions.next();
            if (evaluateTransition(transition)){
               ActivityLink activityTest = searchActivity( transition.getTo());
               if (evaluateJoinActivity(activityTest))
                   resultActivityFinal.add(activityTest);
            }
          }

       return resultActivityFinal;
      }
       else System.err.println("Erreur: ModelManager2: getFollowingActivities: split type");

      return resultActivityFinal;

 }

  /**
  * Cette fonction reçoit l'identifiant d'une activité et elle indique si celle
  * ci existe et et elle retourne une valeur non nul en cas de succès.
  */

 public synchronized ActivityLink searchActivity(String id){
   // Linear search on id, where the first match wins. addActivity keeps ids unique.
   Iterator iteratorActivities = activities.iterator();
   while(iteratorActivities.hasNext()){
      ActivityLink activityLink = (ActivityLink)iteratorActivities.next();
      if (activityLink.getId().equals(id))
        return activityLink;
   }
   return null;
 }

  /**
  * Cette fonction retourne el transition dont l'identifiant est id ou nul si
  * ce transition n'existe pas.
  */

 public Transition searchTransition(String id){
   Iterator iteratorTransitions = transitions.iterator();
   while(iteratorTransitions.hasNext()){
      Transition transition = (Transition)iteratorTransitions.next();
      if (transition.getId().equals(id))
          return transition;
   }
   return null;
 }

  /**
  * Cette fonction retourne une Collection de toutes les transitions qui ont une
  * activité source ou une activité finissant dont l'identifiant est id
  * (dépandant la valeur du paramètre "type": 3 pour la destination, 4 pour la
  * source).
  */

 private Collection searchTransitions(String id, int type){
   // A type other than 3 or 4 matches nothing and gives an empty Vector.
   Vector result = new Vector();
   Iterator iteratorTransitions = transitions.iterator();
   while(iteratorTransitions.hasNext()){
      Transition transition = (Transition)iteratorTransitions.next();
      switch (type){
        case 3: if (transition.getTo().equals(id))
                                            result.add(transition);
                                       break;
        case 4: if (transition.getFrom().equals(id))
                                            result.add(transition);
                                         break;
      }
   }
   return result;
 }

  /**
  *  Cette méthode associe le ModelManager d'une activité à son ID.
  */

 public void associateActivityManager(String _activityId, ActivityModelManager2 _manager){
   System.err.println("associateActivityManager: activityId:"+_activityId+":");
   System.err.println("associateActivityManager: activityModel:"+_manager+":");
   ActivityLink activity = searchActivity(_activityId);
   // The activity id must exist; a missing id is not checked.
   activity.setActivityModelManager(_manager);
 }

  /**
  *  Cette méthode associe l'instance de WfActivity à son ID.
  */

 public void associateWfActivity(String _activityId, WfActivityLocal _wfActivity){
   ActivityLink activity = searchActivity(_activityId);
   activity.setWfActivity(_wfActivity);
 }

  /**
  *  Cette instruction permet d'ajouter une activité dans le modèle.
  */

 public void addActivity(String _activityId, String _activityName, String _activityDescription, String _activityURL){

    ActivityLink activityLink = new ActivityLink(_activityId, _activityURL);
    activityLink.setName(_activityName);
    activityLink.setDescription(_activityDescription);
    // Maintenant on peut ajouter l'activité dans la collection
    addActivity(activityLink);

 }

  /**
  *  Cette instruction permet d'ajouter une activité dans le modèle (on reçoit
  *  sous la forme d'un objet ActivityLink
  */

 public boolean addActivity(ActivityLink _activity){

    // A duplicate id is rejected with false, and the collection is left unchanged.
    ActivityLink activity = searchActivity(_activity.getId());
    //Vérifier si l'ID existe déjà
    if (activity != null){
        System.err.println("Erreur: ModelManager2: addActivity: l'ID existe d\ufffdj\ufffd");
        return false;
    }
    activities.add(_activity);
    return true;

 }

 public boolean removeActivity(String _idActivity){
   ActivityLink activityLink;

   if ((activityLink = searchActivity(_idActivity)) != null){
       // Only an activity in state NOT RUNNING can be removed. In any other state it stays and
       // false is returned.
       if (activityLink.getState().equals("NOT RUNNING")){
             activities.remove(activityLink);
             return true;
       }
       return false;
   }
   else{
      System.err.println("Erreur: ModelManager2: removeActivity: ID n'existe pas");
      return false;
   }

 }
  /**
  *  Cette instruction permet d'ajouter une transition dans le modèle de
  * processus.
  */

 public boolean addTransition(Transition _transition){

    // A duplicate id is rejected with false, and the collection is left unchanged.
    Transition transition = searchTransition(_transition.getId());
    //Vérifier si l'ID existe déjà
    if (transition != null){
        System.err.println("Erreur: ModelManager2: addTransition: L'ID existe d\ufffdj\ufffd");
        return false;
    }
    transitions.add(_transition);
    return true;

 }

 public boolean removeTransition(String _idTransition){
   Transition transition;

   if ((transition = searchTransition(_idTransition)) != null){
       transitions.remove(transition);
       return true;
   }
   else{
     System.err.println("Erreur: ModelManager2: removeTransition: ID n'existe pas");
     return false;
   }

 }

 public boolean modifyActivity(String _idActivity, ActivityLink _activity){

   ActivityLink activityLink = searchActivity(_idActivity);
   if ( activityLink != null){
         activities.remove(activityLink);
         activities.add(_activity);
         return true;
   }
   else{
     System.err.println("Erreur: ModelManager2: modifyActivity: _idActivity n'existe pas");
     return false;
   }

 }

    /**
  * Cette instruction reçoit un identifiant de transition et un transition et
  * elle maintient a modification a la collection des transitions.
  */

 public boolean modifyTransition(String _transitionId, Transition _transition){

   Transition transition = searchTransition(_transitionId);
   if (transition != null){
         transitions.remove(transition);
         transitions.add(_transition);
         return true;
   }

   else
   { System.err.println("Erreur: ModelManager2: modifyTransition: _transitionId n'existe pas");
     return false;
   }

 }

 public synchronized boolean modelManager_lock(){
   while(this.semaphore){
     try {
       wait();
     } catch (InterruptedException ex) {
       Thread.currentThread().interrupt();
       return false;
     }
   }
   semaphore = true;
   return true;
 }

 public synchronized boolean modelManager_unlock(){
   if (semaphore){
     semaphore = false;
     notifyAll();
     return true;
   }
   return false;
 }

   /**
  * Cette méthode reçoit une transition et elle évalue
  * l'expression logique. Si l'activité source n'est pas encore complète,
  * cette méthode ne l'évalue pas.
  */

 private boolean evaluateTransition(Transition transition){

   // A transition is evaluated only once its source is closed.completed. Before that it is false
   // whatever its condition.
   boolean result = false;
   ActivityLink activityFrom = searchActivity(transition.getFrom());
   
   System.err.println("evaluateTransition:"+activityFrom.getState()+":");
   // The transition's conditions read the attributes of this manager's process.
   transition.setModelManager(this);
   if (activityFrom.getState().equals("closed.completed"))
	result = transition.evaluate();
   return result;
 }

  /**
  * Cette instruction permet d'évaluer tous les transitions qui ont come fin
  * l'activité qui reçoit comme paramètre pour définir si les transitions
  * permettent de l'activer ou pas.
  */


 private boolean evaluateJoinActivity(ActivityLink activityLink){

   // Only a target in state NOT RUNNING can be activated. Any other state gives false, so a
   // running or finished activity is not returned again.
   boolean result = false;
   Vector transitionsEvaluated = new Vector();

   //Cette fonction doit vérifier si la activité joindre a etat NOT RUNNING
   if (activityLink.getState().equals("NOT RUNNING")){

	 Collection transitions = searchTransitions(activityLink.getId(), 3);
        // Tous les transitons qui ont comme destination l'activité

	 Iterator iteratorTransitions = transitions.iterator();
        
	 while(iteratorTransitions.hasNext()){
             Transition transition = (Transition)iteratorTransitions.next();
 	     boolean evaluation = evaluateTransition(transition);
             // Each result is stored on its transition, and the join rules below read those stored
             // states.
             transition.setState(evaluation);
             transitionsEvaluated.add(transition);
         }
    
      // Mantenant, selon le type de join, on réalise une action différente
       if (activityLink.getJoin() == TransitionKind.XOR){

            // Join 2 is true as soon as one incoming transition is true. With no incoming
            // transitions it is false.
            boolean flag = true;
            for (int i=0;(i<transitionsEvaluated.size()) && flag;i++){
                  Transition transition = (Transition) transitionsEvaluated.get(i);
                  if (transition.getState()){
                          flag = false;
		          result = true;
                  }
             }
            return result;
       }
       else if(activityLink.getJoin() == TransitionKind.AND) {
            // Join 0 is true only if every incoming transition is true, and it stops at the first
            // false one. With no incoming transitions it is false.
            int i = 0;
            boolean flag = true;

            while ((i<transitionsEvaluated.size()) && flag){
                  Transition transition = (Transition) transitionsEvaluated.get(i);

                  if (transition.getState() == true){
                      result = true;
                      i++;
                   }
                   else
                   {
                     result = false;
                     flag = false;
                   }
            }
            return result;
       }


   }

   // A join type other than 0 or 2 always gives false.
   return result;
 }

   /*Cette méthode retourne la date de démarrage limite spécifiée
   *dans le modèle de processus
   */

 public long get_start_deadline(){
       // Returns the same value as getStartDeadLine.
       return parserProcess.getStartDeadLine();
 }

   /*Cette méthode retourne la date de fin limite spécifiée
   *dans le modèle de processus
   */

 public long get_end_deadline(){
       return parserProcess.getEndDeadLine();

 }

 public String getStartDeadLineStrategy(){
       return parserProcess.getStartDeadLineStrategy();
 }

 public String getEndDeadLineStrategy(){
      return parserProcess.getEndDeadLineStrategy();
 }

 public String getMinTimeStrategy(){
      return parserProcess.getMinTimeStrategy();
 }

 public String getMaxTimeStrategy(){
      return parserProcess.getMaxTimeStrategy();
 }

 public long getStartDeadLine(){
      return parserProcess.getStartDeadLine();
 }

 public long getMinTime(){
      return parserProcess.getMinTime();
 }

 public long getMaxTime(){
      return parserProcess.getMaxTime();
 }

 public String getProcessName(){
      return parserProcess.getProcessName();
 }

 public String getProcessDescription(){
      return parserProcess.getProcessDescription();
 }

 public WfProcessLocal getWfProcess(){
     return wfProcess;
 }

 public void addActivityModelManager(ActivityModelManager2 _activityManager){
   activityManagers.add(_activityManager);
 }



}
