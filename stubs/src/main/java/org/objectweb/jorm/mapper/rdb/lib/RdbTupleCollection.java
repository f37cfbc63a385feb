// Stand-in for the EJB server's persistence layer (prefetched rows), written from what the project's classes call.
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.api.PPrefetchTupleCollection;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.eval.prefetch.api.PrefetchBuffer;
import org.objectweb.util.monolog.api.Logger;

/**
 * The rows of a prefetching extent query. Nothing is cached here (PMapper.getPrefetchCache() is
 * null), so the buffer keeps nothing and the rows are only walked.
 */
public class RdbTupleCollection implements PPrefetchTupleCollection, PrefetchBuffer {

    private final ResultSet rs;

    public RdbTupleCollection(Object ctx, ResultSet rs, PreparedStatement ps, int pnameIndex,
                              Logger logger, PClassMapping pcm, PNameIterator iterator) {
        this.rs = rs;
    }

    public boolean next() throws MedorException {
        try {
            return rs.next();
        } catch (SQLException e) {
            throw new MedorException(e);
        }
    }

    public PrefetchBuffer getPrefetchBuffer() {
        return this;
    }

    public void addPrefetchTuple() throws MedorException {
    }
}
