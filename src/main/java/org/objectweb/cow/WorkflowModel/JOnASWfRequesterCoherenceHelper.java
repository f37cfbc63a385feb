/*
 * Accessors for a requester's performers: read or replace the whole collection, or add or remove
 * one process helper.
 */
package org.objectweb.cow.WorkflowModel;

public interface JOnASWfRequesterCoherenceHelper {

    java.util.Collection jonasGet_performers();
    void jonasSet_performers(java.util.Collection jonasObj);
    void jonasAdd_performers(JOnASWfProcessCoherenceHelper jonasObj);
    void jonasRemove_performers(JOnASWfProcessCoherenceHelper jonasObj);

}
