package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

/**
 * Accessors for the _processes collection and for the WfProcessModel reference. Add and remove
 * change one element of that collection.
 */
public interface JOnASWfProcessMgrCoherenceHelper {

    Collection jonasGet_processes();

    void jonasSet_processes(Collection f);

    /**
     * Changes one element; to replace the whole collection use jonasSet_processes.
     */
    void jonasAdd_processes(JOnASWfProcessCoherenceHelper addedElement);

    void jonasRemove_processes(JOnASWfProcessCoherenceHelper removedElement);

    JOnASWfProcessModelCoherenceHelper jonasGetWfProcessModel();

    void jonasSetWfProcessModel(JOnASWfProcessModelCoherenceHelper jonasInverse);

}
