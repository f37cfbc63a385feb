package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ejb.FinderException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.objectweb.cow.WorkflowModel.WfAttributeLocalHome;

/**
 * Condition d'une transition: "attribut op valeur" (op parmi == != < <= > >=), lue sur les
 * attributs du processus de la transition, ou les litteraux "true" et "false".
 */
public class TransitionCondition implements Serializable
{
	/**
	 * Two-character operators are listed before "<" and ">", so "a<=5" reads as "<=". A single "="
	 * matches nothing, so "a=5" is true.
	 */
	private static final Pattern FORM = Pattern.compile("(\\S+?)\\s*(==|!=|<=|>=|<|>)\\s*(.*)");

	private Transition transition;
	private String expression;

	public TransitionCondition(Transition _transition, String _expression){
		this.transition=_transition;
		this.expression=_expression;
	}

	public String getExpression(){
		return expression;
	}

	/**
	 * A null or empty expression is true, as is any other text than "false" that is not of the
	 * form above. An attribute the process does not have makes the condition false. Values that
	 * both read as numbers are compared as numbers, others as text.
	 */
	public boolean evaluate(){
		String text = (expression==null) ? "" : expression.trim();
		Matcher matcher = FORM.matcher(text);
		// Only the text "false" in any case is false. Text that does not match, such as "a=5", is
		// true.
		if (!matcher.matches()) return !text.equalsIgnoreCase("false");
		Object value;
		try {
			WfAttributeLocalHome home = (WfAttributeLocalHome) new InitialContext().lookup(WfAttributeLocalHome.JNDI_NAME);
			// The attribute is looked up by the process's key and by the text left of the
			// operator. A null value compares as the text "null".
			value = home.findByContainerAndAttributeId((String) transition.getModelManager().getWfProcess().getPrimaryKey(), matcher.group(1)).getValue();
		} catch (FinderException ex) {
			return false;
		} catch (NamingException ex) {
			System.err.println("Erreur: TransitionCondition: evaluate: NamingException");
			return false;
		}
		// For example, "10" against "9" compares as numbers, so 10 > 9, though as text "10" < "9".
		// Quotes are kept, so x == "a" compares against "a" including its quote marks.
		int c = compare(String.valueOf(value), matcher.group(3));
		String op = matcher.group(2);
		return op.equals("==") ? c==0 : op.equals("!=") ? c!=0 : op.equals("<") ? c<0 : op.equals("<=") ? c<=0 : op.equals(">") ? c>0 : c>=0;
	}

	private static int compare(String _a, String _b){
		try {
			return Double.compare(Double.parseDouble(_a), Double.parseDouble(_b));
		} catch (NumberFormatException ex) {
			// The text comparison is case-sensitive.
			return _a.compareTo(_b);
		}
	}
}
