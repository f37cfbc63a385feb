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
 * JOnAS deployment code. Do not modify this file.
 * Create local interface implementation for bean.
 */

public class JOnASWfAttribute1407644237Local extends JEntityLocal implements PObject, WfAttributeLocal {

    /**
     * Constructor with a Factory. 
     */
    public JOnASWfAttribute1407644237Local(JEntityFactory f) {
        // Passes the factory to JEntityLocal unchanged. Every business method below uses one
        // bracket: build an EJBInvocation, open a RequestCtx with preInvoke, get the bean instance
        // for the current transaction, check security, call the bean, record and map any failure
        // on ctx, and close with postInvoke.
        super(f);
    }


    /**
     * Local method <code>getName</code> of bean. 
     */
    public String getName() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        // A call with no parameters gets an empty array rather than null, so the invocation passed
        // to checkSecurity always carries an argument list.
        ejbInv.arguments = new Object[0];

        // preInvoke is outside the try, so an exception from it reaches the caller without the
        // mapping below, and postInvoke is not called for a context that was never returned. Every
        // method in this class passes the same value.
        RequestCtx ctx = preInvoke(2);
        try {
            // The instance is looked up on each call for the transaction held in ctx.currTx. If
            // the cast fails, the ClassCastException is caught below as a RuntimeException and
            // wrapped.
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            // ejbInv.bean is set before checkSecurity, so the check sees the target instance.
            // bmcalled is set only after the check returns, so a call rejected by checkSecurity
            // reaches postInvoke with bmcalled unchanged. The return value is computed before the
            // finally block runs postInvoke.
            return targetBean.getName();
        } catch (EJBException  ejbe) {
            // EJBException must be caught before RuntimeException, its superclass; in the other
            // order the compiler rejects the later catch as unreachable. Each catch stores the
            // failure on ctx before rethrowing, so postInvoke in the finally block receives it
            // with the context.
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            // Any other unchecked exception, whether from the lookup, the security check or the
            // bean, is recorded and rethrown as an EJBException with the original as cause.
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            // Errors are recorded on ctx like exceptions. The EJBException thrown here carries the
            // Error's text in its message.
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            // Some call in the try declares RemoteException. This local method declares no checked
            // exceptions, so it reaches the caller only as an EJBException with the original as
            // cause.
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            // Runs on every exit from the try, normal or thrown, and closes the context opened by
            // preInvoke.
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>getValue</code> of bean. 
     */
    public Object getValue() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        ejbInv.arguments = new Object[0];

        // Same bracket and exception mapping as getName. The bean's Object is returned as is.
        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            // Computed before postInvoke runs in the finally block.
            return targetBean.getValue();
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>getId</code> of bean. 
     */
    public String getId() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        ejbInv.arguments = new Object[0];

        // Same bracket and exception mapping as getName.
        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            return targetBean.getId();
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>setName(String name)</code> of bean. 
     */
    public void setName(String name) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        // The argument array holds the name exactly as passed, null included, so checkSecurity
        // sees the real parameter.
        ejbInv.arguments = new Object[]{name};

        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            // Reached only after checkSecurity returns. A RuntimeException from the setter is
            // recorded on ctx and wrapped like any other.
            targetBean.setName(name);
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>setLength(int length)</code> of bean. 
     */
    public void setLength(int length) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        // arguments is an Object[], so the int is boxed into an Integer before checkSecurity sees
        // it.
        ejbInv.arguments = new Object[]{new Integer(length)};

        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            // Reached only after checkSecurity returns, with bmcalled already set.
            targetBean.setLength(length);
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>setValue(Object value)</code> of bean. 
     */
    public void setValue(Object value) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        // The value goes into the argument array as the same reference the bean receives.
        ejbInv.arguments = new Object[]{value};

        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            // Same mapping as the other setters: EJBException is rethrown as is, and other
            // failures are wrapped.
            targetBean.setValue(value);
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>getLength()</code> of bean. 
     */
    public int getLength() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        ejbInv.arguments = new Object[0];

        // Same bracket as getName.
        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            // The int result is returned directly. A failure in the bean takes the catch path, so
            // no value is returned.
            return targetBean.getLength();
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>setDescription(String description)</code> of bean. 
     */
    public void setDescription(String description) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        // The parameter is recorded for checkSecurity, as in the other setters.
        ejbInv.arguments = new Object[]{description};

        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            targetBean.setDescription(description);
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>getDescription()</code> of bean. 
     */
    public String getDescription() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        ejbInv.arguments = new Object[0];

        // Same bracket as getName.
        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            return targetBean.getDescription();
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>getContainer()</code> of bean. 
     */
    public String getContainer() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        ejbInv.arguments = new Object[0];

        // Same bracket as getName.
        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            return targetBean.getContainer();
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>getDataType()</code> of bean. 
     */
    public String getDataType() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        ejbInv.arguments = new Object[0];

        // Same bracket as getName.
        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            return targetBean.getDataType();
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>getIsArray()</code> of bean. 
     */
    public boolean getIsArray() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        ejbInv.arguments = new Object[0];

        // Same bracket as getName.
        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            return targetBean.getIsArray();
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>setIsArray(boolean isArray)</code> of bean. 
     */
    public void setIsArray(boolean isArray) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        // The boolean is autoboxed to a Boolean, since arguments is an Object[].
        ejbInv.arguments = new Object[]{isArray};

        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            // Reached only after checkSecurity returns.
            targetBean.setIsArray(isArray);
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>setDataType(String dataType)</code> of bean. 
     */
    public void setDataType(String dataType) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        // The parameter is recorded for checkSecurity, as in the other setters.
        ejbInv.arguments = new Object[]{dataType};

        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            targetBean.setDataType(dataType);
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>getAccessRight()</code> of bean. 
     */
    public String getAccessRight() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        ejbInv.arguments = new Object[0];

        // Same bracket as getName.
        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            return targetBean.getAccessRight();
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>setAccessRight(String accessRight)</code> of bean. 
     */
    public void setAccessRight(String accessRight) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        // The parameter is recorded for checkSecurity, as in the other setters.
        ejbInv.arguments = new Object[]{accessRight};

        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            targetBean.setAccessRight(accessRight);
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>getUser()</code> of bean. 
     */
    public String getUser() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        ejbInv.arguments = new Object[0];

        // Same bracket as getName.
        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            return targetBean.getUser();
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>setUser(String user)</code> of bean. 
     */
    public void setUser(String user) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        // The parameter is recorded for checkSecurity, as in the other setters.
        ejbInv.arguments = new Object[]{user};

        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            targetBean.setUser(user);
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>getContainerType()</code> of bean. 
     */
    public String getContainerType() {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        ejbInv.arguments = new Object[0];

        // Same bracket as getName.
        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            return targetBean.getContainerType();
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>setContainerType(String containerType)</code> of bean. 
     */
    public void setContainerType(String containerType) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        // The parameter is recorded for checkSecurity, as in the other setters.
        ejbInv.arguments = new Object[]{containerType};

        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            targetBean.setContainerType(containerType);
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * Local method <code>setContainer(String container)</code> of bean. 
     */
    public void setContainer(String container) {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        // The parameter is recorded for checkSecurity, as in the other setters.
        ejbInv.arguments = new Object[]{container};

        RequestCtx ctx = preInvoke(2);
        try {
            JOnASWfAttribute1407644237Bean targetBean = 
                (JOnASWfAttribute1407644237Bean) bs.getICtx(ctx.currTx, true).getInstance();

            // Set the targetBean in the BusinessMethodInvocation context.
            ejbInv.bean = targetBean;
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Give the control to the bean
            ctx.bmcalled = true;
            targetBean.setContainer(container);
        } catch (EJBException  ejbe) {
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            postInvoke(ctx);
        }
    }


    /**
     * EJBLocalObject.remove() 
     * Remove this local EJB 
     */
    public void remove() throws RemoveException {
        TraceEjb.interp.log(BasicLevel.DEBUG, "");

        // Initialise the invocation as a business method invocation
        EJBInvocation ejbInv = new EJBInvocation();
        ejbInv.methodPermissionSignature = ""; 
        ejbInv.arguments = new Object[0];

        // Opens the context with the same value as the business methods.
        RequestCtx ctx = preInvoke(2);

        try {
            // Security check is always done on the local interface
            checkSecurity(ejbInv);
            // Unlike the business methods, the context is fetched with false, and no bean instance
            // is obtained or called. setRemoved only marks the instance on the context, and the
            // removal itself is left to the container.
            JEntityContext iCtx = bs.getICtx(ctx.currTx, false);

            // Give the control to the bean
            ctx.bmcalled = true;

            // Mark the instance as removed
            iCtx.setRemoved();
        } catch (EJBException  ejbe) {
            // RemoveException is declared by this method, but every failure caught in this body
            // reaches the caller as an EJBException, recorded on ctx first.
            ctx.sysExc = ejbe; 
            throw  ejbe;
        } catch (RuntimeException  re) {
            ctx.sysExc = re; 
        throw new EJBException("RuntimeException thrown by an enterprise Bean",re);
        } catch (Error  err) {
            ctx.sysExc = err; 
        throw new EJBException("Error thrown by an enterprise Bean" + err);
        } catch (RemoteException  re) {
            ctx.sysExc = re; 
            throw new EJBException("Remote Exception raised:",re);
        } finally {
            // Closes the context even when marking the instance as removed fails.
            postInvoke(ctx);
        }
    }


    /** 
     * Returns the primary key. 
     * @return the primary key
     */
    @Override
    public Object getPrimaryKey() {
        try {
            // The inherited key is a PName. The local home, cast to Coder, encodes it into the key
            // callers see. A failed cast of the home or the key, and any failure inside encode,
            // lands in the catch below.
            return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception e) {
            // Logged at ERROR before rethrowing, so the failure is recorded even if the caller
            // discards the EJBException.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    public PName getPName() {
        // Returns the internal PName without encoding, unlike getPrimaryKey. A failed cast here is
        // not logged or wrapped.
        return (PName) super.getPrimaryKey();
    }
}
