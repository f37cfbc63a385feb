/*
 * Serves as the local home of an entity bean whose keys are JORM PName objects, running its
 * create, find and remove calls inside the container. Every public create, finder and remove
 * method follows one sequence: record the arguments in an EJBInvocation, call preInvoke, borrow an
 * instance context from the entity factory, run the security check, call the matching bean method,
 * and then either bind the context to an entity switch for the current transaction or release it
 * in finally, where postInvoke always runs. Finders turn each PName the bean returns into a switch
 * through the factory and hand back that switch's local object. decode and encode convert between
 * String keys and PNames through the factory's PBinder, which both finders and remove rely on.
 * Apart from what the superclass holds, no state is shared between calls.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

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
 * Besides the client-facing home interface, the class serves as the Coder (encode and decode
 * below) and the PObjectHome (getPObject below) for the bean's persistent names.
 */
public class JOnASValidatedBy1238627149LocalHome extends JEntityLocalHome
  implements Coder, PObjectHome, ValidatedByLocalHome {

  public static final String JONAS_VERSION = "4.3.3";

  public JOnASValidatedBy1238627149LocalHome(EntityDesc ed,
                                              JEntityFactory bf) {
    super(ed, bf);
  }

  /**
   * Binds a new entity to a fresh switch. The bean's _ejbCreate returns the PName, the factory
   * rebinds the context under that name in the current transaction, and only after ejbPostCreate
   * succeeds is the context bound to the switch. On success the caller gets the switch's local
   * object.
   */
  public ValidatedByLocal create(java.lang.String agentUsername, java.lang.String resourceName, java.lang.String wfTaskName)
  		throws javax.ejb.CreateException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
	EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    // The invocation is passed to checkSecurity below, so its arguments must match the create
    // parameters in order.
    inv.arguments = new Object[]{agentUsername, resourceName, wfTaskName};
    // invoke pre-actions
    RequestCtx ctx = preInvoke(2);
    PName pk = null;
    JEntityFactory myBf = (JEntityFactory)this.bf;
    JEntityContext ictx = null;
    // Turns true only after bindICtx succeeds; while false, finally hands the borrowed context
    // back to the factory.
    boolean okForCreate = false;
    JEntitySwitch stub = null;
    try {
        // Allocate an entity switch and a context attached to it.
        stub = myBf.getJEntitySwitch();
        ictx = myBf.getJContext(stub);
        ictx.setEntitySwitch(stub);

        JOnASValidatedBy1238627149Bean ejb = (JOnASValidatedBy1238627149Bean)ictx.getInstance();

        // only for Info and debug
        inv.bean = ejb;

        // security access control check
        checkSecurity(inv);

        // Invoke the method in the bean instance.
        pk = ejb._ejbCreate(agentUsername, resourceName, wfTaskName);

        // The primary key is known now; mark the context as ready.
        ictx.setState(2);

        // Associate the context with the new primary key.
        boolean rebound = myBf.rebindEJB(ctx.currTx, ictx, pk);

        // Set just before the bean's post-create call, after the key has been bound.
        ctx.bmcalled = true;
        try {
            ejb.ejbPostCreate(agentUsername, resourceName, wfTaskName);
        } catch (EJBException ejbe) {
          // undo the rebind
          if (rebound) myBf.removeEJB(pk);
          // The outer EJBException catch below records this in ctx.sysExc before it leaves the
          // method.
          throw ejbe;
        }
        // Bind the stub and the context to the transaction
        stub.bindICtx(ctx.currTx, ictx);
        // If any earlier step throws, this flag stays false and the context goes back to the
        // factory.
        okForCreate = true;
        ictx.setNewInstance();
    } catch (AccessLocalException ale) {
      // AccessLocalException extends EJBException, so this catch must come before the EJBException
      // catch. If it were placed after, it would be an unreachable catch and the code would not
      // compile.
      throw new EJBException("Security Exception thrown by an enterprise Bean", ale);
    } catch (EJBException ejbe) {
      ctx.sysExc = ejbe;
      throw ejbe;
    } catch (RuntimeException re) {
      // EJBException is itself a RuntimeException, so the earlier catch keeps it from being
      // wrapped a second time here.
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error err) {
      ctx.sysExc = err;
      throw new EJBException("Error thrown by an enterprise Bean"+err);
	} catch (RemoteException re) {
	  ctx.sysExc = re;
	  throw new EJBException("Remote Exception raised:",re);
    } finally {
        // Release the context unless it has been bound
        if (!okForCreate && ictx!=null) myBf.releaseJContext(ictx);
        // invoke post-actions
        postInvoke(ctx);
    }
    // A switch is always allocated once the try completes, because any failure before that point
    // throws out of the method.
    return (ValidatedByLocal)stub.getLocal();
  }
  /**
   * Finds one entity by its String key. decode turns the key into a PName. If the factory already
   * has a switch under that name, that switch is reused. Otherwise the freshly allocated switch is
   * bound under the name that the bean's ejbFindByPrimaryKey returns.
   */
  public ValidatedByLocal findByPrimaryKey(java.lang.String arg)
      throws javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
	EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[]{arg};
    // invoke pre-actions
    RequestCtx ctx = preInvoke(2);
    PName pk = null;
    JEntityFactory myBf = (JEntityFactory)this.bf;
    JEntityContext ictx = null;
    // Records whether tryBindICtx kept the context; finally releases the context only when it was
    // not kept.
    boolean ictxInUse = false;
    JEntitySwitch stub = null;
    try {
        ictx = myBf.getJContext(null);

        JOnASValidatedBy1238627149Bean ejb = (JOnASValidatedBy1238627149Bean)ictx.getInstance();

        // only for Info and debug
        inv.bean = ejb;

        // security access control check
        checkSecurity(inv);

        // Allocated before the key is known. It is dropped in favour of an existing switch if the
        // factory already holds one for the name.
        stub = myBf.getJEntitySwitch();
        ictx.setEntitySwitch(stub);

        // finding
        ictx.setState(4);

        ctx.bmcalled = true;
        // With a null argument, decode returns the binder's null name rather than throwing.
        Object obj = decode(arg);

        pk = (PName)obj;
        ictx.setState(2);
        // Reuse the existing stub for this key, or bind the new one
        JEntitySwitch existing = myBf.existEJB(pk);
        if (existing!=null) {
          stub = existing;
          ictx.setEntitySwitch(stub);
        } else {
          // The bean finder runs only when no switch exists yet, so its result is what names the
          // new switch.
          myBf.bindEJB(ejb.ejbFindByPrimaryKey(arg), stub);
        }

        // The context is kept only if the switch accepts it for the current transaction; otherwise
        // finally returns it.
        ictxInUse = stub.tryBindICtx(ctx.currTx, ictx);
    } catch (EJBException ejbe) {
      ctx.sysExc = ejbe;
      throw ejbe;
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error err) {
      ctx.sysExc = err;
      throw new EJBException("Error thrown by an enterprise Bean"+err);
	} catch (RemoteException re) {
	  ctx.sysExc = re;
	  throw new EJBException("Remote Exception raised:",re);
	} catch (PException pe) {
	  ctx.sysExc = pe;
	  throw new EJBException("decoding PK failed",pe); // not a finder exception
    } finally {
        if (!ictxInUse && ictx!= null)
          myBf.releaseJContext(ictx);
        postInvoke(ctx);
    }
    // The switch returned is either the existing one or the one just bound, and it matches the
    // context's switch.
    return (ValidatedByLocal)stub.getLocal();
  }
  /**
   * Multi-result finder. The bean returns a collection of PNames, and each non-null name is mapped
   * to its switch with getEJB. The result is a Vector of local objects in the bean's order, with a
   * null entry kept in place for each null or null-valued name.
   */
  public java.util.Collection findByWfActivity(java.lang.String wfActivityName)
      throws javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // set once the context has been bound to one of the found entities
    boolean locked = false;
    // Worked case: the bean returns [a, null, b], which gives [local(a), null, local(b)]. An empty
    // collection gives an empty Vector, and the context is then released in finally.
    java.util.Vector columnsValues = new java.util.Vector();

	EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[]{wfActivityName};
    // invoke pre-actions
    RequestCtx     ctx = preInvoke(2);
    JEntityFactory myBf = (JEntityFactory)this.bf;
    JEntityContext ictx = null;
    try {
	  // Called with the current transaction before any context is taken or the bean finder runs,
	  // as in the other collection finders.
	  myBf.syncForFind(ctx.currTx);
	    ictx = myBf.getJContext(null);
	    JOnASValidatedBy1238627149Bean ejb = (JOnASValidatedBy1238627149Bean)ictx.getInstance();

        inv.bean = ejb;
        // security access control check
        checkSecurity(inv);

        // finding
        ictx.setState(4);

        ctx.bmcalled = true;

        Object obj = ejb.ejbFindByWfActivity(wfActivityName);

        // The context leaves the finding state only after the bean's query has returned.
        ictx.setState(2);

		// The bean finder must return a Collection of PName. Any other type fails with a
		// ClassCastException, which the RuntimeException catch wraps.
		java.util.Collection po = (java.util.Collection) obj;
		java.util.Iterator it = po.iterator();
		while (it.hasNext())
		{
			PName pkvector = (PName)it.next();
			if (pkvector != null && !pkvector.isNull()) {
			  // Unlike the single-result finders, the switch comes straight from getEJB with no
			  // existEJB or bindEJB step.
			  JEntitySwitch stub = myBf.getEJB(pkvector);
              // bind the context only to the first entity that accepts it
              if (!locked) {
                locked = stub.tryBindICtx(ctx.currTx, ictx);
              }
              columnsValues.addElement (stub.getLocal());
            } else {
              columnsValues.addElement (null);
            }
        }
      } catch (AccessLocalException ale) {
        throw new EJBException("Security Exception thrown by an enterprise Bean", ale);
      } catch (EJBException ejbe) {
        ctx.sysExc = ejbe;
        throw ejbe;
      } catch (RuntimeException re) {
        ctx.sysExc = re;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
      } catch (Error err) {
        ctx.sysExc = err;
        throw new EJBException("Error thrown by an enterprise Bean"+err);
      } catch (RemoteException re) {
        ctx.sysExc = re;
        throw new EJBException("Remote Exception raised:",re);
      } finally {
        // If no switch accepted the context, including when the result is empty, it is returned to
        // the factory here.
        if (!locked && ictx!= null) myBf.releaseJContext(ictx);
        // invoke post-actions
        postInvoke(ctx);
    }
    return columnsValues;
  }

  /**
   * Same flow as findByWfActivity; only the bean finder called and its argument differ.
   */
  public java.util.Collection findByWfTask(java.lang.String wfTaskName)
      throws javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // set once the context has been bound to one of the found entities
    boolean locked = false;
    java.util.Vector columnsValues = new java.util.Vector();

	EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[]{wfTaskName};
    // invoke pre-actions
    RequestCtx     ctx = preInvoke(2);
    JEntityFactory myBf = (JEntityFactory)this.bf;
    JEntityContext ictx = null;
    try {
	  myBf.syncForFind(ctx.currTx);
	    ictx = myBf.getJContext(null);
	    JOnASValidatedBy1238627149Bean ejb = (JOnASValidatedBy1238627149Bean)ictx.getInstance();

        inv.bean = ejb;
        // security access control check
        checkSecurity(inv);

        // finding
        ictx.setState(4);

        ctx.bmcalled = true;

        // Returns a Collection of PName, which the loop below maps to local objects.
        Object obj = ejb.ejbFindByWfTask(wfTaskName);

        ictx.setState(2);

		java.util.Collection po = (java.util.Collection) obj;
		java.util.Iterator it = po.iterator();
		while (it.hasNext())
		{
			PName pkvector = (PName)it.next();
			if (pkvector != null && !pkvector.isNull()) {
			  JEntitySwitch stub = myBf.getEJB(pkvector);
              // bind the context only to the first entity that accepts it
              if (!locked) {
                locked = stub.tryBindICtx(ctx.currTx, ictx);
              }
              columnsValues.addElement (stub.getLocal());
            } else {
              columnsValues.addElement (null);
            }
        }
      } catch (AccessLocalException ale) {
        throw new EJBException("Security Exception thrown by an enterprise Bean", ale);
      } catch (EJBException ejbe) {
        ctx.sysExc = ejbe;
        throw ejbe;
      } catch (RuntimeException re) {
        ctx.sysExc = re;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
      } catch (Error err) {
        ctx.sysExc = err;
        throw new EJBException("Error thrown by an enterprise Bean"+err);
      } catch (RemoteException re) {
        ctx.sysExc = re;
        throw new EJBException("Remote Exception raised:",re);
      } finally {
        if (!locked && ictx!= null) myBf.releaseJContext(ictx);
        // invoke post-actions
        postInvoke(ctx);
    }
    return columnsValues;
  }

  /**
   * Same flow as findByWfActivity with no arguments, so the invocation carries an empty argument
   * array.
   */
  public java.util.Collection findAll() throws javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // set once the context has been bound to one of the found entities
    boolean locked = false;
    java.util.Vector columnsValues = new java.util.Vector();

	EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[]{};
    // invoke pre-actions
    RequestCtx     ctx = preInvoke(2);
    JEntityFactory myBf = (JEntityFactory)this.bf;
    JEntityContext ictx = null;
    try {
	  myBf.syncForFind(ctx.currTx);
	    ictx = myBf.getJContext(null);
	    JOnASValidatedBy1238627149Bean ejb = (JOnASValidatedBy1238627149Bean)ictx.getInstance();

        inv.bean = ejb;
        // security access control check
        checkSecurity(inv);

        // finding
        ictx.setState(4);

        ctx.bmcalled = true;

        // Every name in the bean's collection, null entries included, gets a slot in the Vector.
        Object obj = ejb.ejbFindAll();

        ictx.setState(2);

		java.util.Collection po = (java.util.Collection) obj;
		java.util.Iterator it = po.iterator();
		while (it.hasNext())
		{
			PName pkvector = (PName)it.next();
			if (pkvector != null && !pkvector.isNull()) {
			  JEntitySwitch stub = myBf.getEJB(pkvector);
              // bind the context only to the first entity that accepts it
              if (!locked) {
                locked = stub.tryBindICtx(ctx.currTx, ictx);
              }
              columnsValues.addElement (stub.getLocal());
            } else {
              columnsValues.addElement (null);
            }
        }
      } catch (AccessLocalException ale) {
        throw new EJBException("Security Exception thrown by an enterprise Bean", ale);
      } catch (EJBException ejbe) {
        ctx.sysExc = ejbe;
        throw ejbe;
      } catch (RuntimeException re) {
        ctx.sysExc = re;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
      } catch (Error err) {
        ctx.sysExc = err;
        throw new EJBException("Error thrown by an enterprise Bean"+err);
      } catch (RemoteException re) {
        ctx.sysExc = re;
        throw new EJBException("Remote Exception raised:",re);
      } finally {
        if (!locked && ictx!= null) myBf.releaseJContext(ictx);
        // invoke post-actions
        postInvoke(ctx);
    }
    return columnsValues;
  }

  /**
   * Same flow as findByWfActivity, filtering on both resource name and resource type.
   */
  public java.util.Collection findByResourceNameAndByType(java.lang.String resourceName, java.lang.String resourceType)
      throws javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // set once the context has been bound to one of the found entities
    boolean locked = false;
    java.util.Vector columnsValues = new java.util.Vector();

	EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    // The arguments are recorded in parameter order for the security check.
    inv.arguments = new Object[]{resourceName,resourceType};
    // invoke pre-actions
    RequestCtx     ctx = preInvoke(2);
    JEntityFactory myBf = (JEntityFactory)this.bf;
    JEntityContext ictx = null;
    try {
	  myBf.syncForFind(ctx.currTx);
	    ictx = myBf.getJContext(null);
	    JOnASValidatedBy1238627149Bean ejb = (JOnASValidatedBy1238627149Bean)ictx.getInstance();

        inv.bean = ejb;
        // security access control check
        checkSecurity(inv);

        // finding
        ictx.setState(4);

        ctx.bmcalled = true;

        Object obj = ejb.ejbFindByResourceNameAndByType(resourceName,resourceType);

        ictx.setState(2);

		java.util.Collection po = (java.util.Collection) obj;
		java.util.Iterator it = po.iterator();
		while (it.hasNext())
		{
			PName pkvector = (PName)it.next();
			if (pkvector != null && !pkvector.isNull()) {
			  JEntitySwitch stub = myBf.getEJB(pkvector);
              // bind the context only to the first entity that accepts it
              if (!locked) {
                locked = stub.tryBindICtx(ctx.currTx, ictx);
              }
              columnsValues.addElement (stub.getLocal());
            } else {
              columnsValues.addElement (null);
            }
        }
      } catch (AccessLocalException ale) {
        throw new EJBException("Security Exception thrown by an enterprise Bean", ale);
      } catch (EJBException ejbe) {
        ctx.sysExc = ejbe;
        throw ejbe;
      } catch (RuntimeException re) {
        ctx.sysExc = re;
        throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
      } catch (Error err) {
        ctx.sysExc = err;
        throw new EJBException("Error thrown by an enterprise Bean"+err);
      } catch (RemoteException re) {
        ctx.sysExc = re;
        throw new EJBException("Remote Exception raised:",re);
      } finally {
        if (!locked && ictx!= null) myBf.releaseJContext(ictx);
        // invoke post-actions
        postInvoke(ctx);
    }
    return columnsValues;
  }
  
  /**
   * Single-result finder by resource name and task. If the bean returns null or a null-valued
   * name, the caller gets null and no switch is bound. Otherwise the flow matches
   * findByPrimaryKey, except that the bean supplies the PName directly and no String decoding
   * takes place.
   */
  public ValidatedByLocal findByResourceNameAndByWfTask(java.lang.String resourceName, java.lang.String wfTaskName)
  		throws javax.ejb.FinderException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
	EJBInvocation inv = new EJBInvocation();
    inv.methodPermissionSignature = "";
    inv.arguments = new Object[]{resourceName,wfTaskName};
    // invoke pre-actions
    RequestCtx ctx = preInvoke(2);
    PName pk = null;
    JEntityFactory myBf = (JEntityFactory)this.bf;
    JEntityContext ictx = null;
    boolean ictxInUse = false;
    JEntitySwitch stub = null;
    try {
        // Called with the current transaction before the context is taken, like the collection
        // finders and unlike findByPrimaryKey.
        myBf.syncForFind(ctx.currTx);
        ictx = myBf.getJContext(null);

        JOnASValidatedBy1238627149Bean ejb = (JOnASValidatedBy1238627149Bean)ictx.getInstance();

        // only for Info and debug
        inv.bean = ejb;

        // security access control check
        checkSecurity(inv);

        // The switch is allocated before the bean finder runs and is discarded if an existing
        // switch is found for the returned name.
        stub = myBf.getJEntitySwitch();
        ictx.setEntitySwitch(stub);

        // finding
        ictx.setState(4);

        ctx.bmcalled = true;

        pk = ejb.ejbFindByResourceNameAndByWfTask(resourceName,wfTaskName);

        // Both checks are needed: the bean may return a Java null or a PName whose isNull is true.
        if ((pk != null) && (!pk.isNull())) {
          ictx.setState(2);
          // Reuse the existing stub for this key, or bind the new one
          JEntitySwitch existing = myBf.existEJB(pk);
          if (existing!=null) {
            stub = existing;
            ictx.setEntitySwitch(stub);
          } else {
            // The bean's returned name is bound to the new switch, so later lookups of the same
            // name reuse it.
            myBf.bindEJB(pk, stub);
          }

          ictxInUse = stub.tryBindICtx(ctx.currTx, ictx);
        } else {
          // finally still runs: ictxInUse is false, so the context is released and postInvoke is
          // called before null is returned.
          return null;
        }
    } catch (EJBException ejbe) { 
      ctx.sysExc = ejbe;
      throw ejbe; 
    } catch (RuntimeException re) {
      ctx.sysExc = re;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
    } catch (Error err) {
      ctx.sysExc = err;
      throw new EJBException("Error thrown by an enterprise Bean"+err);
	} catch (RemoteException re) {
	  ctx.sysExc = re;
	  throw new EJBException("Remote Exception raised:",re);
    } finally {
        if (!ictxInUse && ictx!= null)
          myBf.releaseJContext(ictx);
        postInvoke(ctx);
    }
    return (ValidatedByLocal)stub.getLocal();
  }
