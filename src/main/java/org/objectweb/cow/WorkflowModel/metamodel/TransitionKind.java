package org.objectweb.cow.WorkflowModel.metamodel;

/**
 * Types de jointure et de separation d'une activite (Join et Split).
 * ModelManager2 compare getJoin() et getSplit() a ces valeurs.
 */
public interface TransitionKind
{
	/**
	 * Split AND follows every true outgoing transition; join AND waits for every incoming one.
	 */
	public static final int AND = 0;
	/**
	 * ModelManager2 handles no OR; a join or split of this kind never lets an activity start.
	 */
	public static final int OR = 1;
	/**
	 * Split XOR follows the first true transition of the TransitionRefs order; join XOR starts
	 * on the first true incoming transition.
	 */
	public static final int XOR = 2;
}
