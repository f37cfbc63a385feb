package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

/**
 * This interface represents helper to simplify the
 * management of the shared information due to the cmrs
 * of a CMP EJB.
 */
public interface JOnASWfProcessCoherenceHelper {
    /**
     * The manager and the requester are single-valued. Steps is a collection, with separate add
     * and remove of single elements as well as a whole-collection set.
     */
    public JOnASWfProcessMgrCoherenceHelper jonasGet_manager();
    public void jonasSet_manager(JOnASWfProcessMgrCoherenceHelper toSet);
    public Collection jonasGetSteps ();
    public void jonasSetSteps(Collection coll);
    public void jonasAddSteps(JOnASWfActivityCoherenceHelper toAdd);
    public void jonasRemoveSteps(JOnASWfActivityCoherenceHelper toRm);
    public JOnASWfRequesterCoherenceHelper jonasGetRequester();
    public void jonasSetRequester(JOnASWfRequesterCoherenceHelper toSet);
}
