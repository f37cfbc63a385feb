/*
 * Remote interface with one operation that completes a work item given an action and reports the
 * outcome as a boolean.
 */
package org.objectweb.cow.facade;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 *   Semantic Manager Enterprise Bean
 *   Remote interface
 *
 */
public interface SemanticManager extends EJBObject
{
    public boolean completeWorkItemWithAction(String _workItemId, String _action) throws RemoteException;
    
}
