/*
 * Declares accessors for WfActivityMgr's relationships: a single WfActivityModel partner that can
 * be read and set, and an activities collection that can be replaced whole or changed one element
 * at a time.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

public interface JOnASWfActivityMgrCoherenceHelper {

    JOnASWfActivityModelCoherenceHelper jonasGetWfActivityModel();

    void jonasSetWfActivityModel(JOnASWfActivityModelCoherenceHelper jonasInverse);

    Collection jonasGet_activities();

    void jonasSet_activities(Collection f);

    void jonasAdd_activities(JOnASWfActivityCoherenceHelper addedElement);

    void jonasRemove_activities(JOnASWfActivityCoherenceHelper removedElement);

}
