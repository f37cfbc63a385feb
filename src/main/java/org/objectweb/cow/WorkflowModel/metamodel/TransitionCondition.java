package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;

/**
 * Condition d'une transition. L'expression est un texte libre; seule
 * l'expression "false" (sans tenir compte de la casse) est fausse.
 */
public class TransitionCondition implements Serializable
{
	private Transition transition;
	private String expression;

	public TransitionCondition(Transition _transition, String _expression){
		this.transition=_transition;
		this.expression=_expression;
	}

	/**
	 * A null or empty expression is true.
	 */
	public boolean evaluate(){
		if (expression==null) return true;
		return !expression.trim().equalsIgnoreCase("false");
	}
}
