package org.objectweb.cow.util;

import java.io.Serializable;
import java.io.StringReader;
import java.util.Collection;
import java.util.Vector;

import javax.xml.transform.TransformerException;

import org.apache.axis.utils.XMLUtils;
import org.apache.xpath.XPathAPI;
import org.objectweb.cow.WorkflowModel.metamodel.Participant;
import org.objectweb.cow.WorkflowModel.metamodel.Transition;
import org.objectweb.cow.WorkflowModel.metamodel.WorkItem;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Analyseur XML de base : lit une chaine XML dans un DOM et y cherche des
 * valeurs par XPath. Les autres analyseurs du paquetage en derivent.
 */
public class Parser2 implements Serializable {

	/**
	 * Null when the text given to the constructor was null or not well formed; every search then
	 * finds nothing.
	 */
	protected Document document = null;

	/**
	 * A null or unparsable text leaves document null and only prints the error, never throws, so a
	 * bad model shows up later as searches that return null, defaults or empty collections.
	 */
	public Parser2(String _xml) {
		if (_xml == null) {
			return;
		}
		try {
			// The text is read as characters from a StringReader, so no byte decoding takes place
			// here.
			document = XMLUtils.newDocument(new InputSource(new StringReader(_xml)));
		} catch (Exception ex) {
			System.err.println("Erreur Parser2: document XML invalide: " + ex);
		}
	}

	/**
	 * Text of the first node the path selects (element text or attribute value), or null when
	 * nothing matches.
	 */
	public String searchValue(String _path) {
		return searchValue(document, _path);
	}

	/**
	 * Texts of all the nodes the path selects, in document order.
	 */
	public Collection searchMultipleValue(String _path) {
		Vector result = new Vector();
		Vector nodes = searchNodes(document, _path);
		// An empty matched element still adds an entry (""), so the result has one entry per
		// matched node.
		for (int i = 0; i < nodes.size(); i++) {
			result.add(text((Node) nodes.get(i)));
		}
		return result;
	}

	/**
	 * Same as searchValue, with the path taken relative to _context.
	 */
	protected String searchValue(Node _context, String _path) {
		Node node = searchNode(_context, _path);
		if (node == null) {
			return null;
		}
		return text(node);
	}

	/**
	 * A missing or empty value gives _default.
	 */
	protected String searchValue(Node _context, String _path, String _default) {
		String value = searchValue(_context, _path);
		// Whitespace-only text counts as missing. Example: "  " gives _default, and " 12 " gives
		// "12".
		if (value == null || value.trim().length() == 0) {
			return _default;
		}
		return value.trim();
	}

	/**
	 * A missing or unreadable number gives 0.
	 */
	protected long searchLong(Node _context, String _path) {
		// The default "0" makes a missing or blank value give 0 without a message. Only text that
		// is not a whole number, such as "1.5" or "12ms", is reported.
		String value = searchValue(_context, _path, "0");
		try {
			return Long.parseLong(value);
		} catch (NumberFormatException ex) {
			System.err.println("Erreur Parser2: nombre invalide: " + _path + ": " + value);
			return 0;
		}
	}

	protected boolean exists(Node _context, String _path) {
		return searchNode(_context, _path) != null;
	}

