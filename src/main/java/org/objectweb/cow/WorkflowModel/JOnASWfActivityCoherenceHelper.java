/*
 * Declares the accessors through which a WfActivity's relationships are read and changed: a single
 * link to a WfActivityMgr helper and one to a WfProcess container, plus assignment and task
 * collections that can be replaced whole or changed one element at a time.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

public interface JOnASWfActivityCoherenceHelper
{
    public JOnASWfActivityMgrCoherenceHelper jonasGet_manager();
    public void jonasSet_manager( JOnASWfActivityMgrCoherenceHelper helper );
    public JOnASWfProcessCoherenceHelper jonasGetContainer();
    public void jonasSetContainer( JOnASWfProcessCoherenceHelper helper );
    /**
     * For each collection, set replaces the whole collection, while add and remove change one
     * element.
     */
    public Collection jonasGetAssignments();
    public void jonasSetAssignments( Collection helper );
    public void jonasAddAssignments( org.objectweb.cow.WorkflowModel.JOnASWfAssignmentCoherenceHelper helper );
    public void jonasRemoveAssignments( org.objectweb.cow.WorkflowModel.JOnASWfAssignmentCoherenceHelper helper );
    public Collection jonasGetTasks();
    public void jonasSetTasks( Collection helper );
    public void jonasAddTasks( org.objectweb.cow.WorkflowModel.JOnASWfTaskCoherenceHelper helper );
    public void jonasRemoveTasks( org.objectweb.cow.WorkflowModel.JOnASWfTaskCoherenceHelper helper );
} // end of JOnASWfActivityCoherenceHelper
