/*
 * Declares the key, model and ancestor accessors that WfInstanceModelBean leaves abstract for the
 * container to implement.
 */
package org.objectweb.cow.WorkflowModel;

public abstract class WfModel
{
	public abstract String getKey();

	public abstract void setKey( String key);


	public abstract String getModel(); 

	public abstract void setModel( String model);


	public abstract String getAncestor();

	public abstract void setAncestor( String ancestor);
}
//EOF WfModel.java
