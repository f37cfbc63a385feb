package org.objectweb.cow.WorkflowModel;

import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * JOnAS generated class.
 * Implementation of the Local interface for the entity bean.
 *
 */
 
 
public class JOnASValidatedBy1238627149Local extends org.objectweb.jonas_ejb.container.JEntityLocal  implements org.objectweb.jonas_ejb.container.jorm.PObject,ValidatedByLocal  {


    /**
     * Constructs a JOnASValidatedBy1238627149Local instance associated
     * with the given factory.
     *
     * @param factory a JEntityFactory instance.
     */
    public JOnASValidatedBy1238627149Local(JEntityFactory factory) {
        // The factory passed in here is the one that preInvoke, postInvoke and the instance lookup
        // in every method rely on.
        super(factory);
    }

    


    /**
     * @see ValidatedBy.getId
     */
    public String getId() {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature ="";
        // The getter takes no parameters, so its argument list is an empty array rather than null.
        inv.arguments = new Object[0];

        // Gain access to the method.
        RequestCtx rc = preInvoke(2);
        try {
            // Locks the instance and get its context.
            JOnASValidatedBy1238627149Bean jb = (JOnASValidatedBy1238627149Bean) ( bs.getICtx(rc.currTx, true)).getInstance();
            //Pass the Bean instance to the MethodCall Object
            ((EJBInvocation) inv).bean = jb;
            // The bean instance is attached to the invocation before this check, so the security
            // check sees the target instance.
            checkSecurity(inv);
            // This is set only after the security check passes, so it marks that the bean method
            // was actually reached.
            rc.bmcalled = true;
            //Execute the bean method and return the result.
            return jb.getId();
        } catch (EJBException e) {
            // Setting for rollback in postInvoke.
            rc.sysExc = e;
            // EJBException is a RuntimeException, so this catch must stay ahead of the
            // RuntimeException one. Otherwise it would be wrapped a second time. It is rethrown as
            // it is, after being recorded for rollback.
            throw e;
        } catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            // Any other unchecked exception from the bean is recorded in rc.sysExc, so postInvoke
            // rolls back, and is then passed on wrapped with its cause.
            throw new EJBException ("RuntimeException thrown by an enterprise Bean",e);
        } catch (java.lang.Error e) {
            rc.sysExc = e;
            // For an Error, only its text is put in the message and no cause is attached. It still
            // sets rc.sysExc, so postInvoke rolls back.
            throw new EJBException ("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            // A checked RemoteException is converted to an EJBException, because these local
            // methods declare no remote exceptions. It keeps its cause and also triggers rollback
            // in postInvoke.
            throw new EJBException ("Remote Exception raised:",e);
        } finally {
            // Terminates access to the method.
            // Rollback if rc.sysExc is not null.
            // Commit if rc.sysExc is null.
            postInvoke(rc);
        }

    }

    /**
     * @see ValidatedBy.getType
     */
    public String getType() {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature ="";
        inv.arguments = new Object[0];

        // Gain access to the method.
        RequestCtx rc = preInvoke(2);
        try {
            // Locks the instance and get its context.
            JOnASValidatedBy1238627149Bean jb = (JOnASValidatedBy1238627149Bean) ( bs.getICtx(rc.currTx, true)).getInstance();
            //Pass the Bean instance to the MethodCall Object
            ((EJBInvocation) inv).bean = jb;
            checkSecurity(inv);
            rc.bmcalled = true;
            //Execute the bean method and return the result.
            return jb.getType();
        } catch (EJBException e) {
            // Setting for rollback in postInvoke.
            rc.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new EJBException ("RuntimeException thrown by an enterprise Bean",e);
        } catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new EJBException ("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new EJBException ("Remote Exception raised:",e);
        } finally {
            // Terminates access to the method.
            // Rollback if rc.sysExc is not null.
            // Commit if rc.sysExc is null.
            postInvoke(rc);
        }

    }

