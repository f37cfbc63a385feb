package org.objectweb.cow.WorkflowModel.metamodel;

import java.io.Serializable;

/**
 * Outil reel attribue a un outil d'une activite par le modele d'instance
 * (element RealTool). Le XML est celui de l'element RealTool; il devient les
 * parametres du WfToolAgent.
 */
public class Tool implements Serializable
{
	/**
	 * No setters: a tool keeps the type, category and XML it was built with.
	 */
	private String type;
	private String category;
	private String xml;

	public Tool(String _type, String _category, String _xml){
		this.type=_type;
		this.category=_category;
		this.xml=_xml;
	}

	public String getType(){
		return type;
	}

	public String getCategory(){
		return category;
	}

	public String getXml(){
		return xml;
	}
}
