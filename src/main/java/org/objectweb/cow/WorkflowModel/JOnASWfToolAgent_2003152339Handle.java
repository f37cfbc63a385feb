/*
 * Holds a remote WfToolAgent's primary key string and recovers the remote object later by finding
 * that key through the home handle inherited from JEntityHandle.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;

/**
 * Implementation of the handle for the enterprise bean WfToolAgent.
 * This is a JOnAS class.
 */

public class JOnASWfToolAgent_2003152339Handle extends org.objectweb.jonas_ejb.container.JEntityHandle {

    /**
     * If the primary key cannot be read, pk stays null and a later getEJBObject searches with a
     * null key.
     */
    public JOnASWfToolAgent_2003152339Handle(JOnASWfToolAgent_2003152339Remote ref) {
        super(ref);
        try {
            pk = (String) ref.getPrimaryKey();
        } catch (Exception e) {
            pk = null;
        }
    }

    public javax.ejb.EJBObject getEJBObject()
            throws RemoteException {
        try {
            Object remref = null;
            try {
                // The home is narrowed, not cast, so that it works with a portable remote stub.
                WfToolAgentHome home = (WfToolAgentHome) PortableRemoteObject.narrow(homehandle.getEJBHome(), WfToolAgentHome.class);
                return home.findByPrimaryKey((String) pk);
            } catch (Exception e) {
                // Every failure, including FinderException, is wrapped in RemoteException, then
                // given to RmiUtility.rethrowRmiException; if that returns, it is thrown
                // unchanged.
                throw new RemoteException("JOnASWfToolAgent_2003152339Handle.getEJBObject(): " + e, e);
            }
        } catch (RemoteException ex) {
            RmiUtility.rethrowRmiException(ex);
            throw ex;
        }
    }
}
