package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.cow.WorkflowModel.WfResourceHome;
import org.objectweb.jonas_ejb.container.JEntityHandle;

/**
 *  Handle for WfResource entity bean references.
 */
public class JOnASWfResource252385733Handle extends JEntityHandle {
    /**
     * Builds the handle from the EJBObject it refers to.
     *
     * @param remote a JOnASWfResource252385733Remote object
     */
    public JOnASWfResource252385733Handle(JOnASWfResource252385733Remote remote) {
        super(remote);
        try {
            // The primary key is read once when the handle is built so the bean can be found again
            // later; if the lookup fails, pk stays null and getEJBObject will look up a null key.
            pk = (String)remote.getPrimaryKey();
        } catch (Exception e) {
            pk = null;
        }
    }

    /**
     * Returns an EJBObject from this handle.
     *
     * @return EJBObject corresponding to this handle.
     * @throws java.rmi.RemoteException on communication error.
     */
    public EJBObject getEJBObject() throws RemoteException {
        try {
	   Object narrowHome = null;
	   try {
	      // The home comes back as a generic remote object and must be narrowed to WfResourceHome
	      // before it can be cast, as RMI-IIOP requires.
	      narrowHome = PortableRemoteObject.narrow(homehandle.getEJBHome(),
                                                       WfResourceHome.class);
	      return ((WfResourceHome) narrowHome).findByPrimaryKey((String)pk);
	   } catch (Exception ex) {
	      // Any failure in lookup, narrowing or finding is reported as RemoteException, the only
	      // checked type this method declares.
	      throw new RemoteException("JOnASWfResource252385733Handle.getEJBObject(): " + ex, ex);
	   }
        } catch (RemoteException e) {
		// The utility may rethrow the exception in another form; if it returns normally the
		// original is thrown.
		RmiUtility.rethrowRmiException(e);
		throw e;
        }
    }
}