	/**
	 * A null context gives null, so a lookup under a missing parent finds nothing without failing.
	 * A malformed path is printed and treated as no match.
	 */
	protected Node searchNode(Node _context, String _path) {
		if (_context == null) {
			return null;
		}
		try {
			return XPathAPI.selectSingleNode(_context, _path);
		} catch (TransformerException ex) {
			System.err.println("Erreur Parser2: XPath: " + _path);
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Never returns null. A null context or a malformed path gives an empty Vector.
	 */
	protected Vector searchNodes(Node _context, String _path) {
		Vector result = new Vector();
		if (_context == null) {
			return result;
		}
		try {
			NodeList list = XPathAPI.selectNodeList(_context, _path);
			for (int i = 0; i < list.getLength(); i++) {
				result.add(list.item(i));
			}
		} catch (TransformerException ex) {
			System.err.println("Erreur Parser2: XPath: " + _path);
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * _node must not be null. getTextContent joins the text of all descendants, so an element with
	 * children gives all their text run together.
	 */
	protected static String text(Node _node) {
		String value = _node.getTextContent();
		return value == null ? null : value.trim();
	}

	/**
	 * The element as an XML string, without XML declaration.
	 */
	protected static String toXML(Node _node) {
		// Only elements can be passed: an attribute node would fail the cast with
		// ClassCastException.
		return XMLUtils.ElementToString((Element) _node);
	}

	/**
	 * A deadline of the element _context: _which is "Start" or "End". When an AdjustedTime child
	 * names a strategy (attribute StartStrategy or EndStrategy) and holds a StartDeadLine or
	 * EndDeadLine with that Strategy, its value is used; otherwise the StartDeadLine or EndDeadLine
	 * child of _context.
	 */
	protected long deadLine(Node _context, String _which) {
		// Example: with AdjustedTime StartStrategy="S" and AdjustedTime/StartDeadLine Strategy="S"
		// holding 5000, the result is 5000. Without such a child, StartDeadLine of _context is
		// used. A null _context gives 0.
		String strategy = searchValue(_context, "AdjustedTime/@" + _which + "Strategy");
		if (strategy != null && strategy.length() > 0) {
			String path = "AdjustedTime/" + _which + "DeadLine[@Strategy='" + strategy + "']";
			// The existence check is needed because searchLong would return 0 for a missing match
			// instead of falling back.
			if (exists(_context, path)) {
				return searchLong(_context, path);
			}
		}
		return searchLong(_context, _which + "DeadLine");
	}

	/**
	 * A Performer or ValidatedBy element: the participant id as text, the XPDL type in the Type
	 * attribute.
	 */
	protected Participant participant(Node _node) {
		return new Participant(text(_node), searchValue(_node, "@Type"));
	}

	/**
	 * A WorkItem element (see ParserActivity2).
	 */
	protected WorkItem workItem(Node _node) {
		// Id has no default, so a WorkItem without an Id gets a null id. Name and Description
		// become "".
		WorkItem workItem = new WorkItem(searchValue(_node, "Id"), searchValue(_node, "Name", ""),
				searchValue(_node, "Description", ""));
		workItem.setStartDeadLine(deadLine(_node, "Start"));
		workItem.setMinTime(searchLong(_node, "MinTime"));
		workItem.setMaxTime(searchLong(_node, "MaxTime"));
		Vector nodes = searchNodes(_node, "Performer");
		for (int i = 0; i < nodes.size(); i++) {
			workItem.addPerformer(participant((Node) nodes.get(i)));
		}
		nodes = searchNodes(_node, "ValidatedBy");
		for (int i = 0; i < nodes.size(); i++) {
			workItem.addValidatedBy(participant((Node) nodes.get(i)));
		}
		// Tool ids come from each Tool child's Id attribute, not from its text.
		nodes = searchNodes(_node, "Tool/@Id");
		for (int i = 0; i < nodes.size(); i++) {
			workItem.addTool(text((Node) nodes.get(i)));
		}
		return workItem;
	}

	/**
	 * WorkItem objects of the elements the path selects.
	 */
	protected Vector workItems(Node _context, String _path) {
		Vector result = new Vector();
		Vector nodes = searchNodes(_context, _path);
		for (int i = 0; i < nodes.size(); i++) {
			result.add(workItem((Node) nodes.get(i)));
		}
		return result;
	}

	/**
	 * A Transition element. Its condition is the text of the first condition child; a missing
	 * condition, name or description becomes an empty string, because FlexibilityManagerBean hands
	 * them to a Transformer, which refuses null parameters.
	 */
	protected Transition transition(Node _node) {
		// Name and description are whatever the Transition constructor reads from this XML; only
		// null values are replaced below.
		Transition transition = new Transition(toXML(_node));
		// XPath names are case sensitive: only a lower-case condition child matches.
		transition.setCondition(searchValue(_node, "condition", ""));
		if (transition.getName() == null) {
			transition.setName("");
		}
		if (transition.getDescription() == null) {
			transition.setDescription("");
		}
		return transition;
	}

	/**
	 * Transition objects of the elements the path selects.
	 */
	protected Vector transitions(Node _context, String _path) {
		Vector result = new Vector();
		Vector nodes = searchNodes(_context, _path);
		for (int i = 0; i < nodes.size(); i++) {
			result.add(transition((Node) nodes.get(i)));
		}
		return result;
	}
}
