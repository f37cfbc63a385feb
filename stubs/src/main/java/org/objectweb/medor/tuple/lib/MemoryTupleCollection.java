// Stand-in for the EJB server's query layer (query result held in memory), written from what the project's classes call.
package org.objectweb.medor.tuple.lib;

import java.util.List;

import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.api.TupleStructure;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.medor.tuple.api.TupleCollection;

/**
 * Rows read all at once; each row is an Object[] of its columns.
 */
public class MemoryTupleCollection implements TupleCollection, TupleStructure {

    private final List rows;
    private final int size;
    private int current = 0;

    public MemoryTupleCollection(List rows, int size) {
        this.rows = rows;
        this.size = size;
    }

    public boolean isEmpty() {
        return rows.isEmpty();
    }

    public Tuple getTuple() throws MedorException {
        if (current >= rows.size()) {
            throw new MedorException("No current row");
        }
        return new RowTuple((Object[]) rows.get(current));
    }

    public boolean next() {
        if (current < rows.size()) {
            current++;
        }
        return current < rows.size();
    }

    public boolean isLast() {
        return current == rows.size() - 1;
    }

    public TupleStructure getMetaData() {
        return this;
    }

    public int getSize() {
        return size;
    }

    public void close() {
    }

    static class RowTuple implements Tuple {
        private final Object[] row;

        RowTuple(Object[] row) {
            this.row = row;
        }

        public Object getObject(int i) {
            return row[i - 1];
        }

        public String getString(int i) {
            Object o = row[i - 1];
            return o == null ? null : o.toString();
        }

        public long getLong(int i) {
            Object o = row[i - 1];
            return o == null ? 0 : ((Number) o).longValue();
        }

        public int getInt(int i) {
            Object o = row[i - 1];
            return o == null ? 0 : ((Number) o).intValue();
        }

        public short getShort(int i) {
            Object o = row[i - 1];
            return o == null ? 0 : ((Number) o).shortValue();
        }

        public boolean getBoolean(int i) {
            Object o = row[i - 1];
            return o != null && ((Boolean) o).booleanValue();
        }

        public boolean isDefined(int i) {
            return row[i - 1] != null;
        }
    }
}
