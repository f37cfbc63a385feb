package org.objectweb.cow.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

import org.w3c.dom.Node;

/**
 * Analyseur des parametres d'un WfToolAgent: l'element RealTool du modele
 * d'instance, avec un enfant Url et des enfants Param (attribut Name, valeur
 * en texte).
 */
public class ParserToolAgent2 extends Parser2 {

	public ParserToolAgent2(String _parameters) {
		super(_parameters);
	}

	public String getUrl() {
		return searchValue(document, "/*/Url", "");
	}

	/**
	 * Param names to values (String), in document order.
	 */
	public Map getParams() {
		Map result = new LinkedHashMap();
		Vector nodes = searchNodes(document, "/*/Param");
		for (int i = 0; i < nodes.size(); i++) {
			Node node = (Node) nodes.get(i);
			// With duplicate names the last value wins, but the entry keeps the first position. A
			// Param without a Name is stored under the null key.
			result.put(searchValue(node, "@Name"), text(node));
		}
		return result;
	}
}
