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
class assignmentsOfWfActivityListener  implements GenClassListener
{
    /**
     * the ejb on which assignments are modified
     */
    private JOnASWfActivity1170073735Bean bean;

    /**
     * The bean supplies the local object that becomes the activity side of each added assignment.
     */
    protected assignmentsOfWfActivityListener(JOnASWfActivity1170073735Bean bean) {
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
        JOnASWfActivityCoherenceHelper activity;

        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

        // get the current activity of the assignment and remove the assignment
        // from that activity's assignments.
        activity = ((JOnASWfAssignmentCoherenceHelper) gce.value).jonasGetActivity();
        // An assignment has at most one activity, so it is removed from the previous activity's
        // assignments before being relinked here.
        if (activity!=null) {
            TraceEjb.coherence.log(BasicLevel.DEBUG, "remove the old relation with the element ("+activity+")");
            activity.jonasRemoveAssignments((JOnASWfAssignmentCoherenceHelper) gce.value);
        }

        // Assign the opposite cmr field
        TraceEjb.coherence.log(BasicLevel.DEBUG, "Assign the opposite cmr field(set this)");
        ((JOnASWfAssignmentCoherenceHelper) gce.value).jonasSetActivity((JOnASWfActivityCoherenceHelper)bean.ejbContext.get2EJBLocalObject());

        // After this call the assignment's activity field refers to this bean's local object, so
        // both sides agree.
        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }

    public void gcRemove(
        org.objectweb.jonas_ejb.container.jorm.GenClassElement gce, boolean cmr)
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

        ((JOnASWfAssignmentCoherenceHelper) gce.value).jonasSetActivity(null);

        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }
}
