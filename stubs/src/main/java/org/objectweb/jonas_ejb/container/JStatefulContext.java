// Stand-in for the EJB server's stateful session context, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.RemoveException;
import javax.ejb.SessionBean;

/**
 * Context of a stateful session instance; remove ends the session object.
 */
public class JStatefulContext extends JSessionContext {

    public JStatefulContext(JSessionFactory bf, SessionBean instance, JSessionSwitch bs) {
        super(bf, instance, bs);
    }

    public void setRemoved() throws RemoteException, RemoveException {
        instance.ejbRemove();
        bs.removed();
    }
}
