package org.objectweb.cow.WorkflowModel.strategy.deadLine;

import org.objectweb.cow.WorkflowModel.WfTaskLocal;
import org.omg.WorkflowModel.WfActivity;
import org.omg.WorkflowModel.WfProcess;

/**
* Stratégie appliquée à un processus, une activité ou une tâche.
*/

public interface Strategy{
  /**
   * Applies the strategy to a whole process instance.
   */
  public void strategy(WfProcess process);
  public void strategy(WfActivity activity);
  public void strategy(WfTaskLocal workItem);
}
