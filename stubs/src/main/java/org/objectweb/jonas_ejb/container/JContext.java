// Stand-in for the EJB server's bean contexts (common part), written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.security.Identity;
import java.security.Principal;
import java.util.Properties;

import javax.ejb.EJBContext;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;

/**
 * Context of a bean instance: no security (every role granted), container-managed transactions
 * that are not there.
 */
public abstract class JContext implements EJBContext {

    /** The generated homes report the instance's life cycle step; nothing here depends on it. */
    public void setState(int state) {
    }

    public Properties getEnvironment() {
        return new Properties();
    }

    public Identity getCallerIdentity() {
        throw new UnsupportedOperationException("getCallerIdentity");
    }

    public Principal getCallerPrincipal() {
        return new Principal() {
            public String getName() {
                return "anonymous";
            }
        };
    }

    public boolean isCallerInRole(Identity role) {
        return true;
    }

    public boolean isCallerInRole(String roleName) {
        return true;
    }

    public UserTransaction getUserTransaction() throws IllegalStateException {
        throw new IllegalStateException("container-managed transactions");
    }

    /**
     * Ignored here, unlike an EJB container, which marks the transaction to roll back.
     */
    public void setRollbackOnly() throws IllegalStateException {
    }

    public boolean getRollbackOnly() throws IllegalStateException {
        return false;
    }

    public TimerService getTimerService() throws IllegalStateException {
        throw new IllegalStateException("no timer service");
    }
}
