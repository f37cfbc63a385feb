package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.FinderException;
import javax.ejb.Handle;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.carol.util.configuration.CarolCurrentConfiguration;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityHandle;
import org.objectweb.jonas_ejb.container.JEntityHome;
import org.objectweb.jonas_ejb.container.JEntityRemote;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_ejb.svc.JHandleIIOP;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;
import org.omg.WorkflowModel.JOnASWfAssignmentEventAudit1842371269Remote;
import org.omg.WorkflowModel.WfAssignmentEventAudit;

/**
 * Remote home of the WfAssignmentEventAudit entity. Every home method runs between preInvoke and postInvoke
 * and reports bean failures as RemoteException. It keeps the instance context only when that
 * context was bound to the transaction, and releases it otherwise. As Coder it maps String
 * primary keys to PName and back.
 */
public class JOnASWfAssignmentEventAudit1842371269Home extends JEntityHome implements Coder, PObjectHome, WfAssignmentEventAuditHome {

  public JOnASWfAssignmentEventAudit1842371269Home(EntityDesc desc, JEntityFactory bf) throws java.rmi.RemoteException {
    super(desc, bf);
  }


  /**
   * Finds the entity by key. If the factory already knows the key, its switch is reused and the
   * bean finder is not run. Otherwise the finder's result is bound to a fresh switch.
   */
  public WfAssignmentEventAudit findByPrimaryKey(java.lang.String pk) throws FinderException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      Object[] objparams = new Object[1];
      objparams[0] = pk;
      ejbInv.arguments = objparams;
      // Every path after this call reaches postInvoke in the finally block, so the request context
      // is always closed.
      RequestCtx requestCtx = preInvoke(2);
      JEntityFactory bf = (JEntityFactory)this.bf;
      JEntityContext jec = null;
      boolean remtokeep = false;
      JEntitySwitch jeswitch;
      try {
        jec = bf.getJContext(null);

        JOnASWfAssignmentEventAudit1842371269Bean bn = (JOnASWfAssignmentEventAudit1842371269Bean)jec.getInstance();

        ejbInv.bean = bn;
        checkSecurity(ejbInv);
        jeswitch = bf.getJEntitySwitch();
        jec.setEntitySwitch(jeswitch);

        jec.setState(4);

        // Set before decoding and before the finder, so it is already true if either of them
        // throws.
        requestCtx.bmcalled = true;

        // If the bean for given PK is already known, reuse its
        // switch. Otherwise, call the finder and bind the result.
        PName pkname = decode(pk);
        jec.setState(2);
        JEntitySwitch jesfound = bf.existEJB(pkname);
        // A known key takes the existing switch and drops the one fetched above.
        if (jesfound != null) {
          jeswitch = jesfound;
          jec.setEntitySwitch(jeswitch);
        } else {
          // A finder that throws leaves nothing bound.
          bf.bindEJB(bn.ejbFindByPrimaryKey(pk), jeswitch);
        }

        // try to bind the instance context to the transaction
        jec.setState(2);
        // The result decides ownership. When true, the context stays with the switch and the
        // finally block must not release it.
        remtokeep = jeswitch.tryBindICtx( requestCtx.currTx, jec);

      } catch (AccessLocalException e) {

        // pass unchecked access exceptions to client
        // through java.rmi.AccessException
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) {

        // pass Runtime exceptions to client in remote
        // exceptions
        requestCtx.sysExc = e;
        // Access failures never arrive here. AccessLocalException is a RuntimeException, and its
        // catch above is matched first.
        throw new RemoteException("RuntimeException thrown by an enterprise Bean",e);
      } catch (Error e) {

        // same treatment for Errors
        requestCtx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean",e);
      } catch (RemoteException re) {

        // just re-throw remote exception
        requestCtx.sysExc = re;
        throw re;
      } catch (PException e) {

        // the primary key could not be decoded
        requestCtx.sysExc = e;
        throw new RemoteException("decoding PK failed", e);
      } finally {

        // release allocated instance on error
        if (!remtokeep && jec != null)
          bf.releaseJContext(jec);

        postInvoke(requestCtx);
      }

