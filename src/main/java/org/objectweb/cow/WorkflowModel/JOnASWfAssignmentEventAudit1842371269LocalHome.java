package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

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
 * Local home for the entity. It also acts as Coder and PObjectHome, converting String primary keys
 * to and from PName and giving out PObject views by PName.
 */
public class JOnASWfAssignmentEventAudit1842371269LocalHome extends JEntityLocalHome implements Coder, PObjectHome, org.objectweb.cow.WorkflowModel.WfAssignmentEventAuditLocalHome {

  public static final String JONAS_VERSION = "4.3.3";

  /**
   * Constructor.
   */
  public JOnASWfAssignmentEventAudit1842371269LocalHome(EntityDesc ed, JEntityFactory bfact) {
    super(ed, bfact);
  }

  /**
   * Runs _ejbCreate, rebinds the new key, then runs ejbPostCreate. The pooled context is given
   * back in finally unless it ended up bound to the switch.
   */
  public org.objectweb.cow.WorkflowModel.WfAssignmentEventAuditLocal create(WfExecutionObject arg0, java.lang.String arg1, java.lang.String arg2, java.lang.String arg3, java.lang.String arg4, java.lang.String arg5, java.lang.String arg6, java.lang.String arg7, java.lang.String arg8, java.lang.String arg9, java.lang.String arg10)
    throws CreateException {

    // Trace
    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    // Invocation context
    EJBInvocation invok = new EJBInvocation();
    invok.methodPermissionSignature = "";
    invok.arguments = new Object[] {arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10};

        // Request context
        RequestCtx ctx = preInvoke(2);

        // JORM container context
        JEntityContext _ctx = null;

        // JORM Entity Factory
        JEntityFactory bf = (JEntityFactory) this.bf;

        // Stays false until the context is bound to the switch. The finally block relies on it to
        // decide whether the context goes back to the pool.
        boolean inTable = false;

        // JORM Switch and primary key
        JEntitySwitch jes;
        PName pk;

        try {

      // Get a Switch
      jes = bf.getJEntitySwitch();

      // Get an available context from the pool.
      _ctx = (JEntityContext) bf.getJContext(jes);

      // Bind JORM Switch.
      _ctx.setEntitySwitch(jes);

      // Get an available instance.
      org.objectweb.cow.WorkflowModel.JOnASWfAssignmentEventAudit1842371269Bean jbean = (org.objectweb.cow.WorkflowModel.JOnASWfAssignmentEventAudit1842371269Bean) _ctx.getInstance();

      invok.bean = jbean;

      // Check access.
      checkSecurity(invok);

      // Call ejbCreate method
      pk = jbean._ejbCreate(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);

      // Set up context
      _ctx.setState(2);
      // newEJB records whether this call bound the key, so a failing ejbPostCreate only removes a
      // binding it made itself.
      boolean newEJB = bf.rebindEJB(ctx.currTx, _ctx, pk);

      // Bean method called
      ctx.bmcalled = true;

      try {
        // Call ejbPostCreate method
        jbean.ejbPostCreate(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10);
      } catch (javax.ejb.EJBException ee) {
        // Only an EJBException undoes the binding here. Other exceptions from ejbPostCreate reach
        // the outer handlers with pk still bound.
        if (newEJB) bf.removeEJB(pk);
        throw ee;
      }

      // Bind the context to the switch
      jes.bindICtx(ctx.currTx, _ctx);
      // Set only after bindICtx returns, so a failure inside bindICtx still releases the context.
      inTable = true;

      // Tell Context this is a new instance.
      _ctx.setNewInstance();

    } catch (AccessLocalException e) {
      // A security failure is wrapped without recording ctx.sysExc.
      throw new EJBException("Security Exception thrown by an enterprise Bean", e);
    } catch (EJBException err) {
      // Recording the exception in ctx before rethrowing hands it to postInvoke in finally.
      ctx.sysExc = err;
      throw err;
    } catch (RuntimeException err) {
      ctx.sysExc = err;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", err);
    } catch (Error err) {
      ctx.sysExc = err;
      throw new EJBException("Error thrown by an enterprise Bean" + err);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:",e);
    } finally {
      // Release context if needed.
      if (!inTable && (_ctx != null)) {
        bf.releaseJContext(_ctx);
      }
      postInvoke(ctx);
    }
    // jes is definitely assigned here, because every failing path above leaves by a throw.
    return (org.objectweb.cow.WorkflowModel.WfAssignmentEventAuditLocal) jes.getLocal();
  }


