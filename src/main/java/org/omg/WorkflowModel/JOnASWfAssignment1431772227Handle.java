/*
 * Handle for an assignment entity bean that stores the bean's String primary key when it is built.
 * It later rebuilds a remote reference by getting the home from the inherited home handle,
 * narrowing it to WfAssignmentHome and calling findByPrimaryKey with that key.
 */
package org.omg.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;
import javax.rmi.PortableRemoteObject;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.cow.WorkflowModel.WfAssignmentHome;
import org.objectweb.jonas_ejb.container.JEntityHandle;

public class JOnASWfAssignment1431772227Handle extends JEntityHandle
{

  public JOnASWfAssignment1431772227Handle(JOnASWfAssignment1431772227Remote remote)
  {
    super(remote);
    try
    {
      pk =  (String)remote.getPrimaryKey();
    }
    catch (Exception e)
    {
      // A failed key fetch leaves pk null instead of failing construction.
      pk = null;
    }
  }

  public EJBObject getEJBObject()
    throws RemoteException
  {
    try
    {
      WfAssignmentHome home = null;
      try
      {
        Object obj = homehandle.getEJBHome();
        home = (WfAssignmentHome) PortableRemoteObject.narrow(obj, WfAssignmentHome.class);
        return (EJBObject) home.findByPrimaryKey((String)pk);
      }
      catch (Exception e)
      {
        throw new RemoteException
          ("JOnASWfAssignment1431772227Handle.getEJBObject(): " + e, e);
      }
    }
    catch (RemoteException e)
    {
      // throw e still follows in case this utility call returns normally.
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }

}
