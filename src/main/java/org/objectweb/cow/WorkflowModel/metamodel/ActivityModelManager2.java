package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import org.objectweb.cow.WorkflowModel.WfActivityLocal;
import org.objectweb.cow.util.ParserActivity2;
import org.objectweb.cow.util.ParserInstance2;

/**
 * Gestion du modele d'une activite et du modele d'instance de son processus.
 * WfActivityBean en lit le nom, les durees, les strategies, les participants
 * et les taches a creer.
 */
public class ActivityModelManager2 implements Serializable
{
	/**
	 * Both parsers are built once in the constructor, and every getter reads from them.
	 */
	private ParserActivity2 parserActivity;
	private ParserInstance2 parserInstance;
	/**
	 * Transient, so after deserialization isAssociated is false until setWfActivity is called
	 * again.
	 */
	private transient WfActivityLocal wfActivity=null;

	public ActivityModelManager2(String _activityModel, String _activityInstance){
		parserActivity=new ParserActivity2(_activityModel);
		parserInstance=new ParserInstance2(_activityInstance);
	}

	public String getActivityId(){
		return parserActivity.getActivityId();
	}

	public String getActivityName(){
		return parserActivity.getActivityName();
	}

	public String getActivityDescription(){
		return parserActivity.getActivityDescription();
	}

	public short getActivityPriority(){
		return parserActivity.getActivityPriority();
	}

	public long getActivityEndDeadline(){
		return parserActivity.getActivityEndDeadline();
	}

	public long getActivityMinTime(){
		return parserActivity.getActivityMinTime();
	}

	public long getActivityMaxTime(){
		return parserActivity.getActivityMaxTime();
	}

	public String getActivityDeadLineStrategy(){
		return parserActivity.getActivityDeadLineStrategy();
	}

	public String getActivityMinTimeStrategy(){
		return parserActivity.getActivityMinTimeStrategy();
	}

	public String getActivityMaxTimeStrategy(){
		return parserActivity.getActivityMaxTimeStrategy();
	}

	public boolean isGroup(){
		return parserActivity.isGroup();
	}

	public boolean isSubflow(){
		return parserActivity.isSubflow();
	}

	public boolean isRoute(){
		return parserActivity.isRoute();
	}

	public boolean hasWorkItem(){
		return parserActivity.hasWorkItem();
	}

	public String getActivitySubflowId(){
		return parserActivity.getActivitySubflowId();
	}

	public String getActivitySubflowInstanceId(){
		return parserActivity.getActivitySubflowInstanceId();
	}

	/**
	 * Participant objects.
	 */
	public Collection getActivityPerformers(){
		return parserActivity.getActivityPerformers();
	}

	/**
	 * Participant names (String), in the order of getActivityPerformers.
	 */
	public Vector getActivityPerformerName(){
		Vector result=new Vector();
		// Every performer must be a Participant, or the cast fails.
		Iterator iterator=parserActivity.getActivityPerformers().iterator();
		while (iterator.hasNext()) result.add(((Participant) iterator.next()).getName());
		return result;
	}

	/**
	 * Participant objects.
	 */
	public Collection getValidatedBy(){
		return parserActivity.getValidatedBy();
	}

	public boolean hasFormalParameters(){
		// An empty collection gives false.
		return !parserActivity.getFormalParameters().isEmpty();
	}

	public Collection getFormalParameters(){
		return parserActivity.getFormalParameters();
	}

	public boolean hasDataFields(){
		return !parserActivity.getDataFields().isEmpty();
	}

	public Collection getDataFields(){
		return parserActivity.getDataFields();
	}

	/**
	 * One WorkItem per work item of the model and real user of its performers: a role (type 2)
	 * gives the users the instance model assigns to it for this activity, a human (type 4) is
	 * the user. Each copy has the user and the id "<workItemId>_<user>".
	 */
	public Collection getWorkItems(){
		// A user reached through two performers of the same work item (a role and a human) gets
		// two entries with the same id.
		Vector result=new Vector();
		Iterator workItems=parserActivity.getWorkItems().iterator();
		while (workItems.hasNext()){
			WorkItem workItem=(WorkItem) workItems.next();
			// Performers that are neither role nor human give no work item.
			Iterator performers=workItem.getPerformer().iterator();
			while (performers.hasNext()){
				Participant participant=(Participant) performers.next();
				Iterator users=realUsers(participant).iterator();
				while (users.hasNext()) result.add(copy(workItem.getId(), (String) users.next()));
			}
		}
		return result;
	}

	/**
	 * The work items, one per work item of the model that the participant named _performer
	 * performs, for _user only.
	 */
	public Collection addUser(String _user, String _performer){
		Vector result=new Vector();
		Iterator workItems=parserActivity.getWorkItems().iterator();
		while (workItems.hasNext()){
			WorkItem workItem=(WorkItem) workItems.next();
			Iterator performers=workItem.getPerformer().iterator();
			// The loop does not stop at the first match, so a work item is added at most once even
			// if several performers share the name.
			boolean found=false;
			while (performers.hasNext()){
				// An exact, case-sensitive name match. The participant type is not checked.
				if (((Participant) performers.next()).getName().equals(_performer)) found=true;
			}
			if (found) result.add(copy(workItem.getId(), _user));
		}
		return result;
	}

	private Collection realUsers(Participant _participant){
		Vector result=new Vector();
		if (_participant.getParticipantType()==2){
			// Role users come from the instance model and are keyed by this activity's id, so a
			// role unknown there yields no user.
			result.addAll(parserInstance.getRealUser(getActivityId(), _participant.getName()));
		} else if (_participant.getParticipantType()==4){
			result.add(_participant.getName());
		}
		return result;
	}

	private WorkItem copy(String _workItemId, String _user){
		WorkItem workItem=parserActivity.getWorkItem(_workItemId);
		workItem.setUserId(_user);
		// For example, work item "review" and user "u1" give "review_u1". Underscores make the key
		// ambiguous: "a_b" with user "c" and "a" with user "b_c" both give "a_b_c".
		workItem.setId(_workItemId+"_"+_user);
		return workItem;
	}

	/**
	 * The work item methods take the work item id or a task key "<workItemId>_<user>".
	 */
	public long getWorkItemEndDeadLine(String _workItemId){
		return parserActivity.getWorkItemEndDeadLine(_workItemId);
	}

	public String getWorkItemStartDeadLineStrategy(String _workItemId){
		return parserActivity.getWorkItemStartDeadLineStrategy(_workItemId);
	}

	public String getWorkItemEndDeadLineStrategy(String _workItemId){
		return parserActivity.getWorkItemEndDeadLineStrategy(_workItemId);
	}

	public String getWorkItemMinTimeStrategy(String _workItemId){
		return parserActivity.getWorkItemMinTimeStrategy(_workItemId);
	}

	public String getWorkItemMaxTimeStrategy(String _workItemId){
		return parserActivity.getWorkItemMaxTimeStrategy(_workItemId);
	}

	public boolean isAssociated(){
		return wfActivity!=null;
	}

	public void setWfActivity(WfActivityLocal _wfActivity){
		this.wfActivity=_wfActivity;
	}
}
