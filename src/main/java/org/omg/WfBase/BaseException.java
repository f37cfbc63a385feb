package org.omg.WfBase;

/**
 * Base of the workflow API's failures: every operation of the WorkflowModel interfaces may throw
 * it when the request cannot be carried out. The more specific refusals of the WorkflowModel
 * package are separate exceptions, not subclasses, so callers catch this one beside them.
 */
public class BaseException extends java.lang.Exception {
}
