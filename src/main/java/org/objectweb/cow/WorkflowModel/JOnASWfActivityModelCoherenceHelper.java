/*
 * Get and set the activity model's link to a JOnASWfActivityMgrCoherenceHelper, with no checked
 * exceptions declared.
 */
package org.objectweb.cow.WorkflowModel;

public interface JOnASWfActivityModelCoherenceHelper {

   public JOnASWfActivityMgrCoherenceHelper jonasGetJonasCMRWfActivityMgr_to_WfActivityModel();
   public void jonasSetJonasCMRWfActivityMgr_to_WfActivityModel(JOnASWfActivityMgrCoherenceHelper value);

}
