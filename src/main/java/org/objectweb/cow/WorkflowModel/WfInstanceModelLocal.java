/*
 * The local client view of an instance model record: the key can only be read, while model and
 * ancestor can be both read and changed.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

public interface WfInstanceModelLocal extends EJBLocalObject
{
	public String getKey();

	public String getModel();

	public void setModel( String model);


	public String getAncestor();

	public void setAncestor( String ancestor);
}
//EOF WfInstanceModelLocal.java