    /**
     * @see ValidatedBy.getResource_name
     */
    public String getResource_name() {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature ="";
        inv.arguments = new Object[0];

        // Gain access to the method.
        RequestCtx rc = preInvoke(2);
        try {
            // Locks the instance and get its context.
            JOnASValidatedBy1238627149Bean jb = (JOnASValidatedBy1238627149Bean) ( bs.getICtx(rc.currTx, true)).getInstance();
            //Pass the Bean instance to the MethodCall Object
            ((EJBInvocation) inv).bean = jb;
            checkSecurity(inv);
            rc.bmcalled = true;
            //Execute the bean method and return the result.
            return jb.getResource_name();
        } catch (EJBException e) {
            // Setting for rollback in postInvoke.
            rc.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new EJBException ("RuntimeException thrown by an enterprise Bean",e);
        } catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new EJBException ("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new EJBException ("Remote Exception raised:",e);
        } finally {
            // Terminates access to the method.
            // Rollback if rc.sysExc is not null.
            // Commit if rc.sysExc is null.
            postInvoke(rc);
        }

    }

    /**
     * @see ValidatedBy.getIdValidatedBy
     */
    public String getIdValidatedBy() {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature ="";
        inv.arguments = new Object[0];

        // Gain access to the method.
        RequestCtx rc = preInvoke(2);
        try {
            // Locks the instance and get its context.
            JOnASValidatedBy1238627149Bean jb = (JOnASValidatedBy1238627149Bean) ( bs.getICtx(rc.currTx, true)).getInstance();
            //Pass the Bean instance to the MethodCall Object
            ((EJBInvocation) inv).bean = jb;
            checkSecurity(inv);
            rc.bmcalled = true;
            //Execute the bean method and return the result.
            return jb.getIdValidatedBy();
        } catch (EJBException e) {
            // Setting for rollback in postInvoke.
            rc.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new EJBException ("RuntimeException thrown by an enterprise Bean",e);
        } catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new EJBException ("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new EJBException ("Remote Exception raised:",e);
        } finally {
            // Terminates access to the method.
            // Rollback if rc.sysExc is not null.
            // Commit if rc.sysExc is null.
            postInvoke(rc);
        }

    }

    /**
     * Remove the current instance.
     * After calling this method the object can
     * not be used by the caller.
     */
    public void remove() throws javax.ejb.RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG,"");
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature ="";
        inv.arguments = new Object[0];
        
        // Gain access to the method.
        RequestCtx rc = preInvoke(2);
        // The security check runs first inside the try, so an exception from it goes through the
        // catch blocks and the finally.
        try {
            checkSecurity(inv);
            // Locks the instance and get its context.
            JEntityContext ic = (JEntityContext) bs.getICtx(rc.currTx, false);
            // Removal only marks the context through setRemoved. No bean business method is
            // called, and this method never touches the instance.
            rc.bmcalled = true;
            // Tells that the bean is removed
            ic.setRemoved();
        } catch (EJBException e) {
            // Setting for rollback in postInvoke.
            rc.sysExc = e;
            throw e;
        } catch (java.lang.RuntimeException e) {
            rc.sysExc = e;
            throw new EJBException ("RuntimeException thrown by an enterprise Bean",e);
        } catch (java.lang.Error e) {
            rc.sysExc = e;
            throw new EJBException ("Error thrown by an enterprise Bean"+e);
        } catch (java.rmi.RemoteException e) {
            rc.sysExc = e;
            throw new EJBException ("Remote Exception raised:",e);
        } finally {
            // Terminates access to the method.
            // Rollback if rc.sysExc is not null.
            // Commit if rc.sysExc is null.
            postInvoke(rc);
        }
    }

    /**
     * Returns the primary key of the current instance.
     */
    @Override
    public Object getPrimaryKey() {
        try {
            // super.getPrimaryKey() holds the JORM PName, so the local home, used here as a Coder,
            // encodes it into the primary key value the client sees. Any failure in the cast or
            // the encoding is logged at ERROR and then thrown as an EJBException, so callers only
            // ever see an unchecked exception.
            return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception e) {
            // The exception is logged here as well as wrapped, so the translation failure is
            // recorded even if a caller drops the EJBException.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }
    
    public PName getPName() {
        // This returns the same PName without encoding, for container code that works with the
        // JORM name rather than the bean's key class.
        return (PName) super.getPrimaryKey();
    }
}
