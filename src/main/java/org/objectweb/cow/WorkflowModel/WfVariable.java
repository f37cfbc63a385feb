package org.objectweb.cow.WorkflowModel;

/**
 * Abstract accessors of a workflow variable
 */
public abstract  class WfVariable
{

     /** key getter */

    public abstract String getKey();

     /** key setter */

    public abstract void setKey(String _key);

     /** id getter */

    public abstract String getId();

     /** id setter */

    public abstract void setId(String _id);

     /** name getter */

    public abstract String getName();

     /** name setter */

    public abstract void setName(String _name);

     /** isArray getter */

    public abstract boolean getIsArray();

     /** isArray setter */

    public abstract void setIsArray(boolean _isArray);

     /** dataType getter */

    public abstract String getDataType();

     /** dataType setter */

    public abstract void setDataType(String _dataType);

     /** accessRight getter */

    public abstract String getAccessRight();

     /** accesRight setter */

    public abstract void setAccessRight(String _accessRight);

     /** value getter */

    public abstract Object getValue();

     /** value setter */

    public abstract void setValue(Object _value);

     /** length getter */

    public abstract int getLength();

     /** length setter */

    public abstract void setLength(int _length);

     /** description getter */

    public abstract String getDescription();

     /** description setter */

    public abstract void setDescription(String _description);

     /** container getter */

    public abstract String getContainer();

     /** container setter */

    public abstract void setContainer(String _container);

     /** user getter */

    public abstract String getUser();

     /** user setter */

    public abstract void setUser(String _user);

     /** containerType getter */

    public abstract String getContainerType();

     /** containerType setter */

    public abstract void setContainerType(String _containerType);

}
