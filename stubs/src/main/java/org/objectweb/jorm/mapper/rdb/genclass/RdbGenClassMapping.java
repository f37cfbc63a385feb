// Stand-in for the EJB server's persistence layer (relation collection mapping), written from what the project's classes call.
package org.objectweb.jorm.mapper.rdb.genclass;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionIO;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.api.PMapper;
import org.objectweb.jorm.api.PMappingCallback;
import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.api.PStateGraph;
import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.genclass.api.GenClassProp;
import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.metainfo.api.MetaObject;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNamingContext;
import org.objectweb.jorm.naming.lib.BasicPName;
import org.objectweb.jorm.type.api.PType;
import org.objectweb.jorm.util.api.Loggable;
import org.objectweb.util.monolog.api.Logger;

/**
 * The gen class of one collection field (a bean's multi-valued relation): its rows pair the
 * owner's key (identifier column) with an element's key (element column). The collection of an
 * owner is named by the owner's key; this mapping is also the naming context of those names.
 * <ul>
 * <li>colocated: the rows are the element class's rows, the identifier column a foreign key in
 * them. Read only, that column is written by the elements' own bindings, else by write();</li>
 * <li>not colocated: the rows are in a table of their own, rewritten by write().</li>
 * </ul>
 */
public class RdbGenClassMapping implements PClassMapping, GenClassProp, RdbGenClassProp, Loggable, PNamingContext {

    private final String name;
    private final PName nullName = new BasicPName(null, this);
    private String elemClassName;
    private PMapperRdb mapper;
    private String tableName;
    private String idColumn;
    private String elemColumn;
    private boolean colocated;
    private boolean readOnly;
    private PType ptype;

    /**
     * @param name "ownerJormClass/fieldName"
     */
    public RdbGenClassMapping(String name) {
        this.name = name;
    }

    public void setElemClassName(String elemClassName) {
        this.elemClassName = elemClassName;
    }

    // GenClassProp, RdbGenClassProp

    /** The collection is identified by the owner's key, in one column. */
    public void setIdentifierDesc(FieldDesc[] fds) {
        idColumn = ((RdbFieldDesc) fds[0]).getColumnName();
    }

    /** No index: the collections are not ordered. */
    public void setIndexDesc(FieldDesc[] fds) {
    }