  /**
   * Reuses a switch already registered for the decoded key instead of binding a second one.
   * Otherwise it binds the id returned by ejbFindByPrimaryKey to a fresh switch. If tryBindICtx
   * returns false, finally returns the context to the pool. A null key decodes to the binder's
   * null PName.
   */
  public org.objectweb.cow.WorkflowModel.WfAssignmentEventAuditLocal findByPrimaryKey(java.lang.String arg0)
    throws FinderException {

    // Trace
    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    // Invocation context
    EJBInvocation invok = new EJBInvocation();
    invok.methodPermissionSignature = "";
    invok.arguments = new Object[] {arg0};

        // Request context
        RequestCtx ctx = preInvoke(2);

        // JORM container context
        JEntityContext _ctx = null;

        // JORM Entity Factory
        JEntityFactory bf = (JEntityFactory) this.bf;

        boolean inTable = false;

        // JORM Switch and primary key
        JEntitySwitch jes;
        PName pk;

        try {

      // Get an available context from the pool.
      _ctx = (JEntityContext) bf.getJContext(null);

      // Get an available instance.
      org.objectweb.cow.WorkflowModel.JOnASWfAssignmentEventAudit1842371269Bean jbean = (org.objectweb.cow.WorkflowModel.JOnASWfAssignmentEventAudit1842371269Bean) _ctx.getInstance();

      invok.bean = jbean;

      // Check access.
      checkSecurity(invok);

      // Get the switch
       jes = bf.getJEntitySwitch();
      // Points the context at the fresh switch first. The branch below re-points it when an active
      // switch already exists.
      _ctx.setEntitySwitch(jes);

      // Set context state
      _ctx.setState(4);

      // Bean method called
      ctx.bmcalled = true;

      // Get PName of pk.
      pk = decode(arg0);

      _ctx.setState(2);

      // Find out if there are any active EJBs with this pk.
      JEntitySwitch jesExistEJB =  ((JEntityFactory) bf).existEJB(pk);
      if (jesExistEJB != null) {
        // Return the active EJB
        jes = jesExistEJB;
        _ctx.setEntitySwitch(jes);
      } else {
        // Bind a new EJB
        PName id = jbean.ejbFindByPrimaryKey(arg0);
        bf.bindEJB(id,jes);
      }


      // Try to bind the context to the switch
      inTable = jes.tryBindICtx(ctx.currTx, _ctx);

    } catch (EJBException err) {
      ctx.sysExc = err;
      throw err;
    } catch (RuntimeException err) {
      ctx.sysExc = err;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", err);
    } catch (Error err) {
      ctx.sysExc = err;
      throw new EJBException("Error thrown by an enterprise Bean" + err);
    } catch (RemoteException e) {
      ctx.sysExc = e;
      throw new javax.ejb.EJBException("Remote Exception raised:",e);
    } catch(PException pe) {
      ctx.sysExc = pe;
      // A PException from decode, not only from the finder, ends up with this message.
      throw new EJBException("decoding PK failed",pe);
    } finally {
      // Release context if needed.
      if (!inTable && (_ctx != null)) {
        bf.releaseJContext(_ctx);
      }
      postInvoke(ctx);
    }
    return (org.objectweb.cow.WorkflowModel.WfAssignmentEventAuditLocal) jes.getLocal();

  }









