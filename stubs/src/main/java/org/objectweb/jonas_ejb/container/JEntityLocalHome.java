// Stand-in for the EJB server's entity local home, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBLocalHome;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/**
 * Base of the generated entity local homes.
 */
public abstract class JEntityLocalHome implements EJBLocalHome {
    protected EntityDesc dd;
    protected JEntityFactory bf;

    public JEntityLocalHome(EntityDesc dd, JEntityFactory bf) {
        this.dd = dd;
        this.bf = bf;
    }

    public abstract JEntityLocal createLocalObject();

    public RequestCtx preInvoke(int txattr) {
        // txattr is ignored here, unlike the server.
        return RequestCtx.begin();
    }

    public void postInvoke(RequestCtx rctx) {
        RequestCtx.end(rctx);
    }

    /** Every call is allowed. */
    public void checkSecurity(EJBInvocation ejbInv) {
    }
}
