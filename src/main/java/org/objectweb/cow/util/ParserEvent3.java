package org.objectweb.cow.util;

/**
 * Analyseur des evenements publies sur les topics (element racine Event avec
 * Sender, SenderType, EventType et, pour une exception, Address).
 */
public class ParserEvent3 extends Parser2 {

	public ParserEvent3(String _event) {
		super(_event);
	}

	public String getSender() {
		// A missing Sender gives null, while SenderType and EventType give "".
		return searchValue("/Event/Sender");
	}

	/**
	 * ACTIVITY, WORKITEM or PROCESS; an empty string when missing.
	 */
	public String getSenderType() {
		return searchValue(document, "/Event/SenderType", "");
	}

	/**
	 * START or END; an empty string when missing.
	 */
	public String getEventType() {
		return searchValue(document, "/Event/EventType", "");
	}

	/**
	 * The mail address the exception listener writes to.
	 */
	public String getAddress() {
		// Null when the event has no Address.
		return searchValue("/Event/Address");
	}
}
