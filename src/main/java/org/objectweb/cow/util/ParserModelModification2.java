package org.objectweb.cow.util;

import java.util.Collection;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Analyseur d'une modification du modele d'instance d'un processus (element
 * racine ModelModification avec Key, ProcessId et Add/RealPerformer, voir le
 * README).
 */
public class ParserModelModification2 extends Parser2 {

	public ParserModelModification2(String _modelModification) {
		super(_modelModification);
	}

	/**
	 * The id of the instance model the process uses now.
	 */
	public String getKey() {
		return searchValue("/ModelModification/Key");
	}

	public String getProcessId() {
		return searchValue("/ModelModification/ProcessId");
	}

	/**
	 * One Vector per RealPerformer: participant id, user, assignment type (default
	 * GENERAL_PARTICIPANT_ASSIGNMENT).
	 */
	public Collection getAddRealPerformer() {
		Vector result = new Vector();
		Vector nodes = searchNodes(document, "/ModelModification/Add/RealPerformer");
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			Vector realPerformer = new Vector();
			// ParticipantId and User have no default, so a missing one adds null. Each inner
			// Vector therefore always has three entries in this order.
			realPerformer.add(searchValue(node, "ParticipantId"));
			realPerformer.add(searchValue(node, "User"));
			realPerformer.add(searchValue(node, "AssignmentType", "GENERAL_PARTICIPANT_ASSIGNMENT"));
			result.add(realPerformer);
		}
		return result;
	}
}
