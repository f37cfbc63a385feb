package org.objectweb.cow.WorkflowModel;

import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.GenClassElement;
import org.objectweb.jonas_ejb.container.jorm.GenClassListener;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * This class listens to tasks changes for an EJB.
 * Whenever a new task added, it checks for coherence
 * between the two sides of the relation.
 */
class tasksOfWfActivityListener  implements GenClassListener
{
    /**
     * the ejb on which tasks are modified
     */
    private JOnASWfActivity1170073735Bean bean;

    /**
     * The bean supplies the local object that becomes the container of each added task.
     */
    protected tasksOfWfActivityListener(JOnASWfActivity1170073735Bean bean) {
        this.bean = bean;
    }

    public void isLegalElement(GenClassElement gce)
        throws IllegalArgumentException
    {
        Object o;

        // check if task can be added to this.tasks
        try {
            // The cast alone is the check: a non-task element fails as IllegalArgumentException,
            // while a null value passes.
            o = (JOnASWfTaskCoherenceHelper) gce.value;
        } catch (ClassCastException _e) {
            throw new IllegalArgumentException(_e.getMessage());
        }
    }

    public void gcAdd(org.objectweb.jonas_ejb.container.jorm.GenClassElement gce)
    {
        JOnASWfActivityCoherenceHelper activity;

        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

        // get the current activity of the task and remove the task
        // from that activity's tasks.
        activity = ((JOnASWfTaskCoherenceHelper) gce.value).jonasGetContainer();
        // A task has at most one containing activity, so it is removed from the old activity's
        // tasks before being relinked.
        if (activity!=null) {
            TraceEjb.coherence.log(BasicLevel.DEBUG, "remove the old relation with the element ("+activity+")");
            activity.jonasRemoveTasks((JOnASWfTaskCoherenceHelper) gce.value);
        }

        // Assign the opposite cmr field
        TraceEjb.coherence.log(BasicLevel.DEBUG, "Assign the opposite cmr field(set this)");
        ((JOnASWfTaskCoherenceHelper) gce.value).jonasSetContainer((JOnASWfActivityCoherenceHelper)bean.ejbContext.get2EJBLocalObject());

        // After this call the task's container is this bean's local object, matching the tasks
        // collection.
        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }

    public void gcRemove(
        org.objectweb.jonas_ejb.container.jorm.GenClassElement gce, boolean cmr)
    {
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.value="+gce.value);
        TraceEjb.coherence.log(BasicLevel.DEBUG, "gce.pname="+gce.pname);

        ((JOnASWfTaskCoherenceHelper) gce.value).jonasSetContainer(null);

        TraceEjb.coherence.log(BasicLevel.DEBUG, "END");
    }
}
