package org.objectweb.cow.util;

import java.util.Collection;
import java.util.Vector;

import org.objectweb.cow.WorkflowModel.metamodel.Attribute;
import org.objectweb.cow.WorkflowModel.metamodel.FormalParameter;
import org.objectweb.cow.WorkflowModel.metamodel.WorkItem;
import org.w3c.dom.Node;

/**
 * Analyseur du modele d'activite (element racine Activity, voir le README).
 * Les durees et dates limites sont en millisecondes, 0 quand il n'y en a pas;
 * les strategies sont des noms de classes, vides quand il n'y en a pas.
 */
public class ParserActivity2 extends Parser2 {

	/**
	 * Null when there is no document or the root is not Activity. Every getter then returns its
	 * default: null, "", 0, false or an empty collection.
	 */
	private Node activity;

	public ParserActivity2(String _activityModel) {
		super(_activityModel);
		// The path is absolute, so only a root element named Activity is found.
		activity = searchNode(document, "/Activity");
	}

	public String getActivityId() {
		return searchValue(activity, "@Id");
	}

	public String getActivityName() {
		return searchValue(activity, "Name", "");
	}

	public String getActivityDescription() {
		return searchValue(activity, "Description", "");
	}

	/**
	 * 3 when the model gives none.
	 */
	public short getActivityPriority() {
		try {
			// Example: "7" gives 7. Blank gives 3 through the default. "high" or "40000" (outside
			// the short range) also give 3.
			return Short.parseShort(searchValue(activity, "Priority", "3"));
		} catch (NumberFormatException ex) {
			return 3;
		}
	}

	/**
	 * The deadline selected by AdjustedTime/@EndStrategy when it names one, else EndDeadLine.
	 */
	public long getActivityEndDeadline() {
		return deadLine(activity, "End");
	}

	public long getActivityMinTime() {
		return searchLong(activity, "MinTime");
	}

	public long getActivityMaxTime() {
		return searchLong(activity, "MaxTime");
	}

	/**
	 * This is the Strategy attribute of EndDeadLine itself, not the AdjustedTime selection that
	 * getActivityEndDeadline uses.
	 */
	public String getActivityDeadLineStrategy() {
		return searchValue(activity, "EndDeadLine/@Strategy", "");
	}

	public String getActivityMinTimeStrategy() {
		return searchValue(activity, "MinTime/@Strategy", "");
	}

	public String getActivityMaxTimeStrategy() {
		return searchValue(activity, "MaxTime/@Strategy", "");
	}

	public boolean hasAdjustedTime() {
		return exists(activity, "AdjustedTime");
	}

	public boolean isGroup() {
		// Only the text "true", in any case, counts; "yes" or "1" gives false.
		return "true".equalsIgnoreCase(searchValue(activity, "Group", "false"));
	}

	public boolean isRoute() {
		return exists(activity, "Route");
	}

	public boolean isSubflow() {
		return exists(activity, "SubFlow");
	}

	public boolean hasWorkItem() {
		return exists(activity, "WorkItem");
	}

	/**
	 * Null when the activity is no subflow.
	 */
	public String getActivitySubflowId() {
		// With a null default, an empty Id attribute also gives null.
		return searchValue(activity, "SubFlow/@Id", null);
	}

	/**
	 * Null when the SubFlow element names no instance model.
	 */
	public String getActivitySubflowInstanceId() {
		return searchValue(activity, "SubFlow/@InstanceId", null);
	}

	/**
	 * Participant objects of the Performer elements.
	 */
	public Vector getActivityPerformers() {
		return participants("Performer");
	}

	/**
	 * Participant objects of the ValidatedBy elements.
	 */
	public Vector getValidatedBy() {
		return participants("ValidatedBy");
	}

	private Vector participants(String _path) {
		Vector result = new Vector();
		Vector nodes = searchNodes(activity, _path);
		for (int i = 0; i < nodes.size(); i++) {
			result.add(participant((Node) nodes.get(i)));
		}
		return result;
	}

