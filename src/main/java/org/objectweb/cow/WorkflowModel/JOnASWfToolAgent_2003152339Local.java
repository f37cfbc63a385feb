/*
 * Acts as the local-interface proxy for one entity bean: each business method forwards a call to
 * the bean instance that belongs to the caller's current transaction. Every forwarding method
 * follows the same order. It records the arguments in an EJBInvocation, then obtains a RequestCtx
 * from preInvoke. Next it fetches the instance through bs using ctx.currTx, sets invocation.bean,
 * runs checkSecurity, sets ctx.bmcalled and delegates to the bean, with postInvoke(ctx) in a
 * finally block. Any failure is stored in ctx.sysExc and surfaces as an EJBException. remove marks
 * the instance context as removed instead of calling the bean, and the two key accessors read the
 * PName held by the superclass.
 */
package org.objectweb.cow.WorkflowModel;

import java.rmi.RemoteException;
import java.util.Map;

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
import org.w3c.dom.Element;

/**
 * Instances of this class offer a local interface to java clients.
 * Operations invoked on this instance are forwarded to the enterprise bean.
 */
public class JOnASWfToolAgent_2003152339Local extends JEntityLocal implements PObject, org.objectweb.cow.WorkflowModel.WfToolAgentLocal {
        /**
         * Hands the factory to the JEntityLocal constructor; no bean instance is obtained here,
         * because each business method looks one up per call through bs for whatever transaction
         * is current at that moment.
         */
        public JOnASWfToolAgent_2003152339Local(JEntityFactory factory) {
                super(factory);
        }


