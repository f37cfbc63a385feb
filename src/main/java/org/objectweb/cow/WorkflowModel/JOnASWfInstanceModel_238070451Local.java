/*
 * Gives local callers the entity's getters, its model and ancestor setters, and remove, running
 * each call through the container. Each call follows the same order: preInvoke, getting the
 * instance context for the current transaction, a security check against an invocation record, the
 * bean call, and postInvoke in a finally block. EJBException, RuntimeException, Error and
 * RemoteException are recorded as sysExc in the request context and reach the caller as an
 * EJBException. The superclass holds the primary key as a PName. getPrimaryKey encodes it for
 * clients, while getPName returns it as it is.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

public class JOnASWfInstanceModel_238070451Local extends
    JEntityLocal implements
    PObject,
    org.objectweb.cow.WorkflowModel.WfInstanceModelLocal {

  /**
   * Constructor
   * @param ef the factory for entity bean.
   */
  public JOnASWfInstanceModel_238070451Local(JEntityFactory ef) {
    super(ef);
  }

  /* Methods */

  public java.lang.String getKey() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    // The invocation record holds the bean, an empty permission signature and the call's
    // arguments, which is what checkSecurity examines.
    EJBInvocation ivc = new EJBInvocation();
    ivc.methodPermissionSignature = "";
    ivc.arguments = new Object[0];
    // preInvoke sets up the request context. Its currTx selects the instance below, and the
    // postInvoke in the finally block must always match it.
    RequestCtx rqctx2 = preInvoke(2);
    try {
      JOnASWfInstanceModel_238070451Bean bm = (JOnASWfInstanceModel_238070451Bean) bs
          .getICtx(rqctx2.currTx, true).getInstance();
      ivc.bean = bm;
      checkSecurity(ivc);
      // bmcalled is set only after the security check passes, so the request context shows whether
      // the bean method was reached.
      rqctx2.bmcalled = true;
      return bm.getKey();
    } catch (EJBException ex) {
      rqctx2.sysExc = ex;
      throw ex;
    } catch (RuntimeException ex) {
      rqctx2.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
                             ex);
    } catch (Error err) {
      rqctx2.sysExc = err;
      // The Error is only added to the message text, not attached as a cause.
      throw new EJBException("Error thrown by an enterprise Bean" + err);
    } catch (RemoteException rex) {
      rqctx2.sysExc = rex;
      throw new EJBException("Remote Exception raised:", rex);
    } finally {
      postInvoke(rqctx2);
    }
  }

  public java.lang.String getModel() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ivc = new EJBInvocation();
    ivc.methodPermissionSignature = "";
    ivc.arguments = new Object[0];
    RequestCtx rqctx2 = preInvoke(2);
    try {
      JOnASWfInstanceModel_238070451Bean bm = (JOnASWfInstanceModel_238070451Bean) bs
          .getICtx(rqctx2.currTx, true).getInstance();
      ivc.bean = bm;
      checkSecurity(ivc);
      rqctx2.bmcalled = true;
      return bm.getModel();
    } catch (EJBException ex) {
      rqctx2.sysExc = ex;
      throw ex;
    } catch (RuntimeException ex) {
      rqctx2.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
                             ex);
    } catch (Error err) {
      rqctx2.sysExc = err;
      throw new EJBException("Error thrown by an enterprise Bean" + err);
    } catch (RemoteException rex) {
      rqctx2.sysExc = rex;
      throw new EJBException("Remote Exception raised:", rex);
    } finally {
      postInvoke(rqctx2);
    }
  }

  public void setAncestor(java.lang.String ancestor) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ivc = new EJBInvocation();
    ivc.methodPermissionSignature = "";
    // The new value is recorded as the single argument for the security check.
    ivc.arguments = new Object[] {
        ancestor};
    RequestCtx rqctx2 = preInvoke(2);
    try {
      JOnASWfInstanceModel_238070451Bean bm = (JOnASWfInstanceModel_238070451Bean) bs
          .getICtx(rqctx2.currTx, true).getInstance();
      ivc.bean = bm;
      checkSecurity(ivc);
      rqctx2.bmcalled = true;
      // The bean setter marks the context dirty, and the value is written at the bean's next
      // ejbStore.
      bm.setAncestor(ancestor);
    } catch (EJBException ex) {
      rqctx2.sysExc = ex;
      throw ex;
    } catch (RuntimeException ex) {
      rqctx2.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
                             ex);
    } catch (Error err) {
      rqctx2.sysExc = err;
      throw new EJBException("Error thrown by an enterprise Bean" + err);
    } catch (RemoteException rex) {
      rqctx2.sysExc = rex;
      throw new EJBException("Remote Exception raised:", rex);
    } finally {
      postInvoke(rqctx2);
    }
  }

  public void setModel(java.lang.String model) {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ivc = new EJBInvocation();
    ivc.methodPermissionSignature = "";
    ivc.arguments = new Object[] {
        model};
    RequestCtx rqctx2 = preInvoke(2);
    try {
      JOnASWfInstanceModel_238070451Bean bm = (JOnASWfInstanceModel_238070451Bean) bs
          .getICtx(rqctx2.currTx, true).getInstance();
      ivc.bean = bm;
      checkSecurity(ivc);
      rqctx2.bmcalled = true;
      // Same path as setAncestor. The write is deferred until ejbStore.
      bm.setModel(model);
    } catch (EJBException ex) {
      rqctx2.sysExc = ex;
      throw ex;
    } catch (RuntimeException ex) {
      rqctx2.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
                             ex);
    } catch (Error err) {
      rqctx2.sysExc = err;
      throw new EJBException("Error thrown by an enterprise Bean" + err);
    } catch (RemoteException rex) {
      rqctx2.sysExc = rex;
      throw new EJBException("Remote Exception raised:", rex);
    } finally {
      postInvoke(rqctx2);
    }
  }

  public java.lang.String getAncestor() {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ivc = new EJBInvocation();
    ivc.methodPermissionSignature = "";
    ivc.arguments = new Object[0];
    RequestCtx rqctx2 = preInvoke(2);
    try {
      JOnASWfInstanceModel_238070451Bean bm = (JOnASWfInstanceModel_238070451Bean) bs
          .getICtx(rqctx2.currTx, true).getInstance();
      ivc.bean = bm;
      checkSecurity(ivc);
      rqctx2.bmcalled = true;
      return bm.getAncestor();
    } catch (EJBException ex) {
      rqctx2.sysExc = ex;
      throw ex;
    } catch (RuntimeException ex) {
      rqctx2.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
                             ex);
    } catch (Error err) {
      rqctx2.sysExc = err;
      throw new EJBException("Error thrown by an enterprise Bean" + err);
    } catch (RemoteException rex) {
      rqctx2.sysExc = rex;
      throw new EJBException("Remote Exception raised:", rex);
    } finally {
      postInvoke(rqctx2);
    }
  }

  public void remove() throws RemoveException {
    TraceEjb.interp.log(BasicLevel.DEBUG, "");
    EJBInvocation ivc = new EJBInvocation();
    ivc.methodPermissionSignature = "";
    ivc.arguments = new Object[0];
    RequestCtx rqctx2 = preInvoke(2);
    try {
      checkSecurity(ivc);
      // Security is checked before the context is fetched, with false passed instead of true. No
      // bean method is called: setRemoved flags the context rather than calling ejbRemove here.
      JEntityContext ectx = bs.getICtx(rqctx2.currTx, false);
      rqctx2.bmcalled = true;
      ectx.setRemoved();
    } catch (EJBException ex) {
      rqctx2.sysExc = ex;
      throw ex;
    } catch (RuntimeException ex) {
      rqctx2.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean",
                             ex);
    } catch (Error err) {
      rqctx2.sysExc = err;
      throw new EJBException("Error thrown by an enterprise Bean" + err);
    } catch (RemoteException rex) {
      rqctx2.sysExc = rex;
      throw new EJBException("Remote Exception raised:", rex);
    } finally {
      postInvoke(rqctx2);
    }
  }

  public Object getPrimaryKey() {
    try {
      // The Coder turns the stored PName back into the client-visible key, the reverse of the
      // decode in the bean's string-keyed finder. Any failure becomes an EJBException.
      return ( (Coder) getEJBLocalHome()).encode( (PName) super.getPrimaryKey());
    } catch (Exception e) {
      TraceEjb.interp.log(BasicLevel.ERROR,
                          "Impossible to translate the PName in Primary key", e);
      throw new EJBException(
          "Impossible to translate the PName in Primary key", e);
    }
  }
  
  public PName getPName(){
    // Returns the internal PName without encoding, for callers that work with JORM names.
    return (PName)super.getPrimaryKey();
  }
}
