// Stand-in for the EJB server's persistence layer (names of a class and its sub classes), written from what the project's classes call.
package org.objectweb.jorm.lib;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PNameIterator;

/**
 * Walks the names of a class's own rows (when given), then those of each sub class mapping.
 */
public class MultiplePNameIterator implements PNameIterator {

    private final List iterators = new ArrayList();
    private int current = 0;

    public MultiplePNameIterator(PClassMapping[] subPCMs, PNameIterator first, Object conn,
                                 boolean prefetching, Object ctx) throws PException {
        iterators.add(first);
        addSubs(subPCMs, conn, prefetching, ctx);
    }

    public MultiplePNameIterator(PClassMapping[] subPCMs, Object conn, boolean prefetching, Object ctx)
        throws PException {
        addSubs(subPCMs, conn, prefetching, ctx);
    }

    private void addSubs(PClassMapping[] subPCMs, Object conn, boolean prefetching, Object ctx)
        throws PException {
        for (int i = 0; i < subPCMs.length; i++) {
            iterators.add(subPCMs[i].getPNameIterator(conn, true, prefetching, ctx));
        }
    }

    public boolean hasNext() {
        while (current < iterators.size()) {
            if (((PNameIterator) iterators.get(current)).hasNext()) {
                return true;
            }
            current++;
        }
        return false;
    }

    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return ((PNameIterator) iterators.get(current)).next();
    }

    public void remove() {
        throw new UnsupportedOperationException();
    }

    public void close() {
        for (int i = 0; i < iterators.size(); i++) {
            ((PNameIterator) iterators.get(i)).close();
        }
    }
}
