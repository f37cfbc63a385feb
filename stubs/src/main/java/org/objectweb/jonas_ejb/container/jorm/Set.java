// Stand-in for the EJB server's container (relation collection of a bean), written from what the project's classes call.
package org.objectweb.jonas_ejb.container.jorm;

import java.sql.Connection;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PStateGraph;
import org.objectweb.jorm.mapper.rdb.genclass.RdbGenClassMapping;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;

/**
 * The value of a bean's multi-valued relation field: the local objects of the related beans.
 * It is read from, and written to, the rows of its gen class (setPClassMapping) under the name
 * of the collection (the owner's key). add and remove tell the listener, which updates the other
 * side of the relation, unless called with notify false (from the other side).
 */
public class Set extends AbstractCollection {

    private RdbGenClassMapping gcm;
    private PBinding binding;
    private GenClassListener listener;
    private final List elements = new ArrayList();
    private boolean modified = false;

    public void setPClassMapping(PClassMapping pcm) {
        gcm = (RdbGenClassMapping) pcm;
    }

    public void setPBinding(PBinding pb) {
        binding = pb;
    }

    public PBinding gcGetPBinding() {
        return binding;
    }

    public void setListener(GenClassListener listener) {
        this.listener = listener;
    }

    public boolean gcIsModified() {
        return modified;
    }

    /** Empties the collection, without notification, as for a new bean. */
    public void reset() {
        elements.clear();
        modified = false;
    }

    private Connection connection(Object conn) throws PException {
        return conn != null ? RdbConnectionWrapper.narrow2SQL(conn) : ((PMapperRdb) gcm.getPMapper()).getConnection();
    }

    /** Loads the collection named pn (empty for a null name); conn may be null. */
    public void read(PName pn, Object conn) throws PException {
        elements.clear();
        modified = false;
        if (pn == null || pn.isNull()) {
            return;
        }
        List names = gcm.readElements(connection(conn), pn);
        for (Iterator it = names.iterator(); it.hasNext();) {
            PName e = (PName) it.next();
            JEntityFactory f = (JEntityFactory) ((PBinder) e.getPNameManager()).getBinderClassMapping();
            elements.add(new GenClassElement(e, ((PObjectHome) f.getLocalHome()).getPObject(e)));
        }
    }

    /** Stores the collection named pn; all of it is removed when its binding was unexported. */
    public void write(PName pn, Object conn) throws PException {
        boolean removed = binding != null && binding.getStatus() == PStateGraph.UNEXPORTED;
        List names = new ArrayList();
        for (Iterator it = elements.iterator(); it.hasNext();) {
            names.add(((GenClassElement) it.next()).pname);
        }
        gcm.writeElements(connection(conn), pn, names, removed);
        if (removed) {
            ((PBindingCtrl) binding).setStatus(PStateGraph.UNBOUND);
        }
        modified = false;
    }

    private int indexOf(Object o) {
        PName pn = (o instanceof PObject) ? ((PObject) o).getPName() : null;
        for (int i = 0; i < elements.size(); i++) {
            GenClassElement gce = (GenClassElement) elements.get(i);
            if (gce.value == o || (pn != null && pn.equals(gce.pname)) || (o != null && o.equals(gce.value))) {
                return i;
            }
        }
        return -1;
    }

    public int size() {
        return elements.size();
    }

    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    /** Iterates over a copy; its remove removes with notification. */
    public Iterator iterator() {
        final List values = new ArrayList();
        for (Iterator it = elements.iterator(); it.hasNext();) {
            values.add(((GenClassElement) it.next()).value);
        }
        return new Iterator() {
            private final Iterator it = values.iterator();
            private Object last;

            public boolean hasNext() {
                return it.hasNext();
            }

            public Object next() {
                last = it.next();
                return last;
            }

            public void remove() {
                Set.this.remove(last, true);
            }
        };
    }

    public boolean add(Object o) {
        return add(o, true);
    }

    public boolean add(Object o, boolean notify) {
        if (indexOf(o) >= 0) {
            return false;
        }
        GenClassElement gce = new GenClassElement((o instanceof PObject) ? ((PObject) o).getPName() : null, o);
        if (listener != null) {
            listener.isLegalElement(gce);
        }
        elements.add(gce);
        modified = true;
        if (notify && listener != null) {
            listener.gcAdd(gce);
        }
        return true;
    }

    public boolean remove(Object o) {
        return remove(o, true);
    }

    public boolean remove(Object o, boolean notify) {
        int i = indexOf(o);
        if (i < 0) {
            return false;
        }
        GenClassElement gce = (GenClassElement) elements.remove(i);
        modified = true;
        if (notify && listener != null) {
            listener.gcRemove(gce, true);
        }
        return true;
    }

    public void clear() {
        gcClear(true);
    }

    /** Removes every element, telling the listener when notify is true. */
    public void gcClear(boolean notify) {
        for (Iterator it = iterator(); it.hasNext();) {
            remove(it.next(), notify);
        }
    }
}
