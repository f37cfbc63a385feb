/*
 * Handle for a WfActivity entity bean that keeps the bean's String primary key. getEJBObject
 * fetches the home through the inherited homehandle, narrows it to WfActivityHome and calls
 * findByPrimaryKey. Any failure becomes a RemoteException, which is passed to
 * RmiUtility.rethrowRmiException before being thrown.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.cow.WorkflowModel.WfActivityHome;
import org.objectweb.jonas_ejb.container.JEntityHandle;

public class JOnASWfActivity1170073735Handle extends JEntityHandle  {
 public JOnASWfActivity1170073735Handle(JOnASWfActivity1170073735Remote ejbobject) {
  super(ejbobject);
  try {
   // If the key cannot be read or is not a String, pk is left null.
   pk = (String)ejbobject.getPrimaryKey();
  } catch (Exception e) {
    pk = null;
  }
 }

public EJBObject getEJBObject() throws RemoteException {
    try {
        WfActivityHome obhome = null;
        try {
         obhome = (WfActivityHome)PortableRemoteObject.narrow(homehandle.getEJBHome(), WfActivityHome.class);
         return obhome.findByPrimaryKey((String)pk);
      } catch(Exception _ex) {
      throw new RemoteException("JOnASWfActivity1170073735Handle.getEJBObject(): "+_ex , _ex);
    }
  } catch (RemoteException _e) {
    RmiUtility.rethrowRmiException( _e );
    throw _e;
  }
}
}