        /**
         * Forwards one string to the bean's setParameters; being void, its only visible outcomes
         * are normal return or an EJBException raised by one of the catch blocks below.
         */
        public void setParameters(String param0) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            // The arguments array is sized to the parameter count, one here, so the invocation
            // handed to checkSecurity carries the same values the bean will receive.
            invocation.arguments = new Object[1];
            invocation.arguments[0] = param0;
            // preInvoke sits outside the try block: if it throws, the finally is never entered, so
            // postInvoke is only ever called with a RequestCtx that preInvoke actually returned.
            RequestCtx ctx = preInvoke(2);
            try {
                // getICtx uses the transaction recorded in ctx.currTx to find the instance
                // context, and getInstance yields the bean object; the cast to the concrete bean
                // class lets the call below reach setParameters directly.
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                // The bean reference is stored before checkSecurity runs, so the check sees both
                // the target instance and its arguments.
                invocation.bean = instance;
                checkSecurity(invocation);
                // If checkSecurity throws, this line is skipped, so bmcalled stays as it was when
                // postInvoke runs for a rejected call; it is set only once the bean method is
                // about to be entered.
                ctx.bmcalled = true;
                instance.setParameters(param0);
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
                // Runs on both the normal path and every catch path, so postInvoke always sees
                // whatever sysExc the catch blocks recorded for this request.
                postInvoke(ctx);
            }
        

            }
        /**
         * Zero-argument read; the value comes straight from the bean's getParameters.
         */
        public String getParameters() {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[0];
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // The return expression is evaluated inside try, so postInvoke in the finally
                // block runs after the bean has produced the value but before the caller receives
                // it.
                return instance.getParameters();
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Forwards four strings to the bean's connectToolAgent and returns its int result
         * unchanged.
         */
        public int connectToolAgent(java.lang.String param0,java.lang.String param1,java.lang.String param2,java.lang.String param3) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            // Four slots, filled below in declaration order, so arguments[i] always matches param
            // i.
            invocation.arguments = new Object[4];
            invocation.arguments[0] = param0;
            invocation.arguments[1] = param1;
            invocation.arguments[2] = param2;
            invocation.arguments[3] = param3;
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // The int comes from the bean; this proxy neither checks nor maps it.
                return instance.connectToolAgent(param0,param1,param2,param3);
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Takes a single int; the bean's int result is passed back unchanged.
         */
        public int disconnectToolAgent(int param0) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[1];
            // The arguments array holds Objects, so the primitive is boxed; for param0 = 5 the
            // slot holds Integer 5, while the bean call below still receives the primitive 5.
            invocation.arguments[0] = new Integer(param0);
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // The bean gets the original primitive param0, not the boxed copy stored in the
                // invocation.
                return instance.disconnectToolAgent(param0);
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Six-parameter overload of invokeApplication; Java selects it over the no-argument
         * version by the argument list, and it calls the matching six-parameter overload on the
         * bean.
         */
        public java.lang.String invokeApplication(int param0,java.lang.String param1,java.lang.String param2,java.lang.String param3,java.util.Map param4,int param5) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[6];
            // Both int parameters, at positions 0 and 5, are boxed; the string and Map parameters
            // are stored as the references passed in.
            invocation.arguments[0] = new Integer(param0);
            invocation.arguments[1] = param1;
            invocation.arguments[2] = param2;
            invocation.arguments[3] = param3;
            // The Map reference is placed in the array as given; this proxy does not inspect its
            // entries.
            invocation.arguments[4] = param4;
            // The last slot, index 5, holds the second int, so the array length of six matches the
            // parameter count exactly.
            invocation.arguments[5] = new Integer(param5);
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // Returns the bean's string result directly, with the same exception handling as
                // every other forwarding method.
                return instance.invokeApplication(param0,param1,param2,param3,param4,param5);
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
                postInvoke(ctx);
            }
        

            }
        /**
         * No-argument overload; it reaches the bean's own no-argument invokeApplication, so
         * callers with no arguments never pass through the six-parameter path.
         */
        public java.lang.String invokeApplication() {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            // An empty arguments array, not null, is recorded for a call with no parameters, the
            // same as in the other zero-argument methods.
            invocation.arguments = new Object[0];
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                return instance.invokeApplication();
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Takes an int and two strings and returns the DOM Element built by the bean's
         * requestAppStatus.
         */
        public org.w3c.dom.Element requestAppStatus(int param0,java.lang.String param1,java.lang.String param2) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[3];
            // Only the first parameter is primitive and needs boxing; the two strings go in as
            // they are.
            invocation.arguments[0] = new Integer(param0);
            invocation.arguments[1] = param1;
            invocation.arguments[2] = param2;
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // The Element object from the bean is returned as the same reference, not rebuilt
                // here.
                return instance.requestAppStatus(param0,param1,param2);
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Same argument shape as requestAppStatus, an int then two strings, but the bean's result
         * is an int.
         */
        public int terminateApp(int param0,java.lang.String param1,java.lang.String param2) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[3];
            invocation.arguments[0] = new Integer(param0);
            invocation.arguments[1] = param1;
            invocation.arguments[2] = param2;
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // The int result of terminateApp is handed back unchanged; postInvoke still runs
                // before the caller sees it.
                return instance.terminateApp(param0,param1,param2);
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Sends an int and a DOM Element to the bean and returns the bean's boolean result.
         */
        public boolean sendEvent2ToolAgent(int param0,org.w3c.dom.Element param1) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[2];
            invocation.arguments[0] = new Integer(param0);
            // The Element is stored by reference in slot 1, next to the boxed int in slot 0.
            invocation.arguments[1] = param1;
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // Returns the bean's boolean as is; a failure inside the bean surfaces as an
                // EJBException, never as false.
                return instance.sendEvent2ToolAgent(param0,param1);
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Looks up an Element from the bean using one int argument.
         */
        public org.w3c.dom.Element getToolAgentAttributeList(int param0) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[1];
            // Boxed into Integer for the Object array; the bean receives the primitive below.
            invocation.arguments[0] = new Integer(param0);
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // The Element from the bean is returned as the same reference.
                return instance.getToolAgentAttributeList(param0);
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Two-argument lookup, an int and a string, that returns the bean's Element.
         */
        public org.w3c.dom.Element getToolAgentAttributeById(int param0,java.lang.String param1) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[2];
            invocation.arguments[0] = new Integer(param0);
            invocation.arguments[1] = param1;
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // Passes both parameters in the same order they were stored in the invocation.
                return instance.getToolAgentAttributeById(param0,param1);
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Getter with no arguments; the returned string comes from the bean.
         */
        public java.lang.String getToolAgentType() {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[0];
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // Returned inside try, so postInvoke runs after the read.
                return instance.getToolAgentType();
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Setter paired with getToolAgentType; the new value reaches the bean only after
         * checkSecurity returns.
         */
        public void setToolAgentType(java.lang.String param0) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[1];
            invocation.arguments[0] = param0;
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // If checkSecurity threw, this line is never reached and the bean's value is left
                // unchanged.
                instance.setToolAgentType(param0);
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Getter with no arguments, built like getToolAgentType.
         */
        public java.lang.String getToolAgentCategory() {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[0];
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // Reads the value from the bean instance bound to the current transaction.
                return instance.getToolAgentCategory();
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Setter paired with getToolAgentCategory.
         */
        public void setToolAgentCategory(java.lang.String param0) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[1];
            invocation.arguments[0] = param0;
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // Reached only after a successful security check and with bmcalled already set.
                instance.setToolAgentCategory(param0);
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Getter with no arguments; its value comes from the bean.
         */
        public java.lang.String getToolAgentSessionId() {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[0];
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // Returned from inside try, so postInvoke still runs before the caller gets the
                // value.
                return instance.getToolAgentSessionId();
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
                postInvoke(ctx);
            }
        

            }
        /**
         * Setter paired with getToolAgentSessionId, following the same steps as the other setters.
         */
        public void setToolAgentSessionId(java.lang.String param0) {
            TraceEjb.interp.log(BasicLevel.DEBUG, "");
            EJBInvocation invocation = new EJBInvocation();
            invocation.methodPermissionSignature = "";
            invocation.arguments = new Object[1];
            invocation.arguments[0] = param0;
            RequestCtx ctx = preInvoke(2);
            try {
                org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean instance = (org.objectweb.cow.WorkflowModel.JOnASWfToolAgent_2003152339Bean)
                  bs.getICtx(ctx.currTx, true).getInstance();
                invocation.bean = instance;
                checkSecurity(invocation);
                ctx.bmcalled = true;
                // The string is passed through unchanged; this proxy does not validate it.
                instance.setToolAgentSessionId(param0);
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
                postInvoke(ctx);
            }
        

            }

    /**
     * Method for removing this Local instance. It marks the
     * instance context of the current transaction as removed.
     * @throws  RemoveException  The entity cannot be removed at this time.
     */
    public void remove()
            throws RemoveException {
        // remove differs from the business methods: it never calls a bean method and never sets
        // invocation.bean, so checkSecurity sees only the empty argument array.
        TraceEjb.interp.log(BasicLevel.DEBUG, "");
        EJBInvocation invocation = new EJBInvocation();
        invocation.methodPermissionSignature = "";
        invocation.arguments = new Object[0];
        RequestCtx ctx = preInvoke(2);
        try {
            // The security check comes before the instance-context lookup here; in the business
            // methods the lookup comes first so that invocation.bean can be filled in.
            checkSecurity(invocation);
            // Fetches the instance context for the current transaction, passing false where the
            // business methods pass true; only the context is needed, not the bean object.
            JEntityContext iCtx = bs.getICtx(ctx.currTx, false);
            ctx.bmcalled = true;
            // Marks the context as removed; no bean method is called from here.
            iCtx.setRemoved();
        } catch (EJBException e) {
            // remove shares the same exception mapping as the business methods, so its callers see
            // EJBException for system failures.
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
            // postInvoke runs whether the removal mark succeeded or not.
            postInvoke(ctx);
        }
    }

    /**
     * Returns the primary key of the entity referenced by this object.
     * The primary key is computed by encoding the PName through the local home.
     *
     * @return  The primary key.
     */
    public Object getPrimaryKey() {
        // The superclass key is a PName; it is converted by casting the local home to Coder and
        // calling encode.
        try {
            return ((Coder) getEJBLocalHome()).encode((PName) super.getPrimaryKey());
        } catch (Exception e) {
            // Any failure is logged at ERROR level and rethrown as an EJBException with the cause
            // attached, including a ClassCastException if either cast fails.
            TraceEjb.interp.log(BasicLevel.ERROR, "Impossible to translate the PName in Primary key", e);
            throw new EJBException("Impossible to translate the PName in Primary key", e);
        }
    }

    /**
     * Returns the primary key of the Entity referenced by this EJBLocalObject.
     */
    public PName getPName() {
        // Returns the stored PName directly, with no Coder encoding, so unlike getPrimaryKey it
        // needs no local home.
        return (PName) super.getPrimaryKey();
    }

}
