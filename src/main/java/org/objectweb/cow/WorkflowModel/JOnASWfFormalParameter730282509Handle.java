/*
 * Handle for a remote formal-parameter entity that keeps its String primary key and later finds
 * the entity again through the home recovered from the home handle.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JEntityHandle;

public class JOnASWfFormalParameter730282509Handle extends JEntityHandle {

    /**
     * If getPrimaryKey throws or returns a value that is not a String, the exception is swallowed
     * and pk stays null.
     */
    public JOnASWfFormalParameter730282509Handle(JOnASWfFormalParameter730282509Remote r) {
        super(r);
        try {
            pk = (String) r.getPrimaryKey();
        } catch (Exception e) {
            pk = null;
        }
    }

    public EJBObject getEJBObject()
            throws RemoteException {
        try {
            Object o = null;
            try {
                o = homehandle.getEJBHome();
                WfFormalParameterHome eh = (WfFormalParameterHome) PortableRemoteObject.narrow(o, WfFormalParameterHome.class);
                return eh.findByPrimaryKey((String) pk);
            } catch (Exception ex) {
                throw new RemoteException("JOnASWfFormalParameter730282509Handle.getEJBObject(): " + ex, ex);
            }
        } catch (RemoteException re2) {
            RmiUtility.rethrowRmiException(re2);
            throw re2;
        }
    }

}
