package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBLocalObject;

/**
 * This is the local interface of the EJB that records who may validate
 * (perform) an activity or a work item: one record per resource and
 * activity or work item.
 *
 */
public interface ValidatedByLocal extends EJBLocalObject
{
    /**
     * The primary key of the record.
     */
    public String getIdValidatedBy() ;

    /**
     * The key of the activity or work item; getType says which ("ACTIVITY" or "WORKITEM").
     */
    public String getId() ;

    /**
     * Holds the type given to create: "ACTIVITY" when getId is an activity key, "WORKITEM" when it
     * is a work item key.
     */
    public String getType() ;

    /**
     * The name of the resource (user) that may validate it.
     */
    public String getResource_name() ;

}
