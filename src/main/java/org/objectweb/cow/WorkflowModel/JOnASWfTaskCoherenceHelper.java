/*
 * Lets a task keep its relations consistent through one link to a containing activity and a
 * collection of assigned resources, which can be replaced whole or changed one assignment at a
 * time.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Collection;

public interface JOnASWfTaskCoherenceHelper
{
    public JOnASWfActivityCoherenceHelper jonasGetContainer();
    public void jonasSetContainer(JOnASWfActivityCoherenceHelper container);

    public Collection jonasGetAssignedResources();
    public void jonasSetAssignedResources(Collection assignedResources);
    public void jonasAddAssignedResources(JOnASWfAssignmentCoherenceHelper assignedResources);
    public void jonasRemoveAssignedResources(JOnASWfAssignmentCoherenceHelper assignedResources);

}
