// Stand-in for the EJB server's persistence layer (SQL adapter for H2), written from what the project's classes call.
package org.objectweb.jorm.mapper.rdb.adapter.api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;

import org.objectweb.jorm.type.api.PTypeSpace;

/**
 * SQL types of the field types, queries, and typed access to statement parameters and result
 * columns, for H2. The get methods give the default value when the column is SQL NULL.
 */
public class RdbAdapter {

    /** The column type of a field type code; size and scale are not used. */
    public String getSqlType(int typeCode, boolean isPrimaryKey, int size, int scale) throws RdbAdapterException {
        switch (typeCode) {
        case PTypeSpace.TYPECODE_BOOLEAN:
            return "BOOLEAN";
        case PTypeSpace.TYPECODE_SHORT:
            return "SMALLINT";
        case PTypeSpace.TYPECODE_INT:
            return "INTEGER";
        case PTypeSpace.TYPECODE_LONG:
            return "BIGINT";
        case PTypeSpace.TYPECODE_STRING:
            return "VARCHAR";
        case PTypeSpace.TYPECODE_SERIALIZED:
            return "BLOB";
        default:
            throw new RdbAdapterException("No SQL type for the type code " + typeCode);
        }
    }

    /** The java.sql.Types code of a field type code, for setNull. */
    public int getSqlTypeCode(int typeCode, String sqlType) {
        switch (typeCode) {
        case PTypeSpace.TYPECODE_BOOLEAN:
            return Types.BOOLEAN;
        case PTypeSpace.TYPECODE_SHORT:
            return Types.SMALLINT;
        case PTypeSpace.TYPECODE_INT:
            return Types.INTEGER;
        case PTypeSpace.TYPECODE_LONG:
            return Types.BIGINT;
        case PTypeSpace.TYPECODE_SERIALIZED:
            return Types.BLOB;
        default:
            return Types.VARCHAR;
        }
    }

    /**
     * SELECT select FROM the joined tables (comma separated) [WHERE where], rows from..to-1
     * (0 and Integer.MAX_VALUE for all rows).
     */
    public String getQuery(String select, List joinedTables, String where, int from, int to) {
        StringBuffer sb = new StringBuffer("SELECT ").append(select).append(" FROM ");
        for (Iterator it = joinedTables.iterator(); it.hasNext();) {
            sb.append(((JoinedTable) it.next()).toSql(null));
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        if (where != null) {
            sb.append(" WHERE ").append(where);
        }
        if (from > 0 || to < Integer.MAX_VALUE) {
            sb.append(" LIMIT ").append(to - from).append(" OFFSET ").append(from);
        }
        return sb.toString();
    }

    public void setNull(PreparedStatement ps, int i, int sqlTypeCode) throws SQLException {
        ps.setNull(i, sqlTypeCode);
    }

    public void setString(PreparedStatement ps, int i, String v) throws SQLException {
        ps.setString(i, v);
    }

    public void setLong(PreparedStatement ps, int i, long v) throws SQLException {
        ps.setLong(i, v);
    }

    public void setInt(PreparedStatement ps, int i, int v) throws SQLException {
        ps.setInt(i, v);
    }

    public void setShort(PreparedStatement ps, int i, short v) throws SQLException {
        ps.setShort(i, v);
    }

    public void setBoolean(PreparedStatement ps, int i, boolean v) throws SQLException {
        ps.setBoolean(i, v);
    }

    /** Stores the value's Java serialization; null as SQL NULL. */
    public void setSerialized(PreparedStatement ps, int i, Serializable v) throws SQLException, IOException {
        if (v == null) {
            ps.setNull(i, Types.BLOB);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(v);
        out.close();
        ps.setBytes(i, bytes.toByteArray());
    }

    public String getString(ResultSet rs, int i, Object defaultValue) throws SQLException {
        String v = rs.getString(i);
        return rs.wasNull() ? (String) defaultValue : v;
    }

    public long getLong(ResultSet rs, int i, long defaultValue) throws SQLException {
        long v = rs.getLong(i);
        return rs.wasNull() ? defaultValue : v;
    }

    public int getInt(ResultSet rs, int i, int defaultValue) throws SQLException {
        int v = rs.getInt(i);
        return rs.wasNull() ? defaultValue : v;
    }

    public short getShort(ResultSet rs, int i, short defaultValue) throws SQLException {
        short v = rs.getShort(i);
        return rs.wasNull() ? defaultValue : v;
    }

    public boolean getBoolean(ResultSet rs, int i, boolean defaultValue) throws SQLException {
        boolean v = rs.getBoolean(i);
        return rs.wasNull() ? defaultValue : v;
    }

    public Serializable getSerialized(ResultSet rs, int i, Serializable defaultValue) throws SQLException, IOException {
        byte[] bytes = rs.getBytes(i);
        if (bytes == null) {
            return defaultValue;
        }
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
        try {
            return (Serializable) in.readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException("Cannot read a serialized value: " + e.getMessage(), e);
        } finally {
            in.close();
        }
    }
}
