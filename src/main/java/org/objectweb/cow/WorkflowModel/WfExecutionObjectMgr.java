/*
 * Exposes name, description, category and version as read operations, each delegating to an
 * abstract getter that a subclass or the container supplies. The two signature arrays are not
 * assigned anywhere in this class.
 */
package org.objectweb.cow.WorkflowModel;

import org.omg.WfBase.BaseException;
import org.omg.WfBase.NameValueInfo;

public abstract class WfExecutionObjectMgr
{
    protected NameValueInfo[] context_signature;
    protected NameValueInfo[] result_signature ;

    public  String name()
        throws BaseException
    {
        return getName();
    }

    public String description()
        throws BaseException
    {
        return getDescription();
    }

    public String category()
        throws BaseException
    {
        return getCategory();
    }

    public String version()
        throws BaseException
    {
        return getVersion();
    }


    public abstract String getName();
    public abstract void setName(String name);
    public abstract String getDescription();
    public abstract void setDescription(String description);
    public abstract String getCategory();
    public abstract void setCategory(String category);
    public abstract String getVersion();
    public abstract void setVersion(String version);
}
