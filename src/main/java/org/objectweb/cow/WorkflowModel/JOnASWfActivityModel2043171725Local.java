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

/**
 * Local view of one entity of this bean; every business call goes through the container's
 * preInvoke/postInvoke pair so that transaction and security handling wrap the bean method.
 */
public class JOnASWfActivityModel2043171725Local extends JEntityLocal implements PObject, WfActivityModelLocal, JOnASWfActivityModelCoherenceHelper {
        
        /**
         * Constructer of a local EJB JOnASWfActivityModel2043171725Local,
         * and filiate the local object with the local home and the factory
         *
         * @param jef factory that manages the Beans like this one
         */
        public JOnASWfActivityModel2043171725Local(JEntityFactory jef) {
        super(jef);
        }
        
        /**
         * Method getKey
         *  the method of the bean objects whose name is getKey. 
         * Logs the call at debug level.
         * Launches the method getKey on the good bean instance.
         * Specify the type of the transaction for that method.
         * Checks the security for that access.
         * And, in case of an exception, it decodes the exception to launch it.
         *
         * @return the result of the method getKey
         */
        public String getKey() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};
        // The RequestCtx returned here must reach postInvoke in the finally block on every path,
        // including thrown errors, or the transaction context opened for this call is left open.
        RequestCtx currCtx = preInvoke(2);
        try {
            // The context is fetched for the caller's current transaction, so two transactions
            // calling the same entity each work on the context bound to their own transaction.
            JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) bs.getICtx(currCtx.currTx, true).getInstance();
            ejbInv.bean = instance;
            checkSecurity(ejbInv);
            // bmcalled is set only after the security check passes, so postInvoke can tell a call
            // that reached the bean from one refused before it.
            currCtx.bmcalled = true;
            return instance.getKey();
        } catch (EJBException e) {
            // Each catch stores the failure in sysExc before rethrowing so that postInvoke sees it
            // as a system exception for this request.
            currCtx.sysExc = e;
            throw e;
        } catch (RuntimeException  e) {
            currCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            currCtx.sysExc = e;
            // This wrapper keeps only the Error's text in the message and carries no cause, unlike
            // the RuntimeException branch above.
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            currCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(currCtx);
        }
        }
        

        /**
         * Method getModel
         *  the method of the bean objects whose name is getModel. 
         * Logs the call at debug level.
         * Launches the method getModel on the good bean instance.
         * Specify the type of the transaction for that method.
         * Checks the security for that access.
         * And, in case of an exception, it decodes the exception to launch it.
         *
         * @return the result of the method getModel
         */
        public String getModel() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};
        RequestCtx currCtx = preInvoke(2);
        try {
            JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) bs.getICtx(currCtx.currTx, true).getInstance();
            ejbInv.bean = instance;
            checkSecurity(ejbInv);
            currCtx.bmcalled = true;
            return instance.getModel();
        } catch (EJBException e) {
            currCtx.sysExc = e;
            throw e;
        } catch (RuntimeException  e) {
            currCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            currCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            currCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(currCtx);
        }
        }
        

        /**
         * Method setAncestor
         *  the method of the bean objects whose name is setAncestor. 
         * Logs the call at debug level.
         * Launches the method setAncestor on the good bean instance.
         * Specify the type of the transaction for that method.
         * Checks the security for that access.
         * And, in case of an exception, it decodes the exception to launch it.
         *
         * @param ancestor the parameter String
         */
        public void setAncestor(String ancestor) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{ancestor};
        RequestCtx currCtx = preInvoke(2);
        try {
            JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) bs.getICtx(currCtx.currTx, true).getInstance();
            ejbInv.bean = instance;
            checkSecurity(ejbInv);
            currCtx.bmcalled = true;
            instance.setAncestor(ancestor);
        } catch (EJBException e) {
            currCtx.sysExc = e;
            throw e;
        } catch (RuntimeException  e) {
            currCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            currCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            currCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(currCtx);
        }
        }
        

        /**
         * Method setModel
         *  the method of the bean objects whose name is setModel. 
         * Logs the call at debug level.
         * Launches the method setModel on the good bean instance.
         * Specify the type of the transaction for that method.
         * Checks the security for that access.
         * And, in case of an exception, it decodes the exception to launch it.
         *
         * @param model the parameter String
         */
        public void setModel(String model) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{model};
        RequestCtx currCtx = preInvoke(2);
        try {
            JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) bs.getICtx(currCtx.currTx, true).getInstance();
            ejbInv.bean = instance;
            checkSecurity(ejbInv);
            currCtx.bmcalled = true;
            instance.setModel(model);
        } catch (EJBException e) {
            currCtx.sysExc = e;
            throw e;
        } catch (RuntimeException  e) {
            currCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            currCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            currCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(currCtx);
        }
        }
        

        /**
         * Method getAncestor
         *  the method of the bean objects whose name is getAncestor. 
         * Logs the call at debug level.
         * Launches the method getAncestor on the good bean instance.
         * Specify the type of the transaction for that method.
         * Checks the security for that access.
         * And, in case of an exception, it decodes the exception to launch it.
         *
         * @return the result of the method getAncestor
         */
        public String getAncestor() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};
        RequestCtx currCtx = preInvoke(2);
        try {
            JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) bs.getICtx(currCtx.currTx, true).getInstance();
            ejbInv.bean = instance;
            checkSecurity(ejbInv);
            currCtx.bmcalled = true;
            return instance.getAncestor();
        } catch (EJBException e) {
            currCtx.sysExc = e;
            throw e;
        } catch (RuntimeException  e) {
            currCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            currCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            currCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(currCtx);
        }
        }
        

	/**
	 * Method remove.
	 * Remove the Entity Bean.
	 * Checks the security for that access, then marks the
	 * instance context of the current transaction as removed.
	 */
	public void remove() throws RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = "";
        ejbInv.arguments = new Object[]{};
        RequestCtx currCtx = preInvoke(2);
        // The security check runs first inside the try, so a refused call goes through the catch
        // handlers and the finally that calls postInvoke.
        try {
            checkSecurity(ejbInv);
            // Passing false here, unlike the business methods, fetches the context without the
            // flag those calls pass as true.
            JEntityContext iCtx = bs.getICtx(currCtx.currTx, false);
            currCtx.bmcalled = true;
            // Removal only marks the context; the entity is deleted later by the container, not
            // inside this call.
            iCtx.setRemoved();
        } catch (EJBException e) {
            currCtx.sysExc = e;
            throw e;
        } catch (RuntimeException  e) {
            currCtx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            currCtx.sysExc = e;
            throw new EJBException("Error thrown by an enterprise Bean" + e);
        } catch (RemoteException e) {
            currCtx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(currCtx);
        }
	}
	
	
    /**
     *
     * <p>Overloaded method to retrieve the primary key object.</p>
     * 
     * <p><em>All primary keys must be objects</em>.</p> 
     *
     * <p>This method is overloaded in order to return to the client
     * the encoded primary key instead of the PName.</p>
     *
     * @see org.objectweb.jonas_ejb.container.jorm.Coder
     */
    @Override
    public Object getPrimaryKey() {
        // Callers get the encoded String key, never the internal PName; getPName gives the PName
        // to container code.
        try {
	    return ((Coder)getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception e) {
	    // Any failure to encode is logged and turned into an EJBException, so this method throws
	    // no checked exception.
	    TraceEjb.interp.log(BasicLevel.ERROR,
				"Impossible to translate the PName in Primary key", e);
	    throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }    
   
    public org.objectweb.jorm.naming.api.PName getPName(){
    	return (PName) super.getPrimaryKey();
    }
    

	/*
	 * CMR getter
	 *   for JOnASWfActivityModel2043171725
	 *   relation JonasCMRWfActivityMgr_to_WfActivityModel
	 *   role WfActivityModel
	 */
	public JOnASWfActivityMgrCoherenceHelper jonasGetJonasCMRWfActivityMgr_to_WfActivityModel() {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
	JOnASWfActivityMgrCoherenceHelper result = null;
		// The relation accessors use preInvoke(3) while business methods use 2, so they open a
		// different kind of call context.
		RequestCtx currCtx = preInvoke(3);
		try {
			JEntityContext iCtx = bs.getICtx(currCtx.currTx, false);
			// No method signature or arguments are set on this invocation, so the security check
			// sees only the bean.
			EJBInvocation ejbInv = new EJBInvocation();
			JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) iCtx.getInstance();
			ejbInv.bean = instance;
			checkSecurity(ejbInv);
			currCtx.bmcalled = true;
			result = instance.jonasGetJonasCMRWfActivityMgr_to_WfActivityModel();
		} catch (EJBException e) {
			currCtx.sysExc = e;
			throw e;
		} catch (RuntimeException  e) {
			currCtx.sysExc = e;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
		} catch (Error e) {
			currCtx.sysExc = e;
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (RemoteException e) {
			currCtx.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(currCtx);
		}
		// Returned after the finally block, so result stays null only when an exception has
		// already left the method.
		return result;
	}//jonasGetJonasCMRWfActivityMgr_to_WfActivityModel

	/*
	 * CMR setter
	 *   for JOnASWfActivityModel2043171725
	 *   relation JonasCMRWfActivityMgr_to_WfActivityModel
	 *   role WfActivityModel
	 */
	public void jonasSetJonasCMRWfActivityMgr_to_WfActivityModel(JOnASWfActivityMgrCoherenceHelper aH) {
	TraceEjb.interp.log(BasicLevel.DEBUG, "");
		RequestCtx currCtx = preInvoke(3);
		try {
			JEntityContext iCtx = bs.getICtx(currCtx.currTx, false);
			EJBInvocation ejbInv = new EJBInvocation();
			JOnASWfActivityModel2043171725Bean instance = (JOnASWfActivityModel2043171725Bean) iCtx.getInstance();
			ejbInv.bean = instance;
			checkSecurity(ejbInv);
			currCtx.bmcalled = true;
			instance.jonasSetJonasCMRWfActivityMgr_to_WfActivityModel(aH);
		} catch (EJBException e) {
			currCtx.sysExc = e;
			throw e;
		} catch (RuntimeException  e) {
			currCtx.sysExc = e;
			throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
		} catch (Error e) {
			currCtx.sysExc = e;
			throw new EJBException("Error thrown by an enterprise Bean" + e);
		} catch (RemoteException e) {
			currCtx.sysExc = e;
			throw new EJBException("Remote Exception raised:", e);
		} finally {
			postInvoke(currCtx);
		}
	}//jonasSetJonasCMRWfActivityMgr_to_WfActivityModel



}
