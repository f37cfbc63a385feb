// Stand-in for the EJB server's persistence layer (gen class tables), written from what the project's classes call.
package org.objectweb.jorm.mapper.rdb.genclass;

import org.objectweb.jorm.mapper.rdb.adapter.api.RdbAdapter;

/**
 * Where a gen class's rows live. Colocated: in the element class's table, whose column named by
 * the identifier description holds the owner's key. Read only: those columns are written by the
 * element objects' own bindings.
 */
public interface RdbGenClassProp {

    void setTableName(String tableName);

    void setColocated(boolean colocated);

    void setColocatedMaster(boolean master);

    void setReadOnly(boolean readOnly);

    void setTypeConverter(RdbAdapter adapter);
}
