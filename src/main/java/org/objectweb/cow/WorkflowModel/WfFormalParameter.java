package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * This is the remote interface of the EJB for formal parameters; it gives
 * the accessors of WfFormalParameterLocal, each of which may throw
 * RemoteException.
 *
 */
public interface WfFormalParameter extends EJBObject
{
    /**
     * The direction of the parameter: "IN", "OUT" or "INOUT".
     */
    public String getIOMode() throws RemoteException;

    /**
     * No setId is offered, so the id is fixed once the parameter is created.
     */
    public String getId() throws RemoteException;

    /**
     * Each setter is a separate remote call, so several changes mean several round trips.
     */
    public String getName() throws RemoteException;

    public void setName(String name) throws RemoteException;

    public boolean getIsArray() throws RemoteException;

    public void setIsArray(boolean isArray) throws RemoteException;

    public String getDataType() throws RemoteException;

    public void setDataType(String dataType) throws RemoteException;

    public String getAccessRight() throws RemoteException;

    public void setAccessRight(String accessRight) throws RemoteException;

    /**
     * The value is stored serialized, so it must be a java.io.Serializable object.
     */
    public Object getValue() throws RemoteException;

    /**
     * The value is also serialized across the remote call, so its class must be available to the
     * client.
     */
    public void setValue(Object value) throws RemoteException;

    public int getLength() throws RemoteException;

    public void setLength(int length) throws RemoteException;

    public String getDescription() throws RemoteException;

    public void setDescription(String description) throws RemoteException;

    /**
     * Key of the process, activity or work item that holds this variable; getContainerType says
     * which of them ("PROCESS", "ACTIVITY", ...).
     */
    public String getContainer() throws RemoteException;

    public void setContainer(String container) throws RemoteException;

    public String getContainerType() throws RemoteException;

    public void setContainerType(String containerType) throws RemoteException;

    public String getUser() throws RemoteException;

    public void setUser(String user) throws RemoteException;
}