  /**
   * o must be a String; any other type raises ClassCastException, which is wrapped as an
   * EJBException. After getICtx, _ctx is the context the switch hands back, and inTable keeps
   * finally from releasing it.
   */
  public void remove(Object o) throws RemoveException, EJBException {

    TraceEjb.interp.log(BasicLevel.DEBUG, "");

    // Invocation context
    EJBInvocation invok = new EJBInvocation();
    invok.methodPermissionSignature = "";
    invok.arguments = new Object[] {o};

        // Request context
        RequestCtx ctx = preInvoke(2);

        // JORM Entity Factory
    JEntityFactory bf = (JEntityFactory)this.bf;

    // JORM Switch and primary key
    JEntitySwitch jes;
    String primaryKey;


        // JORM entity context
        boolean inTable = false;
        JEntityContext  _ctx = null;

        try {

      // Use a dummy finder
      bf.dummyFinderException(true);

      // Get an available context from the pool.
      _ctx = (JEntityContext) bf.getJContext(null);

      // Get an available instance.
      org.objectweb.cow.WorkflowModel.JOnASWfAssignmentEventAudit1842371269Bean jbean = (org.objectweb.cow.WorkflowModel.JOnASWfAssignmentEventAudit1842371269Bean) _ctx.getInstance();

      invok.bean = jbean;

      // Check access.
      checkSecurity(invok);

            // Get primary key.
      primaryKey = (String) o;

      // Get PName of pk.
      PName pk = decode(primaryKey);

      // Get the switch
      jes = bf.getEJB(pk);
      _ctx.setEntitySwitch(jes);

      jbean.ejbFindByPrimaryKey(pk);
      _ctx = jes.getICtx(ctx.currTx, _ctx);
      inTable = true;

      // Bean method called
      ctx.bmcalled = true;

      // Tell Context that this object is removed.
      _ctx.setRemoved();

    } catch (EJBException err) {
      ctx.sysExc = err;
      throw err;
    } catch (RuntimeException err) {
      ctx.sysExc = err;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", err);
    } catch (Error err) {
      ctx.sysExc = err;
      throw new EJBException("Error thrown by an enterprise Bean" + err);
    } catch (RemoteException err) {
      ctx.sysExc = err;
      throw new EJBException("Remote Exception raised:", err);
    }catch(PException ex){
      ctx.sysExc = ex;
      throw new EJBException("JORM PException thrown",ex);
    } catch (javax.ejb.FinderException err) {
      ctx.sysExc = err;
      // Only the text of the FinderException survives; it is not chained as the cause.
      throw new javax.ejb.EJBException(err.toString());
    } finally {
      // Release context if needed.
      if (!inTable && _ctx != null) {
        bf.releaseJContext(_ctx);
      }
      postInvoke(ctx);
    }
  }

  public JEntityLocal createLocalObject() {
    return new JOnASWfAssignmentEventAudit1842371269Local((JEntityFactory) bf);
  }

  /**
   * null maps to the binder's null PName. Any other value must be a String, or the cast fails.
   */
  public PName decode(Object o) throws PException, UnsupportedOperationException {
    if (o == null) {
      return ((PClassMapping) bf).getPBinder().getNull();
    } else {
      return ((PClassMapping) bf).getPBinder().decodeString((String)o);
    }
  }
  /**
   * Both a null reference and a null PName encode to null. Decoding that null therefore gives the
   * binder's null name.
   */
  public Object encode(PName pn) throws PException, UnsupportedOperationException {
    if (pn == null || pn.isNull()) {
      return null;
    } else {
      return ((PClassMapping) bf).getPBinder().encodeString(pn);
    }
  }

  /**
   * Assumes getEJB yields a switch for the key and that its local object is a PObject.
   */
  public PObject getPObject(PName primaryKey) {
    return (PObject) ((JEntityFactory) bf).getEJB(primaryKey).getLocal();
  }


}
