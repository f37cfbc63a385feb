/*
 * Serves as the server-side home for WfActivityModel entity beans in the JOnAS EJB container, with
 * primary keys kept as JORM PName values. Each home operation follows the same pattern. It builds
 * an EJBInvocation from its arguments, opens a RequestCtx with preInvoke and takes a
 * JEntityContext from the factory bf. It runs checkSecurity against a pooled bean instance and
 * then does the bean work. Runtime exceptions, Errors and RemoteExceptions are recorded in
 * requestCtx.sysExc and surface as RemoteException, and the finally always calls postInvoke.
 * decode and encode convert between String keys and PName through the factory's PBinder, which
 * findByPrimaryKey and both remove methods depend on.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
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

/**
 * Implements Coder for key conversion, PObjectHome for lookup by PName, and the remote home
 * interface; the inherited bf is cast to JEntityFactory or PClassMapping wherever either view is
 * needed.
 */
public class JOnASWfActivityModel2043171725Home extends JEntityHome implements Coder, PObjectHome, WfActivityModelHome {

  public static final String JONAS_VERSION = "4.3.3";

  /**
   * The descriptor and factory go to JEntityHome, which keeps bf for every method below.
   */
  public JOnASWfActivityModel2043171725Home(EntityDesc desc, JEntityFactory bf) throws java.rmi.RemoteException {
    super(desc, bf);
  }

