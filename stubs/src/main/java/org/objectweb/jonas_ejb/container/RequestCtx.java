// Stand-in for the EJB server's request context, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.transaction.Transaction;

import org.objectweb.util.monolog.api.BasicLevel;

/**
 * One call into the container. The container serves one request at a time: begin takes one
 * global reentrant lock and end gives it back. Entity instances loaded during a request are
 * stored when its outermost call ends, and are loaded again by the next request. There are no
 * transactions (nothing is rolled back): currTx stays null.
 */
public class RequestCtx {
    public Transaction currTx = null;
    public boolean bmcalled = false;
    public Throwable sysExc = null;
    public JContext ejbContext = null;

    private static final ReentrantLock LOCK = new ReentrantLock();

    /** Entity contexts loaded in the current request, in loading order. */
    private static final LinkedHashSet<JEntityContext> loaded = new LinkedHashSet<JEntityContext>();

    public static RequestCtx begin() {
        LOCK.lock();
        return new RequestCtx();
    }

    public static void end(RequestCtx rc) {
        try {
            if (LOCK.getHoldCount() == 1) {
                storeAll(true);
            }
        } finally {
            LOCK.unlock();
        }
    }

    static void loaded(JEntityContext c) {
        loaded.add(c);
    }

    static void forget(JEntityContext c) {
        loaded.remove(c);
    }

    /**
     * Stores every entity instance loaded in this request (ejbStore writes only what changed).
     * With unload, they are also marked to be read again by the next request.
     */
    static void storeAll(boolean unload) {
        RuntimeException failure = null;
        // ejbStore may load further instances; those are stored in the next round.
        for (int round = 0; round < 10 && !loaded.isEmpty(); round++) {
            List<JEntityContext> l = new ArrayList<JEntityContext>(loaded);
            if (unload) {
                loaded.clear();
            }
            for (JEntityContext c : l) {
                try {
                    c.store();
                } catch (RuntimeException e) {
                    TraceEjb.logger.log(BasicLevel.ERROR, "ejbStore failed", e);
                    if (failure == null) {
                        failure = e;
                    }
                } finally {
                    if (unload) {
                        c.unload();
                    }
                }
            }
            if (!unload) {
                break;
            }
        }
        if (failure != null) {
            throw failure;
        }
    }
}
