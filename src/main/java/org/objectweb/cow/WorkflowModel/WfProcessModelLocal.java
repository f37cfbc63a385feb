/*
 * Local view of a process model; the key has no setter because it is the primary key.
 */
package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

public interface WfProcessModelLocal extends EJBLocalObject {
	public java.lang.String getKey();
	public java.lang.String getModel();
	public void setModel(java.lang.String model);
	public java.lang.String getAncestor();
	public void setAncestor(java.lang.String ancestor);
}
