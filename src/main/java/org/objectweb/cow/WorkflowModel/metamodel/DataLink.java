package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;

/**
 * Lien de donnees du modele de processus: la valeur de l'attribut
 * fromAttributeId du resultat de l'activite fromEntityId est donnee a
 * l'attribut toAttributeId du contexte de l'activite toEntityId.
 */
public class DataLink implements Serializable
{
	/**
	 * No setters: a link keeps the four ids it was built with.
	 */
	private String fromEntityId;
	private String fromAttributeId;
	private String toEntityId;
	private String toAttributeId;

	/**
	 * Ids are stored unchecked. No rule ties them to existing activities or attributes.
	 */
	public DataLink(String _fromEntityId, String _fromAttributeId, String _toEntityId, String _toAttributeId){
		this.fromEntityId=_fromEntityId;
		this.fromAttributeId=_fromAttributeId;
		this.toEntityId=_toEntityId;
		this.toAttributeId=_toAttributeId;
	}

	public String getFromEntityId(){
		return fromEntityId;
	}

	public String getFromAttributeId(){
		return fromAttributeId;
	}

	public String getToEntityId(){
		return toEntityId;
	}

	public String getToAttributeId(){
		return toAttributeId;
	}
}
