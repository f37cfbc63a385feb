/*
 * Implements the local home of a container-managed entity bean for workflow attributes: it
 * creates, finds and removes bean instances through the container's entity factory (bf). Each
 * operation uses the same frame: it builds an EJBInvocation for the security check, opens a
 * request context with preInvoke, borrows a JEntityContext from the factory, and runs the bean's
 * own create or finder method. It then binds the resulting JORM PName to a JEntitySwitch and
 * returns that switch's local object. The finally block always calls postInvoke, and it hands the
 * borrowed context back unless the context was bound to a switch (ctxtFrozen). decode and encode
 * convert between String keys and PNames through the factory's PBinder, and the finders and remove
 * rely on them.
 */
package org.objectweb.cow.WorkflowModel;

import java.util.Iterator;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;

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
 * Acts as the local home seen by clients, as the JORM coder for this bean's keys, and as the
 * PObjectHome that maps a PName to its persistent object.
 */
public class JOnASWfAttribute1407644237LocalHome extends JEntityLocalHome
                                         implements Coder, PObjectHome,
              org.objectweb.cow.WorkflowModel.WfAttributeLocalHome {
  public static final String JONAS_VERSION = "4.3.3";

  public JOnASWfAttribute1407644237LocalHome(EntityDesc desc, JEntityFactory bf) {
    super(desc, bf);
  }

  /**
   * Runs the bean's _ejbCreate, binds the returned key, then runs ejbPostCreate. A failure in any
   * step leaves no bound context behind.
   */
  public org.objectweb.cow.WorkflowModel.WfAttributeLocal create(java.lang.String theName,
      java.lang.String theValue,
      java.lang.String theDescription,
      boolean isReadOnly,
      java.lang.String defaultValue,
      java.lang.String unit,
      java.lang.String type,
      java.lang.Object defaultValueAsObject,
      int range,
      java.lang.String PREContainerId,
      java.lang.String attributeId)
      throws
      javax.ejb.CreateException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "";
    // The arguments are recorded so that checkSecurity can inspect them; range is wrapped by hand
    // while isReadOnly is autoboxed.
    ei.arguments = new Object[] {theName, theValue, theDescription, isReadOnly, defaultValue, unit, type, defaultValueAsObject, new Integer(range), PREContainerId, attributeId};
    // Every preInvoke is paired with the postInvoke in the finally block, including on the
    // exception paths.
    RequestCtx ctx = preInvoke(2);
    PName pk = null;
    JEntityFactory bf = (JEntityFactory) this.bf;
    JEntitySwitch ejbl = null;
    JEntityContext ctxt = null;
    boolean ctxtFrozen = false;

    try {
      // A fresh switch and context are taken before the key is known; rebindEJB later attaches the
      // switch to the key.
      ejbl = bf.getJEntitySwitch();
      ctxt = bf.getJContext(ejbl);
      ctxt.setEntitySwitch(ejbl);
      JOnASWfAttribute1407644237Bean ejb = (JOnASWfAttribute1407644237Bean) ctxt.getInstance();
      ei.bean = ejb;
      // The permission check runs before _ejbCreate, so a denied call creates no bean state; the
      // denial surfaces as the AccessLocalException handled below.
      checkSecurity(ei);
      pk = ejb._ejbCreate (theName, theValue, theDescription, isReadOnly, defaultValue, unit, type, defaultValueAsObject, range, PREContainerId, attributeId);
      ctxt.setState(2);
      // newPk reports whether this call bound the key. The catch below only unbinds a key that
      // this call added, so an entry bound earlier is not dropped.
      boolean newPk = bf.rebindEJB(ctx.currTx, ctxt, pk);
      ctx.bmcalled = true;
      try {
        ejb.ejbPostCreate (theName, theValue, theDescription, isReadOnly, defaultValue, unit, type, defaultValueAsObject, range, PREContainerId, attributeId);
      } catch(EJBException e) {
        if (newPk == true) {
            bf.removeEJB(pk);
        }
        throw e;
      }
      // Binding the context to the switch transfers ownership. ctxtFrozen is set only after the
      // bind, so a failure before this point still releases the context in finally.
      ejbl.bindICtx(ctx.currTx, ctxt);
      ctxtFrozen = true;
      ctxt.setNewInstance();
    } catch (AccessLocalException e) {
        throw new EJBException("Security Exception thrown by an enterprise Bean", e);

    } catch (EJBException ee) {
      ctx.sysExc = ee;
      throw ee;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (java.rmi.RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      if (ctxtFrozen == false) {
        if (ctxt != null) {
          bf.releaseJContext(ctxt);
        }
      }
      postInvoke(ctx);
    }
     // Reached only when no exception escaped, so ejbl is non-null here.
     return ((WfAttributeLocal) ejbl.getLocal());
  }

  /**
   * Same sequence as the other create, driven by a metamodel Attribute and its container id.
   */
  public org.objectweb.cow.WorkflowModel.WfAttributeLocal create(org.objectweb.cow.WorkflowModel.metamodel.Attribute MOAttribute,
      java.lang.String MOContainerId)
      throws
      javax.ejb.CreateException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "";
    ei.arguments = new Object[] {MOAttribute, MOContainerId};
    RequestCtx ctx = preInvoke(2);
    PName pk = null;
    JEntityFactory bf = (JEntityFactory) this.bf;
    JEntitySwitch ejbl = null;
    JEntityContext ctxt = null;
    boolean ctxtFrozen = false;

    try {
      ejbl = bf.getJEntitySwitch();
      ctxt = bf.getJContext(ejbl);
      ctxt.setEntitySwitch(ejbl);
      JOnASWfAttribute1407644237Bean ejb = (JOnASWfAttribute1407644237Bean) ctxt.getInstance();
      ei.bean = ejb;
      checkSecurity(ei);
      pk = ejb._ejbCreate (MOAttribute, MOContainerId);
      ctxt.setState(2);
      boolean newPk = bf.rebindEJB(ctx.currTx, ctxt, pk);
      ctx.bmcalled = true;
      try {
        ejb.ejbPostCreate (MOAttribute, MOContainerId);
      } catch(EJBException e) {
        if (newPk == true) {
            bf.removeEJB(pk);
        }
        throw e;
      }
      ejbl.bindICtx(ctx.currTx, ctxt);
      ctxtFrozen = true;
      ctxt.setNewInstance();
    } catch (AccessLocalException e) {
        throw new EJBException("Security Exception thrown by an enterprise Bean", e);

    } catch (EJBException ee) {
      ctx.sysExc = ee;
      throw ee;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (java.rmi.RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      if (ctxtFrozen == false) {
        if (ctxt != null) {
          bf.releaseJContext(ctxt);
        }
      }
      postInvoke(ctx);
    }
     return ((WfAttributeLocal) ejbl.getLocal());
  }

  /**
   * Reuses an instance already registered under the decoded key and calls the bean finder only
   * when none exists.
   */
  public org.objectweb.cow.WorkflowModel.WfAttributeLocal findByPrimaryKey(java.lang.String pk)
      throws
      javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "";
    ei.arguments = new Object[] {pk};
    RequestCtx ctx = preInvoke(2);
    PName pkf = null;
    JEntityFactory bf = (JEntityFactory) this.bf;
    JEntitySwitch ejbl = null;
    JEntityContext ctxt = null;
    boolean ctxtFrozen = false;

    try {
      // The context is taken with no switch because the target switch is unknown until the key has
      // been looked up.
      ctxt = bf.getJContext(null);

      JOnASWfAttribute1407644237Bean ejb = (JOnASWfAttribute1407644237Bean) ctxt.getInstance();
      ei.bean = ejb;
      checkSecurity(ei);

      ejbl = bf.getJEntitySwitch();
      ctxt.setEntitySwitch(ejbl);

      // The context stays in state 4 while the bean's finder code may run and returns to state 2
      // before any binding.
      ctxt.setState(4);
      ctx.bmcalled = true;

      // A key that the binder cannot decode raises a PException, which is reported as "decoding PK
      // failed".
      pkf = decode(pk);
      ctxt.setState(2);
      JEntitySwitch existing = bf.existEJB(pkf);
      // If the key is already known, the context is redirected to the existing switch and the
      // spare switch from getJEntitySwitch is left unused.
      if (existing != null) {
        ejbl = existing;
        ctxt.setEntitySwitch(ejbl);
      } else {
        pkf = ejb.ejbFindByPrimaryKey(pk);
        bf.bindEJB(pkf, ejbl);
      }
      // tryBindICtx may decline the bind. In that case ctxtFrozen stays false and finally releases
      // the context.
      ctxtFrozen = ejbl.tryBindICtx(ctx.currTx, ctxt);
    } catch (EJBException ee) {
      ctx.sysExc = ee;
      throw ee;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (java.rmi.RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } catch (PException pe) {
      ctx.sysExc = pe;
      throw new EJBException("decoding PK failed", pe);
    } finally {
      if (ctxtFrozen == false) {
        if (ctxt != null) {
          bf.releaseJContext(ctxt);
        }
      }
      postInvoke(ctx);
    }
    return ((WfAttributeLocal) ejbl.getLocal());
  }

  /**
   * Like findByPrimaryKey, except that the key comes from a query on container id and attribute
   * id, and the method returns null when nothing matches.
   */
  public org.objectweb.cow.WorkflowModel.WfAttributeLocal findByContainerAndAttributeId(java.lang.String PREContainerId,
      java.lang.String attributeId)
      throws
      javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "";
    ei.arguments = new Object[] {PREContainerId, attributeId};
    RequestCtx ctx = preInvoke(2);
    PName pkf = null;
    JEntityFactory bf = (JEntityFactory) this.bf;
    JEntitySwitch ejbl = null;
    JEntityContext ctxt = null;
    boolean ctxtFrozen = false;

    try {
      // Called before the query, as findByContainer also does.
      bf.syncForFind(ctx.currTx);
      ctxt = bf.getJContext(null);

      JOnASWfAttribute1407644237Bean ejb = (JOnASWfAttribute1407644237Bean) ctxt.getInstance();
      ei.bean = ejb;
      checkSecurity(ei);

      ejbl = bf.getJEntitySwitch();
      ctxt.setEntitySwitch(ejbl);

      ctxt.setState(4);
      ctx.bmcalled = true;

      pkf = ejb.ejbFindByContainerAndAttributeId(PREContainerId, attributeId);
      // A null or null-valued PName means no match. The early return still runs finally, so the
      // context is released and postInvoke is called.
      if (pkf == null || pkf.isNull()) {
        return null;
      }
      ctxt.setState(2);
      JEntitySwitch existing = bf.existEJB(pkf);
      if (existing != null) {
        ejbl = existing;
        ctxt.setEntitySwitch(ejbl);
      } else {
        // The spare switch obtained above becomes the switch for the newly found key.
        bf.bindEJB(pkf, ejbl);
      }

      ctxtFrozen = ejbl.tryBindICtx(ctx.currTx, ctxt);
    } catch (EJBException ee) {
      ctx.sysExc = ee;
      throw ee;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (java.rmi.RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      if (ctxtFrozen == false) {
        if (ctxt != null) {
          bf.releaseJContext(ctxt);
        }
      }
      postInvoke(ctx);
    }
    return ((WfAttributeLocal) ejbl.getLocal());
  }

  /**
   * Returns one local object per key from the bean finder, in finder order, inside a Vector.
   */
  public java.util.Collection findByContainer(java.lang.String PREContainerId)
      throws
      javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    java.util.Vector result = new java.util.Vector();
    boolean ctxtFrozen = false;
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "";
    ei.arguments = new Object[] {PREContainerId};
    RequestCtx ctx = preInvoke(2);
    JEntityFactory bf = (JEntityFactory) this.bf;
    JEntitySwitch ejbl = null;
    JEntityContext ctxt = null;

    try {
      bf.syncForFind(ctx.currTx);
      ctxt = bf.getJContext(null);

      JOnASWfAttribute1407644237Bean ejb = (JOnASWfAttribute1407644237Bean) ctxt.getInstance();
      ei.bean = ejb;
      checkSecurity(ei);
      ctxt.setState(4);
      ctx.bmcalled = true;

      java.util.Collection c = ejb.ejbFindByContainer(PREContainerId);
      ctxt.setState(2);
      Iterator i = c.iterator();
      while (i.hasNext()) {
        PName pkf = (PName) i.next();
        // A null key keeps its slot as a null element, so the result size always equals the
        // finder's result size.
        if (pkf == null || pkf.isNull()) {
          result.addElement(null);
          continue;
        }
        // getEJB yields the switch for each key, so duplicate keys map to the same local object.
        ejbl = bf.getEJB(pkf);
        // The single borrowed context can be bound to only one switch. For keys A, B and C, if A
        // binds, ctxtFrozen becomes true and B and C skip the attempt. If no bind succeeds,
        // finally releases the context.
        if (ctxtFrozen == false) {
          ctxtFrozen = ejbl.tryBindICtx(ctx.currTx,ctxt);
        }
        result.addElement(ejbl.getLocal());
      }
    } catch (AccessLocalException e) {
        throw new EJBException("Security Exception thrown by an enterprise Bean", e);

    } catch (EJBException ee) {
      ctx.sysExc = ee;
      throw ee;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch (java.rmi.RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } finally {
      if (ctxtFrozen == false) {
        if (ctxt != null) {
          bf.releaseJContext(ctxt);
        }
      }
      postInvoke(ctx);
    }
    // An empty finder result gives an empty Vector, not null.
    return result;
  }

  /**
   * Removes the entity whose primary key is given. The key must be a String or null, because
   * decode casts it.
   */
  public void remove(Object key)
      throws
      javax.ejb.RemoveException, javax.ejb.EJBException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ei = new EJBInvocation();
    ei.methodPermissionSignature = "";
    ei.arguments = new Object[] {key};
    RequestCtx ctx = preInvoke(2);
    JEntityFactory bf = (JEntityFactory) this.bf;
    JEntityContext ctxt = null;
    boolean ctxtFrozen = false;

    try {
      bf.dummyFinderException(true);
      ctxt = bf.getJContext(null);

      JOnASWfAttribute1407644237Bean ejb = (JOnASWfAttribute1407644237Bean) ctxt.getInstance();
      ei.bean = ejb;
      checkSecurity(ei);

      // A key of another type fails the String cast in decode; that ClassCastException reaches the
      // RuntimeException handler.
      PName pkx = decode(key);
      JEntitySwitch ejbl = bf.getEJB(pkx);
      ctxt.setEntitySwitch(ejbl);

      // The finder confirms that the row exists. A FinderException is rethrown as an EJBException
      // carrying its text.
      ejb.ejbFindByPrimaryKey((PName) pkx);
      // The variable now holds the context that the switch keeps for this transaction, and that
      // context is then marked removed. ctxtFrozen is set so finally does not release it.
      ctxt = ejbl.getICtx(ctx.currTx, ctxt);
      ctxtFrozen = true;
      ctx.bmcalled = true;
      ctxt.setRemoved();
    } catch(EJBException ee) {
      ctx.sysExc = ee;
      throw ee;
    } catch(RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch(Error er) {
      ctx.sysExc = er;
      throw new EJBException("Error thrown by an enterprise Bean" + er);
    } catch(java.rmi.RemoteException re) {
      ctx.sysExc = re;
      throw new EJBException("Remote Exception raised:", re);
    } catch (PException pe) {
      ctx.sysExc = pe;
      throw new EJBException("JORM PException thrown", pe);
    } catch (FinderException fe) {
      ctx.sysExc = fe;
      throw new EJBException(fe.toString());
    } finally {
      if (ctxtFrozen == false) {
        if (ctxt != null) {
          bf.releaseJContext(ctxt);
        }
      }
      postInvoke(ctx);
    }
  }

  /**
   * Each call returns a new local object tied to this home's factory.
   */
  public JEntityLocal createLocalObject() {
    return new JOnASWfAttribute1407644237Local((JEntityFactory)bf);
  }

  /**
   * A null key maps to the binder's null PName. Any other key is cast to String and decoded.
   */
  public PName decode(Object key) throws PException, UnsupportedOperationException {
    if (key == null) {
        return ((PClassMapping)bf).getPBinder().getNull();
    }
    return ((PClassMapping)bf).getPBinder().decodeString((String)key);
  }
  /**
   * Inverse of decode: both a Java null and a null-valued PName encode to null, and any other
   * PName encodes to its String form.
   */
  public Object encode(PName pn) throws PException, UnsupportedOperationException {
    if (pn == null || pn.isNull()) {
      return null;
    }
    return ((PClassMapping)bf).getPBinder().encodeString(pn);
  }
  /**
   * Looks up (or creates, through getEJB) the switch for the name and casts its local object to
   * PObject.
   */
  public PObject getPObject(PName pName) {
    return (PObject)((JEntityFactory)bf).getEJB(pName).getLocal();
  }
}
