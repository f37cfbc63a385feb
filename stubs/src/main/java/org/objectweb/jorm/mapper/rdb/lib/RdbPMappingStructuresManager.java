// Stand-in for the EJB server's persistence layer (table structures), written from what the project's classes call.
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the columns that the class mappings declare in their init, table by table (a table
 * may get columns from several mappings, as the foreign key columns of relations), and creates
 * the missing tables and columns.
 */
public class RdbPMappingStructuresManager {

    /** Upper-cased table name -> Table. */
    private final Map tables = new LinkedHashMap();

    private static class Table {
        final String name;
        /** Upper-cased column name -> {name, SQL type}. */
        final Map columns = new LinkedHashMap();
        final List primaryKey = new ArrayList();

        Table(String name) {
            this.name = name;
        }
    }

    /** Nothing to record: tables are created once every class is defined. */
    public void declareClass(String jormClassName) {
    }

    /** Nothing to record: no foreign key constraint is created. */
    public void addDependency(String jormClassName, String referencedClassName) {
    }

    /** Nothing to do: tables are created once every class is defined (createTables). */
    public void classDefined(String jormClassName) {
    }

    /**
     * @param notNull not enforced, but for primary key columns
     * @param primaryKey the column is part of the table's primary key
     * @param ownTable the declaring class maps this table (false for a relation's foreign key
     *                 column in another class's table)
     */
    public synchronized void addTableColumn(String jormClassName, String tableName, String columnName,
                                            String sqlType, boolean notNull, boolean primaryKey,
                                            boolean ownTable) {
        Table t = (Table) tables.get(tableName.toUpperCase());
        if (t == null) {
            t = new Table(tableName);
            tables.put(tableName.toUpperCase(), t);
        }
        if (!t.columns.containsKey(columnName.toUpperCase())) {
            t.columns.put(columnName.toUpperCase(), new String[]{columnName, sqlType});
        }
        if (primaryKey && !t.primaryKey.contains(columnName)) {
            t.primaryKey.add(columnName);
        }
    }

    /** Creates the tables that do not exist, and adds the columns they miss. */
    public synchronized void createTables(Connection conn) throws SQLException {
        Statement st = conn.createStatement();
        try {
            for (Iterator it = tables.values().iterator(); it.hasNext();) {
                Table t = (Table) it.next();
                StringBuffer sb = new StringBuffer("CREATE TABLE IF NOT EXISTS ").append(t.name).append(" (");
                for (Iterator ci = t.columns.values().iterator(); ci.hasNext();) {
                    String[] c = (String[]) ci.next();
                    sb.append(c[0]).append(' ').append(c[1]);
                    if (ci.hasNext()) {
                        sb.append(", ");
                    }
                }
                if (!t.primaryKey.isEmpty()) {
                    sb.append(", PRIMARY KEY (");
                    for (int i = 0; i < t.primaryKey.size(); i++) {
                        sb.append(i > 0 ? ", " : "").append(t.primaryKey.get(i));
                    }
                    sb.append(')');
                }
                st.executeUpdate(sb.append(')').toString());
                for (Iterator ci = t.columns.values().iterator(); ci.hasNext();) {
                    String[] c = (String[]) ci.next();
                    st.executeUpdate("ALTER TABLE " + t.name + " ADD COLUMN IF NOT EXISTS " + c[0] + " " + c[1]);
                }
            }
        } finally {
            st.close();
        }
    }
}