      // Reached only after the try completed, so jeswitch is always assigned here.
      return (WfAssignmentEventAudit) jeswitch.getRemote();

    } catch (RemoteException e) {
      // If rethrowRmiException returns normally, the original exception is thrown unchanged.
      RmiUtility.rethrowRmiException(e);
      throw e;
    }

  }

  /**
   * Runs the finder and returns one remote per key in the finder's order, with null where the key
   * is null.
   */
  public java.util.Collection findBySource(java.lang.String idSource) throws FinderException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      java.util.Vector answer = new java.util.Vector();
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      Object[] objparams = new Object[1];
      objparams[0] = idSource;
      ejbInv.arguments = objparams;
      RequestCtx requestCtx = preInvoke(2);
      JEntityFactory bf = (JEntityFactory)this.bf;
      JEntityContext jec = null;
      boolean remtokeep = false;
      try {

        // synchronize before running the finder query
        bf.syncForFind(requestCtx.currTx);
        jec = bf.getJContext(null);

        JOnASWfAssignmentEventAudit1842371269Bean bn = (JOnASWfAssignmentEventAudit1842371269Bean)jec.getInstance();

        ejbInv.bean = bn;
        checkSecurity(ejbInv);

        jec.setState(4);

        // invoke ejbFind<METHOD>(<params>) on the instance.
        requestCtx.bmcalled = true;
        // Elements must be PName or null. Any other type fails the cast below and reaches the
        // caller as RemoteException.
        java.util.Collection pks = bn.ejbFindBySource(idSource);

        jec.setState(2);

        java.util.Iterator iter = pks.iterator();

        while (iter.hasNext()) {
          PName pk = (PName) iter.next();

          // Null keys still take a slot, so the answer has the same size and order as the finder's
          // collection.
          if (pk == null || pk.isNull()) {

            // Null-handle (invalid entity)
            answer.addElement(null);
          } else {
            JEntitySwitch jeswitch = (JEntitySwitch) bf.getEJB(pk);
            // Only the first entity that accepts the context gets it. Once it is bound, it is not
            // offered to later switches.
            if (!remtokeep)
              remtokeep = jeswitch.tryBindICtx( requestCtx.currTx, jec);
            answer.addElement(jeswitch.getRemote());
          }

        }

      } catch (AccessLocalException e) {

        // pass unchecked access exceptions to client
        // through java.rmi.AccessException
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) {

        // pass Runtime exceptions to client in remote exceptions
        requestCtx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean",e);
      } catch (Error e) {

        // same treatment for Errors
        requestCtx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean",e);
      } catch (RemoteException re) {

        // just re-throw remote exception
        requestCtx.sysExc = re;
        throw re;
      } finally {

        // release allocated instance on error
        if (!remtokeep && jec != null)
          bf.releaseJContext(jec);

        postInvoke(requestCtx);
      }

      // An empty finder result gives an empty Vector, and the unused context has been released.
      return answer;

    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }

  }

  /**
   * Removes the entity named by a handle. The handle's class must match the current RMI protocol,
   * or the cast fails as RemoteException.
   */
  public void remove(Handle h) throws RemoteException, javax.ejb.RemoveException {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      Object[] objparams = new Object[1];
      objparams[0] = h;
      ejbInv.arguments = objparams;
      RequestCtx requestCtx = preInvoke(2);
      JEntityFactory bf = (JEntityFactory)this.bf;
      JEntityContext jec = null;
      PName pk;
      try {

        jec = bf.getJContext(null);

        JOnASWfAssignmentEventAudit1842371269Bean bn = (JOnASWfAssignmentEventAudit1842371269Bean)jec.getInstance();

        ejbInv.bean = bn;
        checkSecurity(ejbInv);

        // extract the primary key from the handle, depending on the protocol
        String proto = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
        TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" +  proto );
        // Only the exact name "iiop" selects the IIOP handle. Every other protocol is treated as a
        // JEntityHandle. Both must carry String keys.
        if (proto.equals("iiop"))
          pk = decode((String)((JHandleIIOP)h).getEJBObject().getPrimaryKey());
        else
          pk = decode((String)((JEntityHandle)h).getPK());

        JEntitySwitch jes = bf.getEJB(pk);
        // getICtx may return a different context than the one passed in, so jec is replaced.
        jec = jes.getICtx(requestCtx.currTx, jec);
        requestCtx.bmcalled = true;
        jec.setRemoved();

      } catch (AccessLocalException e) {

        // pass unchecked access exceptions to client
        // through java.rmi.AccessException
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) {

        // pass Runtime exceptions to client in remote exceptions
        requestCtx.sysExc = e;
        throw new RemoteException(e.getMessage());
      } catch (Error e) {

        // same treatment for Errors
        requestCtx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean",e);
      } catch (RemoteException e) {

        // just re-throw remote exception
        requestCtx.sysExc = e;
        throw e;
      } catch (PException e) {
        requestCtx.sysExc = e;
        throw new RemoteException("JORM PException thrown",e);
      } finally {

        postInvoke(requestCtx);
      }

    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }

  }

  /**
   * Removes by key. pkobj must be a String, and null decodes to the binder's null name.
   */
  public void remove(java.lang.Object pkobj) throws RemoteException, javax.ejb.RemoveException {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      Object[] objparams = new Object[1];
      objparams[0] = pkobj;
      ejbInv.arguments = objparams;
      RequestCtx requestCtx = preInvoke(2);
      JEntityFactory bf = (JEntityFactory)this.bf;
      JEntityContext jec = null;
      boolean remtokeep = false;
      PName pk;
      try {

        bf.dummyFinderException(true);
        jec = bf.getJContext(null);

        JOnASWfAssignmentEventAudit1842371269Bean bn = (JOnASWfAssignmentEventAudit1842371269Bean)jec.getInstance();

        ejbInv.bean = bn;
        checkSecurity(ejbInv);
        pk = decode((String)pkobj);
        JEntitySwitch jes = bf.getEJB(pk);
        jec.setEntitySwitch(jes);
        // Runs the finder only to confirm that the entity exists.
        bn.ejbFindByPrimaryKey(pk);

        // obtain the instance context and mark it removed
        jec = jes.getICtx(requestCtx.currTx, jec);
        // From here the context belongs to the switch, so the finally block must not release it.
        remtokeep = true;
        requestCtx.bmcalled = true;
        jec.setRemoved();

      } catch (AccessLocalException e) {

        // pass unchecked access exceptions to client
        // through java.rmi.AccessException
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) {

        // pass Runtime exceptions to client in remote exceptions
        requestCtx.sysExc = e;
        throw new RemoteException("RuntimeException thrown by an enterprise Bean",e);
      } catch (Error e) {

        // same treatment for Errors
        requestCtx.sysExc = e;
        throw new RemoteException("Error thrown by an enterprise Bean",e);
      } catch (RemoteException re) {

        // just re-throw remote exception
        requestCtx.sysExc = re;
        throw re;
      } catch (PException e) {

        // wrap JORM exceptions in remote exceptions
        requestCtx.sysExc = e;
        throw new RemoteException("JORM PException thrown",e);
      } catch (FinderException e) {
        requestCtx.sysExc = e;
        // A missing entity reaches the caller as RemoteException carrying only the finder
        // exception's text.
        throw new RemoteException(e.toString());
      } finally {

        // release allocated JEC if we have not bound it
        if (!remtokeep && jec != null)
          bf.releaseJContext(jec);

        postInvoke(requestCtx);
      }

    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }

  }

  //
  // JEntity's specification impl
  //
  public JEntityRemote createRemoteObject() throws RemoteException {
    try {

      return new JOnASWfAssignmentEventAudit1842371269Remote((JEntityFactory)this.bf);
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }

  //
  // Coder's specification impl 
  //
  public PName decode(Object o) throws PException, java.lang.UnsupportedOperationException {
    // A null key maps to the binder's null name, not to Java null.
    if (o == null)
      return ((PClassMapping) bf).getPBinder().getNull();

    // Keys other than String fail with ClassCastException.
    return ((PClassMapping) bf).getPBinder().decodeString((String) o);
  }

  /**
   * Java null and the binder's null name both encode to null. This mirrors decode(null).
   */
  public Object encode(PName kpk) throws PException, java.lang.UnsupportedOperationException {
    if (kpk == null || kpk.isNull())
      return null;
    return ((PClassMapping) bf).getPBinder().encodeString(kpk);
  }

  //
  // PObjectHome's  specification impl 
  //
  public PObject getPObject(PName kpk) {
    return (PObject) ((JEntityFactory)this.bf).getEJB(kpk).getRemote();
  }
}