  /**
   * Creates an entity in this order: _ejbCreate yields the PName key, rebindEJB registers the
   * instance under that key, then ejbPostCreate runs and the new switch's remote view is returned.
   */
  public WfActivityModel create(java.lang.String uuid, java.lang.String name, java.lang.String definitionid) throws CreateException, RemoteException {    
    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      // The array holds the create arguments in signature order and travels with ejbInv into
      // checkSecurity.
      Object[] objparams = new Object[3];
      objparams[0] = uuid;
      objparams[1] = name;
      objparams[2] = definitionid;
      ejbInv.arguments = objparams;
      // preInvoke sits outside the inner try, so the finally with postInvoke only runs once a
      // RequestCtx exists.
      RequestCtx requestCtx = preInvoke(2);
      Object appEx = null;
      JEntityFactory bf = (JEntityFactory)this.bf;
      JEntityContext jec = null;
      // While remtokeep is false the finally hands jec back to the factory; it turns true only
      // once the switch has taken the context.
      boolean remtokeep = false;
      JEntitySwitch jeswitch;
      try {

        // A fresh switch is created before any key exists, and jec is tied to it so that getRemote
        // at the end returns this new entity.
        jeswitch = bf.getJEntitySwitch();
        jec = bf.getJContext( jeswitch );
        jec.setEntitySwitch(jeswitch);

        JOnASWfActivityModel2043171725Bean bn = (JOnASWfActivityModel2043171725Bean)jec.getInstance();

        // invoke ejbCreate(<params>) on the instance
        ejbInv.bean = bn;
        // Security is checked before _ejbCreate, so a denied call creates nothing; an
        // AccessLocalException reaches the client as java.rmi.AccessException.
        checkSecurity(ejbInv);
        PName pk = bn._ejbCreate(uuid,name,definitionid);

        // set the state before ejbPostCreate()
        jec.setState(2);

        // bind the new bean to its primary key
        boolean rebound = bf.rebindEJB(requestCtx.currTx, jec, pk);
        requestCtx.bmcalled = true;

        try {

          // invoke ejbPostCreate(<params>) on the instance.
          bn.ejbPostCreate(uuid,name,definitionid);

        } catch (EJBException ex) {

          // undo the binding made above
          if (rebound)
            bf.removeEJB(pk);

          // The binding is removed only when rebindEJB returned true, so a binding that rebindEJB
          // did not make stays in place.
          throw ex;
        }

        // bind the instance context to the transaction
        jeswitch.bindICtx( requestCtx.currTx, jec);
        // bindICtx gave jec to the switch, so the finally must no longer release it.
        remtokeep = true;

        // mark the context as holding a new instance
        jec.setNewInstance();

      } catch (AccessLocalException e) {

        // pass unchecked access exceptions to client
        // through java.rmi.AccessException
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) {

        // pass Runtime exceptions to client in remote
        // exceptions
        requestCtx.sysExc = e;
        // The original exception stays attached as the cause of the RemoteException.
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
        if (!remtokeep && jec != null) {
          // Reached on any failure before bindICtx, for example a failed checkSecurity or
          // _ejbCreate, so the pooled context is returned.
          bf.releaseJContext(jec);
        }

        postInvoke(requestCtx);

      }

      // return the new EJBObject remote interface.

      return (WfActivityModel) jeswitch.getRemote();

    } catch (RemoteException e) {
      // rethrowRmiException may throw a protocol-specific form; if it returns normally, the
      // original exception is rethrown.
      RmiUtility.rethrowRmiException(e);
      throw e;
    }
  }


  /**
   * Returns the remote view for pk, reusing a switch already registered for that key or else
   * running ejbFindByPrimaryKey and binding the result to a new switch.
   */
  public WfActivityModel findByPrimaryKey(java.lang.String pk) throws FinderException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      Object[] objparams = new Object[1];
      objparams[0] = pk;
      ejbInv.arguments = objparams;
      RequestCtx requestCtx = preInvoke(2);
      Object appEx = null;
      JEntityFactory bf = (JEntityFactory)this.bf;
      JEntityContext jec = null;
      boolean remtokeep = false;
      JEntitySwitch jeswitch;
      try {
        // A null switch gives a pooled context not yet tied to any entity; the switch is attached
        // a few lines later.
        jec = bf.getJContext(null);

        JOnASWfActivityModel2043171725Bean bn = (JOnASWfActivityModel2043171725Bean)jec.getInstance();

        ejbInv.bean = bn;
        checkSecurity(ejbInv);
        jeswitch = bf.getJEntitySwitch();
        jec.setEntitySwitch(jeswitch);

        // The state is 4 while the key is decoded and looked up, and is set back to 2 before
        // binding, the same value create sets after _ejbCreate.
        jec.setState(4);

        requestCtx.bmcalled = true;

        // If the bean for given PK is already known, reuse its
        // switch. Otherwise, call the finder and bind the result.
        PName pkname = decode(pk);
        jec.setState(2);
        // existEJB returns null for an unseen key; a second lookup of the same key reuses the
        // switch registered by the first.
        JEntitySwitch jesfound = bf.existEJB(pkname);
        if (jesfound != null) {
          jeswitch = jesfound;
          jec.setEntitySwitch(jeswitch);
        } else {
          // A FinderException from ejbFindByPrimaryKey is not caught by the inner handlers, so it
          // reaches the caller unchanged after the finally runs.
          bf.bindEJB(bn.ejbFindByPrimaryKey(pk), jeswitch);
        }

        // try to bind the instance context to the transaction
        jec.setState(2);
        // If tryBindICtx returns false, jec is released in the finally, but the remote view
        // returned below is still that of jeswitch.
        remtokeep = jeswitch.tryBindICtx( requestCtx.currTx, jec);

      } catch (AccessLocalException e) {

        // pass unchecked access exceptions to client
        // through java.rmi.AccessException
        throw new java.rmi.AccessException("Security Exception thrown by an enterprise Bean", e);
      } catch (RuntimeException e) {

        // pass Runtime exceptions to client in remote
        // exceptions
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

        // the primary key could not be decoded
        requestCtx.sysExc = e;
        // A key that cannot be decoded is reported as RemoteException, not FinderException.
        throw new RemoteException("decoding PK failed", e);
      } finally {

        // release allocated instance on error
        if (!remtokeep && jec != null)
          bf.releaseJContext(jec);

        postInvoke(requestCtx);
      }

      // jeswitch is always assigned here, because every path that skips its assignment throws.
      return (WfActivityModel) jeswitch.getRemote();

    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }

  }

  /**
   * Runs ejbFindAll and maps each returned PName to its remote view. A null key, or one whose
   * isNull is true, adds a null entry, so the result has one element per key, in finder order.
   */
  public java.util.Collection findAll() throws FinderException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      java.util.Vector answer = new java.util.Vector();
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      Object[] objparams = new Object[0];
      ejbInv.arguments = objparams;
      RequestCtx requestCtx = preInvoke(2);
      Object appEx = null;
      JEntityFactory bf = (JEntityFactory)this.bf;
      JEntityContext jec = null;
      boolean remtokeep = false;
      try {

        // synchronize before running the finder query
        bf.syncForFind(requestCtx.currTx);
        jec = bf.getJContext(null);

        JOnASWfActivityModel2043171725Bean bn = (JOnASWfActivityModel2043171725Bean)jec.getInstance();

        ejbInv.bean = bn;
        checkSecurity(ejbInv);

        jec.setState(4);

        // invoke ejbFind<METHOD>(<params>) on the instance.
        requestCtx.bmcalled = true;
        // State 4 is held only while the finder runs, then reset to 2 before the keys are bound.
        java.util.Collection pks = bn.ejbFindAll();

        jec.setState(2);

        java.util.Iterator iter = pks.iterator();

        while (iter.hasNext()) {
          // Each element must be a PName; any other type raises ClassCastException, which surfaces
          // as RemoteException.
          PName pk = (PName) iter.next();

          if (pk == null || pk.isNull()) {

            // Null-handle (invalid entity)
            answer.addElement(null);
          } else {
            JEntitySwitch jeswitch = (JEntitySwitch) bf.getEJB(pk);
            // Only the first entity that accepts jec keeps it. With keys [k1, k2] and k1
            // accepting, jec stays with k1 and k2 is returned without it.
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

      // An empty finder result gives an empty Vector, not null.
      return answer;

    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }

  }

  /**
   * Same flow as findAll, except that ancestor is passed to ejbFindByAncestor.
   */
  public java.util.Collection findByAncestor(java.lang.String ancestor) throws FinderException, RemoteException {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    try {

      java.util.Vector answer = new java.util.Vector();
      EJBInvocation ejbInv = new EJBInvocation();
      ejbInv.methodPermissionSignature = "";
      Object[] objparams = new Object[1];
      objparams[0] = ancestor;
      ejbInv.arguments = objparams;
      RequestCtx requestCtx = preInvoke(2);
      Object appEx = null;
      JEntityFactory bf = (JEntityFactory)this.bf;
      JEntityContext jec = null;
      boolean remtokeep = false;
      try {

        // synchronize before running the finder query
        bf.syncForFind(requestCtx.currTx);
        jec = bf.getJContext(null);

        JOnASWfActivityModel2043171725Bean bn = (JOnASWfActivityModel2043171725Bean)jec.getInstance();

        ejbInv.bean = bn;
        checkSecurity(ejbInv);

        jec.setState(4);

        // invoke ejbFind<METHOD>(<params>) on the instance.
        requestCtx.bmcalled = true;
        java.util.Collection pks = bn.ejbFindByAncestor(ancestor);

        jec.setState(2);

        java.util.Iterator iter = pks.iterator();

        while (iter.hasNext()) {
          PName pk = (PName) iter.next();

          if (pk == null || pk.isNull()) {

            // Null-handle (invalid entity)
            answer.addElement(null);
          } else {
            JEntitySwitch jeswitch = (JEntitySwitch) bf.getEJB(pk);
            // As in findAll, the context goes to at most one switch, the first that accepts it.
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

      // Keeps finder order, with nulls at the positions of null keys.
      return answer;

    } catch (RemoteException e) {
      RmiUtility.rethrowRmiException(e);
      throw e;
    }

  }

  /**
   * Removes the entity that a handle refers to. It reads the key from the handle according to the
   * active RMI protocol, takes the switch's context for the current transaction and marks it
   * removed.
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
      Object appEx = null;
      JEntityFactory bf = (JEntityFactory)this.bf;
      JEntityContext jec = null;
      PName pk;
      try {

        jec = bf.getJContext(null);

        JOnASWfActivityModel2043171725Bean bn = (JOnASWfActivityModel2043171725Bean)jec.getInstance();

        ejbInv.bean = bn;
        checkSecurity(ejbInv);

        // extract the primary key from the handle, depending on the protocol
        String proto = CarolCurrentConfiguration.getCurrent().getCurrentRMIName();
        TraceEjb.interp.log(BasicLevel.DEBUG, "Current protocol=" +  proto );
        // Under "iiop" the handle must be a JHandleIIOP, and the key comes from its EJBObject; any
        // other protocol expects a JEntityHandle. A handle of another class raises
        // ClassCastException, which surfaces as RemoteException.
        if (proto.equals("iiop"))
          pk = decode((String)((JHandleIIOP)h).getEJBObject().getPrimaryKey());
        else
          pk = decode((String)((JEntityHandle)h).getPK());

        JEntitySwitch jes = bf.getEJB(pk);
        // jec is replaced by the context the switch returns for currTx, so setRemoved acts on that
        // context.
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
        // Only the message goes into the RemoteException; the cause is not attached here.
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
        // Covers a handle key that decode cannot turn into a PName.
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
   * Removes by primary key: decodes pkobj, finds its switch, checks that it exists with
   * ejbFindByPrimaryKey, then marks the switch's context for this transaction removed.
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
      Object appEx = null;
      JEntityFactory bf = (JEntityFactory)this.bf;
      JEntityContext jec = null;
      boolean remtokeep = false;
      PName pk;
      try {

        bf.dummyFinderException(true);
        jec = bf.getJContext(null);

        JOnASWfActivityModel2043171725Bean bn = (JOnASWfActivityModel2043171725Bean)jec.getInstance();

        ejbInv.bean = bn;
        checkSecurity(ejbInv);
        // pkobj must be a String; any other key type raises ClassCastException, which surfaces as
        // RemoteException.
        pk = decode((String)pkobj);
        JEntitySwitch jes = bf.getEJB(pk);
        jec.setEntitySwitch(jes);
        // An unknown key makes ejbFindByPrimaryKey throw FinderException, caught below, so the
        // context is never marked removed.
        bn.ejbFindByPrimaryKey(pk);

        // obtain the instance context and mark it removed
        jec = jes.getICtx(requestCtx.currTx, jec);
        // jec now refers to the switch's context, so the finally must not release it.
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
        // The caller gets a RemoteException carrying only the FinderException's text, not a
        // RemoveException.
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

      // Each call makes a new remote object that shares this home's factory.
      return new JOnASWfActivityModel2043171725Remote((JEntityFactory)this.bf);
    } catch (java.rmi.RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }

  //
  // Coder's specification impl 
  //
  public PName decode(Object o) throws PException, java.lang.UnsupportedOperationException {
    // A null key maps to the binder's null PName rather than to Java null; encode maps that back
    // to null, so null survives a round trip.
    if (o == null)
      return ((PClassMapping) bf).getPBinder().getNull();

    // A non-String argument raises ClassCastException.
    return ((PClassMapping) bf).getPBinder().decodeString((String) o);
  }

  public Object encode(PName kpk) throws PException, java.lang.UnsupportedOperationException {
    if (kpk == null || kpk.isNull())
      return null;
    return ((PClassMapping) bf).getPBinder().encodeString(kpk);
  }

  //
  // PObjectHome's  specification impl 
  //
  public PObject getPObject(PName kpk) {
    // Casts the switch's remote object to PObject, so it works only if that remote class also
    // implements PObject.
    return (PObject) ((JEntityFactory)this.bf).getEJB(kpk).getRemote();
  }
}
