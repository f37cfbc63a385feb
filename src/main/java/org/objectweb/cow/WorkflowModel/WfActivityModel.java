package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * 
 * This is the interface of the EJB used for persistentness. It allows
 * one to persist an activity model defined
 * by a String containing the XPDL description.
 * @ejb:interface
 */
public interface WfActivityModel extends EJBObject {

    /**
     * @ejb:interface-method
     */
    public String getKey() throws RemoteException;
		
    /**
     * @ejb:interface-method
     */
    public String getModel() throws RemoteException;
    
    /**
     * @ejb:interface-method
     */
    public void setModel(String model) throws RemoteException;

    /**
     * @ejb:interface-method
     */
    public String getAncestor() throws RemoteException;
    
    /**
     * @ejb:interface-method
     */
    public void setAncestor(String ancestor) throws RemoteException;
    
}
