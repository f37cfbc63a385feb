package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

/**
 * This is the local interface of the EJB for formal parameters.
 * A formal parameter is an input or output variable of a process, an
 * activity or a work item (its container). The accessors are those of
 * WfVariable, plus the direction of the parameter.
 *
 */
public interface WfFormalParameterLocal extends EJBLocalObject
{
    /**
     * The direction of the parameter: "IN", "OUT" or "INOUT".
     */
    public String getIOMode() ;

    /**
     * There is no setId and no setIOMode, so the id and the direction are fixed once the parameter
     * is created.
     */
    public String getId() ;

    public String getName() ;

    public void setName(String name) ;

    public boolean getIsArray() ;

    public void setIsArray(boolean isArray) ;

    public String getDataType() ;

    public void setDataType(String dataType) ;

    public String getAccessRight() ;

    public void setAccessRight(String accessRight) ;

    /**
     * The value is stored serialized, so it must be a java.io.Serializable object.
     */
    public Object getValue() ;

    public void setValue(Object value) ;

    public int getLength() ;

    public void setLength(int length) ;

    public String getDescription() ;

    public void setDescription(String description) ;

    /**
     * Key of the process, activity or work item that holds this variable; getContainerType says
     * which of them ("PROCESS", "ACTIVITY", ...).
     */
    public String getContainer() ;

    /**
     * Changing the container moves the parameter to another holder, and findByContainer then lists
     * it under that holder.
     */
    public void setContainer(String container) ;

    public String getContainerType() ;

    public void setContainerType(String containerType) ;

    public String getUser() ;

    public void setUser(String user) ;
}
