package org.objectweb.cow.util;

/**
 * Cree un objet a partir du nom de sa classe (strategies nommees dans les
 * modeles).
 */
public class CreateObject {

	/**
	 * A new instance made with the public no-argument constructor, or null (reported on
	 * System.err) when the class cannot be loaded or built.
	 */
	public Object create(String _className) {
		try {
			// The class needs an accessible no-argument constructor. Errors such as
			// ExceptionInInitializerError are not caught and propagate.
			return Class.forName(_className).getDeclaredConstructor().newInstance();
		} catch (Exception ex) {
			System.err.println("Erreur CreateObject: " + _className + ": " + ex);
			return null;
		}
	}
}
