// Stand-in for the EJB server's entity local object, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;

import org.objectweb.jonas_ejb.lib.EJBInvocation;

/**
 * Base of the generated entity local objects: one per identity, calling through its switch.
 */
public abstract class JEntityLocal implements EJBLocalObject {
    protected JEntityFactory bf;
    protected JEntitySwitch bs;

    public JEntityLocal(JEntityFactory bf) {
        this.bf = bf;
    }

    public void setEntitySwitch(JEntitySwitch bs) {
        this.bs = bs;
    }

    public EJBLocalHome getEJBLocalHome() {
        return bf.getLocalHome();
    }

    /** The identity's PName (the generated subclass encodes it). */
    public Object getPrimaryKey() {
        return bs.getPrimaryKey();
    }

    public boolean isIdentical(EJBLocalObject o) {
        return o == this;
    }

    public RequestCtx preInvoke(int txattr) {
        // txattr is ignored here; the server applies it to the transaction.
        return RequestCtx.begin();
    }

    public void postInvoke(RequestCtx rctx) {
        RequestCtx.end(rctx);
    }

    /** Every call is allowed. */
    public void checkSecurity(EJBInvocation ejbInv) {
    }
}
