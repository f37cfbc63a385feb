/*
 * Stores the primary key of a WfProcess entity so the entity can be found again later: the
 * constructor reads the key once, and getEJBObject gets the home through the inherited homehandle,
 * narrows it, and calls findByPrimaryKey with that key.
 */
package org.omg.WorkflowModel;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.cow.WorkflowModel.WfProcessHome;
import org.objectweb.jonas_ejb.container.JEntityHandle;

/**
 * Handle implementation for JOnASWfProcess_1867395539Remote.
 */
public class JOnASWfProcess_1867395539Handle
		extends JEntityHandle {
public JOnASWfProcess_1867395539Handle(JOnASWfProcess_1867395539Remote remote) {
	super(remote);
	try {
		pk = (String) remote.getPrimaryKey();
	} catch (Exception e) {
		// A failed key read leaves pk null, and getEJBObject then passes null as the key.
		pk = null;
	}
}

public EJBObject getEJBObject() throws java.rmi.RemoteException {
	try {
		WfProcessHome f = null;

		try {
			f = (WfProcessHome) PortableRemoteObject.narrow(homehandle.getEJBHome(), WfProcessHome.class);
			return f.findByPrimaryKey((String) pk);
		} catch (Exception eE) {
			throw new java.rmi.RemoteException("JOnASWfProcess_1867395539Handle.getEJBObject(): " + eE, eE);
		}
	} catch (java.rmi.RemoteException eE) {
		RmiUtility.rethrowRmiException(eE);
		throw eE;
	}
}
}
