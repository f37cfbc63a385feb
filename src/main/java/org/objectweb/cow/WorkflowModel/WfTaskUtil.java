package org.objectweb.cow.WorkflowModel;

/**
 * This class provides utility methods to access WfTask enterpise beans.
 *
 */
public class    WfTaskUtil
{

/**
 * Generate a GUID, the same way as for the other beans.
 *
 */
public final static String generateGUID(Object obj) {
  // Task keys come from the same generator as process manager keys, so all keys share one format.
  return WfProcessMgrUtil.generateGUID(obj);
}
}
