package org.objectweb.cow.WorkflowModel;

import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * This class listens to assignments changes for an EJB.
 * Whenever a new assignment added, it checks for coherence
 * between the two sides of the relation.
 */
class assignedResourcesOfWfTaskListener  implements GenClassListener
{
    /**
     * the ejb on which assignments are modified
     */
    private JOnASWfTask_1327524237Bean bean;

    /**
     * The bean supplies the local object that becomes the task side of each added assignment.
     */
    protected assignedResourcesOfWfTaskListener(JOnASWfTask_1327524237Bean bean) {
        this.bean = bean;
    }

    public void isLegalElement(GenClassElement gce)
        throws IllegalArgumentException
    {
        Object o;

        // check if assignment can be added to this.assignedResources
        try {
            // The cast alone is the check: an element that is not an assignment helper is rejected
            // as IllegalArgumentException, while a null value passes.
            o = (JOnASWfAssignmentCoherenceHelper) gce.value;
        } catch (ClassCastException _e) {
            throw new IllegalArgumentException(_e.getMessage());
        }
    }

    public void gcAdd(org.objectweb.jonas_ejb.container.jorm.GenClassElement gce)
    {
        JOnASWfTaskCoherenceHelper task;

        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

        // get the current task of the assignment and remove the assignment
        // from that task's assigned resources.
        task = ((JOnASWfAssignmentCoherenceHelper) gce.value).jonasGetTask();
        // An assignment belongs to at most one task, so it is first detached from its previous
        // task before being linked here.
        if (task!=null) {
            TraceEjb.coherence.log(BasicLevel.DEBUG, "remove the old relation with the element ("+task+")");
            task.jonasRemoveAssignedResources((JOnASWfAssignmentCoherenceHelper) gce.value);
        }

        // Assign the opposite cmr field
        TraceEjb.coherence.log(BasicLevel.DEBUG, "Assign the opposite cmr field(set this)");
        ((JOnASWfAssignmentCoherenceHelper) gce.value).jonasSetTask((JOnASWfTaskCoherenceHelper)bean.ejbContext.get2EJBLocalObject());

        // After this call the assignment's task field points to this bean's local object, keeping
        // both sides of the relation consistent.
        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }

    public void gcRemove(
        org.objectweb.jonas_ejb.container.jorm.GenClassElement gce, boolean cmr)
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

        ((JOnASWfAssignmentCoherenceHelper) gce.value).jonasSetTask(null);

        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }
}
