// Stand-in for the EJB server's container (entity factory with queries), written from what the project's classes call.
package org.objectweb.jonas_ejb.container.jorm;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.mapper.rdb.lib.RdbConnectionWrapper;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.expression.api.ParameterOperand;
import org.objectweb.medor.tuple.api.TupleCollection;
import org.objectweb.medor.tuple.lib.MemoryTupleCollection;

/**
 * The factory of an entity bean whose mapping (the generated jorm.rdb.*Mapping, a subclass)
 * gives the connections and runs the bean's queries.
 */
public abstract class MedorFactory extends JEntityFactory implements PClassMapping {

    /** The mapper's one connection. */
    public Object getConnection(Object hints) throws PException {
        return ((PMapperRdb) getPMapper()).getConnection();
    }

    /** The connection stays open for the next request. */
    public void releaseConnection(Object conn) throws PException {
    }

    /**
     * Runs the bean's query number (its SQL in the deployment descriptor) with the parameters in
     * order. The last column of each row holds the key of a result bean (the query's result
     * bean, or this one), handed back as its PName; the other columns as read.
     */
    public TupleCollection evaluate(Object conn, int number, ParameterOperand[] params) throws MedorException {
        EntityDesc desc = getEntityDesc();
        String sql = desc.getQuerySql(number);
        if (sql == null) {
            throw new MedorException("No query " + number + " for the bean " + desc.getEjbName());
        }
        String resultEjbName = desc.getQueryResultEjbName(number);
        PClassMapping result = (resultEjbName == null) ? this : (PClassMapping) JEntityFactory.getFactory(resultEjbName);
        if (result == null) {
            throw new MedorException("No bean " + resultEjbName + " for the query " + number + " of " + desc.getEjbName());
        }
        PBinder binder = result.getPBinder();
        List rows = new ArrayList();
        int size = 0;
        try {
            PreparedStatement ps = RdbConnectionWrapper.narrow2SQL(conn).prepareStatement(sql);
            try {
                for (int i = 0; i < params.length; i++) {
                    ps.setObject(i + 1, params[i].getValue());
                }
                ResultSet rs = ps.executeQuery();
                size = rs.getMetaData().getColumnCount();
                while (rs.next()) {
                    Object[] row = new Object[size];
                    for (int i = 1; i < size; i++) {
                        row[i - 1] = rs.getObject(i);
                    }
                    row[size - 1] = binder.decodeString(rs.getString(size));
                    rows.add(row);
                }
                rs.close();
            } finally {
                ps.close();
            }
        } catch (SQLException e) {
            throw new MedorException("Query " + number + " of " + desc.getEjbName() + " failed: " + sql, e);
        } catch (PException e) {
            throw new MedorException("Query " + number + " of " + desc.getEjbName() + " failed: " + sql, e);
        }
        return new MemoryTupleCollection(rows, size);
    }
}
