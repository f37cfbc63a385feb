package org.objectweb.cow.WorkflowModel;

import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * This class listens to activities changes for an EJB.
 * Whenever a new activity added, it checks for coherence
 * between the two sides of the relation.
 */
class stepsOfWfProcessListener  implements GenClassListener
{
    /**
     * the ejb on which activities are modified
     */
    private JOnASWfProcess_1867395539Bean bean;

    /**
     * The bean supplies the local object that becomes the container of each added activity.
     */
    protected stepsOfWfProcessListener(JOnASWfProcess_1867395539Bean bean) {
        this.bean = bean;
    }

    public void isLegalElement(GenClassElement gce)
        throws IllegalArgumentException
    {
        Object o;

        // check if activity can be added to this.steps
        try {
            // The cast alone is the check: a non-activity element fails as
            // IllegalArgumentException, while a null value passes.
            o = (JOnASWfActivityCoherenceHelper) gce.value;
        } catch (ClassCastException _e) {
            throw new IllegalArgumentException(_e.getMessage());
        }
    }

    public void gcAdd(org.objectweb.jonas_ejb.container.jorm.GenClassElement gce)
    {
        JOnASWfProcessCoherenceHelper process;

        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

        // get the current process of the activity and remove the activity
        // from that process's steps.
        process = ((JOnASWfActivityCoherenceHelper) gce.value).jonasGetContainer();
        // An activity has at most one containing process, so it is removed from the old process's
        // steps before being relinked.
        if (process!=null) {
            TraceEjb.coherence.log(BasicLevel.DEBUG, "remove the old relation with the element ("+process+")");
            process.jonasRemoveSteps((JOnASWfActivityCoherenceHelper) gce.value);
        }

        // Assign the opposite cmr field
        TraceEjb.coherence.log(BasicLevel.DEBUG, "Assign the opposite cmr field(set this)");
        ((JOnASWfActivityCoherenceHelper) gce.value).jonasSetContainer((JOnASWfProcessCoherenceHelper)bean.ejbContext.get2EJBLocalObject());

        // After this call the activity's container is this bean's local object, matching the steps
        // collection.
        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }

    public void gcRemove(
        org.objectweb.jonas_ejb.container.jorm.GenClassElement gce, boolean cmr)
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

        ((JOnASWfActivityCoherenceHelper) gce.value).jonasSetContainer(null);

        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }
}
