package org.objectweb.cow.util;

import java.util.Collection;
import java.util.Vector;

import org.objectweb.cow.WorkflowModel.metamodel.Tool;
import org.w3c.dom.Node;

/**
 * Analyseur du modele d'instance (element racine WorkflowInstance, voir le
 * README): il donne les utilisateurs reels d'un participant et les outils
 * reels d'un outil.
 */
public class ParserInstance2 extends Parser2 {

	public ParserInstance2(String _instanceModel) {
		super(_instanceModel);
	}

	/**
	 * RealPerformer texts of the participant in GeneralParticipantAssignment.
	 */
	public Collection getRealUser(String _participantId) {
		return searchMultipleValue("/*/GeneralParticipantAssignment/Participant[@Id='" + _participantId
				+ "']/RealPerformer");
	}

	/**
	 * The ActivityParticipantAssignment of this activity when it lists the participant, else the
	 * general assignment.
	 */
	public Collection getRealUser(String _activityId, String _participantId) {
		Collection result = searchMultipleValue("/*/ActivityParticipantAssignment[@ActivityId='" + _activityId
				+ "']/Participant[@Id='" + _participantId + "']/RealPerformer");
		// A Participant listed for the activity but without RealPerformer children also gives an
		// empty result and so falls back to the general assignment.
		if (result.isEmpty()) {
			result = getRealUser(_participantId);
		}
		return result;
	}

	/**
	 * Tool objects of the RealTool elements of the tool in the ToolAssignment of this activity,
	 * or, when it has none, in a ToolAssignment without ActivityId.
	 */
	public Collection getRealTool(String _activityId, String _toolId) {
		Vector nodes = searchNodes(document, "/*/ToolAssignment[@ActivityId='" + _activityId + "']/Tool[@Id='"
				+ _toolId + "']/RealTool");
		if (nodes.isEmpty()) {
			// Only assignments without an ActivityId attribute count here. One with ActivityId=""
			// is not treated as general.
			nodes = searchNodes(document, "/*/ToolAssignment[not(@ActivityId)]/Tool[@Id='" + _toolId + "']/RealTool");
		}
		Vector result = new Vector();
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			// The Tool keeps the whole RealTool XML, which is the input ParserToolAgent2 reads.
			result.add(new Tool(searchValue(node, "@Type", ""), searchValue(node, "@Category", ""), toXML(node)));
		}
		return result;
	}
}
