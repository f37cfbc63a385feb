package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.cow.WorkflowModel.WfCreateActivityEventAuditHome;
import org.objectweb.jonas_ejb.container.JEntityHandle;

/**
 * Serializable handle that finds the entity again through its home by the String primary key
 * stored when the handle was built.
 */
public class JOnASWfCreateActivityEventAudit846854145Handle extends JEntityHandle {

    /**
     * Create a JOnASWfCreateActivityEventAudit846854145Handle
     * for the given remote object.
     */
    public JOnASWfCreateActivityEventAudit846854145Handle(final JOnASWfCreateActivityEventAudit846854145Remote ejbObj) {
        super(ejbObj);
        // A failure to read the key is swallowed so the handle can still be built; pk then stays
        // null and the later lookup passes null as the key.
        try {
            // try to initialize the primary key
            pk = (String) ejbObj.getPrimaryKey();
        } catch (Exception e) {
            // primary key not available
            pk = null;
        }
    }

    /**
     * find the javax.ejb.EJBObject through the home, by its primary key
     */
    public EJBObject getEJBObject()
    throws RemoteException {
        try {
            // This local is never read.
            final Object o = null;

            try {
                // get the home object
                final WfCreateActivityEventAuditHome home = (WfCreateActivityEventAuditHome)
                    PortableRemoteObject.narrow(homehandle.getEJBHome(), WfCreateActivityEventAuditHome.class);

                // return the remote object
                return home.findByPrimaryKey((String) pk);
            } catch (Exception e) {
                // Any lookup failure, including a narrow or cast failure, is turned into a
                // RemoteException so getEJBObject keeps its declared signature.
                throw new RemoteException("JOnASWfCreateActivityEventAudit846854145Handle.getEJBObject(): " + e, e);
            }
        } catch (RemoteException re) {
            // The RMI utility processes the exception before it is rethrown; re is thrown
            // afterwards as well so the compiler sees that the method always exits.
            RmiUtility.rethrowRmiException(re);
            throw re;
        }
    }
}
