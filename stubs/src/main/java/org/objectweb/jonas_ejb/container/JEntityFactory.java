// Stand-in for the EJB server's entity container, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EntityBean;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jorm.api.PClassMapping;

/**
 * The container of one entity bean; the generated jorm.rdb.*Mapping class extends it, so one
 * mapping object is the factory of its bean. It holds the homes, a pool of free bean instances
 * and one switch per identity (primary key PName) in use.
 */
public class JEntityFactory {

    /** Every deployed entity factory by ejb-name. */
    private static final Map<String, JEntityFactory> factories = new HashMap<String, JEntityFactory>();

    /** No transactions here: getTransaction gives null. */
    private static final TransactionManager TM = new TransactionManager() {
        // begin and commit do nothing here, unlike a JTA manager, which starts and ends a
        // transaction bound to the calling thread.
        public void begin() {
        }

        public void commit() {
        }

        public int getStatus() {
            return javax.transaction.Status.STATUS_NO_TRANSACTION;
        }

        // Always null here, so no request ever runs in a transaction; a JTA manager returns the
        // calling thread's current one.
        public Transaction getTransaction() {
            return null;
        }

        public void resume(Transaction tx) {
        }

        public void rollback() {
        }

        public void setRollbackOnly() {
        }

        public void setTransactionTimeout(int seconds) {
        }

        public Transaction suspend() {
            return null;
        }
    };

    protected EntityDesc dd;
    protected JEntityHome home;
    protected JEntityLocalHome localHome;
    private Class beanClass;
    private final Map<Object, JEntitySwitch> switches = new HashMap<Object, JEntitySwitch>();
    private final LinkedList<JEntityContext> pool = new LinkedList<JEntityContext>();

    /**
     * Deploys the bean: loads its generated bean class and creates its homes.
     */
    public void init(EntityDesc dd) throws Exception {
        this.dd = dd;
        beanClass = Class.forName(dd.getBeanClassName());
        if (dd.getHomeClassName() != null) {
            home = (JEntityHome) Class.forName(dd.getHomeClassName())
                .getConstructor(EntityDesc.class, JEntityFactory.class).newInstance(dd, this);
        }
        if (dd.getLocalHomeClassName() != null) {
            localHome = (JEntityLocalHome) Class.forName(dd.getLocalHomeClassName())
                .getConstructor(EntityDesc.class, JEntityFactory.class).newInstance(dd, this);
        }
        synchronized (factories) {
            factories.put(dd.getEjbName(), this);
        }
    }

    public static JEntityFactory getFactory(String ejbName) {
        synchronized (factories) {
            return factories.get(ejbName);
        }
    }

    /** Forgets every deployed factory (server stop). */
    public static void undeployAll() {
        synchronized (factories) {
            factories.clear();
        }
    }

    public EntityDesc getEntityDesc() {
        return dd;
    }

    public JEntityHome getHome() {
        return home;
    }

    public JEntityLocalHome getLocalHome() {
        return localHome;
    }

    public TransactionManager getTransactionManager() {
        return TM;
    }

    /** A new switch, bound to no identity yet. */
    public JEntitySwitch getJEntitySwitch() {
        try {
            JEntitySwitch es = (JEntitySwitch) ((PClassMapping) this).createPBinding();
            es.init(this);
            return es;
        } catch (Exception e) {
            throw new EJBException("cannot create a switch for " + dd.getEjbName(), e);
        }
    }

    /** A free instance context (a pooled one, or a new bean instance). */
    public synchronized JEntityContext getJContext(JEntitySwitch es) {
        JEntityContext ctx = pool.isEmpty() ? null : pool.removeFirst();
        if (ctx == null) {
            EntityBean bean;
            try {
                bean = (EntityBean) beanClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new EJBException("cannot instantiate " + beanClass.getName(), e);
            }
            ctx = new JEntityContext(this, bean);
            try {
                bean.setEntityContext(ctx);
            } catch (java.rmi.RemoteException e) {
                throw new EJBException(e);
            }
        }
        ctx.setEntitySwitch(es);
        return ctx;
    }

    /** Gives back a context that is bound to no identity. */
    public synchronized void releaseJContext(JEntityContext ctx) {
        ctx.reset();
        pool.addFirst(ctx);
    }

    /** The switch of an identity, created when there is none. */
    public synchronized JEntitySwitch getEJB(Object pk) {
        JEntitySwitch es = switches.get(pk);
        if (es == null) {
            es = getJEntitySwitch();
            es.setPrimaryKey(pk);
            switches.put(pk, es);
        }
        return es;
    }

    /** The switch of an identity, or null. */
    public synchronized JEntitySwitch existEJB(Object pk) {
        return switches.get(pk);
    }

    public synchronized void bindEJB(Object pk, JEntitySwitch es) {
        es.setPrimaryKey(pk);
        switches.put(pk, es);
    }

    /**
     * Binds the switch of a newly created context to its identity.
     * @return true when no switch was bound to that identity before
     */
    public synchronized boolean rebindEJB(Transaction tx, JEntityContext ctx, Object pk) {
        JEntitySwitch es = ctx.getEntitySwitch();
        es.setPrimaryKey(pk);
        // the creating instance serves its identity already in ejbPostCreate, before its row is written
        es.bindNewICtx(ctx);
        return switches.put(pk, es) == null;
    }

    public synchronized void removeEJB(Object pk) {
        JEntitySwitch es = switches.remove(pk);
        if (es != null) {
            es.forgetICtx();
        }
    }

    /** Before a finder runs, the instances changed by this request are written. */
    public void syncForFind(Transaction tx) {
        RequestCtx.storeAll(false);
    }

    public void dummyFinderException(boolean dummy) {
    }
}
