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
class assignmentsOfWfResourceListener  implements GenClassListener
{
    /**
     * the ejb on which assignments are modified
     */
    private JOnASWfResource252385733Bean bean;

    /**
     * The bean supplies the local object that becomes the assignee of each added assignment.
     */
    protected assignmentsOfWfResourceListener(JOnASWfResource252385733Bean bean) {
        this.bean = bean;
    }

    public void isLegalElement(GenClassElement gce)
        throws IllegalArgumentException
    {
        Object o;

        // check if assignment can be added to this.assignments
        try {
            // The cast alone is the check: a non-assignment element fails as
            // IllegalArgumentException, while a null value passes.
            o = (JOnASWfAssignmentCoherenceHelper) gce.value;
        } catch (ClassCastException _e) {
            throw new IllegalArgumentException(_e.getMessage());
        }
    }

    public void gcAdd(org.objectweb.jonas_ejb.container.jorm.GenClassElement gce)
    {
        JOnASWfResourceCoherenceHelper resource;

        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

        // get the current assignee of the assignment and remove the assignment
        // from that resource's assignments.
        resource = ((JOnASWfAssignmentCoherenceHelper) gce.value).jonasGetAssignee();
        // An assignment has at most one assignee, so it is dropped from the previous resource's
        // assignments before being relinked here.
        if (resource!=null) {
            TraceEjb.coherence.log(BasicLevel.DEBUG, "remove the old relation with the element ("+resource+")");
            resource.jonasRemoveAssignments((JOnASWfAssignmentCoherenceHelper) gce.value);
        }

        // Assign the opposite cmr field
        TraceEjb.coherence.log(BasicLevel.DEBUG, "Assign the opposite cmr field(set this)");
        ((JOnASWfAssignmentCoherenceHelper) gce.value).jonasSetAssignee((JOnASWfResourceCoherenceHelper)bean.ejbContext.get2EJBLocalObject());

        // After this call the assignment's assignee refers to this bean's local object, so both
        // sides agree.
        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }

    public void gcRemove(
        org.objectweb.jonas_ejb.container.jorm.GenClassElement gce, boolean cmr)
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

        ((JOnASWfAssignmentCoherenceHelper) gce.value).jonasSetAssignee(null);

        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }
}
