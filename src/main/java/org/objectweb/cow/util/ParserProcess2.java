package org.objectweb.cow.util;

import java.util.ArrayList;
import java.util.Vector;

import org.objectweb.cow.WorkflowModel.metamodel.ActivityLink;
import org.objectweb.cow.WorkflowModel.metamodel.DataLink;
import org.objectweb.cow.WorkflowModel.metamodel.Transition;
import org.w3c.dom.Node;

/**
 * Analyseur du modele de processus (element racine Process, voir le README).
 * Les activites, transitions et liens de donnees sont lus une fois, a la
 * construction; les TransitionRefs des activites designent les memes objets
 * Transition que getTransitions.
 */
public class ParserProcess2 extends Parser2 {

	private Node process;
	private Vector activities = new Vector();
	private Vector transitions;
	private ArrayList dataLinks = new ArrayList();

	public ParserProcess2(String _processModel) {
		super(_processModel);
		process = searchNode(document, "/Process");
		// Transitions must be read before the activities, because transitionRefs looks them up in
		// this vector.
		transitions = transitions(process, "Transition");
		Vector nodes = searchNodes(process, "ActivityLink");
		for (int i = 0; i < nodes.size(); i++) {
			ActivityLink activityLink = new ActivityLink(toXML((Node) nodes.get(i)));
			// The refs are the same Transition objects as in transitions, so a change made through
			// one is seen through the other.
			activityLink.setTransitionRefs(transitionRefs(activityLink));
			activities.add(activityLink);
		}
		nodes = searchNodes(process, "DataLink");
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			// Missing attributes become null.
			dataLinks.add(new DataLink(searchValue(node, "@FromEntityId"), searchValue(node, "@FromAttributeId"),
					searchValue(node, "@ToEntityId"), searchValue(node, "@ToAttributeId")));
		}
	}

	/**
	 * The transitions named in TransitionRefs, in that order; without TransitionRefs, every
	 * transition leaving the activity, in document order.
	 */
	private Vector transitionRefs(ActivityLink _activityLink) {
		Vector result = new Vector();
		Vector ids = _activityLink.getTransitionRefIds();
		for (int i = 0; i < transitions.size(); i++) {
			Transition transition = (Transition) transitions.get(i);
			// Example without TransitionRefs: T1 from A, T2 from B and T3 from A give activity A
			// the list [T1, T3].
			if (ids.isEmpty() && _activityLink.getId().equals(transition.getFrom())) {
				result.add(transition);
			}
		}
		// Refs ["T3","T1"] give [T3, T1]. An id that matches no transition is skipped, and every
		// transition sharing a matching id is added.
		for (int j = 0; j < ids.size(); j++) {
			for (int i = 0; i < transitions.size(); i++) {
				Transition transition = (Transition) transitions.get(i);
				if (ids.get(j).equals(transition.getId())) {
					result.add(transition);
				}
			}
		}
		return result;
	}

	/**
	 * ActivityLink objects.
	 */
	public Vector getActivities() {
		// Returns the internal Vector, not a copy; changes made by callers are seen by later
		// calls.
		return activities;
	}

	/**
	 * Transition objects.
	 */
	public Vector getTransitions() {
		return transitions;
	}

	/**
	 * DataLink objects.
	 */
	public ArrayList getDataLinks() {
		return dataLinks;
	}

	public String getProcessName() {
		return searchValue(process, "Name", "");
	}

	public String getProcessDescription() {
		return searchValue(process, "Description", "");
	}

	/**
	 * The deadline selected by AdjustedTime/@StartStrategy when it names one, else StartDeadLine.
	 */
	public long getStartDeadLine() {
		return deadLine(process, "Start");
	}

	/**
	 * The deadline selected by AdjustedTime/@EndStrategy when it names one, else EndDeadLine.
	 */
	public long getEndDeadLine() {
		return deadLine(process, "End");
	}

	public long getMinTime() {
		return searchLong(process, "MinTime");
	}

	public long getMaxTime() {
		return searchLong(process, "MaxTime");
	}

	public String getStartDeadLineStrategy() {
		return searchValue(process, "StartDeadLine/@Strategy", "");
	}

	public String getEndDeadLineStrategy() {
		return searchValue(process, "EndDeadLine/@Strategy", "");
	}

	public String getMinTimeStrategy() {
		return searchValue(process, "MinTime/@Strategy", "");
	}

	public String getMaxTimeStrategy() {
		return searchValue(process, "MaxTime/@Strategy", "");
	}
}
