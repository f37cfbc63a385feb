package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

/**
 * 
 * This is the interface of the EJB used for persistentness. It allows
 * one to persist an activity model defined
 * by a String containing the XPDL description.
 *
 */
public interface WfActivityModelLocal extends EJBLocalObject {

    /**
     * Same accessors as the remote interface, with no RemoteException.
     */
    public String getKey();
		
    public String getModel();
    
    /**
     * Replacing the model does not reach managers that already parsed it until they reload.
     */
    public void setModel(String model) ;

    public String getAncestor() ;
    
    public void setAncestor(String ancestor);
    
}
