// Stand-in for the EJB server's entity context, written from what the project's classes call.
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/**
 * One entity bean instance and the identity (switch) it is bound to. It is loaded (ejbLoad) the
 * first time a request uses it and stored (ejbStore) when that request ends.
 */
public class JEntityContext extends JContext implements EntityContext {
    private final JEntityFactory bf;
    private final EntityBean instance;
    private JEntitySwitch es;
    private boolean dirty = false;
    private boolean loaded = false;

    public JEntityContext(JEntityFactory bf, EntityBean instance) {
        this.bf = bf;
        this.instance = instance;
    }

    public EntityBean getInstance() {
        return instance;
    }

    public JEntityFactory getEntityFactory() {
        return bf;
    }

    public JEntitySwitch getEntitySwitch() {
        return es;
    }

    public void setEntitySwitch(JEntitySwitch es) {
        this.es = es;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** The instance has just been created: its state is the current one. */
    public void setNewInstance() {
        if (!loaded) {
            loaded = true;
            RequestCtx.loaded(this);
        }
    }

    /** Reads the instance's state if this request has not read it yet. */
    void load() {
        if (!loaded) {
            try {
                instance.ejbLoad();
            } catch (RemoteException e) {
                throw new EJBException(e);
            }
            loaded = true;
            RequestCtx.loaded(this);
        }
    }

    void store() {
        if (loaded && es != null) {
            try {
                instance.ejbStore();
            } catch (RemoteException e) {
                throw new EJBException(e);
            }
        }
    }

    void unload() {
        loaded = false;
    }

    void activate() {
        try {
            instance.ejbActivate();
        } catch (RemoteException e) {
            throw new EJBException(e);
        }
    }

    void reset() {
        es = null;
        dirty = false;
        loaded = false;
    }

    /** Removes the entity (ejbRemove deletes its row) and forgets its identity. */
    public void setRemoved() throws RemoteException, RemoveException {
        load();
        instance.ejbRemove();
        RequestCtx.forget(this);
        bf.removeEJB(es.getPrimaryKey());
        es.removed();
        reset();
    }

    public EJBHome getEJBHome() {
        return bf.getHome();
    }

    public EJBLocalHome getEJBLocalHome() {
        return bf.getLocalHome();
    }

    public EJBLocalObject getEJBLocalObject() throws IllegalStateException {
        if (es == null || bf.getLocalHome() == null) {
            throw new IllegalStateException("no local object");
        }
        return es.getLocal();
    }

    /** The local object of the bound identity, as the relations' coherence code asks for it. */
    public EJBLocalObject get2EJBLocalObject() {
        return es.getLocal();
    }

    public EJBObject getEJBObject() throws IllegalStateException {
        if (es == null || bf.getHome() == null) {
            throw new IllegalStateException("no remote object");
        }
        return es.getRemote();
    }

    /** The primary key as the bean's clients see it (the encoded PName). */
    public Object getPrimaryKey() throws IllegalStateException {
        if (es == null) {
            throw new IllegalStateException("no identity");
        }
        return bf.getLocalHome() != null ? es.getLocal().getPrimaryKey() : es.getRemote().getPrimaryKey();
    }
}
