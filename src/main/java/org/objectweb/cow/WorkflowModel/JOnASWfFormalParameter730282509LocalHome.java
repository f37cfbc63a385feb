/*
 * Implements the local home of the formal-parameter entity bean on the JOnAS EJB container, with
 * keys stored as JORM PNames. Each create and finder method packs its arguments into an
 * EJBInvocation for checkSecurity and runs its work between preInvoke and postInvoke. It borrows a
 * JEntityContext from the bean factory and calls the matching ejbCreate or ejbFind method on that
 * context's bean instance. The resulting key is tied to a JEntitySwitch, reusing one that existEJB
 * already knows or binding a new one, and the switch supplies the returned local object. A context
 * left unbound to a transaction is handed back to the factory in finally, and decode and encode
 * convert between String keys and PNames for findByPrimaryKey and remove.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import org.objectweb.cow.WorkflowModel.metamodel.FormalParameter;
import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * Local home of the component JOnASWfFormalParameter730282509.
 * @see org.objectweb.cow.WorkflowModel.WfFormalParameterLocal
 */
public class JOnASWfFormalParameter730282509LocalHome
  extends JEntityLocalHome
  implements Coder, PObjectHome, WfFormalParameterLocalHome
{

  public static final String JONAS_VERSION = "4.3.3";


  /**
   * The factory passed here is later reached through the inherited bf field and cast to
   * JEntityFactory for instance handling, or to PClassMapping for key conversion.
   */
  public JOnASWfFormalParameter730282509LocalHome(EntityDesc entityDesc, JEntityFactory beanFactory) {
    super(entityDesc, beanFactory);
  }

  /**
   * Creates and persists one entity from eleven field values and returns the local object of the
   * switch its new key was bound to.
   */
  public WfFormalParameterLocal create(String containerId, String attributeId, String name, boolean isInput, String description, String dataType, String ioMode, Object defaultValue, int sequence, String createdBy, String createdOn) throws CreateException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    RequestCtx ctx = null;
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature="";
    // All eleven arguments are copied in call order, with isInput and sequence boxed, so that
    // checkSecurity sees the complete call.
    Object[] args = new Object[11];
    args[0] = containerId;
    args[1] = attributeId;
    args[2] = name;
    args[3] = Boolean.valueOf(isInput);
    args[4] = description;
    args[5] = dataType;
    args[6] = ioMode;
    args[7] = defaultValue;
    args[8] = new Integer(sequence);
    args[9] = createdBy;
    args[10] = createdOn;
    inv.arguments = args;

    // preInvoke runs before the try block, so if it throws, no context has been taken and
    // postInvoke is not called.
    ctx = preInvoke(2);

    JEntitySwitch entitySwitch = null;
    JEntityContext ictx = null;
    JOnASWfFormalParameter730282509Bean bean = null;
    PName pk = null;
    boolean okCtx = false;
    try {

      // bf is the inherited factory field, so the cast is needed to reach the switch and context
      // methods.
      JEntityFactory ccf = (JEntityFactory) bf;

      // get an entity switch
      entitySwitch = ccf.getJEntitySwitch();

      // bind entity and context
      ictx = ccf.getJContext(entitySwitch);
      // bind context to entity
      ictx.setEntitySwitch(entitySwitch);
      // get bean
      bean = (JOnASWfFormalParameter730282509Bean) ictx.getInstance();
      // The bean instance is attached to the invocation before the security check, and ejbCreate
      // has not run yet, so a denied call creates nothing.
      inv.bean = bean;

      // A denial raised as AccessLocalException is wrapped by the first catch below, which, unlike
      // the other catches, does not set ctx.sysExc.
      checkSecurity(inv);

      // Create a new jonas entity bean
      pk = bean._ejbCreate(containerId, attributeId, name, isInput, description, dataType, ioMode, defaultValue, sequence, createdBy, createdOn);

      // The context state is set after the key exists and before the key is bound to the switch.
      ictx.setState(2);

      // The boolean records whether this call bound pk, so the removeEJB below undoes only a
      // binding made here.
      boolean bindok = ccf.rebindEJB(ctx.currTx, ictx, pk);
      ctx.bmcalled = true;
      try {
        // ejbPostCreate runs after pk is bound. Only an EJBException from it triggers the
        // removeEJB step before being rethrown; other exceptions go straight to the outer
        // handlers.
        bean.ejbPostCreate(containerId, attributeId, name, isInput, description, dataType, ioMode, defaultValue, sequence, createdBy, createdOn);
      } catch (EJBException exc) {
        if  (bindok) {
          ccf.removeEJB(pk);
        }
        throw exc;
      }

      // register the context in the current tx
      entitySwitch.bindICtx(ctx.currTx, ictx);
      okCtx = true;
      // ictx is registered in the transaction and okCtx is set only at this point, once
      // everything before it has succeeded. On any earlier failure the finally block hands the
      // context back to the factory, so it is never both released and bound to a transaction.
      ictx.setNewInstance();
    } catch (AccessLocalException e) {
      throw new EJBException("Security Exception thrown by an enterprise Bean", e);
    } catch (EJBException e) {
      // Each system failure is stored in ctx.sysExc before being rethrown, so the postInvoke in
      // finally receives the request context with the failure recorded.
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      // okCtx is false on every exception path, so the borrowed context goes back to the factory;
      // on success it stays owned by the transaction binding.
      if (!okCtx) {
        if (ictx != null) {
          ((JEntityFactory)bf).releaseJContext(ictx);
        }
      }
      postInvoke(ctx);
    }
    // This line is reached only when no exception was thrown, so entitySwitch is the non-null
    // switch set at the start of the try block.
    return (WfFormalParameterLocal) entitySwitch.getLocal();
  }

  /**
   * Follows the same steps as the eleven-argument create, but the bean builds its fields from a
   * FormalParameter model object and the creator name.
   */
  public WfFormalParameterLocal create(FormalParameter formalparam, String createdBy) throws CreateException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    RequestCtx ctx = null;
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature="";
    Object[] args = new Object[2];
    args[0] = formalparam;
    args[1] = createdBy;
    inv.arguments = args;

    ctx = preInvoke(2);

    JEntitySwitch entitySwitch = null;
    JEntityContext ictx = null;
    JOnASWfFormalParameter730282509Bean bean = null;
    PName pk = null;
    boolean okCtx = false;
    try {

      JEntityFactory ccf = (JEntityFactory) bf;

      // get an entity switch
      entitySwitch = ccf.getJEntitySwitch();

      // bind entity and context
      ictx = ccf.getJContext(entitySwitch);
      // bind context to entity
      ictx.setEntitySwitch(entitySwitch);
      // get bean
      bean = (JOnASWfFormalParameter730282509Bean) ictx.getInstance();
      inv.bean = bean;

      checkSecurity(inv);

      // Create a new jonas entity bean
      pk = bean._ejbCreate(formalparam, createdBy);

      // The state is set at the same step as in the other create: after the key is returned and
      // before rebindEJB.
      ictx.setState(2);

      // As in the other create, bindok limits the cleanup after an ejbPostCreate failure to a
      // binding this call made.
      boolean bindok = ccf.rebindEJB(ctx.currTx, ictx, pk);
      ctx.bmcalled = true;
      try {
        bean.ejbPostCreate(formalparam, createdBy);
      } catch (EJBException exc) {
        if  (bindok) {
          ccf.removeEJB(pk);
        }
        throw exc;
      }

      // register the context in the current tx
      entitySwitch.bindICtx(ctx.currTx, ictx);
      // The context is bound to the transaction before okCtx is set, so the finally block cannot
      // release a bound context.
      okCtx = true;
      ictx.setNewInstance();
    } catch (AccessLocalException e) {
      throw new EJBException("Security Exception thrown by an enterprise Bean", e);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      if (!okCtx) {
        if (ictx != null) {
          ((JEntityFactory)bf).releaseJContext(ictx);
        }
      }
      postInvoke(ctx);
    }
    return (WfFormalParameterLocal) entitySwitch.getLocal();
  }

  /**
   * Resolves one entity by its String key. The key is decoded to a PName first, so a switch that
   * is already loaded is found without calling the bean. Unlike the other finders, this method
   * does not call syncForFind.
   */
  public WfFormalParameterLocal findByPrimaryKey(String id) throws FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    RequestCtx ctx = null;
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature="";
    Object[] args = new Object[1];
    args[0] = id;
    inv.arguments = args;

    ctx = this.preInvoke(2);

    JEntitySwitch entitySwitch = null;
    // This local bf shadows the inherited field and is already cast, so the field itself is
    // reached only through this.bf.
    JEntityFactory bf = (JEntityFactory)this.bf;
    JEntityContext ictx = null;
    JOnASWfFormalParameter730282509Bean bean = null;
    boolean okCtx  = false;
    try {
      // The context is requested with no switch, because the target switch is not known until the
      // key has been looked up.
      ictx = bf.getJContext(null);
      bean = (JOnASWfFormalParameter730282509Bean) ictx.getInstance();
      inv.bean = bean;
      this.checkSecurity(inv);

      // get an entity switch
      entitySwitch = bf.getJEntitySwitch();
      ictx.setEntitySwitch(entitySwitch);

      // The context is put into one state while the finder work runs and into another once the key
      // is known, the same order the other finders use.
      ictx.setState(4);
      ctx.bmcalled = true;

      // An undecodable id raises PException, which the catch below turns into an EJBException
      // reading "decoding PK failed".
      PName pk = (PName)this.decode(id);
      ictx.setState(2);

      // Reusing the switch that existEJB returns keeps a single switch per loaded key. The fresh
      // switch from getJEntitySwitch is then left unused.
      JEntitySwitch newEs = bf.existEJB(pk);
      if (newEs != null) {
        // Entity bean already loaded: Reuse the entity switch and its state.
        entitySwitch = newEs;
        ictx.setEntitySwitch(entitySwitch);
      } else {
        // New Entity bean: Bind it with the new entity switch
        bf.bindEJB(bean.ejbFindByPrimaryKey(id), entitySwitch);
      }

      // If tryBindICtx returns false, finally releases the context, but the method still returns
      // the switch's local object.
      okCtx = entitySwitch.tryBindICtx(ctx.currTx, ictx);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } catch (PException e) {
      ctx.sysExc = e;
      throw new EJBException("decoding PK failed", e);
    } finally {
      if (!okCtx) {
        if (ictx != null) {
          bf.releaseJContext(ictx);
        }
      }
      postInvoke(ctx);
    }
    return (WfFormalParameterLocal) entitySwitch.getLocal();
  }

  /**
   * Finds at most one entity by container and attribute id. It calls syncForFind with the current
   * transaction before getting a context, then queries through the bean.
   */
  public WfFormalParameterLocal findByContainerAndAttributeId(String containerId, String attributeId) throws FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    RequestCtx ctx = null;
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature="";
    Object[] args = new Object[2];
    args[0] = containerId;
    args[1] = attributeId;
    inv.arguments = args;

    ctx = this.preInvoke(2);

    JEntitySwitch entitySwitch = null;
    JEntityFactory bf = (JEntityFactory)this.bf;
    JEntityContext ictx = null;
    JOnASWfFormalParameter730282509Bean bean = null;
    boolean okCtx  = false;
    try {
      bf.syncForFind(ctx.currTx);
      ictx = bf.getJContext(null);
      bean = (JOnASWfFormalParameter730282509Bean) ictx.getInstance();
      inv.bean = bean;
      this.checkSecurity(inv);

      // get an entity switch
      entitySwitch = bf.getJEntitySwitch();
      ictx.setEntitySwitch(entitySwitch);

      ictx.setState(4);
      ctx.bmcalled = true;

      PName pk = (PName)bean.ejbFindByContainerAndAttributeId(containerId, attributeId);
      // If nothing matches, the bean returns null or a null PName and this method returns null
      // instead of throwing. okCtx is still false, so finally releases the context.
      if ((pk == null) || pk.isNull()) {
        return null;
      }

      ictx.setState(2);

      // The same reuse-or-bind step as findByPrimaryKey, except that the key already bound here is
      // the one the query returned.
      JEntitySwitch newEs = bf.existEJB(pk);
      if (newEs != null) {
        // Entity bean already loaded: Reuse the entity switch and its state.
        entitySwitch = newEs;
        ictx.setEntitySwitch(entitySwitch);
      } else {
        // New Entity bean: Bind it with the new entity switch
        bf.bindEJB(pk, entitySwitch);
      }

      okCtx = entitySwitch.tryBindICtx(ctx.currTx, ictx);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      if (!okCtx) {
        if (ictx != null) {
          bf.releaseJContext(ictx);
        }
      }
      postInvoke(ctx);
    }
    return (WfFormalParameterLocal) entitySwitch.getLocal();
  }

  /**
   * Returns a Vector holding one entry per key the bean's query yields, in iterator order. A null
   * or null-valued key gives a null entry, and an empty query gives an empty Vector, in which case
   * the context is released.
   */
  public Collection findByContainer(String containerId) throws FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    RequestCtx ctx = null;
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature="";
    Object[] args = new Object[1];
    args[0] = containerId;
    inv.arguments = args;

    ctx = this.preInvoke(2);

    Vector result = new Vector();
    JEntitySwitch entitySwitch = null;
    JEntityFactory bf = (JEntityFactory)this.bf;
    JEntityContext ictx = null;
    JOnASWfFormalParameter730282509Bean bean = null;
    boolean okCtx = false;
    try {
      bf.syncForFind(ctx.currTx);
      ictx = bf.getJContext(null);
      bean = (JOnASWfFormalParameter730282509Bean) ictx.getInstance();
      inv.bean = bean;
      this.checkSecurity(inv);

      ictx.setState(4);
      ctx.bmcalled = true;
      // The state is set to one value while the query runs and to another afterward, the same
      // order the single-result finders use.
      Collection coll = bean.ejbFindByContainer(containerId);
      ictx.setState(2);

      Iterator it = coll.iterator();
      while(it.hasNext()) {
        PName pk = (PName)it.next();
        if ((pk == null) || pk.isNull()) {
          result.addElement(null);
        } else {
          // Each key is resolved through getEJB instead of the existEJB/bindEJB pair used by the
          // single-result finders.
          entitySwitch = bf.getEJB(pk); // get the entity switch of pk
          // Only one switch takes the borrowed context. For keys [k1, null, k2], the result is
          // [local(k1), null, local(k2)], and tryBindICtx is tried on k2's switch only if k1's
          // returned false.
          if (!okCtx) {
            okCtx = entitySwitch.tryBindICtx(ctx.currTx, ictx);
          }
          result.addElement(entitySwitch.getLocal());
        }
      }
    } catch (AccessLocalException e) {
      throw new EJBException("Security Exception thrown by an enterprise Bean", e);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      if (!okCtx) {
        if (ictx != null) {
          bf.releaseJContext(ictx);
        }
      }
      postInvoke(ctx);
    }
    return result;
  }

  /**
   * Same steps as findByContainer, with the bean's query filtered by both container id and IO
   * mode; null keys again give null entries.
   */
  public Collection findByContainerAndIOMode(String containerId, String IOMode) throws FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    RequestCtx ctx = null;
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature="";
    Object[] args = new Object[2];
    args[0] = containerId;
    args[1] = IOMode;
    inv.arguments = args;

    ctx = this.preInvoke(2);

    Vector result = new Vector();
    JEntitySwitch entitySwitch = null;
    JEntityFactory bf = (JEntityFactory)this.bf;
    JEntityContext ictx = null;
    JOnASWfFormalParameter730282509Bean bean = null;
    boolean okCtx = false;
    try {
      bf.syncForFind(ctx.currTx);
      ictx = bf.getJContext(null);
      bean = (JOnASWfFormalParameter730282509Bean) ictx.getInstance();
      inv.bean = bean;
      this.checkSecurity(inv);

      ictx.setState(4);
      ctx.bmcalled = true;
      // If coll is empty, the loop adds nothing, okCtx stays false, and the context is released in
      // finally.
      Collection coll = bean.ejbFindByContainerAndIOMode(containerId, IOMode);
      ictx.setState(2);

      Iterator it = coll.iterator();
      while(it.hasNext()) {
        PName pk = (PName)it.next();
        if ((pk == null) || pk.isNull()) {
          result.addElement(null);
        } else {
          entitySwitch = bf.getEJB(pk); // get the entity switch of pk
          if (!okCtx) {
            okCtx = entitySwitch.tryBindICtx(ctx.currTx, ictx);
          }
          result.addElement(entitySwitch.getLocal());
        }
      }
    } catch (AccessLocalException e) {
      throw new EJBException("Security Exception thrown by an enterprise Bean", e);
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } finally {
      if (!okCtx) {
        if (ictx != null) {
          bf.releaseJContext(ictx);
        }
      }
      postInvoke(ctx);
    }
    return result;
  }

  /**
   * Removes the entity named by a String key. A key of any other type fails the cast with
   * ClassCastException, which is rethrown as EJBException.
   */
  public void remove(Object key) throws RemoveException, EJBException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    RequestCtx ctx = null;
    EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature="";
    Object[] args = new Object[1];
    args[0] = key;
    inv.arguments = args;

    ctx = this.preInvoke(2);

    JEntityFactory bf = (JEntityFactory)this.bf;
    JEntityContext ictx    = null;
    JOnASWfFormalParameter730282509Bean bean = null;
    boolean okCtx = false;
    JEntitySwitch entitySwitch = null;
    Object realPK;
    try {
      bf.dummyFinderException(true);
      ictx = bf.getJContext(null);
      bean = (JOnASWfFormalParameter730282509Bean) ictx.getInstance();
      inv.bean = bean;
      this.checkSecurity(inv);
      // The key is decoded before the switch lookup, so an undecodable key ends in the PException
      // handler with no switch touched.
      realPK = this.decode((String)key);
      entitySwitch = bf.getEJB(realPK);
      ictx.setEntitySwitch(entitySwitch);
      // The bean's finder is called for the decoded key before the context is marked removed. A
      // FinderException it raises is caught below and rethrown as an EJBException with only its
      // text.
      bean.ejbFindByPrimaryKey((PName) realPK);
      // getICtx returns the context to use for the current transaction, and that one replaces
      // ictx. Setting okCtx right after means finally does not release it.
      ictx = entitySwitch.getICtx(ctx.currTx,ictx);
      okCtx = true;
      ctx.bmcalled = true;
      ictx.setRemoved();
    } catch (EJBException e) {
      ctx.sysExc = e;
      throw e;
    } catch (RuntimeException e) {
      ctx.sysExc = e;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
    } catch (Error e) {
      ctx.sysExc = e;
      throw new EJBException("Error thrown by an enterprise Bean" + e);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new EJBException("Remote Exception raised:", e);
    } catch (PException e) {
      ctx.sysExc = e;
      throw new EJBException("JORM PException thrown", e);
    } catch (FinderException e) {
      ctx.sysExc = e;
      throw new EJBException(e.toString());
    } finally {
      if (!okCtx) {
        if (ictx != null) {
          bf.releaseJContext(ictx);
        }
      }
      postInvoke(ctx);
    }
  }

  /**
   * Returns a new local object tied to the factory each time it is called.
   */
  public JEntityLocal createLocalObject() {
    return (new JOnASWfFormalParameter730282509Local((JEntityFactory) bf));
  }

  /**
   * A null key maps to the binder's null PName; any other key must be a String, or the cast throws
   * ClassCastException.
   */
  public PName decode(Object pk) throws PException, UnsupportedOperationException {
    return (pk == null)
      ? ((PClassMapping)bf).getPBinder().getNull()
      : ((PClassMapping)bf).getPBinder().decodeString((String)pk);
  }

  /**
   * The inverse of decode for keys: a null reference or a null-valued PName gives null, and any
   * other PName is encoded as a String by the same binder.
   */
  public Object encode(PName pn) throws PException, UnsupportedOperationException {
    return ((pn==null) || pn.isNull())
      ? null
      : ((PClassMapping)bf).getPBinder().encodeString(pn);
  }

  /**
   * Looks up the switch for pk through getEJB and casts that switch's local object to PObject.
   */
  public PObject getPObject(PName pk) {
    return (PObject) ((JEntityFactory) bf).getEJB(pk).getLocal();
  }


}
