// Stand-in for the EJB server's persistence layer (gen class column), written from what the project's classes call.
package org.objectweb.jorm.mapper.rdb.genclass;

import org.objectweb.jorm.genclass.api.FieldDesc;
import org.objectweb.jorm.type.api.PType;

/**
 * A gen class field and the column that holds it (null for the reference marker).
 */
public class RdbFieldDesc extends FieldDesc {

    private final String columnName;

    /**
     * Only the column name is used here; name is the field's name (as
     * "jorm.WfResource_resource_key"), type and sqlType are those of the column.
     */
    public RdbFieldDesc(String name, String compositeName, PType type, String columnName, String sqlType) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }
}