    /** The element is a reference; its key is in the one description that has a column. */
    public void setElemDesc(FieldDesc[] fds) {
        for (int i = 0; i < fds.length; i++) {
            String c = ((RdbFieldDesc) fds[i]).getColumnName();
            if (c != null) {
                elemColumn = c;
            }
        }
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setColocated(boolean colocated) {
        this.colocated = colocated;
    }

    /** Colocated gen classes never insert or delete the element rows here. */
    public void setColocatedMaster(boolean master) {
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    /** The mapper's adapter is used. */
    public void setTypeConverter(RdbAdapter adapter) {
    }

    /** Nothing is logged here. */
    public void setLogger(Logger logger) {
    }

    // PClassMapping

    public String getClassName() {
        return name;
    }

    public PMapper getPMapper() {
        return mapper;
    }

    /** A gen class has no binder: its names come from export (this naming context). */
    public PBinder getPBinder() {
        return null;
    }

    public PBinding createPBinding() throws PException {
        PBinding b = new GenClassBinding();
        b.init(this);
        return b;
    }

    public PNameCoder getPNameCoder(String fieldName) {
        throw new UnsupportedOperationException("A gen class has no reference field");
    }

    public PClassMapping getGenClassMapping(String fieldName) {
        throw new UnsupportedOperationException("A gen class has no collection field");
    }

    public void init(PMappingCallback pc, MetaObject mo) throws PException {
        mapper = (PMapperRdb) pc;
    }

    public PNameIterator getPNameIterator(Object conn, boolean withSubTypes, boolean prefetching, Object ctx) {
        throw new UnsupportedOperationException("The collections of " + name + " are not iterated");
    }

    // PNamingContext

    public PName decodeString(String en) {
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

    /** Names the collection of the owner named hints, and binds the binding to it. */
    public PName export(Object conn, Object binding, Object hints) throws PException {
        PName pn = decodeString(((PName) hints).encodeString());
        if (binding instanceof PBindingCtrl) {
            ((PBindingCtrl) binding).setPName(pn);
            ((PBindingCtrl) binding).setStatus(PStateGraph.BOUND);
        }
        return pn;
    }

    // Rows

    /** The names of the elements of the collection gcName. */
    public List readElements(Connection conn, PName gcName) throws PException {
        List res = new ArrayList();
        PBinder elemBinder = mapper.lookup(elemClassName).getPBinder();
        try {
            PreparedStatement ps = conn.prepareStatement(
                "SELECT " + elemColumn + " FROM " + tableName + " WHERE " + idColumn + " = ?");
            try {
                ps.setString(1, gcName.encodeString());
                ResultSet rs = ps.executeQuery();
                while (rs.next()) {
                    String key = rs.getString(1);
                    if (key != null) {
                        res.add(elemBinder.decodeString(key));
                    }
                }
                rs.close();
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e, "Cannot read the collection " + name + " " + gcName);
        }
        return res;
    }

    /**
     * Writes the collection gcName as holding the elements named in elemNames (none when
     * removed). A read only gen class writes nothing.
     */
    public void writeElements(Connection conn, PName gcName, List elemNames, boolean removed) throws PException {
        if (readOnly) {
            return;
        }
        String id = gcName.encodeString();
        try {
            PreparedStatement ps = conn.prepareStatement(colocated
                ? "UPDATE " + tableName + " SET " + idColumn + " = NULL WHERE " + idColumn + " = ?"
                : "DELETE FROM " + tableName + " WHERE " + idColumn + " = ?");
            try {
                ps.setString(1, id);
                ps.executeUpdate();
            } finally {
                ps.close();
            }
            if (removed) {
                return;
            }
            ps = conn.prepareStatement(colocated
                ? "UPDATE " + tableName + " SET " + idColumn + " = ? WHERE " + elemColumn + " = ?"
                : "INSERT INTO " + tableName + " (" + idColumn + ", " + elemColumn + ") VALUES (?, ?)");
            try {
                for (Iterator it = elemNames.iterator(); it.hasNext();) {
                    ps.setString(1, id);
                    ps.setString(2, ((PName) it.next()).encodeString());
                    ps.executeUpdate();
                }
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new PExceptionIO(e, "Cannot write the collection " + name + " " + gcName);
        }
    }

    /**
     * The binding of a collection: only its name and status; the container's Set reads and
     * writes the rows (readElements, writeElements).
     */
    static class GenClassBinding implements PBindingCtrl {
        private PClassMapping pcm;
        private PName pname;
        private byte status;

        public void init(PClassMapping pcm) {
            this.pcm = pcm;
            pname = null;
            status = PStateGraph.UNBOUND;
        }

        public void bind(PName pn) {
            pname = pn;
            status = PStateGraph.BOUND;
        }

        public void unbind() {
            pname = null;
            status = PStateGraph.UNBOUND;
        }

        public PName export(Object conn) throws PException {
            return export(conn, pname);
        }

        public PName export(Object conn, Object hints) throws PException {
            return ((PNamingContext) pcm).export(conn, this, hints);
        }

        public void unexport(Object conn) {
            status = PStateGraph.UNEXPORTED;
        }

        public boolean exist(Object conn) throws PException {
            throw new PExceptionProtocol("Unsupported on a collection: exist");
        }

        public void read(Object conn, PAccessor pa) throws PException {
            throw new PExceptionProtocol("Unsupported on a collection: read");
        }

        public void read(Object conn, PAccessor pa, Object txContext) throws PException {
            throw new PExceptionProtocol("Unsupported on a collection: read");
        }

        public void write(Object conn, PAccessor pa) throws PException {
            throw new PExceptionProtocol("Unsupported on a collection: write");
        }

        public PName getPName() {
            return pname;
        }

        public byte getStatus() {
            return status;
        }

        public PClassMapping getPClassMapping() {
            return pcm;
        }

        public void setPName(PName pn) {
            pname = pn;
        }

        public void setStatus(byte s) {
            status = s;
        }
    }
}