/**
 * Removes an entity by its String key. The key is decoded to a PName and the switch is fetched
 * from the factory. ejbFindByPrimaryKey confirms the entity exists, and the context the switch
 * holds for the transaction is then marked removed. A key that is not a String fails the cast and
 * is wrapped by the RuntimeException catch. A FinderException for a missing entity surfaces as an
 * EJBException, not as a RemoveException.
 */
public void remove(Object primaryKey) throws javax.ejb.RemoveException, javax.ejb.EJBException
	  {
		TraceEjb.interp.log(BasicLevel.DEBUG, "");
		EJBInvocation inv = new EJBInvocation();
	    inv.methodPermissionSignature = "";
	    inv.arguments = new Object[]{primaryKey};
	    // invoke pre-actions
	    RequestCtx     ctx = preInvoke(2);
	    JEntityFactory myBf = (JEntityFactory)this.bf;
	    JEntityContext ictx = null;
	    boolean ictxInUse = false;
	      try {
	        // Called first, before any context is borrowed.
	        myBf.dummyFinderException(true);

	        ictx = myBf.getJContext(null);
	        JOnASValidatedBy1238627149Bean ejb = (JOnASValidatedBy1238627149Bean)ictx.getInstance();
	        // only for Info and debug
	        inv.bean = ejb;
	        // security access control check
	        checkSecurity(inv);
	        Object obj = decode((java.lang.String)primaryKey);
	        PName pk = (PName)obj;
	        JEntitySwitch stub = myBf.getEJB(pk);
	        ictx.setEntitySwitch(stub);
	        // may throw FinderException
	        ejb.ejbFindByPrimaryKey((PName) pk);

	        // ictx is replaced by the context the switch gives for the current transaction. From
	        // here on it counts as in use, so finally does not release it.
	        ictx = stub.getICtx(ctx.currTx, ictx);
	        ictxInUse = true;
	        ctx.bmcalled = true;
	        // Removal is only recorded on the context here; no bean remove callback is called in
	        // this method.
	        ictx.setRemoved();
	      } catch (EJBException ejbe) {
	        ctx.sysExc = ejbe;
	        throw ejbe;
	      } catch (RuntimeException re) {
	        ctx.sysExc = re;
	        throw new EJBException("RuntimeException thrown by an enterprise Bean", re);
	      } catch (Error err) {
	        ctx.sysExc = err;
	        throw new EJBException("Error thrown by an enterprise Bean"+err);
		  } catch (RemoteException re) {
		    ctx.sysExc = re;
		    throw new EJBException("Remote Exception raised:",re);
		  } catch (PException pe) {
			  ctx.sysExc = pe;
			  throw new EJBException("JORM PException thrown", pe);
	      } catch (FinderException fe) {
	          ctx.sysExc = fe;
	          // Only the text of the FinderException is kept; it is not attached as a cause.
	          throw new EJBException(fe.toString());
	      } finally {
	          if (!ictxInUse && ictx != null) {
	            myBf.releaseJContext(ictx);
	          }
	          postInvoke(ctx);
	      }
	  }
  /**
   * Each call builds a new local object over the same factory that the home's methods use.
   */
  public JEntityLocal createLocalObject() {
    return new JOnASValidatedBy1238627149Local((JEntityFactory) bf);
  }
  /**
   * Turns a String key into a PName through the factory's PBinder. A null key yields the binder's
   * null name, so decode(encode(nullName)) gives a null name back. A non-String key fails the cast
   * with a ClassCastException.
   */
  public PName decode(Object pk)
    throws PException, UnsupportedOperationException {
    if (pk == null) {
      // a null key decodes to the binder's null name
      return ((PClassMapping) bf).getPBinder().getNull();
    }
    return ((PClassMapping) bf).getPBinder().decodeString((String) pk);
  }
  /**
   * Inverse of decode. Both a Java null and a null-valued name encode to null, and any other name
   * becomes the binder's string form.
   */
  public Object encode(PName pk)
    throws PException, UnsupportedOperationException {
    if (pk == null || pk.isNull())
      return null;
    return ((PClassMapping) bf).getPBinder().encodeString(pk);
  }
  /**
   * The switch's local object must implement PObject for this cast to succeed. A name with no
   * switch depends on what getEJB returns for it.
   */
  public PObject getPObject(PName pk) {
    return (PObject) ((JEntityFactory) bf).getEJB(pk).
      getLocal();
  }
 
}
