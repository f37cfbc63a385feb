/*
 * Extends Attribute with an I/O mode and a mandatory flag; the constructor hands its first ten
 * arguments to Attribute in the same order and keeps the last two.
 */
package org.objectweb.cow.WorkflowModel.metamodel;

/**
 * Parametre formel d'une activite: un attribut avec un mode IN, OUT ou INOUT.
 */
public class FormalParameter extends Attribute
{
	/**
	 * Stored as given, not checked.
	 */
	private String ioMode;
	private boolean mandatory;

	public FormalParameter(String _id, String _name, boolean _isArray, String _dataType, String _accessRight,
			       String _user, Object _value, int _length, String _description, String _containerType,
			       String _ioMode, boolean _mandatory){
		super(_id, _name, _isArray, _dataType, _accessRight, _user, _value, _length, _description, _containerType);
		this.ioMode=_ioMode;
		this.mandatory=_mandatory;
	}

	public String getIOMode(){
		return ioMode;
	}

	public boolean isMandatory(){
		return mandatory;
	}
}
