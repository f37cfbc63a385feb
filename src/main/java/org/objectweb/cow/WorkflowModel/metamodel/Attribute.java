/*
 * Holds the description of one data field as fixed at construction: the constructor copies its ten
 * arguments into the fields of the same names, and there are no setters. The fields are protected
 * so that FormalParameter, which extends this class, shares them.
 */
package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;

/**
 * Attribut (donnee) d'une activite, d'un processus ou d'une tache, tel que le
 * modele le decrit (element DataField). WfAttribute en copie les champs.
 */
public class Attribute implements Serializable
{
	protected String id;
	protected String name;
	protected boolean isArray;
	protected String dataType;
	protected String accessRight;
	protected String user;
	/**
	 * Stored as given, without checking it against dataType, isArray or length.
	 */
	protected Object value;
	protected int length;
	protected String description;
	protected String containerType;

	/**
	 * Null arguments are stored unchanged, and the getters then return null.
	 */
	public Attribute(String _id, String _name, boolean _isArray, String _dataType, String _accessRight,
			 String _user, Object _value, int _length, String _description, String _containerType){
		this.id=_id;
		this.name=_name;
		this.isArray=_isArray;
		this.dataType=_dataType;
		this.accessRight=_accessRight;
		this.user=_user;
		this.value=_value;
		this.length=_length;
		this.description=_description;
		this.containerType=_containerType;
	}

	public String getId(){
		return id;
	}

	public String getName(){
		return name;
	}

	public boolean getIsArray(){
		return isArray;
	}

	public String getDataType(){
		return dataType;
	}

	public String getAccessRight(){
		return accessRight;
	}

	public String getUser(){
		return user;
	}

	public Object getValue(){
		return value;
	}

	public int getLength(){
		return length;
	}

	public String getDescription(){
		return description;
	}

	public String getContainerType(){
		return containerType;
	}
}
