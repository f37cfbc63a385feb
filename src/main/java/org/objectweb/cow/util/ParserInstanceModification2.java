package org.objectweb.cow.util;

import java.util.Collection;
import java.util.Vector;

import org.objectweb.cow.WorkflowModel.metamodel.ActivityLink;
import org.w3c.dom.Node;

/**
 * Analyseur d'une modification d'instance de processus (element racine
 * InstanceModification avec ProcessId et des parties Add, Remove et Modify,
 * voir le README).
 */
public class ParserInstanceModification2 extends Parser2 {

	public ParserInstanceModification2(String _instanceModification) {
		super(_instanceModification);
	}

	public String getProcessId() {
		// Null when ProcessId is missing or blank.
		return searchValue("/InstanceModification/ProcessId");
	}

	/**
	 * True whenever an Add element exists, even an empty one; the isAdd* checks test for the
	 * particular children.
	 */
	public boolean isAdd() {
		return exists(document, "/InstanceModification/Add");
	}

	public boolean isRemove() {
		return exists(document, "/InstanceModification/Remove");
	}

	public boolean isModify() {
		return exists(document, "/InstanceModification/Modify");
	}

	/**
	 * One message may carry several kinds of change; each check is independent of the others.
	 */
	public boolean isAddActivity() {
		return exists(document, "/InstanceModification/Add/ActivityAddition");
	}

	public boolean isAddTransition() {
		return exists(document, "/InstanceModification/Add/TransitionAddition");
	}

	public boolean isAddWorkItem() {
		return exists(document, "/InstanceModification/Add/WorkItemAddition");
	}

	public boolean isRemoveActivity() {
		return exists(document, "/InstanceModification/Remove/ActivityRemoval");
	}

	public boolean isRemoveTransition() {
		return exists(document, "/InstanceModification/Remove/TransitionRemoval");
	}

	public boolean isRemoveWorkItem() {
		return exists(document, "/InstanceModification/Remove/WorkItemRemoval");
	}

	public boolean isModifyActivity() {
		return exists(document, "/InstanceModification/Modify/ActivityModification");
	}

	public boolean isModifyTransition() {
		return exists(document, "/InstanceModification/Modify/TransitionModification");
	}

	public boolean isModifyWorkItem() {
		return exists(document, "/InstanceModification/Modify/WorkItemModification");
	}

	/**
	 * ActivityLink objects.
	 */
	public Collection getAddActivities() {
		return activityLinks("/InstanceModification/Add/ActivityAddition/ActivityLink");
	}

	/**
	 * Transition objects.
	 */
	public Collection getAddTransitions() {
		// Built by Parser2.transition, so condition, name and description are never null.
		return transitions(document, "/InstanceModification/Add/TransitionAddition/Transition");
	}

	/**
	 * The ActivityId of the first WorkItemAddition: every added work item goes to that activity.
	 */
	public String getAddWorkItemActivityId() {
		// getAddWorkItems returns the work items of every WorkItemAddition, yet only the first
		// ActivityId is read here.
		return searchValue("/InstanceModification/Add/WorkItemAddition/ActivityId");
	}

	/**
	 * WorkItem objects.
	 */
	public Collection getAddWorkItems() {
		// Work items of all WorkItemAddition elements, in document order.
		return workItems(document, "/InstanceModification/Add/WorkItemAddition/WorkItem");
	}

	/**
	 * Activity ids (String).
	 */
	public Collection getRemoveActivities() {
		// Ids are trimmed; an empty ActivityId element adds "".
		return searchMultipleValue("/InstanceModification/Remove/ActivityRemoval/ActivityId");
	}

	/**
	 * Transition ids (String).
	 */
	public Collection getRemoveTransitions() {
		return searchMultipleValue("/InstanceModification/Remove/TransitionRemoval/TransitionId");
	}

	/**
	 * Work item ids (String).
	 */
	public Collection getRemoveWorkItems() {
		return searchMultipleValue("/InstanceModification/Remove/WorkItemRemoval/WorkItemId");
	}

	/**
	 * ActivityLink objects; each replaces the activity with the same Id.
	 */
	public Collection getModifyActivities() {
		return activityLinks("/InstanceModification/Modify/ActivityModification/ActivityLink");
	}

	/**
	 * Transition objects; each replaces the transition with the same id.
	 */
	public Collection getModifyTransitions() {
		return transitions(document, "/InstanceModification/Modify/TransitionModification/Transition");
	}

	/**
	 * Never null; empty when there is no document or no match.
	 */
	private Collection activityLinks(String _path) {
		Vector result = new Vector();
		Vector nodes = searchNodes(document, _path);
		for (int i = 0; i < nodes.size(); i++) {
			result.add(new ActivityLink(toXML((Node) nodes.get(i))));
		}
		return result;
	}
}
