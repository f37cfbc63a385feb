package org.objectweb.cow.WorkflowModel;

/**
 * Accessors for one assignment's relationships. Task, assignee and activity are single-valued and
 * replaced by set; the container uses them to keep the other side of each relation consistent.
 */
public interface JOnASWfAssignmentCoherenceHelper {

    /**
     * Each get/set pair covers one single-valued relation; a set replaces whatever the matching
     * get returned before.
     */
    public JOnASWfTaskCoherenceHelper jonasGetTask();
    public void jonasSetTask(JOnASWfTaskCoherenceHelper task);
    public JOnASWfResourceCoherenceHelper jonasGetAssignee();
    public void jonasSetAssignee(JOnASWfResourceCoherenceHelper assignee);
    public JOnASWfActivityCoherenceHelper jonasGetActivity();
    public void jonasSetActivity(JOnASWfActivityCoherenceHelper activity);

}
