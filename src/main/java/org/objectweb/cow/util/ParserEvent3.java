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
		return searchValue("/Event/Sender");
	}

	/**
	 * ACTIVITY, WORKITEM or PROCESS; an empty string when missing.
	 */
	public String getSenderType() {
		String value = searchValue("/Event/SenderType");
		return value == null ? "" : value;
	}

	/**
	 * START or END; an empty string when missing.
	 */
	public String getEventType() {
		String value = searchValue("/Event/EventType");
		return value == null ? "" : value;
	}

	/**
	 * The mail address the exception listener writes to.
	 */
	public String getAddress() {
		return searchValue("/Event/Address");
	}
}
