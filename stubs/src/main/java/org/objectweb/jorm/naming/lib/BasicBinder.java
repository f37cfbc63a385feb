// Stand-in for the EJB server's persistence layer (class binder), written from what the project's classes call.
package org.objectweb.jorm.naming.lib;

import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PStateGraph;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.type.api.PType;

/**
 * Binder of one persistent class. A name is the primary key's string. It also serves as the
 * naming context of the references to this class held by other classes.
 */
public class BasicBinder implements PBinder {

    private final PClassMapping mapping;
    private final PName nullName;
    private PType ptype;

    public BasicBinder(PClassMapping mapping) {
        this.mapping = mapping;
        this.nullName = new BasicPName(null, this);
    }

    public PClassMapping getBinderClassMapping() {
        return mapping;
    }

    public PName decodeString(String en) throws PExceptionNaming {
        return en == null ? nullName : new BasicPName(en, this);
    }

    public String encodeString(PName pn) throws PExceptionNaming {
        return pn == null ? null : pn.encodeString();
    }

    public PName getNull() {
        return nullName;
    }

    public PType getPType() {
        return ptype;
    }

    public void setPType(PType pt) {
        ptype = pt;
    }

    /** Names the binding by the name it already has. */
    public PName export(Object conn, Object binding) throws PException {
        return export(conn, binding, ((PBinding) binding).getPName());
    }

    /**
     * Names the binding by the primary key in hints and makes it ready to insert its row;
     * fails when a row already holds that key.
     */
    public PName export(Object conn, Object binding, Object hints) throws PException {
        PBindingCtrl b = (PBindingCtrl) binding;
        PName pn = (hints instanceof PName) ? (PName) hints
            : decodeString(hints == null ? null : hints.toString());
        if (pn.isNull()) {
            throw new PExceptionNaming("No primary key to name a " + mapping.getClassName());
        }
        b.setPName(pn);
        b.setStatus(PStateGraph.BOUND);
        if (b.exist(conn)) {
            b.setStatus(PStateGraph.UNBOUND);
            throw new PExceptionExistingName("A " + mapping.getClassName() + " named " + pn + " already exists");
        }
        b.setStatus(PStateGraph.EXPORTED);
        return pn;
    }

    /** The next write deletes the row; nothing to delete when the row was never written. */
    public void unexport(Object conn, PName pn, Object binding) throws PException {
        PBindingCtrl b = (PBindingCtrl) binding;
        b.setStatus(b.getStatus() == PStateGraph.EXPORTED ? PStateGraph.UNBOUND : PStateGraph.UNEXPORTED);
    }

    /** Binds to an existing row; an exported binding rebound to its own name still inserts. */
    public void bind(PName pn, Object binding) throws PException {
        PBindingCtrl b = (PBindingCtrl) binding;
        if (b.getStatus() == PStateGraph.EXPORTED && pn.equals(b.getPName())) {
            return;
        }
        b.setPName(pn);
        b.setStatus(PStateGraph.BOUND);
    }

    public void unbind(Object binding) throws PException {
        PBindingCtrl b = (PBindingCtrl) binding;
        if (b.getStatus() != PStateGraph.EXPORTED) {
            b.setPName(null);
            b.setStatus(PStateGraph.UNBOUND);
        }
    }
}
