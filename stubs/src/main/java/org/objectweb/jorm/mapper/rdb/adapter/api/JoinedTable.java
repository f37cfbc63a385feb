// Stand-in for the EJB server's persistence layer (joined tables of a query), written from what the project's classes call.
package org.objectweb.jorm.mapper.rdb.adapter.api;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of a query's FROM clause with the tables outer joined to it: each child is joined on
 * parent.parentColumn = child.childColumn.
 */
public class JoinedTable {

    private final String name;
    private final List children = new ArrayList();
    private final List parentColumns = new ArrayList();
    private final List childColumns = new ArrayList();

    public JoinedTable(String name) {
        this.name = name;
    }

    public JoinedTable createChildren(String tableName) {
        JoinedTable child = new JoinedTable(tableName);
        children.add(child);
        return child;
    }

    public void addJoinColumn(String parentColumn, String childColumn) {
        parentColumns.add(parentColumn);
        childColumns.add(childColumn);
    }

    /** This table and its children joined, as written after FROM. */
    String toSql(JoinedTable parent) {
        StringBuffer sb = new StringBuffer(name);
        if (parent != null) {
            sb.append(" ON ");
            for (int i = 0; i < parentColumns.size(); i++) {
                if (i > 0) {
                    sb.append(" AND ");
                }
                sb.append(parent.name).append('.').append(parentColumns.get(i))
                    .append(" = ").append(name).append('.').append(childColumns.get(i));
            }
        }
        for (int i = 0; i < children.size(); i++) {
            sb.append(" LEFT OUTER JOIN ").append(((JoinedTable) children.get(i)).toSql(this));
        }
        return sb.toString();
    }
}
