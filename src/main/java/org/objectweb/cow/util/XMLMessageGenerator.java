package org.objectweb.cow.util;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Construit les messages XML d'erreur que les facades renvoient a la place
 * du resultat attendu.
 */
public class XMLMessageGenerator {

	/**
	 * An Error element holding Type and Message, root of its own document.
	 */
	public Element createErrorMessage(String _type, String _message) {
		Document doc = new DocumentImpl();
		Element root = doc.createElement("Error");
		Element element = doc.createElement("Type");
		element.appendChild(doc.createTextNode(_type));
		root.appendChild(element);
		element = doc.createElement("Message");
		element.appendChild(doc.createTextNode(_message));
		root.appendChild(element);
		// The root must be appended before getDocumentElement can return it. The element belongs
		// to this new document, so another document has to import it before appending.
		doc.appendChild(root);
		return doc.getDocumentElement();
	}
}