	/**
	 * FormalParameter objects; Mode defaults to IN, DataType to STRING, the value starts empty.
	 */
	public Collection getFormalParameters() {
		Vector result = new Vector();
		Vector nodes = searchNodes(activity, "FormalParameter");
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			// Id may be null; Name falls back to Id.
			String id = searchValue(node, "@Id");
			// IsArray and Mandatory are true only for "true" in any case. Length is cast to int,
			// so a value above Integer.MAX_VALUE wraps.
			result.add(new FormalParameter(id, searchValue(node, "@Name", id),
					"true".equalsIgnoreCase(searchValue(node, "@IsArray")),
					searchValue(node, "@DataType", "STRING"), searchValue(node, "@AccessRight", ""),
					searchValue(node, "@User", ""), "", (int) searchLong(node, "@Length"),
					searchValue(node, "Description", ""), "ACTIVITY", searchValue(node, "@Mode", "IN"),
					"true".equalsIgnoreCase(searchValue(node, "@Mandatory"))));
		}
		return result;
	}

	/**
	 * Attribute objects of the DataField elements; the value is the InitialValue text.
	 */
	public Collection getDataFields() {
		Vector result = new Vector();
		Vector nodes = searchNodes(activity, "DataField");
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			String id = searchValue(node, "@Id");
			result.add(new Attribute(id, searchValue(node, "@Name", id),
					"true".equalsIgnoreCase(searchValue(node, "@IsArray")),
					searchValue(node, "@DataType", "STRING"), searchValue(node, "@AccessRight", ""),
					searchValue(node, "@User", ""), searchValue(node, "InitialValue"),
					(int) searchLong(node, "@Length"), searchValue(node, "Description", ""), "ACTIVITY"));
		}
		return result;
	}

	/**
	 * The WorkItem elements as read, without user.
	 */
	public Vector getWorkItems() {
		return workItems(activity, "WorkItem");
	}

	/**
	 * A new object for the WorkItem with this Id, or null.
	 */
	public WorkItem getWorkItem(String _workItemId) {
		Node node = workItemNode(_workItemId);
		return node == null ? null : workItem(node);
	}

	/**
	 * An unknown id gives a null node and so a deadline of 0.
	 */
	public long getWorkItemStartDeadLine(String _workItemId) {
		return deadLine(workItemNode(_workItemId), "Start");
	}

	public long getWorkItemEndDeadLine(String _workItemId) {
		return deadLine(workItemNode(_workItemId), "End");
	}

	/**
	 * An unknown id gives "".
	 */
	public String getWorkItemStartDeadLineStrategy(String _workItemId) {
		return searchValue(workItemNode(_workItemId), "StartDeadLine/@Strategy", "");
	}

	public String getWorkItemEndDeadLineStrategy(String _workItemId) {
		return searchValue(workItemNode(_workItemId), "EndDeadLine/@Strategy", "");
	}

	public String getWorkItemMinTimeStrategy(String _workItemId) {
		return searchValue(workItemNode(_workItemId), "MinTime/@Strategy", "");
	}

	public String getWorkItemMaxTimeStrategy(String _workItemId) {
		return searchValue(workItemNode(_workItemId), "MaxTime/@Strategy", "");
	}

	public boolean hasWorkItemStartAdjustedTime(String _workItemId) {
		return exists(workItemNode(_workItemId), "AdjustedTime/StartDeadLine");
	}

	public boolean hasWorkItemEndAdjustedTime(String _workItemId) {
		return exists(workItemNode(_workItemId), "AdjustedTime/EndDeadLine");
	}

	/**
	 * The WorkItem whose Id is _workItemId. A task key "<id>_<user>" also finds it, by the part
	 * before the first "_".
	 */
	private Node workItemNode(String _workItemId) {
		// Example: "W1_alice" is first looked up as given. If no WorkItem has that Id, "W1" is
		// tried. normalize-space ignores whitespace around the Id text.
		if (_workItemId == null) {
			return null;
		}
		Node node = searchNode(activity, "WorkItem[normalize-space(Id)='" + _workItemId + "']");
		int index = _workItemId.indexOf("_");
		// The exact match comes first so that ids that themselves contain "_" still resolve. A
		// leading "_" (index 0) gives no second try.
		if (node == null && index > 0) {
			node = searchNode(activity, "WorkItem[normalize-space(Id)='" + _workItemId.substring(0, index) + "']");
		}
		return node;
	}
}
